/*
 * Keeps MortgageAnalyze records in SQLite through an xUtils DbManager, which maps the entity class
 * to its table and columns. create builds that table from the class mapping, and the list form of
 * insert saves a batch. delete removes rows where one column equals a value, and query reads
 * either every row or those sharing one serialNo. Each DbManager call sits in a try block that
 * prints the exception and does not rethrow it, so callers never see it thrown; a failed query
 * returns null.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.MortgageAnalyze;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TMortgageAnalyze implements TBase<MortgageAnalyze> {

	private DbManager mDb;

	/**
	 * Column used by query both to filter and to sort; it must name a column in the
	 * MortgageAnalyze mapping.
	 */
	public static final String COLUMN_SERIALNO = "serialNo";

	public TMortgageAnalyze(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(MortgageAnalyze.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public long insert(MortgageAnalyze object) {
		return 0;
	}

	/**
	 * Hands the whole list to DbManager.save in one call; on a DbException the trace is printed
	 * and the method returns normally.
	 */
	public void insert(List<MortgageAnalyze> object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			mDb.delete(MortgageAnalyze.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(MortgageAnalyze object, Integer id) {
	}

	@Override
	public List<MortgageAnalyze> query(Object... param) {
		List<MortgageAnalyze> listFamilyInfo = null;
		try {
			// With no arguments, or a null array, all rows are read; otherwise only param[0]
			// counts, converted with toString, so query(7) and query("7") filter on the same
			// serialNo text.
			if (param == null || param.length == 0) {
				listFamilyInfo = mDb.selector(MortgageAnalyze.class).findAll();
			} else {
				listFamilyInfo = mDb.selector(MortgageAnalyze.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listFamilyInfo;
	}

	@Override
	public MortgageAnalyze query(long value) {
		return null;
	}
}
