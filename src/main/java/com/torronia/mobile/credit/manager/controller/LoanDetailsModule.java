/*
 * Fetches the loan-detail rows for one serial number from the server, replaces that serial
 * number's cached rows in the local database, and reports the outcome to one listener.
 * getLoanDetails shows a loading dialog whose callback posts the request. onSuccess parses the
 * JSON reply, maps each row to a LoanDetails and inserts the list, while onError passes transport
 * errors to HandleExceptionMsg. Both reports go through onMessage overloads that post to a Handler
 * built in the constructor, so they run on that thread's Looper. setListener must be called first,
 * because with no listener neither overload reports anything.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.LoanDetails;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanDetailsModule extends Module {

	private static final String TAG = "LoanDetailsModule";
	/**
	 * Event code passed as msg with every result of getLoanDetails; res is 0 for success and 1 for
	 * failure.
	 */
	public static final int INT_GET_LOANDETAILS_LIST_RESULT = 0x0000001;
	/**
	 * Created with new Handler() in the constructor, so it is bound to the constructing thread's
	 * Looper, and the constructor must run on a thread that has one, such as the main thread.
	 */
	private Handler mHandler;
	private Context mContext;
	private ModuleEventListener mListener;

	public LoanDetailsModule(Context context) {
		mHandler = new Handler();
		mContext = context;
	}

	public void setListener(ModuleEventListener listener) {
		mListener = listener;
	}

	/**
	 * serialNo is sent as JJNJ_ZB_ID and is also the key under which cached rows are deleted and
	 * stored, so readers of the cache must look up by the same value.
	 */
	public void getLoanDetails(final String serialNo) {
		ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(mContext);
		lProgressDialogHelper.showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

			@Override
			public void action() {
				// LinkedHashMap keeps insertion order, so the logged parameter string lists the
				// values in the order they are put.
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("JJNJ_ZB_ID", serialNo);
				attr.put("page", "1");
				attr.put("rows", "9999");
				MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Whsj/doGetMobileDkmx");
				MainApp.mLogger.debug("params:" + attr.toString());
				// An exception thrown while sending the request is only logged here; the listener
				// receives no event for it.
				try {
					HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Whsj/doGetMobileDkmx",
							attr, new HttpClientHelper.HttpRequestListener() {

						@Override
						public void onSuccess(Object obj) {
							MainApp.mLogger.debug("result" + obj);
							JSONObject jsonObject;
							JSONArray jsonArray = null;
							JSONObject jsonObj = null;
							int res;
							String resmsg;
							try {
								// A null body is reported as a failure with the localized
								// request-failed text, and the cache is left untouched.
								if (obj == null) {
									resmsg = mContext.getResources().getString(
											R.string.msg_requst_fail);
									res = 1;
									onMessage(INT_GET_LOANDETAILS_LIST_RESULT, res, resmsg);
								} else {
									jsonObject = new JSONObject(obj.toString());
									LogUtils.LOGD(TAG, "result = " + obj);

									// optString gives an empty string for a missing success field,
									// so only the exact text true counts as success; any other
									// value leaves the cache alone and passes the server's msg on
									// with res 1.
									if (jsonObject.optString("success").equals("true")) {
										res = 0;
									} else {
										res = 1;
									}
									resmsg = jsonObject.optString("msg");
									if (res == 0) {
										// Replace the cached rows for this serial number
										MainApp.mDBMgr.gettLoanDetails().delete(null, "serialNo", serialNo);
										List<LoanDetails> lListMarets = new ArrayList<LoanDetails>();
										// getJSONArray throws JSONException when rows is missing,
										// which sends control to the catch below after the delete
										// above has already run.
										jsonArray = jsonObject.getJSONArray("rows");
										if (jsonArray != null) {
											for (int i = 0; i < jsonArray.length(); i++) {
												LoanDetails details = new LoanDetails();
												// Every field is read with optString, so a missing
												// key is stored as an empty string instead of
												// failing the row.
												jsonObj = (JSONObject) jsonArray.opt(i);
												details.setSerialNo(serialNo);
												details.setOrganizationCode(jsonObj.optString("DK_JGM"));
												details.setOrganizationName(jsonObj.optString("DK_JGMC"));
												details.setLoanAccount(jsonObj.optString("DK_DKZH"));
												details.setCustomerIDCardNo(jsonObj.optString("DK_KH_CARDID"));
												details.setCustomerName(jsonObj.optString("DK_KHHM"));
												details.setLoanAmount(jsonObj.optString("DK_DKJE"));
												details.setLoanBalance(jsonObj.optString("DK_DKYE"));
												details.setInterestAmount(jsonObj.optString("DK_QXJE"));
												details.setLoanDate(jsonObj.optString("DK_JKRQ"));
												details.setMaturityDate(jsonObj.optString("DK_DQRQ"));
												details.setClearDate(jsonObj.optString("DK_JQRQ"));
												details.setServiceType(jsonObj.optString("DK_YWLX"));
												details.setGuaranteeWay(jsonObj.optString("DK_DBFS"));
												lListMarets.add(details);
											}
											MainApp.mDBMgr.gettLoanDetails().insert(lListMarets);
										}
									}
									onMessage(INT_GET_LOANDETAILS_LIST_RESULT, res, resmsg);
								}
							} catch (JSONException e) {
								// A parse failure is reported as res 1 with the raw response text
								// as the message, which onMessage then checks for the
								// login-timeout text.
								onMessage(INT_GET_LOANDETAILS_LIST_RESULT, 1, obj.toString());
								e.printStackTrace();
							}
						}

						@Override
						public void onError(int type, String errorMsg, Throwable e) {
							// Transport errors skip the listener and go to HandleExceptionMsg on
							// the Handler's thread.
							onMessage(mContext, errorMsg, e);
						}
					}, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception e) {
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD(
							"torronia.mobile.credit.manager",
							e.getMessage());
				}
			}
		});
	}

	/**
	 * For res 1 the payload must be a String: it is logged, and if it contains the localized
	 * login-timeout text the listener receives only that text, with params dropped. For example, a
	 * server msg that embeds the timeout text reaches the listener as the bare timeout message,
	 * while any other text, and every success, is forwarded unchanged with params.
	 */
	private void onMessage(int msg, int res, Object fresobj, Object... params) {
		// Copied into finals so the anonymous Runnable can capture them.
		final int fmsg = msg;
		final int fres = res;
		final Object fFresobj = fresobj;
		final Object[] fparams = params;

		if (mListener != null) {

			mHandler.post(new Runnable() {

				@Override
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error((String) fFresobj);
						if (((String) fFresobj).contains(mContext.getResources().getString(
								R.string.msg_login_timeout))) {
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
	 * Shows the error through HandleExceptionMsg on the Handler's thread, but only once a listener
	 * has been set.
	 */
	private void onMessage(final Context context, final String msg, final Throwable e) {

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
