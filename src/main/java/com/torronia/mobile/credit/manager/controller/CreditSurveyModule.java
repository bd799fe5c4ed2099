/*
 * Fetches credit-survey data from the server, caches it in local tables, and reports each outcome
 * to one listener. Each public request shows a progress dialog whose callback builds the form
 * parameters and posts them over HTTP. The JSON response is parsed, the matching local table is
 * refreshed, and a result code (0 for success, 1 for failure) is handed to onMessage. onMessage
 * posts delivery through mHandler, so listener callbacks run on the thread that built this module.
 * setListener must be called before a request, because both onMessage overloads drop the event
 * when no listener is set.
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
import com.torronia.mobile.credit.manager.domain.SurveyData;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditSurveyModule extends Module {
	/***
	 * 信用调查列表处理结果代码
	 */
	public static final int INT_CREDIT_SURVEY_LIST_RESULT = 1;
	/**
	 * Result code reported for every outcome of getCreditProgress, matching case 2 of the
	 * controller's dispatch.
	 */
	public static final int INT_CREDIT_SURVEY_PROGRESS_RESULT = 2;
	private static final String TAG = "CreditSurveyModule";
	
	private Context mContext;

	private Module.ModuleEventListener mListener;

	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs this module,
	 * and every result posted through it runs there.
	 */
	private Handler mHandler = new Handler();

	/**
	 * 我的信用调查
	 * 
	 * @param context
	 */
	public CreditSurveyModule(Context context) {
		this.mContext = context;

	}

	public void setListener(Module.ModuleEventListener listener) {
		this.mListener = listener;
	}

	/**
	 * 信用调查列表
	 * @param userName
	 * //询问人姓名
	 * @param userNumber
	 * //询问人身份证号
	 * @param page
	 */
	public void getSurveyList(final String userName, final String userNumber,
			final String page) {

		ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(
				mContext);
		progressDialogHelper.showProgressDialog("",mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {

						// LinkedHashMap keeps insertion order, so the logged parameters appear in
						// the order they are put.
						final Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("DC_SQXM", userName); //询问人姓名
						attr.put("DC_SQCARD_ID", userNumber);//询问人身份证号
						attr.put("page", page);//页号
						// Page size is fixed at 16 and must match the divisor used below to work
						// out the page count.
						attr.put("rows", 16);//代表请求服务器数据条数  最后一页除外
						MainApp.mLogger.debug("URL:"+MainApp.URL + "/Sx_sxdcb_zbAction/doGetValue2");
						MainApp.mLogger.debug("params:"+attr.toString());
						try {
							HttpClientHelper.httpPost(
									MainApp.URL + "/Sx_sxdcb_zbAction/doGetValue2",
									attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object obj) {
											MainApp.mLogger.debug("result="+obj);
											String resmsg;
											// A null response is treated as a failed request and
											// reported with the generic request-failure text.
											if(obj == null){
												resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
												onMessage(INT_CREDIT_SURVEY_LIST_RESULT,1,resmsg);

											} else {
												try {
													JSONObject jsonObject = new JSONObject(
															obj.toString());
													
													int res = 1;
							              			  
							              			 // Only the exact string "true" in the success field
							              			 // counts as success. A missing field gives an empty
							              			 // string and so a failure code of 1.
							              			 if(jsonObject.optString("success").equals("true")){
							              				 res = 0;
							              			 }
							              			
							              			resmsg = jsonObject.optString("msg");
							              			
							              			//分页每页显示条数
													double lTotalCount = jsonObject.optInt("total");//总条数
													// The page count is stored even when success is
													// false. For example, a total of 33 gives 33 / 16 =
													// 2.0625, which ceil turns into 3. A total of 0
													// gives 0, which is stored as 1, so the saved page
													// total is never below one.
													double PNum = lTotalCount / 16;//总页数
													int PSum = (int) Math.ceil(PNum);
													MainApp.getInstance().setSharedPreferences("SurveyPageTotal", PSum==0?1:PSum);
													

													if (res == 0) {
														
														// Runs only on success and before any row is
														// written, so a failed request leaves the earlier
														// cached rows in place.
														MainApp.mDBMgr
														.DropTable("TSurveyData");

														// getJSONArray throws JSONException when rows is
														// missing or is not an array. The handler below
														// catches it and reports a failure with the raw
														// response text.
														JSONArray jsonArray = jsonObject.getJSONArray("rows");
							
														if(jsonArray != null){
														
															List<SurveyData> lSurveyDatas = new ArrayList<SurveyData>();
						                              
														
								                            for(int i = 0;i < jsonArray.length();i++){
								                            	JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
																
								                            	SurveyData lSurveyData = new SurveyData();
								                            	
								                            	// The record ID fills both the tid and the survey
								                            	// id.
								                            	lSurveyData.setTid(jsonObj.optString("ID"));
								                            	lSurveyData.setVersion(jsonObj.optString("VERSION"));
								       							lSurveyData.setSurveyId(jsonObj.optString("ID"));
								       							lSurveyData.setSerialNo(jsonObj.optString("DC_SQID"));
								       							lSurveyData.setProcessId(jsonObj.optString("PROID"));
								       							lSurveyData.setLoanTypeCode(jsonObj.optString("DC_SQTYPE"));
								       							lSurveyData.setLoanType(jsonObj.optString("DC_SQTYPE_MC"));
								       							lSurveyData.setCreditInvestigationTypeCode(jsonObj.optString("DC_DCTYPE"));
								       							lSurveyData.setCreditInvestigationType(jsonObj.optString("DC_DCTYPE_MC"));
								       							lSurveyData.setAcceptanceStateCode(jsonObj.optString("DC_STATUS"));
								       							lSurveyData.setAcceptanceState(jsonObj.optString("DC_STATUS_MC"));
								       							lSurveyData.setApplicationInstitution(jsonObj.optString("DC_SQJGMC"));
								       							lSurveyData.setApplicationTime(jsonObj.optString("DC_FPSJ"));
								       							lSurveyData.setSurveyDate(jsonObj.optString("DC_DCRQ"));
								       							lSurveyData.setCreditInstitution(jsonObj.optString("DC_SXJGMC"));
								       							lSurveyData.setApplicantIdentificationCard(jsonObj.optString("DC_SQCARD_ID"));
								       							lSurveyData.setApplicantName(jsonObj.optString("DC_SQXM"));
								       							lSurveyData.setMainSearchName(jsonObj.optString("DC_ZC_XM"));
								       							lSurveyData.setCredit(jsonObj.optString("DC_JE_XY"));
								       							lSurveyData.setInvestigationName(jsonObj.optString("DC_XC_XM"));
								       							lSurveyData.setMasterCheckNumber(jsonObj.optString("DC_ZC_YGH"));
								       							lSurveyData.setMainCheckTime(jsonObj.optString("DC_ZC_BJSJ"));
								       							lSurveyData.setInvestigationTime(jsonObj.optString("DC_XC_BJSJ"));
								       							lSurveyData.setInvestigationEmployeeNumber(jsonObj.optString("DC_XC_YGH"));
								       						        
								       							String lstrMortgage = jsonObj.optString("DC_JE_DY");
								       							// optString turns a JSON null into the text "null",
								       							// so that text, an empty string and a missing key
								       							// all store an amount of 0. Any other non-numeric
								       							// text makes parseDouble throw
								       							// NumberFormatException, which the JSONException
								       							// handler does not catch.
								       							lSurveyData.setMortgage(lstrMortgage != null && lstrMortgage.length() > 0 && !lstrMortgage.equals("null")?Double.parseDouble(lstrMortgage):0);
								       							
								       							String lstrGauarantee = jsonObj.optString("DC_JE_DB");
								       							lSurveyData.setGuarantee(lstrGauarantee != null && lstrGauarantee.length() > 0 && !lstrGauarantee.equals("null")?Double.parseDouble(lstrGauarantee):0);
								       							
										                        // These four amounts go through Datautils.fomat with
										                        // a "0.00" pattern, and the result is parsed back
										                        // into a double.
										                        lSurveyData.setOriginalCreditPerformance(Double.parseDouble(Datautils.fomat(jsonObj.optString("DC_YSXJE_JX"), "0.00")));
										                        lSurveyData.setOriginalCredit(Double.parseDouble(Datautils.fomat(jsonObj.optString("DC_YSXJE"), "0.00")));
										                        lSurveyData.setApplicationCredit(Double.parseDouble(Datautils.fomat(jsonObj.optString("DC_SQSXJE"), "0.00")));
										                        lSurveyData.setCreditLine(Double.parseDouble(Datautils.fomat(jsonObj.optString("DC_JE_SX"), "0.00")));
								                            
										                        lSurveyDatas.add(lSurveyData);
								                            }
								                            
								                            // The whole page is written in one batchInsert call
								                            // after every row is built. An exception partway
								                            // through the loop leaves nothing of this page
								                            // stored, even though DropTable has already run.
								                            MainApp.mDBMgr.gettSurveyData().batchInsert(lSurveyDatas);
														}
							              			 }
													
							              			 // Reached both on success and when the success flag
							              			 // is not "true"; the server's msg text is passed
							              			 // through as the message.
							              			 onMessage(INT_CREDIT_SURVEY_LIST_RESULT, res, resmsg);
													
												} catch (JSONException e) {

													// A response that is not valid JSON is reported as a
													// failure, with the raw response text as its
													// message.
													onMessage(INT_CREDIT_SURVEY_LIST_RESULT,1,obj.toString());
													e.printStackTrace();
												}
											}
										}

										@Override
										public void onError(int type,
												String errorMsg, Throwable e) {
											// Transport errors bypass the result codes and go to
											// HandleExceptionMsg, so the listener gets no callback
											// for them.
											onMessage(mContext, errorMsg, e);

										}

									}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							// Exceptions thrown while starting the request are only logged. No
							// result reaches the listener, and the callback returns normally.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD(
									"torronia.mobile.credit.manager",
									e.getMessage());

						}
					}
				});
	}

	/**
	 * 查询流程进度
	 * 
	 * @param proId
	 */

	public void getCreditProgress(final String proId) {
		ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(
				mContext);
		progressDialogHelper.showProgressDialog("",mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {

						final Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// The process id is the only parameter. It is also written into every
						// stored progress row, because the response rows are not read for it.
						attr.put("PROID", proId);
						MainApp.mLogger.debug("URL:"+MainApp.URL + "/Sx_sxsqb_zbAction/doGetSxsqbProcess");
						MainApp.mLogger.debug("params:"+attr.toString());
						try {
							HttpClientHelper.httpPost(
									MainApp.URL
											+ "/Sx_sxsqb_zbAction/doGetSxsqbProcess",
									attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object obj) {
											
											MainApp.mLogger.debug("result"+obj); 
											String resmsg;
											if(obj == null){
												  resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
												  onMessage(INT_CREDIT_SURVEY_PROGRESS_RESULT,1,resmsg);
				                              	}else {
												try {
													JSONObject jsonObject = new JSONObject(
															obj.toString());

													 LogUtils.LOGD(TAG,"result = " + obj);

													 int res = 1;
								              			  
								              			if(jsonObject.optString("success").equals("true")){
								              				res = 0;
								              			}
								              			resmsg = jsonObject.optString("msg");
								              			
								              			if (res == 0) {

								              				// Only the rows for this process id are deleted, so
								              				// progress cached for other processes stays. By
								              				// contrast, the survey list drops its whole table.
								              				MainApp.mDBMgr
														.gettCreditProgress().delete("TCreditProgress", "processid", proId);
								              				
								              				// The steps come under data rather than rows. A
								              				// missing data array throws JSONException and is
								              				// reported as a failure.
								              				JSONArray jsonArray = jsonObject.getJSONArray("data");
														
								              				if(jsonArray != null){
								              				
									              				for(int i = 0;i < jsonArray.length();i++){
									              					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
									              					
									              					CreditProgress creditProgress = new CreditProgress();
									              					
									              					creditProgress.setProcessId(proId);
									              					creditProgress.setEmployeeNum(jsonObj.optString("YGH"));
									              					creditProgress.setName(jsonObj.optString("XM"));
									              					creditProgress.setRoleName(jsonObj.optString("JSMC"));
									              					creditProgress.setRoleNumber(jsonObj.optString("JSBH"));
									              					creditProgress.setStartTime(jsonObj.optString("START_TIME"));
									              					creditProgress.setEndTime(jsonObj.optString("FINISH_TIME"));
									              					creditProgress.setPhoneNumber(jsonObj.optString("TEL"));
									              					creditProgress.setTaskType(jsonObj.optString("TASKTYPE"));
									              					creditProgress.setTaskName(jsonObj.optString("TASKNAME"));
									              					
									              					// Steps are inserted one at a time in array order,
									              					// rather than in one batch as the survey list is.
									              					MainApp.mDBMgr
																	.gettCreditProgress()
																	.insert(creditProgress);
									              				}
								              				}
								              			 }
								              			onMessage(INT_CREDIT_SURVEY_PROGRESS_RESULT,res, resmsg);

												} catch (JSONException e) {

												onMessage(INT_CREDIT_SURVEY_PROGRESS_RESULT,1,obj.toString());
												e.printStackTrace();
								              }
												}
										}

										@Override
										public void onError(int type,
												String errorMsg, Throwable e) {
											onMessage(mContext, errorMsg, e);

										}

									}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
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
	 * Delivers a result to the listener on mHandler's thread. For a failure (fres of 1) it first
	 * logs the message. If that text contains the login-timeout string anywhere, the whole message
	 * is replaced by that string alone, so "abc" plus the timeout text plus "xyz" arrives as just
	 * the timeout text.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {

					if (fres == 1) {
						 MainApp.mLogger.error(fresmsg);
						 if(fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))){
							 mListener.onModulelEventMessage(type, fres, mContext.getResources().getString(R.string.msg_login_timeout));
							 return;
						 }
					}
					mListener.onModulelEventMessage(type, fres, fresmsg);

				}
			});
		}

	}

	/**
	 * Error-path overload. When a listener is set, it hands the message and throwable to
	 * HandleExceptionMsg on mHandler's thread; the listener itself is never called.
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
