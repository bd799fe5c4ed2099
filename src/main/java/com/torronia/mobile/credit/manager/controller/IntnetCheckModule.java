/*
 * Runs the two server calls behind the network check: getIntnetCheck fetches the check result for
 * a key and rebuilds the local TIntentCheck record from it, and commitIntnetCheckStatus sends a
 * record's status back. Each call builds its POST inside a ProgressDialogHelper action. It parses
 * the JSON reply into a result code (0 success, 1 failure) and a message, and hands both to
 * onMessage, which posts them through the Handler to the registered listener, such as
 * IntnetCheckController. Transport errors are routed to HandleExceptionMsg instead.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.IntentCheck;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.JsonUtils;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IntnetCheckModule extends Module {

	private Context mContext = null;
	/**
	 * Created along with the module, so it is bound to the Looper of the constructing thread;
	 * every listener callback and error display runs there.
	 */
	private Handler mHandler = new Handler();
	private ModuleEventListener mListener;
	private static final String TAG = IntnetCheckModule.class.getSimpleName();
	/**
	 * Value of resultcode that marks a passing check in the fetched reply; the parser compares
	 * against the same "00" literal.
	 */
	public static final String STR_INTNETCHECK_SUCCESS_STATUS = "00";

	/**
	 * Stored as the strings "0" and "1" in the record's check status code, which
	 * commitIntnetCheckStatus later sends as SQ_LWHCSTATUS.
	 */
	public final static int INT_INTNETCHECK_FAIL_STATUS = 0;
	public final static int INT_INTNETCHECK_SUCCESS_STATUS = 1;
	/**
	 * Message types passed to the listener; they share numbers with the status values above but
	 * are read by a different switch.
	 */
	public final static int INT_COMMIT_INTNETCHECK_RESULT = 1;
	public final static int INT_GET_INTNETCHECK_RESLUT = 2;

	public void setListener(ModuleEventListener pListener) {
		this.mListener = pListener;
	}

	public IntnetCheckModule(Context context) {
		this.mContext = context;
	}

	public void getIntnetCheck(final String pKey, final String pCust_ID) {
		ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(
				mContext);
		final ProgressDialogHelper.ProgressCallBack action = new ProgressDialogHelper.ProgressCallBack() {

			@Override
			public void action() {
				LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();

				// pKey is sent as both SQB_ZB_ID and SEARIALNO, and pCust_ID travels as
				// dateString; the same two values later fill the tid, serialNo and apply operate
				// date of the stored record.
				paramsMap.put("SQB_ZB_ID", pKey);
				paramsMap.put("SEARIALNO", pKey);
				paramsMap.put("dateString", pCust_ID);

				String URL = MainApp.URL + "/Sx_sxsqb_zbAction/toAddLwhcJsp2";
				MainApp.mLogger.debug("URL:" + MainApp.URL
						+ "/Sx_sxsqb_zbAction/toAddLwhcJsp2");
				MainApp.mLogger.debug("params:" + paramsMap.toString());

				try {
					HttpClientHelper.httpPost(URL, paramsMap,
							new HttpClientHelper.HttpRequestListener() {

								@Override
								public void onSuccess(Object pResult) {
									MainApp.mLogger.debug("result=" + pResult);
									if (pResult == null) {
										String fresmsg = mContext
												.getResources()
												.getString(
														R.string.msg_requst_fail);
										onMessage(INT_GET_INTNETCHECK_RESLUT,
												1, fresmsg);
									} else {
										int fres;
										String fresmsg;
										try {
											JSONObject jsonObject = new JSONObject(
													pResult.toString());
											LogUtils.LOGD(TAG, "result = "
													+ pResult);
											// getString throws JSONException when "success" or
											// "msg" is missing, which lands in the catch below and
											// reports the whole raw reply as the failure message.
											boolean lRet = jsonObject
													.getString("success")
													.equals("true");
											if (lRet) {
												fres = 0;
											} else {
												fres = 1;
											}
											fresmsg = jsonObject
													.getString("msg");
											if (fres == 0) {
												// The existing record whose serialno equals pKey is
												// deleted before "data" is parsed, so a reply that
												// then fails to parse leaves no stored record for
												// that key.
												MainApp.mDBMgr
														.gettIntentCheck()
														.delete("TIntentCheck",
																"serialno",
																pKey);
												JSONObject jsonData = (JSONObject) jsonObject
														.get("data");
												Map<String, Object> jsonMap = JsonUtils
														.jsonToMap(jsonData
																.toString());
												if (jsonMap != null) {
													JSONObject paramJsonMap = (JSONObject) jsonMap
															.get("paraMap");
													JSONObject paramJsonMap_Spouse = null;
													// paraMap_po is read only when the data map has more
													// than one key; for data {"paraMap":{...}} the size
													// is 1 and the spouse part is skipped.
													if (jsonMap.size() > 1) {
														paramJsonMap_Spouse = (JSONObject) jsonMap
																.get("paraMap_po");
													}

													IntentCheck lIntentCheckJson = new IntentCheck();
													lIntentCheckJson.setTid(pKey);
													lIntentCheckJson
															.setSerialNo(pKey);
													lIntentCheckJson
															.setApllyOperateDate(pCust_ID);
													// Without paraMap the record gets no description,
													// picture or status from the applicant side. With
													// resultcode "00", pic1 becomes the picture path and
													// the status is "1"; any other code sets "0" and
													// stores no picture.
													if (paramJsonMap != null) {
														lIntentCheckJson
																.setResultDes(paramJsonMap
																		.getString("resultdesc"));
														if (paramJsonMap
																.getString(
																		"resultcode")
																.equals("00")) {
															lIntentCheckJson
																	.setPicturePath(paramJsonMap
																			.getString("pic1"));
															lIntentCheckJson
																	.setCheckStatusCode(String
																			.valueOf(INT_INTNETCHECK_SUCCESS_STATUS));
														} else {

															lIntentCheckJson
																	.setCheckStatusCode(String
																			.valueOf(INT_INTNETCHECK_FAIL_STATUS));
														}
													}
													// When paraMap_po is present, a failing spouse result
													// sets the fail status; a passing one keeps the
													// status set from paraMap.
													if (paramJsonMap_Spouse != null) {
														lIntentCheckJson
																.setReslutSpouseDes(paramJsonMap_Spouse
																		.getString("resultdesc"));
														if (paramJsonMap_Spouse
																.getString(
																		"resultcode")
																.equals("00")) {
															lIntentCheckJson
																	.setPictureSpousePath(paramJsonMap_Spouse
																			.getString("pic1"));

														} else {

															lIntentCheckJson
																	.setCheckStatusCode(String
																			.valueOf(INT_INTNETCHECK_FAIL_STATUS));
														}
													}
													// Insert happens only when the data map is non-null;
													// a success reply with a null map still deletes the
													// old record and reports success.
													MainApp.mDBMgr
															.gettIntentCheck()
															.insert(lIntentCheckJson);
												}
											}
											// Returns right after reporting so that the success
											// and failure paths each notify the listener exactly
											// once.
											onMessage(INT_GET_INTNETCHECK_RESLUT,
													fres, fresmsg);
											return;
										} catch (JSONException e) {
											fres = 1;
											fresmsg = pResult.toString();
											onMessage(INT_GET_INTNETCHECK_RESLUT,
													fres, fresmsg);
											e.printStackTrace();
											return;
										}

									}

								}

								@Override
								public void onError(int errorType,
										String fresmsg, Throwable e) {
									// Transport errors bypass the listener's switch and are shown
									// by HandleExceptionMsg on the Handler thread.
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
		// The request is only built and sent inside action(), which is handed to
		// ProgressDialogHelper together with the loading text.
		lProgressDialogHelper.showProgressDialog("", mContext.getResources()
				.getString(R.string.msg_loading), action);

	}

	public void commitIntnetCheckStatus(final IntentCheck intentCheck) {
		ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(
				mContext);
		final ProgressDialogHelper.ProgressCallBack action = new ProgressDialogHelper.ProgressCallBack() {

			@Override
			public void action() {
				LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
				// Sends the record's tid as ID and its status code string, "1" or "0" as set by
				// getIntnetCheck, as SQ_LWHCSTATUS.
				paramsMap.put("ID", intentCheck.getTid());
				paramsMap.put("SQ_LWHCSTATUS", intentCheck.getCheckStatusCode());

				String URL = MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateLwhc";
				MainApp.mLogger.debug("URL:" + MainApp.URL
						+ "/Sx_sxsqb_zbAction/doUpdateLwhc");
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
												INT_COMMIT_INTNETCHECK_RESULT,
												1, fresmsg);
									} else {
										int fres;
										String fresmsg;
										try {
											JSONObject jsonObject = new JSONObject(
													pResult.toString());
											LogUtils.LOGD(TAG, "result = "
													+ pResult);
											boolean lRet = jsonObject
													.getString("success")
													.equals("true");
											if (lRet) {
												fres = 0;
											} else {
												fres = 1;
											}
											// Unlike the fetch, a successful commit changes
											// nothing locally; only the code and message reach the
											// listener.
											fresmsg = jsonObject
													.getString("msg");

										} catch (JSONException e) {
											fres = 1;
											fresmsg = pResult.toString();
											onMessage(
													INT_COMMIT_INTNETCHECK_RESULT,
													fres, fresmsg);
											e.printStackTrace();
											return;
										}
										onMessage(INT_COMMIT_INTNETCHECK_RESULT,
												fres, fresmsg);

									}
								}

								@Override
								public void onError(int errorType,
										String fresmsg, Throwable e) {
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
					// fres is 0 or 1 from every caller here. On failure, a message containing the
					// login-timeout text is replaced by that text alone, so the listener shows a
					// uniform timeout notice.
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
		// Requires a registered listener even though only HandleExceptionMsg is called.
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
