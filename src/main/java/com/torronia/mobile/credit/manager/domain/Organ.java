/*
 * A plain record of an organisation's code and name, plus a param value. Nothing here validates
 * the fields or links them together.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 机构: an organisation code and name in the group named by param, stored by hand in TOrgan and
 * shown in spinners by its name.
 */
public class Organ {

    private String organName; // 机构名称
    private String organCode; // 机构码
    private String param; // 参数

    /**
     * Returns organName, which may be null. Widgets that render items through toString show this
     * name, so code handling a selection must read organCode separately.
     */
    @Override
    public String toString() {
        return organName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
