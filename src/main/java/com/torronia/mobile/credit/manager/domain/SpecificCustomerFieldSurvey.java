/*
 * Holds the extra answers of a field visit on top of what FieldSurvey carries: social insurance,
 * housing fund and negative information, each kept as a text value beside a separate code value.
 * Every accessor only reads or writes one field with no checks, so nulls and empty strings pass
 * through unchanged.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * @Title: SpecificCustomerFieldSurvey.java
 * @Package com.torronia.mobile.credit.manager.domain
 * @Description: 特约客户走访
 */
public class SpecificCustomerFieldSurvey extends FieldSurvey {
    /**
     * 社保
     */
    private String socialInsurance;
    /**
     * 社保编码
     */
    private String socialInsuranceCode;
    /**
     * 公积金
     */
    private String houseFund;
    /**
     * 公积金编码
     */
    private String houseFundCode;
    /**
     * 负面信息
     */

    private String negativeInfo;
    /**
     * 负面信息编码
     */

    private String negativeInfoCode;

    /**
     * The text and its code are separate fields; setting one leaves the other as it was, so
     * callers must set both to keep them matching.
     */
    public String getSocialInsurance() {
        return socialInsurance;
    }

    public void setSocialInsurance(String socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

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

    /**
     * Null until set; nothing here checks that negativeInfo and negativeInfoCode agree.
     */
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
}
