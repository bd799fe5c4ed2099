/*
 * Stores field-survey records of several kinds in one wide SQLite table and reads them back as the
 * matching subclass. create builds the table. insert flattens a FieldSurvey, plus whichever
 * subclass parts it carries, into ContentValues. query selects the columns and rebuilds an object
 * whose subclass is chosen by a type code string. The private getContentValues overloads each
 * write one nested part into a shared ContentValues, and the get... helpers do the reverse from a
 * Cursor row. Columns that a survey kind does not use stay NULL, so insert and query must agree on
 * which column groups belong to which kind, and create must run before the other methods on a new
 * database.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.BusinessFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FarmerfiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessArea;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessProject;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessStatus;
import com.torronia.mobile.credit.manager.domain.FieldSurveyHomeVisit;
import com.torronia.mobile.credit.manager.domain.FieldSurveyInterestsVerfication;
import com.torronia.mobile.credit.manager.domain.HighCustomeFieldSurvey;
import com.torronia.mobile.credit.manager.domain.PrivateSimplifiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.SpecificCustomerFieldSurvey;
import com.torronia.mobile.credit.manager.domain.WorkingFieldSurvey;

import java.util.List;

/**
 * Every method works through the handle passed to the constructor and the fixed table name. The
 * one exception is delete, which takes its table name as an argument.
 */
public class TFieldSurvey implements TBase<FieldSurvey> {
	/**
	 * The caller supplies this database handle; nothing in this class opens or closes it.
	 */
	private SQLiteDatabase db;
	/**
	 * The constructor sets this once to TFieldSurvey, and create, insert and query use it.
	 * delete's parameter of the same name hides it inside that method.
	 */
	private String tableName;
	/**
	 * query filters on this column when it is given a parameter. It is the only lookup key the
	 * read path offers, since the id column is never selected.
	 */
	public static final String COLUMN_SERIAL_NO = "serialNo";
	/**
	 * Most fields come as a pair: a text column and a ...Code column. create types the text column
	 * varchar(20) and the code column varchar(10), and the two are written and read independently.
	 */
	public static final String COLUMN_FIELDSURVEY_VALUATION = "businessvaluation"; // 评价
	public static final String COLUMN_FIELDSURVEY_VALUATION_CODE = "businessvaluationCode"; // 评价代码
	public static final String COLUMN_FIELDSURVEY_OVERALLSURVEY = "overallsurvey"; // 整体考察印象
	// 经营管理方面
	public static final String COLUMN_FIELDSURVEY_OPERATINGMANAGEMENT = "operatingmanagement"; // 操作管理
	public static final String COLUMN_FIELDSURVEY_LOGISTICSUPPORT = "logisticsupport"; // 后勤保障
	public static final String COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION = "whetherspouseinoperation";// 配偶是否参与经营
	public static final String COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION_CODE = "whetherspouseinoperationCode";// 配偶是否参与经营
	public static final String COLUMN_FIELDSURVEY_DETAILATTENTION = "detailattention"; // 细节关注
	public static final String COLUMN_FIELDSURVEY_PROPERTYINSURANCE = "propertyinsurance";// 有无财产保险
	public static final String COLUMN_FIELDSURVEY_PROPERTYINSURANCE_CODE = "propertyinsuranceCode";// 有无财产保险
	public static final String COLUMN_FIELDSURVEY_MANAGEMENTPOSITION = "managementposition";// 是否担任管理岗位
	public static final String COLUMN_FIELDSURVEY_MANAGEMENTPOSITION_CODE = "managementpositionCode";// 代码

	// 收益稳定性
	public static final String COLUMN_FIELDSURVEY_EARNINGSSTABILITY = "earningsstability";
	public static final String COLUMN_FIELDSURVEY_EARNINGSSTABILITY_CODE = "earningsstabilityCode";
	// 综合研判
	public static final String COLUMN_FIELDSURVEY_DESCRIPTION = "businessdescription";
	// 行方多笔利益分析
	public static final String COLUMN_FIELDSURVEY_INITIALASSETS = "initialassets";
	/**
	 * Together with initialassets above, these nine interest-analysis columns are written only
	 * through the FieldSurveyInterestsVerfication overload of getContentValues. They are read only
	 * through getFieldSurveyInterestsVerfication, so only business, working and private-simplified
	 * surveys fill them.
	 */
	public static final String COLUMN_FIELDSURVEY_DURINGMYACCUMULATION = "duringmyaccumulation";
	public static final String COLUMN_FIELDSURVEY_FAMILYACCUMULATION = "familyAccumulation";
	public static final String COLUMN_FIELDSURVEY_FATHERASSETS = "fatherassets";
	public static final String COLUMN_FIELDSURVEY_CURRENTINTERESTS = "currentinterests";
	public static final String COLUMN_FIELDSURVEY_OWNACCUMULATIONACCOUNTED = "ownaccumulationaccounted";
	public static final String COLUMN_FIELDSURVEY_PROVING = "proving";
	public static final String COLUMN_FIELDSURVEY_FUNDINGGAPANALYSIS = "fundinggapanalysis";
	public static final String COLUMN_FIELDSURVEY_REPAYMENTSOURCE = "repaymentsource";
	// 专业农户
	public static final String COLUMN_FIELD_PLANT_PROJECT = "plantProject";
	/**
	 * Together with plantProject above, the sixteen project columns down to otherProjectNote
	 * belong to FieldSurveyBusinessProject. They are filled only for FarmerfiedFieldSurvey, which
	 * query builds for types 6 and 7.
	 */
	public static final String COLUMN_FIELD_PLANT_PROJECT_JOBSOIL = "plantProjectJobSoil";// 承包土地面积
	public static final String COLUMN_FIELD_PLANT_PROJECT_OWNSOIL = "plantProjectOwnSoil";// 自有土地面积
	public static final String COLUMN_FIELD_PLANT_PROJECT_NOTE = "plantProjectNote";// 种植
	public static final String COLUMN_FIELD_FARM_PROJECT = "farmProject";
	public static final String COLUMN_FIELD_FARM_PROJECT_SITUATION = "farmProjectSituation";
	public static final String COLUMN_FIELD_FARM_PROJECT_NOTE = "farmProjectNote";// 畜牧
	public static final String COLUMN_FIELD_INDUSTRY_PROJECT = "industryProject";
	public static final String COLUMN_FIELD_INDUSTRY_PROJECT_SITUATION = "industryProjectSituation";
	public static final String COLUMN_FIELD_INDUSTRY_PROJECT_NOTE = "industryProjectNote";// 林业
	public static final String COLUMN_FIELD_GOODS_STOCK_AMOUNT = "goodsStockAmount";
	public static final String COLUMN_FIELD_ACCOUNT_RECEIVABLE = "accountsReceivable";
	public static final String COLUMN_FIELD_INDIVIDUAL_PROJECT_NOTE = "individualProjectNote";// 工商业
	/**
	 * The stored column name is spelled ohterProject. create, insert and query all go through this
	 * constant, so changing the string would make new statements disagree with columns already
	 * created in existing tables.
	 */
	public static final String COLUMN_FIELD_OTHER_PROJECT = "ohterProject";
	public static final String COLUMN_FIELD_OTHER_PROJECT_SITUATION = "otherProjectSituation";
	public static final String COLUMN_FIELD_OTHER_PROJECT_NOTE = "otherProjectNote";// 其他
	// 小额农贷
	public static final String COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION = "supportingpopulation"; // 需赡养人口
	/**
	 * The supporting-population pair is part of the home-visit group, so every survey kind writes
	 * it.
	 */
	public static final String COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION_CODE = "supportingpopulationCode"; // 需赡养人口代码
	/**
	 * The labour pair is written and read only for FarmerfiedFieldSurvey, through its labourNum
	 * accessors, not through the home-visit part.
	 */
	public static final String COLUMN_FIELDSURVEY_LABOURPOPULATION = "labourpopulation"; // 劳动力人口
	public static final String COLUMN_FIELDSURVEY_LABOURPOPULATION_CODE = "labourpopulationCode"; // 劳动力人口代码
	public static final String COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE = "integritycompliance"; // 诚信合规度
	public static final String COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE_CODE = "integritycomplianceCode"; // 诚信合规度代码
	/**
	 * The social insurance pair is written for business, working, high-custome and
	 * specific-customer surveys, which query builds for types 1, 2, 4 and 5.
	 */
	public static final String COLUMN_FIELDSURVEY_SOCIALINSURANCE = "socialinsurance";
	public static final String COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE = "socialinsuranceCode";
	/**
	 * Private-simplified and farmerfied surveys share the agriculture insurance pair (types 3, 6
	 * and 7).
	 */
	public static final String COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE = "newTypeAgriculture";// 新型农业保险
	public static final String COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE = "newTypeAgricultureCode";
	/**
	 * Only PrivateSimplifiedFieldSurvey (type 3) uses the rural cooperative medical pair.
	 */
	public static final String COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL = "ruralCooperativeMedical";// 农村合作医疗
	public static final String COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL_CODE = "ruralCooperativeMedicalCode";
	/**
	 * The house fund and negative-info pairs belong to working, high-custome and specific-customer
	 * surveys (types 2, 4 and 5).
	 */
	public static final String COLUMN_FIELDSURVEY_HOUSE_FUND_CODE = "houseFundCode";
	public static final String COLUMN_FIELDSURVEY_HOUSE_FUND = "houseFund"; // 公积金
	public static final String COLUMN_FIELDSURVEY_NEGATIVE_INFO = "negativeInfo";
	public static final String COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE = "negativeInfoCode";
	// 家庭信息
	public static final String COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION = "homevisitsevaluation"; // 评估
	/**
	 * Every survey fills the home-visit columns (evaluation, social appraisal, supporting
	 * population, no-visit reason and description) from getFieldSurveyHomeVisit, whatever its
	 * kind.
	 */
	public static final String COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION_CODE = "homevisitsevaluationCode"; // 评估代码
	public static final String COLUMN_FIELDSURVEY_SOCIALAPPRAISAL = "socialappraisal"; // 社会评价
	public static final String COLUMN_FIELDSURVEY_SOCIALAPPRAISAL_CODE = "socialappraisalCode"; // 社会评价代码
	/**
	 * businesspremises, housingtype and statusdescription come from FieldSurveyBusinessArea and
	 * are written only for BusinessFieldSurvey.
	 */
	public static final String COLUMN_FIELDSURVEY_PREMISES = "businesspremises";
	public static final String COLUMN_FIELDSURVEY_NOHOMEVISITSREASONDES = "nohomevisitsreasondes"; // 未入户调查原因
	/**
	 * Although it is declared in this group, this column is filled from FieldSurveyBusinessStatus.
	 * Business and private-simplified surveys are therefore the only kinds that write it.
	 */
	public static final String COLUMN_FIELDSURVEY_NONFIELDSURVEYREASONS = "nonfieldsurveyreasons"; // 未实地调查原因
	public static final String COLUMN_FIELDSURVEY_HOUSINGTYPE = "housingtype"; // 住宅类型
	public static final String COLUMN_FIELDSURVEY_HOUSINGTYPE_CODE = "housingtypeCode"; // 住宅类型代码
	public static final String COLUMN_FIELDSURVEY_HOMEVISITSDESCRIPTION = "homevisitsdescription"; // 入户描述
	public static final String COLUMN_FIELDSURVEY_STATUSDESCRIPTION = "statusdescription";

	/**
	 * The constructor only stores the handle and table name; no SQL runs until a method is called.
	 */
	public TFieldSurvey(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TFieldSurvey";
	}

	/**
	 * Builds one CREATE TABLE statement by concatenation and runs it. IF NOT EXISTS turns a repeat
	 * call into a no-op, so a column added to this string later will not appear in a table that
	 * already exists on a device. SQLite treats varchar(n) as text and does not enforce the
	 * lengths. The integer primary key id aliases the rowid, so SQLite assigns it when insert
	 * leaves it out.
	 */
	@Override
	public void create() {
		// action, success, tid and version are bookkeeping columns present on every row. insert
		// writes all four, but query reads back only tid and version.
		String execSql = "CREATE TABLE IF NOT EXISTS " + tableName
				+ "(id integer not null primary key, " + "action varchar(50), " + "success varchar(2), "
				+ "tid varchar(10), " + "version varchar(50), "

				+ COLUMN_SERIAL_NO + " varchar(50), "

				+ COLUMN_FIELDSURVEY_NOHOMEVISITSREASONDES + " varchar(50), " + COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION
				+ " varchar(20), " + COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION_CODE + " varchar(10), "
				+ COLUMN_FIELDSURVEY_SOCIALAPPRAISAL + " varchar(20), " + COLUMN_FIELDSURVEY_SOCIALAPPRAISAL_CODE
				+ " varchar(10), " + COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION + " varchar(20), "
				+ COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION_CODE + " varchar(10), "

				+ COLUMN_FIELDSURVEY_LABOURPOPULATION + " varchar(20), " + COLUMN_FIELDSURVEY_LABOURPOPULATION_CODE
				+ " varchar(10), " + COLUMN_FIELDSURVEY_SOCIALINSURANCE + " varchar(20), "
				+ COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE + " varchar(10), "

				+ COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE + " varchar(20), " // 新型农业保险
				+ COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE + " varchar(10), "
				+ COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL + " varchar(20), "
				+ COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL_CODE + " varchar(10), " // 农村合作医疗

				+ COLUMN_FIELDSURVEY_HOUSE_FUND + " varchar(20), " // 公积金
				+ COLUMN_FIELDSURVEY_HOUSE_FUND_CODE + " varchar(10), " + COLUMN_FIELDSURVEY_NEGATIVE_INFO
				+ " varchar(20), " + COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE + " varchar(10), "

				+ COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE + " varchar(20), " + COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE_CODE
				+ " varchar(10), " + COLUMN_FIELDSURVEY_HOMEVISITSDESCRIPTION + " varchar(50), "

				+ COLUMN_FIELDSURVEY_HOUSINGTYPE + " varchar(20), " + COLUMN_FIELDSURVEY_HOUSINGTYPE_CODE
				+ " varchar(10), " + COLUMN_FIELDSURVEY_PREMISES + " varchar(20), "
				+ COLUMN_FIELDSURVEY_STATUSDESCRIPTION + " varchar(50), "

				+ COLUMN_FIELDSURVEY_NONFIELDSURVEYREASONS + " varchar(50), " + COLUMN_FIELDSURVEY_VALUATION
				+ " varchar(20), " + COLUMN_FIELDSURVEY_VALUATION_CODE + " varchar(10), "
				+ COLUMN_FIELDSURVEY_OVERALLSURVEY + " varchar(50), "

				+ COLUMN_FIELDSURVEY_OPERATINGMANAGEMENT + " varchar(50), " + COLUMN_FIELDSURVEY_LOGISTICSUPPORT
				+ " varchar(50)," + COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION + " varchar(20), "
				+ COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION_CODE + " varchar(10), "

				+ COLUMN_FIELDSURVEY_DETAILATTENTION + " varchar(50), " + COLUMN_FIELDSURVEY_PROPERTYINSURANCE
				+ " varchar(20), " + COLUMN_FIELDSURVEY_PROPERTYINSURANCE_CODE + " varchar(10), "
				+ COLUMN_FIELDSURVEY_MANAGEMENTPOSITION + " varchar(20), " + COLUMN_FIELDSURVEY_MANAGEMENTPOSITION_CODE
				+ " varchar(10), " + COLUMN_FIELDSURVEY_EARNINGSSTABILITY + " varchar(20), "
				+ COLUMN_FIELDSURVEY_EARNINGSSTABILITY_CODE + " varchar(10), ";
		// Each fragment up to here ends with a comma and a space, so the next column name can
		// follow directly.
		execSql += COLUMN_FIELDSURVEY_DESCRIPTION + " varchar(20), ";

		// 融行方多笔利益分析
		execSql += COLUMN_FIELDSURVEY_INITIALASSETS + " varchar(20), ";
		execSql += COLUMN_FIELDSURVEY_DURINGMYACCUMULATION + " varchar(20), ";
		execSql += COLUMN_FIELDSURVEY_FAMILYACCUMULATION + " varchar(20), ";
		execSql += COLUMN_FIELDSURVEY_FATHERASSETS + " varchar(20), ";
		execSql += COLUMN_FIELDSURVEY_CURRENTINTERESTS + " varchar(20), ";
		execSql += COLUMN_FIELDSURVEY_OWNACCUMULATIONACCOUNTED + " varchar(20), ";
		execSql += COLUMN_FIELDSURVEY_PROVING + " varchar(50), ";
		execSql += COLUMN_FIELDSURVEY_FUNDINGGAPANALYSIS + " varchar(50), ";
		// repaymentsource carries no trailing comma; the first append of the project block
		// supplies the separator instead.
		execSql += COLUMN_FIELDSURVEY_REPAYMENTSOURCE + " varchar(50)";

		// 专业农户调查
		execSql += ", " + COLUMN_FIELD_PLANT_PROJECT + " varchar(50), ";
		// OwnSoil comes before JobSoil here, the reverse of the constant declarations. Table order
		// does not matter, because every read looks columns up by name.
		execSql += COLUMN_FIELD_PLANT_PROJECT_OWNSOIL + " varchar(20), ";
		execSql += COLUMN_FIELD_PLANT_PROJECT_JOBSOIL + " varchar(20), ";
		execSql += COLUMN_FIELD_PLANT_PROJECT_NOTE + " varchar(100), ";

		execSql += COLUMN_FIELD_FARM_PROJECT + " varchar(50), ";
		execSql += COLUMN_FIELD_FARM_PROJECT_SITUATION + " varchar(100), ";
		// This fragment ends with a comma but no space; SQLite needs no space there.
		execSql += COLUMN_FIELD_FARM_PROJECT_NOTE + " varchar(200),";

		execSql += COLUMN_FIELD_INDUSTRY_PROJECT + " varchar(50), ";
		execSql += COLUMN_FIELD_INDUSTRY_PROJECT_SITUATION + " varchar(100), ";
		execSql += COLUMN_FIELD_INDUSTRY_PROJECT_NOTE + " varchar(200), ";

		// Stock and receivable amounts are stored as varchar(20) text like every other field;
		// nothing here converts them to numbers.
		execSql += COLUMN_FIELD_GOODS_STOCK_AMOUNT + " varchar(20), ";
		execSql += COLUMN_FIELD_ACCOUNT_RECEIVABLE + " varchar(20), ";
		execSql += COLUMN_FIELD_INDIVIDUAL_PROJECT_NOTE + " varchar(200), ";

		execSql += COLUMN_FIELD_OTHER_PROJECT + " varchar(50), ";
		execSql += COLUMN_FIELD_OTHER_PROJECT_SITUATION + " varchar(100), ";
		// The last column closes both its varchar length and the column list, which is why there
		// are two closing parentheses.
		execSql += COLUMN_FIELD_OTHER_PROJECT_NOTE + " varchar(200))";

		// execSQL runs a single statement with no result set. A malformed string surfaces here as
		// an SQLException at run time.
		db.execSQL(execSql);
	}

	/**
	 * Flattens the entity into one row and returns the new rowid, or -1 when SQLiteDatabase.insert
	 * reports a failure. The common fields and the home-visit part are written for every kind.
	 * Each instanceof block then adds the column groups of one subclass, and any column not put
	 * stays NULL.
	 */
	@Override
	public long insert(FieldSurvey entity) {
		// db.insert overwrites this value whenever the method reaches its end. An exception from a
		// getter leaves the method before that happens.
		long row = -1;

		// The home-visit part is used without a check. A FieldSurvey with no home-visit object
		// makes insert throw a NullPointerException before anything is written.
		FieldSurveyHomeVisit fieldSurveyHomeVisit = entity.getFieldSurveyHomeVisit();

		ContentValues cv = new ContentValues();
		// Every kind writes these bookkeeping values. query later restores tid and version but not
		// action or success.
		cv.put("action", entity.getAction());
		cv.put("success", entity.getSuccess());
		cv.put("tid", entity.getTid());
		cv.put("version", entity.getVersion());

		// query filters on serialNo. A row stored with a null serialNo never equals the bound
		// argument in SQL, so a serial-number lookup cannot find it.
		cv.put(COLUMN_SERIAL_NO, entity.getSerialNo());

		cv.put(COLUMN_FIELDSURVEY_NOHOMEVISITSREASONDES, fieldSurveyHomeVisit.getNoHomeVisitsReasonDes());
		cv.put(COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION, fieldSurveyHomeVisit.getHomeVisitsEvaluation());
		cv.put(COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION_CODE, fieldSurveyHomeVisit.getHomeVisitsEvaluationCode());
		cv.put(COLUMN_FIELDSURVEY_SOCIALAPPRAISAL, fieldSurveyHomeVisit.getSocialAppraisal());
		cv.put(COLUMN_FIELDSURVEY_SOCIALAPPRAISAL_CODE, fieldSurveyHomeVisit.getSocialAppraisalCode());
		cv.put(COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION, fieldSurveyHomeVisit.getSupportingPopulation());
		cv.put(COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION_CODE, fieldSurveyHomeVisit.getSupportingPopulationCode());
		cv.put(COLUMN_FIELDSURVEY_HOMEVISITSDESCRIPTION, fieldSurveyHomeVisit.getHomeVisitsDescription());

		// The kind checks are separate ifs rather than else-ifs. If an entity matched more than
		// one, the later block's put would replace the earlier value, since ContentValues keeps
		// one value per key. This block writes exactly the groups query reads back for type 1.
		if (entity instanceof BusinessFieldSurvey) {
			BusinessFieldSurvey businessFieldSurvey = ((BusinessFieldSurvey) entity);
			// Business surveys carry three parts: business area, business status and interest
			// verification. All three are dereferenced below, so each must be non-null.
			FieldSurveyBusinessArea fieldSurveyBusinessArea = businessFieldSurvey.getFieldSurveyBusinessArea();
			FieldSurveyBusinessStatus fieldSurveyBusinessStatus = businessFieldSurvey.getFieldSurveyBusinessStatus();
			FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication = businessFieldSurvey
					.getFieldSurveyInterestsVerfication();

			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE, businessFieldSurvey.getSocialInsurance());
			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE, businessFieldSurvey.getSocialInsuranceCode());
			cv.put(COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE, businessFieldSurvey.getIntegrityCompliance());
			cv.put(COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE_CODE, businessFieldSurvey.getIntegrityComplianceCode());
			// No other branch writes the business-area group, so every other kind leaves
			// housingtype, businesspremises and statusdescription NULL.
			cv.put(COLUMN_FIELDSURVEY_HOUSINGTYPE, fieldSurveyBusinessArea.getHousingType());
			cv.put(COLUMN_FIELDSURVEY_HOUSINGTYPE_CODE, fieldSurveyBusinessArea.getHousingTypeCode());
			cv.put(COLUMN_FIELDSURVEY_PREMISES, fieldSurveyBusinessArea.getBusinessPremises());
			cv.put(COLUMN_FIELDSURVEY_STATUSDESCRIPTION, fieldSurveyBusinessArea.getStatusDescription());

			// The static type of the argument selects the overload. The helper fills cv in place
			// and returns the same object, so the reassignment keeps the identical instance.
			cv = getContentValues(fieldSurveyBusinessStatus, cv);

			cv = getContentValues(fieldSurveyInterestsVerfication, cv);
		}
		// Working surveys (type 2 in query) store the social insurance, house fund and
		// negative-info pairs plus interest verification, but no business area or status.
		if (entity instanceof WorkingFieldSurvey) {
			WorkingFieldSurvey workingFieldSurvey = ((WorkingFieldSurvey) entity);
			FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication = workingFieldSurvey
					.getFieldSurveyInterestsVerfication();

			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE, workingFieldSurvey.getSocialInsurance());
			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE, workingFieldSurvey.getSocialInsuranceCode());
			cv.put(COLUMN_FIELDSURVEY_HOUSE_FUND, workingFieldSurvey.getHouseFund());
			cv.put(COLUMN_FIELDSURVEY_HOUSE_FUND_CODE, workingFieldSurvey.getHouseFundCode());
			cv.put(COLUMN_FIELDSURVEY_NEGATIVE_INFO, workingFieldSurvey.getNegativeInfo());
			cv.put(COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE, workingFieldSurvey.getNegativeInfoCode());

			cv = getContentValues(fieldSurveyInterestsVerfication, cv);
		}
		// Private-simplified surveys (type 3) add the agriculture and rural medical pairs and
		// reuse the business-status and interest groups that business surveys also write.
		if (entity instanceof PrivateSimplifiedFieldSurvey) {
			PrivateSimplifiedFieldSurvey privateSimplifiedFieldSurvey = ((PrivateSimplifiedFieldSurvey) entity);
			FieldSurveyBusinessStatus fieldSurveyBusinessStatus = privateSimplifiedFieldSurvey
					.getFieldSurveyBusinessStatus();
			FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication = privateSimplifiedFieldSurvey
					.getFieldSurveyInterestsVerfication();

			cv.put(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE, privateSimplifiedFieldSurvey.getNewTypeAgriculture());
			cv.put(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE, privateSimplifiedFieldSurvey.getNewTypeAgricultureCode());
			cv.put(COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL, privateSimplifiedFieldSurvey.getRuralCooperativeMedical());
			cv.put(COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL_CODE,
					privateSimplifiedFieldSurvey.getRuralCooperativeMedicalCode());

			cv = getContentValues(fieldSurveyBusinessStatus, cv);
			cv = getContentValues(fieldSurveyInterestsVerfication, cv);
		}

		// High-custome (type 4) and specific-customer (type 5) surveys write the same six columns
		// and no nested parts.
		if (entity instanceof HighCustomeFieldSurvey) {
			HighCustomeFieldSurvey highCustomeFieldSurvey = ((HighCustomeFieldSurvey) entity);

			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE, highCustomeFieldSurvey.getSocialInsurance());
			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE, highCustomeFieldSurvey.getSocialInsuranceCode());
			cv.put(COLUMN_FIELDSURVEY_HOUSE_FUND, highCustomeFieldSurvey.getHouseFund());
			cv.put(COLUMN_FIELDSURVEY_HOUSE_FUND_CODE, highCustomeFieldSurvey.getHouseFundCode());
			cv.put(COLUMN_FIELDSURVEY_NEGATIVE_INFO, highCustomeFieldSurvey.getNegativeInfo());
			cv.put(COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE, highCustomeFieldSurvey.getNegativeInfoCode());
		}

		if (entity instanceof SpecificCustomerFieldSurvey) {
			SpecificCustomerFieldSurvey specificCustomerFieldSurvey = ((SpecificCustomerFieldSurvey) entity);

			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE, specificCustomerFieldSurvey.getSocialInsurance());
			cv.put(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE, specificCustomerFieldSurvey.getSocialInsuranceCode());
			cv.put(COLUMN_FIELDSURVEY_HOUSE_FUND, specificCustomerFieldSurvey.getHouseFund());
			cv.put(COLUMN_FIELDSURVEY_HOUSE_FUND_CODE, specificCustomerFieldSurvey.getHouseFundCode());
			cv.put(COLUMN_FIELDSURVEY_NEGATIVE_INFO, specificCustomerFieldSurvey.getNegativeInfo());
			cv.put(COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE, specificCustomerFieldSurvey.getNegativeInfoCode());
		}

		// Farmerfied surveys store the agriculture and labour pairs plus the sixteen-column
		// project group. query rebuilds this shape for both type 6 and type 7.
		if (entity instanceof FarmerfiedFieldSurvey) {
			FarmerfiedFieldSurvey farmerfiedFieldSurvey = ((FarmerfiedFieldSurvey) entity);
			FieldSurveyBusinessProject fieldSurveyBusinessProject = farmerfiedFieldSurvey.getBusinessProject();
			cv.put(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE, farmerfiedFieldSurvey.getNewTypeAgriculture());
			cv.put(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE, farmerfiedFieldSurvey.getNewTypeAgricultureCode());
			// The labour pair comes from the survey's own getLabourNum accessors rather than from
			// the home-visit part.
			cv.put(COLUMN_FIELDSURVEY_LABOURPOPULATION, farmerfiedFieldSurvey.getLabourNum());
			cv.put(COLUMN_FIELDSURVEY_LABOURPOPULATION_CODE, farmerfiedFieldSurvey.getLabourNumCode());
			cv = getContentValues(fieldSurveyBusinessProject, cv);
		}

		// With a null nullColumnHack, inserting an empty ContentValues would fail. Here cv always
		// holds at least the bookkeeping keys, because put adds a key even when its value is null.
		row = db.insert(tableName, null, cv);

		return row;
	}

	/**
	 * Writes the sixteen project fields into cv and returns the same object. Only the
	 * FarmerfiedFieldSurvey branch of insert calls it.
	 */
	private ContentValues getContentValues(FieldSurveyBusinessProject fieldSurveyBusinessProject, ContentValues cv) {
		cv.put(COLUMN_FIELD_PLANT_PROJECT, fieldSurveyBusinessProject.getPlantProject());
		cv.put(COLUMN_FIELD_PLANT_PROJECT_OWNSOIL, fieldSurveyBusinessProject.getPlantProjectOwnSoil());
		cv.put(COLUMN_FIELD_PLANT_PROJECT_JOBSOIL, fieldSurveyBusinessProject.getPlantProjectJobSoil());
		cv.put(COLUMN_FIELD_PLANT_PROJECT_NOTE, fieldSurveyBusinessProject.getPlantProjectNote());

		cv.put(COLUMN_FIELD_FARM_PROJECT, fieldSurveyBusinessProject.getFarmProject());
		cv.put(COLUMN_FIELD_FARM_PROJECT_SITUATION, fieldSurveyBusinessProject.getFarmProjectSituation());
		cv.put(COLUMN_FIELD_FARM_PROJECT_NOTE, fieldSurveyBusinessProject.getFarmProjectNote());

		cv.put(COLUMN_FIELD_INDUSTRY_PROJECT, fieldSurveyBusinessProject.getIndustryProject());
		cv.put(COLUMN_FIELD_INDUSTRY_PROJECT_SITUATION, fieldSurveyBusinessProject.getIndustryProjectSituation());
		cv.put(COLUMN_FIELD_INDUSTRY_PROJECT_NOTE, fieldSurveyBusinessProject.getIndustryProjectNote());

		cv.put(COLUMN_FIELD_GOODS_STOCK_AMOUNT, fieldSurveyBusinessProject.getGoodsStockAmount());
		cv.put(COLUMN_FIELD_ACCOUNT_RECEIVABLE, fieldSurveyBusinessProject.getAccountsReceivable());
		cv.put(COLUMN_FIELD_INDIVIDUAL_PROJECT_NOTE, fieldSurveyBusinessProject.getIndividualProjectNote());

		cv.put(COLUMN_FIELD_OTHER_PROJECT, fieldSurveyBusinessProject.getOtherProject());
		cv.put(COLUMN_FIELD_OTHER_PROJECT_SITUATION, fieldSurveyBusinessProject.getOtherProjectSituation());
		cv.put(COLUMN_FIELD_OTHER_PROJECT_NOTE, fieldSurveyBusinessProject.getOtherProjectNote());
		return cv;
	}

	/**
	 * Writes the nine interest-analysis fields into cv and returns it. The business, working and
	 * private-simplified branches of insert share this overload.
	 */
	private ContentValues getContentValues(FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication,
			ContentValues cv) {
		cv.put(COLUMN_FIELDSURVEY_INITIALASSETS, fieldSurveyInterestsVerfication.getInitialAssets());
		cv.put(COLUMN_FIELDSURVEY_DURINGMYACCUMULATION, fieldSurveyInterestsVerfication.getDuringMyAccumulation());
		cv.put(COLUMN_FIELDSURVEY_FAMILYACCUMULATION, fieldSurveyInterestsVerfication.getFamilyAccumulation());
		cv.put(COLUMN_FIELDSURVEY_FATHERASSETS, fieldSurveyInterestsVerfication.getFatherAssets());
		cv.put(COLUMN_FIELDSURVEY_CURRENTINTERESTS, fieldSurveyInterestsVerfication.getCurrentInterests());
		cv.put(COLUMN_FIELDSURVEY_OWNACCUMULATIONACCOUNTED,
				fieldSurveyInterestsVerfication.getOwnAccumulationAccounted());
		cv.put(COLUMN_FIELDSURVEY_PROVING, fieldSurveyInterestsVerfication.getProving());
		cv.put(COLUMN_FIELDSURVEY_FUNDINGGAPANALYSIS, fieldSurveyInterestsVerfication.getFundingGapAnalysis());
		cv.put(COLUMN_FIELDSURVEY_REPAYMENTSOURCE, fieldSurveyInterestsVerfication.getRepaymentSource());
		return cv;
	}

	/**
	 * Writes the sixteen business-status fields into cv, including businessdescription. The
	 * business and private-simplified branches share this overload.
	 */
	private ContentValues getContentValues(FieldSurveyBusinessStatus fieldSurveyBusinessStatus, ContentValues cv) {
		cv.put(COLUMN_FIELDSURVEY_NONFIELDSURVEYREASONS, fieldSurveyBusinessStatus.getNonFieldSurveyReasons());
		cv.put(COLUMN_FIELDSURVEY_VALUATION, fieldSurveyBusinessStatus.getBusinessValuation());
		cv.put(COLUMN_FIELDSURVEY_VALUATION_CODE, fieldSurveyBusinessStatus.getBusinessValuationCode());
		cv.put(COLUMN_FIELDSURVEY_OVERALLSURVEY, fieldSurveyBusinessStatus.getOverallSurvey());
		cv.put(COLUMN_FIELDSURVEY_OPERATINGMANAGEMENT, fieldSurveyBusinessStatus.getOperatingManagement());
		cv.put(COLUMN_FIELDSURVEY_LOGISTICSUPPORT, fieldSurveyBusinessStatus.getLogisticSupport());
		cv.put(COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION, fieldSurveyBusinessStatus.getWhetherSpouseInOperation());
		cv.put(COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION_CODE,
				fieldSurveyBusinessStatus.getWhetherSpouseInOperationCode());
		cv.put(COLUMN_FIELDSURVEY_DETAILATTENTION, fieldSurveyBusinessStatus.getDetailAttention());
		cv.put(COLUMN_FIELDSURVEY_PROPERTYINSURANCE, fieldSurveyBusinessStatus.getPropertyInsurance());
		cv.put(COLUMN_FIELDSURVEY_PROPERTYINSURANCE_CODE, fieldSurveyBusinessStatus.getPropertyInsuranceCode());
		cv.put(COLUMN_FIELDSURVEY_MANAGEMENTPOSITION, fieldSurveyBusinessStatus.getManagementPosition());
		cv.put(COLUMN_FIELDSURVEY_MANAGEMENTPOSITION_CODE, fieldSurveyBusinessStatus.getManagementPositionCode());
		cv.put(COLUMN_FIELDSURVEY_EARNINGSSTABILITY, fieldSurveyBusinessStatus.getEarningsStability());
		cv.put(COLUMN_FIELDSURVEY_EARNINGSSTABILITY_CODE, fieldSurveyBusinessStatus.getEarningsStabilityCode());
		cv.put(COLUMN_FIELDSURVEY_DESCRIPTION, fieldSurveyBusinessStatus.getBusinessDescription());
		return cv;
	}

	/**
	 * Deletes every row of the named table whose colName equals value. The table and column names
	 * are concatenated into the SQL text, while value is bound as the single ? argument. A null
	 * value makes the comparison NULL, so no row is deleted.
	 */
	@Override
	public void delete(String tableName, String colName, Object value) {
		String deleteSql = "delete from " + tableName + " where " + colName + "=?";
		// execSQL(String, Object[]) binds the array elements to the ? placeholders in order; this
		// statement has exactly one.
		Object args[] = { value };
		db.execSQL(deleteSql, args);
	}

	@Override
	public void update(FieldSurvey object, Integer id) {

	}

	/**
	 * Reads rows and rebuilds a survey whose subclass the type string picks: "1" business, "2"
	 * working, "3" private-simplified, "4" high-custome, "5" specific-customer, "6" or "7"
	 * farmerfied. Any other string yields a plain FieldSurvey holding only the shared fields and
	 * the home visit. With a parameter, only rows whose serialNo equals param[0].toString() are
	 * read; without one, every row is. A null type throws on the first row.
	 */
	public FieldSurvey query(String type, Object... param) {
		FieldSurvey fieldSurvey = null;
		// The select list must name every column the getColumnIndex lookups below use.
		// getColumnIndex returns -1 for a name that was not selected, and reading column -1 fails.
		// id, action and success are left out and never restored.
		String querySql = "select " + "tid , version , " + COLUMN_SERIAL_NO + " , "
				+ COLUMN_FIELDSURVEY_NOHOMEVISITSREASONDES + " , " + COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION
				+ " , " + COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION_CODE + " , "
				+ COLUMN_FIELDSURVEY_SOCIALAPPRAISAL + " , " + COLUMN_FIELDSURVEY_SOCIALAPPRAISAL_CODE + " , "
				+ COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION + " , " + COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION_CODE
				+ " , " + COLUMN_FIELDSURVEY_LABOURPOPULATION + " , " + COLUMN_FIELDSURVEY_LABOURPOPULATION_CODE
				+ " , " + COLUMN_FIELDSURVEY_SOCIALINSURANCE + " , " + COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE
				+ " , " + COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE + " , " + COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE_CODE
				+ " , " + COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE + " , "
				+ COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE + " , "
				+ COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL + " , "
				+ COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL_CODE + " , " // 农村医疗保险
				+ COLUMN_FIELDSURVEY_HOUSE_FUND + " , " + COLUMN_FIELDSURVEY_HOUSE_FUND_CODE + " , "
				+ COLUMN_FIELDSURVEY_NEGATIVE_INFO + " , " + COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE + " , "

				+ COLUMN_FIELDSURVEY_HOMEVISITSDESCRIPTION + " , " + COLUMN_FIELDSURVEY_HOUSINGTYPE + " , "
				+ COLUMN_FIELDSURVEY_HOUSINGTYPE_CODE + " , " + COLUMN_FIELDSURVEY_PREMISES + " , "
				+ COLUMN_FIELDSURVEY_STATUSDESCRIPTION + " , " + COLUMN_FIELDSURVEY_NONFIELDSURVEYREASONS + " , "
				+ COLUMN_FIELDSURVEY_VALUATION + " , " + COLUMN_FIELDSURVEY_VALUATION_CODE + " , "
				+ COLUMN_FIELDSURVEY_OVERALLSURVEY + " , " + COLUMN_FIELDSURVEY_OPERATINGMANAGEMENT + " , "
				+ COLUMN_FIELDSURVEY_LOGISTICSUPPORT + " , " + COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION + " , "
				+ COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION_CODE + " , " + COLUMN_FIELDSURVEY_DETAILATTENTION
				+ " , " + COLUMN_FIELDSURVEY_PROPERTYINSURANCE + " , " + COLUMN_FIELDSURVEY_PROPERTYINSURANCE_CODE
				+ " , " + COLUMN_FIELDSURVEY_MANAGEMENTPOSITION + " , "
				+ COLUMN_FIELDSURVEY_MANAGEMENTPOSITION_CODE + " , " + COLUMN_FIELDSURVEY_EARNINGSSTABILITY + " , "
				+ COLUMN_FIELDSURVEY_EARNINGSSTABILITY_CODE + " , ";

		querySql += COLUMN_FIELDSURVEY_DESCRIPTION + " , ";

		querySql += COLUMN_FIELDSURVEY_INITIALASSETS + " , "; // 融行第三产生利益分析
		querySql += COLUMN_FIELDSURVEY_DURINGMYACCUMULATION + " , ";
		querySql += COLUMN_FIELDSURVEY_FAMILYACCUMULATION + " , ";
		querySql += COLUMN_FIELDSURVEY_FATHERASSETS + " , ";
		querySql += COLUMN_FIELDSURVEY_CURRENTINTERESTS + " , ";
		querySql += COLUMN_FIELDSURVEY_OWNACCUMULATIONACCOUNTED + " , ";
		querySql += COLUMN_FIELDSURVEY_PROVING + " , ";
		querySql += COLUMN_FIELDSURVEY_FUNDINGGAPANALYSIS + " , ";
		// No trailing separator here; the project line below starts with " , ", matching the
		// layout in create.
		querySql += COLUMN_FIELDSURVEY_REPAYMENTSOURCE;

		// 专业农户
		querySql += " , " + COLUMN_FIELD_PLANT_PROJECT + " , ";
		querySql += COLUMN_FIELD_PLANT_PROJECT_OWNSOIL + " , ";
		querySql += COLUMN_FIELD_PLANT_PROJECT_JOBSOIL + " , ";
		querySql += COLUMN_FIELD_PLANT_PROJECT_NOTE + " , ";

		querySql += COLUMN_FIELD_FARM_PROJECT + " , ";
		querySql += COLUMN_FIELD_FARM_PROJECT_SITUATION + " , ";
		querySql += COLUMN_FIELD_FARM_PROJECT_NOTE + " ,";

		querySql += COLUMN_FIELD_INDUSTRY_PROJECT + " , ";
		querySql += COLUMN_FIELD_INDUSTRY_PROJECT_SITUATION + " , ";
		querySql += COLUMN_FIELD_INDUSTRY_PROJECT_NOTE + " , ";

		querySql += COLUMN_FIELD_GOODS_STOCK_AMOUNT + " , ";
		querySql += COLUMN_FIELD_ACCOUNT_RECEIVABLE + " , ";
		querySql += COLUMN_FIELD_INDIVIDUAL_PROJECT_NOTE + " , ";

		querySql += COLUMN_FIELD_OTHER_PROJECT + " , ";
		querySql += COLUMN_FIELD_OTHER_PROJECT_SITUATION + " , ";
		// The last selected column has no separator, so " from " follows directly.
		querySql += COLUMN_FIELD_OTHER_PROJECT_NOTE;

		querySql += " from " + tableName;

		// An empty condition with null arguments makes rawQuery read the whole table.
		String lstrCon = "";
		String lstrArgs[] = null;
		// Only param[0] is used and any further parameters are ignored. A null first element
		// throws on toString.
		if (param != null && param.length != 0) {
			lstrCon = " where " + COLUMN_SERIAL_NO + "=?";
			lstrArgs = new String[] { param[0].toString() };
		}

		// The serial number is bound as a string argument and compared against the stored serialNo
		// text.
		Cursor cursor = db.rawQuery(querySql + lstrCon, lstrArgs);

		if (cursor != null) {
			// These part objects are created once, before the loop, and refilled on each row. When
			// several rows match, every survey built in the loop holds these same instances, so
			// they end up with the last row's values, which is also the row returned.
			FieldSurveyHomeVisit fieldSurveyHomeVisit = new FieldSurveyHomeVisit();
			FieldSurveyBusinessArea fieldSurveyBusinessArea = new FieldSurveyBusinessArea();
			FieldSurveyBusinessStatus fieldSurveyBusinessStatus = new FieldSurveyBusinessStatus();
			FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication = new FieldSurveyInterestsVerfication();
			new FieldSurveyBusinessProject();
			// Each iteration replaces fieldSurvey. With three matching rows, the first two objects
			// are discarded and the third is returned; with none, the result stays null.
			while (cursor.moveToNext()) {
				// A plain FieldSurvey first collects the shared columns. The type branches then
				// copy them into a new subclass instance, because an object's class cannot change
				// after creation.
				fieldSurvey = new FieldSurvey();

				// Every field is looked up by column name, so the order of the select list need
				// not match the order of these reads.
				fieldSurvey.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				fieldSurvey.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				fieldSurvey.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SERIAL_NO)));

				fieldSurveyHomeVisit.setNoHomeVisitsReasonDes(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NOHOMEVISITSREASONDES)));
				fieldSurveyHomeVisit.setHomeVisitsEvaluation(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION)));
				fieldSurveyHomeVisit.setHomeVisitsEvaluationCode(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOMEVISITSEVALUATION_CODE)));
				fieldSurveyHomeVisit.setSocialAppraisal(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALAPPRAISAL)));
				fieldSurveyHomeVisit.setSocialAppraisalCode(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALAPPRAISAL_CODE)));
				fieldSurveyHomeVisit.setSupportingPopulation(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION)));
				fieldSurveyHomeVisit.setSupportingPopulationCode(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SUPPORTINGPOPULATION_CODE)));
				fieldSurveyHomeVisit.setHomeVisitsDescription(
						cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOMEVISITSDESCRIPTION)));

				// The home-visit part is attached to the base object here, then handed to
				// whichever subclass is built next.
				fieldSurvey.setFieldSurveyHomeVisit(fieldSurveyHomeVisit);
				// type holds one string, so at most one of the independent checks below matches.
				if (type.equals("1")) { // 经营户调查
					BusinessFieldSurvey businessFieldSurvey = new BusinessFieldSurvey();
					// The subclass is a new object, so the shared fields already read are copied
					// across by hand. A field added to the base read above must also be copied in
					// every branch.
					businessFieldSurvey.setTid(fieldSurvey.getTid());
					businessFieldSurvey.setVersion(fieldSurvey.getVersion());
					businessFieldSurvey.setSerialNo(fieldSurvey.getSerialNo());
					businessFieldSurvey.setFieldSurveyHomeVisit(fieldSurvey.getFieldSurveyHomeVisit());
					businessFieldSurvey.setSocialInsurance(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE)));
					businessFieldSurvey.setSocialInsuranceCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE)));
					businessFieldSurvey.setIntegrityCompliance(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE)));
					businessFieldSurvey.setIntegrityComplianceCode(cursor
							.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_INTEGRITYCOMPLIANCE_CODE)));

					// The helper fills the shared part in place and returns it, so the assignment
					// keeps the same instance.
					fieldSurveyBusinessArea = getFieldSurveyBusinessArea(cursor, fieldSurveyBusinessArea);
					businessFieldSurvey.setFieldSurveyBusinessArea(fieldSurveyBusinessArea);

					fieldSurveyBusinessStatus = getFieldSurveyBusinessStatus(cursor, fieldSurveyBusinessStatus);
					businessFieldSurvey.setFieldSurveyBusinessStatus(fieldSurveyBusinessStatus);

					fieldSurveyInterestsVerfication = getFieldSurveyInterestsVerfication(cursor,
							fieldSurveyInterestsVerfication);
					businessFieldSurvey.setFieldSurveyInterestsVerfication(fieldSurveyInterestsVerfication);
					fieldSurvey = businessFieldSurvey;
				}
				// Mirrors insert's WorkingFieldSurvey block: the social insurance, house fund and
				// negative-info pairs plus interest verification.
				if (type.equals("2")) { // 工薪调查
					WorkingFieldSurvey workingFieldSurvey = new WorkingFieldSurvey();
					workingFieldSurvey.setTid(fieldSurvey.getTid());
					workingFieldSurvey.setVersion(fieldSurvey.getVersion());
					workingFieldSurvey.setSerialNo(fieldSurvey.getSerialNo());
					workingFieldSurvey.setFieldSurveyHomeVisit(fieldSurvey.getFieldSurveyHomeVisit());

					workingFieldSurvey.setSocialInsurance(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE)));
					workingFieldSurvey.setSocialInsuranceCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE)));
					workingFieldSurvey
							.setHouseFund(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSE_FUND)));
					workingFieldSurvey.setHouseFundCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSE_FUND_CODE)));
					workingFieldSurvey.setNegativeInfo(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEGATIVE_INFO)));
					workingFieldSurvey.setNegativeInfoCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE)));

					fieldSurveyInterestsVerfication = getFieldSurveyInterestsVerfication(cursor,
							fieldSurveyInterestsVerfication);

					workingFieldSurvey.setFieldSurveyInterestsVerfication(fieldSurveyInterestsVerfication);

					fieldSurvey = workingFieldSurvey;
				}

				// Private-simplified surveys read the agriculture and rural medical pairs, then
				// the business-status and interest groups, matching insert.
				if (type.equals("3")) {
					PrivateSimplifiedFieldSurvey privateSimplifiedFieldSurvey = new PrivateSimplifiedFieldSurvey();
					privateSimplifiedFieldSurvey.setTid(fieldSurvey.getTid());
					privateSimplifiedFieldSurvey.setVersion(fieldSurvey.getVersion());
					privateSimplifiedFieldSurvey.setSerialNo(fieldSurvey.getSerialNo());
					privateSimplifiedFieldSurvey.setFieldSurveyHomeVisit(fieldSurvey.getFieldSurveyHomeVisit());
					privateSimplifiedFieldSurvey.setNewTypeAgriculture(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE)));
					privateSimplifiedFieldSurvey.setNewTypeAgricultureCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE)));
					privateSimplifiedFieldSurvey
							.setRuralCooperativeMedical(
									cursor.getString(
											cursor.getColumnIndex(COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL)));
					privateSimplifiedFieldSurvey
							.setRuralCooperativeMedicalCode(
									cursor.getString(cursor.getColumnIndex(
											COLUMN_FIELDSURVEY_RURAL_COOPERATIVE_MEDICAL_CODE)));

					// Only types 1 and 3 fill the business-status part, matching the kinds insert
					// writes it for.
					fieldSurveyBusinessStatus = getFieldSurveyBusinessStatus(cursor, fieldSurveyBusinessStatus);
					privateSimplifiedFieldSurvey.setFieldSurveyBusinessStatus(fieldSurveyBusinessStatus);
					fieldSurveyInterestsVerfication = getFieldSurveyInterestsVerfication(cursor,
							fieldSurveyInterestsVerfication);
					privateSimplifiedFieldSurvey.setFieldSurveyInterestsVerfication(fieldSurveyInterestsVerfication);
					fieldSurvey = privateSimplifiedFieldSurvey;
				}

				// High-custome surveys read the same six columns as type 5 and no nested part.
				if (type.equals("4")) {
					HighCustomeFieldSurvey highCustomeFieldSurvey = new HighCustomeFieldSurvey();
					highCustomeFieldSurvey.setTid(fieldSurvey.getTid());
					highCustomeFieldSurvey.setVersion(fieldSurvey.getVersion());
					highCustomeFieldSurvey.setSerialNo(fieldSurvey.getSerialNo());
					highCustomeFieldSurvey.setFieldSurveyHomeVisit(fieldSurvey.getFieldSurveyHomeVisit());
					highCustomeFieldSurvey.setSocialInsurance(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE)));
					highCustomeFieldSurvey.setSocialInsuranceCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE)));
					highCustomeFieldSurvey
							.setHouseFund(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSE_FUND)));
					highCustomeFieldSurvey.setHouseFundCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSE_FUND_CODE)));
					highCustomeFieldSurvey.setNegativeInfo(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEGATIVE_INFO)));
					highCustomeFieldSurvey.setNegativeInfoCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE)));
					fieldSurveyHomeVisit.setHomeVisitsDescription(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOMEVISITSDESCRIPTION)));
					fieldSurvey = highCustomeFieldSurvey;
				}

				if (type.equals("5")) { // 特色客户
					SpecificCustomerFieldSurvey specificCustomerFieldSurvey = new SpecificCustomerFieldSurvey();
					specificCustomerFieldSurvey.setTid(fieldSurvey.getTid());
					specificCustomerFieldSurvey.setVersion(fieldSurvey.getVersion());
					specificCustomerFieldSurvey.setSerialNo(fieldSurvey.getSerialNo());
					specificCustomerFieldSurvey.setFieldSurveyHomeVisit(fieldSurvey.getFieldSurveyHomeVisit());
					specificCustomerFieldSurvey.setSocialInsurance(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE)));
					specificCustomerFieldSurvey.setSocialInsuranceCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_SOCIALINSURANCE_CODE)));
					specificCustomerFieldSurvey.setHouseFund(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSE_FUND)));
					specificCustomerFieldSurvey.setHouseFundCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSE_FUND_CODE)));
					specificCustomerFieldSurvey.setNegativeInfo(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEGATIVE_INFO)));
					specificCustomerFieldSurvey.setNegativeInfoCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEGATIVE_INFO_CODE)));
					fieldSurvey = specificCustomerFieldSurvey;
				}
				// Both type strings build a FarmerfiedFieldSurvey. Unlike the other parts, the
				// project object is created fresh for each row.
				if (type.equals("7") || type.equals("6")) {
					FarmerfiedFieldSurvey farmerfiedFieldSurvey = new FarmerfiedFieldSurvey();
					FieldSurveyBusinessProject businessProject = new FieldSurveyBusinessProject();
					farmerfiedFieldSurvey.setTid(fieldSurvey.getTid());
					farmerfiedFieldSurvey.setVersion(fieldSurvey.getVersion());
					farmerfiedFieldSurvey.setSerialNo(fieldSurvey.getSerialNo());
					farmerfiedFieldSurvey.setFieldSurveyHomeVisit(fieldSurvey.getFieldSurveyHomeVisit());
					farmerfiedFieldSurvey.setNewTypeAgriculture(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE)));
					farmerfiedFieldSurvey.setNewTypeAgricultureCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NEW_TYPE_AGRICULTURE_CODE)));
					farmerfiedFieldSurvey
							.setLabourNum(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_LABOURPOPULATION)));
					farmerfiedFieldSurvey.setLabourNumCode(
							cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_LABOURPOPULATION_CODE)));
					// getFieldSurveyBusinessProject fills this fresh instance and returns it.
					businessProject = getFieldSurveyBusinessProject(cursor, businessProject);
					farmerfiedFieldSurvey.setBusinessProject(businessProject);
					fieldSurvey = farmerfiedFieldSurvey;
				}
			}

			cursor.close();
		}
		// Returns null when the cursor had no rows; otherwise returns the object built from the
		// last row read.
		return fieldSurvey;
	}

	/**
	 * Copies the four business-area columns of the current cursor row into the given object and
	 * returns it. The cursor must already be positioned on a row.
	 */
	private FieldSurveyBusinessArea getFieldSurveyBusinessArea(Cursor cursor,
			FieldSurveyBusinessArea fieldSurveyBusinessArea) {
		fieldSurveyBusinessArea.setHousingType(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSINGTYPE)));
		fieldSurveyBusinessArea
				.setHousingTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_HOUSINGTYPE_CODE)));
		fieldSurveyBusinessArea.setBusinessPremises(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_PREMISES)));
		fieldSurveyBusinessArea
				.setStatusDescription(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_STATUSDESCRIPTION)));
		return fieldSurveyBusinessArea;
	}

	/**
	 * Reads the sixteen business-status columns of the current row into the given object, the
	 * reverse of the matching getContentValues overload.
	 */
	private FieldSurveyBusinessStatus getFieldSurveyBusinessStatus(Cursor cursor,
			FieldSurveyBusinessStatus fieldSurveyBusinessStatus) {
		fieldSurveyBusinessStatus
				.setNonFieldSurveyReasons(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_NONFIELDSURVEYREASONS)));
		fieldSurveyBusinessStatus
				.setBusinessValuation(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_VALUATION)));
		fieldSurveyBusinessStatus
				.setBusinessValuationCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_VALUATION_CODE)));
		fieldSurveyBusinessStatus
				.setOverallSurvey(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_OVERALLSURVEY)));
		fieldSurveyBusinessStatus.setOperatingManagement(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_OPERATINGMANAGEMENT)));
		fieldSurveyBusinessStatus
				.setLogisticSupport(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_LOGISTICSUPPORT)));
		fieldSurveyBusinessStatus.setWhetherSpouseInOperation(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION)));
		fieldSurveyBusinessStatus.setWhetherSpouseInOperationCode(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_WHETHERSPOUSEINOPERATION_CODE)));
		fieldSurveyBusinessStatus
				.setDetailAttention(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_DETAILATTENTION)));
		fieldSurveyBusinessStatus
				.setPropertyInsurance(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_PROPERTYINSURANCE)));
		fieldSurveyBusinessStatus.setPropertyInsuranceCode(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_PROPERTYINSURANCE_CODE)));
		fieldSurveyBusinessStatus
				.setManagementPosition(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_MANAGEMENTPOSITION)));
		fieldSurveyBusinessStatus.setManagementPositionCode(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_MANAGEMENTPOSITION_CODE)));
		fieldSurveyBusinessStatus
				.setEarningsStability(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_EARNINGSSTABILITY)));
		fieldSurveyBusinessStatus.setEarningsStabilityCode(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_EARNINGSSTABILITY_CODE)));
		fieldSurveyBusinessStatus
				.setBusinessDescription(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_DESCRIPTION)));
		return fieldSurveyBusinessStatus;
	}

	/**
	 * Reads the nine interest-analysis columns of the current row into the given object and
	 * returns it.
	 */
	private FieldSurveyInterestsVerfication getFieldSurveyInterestsVerfication(Cursor cursor,
			FieldSurveyInterestsVerfication fieldSurveyInterestsVerfication) {
		fieldSurveyInterestsVerfication
				.setInitialAssets(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_INITIALASSETS)));
		fieldSurveyInterestsVerfication.setDuringMyAccumulation(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_DURINGMYACCUMULATION)));
		fieldSurveyInterestsVerfication.setFamilyAccumulation(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_FAMILYACCUMULATION)));
		fieldSurveyInterestsVerfication
				.setFatherAssets(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_FATHERASSETS)));
		fieldSurveyInterestsVerfication
				.setCurrentInterests(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_CURRENTINTERESTS)));
		fieldSurveyInterestsVerfication.setOwnAccumulationAccounted(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_OWNACCUMULATIONACCOUNTED)));
		fieldSurveyInterestsVerfication.setProving(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_PROVING)));
		fieldSurveyInterestsVerfication
				.setFundingGapAnalysis(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_FUNDINGGAPANALYSIS)));
		fieldSurveyInterestsVerfication
				.setRepaymentSource(cursor.getString(cursor.getColumnIndex(COLUMN_FIELDSURVEY_REPAYMENTSOURCE)));
		return fieldSurveyInterestsVerfication;
	}

	/**
	 * Reads the sixteen project columns of the current row into the given object, the reverse of
	 * the project overload of getContentValues.
	 */
	private FieldSurveyBusinessProject getFieldSurveyBusinessProject(Cursor cursor,
			FieldSurveyBusinessProject fieldSurveyBusinessProject) {
		fieldSurveyBusinessProject
				.setPlantProject(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_PLANT_PROJECT)));
		fieldSurveyBusinessProject
				.setPlantProjectOwnSoil(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_PLANT_PROJECT_OWNSOIL)));
		fieldSurveyBusinessProject
				.setPlantProjectJobSoil(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_PLANT_PROJECT_JOBSOIL)));
		fieldSurveyBusinessProject
				.setPlantProjectNote(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_PLANT_PROJECT_NOTE)));

		fieldSurveyBusinessProject
				.setFarmProject(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_FARM_PROJECT)));
		fieldSurveyBusinessProject.setFarmProjectSituation(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_FARM_PROJECT_SITUATION)));
		fieldSurveyBusinessProject
				.setFarmProjectNote(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_FARM_PROJECT_NOTE)));

		fieldSurveyBusinessProject
				.setIndustryProject(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_INDUSTRY_PROJECT)));
		fieldSurveyBusinessProject.setIndustryProjectSituation(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_INDUSTRY_PROJECT_SITUATION)));
		fieldSurveyBusinessProject.setIndustryProjectNote(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_INDUSTRY_PROJECT_NOTE)));

		fieldSurveyBusinessProject
				.setGoodsStockAmount(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_GOODS_STOCK_AMOUNT)));
		fieldSurveyBusinessProject
				.setAccountsReceivable(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_ACCOUNT_RECEIVABLE)));
		fieldSurveyBusinessProject
				.setIndividualProjectNote(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_INDIVIDUAL_PROJECT_NOTE)));

		fieldSurveyBusinessProject.setOtherProject(cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_OTHER_PROJECT)));
		fieldSurveyBusinessProject.setOtherProjectSituation(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_OTHER_PROJECT_SITUATION)));
		fieldSurveyBusinessProject.setOtherProjectNote(
				cursor.getString(cursor.getColumnIndex(COLUMN_FIELD_OTHER_PROJECT_NOTE)));
		return fieldSurveyBusinessProject;
	}

	@Override
	public FieldSurvey query(long id) {
		return null;
	}

	@Override
	public List<FieldSurvey> query(Object... param) {
		return null;
	}

}
