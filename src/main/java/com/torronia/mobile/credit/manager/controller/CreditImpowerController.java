/*
 * Links CreditImpowerModule to the screen. The constructor registers itself as the module's
 * listener and as the static instance returned by getInstance, which stays set until destory
 * clears it. The public methods forward straight to the module. onModulelEventMessage turns the
 * module's event codes into toasts and UpdateviewListener callbacks.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditImpower;

/**
 * 征信授权Controller
 */
public class CreditImpowerController implements Module.ModuleEventListener {
	private static final String TAG = "CreditImpowerController";
	/**
	 * 征信授权Module
	 */
	private CreditImpowerModule mModule;

	/**
	 * 上下文环境
	 */
	private Context mContext;

	private UpdateviewListener mListener;
	/**
	 * Holds the most recently built controller. getInstance returns null before any construction
	 * or after destory.
	 */
	private static CreditImpowerController mController = null;
	
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	
	public void destory(){
		mController = null;
	}

	public static CreditImpowerController getInstance() {
		return mController;
	}

	/**
	 * 征信授权Controller
	 * 
	 * @param context
	 *            上下文环境
	 */
	public CreditImpowerController(Context context) {
		// 初始化
		mContext = context;
		// Building a second controller replaces the static instance. The first one stays
		// registered with its own module.
		mController = this;

		// 初始化Module
		mModule = new CreditImpowerModule(mContext);
		mModule.setListener(this);
	}

	/**
	 * 上传征信授权图片
	 * @param creditImpower 征信授权信息
	 * @param applyDate 申请日期
	 * @param signType 签名类型
	 */
	public void uploadSigin(CreditImpower creditImpower,
			String applyDate, int signType) {
		mModule.uploadSiginPicture(creditImpower, applyDate, signType);
	}
	
	/**
	 * 征信授权
	 * 
	 * @param serialNo
	 *            业务流水号
	 */
	public void creditImpower(String serialNo) {
		// 征信授权
		mModule.creditImpower(serialNo);
	}
	
	/**
	 * 提交征信授权结果
	 * 
	 * @param impower
	 *            征信授权
	 */
	public void commitCreditImpower(CreditImpower impower) {
		// 征信授权
		mModule.commitCreditImpower(impower);
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		// In every case res 0 means success, and any other value shows fresobj's text as a toast.
		// setmListener must be called before a success arrives, because every success branch calls
		// mListener.
		switch (msg) {
		case 1:
			if (res == 0) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.msg_upload_image), Toast.LENGTH_SHORT)
						.show();
				// On this success the dialog is dismissed before update(1), so the view refreshes
				// without it.
				mListener.dimiss();
				mListener.update(1);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case 2:
			if (res == 0) {
				// The success text is formatted with the module_title preference as its argument.
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.msg_commit_success,
								MainApp.getInstance().getSharePreferencesValue(
										"module_title")),
						Toast.LENGTH_SHORT).show();
				mListener.update(2);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
			
		case 3:
			if (res == 0) {
				mListener.update(3);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;

		default:
			break;
		}
	}


	/**
	 * The screen implements this. update receives the event code (1, 2 or 3) that succeeded, and
	 * dimiss is called only for event 1.
	 */
	public interface UpdateviewListener {
		void update(int intType);
		
		void dimiss();
	}
}
