/*
 * Extends the field-survey record with business checks: social insurance payment and integrity
 * compliance, each held as text and code. It also holds three nested objects for business area,
 * business status and interests verification. The nested objects are stored by reference and start
 * out null until set.
 */
package com.torronia.mobile.credit.manager.domain;

public class BusinessFieldSurvey extends FieldSurvey{

    // 社保缴纳
    private String socialInsurance;
    // 社保缴纳CODE
    private String socialInsuranceCode;
    // 诚信合规
    private String integrityCompliance;
    // 诚信合规CODE
    private String integrityComplianceCode;
    // 经营面积大小等
    private FieldSurveyBusinessArea fieldSurveyBusinessArea;
    // 经营水平状况等
    private FieldSurveyBusinessStatus fieldSurveyBusinessStatus;
    
    //利益验证
    private FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication;
    
    
    public String getSocialInsurance() {
        return socialInsurance;
    }

    public void setSocialInsurance(String socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

    /**
     * Social-insurance code; set it together with socialInsurance so the text and code agree.
     */
    public String getSocialInsuranceCode() {
        return socialInsuranceCode;
    }

    public void setSocialInsuranceCode(String socialInsuranceCode) {
        this.socialInsuranceCode = socialInsuranceCode;
    }

    public String getIntegrityCompliance() {
        return integrityCompliance;
    }

    public void setIntegrityCompliance(String integrityCompliance) {
        this.integrityCompliance = integrityCompliance;
    }

    public String getIntegrityComplianceCode() {
        return integrityComplianceCode;
    }

    public void setIntegrityComplianceCode(String integrityComplianceCode) {
        this.integrityComplianceCode = integrityComplianceCode;
    }

    /**
     * Returns the nested business-area object itself, so changes made through it show up in this
     * survey.
     */
    public FieldSurveyBusinessArea getFieldSurveyBusinessArea() {
        return fieldSurveyBusinessArea;
    }

    public void setFieldSurveyBusinessArea(FieldSurveyBusinessArea fieldSurveyBusinessArea) {
        this.fieldSurveyBusinessArea = fieldSurveyBusinessArea;
    }

    public FieldSurveyBusinessStatus getFieldSurveyBusinessStatus() {
        return fieldSurveyBusinessStatus;
    }

    public void setFieldSurveyBusinessStatus(FieldSurveyBusinessStatus fieldSurveyBusinessStatus) {
        this.fieldSurveyBusinessStatus = fieldSurveyBusinessStatus;
    }

    
    /**
     * Interests-verification section, a separate object that must be created and set before
     * callers read from it.
     */
    public FieldSurveyInterestsVerfication getFieldSurveyInterestsVerfication() {
        return fieldSurveyInterestsVerfication;
    }

    
    public void setFieldSurveyInterestsVerfication(FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication) {
        this.fieldSurveyInterestsVerfication = fieldSurveyInterestsVerfication;
    }

    /**
     * Lists only this class's fields, without calling super.toString, so inherited FieldSurvey
     * values are absent; nested objects print through their own toString, or as null.
     */
    @Override
    public String toString() {
        return "BusinessFieldSurvey [socialInsurance=" + socialInsurance + ", socialInsuranceCode="
                + socialInsuranceCode + ", integrityCompliance=" + integrityCompliance
                + ", integrityComplianceCode=" + integrityComplianceCode + ", fieldSurveyBusinessArea="
                + fieldSurveyBusinessArea + ", fieldSurveyBusinessStatus=" + fieldSurveyBusinessStatus
                + ", fieldSurveyInterestsVerfication=" + fieldSurveyInterestsVerfication + "]";
    }


   
    
}
