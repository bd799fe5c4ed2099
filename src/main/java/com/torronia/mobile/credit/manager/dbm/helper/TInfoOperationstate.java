/*
 * Wraps an xUtils DbManager to create, fill, trim and read the table mapped from
 * InfoOperationstate. The methods share only mDb and keep no other state, and serialNo is the
 * column query filters on. Each DbException is printed and not rethrown, so callers learn of a
 * failure only through insert's -1 or query's null.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.InfoOperationstate;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * TInfoOperationstate
 * 承贷情况
 */
public class TInfoOperationstate implements TBase<InfoOperationstate>{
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
	public TInfoOperationstate(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(InfoOperationstate.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
    @Override
	public long insert(InfoOperationstate object) {
		try {
			 // A DbException makes insert return -1; success returns 0, not a row id.
			 mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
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
                // colName and value go into a WhereBuilder equality test on InfoOperationstate's
                // table; the tableName parameter is ignored.
                mDb.delete(InfoOperationstate.class, WhereBuilder.b(colName,"=",value));
            } catch (DbException e) {
                e.printStackTrace();
            }
    }

	@Override
	public void update(InfoOperationstate object, Integer id) {

	}
 
    @Override
	public List<InfoOperationstate> query(Object... param) {
		List<InfoOperationstate> details = null;
		try {
			// A null or empty param reads the whole table. Otherwise param[0] alone filters by
			// serialNo, and true in orderBy means descending order.
			if(null != param && 0 !=param.length){
				details = mDb.selector(InfoOperationstate.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
			}else{
				details = mDb.selector(InfoOperationstate.class).findAll();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return details;
	}

	@Override
    public InfoOperationstate query(long value) {
        return null;
    }
}
