/*
 * Holds a household's living details: family size, housing type with its code, residential address
 * and a free-text note, as a plain bean with no superclass beyond Object whose accessors store and
 * return values unchanged.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfoLivingConditions {
	/**
	 * A string here, while BasicInfo keeps family size as an int, so moving the value between them
	 * needs a parse such as Integer.parseInt("4"), which throws NumberFormatException on
	 * non-numeric text.
	 */
	private String population;  //家庭人口
	private String houseType;   //住房
	private String houseTypeCode;
	private String residentialAddress; //居住地址
	private String statusDescription;    //其他
	
	
	public String getPopulation() {
		return population;
	}
	public void setPopulation(String population) {
		this.population = population;
	}
	public String getHouseType() {
		return houseType;
	}
	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
	public String getHouseTypeCode() {
		return houseTypeCode;
	}
	public void setHouseTypeCode(String houseTypeCode) {
		this.houseTypeCode = houseTypeCode;
	}
	public String getResidentialAddress() {
		return residentialAddress;
	}
	public void setResidentialAddress(String residentialAddress) {
		this.residentialAddress = residentialAddress;
	}
	public String getStatusDescription() {
		return statusDescription;
	}
	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}
	@Override
	public String toString() {
		return "BasicInfoLivingConditions [population=" + population
				+ ", houseType=" + houseType + ", houseTypeCode="
				+ houseTypeCode + ", whetherBankEmployees="
				+ ", residentialAddress="
				+ residentialAddress + ", statusDescription="
				+ statusDescription + "]";
	}
	

}
