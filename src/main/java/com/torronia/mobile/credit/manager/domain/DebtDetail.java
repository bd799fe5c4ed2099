/*
 * Maps one debt row to xUtils through annotations; every field of its own is text, and the id, tid
 * and version columns come from Base.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 负债明细: one debt of a survey, stored by xUtils in TDebtDetail and looked up by serialNo.
 */
@Table(name = "TDebtDetail")
public class DebtDetail extends Base {

    /**
     * The column is still written on save and can be matched in a query by its name.
     */
    @Column(name = "serialNo")
    private String serialNo; // 调查表编号
    @Column(name = "name")
    private String name; // 负债名称
    /**
     * The amount is text, so totals must parse each value first, and sorting by this column
     * compares strings.
     */
    @Column(name = "money")
    private String money; // 金额
    @Column(name = "phone")
    private String phone; // 电话
    @Column(name = "note")
    private String note; // 备注

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
