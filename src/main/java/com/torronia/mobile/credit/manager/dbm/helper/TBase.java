package com.torronia.mobile.credit.manager.dbm.helper;

import java.util.List;

/**
 * Per-table storage contract. The column names below are shared by every table this package builds
 * by hand.
 */
interface TBase<T> {
    String COLUMN_ID = "id";
    // 事务id
    String COLUMN_TID = "tid";
    // Version
    String COLUMN_VERSION = "version";
    // 操作名
    String COLUMN_ACTION = "action";
    // 是否成功
    String COLUMN_SUCCESS = "success";

    void create();

    /**
     * Implementations decide what the returned number means; the xUtils-backed ones return 0, or
     * -1 when saving fails.
     */
    long insert(T object);

    void update(T object, Integer id);

    @SuppressWarnings("unchecked")
    List<T> query(Object... param);

    T query(long value);

    void delete(String tableName, String colName, Object value);
}
