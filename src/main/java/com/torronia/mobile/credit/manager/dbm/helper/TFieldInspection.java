/*
 * Persists FieldInspection entities through an xUtils DbManager, which derives the table and
 * columns from the entity class. Every DbException is caught and printed, so callers learn of
 * failure only through -1 from insert, a null list from query, or an unchanged table after create
 * or delete.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.FieldInspection;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 
 * @ClassName: TFieldInspection
 * @Description: 实地调查对应的表
 *
 */
public class TFieldInspection implements TBase<FieldInspection> {

	public static final String COLUMN_SERIALNO = "serialNo";
	private DbManager mDb;

	/**
	 * constructor
	 * 
	 * @param db
	 *            sqlite database
	 */
	public TFieldInspection(DbManager db) {
		this.mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(FieldInspection.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String columnName, Object value) {
		try {
			// The tableName argument is not consulted; the table is the one mapped to
			// FieldInspection.class, and every row whose column equals value is removed.
			mDb.delete(FieldInspection.class, WhereBuilder.b(columnName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public long insert(FieldInspection entity) {

		try {
			mDb.save(entity);
		} catch (DbException e) {
			e.printStackTrace();
			// The result is a status, not a row id: -1 when save throws, 0 otherwise.
			return -1;
		}
		return 0;
	}

	@Override
	public void update(FieldInspection object, Integer id) {

	}

	@Override
	public List<FieldInspection> query(Object... param) {
		// Stays null if any exception is thrown, including a NullPointerException from a null
		// first argument.
		List<FieldInspection> details = null;
		try {
			if (param != null && param.length != 0) {
				details = mDb.selector(FieldInspection.class)
						.where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			} else {
				details = mDb.selector(FieldInspection.class).findAll();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return details;
	}

	@Override
	public FieldInspection query(long value) {
		return null;
	}

}
