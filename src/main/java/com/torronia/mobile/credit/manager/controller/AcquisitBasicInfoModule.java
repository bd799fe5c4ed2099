/*
 * Loads and saves the basic-information section of a survey record over HTTP and keeps a local
 * database copy of it. Each public call shows a ProgressDialogHelper dialog and runs its request
 * inside the dialog's action callback. Loading posts the record number to getMobileBase; on
 * success it deletes that number's rows from five local tables and rebuilds them from the
 * response's data object. Committing flattens an AcquisitBasicInfo and its four child objects into
 * one form map posted to doUpdate. Both responses are reduced to a code (0 success, 1 failure)
 * plus a message, and onMessage posts them through mHandler to the single registered listener.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfo;
import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfoChild;
import com.torronia.mobile.credit.manager.domain.InfoEbank;
import com.torronia.mobile.credit.manager.domain.InfoLetterofcredit;
import com.torronia.mobile.credit.manager.domain.InfoOperationstate;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息登记(型)
 * 
 */
public class AcquisitBasicInfoModule extends Module {
    private static final String TAG = "AcquisitBasicInfoModule";
    private Context mContext;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs this
     * module, so listener callbacks run on that thread, which the controller's Toast calls rely
     * on.
     */
    private Handler mHandler = new Handler();
    private ModuleEventListener mListener;
    
    public static final int INT_GET_ESSENTIALINFORM_CONTROL_RESULT = 1;
    /**
     * Evaluates to 2. These codes are the msg values the listener switches on to tell a load
     * result from a commit result.
     */
    public static final int INT_COMMIT_ESSENTIALINFORM_CONTROL_RESULT = INT_GET_ESSENTIALINFORM_CONTROL_RESULT + 1;
    
    public AcquisitBasicInfoModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }
    /**获取基本信息
     * @param serialNo   调查表编号
     */
    public void getEssentialInformation(final String serialNo) {
        // The request runs inside ProgressDialogHelper's action callback, so the dialog wraps the
        // HTTP call and its result handling.
        new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading),
            new ProgressDialogHelper.ProgressCallBack() {

                @Override
                public void action() {
                	
                	// The server identifies the survey by JJNJ_ZB_ID, the only parameter sent for
                	// a load.
                	Map<String, Object> attr = new LinkedHashMap<String, Object>();
                	attr.put("JJNJ_ZB_ID", serialNo);// 调查表编号
                	
                    MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Base/getMobileBase");
                    MainApp.mLogger.debug("params:" + attr.toString());
                    
                    try {
                        HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Base/getMobileBase", attr, new HttpClientHelper.HttpRequestListener() {
                            @Override
                            public void onSuccess(Object obj) {
                                MainApp.mLogger.debug("result" + obj);
                                int res = 0;
                                String resmsg = "";
                                // A null body counts as a failure with the generic request-failed
                                // text, and the method reports it immediately.
                                if (obj == null) {
                                    resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
                                    res = 1;
                                    onMessage(INT_GET_ESSENTIALINFORM_CONTROL_RESULT, res, resmsg);
                                } else {
                                    JSONObject jsonObject;
                                    try {
                                        jsonObject = new JSONObject(obj.toString());
                                        LogUtils.LOGD(TAG, "result = " + obj);
                                        // Only the exact string "true" gives res 0. If success or
                                        // msg is missing, getString throws and the catch below
                                        // reports the raw body instead.
                                        if (jsonObject.getString("success").equals("true"))
                                            res = 0;
                                        else
                                            res = 1;
                                        resmsg = jsonObject.getString("msg");
                                        
                                        // Old rows for this record are removed first so that a
                                        // reload replaces them rather than adding to them. The
                                        // deletes run before data is read, so if data is missing,
                                        // getJSONObject throws afterwards and the tables stay
                                        // empty while a failure is reported.
                                        if (res == 0) {
                                        	// 将原有数据删除
                                        	MainApp.mDBMgr.gettAcquisitBasicInfo().delete(null, "serialNo",
                                                    serialNo);
                                        	MainApp.mDBMgr.gettAcquisitBasicInfoChild().delete(null, "serialNo",
                                                    serialNo);
                                        	MainApp.mDBMgr.gettInfoEbank().delete(null, "serialNo",
                                                    serialNo);
                                        	MainApp.mDBMgr.gettInfoLetterofcredit().delete(null, "serialNo",
                                                    serialNo);
                                        	MainApp.mDBMgr.gettInfoOperationstate().delete(null, "serialNo",
                                                    serialNo);
                                        	
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            if(data != null){
                                            	
                            					// 基本信息登记主表
                                            	AcquisitBasicInfo control = new AcquisitBasicInfo();
                                            	// The main row takes its record number from the
                                            	// response's JJNJ_ZB_ID, while the four child rows
                                            	// below use the requested serialNo.
                                            	control.setSerialNo(data.optString("JJNJ_ZB_ID"));
                                            	control.setTid(data.optString("ID"));
                                            	control.setVersion(data.optString("VERSION"));
                                            	MainApp.mDBMgr.gettAcquisitBasicInfo().insert(control);
                            					
                                            	// 基本信息登记子表
                                    			AcquisitBasicInfoChild acquisitBasicInfoChild = new AcquisitBasicInfoChild();
                                    			acquisitBasicInfoChild.setSerialNo(serialNo);
                                    			// optString returns an empty string for absent keys,
                                    			// so missing fields are stored as "" rather than
                                    			// causing the load to fail.
                                    			acquisitBasicInfoChild.setCustomerNumber(data.optString("KHH"));
                                    			acquisitBasicInfoChild.setCustomerName(data.optString("KHMC"));
                                    			acquisitBasicInfoChild.setPopulationNumber(data.optString("RKZS"));
                                    			acquisitBasicInfoChild.setContactNumber(data.optString("TEL"));
                                    			acquisitBasicInfoChild.setHomeAddress(data.optString("CZDZ"));
                                    			MainApp.mDBMgr.gettAcquisitBasicInfoChild().insert(acquisitBasicInfoChild);
                            					
                            					InfoOperationstate infoOperationstate = new InfoOperationstate();
                            					infoOperationstate.setSerialNo(serialNo);
                            					infoOperationstate.setBusinessProject(data.optString("JYXM"));
                            					infoOperationstate.setBusinessAddress(data.optString("JYDZ"));
                            					MainApp.mDBMgr.gettInfoOperationstate().insert(infoOperationstate);
                            					
                            					// 授信信息
                            					InfoLetterofcredit letterofcredit = new InfoLetterofcredit();
                            					letterofcredit.setSerialNo(serialNo);
                            					letterofcredit.setCreditAmountTotal(data.optString("SXZJE")); // 本行授信资金额度总计
                            					// DKYE is read into three fields here,
                            					// setLetterCreditTotal, setCollateralSecurity and
                            					// setCredit, so after a load all three hold the same
                            					// value.
                            					letterofcredit.setLetterCreditTotal(data.optString("DKYE")); // 信用贷款总计
                            					letterofcredit.setGuarantee(data.optString("DKYE_DB")); // 担保
                            					letterofcredit.setCollateralSecurity(data.optString("DKYE")); // 抵押
                            					letterofcredit.setCredit(data.optString("DKYE")); // 信用
                            					letterofcredit.setClassificationResults(data.optString("FLJG")); // 分类结果
                            					letterofcredit.setCreditSituation(data.optString("ZXQK")); // 征信情况
                            					letterofcredit.setHisBankLoan(data.optString("THDKYE")); // 他行贷款余额
                            					letterofcredit.setThe180DAverageDeposit(data.optString("RJCK")); // 180日均存款
                            					letterofcredit.setSettlementAccountUsage(data.optString("ZHSYQK")); // 结算账户使用情况
                            					letterofcredit.setInterestAmount(data.optString("BXQXJE")); // 欠息金额
                            					letterofcredit.setInterestReason(data.optString("ZKMS")); // 欠息原因
                            					MainApp.mDBMgr.gettInfoLetterofcredit().insert(letterofcredit);
                            					
                            					// 各类银行信息
                            					InfoEbank infoEbank = new InfoEbank();
                            					infoEbank.setSerialNo(serialNo);
                            					infoEbank.setMobileBanking(data.optString("SJYH")); // 手机银行
                            					infoEbank.setOnlineBank(data.optString("WSYH")); // 网上银行
                            					infoEbank.setWeChatProvincialLevel(data.optString("SBWX")); // 省级以上微信公众号
                            					infoEbank.setWeChatPay(data.optString("CFT")); // 财付通
                            					MainApp.mDBMgr.gettInfoEbank().insert(infoEbank);
                                            	
                                            }
                                            
                                        }
                                    } catch (JSONException e) {
                                        // On a parse failure the raw body is sent with code 1, and
                                        // return skips the final report so the listener gets
                                        // exactly one message per response.
                                        onMessage(INT_GET_ESSENTIALINFORM_CONTROL_RESULT, 1, obj.toString());
                                        e.printStackTrace();
                                        return;
                                    }
                                    // Sent only after all deletes and inserts have finished, so a
                                    // listener reacting to code 0 sees the refreshed tables.
                                    onMessage(INT_GET_ESSENTIALINFORM_CONTROL_RESULT, res, resmsg);
                                }
                            }

                            @Override
                            public void onError(int type, String errorMsg, Throwable e) {
                                // Transport errors bypass the listener's result codes and are
                                // shown through HandleExceptionMsg, still on mHandler's thread.
                                onMessage(mContext, errorMsg, e);
                            }
                        }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
                    } catch (Exception ee) {
                        // Exceptions thrown by httpPost itself are only logged, so the listener
                        // receives no result for this request.
                        MainApp.mLogger.error(ee.getMessage());
                        LogUtils.LOGD("torronia.mobile.credit.manager", ee.getMessage());
                    }

                }
            });
        
    }
    /**提交信息*/
    public void commitEssentialInformation(final AcquisitBasicInfo control) {
    	
    	new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading),
    			new ProgressDialogHelper.ProgressCallBack() {
    		
    		@Override
    		public void action() {
    			
    			Map<String, Object> attr = new LinkedHashMap<String, Object>();
    			// The control and all four of its child objects must be non-null, because their
    			// getters are called without checks.
    			attr.put("ID", control.getTid());
    			attr.put("JJNJ_ZB_ID", control.getSerialNo());         // 调查表编号
    			attr.put("VERSION", control.getVersion());             // 版本号
    			
    			AcquisitBasicInfoChild acquisitBasicInfoChild = control.getAcquisitBasicInfoChild();
    			attr.put("KHH", acquisitBasicInfoChild.getCustomerNumber()); // 客户号
    			attr.put("KHMC", acquisitBasicInfoChild.getCustomerName()); // 客户名称
    			attr.put("RKZS", acquisitBasicInfoChild.getPopulationNumber()); // 人口总数
    			attr.put("TEL", acquisitBasicInfoChild.getContactNumber()); // 联系电话
    			attr.put("CZDZ", acquisitBasicInfoChild.getHomeAddress()); // 家庭住址
    			
    			InfoOperationstate infoOperationstate = control.getInfoOperationstate();
    			attr.put("JYXM", infoOperationstate.getBusinessProject()); // 经营项目
    			attr.put("JYDZ", infoOperationstate.getBusinessAddress()); // 经营地址
    			
    			// 授信信息
    			InfoLetterofcredit letterofcredit = control.getInfoLetterofcredit();
    			attr.put("SXZJE",letterofcredit.getCreditAmountTotal()); // 本行授信资金额度总计
    			attr.put("DKYE",letterofcredit.getLetterCreditTotal()); // 信用贷款总计
    			attr.put("DKYE_DB", letterofcredit.getGuarantee()); // 担保
    			// The map already holds DKYE, so each later put replaces its value while keeping
    			// its original position. After these lines the map sends the getCredit value under
    			// DKYE.
    			attr.put("DKYE", letterofcredit.getCollateralSecurity()); // 抵押
    			attr.put("DKYE", letterofcredit.getCredit()); // 信用
    			attr.put("FLJG", letterofcredit.getClassificationResults()); // 分类结果
    			attr.put("ZXQK", letterofcredit.getCreditSituation()); // 征信情况
    			attr.put("THDKYE", letterofcredit.getHisBankLoan()); // 他行贷款余额
    			attr.put("RJCK", letterofcredit.getThe180DAverageDeposit()); // 180日均存款
    			attr.put("ZHSYQK", letterofcredit.getSettlementAccountUsage()); // 结算账户使用情况
    			attr.put("BXQXJE", letterofcredit.getInterestAmount()); // 欠息金额
    			attr.put("ZKMS", letterofcredit.getInterestReason()); // 欠息原因
    			
    			// 各类银行信息
    			InfoEbank infoEbank = control.getInfoEbank();
    			attr.put("SJYH", infoEbank.getMobileBanking()); // 手机银行
    			attr.put("WSYH", infoEbank.getOnlineBank()); // 网上银行
    			attr.put("SBWX", infoEbank.getWeChatProvincialLevel()); // 省级以上微信公众号
    			attr.put("CFT", infoEbank.getWeChatPay()); // 财付通
    			
    			MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Base/doUpdate");
    			MainApp.mLogger.debug("params:" + attr.toString());
    			
    			try {
    				// Response handling matches the load path, but nothing is written locally;
    				// only the code and message reach the listener.
    				HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Base/doUpdate", attr, new HttpClientHelper.HttpRequestListener() {
    					@Override
    					public void onSuccess(Object obj) {
    						MainApp.mLogger.debug("result" + obj);
    						int res = 0;
    						String resmsg = "";
    						if (obj == null) {
    							resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
    							res = 1;
    							onMessage(INT_COMMIT_ESSENTIALINFORM_CONTROL_RESULT, res, resmsg);
    						} else {
    							JSONObject jsonObject;
    							try {
    								jsonObject = new JSONObject(obj.toString());
    								if (jsonObject.getString("success").equals("true"))
    									res = 0;
    								else
    									res = 1;
    								resmsg = jsonObject.getString("msg");
    								
    							} catch (JSONException e) {
    								// As in the load path, return prevents a second report after
    								// the raw body has been sent as a failure.
    								onMessage(INT_COMMIT_ESSENTIALINFORM_CONTROL_RESULT, 1, obj.toString());
    								e.printStackTrace();
    								return;
    							}
    							onMessage(INT_COMMIT_ESSENTIALINFORM_CONTROL_RESULT, res, resmsg);
    						}
    					}
    					
    					@Override
    					public void onError(int type, String errorMsg, Throwable e) {
    						onMessage(mContext, errorMsg, e);
    					}
    				}, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
    			} catch (Exception ee) {
    				MainApp.mLogger.error(ee.getMessage());
    				LogUtils.LOGD("torronia.mobile.credit.manager", ee.getMessage());
    			}
    		}
    	});
    }
    
    /**
     * Results are dropped when no listener is registered. For a failure, the message is logged,
     * and any message containing the login-timeout text is replaced by exactly that text, so a
     * body such as "<prefix><timeout text><suffix>" reaches the listener as "<timeout text>".
     */
    private void onMessage(final int type, final int fres, final String fresmsg) {
        if (mListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (fres == 1) {
                        MainApp.mLogger.error(fresmsg);
                        // Every caller passes a non-null message when fres is 1, whether from a
                        // resource string, getString or obj.toString, so contains cannot receive
                        // null here.
                        if (fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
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
     * Used only by the onError callbacks. It is posted through the same handler, and it is also
     * skipped when no listener is set, even though the listener itself is never called.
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
