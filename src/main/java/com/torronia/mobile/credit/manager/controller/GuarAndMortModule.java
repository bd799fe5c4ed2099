/*
 * Downloads the guarantee and mortgage analyses for one record by HTTP GET and caches them in two
 * local tables. getGuarAndMort shows a loading dialog and sends serialNo and changeId. On a reply
 * whose success value is true, it deletes both tables' rows for serialNo, then inserts new rows
 * from the dbMap and dyMap arrays under data. The outcome is posted through mHandler to the
 * registered ModuleEventListener with code INT_GET_GUAR_MORT_RESLUT: 0 for success and 1 for
 * failure. Transport errors go to HandleExceptionMsg instead, and the same serialNo serves as the
 * request's DCB_ZB_ID and the local delete key.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TGuaranteeAnalyze;
import com.torronia.mobile.credit.manager.dbm.helper.TMortgageAnalyze;
import com.torronia.mobile.credit.manager.domain.GuaranteeAnalyze;
import com.torronia.mobile.credit.manager.domain.MortgageAnalyze;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuarAndMortModule extends Module {

    /**
     * The only result code this module emits; GuarAndMortController switches on it.
     */
    public static final int INT_GET_GUAR_MORT_RESLUT = 1;
    private static final String TAG = GuarAndMortModule.class.getSimpleName();
    private Context mContext;
    /**
     * Set through setListener; while it is null, results and errors are dropped.
     */
    private ModuleEventListener mListener;
    /**
     * Bound to the Looper of the constructing thread, so listener callbacks run on that thread.
     */
    private Handler mHandler = new Handler();

    public GuarAndMortModule(Context context) {
        super();
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Both arguments are final because the dialog callback and the response listener capture them;
     * the call returns before the request completes.
     */
    public void getGuarAndMort(final String serialNo, final String changeId) {

        new ProgressDialogHelper(mContext).showProgressDialog("",
                mContext.getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {

                    @Override
                    public void action() {
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();
                        // IDU is always sent as the constant I.
                        attr.put("IDU", "I");
                        // serialNo is sent as DCB_ZB_ID and is later the key for clearing and
                        // refilling the local tables.
                        attr.put("DCB_ZB_ID", serialNo);
                        attr.put("SXBG_ID", changeId);

                        MainApp.mLogger.debug("URL:" + MainApp.URL
                                + "/Sx_sxdcb_zbAction/getGuaranteedMortgage");
                        MainApp.mLogger.debug("params:" + attr.toString());

                        try {
                            // The map, timeout and shared preferences are handed to httpGet, and
                            // the listener below receives the reply.
                            HttpClientHelper.httpGet(MainApp.URL
                                    + "/Sx_sxdcb_zbAction/getGuaranteedMortgage",
                                    attr, new HttpClientHelper.HttpRequestListener() {

                                        @Override
                                        public void onSuccess(Object obj) {
                                            MainApp.mLogger.debug("result"
                                                    + obj);
                                            // A null reply is a failure reported with the generic
                                            // request-failed text.
                                            if (obj == null) {
                                                String resmsg = mContext
                                                        .getResources()
                                                        .getString(
                                                                R.string.msg_requst_fail);

                                                onMessage(INT_GET_GUAR_MORT_RESLUT, 1,
                                                        resmsg);

                                            } else {
                                                int res;
                                                String resmsg;
                                                try {
                                                    JSONObject jsonObject = new JSONObject(
                                                            obj.toString());
                                                    LogUtils.LOGD(TAG,
                                                            "result = " + obj);
                                                    // success is read as a string: true maps to 0 and
                                                    // anything else to 1. A missing success or msg key
                                                    // throws into the catch below.
                                                    res = jsonObject
                                                            .getString(
                                                                    "success")
                                                            .equals("true") ? 0
                                                            : 1;
                                                    resmsg = jsonObject
                                                            .getString("msg");

                                                    // The local tables change only on a successful
                                                    // reply; a failed one leaves the cached rows in
                                                    // place.
                                                    if (res == 0) {
                                                        TGuaranteeAnalyze guar = MainApp.mDBMgr
                                                                .gettGuaranteeAnalyze();

                                                        TMortgageAnalyze mort = MainApp.mDBMgr
                                                                .gettMortgageAnalyze();

                                                        // Existing rows for this serialNo are removed from
                                                        // both tables first, so a refresh replaces them
                                                        // instead of adding duplicates.
                                                        guar.delete(
                                                                null,
                                                                "serialNo",
                                                                serialNo);
                                                        mort.delete(
                                                                null,
                                                                "serialNo",
                                                                serialNo);

                                                        // data, dbMap and dyMap are all required. If any is
                                                        // missing, the JSONException arrives after the
                                                        // deletes, leaving both tables empty for this
                                                        // serialNo.
                                                        JSONObject data = jsonObject
                                                                .getJSONObject("data");

                                                        JSONArray guarArray = data
                                                                .getJSONArray("dbMap");
                                                        JSONArray mortArray = data
                                                                .getJSONArray("dyMap");

                                                        if (guarArray != null) {

                                                            // Items are collected into a list and inserted in
                                                            // one call after the loop, so a bad guarantee item
                                                            // means none of them is inserted.
                                                            List<GuaranteeAnalyze> gas = new ArrayList<GuaranteeAnalyze>();
                                                            for (int i = 0; i < guarArray
                                                                    .length(); i++) {
                                                                // Each array element is taken as a JSON object, and
                                                                // every key read below must be present in it.
                                                                JSONObject itemData = (JSONObject) guarArray
                                                                        .opt(i);
                                                                GuaranteeAnalyze itemAnaly = new GuaranteeAnalyze();
                                                                itemAnaly.setTid(itemData.getString("ID"));
                                                                itemAnaly
                                                                        .setSerialNo(itemData
                                                                                .getString("DCB_ZB_ID"));
                                                                itemAnaly
                                                                        .setName(itemData
                                                                                .getString("DC_DB_MC"));
                                                                itemAnaly
                                                                        .setIdentity(itemData
                                                                                .getString("RY_CARD_ID"));
                                                                itemAnaly
                                                                        .setRelation(itemData
                                                                                .getString("DC_JKR_GX"));
                                                                itemAnaly
                                                                        .setPhone(itemData
                                                                                .getString("RY_TEL"));
                                                                itemAnaly
                                                                        .setPosition(itemData
                                                                                .getString("DC_ZYYW_ZW"));
                                                                // The three amounts are passed through
                                                                // Datautils.fomat with the pattern 0.00 before
                                                                // storing; the other fields are stored as received.
                                                                itemAnaly
                                                                        .setNetAssets(Datautils
                                                                                .fomat(itemData
                                                                                        .getString("DC_JE_JZC"),
                                                                                        "0.00"));
                                                                itemAnaly
                                                                        .setIncome(Datautils
                                                                                .fomat(itemData
                                                                                        .getString("DC_NSR"),
                                                                                        "0.00"));
                                                                itemAnaly
                                                                        .setCreditAmount(Datautils
                                                                                .fomat(itemData
                                                                                        .getString("DC_WHSX"),
                                                                                        "0.00"));
                                                                itemAnaly
                                                                        .setNote(itemData
                                                                                .getString("DC_DB_BZ"));
                                                                gas.add(itemAnaly);
                                                            }
                                                            // Guarantees are stored before any mortgage item is
                                                            // read. A bad mortgage item therefore leaves the new
                                                            // guarantees saved, while the mortgage table stays
                                                            // empty for this serialNo and the caller gets result
                                                            // 1.
                                                            guar.insert(gas);
                                                        }
                                                        if (mortArray != null) {
                                                            // Mortgage items follow the same collect-then-insert
                                                            // pattern with their own keys: the owner comes from
                                                            // DC_DYW_SYR, and DC_PGJ is formatted with 0.00 like
                                                            // the guarantee amounts.
                                                            List<MortgageAnalyze> mas = new ArrayList<MortgageAnalyze>();
                                                            for (int i = 0; i < mortArray
                                                                    .length(); i++) {
                                                                JSONObject itemData = (JSONObject) mortArray
                                                                        .opt(i);
                                                                MortgageAnalyze itemAnaly = new MortgageAnalyze();
                                                                itemAnaly.setTid(itemData.getString("ID"));
                                                                itemAnaly
                                                                        .setSerialNo(itemData
                                                                                .getString("DCB_ZB_ID"));
                                                                itemAnaly.setOwer(itemData
                                                                        .getString("DC_DYW_SYR"));
                                                                itemAnaly
                                                                        .setIdentity(itemData
                                                                                .getString("RY_CARD_ID"));
                                                                itemAnaly
                                                                        .setRelation(itemData
                                                                                .getString("DC_JKR_GX"));
                                                                itemAnaly
                                                                        .setPhone(itemData
                                                                                .getString("RY_TEL"));
                                                                itemAnaly
                                                                        .setName(itemData
                                                                                .getString("DC_DYW_MC"));
                                                                itemAnaly
                                                                        .setPrice(Datautils
                                                                                .fomat(itemData
                                                                                        .getString("DC_PGJ"),
                                                                                        "0.00"));
                                                                itemAnaly
                                                                        .setState(itemData
                                                                                .getString("DC_DYW_ZT"));
                                                                itemAnaly
                                                                        .setNote(itemData
                                                                                .getString("DC_DY_BZ"));
                                                                mas.add(itemAnaly);
                                                            }
                                                            mort.insert(mas);
                                                            
                                                        }
                                                    }
                                                } catch (JSONException e) {
                                                    // The raw reply becomes the failure message, and the
                                                    // return skips the normal report below.
                                                    onMessage(INT_GET_GUAR_MORT_RESLUT, 1, obj.toString());
                                                    e.printStackTrace();
                                                    return;
                                                }

                                                // Reached only after parsing and any cache update
                                                // have finished, so the listener can read the new
                                                // rows when res is 0.
                                                onMessage(INT_GET_GUAR_MORT_RESLUT, res, resmsg);
                                            }
                                        }

                                        @Override
                                        public void onError(int errorCode,
                                                String errorMsg, Throwable throwable) {
                                            // Transport errors go to the error overload, which
                                            // shows them without calling the listener.
                                            onMessage(mContext, errorMsg, throwable);
                                        }
                                    }, MainApp.REQUEST_TIMEOUT, MainApp
                                            .getInstance()
                                            .getSharedPreferences());

                        } catch (Exception e) {
                            // Exceptions raised while starting the request are only logged and
                            // produce no listener message.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager",
                                    e.getMessage());
                        }
                    }
                });

    }

    /**
     * send success message
     */
    private void onMessage(final int schemeid, final int fres,
            final String fresmsg) {

        // Nothing is reported without a listener; otherwise the delivery is posted to mHandler's
        // thread.
        if (mListener != null) {
            // Run in ui thread
            mHandler.post(new Runnable() {
                public void run() {
                    // On failure, a message containing the login-timeout text is replaced by that
                    // text alone, so the screen shows only the timeout notice; other messages pass
                    // through unchanged.
                    if (fres == 1) {
                        MainApp.mLogger.error(fresmsg);
                        if (fresmsg.contains(mContext.getResources()
                                .getString(R.string.msg_login_timeout))) {
                            mListener
                                    .onModulelEventMessage(
                                            schemeid,
                                            fres,
                                            mContext.getResources()
                                                    .getString(
                                                            R.string.msg_login_timeout));
                            return;
                        }
                    }
                    mListener.onModulelEventMessage(schemeid, fres, fresmsg);
                }
            });
        }
    }

    /**
     * error message
     */
    private void onMessage(final Context context, final String msg,
            final Throwable e) {
        // The listener only gates this path: HandleExceptionMsg shows the error with the supplied
        // context, and the listener is never called.
        if (mListener != null) {
            mHandler.post(new Runnable() {
                public void run() {

                    HandleExceptionMsg.onMessage(context, msg, e);

                }
            });
        }
    }

}
