/*
 * Gives table access to ReceivableAccount records through an xUtils DbManager and the entity's
 * class mapping. create builds the table, and the list insert stores many records at once. delete
 * clears rows whose named column equals a value, and query returns all records or just those whose
 * serialNo equals the first argument. Errors from the database are caught, printed and not passed
 * back to the caller.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.ReceivableAccount;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TReceivableAccount implements TBase<ReceivableAccount> {

	private DbManager mDb;

	public static final String COLUMN_SERIALNO = "serialNo";

	public TReceivableAccount(DbManager db) {
		mDb = db;
	}

	@Override
	public void create() {
		try {
			mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(ReceivableAccount.class)));
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public long insert(ReceivableAccount object) {
		return 0;
	}

	public void insert(List<ReceivableAccount> object) {
		try {
			mDb.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		try {
			mDb.delete(ReceivableAccount.class, WhereBuilder.b(colName, "=", value));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update(ReceivableAccount object, Integer id) {
	}

	@Override
	public List<ReceivableAccount> query(Object... param) {
		List<ReceivableAccount> listInfo = null;
		try {
			// A null or empty argument array means no where clause; otherwise param[0].toString()
			// is compared with serialNo, so a number and its string form give the same match.
			if (param == null || param.length == 0) {
				listInfo = mDb.selector(ReceivableAccount.class).findAll();
			} else {
				listInfo = mDb.selector(ReceivableAccount.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString()))
						.orderBy(COLUMN_SERIALNO, true).findAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}

	@Override
	public ReceivableAccount query(long value) {
		return null;
	}
}
