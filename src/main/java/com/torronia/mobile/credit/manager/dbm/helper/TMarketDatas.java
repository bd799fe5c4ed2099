/*
 * Stores marketing pre-credit records (MarketData) in a raw SQLite table named TMarketDatas
 * through the Android SQLiteDatabase API. create() has to run before any insert or query, since
 * every statement names the table and its 33 written columns through the shared column-name
 * constants. Rows enter either one at a time through ContentValues or in bulk through one compiled
 * statement inside a transaction. They come back out through two raw selects that map each cursor
 * row onto a new MarketData by column name. The id column is never written here; SQLite fills it,
 * and query(long) looks records up by it.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torronia.mobile.credit.manager.domain.MarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销预授信数据库操作
 */

public class TMarketDatas implements TBase<MarketData> {

    /**
     * Column names shared by the CREATE TABLE, both insert paths and the cursor lookups, so
     * renaming one value changes all of those statements together. Because create() uses IF NOT
     * EXISTS, a table already on a device keeps its old column names, and the renamed column would
     * then be missing from it. SQLite matches column names without regard to case, so the capitals
     * in values such as MarketApplyResourceCode and SerialNumber do not make them distinct from
     * lowercase spellings.
     */
    public static final String COLUMN_MARKETDATAS_SERIALNO="serialNo";
    public static final String COLUMN_MARKETDATAS_CUSTOMERNAMES="customerNames";
    public static final String COLUMN_MARKETDATAS_EXPECTCREDITTIME="expectCreditTime";
    public static final String COLUMN_MARKETDATAS_CREDITDATE="creditDate";
    public static final String COLUMN_MARKETDATAS_ACCEPTSTATE="acceptState";
    public static final String COLUMN_MARKETDATAS_ACCEPTNUM="acceptNum";
    public static final String COLUMN_MARKETDATAS_SALERNAME="salerName";
    public static final String COLUMN_MARKETDATAS_FORMERCREDIT="formerCredit";
    public static final String COLUMN_MARKETDATAS_APPLYCREDIT="applyCredit";
    public static final String COLUMN_MARKETDATAS_LOANTYPE="loanType";
    public static final String COLUMN_MARKETDATAS_USETYPE="useType";
    public static final String COLUMN_MARKETDATAS_LOANTYPE_CODE="loanTypeCode";
    public static final String COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE="marketApplyResource";
    public static final String COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE="MarketApplyResourceCode";
    public static final String COLUMN_MARKETDATAS_ACCEPTSTATE_CODE="acceptStateCode";
    public static final String COLUMN_MARKETDATAS_CUSTOMERIDCARD="customerIdcard";
    public static final String COLUMN_MARKETDATAS_ACCEPTANCEDATE="acceptanceDate";
    public static final String COLUMN_MARKETDATAS_ACCEPTORGANCODE="acceptOrganCode";
    public static final String COLUMN_MARKETDATAS_ACCEPTORGANNAME="acceptOrganName";
    public static final String COLUMN_MARKETDATAS_SALERNUM="salerNum";
    public static final String COLUMN_MARKETDATAS_ACCEPTNAME="acceptName";
    public static final String COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION="firstCheckConclusion";
    public static final String COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE="firstCheckConclusionCode";
    public static final String COLUMN_MARKETDATAS_CREDITCENTERNAME="creditCenterName";
    public static final String COLUMN_MARKETDATAS_CREDITMANAGERNUM="creditManagerNum";
    public static final String COLUMN_MARKETDATAS_CREDITMANAGERNAME = "creditManagerName";
    public static final String COLUMN_MARKETDATAS_COMPLETEDATE = "completeDate";
    public static final String COLUMN_MARKETDATAS_SERIALNUMBER = "SerialNumber";
    public static final String COLUMN_MARKETDATAS_PROCESSID = "processId";
    /**
     * Open database handed in by the caller; this class never opens or closes it, and every method
     * runs its SQL directly on it.
     */
    private SQLiteDatabase db;
    /**
     * Fixed to TMarketDatas in the constructor and used by create, both inserts and both queries;
     * delete takes its own table name instead.
     */
    private String tableName;

    public TMarketDatas(SQLiteDatabase db) {
        this.db = db;
        this.tableName = "TMarketDatas";
    }

    /**
     * Defines the table only when it does not exist yet, so on an existing database this is a
     * no-op and added or changed columns here never reach it. id is declared integer primary key,
     * which makes it SQLite's rowid: any insert that leaves it out is given the next rowid. The
     * other columns are declared varchar or int, giving TEXT or INTEGER affinity, and SQLite does
     * not enforce the varchar lengths.
     */
    @Override
    public void create() {
        //营销预授信
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "("
                + "id" + " integer not null primary key" + ", "
                + "version" + " varchar(50)" + ", "
                + "tid" + " varchar(20)" + ", "
                + "action" + " varchar(30)" + ", "
                + "success" + " int" + ", "
                + COLUMN_MARKETDATAS_SERIALNO + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE + " varchar(10)" + ", "
                + COLUMN_MARKETDATAS_LOANTYPE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_LOANTYPE_CODE + " varchar(10)" + ", "
                + COLUMN_MARKETDATAS_CUSTOMERIDCARD + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_CUSTOMERNAMES + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_CREDITDATE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTANCEDATE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTORGANCODE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTORGANNAME + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_SALERNUM + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_SALERNAME + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTNUM + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTNAME + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTSTATE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_ACCEPTSTATE_CODE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_FORMERCREDIT + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_APPLYCREDIT + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_USETYPE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_EXPECTCREDITTIME + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE + " varchar(20)" + ", "
                + COLUMN_MARKETDATAS_CREDITCENTERNAME + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_CREDITMANAGERNUM + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_CREDITMANAGERNAME + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_COMPLETEDATE + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_SERIALNUMBER + " varchar(50)" + ", "
                + COLUMN_MARKETDATAS_PROCESSID + " varchar(50)"
                + ") ");
    }

    /**
     * Inserts one record built from ContentValues and returns what SQLiteDatabase.insert returns:
     * the new rowid (the id column), or -1 when the insert fails rather than throwing. A null
     * string value is stored as SQL NULL here, whereas batchInsert writes an empty string for null
     * text.
     */
    @Override
    public long insert(MarketData mb) {
        ContentValues cv = new ContentValues();
        cv.put("version", mb.getVersion());
        cv.put("tid", mb.getTid());
        cv.put("success", mb.getSuccess());
        cv.put("action", mb.getAction());
        cv.put(COLUMN_MARKETDATAS_SERIALNO, mb.getSerialNo());
        cv.put(COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE, mb.getMarketApplyResource());
        cv.put(COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE, mb.getMarketApplyResourceCode());
        cv.put(COLUMN_MARKETDATAS_LOANTYPE, mb.getLoanType());
        cv.put(COLUMN_MARKETDATAS_LOANTYPE_CODE, mb.getLoanTypeCode());
        cv.put(COLUMN_MARKETDATAS_CUSTOMERIDCARD, mb.getCustomerIdcard());
        cv.put(COLUMN_MARKETDATAS_CUSTOMERNAMES, mb.getCustomerNames());
        cv.put(COLUMN_MARKETDATAS_CREDITDATE, mb.getCreditDate());
        cv.put(COLUMN_MARKETDATAS_ACCEPTANCEDATE, mb.getAcceptanceDate());
        cv.put(COLUMN_MARKETDATAS_ACCEPTORGANCODE, mb.getAcceptOrganCode());
        cv.put(COLUMN_MARKETDATAS_ACCEPTORGANNAME, mb.getAcceptOrganName());
        cv.put(COLUMN_MARKETDATAS_SALERNUM, mb.getSalerNum());
        cv.put(COLUMN_MARKETDATAS_SALERNAME, mb.getSalerName());
        cv.put(COLUMN_MARKETDATAS_ACCEPTNUM, mb.getAcceptNum());
        cv.put(COLUMN_MARKETDATAS_ACCEPTNAME, mb.getAcceptName());
        cv.put(COLUMN_MARKETDATAS_ACCEPTSTATE, mb.getAcceptState());
        cv.put(COLUMN_MARKETDATAS_ACCEPTSTATE_CODE, mb.getAcceptStateCode());
        cv.put(COLUMN_MARKETDATAS_FORMERCREDIT, mb.getFormerCredit());
        cv.put(COLUMN_MARKETDATAS_APPLYCREDIT, mb.getApplyCredit());
        cv.put(COLUMN_MARKETDATAS_USETYPE, mb.getUseType());
        cv.put(COLUMN_MARKETDATAS_EXPECTCREDITTIME, mb.getExpectCreditTime());
        cv.put(COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION, mb.getFirstCheckConclusion());
        cv.put(COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE, mb.getFirstCheckConclusionCode());
        cv.put(COLUMN_MARKETDATAS_CREDITCENTERNAME, mb.getCreditCenterName());
        cv.put(COLUMN_MARKETDATAS_CREDITMANAGERNUM, mb.getCreditManagerNum());
        cv.put(COLUMN_MARKETDATAS_CREDITMANAGERNAME, mb.getCreditManagerName());
        cv.put(COLUMN_MARKETDATAS_COMPLETEDATE, mb.getcompleteDate());
        cv.put(COLUMN_MARKETDATAS_SERIALNUMBER, mb.getSerialNumber());
        cv.put(COLUMN_MARKETDATAS_PROCESSID, mb.getProcessId());
        // row is the id that query(long) later accepts to fetch this same record.
        long row = db.insert(tableName, null, cv);
        return row;
    }

    /**
     * Inserts every element of the list with a single precompiled INSERT inside one transaction,
     * so the SQL is parsed once and the rows are committed together or not at all. An empty list
     * commits an empty transaction and writes nothing. The column list and the placeholders must
     * stay in the same order as the bind calls below: 4 literal columns plus 29 constants give 33
     * columns, matching the 10 + 10 + 13 question marks.
     */
    public void batchInsert(List<MarketData> list) {
        String sql = "INSERT INTO " + tableName + " ("
                + "version" + ", "
                + "tid" + ", "
                + "action" + ", "
                + "success" + ", "
                + COLUMN_MARKETDATAS_SERIALNO + ", "
                + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE + ", "
                + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE + ", "
                + COLUMN_MARKETDATAS_LOANTYPE + ", "
                + COLUMN_MARKETDATAS_LOANTYPE_CODE + ", "
                + COLUMN_MARKETDATAS_CUSTOMERIDCARD + ", "
                + COLUMN_MARKETDATAS_CUSTOMERNAMES + ", "
                + COLUMN_MARKETDATAS_CREDITDATE + ", "
                + COLUMN_MARKETDATAS_ACCEPTANCEDATE + ", "
                + COLUMN_MARKETDATAS_ACCEPTORGANCODE + ", "
                + COLUMN_MARKETDATAS_ACCEPTORGANNAME + ", "
                + COLUMN_MARKETDATAS_SALERNUM + ", "
                + COLUMN_MARKETDATAS_SALERNAME + ", "
                + COLUMN_MARKETDATAS_ACCEPTNUM + ", "
                + COLUMN_MARKETDATAS_ACCEPTNAME + ", "
                + COLUMN_MARKETDATAS_ACCEPTSTATE + ", "
                + COLUMN_MARKETDATAS_ACCEPTSTATE_CODE + ", "
                + COLUMN_MARKETDATAS_FORMERCREDIT + ", "
                + COLUMN_MARKETDATAS_APPLYCREDIT + ", "
                + COLUMN_MARKETDATAS_USETYPE + ", "
                + COLUMN_MARKETDATAS_EXPECTCREDITTIME + ", "
                + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION + ", "
                + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE + ", "
                + COLUMN_MARKETDATAS_CREDITCENTERNAME + ", "
                + COLUMN_MARKETDATAS_CREDITMANAGERNUM + ", "
                + COLUMN_MARKETDATAS_CREDITMANAGERNAME + ", "
                + COLUMN_MARKETDATAS_COMPLETEDATE + ", "
                + COLUMN_MARKETDATAS_SERIALNUMBER + ", "
                + COLUMN_MARKETDATAS_PROCESSID + ") VALUES (?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?,?" + " )";

        // Everything after beginTransaction sits in the try so that endTransaction always runs. If
        // any bind or execute throws, setTransactionSuccessful is skipped, endTransaction rolls
        // back every row already executed in this call, and the exception propagates to the
        // caller.
        db.beginTransaction();
        try {
        SQLiteStatement stmt = db.compileStatement(sql);
        for (int i = 0; i < list.size(); i++) {
            // index restarts at 1 for each row because SQLiteStatement parameters are 1-based. The
            // 33 index++ calls below must follow the column order of sql exactly; for example, the
            // fourth call binds success to placeholder 4 and the last binds processId to
            // placeholder 33.
            int index = 1;
            setSQLiteStatement(stmt, index++, list.get(i).getVersion());
            setSQLiteStatement(stmt, index++, list.get(i).getTid());
            setSQLiteStatement(stmt, index++, list.get(i).getAction());
            // success, formerCredit and applyCredit are bound as doubles, and every other value as
            // text. success lands in an int column, where a whole-valued double such as 1.0 is
            // stored as the integer 1. formerCredit and applyCredit are declared varchar, so TEXT
            // affinity stores the number in text form, and the queries read it back with
            // getDouble.
            setSQLiteStatementDouble(stmt, index++, list.get(i).getSuccess());
            setSQLiteStatement(stmt, index++, list.get(i).getSerialNo());
            setSQLiteStatement(stmt, index++, list.get(i).getMarketApplyResource());
            setSQLiteStatement(stmt, index++, list.get(i).getMarketApplyResourceCode());
            setSQLiteStatement(stmt, index++, list.get(i).getLoanType());
            setSQLiteStatement(stmt, index++, list.get(i).getLoanTypeCode());
            setSQLiteStatement(stmt, index++, list.get(i).getCustomerIdcard());
            setSQLiteStatement(stmt, index++, list.get(i).getCustomerNames());
            setSQLiteStatement(stmt, index++, list.get(i).getCreditDate());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptanceDate());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptOrganCode());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptOrganName());
            setSQLiteStatement(stmt, index++, list.get(i).getSalerNum());
            setSQLiteStatement(stmt, index++, list.get(i).getSalerName());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptNum());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptName());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptState());
            setSQLiteStatement(stmt, index++, list.get(i).getAcceptStateCode());
            setSQLiteStatementDouble(stmt, index++, list.get(i).getFormerCredit());
            setSQLiteStatementDouble(stmt, index++, list.get(i).getApplyCredit());
            setSQLiteStatement(stmt, index++, list.get(i).getUseType());
            setSQLiteStatement(stmt, index++, list.get(i).getExpectCreditTime());
            setSQLiteStatement(stmt, index++, list.get(i).getFirstCheckConclusion());
            setSQLiteStatement(stmt, index++, list.get(i).getFirstCheckConclusionCode());
            setSQLiteStatement(stmt, index++, list.get(i).getCreditCenterName());
            setSQLiteStatement(stmt, index++, list.get(i).getCreditManagerNum());
            setSQLiteStatement(stmt, index++, list.get(i).getCreditManagerName());
            setSQLiteStatement(stmt, index++, list.get(i).getcompleteDate());
            setSQLiteStatement(stmt, index++, list.get(i).getSerialNumber());
            setSQLiteStatement(stmt, index++, list.get(i).getProcessId());
            // execute runs the insert for this row. clearBindings then resets all parameters to
            // NULL, so the next row cannot inherit a value from this one.
            stmt.execute();
            stmt.clearBindings();
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * Binds text for batchInsert. A null is replaced by an empty string because bindString rejects
     * null, so the row holds '' rather than NULL, and the queries return an empty string for it,
     * not null.
     */
    private void setSQLiteStatement(SQLiteStatement stmt, int index, String value) {
        stmt.bindString(index, (value == null) ? "" : value);
    }

    /**
     * Binds a numeric parameter. The getter's value is widened to double at the call, so it
     * reaches SQLite as a REAL before the column's affinity is applied.
     */
    private void setSQLiteStatementDouble(SQLiteStatement stmt, int index, double value) {
        stmt.bindDouble(index, value);
    }

    /**
     * Deletes from the table named by the tableName parameter, which shadows the field, so callers
     * must pass the table themselves. The table and column names are concatenated into the SQL,
     * while value is bound as a parameter. Matching no rows is not an error and deletes nothing.
     */
    @Override
    public void delete(String tableName, String colName, Object value) {
        db.execSQL("delete from "+tableName+" where "+colName+"=?",new Object[]{value});
    }

    @Override
    public void update(MarketData object, Integer id) {

    }

    /**
     * Called with no arguments, returns all records; with at least one, returns only those whose
     * serialNo equals param[0].toString(), and any further arguments are ignored. Results are
     * sorted by serialNo descending, compared as text because of the column's TEXT affinity, so
     * '9' sorts ahead of '10'. When nothing matches, the result is an empty list.
     */
    @Override
    public List<MarketData> query(Object... param) {
        // For the unfiltered case lstr stays empty and lstrArgs stays null, which rawQuery accepts
        // when the SQL has no placeholders.
        String lstr = "";
        String[] lstrArgs = null;
        if (param != null && param.length != 0) {
            lstr = " where " + COLUMN_MARKETDATAS_SERIALNO + "=?";
            // A null first argument throws NullPointerException here, before any query runs.
            lstrArgs = new String[]{param[0].toString()};
        }
        List<MarketData> datas = null;
        // The select list leaves out action and success, so objects returned by either query never
        // carry those two fields from the database.
        Cursor cursor = db.rawQuery("select " + "id"
                + "," + "version"
                + " , " + "tid"
                + " , " + COLUMN_MARKETDATAS_SERIALNO
                + " , " + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE
                + " , " + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE
                + " , " + COLUMN_MARKETDATAS_LOANTYPE
                + " , " + COLUMN_MARKETDATAS_LOANTYPE_CODE
                + " , " + COLUMN_MARKETDATAS_CUSTOMERIDCARD
                + " , " + COLUMN_MARKETDATAS_CUSTOMERNAMES
                + " , " + COLUMN_MARKETDATAS_CREDITDATE
                + " , " + COLUMN_MARKETDATAS_ACCEPTANCEDATE
                + " , " + COLUMN_MARKETDATAS_ACCEPTORGANCODE
                + " , " + COLUMN_MARKETDATAS_ACCEPTORGANNAME
                + " , " + COLUMN_MARKETDATAS_SALERNUM
                + " , " + COLUMN_MARKETDATAS_SALERNAME
                + " , " + COLUMN_MARKETDATAS_ACCEPTNUM
                + " , " + COLUMN_MARKETDATAS_ACCEPTNAME
                + " , " + COLUMN_MARKETDATAS_ACCEPTSTATE
                + " , " + COLUMN_MARKETDATAS_ACCEPTSTATE_CODE
                + " , " + COLUMN_MARKETDATAS_FORMERCREDIT
                + " , " + COLUMN_MARKETDATAS_APPLYCREDIT
                + " , " + COLUMN_MARKETDATAS_USETYPE
                + " , " + COLUMN_MARKETDATAS_EXPECTCREDITTIME
                + " , " + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION
                + " , " + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE
                + " , " + COLUMN_MARKETDATAS_CREDITCENTERNAME
                + " , " + COLUMN_MARKETDATAS_CREDITMANAGERNUM
                + " , " + COLUMN_MARKETDATAS_CREDITMANAGERNAME
                + " , " + COLUMN_MARKETDATAS_COMPLETEDATE
                + " , " + COLUMN_MARKETDATAS_SERIALNUMBER
                + " , " + COLUMN_MARKETDATAS_PROCESSID
                + " from " + tableName + lstr + " order by " + COLUMN_MARKETDATAS_SERIALNO + " desc ", lstrArgs);
        // datas stays null only when rawQuery hands back no cursor. Otherwise the cursor starts
        // before the first row, so moveToNext visits each row once, and one MarketData is built
        // per row.
        if (cursor != null) {
            datas = new ArrayList<MarketData>();
            while (cursor.moveToNext()) {
                MarketData mb = new MarketData();
                // Each value is looked up by column name rather than by position, so the select
                // list can be reordered freely, but every name read here must appear in it.
                // getColumnIndex returns -1 for a missing name; only the firstCheckConclusionCode
                // lookup uses getColumnIndexOrThrow, which raises IllegalArgumentException
                // instead.
                mb.setId(cursor.getInt(cursor.getColumnIndex("id")));
                mb.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                mb.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                mb.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SERIALNO)));
                mb.setMarketApplyResource(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE)));
                mb.setMarketApplyResourceCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE)));
                mb.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_LOANTYPE)));
                mb.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_LOANTYPE_CODE)));
                mb.setCustomerIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CUSTOMERIDCARD)));
                mb.setCustomerNames(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CUSTOMERNAMES)));
                mb.setCreditDate(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITDATE)));
                mb.setAcceptanceDate(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTANCEDATE)));
                mb.setAcceptOrganCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTORGANCODE)));
                mb.setAcceptOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTORGANNAME)));
                mb.setSalerNum(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SALERNUM)));
                mb.setSalerName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SALERNAME)));
                mb.setAcceptNum(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTNUM)));
                mb.setAcceptName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTNAME)));
                mb.setAcceptState(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTSTATE)));
                mb.setAcceptStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTSTATE_CODE)));
                // The two credit amounts are read back with getDouble, which converts the
                // text-affinity value that either insert path stored into a number.
                mb.setFormerCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_MARKETDATAS_FORMERCREDIT)));
                mb.setApplyCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_MARKETDATAS_APPLYCREDIT)));
                mb.setUseType(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_USETYPE)));
                mb.setExpectCreditTime(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_EXPECTCREDITTIME)));
                mb.setFirstCheckConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION)));
                mb.setFirstCheckConclusionCode(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE)));
                mb.setCreditCenterName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITCENTERNAME)));
                mb.setCreditManagerNum(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITMANAGERNUM)));
                mb.setCreditManagerName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITMANAGERNAME)));
                mb.setcompleteDate(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_COMPLETEDATE)));
                mb.setSerialNumber(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SERIALNUMBER)));
                mb.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_PROCESSID)));
                datas.add(mb);
            }
            // Closing here releases the cursor before the list is returned to the caller.
            cursor.close();
        }
        return datas;
    }

    /**
     * Looks a record up by its id, the rowid that SQLite assigned on insert and that insert()
     * returns. id is the primary key, so at most one row matches and the loop runs once or not at
     * all, and the result is null when no row has that id. The mapping mirrors query(Object...)
     * column for column, so a column added to one must be added to the other.
     */
    @Override
    public MarketData query(long value) {
        MarketData mb = null;
        Cursor cursor = db.rawQuery("select " + "id"
                + "," + "version"
                + " , " + "tid"
                + " , " + COLUMN_MARKETDATAS_SERIALNO
                + " , " + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE
                + " , " + COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE
                + " , " + COLUMN_MARKETDATAS_LOANTYPE
                + " , " + COLUMN_MARKETDATAS_LOANTYPE_CODE
                + " , " + COLUMN_MARKETDATAS_CUSTOMERIDCARD
                + " , " + COLUMN_MARKETDATAS_CUSTOMERNAMES
                + " , " + COLUMN_MARKETDATAS_CREDITDATE
                + " , " + COLUMN_MARKETDATAS_ACCEPTANCEDATE
                + " , " + COLUMN_MARKETDATAS_ACCEPTORGANCODE
                + " , " + COLUMN_MARKETDATAS_ACCEPTORGANNAME
                + " , " + COLUMN_MARKETDATAS_SALERNUM
                + " , " + COLUMN_MARKETDATAS_SALERNAME
                + " , " + COLUMN_MARKETDATAS_ACCEPTNUM
                + " , " + COLUMN_MARKETDATAS_ACCEPTNAME
                + " , " + COLUMN_MARKETDATAS_ACCEPTSTATE
                + " , " + COLUMN_MARKETDATAS_ACCEPTSTATE_CODE
                + " , " + COLUMN_MARKETDATAS_FORMERCREDIT
                + " , " + COLUMN_MARKETDATAS_APPLYCREDIT
                + " , " + COLUMN_MARKETDATAS_USETYPE
                + " , " + COLUMN_MARKETDATAS_EXPECTCREDITTIME
                + " , " + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION
                + " , " + COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE
                + " , " + COLUMN_MARKETDATAS_CREDITCENTERNAME
                + " , " + COLUMN_MARKETDATAS_CREDITMANAGERNUM
                + " , " + COLUMN_MARKETDATAS_CREDITMANAGERNAME
                + " , " + COLUMN_MARKETDATAS_COMPLETEDATE
                + " , " + COLUMN_MARKETDATAS_SERIALNUMBER
                + " , " + COLUMN_MARKETDATAS_PROCESSID
                + " from " + tableName + " where " + "id"
                + " =? ", new String[]{String.valueOf(value)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mb = new MarketData();
                mb.setId(cursor.getInt(cursor
                        .getColumnIndex("id")));
                mb.setVersion(cursor.getString(cursor
                        .getColumnIndex("version")));
                mb.setTid(cursor.getString(cursor
                        .getColumnIndex("tid")));
                mb.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SERIALNO)));
                mb.setMarketApplyResource(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE)));
                mb.setMarketApplyResourceCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_MARKETAPPLYRESOURCE_CODE)));
                mb.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_LOANTYPE)));
                mb.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_LOANTYPE_CODE)));
                mb.setCustomerIdcard(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CUSTOMERIDCARD)));
                mb.setCustomerNames(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CUSTOMERNAMES)));
                mb.setCreditDate(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITDATE)));
                mb.setAcceptanceDate(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTANCEDATE)));
                mb.setAcceptOrganCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTORGANCODE)));
                mb.setAcceptOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTORGANNAME)));
                mb.setSalerNum(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SALERNUM)));
                mb.setSalerName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SALERNAME)));
                mb.setAcceptNum(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTNUM)));
                mb.setAcceptName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTNAME)));
                mb.setAcceptState(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTSTATE)));
                mb.setAcceptStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_ACCEPTSTATE_CODE)));
                mb.setFormerCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_MARKETDATAS_FORMERCREDIT)));
                mb.setApplyCredit(cursor.getDouble(cursor.getColumnIndex(COLUMN_MARKETDATAS_APPLYCREDIT)));
                mb.setUseType(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_USETYPE)));
                mb.setExpectCreditTime(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_EXPECTCREDITTIME)));
                mb.setFirstCheckConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION)));
                mb.setFirstCheckConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_FIRSTCHECKCONCLUSION_CODE)));
                mb.setCreditCenterName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITCENTERNAME)));
                mb.setCreditManagerNum(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITMANAGERNUM)));
                mb.setCreditManagerName(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_CREDITMANAGERNAME)));
                mb.setcompleteDate(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_COMPLETEDATE)));
                mb.setSerialNumber(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_SERIALNUMBER)));
                mb.setProcessId(cursor.getString(cursor.getColumnIndex(COLUMN_MARKETDATAS_PROCESSID)));
            }
            cursor.close();
        }
        return mb;
    }
}
