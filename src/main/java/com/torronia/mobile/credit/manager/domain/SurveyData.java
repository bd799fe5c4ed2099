/*
 * Carries one credit survey record: identifiers, loan type, credit-investigation type and
 * acceptance state (each as text plus code), applicant and institution details, credit amounts,
 * and the checker and investigator stamps. Values are stored as set through plain accessors with
 * no parsing or checks. Dates and times stay strings, amounts are boxed Double values, and click
 * is a local flag that starts false and is not tied to any other field.
 */
package com.torronia.mobile.credit.manager.domain;

public class SurveyData extends Base {
    private boolean click = false;//是否被点击的属性。
    /**
     * 调查报告Id
     */
    private String surveyId;
    /**
     * 流水号
     */

    private String serialNo;
    /**
     * 流程ID
     */
    private String processId;

    /**
     * 贷款品种
     */

    private String loanType;

    /**
     * 贷款品种编号
     */

    private String loanTypeCode;

    /**
     * 征信调查类型
     */
    private String creditInvestigationType;
    /**
     * 征信调查类型编号
     */
    private String creditInvestigationTypeCode;

    /**
     * 受理状态
     */
    private String acceptanceState;

    /**
     * 受理状态编号
     */
    private String acceptanceStateCode;
    /**
     * 申请机构
     */
    private String applicationInstitution;

    /**
     * 申请时间
     */
    private String applicationTime;

    /**
     * 征信机构
     */
    private String creditInstitution;

    /**
     * 申请人身份证号
     */
    private String applicantIdentificationCard;
    /**
     * 申请人姓名
     */
    private String applicantName;
    /**
     * 主查姓名
     */
    private String MainSearchName;
    /**
     * 原始征信（履约）
     */
    private Double originalCreditPerformance;
    /**
     * 原始征信
     */
    private Double originalCredit;
    /**
     * 申请征信
     */
    private Double applicationCredit;
    /**
     * 授信额度
     */
    private Double creditLine;
    /**
     * 抵押
     */
    private Double mortgage;
    /**
     * 保证
     */
    private Double guarantee;

    /**
     * 信用
     */
    private String credit;

    /**
     * 调查日期
     */
    private String surveyDate;
    /**
     * 调查人名称
     */
    private String InvestigationName;
    /**
     * 调查人主查编号
     */

    private String masterCheckNumber;

    /**
     * 主查核查时间
     */


    private String MainCheckTime;

    /**
     * 调查人员编号
     */
    private String InvestigationEmployeeNumber;

    /**
     * 调查人员时间
     */
    private String InvestigationTime;

    /**
     * Starts false for every new instance; only setClick changes it, and no other accessor reads
     * or resets it.
     */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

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

    /**
     * The parameter is named processID, so the plain assignment reaches the field. Renaming the
     * parameter to processId without adding this. would make it assign to itself and leave the
     * field null.
     */
    public void setProcessId(String processID) {
        processId = processID;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    /**
     * loanType and loanTypeCode are independent, so changing one does not update the other; the
     * same holds for the credit-investigation type and acceptance state pairs below.
     */
    public String getLoanTypeCode() {
        return loanTypeCode;
    }

    public void setLoanTypeCode(String loanTypeCode) {
        this.loanTypeCode = loanTypeCode;
    }

    public String getCreditInvestigationType() {
        return creditInvestigationType;
    }

    public void setCreditInvestigationType(String creditInvestigationType) {
        this.creditInvestigationType = creditInvestigationType;
    }

    public String getCreditInvestigationTypeCode() {
        return creditInvestigationTypeCode;
    }

    public void setCreditInvestigationTypeCode(String creditInvestigationTypeCode) {
        this.creditInvestigationTypeCode = creditInvestigationTypeCode;
    }

    public String getAcceptanceState() {
        return acceptanceState;
    }

    public void setAcceptanceState(String acceptanceState) {
        this.acceptanceState = acceptanceState;
    }

    public String getAcceptanceStateCode() {
        return acceptanceStateCode;
    }

    public void setAcceptanceStateCode(String acceptanceStateCode) {
        this.acceptanceStateCode = acceptanceStateCode;
    }

    public String getApplicationInstitution() {
        return applicationInstitution;
    }

    public void setApplicationInstitution(String applicationInstitution) {
        this.applicationInstitution = applicationInstitution;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public String getCreditInstitution() {
        return creditInstitution;
    }

    public void setCreditInstitution(String creditInstitution) {
        this.creditInstitution = creditInstitution;
    }

    public String getApplicantIdentificationCard() {
        return applicantIdentificationCard;
    }

    public void setApplicantIdentificationCard(String applicantIdentificationCard) {
        this.applicantIdentificationCard = applicantIdentificationCard;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getMainSearchName() {
        return MainSearchName;
    }

    /**
     * Java names are case sensitive, so the parameter mainSearchName and the field MainSearchName
     * differ and the assignment works without this. The investigation setters further down use the
     * same pattern.
     */
    public void setMainSearchName(String mainSearchName) {
        MainSearchName = mainSearchName;
    }

    /**
     * Returns a boxed Double that is null until set; unboxing it in that case, as in double v =
     * getOriginalCreditPerformance(), throws NullPointerException.
     */
    public Double getOriginalCreditPerformance() {
        return originalCreditPerformance;
    }

    public void setOriginalCreditPerformance(Double originalCreditPerformance) {
        this.originalCreditPerformance = originalCreditPerformance;
    }

    public Double getOriginalCredit() {
        return originalCredit;
    }

    public void setOriginalCredit(Double originalCredit) {
        this.originalCredit = originalCredit;
    }

    public Double getApplicationCredit() {
        return applicationCredit;
    }

    public void setApplicationCredit(Double applicationCredit) {
        this.applicationCredit = applicationCredit;
    }

    /**
     * Like the other amounts, creditLine is a Double, so decimal fractions can round; for example
     * 0.1 plus 0.2 gives 0.30000000000000004.
     */
    public Double getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(Double creditLine) {
        this.creditLine = creditLine;
    }

    public Double getMortgage() {
        return mortgage;
    }

    public void setMortgage(Double mortgage) {
        this.mortgage = mortgage;
    }

    public Double getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(Double guarantee) {
        this.guarantee = guarantee;
    }

    /**
     * Unlike mortgage and guarantee, credit is held as a String, so it cannot be added to them
     * without parsing first.
     */
    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getSurveyDate() {
        return surveyDate;
    }

    /**
     * The parameter is spelled suveryDate, which is why the bare assignment reaches surveyDate.
     * The value is stored as given, with no date parsing or format check.
     */
    public void setSurveyDate(String suveryDate) {
        surveyDate = suveryDate;
    }

    public String getInvestigationName() {
        return InvestigationName;
    }

    public void setInvestigationName(String investigationName) {
        InvestigationName = investigationName;
    }

    public String getMasterCheckNumber() {
        return masterCheckNumber;
    }

    /**
     * masterCheckNumber is lower-case while its neighbours start with a capital; the accessor
     * names follow the usual get/set form either way.
     */
    public void setMasterCheckNumber(String masterCheckNumber) {
        this.masterCheckNumber = masterCheckNumber;
    }

    /**
     * MainCheckTime and the investigator times are plain strings, so comparing them orders by
     * text, not by time, unless every value uses one fixed-width format.
     */
    public String getMainCheckTime() {
        return MainCheckTime;
    }

    public void setMainCheckTime(String mainCheckTime) {
        MainCheckTime = mainCheckTime;
    }

    public String getInvestigationEmployeeNumber() {
        return InvestigationEmployeeNumber;
    }

    /**
     * Stores the investigator number as given; nothing ties it to InvestigationName or
     * InvestigationTime, so callers must set the three together.
     */
    public void setInvestigationEmployeeNumber(String investigationEmployeeNumber) {
        InvestigationEmployeeNumber = investigationEmployeeNumber;
    }

    public String getInvestigationTime() {
        return InvestigationTime;
    }

    public void setInvestigationTime(String investigationTime) {
        InvestigationTime = investigationTime;
    }
}
