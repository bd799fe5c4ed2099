/*
 * Holds the inputs and results of one credit query as a flat set of String fields, from
 * identifiers and an authorization path and signature to counts, amounts, balances and review
 * conclusions. It has no xUtils annotations, so unlike CreditInfo and CreditRating it is not
 * mapped to a table through them. Every numeric-looking value is stored as text, so totals,
 * comparisons or range checks need the caller to parse it first. The setters store null or empty
 * input as given.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 征信查询
 */
public class CreditQuery extends Base {

    /**
     * Spelled serialno in lower case, unlike serialNo in CreditInfo, CreditModel and CreditRating,
     * so copying between these classes by field name would not match them.
     */
    private String serialno;
    private String creditId;
    private String cardId;
    /**
     * creditImpowerPath and creditImpowerSign are independent Strings, and nothing here checks
     * that one is present when the other is.
     */
    private String creditImpowerPath;
    private String creditImpowerSign;
    /**
     * check, auditConclusion and creditAppraise each have a matching field ending in Code. The two
     * are set separately, so a caller that changes one must also change the other to keep them in
     * step.
     */
    private String check;
    private String checkCode;
    /**
     * The Times and Amount fields come in three numbered groups, first, second and third, each
     * kept as text. For example, joining firstAmount "100" and secondAmount "50" as Strings gives
     * "10050", so they must be parsed before any arithmetic.
     */
    private String firstTimes;
    private String secondTimes;
    private String thirdTimes;
    private String firstAmount;
    private String secondAmount;
    private String thirdAmount;
    private String auditConclusion;
    private String auditConclusionCode;
    /**
     * type accepts any String, and no set of allowed values is checked here.
     */
    private String type;
    private String overdueReason;
    private String creditAppraise;
    private String creditAppraiseCode;
    private String adverseBalance;
    /**
     * fiveLevel1 to fiveLevel3 are three separate text fields, with no relation enforced among
     * them.
     */
    private String fiveLevel1;
    private String fiveLevel2;
    private String fiveLevel3;
    /**
     * The four balance fields split along commercial versus uncommercial and Our versus Else,
     * giving one field for each of the four combinations.
     */
    private String commercialOurBalance;
    private String commercialElseBalance;
    private String uncommercialOurBalance;
    private String uncommercialElseBalance;

    /**
     * The accessors below follow a different order from the fields, but each reads or writes only
     * its own field, with no validation or copying.
     */
    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCreditImpowerSign() {
        return creditImpowerSign;
    }

    public void setCreditImpowerSign(String creditImpowerSign) {
        this.creditImpowerSign = creditImpowerSign;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCreditImpowerPath() {
        return creditImpowerPath;
    }

    public void setCreditImpowerPath(String creditImpowerPath) {
        this.creditImpowerPath = creditImpowerPath;
    }

    public String getCommercialOurBalance() {
        return commercialOurBalance;
    }

    public void setCommercialOurBalance(String commercialOurBalance) {
        this.commercialOurBalance = commercialOurBalance;
    }

    public String getCommercialElseBalance() {
        return commercialElseBalance;
    }

    public void setCommercialElseBalance(String commercialElseBalance) {
        this.commercialElseBalance = commercialElseBalance;
    }

    public String getUncommercialOurBalance() {
        return uncommercialOurBalance;
    }

    public void setUncommercialOurBalance(String uncommercialOurBalance) {
        this.uncommercialOurBalance = uncommercialOurBalance;
    }

    public String getUncommercialElseBalance() {
        return uncommercialElseBalance;
    }

    public void setUncommercialElseBalance(String uncommercialElseBalance) {
        this.uncommercialElseBalance = uncommercialElseBalance;
    }

    public String getFiveLevel1() {
        return fiveLevel1;
    }

    public void setFiveLevel1(String fiveLevel1) {
        this.fiveLevel1 = fiveLevel1;
    }

    public String getFiveLevel2() {
        return fiveLevel2;
    }

    public void setFiveLevel2(String fiveLevel2) {
        this.fiveLevel2 = fiveLevel2;
    }

    public String getFiveLevel3() {
        return fiveLevel3;
    }

    public void setFiveLevel3(String fiveLevel3) {
        this.fiveLevel3 = fiveLevel3;
    }

    public String getCreditAppraise() {
        return creditAppraise;
    }

    public void setCreditAppraise(String creditAppraise) {
        this.creditAppraise = creditAppraise;
    }

    public String getCreditAppraiseCode() {
        return creditAppraiseCode;
    }

    public void setCreditAppraiseCode(String creditAppraiseCode) {
        this.creditAppraiseCode = creditAppraiseCode;
    }

    public String getAdverseBalance() {
        return adverseBalance;
    }

    public void setAdverseBalance(String adverseBalance) {
        this.adverseBalance = adverseBalance;
    }

    public String getFirstTimes() {
        return firstTimes;
    }

    public void setFirstTimes(String firstTimes) {
        this.firstTimes = firstTimes;
    }

    public String getSecondTimes() {
        return secondTimes;
    }

    public void setSecondTimes(String secondTimes) {
        this.secondTimes = secondTimes;
    }

    public String getThirdTimes() {
        return thirdTimes;
    }

    public void setThirdTimes(String thirdTimes) {
        this.thirdTimes = thirdTimes;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public String getSecondAmount() {
        return secondAmount;
    }

    public void setSecondAmount(String secondAmount) {
        this.secondAmount = secondAmount;
    }

    public String getThirdAmount() {
        return thirdAmount;
    }

    public void setThirdAmount(String thirdAmount) {
        this.thirdAmount = thirdAmount;
    }

    public String getAuditConclusion() {
        return auditConclusion;
    }

    public void setAuditConclusion(String auditConclusion) {
        this.auditConclusion = auditConclusion;
    }

    public String getAuditConclusionCode() {
        return auditConclusionCode;
    }

    public void setAuditConclusionCode(String auditConclusionCode) {
        this.auditConclusionCode = auditConclusionCode;
    }

    public String getOverdueReason() {
        return overdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        this.overdueReason = overdueReason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
