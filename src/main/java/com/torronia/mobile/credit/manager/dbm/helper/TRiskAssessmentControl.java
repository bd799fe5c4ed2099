/*
 * Stores RiskAssessmentControl objects through an xUtils DbManager that takes its table layout
 * from the entity class. create builds the table, and insert saves one object, returning -1 when
 * the save fails. query reads all rows or the rows for one serialNo, and delete drops rows where a
 * chosen column equals a value. Each DbManager exception is caught and printed inside the method.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.RiskAssessmentControl;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TRiskAssessmentControl implements TBase<RiskAssessmentControl> {

	private DbManager mDb;

	/**
	 * Shared by the filter and the sort in query; it has to name a column of the mapped
	 * RiskAssessmentControl table.
	 */
	public static final String COLUMN_SERIALNO = "serialNo";

	public TRiskAssessmentControl(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(RiskAssessmentControl.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The object is saved; the method returns 0 rather than a row id, or -1 when the save failed.
	 */
	@Override
	public long insert(RiskAssessmentControl object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	@Override
	public void update(RiskAssessmentControl object, Integer id) {
	}

	@Override
	public List<RiskAssessmentControl> query(Object... param) {
		List<RiskAssessmentControl> listInfo = null;
		try {
			// No arguments reads the whole table; with arguments only the first one filters.
			if (param == null || param.length == 0) {
				listInfo = mDb.selector(RiskAssessmentControl.class).findAll();
			} else {
				listInfo = mDb.selector(RiskAssessmentControl.class)
						.where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}

	@Override
	public RiskAssessmentControl query(long value) {
		return null;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			mDb.delete(RiskAssessmentControl.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
