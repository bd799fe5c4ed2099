/*
 * Controller for the credit query screens: each public call is forwarded to a CreditQueryModule
 * that the controller creates and registers itself on. The module reports back through
 * onModulelEventMessage, where res 0 means success. For message codes 1 to 5, success calls
 * UpdateviewListener.update with the same code. Code 6 instead shows a success toast and updates
 * the hosting activity. Any failure shows fresobj's text as a toast. The constructor stores the
 * instance in a static field that getInstance returns until destory clears it.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditQuery;
import com.torronia.mobile.credit.manager.domain.CreditSystemLoginUser;
import com.torronia.mobile.credit.manager.domain.GenerateImpower;

import java.util.Map;

/**
 * 征信查询的controller
 * 
 */
public class CreditQueryController implements Module.ModuleEventListener {

	private static final String TAG = CreditQueryController.class.getSimpleName();
	private CreditQueryModule mModule;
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
	private static CreditQueryController mController;

	/**
	 * Returns the most recently constructed controller, or null before any construction or after
	 * destory.
	 */
	public static CreditQueryController getInstance() {
		return mController;
	}

	public CreditQueryController(Context context) {
		mContext = context;
		// Each new controller overwrites the static reference, so getInstance no longer returns
		// earlier instances.
		mController = this;
		mModule = new CreditQueryModule(mContext);
		mModule.setListener(this);
	}

	/**
	 * 查询征信情况
	 */
	public void getCreditQuery(String serialNo) {
		mModule.getCreditQuery(serialNo);
	}

	/**
	 * 生成授权书
	 * 
	 */
	public void generateImpwoer(GenerateImpower gImpower) {
		mModule.generateImpwoer(gImpower);
	}

	/**
	 * 确认授权书已签字
	 * 
	 */
	public void cofirmImpower(GenerateImpower gImpower) {
		mModule.confirmImpwoer(gImpower);
	}

	/**
	 * 获取征信系统帐号
	 */
	public void getCreditSystemUser() {
		mModule.getCreditSystemUser();
	}

	/**
	 * 授权备案或更改密码
	 */
	public void commitCreditUser(CreditSystemLoginUser creditUser, String operate) {
		mModule.commitCreditUser(creditUser, operate);
	}

	/**
	 * 提交征信查询
	 */
	public void commitCredit(Map<String, CreditQuery> data, String serialNo) {
		mModule.commitCreditQuery(data, serialNo);
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj, Object... params) {
		// Message codes match the update codes documented on UpdateviewListener.
		switch (msg) {
		case 1://更新征信查询扩展区
			if (res == 0) {
				mListener.update(1);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2://生成授权书
			if (res == 0) {
				// If no listener is set, a successful authorization-letter generation produces no
				// visible effect.
				if (mListener != null) {
					mListener.update(2);
				}
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 3://确认授权书已签字
			if (res == 0) {
				mListener.update(3);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 4://授权备案
			if (res == 0) {
				mListener.update(4);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 5://更改密码
			if (res == 0) {
				mListener.update(5);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 6://提交申请单
			if (res == 0) {
				// The success text is a format string whose argument is the "module_title"
				// shared-preference value.
				Toast.makeText(mContext,
						mContext.getResources().getString(R.string.msg_commit_success, MainApp.getInstance().getSharePreferencesValue("module_title")),
						Toast.LENGTH_SHORT).show();
				// Requires the context passed to the constructor to be a CreditApplyActivity; any
				// other context makes the cast throw ClassCastException.
				if (mContext != null) {
					((CreditApplyActivity) mContext).update(6);
				}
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
		// Only the static reference is cleared; the module and listener held by this instance are
		// left as they are.
		mController = null;
	}

	/**
	 * 更新view的监听器
	 */
	public interface UpdateviewListener {
		/**
		 * 更新view
		 * 
		 * @param code
		 *            1 获取征信查询情况 ; 2 生成授权书 ;3 确认授权书已签；4 授权备案；5修改密码;6 提交征信查询保存成功
		 */
		void update(int code);

	}
}
