/*
 * Persists PermanentAssets rows with an xUtils DbManager, which derives the table and columns from
 * the entity class. Callers create the table, add rows in batches through the list insert, remove
 * rows by one column value and read them back, either all at once or by serialNo. Each DbManager
 * failure is printed and not rethrown, so query returns null when its read fails.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.PermanentAssets;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TPermanentAssets implements TBase<PermanentAssets> {

	private DbManager mDb;

	public static final String COLUMN_SERIALNO = "serialNo";

	public TPermanentAssets(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(PermanentAssets.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public long insert(PermanentAssets object) {
		return 0;
	}

	/**
	 * The batch goes to DbManager.save in one call; a DbException is printed and not rethrown.
	 */
	public void insert(List<PermanentAssets> object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			mDb.delete(PermanentAssets.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(PermanentAssets object, Integer id) {
	}

	@Override
	public List<PermanentAssets> query(Object... param) {
		List<PermanentAssets> listInfo = null;
		try {
			// Without arguments the whole table is read; otherwise only param[0] filters, compared
			// with serialNo by its toString value.
			if (param == null || param.length == 0) {
				listInfo = mDb.selector(PermanentAssets.class).findAll();
			} else {
				listInfo = mDb.selector(PermanentAssets.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}

	@Override
	public PermanentAssets query(long value) {
		return null;
	}
}
