/*
 * Wraps four server calls for image records keyed by a serial number and a file-type param:
 * uploading a photo file, saving an uploaded record, fetching the record list into the local
 * database, and deleting a record by id. Each public method shows a progress dialog whose callback
 * builds an ordered parameter map and sends it through HttpClientHelper with the app URL, timeout
 * and shared preferences. Each JSON reply is read for its success and msg fields and reduced to a
 * type code, a 0/1 result and a message. That triple is posted through mHandler to the registered
 * listener, while transport errors go to HandleExceptionMsg instead. commitImagePhoto sends the
 * remote path and name that a successful upload stores locally.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewDataModule extends Module {
	private static final String TAG = "ViewDataModule";
	/**
	 * Passed as the first argument to the listener so one listener can tell which of the four
	 * requests a result belongs to.
	 */
	public static final int INT_UPLOAD_VIEW_DATA_RESULT = 1;
	public static final int INT_COMMIT_VIEW_DATA_RESULT = 2;
	public static final int INT_DEL_VIEW_DATA_RESULT = 3;
	public static final int INT_GET_VIEW_DATA_RESULT = 4;
	/**
	 * Read only when a reply is handled, so results are delivered only if a listener is set by
	 * then; otherwise they are dropped.
	 */
	private ModuleEventListener mListener;
	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper, so the module
	 * must be created on a thread that has one, and all listener calls run on that thread.
	 */
	private Handler mHandler = new Handler();
	private Context mContext;

	public ViewDataModule(Context context) {
		this.mContext = context;
	}

	/**
	 * May be called after a request starts; the listener in place when the reply arrives is the
	 * one notified.
	 */
	public void setListener(ModuleEventListener listener) {
		this.mListener = listener;
	}
	
	/**
	 * 上传影像图片
	 */
	public void uploadViewData(final ImagePhoto imagePhoto,final String applyOperateDate) {
		// Sends the local file at imagePhoto.getPath() as the multipart part "img", together with
		// the serial number and operate date as form fields.
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						// LinkedHashMap keeps insertion order, so the parameters are sent and
						// logged in the order they are put.
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						// Keys must match what the server endpoint reads, so they are used exactly
						// as spelled here.
						attr.put("searialno", imagePhoto.getSerialNo());
						attr.put("dateString", applyOperateDate);
						MainApp.mLogger.debug("URL:"+MainApp.URL
						+ "/commonAction/doUploadFile2Ftp");
						MainApp.mLogger.debug("params:"+attr.toString());
							try {
								HttpClientHelper.httpUpload(MainApp.URL
										+ "/commonAction/doUploadFile2Ftp",
										"img",
										attr,
										new HttpClientHelper.HttpRequestListener() {
											@Override
											public void onSuccess(Object obj) {
												MainApp.mLogger.debug("result"+obj);
												// A null reply is treated as a failed request:
												// result 1 with the localized request-fail text.
												if (obj == null) {
													String resmsg=mContext
													.getResources().getString(
															R.string.msg_requst_fail);
													onMessage(
															INT_UPLOAD_VIEW_DATA_RESULT,
															1,
															resmsg);
												} else {
													int res = 0;String resmsg="";
													try {
														JSONObject jsonObject = new JSONObject(
																obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														// success is compared as the string "true", so any
														// other value gives 1, and a missing key throws
														// JSONException into the catch below.
														res = jsonObject.getString("success").equals("true") ? 0
																: 1;
														resmsg=jsonObject.getString("msg");
														
														if (res == 0) {
															//上传成功删除本地
															MainApp.mDBMgr.gettImagePhoto().delete(imagePhoto.getSerialNo(),imagePhoto.getParam());
															// getJSONObject throws when data is absent, so that
															// case lands in the catch and reports 1 after the
															// local delete above has already run.
															JSONObject jsonObj=jsonObject.getJSONObject("data");
															if(jsonObj!=null){
																ImagePhoto lImagePhoto=new ImagePhoto();
																lImagePhoto.setSerialNo(imagePhoto.getSerialNo());
																lImagePhoto.setParam(imagePhoto.getParam());
																lImagePhoto.setRemotePath(jsonObj.getString("targetpath"));
																lImagePhoto.setName(jsonObj.getString("originalFilename"));
																MainApp.mDBMgr.gettImagePhoto().insert(lImagePhoto);
															}
														}
													} catch (JSONException e) {
														// On any parse failure the raw reply text becomes
														// the message with result 1, and the return skips
														// the normal report so only one message is sent.
														onMessage(INT_UPLOAD_VIEW_DATA_RESULT,1, obj.toString());
														e.printStackTrace();
														return;
													}
													// Reached only after a full parse, with res 0 for
													// success or 1 otherwise and the server's msg.
													onMessage(INT_UPLOAD_VIEW_DATA_RESULT,res, resmsg);
												}
											}
											
											@Override
											public void onError(int errorCode,
													String errorMsg, Throwable e) {
												// Transport errors carry no type code, so the
												// listener is not told which request failed;
												// handling is left to HandleExceptionMsg.
												onMessage(
														mContext,
														errorMsg,
														e);
											}
										},imagePhoto.getPath(),640,480, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
							} catch (Exception e) {
								// Exceptions thrown while starting the request are only logged, so
								// the listener receives no result at all for that call.
								MainApp.mLogger.error(e.getMessage());
								LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
							}
						
					}
				});
	}
	
	
	/**
	 * 影像图片提交
	 */
	public void commitImagePhoto(final ImagePhoto imagePhoto) {
		// Sends an already uploaded record's serial number, file type, remote path and file name
		// so the server saves it.
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("SEARIALNO", imagePhoto.getSerialNo());
						attr.put("FILETYPE", imagePhoto.getParam());
						// Remote path and name come from the record that uploadViewData inserted
						// after a successful upload.
						attr.put("FILEPATH", imagePhoto.getRemotePath());
						attr.put("FILENAME", imagePhoto.getName());
						MainApp.mLogger.debug("URL:"+MainApp.URL
						+ "/Sx_fileAction/doSaveUpload");
						MainApp.mLogger.debug("params:"+attr.toString());
							try {
								HttpClientHelper.httpPost(MainApp.URL
										+ "/Sx_fileAction/doSaveUpload",
										attr,
										new HttpClientHelper.HttpRequestListener() {
											@Override
											public void onSuccess(Object obj) {
												MainApp.mLogger.debug("result="+obj);
												if (obj == null) {
													String resmsg=mContext
													.getResources().getString(
															R.string.msg_requst_fail);
													onMessage(
															INT_COMMIT_VIEW_DATA_RESULT,
															1,
															resmsg);
												} else {
													int res = 0;String resmsg="";
													try {
														JSONObject jsonObject = new JSONObject(
																obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0
																: 1;
														resmsg=jsonObject.getString("msg");
														
													} catch (JSONException e) {
														// A non-JSON reply or one missing success or msg is
														// reported as failure with the raw reply as the
														// message.
														onMessage(INT_COMMIT_VIEW_DATA_RESULT,1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_COMMIT_VIEW_DATA_RESULT,res, resmsg);
												}
											}
											
											@Override
											public void onError(int errorCode,
													String errorMsg, Throwable e) {
												onMessage(
														mContext,
														errorMsg,
														e);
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
	 * 获取影像图片
	 */
	public void getViewData(final String serialNo,final String param) {
		// Fetches the server's records for one serial number and file type and mirrors them into
		// the local image table.
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("SEARIALNO", serialNo);
						attr.put("FILETYPE", param);
						MainApp.mLogger.debug("URL:"+MainApp.URL
						+ "/Sx_fileAction/doGetValue2");
						MainApp.mLogger.debug("params:"+attr.toString());
							try {
								HttpClientHelper.httpPost(MainApp.URL
										+ "/Sx_fileAction/doGetValue2",
										attr,
										new HttpClientHelper.HttpRequestListener() {
											@Override
											public void onSuccess(Object obj) {
												MainApp.mLogger.debug("result="+obj);
												if (obj == null) {
													String resmsg=mContext
													.getResources().getString(
															R.string.msg_requst_fail);
													onMessage(
															INT_GET_VIEW_DATA_RESULT,
															1,
															resmsg);
												} else {
													int res = 0;String resmsg="";
													try {
														JSONObject jsonObject = new JSONObject(
																obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0
																: 1;
														resmsg=jsonObject.getString("msg");
														if(res==0){
															// On success the local entries for this serial
															// number and param are deleted first, so the local
															// copy reflects the server's list rather than
															// accumulating duplicates.
															MainApp.mDBMgr.gettImagePhoto().delete(serialNo,param);
															JSONArray jsonArray=jsonObject.getJSONArray("rows");
															if(jsonArray!=null){
																// An empty rows array leaves no local entries for
																// this serial number and param.
																for (int i = 0; i < jsonArray.length(); i++) {
																	// Each element is expected to be a JSON object; its
																	// ID is kept as tid, which deleteImagePhoto later
																	// sends.
																	JSONObject jsonObj=(JSONObject) jsonArray.opt(i);
																	ImagePhoto imagePhoto=new ImagePhoto();
																	imagePhoto.setTid(jsonObj.getString("ID"));
																	imagePhoto.setVersion(jsonObj.getString("VERSION"));
																	imagePhoto.setSerialNo(jsonObj.getString("SEARIALNO"));
																	imagePhoto.setParam(jsonObj.getString("FILETYPE"));
																	imagePhoto.setRemotePath(jsonObj.getString("FILEPATH"));
																	// The display type is looked up in the "imagedata"
																	// code list by the FILETYPE code.
																	imagePhoto.setType(XmlSpinnerUtils.getDesByCode("imagedata",imagePhoto.getParam()));
																	imagePhoto.setName(jsonObj.getString("FILENAME"));
																	// A missing key in any row throws mid-loop: rows
																	// inserted before it stay in the database and the
																	// whole call reports 1.
																	imagePhoto.setUpdateTime(jsonObj.getString("OP_DATE"));
																	MainApp.mDBMgr.gettImagePhoto().insert(imagePhoto);
																}	
															}
														}
													} catch (JSONException e) {
														onMessage(INT_GET_VIEW_DATA_RESULT,1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_GET_VIEW_DATA_RESULT,res, resmsg);
												}
											}
											@Override
											public void onError(int errorCode,
													String errorMsg, Throwable e) {
												onMessage(
														mContext,
														errorMsg,
														e);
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
	 * 删除影像图片
	 */
	public void deleteImagePhoto(final String id) {
		// Deletes one record on the server by its ID; the local table is not changed here, so
		// callers refresh with getViewData if needed.
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext
				.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("ID", id);
						MainApp.mLogger.debug("URL:"+MainApp.URL
						+ "/Sx_fileAction/doDelete");
						MainApp.mLogger.debug("params:"+attr.toString());
							try {
								HttpClientHelper.httpPost(MainApp.URL
										+ "/Sx_fileAction/doDelete",
										attr,
										new HttpClientHelper.HttpRequestListener() {
											@Override
											public void onSuccess(Object obj) {
												MainApp.mLogger.debug("result"+obj);
												if (obj == null) {
													String resmsg=mContext
													.getResources().getString(
															R.string.msg_requst_fail);
													onMessage(
															INT_DEL_VIEW_DATA_RESULT,
															1,
															resmsg);
												} else {
													int res = 0;String resmsg="";
													try {
														JSONObject jsonObject = new JSONObject(
																obj.toString());
														LogUtils.LOGD(TAG, "result = " + obj);
														res = jsonObject.getString("success").equals("true") ? 0
																: 1;
														resmsg=jsonObject.getString("msg");
														
													} catch (JSONException e) {
														// Same failure rule as the other requests:
														// unparseable reply gives result 1 with the raw
														// text.
														onMessage(INT_DEL_VIEW_DATA_RESULT,1, obj.toString());
														e.printStackTrace();
														return;
													}
													onMessage(INT_DEL_VIEW_DATA_RESULT,res, resmsg);
												}
											}
											@Override
											public void onError(int errorCode,
													String errorMsg, Throwable e) {
												onMessage(
														mContext,
														errorMsg,
														e);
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
	 * Delivers a result on the handler's thread so the listener can update views directly.
	 */
	private void onMessage(final int type, final int fres,final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// For failures whose message contains the localized login-timeout text, the
					// listener receives exactly that text instead of the longer server message;
					// success messages pass through unchanged.
					if (fres==1) {
						MainApp.mLogger.error(fresmsg);
						if(fresmsg.contains(mContext
							.getResources().getString(R.string.msg_login_timeout))){
							mListener.onModulelEventMessage(type, fres,
									mContext
									.getResources().getString(R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}

	}
	/**
	 * The listener is only checked as a gate here and is never called; a registered listener is
	 * still required for the error to be shown.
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
