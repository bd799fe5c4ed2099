/*
 * Loads, saves and signs the inspection conclusion record for one serial number against the
 * server. Each public method shows a progress dialog and, in its callback, posts form parameters
 * over HTTP. The response handler reads the success flag and msg and, for loads, replaces the
 * locally stored conclusion before reporting. Results go through the private onMessage overloads,
 * which post to a Handler owned by the module and call the registered listener with type 1, 2 or 3
 * and code 0 or 1. Without setListener, no result or error is delivered.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.InspectionConclusion;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectionConclusionModule extends Module{
		
	private static final String TAG = "InspectionConclusionModule";
	/**
	 * Result types that let the listener's switch tell the signature upload, the commit and the
	 * load apart.
	 */
	public static final int INT_UPLOAD_SIGIN_RESULT = 3;
	public static final int INT_COMMIT_INSPECTIONCONCLUSION_CONTROL_RESULT = 2;
	public static final int INT_GET_INSPECTIONCONCLUSION_CONTROL_RESULT = 1;
	private Context mContext;
	/**
	 * Bound to the Looper of the constructing thread, so listener and error callbacks run there
	 * instead of on the HTTP callback thread.
	 */
	private Handler mHandler = new Handler();
	private ModuleEventListener mListener;
	
	public InspectionConclusionModule(Context context) {
		mContext = context;
	}


	public void setListener(ModuleEventListener listener) {
		mListener = listener;
	}

	/**
	 * Requests the conclusion for serialNo by JJNJ_ZB_ID, replaces the local copy and reports type
	 * 1. Exceptions from httpPost itself are only logged and never reach the listener.
	 */
	public void getInspectionConclusion(final String serialNo) {
		new ProgressDialogHelper(mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("JJNJ_ZB_ID", serialNo);
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Jjnj_Jyjl/getMobileJyjl");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper.httpPost(MainApp.URL
									+ "/Jjnj_Jyjl/getMobileJyjl", attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(final Object obj) {
											MainApp.mLogger.debug("result"+ obj);
											int res = 0;
											String resmsg = "";
											if (obj == null) {
												resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												onMessage(
														INT_GET_INSPECTIONCONCLUSION_CONTROL_RESULT,
														1, resmsg);
												return;
											} else {
												try {
													JSONObject jsonObject = new JSONObject(
															obj.toString());
													LogUtils.LOGD(TAG,
															"result = "+ obj);
													// Only the literal string true counts as success; a
													// missing or different value gives code 1, and the
													// server's msg is passed on either way.
													res = jsonObject.optString("success").equals("true") ? 0: 1;
													resmsg = jsonObject.optString("msg");
													if (res == 0) {
														// 删除旧数据
														MainApp.mDBMgr
																.gettInspectionConclusion()
																.delete(null,
																		"serialNo",
																		serialNo);

														// 解析数据
														JSONObject data = jsonObject.getJSONObject("data");
														// getJSONObject throws when data is missing or is
														// not an object; that goes to the catch below after
														// the old record for serialNo has already been
														// deleted.
														if (data != null) {
															InspectionConclusion control = new InspectionConclusion();
															// The local record is keyed by the requested
															// serialNo rather than by a value from the response,
															// matching the delete above, so a reload replaces
															// it.
															control.setSerialNo(serialNo);
															control.setTid(data.optString("ID"));
															control.setVersion(data.optString("VERSION"));
															control.setAnalysisConclusion(data.optString("JJNJ_JYSM"));
															
															control.setInitialClassification(data.optString("WJFL"));
															// The display name is looked up in the
															// initialClassification list from the code just
															// stored, so this line must follow the setter above.
															control.setInitialClassName(XmlSpinnerUtils.getDesByCode("initialClassification",control.getInitialClassification()));
															
															control.setReasonForClassification(data.optString("WJFLLY"));
															control.setOriginalMortgageCreditAmo(data.optString("YSXJE_DY"));
															control.setOriginalGuaranteeCreditAmount(data.optString("YSXJE_DB"));
															control.setCreditAmount(data.optString("YSXJE_XY"));
															control.setOriginalCreditTotalAmount(data.optString("YSXJE"));
															control.setCreditStatus(data.optString("JJNJ_SXZT"));
															control.setMortgageCreditAmount(data.optString("XSXJE_DY"));
															control.setCreditAmountGuaranteed(data.optString("XSXJE_DB"));
															control.setCreditAmountProposed(data.optString("XSXJE_XY"));
															control.setTotalCredit(data.optString("XSXJE"));
															control.setInspectionMan(data.optString("JJNJ_CJ_XM"));
															control.setCoInspector(data.optString("JJNJ_XJ_XM"));
															control.setPendragon(data.optString("JJNJ_FZZ_XM"));
															control.setGroupLeader(data.optString("JJNJ_ZZ_XM"));
															control.setSignNo(data.optString("QMID"));
															// A single record is inserted for the serial number.
															MainApp.mDBMgr.gettInspectionConclusion().insert(control);
														}
													}
												} catch (JSONException e) {
													// When the body is not valid JSON, the raw response
													// text becomes the failure message, which lets
													// onMessage still detect the login-timeout text in
													// it.
													onMessage(
															INT_GET_INSPECTIONCONCLUSION_CONTROL_RESULT,
															1,
															obj.toString());
													e.printStackTrace();
													return;
												}
												onMessage(
														INT_GET_INSPECTIONCONCLUSION_CONTROL_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int responseCode,
												final String errorMsg,
												final Throwable e) {
											onMessage(mContext, errorMsg, e);
										}
									}, MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}

					}
				});
	}

	/**
	 * Sends every field of control to the server in one request and reports type 2 with the
	 * server's msg. The local database is not touched here; the local copy changes only through a
	 * later getInspectionConclusion.
	 */
	public void commitInspectionConclusion(final InspectionConclusion control){
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading) , new ProgressDialogHelper.ProgressCallBack() {
			
			@Override
			public void action() {
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				// no tid yet: insert, otherwise update
				if(Datautils.wrap(control.getTid()).isEmpty()){
					attr.put("IDU", "I");
				}else{
					attr.put("IDU", "U");
				}
				// ID and VERSION are sent for both inserts and updates, so an insert carries
				// whatever tid and version the object holds.
				attr.put("ID", control.getTid());
				attr.put("VERSION", control.getVersion());
				attr.put("JJNJ_ZB_ID", control.getSerialNo());
				attr.put("JJNJ_JYSM", control.getAnalysisConclusion());
				attr.put("WJFL", control.getInitialClassification());
				attr.put("WJFLLY", control.getReasonForClassification());
				attr.put("YSXJE_DY", control.getOriginalMortgageCreditAmo());
				attr.put("YSXJE_DB", control.getOriginalGuaranteeCreditAmount());
				attr.put("YSXJE_XY", control.getCreditAmount());
				attr.put("YSXJE", control.getOriginalCreditTotalAmount());
				attr.put("JJNJ_SXZT", control.getCreditStatus());
				attr.put("XSXJE_DY", control.getMortgageCreditAmount());
				attr.put("XSXJE_DB", control.getCreditAmountGuaranteed());
				attr.put("XSXJE_XY", control.getCreditAmountProposed());
				attr.put("XSXJE", control.getTotalCredit());
				attr.put("JJNJ_CJ_XM", control.getInspectionMan());
				attr.put("JJNJ_XJ_XM", control.getCoInspector());
				attr.put("JJNJ_FZZ_XM", control.getPendragon());
				attr.put("JJNJ_ZZ_XM", control.getGroupLeader());
				attr.put("QMID", control.getSignNo());
				MainApp.mLogger.debug("URL:"+MainApp.URL+"/Jjnj_Jyjl/doUpdate");
				MainApp.mLogger.debug("params:"+attr.toString());

				try {
					HttpClientHelper.httpPost(MainApp.URL+"/Jjnj_Jyjl/doUpdate", attr, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(Object obj) {
							MainApp.mLogger.debug("result"+obj);
							int res = 0;
							String resmsg = "";
							if(obj == null){
								resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_COMMIT_INSPECTIONCONCLUSION_CONTROL_RESULT, 1, resmsg);
								return;
							}  else {
								try {
									JSONObject jsonObject = new JSONObject(obj.toString());
									// Only success and msg are read from the response; any other
									// returned fields are ignored.
									res = jsonObject.optString("success").equals("true") ? 0 : 1;
									resmsg = jsonObject.optString("msg");
									
								}catch (JSONException e) {
									onMessage(INT_COMMIT_INSPECTIONCONCLUSION_CONTROL_RESULT, 1, obj.toString());
									e.printStackTrace();
									return;
								}
							onMessage(INT_COMMIT_INSPECTIONCONCLUSION_CONTROL_RESULT, res, resmsg);
							}
						}
						@Override
						public void onError(int responseCode, final String errorMsg, final Throwable e) {
							onMessage(mContext,errorMsg,e);
						}
					},MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception e) {
					// As in the other requests, an exception from httpPost is only logged, and the
					// dialog callback ends without notifying the listener.
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}			
			}
		});		
	}

	/**
	 * Uploads the base64 string for serialNo with the given date and reports type 3. The
	 * response's data value is passed as an extra argument, which the controller forwards to the
	 * screen.
	 */
	public void updateSignature(final String date, final String base64, final String serialNo) {
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading) , new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				final Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("DCB_ZB_ID", serialNo);
				attr.put("MT_SJ", date);
				attr.put("base64", base64);
				MainApp.mLogger.debug("URL:"+MainApp.URL+"/commonAction/doUploadBase64Ftp2");
				MainApp.mLogger.debug("params:"+attr.toString());
	
				try {
					HttpClientHelper.httpPost(MainApp.URL+"/commonAction/doUploadBase64Ftp2", attr, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(final Object obj) {
							MainApp.mLogger.debug("result="+obj);
							int res = 0;
							String resmsg = "";
							// Stays null unless success is true, so on a server-reported failure
							// the extra argument below is built from null.
							String lstrSignPath = null;
							if(obj == null){
								resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_UPLOAD_SIGIN_RESULT, 1, resmsg);
								return;
							}  else {
								try {
									JSONObject jsonObject = new JSONObject(obj.toString());
									res = jsonObject.optString("success").equals("true") ? 0 : 1;
									resmsg = jsonObject.optString("msg");
									if(res == 0){
										lstrSignPath = jsonObject.optString("data");
									}
									}catch (JSONException e) {
										onMessage(INT_UPLOAD_SIGIN_RESULT, 1, obj.toString());
										e.printStackTrace();
										return;
									}
								// Concatenating with an empty string turns a null path into the
								// text "null", so the listener always receives a non-null String
								// extra. For example, a failed upload passes "null", while a
								// success with no data key passes an empty string.
								onMessage(INT_UPLOAD_SIGIN_RESULT, res, resmsg,lstrSignPath+"");	
								}
							}
			
						@Override
						public void onError(int responseCode, final String errorMsg, final Throwable e) {
							onMessage(mContext,errorMsg,e);
						}
					},MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				} catch (Exception e) {
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}
	}
	});	
	}

	/**
	 * Forwards only the first extra object, or null when none was given. On failure the message is
	 * logged, and if it contains the login-timeout text the listener gets that text alone and the
	 * extra object is dropped.
	 */
	private void onMessage(final int type,final int fres,final String fresmsg,final Object...object) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						if (fresmsg.contains((mContext.getResources().getString(R.string.msg_login_timeout)))) {
							mListener.onModulelEventMessage(type, fres,mContext.getResources().getString(R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(type, fres, fresmsg,object!=null && object.length>0?object[0]:null);
				}
			});
		}
	}
	/**
	 * Transport errors go to HandleExceptionMsg instead of the listener, but only while a listener
	 * is registered.
	 */
	private void onMessage(final Context context, final String msg,final Throwable e) {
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
