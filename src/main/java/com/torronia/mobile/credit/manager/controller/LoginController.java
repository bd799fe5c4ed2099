/*
 * Relays login, update-check and download events between a LoginModule and the screens. The
 * constructor creates the module, registers itself for both its events and its download progress,
 * and becomes the instance returned by getInstance. A successful login event opens
 * MainActivityExpandable and starts a thread that calls heartBeat on the module until releaseHeart
 * clears isAccept. An update-check success passes the module's download URL to the view listener,
 * and a failure of either event shows a Toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.User;

public class LoginController implements Module.ModuleEventListener,
		LoginModule.UpdateDownListener {

	private static final String TAG = "LoginController";
	private LoginModule mLoginModule;
	private Context mContext;
	private LoginModule.UpdateviewListener mListener;
	private static LoginController mController;
	private UpdateDownListener mDownListener;
	/**
	 * Volatile so the heartbeat thread sees a change made by releaseHeart on another thread;
	 * nothing in this class sets it back to true, so a heartbeat thread started after a release
	 * ends at once.
	 */
	private volatile boolean isAccept = true;

	// Sends a heartbeat every 10 seconds until releaseHeart() is called
	Runnable heatBeatRunable = new Runnable() {
		public void run() {
			while (isAccept) {
				mLoginModule.heartBeat();
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	public static LoginController getInstance() {
		return mController;
	}

	public void setUpdateDownListener(UpdateDownListener l) {
		mDownListener = l;
	}

	public LoginController(Context context) {
		this.mContext = context;
		mController = this;
		mLoginModule = new LoginModule(mContext);
		mLoginModule.setListener(this);
		mLoginModule.setmDownListener(this);

	}

	public void onResume(User user) {
		mLoginModule.UserLogin(user);
	}

	public void onUpdateApp(String versionCode) {
		mLoginModule.AppUpdate(versionCode);
	}

	public void downApp(Context context, String editionurl) {
		mLoginModule.downAPP(context, editionurl);
	}

	public void setmListener(LoginModule.UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		switch (msg) {
		case 0:
			if (res == 0) {
				if (mContext != null) {
					Intent intent = new Intent();
					intent.setClass(mContext, MainActivityExpandable.class);
					mContext.startActivity(intent);
					// Each successful login event starts a thread of its own.
					Thread mHeartbeat = new Thread(heatBeatRunable);
					mHeartbeat.start();
				}
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 1:
			if (res == 0) {
				String lUrl = mLoginModule.getMstrDownloadUrl();
				if (!Datautils.wrap(lUrl).isEmpty()) {
					mListener.update(lUrl);
				}
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;

		}
	}

	public boolean isRegisted() {
		// A missing reg_code reads as the default empty string, so this returns true only when a
		// non-empty code is stored.
		return !MainApp.getInstance().getSharedPreferences().getString("reg_code", "").equals("");
	}

	public interface UpdateDownListener {
		void update(int progress);
	}

	@Override
	public void update(int lintProgress) {
		// Forwards download progress from the module; setUpdateDownListener must be called before
		// any progress arrives.
		mDownListener.update(lintProgress);
	}

	public void releaseHeart() {
		isAccept = false;
	}
}
