/*
 * Extends the survey base record for the simplified private-business case with one
 * business-circumstance block and a bank-employee flag plus its code, all set and read without
 * checks.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoPrivateSimplifiedClass extends CreditSurveyBasicInfo{
	private BasicInfoBusinessCircumstance businessCircumstance;
	private String whetherBankEmployees; // 是否农商银行员工
	private String whetherBankEmployeesCode;
	
	public BasicInfoBusinessCircumstance getBusinessCircumstance() {
		return businessCircumstance;
	}
	public void setBusinessCircumstance(
			BasicInfoBusinessCircumstance businessCircumstance) {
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
		// Prints only businessCircumstance; since that class has no toString of its own, the
		// output shows its class name and hash code, or null if unset.
		return "BasicInfoPrivateSimplifiedClass ["
				+ ", businessCircumstance=" + businessCircumstance
				+ "]";
	}
	
	
	
	
	
}
