/*
 * Reads and writes StockDetail records with an xUtils DbManager, letting the entity's class
 * mapping define the table. After create builds that table, records go in as a list and come out
 * either all together or filtered by serialNo. They are removed by a single column-equals-value
 * condition. Each DbManager exception is printed and not rethrown, so query returns null on a
 * failed read.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.StockDetail;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TStockDetail implements TBase<StockDetail> {

	private DbManager mDb;

	public static final String COLUMN_SERIALNO = "serialNo";

	public TStockDetail(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(StockDetail.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public long insert(StockDetail object) {
		return 0;
	}

	/**
	 * The whole list is passed to DbManager.save at once; a DbException is printed and the method
	 * returns normally.
	 */
	public void insert(List<StockDetail> object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			mDb.delete(StockDetail.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(StockDetail object, Integer id) {
	}

	@Override
	public List<StockDetail> query(Object... param) {
		List<StockDetail> listInfo = null;
		try {
			// Without arguments every row is returned; with any, only param[0] is matched against
			// serialNo as a string.
			if (param == null || param.length == 0) {
				listInfo = mDb.selector(StockDetail.class).findAll();
			} else {
				listInfo = mDb.selector(StockDetail.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}

	@Override
	public StockDetail query(long value) {
		return null;
	}
}
