/*
 * Draws a two-bar chart into a bitmap canvas under Robolectric, then reads the shadow canvas
 * history to check the bar rectangles, their colour and the drawn texts. The values 25 and 100,
 * with a maximum of 100, fix the bar heights.
 */
package com.dorvivia.chart.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class BarChartTest {

    @Test
    public void drawBarDrawsTheBarsTheirValuesAndTheTitles() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication());
        chart.setyValueMax(100);
        chart.setOriginPoint("0");
        chart.setVisibleHint(true);
        chart.setSeriesColor(Color.BLUE);
        chart.drawBar(new String[] {"25", "100"}, new String[] {"Q1", "Q2"}, null, "Amount", "Quarter", "Loans");
        // The expected pixel positions below assume this 1000 by 800 size.
        chart.layout(0, 0, 1000, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);

        // The axis spans x 100..990 in three slots of 296 px; bars are 100 px wide, their tops at
        // 20 + 600 * (max - value) / max, standing on the x axis at y 620.
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(2, drawn.getRectPaintHistoryCount());
        ShadowCanvas.RectPaintHistoryEvent first = drawn.getDrawnRect(0);
        // The bar is centred in the first slot: 100 + 296 / 2 = 248, minus half of the 100 px
        // width gives 198.
        assertEquals(198f, first.left, 0);
        assertEquals(298f, first.right, 0);
        // Value 25: 20 + 600 * (100 - 25) / 100 = 470.
        assertEquals(470f, first.top, 0);
        assertEquals(620f, first.bottom, 0);
        assertEquals(Color.BLUE, first.paint.getColor());
        // Value 100 equals the maximum, so the second bar's top is 20 + 0 = 20.
        assertEquals(20f, drawn.getDrawnRect(1).top, 0);

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        // Title, axis titles, the three auto labels of the y axis, the x labels, the origin and the
        // value over each bar.
        for (String text : new String[] {"Loans", "Amount", "Quarter", "100.00", "66.67", "33.33", "Q1", "Q2",
                "0", "25.00"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // 100.00 appears twice: as the top y-axis label and as the value over the second bar.
        assertEquals(2, texts.stream().filter("100.00"::equals).count());
    }
}
