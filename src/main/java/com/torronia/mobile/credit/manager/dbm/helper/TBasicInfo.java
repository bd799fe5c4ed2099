/*
 * Keeps borrower basic-information records in one SQLite table, working on a plain SQLiteDatabase
 * with hand-written SQL. create builds the table, insert flattens a BasicInfo into ContentValues
 * and writes one row, and three readers turn rows back into BasicInfo objects: a list filtered by
 * serial number, one object by row id, or one object by serial number. Every method runs on the
 * handle given to the constructor, and all but delete use the fixed table name, so create has to
 * run on that database before the others can find the table. Reads look columns up by name, so the
 * order of a select list does not matter, only that it contains every column read.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.BasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A column added here needs the same name in create, in insert, and in the select list and setter
 * calls of every reader. If a select list lacks it, the matching getColumnIndex call returns -1
 * and that read fails.
 */
public class TBasicInfo implements TBase<BasicInfo> {
    /**
     * Each value is the column name itself, used as written in the CREATE statement, as a
     * ContentValues key and in cursor lookups. Changing a value only takes effect in new tables,
     * because create leaves an existing table as it is.
     */
    public static final String COLUMN_SERIAL_NO = "serialNo";
    public static final String COLUMN_BASI_ORGANNAME = "OrganName";
    public static final String COLUMN_BASI_ORGANNAME_CODE = "OrganNameCode";
    public static final String COLUMN_BASI_SALER = "saler";
    public static final String COLUMN_BASI_SALER_CODE = "salerCode";
    public static final String COLUMN_BASIC_ACCEPTNETWORK = "acceptNetwork";
    public static final String COLUMN_BASIC_ACCEPTPERSON = "acceptPerson";
    public static final String COLUMN_BASIC_MARKETINGTYPE = "marketingType";
    public static final String COLUMN_BASIC_MARKETINGTYPE_CODE = "marketingTypeCode";
    public static final String COLUMN_BASIC_CLIENTTYPE = "clientType";
    public static final String COLUMN_BASIC_CLIENTTYPE_CODE = "clientTypeCode";
    public static final String COLUMN_BASIC_LOANTYPE = "LoanType";
    public static final String COLUMN_BASIC_LOANTYPE_CODE = "LoanTypeCode";
    public static final String COLUMN_BASIC_PEOPLENUM = "peopleNum";
    public static final String COLUMN_BASIC_BANKEMPLOYEES = "bankEmployees";
    public static final String COLUMN_BASIC_BANKEMPLOYEES_CODE = "bankEmployeesCode";
    public static final String COLUMN_BASIC_RESIDENTADDRESS = "residentAddress";
    public static final String COLUMN_BASIC_OPERATINGITEMS = "operatingItems";
    public static final String COLUMN_BASIC_APPLYPOPURSE = "applyPopurse";
    public static final String COLUMN_BASIC_OPERATINGPERIOD = "operatingPeriod";
    public static final String COLUMN_BASIC_OPERATINGADDRESS = "operatingAddress";
    public static final String COLUMN_BASIC_EXPECTEDTIME = "expectedTime";
    public static final String COLUMN_BASIC_APPLYMONEY = "applyMoney";
    public static final String COLUMN_BASIC_MORTGAGE = "mortgage";
    public static final String COLUMN_BASIC_GUAANTEE = "guaantee";
    public static final String COLUMN_BASIC_CREDITADVICE = "creditAdvice";

    /**
     * Owned by the caller: nothing here opens or closes it, and every method runs its statements
     * on it.
     */
    private SQLiteDatabase db;
    /**
     * Set to TBasicInfo in the constructor and read by create, insert and the three readers;
     * delete ignores it and uses the table name passed to it instead.
     */
    private String tableName;

    /**
     * Only stores the handle and table name; the table itself is made by create.
     */
    public TBasicInfo(SQLiteDatabase db) {
        this.db = db;
        tableName = "TBasicInfo";
    }

    /**
     * In SQLite a column declared integer primary key, here with not null as well, becomes the
     * rowid alias, so a row inserted without id gets the next rowid as its id. IF NOT EXISTS makes
     * a second call do nothing, but it also means a table made from an earlier column list keeps
     * its old columns.
     */
    @Override
    public void create() {
        // 保存借款人基本信息
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + COLUMN_ID + " "
                + "integer not null primary key, " + COLUMN_TID + " varchar(20), " + COLUMN_VERSION + " varchar(50), "
                + COLUMN_ACTION + " varchar(30), " + COLUMN_SUCCESS + " int, " + COLUMN_SERIAL_NO + " varchar(20), "
                + COLUMN_BASI_ORGANNAME + " varchar(50), " + COLUMN_BASI_ORGANNAME_CODE + " varchar(20), "
                + COLUMN_BASI_SALER + " varchar(20), " + COLUMN_BASI_SALER_CODE + " varchar(20), "
                + COLUMN_BASIC_ACCEPTNETWORK + " varchar(50), " + COLUMN_BASIC_ACCEPTPERSON + " varchar(50), "
                + COLUMN_BASIC_MARKETINGTYPE + " varchar(50), " + COLUMN_BASIC_MARKETINGTYPE_CODE + " varchar(20), "
                + COLUMN_BASIC_CLIENTTYPE + " varchar(50), " + COLUMN_BASIC_CLIENTTYPE_CODE + " varchar(50), "
                + COLUMN_BASIC_LOANTYPE + " varchar(50), " + COLUMN_BASIC_LOANTYPE_CODE + " varchar(20), "
                + COLUMN_BASIC_PEOPLENUM + " integer, " + COLUMN_BASIC_BANKEMPLOYEES + " varchar(20), "
                + COLUMN_BASIC_BANKEMPLOYEES_CODE + " varchar(20), " + COLUMN_BASIC_RESIDENTADDRESS + " varchar(50), "
                + COLUMN_BASIC_OPERATINGITEMS + " varchar(50), " + COLUMN_BASIC_OPERATINGPERIOD + " varchar(50), "
                + COLUMN_BASIC_APPLYPOPURSE + " varchar(50), " + COLUMN_BASIC_OPERATINGADDRESS + " varchar(50), "
                + COLUMN_BASIC_EXPECTEDTIME + " date, " + COLUMN_BASIC_APPLYMONEY + " double, "
                + COLUMN_BASIC_MORTGAGE + " varchar(20), " + COLUMN_BASIC_GUAANTEE + " varchar(20), "
                + COLUMN_BASIC_CREDITADVICE + " varchar(100)) ");
    }

    /**
     * Writes one row and returns what SQLiteDatabase.insert gives back: the new rowid, which is
     * also the row's id because id aliases the rowid, or -1 when SQLite rejects the row. That id
     * is what query(long) expects; for example, the first insert into an empty table returns 1,
     * and query(1) reads that row back.
     */
    @Override
    public long insert(BasicInfo entity) {
        // id is never put, which is what lets SQLite choose it; a key naming a column the table
        // lacks makes the whole insert fail with -1 rather than skipping that key.
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_VERSION, entity.getVersion());
        cv.put(COLUMN_TID, entity.getTid());
        cv.put(COLUMN_SUCCESS, entity.getSuccess());
        cv.put(COLUMN_ACTION, entity.getAction());

        // serialNo is the key that the list reader and getBasicInfo filter on, and the table does
        // not make it unique, so inserting the same serial number twice adds a second row.
        cv.put(COLUMN_SERIAL_NO, entity.getSerialNo());
        cv.put(COLUMN_BASI_ORGANNAME, entity.getOrganName());
        cv.put(COLUMN_BASI_ORGANNAME_CODE, entity.getOrganNameCode());
        cv.put(COLUMN_BASI_SALER, entity.getSaler());
        cv.put(COLUMN_BASI_SALER_CODE, entity.getSalerCode());
        cv.put(COLUMN_BASIC_ACCEPTNETWORK, entity.getAcceptNetwork());
        cv.put(COLUMN_BASIC_ACCEPTPERSON, entity.getAcceptPerson());
        cv.put(COLUMN_BASIC_MARKETINGTYPE, entity.getMarketingType());
        cv.put(COLUMN_BASIC_MARKETINGTYPE_CODE, entity.getMarketingTypeCode());
        cv.put(COLUMN_BASIC_CLIENTTYPE, entity.getClientType());
        cv.put(COLUMN_BASIC_CLIENTTYPE_CODE, entity.getClientTypeCode());
        cv.put(COLUMN_BASIC_LOANTYPE, entity.getLoanType());
        cv.put(COLUMN_BASIC_LOANTYPE_CODE, entity.getLoanTypeCode());
        cv.put(COLUMN_BASIC_PEOPLENUM, entity.getPeopleNum());
        cv.put(COLUMN_BASIC_BANKEMPLOYEES, entity.getBankEmployees());
        cv.put(COLUMN_BASIC_BANKEMPLOYEES_CODE, entity.getBankEmployeesCode());
        cv.put(COLUMN_BASIC_RESIDENTADDRESS, entity.getResidentAddress());
        cv.put(COLUMN_BASIC_OPERATINGITEMS, entity.getOperatingItems());
        cv.put(COLUMN_BASIC_OPERATINGPERIOD, entity.getOperatingPeriod());
        cv.put(COLUMN_BASIC_APPLYPOPURSE, entity.getApplyPopurse());
        cv.put(COLUMN_BASIC_OPERATINGADDRESS, entity.getOperatingAddress());
        cv.put(COLUMN_BASIC_EXPECTEDTIME, entity.getExpectedTime());
        cv.put(COLUMN_BASIC_APPLYMONEY, entity.getApplyMoney());
        cv.put(COLUMN_BASIC_MORTGAGE, entity.getMortgage());
        cv.put(COLUMN_BASIC_GUAANTEE, entity.getGuaantee());
        cv.put(COLUMN_BASIC_CREDITADVICE, entity.getCreditAdvice());
        long row = db.insert(tableName, null, cv);
        return row;
    }

    /**
     * Runs one DELETE on the table named by the argument, not on the field, so it can clear rows
     * from any table on this handle. value is bound to the ? placeholder, while the table and
     * column names are pasted into the SQL text and must be plain identifiers. execSQL reports no
     * row count, so deleting nothing looks the same as deleting many rows.
     */
    @Override
    public void delete(String tableName, String colName, Object value) {
        db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[]{value});
    }

    @Override
    public void update(BasicInfo object, Integer id) {

    }

    /**
     * With no argument every row is read; otherwise only param[0] counts, turned to text with
     * toString and compared with serialNo, so query("A1", "B2") returns the rows whose serial
     * number is A1. param[0] must not be null, or toString throws.
     */
    @Override
    public List<BasicInfo> query(Object... param) {
        String lstrCon = "";
        String[] lstrArgs = null;
        if (param != null && param.length != 0) {
            lstrCon = " where " + COLUMN_SERIAL_NO + "=?";
            lstrArgs = new String[]{param[0].toString()};
        }

        // Stays null only if rawQuery hands back no cursor; a query that matches nothing still
        // yields an empty list.
        List<BasicInfo> basicInfos = null;
        // 申请基本信息
        Cursor cursor = db.rawQuery("select " + COLUMN_TID + " , " + COLUMN_VERSION + " , " + COLUMN_SERIAL_NO + " , "
                + COLUMN_BASI_ORGANNAME + " , " + COLUMN_BASI_ORGANNAME_CODE + " , " + COLUMN_BASI_SALER + " , "
                + COLUMN_BASI_SALER_CODE + " , " + COLUMN_BASIC_ACCEPTNETWORK + " , " + COLUMN_BASIC_ACCEPTPERSON
                + " , " + COLUMN_BASIC_MARKETINGTYPE + " , " + COLUMN_BASIC_MARKETINGTYPE_CODE + " , "
                + COLUMN_BASIC_CLIENTTYPE + " , " + COLUMN_BASIC_CLIENTTYPE_CODE + " , " + COLUMN_BASIC_LOANTYPE
                + " , " + COLUMN_BASIC_LOANTYPE_CODE + " , " + COLUMN_BASIC_PEOPLENUM + " , "
                + COLUMN_BASIC_BANKEMPLOYEES + " , " + COLUMN_BASIC_BANKEMPLOYEES_CODE + " , "
                + COLUMN_BASIC_RESIDENTADDRESS + " , " + COLUMN_BASIC_OPERATINGITEMS + " , "
                + COLUMN_BASIC_OPERATINGPERIOD + " , " + COLUMN_BASIC_APPLYPOPURSE + " , "
                + COLUMN_BASIC_OPERATINGADDRESS + " , " + COLUMN_BASIC_EXPECTEDTIME + " , " + COLUMN_BASIC_APPLYMONEY
                + " , " + COLUMN_BASIC_MORTGAGE + " , " + COLUMN_BASIC_GUAANTEE + " , " + COLUMN_BASIC_CREDITADVICE + " from "
                + tableName + lstrCon, lstrArgs);
        // id, action and success are not selected, so the returned objects never get those fields
        // from the table.
        if (cursor != null) {
            basicInfos = new ArrayList<>();
            // The cursor starts before the first row, so moveToNext visits each row once, and the
            // loop body never runs on an empty result.
            while (cursor.moveToNext()) {
                // A new object per row keeps one row's values from carrying into the next.
                BasicInfo basicInfo = new BasicInfo();
                basicInfo.setTid(cursor.getString(cursor.getColumnIndex(COLUMN_TID)));
                basicInfo.setVersion(cursor.getString(cursor.getColumnIndex(COLUMN_VERSION)));
                basicInfo.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SERIAL_NO)));
                basicInfo.setOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_ORGANNAME)));
                basicInfo.setOrganNameCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_ORGANNAME_CODE)));
                basicInfo.setSaler(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_SALER)));
                basicInfo.setSalerCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_SALER_CODE)));
                basicInfo.setAcceptNetwork(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_ACCEPTNETWORK)));
                basicInfo.setAcceptPerson(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_ACCEPTPERSON)));
                basicInfo.setMarketingType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MARKETINGTYPE)));
                basicInfo.setMarketingTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MARKETINGTYPE_CODE)));
                basicInfo.setClientType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CLIENTTYPE)));
                basicInfo.setClientTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CLIENTTYPE_CODE)));
                basicInfo.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_LOANTYPE)));
                basicInfo.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_LOANTYPE_CODE)));
                basicInfo.setBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_BANKEMPLOYEES)));
                basicInfo.setBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_BANKEMPLOYEES_CODE)));
                basicInfo.setOperatingItems(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGITEMS)));
                basicInfo.setOperatingPeriod(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGPERIOD)));
                basicInfo.setApplyPopurse(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_APPLYPOPURSE)));
                basicInfo.setOperatingAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGADDRESS)));
                basicInfo.setExpectedTime(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_EXPECTEDTIME)));
                basicInfo.setApplyMoney(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_APPLYMONEY)));
                basicInfo.setResidentAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_RESIDENTADDRESS)));
                // peopleNum is an integer column and the only field read with getInt; applyMoney,
                // though declared double, is read with getString and comes back as SQLite's text
                // form of what was stored.
                basicInfo.setPeopleNum(cursor.getInt(cursor.getColumnIndex(COLUMN_BASIC_PEOPLENUM)));
                basicInfo.setMortgage(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MORTGAGE)));
                basicInfo.setGuaantee(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_GUAANTEE)));
                basicInfo.setCreditAdvice(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CREDITADVICE)));
                basicInfos.add(basicInfo);
            }
            // Closed after the last row is copied; the list holds only the BasicInfo objects, not
            // the cursor.
            cursor.close();
        }
        // Rows come back in whatever order SQLite returns them, as the query has no ORDER BY.
        return basicInfos;
    }

    /**
     * Reads the row whose id equals value, the number insert returns. id is the primary key, so at
     * most one row matches and the loop runs once at most. With no match the result is null, which
     * is also what a failed insert's -1 leads to, since it matches no id that SQLite numbered
     * itself.
     */
    @Override
    public BasicInfo query(long value) {
        // Stays null when no row has that id.
        BasicInfo basicInfo = null;
        // 当期借款人
        Cursor cursor = db.rawQuery("select " + COLUMN_SERIAL_NO + " , " + COLUMN_TID + " , " + COLUMN_VERSION
                + " , " + COLUMN_BASI_ORGANNAME + " , " + COLUMN_BASI_ORGANNAME_CODE + " , " + COLUMN_BASI_SALER
                + " , " + COLUMN_BASI_SALER_CODE + " , " + COLUMN_BASIC_ACCEPTNETWORK + " , "
                + COLUMN_BASIC_ACCEPTPERSON + " , " + COLUMN_BASIC_MARKETINGTYPE + " , "
                + COLUMN_BASIC_MARKETINGTYPE_CODE + " , " + COLUMN_BASIC_CLIENTTYPE + " , "
                + COLUMN_BASIC_CLIENTTYPE_CODE + " , " + COLUMN_BASIC_LOANTYPE + " , "
                + COLUMN_BASIC_LOANTYPE_CODE + " , " + COLUMN_BASIC_PEOPLENUM + " , "
                + COLUMN_BASIC_BANKEMPLOYEES + " , " + COLUMN_BASIC_BANKEMPLOYEES_CODE + " , "
                + COLUMN_BASIC_RESIDENTADDRESS + " , " + COLUMN_BASIC_OPERATINGITEMS + " , "
                + COLUMN_BASIC_OPERATINGPERIOD + " , " + COLUMN_BASIC_APPLYPOPURSE + " , "
                + COLUMN_BASIC_OPERATINGADDRESS + " , " + COLUMN_BASIC_EXPECTEDTIME + " , "
                + COLUMN_BASIC_APPLYMONEY + " , " + COLUMN_BASIC_MORTGAGE + " , " + COLUMN_BASIC_GUAANTEE + " , "
                + COLUMN_BASIC_CREDITADVICE + " from " + tableName + " where " + COLUMN_ID + " =? ",
                new String[]{String.valueOf(value)});
        // This select lists columns in a different order from the list reader, which does not
        // matter because each read below looks its column up by name.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                basicInfo = new BasicInfo();
                basicInfo.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SERIAL_NO)));
                basicInfo.setTid(cursor.getString(cursor.getColumnIndex(COLUMN_TID)));
                basicInfo.setVersion(cursor.getString(cursor.getColumnIndex(COLUMN_VERSION)));
                basicInfo.setOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_ORGANNAME)));
                basicInfo.setOrganNameCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_ORGANNAME_CODE)));
                basicInfo.setSaler(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_SALER)));
                basicInfo.setSalerCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_SALER_CODE)));
                basicInfo.setAcceptNetwork(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_ACCEPTNETWORK)));
                basicInfo.setAcceptPerson(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_ACCEPTPERSON)));
                basicInfo.setMarketingType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MARKETINGTYPE)));
                basicInfo.setMarketingTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MARKETINGTYPE_CODE)));
                basicInfo.setClientType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CLIENTTYPE)));
                basicInfo.setClientTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CLIENTTYPE_CODE)));
                basicInfo.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_LOANTYPE)));
                basicInfo.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_LOANTYPE_CODE)));
                basicInfo.setResidentAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_RESIDENTADDRESS)));
                basicInfo.setPeopleNum(cursor.getInt(cursor.getColumnIndex(COLUMN_BASIC_PEOPLENUM)));
                basicInfo.setBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_BANKEMPLOYEES)));
                basicInfo.setBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_BANKEMPLOYEES_CODE)));
                basicInfo.setOperatingItems(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGITEMS)));
                basicInfo.setOperatingPeriod(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGPERIOD)));
                basicInfo.setApplyPopurse(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_APPLYPOPURSE)));
                basicInfo.setOperatingAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGADDRESS)));
                basicInfo.setExpectedTime(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_EXPECTEDTIME)));
                basicInfo.setApplyMoney(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_APPLYMONEY)));
                basicInfo.setMortgage(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MORTGAGE)));
                basicInfo.setGuaantee(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_GUAANTEE)));
                basicInfo.setCreditAdvice(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CREDITADVICE)));
            }
            cursor.close();
        }
        return basicInfo;
    }

    /**
     * Returns one BasicInfo for a serial number, or null when none matches, where query(Object...)
     * returns a list. serialNo is not unique, so with several matching rows each pass of the loop
     * replaces basicInfo and the last row the cursor yields is returned; with no ORDER BY, which
     * row comes last is left to SQLite. Like query(long), the result carries no id, action or
     * success.
     */
    public BasicInfo getBasicInfo(String value) {
        BasicInfo basicInfo = null;
        // 当期借款人
        Cursor cursor = db.rawQuery("select " + COLUMN_SERIAL_NO + " , " + COLUMN_TID + " , " + COLUMN_VERSION
                + " , " + COLUMN_BASI_ORGANNAME + " , " + COLUMN_BASI_ORGANNAME_CODE + " , " + COLUMN_BASI_SALER
                + " , " + COLUMN_BASI_SALER_CODE + " , " + COLUMN_BASIC_ACCEPTNETWORK + " , "
                + COLUMN_BASIC_ACCEPTPERSON + " , " + COLUMN_BASIC_MARKETINGTYPE + " , "
                + COLUMN_BASIC_MARKETINGTYPE_CODE + " , " + COLUMN_BASIC_CLIENTTYPE + " , "
                + COLUMN_BASIC_CLIENTTYPE_CODE + " , " + COLUMN_BASIC_LOANTYPE + " , "
                + COLUMN_BASIC_LOANTYPE_CODE + " , " + COLUMN_BASIC_PEOPLENUM + " , "
                + COLUMN_BASIC_BANKEMPLOYEES + " , " + COLUMN_BASIC_BANKEMPLOYEES_CODE + " , "
                + COLUMN_BASIC_RESIDENTADDRESS + " , " + COLUMN_BASIC_OPERATINGITEMS + " , "
                + COLUMN_BASIC_OPERATINGPERIOD + " , " + COLUMN_BASIC_APPLYPOPURSE + " , "
                + COLUMN_BASIC_OPERATINGADDRESS + " , " + COLUMN_BASIC_EXPECTEDTIME + " , "
                + COLUMN_BASIC_APPLYMONEY + " , " + COLUMN_BASIC_MORTGAGE + " , " + COLUMN_BASIC_GUAANTEE + " , "
                + COLUMN_BASIC_CREDITADVICE + " from " + tableName + " where " + COLUMN_SERIAL_NO + " =? ",
                new String[]{value});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row replaces the previous object entirely, so no field from an earlier
                // match leaks into the result.
                basicInfo = new BasicInfo();
                basicInfo.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_SERIAL_NO)));
                basicInfo.setTid(cursor.getString(cursor.getColumnIndex(COLUMN_TID)));
                basicInfo.setVersion(cursor.getString(cursor.getColumnIndex(COLUMN_VERSION)));
                basicInfo.setOrganName(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_ORGANNAME)));
                basicInfo.setOrganNameCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_ORGANNAME_CODE)));
                basicInfo.setSaler(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_SALER)));
                basicInfo.setSalerCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASI_SALER_CODE)));
                basicInfo.setAcceptNetwork(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_ACCEPTNETWORK)));
                basicInfo.setAcceptPerson(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_ACCEPTPERSON)));
                basicInfo.setMarketingType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MARKETINGTYPE)));
                basicInfo.setMarketingTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MARKETINGTYPE_CODE)));
                basicInfo.setClientType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CLIENTTYPE)));
                basicInfo.setClientTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CLIENTTYPE_CODE)));
                basicInfo.setLoanType(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_LOANTYPE)));
                basicInfo.setLoanTypeCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_LOANTYPE_CODE)));
                basicInfo.setResidentAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_RESIDENTADDRESS)));
                basicInfo.setPeopleNum(cursor.getInt(cursor.getColumnIndex(COLUMN_BASIC_PEOPLENUM)));
                basicInfo.setBankEmployees(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_BANKEMPLOYEES)));
                basicInfo.setBankEmployeesCode(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_BANKEMPLOYEES_CODE)));
                basicInfo.setOperatingItems(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGITEMS)));
                basicInfo.setOperatingPeriod(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGPERIOD)));
                basicInfo.setApplyPopurse(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_APPLYPOPURSE)));
                basicInfo.setOperatingAddress(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_OPERATINGADDRESS)));
                basicInfo.setExpectedTime(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_EXPECTEDTIME)));
                basicInfo.setApplyMoney(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_APPLYMONEY)));
                basicInfo.setMortgage(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_MORTGAGE)));
                basicInfo.setGuaantee(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_GUAANTEE)));
                basicInfo.setCreditAdvice(cursor.getString(cursor.getColumnIndex(COLUMN_BASIC_CREDITADVICE)));
            }
            cursor.close();
        }
        // null here means no row has this serial number, or rawQuery returned no cursor.
        return basicInfo;
    }
}
