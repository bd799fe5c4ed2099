/*
 * Maps one historical credit application to the xUtils table THistoryCreditDetail, one annotated
 * field per column, with type, investigation type and state each stored both as a code and as a
 * name. Every column is a String, including dates, staff numbers and credit figures, so the table
 * holds text and any ordering or arithmetic needs parsing by the caller. The click flag is the
 * only field without a column annotation. Accessors are plain get/set pairs with no validation or
 * derived values.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Column names are given explicitly, so a Java field can be renamed without touching the table,
 * but changing a name string changes which column that field reads and writes.
 */
@Table(name = "THistoryCreditDetail")
public class HistoryCreditDetail extends Base {

    /**
     * serialNo is a plain column; nothing in this class marks it as unique or as a key, so
     * duplicate serial numbers are not blocked here.
     */
    @Column(name = "serialNo")
    private String serialNo;                 // 征信申请流水号
    @Column(name = "applyId")
    private String applyId;                  //征信申请申请号ID
    /**
     * applyId and applyCourse are independent of serialNo; the class does not link or check them.
     */
    @Column(name = "applyCourse")
    private String applyCourse;              //申请流程
    /**
     * type, creditInvestigationType and state each pair with a Name field; the class stores both
     * as given and never derives one from the other.
     */
    @Column(name = "type")
    private String type;                     //征信申请类型
    @Column(name = "typeName")
    private String typeName;                 //征信申请类型Name
    @Column(name = "creditInvestigationType")
    private String creditInvestigationType;  //征信调查类型
    @Column(name = "creditInvestigationName")
    private String creditInvestigationName;  //征信调查类型Name
    @Column(name = "state")
    private String state;                    //申请状态
    @Column(name = "stateName")
    private String stateName;                //申请状态Name
    @Column(name = "applicationInstitution")
    private String applicationInstitution;   //申请机构
    /**
     * Kept as text, so a query sorting by applicationTime compares strings, which matches time
     * order only if every value uses the same fixed-width format.
     */
    @Column(name = "applicationTime")
    private String applicationTime;          //申请时间
    @Column(name = "creditInstitutions")
    private String creditInstitutions;       //征信机构
    /**
     * Stored verbatim; no format or checksum check is applied to the ID card number.
     */
    @Column(name = "applicantIDCard")
    private String applicantIDCard;          //申请人身份证号码
    @Column(name = "applicantName")
    private String applicantName;            //申请人名称
    /**
     * mainStaffNumber and investigationEmployeeLNumber pair with the lordName and
     * investigationName display names; each pair is set separately and may disagree.
     */
    @Column(name = "mainStaffNumber")
    private String mainStaffNumber;          //主办员工号
    @Column(name = "lordName")
    private String lordName;                 //主办员名称
    @Column(name = "investigationEmployeeLNumber")
    private String investigationEmployeeLNumber;//调查员工号
    @Column(name = "investigationName")
    private String investigationName;           //调查员名称
    /**
     * originalCredit through trustworthiness hold credit figures as strings; any total must parse
     * each one and decide how to treat null or empty text.
     */
    @Column(name = "originalCredit")
    private String originalCredit;              //原有授信
    @Column(name = "creditApplication")
    private String creditApplication;           //授信申请
    @Column(name = "creditLine")
    private String creditLine;                  //信用
    @Column(name = "mortgage")
    private String mortgage;                    //抵押
    @Column(name = "warrant")
    private String warrant;                     //权证
    @Column(name = "trustworthiness")
    private String trustworthiness;             //淘信
    @Column(name = "surveyDate")
    private String surveyDate;                  //调查日期
    /**
     * The two time limits are stored text, not computed from surveyDate or applicationTime in this
     * class.
     */
    @Column(name = "mainCheckTimeLimit")
    private String mainCheckTimeLimit;          //主调时限
    @Column(name = "investigationTimeLimit")
    private String investigationTimeLimit;      //调查时限
    private boolean click = false;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyCourse() {
        return applyCourse;
    }

    public void setApplyCourse(String applyCourse) {
        this.applyCourse = applyCourse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreditInvestigationType() {
        return creditInvestigationType;
    }

    public void setCreditInvestigationType(String creditInvestigationType) {
        this.creditInvestigationType = creditInvestigationType;
    }

    public String getCreditInvestigationName() {
        return creditInvestigationName;
    }

    public void setCreditInvestigationName(String creditInvestigationName) {
        this.creditInvestigationName = creditInvestigationName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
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

    public String getCreditInstitutions() {
        return creditInstitutions;
    }

    public void setCreditInstitutions(String creditInstitutions) {
        this.creditInstitutions = creditInstitutions;
    }

    public String getApplicantIDCard() {
        return applicantIDCard;
    }

    public void setApplicantIDCard(String applicantIDCard) {
        this.applicantIDCard = applicantIDCard;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getMainStaffNumber() {
        return mainStaffNumber;
    }

    public void setMainStaffNumber(String mainStaffNumber) {
        this.mainStaffNumber = mainStaffNumber;
    }

    public String getLordName() {
        return lordName;
    }

    public void setLordName(String lordName) {
        this.lordName = lordName;
    }

    public String getInvestigationEmployeeLNumber() {
        return investigationEmployeeLNumber;
    }

    public void setInvestigationEmployeeLNumber(String investigationEmployeeLNumber) {
        this.investigationEmployeeLNumber = investigationEmployeeLNumber;
    }

    public String getInvestigationName() {
        return investigationName;
    }

    public void setInvestigationName(String investigationName) {
        this.investigationName = investigationName;
    }

    public String getOriginalCredit() {
        return originalCredit;
    }

    public void setOriginalCredit(String originalCredit) {
        this.originalCredit = originalCredit;
    }

    public String getCreditApplication() {
        return creditApplication;
    }

    public void setCreditApplication(String creditApplication) {
        this.creditApplication = creditApplication;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getWarrant() {
        return warrant;
    }

    public void setWarrant(String warrant) {
        this.warrant = warrant;
    }

    public String getTrustworthiness() {
        return trustworthiness;
    }

    public void setTrustworthiness(String trustworthiness) {
        this.trustworthiness = trustworthiness;
    }

    public String getSurveyDate() {
        return surveyDate;
    }

    public void setSurveyDate(String surveyDate) {
        this.surveyDate = surveyDate;
    }

    public String getMainCheckTimeLimit() {
        return mainCheckTimeLimit;
    }

    public void setMainCheckTimeLimit(String mainCheckTimeLimit) {
        this.mainCheckTimeLimit = mainCheckTimeLimit;
    }

    public String getInvestigationTimeLimit() {
        return investigationTimeLimit;
    }

    public void setInvestigationTimeLimit(String investigationTimeLimit) {
        this.investigationTimeLimit = investigationTimeLimit;
    }

    /**
     * Reads and writes only the in-memory flag, so setClick(true) on a loaded item changes this
     * object alone, since the field is not a column.
     */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
