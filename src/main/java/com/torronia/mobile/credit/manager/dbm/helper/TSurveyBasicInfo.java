/*
 * Stores the basic-information section of a credit survey in one wide SQLite table, where every
 * customer form shares the same text columns and each form fills only its own subset. create
 * builds the table. insert flattens a CreditSurveyBasicInfo into ContentValues by testing the
 * bean's runtime type, and query(String, Object...) selects the columns back and rebuilds the
 * form-specific bean chosen by a business-type code. The column-name constants are the only link
 * between these paths, so a column round-trips only if it appears in create, in the matching
 * insert block, and in query's select list and branch. Two private helpers map the
 * business-circumstance group each way for the business, private-simplified and farmer forms, and
 * delete removes rows matching one column value.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.BasicInfoApplication;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessCircumstance;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoFarmerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoHighCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoLivingConditions;
import com.torronia.mobile.credit.manager.domain.BasicInfoPrivateSimplifiedClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoRelationsAnalysis;
import com.torronia.mobile.credit.manager.domain.BasicInfoSpecificCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingSituation;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;

import java.util.List;

/**
 * Each instance is bound to the open database passed to its constructor and holds no row state
 * between calls, so one instance can serve repeated inserts and queries against the same table.
 */
public class TSurveyBasicInfo implements TBase<CreditSurveyBasicInfo> {
	/** 数据表名 */
	private String tableName;
	/** 基础信息 */
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_POPULATION = "livePopulation"; 						// 人口信息
	/**
	 * The bank-employee flag is kept as a display value plus a code column; insert writes this
	 * pair for every form except the specific-customer one, and query reads it back in the same
	 * five branches.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE = "liveBankemployee"; // 是否银行员工
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE = "liveBankemployeecode"; // 是否银行员工代码
	/**
	 * Paired columns such as this one and the next keep a display text and its code side by side;
	 * the insert and query code always moves the two together, so a change to one half of a pair
	 * belongs in both places.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPE = "liveHousetype"; // 住房类型
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPECODE = "liveHousetypecode"; // 住房类型代码
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_PERMANENTADDRESS = "livePermanentaddress"; // 常住地址
	public static final String 		COLUMN_BUSINESSBASICINFO_LIVE_STATUSDESCRIPTION = "liveStatusdescription"; // 状况描述
	
	/** 经营情况 */
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPE = "manageCurrentindustrytype"; // 当前行业类型
	/**
	 * The manage* columns hold the business-circumstance group; they are written only through
	 * getContentValues and read only through getFieldSurveyBusinessStatus, so a new field in that
	 * group needs an entry in both helpers as well as in create and the select list.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPECODE = "manageCurrentindustrytypecode"; // 当前行业类型代码
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_INDUSTRYCOEFFICIENT = "manageIndustrycoefficient"; // 行业系数
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_MAINPROJECT = "manageMainproject"; // 主要项目
	/**
	 * The downstream-loan, upstream-dependence and weighted-state pairs make up the
	 * relations-analysis group: the business and working forms write all six columns, while the
	 * high-customer form writes only the weighted-state pair.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN = "lowerloanreturn"; // 下游贷款回收
	public static final String 		COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE = "lowerloanreturncode"; // 下游贷款回收代码
	
	public static final String 		COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE = "weightedstate"; // 加权状态
	public static final String 		COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE = "weightedstatecode"; // 加权状态代码
	
	
	/**
	 * Ratios, totals, sales and profit are kept as text like every other column; no arithmetic
	 * happens here, so a ratio is stored exactly as the bean supplies it and never recomputed from
	 * the totals.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_ASSETLIABILITYRATIO = "manageAssetliabilityratio"; // 资产负债比
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_OPERATINGPERIOD = "manageOperatingperiod"; // 经营期限
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_TOTALASSETS = "manageTotalassets"; // 资产总计
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_GROSSLIABILITIES = "manageGrossliabilities"; // 负债合计
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALSALES = "manageAnnualsales"; // 年销售额
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALNETPROFIT = "manageAnnualnetprofit"; // 年净利
	/**
	 * Kept apart from applicationAmount and appApplicationAmount: the business-circumstance forms,
	 * the working forms and the specific-customer form each store the requested amount and use in
	 * their own column pair, so the same concept lives in three places in one table.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATIONAMOUNT = "manageApplicationamount"; // 申请金额
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATION_USE = "manageApplicationUse"; // 申请用途
	
	
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATION = "manageBusinessorientation"; // 经营方向
	public static final String 		COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATIONCODE = "manageBusinessorientationcode"; // 经营方向代码
	
	
	/**
	 * surveyId is the only column query filters on; its value is bound as a string built from the
	 * caller's argument.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_SURVEY_ID = "surveyId";
	
	public static final String 		COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY = "upstreamDependenceSurvey"; // 上游依赖调查
	public static final String 		COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE = "upstreamDependenceSurveyCode"; // 上游依赖调查代码
	/**
	 * Columns from unitClass to applicationUse form the working-situation group filled by the
	 * working form; the high-customer form reuses only the positional-title pair, years and the
	 * application pair from it.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_UNIT_CLASS = "unitClass"; // 单位类别
	public static final String 		COLUMN_BUSINESSBASICINFO_UNIT_CLASS_CODE = "unitClassCode"; // 单位类别代码
	/**
	 * A separate column from manageIndustrycoefficient: the working form stores its coefficient
	 * here, while the business-circumstance forms store theirs in the manage* column.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_INDUSTRY_COEFFICIENT = "industryCoefficient"; // 行业系数
	public static final String 		COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION = "unitEconomicSituation"; // 单位经济状况
	public static final String 		COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION_CODE = "unitEconomicSituationCode"; // 单位经济状况代码
	public static final String 		COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK = "vocationalOutlook"; // 职业前景
	public static final String 		COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK_CODE = "vocationalOutlookCode"; // 职业前景代码
	public static final String 		COLUMN_BUSINESSBASICINFO_STATION = "station"; // 所属岗位
	public static final String 		COLUMN_BUSINESSBASICINFO_STATION_CODE = "stationCode"; // 所属岗位代码
	public static final String 		COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES = "positionalTitles"; // 职务
	public static final String 		COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE = "positionalTitlesCode"; // 职务代码
	/**
	 * The years column is shared: the working and high-customer forms store working years in it,
	 * and getContentValues stores the business-circumstance peroidYears in it as well, so both
	 * read paths take their year figure from here.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_PEROID_YEARS = "years"; // 年限
	/** 年度净收入 */
	public static final String 		COLUMN_BUSINESSBASICINFO_ANNUAL_NET_INCOME = "annualNetIncome"; 

	public static final String		COLUMN_BUSINESSBASICINFO_GROSS_LIABILITIES = "grossLiabilities";// 负债合计
	public static final String 		COLUMN_BUSINESSBASICINFO_ASSET_LIABILITY_RATIO = "assetLiabilityRatio"; // 资产负债比
	public static final String 		COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT = "applicationAmount"; // 申请金额
	public static final String 		COLUMN_BUSINESSBASICINFO_APPLICATION_USE = "applicationUse"; // 申请用途
	
	/**
	 * Working profession and household income and spending are written and read only by the
	 * high-customer form.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION = "workingProfession"; // 任职行专业
	public static final String 		COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION_CODE = "workingProfessionCode"; // 任职行专业代码
	public static final String 		COLUMN_BUSINESSBASICINFO_HOUSEHOLD_INCOME = "householdIncome"; // 家庭收入
	public static final String 		COLUMN_BUSINESSBASICINFO_HOUSEHOLD_SPENDING = "householdSpending"; // 家庭支出
	
	/**
	 * Columns from specificClientType to agriculturalMachineryProjectCode are written and read
	 * only by the specific-customer form, which keeps its fields in a BasicInfoApplication rather
	 * than in a working or business group.
	 */
	public static final String 		COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE = "specificClientType"; // 特定客户类型
	public static final String 		COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE_CODE = "specificClientTypeCode"; // 特定客户类型代码
	
	public static final String 		COLUMN_BUSINESSBASICINFO_GRADE = "grade"; // 评级
	public static final String 		COLUMN_BUSINESSBASICINFO_GRADE_CODE = "gradeCode"; // 评级代码
	public static final String 		COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_INCOME = "householdAnnualIncome"; // 家庭年收入
	public static final String 		COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_EXPENDITURE = "householdAnnualExpenditure"; // 家庭年支出
	public static final String 		COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION_AMOUNT = "appApplicationAmount"; // 申请金额
	public static final String 		COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION = "appApplication"; // 申请用途
	public static final String 		COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_TOTAL_LOAN = "agriculturalMachineryTotalLoan"; // 农机贷款总额
	
	public static final String 		COLUMN_BUSINESSBASICINFO_PURCHASE_AGRICULTURAL_NAME = "purchaseAgriculturalName"; // 购买农机名称
	
	public static final String 		COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT = "agriculturalMachineryProject"; // 农机项目
	public static final String 		COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT_CODE = "agriculturalMachineryProjectCode"; // 农机项目代码
	
	/**
	 * The database is supplied by the caller; this class never opens or closes it, so the handle's
	 * lifetime belongs to whoever constructed the helper.
	 */
	private SQLiteDatabase db;

	/**
	 * Only stores the handle and fixes the table name; the table is not created until create runs,
	 * so on a fresh database an insert or query issued before create fails on a missing table.
	 */
	public TSurveyBasicInfo(SQLiteDatabase db) {
		this.db = db;
		// create, insert and query all use this field; delete takes its own table-name parameter
		// instead.
		tableName = "TSurveyBasicInfo";
	}

	/**
	 * Builds one CREATE TABLE statement column by column and runs it. Because of IF NOT EXISTS a
	 * second call does nothing, and a table already present from an earlier schema keeps its old
	 * columns, so adding a column here alone does not reach databases that already hold the table.
	 */
	@Override
	public void create() {
		StringBuilder lobjSQL = new StringBuilder(); 
		lobjSQL.append("CREATE TABLE IF NOT EXISTS").append(" ").append(tableName);
		lobjSQL.append("(");
		// An integer primary key in SQLite is an alias for the rowid, so insert leaves id unset,
		// the database assigns it, and that value is what insert returns.
		lobjSQL.append("id").append(" ").append("integer not null primary key").append(", ");
		// version, tid, action and success are bookkeeping columns from the base bean; insert
		// fills them for every form before any type-specific block runs.
		lobjSQL.append("version").append(" ").append("varchar(50)").append(", ");
		lobjSQL.append("tid").append(" ").append("varchar(20)").append(", "); 
		lobjSQL.append("action").append(" ").append("varchar(30)").append(", ");
		lobjSQL.append("success").append(" ").append("int").append(", ");
		// surveyId has no unique constraint, so a second insert for the same survey adds another
		// row rather than replacing the first.
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_SURVEY_ID).append(" ").append("varchar(20)").append(", ");
		// 基础信息
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_POPULATION).append(" ").append("varchar(20)").append(", ");
		// SQLite gives varchar(n) text affinity and does not enforce the length, so values longer
		// than 20 or 50 characters are stored in full.
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPECODE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_PERMANENTADDRESS).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LIVE_STATUSDESCRIPTION).append(" ").append("varchar(50)").append(", ");
		
		// 基础条件--经营情况
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPECODE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_INDUSTRYCOEFFICIENT).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_MAINPROJECT).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATION).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATIONCODE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_OPERATINGPERIOD).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_TOTALASSETS).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_GROSSLIABILITIES).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_ASSETLIABILITYRATIO).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALSALES).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALNETPROFIT).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATIONAMOUNT).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATION_USE).append(" ").append("varchar(20)").append(", ");
		
		// The relations-analysis columns follow the business-circumstance group; their position
		// has no effect on reads, since query looks each column up by name.
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE).append(" ").append("varchar(20)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE).append(" ").append("varchar(20)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE).append(" ").append("varchar(20)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_UNIT_CLASS).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_UNIT_CLASS_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_INDUSTRY_COEFFICIENT).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_STATION).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_STATION_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_PEROID_YEARS).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_ANNUAL_NET_INCOME).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_GROSS_LIABILITIES).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_ASSET_LIABILITY_RATIO).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_APPLICATION_USE).append(" ").append("varchar(50)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_INCOME).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_SPENDING).append(" ").append("varchar(50)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE_CODE).append(" ").append("varchar(50)").append(", ");
		
		// Grade and the household annual figures are columns distinct from the high-customer
		// household income and spending, so the two forms never share these values.
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_GRADE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_GRADE_CODE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_INCOME).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_EXPENDITURE).append(" ").append("varchar(50)").append(", ");
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION_AMOUNT).append(" ").append("varchar(50)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION).append(" ").append("varchar(50)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_TOTAL_LOAN).append(" ").append("varchar(50)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_PURCHASE_AGRICULTURAL_NAME).append(" ").append("varchar(50)").append(", ");
		
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT).append(" ").append("varchar(50)").append(", ");
		
		// The last column has no trailing separator because the closing parenthesis follows; a
		// column appended after it must add the comma here or the statement fails to parse.
		lobjSQL.append(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT_CODE).append(" ").append("varchar(50)");
		
		lobjSQL.append(")");
		// execSQL reports a malformed statement by throwing to the caller, not through a return
		// value.
		db.execSQL(lobjSQL.toString());
	}

	/**
	 * Flattens the bean into one row: the shared bookkeeping and living-condition values first,
	 * then one block per form type chosen by instanceof. Any column the matching block does not
	 * put is absent from the ContentValues and is stored as NULL, which query later reads back as
	 * null. Returns the new rowid, or -1 when SQLiteDatabase.insert reports a failure.
	 */
	@Override
	public long insert(CreditSurveyBasicInfo bean) {
		// The living-conditions group is required: a bean without it throws NullPointerException
		// on the first get below, and nothing is inserted.
		BasicInfoLivingConditions basicInfoLivingConditions = bean.getBasicInfoLivingConditions();
		ContentValues lobjValues = new ContentValues();
		// These five values come straight from the base bean and are set for every form before its
		// runtime type is examined.
		lobjValues.put("success", bean.getSuccess()); 
		lobjValues.put("action", bean.getAction());
		lobjValues.put("tid", bean.getTid());
		lobjValues.put("version", bean.getVersion());
		lobjValues.put(COLUMN_BUSINESSBASICINFO_SURVEY_ID, bean.getSurveyId());
		
		// 基础信息
		lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_POPULATION, basicInfoLivingConditions.getPopulation());
		
		// Population, house type, address and description make up the living-conditions group; the
		// bank-employee pair, though declared beside them, is written inside the form blocks
		// because only the subclasses carry it.
		lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPE, basicInfoLivingConditions.getHouseType());
		lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPECODE, basicInfoLivingConditions.getHouseTypeCode());
		lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_PERMANENTADDRESS, basicInfoLivingConditions.getResidentialAddress());
		lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_STATUSDESCRIPTION, basicInfoLivingConditions.getStatusDescription());
		
		// The type blocks are separate ifs, not else-ifs, so a bean matching more than one type
		// would have every matching block run, the later block winning on any column both write.
		if (bean instanceof BasicInfoBusinessClass) {
			BasicInfoBusinessClass basicInfoBusinessClass = (BasicInfoBusinessClass)bean;
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE, 
					basicInfoBusinessClass.getWhetherBankEmployees());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE, 
					basicInfoBusinessClass.getWhetherBankEmployeesCode());
			// 经营情况
			BasicInfoBusinessCircumstance basicInfoBusinessCircumstance =  basicInfoBusinessClass.getBusinessCircumstance();
			// getContentValues adds the business-circumstance columns to this same ContentValues
			// and returns that instance, so the reassignment keeps the same object.
			lobjValues = getContentValues(basicInfoBusinessCircumstance, lobjValues);
			
			// 关联分析
			BasicInfoRelationsAnalysis relationsAnalysis = basicInfoBusinessClass.getRelationsAnalysis();
			// relationsAnalysis must be non-null here; a business bean without it throws before
			// the row is inserted.
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY, relationsAnalysis.getUpstreamDependenceSurvey()); 
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE, relationsAnalysis.getUpstreamDependenceSurveyCode()); 
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN, relationsAnalysis.getDownstreamLoanReturn());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE, relationsAnalysis.getDownstreamLoanReturnCode());
			
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE, relationsAnalysis.getWeightedState());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE, relationsAnalysis.getWeightedStateCode());
			
		}
		
		// The working form writes the full working-situation set plus all six relations-analysis
		// columns. Its reading branch in query restores all six of them.
		if (bean instanceof BasicInfoWorkingClass) {
			BasicInfoWorkingClass basicInfoWorkingClass = (BasicInfoWorkingClass)bean;
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE, 
					basicInfoWorkingClass.getWhetherBankEmployees());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE, 
					basicInfoWorkingClass.getWhetherBankEmployeesCode());
			
			// workingSituation supplies every column from unitClass to applicationUse; no manage*
			// column is written for this form, so those stay NULL.
			BasicInfoWorkingSituation workingSituation = basicInfoWorkingClass.getWorkingSituation();
			
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UNIT_CLASS, workingSituation.getUnitClass());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UNIT_CLASS_CODE, workingSituation.getUnitClassCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_INDUSTRY_COEFFICIENT, workingSituation.getIndustryCoefficient());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION, workingSituation.getUnitEconomicSituation());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION_CODE, workingSituation.getUnitEconomicSituationCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK, workingSituation.getVocationalOutlook());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK_CODE, workingSituation.getVocationalOutlookCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_STATION, workingSituation.getStation());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_STATION_CODE, workingSituation.getStationCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES, workingSituation.getPositionalTitles());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE, workingSituation.getPositionalTitlesCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_PEROID_YEARS, workingSituation.getWorkingYears());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_ANNUAL_NET_INCOME, workingSituation.getAnnualNetIncome());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_GROSS_LIABILITIES, workingSituation.getGrossLiabilities());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_ASSET_LIABILITY_RATIO, workingSituation.getAssetLiabilityRatio());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT, workingSituation.getApplicationAmount());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_APPLICATION_USE, workingSituation.getApplication());
			
			// 关联分析
			BasicInfoRelationsAnalysis relationsAnalysis = basicInfoWorkingClass.getRelationsAnalysis();
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY, relationsAnalysis.getUpstreamDependenceSurvey()); 
			lobjValues.put(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE, relationsAnalysis.getUpstreamDependenceSurveyCode()); 
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN, relationsAnalysis.getDownstreamLoanReturn());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE, relationsAnalysis.getDownstreamLoanReturnCode());
			
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE, relationsAnalysis.getWeightedState());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE, relationsAnalysis.getWeightedStateCode());
		}
		// The private-simplified form writes the bank-employee pair and the business-circumstance
		// group but no relations analysis, so those six columns stay NULL, and query's branch for
		// this form does not read them.
		if (bean instanceof BasicInfoPrivateSimplifiedClass) {
			BasicInfoPrivateSimplifiedClass basicInfoPrivateSimplifiedClass = (BasicInfoPrivateSimplifiedClass)bean;
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE, 
					basicInfoPrivateSimplifiedClass.getWhetherBankEmployees());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE, 
					basicInfoPrivateSimplifiedClass.getWhetherBankEmployeesCode());
			
			BasicInfoBusinessCircumstance businessCircumstance = basicInfoPrivateSimplifiedClass.getBusinessCircumstance();
			lobjValues = getContentValues(businessCircumstance, lobjValues);
		}
		// The high-customer form reads the same BasicInfoWorkingSituation type as the working form
		// but writes a different subset: profession, titles, years, household income and spending,
		// and the application pair.
		if (bean instanceof BasicInfoHighCustomerClass) {
			BasicInfoHighCustomerClass basicInfoHighCustomerClass = (BasicInfoHighCustomerClass)bean;
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE, 
					basicInfoHighCustomerClass.getWhetherBankEmployees());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE, 
					basicInfoHighCustomerClass.getWhetherBankEmployeesCode());
			
			// The working situation must be non-null; its unit, station, outlook and income-ratio
			// fields are not written for this form even when set.
			BasicInfoWorkingSituation workingSituation = basicInfoHighCustomerClass.getWorkingSituation();
			
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION, 
					workingSituation.getWorkingProfession());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION_CODE, 
					workingSituation.getWorkingProfessionCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES, workingSituation.getPositionalTitles());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE, workingSituation.getPositionalTitlesCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_PEROID_YEARS, workingSituation.getWorkingYears());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_INCOME, workingSituation.getHouseholdIncome());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_SPENDING, workingSituation.getHouseholdSpending());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT, workingSituation.getApplicationAmount());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_APPLICATION_USE, workingSituation.getApplication());
			
			// 关联分析
			BasicInfoRelationsAnalysis relationsAnalysis = basicInfoHighCustomerClass.getRelationsAnalysis();
			// Only the weighted-state pair of the relations analysis is written for this form, so
			// the upstream and downstream columns stay NULL.
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE, relationsAnalysis.getWeightedState());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE, relationsAnalysis.getWeightedStateCode());
		}
		// The specific-customer form skips the bank-employee pair and stores every field of its
		// BasicInfoApplication, using its own application amount and use columns rather than the
		// shared ones.
		if (bean instanceof BasicInfoSpecificCustomerClass) {
			BasicInfoSpecificCustomerClass basicInfoSpecificCustomerClass  = (BasicInfoSpecificCustomerClass)bean;
			// getApplication must be non-null, or the put calls below throw before any row is
			// written.
			BasicInfoApplication application = basicInfoSpecificCustomerClass.getApplication();
			lobjValues.put(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE, application.getSpecificClientType());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE_CODE, application.getSpecificClientTypeCode());
			
			lobjValues.put(COLUMN_BUSINESSBASICINFO_GRADE, application.getGrade());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_GRADE_CODE, application.getGradeCode());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_INCOME, application.getHouseholdAnnualIncome());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_EXPENDITURE, application.getHouseholdAnnualExpenditure());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION_AMOUNT, application.getApplicationAmount());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION, application.getApplication());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_TOTAL_LOAN, application.getAgriculturalMachineryTotalLoan());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_PURCHASE_AGRICULTURAL_NAME, application.getPurchaseAgriculturalName());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT, application.getAgriculturalMachineryProject());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT_CODE, application.getAgriculturalMachineryProjectCode());
		}
		// The farmer form writes the same columns as the private-simplified form: the
		// bank-employee pair plus the business-circumstance group.
		if (bean instanceof BasicInfoFarmerClass) {
			BasicInfoFarmerClass basicInfoFarmerClass = (BasicInfoFarmerClass)bean;
			
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE, 
					basicInfoFarmerClass.getWhetherBankEmployees());
			lobjValues.put(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE, 
					basicInfoFarmerClass.getWhetherBankEmployeesCode());
			
			// 经营情况
			BasicInfoBusinessCircumstance businessCircumstance = basicInfoFarmerClass.getBusinessCircumstance();
			lobjValues = getContentValues(businessCircumstance, lobjValues);
		}
		// A null second argument is fine because the values always hold at least the five base
		// entries, so SQLite never receives an empty insert.
		return db.insert(tableName, null, lobjValues);
	}

	@Override
	public void update(CreditSurveyBasicInfo bean, Integer id) {
		
	}

	/**
	 * Runs against the table and column named by the caller; the tableName parameter shadows the
	 * field. Only value is bound, while both names go into the SQL text as given and must be valid
	 * identifiers. For example, passing the table name TSurveyBasicInfo, the column surveyId and
	 * the value S1 deletes every row stored for survey S1.
	 */
	@Override
	public void delete(String tableName, String colName, Object value) {
		db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[] { value });
	}

	/**
	 * Reads rows for a survey and rebuilds the bean for businessType: 1 business, 2 working, 3
	 * private simplified, 4 high customer, 5 specific customer, 6 and 7 farmer. Any other code
	 * yields a plain CreditSurveyBasicInfo carrying only tid, version, survey id and living
	 * conditions. Returns null when no row matches; when several rows match, each overwrites the
	 * previous and the bean built from the last row is returned.
	 */
	public CreditSurveyBasicInfo query(String businessType, Object... params) {
		
		String lstrConcat = "";
		String lstrValue[] = null;
		// Only the first extra argument is used, converted with toString, as the surveyId filter;
		// a null first argument throws NullPointerException. With no arguments the where clause is
		// omitted and the whole table is read, so the result comes from whichever row the cursor
		// yields last.
		if (params != null && params.length != 0) {
			lstrConcat = " where " + COLUMN_BUSINESSBASICINFO_SURVEY_ID + "=?";
			lstrValue = new String[1];
			lstrValue[0] = params[0].toString();
		}
		
		// The select list names every column except id and action, so each getColumnIndex lookup
		// below finds its column; a column read later but left out of this list would get index
		// -1, which getString cannot read.
		StringBuilder lobjSQL = new StringBuilder();
		lobjSQL.append("select ").append("version").append(" , ").append("tid").append(" , ");
		lobjSQL.append("success").append(" , ").append(COLUMN_BUSINESSBASICINFO_SURVEY_ID);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_POPULATION);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPECODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_PERMANENTADDRESS);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LIVE_STATUSDESCRIPTION);
		// 经营情况
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPECODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_INDUSTRYCOEFFICIENT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_MAINPROJECT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATION);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATIONCODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_OPERATINGPERIOD);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_TOTALASSETS);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_GROSSLIABILITIES);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_ASSETLIABILITYRATIO);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALSALES);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALNETPROFIT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATIONAMOUNT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATION_USE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_UNIT_CLASS);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_UNIT_CLASS_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_INDUSTRY_COEFFICIENT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_STATION);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_STATION_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_PEROID_YEARS);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_ANNUAL_NET_INCOME);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_GROSS_LIABILITIES);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_ASSET_LIABILITY_RATIO);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_APPLICATION_USE);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_INCOME);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_SPENDING);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE_CODE);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_GRADE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_GRADE_CODE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_INCOME);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_EXPENDITURE);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION_AMOUNT);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_TOTAL_LOAN);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_PURCHASE_AGRICULTURAL_NAME);
		
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT);
		lobjSQL.append(" , ").append(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT_CODE);
		// For a call with type 1 and survey argument 42, the finished text ends with from
		// TSurveyBasicInfo where surveyId=? and the string 42 is bound to the placeholder.
		lobjSQL.append(" from ").append(tableName).append(lstrConcat);
		// With no filter lstrValue stays null, which rawQuery accepts as having no arguments to
		// bind.
		Cursor cursor = db.rawQuery(lobjSQL.toString(), lstrValue);
		CreditSurveyBasicInfo basicInfo = null;
		
		if (cursor != null) {
			// These component objects are created once, outside the loop, so every row fills and
			// attaches the same instances; with several matching rows the returned bean's groups
			// hold the last row's values.
			BasicInfoLivingConditions basicInfoLivingConditions = new BasicInfoLivingConditions();
			BasicInfoBusinessCircumstance businessCircumstance = new BasicInfoBusinessCircumstance();
			BasicInfoWorkingSituation workingSituation = new BasicInfoWorkingSituation();
			BasicInfoRelationsAnalysis basicInfoRelationsAnalysis = new BasicInfoRelationsAnalysis();
			BasicInfoApplication basicInfoApplication = new BasicInfoApplication();
			// moveToNext returns false at once on an empty result, leaving basicInfo null for the
			// caller.
			while (cursor.moveToNext()) {
				// A base bean is filled first so its shared values can be copied into whichever
				// subclass the code selects; for an unrecognised code it is itself the result.
				basicInfo = new CreditSurveyBasicInfo();
				basicInfo.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				basicInfo.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				basicInfo.setSurveyId(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_SURVEY_ID)));
				basicInfoLivingConditions.setPopulation(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_POPULATION))); 
				basicInfoLivingConditions.setHouseType(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPE)));
				basicInfoLivingConditions.setHouseTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_HOUSETYPECODE)));
				basicInfoLivingConditions.setResidentialAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_PERMANENTADDRESS)));
				basicInfoLivingConditions.setStatusDescription(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_STATUSDESCRIPTION)));
				basicInfo.setBasicInfoLivingConditions(basicInfoLivingConditions);
				
				// businessType.equals is called on the argument itself, so a null code throws
				// NullPointerException as soon as a row is read; with no rows it is never touched.
				// The codes are distinct strings, so only one branch runs per row.
				if (businessType.equals("1")) {
					BasicInfoBusinessClass businessBasicInfo = new BasicInfoBusinessClass();
					// Copying from basicInfo rather than the cursor reads each base column once;
					// reassigning basicInfo at the end of the branch is what makes the subclass
					// the returned value.
					businessBasicInfo.setTid(basicInfo.getTid());
					businessBasicInfo.setVersion(basicInfo.getVersion());
					businessBasicInfo.setSurveyId(basicInfo.getSurveyId());
					businessBasicInfo.setBasicInfoLivingConditions(basicInfo.getBasicInfoLivingConditions());
					businessBasicInfo.setWhetherBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE)));
					businessBasicInfo.setWhetherBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE)));
					businessBasicInfo.setBasicInfoLivingConditions(basicInfoLivingConditions);
					
					// Fills the shared businessCircumstance from the manage* columns and the years
					// column, returning the same instance.
					businessCircumstance = getFieldSurveyBusinessStatus(cursor, businessCircumstance);
					
					businessBasicInfo.setBusinessCircumstance(businessCircumstance);
					basicInfoRelationsAnalysis.setUpstreamDependenceSurvey(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY)));
					basicInfoRelationsAnalysis.setUpstreamDependenceSurveyCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE)));
					basicInfoRelationsAnalysis.setDownstreamLoanReturn(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN)));
					basicInfoRelationsAnalysis.setDownstreamLoanReturnCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE)));
					
					basicInfoRelationsAnalysis.setWeightedState(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE)));
					basicInfoRelationsAnalysis.setWeightedStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE)));
					
					businessBasicInfo.setRelationsAnalysis(basicInfoRelationsAnalysis);
					basicInfo = businessBasicInfo;
				}
				// Reads the full working-situation group written by the working form's insert
				// block; the manage* columns are ignored for this code.
				if (businessType.equals("2")) {
					BasicInfoWorkingClass businessBasicInfo = new BasicInfoWorkingClass();
					businessBasicInfo.setTid(basicInfo.getTid());
					businessBasicInfo.setVersion(basicInfo.getVersion());
					businessBasicInfo.setSurveyId(basicInfo.getSurveyId());
					businessBasicInfo.setBasicInfoLivingConditions(basicInfo.getBasicInfoLivingConditions());
					
					businessBasicInfo.setWhetherBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE)));
					businessBasicInfo.setWhetherBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE)));
					
					workingSituation.setUnitClass(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UNIT_CLASS)));
					workingSituation.setUnitClassCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UNIT_CLASS_CODE)));
					workingSituation.setIndustryCoefficient(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_INDUSTRY_COEFFICIENT)));
					workingSituation.setUnitEconomicSituation(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION)));
					workingSituation.setUnitEconomicSituationCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UNIT_ECONOMIC_SITUATION_CODE)));
					workingSituation.setVocationalOutlook(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK)));
					workingSituation.setVocationalOutlookCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_VOCATIONAL_OUTLOOK_CODE)));
					workingSituation.setStation(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_STATION)));
					workingSituation.setStationCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_STATION_CODE)));
					workingSituation.setPositionalTitles(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES)));
					workingSituation.setPositionalTitlesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE)));
					workingSituation.setWorkingYears(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_PEROID_YEARS)));
					workingSituation.setAnnualNetIncome(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_ANNUAL_NET_INCOME)));
					workingSituation.setGrossLiabilities(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_GROSS_LIABILITIES)));
					workingSituation.setAssetLiabilityRatio(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_ASSET_LIABILITY_RATIO)));
					workingSituation.setApplicationAmount(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT)));
					workingSituation.setApplication(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_APPLICATION_USE)));
					businessBasicInfo.setWorkingSituation(workingSituation);
					basicInfoRelationsAnalysis.setUpstreamDependenceSurvey(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY)));
					basicInfoRelationsAnalysis.setUpstreamDependenceSurveyCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_UPSTREAM_DEPENDENCE_SURVEY_CODE)));
					basicInfoRelationsAnalysis.setDownstreamLoanReturn(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURN)));
					basicInfoRelationsAnalysis.setDownstreamLoanReturnCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LOWERLOANRETURNCODE)));
					basicInfoRelationsAnalysis.setWeightedState(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE)));
					basicInfoRelationsAnalysis.setWeightedStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE)));
					businessBasicInfo.setRelationsAnalysis(basicInfoRelationsAnalysis);
					
					basicInfo = businessBasicInfo;
				}
				// Same reads as the business branch minus the relations analysis, matching what
				// the private-simplified insert block writes.
				if (businessType.equals("3")) {
					BasicInfoPrivateSimplifiedClass businessBasicInfo = new BasicInfoPrivateSimplifiedClass();
					businessBasicInfo.setTid(basicInfo.getTid());
					businessBasicInfo.setVersion(basicInfo.getVersion());
					businessBasicInfo.setSurveyId(basicInfo.getSurveyId());
					businessBasicInfo.setBasicInfoLivingConditions(basicInfo.getBasicInfoLivingConditions());
					
					businessBasicInfo.setWhetherBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE)));
					businessBasicInfo.setWhetherBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE)));
					
					businessCircumstance = getFieldSurveyBusinessStatus(cursor, businessCircumstance);
					
					businessBasicInfo.setBusinessCircumstance(businessCircumstance);
					
					basicInfo = businessBasicInfo;
				}
				// Reads only the working-situation fields written by the high-customer insert
				// block; it fills the same shared workingSituation object as the working branch,
				// but only one of the two runs for a given code.
				if (businessType.equals("4")) {
					BasicInfoHighCustomerClass businessBasicInfo = new BasicInfoHighCustomerClass();
					businessBasicInfo.setTid(basicInfo.getTid());
					businessBasicInfo.setVersion(basicInfo.getVersion());
					businessBasicInfo.setSurveyId(basicInfo.getSurveyId());
					businessBasicInfo.setBasicInfoLivingConditions(basicInfo.getBasicInfoLivingConditions());
					
					businessBasicInfo.setWhetherBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE)));
					businessBasicInfo.setWhetherBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE)));
					
					workingSituation.setWorkingProfession(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION)));
					workingSituation.setWorkingProfessionCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WORKING_PROFESSION_CODE)));
					workingSituation.setPositionalTitles(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES)));
					workingSituation.setPositionalTitlesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_POSITIONAL_TITLES_CODE)));
					workingSituation.setWorkingYears(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_PEROID_YEARS)));
					workingSituation.setHouseholdIncome(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_INCOME)));
					workingSituation.setHouseholdSpending(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_SPENDING)));
					workingSituation.setApplicationAmount(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_APPLICATION_AMOUNT)));
					workingSituation.setApplication(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_APPLICATION_USE)));
					businessBasicInfo.setWorkingSituation(workingSituation);
					
					// Only the weighted-state pair is restored, so the upstream and downstream
					// fields of the shared relations object stay unset for this code.
					basicInfoRelationsAnalysis.setWeightedState(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATE)));
					basicInfoRelationsAnalysis.setWeightedStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_WEIGHTEDSTATECODE)));
					businessBasicInfo.setRelationsAnalysis(basicInfoRelationsAnalysis);
					
					basicInfo = businessBasicInfo;
				}
				// Reads no bank-employee columns, matching its insert block, and fills the shared
				// BasicInfoApplication from the specific-customer columns.
				if (businessType.equals("5")) {
					BasicInfoSpecificCustomerClass businessBasicInfo = new BasicInfoSpecificCustomerClass();
					businessBasicInfo.setTid(basicInfo.getTid());
					businessBasicInfo.setVersion(basicInfo.getVersion());
					businessBasicInfo.setSurveyId(basicInfo.getSurveyId());
					businessBasicInfo.setBasicInfoLivingConditions(basicInfo.getBasicInfoLivingConditions());
					
					basicInfoApplication.setSpecificClientType(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE)));
					basicInfoApplication.setSpecificClientTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_SPECIFIC_CLIENT_TYPE_CODE)));
					basicInfoApplication.setGrade(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_GRADE)));
					basicInfoApplication.setGradeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_GRADE_CODE)));
					basicInfoApplication.setHouseholdAnnualIncome(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_INCOME)));
					basicInfoApplication.setHouseholdAnnualExpenditure(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_HOUSEHOLD_ANNUAL_EXPENDITURE)));
					basicInfoApplication.setApplicationAmount(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION_AMOUNT)));
					basicInfoApplication.setApplication(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_APPLICATION_APPLICATION)));
					basicInfoApplication.setAgriculturalMachineryTotalLoan(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_TOTAL_LOAN)));
					basicInfoApplication.setPurchaseAgriculturalName(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_PURCHASE_AGRICULTURAL_NAME)));
					basicInfoApplication.setAgriculturalMachineryProject(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT)));
					basicInfoApplication.setAgriculturalMachineryProjectCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_AGRICULTURAL_MACHINERY_PROJECT_CODE)));
					businessBasicInfo.setApplication(basicInfoApplication);
					basicInfo = businessBasicInfo;
				}
				// Codes 6 and 7 rebuild a farmer bean from the same columns, and the row itself
				// does not record which code it was written under, so the caller's code alone
				// decides the type.
				if (businessType.equals("7") || businessType.equals("6")) {
					BasicInfoFarmerClass businessBasicInfo = new BasicInfoFarmerClass();
					businessBasicInfo.setTid(basicInfo.getTid());
					businessBasicInfo.setVersion(basicInfo.getVersion());
					businessBasicInfo.setSurveyId(basicInfo.getSurveyId());
					businessBasicInfo.setBasicInfoLivingConditions(basicInfo.getBasicInfoLivingConditions());
					
					businessBasicInfo.setWhetherBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE)));
					businessBasicInfo.setWhetherBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_LIVE_BANKEMPLOYEE_CODE)));
					
					businessCircumstance = getFieldSurveyBusinessStatus(cursor, businessCircumstance);
					
					businessBasicInfo.setBusinessCircumstance(businessCircumstance);
					
					basicInfo = businessBasicInfo;
				}
				
			}
			// Closed after the loop, once every matching row has been folded into basicInfo.
			cursor.close();
		}
		return basicInfo;
	}

	@Override
	public List<CreditSurveyBasicInfo> query(Object... params) {
		return null;
	}

	@Override
	public CreditSurveyBasicInfo query(long id) {
		return null;
	}
	
	/**
	 * 利用游标获得对应的字段的值，并封装到经营情况的对象中返回
	 */
	private BasicInfoBusinessCircumstance getFieldSurveyBusinessStatus(Cursor cursor, BasicInfoBusinessCircumstance basicInfoBusinessCircumstance) {
		// Mirrors getContentValues column for column, including reading the shared years column
		// into peroidYears; the cursor must already sit on a row whose select list holds all
		// fifteen of these columns.
		basicInfoBusinessCircumstance.setCurrentIndustryType(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPE)));
		basicInfoBusinessCircumstance.setCurrentIndustryTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPECODE)));
		basicInfoBusinessCircumstance.setIndustryCoefficient(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_INDUSTRYCOEFFICIENT)));
		basicInfoBusinessCircumstance.setMainProject(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_MAINPROJECT)));
		basicInfoBusinessCircumstance.setBusinessOrientation(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATION)));
		basicInfoBusinessCircumstance.setBusinessOrientationCode(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATIONCODE)));
		basicInfoBusinessCircumstance.setOperatingPeriod(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_OPERATINGPERIOD)));
		basicInfoBusinessCircumstance.setTotalAssets(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_TOTALASSETS)));
		basicInfoBusinessCircumstance.setGrossLiabilities(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_GROSSLIABILITIES)));
		basicInfoBusinessCircumstance.setAssetLiabilityRatio(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_ASSETLIABILITYRATIO)));
		basicInfoBusinessCircumstance.setAnnualSales(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALSALES)));
		basicInfoBusinessCircumstance.setAnnualNetProfit(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALNETPROFIT)));
		basicInfoBusinessCircumstance.setApplicationAmount(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATIONAMOUNT)));// 申请金额
		basicInfoBusinessCircumstance.setApplication(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATION_USE)));// 申请用途
		basicInfoBusinessCircumstance.setPeroidYears(cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESSBASICINFO_PEROID_YEARS)));// 营业年
		return basicInfoBusinessCircumstance;
	}
	
	/**
	 * Writes the fifteen business-circumstance columns into cv and returns the same instance; the
	 * business, private-simplified and farmer blocks of insert all call it, so their rows share
	 * one layout for this group.
	 */
	private ContentValues getContentValues(BasicInfoBusinessCircumstance basicInfoBusinessCircumstance, ContentValues cv) {
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPE, basicInfoBusinessCircumstance.getCurrentIndustryType());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_CURRENTINDUSTRYTYPECODE, basicInfoBusinessCircumstance.getCurrentIndustryTypeCode());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_INDUSTRYCOEFFICIENT, basicInfoBusinessCircumstance.getIndustryCoefficient());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_MAINPROJECT, basicInfoBusinessCircumstance.getMainProject());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATION, basicInfoBusinessCircumstance.getBusinessOrientation());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_BUSINESSORIENTATIONCODE, basicInfoBusinessCircumstance.getBusinessOrientationCode());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_OPERATINGPERIOD, basicInfoBusinessCircumstance.getOperatingPeriod());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_TOTALASSETS, basicInfoBusinessCircumstance.getTotalAssets());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_GROSSLIABILITIES, basicInfoBusinessCircumstance.getGrossLiabilities());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_ASSETLIABILITYRATIO, basicInfoBusinessCircumstance.getAssetLiabilityRatio());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALSALES, basicInfoBusinessCircumstance.getAnnualSales());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_ANNUALNETPROFIT, basicInfoBusinessCircumstance.getAnnualNetProfit());
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATIONAMOUNT, basicInfoBusinessCircumstance.getApplicationAmount());// 申请金额
		cv.put(COLUMN_BUSINESSBASICINFO_MANAGE_APPLICATION_USE, basicInfoBusinessCircumstance.getApplication());// 申请用途
		cv.put(COLUMN_BUSINESSBASICINFO_PEROID_YEARS, basicInfoBusinessCircumstance.getPeroidYears());// 营业年
		return cv;
	}
	
}
