/*
 * Reads the device's network state: the local IPv4 address, found by walking the interfaces; the
 * MAC address of the interface that owns that address; and whether the active network is
 * connected. Lookup failures are printed and returned as null or an empty string rather than
 * thrown.
 */
package com.dorvivia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class Connectivityutils {

	/** The first IPv4 address of an interface that is up and not loopback, or null if there is none. */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					// A four-byte address is IPv4; IPv6 addresses are 16 bytes and are passed
					// over.
					if (addr.getAddress().length == 4) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The hardware address of the interface that holds {@link #getLocalIpAddress()}, as upper-case
	 * hex bytes joined by ':' (e.g. "0A:1B:2C:3D:4E:5F"); "" when there is no such address.
	 */
	public static String getLocalMacAddressFromIp() {
		StringBuilder mac = new StringBuilder();
		try {
			String ip = getLocalIpAddress();
			NetworkInterface ni = ip == null ? null : NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
			byte[] hw = ni == null ? null : ni.getHardwareAddress();
			if (hw != null) {
				for (byte b : hw) {
					// %02X pads each byte and prints it unsigned, so 10 becomes "0A" and -1
					// becomes "FF"; only bytes after the first get a ':' before them.
					mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mac.toString();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// isConnected is false while a network is still connecting, so only an established link
		// counts.
		return info != null && info.isConnected();
	}
}
