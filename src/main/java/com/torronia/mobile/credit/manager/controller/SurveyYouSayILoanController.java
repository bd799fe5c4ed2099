/*
 * Forwards sign-picture uploads, loan fetches and form commits to a SurveyYouSayILoanModule, and
 * turns that module's result events into toasts or view callbacks. The constructor registers the
 * controller as the module's listener and as the static instance that getInstance returns until
 * destory clears it. Successes of event types 2 and 3 go to the UpdateviewListener, so it must be
 * set before those events arrive.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.YouSayILoan;

public class SurveyYouSayILoanController implements Module.ModuleEventListener {
	private static final String TAG = "SurveyYouSayILoanController";
	private static SurveyYouSayILoanController mController;
	private Context mContext;
	private SurveyYouSayILoanModule mModule;
	private UpdateviewListener mListener;
	public void setmListener(UpdateviewListener listener) {
		this.mListener = listener;
	}

	public void destory() {
		mController = null;
	}

	public static SurveyYouSayILoanController getInstance() {
		return mController;
	}

	public SurveyYouSayILoanController(Context context) {
		mContext = context;
		// Each new controller replaces the static instance, so getInstance returns the latest one,
		// or null before any construction or after destory.
		mController = this;
		mModule = new SurveyYouSayILoanModule(mContext);
		mModule.setListener(this);
	}

	/**
	 * 提交签字图片
	 * 
	 * @param youSayILoan
	 * @param applyDate
	 * @param signType
	 */
	public void uploadSigin(YouSayILoan youSayILoan, String applyDate,int signType) {
		mModule.uploadSiginPicture(youSayILoan,applyDate,signType);
	}

	public void getYouSayILoan(String sernum) {
		mModule.getYouSayILoan(sernum);
	}

	/**
	 * 提交【你说我评】页面
	 * @param youSayILoan
	 */
	public void commitYouSayILoan(YouSayILoan youSayILoan) {
		mModule.commitYouSayILoan(youSayILoan);
	}

	@Override
	public void onModulelEventMessage(int type, int res, Object obj,
			Object... result) {
		switch (type) {
		case 1:
			if (res == 0) {
				// A type 1 success formats the commit-success string with the module_title
				// preference value.
				Toast.makeText(mContext,
						mContext.getResources().getString(R.string.msg_commit_success,
								MainApp.getInstance().getSharePreferencesValue("module_title")),
						Toast.LENGTH_SHORT).show();
			} else {
				// On failure obj must be non-null, because its toString is shown as the toast
				// text.
				Toast.makeText(mContext, obj.toString(),
						 Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			if (res == 0) {
				mListener.update(2);
			} else {
				Toast.makeText(mContext, obj.toString(),
						 Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			if (res == 0) {
				// dimiss is called before update(3).
				mListener.dimiss();
				mListener.update(3);
			} else {
				Toast.makeText(mContext, obj.toString(),
						 Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	public interface UpdateviewListener {
		public void update(int msg);
		public void dimiss();
	}
}
