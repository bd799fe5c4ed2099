/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2;

/** One HTTP header; the key is null for the status line of a reply. */
public class HeaderProperty {
	/**
	 * The fields cannot change after construction, whereas ksoap2's HeaderProperty also has setKey
	 * and setValue.
	 */
	private final String key;
	private final String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
