/*
 * Gathers a business borrower's basic facts into one flat object: household size, housing,
 * address, bank-employee flag, industry and coefficient, the enterprise profile, its main
 * financial figures and the current loan request. Block comments split the later fields into those
 * three sections, but they remain plain members of this class. Choice answers are stored as text
 * plus a separate code. Money is mixed: assets, sales and net profit are doubles, while debt,
 * ratio and amounts are strings. No field is annotated for the database, and values move only
 * through getters and setters.
 */
package com.torronia.mobile.credit.manager.domain;

public class BusinessBasicInfo extends Base {

	/**
	 * 用户表id
	 */
	private String surveyId;
	// 人口数量
	private int population;
	// 住房性质
	private String houseType;
	// 住房性质对应code
	private String houseTypeCode;
	// 常住地址
	private String permanentAddress;
	// 是否银行从业人员
	private String bankEmployee;
	private String bankEmployeeCode;// 是否银行从业人员对应code
	// 状况描述
	private String statusDescription;
	// 主营行业对应code
	private String currentIndustryTypeCode;
	// 主营行业
	private String currentIndustryType;
	// 行业系数
	private String industryCoefficient;

	/*************************
	 * 企业概况
	 BusinessOperationSituation
	 ********************************* 
	 */
	private String mainProject;// 主营项目
	private String businessOrientation;// 经营方向
	private String businessOrientationCode;// 经营方向对应code
	private String operatingPeriod;// 经营年限

	/*****************************************
	 * 主要财务状况 AssessmentMajorFinancials
	 *******************************************/
	private double totalAssets;// 资产总市值
	private String grossLiabilities;// 毛债务
	private String assetLiabilityRatio;// 资产负债率
	private double annualSales;// 年度营业额
	private double annualNetProfit;// 年度净收益

	/*******************************************
	 * 本次申请 ThisApply
	 **************************************** */
	private String applicationAmount;// 申请额度
	private String application;// 申请年限
	private String basicMortgage;// 基本抵押率
	private String lowerLoanReturn;// 拟降低贷款回报
	private String lowerLoanReturnCode;// 拟降低贷款回报code
	private String weightedState;// 平均权值
	private String weightedStateCode;// 平均权值code

	/**
	 * Returns the survey id kept here, which the javadoc on the field ties to the user table;
	 * nothing in this class checks that it is set.
	 */
	public String getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}

	/**
	 * Population is a primitive int, so an object never given a value reports 0, which cannot be
	 * told apart from an entered zero.
	 */
	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public String getBankEmployee() {
		return bankEmployee;
	}

	public void setBankEmployee(String bankEmployee) {
		this.bankEmployee = bankEmployee;
	}

	public String getBankEmployeeCode() {
		return bankEmployeeCode;
	}

	public void setBankEmployeeCode(String bankEmployeeCode) {
		this.bankEmployeeCode = bankEmployeeCode;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public String getHouseTypeCode() {
		return houseTypeCode;
	}

	public void setHouseTypeCode(String houseTypeCode) {
		this.houseTypeCode = houseTypeCode;
	}

	public String getPermanentAddress() {
		return permanentAddress;
	}

	public void setPermanentAddress(String permanentAddress) {
		this.permanentAddress = permanentAddress;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	/**
	 * Industry type text; its code lives in currentIndustryTypeCode and is set separately.
	 */
	public String getCurrentIndustryType() {
		return currentIndustryType;
	}

	public void setCurrentIndustryType(String currentIndustryType) {
		this.currentIndustryType = currentIndustryType;
	}

	public String getCurrentIndustryTypeCode() {
		return currentIndustryTypeCode;
	}

	public void setCurrentIndustryTypeCode(String currentIndustryTypeCode) {
		this.currentIndustryTypeCode = currentIndustryTypeCode;
	}

	public String getIndustryCoefficient() {
		return industryCoefficient;
	}

	public void setIndustryCoefficient(String industryCoefficient) {
		this.industryCoefficient = industryCoefficient;
	}

	public String getMainProject() {
		return mainProject;
	}

	public void setMainProject(String mainProject) {
		this.mainProject = mainProject;
	}

	public String getBusinessOrientation() {
		return businessOrientation;
	}

	public void setBusinessOrientation(String businessOrientation) {
		this.businessOrientation = businessOrientation;
	}

	public String getBusinessOrientationCode() {
		return businessOrientationCode;
	}

	public void setBusinessOrientationCode(String businessOrientationCode) {
		this.businessOrientationCode = businessOrientationCode;
	}

	public String getOperatingPeriod() {
		return operatingPeriod;
	}

	public void setOperatingPeriod(String operatingPeriod) {
		this.operatingPeriod = operatingPeriod;
	}

	/**
	 * Total assets, annual sales and annual net profit are doubles that default to 0.0 when unset,
	 * and doubles can round decimal money amounts.
	 */
	public double getTotalAssets() {
		return totalAssets;
	}

	public void setTotalAssets(double totalAssets) {
		this.totalAssets = totalAssets;
	}

	/**
	 * Gross debt stays a String even though total assets is a double, so a debt-to-asset figure
	 * needs parsing; assetLiabilityRatio is stored separately, not computed.
	 */
	public String getGrossLiabilities() {
		return grossLiabilities;
	}

	public void setGrossLiabilities(String grossLiabilities) {
		this.grossLiabilities = grossLiabilities;
	}

	public String getAssetLiabilityRatio() {
		return assetLiabilityRatio;
	}

	public void setAssetLiabilityRatio(String assetLiabilityRatio) {
		this.assetLiabilityRatio = assetLiabilityRatio;
	}

	public double getAnnualSales() {
		return annualSales;
	}

	public void setAnnualSales(double annualSales) {
		this.annualSales = annualSales;
	}

	public double getAnnualNetProfit() {
		return annualNetProfit;
	}

	public void setAnnualNetProfit(double annualNetProfit) {
		this.annualNetProfit = annualNetProfit;
	}

	/**
	 * The requested amount and term are strings with no check against basicMortgage or the
	 * financial figures.
	 */
	public String getApplicationAmount() {
		return applicationAmount;
	}

	public void setApplicationAmount(String applicationAmount) {
		this.applicationAmount = applicationAmount;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	/**
	 * Basic mortgage rate, held as text; its unit or scale is not fixed by this class.
	 */
	public String getBasicMortgage() {
		return basicMortgage;
	}

	public void setBasicMortgage(String basicMortgage) {
		this.basicMortgage = basicMortgage;
	}

	public String getLowerLoanReturn() {
		return lowerLoanReturn;
	}

	public void setLowerLoanReturn(String lowerLoanReturn) {
		this.lowerLoanReturn = lowerLoanReturn;
	}

	/**
	 * Code matching lowerLoanReturn; the pair is set through two separate calls.
	 */
	public String getLowerLoanReturnCode() {
		return lowerLoanReturnCode;
	}

	public void setLowerLoanReturnCode(String lowerLoanReturnCode) {
		this.lowerLoanReturnCode = lowerLoanReturnCode;
	}

	public String getWeightedState() {
		return weightedState;
	}

	public void setWeightedState(String weightedState) {
		this.weightedState = weightedState;
	}

	/**
	 * Code matching weightedState; like every code field here it can hold any string.
	 */
	public String getWeightedStateCode() {
		return weightedStateCode;
	}

	public void setWeightedStateCode(String weightedStateCode) {
		this.weightedStateCode = weightedStateCode;
	}

}
