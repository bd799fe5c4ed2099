/*
 * Stores CreditQuery objects in a hand-built SQLite table and reads them back through the shared
 * TBase methods plus one extra lookup by serial number and type. create lays out the schema,
 * insert fills it from a ContentValues map, and the three readers select an explicit column list
 * and copy each row into a new CreditQuery through its setters. create must have run on the
 * database before insert or any reader, or those statements fail for a missing table. Column names
 * are written as literals in the schema, the insert keys and the select lists, and as constants in
 * the cursor reads, so a rename has to change every one of them. The database handle comes from
 * the constructor and is shared by every method; this class never opens or closes it.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.CreditQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 报文查询表对象
 */
public class TCreditQuery implements TBase<CreditQuery> {

    // serialno 业务流水号
    public static final String COLUMN_COMMERCIAL_SERIALNO = "serialno"; //业务流水号
    // creditId相关
    public static final String COLUMN_COMMERCIAL_CREDITID = "creditId";
    //cardid相关
    public static final String COLUMN_CARD_ID = "cardid"; //证件号码
    //applicationTemplate字段
    public static final String  COLUMN_APPLICATION_TEMPLATE = "applicationTemplate";//是否开启授权打印
    //isCheck字段
    public static final String COLUMN_CHECK = "isCheck"; //是否为白名单
    //checkCode字段
    public static final String COLUMN_CHECK_CODE = "isCheckcode"; //是否为白名单代号
    //commercialOurBalance字段 商业银行授信业务总额—本行
    public static final String COLUMN_COMMERCIAL_OUR_BALANCE = "commercialOurBalance";
    //commercialElseBalance字段 商业银行授信业务总额—他行
    public static final String COLUMN_COMMERCIAL_ELSE_BALANCE = "commercialElseBalance";
    //uncommercialOurBalance字段 非银行机构信贷业务总额—本行
    public static final String COLUMN_UNCOMMERCIAL_OUR_BALANCE = "uncommercialOurBalance";
    //uncommercialElseBalance字段 非银行机构信贷业务总额—他行
    public static final String COLUMN_UNCOMMERCIAL_ELSE_BALANCE = "uncommercialElseBalance";
    //fiveLevel1
    public static final String COLUMN_FIVE_LEVEL1 = "fiveLevel1";
    //fiveLevel2
    public static final String COLUMN_FIVE_LEVEL2 = "fiveLevel2";
    //fiveLevel3
    public static final String COLUMN_FIVE_LEVEL3 = "fiveLevel3";
    //creditAppraiseCode
    public static final String COLUMN_CREDIT_APPRAISE_CODE = "creditAppraiseCode";
    //auditConclusionCode
    public static final String COLUMN_AUDIT_CONCLUSION_CODE = "auditConclusionCode";
    //creditAppraise
    public static final String COLUMN_CREDIT_APPRAISE = "creditAppraise";
    //adverseBalance
    public static final String COLUMN_ADVERSE_BALANCE = "adverseBalance";
    //firstTimes
    public static final String COLUMN_FIRST_TIMES = "firstTimes";
    //secondTimes
    public static final String COLUMN_SECOND_TIMES = "secondTimes";
    //thirdTimes
    public static final String COLUMN_THIRD_TIMES = "thirdTimes";
    //firstAmount
    public static final String COLUMN_FIRST_AMOUNT = "firstAmount";
    //secondAmount
    public static final String COLUMN_SECOND_AMOUNT = "secondAmount";
    //thirdAmount
    public static final String COLUMN_THIRD_AMOUNT = "thirdAmount";
    //auditConclusion
    public static final String COLUMN_AUDIT_CONCLUSION = "auditConclusion";
    //overdueReason
    public static final String COLUMN_OVERDUE_REASON = "overdueReason";
    //CreditImpowerPath
    public static final String COLUMN_CREDIT_IMPOWER_PATH = "impowerPath";
    // type
    public static final String COLUMN_CREDIT_QUERY_TYPE = "type"; //类型


    /**
     * Handle shared by every method in the class; it must be open for the lifetime of this object,
     * since each call runs a statement on it directly.
     */
    private SQLiteDatabase db;

    /**
     * Always "TCreditQuery", set once in the constructor; create, insert and all three readers
     * build their SQL from it, whereas delete takes its table name as an argument.
     */
    private String tableName;

    /**
     * Only stores the handle and sets the table name; no SQL runs here, so the table may not exist
     * until create is called.
     */
    public TCreditQuery(SQLiteDatabase db) {

        this.db = db;
        this.tableName = "TCreditQuery";
    }

    /**
     * 创建表
     */
    @Override
    public void create() {

        // The whole CREATE TABLE statement is assembled as one string and run with a single
        // execSQL call at the end.
        StringBuilder builder = new StringBuilder();

        // With IF NOT EXISTS, a second call on a database that already has the table does nothing,
        // which also means a column added to this builder later is not added to an existing table.
        builder.append("CREATE TABLE IF NOT EXISTS " + tableName);
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so insert leaves id out and SQLite
        // assigns it; that assigned value is what insert returns and what query(long) looks up.
        builder.append("(id integer not null primary key, ");

        // SQLite gives varchar(n) columns text affinity and does not enforce the length, so a
        // value longer than 20 characters is still stored whole.
        builder.append("tid varchar(20), ");//id
        builder.append("version varchar(50), ");//版本号
        builder.append("action varchar(30), ");//交易名称
        // action and success are written by insert but no reader selects them, so objects read
        // back never have those two fields filled from the table.
        builder.append("success int, ");
        //serialno
        builder.append(" serialno varchar(20), ");
        //creditId
        builder.append(" creditId varchar(20), ");
        //cardid
        builder.append(" cardid varchar(20), ");
        //applicationTemplate字段
        builder.append(" applicationTemplate varchar(20), ");
        //isCheck字段
        builder.append("isCheck varchar(20) ,");
        //isCheckCode
        builder.append("isCheckcode varchar(20), ");
        //creditAppraiseCode
        builder.append("creditAppraiseCode varchar(20), ");
        //auditConclusionCode
        builder.append("auditConclusionCode varchar(20), ");
        //commercialOurBalance字段 商业银行授信业务总额—本行
        builder.append(" commercialOurBalance varchar(20), ");
        //commercialElseBalance字段 商业银行授信业务总额—他行
        builder.append(" commercialElseBalance varchar(20), ");
        //uncommercialOurBalance字段 非银行机构信贷业务总额—本行
        builder.append(" uncommercialOurBalance varchar(20), ");
        //uncommercialElseBalance字段 非银行机构信贷业务总额—他行
        builder.append(" uncommercialElseBalance varchar(20), ");
        //fiveLevel1
        builder.append(" fiveLevel1 varchar(20), ");
        //fiveLevel2
        builder.append(" fiveLevel2 varchar(20), ");
        //fiveLevel3
        builder.append(" fiveLevel3 varchar(20), ");
        //creditAppraise
        builder.append(" creditAppraise varchar(50), ");
        //adverseBalance
        builder.append(" adverseBalance varchar(20), ");
        //firstTimes
        builder.append(" firstTimes varchar(20), ");
        //secondTimes
        builder.append(" secondTimes varchar(20), ");
        //thirdTimes
        builder.append(" thirdTimes varchar(20), ");
        //firstAmount
        builder.append(" firstAmount varchar(20), ");
        //secondAmount
        builder.append(" secondAmount varchar(20), ");
        //thirdAmount
        builder.append(" thirdAmount varchar(20), ");
        //auditConclusion
        builder.append(" auditConclusion varchar(50), ");
        //overdueReason
        builder.append(" overdueReason varchar(50), ");
        //CreditImpowerPath
        builder.append(" impowerPath varchar(50), ");

        // type
        builder.append("type varchar(10))"); //类型


        // Runs the assembled statement; on Android, execSQL throws SQLException if the SQL fails,
        // and nothing here catches it.
        db.execSQL(builder.toString());
    }

    /**
     * 插入
     */
    @Override
    public long insert(CreditQuery object) {

        // Keys here are string literals rather than the COLUMN_ constants, so each must match the
        // schema spelling exactly, including "isCheckcode" with a lower-case c.
        ContentValues cv = new ContentValues();
        // Every field is put even when its getter returns null, so the map is never empty and the
        // row gets NULL in that column.
        cv.put("tid", object.getTid()); //id
        cv.put("version", object.getVersion());//版本号
        cv.put("success", object.getSuccess());
        cv.put("action", object.getAction());//交易名称
        cv.put("serialno", object.getSerialno());//业务流水号
        cv.put("creditId", object.getCreditId());
        cv.put("cardid", object.getCardId());//证件
        // The applicationTemplate column carries the object's CreditImpowerSign value; the readers
        // copy it back with setCreditImpowerSign through COLUMN_APPLICATION_TEMPLATE.
        cv.put("applicationTemplate", object.getCreditImpowerSign());//是否开通
        cv.put("isCheck", object.getCheck()); //是否为白名单
        cv.put("isCheckcode",object.getCheckCode());
        cv.put("commercialOurBalance",object.getCommercialOurBalance()); //商业银行授信业务总额—本行
        cv.put("commercialElseBalance",object.getCommercialElseBalance());//商业银行授信业务总额—他行
        cv.put("uncommercialOurBalance",object.getUncommercialOurBalance());//非银行机构信贷业务总额—本行
        cv.put("uncommercialElseBalance",object.getUncommercialElseBalance());//非银行机构信贷业务总额—他行
        cv.put("fiveLevel1",object.getFiveLevel1()); //五级分类
        cv.put("fiveLevel2",object.getFiveLevel2());
        cv.put("fiveLevel3",object.getFiveLevel3());
        cv.put("creditAppraiseCode",object.getCreditAppraiseCode()); //信贷评价
        cv.put("auditConclusionCode",object.getAuditConclusionCode());//审计结论
        cv.put("creditAppraise",object.getCreditAppraise());
        cv.put("adverseBalance",object.getAdverseBalance());
        cv.put("firstTimes",object.getFirstTimes());
        cv.put("secondTimes",object.getSecondTimes());
        cv.put("thirdTimes",object.getThirdTimes());
        cv.put("firstAmount",object.getFirstAmount());
        cv.put("secondAmount",object.getSecondAmount());
        cv.put("thirdAmount",object.getThirdAmount());
        cv.put("auditConclusion",object.getAuditConclusion());
        cv.put("overdueReason",object.getOverdueReason());
        // type is the second filter key in both query(Object...) and getCreditQuey, so rows meant
        // to be found by type need it set here.
        cv.put("type", object.getType());//type
        // The impowerPath column holds CreditImpowerPath and is read back through
        // COLUMN_CREDIT_IMPOWER_PATH.
        cv.put("impowerPath", object.getCreditImpowerPath());


        // SQLiteDatabase.insert returns the new rowid, which equals the id column here, or -1 when
        // the insert fails; the null-column-hack argument is never needed because the map always
        // has keys.
        long row = db.insert(tableName, null, cv);

        return row;
    }

    /**
     * 修改
     */
    @Override
    public void update(CreditQuery object, Integer i) {
    }

    /**
     * 删除指定条件的数据
     */
    @Override
    public void delete(String tableName, String colName, Object value) {
        // Table and column names come from the caller and are joined into the SQL text, while the
        // value is bound as a parameter; the statement returns no count of deleted rows.
        db.execSQL("delete from " + tableName + " where " + colName + "=?", new Object[]{value});
    }

    /**
     * Chooses the filter by argument count. With one argument it matches serialno, for example
     * query("S1") gives where serialno=? with ["S1"]. With two arguments it matches serialno and
     * type, for example query("S1","2") gives where serialno=? and type=? with ["S1","2"]. With no
     * arguments, a null array or three or more arguments, no where clause is added and every row
     * is returned. Each used argument is turned into text with toString, so a null element throws
     * NullPointerException.
     */
    @Override
    public List<CreditQuery> query(Object... param) {
        String lstrCon = "";
        String[] lstrArgs = null;

        // Calling query() with no arguments gives an empty array rather than null, and both cases
        // fall through with no filter.
        if (param != null) {
            //业务流水号
            if (param.length == 1) {
                lstrCon = " where " + COLUMN_COMMERCIAL_SERIALNO + "=?";
                lstrArgs = new String[]{param[0].toString()};
            }

            if (param.length == 2) {
                if (param.length == 2) {
                    lstrCon = " where " + COLUMN_COMMERCIAL_SERIALNO + "=? and " + COLUMN_CREDIT_QUERY_TYPE
                            + "=?";

                    lstrArgs = new String[]{param[0].toString(), param[1].toString()};
                }
            }

        }

        // Stays null only when rawQuery hands back no cursor; when the cursor has no rows the
        // method returns an empty list.
        List<CreditQuery> creditQuerys = null;
        CreditQuery creditQuery = null;
        // Because the column list is written out, the order of columns in the result does not
        // matter; each value is later found by name. A null lstrArgs is allowed when lstrCon is
        // empty.
        Cursor cursor = db
                .rawQuery(
                        "select id , tid , version , serialno , creditId , cardid , applicationTemplate , isCheck , isCheckcode , commercialOurBalance , commercialElseBalance , uncommercialOurBalance , "
                                +" uncommercialElseBalance , fiveLevel1 , fiveLevel2 , fiveLevel3 , creditAppraiseCode , auditConclusionCode , creditAppraise , adverseBalance "
                                +" , firstTimes , secondTimes , thirdTimes , firstAmount "
                                +" , secondAmount , thirdAmount , auditConclusion , overdueReason " +
                                " , impowerPath , type from " + tableName + lstrCon, lstrArgs);

        if (cursor != null) {

            creditQuerys = new ArrayList<CreditQuery>();
            // The cursor starts before the first row, so moveToNext visits each matching row once
            // and stops after the last one.
            while (cursor.moveToNext()) {
                creditQuery = new CreditQuery();

                // getColumnIndex returns -1 for a name missing from the select list, and reading
                // index -1 fails, so any column read here must also be listed in the select above.
                creditQuery.setId(cursor.getInt(cursor.getColumnIndex("id")));
                creditQuery.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                creditQuery.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                creditQuery.setSerialno(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_SERIALNO)));
                creditQuery.setCreditId(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_CREDITID)));
                creditQuery.setCardId(cursor.getString(cursor.getColumnIndex(COLUMN_CARD_ID)));
                creditQuery.setCreditImpowerSign(cursor.getString(cursor.getColumnIndex(COLUMN_APPLICATION_TEMPLATE)));
                creditQuery.setCheck(cursor.getString(cursor.getColumnIndex(COLUMN_CHECK)));
                creditQuery.setCheckCode(cursor.getString(cursor.getColumnIndex(COLUMN_CHECK_CODE)));
                creditQuery.setCommercialOurBalance(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_OUR_BALANCE)));
                creditQuery.setCommercialElseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_ELSE_BALANCE)));
                creditQuery.setUncommercialOurBalance(cursor.getString(cursor.getColumnIndex(COLUMN_UNCOMMERCIAL_OUR_BALANCE)));
                creditQuery.setUncommercialElseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_UNCOMMERCIAL_ELSE_BALANCE)));
                creditQuery.setFiveLevel1(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL1)));
                creditQuery.setFiveLevel2(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL2)));
                creditQuery.setFiveLevel3(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL3)));
                creditQuery.setCreditAppraiseCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_APPRAISE_CODE)));
                creditQuery.setAuditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_AUDIT_CONCLUSION_CODE)));
                creditQuery.setCreditAppraise(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_APPRAISE)));
                creditQuery.setAdverseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_ADVERSE_BALANCE)));
                creditQuery.setFirstTimes(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_TIMES)));
                creditQuery.setSecondTimes(cursor.getString(cursor.getColumnIndex(COLUMN_SECOND_TIMES)));
                creditQuery.setThirdTimes(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_TIMES)));
                creditQuery.setFirstAmount(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_AMOUNT)));
                creditQuery.setSecondAmount(cursor.getString(cursor.getColumnIndex(COLUMN_SECOND_AMOUNT)));
                creditQuery.setThirdAmount(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_AMOUNT)));
                creditQuery.setAuditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_AUDIT_CONCLUSION)));
                creditQuery.setOverdueReason(cursor.getString(cursor.getColumnIndex(COLUMN_OVERDUE_REASON)));
                creditQuery.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_QUERY_TYPE)));
                creditQuery.setCreditImpowerPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_IMPOWER_PATH)));


                // A new CreditQuery per row keeps list entries independent of each other.
                creditQuerys.add(creditQuery);
            }


            // The cursor is closed only after every row has been copied, since the list holds
            // plain objects and no longer needs it.
            cursor.close();
            return creditQuerys;
        }

        return creditQuerys;
    }

    /**
     * 查询征信查询信息
     */
    public CreditQuery getCreditQuey(String serialNo, String type) {
        // Builds the filter from the two arguments. A null serialNo means no filter at all, even
        // if type is given. A serialNo with a null type matches serialno only. Both set matches
        // serialno and type, for example ("S1","2") gives where serialno=? and type=? with
        // ["S1","2"].
        String lstrCon = "";
        String[] lstrArgs = null;

        if (serialNo != null) {
            lstrCon = " where " + COLUMN_COMMERCIAL_SERIALNO + "=?";
            lstrArgs = new String[]{serialNo};

            if (type != null) {
                lstrCon = " where " + COLUMN_COMMERCIAL_SERIALNO + "=? and " + COLUMN_CREDIT_QUERY_TYPE
                        + "=?";

                lstrArgs = new String[]{serialNo, type};
            }

        }

        // Remains null when no row matches, which is what the caller receives in that case.
        CreditQuery creditQuery = null;
        Cursor cursor = db
                .rawQuery(
                        "select id , tid , version , serialno , creditId , cardid , applicationTemplate , isCheck , isCheckcode , commercialOurBalance , commercialElseBalance , uncommercialOurBalance , " +
                                " uncommercialElseBalance , fiveLevel1 , fiveLevel2 , fiveLevel3 , creditAppraiseCode , auditConclusionCode , creditAppraise , adverseBalance " +
                                " , firstTimes , secondTimes , thirdTimes , firstAmount " +
                                " , secondAmount , thirdAmount , auditConclusion , overdueReason " +
                                " , impowerPath , type from " + tableName + lstrCon, lstrArgs);

        if (cursor != null) {

            // Each row replaces the previous object, so when three rows match, the third one read
            // is returned; without ORDER BY, SQLite does not define which row comes last.
            while (cursor.moveToNext()) {
                creditQuery = new CreditQuery();

                creditQuery.setId(cursor.getInt(cursor.getColumnIndex("id")));
                creditQuery.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                creditQuery.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                creditQuery.setSerialno(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_SERIALNO)));
                creditQuery.setCreditId(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_CREDITID)));
                creditQuery.setCardId(cursor.getString(cursor.getColumnIndex(COLUMN_CARD_ID)));
                creditQuery.setCreditImpowerSign(cursor.getString(cursor.getColumnIndex(COLUMN_APPLICATION_TEMPLATE)));
                creditQuery.setCheck(cursor.getString(cursor.getColumnIndex(COLUMN_CHECK)));
                creditQuery.setCheckCode(cursor.getString(cursor.getColumnIndex(COLUMN_CHECK_CODE)));
                creditQuery.setCommercialOurBalance(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_OUR_BALANCE)));
                creditQuery.setCommercialElseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_ELSE_BALANCE)));
                creditQuery.setUncommercialOurBalance(cursor.getString(cursor.getColumnIndex(COLUMN_UNCOMMERCIAL_OUR_BALANCE)));
                creditQuery.setUncommercialElseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_UNCOMMERCIAL_ELSE_BALANCE)));
                creditQuery.setFiveLevel1(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL1)));
                creditQuery.setFiveLevel2(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL2)));
                creditQuery.setFiveLevel3(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL3)));
                creditQuery.setCreditAppraiseCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_APPRAISE_CODE)));
                creditQuery.setAuditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_AUDIT_CONCLUSION_CODE)));
                creditQuery.setCreditAppraise(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_APPRAISE)));
                creditQuery.setAdverseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_ADVERSE_BALANCE)));
                creditQuery.setFirstTimes(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_TIMES)));
                creditQuery.setSecondTimes(cursor.getString(cursor.getColumnIndex(COLUMN_SECOND_TIMES)));
                creditQuery.setThirdTimes(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_TIMES)));
                creditQuery.setFirstAmount(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_AMOUNT)));
                creditQuery.setSecondAmount(cursor.getString(cursor.getColumnIndex(COLUMN_SECOND_AMOUNT)));
                creditQuery.setThirdAmount(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_AMOUNT)));
                creditQuery.setAuditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_AUDIT_CONCLUSION)));
                creditQuery.setOverdueReason(cursor.getString(cursor.getColumnIndex(COLUMN_OVERDUE_REASON)));
                creditQuery.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_QUERY_TYPE)));
                creditQuery.setCreditImpowerPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_IMPOWER_PATH)));

            }
            // Closed before returning; the object returned holds copied values and does not depend
            // on the cursor.
            cursor.close();
            return creditQuery;
        }

        return creditQuery;
    }

    /**
     * 查询
     */
    @Override
    public CreditQuery query(long id) {

        // Returns null when no row has this id.
        CreditQuery creditQuery = null;
        // The select lists version before tid, unlike the other readers, which is harmless because
        // every value is read by column name. The id is bound as its decimal string, for example
        // 42 becomes "42", because rawQuery only takes string arguments.
        Cursor cursor = db
                .rawQuery(
                        "select id,version , tid , serialno , creditId , cardid , applicationTemplate , isCheck , isCheckcode , commercialOurBalance , commercialElseBalance , uncommercialOurBalance , " +
                                " uncommercialElseBalance , fiveLevel1 , fiveLevel2 , fiveLevel3 , creditAppraiseCode , auditConclusionCode , creditAppraise , adverseBalance " +
                                " , firstTimes , secondTimes , thirdTimes , firstAmount " +
                                " , secondAmount , thirdAmount , auditConclusion , overdueReason " +
                                " , impowerPath , type from " + tableName + " where id =? ", new String[]{String.valueOf(id)});

        if (cursor != null) {

            // id is the primary key, so at most one row matches and the loop runs once or not at
            // all.
            while (cursor.moveToNext()) {
                creditQuery = new CreditQuery();

                creditQuery.setId(cursor.getInt(cursor.getColumnIndex("id")));
                creditQuery.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                creditQuery.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                creditQuery.setSerialno(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_SERIALNO)));
                creditQuery.setCreditId(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_CREDITID)));
                creditQuery.setCardId(cursor.getString(cursor.getColumnIndex(COLUMN_CARD_ID)));
                creditQuery.setCreditImpowerSign(cursor.getString(cursor.getColumnIndex(COLUMN_APPLICATION_TEMPLATE)));
                creditQuery.setCheck(cursor.getString(cursor.getColumnIndex(COLUMN_CHECK)));
                creditQuery.setCheckCode(cursor.getString(cursor.getColumnIndex(COLUMN_CHECK_CODE)));
                creditQuery.setCommercialOurBalance(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_OUR_BALANCE)));
                creditQuery.setCommercialElseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_COMMERCIAL_ELSE_BALANCE)));
                creditQuery.setUncommercialOurBalance(cursor.getString(cursor.getColumnIndex(COLUMN_UNCOMMERCIAL_OUR_BALANCE)));
                creditQuery.setUncommercialElseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_UNCOMMERCIAL_ELSE_BALANCE)));
                creditQuery.setFiveLevel1(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL1)));
                creditQuery.setFiveLevel2(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL2)));
                creditQuery.setFiveLevel3(cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_LEVEL3)));
                creditQuery.setCreditAppraiseCode(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_APPRAISE_CODE)));
                creditQuery.setAuditConclusionCode(cursor.getString(cursor.getColumnIndex(COLUMN_AUDIT_CONCLUSION_CODE)));
                creditQuery.setCreditAppraise(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_APPRAISE)));
                creditQuery.setAdverseBalance(cursor.getString(cursor.getColumnIndex(COLUMN_ADVERSE_BALANCE)));
                creditQuery.setFirstTimes(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_TIMES)));
                creditQuery.setSecondTimes(cursor.getString(cursor.getColumnIndex(COLUMN_SECOND_TIMES)));
                creditQuery.setThirdTimes(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_TIMES)));
                creditQuery.setFirstAmount(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_AMOUNT)));
                creditQuery.setSecondAmount(cursor.getString(cursor.getColumnIndex(COLUMN_SECOND_AMOUNT)));
                creditQuery.setThirdAmount(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_AMOUNT)));
                creditQuery.setAuditConclusion(cursor.getString(cursor.getColumnIndex(COLUMN_AUDIT_CONCLUSION)));
                creditQuery.setOverdueReason(cursor.getString(cursor.getColumnIndex(COLUMN_OVERDUE_REASON)));
                creditQuery.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_QUERY_TYPE)));
                creditQuery.setCreditImpowerPath(cursor.getString(cursor.getColumnIndex(COLUMN_CREDIT_IMPOWER_PATH)));

            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
            return creditQuery;
        }

        return creditQuery;
    }

}
