/*
 * Stores and reads CreditRating objects through an xUtils DbManager, whose mapping of the
 * CreditRating class supplies the table and column names instead of hand-written SQL. DbException
 * from each call is printed and not rethrown, so callers see -1 from a failed insert, null from a
 * failed query, and no sign of failure from create or delete.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.CreditRating;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TCreditRating implements TBase<CreditRating> {

    public static final String COLUMN_SERIALNO = "serialNo"; //业务流水号
    private DbManager mDb;

    public TCreditRating(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            // Builds the CREATE TABLE statement from the table mapping xUtils keeps for
            // CreditRating.
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(CreditRating.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(CreditRating object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        // 0 when the save succeeded; a failed save returned -1 above.
        return 0;
    }

    @Override
    public void update(CreditRating object, Integer i) {

    }

    @Override
    public List<CreditRating> query(Object... param) {
        List<CreditRating> listInfo = null;
        try {
            // With no arguments every row is returned. Otherwise only param[0] is used, matched
            // against serialNo, and the results are sorted on that column with the descending flag
            // set to true.
            if (param == null || param.length == 0) {
                listInfo = mDb.selector(CreditRating.class).findAll();
            } else {
                listInfo = mDb.selector(CreditRating.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public CreditRating query(long id) {
        return null;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        try {
            // Removes every row whose colName equals value.
            mDb.delete(CreditRating.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
