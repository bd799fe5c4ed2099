/*
 * Connects a screen to IntnetCheckModule for the network check record. The constructor builds the
 * module and registers itself as its listener, and the two request methods pass straight through
 * to it. Module results come back to onModulelEventMessage, which shows failures as toasts and
 * calls UpdateviewListener.update() after a successful fetch. The constructor also stores the
 * newest instance in a static field that getInstance() returns.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.domain.IntentCheck;

public class IntnetCheckController implements Module.ModuleEventListener {

	private Context mContext = null;
	private IntnetCheckModule mModule = null;
	private static IntnetCheckController mController = null;
	private static final String TAG = IntnetCheckController.class
			.getSimpleName();
	/**
	 * Must be set through setmListener before a fetch succeeds, because the success branch calls
	 * update() on it.
	 */
	private UpdateviewListener mListener;

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public void destory() {
		mController = null;
	}

	public static IntnetCheckController getInstance() {
		return mController;
	}

	public IntnetCheckController(Context context) {
		this.mContext = context;
		mController = this;
		mModule = new IntnetCheckModule(mContext);
		mModule.setListener(this);
	}

	public void commitIntnetCheckStatus(IntentCheck intentCheck) {
		mModule.commitIntnetCheckStatus(intentCheck);
	}

	public void getIntnetCheck(String pKey, String pCust_ID) {
		mModule.getIntnetCheck(pKey, pCust_ID);
	}

	@Override
	public void onModulelEventMessage(int pMsgWhat, int pResult,
			Object pMsgObj, Object... pParams) {
		switch (pMsgWhat) {
		case IntnetCheckModule.INT_COMMIT_INTNETCHECK_RESULT:
			// A successful commit gives no feedback; only a failure shows its message.
			if (pResult != 0) {
				Toast.makeText(mContext, pMsgObj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case IntnetCheckModule.INT_GET_INTNETCHECK_RESLUT:
			if (pResult == 0) {
				mListener.update();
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
		public void update();
	}

}
