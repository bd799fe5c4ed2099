/*
 * Holds the result of one check request as plain strings: a request serial number, the query time,
 * a check status as both text and code, and a result text and picture path for each of the
 * occupation and spouse checks. It has no persistence annotations and no logic: every setter
 * stores its argument unchanged, null included, and every getter returns it.
 */
package com.torronia.mobile.credit.manager.domain;

public class IntentCheck extends Base{
	private String serialNo;//指纹查询申请流水号
	private String apllyOperateDate;//查询操作时间
	private String checkStatusDes;//核查状态
	private String checkStatusCode;
	private String resultDes;//职业核实结果描述
	private String reslutSpouseDes;//配偶核查结果
	private String picturePath;//职业核实图片
	private String pictureSpousePath;//配偶核实图片
	public String getSerialNo() {
		return serialNo;
	}
	public String getApllyOperateDate() {
		return apllyOperateDate;
	}
	public String getCheckStatusDes() {
		return checkStatusDes;
	}
	
	public String getCheckStatusCode() {
		return checkStatusCode;
	}
	
	public String getResultDes() {
		return resultDes;
	}
	/**
	 * The getter and setter names repeat the field spellings apllyOperateDate and reslutSpouseDes,
	 * so a rename must change the field and both accessors together to keep the property names
	 * matched.
	 */
	public String getReslutSpouseDes() {
		return reslutSpouseDes;
	}
	public String getPicturePath() {
		return picturePath;
	}
	public String getPictureSpousePath() {
		return pictureSpousePath;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public void setApllyOperateDate(String apllyOperateDate) {
		this.apllyOperateDate = apllyOperateDate;
	}
	public void setCheckStatusDes(String checkStatusDes) {
		this.checkStatusDes = checkStatusDes;
	}
	
	public void setCheckStatusCode(String checkStatusCode) {
		this.checkStatusCode = checkStatusCode;
	}
	
	public void setResultDes(String resultDes) {
		this.resultDes = resultDes;
	}
	public void setReslutSpouseDes(String reslutSpouseDes) {
		this.reslutSpouseDes = reslutSpouseDes;
	}
	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
	public void setPictureSpousePath(String pictureSpousePath) {
		this.pictureSpousePath = pictureSpousePath;
	}
	
	
}
