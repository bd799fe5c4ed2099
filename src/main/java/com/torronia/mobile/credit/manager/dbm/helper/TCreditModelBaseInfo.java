/*
 * Keeps CreditModelBaseInfo records in the SQLite table TCreditSurveyModel with raw Android
 * SQLiteDatabase calls. create must run first so the table exists. insert writes 26 of the 27
 * columns and leaves id to SQLite, and both readers select the same 24 columns and copy them back
 * by name into new entities. Apart from id and success every column is varchar, so age and the
 * application amount are stored as text and turned back into numbers by the cursor on read. Lists
 * are filtered by surveyid and single rows are fetched by id.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.CreditModelBaseInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 信贷调查-基本信息
 */
public class TCreditModelBaseInfo implements TBase<CreditModelBaseInfo> {

	/**
	 * Supplied by the caller, who owns opening and closing it.
	 */
	private SQLiteDatabase db;
	//表名
	private String tableName;

	/**
	 * Column names shared by insert and both readers; create spells them out itself, so renaming
	 * one needs the same change in the CREATE TABLE text.
	 */
	public static final String COLUMN_CREDITINVESTIGATION_SURVEYID="surveyid";//调查id
	public static final String COLUMN_SELECTCREDIT_PROCESS_ID = "processid";//过程号
	public static final String COLUMN_SELECTCREDIT_SERIAL_NO = "serialno";// 审批编号
	public static final String COLUMN_CREDITINVESTIGATION_NAME = "name";// 申请人姓名
	public static final String COLUMN_CREDITINVESTIGATION_ID_NUM = "idnum";// 申请人身份证号码
	public static final String COLUMN_CREDITINVESTIGATION_AGE = "age";// 年龄
	public static final String COLUMN_CREDITINVESTIGATION_SEX = "sex";// 性别
	public static final String COLUMN_CREDITINVESTIGATION_SEX_CODE = "sexcode";// 性别编码
	public static final String COLUMN_CREDITINVESTIGATION_DEGREE = "degree";// 学历
	public static final String COLUMN_CREDITINVESTIGATION_DEGREE_CODE = "degreecode";// 学历编码
	public static final String COLUMN_CREDITINVESTIGATION_HEALTH = "health";// 身体状况
	public static final String COLUMN_CREDITINVESTIGATION_HEALTH_CODE = "healthcode";// 身体状况编码
	public static final String COLUMN_CREDITINVESTIGATION_PHONE = "phone";// 手机号码
	public static final String COLUMN_CREDITINVESTIGATION_JOB = "job";// 职务
	public static final String COLUMN_CREDITINVESTIGATION_RESIDENTIAL_ADDRESS = "residentialaddress";// 居住地址
	public static final String COLUMN_CREDITINVESTIGATION_BUSINESS_ADDRESS = "businessaddress";// 经营场所地址
	public static final String COLUMN_CREDITINVESTIGATION_OPERATING_ITEMS = "operatingitems";// 经营项目
	public static final String COLUMN_CREDITINVESTIGATION_OPERATING_PERIOD = "operatingperiod";// 经营期限（N）
	public static final String COLUMN_CREDITINVESTIGATION_APPLICATION_AMOUNT = "applicationamount";// 申请额度
	public static final String COLUMN_CREDITINVESTIGATION_APPLICATION = "application";// 申请用途
	public static final String COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE = "creditinvestigationtemplate";//授信调查表
	public static final String COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE_CODE = "creditInvestigationTemplateCode";// 授信调查表编码


	/**
	 * Only stores the database and table name; call create before the first insert or query.
	 */
	public TCreditModelBaseInfo(SQLiteDatabase db) {
		this.db = db;
		// The table name differs from the class name, and delete takes its table from the caller,
		// so callers must pass this exact string to remove rows here.
		this.tableName = "TCreditSurveyModel";
	}

	// 创建
	public void create() {
		// IF NOT EXISTS makes repeat calls harmless but keeps an existing table unchanged, so new
		// columns need an ALTER. SQLite does not enforce varchar lengths, so a name over ten
		// characters is stored whole. id integer primary key makes id the rowid, the value insert
		// returns and query(long) matches.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ tableName
				+ "(id integer not null primary key, " +
				"tid varchar(20), " +
				"version varchar(50), " +
				"action varchar(30), " +
				"success int, " +
				"surveyid varchar(20), " +
				"processid varchar(20), " +
				"serialno varchar(20), " +
				"name varchar(10), " +
				"idnum varchar(30), " +
				"age varchar(10), " +
				"sex varchar(30), " +
				"sexcode varchar(10), " +
				"degree varchar(30), " +
				"degreecode varchar(10), " +
				"health varchar(10), " +
				"healthcode varchar(10), " +
				"phone varchar(30), " +
				"job varchar(30), " +
				"residentialaddress varchar(30), " +
				"businessaddress varchar(50), " +
				"operatingitems varchar(30), " +
				"operatingperiod varchar(10), " +
				"applicationamount varchar(30), " +
				"application varchar(30), " +
				"creditinvestigationtemplate varchar(30), " +
				"creditInvestigationTemplateCode varchar(10)) ");
	}

	@Override
	public long insert(CreditModelBaseInfo entity) {
		// id is never put, so SQLite assigns it; a null from any object getter is stored as NULL.
		ContentValues cv = new ContentValues();
		cv.put("tid", entity.getTid());
		cv.put("version", entity.getVersion());
		cv.put("action", entity.getAction());
		cv.put("success", entity.getSuccess());
		// surveyid is the key the list query filters on, so a row meant to be found that way needs
		// it set here.
		cv.put(COLUMN_CREDITINVESTIGATION_SURVEYID, entity.getSurveyId());
		cv.put(COLUMN_SELECTCREDIT_PROCESS_ID, entity.getProcessId());
		cv.put(COLUMN_SELECTCREDIT_SERIAL_NO, entity.getSerialNo());
		cv.put(COLUMN_SELECTCREDIT_PROCESS_ID, entity.getProcessId());
		cv.put(COLUMN_SELECTCREDIT_SERIAL_NO, entity.getSerialNo());
		cv.put(COLUMN_CREDITINVESTIGATION_NAME, entity.getName());
		cv.put(COLUMN_CREDITINVESTIGATION_ID_NUM, entity.getIdNum());
		// The age column has TEXT affinity, so if getAge returns a number it is stored as its text
		// form, e.g. 35 becomes "35".
		cv.put(COLUMN_CREDITINVESTIGATION_AGE, entity.getAge());
		cv.put(COLUMN_CREDITINVESTIGATION_SEX, entity.getSex());
		cv.put(COLUMN_CREDITINVESTIGATION_SEX_CODE, entity.getSexCode());
		cv.put(COLUMN_CREDITINVESTIGATION_DEGREE, entity.getDegree());
		cv.put(COLUMN_CREDITINVESTIGATION_DEGREE_CODE, entity.getDegreeCode());
		cv.put(COLUMN_CREDITINVESTIGATION_HEALTH, entity.getHealth());
		cv.put(COLUMN_CREDITINVESTIGATION_HEALTH_CODE, entity.getHealthCode());
		cv.put(COLUMN_CREDITINVESTIGATION_PHONE, entity.getPhone());
		cv.put(COLUMN_CREDITINVESTIGATION_JOB, entity.getJob());
		cv.put(COLUMN_CREDITINVESTIGATION_RESIDENTIAL_ADDRESS, entity.getResidentialAddress());
		cv.put(COLUMN_CREDITINVESTIGATION_BUSINESS_ADDRESS, entity.getBusinessAddress());
		cv.put(COLUMN_CREDITINVESTIGATION_OPERATING_ITEMS, entity.getOperatingItems());
		cv.put(COLUMN_CREDITINVESTIGATION_OPERATING_PERIOD, entity.getOperatingPeriod());
		// As with age, a numeric amount is stored as text, e.g. 1500.5 as "1500.5".
		cv.put(COLUMN_CREDITINVESTIGATION_APPLICATION_AMOUNT, entity.getApplicationAmount());
		cv.put(COLUMN_CREDITINVESTIGATION_APPLICATION, entity.getApplication());
		cv.put(COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE, entity.getCreditInvestigationTemplate());
		cv.put(COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE_CODE, entity.getCreditInvestigationTemplateCode());
		// Returns the new row id, or -1 when Android's insert fails.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	@Override
	public void delete(String tableName, String colName, Object colValue) {
		// Table and column names are concatenated and only the value is bound, e.g.
		// ("TCreditSurveyModel", "surveyid", "S1") removes every row whose surveyid is S1.
		db.execSQL("delete from " + tableName + " where " + colName + "=?",
				new Object[] { colValue });
	}

	@Override
	public void update(CreditModelBaseInfo object, Integer rowId) {
	}

	@Override
	public List<CreditModelBaseInfo> query(Object... params) {
		// sql stays empty when no filter is given, so the statement becomes a plain select of the
		// whole table.
		String sql = "";
		String[] lstrArgs = null;
		if(params!=null && params.length != 0){
			// Lists filter on surveyid, not serialno as TCreditImpower does; only params[0] is
			// used, via toString, and with no arguments every row is read.
			sql = " where surveyid=?";
			lstrArgs=new String[]{params[0].toString()};
		}

		List<CreditModelBaseInfo> lCreditInvestigations = null;
		// id, action and success are left out, so the entities built from this query carry no
		// values for them.
		Cursor cursor = db.rawQuery("select "+ "tid,version,surveyid,processid , serialno , name,idnum,age,sex,sexcode,degree,degreecode,health,healthcode,phone,job,residentialaddress,businessaddress,operatingitems,operatingperiod,applicationamount,application,creditinvestigationtemplate,creditInvestigationTemplateCode"+
								" from "+tableName+sql,
				lstrArgs);
		if (cursor != null) {
			// No match gives an empty list rather than null.
			lCreditInvestigations = new ArrayList<CreditModelBaseInfo>();
			while (cursor.moveToNext()) {
				CreditModelBaseInfo lCreditInvestigation = new CreditModelBaseInfo();
				lCreditInvestigation.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lCreditInvestigation.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lCreditInvestigation.setSurveyId(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_SURVEYID)));
				lCreditInvestigation.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_SELECTCREDIT_PROCESS_ID)));
				lCreditInvestigation.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SELECTCREDIT_SERIAL_NO)));
				lCreditInvestigation.setName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_NAME)));
				lCreditInvestigation.setIdNum(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_ID_NUM)));
				// SQLite converts the text stored in age: "35" reads as 35, and NULL or
				// non-numeric text reads as 0.
				lCreditInvestigation.setAge(cursor.getInt(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_AGE)));
				lCreditInvestigation.setSex(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_SEX)));
				lCreditInvestigation.setSexCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_SEX_CODE)));
				lCreditInvestigation.setDegree(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_DEGREE)));
				lCreditInvestigation.setDegreeCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_DEGREE_CODE)));
				lCreditInvestigation.setHealth(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_HEALTH)));
				lCreditInvestigation.setHealthCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_HEALTH_CODE)));
				lCreditInvestigation.setPhone(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_PHONE)));
				lCreditInvestigation.setJob(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_JOB)));
				lCreditInvestigation.setResidentialAddress(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_RESIDENTIAL_ADDRESS)));
				lCreditInvestigation.setBusinessAddress(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_BUSINESS_ADDRESS)));
				lCreditInvestigation.setOperatingItems(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_OPERATING_ITEMS)));
				lCreditInvestigation.setOperatingPeriod(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_OPERATING_PERIOD)));
				// The amount goes through the same conversion: "1500.50" reads as 1500.5, and NULL
				// reads as 0.0.
				lCreditInvestigation.setApplicationAmount(cursor.getDouble(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_APPLICATION_AMOUNT)));
				lCreditInvestigation.setApplication(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_APPLICATION)));
				lCreditInvestigation.setCreditInvestigationTemplate(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE)));
				// SQLite column names are case-insensitive, and this mixed-case name matches the
				// one used in create and in the select list.
				lCreditInvestigation.setCreditInvestigationTemplateCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE_CODE)));
				lCreditInvestigations.add(lCreditInvestigation);
			}
			// Closed before returning so the cursor's window is released.
			cursor.close();
			return lCreditInvestigations;
		}
		return lCreditInvestigations;
	}

	@Override
	public CreditModelBaseInfo query(long rowId) {
		// Starts as an empty entity, so when no row has this id the caller gets an object with
		// unset fields instead of null and cannot detect a miss with a null check.
		CreditModelBaseInfo lCreditInvestigation =new CreditModelBaseInfo();
		Cursor cursor = db.rawQuery("select "+ "tid,version,surveyid,processid , serialno , name,idnum,age,sex,sexcode,degree,degreecode,health,healthcode,phone,job,residentialaddress,businessaddress,operatingitems,operatingperiod,applicationamount,application,creditinvestigationtemplate,creditInvestigationTemplateCode"+
								" from "+tableName+
								" where id=?",
				new String[] { String.valueOf(rowId) });
		// rawQuery returns a cursor even when nothing matches, so this branch is the normal path.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// id is unique, so this runs at most once and replaces the empty starting object.
				lCreditInvestigation=new CreditModelBaseInfo();
				lCreditInvestigation.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lCreditInvestigation.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lCreditInvestigation.setSurveyId(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_SURVEYID)));
				lCreditInvestigation.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_SELECTCREDIT_PROCESS_ID)));
				lCreditInvestigation.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SELECTCREDIT_SERIAL_NO)));
				lCreditInvestigation.setName(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_NAME)));
				lCreditInvestigation.setIdNum(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_ID_NUM)));
				// The same text-to-number conversion as in the list query applies here.
				lCreditInvestigation.setAge(cursor.getInt(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_AGE)));
				lCreditInvestigation.setSex(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_SEX)));
				lCreditInvestigation.setSexCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_SEX_CODE)));
				lCreditInvestigation.setDegree(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_DEGREE)));
				lCreditInvestigation.setDegreeCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_DEGREE_CODE)));
				lCreditInvestigation.setHealth(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_HEALTH)));
				lCreditInvestigation.setHealthCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_HEALTH_CODE)));
				lCreditInvestigation.setPhone(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_PHONE)));
				lCreditInvestigation.setJob(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_JOB)));
				lCreditInvestigation.setResidentialAddress(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_RESIDENTIAL_ADDRESS)));
				lCreditInvestigation.setBusinessAddress(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_BUSINESS_ADDRESS)));
				lCreditInvestigation.setOperatingItems(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_OPERATING_ITEMS)));
				lCreditInvestigation.setOperatingPeriod(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_OPERATING_PERIOD)));
				// As in the list query, a NULL amount reads as 0.0.
				lCreditInvestigation.setApplicationAmount(cursor.getDouble(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_APPLICATION_AMOUNT)));
				lCreditInvestigation.setApplication(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_APPLICATION)));
				lCreditInvestigation.setCreditInvestigationTemplate(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE)));
				lCreditInvestigation.setCreditInvestigationTemplateCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE_CODE)));
			}
			// Closed once the single row, if any, has been copied.
			cursor.close();
			return lCreditInvestigation;
		}
		return lCreditInvestigation;
	}
}
