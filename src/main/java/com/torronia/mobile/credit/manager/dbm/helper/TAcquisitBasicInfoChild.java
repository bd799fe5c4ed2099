/*
 * Persists AcquisitBasicInfoChild entities through the xUtils DbManager it is constructed with,
 * taking table and columns from the entity's mapping. insert saves one object and reports 0 or -1,
 * query lists every row or only those whose serialNo equals a given value, and delete removes rows
 * where a named column equals a value. update and query(long) do nothing beyond returning, and
 * each xUtils error is printed and swallowed rather than thrown.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfoChild;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class TAcquisitBasicInfoChild implements TBase<AcquisitBasicInfoChild> {

    public static final String COLUMN_SERIALNO = "serialNo";


    private DbManager mDb;

    public TAcquisitBasicInfoChild(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(AcquisitBasicInfoChild.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the save succeeded and -1 when it failed.
     */
    @Override
    public long insert(AcquisitBasicInfoChild object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    @Override
    public void update(AcquisitBasicInfoChild object, Integer id) {
    }

    @Override
    public List<AcquisitBasicInfoChild> query(Object...param) {
        List<AcquisitBasicInfoChild> details = null;
        try {
            // A null or empty argument list selects every row; otherwise only param[0] is read, so
            // query("A7", "B9") filters on "A7" alone.
            if (param == null||param.length==0) {
                details = mDb.selector(AcquisitBasicInfoChild.class).findAll();
            } else {
                details = mDb.selector(AcquisitBasicInfoChild.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();

            }
        } catch (Exception e) {
            // Any exception, including one from a null param[0], leaves details null, so callers
            // must check for null.
            e.printStackTrace();
        }
        return details;
    }

    @Override
    public AcquisitBasicInfoChild query(long value) {
        return null;
    }

    @Override
    public void delete(String tableName,String colName,Object value) {
        try {
            // The tableName argument plays no part; rows are always deleted from the table mapped
            // to AcquisitBasicInfoChild.
            mDb.delete(AcquisitBasicInfoChild.class, WhereBuilder.b(colName, "=", value));
        }catch (DbException e){
            e.printStackTrace();
        }
    }

}
