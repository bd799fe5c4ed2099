/*
 * Holds one row of the TCashStreamAnalysis table as string fields mapped through xUtils column
 * annotations. Its month, previous-period and forecast columns match those of CashFlowAnalysis
 * name for name, and it adds a forecastAnalysis text column. Data goes in through the setters and
 * comes out through the getters with no checks or conversions. No method links a total to its
 * months or one column to another, so each value is stored exactly as the caller set it.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 现金流量分析（月预测分析）
 */
@Table(name="TCashStreamAnalysis")
public class CashStreamAnalysis extends Base{
    /**
     * The two classes share column names but name different tables, so a row saved through this
     * class is stored apart from one saved through CashFlowAnalysis, even when serialNo is equal.
     */
    @Column(name="serialNo")
    private String serialNo;
    /**
     * The three month fields are kept as free text and are not compared with each other or with
     * the calendar-month fields.
     */
    @Column(name="loanApplyMonth")
    private String loanApplyMonth;
    @Column(name="fundDemandMonth")
    private String fundDemandMonth;
    @Column(name="fundBackfrontMonth")
    private String fundBackfrontMonth;
    /**
     * Previous-period amounts are keyed by calendar month name. With loanApplyMonth set to March,
     * for example, nothing here decides which of these twelve fields holds the month before it.
     */
    @Column(name="previousJanuary")
    private String previousJanuary;
    @Column(name="previousFebruary")
    private String previousFebruary;
    @Column(name="previousMarch")
    private String previousMarch;
    @Column(name="previousApril")
    private String previousApril;
    @Column(name="previousMay")
    private String previousMay;
    @Column(name="previousJune")
    private String previousJune;
    @Column(name="previousJuly")
    private String previousJuly;
    @Column(name="previousAugust")
    private String previousAugust;
    @Column(name="previousSeptember")
    private String previousSeptember;
    @Column(name="previousOctober")
    private String previousOctober;
    @Column(name="previousNovember")
    private String previousNovember;
    @Column(name="previousDecember")
    private String previousDecember;
    /**
     * previousTotal is not derived: after January is set to 100 and February to 50, it still holds
     * whatever was last set on it, or null.
     */
    @Column(name="previousTotal")
    private String previousTotal;
    /**
     * The forecast fields repeat the previous-period layout, so the two periods can be set or read
     * side by side by month name.
     */
    @Column(name="forecastJanuary")
    private String forecastJanuary;
    @Column(name="forecastFebruary")
    private String forecastFebruary;
    @Column(name="forecastMarch")
    private String forecastMarch;
    @Column(name="forecastApril")
    private String forecastApril;
    @Column(name="forecastMay")
    private String forecastMay;
    @Column(name="forecastJune")
    private String forecastJune;
    @Column(name="forecastJuly")
    private String forecastJuly;
    @Column(name="forecastAugust")
    private String forecastAugust;
    @Column(name="forecastSeptember")
    private String forecastSeptember;
    @Column(name="forecastOctober")
    private String forecastOctober;
    @Column(name="forecastNovember")
    private String forecastNovember;
    @Column(name="forecastDecember")
    private String forecastDecember;
    /**
     * forecastTotal is stored as given, like previousTotal. Amounts are strings, so any sum or
     * comparison needs parsing that copes with empty or non-numeric text.
     */
    @Column(name="forecastTotal")
    private String forecastTotal;
    /**
     * forecastAnalysis is the column this class has beyond CashFlowAnalysis. It holds free text
     * next to the forecast figures, and nothing here checks its length or content.
     */
    @Column(name="forecastAnalysis")
    private String forecastAnalysis;

    /**
     * The forecastAnalysis accessors come first but behave like every other pair, as a plain read
     * or write of one field.
     */
    public String getForecastAnalysis() {
        return forecastAnalysis;
    }

    public void setForecastAnalysis(String forecastAnalysis) {
        this.forecastAnalysis = forecastAnalysis;
    }

    /**
     * Setters do no validation and touch only their own field, so partly filled objects are
     * allowed and fields can be set in any order.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLoanApplyMonth() {
        return loanApplyMonth;
    }

    public void setLoanApplyMonth(String loanApplyMonth) {
        this.loanApplyMonth = loanApplyMonth;
    }

    public String getFundDemandMonth() {
        return fundDemandMonth;
    }

    public void setFundDemandMonth(String fundDemandMonth) {
        this.fundDemandMonth = fundDemandMonth;
    }

    public String getFundBackfrontMonth() {
        return fundBackfrontMonth;
    }

    public void setFundBackfrontMonth(String fundBackfrontMonth) {
        this.fundBackfrontMonth = fundBackfrontMonth;
    }

    /**
     * Each getter returns null until its setter is called, because no field has an initial value.
     */
    public String getPreviousJanuary() {
        return previousJanuary;
    }

    public void setPreviousJanuary(String previousJanuary) {
        this.previousJanuary = previousJanuary;
    }

    public String getPreviousFebruary() {
        return previousFebruary;
    }

    public void setPreviousFebruary(String previousFebruary) {
        this.previousFebruary = previousFebruary;
    }

    public String getPreviousMarch() {
        return previousMarch;
    }

    public void setPreviousMarch(String previousMarch) {
        this.previousMarch = previousMarch;
    }

    public String getPreviousApril() {
        return previousApril;
    }

    public void setPreviousApril(String previousApril) {
        this.previousApril = previousApril;
    }

    public String getPreviousMay() {
        return previousMay;
    }

    public void setPreviousMay(String previousMay) {
        this.previousMay = previousMay;
    }

    public String getPreviousJune() {
        return previousJune;
    }

    public void setPreviousJune(String previousJune) {
        this.previousJune = previousJune;
    }

    public String getPreviousJuly() {
        return previousJuly;
    }

    public void setPreviousJuly(String previousJuly) {
        this.previousJuly = previousJuly;
    }

    public String getPreviousAugust() {
        return previousAugust;
    }

    public void setPreviousAugust(String previousAugust) {
        this.previousAugust = previousAugust;
    }

    public String getPreviousSeptember() {
        return previousSeptember;
    }

    public void setPreviousSeptember(String previousSeptember) {
        this.previousSeptember = previousSeptember;
    }

    public String getPreviousOctober() {
        return previousOctober;
    }

    public void setPreviousOctober(String previousOctober) {
        this.previousOctober = previousOctober;
    }

    public String getPreviousNovember() {
        return previousNovember;
    }

    public void setPreviousNovember(String previousNovember) {
        this.previousNovember = previousNovember;
    }

    public String getPreviousDecember() {
        return previousDecember;
    }

    public void setPreviousDecember(String previousDecember) {
        this.previousDecember = previousDecember;
    }

    /**
     * Reading previousTotal does not look at the monthly values, so it may differ from their sum.
     */
    public String getPreviousTotal() {
        return previousTotal;
    }

    public void setPreviousTotal(String previousTotal) {
        this.previousTotal = previousTotal;
    }

    public String getForecastJanuary() {
        return forecastJanuary;
    }

    public void setForecastJanuary(String forecastJanuary) {
        this.forecastJanuary = forecastJanuary;
    }

    public String getForecastFebruary() {
        return forecastFebruary;
    }

    public void setForecastFebruary(String forecastFebruary) {
        this.forecastFebruary = forecastFebruary;
    }

    public String getForecastMarch() {
        return forecastMarch;
    }

    public void setForecastMarch(String forecastMarch) {
        this.forecastMarch = forecastMarch;
    }

    public String getForecastApril() {
        return forecastApril;
    }

    public void setForecastApril(String forecastApril) {
        this.forecastApril = forecastApril;
    }

    public String getForecastMay() {
        return forecastMay;
    }

    public void setForecastMay(String forecastMay) {
        this.forecastMay = forecastMay;
    }

    public String getForecastJune() {
        return forecastJune;
    }

    public void setForecastJune(String forecastJune) {
        this.forecastJune = forecastJune;
    }

    public String getForecastJuly() {
        return forecastJuly;
    }

    public void setForecastJuly(String forecastJuly) {
        this.forecastJuly = forecastJuly;
    }

    public String getForecastAugust() {
        return forecastAugust;
    }

    public void setForecastAugust(String forecastAugust) {
        this.forecastAugust = forecastAugust;
    }

    public String getForecastSeptember() {
        return forecastSeptember;
    }

    public void setForecastSeptember(String forecastSeptember) {
        this.forecastSeptember = forecastSeptember;
    }

    public String getForecastOctober() {
        return forecastOctober;
    }

    public void setForecastOctober(String forecastOctober) {
        this.forecastOctober = forecastOctober;
    }

    public String getForecastNovember() {
        return forecastNovember;
    }

    public void setForecastNovember(String forecastNovember) {
        this.forecastNovember = forecastNovember;
    }

    public String getForecastDecember() {
        return forecastDecember;
    }

    public void setForecastDecember(String forecastDecember) {
        this.forecastDecember = forecastDecember;
    }

    public String getForecastTotal() {
        return forecastTotal;
    }

    /**
     * No setter here reads another field, so setForecastTotal gives the same result whether it is
     * called before or after the monthly setters.
     */
    public void setForecastTotal(String forecastTotal) {
        this.forecastTotal = forecastTotal;
    }
}
