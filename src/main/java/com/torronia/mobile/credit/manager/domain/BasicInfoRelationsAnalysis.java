/*
 * Holds the upstream-dependence, downstream-repayment and weighted-status findings of a survey,
 * each as a display text with a matching code. It is a plain bean with no superclass beyond
 * Object; BasicInfoBusinessClass and BasicInfoHighCustomerClass each keep one instance and print
 * it through its toString.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoRelationsAnalysis {
	private String upstreamDependenceSurvey;     //上游依存关系调查
	/**
	 * Each text field has a Code partner written by a separate setter; nothing here keeps the pair
	 * in step, so setting one leaves the other as it was.
	 */
	private String upstreamDependenceSurveyCode;
	private String downstreamLoanReturn;        //下游回款单位及周期
	private String downstreamLoanReturnCode;
	private String weightedState;            //加权状况
	private String weightedStateCode;
	public String getUpstreamDependenceSurvey() {
		return upstreamDependenceSurvey;
	}
	public void setUpstreamDependenceSurvey(String upstreamDependenceSurvey) {
		this.upstreamDependenceSurvey = upstreamDependenceSurvey;
	}
	public String getUpstreamDependenceSurveyCode() {
		return upstreamDependenceSurveyCode;
	}
	public void setUpstreamDependenceSurveyCode(String upstreamDependenceSurveyCode) {
		this.upstreamDependenceSurveyCode = upstreamDependenceSurveyCode;
	}
	public String getDownstreamLoanReturn() {
		return downstreamLoanReturn;
	}
	public void setDownstreamLoanReturn(String downstreamLoanReturn) {
		this.downstreamLoanReturn = downstreamLoanReturn;
	}
	public String getDownstreamLoanReturnCode() {
		return downstreamLoanReturnCode;
	}
	public void setDownstreamLoanReturnCode(String downstreamLoanReturnCode) {
		this.downstreamLoanReturnCode = downstreamLoanReturnCode;
	}
	public String getWeightedState() {
		return weightedState;
	}
	public void setWeightedState(String weightedState) {
		this.weightedState = weightedState;
	}
	public String getWeightedStateCode() {
		return weightedStateCode;
	}
	public void setWeightedStateCode(String weightedStateCode) {
		this.weightedStateCode = weightedStateCode;
	}
	@Override
	public String toString() {
		// Prints all six fields in declaration order, showing null for any that was never set.
		return "BasicInfoRelationsAnalysis [upstreamDependenceSurvey="
				+ upstreamDependenceSurvey + ", upstreamDependenceSurveyCode="
				+ upstreamDependenceSurveyCode + ", downstreamLoanReturn="
				+ downstreamLoanReturn + ", downstreamLoanReturnCode="
				+ downstreamLoanReturnCode + ", weightedState=" + weightedState
				+ ", weightedStateCode=" + weightedStateCode + "]";
	}
	
	
}
