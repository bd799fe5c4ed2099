/*
 * Sets up file and logcat logging once, at startup; the file name and size must be set on the
 * configurator before configure() applies them.
 */
package com.dorvivia.utils;

import de.mindpipe.android.logging.log4j.LogConfigurator;

public class Logutils {

	/**
	 * Sends log4j's root logger (and so slf4j's loggers) to logFile, rolled over at maxFileSize
	 * bytes, and to logcat.
	 */
	public static void initLogs(String logFile, int maxFileSize) {
		LogConfigurator configurator = new LogConfigurator();
		configurator.setFileName(logFile);
		configurator.setMaxFileSize(maxFileSize);
		configurator.configure();
	}
}
