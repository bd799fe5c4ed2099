/*
 * Holds one set of login details for a credit system user: creditId, the employee number and name,
 * creditUser and creditPassword, and operateTime, all as plain Strings. No xUtils annotations are
 * present, so the class is not mapped to a table through them, and each setter stores its argument
 * as given.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 人行征信系统登入者信息
 */
public class CreditSystemLoginUser extends Base {
    private String creditId;
    private String employeeNumber;//员工号
    private String employeeName;
    private String creditUser;//userName
    private String creditPassword;
    /**
     * operateTime is text, so any time arithmetic needs parsing first.
     */
    private String operateTime;

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getCreditUser() {
        return creditUser;
    }

    public void setCreditUser(String creditUser) {
        this.creditUser = creditUser;
    }

    public String getCreditPassword() {
        return creditPassword;
    }

    public void setCreditPassword(String creditPassword) {
        this.creditPassword = creditPassword;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
}
