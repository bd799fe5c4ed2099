/*
 * Persists HistoryCreditDetail records through an xUtils DbManager, which derives the table from
 * the entity class mapping. create builds that table, the insert methods save one record or a
 * list, delete removes rows where one column equals a value, and the list query returns all rows
 * or those matching a serialNo. Database errors are printed and swallowed rather than thrown.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.HistoryCreditDetail;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class THistoryCreditDetail implements TBase<HistoryCreditDetail> {

	private DbManager mDb;
	public static final String COLUMN_SERIALNO = "serialNo";
	
	public THistoryCreditDetail(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(HistoryCreditDetail.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public long insert(HistoryCreditDetail object) {
		try {
			// Returns 0 when save completes and -1 when it throws.
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			return -1;
		}
		
		return 0;
	}

	public long insert(List<HistoryCreditDetail> object) {
		try {
			// Always returns 0, whether or not the save succeeded; a failure shows only in the
			// printed stack trace.
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return 0;
	}

	@Override
	public void update(HistoryCreditDetail object, Integer id) {
		
	}

	@Override
	public List<HistoryCreditDetail> query(Object... param) {
		List<HistoryCreditDetail> listInfo = null;
		try {
			// With no arguments every row is read; otherwise only param[0], converted with
			// toString, is matched against serialNo.
			if (param == null || param.length == 0) {
				listInfo = mDb.selector(HistoryCreditDetail.class).findAll();
			} else {
				listInfo = mDb.selector(HistoryCreditDetail.class)
						.where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return listInfo;
	}

	@Override
	public HistoryCreditDetail query(long value) {
		return null;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			// The table comes from the HistoryCreditDetail class mapping; only colName and value
			// from the arguments are used.
			mDb.delete(HistoryCreditDetail.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
