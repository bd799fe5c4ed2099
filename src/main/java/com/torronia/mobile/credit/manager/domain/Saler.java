/*
 * A plain, unannotated record of one employee: employee number, name, phone and the code of the
 * employee's organisation. Nothing here validates the phone number or ties organCode to an
 * existing Organ.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 信贷员: an employee of the organisation named by organCode, stored by hand in TSaler.
 */
public class Saler {

    private String organCode; // 机构码
    private String num; // 员工号
    private String name; // 姓名
    private String phoneNum; // 电话

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
