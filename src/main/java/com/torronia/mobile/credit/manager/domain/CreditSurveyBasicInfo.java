/*
 * Pairs a survey id with one nested living-conditions object; subclasses add their own fields on
 * top.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 调查基本信息: the survey's living conditions, stored by hand in the wide TSurveyBasicInfo
 * table; the customer-class variants extend it.
 */
public class CreditSurveyBasicInfo extends Base {

    private String surveyId; // 调查表编号
    /**
     * A nested object, null until set; its fields are reached only through this reference.
     */
    private BasicInfoLivingConditions basicInfoLivingConditions; // 居住情况

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public BasicInfoLivingConditions getBasicInfoLivingConditions() {
        return basicInfoLivingConditions;
    }

    public void setBasicInfoLivingConditions(BasicInfoLivingConditions basicInfoLivingConditions) {
        this.basicInfoLivingConditions = basicInfoLivingConditions;
    }
}
