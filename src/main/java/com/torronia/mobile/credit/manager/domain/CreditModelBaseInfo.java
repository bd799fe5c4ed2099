/*
 * Holds a credit survey's applicant and business fields as a plain bean without xUtils
 * annotations. Only the inherited id, tid and version carry column annotations, so storage depends
 * on hand-written code copying every field. Text fields read null until set, while age and
 * applicationAmount read 0.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 征信调查基本信息: the applicant and business data of a credit survey, stored by hand in
 * TCreditSurveyModel.
 */
public class CreditModelBaseInfo extends Base {

    /**
     * surveyId, processId and serialNo are three independent text keys; setting one never fills
     * another.
     */
    private String surveyId; // 调查id
    private String processId; // 过程号
    private String serialNo; // 审批编号
    private String name; // 申请人姓名
    /**
     * Text keeps leading zeros and a final letter X, which national identity numbers may end with.
     */
    private String idNum; // 身份证号码
    /**
     * Primitive, so an unset age reads 0 and can't be told apart from a stored 0.
     */
    private int age; // 年龄
    private String sex; // 性别
    /**
     * The display text and its code are separate fields, and nothing here keeps sex and sexCode in
     * step, so callers set both.
     */
    private String sexCode; // 性别编码
    private String degree; // 学历
    /**
     * Same pairing as sex and sexCode: degree and degreeCode are set independently.
     */
    private String degreeCode; // 学历编码
    private String health; // 身体状况
    /**
     * health and healthCode follow that pairing too.
     */
    private String healthCode; // 身体状况编码
    /**
     * Text keeps a leading '+' or zeros that a number would drop.
     */
    private String phone; // 手机号码
    private String job; // 职务
    private String residentialAddress; // 居住地址
    private String businessAddress; // 经营场所地址
    private String operatingItems; // 经营项目
    /**
     * Free text; nothing here parses it as a duration.
     */
    private String operatingPeriod; // 经营期限
    /**
     * Primitive, so an unset amount reads 0.0 rather than null; it is the only numeric field
     * besides age.
     */
    private double applicationAmount; // 申请额度
    private String application; // 申请用途
    private String creditInvestigationTemplate; // 授信调查表
    /**
     * Paired with creditInvestigationTemplate the same way as the other name and code fields.
     */
    private String creditInvestigationTemplateCode; // 授信调查表编码

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * This record has both a getter and a setter for serialNo, unlike the xUtils-mapped records.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public int getAge() {
        return age;
    }

    /**
     * Any int is accepted; no range check is applied here.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getOperatingItems() {
        return operatingItems;
    }

    public void setOperatingItems(String operatingItems) {
        this.operatingItems = operatingItems;
    }

    public String getOperatingPeriod() {
        return operatingPeriod;
    }

    public void setOperatingPeriod(String operatingPeriod) {
        this.operatingPeriod = operatingPeriod;
    }

    public double getApplicationAmount() {
        return applicationAmount;
    }

    /**
     * Stores the value as given; negative amounts are not rejected here.
     */
    public void setApplicationAmount(double applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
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
