/*
 * Connects a basic-info screen to CreditBasicInfoModule: it forwards fetch and commit calls and
 * turns the module's result events into toasts or a view update. Each construction stores itself
 * as the static instance, which getInstance returns until destory clears it. After a successful
 * commit it asks MyBankDataController to refresh, using the serial number and operate tag from the
 * last getBasicInfo call.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.BasicInfo;

public class CreditBaiscInfoController implements Module.ModuleEventListener {
	private static final String TAG="CreditBaiscInfoController";
	private CreditBasicInfoModule mModule;
	private Context mContext;
	/**
	 * Holds the most recently constructed controller; getInstance returns null before any
	 * construction or after destory.
	 */
	private static CreditBaiscInfoController mController;
	private String mstrSerialNo;
	private String mstrOperateTag;
	
	private UpdateviewListener mListener;
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	
	public static CreditBaiscInfoController getInstance(){
		
		return mController;
		
	}
	
	public CreditBaiscInfoController(Context context) {
		mContext = context;
		mController=this;
		mModule = new CreditBasicInfoModule(mContext);
		mModule.setListener(this);
	}
	
	public void destory(){
		mController=null;
	}
	
	public void commitBasicInfo(BasicInfo basicInfo){
		mModule.commitBasicInfo(basicInfo);
	}
	
	public void getBasicInfo(String serialNo,String operateTag) {
		// Remembered so that a successful commit refreshes the bank data for the last serial and
		// operate tag fetched.
		mstrSerialNo=serialNo;
		mstrOperateTag=operateTag;
		mModule.getBasicInfo(serialNo, operateTag);
	}
    
	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		// Event 1 is treated as a commit result and event 2 as a fetch result; any other code is
		// ignored.
		switch (msg) {
		case 1:			
			if (res == 0) { 
				// The success text is formatted with the stored "module_title" preference.
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_commit_success,MainApp.getInstance().getSharePreferencesValue("module_title")), Toast.LENGTH_SHORT).show();
				// The bank-data refresh happens only while a MyBankDataController instance exists;
				// if getBasicInfo was never called, null serial and tag are passed.
				if (MyBankDataController.getInstance()!=null) {
					MyBankDataController.getInstance().getMyBankData(mstrSerialNo, mstrOperateTag);
				}
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			if (res == 0) {
				// setmListener must be called before a successful fetch result arrives, because
				// mListener is used here without a null check.
				mListener.update();
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	public interface UpdateviewListener{
		public void update();
	}
     
}
