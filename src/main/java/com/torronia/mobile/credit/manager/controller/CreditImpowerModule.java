/*
 * Sends signature-related requests to the server and keeps the local TCreditImpower row for an
 * application serial number in line with the replies. Each public method shows a loading dialog,
 * builds an ordered form map and posts it with HttpClientHelper. The success callback parses the
 * JSON reply and sets result code 0 only when "success" is "true", otherwise 1; on 0,
 * uploadSiginPicture and creditImpower replace the local row by a delete followed by an insert.
 * Every outcome goes through onMessage, which posts onto mHandler and does nothing while no
 * listener is set, so setListener must be called before a reply arrives. The three INT_ constants
 * tag which request a result belongs to.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditImpower;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.JsonUtils;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditImpowerModule extends Module{

    private static final String TAG = "CreditImpowerModule";
    private Context mContext;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs the module; every
     * listener callback and error display below runs on that thread through post.
     */
    private Handler mHandler = new Handler(); 
    /**
     * Only one listener is held, and each setListener call replaces it; while it is null both
     * onMessage overloads drop the result.
     */
    private ModuleEventListener mListener;
    /**
     * Message codes passed first to the listener so it can tell which request finished; the result
     * code that follows is 0 for success and 1 for failure.
     */
    public static final int INT_UPLOAD_SIGIN_RESULT = 1;
    public static final int INT_COMMIT_CREDIT_IMPOWER_RESLUT = 2;
    public static final int INT_CREDIT_IMPOWER_RESULT = 3;
    
    public CreditImpowerModule(Context pContext) {
        mContext = pContext;
    }
    
    public void setListener(ModuleEventListener pListener) {
        mListener = pListener;
    }
       
    /**
     * 签字确认图片上传
     */
    public void uploadSiginPicture(final CreditImpower pCreditImpower, final String pstrImpowerDate, final int pintIsSpouse) {              
        // Uploads the base64 signature in pCreditImpower together with pstrImpowerDate. When
        // pintIsSpouse is 0 the returned path becomes the applicant's signature; any other value
        // makes it the spouse's. The request itself runs inside the progress dialog callback.
        new ProgressDialogHelper(mContext).showProgressDialog(
                "", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void action() {
                        // LinkedHashMap keeps insertion order, so the form fields are sent and
                        // logged in the order they are put.
                        Map<String, Object> attr = new LinkedHashMap<String, Object>(); 
                        attr.put("SQB_ZB_ID", pCreditImpower.getSerialNo()); 
                        attr.put("dateString",pstrImpowerDate);
                        attr.put("base64", pCreditImpower.getBase64()); 
                        MainApp.mLogger.debug("URL:" + MainApp.URL + "/commonAction/doUploadBase64Ftp2");
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            HttpClientHelper.httpPost(MainApp.URL + "/commonAction/doUploadBase64Ftp2", attr, new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    MainApp.mLogger.debug("result="+result);
                                    // A null body is reported as code 1 with the generic
                                    // request-failed text, and the database is left unchanged.
                                    if (result == null) {
                                        String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
                                        onMessage(INT_UPLOAD_SIGIN_RESULT,1, resmsg);     
                                    } else {
                                        // Failure is the default. Only the exact string "true"
                                        // under "success" sets 0, and a missing "success" or "msg"
                                        // key throws JSONException, which is handled in the catch
                                        // below.
                                        int res = 1;
                                        String resmsg = null;
                                        try {
                                            JSONObject jsonObject = new JSONObject(result.toString());                                            
                                            LogUtils.LOGD(TAG, "result = " + result);
                                            if (jsonObject.getString("success").equals("true")) {
                                                res = 0;
                                            }                                        
                                            resmsg = jsonObject.getString("msg"); 
                                            if (res == 0){
                                                CreditImpower lImpower = null;
                                                // Reads the current row before it is deleted so that
                                                // the other party's signature path can be carried
                                                // into the replacement. Only the first match is
                                                // used.
                                                List<CreditImpower> lImpowers  =  MainApp.mDBMgr.gettCreditImpower().query(new Object[]{pCreditImpower.getSerialNo()});
                                                if ((lImpowers != null) && (lImpowers.size() > 0)){
                                                    lImpower = lImpowers.get(0);     
                                                }                                                  
                                                // Delete followed by insert works as a replace keyed
                                                // on serialno. If getString("data") below throws,
                                                // the row stays deleted and the JSON error path runs
                                                // instead.
                                                MainApp.mDBMgr.gettCreditImpower().delete("TCreditImpower", "serialno", pCreditImpower.getSerialNo());                                          
                                                if(jsonObject != null){
                                                    CreditImpower lCreditImpower = new CreditImpower();
                                                    lCreditImpower.setSerialNo(pCreditImpower.getSerialNo());
                                                    String lstrSignPath = jsonObject.getString("data");  
                                                    // Example: the old row holds spouse path S and the
                                                    // server returns path A. With pintIsSpouse 0 the new
                                                    // row gets applicant A and spouse S; with 1 it gets
                                                    // spouse A and keeps the old applicant path.
                                                    if (pintIsSpouse == 0){
                                                        lCreditImpower.setApplicantSiginPath(lstrSignPath);
                                                        if (lImpower != null){
                                                            lCreditImpower.setSpouseSiginPath(lImpower.getSpouseSiginPath());    
                                                        }                                                     
                                                    } else{
                                                        lCreditImpower.setSpouseSiginPath(lstrSignPath);  
                                                        if (lImpower != null){
                                                            lCreditImpower.setApplicantSiginPath(lImpower.getApplicantSiginPath());
                                                        }  
                                                    }    
                                                    // The new row holds only the serial number, the two
                                                    // signature paths and the date taken from
                                                    // pCreditImpower. Fields such as Tid, version or
                                                    // idcard on the old row are not copied into it.
                                                    lCreditImpower.setImpowerDate(pCreditImpower.getImpowerDate());                                                           
                                                    // Inserted only on success. A server reply with
                                                    // success other than "true" changes nothing locally
                                                    // but still reports its msg.
                                                    MainApp.mDBMgr.gettCreditImpower().insert(lCreditImpower);
                                                }  
                                            }
                                        } catch (JSONException e) {
                                            // Non-JSON text or a missing key reports code 1 with
                                            // the raw reply as the message, and return skips the
                                            // final onMessage so only one result is sent.
                                            onMessage(INT_UPLOAD_SIGIN_RESULT,1,result.toString());                                      
                                            e.printStackTrace(); 
                                            return;
                                        }                                       
                                        // Reached for both server success and server-side failure;
                                        // resmsg is the server's own "msg" text.
                                        onMessage(INT_UPLOAD_SIGIN_RESULT,res, resmsg);                                         
                                    }
                                }
                                @Override
                                public void onError(int statusCode, String errorMsg, Throwable e) {
                                    // Transport errors do not reach the listener. They are shown
                                    // through HandleExceptionMsg on mHandler's thread, and only
                                    // while a listener is set.
                                    onMessage(mContext, errorMsg, e);  
                                }
                                
                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
                        } catch (Exception e) {
                            // Exceptions thrown while starting the request are only logged and
                            // produce no listener callback.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                        }
                    }
                });
    }
      
    /**
     * Posts both signature paths and the impower date held in pCreditImpower for its serial
     * number. The local table is not touched; only the server's success flag and msg are reported
     * under INT_COMMIT_CREDIT_IMPOWER_RESLUT.
     */
    public void commitCreditImpower(final CreditImpower pCreditImpower) {
        new ProgressDialogHelper(mContext).showProgressDialog(
                "", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void action() {
                        Map<String, Object> attr = new LinkedHashMap<String, Object>(); 
                        attr.put("SQB_ZB_ID", pCreditImpower.getSerialNo());   
                        // The paths are sent as they are on pCreditImpower, so a party with no
                        // signature sends whatever null or empty value the object holds.
                        attr.put("ZX_SQSQM_SQR", pCreditImpower.getApplicantSiginPath()); 
                        attr.put("ZX_SQSQM_PO", pCreditImpower.getSpouseSiginPath()); 
                        attr.put("ZX_SQSRQ",pCreditImpower.getImpowerDate());                                            
                        MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateZxsqs");
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            HttpClientHelper.httpPost(MainApp.URL + "/Sx_sxsqb_zbAction/doUpdateZxsqs", attr,  new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    MainApp.mLogger.debug("result="+result);
                                    if (result == null) {
                                        String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
                                        onMessage(INT_COMMIT_CREDIT_IMPOWER_RESLUT,1,resmsg);     
                                    } else {
                                        int res = 1;
                                        String resmsg = null;
                                        try {
                                            JSONObject jsonObject = new JSONObject(result.toString());                                            
                                            LogUtils.LOGD(TAG, "result = " + result);
                                            // Same rule as the upload: only "true" counts as
                                            // success, and a missing key goes to the catch with
                                            // the raw reply.
                                            if (jsonObject.getString("success").equals("true")) {
                                                res = 0;
                                            }                                        
                                            resmsg = jsonObject.getString("msg");     
                                        } catch (JSONException e) {
                                            onMessage(INT_COMMIT_CREDIT_IMPOWER_RESLUT,1,result.toString());                                      
                                            e.printStackTrace(); 
                                            return;
                                        }                                       
                                        onMessage(INT_COMMIT_CREDIT_IMPOWER_RESLUT,res, resmsg);                                        
                                    }
                                }
                                @Override
                                public void onError(int statusCode, String errorMsg, Throwable e) {
                                    onMessage(mContext, errorMsg, e);  
                                }
                                
                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
                        } catch (Exception e) {
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                        }
                    }
                });
    }
    
    /**
     * Fetches the server's authorization record for pstrSerialNo and, on success, replaces the
     * local row with the applicant and spouse fields from the reply.
     */
    public void creditImpower(final String pstrSerialNo) {
        new ProgressDialogHelper(mContext).showProgressDialog(
                "", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void action() {
                        Map<String, Object> attr = new LinkedHashMap<String, Object>(); 
                        attr.put("SQB_ZB_ID", pstrSerialNo);  
                        MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxsqb_zbAction/toAddZxsqsJsp2");
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            HttpClientHelper.httpPost(MainApp.URL + "/Sx_sxsqb_zbAction/toAddZxsqsJsp2", attr,  new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    MainApp.mLogger.debug("result="+result);
                                    if (result == null) {
                                        String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
                                        onMessage(INT_CREDIT_IMPOWER_RESULT,1,resmsg);     
                                    } else {
                                        int res = 1;
                                        String resmsg = null;
                                        try {
                                            JSONObject jsonObject = new JSONObject(result.toString());                                            
                                            LogUtils.LOGD(TAG, "result = " + result);
                                            if (jsonObject.getString("success").equals("true")) {
                                                res = 0;
                                            }                                        
                                            resmsg = jsonObject.getString("msg"); 
                                            if (res == 0){
                                                // The old row is deleted before "data" is parsed, so
                                                // any JSONException after this point leaves no row
                                                // for the serial number.
                                                MainApp.mDBMgr.gettCreditImpower().delete("TCreditImpower", "serialno", pstrSerialNo); 
                                                Object data = jsonObject.get("data");
                                                // The reply's data is serialised back to text and
                                                // turned into a map. "paraMap" holds the applicant's
                                                // fields and "paraMap_po" holds the spouse's.
                                                Map<String, Object> jsonMap = JsonUtils.jsonToMap(data.toString());
                                                JSONObject paramJsonMap = null;
                                                JSONObject jsonMapSpouse = null;
                                                if(jsonMap != null){
                                                    paramJsonMap = (JSONObject) jsonMap.get("paraMap");
                                                    // Example: data {"paraMap":{...}} has size 1, so the
                                                    // spouse lookup is skipped. Data with both keys has
                                                    // size 2, so "paraMap_po" is read.
                                                    if (jsonMap.size() > 1){
                                                        jsonMapSpouse = (JSONObject) jsonMap.get("paraMap_po");                                                    
                                                    }
                                                    CreditImpower lCreditImpower = new CreditImpower();                                                
                                                    lCreditImpower.setSerialNo(pstrSerialNo);                                                   
                                                    // getString throws for any missing key, which sends
                                                    // the whole reply to the error path after the row
                                                    // was already deleted.
                                                    if (paramJsonMap != null){
                                                        lCreditImpower.setTid(paramJsonMap.getString("ID"));
                                                        lCreditImpower.setVersion(paramJsonMap.getString("VERSION"));
                                                        String lstrSignPath = paramJsonMap.getString("ZX_SQSQM");  
                                                        lCreditImpower.setApplicantSiginPath(lstrSignPath);
                                                        lCreditImpower.setIdcard(paramJsonMap.getString("ZX_CARD_ID") );
                                                        lCreditImpower.setImpowerDate(paramJsonMap.getString("ZX_SQSRQ"));                                                 
                                                    
                                                    }
                                                    if (jsonMapSpouse != null){
                                                        String lstrSignPath = jsonMapSpouse.getString("ZX_SQSQM");  
                                                        lCreditImpower.setSpouseSiginPath(lstrSignPath);
                                                        lCreditImpower.setSpouseIdcard(jsonMapSpouse.getString("ZX_CARD_ID"));
                                                    }                                                    
                                                    // A row is inserted even when neither map is
                                                    // present, and then it carries only the serial
                                                    // number.
                                                    MainApp.mDBMgr.gettCreditImpower().insert(lCreditImpower);
                                                }  
                                            }
                                        } catch (JSONException e) {
                                            onMessage(INT_CREDIT_IMPOWER_RESULT,1,result.toString());                                      
                                            e.printStackTrace(); 
                                            return;
                                        }                                       
                                        onMessage(INT_CREDIT_IMPOWER_RESULT,res, resmsg);                                        
                                    }
                                }
                                @Override
                                public void onError(int statusCode, String errorMsg, Throwable e) {
                                    onMessage(mContext, errorMsg, e);  
                                }
                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
                        } catch (Exception e) {
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Delivers a result to the listener on mHandler's thread. A failure (pintRes 1) is logged
     * first, and if its text contains the login-timeout string, the listener receives exactly that
     * string instead of the full message.
     */
    private void onMessage(final int pintMsg, final int pintRes, final String pObjres) {
        if(mListener != null) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (pintRes == 1){                     
                        MainApp.mLogger.error(pObjres);
                        // Example: a server msg that embeds the login-timeout text among other
                        // words reaches the listener as the bare timeout text, so the caller can
                        // match it directly.
                        if (pObjres.contains(mContext.getResources().getString(R.string.msg_login_timeout))) 
                        {
                            mListener.onModulelEventMessage(pintMsg, pintRes,mContext.getResources().getString(R.string.msg_login_timeout));
                            return;
                        }
                    }
                    // Successes and failures without the timeout text pass through with their
                    // original message.
                    mListener.onModulelEventMessage(pintMsg, pintRes, pObjres);
                }
            });
        }
    }
    
    /**
     * Used for transport errors. It hands the message and throwable to HandleExceptionMsg instead
     * of the listener, yet it is still skipped when no listener is set.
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
