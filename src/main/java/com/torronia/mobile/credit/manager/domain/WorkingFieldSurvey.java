/*
 * Holds the answers of a work-place field visit on top of FieldSurvey: social insurance, housing
 * fund and negative information as text-and-code pairs, plus a nested interests-verification
 * record. Each accessor only reads or writes one field, with no checks.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * @Title: WorkingFieldSurvey.java
 * @Package com.torronia.mobile.credit.manager.domain
 * @Description: 上班走访
 */
public class WorkingFieldSurvey extends FieldSurvey {
    /**
     * 社保
     */
    private String socialInsurance;
    /**
     * 社保编号
     */
    private String socialInsuranceCode;
    /**
     * 公积金
     */
    private String houseFund;
    /**
     * 公积金编号
     */
    private String houseFundCode;
    /**
     * 负面信息
     */

    private String negativeInfo;
    /**
     * 负面信息编号
     */

    private String negativeInfoCode;
    /**
     * 利益冲突核实
     */
    private FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication;

    public String getSocialInsurance() {
        return socialInsurance;
    }

    public void setSocialInsurance(String socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

    /**
     * Each code field is set separately from its text, so setSocialInsurance leaves
     * socialInsuranceCode as it was.
     */
    public String getSocialInsuranceCode() {
        return socialInsuranceCode;
    }

    public void setSocialInsuranceCode(String socialInsuranceCode) {
        this.socialInsuranceCode = socialInsuranceCode;
    }

    public String getHouseFund() {
        return houseFund;
    }

    public void setHouseFund(String houseFund) {
        this.houseFund = houseFund;
    }

    public String getHouseFundCode() {
        return houseFundCode;
    }

    public void setHouseFundCode(String houseFundCode) {
        this.houseFundCode = houseFundCode;
    }

    public String getNegativeInfo() {
        return negativeInfo;
    }

    public void setNegativeInfo(String negativeInfo) {
        this.negativeInfo = negativeInfo;
    }

    public String getNegativeInfoCode() {
        return negativeInfoCode;
    }

    public void setNegativeInfoCode(String negativeInfoCode) {
        this.negativeInfoCode = negativeInfoCode;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through the returned reference
     * show up in this survey; it is null until set.
     */
    public FieldSurveyInterestsVerfication getFieldSurveyInterestsVerfication() {
        return fieldSurveyInterestsVerfication;
    }

    /**
     * Stores the reference as given. Passing null clears the verification record, and a later
     * change to the passed object also changes what this survey holds.
     */
    public void setFieldSurveyInterestsVerfication(FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication) {
        this.fieldSurveyInterestsVerfication = fieldSurveyInterestsVerfication;
    }


}
