/*
 * Maps CreditSystemLoginUser objects to and from a local SQLite table of credit-system login
 * records through the Android SQLiteDatabase API. create() must run before insert or query on a
 * fresh database. insert writes every field as a new row without an id, and both query overloads
 * rebuild objects from a fixed column list read by name. The database handle and table name are
 * set once in the constructor and used by every method except delete, which takes its table name
 * from the caller.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.CreditSystemLoginUser;

import java.util.ArrayList;
import java.util.List;

public class TCreditSystemLoginUser implements TBase<CreditSystemLoginUser> {

    public static final String COLUMN_CREDITINQUIRYSYSTEM_CREDIT_CODE = "creditcode";//征信系统登录密码
    public static final String COLUMN_CREDITINQUIRYSYSTEM_CREDIT_USER = "credituser";//征信系统登录
    public static final String COLUMN_CREDITINQUIRYSYSTEM_EMPLOYEE_NUMBER = "employeenumber";//员工编号
    public static final String COLUMN_CREDITINQUIRYSYSTEM_EMPLOYEE_NAME = "employeename";//姓名
    public static final String COLUMN_CREDITINQUIRYSYSTEM_CREDIT_ID = "creditid";//信贷系统身份证号
    public static final String COLUMN_CREDITINQUIRYSYSTEM_OPERATE_TIME = "operatetime";//操作时间

    private SQLiteDatabase db;
    /**
     * Always "TCreditSystemLoginUser"; every method except delete reads and writes this table.
     */
    private String tableName;

    public TCreditSystemLoginUser(SQLiteDatabase db) {
        this.db = db;
        this.tableName = "TCreditSystemLoginUser";
    }

    @Override
    public void create() {
        // IF NOT EXISTS lets create() run on every open without error; id is an integer primary
        // key, so SQLite fills it with the row id when insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + " (id integer not null primary key, " +
                "version varchar(50), " +
                "tid varchar(20), " +
                "action varchar(30), " +
                "success int, " +
                "creditid varchar(30), " +
                "employeenumber varchar(30), " +
                "employeename varchar(30), " +
                "credituser varchar(30), " +
                "creditcode varchar(30), " +
                "operatetime varchar(30))");
    }

    @Override
    public long insert(CreditSystemLoginUser object) {
        // The id column is not put, so each call adds a new row rather than replacing one; the
        // trailing index comments number the ten values put.
        ContentValues cv = new ContentValues();
        cv.put("version", object.getVersion());// 0
        cv.put("tid", object.getTid());// 1
        cv.put("action", object.getAction());// 2
        cv.put("success", object.getSuccess());// 3
        cv.put("creditid", object.getCreditId());// 4
        cv.put("employeenumber", object.getEmployeeNumber());// 5
        cv.put("employeename", object.getEmployeeName());// 6
        cv.put("credituser", object.getCreditUser());// 7
        // The password getter is stored under the creditcode column, and both queries read it back
        // from that same column.
        cv.put("creditcode", object.getCreditPassword());// 8
        cv.put("operatetime", object.getOperateTime());// 9
        // SQLiteDatabase.insert returns the new row id, which is the id that query(long) looks up,
        // or -1 if the insert failed.
        long row = db.insert(tableName, null, cv);
        return row;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        // Table and column names are pasted into the SQL text while value goes in as a bound
        // argument; every row whose column equals value is removed.
        db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[]{value});
    }

    @Override
    public void update(CreditSystemLoginUser object, Integer id) {

    }

    @Override
    public List<CreditSystemLoginUser> query(Object... param) {
        String lstrCon = "";
        String[] lstrArgs = null;
        // Only the first argument is used, as a tid filter; null or no arguments leave both the
        // condition and the bound args empty, so every row is returned.
        if (param != null && param.length != 0) {
            lstrCon = " where tid=?";
            lstrArgs = new String[]{param[0].toString()};
        }
        List<CreditSystemLoginUser> lSystems = null;
        // The action and success columns are not selected, so objects built here keep whatever
        // defaults CreditSystemLoginUser gives those fields.
        Cursor cursor = db.rawQuery(
                "select "
                        + "tid ,"
                        + "version ,"
                        + "creditid ,"
                        + "employeenumber ,"
                        + "employeename ,"
                        + "credituser ,"
                        + "creditcode ,"
                        + "operatetime "
                        + "from "
                        + tableName

                        + lstrCon
                , lstrArgs);

        // The list is created whenever a cursor comes back, so the caller gets an empty list, not
        // null, when no row matches.
        if (cursor != null) {
            lSystems = new ArrayList();

            while (cursor.moveToNext()) {

                // Columns are found by name with getColumnIndex, so reordering the select list
                // does not change which setter gets which value.
                CreditSystemLoginUser lSystem = new CreditSystemLoginUser();

                // tid
                lSystem.setTid(cursor.getString(cursor
                        .getColumnIndex("tid")));
                lSystem.setVersion(cursor.getString(cursor
                        .getColumnIndex("version")));
                lSystem.setCreditId(cursor.getString(cursor
                        .getColumnIndex("creditid")));
                lSystem.setEmployeeNumber(cursor.getString(cursor
                        .getColumnIndex("employeenumber")));
                lSystem.setEmployeeName(cursor.getString(cursor
                        .getColumnIndex("employeename")));
                lSystem.setCreditUser(cursor.getString(cursor
                        .getColumnIndex("credituser")));
                lSystem.setCreditPassword(cursor.getString(cursor
                        .getColumnIndex("creditcode")));

                lSystem.setOperateTime(cursor.getString(cursor
                        .getColumnIndex("operatetime")));

                lSystems.add(lSystem);

            }
            cursor.close();

        }
        return lSystems;
    }

    @Override
    public CreditSystemLoginUser query(long value) {
        CreditSystemLoginUser lSystem = null;
        Cursor cursor = db.rawQuery(
                "select "
                        + "tid ,"
                        + "version ,"
                        + "creditid ,"
                        + "employeenumber ,"
                        + "employeename ,"
                        + "credituser ,"
                        + "creditcode ,"
                        + "operatetime "
                        + "from "
                        + tableName

                        + " where id=?", new String[]{String
                        .valueOf(value)});

        if (cursor != null) {

            // id is the primary key, so at most one row matches; if none does, lSystem stays null
            // and null is returned.
            while (cursor.moveToNext()) {

                lSystem = new CreditSystemLoginUser();

                // tid
                lSystem.setTid(cursor.getString(cursor
                        .getColumnIndex("tid")));
                lSystem.setVersion(cursor.getString(cursor
                        .getColumnIndex("version")));
                lSystem.setCreditId(cursor.getString(cursor
                        .getColumnIndex("creditid")));
                lSystem.setEmployeeNumber(cursor.getString(cursor
                        .getColumnIndex("employeenumber")));
                lSystem.setEmployeeName(cursor.getString(cursor
                        .getColumnIndex("employeename")));
                lSystem.setCreditUser(cursor.getString(cursor
                        .getColumnIndex("credituser")));
                lSystem.setCreditPassword(cursor.getString(cursor
                        .getColumnIndex("creditcode")));
                lSystem.setOperateTime(cursor.getString(cursor
                        .getColumnIndex("operatetime")));
            }
            cursor.close();
        }

        return lSystem;
    }
}
