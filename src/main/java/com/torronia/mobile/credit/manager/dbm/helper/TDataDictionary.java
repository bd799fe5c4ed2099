/*
 * Keeps a lookup table of coded values in SQLite, where param names a group, code is a short key
 * and description its display text, with param1 as an optional extra. Rows are added one at a time
 * by insert; query(Object...) lists one group, and the two getDataDictionaryBy methods translate
 * within a group between a description and its code. All methods share the database handle and
 * fixed table name set in the constructor, and create() must have run before the others touch the
 * table.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.DataDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：数据字典表单操作
 */
public class TDataDictionary implements TBase<DataDictionary> {

    public static final String COLUMN_NAME_CODE = "code"; //代码
    public static final String COLUMN_NAME_DESCRIPTION = "description"; //描述
    public static final String COLUMN_NAME_PARAM = "param"; //参数
    public static final String COLUMN_NAME_PARAM1 = "param1"; //参数1（可空）

    private SQLiteDatabase db;
    /**
     * Always "TDataDictionary" in this class.
     */
    private String tableName;

    public TDataDictionary(SQLiteDatabase db) {
        this.db = db;
        this.tableName = "TDataDictionary";
    }

    @Override
    public void create() {
        // IF NOT EXISTS makes repeated create() calls harmless; the integer primary key id is
        // filled by SQLite when insert omits it.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(id integer not null primary key, " +
                "code varchar(10), " +
                "description varchar(30), " +
                "param varchar(20), " +
                "param1 varchar(20)) ");
    }

    @Override
    public long insert(DataDictionary entity) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME_CODE, entity.getCode());
        cv.put(COLUMN_NAME_DESCRIPTION, entity.getDescription());
        cv.put(COLUMN_NAME_PARAM, entity.getParam());
        cv.put(COLUMN_NAME_PARAM1, entity.getParam1());
        // Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails.
        long row = db.insert(tableName, null, cv);
        return row;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
    }

    @Override
    public void update(DataDictionary object, Integer id) {

    }

    @Override
    public List<DataDictionary> query(Object... param) {

        String lstrCon = "";
        String[] lstrArgs = null;
        // Only the first argument is read, as the group to match in the param column; null or no
        // arguments select the whole table.
        if ((param != null) && param.length != 0) {
            // With an argument of, say, "loanType", the statement becomes select code ,
            // description , param , param1 from TDataDictionary where param=? with "loanType"
            // bound.
            lstrCon = " where " + COLUMN_NAME_PARAM + "=?";
            lstrArgs = new String[]{param[0].toString()};
        }

        List<DataDictionary> spinnerDatas = null;
        Cursor cursor = db.rawQuery(
                "select "
                        + COLUMN_NAME_CODE + " , "//0
                        + COLUMN_NAME_DESCRIPTION + " , "//1
                        + COLUMN_NAME_PARAM + " , "//2
                        + COLUMN_NAME_PARAM1//3
                        + " from "
                        + tableName
                        + lstrCon
                , lstrArgs);
        // The list exists whenever a cursor comes back, so an unmatched group yields an empty list
        // rather than null.
        if (cursor != null) {
            spinnerDatas = new ArrayList<DataDictionary>();
            while (cursor.moveToNext()) {
                DataDictionary dictionary = new DataDictionary();
                // Values are read by column name, so the order of the select list does not decide
                // which setter gets which value.
                dictionary.setCode(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_CODE)));
                dictionary.setDescription(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_DESCRIPTION)));
                dictionary.setParam(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM)));
                dictionary.setParam1(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM1)));
                spinnerDatas.add(dictionary);
            }
            cursor.close();
        }
        return spinnerDatas;
    }

    @Override
    public DataDictionary query(long id) {

        //id, 1_code, 2_description, 3_param, 4_param1
        DataDictionary dictionary = null;
        Cursor cursor = db.rawQuery("select "
                + COLUMN_NAME_CODE + " , "//1
                + COLUMN_NAME_DESCRIPTION + " , "//2
                + COLUMN_NAME_PARAM + " , "//3
                + COLUMN_NAME_PARAM1//4
                + " from "
                + tableName
                + " where id =? ", new String[]{String.valueOf(id)});
        if (cursor != null) {
            // id is the primary key, so at most one row is read; null is returned when the id is
            // not found.
            while (cursor.moveToNext()) {
                dictionary = new DataDictionary();
                dictionary.setCode(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_CODE)));
                dictionary.setDescription(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_DESCRIPTION)));
                dictionary.setParam(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM)));
                dictionary.setParam1(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM1)));
            }
            cursor.close();
        }
        return dictionary;
    }

    /**
     * Finds the entry whose description equals des inside group param, so a caller holding display
     * text can get its code; param1 is neither selected nor set here.
     */
    public DataDictionary getDataDictionaryByDes(String param, String des) {
        DataDictionary dictionary = null;
        Cursor cursor = db.rawQuery("select "
                        + COLUMN_NAME_CODE + " , "//1
                        + COLUMN_NAME_DESCRIPTION + " , "//2
                        + COLUMN_NAME_PARAM //3
                        + " from "
                        + tableName
                        + " where " + COLUMN_NAME_PARAM + " =? and " + COLUMN_NAME_DESCRIPTION + " =? "
                , new String[]{param, des});
        if (cursor != null) {
            // If several rows share the same group and description, each overwrites the previous
            // one and the final row read is returned; with none, the result is null.
            while (cursor.moveToNext()) {
                dictionary = new DataDictionary();
                dictionary.setCode(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_CODE)));
                dictionary.setDescription(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_DESCRIPTION)));
                dictionary.setParam(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM)));
            }
            cursor.close();
        }
        return dictionary;
    }

    /**
     * The reverse of getDataDictionaryByDes: matches on group and code and fills all four fields,
     * including param1.
     */
    public DataDictionary getDataDictionaryByCode(String param,String code){
        DataDictionary dictionary = null;
        Cursor cursor = db.rawQuery("select "
                        + COLUMN_NAME_CODE + " , "//1
                        + COLUMN_NAME_DESCRIPTION + " , "//2
                        + COLUMN_NAME_PARAM + " , "//3
                        + COLUMN_NAME_PARAM1//4
                        + " from "
                        + tableName
                        + " where " + COLUMN_NAME_PARAM + " =? and " + COLUMN_NAME_CODE + " =? "
                , new String[]{param, code});
        if (cursor != null) {
            // As with the description lookup, the last matching row wins and null means no match.
            while (cursor.moveToNext()) {
                dictionary = new DataDictionary();
                dictionary.setCode(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_CODE)));
                dictionary.setDescription(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_DESCRIPTION)));
                dictionary.setParam(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM)));
                dictionary.setParam1(cursor.getString(cursor
                        .getColumnIndex(COLUMN_NAME_PARAM1)));
            }
            cursor.close();
        }
        return dictionary;
    }
}
