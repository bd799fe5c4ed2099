/*
 * Reads and writes dates as yyyy-MM-dd or yyyy-MM-dd HH:mm strings. It offers a date picker preset
 * to today that writes the chosen day into a TextView, strings for the current time and date, and
 * day arithmetic on such strings.
 */
package com.torronia.mobile.credit.manager.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择和显示控件
 */
public class ShowTimeUtils {

	public static DatePickerDialog getDatePickerDialog(Context mContext,
			final TextView tView) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		return new DatePickerDialog(mContext,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Each call creates its own SimpleDateFormat, so no formatter instance is
						// shared between threads.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						Calendar calendar = Calendar.getInstance();
						// The picker's month is zero-based, as Calendar.set expects, so it is
						// passed through unchanged; the time of day stays at the current time and
						// is not shown.
						calendar.set(year, monthOfYear, dayOfMonth);
						tView.setText(sdf.format(calendar.getTime()));
					}

				}, year, month, day);
	}

	/**
	 * 获取当前时间年月日时分
	 * 
	 * @return
	 */
	public static String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String lstrCurrentTime = sdf.format(new Date());
		return lstrCurrentTime;
	}

	/**
	 * 获取当前时间年月日
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String lstrCurrentTime = sdf.format(new Date());
		return lstrCurrentTime;
	}

	/**
	 * 获取N天后的日期
	 * 
	 * @param basicDate
	 * @param n
	 * @return
	 */
	public static String addDays(String basicDate, int n) {
		java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		Date tmpDate = null;
		try {
			// A string without the time part is parsed and returned as a plain date.
			tmpDate = df.parse(basicDate);
		} catch (Exception e) {
			// The date-only format replaces df here, so the result is formatted in whichever
			// pattern managed to parse the input.
			df = new java.text.SimpleDateFormat("yyyy-MM-dd");
			try {
				tmpDate = df.parse(basicDate);
			} catch (Exception e2) {
			}
		}
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		// If neither pattern parses the input, tmpDate stays null and setTime throws a
		// NullPointerException.
		calendar.setTime(tmpDate);
		// Adding to DAY_OF_YEAR carries over month and year ends; a negative n, such as -3, moves
		// three days back.
		calendar.add(java.util.Calendar.DAY_OF_YEAR, n);
		tmpDate = calendar.getTime();
		return df.format(tmpDate);
	}
}
