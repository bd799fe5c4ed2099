/*
 * Maps one row of an acquisition's customer details to xUtils through annotations: each @Column
 * field becomes a column of the same name, and the id, tid and version columns come from Base.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 基本信息登记子表: the customer part of a data acquisition's basic information, stored by xUtils
 * in TAcquisitBasicInfoChild and looked up by serialNo.
 */
@Table(name = "TAcquisitBasicInfoChild")
public class AcquisitBasicInfoChild extends Base {

    /**
     * Column names are given explicitly, so renaming a field keeps the stored column, while
     * changing a name attribute points at a column the existing table doesn't have.
     */
    @Column(name = "serialNo")
    private String serialNo; // 采集流水号
    @Column(name = "customerNumber")
    private String customerNumber; // 客户号
    @Column(name = "customerName")
    private String customerName; // 客户名称
    /**
     * A count held as text, so any arithmetic on it must parse it first.
     */
    @Column(name = "populationNumber")
    private String populationNumber; // 人口总数
    /**
     * Text keeps leading zeros and symbols that a number would drop.
     */
    @Column(name = "contactNumber")
    private String contactNumber; // 联系电话
    @Column(name = "homeAddress")
    private String homeAddress; // 家庭住址

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPopulationNumber() {
        return populationNumber;
    }

    public void setPopulationNumber(String populationNumber) {
        this.populationNumber = populationNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }
}
