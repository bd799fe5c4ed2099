/*
 * Extends the survey base record for farmer clients with one business-circumstance block and a
 * bank-employee flag plus its code, each reachable through a plain getter and setter. It has the
 * same members as BasicInfoPrivateSimplifiedClass but is a separate type.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoFarmerClass extends CreditSurveyBasicInfo{

	private BasicInfoBusinessCircumstance businessCircumstance;
	private String whetherBankEmployees; // 是否农商银行员工
	private String whetherBankEmployeesCode;
	
	
	public BasicInfoBusinessCircumstance getBusinessCircumstance() {
		return businessCircumstance;
	}

	public void setBusinessCircumstance(
			BasicInfoBusinessCircumstance businessCircumstance) {
		// Keeps the caller's instance, not a copy, so edits made to that object after this call
		// are seen here.
		this.businessCircumstance = businessCircumstance;
	}

	

	public String getWhetherBankEmployees() {
		return whetherBankEmployees;
	}

	public void setWhetherBankEmployees(String whetherBankEmployees) {
		this.whetherBankEmployees = whetherBankEmployees;
	}

	public String getWhetherBankEmployeesCode() {
		return whetherBankEmployeesCode;
	}

	public void setWhetherBankEmployeesCode(String whetherBankEmployeesCode) {
		this.whetherBankEmployeesCode = whetherBankEmployeesCode;
	}

	@Override
	public String toString() {
		return "BasicInfoPrivateSimplifiedClass ["
				+ ", businessCircumstance=" + businessCircumstance
				+ "]";
	}
	

}
