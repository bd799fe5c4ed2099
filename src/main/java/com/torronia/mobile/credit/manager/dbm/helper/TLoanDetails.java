/*
 * Persists LoanDetails rows through an xUtils DbManager. create builds the table from the entity's
 * mapped metadata, the insert overloads save one row or a list, query reads all rows or those
 * matching a serialNo, and delete removes rows matching one column. Every operation uses the
 * injected manager, and database errors are printed rather than thrown. Callers therefore see
 * failure only as -1 from the single insert or a null list from query.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.LoanDetails;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TLoanDetails implements TBase<LoanDetails> {
    private DbManager mDb;
    public static final String COLUMN_SERIALNO ="serialNo";
    
    public TLoanDetails(DbManager db) {
        mDb = db;
    }
    

    @Override
    public void create() {
        try {
            // The CREATE TABLE statement is derived from the column mapping of LoanDetails, so the
            // schema follows the entity class.
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(LoanDetails.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the save succeeded and -1 when it failed.
     */
    @Override
    public long insert(LoanDetails object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
    
    public void insert(List<LoanDetails>  object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(LoanDetails object, Integer id) {

    }

    /**
     * @param param param[0]参数serialNo
     * @return 返回该客户所有的记录
     */
    @Override
    public List<LoanDetails> query(Object... param) {
        List<LoanDetails>  listDetails = null;
        try {
            // No arguments, or a null array, returns every row. Otherwise only param[0] is used,
            // compared by its string form. A null first element throws inside the try, and the
            // method then returns null.
            if (param == null || param.length == 0) {
                listDetails =mDb.selector(LoanDetails.class).findAll();
                
            }else {

                listDetails = mDb.selector(LoanDetails.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0]
                        .toString())).orderBy(COLUMN_SERIALNO,true).findAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listDetails;
    }

    @Override
    public LoanDetails query(long idnum) {
        return null;
    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        try {
            // Rows are always removed from the LoanDetails table whatever tableName is passed;
            // colName and value form the only condition.
            mDb.delete(LoanDetails.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
