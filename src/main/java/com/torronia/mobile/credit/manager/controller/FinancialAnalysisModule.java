/*
 * Fetches and submits a borrower financial-analysis record through HTTP POST requests to two paths
 * under MainApp.URL. Each public method shows a loading dialog whose callback builds the parameter
 * map and sends the request. The response listener turns the JSON reply into a result of 0 when
 * success reads as the string true, and 1 otherwise. A successful fetch drops the
 * TBorrowerFinancialAnalysis table and stores one record built from data.paraMap, while a commit
 * only reports the outcome. Results reach the registered ModuleEventListener through mHandler,
 * with code 1 for a fetch and 2 for a commit; transport errors are shown through
 * HandleExceptionMsg instead.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.FinancialAnalysis;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinancialAnalysisModule extends Module {

    /**
     * Passed as the first argument to the listener for fetch results; commit results use the next
     * constant.
     */
    public static final int INT_GET_BORROWERFINANCIALANALYSIS_RESULT = 1;
    public static final int INT_COMMIT_BORROWERFINANCIALANALYSIS_RESULT = 2;
    private static final String TAG = FinancialAnalysisModule.class.getSimpleName();
    private Context  mContext;
    /**
     * Set through setListener; while it is null, every result and error is discarded.
     */
    private ModuleEventListener mListener;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the module; build the module on the UI thread so that listener code may touch views.
     */
    private Handler mHandler = new Handler();

    public FinancialAnalysisModule(Context context) {
        super();
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * 
     * @Title: getBorrowerFinancialAnalysis
     * @Description: 获取借款人财务分析表
     */
    public void getBorrowerFinancialAnalysis() {

        // The request is made inside the dialog helper's callback, so nothing is returned from
        // this method; the result arrives later through onMessage.
        new ProgressDialogHelper(mContext).showProgressDialog("", mContext
                .getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {

                    @Override
                    public void action() {

                        // Left empty, so the fetch sends no parameters built by this method.
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();

                        MainApp.mLogger.debug("URL:" + MainApp.URL
                                + "Sx_sxjyb_zbAction/getFinancialAnalysisOfTheborrower");
                        MainApp.mLogger.debug("params:" + attr.toString());

                        try {
                            HttpClientHelper.httpPost(MainApp.URL
                                    + "Sx_sxjyb_zbAction/getFinancialAnalysisOfTheborrower",
                                    attr, new HttpClientHelper.HttpRequestListener() {

                                        @Override
                                        public void onSuccess(Object obj) {
                                            MainApp.mLogger.debug("result" + obj);
                                            // A null reply is treated as a failure and reported
                                            // with the generic request-failed text and result 1.
                                            if (obj == null) {
                                                String resmsg = mContext
                                                        .getResources()
                                                        .getString(R.string.msg_requst_fail);
                                                onMessage(INT_GET_BORROWERFINANCIALANALYSIS_RESULT, 1, resmsg);
                                            } else {
                                                int res;
                                                String resmsg;
                                                try {
                                                    JSONObject jsonObject = new JSONObject(obj.toString());
                                                    LogUtils.LOGD(TAG,
                                                            "result = " + obj);
                                                    // The success value is read as a string, so both a
                                                    // JSON boolean true and the string true map to 0.
                                                    // False or any other text maps to 1, and a missing
                                                    // key throws into the catch below.
                                                    res = jsonObject
                                                            .getString("success")
                                                            .equals("true") ? 0
                                                            : 1;
                                                    // msg is required even on success; its text is what
                                                    // the listener receives.
                                                    resmsg = jsonObject
                                                            .getString("msg");

                                                    if (res == 0) {
                                                        // The table is dropped before the payload is read.
                                                        // If data or paraMap is missing, the JSONException
                                                        // path reports failure after the old record is
                                                        // already gone.
                                                        MainApp.mDBMgr
                                                                .DropTable("TBorrowerFinancialAnalysis");
                                                        JSONObject data = jsonObject
                                                                .getJSONObject(
                                                                        "data")
                                                                .getJSONObject(
                                                                        "paraMap");
                                                        if (data != null)
                                                        {
                                                            // Each of the ten keys is required; getString throws
                                                            // on the first missing one, so no partial record is
                                                            // inserted.
                                                            FinancialAnalysis gettBorrFinAna = new FinancialAnalysis();
                                                            gettBorrFinAna.setNetAssetsOPrePeriod(data.getString("JZCJSQ"));
                                                            gettBorrFinAna.setDepositOverPreviousPer(data.getString("CKJSQ"));
                                                            gettBorrFinAna.setReceivablesOPreviousPeriod(data.getString("YSKJSQ"));
                                                            gettBorrFinAna.setComparedPPeriodInventory(data.getString("CHJSQ"));
                                                            gettBorrFinAna.setFixedAssetsOverPPeriod(data.getString("GDZCJSQ"));
                                                            gettBorrFinAna.setComparedPPDebt(data.getString("FZJSQ"));
                                                            gettBorrFinAna.setSalesIncomeLevelsComparedLastYear(data.getString("SXHSRSPJQN"));
                                                            gettBorrFinAna.setCxpeCostsHouseholdELYear(data.getString("JYCBHJTKZJQN"));
                                                            gettBorrFinAna.setAccountCapitalFlow(data.getString("ZHZJLL"));
                                                            gettBorrFinAna.setAnalysisDescriptionEvaluation(data.getString("CWZKBHGS"));
                                                            // Exactly one record is stored per successful fetch.
                                                            MainApp.mDBMgr
                                                                    .gettBorrowerFinancialAnalysis()
                                                                    .insert(gettBorrFinAna);
                                                        }
                                                    }
                                                } catch (JSONException e) {

                                                    // On a parse failure the raw response text becomes
                                                    // the message with result 1, and the return skips
                                                    // the normal report after the try block.
                                                    onMessage(INT_GET_BORROWERFINANCIALANALYSIS_RESULT, 1,
                                                            obj.toString());
                                                    e.printStackTrace();
                                                    return;

                                                }
                                                // Reached only when parsing finished; it forwards
                                                // the server's result and msg.
                                                onMessage(INT_GET_BORROWERFINANCIALANALYSIS_RESULT, res, resmsg);
                                            }
                                        }

                                        @Override
                                        public void onError(int errorCode,
                                                String errorMsg, Throwable throwable) {

                                            // Transport errors take the error overload of
                                            // onMessage, which shows them without calling the
                                            // listener.
                                            onMessage(mContext, errorMsg, throwable);
                                        }
                                    }, MainApp.REQUEST_TIMEOUT,
                                            MainApp.getInstance()
                                                    .getSharedPreferences());

                        } catch (Exception e) {
                            // Exceptions thrown while starting the request are only logged, and
                            // the listener gets no result for this call.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager",
                                    e.getMessage());
                        }
                    }
                });

    }

    /**
     * Sends the ten fields of the given record and reports the server's verdict; the local table
     * is not touched.
     */
    public void commitBorrowerFinancialAnalysis(final FinancialAnalysis gettBorrFinAna) {
        new ProgressDialogHelper(mContext).showProgressDialog("",
                mContext.getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {

                    @Override
                    public void action() {
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();
                        // The keys match those read in getBorrowerFinancialAnalysis, so each field
                        // goes out under the same name it arrives with; null getter values are
                        // kept in the map as they are.
                        attr.put("JZCJSQ", gettBorrFinAna.getNetAssetsOPrePeriod());
                        attr.put("CKJSQ", gettBorrFinAna.getDepositOverPreviousPer());
                        attr.put("YSKJSQ", gettBorrFinAna.getReceivablesOPreviousPeriod());
                        attr.put("CHJSQ", gettBorrFinAna.getComparedPPeriodInventory());
                        attr.put("GDZCJSQ", gettBorrFinAna.getFixedAssetsOverPPeriod());
                        attr.put("FZJSQ", gettBorrFinAna.getComparedPPDebt());
                        attr.put("SXHSRSPJQN", gettBorrFinAna.getSalesIncomeLevelsComparedLastYear());
                        attr.put("JYCBHJTKZJQN", gettBorrFinAna.getCxpeCostsHouseholdELYear());
                        attr.put("ZHZJLL", gettBorrFinAna.getAccountCapitalFlow());
                        attr.put("CWZKBHGS", gettBorrFinAna.getAnalysisDescriptionEvaluation());
                        MainApp.mLogger.debug("URL:" + MainApp.URL
                                + "Sx_sxjyb_zbAction/commitFinancialAnalysisOfTheborrower");
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            HttpClientHelper.httpPost(MainApp.URL
                                    + "Sx_sxjyb_zbAction/commitFinancialAnalysisOfTheborrower",
                                    attr, new HttpClientHelper.HttpRequestListener() {

                                        @Override
                                        public void onSuccess(Object obj) {
                                            MainApp.mLogger.debug("result"
                                                    + obj);
                                            if (obj == null) {
                                                String resmsg = mContext
                                                        .getResources()
                                                        .getString(
                                                                R.string.msg_requst_fail);

                                                onMessage(INT_COMMIT_BORROWERFINANCIALANALYSIS_RESULT, 1,
                                                        resmsg);

                                            } else {
                                                int res;
                                                String resmsg;
                                                try {
                                                    // Only success and msg are read from the reply; any
                                                    // other content is ignored.
                                                    JSONObject jsonObject = new JSONObject(
                                                            obj.toString());

                                                    res = jsonObject
                                                            .getString(
                                                                    "success")
                                                            .equals("true") ? 0
                                                            : 1;
                                                    resmsg = jsonObject
                                                            .getString("msg");

                                                } catch (JSONException e) {
                                                    // As in the fetch, an unparsable reply is reported
                                                    // word for word with result 1, and the final report
                                                    // is skipped.
                                                    onMessage(INT_COMMIT_BORROWERFINANCIALANALYSIS_RESULT, 1, obj
                                                            .toString());
                                                    e.printStackTrace();
                                                    return;

                                                }
                                                onMessage(INT_COMMIT_BORROWERFINANCIALANALYSIS_RESULT, res,
                                                        resmsg);
                                            }

                                        }

                                        @Override
                                        public void onError(int errorCode,
                                                String errorMsg, Throwable throwable) {
                                            onMessage(mContext, errorMsg,
                                                    throwable);
                                        }
                                    }, MainApp.REQUEST_TIMEOUT, MainApp
                                            .getInstance()
                                            .getSharedPreferences());

                        } catch (Exception e) {
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD(
                                    "torronia.mobile.credit.manager", e
                                            .getMessage());
                        }
                    }
                });

    }

    /**
     * send success message
     */
    private void onMessage(final int schemeid, final int fres,
            final String fresmsg) {

        // Without a listener the result is dropped. With one, the delivery is posted so the
        // listener runs on mHandler's thread.
        if (mListener != null) {
            // Run in ui thread
            mHandler.post(new Runnable() {
                public void run() {
                    // A failure whose text contains the login-timeout string is reduced to exactly
                    // that string. For example, a message that wraps the timeout text in extra
                    // words reaches the listener as the bare timeout text. Successful results pass
                    // through unchanged.
                    if (fres == 1) {
                        MainApp.mLogger.error(fresmsg);
                        if (fresmsg.contains(mContext.getResources()
                                .getString(R.string.msg_login_timeout))) {
                            mListener.onModulelEventMessage(schemeid, fres, mContext
                                    .getResources().getString(
                                            R.string.msg_login_timeout));
                            return;
                        }
                    }
                    mListener.onModulelEventMessage(schemeid, fres,
                            fresmsg);
                }
            });
        }
    }

    /**
     * error message
     */
    private void onMessage(final Context context, final String msg,
            final Throwable e) {
        // The listener is checked but never called: errors go to HandleExceptionMsg with the given
        // context, and nothing is shown when no listener is set.
        if (mListener != null) {
            mHandler.post(new Runnable() {
                public void run() {

                    HandleExceptionMsg.onMessage(context, msg, e);

                }
            });
        }
    }

}
