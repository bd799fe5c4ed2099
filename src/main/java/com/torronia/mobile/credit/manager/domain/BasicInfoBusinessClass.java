/*
 * Extends the survey base record for business clients with a business-circumstance block, an
 * upstream/downstream relations block and a bank-employee flag with its code. Setters store the
 * given object references as-is, so later changes made through another reference to the same
 * nested object show up here.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoBusinessClass extends CreditSurveyBasicInfo{
	/**
	 * Capitalised field names mean the setters assign them without this, since the parameters
	 * businessCircumstance and relationsAnalysis differ only in case.
	 */
	private BasicInfoBusinessCircumstance BusinessCircumstance; //经营情况
	private BasicInfoRelationsAnalysis RelationsAnalysis;      //上下游关系分析
	
	private String whetherBankEmployees; // 是否农商银行员工
	private String whetherBankEmployeesCode;
	
	
	public BasicInfoBusinessCircumstance getBusinessCircumstance() {
		return BusinessCircumstance;
	}
	public void setBusinessCircumstance(
			BasicInfoBusinessCircumstance businessCircumstance) {
		BusinessCircumstance = businessCircumstance;
	}
	public BasicInfoRelationsAnalysis getRelationsAnalysis() {
		return RelationsAnalysis;
	}
	public void setRelationsAnalysis(BasicInfoRelationsAnalysis relationsAnalysis) {
		RelationsAnalysis = relationsAnalysis;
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
		// Prints only the two nested objects; RelationsAnalysis shows its fields through its own
		// toString, while BusinessCircumstance, which has none, prints as a class name and hash
		// code.
		return "BasicInfoBusinessClass [ "
				+ ", BusinessCircumstance=" + BusinessCircumstance
				+ ", RelationsAnalysis=" + RelationsAnalysis + "]";
	}
}
