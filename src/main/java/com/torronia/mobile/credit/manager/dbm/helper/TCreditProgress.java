/*
 * Stores CreditProgress records in one SQLite table and reads them back. The constructor binds an
 * instance to a database handle and fixes the table name, and create must run before insert or
 * either query touches the table. insert copies each object field into a column through
 * ContentValues, and the two query methods rebuild objects from the same column names, either one
 * row by id or a list optionally filtered by process id. The column-name constants are shared by
 * the schema, the writes and the reads, so changing one keeps all three in step.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.CreditProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Every statement goes through the handle given to the constructor; the class never opens or
 * closes that database itself.
 */
public class TCreditProgress implements TBase<CreditProgress> {

	private SQLiteDatabase db;
	/**
	 * Set only in the constructor; delete takes its own table name argument and does not read this
	 * field.
	 */
	private String tableName;

	public TCreditProgress(SQLiteDatabase db) {
		this.db = db;
		tableName = "TCreditProgress";
	}

	//流程进度字段
	public static final String COLUMN_CREDITPROGRESS_PROCESSID = "processid";
	public static final String COLUMN_CREDITPROGRESS_EMPLOYEENUM = "employeenum";
	public static final String COLUMN_CREDITPROGRESS_NAME = "name";
	public static final String COLUMN_CREDITPROGRESS_TASKTYPE = "tasktype";
	public static final String COLUMN_CREDITPROGRESS_TASKNAME = "taskname";
	public static final String COLUMN_CREDITPROGRES_ROLENAME = "rolename";
	public static final String COLUMN_CREDITPROGRES_ROLENUMBER = "rolenumber";
	public static final String COLUMN_CREDITPROGRES_PHONENUMBER = "phonenumber";
	public static final String COLUMN_CREDITPROGRES_STARTTIME= "starttime";
	public static final String COLUMN_CREDITPROGRES_ENDTIME = "endtime";

	@Override
	public void create() {
		// IF NOT EXISTS makes repeat calls harmless, but it also means an existing table keeps its
		// old columns when this schema changes. Because id is declared integer primary key, SQLite
		// uses it as the rowid and fills it in when an insert leaves it out.
		db.execSQL("CREATE TABLE IF NOT EXISTS " +tableName+"(id integer not null primary key, "
				+ "version varchar(50), "
				+ "tid varchar(20), "
				+ "action varchar(30), "
				+ "success int, "
				+ COLUMN_CREDITPROGRESS_PROCESSID+" varchar(50), "
				+ COLUMN_CREDITPROGRESS_EMPLOYEENUM + " varchar(20), "
				+ COLUMN_CREDITPROGRESS_NAME+" varchar(20), "
				+ COLUMN_CREDITPROGRESS_TASKTYPE+" varchar(20), "
				+ COLUMN_CREDITPROGRESS_TASKNAME+" varchar(20), "
				+ COLUMN_CREDITPROGRES_ROLENAME+" varchar(20), "
				+ COLUMN_CREDITPROGRES_ROLENUMBER+" varchar(20), "
				+ COLUMN_CREDITPROGRES_PHONENUMBER+" varchar(20), "
				+ COLUMN_CREDITPROGRES_STARTTIME+" varchar(20), "
				+ COLUMN_CREDITPROGRES_ENDTIME+" varchar(20)) ");
	}

	@Override
	public long insert(CreditProgress creditProgress) {
		// Holds the value returned by SQLiteDatabase.insert: the new row id, or -1 if the insert
		// fails.
		long row;
		// id is never put here, so SQLite assigns it. action and success are written, but neither
		// query selects them, so objects read back never carry those two values.
		ContentValues cv = new ContentValues();
		cv.put("version", creditProgress.getVersion());
		cv.put("tid", creditProgress.getTid());
		cv.put("success",creditProgress.getSuccess());
		cv.put("action",creditProgress.getAction());
		cv.put(COLUMN_CREDITPROGRESS_PROCESSID,creditProgress.getProcessId());
		cv.put(COLUMN_CREDITPROGRESS_EMPLOYEENUM,creditProgress.getEmployeeNum());
		cv.put(COLUMN_CREDITPROGRESS_NAME,creditProgress.getName());
		cv.put(COLUMN_CREDITPROGRESS_TASKTYPE,creditProgress.getTaskType());
		cv.put(COLUMN_CREDITPROGRESS_TASKNAME,creditProgress.getTaskName());
		cv.put(COLUMN_CREDITPROGRES_ROLENAME,creditProgress.getRoleName());
		cv.put(COLUMN_CREDITPROGRES_ROLENUMBER,creditProgress.getRoleNumber());
		cv.put(COLUMN_CREDITPROGRES_PHONENUMBER,creditProgress.getPhoneNumber());
		cv.put(COLUMN_CREDITPROGRES_STARTTIME,creditProgress.getStartTime());
		cv.put(COLUMN_CREDITPROGRES_ENDTIME,creditProgress.getEndTime());
		row = db.insert(tableName, null, cv);
		return row;
	}

	@Override
	public void update(CreditProgress object, Integer id) {
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		db.execSQL("delete from " + tableName + " where " + colName
				+ "=?", new Object[]{value});
	}

	@Override
	public CreditProgress query(long id) {
		// Stays null when no row has the given id, so callers must check for null.
		CreditProgress creditProgress = null;
		// The id is passed as a string argument and compared with the integer id column.
		Cursor cursor = db.rawQuery("select "
						+ "id,"
						+ "version , "
						+ "tid , "
						+ COLUMN_CREDITPROGRESS_PROCESSID + " , "
						+ COLUMN_CREDITPROGRESS_EMPLOYEENUM+" , "
						+ COLUMN_CREDITPROGRESS_NAME + " , "
						+ COLUMN_CREDITPROGRESS_TASKTYPE + " , "
						+ COLUMN_CREDITPROGRESS_TASKNAME + " , "
						+ COLUMN_CREDITPROGRES_ROLENAME+ " , "
						+ COLUMN_CREDITPROGRES_ROLENUMBER+ " , "
						+ COLUMN_CREDITPROGRES_PHONENUMBER+ " , "
						+ COLUMN_CREDITPROGRES_STARTTIME+ " , "
						+ COLUMN_CREDITPROGRES_ENDTIME
						+ " from " + tableName + " where id =? ",
				new String[]{String.valueOf(id)});
		if (null != cursor) {
			// id is the primary key, so the loop runs at most once. With more rows, each pass
			// would replace the object and the last row would win.
			while (cursor.moveToNext()) {
				creditProgress = new CreditProgress();
				// getColumnIndex finds each column by name, so the order of the select list does
				// not matter here.
				creditProgress.setId(cursor.getInt(cursor.getColumnIndex("id")));
				creditProgress.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				creditProgress.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				creditProgress.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_PROCESSID)));
				creditProgress.setEmployeeNum(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_EMPLOYEENUM)));
				creditProgress.setName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_NAME)));
				creditProgress.setTaskType(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_TASKTYPE)));
				creditProgress.setTaskName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_TASKNAME)));
				creditProgress.setRoleName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_ROLENAME)));
				creditProgress.setRoleNumber(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_ROLENUMBER)));
				creditProgress.setPhoneNumber(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_PHONENUMBER)));
				creditProgress.setStartTime(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_STARTTIME)));
				creditProgress.setEndTime(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_ENDTIME)));
			}
			// The cursor is closed only after every row has been copied into the object.
			cursor.close();
		}
		return creditProgress;
	}

	@Override
	public List<CreditProgress> query(Object... param) {
		// With no arguments both stay empty or null, and the query returns every row in the table.
		String lstrCon = "";
		String[] lstrArgs = null;
		if (null != param && param.length != 0) {
			lstrCon = " where " + COLUMN_CREDITPROGRESS_PROCESSID + "=?";
			// Only the first argument is used and any others are ignored. It is turned into a
			// string with toString, so query(42) matches process id "42", and a null first element
			// throws a NullPointerException before any SQL runs.
			lstrArgs = new String[]{param[0].toString()};
		}
		List<CreditProgress> creditProgressList = null;
		Cursor cursor = db.rawQuery("select "
						+ "id,"
						+ "version , "
						+ "tid , "
						+ COLUMN_CREDITPROGRESS_PROCESSID + " , "
						+ COLUMN_CREDITPROGRESS_EMPLOYEENUM+" , "
						+ COLUMN_CREDITPROGRESS_NAME + " , "
						+ COLUMN_CREDITPROGRESS_TASKTYPE + " , "
						+ COLUMN_CREDITPROGRESS_TASKNAME + " , "
						+ COLUMN_CREDITPROGRES_ROLENAME+ " , "
						+ COLUMN_CREDITPROGRES_ROLENUMBER+ " , "
						+ COLUMN_CREDITPROGRES_PHONENUMBER+ " , "
						+ COLUMN_CREDITPROGRES_STARTTIME+ " , "
						+ COLUMN_CREDITPROGRES_ENDTIME
						+ " from " + tableName + lstrCon,lstrArgs );
		if (null != cursor) {
			// The list is created before any row is read, so a query that matches nothing returns
			// an empty list rather than null.
			creditProgressList = new ArrayList<CreditProgress>();
			while (cursor.moveToNext()) {
				CreditProgress creditProgress = new CreditProgress();
				creditProgress.setId(cursor.getInt(cursor.getColumnIndex("id")));
				creditProgress.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				creditProgress.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				creditProgress.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_PROCESSID)));
				creditProgress.setEmployeeNum(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_EMPLOYEENUM)));
				creditProgress.setName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_NAME)));
				creditProgress.setTaskType(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_TASKTYPE)));
				creditProgress.setTaskName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRESS_TASKNAME)));
				creditProgress.setRoleName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_ROLENAME)));
				creditProgress.setRoleNumber(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_ROLENUMBER)));
				creditProgress.setPhoneNumber(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_PHONENUMBER)));
				creditProgress.setStartTime(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_STARTTIME)));
				creditProgress.setEndTime(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITPROGRES_ENDTIME)));
				// Rows are added in the order the cursor returns them; no ORDER BY is given, so
				// that order is whatever SQLite chooses.
				creditProgressList.add(creditProgress);
			}
			cursor.close();
		}
		// Null is returned only when rawQuery gives back no cursor; otherwise the caller gets a
		// list, which may be empty.
		return creditProgressList;
	}
}
