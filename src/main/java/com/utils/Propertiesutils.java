/*
 * Loads a properties file from a filesystem path into a new Properties object, closing the stream
 * even when loading fails.
 */
package com.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Propertiesutils {

	/** The properties stored in the file at path. */
	public static Properties getProperties(String path) throws IOException {
		Properties properties = new Properties();
		InputStream in = new FileInputStream(path);
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties;
	}
}
