/*
 * Fetches survey to-do summaries, to-do detail lists and credit scoring model data from the
 * server, stores them in local database tables, and reports each outcome to one listener. Each
 * public request method shows a progress dialog, and the dialog's callback builds a parameter map
 * and calls HttpClientHelper. The response handler parses the JSON, replaces the matching local
 * rows and then calls the private onMessage, which posts the event through mHandler. All methods
 * share mContext, mListener and mHandler, plus MainApp's static database manager and shared
 * preferences. setListener must be called before a request is made, or its outcome is stored but
 * never reported.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditModelBaseInfo;
import com.torronia.mobile.credit.manager.domain.HandleTask;
import com.torronia.mobile.credit.manager.domain.HandleTaskDetail;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.JsonUtils;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module that turns server JSON into local THandleTask, THandleTaskDetail and TCreditSurveyModel
 * rows. It reports result code 0 for success and 1 for failure, keyed by the INT_ constants at the
 * end of the class.
 */
public class TaskManagerModule extends Module {

    /**
     * Tag for the LogUtils lines that print each raw response body.
     */
    private static final String TAG = "SurveyTaskManagerModule";

    /**
     * Used for resource strings, for building each ProgressDialogHelper, and as the context passed
     * to HandleExceptionMsg on transport errors.
     */
    private Context mContext;
    /**
     * May stay null; both onMessage variants then drop the event instead of posting it, while
     * database writes still happen.
     */
    private ModuleEventListener mListener;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this module. Every listener callback runs on that thread, which should therefore be
     * the UI thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Only stores the context. The handler field is initialised during this call, on the calling
     * thread.
     */
    public TaskManagerModule(Context context) {
        this.mContext = context;
    }

    
    /**
     * Read when each response arrives, not when the request starts, so a listener set after a
     * request began still receives that request's result.
     */
    public void setListener(ModuleEventListener pListener) {
        this.mListener = pListener;
    }
    
    /**
     * 获取调查相关的处理任务
     */
    public void getSurveyMainHandleTask() {
        // Loads the per-type to-do summary. The whole request runs inside the dialog's action
        // callback; success, a server-side failure and a parse failure all report
        // INT_GET_SURVEY_MAIN_HANDLE_TASK_RESULT.
        new ProgressDialogHelper(mContext).showProgressDialog("", 
                mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void action() {
                // HashMap对象存储参数
                Map<String, Object> params = new LinkedHashMap<String, Object>();

                // Logs the URL and the empty parameter map; this endpoint takes no arguments.
                MainApp.mLogger.debug("URL:" + MainApp.URL + "/task/doGetTodoSum2");
                MainApp.mLogger.debug("params:" + params.toString());

                try {
                    // GET request with the shared request timeout and app preferences; the
                    // listener below receives either the body or an error.
                    HttpClientHelper.httpGet(MainApp.URL + "/task/doGetTodoSum2", params,
                            new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    MainApp.mLogger.debug("result" + obj);
                                    // A null body counts as a network failure: code 1 with the
                                    // generic request-failed text, and no local table is touched.
                                    if (obj == null) {
                                        // 网络连接问题，请检查你的网络设置
                                        onMessage(INT_GET_SURVEY_MAIN_HANDLE_TASK_RESULT, 1,
                                                mContext.getResources().getString(
                                                        R.string.msg_requst_fail));
                                        return;
                                    } else {
                                        // 处理结果
                                        int res;
                                        String resmsg;
                                        JSONObject jsonObject;
                                        try {
                                            // From here on, any missing or mistyped key
                                            // ("success", "msg", "rows" or a row field) throws
                                            // JSONException and jumps to the catch, which reports
                                            // code 1 with the raw body as the message.
                                            jsonObject = new JSONObject(obj.toString());

                                            LogUtils.LOGD(TAG, "result = " + obj);

                                            // 判断结果
                                            res = jsonObject.getString("success").equals(
                                                    "true") ? 0 : 1;
                                            // res is 0 only when "success" is exactly the string
                                            // "true"; "false", "TRUE" or "1" all give 1. "msg" is
                                            // required even on success, because getString throws
                                            // when it is absent.
                                            resmsg = jsonObject.getString("msg");

                                            // On a server-side failure the stored summary is left
                                            // as it was and only the message is forwarded.
                                            if (res == 0) {
                                                // The table is cleared before the rows are read. If
                                                // row 3 of 5 is malformed, the first two rows stay
                                                // inserted and the rest are lost, while the listener
                                                // gets code 1.
                                                MainApp.mDBMgr.DropTable("THandleTask");
                                                JSONArray jsonArray = jsonObject
                                                        .getJSONArray("rows");
                                                if (jsonArray != null) {                                                    
                                                    
                                                    // Rows are inserted in the server's order, one
                                                    // database call per row.
                                                    for(int i = 0; i < jsonArray.length(); i++) {
                                                        // Each element is cast to JSONObject; all four keys
                                                        // below are required strings.
                                                        JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
                                                        HandleTask handleTask = new HandleTask();
                                                        handleTask.setHandleTitle(jsonObj.getString("LXMC"));
                                                        handleTask.setOverdueSum(jsonObj.getString("YQBS"));
                                                        handleTask.setNonProcessedTotalNum(jsonObj.getString("WCLBS"));
                                                        // LX is stored as the operation type code. The same
                                                        // value is what getSurveyDetailHandleTask and
                                                        // getSurveyDetailHandleAllTask send back as
                                                        // operateType.
                                                        handleTask.setToTypeOperationCode(jsonObj.getString("LX"));
                                                        MainApp.mDBMgr.gettHandleTask().insert(handleTask);
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // 请求出现错误，请稍后重试...
                                            onMessage(INT_GET_SURVEY_MAIN_HANDLE_TASK_RESULT, 1, obj
                                                    .toString());
                                            // Prints the stack trace only; the listener has
                                            // already received the raw body as the message.
                                            e.printStackTrace();
                                            // Skips the final onMessage so the failure is reported
                                            // once.
                                            return;
                                        }
                                        // Reached for both success and success=false, passing the
                                        // server's msg through unchanged.
                                        onMessage(INT_GET_SURVEY_MAIN_HANDLE_TASK_RESULT, res,
                                                resmsg);
                                    }
                                }

                                @Override
                                public void onError(int res, String resmsg, Throwable ex) {
                                    // Transport errors bypass the listener's event callback: the
                                    // error code is ignored and the message and exception go to
                                    // HandleExceptionMsg on the handler thread, but only when a
                                    // listener is set.
                                    onMessage(mContext, resmsg, ex);
                                }

                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());

                } catch (Exception e) {
                    // Exceptions thrown while issuing the request are only logged, so the listener
                    // receives no event for them.
                    MainApp.mLogger.error(e.getMessage());
                    LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                }
            }

        });
    }
    
    /**
     * 获取调查处理任务详情
     */
    public void getSurveyDetailHandleTask(final String operateType) {
        // Loads the unfinished to-do items of one type from doGetTodoList and rebuilds
        // THandleTaskDetail. It reports INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT.
        new ProgressDialogHelper(mContext).showProgressDialog("", 
                mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void action() {
                // HashMap对象存储参数
                Map<String, Object> params = new LinkedHashMap<String, Object>();
                // FINISH_FLAG 0 filters on the server side. Paging is fixed at page 1 with rows
                // 9999 for every operateType, so at most one page is ever requested.
                params.put("FINISH_FLAG", 0);
                params.put("LX", operateType);
                params.put("page", 1);
                params.put("rows", 9999);
            
                MainApp.mLogger.debug("URL:" + MainApp.URL + "/task/doGetTodoList");
                MainApp.mLogger.debug("params:" + params.toString());

                try {
                    // POST, unlike the summary call, which uses GET.
                    HttpClientHelper.httpPost(MainApp.URL + "/task/doGetTodoList", params,
                            new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    MainApp.mLogger.debug("result" + obj);
                                    // A null body is reported as code 1 with the request-failed
                                    // text, and the detail table is untouched.
                                    if (obj == null) {
                                        // 网络连接问题，请检查你的网络设置
                                        onMessage(INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, 1,
                                                mContext.getResources().getString(
                                                        R.string.msg_requst_fail));
                                        return;
                                    } else {
                                        // 处理结果
                                        int res;
                                        String resmsg;
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(obj.toString());

                                            LogUtils.LOGD(TAG, "result = " + obj);

                                            // 判断结果
                                            res = jsonObject.getString("success").equals(
                                                    "true") ? 0 : 1;
                                            // Same result mapping as the summary call: exactly
                                            // "true" gives 0, and "msg" must be present.
                                            resmsg = jsonObject.getString("msg");

                                            if (res == 0) {
                                                // Clears the detail table before parsing, so a later
                                                // parse error leaves it empty or only partly
                                                // refilled.
                                                MainApp.mDBMgr.DropTable("THandleTaskDetail");
                                                
                                                JSONArray jsonArray = jsonObject
                                                        .getJSONArray("rows");
                                                if (jsonArray != null) {                                                    
                                                    
                                                    // Walks the array backwards, reading index i-1, so
                                                    // with 3 rows the indices are 2, 1, 0. Rows are
                                                    // therefore inserted in the reverse of the server
                                                    // order.
                                                    for (int i = jsonArray.length(); i > 0; i--) {
                                                        JSONObject jsonObj = (JSONObject) jsonArray.opt(i-1);
                                                        
                                                        HandleTaskDetail lHandleTaskDetail = new HandleTaskDetail();
                                                        lHandleTaskDetail.setTid(jsonObj.getString("ID"));
                                                        lHandleTaskDetail.setTaskId(jsonObj.getString("TASK_ID"));
                                                        lHandleTaskDetail.setProgressId(jsonObj.getString("PRO_ID"));
                                                        lHandleTaskDetail.setDoTheme(jsonObj.getString("TITLE"));
                                                        lHandleTaskDetail.setStartTime(jsonObj.getString("START_TIME"));
                                                        lHandleTaskDetail.setFinishTime(jsonObj.getString("DUE_TIME"));
                                                        // SYSJ, the remaining-time field, is passed through
                                                        // Datautils.wrap before it is stored. The mark rule
                                                        // below reads the stored value back.
                                                        lHandleTaskDetail.setRemainingTime(Datautils.wrap(jsonObj.getString("SYSJ")));
                                                        String lstrHandleUrl = Datautils.wrap(jsonObj.getString("URL_HANDLE"));
                                                        // The serial number is everything after the first
                                                        // '='. For "no=12" it is "12"; for "p=12&c=7" it is
                                                        // "12&c=7", because this method does not split on
                                                        // '&'. Without '=' the serial number stays unset.
                                                        if (lstrHandleUrl.contains("=")) {
                                                            lHandleTaskDetail.setSerialyNo(lstrHandleUrl.substring(lstrHandleUrl.indexOf("=") + 1));    
                                                        }                                                        
                                                        
                                                        // isEmpty is checked first, so parseInt never sees
                                                        // an empty string. An empty value or a negative
                                                        // number such as "-3" forces mark code "2"; "5"
                                                        // keeps the server's FINISH_FLAG. Any other
                                                        // non-numeric text makes parseInt throw
                                                        // NumberFormatException, which the JSONException
                                                        // handler does not catch.
                                                        if (lHandleTaskDetail.getRemainingTime().isEmpty()
                                                                || Integer.parseInt(lHandleTaskDetail.getRemainingTime()) < 0) {
                                                            lHandleTaskDetail.setMarkCode(String.valueOf(2));
                                                        }
                                                        else {
                                                            lHandleTaskDetail.setMarkCode(jsonObj.getString("FINISH_FLAG"));
                                                        }
                                                        // The display text comes from the "surveytaskflag"
                                                        // spinner list, keyed by whichever mark code was
                                                        // chosen.
                                                        lHandleTaskDetail.setMark(XmlSpinnerUtils.getDesByCode("surveytaskflag", lHandleTaskDetail.getMarkCode()));
                                                        // One insert per row, as rows are read.
                                                        MainApp.mDBMgr.gettHandleTaskDetail().insert(lHandleTaskDetail);
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // 请求出现错误，请稍后重试...
                                            onMessage(INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, 1, obj.toString());
                                            e.printStackTrace();
                                            return;
                                        }
                                        // The message code is the same one
                                        // getSurveyDetailHandleAllTask uses, so a listener cannot
                                        // tell the two requests apart by type.
                                        onMessage(INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, res, resmsg);
                                    }
                                }

                                @Override
                                public void onError(int res, String resmsg, Throwable ex) {
                                    onMessage(mContext, resmsg, ex);
                                }

                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());

                } catch (Exception e) {
                    MainApp.mLogger.error(e.getMessage());
                    LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                }
            }

        });
    }
    
    /**
     * 获取调查处理任务详情
     */
    public void getSurveyDetailHandleAllTask(final String operateType) {
        // Variant of getSurveyDetailHandleTask that calls doGetTodoList2 with the same parameters.
        // It also reads the optional CARD_ID and a change id from the handle URL, skips rows whose
        // FINISH_FLAG is "1", and writes the rows with one batch insert.
        new ProgressDialogHelper(mContext).showProgressDialog("", 
                mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void action() {
                // HashMap对象存储参数
                Map<String, Object> params = new LinkedHashMap<String, Object>();
                // Same fixed filter and paging values as the non-batch variant: FINISH_FLAG 0,
                // page 1, rows 9999.
                params.put("FINISH_FLAG", 0);
                params.put("LX", operateType);
                params.put("page", 1);
                params.put("rows", 9999);

                MainApp.mLogger.debug("URL:" + MainApp.URL + "/task/doGetTodoList2");
                MainApp.mLogger.debug("params:" + params.toString());

                try {
                    // Second to-do list endpoint; the response handling below differs from the
                    // first variant in how rows are filtered and stored.
                    HttpClientHelper.httpPost(MainApp.URL + "/task/doGetTodoList2", params,
                            new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    MainApp.mLogger.debug("result" + obj);
                                    if (obj == null) {
                                        // 网络连接问题，请检查你的网络设置
                                        onMessage(INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, 1,
                                                mContext.getResources().getString(
                                                        R.string.msg_requst_fail));
                                        return;
                                    } else {
                                        // 处理结果
                                        int res;
                                        String resmsg;
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(obj.toString());

                                            LogUtils.LOGD(TAG, "result = " + obj);

                                            // 判断结果
                                            res = jsonObject.getString("success").equals(
                                                    "true") ? 0 : 1;
                                            resmsg = jsonObject.getString("msg");

                                            if (res == 0) {
                                                // Clears the table before parsing. Because the batch
                                                // insert runs only after the loop, a JSONException
                                                // on any row leaves the table empty, not partly
                                                // filled.
                                                MainApp.mDBMgr.DropTable("THandleTaskDetail");
                                                
                                                JSONArray jsonArray = jsonObject
                                                        .getJSONArray("rows");
                                                if (jsonArray != null) {
                                                    // Collects the rows to store; the list stays empty
                                                    // when every row is finished, and the table stays
                                                    // cleared.
                                                    List<HandleTaskDetail> lHandleTaskDetails = new ArrayList<HandleTaskDetail>();
                                                    // Reverse traversal as in the single-insert variant:
                                                    // indices run from length-1 down to 0.
                                                    for (int i = jsonArray.length(); i > 0; i--) {
                                                        JSONObject jsonObj = (JSONObject) jsonArray.opt(i-1);
                                                        
                                                        HandleTaskDetail lHandleTaskDetail = new HandleTaskDetail();
                                                        lHandleTaskDetail.setTid(jsonObj.getString("ID"));
                                                        // isNull is true both for a missing key and for a
                                                        // JSON null, so in either case the action field is
                                                        // left unset instead of throwing.
                                                        if(!jsonObj.isNull("CARD_ID")){
                                                            lHandleTaskDetail.setAction(jsonObj.getString("CARD_ID"));
                                                        }
                                                        lHandleTaskDetail.setTaskId(jsonObj.getString("TASK_ID"));
                                                        lHandleTaskDetail.setProgressId(jsonObj.getString("PRO_ID"));
                                                        lHandleTaskDetail.setDoTheme(jsonObj.getString("TITLE"));
                                                        lHandleTaskDetail.setStartTime(jsonObj.getString("START_TIME"));
                                                        lHandleTaskDetail.setFinishTime(jsonObj.getString("DUE_TIME"));
                                                        lHandleTaskDetail.setRemainingTime(Datautils.wrap(jsonObj.getString("SYSJ")));
                                                        String lstrHandleUrl = Datautils.wrap(jsonObj.getString("URL_HANDLE"));
                                                        // The single '&' is a non-short-circuit AND that
                                                        // evaluates both sides; the result is the same as
                                                        // with '&&'. With '=' and no '&', the serial number
                                                        // is the text after the first '='.
                                                        if (lstrHandleUrl.contains("=")&!lstrHandleUrl.contains("&")) {
                                                            lHandleTaskDetail.setSerialyNo(lstrHandleUrl.substring(lstrHandleUrl.indexOf("=") + 1));    
                                                        }else if (lstrHandleUrl.contains("&")){
                                                        	lHandleTaskDetail.setSerialyNo(lstrHandleUrl.substring(lstrHandleUrl.indexOf("=") + 1, lstrHandleUrl.indexOf("&")));
                                                        }
                                                        // The change id is the text after the first '&', cut
                                                        // after its first '='. "p=12&c=7" gives "c=7", then
                                                        // "7". With no '=' after '&', indexOf returns -1, so
                                                        // the whole remainder is kept.
                                                        if (lstrHandleUrl.contains("&")){
                                                            StringBuilder sb=new StringBuilder();
                                                            sb.append(lstrHandleUrl.substring(lstrHandleUrl.indexOf("&") + 1));
                                                            lHandleTaskDetail.setChangeid(sb.substring(sb.indexOf("=")+1));
                                                        }
                                                        // Finished rows (flag "1") are dropped after their
                                                        // URL was parsed, so they never reach the list or
                                                        // the table.
                                                        String lFinishFlag = Datautils.wrap(jsonObj.getString("FINISH_FLAG"));
                                                        if (lFinishFlag.equals("1")){
                                                            continue;
                                                        }
                                                        // Since flag "1" was already skipped, stored mark
                                                        // codes are either "2" (empty or negative remaining
                                                        // time, e.g. "-1") or the server flag, which is some
                                                        // value other than "1".
                                                        if ((lHandleTaskDetail.getRemainingTime().isEmpty()
                                                                || Integer.parseInt(lHandleTaskDetail.getRemainingTime()) < 0) && !lFinishFlag.equals("1")) {
                                                            lHandleTaskDetail.setMarkCode(String.valueOf(2));
                                                        }
                                                        else {
                                                            lHandleTaskDetail.setMarkCode(jsonObj.getString("FINISH_FLAG"));
                                                        }                                                       
                                                        
                                                        // Mark text comes from the "surveytaskflag" list, as
                                                        // in the other detail loader.
                                                        lHandleTaskDetail.setMark(XmlSpinnerUtils.getDesByCode("surveytaskflag", lHandleTaskDetail.getMarkCode()));
                                                        // Added to the batch; the batch is written once,
                                                        // after the whole array parses.
                                                        lHandleTaskDetails.add(lHandleTaskDetail);
                                                    }
                                                    //批量插入
                                                    MainApp.mDBMgr.gettHandleTaskDetail().batchInsert(lHandleTaskDetails);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // 请求出现错误，请稍后重试...
                                            onMessage(INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, 1, obj.toString());
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Uses INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, the same
                                        // type the non-batch detail loader uses.
                                        onMessage(INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT, res, resmsg);
                                    }
                                }

                                @Override
                                public void onError(int res, String resmsg, Throwable ex) {
                                    onMessage(mContext, resmsg, ex);
                                }

                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());

                } catch (Exception e) {
                    MainApp.mLogger.error(e.getMessage());
                    LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                }
            }

        });
    }

    /**
     * 进入评分模型基本信息页面
     */
    public void getCreditSurveyModelBaseInfo(final String surveyNo) {
        // Loads the scoring model base information for one survey from toMainDCTypeJsp2. It
        // combines person, applicant and indicator data into one CreditModelBaseInfo row and
        // records the survey and serial numbers in preferences.
        new ProgressDialogHelper(mContext).showProgressDialog("", 
                mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void action() {
                // HashMap对象存储参数
                Map<String, Object> params = new LinkedHashMap<String, Object>();
                
                // 进入评分模型基本信息页面
                params.put("DCB_ZB_ID", surveyNo);
                
                MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxdcb_zbAction/toMainDCTypeJsp2");
                MainApp.mLogger.debug("params:" + params.toString());

                try {
                    // Same endpoint and DCB_ZB_ID parameter that getCreditSurveyModel uses; only
                    // the parsing of the response differs.
                    HttpClientHelper.httpPost(MainApp.URL + "/Sx_sxdcb_zbAction/toMainDCTypeJsp2", params,
                            new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                	MainApp.mLogger.debug("result=" + obj);
                                    // A null body is reported as code 1 with the request-failed
                                    // text, and the stored record and preferences are unchanged.
                                    if (obj == null) {
                                        // 网络连接问题，请检查你的网络设置
                                        onMessage(INT_CREDIT_SURVEY_MODEL_RESULT_BASE_INFO, 1,
                                                mContext.getResources().getString(
                                                        R.string.msg_requst_fail));
                                        return;
                                    } else {
                                        // 处理结果
                                        int res;
                                        String resmsg;
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(obj.toString());

                                            LogUtils.LOGD(TAG, "result = " + obj);

                                            // 判断结果
                                            res = jsonObject.getString("success").equals(
                                                    "true") ? 0 : 1;
                                            // As elsewhere, "msg" is required, and res is 0 only
                                            // for the exact string "true".
                                            resmsg = jsonObject.getString("msg");
                                            
                                            if (res == 0) {
                                                

                                            	// Removes this survey's existing model rows before
                                            	// parsing, so each successful call leaves at most
                                            	// one row per surveyid. A later parse error leaves
                                            	// none.
                                            	MainApp.mDBMgr.gettCreditModelBaseInfo().delete("TCreditSurveyModel", "surveyid", surveyNo);
                                                
                                            	// "data" must be a JSON object; a missing key throws
                                            	// JSONException, and another type fails the cast.
                                            	JSONObject data = (JSONObject) jsonObject.get("data");
                                            	// The casts below need JsonUtils.jsonToMap to keep
                                            	// nested objects as JSONObject values. A missing key
                                            	// yields null from Map.get, and that section is then
                                            	// skipped.
                                            	Map<String, Object> jsonMap = JsonUtils.jsonToMap(data.toString());
                                            	// When the map is null, nothing is inserted and no
                                            	// preference is written, yet success is still
                                            	// reported after the delete above.
                                            	if (jsonMap != null) {
                                            	    JSONObject ryxxMap = (JSONObject) jsonMap.get("ryxxMap");   // 人员信息表
                                            	    JSONObject baseMap = (JSONObject) jsonMap.get("baseMap");   // 申请人主要信息表
                                            	    JSONObject zbMap = (JSONObject) jsonMap.get("zbMap");	   // 指标表
                                            	    CreditModelBaseInfo creditModelBaseInfo = new CreditModelBaseInfo();
                                            	    creditModelBaseInfo.setSurveyId(surveyNo);
                                            	    
                                            	    // Once ryxxMap is present, every key below is
                                            	    // required; RY_AGE must be numeric for getInt. The
                                            	    // sex, education and health codes are stored
                                            	    // together with descriptions looked up from the
                                            	    // matching spinner lists.
                                            	    if (ryxxMap != null) {
                                            	        // 人员信息表
                                            	        creditModelBaseInfo.setName(ryxxMap.getString("RY_XM"));
                                            	        creditModelBaseInfo.setIdNum(ryxxMap.getString("RY_CARD_ID"));
                                            	        creditModelBaseInfo.setAge(ryxxMap.getInt("RY_AGE"));
                                            	        creditModelBaseInfo.setSexCode(ryxxMap.getString("RY_SEX"));
                                            	        creditModelBaseInfo.setSex(XmlSpinnerUtils.getDesByCode("sex", creditModelBaseInfo.getSexCode()));
                                            	        creditModelBaseInfo.setDegreeCode(ryxxMap.getString("RY_XL"));
                                            	        creditModelBaseInfo.setDegree(XmlSpinnerUtils.getDesByCode("education", creditModelBaseInfo.getDegreeCode()));
                                            	        creditModelBaseInfo.setHealthCode(ryxxMap.getString("RY_JKZK"));
                                            	        creditModelBaseInfo.setHealth(XmlSpinnerUtils.getDesByCode("health", creditModelBaseInfo.getHealthCode()));
                                            	        creditModelBaseInfo.setPhone(ryxxMap.getString("RY_TEL"));
                                            	        creditModelBaseInfo.setJob(ryxxMap.getString("RY_JOB"));
                                            	    }
                                            	    
                                            	    // Applicant details; BS_SQJE must be numeric for
                                            	    // getDouble, and every other key here must be
                                            	    // present once baseMap exists.
                                            	    if (baseMap != null) {
                                            	        // 申请人主要信息表
                                            	        creditModelBaseInfo.setResidentialAddress(baseMap.getString("BS_CZDZ"));
                                            	        creditModelBaseInfo.setBusinessAddress(baseMap.getString("BS_CZDZ"));
                                            	        creditModelBaseInfo.setOperatingItems(baseMap.getString("BS_JYXM"));
                                            	        creditModelBaseInfo.setOperatingPeriod(baseMap.getString("BS_JYNX"));
                                            	        creditModelBaseInfo.setApplicationAmount(baseMap.getDouble("BS_SQJE"));
                                            	        creditModelBaseInfo.setApplication(baseMap.getString("BS_YT"));
                                            	    }
                                            	    
                                            	    // Indicator data supplies the record id, version,
                                            	    // process id and serial number (DC_SQID). Without
                                            	    // zbMap none of these are set.
                                            	    if (zbMap != null) {
                                            	        // 指标表
                                            	        creditModelBaseInfo.setTid(zbMap.getString("ID"));
                                            	        creditModelBaseInfo.setVersion(zbMap.getString("VERSION"));
                                            	        creditModelBaseInfo.setProcessId(zbMap.getString("PROID"));
                                            	        creditModelBaseInfo.setSerialNo(zbMap.getString("DC_SQID"));
                                            	        
                                            	        // An empty template code, judged after
                                            	        // Datautils.wrap, is stored as "0", and
                                            	        // "survey_type" keeps its previous value. A
                                            	        // non-empty code is both stored and written to the
                                            	        // "survey_type" preference.
                                            	        creditModelBaseInfo.setCreditInvestigationTemplateCode(zbMap.getString("DC_DCTYPE"));
                                            	        if (Datautils.wrap(creditModelBaseInfo.getCreditInvestigationTemplateCode()).isEmpty()) {
                                            	        	creditModelBaseInfo.setCreditInvestigationTemplateCode("0");
                                            	        }else{
                                            	        	MainApp.getInstance().setSharedPreferences("survey_type",creditModelBaseInfo.getCreditInvestigationTemplateCode());
                                            	        }
                                            	        // The template description is looked up in the
                                            	        // "creditmodoule" list, using "0" when the code was
                                            	        // empty.
                                            	        creditModelBaseInfo.setCreditInvestigationTemplate(XmlSpinnerUtils.getDesByCode("creditmodoule", creditModelBaseInfo.getCreditInvestigationTemplateCode()));
                                            	        
                                            	    }
                                            	    
                                            	    // Written on every successful response. Without
                                            	    // zbMap, SEARIALNO comes from a record whose serial
                                            	    // number was never set here.
                                            	    MainApp.getInstance().setSharedPreferences("SURVEYNO",creditModelBaseInfo.getSurveyId());
                                                	MainApp.getInstance().setSharedPreferences("SEARIALNO",creditModelBaseInfo.getSerialNo());
                                            	    // Inserted even when all three sections are absent;
                                            	    // the row then holds only the survey id.
                                            	    MainApp.mDBMgr.gettCreditModelBaseInfo().insert(creditModelBaseInfo);
                                            	}
                                            }
                                        } catch (JSONException e) {
                                            // 请求出现错误，请稍后重试...
                                            onMessage(INT_CREDIT_SURVEY_MODEL_RESULT_BASE_INFO, 1, obj.toString());
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Reports INT_CREDIT_SURVEY_MODEL_RESULT_BASE_INFO with
                                        // the server message, after the row is stored.
                                        onMessage(INT_CREDIT_SURVEY_MODEL_RESULT_BASE_INFO, res, resmsg);
                                    }
                                }

                                @Override
                                public void onError(int res, String resmsg, Throwable ex) {
                                    onMessage(mContext, resmsg, ex);
                                }

                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());

                } catch (Exception e) {
                    MainApp.mLogger.error(e.getMessage());
                    LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                }
            }

        });
    }
    
    /**
     * 进入评分模型页面
     */
    public void getCreditSurveyModel(final String surveyNo) {
        // Calls the same endpoint with the same parameter as getCreditSurveyModelBaseInfo but
        // keeps only the zbMap fields, and reports INT_CREDIT_SURVEY_MODEL_RESULT. Because it
        // deletes and reinserts by surveyid, calling it after the base-info load replaces the
        // fuller record with one that lacks the person and applicant fields.
        new ProgressDialogHelper(mContext).showProgressDialog("", 
                mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void action() {
                // HashMap对象存储参数
                Map<String, Object> params = new LinkedHashMap<String, Object>();
                
                // 进入评分模型基本信息页面
                params.put("DCB_ZB_ID", surveyNo);
                
                MainApp.mLogger.debug("URL:" + MainApp.URL + "/Sx_sxdcb_zbAction/toMainDCTypeJsp2");
                MainApp.mLogger.debug("params:" + params.toString());

                try {
                    HttpClientHelper.httpPost(MainApp.URL + "/Sx_sxdcb_zbAction/toMainDCTypeJsp2", params,
                            new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                	MainApp.mLogger.debug("result" + obj);
                                    // A null body is reported as code 1 with the request-failed
                                    // text under INT_CREDIT_SURVEY_MODEL_RESULT.
                                    if (obj == null) {
                                        // 网络连接问题，请检查你的网络设置
                                        onMessage(INT_CREDIT_SURVEY_MODEL_RESULT, 1,
                                                mContext.getResources().getString(
                                                        R.string.msg_requst_fail));
                                        return;
                                    } else {
                                        // 处理结果
                                        int res;
                                        String resmsg;
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(obj.toString());

                                            LogUtils.LOGD(TAG, "result = " + obj);

                                            // 判断结果
                                            res = jsonObject.getString("success").equals(
                                                    "true") ? 0 : 1;
                                            // "msg" is required here too; res is 0 only when
                                            // "success" equals "true".
                                            resmsg = jsonObject.getString("msg");
                                            
                                            if (res == 0) {
                                                

                                            	// Same delete as the base-info loader, run before
                                            	// parsing, so a parse error afterwards leaves no row
                                            	// for this survey.
                                            	MainApp.mDBMgr.gettCreditModelBaseInfo().delete("TCreditSurveyModel", "surveyid", surveyNo);
                                                
                                            	JSONObject data = (JSONObject) jsonObject.get("data");
                                            	Map<String, Object> jsonMap = JsonUtils.jsonToMap(data.toString());
                                            	if (jsonMap != null) {
                                            	    // Only the indicator section is read; ryxxMap and
                                            	    // baseMap in the same response are ignored.
                                            	    JSONObject zbMap = (JSONObject) jsonMap.get("zbMap");	   // 指标表
                                            	    CreditModelBaseInfo creditModelBaseInfo = new CreditModelBaseInfo();
                                            	    creditModelBaseInfo.setSurveyId(surveyNo);
                                            	    
                                            	    if (zbMap != null) {
                                            	        // 指标表
                                            	        creditModelBaseInfo.setTid(zbMap.getString("ID"));
                                            	        creditModelBaseInfo.setVersion(zbMap.getString("VERSION"));
                                            	        creditModelBaseInfo.setProcessId(zbMap.getString("PROID"));
                                            	        creditModelBaseInfo.setSerialNo(zbMap.getString("DC_SQID"));
                                            	        
                                            	        creditModelBaseInfo.setCreditInvestigationTemplateCode(zbMap.getString("DC_DCTYPE"));
                                            	        // Same rule as the base-info loader: an empty code
                                            	        // becomes "0" and leaves "survey_type" unchanged; a
                                            	        // non-empty code overwrites it.
                                            	        if (Datautils.wrap(creditModelBaseInfo.getCreditInvestigationTemplateCode()).isEmpty()) {
                                            	        			creditModelBaseInfo.setCreditInvestigationTemplateCode("0");
                                            	        }else{
                                            	        	MainApp.getInstance().setSharedPreferences("survey_type",creditModelBaseInfo.getCreditInvestigationTemplateCode());
                                            	        }
                                            	        creditModelBaseInfo.setCreditInvestigationTemplate(XmlSpinnerUtils.getDesByCode("creditmodoule", creditModelBaseInfo.getCreditInvestigationTemplateCode()));
                                            	        
                                            	    }
                                            	    
                                            	    // Both preferences are overwritten on every
                                            	    // successful response. SEARIALNO is only filled from
                                            	    // the response when zbMap is present.
                                            	    MainApp.getInstance().setSharedPreferences("SURVEYNO",creditModelBaseInfo.getSurveyId());
                                                	MainApp.getInstance().setSharedPreferences("SEARIALNO",creditModelBaseInfo.getSerialNo());
                                            	    // The new row holds the survey id, plus the
                                            	    // indicator fields when zbMap was present.
                                            	    MainApp.mDBMgr.gettCreditModelBaseInfo().insert(creditModelBaseInfo);
                                            	}
                                            }
                                        } catch (JSONException e) {
                                            // 请求出现错误，请稍后重试...
                                            onMessage(INT_CREDIT_SURVEY_MODEL_RESULT, 1, obj.toString());
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Forwards the server's code and message once the row is
                                        // written.
                                        onMessage(INT_CREDIT_SURVEY_MODEL_RESULT, res, resmsg);
                                    }
                                }

                                @Override
                                public void onError(int res, String resmsg, Throwable ex) {
                                    onMessage(mContext, resmsg, ex);
                                }

                            }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());

                } catch (Exception e) {
                    MainApp.mLogger.error(e.getMessage());
                    LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                }
            }

        });
    }
    

    
    /**
     * Posts a result event to the listener on mHandler's thread. On failure (res 1) the message is
     * logged first. If it contains the app's login-timeout text, the listener receives exactly
     * that resource text instead of the full server message, so screens can compare it directly.
     */
    private void onMessage(final int type, final int res, final String resmsg) {
        // The null check runs on the calling thread before posting; with no listener the event is
        // dropped.
        if (mListener != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    
                    if (res == 1) {
                        MainApp.mLogger.error(resmsg);
                        if (resmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
                            mListener.onModulelEventMessage(type, res,
                                    mContext.getResources().getString(R.string.msg_login_timeout));
                            return;
                        }
                    }
                    
                    // Reached for every success and for every failure that does not mention the
                    // login timeout.
                    mListener.onModulelEventMessage(type, res, resmsg);
                }

            });
        }
    }
    
    /**
     * Transport-error path: posted only when a listener exists, yet it calls HandleExceptionMsg
     * with the stored context instead of the listener, so the listener never receives an event for
     * these errors.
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
    
    /**
     * Event type codes passed as the first argument of onModulelEventMessage; 0 is the to-do
     * summary load.
     */
    public static final int INT_GET_SURVEY_MAIN_HANDLE_TASK_RESULT = 0;				// 获取调查相关的处理任务
    /**
     * Shared by both detail list loaders, getSurveyDetailHandleTask and
     * getSurveyDetailHandleAllTask.
     */
    public static final int INT_GET_SURVEY_DETAIL_HANDLE_TASK_RESULT = 1;			// 获取调查处理详情
    /**
     * Sent by getCreditSurveyModelBaseInfo.
     */
    public static final int INT_CREDIT_SURVEY_MODEL_RESULT_BASE_INFO = 2;			// 进入评分模型基本信息页
    /**
     * Sent by getCreditSurveyModel.
     */
    public static final int INT_CREDIT_SURVEY_MODEL_RESULT = 3;			// 进入评分模型基本信页
}
