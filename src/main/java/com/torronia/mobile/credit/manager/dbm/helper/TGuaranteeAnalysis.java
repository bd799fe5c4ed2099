/*
 * Persists GuaranteeAnalysis objects through an xUtils DbManager, which derives the table and
 * columns from the class mapping instead of handwritten SQL. Each exception is printed and
 * swallowed, so callers see failures only as -1 or a null list.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.GuaranteeAnalysis;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TGuaranteeAnalysis implements TBase<GuaranteeAnalysis> {

	public static final String COLUMN_SERIALNO = "serialNo";
	private DbManager mDb;

	public TGuaranteeAnalysis(DbManager db) {
		this.mDb = db;
	}

	@Override
	public void create() {
		try {
			// The CREATE TABLE statement is generated from the mapped table of GuaranteeAnalysis.
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(GuaranteeAnalysis.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 when the save succeeded and -1 when it failed.
	 */
	@Override
	public long insert(GuaranteeAnalysis object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			// The tableName argument is not used; rows are removed from the class's mapped table
			// where colName equals value.
			mDb.delete(GuaranteeAnalysis.class,
					WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void update(GuaranteeAnalysis object, Integer id) {

	}

	@Override
	public List<GuaranteeAnalysis> query(Object... param) {
		List<GuaranteeAnalysis> listInfo = null;
		try {
			// A first argument filters on serialNo; listInfo stays null when the selector throws.
			if (param != null && param.length != 0) {
				listInfo = mDb
						.selector(GuaranteeAnalysis.class)
						.where(WhereBuilder.b(COLUMN_SERIALNO, "=",
								param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			} else {
				listInfo = mDb.selector(GuaranteeAnalysis.class).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}

	@Override
	public GuaranteeAnalysis query(long value) {
		return null;
	}
}
