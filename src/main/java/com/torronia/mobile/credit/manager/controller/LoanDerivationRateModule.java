/*
 * Fetches the loan derivation rate rows for one customer id from the server and mirrors them into
 * the local database. getLoanDerivationRate builds the POST inside a ProgressDialogHelper action,
 * and the response handler replaces the stored rows for that id. Both outcomes reach the
 * registered listener through onMessage, which posts them to the Handler. Transport errors go to
 * HandleExceptionMsg instead of the listener.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.LoanDerivationRate;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanDerivationRateModule extends Module{ 

	private Context mContext=null;
	/**
	 * Bound to the Looper of the thread that constructs the module; listener callbacks run on that
	 * thread.
	 */
	private Handler mHandler = new Handler();
	private ModuleEventListener mListener;
	private static final String TAG = LoanDerivationRateModule.class.getSimpleName();
	/**
	 * The only message type this module emits; LoanDerivationRateController switches on it.
	 */
	public final static int INT_GET_LOANDERIVATIONRATE_LIST_RESULT=1;
	

	public void setListener(ModuleEventListener pListener){
		this.mListener=pListener;
	}
	public LoanDerivationRateModule(Context context){
		this.mContext=context;
	}
	
	public void getLoanDerivationRate (final String pCust_ID){
		ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(
				mContext);
		final ProgressDialogHelper.ProgressCallBack action = new ProgressDialogHelper.ProgressCallBack() {

			@Override
			public void action() {
				LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
				// Fixed paging values page=1 and rows=9999 go with every request; only the
				// customer id varies.
				paramsMap.put("page", "1");
				paramsMap.put("rows", "9999");
				paramsMap.put("JJNJ_ZB_ID", pCust_ID);

				String URL = MainApp.URL + "/Jjnj_Whsj/doGetMobileDkps";
				MainApp.mLogger.debug("URL:" + MainApp.URL
						+ "/Jjnj_Whsj/doGetMobileDkps");
				MainApp.mLogger.debug("params:" + paramsMap.toString());

				try {
					HttpClientHelper.httpPost(URL, paramsMap,
							new HttpClientHelper.HttpRequestListener() {

								@Override
								public void onSuccess(Object pResult) {
									MainApp.mLogger.debug("result" + pResult);
									if (pResult == null) {
										String fresmsg = mContext
												.getResources()
												.getString(
														R.string.msg_requst_fail);
										onMessage(
												INT_GET_LOANDERIVATIONRATE_LIST_RESULT,
												1, fresmsg);
									} else {
										int fres;
										String fresmsg;
										try {
											JSONObject jsonObject = new JSONObject(
													pResult.toString());
											LogUtils.LOGD(TAG, "result = "
													+ pResult);
											// optString yields an empty string for a missing key,
											// so a reply without "success" counts as failure (fres
											// 1), and a missing "msg" gives an empty message
											// rather than an exception.
											boolean lRet = jsonObject.optString(
													"success").equals("true");
											if (lRet) {
												fres = 0;
											} else {
												fres = 1;
											}
											fresmsg = jsonObject.optString("msg");

											if (fres == 0) {
												// Local rows for this customer id are deleted before
												// the array is read; if "rows" is absent,
												// getJSONArray throws, the catch reports the raw
												// reply as a failure, and the deleted rows stay
												// gone.
												MainApp.mDBMgr
														.gettLoanDerivationRate()
														.delete(null,
																"serialNo",
																pCust_ID);
												List<LoanDerivationRate> lListMarets = new ArrayList<LoanDerivationRate>();
												JSONArray jsonArray = jsonObject
														.getJSONArray("rows");
												if (jsonArray != null) {
													for (int i = 0; i < jsonArray
															.length(); i++) {
														LoanDerivationRate acquisition = new LoanDerivationRate();
														JSONObject jsonObj = (JSONObject) jsonArray
																.opt(i);
														// Each row is keyed by the requested customer id
														// rather than by a value from the response; absent
														// fields are stored as empty strings.
														acquisition.setSerialNo(pCust_ID);
														acquisition.setMonth(jsonObj.optString("ETLDT"));
														acquisition.setCustomerIDCardNumber(jsonObj.optString("CERT_ID"));
														acquisition.setCustomerName(jsonObj.optString("AGT_NAME"));
														acquisition.setLoanBalance(jsonObj.optString("LOAN_BAL"));
														acquisition.setThe180DayAverageDeposit(jsonObj.optString("AVERAGE_BAL"));
														acquisition.setDerivedRate(jsonObj.optString("PSL"));
														lListMarets.add(acquisition);
													}
													// All parsed rows are inserted in one call after the
													// loop, so an empty array leaves no rows for this
													// id.
													MainApp.mDBMgr
															.gettLoanDerivationRate()
															.insert(lListMarets);
												}

											}

										} catch (JSONException e) {
											fres = 1;
											fresmsg = pResult.toString();
											onMessage(
													INT_GET_LOANDERIVATIONRATE_LIST_RESULT,
													fres, fresmsg);
											e.printStackTrace();
											return;
										}
										// Reached both on success and when "success" is not
										// "true"; the JSON failure path returns early so that it
										// reports only once.
										onMessage(
												INT_GET_LOANDERIVATIONRATE_LIST_RESULT,
												fres, fresmsg);
									}

								}

								@Override
								public void onError(int errorType,
										String fresmsg, Throwable e) {
									// Transport errors bypass the listener and are shown by
									// HandleExceptionMsg, so the controller gets no result message
									// for them.
									onMessage(mContext, fresmsg, e);
								}
							}, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
									.getSharedPreferences());
				} catch (Exception e) {
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager",
							e.getMessage());
				}
			}

		};
		lProgressDialogHelper.showProgressDialog("", mContext.getResources()
				.getString(R.string.msg_loading), action);
	}

	
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// A failure message that contains the login-timeout text is replaced by
					// exactly that text; a msg wrapping the timeout sentence reaches the listener
					// as the bare sentence.
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						if (fresmsg
								.contains(mContext
										.getResources()
										.getString(R.string.msg_login_timeout))) {
							mListener.onModulelEventMessage(
									type,
									fres,
									mContext.getResources().getString(
											R.string.msg_login_timeout));
						} else {
							mListener.onModulelEventMessage(type, fres, fresmsg);
						}

					} else {
						mListener.onModulelEventMessage(type, fres, fresmsg);
					}
				}
			});
		}
	}

	private void onMessage(final Context context, final String msg,
			final Throwable e) {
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
