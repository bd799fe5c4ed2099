/*
 * Fetches data-acquisition records from the server, sends a start-collection check, and loads
 * collection progress, caching list and progress results in the local database. Each public method
 * shows a progress dialog whose callback builds a parameter map and POSTs it through
 * HttpClientHelper. The response's "success" flag is turned into a result code of 0 or 1, and the
 * server's "msg" is kept. Results reach the registered listener through the private onMessage
 * overloads. Those overloads post to mHandler, so the listener runs on the thread that built the
 * module, not on the HTTP callback's thread.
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
import com.torronia.mobile.credit.manager.domain.DataAcquisition;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据采集
 * 
 */

public class DataAcquisitionModule extends Module {
	/**
	 * Used for string resources and the progress dialog, and passed to HandleExceptionMsg when a
	 * transport error is shown.
	 */
	private Context mContext;
	private ModuleEventListener mListener;
	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper, so the module
	 * must be constructed on a Looper thread such as the UI thread or this initializer throws.
	 */
	private Handler mHandler = new Handler();
	private static final String TAG = "DataAcquisitionModule";
	/**
	 * These codes are the first argument given to onModulelEventMessage, so one listener can tell
	 * which request answered.
	 */
	public static final int INT_GET_FINISHED_LIST_RESULT = 1; // 获取数据采集已结束列表
	public static final int INT_TO_COLLECT_RESULT = 5;//去采集通知后台
	public static final int INT_GET_ACQUISIT_PROGRESS_RESULT = 6; //获取数据采集进度数据
	
	public DataAcquisitionModule(Context context){
		this.mContext = context;
	}
	public void setListener(ModuleEventListener listener) {
		this.mListener = listener;
	}

	/**
	 * 
	 * @param userName 客户名称
	 * @param userNumber 客户号
	 * @param page 页数
	 * @param acquisitState 数据采集状态
	 */
	public void getDataAcquisition(final String userName , final String userNumber , final String page ,final String acquisitState) {
		// The request is sent from the dialog's action callback, so it starts only after the
		// helper runs that callback.
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				// 设置请求参数
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("JJNJ_KHMC", userName);
				attr.put("JJNJ_KHH", userNumber);
				attr.put("page", page);
				// The page size must stay equal to the divisor used when the page total is
				// computed from the response.
				attr.put("rows", 16);
				attr.put("JJNJ_SJFPZT", "2");//数据已分配
				attr.put("JJNJ_SJCJZT", acquisitState);//数据采集状态
				
				MainApp.mLogger.debug("URL:"+MainApp.URL + "/Jjnj_Sjcj/doGetList");
				MainApp.mLogger.debug("params:"+attr.toString());
				try {
					// The outcome arrives later through onSuccess or onError; the timeout and
					// shared preferences go to the helper unchanged.
					HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Sjcj/doGetList",// 此处为服务器主机地址/项目名/url路径
							attr, new HttpClientHelper.HttpRequestListener() {
								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result" + obj);

									int res = 0;
									String resmsg = "";
									JSONObject jsonObject = null;
									// 接受返回数据
									if (null == obj) {
										res = 1;
										resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
										onMessage(INT_GET_FINISHED_LIST_RESULT, res, resmsg);
									} else {
										try {
											jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = "+obj);
											// The flag is compared as text, so a missing "success"
											// field gives "" and counts as failure.
											if (jsonObject.optString("success").equals("true")) {
												res = 0;
											} else {
												res = 1;
											}
											resmsg = jsonObject.optString("msg");
											if (res == 0) {
												// The server's total is turned into a page count;
												// for example, a total of 33 gives 33/16 = 2.06,
												// which rounds up to 3.
												int page = (int) Math.ceil((double) jsonObject.optInt("total")/16);
												// A total of 0 gives 0 pages, so 1 is stored, and a
												// paging UI always sees at least one page.
												MainApp.getInstance().setSharedPreferences("FinishedDataAcquisitionPageTotal", page==0?1:page);
												// The cached table is dropped before "rows" is read,
												// so it then holds only this page's records.
												MainApp.mDBMgr.DropTable(DataAcquisition.class);
												List<DataAcquisition> lListMarets = new ArrayList<DataAcquisition>();
												// getJSONArray throws JSONException when "rows" is
												// missing or not an array, which jumps to the catch
												// block after the table is already dropped.
												JSONArray jsonArray = jsonObject.getJSONArray("rows");
												if (null != jsonArray) {
													// The loop walks from last to first, so the list and
													// the insert follow the reverse of the server's
													// order.
													for (int i = jsonArray.length() - 1; i >= 0; i--) {
														JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
														DataAcquisition dataAcquisition = new DataAcquisition();
														dataAcquisition.setSerialNo(jsonObj.optString("ID"));
														dataAcquisition.setVersion(jsonObj.optString("VERSION"));
														dataAcquisition.setDataAcquisit(jsonObj.optString("JJNJ_SJCJZT"));
														dataAcquisition.setDataAcquisitName(jsonObj.optString("JJNJ_SJCJZT_MC"));
														dataAcquisition.setApplyId(jsonObj.optString("SQ_ID"));
														dataAcquisition.setDataDistribution(jsonObj.optString("JJNJ_SJFPZT"));
														dataAcquisition.setDataDistributionName(jsonObj.optString("JJNJ_SJFPZT_MC"));
														dataAcquisition.setYearRime(jsonObj.optString("JJNJ_COUNT"));
														dataAcquisition.setClientNo(jsonObj.optString("JJNJ_KHH"));
														dataAcquisition.setClientName(jsonObj.optString("JJNJ_KHMC"));
														dataAcquisition.setOrganisationNo(jsonObj.optString("JJNJ_JGM"));
														dataAcquisition.setOrganisationName(jsonObj.optString("JJNJ_JGMC"));
														dataAcquisition.setDataState(jsonObj.optString("JJNJ_SJZT"));
														dataAcquisition.setDataStateName(jsonObj.optString("JJNJ_SJZT_MC"));
														dataAcquisition.setTestType(jsonObj.optString("DK_JYLX"));
														dataAcquisition.setTestTypeName(jsonObj.optString("DK_JYLX_MC"));
														dataAcquisition.setSiteType(jsonObj.optString("JJNJ_XCTYPE"));
														dataAcquisition.setSiteTypeName(jsonObj.optString("JJNJ_XCTYPE_MC"));
														dataAcquisition.setClientType(jsonObj.optString("JJNJ_KHTYPE"));
														dataAcquisition.setClientTypeName(jsonObj.optString("JJNJ_KHTYPE_MC"));
														dataAcquisition.setAddress(jsonObj.optString("JJNJ_ADDRESS"));
														dataAcquisition.setCreditLine(jsonObj.optString("YSXJE"));
														dataAcquisition.setCreditStatus(jsonObj.optString("JJNJ_SXZT"));
														dataAcquisition.setCreditStatusName(jsonObj.optString("JJNJ_SXZT_MC"));
														dataAcquisition.setQuasiCreditAmount(jsonObj.optString("XSXJE"));
														dataAcquisition.setMajorAcquistionArtificialNo(jsonObj.optString("JJNJ_CJ_YGH"));
														dataAcquisition.setMajorAcquistionArtificialName(jsonObj.optString("JJNJ_CJ_XM"));
														dataAcquisition.setMajorAcquistionFinishTime(jsonObj.optString("JJNJ_CJ_BJSJ"));
														dataAcquisition.setAssistAcquistionArtificialNo(jsonObj.optString("JJNJ_FZZ_YGH"));
														dataAcquisition.setAssistAcquistionArtificialName(jsonObj.optString("JJNJ_XJ_XM"));
														dataAcquisition.setDeputyHeadName(jsonObj.optString("JJNJ_FZZ_XM"));
														dataAcquisition.setDeputyHeadNo(jsonObj.optString("JJNJ_FZZ_YGH"));
														dataAcquisition.setHeadNo(jsonObj.optString("JJNJ_ZZ_YGH"));
														dataAcquisition.setHeadName(jsonObj.optString("JJNJ_ZZ_XM"));
														dataAcquisition.setAllocationDate(jsonObj.optString("JJNJ_FPSJ"));
														dataAcquisition.setCollectDate(jsonObj.optString("JJNJ_CJRQ"));
														dataAcquisition.setFinishDate(jsonObj.optString("JJNJ_JSRQ"));
														dataAcquisition.setClassificationResuilts1(jsonObj.optString("JJNJ_FLJG"));
														dataAcquisition.setClassificationResuilts2(jsonObj.optString("WJFL"));
														dataAcquisition.setClassificationResuilts2Name(jsonObj.optString("WJFL_MC"));
														dataAcquisition.setBalanceLoan(jsonObj.optString("JJNJ_DKYE"));
														dataAcquisition.setDebitInterestAmount(jsonObj.optString("JJNJ_BXQXJE"));
														dataAcquisition.setExamineId(jsonObj.optString("DC_ID"));
														lListMarets.add(dataAcquisition);
													}
													// All records of the page are inserted in one call
													// after the loop.
													MainApp.mDBMgr.gettFinishedDataAcquisition().insert(lListMarets);
												}
											}
										} catch (JSONException e) {
											// A JSON error reports the raw response text as the
											// message with code 1; the return stops a second
											// report below.
											onMessage(INT_GET_FINISHED_LIST_RESULT, 1, obj.toString());
											e.printStackTrace();
											return;
										}
										// This is reached for both server success (0) and
										// server-reported failure (1), each with the server's
										// "msg".
										onMessage(INT_GET_FINISHED_LIST_RESULT, res,resmsg);
									}
								}

								@Override
								public void onError(int type, String errorMsg,Throwable e) {
									// Transport failures go to the exception handler, not to
									// onModulelEventMessage, so no result code is delivered for
									// them.
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception ex) {
					MainApp.mLogger.error(ex.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", ex.getMessage());
				}
			}
		});
	}
	
	/**
	 * Asks the server whether collection of this record may proceed. Only the success flag and
	 * message come back, under INT_TO_COLLECT_RESULT, and nothing is stored locally.
	 */
	public void toCollect(final DataAcquisition dataAcquisition) {
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				// 设置请求参数
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				// ID and VERSION are sent as stored, while the next four values pass through
				// Datautils.wrap first.
				attr.put("ID", dataAcquisition.getSerialNo());//主键Id
				attr.put("VERSION", dataAcquisition.getVersion());//版本号
				attr.put("JJNJ_CJ_YGH", Datautils.wrap(dataAcquisition.getMajorAcquistionArtificialNo()));//采集员工号
				attr.put("JJNJ_KHH", Datautils.wrap(dataAcquisition.getClientNo()));//客户号
				attr.put("DC_ID", Datautils.wrap(dataAcquisition.getExamineId()));//现场审核表主键
				attr.put("SQ_ID", Datautils.wrap(dataAcquisition.getApplyId()));//授信申请表主键

				MainApp.mLogger.debug("URL:"+MainApp.URL + "/Jjnj_SjcjDo/judgingIsExistSx");
				MainApp.mLogger.debug("params:"+attr.toString());
				try {
					HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_SjcjDo/judgingIsExistSx",// 此处为服务器主机地址/项目名/url路径
							attr, new HttpClientHelper.HttpRequestListener() {
								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result" + obj);

									int res = 0;
									String resmsg = "";
									JSONObject jsonObject = null;
									// 接受返回数据
									if (null == obj) {
										res = 1;
										resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
										onMessage(INT_TO_COLLECT_RESULT, res, resmsg);
									} else {
										try {
											jsonObject = new JSONObject(obj.toString());
											if (jsonObject.optString("success").equals("true")) {
												res = 0;
											} else {
												res = 1;
											}
											resmsg = jsonObject.optString("msg");
										} catch (JSONException e) {
											onMessage(INT_TO_COLLECT_RESULT, 1, obj.toString());
											e.printStackTrace();
											return;
										}
										// There is no payload to store, so success and
										// server-reported failure both end here with the server's
										// message.
										onMessage(INT_TO_COLLECT_RESULT, res,resmsg);
									}
								}

								@Override
								public void onError(int type, String errorMsg,Throwable e) {
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception ex) {
					MainApp.mLogger.error(ex.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", ex.getMessage());
				}
			}
		});
	}
	
	/**
	 * Loads the progress steps of one record into the local credit-progress table, replacing the
	 * steps already stored for that serial number.
	 */
	public void getAcquisitProgress(final String serialNo) {
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				// 设置请求参数
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("JJNJ_ZB_ID", serialNo);//主键Id
				MainApp.mLogger.debug("URL:"+MainApp.URL + "/Jjnj_Sjcj/doGetSjcjProcess");
				MainApp.mLogger.debug("params:"+attr.toString());
				try {
					HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Sjcj/doGetSjcjProcess",// 此处为服务器主机地址/项目名/url路径
							attr, new HttpClientHelper.HttpRequestListener() {
								@Override
								public void onSuccess(Object obj) {
									MainApp.mLogger.debug("result" + obj);

									int res = 0;
									String resmsg = "";
									JSONObject jsonObject = null;
									// 接受返回数据
									if (null == obj) {
										res = 1;
										resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
										onMessage(INT_GET_ACQUISIT_PROGRESS_RESULT, res, resmsg);
									} else {
										try {
											jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = "+obj);
											if (jsonObject.optString("success").equals("true")) {
												res = 0;
											} else {
												res = 1;
											}
											resmsg = jsonObject.optString("msg");
											if (res == 0) {
												// The old rows for this process id are deleted
												// before reinserting, so repeated calls do not pile
												// up duplicate steps.
												MainApp.mDBMgr.gettCreditProgress().delete("TCreditProgress", "processid", serialNo);
												// Progress entries come under "data"; if it is
												// missing, getJSONArray throws into the catch block
												// after the old rows are already deleted.
												JSONArray jsonArray = jsonObject.getJSONArray("data");
												if (null != jsonArray) {
													for (int i = 0; i < jsonArray.length(); i++) {
														JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
														CreditProgress creditProgress  = new CreditProgress();
														// Each step is tagged with the request's serial
														// number, which is the key the delete above matches
														// on the next call.
														creditProgress.setProcessId(serialNo);
														creditProgress.setEmployeeNum(jsonObj.optString("YGH"));
														creditProgress.setName(jsonObj.optString("XM"));
														creditProgress.setRoleName(jsonObj.optString("JSMC"));
														creditProgress.setRoleNumber(jsonObj.optString("JSBH"));
														creditProgress.setStartTime(jsonObj.optString("START_TIME"));
														creditProgress.setEndTime(jsonObj.optString("FINISH_TIME"));
														creditProgress.setPhoneNumber(jsonObj.optString("TEL"));
														creditProgress.setTaskType(jsonObj.optString("TASKTYPE"));
														creditProgress.setTaskName(jsonObj.optString("TASKNAME"));
														// Steps are inserted one at a time in server order.
														MainApp.mDBMgr.gettCreditProgress().insert(creditProgress);
													}
												}
											}
										} catch (JSONException e) {
											onMessage(INT_GET_ACQUISIT_PROGRESS_RESULT, 1, obj.toString());
											e.printStackTrace();
											return;
										}
										onMessage(INT_GET_ACQUISIT_PROGRESS_RESULT, res,resmsg);
									}
								}

								@Override
								public void onError(int type, String errorMsg,Throwable e) {
									onMessage(mContext, errorMsg, e);
								}
							},MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception ex) {
					MainApp.mLogger.error(ex.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", ex.getMessage());
				}
			}
		});
	}
		
	/**
	 * 向监听器回调方法消息通知事件
	 * 
	 * @param type 类型
	 * @param fres 结果（0，成功，1，错误）
	 * @param fresmsg 消息
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		// With no listener set, the result is dropped silently.
		if (null != mListener) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (fres == 1) {
						// 如果报文里边有登录超时，返回超时信息
						MainApp.mLogger.error(fresmsg);
						// If a failure message contains the localized login-timeout text, for
						// example a longer server message embedding it, the listener receives only
						// that text.
						if (fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
							mListener.onModulelEventMessage(type, fres,mContext.getResources().getString(R.string.msg_login_timeout));
							return;
						}
					}
					// Successes and all other failures pass the message through unchanged.
					mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}
	}
	
	/**
	 * 提示异常信息
	 * 
	 * @param context
	 *            发生异常的Activity
	 * @param msg
	 *            错误信息的内容
	 * @param e
	 *            异常实例
	 */
	private void onMessage(final Context context, final String msg, final Throwable e) {
		// The error is shown only when a listener is registered, even though HandleExceptionMsg is
		// not given the listener.
		if (null != mListener) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
		}
	}
}
