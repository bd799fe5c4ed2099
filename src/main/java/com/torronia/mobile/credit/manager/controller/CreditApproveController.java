/*
 * Acts as a front for CreditApproveModule: public methods forward approval requests to it, and it
 * receives the module's results as its listener. The constructor registers the new instance in a
 * static field read by getInstance, and destory clears that field. Result codes 1 to 3 become an
 * UpdateviewListener.update call on success, or a Toast otherwise.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.domain.CreditGrantingApproval;

public class CreditApproveController implements Module.ModuleEventListener {
	private static final String TAG = "CreditApproveController";

	/**
	 * Holds the most recently constructed controller. getInstance returns null before construction
	 * and after destory.
	 */
	private static CreditApproveController mController;
	private CreditApproveModule mCreditApproveModule;
	private UpdateviewListener mListener;

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public static CreditApproveController getInstance() {
		return mController;
	}

	private Context mContext;

	public CreditApproveController(Context mContext) {
		this.mContext = mContext;
		// Registration happens in the constructor, so a second instance replaces the first for
		// getInstance callers.
		mController = this;

		mCreditApproveModule = new CreditApproveModule(mContext);
		mCreditApproveModule.setListener(this);
	}

	/***
	 * 获取授信调查审批意见信息
	 * 
	 * @param serialNo
	 *            授信调查审批单流水号
	 * @param isAcqApprove
	 *            是否获取共借人审批意见
	 */
	public void getCreditApporveOpion(final String serialNo,
			boolean isAcqApprove) {
		mCreditApproveModule.getCreditApporveOpion(serialNo, isAcqApprove);
	}

	/***
	 * 提交审批信息
	 * 
	 * @param approveOp
	 *            审批信息
	 * @param handleType
	 *            审批操作类型 同意/退回
	 * @param isAcqApprove
	 *            是否审批共借人信息
	 */
	public void commitCreditApproval(CreditGrantingApproval approveOp,
			String handleType, boolean isAcqApprove) {
		mCreditApproveModule.commitCreditApproval(approveOp, handleType,
				isAcqApprove);
	}

	/**
	 * 更新授信调查单申请人审批签名
	 * 
	 * @param creditinvestigationId
	 *            授信调查审批单流水号
	 * @param base64
	 *            签名信息Base64
	 */
	public void updateSignature(String creditinvestigationId,String date, String base64) {
		mCreditApproveModule.updateSignature(creditinvestigationId,date,
				base64);
	}

	public void destory() {
		mController = null;
	}

	public interface UpdateviewListener {
		public void update(int action, Object data);
	}

	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		// Codes other than 1, 2 and 3 are ignored. A success that arrives while no
		// UpdateviewListener is set still falls to the Toast branch, showing fresobj.
		switch(msg){
			case 1:
				if(res == 0 && mListener != null){
					mListener.update(1, null);
				}else{
					Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				if(res == 0 && mListener != null){
					mListener.update(2, null);
				}else{
					Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				if(res == 0 && mListener != null){
					Object data = null;
					// Only code 3 passes data on: the first extra parameter if there is one,
					// otherwise null.
					if(params!=null&&params.length>0){
						data = params[0];
					}
					mListener.update(3, data);
				}else{
					Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
