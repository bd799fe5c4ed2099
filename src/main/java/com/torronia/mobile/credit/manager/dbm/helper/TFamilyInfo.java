/*
 * Stores family-member records in a SQLite table through raw SQL and ContentValues, and maps each
 * row to and from a FamilyInfo. create defines the table. insert writes one entity and returns its
 * new rowid. The three query overloads read rows back: by serialNo (or the whole table), by id, or
 * by serialNo, idNum and roleCode together. Every statement goes through the SQLiteDatabase handed
 * to the constructor. Neither insert nor the queries create the table, so create must have run on
 * that database first.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torronia.mobile.credit.manager.domain.FamilyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TBase directly over a raw SQLiteDatabase, while the other helpers in this package go
 * through an xUtils DbManager.
 */
public class TFamilyInfo implements TBase<FamilyInfo>{

	/**
	 * Supplied by the caller and used for every statement; this class neither opens nor closes it.
	 */
	private SQLiteDatabase db;
	/*the table name*/
	private String tableName;
	/**
	 * These names match the schema in create. The SQL strings and ContentValues keys below spell
	 * the same names literally, so renaming a column means changing those strings as well as these
	 * constants.
	 */
	public static final String COLUMN_FAMILYINFO_NAME = "name";
    public static final String COLUMN_FAMILYINFO_ROLE = "role";
    public static final String COLUMN_FAMILYINFO_ROLE_CODE = "roleCode";
    public static final String COLUMN_FAMILYINFO_SEX = "sex";
    public static final String COLUMN_FAMILYINFO_SEX_CODE = "sexCode";
    public static final String COLUMN_FAMILYINFO_HEALTH = "health";
    public static final String COLUMN_FAMILYINFO_HEALTH_CODE = "healthCode";
    public static final String COLUMN_FAMILYINFO_DEGREE = "degree";
    public static final String COLUMN_FAMILYINFO_DEGREE_CODE = "degreeCode";
    public static final String COLUMN_FAMILYINFO_HOUSEHOLDER = "householder";
    public static final String COLUMN_FAMILYINFO_HOUSEHOLDER_CODE = "householderCode";
    public static final String COLUMN_FAMILYINFO_NATION = "nation";
    public static final String COLUMN_FAMILYINFO_NATION_CODE = "nationCode";
    public static final String COLUMN_FAMILYINFO_DOMICILE = "domicile";
    public static final String COLUMN_FAMILYINFO_POSITION = "position";
    public static final String COLUMN_FAMILYINFO_POSITION_CODE = "positionCode";
    public static final String COLUMN_FAMILYINFO_UNIT = "unit";
    public static final String COLUMN_FAMILYINFO_IDNUM = "idNum";
    public static final String COLUMN_FAMILYINFO_PHONE = "phone";
    public static final String COLUMN_FAMILYINFO_INCOME = "income";
    public static final String COLUMN_FAMILYINFO_MARITAL = "marital";
    public static final String COLUMN_FAMILYINFO_MARITAL_CODE = "maritalCode";
	public static final String COLUMN_FAMILYINFO_AGE = "age";
	/**
	 * serialNo is the key that query(Object...) and the three-argument query filter on.
	 */
	public static final String COLUMN_FAMILYINFO_SERIAL_NO = "serialNo";
	
	/**
	 * constructor
	 * @param db sqlite database
	 */
	public TFamilyInfo(SQLiteDatabase db){
		this.db = db;
		// Fixed table name used by create, insert and the query methods; delete instead takes its
		// table name as an argument.
		this.tableName = "TFamilyInfo";
	}
	
	@Override
	public void create() {
		// IF NOT EXISTS makes repeated calls harmless, but an existing table keeps its old
		// columns, so a column added here never reaches databases where the table already exists.
		// Because id is declared integer primary key, SQLite uses it as the rowid and assigns it
		// when insert leaves it out.
		this.db.execSQL("CREATE TABLE IF NOT EXISTS "+this.tableName+"(id integer not null primary key, version varchar(50), tid varchar(20), action varchar(30), success int, name varchar(50), " +
				"role varchar(20), roleCode varchar(20), sex varchar(4), sexCode varchar(20), " +
				"health varchar(20), healthCode varchar(20), degree varchar(20), degreeCode varchar(20), " +
				"householder varchar(10), householderCode varchar(20), nation varchar(10), nationCode varchar(20), domicile varchar(50), " +
				"position varchar(50), positionCode varchar(20), unit varchar(20), idNum varchar(20), phone varchar(20), income varchar(20)," +
				"marital varchar(20),maritalCode varchar(20),age int, " +
				"serialNo varchar(50)) ");
	}

	@Override
	public void delete(String tableName,String columnName,Object value) {		
		// Removes every row of the named table whose column equals value, and does nothing if no
		// row matches. The table and column names are joined into the SQL text while value is
		// bound as a parameter, so both names must be valid identifiers.
		this.db.execSQL("delete from "+tableName +" where " + columnName+"=?" ,new Object[]{value});
	}

	@Override
	public long insert(FamilyInfo entity) {
		// Fills one entry per column except id, which SQLite assigns on insert.
		ContentValues values=new ContentValues();
		values.put("version", entity.getVersion());
		values.put("tid", entity.getTid());
		// action and success are written here, but no query method selects them, so entities read
		// back do not get these two fields from the row.
		values.put("success", entity.getSuccess());
		values.put("action",  entity.getAction());
		values.put("name", entity.getName());
		values.put("role", entity.getRole());
		values.put("roleCode", entity.getRolecode());
		values.put("sex",entity.getSex());
		values.put("sexCode", entity.getSexcode());
		values.put("health", entity.getHealth());
		values.put("healthCode", entity.getHealthcode());
		values.put("degree", entity.getDegree());
		values.put("degreeCode", entity.getDegreecode());
		values.put("householder", entity.getHouseholder());
		values.put("householderCode", entity.getHouseholdercode());
		values.put("nation", entity.getNation());
		values.put("nationCode", entity.getNationcode());
		values.put("domicile", entity.getDomicile());
		values.put("position", entity.getPosition());
		values.put("positionCode", entity.getPositioncode());
		values.put("unit", entity.getUnit());
		values.put("idNum",entity.getIdNum());
		values.put("phone",entity.getPhone());
		values.put("income",entity.getIncome());
		values.put("marital",entity.getMarital());
		values.put("maritalCode",entity.getMaritalcode());
		values.put("serialNo",entity.getSerialno());
		values.put("age",entity.getAge());
		// Returns the new rowid, which equals id and can be passed to query(long); Android's
		// insert returns -1 instead of throwing when the row cannot be written.
		long row=this.db.insert(this.tableName, null,values);
		return row;
	}

	@Override
	public void update(FamilyInfo object, Integer id) {
	}

	@Override
	public List<FamilyInfo> query(Object... param) {
		// An empty selection with null args reads the whole table.
		String selection = "";
		String[] args = null;
		// Only the first argument is used, converted with toString, so query("S1") and query("S1",
		// x) both select rows whose serialNo is "S1". A null first element throws
		// NullPointerException here.
		if(param != null && param.length != 0){
			selection = " where serialNo=?";
			args = new String[]{param[0].toString()};
		}
		// Stays null only if rawQuery yields no cursor; a query that matches nothing returns an
		// empty list.
		List<FamilyInfo> familyInfos = null;
		// There is no ORDER BY, so the list follows SQLite's row order rather than any sorted key.
		Cursor cursor = this.db.rawQuery("select id,version , tid , name , role , roleCode , sex , sexCode , health , healthCode , degree , degreeCode , householder , householderCode , " +
				"nation , nationCode , domicile , position , positionCode , unit , idNum , phone , income , marital , maritalCode , serialNo , age from "+this.tableName+selection,args);
		if(cursor != null){
			familyInfos = new ArrayList<FamilyInfo>();
			while(cursor.moveToNext()){
				FamilyInfo familyInfo = new FamilyInfo();
				// Each column is looked up by name, so this mapping does not depend on the order
				// of the select list.
				familyInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				familyInfo.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				familyInfo.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				familyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				familyInfo.setRole(cursor.getString(cursor.getColumnIndex("role")));
				familyInfo.setRolecode(cursor.getString(cursor.getColumnIndex("roleCode")));
				familyInfo.setSex(cursor.getString(cursor.getColumnIndex("sex")));
				familyInfo.setSexcode(cursor.getString(cursor.getColumnIndex("sexCode")));
				familyInfo.setHealth(cursor.getString(cursor.getColumnIndex("health")));
				familyInfo.setHealthcode(cursor.getString(cursor.getColumnIndex("healthCode")));
				familyInfo.setDegree(cursor.getString(cursor.getColumnIndex("degree")));
				familyInfo.setDegreecode(cursor.getString(cursor.getColumnIndex("degreeCode")));
				familyInfo.setHouseholder(cursor.getString(cursor.getColumnIndex("householder")));
				familyInfo.setHouseholdercode(cursor.getString(cursor.getColumnIndex("householderCode")));
				familyInfo.setNation(cursor.getString(cursor.getColumnIndex("nation")));
				familyInfo.setNationcode(cursor.getString(cursor.getColumnIndex("nationCode")));
				familyInfo.setDomicile(cursor.getString(cursor.getColumnIndex("domicile")));
				familyInfo.setPosition(cursor.getString(cursor.getColumnIndex("position")));
				familyInfo.setPositioncode(cursor.getString(cursor.getColumnIndex("positionCode")));
				familyInfo.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
				familyInfo.setIdNum(cursor.getString(cursor.getColumnIndex("idNum")));
				familyInfo.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
				familyInfo.setIncome(cursor.getString(cursor.getColumnIndex("income")));
				familyInfo.setMarital(cursor.getString(cursor.getColumnIndex("marital")));
				familyInfo.setMaritalcode(cursor.getString(cursor.getColumnIndex("maritalCode")));
				familyInfo.setSerialno(cursor.getString(cursor.getColumnIndex("serialNo")));
				familyInfo.setAge(cursor.getInt(cursor.getColumnIndex("age")));
				familyInfos.add(familyInfo);
			}
			// Closed once every row has been mapped; the returned entities do not refer to the
			// cursor.
			cursor.close();
		}
		return familyInfos;
	}

	@Override
	public FamilyInfo query(long id) {
		// Stays null when no row has this id.
		FamilyInfo familyInfo = null;
		Cursor cursor = this.db.rawQuery("select id,version , tid , name , role , roleCode , sex , sexCode , health , healthCode , degree , degreeCode , householder , householderCode , " +
				"nation , nationCode , domicile , position , positionCode , unit , idNum , phone , income , marital , maritalCode , serialNo , age from "+this.tableName+" where id =? ", new String[]{String.valueOf(id)});
		if(cursor != null){
			// Each pass replaces familyInfo, so the last row wins; since id is the primary key, at
			// most one row can match.
			while(cursor.moveToNext()){
				familyInfo = new FamilyInfo();
				familyInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				familyInfo.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				familyInfo.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				familyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				familyInfo.setRole(cursor.getString(cursor.getColumnIndex("role")));
				familyInfo.setRolecode(cursor.getString(cursor.getColumnIndex("roleCode")));
				familyInfo.setSex(cursor.getString(cursor.getColumnIndex("sex")));
				familyInfo.setSexcode(cursor.getString(cursor.getColumnIndex("sexCode")));
				familyInfo.setHealth(cursor.getString(cursor.getColumnIndex("health")));
				familyInfo.setHealthcode(cursor.getString(cursor.getColumnIndex("healthCode")));
				familyInfo.setDegree(cursor.getString(cursor.getColumnIndex("degree")));
				familyInfo.setDegreecode(cursor.getString(cursor.getColumnIndex("degreeCode")));
				familyInfo.setHouseholder(cursor.getString(cursor.getColumnIndex("householder")));
				familyInfo.setHouseholdercode(cursor.getString(cursor.getColumnIndex("householderCode")));
				familyInfo.setNation(cursor.getString(cursor.getColumnIndex("nation")));
				familyInfo.setNationcode(cursor.getString(cursor.getColumnIndex("nationCode")));
				familyInfo.setDomicile(cursor.getString(cursor.getColumnIndex("domicile")));
				familyInfo.setPosition(cursor.getString(cursor.getColumnIndex("position")));
				familyInfo.setPositioncode(cursor.getString(cursor.getColumnIndex("positionCode")));
				familyInfo.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
				familyInfo.setIdNum(cursor.getString(cursor.getColumnIndex("idNum")));
				familyInfo.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
				familyInfo.setIncome(cursor.getString(cursor.getColumnIndex("income")));
				familyInfo.setMarital(cursor.getString(cursor.getColumnIndex("marital")));
				familyInfo.setMaritalcode(cursor.getString(cursor.getColumnIndex("maritalCode")));
				familyInfo.setSerialno(cursor.getString(cursor.getColumnIndex("serialNo")));
				familyInfo.setAge(cursor.getInt(cursor.getColumnIndex("age")));
			}
			cursor.close();
		}
		return familyInfo;
	}
	
	/**
	 * 
	 * @Description: 根据 serialNo,idNum,roleCode来获取数据库中的一条数据
	 * @param serialNo
	 * @param idcard
	 * @param roleCode
	 * @return FamilyInfo
	 */
    public FamilyInfo query(String serialNo, String idcard,String roleCode) {
        // Stays null when no row matches all three values.
        FamilyInfo familyInfo = null;
        // All three values are bound as parameters and compared with =. If several rows share the
        // same serialNo, idNum and roleCode, the loop below keeps only the last one the cursor
        // returns.
        Cursor cursor = this.db
                .rawQuery(
                        "select id,version , tid , name , role , roleCode , sex , sexCode , health , healthCode , degree , degreeCode , householder , householderCode , "
                                + "nation , nationCode , domicile , position , positionCode , unit , idNum , phone , income , marital , maritalCode , serialNo , age from "
                                + this.tableName + " where serialNo =? and idNum=? and roleCode=?", new String[] {serialNo, idcard,roleCode});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                familyInfo = new FamilyInfo();
                familyInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                familyInfo.setVersion(cursor.getString(cursor.getColumnIndex("version")));
                familyInfo.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                familyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                familyInfo.setRole(cursor.getString(cursor.getColumnIndex("role")));
                familyInfo.setRolecode(cursor.getString(cursor.getColumnIndex("roleCode")));
                familyInfo.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                familyInfo.setSexcode(cursor.getString(cursor.getColumnIndex("sexCode")));
                familyInfo.setHealth(cursor.getString(cursor.getColumnIndex("health")));
                familyInfo.setHealthcode(cursor.getString(cursor.getColumnIndex("healthCode")));
                familyInfo.setDegree(cursor.getString(cursor.getColumnIndex("degree")));
                familyInfo.setDegreecode(cursor.getString(cursor.getColumnIndex("degreeCode")));
                familyInfo.setHouseholder(cursor.getString(cursor.getColumnIndex("householder")));
                familyInfo.setHouseholdercode(cursor.getString(cursor.getColumnIndex("householderCode")));
                familyInfo.setNation(cursor.getString(cursor.getColumnIndex("nation")));
                familyInfo.setNationcode(cursor.getString(cursor.getColumnIndex("nationCode")));
                familyInfo.setDomicile(cursor.getString(cursor.getColumnIndex("domicile")));
                familyInfo.setPosition(cursor.getString(cursor.getColumnIndex("position")));
                familyInfo.setPositioncode(cursor.getString(cursor.getColumnIndex("positionCode")));
                familyInfo.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
                familyInfo.setIdNum(cursor.getString(cursor.getColumnIndex("idNum")));
                familyInfo.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                familyInfo.setIncome(cursor.getString(cursor.getColumnIndex("income")));
                familyInfo.setMarital(cursor.getString(cursor.getColumnIndex("marital")));
                familyInfo.setMaritalcode(cursor.getString(cursor.getColumnIndex("maritalCode")));
                familyInfo.setSerialno(cursor.getString(cursor.getColumnIndex("serialNo")));
                familyInfo.setAge(cursor.getInt(cursor.getColumnIndex("age")));
            }
            // Closed after the loop; the result holds plain values taken from the last row.
            cursor.close();
        }
        return familyInfo;
    }
}
