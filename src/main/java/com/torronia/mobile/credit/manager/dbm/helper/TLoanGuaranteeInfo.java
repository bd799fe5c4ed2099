/*
 * Stores LoanGuaranteeInfo rows using the same DbManager pattern as the loan-detail helper: table
 * creation from entity metadata, single or bulk save, query filtered by serialNo, and delete
 * matching one column. Errors are caught and printed, so the only failure signals are -1 from the
 * single insert and a null result from query.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.LoanGuaranteeInfo;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TLoanGuaranteeInfo implements TBase<LoanGuaranteeInfo> {
    private DbManager mDb;
    public static final String COLUMN_SERIALNO ="serialNo";
    
    public TLoanGuaranteeInfo(DbManager db) {
        mDb = db;
    }
    

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(LoanGuaranteeInfo.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Saves the whole list in one call; a failure is only printed, so the caller gets no signal.
     */
    public void insert(List<LoanGuaranteeInfo> object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(String tableName, String colName, Object value) {

        try {
            // The target table is always LoanGuaranteeInfo; tableName plays no part in the delete.
            mDb.delete(LoanGuaranteeInfo.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
        
    }

    @Override
    public void update(LoanGuaranteeInfo object, Integer id) {
    }

    @Override
    public List<LoanGuaranteeInfo> query(Object... param) {
        List<LoanGuaranteeInfo>  listInfo = null;
        try {
            // A null or empty argument array returns all rows. With arguments only param[0]
            // matters, matched by its string form; for example, query(42) selects rows where
            // serialNo = "42".
            if (param == null || param.length == 0) {
                listInfo =mDb.selector(LoanGuaranteeInfo.class).findAll();
                
            }else {

                listInfo = mDb.selector(LoanGuaranteeInfo.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO,true).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public LoanGuaranteeInfo query(long idnum) {
        return null;
    }

    /**
     * Returns 0 when the save succeeded and -1 when it failed.
     */
    @Override
    public long insert(LoanGuaranteeInfo object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

}
