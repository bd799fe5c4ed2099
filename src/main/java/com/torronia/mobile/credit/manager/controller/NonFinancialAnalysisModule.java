/*
 * Fetches and submits a borrower's non-financial analysis by HTTP POST, with each request run from
 * the action callback of a loading progress dialog. The fetch sends no parameters. When the
 * reply's success field is "true", it drops the TNonFinancialAnalysis table through the database
 * manager and inserts one record built from data.paraMap. The commit sends the twelve fields of a
 * NonFinancialAnalysis under the same keys the fetch reads. Both replies are reduced to a code (0
 * success, 1 failure) and a message, which are posted to the registered listener, so setListener
 * must be called before a request if its outcome is to be seen.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.NonFinancialAnalysis;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NonFinancialAnalysisModule extends Module {
	private static final String TAG = "NonFinancialAnalysisModule";
	/** 获取借款人的非财务分析成功 **/
	public static final int INT_GET_NONFINANCIALANALYSISBORROWER_RESULT = 1;
	/** 提交借款人的非财务分析成功 **/
	public static final int INT_COMMIT_NONFINANCIALANALYSISBORROWER_RESULT = 2;
	private Context mContext;
	private ModuleEventListener mListener;
	/**
	 * Created without a Looper argument, so it is bound to the Looper of the thread that
	 * constructs the module, and every posted result runs on that thread.
	 */
	private Handler mHandler=new Handler();

	public NonFinancialAnalysisModule(Context context) {
		mContext = context;
	}

	public void setListener(ModuleEventListener listener) {
		mListener = listener;
	}

	/**
	 * 获取借款人的非财务分析
	 */
	public void getNonFinancialAnalysisBorrower() {
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						// No parameters are sent; the only other request input is the shared
						// preferences passed as the last httpPost argument.
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						MainApp.mLogger.debug("URL:"+ MainApp.URL
								+ "Sx_sxjyb_zbAction/getNonFinancialAnalysisOfTheborrower");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper.httpPost(MainApp.URL
									+ "Sx_sxjyb_zbAction/getNonFinancialAnalysisOfTheborrower",
									attr, new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object result) {
											MainApp.mLogger
													.debug("result" + result);
											String resmsg = "";
											// res starts as failure (1) and becomes 0 only when
											// the success field reads exactly "true"; any other
											// value, such as "false", keeps 1 and the server's msg
											// is reported as the failure text.
											int res = 1;
											if (result == null) {
												resmsg = mContext.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_GET_NONFINANCIALANALYSISBORROWER_RESULT,
														1,
														resmsg);
											} else {
												try {
													JSONObject jsonObject = new JSONObject(
															result.toString());
													LogUtils.LOGD(
															TAG,
															"result = "
																	+ result);
													if (jsonObject.getString(
															"success").equals(
															"true")) {
														res = 0;
													} else {
														res = 1;
													}
													resmsg = jsonObject
															.getString("msg");
													if (res == 0) {
														// The drop happens before data.paraMap is parsed, so
														// if that parsing then throws, the table stays
														// dropped and the catch below reports failure
														// without inserting anything.
														MainApp.mDBMgr
																.DropTable("TNonFinancialAnalysis");

														// getJSONObject throws JSONException rather than
														// returning null when data or paraMap is absent, so
														// that case ends in the catch block, as does any
														// field key missing below.
														JSONObject data = jsonObject.getJSONObject("data")
																.getJSONObject(
																		"paraMap");
														if (data != null) {
															NonFinancialAnalysis nonFinancialAnalysis = new NonFinancialAnalysis();
															nonFinancialAnalysis
																	.setWhetherBorrowOthers(data
																			.getString("JKRSFMM"));
															nonFinancialAnalysis
																	.setChangeLoanUsage(data
																			.getString("DKYTSFGB"));
															nonFinancialAnalysis
																	.setOperatingActivities(data
																			.getString("SCJYHDSFFSXZBH"));
															nonFinancialAnalysis
																	.setSalesPaymentCollection(data
																			.getString("XSJHKHLSFZC"));
															nonFinancialAnalysis
																	.setHeavyLosses(data
																			.getString("JKRDWTZYWZSZDSS"));
															nonFinancialAnalysis
																	.setFamilyMisfortune(data
																			.getString("JKRJTYWZDBG"));
															nonFinancialAnalysis
																	.setBorrowedUsury(data
																			.getString("JKRSFJRGLD"));
															nonFinancialAnalysis
																	.setLoanShark(data
																			.getString("JKRSFFFGLD"));
															nonFinancialAnalysis
																	.setOftenLoseContact(data
																			.getString("JKRSFJCSQLX"));
															nonFinancialAnalysis
																	.setUnableResumeNormalOperation(data
																			.getString("ZSZRZH"));
															nonFinancialAnalysis
																	.setAdverseReflection(data
																			.getString("JKRXY"));
															nonFinancialAnalysis
																	.setExplainChange(data
																			.getString("JKRDQGS"));
															// One row is inserted per successful fetch, after
															// the drop above.
															MainApp.mDBMgr.gettNonFinancialAnalysisBorrower()
																	.insert(nonFinancialAnalysis);
														}
													}
												} catch (JSONException e) {
													// For unparsable JSON or a missing key, the raw
													// reply text becomes the failure message, and the
													// return skips the report below so the listener is
													// called only once.
													onMessage(
															INT_GET_NONFINANCIALANALYSISBORROWER_RESULT,
															1,
															result.toString());
													e.printStackTrace();
													return;
												}
												// Reached both when the server accepts and when it
												// refuses; res and resmsg say which.
												onMessage(
														INT_GET_NONFINANCIALANALYSISBORROWER_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int statusCode,
												String errorMsg, Throwable e) {
											// Transport errors skip the code-based listener call
											// and go to HandleExceptionMsg instead.
											onMessage(mContext, errorMsg, e);
										}

									}, MainApp.REQUEST_TIMEOUT, MainApp
											.getInstance()
											.getSharedPreferences());
						} catch (Exception e) {
							// An exception thrown while issuing the request is only logged, and no
							// listener message is sent.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/**
	 * 提交借款人的非财务分析
	 * 
	 * @param borrower
	 * 
	 */
	public void commitNonFinancialAnalysisBorrower(
			final NonFinancialAnalysis borrower) {
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						// These keys match the ones the fetch reads, so a committed record maps
						// back to the same fields; LinkedHashMap keeps this order in the logged
						// params.
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("JKRSFMM", borrower.getWhetherBorrowOthers());
						attr.put("DKYTSFGB", borrower.getChangeLoanUsage());
						attr.put("SCJYHDSFFSXZBH",
								borrower.getOperatingActivities());
						attr.put("XSJHKHLSFZC",
								borrower.getSalesPaymentCollection());
						attr.put("JKRDWTZYWZSZDSS", borrower.getHeavyLosses());
						attr.put("JKRJTYWZDBG", borrower.getFamilyMisfortune());
						attr.put("JKRSFJRGLD", borrower.getBorrowedUsury());
						attr.put("JKRSFFFGLD", borrower.getLoanShark());
						attr.put("JKRSFJCSQLX", borrower.getOftenLoseContact());
						attr.put("ZSZRZH",
								borrower.getUnableResumeNormalOperation());
						attr.put("JKRXY", borrower.getAdverseReflection());
						attr.put("JKRDQGS", borrower.getExplainChange());
						MainApp.mLogger.debug("URL:"+ MainApp.URL
								+ "Sx_sxjyb_zbAction/commitNonFinancialAnalysisOfTheborrower");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper.httpPost(MainApp.URL
									+ "Sx_sxjyb_zbAction/commitNonFinancialAnalysisOfTheborrower",
									attr, new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object result) {
											MainApp.mLogger
													.debug("result" + result);
											String resmsg = "";
											int res = 1;
											if (result == null) {
												resmsg = mContext.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_COMMIT_NONFINANCIALANALYSISBORROWER_RESULT,
														1,
														resmsg);
											} else {
												try {
													JSONObject jsonObject = new JSONObject(
															result.toString());
													// Unlike the fetch, a successful commit writes
													// nothing to the local database; only the code and
													// msg are reported.
													if (jsonObject.getString(
															"success").equals(
															"true")) {
														res = 0;
													} else {
														res = 1;
													}
													resmsg = jsonObject
															.getString("msg");
												} catch (JSONException e) {
													onMessage(
															INT_COMMIT_NONFINANCIALANALYSISBORROWER_RESULT,
															1,
															result.toString());
													e.printStackTrace();
													return;
												}
												onMessage(
														INT_COMMIT_NONFINANCIALANALYSISBORROWER_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int statusCode,
												String errorMsg, Throwable e) {
											onMessage(mContext, errorMsg, e);
										}

									}, MainApp.REQUEST_TIMEOUT, MainApp
											.getInstance()
											.getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/**
	 * Results are discarded when no listener is set at call time. Otherwise delivery is posted to
	 * mHandler, so it runs after the current callback returns, on the handler's thread.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(fres==1){
						MainApp.mLogger.error(fresmsg);
						// A failure message that contains the login-timeout text anywhere is
						// replaced by exactly that text, so the listener receives the bare timeout
						// message instead of the full reply.
						if(fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))){
							mListener.onModulelEventMessage(type,fres,
									mContext.getResources().getString(R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(type,fres,
							fresmsg);
				}
			});
		}
	}
	/**
	 * Hands the error text and throwable to HandleExceptionMsg on the handler thread; the
	 * mListener check only gates delivery, and the listener itself is not called.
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
