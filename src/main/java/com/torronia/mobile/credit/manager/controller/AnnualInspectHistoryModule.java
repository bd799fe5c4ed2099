/*
 * Fetches one customer's annual inspection history from the server behind a loading dialog,
 * replaces that customer's locally stored records with the parsed rows, and reports the outcome to
 * a registered listener. The path runs from getAnnualInspectHistory, which builds the POST
 * parameters, into the HTTP success callback, which parses the JSON and rewrites the database, and
 * then into onMessage. onMessage posts the result through mHandler, so the listener runs on the
 * thread that constructed the module. A result code of 0 means success and 1 means failure. If no
 * listener is set, results are dropped silently, but the database is still rewritten on success.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.AnnualInspectionHistory;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnualInspectHistoryModule {

    private static final String TAG = "AnnualInspectHistoryModule";

    /**
     * Receives every result this module reports; while null, both onMessage overloads do nothing.
     */
    private Module.ModuleEventListener mListener;

    private Context mContext;

    /**
     * Created without an explicit Looper, so it binds to the constructing thread's Looper; the
     * module must therefore be built on a thread that has one, and listener callbacks run there
     * rather than on the HTTP callback thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Passed as the first argument of every listener callback this module sends for the history
     * request, on both success and failure.
     */
    public static final int INT_GET_ANNUALINSPECT_LIST_RESULT = 4;


    public AnnualInspectHistoryModule(Context context) {
        mContext = context;
    }

    public void setListener(Module.ModuleEventListener listener) {
        mListener = listener;
    }


    /**
     * Nothing is sent until the progress dialog invokes its action callback, which builds the
     * parameters and starts the POST.
     */
    public void getAnnualInspectHistory(final String customerNumber) {
        ProgressDialogHelper helper = new ProgressDialogHelper(mContext);
        helper.showProgressDialog("",
                mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void action() {
                        // LinkedHashMap keeps the parameters in insertion order when they are
                        // logged and posted.
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();
                        attr.put("JJNJ_KHH", customerNumber);
                        // Requests page 1 with a page size of 9999 rows; no further pages are
                        // requested, so rows beyond that size are not fetched.
                        attr.put("page", "1");
                        attr.put("rows", "9999");
                        MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Sjcj/doGetDetail_jjnj");
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Sjcj/doGetDetail_jjnj", attr, new HttpClientHelper.HttpRequestListener() {
                                @Override
                                public void onSuccess(Object result) {

                                    MainApp.mLogger.debug("result" + result);
                                    String resmsg;
                                    // A null response is reported as failure (code 1) with the
                                    // generic request-failed text.
                                    if (result == null) {
                                        resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
                                        onMessage(INT_GET_ANNUALINSPECT_LIST_RESULT, 1, resmsg);
                                        return;
                                    }

                                    try {
                                        JSONObject jResp = new JSONObject(result.toString());
                                        LogUtils.LOGD(TAG, "result = " + result);
                                        // Only an optString value of exactly "true" maps to 0; a
                                        // boolean true also becomes "true", while a missing key
                                        // gives "" and so maps to 1.
                                        int res = jResp.optString("success").equals("true") ? 0 : 1;
                                        // The server's msg is forwarded to the listener on success
                                        // as well as on failure.
                                        resmsg = jResp.optString("msg");
                                        if (res == 0) {

                                            // Deleting before reading "rows" makes the stored data
                                            // a full replacement. However, a success response that
                                            // lacks "rows" leaves this customer with no stored
                                            // records and ends in the JSONException branch.
                                            MainApp.mDBMgr.gettAnnualInspectionHistory().delete(null, "customerNumber", customerNumber);
                                            List<AnnualInspectionHistory> lListMarets = new ArrayList<AnnualInspectionHistory>();
                                            // getJSONArray throws JSONException when "rows" is
                                            // absent or is not an array, so control then goes to
                                            // the catch below.
                                            JSONArray jlist = jResp.getJSONArray("rows");
                                            if (jlist != null) {
                                                for (int i = 0; i < jlist.length(); i++) {
                                                    JSONObject jsonObj = (JSONObject) jlist.opt(i);
                                                    AnnualInspectionHistory acquisition = new AnnualInspectionHistory();

                                                    // The customer number comes from the request rather
                                                    // than the row, so these records match the key used
                                                    // by the delete above on the next refresh.
                                                    acquisition.setCustomerNumber(customerNumber);
                                                    // optString returns "" for absent keys, so missing
                                                    // fields are stored as empty strings rather than
                                                    // null.
                                                    acquisition.setSerialNo(jsonObj.optString("ID"));
                                                    acquisition.setDataAcquisit(jsonObj.optString("JJNJ_SJCJZT"));
                                                    acquisition.setDataAcquisitName(jsonObj.optString("JJNJ_SJCJZT_MC"));
                                                    acquisition.setApplyId(jsonObj.optString("SQ_ID"));
                                                    acquisition.setDataDistribution(jsonObj.optString("JJNJ_SJFPZT"));
                                                    acquisition.setDataDistributionName(jsonObj.optString("JJNJ_SJFPZT_MC"));
                                                    acquisition.setYearRime(jsonObj.optString("JJNJ_COUNT"));
                                                    acquisition.setClientNo(jsonObj.optString("JJNJ_KHH"));
                                                    acquisition.setClientName(jsonObj.optString("JJNJ_KHMC"));
                                                    acquisition.setOrganisationNo(jsonObj.optString("JJNJ_JGM"));
                                                    acquisition.setOrganisationName(jsonObj.optString("JJNJ_JGMC"));
                                                    acquisition.setDataState(jsonObj.optString("JJNJ_SJZT"));
                                                    acquisition.setDataStateName(jsonObj.optString("JJNJ_SJZT_MC"));
                                                    acquisition.setTestType(jsonObj.optString("DK_JYLX"));
                                                    acquisition.setTestTypeName(jsonObj.optString("DK_JYLX_MC"));
                                                    acquisition.setSiteType(jsonObj.optString("JJNJ_XCTYPE"));
                                                    acquisition.setSiteTypeName(jsonObj.optString("JJNJ_XCTYPE_MC"));
                                                    acquisition.setClientType(jsonObj.optString("JJNJ_KHTYPE"));
                                                    acquisition.setClientTypeName(jsonObj.optString("JJNJ_KHTYPE_MC"));
                                                    acquisition.setAddress(jsonObj.optString("JJNJ_ADDRESS"));
                                                    acquisition.setCreditLine(jsonObj.optString("YSXJE"));
                                                    acquisition.setCreditStatus(jsonObj.optString("JJNJ_SXZT"));
                                                    acquisition.setCreditStatusName(jsonObj.optString("JJNJ_SXZT_MC"));
                                                    acquisition.setQuasiCreditAmount(jsonObj.optString("XSXJE"));
                                                    acquisition.setMajorAcquistionArtificialNo(jsonObj.optString("JJNJ_CJ_YGH"));
                                                    acquisition.setMajorAcquistionArtificialName(jsonObj.optString("JJNJ_CJ_XM"));
                                                    acquisition.setMajorAcquistionFinishTime(jsonObj.optString("JJNJ_CJ_BJSJ"));
                                                    acquisition.setAssistAcquistionArtificialNo(jsonObj.optString("JJNJ_FZZ_YGH"));
                                                    acquisition.setAssistAcquistionArtificialName(jsonObj.optString("JJNJ_XJ_XM"));
                                                    acquisition.setDeputyHeadName(jsonObj.optString("JJNJ_FZZ_XM"));
                                                    acquisition.setDeputyHeadNo(jsonObj.optString("JJNJ_FZZ_YGH"));
                                                    acquisition.setHeadNo(jsonObj.optString("JJNJ_ZZ_YGH"));
                                                    acquisition.setHeadName(jsonObj.optString("JJNJ_ZZ_XM"));
                                                    acquisition.setAllocationDate(jsonObj.optString("JJNJ_FPSJ"));
                                                    acquisition.setCollectDate(jsonObj.optString("JJNJ_CJRQ"));
                                                    acquisition.setFinishDate(jsonObj.optString("JJNJ_JSRQ"));
                                                    acquisition.setClassificationResuilts1(jsonObj.optString("JJNJ_FLJG"));
                                                    acquisition.setClassificationResuilts2(jsonObj.optString("WJFL"));
                                                    acquisition.setClassificationResuilts2Name(jsonObj.optString("WJFL_MC"));
                                                    acquisition.setBalanceLoan(jsonObj.optString("JJNJ_DKYE"));
                                                    acquisition.setDebitInterestAmount(jsonObj.optString("JJNJ_BXQXJE"));

                                                    lListMarets.add(acquisition);
                                                }

                                                // The whole batch is inserted in one call after the
                                                // loop; an empty "rows" array deletes the old
                                                // records and inserts an empty list.
                                                MainApp.mDBMgr.gettAnnualInspectionHistory().insert(lListMarets);
                                            }
                                        }

                                        // Reached for both success and a server-reported failure;
                                        // on failure the stored records are left untouched.
                                        onMessage(INT_GET_ANNUALINSPECT_LIST_RESULT, res, resmsg);
                                    } catch (JSONException e) {
                                        // On a parse error the raw response text becomes the
                                        // failure message, with code 1.
                                        onMessage(INT_GET_ANNUALINSPECT_LIST_RESULT, 1, result.toString());
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(int error, String msg, Throwable e) {
                                    // Transport errors bypass the listener and go to
                                    // HandleExceptionMsg through the second onMessage overload.
                                    onMessage(mContext, msg, e);
                                }
                            }, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
                        } catch (Exception e) {
                            // Exceptions thrown while starting the POST are only logged, and the
                            // listener is not notified.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
                        }
                    }
                });
    }


    /**
     * The login-timeout check applies only to failures. If the message contains the localized
     * login-timeout text, the listener gets exactly that text instead of the full message. For
     * example, a message of "error: " followed by that text delivers only that text.
     */
    private void onMessage(final int msg, final int fres, final String fresmsg) {
        if (mListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (fres == 1) {
                        MainApp.mLogger.error(fresmsg);
                        if (fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))) {
                            mListener.onModulelEventMessage(msg, fres, mContext.getResources().getString(R.string.msg_login_timeout));
                            return;
                        }
                    }
                    mListener.onModulelEventMessage(msg, fres, fresmsg);
                }
            });
        }
    }

    /**
     * A listener must still be set for this overload to run, even though it never calls the
     * listener; HandleExceptionMsg then runs on the handler's thread.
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
