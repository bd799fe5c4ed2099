/*
 * Fetches the guarantee rows tied to one serial number, replaces that serial number's cached
 * LoanGuaranteeInfo rows in the local database, and reports the outcome to one listener.
 * getLoanGuaranteeInfoList shows a loading dialog whose callback posts the request. onSuccess
 * parses the JSON reply and stores the mapped rows, and onError passes transport errors to
 * HandleExceptionMsg. Results reach the listener through onMessage, which posts to a Handler
 * created in the constructor, so they run on that thread's Looper; nothing is reported until
 * setListener has been called.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.LoanGuaranteeInfo;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanGuaranteeInfoModule extends Module{

	private static final String TAG = "LoanGuaranteeInfoModule";
	/**
	 * Event code sent as msg with every result; res 0 means success and 1 means failure.
	 */
	public static final int INT_GET_LOANGUARANTEEINFO_LIST_RESULT = 0x0000001;
	/**
	 * Bound to the Looper of the thread that runs the constructor, so that thread must have one.
	 */
	private Handler mHandler;
	private Context mContext;
	private ModuleEventListener mListener;
	
	
	public LoanGuaranteeInfoModule(Context context){
		mHandler = new Handler();
		mContext = context;
	}
	
	public void setListener(ModuleEventListener listener) {
		mListener = listener;
	}
	
	/**
	 * The argument is sent as JJNJ_ZB_ID and is also the key under which cached rows are deleted
	 * and inserted.
	 */
	public void getLoanGuaranteeInfoList(final String serialNo){
		
		ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(mContext);
		lProgressDialogHelper.showProgressDialog("", 
				mContext.getResources().getString(R.string.msg_loading),
		 		new ProgressDialogHelper.ProgressCallBack() {
				
					public void action() {
						Map<String,Object> attr=new LinkedHashMap<String, Object>();
						attr.put("page", "1");
						attr.put("rows","9999");
						attr.put("JJNJ_ZB_ID", serialNo);
						MainApp.mLogger.debug("URL:"+MainApp.URL	+ "/Jjnj_Whsj/doGetMobileDbdkxx");
						MainApp.mLogger.debug("params:" + attr.toString());
						// An exception thrown while sending is only logged; the listener receives
						// no event for it.
						try{
							HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Whsj/doGetMobileDbdkxx", 
							attr, new HttpClientHelper.HttpRequestListener() {
							
							public void onSuccess(Object obj) {
								
								MainApp.mLogger.debug("result" + obj);
								JSONObject jsonObject;
								JSONArray jsonArray = null;
								JSONObject jsonObj = null;
								int res;
								String resmsg;
								try{
									// A null body is reported as a failure with the localized
									// request-failed text, and the cache is not touched.
									if (obj == null) {
										resmsg = mContext.getResources().getString(
												R.string.msg_requst_fail);
										res = 1;
										onMessage(INT_GET_LOANGUARANTEEINFO_LIST_RESULT, res, resmsg);
									} else {
										jsonObject = new JSONObject(obj.toString());
										LogUtils.LOGD(TAG, "result = " + obj);
										
										// Unlike optString, getString throws JSONException when
										// success or msg is missing, so such a reply is reported
										// through the catch with the raw body as its message
										// rather than through the normal failure path.
										if (jsonObject.getString("success").equals(
												"true")) {
											res = 0;
										} else {
											res = 1;
										}
										resmsg = jsonObject.getString("msg");
										if (res == 0) {
											// Deleting by serialNo first makes the insert below
											// replace, not add to, earlier rows for the same
											// serial number; a missing rows key makes getJSONArray
											// throw after this delete has run.
											MainApp.mDBMgr.gettLoanGuaranteeInfo().delete(null, "serialNo", serialNo);
												List<LoanGuaranteeInfo> lListMarets = new ArrayList<LoanGuaranteeInfo>();											
												jsonArray = jsonObject.getJSONArray("rows");
												if (jsonArray != null) {
													for (int i = 0; i < jsonArray.length(); i++) {
														LoanGuaranteeInfo acquisition = new LoanGuaranteeInfo();
														// Fields are read with optString, so a missing key
														// is stored as an empty string; only the fields set
														// below are kept for each row.
														jsonObj = (JSONObject) jsonArray.opt(i);
														acquisition.setSerialNo(serialNo);
														acquisition.setLoanAccount(jsonObj.optString("DK_DKZH"));
														acquisition.setCustomerName(jsonObj.optString("DK_KHHM"));
														acquisition.setLoanAmount(jsonObj.optString("DK_DKJE"));
														acquisition.setLoanBalance(jsonObj.optString("DK_DKYE"));
														acquisition.setMaturityDate(jsonObj.optString("DK_DQRQ"));
														acquisition.setLoanDate(jsonObj.optString("DK_JKRQ"));
														acquisition.setWarrantyCertificateNo(jsonObj.optString("DBRCARDID"));
														acquisition.setGuarantorName(jsonObj.optString("DBRXM"));
														lListMarets.add(acquisition);
													}
													MainApp.mDBMgr.gettLoanGuaranteeInfo().insert(lListMarets);
												}
										}
										onMessage(INT_GET_LOANGUARANTEEINFO_LIST_RESULT, res, resmsg);
									}
							}catch(JSONException e){
								// A parse failure is reported as res 1 with the raw response text,
								// which onMessage then checks for the login-timeout text.
								onMessage(INT_GET_LOANGUARANTEEINFO_LIST_RESULT, 1, obj.toString());
								e.printStackTrace();
							}
						}

							public void onError(	int type, String errorMsg, Throwable e) {
								// Transport errors skip the listener and are shown through
								// HandleExceptionMsg on the Handler's thread.
								onMessage(mContext, errorMsg, e);
							}
						}, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
						}catch (Exception e )
						{
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD(
									"torronia.mobile.credit.manager",
									e.getMessage());
						}
					
					}
			
				});
	}
	
	/**
	 * A failure payload (res 1) is cast to String and logged; if it contains the localized
	 * login-timeout text, the listener gets that text alone with params dropped, and every other
	 * result is forwarded unchanged on the Handler's thread.
	 */
	private void onMessage(int msg, int res, Object fresobj, Object... params) {
		// Copied into finals so the anonymous Runnable can capture them.
		final int fmsg = msg;
		final int fres = res;
		final Object fFresobj = fresobj;
		final Object[] fparams = params;

		if (mListener != null) {

			mHandler.post(new Runnable() {

				public void run() {
					if (fres == 1){
						MainApp.mLogger.error((String)fFresobj);
						if(((String)fFresobj).contains(mContext.getResources().getString(
								R.string.msg_login_timeout))){
							mListener.onModulelEventMessage(fmsg, fres, 
									mContext.getResources().getString(
											R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(fmsg, fres, fFresobj, fparams);
				}
			});
		}
	}
	/**
	 * Shows the error through HandleExceptionMsg on the Handler's thread, but only when a listener
	 * has been set.
	 */
	private void onMessage(final Context context, final String msg, final Throwable e) {

		if (mListener != null) {

			mHandler.post(new Runnable() {

				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
		}
	}
}
