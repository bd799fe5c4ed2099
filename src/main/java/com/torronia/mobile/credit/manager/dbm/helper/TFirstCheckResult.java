/*
 * Maps FirstCheckResult objects to and from the SQLite table "TFirstCheckResult" through a
 * database handle supplied by the caller. create() must run before insert or query so that the
 * table exists, and running it again is harmless. insert writes the common tid, version, action
 * and success fields plus every result column, keyed by the column constants. The two query
 * methods read rows back by column name into new objects: the list query filters by serial number
 * when given an argument, and the single query filters by the integer primary key that insert
 * returns. delete removes matching rows, taking the table and column names from its caller.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.FirstCheckResult;

import java.util.ArrayList;
import java.util.List;

/**初核结果表*/
public class TFirstCheckResult implements TBase<FirstCheckResult> {

	/**
	 * Column names shared by insert, the select lists and the cursor lookups in both query
	 * methods; create() spells the same names as literals, so renaming a constant needs the
	 * matching change in the CREATE TABLE text, or inserts and selects will name a column the
	 * table does not have.
	 */
	public static final String COLUMN_FIRSTCHECKRESULT_SERIAL_NO ="serialNo";
	public static final String COLUMN_FIRSTCHECKRESULT_TASK_ID = "taskid";
	public static final String COLUMN_FIRSTCHECKRESULT_PROGRESS_ID = "progressid";
	public static final String COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION="creditinstitution";
	public static final String COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION_CODE="creditinstitutioncode";
	
	
	/**
	 * Conclusions are stored as a text value plus a separate _CODE column; each of the pair is
	 * written and read back as an independent string.
	 */
	public static final String COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION="applicantbankdatacheckconclusion";
	public static final String COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION_CODE="applicantbankdatacheckconclusioncode";
	
	public static final String COLUMN_FIRSTCHECKRESULT_APPLYBANKDATAOPINION="applybankdataopinion";
	public static final String COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION = "spousebankdatacheckconclusion";
	public static final String COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION_CODE = "spousebankdatacheckconclusioncode";
	public static final String COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATAOPINION = "spousebankdataopinion";
	public static final String COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION = "applicantcreditconclusion";
	public static final String COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION_CODE = "applicantcreditconclusioncode";
	
	
	public static final String COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITOVERDUSTATEMENT = "applicantcreditoverdustatement";
	public static final String COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION = "spousecreditconclusion";
	public static final String COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION_CODE = "spousecreditconclusioncode";
	public static final String COLUMN_FIRSTCHECKRESULT_SPOUSECREDITOVERDUSTATEMENT = "spousecreditoverdustatement";
	
	
	public static final String COLUMN_FIRSTCHECKRESULT_CHECKRESULT = "checkResult";
	public static final String COLUMN_FIRSTCHECKRESULT_CHECKRESULT_CODE = "checkresultcode";
	public static final String COLUMN_FIRSTCHECKRESULT_CHECKFAILSTATEMENT = "checkfailstatement";
	public static final String COLUMN_FIRSTCHECKRESULT_MANUAL_STATEMENT = "checkManualStatment";
	
	
	/**
	 * The industry category pair comes last in create(), in insert and in both select lists; order
	 * matters only for the DDL text, since inserts go by ContentValues keys and reads go by
	 * getColumnIndex.
	 */
	public static final String COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORY = "industryCategory";
	public static final String COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORYCODE = "industryCategoryCode";
	
	
	
	/**
	 * Database handle used by every method; this class never opens or closes it, so its lifetime
	 * belongs to the caller.
	 */
	private SQLiteDatabase db;
	/**
	 * Fixed to "TFirstCheckResult" in the constructor; delete() has its own tableName parameter,
	 * which shadows this field inside that method.
	 */
	private String tableName;

	/**
	 * Only stores the handle; no table exists until create() is called.
	 */
	public TFirstCheckResult(SQLiteDatabase db) {
		this.db = db;
		this.tableName = "TFirstCheckResult";
	}

	@Override
	public void create() {
		// CREATE TABLE IF NOT EXISTS makes repeated calls harmless, but it also leaves an existing
		// table's columns as they are, so a column added here reaches only databases created
		// afterwards. Because id is an INTEGER PRIMARY KEY, SQLite fills it with the rowid
		// whenever insert leaves it out.
		this.db.execSQL("CREATE TABLE IF NOT EXISTS "
						+tableName
						+"(id integer not null primary key, " +
						"tid varchar(20), " +
						"version varchar(50), " +
						"action varchar(30), " +
						"success int, " +
						"serialNo varchar(20), " +
						"taskid varchar(20), " +
						"progressid varchar(20), " +
						"creditinstitution varchar(50)," +
						"creditinstitutioncode varchar(50)," +
						"applicantbankdatacheckconclusion varchar(50)," +
						"applicantbankdatacheckconclusioncode varchar(50)," +
						"applybankdataopinion varchar(20)," +
						"spousebankdatacheckconclusion varchar(10)," +
						"spousebankdatacheckconclusioncode varchar(20)," +
						"spousebankdataopinion varchar(10)," +
						"applicantcreditconclusion varchar(20)," +
						"applicantcreditconclusioncode varchar(10)," +
						"applicantcreditoverdustatement varchar(20)," +
						"spousecreditconclusion varchar(10)," +
						"spousecreditconclusioncode varchar(20)," +
						"spousecreditoverdustatement varchar(10)," +
						"checkResult varchar(50)," +
						"checkresultcode varchar(20)," +
						"checkManualStatment varchar(50)," +
						"checkfailstatement varchar(50)," +
						"industryCategory varchar(50)," +
						"industryCategoryCode varchar(50)"+
						")");
	}

	@Override
	public long insert(FirstCheckResult object) {
		long result = 0;
		ContentValues cv = new ContentValues();
		// The common columns go first. id is left out so SQLite assigns it, and that assigned
		// value is what query(long) later matches.
		cv.put("version", object.getVersion());
		cv.put("tid", object.getTid());
		cv.put("success", object.getSuccess());
		cv.put("action", object.getAction());
		// Each domain field goes under its column constant; because ContentValues is keyed by
		// name, the order of these puts is irrelevant, and a null getter result is stored as SQL
		// NULL.
		cv.put(COLUMN_FIRSTCHECKRESULT_SERIAL_NO, object.getSerialNo());
		cv.put(COLUMN_FIRSTCHECKRESULT_TASK_ID, object.getTaskId());
		cv.put(COLUMN_FIRSTCHECKRESULT_PROGRESS_ID, object.getProgressId());
		cv.put(COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION, object.getCreditInstitution());
		cv.put(COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION_CODE, object.getCreditInstitutionCode());
		cv.put(COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION, object.getApplicantBankDataCheckConclusion());
		cv.put(COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION_CODE, object.getApplicantBankDataCheckConclusionCode());
		cv.put(COLUMN_FIRSTCHECKRESULT_APPLYBANKDATAOPINION, object.getApplyBankDataOpinion());
		cv.put(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION, object.getSpouseBankDataCheckConclusion());
		cv.put(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION_CODE, object.getSpouseBankDataCheckConclusionCode());
		cv.put(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATAOPINION, object.getSpouseBankDataOpinion());
		cv.put(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION, object.getApplicantCreditConclusion());
		cv.put(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION_CODE, object.getApplicantCreditConclusionCode());
		cv.put(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITOVERDUSTATEMENT, object.getApplicantCreditOverduStatement());
		cv.put(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION, object.getSpouseCreditConclusion());
		cv.put(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION_CODE, object.getSpouseCreditConclusionCode());
		cv.put(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITOVERDUSTATEMENT, object.getSpouseCreditOverduStatement());
		cv.put(COLUMN_FIRSTCHECKRESULT_CHECKRESULT, object.getCheckResult());
		cv.put(COLUMN_FIRSTCHECKRESULT_CHECKRESULT_CODE, object.getCheckResultCode());
		cv.put(COLUMN_FIRSTCHECKRESULT_CHECKFAILSTATEMENT, object.getCheckFailStatement());	
		cv.put(COLUMN_FIRSTCHECKRESULT_MANUAL_STATEMENT,object.getCheckManualStatment());
		cv.put(COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORY,object.getIndustryCategory());
		cv.put(COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORYCODE,object.getIndustryCategoryCode());
		
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; it logs the
		// error instead of throwing, so callers must check for -1.
		result = db.insert(tableName, null, cv);
		return result;
	}

	@Override
	public void delete(String tableName, String colName, Object value) {
		// The value is bound as a parameter, while the table and column names are concatenated
		// into the statement and must be real identifiers. Example: delete("TFirstCheckResult",
		// "serialNo", "A1") runs "delete from TFirstCheckResult where serialNo=?" with "A1" bound,
		// removing every row with that serial number.
		db.execSQL("delete from " + tableName + " where " + colName + "=?" ,
				new Object[]{value});
	}

	@Override
	public void update(FirstCheckResult object, Integer id) {

	}

	@Override
	public List<FirstCheckResult> query(Object... param) {
		// With no arguments, lstrCon stays empty and lstrArgs stays null, so every row is
		// returned. With arguments, only param[0] is used, converted by toString(): query(12)
		// matches serialNo "12". A null first argument throws NullPointerException before any SQL
		// runs.
		String lstrCon = "";
		String[] lstrArgs = null;
		if(param != null && param.length != 0){
			lstrCon = " where serialNo=?";
			lstrArgs = new String[]{param[0].toString()};
		}
		List<FirstCheckResult> firstCheckResults = null;
		// The select list names tid, version and the domain columns but not id, action or success,
		// so those three are never filled in from the row on the returned objects.
		Cursor cursor = this.db.rawQuery("select "
				+"tid , "
				+"version , "
				+COLUMN_FIRSTCHECKRESULT_SERIAL_NO+" , "
				+COLUMN_FIRSTCHECKRESULT_TASK_ID+" , "
				+COLUMN_FIRSTCHECKRESULT_PROGRESS_ID+" , "
				+COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION+" , "
				+COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLYBANKDATAOPINION+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATAOPINION+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITOVERDUSTATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSECREDITOVERDUSTATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_CHECKRESULT+" , "
				+COLUMN_FIRSTCHECKRESULT_CHECKRESULT_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_CHECKFAILSTATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_MANUAL_STATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORY+" , "
				+COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORYCODE+
				" from "+tableName
				+lstrCon, lstrArgs);
		// The list is created only inside this check, so an empty table or a serial number with no
		// match gives an empty list, not null.
		if(cursor != null){
			firstCheckResults = new ArrayList<FirstCheckResult>();
			while(cursor.moveToNext()){
				FirstCheckResult firstCheckResult = new FirstCheckResult();
				// Every value is looked up by column name, so this block and the select list must
				// name the same columns; a name absent from the select list makes getColumnIndex
				// return -1 and the read fails.
				firstCheckResult.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				firstCheckResult.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				firstCheckResult.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SERIAL_NO)));
				firstCheckResult.setTaskId(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_TASK_ID)));
				firstCheckResult.setProgressId(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_PROGRESS_ID)));
				firstCheckResult.setCreditInstitution(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION)));
				firstCheckResult.setCreditInstitutionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION_CODE)));
				firstCheckResult.setApplicantBankDataCheckConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION)));
				firstCheckResult.setApplicantBankDataCheckConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION_CODE)));
				firstCheckResult.setApplyBankDataOpinion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLYBANKDATAOPINION)));
				firstCheckResult.setSpouseBankDataCheckConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION)));
				firstCheckResult.setSpouseBankDataCheckConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION_CODE)));
				firstCheckResult.setSpouseBankDataOpinion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATAOPINION)));
				firstCheckResult.setApplicantCreditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION)));
				firstCheckResult.setApplicantCreditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION_CODE)));
				firstCheckResult.setApplicantCreditOverduStatement(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITOVERDUSTATEMENT)));
				firstCheckResult.setSpouseCreditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION)));
				firstCheckResult.setSpouseCreditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION_CODE)));
				firstCheckResult.setSpouseCreditOverduStatement(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITOVERDUSTATEMENT)));
				firstCheckResult.setCheckResult(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CHECKRESULT)));
				firstCheckResult.setCheckResultCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CHECKRESULT_CODE)));
				firstCheckResult.setCheckFailStatement(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CHECKFAILSTATEMENT)));
				firstCheckResult.setCheckManualStatment(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_MANUAL_STATEMENT)));
				firstCheckResult.setIndustryCategory(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORY)));
				firstCheckResult.setIndustryCategoryCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORYCODE)));
				firstCheckResults.add(firstCheckResult);
			}
			cursor.close();
		}
		return firstCheckResults;
	}

	@Override
	public FirstCheckResult query(long id) {
		// Stays null when no row has the requested id, which is how callers detect a missing
		// record.
		FirstCheckResult firstCheckResult = null;
		// Same column list as the list query, but filtered on the primary key, so at most one row
		// can match; id, action and success are again not read.
		Cursor cursor = this.db.rawQuery("select "
				+"tid , "
				+"version , "
				+COLUMN_FIRSTCHECKRESULT_SERIAL_NO+" , "
				+COLUMN_FIRSTCHECKRESULT_TASK_ID+" , "
				+COLUMN_FIRSTCHECKRESULT_PROGRESS_ID+" , "
				+COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION+" , "
				+COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLYBANKDATAOPINION+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATAOPINION+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITOVERDUSTATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_SPOUSECREDITOVERDUSTATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_CHECKRESULT+" , "
				+COLUMN_FIRSTCHECKRESULT_CHECKRESULT_CODE+" , "
				+COLUMN_FIRSTCHECKRESULT_CHECKFAILSTATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_MANUAL_STATEMENT+" , "
				+COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORY+" , "
				+COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORYCODE+
				" from "+tableName
				+" where id=?",
				new String[]{String.valueOf(id)});
		if(cursor != null){
			// The loop would keep only the last row if several matched, but the primary-key filter
			// limits the cursor to zero or one row.
			while(cursor.moveToNext()){
				firstCheckResult = new FirstCheckResult();
				firstCheckResult.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				firstCheckResult.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				firstCheckResult.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SERIAL_NO)));
				firstCheckResult.setTaskId(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_TASK_ID)));
				firstCheckResult.setProgressId(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_PROGRESS_ID)));
				firstCheckResult.setCreditInstitution(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION)));
				firstCheckResult.setCreditInstitutionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CREDITINSTITUTION_CODE)));
				firstCheckResult.setApplicantBankDataCheckConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION)));
				firstCheckResult.setApplicantBankDataCheckConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTBANKDATACHECKCONCLUSION_CODE)));
				firstCheckResult.setApplyBankDataOpinion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLYBANKDATAOPINION)));
				firstCheckResult.setSpouseBankDataCheckConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION)));
				firstCheckResult.setSpouseBankDataCheckConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATACHECKCONCLUSION_CODE)));
				firstCheckResult.setSpouseBankDataOpinion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSEBANKDATAOPINION)));
				firstCheckResult.setApplicantCreditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION)));
				firstCheckResult.setApplicantCreditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITCONCLUSION_CODE)));
				firstCheckResult.setApplicantCreditOverduStatement(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_APPLICANTCREDITOVERDUSTATEMENT)));
				firstCheckResult.setSpouseCreditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION)));
				firstCheckResult.setSpouseCreditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITCONCLUSION_CODE)));
				firstCheckResult.setSpouseCreditOverduStatement(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_SPOUSECREDITOVERDUSTATEMENT)));
				firstCheckResult.setCheckResult(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CHECKRESULT)));
				firstCheckResult.setCheckResultCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CHECKRESULT_CODE)));
				firstCheckResult.setCheckFailStatement(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_CHECKFAILSTATEMENT)));
				firstCheckResult.setCheckManualStatment(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_MANUAL_STATEMENT)));
				firstCheckResult.setIndustryCategory(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORY)));
				firstCheckResult.setIndustryCategoryCode(cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTCHECKRESULT_INDUSTRYCATEGORYCODE)));
			}
			cursor.close();
		}
		return firstCheckResult;
	}
}
