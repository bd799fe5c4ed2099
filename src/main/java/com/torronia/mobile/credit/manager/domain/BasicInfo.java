/*
 * Holds one credit application's basic record as a plain bean: loan, client, marketing and
 * business details kept as strings, most of them as a display text with a matching code field,
 * plus a household size as an int. Each getter and setter reads or writes one field with no check
 * or conversion, so any string, including null or an empty one, is accepted and returned as
 * stored. It extends Base, and its toString also prints the fields id, action, success, version
 * and tid, which it reads straight from Base.
 */
package com.torronia.mobile.credit.manager.domain;

public class BasicInfo extends Base {

	private String serialNo; // 业务编号
	private String organName; // 所属机构
	/**
	 * Code counterpart of organName; the two are written by separate setters, so nothing here
	 * keeps them in step, and the same holds for every other name and Code pair in this class.
	 */
	private String organNameCode;
	private String saler; // 营销人员
	private String salerCode;
	private String acceptNetwork; // 受理网络
	private String acceptPerson; // 受理客户经理
	private String marketingType; // 营销类型
	private String marketingTypeCode;
	private String clientType; // 客户类型
	private String clientTypeCode;
	/**
	 * Named with a capital first letter, unlike the other fields; its setters assign it without
	 * this because the parameter loanType differs only in case, so it does not shadow the field.
	 */
	private String LoanType;// 贷款类型
	private String LoanTypeCode;
	/**
	 * An int, not a String like the other fields, so a record whose setter was never called
	 * reports 0 rather than null.
	 */
	private int peopleNum; // 家庭人口
	private String bankEmployees; // 是否农商银行工作人员
	private String bankEmployeesCode;

	private String residentAddress;// 居住地址
	private String operatingItems;// 经营项目
	private String operatingPeriod;// 经营年限
	private String applyPopurse;// 申请用途
	private String operatingAddress;// 经营地址
	private String expectedTime;// 拟期
	/**
	 * Kept as text; no parsing or range check happens here, so a value like "50000" or "abc" is
	 * stored the same way.
	 */
	private String applyMoney;// 申请金额

	/**
	 * mortgage, guaantee and creditAdvice are free text with no Code partner, unlike the
	 * selectable fields above.
	 */
	private String mortgage;// 抵押物
	private String guaantee;// 保证情况
	private String creditAdvice;// 授信建议

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getOrganName() {
		return organName;
	}

	public void setOrganName(String organName) {
		this.organName = organName;
	}

	public String getOrganNameCode() {
		return organNameCode;
	}

	public void setOrganNameCode(String organNameCode) {
		this.organNameCode = organNameCode;
	}

	public String getSaler() {
		return saler;
	}

	public void setSaler(String saler) {
		this.saler = saler;
	}

	public String getSalerCode() {
		return salerCode;
	}

	public void setSalerCode(String salerCode) {
		this.salerCode = salerCode;
	}

	public String getAcceptNetwork() {
		return acceptNetwork;
	}

	public void setAcceptNetwork(String acceptNetwork) {
		this.acceptNetwork = acceptNetwork;
	}

	public String getAcceptPerson() {
		return acceptPerson;
	}

	public void setAcceptPerson(String acceptPerson) {
		this.acceptPerson = acceptPerson;
	}

	public String getMarketingType() {
		return marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
	}

	public String getMarketingTypeCode() {
		return marketingTypeCode;
	}

	public void setMarketingTypeCode(String marketingTypeCode) {
		this.marketingTypeCode = marketingTypeCode;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getClientTypeCode() {
		return clientTypeCode;
	}

	public void setClientTypeCode(String clientTypeCode) {
		this.clientTypeCode = clientTypeCode;
	}

	public String getLoanType() {
		return LoanType;
	}

	public void setLoanType(String loanType) {
		LoanType = loanType;
	}

	public String getLoanTypeCode() {
		return LoanTypeCode;
	}

	public void setLoanTypeCode(String loanTypeCode) {
		LoanTypeCode = loanTypeCode;
	}

	public int getPeopleNum() {
		return peopleNum;
	}

	/**
	 * Accepts any int, including zero or a negative count; nothing here limits the range.
	 */
	public void setPeopleNum(int peopleNum) {
		this.peopleNum = peopleNum;
	}

	public String getBankEmployees() {
		return bankEmployees;
	}

	public void setBankEmployees(String bankEmployees) {
		this.bankEmployees = bankEmployees;
	}

	public String getBankEmployeesCode() {
		return bankEmployeesCode;
	}

	public void setBankEmployeesCode(String bankEmployeesCode) {
		this.bankEmployeesCode = bankEmployeesCode;
	}

	public String getResidentAddress() {
		return residentAddress;
	}

	public void setResidentAddress(String residentAddress) {
		this.residentAddress = residentAddress;
	}

	public String getOperatingItems() {
		return operatingItems;
	}

	public void setOperatingItems(String operatingItems) {
		this.operatingItems = operatingItems;
	}

	public String getOperatingPeriod() {
		return operatingPeriod;
	}

	public void setOperatingPeriod(String operatingPeriod) {
		this.operatingPeriod = operatingPeriod;
	}

	public String getApplyPopurse() {
		return applyPopurse;
	}

	public void setApplyPopurse(String applyPopurse) {
		this.applyPopurse = applyPopurse;
	}

	public String getOperatingAddress() {
		return operatingAddress;
	}

	public void setOperatingAddress(String operatingAddress) {
		this.operatingAddress = operatingAddress;
	}

	public String getExpectedTime() {
		return expectedTime;
	}

	public void setExpectedTime(String expectedTime) {
		this.expectedTime = expectedTime;
	}

	public String getApplyMoney() {
		return applyMoney;
	}

	public void setApplyMoney(String applyMoney) {
		this.applyMoney = applyMoney;
	}

	public String getMortgage() {
		return mortgage;
	}

	public void setMortgage(String mortgage) {
		this.mortgage = mortgage;
	}

	public String getGuaantee() {
		return guaantee;
	}

	public void setGuaantee(String guaantee) {
		this.guaantee = guaantee;
	}

	public String getCreditAdvice() {
		return creditAdvice;
	}

	public void setCreditAdvice(String creditAdvice) {
		this.creditAdvice = creditAdvice;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order followed by the inherited ones; a null
		// field prints as null, and peopleNum prints as its number, e.g. peopleNum=4.
		return "BasicInfo [serialNo=" + serialNo + ", organName=" + organName
				+ ", organNameCode=" + organNameCode + ", saler=" + saler
				+ ", salerCode=" + salerCode + ", acceptNetwork="
				+ acceptNetwork + ", acceptPerson=" + acceptPerson
				+ ", marketingType=" + marketingType + ", marketingTypeCode="
				+ marketingTypeCode + ", clientType=" + clientType
				+ ", clientTypeCode=" + clientTypeCode + ", LoanType="
				+ LoanType + ", LoanTypeCode=" + LoanTypeCode + ", peopleNum="
				+ peopleNum + ", bankEmployees=" + bankEmployees
				+ ", bankEmployeesCode=" + bankEmployeesCode
				+ ", residentAddress=" + residentAddress + ", operatingItems="
				+ operatingItems + ", operatingPeriod=" + operatingPeriod
				+ ", applyPopurse=" + applyPopurse + ", operatingAddress="
				+ operatingAddress + ", expectedTime=" + expectedTime
				+ ", applyMoney=" + applyMoney + ", mortgage=" + mortgage
				+ ", guaantee=" + guaantee + ", creditAdvice=" + creditAdvice
				+ ", id=" + id + ", action=" + action + ", success=" + success
				+ ", version=" + version + ", tid=" + tid + "]";
	}

}
