/*
 * Maps one financial-analysis record to the xUtils table TFinancialAnalysis, with each of its
 * twenty String fields bound by @Column to a column of the same name. Most measures come as a pair
 * of a value field and a Name field, such as comparedPPDebt and comparedPPDebtName, while serialNo
 * and analysisDescriptionEvaluation stand alone. The accessors only read and write their own
 * field, so the pairing is a naming convention that callers must keep in step. Because the column
 * names are fixed in the annotations, renaming a Java field leaves the stored column name as it
 * is, but changing an annotation's name points the field at a different column.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 财务分析表(TFinancialAnalysis)
 */
@Table(name = "TFinancialAnalysis")
public class FinancialAnalysis extends Base {

    /**
     * 流水号
     */
    @Column(name = "serialNo")
    private String serialNo;
    /**
     * 常用应收账款
     */
    @Column(name = "receivablesOPreviousPeriod")
    private String receivablesOPreviousPeriod;
    /**
     * 常用应收账款名称
     */
    @Column(name = "receivablesOPrePerName")
    private String receivablesOPrePerName;

    /**
     * 常用经营期存货
     */
    @Column(name = "comparedPPeriodInventory")
    private String comparedPPeriodInventory;
    /**
     * 常用经营期存货 新生成 NAME
     */
    @Column(name = "comparedPPeriodInvName")
    private String comparedPPeriodInvName;

    /**
     * 常用应付账款
     */
    @Column(name = "depositOverPreviousPer")
    private String depositOverPreviousPer;
    /**
     * 常用应付账款名称
     */
    @Column(name = "depositOverPrePerName")
    private String depositOverPrePerName;
    
    /**
     * 较上期末净资产
     */
    @Column(name = "netAssetsOPrePeriod")
    private String netAssetsOPrePeriod;
    /**
     * 净资产名称
     */
    @Column(name = "netAssetsOPrePerName")
    private String netAssetsOPrePerName;

    /**
     * 较上期固定资产
     */
    @Column(name = "fixedAssetsOverPPeriod")
    private String fixedAssetsOverPPeriod;
    /**
     * 较上期固定资产 新生成 NAME
     */
    @Column(name = "fixedAssetsOverPPerName")
    private String fixedAssetsOverPPerName;

    /**
     * 较上期负债
     */
    @Column(name = "comparedPPDebt")
    private String comparedPPDebt;
    /**
     * 较上期负债 新生成 NAME
     */
    @Column(name = "comparedPPDebtName")
    private String comparedPPDebtName;

    /**
     * 账户资金流向分析说明
     */
    @Column(name = "accountCapitalFlow")
    private String accountCapitalFlow;
    /**
     * 账户资金流向分析说明 新生成 NAME
     */
    @Column(name = "accountCapitalFlowName")
    private String accountCapitalFlowName;

    /**
     * 销售收入水平较上年度
     */
    @Column(name = "salesIncomeLevelsComparedLastYear")
    private String salesIncomeLevelsComparedLastYear;
    /**
     * 销售收入水平较上年度 新生成 NAME
     */
    @Column(name = "salesIncomeLevelsComparedLastYearName")
    private String salesIncomeLevelsComparedLastYearName;

    /**
     * 借款人（配偶）的日常生活费用支出较去年水平
     */
    @Column(name = "cxpeCostsHouseholdELYear")
    private String cxpeCostsHouseholdELYear;

    /**
     * 借款人（配偶）的日常生活费用支出较去年水平 新生成 NAME
     */
    @Column(name = "cxpeCostsHouseholdELYearName")
    private String cxpeCostsHouseholdELYearName;

    /**
     * 分析说明及评估
     */
    @Column(name = "analysisDescriptionEvaluation")
    private String analysisDescriptionEvaluation;

    /**
     * serialNo is kept as text, so leading zeros or letters survive a save and load unchanged.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Value half of the net-assets pair; the matching label lives in netAssetsOPrePerName and is
     * not updated by this setter.
     */
    public String getNetAssetsOPrePeriod() {
		return netAssetsOPrePeriod;
	}

	public void setNetAssetsOPrePeriod(String netAssetsOPrePeriod) {
		this.netAssetsOPrePeriod = netAssetsOPrePeriod;
	}

	public String getNetAssetsOPrePerName() {
		return netAssetsOPrePerName;
	}

	public void setNetAssetsOPrePerName(String netAssetsOPrePerName) {
		this.netAssetsOPrePerName = netAssetsOPrePerName;
	}

	/**
	 * Value half of the deposit pair; an empty string and null are both stored as given, with no
	 * conversion between them.
	 */
	public String getDepositOverPreviousPer() {
        return depositOverPreviousPer;
    }

    public void setDepositOverPreviousPer(String depositOverPreviousPer) {
        this.depositOverPreviousPer = depositOverPreviousPer;
    }

    public String getDepositOverPrePerName() {
        return depositOverPrePerName;
    }

    public void setDepositOverPrePerName(String depositOverPrePerName) {
        this.depositOverPrePerName = depositOverPrePerName;
    }

    /**
     * Receivables value; the accessors do no trimming, so whitespace entered by a user reaches the
     * column unchanged.
     */
    public String getReceivablesOPreviousPeriod() {
        return receivablesOPreviousPeriod;
    }

    public void setReceivablesOPreviousPeriod(String receivablesOPreviousPeriod) {
        this.receivablesOPreviousPeriod = receivablesOPreviousPeriod;
    }

    public String getReceivablesOPrePerName() {
        return receivablesOPrePerName;
    }

    public void setReceivablesOPrePerName(String receivablesOPrePerName) {
        this.receivablesOPrePerName = receivablesOPrePerName;
    }
    

 
    /**
     * Inventory pair accessors; comparedPPeriodInventory and comparedPPeriodInvName are separate
     * columns, so clearing one with null leaves the other in place.
     */
    public String getComparedPPeriodInventory() {
        return comparedPPeriodInventory;
    }

    public void setComparedPPeriodInventory(String comparedPPeriodInventory) {
        this.comparedPPeriodInventory = comparedPPeriodInventory;
    }

    public String getComparedPPeriodInvName() {
        return comparedPPeriodInvName;
    }

    public void setComparedPPeriodInvName(String comparedPPeriodInvName) {
        this.comparedPPeriodInvName = comparedPPeriodInvName;
    }

    /**
     * Fixed-assets value compared with the previous period, held as text; any arithmetic on it
     * must parse it first, since the class offers no numeric view.
     */
    public String getFixedAssetsOverPPeriod() {
        return fixedAssetsOverPPeriod;
    }

    public void setFixedAssetsOverPPeriod(String fixedAssetsOverPPeriod) {
        this.fixedAssetsOverPPeriod = fixedAssetsOverPPeriod;
    }

    public String getFixedAssetsOverPPerName() {
        return fixedAssetsOverPPerName;
    }

    public void setFixedAssetsOverPPerName(String fixedAssetsOverPPerName) {
        this.fixedAssetsOverPPerName = fixedAssetsOverPPerName;
    }

    /**
     * Reading comparedPPDebt alone gives no label; the label comes only from comparedPPDebtName, a
     * separate column.
     */
    public String getComparedPPDebt() {
        return comparedPPDebt;
    }

    public void setComparedPPDebt(String comparedPPDebt) {
        this.comparedPPDebt = comparedPPDebt;
    }

    public String getComparedPPDebtName() {
        return comparedPPDebtName;
    }

    public void setComparedPPDebtName(String comparedPPDebtName) {
        this.comparedPPDebtName = comparedPPDebtName;
    }

    /**
     * The annotation spells this column name out in full, so any SQL written by hand against this
     * table must use the same long name.
     */
    public String getSalesIncomeLevelsComparedLastYear() {
        return salesIncomeLevelsComparedLastYear;
    }

    public void setSalesIncomeLevelsComparedLastYear(String salesIncomeLevelsComparedLastYear) {
        this.salesIncomeLevelsComparedLastYear = salesIncomeLevelsComparedLastYear;
    }

    public String getSalesIncomeLevelsComparedLastYearName() {
        return salesIncomeLevelsComparedLastYearName;
    }

    public void setSalesIncomeLevelsComparedLastYearName(String salesIncomeLevelsComparedLastYearName) {
        this.salesIncomeLevelsComparedLastYearName = salesIncomeLevelsComparedLastYearName;
    }

    /**
     * The accessors keep the name cxpeCostsHouseholdELYear exactly as its column annotation spells
     * it; the paired label is cxpeCostsHouseholdELYearName.
     */
    public String getCxpeCostsHouseholdELYear() {
        return cxpeCostsHouseholdELYear;
    }

    public void setCxpeCostsHouseholdELYear(String cxpeCostsHouseholdELYear) {
        this.cxpeCostsHouseholdELYear = cxpeCostsHouseholdELYear;
    }

    public String getCxpeCostsHouseholdELYearName() {
        return cxpeCostsHouseholdELYearName;
    }

    public void setCxpeCostsHouseholdELYearName(String cxpeCostsHouseholdELYearName) {
        this.cxpeCostsHouseholdELYearName = cxpeCostsHouseholdELYearName;
    }

    /**
     * The account capital-flow explanation and its Name twin are independent columns, written only
     * through these two setters.
     */
    public String getAccountCapitalFlow() {
        return accountCapitalFlow;
    }

    public void setAccountCapitalFlow(String accountCapitalFlow) {
        this.accountCapitalFlow = accountCapitalFlow;
    }

    public String getAccountCapitalFlowName() {
        return accountCapitalFlowName;
    }

    public void setAccountCapitalFlowName(String accountCapitalFlowName) {
        this.accountCapitalFlowName = accountCapitalFlowName;
    }

    /**
     * analysisDescriptionEvaluation has no Name twin; besides serialNo, it is the one field that
     * stands alone.
     */
    public String getAnalysisDescriptionEvaluation() {
        return analysisDescriptionEvaluation;
    }

    public void setAnalysisDescriptionEvaluation(String analysisDescriptionEvaluation) {
        this.analysisDescriptionEvaluation = analysisDescriptionEvaluation;
    }

}
