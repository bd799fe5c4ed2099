/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element with a namespace, a name and ordered named properties. A property value is a String
 * (or any value, written with toString), a nested SoapObject, a KvmSerializable or null.
 */
public class SoapObject {
	final String namespace;
	final String name;
	final List<String> names = new ArrayList<String>();
	final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	/** The value of the first property called name, or null if there is none. */
	public Object getProperty(String name) {
		// A missing name gives null here, whereas ksoap2's getProperty(String) throws a
		// RuntimeException.
		int i = names.indexOf(name);
		return i < 0 ? null : values.get(i);
	}
}
