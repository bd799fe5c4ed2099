/*
 * Works by rewiring the view tree. The constructor attaches at once, so the target must already
 * have a parent ViewGroup. Position and margins are kept in fields, and applyLayout writes them
 * into the badge's FrameLayout parameters whenever either one changes. Visibility is toggled
 * separately. Several badges on one target share one wrapper.
 */
package com.torronia.mobile.credit.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small text badge (e.g. a count) drawn over a corner of a target view. The target is put into
 * a FrameLayout that takes its place in its parent, and the badge is added on top. The badge
 * starts hidden; show() and hide() toggle it.
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	/**
	 * Defaults to top right. An unknown position also falls through to top right in applyLayout.
	 */
	private int mintPosition = POSITION_TOP_RIGHT;
	private int mintMarginHorizontal, mintMarginVertical;

	/**
	 * Only centred gravity, white text and the hidden state are set here; background and text are
	 * left to the caller.
	 */
	public BadgeView(Context context, View target) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setVisibility(View.GONE);
		attach(target);
	}

	public void setBadgePosition(int position) {
		mintPosition = position;
		applyLayout();
	}

	/** Distance from the target's edges at the badge's corner, in pixels. */
	public void setBadgeMargin(int horizontal, int vertical) {
		mintMarginHorizontal = horizontal;
		mintMarginVertical = vertical;
		applyLayout();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private void attach(View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		ViewGroup container;
		// Reusing the existing wrapper avoids nesting a second FrameLayout around a target that is
		// already wrapped.
		if (parent instanceof Container) {
			// A badge made earlier for this target already wrapped it.
			container = parent;
		} else {
			// The index and layout parameters are read before the target is removed, so the
			// wrapper takes exactly the target's slot and size in the parent. The target then
			// fills the wrapper.
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			parent.removeView(target);
			container = new Container(getContext());
			parent.addView(container, index, params);
			container.addView(target, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		container.addView(this, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		applyLayout();
	}

	private void applyLayout() {
		// The cast holds because attach adds the badge with FrameLayout parameters before the
		// first call here.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		switch (mintPosition) {
		case POSITION_TOP_LEFT:
			params.gravity = Gravity.TOP | Gravity.LEFT;
			break;
		case POSITION_BOTTOM_LEFT:
			params.gravity = Gravity.BOTTOM | Gravity.LEFT;
			break;
		case POSITION_BOTTOM_RIGHT:
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			break;
		case POSITION_CENTER:
			params.gravity = Gravity.CENTER;
			break;
		default:
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			break;
		}
		// The same margins go on both sides, so only the pair facing the chosen corner has any
		// effect. With CENTER, the equal margins cancel out.
		params.setMargins(mintMarginHorizontal, mintMarginVertical, mintMarginHorizontal,
				mintMarginVertical);
		setLayoutParams(params);
	}

	/** The FrameLayout that holds a target and its badges. */
	private static class Container extends FrameLayout {
		Container(Context context) {
			super(context);
		}
	}
}
