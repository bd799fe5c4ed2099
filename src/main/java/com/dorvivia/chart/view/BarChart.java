/*
 * Draws a vertical bar chart straight onto the view's canvas at fixed pixel positions. Callers set
 * colours, sizes, hint options, yValueMax and the number format through setters, then call drawBar
 * with string data. drawBar stores the arrays, works out how many y divisions to draw and requests
 * a redraw. onDraw then paints the title, axes, ticks, labels and one rectangle per y value.
 * Values are parsed as doubles and rounded through Datautils.fomat with yValueFormat, and each
 * bar's height is its value's share of yValueMax.
 */
package com.dorvivia.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dorvivia.data.utils.Datautils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：柱状图
 */
public class BarChart extends View {
	 /**
	  * Default used for every text size here; it is passed unconverted to Paint.setTextSize, which
	  * takes pixels.
	  */
	 private final int INT_DEFAULT_SIZE=18;
	 private final int INT_DEFAULT_COLOR=Color.RED;
	 private String[] xAxisData; //x轴数据
	 private String[] yAxisData;//y轴实际数据
	 private String[] yAxisTitles;//y轴标题数据
	 /**
	  * Number of y-axis rows, set by drawBar; onDraw draws one label and one tick mark per row.
	  */
	 private int yNumMax;
	 private String title;
	 private String yTitle;
	 private String xTitle;
	 private String originPoint;//原点
	 
	 /**
	  * Value mapped to the top of the plot; generated y labels and bar heights are both computed
	  * as fractions of it.
	  */
	 private double yValueMax;//y轴最大值
	 /**
	  * DecimalFormat pattern used for y labels and hint text, and for rounding each bar's gap
	  * below yValueMax.
	  */
	 private String yValueFormat="0.00";//柱状图值格式化
	 
	 private DisplayMetrics mDisplayMetrics;
	 /**
	  * Static, so every init overwrites it and the toDip helpers use the density of the most
	  * recently constructed chart.
	  */
	 private static  float DENSITY ;
	 /**
	  * Labels generated during the last onDraw, kept so a label equal to an earlier one is not
	  * drawn twice.
	  */
	 List<String> listTitles;
	 
	 //标题显示颜色
	 private int titleColor=INT_DEFAULT_COLOR;
	 //标题字体大小
	 private int titleSize=INT_DEFAULT_SIZE;
	 
	 //柱状图颜色
      private int seriesColor=INT_DEFAULT_COLOR;
	  
     //轴标题显示颜色
	 private int axisTitleColor=INT_DEFAULT_COLOR;
	 //轴显示颜色
	 private int axisColor=INT_DEFAULT_COLOR;
	 //轴数据字体大小
	 private int axisSize=INT_DEFAULT_SIZE;
	 //轴标题字体大小
	 private int axisTitleSize=INT_DEFAULT_SIZE;
	 
	 //是否显示提示值
	 private boolean isVisibleHint;
	 //是否显示0值提示
	 private boolean isVisibleHintZero;
	 //提示值显示颜色
	 private int hintValueColor=INT_DEFAULT_COLOR;
	 //提示值字体大小
	 private int hintValueSize=INT_DEFAULT_SIZE;
	 //值与柱状图距离
	 private int distance;
	 
	 
	 
    /**
     * Each paint's colour, size and alignment are reapplied on every onDraw, so setter values take
     * effect on the next redraw.
     */
    private Paint axisLinePaint;
    private Paint xAxisMarkPaint;
    private Paint yAxisMarkPaint;
    private Paint xTitlePaint;
    private Paint yTitlePaint;
    private Paint titlePaint;
    private Paint recPaint;
    private Paint hintValuePaint;
    
	/**
	 * Delegates with null attributes so both constructors share init.
	 */
	public BarChart(Context context) {
		this(context,null);
	}
 

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}
	
	//柱状图值格式化
	public void setyValueFormat(String yValueFormat) {
		// Setters only store values; nothing is redrawn until drawBar posts an invalidate or the
		// view redraws for another reason.
		this.yValueFormat = yValueFormat;
	}

	/**
	 * 设置y最大值
	 * @param yValueMax
	 */
	public void setyValueMax(double yValueMax) {
		this.yValueMax = yValueMax;
	}
	
	/**
	 * 功能说明：设置标题字体颜色
	 *
	 * @param titleColor 颜色值  例：Color.WHITE
	 */
	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	/**
	 * 功能说明：设置标题字体大小(sp)
	 *
	 * @param titleSize
	 */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	/**
	 * 功能说明：设置柱状图颜色
	 *
	 * @param seriesColor  颜色值  例：Color.WHITE
	 */
	public void setSeriesColor(int seriesColor) {
		this.seriesColor = seriesColor;
	}

	/**
	 * 功能说明：设置轴标题字体颜色
	 *
	 * @param axisTitleColor 颜色值  例：Color.WHITE
	 */
	public void setAxisTitleColor(int axisTitleColor) {
		this.axisTitleColor = axisTitleColor;
	}

	/**
	 * 功能说明：设置轴数据字体颜色
	 *
	 * @param axisColor 颜色值  例：Color.WHITE
	 */
	public void setAxisColor(int axisColor) {
		this.axisColor = axisColor;
	}

	/**
	 * 功能说明：设置轴数据字体大小(sp)
	 *
	 * @param axisSize
	 */
	public void setAxisSize(int axisSize) {
		this.axisSize = axisSize;
	}

	/**
	 * 功能说明：设置轴标题字体大小(sp)
	 *
	 * @param axisTitleSize
	 */
	public void setAxisTitleSize(int axisTitleSize) {
		this.axisTitleSize = axisTitleSize;
	}

	/**
	 * 功能说明：设置是否显示柱状图顶部提示值
	 *
	 * @param isVisibleHint
	 */
	public void setVisibleHint(boolean isVisibleHint) {
		this.isVisibleHint = isVisibleHint;
	}

	/**
	 * 功能说明：设置是否显示0提示值
	 *
	 * @param isVisibleHintZero
	 */
	public void setVisibleHintZero(boolean isVisibleHintZero) {
		this.isVisibleHintZero = isVisibleHintZero;
	}

	
	/**
	 * 功能说明：设置柱状图顶部提示值颜色
	 *
	 * @param hintValueColor 颜色值  例：Color.WHITE
	 */
	public void setHintValueColor(int hintValueColor) {
		this.hintValueColor = hintValueColor;
	}

	/**
	 * 功能说明：设置柱状图顶部提示值大小(sp)
	 *
	 * @param hintValueSize
	 */
	public void setHintValueSize(int hintValueSize) {
		this.hintValueSize = hintValueSize;
	}


	/**
	 * 功能说明：设置值与柱状图距离
	 *
	 * @param distance
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}


	/**
	 * 功能说明：设置原点值
	 *
	 * @param originPoint
	 */
	public void setOriginPoint(String originPoint) {
		// Drawn just left of and below the origin only when non-null.
		this.originPoint = originPoint;
	}

	
 
	//初始化
	private void init(Context context,AttributeSet attrs) {
		axisLinePaint = new Paint();
        xAxisMarkPaint = new Paint();
        yAxisMarkPaint = new Paint();
        hintValuePaint=new Paint();
        xTitlePaint = new Paint();
        yTitlePaint=new Paint();
        titlePaint = new Paint();
        recPaint=new Paint(); 
   	    mDisplayMetrics=context.getResources().getDisplayMetrics();
   	    // Cached for the static toDip helpers; this is all init takes from the context.
   	    DENSITY = mDisplayMetrics.density;
	} 
	
	
	/**
	 * Rotates the canvas about the anchor, draws, then rotates back, so later drawing is not
	 * tilted; an angle of -90 makes the text read bottom to top.
	 */
	void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {  
        if(angle != 0){  
            canvas.rotate(angle, x, y);  
        }  
 
        canvas.drawText(text, x, y, paint);  
        if(angle != 0){  
            canvas.rotate(-angle, x, y);  
        }  
    }  
	
	//启动绘制柱状图
	public void drawBar(String[] yAxisData, String[] xAxisData , String[] yAxisTitles,String yTitle,String xTitle,String title) {
		this.yAxisData=yAxisData;
		this.xAxisData=xAxisData;
		this.yAxisTitles=yAxisTitles;
		this.title=title;
		this.yTitle=yTitle;
		this.xTitle=xTitle;
		//笛卡尔坐标y轴份数
		yNumMax=yAxisData.length+1;
		if(yAxisTitles!=null&&yAxisTitles.length>0){
			yNumMax=yAxisTitles.length;
		}
		// Schedules onDraw; postInvalidate may be called from a non-UI thread.
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		 super.onDraw(canvas);
	        // Nothing is drawn until drawBar has supplied x data.
	        if(xAxisData==null)return;
	        int width=getWidth();
	        getHeight();

			//坐标原点坐标  左下
			int leftLowX=100;
			// Layout is fixed in pixels: origin at (100,620), y axis top at 10, x axis ending 10
			// px from the right edge; the view height is not used.
			int leftLowY=620;
			//坐标标尺左上
            int leftLowUpX=100;
            int leftLowUpY=10;
            //坐标标尺右下
            int rightLowRightUpX=width-10;
            int rightLowRightUpY=620;
            //y轴最大长度
            int yMax=leftLowY-leftLowUpY-10;
            //y轴份数
            int yNum=yNumMax;
            //y轴每份高度 表盘高度/份数
            int hPerHeight = 0;
            // Integer division: yMax is 620-10-10 = 600, so 6 rows give 100 px each; the check
            // avoids dividing by zero rows.
            if(yNum!=0)
        	hPerHeight = yMax/yNum;
            
            //x轴份数
            int columCount=xAxisData.length+1;
            
            //标题显示位置、类型设置
            titlePaint.setColor(titleColor);
            titlePaint.setTextSize(titleSize);
            titlePaint.setFakeBoldText(true);
            canvas.drawText(title,width/2,50,titlePaint);
            
            // 绘制竖轴
            axisLinePaint.setColor(axisColor);
            canvas.drawLine(leftLowUpX, leftLowUpY, leftLowX, leftLowY, axisLinePaint);
            // 绘制横轴
            canvas.drawLine(leftLowX, leftLowY, rightLowRightUpX, rightLowRightUpY, axisLinePaint);
            // Integer division happens before the float conversion, e.g. width 1080 with 4 x
            // values gives (1070-100)/5 = 194.
            float line=(rightLowRightUpX-leftLowX)/(xAxisData.length+1);
            
            // 绘制横轴刻度
            for (int i = 1; i < xAxisData.length + 1; i++) {
               // One 10 px tick per x value, at whole multiples of the column width.
               canvas.drawLine(leftLowX + i * line, leftLowY-10,
            		   leftLowX + i * line, leftLowY, axisLinePaint);
            }
            // The font descent offsets both y label baselines and y tick marks.
            Paint.FontMetrics fontMetrics = yAxisMarkPaint.getFontMetrics();  
            int fontTotalHeight = (int) (fontMetrics.descent );  
            
            //文字显示说明
            yTitlePaint.setColor(axisTitleColor);
            yTitlePaint.setTextSize(axisTitleSize);
            // Rotated y title at x=50 and halfway down the plot height (300 px).
            drawText(canvas, yTitle, 50, yMax/2, yTitlePaint,-90);
            
            // 绘制竖轴刻度
            yAxisMarkPaint.setColor(axisColor);
            yAxisMarkPaint.setTextSize(axisSize);
            yAxisMarkPaint.setTextAlign(Paint.Align.RIGHT);
            // Explicit titles are drawn top to bottom, row i at y = 10 + i*hPerHeight + 10 +
            // descent; a title that does not parse as a number is drawn as given.
            if(yAxisTitles!=null&&yAxisTitles.length>0){
            for (int i = 0; i < yNumMax; i++) {
            	try{
            	canvas.drawText(Datautils.fomat(Double.valueOf(yAxisTitles[i]),yValueFormat), leftLowX, leftLowUpY + i * hPerHeight+10+fontTotalHeight, yAxisMarkPaint);
            	}catch(Exception ex){
            		ex.printStackTrace();
            		canvas.drawText(yAxisTitles[i], leftLowX, leftLowUpY + i * hPerHeight+10+fontTotalHeight, yAxisMarkPaint);
 
            	}
            }
            }else{
            	//坐标轴值动态生成最大值，最小值间隔份数
            	listTitles=new ArrayList<String>();
            	for (int i = 0; i <yNumMax; i++) {
            		// Row i gets yValueMax/yNumMax*(yNumMax-i), e.g. max 100 with 5 rows gives
            		// 100, 80, 60, 40, 20; the loop never reaches the zero at the origin.
            		String lstrAxisTitle=Datautils.fomat(Double.valueOf(yValueMax/ (double)yNumMax*(double)(yNumMax-i)),yValueFormat);
            		// After formatting, a label equal to an earlier one, or one that rounds to
            		// zero, is skipped but still recorded.
            		if(!listTitles.contains(lstrAxisTitle)&&Double.parseDouble(lstrAxisTitle)!=0){
            			canvas.drawText(lstrAxisTitle, leftLowX, leftLowUpY + i * hPerHeight+10+fontTotalHeight, yAxisMarkPaint);
            		}
            		listTitles.add(lstrAxisTitle);
                }
              
            }
            
            xTitlePaint.setColor(axisTitleColor);
            xTitlePaint.setTextSize(axisTitleSize);
       	    // The x title's left edge starts at the view's horizontal centre, because xTitlePaint
       	    // keeps the default left alignment, and it sits at fixed y=700 below the axis.
       	    canvas.drawText(xTitle,width/2,700,xTitlePaint);
       	    if(originPoint!=null)
       	    canvas.drawText(originPoint, leftLowX-10, leftLowY+5, yAxisMarkPaint);
			 // 10 px y-axis ticks, one per row, raised by the descent relative to the labels.
			 for (int i = 0; i < yNumMax; i++) {
	                canvas.drawLine(leftLowX, leftLowUpY + i * hPerHeight+10 - fontTotalHeight, leftLowX+10, leftLowUpY + i * hPerHeight+10 - fontTotalHeight, axisLinePaint);
	            }
            // 绘制横轴刻度值
  			xAxisMarkPaint.setColor(axisColor);
  			xAxisMarkPaint.setTextSize(axisSize);
  			xAxisMarkPaint.setTextAlign(Paint.Align.CENTER);
	        for (int i = 0; i < columCount-1; i++) {
	            // Each x label is centred under its tick, 40 px below the axis.
	            canvas.drawText(xAxisData[i], leftLowX+(i+1)*line,leftLowY + 40, xAxisMarkPaint);
	        }
	        
	         hintValuePaint.setColor(hintValueColor);
	         hintValuePaint.setTextSize(hintValueSize);
	         hintValuePaint.setTextAlign(Paint.Align.CENTER);
	         // Axes and labels are drawn even when there are no y values; only the bars need them.
	         if(yAxisData==null||yAxisData.length==0)return;
	         int thisCount=yAxisData.length;
	         for (int i = 0; i < thisCount; i++) {
	        	//实际值转换为计算值 
	        	double value=yValueMax;
	        	try{
	        	// The gap from the top in value units; an unparsable entry keeps the gap at
	        	// yValueMax, so its bar has zero height.
	        	value=yValueMax-Double.parseDouble(yAxisData[i]);
	        	}catch(Exception ex){
	        		ex.printStackTrace();
	        	}
	        	// Formatting and reparsing rounds the gap to the pattern's precision.
	        	value=Double.parseDouble(Datautils.fomat(Double.valueOf(value),yValueFormat));
	        	//柱体上边框
	        	int top=0;
	        	recPaint.setColor(seriesColor);
	        	//绘制柱状图矩形
	        	Rect rect=new Rect();
	        	rect.left=(int)(leftLowX+(i+1)*line-50-line/2);
	        	rect.right=(int)(leftLowX+(i+1)*line+50-line/2);
	        	// top = 20 + 600*gap/yValueMax, e.g. max 100 and value 40 give gap 60 and top 380,
	        	// so the bar is 240 px tall down to 620.
	        	top=(int)(leftLowUpY+10+yMax*value/yValueMax);
	        	rect.top=top;
	        	rect.bottom=leftLowY;
	        	canvas.drawRect(rect, recPaint);
	        	
	        	 if(isVisibleHint){
	        		// The String overload of fomat returns "0" for unparsable input, so such a
	        		// value takes the zero-hint path.
	        		double lDouValue=Double.parseDouble(Datautils.fomat(yAxisData[i],yValueFormat));
	        		if((lDouValue==0)){
	        			if(isVisibleHintZero){
	        				// The hint is centred over the bar, distance px above its top.
	        				canvas.drawText(Datautils.fomat(Double.valueOf(lDouValue),yValueFormat), (int)(leftLowX+(i+1)*line-line/2), top-distance, hintValuePaint);
	        			}
	        		}else{
	        			 canvas.drawText(Datautils.fomat(Double.valueOf(lDouValue),yValueFormat), (int)(leftLowX+(i+1)*line-line/2), top-distance, hintValuePaint);
	        		}
	        	}
	        }
	        
	}
	
	
	
	/**
	 * 功能说明：dp转px
	 *
	 * @param dp
	 */
	public static int toDip(int dp) {  
        // The result is truncated to an int, and DENSITY stays 0 until a BarChart is constructed.
        return (int) (dp * DENSITY);  
    }  
	/**
	 * 功能说明：dp转px
	 *
	 * @param dp
	 */
    public static int toDip(float dp) {  
        return (int) (dp * DENSITY);  
    }
    /**
	 * 功能说明：dp转px
	 *
	 * @param dp
	 */
    public static int toDip(double dp) {  
        return (int) (dp * DENSITY);  
    }
}
