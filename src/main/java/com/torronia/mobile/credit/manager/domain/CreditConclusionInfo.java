/*
 * Holds one flat record of figures that xUtils can save and load: @Table binds the class to the
 * table TCreditConclusionInfo, and each @Column binds a field to the column named in its
 * annotation. Every field is a String. Each field has a getter that returns it unchanged and a
 * setter that stores the argument without checks. Nothing here parses, computes or cross-checks
 * values, so amounts, coefficients and dates are whatever text the caller set, and an unset field
 * reads back as null. Any arithmetic over these figures, such as turning "1.5" into a number,
 * happens in the caller.
 */
package com.torronia.mobile.credit.manager.domain;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name, not the class name, decides where rows go. Changing this string points the class
 * at another table, and rows saved under TCreditConclusionInfo would then not be found through
 * this class.
 */
@Table(name = "TCreditConclusionInfo")
public class CreditConclusionInfo extends Base {

	/**
	 * serialNo is an ordinary column, so nothing in this class makes it unique. Two objects with
	 * the same serial number are not merged here; any uniqueness has to come from the caller or
	 * the schema.
	 */
	@Column(name = "serialNo")
	private String serialNo;

	/**
	 * The standard-prefixed columns from here to standardCreditLine hold numbers as text. For
	 * example, "1.20" and "1.2" are different strings even though their values match, so compare
	 * them only after parsing.
	 */
	@Column(name = "standardTotalAssets")
	private String standardTotalAssets;

	/**
	 * standardDebt is independent of standardTotalAssets. No setter derives or limits one from the
	 * other, so a debt larger than the assets is stored as given.
	 */
	@Column(name = "standardDebt")
	private String standardDebt;

	/**
	 * Unlike most standard-prefixed columns, this one has no trans-prefixed counterpart in this
	 * class.
	 */
	@Column(name = "standardOtherLend")
	private String standardOtherLend;

	/**
	 * The industry and credit coefficients exist in both the standard and trans groups as separate
	 * columns. Setting one group leaves the other untouched.
	 */
	@Column(name = "standardIndustryCoefficient")
	private String standardIndustryCoefficient;

	@Column(name = "standardCreditCoefficient")
	private String standardCreditCoefficient;

	@Column(name = "standardMainCoefficient")
	private String standardMainCoefficient;

	/**
	 * This column is separate from standardMainCoefficient despite the shared stem. Writing one
	 * never changes the other, and neither has a trans-prefixed counterpart.
	 */
	@Column(name = "standardMainCoefficientWork")
	private String standardMainCoefficientWork;

	/**
	 * There are three credit-line columns: this one, transCreditLine and creditLine. The class
	 * keeps no relation between them, so any rule tying creditLine to the other two lives in the
	 * caller.
	 */
	@Column(name = "standardCreditLine")
	private String standardCreditLine;

	/**
	 * The trans-prefixed group repeats five of the standard-prefixed column stems. Each of these
	 * columns is written and read on its own.
	 */
	@Column(name = "transTotalAssets")
	private String transTotalAssets;

	@Column(name = "transDebt")
	private String transDebt;

	@Column(name = "transIndustryCoefficient")
	private String transIndustryCoefficient;

	@Column(name = "transCreditCoefficient")
	private String transCreditCoefficient;

	@Column(name = "transCreditLine")
	private String transCreditLine;

	@Column(name = "creditLine")
	private String creditLine;

	/**
	 * mortAndGuarAmount and guaranteeAmount are two separate columns. No sum or subset rule
	 * between them is enforced here.
	 */
	@Column(name = "mortAndGuarAmount")
	private String mortAndGuarAmount;

	@Column(name = "guaranteeAmount")
	private String guaranteeAmount;

	/**
	 * An empty string and null are different stored states for creditAmount, and this class turns
	 * neither into zero.
	 */
	@Column(name = "creditAmount")
	private String creditAmount;

	/**
	 * deadline is free text, and this class imposes no date format on it.
	 */
	@Column(name = "deadline")
	private String deadline;

	/**
	 * advice is free text with no length or content check in this class.
	 */
	@Column(name = "advice")
	private String advice;

	/**
	 * checkMainId and checkMain are stored separately. Setting the id does not update checkMain,
	 * so callers must set both to keep them matching.
	 */
	@Column(name = "checkMainId")
	private String checkMainId;

	@Column(name = "checkMain")
	private String checkMain;

	@Column(name = "checkAid")
	private String checkAid;

	/**
	 * checkDate is stored as text, so ordering rows by it sorts lexicographically. That order
	 * matches chronological order only when the caller writes a fixed-width, zero-padded
	 * year-month-day form.
	 */
	@Column(name = "checkDate")
	private String checkDate;

	/**
	 * The village-prefixed columns for assets, debt, net assets and the coefficient are each set
	 * on their own.
	 */
	@Column(name = "villageTotalAssets")
	private String villageTotalAssets;

	@Column(name = "villageDebt")
	private String villageDebt;

	/**
	 * This value is not computed. With villageTotalAssets "100" and villageDebt "40", this field
	 * still holds whatever was last set here, not "60", unless the caller stores the difference.
	 */
	@Column(name = "villageNetAssets")
	private String villageNetAssets;

	@Column(name = "villageCreditCoefficient")
	private String villageCreditCoefficient;

	/**
	 * There is no ordering check on dateFrom and dateTo, so a dateTo earlier than dateFrom is
	 * stored unchanged.
	 */
	@Column(name = "dateFrom")
	private String dateFrom;

	@Column(name = "dateTo")
	private String dateTo;

	/**
	 * villageCreditMoney is independent of the village coefficient and assets; nothing here
	 * derives it from them.
	 */
	@Column(name = "villageCreditMoney")
	private String villageCreditMoney;

	/**
	 * The annotation string, not the field name, decides the column. Renaming this field to
	 * buyTotalMoney keeps the column buyTotalmoney as long as the annotation stays the same.
	 * Editing the string alone moves the data to a new column.
	 */
	@Column(name = "buyTotalmoney")
	private String buyTotalmoney;

	/**
	 * topScaleMoney and topMoneyLine are distinct columns, and no bound between them is checked
	 * here.
	 */
	@Column(name = "topScaleMoney")
	private String topScaleMoney;

	@Column(name = "buyCreditMoney")
	private String buyCreditMoney;

	@Column(name = "ownerRights")
	private String ownerRights;

	@Column(name = "topMoneyLine")
	private String topMoneyLine;

	/**
	 * specialSenior and specialMiddle are two columns set independently of each other.
	 */
	@Column(name = "specialSenior")
	private String specialSenior;

	@Column(name = "specialMiddle")
	private String specialMiddle;

	/**
	 * The four clerk-prefixed band columns and clerkCreditMoney are independent. No total or
	 * derived value is computed from the bands in this class.
	 */
	@Column(name = "clerkThreeYears")
	private String clerkThreeYears;

	@Column(name = "clerkTwoYears")
	private String clerkTwoYears;

	@Column(name = "clerkOneYears")
	private String clerkOneYears;

	@Column(name = "clerkBelowOne")
	private String clerkBelowOne;

	@Column(name = "clerkCreditMoney")
	private String clerkCreditMoney;

	/**
	 * These five role columns, from bankPresident to otherPersonnel, are stored as text with no
	 * numeric check.
	 */
	@Column(name = "bankPresident")
	private String bankPresident;

	@Column(name = "vicePresident")
	private String vicePresident;

	@Column(name = "secondPresident")
	private String secondPresident;

	@Column(name = "departmentManager")
	private String departmentManager;

	@Column(name = "otherPersonnel")
	private String otherPersonnel;

	/**
	 * The five teacher columns follow the same pattern: separate text values with no sum or
	 * cross-check.
	 */
	@Column(name = "highSchoolSuperTeacher")
	private String highSchoolSuperTeacher;

	@Column(name = "primarySchoolSuperTeacher")
	private String primarySchoolSuperTeacher;

	@Column(name = "highSchoolSeniorTeacher")
	private String highSchoolSeniorTeacher;

	@Column(name = "primarySchoolSeniorTeacher")
	private String primarySchoolSeniorTeacher;

	@Column(name = "otherTeacher")
	private String otherTeacher;

	/**
	 * publicPositionAboveOne is its own column, not a total of the First, Second and Third values.
	 */
	@Column(name = "publicPositionFirst")
	private String publicPositionFirst;

	@Column(name = "publicPositionSecond")
	private String publicPositionSecond;

	@Column(name = "publicPositionThird")
	private String publicPositionThird;

	/**
	 * The year-income and credit-money columns declared below are stored values. They are not
	 * derived from the per-month or per-role columns above them.
	 */
	@Column(name = "publicPositionAboveOne")
	private String publicPositionAboveOne;
	// 高级职位第一个月收入
	@Column(name = "highPositionFirst")
	private String highPositionFirst;

	// 高级职位第二个月收入
	@Column(name = "highPositionSecond")
	private String highPositionSecond;

	// 高级职位第三个月收入
	@Column(name = "highPositionThird")
	private String highPositionThird;

	// 高收入行业合伙人年收入
	@Column(name = "highIncomePartner")
	private String highIncomePartner;

	// 金融/财会/银行/保险业人员年收入
	@Column(name = "financeYearIncome")
	private String financeYearIncome;

	// 科研院校/中小学教职人员年收入
	@Column(name = "teacherYearIncome")
	private String teacherYearIncome;

	// 公职人员（公务员、公检法、国企）年收入
	@Column(name = "publicYearIncome")
	private String publicYearIncome;

	// 高级职位人员年收入
	@Column(name = "highPositionYearIncome")
	private String highPositionYearIncome;

	// 高收入行业人员年收入
	@Column(name = "highIncomeYearIncome")
	private String highIncomeYearIncome;

	// 金融/财会/银行/保险业人员授信额度
	@Column(name = "financeCreditMoney")
	private String financeCreditMoney;

	// 科研院校/中小学教职人员授信额度
	@Column(name = "teacherCreditMoney")
	private String teacherCreditMoney;

	// 公职人员（公务员、公检法、国企）授信额度
	@Column(name = "publicCreditMoney")
	private String publicCreditMoney;

	// 高级职位人员授信额度
	@Column(name = "highPositionCreditMoney")
	private String highPositionCreditMoney;

	// 高收入行业人员授信额度
	@Column(name = "highIncomeCreditMoney")
	private String highIncomeCreditMoney;

	/**
	 * Each getter returns the stored reference directly. It returns null when the setter was never
	 * called or the loaded column was null.
	 */
	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * Each setter stores its argument with no trimming, null check or format check, so validation
	 * has to happen before the call.
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getStandardTotalAssets() {
		return standardTotalAssets;
	}

	public void setStandardTotalAssets(String standardTotalAssets) {
		this.standardTotalAssets = standardTotalAssets;
	}

	public String getStandardDebt() {
		return standardDebt;
	}

	public void setStandardDebt(String standardDebt) {
		this.standardDebt = standardDebt;
	}

	public String getStandardOtherLend() {
		return standardOtherLend;
	}

	public void setStandardOtherLend(String standardOtherLend) {
		this.standardOtherLend = standardOtherLend;
	}

	public String getStandardIndustryCoefficient() {
		return standardIndustryCoefficient;
	}

	public void setStandardIndustryCoefficient(String standardIndustryCoefficient) {
		this.standardIndustryCoefficient = standardIndustryCoefficient;
	}

	public String getStandardCreditCoefficient() {
		return standardCreditCoefficient;
	}

	public void setStandardCreditCoefficient(String standardCreditCoefficient) {
		this.standardCreditCoefficient = standardCreditCoefficient;
	}

	public String getStandardMainCoefficient() {
		return standardMainCoefficient;
	}

	public void setStandardMainCoefficient(String standardMainCoefficient) {
		this.standardMainCoefficient = standardMainCoefficient;
	}

	public String getStandardMainCoefficientWork() {
		return standardMainCoefficientWork;
	}

	public void setStandardMainCoefficientWork(String standardMainCoefficientWork) {
		this.standardMainCoefficientWork = standardMainCoefficientWork;
	}

	public String getStandardCreditLine() {
		return standardCreditLine;
	}

	public void setStandardCreditLine(String standardCreditLine) {
		this.standardCreditLine = standardCreditLine;
	}

	public String getTransTotalAssets() {
		return transTotalAssets;
	}

	public void setTransTotalAssets(String transTotalAssets) {
		this.transTotalAssets = transTotalAssets;
	}

	public String getTransDebt() {
		return transDebt;
	}

	public void setTransDebt(String transDebt) {
		this.transDebt = transDebt;
	}

	public String getTransIndustryCoefficient() {
		return transIndustryCoefficient;
	}

	public void setTransIndustryCoefficient(String transIndustryCoefficient) {
		this.transIndustryCoefficient = transIndustryCoefficient;
	}

	public String getTransCreditCoefficient() {
		return transCreditCoefficient;
	}

	public void setTransCreditCoefficient(String transCreditCoefficient) {
		this.transCreditCoefficient = transCreditCoefficient;
	}

	public String getTransCreditLine() {
		return transCreditLine;
	}

	public void setTransCreditLine(String transCreditLine) {
		this.transCreditLine = transCreditLine;
	}

	/**
	 * getCreditLine returns only the creditLine column. It does not fall back to
	 * standardCreditLine or transCreditLine when that column is null.
	 */
	public String getCreditLine() {
		return creditLine;
	}

	public void setCreditLine(String creditLine) {
		this.creditLine = creditLine;
	}

	public String getMortAndGuarAmount() {
		return mortAndGuarAmount;
	}

	public void setMortAndGuarAmount(String mortAndGuarAmount) {
		this.mortAndGuarAmount = mortAndGuarAmount;
	}

	public String getGuaranteeAmount() {
		return guaranteeAmount;
	}

	public void setGuaranteeAmount(String guaranteeAmount) {
		this.guaranteeAmount = guaranteeAmount;
	}

	public String getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getCheckMainId() {
		return checkMainId;
	}

	public void setCheckMainId(String checkMainId) {
		this.checkMainId = checkMainId;
	}

	public String getCheckMain() {
		return checkMain;
	}

	public void setCheckMain(String checkMain) {
		this.checkMain = checkMain;
	}

	public String getCheckAid() {
		return checkAid;
	}

	public void setCheckAid(String checkAid) {
		this.checkAid = checkAid;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getVillageTotalAssets() {
		return villageTotalAssets;
	}

	public void setVillageTotalAssets(String villageTotalAssets) {
		this.villageTotalAssets = villageTotalAssets;
	}

	public String getVillageDebt() {
		return villageDebt;
	}

	public void setVillageDebt(String villageDebt) {
		this.villageDebt = villageDebt;
	}

	/**
	 * getVillageNetAssets returns the stored value and never recomputes it from the assets and
	 * debt columns.
	 */
	public String getVillageNetAssets() {
		return villageNetAssets;
	}

	public void setVillageNetAssets(String villageNetAssets) {
		this.villageNetAssets = villageNetAssets;
	}

	public String getVillageCreditCoefficient() {
		return villageCreditCoefficient;
	}

	public void setVillageCreditCoefficient(String villageCreditCoefficient) {
		this.villageCreditCoefficient = villageCreditCoefficient;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	public String getVillageCreditMoney() {
		return villageCreditMoney;
	}

	public void setVillageCreditMoney(String villageCreditMoney) {
		this.villageCreditMoney = villageCreditMoney;
	}

	/**
	 * The accessor names follow the field's lowercase m, so a rename must change the field,
	 * getter, setter and call sites together. The annotation string alone controls the column
	 * name.
	 */
	public String getBuyTotalmoney() {
		return buyTotalmoney;
	}

	public void setBuyTotalmoney(String buyTotalmoney) {
		this.buyTotalmoney = buyTotalmoney;
	}

	public String getTopScaleMoney() {
		return topScaleMoney;
	}

	public void setTopScaleMoney(String topScaleMoney) {
		this.topScaleMoney = topScaleMoney;
	}

	public String getBuyCreditMoney() {
		return buyCreditMoney;
	}

	public void setBuyCreditMoney(String buyCreditMoney) {
		this.buyCreditMoney = buyCreditMoney;
	}

	public String getOwnerRights() {
		return ownerRights;
	}

	public void setOwnerRights(String ownerRights) {
		this.ownerRights = ownerRights;
	}

	public String getTopMoneyLine() {
		return topMoneyLine;
	}

	public void setTopMoneyLine(String topMoneyLine) {
		this.topMoneyLine = topMoneyLine;
	}

	public String getSpecialSenior() {
		return specialSenior;
	}

	public void setSpecialSenior(String specialSenior) {
		this.specialSenior = specialSenior;
	}

	public String getSpecialMiddle() {
		return specialMiddle;
	}

	public void setSpecialMiddle(String specialMiddle) {
		this.specialMiddle = specialMiddle;
	}

	public String getClerkThreeYears() {
		return clerkThreeYears;
	}

	public void setClerkThreeYears(String clerkThreeYears) {
		this.clerkThreeYears = clerkThreeYears;
	}

	public String getClerkTwoYears() {
		return clerkTwoYears;
	}

	public void setClerkTwoYears(String clerkTwoYears) {
		this.clerkTwoYears = clerkTwoYears;
	}

	public String getClerkOneYears() {
		return clerkOneYears;
	}

	public void setClerkOneYears(String clerkOneYears) {
		this.clerkOneYears = clerkOneYears;
	}

	public String getClerkBelowOne() {
		return clerkBelowOne;
	}

	public void setClerkBelowOne(String clerkBelowOne) {
		this.clerkBelowOne = clerkBelowOne;
	}

	public String getClerkCreditMoney() {
		return clerkCreditMoney;
	}

	public void setClerkCreditMoney(String clerkCreditMoney) {
		this.clerkCreditMoney = clerkCreditMoney;
	}

	public String getBankPresident() {
		return bankPresident;
	}

	public void setBankPresident(String bankPresident) {
		this.bankPresident = bankPresident;
	}

	public String getVicePresident() {
		return vicePresident;
	}

	public void setVicePresident(String vicePresident) {
		this.vicePresident = vicePresident;
	}

	public String getSecondPresident() {
		return secondPresident;
	}

	public void setSecondPresident(String secondPresident) {
		this.secondPresident = secondPresident;
	}

	public String getDepartmentManager() {
		return departmentManager;
	}

	public void setDepartmentManager(String departmentManager) {
		this.departmentManager = departmentManager;
	}

	public String getOtherPersonnel() {
		return otherPersonnel;
	}

	public void setOtherPersonnel(String otherPersonnel) {
		this.otherPersonnel = otherPersonnel;
	}

	public String getHighSchoolSuperTeacher() {
		return highSchoolSuperTeacher;
	}

	public void setHighSchoolSuperTeacher(String highSchoolSuperTeacher) {
		this.highSchoolSuperTeacher = highSchoolSuperTeacher;
	}

	public String getPrimarySchoolSuperTeacher() {
		return primarySchoolSuperTeacher;
	}

	public void setPrimarySchoolSuperTeacher(String primarySchoolSuperTeacher) {
		this.primarySchoolSuperTeacher = primarySchoolSuperTeacher;
	}

	public String getHighSchoolSeniorTeacher() {
		return highSchoolSeniorTeacher;
	}

	public void setHighSchoolSeniorTeacher(String highSchoolSeniorTeacher) {
		this.highSchoolSeniorTeacher = highSchoolSeniorTeacher;
	}

	public String getPrimarySchoolSeniorTeacher() {
		return primarySchoolSeniorTeacher;
	}

	public void setPrimarySchoolSeniorTeacher(String primarySchoolSeniorTeacher) {
		this.primarySchoolSeniorTeacher = primarySchoolSeniorTeacher;
	}

	public String getOtherTeacher() {
		return otherTeacher;
	}

	public void setOtherTeacher(String otherTeacher) {
		this.otherTeacher = otherTeacher;
	}

	public String getPublicPositionFirst() {
		return publicPositionFirst;
	}

	public void setPublicPositionFirst(String publicPositionFirst) {
		this.publicPositionFirst = publicPositionFirst;
	}

	public String getPublicPositionSecond() {
		return publicPositionSecond;
	}

	public void setPublicPositionSecond(String publicPositionSecond) {
		this.publicPositionSecond = publicPositionSecond;
	}

	public String getPublicPositionThird() {
		return publicPositionThird;
	}

	public void setPublicPositionThird(String publicPositionThird) {
		this.publicPositionThird = publicPositionThird;
	}

	public String getPublicPositionAboveOne() {
		return publicPositionAboveOne;
	}

	public void setPublicPositionAboveOne(String publicPositionAboveOne) {
		this.publicPositionAboveOne = publicPositionAboveOne;
	}

	/**
	 * getHighPositionFirst returns the single stored value as set; no aggregation happens in these
	 * accessors.
	 */
	public String getHighPositionFirst() {
		return highPositionFirst;
	}

	public void setHighPositionFirst(String highPositionFirst) {
		this.highPositionFirst = highPositionFirst;
	}

	public String getHighPositionSecond() {
		return highPositionSecond;
	}

	public void setHighPositionSecond(String highPositionSecond) {
		this.highPositionSecond = highPositionSecond;
	}

	public String getHighPositionThird() {
		return highPositionThird;
	}

	public void setHighPositionThird(String highPositionThird) {
		this.highPositionThird = highPositionThird;
	}

	public String getHighIncomePartner() {
		return highIncomePartner;
	}

	public void setHighIncomePartner(String highIncomePartner) {
		this.highIncomePartner = highIncomePartner;
	}

	public String getFinanceYearIncome() {
		return financeYearIncome;
	}

	public void setFinanceYearIncome(String financeYearIncome) {
		this.financeYearIncome = financeYearIncome;
	}

	public String getTeacherYearIncome() {
		return teacherYearIncome;
	}

	public void setTeacherYearIncome(String teacherYearIncome) {
		this.teacherYearIncome = teacherYearIncome;
	}

	public String getPublicYearIncome() {
		return publicYearIncome;
	}

	public void setPublicYearIncome(String publicYearIncome) {
		this.publicYearIncome = publicYearIncome;
	}

	/**
	 * getHighPositionYearIncome returns the stored year figure. It is not calculated from the
	 * three monthly high-position fields.
	 */
	public String getHighPositionYearIncome() {
		return highPositionYearIncome;
	}

	public void setHighPositionYearIncome(String highPositionYearIncome) {
		this.highPositionYearIncome = highPositionYearIncome;
	}

	public String getHighIncomeYearIncome() {
		return highIncomeYearIncome;
	}

	public void setHighIncomeYearIncome(String highIncomeYearIncome) {
		this.highIncomeYearIncome = highIncomeYearIncome;
	}

	public String getFinanceCreditMoney() {
		return financeCreditMoney;
	}

	public void setFinanceCreditMoney(String financeCreditMoney) {
		this.financeCreditMoney = financeCreditMoney;
	}

	public String getTeacherCreditMoney() {
		return teacherCreditMoney;
	}

	public void setTeacherCreditMoney(String teacherCreditMoney) {
		this.teacherCreditMoney = teacherCreditMoney;
	}

	public String getPublicCreditMoney() {
		return publicCreditMoney;
	}

	public void setPublicCreditMoney(String publicCreditMoney) {
		this.publicCreditMoney = publicCreditMoney;
	}

	/**
	 * The credit-money getters return stored values only. They do not apply any relation to the
	 * matching year-income fields.
	 */
	public String getHighPositionCreditMoney() {
		return highPositionCreditMoney;
	}

	public void setHighPositionCreditMoney(String highPositionCreditMoney) {
		this.highPositionCreditMoney = highPositionCreditMoney;
	}

	public String getHighIncomeCreditMoney() {
		return highIncomeCreditMoney;
	}

	/**
	 * setHighIncomeCreditMoney is the last setter, and like the others it overwrites the previous
	 * value without keeping it.
	 */
	public void setHighIncomeCreditMoney(String highIncomeCreditMoney) {
		this.highIncomeCreditMoney = highIncomeCreditMoney;
	}

}
