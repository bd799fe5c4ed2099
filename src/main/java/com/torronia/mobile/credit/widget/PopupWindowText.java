/*
 * Shows text with a detail icon on its right; tapping the view toggles a popup below it that holds
 * the full text. The constructor builds the text view, then the popup, then the click listener,
 * which needs both. bindTextView sets the text style and stores the content the popup shows each
 * time it opens.
 */
package com.torronia.mobile.credit.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.activity.R;

public class PopupWindowText extends LinearLayout {
	protected int maxLine;
	protected float textSize;
	protected int textColor;
	protected TextView tvContentView;
	protected ImageView mivDeatail;
	protected String mstrContent;
	public int defaultTextColor = 0xFFFFFF;
	public int defaultTextSize = 12;
	public int defaultLine = 1;
	private PopupWindow mPopWindow;
	private TextView mtvDetail;
	private View view;

	public PopupWindowText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initalize();
		initPopupWindow(context);
		bindListener();
	}

	protected void initalize() {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.BOTTOM);

		LayoutParams llpTv = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		tvContentView = new TextView(getContext());

		Drawable drawable = getResources().getDrawable(R.drawable.ic_text_detail);
		// The bounds span one icon height but start two heights down; with a minimum height of 20
		// px the icon is drawn from 40 to 60 px.
		drawable.setBounds(0, drawable.getMinimumHeight() * 2,
				drawable.getMinimumWidth(), drawable.getMinimumHeight() * 3);
		tvContentView.setCompoundDrawables(null, null, drawable, null);
		addView(tvContentView, llpTv);
		
		
	}

	protected void bindListener() {
		setOnClickListener(new OnClickListener() {

			// The toggle state lives in the listener, one per view; the first click opens the
			// popup.
			boolean isExpand;

			@Override
			public void onClick(View v) {
				isExpand = !isExpand;
				tvContentView.clearAnimation();
				int durationMillis = 350;
				if (isExpand) {
					// The popup text is set on every opening, so it reflects the latest
					// bindTextView call.
					mtvDetail.setText(mstrContent);
					 mPopWindow.showAsDropDown(v, 0,
							6);
				} else {
					mPopWindow.dismiss();
				}
				Animation animation = new Animation() {
					protected void applyTransformation(float interpolatedTime,
							Transformation t) {

					}
				};
				animation.setDuration(durationMillis);
				tvContentView.startAnimation(animation);
			}
		});
	}

	public int getMeasureHeight() {
		// Passing 0 for both specs means unspecified, so this is the content's natural size rather
		// than the 520 px window width, and it can be read before the popup is shown.
		mPopWindow.getContentView().measure(0, 0);
		int popHeight = mPopWindow.getContentView().getMeasuredHeight();

		return popHeight;

	}

	public int getMeasureWeght() {
		mPopWindow.getContentView().measure(0, 0);
		int popWidth = mPopWindow.getContentView().getMeasuredWidth();

		return popWidth;

	}

	private void initPopupWindow(Context context) {

		view = LayoutInflater.from(context)
				.inflate(R.layout.popup_window_text, null);

		mtvDetail = (TextView) view.findViewById(R.id.tv_pop_window);

		// Fixed width of 520 px; the height follows the content.
		mPopWindow = new PopupWindow(view, 520,
				LayoutParams.WRAP_CONTENT);
		// On older platform versions a popup only closes on an outside touch when it has a
		// background, hence the empty one.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());


		mPopWindow.setOutsideTouchable(true);

		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
			}
		});
	}

	public void bindTextView(int color, float textSize, String mstrContent) {
		tvContentView.setTextColor(color);
		// textSize is read as sp, so it scales with the user's font setting.
		tvContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		tvContentView.setText(mstrContent);
		tvContentView.setSingleLine(false);
		tvContentView.setEllipsize(TextUtils.TruncateAt.END);
		this.mstrContent = mstrContent;
	};

}
