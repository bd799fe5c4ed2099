/*
 * Stores AnnualInspectionHistory entities through the xUtils DbManager handed to its constructor,
 * with the table defined by the entity's mapping. Rows can be saved one at a time, with a 0 or -1
 * result, or as a list with no result, and read back either all at once or filtered by customer
 * number and sorted by serialNo. delete removes rows by any named column. xUtils errors are
 * printed and swallowed, never thrown to the caller.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.AnnualInspectionHistory;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 描述：历年审阅记录明细
 */
public class TAnnualInspectionHistory implements TBase<AnnualInspectionHistory> {


    public static final String COLUMN_SERIALNO = "serialNo";
    public static final String COLUMN_CUSTOMER_NUMBER = "customerNumber";

    private DbManager mDb;

    public TAnnualInspectionHistory(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(AnnualInspectionHistory.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(AnnualInspectionHistory object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        // 0 when the save succeeded; a failed save returned -1 above.
        return 0;
    }

    /**
     * Saves the whole list in one save call and reports nothing; a DbException is only printed, so
     * the caller cannot tell whether any rows were stored.
     */
    public void insert(List<AnnualInspectionHistory> object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void update(AnnualInspectionHistory object, Integer id) {
    }

    @Override
    public List<AnnualInspectionHistory> query(Object... param) {
        List<AnnualInspectionHistory> listInfo = null;
        try {
            if (param == null || param.length == 0) {
                listInfo = mDb.selector(AnnualInspectionHistory.class).findAll();
            } else {
                // Filters on customerNumber, not serialNo as the other wrappers do, and sorts by
                // serialNo with xUtils' descending flag set; query(88) matches customerNumber
                // equal to "88".
                listInfo = mDb.selector(AnnualInspectionHistory.class).where(WhereBuilder.b(COLUMN_CUSTOMER_NUMBER, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public AnnualInspectionHistory query(long value) {
        return null;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        try {
            // tableName is ignored; deletion always targets the table mapped to
            // AnnualInspectionHistory.
            mDb.delete(AnnualInspectionHistory.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
