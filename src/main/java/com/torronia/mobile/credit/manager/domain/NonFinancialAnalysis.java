/*
 * Persists one set of answers for a record in the xUtils table TNonFinancialAnalysis, keyed by
 * serialNo, with every field mapped to a column through @Column and reached only through plain
 * getters and setters. Eleven fields, from whetherBorrowOthers to adverseReflection, each have a
 * companion field ending in Name, such as whetherBorrOthName, while explainChange stands alone.
 * Nothing here keeps a field and its Name companion in step, so callers must set both. All values
 * are Strings and stay null until set.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils uses this table name for the class's rows. Changing the name makes the class read and
 * write a different table, and rows stored under the old name are no longer read through this
 * class.
 */
@Table(name = "TNonFinancialAnalysis")
public class NonFinancialAnalysis extends Base {
    @Column(name = "serialNo")
    private String serialNo;
    @Column(name = "whetherBorrowOthers")
    private String whetherBorrowOthers;
    @Column(name = "changeLoanUsage")
    private String changeLoanUsage;
    @Column(name = "operatingActivities")
    private String operatingActivities;
    @Column(name = "salesPaymentCollection")
    private String salesPaymentCollection;
    @Column(name = "heavyLosses")
    private String heavyLosses;
    @Column(name = "familyMisfortune")
    private String familyMisfortune;
    @Column(name = "borrowedUsury")
    private String borrowedUsury;
    @Column(name = "loanShark")
    private String loanShark;
    @Column(name = "oftenLoseContact")
    private String oftenLoseContact;
    @Column(name = "unableResumeNormalOperation")
    private String unableResumeNormalOperation;
    @Column(name = "adverseReflection")
    private String adverseReflection;
    /**
     * explainChange has no companion Name column, unlike the eleven fields declared above it.
     */
    @Column(name = "explainChange")
    private String explainChange;
    /**
     * The Name fields pair up with the fields above by name and in the same order:
     * whetherBorrOthName with whetherBorrowOthers, changeLoanUsName with changeLoanUsage, and so
     * on through adverseRefleName with adverseReflection. Their shortened column names must be
     * spelled exactly as given in any query.
     */
    @Column(name = "whetherBorrOthName")
    private String whetherBorrOthName;
    @Column(name = "changeLoanUsName")
    private String changeLoanUsName;
    @Column(name = "operatingActName")
    private String operatingActName;
    @Column(name = "salesPaymentCollName")
    private String salesPaymentCollName;
    @Column(name = "heavyLosName")
    private String heavyLosName;
    @Column(name = "familyMisfortName")
    private String familyMisfortName;
    @Column(name = "borrowedUsName")
    private String borrowedUsName;
    @Column(name = "loanSharkName")
    private String loanSharkName;
    @Column(name = "oftenLoseContName")
    private String oftenLoseContName;
    @Column(name = "unableResumeNormalOperName")
    private String unableResumeNormalOperName;
    @Column(name = "adverseRefleName")
    private String adverseRefleName;

    /**
     * The accessors for the Name fields are listed before the others, so the order of methods here
     * does not follow the order of fields or columns.
     */
    public String getWhetherBorrOthName() {
        return whetherBorrOthName;
    }

    public void setWhetherBorrOthName(String whetherBorrOthName) {
        this.whetherBorrOthName = whetherBorrOthName;
    }

    public String getChangeLoanUsName() {
        return changeLoanUsName;
    }

    public void setChangeLoanUsName(String changeLoanUsName) {
        this.changeLoanUsName = changeLoanUsName;
    }

    public String getOperatingActName() {
        return operatingActName;
    }

    public void setOperatingActName(String operatingActName) {
        this.operatingActName = operatingActName;
    }

    public String getSalesPaymentCollName() {
        return salesPaymentCollName;
    }

    public void setSalesPaymentCollName(String salesPaymentCollName) {
        this.salesPaymentCollName = salesPaymentCollName;
    }

    public String getHeavyLosName() {
        return heavyLosName;
    }

    public void setHeavyLosName(String heavyLosName) {
        this.heavyLosName = heavyLosName;
    }

    public String getFamilyMisfortName() {
        return familyMisfortName;
    }

    public void setFamilyMisfortName(String familyMisfortName) {
        this.familyMisfortName = familyMisfortName;
    }

    public String getBorrowedUsName() {
        return borrowedUsName;
    }

    public void setBorrowedUsName(String borrowedUsName) {
        this.borrowedUsName = borrowedUsName;
    }

    public String getLoanSharkName() {
        return loanSharkName;
    }

    public void setLoanSharkName(String loanSharkName) {
        this.loanSharkName = loanSharkName;
    }

    public String getOftenLoseContName() {
        return oftenLoseContName;
    }

    public void setOftenLoseContName(String oftenLoseContName) {
        this.oftenLoseContName = oftenLoseContName;
    }

    public String getUnableResumeNormalOperName() {
        return unableResumeNormalOperName;
    }

    public void setUnableResumeNormalOperName(String unableResumeNormalOperName) {
        this.unableResumeNormalOperName = unableResumeNormalOperName;
    }

    public String getAdverseRefleName() {
        return adverseRefleName;
    }

    public void setAdverseRefleName(String adverseRefleName) {
        this.adverseRefleName = adverseRefleName;
    }

    /**
     * Like every getter in this class, it returns the stored String unchanged, or null if no value
     * was ever set.
     */
    public String getWhetherBorrowOthers() {
        return whetherBorrowOthers;
    }

    public void setWhetherBorrowOthers(String whetherBorrowOthers) {
        this.whetherBorrowOthers = whetherBorrowOthers;
    }

    public String getChangeLoanUsage() {
        return changeLoanUsage;
    }

    public void setChangeLoanUsage(String changeLoanUsage) {
        this.changeLoanUsage = changeLoanUsage;
    }

    public String getOperatingActivities() {
        return operatingActivities;
    }

    public void setOperatingActivities(String operatingActivities) {
        this.operatingActivities = operatingActivities;
    }

    public String getSalesPaymentCollection() {
        return salesPaymentCollection;
    }

    public void setSalesPaymentCollection(String salesPaymentCollection) {
        this.salesPaymentCollection = salesPaymentCollection;
    }

    public String getHeavyLosses() {
        return heavyLosses;
    }

    public void setHeavyLosses(String heavyLosses) {
        this.heavyLosses = heavyLosses;
    }

    public String getFamilyMisfortune() {
        return familyMisfortune;
    }

    public void setFamilyMisfortune(String familyMisfortune) {
        this.familyMisfortune = familyMisfortune;
    }

    public String getBorrowedUsury() {
        return borrowedUsury;
    }

    public void setBorrowedUsury(String borrowedUsury) {
        this.borrowedUsury = borrowedUsury;
    }

    public String getLoanShark() {
        return loanShark;
    }

    public void setLoanShark(String loanShark) {
        this.loanShark = loanShark;
    }

    public String getOftenLoseContact() {
        return oftenLoseContact;
    }

    public void setOftenLoseContact(String oftenLoseContact) {
        this.oftenLoseContact = oftenLoseContact;
    }

    public String getUnableResumeNormalOperation() {
        return unableResumeNormalOperation;
    }

    public void setUnableResumeNormalOperation(String unableResumeNormalOperation) {
        this.unableResumeNormalOperation = unableResumeNormalOperation;
    }

    public String getAdverseReflection() {
        return adverseReflection;
    }

    public void setAdverseReflection(String adverseReflection) {
        this.adverseReflection = adverseReflection;
    }

    public String getExplainChange() {
        return explainChange;
    }

    public void setExplainChange(String explainChange) {
        this.explainChange = explainChange;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Changing serialNo on an object that has already been saved only affects what is written on
     * the next save. The class keeps no copy of the earlier value.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
