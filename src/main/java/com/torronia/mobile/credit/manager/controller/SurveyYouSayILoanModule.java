/*
 * Talks to the server's loan-statement endpoints for one survey and reports each outcome to a
 * single ModuleEventListener. Each public method shows a loading dialog through
 * ProgressDialogHelper, builds an ordered parameter map inside the dialog's action callback, and
 * sends it with HttpClientHelper. The success callback parses the JSON reply and sets res to 0
 * when its success field equals "true", or 1 otherwise. Upload and fetch also rewrite the local
 * TYouSayILoan row keyed by survey id, while commit only reports the result. Every result goes
 * through one of the two onMessage helpers, and they post nothing while mListener is null, so
 * setListener must run before a request for any outcome to be delivered.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.YouSayILoan;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 贷款申明
*/
public class SurveyYouSayILoanModule extends Module {
	
	/**
	 * Tag used in the result log lines of the fetch and commit requests.
	 */
	private static final String TAG ="SurveyYouSayILoanModule";
	
	 /**
	  * Created with the module, so it is bound to the looper of the constructing thread, and every
	  * listener callback posted through it runs on that thread.
	  */
	 private Handler mHandler = new Handler();
	 private Context mContext;
	 private ModuleEventListener mListener;
	/**commitYouSayILoan返回信息*/
	 public static final int INT_COMMIT_YOU_SAY_I_LOAN_RESULT = 1;
	 /**
	  * Result codes passed as the type argument of onModulelEventMessage: 2 marks fetch results
	  * and 3 marks signature uploads.
	  */
	 public static final int INT_GET_YOU_SAY_I_LOAN_RESLUT = 2;
	 public static final int INT_UPLOAD_SIGIN_RESULT = 3;
	 
	 /**
	  * The context supplies the progress dialog and every message string; the listener stays null
	  * until setListener is called.
	  */
	 public SurveyYouSayILoanModule(Context context)
	 {
		 mContext = context;
	 } 
	
    public void setListener(ModuleEventListener listener)
    {
   	 mListener = listener;
    }
    
	 /**
     * 上传电子签名接口
     * @param youSayILoan 上传参数
     */
    public void uploadSiginPicture(final YouSayILoan youSayILoan,final String applyDate,final int signType)
    {
    	// signType chooses which signature the returned path fills: 0 sets the customer signature
    	// and any other value sets the credit manager's.
    	new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

			@Override
			public void action() {
				// Posts the survey id as DCB_ZB_ID, applyDate as MT_SJ and the base64 image; the
				// LinkedHashMap keeps these keys in insertion order.
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("DCB_ZB_ID", youSayILoan.getSurveyId());
				attr.put("MT_SJ",applyDate);
				attr.put("base64", youSayILoan.getBase64());
				MainApp.mLogger.debug("URL:"+MainApp.URL+"/commonAction/doUploadBase64Ftp2");
				MainApp.mLogger.debug("params:"+attr.toString());
				
				// An exception thrown while starting the request is only logged, and no result
				// message reaches the listener in that case.
				try {
					HttpClientHelper.httpPost(MainApp.URL+"/commonAction/doUploadBase64Ftp2", attr, new HttpClientHelper.HttpRequestListener() {
						
						@Override
						public void onSuccess(Object obj) {
							
							MainApp.mLogger.debug("result" + obj);
							JSONObject jsonObject = null;
							int res = 0;
							String resmsg = "";
							
							// A null reply counts as a failure and is reported with the generic
							// request-failed text.
							if(obj == null)
							{
								res = 1;
								resmsg =  mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_UPLOAD_SIGIN_RESULT,res,resmsg);
							}
							else
							{
								
								try {
									// Any JSON problem in this block, such as an unparseable body
									// or a missing success, msg or data key, jumps to the catch
									// below, which reports failure with the raw reply and returns
									// before the final report.
									jsonObject = new JSONObject(obj.toString());
									if(jsonObject.getString("success").equals("true")){
										res = 0;
									}
									else{
										res = 1;
									}
									
									resmsg = jsonObject.getString("msg");
									
									// On success the local row is rebuilt rather than updated. The
									// existing row is read first so its other fields survive, then
									// every row for this survey id is deleted, and a merged row is
									// inserted.
									if(res == 0)
									{
										//先查询当前调查编号对应的借款申请
										 YouSayILoan lYouSayILoan = null;
										 // Only the first matching row serves as the source of old
										 // values; with none, the new row carries only the survey
										 // id, the uploaded signature and the time.
										 List<YouSayILoan> lyouSayILoans = MainApp.mDBMgr.gettYouSayILoan().query(new Object[] { youSayILoan.getSurveyId() });
										 if(lyouSayILoans !=null && lyouSayILoans.size() > 0)
										 {
											 lYouSayILoan = lyouSayILoans.get(0);
										 }
										//删除当前调查编号对应的数据
										 MainApp.mDBMgr.gettYouSayILoan().delete("TYouSayILoan", "serialNo", youSayILoan.getSurveyId());
										
										if(jsonObject != null)
										{
											YouSayILoan lSayILoan = new YouSayILoan();
											lSayILoan.setSurveyId(youSayILoan.getSurveyId());
											// The server's data field holds the stored path of the
											// uploaded signature. Example: signType 0 with an old
											// row holding manager path M gives a row with the new
											// customer path plus M; signType 1 does the reverse.
											String lstrSignPath = jsonObject.getString("data");
											
											 //重设值
											if(signType == 0)
											{
												//客户
												lSayILoan.setCustomerSignature(lstrSignPath);
												if(lYouSayILoan != null)
												{
													//信贷
													lSayILoan.setCreditManagerSignature(lYouSayILoan.getCreditManagerSignature());
												}
											}
											else
											{
												//信贷
												lSayILoan.setCreditManagerSignature(lstrSignPath);
												if(lYouSayILoan != null)
												{
													//客户
													lSayILoan.setCustomerSignature(lYouSayILoan.getCustomerSignature());
												}
												
											}
											
											
											// The time comes from the caller's object, not from
											// applyDate or the old row.
											lSayILoan.setTime(youSayILoan.getTime());
											if(lYouSayILoan != null)
											{
												lSayILoan.setTid(lYouSayILoan.getTid());
												lSayILoan.setVersion(lYouSayILoan.getVersion());
												lSayILoan.setCreditManagerPhone(lYouSayILoan.getCreditManagerPhone());
												lSayILoan.setCustomerPhone(lYouSayILoan.getCustomerPhone());
												lSayILoan.setLoanApplication(lYouSayILoan.getLoanApplication());
												lSayILoan.setOperatingProfitFund(lYouSayILoan.getOperatingProfitFund());
												lSayILoan.setOtherInstructions(lYouSayILoan.getOtherInstructions());
												lSayILoan.setResumeIncomeCapital(lYouSayILoan.getResumeIncomeCapital());
												lSayILoan.setPosition(lYouSayILoan.getPosition());
											}
											
											//插入新纪录
											MainApp.mDBMgr.gettYouSayILoan().insert(lSayILoan);
										}
										
									}
	
								} catch (JSONException e) {
									// A parse failure is reported with the whole raw reply as the
									// message, and the return skips the report below.
									onMessage(INT_UPLOAD_SIGIN_RESULT, 1, obj.toString());
									e.printStackTrace();
									return;
								}
								
								// Reached only when parsing succeeded, carrying res 0 or 1
								// together with the server's msg.
								onMessage(INT_UPLOAD_SIGIN_RESULT, res, resmsg);
							}
							
						}
						
						@Override
						public void onError(final int type,final String errorMsg,final Throwable t) {
							// Transport errors bypass the result codes and go to
							// HandleExceptionMsg on the handler thread.
							onMessage(mContext, errorMsg, t);
						}
					},MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
				} catch (Exception e) {
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}
			}
    		
    	});
    }
    
    
    
    /**
	  * 获取贷款申明
	  * @param serialNo 调查编号
	  */
	 public void getYouSayILoan(final String serialNo) {
		 
		 // Fetches the statement for serialNo with a GET. On success it replaces the cached
		 // TYouSayILoan row for that number with the server's values, then reports
		 // INT_GET_YOU_SAY_I_LOAN_RESLUT.
		 new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			
					@Override
					public void action() {
						Map<String, Object> attr = new LinkedHashMap<String, Object>();
						attr.put("DCB_ZB_ID", serialNo);
						
						MainApp.mLogger.debug("URL:"+MainApp.URL+"/Sx_sxdcb_zbAction/toAddSxmtJsp2");
						MainApp.mLogger.debug("params:"+attr.toString());
						
						try {
							HttpClientHelper.httpGet(MainApp.URL+"/Sx_sxdcb_zbAction/toAddSxmtJsp2", attr, new HttpClientHelper.HttpRequestListener() {
								
								@Override
								public void onSuccess(Object obj) {
									
									MainApp.mLogger.debug("result" + obj);
									JSONObject jsonObject = null;
									int res = 0;
									String resmsg = "";
									
									if(obj == null)
									{
										res = 1;
										resmsg =  mContext.getResources().getString(R.string.msg_requst_fail);
										onMessage(INT_GET_YOU_SAY_I_LOAN_RESLUT,res,resmsg);
									}
									else
									{
										
										try {
											jsonObject = new JSONObject(obj.toString());
											LogUtils.LOGD(TAG, "result = " + obj);
											if(jsonObject.getString("success").equals("true")){
												res = 0;
											}
											else{
												res = 1;
											}
											
											resmsg = jsonObject.getString("msg");
											
											if(res == 0)
											{
												// The record sits under data.paraMap; if either
												// object is missing, getJSONObject throws and
												// control passes to the outer catch as a failure.
												JSONObject data = jsonObject.getJSONObject("data").getJSONObject("paraMap");
												
												 //重设值
												if(data != null)
												{
													YouSayILoan lSayILoan = new YouSayILoan();
													lSayILoan.setSurveyId(serialNo);
													
													// A missing key here stops the remaining setters,
													// but the exception is swallowed, so the row is
													// still saved with the fields read so far. Example:
													// if MT_ADDR is absent, ID through SXJL_QMID are set
													// while position, time and customer phone are not.
													try {
														lSayILoan.setTid(data.getString("ID"));
														lSayILoan.setVersion(data.getString("VERSION"));
														lSayILoan.setResumeIncomeCapital(data.getString("REMARK1"));
														lSayILoan.setOperatingProfitFund(data.getString("REMARK2"));
														lSayILoan.setLoanApplication(data.getString("REMARK3"));
														lSayILoan.setOtherInstructions(data.getString("REMARK4"));
														lSayILoan.setCustomerSignature(data.getString("KH_QMID"));
														lSayILoan.setCreditManagerSignature(data.getString("SXJL_QMID"));
														lSayILoan.setPosition(data.getString("MT_ADDR"));
														lSayILoan.setTime(data.getString("MT_SJ"));
														lSayILoan.setCustomerPhone(data.getString("KH_TEL"));
													} catch (Exception e) {
														e.printStackTrace();
													}
													
													// This read sits outside the inner try, so a missing
													// SXJL_TEL reaches the outer catch: code 2 is
													// reported as failed with the raw reply, and nothing
													// is deleted or inserted.
													lSayILoan.setCreditManagerPhone(data.getString("SXJL_TEL"));
													
												    //删除所有依据serialNo为条件的数据
													MainApp.mDBMgr.gettYouSayILoan().delete("TYouSayILoan", "serialNo", serialNo);
													//插入新纪录
													MainApp.mDBMgr.gettYouSayILoan().insert(lSayILoan);
												}
												
											}
			
										} catch (JSONException e) {
											// Reports the raw reply as a failure and returns
											// before the normal report.
											onMessage(INT_GET_YOU_SAY_I_LOAN_RESLUT, 1, obj.toString());
											e.printStackTrace();
											return;
										}
										
										onMessage(INT_GET_YOU_SAY_I_LOAN_RESLUT, res, resmsg);
									}
									
								}
								
								@Override
								public void onError(final int type,final String errorMsg,final Throwable t) {
									onMessage(mContext, errorMsg, t);
								}
							},MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						}
				
			}
				
			});
		 
	 }
	 
	 /**
	     * 提交贷款申明请求
	     * @param lYouSayILoan 贷款申明
	     */
	    public void commitYouSayILoan(final YouSayILoan lYouSayILoan) {
	    	 // Sends the whole statement to doUpdateSxmt and reports
	    	 // INT_COMMIT_YOU_SAY_I_LOAN_RESULT; unlike the other two requests, it leaves the
	    	 // local table untouched.
	    	 new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
					
					@Override
					public void action() {
						 Map<String, Object> attr = new LinkedHashMap<String, Object>();
						 // An empty wrapped tid sends IDU as I, for a new record; any other tid
						 // sends U, for an update of the record identified by ID.
						 if(Datautils.wrap(lYouSayILoan.getTid()).isEmpty())
						 {
							 //新增
							 attr.put("IDU", "I");
						 }
						 else
						 {
							 //修改
							 attr.put("IDU", "U");
						 }
						 
						 // The keys match those read in getYouSayILoan, so a fetched object can be
						 // posted back with the same field mapping.
						 attr.put("ID", lYouSayILoan.getTid());
						 attr.put("VERSION", lYouSayILoan.getVersion());
						 attr.put("DCB_ZB_ID", lYouSayILoan.getSurveyId());
						 attr.put("REMARK1", lYouSayILoan.getResumeIncomeCapital());
						 attr.put("REMARK2", lYouSayILoan.getOperatingProfitFund());
						 attr.put("REMARK3", lYouSayILoan.getLoanApplication());
						 attr.put("REMARK4", lYouSayILoan.getOtherInstructions());
						 attr.put("KH_QMID", lYouSayILoan.getCustomerSignature());
						 attr.put("SXJL_QMID", lYouSayILoan.getCreditManagerSignature());
						 attr.put("KH_TEL", lYouSayILoan.getCustomerPhone());
						 attr.put("SXJL_TEL", lYouSayILoan.getCreditManagerPhone());
						 attr.put("MT_ADDR",lYouSayILoan.getPosition());
						 attr.put("MT_SJ",lYouSayILoan.getTime());
						 
						 MainApp.mLogger.debug("URL:"+MainApp.URL+"/Sx_sxdcb_zbAction/doUpdateSxmt");
						MainApp.mLogger.debug("params:"+attr.toString());
						 
						 try {
							 HttpClientHelper.httpPost(MainApp.URL+"/Sx_sxdcb_zbAction/doUpdateSxmt", attr, new HttpClientHelper.HttpRequestListener() {
								 
								 @Override
								 public void onSuccess(Object obj) {
									 
									 MainApp.mLogger.debug("result" + obj);
									 JSONObject jsonObject = null;
									 int res = 0;
									 String resmsg = "";
									 
									 if(obj == null)
									 {
										 res = 1;
										 resmsg =  mContext.getResources().getString(R.string.msg_requst_fail);
										 onMessage(INT_COMMIT_YOU_SAY_I_LOAN_RESULT,res,resmsg);
									 }
									 else
									 {
										 
										 try {
											 jsonObject = new JSONObject(obj.toString());
											 LogUtils.LOGD(TAG, "result = " + obj);
											 if(jsonObject.getString("success").equals("true")){
												 res = 0;
											 }
											 else{
												 res = 1;
											 }
											
											 resmsg = jsonObject.getString("msg");
											
											
										 } catch (JSONException e) {
											 // Reports the raw reply as a failure, and the return
											 // skips the report below.
											 onMessage(INT_COMMIT_YOU_SAY_I_LOAN_RESULT, 1, obj.toString());
											 e.printStackTrace();
											 return;
										 }
										 
										 onMessage(INT_COMMIT_YOU_SAY_I_LOAN_RESULT, res, resmsg);
									 }
									 
								 }
								 
								 @Override
								 public void onError(final int type,final String errorMsg,final Throwable t) {
									 onMessage(mContext, errorMsg, t);
								 }
							 },MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
						 } catch (Exception e) {
							 MainApp.mLogger.error(e.getMessage());
							 LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
						 }
				
			}
				
			});
	    }
    	    
	    /**
	     * 返回消息
	     * @param type 消息类型
	     * @param fres 结果
	     * @param fresmsg 消息内容
	     */
	    private void onMessage(final int type, final int fres,final String fresmsg) {
        	// Nothing is posted when no listener is set. For a failure whose message contains the
        	// login-timeout text, the listener receives only that text. Example: a server msg that
        	// wraps the timeout phrase in a longer sentence reaches the listener as the bare
        	// phrase.
        	if (mListener != null) {
        		mHandler.post(new Runnable() {
        			@Override
        			public void run() {
        				// Successful results skip the timeout check and pass the message through
        				// unchanged.
        				if(fres ==1){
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
         * Handles transport errors through HandleExceptionMsg with the given context; mListener is
         * only checked for null and is never called here.
         */
        private void onMessage(final Context context,final String msg,final Throwable e) {
        	if (mListener != null) {
        		mHandler.post(new Runnable() {
        			@Override
        			public void run() {
        				HandleExceptionMsg.onMessage(context,msg,e);
        			}
        		});
        	}
        }
}
