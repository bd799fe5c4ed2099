/*
 * Keeps CreditImpower records in the SQLite table TCreditImpower with raw Android SQLiteDatabase
 * calls on a database the caller opens and keeps. create must run first so the table exists.
 * insert maps each getter to a column, and the three readers select the same nine columns and copy
 * them back by name into new entities. Reads go by serialno, by id, or to the row with the largest
 * id. delete and the column update take the column to match or set from the caller.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.CreditImpower;

import java.util.ArrayList;
import java.util.List;

public class TCreditImpower implements TBase<CreditImpower> {

	/**
	 * Supplied by the caller and never opened or closed here.
	 */
	private SQLiteDatabase db;
	//表名
	private String tableName;

	/**
	 * These names are also spelled out in the CREATE TABLE text in create, so renaming one needs
	 * the same change there, or inserts and reads will hit a missing column.
	 */
	public static final String COLUMN_CREDITIMPOWER_SERIAL_NO="serialno";//串号
	public static final String COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH="applicantsiginpath";//用户签名
	public static final String COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH="spousesiginpath";//配偶签名
	public static final String COLUMN_CREDITIMPOWER_IMPOWER_DATE="impowerdate";//授权时间
	public static final String COLUMN_CREDITIMPOWER_ID_CARD="idcard";//身份证号
	public static final String COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD="spouseidcard";//配偶身份证号
	public static final String COLUMN_CREDITIMPOWER_BASE64="base64";//数据签名

	public TCreditImpower(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TCreditImpower";
	}

	// 创建
	public void create() {
		// IF NOT EXISTS makes repeat calls harmless but leaves an existing table as it is, so
		// added columns need their own ALTER. Because id is an integer primary key it is SQLite's
		// rowid, which is the value insert returns and query(long) looks up.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
				+ " (id integer not null primary key, version varchar(50), tid varchar(20), action varchar(30), success int, serialno varchar(20), applicantsiginpath varchar(50), spousesiginpath varchar(50), impowerdate varchar(20), idcard varchar(30), spouseidcard varchar(30), base64 text) ");
	}

	@Override
	public long insert(CreditImpower entity) {
		// No id is put, so SQLite assigns the next one.
		ContentValues cv = new ContentValues();
		cv.put("version", entity.getVersion());
		cv.put("tid", entity.getTid());
		cv.put("action", entity.getAction());
		cv.put("success", entity.getSuccess());
		cv.put(COLUMN_CREDITIMPOWER_SERIAL_NO, entity.getSerialNo());
		cv.put(COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH, entity.getApplicantSiginPath());
		cv.put(COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH, entity.getSpouseSiginPath());
		cv.put(COLUMN_CREDITIMPOWER_IMPOWER_DATE, entity.getImpowerDate());
		cv.put(COLUMN_CREDITIMPOWER_ID_CARD, entity.getIdcard());
		cv.put(COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD, entity.getSpouseIdcard());
		cv.put(COLUMN_CREDITIMPOWER_BASE64, entity.getBase64());
		// Android returns the new row id, or -1 when the insert fails.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	@Override
	public void delete(String tableName, String colName, Object colValue) {
		// The table parameter hides the field, so the caller chooses the table. Table and column
		// are concatenated into the SQL and only the value is bound, e.g. ("TCreditImpower",
		// "serialno", "A1") deletes every row whose serialno is A1.
		db.execSQL("delete from " + tableName + " where " + colName + "=?",
				new Object[] { colValue });
	}

	@Override
	public void update(CreditImpower object, Integer rowId) {
	}

	public void update(String colName, String value,String serialNo) {
		// Sets one column to value on every row with the given serialno; colName is concatenated,
		// so it must be a real column of this table.
		db.execSQL("update " + tableName + " set " + colName + "=? where serialno=?",
				new Object[] { value, serialNo });
	}

	@Override
	public List<CreditImpower> query(Object... params) {
		String sql = "";
		String[] lstrArgs = null;
		// Only params[0] filters, via toString. With no arguments every row is read and lstrArgs
		// stays null, which rawQuery accepts for a statement without placeholders.
		if(params!=null && params.length != 0){
			sql = " where serialno=?";
			lstrArgs=new String[]{params[0].toString()};
		}

		List<CreditImpower> lCreditImpowers = null;
		// id, action and success are not selected, so the returned entities leave those fields
		// unset.
		Cursor cursor = db.rawQuery("select " + "tid ," + "version ,"+COLUMN_CREDITIMPOWER_SERIAL_NO
						+" ,"+COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH
						+" ,"+COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH
						+" ,"+COLUMN_CREDITIMPOWER_IMPOWER_DATE
						+" ,"+COLUMN_CREDITIMPOWER_ID_CARD
						+" ,"+COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD
						+" ,"+COLUMN_CREDITIMPOWER_BASE64
						+" from "+tableName + sql, lstrArgs);
		if (cursor != null) {
			// An empty result gives an empty list, not null.
			lCreditImpowers = new ArrayList<CreditImpower>();
			while (cursor.moveToNext()) {
				CreditImpower lCreditImpower = new CreditImpower();
				lCreditImpower.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				lCreditImpower.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lCreditImpower.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SERIAL_NO)));
				lCreditImpower.setApplicantSiginPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH)));
				lCreditImpower.setSpouseSiginPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH)));
				lCreditImpower.setImpowerDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_IMPOWER_DATE)));
				lCreditImpower.setBase64(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_BASE64)));
				lCreditImpower.setIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_ID_CARD)));
				lCreditImpower.setSpouseIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD)));
				lCreditImpowers.add(lCreditImpower);
			}
			// Closed before returning so the cursor's window is released.
			cursor.close();
			return lCreditImpowers;

		}
		return lCreditImpowers;
	}

	@Override
	public CreditImpower query(long rowId) {
		CreditImpower lCreditImpower = null;
		Cursor cursor = db.rawQuery("select " + "tid ," + "version ,"+COLUMN_CREDITIMPOWER_SERIAL_NO
								+" ,"+COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH
								+" ,"+COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH
								+" ,"+COLUMN_CREDITIMPOWER_IMPOWER_DATE
								+" ,"+COLUMN_CREDITIMPOWER_ID_CARD
								+" ,"+COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD
								+" ,"+COLUMN_CREDITIMPOWER_BASE64
								+" from "+tableName
								+" where id=?"
				, new String[] { String.valueOf(rowId) });
		if (cursor != null) {
			// id is unique, so at most one row matches; with none the method returns null.
			while (cursor.moveToNext()) {
				lCreditImpower = new CreditImpower();
				lCreditImpower.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				lCreditImpower.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lCreditImpower.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SERIAL_NO)));
				lCreditImpower.setApplicantSiginPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH)));
				lCreditImpower.setSpouseSiginPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH)));
				lCreditImpower.setImpowerDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_IMPOWER_DATE)));
				lCreditImpower.setIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_ID_CARD)));
				lCreditImpower.setSpouseIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD)));
				lCreditImpower.setBase64(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_BASE64)));
			}
			cursor.close();
			return lCreditImpower;
		}
		return lCreditImpower;
	}
	/**
	 * Returns the row with the largest id, normally the latest insert, or null when the table is
	 * empty.
	 */
	public CreditImpower getFirstRowOrderIdDesc(){
		CreditImpower lCreditImpower = null;
		Cursor cursor = db.rawQuery("select " + "tid ,"+"version ,"+COLUMN_CREDITIMPOWER_SERIAL_NO
								+" ,"+COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH
								+" ,"+COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH
								+" ,"+COLUMN_CREDITIMPOWER_IMPOWER_DATE
								+" ,"+COLUMN_CREDITIMPOWER_ID_CARD
								+" ,"+COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD
								+" ,"+COLUMN_CREDITIMPOWER_BASE64
								+" from "+tableName
								+" order by id desc limit 1"
						, new String[] {});
		// The loop runs at most once because of limit 1.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				lCreditImpower = new CreditImpower();
				lCreditImpower.setTid(cursor
						.getString(cursor.getColumnIndex("tid")));
				lCreditImpower.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lCreditImpower.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SERIAL_NO)));
				lCreditImpower.setApplicantSiginPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_APPLICANT_SIGIN_PATH)));
				lCreditImpower.setSpouseSiginPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SPOUSE_SIGIN_PATH)));
				lCreditImpower.setImpowerDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_IMPOWER_DATE)));
				lCreditImpower.setIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_ID_CARD)));
				lCreditImpower.setSpouseIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_SPOUSE_ID_CARD)));
				lCreditImpower.setBase64(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITIMPOWER_BASE64)));
			}
			cursor.close();
			return lCreditImpower;
		}
		return lCreditImpower;
	}
}
