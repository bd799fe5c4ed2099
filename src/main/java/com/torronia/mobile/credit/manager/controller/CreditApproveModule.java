/*
 * Talks to the credit server for approval opinions: it fetches the opinion list for a serial
 * number, commits an approval decision, and uploads a base64 signature. Each public method shows a
 * progress dialog. Inside the dialog's callback it builds an ordered parameter map, picks an
 * endpoint and sends the request through HttpClientHelper. Replies are JSON with a "success"
 * string and a "msg" text, which become a result code (0 success, 1 failure) plus a message.
 * Results go through onMessage, which posts them to the Handler so the listener runs on the
 * constructing thread's looper. A successful fetch also replaces the local opinion rows for that
 * serial number.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;
import com.torronia.mobile.credit.manager.domain.CreditGrantingApproval;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditApproveModule extends Module {

	/**
	 * Event types passed as the first listener argument, so one listener can tell the three
	 * requests' results apart.
	 */
	public static final int INT_GET_APPROVE_LIST_RESULT = 1;
	public static final int INT_COMMIT_APPROVE_RESULT = 2;
	public static final int INT_UPLOAD_SIGIN_RESULT = 3;
	private static final String TAG="CreditApproveModule";
	private Context mContext;
	private ModuleEventListener mListener;

	public void setListener(ModuleEventListener listener) {
		this.mListener = listener;
	}

	/**
	 * A Handler built with no looper argument binds to the looper of the thread that constructs
	 * the module, so listener callbacks run there rather than on whatever thread the HTTP helper
	 * calls back on.
	 */
	private Handler mHandler = new Handler();

	public CreditApproveModule(Context context) {
		this.mContext = context;
	}

	/**
	 * Fetches the approval opinions for serialNo, stores them in the local opinion table and
	 * reports INT_GET_APPROVE_LIST_RESULT; the listener then reads the stored rows, since the list
	 * itself is not passed along.
	 */
	public void getCreditApporveOpion(final String serialNo, final boolean isAcqApprove) {

		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String servePath = MainApp.URL;
						// The survey endpoint is used whenever the context is a
						// CreditSurveyActivity or isAcqApprove is false; otherwise isAcqApprove
						// must be true, so the acquisition branch always runs. For example, a
						// DataAcquisitActivity with isAcqApprove false still takes the survey
						// branch.
						if (mContext instanceof CreditSurveyActivity||!isAcqApprove) {
							attr.put("DCB_ZB_ID", serialNo);
							attr.put("SXBG_ID", MainApp.getInstance().getSharePreferencesValue("CHANGEID"));
							servePath = servePath
									+ "/Sx_sxdcb_zbAction/getApprovalOpinion";
						} else if (mContext instanceof DataAcquisitActivity || isAcqApprove) {
							attr.put("SHCJID", serialNo);
							servePath = servePath + "/Jjnj_Sp/doGetMobileList";
						}

						MainApp.mLogger.debug("URL:" + servePath);
						MainApp.mLogger.debug("params:" + attr.toString());

						try {
							HttpClientHelper.httpGet(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {
										@Override
										public void onSuccess(Object obj) {
											MainApp.mLogger.debug("result="
													+ obj);
											// Failure is the default; res becomes 0 only when the
											// reply's "success" reads exactly "true".
											int res = 1;
											String resmsg = "FAIL";
											List<CreditApproveOpinion> lCreditGrantingInfos = new ArrayList<CreditApproveOpinion>();
											if (obj == null) {
												resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
												onMessage(INT_GET_APPROVE_LIST_RESULT,
														res, resmsg);
											} else {
												JSONObject jsonObject = null;
												try {
													jsonObject = new JSONObject(
															obj.toString());
													// optString returns "" for a missing key, so a reply
													// without "success" counts as a failure; a JSON
													// boolean true also reads as "true".
													if (jsonObject.optString(
															"success").equals(
															"true")) {
														res = 0;
													} else {
														res = 1;
													}

													resmsg = jsonObject
															.optString("msg");
													if (res == 0) {
														// Rows for this serial are deleted before the new
														// ones are inserted, so the table mirrors the latest
														// server list. A successful reply with null or
														// absent data therefore leaves no rows for the
														// serial.
														MainApp.mDBMgr
																.gettCreditApproveOpinion()
																.delete(null,
																		"serialNo",
																		serialNo);
														if (!jsonObject
																.isNull("data")) {
															JSONArray jsonArray = jsonObject
																	.getJSONArray("data");
															if (jsonArray != null) {
																for (int i = 0; i < jsonArray
																		.length(); i++) {
																	JSONObject jsonObj = (JSONObject) jsonArray
																			.opt(i);
																	CreditApproveOpinion creditApproveOpinion = new CreditApproveOpinion();
																	// getInt throws JSONException when "ID" is missing;
																	// the catch below then reports the raw reply after
																	// the old rows are already deleted, and nothing is
																	// inserted.
																	creditApproveOpinion.setId(jsonObj.getInt("ID"));
																	creditApproveOpinion.setSerialNo(serialNo);

																	// The field mapping follows the same branch choice
																	// as the request. The acquisition list uses
																	// STATUS_MC, TASKNAME, XM, BJSJ, JSMC, QMID and
																	// SPYJ, while the survey list uses the DC_-prefixed
																	// keys, and both fill the same seven fields.
																	if (!(mContext instanceof  CreditSurveyActivity )&& isAcqApprove) {
																		if (mContext instanceof DataAcquisitActivity || isAcqApprove) {
																			creditApproveOpinion.setState(jsonObj
                                                                                    .optString("STATUS_MC"));
																			creditApproveOpinion.setCategory(jsonObj
                                                                                    .optString("TASKNAME"));
																			creditApproveOpinion.setName(jsonObj
                                                                                    .optString("XM"));
																			creditApproveOpinion.setFinishTime(jsonObj
                                                                                    .optString("BJSJ"));
																			creditApproveOpinion.setRole(jsonObj
                                                                                    .optString("JSMC"));
																			creditApproveOpinion.setSignature(jsonObj
                                                                                    .optString("QMID"));
																			creditApproveOpinion.setOpinion(jsonObj
                                                                                    .optString("SPYJ"));
																			lCreditGrantingInfos.add(creditApproveOpinion);
																		}
																	} else {
																		creditApproveOpinion.setState(jsonObj
                                                                                .optString("DC_SP_ZT"));
																		creditApproveOpinion.setCategory(jsonObj
                                                                                .optString("DC_SP_LB"));
																		creditApproveOpinion.setName(jsonObj
                                                                                .optString("DC_SPR_XM"));
																		creditApproveOpinion.setFinishTime(jsonObj
                                                                                .optString("DC_BJ_SJ"));
																		creditApproveOpinion.setRole(jsonObj
                                                                                .optString("DC_SPR_JS"));
																		creditApproveOpinion.setSignature(jsonObj
                                                                                .optString("DC_SPR_QM"));
																		creditApproveOpinion.setOpinion(jsonObj
                                                                                .optString("DC_SP_YJ"));
																		lCreditGrantingInfos.add(creditApproveOpinion);
																	}

																}
																// The whole list is inserted in one call after the
																// loop, so a parse error partway through inserts
																// nothing.
																MainApp.mDBMgr
																		.gettCreditApproveOpinion()
																		.insert(lCreditGrantingInfos);
															}
														}

													}
													// Reported only after the database work, so a
													// listener reacting to res 0 finds the new rows
													// already stored.
													onMessage(
															INT_GET_APPROVE_LIST_RESULT,
															res, resmsg);
												} catch (JSONException e) {
													// An unparsable reply is reported as a failure, with
													// the raw response text as the message.
													onMessage(INT_GET_APPROVE_LIST_RESULT,
															1, obj.toString());
													e.printStackTrace();
												}
											}
										}

										@Override
										public void onError(int type,
												String errorMsg, Throwable e) {
											// Transport errors bypass the listener's event
											// callback and are shown through HandleExceptionMsg
											// instead, though only when a listener is set.
											onMessage(mContext, errorMsg, e);
										}
									},MainApp.REQUEST_TIMEOUT,
            MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
						}

					}
				});
	}

	/**
	 * Sends one approval decision. IDU "I" goes with every request, and handleType is sent only by
	 * the acquisition branch, as TASKTYPE.
	 */
	public void commitCreditApproval(final CreditGrantingApproval approveOp,
			final String handleType,final boolean isAcqApprove) {

		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String servePath = MainApp.URL;
						attr.put("IDU", "I");
						if (mContext instanceof CreditSurveyActivity||!isAcqApprove) {
							attr.put("DCB_ZB_ID", approveOp.getSerialNo());
							attr.put("DBXXID", approveOp.getTid());
							attr.put("DC_SP_JL",
									approveOp.getApproveConclusionCode());
							attr.put("DC_SP_YJ",
									approveOp.getApprovalOpinion());
							attr.put("DC_SPR_QM",
                                    approveOp.getApprovalSignature());

                            // Unlike the fetch, which always sends SXBG_ID, the commit includes it
                            // only when the stored CHANGEID is non-null and non-empty.
                            if(MainApp.getInstance().getSharePreferencesValue("CHANGEID")!=null && !MainApp.getInstance().getSharePreferencesValue("CHANGEID").equals("")){
                                attr.put("SXBG_ID", MainApp.getInstance().getSharePreferencesValue("CHANGEID"));
                            }
							servePath = servePath
									+ "/Sx_sxdcb_zbAction/commitCreditApproval";
						} else if (mContext instanceof DataAcquisitActivity || isAcqApprove) {
							// DBXXID is also set by the survey branch, which runs instead of this
							// one when its condition holds.
							attr.put("JJNJ_ZB_ID", approveOp.getSerialNo());
							attr.put("DBXXID", approveOp.getTid());
							attr.put("SHCJID", approveOp.getSerialNo());
							attr.put("TASKTYPE", handleType);
							attr.put("STATUS",
									approveOp.getApproveConclusionCode());
							attr.put("SPYJ", approveOp.getApprovalOpinion());
							attr.put("QMID", approveOp.getApprovalSignature());
							servePath = servePath + "/Jjnj_Sp/doJjnjSp";
						}


						MainApp.mLogger.debug("URL:" +servePath);
						MainApp.mLogger.debug("params:" + attr.toString());

						try {
							// The commit is a POST, while the opinion fetch is a GET.
							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {
										@Override
										public void onSuccess(Object obj) {
											MainApp.mLogger.debug("result"+obj);
											int res = 1;
											String resmsg = "FAIL";
											if (obj == null) {
												resmsg = mContext.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_COMMIT_APPROVE_RESULT,
														res, resmsg);
											} else {
												JSONObject jsonObject = null;
												try {
													jsonObject = new JSONObject(
															obj.toString());
													if (jsonObject.optString(
															"success").equals(
															"true")) {
														res = 0;
													} else {
														res = 1;
													}

													resmsg = jsonObject
															.optString("msg");
													// The commit result carries only the code and
													// message, with no data from the reply.
													onMessage(
															INT_COMMIT_APPROVE_RESULT,
															res, resmsg);
												} catch (JSONException e) {
													onMessage(INT_COMMIT_APPROVE_RESULT,
															1, obj.toString());
													e.printStackTrace();
												}

											}
										}

										@Override
										public void onError(int type,
												String errorMsg, Throwable e) {
											onMessage(mContext, errorMsg, e);
										}
									},MainApp.REQUEST_TIMEOUT,
            MainApp.getInstance().getSharedPreferences());
						} catch (JSONException e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});

	}

	/**
	 * Uploads a base64 signature image keyed by the investigation id and the MT_SJ time value. On
	 * success the reply's "data" is handed to the listener as the extra parameter.
	 */
	public void updateSignature(final String creditinvestigationId,
			final String date, final String base64) {
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("DCB_ZB_ID", creditinvestigationId);
						attr.put("MT_SJ", date);
						attr.put("base64", base64);
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/commonAction/doUploadBase64Ftp2");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper.httpPost(MainApp.URL
									+ "/commonAction/doUploadBase64Ftp2", attr,
									new HttpClientHelper.HttpRequestListener() {

										// The path is kept on the listener object; it stays null
										// unless the reply succeeds, so a failed upload passes
										// null as the extra parameter.
										String lstrSignPath = null;

										@Override
										public void onSuccess(Object obj) {
											MainApp.mLogger.debug("result="
													+ obj);
											int res = 1;
											String resmsg = "FAIL";
											if (obj == null) {
												resmsg = mContext.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_UPLOAD_SIGIN_RESULT,
														res, resmsg);
											} else {
												JSONObject jsonObject = null;
												try {
													jsonObject = new JSONObject(
															obj.toString());
													if (jsonObject.optString(
															"success").equals(
															"true")) {
														res = 0;
													} else {
														res = 1;
													}

													resmsg = jsonObject
															.optString("msg");
													if (res == 0) {
														// optString yields "" rather than null when "data"
														// is missing.
														lstrSignPath = jsonObject
																.optString("data");
													}
													onMessage(
															INT_UPLOAD_SIGIN_RESULT,
															res, resmsg,
															lstrSignPath);
												} catch (JSONException e) {
													onMessage(INT_UPLOAD_SIGIN_RESULT,
															1, obj.toString());
													e.printStackTrace();
												}

											}
										}

										@Override
										public void onError(int type,
												String errorMsg, Throwable e) {
											onMessage(mContext, errorMsg, e);
										}
									},MainApp.REQUEST_TIMEOUT,
            MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/**
	 * Posts a result to the listener on the handler's thread; when no listener is set the result
	 * is dropped. On failure, a message containing the login-timeout text is replaced by exactly
	 * that text, and the extra params are dropped. For example, "error: <timeout text>" reaches
	 * the listener as just "<timeout text>".
	 */
	private void onMessage(final int type, final int fres,
			final String fresmsg, final Object... params) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						if (fresmsg.contains(mContext.getResources().getString(
								R.string.msg_login_timeout))) {
							mListener.onModulelEventMessage(type, fres, mContext
									.getResources()
									.getString(R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(type, fres, fresmsg, params);
				}
			});
		}
	}

	/**
	 * Error path for transport failures: the context, message and throwable are shown through
	 * HandleExceptionMsg on the handler's thread, and the listener is not called.
	 */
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
