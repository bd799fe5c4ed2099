/*
 * A plain stand-in for the vendor's device-side SSL VPN SDK (Topsec SVSDKLib), which can't be had
 * here. It holds the settings it is given and connects nowhere: starting reports the connected
 * status "6" with error "0", stopping clears that, and it maps no resources, so the app keeps the
 * server address from its configuration.
 */
package topsec.sslvpn.svsdklib;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.HashMap;

public class SVSDKLib {

	private static SVSDKLib instance;

	private String clientPath;
	private AssetManager assetManager;
	private String ip;
	private int port;
	private String user;
	private String password;
	private boolean prepared;
	private String status = "0";
	private String error = "0";

	public static synchronized SVSDKLib getInstance() {
		if (instance == null) {
			instance = new SVSDKLib();
		}
		return instance;
	}

	public synchronized void setSVClientPath(String path) {
		clientPath = path;
	}

	public synchronized void setAssetManager(AssetManager manager) {
		assetManager = manager;
	}

	public synchronized void setVPNInfo(String ip, int port, String user, String password) {
		this.ip = ip;
		this.port = port;
		this.user = user;
		this.password = password;
		prepared = false;
	}

	public synchronized void prepareVPNSettings() {
		prepared = true;
	}

	/** Marks the tunnel up once settings are prepared; no connection is made. */
	public synchronized void startVPN() {
		if (prepared) {
			status = "6";
			error = "0";
		}
	}

	public synchronized void stopVPN() {
		status = "0";
		error = "0";
	}

	public synchronized String getVPNStatus() {
		return status;
	}

	public synchronized String getVPNError() {
		return error;
	}

	public synchronized void reLoginVPN() {
		stopVPN();
		startVPN();
	}

	/** No resources are mapped through the tunnel, so the list is empty. */
	public synchronized ArrayList<HashMap<String, String>> getResList() {
		return new ArrayList<HashMap<String, String>>();
	}
}
