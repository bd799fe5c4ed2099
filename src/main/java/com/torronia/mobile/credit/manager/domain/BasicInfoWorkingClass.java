/*
 * Holds a worker-type credit survey's basic information. It adds to the inherited survey fields a
 * working-situation section, a relations-analysis section and a bank-employee flag stored as text
 * plus code. Values are only stored and read through plain getters and setters.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoWorkingClass extends CreditSurveyBasicInfo {
	private BasicInfoWorkingSituation workingSituation;// 工作情况
	private BasicInfoRelationsAnalysis relationsAnalysis;// 关系分析
	private String whetherBankEmployees;
	/**
	 * Code paired with the bank-employee text above; the two setters are separate, so both must be
	 * called to keep them matching.
	 */
	private String whetherBankEmployeesCode;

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
		return "BasicInfoBusinessClass [, workingSituation=" + workingSituation + ", relationsAnalysis="
				+ relationsAnalysis + "]";
	}

}
