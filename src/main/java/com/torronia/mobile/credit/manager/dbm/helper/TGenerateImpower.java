/*
 * Stores GenerateImpower records in the SQLite table "TGenerateImpower" and reads them back, with
 * one column per domain field plus the common tid, version, action and success columns. create()
 * has to run first. Unlike the first-check table, the CREATE TABLE text here is built from the
 * column constants, so schema, insert and queries stay in step when a constant changes. The list
 * query filters on serialno, and the single query filters on the integer id that insert returns.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.GenerateImpower;

import java.util.ArrayList;
import java.util.List;

public class TGenerateImpower implements TBase<GenerateImpower> {

	/**
	 * Column name used by create, insert and both queries; it is all lowercase, and the list
	 * query's where clause spells it the same way.
	 */
	public static final String COLUNM_GENERATEIMPOWER_SERIAL_NO = "serialno";
	//身份证号
	public static final String COLUNM_GENERATEIMPOWER_ID_CARD = "idcard";
	//征信预约码
	public static final String COLUNM_GENERATEIMPOWER_CREDIT_ID = "creditid";
	//授权书地址
	public static final String COLUNM_GENERATEIMPOWER_IMPOWER_URL = "impowerurl";
	//授权书签名
	public static final String COLUNM_GENERATEIMPOWER_SIGN_PATH = "signPath";
	//征信类型
	public static final String COLUNM_GENERATEIMPOWER_CREDIT_TYPE = "credittype";
	//操作日期
	public static final String COLUNM_GENERATEIMPOWER_OPERATE_DATE = "operatedate";
	
	private SQLiteDatabase db;
	private String tableName;

	public TGenerateImpower(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TGenerateImpower";
	}

	@Override
	public void create() {
		// IF NOT EXISTS leaves an existing table untouched, so adding a column constant does not
		// add the column to a database that already has this table. id is an INTEGER PRIMARY KEY
		// and receives the rowid when insert omits it.
		this.db.execSQL("CREATE TABLE IF NOT EXISTS "+tableName+" "
				+ "(id integer not null primary key, "
				+ "version varchar(50), "
				+ "tid varchar(20), "
				+ "action varchar(30), "
				+ "success int, "
				+ COLUNM_GENERATEIMPOWER_SERIAL_NO + " varchar(20), "
				+ COLUNM_GENERATEIMPOWER_ID_CARD + " varchar(20), "
				+ COLUNM_GENERATEIMPOWER_CREDIT_ID + " varchar(20), "
				+ COLUNM_GENERATEIMPOWER_IMPOWER_URL + " varchar(50), "
				+ COLUNM_GENERATEIMPOWER_SIGN_PATH + " varchar(30),  "
				+ COLUNM_GENERATEIMPOWER_CREDIT_TYPE + " varchar(30),  "
				+ COLUNM_GENERATEIMPOWER_OPERATE_DATE + " varchar(20)  "
				+ ") ");
		
	}

	@Override
	public long insert(GenerateImpower object) {
		long result = 0;
		ContentValues cv = new ContentValues();
		// Common columns first, then each field under its constant; id is omitted so SQLite
		// assigns it.
		cv.put("version", object.getVersion());
		cv.put("tid", object.getTid());
		cv.put("action", object.getAction());
		cv.put("success", object.getSuccess());
		cv.put(COLUNM_GENERATEIMPOWER_SERIAL_NO, object.getSerialNo());
		cv.put(COLUNM_GENERATEIMPOWER_ID_CARD, object.getIdCard());
		cv.put(COLUNM_GENERATEIMPOWER_CREDIT_ID, object.getCreditId());
		cv.put(COLUNM_GENERATEIMPOWER_IMPOWER_URL, object.getImpowerUrl());
		cv.put(COLUNM_GENERATEIMPOWER_SIGN_PATH, object.getSignPath());
		cv.put(COLUNM_GENERATEIMPOWER_CREDIT_TYPE, object.getCreditType());
		cv.put(COLUNM_GENERATEIMPOWER_OPERATE_DATE, object.getOperateDate());
		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		result = db.insert(tableName, null, cv);
		return result;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		// The table and column names are concatenated into the statement and the value is bound;
		// every row whose column equals the value is deleted, in whichever table the caller names.
		db.execSQL("delete from " + tableName + " where " + colName + "=?" ,
				new Object[]{value});
	}

	@Override
	public void update(GenerateImpower object, Integer id) {
		
	}

	@Override
	public List<GenerateImpower> query(Object... param) {
		String lstrCon = "";
		String[] lstrArgs = null;
		// Only param[0] is used, via toString(); calling with no arguments returns every row.
		if(param != null && param.length != 0){
			lstrCon = " where serialno=?";
			lstrArgs = new String[]{param[0].toString()};
		}
		
		List<GenerateImpower> lImpowers = null;
		// action, success and id are not selected, so they are never set on the returned objects.
		Cursor cursor = db.rawQuery("select "
				+ "tid ,"
				+ "version ,"
				+COLUNM_GENERATEIMPOWER_SERIAL_NO+" ,"
				+COLUNM_GENERATEIMPOWER_ID_CARD+" ,"
				+COLUNM_GENERATEIMPOWER_CREDIT_ID+" ,"
				+COLUNM_GENERATEIMPOWER_IMPOWER_URL+" ,"
				+COLUNM_GENERATEIMPOWER_SIGN_PATH+" ,"
				+COLUNM_GENERATEIMPOWER_CREDIT_TYPE+" ,"
				+COLUNM_GENERATEIMPOWER_OPERATE_DATE+" "
				+ "from " + tableName + lstrCon, lstrArgs);
		// The list exists whenever a cursor is returned, so no matching rows gives an empty list.
		if(cursor != null){
			lImpowers = new ArrayList<GenerateImpower>();
			while(cursor.moveToNext()){
				GenerateImpower lImpower = new GenerateImpower();
				lImpower.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lImpower.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lImpower.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_SERIAL_NO)));
				lImpower.setIdCard(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_ID_CARD)));
				lImpower.setCreditId(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_CREDIT_ID)));
				lImpower.setImpowerUrl(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_IMPOWER_URL)));
				lImpower.setSignPath(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_SIGN_PATH)));
				lImpower.setCreditType(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_CREDIT_TYPE)));
				lImpower.setOperateDate(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_OPERATE_DATE)));
				lImpowers.add(lImpower);
			}
			cursor.close();
		}
		return lImpowers;
	}

	@Override
	public GenerateImpower query(long value) {
		GenerateImpower lImpower = null;
		// Matches on the primary key, so the loop runs at most once, and lImpower stays null when
		// the id is absent.
		Cursor cursor = db.rawQuery("select "
				+ "tid ,"
				+ "version ,"
				+COLUNM_GENERATEIMPOWER_SERIAL_NO+" ,"
				+COLUNM_GENERATEIMPOWER_ID_CARD+" ,"
				+COLUNM_GENERATEIMPOWER_CREDIT_ID+" ,"
				+COLUNM_GENERATEIMPOWER_IMPOWER_URL+" ,"
				+COLUNM_GENERATEIMPOWER_SIGN_PATH+" ,"
				+COLUNM_GENERATEIMPOWER_CREDIT_TYPE+" ,"
				+COLUNM_GENERATEIMPOWER_OPERATE_DATE+" "
				+ "from " + tableName + " where id=?", 
				new String[]{String.valueOf(value)});
		if(cursor != null){
			while(cursor.moveToNext()){
				lImpower = new GenerateImpower();
				lImpower.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lImpower.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lImpower.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_SERIAL_NO)));
				lImpower.setIdCard(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_ID_CARD)));
				lImpower.setCreditId(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_CREDIT_ID)));
				lImpower.setImpowerUrl(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_IMPOWER_URL)));
				lImpower.setSignPath(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_SIGN_PATH)));
				lImpower.setCreditType(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_CREDIT_TYPE)));
				lImpower.setOperateDate(cursor.getString(cursor.getColumnIndex(COLUNM_GENERATEIMPOWER_OPERATE_DATE)));
			}
			cursor.close();
		}
		return lImpower;
	}

}
