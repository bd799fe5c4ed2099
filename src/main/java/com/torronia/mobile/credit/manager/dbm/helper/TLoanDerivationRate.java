/*
 * Persists LoanDerivationRate entities with an xUtils DbManager, which maps the entity class to
 * its table. Besides the single-object insert required by TBase, it offers an overload that saves
 * a whole list in one call. query returns all rows or those with a given serialNo, and delete
 * removes rows by one column. Caught library exceptions are printed, not rethrown.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.LoanDerivationRate;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * TLoanDerivationRate
 * 放款审批衍生利率
 */
public class TLoanDerivationRate implements TBase<LoanDerivationRate>{
	private DbManager mDb;

	/**
	 * 信息表主键
	 */
	public static final String COLUMN_SERIALNO = "serialNo";

	/**
	 * description: 信息表初始化
	 *
	 * @param db
	 */
	public TLoanDerivationRate(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(LoanDerivationRate.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public long insert(List<LoanDerivationRate> object) {
		try {
			// save is given the whole list, so all its elements go to the same table in one call.
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public long insert(LoanDerivationRate object) {
		try {
			 mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			// Unlike the list overload, this method returns -1 when save throws.
			return -1;
		}
		return 0;
	}

 

	@Override
	public void update(LoanDerivationRate object, Integer id) {

	}
 
    @Override
	public List<LoanDerivationRate> query(Object... param) {
		List<LoanDerivationRate> details = null;
		try {
			if(null != param && 0 !=param.length){
				// Only param[0] filters. Results come sorted descending by serialNo, and an
				// exception leaves details null.
				details = mDb.selector(LoanDerivationRate.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
			}else{
				details = mDb.selector(LoanDerivationRate.class).findAll();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return details;
	}

    /**
     * description: 按id查询未实现，始终返回null
     * @param value id
     */
	@Override
    public LoanDerivationRate query(long value) {
        return null;
    }
    
    /**
     * description:删除
     * @param tableName
     * @param colName
     * @param value
     */
    @Override
    public void delete(final String tableName,String colName,Object value) {
            try {
                // The entity class fixes the table, so tableName is not used; every row whose
                // colName equals value is removed.
                mDb.delete(LoanDerivationRate.class, WhereBuilder.b(colName,"=",value));
            } catch (DbException e) {
                e.printStackTrace();
            }
    }
}
