/*
 * Extends the survey base record for specific customers with a single BasicInfoApplication block,
 * stored by reference and printed through its toString.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoSpecificCustomerClass extends CreditSurveyBasicInfo{
	private BasicInfoApplication application;

	public BasicInfoApplication getApplication() {
		return application;
	}

	public void setApplication(BasicInfoApplication application) {
		this.application = application;
	}

	@Override
	public String toString() {
		return "BasicInfoSpecificCustomer [, application="
				+ application + "]";
	}
	
    
	

}
