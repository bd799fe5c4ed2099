/*
 * Carries one approval record as five strings, with getters and setters that return and store
 * values unchanged. It declares no @Table or @Column annotations, so nothing in this class maps it
 * to a database table.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * Template:CreditGrantingApproval<br>
 * Description:授信发放审批<br>
 */
public class CreditGrantingApproval extends Base {
	// 流水号
	private String serialNo;
	// 审批意见
	private String approvalOpinion;
	// 签名
	private String approvalSignature;
	// 审批结论
	private String approveConclusion;
	// 审批结论代码
	private String approveConclusionCode;

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getApprovalOpinion() {
		return approvalOpinion;
	}

	public void setApprovalOpinion(String approvalOpinion) {
		this.approvalOpinion = approvalOpinion;
	}

	/**
	 * getApprovalSignature returns opaque text; no encoding or format is checked here.
	 */
	public String getApprovalSignature() {
		return approvalSignature;
	}

	public void setApprovalSignature(String approvalSignature) {
		this.approvalSignature = approvalSignature;
	}

	public String getApproveConclusion() {
		return approveConclusion;
	}

	public void setApproveConclusion(String approveConclusion) {
		this.approveConclusion = approveConclusion;
	}

	/**
	 * approveConclusion and approveConclusionCode are set separately. The class never derives one
	 * from the other, so callers must set both to keep them consistent.
	 */
	public String getApproveConclusionCode() {
		return approveConclusionCode;
	}

	public void setApproveConclusionCode(String approveConclusionCode) {
		this.approveConclusionCode = approveConclusionCode;
	}
}
