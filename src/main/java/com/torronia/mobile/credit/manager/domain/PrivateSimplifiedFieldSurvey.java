/*
 * Extends FieldSurvey with two code and text pairs and two nested objects, a
 * FieldSurveyBusinessStatus and a FieldSurveyInterestsVerfication, all reached through plain
 * getters and setters with no checks. Unlike the xUtils-mapped classes, it has no @Table or
 * @Column annotations.
 */
package com.torronia.mobile.credit.manager.domain;

public class PrivateSimplifiedFieldSurvey extends FieldSurvey {
    private String newTypeAgriculture;
    /**
     * newTypeAgricultureCode and newTypeAgriculture, like ruralCooperativeMedicalCode and
     * ruralCooperativeMedical, are set by separate calls. A caller that changes a code must set
     * its text too, or the two will disagree.
     */
    private String newTypeAgricultureCode;
    private String ruralCooperativeMedical;
    private String ruralCooperativeMedicalCode;

    /**
     * The setters store the exact reference they are given, so the caller and this survey share
     * one nested object, and later edits made through either are seen by both. Both fields are
     * null until set.
     */
    private FieldSurveyBusinessStatus fieldSurveyBusinessStatus;
    private FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication;

    public String getNewTypeAgriculture() {
        return newTypeAgriculture;
    }

    public void setNewTypeAgriculture(String newTypeAgriculture) {
        this.newTypeAgriculture = newTypeAgriculture;
    }

    public String getNewTypeAgricultureCode() {
        return newTypeAgricultureCode;
    }

    public void setNewTypeAgricultureCode(String newTypeAgricultureCode) {
        this.newTypeAgricultureCode = newTypeAgricultureCode;
    }

    public String getRuralCooperativeMedical() {
        return ruralCooperativeMedical;
    }

    public void setRuralCooperativeMedical(String ruralCooperativeMedical) {
        this.ruralCooperativeMedical = ruralCooperativeMedical;
    }

    public String getRuralCooperativeMedicalCode() {
        return ruralCooperativeMedicalCode;
    }

    public void setRuralCooperativeMedicalCode(String ruralCooperativeMedicalCode) {
        this.ruralCooperativeMedicalCode = ruralCooperativeMedicalCode;
    }

    public FieldSurveyBusinessStatus getFieldSurveyBusinessStatus() {
        return fieldSurveyBusinessStatus;
    }

    public void setFieldSurveyBusinessStatus(FieldSurveyBusinessStatus fieldSurveyBusinessStatus) {
        this.fieldSurveyBusinessStatus = fieldSurveyBusinessStatus;
    }

    public FieldSurveyInterestsVerfication getFieldSurveyInterestsVerfication() {
        return fieldSurveyInterestsVerfication;
    }

    public void setFieldSurveyInterestsVerfication(FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication) {
        this.fieldSurveyInterestsVerfication = fieldSurveyInterestsVerfication;
    }
}
