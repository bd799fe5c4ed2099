/*
 * Connects a DataDictionaryModule to the UI: it registers itself as the module's listener,
 * requests the organisation list on resume, and shows a toast when message type 0 or 1 reports a
 * non-zero result.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

/**
 * 数据字典Controller层
 * 
 */
public class DataDictionaryController implements Module.ModuleEventListener {

	private Context mContext;
	private DataDictionaryModule mDataDictionaryModule;
	/**
	 * Holds the most recently constructed controller; getInstance returns null until one is built.
	 */
	private static DataDictionaryController mController = null;
	private static final String TAG = "DataDictionaryController";

	public int getmResult() {
		return mResult;
	}

	private int mResult;

	/**
	 * 获取Controller实例
	 * 
	 * @return
	 */
	public static DataDictionaryController getInstance() {
		return mController;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            Activity上下文
	 */
	public DataDictionaryController(Context context) {
		mContext = context;
		mController = this;
		mDataDictionaryModule = new DataDictionaryModule(mContext);
		mDataDictionaryModule.setListener(this);
	}

	/**
	 * The organisation list is requested again each time this is called.
	 */
	public void onResume() {
		mDataDictionaryModule.getOrganList();
	}

	/**
	 * Module中的onModulelEventMessage的实现方法
	 */
	@Override
	public void onModulelEventMessage(int msg, int res, Object obj,Object... flags) {
		// Only types 0 and 1 are handled; other message types are ignored.
		switch (msg) {
		case 0:
			switch(res){
			case 0:
				break;
			default:
				// A failure shows the message object's text, so obj must be non-null here.
				Toast.makeText(mContext, obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			}
			break;
		case 1:
			switch(res){
			case 0:
				break;
			default:
				Toast.makeText(mContext, obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			}
			break;
		}
	}
}
