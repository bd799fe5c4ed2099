/*
 * Carries the answers and signatures of one loan statement tied to a survey id: fund-use answers,
 * the customer and credit manager signatures, phone numbers, the manager's position and a time
 * value. Each accessor only reads or writes one field, and toString joins every field of this
 * class into one line.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 你说我贷。
 */
public class YouSayILoan extends Base {
    /**
     * 任务Id
     */
    private String surveyId;
    /**
     * 签字的路径
     */
    private String base64;
    /**
     * 家庭收入资金运用
     */
    private String resumeIncomeCapital;
    /**
     * 经营利润投资情况
     */

    private String operatingProfitFund;
    /**
     * 申请贷款用途
     */
    private String loanApplication;
    /**
     * 其他令人说明
     */
    private String otherInstructions;
    /**
     * 客户签字
     */
    private String customerSignature;

    /**
     * These accessors sit between the field declarations; Java allows members in any order, so
     * moving them does not change behaviour.
     */
    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    /**
     * 征信经理签字
     */
    private String creditManagerSignature;
    /**
     * 客户手机号
     */
    private String customerPhone;

    /**
     * 征信管理人手机号
     */
    private String creditManagerPhone;

    /**
     * 征信经理部位
     */
    private String position;
    /**
     * 服务器返回时间
     */
    private String time;

    /**
     * surveyId ties this record to its task; nothing here checks that it is set, so an unset id
     * stays null.
     */
    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getResumeIncomeCapital() {
        return resumeIncomeCapital;
    }

    public void setResumeIncomeCapital(String resumeIncomeCapital) {
        this.resumeIncomeCapital = resumeIncomeCapital;
    }

    public String getOperatingProfitFund() {
        return operatingProfitFund;
    }

    public void setOperatingProfitFund(String operatingProfitFund) {
        this.operatingProfitFund = operatingProfitFund;
    }

    public String getLoanApplication() {
        return loanApplication;
    }

    public void setLoanApplication(String loanApplication) {
        this.loanApplication = loanApplication;
    }

    public String getOtherInstructions() {
        return otherInstructions;
    }

    public void setOtherInstructions(String otherInstructions) {
        this.otherInstructions = otherInstructions;
    }

    /**
     * The signature fields are plain strings kept separate from base64, so setting one does not
     * update the other.
     */
    public String getCustomerSignature() {
        return customerSignature;
    }

    public void setCustomerSignature(String customerSignature) {
        this.customerSignature = customerSignature;
    }

    public String getCreditManagerSignature() {
        return creditManagerSignature;
    }

    public void setCreditManagerSignature(String creditManagerSignature) {
        this.creditManagerSignature = creditManagerSignature;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCreditManagerPhone() {
        return creditManagerPhone;
    }

    public void setCreditManagerPhone(String creditManagerPhone) {
        this.creditManagerPhone = creditManagerPhone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * time is stored as the string given, with no parsing or format check here.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Builds the text by plain concatenation, so unset fields print as null; with only surveyId
     * set to 7, it begins YouSayILoan [surveyId=7, base64=null. It does not call super.toString(),
     * so nothing held by Base appears, while the base64 text and both phone numbers are printed in
     * full.
     */
    @Override
    public String toString() {
        return "YouSayILoan [surveyId=" + surveyId + ", base64=" + base64 + ", resumeIncomeCapital="
                + resumeIncomeCapital + ", operatingProfitFund=" + operatingProfitFund + ", loanApplication="
                + loanApplication + ", otherInstructions=" + otherInstructions + ", customerSignature="
                + customerSignature + ", creditManagerSignature=" + creditManagerSignature + ", customerPhone="
                + customerPhone + ", creditManagerPhone=" + creditManagerPhone + ", position=" + position + ", time="
                + time + "]";
    }

}
