/*
 * Connects a screen to a LoanGuaranteeInfoModule: the constructor builds the module, registers
 * itself as its listener and becomes the instance returned by getInstance. A fetch started with
 * getLoanGuateeInfoList comes back through onModulelEventMessage, which calls update(1) on the
 * view listener on success or shows the failure text in a short Toast; other event codes are
 * ignored.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class LoanGuaranteeInfoController implements Module.ModuleEventListener {

	private static final String TAG = "LoanGuaranteeInfoController";
	private LoanGuaranteeInfoModule mLoanGuaranteeInfoModule;
	private Context mContext;
	private static LoanGuaranteeInfoController mController;
	private UpdateviewListener mListener;
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	public static LoanGuaranteeInfoController getInstance() {
		return mController;
	}

	public LoanGuaranteeInfoController(Context context) {
		this.mContext = context;
		mController = this;
		mLoanGuaranteeInfoModule = new LoanGuaranteeInfoModule(mContext);
		mLoanGuaranteeInfoModule.setListener(this);
	}

	public void getLoanGuateeInfoList(String acqusitId){
		mLoanGuaranteeInfoModule.getLoanGuaranteeInfoList(acqusitId);
	}
	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		switch(msg){
		
		case LoanGuaranteeInfoModule.INT_GET_LOANGUARANTEEINFO_LIST_RESULT:
			if(res == 0){ 
				// setmListener must have been called before a successful reply arrives, since
				// mListener is used here without a null check.
				mListener.update(1);
			}else{
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}
	
	public interface UpdateviewListener
	{
		void update(int lintProgress);
         void dimiss();
	}
	
}
