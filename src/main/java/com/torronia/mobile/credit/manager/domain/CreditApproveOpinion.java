/*
 * Holds one approval record as plain fields that xUtils annotations map to columns. The id, tid
 * and version columns come from Base, and every field of its own is text.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 审批意见: one approval step of an acquisition or a survey, stored by xUtils in
 * TCreditApproveOpinion and looked up by serialNo.
 */
@Table(name = "TCreditApproveOpinion")
public class CreditApproveOpinion extends Base {

    /**
     * The column is still filled on save and can be matched in a query under the name serialNo.
     */
    @Column(name = "serialNo")
    private String serialNo; // 流水号
    @Column(name = "state")
    private String state; // 审批状态
    @Column(name = "category")
    private String category; // 审批类别
    @Column(name = "name")
    private String name; // 审批人姓名
    /**
     * Stored as text, so ordering by this column compares strings, which follows time only if
     * every value shares one fixed-width format.
     */
    @Column(name = "finishTime")
    private String finishTime; // 办结时间
    @Column(name = "role")
    private String role; // 审批人角色
    /**
     * Only the location is stored, so the image file must stay at that path for the record to
     * remain usable.
     */
    @Column(name = "signature")
    private String signature; // 签名图片路径
    @Column(name = "opinion")
    private String opinion; // 审批意见

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
