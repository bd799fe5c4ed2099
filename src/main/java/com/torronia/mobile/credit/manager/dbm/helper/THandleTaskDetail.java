/*
 * Stores HandleTaskDetail objects in the THandleTaskDetail table using raw Android SQLite. create
 * defines the table, insert adds one row through ContentValues, and batchInsert adds many rows in
 * one transaction with a reused compiled statement. update rewrites a row by id, delete removes
 * rows matching one column value, the list query returns rows newest first, optionally filtered by
 * survey number, and the single query looks a row up by id. Every field is stored and read back as
 * text except success, which is an int column.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torronia.mobile.credit.manager.domain.HandleTaskDetail;

import java.util.ArrayList;
import java.util.List;

public class THandleTaskDetail implements TBase<HandleTaskDetail> {

	private SQLiteDatabase db;
	/**
	 * Set to "THandleTaskDetail" in the constructor; delete ignores it and uses the table name
	 * passed in.
	 */
	private String tableName;

	public THandleTaskDetail(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "THandleTaskDetail";
	}

	public static final String COLUMN_DODETAIL_TASK_ID = "taskid";
	public static final String COLUMN_DODETAIL_PROGRESS_ID = "progressid";
	public static final String COLUMN_DODETAIL_DO_THEME = "dotheme";
	public static final String COLUMN_DODETAIL_START_TIME = "starttime";
	public static final String COLUMN_DODETAIL_FINISH_TIME = "finishtime";
	public static final String COLUMN_DODETAIL_REMAINING_TIME = "remainingtime";
	public static final String COLUMN_DODETAIL_MARK_CODE = "markcode";
	public static final String COLUMN_DODETAIL_MARK = "mark";

	public static final String COLUMN_DODETAIL_CHANGE_ID = "changeid";

	/**
	 * Survey number column; the entity's getSerialyNo and setSerialyNo values go here, and it is
	 * the filter key of the list query.
	 */
	public static final String COLUMN_SURVEY_NO = "surveyNo";

	@Override
	public void create() {
		// id is declared integer primary key, so it is the SQLite rowid and is assigned
		// automatically by both insert paths, which never supply it.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ tableName
				+ " (id integer not null primary key, "
				+ "version"
				+ " varchar(50), "
				+ "tid"
				+ " varchar(20), "
				+ "action"
				+ " varchar(30), "
				+ "success"
				+ " int, "
				+ COLUMN_SURVEY_NO
				+ " varchar(20) , "
				+ COLUMN_DODETAIL_TASK_ID
				+ " varchar(20), "
				+ COLUMN_DODETAIL_PROGRESS_ID
				+ " varchar(20), "
				+ COLUMN_DODETAIL_CHANGE_ID
				+ " varchar(20), "
				+ COLUMN_DODETAIL_DO_THEME
				+ " varchar(30), "
				+ COLUMN_DODETAIL_START_TIME
				+ " varchar(20), "
				+ COLUMN_DODETAIL_FINISH_TIME
				+ " varchar(20), "
				+ COLUMN_DODETAIL_REMAINING_TIME
				+ " varchar(20), "
				+ COLUMN_DODETAIL_MARK_CODE
				+ " varchar(10), "
				+ COLUMN_DODETAIL_MARK + " varchar(30))");
	}

	@Override
	public long insert(HandleTaskDetail entity) {
		// ContentValues keeps null fields as SQL NULL here, unlike batchInsert, which writes an
		// empty string for them; code that tests for missing values must allow for both.
		ContentValues cv = new ContentValues();
		cv.put("version", entity.getVersion());
		cv.put("tid", entity.getTid());
		cv.put("action", entity.getAction());
		cv.put("success", entity.getSuccess());
		cv.put(COLUMN_SURVEY_NO, entity.getSerialyNo());
		cv.put(COLUMN_DODETAIL_TASK_ID, entity.getTaskId());
		cv.put(COLUMN_DODETAIL_PROGRESS_ID, entity.getProgressId());
		cv.put(COLUMN_DODETAIL_CHANGE_ID, entity.getChangeid());
		cv.put(COLUMN_DODETAIL_DO_THEME, entity.getDoTheme());
		cv.put(COLUMN_DODETAIL_START_TIME, entity.getStartTime());
		cv.put(COLUMN_DODETAIL_FINISH_TIME, entity.getFinishTime());
		cv.put(COLUMN_DODETAIL_REMAINING_TIME, entity.getRemainingTime());
		cv.put(COLUMN_DODETAIL_MARK_CODE, entity.getMarkCode());
		cv.put(COLUMN_DODETAIL_MARK, entity.getMark());
		long row = db.insert(tableName, null, cv);
		return row;
	}

	/**
	 * Inserts all entities inside one transaction: if any row throws, the transaction ends without
	 * being marked successful and none of the rows are kept. An empty list commits an empty
	 * transaction.
	 */
	public void batchInsert(List<HandleTaskDetail> entitys) {

		// Fourteen named columns and fourteen placeholders; the bind calls below must follow this
		// column order, which differs from the order in create.
		String sql = "INSERT INTO "
				+ tableName
				+ " ("
				+ "tid, version, action, success, " +
				"surveyNo, taskid, progressid, changeid, dotheme, starttime, finishtime, " +
				"remainingtime, markcode, mark " +
				") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// The transaction wraps every execute, so the rows are written together rather than
		// committed one by one.
		db.beginTransaction();
		SQLiteStatement stmt = null;
		try {
		stmt = db.compileStatement(sql);
		HandleTaskDetail entity;

		for (int i = 0; i < entitys.size(); i++) {
			// SQLite binding indices start at 1, and index is reset for each entity so every row
			// binds positions 1 to 14.
			int index = 1;
			entity = entitys.get(i);
			setSQLiteStatement(stmt, index++, entity.getTid());
			setSQLiteStatement(stmt, index++, entity.getVersion());
			setSQLiteStatement(stmt, index++, entity.getAction());
			setSQLiteStatementLong(stmt, index++,
					entity.getSuccess());
			setSQLiteStatement(stmt, index++, entity.getSerialyNo());
			setSQLiteStatement(stmt, index++, entity.getTaskId());
			setSQLiteStatement(stmt, index++, entity.getProgressId());
			setSQLiteStatement(stmt, index++, entity.getChangeid());
			setSQLiteStatement(stmt, index++, entity.getDoTheme());
			setSQLiteStatement(stmt, index++, entity.getStartTime());
			setSQLiteStatement(stmt, index++, entity.getFinishTime());
			setSQLiteStatement(stmt, index++, entity.getRemainingTime());
			setSQLiteStatement(stmt, index++, entity.getMarkCode());
			setSQLiteStatement(stmt, index++, entity.getMark());
			// The same compiled statement is executed for every entity; clearBindings resets all
			// fourteen parameters before the next row binds its values.
			stmt.execute();
			stmt.clearBindings();
		}

		// Reached only when every row succeeded; endTransaction in the finally block then commits,
		// otherwise it rolls back.
		db.setTransactionSuccessful();
		} finally {
			// The statement is closed before the transaction ends, and stmt stays null if
			// compileStatement itself failed.
			if (stmt != null) {
				stmt.close();
			}
			db.endTransaction();
		}
	}

	/**
	 * Binds success as a long into the int column at the given position.
	 */
	private void setSQLiteStatementLong(SQLiteStatement stmt, int index, long value) {
		stmt.bindLong(index, value);
	}

	/**
	 * Null strings become empty strings, so a missing field is stored as "" rather than NULL in
	 * batch inserts.
	 */
	private void setSQLiteStatement(SQLiteStatement stmt, int index, String text) {
		stmt.bindString(index, text == null ? "" : text);
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		// Table and column names go into the SQL text as given; only the value is bound as a
		// parameter.
		db.execSQL("delete from " + tableName + " where " + colName + "=?",
				new Object[] { value });
	}

	@Override
	public void update(HandleTaskDetail object, Integer id) {
		// surveyNo is not in the set list, so an update keeps the row's existing survey number;
		// the thirteen values plus id follow the placeholder order exactly.
		db.execSQL("update " + tableName + " set " + "success" + " =?, "
				+ "action" + " =?, " + "tid" + " =?, "
				+ "version" + " =?, " + COLUMN_DODETAIL_TASK_ID + " =?, "
				+ COLUMN_DODETAIL_PROGRESS_ID + " =?, "
				+ COLUMN_DODETAIL_CHANGE_ID + " =?, "
				+ COLUMN_DODETAIL_DO_THEME + " =?, "
				+ COLUMN_DODETAIL_START_TIME + " =?, "
				+ COLUMN_DODETAIL_FINISH_TIME + " =?, "
				+ COLUMN_DODETAIL_REMAINING_TIME + " =?, "
				+ COLUMN_DODETAIL_MARK_CODE + " =?,  "
				+ COLUMN_DODETAIL_MARK + " =?  " + " where id =? ",
				new Object[] { object.getSuccess(), object.getAction(),
						object.getTid(), object.getVersion(),
						object.getTaskId(), object.getProgressId(),
						object.getChangeid(), object.getDoTheme(),
						object.getStartTime(), object.getFinishTime(),
						object.getRemainingTime(), object.getMarkCode(),
						object.getMark(), id });

	}

	@Override
	public List<HandleTaskDetail> query(Object... param) {
		String lstrCon = "";
		String[] lstrArgs = null;
		// Only param[0] is used, compared as a string with surveyNo; with no arguments the
		// condition is empty and every row is listed.
		if (param != null && param.length != 0) {
			lstrCon = " where " + COLUMN_SURVEY_NO + "=?";
			lstrArgs = new String[] { param[0].toString() };
		}
		List<HandleTaskDetail> lDetailPages = null;
		// order by id desc lists the most recently inserted rows first, since id grows with each
		// insert.
		Cursor cursor = db
				.rawQuery(
						"select "
								+ "tid"
								+ " ,"
								+ "version"
								+ " ,"
								+ "action"
								+ ","
								+ COLUMN_SURVEY_NO
								+ " ,"
								+ COLUMN_DODETAIL_TASK_ID
								+ " ,"
								+ COLUMN_DODETAIL_PROGRESS_ID
								+ " ,"
								+ COLUMN_DODETAIL_CHANGE_ID
								+ " ,"
								+ COLUMN_DODETAIL_DO_THEME
								+ " ,"
								+ COLUMN_DODETAIL_START_TIME
								+ " ,"
								+ COLUMN_DODETAIL_FINISH_TIME
								+ " ,"
								+ COLUMN_DODETAIL_REMAINING_TIME
								+ " ,"
								+ COLUMN_DODETAIL_MARK_CODE
								+ " ,"
								+ COLUMN_DODETAIL_MARK + " from " + tableName
								+ lstrCon + " order by id desc", lstrArgs);
		if (cursor != null) {
			// The list is created whenever the cursor is not null, so no matches gives an empty
			// list; success is not selected and stays unset.
			lDetailPages = new ArrayList<HandleTaskDetail>();
			while (cursor.moveToNext()) {
				HandleTaskDetail lDetailPage = new HandleTaskDetail();
				lDetailPage.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				lDetailPage.setVersion(cursor.getString(cursor
						.getColumnIndex("version")));
				lDetailPage.setAction(cursor.getString(cursor
						.getColumnIndex("action")));
				lDetailPage.setSerialyNo(cursor.getString(cursor
						.getColumnIndex(COLUMN_SURVEY_NO)));
				lDetailPage.setTaskId(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_TASK_ID)));
				lDetailPage.setProgressId(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_PROGRESS_ID)));
				lDetailPage.setChangeid(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_CHANGE_ID)));
				lDetailPage.setDoTheme(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_DO_THEME)));
				lDetailPage.setStartTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_START_TIME)));
				lDetailPage.setFinishTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_FINISH_TIME)));
				lDetailPage.setRemainingTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_REMAINING_TIME)));
				lDetailPage.setMarkCode(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_MARK_CODE)));
				lDetailPage.setMark(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_MARK)));
				lDetailPages.add(lDetailPage);
			}
			cursor.close();
		}

		return lDetailPages;
	}

	@Override
	public HandleTaskDetail query(long value) {
		// Starts as an empty object, so an id with no row returns a blank HandleTaskDetail rather
		// than null; action and success are not selected here.
		HandleTaskDetail lDetailPage = new HandleTaskDetail();
		Cursor cursor = db
				.rawQuery(
						"select "
								+ "tid"
								+ " ,"
								+ "version"
								+ " ,"
								+ COLUMN_SURVEY_NO
								+ " ,"
								+ COLUMN_DODETAIL_TASK_ID
								+ " ,"
								+ COLUMN_DODETAIL_PROGRESS_ID
								+ " ,"
								+ COLUMN_DODETAIL_CHANGE_ID
								+ " ,"
								+ COLUMN_DODETAIL_DO_THEME
								+ " ,"
								+ COLUMN_DODETAIL_START_TIME
								+ " ,"
								+ COLUMN_DODETAIL_FINISH_TIME
								+ " ,"
								+ COLUMN_DODETAIL_REMAINING_TIME
								+ " ,"
								+ COLUMN_DODETAIL_MARK_CODE
								+ " ,"
								+ COLUMN_DODETAIL_MARK
								+ " from "
								+ tableName
								+ " where id=? order by " + "tid" + " desc",
						new String[] { String.valueOf(value) });
		if (cursor != null) {
			// id is the primary key, so at most one row matches and the loop body runs once or not
			// at all.
			while (cursor.moveToNext()) {
				lDetailPage = new HandleTaskDetail();
				lDetailPage.setTid(cursor.getString(cursor
						.getColumnIndex("tid")));
				lDetailPage.setVersion(cursor.getString(cursor
						.getColumnIndex("version")));
				lDetailPage.setSerialyNo(cursor.getString(cursor
						.getColumnIndex(COLUMN_SURVEY_NO)));
				lDetailPage.setTaskId(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_TASK_ID)));
				lDetailPage.setProgressId(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_PROGRESS_ID)));
				lDetailPage.setChangeid(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_CHANGE_ID)));
				lDetailPage.setDoTheme(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_DO_THEME)));
				lDetailPage.setStartTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_START_TIME)));
				lDetailPage.setFinishTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_FINISH_TIME)));
				lDetailPage.setRemainingTime(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_REMAINING_TIME)));
				lDetailPage.setMarkCode(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_MARK_CODE)));
				lDetailPage.setMark(cursor.getString(cursor
						.getColumnIndex(COLUMN_DODETAIL_MARK)));
			}
			cursor.close();
		}

		return lDetailPage;
	}

}
