/*
 * Gives every record a local key and the server's bookkeeping fields in one place; subclasses
 * inherit the xUtils column annotations along with the fields.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;

/**
 * Common part of every stored record: the local row id plus the server's transaction id and
 * version, which the xUtils-backed tables keep as columns; action and success are kept only by the
 * hand-written tables (TBase's column names).
 */
public abstract class Base {

    /**
     * isId makes this the key column of every xUtils table built from a subclass.
     */
    @Column(name = "id", isId = true)
    protected int id;       // 本地主键
    @Column(name = "tid")
    protected String tid;   // 事务id
    @Column(name = "version")
    protected String version; // 版本号
    protected String action;  // 操作名
    /**
     * As an int it reads 0 until set.
     */
    protected int success;    // 是否成功

    /**
     * A public no-argument constructor lets xUtils create instances reflectively when reading
     * rows.
     */
    public Base() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
