/*
 * Runs the three server calls of the first-check (初核) step: checking whether the applicant has a
 * family credit relationship with an employee, fetching a saved first-check result into the local
 * database, and submitting a result. Each public method shows a progress dialog, builds an ordered
 * parameter map and calls HttpClientHelper with the shared timeout and preferences. Each reply is
 * parsed into a result code (0 success, 1 failure) and a message. The first onMessage overload
 * posts these through mHandler to the listener. setListener must be called first, or results are
 * dropped. mintIsExists is the only state kept between calls: checkCustManager writes it, and
 * callers read it through getMintIsExists after an INT_GET_RELATIONSHIP_EXISTS_RESLUT event.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.FirstCheckResult;
import com.torronia.mobile.credit.manager.domain.Organ;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初核登记Module
 */
public class CreditFirstCheckModule extends Module {
	/**
	 * TAG
	 */
	private static final String TAG = "CreditFirstCheckModule";

	/**
	 * 提交初核结果
	 */
	public static final int INT_COMMIT_FIRST_CHECK_RESULT = 1;

	/**
	 * 获取初核结果
	 */
	public static final int INT_GET_FIRST_CHECK_RESLUT = 2;
	/**
	 * 判断家庭征信关系
	 */
	public static final int INT_GET_RELATIONSHIP_EXISTS_RESLUT = 3;
	/**
	 * 判断是否有家庭征信记录
	 * 0-有 1-没有
	 */
	private int mintIsExists = 1;
	/**
	 * Handler(用于更新Ui线程)
	 */
	private Handler mHandler = new Handler();
	/**
	 * Listener
	 */
	private ModuleEventListener mListener;
	/**
	 * Context
	 */
	private Context mContext;

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 */
	public CreditFirstCheckModule(Context context) {
		// The context supplies string resources, hosts the progress dialogs and is passed to
		// HandleExceptionMsg for transport errors.
		mContext = context;
	}

	/**
	 * Returns 1 ("none") until a successful checkCustManager reply carries data, and is never
	 * reset. A later reply without data leaves the previous value in place, so read it only after
	 * a success event.
	 */
	public int getMintIsExists() {
		return mintIsExists;
	}

	/**
	 * 设置监听
	 *
	 * @param lModuleEventListener
	 *            ModuleEventListener
	 */
	public void setListener(ModuleEventListener lModuleEventListener) {
		// While this stays null, both onMessage overloads return without posting anything.
		mListener = lModuleEventListener;
	}

	/**
	 * 判断申请人和客户经理是否有家庭征信关系
	 * 
	 * @param mstrEmployeeNumber 员工号
	 */
	public void checkCustManager(final String mstrEmployeeNumber) {
		new ProgressDialogHelper(mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// The employee number is sent under the key YGH. The LinkedHashMap keeps
						// parameters in insertion order for logging and the request.
						attr.put("YGH", mstrEmployeeNumber);
						MainApp.mLogger
								.debug("URL:" + MainApp.URL
										+ "/Sx_sxsqb_zbAction/checkCustManager");
						MainApp.mLogger.debug("params:"
								+ attr.toString());
						try {
							HttpClientHelper
									.httpGet(
											MainApp.URL
													+ "/Sx_sxsqb_zbAction/checkCustManager",
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger
															.debug("result="
																	+ obj);
													int res;
													String resmsg;
													// A null body counts as failure and reports the
													// generic request-fail string, not a server message.
													if (obj == null) {
														res = 1;
														resmsg = mContext.getResources()
																.getString(
																		R.string.msg_requst_fail);
														onMessage(
																INT_GET_RELATIONSHIP_EXISTS_RESLUT,
																res, resmsg);
													} else {
														try {
															JSONObject jsonObject = new JSONObject(
																	obj.toString());
															LogUtils.LOGD(
																	TAG,
																	"result = "
																			+ obj);
															// The result code is 0 only when "success" reads
															// exactly "true"; org.json coerces a JSON boolean to
															// that string. For example,
															// {"success":"false","msg":"x"} gives 1, with "x"
															// still passed on as the message.
															res = jsonObject
																	.getString(
																			"success")
																	.equals(
																			"true") ? 0
																	: 1;
															resmsg = jsonObject
																	.getString("msg");
															// The flag is parsed only on success with a non-null
															// data object. For example, data {"isExists":"0"}
															// sets mintIsExists to 0, which means a relationship
															// record exists.
															if (res == 0
																	&& !jsonObject
																			.isNull("data")) {
																JSONObject json = jsonObject
																		.getJSONObject("data");
																// 0-有 1-没有
																mintIsExists = Integer.parseInt(json
																		.getString("isExists"));
															}
														} catch (JSONException e) {
															// Malformed JSON is reported as failure, with the
															// raw response text as the message. The return skips
															// the normal notification below, so the listener
															// hears only once.
															res = 1;
															onMessage(
																	INT_GET_RELATIONSHIP_EXISTS_RESLUT,
																	res,
																	obj.toString());
															e.printStackTrace();
															return;
														}
														// One event covers both server success and
														// server-side failure. The listener tells them apart
														// by res.
														onMessage(
																INT_GET_RELATIONSHIP_EXISTS_RESLUT,
																res, resmsg);
													}
												}

												@Override
												public void onError(int code,
														String errorMsg,
														Throwable e) {
													// Transport errors bypass the listener callback and
													// go to the exception-message overload. Even so,
													// they are shown only if a listener is set.
													onMessage(mContext, errorMsg,
															e);
												}
											},
											MainApp.REQUEST_TIMEOUT,
											MainApp.getInstance()
													.getSharedPreferences());
						} catch (Exception e) {
							// Exceptions thrown while issuing the request are only logged, so the
							// listener gets no event for them.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager",
									e.getMessage());
						}
					}
				});
	}

	/**
	 * Results are delivered on the Handler's looper, the thread that built this module. On failure
	 * the message is logged. If it contains the login-timeout text, the listener receives exactly
	 * that resource string instead of the full server text, so UI checks can compare against it.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						if (fresmsg.contains(mContext.getResources().getString(
								R.string.msg_login_timeout))) {
							mListener.onModulelEventMessage(
									type,
									fres,
									mContext.getResources().getString(
											R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}
	}

	/**
	 * 初核登记 - 获取初核结果
	 *
	 * @param serialNo
	 *            业务流水号
	 */
	public void getFirstChecResult(final String serialNo) {
		new ProgressDialogHelper(mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// The business serial number is sent as SQB_ZB_ID, and the same value keys
						// the local rows deleted below.
						attr.put("SQB_ZB_ID", serialNo);
						MainApp.mLogger
								.debug("URL:" + MainApp.URL
										+ "/Sx_sxsqb_zbAction/toAddCsjlJsp2");
						MainApp.mLogger.debug("params:"
								+ attr.toString());
						try {
							HttpClientHelper
									.httpGet(
											MainApp.URL
													+ "/Sx_sxsqb_zbAction/toAddCsjlJsp2",
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger
															.debug("result="
																	+ obj);
													int res;
													String resmsg;
													if (obj == null) {
														res = 1;
														resmsg = mContext.getResources()
																.getString(
																		R.string.msg_requst_fail);
														onMessage(
																INT_GET_FIRST_CHECK_RESLUT,
																res, resmsg);
													} else {
														try {
															JSONObject jsonObject = new JSONObject(
																	obj.toString());
															LogUtils.LOGD(
																	TAG,
																	"result = "
																			+ obj);
															res = jsonObject
																	.getString(
																			"success")
																	.equals(
																			"true") ? 0
																	: 1;
															resmsg = jsonObject
																	.getString("msg");
															// On success, the cached result for this serial
															// number and every TOrgan row tagged
															// credit_deparment are deleted first. The fresh data
															// then replaces them rather than duplicating them.
															// If a later key is missing, the JSONException path
															// reports failure after these deletions have already
															// happened.
															if (res == 0) {
																MainApp.mDBMgr
																		.gettFirstCheckResult()
																		.delete(
																				"TFirstCheckResult",
																				"serialNo",
																				serialNo);
																MainApp.mDBMgr
																		.gettOrgan()
																		.delete("TOrgan",
																				"param",
																				"credit_deparment");
																// data must hold paraMap (the result fields) and
																// sxjgmMap (the credit department list).
																// getJSONObject and getJSONArray throw if either is
																// absent, which leads to the failure path.
																JSONObject jsonMap = jsonObject
																		.getJSONObject("data");
																if (jsonMap != null) {
																	JSONObject data = jsonMap
																			.getJSONObject("paraMap");
																	JSONArray jsonArray = jsonMap
																			.getJSONArray("sxjgmMap");
																	FirstCheckResult lCheckResultJson = new FirstCheckResult();
																	if (data != null) {
																		// The server ID becomes both tid and serialNo, and
																		// PROID fills both taskId and progressId.
																		lCheckResultJson.setTid(data
																				.getString("ID"));
																		lCheckResultJson.setTaskId(data
																				.getString("PROID"));
																		lCheckResultJson.setProgressId(data
																				.getString("PROID"));
																		lCheckResultJson.setSerialNo(lCheckResultJson
																				.getTid());
																		lCheckResultJson
																				.setCreditInstitutionCode(data
																						.getString("SQ_SXZX_JGM"));

																		// Each conclusion code is stored, and its display
																		// text is looked up through XmlSpinnerUtils in the
																		// "conclusion" list. The same pattern repeats for
																		// the spouse, credit and overall conclusions.
																		lCheckResultJson
																				.setApplicantBankDataCheckConclusionCode(data
																						.getString("SQR_WHSJSHJL"));
																		lCheckResultJson
																				.setApplicantBankDataCheckConclusion(XmlSpinnerUtils
																						.getDesByCode(
																								"conclusion",
																								lCheckResultJson
																										.getApplicantBankDataCheckConclusionCode()));

																		lCheckResultJson
																				.setSpouseBankDataCheckConclusionCode(data
																						.getString("PO_WHSJSHJL"));
																		lCheckResultJson
																				.setSpouseBankDataCheckConclusion(XmlSpinnerUtils
																						.getDesByCode(
																								"conclusion",
																								lCheckResultJson
																										.getSpouseBankDataCheckConclusionCode()));

																		lCheckResultJson
																				.setApplyBankDataOpinion(data
																						.getString("SQR_BLYYCS"));

																		lCheckResultJson
																				.setSpouseBankDataOpinion(data
																						.getString("PO_BLYYCS"));

																		lCheckResultJson
																				.setApplicantCreditConclusionCode(data
																						.getString("SQR_ZX_SJSHJL"));
																		lCheckResultJson
																				.setApplicantCreditConclusion(XmlSpinnerUtils
																						.getDesByCode(
																								"conclusion",
																								lCheckResultJson
																										.getApplicantCreditConclusionCode()));
																		lCheckResultJson
																				.setSpouseCreditConclusionCode(data
																						.getString("PO_ZX_SJSHJL"));
																		lCheckResultJson
																				.setSpouseCreditConclusion(XmlSpinnerUtils
																						.getDesByCode(
																								"conclusion",
																								lCheckResultJson
																										.getSpouseCreditConclusionCode()));
																		lCheckResultJson
																				.setApplicantCreditOverduStatement(data
																						.getString("SQR_ZX_YQYYCS"));
																		lCheckResultJson
																				.setSpouseCreditOverduStatement(data
																						.getString("PO_ZX_YQYYCS"));

																		// 信审结论
																		lCheckResultJson
																				.setCheckResultCode(data
																						.getString("SQ_CSJL"));
																		lCheckResultJson
																				.setCheckResult(XmlSpinnerUtils
																						.getDesByCode(
																								"conclusion",
																								lCheckResultJson
																										.getCheckResultCode()));
																		lCheckResultJson
																				.setCheckFailStatement(data
																						.getString("SQ_CSWTFYY"));

																		// This description from the "conclusion" list is
																		// provisional. When the department list is present
																		// and the code is non-empty, it is replaced below by
																		// the department name from TOrgan.
																		lCheckResultJson
																				.setCreditInstitution(XmlSpinnerUtils
																						.getDesByCode(
																								"conclusion",
																								lCheckResultJson
																										.getCreditInstitutionCode()));
																		// 行业类别
																		lCheckResultJson
																				.setIndustryCategoryCode(data
																						.getString("HYLX"));
																		// Industry uses its own code list,
																		// "industry_category", rather than "conclusion".
																		lCheckResultJson
																				.setIndustryCategory(XmlSpinnerUtils
																						.getDesByCode(
																								"industry_category",
																								lCheckResultJson
																										.getIndustryCategoryCode()));
																	}

																	// Each department is stored with param
																	// credit_deparment, so the delete at the start of
																	// the next fetch removes it again.
																	if (jsonArray != null) {
																		for (int i = 0; i < jsonArray
																				.length(); i++) {
																			JSONObject jsonObj = (JSONObject) jsonArray
																					.opt(i);
																			Organ organ = new Organ();
																			organ.setOrganCode(jsonObj
																					.getString("JGM"));
																			organ.setOrganName(jsonObj
																					.getString("JGMC"));
																			organ.setParam("credit_deparment");
																			MainApp.mDBMgr
																					.gettOrgan()
																					.insert(organ);
																		}
																		// The lookup runs only after the loop has inserted
																		// this reply's departments, so the stored department
																		// name replaces the provisional text. It is skipped
																		// when the code is empty as judged through
																		// Datautils.wrap.
																		if (!Datautils
																				.wrap(lCheckResultJson
																						.getCreditInstitutionCode())
																				.isEmpty()) {
																			lCheckResultJson
																					.setCreditInstitution(MainApp.mDBMgr
																							.gettOrgan()
																							.getOrganByCode(
																									lCheckResultJson
																											.getCreditInstitutionCode())
																							.getOrganName());
																		}
																	}
																	// The result row is written whether or not paraMap
																	// was present. If it was absent, only a blank
																	// FirstCheckResult is stored.
																	MainApp.mDBMgr
																			.gettFirstCheckResult()
																			.insert(lCheckResultJson);
																}
															}
														} catch (JSONException e) {
															res = 1;
															onMessage(
																	INT_GET_FIRST_CHECK_RESLUT,
																	res,
																	obj.toString());
															e.printStackTrace();
															return;
														}
														// Notification comes after the database writes, so
														// the listener can read the stored result for
														// serialNo straight away.
														onMessage(
																INT_GET_FIRST_CHECK_RESLUT,
																res, resmsg);
													}
												}

												@Override
												public void onError(int code,
														String errorMsg,
														Throwable e) {
													onMessage(mContext, errorMsg,
															e);
												}
											},
											MainApp.REQUEST_TIMEOUT,
											MainApp.getInstance()
													.getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager",
									e.getMessage());
						}
					}
				});
	}

	/**
	 * 提交初核结果
	 *
	 * @param firstCheckResult
	 *            初核结果
	 */
	public void commitFirstCheckResult(final FirstCheckResult firstCheckResult) {
		new ProgressDialogHelper(mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// Only five fields are submitted: ID, institution code, the logged-in
						// employee number from the loginId preference, industry code and the
						// manual statement. The conclusion fields are not sent.
						attr.put("ID", firstCheckResult.getTid());
						attr.put("SQ_SXZX_JGM",
								firstCheckResult.getCreditInstitutionCode());
						attr.put("YGH", MainApp.getInstance()
								.getSharePreferencesValue("loginId"));

						attr.put("HYLX", firstCheckResult.getIndustryCategoryCode());
						attr.put("SQ_RGZR_SM", firstCheckResult.getCheckManualStatment());

						MainApp.mLogger
								.debug("URL:" + MainApp.URL
										+ "/Sx_sxsqb_zbAction/doSubmitSxsqb");
						MainApp.mLogger.debug("params:"
								+ attr.toString());
						try {
							// Submission uses POST, while the two reads use GET against the same
							// action path.
							HttpClientHelper
									.httpPost(
											MainApp.URL
													+ "/Sx_sxsqb_zbAction/doSubmitSxsqb",
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger
															.debug("result"
																	+ obj);
													int res;
													String resmsg;
													if (obj == null) {
														res = 1;
														resmsg = mContext.getResources()
																.getString(
																		R.string.msg_requst_fail);
														onMessage(
																INT_COMMIT_FIRST_CHECK_RESULT,
																res, resmsg);
													} else {
														try {
															JSONObject jsonObject = new JSONObject(
																	obj.toString());
															LogUtils.LOGD(
																	TAG,
																	"result = "
																			+ obj);
															// Same success mapping as the other calls. No data
															// is read on commit, so only res and msg reach the
															// listener.
															res = jsonObject
																	.getString(
																			"success")
																	.equals(
																			"true") ? 0
																	: 1;
															resmsg = jsonObject
																	.getString("msg");
														} catch (JSONException e) {
															res = 1;
															onMessage(
																	INT_COMMIT_FIRST_CHECK_RESULT,
																	res,
																	obj.toString());
															e.printStackTrace();
															return;
														}
														onMessage(
																INT_COMMIT_FIRST_CHECK_RESULT,
																res, resmsg);
													}
												}

												@Override
												public void onError(int code,
														String errorMsg,
														Throwable e) {
													onMessage(mContext, errorMsg,
															e);
												}
											},
											MainApp.REQUEST_TIMEOUT,
											MainApp.getInstance()
													.getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager",
									e.getMessage());
						}
					}
				});

	}

	/**
	 * Shows a transport error through HandleExceptionMsg on the Handler's thread. It is gated on
	 * the listener, which is never called here.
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
