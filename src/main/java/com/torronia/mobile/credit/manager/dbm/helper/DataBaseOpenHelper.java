/*
 * Both handles read DB_NAME and DB_VERSION, so a change to either constant moves them together.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xutils.DbManager;

/**
 * Opens the app's one database file for the raw SQLite handle; getDaoConfig names the same file
 * and version for the xUtils handle. The tables themselves are created by each T*.create() when
 * the app starts.
 */
public class DataBaseOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "credit_manager.db";

    /** Both handles must carry the same version, or xUtils drops every table when it opens. */
    public static final int DB_VERSION = 1;

    public DataBaseOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DbManager.DaoConfig getDaoConfig(Context context) {
        // getDatabasePath gives the file that SQLiteOpenHelper uses, so its parent is the
        // directory that makes xUtils open that same file.
        return new DbManager.DaoConfig()
                .setDbDir(context.getDatabasePath(DB_NAME).getParentFile())
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION);
    }

    /**
     * Left empty, so creating the file adds no tables through this helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Called only when the file's stored version is below DB_VERSION, which cannot happen while
     * that is 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
