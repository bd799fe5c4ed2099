/*
 * Keeps intent-survey conclusions in a SQLite table named TIntentCheck, on a SQLiteDatabase
 * supplied by the caller. create sets up the table, and insert copies each IntentCheck field into
 * the column named by the matching constant. delete removes rows by any one column. The two query
 * methods read rows back, one filtering by tid and the other by id. Both reads select the same
 * column list and map it with the same setters, so a column added to one belongs in the other and
 * in insert as well.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.IntentCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * TIntentCheck
 * 外访接洽信息--意向调查结论
 */
public class TIntentCheck implements TBase<IntentCheck>{

	/**
	 * Supplied by the caller and used for every statement; this class neither opens nor closes it.
	 */
	private SQLiteDatabase db;

	/**
	 * 外访接洽信息--意向调查结论表名
	 */
	private String tableName;

	/**
	 * 意向调查结论申请标志号
	 */
	public static final String COLUMN_INTENTCHECK_SERIAL_NO = "serialno";

	/**
	 * 意向调查结论申请日期
	 */
	public static final String COLUMN_INTENTCHECK_APLLY_OPERATE_DATE = "apllyOperateDate";

	/**
	 * 意向调查结论状态
	 */
	public static final String COLUMN_INTENTCHECK_CHECK_STATUS_DES = "checkStatusDes";

	/**
	 * 意向调查结论状态码
	 */
	public static final String COLUMN_INTENTCHECK_CHECK_STATUS_CODE = "checkstatuscode";

	/**
	 * 意向调查结论
	 */
	public static final String COLUMN_INTENTCHECK_RESULT_DES = "resultdes";


	/**
	 * 意向调查结论（配偶）
	 */
	public static final String COLUMN_INTENTCHECK_RESLUT_SPOUSE_DES = "reslutspousedes";
	/**
	 * 意向调查结论图片（借款人电话和地址）
	 */
	public static final String COLUMN_INTENTCHECK_PICTURE_PATH = "picturepath";

	/**
	 * 意向调查结论（配偶）图片路径
	 */
	public static final String COLUMN_INTENTCHECK_PICTURE_SPOUSE_PATH = "picturespousepath";


	/**
	 * description: 意向调查结论信息表初始化
	 * @param db
	 */
	public TIntentCheck(SQLiteDatabase db) {
		this.db = db;
		tableName = "TIntentCheck";
	}

	@Override
	public void create() {
		// IF NOT EXISTS makes repeat calls harmless, and SQLite fills in the id primary key when
		// insert omits it. This statement spells column names as literals while insert and the
		// queries use the constants, so the two must stay in step.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer not null primary key, version varchar(50), "
				+ "tid varchar(20), action varchar(30), success int, "
				+ "serialno varchar(30), apllyOperateDate varchar(20), "
				+ "checkStatusDes varchar(80), checkstatuscode varchar(10), "	
				+ "resultdes varchar(80), reslutspousedes varchar(80), "
				+ "picturepath text, picturespousepath text) ");		
	}

	@Override
	public long insert(IntentCheck object) {
		// id is left out, so each insert adds a new row with a fresh id instead of replacing one.
		ContentValues cv = new ContentValues();
		cv.put("version", object.getVersion());
		cv.put("tid", object.getTid());
		cv.put("action", object.getAction());
		cv.put("success", object.getSuccess());
		cv.put(COLUMN_INTENTCHECK_SERIAL_NO, object.getSerialNo());
		cv.put(COLUMN_INTENTCHECK_APLLY_OPERATE_DATE, object.getApllyOperateDate());
		cv.put(COLUMN_INTENTCHECK_CHECK_STATUS_DES, object.getCheckStatusDes());
		cv.put(COLUMN_INTENTCHECK_CHECK_STATUS_CODE, object.getCheckStatusCode());
		cv.put(COLUMN_INTENTCHECK_RESULT_DES, object.getResultDes());
		cv.put(COLUMN_INTENTCHECK_RESLUT_SPOUSE_DES, object.getReslutSpouseDes());
		cv.put(COLUMN_INTENTCHECK_PICTURE_PATH, object.getPicturePath());
		cv.put(COLUMN_INTENTCHECK_PICTURE_SPOUSE_PATH, object.getPictureSpousePath());
		// Returns the new row id, or -1 if SQLite rejects the row.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	/**
	 * description:删除
	 * @param tableName
	 * @param colName
	 * @param value
	 */
	@Override
	public void delete(String tableName, String colName,Object value) {
		// colName is concatenated into the SQL text and must name a real column; value is bound.
		// The tableName passed by the caller selects the table, so passing this class's table name
		// is up to the caller.
		db.execSQL("delete from " + tableName + " where "+colName+"=?",
				new Object[] {value});
	}

	@Override
	public void update(IntentCheck object, Integer id) {

	}

    /**
     * description: 根据tid查询
     * @param param
     */
	@Override
	public List<IntentCheck> query(Object... param) {
		String lstrCon = "";
		String[] lstrArgs = null;
		// Any non-empty param filters on tid = param[0].toString(), and further arguments are
		// ignored. No arguments, or a null array, leave lstrArgs null and return every row.
		if (null != param && param.length != 0) {
			lstrCon = " where tid=? ";
			lstrArgs = new String[] {param[0].toString()};
		}
		List<IntentCheck> lIntentChecks = null;
		// id, action and success are not selected, so the IntentCheck objects built below never
		// have those fields set from the table.
		Cursor cursor = db.rawQuery("select tid ," 
				   + "version ," 
				   + COLUMN_INTENTCHECK_SERIAL_NO + " ,"
				   + COLUMN_INTENTCHECK_APLLY_OPERATE_DATE + " ,"
				   + COLUMN_INTENTCHECK_CHECK_STATUS_DES + " ,"	
				   + COLUMN_INTENTCHECK_CHECK_STATUS_CODE + " ,"
				   + COLUMN_INTENTCHECK_RESULT_DES + " ,"
				   + COLUMN_INTENTCHECK_RESLUT_SPOUSE_DES + " ," 
				   + COLUMN_INTENTCHECK_PICTURE_PATH + " ," 
				   + COLUMN_INTENTCHECK_PICTURE_SPOUSE_PATH+
				   " from " + this.tableName + lstrCon, lstrArgs);
		if (cursor != null) {
			// Once the cursor is returned, an empty result still yields an empty list, not null.
			lIntentChecks = new ArrayList<IntentCheck>();
			while (cursor.moveToNext()) {
				IntentCheck lIntentCheck = new IntentCheck();
				lIntentCheck.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lIntentCheck.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lIntentCheck.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_SERIAL_NO)));
				lIntentCheck.setApllyOperateDate(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_APLLY_OPERATE_DATE)));
				lIntentCheck.setCheckStatusDes(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_CHECK_STATUS_DES)));
				lIntentCheck.setCheckStatusCode(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_CHECK_STATUS_CODE)));
				lIntentCheck.setResultDes(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_RESULT_DES)));
				lIntentCheck.setReslutSpouseDes(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_RESLUT_SPOUSE_DES)));
				lIntentCheck.setPicturePath(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_PICTURE_PATH)));
				lIntentCheck.setPictureSpousePath(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_PICTURE_SPOUSE_PATH)));

				lIntentChecks.add(lIntentCheck);
			}
			// The cursor is closed only after every row has been copied, since the getString calls
			// read from the live cursor.
			cursor.close();
		}
		return lIntentChecks;
	}

	/**
	 * description: 根据id查询
	 */
	@Override
	public IntentCheck query(long value) {
		IntentCheck lIntentCheck = null;
		// Filters on the primary key id but does not select id itself. The loop keeps the last row
		// read, and null comes back when nothing matches.
		Cursor cursor = db.rawQuery("select tid ," 
				   + "version ," 
				   + COLUMN_INTENTCHECK_SERIAL_NO + " ,"
				   + COLUMN_INTENTCHECK_APLLY_OPERATE_DATE + " ,"
				   + COLUMN_INTENTCHECK_CHECK_STATUS_DES + " ,"
				   + COLUMN_INTENTCHECK_CHECK_STATUS_CODE + " ,"
				   + COLUMN_INTENTCHECK_RESULT_DES + " ,"
				   + COLUMN_INTENTCHECK_RESLUT_SPOUSE_DES + " ," 
				   + COLUMN_INTENTCHECK_PICTURE_PATH + " ,"
				   + COLUMN_INTENTCHECK_PICTURE_SPOUSE_PATH+
				   " from " + this.tableName + " where id=?",
		new String[] { String.valueOf(value) });
		if (cursor != null) {			
			while (cursor.moveToNext()) {
				lIntentCheck = new IntentCheck();
				lIntentCheck.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lIntentCheck.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lIntentCheck.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_SERIAL_NO)));
				lIntentCheck.setApllyOperateDate(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_APLLY_OPERATE_DATE)));
				lIntentCheck.setCheckStatusDes(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_CHECK_STATUS_DES)));
				lIntentCheck.setCheckStatusCode(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_CHECK_STATUS_CODE)));
				lIntentCheck.setResultDes(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_RESULT_DES)));
				lIntentCheck.setReslutSpouseDes(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_RESLUT_SPOUSE_DES)));
				lIntentCheck.setPicturePath(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_PICTURE_PATH)));
				lIntentCheck.setPictureSpousePath(cursor.getString(cursor.getColumnIndex(COLUMN_INTENTCHECK_PICTURE_SPOUSE_PATH)));
			}
			cursor.close();
		}
		return lIntentCheck;
	}
}
