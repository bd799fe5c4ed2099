/*
 * Forwards loading and saving of a cash-flow analysis to CashStreamAnalysisModule and turns the
 * module's results into toasts or a view-update callback. One instance is shared through a static
 * field: the constructor overwrites it, and destory clears it so the next getInstance builds a
 * fresh one.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.CashStreamAnalysis;

public class CashStreamAnalysisController implements Module.ModuleEventListener{
	private static final String TAG = "CashStreamAnalysisController";
	private Context mContext;
	private CashStreamAnalysisModule mCashStreamAnalysisModule;
	private static CashStreamAnalysisController mController = null;
	private UpdateviewListener mListener;

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Once an instance exists, the passed context is ignored and the first context is kept.
	 */
	public static CashStreamAnalysisController getInstance(Context mContext) {
		if (mController == null) {
			mController = new CashStreamAnalysisController(mContext);
		}
		return mController;
	}
	
	public CashStreamAnalysisController(Context mContext) {
		this.mContext = mContext;
		mController = this;
		mCashStreamAnalysisModule = new CashStreamAnalysisModule(mContext);
		mCashStreamAnalysisModule.setListener(this);
	}
	
	public void destory(){
		mController = null;
	}
	
	public void getCashStreamAnalysis(String serialNo){
		mCashStreamAnalysisModule.getCashStreamAnalysis(serialNo);
	}
	public void commitCashStreamAnalysis(CashStreamAnalysis cashStreamAnalysis){
		mCashStreamAnalysisModule.commitCashStreamAnalysis(cashStreamAnalysis);
	}

	@Override
	public void onModulelEventMessage(int type, int fres, Object fresobj,
			Object... param) {
		// Type 1 is the commit result and type 0 is the load result. In both, fres 0 means success
		// and anything else shows the failure text.
		switch (type) {
		// commit result
		case 1:
			if(fres==0){
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_save_success),Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		// load result
		case 0:
			if(fres==0){
				// A listener must be set with setmListener before a successful load arrives.
				mListener.update();
			}else{
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	public interface UpdateviewListener{
		public void update();
	}
}
