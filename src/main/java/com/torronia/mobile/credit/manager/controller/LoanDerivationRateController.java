/*
 * Forwards a rate fetch for one customer id to LoanDerivationRateModule and turns its result into
 * UI feedback. Success calls update(1) on the registered listener, and failure shows the returned
 * message as a short toast. Each construction replaces the static instance that getInstance()
 * returns.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class LoanDerivationRateController implements Module.ModuleEventListener{
	private Context mContext = null;
	private LoanDerivationRateModule detailsModule=null;	
	private static LoanDerivationRateController mController=null;
	private UpdateviewListener mListener;
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	public static LoanDerivationRateController getInstance() {
		return mController;
	}
	public LoanDerivationRateController(Context context){
		this.mContext=context;
		mController=this;
		detailsModule = new LoanDerivationRateModule(mContext);
		detailsModule.setListener(this);
	}
	public void getLoanDerivationRate(String pCust_ID ) {
		detailsModule.getLoanDerivationRate(pCust_ID);
	}
	@Override
	public void onModulelEventMessage(int pMsgWhat, int pResult, Object pMsgObj,
			Object... pParams) {
		switch (pMsgWhat) {
		case LoanDerivationRateModule.INT_GET_LOANDERIVATIONRATE_LIST_RESULT:
			if (pResult == 0) {
				// The listener is notified only when a context was supplied, and setmListener must
				// have been called first.
				if (mContext != null) {
					mListener.update(1);
				}
			} else {
				Toast.makeText(mContext, pMsgObj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
		
	}
	 public interface UpdateviewListener {
		    public void update(int i);
		  }

}
