/*
 * Holds the home-visit part of a field survey as eight String properties on top of FieldSurvey.
 * Each has a plain getter and setter that store and return the value as given, null included.
 * Three values come in pairs with a Code twin: the evaluation, the social appraisal and the
 * supported population. The pairs are not linked, so callers must set both halves themselves.
 * There is no validation, no default and no derived value, and a new instance starts with every
 * field null.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 外勤走访  家庭走访
 */
public class FieldSurveyHomeVisit extends FieldSurvey {

    /**
     * 无需走访理由
     */
    private String noHomeVisitsReasonDes;
    /**
     * 家庭走访评价
     */
    private String homeVisitsEvaluation;
    /**
     * 家庭走访评价 新生成 CODE
     */
    private String homeVisitsEvaluationCode;
    /**
     * 社会评价
     */
    private String socialAppraisal;
    /**
     * 社会评价 新生成 CODE
     */
    private String socialAppraisalCode;
    /**
     * 被供养人口
     */
    private String supportingPopulation;
    /**
     * 被供养人口 新生成 CODE
     */
    private String supportingPopulationCode;
    /**
     * 调查描述
     */
    private String homeVisitsDescription;

    /**
     * Reason text for skipping a visit; nothing here ties it to the evaluation fields, so a record
     * may carry both a reason and a full evaluation.
     */
    public String getNoHomeVisitsReasonDes() {
        return noHomeVisitsReasonDes;
    }

    public void setNoHomeVisitsReasonDes(String noHomeVisitsReasonDes) {
        this.noHomeVisitsReasonDes = noHomeVisitsReasonDes;
    }

    public String getHomeVisitsEvaluation() {
        return homeVisitsEvaluation;
    }

    public void setHomeVisitsEvaluation(String homeVisitsEvaluation) {
        this.homeVisitsEvaluation = homeVisitsEvaluation;
    }

    public String getHomeVisitsEvaluationCode() {
        return homeVisitsEvaluationCode;
    }

    /**
     * Writes only the code; homeVisitsEvaluation keeps its old text, so updating one half without
     * the other leaves the pair out of step.
     */
    public void setHomeVisitsEvaluationCode(String homeVisitsEvaluationCode) {
        this.homeVisitsEvaluationCode = homeVisitsEvaluationCode;
    }

    public String getSocialAppraisal() {
        return socialAppraisal;
    }

    public void setSocialAppraisal(String socialAppraisal) {
        this.socialAppraisal = socialAppraisal;
    }

    public String getSocialAppraisalCode() {
        return socialAppraisalCode;
    }

    public void setSocialAppraisalCode(String socialAppraisalCode) {
        this.socialAppraisalCode = socialAppraisalCode;
    }

    public String getSupportingPopulation() {
        return supportingPopulation;
    }

    public void setSupportingPopulation(String supportingPopulation) {
        this.supportingPopulation = supportingPopulation;
    }

    public String getSupportingPopulationCode() {
        return supportingPopulationCode;
    }

    public void setSupportingPopulationCode(String supportingPopulationCode) {
        this.supportingPopulationCode = supportingPopulationCode;
    }

    public String getHomeVisitsDescription() {
        return homeVisitsDescription;
    }

    public void setHomeVisitsDescription(String homeVisitsDescription) {
        this.homeVisitsDescription = homeVisitsDescription;
    }


}
