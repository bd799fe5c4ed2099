/*
 * Reacts to the boot-completed broadcast by starting this app's own launcher activity; every other
 * action is ignored.
 */
package com.dorvivia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * @ClassName : AppBroadcastReceiver
 * @Description : 开机启动的广播
 */
public class AppBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "AppBroadcastReceiver";
	public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ACTION_BOOT_COMPLETED)) {
			Log.d(TAG, ACTION_BOOT_COMPLETED);
			PackageManager packageManager = context.getPackageManager();
			// Returns null when the package has no launcher activity, which is why the start is
			// guarded.
			Intent softIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
			if (softIntent != null) {
				softIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				softIntent.setAction(Intent.ACTION_MAIN);
				// Required because the context here is not an Activity, and starting an activity
				// from such a context without a new task fails.
				softIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(softIntent);
			}
		}
	}

}
