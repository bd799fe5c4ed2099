/*
 * Maps HandleTask objects onto the THandleTask table with raw Android SQLite calls. create must
 * run before the others, since it issues the CREATE TABLE IF NOT EXISTS that defines the id key
 * and the task columns named by the constants. insert and update write the task fields, while the
 * two queries read a subset of them back as strings. Rows are addressed by id for update and the
 * single lookup, and by tid for the filtered list.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.HandleTask;

import java.util.ArrayList;
import java.util.List;

public class THandleTask implements TBase<HandleTask> {

    private SQLiteDatabase db;
    /**
     * Set to "THandleTask" in the constructor and used by every statement except delete, which
     * takes its table name as an argument.
     */
    private String tableName;

    public THandleTask(SQLiteDatabase db) {
        this.db = db;
        this.tableName = "THandleTask";
    }

    /**
     * Column names shared by create, insert, update and both queries; because create only runs
     * when the table is missing, renaming a constant leaves an existing table with the old column
     * name.
     */
    public static final String COLUMN_MYTASK_TO_TYPE = "totype";
    public static final String COLUMN_MYTASK_OVERDUE_SUM = "overdueSum";
    public static final String COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM = "nonprocessedtotalnum";
    public static final String COLUMN_MYTASK_TO_TYPE_OPERATION_CODE = "totypeoperationcode";
    public static final String COLUMN_MYTASK_TO_TYPE_OPERATION = "totypeoperation";

    @Override
    public void create() {
        // The id column is declared integer primary key, which makes it SQLite's rowid, so insert
        // can leave it out and SQLite assigns the next value.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(id integer not null primary key, "
                + "version" + " varchar(50), " + "tid" + " varchar(20), "
                + "action" + " varchar(30), " + "success" + " int, "
                + COLUMN_MYTASK_TO_TYPE + " varchar(20)," + COLUMN_MYTASK_OVERDUE_SUM + " varchar(20),"
                + COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM + " varchar(10)," + COLUMN_MYTASK_TO_TYPE_OPERATION_CODE + " varchar(10),"
                + COLUMN_MYTASK_TO_TYPE_OPERATION + " varchar(10))");

    }

    @Override
    public long insert(HandleTask object) {
        // The handle title is stored in the totype column, and the queries read it back from there
        // into setHandleTitle.
        ContentValues cv = new ContentValues();
        cv.put("version", object.getVersion());
        cv.put("tid", object.getTid());
        cv.put("action", object.getAction());
        cv.put("success", object.getSuccess());
        cv.put(COLUMN_MYTASK_TO_TYPE, object.getHandleTitle());
        cv.put(COLUMN_MYTASK_OVERDUE_SUM, object.getOverdueSum());
        cv.put(COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM, object.getNonProcessedTotalNum());
        cv.put(COLUMN_MYTASK_TO_TYPE_OPERATION_CODE, object.getToTypeOperationCode());
        cv.put(COLUMN_MYTASK_TO_TYPE_OPERATION, object.getToTypeOperation());
        // SQLiteDatabase.insert returns the new row id, which is the id value, or -1 when the
        // insert fails.
        long row = db.insert(tableName, null, cv);
        return row;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        // The table and column names are placed into the SQL text as given, while only the value
        // is bound to the placeholder; calling with a value that matches nothing deletes no rows.
        db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[]{value});
    }

    @Override
    public void update(HandleTask object, Integer id) {
        // The argument array follows the placeholder order exactly, ending with id for the where
        // clause; reordering either side would write values into the wrong columns.
        db.execSQL("update " + tableName + " set " + "success" + " =?, "
                + "action" + " =?, " + "tid" + " =?, "
                + "version" + " =?, " + COLUMN_MYTASK_TO_TYPE + " =?,"
                + COLUMN_MYTASK_OVERDUE_SUM + " =?,"
                + COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM + " =?,"
                + COLUMN_MYTASK_TO_TYPE_OPERATION_CODE + " =?,"
                + COLUMN_MYTASK_TO_TYPE_OPERATION + " =? "
                + "where id =? ", new Object[]{object.getSuccess(), object.getAction(), object.getTid(),
                object.getVersion(), object.getHandleTitle(),object.getOverdueSum(),
                object.getNonProcessedTotalNum(),object.getToTypeOperationCode(),
                object.getToTypeOperation(),id});

    }

    @Override
    public List<HandleTask> query(Object... param) {
        String lstrCon = "";
        String[] lstrArgs = null;
        // Only param[0] is used, as a string compared to tid; with no arguments the condition
        // stays empty and the args stay null, so every row is returned.
        if (param != null && param.length != 0) {
            lstrCon = " where " + "tid" + "=?";
            lstrArgs = new String[]{param[0].toString()};
        }
        List<HandleTask> lMyTasks = null;
        // The select lists tid, version and the five task columns only, so action and success are
        // left unset on the returned objects.
        Cursor cursor = db.rawQuery("select " + "tid" + " ," + "version" + " ,"
                + COLUMN_MYTASK_TO_TYPE + " ," + COLUMN_MYTASK_OVERDUE_SUM +" ,"
                + COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM + " ," + COLUMN_MYTASK_TO_TYPE_OPERATION_CODE +" ,"
                + COLUMN_MYTASK_TO_TYPE_OPERATION
                + " from " + tableName + lstrCon, lstrArgs);
        if (cursor != null) {
            // A list is created only when the cursor is not null, so an empty table yields an
            // empty list rather than null.
            lMyTasks = new ArrayList<HandleTask>();
            while (cursor.moveToNext()) {
                HandleTask lMyTask = new HandleTask();
                lMyTask.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                lMyTask.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                lMyTask.setHandleTitle(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_TO_TYPE)));
                lMyTask.setOverdueSum(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_OVERDUE_SUM)));
                lMyTask.setNonProcessedTotalNum(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM)));
                lMyTask.setToTypeOperationCode(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_TO_TYPE_OPERATION_CODE)));
                lMyTask.setToTypeOperation(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_TO_TYPE_OPERATION)));
                lMyTasks.add(lMyTask);
            }
            cursor.close();
        }

        return lMyTasks;
    }

    @Override
    public HandleTask query(long value) {
        HandleTask lMyTask = null;
        Cursor cursor = db.rawQuery("select " + "tid" + " ," + "version" + " ,"
                + COLUMN_MYTASK_TO_TYPE + " ," + COLUMN_MYTASK_OVERDUE_SUM +" ,"
                + COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM + " ," + COLUMN_MYTASK_TO_TYPE_OPERATION_CODE +" ,"
                + COLUMN_MYTASK_TO_TYPE_OPERATION + " from " + tableName + " where id=?", new String[]{String.valueOf(value)});
        if (cursor != null) {
            // Returns null when no row has this id; since id is the primary key at most one row
            // can match.
            while (cursor.moveToNext()) {
                lMyTask = new HandleTask();
                lMyTask.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                lMyTask.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                lMyTask.setHandleTitle(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_TO_TYPE)));
                lMyTask.setOverdueSum(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_OVERDUE_SUM)));
                lMyTask.setNonProcessedTotalNum(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_NON_PROCESSED_TOTAL_NUM)));
                lMyTask.setToTypeOperationCode(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_TO_TYPE_OPERATION_CODE)));
                lMyTask.setToTypeOperation(cursor.getString(cursor.getColumnIndex(COLUMN_MYTASK_TO_TYPE_OPERATION)));
            }
            cursor.close();
        }

        return lMyTask;
    }
}
