/*
 * Keeps a hand-written SQLite table of salers, each with an organ code, a number, a name and a
 * phone number, on a raw Android SQLiteDatabase. create has to run first, since insert and both
 * readers assume the table exists. insert copies a Saler's getters into ContentValues. query and
 * getSalerNameByCode run a select, walk the cursor and build one new Saler per row, reading
 * columns by name.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.Saler;

import java.util.ArrayList;
import java.util.List;

public class TSaler implements TBase<Saler> {

	public static final String COLUMN_EMPLOYEE_ORGAN_CODE = "organcode";
	public static final String COLUMN_EMPLOYEE_NUM = "num";
	public static final String COLUMN_EMPLOYEE_NAME = "name";
	/**
	 * These constants are used by create, insert and both readers, so the column names agree
	 * everywhere; because create uses IF NOT EXISTS, changing a name does not alter a table that
	 * already exists.
	 */
	public static final String COLUMN_EMPLOYEE_phoneNum = "phoneNum";

	private SQLiteDatabase db;
	private String tableName;

	public TSaler(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TSaler";
	}

	@Override
	public void create() {
		// insert never sets the id primary key, so SQLite assigns it; SQLite does not enforce the
		// varchar lengths given here.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(id integer not null primary key, " + COLUMN_EMPLOYEE_ORGAN_CODE
				+ " varchar(10), " + COLUMN_EMPLOYEE_NUM + " varchar(10), " + COLUMN_EMPLOYEE_NAME + " varchar(30), " + COLUMN_EMPLOYEE_phoneNum
				+ " varchar(20)) ");
	}

	@Override
	public long insert(Saler entity) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_EMPLOYEE_ORGAN_CODE, entity.getOrganCode());
		cv.put(COLUMN_EMPLOYEE_NUM, entity.getNum());
		cv.put(COLUMN_EMPLOYEE_NAME, entity.getName());
		cv.put(COLUMN_EMPLOYEE_phoneNum, entity.getPhoneNum());
		// Returns the row id SQLite gives the new row, or -1 if the insert fails.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		// tableName and colName become part of the SQL text; only value is bound to the
		// placeholder.
		db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[] { value });
	}

	@Override
	public List<Saler> query(Object... param) {
		String lstrCon = "";
		String[] lstrArgs = null;
		if (param == null || param.length == 0) {
			lstrCon = "";
		} else {
			// When an argument is given, only param[0] is used, and it is compared with organcode
			// as text.
			lstrCon = " where " + COLUMN_EMPLOYEE_ORGAN_CODE + "=?";
			lstrArgs = new String[] { param[0].toString() };
		}

		List<Saler> spinnerDatas = null;

		Cursor cursor = db.rawQuery("select " + COLUMN_EMPLOYEE_ORGAN_CODE + " , " + COLUMN_EMPLOYEE_NUM + " , " + COLUMN_EMPLOYEE_NAME + " , "
				+ COLUMN_EMPLOYEE_phoneNum + " from " + tableName + lstrCon, lstrArgs);
		// A query that matches nothing returns an empty list rather than null.
		if (cursor != null) {
			spinnerDatas = new ArrayList<Saler>();
			while (cursor.moveToNext()) {
				Saler employee = new Saler();
				employee.setOrganCode(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_ORGAN_CODE)));
				employee.setNum(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_NUM)));
				employee.setName(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_NAME)));
				employee.setPhoneNum(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_phoneNum)));
				spinnerDatas.add(employee);
			}
			cursor.close();
		}
		return spinnerDatas;
	}

	@Override
	public void update(Saler object, Integer id) {
	}

	@Override
	public Saler query(long value) {
		return null;
	}

	/**
	 * Runs the same select as query with an organ code filter, so getSalerNameByCode(code) and
	 * query(code) return the same rows, each Saler with all four fields filled.
	 */
	public List<Saler> getSalerNameByCode(String organCode) {
		List<Saler> spinnerDatas = null;
		Cursor cursor = db.rawQuery("select " + COLUMN_EMPLOYEE_ORGAN_CODE + " , " + COLUMN_EMPLOYEE_NUM + " , " + COLUMN_EMPLOYEE_NAME + " , "
				+ COLUMN_EMPLOYEE_phoneNum + " from " + tableName + " where " + COLUMN_EMPLOYEE_ORGAN_CODE + " =? ", new String[] { organCode });
		if (cursor != null) {
			spinnerDatas = new ArrayList<Saler>();
			while (cursor.moveToNext()) {
				Saler employee = new Saler();
				employee.setOrganCode(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_ORGAN_CODE)));
				employee.setNum(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_NUM)));
				employee.setName(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_NAME)));
				employee.setPhoneNum(cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEE_phoneNum)));
				spinnerDatas.add(employee);
			}
			cursor.close();
		}
		return spinnerDatas;
	}
}
