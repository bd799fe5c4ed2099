/*
 * Lets the pull-to-refresh layout tell its owner that a refresh has started.
 */
package com.torronia.mobile.credit.widget.pulltorefresh;

/**
 * Called by PtrLayout when a pull is released far enough to refresh. The owner ends the refresh
 * with PtrLayout.onRefreshComplete().
 */
public interface OnRefreshListener {
	void onRefresh();
}
