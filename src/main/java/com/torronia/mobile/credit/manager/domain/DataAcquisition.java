/*
 * Holds one data-acquisition task record as a flat set of text fields. xUtils maps these fields
 * onto the SQLite table TDataAcquisition, with one column for each field that carries @Column,
 * named the same as the field. The class has no logic beyond plain getters and setters, so callers
 * fill it field by field and the xUtils database layer reads and writes the annotated fields. Most
 * coded values come in pairs, a code field and a matching Name field, and no setter keeps the two
 * in step. Amounts and dates are all kept as strings, so any arithmetic, ordering or date
 * comparison needs the caller to parse them first.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TDataAcquisition")
public class DataAcquisition extends Base {
    /**
     * Like every identifier here, examineId is free text. Nothing in this class checks that it is
     * set, well formed or unique, so any such rule must be enforced by whoever saves the record.
     */
    @Column(name = "examineId")
    private String examineId;/*主数据ID*/
    /**
     * This is the Name half of classificationResuilts2, whose code field is declared further down.
     * The two are written by separate setters and can disagree if only one of them is updated.
     */
    @Column(name = "classificationResuilts2Name")
    private String classificationResuilts2Name;/*分类结果二级状态名称*/
    /**
     * FieldInspection also stores a serialNo column. Nothing shown here links the two tables, so
     * any matching of records by this value is left to callers.
     */
    @Column(name = "serialNo")
    private String serialNo;/*任务流水号*/
    /**
     * The period is kept as one opaque string. No start or end value is parsed out of it anywhere
     * in this class.
     */
    @Column(name = "yearRime")
    private String yearRime;/*时间段*/
    /**
     * clientNo and clientName are stored independently. A caller that changes the number should
     * also set the name, or the row will show a stale name.
     */
    @Column(name = "clientNo")
    private String clientNo;/*客户经理编号*/
    @Column(name = "clientName")
    private String clientName;/*客户经理名称*/
    /**
     * The organisation number and name follow the same code-plus-name pattern, with no link
     * enforced between them.
     */
    @Column(name = "organisationNo")
    private String organisationNo;/*机构编号*/
    @Column(name = "organisationName")
    private String organisationName;/*机构名称*/
    /**
     * dataAcquisit holds the code and dataAcquisitName the display text for the same choice. They
     * are saved as two separate columns.
     */
    @Column(name = "dataAcquisit")
    private String dataAcquisit;/*数据采集方式*/
    @Column(name = "dataAcquisitName")
    private String dataAcquisitName;/*数据采集方式名称*/
    /**
     * The acquisition location is also split into a code (dataDistribution) and a name
     * (dataDistributionName). Updating one leaves the other untouched.
     */
    @Column(name = "dataDistribution")
    private String dataDistribution;/*数据采集地点*/
    @Column(name = "dataDistributionName")
    private String dataDistributionName;/*数据采集地点名称*/
    /**
     * "applyId": "贷款申请id",
     */
    @Column(name = "applyId")
    private String applyId;
    /**
     * "dataState": "主数据状态",
     */
    @Column(name = "dataState")
    private String dataState;
    /**
     * "dataStateName": "主数据状态名称",
     */
    @Column(name = "dataStateName")
    private String dataStateName;
    /**
     * 检测类型
     * "testType": "检测类型",
     */
    @Column(name = "testType")
    private String testType;
    /**
     * "testTypeName": "检测类型名称",
     */
    @Column(name = "testTypeName")
    private String testTypeName;
    /**
     * "siteType": "地点类型",
     */
    @Column(name = "siteType")
    private String siteType;
    /**
     * "siteTypeName": "地点类型名称",
     */
    @Column(name = "siteTypeName")
    private String siteTypeName;
    /**
     * 客户类型
     * "clientType": "客户类型",
     */
    @Column(name = "clientType")
    private String clientType;
    /**
     * "客户类型名称",
     * "clientTypeName": "客户类型名称",
     */
    @Column(name = "clientTypeName")
    private String clientTypeName;

    /**
     * The survey location is free text with no structure or validation applied here.
     */
    @Column(name = "address")
    private String address;/*调查地*/
    /**
     * The credit line is kept as text, so a value like 50000 is stored as "50000". Comparing two
     * lines as strings would rank "9000" above "50000", because '9' sorts after '5', so parse them
     * to numbers before comparing or summing.
     */
    @Column(name = "creditLine")
    private String creditLine; /*信用额度*/
    /**
     * creditStatus and creditStatusName are another independent code/name pair.
     */
    @Column(name = "creditStatus")
    private String creditStatus; /*信用状态*/
    @Column(name = "creditStatusName")
    private String creditStatusName; /*信用状态名称*/
    /**
     * "quasiCreditAmount": "准信用额度",
     */
    @Column(name = "quasiCreditAmount")
    private String quasiCreditAmount;

    /**
     * "majorAcquistionArtificialNo": "主采集人编号",
     */
    @Column(name = "majorAcquistionArtificialNo")
    private String majorAcquistionArtificialNo;
    /**
     * This is the name column for the main collector, paired with majorAcquistionArtificialNo
     * above. It has no comment of its own and is set separately from the number.
     */
    @Column(name = "majorAcquistionArtificialName")
    private String majorAcquistionArtificialName;
    /**
     * "majorAcquistionFinishTime": "主采集人录入时间",
     */
    @Column(name = "majorAcquistionFinishTime")
    private String majorAcquistionFinishTime;
    /**
     * "assistAcquistionArtificialNo": "协助采集客户经理编号",
     */
    @Column(name = "assistAcquistionArtificialNo")
    private String assistAcquistionArtificialNo;
    /**
     * This is the name column for the assisting collector, paired with
     * assistAcquistionArtificialNo.
     */
    @Column(name = "assistAcquistionArtificialName")
    private String assistAcquistionArtificialName;

    /**
     * The deputy head's name is declared before its number, the reverse of the other pairs. The
     * order has no effect on storage, because xUtils matches columns by name, not by position.
     */
    @Column(name = "deputyHeadName")
    private String deputyHeadName;
    @Column(name = "deputyHeadNo")
    private String deputyHeadNo;

    /**
     * headNo and headName form one more number/name pair with no consistency check between them.
     */
    @Column(name = "headNo")
    private String headNo;
    @Column(name = "headName")
    private String headName;
    /**
     * "allocationDate": "分配日期",
     */
    @Column(name = "allocationDate")
    private String allocationDate;
    /**
     * "finishDate": "完成日期",
     */
    @Column(name = "finishDate")
    private String finishDate;
    /**
     * "collectDate": "采集日期",
     */
    @Column(name = "collectDate")
    private String collectDate;

    /**
     * "classificationResuilts1": "样本分类结果1",
     */
    @Column(name = "classificationResuilts1")
    private String classificationResuilts1;
    /**
     * "classificationResuilts2": "样本分类结果2",
     */
    @Column(name = "classificationResuilts2")
    private String classificationResuilts2;

    /**
     * "balanceLoan": "贷款余额",
     * <p>
     * "debitInterestAmount": "欠息金额",
     */
    @Column(name = "balanceLoan")
    private String balanceLoan;
    /**
     * Like balanceLoan, this amount is text, so an empty or null value is possible. A value that
     * is not numeric will only fail when a caller tries to parse it.
     */
    @Column(name = "debitInterestAmount")
    private String debitInterestAmount;

    private boolean openMenu;/*菜单关闭打开*/

    /**
     * The getters return whatever was last set or loaded, and null for a column that was never
     * filled. Code that displays these values should expect null.
     */
    public String getExamineId() {
        return examineId;
    }

    public void setExamineId(String examineId) {
        this.examineId = examineId;
    }

    public String getClassificationResuilts2Name() {
        return classificationResuilts2Name;
    }

    public void setClassificationResuilts2Name(String classificationResuilts2Name) {
        this.classificationResuilts2Name = classificationResuilts2Name;
    }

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
     * The getter returns the code only. The matching display text comes from getDataAcquisitName.
     */
    public String getDataAcquisit() {
        return dataAcquisit;
    }

    public void setDataAcquisit(String dataAcquisit) {
        this.dataAcquisit = dataAcquisit;
    }

    public String getDataAcquisitName() {
        return dataAcquisitName;
    }

    public void setDataAcquisitName(String dataAcquisitName) {
        this.dataAcquisitName = dataAcquisitName;
    }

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

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getDataStateName() {
        return dataStateName;
    }

    public void setDataStateName(String dataStateName) {
        this.dataStateName = dataStateName;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This returns the raw stored text, so the caller must parse it before doing any numeric work.
     */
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

    public String getQuasiCreditAmount() {
        return quasiCreditAmount;
    }

    public void setQuasiCreditAmount(String quasiCreditAmount) {
        this.quasiCreditAmount = quasiCreditAmount;
    }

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
     * All three date accessors return unparsed strings in whatever format was stored. Sorting them
     * as text is only correct if every value uses the same fixed-width format.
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
     * The getter uses the boolean is- prefix and returns false until setOpenMenu(true) is called
     * on this instance.
     */
    public boolean isOpenMenu() {
        return openMenu;
    }

    public void setOpenMenu(boolean openMenu) {
        this.openMenu = openMenu;
    }

    /**
     * The value is returned as stored, possibly null or empty. No currency or decimal formatting
     * is applied.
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
}
