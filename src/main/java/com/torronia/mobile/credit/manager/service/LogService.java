/*
 * A started service. On each start command it prunes expired daily log files and writes one debug
 * line with the log path and the expiry. onBind returns null, so clients can only start it, never
 * bind to it. It returns START_NOT_STICKY, so the system does not restart it after killing it.
 */
package com.torronia.mobile.credit.manager.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvivia.utils.Fileutils;
import com.torronia.mobile.credit.manager.app.MainApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Started from the login screen. Each start removes the daily log files in
 * MainApp.CACHE_LOGS_PATH that are older than MainApp.LOGS_EXPIRE days and logs the start.
 */
public class LogService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// CACHE_LOGS_PATH stays null when the config has no "logs" entry; there is nothing to
		// prune then.
		if (MainApp.CACHE_LOGS_PATH != null) {
			Fileutils.deleteSDcardExpiredFile(MainApp.CACHE_LOGS_PATH,
					new SimpleDateFormat("yyyy-MM-dd"), Calendar.DATE,
					System.currentTimeMillis(), MainApp.LOGS_EXPIRE);
		}
		MainApp.mLogger.debug("LogService started, logs=" + MainApp.CACHE_LOGS_PATH
				+ ", expire=" + MainApp.LOGS_EXPIRE);
		return START_NOT_STICKY;
	}
}
