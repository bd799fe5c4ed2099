/*
 * Maps one accepted data-collection task to the local xUtils table TUnFinishedDataAcquisition,
 * with each annotated field as a column named by its @Column attribute. The columns hold customer,
 * branch, status, amount, collector, approver and date values. Every value, including amounts and
 * dates, is a String, and each accessor only reads or writes one field without checks. Parsing and
 * validation therefore fall to the code that saves or shows the rows.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @package: com.torronia.mobile.credit.manager.domain;
 * @describe: 资料采集客户已接单
 */
@Table(name = "TUnFinishedDataAcquisition")
public class UnFinishedDataAcquisition extends Base {
    /**
     * 年度期
     */
    @Column(name = "yearRime")
    private String yearRime;

    /**
     * xUtils finds each column by its name attribute. Renaming the Java field alone keeps it
     * reading the same column, while changing the name string points the field at a different
     * column than the rows already stored.
     */
    @Column(name = "serialNo")
    private String serialNo;
    /**
     * 客户号
     */
    @Column(name = "clientNo")
    private String clientNo;
    /**
     * 客户名称
     */
    @Column(name = "clientName")
    private String clientName;

    /**
     * 机构号
     */
    @Column(name = "organisationNo")
    private String organisationNo;
    /**
     * 机构名称
     */
    @Column(name = "organisationName")
    private String organisationName;
    /**
     * 数据分配状态
     */
    @Column(name = "dataDistributeState")
    private String dataDistributeState;

    /**
     * 数据采集类型
     */
    @Column(name = "dataAcquisitionType")
    private String dataAcquisitionType;
    /**
     * 资料状态,
     * 0待采集
     * 1完成
     * 2驳回
     */
    @Column(name = "dataState")
    private String dataState;
    /**
     * 地址
     */
    @Column(name = "address")
    private String address;
    /**
     * 授信额度
     */
    @Column(name = "creditLine")
    private String creditLine;
    /**
     * 贷款余额
     */
    @Column(name = "balanceLoan")
    private String balanceLoan;
    /**
     * 扣息金额
     */
    @Column(name = "debitInterestAmount")
    private String debitInterestAmount;
    /**
     * 主采人工号
     */
    @Column(name = "majorAcquistionArtificialNo")
    private String majorAcquistionArtificialNo;
    /**
     * 主采人姓名
     */
    @Column(name = "majorAcquistionArtificialName")
    private String majorAcquistionArtificialName;

    /**
     * 主采完成时间
     */
    @Column(name = "majorAcquistionFinishTime")
    private String majorAcquistionFinishTime;

    /**
     * 辅采人工号
     */
    @Column(name = "assistAcquistionArtificialNo")
    private String assistAcquistionArtificialNo;
    /**
     * 辅采人姓名
     */
    @Column(name = "assistAcquistionArtificialName")
    private String assistAcquistionArtificialName;
    /**
     * 副行长
     */
    @Column(name = "deputyHeadName")
    private String deputyHeadName;
    /**
     * 行长
     */
    @Column(name = "headName")
    private String headName;
    /**
     * 授信状态
     */
    @Column(name = "creditStatus")
    private String creditStatus;
    /**
     * 准入授信额度
     */
    @Column(name = "quasiCreditAmount")
    private String quasiCreditAmount;

    /**
     * 资料分配时间
     */
    @Column(name = "allocationDate")
    private String allocationDate;
    /**
     * 采集完成时间
     */
    @Column(name = "collectDate")
    private String collectDate;

    /**
     * 结束面谈时间
     */
    @Column(name = "finishDate")
    private String finishDate;


    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getYearRime() {
        return yearRime;
    }

    public void setYearRime(String yearRime) {
        this.yearRime = yearRime;
    }

    /**
     * clientNo and clientName are independent columns, each set on its own; neither setter touches
     * the other.
     */
    public String getClientNo() {
        return clientNo;
    }

    public void setClientNo(String clientNo) {
        this.clientNo = clientNo;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * organisationNo and organisationName are stored side by side and set separately, so renaming
     * a branch means updating both.
     */
    public String getOrganisationNo() {
        return organisationNo;
    }

    public void setOrganisationNo(String organisationNo) {
        this.organisationNo = organisationNo;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    /**
     * dataDistributeState and dataAcquisitionType are free text; nothing here limits them to a set
     * of values.
     */
    public String getDataDistributeState() {
        return dataDistributeState;
    }

    public void setDataDistributeState(String dataDistributeState) {
        this.dataDistributeState = dataDistributeState;
    }

    public String getDataAcquisitionType() {
        return dataAcquisitionType;
    }

    public void setDataAcquisitionType(String dataAcquisitionType) {
        this.dataAcquisitionType = dataAcquisitionType;
    }

    /**
     * Holds the state as text, where per the field comment 0 is waiting for collection, 1 is
     * finished and 2 is rejected. Compare with equals, e.g. "1".equals(getDataState()), which
     * returns false rather than throwing when the value is null.
     */
    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * creditLine, balanceLoan, debitInterestAmount and quasiCreditAmount are strings, so
     * arithmetic needs parsing first. new BigDecimal("") or Double.parseDouble on null or empty
     * text throws an exception.
     */
    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getBalanceLoan() {
        return balanceLoan;
    }

    public void setBalanceLoan(String balanceLoan) {
        this.balanceLoan = balanceLoan;
    }

    public String getDebitInterestAmount() {
        return debitInterestAmount;
    }

    public void setDebitInterestAmount(String debitInterestAmount) {
        this.debitInterestAmount = debitInterestAmount;
    }

    /**
     * The main collector's number, name and finish time sit in three separate columns. Setting one
     * does not change the others, so they can disagree unless written together.
     */
    public String getMajorAcquistionArtificialNo() {
        return majorAcquistionArtificialNo;
    }

    public void setMajorAcquistionArtificialNo(String majorAcquistionArtificialNo) {
        this.majorAcquistionArtificialNo = majorAcquistionArtificialNo;
    }

    public String getMajorAcquistionArtificialName() {
        return majorAcquistionArtificialName;
    }

    public void setMajorAcquistionArtificialName(String majorAcquistionArtificialName) {
        this.majorAcquistionArtificialName = majorAcquistionArtificialName;
    }

    public String getMajorAcquistionFinishTime() {
        return majorAcquistionFinishTime;
    }

    public void setMajorAcquistionFinishTime(String majorAcquistionFinishTime) {
        this.majorAcquistionFinishTime = majorAcquistionFinishTime;
    }

    /**
     * The assisting collector is recorded by number and name only; majorAcquistionFinishTime
     * applies to the main collector.
     */
    public String getAssistAcquistionArtificialNo() {
        return assistAcquistionArtificialNo;
    }

    public void setAssistAcquistionArtificialNo(String assistAcquistionArtificialNo) {
        this.assistAcquistionArtificialNo = assistAcquistionArtificialNo;
    }

    public String getAssistAcquistionArtificialName() {
        return assistAcquistionArtificialName;
    }

    public void setAssistAcquistionArtificialName(String assistAcquistionArtificialName) {
        this.assistAcquistionArtificialName = assistAcquistionArtificialName;
    }

    /**
     * Stored as given; the two approver names are independent of creditStatus, and nothing here
     * updates one when the other changes.
     */
    public String getDeputyHeadName() {
        return deputyHeadName;
    }

    public void setDeputyHeadName(String deputyHeadName) {
        this.deputyHeadName = deputyHeadName;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    /**
     * creditStatus and dataState are separate columns, so updating the collection state leaves the
     * credit status as it was.
     */
    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public String getQuasiCreditAmount() {
        return quasiCreditAmount;
    }

    public void setQuasiCreditAmount(String quasiCreditAmount) {
        this.quasiCreditAmount = quasiCreditAmount;
    }

    /**
     * allocationDate, collectDate and finishDate are text columns, so ORDER BY or string
     * comparison orders them as text. For example "2-1" sorts after "10-1" because '2' is greater
     * than '1', so date order needs a fixed-width format.
     */
    public String getAllocationDate() {
        return allocationDate;
    }

    public void setAllocationDate(String allocationDate) {
        this.allocationDate = allocationDate;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }
}
