/*
 * Drives a loan details fetch for one customer id. The constructor creates LoanDetailsModule,
 * registers itself as its listener and becomes the static instance. getLoanDetails forwards the
 * id, and the module's results come back to onModulelEventMessage.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class LoanDetailsController implements Module.ModuleEventListener{
	private static final String TAG = "LoanDetailsController";
	private Context mContext = null;
	private LoanDetailsModule detailsModule=null;	
	private static LoanDetailsController mController=null;
	private UpdateviewListener mListener;
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	public static LoanDetailsController getInstance() {
		return mController;
	}
	public LoanDetailsController(Context context){
		this.mContext=context;
		mController=this;
		detailsModule = new LoanDetailsModule(mContext);
		detailsModule.setListener(this);
	}
	public void getLoanDetails (String pCust_ID ) {
		detailsModule.getLoanDetails(pCust_ID);
	}
	@Override
	public void onModulelEventMessage(int pMsgWhat, int pResult, Object pMsgObj,
			Object... pParams) {
		switch (pMsgWhat) {
		// Only message type 1 is handled: result 0 calls update(1) when a context exists, any
		// other result toasts the module's message, and other types are ignored.
		case 1:
			if (pResult == 0) {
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
