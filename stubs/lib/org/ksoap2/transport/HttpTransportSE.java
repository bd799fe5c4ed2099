/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * POSTs an envelope as SOAP 1.1 (text/xml, SOAPAction header) to a URL over HttpURLConnection and
 * reads the reply into the envelope's bodyIn.
 */
public class HttpTransportSE {
	private final String url;
	private final int timeout;
	/** When set, requestDump and responseDump keep the texts of the last call. */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	/** timeout is the connect and read timeout in milliseconds; 0 waits forever. */
	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		call(soapAction, envelope, null);
	}

	/**
	 * Sends headers (may be null) with the request and returns all of the reply's headers. A
	 * reply status outside 2xx throws HttpResponseException (the dumps are kept).
	 */
	public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
			throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XmlSerializer xs = factory.newSerializer();
		xs.setOutput(out, "UTF-8");
		envelope.write(xs);
		xs.flush();
		byte[] request = out.toByteArray();
		requestDump = debug ? new String(request, "UTF-8") : null;
		responseDump = null;

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// The stub sets only the SOAPAction and Content-Type headers itself and reads the
			// reply body as raw bytes, whereas the library's transport also asks for gzip and
			// unpacks a gzip-encoded reply before parsing.
			conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			if (headers != null) {
				for (HeaderProperty header : headers) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream os = conn.getOutputStream();
			os.write(request);
			os.close();

			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			if (debug) {
				responseDump = body.toString("UTF-8");
			}
			List<HeaderProperty> result = new ArrayList<HeaderProperty>();
			for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
				for (String value : field.getValue()) {
					result.add(new HeaderProperty(field.getKey(), value));
				}
			}
			if (status < 200 || status >= 300) {
				throw new HttpResponseException(status, conn.getResponseMessage());
			}
			XmlPullParser xp = factory.newPullParser();
			xp.setInput(new ByteArrayInputStream(body.toByteArray()), null);
			envelope.parse(xp);
			return result;
		} finally {
			conn.disconnect();
		}
	}
}
