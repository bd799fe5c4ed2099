/*
 * Forwards loan-application requests to a CreditApplyModule and turns its result events into UI
 * actions: opening a new application screen, closing the cancelling activity, refreshing the list
 * or progress view, or showing a toast with the server message. The last constructed instance is
 * kept in a static field for getInstance until destory clears it.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.R;

public class CreditApplyController implements Module.ModuleEventListener  {
	
	private Context mContext;
	private CreditApplyModule mCreditApplyModule;
	private UpdateviewListener mListener;
	/**
	 * Set only by cancelCreditApply; the cancel-result branch casts it to CreditApplyActivity and
	 * finishes it, so it must be one.
	 */
	private Context mCancelContext;
	
	private boolean mbResetPage;
	
	private static final String TAG = "CreditApplyController";
	
	/**
	 * Overwritten by each constructor call, so getInstance returns the most recent controller, or
	 * null after destory.
	 */
	private static CreditApplyController mController;
	
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public static CreditApplyController getInstance(){
		return mController;
	}
	
	public void destory(){
		mController = null;
	}

	public CreditApplyController(Context context) {
		mContext = context;
		mController = this;
		mCreditApplyModule = new CreditApplyModule(mContext);
		mCreditApplyModule.setListener(this);
	}
	
	/**提交贷款申请
	 * @param idnumber 身份证号码*/
	public void commitCreditApply(String idnumber){
		mCreditApplyModule.commitCreditApply(idnumber);
	}
	
	/**取消贷款申请
	 * @param serialNo 业务流水号*/
	public void cancelCreditApply(String serialNo,Context context){
		mCancelContext = context;
		mCreditApplyModule.cancelCreditApply(serialNo);
	}
	
	/**获取贷款申请列表信息
	 * @param page 当前页 */
	public void getApplyList(String userName,String userNumber,String page){
		// Page "1" marks a fresh first page, so the list result also calls resetPage; a
		// non-numeric page throws NumberFormatException before any request is made.
		mbResetPage = Integer.parseInt(page) == 1 ? true : false;
		mCreditApplyModule.getApplyList(userName,userNumber,page);
	}
	
	/**贷款申请进度信息 */
	public void getCreditProgress(String proId){
		mCreditApplyModule.getCreditProgress(proId);
	}
	
	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		
		switch (msg) {
		// Success dismisses through the listener and opens CreditApplyActivity with PARAM "NEW";
		// failure shows fresobj as a toast.
		case 0:
			if (res == 0) {
				if(mContext != null) {
					mListener.dimiss();
					Intent intent = new Intent();
					intent.setClass(mContext, CreditApplyActivity.class);
					intent.putExtra("PARAM", "NEW");
					mContext.startActivity(intent);
				}
			} else
				Toast.makeText(mContext, fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			break;
			
		case 1:
			// The success toast needs cancelCreditApply to have supplied a context (the wizard, which
			// it then closes). Otherwise even a success shows fresobj.
			if (res == 0 && mCancelContext != null) {
				Toast.makeText(mCancelContext, mCancelContext.getResources().getString(R.string.msg_cancel_apply_success),
						Toast.LENGTH_SHORT).show();
				((CreditApplyActivity) mCancelContext).onFinish();
			} else
				Toast.makeText(mContext, fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			break;
			
		case 2:
			// mbResetPage holds the value from the latest getApplyList call when this result
			// arrives.
			if (res == 0) {
				mListener.update(2);
				if(mbResetPage)
					mListener.resetPage();
			} else
				Toast.makeText(mContext, fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			break;
			
		case 3:
			if (res == 0) {
				mListener.update(3);
			} else
				Toast.makeText(mContext, fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	public interface UpdateviewListener {
		void resetPage();
		void update(int msg);
		void dimiss();
	}
}
