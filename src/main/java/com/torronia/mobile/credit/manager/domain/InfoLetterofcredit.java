/*
 * Maps one application's letter-of-credit and existing-credit summary to the xUtils table
 * TInfoLetterofcredit, linked to the application by its serial number. Requested credit and usage
 * totals, guarantee, collateral and credit parts, classification, deposit average, settlement
 * usage and interest arrears are all strings stored as given. Accessors are plain get/set pairs
 * with no validation; one setter differs in form, noted below.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TInfoLetterofcredit")
public class InfoLetterofcredit extends Base {

    @Column(name = "serialNo")
    private String serialNo; //征信申请流水号
    /**
     * The totals and the guarantee, collateral and credit parts are independent text fields;
     * nothing here checks that the parts add up to the totals.
     */
    @Column(name = "creditAmountTotal")
    private String creditAmountTotal;           //授信总额申请
    @Column(name = "letterCreditTotal")
    private String letterCreditTotal;           //用信总额申请
    @Column(name = "guarantee")
    private String guarantee;                   //保证
    @Column(name = "collateralSecurity")
    private String collateralSecurity;          //抵押及质押
    @Column(name = "credit")
    private String credit;                      //信用
    /**
     * classificationResults and creditSituation are free text here; no set of codes is checked.
     */
    @Column(name = "classificationResults")
    private String classificationResults;       //分类结果
    @Column(name = "creditSituation")
    private String creditSituation;             //信用情况
    @Column(name = "hisBankLoan")
    private String hisBankLoan;                 //公司在本行老贷款
    /**
     * Starts with a word prefix because a Java identifier cannot start with a digit; the column
     * name repeats the field name.
     */
    @Column(name = "the180DAverageDeposit")
    private String the180DAverageDeposit;       //180日平均存款
    @Column(name = "settlementAccountUsage")
    private String settlementAccountUsage;      //结算账户使用
    /**
     * interestAmount and interestReason are separate columns, so a reason may be stored with no
     * amount and an amount with no reason.
     */
    @Column(name = "interestAmount")
    private String interestAmount;              //利息欠款
    @Column(name = "interestReason")
    private String interestReason;             //欠息原因


    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCreditAmountTotal() {
        return creditAmountTotal;
    }

    public void setCreditAmountTotal(String creditAmountTotal) {
        this.creditAmountTotal = creditAmountTotal;
    }

    public String getLetterCreditTotal() {
        return letterCreditTotal;
    }

    public void setLetterCreditTotal(String letterCreditTotal) {
        this.letterCreditTotal = letterCreditTotal;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getCollateralSecurity() {
        return collateralSecurity;
    }

    public void setCollateralSecurity(String collateralSecurity) {
        this.collateralSecurity = collateralSecurity;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getClassificationResults() {
        return classificationResults;
    }

    public void setClassificationResults(String classificationResults) {
        this.classificationResults = classificationResults;
    }

    public String getCreditSituation() {
        return creditSituation;
    }

    public void setCreditSituation(String creditSituation) {
        this.creditSituation = creditSituation;
    }

    public String getHisBankLoan() {
        return hisBankLoan;
    }

    public void setHisBankLoan(String hisBankLoan) {
        this.hisBankLoan = hisBankLoan;
    }

    public String getThe180DAverageDeposit() {
        return the180DAverageDeposit;
    }

    /**
     * The parameter differs from the field only in the case of the d, so the bare assignment
     * targets the field; renaming the parameter to match exactly would make it assign to itself
     * and leave the field unchanged.
     */
    public void setThe180DAverageDeposit(String the180dAverageDeposit) {
        the180DAverageDeposit = the180dAverageDeposit;
    }

    public String getSettlementAccountUsage() {
        return settlementAccountUsage;
    }

    public void setSettlementAccountUsage(String settlementAccountUsage) {
        this.settlementAccountUsage = settlementAccountUsage;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    public String getInterestReason() {
        return interestReason;
    }

    public void setInterestReason(String interestReason) {
        this.interestReason = interestReason;
    }
}
