/*
 * Maps one receivable row through xUtils annotations, with columns named after the fields. The
 * account age, the realisation rate and the value are all strings. A rate such as 80 or 0.8 is
 * therefore not normalised here, and any calculation must parse it.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 应收账款: one receivable of a survey, stored by xUtils in TReceivableAccount and looked up by
 * serialNo.
 */
@Table(name = "TReceivableAccount")
public class ReceivableAccount extends Base {

    @Column(name = "serialNo")
    private String serialNo; // 调查表编号
    @Column(name = "name")
    private String name; // 名称
    @Column(name = "ageAccount")
    private String ageAccount; // 账龄
    /**
     * rateConvert carries no unit. Whether it holds a percentage or a fraction depends on whoever
     * fills it and whoever reads it.
     */
    @Column(name = "rateConvert")
    private String rateConvert; // 变现率
    @Column(name = "value")
    private String value; // 现值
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

    public String getAgeAccount() {
        return ageAccount;
    }

    public void setAgeAccount(String ageAccount) {
        this.ageAccount = ageAccount;
    }

    public String getRateConvert() {
        return rateConvert;
    }

    public void setRateConvert(String rateConvert) {
        this.rateConvert = rateConvert;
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
