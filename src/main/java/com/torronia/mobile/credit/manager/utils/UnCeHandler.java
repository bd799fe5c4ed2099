/*
 * Handles uncaught exceptions. For any non-null throwable it waits two seconds, sets an
 * AlarmManager alarm to open LoginActivity at once, and calls app.finishActivity(). The
 * constructor captures the default handler present at that moment, so it must be built before it
 * is installed as the default.
 */
package com.torronia.mobile.credit.manager.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.torronia.mobile.credit.manager.activity.LoginActivity;
import com.torronia.mobile.credit.manager.app.MainApp;

public class UnCeHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	public static final String TAG = "CatchExcep";
	
	public UnCeHandler(MainApp application) {
		app  = application;  
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	MainApp app;   
	
	/**
	 * 处理异常
	 */
    public void uncaughtException(Thread thread, Throwable ex) {
            // handleException is false only for a null throwable, so the saved default handler
            // runs only then. If no default handler was saved, even a null throwable takes the
            // restart path.
            if(!handleException(ex) && mDefaultHandler != null){
            	mDefaultHandler.uncaughtException(thread, ex);
            }else{
            	try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					Log.e(TAG, "error : ", e);
				}
            	
            	Intent intent = new Intent(app.getApplicationContext(),LoginActivity.class);   
            	PendingIntent restartIntent = PendingIntent.getActivity(app.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);   
            	  AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);     
            	  mgr.set(AlarmManager.RTC, System.currentTimeMillis()+0, restartIntent); // 0秒钟后重启应用    
            	//退出app   
            	app.finishActivity();   
            }
            
    }
	
	private boolean handleException(Throwable ex) {
		if(ex == null){
			return false;
		}
		
		// Starts a thread that prepares a Looper and then blocks in Looper.loop(), so that thread
		// keeps running with its own message queue.
		new Thread(){

			@Override
			public void run() {
				Looper.prepare();
				Looper.loop();
				
			}
			
		}.start();
		
		return true;
	}

	
}
