/*
 * Maps one stock item through xUtils annotations, each field stored in the column of the same
 * name. Unit price, quantity and value are independent text fields. Nothing here multiplies price
 * by number or checks that value matches the result.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 存货明细: one stock item of a survey, stored by xUtils in TStockDetail and looked up by serialNo.
 */
@Table(name = "TStockDetail")
public class StockDetail extends Base {

    @Column(name = "serialNo")
    private String serialNo; // 调查表编号
    @Column(name = "name")
    private String name; // 名称
    @Column(name = "price")
    private String price; // 单价
    @Column(name = "number")
    private String number; // 数量
    @Column(name = "value")
    private String value; // 现值
    @Column(name = "note")
    private String note; // 备注

    /**
     * serialNo is set-only: it is written before saving, and no getter exists to read it back from
     * an instance.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
