/*
 * Maintains a hand-written SQLite table of organs, each with a name, a code and a param tag, on a
 * raw Android SQLiteDatabase. create must run before insert or any query, since those assume the
 * table and its columns exist. insert writes an Organ's getters into the row through
 * ContentValues. The readers build new Organ objects from the rows by column name, either as a
 * list filtered by param or as a single Organ looked up by code.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.Organ;

import java.util.ArrayList;
import java.util.List;

public class TOrgan implements TBase<Organ> {

	public static final String COLUMN_MARKETING_ORGAN_NAME = "organname";
	public static final String COLUMN_MARKETING_ORGAN_CODE = "organcode";
	public static final String COLUMN_MARKETING_ORGAN_PARAM = "param";

	private SQLiteDatabase db;
	private String tableName;

	public TOrgan(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TOrgan";
	}

	@Override
	public void create() {
		// IF NOT EXISTS lets create be called on every start; insert never fills the id primary
		// key, so SQLite assigns it.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(id integer not null primary key, " + COLUMN_MARKETING_ORGAN_NAME
				+ " varchar(50), " + COLUMN_MARKETING_ORGAN_PARAM + " varchar(20), " + COLUMN_MARKETING_ORGAN_CODE + " varchar(20)) ");
	}

	@Override
	public long insert(Organ entity) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_MARKETING_ORGAN_NAME, entity.getOrganName());
		cv.put(COLUMN_MARKETING_ORGAN_CODE, entity.getOrganCode());
		cv.put(COLUMN_MARKETING_ORGAN_PARAM, entity.getParam());
		// SQLiteDatabase.insert gives the new row id, or -1 when the insert fails, and that value
		// is returned as is.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		// The table and column names are spliced into the SQL text, while the value is bound to
		// the placeholder.
		db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[] { value });
	}

	@Override
	public void update(Organ object, Integer id) {
	}

	@Override
	public List<Organ> query(Object... param) {
		String lstrCon = "";
		String[] lstrArgs = null;
		if (param == null || param.length == 0) {
			lstrCon = "";
		} else {
			// The filter column is written as the literal param, which matches
			// COLUMN_MARKETING_ORGAN_PARAM; only the first argument is used, through its toString.
			lstrCon = " where param=?";
			lstrArgs = new String[] { param[0].toString() };
		}

		List<Organ> listOrgans = null;
		Cursor cursor = db.rawQuery("select " + COLUMN_MARKETING_ORGAN_NAME + " , " + COLUMN_MARKETING_ORGAN_CODE + " , "
				+ COLUMN_MARKETING_ORGAN_PARAM + " from " + tableName + lstrCon, lstrArgs);
		// When no rows match, the result is an empty list, not null.
		if (cursor != null) {
			listOrgans = new ArrayList<Organ>();
			while (cursor.moveToNext()) {
				Organ organ = new Organ();
				organ.setOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETING_ORGAN_NAME)));
				organ.setOrganCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETING_ORGAN_CODE)));
				organ.setParam(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETING_ORGAN_PARAM)));
				listOrgans.add(organ);
			}
			cursor.close();
		}
		return listOrgans;
	}

	@Override
	public Organ query(long value) {
		return null;
	}

	public Organ getOrganByCode(String organCode) {
		Organ organ = null;
		Cursor cursor = db.rawQuery("select " + COLUMN_MARKETING_ORGAN_NAME + " , " + COLUMN_MARKETING_ORGAN_CODE + " , "
				+ COLUMN_MARKETING_ORGAN_PARAM + " from " + tableName + " where " + COLUMN_MARKETING_ORGAN_CODE + " =? ", new String[] { organCode });
		if (cursor != null) {
			// Each matching row replaces organ, so when several rows share a code the last one
			// read is returned; with no match the result stays null.
			while (cursor.moveToNext()) {
				organ = new Organ();
				organ.setOrganCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETING_ORGAN_CODE)));
				organ.setOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETING_ORGAN_NAME)));
				organ.setParam(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETING_ORGAN_PARAM)));
			}
			cursor.close();
		}
		return organ;
	}
}
