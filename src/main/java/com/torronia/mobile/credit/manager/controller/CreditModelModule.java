/*
 * Submits a credit model's identifiers to the server and reports the outcome to one registered
 * listener. commitCreditModel shows a progress dialog and, inside its callback, posts an ordered
 * parameter map to MainApp.URL plus a fixed path through HttpClientHelper. The success callback
 * reads the "success" and "msg" fields of the JSON reply and, on success, stores the survey id,
 * serial number and template code in shared preferences. Each outcome goes through one of the two
 * onMessage overloads, which post to mHandler, so the listener (or HandleExceptionMsg) runs on the
 * handler's thread.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditModel;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditModelModule extends Module{
	public static final int INT_CREDIT_SURVEY_COMMIT_MODEL_RESULT = 0;
	public static final int INT_CREDIT_SURVEY_GET_MODEL_RESULT = 1;
	public static final int INT_CREDIT_SURVEY_START = 3;
	public static final int INT_CREDIT_SURVEY_EDIT_MODEL = 4;
	private static final String TAG = "CreditModelModule";
	private Context mContext;
	/**
	 * A Handler built without a Looper argument binds to the Looper of the thread that constructs
	 * the module, so both onMessage overloads deliver on that thread.
	 */
	private Handler mHandler = new Handler ();
	/**
	 * Nothing is delivered while this is null; results arriving before setListener are dropped.
	 */
	private Module.ModuleEventListener mListener;
	public CreditModelModule(Context context) {
		this.mContext = context;
	}
	public void setListener(Module.ModuleEventListener listener) {
		this.mListener = listener;
	}
	/**
	 * The request runs only when the progress dialog invokes its action callback, so results
	 * always arrive asynchronously.
	 */
	public void commitCreditModel(final CreditModel creditModel) {
		ProgressDialogHelper phelper = new ProgressDialogHelper(mContext);
		phelper.showProgressDialog("", mContext.getResources ().getString (R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				String url = "/Sx_sxdcb_zbAction/doUpdateZBDCType";
				// LinkedHashMap keeps insertion order, so the parameters are posted in the order
				// they are put below.
				Map<String, Object> attributes = new LinkedHashMap<String, Object>();
				attributes.put ("IDU", "I");
				attributes.put ("ID", creditModel.getTid ());
				attributes.put ("VERSION", creditModel.getVersion ());
 				attributes.put ("DCB_ZB_ID", creditModel.getSurveyId());
				attributes.put ("DC_SQID", creditModel.getSerialNo ());
				attributes.put ("PROID", creditModel.getProcessId ());
				attributes.put ("DC_DCTYPE", creditModel.getCreditInvestigationTemplateCode ());
				MainApp.mLogger.debug("URL:"+MainApp.URL+url);
				MainApp.mLogger.debug("params:"+attributes.toString());
				try{
					HttpClientHelper.httpPost(MainApp.URL+url, attributes, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(Object obj) {
							// Result convention used throughout: 0 means success, 1 means failure.
							int res = 0;
							JSONObject jsonObject;
							MainApp.mLogger.debug("result="+obj);
							String resmsg = "";
							// A null response is reported as a failure with the generic
							// request-failed text.
							if(obj == null){
								resmsg = mContext.getResources ().getString (R.string.msg_requst_fail);
								res = 1;
								onMessage(INT_CREDIT_SURVEY_COMMIT_MODEL_RESULT, res, resmsg);
								return;
							}
							try {
								jsonObject = new JSONObject(obj.toString ());
								LogUtils.LOGD (TAG, "result = "+obj);
								// Only the exact string "true" counts as success; a missing
								// "success" or "msg" key throws JSONException and lands in the
								// catch below.
								String resString = jsonObject.getString ("success");
								if(resString.equals ("true")){
									res = 0;
								}else{
									res = 1;
								}
								resmsg = jsonObject.getString ("msg");
								if(res == 0){
									// Preferences are written before the listener is notified, so
									// a listener reacting to success can already read them.
									MainApp.getInstance ().setSharedPreferences ("SURVEYNO", creditModel.getSurveyId ());
									MainApp.getInstance ().setSharedPreferences ("SEARIALNO", creditModel.getSerialNo ());
									MainApp.getInstance ().setSharedPreferences ("survey_type", creditModel.getCreditInvestigationTemplateCode ());
								}
							} catch (JSONException e) {
								// An unparseable body is reported as a failure whose message is
								// the raw response text.
								onMessage(INT_CREDIT_SURVEY_COMMIT_MODEL_RESULT, 1, obj.toString ());
								e.printStackTrace();
								return;
							}
							onMessage(INT_CREDIT_SURVEY_COMMIT_MODEL_RESULT, res, resmsg);
						}
						@Override
						public void onError(int code, String fresmsg, Throwable fesreobj) {
							// Transport errors bypass the listener and go to HandleExceptionMsg
							// through the Context overload.
							onMessage(mContext, fresmsg, fesreobj);
						}
					}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
				}catch(Exception e){
					MainApp.mLogger.error(e.getMessage());
	 				LogUtils.LOGD("torronia.mobile.credit.manager",e.getMessage());
				 }
			}
		});
	}
	/**
	 * Delivers a result code, outcome and message to the listener on the handler thread.
	 */
	private void onMessage(final int fmsg, final int fres,final String fresmsg){
		if(mListener != null){
			mHandler.post (new Runnable() {
				@Override
				public void run() {
					// A failure whose text contains the login-timeout string is replaced by
					// exactly that string; for example "request failed: <timeout text>" reaches
					// the listener as "<timeout text>".
					if(fres == 1){
						MainApp.mLogger.error(fresmsg);
						// 登录超时的失败统一返回超时提示
						if(fresmsg.contains (mContext.getResources ().getString (R.string.msg_login_timeout))){
							mListener.onModulelEventMessage (fmsg, fres, mContext.getResources ().getString (R.string.msg_login_timeout));
							return;
						}
					}
					mListener.onModulelEventMessage (fmsg, fres, fresmsg);
				}
			});
		}
	} 
	/**
	 * Forwards an error to HandleExceptionMsg on the handler thread, but only when a listener is
	 * set.
	 */
	private void onMessage(final Context context,final String fres,final Throwable e){
		if(mListener != null){
			mHandler.post (new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage (context, fres, e);
				}
			});
		}
	}
}
