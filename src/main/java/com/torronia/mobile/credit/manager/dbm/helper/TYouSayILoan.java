/*
 * Stores loan-interview records in the SQLite table TYouSayILoan through a database handle given
 * to the constructor, and implements TBase for the YouSayILoan entity. Call create before insert
 * or any query, because each of them addresses the table directly. insert writes the entity's
 * fields as one row and lets SQLite assign the id. The three readers share one select list and
 * copy each named column back through the matching setter. That select list leaves out id, action
 * and success, so entities read back never carry those values, even though insert writes action
 * and success.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.YouSayILoan;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the database handle and the fixed table name and caches nothing, so each call reads
 * or writes SQLite directly.
 */
public class TYouSayILoan implements TBase<YouSayILoan> {

	/**
	 * Borrowed handle: this class never opens or closes it, so the caller must keep it open while
	 * any method runs.
	 */
	private SQLiteDatabase db;
	/**
	 * The constructor sets it to TYouSayILoan. create, insert and the query methods use it, but
	 * delete uses the table name passed to it instead.
	 */
	private String tableName;

	/**
	 * Maps to the serialNo column, which holds the entity's survey id through getSurveyId and
	 * setSurveyId. Both filtered lookups match on this column.
	 */
	public static final String COLUMN_SURVERY_SERIAL_NO = "serialNo";
	public static final String COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL = "resumeincomecapital";
	public static final String COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND = "operatingprofitfund";
	public static final String COLUMN_YOUSAYILOAN_LOANAPPLICATION = "loanapplication";
	public static final String COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS = "otherinstructions";
	public static final String COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE = "customersignature";
	public static final String COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE = "creditmanagersignature";
	public static final String COLUMN_YOUSAYILOAN_CUSTOMERPHONE = "customerphone";
	public static final String COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE = "creditmanagerphone";
	public static final String COLUMN_YOUSAYILOAN_POSITION = "position";
	public static final String COLUMN_YOUSAYILOAN_TIME = "time";

	public TYouSayILoan(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TYouSayILoan";
	}

	@Override
	public void create() {
		// IF NOT EXISTS makes repeated calls harmless, but it also means a changed column list
		// here never reaches a table that already exists on the device. Declaring id as integer
		// primary key makes it SQLite's row id, so insert can leave it out and still get a fresh,
		// increasing value.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + "id integer not null primary key, "
				+ "tid varchar(20), " + "version varchar(50), " + "action varchar(30), " + "success int, " + "serialNo varchar(20), "
				+ "resumeincomecapital varchar(50), " + "operatingprofitfund varchar(50), "
				+ "loanapplication varchar(50), " + "otherinstructions varchar(50), "
				+ "customersignature varchar(20), " + "creditmanagersignature varchar(20), " 
				+ "customerphone varchar(20), " + "creditmanagerphone varchar(20), "
				+ "position varchar(20), " + "time varchar(20)) ");
	}

	@Override
	public long insert(YouSayILoan entity) {
		// Keys must match the column names created in create; a key with no matching column makes
		// SQLite reject the row.
		ContentValues cv = new ContentValues();
		cv.put("version", entity.getVersion());
		cv.put("tid", entity.getTid());
		// success and action are written here, but no reader in this class selects them back.
		cv.put("success", entity.getSuccess());
		cv.put("action", entity.getAction());
		cv.put(COLUMN_SURVERY_SERIAL_NO, entity.getSurveyId());
		cv.put(COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL, entity.getResumeIncomeCapital());
		cv.put(COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND, entity.getOperatingProfitFund());
		cv.put(COLUMN_YOUSAYILOAN_LOANAPPLICATION, entity.getLoanApplication());
		cv.put(COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS, entity.getOtherInstructions());
		cv.put(COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE, entity.getCustomerSignature());
		cv.put(COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE, entity.getCreditManagerSignature());
		cv.put(COLUMN_YOUSAYILOAN_CUSTOMERPHONE, entity.getCustomerPhone());
		cv.put(COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE, entity.getCreditManagerPhone());
		cv.put(COLUMN_YOUSAYILOAN_POSITION, entity.getPosition());
		cv.put(COLUMN_YOUSAYILOAN_TIME, entity.getTime());

		// SQLiteDatabase.insert returns the new row id, or -1 when the row could not be written,
		// so callers must check for -1 rather than wait for an exception.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	@Override
	public void update(YouSayILoan object, Integer id) {
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		// Only value is bound as an argument; tableName and colName are joined into the SQL text
		// as given, so they must be real identifiers. Every matching row is removed and no count
		// is returned.
		db.execSQL("delete from " + tableName + " where " + colName + "=?",
				new Object[] { value });
	}

	@Override
	public List<YouSayILoan> query(Object... param) {
		List<YouSayILoan> YouSayILoans = null;
		String lstrCon = "";
		String[] lstrArgs = null;
		// With a null or empty argument list the where clause is dropped and every row comes back.
		// Otherwise only param[0] is used, turned into text with toString, and further arguments
		// are ignored. For example, query("S01") returns every row whose serialNo is S01, which
		// may be several.
		if (param != null && param.length != 0) {
			lstrCon = " where " + COLUMN_SURVERY_SERIAL_NO + "=?";
			lstrArgs = new String[] { param[0].toString() };
		}
		Cursor cursor = db.rawQuery("select tid , version , "
				+ COLUMN_SURVERY_SERIAL_NO + " , "
				+ COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL + " , "
				+ COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND + " , "
				+ COLUMN_YOUSAYILOAN_LOANAPPLICATION + " , "
				+ COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS + " , "
				+ COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE + " , "
				+ COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE + " , "
				+ COLUMN_YOUSAYILOAN_CUSTOMERPHONE + " , "
				+ COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE + " , "
				+ COLUMN_YOUSAYILOAN_POSITION + " , "
				+ COLUMN_YOUSAYILOAN_TIME + " from " + tableName + lstrCon,
				lstrArgs);
		// The list stays null only if rawQuery hands back no cursor. A query that matches nothing
		// yields an empty list, not null.
		if (cursor != null) {
			YouSayILoans = new ArrayList<YouSayILoan>();
			while (cursor.moveToNext()) {
				YouSayILoan youSayILoan = new YouSayILoan();
				// getColumnIndex looks columns up by name, so the order of the select list doesn't
				// matter, but every column read here must appear in it.
				youSayILoan.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				youSayILoan.setVersion(cursor.getString(cursor
						.getColumnIndex("version")));
				youSayILoan.setSurveyId(cursor.getString(cursor
						.getColumnIndex(COLUMN_SURVERY_SERIAL_NO)));
				youSayILoan.setResumeIncomeCapital(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL)));
				youSayILoan.setOperatingProfitFund(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND)));
				youSayILoan.setLoanApplication(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_LOANAPPLICATION)));
				youSayILoan.setOtherInstructions(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS)));
				youSayILoan.setCustomerSignature(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE)));
				youSayILoan.setCreditManagerSignature(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE)));
				youSayILoan.setCustomerPhone(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CUSTOMERPHONE)));
				youSayILoan.setCreditManagerPhone(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE)));
				youSayILoan.setPosition(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_POSITION)));
				youSayILoan.setTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_TIME)));
				YouSayILoans.add(youSayILoan);
			}
			cursor.close();
			return YouSayILoans;
		}
		return YouSayILoans;
	}

	@Override
	public YouSayILoan query(long id) {
		YouSayILoan youSayILoan = null;
		Cursor cursor = db.rawQuery("select tid , version , "
				+ COLUMN_SURVERY_SERIAL_NO + " , "
				+ COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL + " , "
				+ COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND + " , "
				+ COLUMN_YOUSAYILOAN_LOANAPPLICATION + " , "
				+ COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS + " , "
				+ COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE + " , "
				+ COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE + " , "
				+ COLUMN_YOUSAYILOAN_CUSTOMERPHONE + " , "
				+ COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE + " , "
				+ COLUMN_YOUSAYILOAN_POSITION + " , "
				+ COLUMN_YOUSAYILOAN_TIME + " from " + tableName + " where id=?",
				new String[] { String.valueOf(id) });
		if (cursor != null) {
			// id is the primary key, so at most one row matches. If more came back, the loop would
			// keep only the last one; if none match, the result stays null.
			while (cursor.moveToNext()) {
				youSayILoan = new YouSayILoan();
				youSayILoan.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				youSayILoan.setVersion(cursor.getString(cursor
						.getColumnIndex("version")));
				youSayILoan.setSurveyId(cursor.getString(cursor
						.getColumnIndex(COLUMN_SURVERY_SERIAL_NO)));
				youSayILoan.setResumeIncomeCapital(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL)));
				youSayILoan.setOperatingProfitFund(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND)));
				youSayILoan.setLoanApplication(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_LOANAPPLICATION)));
				youSayILoan.setOtherInstructions(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS)));
				youSayILoan.setCustomerSignature(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE)));
				youSayILoan.setCreditManagerSignature(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE)));
				youSayILoan.setCustomerPhone(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CUSTOMERPHONE)));
				youSayILoan.setCreditManagerPhone(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE)));
				youSayILoan.setPosition(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_POSITION)));
				youSayILoan.setTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_TIME)));
			}
			cursor.close();
			return youSayILoan;
		}
		return youSayILoan;
	}

	/**
	 * Returns the newest row for a serial number, taken as the one with the highest id, or the
	 * newest row in the whole table when strSerialNo is null. For example, rows with ids 3 and 7
	 * for serial S01 give the id-7 row. Returns null when nothing matches.
	 */
	public YouSayILoan getFirstRowOrderIdDesc(String strSerialNo) {
		YouSayILoan youSayILoan = null;
		String lstrCon = "";
		String[] lstrArgs = null;
		if(strSerialNo != null){
			lstrCon = " where " + COLUMN_SURVERY_SERIAL_NO + "=?";
			lstrArgs = new String[] { strSerialNo };
		}
		Cursor cursor = db.rawQuery("select tid , version , "
				+ COLUMN_SURVERY_SERIAL_NO + " , "
				+ COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL + " , "
				+ COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND + " , "
				+ COLUMN_YOUSAYILOAN_LOANAPPLICATION + " , "
				+ COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS + " , "
				+ COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE + " , "
				+ COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE + " , "
				+ COLUMN_YOUSAYILOAN_CUSTOMERPHONE + " , "
				+ COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE + " , "
				+ COLUMN_YOUSAYILOAN_POSITION + " , "
				+ COLUMN_YOUSAYILOAN_TIME + " from " + tableName + lstrCon + " order by id desc limit 1",lstrArgs);
		if (cursor != null) {
			// Because of limit 1, this loop body runs at most once.
			while (cursor.moveToNext()) {
				youSayILoan = new YouSayILoan();
				youSayILoan.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				youSayILoan.setVersion(cursor.getString(cursor
						.getColumnIndex("version")));
				youSayILoan.setSurveyId(cursor.getString(cursor
						.getColumnIndex(COLUMN_SURVERY_SERIAL_NO)));
				youSayILoan.setResumeIncomeCapital(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_RESUMEINCOMECAPITAL)));
				youSayILoan.setOperatingProfitFund(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_OPERATINGPROFITFUND)));
				youSayILoan.setLoanApplication(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_LOANAPPLICATION)));
				youSayILoan.setOtherInstructions(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_OTHERINSTRUCTIONS)));
				youSayILoan.setCustomerSignature(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CUSTOMERSIGNATURE)));
				youSayILoan.setCreditManagerSignature(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CREDITMANAGERSIGNATURE)));
				youSayILoan.setCustomerPhone(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CUSTOMERPHONE)));
				youSayILoan.setCreditManagerPhone(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_CREDITMANAGERPHONE)));
				youSayILoan.setPosition(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_POSITION)));
				youSayILoan.setTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_YOUSAYILOAN_TIME)));
			}
			cursor.close();
			return youSayILoan;
		}
		return youSayILoan;
	}

}
