/*
 * Fetches and saves a loan's cash-flow analysis through HTTP POST calls, choosing the endpoint and
 * id key by which activity the module was built with. Each request runs inside a progress-dialog
 * callback. The response's "success" flag becomes a result code (0 or 1), which is posted through
 * a Handler to the listener together with the "msg" text under one of the two event types. A
 * successful fetch replaces the locally stored row for the serial number with one built from the
 * returned "data" object. Commit sends the same field keys, built by constructJsonObject, and
 * transport errors go to HandleExceptionMsg instead of the listener.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CashStreamAnalysis;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashStreamAnalysisModule extends Module {

	/**
	 * Created in the constructor with no Looper argument, so it binds to the thread that built the
	 * module; every listener callback is posted through it.
	 */
	private Handler mHandler;
	private Context mContext;
	/**
	 * May stay null; then neither onMessage variant posts anything, so results are dropped.
	 */
	private ModuleEventListener mListener;
	private static final String TAG = "CashStreamAnalysisModule";

	/**
	 * Event type passed to the listener alongside a separate result code, where 0 means success
	 * and 1 failure.
	 */
	public static final int INT_GET_CASH_STREAM_ANALYSIS_RESULT = 0;
	public static final int INT_COMMIT_CASH_STREAM_ANALYSIS_RESULT = 1;

	/**
	 * Must run on a thread with a Looper, since the Handler created here needs one.
	 */
	public CashStreamAnalysisModule(Context pcontext) {
		mHandler = new Handler();
		mContext = pcontext;
	}

	public void setListener(ModuleEventListener mListener) {
		this.mListener = mListener;
	}

	/** 获取现金流量分析结果 */
	public void getCashStreamAnalysis(final String serialNo) {
		// The request work happens in action(); the dialog shows the loading string with an empty
		// title.
		ProgressDialogHelper helper = new ProgressDialogHelper(mContext);
		helper.showProgressDialog(
				"",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String servePath = MainApp.URL;

						// The endpoint and id key depend on the context type: a
						// CreditSurveyActivity sends DCB_ZB_ID and a DataAcquisitActivity sends
						// JJNJ_ZB_ID. For any other context no id is added and the POST goes to
						// the bare base URL.
						if (mContext instanceof CreditSurveyActivity) {
							attr.put("DCB_ZB_ID", serialNo);
							servePath += "/Sx_sxdcb_zbAction/toAddXjlfxMJsp";
						}
						if (mContext instanceof DataAcquisitActivity) {
							attr.put("JJNJ_ZB_ID", serialNo);
							servePath += "/Jjnj_Xjl/getXjlValue";
						}

						MainApp.mLogger.debug("URL:" + servePath);
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {
										@Override
										public void onSuccess(Object result) {
											MainApp.mLogger.debug("result"
													+ result);

											// A null body counts as failure and reports the
											// generic request-failed string.
											if (result == null) {
												String resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_GET_CASH_STREAM_ANALYSIS_RESULT,
														1, resmsg);
											} else {
												int res;
												String resmsg;

												try {
													JSONObject jsonObject = new JSONObject(
															result.toString());
													LogUtils.LOGD(TAG,
															"result = "
																	+ result);

													// Only the exact text "true" gives 0:
													// {"success":true} reads as "true" and yields 0,
													// while a missing key reads as "" and yields 1.
													res = jsonObject.optString(
															"success")
															.equals("true") ? 0
															: 1;
													resmsg = jsonObject
															.optString("msg");

													// On success the cached row for this serial number
													// is deleted before "data" is read. If getJSONObject
													// then throws because "data" is missing or not an
													// object, the catch below reports failure with the
													// raw response, and the old row is already gone.
													if (res == 0) {
														MainApp.mDBMgr
																.gettCashStreamAnalysis()
																.delete(null,
																		"serialNo",
																		serialNo);
														JSONObject data = jsonObject
																.getJSONObject("data");
														if (data != null) {
															CashStreamAnalysis cashStreamAnalysis = new CashStreamAnalysis();
															cashStreamAnalysis
																	.setVersion(data
																			.optString("VERSION"));
															cashStreamAnalysis
																	.setTid(data
																			.optString("ID"));
															// The serial number comes from the caller, not the
															// response, so the next fetch can find and delete
															// this row by serialNo.
															cashStreamAnalysis
																	.setSerialNo(serialNo);

															// These three fields are set only when present and
															// not JSON null, because optString would turn a JSON
															// null into the text "null"; the monthly fields
															// below take "" for a missing key.
															if (!data
																	.isNull("XJL_DKSQYD"))
																cashStreamAnalysis
																		.setLoanApplyMonth(data
																				.optString("XJL_DKSQYD"));
															if (!data
																	.isNull("XJL_ZJXQ"))
																cashStreamAnalysis
																		.setFundDemandMonth(data
																				.optString("XJL_ZJXQ"));
															if (!data
																	.isNull("XJL_ZJHL"))
																cashStreamAnalysis
																		.setFundBackfrontMonth(data
																				.optString("XJL_ZJHL"));

															// XJL_SND_1 to XJL_SND_12 and XJL_SND_XJ feed the
															// Previous* setters in month order; the XJL_BND_*
															// keys below feed the Forecast* setters the same
															// way.
															cashStreamAnalysis
																	.setPreviousJanuary(data
																			.optString("XJL_SND_1"));
															cashStreamAnalysis
																	.setPreviousFebruary(data
																			.optString("XJL_SND_2"));
															cashStreamAnalysis
																	.setPreviousMarch(data
																			.optString("XJL_SND_3"));
															cashStreamAnalysis
																	.setPreviousApril(data
																			.optString("XJL_SND_4"));
															cashStreamAnalysis
																	.setPreviousMay(data
																			.optString("XJL_SND_5"));
															cashStreamAnalysis
																	.setPreviousJune(data
																			.optString("XJL_SND_6"));
															cashStreamAnalysis
																	.setPreviousJuly(data
																			.optString("XJL_SND_7"));
															cashStreamAnalysis
																	.setPreviousAugust(data
																			.optString("XJL_SND_8"));
															cashStreamAnalysis
																	.setPreviousSeptember(data
																			.optString("XJL_SND_9"));
															cashStreamAnalysis
																	.setPreviousOctober(data
																			.optString("XJL_SND_10"));
															cashStreamAnalysis
																	.setPreviousNovember(data
																			.optString("XJL_SND_11"));
															cashStreamAnalysis
																	.setPreviousDecember(data
																			.optString("XJL_SND_12"));
															cashStreamAnalysis
																	.setPreviousTotal(data
																			.optString("XJL_SND_XJ"));

															cashStreamAnalysis
																	.setForecastJanuary(data
																			.optString("XJL_BND_1"));
															cashStreamAnalysis
																	.setForecastFebruary(data
																			.optString("XJL_BND_2"));
															cashStreamAnalysis
																	.setForecastMarch(data
																			.optString("XJL_BND_3"));
															cashStreamAnalysis
																	.setForecastApril(data
																			.optString("XJL_BND_4"));
															cashStreamAnalysis
																	.setForecastMay(data
																			.optString("XJL_BND_5"));
															cashStreamAnalysis
																	.setForecastJune(data
																			.optString("XJL_BND_6"));
															cashStreamAnalysis
																	.setForecastJuly(data
																			.optString("XJL_BND_7"));
															cashStreamAnalysis
																	.setForecastAugust(data
																			.optString("XJL_BND_8"));
															cashStreamAnalysis
																	.setForecastSeptember(data
																			.optString("XJL_BND_9"));
															cashStreamAnalysis
																	.setForecastOctober(data
																			.optString("XJL_BND_10"));
															cashStreamAnalysis
																	.setForecastNovember(data
																			.optString("XJL_BND_11"));
															cashStreamAnalysis
																	.setForecastDecember(data
																			.optString("XJL_BND_12"));
															cashStreamAnalysis
																	.setForecastTotal(data
																			.optString("XJL_BND_XJ"));
															cashStreamAnalysis
																	.setForecastAnalysis(data
																			.optString("XJL_XJLFX"));

															MainApp.mDBMgr
																	.gettCashStreamAnalysis()
																	.insert(cashStreamAnalysis);
														}
													}
												} catch (JSONException e) {
													// Malformed JSON is reported as failure with the
													// whole raw body as the message; returning here
													// skips the normal report below.
													onMessage(
															INT_GET_CASH_STREAM_ANALYSIS_RESULT,
															1,
															result.toString());
													e.printStackTrace();
													return;
												}

												// Reached both on success and when "success" is not
												// "true"; in the latter case nothing is deleted or
												// stored and the server's msg is passed on.
												onMessage(
														INT_GET_CASH_STREAM_ANALYSIS_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int resultCode,
												String errorMsg, Throwable e) {
											// Transport errors bypass the event-type callback and
											// go to the three-argument onMessage.
											onMessage(mContext, errorMsg, e);
										}
									},
									MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							// Exceptions thrown by httpPost itself are only logged; the listener
							// gets no event for them.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager",
									e.getMessage());
						}
					}
				});
	}

	/** 提交现金流量分析结果 */
	public void commitCashStreamAnalysis(
			final CashStreamAnalysis cashStreamAnalysis) {
		ProgressDialogHelper helper = new ProgressDialogHelper(mContext);
		helper.showProgressDialog(
				"",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						String servePath = MainApp.URL;
						// The body starts from the object's fields; the id key is added
						// afterwards, so it comes last in the LinkedHashMap.
						Map<String, Object> attr = constructJsonObject(cashStreamAnalysis);

						// Same context-based choice as the fetch, but with the save endpoints.
						if (mContext instanceof CreditSurveyActivity) {
							attr.put("DCB_ZB_ID",
									cashStreamAnalysis.getSerialNo());
							servePath += "/Sx_sxdcb_zbAction/doUpdateXjlfx";
						}
						if (mContext instanceof DataAcquisitActivity) {
							attr.put("JJNJ_ZB_ID",
									cashStreamAnalysis.getSerialNo());
							servePath += "/Jjnj_Xjl/saveXjlValue";
						}

						MainApp.mLogger.debug("URL:" + MainApp.URL + servePath);
						MainApp.mLogger.debug("params:" + attr);

						try {
							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {
										@Override
										public void onSuccess(Object result) {
											MainApp.mLogger.debug("result"
													+ result);

											if (result == null) {
												String resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_COMMIT_CASH_STREAM_ANALYSIS_RESULT,
														1, resmsg);
											} else {
												int res;
												String resmsg;

												try {
													JSONObject jsonObject = new JSONObject(
															result.toString());
													// Commit only reports the result; unlike the fetch,
													// it leaves the local table untouched.
													res = jsonObject.optString(
															"success")
															.equals("true") ? 0
															: 1;
													resmsg = jsonObject
															.optString("msg");
												} catch (JSONException e) {
													onMessage(
															INT_COMMIT_CASH_STREAM_ANALYSIS_RESULT,
															1,
															result.toString());
													e.printStackTrace();
													return;
												}

												onMessage(
														INT_COMMIT_CASH_STREAM_ANALYSIS_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int resultCode,
												String errorMsg, Throwable e) {
											onMessage(mContext, errorMsg, e);
										}
									},
									MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager",
									e.getMessage());
						}
					}
				});
	}

	/**
	 * Builds the POST body with the same keys the fetch reads, so a fetched record sent back
	 * carries its ID and VERSION. LinkedHashMap keeps this listing order in the request, and each
	 * value passes through Datautils.wrap via wrap().
	 */
	private Map<String, Object> constructJsonObject(
			CashStreamAnalysis cashStreamAnalysis) {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		wrap(param, "ID", cashStreamAnalysis.getTid());
		wrap(param, "VERSION", cashStreamAnalysis.getVersion());

		wrap(param, "XJL_DKSQYD", cashStreamAnalysis.getLoanApplyMonth());
		wrap(param, "XJL_ZJXQ", cashStreamAnalysis.getFundDemandMonth());
		wrap(param, "XJL_ZJHL", cashStreamAnalysis.getFundBackfrontMonth());

		wrap(param, "XJL_SND_1", cashStreamAnalysis.getPreviousJanuary());
		wrap(param, "XJL_SND_2", cashStreamAnalysis.getPreviousFebruary());
		wrap(param, "XJL_SND_3", cashStreamAnalysis.getPreviousMarch());
		wrap(param, "XJL_SND_4", cashStreamAnalysis.getPreviousApril());
		wrap(param, "XJL_SND_5", cashStreamAnalysis.getPreviousMay());
		wrap(param, "XJL_SND_6", cashStreamAnalysis.getPreviousJune());
		wrap(param, "XJL_SND_7", cashStreamAnalysis.getPreviousJuly());
		wrap(param, "XJL_SND_8", cashStreamAnalysis.getPreviousAugust());
		wrap(param, "XJL_SND_9", cashStreamAnalysis.getPreviousSeptember());
		wrap(param, "XJL_SND_10", cashStreamAnalysis.getPreviousOctober());
		wrap(param, "XJL_SND_11", cashStreamAnalysis.getPreviousNovember());
		wrap(param, "XJL_SND_12", cashStreamAnalysis.getPreviousDecember());
		wrap(param, "XJL_SND_XJ", cashStreamAnalysis.getPreviousTotal());

		wrap(param, "XJL_BND_1", cashStreamAnalysis.getForecastJanuary());
		wrap(param, "XJL_BND_2", cashStreamAnalysis.getForecastFebruary());
		wrap(param, "XJL_BND_3", cashStreamAnalysis.getForecastMarch());
		wrap(param, "XJL_BND_4", cashStreamAnalysis.getForecastApril());
		wrap(param, "XJL_BND_5", cashStreamAnalysis.getForecastMay());
		wrap(param, "XJL_BND_6", cashStreamAnalysis.getForecastJune());
		wrap(param, "XJL_BND_7", cashStreamAnalysis.getForecastJuly());
		wrap(param, "XJL_BND_8", cashStreamAnalysis.getForecastAugust());
		wrap(param, "XJL_BND_9", cashStreamAnalysis.getForecastSeptember());
		wrap(param, "XJL_BND_10", cashStreamAnalysis.getForecastOctober());
		wrap(param, "XJL_BND_11", cashStreamAnalysis.getForecastNovember());
		wrap(param, "XJL_BND_12", cashStreamAnalysis.getForecastDecember());
		wrap(param, "XJL_BND_XJ", cashStreamAnalysis.getForecastTotal());

		wrap(param, "XJL_XJLFX", cashStreamAnalysis.getForecastAnalysis());
		return param;
	}

	/**
	 * Posts the result to the listener on the Handler's thread. For a failure (fres 1) whose
	 * message contains the login-timeout string, the listener gets only that string, so a longer
	 * server message around it collapses to the localized timeout text; other messages pass
	 * unchanged.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						if (fresmsg.contains(mContext.getResources()
								.getString(R.string.msg_login_timeout))) {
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
	 * Single point of value conversion, so every field in constructJsonObject is converted the
	 * same way.
	 */
	private void wrap(Map<String, Object> param, String key, String value) {
		param.put(key, Datautils.wrap(value));
	}

	/** 在主线程中交给HandleExceptionMsg处理请求错误 */
	private void onMessage(final Context context, final String msg,
			final Throwable e) {
		// Runs only when a listener is set; the message is then handed to HandleExceptionMsg on
		// the Handler's thread with the caller's context.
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
