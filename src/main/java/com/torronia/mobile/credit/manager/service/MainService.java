/*
 * Keeps an SSL VPN session running through the SVSDKLib singleton and points the app's server URLs
 * at the local ports the VPN maps. A client binds, gets the service from
 * ServiceBinder.getService(), then calls excute(). excute() configures the library and starts a
 * thread running vpnRunnable. Every five seconds that loop restarts the VPN when the status is not
 * "6" and logs in again when the error is "10". It then rebuilds MainApp.URL and MainApp.DOWNLOAD
 * from their COPY_ values. onDestroy clears isAccept so the loop ends, and stops the VPN.
 */
package com.torronia.mobile.credit.manager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.torronia.mobile.credit.manager.app.MainApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.LogUtil;

import topsec.sslvpn.svsdklib.SVSDKLib;

public class MainService extends Service {

	/**
	 * The polling thread reads this flag while excute and onDestroy write it; volatile makes the
	 * cleared value visible to that thread without locking.
	 */
	private volatile boolean isAccept = true;
	private final IBinder binder = new ServiceBinder(); 
	@Override
	public IBinder onBind(Intent intent) 
	{ 
		return this.binder;
	}
	
	/** 
     * Class used for the client Binder.
     */ 
	public class ServiceBinder extends Binder 
	{
		public MainService getService() 
        { 
			return MainService.this; 
		} 
	} 
	
	/**
	 * Each call sets the flag and starts a new polling thread, so two calls run two loops against
	 * the same library singleton.
	 */
	public void excute(){
		String strAPPFileDirs = null;
		getExternalFilesDir(strAPPFileDirs);

		isAccept = true;

		InitSVSDKLib();

		new Thread(vpnRunnable).start();
	}
	
	/**
	 * Gives the library the app's private files directory and asset manager, then the server, port
	 * and credentials, before the polling thread first checks the status.
	 */
	private void InitSVSDKLib() {
		SVSDKLib vpnlib = SVSDKLib.getInstance();
		Context appContext = getApplicationContext();
		vpnlib.setSVClientPath(appContext.getFilesDir().getPath());
		vpnlib.setAssetManager(getAssets());
		String strServIP = "203.0.113.10";
		int nServPort = 443;
		String strUserName = "<VPN_USERNAME>";
		String strPassword = "<VPN_PASSWORD>";
		vpnlib.setVPNInfo(strServIP, nServPort, strUserName, strPassword);
		vpnlib.prepareVPNSettings();
	}

	/**
	 * Re-applies the same connection info, then stops any current session before starting, so a
	 * restart always begins from a stopped state.
	 */
	private void doStart() {
		SVSDKLib vpnlib = SVSDKLib.getInstance();

		String strServIP = "203.0.113.10";
		int nServPort = 443;
		String strUserName = "<VPN_USERNAME>";
		String strPassword = "<VPN_PASSWORD>";
		vpnlib.setVPNInfo(strServIP, nServPort, strUserName, strPassword);
		vpnlib.prepareVPNSettings();
		vpnlib.stopVPN();
		vpnlib.startVPN();
	}

	private void doStop() {
		SVSDKLib vpnlib = SVSDKLib.getInstance();
		vpnlib.stopVPN();
	}

	Runnable vpnRunnable = new Runnable() {

		@Override
		public void run() {
			while (isAccept) {
				SVSDKLib vpnLib = SVSDKLib.getInstance();
			
				if (!vpnLib.getVPNStatus().equals("6")) {
					doStart();
					MainApp.mLogger.debug("start vpn");
				}
	
				// A relogin happens only when the error is not "0" and equals "10"; other non-zero
				// errors are left to the status check on the next pass.
				if (!(vpnLib.getVPNError().equalsIgnoreCase("0"))) {
					if (SVSDKLib.getInstance().getVPNError()
							.equalsIgnoreCase("10")) {
						SVSDKLib vpnlib = SVSDKLib.getInstance();
						vpnlib.reLoginVPN();
						MainApp.mLogger.debug("relogin vpn");
					}
				}
	
				try {
					// An interrupt is only printed; the loop keeps going as long as isAccept is
					// true.
					Thread.sleep(5 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				// Rewrite server addresses to the local ports mapped by the VPN
				ArrayList<HashMap<String, String>> listRes = vpnLib.getResList();
				// A null resource list skips the rewrite for this pass, and the URLs keep their
				// last values.
				if (listRes!= null){
					String regIp = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
					String regIport = "(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})\\:(\\d{1,4})";//ip:port
	
					Pattern patIp = Pattern.compile(regIp);
					for (int i = 0; i < listRes.size(); i++) {
						HashMap<String, String> map = listRes.get(i);
						String port = map.get("resport");
						String ip = map.get("resip");
						String localPort = map.get("reslocalport");
						Matcher matcherURL = patIp.matcher(MainApp.COPY_URL);
						// The URL is rewritten only for an entry whose resport is "8080" and whose
						// resip equals the first address in COPY_URL. The rewrite starts from
						// COPY_URL each time, so repeated passes don't stack replacements.
						if (matcherURL.find() && port != null && port.equals("8080") && ip != null && ip.equals(matcherURL.group())) {
							MainApp.URL = MainApp.COPY_URL.replaceFirst(regIport, "127.0.0.1:" + localPort);
						} else {
							Matcher matcher = patIp
									.matcher(MainApp.COPY_DOWNLOAD);
							if (matcher.find() && ip != null &&ip.equals(matcher.group())) {
								MainApp.DOWNLOAD = MainApp.COPY_DOWNLOAD
										.replaceFirst(regIp, "127.0.0.1"+":" + localPort);
							}
						}
					}
					
					LogUtil.d(listRes+"");
				}
			}
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loop flag is cleared before the VPN is stopped. The thread may still finish its
		// current sleep.
		isAccept = false;
		doStop();
		vpnRunnable = null;
	
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	
}
