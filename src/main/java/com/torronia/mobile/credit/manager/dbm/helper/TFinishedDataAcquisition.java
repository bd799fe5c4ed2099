/*
 * Persists DataAcquisition entities through an xUtils DbManager, which maps the class to its
 * table. Entities can be saved one at a time or as a list, deleted by column value, and listed in
 * full or by serialNo. Every database error is caught and printed, so failure shows up only as -1,
 * a null list, or an unchanged table.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.DataAcquisition;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 
 * @ClassName: TFinishedDataAcquisition
 * @Description: 已完成的信息采集列表
 *
 */
public class TFinishedDataAcquisition implements TBase<DataAcquisition> {

	public static final String COLUMN_SERIALNO = "serialNo";
	private DbManager mDb;

	/**
	 * constructor
	 * 
	 * @param db
	 *            sqlite database
	 */
	public TFinishedDataAcquisition(DbManager db) {
		this.mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(DataAcquisition.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String columnName, Object value) {
		try {
			// The tableName argument is not consulted; rows are removed from the table mapped to
			// DataAcquisition.class.
			mDb.delete(DataAcquisition.class, WhereBuilder.b(columnName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public long insert(DataAcquisition entity) {

		try {
			mDb.save(entity);
		} catch (DbException e) {
			e.printStackTrace();
			// The result is a status, not a row id: -1 on a failed save, 0 otherwise.
			return -1;
		}
		return 0;
	}

	/**
	 * Passes the whole list to a single save call; an error is only printed, so the caller cannot
	 * tell from this method whether the entities were stored.
	 */
	public void insert(List<DataAcquisition> entity) {

		try {
			mDb.save(entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(DataAcquisition object, Integer id) {

	}

	@Override
	public List<DataAcquisition> query(Object... param) {
		// Stays null when the select throws, for example when param[0] is null.
		List<DataAcquisition> listInfo = null;
		try {

			if (param != null && param.length != 0) {
				listInfo = mDb.selector(DataAcquisition.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			} else {
				listInfo = mDb.selector(DataAcquisition.class).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return listInfo;
	}

	@Override
	public DataAcquisition query(long value) {
		return null;
	}

}
