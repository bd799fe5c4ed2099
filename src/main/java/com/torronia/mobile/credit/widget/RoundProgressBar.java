/*
 * Reads its colours, sizes, max, text flag and style once in the constructor, after which the
 * progress value is its only mutable state. setProgress clamps the value and schedules a redraw.
 * onDraw recomputes the geometry from the current size on every draw, so the ring follows any
 * layout size. One Paint and one RectF are reused across draws instead of being allocated in
 * onDraw.
 */
package com.torronia.mobile.credit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torronia.mobile.credit.manager.activity.R;

/**
 * Progress ring: a ring in roundColor, the part done in roundProgressColor from the top
 * clockwise, and the percentage in the middle when textIsDisplayable. Attributes come from the
 * RoundProgressBar styleable; style 0 (STROKE) draws the done part as an arc of the ring, style 1
 * (FILL) as a filled sector.
 */
public class RoundProgressBar extends View {

	public static final int STROKE = 0;
	public static final int FILL = 1;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();
	private final int mintRoundColor, mintRoundProgressColor, mintTextColor;
	private final float mRoundWidth, mTextSize;
	private final int mintMax;
	private final boolean mTextIsDisplayable;
	private final int mintStyle;
	private int mintProgress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		mintRoundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
		mintRoundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor,
				Color.rgb(0x1E, 0x88, 0xE5));
		mRoundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 5 * density);
		mintTextColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.DKGRAY);
		mTextSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15 * density);
		// max is fixed after construction. A max of 0 or less makes onDraw draw no sweep and show
		// 0%.
		mintMax = a.getInteger(R.styleable.RoundProgressBar_max, 100);
		mTextIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
		mintStyle = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
		a.recycle();
	}

	/** Clamped to 0..max. Safe to call from any thread. */
	public void setProgress(int progress) {
		// With max 100, 150 becomes 100 and -5 becomes 0. postInvalidate queues the redraw on the
		// UI thread, so this may be called from another thread.
		mintProgress = Math.max(0, Math.min(progress, mintMax));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		// Half the stroke width is subtracted because the stroke is centred on the circle, and
		// this keeps it inside the view. For example, a 100 px square view with a 10 px ring gets
		// radius 50 - 5 = 45.
		float radius = Math.min(centerX, centerY) - mRoundWidth / 2;

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mRoundWidth);
		mPaint.setColor(mintRoundColor);
		canvas.drawCircle(centerX, centerY, radius, mPaint);

		mOval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		mPaint.setColor(mintRoundProgressColor);
		// Progress 25 of 100 sweeps 90 degrees. The -90 start angle puts zero at the top.
		float sweep = mintMax > 0 ? 360f * mintProgress / mintMax : 0;
		if (mintStyle == FILL) {
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			// useCenter true draws a pie slice. FILL_AND_STROKE widens the slice by half the ring
			// width, so it reaches the ring's outer edge.
			canvas.drawArc(mOval, -90, sweep, true, mPaint);
		} else {
			// The paint is still in STROKE style from the ring, so this draws an arc lying on the
			// ring.
			canvas.drawArc(mOval, -90, sweep, false, mPaint);
		}

		if (mTextIsDisplayable) {
			// Integer division truncates, so 2 of 3 shows 66%, not 67%.
			int percent = mintMax > 0 ? 100 * mintProgress / mintMax : 0;
			mPaint.setStyle(Paint.Style.FILL);
			// Style and stroke width are reset so the text is not outlined. The next draw sets
			// them again for the ring.
			mPaint.setStrokeWidth(0);
			mPaint.setColor(mintTextColor);
			mPaint.setTextSize(mTextSize);
			mPaint.setTextAlign(Paint.Align.CENTER);
			// ascent is negative and descent positive, so subtracting their average from centerY
			// puts the text's visual middle on the centre line.
			canvas.drawText(percent + "%", centerX,
					centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
		}
	}
}
