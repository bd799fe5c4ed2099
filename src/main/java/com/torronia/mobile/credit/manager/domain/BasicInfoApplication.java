/*
 * Holds the application part of a specific-customer credit survey: client category, grade,
 * household income and spending, requested amount and use, and agricultural machinery purchase
 * details. It is a standalone bean with no superclass beyond Object;
 * BasicInfoSpecificCustomerClass keeps one instance of it and prints it through this class's
 * toString. Every accessor stores or returns its field unchanged, with no validation.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoApplication{
	private String specificClientType;   //具体客户类型
	/**
	 * Code for specificClientType; grade and agriculturalMachineryProject follow the same
	 * text-plus-code pattern, and each half is written by its own setter, so a caller must set
	 * both to keep them matching.
	 */
	private String specificClientTypeCode;
	private String grade;     //等级
	private String gradeCode;
	/**
	 * Income, expenditure and the amounts below are strings; this class does no arithmetic on
	 * them, so a balance such as income 80000 minus expenditure 30000 has to be worked out by
	 * whoever reads them.
	 */
	private String householdAnnualIncome;   //家庭年收入
	private String householdAnnualExpenditure;    //家庭年支出
	private String applicationAmount;   //申请额度
	private String application;      //申请用途
	/**
	 * Kept as text like the amounts above; nothing here links it to applicationAmount.
	 */
	private String agriculturalMachineryTotalLoan;   //年度农机总价
	private String purchaseAgriculturalName;    //购置农机名称
	private String agriculturalMachineryProject;    //购置农机项目
	private String agriculturalMachineryProjectCode;
	
	

	public String getAgriculturalMachineryProjectCode() {
		return agriculturalMachineryProjectCode;
	}

	public void setAgriculturalMachineryProjectCode(
			String agriculturalMachineryProjectCode) {
		this.agriculturalMachineryProjectCode = agriculturalMachineryProjectCode;
	}

	public String getAgriculturalMachineryTotalLoan() {
		return agriculturalMachineryTotalLoan;
	}

	public void setAgriculturalMachineryTotalLoan(
			String agriculturalMachineryTotalLoan) {
		this.agriculturalMachineryTotalLoan = agriculturalMachineryTotalLoan;
	}

	public String getPurchaseAgriculturalName() {
		return purchaseAgriculturalName;
	}

	public void setPurchaseAgriculturalName(String purchaseAgriculturalName) {
		this.purchaseAgriculturalName = purchaseAgriculturalName;
	}

	public String getAgriculturalMachineryProject() {
		return agriculturalMachineryProject;
	}

	public void setAgriculturalMachineryProject(
			String agriculturalMachineryProject) {
		this.agriculturalMachineryProject = agriculturalMachineryProject;
	}

	public String getSpecificClientTypeCode() {
		return specificClientTypeCode;
	}

	public void setSpecificClientTypeCode(String specificClientTypeCode) {
		this.specificClientTypeCode = specificClientTypeCode;
	}

	public String getSpecificClientType() {
		return specificClientType;
	}

	public void setSpecificClientType(String specificClientType) {
		this.specificClientType = specificClientType;
	}

	public String getHouseholdAnnualIncome() {
		return householdAnnualIncome;
	}

	public void setHouseholdAnnualIncome(String householdAnnualIncome) {
		this.householdAnnualIncome = householdAnnualIncome;
	}

	public String getHouseholdAnnualExpenditure() {
		return householdAnnualExpenditure;
	}

	public void setHouseholdAnnualExpenditure(String householdAnnualExpenditure) {
		this.householdAnnualExpenditure = householdAnnualExpenditure;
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

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGradeCode() {
		return gradeCode;
	}

	public void setGradeCode(String gradeCode) {
		this.gradeCode = gradeCode;
	}

	@Override
	public String toString() {
		// Prints all twelve fields in a fixed order; unset fields appear as null, so a fresh
		// instance gives specificClientType=null, specificClientTypeCode=null and so on.
		return "BasicInfoApplication [specificClientType="
				+ specificClientType + ", specificClientTypeCode="
				+ specificClientTypeCode + ", grade=" + grade + ", gradeCode="
				+ gradeCode + ", householdAnnualIncome="
				+ householdAnnualIncome + ", householdAnnualExpenditure="
				+ householdAnnualExpenditure + ", applicationAmount="
				+ applicationAmount + ", application=" + application
				+ ", agriculturalMachineryTotalLoan="
				+ agriculturalMachineryTotalLoan + ", purchaseAgriculturalName="
				+ purchaseAgriculturalName + ", agriculturalMachineryProject="
				+ agriculturalMachineryProject
				+ ", agriculturalMachineryProjectCode="
				+ agriculturalMachineryProjectCode + "]";
	}
	
}
