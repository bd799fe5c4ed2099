/*
 * Controller for the survey home screen. It forwards list and progress queries to a
 * CreditSurveyModule that it owns and listens to. On res 0 it calls update with the message code:
 * 1 for the application list, 2 for progress. Otherwise it shows fresobj's text as a toast. The
 * latest instance is kept in a static field for getInstance, and nothing in this class clears it.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class CreditSurveyController implements Module.ModuleEventListener {

	private static final String TAG = CreditSurveyController.class.getSimpleName();
	/**
	 * 调查首页modle
	 */
	private CreditSurveyModule mCreditSurveyModule;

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
	private static CreditSurveyController mController;

	public static CreditSurveyController getInstance() {
		return mController;
	}

	public CreditSurveyController(Context context) {
		mContext = context;
		// Each new controller replaces the static instance, which stays referenced after the
		// screen is gone.
		mController = this;
		mCreditSurveyModule = new CreditSurveyModule(mContext);
		mCreditSurveyModule.setListener(this);
	}

	/**
	 * 查询进件情况
	 * 
	 * @see CreditSurveyModule#getSurveyList(String, String, String)
	 */
	public void getSurveyList(String userName, String userNumber, String page) {
		mCreditSurveyModule.getSurveyList(userName, userNumber, page);
	}

	/**
	 * 查询进度
	 * 
	 * @see CreditSurveyModule#getCreditProgress(String)
	 */
	public void getCreditProgress(String proId) {
		mCreditSurveyModule.getCreditProgress(proId);
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj, Object... params) {
		// Codes other than 1 and 2 are ignored.
		switch (msg) {
		case 1:// 获取进件列表
			if (res == 0) {
				// Assumes setmListener was called before the module reports back.
				mListener.update(1);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:// 获取进度状态
			if (res == 0) {
				mListener.update(2);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	public interface UpdateviewListener {
		/**
		 * Receives 1 when the application list loaded and 2 when progress status loaded.
		 */
		void update(int code);
	}
}
