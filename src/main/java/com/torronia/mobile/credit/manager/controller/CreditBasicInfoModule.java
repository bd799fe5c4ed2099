/*
 * Sends and fetches one credit application's basic information over HTTP and reports each outcome
 * to a single ModuleEventListener. commitBasicInfo flattens a BasicInfo into an ordered form map
 * and posts it. getBasicInfo posts a serial number, rebuilds a BasicInfo from the response's
 * data.paraMap object, replaces the local row for that serial number and only then notifies. Both
 * requests are started from a progress-dialog callback, and their results go through the two
 * onMessage overloads, which post to mHandler. Each result carries a type code and 0 for success
 * or 1 for failure.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.BasicInfo;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditBasicInfoModule extends Module{
	
	/**
	 * Type codes passed as the first listener argument, so one listener can tell commit results
	 * from fetch results.
	 */
	public static final int INT_COMMIT_BASICINFO_RESULT = 1;
	public static final int INT_GET_BASICINFO_RESLUT = 2;
	
	private static final String TAG = "CreditBasicInfoModule";
	
	private Context mContext;
	private ModuleEventListener mListener;	
	/**
	 * Created during construction, so it is bound to the constructing thread's Looper, and every
	 * listener callback runs on that thread.
	 */
	private Handler mHandler = new Handler();
	public  CreditBasicInfoModule(Context context){
		mContext=context;		
	}
	/**
	 * With no listener set, both onMessage overloads drop every result and error.
	 */
	public void setListener(ModuleEventListener listener) {
		mListener=listener;
	}
	
	
	/**
	 * 提交基本信息
	 * @param basicInfo
	 */
	public void commitBasicInfo(final BasicInfo basicInfo){
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading),new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				 // LinkedHashMap keeps insertion order, so the posted parameters and the logged
				 // params line follow this listing. getBasicInfo fills ID and VERSION from the
				 // response fields of the same names.
				 Map<String, Object> attr = new LinkedHashMap<String, Object>();
				 attr.put("ID", basicInfo.getTid());
                 attr.put("VERSION", basicInfo.getVersion());
                 attr.put("SQ_BLWDJGM", basicInfo.getOrganNameCode());
                 attr.put("SQ_BLWDJGMC", basicInfo.getOrganName());
                 attr.put("SQ_YXYGH", basicInfo.getSalerCode());
                 attr.put("SQ_YXXM", basicInfo.getSaler());
                 attr.put("SQ_SLJGMC", basicInfo.getAcceptNetwork());
                 attr.put("SQ_SLXM", basicInfo.getAcceptPerson());
                 attr.put("SQ_YXFLBH", basicInfo.getMarketingTypeCode());
                 attr.put("SQ_KHLXBH",basicInfo.getClientTypeCode());
                 attr.put("SQ_CDTDKLX", basicInfo.getLoanTypeCode());
                 // The int count becomes a String for Datautils.fomat with the "0" pattern, the
                 // same pattern getBasicInfo applies when reading it back.
                 attr.put("SQ_RKZS", Datautils.fomat(String.valueOf(basicInfo.getPeopleNum()), "0"));
                 attr.put("SQ_ISBHZG", basicInfo.getBankEmployeesCode());
                 attr.put("SQ_CZDZ", basicInfo.getResidentAddress());
                 attr.put("SQ_JYXM", basicInfo.getOperatingItems());
                 attr.put("SQ_JYNX", basicInfo.getOperatingPeriod());
                 attr.put("SQ_YT", basicInfo.getApplyPopurse());
                 attr.put("SQ_JYDZ", basicInfo.getOperatingAddress());
                 attr.put("SQ_YJYXSJ", basicInfo.getExpectedTime());
                 attr.put("SQ_SQSXJE", Datautils.fomat(basicInfo.getApplyMoney(), "0.00"));
                 attr.put("SQ_DYW", basicInfo.getMortgage());
                 attr.put("SQ_DBR", basicInfo.getGuaantee());
                 attr.put("SQ_SLYJ", basicInfo.getCreditAdvice());
           
				MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateBase");
				MainApp.mLogger.debug("params:" + attr.toString());
				
				try {
					HttpClientHelper.httpPost(MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateBase", attr, 
							new HttpClientHelper.HttpRequestListener() {
						
						@Override
						public void onSuccess(Object result) {
							MainApp.mLogger.debug("result"+result);
							// A null result is reported as failure (res 1) with the generic
							// request-failure text.
							if(result == null){
								String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_COMMIT_BASICINFO_RESULT, 1, resmsg);
							}else{
								int res;
								String resmsg;
								try {
									JSONObject jsonObject = new JSONObject(result.toString());
									LogUtils.LOGD(TAG, "result = " + result);
									// Only the exact string "true" counts as success, so "false"
									// or "TRUE" both give res 1. A missing success or msg key
									// throws JSONException, just as malformed text does.
									res = jsonObject.getString("success").equals("true") ? 0:1;
									resmsg = jsonObject.getString("msg");
								} catch (JSONException e) {
									// If the body lacks the expected JSON shape, the raw response
									// text becomes the failure message.
									onMessage(INT_COMMIT_BASICINFO_RESULT, 1, result.toString());
									e.printStackTrace();
									return;
								}
								onMessage(INT_COMMIT_BASICINFO_RESULT, res, resmsg);
							}
							
						}

						@Override
						public void onError(final int statusCode,final String errorMsg, final Throwable e) {
							// Transport errors bypass the listener's result callback and go to
							// HandleExceptionMsg on the handler thread. statusCode is ignored.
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
	 * 查询基本信息
	 */
	public void getBasicInfo(final String serialNo, final String operate){
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading),new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("SQB_ZB_ID",serialNo );
				MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/toAddBaseJsp2");
				MainApp.mLogger.debug("params:" + attr.toString());
				try {
					HttpClientHelper.httpPost(MainApp.URL + "/Sx_sxsqb_zbAction/toAddBaseJsp2", attr,
							new HttpClientHelper.HttpRequestListener() {
						
						@Override
						public void onSuccess(Object result) {
							MainApp.mLogger.debug("result="+result);
							if(result == null){
								String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_GET_BASICINFO_RESLUT, 1, resmsg);
							}else{
								int res;
								String resmsg;
								try {
									JSONObject jsonObject = new JSONObject(result.toString());
									LogUtils.LOGD(TAG, "result = "+result);
									res = jsonObject.getString("success").equals("true")?0:1;
									resmsg = jsonObject.getString("msg");									
									if(res == 0){
										//获取基本信息
										MainApp.mDBMgr.gettBasicInfo().delete("TBasicInfo", "serialNo", serialNo);
										JSONObject jsonMap = jsonObject.getJSONObject("data");
										JSONObject data = jsonMap.getJSONObject("paraMap");
										if(jsonMap != null && data != null){
											BasicInfo lBasicInfo = new BasicInfo();
											// getString throws JSONException for an absent key, so
											// one missing field sends the whole fetch to the catch
											// below and reports it as failed.
											lBasicInfo.setSerialNo(data.getString("SEARIALNO"));
											lBasicInfo.setTid(data.getString("ID"));
											lBasicInfo.setVersion(data.getString("VERSION"));
											lBasicInfo.setOrganNameCode(data.getString("SQ_BLWDJGM"));
											lBasicInfo.setOrganName(data.getString("SQ_BLWDJGMC"));
											lBasicInfo.setSalerCode(data.getString("SQ_YXYGH"));	
											lBasicInfo.setSaler(data.getString("SQ_YXXM"));										
											lBasicInfo.setAcceptNetwork(data.getString("SQ_SLJGMC"));	
											lBasicInfo.setAcceptPerson(data.getString("SQ_SLXM"));		
											lBasicInfo.setMarketingTypeCode(data.getString("SQ_YXFLBH"));
											// Each code is paired with its description from the
											// named spinner list, so the object carries both.
											lBasicInfo.setMarketingType(XmlSpinnerUtils.getDesByCode("marketingtype", lBasicInfo.getMarketingTypeCode()));
											lBasicInfo.setClientTypeCode(data.getString("SQ_KHLXBH"));
											lBasicInfo.setClientType(XmlSpinnerUtils.getDesByCode("clienttype", lBasicInfo.getClientTypeCode()));
											lBasicInfo.setLoanTypeCode(data.getString("SQ_CDTDKLX"));
											lBasicInfo.setLoanType(XmlSpinnerUtils.getDesByCode("loantype", lBasicInfo.getLoanTypeCode()));
											
											// For operate "NEW", the server's organ and saler
											// fields are replaced with the shared-preference
											// values under JGM, JGMC, loginId and XM, and the
											// accept fields copy them. Any other operate value,
											// including null, keeps the server's values.
											if(operate!=null && operate.equals("NEW")){
												/**
												 * 针对新增业务做特殊处理
												 */
												lBasicInfo.setOrganNameCode(MainApp.getInstance().getSharePreferencesValue("JGM"));
												lBasicInfo.setOrganName(MainApp.getInstance().getSharePreferencesValue("JGMC"));
												lBasicInfo.setSalerCode(MainApp.getInstance().getSharePreferencesValue("loginId"));
												lBasicInfo.setSaler(MainApp.getInstance().getSharePreferencesValue("XM"));
												lBasicInfo.setAcceptNetwork(lBasicInfo.getOrganName());
												lBasicInfo.setAcceptPerson(lBasicInfo.getSaler());
											}
											
											lBasicInfo.setPeopleNum(Integer.parseInt(Datautils.fomat(data.getString("SQ_RKZS"), "0")));
											lBasicInfo.setBankEmployeesCode(data.getString("SQ_ISBHZG"));
											lBasicInfo.setBankEmployees(XmlSpinnerUtils.getDesByCode("isornot", lBasicInfo.getBankEmployeesCode()));
											lBasicInfo.setResidentAddress(data.getString("SQ_CZDZ"));
											lBasicInfo.setOperatingItems(data.getString("SQ_JYXM"));
											lBasicInfo.setOperatingPeriod(data.getString("SQ_JYNX"));
											lBasicInfo.setOperatingAddress(data.getString("SQ_JYDZ"));
											lBasicInfo.setExpectedTime(data.getString("SQ_YJYXSJ"));
											lBasicInfo.setApplyPopurse(data.getString("SQ_YT"));
											lBasicInfo.setApplyMoney(Datautils.fomat(data.getString("SQ_SQSXJE"), "0.00"));
											lBasicInfo.setMortgage(data.getString("SQ_DYW"));
											lBasicInfo.setGuaantee(data.getString("SQ_DBR"));
											lBasicInfo.setCreditAdvice(data.getString("SQ_SLYJ"));
											// The insert happens before the listener is notified,
											// so a listener reacting to a successful fetch can
											// already read the new row.
											MainApp.mDBMgr.gettBasicInfo().insert(lBasicInfo);
										}
									}
								} catch (JSONException e) {
										onMessage(INT_GET_BASICINFO_RESLUT, 1, result.toString());
									e.printStackTrace();
									return;
								}							
								onMessage(INT_GET_BASICINFO_RESLUT, res, resmsg);
							}
							
						}

						@Override
						public void onError(int statusCode,final String errorMsg, final Throwable e) {
							onMessage(mContext,errorMsg, e);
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
	 * On failure (fres 1) the message is logged. If it contains the login-timeout text anywhere,
	 * the listener receives only that text, so a server message that wraps it in extra words still
	 * arrives as the bare timeout string. Any other message passes through unchanged.
	 */
	private void onMessage(final int type,final int fres,final String fresmsg){
		if (mListener!=null) {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					if(fres == 1){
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
	 * Still requires a listener to be set, even though the listener is not called here.
	 */
	private void onMessage(final Context context, final String msg, final Throwable e){
		if (mListener!=null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});		
		}
	}
	

}
