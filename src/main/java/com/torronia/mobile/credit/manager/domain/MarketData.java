/*
 * Carries one market credit application as a plain object with no table mapping. Most items come
 * as a name and code pair, such as the application source, loan type, acceptance state, accepting
 * office and first-check conclusion, alongside customer, referrer, acceptor and assessment officer
 * details and several dates. All values are strings passed through setters unchanged, except the
 * old and requested credit limits, which are doubles. click is an extra boolean kept only in
 * memory. toString dumps the fields together with those inherited from Base.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 市场资料
 */

public class MarketData extends Base {

	// 流水号
	private String serialNo;
	// 市场申请来源
	private String marketApplyResource;
	//市场申请号
	private String marketApplyResourceCode;
	// 贷款类型
	private String loanType;
	// 贷款类型流水号
	private String loanTypeCode;
	// 证件号码
	private String customerIdcard;
	// 客户名称
	private String customerNames;
	// 放款日期
	private String creditDate;
	// 申请套办日期
	private String acceptanceDate;
	// 申请办理点编码
	private String acceptOrganCode;
	// 申请办理点名称
	private String acceptOrganName;
	// 推荐人工号
	private String salerNum;
	// 推荐人名字
	private String salerName;
	// 受理人编号
	private String acceptNum;
	// 受理人姓名
	private String acceptName;
	// 受理情况
	private String acceptState;
	// 受理编号
	private String acceptStateCode;
	// 原授信额度
	private double formerCredit;
	// 申请授信额度 double
	private double applyCredit;
	// 额度用途
	private String useType;
	// 期望解件日期
	private String expectCreditTime;
	// 初核结论
	private String firstCheckConclusion;
	/**
	 * The code beside firstCheckConclusion, set independently of it; it is one of the fields
	 * toString leaves out.
	 */
	private String firstCheckConclusionCode;//初核结论编码
	/**
	 * acceptStateCode is the code counterpart of acceptState. The two are set separately, so
	 * nothing here keeps them consistent.
	 */
	public String getAcceptStateCode() {
		return acceptStateCode;
	}

	public void setAcceptStateCode(String acceptStateCode) {
		this.acceptStateCode = acceptStateCode;
	}

	// 评审专员名称
	private String creditCenterName;
	// 评审专员工号
	private String creditManagerNum;
	// 评审专员名字
	private String creditManagerName;

	/**
	 * Its accessors are spelled getcompleteDate and setcompleteDate with a lower-case c, so
	 * callers and any lookup by method name must use that exact spelling.
	 */
	private String completeDate;// 申请完成日期
	
	/**
	 * The field name starts with a capital S, while its accessors are getSerialNumber and
	 * setSerialNumber. It is separate from serialNo, and neither setter touches the other field.
	 */
	private String SerialNumber;// 申请号
	private String processId;//申请流水号
	
	/**
	 * Explicitly initialised to false, which is also the Java default. toString does not print it.
	 */
	private boolean click = false;
	
	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}

	public String getSalerName() {
		return salerName;
	}

	public void setSalerName(String salerName) {
		this.salerName = salerName;
	}

	public String getAcceptNum() {
		return acceptNum;
	}

	public void setAcceptNum(String acceptNum) {
		this.acceptNum = acceptNum;
	}


	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getMarketApplyResource() {
		return marketApplyResource;
	}

	public void setMarketApplyResource(String marketApplyResource) {
		this.marketApplyResource = marketApplyResource;
	}

	public String getMarketApplyResourceCode() {
		return marketApplyResourceCode;
	}

	public void setMarketApplyResourceCode(String marketApplyResourceCode) {
		this.marketApplyResourceCode = marketApplyResourceCode;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getLoanTypeCode() {
		return loanTypeCode;
	}

	public void setLoanTypeCode(String loanTypeCode) {
		this.loanTypeCode = loanTypeCode;
	}

	public String getCustomerIdcard() {
		return customerIdcard;
	}

	public void setCustomerIdcard(String customerIdcard) {
		this.customerIdcard = customerIdcard;
	}

	public String getCustomerNames() {
		return customerNames;
	}

	public void setCustomerNames(String customerNames) {
		this.customerNames = customerNames;
	}

	public String getCreditDate() {
		return creditDate;
	}

	public void setCreditDate(String creditDate) {
		this.creditDate = creditDate;
	}

	public String getAcceptanceDate() {
		return acceptanceDate;
	}

	public void setAcceptanceDate(String acceptanceDate) {
		this.acceptanceDate = acceptanceDate;
	}

	/**
	 * acceptOrganCode and acceptOrganName form a code and name pair for the accepting office, and
	 * each is set on its own.
	 */
	public String getAcceptOrganCode() {
		return acceptOrganCode;
	}

	public void setAcceptOrganCode(String acceptOrganCode) {
		this.acceptOrganCode = acceptOrganCode;
	}

	public String getAcceptOrganName() {
		return acceptOrganName;
	}

	public void setAcceptOrganName(String acceptOrganName) {
		this.acceptOrganName = acceptOrganName;
	}

	public String getSalerNum() {
		return salerNum;
	}

	public void setSalerNum(String salerNum) {
		this.salerNum = salerNum;
	}

	public String getAcceptName() {
		return acceptName;
	}

	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}

	public String getAcceptState() {
		return acceptState;
	}

	public void setAcceptState(String acceptState) {
		this.acceptState = acceptState;
	}

	/**
	 * A double that defaults to 0.0, so an instance whose limit was never set reads the same as
	 * one set to zero.
	 */
	public double getFormerCredit() {
		return formerCredit;
	}

	public void setFormerCredit(double formerCredit) {
		this.formerCredit = formerCredit;
	}

	/**
	 * Like formerCredit, it is 0.0 when unset. toString prints it in Double's text form, for
	 * example 50000.0 for a limit of 50000.
	 */
	public double getApplyCredit() {
		return applyCredit;
	}

	public void setApplyCredit(double applyCredit) {
		this.applyCredit = applyCredit;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public String getExpectCreditTime() {
		return expectCreditTime;
	}

	public void setExpectCreditTime(String expectCreditTime) {
		this.expectCreditTime = expectCreditTime;
	}

	public String getFirstCheckConclusion() {
		return firstCheckConclusion;
	}

	public void setFirstCheckConclusion(String firstCheckConclusion) {
		this.firstCheckConclusion = firstCheckConclusion;
	}


	public String getFirstCheckConclusionCode() {
		return firstCheckConclusionCode;
	}

	public void setFirstCheckConclusionCode(String firstCheckConclusionCode) {
		this.firstCheckConclusionCode = firstCheckConclusionCode;
	}

	public String getCreditCenterName() {
		return creditCenterName;
	}

	public void setCreditCenterName(String creditCenterName) {
		this.creditCenterName = creditCenterName;
	}

	public String getCreditManagerNum() {
		return creditManagerNum;
	}

	public void setCreditManagerNum(String creditManagerNum) {
		this.creditManagerNum = creditManagerNum;
	}

	public String getCreditManagerName() {
		return creditManagerName;
	}

	public void setCreditManagerName(String creditManagerName) {
		this.creditManagerName = creditManagerName;
	}

	public String getcompleteDate() {
		return completeDate;
	}

	public void setcompleteDate(String completeDate) {
		this.completeDate = completeDate;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment reaches the field without needing this.
	 */
	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	/**
	 * processId, SerialNumber and serialNo are three independent strings, and no accessor derives
	 * one from another.
	 */
	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	/**
	 * Builds one string in stages. It first prints each field by name, then the five fields
	 * inherited from Base (id, action, success, version, tid). It then prints the same values
	 * again through their getters, followed by getClass, hashCode and super.toString. The label
	 * reads MarketDatas, not the class name, and click and firstCheckConclusionCode appear in
	 * neither half. A new field has to be added by hand to both halves.
	 */
	@Override
	public String toString() {
		return "MarketDatas [serialNo=" + serialNo + ", marketApplyResource=" + marketApplyResource
				+ ", marketApplyResourceCode=" + marketApplyResourceCode + ", loanType=" + loanType + ", loanTypeCode="
				+ loanTypeCode + ", customerIdcard=" + customerIdcard + ", customerNames=" + customerNames
				+ ", creditDate=" + creditDate + ", acceptanceDate=" + acceptanceDate + ", acceptOrganCode="
				+ acceptOrganCode + ", acceptOrganName=" + acceptOrganName + ", salerNum=" + salerNum + ", salerName="
				+ salerName + ", acceptNum=" + acceptNum + ", acceptName=" + acceptName + ", acceptState=" + acceptState
				+ ", acceptStateCode=" + acceptStateCode + ", formerCredit=" + formerCredit + ", applyCredit="
				+ applyCredit + ", useType=" + useType + ", expectCreditTime=" + expectCreditTime
				+ ", firstCheckConclusion=" + firstCheckConclusion + ", creditCenterName=" + creditCenterName
				+ ", creditManagerNum=" + creditManagerNum + ", creditManagerName=" + creditManagerName
				+ ", completeDate=" + completeDate + ", SerialNumber=" + SerialNumber + ", processId=" + processId
				+ ", id=" + id + ", action=" + action + ", success=" + success + ", version=" + version + ", tid=" + tid
				+ ", getSalerName()=" + getSalerName() + ", getAcceptNum()=" + getAcceptNum()
				+ ", getAcceptStateCode()=" + getAcceptStateCode() + ", getSerialNo()=" + getSerialNo()
				+ ", getMarketApplyResource()=" + getMarketApplyResource() + ", getMarketApplyResourceCode()="
				+ getMarketApplyResourceCode() + ", getLoanType()=" + getLoanType() + ", getLoanTypeCode()="
				+ getLoanTypeCode() + ", getCustomerIdcard()=" + getCustomerIdcard() + ", getCustomerNames()="
				+ getCustomerNames() + ", getCreditDate()=" + getCreditDate() + ", getAcceptanceDate()="
				+ getAcceptanceDate() + ", getAcceptOrganCode()=" + getAcceptOrganCode() + ", getAcceptOrganName()="
				+ getAcceptOrganName() + ", getSalerNum()=" + getSalerNum() + ", getAcceptName()=" + getAcceptName()
				+ ", getAcceptState()=" + getAcceptState() + ", getFormerCredit()=" + getFormerCredit()
				+ ", getApplyCredit()=" + getApplyCredit() + ", getUseType()=" + getUseType()
				+ ", getExpectCreditTime()=" + getExpectCreditTime() + ", getFirstCheckConclusion()="
				+ getFirstCheckConclusion() + ", getCreditCenterName()=" + getCreditCenterName()
				+ ", getCreditManagerNum()=" + getCreditManagerNum() + ", getCreditManagerName()="
				+ getCreditManagerName() + ", getcompleteDate()=" + getcompleteDate() + ", getSerialNumber()="
				+ getSerialNumber() + ", getProcessId()=" + getProcessId() + ", getId()=" + getId() + ", getAction()="
				+ getAction() + ", getSuccess()=" + getSuccess() + ", getVersion()=" + getVersion() + ", getTid()="
				+ getTid() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}



}
