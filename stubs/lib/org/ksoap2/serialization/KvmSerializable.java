/*
 * Small stand-in for the ksoap2-android library (org.ksoap2), written for this project because no
 * registry serves ksoap2. Only the members that com.dorvivia.ws.helper.WsHelper, SoapClientHelper
 * and User use are here.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object written as an element whose children are its indexed properties. */
public interface KvmSerializable {
	Object getProperty(int index);

	int getPropertyCount();

	/** Fills in info.name and info.type of property index. */
	@SuppressWarnings("rawtypes")
	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

	void setProperty(int index, Object value);
}
