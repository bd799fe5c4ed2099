/*
 * Holds the result of a first screening check as twenty-three String properties on top of Base,
 * each reached through a getter and setter that store the value unchanged. Credit-bureau and
 * bank-data conclusions for the applicant and the spouse each come as a text value plus a Code
 * twin, with a separate free-text opinion or overdue statement beside each. The overall outcome
 * sits in checkResult and checkResultCode, with checkFailStatement and checkManualStatment as
 * explanations. Nothing links the fields, so callers must set each half of a pair and each
 * explanation themselves; the class carries no persistence annotations.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 初筛查询结果表(TFIRSTCHECKRESULT)
 */
public class FirstCheckResult extends Base {

    /**
     * 流水号
     */
    private String serialNo;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * 进度id
     */
    private String progressId;
    /**
     * 征信机构
     */
    private String creditInstitution;
    /**
     * 征信机构 新生成 CODE
     */
    private String creditInstitutionCode;
    /**
     * 申请人人行数据查询结论
     */
    private String applicantBankDataCheckConclusion;
    /**
     * 申请人人行数据查询结论 新生成 CODE
     */
    private String applicantBankDataCheckConclusionCode;
    /**
     * 申请人人行数据查询意见
     */
    private String applyBankDataOpinion;
    /**
     * 配偶人行数据查询结论
     */
    private String spouseBankDataCheckConclusion;
    /**
     * 配偶人行数据查询结论 新生成 CODE
     */
    private String spouseBankDataCheckConclusionCode;
    /**
     * 配偶人行数据查询说明
     */
    private String spouseBankDataOpinion;
    /**
     * 申请人本人征信查询结论
     */
    private String applicantCreditConclusion;
    /**
     * 申请人征信结论 新生成 CODE
     */
    private String applicantCreditConclusionCode;
    /**
     * 申请人本人征信逾期说明
     */
    private String applicantCreditOverduStatement;
    /**
     * 配偶征信查询结论
     */
    private String spouseCreditConclusion;
    /**
     * 配偶征信查询结论 新生成 CODE
     */
    private String spouseCreditConclusionCode;
    /**
     * 配偶征信逾期说明
     */
    private String spouseCreditOverduStatement;
    /**
     * 初筛结果
     */
    private String checkResult;
    /**
     * 初筛结果 新生成 CODE
     */
    private String checkResultCode;
    /**
     * 初筛失败说明
     */
    private String checkFailStatement;
    /**
     * 初筛手动维护说明
     */
    private String checkManualStatment;

    /**
     * 所属行业类别
     */
    private String industryCategory;

    /**
     * 所属行业类别编号
     */
    private String industryCategoryCode;

    /**
     * Industry category and its code are declared last but are read and written like the rest;
     * setting the code does not look up or change the category text.
     */
    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public String getIndustryCategoryCode() {
        return industryCategoryCode;
    }

    public void setIndustryCategoryCode(String industryCategoryCode) {
        this.industryCategoryCode = industryCategoryCode;
    }

    /**
     * progressId and taskId are opaque strings here; nothing checks that they refer to an existing
     * task or progress record.
     */
    public String getProgressId() {
        return progressId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * serialNo is one of three identifiers on the record, alongside taskId and progressId; the
     * class does not derive any of them from the others.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Credit institution name and code are a pair kept in separate fields; a caller switching
     * institution must set both, since each setter touches only its own field.
     */
    public String getCreditInstitution() {
        return creditInstitution;
    }

    public void setCreditInstitution(String creditInstitution) {
        this.creditInstitution = creditInstitution;
    }

    public String getCreditInstitutionCode() {
        return creditInstitutionCode;
    }

    public void setCreditInstitutionCode(String creditInstitutionCode) {
        this.creditInstitutionCode = creditInstitutionCode;
    }

    /**
     * Applicant bank-data conclusion; its free-text opinion is held in applyBankDataOpinion, whose
     * name starts with apply rather than applicant.
     */
    public String getApplicantBankDataCheckConclusion() {
        return applicantBankDataCheckConclusion;
    }

    public void setApplicantBankDataCheckConclusion(String applicantBankDataCheckConclusion) {
        this.applicantBankDataCheckConclusion = applicantBankDataCheckConclusion;
    }

    public String getApplicantBankDataCheckConclusionCode() {
        return applicantBankDataCheckConclusionCode;
    }

    public void setApplicantBankDataCheckConclusionCode(String applicantBankDataCheckConclusionCode) {
        this.applicantBankDataCheckConclusionCode = applicantBankDataCheckConclusionCode;
    }

    public String getApplyBankDataOpinion() {
        return applyBankDataOpinion;
    }

    public void setApplyBankDataOpinion(String applyBankDataOpinion) {
        this.applyBankDataOpinion = applyBankDataOpinion;
    }

    /**
     * Spouse bank-data values mirror the applicant's, with a conclusion, its code and
     * spouseBankDataOpinion; all three may be null, since nothing fills them by default.
     */
    public String getSpouseBankDataCheckConclusion() {
        return spouseBankDataCheckConclusion;
    }

    public void setSpouseBankDataCheckConclusion(String spouseBankDataCheckConclusion) {
        this.spouseBankDataCheckConclusion = spouseBankDataCheckConclusion;
    }

    public String getSpouseBankDataCheckConclusionCode() {
        return spouseBankDataCheckConclusionCode;
    }

    public void setSpouseBankDataCheckConclusionCode(String spouseBankDataCheckConclusionCode) {
        this.spouseBankDataCheckConclusionCode = spouseBankDataCheckConclusionCode;
    }

    public String getSpouseBankDataOpinion() {
        return spouseBankDataOpinion;
    }

    public void setSpouseBankDataOpinion(String spouseBankDataOpinion) {
        this.spouseBankDataOpinion = spouseBankDataOpinion;
    }

    public String getApplicantCreditConclusion() {
        return applicantCreditConclusion;
    }

    public void setApplicantCreditConclusion(String applicantCreditConclusion) {
        this.applicantCreditConclusion = applicantCreditConclusion;
    }

    public String getApplicantCreditConclusionCode() {
        return applicantCreditConclusionCode;
    }

    public void setApplicantCreditConclusionCode(String applicantCreditConclusionCode) {
        this.applicantCreditConclusionCode = applicantCreditConclusionCode;
    }

    /**
     * The overdue statement is stored whatever the credit conclusion code says; no check ties a
     * statement to an overdue conclusion.
     */
    public String getApplicantCreditOverduStatement() {
        return applicantCreditOverduStatement;
    }

    public void setApplicantCreditOverduStatement(String applicantCreditOverduStatement) {
        this.applicantCreditOverduStatement = applicantCreditOverduStatement;
    }

    public String getSpouseCreditConclusion() {
        return spouseCreditConclusion;
    }

    public void setSpouseCreditConclusion(String spouseCreditConclusion) {
        this.spouseCreditConclusion = spouseCreditConclusion;
    }

    public String getSpouseCreditConclusionCode() {
        return spouseCreditConclusionCode;
    }

    public void setSpouseCreditConclusionCode(String spouseCreditConclusionCode) {
        this.spouseCreditConclusionCode = spouseCreditConclusionCode;
    }

    /**
     * The spouse overdue statement sits beside spouseCreditConclusion and its code and is just as
     * independent of them as the applicant's fields are of each other.
     */
    public String getSpouseCreditOverduStatement() {
        return spouseCreditOverduStatement;
    }

    public void setSpouseCreditOverduStatement(String spouseCreditOverduStatement) {
        this.spouseCreditOverduStatement = spouseCreditOverduStatement;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * Setting checkResultCode leaves checkResult, checkFailStatement and checkManualStatment as
     * they were, so a record moved from failed to passed keeps its old failure text unless a
     * caller clears it.
     */
    public String getCheckResultCode() {
        return checkResultCode;
    }

    public void setCheckResultCode(String checkResultCode) {
        this.checkResultCode = checkResultCode;
    }

    public String getCheckFailStatement() {
        return checkFailStatement;
    }

    public void setCheckFailStatement(String checkFailStatement) {
        this.checkFailStatement = checkFailStatement;
    }

    /**
     * The accessor name keeps the field's spelling checkManualStatment, so code or mappings that
     * look up the property by name must use that spelling.
     */
    public String getCheckManualStatment() {
        return checkManualStatment;
    }

    public void setCheckManualStatment(String checkManualStatment) {
        this.checkManualStatment = checkManualStatment;
    }

}
