/*
 * Maps one loan detail row of the xUtils table TLoanDetails, each persisted field under a column
 * named after that field. The row covers the handling organization, loan account, borrower,
 * amount, balance, interest, loan, maturity and clear dates, service type, guarantee way and
 * guarantor text. Every value, money and dates included, is a String, so setters accept any text
 * or null without checks, and callers must parse before comparing or summing. openMenu sits beside
 * the persisted fields as an unmapped boolean.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 贷款明细查询
 */
@Table(name = "TLoanDetails")
public class LoanDetails extends Base {


	@Column(name = "serialNo")
	private String serialNo;

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	private boolean openMenu;

	public boolean isOpenMenu() {
		return openMenu;
	}

	public void setOpenMenu(boolean openMenu) {
		this.openMenu = openMenu;
	}

	// 办理机构代码
	@Column(name = "organizationCode")
	private String organizationCode;
	// 办理机构名称
	@Column(name = "organizationName")
	private String organizationName;

	// 贷款账号
	@Column(name = "loanAccount")
	private String loanAccount;
	// 借款人身份证号
	@Column(name = "customerIDCardNo")
	private String customerIDCardNo;
	// 借款人姓名
	@Column(name = "customerName")
	private String customerName;
	// 贷款金额
	@Column(name = "loanAmount")
	private String loanAmount;
	// 贷款余额
	@Column(name = "loanBalance")
	private String loanBalance;
	// 利息金额
	@Column(name = "interestAmount")
	private String interestAmount;
	// 贷款日期
	@Column(name = "loanDate")
	private String loanDate;
	// 到期日期
	@Column(name = "maturityDate")
	private String maturityDate;
	// 结清日期
	@Column(name = "clearDate")
	private String clearDate;
	// 服务类型
	@Column(name = "serviceType")
	private String serviceType;
	// 保证方式
	@Column(name = "guaranteeWay")
	private String guaranteeWay;
	// 担保人信息
	@Column(name = "guarantee")
	private String guarantee;

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getLoanAccount() {
		return loanAccount;
	}

	public void setLoanAccount(String loanAccount) {
		this.loanAccount = loanAccount;
	}

	/**
	 * The column here is customerIDCardNo, while LoanDerivationRate names its ID card column
	 * customerIDCardNumber, so a query that spans both tables must use each class's own column
	 * name.
	 */
	public String getCustomerIDCardNo() {
		return customerIDCardNo;
	}

	public void setCustomerIDCardNo(String customerIDCardNo) {
		this.customerIDCardNo = customerIDCardNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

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

	public String getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(String interestAmount) {
		this.interestAmount = interestAmount;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public String getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}

	/**
	 * Kept as text like the other dates. A null or empty value is stored as given, so deciding
	 * from it whether a loan is settled is left to the caller.
	 */
	public String getClearDate() {
		return clearDate;
	}

	public void setClearDate(String clearDate) {
		this.clearDate = clearDate;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getGuaranteeWay() {
		return guaranteeWay;
	}

	public void setGuaranteeWay(String guaranteeWay) {
		this.guaranteeWay = guaranteeWay;
	}

	public String getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}

}
