/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper uses are here.
 */
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault reply: the envelope's bodyIn holds one when the server answers with a Fault. */
public class SoapFault extends IOException {
	/**
	 * Only the message is kept, whereas ksoap2's SoapFault has faultcode, faultstring, faultactor
	 * and detail fields.
	 */
	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
