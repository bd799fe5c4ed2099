/*
 * Runs the server calls behind the credit query screens: it loads and saves the credit query
 * record for an application serial number, generates and confirms an authorization document, and
 * reads or saves the credit system login user. Each public method shows a loading dialog. Inside
 * the dialog's callback it builds an ordered parameter map and sends it through HttpClientHelper
 * with the app's timeout and shared preferences. A reply's "success" and "msg" fields become a
 * result code of 0 or 1 plus a message. Some methods first replace local database rows with the
 * returned data. onMessage then posts the outcome, tagged with an INT_ type constant, to the one
 * registered listener, while transport errors go to HandleExceptionMsg.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditQuery;
import com.torronia.mobile.credit.manager.domain.CreditSystemLoginUser;
import com.torronia.mobile.credit.manager.domain.GenerateImpower;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.JsonUtils;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the handler, context and listener, no state is kept between calls. A listener that
 * serves several requests must tell the replies apart by their type code, not by the order they
 * arrive in.
 */
public class CreditQueryModule extends Module {
	private static final String TAG = "CreditQueryModule";
	/**
	 * Type codes passed as the first argument of onModulelEventMessage. Each public request method
	 * reports under exactly one of them; for example, getCreditQuery reports under
	 * INT_CREDIT_QUERY_RESLUT (2). All six values are distinct, and any new code must stay
	 * distinct too.
	 */
	public final static int INT_GET_CREDIT_SYSTEM_USER = 4;
	public final static int INT_UPDATE_CREDIT_SYSTEM_USER = 5;
	public final static int INT_CREDIT_QUERY_RESLUT = 2;
	public final static int INT_GENERATEE_CREDIT_IMPOWER = 1;
	public final static int INT_CREDIT_IMPOWER_CONFIRM = 3;
	public final static int INT_COMMIT_CREDIT_QUERY = 6;

	/**
	 * This handler is created without a Looper argument, so it is bound to the Looper of the
	 * thread that built the module, and every listener callback runs on that thread.
	 */
	private Handler mHandler;
	private Context mContext;
	/**
	 * Only one listener is held, and a later setListener call replaces it. While it is null, all
	 * results and error displays are dropped.
	 */
	private Module.ModuleEventListener mListener;

	public CreditQueryModule(Context context) {
		// Must be called on a thread that has a Looper, or Handler's constructor throws.
		this.mHandler = new Handler();
		this.mContext = context;
	}

	public void setListener(Module.ModuleEventListener listener) {
		this.mListener = listener;
	}

	/**
	 * Fetches the server's credit query data for one serial number with a GET and mirrors it into
	 * the local TCreditQuery table. The rows for that serial are deleted, then up to two records
	 * are inserted: type "1" from paraMap and type "2" from paraMap_po.
	 */
	public void getCreditQuery(final String serialNo) {
		ProgressDialogHelper progressHelper = new ProgressDialogHelper(mContext);
		progressHelper.showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						String urlStr = MainApp.URL
								+ "/Sx_sxsqb_zbAction/toAddZxJsp2";
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("IDU", "I");
						attr.put("SQB_ZB_ID", serialNo);
						// The logged URL is built a second time from MainApp.URL and the same
						// path, so a change to the path has to be made in both places.
						MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/toAddZxJsp2");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper
									.httpGet(
											urlStr,
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger.debug("result=" + obj);
													// res starts as failure, so only an explicit success
													// flag in a parsed reply turns it into 0; every
													// handler in this class follows the same pattern.
													int res = 1;
													String resmsg = "";
													// A null body counts as a failed request. It is
													// reported with the generic localized failure text
													// and never parsed.
													if (obj == null) {
														resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
														onMessage(INT_CREDIT_QUERY_RESLUT, res,resmsg);
														return;
													}
													JSONObject subxmlJSONObject = null;
													try {
														JSONObject jsonObject = new JSONObject(obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														// Android's JSONObject.getString turns a boolean
														// into its text, so both true and "true" give 0,
														// while "false" or any other value gives 1. A
														// missing success or msg field throws JSONException,
														// which the catch below reports.
														res = jsonObject.getString("success").equals("true") ? 0 : 1;
														resmsg = jsonObject.getString("msg");
														if(res == 0) {
															// 根据serialno,删除本地征信查询数据;
															CreditQuery creditQuery;
															// The delete runs before the data is parsed. If a
															// later field is missing and JSONException is
															// thrown, the local rows for this serial are already
															// gone, and the listener receives a failure whose
															// message is the raw response body.
															MainApp.mDBMgr.gettCreditQuery()
																	.delete("TCreditQuery", "serialno",serialNo);
															JSONObject dataJson = (JSONObject) jsonObject.get("data");
															Map<String, Object> jsonMap = JsonUtils.jsonToMap(dataJson.toString());
															if(jsonMap != null) {
																JSONObject paramJsonMap = (JSONObject) jsonMap.get("paraMap");
																// paraMap_po is read only when the data map holds
																// more than one entry. When it is absent, the lookup
																// yields null and only the type "1" row is written.
																if(jsonMap.size() > 1) {
																	subxmlJSONObject = (JSONObject) jsonMap.get("paraMap_po");
																}
																creditQuery = new CreditQuery();
																// constructCreditQuery overwrites this serial with
																// the response's SEARIALNO value, so when paraMap is
																// present the stored serial comes from the server.
																creditQuery.setSerialno(serialNo);
																if(paramJsonMap != null) {
																	creditQuery = constructCreditQuery(paramJsonMap,creditQuery);
																	creditQuery.setType("1");
																	MainApp.mDBMgr.gettCreditQuery()
																	.insert(creditQuery);
																}
																// The same CreditQuery object is reused here.
																// constructCreditQuery sets all its fields again
																// from paraMap_po, and the type changes to "2".
																if(subxmlJSONObject != null) {
																	creditQuery = constructCreditQuery(subxmlJSONObject, creditQuery);
																	creditQuery.setType("2");
																	MainApp.mDBMgr.gettCreditQuery()
																	.insert(creditQuery);
																}
															}
														}
													} catch (JSONException e) {
														// A parse failure sends the whole raw body as the
														// failure message, and onMessage then logs it and
														// checks it for the login timeout text.
														onMessage(INT_CREDIT_QUERY_RESLUT, 1, obj.toString());
														e.printStackTrace();
														return;
													}
													// Reached for both outcomes of a parsed reply: res 0
													// with the server message, or res 1 with the server
													// message when success was not true.
													onMessage(INT_CREDIT_QUERY_RESLUT, res, resmsg);
												}

												@Override
												public void onError(int errType,
														String errMsg,
														Throwable _t) {
													// Transport errors skip the type code. The listener
													// is not called; HandleExceptionMsg shows the error
													// instead, but only while a listener is set.
													onMessage(mContext, errMsg,
															_t);
												}
											}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}

	/**
	 * Asks the server, by POST, to generate an authorization document for a serial number, sending
	 * the ID card, signature path, credit type and date. On success, the local TGenerateImpower
	 * row for that serial is replaced and INT_GENERATEE_CREDIT_IMPOWER is reported.
	 */
	public void generateImpwoer(final GenerateImpower generateImpower) {
		ProgressDialogHelper progressHelper = new ProgressDialogHelper(mContext);
		progressHelper.showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						String urlStr = MainApp.URL
								+ "/Sx_sxsqb_zbAction/generateSQS";
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("SQB_ZB_ID", generateImpower.getSerialNo());
						attr.put("idcard", generateImpower.getIdCard());
						attr.put("qm", generateImpower.getSignPath());
						attr.put("type", generateImpower.getCreditType());
						attr.put("dateString", generateImpower.getOperateDate());
						MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/generateSQS");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper
									.httpPost(
											urlStr,
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger.debug("result=" + obj);
													int res = 1;
													String resmsg = "";
													if (obj == null) {
														resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
														onMessage(INT_GENERATEE_CREDIT_IMPOWER, res,resmsg);
														return;
													}
													try {
														JSONObject jsonObject = new JSONObject(obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0 : 1;
														resmsg = jsonObject.getString("msg");
														if(res == 0) {
															// Deleting by serial before the insert keeps a
															// repeated generation for the same serial from
															// adding a second local row through this path.
															MainApp.mDBMgr.gettGenerateImpower()
															.delete("TGenerateImpower", "serialno",generateImpower.getSerialNo());	
															// A fresh object is stored, and the caller's
															// GenerateImpower is left unchanged. Its creditId is
															// copied into the new row even though the request
															// did not send it.
															GenerateImpower genImpower = new GenerateImpower();
															genImpower.setSerialNo(generateImpower.getSerialNo());
															genImpower.setIdCard(generateImpower.getIdCard());
															genImpower.setCreditId(generateImpower.getCreditId());
															// getString throws if data is missing. Because the
															// delete has already run, the old row is gone and
															// failure is reported with the raw body.
															genImpower.setImpowerUrl(jsonObject.getString("data"));
															genImpower.setCreditType(generateImpower.getCreditType());
															genImpower.setOperateDate(generateImpower.getOperateDate());
															MainApp.mDBMgr.gettGenerateImpower().insert(genImpower);
														}
													} catch (JSONException e) {
														onMessage(INT_GENERATEE_CREDIT_IMPOWER, 1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_GENERATEE_CREDIT_IMPOWER, res, resmsg);
												}

												@Override
												public void onError(int errType,
														String errMsg,
														Throwable _t) {
													onMessage(mContext, errMsg,
															_t);
												}
											}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}
	
	/**
	 * Sends the credit id and authorization URL of a generated document back to the server to
	 * confirm it. Unlike generation, nothing is written locally, and the result is reported under
	 * INT_CREDIT_IMPOWER_CONFIRM.
	 */
	public void confirmImpwoer(final GenerateImpower generateImpower) {
		ProgressDialogHelper progressHelper = new ProgressDialogHelper(mContext);
		progressHelper.showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						String urlStr = MainApp.URL
								+ "/Sx_sxsqb_zbAction/updateSQS";
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("zxID", generateImpower.getCreditId());
						attr.put("imageURL", generateImpower.getImpowerUrl());
						MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/updateSQS");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper
									.httpPost(
											urlStr,
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger.debug("result" + obj);
													int res = 1;
													String resmsg = "";
													if (obj == null) {
														resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
														onMessage(INT_CREDIT_IMPOWER_CONFIRM, res,resmsg);
														return;
													}
													try {
														JSONObject jsonObject = new JSONObject(obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0 : 1;
														resmsg = jsonObject.getString("msg");
													} catch (JSONException e) {
														onMessage(INT_CREDIT_IMPOWER_CONFIRM, 1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_CREDIT_IMPOWER_CONFIRM, res, resmsg);
												}

												@Override
												public void onError(int errType,
														String errMsg,
														Throwable _t) {
													onMessage(mContext, errMsg,
															_t);
												}
											}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}
	
	/**
	 * Loads the credit system login user with an empty POST body. On success it replaces the local
	 * TCreditSystemLoginUser contents with the single user found in data.paraMap, and it reports
	 * under INT_GET_CREDIT_SYSTEM_USER.
	 */
	public void getCreditSystemUser() {
		ProgressDialogHelper progressHelper = new ProgressDialogHelper(mContext);
		progressHelper.showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						String urlStr = MainApp.URL
								+ "/Sx_zx_userAction/toAddJsp22";
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_zx_userAction/toAddJsp22");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper
									.httpPost(
											urlStr,
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													// the response carries the credit system password, so it is not logged
													MainApp.mLogger.debug("result received=" + (obj != null));
													int res = 1;
													String resmsg = "";
													if (obj == null) {
														resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
														onMessage(INT_GET_CREDIT_SYSTEM_USER, res,resmsg);
														return;
													}
													try {
														JSONObject jsonObject = new JSONObject(obj.toString());
														res = jsonObject.getString("success").equals("true") ? 0 : 1;
														resmsg = jsonObject.getString("msg");
														if(res == 0) {
															// 先删除本地数据，再插入数据库
															MainApp.mDBMgr.DropTable("TCreditSystemLoginUser");	
															JSONObject data = jsonObject.getJSONObject("data");
															JSONObject jsonMap = data.getJSONObject("paraMap");
															if(jsonMap != null) {
																CreditSystemLoginUser lSystemJson = new CreditSystemLoginUser();
																lSystemJson.setTid(jsonMap.getString("ID"));
																lSystemJson.setVersion(jsonMap.getString("VERSION"));
																lSystemJson.setEmployeeNumber(jsonMap.getString("YGH"));
																lSystemJson.setEmployeeName(jsonMap.getString("XM"));
																lSystemJson.setCreditUser(jsonMap.getString("ZXUSERNAME"));
																lSystemJson.setCreditPassword(jsonMap.getString("ZXPASSWORD"));
																lSystemJson.setOperateTime(jsonMap.getString("OP_DATETIME"));
																MainApp.mDBMgr.gettCreditSystemLoginUser().insert(lSystemJson);
															}
														}
													} catch (JSONException e) {
														onMessage(INT_GET_CREDIT_SYSTEM_USER, 1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_GET_CREDIT_SYSTEM_USER, res, resmsg);
												}

												@Override
												public void onError(int errType,
														String errMsg,
														Throwable _t) {
													onMessage(mContext, errMsg,
															_t);
												}
											}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}
	/**
	 * Saves the credit system login user to the server. operate "U" posts to doUpdate, any other
	 * value posts to doInsert, and operate is also sent as IDU. operate must not be null, because
	 * equals is called on it. The result is reported under INT_UPDATE_CREDIT_SYSTEM_USER, and no
	 * local data is changed.
	 */
	public void commitCreditUser(final CreditSystemLoginUser creditUser,final String operate) {
		ProgressDialogHelper progressHelper = new ProgressDialogHelper(mContext);
		progressHelper.showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String urlStr = MainApp.URL;
						if(operate.equals("U")) {
							urlStr = urlStr + "/Sx_zx_userAction/doUpdate";
						} else {
							urlStr = urlStr + "/Sx_zx_userAction/doInsert";
						}				
						attr.put("IDU", operate);
						attr.put("ID", creditUser.getTid());
						attr.put("VERSION", creditUser.getVersion());
						attr.put("YGH", creditUser.getEmployeeNumber());
						attr.put("XM", creditUser.getEmployeeName());
						attr.put("ZXUSERNAME", creditUser.getCreditUser());
						attr.put("ZXPASSWORD", creditUser.getCreditPassword());
						attr.put("OP_DATETIME", creditUser.getOperateTime());
						MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_zx_userAction/doUpdate");
						// log the parameters with the password masked
						Map<String, Object> logAttr = new LinkedHashMap<String, Object>(attr);
						logAttr.put("ZXPASSWORD", "***");
						MainApp.mLogger.debug("params:" + logAttr.toString());
						try {
							HttpClientHelper
									.httpPost(
											urlStr,
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger.debug("result=" + obj);
													int res = 1;
													String resmsg = "";
													if (obj == null) {
														resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
														onMessage(INT_UPDATE_CREDIT_SYSTEM_USER, res,resmsg);
														return;
													}
													try {
														JSONObject jsonObject = new JSONObject(obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0 : 1;
														resmsg = jsonObject.getString("msg");
													} catch (JSONException e) {
														onMessage(INT_UPDATE_CREDIT_SYSTEM_USER, 1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_UPDATE_CREDIT_SYSTEM_USER, res, resmsg);
												}

												@Override
												public void onError(int errType,
														String errMsg,
														Throwable _t) {
													onMessage(mContext, errMsg,
															_t);
												}
											}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (JSONException e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});
	}
	
	/**
	 * Posts edited credit query records for a serial to doUpdateZx2. Each map entry becomes a
	 * nested parameter map under its own key through constructCreditMap, then SQB_ZB_ID is added.
	 * The result is reported under INT_COMMIT_CREDIT_QUERY, and local rows are not touched.
	 */
	public void commitCreditQuery(final Map<String,CreditQuery> data,final String serialNo ) {
		ProgressDialogHelper progressHelper = new ProgressDialogHelper(mContext);
		progressHelper.showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						for(Map.Entry<String, CreditQuery> entry : data.entrySet()) {
							attr.put(entry.getKey(),constructCreditMap(entry.getValue()));
						}						
						// This put comes after the loop, so a data key named SQB_ZB_ID would have
						// its record map replaced by this serial.
						attr.put("SQB_ZB_ID", serialNo);
						String urlStr = MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateZx2";
						MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateZx2");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper
									.httpPost(
											urlStr,
											attr,
											new HttpClientHelper.HttpRequestListener() {
												@Override
												public void onSuccess(Object obj) {
													MainApp.mLogger.debug("result=" + obj);
													int res = 1;
													String resmsg = "";
													if (obj == null) {
														resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
														onMessage(INT_COMMIT_CREDIT_QUERY, res,resmsg);
														return;
													}
													try {
														JSONObject jsonObject = new JSONObject(obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0 : 1;
														resmsg = jsonObject.getString("msg");
														
													} catch (JSONException e) {
														onMessage(INT_COMMIT_CREDIT_QUERY, 1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_COMMIT_CREDIT_QUERY, res, resmsg);
												}

												@Override
												public void onError(int errType,
														String errMsg,
														Throwable _t) {
													onMessage(mContext, errMsg,
															_t);
												}
											}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (JSONException e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
					}
				});		
	}
	
	/**
	 * Maps one CreditQuery onto the server's field names for commitCreditQuery, roughly the
	 * reverse of constructCreditQuery. Only codes and values are sent: the descriptions,
	 * signature, authorization path and type are left out, and values are passed as stored.
	 */
	private Map<String,Object> constructCreditMap(CreditQuery creditQuery) {
		Map<String,Object> creditQueryMap = new LinkedHashMap<String,Object>();
		creditQueryMap.put("SQB_ZB_ID", creditQuery.getSerialno());
		creditQueryMap.put("ID", creditQuery.getCreditId());
		creditQueryMap.put("VERSION", creditQuery.getVersion());
		creditQueryMap.put("ZX_CARD_ID", creditQuery.getCardId());
		
		creditQueryMap.put("ZX_ISCHA", creditQuery.getCheckCode());
		creditQueryMap.put("ZX_ZC_JYX_WHYE", creditQuery.getCommercialOurBalance());
		creditQueryMap.put("ZX_ZC_JYX_THYE", creditQuery.getCommercialElseBalance());
		creditQueryMap.put("ZX_ZC_FJYX_WHYE", creditQuery.getUncommercialOurBalance());
		creditQueryMap.put("ZX_ZC_FJYX_THYE", creditQuery.getUncommercialElseBalance());
		
		creditQueryMap.put("ZX_FZC_JYX_BLYE", creditQuery.getAdverseBalance());
		// The five-level classification is sent only when Datautils.wrap of it is not empty, and
		// then in its wrapped form. Every other field is put even when its getter returns null.
		if(!Datautils.wrap(creditQuery.getFiveLevel1()).isEmpty()) {
			creditQueryMap.put("ZX_FZC_JYX_WJFL", Datautils.wrap(creditQuery.getFiveLevel1()));
		}
		creditQueryMap.put("ZX_GRXYJLPJ", creditQuery.getCreditAppraiseCode());
		
		creditQueryMap.put("ZX_FZX_FJYX_YQJJ1_CS", creditQuery.getFirstTimes());
		creditQueryMap.put("ZX_FZX_FJYX_YQJJ2_CS", creditQuery.getSecondTimes());
		creditQueryMap.put("ZX_FZX_FJYX_YQJJ3_CS", creditQuery.getThirdTimes());
		creditQueryMap.put("ZX_FZX_FJYX_YQJJ1_JE", creditQuery.getFirstAmount());
		creditQueryMap.put("ZX_FZX_FJYX_YQJJ2_JE", creditQuery.getSecondAmount());
		creditQueryMap.put("ZX_FZX_FJYX_YQJJ3_JE", creditQuery.getThirdAmount());
		creditQueryMap.put("ZX_SJSHJL", creditQuery.getAuditConclusionCode());
		creditQueryMap.put("ZX_YQYYCS", creditQuery.getOverdueReason());
		return creditQueryMap;
	}
	
	/**
	 * Fills the given CreditQuery from one server record and returns that same object. Every key
	 * is read with getString, so any missing key throws JSONException and ends the caller's parse.
	 * Amounts go through Datautils.fomat with "0.00" and counts with "0". Three coded fields also
	 * get a description from XmlSpinnerUtils.getDesByCode.
	 */
	private CreditQuery constructCreditQuery(JSONObject paramJsonMap,CreditQuery creditQuery) throws JSONException {
		creditQuery.setSerialno(paramJsonMap.getString("SEARIALNO"));
		creditQuery.setCreditId(paramJsonMap.getString("ID"));
		creditQuery.setVersion(paramJsonMap.getString("VERSION"));
		creditQuery.setCardId(paramJsonMap.getString("ZX_CARD_ID"));
		creditQuery.setCreditImpowerSign(paramJsonMap.getString("ZX_SQSQM"));
		
		creditQuery.setCheckCode(paramJsonMap.getString("ZX_ISCHA"));
		// The check flag and the audit conclusion are both looked up in the same "conclusion"
		// list, so they share one code set.
		creditQuery.setCheck(XmlSpinnerUtils.getDesByCode("conclusion", creditQuery.getCheckCode()));
		creditQuery.setCommercialOurBalance(Datautils.fomat(paramJsonMap.getString("ZX_ZC_JYX_WHYE"),"0.00"));
		creditQuery.setCommercialElseBalance(Datautils.fomat(paramJsonMap.getString("ZX_ZC_JYX_THYE"),"0.00"));
		creditQuery.setUncommercialOurBalance(Datautils.fomat(paramJsonMap.getString("ZX_ZC_FJYX_WHYE"),"0.00"));
		creditQuery.setUncommercialElseBalance(Datautils.fomat(paramJsonMap.getString("ZX_ZC_FJYX_THYE"),"0.00"));
		creditQuery.setFiveLevel1(paramJsonMap.getString("ZX_FZC_JYX_WJFL"));
		creditQuery.setAdverseBalance(Datautils.fomat(paramJsonMap.getString("ZX_FZC_JYX_BLYE"),"0.00"));
		
		creditQuery.setCreditAppraiseCode(paramJsonMap.getString("ZX_GRXYJLPJ"));
		// The personal credit record code is described from the separate "personalcreditrecord"
		// list.
		creditQuery.setCreditAppraise(XmlSpinnerUtils.getDesByCode("personalcreditrecord", creditQuery.getCreditAppraiseCode()));
		creditQuery.setFirstTimes(Datautils.fomat(paramJsonMap.getString("ZX_FZX_FJYX_YQJJ1_CS"),"0"));
		creditQuery.setSecondTimes(Datautils.fomat(paramJsonMap.getString("ZX_FZX_FJYX_YQJJ2_CS"),"0"));
		creditQuery.setThirdTimes(Datautils.fomat(paramJsonMap.getString("ZX_FZX_FJYX_YQJJ3_CS"),"0"));
		creditQuery.setFirstAmount(Datautils.fomat(paramJsonMap.getString("ZX_FZX_FJYX_YQJJ1_JE"),"0.00"));
		creditQuery.setSecondAmount(Datautils.fomat(paramJsonMap.getString("ZX_FZX_FJYX_YQJJ2_JE"),"0.00"));
		creditQuery.setThirdAmount(Datautils.fomat(paramJsonMap.getString("ZX_FZX_FJYX_YQJJ3_JE"),"0.00"));
		creditQuery.setAuditConclusionCode(paramJsonMap.getString("ZX_SJSHJL"));
		creditQuery.setAuditConclusion(XmlSpinnerUtils.getDesByCode("conclusion", creditQuery.getAuditConclusionCode()));
		creditQuery.setOverdueReason(paramJsonMap.getString("ZX_YQYYCS"));
		creditQuery.setCreditImpowerPath(paramJsonMap.getString("ZX_SQS"));
		return creditQuery;
	}

	/**
	 * Delivers a parsed result to the listener on the handler's thread. For res 1 the message is
	 * logged as an error. If it also contains the localized login timeout text, the listener
	 * receives exactly that text: a message with extra detail around the timeout text arrives as
	 * the timeout text alone. All other messages pass unchanged. The null check runs before
	 * posting, and run reads mListener again when it executes.
	 */
	private void onMessage(final int type, final int fres,final String fresmsg) {
		if (this.mListener == null)
			return;

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				if(fres == 1) {
					MainApp.mLogger.error(fresmsg);
					if(fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
						CreditQueryModule.this.mListener.onModulelEventMessage(type,
								fres, mContext.getResources().getString(R.string.msg_login_timeout));
						return;
					}
				}
				CreditQueryModule.this.mListener.onModulelEventMessage(type,
						fres, fresmsg);
			}

		});
	}

	/**
	 * Shows a transport error through HandleExceptionMsg on the handler's thread. The listener
	 * itself is never called, yet nothing is shown while no listener is set.
	 */
	private void onMessage(final Context context, final String msg, final Throwable e) {
		if (this.mListener == null)
			return;

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				HandleExceptionMsg.onMessage(context, msg, e);
			}

		});
	}
}
