/*
 * Front controller that owns one instance of each of four data modules, registers itself as their
 * listener, and forwards each screen request to the module that serves it. Results come back
 * through onModulelEventMessage. On success it asks the registered UpdateviewListener to refresh
 * with the result code; on failure it shows the message as a short toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.domain.DataAcquisition;

public class DataAcquisitionController implements Module.ModuleEventListener {
	private static final String TAG = "DataAcquisitionController";

	/**
	 * Holds the most recently constructed controller. getInstance returns null until one has been
	 * built, and each later construction replaces it.
	 */
	private static DataAcquisitionController mController;

	private DataAcquisitionModule mAcquisitionModule;
	private HistoryCreditDetailModule mCreditDetailModule;
	private CreditSurveyModule mCreditSurveyModule;
	private AnnualInspectHistoryModule mHistoryModule;

	private Context mContext;
	
	private UpdateviewListener mListener;

	
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	public static DataAcquisitionController getInstance() {
		return mController;
	}

	/**
	 * Each construction creates new modules bound to the given context and points their results
	 * back to this instance.
	 */
	public DataAcquisitionController(Context context) {
		mContext = context;
		mController = this;

		mAcquisitionModule = new DataAcquisitionModule(mContext);
		mAcquisitionModule.setListener(this);
		
		mCreditDetailModule = new HistoryCreditDetailModule(mContext);
		mCreditDetailModule.setListener(this);
		
		mCreditSurveyModule = new CreditSurveyModule(mContext);
		mCreditSurveyModule.setListener(this);
		
		mHistoryModule = new AnnualInspectHistoryModule(mContext);
		mHistoryModule.setListener(this);
	}

	/**
	 * 我的信用调查流程进度
	 * 
	 * @param proId
	 */
	public void getCreditProgress(String proId) {
		mCreditSurveyModule.getCreditProgress(proId);
	}
	
	/**
	 * 信用调查采集流程进度
	 * 
	 * @param proId
	 */
	public void getAcquisitProgress(String proId) {
		mAcquisitionModule.getAcquisitProgress(proId);
	}
	
	/**
	 * 待采集信息
	 * @param userName
	 * //询问人姓名
	 * @param userNumber
	 * //询问人身份证号
	 * @param page
	 * @param acquisitState
	 */
	public void getDataAcquisition(String userName,String userNumber,String page,String acquisitState){

		mAcquisitionModule.getDataAcquisition(userName, userNumber, page,acquisitState);
		
	}
	
	/**
	 * 查询历史信贷信息与信贷明细
	 */
	public void getHistoryCreditDetail(String customerNumber) {
		
		mCreditDetailModule.getHistoryCreditDetail(customerNumber);
	}
	/**
     * 查询年审历史
     * 
     */
	public void getAnnualInspectHistory(String customerNumber){
		
		mHistoryModule.getAnnualInspectHistory(customerNumber);
		
	}
	
	
	/**
	 * 
	 * 提交采集信息
	 */
	
	public void toCollect(DataAcquisition acquisition){
		mAcquisitionModule.toCollect(acquisition);
	}
	
	/**
	 * Codes 1 to 6 map directly to update states 1 to 6, and any other code is ignored. From
	 * CreditSurveyModule, code 1 is the survey list and 2 is the process progress. A success calls
	 * mListener without a null check, so setmListener must be called before any successful result
	 * arrives.
	 */
	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		// 结果代码 1-6 分别对应界面刷新状态 1-6
		switch (msg) {
		case 1:
			if(res == 0){
				mListener.update(1);
			}else {
				 // The failure text is taken from fresobj.toString(), so fresobj must not be null
				 // on this path.
				 Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			if(res == 0){
				mListener.update(2);
			}else {
				
				 Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			if(res == 0){
				// Only code 3 checks for a missing context, and in that case it returns without
				// refreshing.
				if (mContext == null) {
					return;
				}
				mListener.update(3);
			}else {
				 Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 4:
			if(res == 0){
				mListener.update(4);
			}else {
				 Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 5:
			if(res == 0){
				 
					mListener.update(5);
				
			}else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 6:
			if(res == 0){
				
			     mListener.update(6);	
			}else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	/**
	 * Implemented by the screen that shows these results; update receives the result code of the
	 * request that succeeded.
	 */
	public interface UpdateviewListener{
		// 刷新界面
		void update(int state);
		
		// 关闭界面
		void dimiss();
	}

}
