/*
 * Stores and reads DataAcquisition records through an xUtils DbManager, which derives the table
 * from the DataAcquisition class mapping. Failures in create, list insert, query and delete are
 * printed and swallowed rather than thrown, so callers see only a null list or nothing at all.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.DataAcquisition;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TDataAcquisition implements TBase<DataAcquisition> {
    public static final String COLUMN_SERIALNO = "serialNo";//流水号

    private DbManager mDb;

    public TDataAcquisition(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            // The CREATE TABLE statement is built from the table info DbManager keeps for
            // DataAcquisition, so the columns follow that class's mapping.
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(DataAcquisition.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(DataAcquisition object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        // This is 0 when save() succeeded and -1 when it failed, so it is not a row id.
        return 0;
    }

    public void insert(List<DataAcquisition> object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(DataAcquisition object, Integer id) {

    }

    @Override
    public List<DataAcquisition> query(Object... param) {
        List<DataAcquisition> listInfo = null;
        try {
            if ((param != null) && param.length != 0) {
                // Only the first argument is used, as a serialNo equality filter, with results
                // ordered by serialNo descending; with no arguments every row is returned
                // unordered.
                listInfo = mDb.selector(DataAcquisition.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
            } else {
                listInfo = mDb.selector(DataAcquisition.class).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public DataAcquisition query(long value) {
        return null;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {

        try {
            // The tableName argument is not used; rows are always deleted from the DataAcquisition
            // table where colName equals value.
            mDb.delete(DataAcquisition.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
