/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2.serialization;

/** Name and type of one property of a KvmSerializable. */
public class PropertyInfo {
	public static final Class STRING_CLASS = String.class;
	public static final Class INTEGER_CLASS = Integer.class;

	public String name;
	/**
	 * The type starts as null here, whereas ksoap2 starts it at OBJECT_CLASS.
	 */
	public Object type;
}
