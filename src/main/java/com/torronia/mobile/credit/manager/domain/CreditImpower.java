/*
 * Holds seven string fields, including two signature paths, a base64 value and two ID numbers,
 * behind getters and setters that store and return values without checks. toString joins all seven
 * fields into one line.
 */
package com.torronia.mobile.credit.manager.domain;

public class CreditImpower extends Base {

	private String serialNo;

	/**
	 * This path is stored as given; nothing here checks that it points to an existing file.
	 */
	private String applicantSiginPath;

	private String spouseSiginPath;

	/**
	 * base64 holds text that this class neither encodes nor decodes; its content is whatever the
	 * caller set.
	 */
	private String base64;

	/**
	 * impowerDate is free text, and no date format is enforced.
	 */
	private String impowerDate;

	private String idcard;

	private String spouseIdcard;

	public String getSerialNo() {
		return serialNo;
	}

	public String getApplicantSiginPath() {
		return applicantSiginPath;
	}

	public String getSpouseSiginPath() {
		return spouseSiginPath;
	}

	public String getBase64() {
		return base64;
	}

	public String getImpowerDate() {
		return impowerDate;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getSpouseIdcard() {
		return spouseIdcard;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setApplicantSiginPath(String applicantSiginPath) {
		this.applicantSiginPath = applicantSiginPath;
	}

	public void setSpouseSiginPath(String spouseSiginPath) {
		this.spouseSiginPath = spouseSiginPath;
	}

	public void setBase64(String base64) {
		this.base64 = base64;
	}

	public void setImpowerDate(String impowerDate) {
		this.impowerDate = impowerDate;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setSpouseIdcard(String spouseIdcard) {
		this.spouseIdcard = spouseIdcard;
	}

	/**
	 * toString concatenates every field in declaration order, and null fields print as "null". The
	 * whole base64 value is included, so the result grows with the length of that string.
	 */
	@Override
	public String toString() {
		return "CreditImpower [serialNo=" + serialNo + ", applicantSiginPath=" + applicantSiginPath
				+ ", spouseSiginPath=" + spouseSiginPath + ", base64=" + base64 + ", impowerDate=" + impowerDate
				+ ", idcard=" + idcard + ", spouseIdcard=" + spouseIdcard + "]";
	}

}
