/*
 * Stores and reads photo records in a SQLite table named TImagePhoto, using a SQLiteDatabase
 * handed in by the caller. create must run before the table methods so the table exists. insert
 * writes one ImagePhoto as a row. The two delete overloads remove rows either by any one column or
 * by serialNo plus param. Three read methods map cursor rows back to ImagePhoto objects, all
 * selecting the same column list. getRealPathFromURI does not touch the table: it resolves a media
 * content Uri to a file path through the ContentResolver.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.torronia.mobile.credit.manager.domain.ImagePhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * TImagePhoto
 * 影像拍照信息表
 *
 */
public class TImagePhoto implements TBase<ImagePhoto>{

	/**
	 * Supplied by the caller and used for every statement; this class never opens or closes it.
	 */
	private SQLiteDatabase db;

	/**
	 *影像拍照信息表表名
	 */
	private String tableName;

	/**
	 * The SQL in this class spells these column names as literals, so changing a constant here
	 * does not rename the column.
	 */
	public static final String COLUMN_IMAGE_NAME = "name";//图片名
	public static final String COLUMN_IMAGE_PATH = "path";//图片本地路径
	public static final String COLUMN_IMAGE_REMOTE_PATH = "remotePath";//图片远程路径
	public static final String COLUMN_IMAGE_TYPE = "type";//图片分类
	public static final String COLUMN_IMAGE_TIME = "updateTime";//图片更新时间
	public static final String COLUMN_IMAGE_PARAM = "param";//图片单独在某一张表操作
	public static final String COLUMN_SERIAL_NO = "serialNo";//申请号

	/**
	 * description: 信息表初始化
	 */
	public TImagePhoto(SQLiteDatabase db) {
		this.db = db;
		tableName = "TImagePhoto";
	}

	@Override
	public void create() {
		// IF NOT EXISTS lets create be called on every start without failing once the table
		// exists. id is the integer primary key, so SQLite assigns it when insert leaves it out.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(id integer not null primary key, "
				+ "tid varchar(20), version varchar(50), action varchar(30), success int, "
				+ "serialNo varchar(20) , name varchar(10) , path varchar(100) , remotePath varachar(100) , type varchar(10) , updateTime varchar(20) , param varchar(20))");
	}

	/**
	 * description:保存数据
	 * @param entity 影像拍照信息实体
	 */
	@Override
	public long insert(ImagePhoto entity) {
		// id is not put, so each insert adds a new row with a fresh id rather than replacing an
		// existing one.
		ContentValues cv = new ContentValues();
		cv.put("tid", entity.getTid());
		cv.put("version", entity.getVersion());
		cv.put("action", entity.getAction());
		cv.put("success", entity.getSuccess());
		cv.put("serialNo", entity.getSerialNo());
		cv.put("name", entity.getName());
		cv.put("path", entity.getPath());
		cv.put("remotePath", entity.getRemotePath());
		cv.put("type", entity.getType());
		cv.put("updateTime", entity.getUpdateTime());
		cv.put("param", entity.getParam());

		// Returns the new row id, or -1 when SQLite rejects the insert.
		long row = db.insert(tableName, null, cv);
		return row;
	}

	/**
	 * description:删除
	 * @param tableName 表名
	 * @param colName 列名
	 * @param value 列值
	 */
	@Override
	public void delete(String tableName, String colName,Object value) {
		// colName is pasted into the SQL text, so it must be a real column name; only value is
		// bound as a parameter. The passed tableName, not the field, picks the table.
		db.execSQL("delete from " + tableName + " where "+colName+"=?",
				new Object[] {value});
	}

	/**
	 * description: 根据申请号和param删除
	 * @param serialNo 申请号
	 * @param param 参数值
	 */

	public void delete(String serialNo ,String param) {
		// Both values are bound, so a row is removed only when serialNo and param both match
		// exactly. A null argument matches no row, because = NULL is never true in SQL.
		db.execSQL("delete from " + tableName + " where serialNo=? and param=?",
				new Object[] {serialNo ,param});
	}

	@Override
	public void update(ImagePhoto object, Integer id) {

	}

    /**
     * description: 根据申请号和param查询
     * @param param
     */
	@Override
	public List<ImagePhoto> query(Object... param) {
		// With fewer than two arguments the where clause stays empty and lstrArgs stays null, so
		// every row is returned. query("A1","front") instead returns only rows with serialNo A1
		// and param front. Arguments past the second are ignored, and a null first or second
		// argument throws NullPointerException at toString.
		String lstrCon = "";
		String[] lstrArgs = null;
		if (null != param && param.length > 1) {
			lstrCon = " where serialNo=? and param=? ";
			lstrArgs = new String[] {param[0].toString(),param[1].toString()};
		}
		List<ImagePhoto> imagePhoto = null;
		Cursor cursor = db.rawQuery("select id , tid , action , success , version , serialNo , name , path , remotePath , type , updateTime , param from "+ this.tableName +lstrCon,lstrArgs);
		if (cursor != null) {
			// The list is created as soon as the cursor exists, so a query with no matches gives
			// an empty list rather than null.
			imagePhoto = new ArrayList<ImagePhoto>();
			while (cursor.moveToNext()) {
				ImagePhoto lImagePhoto = new ImagePhoto();
				lImagePhoto.setId(cursor.getInt(cursor.getColumnIndex("id")));
				lImagePhoto.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				lImagePhoto.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				lImagePhoto.setAction(cursor.getString(cursor.getColumnIndex("action")));
				lImagePhoto.setSuccess(cursor.getInt(cursor.getColumnIndex("success")));
				lImagePhoto.setSerialNo(cursor.getString(cursor.getColumnIndex("serialNo")));
				lImagePhoto.setName(cursor.getString(cursor.getColumnIndex("name")));
				lImagePhoto.setPath(cursor.getString(cursor.getColumnIndex("path")));
				lImagePhoto.setRemotePath(cursor.getString(cursor.getColumnIndex("remotePath")));
				lImagePhoto.setType(cursor.getString(cursor.getColumnIndex("type")));
				lImagePhoto.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
				lImagePhoto.setParam(cursor.getString(cursor.getColumnIndex("param")));
				imagePhoto.add(lImagePhoto);
			}
			cursor.close();
		}
		return imagePhoto;
	}

	@Override
	public ImagePhoto query(long value) {
		ImagePhoto imagePhoto = null;
		// id is the primary key, so at most one row matches. The loop keeps the last row read, and
		// null is returned when no row has this id.
		Cursor cursor = db.rawQuery("select id , tid , action , success , version , serialNo , name , path , remotePath , type , updateTime , param from "+this.tableName+" where id=?",new String[] {String.valueOf(value)});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				imagePhoto = new ImagePhoto();
				imagePhoto.setId(cursor.getInt(cursor.getColumnIndex("id")));
				imagePhoto.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				imagePhoto.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				imagePhoto.setAction(cursor.getString(cursor.getColumnIndex("action")));
				imagePhoto.setSuccess(cursor.getInt(cursor.getColumnIndex("success")));
				imagePhoto.setSerialNo(cursor.getString(cursor.getColumnIndex("serialNo")));
				imagePhoto.setName(cursor.getString(cursor.getColumnIndex("name")));
				imagePhoto.setPath(cursor.getString(cursor.getColumnIndex("path")));
				imagePhoto.setRemotePath(cursor.getString(cursor.getColumnIndex("remotePath")));
				imagePhoto.setType(cursor.getString(cursor.getColumnIndex("type")));
				imagePhoto.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
				imagePhoto.setParam(cursor.getString(cursor.getColumnIndex("param")));
			}
			cursor.close();
		}
		return imagePhoto;
	}

    /**
     * description: 返回ID倒序的第一条数据
     */
	public ImagePhoto getFirstRowOrderIdDesc(){
		ImagePhoto imagePhoto = null;
		// Sorting by id descending with limit 1 picks the row with the highest id, normally the
		// most recently inserted one; an empty table returns null.
		Cursor cursor = db.rawQuery("select id , tid , action , success , version , serialNo , name , path , remotePath , type , updateTime , param from "+ this.tableName +" order by id desc limit 1",new String[] {});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				imagePhoto = new ImagePhoto();
				imagePhoto.setId(cursor.getInt(cursor.getColumnIndex("id")));
				imagePhoto.setTid(cursor.getString(cursor.getColumnIndex("tid")));
				imagePhoto.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				imagePhoto.setAction(cursor.getString(cursor.getColumnIndex("action")));
				imagePhoto.setSuccess(cursor.getInt(cursor.getColumnIndex("success")));
				imagePhoto.setSerialNo(cursor.getString(cursor.getColumnIndex("serialNo")));
				imagePhoto.setName(cursor.getString(cursor.getColumnIndex("name")));
				imagePhoto.setPath(cursor.getString(cursor.getColumnIndex("path")));
				imagePhoto.setRemotePath(cursor.getString(cursor.getColumnIndex("remotePath")));
				imagePhoto.setType(cursor.getString(cursor.getColumnIndex("type")));
				imagePhoto.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
				imagePhoto.setParam(cursor.getString(cursor.getColumnIndex("param")));
			}
			cursor.close();
		}
		return imagePhoto;
	}

    /**
     * description: 根据图片URI得到绝对路径
     */
	public String getRealPathFromURI(Context context, Uri contentUri) {
		String res = null;
		// Only the MediaStore DATA column is requested, which holds the file path for media rows.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		// If the Uri yields no row, res stays null and is returned.
		if(cursor.moveToFirst()){
			// getColumnIndexOrThrow throws IllegalArgumentException instead of returning -1 if the
			// provider does not expose DATA.
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			res = cursor.getString(column_index);
		}
		cursor.close();
		return res;
	}
}
