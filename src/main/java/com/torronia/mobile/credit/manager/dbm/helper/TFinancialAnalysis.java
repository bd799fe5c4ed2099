/*
 * Persists FinancialAnalysis entities through an xUtils DbManager, which maps the class to its
 * table. create builds that table from the class metadata, insert saves one entity, delete removes
 * rows by column value, and query(Object...) lists every row or only those with a given serialNo.
 * Each DbException is printed and swallowed, so failure shows up only as -1 from insert or a null
 * list from query.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.FinancialAnalysis;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TFinancialAnalysis implements TBase<FinancialAnalysis> {

    public static final String COLUMN_SERIALNO = "serialNo";
    private DbManager mDb;

    /**
     * constructor
     * 
     * @param db
     *            sqlite database
     */
    public TFinancialAnalysis(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(FinancialAnalysis.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(String tableName, String columnName, Object value) {
        try {
            // The tableName argument is not consulted; rows are deleted from the table mapped to
            // FinancialAnalysis.class.
            mDb.delete(FinancialAnalysis.class, WhereBuilder.b(columnName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(FinancialAnalysis entity) {

        try {
            mDb.save(entity);
        } catch (DbException e) {
            e.printStackTrace();
            // -1 signals a failed save and 0 success; neither is the new row's id.
            return -1;
        }
        return 0;
    }

    @Override
    public void update(FinancialAnalysis object, Integer id) {

    }

    @Override
    public List<FinancialAnalysis> query(Object... param) {
        // Stays null when the select throws, for example when param[0] is null.
        List<FinancialAnalysis> listInfo = null;
        try {

            // Only the first argument is used, via toString, as the serialNo to match.
            if (param != null && param.length != 0) {
                listInfo = mDb.selector(FinancialAnalysis.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
                        .orderBy(COLUMN_SERIALNO, true).findAll();
            } else {
                listInfo = mDb.selector(FinancialAnalysis.class).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listInfo;
    }

    @Override
    public FinancialAnalysis query(long value) {
        return null;
    }

}
