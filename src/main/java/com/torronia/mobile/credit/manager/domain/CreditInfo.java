/*
 * Describes one credit record as a row of the table TCreditInfo, mapped with the xUtils database
 * annotations so that each annotated field is stored in the column named in its annotation. Every
 * value, times and signatures included, is a String. Each setter stores its argument as given, so
 * null, empty or badly formatted text is kept and any parsing or checking falls to the caller.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Column names come from the annotations, not from the Java field names. Renaming a field alone
 * keeps its column, while renaming an annotation puts it out of step with a table already created
 * under the old name.
 */
@Table(name = "TCreditInfo")
public class CreditInfo extends Base {
    @Column(name = "serialNo")
    private String serialNo;//合同流水号
    /**
     * Spelled creditID here but creditId in CreditQuery and CreditSystemLoginUser, so copying
     * between these classes by field name would not match the two.
     */
    @Column(name = "creditID")
    private String creditID;//征信编号
    @Column(name = "customerNum")
    private String customerNum; //借款人客户编号
    @Column(name = "customerName")
    private String customerName;//借款人姓名
    @Column(name = "employeeNum")
    private String employeeNum; //审批人员编号
    @Column(name = "employeeName")
    private String employeeName;//审批人员名称
    /**
     * organizationCode and organizationName are independent columns, and nothing here keeps them
     * consistent with each other.
     */
    @Column(name = "organizationCode")
    private String organizationCode;//登录机构
    @Column(name = "organizationName")
    private String organizationName;//登录机构
    /**
     * queryDate and creditTime are text columns, so ordering them in the database follows string
     * order, not time order; for example "9" sorts after "10" because the character '9' is greater
     * than '1'.
     */
    @Column(name = "queryDate")
    private String queryDate;//查询时间
    @Column(name = "creditTime")
    private String creditTime;//征信时效
    @Column(name = "authorizedSignature")
    private String authorizedSignature;//被征信人签字
    @Column(name = "authorizationSignature")
    private String authorizationSignature;
    @Column(name = "creditAuthorization")
    private String creditAuthorization;
    /**
     * This annotation still binds to querySign across the blank line, since Java attaches an
     * annotation to the next declaration that follows it.
     */
    @Column(name = "querySign")

    private String querySign;//查询原因
    /**
     * queryRole and relation accept any String, and no allowed set of values is checked.
     */
    @Column(name = "queryRole")
    private String queryRole;
    @Column(name = "relation")
    private String relation;


    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCreditID() {
        return creditID;
    }

    public void setCreditID(String creditID) {
        this.creditID = creditID;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getCreditTime() {
        return creditTime;
    }

    public void setCreditTime(String creditTime) {
        this.creditTime = creditTime;
    }

    public String getAuthorizedSignature() {
        return authorizedSignature;
    }

    public void setAuthorizedSignature(String authorizedSignature) {
        this.authorizedSignature = authorizedSignature;
    }

    public String getAuthorizationSignature() {
        return authorizationSignature;
    }

    public void setAuthorizationSignature(String authorizationSignature) {
        this.authorizationSignature = authorizationSignature;
    }

    public String getCreditAuthorization() {
        return creditAuthorization;
    }

    public void setCreditAuthorization(String creditAuthorization) {
        this.creditAuthorization = creditAuthorization;
    }

    public String getQuerySign() {
        return querySign;
    }

    public void setQuerySign(String querySign) {
        this.querySign = querySign;
    }

    public String getQueryRole() {
        return queryRole;
    }

    public void setQueryRole(String queryRole) {
        this.queryRole = queryRole;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
