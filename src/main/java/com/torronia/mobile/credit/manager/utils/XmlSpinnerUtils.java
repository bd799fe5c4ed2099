/*
 * Loads a data dictionary from the XML file at MainApp.DATA_DICT_PATH into the TDataDictionary
 * table, and turns lists of dictionary or organ entries into spinner adapters and string lists.
 * Parsing drops the table at the document start, builds a DataDictionary for each object element
 * from its attributes and its code and des children, and inserts it when the object closes. The
 * lookup helpers query that table by param plus a description or a code, return the other field,
 * or return null when no row matches.
 */
package com.torronia.mobile.credit.manager.utils;

import android.content.Context;
import android.util.Xml;
import android.view.View;
import android.widget.Spinner;

import com.torronia.mobile.credit.manager.adapter.SpinnerItemAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.Organ;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlSpinnerUtils {

	/** 解析字典表 */
	public static void paraseXmlDataDictionary() {
		XmlPullParser parser = Xml.newPullParser(); 
		FileInputStream fileInputStream = null;
		try {
			// A missing or unreadable file throws before the first event is handled, so the table
			// is left untouched. An error later in parsing leaves the table holding only the
			// entries inserted up to that point.
			fileInputStream = new FileInputStream(MainApp.DATA_DICT_PATH);
			parser.setInput(fileInputStream, "UTF-8");
			int eventtype = parser.getEventType();
			DataDictionary dataDictionary = null;
			while (eventtype != XmlPullParser.END_DOCUMENT) {
				switch (eventtype) {
				case XmlPullParser.START_DOCUMENT:
					// The parser reports START_DOCUMENT before any element, so the old rows are
					// dropped once per load before the first insert.
					MainApp.mDBMgr.DropTable("TDataDictionary");
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("object")) {
						dataDictionary = new DataDictionary();
						// The first attribute becomes param and an optional second one becomes
						// param1; an object with no attributes makes getAttributeValue(0) throw,
						// which ends the load.
						String param = parser.getAttributeValue(0);
						dataDictionary.setParam(param);
						if(parser.getAttributeCount()>1){
							String param1 = parser.getAttributeValue(1);
							dataDictionary.setParam1(param1);
						}
					}
					if (parser.getName().equals("code")) {
						// nextText reads the element's text and moves to its end tag. The END_TAG
						// case therefore sees code or des, not object, and code and des must sit
						// inside an object, because before the first object dataDictionary is
						// null.
						String payMode = parser.nextText();
						dataDictionary.setCode(payMode);
					}
					if (parser.getName().equals("des")) {
						String payModeName = parser.nextText();
						dataDictionary.setDescription(payModeName);
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals("object")) {
						if (dataDictionary != null) {
							// dataDictionary is not reset after insert, so the null check only
							// covers an object end tag that appears before any object start.
							MainApp.mDBMgr.gettDataDictionary().insert(dataDictionary);
							System.out.println(dataDictionary.vaule());
						}
					}
					break;
				}
				eventtype = parser.next();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fileInputStream != null)
					fileInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	/** 设置代码字典表数据 */
	public static void setItems(Context mContext,View mvContent,List<DataDictionary> items,Spinner spinner) {
		// Builds the adapter from the items and content view, adds each item through add, and
		// notifies the adapter before attaching it to the spinner.
		SpinnerItemAdapter mAdapter = new SpinnerItemAdapter(mContext,
				items, mvContent, 14);
		for (int i = 0; i < items.size(); i++) {
			mAdapter.add(items.get(i));
		}
		mAdapter.notifyDataSetChanged();
		spinner.setAdapter(mAdapter);
	}
	
	/** 设置所有附属机构字典表数据 */
	public static void setOrganItems(Context mContext,
			View mvContent, List<Organ> items,Spinner spinner) {
		SpinnerItemAdapter mAdapter = new SpinnerItemAdapter(mContext,
				items, mvContent, 14);
		for (int i = 0; i < items.size(); i++) {
			mAdapter.add(items.get(i));
		}
		mAdapter.notifyDataSetChanged();
		spinner.setAdapter(mAdapter);
	}
	
	/**
	 * 根据数据字典可以得到说明
	 */
	public static List<String> descriptions(List<DataDictionary> dataDictionaries){
		// One description for each entry, in list order; an entry without a description adds null.
		List<String> descriptions = new ArrayList<String>();
		for(int i = 0;i < dataDictionaries.size();i++){
			descriptions.add(dataDictionaries.get(i).getDescription());
		}
		return descriptions;
	}
	
	/**
	 * 根据机构字典可以得到说明
	 */
	public static List<String> desOrgans(List<Organ> organDicts){
		List<String> descriptions = new ArrayList<String>();
		for(int i = 0;i < organDicts.size();i++){
			descriptions.add(organDicts.get(i).getOrganName());
		}
		return descriptions;
	}
	
	/**
	 * 根据数据字典可以得到代码
	 */
	public static List<String> codes(List<DataDictionary> dataDictionaries){
		List<String> descriptions = new ArrayList<String>();
		for(int i = 0;i < dataDictionaries.size();i++){
			descriptions.add(dataDictionaries.get(i).getCode());
		}
		return descriptions;
	}
	
	/**
	 * 根据说明得到说名对应的值
	 */
	public static String getCodeByDes(String param,String des){
		String code = null;
		// Both fields must match a row; otherwise the DAO result is null and so is the returned
		// code.
		DataDictionary dataDictionary = MainApp.mDBMgr.gettDataDictionary().getDataDictionaryByDes(param, des);
		if(dataDictionary != null){
			code = dataDictionary.getCode();
		}
		return code;
	}
	
	/**
	 * 根据值得到说名对应的说明	 
	 */
	public static String getDesByCode(String param,String code){
		String des = null;
		// Mirror of getCodeByDes: looks the row up by param and code and returns its description,
		// or null when no row matches.
		DataDictionary dataDictionary = MainApp.mDBMgr.gettDataDictionary().getDataDictionaryByCode(param, code);
		if(dataDictionary != null){
			des = dataDictionary.getDescription();
		}
		return des;
	}
}
