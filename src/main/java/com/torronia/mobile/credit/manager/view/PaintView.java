/*
 * Records finger strokes into one Path, which both the on-screen drawing and the exported bitmap
 * use, so the two always show the same strokes. Touch events extend the path, each redraw paints
 * it whole, and the export draws it again onto a fresh white bitmap. The path only grows, because
 * nothing here clears it.
 */
package com.torronia.mobile.credit.manager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: the finger draws black strokes. getPath() holds every stroke drawn so far, so
 * it is empty until something is drawn; getPaintBitmap() renders the strokes on white at the
 * size given to the constructor.
 */
public class PaintView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	/**
	 * The export size is fixed at construction and does not depend on the view's laid-out size, so
	 * strokes outside that size are cropped from the bitmap.
	 */
	private final int mintWidth, mintHeight;
	private float mLastX, mLastY;

	public PaintView(Context context, int width, int height) {
		super(context);
		this.mintWidth = width;
		this.mintHeight = height;
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// The stroke is 3 dp wide, so on a screen of density 2 it is 6 px.
		mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
	}

	public Path getPath() {
		return mPath;
	}

	public Bitmap getPaintBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(mintWidth, mintHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawPath(mPath, mPaint);
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mPath.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			// Each move curves to the midpoint of the last and current points, with the last point
			// as the control point. For example, going from (10,10) to (20,30) ends the curve at
			// (15,20), which smooths the jagged polyline.
			mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
			break;
		case MotionEvent.ACTION_UP:
			// A tap without a move still leaves a dot.
			mPath.lineTo(x, y);
			break;
		default:
			// Other actions are not consumed, and they leave the last point and the drawing
			// unchanged.
			return false;
		}
		mLastX = x;
		mLastY = y;
		invalidate();
		return true;
	}
}
