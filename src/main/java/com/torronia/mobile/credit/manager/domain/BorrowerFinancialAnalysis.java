/*
 * Persists a borrower's financial analysis as one row of the TBorrowerFinancialAnalysis table
 * through xUtils annotations, each field mapped to a column of the same spelling. Most indicators
 * compare a figure with the prior period or year and come in pairs: a value column and a matching
 * Name column for its displayed label. A free-text analysis and evaluation ends the record, and
 * serialNo is stored as its own column. Everything is a String, so the class only carries data
 * between the form and the database.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 借款人财务分析
 */
@Table(name = "TBorrowerFinancialAnalysis")
public class BorrowerFinancialAnalysis extends Base {
	/**
	 * The column name is fixed in the annotation, so renaming the Java field leaves the stored
	 * schema alone, while editing the annotation changes which column is read and written.
	 */
	@Column(name = "serialNo")
	private String serialNo;
	
	// 营业收入水平(较上年)
	@Column(name = "salesIncomeLevelsComparedLastYear")
	private String salesIncomeLevelsComparedLastYear;

	// 营业收入水平(较上年)名称
	@Column(name = "salesIncomeLevelsComparedLastYearName")
	private String salesIncomeLevelsComparedLastYearName;

	// 应收账款(较上期)
	@Column(name = "receivablesOPreviousPeriod")
	private String receivablesOPreviousPeriod;
	
	/**
	 * Label column for receivablesOPreviousPeriod; its shortened name does not follow the value
	 * field's, so match pairs by the comments above rather than by spelling.
	 */
	@Column(name = "receivablesOPrePerName")
	private String receivablesOPrePerName;

	// 存货(较上期)
	@Column(name = "comparedPPeriodInventory")
	private String comparedPPeriodInventory;
	
	/**
	 * Label for comparedPPeriodInventory, again under an abbreviated column name.
	 */
	@Column(name = "comparedPPeriodInvName")
	private String comparedPPeriodInvName;

	// 固定资产(较上期)
	@Column(name = "fixedAssetsOverPPeriod")
	private String fixedAssetsOverPPeriod;
	
	/**
	 * Label for fixedAssetsOverPPeriod; like the other labels it is written by its own setter and
	 * is not derived from the value.
	 */
	@Column(name = "fixedAssetsOverPPerName")
	private String fixedAssetsOverPPerName;
	

	// 毛债务(较上期)
	@Column(name = "comparedPPDebt")
	private String comparedPPDebt;
	
	/**
	 * Label for comparedPPDebt, the gross-debt comparison.
	 */
	@Column(name = "comparedPPDebtName")
	private String comparedPPDebtName;
	

	// 存款(较上期)
	@Column(name = "depositOverPreviousPer")
	private String depositOverPreviousPer;

	/**
	 * Label for depositOverPreviousPer; an unset label stays null in the object even when the
	 * value is filled.
	 */
	@Column(name = "depositOverPrePerName")
	private String depositOverPrePerName;

	// 账户资金流
	@Column(name = "accountCapitalFlow")
	private String accountCapitalFlow;

	// 账户资金流名称
	@Column(name = "accountCapitalFlowName")
	private String accountCapitalFlowName;

	// 净资产(较上期)
	@Column(name = "netAssetsOPrePeriod")
	private String netAssetsOPrePeriod;
	
	/**
	 * Label for netAssetsOPrePeriod, the last of the prior-period comparisons before the
	 * household-spending pair.
	 */
	@Column(name = "netAssetsOPrePerName")
	private String netAssetsOPrePerName;


	// 家庭消费支出(较上年)
	@Column(name = "cxpeCostsHouseholdELYear")
	private String cxpeCostsHouseholdELYear;

	// 家庭消费支出名称
	@Column(name = "cxpeCostsHouseholdELYearName")
	private String cxpeCostsHouseholdELYearName;
	
	// 分析说明+评价
	@Column(name = "analysisDescriptionEvaluation")
	private String analysisDescriptionEvaluation;
	
	/**
	 * Accessors are not ordered like their fields, so look up each pair by name; every one simply
	 * reads or writes its field.
	 */
	public String getNetAssetsOPrePerName() {
		return netAssetsOPrePerName;
	}

	public void setNetAssetsOPrePerName(String netAssetsOPrePerName) {
		this.netAssetsOPrePerName = netAssetsOPrePerName;
	}

	public String getCxpeCostsHouseholdELYearName() {
		return cxpeCostsHouseholdELYearName;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setCxpeCostsHouseholdELYearName(String cxpeCostsHouseholdELYearName) {
		this.cxpeCostsHouseholdELYearName = cxpeCostsHouseholdELYearName;
	}

	public String getAccountCapitalFlowName() {
		return accountCapitalFlowName;
	}

	public void setAccountCapitalFlowName(String accountCapitalFlowName) {
		this.accountCapitalFlowName = accountCapitalFlowName;
	}

	public String getFixedAssetsOverPPerName() {
		return fixedAssetsOverPPerName;
	}

	public void setFixedAssetsOverPPerName(String fixedAssetsOverPPerName) {
		this.fixedAssetsOverPPerName = fixedAssetsOverPPerName;
	}

	public String getComparedPPDebtName() {
		return comparedPPDebtName;
	}

	public void setComparedPPDebtName(String comparedPPDebtName) {
		this.comparedPPDebtName = comparedPPDebtName;
	}

	public String getSalesIncomeLevelsComparedLastYearName() {
		return salesIncomeLevelsComparedLastYearName;
	}

	public void setSalesIncomeLevelsComparedLastYearName(String salesIncomeLevelsComparedLastYearName) {
		this.salesIncomeLevelsComparedLastYearName = salesIncomeLevelsComparedLastYearName;
	}

	public String getDepositOverPrePerName() {
		return depositOverPrePerName;
	}

	public void setDepositOverPrePerName(String depositOverPrePerName) {
		this.depositOverPrePerName = depositOverPrePerName;
	}

	public String getReceivablesOPrePerName() {
		return receivablesOPrePerName;
	}

	public void setReceivablesOPrePerName(String receivablesOPrePerName) {
		this.receivablesOPrePerName = receivablesOPrePerName;
	}

	public String getComparedPPeriodInvName() {
		return comparedPPeriodInvName;
	}

	public void setComparedPPeriodInvName(String comparedPPeriodInvName) {
		this.comparedPPeriodInvName = comparedPPeriodInvName;
	}

	public String getNetAssetsOPrePeriod() {
		return netAssetsOPrePeriod;
	}

	public void setNetAssetsOPrePeriod(String netAssetsOPrePeriod) {
		this.netAssetsOPrePeriod = netAssetsOPrePeriod;
	}

	public String getDepositOverPreviousPer() {
		return depositOverPreviousPer;
	}

	public void setDepositOverPreviousPer(String depositOverPreviousPer) {
		this.depositOverPreviousPer = depositOverPreviousPer;
	}

	public String getReceivablesOPreviousPeriod() {
		return receivablesOPreviousPeriod;
	}

	public void setReceivablesOPreviousPeriod(String receivablesOPreviousPeriod) {
		this.receivablesOPreviousPeriod = receivablesOPreviousPeriod;
	}

	public String getComparedPPeriodInventory() {
		return comparedPPeriodInventory;
	}

	public void setComparedPPeriodInventory(String comparedPPeriodInventory) {
		this.comparedPPeriodInventory = comparedPPeriodInventory;
	}

	public String getFixedAssetsOverPPeriod() {
		return fixedAssetsOverPPeriod;
	}

	public void setFixedAssetsOverPPeriod(String fixedAssetsOverPPeriod) {
		this.fixedAssetsOverPPeriod = fixedAssetsOverPPeriod;
	}

	public String getComparedPPDebt() {
		return comparedPPDebt;
	}

	public void setComparedPPDebt(String comparedPPDebt) {
		this.comparedPPDebt = comparedPPDebt;
	}

	public String getSalesIncomeLevelsComparedLastYear() {
		return salesIncomeLevelsComparedLastYear;
	}

	public void setSalesIncomeLevelsComparedLastYear(String salesIncomeLevelsComparedLastYear) {
		this.salesIncomeLevelsComparedLastYear = salesIncomeLevelsComparedLastYear;
	}

	public String getCxpeCostsHouseholdELYear() {
		return cxpeCostsHouseholdELYear;
	}

	public void setCxpeCostsHouseholdELYear(String cxpeCostsHouseholdELYear) {
		this.cxpeCostsHouseholdELYear = cxpeCostsHouseholdELYear;
	}

	public String getAccountCapitalFlow() {
		return accountCapitalFlow;
	}

	public void setAccountCapitalFlow(String accountCapitalFlow) {
		this.accountCapitalFlow = accountCapitalFlow;
	}

	/**
	 * Returns the free-text analysis and evaluation, stored in one column with only its name given
	 * in the annotation.
	 */
	public String getAnalysisDescriptionEvaluation() {
		return analysisDescriptionEvaluation;
	}

	public void setAnalysisDescriptionEvaluation(String analysisDescriptionEvaluation) {
		this.analysisDescriptionEvaluation = analysisDescriptionEvaluation;
	}

}
