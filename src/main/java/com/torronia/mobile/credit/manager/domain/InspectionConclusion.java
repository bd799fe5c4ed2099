/*
 * Maps the conclusion of a credit inspection to the xUtils table TInspectionConclusion: existing
 * and proposed credit amounts, the analysis conclusion, the people involved, an initial
 * classification with its reason and name, a sign number and a credit status with its name. Every
 * field is a String column stored as given, so amounts are text and nothing here checks that parts
 * add to totals. Accessors are independent get/set pairs in no set order, and creditStatusName is
 * declared after its accessors.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TInspectionConclusion")
public class InspectionConclusion extends Base {

    /**
     * As in the other tables, the row's link to an application is this serial number, and this
     * class does not mark it as a key.
     */
    @Column(name = "serialNo")
    private String serialNo;                            //征信申请流水号
    /**
     * creditStatus pairs with creditStatusName at the end of the class; the two are set separately
     * and can disagree.
     */
    @Column(name = "creditStatus")
    private String creditStatus;                         //授信情况
    @Column(name = "creditAmount")
    private String creditAmount;                         //授信金额
    /**
     * The three original amounts describe existing credit and the next three the new grant; all
     * are text, so "300000" and "200000" must be parsed to give 500000, since string + would give
     * "300000200000".
     */
    @Column(name = "originalCreditTotalAmount")
    private String originalCreditTotalAmount;            //原有信用授信总额
    /**
     * The column name keeps the shortened Amo ending of the field, so queries must use
     * originalMortgageCreditAmo.
     */
    @Column(name = "originalMortgageCreditAmo")
    private String originalMortgageCreditAmo;            //原有抵押授信额度
    @Column(name = "originalGuaranteeCreditAmount")
    private String originalGuaranteeCreditAmount;        //原有担保信用额度
    @Column(name = "mortgageCreditAmount")
    private String mortgageCreditAmount;                 //抵押授信额度
    @Column(name = "creditAmountGuaranteed")
    private String creditAmountGuaranteed;               //担保授信额度
    @Column(name = "creditAmountProposed")
    private String creditAmountProposed;                 //拟授信金额
    @Column(name = "analysisConclusion")
    private String analysisConclusion;                   //分析结论
    /**
     * totalCredit is not derived from the amounts above; it holds whatever the caller sets.
     */
    @Column(name = "totalCredit")
    private String totalCredit;                          //用信总额
    /**
     * The four people fields hold text as given, and nothing here ties them to staff numbers.
     */
    @Column(name = "inspectionMan")
    private String inspectionMan;                        //调查员
    @Column(name = "coInspector")
    private String coInspector;                          //协同调查员
    @Column(name = "pendragon")
    private String pendragon;                            //支行行长
    @Column(name = "groupLeader")
    private String groupLeader;                         //团队长

    /**
     * initialClassification, initialClassName and reasonForClassification form a code, name and
     * reason trio, each set independently.
     */
    @Column(name = "initialClassification")
    private String initialClassification;               //初步分类
    @Column(name = "reasonForClassification")
    private String reasonForClassification;             //分类理由
    @Column(name = "initialClassName")
    private String initialClassName;                    //初步分类名称
    /**
     * signNo is plain text with no uniqueness or format check in this class.
     */
    @Column(name = "signNo")
    private String signNo;                             //签署编号


    public String getReasonForClassification() {
        return reasonForClassification;
    }

    public void setReasonForClassification(String reasonForClassification) {
        this.reasonForClassification = reasonForClassification;
    }


    public String getInitialClassName() {
        return initialClassName;
    }

    public void setInitialClassName(String initialClassName) {
        this.initialClassName = initialClassName;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }


    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }


    public String getAnalysisConclusion() {
        return analysisConclusion;
    }

    public void setAnalysisConclusion(String analysisConclusion) {
        this.analysisConclusion = analysisConclusion;
    }

    public String getInitialClassification() {
        return initialClassification;
    }

    public void setInitialClassification(String initialClassification) {
        this.initialClassification = initialClassification;
    }

    public String getOriginalMortgageCreditAmo() {
        return originalMortgageCreditAmo;
    }

    public void setOriginalMortgageCreditAmo(String originalMortgageCreditAmo) {
        this.originalMortgageCreditAmo = originalMortgageCreditAmo;
    }

    public String getOriginalGuaranteeCreditAmount() {
        return originalGuaranteeCreditAmount;
    }

    public void setOriginalGuaranteeCreditAmount(String originalGuaranteeCreditAmount) {
        this.originalGuaranteeCreditAmount = originalGuaranteeCreditAmount;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getOriginalCreditTotalAmount() {
        return originalCreditTotalAmount;
    }

    public void setOriginalCreditTotalAmount(String originalCreditTotalAmount) {
        this.originalCreditTotalAmount = originalCreditTotalAmount;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public String getMortgageCreditAmount() {
        return mortgageCreditAmount;
    }

    public void setMortgageCreditAmount(String mortgageCreditAmount) {
        this.mortgageCreditAmount = mortgageCreditAmount;
    }

    public String getCreditAmountGuaranteed() {
        return creditAmountGuaranteed;
    }

    public void setCreditAmountGuaranteed(String creditAmountGuaranteed) {
        this.creditAmountGuaranteed = creditAmountGuaranteed;
    }

    public String getCreditAmountProposed() {
        return creditAmountProposed;
    }

    public void setCreditAmountProposed(String creditAmountProposed) {
        this.creditAmountProposed = creditAmountProposed;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public String getCoInspector() {
        return coInspector;
    }

    public void setCoInspector(String coInspector) {
        this.coInspector = coInspector;
    }

    public String getPendragon() {
        return pendragon;
    }

    public void setPendragon(String pendragon) {
        this.pendragon = pendragon;
    }

    public String getGroupLeader() {
        return groupLeader;
    }

    public void setGroupLeader(String groupLeader) {
        this.groupLeader = groupLeader;
    }

    public String getCreditStatusName() {
        return creditStatusName;
    }

    public void setCreditStatusName(String creditStatusName) {
        this.creditStatusName = creditStatusName;
    }

    /**
     * Declared after its accessors, which Java allows anywhere in a class body; xUtils maps it by
     * the annotation, not by its position.
     */
    @Column(name = "creditStatusName")
    private String creditStatusName;
}
