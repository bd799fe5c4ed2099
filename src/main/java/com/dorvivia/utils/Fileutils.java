/*
 * Maintains local directories: it creates a directory path and prunes files whose names start with
 * an expired date.
 */
package com.dorvivia.utils;

import java.io.File;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Fileutils {

	public static void createDir(String dir) {
		new File(dir).mkdirs();
	}

	/**
	 * Deletes the files in dir whose names begin with a date in format that lies more than amount
	 * units of field (a Calendar field, e.g. Calendar.DATE) before now, compared at the format's
	 * precision: with "yyyy-MM-dd", DATE and 1, yesterday's file stays and the one before goes.
	 * Files whose names don't begin with such a date, and directories, are kept.
	 */
	public static void deleteSDcardExpiredFile(String dir, SimpleDateFormat format, int field,
			long now, int amount) {
		File[] files = new File(dir).listFiles();
		// listFiles gives null when dir is missing or is not a directory, and then there is
		// nothing to prune.
		if (files == null) {
			return;
		}
		Calendar limit = Calendar.getInstance();
		limit.setTimeInMillis(now);
		limit.add(field, -amount);
		Date oldest;
		try {
			// Formatting and then parsing back cuts the limit to the format's precision. With the
			// time at 15:30 on the 10th, DATE and 1 give midnight on the 9th, so a file dated the
			// 9th stays and one dated the 8th goes.
			oldest = format.parse(format.format(limit.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
			return;
		}
		for (File file : files) {
			// The ParsePosition form reads only a leading date and returns null instead of
			// throwing, so other names are skipped.
			Date date = format.parse(file.getName(), new ParsePosition(0));
			if (file.isFile() && date != null && date.before(oldest)) {
				file.delete();
			}
		}
	}
}
