/*
 * Talks to the credit-manager server for login, app-version lookup and a device heartbeat, and
 * downloads an update package to external storage. Each request is a form POST through
 * HttpClientHelper. The login and update calls run inside a progress dialog's callback and report
 * back by posting to a Handler, which calls the ModuleEventListener with INT_USER_LOGIN_RESULT or
 * INT_APP_UPDATE_RESULT, a result code of 0 or 1, and a message. A successful login also stores
 * user fields in shared preferences and rebuilds the menu table. The download URL found by
 * AppUpdate is kept in a field for the caller to pass to downAPP, whose thread reports through
 * UpdateDownListener.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;
import com.torronia.mobile.credit.manager.domain.User;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginModule extends Module {
	private static final String TAG = "LoginModule";
	private Context mContext;
	public static final int INT_USER_LOGIN_RESULT = 0;
	public static final int INT_APP_UPDATE_RESULT = 1;
	/**
	 * Created along with the object, so posted results run on the Looper of the thread that
	 * constructed this module.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Set only by a successful AppUpdate response and null until then.
	 */
	private String mstrDownloadUrl;
	ModuleEventListener mListener;
	/**
	 * Must be set before downAPP, because the download thread calls it directly on every progress
	 * and error path.
	 */
	private UpdateDownListener mDownListener;
	
	public interface UpdateDownListener {
		void update(int process);
	}
	public interface UpdateviewListener {
		void update(String title);
	}
	
	public LoginModule(Context context) {
		mContext = context;
	}
	
	public String getMstrDownloadUrl() {
		return mstrDownloadUrl;
	}

	public void setListener(ModuleEventListener listener) {
		mListener = listener;
	}

	public void setmDownListener(UpdateDownListener mListener) {
		this.mDownListener = mListener;
	}

	/**
	 * Posts the user's id, password and channel to the login endpoint. On success it reports
	 * INT_USER_LOGIN_RESULT with 0 and the server's msg; otherwise it reports 1 with a message.
	 */
	public void UserLogin(final User user){
		ProgressDialogHelper pdh=new ProgressDialogHelper(mContext);
		pdh.showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				Map<String, Object> attr = new LinkedHashMap<>();
				attr.put("loginId", user.getUserid());
				attr.put("pwd", user.getPassword());
				attr.put("loginFlag", user.getChannel());
				MainApp.mLogger.debug("URL:"+MainApp.URL+"/login/doLogin2");
				// keep the password out of the log
				Map<String, Object> logAttr = new LinkedHashMap<>(attr);
				logAttr.put("pwd", "***");
				MainApp.mLogger.debug("params:"+logAttr.toString());
				try {
					HttpClientHelper.httpPost(MainApp.URL+"/login/doLogin2", attr, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(Object obj) {
							MainApp.mLogger.debug("result"+obj);
							String resmsg;
							int res;
							// A null response body counts as a failed request and uses the generic
							// failure string.
							if(obj==null){
								resmsg=mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_USER_LOGIN_RESULT, 1,resmsg);
							}else{
								try {
									JSONObject jsonObject=new JSONObject(obj.toString());
									LogUtils.LOGD(TAG, "result = "+obj);
									// Any value other than the string "true" means failure; a
									// missing success field throws and ends in the catch below.
									if(jsonObject.getString("success").equals("true")){
										res=0;
									}else{
										res=1;
									}
									resmsg=jsonObject.getString("msg");
									if(res==0){
										JSONArray array=jsonObject.optJSONArray("data");
										// Read before the table is dropped, so a response without
										// "rows" fails here and leaves the stored menus untouched.
										JSONArray array2=jsonObject.getJSONArray("rows");
										// Old menu entries are removed before the new ones are
										// inserted, so the table holds only this login's menus.
										MainApp.mDBMgr.DropTable(MenuDataDictionary.class);
										if(array!=null&&array.length()>0){
											// Only the first element of data supplies the profile
											// values saved to preferences.
											JSONObject jsondata=(JSONObject) array.opt(0);
											MainApp.getInstance().setSharedPreferences("loginId", user.getUserid());
											MainApp.getInstance().setSharedPreferences("JGM", jsondata.getString("JGM"));
											MainApp.getInstance().setSharedPreferences("JGMC", jsondata.getString("JGMC"));
											MainApp.getInstance().setSharedPreferences("XM", jsondata.getString("XM"));
											MainApp.getInstance().setSharedPreferences("JSBH", jsondata.getString("JSBH"));
										}
										if(array2!=null){
											List<MenuDataDictionary> menuList=new ArrayList<MenuDataDictionary>();
											for (int i = 0; i < array2.length(); i++) {
												JSONObject json=(JSONObject) array2.opt(i);
												MenuDataDictionary menu=new MenuDataDictionary();
												menu.setMenuType("mainMenu");
												menu.setNode(json.optString("node"));
												menu.setName(json.optString("name"));
												menu.setLevel(json.optString("level"));
												menu.setSort(json.optInt("sort"));
												menu.setpNode(json.optString("pNode"));
												menu.setType(json.optString("pNode"));
												menuList.add(menu);
											}
											MainApp.mDBMgr.gettMenuDataDictionary().insert(menuList);
										}
									}
								} catch (JSONException e) {
									// A malformed body is reported as a failure with the raw
									// response text as its message, and the return skips the
									// normal report below.
									onMessage(INT_USER_LOGIN_RESULT, 1, obj.toString());
									e.printStackTrace();
									return;
								}
								onMessage(INT_USER_LOGIN_RESULT, res,resmsg);
							}
						}
						@Override
						public void onError(int type, String errorMsg, Throwable e) {
							// Transport errors go to the shared exception handler instead of the
							// listener's result callback.
							onMessage(mContext, errorMsg, e);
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
	 * Sends the current version code and, on success, stores the returned APP_URL before
	 * reporting, so the listener can read it through getMstrDownloadUrl when INT_APP_UPDATE_RESULT
	 * arrives with 0.
	 */
	public void AppUpdate(final String versionCode){
		ProgressDialogHelper pdh=new ProgressDialogHelper(mContext);
		pdh.showProgressDialog("", mContext.getResources().getString(R.string.msg_update), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				Map<String, Object> attr = new LinkedHashMap<>();
				attr.put("UP_VC", versionCode);
				MainApp.mLogger.debug("URL:"+MainApp.URL+"/UpdateAction/getAPPInfo");
				MainApp.mLogger.debug("params:"+attr.toString());
				try {
					HttpClientHelper.httpPost(MainApp.URL+"/UpdateAction/getAPPInfo", attr, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(Object obj) {
							MainApp.mLogger.debug("result"+obj);
							String resmsg;
							int res;
							if(obj==null){
								resmsg=mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_APP_UPDATE_RESULT, 1,resmsg);
							}else{
								try {
									JSONObject jsonObject=new JSONObject(obj.toString());
									LogUtils.LOGD(TAG, "result = "+obj);
									if(jsonObject.getString("success").equals("true")){
										res=0;
									}else{
										res=1;
									}
									resmsg=jsonObject.getString("msg");
									if(res==0){
										// getJSONObject throws when data is absent, so that case
										// reports failure with the raw body rather than reaching
										// the null check.
										JSONObject data=jsonObject.getJSONObject("data");
										if(data!=null){
											mstrDownloadUrl=data.optString("APP_URL");
										}
									}
								} catch (Exception e) {
									// Catches every Exception here, so any parse or runtime error
									// ends as result 1 with the raw response text.
									onMessage(INT_APP_UPDATE_RESULT, 1, obj.toString());
									e.printStackTrace();
									return;
								}
								onMessage(INT_APP_UPDATE_RESULT, res,resmsg);
							}
						}
						@Override
						public void onError(int type, String errorMsg, Throwable e) {
							onMessage(mContext, errorMsg, e);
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
	 * Runs the download on its own thread and returns at once; progress and outcome arrive only
	 * through UpdateDownListener.
	 */
	public void downAPP(final Context context, String editionurl){
		new DownloadApkThread(context, editionurl).start();
	}
	
	/**
	 * Runs on the caller's thread with no dialog. It sends the device id under IMEM, and the
	 * result and errors are only logged, never passed to the listener.
	 */
	public void heartBeat(){
		Map<String, Object> attr = new LinkedHashMap<>();
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		attr.put("IMEM", telephonyManager.getDeviceId());
		MainApp.mLogger.debug("URL:"+MainApp.URL+"/Sx_sxdcb_zbAction/heartBeat");
		MainApp.mLogger.debug("params:"+attr.toString());
		try {
			HttpClientHelper.httpPost(MainApp.URL+"/Sx_sxdcb_zbAction/heartBeat", attr, new HttpClientHelper.HttpRequestListener() {
				@Override
				public void onSuccess(Object obj) {
					MainApp.mLogger.debug("result="+obj);
				}
				@Override
				public void onError(int type, String errorMsg, Throwable e) {
					MainApp.mLogger.error(e.getMessage());
				}
			}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
		} catch (Exception e) {
			MainApp.mLogger.error(e.getMessage());
			LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
		}
	}
	
	/**
	 * Delivers a result on the handler's thread; when mListener is null the result is dropped.
	 */
	private void onMessage(final int type,final int fres, final String fresmsg) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(fres==1) {
						MainApp.mLogger.error(fresmsg);
						// When a failure's text contains the login-timeout string, the listener
						// gets only that string, so a longer server message wrapping it is reduced
						// to the bare timeout text.
						if(fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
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
	 * Posts only when a listener is set, although the message goes to HandleExceptionMsg rather
	 * than to the listener.
	 */
	private void onMessage(final Context context, final String msg, final Throwable e) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg,e);
				}
			});
		}
	}

	/**
	 * Streams the file at editionurl to app_name.apk in external storage using reads of up to 1
	 * KB, and sends fixed progress and outcome codes through mDownListener.
	 */
	private class DownloadApkThread extends Thread {
		private String editionurl = null;
		private Context context = null;
		public DownloadApkThread(Context context, String editionurl) {
			this.editionurl = editionurl;
			this.context = context;
		}

		@Override
		public void run() {
			int i = 1;
			boolean update = false;
			int value = 0;
			URL url = null;
			try {
				// A malformed URL ends the thread without any listener call.
				url = new URL(editionurl);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				return;
			}
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) url.openConnection();
			} catch (IOException e1) {
				mDownListener.update(5);
				e1.printStackTrace();
				return;
			}
			FileOutputStream fos = null;
			InputStream is = null;
			try {
				conn.connect();
				// When the server omits the length, it is -1. In that case ratio comes out at
				// -102400, i starts at floor(-0.0000098)+1 = 0, and the countdown goes negative
				// without returning to 0, so no step codes are sent.
				int length = conn.getContentLength();
				is = conn.getInputStream();
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator
						+ context.getResources().getString(R.string.app_name)
						+ ".apk");
				// Creates the storage directory and an empty file when they are missing; an
				// existing file is truncated by the FileOutputStream below.
				if (!file.exists()) {
					File file2 = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath());
					if (!file2.exists() || !file2.isDirectory())
						file2.mkdirs();
					file.createNewFile();
				}
				// number of 1 KB chunks per progress step
				double ratio = ((double) 1024 / length) * 100;
				// Example: a 1,024,000-byte file gives ratio 0.1, so i = floor(10) + 1 = 11 reads
				// per step.
				i = (int) Math.floor(1 / Double.valueOf(ratio)) + 1;
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = -1;
				while (((len = is.read(buffer)) != -1) && !update) {
					i--;
					fos.write(buffer, 0, len);
					// Each time the countdown reaches zero, value advances by one up to 99 and the
					// countdown restarts, so each step covers about one percent of the file.
					if (i == 0) {
						if (value < 99)
							value++;
						i = (int) Math.floor(1 / Double.valueOf(ratio)) + 1;
						mDownListener.update(9);
					}
				}
				if (update) {
					file.delete();
					return;
				}
				// Sent once the whole stream has been written, before the flush.
				mDownListener.update(16);
				fos.flush();
			} catch (Exception e) {
				// Any failure during connect, file setup or transfer sends this code before the
				// thread ends.
				mDownListener.update(17);
				e.printStackTrace();
				return;
			} finally {
				// Exceptions while closing are swallowed, so cleanup never reports an error.
				try {
					fos.close();
					is.close();
				} catch (Exception e) {
				}
			}
    
		}

	}

}
