/*
 * Stores one credit rating as a row of the xUtils-mapped table TCreditRating, with a serialNo
 * column named like the one in CreditInfo. Apart from serialNo and evaluation, its fields come in
 * seven pairs: a value column and a companion column whose name ends in Name, often shortened,
 * such as assetLiabilityRatio with assetLiabilityRatName. All values are Strings. The setters
 * store input as given and never check that a pair stays consistent.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The annotated column names below are what the table uses. Several companion names are shortened
 * forms of the field they pair with, so a query must use the annotated spelling, for example
 * familyPerCapName rather than familyPerCapitaName.
 */
@Table(name = "TCreditRating")
public class CreditRating extends Base {
    @Column(name = "serialNo")
    private String serialNo;//合同流水号
    /**
     * assetLiabilityRatio is text even when it holds a number, so a value such as "0.45" must be
     * parsed before it can be compared with a limit.
     */
    @Column(name = "assetLiabilityRatio")
    private String assetLiabilityRatio;
    @Column(name = "assetLiabilityRatName")
    private String assetLiabilityRatName;
    @Column(name = "familyPerCapita")
    private String familyPerCapita;
    @Column(name = "familyPerCapName")
    private String familyPerCapName;
    /**
     * fixedAMGPastThreeYears pairs with fixedAMGPastThreeYeName, whose spelling drops the final
     * letters. The getter and setter names follow each field name exactly.
     */
    @Column(name = "fixedAMGPastThreeYears")
    private String fixedAMGPastThreeYears;
    @Column(name = "fixedAMGPastThreeYeName")
    private String fixedAMGPastThreeYeName;
    @Column(name = "withdrawalCirculation")
    private String withdrawalCirculation;
    @Column(name = "withdrawalCirName")
    private String withdrawalCirName;
    @Column(name = "strongWillingnessRepay")
    private String strongWillingnessRepay;
    @Column(name = "strongWillingnessRepName")
    private String strongWillingnessRepName;
    @Column(name = "guaranteeConditionGood")
    private String guaranteeConditionGood;
    @Column(name = "guaranteeCondGoodName")
    private String guaranteeCondGoodName;
    /**
     * currentAssessment and currentAssName are the last pair. Setting the value alone leaves the
     * Name column holding whatever it held before.
     */
    @Column(name = "currentAssessment")
    private String currentAssessment;
    @Column(name = "currentAssName")
    private String currentAssName;
    /**
     * evaluation is the only rating field without a Name companion.
     */
    @Column(name = "evaluation")
    private String evaluation;


    /**
     * The accessors for the Name companions come before those for their values, but each still
     * reads or writes only its own field.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAssetLiabilityRatName() {
        return assetLiabilityRatName;
    }

    public void setAssetLiabilityRatName(String assetLiabilityRatName) {
        this.assetLiabilityRatName = assetLiabilityRatName;
    }

    public String getFamilyPerCapName() {
        return familyPerCapName;
    }

    public void setFamilyPerCapName(String familyPerCapName) {
        this.familyPerCapName = familyPerCapName;
    }

    public String getFixedAMGPastThreeYeName() {
        return fixedAMGPastThreeYeName;
    }

    public void setFixedAMGPastThreeYeName(String fixedAMGPastThreeYeName) {
        this.fixedAMGPastThreeYeName = fixedAMGPastThreeYeName;
    }

    public String getWithdrawalCirName() {
        return withdrawalCirName;
    }

    public void setWithdrawalCirName(String withdrawalCirName) {
        this.withdrawalCirName = withdrawalCirName;
    }

    public String getStrongWillingnessRepName() {
        return strongWillingnessRepName;
    }

    public void setStrongWillingnessRepName(String strongWillingnessRepName) {
        this.strongWillingnessRepName = strongWillingnessRepName;
    }

    public String getGuaranteeCondGoodName() {
        return guaranteeCondGoodName;
    }

    public void setGuaranteeCondGoodName(String guaranteeCondGoodName) {
        this.guaranteeCondGoodName = guaranteeCondGoodName;
    }

    public String getCurrentAssName() {
        return currentAssName;
    }

    public void setCurrentAssName(String currentAssName) {
        this.currentAssName = currentAssName;
    }

    public String getAssetLiabilityRatio() {
        return assetLiabilityRatio;
    }

    public void setAssetLiabilityRatio(String assetLiabilityRatio) {
        this.assetLiabilityRatio = assetLiabilityRatio;
    }

    public String getFamilyPerCapita() {
        return familyPerCapita;
    }

    public void setFamilyPerCapita(String familyPerCapita) {
        this.familyPerCapita = familyPerCapita;
    }

    public String getFixedAMGPastThreeYears() {
        return fixedAMGPastThreeYears;
    }

    public void setFixedAMGPastThreeYears(String fixedAMGPastThreeYears) {
        this.fixedAMGPastThreeYears = fixedAMGPastThreeYears;
    }

    public String getWithdrawalCirculation() {
        return withdrawalCirculation;
    }

    public void setWithdrawalCirculation(String withdrawalCirculation) {
        this.withdrawalCirculation = withdrawalCirculation;
    }

    public String getStrongWillingnessRepay() {
        return strongWillingnessRepay;
    }

    public void setStrongWillingnessRepay(String strongWillingnessRepay) {
        this.strongWillingnessRepay = strongWillingnessRepay;
    }

    public String getGuaranteeConditionGood() {
        return guaranteeConditionGood;
    }

    public void setGuaranteeConditionGood(String guaranteeConditionGood) {
        this.guaranteeConditionGood = guaranteeConditionGood;
    }

    public String getCurrentAssessment() {
        return currentAssessment;
    }

    public void setCurrentAssessment(String currentAssessment) {
        this.currentAssessment = currentAssessment;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
