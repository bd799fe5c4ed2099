/*
 * Collects the fund-source and loan-use check of a field survey as nine free-text String
 * properties with plain accessors, plus a toString that prints all of them. Unlike the home-visit
 * class it extends nothing, so it has no inherited fields. Values are stored unchanged with no
 * parsing or range checks, and every field starts as null.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 外勤走访 资金来源及去向核实
 */
public class FieldSurveyInterestsVerfication {

    /**
     * 本人创业、经营初始资金
     */
    private String initialAssets;
    /**
     * 本人创业、经营期间资金累计
     */
    private String duringMyAccumulation;
    /**
     * 家庭其他收入及资金积累
     */
    private String familyAccumulation;
    /**
     * 父母资产及债务情况
     */
    private String fatherAssets;
    /**
     * 目前利息支出情况
     */
    private String currentInterests;
    /**
     * 自有资金是否足够
     */
    private String ownAccumulationAccounted;
    /**
     * 自有资金占比
     */
    private String Proving;
    /**
     * 贷款资金去向核实
     */
    private String fundingGapAnalysis;
    /**
     * 贷款还款来源
     */
    private String repaymentSource;

    public String getInitialAssets() {
        return initialAssets;
    }

    public void setInitialAssets(String initialAssets) {
        this.initialAssets = initialAssets;
    }

    public String getDuringMyAccumulation() {
        return duringMyAccumulation;
    }

    public void setDuringMyAccumulation(String duringMyAccumulation) {
        this.duringMyAccumulation = duringMyAccumulation;
    }

    public String getFamilyAccumulation() {
        return familyAccumulation;
    }

    public void setFamilyAccumulation(String familyAccumulation) {
        this.familyAccumulation = familyAccumulation;
    }

    public String getFatherAssets() {
        return fatherAssets;
    }

    public void setFatherAssets(String fatherAssets) {
        this.fatherAssets = fatherAssets;
    }

    public String getCurrentInterests() {
        return currentInterests;
    }

    public void setCurrentInterests(String currentInterests) {
        this.currentInterests = currentInterests;
    }

    public String getOwnAccumulationAccounted() {
        return ownAccumulationAccounted;
    }

    public void setOwnAccumulationAccounted(String ownAccumulationAccounted) {
        this.ownAccumulationAccounted = ownAccumulationAccounted;
    }

    /**
     * The backing field is capitalized as Proving, while the getter and setter still use the usual
     * camel-case accessor names.
     */
    public String getProving() {
        return Proving;
    }

    /**
     * No this qualifier is needed because the parameter proving and the field Proving differ in
     * case, so the parameter does not shadow the field.
     */
    public void setProving(String proving) {
        Proving = proving;
    }

    public String getFundingGapAnalysis() {
        return fundingGapAnalysis;
    }

    public void setFundingGapAnalysis(String fundingGapAnalysis) {
        this.fundingGapAnalysis = fundingGapAnalysis;
    }

    public String getRepaymentSource() {
        return repaymentSource;
    }

    public void setRepaymentSource(String repaymentSource) {
        this.repaymentSource = repaymentSource;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in declaration order, so a null field prints as
        // null; for example, with only initialAssets set to 50 the result begins
        // FieldSurveyInterestsVerfication [initialAssets=50, duringMyAccumulation=null and ends
        // with repaymentSource=null].
        return "FieldSurveyInterestsVerfication [initialAssets=" + initialAssets + ", duringMyAccumulation=" + duringMyAccumulation
                + ", familyAccumulation=" + familyAccumulation + ", fatherAssets=" + fatherAssets + ", currentInterests=" + currentInterests
                + ", ownAccumulationAccounted=" + ownAccumulationAccounted + ", Proving=" + Proving + ", fundingGapAnalysis=" + fundingGapAnalysis
                + ", repaymentSource=" + repaymentSource + "]";
    }


}
