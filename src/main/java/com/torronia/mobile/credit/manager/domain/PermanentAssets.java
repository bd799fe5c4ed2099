/*
 * Maps one fixed-asset row through xUtils annotations, each field bound to the column of the same
 * name. price and value are separate text fields. Nothing here derives value from price or checks
 * that either one is a number.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 固定资产: one fixed asset of a survey, stored by xUtils in TPermanentAssets and looked up by
 * serialNo.
 */
@Table(name = "TPermanentAssets")
public class PermanentAssets extends Base {

    @Column(name = "serialNo")
    private String serialNo; // 调查表编号
    @Column(name = "type")
    private String type; // 类型
    @Column(name = "name")
    private String name; // 名称
    @Column(name = "price")
    private String price; // 单价
    @Column(name = "value")
    private String value; // 现值
    @Column(name = "state")
    private String state; // 状态
    @Column(name = "note")
    private String note; // 备注

    /**
     * serialNo is set-only, so it has to be assigned before the row is saved.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
