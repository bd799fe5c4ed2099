/*
 * Fetches two reference lists from the server, organizations and salespeople, and replaces the
 * matching local database table with the parsed rows. Each public method shows a loading dialog
 * whose callback sends an HTTP GET; the response listener parses the JSON and, on success, drops
 * the table before inserting each entry. Results go back through the private onMessage overloads,
 * which post to mHandler, so the listener runs on that Handler's thread. Call setListener first,
 * because results are dropped while no listener is set.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.Organ;
import com.torronia.mobile.credit.manager.domain.Saler;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataDictionaryModule extends Module {
	
	private static final String TAG = "DataDictionaryModule";
	
	/**
	 * Result type codes passed as the first listener argument, so one listener can tell the two
	 * requests apart.
	 */
	public static final int INT_SALER_LIST_RESULT = 0;
	public static final int INT_ORGAN_LIST_RESULT = 1;
	
	private Context mContext; 
	private ModuleEventListener mListener;
	/**
	 * Bound to the looper of the thread that constructs the module, so listener callbacks run
	 * there rather than on whatever thread HttpClientHelper reports on.
	 */
	private Handler mHandler = new Handler();
	
	public DataDictionaryModule(Context context) {
		this.mContext = context;
	}
	
	public void setListener(ModuleEventListener listener){
		this.mListener = listener;
	}
	
	public void getOrganList() {
		new ProgressDialogHelper(mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				// LinkedHashMap keeps the parameters in insertion order, IDU then JGM, when they
				// are logged.
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("IDU", "I");
				attr.put("JGM", MainApp.getInstance().getSharePreferencesValue("JGM"));
				
				MainApp.mLogger.debug("URL:" + MainApp.URL
						+ "/Sx_sxsqb_zbAction/toAddBaseyxrJsp2");
				MainApp.mLogger
						.debug("params:" + attr.toString());
				try {
					HttpClientHelper
							.httpGet(MainApp.URL+"/Sx_sxsqb_zbAction/toAddBaseyxrJsp2",
									attr,
									new HttpClientHelper.HttpRequestListener() {
								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result=" + obj);
									// A null response counts as a failure with the generic
									// request-failed text, and the table is left untouched.
									if (obj == null) {
										String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
										onMessage(INT_ORGAN_LIST_RESULT, 1, resmsg);
										return;
									}
									try {
										int res;
										String resmsg;
										JSONObject jsonObject = new JSONObject(obj.toString());
										LogUtils.LOGD(TAG, "result = "+obj);
										// success is compared as a string: "true" gives res 0, and
										// anything else gives res 1; 0 means success and 1 failure
										// throughout this class.
										if (jsonObject.getString("success").equals("true")) {
											res = 0;
										} else {
											res = 1;
										}
										// msg and data are read even on failure, so a failure
										// response missing either key throws JSONException and is
										// reported with the raw body instead.
										resmsg = jsonObject.getString("msg");
										JSONObject data = jsonObject.getJSONObject("data");
										if (res == 0) {
											// The table is dropped only after a successful
											// response, so a failed request keeps the earlier
											// organizations; every entry is then inserted with its
											// param set to "department".
											MainApp.mDBMgr.DropTable("TOrgan");
											if ( data != null ) {
												JSONArray jsonArray = data.getJSONArray("jgmMap");
												if (jsonArray != null) {
													for (int i = 0; i < jsonArray.length(); i++) {
														// Each element must carry JGM and JGMC strings; a
														// missing key throws, ends the loop with only the
														// rows inserted so far, and reports failure with the
														// raw body.
														JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
														Organ organ = new Organ();
														organ.setOrganCode(jsonObj.getString("JGM"));
														organ.setOrganName(jsonObj.getString("JGMC"));
														organ.setParam("department");
														MainApp.mDBMgr.gettOrgan().insert(organ);
													}
												}
											}
										}
										onMessage(INT_ORGAN_LIST_RESULT, res, resmsg);
									} catch (JSONException e) {
										// A parse failure sends the whole raw response text as the
										// message.
										onMessage(INT_ORGAN_LIST_RESULT, 1, obj.toString());
										e.printStackTrace();
									}
								}

								@Override
								public void onError(int type, String errorMsg,
										Throwable e) {
									// Transport errors go to HandleExceptionMsg rather than the
									// listener, but are still posted only when a listener is set.
									onMessage(mContext, errorMsg, e);
								}
							}, MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance()
											.getSharedPreferences());
				} catch (Exception e) {
					// An exception thrown while starting the request is only logged; the listener
					// gets no result.
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}
			}
		});
	}
	
	/**
	 * organCode is not sent to the server; it is stamped on every stored saler row.
	 */
	public void getSalerList(final String organCode) {
		new ProgressDialogHelper(mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("IDU", "I");
				MainApp.mLogger.debug("URL:" + MainApp.URL
						+ "/Sx_sxsqb_zbAction/doGetJgYg");
				MainApp.mLogger
						.debug("params:" + attr.toString());
				try {
					HttpClientHelper
							.httpGet(MainApp.URL+"/Sx_sxsqb_zbAction/doGetJgYg",
									attr,
									new HttpClientHelper.HttpRequestListener() {
								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result" + obj);
									if (obj == null) {
										String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
										onMessage(INT_SALER_LIST_RESULT, 1, resmsg);
										return;
									}
									try {
										int res;
										String resmsg;
										JSONObject jsonObject = new JSONObject(obj.toString());
										LogUtils.LOGD(TAG, "result = "+obj);
										if (jsonObject.getString("success").equals("true")) {
											res = 0;
										} else {
											res = 1;
										}
										resmsg = jsonObject.getString("msg");
										// Here data is an array, unlike the organ response, where
										// data is an object holding jgmMap.
										JSONArray jsonArray = jsonObject.getJSONArray("data");
										if (res == 0) {
											// Same drop-then-insert as organs; each row maps YGH,
											// YXXM and TEL to number, name and phone.
											MainApp.mDBMgr.DropTable("TSaler");
											if ( jsonArray != null ) {
												for (int i = 0; i < jsonArray.length(); i++) {
													JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
													Saler saler = new Saler();
													saler.setOrganCode(organCode);
													saler.setNum(jsonObj.getString("YGH"));
													saler.setName(jsonObj.getString("YXXM"));
													saler.setPhoneNum(jsonObj.getString("TEL"));
													MainApp.mDBMgr.gettSaler().insert(saler);
												}
											}
										}
										onMessage(INT_SALER_LIST_RESULT, res, resmsg);
									} catch (JSONException e) {
										onMessage(INT_SALER_LIST_RESULT, 1, obj.toString());
										e.printStackTrace();
									}
								}

								@Override
								public void onError(int type, String errorMsg,
										Throwable e) {
									onMessage(mContext, errorMsg, e);
								}
							}, MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance()
											.getSharedPreferences());
				} catch (Exception e) {
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}
			}
		});
	}
	
	/**
	 * On failure (fres 1) the message is logged, and if it contains the login-timeout text, for
	 * example a server msg that wraps that text in more words, the listener gets only the bare
	 * login-timeout string.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg){
		if(mListener != null){
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					if ( fres == 1 ) {
						MainApp.mLogger.error(fresmsg);
						if ( fresmsg.contains( mContext.getResources().getString(R.string.msg_login_timeout)) ) {
							mListener.onModulelEventMessage(type,fres, mContext.getResources().getString(R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}
	}
	
	/**
	 * mListener only gates the post here; the error is shown through HandleExceptionMsg with the
	 * given context.
	 */
	private void onMessage(final Context context, final String msg,final Throwable e){
		if(mListener != null){
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
		}
	}
}
