/*
 * Exposes a user's id, name and password through ksoap2's indexed property interface so the user
 * can be serialized in a SOAP call; indices 0, 1 and 2 mean the same field in getProperty,
 * getPropertyInfo and setProperty.
 */
package com.dorvivia.ws.helper;

import android.graphics.Bitmap;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class User implements KvmSerializable {
	private int uid;
	private String username;
	private String password;
	/**
	 * Not one of the three indexed properties, so it is never serialized.
	 */
	private List<Bitmap> bitmaps;

	@Override
	public Object getProperty(int index) {
		Object obj = null;
		// Any index outside 0–2 returns null.
		switch (index) {
			case 0: obj = uid;
					break;
			case 1: obj = username;
					break;
			case 2: obj = password;
					break;
		}
		return obj;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, 
								@SuppressWarnings("rawtypes") Hashtable metadata, 
								PropertyInfo info) {
		switch(index){
			case 0: info.name = "uid";
					info.type = PropertyInfo.INTEGER_CLASS;
			break;
					
			case 1: info.name = "username";
					info.type = PropertyInfo.STRING_CLASS;
			break;
					
			case 2: info.name = "password";
					info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, 
							Object value) {
		switch(index){
			// The value's text must parse as an int, for example "42"; otherwise
			// NumberFormatException is thrown.
			case 0: uid = Integer.parseInt(value.toString());
					break;
			case 1: username = value.toString();
					break;
			case 2: password = value.toString();
					break;
		}
	}
}
