/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes the SoapObject in bodyOut as the Body's element, its properties as child elements typed
 * with xsi:type; reads the reply Body's first element into a SoapObject in bodyIn, child elements
 * with children becoming nested SoapObjects and the others their text (null for xsi:nil).
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/** When set, property elements are qualified with the request's namespace (as .NET expects). */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	@Override
	protected void writeBody(XmlSerializer xs) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		String ns = request.namespace == null || request.namespace.length() == 0 ? null : request.namespace;
		if (ns != null) {
			xs.setPrefix("n0", ns);
		}
		// The request element gets no id or c:root attributes here, whereas ksoap2 adds them
		// unless addAdornments is turned off.
		xs.startTag(ns, request.name);
		writeProperties(xs, request, ns);
		xs.endTag(ns, request.name);
	}

	private void writeProperties(XmlSerializer xs, SoapObject so, String ns) throws IOException {
		for (int i = 0; i < so.names.size(); i++) {
			Object value = so.values.get(i);
			writeElement(xs, so.names.get(i), value, value == null ? null : value.getClass(), ns);
		}
	}

	private void writeElement(XmlSerializer xs, String name, Object value, Object type, String ns)
			throws IOException {
		String elementNs = dotNet ? ns : null;
		xs.startTag(elementNs, name);
		if (value == null) {
			xs.attribute(XSI, "nil", "true");
		} else if (value instanceof SoapObject) {
			writeProperties(xs, (SoapObject) value, ns);
		} else if (value instanceof KvmSerializable) {
			KvmSerializable kvm = (KvmSerializable) value;
			for (int i = 0; i < kvm.getPropertyCount(); i++) {
				PropertyInfo info = new PropertyInfo();
				kvm.getPropertyInfo(i, null, info);
				writeElement(xs, info.name, kvm.getProperty(i), info.type, ns);
			}
		} else {
			xs.attribute(XSI, "type", "xsd:" + xsdType(type));
			xs.text(value.toString());
		}
		xs.endTag(elementNs, name);
	}

	private static String xsdType(Object type) {
		if (type == Integer.class) {
			return "int";
		} else if (type == Long.class) {
			return "long";
		} else if (type == Boolean.class) {
			return "boolean";
		} else if (type == Double.class) {
			return "double";
		} else if (type == Float.class) {
			return "float";
		}
		return "string";
	}

	@Override
	protected void parseBody(XmlPullParser xp) throws IOException, XmlPullParserException {
		// A Fault with no faultstring child gets the message "null" here, whereas ksoap2 leaves
		// faultstring null.
		bodyIn = xp.nextTag() != XmlPullParser.START_TAG ? null
				: ENV.equals(xp.getNamespace()) && "Fault".equals(xp.getName())
						? new SoapFault(String.valueOf(((SoapObject) readElement(xp, true)).getProperty("faultstring")))
						: readElement(xp, true);
	}

	/** Reads the element whose start tag the parser is on, up to its end tag. */
	private Object readElement(XmlPullParser xp, boolean asObject) throws IOException, XmlPullParserException {
		String ns = xp.getNamespace(), name = xp.getName();
		boolean nil = "true".equals(xp.getAttributeValue(XSI, "nil"));
		SoapObject so = asObject ? new SoapObject(ns, name) : null;
		StringBuilder text = new StringBuilder();
		while (xp.next() != XmlPullParser.END_TAG) {
			if (xp.getEventType() == XmlPullParser.START_TAG) {
				if (so == null) {
					so = new SoapObject(ns, name);
				}
				so.addProperty(xp.getName(), readElement(xp, false));
			} else if (xp.getEventType() == XmlPullParser.TEXT) {
				text.append(xp.getText());
			}
		}
		// Text-only children come back as plain Strings here, whereas ksoap2 wraps them in
		// SoapPrimitive objects.
		return so != null ? so : nil ? null : text.toString();
	}
}
