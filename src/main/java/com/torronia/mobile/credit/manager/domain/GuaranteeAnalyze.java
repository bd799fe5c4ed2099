/*
 * Maps one guarantor row through xUtils' @Table and @Column annotations, and each field is bound
 * to the column of the same name. Every value is kept as a String, the numeric ones included: net
 * assets, income and credit amount. Any arithmetic must therefore parse the text first and cope
 * with blank or malformed values. The instance only carries data, and reading or writing rows is
 * left to the xUtils database calls that use it.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 担保分析（保证）: one guarantor of a survey, stored by xUtils in TGuaranteeAnalyze and looked up
 * by serialNo.
 */
@Table(name = "TGuaranteeAnalyze")
public class GuaranteeAnalyze extends Base {

    /**
     * serialNo has a setter and no getter, so it is written before saving and cannot be read back
     * through this class.
     */
    @Column(name = "serialNo")
    private String serialNo; // 调查表编号
    @Column(name = "name")
    private String name; // 保证人名称
    @Column(name = "identity")
    private String identity; // 身份证号
    @Column(name = "relation")
    private String relation; // 与借款人关系
    @Column(name = "phone")
    private String phone; // 电话
    @Column(name = "position")
    private String position; // 职务
    /**
     * netAssets, income and creditAmount are stored as text, and this class enforces no unit or
     * number format on them.
     */
    @Column(name = "netAssets")
    private String netAssets; // 净资产
    @Column(name = "income")
    private String income; // 年收入
    @Column(name = "creditAmount")
    private String creditAmount; // 授信额度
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNetAssets() {
        return netAssets;
    }

    public void setNetAssets(String netAssets) {
        this.netAssets = netAssets;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
