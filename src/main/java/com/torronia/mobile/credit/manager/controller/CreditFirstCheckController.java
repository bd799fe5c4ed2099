/*
 * Relays credit first-check requests to a CreditFirstCheckModule and turns its results into toasts
 * and UpdateviewListener callbacks. The constructor registers this object as the module's listener
 * and stores it in a static field that getInstance returns until destory clears it. Result code
 * what is 1 for the commit, 2 for the fetch and 3 for the customer manager check, and fres 0 means
 * success.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.FirstCheckResult;

public class CreditFirstCheckController implements Module.ModuleEventListener {
	private static final String TAG = CreditFirstCheckController.class.getSimpleName();
	/**
	 * Holds the most recently constructed instance; it is null before any construction and after
	 * destory.
	 */
	private static CreditFirstCheckController mController;
	private Context mContext;
	private CreditFirstCheckModule mModule;
	private UpdateviewListener mListener;

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public void destory() {
		mController = null;
	}

	public static CreditFirstCheckController getInstance() {
		return mController;
	}

	public CreditFirstCheckController(Context context) {
		this.mContext = context;
		mController =this;
		mModule = new CreditFirstCheckModule(mContext);
		mModule.setListener(this);
	}

	/**
	 * 保存初审结论
	 * 
	 * @param info
	 *            初审结论信息
	 */
	public void commitFirstCheckResult(FirstCheckResult info, Context mContext) {
		mModule.commitFirstCheckResult(info);
	}

	/**
	 * 初审结论信息
	 * 
	 * @param groupId
	 */
	public void getFirstChecResult(String groupId) {
		mModule.getFirstChecResult(groupId);
	}
	
	/**
	 * 当前用户是否登入客户经理
	 * 
	 * @param employeeNumber
	 */
	public void checkCustManager(String employeeNumber) {
		mModule.checkCustManager(employeeNumber);
	}

	// --------------module返回的数据-------------------------//
	@Override
	public void onModulelEventMessage(int what, int fres, Object fresobj,
			Object... objs) {
		switch (what) {
		// 初审结论提交
		case 1:
			// mListener must have been set through setmListener before a result arrives, because
			// cases 1 to 3 call it on success without a null check.
			if (0 == fres && mContext != null) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.msg_apply_commit_success),
						Toast.LENGTH_SHORT).show();
				mListener.update(1);
			} else {
				// On failure the module's message object is shown as text, so fresobj must be
				// non-null here.
				Toast.makeText(
						mContext,
						fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 初审结论获取
		case 2:
			if (0 == fres) {
				mListener.update(2);
			} else {
				Toast.makeText(
						mContext,
						fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 验证客户经理
		case 3:
			if (0 == fres) {
				// Passes the value the module recorded while handling the check, read through
				// getMintIsExists.
				mListener.isExists(mModule.getMintIsExists());
			} else {
				Toast.makeText(
						mContext,
						fresobj.toString(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	/** 更新view */
	public interface UpdateviewListener {
		public void update(int mint);
		
		/** 验证客户经理返回 */
		public void isExists(int exists);
	}
}
