/*
 * Saves, deletes and lists CreditConclusionInfo records through an xUtils DbManager, which derives
 * the table from the entity class. Library errors are printed and swallowed, so a failure shows
 * only as -1 from insert or null from query.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.CreditConclusionInfo;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/** 
 * 信贷调查-审贷结论
 */
public class TCreditConclusionInfo implements TBase<CreditConclusionInfo> {

	/**
	 * Column that query matches and sorts on; it must equal the column name xUtils uses for that
	 * field of CreditConclusionInfo.
	 */
	public static final String COLUMN_SERIALNO = "serialNo";

	private DbManager mDb;
	public TCreditConclusionInfo(DbManager db) {
		this.mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(CreditConclusionInfo.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 rather than a row id, or -1 when the save failed.
	 */
	@Override
	public long insert(CreditConclusionInfo entity) {
		try {
			mDb.save(entity);
		} catch (DbException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	@Override
	public void delete(String tableName, String colName, Object colValue) {
	}

	public void delete(String colName, Object colValue) {
		try {
			// Removes every row whose colName equals colValue; colName goes into the SQL as given.
			mDb.delete(CreditConclusionInfo.class, WhereBuilder.b(colName, "=", colValue));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(CreditConclusionInfo object, Integer rowId) {
	}

	@Override
	public List<CreditConclusionInfo> query(Object... params) {
		List<CreditConclusionInfo> listResult = null;
		try {
			if (params != null && params.length != 0) {
				// Only params[0] is used, and in xUtils false means ascending; a null first
				// argument throws inside the try, so the method returns null.
				listResult = mDb.selector(CreditConclusionInfo.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", params[0].toString())).orderBy(COLUMN_SERIALNO, false).findAll();
			} else {
				listResult = mDb.selector(CreditConclusionInfo.class).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listResult;
	}

	@Override
	public CreditConclusionInfo query(long rowId) {
		return null;
	}

}
