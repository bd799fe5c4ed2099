/*
 * A plain holder that pairs a survey's serial number with its home-visit record. The getters and
 * setters only store and return the references and check nothing, so either one stays null until
 * it is set.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 现场调查: the home visit of a survey, stored by hand in TFieldSurvey; the customer-class variants
 * extend it.
 */
public class FieldSurvey extends Base {

    private String serialNo; // 调查表编号
    private FieldSurveyHomeVisit fieldSurveyHomeVisit; // 家访情况

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public FieldSurveyHomeVisit getFieldSurveyHomeVisit() {
        return fieldSurveyHomeVisit;
    }

    public void setFieldSurveyHomeVisit(FieldSurveyHomeVisit fieldSurveyHomeVisit) {
        this.fieldSurveyHomeVisit = fieldSurveyHomeVisit;
    }
}
