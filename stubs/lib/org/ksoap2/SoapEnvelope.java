/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** A SOAP 1.1 envelope: writes bodyOut into a request and reads a reply's body into bodyIn. */
public abstract class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public final int version;
	/** Written as the Body's soapenv:encodingStyle when set. */
	public String encodingStyle;
	public Object bodyOut;
	public Object bodyIn;

	protected SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * This stub declares the prefixes soapenv, xsi and xsd and writes no Header element, whereas
	 * ksoap2 uses v, i, d and c and always writes a Header.
	 */
	public void write(XmlSerializer xs) throws IOException {
		xs.setPrefix("soapenv", ENV);
		xs.setPrefix("xsi", XSI);
		xs.setPrefix("xsd", XSD);
		xs.startTag(ENV, "Envelope");
		xs.startTag(ENV, "Body");
		if (encodingStyle != null) {
			xs.attribute(ENV, "encodingStyle", encodingStyle);
		}
		writeBody(xs);
		xs.endTag(ENV, "Body");
		xs.endTag(ENV, "Envelope");
	}

	/** Reads up to the Body and hands it to parseBody; the parser must process namespaces. */
	public void parse(XmlPullParser xp) throws IOException, XmlPullParserException {
		// This stub skips everything before the Body without checking it, whereas ksoap2 requires
		// the Envelope first and reads any Header into headerIn.
		while (xp.next() != XmlPullParser.END_DOCUMENT) {
			if (xp.getEventType() == XmlPullParser.START_TAG && ENV.equals(xp.getNamespace())
					&& "Body".equals(xp.getName())) {
				parseBody(xp);
				return;
			}
		}
		throw new XmlPullParserException("no SOAP 1.1 Body in the reply");
	}

	protected abstract void writeBody(XmlSerializer xs) throws IOException;

	/** Called with the parser on the Body's start tag. */
	protected abstract void parseBody(XmlPullParser xp) throws IOException, XmlPullParserException;
}
