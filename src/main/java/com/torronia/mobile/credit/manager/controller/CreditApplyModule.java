/*
 * Sends credit-application requests to the server and reports each outcome to one
 * ModuleEventListener; the four requests fetch an applicant by ID number, cancel an application,
 * list applications by page and load a process's step history. Every public method shows a loading
 * dialog and, inside the dialog's callback, posts a form map to MainApp.URL plus an action path,
 * then parses a JSON reply carrying success, msg and data or rows. Successful replies are also
 * saved: applicant keys go to shared preferences, list rows replace the TMarketDatas table, and
 * progress nodes replace the TCreditProgress rows for that process. Results go through a Handler,
 * tagged with an INT_CREDIT_APPLY_* code, with 0 for success and 1 for failure.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.MarketData;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditApplyModule extends Module {
	private static final String TAG = "CreditApplyModule";
	/**
	 * 提交授信申请结果
	 */
	public static final int INT_CREDIT_APPLY_RESULT = 0x00;
	/**
	 * 撤销授信申请
	 */
	public static final int INT_CREDIT_APPLY_CANCEL_RESULT = 0x01;
	/**
	 * 授信申请列表
	 */
	public static final int INT_CREDIT_APPLY_LIST_RESULT = 0x02;
	/**
	 * 授信流程当前节点流转情况
	 */
	public static final int INT_CREDIT_APPLY_PROGRESS_RESULT = 0x03;

	/**
	 * Used to read string resources and to build each ProgressDialogHelper.
	 */
	private Context mContext;
	/**
	 * When this is null, both onMessage overloads drop everything, so neither results nor
	 * transport errors reach anyone.
	 */
	private ModuleEventListener mListener;

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs this module, so the
	 * listener and HandleExceptionMsg both run on that thread.
	 */
	private Handler mHandler = new Handler();

	public CreditApplyModule(Context context) {
		mContext = context;
	}

	/**
	 * Call this before any request method; outcomes that arrive while no listener is set are
	 * discarded, not queued.
	 */
	public void setListener(ModuleEventListener mListener) {
		this.mListener = mListener;
	}

	/***
	 * 根据身份证信息取得需要做授信调查的客户信息
	 * 
	 * @param idnumber
	 *            身份证信息
	 */
	public void commitCreditApply(final String idnumber) {
		new ProgressDialogHelper(mContext).showProgressDialog(
				"",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						// LinkedHashMap keeps the form fields in insertion order for the post and
						// for the logged params.
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("SQR_KHH", idnumber);
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Sx_sxsqb_zbAction/doGetSxsqb");
						MainApp.mLogger.debug("params:" + attr.toString());
						try{
							HttpClientHelper.httpPost(MainApp.URL
									+ "/Sx_sxsqb_zbAction/doGetSxsqb", attr,
									new HttpClientHelper.HttpRequestListener() {

								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result="
											+ obj);
									if (obj == null) {
										String resmsg = mContext
												.getResources().getString(
														R.string.msg_requst_fail);
										onMessage(INT_CREDIT_APPLY_RESULT, 1, resmsg);
									} else{
										try {
											JSONObject jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = " + obj);
											boolean result = false;
											String resmsg = "";
											// The success field is compared as text, so only the
											// exact string "true" counts as success and any other
											// value gives result code 1.
											result = jsonObject.getString("success")
													.equals("true") ?  true : false;
											resmsg = jsonObject.getString("msg");
											JSONObject data = jsonObject.getJSONObject("data");
											// Values are saved only on success. SQR_KHH comes from
											// the argument, while ID, SEARIALNO and SQ_SLRQ come
											// from the reply's data object.
											if(result&&data!=null){											
												MainApp.getInstance().setSharedPreferences("SQR_KHH", idnumber);
												MainApp.getInstance().setSharedPreferences("ID", data.getString("ID"));
												MainApp.getInstance().setSharedPreferences("SEARIALNO", data.getString("SEARIALNO"));
												MainApp.getInstance().setSharedPreferences("SQ_SLRQ", data.getString("SQ_SLRQ"));
											}
											// The server's msg is passed on both for success (0)
											// and for failure (1).
											onMessage(INT_CREDIT_APPLY_RESULT, result ? 0 : 1, resmsg);
										} catch (JSONException e) {
											// If the reply is not valid JSON or lacks success, msg
											// or data, the raw reply text becomes the failure
											// message.
											onMessage(INT_CREDIT_APPLY_RESULT, 1, obj.toString());
											e.printStackTrace();
										}			
									}
								}

								@Override
								public void onError(int type, String errorMsg,
										Throwable e) {
									// Transport errors go to HandleExceptionMsg instead of the
									// result code path, so the listener gets no
									// INT_CREDIT_APPLY_RESULT for them.
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						}catch(Exception e){
							// An exception thrown while starting the post is only logged, and no
							// message is sent.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/***
	 * 取消授信申请
	 * 
	 * @param serialNo
	 *            授信申请单序列号
	 */
	public void cancelCreditApply(final String serialNo) {
		new ProgressDialogHelper(mContext).showProgressDialog(
				"",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// The serial number is sent under SQB_ZB_ID. This request saves nothing;
						// only the success flag and msg are forwarded.
						attr.put("SQB_ZB_ID", serialNo);
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Sx_sxsqb_zbAction/doCancelSxsqb");
						MainApp.mLogger.debug("params:" + attr.toString());
						try{
							HttpClientHelper.httpPost(MainApp.URL
									+ "/Sx_sxsqb_zbAction/doCancelSxsqb", attr,
									new HttpClientHelper.HttpRequestListener() {

								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result="
											+ obj);
									if (obj == null) {
										String resmsg = mContext
												.getResources().getString(
														R.string.msg_requst_fail);
										onMessage(INT_CREDIT_APPLY_CANCEL_RESULT, 1, resmsg);
									} else{
										try {
											JSONObject jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = " + obj);
											boolean result = false;
											String resmsg = "";
											result = jsonObject.getString("success")
													.equals("true") ?  true : false;
											resmsg = jsonObject.getString("msg");
											// If the reply cannot be parsed, the catch below sends
											// code 1 with the raw reply text.
											onMessage(INT_CREDIT_APPLY_CANCEL_RESULT, result ? 0 : 1, resmsg);
										} catch (JSONException e) {
											onMessage(INT_CREDIT_APPLY_CANCEL_RESULT, 1, obj.toString());
											e.printStackTrace();
										}			
									}
								}

								@Override
								public void onError(int type, String errorMsg,
										Throwable e) {
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						}catch(Exception e){
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/***
	 * 查询用户授信列表
	 * 
	 * @param userName
	 *            用户姓名
	 * @param userNumber
	 *            身份证号
	 * @param page
	 *            获取的页码索引
	 */
	public void getApplyList(final String userName, final String userNumber,
			final String page) {
		new ProgressDialogHelper(mContext).showProgressDialog(
				"",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// Both name and ID number are sent as given, with no check for null or
						// empty values.
						attr.put("SQ_CARD_ID", userNumber);
						attr.put("SQ_XM", userName);
						attr.put("page", page);
						// The page size of 16 must match the 16.0 divisor used to compute the page
						// count below.
						attr.put("rows", 16);
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Sx_sxsqb_zbAction/doGetSxsqKhjlValue2M");
						MainApp.mLogger.debug("params:" + attr.toString());
						try{
							HttpClientHelper.httpPost(MainApp.URL
									+ "/Sx_sxsqb_zbAction/doGetSxsqKhjlValue2M", attr,
									new HttpClientHelper.HttpRequestListener() {

								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result"
											+ obj);
									if (obj == null) {
										String resmsg = mContext
												.getResources().getString(
														R.string.msg_requst_fail);
										onMessage(INT_CREDIT_APPLY_LIST_RESULT, 1, resmsg);
									} else{
										try {
											JSONObject jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = " + obj);
											boolean result = false;
											String resmsg = "";
											result = jsonObject.getString("success")
													.equals("true") ?  true : false;
											resmsg = jsonObject.getString("msg");
											if(result){
												// optInt gives 0 when total is absent. For example,
												// total 33 gives 33 / 16.0 = 2.0625, and ceil makes
												// that 3 pages.
												int pagetotal = (int) Math.ceil(jsonObject.optInt("total") / 16.0);
												// A count of 0 is stored as 1, so callers always see
												// at least one page, even for an empty result.
												MainApp.getInstance().setSharedPreferences("ApplyPageTotal", pagetotal ==0 ? 1 : pagetotal);
												// The table is dropped before the new rows are
												// parsed, so it holds only the page fetched last,
												// never an accumulation of pages.
												MainApp.mDBMgr.DropTable("TMarketDatas");
												List<MarketData> lListMarets = new ArrayList<MarketData>();
												JSONArray jsonArray = jsonObject.getJSONArray("rows");
												if(jsonArray != null){
													for(int i =0; i < jsonArray.length(); i++){
														MarketData marketData = new MarketData();
														// Each element is cast to JSONObject. getString on
														// any missing key throws JSONException, which aborts
														// the whole page and reports failure.
														JSONObject jsonObj = (JSONObject)jsonArray.opt(i);
														marketData.setSerialNo(jsonObj.getString("ID"));
														marketData.setMarketApplyResourceCode(jsonObj.getString("SQ_SQSOURCE"));
														marketData.setMarketApplyResource(jsonObj.getString("SQ_SQSOURCE_MC"));
														marketData.setLoanTypeCode(jsonObj.getString("SQ_SQTYPE"));
														marketData.setLoanType(jsonObj.getString("SQ_SQTYPE_MC"));
														marketData.setCustomerIdcard(jsonObj.getString("SQ_CARD_ID"));
														marketData.setCustomerNames(jsonObj.getString("SQ_XM"));
														marketData.setCreditDate(jsonObj.getString("SQ_YXRQ"));
														marketData.setAcceptanceDate(jsonObj.getString("SQ_SLRQ"));
														marketData.setAcceptOrganCode(jsonObj.getString("SQ_SLJGM"));
														marketData.setAcceptOrganName(jsonObj.getString("SQ_SLJGMC"));
														marketData.setSalerNum(jsonObj.getString("SQ_YXYGH"));
														marketData.setSalerName(jsonObj.getString("SQ_YXXM"));
														marketData.setAcceptNum(jsonObj.getString("SQ_SLYGH"));
														marketData.setAcceptName(jsonObj.getString("SQ_SLXM"));
														marketData.setAcceptStateCode(jsonObj.getString("SQ_SLZT"));
														marketData.setAcceptState(jsonObj.getString("SQ_SLZT_MC"));
														marketData.setUseType(jsonObj.getString("SQ_YT"));
														marketData.setExpectCreditTime(jsonObj.getString("SQ_YJYXSJ"));
														marketData.setFirstCheckConclusionCode(jsonObj.getString("SQ_CSJL"));
														marketData.setFirstCheckConclusion(jsonObj.getString("SQ_CSJL_MC"));
														marketData.setCreditCenterName(jsonObj.getString("SQ_SXZX_JGMC"));
														marketData.setCreditManagerNum(jsonObj.getString("SQ_SXJL_YGH"));
														marketData.setCreditManagerName(jsonObj.getString("SQ_SXJL_XM"));
														marketData.setcompleteDate(jsonObj.getString("SQ_SLWCRQ"));
														marketData.setSerialNumber(jsonObj.getString("SEARIALNO"));
														marketData.setProcessId(jsonObj.getString("PROID"));
														// Both amounts pass through Datautils.fomat with the
														// pattern "0.00" before Double.parseDouble turns
														// them into numbers.
														marketData.setFormerCredit(Double.parseDouble(Datautils.fomat(jsonObj.getString("SQ_YSXJE"), "0.00")));
														marketData.setApplyCredit(Double.parseDouble(Datautils.fomat(jsonObj.getString("SQ_SQSXJE"), "0.00")));
														lListMarets.add(marketData);
													}
													// All parsed rows are inserted in one batch after
													// the loop, so a parse error partway through inserts
													// none of the page's rows.
													MainApp.mDBMgr.getTMarketDatas().batchInsert(lListMarets);
												}
											}
											// Listeners should read the page from TMarketDatas and
											// ApplyPageTotal after code 0, since no data travels
											// with the message.
											onMessage(INT_CREDIT_APPLY_LIST_RESULT, result ? 0 : 1, resmsg);
										} catch (JSONException e) {
											onMessage(INT_CREDIT_APPLY_LIST_RESULT, 1, obj.toString());
											e.printStackTrace();
										}			
									}
								}

								@Override
								public void onError(int type, String errorMsg,
										Throwable e) {
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						}catch(Exception e){
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/***
	 * 获取授信申请单流程信息
	 * 
	 * @param proId
	 *            流程ID
	 */
	public void getCreditProgress(final String proId) {
		new ProgressDialogHelper(mContext).showProgressDialog(
				"",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// The process ID is sent as PROID. It is also the key used to clear and
						// tag the locally stored nodes.
						attr.put("PROID", proId);
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Sx_sxsqb_zbAction/doGetSxsqbProcess");
						MainApp.mLogger.debug("params:" + attr.toString());
						try{
							HttpClientHelper.httpPost(MainApp.URL
									+ "/Sx_sxsqb_zbAction/doGetSxsqbProcess", attr,
									new HttpClientHelper.HttpRequestListener() {

								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result"
											+ obj);
									if (obj == null) {
										String resmsg = mContext
												.getResources().getString(
														R.string.msg_requst_fail);
										onMessage(INT_CREDIT_APPLY_PROGRESS_RESULT, 1, resmsg);
									} else{
										try {
											JSONObject jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = " + obj);
											boolean result = false;
											String resmsg = "";
											result = jsonObject.getString("success")
													.equals("true") ?  true : false;
											resmsg = jsonObject.getString("msg");
											if(result){
												// Old nodes for this process are deleted first, so a
												// repeated call replaces the node history instead of
												// duplicating it.
												MainApp.mDBMgr.gettCreditProgress().delete("TCreditProgress", "processid", proId);
												JSONArray jsonArray = jsonObject.getJSONArray("data");
												if(jsonArray != null){
													for(int i = 0; i < jsonArray.length(); i++){
														JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
														CreditProgress creditProgress = new CreditProgress();
														// The process ID is set from the argument, not from
														// the reply, so every node stored here belongs to
														// proId.
														creditProgress.setProcessId(proId);
														creditProgress.setEmployeeNum(jsonObj.getString("YGH"));
														creditProgress.setName(jsonObj.getString("XM"));
														creditProgress.setRoleName(jsonObj.getString("JSMC"));
														creditProgress.setRoleNumber(jsonObj.getString("JSBH"));
														creditProgress.setStartTime(jsonObj.getString("START_TIME"));
														creditProgress.setEndTime(jsonObj.getString("FINISH_TIME"));
														creditProgress.setPhoneNumber(jsonObj.getString("TEL"));
														creditProgress.setTaskType(jsonObj.getString("TASKTYPE"));
														creditProgress.setTaskName(jsonObj.getString("TASKNAME"));
														// Nodes are inserted one at a time. A JSONException
														// on a later node leaves the earlier nodes stored
														// and reports failure.
														MainApp.mDBMgr.gettCreditProgress().insert(creditProgress);
													}
												}
											}
											onMessage(INT_CREDIT_APPLY_PROGRESS_RESULT, result ? 0 : 1, resmsg);
										} catch (JSONException e) {
											onMessage(INT_CREDIT_APPLY_PROGRESS_RESULT, 1, obj.toString());
											e.printStackTrace();
										}			
									}
								}

								@Override
								public void onError(int type, String errorMsg,
										Throwable e) {
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						}catch(Exception e){
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}					
					}
				});
	}

	/**
	 * Delivers a result on the Handler's thread. fres 1 means failure, and any other value is
	 * passed through unchanged.
	 */
	private void onMessage(final int type,final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(fres == 1){
						MainApp.mLogger.error(fresmsg);
						// A failure message that merely contains the login-timeout text is
						// replaced by that text alone. For example, "error: <timeout text> (code
						// 9)" reaches the listener as just "<timeout text>".
						if (fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
							mListener.onModulelEventMessage(type, fres,
									mContext.getResources().getString(R.string.msg_login_timeout));
						} else {
							mListener.onModulelEventMessage(type, fres,
									fresmsg);
						}
					}else{
						mListener.onModulelEventMessage(type, fres,fresmsg);
					}
				}
			});
		}
	}

	/**
	 * This overload is still gated on mListener being set, although it reports through
	 * HandleExceptionMsg and never calls the listener.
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
