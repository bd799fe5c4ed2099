/*
 * Starts a new worker thread on each call; the dialog reaches the worker through a final local
 * that both runnables capture, and nothing is shared between calls.
 */
package com.dorvivia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows a progress dialog on the caller's screen while {@link ProgressCallBack#action()} runs on a
 * worker thread, and closes it on the main thread when action() returns. A context that is not a
 * showing Activity gets no dialog, but the action still runs.
 */
public class ProgressDialogHelper {
	private final Context mContext;

	public ProgressDialogHelper(Context context) {
		mContext = context;
	}

	/** Call on the main thread; title and message may be empty. */
	public void showProgressDialog(String title, String message, final ProgressCallBack callBack) {
		// A finishing Activity can't take a new window, so it gets null and the action runs with
		// no dialog.
		final ProgressDialog dialog = mContext instanceof Activity && !((Activity) mContext).isFinishing()
				? ProgressDialog.show(mContext, title, message, true, false) : null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					callBack.action();
				} finally {
					if (dialog != null) {
						// Dialogs belong to the main thread, so the dismissal is posted to its
						// looper instead of run here.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						});
					}
				}
			}
		}).start();
	}

	public interface ProgressCallBack {
		/**
		 * Runs on the worker thread, so it must not touch views directly.
		 */
		void action();
	}
}
