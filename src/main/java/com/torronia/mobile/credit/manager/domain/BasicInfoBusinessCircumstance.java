/*
 * Holds a business survey's operating figures: direction and industry, assets, liabilities, sales,
 * profit and the requested amount and term. It is a plain bean with no superclass beyond Object
 * and no behaviour beyond getters and setters that store values unchanged. BasicInfoBusinessClass,
 * BasicInfoFarmerClass and BasicInfoPrivateSimplifiedClass each hold one instance of it.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * No toString override, so the containing classes' toString prints this object as Object's default
 * class name and hash code, not its fields.
 */
public class BasicInfoBusinessCircumstance {
	private String businessOrientation;  //经营方向
	private String businessOrientationCode;
	private String operatingPeriod;      //经营年限
	private String totalAssets;          //总资产
	private String grossLiabilities;     //总负债
	/**
	 * Stored as given, not derived from totalAssets and grossLiabilities; with assets 1000000 and
	 * liabilities 400000 the ratio would be 40%, but this class never computes or checks it, so
	 * the caller must keep the three values consistent.
	 */
	private String assetLiabilityRatio;   //资产负债率
	private String annualSales;          //年销售额
	private String annualNetProfit;       //年净利润
	private String applicationAmount;     //申请额度
	private String application;          //申请期限
	private String peroidYears;          //次数
	
	private String currentIndustryType;// 当前行业类型
	private String currentIndustryTypeCode;
	/**
	 * Nothing here requires a value, so an unset coefficient stays null and no default is
	 * substituted.
	 */
	private String industryCoefficient;// 行业系数（可选）
	private String mainProject;// 主要项目
	
	
	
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
	public String getTotalAssets() {
		return totalAssets;
	}
	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}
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
	public String getAnnualSales() {
		return annualSales;
	}
	public void setAnnualSales(String annualSales) {
		this.annualSales = annualSales;
	}
	public String getAnnualNetProfit() {
		return annualNetProfit;
	}
	public void setAnnualNetProfit(String annualNetProfit) {
		this.annualNetProfit = annualNetProfit;
	}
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
	public String getPeroidYears() {
		return peroidYears;
	}
	public void setPeroidYears(String peroidYears) {
		this.peroidYears = peroidYears;
	}
	
	
}
