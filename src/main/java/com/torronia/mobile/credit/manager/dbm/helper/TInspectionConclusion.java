/*
 * Data access for InspectionConclusion records, built on an xUtils DbManager that generates the
 * create statement and the select and delete queries from the entity class. Call create before
 * use. insert saves one entity, delete removes rows matching one column value, and query returns
 * all rows or those for one serialNo. Library DbExceptions are printed with printStackTrace
 * instead of being thrown.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import com.torronia.mobile.credit.manager.domain.InspectionConclusion;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * description: 问题信息表
 */
public class TInspectionConclusion implements TBase<InspectionConclusion>{

    private DbManager mDb;
    /**
     * 信息表主键
     */
    public static final String COLUMN_SERIALNO = "serialNo";
    /**
     * description: 信息表初始化
     * @param db
     */
    public TInspectionConclusion(DbManager db) {
        mDb = db;
    }

    @Override
    public void create() {
        try {
            mDb.execNonQuery(org.xutils.db.sqlite.SqlInfoBuilder.buildCreateTableSqlInfo(mDb.getTable(InspectionConclusion.class)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long insert(InspectionConclusion object) {
        try {
            // Returns -1 if save throws a DbException, else 0.
            mDb.save(object);
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * description:删除
     * @param tableName
     * @param colName
     * @param value
     */
    @Override
    public void delete(final String tableName, String colName, Object value) {
        try {
            // Any column of the entity's table can be matched; tableName is not consulted.
            mDb.delete(InspectionConclusion.class, WhereBuilder.b(colName, "=", value));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void update(InspectionConclusion object, Integer id) {
    }
    /**
     * description: 根据serialNo查询
     * @param param
     * @return 问题信息表列表
     */
    @Override
    public List<InspectionConclusion> query(Object... param) {
        List<InspectionConclusion> listInfo = null;
        try {
            // query("S01") returns rows with serialNo S01 in descending serialNo order, and
            // query() returns every row. If the selector throws, the catch leaves listInfo null,
            // so callers must check for null.
            if (null != param && 0 != param.length) {
                listInfo = mDb.selector(InspectionConclusion.class).where(WhereBuilder.b
                        (COLUMN_SERIALNO, "=", param[0].toString())).orderBy(COLUMN_SERIALNO, true).findAll();
            } else {
                listInfo = mDb.selector(InspectionConclusion.class).findAll();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listInfo;
    }

    @Override
    public InspectionConclusion query(long value) {
        return null;
    }


}
