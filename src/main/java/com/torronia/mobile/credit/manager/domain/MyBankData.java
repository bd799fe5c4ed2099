/*
 * Holds one set of values for a record as plain String properties keyed by serialNo, with a getter
 * and a setter for every field and no other logic. Values go in only through the setters and come
 * out unchanged through the getters, so nothing here parses, checks or defaults a field, and each
 * field reads as null until its setter is called. Unlike NonFinancialAnalysis and
 * RiskAssessmentControl, this class carries no xUtils @Table or @Column annotations, so nothing in
 * it maps it to a database table or column.
 */
package com.torronia.mobile.credit.manager.domain;

public class MyBankData extends Base {
    /**
     * NonFinancialAnalysis and RiskAssessmentControl declare a property with the same name,
     * serialNo, but nothing in this class links instances together, so any matching by it happens
     * in the code that reads these objects.
     */
    private String serialNo;
    /**
     * Amounts, balances and other number-like values are kept as String like every other field. A
     * caller that compares or adds them must parse them itself and handle null or non-numeric
     * text, because a setter accepts "" or "abc" as readily as "1000".
     */
    private String appliOriCreAmount;
    private String spouseLiOriCreAmount;
    private String useCreditAmount;
    private String loanRecord;
    /**
     * Many facts come in appli/spouse pairs, such as appliBadRecord with spouseBadRecord or
     * appliCourtPro with spouseCourtPro. Each half is a separate field with its own setter, so
     * code that fills one half must set the other with a second call.
     */
    private String appliBadRecord;
    private String spouseBadRecord;
    private String appliNonPerRecIntable;
    private String spouseNonPerRecIntable;
    private String appliOutPerRecOuttable;
    private String spouseOutPerRecOuttable;
    private String appliGuaranteeBad;
    private String spouseGuaranteeBad;
    private String appliDepositTimeMoney;
    private String spouseDepositTimeMoney;
    private String appliAverageDailyBalance;
    private String spouseAverageDailyBalance;
    private String mobileBank;
    private String onlineBank;
    private String posMachine;
    private String monWaterChar;
    private String monEleBil;
    private String preSeaPickUpInsp;
    private String fiveLevelCla;
    private String exteGua;
    /**
     * lastDate, like lastTimePrinLiq and lastTimeCreApp, is a String, so no date format is checked
     * here. Sorting these values as text gives date order only if every writer uses the same fixed
     * layout, for example zero-padded year, then month, then day.
     */
    private String lastDate;
    /**
     * dayOne through daySix are six separate fields rather than an array or list. Code that walks
     * them has to call each getter by name in turn, and adding a seventh means adding a new field
     * and a new accessor pair.
     */
    private String dayOne;
    private String dayTwo;
    private String dayThree;
    private String dayFour;
    private String dayFive;
    private String daySix;
    private String lastTimePrinLiq;
    private String lastTimeCreApp;
    private String appliCourtPro;
    private String spouseCourtPro;
    private String localPerIncome;
    private String creditRiskEarWarn;
    /**
     * mBDataAuditConCode and mBDataAuditCon form a code and text pair, as do sysAuditConCode with
     * sysAuditCon and coWithMBCode with coWithMB. Setting one never updates the other, so a caller
     * that changes a code must also set the matching text, or the two will disagree.
     */
    private String mBDataAuditConCode;
    private String mBDataAuditCon;
    private String sysAuditConCode;
    private String sysAuditCon;
    private String appliBlackList;
    private String spouseBlackList;
    private String lastCreditNotSu;
    private String coWithMB;
    private String coWithMBCode;
    private String mBBadReasons;

    /**
     * Each getter returns the stored reference as it is. Each setter overwrites without comparing,
     * so if a setter is called twice only the last value is kept, and passing null clears the
     * field.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAppliOriCreAmount() {
        return appliOriCreAmount;
    }

    public void setAppliOriCreAmount(String appliOriCreAmount) {
        this.appliOriCreAmount = appliOriCreAmount;
    }

    public String getSpouseLiOriCreAmount() {
        return spouseLiOriCreAmount;
    }

    public void setSpouseLiOriCreAmount(String spouseLiOriCreAmount) {
        this.spouseLiOriCreAmount = spouseLiOriCreAmount;
    }

    public String getUseCreditAmount() {
        return useCreditAmount;
    }

    public void setUseCreditAmount(String useCreditAmount) {
        this.useCreditAmount = useCreditAmount;
    }

    public String getLoanRecord() {
        return loanRecord;
    }

    public void setLoanRecord(String loanRecord) {
        this.loanRecord = loanRecord;
    }

    public String getAppliBadRecord() {
        return appliBadRecord;
    }

    public void setAppliBadRecord(String appliBadRecord) {
        this.appliBadRecord = appliBadRecord;
    }

    public String getSpouseBadRecord() {
        return spouseBadRecord;
    }

    public void setSpouseBadRecord(String spouseBadRecord) {
        this.spouseBadRecord = spouseBadRecord;
    }

    public String getAppliNonPerRecIntable() {
        return appliNonPerRecIntable;
    }

    public void setAppliNonPerRecIntable(String appliNonPerRecIntable) {
        this.appliNonPerRecIntable = appliNonPerRecIntable;
    }

    public String getSpouseNonPerRecIntable() {
        return spouseNonPerRecIntable;
    }

    public void setSpouseNonPerRecIntable(String spouseNonPerRecIntable) {
        this.spouseNonPerRecIntable = spouseNonPerRecIntable;
    }

    public String getAppliOutPerRecOuttable() {
        return appliOutPerRecOuttable;
    }

    public void setAppliOutPerRecOuttable(String appliOutPerRecOuttable) {
        this.appliOutPerRecOuttable = appliOutPerRecOuttable;
    }

    public String getSpouseOutPerRecOuttable() {
        return spouseOutPerRecOuttable;
    }

    public void setSpouseOutPerRecOuttable(String spouseOutPerRecOuttable) {
        this.spouseOutPerRecOuttable = spouseOutPerRecOuttable;
    }

    public String getAppliGuaranteeBad() {
        return appliGuaranteeBad;
    }

    public void setAppliGuaranteeBad(String appliGuaranteeBad) {
        this.appliGuaranteeBad = appliGuaranteeBad;
    }

    public String getSpouseGuaranteeBad() {
        return spouseGuaranteeBad;
    }

    public void setSpouseGuaranteeBad(String spouseGuaranteeBad) {
        this.spouseGuaranteeBad = spouseGuaranteeBad;
    }

    public String getAppliDepositTimeMoney() {
        return appliDepositTimeMoney;
    }

    public void setAppliDepositTimeMoney(String appliDepositTimeMoney) {
        this.appliDepositTimeMoney = appliDepositTimeMoney;
    }

    public String getSpouseDepositTimeMoney() {
        return spouseDepositTimeMoney;
    }

    public void setSpouseDepositTimeMoney(String spouseDepositTimeMoney) {
        this.spouseDepositTimeMoney = spouseDepositTimeMoney;
    }

    public String getAppliAverageDailyBalance() {
        return appliAverageDailyBalance;
    }

    public void setAppliAverageDailyBalance(String appliAverageDailyBalance) {
        this.appliAverageDailyBalance = appliAverageDailyBalance;
    }

    public String getSpouseAverageDailyBalance() {
        return spouseAverageDailyBalance;
    }

    public void setSpouseAverageDailyBalance(String spouseAverageDailyBalance) {
        this.spouseAverageDailyBalance = spouseAverageDailyBalance;
    }

    public String getMobileBank() {
        return mobileBank;
    }

    public void setMobileBank(String mobileBank) {
        this.mobileBank = mobileBank;
    }

    public String getOnlineBank() {
        return onlineBank;
    }

    public void setOnlineBank(String onlineBank) {
        this.onlineBank = onlineBank;
    }

    public String getPosMachine() {
        return posMachine;
    }

    public void setPosMachine(String posMachine) {
        this.posMachine = posMachine;
    }

    public String getMonWaterChar() {
        return monWaterChar;
    }

    public void setMonWaterChar(String monWaterChar) {
        this.monWaterChar = monWaterChar;
    }

    public String getMonEleBil() {
        return monEleBil;
    }

    public void setMonEleBil(String monEleBil) {
        this.monEleBil = monEleBil;
    }

    public String getPreSeaPickUpInsp() {
        return preSeaPickUpInsp;
    }

    public void setPreSeaPickUpInsp(String preSeaPickUpInsp) {
        this.preSeaPickUpInsp = preSeaPickUpInsp;
    }

    public String getFiveLevelCla() {
        return fiveLevelCla;
    }

    public void setFiveLevelCla(String fiveLevelCla) {
        this.fiveLevelCla = fiveLevelCla;
    }

    public String getExteGua() {
        return exteGua;
    }

    public void setExteGua(String exteGua) {
        this.exteGua = exteGua;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getDayOne() {
        return dayOne;
    }

    public void setDayOne(String dayOne) {
        this.dayOne = dayOne;
    }

    public String getDayTwo() {
        return dayTwo;
    }

    public void setDayTwo(String dayTwo) {
        this.dayTwo = dayTwo;
    }

    public String getDayThree() {
        return dayThree;
    }

    public void setDayThree(String dayThree) {
        this.dayThree = dayThree;
    }

    public String getDayFour() {
        return dayFour;
    }

    public void setDayFour(String dayFour) {
        this.dayFour = dayFour;
    }

    public String getDayFive() {
        return dayFive;
    }

    public void setDayFive(String dayFive) {
        this.dayFive = dayFive;
    }

    public String getDaySix() {
        return daySix;
    }

    public void setDaySix(String daySix) {
        this.daySix = daySix;
    }

    public String getLastTimePrinLiq() {
        return lastTimePrinLiq;
    }

    public void setLastTimePrinLiq(String lastTimePrinLiq) {
        this.lastTimePrinLiq = lastTimePrinLiq;
    }

    public String getLastTimeCreApp() {
        return lastTimeCreApp;
    }

    public void setLastTimeCreApp(String lastTimeCreApp) {
        this.lastTimeCreApp = lastTimeCreApp;
    }

    public String getAppliCourtPro() {
        return appliCourtPro;
    }

    public void setAppliCourtPro(String appliCourtPro) {
        this.appliCourtPro = appliCourtPro;
    }

    public String getSpouseCourtPro() {
        return spouseCourtPro;
    }

    public void setSpouseCourtPro(String spouseCourtPro) {
        this.spouseCourtPro = spouseCourtPro;
    }

    public String getLocalPerIncome() {
        return localPerIncome;
    }

    public void setLocalPerIncome(String localPerIncome) {
        this.localPerIncome = localPerIncome;
    }

    public String getCreditRiskEarWarn() {
        return creditRiskEarWarn;
    }

    public void setCreditRiskEarWarn(String creditRiskEarWarn) {
        this.creditRiskEarWarn = creditRiskEarWarn;
    }

    /**
     * The accessor keeps the field's lowercase first letter after "get" (getmBDataAuditConCode,
     * not getMBDataAuditConCode). Any code that finds properties by accessor name must use this
     * exact spelling.
     */
    public String getmBDataAuditConCode() {
        return mBDataAuditConCode;
    }

    public void setmBDataAuditConCode(String mBDataAuditConCode) {
        this.mBDataAuditConCode = mBDataAuditConCode;
    }

    /**
     * getmBDataAuditCon and setmBDataAuditCon use the same lowercase-after-get spelling as the
     * code accessor above.
     */
    public String getmBDataAuditCon() {
        return mBDataAuditCon;
    }

    public void setmBDataAuditCon(String mBDataAuditCon) {
        this.mBDataAuditCon = mBDataAuditCon;
    }

    public String getSysAuditConCode() {
        return sysAuditConCode;
    }

    public void setSysAuditConCode(String sysAuditConCode) {
        this.sysAuditConCode = sysAuditConCode;
    }

    public String getSysAuditCon() {
        return sysAuditCon;
    }

    public void setSysAuditCon(String sysAuditCon) {
        this.sysAuditCon = sysAuditCon;
    }

    public String getAppliBlackList() {
        return appliBlackList;
    }

    public void setAppliBlackList(String appliBlackList) {
        this.appliBlackList = appliBlackList;
    }

    public String getSpouseBlackList() {
        return spouseBlackList;
    }

    public void setSpouseBlackList(String spouseBlackList) {
        this.spouseBlackList = spouseBlackList;
    }

    public String getLastCreditNotSu() {
        return lastCreditNotSu;
    }

    public void setLastCreditNotSu(String lastCreditNotSu) {
        this.lastCreditNotSu = lastCreditNotSu;
    }

    /**
     * coWithMB and coWithMBCode are written through two separate setters, so reading both between
     * those two calls can return a new code alongside the old text.
     */
    public String getCoWithMB() {
        return coWithMB;
    }

    public void setCoWithMB(String coWithMB) {
        this.coWithMB = coWithMB;
    }

    public String getCoWithMBCode() {
        return coWithMBCode;
    }

    public void setCoWithMBCode(String coWithMBCode) {
        this.coWithMBCode = coWithMBCode;
    }

    /**
     * getmBBadReasons and setmBBadReasons also keep the lowercase m after get and set, matching
     * the other mB accessors.
     */
    public String getmBBadReasons() {
        return mBBadReasons;
    }

    public void setmBBadReasons(String mBBadReasons) {
        this.mBBadReasons = mBBadReasons;
    }
}
