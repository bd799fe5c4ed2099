/*
 * Holds one row of the TCashFlowAnalysis table as plain string fields, which the xUtils database
 * layer maps by the column names in their annotations. Values go in only through the setters and
 * come out through the getters. No method checks, converts or relates them, so every figure, month
 * and total is kept exactly as the caller passed it. Twelve calendar-month fields plus a total
 * appear twice, once for the previous period and once for the forecast period, next to three month
 * fields and a serial number.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 现金流量分析（贷款期限内的月资金需求与回笼状况表）
 */
@Table(name="TCashFlowAnalysis")
public class CashFlowAnalysis extends Base{
    /**
     * serialNo is the one field that is neither a month nor an amount, and the class itself puts
     * no uniqueness or non-null rule on it.
     */
    @Column(name="serialNo")
    private String serialNo;
    /**
     * loanApplyMonth, fundDemandMonth and fundBackfrontMonth are free text, and nothing here
     * parses them or compares one with another, so whatever string the caller passes is what gets
     * kept.
     */
    @Column(name="loanApplyMonth")
    private String loanApplyMonth;
    @Column(name="fundDemandMonth")
    private String fundDemandMonth;
    @Column(name="fundBackfrontMonth")
    private String fundBackfrontMonth;
    /**
     * The previous-period fields are named by calendar month, January to December, not by offset
     * from loanApplyMonth, and no code here shifts them; a caller filling twelve months that start
     * from an application month has to pick each setter itself.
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
     * previousTotal is independent of the twelve monthly fields: setting January to 100 and
     * February to 50 leaves it unchanged, so a caller that wants 150 here has to compute that
     * value and set it.
     */
    @Column(name="previousTotal")
    private String previousTotal;
    /**
     * The forecast fields mirror the previous-period fields one for one, with the same calendar
     * naming and the same lack of checks, so code that copies between the two periods can pair
     * fields by month name.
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
     * forecastTotal, like previousTotal, is stored as its own string. Amounts are text, so summing
     * the months means parsing each one, and whoever does the parsing has to handle an empty or
     * non-numeric entry.
     */
    @Column(name="forecastTotal")
    private String forecastTotal;

    /**
     * The getters and setters below are plain field accessors with no side effects, so they can be
     * called in any order, or repeatedly, and the object can be filled in piece by piece.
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
     * Each month's getter returns exactly what the matching setter last stored, or null if that
     * setter was never called, because the fields have no initial values.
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
     * Reading previousTotal does not look at the monthly fields, so it can disagree with their sum
     * when the two were set separately.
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
     * It makes no difference whether forecastTotal is set first or last, because no setter here
     * reads or updates another field.
     */
    public void setForecastTotal(String forecastTotal) {
        this.forecastTotal = forecastTotal;
    }
}
