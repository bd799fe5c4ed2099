/*
 * Carries the working-situation section of a survey as plain strings: employer type, industry
 * coefficient, employer finances, career outlook, post, title, years worked, income, debts,
 * requested amount and term, occupation, and household income and spending. Several answers are
 * held twice, as display text and as a separate code field, and nothing here ties the two
 * together. Numeric-looking values stay strings, so any arithmetic or validation happens wherever
 * they are read. One instance sits inside BasicInfoWorkingClass and is filled through setters.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoWorkingSituation {

	// 单位性质
	private String unitClass;
	/**
	 * Code for the selected unit class, kept beside the text in unitClass; setting one leaves the
	 * other unchanged.
	 */
	private String unitClassCode;
	// 行业系数
	private String industryCoefficient;
	// 单位经济状况
	private String unitEconomicSituation;
	private String unitEconomicSituationCode;
	// 职业展望
	private String vocationalOutlook;
	private String vocationalOutlookCode;
	// 岗位
	private String station;
	private String stationCode;
	// 职称
	private String positionalTitles;
	private String positionalTitlesCode;
	// 工作年限
	private String workingYears;
	// 年度净收益
	private String annualNetIncome;
	// 毛债务
	private String grossLiabilities;
	// 资产负债率
	private String assetLiabilityRatio;
	// 申请额度
	private String applicationAmount;
	// 申请年限
	private String application;
	// 工作从业
	private String workingProfession;
	/**
	 * Code for workingProfession; unlike the other code fields it is left out of toString, so logs
	 * show only its text.
	 */
	private String workingProfessionCode;
	// 家庭收入
	private String householdIncome;
	// 家庭消费
	private String householdSpending;

	public String getUnitClassCode() {
		return unitClassCode;
	}

	public void setUnitClassCode(String unitClassCode) {
		this.unitClassCode = unitClassCode;
	}

	public String getUnitEconomicSituationCode() {
		return unitEconomicSituationCode;
	}

	public void setUnitEconomicSituationCode(String unitEconomicSituationCode) {
		this.unitEconomicSituationCode = unitEconomicSituationCode;
	}

	public String getVocationalOutlookCode() {
		return vocationalOutlookCode;
	}

	public void setVocationalOutlookCode(String vocationalOutlookCode) {
		this.vocationalOutlookCode = vocationalOutlookCode;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public String getPositionalTitlesCode() {
		return positionalTitlesCode;
	}

	public void setPositionalTitlesCode(String positionalTitlesCode) {
		this.positionalTitlesCode = positionalTitlesCode;
	}

	public String getUnitClass() {
		return unitClass;
	}

	public void setUnitClass(String unitClass) {
		this.unitClass = unitClass;
	}

	public String getIndustryCoefficient() {
		return industryCoefficient;
	}

	/**
	 * Industry coefficient has no code partner, unlike the neighbouring answers, so only its text
	 * value is stored.
	 */
	public void setIndustryCoefficient(String industryCoefficient) {
		this.industryCoefficient = industryCoefficient;
	}

	public String getUnitEconomicSituation() {
		return unitEconomicSituation;
	}

	public void setUnitEconomicSituation(String unitEconomicSituation) {
		this.unitEconomicSituation = unitEconomicSituation;
	}

	public String getVocationalOutlook() {
		return vocationalOutlook;
	}

	public void setVocationalOutlook(String vocationalOutlook) {
		this.vocationalOutlook = vocationalOutlook;
	}

	public String getStation() {
		return station;
	}

	public void setStation(String station) {
		this.station = station;
	}

	public String getPositionalTitles() {
		return positionalTitles;
	}

	public void setPositionalTitles(String positionalTitles) {
		this.positionalTitles = positionalTitles;
	}

	/**
	 * Years worked are stored as entered text, so a value like 3.5 or an empty string passes
	 * through unchecked.
	 */
	public String getWorkingYears() {
		return workingYears;
	}

	public void setWorkingYears(String workingYears) {
		this.workingYears = workingYears;
	}

	public String getAnnualNetIncome() {
		return annualNetIncome;
	}

	public void setAnnualNetIncome(String annualNetIncome) {
		this.annualNetIncome = annualNetIncome;
	}

	public String getGrossLiabilities() {
		return grossLiabilities;
	}

	public void setGrossLiabilities(String grossLiabilities) {
		this.grossLiabilities = grossLiabilities;
	}

	/**
	 * Returns the ratio as stored; this class never derives it from grossLiabilities or any asset
	 * figure, so it can drift from them if only one is updated.
	 */
	public String getAssetLiabilityRatio() {
		return assetLiabilityRatio;
	}

	public void setAssetLiabilityRatio(String assetLiabilityRatio) {
		this.assetLiabilityRatio = assetLiabilityRatio;
	}

	public String getApplicationAmount() {
		return applicationAmount;
	}

	public void setApplicationAmount(String applicationAmount) {
		this.applicationAmount = applicationAmount;
	}

	/**
	 * Returns the requested term, per the field's own comment, not an application object; it is a
	 * String like the amount.
	 */
	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getWorkingProfession() {
		return workingProfession;
	}

	public void setWorkingProfession(String workingProfession) {
		this.workingProfession = workingProfession;
	}

	/**
	 * Household income and spending are separate strings with no computed surplus here; comparing
	 * them needs parsing by the caller.
	 */
	public String getHouseholdIncome() {
		return householdIncome;
	}

	public void setHouseholdIncome(String householdIncome) {
		this.householdIncome = householdIncome;
	}

	public String getHouseholdSpending() {
		return householdSpending;
	}

	public void setHouseholdSpending(String householdSpending) {
		this.householdSpending = householdSpending;
	}

	public String getWorkingProfessionCode() {
		return workingProfessionCode;
	}

	public void setWorkingProfessionCode(String workingProfessionCode) {
		this.workingProfessionCode = workingProfessionCode;
	}

	/**
	 * Concatenates the fields in declaration order; a null field prints as the word null rather
	 * than failing.
	 */
	@Override
	public String toString() {
		return "BasicInfoWorkingSituation [unitClass=" + unitClass + ", unitClassCode=" + unitClassCode
				+ ", industryCoefficient=" + industryCoefficient + ", unitEconomicSituation=" + unitEconomicSituation
				+ ", unitEconomicSituationCode=" + unitEconomicSituationCode + ", vocationalOutlook="
				+ vocationalOutlook + ", vocationalOutlookCode=" + vocationalOutlookCode + ", station=" + station
				+ ", stationCode=" + stationCode + ", positionalTitles=" + positionalTitles + ", positionalTitlesCode="
				+ positionalTitlesCode + ", workingYears=" + workingYears + ", annualNetIncome=" + annualNetIncome
				+ ", grossLiabilities=" + grossLiabilities + ", assetLiabilityRatio=" + assetLiabilityRatio
				+ ", applicationAmount=" + applicationAmount + ", application=" + application + ", workingProfession="
				+ workingProfession + ", householdIncome=" + householdIncome + ", householdSpending="
				+ householdSpending + "]";
	}

}
