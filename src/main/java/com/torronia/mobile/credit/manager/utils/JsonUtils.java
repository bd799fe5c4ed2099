/*
 * Turns JSON text into a shallow Java map using org.json, converting only the top level.
 */
package com.torronia.mobile.credit.manager.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON helpers.
 */
public class JsonUtils {

	/**
	 * The top-level members of a JSON object. Values stay as org.json gives them, so a nested
	 * object is a JSONObject and an array a JSONArray; a JSON null becomes null. Text that is not
	 * a JSON object gives null.
	 */
	public static Map<String, Object> jsonToMap(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			Map<String, Object> map = new HashMap<String, Object>();
			// The map is a HashMap, so it does not keep the key order of the text, and callers
			// must not rely on its iteration order.
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = jsonObject.get(key);
				map.put(key, value == JSONObject.NULL ? null : value);
			}
			return map;
		} catch (JSONException e) {
			// Parse errors are printed and swallowed here, so a null return is the only sign of
			// failure the caller gets.
			e.printStackTrace();
			return null;
		}
	}
}
