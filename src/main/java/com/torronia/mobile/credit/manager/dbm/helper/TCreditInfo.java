/*
 * Saves, deletes and reads CreditInfo records through an xUtils DbManager that derives the table
 * from the entity class. Library errors are printed and swallowed, so they show up as -1 from
 * insert or null from the queries.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.CreditInfo;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/** 
 * 信贷调查
 */
public class TCreditInfo implements TBase<CreditInfo> {

	public static final String COLUMN_SERIALNO = "serialNo";

	private DbManager mDb;
	public TCreditInfo(DbManager db) {
		this.mDb = db;
	}

	@Override
	public void create() {
		try {
			// Built from the table metadata xUtils holds for CreditInfo, so the schema follows
			// that entity.
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(CreditInfo.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 rather than a row id, or -1 when the save failed.
	 */
	@Override
	public long insert(CreditInfo entity) {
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
		try {
			// The tableName argument is not used; rows always come from the table mapped to
			// CreditInfo.
			mDb.delete(CreditInfo.class, WhereBuilder.b(colName, "=", colValue));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(CreditInfo object, Integer rowId) {
	}

	@Override
	public List<CreditInfo> query(Object... params) {
		List<CreditInfo> listInfo = null;
		try {
			if (params != null && params.length != 0) {
				// Only params[0] is used; true sorts descending in xUtils.
				listInfo = mDb.selector(CreditInfo.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", params[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
			} else {
				listInfo = mDb.selector(CreditInfo.class).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}

	/**
	 * Returns the row with the given row id. Returns null when no such row exists or the lookup
	 * throws.
	 */
	public CreditInfo query(long rowId) {
		CreditInfo info = null;
		try {
			// rowid is SQLite's built-in row key, so no declared column of that name is needed;
			// findFirst gives null when nothing matches.
			info = mDb.selector(CreditInfo.class).where("rowid", "=", rowId).findFirst();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return info;
	}

}
