/*
 * Holds one annual inspection record as a flat bean that xUtils maps to the table
 * TAnnualInspectionHistory, with each annotated field stored as a String column of the given name.
 * Many attributes come as a code plus a matching display-name field, and each is set on its own,
 * so nothing keeps a pair in step. Amounts, dates and terms are kept as text, so parsing them is
 * left to callers. openMenu has no column annotation and is not persisted; it carries in-memory
 * state only.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TAnnualInspectionHistory")
public class AnnualInspectionHistory extends Base {

    /**
     * 序列号
     */
    @Column(name="serialNo")
    private String serialNo;
    /**
     * 客户编号
     */
    @Column(name="clientNo")
    private String clientNo;
    /**
     * 客户名称
     */
    @Column(name="clientName")
    private String clientName;
    /**
     * 组织机构编号
     */
    @Column(name="organisationNo")
    private String organisationNo;
    /**
     * 组织机构名称
     */
    @Column(name="organisationName")
    private String organisationName;
    /**
     * 采集数据
     * 1:已采集2：未采集
     */
    @Column(name="dataAcquisit")
    private String dataAcquisit;
    /**
     * 采集数据名称
     */
    @Column(name="dataAcquisitName")
    private String dataAcquisitName;
    /**分配数据
     * 1:已分配 2：未分配
     * */
    @Column(name="dataDistribution")
    private String dataDistribution;
    /**
     * 分配数据名称
     */
    @Column(name="dataDistributionName")
    private String dataDistributionName;
    /**
     * 授信数据OF_APPLICATION_BASIC 申请编号
     */
    @Column(name="applyId")
    private String applyId;
    /**
     * 贷款余额
     */
    @Column(name="balanceLoan")
    private String balanceLoan;
    /**
     * 借款期限
     */
    @Column(name="yearRime")
    private String yearRime;
    /**
     * 逾期利息金额
     */
    @Column(name="debitInterestAmount")
    private String debitInterestAmount;
    /**
     * 采集数据状态
     */
    @Column(name="dataState")
    private String dataState;
    /**
     * 采集数据状态值(0:进行中1:已完成)
     */
    @Column(name="dataStateName")
    private String dataStateName;
    /**
     * 检查类型(0:日常检查1:主协办检查:2主管责任人复核3:负责人)
     */
    @Column(name="testType")
    private String testType;
    /**
     * 检查类型值
     */
    @Column(name="testTypeName")
    private String testTypeName;
    /**
     * 地点分类(0:现场1:非现场)
     */
    @Column(name="siteType")
    private String siteType;
    /**
     * 地点分类值
     */
    @Column(name="siteTypeName")
    private String siteTypeName;
    /**
     *  客户分类
     */
    @Column(name="clientType")
    private String clientType;
    /**
     * 客户分类值
     */
    @Column(name="clientTypeName")
    private String clientTypeName;
    /**
     * 地址
     */
    @Column(name="address")
    private String address;
    /**
     * 授信额度
     */
    @Column(name="creditLine")
    private String creditLine;
    /**
     * 授信状态
     */
    @Column(name="creditStatus")
    private String creditStatus;
    /**
     * 授信状态值
     */
    @Column(name="creditStatusName")
    private String creditStatusName;
    /**
     * 参考信用额度
     */
    @Column(name="quasiCreditAmount")
    private String quasiCreditAmount;
    /**
     * 主协办客户经理编号
     */
    @Column(name="majorAcquistionArtificialNo")
    private String majorAcquistionArtificialNo;
    /**
     * 主协办客户经理姓名
     */
    @Column(name="majorAcquistionArtificialName")
    private String majorAcquistionArtificialName;
    /**
     * 完成时间
     */
    @Column(name="majorAcquistionFinishTime")
    private String majorAcquistionFinishTime;
    /**
     * 主协办客户经理编号
     */
    @Column(name="assistAcquistionArtificialNo")
    private String assistAcquistionArtificialNo;
    /**
     * 主协办客户经理姓名
     */
    @Column(name="assistAcquistionArtificialName")
    private String assistAcquistionArtificialName;
    /**
     * 主管/责任人姓名
     */
    @Column(name="deputyHeadName")
    private String deputyHeadName;
    /**
     * 主管/责任人编号
     */
    @Column(name="deputyHeadNo")
    private String deputyHeadNo;
    /**
     * 负责人编号
     */
    @Column(name="headNo")
    private String headNo;
    /**
     * 负责人编号名称
     */
    @Column(name="headName")
    private String headName;
    /**
     * 分配日期
     */
    @Column(name="allocationDate")
    private String allocationDate;
    /**
     * 采集日期
     */
    @Column(name="collectDate")
    private String collectDate;
    /**
     * 完成日期
     */
    @Column(name="finishDate")
    private String finishDate;
    /**
     * 分类结果1
     * 1正常
     * 2观察
     * 3次级
     * 4可疑
     * 5损失
     */
    @Column(name="classificationResuilts1")
    private String classificationResuilts1;
    /**
     * 分类结果2
     */
    @Column(name="classificationResuilts2")
    private String classificationResuilts2;
    /**
     * Display value paired with classificationResuilts2, in the same code-plus-name pattern as
     * dataState and dataStateName.
     */
    @Column(name="classificationResuilts2Name")
    private String classificationResuilts2Name;

    /**
     * customerNumber is declared below its accessors. Field order has no effect on the mapping,
     * which follows the annotations.
     */
    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * A column separate from clientNo; nothing in this class links the two values.
     */
    @Column(name="customerNumber")
    private String customerNumber;
    /**
     * Each name field is stored beside its code and set on its own, so changing a code through its
     * setter leaves the matching name unchanged until the caller updates it too.
     */
    public String getDataAcquisitName() {
        return dataAcquisitName;
    }

    public void setDataAcquisitName(String dataAcquisitName) {
        this.dataAcquisitName = dataAcquisitName;
    }

    public String getDataStateName() {
        return dataStateName;
    }

    public void setDataStateName(String dataStateName) {
        this.dataStateName = dataStateName;
    }

    public String getClassificationResuilts2Name() {
        return classificationResuilts2Name;
    }

    public void setClassificationResuilts2Name(String classificationResuilts2Name) {
        this.classificationResuilts2Name = classificationResuilts2Name;
    }

    private boolean openMenu;
    /**
     * All accessors here are plain pass-throughs with no validation, so null or empty strings are
     * kept and stored exactly as given.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * The column is named yearRime to match the field; if the field is renamed, the annotation
     * value must stay the same or previously stored terms won't load.
     */
    public String getYearRime() {
        return yearRime;
    }

    public void setYearRime(String yearRime) {
        this.yearRime = yearRime;
    }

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
     * The code is held as text, so callers must compare it as a string, and nothing here checks
     * that it stays within the listed codes.
     */
    public String getDataAcquisit() {
        return dataAcquisit;
    }

    public void setDataAcquisit(String dataAcquisit) {
        this.dataAcquisit = dataAcquisit;
    }

    /**
     * Like dataAcquisit, this is a text code whose display name lives in its own field, so both
     * setters must be called to keep the pair consistent.
     */
    public String getDataDistribution() {
        return dataDistribution;
    }

    public void setDataDistribution(String dataDistribution) {
        this.dataDistribution = dataDistribution;
    }

    public String getDataDistributionName() {
        return dataDistributionName;
    }

    public void setDataDistributionName(String dataDistributionName) {
        this.dataDistributionName = dataDistributionName;
    }

    /**
     * The application number is kept as free text with no format or length check.
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * balanceLoan, debitInterestAmount, creditLine and quasiCreditAmount are all text. Parsing and
     * arithmetic fall to the caller, and sorting them as strings won't follow numeric order: "900"
     * sorts after "1000".
     */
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

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    /**
     * Any string is accepted for testType; this class does not restrict it to the listed codes,
     * and testTypeName isn't derived from it.
     */
    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTestTypeName() {
        return testTypeName;
    }

    public void setTestTypeName(String testTypeName) {
        this.testTypeName = testTypeName;
    }

    /**
     * Any string is accepted for siteType, and siteTypeName is stored independently, so both must
     * be set to keep them consistent.
     */
    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }

    public void setSiteTypeName(String siteTypeName) {
        this.siteTypeName = siteTypeName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientTypeName() {
        return clientTypeName;
    }

    public void setClientTypeName(String clientTypeName) {
        this.clientTypeName = clientTypeName;
    }

    /**
     * Stored as a single free-text column with no structure.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public String getCreditStatusName() {
        return creditStatusName;
    }

    public void setCreditStatusName(String creditStatusName) {
        this.creditStatusName = creditStatusName;
    }

    /**
     * quasiCreditAmount and creditLine are separate columns; nothing here compares or limits one
     * against the other.
     */
    public String getQuasiCreditAmount() {
        return quasiCreditAmount;
    }

    public void setQuasiCreditAmount(String quasiCreditAmount) {
        this.quasiCreditAmount = quasiCreditAmount;
    }

    /**
     * The major and assist fields form two parallel number/name pairs; only the major side has a
     * finish-time column.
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
     * The deputy head and head fields are each a number/name pair stored as independent columns,
     * with no link enforced between them.
     */
    public String getDeputyHeadName() {
        return deputyHeadName;
    }

    public void setDeputyHeadName(String deputyHeadName) {
        this.deputyHeadName = deputyHeadName;
    }

    public String getDeputyHeadNo() {
        return deputyHeadNo;
    }

    public void setDeputyHeadNo(String deputyHeadNo) {
        this.deputyHeadNo = deputyHeadNo;
    }

    public String getHeadNo() {
        return headNo;
    }

    public void setHeadNo(String headNo) {
        this.headNo = headNo;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    /**
     * Dates are text in whatever format the writer used. Comparing them as strings orders them
     * correctly only if every writer uses one fixed-width format.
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

    /**
     * classificationResuilts1 and classificationResuilts2 are independent columns, and only the
     * second has a stored display-name column.
     */
    public String getClassificationResuilts1() {
        return classificationResuilts1;
    }

    public void setClassificationResuilts1(String classificationResuilts1) {
        this.classificationResuilts1 = classificationResuilts1;
    }

    public String getClassificationResuilts2() {
        return classificationResuilts2;
    }

    public void setClassificationResuilts2(String classificationResuilts2) {
        this.classificationResuilts2 = classificationResuilts2;
    }

    /**
     * Reports only the in-memory flag; a freshly loaded record returns false until setOpenMenu is
     * called on it.
     */
    public boolean isOpenMenu() {
        return openMenu;
    }

    public void setOpenMenu(boolean openMenu) {
        this.openMenu = openMenu;
    }
}
