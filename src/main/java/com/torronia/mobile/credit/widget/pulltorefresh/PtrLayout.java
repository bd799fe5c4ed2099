/*
 * Turns vertical drags into a scroll of the whole layout. onInterceptTouchEvent watches moves
 * until pullDirection admits a pull, then takes the gesture from the list. onTouchEvent scrolls by
 * half the drag, and release on up or cancel either starts a refresh or animates back. Header and
 * footer lie outside the bounds, so a negative scrollY reveals the header and a positive one the
 * footer. mPulling and mRefreshing are shared across these calls: no pull starts while a refresh
 * runs, and only onRefreshComplete ends one. The Scroller animation advances through computeScroll
 * on each redraw.
 */
package com.torronia.mobile.credit.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.torronia.mobile.credit.manager.activity.R;

/**
 * Pull-to-refresh container around a list. Its child from XML (the list) fills it; the header
 * sits above it and the footer below it, both out of sight. Pulling down while the list is at
 * its top shows the header, pulling up while the list is at its bottom shows the footer. A pull
 * released once the header (footer) is fully shown keeps it shown and calls the pull-down
 * (pull-up) listener; onRefreshComplete() hides it again. Released earlier, it just slides back.
 */
public class PtrLayout extends FrameLayout {

	/** setMode bit: pull-down refresh is on. */
	public static final int MODE_PULL_DOWN = 1;
	/** setMode bit: pull-up refresh is on. Other bits are ignored. */
	public static final int MODE_PULL_UP = 2;

	/** A pull moves the header or footer by half the finger's distance. */
	private static final int PULL_RESISTANCE = 2;

	private View mHeaderView, mFooterView;
	private OnRefreshListener mPullDownListener, mPullUpListener;
	private int mMode;
	/**
	 * Default slide time in milliseconds; smoothScrollTo reads it when an animation starts, so
	 * setDuration affects only later slides.
	 */
	private int mDuration = 250;

	private final Scroller mScroller;
	/**
	 * Minimum finger travel in pixels before a move counts as a pull, so taps and small jitters
	 * still reach the list.
	 */
	private final int mTouchSlop;
	/**
	 * Y of the last ACTION_DOWN; every move is measured from it, so the pull distance covers the
	 * whole gesture rather than a single event.
	 */
	private float mDownY;
	/** MODE_PULL_DOWN or MODE_PULL_UP while a pull is in progress, otherwise 0. */
	private int mPulling;
	/**
	 * Set by startRefresh and cleared only by onRefreshComplete; while true, pullDirection refuses
	 * new pulls and release leaves the shown header or footer in place.
	 */
	private boolean mRefreshing;

	public PtrLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setHeaderView(View view) {
		mHeaderView = view;
		// The WRAP_CONTENT height becomes both the offscreen offset in onLayout and the refresh
		// threshold in release; the view is one more child, which canScroll has to skip.
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Starts in hint state, with the progress bar hidden.
		showLoading(view, false);
	}

	public void setFooterView(View view) {
		mFooterView = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		showLoading(view, false);
	}

	public void setOnPullDownRefreshListener(OnRefreshListener listener) {
		mPullDownListener = listener;
	}

	public void setOnPullUpRefreshListener(OnRefreshListener listener) {
		mPullUpListener = listener;
	}

	/** mode: MODE_PULL_DOWN and/or MODE_PULL_UP bits. */
	public void setMode(int mode) {
		mMode = mode;
	}

	/** Milliseconds the header or footer takes to slide into place or away. */
	public void setDuration(int duration) {
		mDuration = duration;
	}

	/** Ends a refresh and slides the header or footer away. Harmless when none is shown. */
	public void onRefreshComplete() {
		mRefreshing = false;
		if (mHeaderView != null) {
			showLoading(mHeaderView, false);
		}
		if (mFooterView != null) {
			showLoading(mFooterView, false);
		}
		// Also runs when nothing is shown; from scrollY 0 this is a zero-distance animation.
		smoothScrollTo(0);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// FrameLayout first places every child, header and footer included; the two are then moved
		// outside the visible area.
		super.onLayout(changed, left, top, right, bottom);
		int width = right - left;
		int height = bottom - top;
		if (mHeaderView != null) {
			// The header spans y from minus its height to 0, so a 120 px header is fully revealed
			// at scrollY -120.
			mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), width, 0);
		}
		if (mFooterView != null) {
			// The footer starts at the bottom edge, so it is fully revealed at scrollY equal to
			// its height.
			mFooterView.layout(0, height, width, height + mFooterView.getMeasuredHeight());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// ACTION_DOWN always passes on to the children; only the start point is recorded, and
			// any earlier pull is forgotten.
			mDownY = ev.getY();
			mPulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Recomputed on every move until a pull qualifies; returning true then sends the rest
			// of the gesture to onTouchEvent, which keeps this mPulling.
			mPulling = pullDirection(ev.getY() - mDownY);
			break;
		}
		// Stays false until a pull starts, so ordinary list scrolling and clicks are unaffected.
		return mPulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child took the touch, e.g. below the last row.
			mDownY = ev.getY();
			mPulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mDownY;
			// Set once per gesture, so a pull-down cannot turn into a pull-up midway.
			if (mPulling == 0) {
				mPulling = pullDirection(dy);
			}
			if (mPulling == MODE_PULL_DOWN) {
				// A 300 px drag down gives scrollTo(0, -150), showing 150 px of header; dragging
				// back above the start point clamps at 0 instead of revealing the footer.
				scrollTo(0, -(int) Math.max(0, dy / PULL_RESISTANCE));
			} else if (mPulling == MODE_PULL_UP) {
				scrollTo(0, (int) Math.max(0, -dy / PULL_RESISTANCE));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			release();
			break;
		}
		// Returning true keeps the remaining events of a gesture that began here arriving at this
		// method.
		return true;
	}

	@Override
	public void computeScroll() {
		// True while the Scroller animation runs; each frame applies the current offset and asks
		// for another frame until the scroll ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(0, mScroller.getCurrY());
			postInvalidate();
		}
	}

	/** Which pull a vertical move of dy starts, or 0 if none. */
	private int pullDirection(float dy) {
		// While a refresh runs no pull can start, so the shown header cannot be dragged.
		if (mRefreshing || Math.abs(dy) < mTouchSlop) {
			return 0;
		}
		// A pull-down needs the mode bit, a header, a listener and a list already at its top;
		// pull-up mirrors this at the bottom.
		if (dy > 0 && (mMode & MODE_PULL_DOWN) != 0 && mHeaderView != null
				&& mPullDownListener != null && !canScroll(-1)) {
			return MODE_PULL_DOWN;
		}
		if (dy < 0 && (mMode & MODE_PULL_UP) != 0 && mFooterView != null
				&& mPullUpListener != null && !canScroll(1)) {
			return MODE_PULL_UP;
		}
		return 0;
	}

	private void release() {
		// The threshold is the full header height, so a 120 px header needs a finger drag of at
		// least 240 px, because the view moves half the distance.
		if (mPulling == MODE_PULL_DOWN && -getScrollY() >= mHeaderView.getHeight()) {
			startRefresh(mHeaderView, -mHeaderView.getHeight(), mPullDownListener);
		} else if (mPulling == MODE_PULL_UP && getScrollY() >= mFooterView.getHeight()) {
			startRefresh(mFooterView, mFooterView.getHeight(), mPullUpListener);
		} else if (!mRefreshing) {
			smoothScrollTo(0);
		}
		mPulling = 0;
	}

	private void startRefresh(View view, int scrollY, OnRefreshListener listener) {
		mRefreshing = true;
		// The slide starts before the listener runs; if onRefresh calls onRefreshComplete straight
		// away, the slide simply reverses to 0.
		showLoading(view, true);
		smoothScrollTo(scrollY);
		listener.onRefresh();
	}

	/**
	 * Whether the list from XML (the first child that is neither header nor footer) can still
	 * scroll up (direction -1) or down (1). A list that does not fill the layout can do neither.
	 */
	private boolean canScroll(int direction) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != mHeaderView && child != mFooterView) {
				// AbsListView reports its own scroll range through canScrollList; other views fall
				// back to canScrollVertically.
				return child instanceof AbsListView ? ((AbsListView) child).canScrollList(direction)
						: child.canScrollVertically(direction);
			}
		}
		// With no such child the content counts as unable to scroll, so pulls depend only on the
		// other conditions.
		return false;
	}

	private void smoothScrollTo(int y) {
		// Stopping the running animation first makes each new target start from the current
		// offset, not from where the old animation would have ended.
		mScroller.forceFinished(true);
		// startScroll takes a delta: going from scrollY -200 to 0 passes +200.
		mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), mDuration);
		// The redraw calls computeScroll, which drives the animation frame by frame.
		invalidate();
	}

	/** While loading, the header or footer shows its progress bar instead of its hint text. */
	private void showLoading(View view, boolean loading) {
		// The view is identified by reference; any view other than the current header is treated
		// as the footer.
		boolean header = view == mHeaderView;
		View hint = view.findViewById(header ? R.id.xlistview_header_hint_textview
				: R.id.xlistview_footer_hint_textview);
		View progress = view.findViewById(header ? R.id.xlistview_header_progressbar
				: R.id.xlistview_footer_progressbar);
		// Either child may be missing from the inflated view; a missing one is skipped.
		if (hint != null) {
			hint.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		}
		if (progress != null) {
			progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
