/*
 * Saves and reads DebtDetail records through an xUtils DbManager, with the table built from the
 * DebtDetail class mapping. Lists of rows are saved in one call, and database errors are printed
 * and swallowed rather than passed to callers.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.DebtDetail;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TDebtDetail implements TBase<DebtDetail> {
    public static final String COLUMN_SERIALNO = "serialNo";//流水号

    private DbManager mDb;

    public TDebtDetail(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(DebtDetail.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(DebtDetail object) {
        return 0;
    }

    public void insert(List<DebtDetail> object) {
        try {
            // DbException is caught here, so a failed batch save is invisible to the caller.
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(DebtDetail object, Integer id) {

    }

    @Override
    public List<DebtDetail> query(Object... param) {
        List<DebtDetail> listInfo = null;
        try {
            if ((param != null) && param.length != 0) {
                // Uses only the first argument, matched against serialNo and ordered by serialNo
                // descending; no arguments returns every row.
                listInfo = mDb.selector(DebtDetail.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
            } else {
                listInfo = mDb.selector(DebtDetail.class).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public DebtDetail query(long value) {
        return null;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {

        try {
            // tableName is ignored; deletion always targets the DebtDetail table, removing rows
            // where colName equals value.
            mDb.delete(DebtDetail.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
