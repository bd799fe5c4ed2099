/*
 * Connects a CreditConclusionModule to a screen. The constructor makes the new instance the one
 * getInstance returns, creates the module and subscribes to its events, and getCreditConclusion
 * forwards to it. Only event type 4 is handled: res 0 calls UpdateviewListener.update(4), and
 * anything else shows the event object's text as a short toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class CreditConclusionController implements Module.ModuleEventListener {

	private static final String TAG = "CreditConclusionController";
	
	private static CreditConclusionController mController;
	
	private Context mContext;
	
	private UpdateviewListener mListener;
	
	private CreditConclusionModule mCreditConclusionModule;
	
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public static CreditConclusionController getInstance() {
		return mController;
	}

	/**
	 * Each construction replaces the instance getInstance returns. Before the first construction,
	 * getInstance returns null.
	 */
	public CreditConclusionController(Context context) {
		this.mContext = context;
		mController = this;
		mCreditConclusionModule = new CreditConclusionModule(mContext);
		mCreditConclusionModule.setListener(this);
	}

	public void getCreditConclusion(String serialNo, String changeId) {
		mCreditConclusionModule.getCreditConclusion(serialNo, changeId);
	}
	
	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj, Object... params) {
		switch (msg) {
		case 4: {
			if (res == 0) {
				mListener.update(4);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}
	
	/** 回调接口，更新界面 */
	public interface UpdateviewListener{
		public void update(int msg);
	}
}
