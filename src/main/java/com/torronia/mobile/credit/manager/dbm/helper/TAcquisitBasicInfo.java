/*
 * Reads and writes AcquisitBasicInfo entities through the xUtils DbManager given by its owner, so
 * the table and its columns come from the entity's mapping. create runs the generated create
 * statement, insert saves one object, query returns every row or those matching a serialNo, and
 * delete removes rows by a column the caller names. Each DbException is printed and swallowed, so
 * failure shows only as -1 from insert or a null list from query.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfo;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 描述：基本信息
 */
public class TAcquisitBasicInfo implements TBase<AcquisitBasicInfo>{

    public static final String COLUMN_SERIALNO = "serialNo";


    private DbManager mDb;

    public TAcquisitBasicInfo(DbManager db) {
        this.mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(AcquisitBasicInfo.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the save succeeded and -1 when it failed.
     */
    @Override
    public long insert(AcquisitBasicInfo object) {
        try {
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    @Override
    public void update(AcquisitBasicInfo object, Integer id) {
    }

    @Override
    public List<AcquisitBasicInfo> query(Object...param) {
        List<AcquisitBasicInfo> details = null;
        try {
            // Only param[0] is used, as text: query(1024) matches serialNo equal to "1024". A null
            // first element throws inside the try and ends as a null result.
            if (param == null||param.length==0) {
                details = mDb.selector(AcquisitBasicInfo.class).findAll();
            } else {
                details = mDb.selector(AcquisitBasicInfo.class).where(WhereBuilder.b(COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }

    @Override
    public AcquisitBasicInfo query(long value) {
        return null;
    }

    @Override
    public void delete(String tableName,String colName,Object value) {
        try {
            // tableName is ignored; the table always comes from AcquisitBasicInfo.class.
            mDb.delete(AcquisitBasicInfo.class, WhereBuilder.b(colName, "=", value));
        }catch (DbException e){
            e.printStackTrace();
        }
    }
}
