/*
 * Fetches credit inquiry records for a serial number from the server and stores them locally, one
 * row per party. getCreditInfo shows a loading dialog and posts the serial number. On a reply
 * whose "success" is "true", it deletes the existing rows for that serial number and inserts a
 * CreditInfo built by jsonCreditInfo for each of "paraMap" and "paraMap_po" that is present.
 * Outcomes reach the single listener through onMessage on mHandler's thread, tagged
 * INT_GET_CREDITINFO_RESULT with code 0 for success and 1 otherwise.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditInfo;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditInfoModule extends Module{

    private static final String TAG = "CreditInfoModule";
    private Context mContext;
    /**
     * Binds to the constructing thread's Looper, so listener callbacks run there rather than on
     * the HTTP callback's thread.
     */
    private Handler mHandler = new Handler(); 
    private ModuleEventListener mListener;
    public static final int INT_GET_CREDITINFO_RESULT = 1;
    
    public CreditInfoModule(Context pContext) {
        mContext = pContext;
    }
    
    public void setListener(ModuleEventListener pListener) {
        mListener = pListener;
    }
    
    /**
     * The request runs inside the progress dialog callback, and only one result code is reported
     * for the call.
     */
    public void getCreditInfo(final String pstrSerialNo) {
        new ProgressDialogHelper(mContext).showProgressDialog(
                "", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void action() {
                        Map<String, Object> attr = new LinkedHashMap<String, Object>(); 
                        // The serial number is sent under JJNJ_ZB_ID, not the SQB_ZB_ID key used
                        // by the authorization requests.
                        attr.put("JJNJ_ZB_ID", pstrSerialNo);
                        MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Zx/getJjnj_Zx");
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Zx/getJjnj_Zx", attr,  new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    MainApp.mLogger.debug("result"+result);
                                    // A null body reports code 1 with the generic request-failed
                                    // text and leaves stored rows as they are.
                                    if (result == null) {
                                        String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
                                        onMessage(INT_GET_CREDITINFO_RESULT,1,resmsg);                                        
                                    } else {
                                        int res = 1;
                                        String resmsg = null;
                                        try {
                                            JSONObject jsonObject = new JSONObject(result.toString());                                        
                                            LogUtils.LOGD(TAG, "result = " + result);
                                            // Only the exact string "true" counts as success; a
                                            // missing "success" or "msg" key raises JSONException.
                                            if (jsonObject.getString("success").equals("true")) {
                                                res = 0;
                                            }                                        
                                            resmsg = jsonObject.getString("msg"); 
                                            if (res == 0){                                                     
                                                // All rows for this serial number are removed before
                                                // "data" is read, so a reply whose "data" is missing
                                                // or not an object throws after the delete and
                                                // leaves no rows.
                                                MainApp.mDBMgr.gettCreditInfo().delete(null, "serialNo", pstrSerialNo);                                  
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                if (data != null){       
                                                    // optJSONObject returns null for an absent or
                                                    // non-object key, so each party is optional. With
                                                    // both present two rows are stored, distinguished by
                                                    // their relation value.
                                                    JSONObject dataRelation = data.optJSONObject("paraMap");
                                                    if (dataRelation != null){
                                                        MainApp.mDBMgr.gettCreditInfo().insert(jsonCreditInfo(dataRelation, "paraMap",pstrSerialNo));  
                                                    }
                                                    dataRelation = data.optJSONObject("paraMap_po");
                                                    if (dataRelation != null){
                                                        MainApp.mDBMgr.gettCreditInfo().insert(jsonCreditInfo(dataRelation, "paraMap_po",pstrSerialNo));  
                                                    }                            
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // Unparseable replies report code 1 with the raw text,
                                            // and return prevents a second onMessage.
                                            onMessage(INT_GET_CREDITINFO_RESULT,1,result.toString());    
                                            e.printStackTrace(); 
                                            return;
                                        }
                                        onMessage(INT_GET_CREDITINFO_RESULT, res, resmsg);                                          
                                    }
                                }
                                @Override
                                public void onError(int statusCode, String errorMsg, Throwable e) {
                                    // Transport errors are shown by HandleExceptionMsg rather than
                                    // sent to the listener, and only while a listener is set.
                                    onMessage(mContext, errorMsg, e);  
                                }
                                
                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
                        } catch (Exception e) {
                            // Failures while starting the request are only logged; the listener
                            // gets no callback.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                        }
                    }
                });
    }
    
    /**
     * Copies one party's JSON fields into a new CreditInfo. optString gives an empty string for a
     * missing key, so absent fields become empty rather than throwing. pstrRelation stores which
     * map the row came from, either "paraMap" or "paraMap_po".
     */
    private CreditInfo jsonCreditInfo(JSONObject pJsonObj, String pstrRelation,String pstrSerialNo) throws JSONException {
        CreditInfo lCreditInfo = new CreditInfo();
        lCreditInfo.setSerialNo(pstrSerialNo);
        lCreditInfo.setCreditID(pJsonObj.optString("ID"));
        lCreditInfo.setCustomerNum(pJsonObj.optString("KHH"));
        lCreditInfo.setCustomerName(pJsonObj.optString("KHXM"));
        lCreditInfo.setEmployeeNum(pJsonObj.optString("YGH"));
        lCreditInfo.setEmployeeName(pJsonObj.optString("YGXM"));
        lCreditInfo.setOrganizationCode(pJsonObj.optString("JGM"));
        lCreditInfo.setOrganizationName(pJsonObj.optString("JGMC"));
        lCreditInfo.setQueryDate(pJsonObj.optString("CXRQ"));
        lCreditInfo.setCreditTime(pJsonObj.optString("ZX_DATA"));
        lCreditInfo.setAuthorizedSignature(pJsonObj.optString("ZX_SQSRQ"));
        lCreditInfo.setAuthorizationSignature(pJsonObj.optString("ZX_SQSQM"));
        lCreditInfo.setCreditAuthorization(pJsonObj.optString("ZX_SQS"));
        lCreditInfo.setQuerySign(pJsonObj.optString("ZX_ISCHA"));
        lCreditInfo.setQueryRole(pJsonObj.optString("CXJS")); 
        lCreditInfo.setRelation(pstrRelation); 
        return lCreditInfo;
    }
    
    /**
     * On failure the message is logged, and if it contains the login-timeout text the listener
     * receives only that text; otherwise the message passes through unchanged.
     */
    private void onMessage(final int pintMsg, final int pintRes, final String pObjres) {
        if(mListener != null) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (pintRes == 1){                     
                        MainApp.mLogger.error(pObjres);
                        if (pObjres.contains(mContext.getResources().getString(R.string.msg_login_timeout))) 
                        {
                            mListener.onModulelEventMessage(pintMsg, pintRes,mContext.getResources().getString(R.string.msg_login_timeout));
                            return;
                        }
                    }
                    mListener.onModulelEventMessage(pintMsg, pintRes, pObjres);}
             });
        }
    }
    
    /**
     * Error overload: it displays the error through HandleExceptionMsg instead of calling the
     * listener, but still requires a listener to be set.
     */
    private void onMessage(final Context pContext, final String pObjres, final Throwable pObjthr) {
        if(mListener != null) {
            mHandler.post(new Runnable() {
                public void run() {
                    HandleExceptionMsg.onMessage(pContext, pObjres, pObjthr);
                }
             });
        }
    }
}
