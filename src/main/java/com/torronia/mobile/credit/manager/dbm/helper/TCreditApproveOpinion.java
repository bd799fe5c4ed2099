/*
 * Keeps CreditApproveOpinion records in the table an xUtils DbManager maps to that class. create
 * runs the generated CREATE statement, the two insert methods save one opinion or a whole list,
 * query returns all opinions or those for one serial number, and delete removes rows matching a
 * column value. Every method catches and prints its own exceptions instead of throwing them.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TCreditApproveOpinion implements TBase<CreditApproveOpinion> {
    public static final String COLUMN_SERIALNO = "serialNo";
    private DbManager mDb;

    public TCreditApproveOpinion(DbManager db) {
        mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(CreditApproveOpinion.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(CreditApproveOpinion object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * Saves the whole list through one DbManager call and returns 0 whether or not that save
     * threw, so, unlike the single-object insert, its result tells nothing about failure.
     */
    public long insert(List<CreditApproveOpinion> object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void update(CreditApproveOpinion object, Integer id) {

    }

    @Override
    public List<CreditApproveOpinion> query(Object... param) {
        List<CreditApproveOpinion> listInfo = null;
        try {
            if (param == null || param.length == 0) {
                listInfo = mDb.selector(CreditApproveOpinion.class)
                        .findAll();
            } else {
                // Only the first argument's text filters the rows; if it is null, the exception is
                // caught and the result stays null.
                listInfo = mDb.selector(CreditApproveOpinion.class)
                        .where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
                        .orderBy(COLUMN_SERIALNO, true)
                        .findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public CreditApproveOpinion query(long value) {
        return null;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        try {
            mDb.delete(CreditApproveOpinion.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
