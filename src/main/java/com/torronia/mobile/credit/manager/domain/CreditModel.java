/*
 * Carries surveyId, serialNo and processId together with a template value and its code, all as
 * Strings with plain getters and setters. Unlike CreditInfo and CreditRating it has no xUtils
 * table or column annotations, so it is not mapped to a database table through them.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 征信详情
 */
public class CreditModel extends Base {


    private String surveyId;
    private String serialNo;
    private String processId;
    /**
     * The template and its code are separate fields, so setting one does not update the other.
     */
    private String creditInvestigationTemplate;
    private String creditInvestigationTemplateCode;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getCreditInvestigationTemplate() {
        return creditInvestigationTemplate;
    }

    public void setCreditInvestigationTemplate(String creditInvestigationTemplate) {
        this.creditInvestigationTemplate = creditInvestigationTemplate;
    }

    public String getCreditInvestigationTemplateCode() {
        return creditInvestigationTemplateCode;
    }

    public void setCreditInvestigationTemplateCode(String creditInvestigationTemplateCode) {
        this.creditInvestigationTemplateCode = creditInvestigationTemplateCode;
    }
}
