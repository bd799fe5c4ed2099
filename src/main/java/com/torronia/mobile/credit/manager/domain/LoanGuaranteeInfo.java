/*
 * Maps one guarantee record of the xUtils table TLoanGuaranteeInfo, all fields as strings. It
 * holds the loan account, customer name, loan amount and balance, loan and maturity dates,
 * guarantee certificate number, guarantor name and a serial number. Unlike the other loan rows it
 * has no unmapped flag, so every field here carries @Column.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 贷款保证信息
 */
@Table(name = "TLoanGuaranteeInfo")
public class LoanGuaranteeInfo extends Base {

	@Column(name = "serialNo")
	private String serialNo;
	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	// 贷款账号
	@Column(name = "loanAccount")
	private String loanAccount;

	// 客户名称
	@Column(name = "customerName")
	private String customerName;
	// 贷款金额
	@Column(name = "LoanAmount")
	private String loanAmount;
	// 贷款余额
	@Column(name = "loanBalance")
	private String loanBalance;
	// 贷款日期
	@Column(name = "loanDate")
	private String loanDate;
	// 到期日期
	@Column(name = "maturityDate")
	private String maturityDate;
	// 担保书编号
	@Column(name = "warrantyCertificateNo")
	private String warrantyCertificateNo;
	// 保证人名称
	@Column(name = "guarantorName")
	private String guarantorName;


	public String getLoanAccount() {
		return loanAccount;
	}
	/**
	 * The maturity accessors sit between the loanAccount getter and setter. Their order has no
	 * effect, because each pair reads and writes only its own field.
	 */
	public String getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}
	public void setLoanAccount(String loanAccount) {
		this.loanAccount = loanAccount;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Backed by a column named LoanAmount with a capital L rather than the field's spelling, so
	 * raw SQL or selectors written against the column must use that exact name.
	 */
	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanBalance() {
		return loanBalance;
	}

	public void setLoanBalance(String loanBalance) {
		this.loanBalance = loanBalance;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public String getWarrantyCertificateNo() {
		return warrantyCertificateNo;
	}

	public void setWarrantyCertificateNo(String warrantyCertificateNo) {
		this.warrantyCertificateNo = warrantyCertificateNo;
	}

	public String getGuarantorName() {
		return guarantorName;
	}

	public void setGuarantorName(String guarantorName) {
		this.guarantorName = guarantorName;
	}



}
