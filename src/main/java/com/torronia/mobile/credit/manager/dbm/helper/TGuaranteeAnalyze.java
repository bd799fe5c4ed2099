/*
 * Persists GuaranteeAnalyze records through an xUtils DbManager, which derives the table layout
 * from the entity class. create builds that table from the class mapping, the two insert methods
 * save one record or a list, delete removes rows matching one column equality, and the list query
 * returns every row or only those whose serialNo equals the first argument. Database errors are
 * printed and swallowed, so callers see a null list or a -1 code instead of an exception.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.GuaranteeAnalyze;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TGuaranteeAnalyze implements TBase<GuaranteeAnalyze> {

	private DbManager mDb;
	public static final String COLUMN_SERIALNO = "serialNo";
	
	public TGuaranteeAnalyze(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(GuaranteeAnalyze.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void insert(List<GuaranteeAnalyze> object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			mDb.delete(GuaranteeAnalyze.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(GuaranteeAnalyze object, Integer id) {
		
	}

	@Override
	public List<GuaranteeAnalyze> query(Object... param) {
		List<GuaranteeAnalyze> listInfo = null;
		try {
			// With no arguments every row is read; otherwise only param[0] is used, converted with
			// toString, so 42 and "42" select the same serialNo rows.
			if (param == null || param.length == 0) {
				listInfo = mDb.selector(GuaranteeAnalyze.class).findAll();
			} else {
				listInfo = mDb.selector(GuaranteeAnalyze.class)
						.where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return listInfo;
	}

	@Override
	public GuaranteeAnalyze query(long value) {
		return null;
	}

	@Override
	public long insert(GuaranteeAnalyze object) {
		try {
			// Returns 0 when save completes and -1 when it throws; no row id is reported.
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			return -1;
		}
		
		return 0;
	}


}
