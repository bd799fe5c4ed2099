/*
 * Connects a screen to MyBankDataModule. It forwards bank-data queries and commits, and turns the
 * module's results into a view refresh or a toast. The constructor registers the new object as the
 * module's listener and as the static instance that getInstance returns until destory clears it.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.MyBankData;

public class MyBankDataController implements Module.ModuleEventListener{

	private Context mContext;
	private MyBankDataModule mModule;
	private static MyBankDataController mController;
	private String mstrOperateTag;
	private UpdateviewListener mListener;
	
	private static final String TAG = "MyBankDataController";
	
	public interface UpdateviewListener {
		void update(String title);
	}
	
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public void destory(){
		mController=null;
	}
	
	public static MyBankDataController getInstance(){
		return mController;
	}
	
	public MyBankDataController(Context context){
		this.mContext=context;
		this.mController=this;
		this.mModule=new MyBankDataModule(mContext);
		this.mModule.setListener(this);
	}
	
	/**
	 * The tag is saved so that a later successful type-2 result can pass it to the view listener;
	 * each new call overwrites it.
	 */
	public void getMyBankData(String BankAccount, String tag){
		mModule.getMybankdata(BankAccount, tag);
		this.mstrOperateTag=tag;
	}
	
	public void commitBankData(MyBankData bankData){
		mModule.commitMyBankData(bankData);
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... objs) {
		switch (msg) {
	    // mListener is used directly, so setmListener must be called before a successful type-2
	    // result arrives.
	    case 2:
	    	if(res==Module.SUCCESS){
	    		mListener.update(mstrOperateTag);
	    	}else{
	    		Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
	    	}
		    break;
	    case 1:
	    	if(res==Module.SUCCESS){
	    		// Fills the commit-success text with the module_title preference.
	    		Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_commit_success,MainApp.getInstance().getSharePreferencesValue("module_title")), Toast.LENGTH_SHORT).show();
	    	}else{
	    		Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
	    	}
	    	break;
		}
	}

}
