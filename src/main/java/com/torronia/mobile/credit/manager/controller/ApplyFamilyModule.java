/*
 * Manages the family-member records of an application or data-collection record by adding,
 * editing, deleting and listing them through server endpoints. Each public method shows a loading
 * dialog, builds its request and the endpoint path from the runtime type of mContext, then posts
 * the form with HttpClientHelper. A successful reply is parsed as JSON with "success" and "msg"
 * fields and mirrored into the local family table. The outcome always goes through one of the two
 * onMessage overloads, which post to mHandler so the listener is called on the thread that built
 * this module.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.FamilyInfo;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyFamilyModule extends Module {

	private static final String TAG = "ApplyFamilyModule";
	/**
	 * Result type codes, passed as the first argument of onModulelEventMessage so the listener can
	 * tell which operation finished.
	 */
	public final static int INT_ADD_FAMILY_MEMBER_RESULT = 1;
	public final static int INT_EDIT_FAMILY_MEMBER_RESULT = 2;
	public final static int INT_DEL_FAMILY_MEMBER_RESULT = 3;
	public final static int INT_GET_FAMILY_MEMBER_RESULT =4;
	/**
	 * May stay null; both onMessage overloads then drop every result without a callback.
	 */
	private Module.ModuleEventListener mListener;
	private Context mContext;
	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so that thread must
	 * have one, and all listener callbacks run there.
	 */
	private Handler mHandler = new Handler();

	public ApplyFamilyModule(Context context) {
		mContext = context;
	}

	public void setListener(Module.ModuleEventListener listener) {
		mListener = listener;
	}

	/**
	 * The record is inserted locally only after the server reports success, so the local table
	 * never gains a member the server rejected.
	 */
	public void addFamilyInfo(final FamilyInfo familyInfo) {
		new ProgressDialogHelper(this.mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String servePath = MainApp.URL;
						// The two checks are independent; a context of neither type leaves
						// servePath as MainApp.URL and sends no parent id.
						if(mContext instanceof CreditApplyActivity)
						{
							
							attr.put("SQB_ZB_ID", familyInfo.getSerialno());
							servePath +=	"/Sx_sxsqb_ryxxAction/doInsert";
						}
						if(mContext instanceof DataAcquisitActivity)
						{
							
							attr.put("JJNJ_ZB_ID", familyInfo.getSerialno());
							servePath +=	"/Jjnj_Ryxx/doInsert";
						}
						
						
						// The edit request sends "U" in this field instead of "I".
						attr.put("IDU", "I");
						attr.put("RY_XM", familyInfo.getName());
						attr.put("RY_CARD_ID", familyInfo.getIdNum());
						attr.put("RY_AGE", familyInfo.getAge());
						attr.put("RY_JKZK", familyInfo.getHealthcode());
						attr.put("RY_SEX", familyInfo.getSex());
						attr.put("RY_HYZK", familyInfo.getMaritalcode());
						attr.put("RY_XL", familyInfo.getDegreecode());
						attr.put("RY_TEL", familyInfo.getPhone());
						attr.put("RY_JOB", familyInfo.getUnit());
						attr.put("JS", familyInfo.getRolecode());
						MainApp.mLogger.debug("URL:" + servePath);
						MainApp.mLogger.debug("params:" + attr.toString());
						try {

							// An exception thrown by the call itself is only logged here, so the
							// listener gets no message for it.
							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object result) {
											int res = 0;
											String resmsg = "";

											MainApp.mLogger.debug("result"
													+ result);
											// A null body is reported as failure (res 1) with the
											// msg_requst_fail text.
											if (result == null) {
												resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												res = 1;

												onMessage(
														INT_ADD_FAMILY_MEMBER_RESULT,
														res, resmsg);
											} else {
												JSONObject jsonObject;
												try {
													jsonObject = new JSONObject(
															result.toString());
													LogUtils.LOGD(TAG,
															"result = "
																	+ result);

													// Any "success" value other than the string "true"
													// is treated as failure.
													if (jsonObject
															.getString(
																	"success")
															.equals("true")) {
														res = 0;
													} else {
														res = 1;
													}
													// "msg" is required even on success; if it is
													// missing, the JSONException path reports the raw
													// body with res 1 and the local insert below is
													// skipped.
													resmsg = jsonObject
															.getString("msg");
													if (res == 0) {
														// 新增家庭成员本地数据库
														MainApp.mDBMgr
																.gettFamilyInfo()
																.insert(familyInfo);
													}
												} catch (JSONException e) {
													// Reports the raw response text as the failure
													// message and returns so that the final onMessage is
													// not sent as well.
													onMessage(
															INT_ADD_FAMILY_MEMBER_RESULT,
															1,
															result.toString());

													e.printStackTrace();
													return;
												}

												onMessage(
														INT_ADD_FAMILY_MEMBER_RESULT,
														res, resmsg);
											}
										}

										// Transport errors go to HandleExceptionMsg, not to the
										// listener, so no INT_ADD_FAMILY_MEMBER_RESULT is sent for
										// them.
										@Override
										public void onError(int error,
												String description,
												Throwable excetpion) {
											onMessage(mContext, description,
													excetpion);

										}
									}, MainApp.REQUEST_TIMEOUT, MainApp
											.getInstance()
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
	 * Works like addFamilyInfo but also sends the record's tid and version, and it changes nothing
	 * in the local database.
	 */
	public void editFamilyInfo(final FamilyInfo familyInfo) {
		new ProgressDialogHelper(this.mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String servePath = MainApp.URL;
						if(mContext instanceof CreditApplyActivity)
						{
							attr.put("SQB_ZB_ID", familyInfo.getSerialno());
							servePath +=	"/Sx_sxsqb_ryxxAction/doUpdate";

						}
						if(mContext instanceof DataAcquisitActivity)
						{
							attr.put("JJNJ_ZB_ID", familyInfo.getSerialno());
							servePath +=	"/Jjnj_Ryxx/doUpdate";
						}
						attr.put("IDU", "U");
						// Unlike the insert, this request carries the server id and version of the
						// existing row.
						attr.put("ID", familyInfo.getTid());
						attr.put("VERSION", familyInfo.getVersion());
						attr.put("RY_XM", familyInfo.getName());
						attr.put("RY_CARD_ID", familyInfo.getIdNum());
						attr.put("RY_AGE", familyInfo.getAge());
						attr.put("RY_SEX", familyInfo.getSex());
						attr.put("RY_JKZK", familyInfo.getHealthcode());
						attr.put("RY_HYZK", familyInfo.getMaritalcode());
						attr.put("RY_XL", familyInfo.getDegreecode());
						attr.put("RY_TEL", familyInfo.getPhone());
						attr.put("RY_JOB", familyInfo.getUnit());
						attr.put("JS", familyInfo.getRolecode());
						MainApp.mLogger.debug("URL:" + servePath);
						MainApp.mLogger.debug("params:" + attr.toString());
						try {

							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object result) {
											int res = 0;
											String resmsg = "";
											MainApp.mLogger.debug("result="
													+ result);

											if (result == null) {
												resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												res = 1;

												onMessage(
														INT_EDIT_FAMILY_MEMBER_RESULT,
														res, resmsg);

											} else {
												JSONObject jsonObject;
												try {
													jsonObject = new JSONObject(
															result.toString());
													LogUtils.LOGD(TAG,
															"result = "
																	+ result);
													if (jsonObject
															.getString(
																	"success")
															.equals("true")) {
														res = 0;
													} else {
														res = 1;
													}
													resmsg = jsonObject
															.getString("msg");
												} catch (JSONException e) {
													onMessage(
															INT_EDIT_FAMILY_MEMBER_RESULT,
															1,
															result.toString());

													e.printStackTrace();
													return;
												}

												// Sent for both outcomes; res is 0 only when
												// "success" was "true".
												onMessage(
														INT_EDIT_FAMILY_MEMBER_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int error,
												String description,
												Throwable excetpion) {
											onMessage(mContext, description,
													excetpion);

										}
									}, MainApp.REQUEST_TIMEOUT, MainApp
											.getInstance()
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
	 * Unlike the other methods, this one also serves CreditSurveyActivity, using its own parent
	 * key and endpoint.
	 */
	public void getFamilyList(final String serialNo)
	{
		new ProgressDialogHelper(this.mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						String servePath = MainApp.URL;
						if(mContext instanceof CreditApplyActivity)
						{
							attr.put("SQB_ZB_ID", serialNo);
							servePath +=	"/Sx_sxsqb_ryxxAction/doGetValue2";

						}
						if(mContext instanceof CreditSurveyActivity)
						{
							attr.put("DCB_ZB_ID", serialNo);
							servePath +=	"/Sx_sxdcb_ryxxAction/doGetMobileValue";
						}
						if(mContext instanceof DataAcquisitActivity)
						{
							attr.put("JJNJ_ZB_ID", serialNo);
							servePath +=	"/Jjnj_Ryxx/doGetMobileValue";
						}
						
						// Asks for page 1 with up to 9999 rows, so one request is expected to
						// return the whole list.
						attr.put("page", 1);
						attr.put("rows", 9999);
						
						MainApp.mLogger.debug("URL:" + servePath);
						MainApp.mLogger.debug("params:" + attr.toString());
						try {

							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object result) {
											int res = 0;
											String resmsg = "";
											MainApp.mLogger.debug("result"
													+ result);
											if (result == null) {
												resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												res = 1;

												onMessage(
														INT_GET_FAMILY_MEMBER_RESULT,
														res, resmsg);
											} else {
												JSONObject jsonObject;
												try {
													jsonObject = new JSONObject(
															result.toString());
													LogUtils.LOGD(TAG,
															"result = "
																	+ result);

													if (jsonObject
															.getString(
																	"success")
															.equals("true")) {
														res = 0;
													} else {
														res = 1;
													}
													resmsg = jsonObject
															.getString("msg");
													// getJSONArray throws when "rows" is absent, so a
													// reply without "rows", even a failure reply, is
													// reported with its raw body instead of its "msg".
													JSONArray jsonArray = jsonObject.getJSONArray("rows"); //数据实体
													if (res == 0) {
														if(jsonArray != null){
															
															// Clears every local row for this serialNo before
															// inserting the server rows, so the local list
															// matches the server list. If a later row fails to
															// parse, the delete and any rows already inserted
															// stay in place.
															MainApp.mDBMgr.gettFamilyInfo().delete("TFamilyInfo","serialNo" ,serialNo);
															for(int i=0;i<jsonArray.length();i++)
															{										
															// opt returns null past the end, but i stays below
															// length(), so each element is read.
															JSONObject jsonObj =  (JSONObject)jsonArray.opt(i);		
															FamilyInfo lFamilyInfo = new FamilyInfo();
															lFamilyInfo.setTid(jsonObj.getString("ID"));
															lFamilyInfo.setVersion(jsonObj.getString("VERSION"));
															// The parent key is taken from the argument, not
															// from the reply, so all rows are stored under the
															// requested serialNo.
															lFamilyInfo.setSerialno(serialNo);
															lFamilyInfo.setName(jsonObj.getString("RY_XM"));
															lFamilyInfo.setIdNum(jsonObj.getString("RY_CARD_ID"));
															// RY_AGE arrives as a string; a non-numeric value
															// throws NumberFormatException, which the
															// multi-catch below reports as a failure.
															lFamilyInfo.setAge(Integer.parseInt(jsonObj.getString("RY_AGE")));
															lFamilyInfo.setSex(jsonObj.getString("RY_SEX"));
															lFamilyInfo.setHealthcode(jsonObj.getString("RY_JKZK"));
															// Each coded field is stored both as its code and as
															// the description that XmlSpinnerUtils looks up for
															// that code in the named list.
															lFamilyInfo.setHealth(XmlSpinnerUtils.getDesByCode("health",
																	lFamilyInfo.getHealthcode()));
															lFamilyInfo.setDegreecode(jsonObj.getString("RY_XL"));
															lFamilyInfo.setDegree(XmlSpinnerUtils.getDesByCode("education",
																	lFamilyInfo.getDegreecode()));
															lFamilyInfo.setMaritalcode(jsonObj.getString("RY_HYZK"));
															lFamilyInfo.setMarital(XmlSpinnerUtils.getDesByCode("maritalstatus",
																	lFamilyInfo.getMaritalcode()));
															lFamilyInfo.setPhone(jsonObj.getString("RY_TEL"));
															lFamilyInfo.setUnit(jsonObj.getString("RY_JOB"));
															lFamilyInfo.setRolecode(jsonObj.getString("JS"));
															lFamilyInfo.setRole(XmlSpinnerUtils.getDesByCode("role",
																	lFamilyInfo.getRolecode()));
														
															MainApp.mDBMgr.gettFamilyInfo().insert(lFamilyInfo);
															// 角色为 X300 时缓存其婚姻状况
															if(lFamilyInfo.getRolecode().equals("X300"))
															{
																// The value is written after each matching row, so
																// when several rows have this role the last one
																// wins.
																MainApp.getInstance().setSharedPreferences("msterial",
																		lFamilyInfo.getMaritalcode());
																
															}
															}
														}
													}
												} catch (JSONException | NumberFormatException e) {
													onMessage(
															INT_GET_FAMILY_MEMBER_RESULT,
															1,
															result.toString());

													e.printStackTrace();
													return;
												}

												// On success res is 0 and resmsg is the server's
												// msg; an empty "rows" array still counts as success
												// and leaves the local list empty.
												onMessage(
														INT_GET_FAMILY_MEMBER_RESULT,
														res, resmsg);
											}
										}

										@Override
										public void onError(int error,
												String description,
												Throwable excetpion) {
											onMessage(mContext, description,
													excetpion);

										}
									}, MainApp.REQUEST_TIMEOUT, MainApp
											.getInstance()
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
	 * Only ID and VERSION are sent, so no parent key is needed; a CreditSurveyActivity context
	 * falls through to the bare MainApp.URL.
	 */
	public void deleteFamilyInfo(final FamilyInfo familyInfo) {

		new ProgressDialogHelper(this.mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("ID", familyInfo.getTid());
						attr.put("VERSION",familyInfo.getVersion());
						String servePath = MainApp.URL;
						if(mContext instanceof CreditApplyActivity)
						{
							servePath +=	"/Sx_sxsqb_ryxxAction/doDelete";
						}
						if(mContext instanceof DataAcquisitActivity)
						{
							servePath +=	"/Jjnj_Ryxx/doDelete";
						}
						MainApp.mLogger.debug("URL:" + servePath);
						MainApp.mLogger.debug("params:" + attr.toString());
						try {

							HttpClientHelper.httpPost(servePath, attr,
									new HttpClientHelper.HttpRequestListener() {

										@Override
										public void onSuccess(Object result) {
											int res = 0;
											String resmsg = "";
											MainApp.mLogger.debug("result"
													+ result);
											if (result == null) {
												resmsg = mContext
														.getResources()
														.getString(
																R.string.msg_requst_fail);
												res = 1;

												onMessage(
														INT_DEL_FAMILY_MEMBER_RESULT,
														res, resmsg);
											} else {
												JSONObject jsonObject;
												try {
													jsonObject = new JSONObject(
															result.toString());
													LogUtils.LOGD(TAG,
															"result = "
																	+ result);
													if (jsonObject
															.getString(
																	"success")
															.equals("true")) {
														res = 0;
													} else {
														res = 1;
													}
													resmsg = jsonObject
															.getString("msg");
													// The server row is addressed by getTid(), but the
													// local row is deleted by getId(), so the record
													// must carry both values.
													if (res == 0) {
														// 删除家庭成员本地数据库
														MainApp.mDBMgr
																.gettFamilyInfo()
																.delete("TFamilyInfo",
																		"id",
																		familyInfo
																				.getId());
													}
												} catch (JSONException e) {
													onMessage(
															INT_DEL_FAMILY_MEMBER_RESULT,
															1,
															result.toString());

													e.printStackTrace();
													return;
												}

												onMessage(
														INT_DEL_FAMILY_MEMBER_RESULT,
														res, resmsg);
											}

										}

										@Override
										public void onError(int error,
												String description,
												Throwable excetpion) {
											onMessage(mContext, description,
													excetpion);
										}
									}, MainApp.REQUEST_TIMEOUT, MainApp
											.getInstance()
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
	 * Posts a result to the listener on mHandler's thread. A failure whose text contains the
	 * login-timeout string is replaced by exactly that string. For example, "error: " followed by
	 * that text reaches the listener as the text alone. Successes and other failures pass through
	 * unchanged.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (mListener != null)
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						// Only failures (fres 1) are checked, so a successful message that
						// mentions the timeout text is not rewritten.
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

	/**
	 * Used for transport errors. It posts only when a listener is set, although the listener
	 * itself is not called here; HandleExceptionMsg receives the context, the description and the
	 * throwable.
	 */
	private void onMessage(final Context context, final String msg,
			final Throwable e) {
		if (mListener != null)
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
	}
}
