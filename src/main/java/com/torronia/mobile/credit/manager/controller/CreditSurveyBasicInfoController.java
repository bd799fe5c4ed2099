/*
 * Controller for the first-level basic data of the credit template. Load and commit calls are
 * forwarded to a CreditSurveyBasicInfoModule that the controller owns and listens to. Results come
 * back as message codes: code 1 (save) shows a saved toast on success, and code 2 (commit) calls
 * update(2). Any failure shows fresobj's text as a toast. The latest instance is held statically
 * for getInstance until destory. The listener's dimiss method is never called from this class.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;

/**
 * 征信模板第一层基础数据view的controller
 * 
 */
public class CreditSurveyBasicInfoController implements Module.ModuleEventListener {

	private static final String TAG = CreditSurveyBasicInfoController.class.getSimpleName();
	/**
	 * 征信模板第一层基础数据model
	 */
	private CreditSurveyBasicInfoModule mCreditSurveyBasicInfoModule;
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 更新view的本地监听器
	 */
	private UpdateviewListener mListener;

	/**
	 * 设置动态更新view的监听器
	 */
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * controller对象
	 */
	private static CreditSurveyBasicInfoController mController;

	public static CreditSurveyBasicInfoController getInstance() {
		return mController;
	}

	public CreditSurveyBasicInfoController(Context context) {
		mContext = context;
		// Each construction replaces the static instance returned by getInstance.
		mController = this;
		mCreditSurveyBasicInfoModule = new CreditSurveyBasicInfoModule(mContext);
		mCreditSurveyBasicInfoModule.setListener(this);
	}

	/**
	 * 获得征信模板基础数据
	 * 
	 * @see CreditSurveyBasicInfoModule#getCreditSurveyBasicInfo(String, String)
	 */
	public void getCreditSurveyBasicInfo(String serialNo, String type) {
		mCreditSurveyBasicInfoModule.getCreditSurveyBasicInfo(serialNo, type);
	}

	/**
	 * 提交征信模板基础数据
	 * 
	 * @param creditSurveyBasicInfo
	 *            基础数据
	 * @see CreditSurveyBasicInfoModule#commitBasicInfo(CreditSurveyBasicInfo)
	 */
	public void commitCreditSurveyBasicInfo(CreditSurveyBasicInfo creditSurveyBasicInfo) {
		mCreditSurveyBasicInfoModule.commitBasicInfo(creditSurveyBasicInfo);
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj, Object... params) {
		switch (msg) {
		// A successful save only shows a toast; the view listener is not notified.
		case 1:// 保存基础信息view
			if (res == 0) {
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_save_success), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:// 提交基础信息view
			if (res == 0) {
				// Assumes setmListener was called before the commit result arrives.
				mListener.update(2);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 该controller销毁
	 */
	public void destory() {
		// Clears only the static reference so getInstance returns null afterwards.
		mController = null;
	}

	/**
	 * controller监听器
	 */
	public interface UpdateviewListener {
		/**
		 * 更新view
		 * 
		 * @param code
		 *            2 提交基础信息成功
		 */
		void update(int code);

		/**
		 * 关闭
		 */
		void dimiss();
	}
}
