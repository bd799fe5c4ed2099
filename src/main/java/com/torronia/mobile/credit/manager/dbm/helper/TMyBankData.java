/*
 * Stores and loads MyBankData records in one SQLite table on Android. The table has an integer id,
 * the four columns version, tid, action and success, and one text column for each name constant
 * declared here. create makes the table; insert and update copy the entity's getters into columns;
 * query(Object...) and query(long) read rows back into new MyBankData objects through the matching
 * setters. A value therefore travels getter, column, setter. Every method shares the
 * SQLiteDatabase given to the constructor, and create has to have run on that database first,
 * because the other methods assume the table exists. The column constants are repeated in create,
 * insert, update and both select lists, so a column is written or read only by the methods that
 * list it.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.MyBankData;

import java.util.ArrayList;
import java.util.List;

public class TMyBankData implements TBase<MyBankData> {

    /**
     * Handle passed in by the constructor and used by every method. Nothing in this class opens or
     * closes it, so its lifetime belongs to the caller, and it must stay open as long as this
     * object is used.
     */
    private SQLiteDatabase db;
    /**
     * Set once in the constructor and used by create, insert, update and both queries. delete
     * declares its own tableName parameter, which hides this field inside that method.
     */
    private String tableName;

    // 流水单号
    public static final String COLUMN_MYBANK_SERIAL_NO = "serialNo";
    // 申请人原授信金额
    public static final String COLUMN_MYBANKDATA_APPLIORICREAMOUNT = "appliOriCreAmount";
    // 配偶原授信金额
    public static final String COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT = "spouseOriCreAmount";
    // 已用额度合计
    public static final String COLUMN_MYBANKDATA_USECREDITAMOUNT = "useCreditAmount";
    // 贷款记录
    public static final String COLUMN_MYBANKDATA_LOANRECORD = "loanRecord";
    // 申请人不良行为记录信息
    public static final String COLUMN_MYBANKDATA_APPLIBADRECORD = "appliBadRecord";
    // 配偶不良行为记录信息
    public static final String COLUMN_MYBANKDATA_SPOUSEBADRECORD = "spouseBadRecord";
    // 申请人有无不良行为记录
    public static final String COLUMN_MYBANKDATA_APPLINONPERRECINTABLE = "appliNonPerRecIntable";
    // 配偶有无不良行为记录
    public static final String COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE = "spouseNonPerRecIntable";
    // 申请人有无法执行记录
    public static final String COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE = "appliOutPerRecOuttable";
    // 配偶有无法执行记录
    public static final String COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE = "spouseOutPerRecOuttable";
    // 申请人是否存在保证不良
    public static final String COLUMN_MYBANKDATA_APPLIGUARANTEEBAD = "appliGuaranteeBad";
    // 配偶是否存在保证不良
    public static final String COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD = "spouseGuaranteeBad";
    // 申请人定期存款金额
    public static final String COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY = "appliDepositTimeMoney";
    // 配偶定期存款金额
    public static final String COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY = "spouseDepositTimeMoney";
    // 申请人日均存款余额
    public static final String COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE = "appliAverageDailyBalance";
    // 配偶日均存款余额
    public static final String COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE = "spouseAverageDailyBalance";
    // 手机银行
    public static final String COLUMN_MYBANKDATA_MOBILEBANK = "mobileBank";
    // 网络银行
    public static final String COLUMN_MYBANKDATA_ONLINEBANK = "onlineBank";
    // 有无POS机
    public static final String COLUMN_MYBANKDATA_POSMACHINE = "posMachine";
    // 月水费
    public static final String COLUMN_MYBANKDATA_MONWATERCHAR = "monWaterChar";
    // 月电费账单
    public static final String COLUMN_MYBANKDATA_MONELEBIL = "monEleBil";
    /**
     * Stored as varchar(50), one of the wider columns, and carried through insert, update and both
     * queries under this same string.
     */
    public static final String COLUMN_MYBANKDATA_PRESEAPICKUPINSP = "preSeaPickUpInsp";
    // 五级分类
    public static final String COLUMN_MYBANKDATA_FIVELEVELCLA = "fiveLevelCla";
    // 担保
    public static final String COLUMN_MYBANKDATA_EXTEGUA = "exteGua";
    // 截至日期
    public static final String COLUMN_MYBANKDATA_LASTDATE = "lastDate";
    // 系统审核结论
    public static final String COLUMN_MYBANKDATA_SYSAUDITCON = "sysAuditCon";
    // 系统审核结论代码
    public static final String COLUMN_MYBANKDATA_SYSAUDITCON_CODE = "sysAuditConCode";
    /**
     * The six day columns are separate varchar(20) columns. insert and update fill them from
     * getDayOne through getDaySix in that order, and both queries hand them back through the
     * matching setters.
     */
    public static final String COLUMN_MYBANKDATA_DAYONE = "dayOne";
    public static final String COLUMN_MYBANKDATA_DAYTWO = "dayTwo";
    public static final String COLUMN_MYBANKDATA_DAYTHREE = "dayThree";
    public static final String COLUMN_MYBANKDATA_DAYFOUR = "dayFour";
    public static final String COLUMN_MYBANKDATA_DAYFIVE = "dayFive";
    public static final String COLUMN_MYBANKDATA_DAYSIX = "daySix";
    /**
     * Stored as varchar(20) and, like every other data column, written and read as a String.
     */
    public static final String COLUMN_MYBANKDATA_LASTTIMEPRINLIQ = "lastTimePrinLiq";
    // 最近一次申请授信时间
    public static final String COLUMN_MYBANKDATA_LASTTIMECREAPP = "lastTimeCreApp";
    // 客户有无法院执行
    public static final String COLUMN_MYBANKDATA_APPLICOURTPRO = "appliCourtPro";
    // 配偶有无法院执行
    public static final String COLUMN_MYBANKDATA_SPOUSECOURTPRO = "spouseCourtPro";
    // 本地人均收入
    public static final String COLUMN_MYBANKDATA_LOCALPERINCOME = "localPerIncome";
    // 客户资信风险预警
    public static final String COLUMN_MYBANKDATA_CREDITRISKEARWARN = "creditRiskEarWarn";
    // 本行数据审核结论
    public static final String COLUMN_MYBANKDATA_MBDATAAUDITCON = "mBDataAuditCon";
    // 本行数据审核结论代码
    public static final String COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE = "mBDataAuditConCode";
    // 客户名有无黑名单
    public static final String COLUMN_MYBANKDATA_APPLIBLACKLIST = "appliBlackList";
    // 配偶名有无黑名单
    public static final String COLUMN_MYBANKDATA_SPOUSEBLACKLIST = "spouseBlackList";
    /**
     * Stored as varchar(20), filled from getLastCreditNotSu and read back through
     * setLastCreditNotSu.
     */
    public static final String COLUMN_MYBANKDATA_LASTCREDITNOTSU = "lastCreditNotSu";
    // 是否与本行合作
    public static final String COLUMN_MYBANKDATA_COWITHMB = "coWithMB";
    // 本行不良原因代码
    public static final String COLUMN_MYBANKDATA_COWITHMB_CODE = "mBBadReasonsCode";
    // 本行不良原因
    public static final String COLUMN_MYBANKDATA_MBBADREASONS = "mBBadReasons";

    /**
     * Only keeps the handle and touches no data. The table itself is made later, when create is
     * called.
     */
    public TMyBankData(SQLiteDatabase db) {
        this.db = db;
        // The name is fixed, so every instance of this class working on the same database reads
        // and writes the same table.
        tableName = "TMyBankData";
    }

    /**
     * IF NOT EXISTS makes a repeated call do nothing. It also means a table that already exists is
     * left exactly as it is. A column added to this statement will not appear in a database that
     * already holds the table, and an insert or update naming that column will fail there.
     */
    @Override
    public void create() {
        // SQLite does not enforce the varchar lengths, so a value longer than 20 or 50 characters
        // is stored whole. The declared types only give the columns text affinity, and every data
        // column is read back with getString. success is the one column declared int. Each piece
        // carries its own trailing comma, with or without a space, so the final piece must have
        // none before the closing parenthesis.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + "(id integer not null primary key, "
                + "version varchar(50), "
                + "tid varchar(20), "
                + "action varchar(30), "
                + "success int, "
                + COLUMN_MYBANK_SERIAL_NO + " varchar(50), "
                + COLUMN_MYBANKDATA_APPLIORICREAMOUNT + " varchar(50), "
                + COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT + " varchar(50), "
                + COLUMN_MYBANKDATA_USECREDITAMOUNT + " varchar(20), "
                + COLUMN_MYBANKDATA_LOANRECORD + " varchar(20), "
                + COLUMN_MYBANKDATA_APPLIBADRECORD + " varchar(20), "
                + COLUMN_MYBANKDATA_SPOUSEBADRECORD + " varchar(20), "
                + COLUMN_MYBANKDATA_APPLINONPERRECINTABLE + " varchar(20), "
                + COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE + " varchar(20), "
                + COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE + " varchar(20), "
                + COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE + " varchar(20), "
                + COLUMN_MYBANKDATA_APPLIGUARANTEEBAD + " varchar(20), "
                + COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD + " varchar(20), "
                + COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY + " varchar(20), "
                + COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY + " varchar(20), "
                + COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE + " varchar(20), "
                + COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE + " varchar(20), "
                + COLUMN_MYBANKDATA_MOBILEBANK + " varchar(10), "
                + COLUMN_MYBANKDATA_ONLINEBANK + " varchar(20), "
                + COLUMN_MYBANKDATA_POSMACHINE + " varchar(10), "
                + COLUMN_MYBANKDATA_MONWATERCHAR + " varchar(20), "
                + COLUMN_MYBANKDATA_MONELEBIL + " varchar(50), "
                + COLUMN_MYBANKDATA_PRESEAPICKUPINSP + " varchar(50), "
                + COLUMN_MYBANKDATA_FIVELEVELCLA + " varchar(20), "
                + COLUMN_MYBANKDATA_EXTEGUA + " varchar(20), "
                + COLUMN_MYBANKDATA_LASTDATE + " varchar(20), "
                + COLUMN_MYBANKDATA_SYSAUDITCON + " varchar(20), "
                + COLUMN_MYBANKDATA_SYSAUDITCON_CODE + " varchar(10), "
                + COLUMN_MYBANKDATA_DAYONE + " varchar(20),"
                + COLUMN_MYBANKDATA_DAYTWO + " varchar(20),"
                + COLUMN_MYBANKDATA_DAYTHREE + " varchar(20),"
                + COLUMN_MYBANKDATA_DAYFOUR + " varchar(20),"
                + COLUMN_MYBANKDATA_DAYFIVE + " varchar(20),"
                + COLUMN_MYBANKDATA_DAYSIX + " varchar(20),"
                + COLUMN_MYBANKDATA_LASTTIMEPRINLIQ + " varchar(20),"
                + COLUMN_MYBANKDATA_LASTTIMECREAPP + " varchar(20),"
                + COLUMN_MYBANKDATA_APPLICOURTPRO + " varchar(20),"
                + COLUMN_MYBANKDATA_SPOUSECOURTPRO + " varchar(20),"
                + COLUMN_MYBANKDATA_LOCALPERINCOME + " varchar(20),"
                + COLUMN_MYBANKDATA_CREDITRISKEARWARN + " varchar(20),"
                + COLUMN_MYBANKDATA_MBDATAAUDITCON + " varchar(20),"
                + COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE + " varchar(10),"
                + COLUMN_MYBANKDATA_APPLIBLACKLIST + " varchar(20),"
                + COLUMN_MYBANKDATA_SPOUSEBLACKLIST + " varchar(20),"
                + COLUMN_MYBANKDATA_LASTCREDITNOTSU + " varchar(20),"
                + COLUMN_MYBANKDATA_COWITHMB + " varchar(20),"
                + COLUMN_MYBANKDATA_COWITHMB_CODE + " varchar(50),"
                + COLUMN_MYBANKDATA_MBBADREASONS + " varchar(20)"
                + ")");
    }

    /**
     * Copies every getter into a ContentValues keyed by column name and lets SQLiteDatabase.insert
     * build the statement, so the order of the put calls does not matter, unlike in update. id is
     * never put, so SQLite assigns it: an integer primary key is the rowid, and in an empty table
     * the first row gets 1.
     */
    @Override
    public long insert(MyBankData entity) {
        // A new ContentValues is built on every call, so no value from an earlier insert can carry
        // over into this row.
        ContentValues cv = new ContentValues();
        // The four bookkeeping columns are keyed by literal names here. These strings must match
        // the ones in create exactly, since no constant ties them together.
        cv.put("success", entity.getSuccess());
        cv.put("action", entity.getAction());
        cv.put("tid", entity.getTid());
        cv.put("version", entity.getVersion());
        // serialNo is written only here. update leaves it out of its set list, so the value
        // inserted now is the one query(Object...) later filters on.
        cv.put(COLUMN_MYBANK_SERIAL_NO, entity.getSerialNo());
        cv.put(COLUMN_MYBANKDATA_APPLIORICREAMOUNT, entity.getAppliOriCreAmount());
        // The spouseOriCreAmount column is filled from getSpouseLiOriCreAmount, and both queries
        // return it through setSpouseLiOriCreAmount.
        cv.put(COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT, entity.getSpouseLiOriCreAmount());
        cv.put(COLUMN_MYBANKDATA_USECREDITAMOUNT, entity.getUseCreditAmount());
        cv.put(COLUMN_MYBANKDATA_LOANRECORD, entity.getLoanRecord());
        cv.put(COLUMN_MYBANKDATA_APPLIBADRECORD, entity.getAppliBadRecord());
        cv.put(COLUMN_MYBANKDATA_SPOUSEBADRECORD, entity.getSpouseBadRecord());
        cv.put(COLUMN_MYBANKDATA_APPLINONPERRECINTABLE, entity.getAppliNonPerRecIntable());
        cv.put(COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE, entity.getSpouseNonPerRecIntable());
        cv.put(COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE, entity.getAppliOutPerRecOuttable());
        cv.put(COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE, entity.getSpouseOutPerRecOuttable());
        cv.put(COLUMN_MYBANKDATA_APPLIGUARANTEEBAD, entity.getAppliGuaranteeBad());
        cv.put(COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD, entity.getSpouseGuaranteeBad());
        cv.put(COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY, entity.getAppliDepositTimeMoney());
        cv.put(COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY, entity.getSpouseDepositTimeMoney());
        cv.put(COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE, entity.getAppliAverageDailyBalance());
        cv.put(COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE, entity.getSpouseAverageDailyBalance());
        cv.put(COLUMN_MYBANKDATA_MOBILEBANK, entity.getMobileBank());
        cv.put(COLUMN_MYBANKDATA_ONLINEBANK, entity.getOnlineBank());
        cv.put(COLUMN_MYBANKDATA_POSMACHINE, entity.getPosMachine());
        cv.put(COLUMN_MYBANKDATA_MONWATERCHAR, entity.getMonWaterChar());
        cv.put(COLUMN_MYBANKDATA_MONELEBIL, entity.getMonEleBil());
        cv.put(COLUMN_MYBANKDATA_PRESEAPICKUPINSP, entity.getPreSeaPickUpInsp());
        cv.put(COLUMN_MYBANKDATA_FIVELEVELCLA, entity.getFiveLevelCla());
        cv.put(COLUMN_MYBANKDATA_EXTEGUA, entity.getExteGua());
        cv.put(COLUMN_MYBANKDATA_LASTDATE, entity.getLastDate());
        cv.put(COLUMN_MYBANKDATA_SYSAUDITCON, entity.getSysAuditCon());
        cv.put(COLUMN_MYBANKDATA_SYSAUDITCON_CODE, entity.getSysAuditConCode());
        cv.put(COLUMN_MYBANKDATA_DAYONE, entity.getDayOne());
        cv.put(COLUMN_MYBANKDATA_DAYTWO, entity.getDayTwo());
        cv.put(COLUMN_MYBANKDATA_DAYTHREE, entity.getDayThree());
        cv.put(COLUMN_MYBANKDATA_DAYFOUR, entity.getDayFour());
        cv.put(COLUMN_MYBANKDATA_DAYFIVE, entity.getDayFive());
        cv.put(COLUMN_MYBANKDATA_DAYSIX, entity.getDaySix());
        cv.put(COLUMN_MYBANKDATA_LASTTIMEPRINLIQ, entity.getLastTimePrinLiq());
        cv.put(COLUMN_MYBANKDATA_LASTTIMECREAPP, entity.getLastTimeCreApp());
        cv.put(COLUMN_MYBANKDATA_APPLICOURTPRO, entity.getAppliCourtPro());
        cv.put(COLUMN_MYBANKDATA_SPOUSECOURTPRO, entity.getSpouseCourtPro());
        cv.put(COLUMN_MYBANKDATA_LOCALPERINCOME, entity.getLocalPerIncome());
        cv.put(COLUMN_MYBANKDATA_CREDITRISKEARWARN, entity.getCreditRiskEarWarn());
        cv.put(COLUMN_MYBANKDATA_MBDATAAUDITCON, entity.getmBDataAuditCon());
        cv.put(COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE, entity.getmBDataAuditConCode());
        cv.put(COLUMN_MYBANKDATA_APPLIBLACKLIST, entity.getAppliBlackList());
        cv.put(COLUMN_MYBANKDATA_SPOUSEBLACKLIST, entity.getSpouseBlackList());
        cv.put(COLUMN_MYBANKDATA_LASTCREDITNOTSU, entity.getLastCreditNotSu());
        cv.put(COLUMN_MYBANKDATA_COWITHMB, entity.getCoWithMB());
        // This constant's string is mBBadReasonsCode, so that column receives getCoWithMBCode
        // here. update binds the same getter to it, and both queries hand it back through
        // setCoWithMBCode.
        cv.put(COLUMN_MYBANKDATA_COWITHMB_CODE, entity.getCoWithMBCode());
        cv.put(COLUMN_MYBANKDATA_MBBADREASONS, entity.getmBBadReasons());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails instead of
        // throwing, so a caller has to check for -1. A successful result is the id that
        // query(long) and update expect.
        long row = db.insert(tableName, null, cv);
        return row;
    }

    /**
     * Removes every row of the named table whose colName equals value. The table is the argument,
     * not the field, so this can clear rows from any table in the database. The table and column
     * names are joined into the SQL text, so they must name things that exist or execSQL throws an
     * SQLException. value is bound through the placeholder, so its text needs no quoting.
     */
    @Override
    public void delete(String tableName, String colName, Object value) {
        // For example, delete("TMyBankData", "serialNo", "A100") runs "delete from TMyBankData
        // where serialNo=?" with A100 bound. When no row matches, nothing is removed and no error
        // is raised.
        db.execSQL("delete from " + tableName + " where " + colName + "=?",
                new Object[]{value});
    }

    /**
     * Overwrites the row whose id matches the argument with the entity's current values. Each
     * value is bound, so a getter returning null stores NULL in its column. execSQL reports no row
     * count, so an id with no row changes nothing silently, and a null id binds NULL, which id =?
     * never matches. serialNo is absent from the set list, so a row keeps the serial number it was
     * inserted with.
     */
    @Override
    public void update(MyBankData myBankData, Integer id) {

        // Placeholders bind by position, so the nth value in the array below fills the nth "=?". A
        // column added or moved here must be added or moved at the same spot in the array. There
        // are 51 set placeholders plus one for id, which makes 52 values in all. A swap that keeps
        // the count still runs and writes values into the wrong columns without any error.
        db.execSQL("update " + tableName + " set "
                        + "success"            + " =?, "
                        + "action"             + " =?, "
                        + "tid"                + " =?, "
                        + "version"            + " =?, "
                        + COLUMN_MYBANKDATA_APPLIORICREAMOUNT         + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT        + " =?, "
                        + COLUMN_MYBANKDATA_USECREDITAMOUNT         + " =?, "
                        + COLUMN_MYBANKDATA_LOANRECORD  + " =?, "
                        + COLUMN_MYBANKDATA_APPLIBADRECORD        + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEBADRECORD         + " =?, "
                        + COLUMN_MYBANKDATA_APPLINONPERRECINTABLE  + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE        + " =?, "
                        + COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE        + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE         + " =?, "
                        + COLUMN_MYBANKDATA_APPLIGUARANTEEBAD  + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD        + " =?, "
                        + COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY        + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY         + " =?, "
                        + COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE  + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE        + " =?, "
                        + COLUMN_MYBANKDATA_MOBILEBANK        + " =?, "
                        + COLUMN_MYBANKDATA_ONLINEBANK         + " =?, "
                        + COLUMN_MYBANKDATA_POSMACHINE  + " =?, "
                        + COLUMN_MYBANKDATA_MONWATERCHAR        + " =?, "
                        + COLUMN_MYBANKDATA_MONELEBIL        + " =?, "
                        + COLUMN_MYBANKDATA_PRESEAPICKUPINSP         + " =?, "
                        + COLUMN_MYBANKDATA_FIVELEVELCLA  + " =?, "
                        + COLUMN_MYBANKDATA_EXTEGUA        + " =?, "
                        + COLUMN_MYBANKDATA_LASTDATE        + " =?, "
                        + COLUMN_MYBANKDATA_SYSAUDITCON         + " =?, "
                        + COLUMN_MYBANKDATA_SYSAUDITCON_CODE         + " =?, "
                        + COLUMN_MYBANKDATA_DAYONE         + " =?, "
                        + COLUMN_MYBANKDATA_DAYTWO         + " =?, "
                        + COLUMN_MYBANKDATA_DAYTHREE         + " =?, "
                        + COLUMN_MYBANKDATA_DAYFOUR         + " =?, "
                        + COLUMN_MYBANKDATA_DAYFIVE         + " =?, "
                        + COLUMN_MYBANKDATA_DAYSIX         + " =?, "
                        + COLUMN_MYBANKDATA_LASTTIMEPRINLIQ         + " =?, "
                        + COLUMN_MYBANKDATA_LASTTIMECREAPP         + " =?, "
                        + COLUMN_MYBANKDATA_APPLICOURTPRO         + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSECOURTPRO         + " =?, "
                        + COLUMN_MYBANKDATA_LOCALPERINCOME         + " =?, "
                        + COLUMN_MYBANKDATA_CREDITRISKEARWARN         + " =?, "
                        + COLUMN_MYBANKDATA_MBDATAAUDITCON         + " =?, "
                        + COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE         + " =?, "
                        + COLUMN_MYBANKDATA_APPLIBLACKLIST         + " =?, "
                        + COLUMN_MYBANKDATA_SPOUSEBLACKLIST         + " =?, "
                        + COLUMN_MYBANKDATA_LASTCREDITNOTSU         + " =?, "
                        + COLUMN_MYBANKDATA_COWITHMB         + " =?, "
                        + COLUMN_MYBANKDATA_COWITHMB_CODE         + " =?, "
                        + COLUMN_MYBANKDATA_MBBADREASONS         + " =? "
                        + " where id =? ",
                new Object[]{
                         myBankData.getSuccess(),
                         myBankData.getAction(),
                         myBankData.getTid(),
                         myBankData.getVersion(),
                        myBankData.getAppliOriCreAmount(),
                        myBankData.getSpouseLiOriCreAmount(),
                        myBankData.getUseCreditAmount(),
                        myBankData.getLoanRecord(),
                        myBankData.getAppliBadRecord(),
                        myBankData.getSpouseBadRecord(),
                        myBankData.getAppliNonPerRecIntable(),
                        myBankData.getSpouseNonPerRecIntable(),
                        myBankData.getAppliOutPerRecOuttable(),
                        myBankData.getSpouseOutPerRecOuttable(),
                        myBankData.getAppliGuaranteeBad(),
                        myBankData.getSpouseGuaranteeBad(),
                        myBankData.getAppliDepositTimeMoney(),
                        myBankData.getSpouseDepositTimeMoney(),
                        myBankData.getAppliAverageDailyBalance(),
                        myBankData.getSpouseAverageDailyBalance(),
                        myBankData.getMobileBank(),
                        myBankData.getOnlineBank(),
                        myBankData.getPosMachine(),
                        myBankData.getMonWaterChar(),
                        myBankData.getMonEleBil(),
                        myBankData.getPreSeaPickUpInsp(),
                        myBankData.getFiveLevelCla(),
                        myBankData.getExteGua(),
                        myBankData.getLastDate(),
                        myBankData.getSysAuditCon(),
                        myBankData.getSysAuditConCode(),
                        myBankData.getDayOne(),
                        myBankData.getDayTwo(),
                        myBankData.getDayThree(),
                        myBankData.getDayFour(),
                        myBankData.getDayFive(),
                        myBankData.getDaySix(),
                        myBankData.getLastTimePrinLiq(),
                        myBankData.getLastTimeCreApp(),
                        myBankData.getAppliCourtPro(),
                        myBankData.getSpouseCourtPro(),
                        myBankData.getLocalPerIncome(),
                        myBankData.getCreditRiskEarWarn(),
                        myBankData.getmBDataAuditCon(),
                        myBankData.getmBDataAuditConCode(),
                        myBankData.getAppliBlackList(),
                        myBankData.getSpouseBlackList(),
                        myBankData.getLastCreditNotSu(),
                        myBankData.getCoWithMB(),
                        myBankData.getCoWithMBCode(),
                        myBankData.getmBBadReasons(),
                        id
                });
    }

    /**
     * Returns every row when called with no arguments, or only rows whose serialNo equals the
     * first argument's toString; later arguments are ignored. For example, query() runs the select
     * with no where clause and null arguments. query("A100") appends " where serialNo=?" bound to
     * "A100", and query(42) binds "42", matching a serialNo stored as that text.
     */
    @Override
    public List<MyBankData> query(Object... param) {
        // These defaults are the no-filter case: an empty suffix and null selection arguments,
        // which rawQuery accepts because the SQL then has no placeholder.
        String lstrCon = "";
        String[] lstrArgs = null;
        // Both checks are needed. query((Object[]) null) passes a null array, and query() passes
        // an empty one; either way all rows come back. A null first element still reaches toString
        // below and throws.
        if(param != null && param.length != 0) {
            lstrCon = " where " + COLUMN_MYBANK_SERIAL_NO + "=?";
            lstrArgs = new String[] {
                    param[0].toString()
            };
        }
        // The select list leaves out id, action and success, so objects built below never get
        // those fields from the row. There is no ORDER BY, so the order of the returned rows is
        // not fixed by the SQL.
        Cursor cursor = db.rawQuery(
                "select " + "version"                                 + " , "
                        + "tid"                                       + " , "
                        + COLUMN_MYBANK_SERIAL_NO                     + " , "
                        + COLUMN_MYBANKDATA_APPLIORICREAMOUNT         + " , "
                        + COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT        + " , "
                        + COLUMN_MYBANKDATA_USECREDITAMOUNT           + " , "
                        + COLUMN_MYBANKDATA_LOANRECORD                + " , "
                        + COLUMN_MYBANKDATA_APPLIBADRECORD            + " , "
                        + COLUMN_MYBANKDATA_SPOUSEBADRECORD           + " , "
                        + COLUMN_MYBANKDATA_APPLINONPERRECINTABLE     + " , "
                        + COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE    + " , "
                        + COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE    + " , "
                        + COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE   + " , "
                        + COLUMN_MYBANKDATA_APPLIGUARANTEEBAD         + " , "
                        + COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD        + " , "
                        + COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY     + " , "
                        + COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY    + " , "
                        + COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE  + " , "
                        + COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE + " , "
                        + COLUMN_MYBANKDATA_MOBILEBANK                + " , "
                        + COLUMN_MYBANKDATA_ONLINEBANK                + " , "
                        + COLUMN_MYBANKDATA_POSMACHINE                + " , "
                        + COLUMN_MYBANKDATA_MONWATERCHAR              + " , "
                        + COLUMN_MYBANKDATA_MONELEBIL                 + " , "
                        + COLUMN_MYBANKDATA_PRESEAPICKUPINSP          + " , "
                        + COLUMN_MYBANKDATA_FIVELEVELCLA              + " , "
                        + COLUMN_MYBANKDATA_EXTEGUA                   + " , "
                        + COLUMN_MYBANKDATA_LASTDATE                  + " , "
                        + COLUMN_MYBANKDATA_SYSAUDITCON               + " , "
                        + COLUMN_MYBANKDATA_SYSAUDITCON_CODE          + " , "
                        + COLUMN_MYBANKDATA_DAYONE                    + " , "
                        + COLUMN_MYBANKDATA_DAYTWO                    + " , "
                        + COLUMN_MYBANKDATA_DAYTHREE                  + " , "
                        + COLUMN_MYBANKDATA_DAYFOUR                   + " , "
                        + COLUMN_MYBANKDATA_DAYFIVE                   + " , "
                        + COLUMN_MYBANKDATA_DAYSIX                    + " , "
                        + COLUMN_MYBANKDATA_LASTTIMEPRINLIQ           + " , "
                        + COLUMN_MYBANKDATA_LASTTIMECREAPP            + " , "
                        + COLUMN_MYBANKDATA_APPLICOURTPRO             + " , "
                        + COLUMN_MYBANKDATA_SPOUSECOURTPRO            + " , "
                        + COLUMN_MYBANKDATA_LOCALPERINCOME            + " , "
                        + COLUMN_MYBANKDATA_CREDITRISKEARWARN         + " , "
                        + COLUMN_MYBANKDATA_MBDATAAUDITCON            + " , "
                        + COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE       + " , "
                        + COLUMN_MYBANKDATA_APPLIBLACKLIST            + " , "
                        + COLUMN_MYBANKDATA_SPOUSEBLACKLIST           + " , "
                        + COLUMN_MYBANKDATA_LASTCREDITNOTSU           + " , "
                        + COLUMN_MYBANKDATA_COWITHMB                  + " , "
                        + COLUMN_MYBANKDATA_COWITHMB_CODE             + " , "
                        + COLUMN_MYBANKDATA_MBBADREASONS
                        + " from " + tableName + lstrCon,
                lstrArgs);
        // Stays null only when rawQuery yields no cursor. A query that matches nothing still
        // produces an empty list.
        List<MyBankData> myBankDatas = null;
        // The list is created only inside this branch. A caller therefore has to handle both a
        // null result and an empty list.
        if (cursor != null) {
            myBankDatas = new ArrayList<MyBankData>();
            // Each row becomes its own MyBankData, so the list holds one object per matching row.
            // Several rows can share a serialNo because create puts no unique constraint on that
            // column.
            while (cursor.moveToNext()) {
                MyBankData lMyBankData = new MyBankData();
                // Columns are found by name through getColumnIndex, so these setters need not
                // follow the order of the select list. Each name read here must still be in that
                // list, because getColumnIndex returns -1 for a missing name and getString then
                // fails.
                lMyBankData.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                lMyBankData.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                // Every value, amounts and yes-or-no flags included, is read as a String, matching
                // the text columns made by create. No parsing happens in this class.
                lMyBankData.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANK_SERIAL_NO)));
                lMyBankData.setAppliOriCreAmount(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_APPLIORICREAMOUNT)));
                lMyBankData.setSpouseLiOriCreAmount(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT)));
                lMyBankData.setUseCreditAmount(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_USECREDITAMOUNT)));
                lMyBankData.setLoanRecord(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_LOANRECORD)));
                lMyBankData.setAppliBadRecord(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_APPLIBADRECORD)));
                lMyBankData.setSpouseBadRecord(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_SPOUSEBADRECORD)));
                lMyBankData.setAppliNonPerRecIntable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLINONPERRECINTABLE)));
                lMyBankData.setSpouseNonPerRecIntable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE)));
                lMyBankData.setAppliOutPerRecOuttable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE)));
                lMyBankData.setSpouseOutPerRecOuttable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE)));
                lMyBankData.setAppliGuaranteeBad(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIGUARANTEEBAD)));
                lMyBankData.setSpouseGuaranteeBad(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD)));
                lMyBankData.setAppliDepositTimeMoney(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY)));
                lMyBankData.setSpouseDepositTimeMoney(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY)));
                lMyBankData.setAppliAverageDailyBalance(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE)));
                lMyBankData.setSpouseAverageDailyBalance(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE)));
                lMyBankData.setMobileBank(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MOBILEBANK)));
                lMyBankData.setOnlineBank(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_ONLINEBANK)));
                lMyBankData.setPosMachine(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_POSMACHINE)));
                lMyBankData.setMonWaterChar(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MONWATERCHAR)));
                lMyBankData.setMonEleBil(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MONELEBIL)));
                lMyBankData.setPreSeaPickUpInsp(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_PRESEAPICKUPINSP)));
                lMyBankData.setFiveLevelCla(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_FIVELEVELCLA)));
                lMyBankData.setExteGua(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_EXTEGUA)));
                lMyBankData.setLastDate(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTDATE)));
                lMyBankData.setSysAuditCon(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SYSAUDITCON)));
                lMyBankData.setSysAuditConCode(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SYSAUDITCON_CODE)));
                lMyBankData.setDayOne(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYONE)));
                lMyBankData.setDayTwo(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYTWO)));
                lMyBankData.setDayThree(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYTHREE)));
                lMyBankData.setDayFour(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYFOUR)));
                lMyBankData.setDayFive(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYFIVE)));
                lMyBankData.setDaySix(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYSIX)));
                lMyBankData.setLastTimePrinLiq(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTTIMEPRINLIQ)));
                lMyBankData.setLastTimeCreApp(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTTIMECREAPP)));
                lMyBankData.setAppliCourtPro(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLICOURTPRO)));
                lMyBankData.setSpouseCourtPro(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSECOURTPRO)));
                lMyBankData.setLocalPerIncome(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LOCALPERINCOME)));
                lMyBankData.setCreditRiskEarWarn(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_CREDITRISKEARWARN)));
                lMyBankData.setmBDataAuditCon(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MBDATAAUDITCON)));
                lMyBankData.setmBDataAuditConCode(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE)));
                lMyBankData.setAppliBlackList(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIBLACKLIST)));
                lMyBankData.setSpouseBlackList(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEBLACKLIST)));
                lMyBankData.setLastCreditNotSu(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTCREDITNOTSU)));
                lMyBankData.setCoWithMB(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_COWITHMB)));
                // The column named by COLUMN_MYBANKDATA_COWITHMB_CODE, mBBadReasonsCode, fills the
                // coWithMBCode field here, pairing with the put in insert.
                lMyBankData.setCoWithMBCode(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_COWITHMB_CODE)));
                lMyBankData.setmBBadReasons(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MBBADREASONS)));
                myBankDatas.add(lMyBankData);
            }
            // Closed only after the loop has copied every row. The MyBankData objects hold their
            // own Strings, not the cursor, so they stay usable after the close.
            cursor.close();
        }
        // A fresh ArrayList built for this call, so the caller may change it without touching
        // anything here.
        return myBankDatas;
    }

    /**
     * Looks up one row by the id that insert returned. For example, query(5) binds "5" to where
     * id=?. SQLite converts that text to an integer when comparing it with the integer id column,
     * so the row with id 5 is found.
     */
    @Override
    public MyBankData query(long id) {
        // Uses the same select list as query(Object...), so id, action and success are not read
        // here either.
        Cursor cursor = db.rawQuery(
                "select " + "version"                                 + " , "
                        + "tid"                                       + " , "
                        + COLUMN_MYBANK_SERIAL_NO                     + " , "
                        + COLUMN_MYBANKDATA_APPLIORICREAMOUNT         + " , "
                        + COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT        + " , "
                        + COLUMN_MYBANKDATA_USECREDITAMOUNT           + " , "
                        + COLUMN_MYBANKDATA_LOANRECORD                + " , "
                        + COLUMN_MYBANKDATA_APPLIBADRECORD            + " , "
                        + COLUMN_MYBANKDATA_SPOUSEBADRECORD           + " , "
                        + COLUMN_MYBANKDATA_APPLINONPERRECINTABLE     + " , "
                        + COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE    + " , "
                        + COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE    + " , "
                        + COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE   + " , "
                        + COLUMN_MYBANKDATA_APPLIGUARANTEEBAD         + " , "
                        + COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD        + " , "
                        + COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY     + " , "
                        + COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY    + " , "
                        + COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE  + " , "
                        + COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE + " , "
                        + COLUMN_MYBANKDATA_MOBILEBANK                + " , "
                        + COLUMN_MYBANKDATA_ONLINEBANK                + " , "
                        + COLUMN_MYBANKDATA_POSMACHINE                + " , "
                        + COLUMN_MYBANKDATA_MONWATERCHAR              + " , "
                        + COLUMN_MYBANKDATA_MONELEBIL                 + " , "
                        + COLUMN_MYBANKDATA_PRESEAPICKUPINSP          + " , "
                        + COLUMN_MYBANKDATA_FIVELEVELCLA              + " , "
                        + COLUMN_MYBANKDATA_EXTEGUA                   + " , "
                        + COLUMN_MYBANKDATA_LASTDATE                  + " , "
                        + COLUMN_MYBANKDATA_SYSAUDITCON               + " , "
                        + COLUMN_MYBANKDATA_SYSAUDITCON_CODE          + " , "
                        + COLUMN_MYBANKDATA_DAYONE                    + " , "
                        + COLUMN_MYBANKDATA_DAYTWO                    + " , "
                        + COLUMN_MYBANKDATA_DAYTHREE                  + " , "
                        + COLUMN_MYBANKDATA_DAYFOUR                   + " , "
                        + COLUMN_MYBANKDATA_DAYFIVE                   + " , "
                        + COLUMN_MYBANKDATA_DAYSIX                    + " , "
                        + COLUMN_MYBANKDATA_LASTTIMEPRINLIQ           + " , "
                        + COLUMN_MYBANKDATA_LASTTIMECREAPP            + " , "
                        + COLUMN_MYBANKDATA_APPLICOURTPRO             + " , "
                        + COLUMN_MYBANKDATA_SPOUSECOURTPRO            + " , "
                        + COLUMN_MYBANKDATA_LOCALPERINCOME            + " , "
                        + COLUMN_MYBANKDATA_CREDITRISKEARWARN         + " , "
                        + COLUMN_MYBANKDATA_MBDATAAUDITCON            + " , "
                        + COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE       + " , "
                        + COLUMN_MYBANKDATA_APPLIBLACKLIST            + " , "
                        + COLUMN_MYBANKDATA_SPOUSEBLACKLIST           + " , "
                        + COLUMN_MYBANKDATA_LASTCREDITNOTSU           + " , "
                        + COLUMN_MYBANKDATA_COWITHMB                  + " , "
                        + COLUMN_MYBANKDATA_COWITHMB_CODE             + " , "
                        + COLUMN_MYBANKDATA_MBBADREASONS
                        + " from " + tableName + " where id=?",
                new String[] {
                        String.valueOf(id)
                });
        // Remains null when no row has this id. The null is how a caller learns that the row is
        // missing.
        MyBankData lMyBankData = null;
        if (cursor != null) {
            // A loop rather than a single move: id is the primary key, so at most one row comes
            // back. If more did, each would replace the previous object and only the last one
            // would be returned.
            while (cursor.moveToNext()) {
                lMyBankData = new MyBankData();
                // Fields are copied by column name exactly as in query(Object...). A column added
                // to one of the two methods needs the same setter line and select entry in the
                // other.
                lMyBankData.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                lMyBankData.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                lMyBankData.setSerialNo(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANK_SERIAL_NO)));
                lMyBankData.setAppliOriCreAmount(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_APPLIORICREAMOUNT)));
                lMyBankData.setSpouseLiOriCreAmount(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_SPOUSEORICREAMOUNT)));
                lMyBankData.setUseCreditAmount(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_USECREDITAMOUNT)));
                lMyBankData.setLoanRecord(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_LOANRECORD)));
                lMyBankData.setAppliBadRecord(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_APPLIBADRECORD)));
                lMyBankData.setSpouseBadRecord(cursor.getString(cursor.getColumnIndex(COLUMN_MYBANKDATA_SPOUSEBADRECORD)));
                lMyBankData.setAppliNonPerRecIntable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLINONPERRECINTABLE)));
                lMyBankData.setSpouseNonPerRecIntable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSENONPERRECINTABLE)));
                lMyBankData.setAppliOutPerRecOuttable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIOUTPERRECOUTTABLE)));
                lMyBankData.setSpouseOutPerRecOuttable(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE)));
                lMyBankData.setAppliGuaranteeBad(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIGUARANTEEBAD)));
                lMyBankData.setSpouseGuaranteeBad(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEGUARANTEEBAD)));
                lMyBankData.setAppliDepositTimeMoney(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIDEPOSITTIMEMONEY)));
                lMyBankData.setSpouseDepositTimeMoney(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY)));
                lMyBankData.setAppliAverageDailyBalance(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIAVERAGEDAILYBALANCE)));
                lMyBankData.setSpouseAverageDailyBalance(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE)));
                lMyBankData.setMobileBank(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MOBILEBANK)));
                lMyBankData.setOnlineBank(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_ONLINEBANK)));
                lMyBankData.setPosMachine(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_POSMACHINE)));
                lMyBankData.setMonWaterChar(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MONWATERCHAR)));
                lMyBankData.setMonEleBil(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MONELEBIL)));
                lMyBankData.setPreSeaPickUpInsp(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_PRESEAPICKUPINSP)));
                lMyBankData.setFiveLevelCla(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_FIVELEVELCLA)));
                lMyBankData.setExteGua(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_EXTEGUA)));
                lMyBankData.setLastDate(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTDATE)));
                lMyBankData.setSysAuditCon(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SYSAUDITCON)));
                lMyBankData.setSysAuditConCode(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SYSAUDITCON_CODE)));
                lMyBankData.setDayOne(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYONE)));
                lMyBankData.setDayTwo(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYTWO)));
                lMyBankData.setDayThree(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYTHREE)));
                lMyBankData.setDayFour(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYFOUR)));
                lMyBankData.setDayFive(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYFIVE)));
                lMyBankData.setDaySix(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_DAYSIX)));
                lMyBankData.setLastTimePrinLiq(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTTIMEPRINLIQ)));
                lMyBankData.setLastTimeCreApp(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTTIMECREAPP)));
                lMyBankData.setAppliCourtPro(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLICOURTPRO)));
                lMyBankData.setSpouseCourtPro(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSECOURTPRO)));
                lMyBankData.setLocalPerIncome(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LOCALPERINCOME)));
                lMyBankData.setCreditRiskEarWarn(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_CREDITRISKEARWARN)));
                lMyBankData.setmBDataAuditCon(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MBDATAAUDITCON)));
                lMyBankData.setmBDataAuditConCode(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MBDATAAUDITCON_CODE)));
                lMyBankData.setAppliBlackList(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_APPLIBLACKLIST)));
                lMyBankData.setSpouseBlackList(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_SPOUSEBLACKLIST)));
                lMyBankData.setLastCreditNotSu(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_LASTCREDITNOTSU)));
                lMyBankData.setCoWithMB(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_COWITHMB)));
                lMyBankData.setCoWithMBCode(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_COWITHMB_CODE)));
                lMyBankData.setmBBadReasons(cursor.getString(cursor.getColumnIndex( COLUMN_MYBANKDATA_MBBADREASONS)));
            }
            // Reached whether or not a row was found, so the cursor is closed in both cases before
            // returning.
            cursor.close();
        }
        // Returns the filled object or null. A missing id raises no exception, so callers must
        // test for null before using the result.
        return lMyBankData;
    }
}
