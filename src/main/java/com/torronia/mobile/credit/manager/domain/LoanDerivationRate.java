/*
 * Maps one row of the xUtils table TLoanDerivationRate: a statistics month, the customer's ID card
 * number and name, a loan balance, a 180-day average deposit and a derived loan ratio, all held as
 * strings beside a serial number. Nothing is computed here. The ratio is whatever text a caller
 * sets, and the numeric fields must be parsed before any arithmetic.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 贷款衍生指标
 */
@Table(name = "TLoanDerivationRate")
public class LoanDerivationRate extends Base {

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

	// 统计月份
	@Column(name = "month")
	private String month;
	// 客户身份证号码
	@Column(name = "customerIDCardNumber")
	private String customerIDCardNumber;
	// 客户名称
	@Column(name = "customerName")
	private String customerName;
	// 贷款余额
	@Column(name = "loanBalance")
	private String loanBalance;
	// 180天存折日均余额
	@Column(name = "the180DayAverageDeposit")
	private String the180DayAverageDeposit;
	// 衍生贷款比例
	@Column(name = "derivedRate")
	private String derivedRate;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getCustomerIDCardNumber() {
		return customerIDCardNumber;
	}

	public void setCustomerIDCardNumber(String customerIDCardNumber) {
		this.customerIDCardNumber = customerIDCardNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getLoanBalance() {
		return loanBalance;
	}

	public void setLoanBalance(String loanBalance) {
		this.loanBalance = loanBalance;
	}

	public String getThe180DayAverageDeposit() {
		return the180DayAverageDeposit;
	}

	public void setThe180DayAverageDeposit(String the180DayAverageDeposit) {
		this.the180DayAverageDeposit = the180DayAverageDeposit;
	}

	/**
	 * Returned as stored text, with no check that it agrees with the balance and deposit fields.
	 */
	public String getDerivedRate() {
		return derivedRate;
	}

	public void setDerivedRate(String derivedRate) {
		this.derivedRate = derivedRate;
	}

}
