/*
 * Downloads a customer's credit-application detail history from the server and replaces the
 * locally stored copy, then reports the outcome to a registered listener. getHistoryCreditDetail
 * runs the request inside a progress-dialog callback. The HTTP listener parses the JSON, rewrites
 * the database table and calls the private onMessage overloads, which post back through a Handler
 * created when the module is constructed. setListener should be called before a request, since
 * both onMessage overloads do nothing while the listener is null. Results carry code 0 for success
 * and 1 for failure.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.HistoryCreditDetail;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryCreditDetailModule extends Module{
	
	private static final String TAG = "HistoryCreditDetailModule";
	/**
	 * Message type passed as the first argument to the listener, so it can tell this result apart
	 * from others it receives.
	 */
	public static final int INT_GET_HISTORYCREDITDETAIL_LIST_RESULT = 3;
	private Context mContext;
	/**
	 * Created with the no-argument constructor, so it posts to the Looper of the thread that
	 * constructs the module; listener callbacks therefore run on that thread rather than on the
	 * HTTP thread.
	 */
	private Handler mHandler = new Handler();
	private ModuleEventListener mListener;
	
	public HistoryCreditDetailModule(Context context){
		mContext = context;
	}
	
	
	public void setListener(ModuleEventListener listener) {
		mListener = listener;
    }
	
	/**
	 * Fetches every history entry for customerNumber as one page of up to 9999 rows, stores them
	 * locally and reports result type 3 with code 0 or 1 and the server's msg. Exceptions thrown
	 * by httpPost itself are only logged, so in that case the listener is never notified.
	 */
	public void getHistoryCreditDetail(final String customerNumber){
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading) , new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				// The LinkedHashMap keeps insertion order, so the logged params string lists the
				// parameters in the order they are added here.
				attr.put("KHH", customerNumber);
				attr.put("page", "1");
				attr.put("rows", "9999");
				MainApp.mLogger.debug("URL:"+MainApp.URL+"/Jjnj_Sjcj/doGetDetail_sx");
				MainApp.mLogger.debug("params:"+attr.toString());
	
				try {
					HttpClientHelper.httpPost(MainApp.URL+"/Jjnj_Sjcj/doGetDetail_sx", attr, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(final Object obj) {
							MainApp.mLogger.debug("result"+obj);
							int res = 0;
							String resmsg = "";
							if(obj == null){
								resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_GET_HISTORYCREDITDETAIL_LIST_RESULT, 1, resmsg);
								return;
							}  else {
								try {
									JSONObject jsonObject = new JSONObject(obj.toString());
									LogUtils.LOGD(TAG, "result = "+obj);
									// Any value of success other than the string true counts as
									// failure (1), including a missing key, which optString turns
									// into an empty string.
									res = jsonObject.optString("success").equals("true") ? 0 : 1;
									resmsg = jsonObject.optString("msg");
									if(res == 0){
										//删除旧数据
										MainApp.mDBMgr.gettHistoryCreditDetail().delete(null, "serialNo", customerNumber);
										//解析数据
										List<HistoryCreditDetail> creditDetails = new ArrayList<HistoryCreditDetail>();
										// Existing rows for this customer are deleted before this
										// read, so if rows is absent getJSONArray throws, the
										// catch below reports failure, and the local table is left
										// without entries for the customer.
										JSONArray jsonArray =  jsonObject.getJSONArray("rows");
										if(jsonArray != null){
											for(int i=0;i<jsonArray.length();i++){
												JSONObject jsonObj =  (JSONObject) jsonArray.opt(i);
												HistoryCreditDetail creditDetail = new HistoryCreditDetail();
												creditDetail.setApplyId(jsonObj.optString("DC_SQID"));
												creditDetail.setTid(jsonObj.optString("ID"));
												// Each record is keyed locally by the customer
												// number, the same column the delete above matches
												// on, so the next refresh replaces exactly these
												// rows.
												creditDetail.setSerialNo(customerNumber);
												creditDetail.setApplyCourse(jsonObj.optString("PROID"));
												creditDetail.setType(jsonObj.optString("DC_SQTYPE"));
												creditDetail.setTypeName(jsonObj.optString("DC_SQTYPE_MC"));
												creditDetail.setCreditInvestigationType(jsonObj.optString("DC_DCTYPE"));
												creditDetail.setCreditInvestigationName(jsonObj.optString("DC_DCTYPE_MC"));
												creditDetail.setState(jsonObj.optString("DC_STATUS"));
												creditDetail.setStateName(jsonObj.optString("DC_STATUS_MC"));
												creditDetail.setApplicationInstitution(jsonObj.optString("DC_SQJGMC"));
												creditDetail.setApplicationTime(jsonObj.optString("DC_FPSJ"));
												creditDetail.setCreditInstitutions(jsonObj.optString("DC_SXJGMC"));
												creditDetail.setApplicantIDCard(jsonObj.optString("DC_SQCARD_ID"));
												creditDetail.setApplicantName(jsonObj.optString("DC_SQXM"));
												creditDetail.setMainStaffNumber(jsonObj.optString("DC_ZC_YGH"));
												creditDetail.setLordName(jsonObj.optString("DC_ZC_XM"));
												creditDetail.setInvestigationEmployeeLNumber(jsonObj.optString("DC_XC_YGH"));
												creditDetail.setInvestigationName(jsonObj.optString("DC_XC_XM"));
												creditDetail.setOriginalCredit(jsonObj.optString("DC_YSXJE"));
												creditDetail.setCreditApplication(jsonObj.optString("DC_SQSXJE"));
												creditDetail.setCreditLine(jsonObj.optString("DC_JE_SX"));
												creditDetail.setMortgage(jsonObj.optString("DC_JE_DY"));
												creditDetail.setWarrant(jsonObj.optString("DC_JE_DB"));
												creditDetail.setTrustworthiness(jsonObj.optString("DC_JE_XY"));
												creditDetail.setSurveyDate(jsonObj.optString("DC_DCRQ"));
												creditDetail.setMainCheckTimeLimit(jsonObj.optString("DC_ZC_BJSJ"));
												creditDetail.setInvestigationTimeLimit(jsonObj.optString("DC_XC_BJSJ"));
												creditDetails.add(creditDetail);
											}
											// Inserted as one batch after the loop; an empty rows
											// array yields an empty list here.
											MainApp.mDBMgr.gettHistoryCreditDetail().insert(creditDetails);
										}
									}
									}catch (JSONException e) {
										// On malformed JSON the raw response text becomes the
										// failure message, so a body containing the login-timeout
										// text is still recognised by onMessage.
										onMessage(INT_GET_HISTORYCREDITDETAIL_LIST_RESULT, 1, obj.toString());
										e.printStackTrace();
										return;
									}
								// Reached both for success and for a server-reported failure; res
								// and resmsg both come from the parsed response.
								onMessage(INT_GET_HISTORYCREDITDETAIL_LIST_RESULT, res, resmsg);
								return;
								}
							}
						
			
						@Override
						public void onError(int responseCode, final String errorMsg, final Throwable e) {
							onMessage(mContext,errorMsg,e);
						}
					},MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception e) {
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}
		}
	});
		
}
	
	/**
	 * Delivers a result on the Handler's thread. For failures the message is logged, and if it
	 * contains the login-timeout text the listener receives only that text, e.g. a body reading
	 * "error: <timeout text>, sign in again" is reduced to the timeout text.
	 */
	private void onMessage(final int type,final int fres,final String fresmsg) {
			if (mListener != null) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						if (fres == 1) {
							MainApp.mLogger.error(fresmsg);
							if (fresmsg.contains((mContext.getResources().getString(R.string.msg_login_timeout)))) {
								mListener.onModulelEventMessage(type, fres,mContext.getResources().getString(R.string.msg_login_timeout));
								return;
							}
						}
						mListener.onModulelEventMessage(type, fres, fresmsg);
					}
				});
			}
		}

	/**
	 * Transport errors bypass the listener and go to HandleExceptionMsg, but they are still posted
	 * only when a listener is set.
	 */
	private void onMessage(final Context context, final String msg,final Throwable e) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
		}
	}

}
