/*
 * Maps one collateral row through xUtils annotations, with one same-named column per field. It
 * records the owner's details (ower, identity, relation, phone) and the collateral itself (name,
 * price, state). Every value is text, the appraised price included, so nothing here checks that
 * price is numeric.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 担保分析（抵押）: one collateral item of a survey, stored by xUtils in TMortgageAnalyze and
 * looked up by serialNo.
 */
@Table(name = "TMortgageAnalyze")
public class MortgageAnalyze extends Base {

    @Column(name = "serialNo")
    private String serialNo; // 调查表编号
    @Column(name = "ower")
    private String ower; // 所有人
    @Column(name = "identity")
    private String identity; // 身份证号
    @Column(name = "relation")
    private String relation; // 与借款人关系
    @Column(name = "phone")
    private String phone; // 电话
    /**
     * name is the collateral's name, not the owner's; the owner is kept in ower.
     */
    @Column(name = "name")
    private String name; // 抵押物名称
    @Column(name = "price")
    private String price; // 评估价
    @Column(name = "state")
    private String state; // 抵押物状态
    @Column(name = "note")
    private String note; // 备注

    /**
     * serialNo can only be set. It must be set before saving, because this class offers no way to
     * read it back.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getOwer() {
        return ower;
    }

    public void setOwer(String ower) {
        this.ower = ower;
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
