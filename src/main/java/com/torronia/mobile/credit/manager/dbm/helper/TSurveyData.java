/*
 * Stores, writes and reads survey records in one SQLite table, mapping each row to a SurveyData
 * object and back. create defines the table; batchInsert and insert write rows; the two query
 * methods read rows back; delete removes rows that match one column. Every method works through
 * the SQLiteDatabase handle given to the constructor and the table name fixed there, except
 * delete, which takes its table name as an argument. The other methods assume the table already
 * exists, so create has to run first; it can run repeatedly because of IF NOT EXISTS.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torronia.mobile.credit.manager.domain.SurveyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fulfils the TBase contract for SurveyData through the overridden methods. Column names come from
 * the COLUMN_ constants plus four literals (tid, version, action, success), and each must match
 * the names in create's CREATE TABLE string exactly.
 */
public class TSurveyData implements TBase<SurveyData> {

    /**
     * The handle is used but never opened or closed here, so its lifetime stays with whoever
     * constructs this object.
     */
    private SQLiteDatabase db;
    /**
     * Set once in the constructor and used in every statement except delete, whose parameter of
     * the same name shadows this field.
     */
    private String tableName;
    /**
     * These constants name columns in insert and in the cursor lookups of both query methods;
     * renaming one without changing create's SQL breaks both reads and writes for that column.
     */
    public static final String COLUMN_SERIAL_NO = "serialNo";
    public static final String COLUMN_SUVERY_SURVEYID = "surveyid";
    public static final String COLUMN_SUVERY_PROCESSID = "processid";
    public static final String COLUMN_SUVERY_LOANTYPE = "loantype";
    public static final String COLUMN_SUVERY_LOANTYPECODE = "loantypecode";
    public static final String COLUMN_SUVERY_CREDITINVESTIGATIONTYPE = "creditinvestigationtype";
    public static final String COLUMN_SUVERY_CREDITINVESTIGATIONTYPECODE = "creditinvestigationtypecode";
    public static final String COLUMN_SUVERY_ACCEPTANCESTATE = "acceptancestate";
    public static final String COLUMN_SUVERY_ACCEPTANCESTATECODE = "acceptancestatecode";
    public static final String COLUMN_SUVERY_APPLICATIONINSTITUTION = "applicationinstitution";
    public static final String COLUMN_SUVERY_APPLICATIONTIME = "applicationtime";
    public static final String COLUMN_SUVERY_CREDITINSTITUTION = "creditinstitution";
    public static final String COLUMN_SUVERY_APPLICANTIDENTIFICATIONCARD = "applicantidentificationcard";
    public static final String COLUMN_SUVERY_APPLICANTNAME = "applicantname";
    public static final String COLUMN_SUVERY_MAINSEARCHNAME = "mainsearchname";
    public static final String COLUMN_SUVERY_ORIGINALCREDITPERFORMANCE = "originalcreditperformance";
    public static final String COLUMN_SUVERY_ORIGINALCREDIT = "originalcredit";
    public static final String COLUMN_SUVERY_APPLICATIONCREDIT = "applicationcredit";
    public static final String COLUMN_SUVERY_CREDITLINE = "creditline";
    public static final String COLUMN_SUVERY_MORTGAGE = "mortgage";
    public static final String COLUMN_SUVERY_GUARANTEE = "guarantee";
    public static final String COLUMN_SUVERY_CREDIT = "credit";
    /**
     * The value "suverydate" must stay spelled exactly as it is in create's column list, or
     * inserts and lookups on this column stop matching.
     */
    public static final String COLUMN_SUVERY_SUVERYDATE = "suverydate";
    public static final String COLUMN_SUVERY_INVESTIGATIONNAME = "investigationname";
    public static final String COLUMN_SUVERY_MASTERCHECKNUMBER = "masterchecknumber";
    public static final String COLUMN_SUVERY_MAINCHECKTIME = "mainchecktime";
    public static final String COLUMN_SUVERY_INVESTIGATIONEMPLOYEENUMBER = "investigationemployeenumber";
    public static final String COLUMN_SUVERY_INVESTIGATIONTIME = "investigationtime";

    public TSurveyData(SQLiteDatabase db) {
        this.db = db;
        tableName = "TSurveyData";
    }

    @Override
    public void create() {
        // In SQLite, "id integer not null primary key" makes id an alias for the rowid, so it is
        // assigned automatically when an insert leaves it out; neither write path supplies id. The
        // varchar lengths are not enforced by SQLite. Columns such as originalcredit get TEXT
        // affinity, so a bound double like 1500.0 is stored as the text "1500.0", while success
        // gets INTEGER affinity and a bound 1.0 is stored as 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" +
                        "id integer not null primary key, " +
                        "tid varchar(20), " +
                        "version varchar(50), " +
                        "action varchar(30), " +
                        "success int, " +
                        "surveyid varchar(30), " +
                        "serialNo varchar(30), " +
                        "processid varchar(30), " +
                        "loantype varchar(10), " +
                        "loantypecode varchar(10), " +
                        "creditinvestigationtype varchar(30), " +
                        "creditinvestigationtypecode varchar(10), " +
                        "acceptancestate varchar(50), " +
                        "acceptancestatecode varchar(10), " +
                        "applicationinstitution varchar(30), " +
                        "applicationtime varchar(20), " +
                        "creditinstitution varchar(30), " +
                        "applicantidentificationcard varchar(30), " +
                        "applicantname varchar(10), " +
                        "mainsearchname varchar(10), " +
                        "originalcreditperformance varchar(30), " +
                        "originalcredit varchar(30), " +
                        "applicationcredit varchar(30), " +
                        "creditline varchar(30), " +
                        "mortgage varchar(30), " +
                        "guarantee varchar(30), " +
                        "credit varchar(30), " +
                        "suverydate varchar(30), " +
                        "investigationname varchar(10), " +
                        "masterchecknumber varchar(30), " +
                        "mainchecktime varchar(20), " +
                        "investigationemployeenumber varchar(20), " +
                        "investigationtime varchar(20)" +
                        ")");
    }

    /**
     * Writes every element of values in one transaction, with one compiled statement reused for
     * each row. Either all rows are kept or none are: an exception on any row skips
     * setTransactionSuccessful, and endTransaction then rolls back the rows already executed. An
     * empty list commits an empty transaction, and a null list throws before any row is written.
     */
    public void batchInsert(List<SurveyData> values) {
        // The 32 column names here line up one to one with the 32 placeholders and with the 32
        // bind calls below, in the same order; adding a column means changing all three together.
        String sql = "INSERT INTO " + tableName
                + " (tid, version, action, success, surveyid, serialNo, processid, loantype, loantypecode, creditinvestigationtype, " +
                "creditinvestigationtypecode, acceptancestate, acceptancestatecode, applicationinstitution, applicationtime, creditinstitution, applicantidentificationcard, " +
                "applicantname, mainsearchname, originalcreditperformance, originalcredit, applicationcredit, creditline, mortgage, guarantee, credit, " +
                "suverydate, investigationname, masterchecknumber, mainchecktime, investigationemployeenumber, investigationtime)" +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        db.beginTransaction();
        try {
        SQLiteStatement stmt = db.compileStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            // Bind indexes are 1-based and restart at 1 for each row, so the first bound value is
            // tid and the 32nd is investigationtime.
            int index = 1;
            setSQLiteStatement(stmt, index++, values.get(i).getTid());
            setSQLiteStatement(stmt, index++, values.get(i).getVersion());
            setSQLiteStatement(stmt, index++, values.get(i).getAction());
            // success goes through the double helper; the INTEGER affinity of its column turns a
            // whole value such as 1.0 into the integer 1.
            setSQLiteStatementDouble(stmt, index++, values.get(i).getSuccess());
            setSQLiteStatement(stmt, index++, values.get(i).getSurveyId());
            setSQLiteStatement(stmt, index++, values.get(i).getSerialNo());
            setSQLiteStatement(stmt, index++, values.get(i).getProcessId());
            setSQLiteStatement(stmt, index++, values.get(i).getLoanType());
            setSQLiteStatement(stmt, index++, values.get(i).getLoanTypeCode());
            setSQLiteStatement(stmt, index++, values.get(i).getCreditInvestigationType());
            setSQLiteStatement(stmt, index++, values.get(i).getCreditInvestigationTypeCode());
            setSQLiteStatement(stmt, index++, values.get(i).getAcceptanceState());
            setSQLiteStatement(stmt, index++, values.get(i).getAcceptanceStateCode());
            setSQLiteStatement(stmt, index++, values.get(i).getApplicationInstitution());
            setSQLiteStatement(stmt, index++, values.get(i).getApplicationTime());
            setSQLiteStatement(stmt, index++, values.get(i).getCreditInstitution());
            setSQLiteStatement(stmt, index++, values.get(i).getApplicantIdentificationCard());
            setSQLiteStatement(stmt, index++, values.get(i).getApplicantName());
            setSQLiteStatement(stmt, index++, values.get(i).getMainSearchName());
            // The six amount fields are bound as doubles, and their varchar columns store them as
            // text, which query later reads back with getDouble.
            setSQLiteStatementDouble(stmt, index++, values.get(i).getOriginalCreditPerformance());
            setSQLiteStatementDouble(stmt, index++, values.get(i).getOriginalCredit());
            setSQLiteStatementDouble(stmt, index++, values.get(i).getApplicationCredit());
            setSQLiteStatementDouble(stmt, index++, values.get(i).getCreditLine());
            setSQLiteStatementDouble(stmt, index++, values.get(i).getMortgage());
            setSQLiteStatementDouble(stmt, index++, values.get(i).getGuarantee());
            setSQLiteStatement(stmt, index++, values.get(i).getCredit());
            setSQLiteStatement(stmt, index++, values.get(i).getSurveyDate());
            setSQLiteStatement(stmt, index++, values.get(i).getInvestigationName());
            setSQLiteStatement(stmt, index++, values.get(i).getMasterCheckNumber());
            setSQLiteStatement(stmt, index++, values.get(i).getMainCheckTime());
            setSQLiteStatement(stmt, index++, values.get(i).getInvestigationEmployeeNumber());
            setSQLiteStatement(stmt, index++, values.get(i).getInvestigationTime());
            // execute runs the insert for the current bindings and ignores the new rowid, unlike
            // insert, which returns it.
            stmt.execute();
            // Resets every placeholder to NULL before the next row. Each pass rebinds all 32
            // slots, so no value carries over from one row to the next.
            stmt.clearBindings();
        }
        // Reached only if every row executed without throwing; only this mark makes endTransaction
        // commit.
        db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always ends: it commits if it was marked successful
            // and rolls back otherwise.
            db.endTransaction();
        }
    }

    /**
     * bindString cannot take null here, so null becomes the empty string. A row whose
     * applicantName is null is therefore read back by query as "" rather than null, which differs
     * from insert, where ContentValues stores a real NULL.
     */
    private void setSQLiteStatement(SQLiteStatement stmt, int index, String value) {
        stmt.bindString(index, value == null ? "" : value);
    }

    private void setSQLiteStatementDouble(SQLiteStatement stmt, int index, double value) {
        stmt.bindDouble(index, value);
    }

    @Override
    public long insert(SurveyData object) {
        ContentValues cv = new ContentValues();
        // The first four columns use literal names because no constants exist for them; action and
        // success are written but neither query selects them.
        cv.put("tid", object.getTid());
        cv.put("version", object.getVersion());
        cv.put("action", object.getAction());
        cv.put("success", object.getSuccess());
        cv.put(COLUMN_SUVERY_SURVEYID, object.getSurveyId());
        cv.put(COLUMN_SERIAL_NO, object.getSerialNo());
        cv.put(COLUMN_SUVERY_PROCESSID, object.getProcessId());
        cv.put(COLUMN_SUVERY_LOANTYPE, object.getLoanType());
        cv.put(COLUMN_SUVERY_LOANTYPECODE, object.getLoanTypeCode());
        cv.put(COLUMN_SUVERY_CREDITINVESTIGATIONTYPE, object.getCreditInvestigationType());
        cv.put(COLUMN_SUVERY_CREDITINVESTIGATIONTYPECODE, object.getCreditInvestigationTypeCode());
        cv.put(COLUMN_SUVERY_ACCEPTANCESTATE, object.getAcceptanceState());
        cv.put(COLUMN_SUVERY_ACCEPTANCESTATECODE, object.getAcceptanceStateCode());
        cv.put(COLUMN_SUVERY_APPLICATIONINSTITUTION, object.getApplicationInstitution());
        cv.put(COLUMN_SUVERY_APPLICATIONTIME, object.getApplicationTime());
        cv.put(COLUMN_SUVERY_CREDITINSTITUTION, object.getCreditInstitution());
        cv.put(COLUMN_SUVERY_APPLICANTIDENTIFICATIONCARD, object.getApplicantIdentificationCard());
        cv.put(COLUMN_SUVERY_APPLICANTNAME, object.getApplicantName());
        cv.put(COLUMN_SUVERY_MAINSEARCHNAME, object.getMainSearchName());
        cv.put(COLUMN_SUVERY_ORIGINALCREDITPERFORMANCE, object.getOriginalCreditPerformance());
        cv.put(COLUMN_SUVERY_ORIGINALCREDIT, object.getOriginalCredit());
        cv.put(COLUMN_SUVERY_APPLICATIONCREDIT, object.getApplicationCredit());
        cv.put(COLUMN_SUVERY_CREDITLINE, object.getCreditLine());
        cv.put(COLUMN_SUVERY_MORTGAGE, object.getMortgage());
        cv.put(COLUMN_SUVERY_GUARANTEE, object.getGuarantee());
        cv.put(COLUMN_SUVERY_CREDIT, object.getCredit());
        cv.put(COLUMN_SUVERY_SUVERYDATE, object.getSurveyDate());
        cv.put(COLUMN_SUVERY_INVESTIGATIONNAME, object.getInvestigationName());
        cv.put(COLUMN_SUVERY_MASTERCHECKNUMBER, object.getMasterCheckNumber());
        cv.put(COLUMN_SUVERY_MAINCHECKTIME, object.getMainCheckTime());
        cv.put(COLUMN_SUVERY_INVESTIGATIONEMPLOYEENUMBER, object.getInvestigationEmployeeNumber());
        cv.put(COLUMN_SUVERY_INVESTIGATIONTIME, object.getInvestigationTime());
        // The null nullColumnHack is harmless here: put adds its key even when the value is null,
        // so cv always holds 32 entries and is never empty.
        long row = db.insert(tableName ,null, cv);
        return row;
    }

    @Override
    public void update(SurveyData object, Integer id) {

    }

    @Override
    public void delete(String tableName, String colName, Object value) {
        db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[] { value });
    }

    @Override
    public List<SurveyData> query(Object... param) {
        String condition = "";
        String[] args = null;
        if (param != null && param.length != 0) {
            condition += " where " + COLUMN_SUVERY_SURVEYID + "=?";
            args = new String[]{ param[0].toString() };
        }
        // Stays null only if rawQuery gives no cursor; otherwise the result is a list, empty when
        // no row matches.
        List<SurveyData> surveyDatas = null;
        // surveyid is a text column, so the descending order compares strings: "9" sorts ahead of
        // "10" because '9' > '1'. The select list leaves out id, action and success, so those
        // fields on each returned SurveyData keep whatever defaults SurveyData gives them.
        Cursor cursor = db.rawQuery("select tid,version,surveyid,processid,loantype " +
                    ",loantypecode,creditinvestigationtype,creditinvestigationtypecode,acceptancestate,acceptancestatecode  " +
                    ",applicationinstitution,applicationtime,creditinstitution,applicantidentificationcard,applicantname  " +
                    ",mainsearchname,originalcreditperformance,originalcredit,applicationcredit,creditline  " +
                    ",mortgage,guarantee,credit,suverydate,investigationname  " +
                    ",masterchecknumber,mainchecktime,investigationemployeenumber,investigationtime " +
                    ",serialNo from " + tableName + condition + " order by " + COLUMN_SUVERY_SURVEYID + " desc ", args);
        if (cursor != null) {
            surveyDatas = new ArrayList<>();
            // Column indexes are looked up by name for every row, so the order of the select list
            // does not matter to the setters below.
            while (cursor.moveToNext()) {
                SurveyData surveyData = new SurveyData();
                surveyData.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                surveyData.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                surveyData.setSurveyId(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_SURVEYID)));
                surveyData.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SERIAL_NO)));
                surveyData.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_PROCESSID)));
                surveyData.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_LOANTYPE)));
                surveyData.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_LOANTYPECODE)));
                surveyData.setCreditInvestigationType(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDITINVESTIGATIONTYPE)));
                surveyData.setCreditInvestigationTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDITINVESTIGATIONTYPECODE)));
                surveyData.setAcceptanceState(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_ACCEPTANCESTATE)));
                surveyData.setAcceptanceStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_ACCEPTANCESTATECODE)));
                surveyData.setApplicationInstitution(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICATIONINSTITUTION)));
                surveyData.setApplicationTime(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICATIONTIME)));
                surveyData.setCreditInstitution(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDITINSTITUTION)));
                surveyData.setApplicantIdentificationCard(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICANTIDENTIFICATIONCARD)));
                surveyData.setApplicantName(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICANTNAME)));
                surveyData.setMainSearchName(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_MAINSEARCHNAME)));
                // getDouble converts the stored text back to a number, so "1500.0" written by
                // batchInsert reads back as 1500.0.
                surveyData.setOriginalCreditPerformance(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_ORIGINALCREDITPERFORMANCE)));
                surveyData.setOriginalCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_ORIGINALCREDIT)));
                surveyData.setApplicationCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_APPLICATIONCREDIT)));
                surveyData.setCreditLine(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_CREDITLINE)));
                surveyData.setMortgage(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_MORTGAGE)));
                surveyData.setGuarantee(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_GUARANTEE)));
                surveyData.setCredit(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDIT)));
                surveyData.setSurveyDate(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_SUVERYDATE)));
                surveyData.setInvestigationName(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_INVESTIGATIONNAME)));
                surveyData.setMasterCheckNumber(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_MASTERCHECKNUMBER)));
                surveyData.setMainCheckTime(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_MAINCHECKTIME)));
                surveyData.setInvestigationEmployeeNumber(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_INVESTIGATIONEMPLOYEENUMBER)));
                surveyData.setInvestigationTime(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_INVESTIGATIONTIME)));
                surveyDatas.add(surveyData);
            }
            // Closed after the loop has copied every row into the list, so no returned object
            // depends on the cursor.
            cursor.close();
        }
        return surveyDatas;
    }

    @Override
    public SurveyData query(long id) {
        SurveyData surveyData = null;
        Cursor cursor = db.rawQuery("select tid,version,surveyid,processid,loantype " +
                ",loantypecode,creditinvestigationtype,creditinvestigationtypecode,acceptancestate,acceptancestatecode  " +
                ",applicationinstitution,applicationtime,creditinstitution,applicantidentificationcard,applicantname  " +
                ",mainsearchname,originalcreditperformance,originalcredit,applicationcredit,creditline  " +
                ",mortgage,guarantee,credit,suverydate,investigationname  " +
                ",masterchecknumber,mainchecktime,investigationemployeenumber,investigationtime " +
                ",serialNo from " + tableName + " where id =? ", new String[] { String.valueOf(id) });
        if (cursor != null) {
            // id is unique, so this loop runs at most once; a while loop would otherwise keep only
            // the last row it read.
            while (cursor.moveToNext()) {
                surveyData = new SurveyData();
                surveyData.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                surveyData.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                surveyData.setSurveyId(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_SURVEYID)));
                surveyData.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SERIAL_NO)));
                surveyData.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_PROCESSID)));
                surveyData.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_LOANTYPE)));
                surveyData.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_LOANTYPECODE)));
                surveyData.setCreditInvestigationType(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDITINVESTIGATIONTYPE)));
                surveyData.setCreditInvestigationTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDITINVESTIGATIONTYPECODE)));
                surveyData.setAcceptanceState(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_ACCEPTANCESTATE)));
                surveyData.setAcceptanceStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_ACCEPTANCESTATECODE)));
                surveyData.setApplicationInstitution(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICATIONINSTITUTION)));
                surveyData.setApplicationTime(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICATIONTIME)));
                surveyData.setCreditInstitution(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDITINSTITUTION)));
                surveyData.setApplicantIdentificationCard(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICANTIDENTIFICATIONCARD)));
                surveyData.setApplicantName(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_APPLICANTNAME)));
                surveyData.setMainSearchName(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_MAINSEARCHNAME)));
                surveyData.setOriginalCreditPerformance(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_ORIGINALCREDITPERFORMANCE)));
                surveyData.setOriginalCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_ORIGINALCREDIT)));
                surveyData.setApplicationCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_APPLICATIONCREDIT)));
                surveyData.setCreditLine(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_CREDITLINE)));
                surveyData.setMortgage(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_MORTGAGE)));
                surveyData.setGuarantee(cursor.getDouble(cursor.getColumnIndex(COLUMN_SUVERY_GUARANTEE)));
                surveyData.setCredit(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_CREDIT)));
                surveyData.setSurveyDate(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_SUVERYDATE)));
                surveyData.setInvestigationName(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_INVESTIGATIONNAME)));
                surveyData.setMasterCheckNumber(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_MASTERCHECKNUMBER)));
                surveyData.setMainCheckTime(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_MAINCHECKTIME)));
                surveyData.setInvestigationEmployeeNumber(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_INVESTIGATIONEMPLOYEENUMBER)));
                surveyData.setInvestigationTime(cursor.getString(cursor.getColumnIndex(COLUMN_SUVERY_INVESTIGATIONTIME)));
            }
            cursor.close();
        }
        // null when no row has this id, including when insert's failure result -1 is passed in.
        return surveyData;
    }

}
