/*
 * Carries the data for one generated authorization document as Strings on top of Base with plain
 * accessors. It holds an identity number, a credit application id, the document URL, the
 * signature's save path, the credit type, an operation date and a serial number.
 */
package com.torronia.mobile.credit.manager.domain;

public class GenerateImpower extends Base {

	/**
	 * 流水号
	 */
	private String serialNo;
	/**
	 * 证件号
	 */
	private String idCard;
	/**
	 * 授信申请Id
	 */
	private String creditId;
	/**
	 * 授权书url
	 */
	private String impowerUrl;
	/**
	 * 签字保存路径
	 */
	private String signPath;
	/**
	 * 授信类型
	 */
	private String creditType;
	
	/**
	 * 操作日期
	 */
	private String operateDate;
	
	

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public String getImpowerUrl() {
		return impowerUrl;
	}

	public void setImpowerUrl(String impowerUrl) {
		this.impowerUrl = impowerUrl;
	}

	public String getSignPath() {
		return signPath;
	}

	public void setSignPath(String signPath) {
		this.signPath = signPath;
	}

	public String getCreditType() {
		return creditType;
	}

	public void setCreditType(String creditType) {
		this.creditType = creditType;
	}

	public String getOperateDate() {
		return operateDate;
	}

	/**
	 * operateDate is kept as text with no date parsing, so its format is whatever the caller
	 * supplies.
	 */
	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

}
