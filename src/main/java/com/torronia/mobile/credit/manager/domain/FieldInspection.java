/*
 * Groups the sections of a field inspection under one process number. Of the fields declared here,
 * only serialNo carries @Column, so it alone maps to a column of TFieldInspection. The five
 * analysis objects exist only in memory: they are not persisted with this row, and they are null
 * on an instance loaded from the table until they are set again.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/*实地检查*/
@Table(name = "TFieldInspection")
public class FieldInspection extends Base {

    private NonFinancialAnalysis borrower;/*借款人*/
    private FinancialAnalysis financialAnalysis;   /*    "financialAnalysis": "经济财务状况分析",        */
    private CreditRating creditRating;/*信用评级*/
    private GuaranteeAnalysis analysis;/*担保分析*/
    private RiskAssessmentControl control;/*风险评估与控制*/

    /**
     * serialNo is the only column declared here, and the only field that links a stored row back
     * to its process.
     */
    @Column(name = "serialNo")
    private String serialNo;/*流程号*/

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public NonFinancialAnalysis getBorrower() {
        return borrower;
    }

    public void setBorrower(NonFinancialAnalysis borrower) {
        this.borrower = borrower;
    }

    public FinancialAnalysis getFinancialAnalysis() {
        return financialAnalysis;
    }

    public void setFinancialAnalysis(FinancialAnalysis financialAnalysis) {
        this.financialAnalysis = financialAnalysis;
    }

    public CreditRating getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(CreditRating creditRating) {
        this.creditRating = creditRating;
    }

    public GuaranteeAnalysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(GuaranteeAnalysis analysis) {
        this.analysis = analysis;
    }

    public RiskAssessmentControl getControl() {
        return control;
    }

    public void setControl(RiskAssessmentControl control) {
        this.control = control;
    }

}
