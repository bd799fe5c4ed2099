/*
 * Extends FieldSurvey with three more survey answers, social insurance, housing fund and negative
 * central bank credit records, each kept as a display text plus a separate code. The six fields
 * are independent; nothing here keeps a text and its code in step, so a caller that sets one must
 * set the other.
 */
package com.torronia.mobile.credit.manager.domain;

public class HighCustomeFieldSurvey extends FieldSurvey {

    private String socialInsurance;     //申请人社会保险缴纳情况
    /**
     * Codes are strings like their texts, and their allowed values are not checked in this class.
     */
    private String socialInsuranceCode; //申请人社会保险缴纳情况编码
    private String houseFund;           //住房公积金缴纳情况
    private String houseFundCode;       //住房公积金缴纳情况编码
    private String negativeInfo; //人行征信系统不良信息
    private String negativeInfoCode; //人行征信系统不良信息编码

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
