/*
 * Extends the survey base record for high-end clients with a bank-employee flag and its code, a
 * working-situation block and an upstream/downstream relations block. All four are set and read
 * independently, with no checks, and the nested objects are stored by reference.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoHighCustomerClass extends CreditSurveyBasicInfo{
	
	private String whetherBankEmployees; // 是否农商银行员工
	private String whetherBankEmployeesCode;
	private BasicInfoWorkingSituation workingSituation;     //工作情况
	private BasicInfoRelationsAnalysis relationsAnalysis;      //上下游关系分析
	
	public BasicInfoWorkingSituation getWorkingSituation() {
		return workingSituation;
	}
	public void setWorkingSituation(BasicInfoWorkingSituation workingSituation) {
		this.workingSituation = workingSituation;
	}
	public BasicInfoRelationsAnalysis getRelationsAnalysis() {
		return relationsAnalysis;
	}
	public void setRelationsAnalysis(BasicInfoRelationsAnalysis relationsAnalysis) {
		this.relationsAnalysis = relationsAnalysis;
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
		// Includes all four fields; a null nested block prints as null, and relationsAnalysis,
		// when present, prints its six fields through its own toString.
		return "BasicInfoHighCustomerClass [whetherBankEmployees="
				+ whetherBankEmployees + ", whetherBankEmployeesCode="
				+ whetherBankEmployeesCode + ", workingSituation="
				+ workingSituation + ", relationsAnalysis=" + relationsAnalysis
				+ "]";
	}
	
	

}
