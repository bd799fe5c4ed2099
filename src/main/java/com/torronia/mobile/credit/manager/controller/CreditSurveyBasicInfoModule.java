/*
 * Loads and submits the basic-information section of a credit survey over HTTP, and keeps a local
 * copy in the app database. getCreditSurveyBasicInfo posts a survey serial number. It then
 * replaces the stored record for that survey with an object built from the response's
 * data.paraMap, choosing the object's shape by a type code from "1" to "7". commitBasicInfo
 * flattens such an object back into a flat key map and posts it. Private helpers translate between
 * JSON keys and domain objects in each direction and look up display descriptions for coded
 * values. Outcomes reach the registered listener through a Handler, tagged with one of the two
 * result constants and a status of 0 for success or 1 for failure.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.BasicInfoApplication;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessCircumstance;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoFarmerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoHighCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoLivingConditions;
import com.torronia.mobile.credit.manager.domain.BasicInfoPrivateSimplifiedClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoRelationsAnalysis;
import com.torronia.mobile.credit.manager.domain.BasicInfoSpecificCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingSituation;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one context, one listener and one Handler. Call setListener before a request
 * if results are wanted, because onMessage discards results while the listener is null.
 */
public class CreditSurveyBasicInfoModule extends Module {

    /**
     * Passed as the first argument to the listener for every parsed outcome of commitBasicInfo.
     */
    public static final int INT_COMMIT_CREDIT_SURVEY_BASICINFO_RESULT = 1;
    /**
     * Passed as the first argument to the listener for every parsed outcome of
     * getCreditSurveyBasicInfo.
     */
    public static final int INT_GET_CREDIT_SURVEY_BASICINFO_RESLUT = 2;
    private static final String TAG = "CreditBasicInfoModule";
    /**
     * Hosts the progress dialog and supplies the resource strings for messages, including inside
     * the HTTP callbacks and the posted runnables.
     */
    private Context mContext;
    /**
     * Receives all results; both onMessage variants return without doing anything while it is
     * null.
     */
    private Module.ModuleEventListener mListener;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the module. Every listener callback is posted through it and runs on that thread, which
     * therefore must have a Looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Only stores the context; the listener is attached separately through setListener.
     */
    public CreditSurveyBasicInfoModule(Context context) {
        this.mContext = context;

    }

    public void setListener(Module.ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * @function 获取信贷详细基本信息
     */
    public void getCreditSurveyBasicInfo(final String serialNo,final String type) {
        // A new dialog helper is made per call, and the whole request is started from inside its
        // action callback while the loading message is shown.
        ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(
                this.mContext);

        // The empty first argument and the loading string are the dialog's texts; nothing in this
        // module dismisses it directly.
        lProgressDialogHelper.showProgressDialog("",
                this.mContext.getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {

                    @Override
                    public void action() {
                        // The request sends IDU set to "I" and the serial number under DCB_ZB_ID.
                        // LinkedHashMap keeps the parameters in insertion order, so the logged
                        // params show them in the order they were put.
                        String lstrUrl = null;
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();
                        attr.put("IDU", "I");
                        attr.put("DCB_ZB_ID", serialNo);
                        lstrUrl = MainApp.URL;

                        // The full endpoint and parameters are logged before posting, which lets a
                        // request be matched to the result logged in onSuccess.
                        MainApp.mLogger.debug("URL:" + lstrUrl
                                + "/Sx_sxdcb_zbAction/toAddJyxxJsp2");
                        MainApp.mLogger.debug("params:" + attr.toString());

                        try {
                            // Posts to toAddJyxxJsp2 with the app-wide timeout and shared
                            // preferences; the answer arrives in one of the two listener methods
                            // below.
                            HttpClientHelper.httpPost(lstrUrl
                                            + "/Sx_sxdcb_zbAction/toAddJyxxJsp2", attr,
                                    new HttpClientHelper.HttpRequestListener() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            JSONObject jsonObject = null;
                                            int res = 1;
                                            String resmsg = "";
                                            // The raw body is logged before any checks, so even
                                            // null or unparsable responses appear in the log.
                                            MainApp.mLogger.debug("result=" + obj);

                                            try {
                                                // A null body is reported as a failure with the
                                                // generic request-failed message, and the local
                                                // database is left untouched.
                                                if (obj == null) {
                                                    resmsg = mContext.getResources()
                                                            .getString(R.string.msg_requst_fail);
                                                    onMessage(
                                                            INT_GET_CREDIT_SURVEY_BASICINFO_RESLUT,
                                                            res, resmsg);
                                                    return;
                                                }


                                                // Only this constructor can throw JSONException
                                                // here, and it does so before any database change.
                                                // The catch below then reports the raw body as the
                                                // message.
                                                jsonObject = new JSONObject(obj.toString());
                                                LogUtils.LOGD(TAG, "result = " + obj);

                                                // optString returns an empty string for a missing
                                                // key, so a response without success compares
                                                // unequal and keeps res at 1.
                                                if (jsonObject.optString("success")
                                                        .equals("true")) {
                                                    res = 0;
                                                }

                                                // The server's msg is forwarded to the listener for
                                                // success and failure alike.
                                                resmsg = jsonObject.optString("msg");

                                                // On success the stored record for this serial
                                                // number is deleted first, before the payload is
                                                // checked. If data or paraMap is then missing, the
                                                // survey has no stored record, yet success is still
                                                // reported.
                                                if (res == 0) {
                                                    /**
                                                     * @param 根据流水号删除返回的信息
                                                     */
                                                    MainApp.mDBMgr.gettSurveyBasicInfo()
                                                            .delete("TSurveyBasicInfo", "surveyId", serialNo);
                                                    // Walks data and then paraMap. If either is absent
                                                    // or not an object, jsonObject becomes null and all
                                                    // building and inserting is skipped.
                                                    jsonObject = jsonObject.optJSONObject("data");
                                                    if (jsonObject != null) {
                                                        jsonObject = jsonObject.optJSONObject("paraMap");
                                                    }
                                                    // Every record field comes from the flat paraMap
                                                    // object. The branches below are independent ifs on
                                                    // distinct type values, so at most one runs, and a
                                                    // type outside "1" to "7" stores nothing.
                                                    if (jsonObject != null) {
                                                        /**
                                                         * @param 获取通用的基本信息
                                                         */
                                                        BasicInfoLivingConditions lBasicInfoLivingConditions = new BasicInfoLivingConditions();
                                                        // Living conditions are built once and shared by
                                                        // every type. Population is formatted with the
                                                        // pattern "0". The house-type description starts
                                                        // from the "otherhousetype" list; types 1, 6 and 7
                                                        // overwrite it below, while types 2, 3, 4 and 5 keep
                                                        // it.
                                                        lBasicInfoLivingConditions.setPopulation(Datautils.fomat(jsonObject.optString("BS_RKZS"), "0"));
                                                        lBasicInfoLivingConditions.setHouseTypeCode(jsonObject.optString("BS_FWTYPE"));
                                                        lBasicInfoLivingConditions.setHouseType(XmlSpinnerUtils.getDesByCode("otherhousetype", lBasicInfoLivingConditions.getHouseTypeCode()));
                                                        // Address and status description are stored exactly
                                                        // as received, with no formatting or lookup.
                                                        lBasicInfoLivingConditions.setResidentialAddress(jsonObject.optString("BS_CZDZ"));
                                                        lBasicInfoLivingConditions.setStatusDescription(jsonObject.optString("BS_ZKMS"));

                                                        //信贷经营类调查基本信息(1)
                                                        if (type.equals("1")) {
                                                            // Type 1 builds the business form, which holds
                                                            // business circumstance, the full relations analysis
                                                            // and living conditions.
                                                            BasicInfoBusinessClass lBasicInfoBusinessClass = new BasicInfoBusinessClass();
                                                            BasicInfoBusinessCircumstance lBasicInfoBusinessCircumstance = new BasicInfoBusinessCircumstance();
                                                            BasicInfoRelationsAnalysis lBasicInfoRelationsAnalysis = new BasicInfoRelationsAnalysis();
                                                            // Re-describes the same house-type code from the
                                                            // "surveyhousetype" list, replacing the default
                                                            // description set before the branch.
                                                            lBasicInfoLivingConditions.setHouseType(XmlSpinnerUtils.getDesByCode("surveyhousetype", lBasicInfoLivingConditions.getHouseTypeCode()));

                                                            // ID and VERSION are stored with the record, and
                                                            // commitBasicInfo sends them back under the same
                                                            // keys when this object is submitted.
                                                            lBasicInfoBusinessClass.setTid(jsonObject.optString("ID"));
                                                            lBasicInfoBusinessClass.setVersion(jsonObject.optString("VERSION"));
                                                            lBasicInfoBusinessClass.setSurveyId(jsonObject.optString("DCB_ZB_ID"));
                                                            lBasicInfoBusinessClass.setWhetherBankEmployeesCode(jsonObject.optString("BS_ISBHZG"));
                                                            // The bank-employee flag is stored both as its code
                                                            // and as its description from the "isornot" list;
                                                            // only the code is sent on commit.
                                                            lBasicInfoBusinessClass.setWhetherBankEmployees(XmlSpinnerUtils.getDesByCode("isornot", lBasicInfoBusinessClass.getWhetherBankEmployeesCode()));
                                                            //获取经营情况
                                                            lBasicInfoBusinessCircumstance = getBasicInfoBusinessCircumstance(jsonObject, lBasicInfoBusinessCircumstance);
                                                            //获取关系分析
                                                            lBasicInfoRelationsAnalysis = getBasicInfoRelationsAnalysis(jsonObject, lBasicInfoRelationsAnalysis);

                                                            // The helpers fill and return the very objects
                                                            // passed to them, so the reassignments above keep
                                                            // the instances created at the top of this branch.
                                                            lBasicInfoBusinessClass.setBasicInfoLivingConditions(lBasicInfoLivingConditions);
                                                            lBasicInfoBusinessClass.setBusinessCircumstance(lBasicInfoBusinessCircumstance);
                                                            lBasicInfoBusinessClass.setRelationsAnalysis(lBasicInfoRelationsAnalysis);

                                                            // Follows the delete by serial number, so each
                                                            // successful load replaces the survey's stored
                                                            // record instead of adding to it.
                                                            MainApp.mDBMgr.gettSurveyBasicInfo().insert(lBasicInfoBusinessClass);
                                                        }
                                                        //信贷工薪类调查基本信息(2)
                                                        if (type.equals("2")) {
                                                            // Type 2 builds the working form: working situation
                                                            // instead of business circumstance, plus a relations
                                                            // analysis holding only the weighted state.
                                                            BasicInfoWorkingClass lBasicInfoWorkingClass = new BasicInfoWorkingClass();
                                                            BasicInfoBusinessCircumstance lBasicInfoBusinessCircumstance = new BasicInfoBusinessCircumstance();
                                                            BasicInfoWorkingSituation lBasicInfoWorkingSituation = new BasicInfoWorkingSituation();
                                                            BasicInfoRelationsAnalysis lBasicInfoRelationsAnalysis = new BasicInfoRelationsAnalysis();

                                                            lBasicInfoWorkingClass.setTid(jsonObject.optString("ID"));
                                                            lBasicInfoWorkingClass.setVersion(jsonObject.optString("VERSION"));
                                                            lBasicInfoWorkingClass.setSurveyId(jsonObject.optString("DCB_ZB_ID"));
                                                            // Only this branch passes the bank-employee code
                                                            // through Datautils.wrap before storing it; the
                                                            // other branches store optString's result directly.
                                                            lBasicInfoWorkingClass.setWhetherBankEmployeesCode(Datautils.wrap(jsonObject.optString("BS_ISBHZG")));
                                                            lBasicInfoWorkingClass.setWhetherBankEmployees(XmlSpinnerUtils.getDesByCode("isornot", lBasicInfoWorkingClass.getWhetherBankEmployeesCode()));
                                                            //获取工作状况
                                                            lBasicInfoWorkingSituation = getBasicInfoWorkingSituation(jsonObject, lBasicInfoWorkingSituation);
                                                            // Types 2 and 4 fill only the weighted state of the
                                                            // relations analysis, from BS_DY_DYWJQZT, the key
                                                            // commitBasicInfo sends it under. Upstream and
                                                            // downstream fields stay unset.
                                                            lBasicInfoRelationsAnalysis.setWeightedStateCode(jsonObject.optString("BS_DY_DYWJQZT"));
                                                            // The weighted-state description comes from
                                                            // "infoweightedstate", the same list
                                                            // getBasicInfoRelationsAnalysis uses for type 1.
                                                            lBasicInfoRelationsAnalysis.setWeightedState(XmlSpinnerUtils.getDesByCode("infoweightedstate", lBasicInfoRelationsAnalysis.getWeightedStateCode()));

                                                            lBasicInfoWorkingClass.setBasicInfoLivingConditions(lBasicInfoLivingConditions);
                                                            lBasicInfoWorkingClass.setWorkingSituation(lBasicInfoWorkingSituation);
                                                            lBasicInfoWorkingClass.setRelationsAnalysis(lBasicInfoRelationsAnalysis);

                                                            MainApp.mDBMgr.gettSurveyBasicInfo().insert(lBasicInfoWorkingClass);

                                                        }
                                                        //信贷个人经营简式类调查基本信息
                                                        if (type.equals("3")) {
                                                            // Type 3 is the simplified business form, with
                                                            // business circumstance and living conditions only.
                                                            // Because it has no relations analysis,
                                                            // commitBasicInfo sends no relations keys for it.
                                                            BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = new BasicInfoPrivateSimplifiedClass();
                                                            BasicInfoBusinessCircumstance lBasicInfoBusinessCircumstance = new BasicInfoBusinessCircumstance();

                                                            // Identity fields are read the same way as in every
                                                            // other branch, so a reload of any type keeps ID,
                                                            // VERSION and DCB_ZB_ID for the next commit.
                                                            lBasicInfoPrivateSimplifiedClass.setTid(jsonObject.optString("ID"));
                                                            lBasicInfoPrivateSimplifiedClass.setVersion(jsonObject.optString("VERSION"));
                                                            lBasicInfoPrivateSimplifiedClass.setSurveyId(jsonObject.optString("DCB_ZB_ID"));
                                                            lBasicInfoPrivateSimplifiedClass.setWhetherBankEmployeesCode(jsonObject.optString("BS_ISBHZG"));
                                                            lBasicInfoPrivateSimplifiedClass.setWhetherBankEmployees(XmlSpinnerUtils.getDesByCode("isornot", lBasicInfoPrivateSimplifiedClass.getWhetherBankEmployeesCode()));
                                                            //获取经营状况
                                                            lBasicInfoBusinessCircumstance = getBasicInfoBusinessCircumstance(jsonObject, lBasicInfoBusinessCircumstance);

                                                            lBasicInfoPrivateSimplifiedClass.setBasicInfoLivingConditions(lBasicInfoLivingConditions);
                                                            lBasicInfoPrivateSimplifiedClass.setBusinessCircumstance(lBasicInfoBusinessCircumstance);

                                                            MainApp.mDBMgr.gettSurveyBasicInfo().insert(lBasicInfoPrivateSimplifiedClass);
                                                        }
                                                        //信贷我行高端客户类调查基本信息
                                                        if (type.equals("4")) {
                                                            // Type 4 has the same structure as type 2 with a
                                                            // different outer class.
                                                            // getBasicInfoWorkingSituation tells the two apart
                                                            // by the stored survey_type preference, not by this
                                                            // method's type argument.
                                                            BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = new BasicInfoHighCustomerClass();
                                                            BasicInfoWorkingSituation lBasicInfoWorkingSituation = new BasicInfoWorkingSituation();
                                                            BasicInfoRelationsAnalysis lBasicInfoRelationsAnalysis = new BasicInfoRelationsAnalysis();

                                                            lBasicInfoHighCustomerClass.setTid(jsonObject.optString("ID"));
                                                            lBasicInfoHighCustomerClass.setVersion(jsonObject.optString("VERSION"));
                                                            lBasicInfoHighCustomerClass.setSurveyId(jsonObject.optString("DCB_ZB_ID"));
                                                            lBasicInfoHighCustomerClass.setWhetherBankEmployeesCode(jsonObject.optString("BS_ISBHZG"));
                                                            lBasicInfoHighCustomerClass.setWhetherBankEmployees(XmlSpinnerUtils.getDesByCode("isornot", lBasicInfoHighCustomerClass.getWhetherBankEmployeesCode()));
                                                            //获取工作状况
                                                            lBasicInfoWorkingSituation = getBasicInfoWorkingSituation(jsonObject, lBasicInfoWorkingSituation);
                                                            // Same weighted-state-only relations analysis as
                                                            // type 2, read from the same key.
                                                            lBasicInfoRelationsAnalysis.setWeightedStateCode(jsonObject.optString("BS_DY_DYWJQZT"));
                                                            lBasicInfoRelationsAnalysis.setWeightedState(XmlSpinnerUtils.getDesByCode("infoweightedstate", lBasicInfoRelationsAnalysis.getWeightedStateCode()));

                                                            lBasicInfoHighCustomerClass.setBasicInfoLivingConditions(lBasicInfoLivingConditions);
                                                            lBasicInfoHighCustomerClass.setWorkingSituation(lBasicInfoWorkingSituation);
                                                            lBasicInfoHighCustomerClass.setRelationsAnalysis(lBasicInfoRelationsAnalysis);

                                                            MainApp.mDBMgr.gettSurveyBasicInfo().insert(lBasicInfoHighCustomerClass);

                                                        }
                                                        //信贷特定类调查基本信息
                                                        if (type.equals("5")) {
                                                            // Type 5 has no bank-employee flag on the outer
                                                            // object. BS_ISBHZG is read into the application
                                                            // instead, as its agricultural machinery project
                                                            // code.
                                                            BasicInfoSpecificCustomerClass lBasicInfoSpecificCustomerClass = new BasicInfoSpecificCustomerClass();
                                                            BasicInfoApplication lBasicInfoApplication = new BasicInfoApplication();

                                                            // Identity fields only; all other type-5 data lives
                                                            // in the application and the living conditions.
                                                            lBasicInfoSpecificCustomerClass.setTid(jsonObject.optString("ID"));
                                                            lBasicInfoSpecificCustomerClass.setVersion(jsonObject.optString("VERSION"));
                                                            lBasicInfoSpecificCustomerClass.setSurveyId(jsonObject.optString("DCB_ZB_ID"));
                                                            //获取申请情况
                                                            lBasicInfoApplication = getBasicInfoApplication(jsonObject, lBasicInfoApplication);

                                                            lBasicInfoSpecificCustomerClass.setBasicInfoLivingConditions(lBasicInfoLivingConditions);
                                                            lBasicInfoSpecificCustomerClass.setApplication(lBasicInfoApplication);
                                                            MainApp.mDBMgr.gettSurveyBasicInfo().insert(lBasicInfoSpecificCustomerClass);
                                                        }
                                                        //信贷农户或个人经营调查基本信息
                                                        if (type.equals("7") || type.equals("6")) {
                                                            // Types 6 and 7 share one branch and one class, so
                                                            // both codes produce identical stored records.
                                                            BasicInfoFarmerClass lBasicInfoFarmerClass = new BasicInfoFarmerClass();
                                                            BasicInfoBusinessCircumstance lBasicInfoBusinessCircumstance = new BasicInfoBusinessCircumstance();
                                                            // Farmer surveys describe the house type from the
                                                            // "farmerhousetype" list instead of the default one.
                                                            lBasicInfoLivingConditions.setHouseType(XmlSpinnerUtils.getDesByCode("farmerhousetype", lBasicInfoLivingConditions.getHouseTypeCode()));

                                                            // The remaining setup matches type 3, apart from the
                                                            // outer class and the house-type list.
                                                            lBasicInfoFarmerClass.setTid(jsonObject.optString("ID"));
                                                            lBasicInfoFarmerClass.setVersion(jsonObject.optString("VERSION"));
                                                            lBasicInfoFarmerClass.setSurveyId(jsonObject.optString("DCB_ZB_ID"));
                                                            lBasicInfoFarmerClass.setWhetherBankEmployeesCode(jsonObject.optString("BS_ISBHZG"));
                                                            lBasicInfoFarmerClass.setWhetherBankEmployees(XmlSpinnerUtils.getDesByCode("isornot", lBasicInfoFarmerClass.getWhetherBankEmployeesCode()));
                                                            //获取经营状况
                                                            lBasicInfoBusinessCircumstance = getBasicInfoBusinessCircumstance(jsonObject, lBasicInfoBusinessCircumstance);

                                                            lBasicInfoFarmerClass.setBasicInfoLivingConditions(lBasicInfoLivingConditions);
                                                            lBasicInfoFarmerClass.setBusinessCircumstance(lBasicInfoBusinessCircumstance);

                                                            MainApp.mDBMgr.gettSurveyBasicInfo().insert(lBasicInfoFarmerClass);
                                                        }
                                                    }

                                                }

                                            } catch (JSONException e) {
                                                // A parse failure reports status 1 with the raw body
                                                // as the message and returns early, skipping the
                                                // final report. onMessage still scans that raw text
                                                // for the login-timeout string.
                                                onMessage(INT_GET_CREDIT_SURVEY_BASICINFO_RESLUT, 1, obj.toString());
                                                e.printStackTrace();
                                                return;
                                            }
                                            // Reached for every parsed response: res 0 after
                                            // storing, or res 1 when success was not "true", each
                                            // with the server's msg.
                                            onMessage(INT_GET_CREDIT_SURVEY_BASICINFO_RESLUT, res, resmsg);
                                        }

                                        @Override
                                        public void onError(int errorCode,
                                                            String errorMsg, Throwable e) {

                                            // Transport errors do not use the status convention.
                                            // They go to HandleExceptionMsg with the context,
                                            // message and throwable, and errorCode is not passed
                                            // on.
                                            onMessage(mContext, errorMsg, e);
                                        }
                                    }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());
                        } catch (Exception e) {
                            // Exceptions thrown while starting the request are only logged, and
                            // the listener receives no callback in this case.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());

                        }
                    }
                });
    }

    /**
     * @param basicInfo 提交信贷调查基本信息
     */
    public void commitBasicInfo(final CreditSurveyBasicInfo basicInfo) {

        // Uses the same dialog pattern as the load, and the whole parameter map is built inside
        // the callback from the object passed in.
        ProgressDialogHelper lProgressDialogHelper = new ProgressDialogHelper(
                this.mContext);

        // The map is assembled when the dialog callback runs, so any change made to basicInfo
        // before then is included in what is sent.
        lProgressDialogHelper.showProgressDialog("",
                this.mContext.getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void action() {

                        String lstrUrl = null;

                        Map<String, Object> attr = new LinkedHashMap<String, Object>();

                        // Every survey type sends ID, VERSION, DCB_ZB_ID and the four
                        // living-conditions keys. basicInfo and its living conditions are
                        // dereferenced directly, so both must be non-null.
                        attr.put("ID", basicInfo.getTid());
                        attr.put("VERSION", basicInfo.getVersion());
                        attr.put("DCB_ZB_ID", basicInfo.getSurveyId());
                        BasicInfoLivingConditions lBasicInfoLivingConditions = basicInfo.getBasicInfoLivingConditions();
                        attr.put("BS_RKZS", lBasicInfoLivingConditions.getPopulation());
                        attr.put("BS_FWTYPE", lBasicInfoLivingConditions.getHouseTypeCode());
                        attr.put("BS_CZDZ", lBasicInfoLivingConditions.getResidentialAddress());
                        attr.put("BS_ZKMS", lBasicInfoLivingConditions.getStatusDescription());
                        // The instanceof tests are independent ifs rather than a chain. An object
                        // matching more than one class would get every matching block, and later
                        // puts would replace earlier values for shared keys while those keys keep
                        // their first position in the LinkedHashMap.
                        if (basicInfo instanceof BasicInfoBusinessClass) {
                            BasicInfoBusinessClass lBasicInfoBusinessClass = (BasicInfoBusinessClass) basicInfo;
                            lBasicInfoLivingConditions = lBasicInfoBusinessClass.getBasicInfoLivingConditions();
                            BasicInfoBusinessCircumstance lbasicInfoBusinessCircumstance = lBasicInfoBusinessClass.getBusinessCircumstance();
                            BasicInfoRelationsAnalysis lBasicInfoRelationsAnalysis = lBasicInfoBusinessClass.getRelationsAnalysis();
                            // Business keys come from getAttr. The three relations keys are passed
                            // through Datautils.wrap and match the keys
                            // getBasicInfoRelationsAnalysis reads on load.
                            attr = getAttr(attr, lbasicInfoBusinessCircumstance);
                            attr.put("BS_SY_YLDFX", Datautils.wrap(lBasicInfoRelationsAnalysis.getUpstreamDependenceSurvey()));
                            attr.put("BS_XY_HKHL", Datautils.wrap(lBasicInfoRelationsAnalysis.getDownstreamLoanReturnCode()));
                            attr.put("BS_DY_DYWJQZT", Datautils.wrap(lBasicInfoRelationsAnalysis.getWeightedStateCode()));
                            attr.put("BS_ISBHZG", lBasicInfoBusinessClass.getWhetherBankEmployeesCode());
                        }
                        // The working form sends the working keys plus only the weighted state
                        // from its relations analysis, matching how type 2 is loaded.
                        if (basicInfo instanceof BasicInfoWorkingClass) {
                            BasicInfoWorkingClass lBasicInfoWorkingClass = (BasicInfoWorkingClass) basicInfo;
                            lBasicInfoLivingConditions = lBasicInfoWorkingClass.getBasicInfoLivingConditions();
                            BasicInfoWorkingSituation lBasicInfoWorkingSituation = lBasicInfoWorkingClass.getWorkingSituation();
                            BasicInfoRelationsAnalysis lBasicInfoRelationsAnalysis = lBasicInfoWorkingClass.getRelationsAnalysis();
                            attr = getWorkingAttr(attr, lBasicInfoWorkingSituation);
                            attr.put("BS_DY_DYWJQZT", Datautils.wrap(lBasicInfoRelationsAnalysis.getWeightedStateCode()));
                            attr.put("BS_ISBHZG", lBasicInfoWorkingClass.getWhetherBankEmployeesCode());
                        }
                        // The high-end form uses the shorter getHighAttr set, in which BS_DWLB
                        // carries the working profession code rather than a unit class code.
                        if (basicInfo instanceof BasicInfoHighCustomerClass) {
                            BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = (BasicInfoHighCustomerClass) basicInfo;
                            lBasicInfoLivingConditions = lBasicInfoHighCustomerClass.getBasicInfoLivingConditions();
                            BasicInfoWorkingSituation lBasicInfoWorkingSituation = lBasicInfoHighCustomerClass.getWorkingSituation();
                            BasicInfoRelationsAnalysis lBasicInfoRelationsAnalysis = lBasicInfoHighCustomerClass.getRelationsAnalysis();
                            attr = getHighAttr(attr, lBasicInfoWorkingSituation);
                            attr.put("BS_DY_DYWJQZT", Datautils.wrap(lBasicInfoRelationsAnalysis.getWeightedStateCode()));
                            attr.put("BS_ISBHZG", lBasicInfoHighCustomerClass.getWhetherBankEmployeesCode());
                        }
                        // The simplified business form sends the business keys and the
                        // bank-employee flag, with no relations keys.
                        if (basicInfo instanceof BasicInfoPrivateSimplifiedClass) {
                            BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = (BasicInfoPrivateSimplifiedClass) basicInfo;
                            lBasicInfoLivingConditions = lBasicInfoPrivateSimplifiedClass.getBasicInfoLivingConditions();
                            BasicInfoBusinessCircumstance lbasicInfoBusinessCircumstance = lBasicInfoPrivateSimplifiedClass.getBusinessCircumstance();
                            attr = getAttr(attr, lbasicInfoBusinessCircumstance);
                            attr.put("BS_ISBHZG", lBasicInfoPrivateSimplifiedClass.getWhetherBankEmployeesCode());
                        }
                        // The specific form sends application keys only. Its BS_ISBHZG value is
                        // the application's machinery project code, put inside getAttr.
                        if (basicInfo instanceof BasicInfoSpecificCustomerClass) {
                            BasicInfoSpecificCustomerClass lBasicInfoSpecificCustomerClass = (BasicInfoSpecificCustomerClass) basicInfo;
                            lBasicInfoLivingConditions = lBasicInfoSpecificCustomerClass.getBasicInfoLivingConditions();
                            BasicInfoApplication lBasicInfoApplication = lBasicInfoSpecificCustomerClass.getApplication();
                            attr = getAttr(attr, lBasicInfoApplication);

                        }
                        // The farmer form sends the same key set as the simplified form.
                        if (basicInfo instanceof BasicInfoFarmerClass) {
                            BasicInfoFarmerClass lBasicInfoFarmerClass = (BasicInfoFarmerClass) basicInfo;
                            lBasicInfoLivingConditions = lBasicInfoFarmerClass.getBasicInfoLivingConditions();
                            BasicInfoBusinessCircumstance lbasicInfoBusinessCircumstance = lBasicInfoFarmerClass.getBusinessCircumstance();
                            attr = getAttr(attr, lbasicInfoBusinessCircumstance);
                            attr.put("BS_ISBHZG", lBasicInfoFarmerClass.getWhetherBankEmployeesCode());
                        }


                        // Posts the assembled map to doUpdateJyxx2. The response handling follows
                        // the same success and msg convention as the load but makes no local
                        // database change.
                        lstrUrl = MainApp.URL;

                        // Logging the map shows the final values after all type-specific puts, in
                        // insertion order.
                        MainApp.mLogger.debug("URL:" + lstrUrl
                                + "/Sx_sxdcb_zbAction/doUpdateJyxx2");
                        MainApp.mLogger.debug("params:" + attr.toString());

                        try {
                            HttpClientHelper.httpPost(lstrUrl
                                            + "/Sx_sxdcb_zbAction/doUpdateJyxx2", attr,
                                    new HttpClientHelper.HttpRequestListener() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            JSONObject jsonObject = null;
                                            // res becomes 0 only when success equals "true"; the
                                            // msg field is forwarded either way.
                                            int res = 1;
                                            String resmsg = "";
                                            MainApp.mLogger.debug("result" + obj);

                                            try {
                                                // A null body reports failure with the generic
                                                // request-failed message.
                                                if (obj == null) {
                                                    resmsg = mContext.getResources()
                                                            .getString(R.string.msg_requst_fail);
                                                    onMessage(
                                                            INT_COMMIT_CREDIT_SURVEY_BASICINFO_RESULT,
                                                            res, resmsg);
                                                    return;
                                                }

                                                // Only the JSON parse can throw here; the success
                                                // check and msg use opt methods, which return empty
                                                // strings for missing keys.
                                                jsonObject = new JSONObject(obj.toString());
                                                LogUtils.LOGD(TAG, "result = " + obj);

                                                if (jsonObject.optString("success")
                                                        .equals("true")) {
                                                    res = 0;
                                                }

                                                resmsg = jsonObject.optString("msg");
                                            } catch (JSONException e) {
                                                // Unparsable bodies report status 1 with the raw
                                                // text as the message and return early, skipping the
                                                // final report.
                                                onMessage(
                                                        INT_COMMIT_CREDIT_SURVEY_BASICINFO_RESULT,
                                                        1, obj.toString());
                                                e.printStackTrace();
                                                return;
                                            }
                                            // A single report covers both parsed outcomes of the
                                            // submit.
                                            onMessage(
                                                    INT_COMMIT_CREDIT_SURVEY_BASICINFO_RESULT,
                                                    res, resmsg);
                                        }

                                        @Override
                                        public void onError(int errorCode,
                                                            String errorMsg, Throwable e) {

                                            // Transport errors go to HandleExceptionMsg, as they
                                            // do for the load.
                                            onMessage(mContext, errorMsg, e);
                                        }
                                    }, MainApp.REQUEST_TIMEOUT, MainApp.getInstance()
                                    .getSharedPreferences());
                        } catch (Exception e) {
                            // Failures while starting the post are only logged, and no result
                            // reaches the listener.
                            MainApp.mLogger.error(e.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());

                        }
                    }
                });
    }

    /**
     * 信贷牵岀客户调查基本信息信息（工薪类）
     */
    private Map<String, Object> getWorkingAttr(Map<String, Object> attr, BasicInfoWorkingSituation basicInfoWorkingSituation) {
        // Writes twelve working-situation keys into attr and returns the same map it was given. If
        // the ratio was derived on load, for example 250.00 from 50000 and 20000, that derived
        // value is what goes out under BS_ZFZL.
        attr.put("BS_DWLB", basicInfoWorkingSituation.getUnitClassCode());
        attr.put("BS_HYXS", basicInfoWorkingSituation.getIndustryCoefficient());
        attr.put("BS_DWJJQK", basicInfoWorkingSituation.getUnitEconomicSituationCode());
        attr.put("BS_ZYQJ", basicInfoWorkingSituation.getVocationalOutlookCode());
        attr.put("BS_GW", basicInfoWorkingSituation.getStationCode());
        attr.put("BS_ZC", basicInfoWorkingSituation.getPositionalTitlesCode());
        attr.put("BS_JYNX", basicInfoWorkingSituation.getWorkingYears());
        attr.put("BS_JTNJSR", basicInfoWorkingSituation.getAnnualNetIncome());
        attr.put("BS_ZFZ", basicInfoWorkingSituation.getGrossLiabilities());
        attr.put("BS_ZFZL", basicInfoWorkingSituation.getAssetLiabilityRatio());
        // BS_SQJE and BS_YT are written by every attr helper, so each survey type sends an
        // application amount and purpose.
        attr.put("BS_SQJE", basicInfoWorkingSituation.getApplicationAmount());
        attr.put("BS_YT", basicInfoWorkingSituation.getApplication());
        return attr;
    }

    /**
     * 信贷牵岀客户调查基本信息信息（高端类）
     */
    private Map<String, Object> getHighAttr(Map<String, Object> attr, BasicInfoWorkingSituation basicInfoWorkingSituation) {
        // Seven keys for the high-end form. BS_DWLB holds the profession code that
        // getBasicInfoWorkingSituation reads back for survey_type "4".
        attr.put("BS_SQJE", basicInfoWorkingSituation.getApplicationAmount());
        attr.put("BS_YT", basicInfoWorkingSituation.getApplication());
        attr.put("BS_DWLB", basicInfoWorkingSituation.getWorkingProfessionCode());
        attr.put("BS_ZC", basicInfoWorkingSituation.getPositionalTitlesCode());
        attr.put("BS_JYNX", basicInfoWorkingSituation.getWorkingYears());
        // BS_JTNSR and BS_JTNZC carry household income and spending. The loader reads both for
        // every working-situation type, but only this form sends them.
        attr.put("BS_JTNSR", basicInfoWorkingSituation.getHouseholdIncome());
        attr.put("BS_JTNZC", basicInfoWorkingSituation.getHouseholdSpending());
        return attr;
    }

    /**
     * 信贷牵岀客户调查基本信息信息（农户，经营简式，经营类）
     */
    private Map<String, Object> getAttr(Map<String, Object> attr, BasicInfoBusinessCircumstance basicInfoBusinessCircumstance) {
        // Twelve business-circumstance keys, shared by the business, simplified and farmer forms.
        // BS_HYXS, BS_JYNX, BS_ZFZ, BS_ZFZL, BS_SQJE and BS_YT are the same keys getWorkingAttr
        // uses for its own values.
        attr.put("BS_HYBH", basicInfoBusinessCircumstance.getCurrentIndustryTypeCode());
        attr.put("BS_HYXS", basicInfoBusinessCircumstance.getIndustryCoefficient());
        attr.put("BS_JYXM", basicInfoBusinessCircumstance.getMainProject());
        attr.put("BS_JYNX", basicInfoBusinessCircumstance.getPeroidYears());
        attr.put("BS_JYTX", basicInfoBusinessCircumstance.getBusinessOrientationCode());
        attr.put("BS_ZZC", basicInfoBusinessCircumstance.getTotalAssets());
        attr.put("BS_ZFZ", basicInfoBusinessCircumstance.getGrossLiabilities());
        attr.put("BS_ZFZL", basicInfoBusinessCircumstance.getAssetLiabilityRatio());
        attr.put("BS_NXS", basicInfoBusinessCircumstance.getAnnualSales());
        attr.put("BS_NJLR", basicInfoBusinessCircumstance.getAnnualNetProfit());
        attr.put("BS_SQJE", basicInfoBusinessCircumstance.getApplicationAmount());
        attr.put("BS_YT", basicInfoBusinessCircumstance.getApplication());
        return attr;
    }


    /**
     * 信贷牵岀客户调查基本信息信息（特定类）
     */
    private Map<String, Object> getAttr(Map<String, Object> attr, BasicInfoApplication basicInfoApplication) {
        // This overload is chosen at compile time by the type of the second argument. The specific
        // form reuses BS_DWLB for the client type and BS_ISBHZG for the machinery project code,
        // matching what getBasicInfoApplication reads. commitBasicInfo puts no other BS_ISBHZG
        // value for this class.
        attr.put("BS_DWLB", basicInfoApplication.getSpecificClientTypeCode());
        attr.put("BS_CBTD", basicInfoApplication.getGradeCode());
        attr.put("BS_JTNSR", basicInfoApplication.getHouseholdAnnualIncome());
        attr.put("BS_JTNZC", basicInfoApplication.getHouseholdAnnualExpenditure());
        attr.put("BS_SQJE", basicInfoApplication.getApplicationAmount());
        attr.put("BS_YT", basicInfoApplication.getApplication());
        attr.put("BS_NJZJK", basicInfoApplication.getAgriculturalMachineryTotalLoan());
        attr.put("BS_NJMC", basicInfoApplication.getPurchaseAgriculturalName());
        attr.put("BS_ISBHZG", basicInfoApplication.getAgriculturalMachineryProjectCode());
        return attr;
    }

    /**
     * 获取基本信息-工作状况
     */
    private BasicInfoWorkingSituation getBasicInfoWorkingSituation(JSONObject data, BasicInfoWorkingSituation basicInfoWorkingSituation) throws JSONException {
        // The branches below are chosen by the survey_type value stored in shared preferences, not
        // by the type passed to getCreditSurveyBasicInfo. The two must agree for the right fields
        // to be filled; for any value other than "2" or "4", neither branch runs.
        String lstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");
        String lstrAssetLiabilityRatio = "";
        DataDictionary lDataDictionary = null;
        // The positional title code is set for every customer type. Its description comes from
        // "positional" on the "2" path and from the profession's own list on the "4" path.
        basicInfoWorkingSituation.setPositionalTitlesCode(data.optString("BS_ZC"));
        // For "2", BS_DWLB is a unit class described from the "jobtype" list.
        if (lstrCustomerType.equals("2")) {
            basicInfoWorkingSituation.setUnitClassCode(data.optString("BS_DWLB"));
            basicInfoWorkingSituation.setUnitClass(XmlSpinnerUtils.getDesByCode("jobtype", basicInfoWorkingSituation.getUnitClassCode()));
            basicInfoWorkingSituation.setPositionalTitles(XmlSpinnerUtils.getDesByCode("positional", basicInfoWorkingSituation.getPositionalTitlesCode()));
        }

        // For "4", BS_DWLB is a working profession. The data dictionary entry for that profession
        // names, in param1, the list used to describe the title code; without an entry or param1,
        // the title description stays unset.
        if (lstrCustomerType.equals("4")) {
            basicInfoWorkingSituation.setWorkingProfessionCode(data.optString("BS_DWLB"));
            basicInfoWorkingSituation.setWorkingProfession(XmlSpinnerUtils.getDesByCode("working", basicInfoWorkingSituation.getWorkingProfessionCode()));
            lDataDictionary = MainApp.mDBMgr.gettDataDictionary().getDataDictionaryByCode("working", basicInfoWorkingSituation.getWorkingProfessionCode());
            if (lDataDictionary != null && lDataDictionary.getParam1() != null) {
                basicInfoWorkingSituation.setPositionalTitles(XmlSpinnerUtils.getDesByCode(lDataDictionary.getParam1(), basicInfoWorkingSituation.getPositionalTitlesCode()));
            }
        }
        // The remaining fields are read for both types, including household income and spending
        // that only the high-end form sends back.
        basicInfoWorkingSituation.setIndustryCoefficient(data.optString("BS_HYXS"));
        basicInfoWorkingSituation.setUnitEconomicSituationCode(data.optString("BS_DWJJQK"));
        basicInfoWorkingSituation.setUnitEconomicSituation(XmlSpinnerUtils.getDesByCode("jobeconomic", basicInfoWorkingSituation.getUnitEconomicSituationCode()));
        basicInfoWorkingSituation.setVocationalOutlookCode(data.optString("BS_ZYQJ"));
        basicInfoWorkingSituation.setVocationalOutlook(XmlSpinnerUtils.getDesByCode("vocationaloutlook", basicInfoWorkingSituation.getVocationalOutlookCode()));
        basicInfoWorkingSituation.setStationCode(data.optString("BS_GW"));
        basicInfoWorkingSituation.setStation(XmlSpinnerUtils.getDesByCode("station", basicInfoWorkingSituation.getStationCode()));
        basicInfoWorkingSituation.setWorkingYears(data.optString("BS_JYNX"));
        // Income and liabilities are formatted with the pattern "0.00" and then parsed back as
        // doubles for the ratio below.
        basicInfoWorkingSituation.setAnnualNetIncome(Datautils.fomat(data.optString("BS_JTNJSR"), "0.00"));
        basicInfoWorkingSituation.setGrossLiabilities(Datautils.fomat(data.optString("BS_ZFZ"), "0.00"));
        // A server-supplied BS_ZFZL is kept. Only when it is empty and liabilities are non-zero is
        // the ratio derived as income / liabilities * 100: income 50000 and liabilities 20000 give
        // 250, formatted with "0.00". Zero liabilities leave the ratio empty, so no division by
        // zero occurs.
        lstrAssetLiabilityRatio = Datautils.wrap(data.optString("BS_ZFZL"));
        if (lstrAssetLiabilityRatio.isEmpty()
                && Double.parseDouble(basicInfoWorkingSituation.getGrossLiabilities()) != 0) {
            lstrAssetLiabilityRatio = Datautils.fomat(Double.valueOf(Double.parseDouble(basicInfoWorkingSituation.getAnnualNetIncome()) / Double.parseDouble(basicInfoWorkingSituation.getGrossLiabilities()) * 100), "0.00");
        }
        basicInfoWorkingSituation.setAssetLiabilityRatio(lstrAssetLiabilityRatio);
        // The application amount is stored as received, unlike the business helper, which formats
        // it.
        basicInfoWorkingSituation.setApplicationAmount(data.optString("BS_SQJE"));
        basicInfoWorkingSituation.setApplication(data.optString("BS_YT"));
        basicInfoWorkingSituation.setHouseholdIncome(data.optString("BS_JTNSR"));
        basicInfoWorkingSituation.setHouseholdSpending(data.optString("BS_JTNZC"));
        return basicInfoWorkingSituation;
    }

    /**
     * 获取基本信息-经营情况
     */
    private BasicInfoBusinessCircumstance getBasicInfoBusinessCircumstance(JSONObject data, BasicInfoBusinessCircumstance basicInfoBusinessCircumstance) throws JSONException {
        String lstrAssetLiabilityRatio = "";

        // Works like the working helper, but for business data: each code is stored together with
        // its description from its list.
        basicInfoBusinessCircumstance.setCurrentIndustryTypeCode(data.optString("BS_HYBH"));
        basicInfoBusinessCircumstance.setCurrentIndustryType(XmlSpinnerUtils.getDesByCode("currentindustry", basicInfoBusinessCircumstance.getCurrentIndustryTypeCode()));
        basicInfoBusinessCircumstance.setIndustryCoefficient(data.optString("BS_HYXS"));
        basicInfoBusinessCircumstance.setMainProject(data.optString("BS_JYXM"));
        basicInfoBusinessCircumstance.setBusinessOrientationCode(data.optString("BS_JYTX"));
        basicInfoBusinessCircumstance.setBusinessOrientation(XmlSpinnerUtils.getDesByCode("businessorientation", basicInfoBusinessCircumstance.getBusinessOrientationCode()));
        basicInfoBusinessCircumstance.setOperatingPeriod(data.optString("BS_JYNX"));
        // Money fields are formatted with the pattern "0.00" before storage, and the ratio below
        // parses these formatted values.
        basicInfoBusinessCircumstance.setTotalAssets(Datautils.fomat(data.optString("BS_ZZC"), "0.00"));
        basicInfoBusinessCircumstance.setGrossLiabilities(Datautils.fomat(data.optString("BS_ZFZ"), "0.00"));
        // Same ratio rule as the working helper, but based on total assets: assets 800000 and
        // liabilities 200000 give 800000 / 200000 * 100 = 400. An explicit BS_ZFZL is kept, and
        // zero liabilities leave the ratio empty.
        lstrAssetLiabilityRatio = Datautils.wrap(data.optString("BS_ZFZL"));
        if (lstrAssetLiabilityRatio.isEmpty()
                && Double.parseDouble(basicInfoBusinessCircumstance.getGrossLiabilities()) != 0) {
            lstrAssetLiabilityRatio = Datautils.fomat(Double.valueOf(Double.parseDouble(basicInfoBusinessCircumstance.getTotalAssets()) / Double.parseDouble(basicInfoBusinessCircumstance.getGrossLiabilities()) * 100), "0.00");
        }
        basicInfoBusinessCircumstance.setAssetLiabilityRatio(lstrAssetLiabilityRatio);
        // Annual sales, net profit and application amount are all formatted with "0.00"; only the
        // purpose stays raw text.
        basicInfoBusinessCircumstance.setAnnualSales(Datautils.fomat(data.optString("BS_NXS"), "0.00"));
        basicInfoBusinessCircumstance.setAnnualNetProfit(Datautils.fomat(data.optString("BS_NJLR"), "0.00"));
        basicInfoBusinessCircumstance.setApplicationAmount(Datautils.fomat(data.optString("BS_SQJE"), "0.00"));
        basicInfoBusinessCircumstance.setApplication(data.optString("BS_YT"));
        return basicInfoBusinessCircumstance;
    }

    /**
     * 获取基本信息-关系分析
     */
    private BasicInfoRelationsAnalysis getBasicInfoRelationsAnalysis(JSONObject data, BasicInfoRelationsAnalysis basicInfoRelationsAnalysis) throws JSONException {
        // Only type 1 uses this full reader. The upstream dependence value is stored as plain text
        // with no description, while the downstream loan-return code gets its description from the
        // "integritycompliance" list.
        basicInfoRelationsAnalysis.setUpstreamDependenceSurvey(data.optString("BS_SY_YLDFX"));
        basicInfoRelationsAnalysis.setDownstreamLoanReturnCode(data.optString("BS_XY_HKHL"));
        basicInfoRelationsAnalysis.setDownstreamLoanReturn(XmlSpinnerUtils.getDesByCode("integritycompliance", basicInfoRelationsAnalysis.getDownstreamLoanReturnCode()));
        basicInfoRelationsAnalysis.setWeightedStateCode(data.optString("BS_DY_DYWJQZT"));
        basicInfoRelationsAnalysis.setWeightedState(XmlSpinnerUtils.getDesByCode("infoweightedstate", basicInfoRelationsAnalysis.getWeightedStateCode()));
        return basicInfoRelationsAnalysis;
    }

    /**
     * 获取基本信息-申请情况
     */
    private BasicInfoApplication getBasicInfoApplication(JSONObject data, BasicInfoApplication basicInfoApplication) throws JSONException {
        // The client type is described from the "sepecialloan" list, and BS_DWLB is read here in a
        // different sense than in the working helper.
        basicInfoApplication.setSpecificClientTypeCode(data.optString("BS_DWLB"));
        basicInfoApplication.setSpecificClientType(XmlSpinnerUtils.getDesByCode("sepecialloan", basicInfoApplication.getSpecificClientTypeCode()));
        basicInfoApplication.setGradeCode(data.optString("BS_CBTD"));
        basicInfoApplication.setGrade(XmlSpinnerUtils.getDesByCode("grade", basicInfoApplication.getGradeCode()));
        // Household income, expenditure, loan amounts and the machinery name are stored
        // unformatted, exactly as received.
        basicInfoApplication.setHouseholdAnnualIncome(data.optString("BS_JTNSR"));
        basicInfoApplication.setHouseholdAnnualExpenditure(data.optString("BS_JTNZC"));
        basicInfoApplication.setApplicationAmount(data.optString("BS_SQJE"));
        basicInfoApplication.setApplication(data.optString("BS_YT"));
        basicInfoApplication.setAgriculturalMachineryTotalLoan(data.optString("BS_NJZJK"));
        basicInfoApplication.setPurchaseAgriculturalName(data.optString("BS_NJMC"));
        basicInfoApplication.setAgriculturalMachineryProjectCode(data.optString("BS_ISBHZG"));
        // The machinery project flag is described from the "isornot" list, the same list the other
        // types use for the bank-employee flag under this key.
        basicInfoApplication.setAgriculturalMachineryProject(XmlSpinnerUtils.getDesByCode("isornot", basicInfoApplication.getAgriculturalMachineryProjectCode()));
        return basicInfoApplication;
    }

    /*
     * 回调
     */
    private void onMessage(final int arg, final int fres, final String fresmsg) {

        // Results are discarded while no listener is set, so a request started before setListener
        // ends with no callback.
        if (mListener == null) {
            return;
        }

        // Posting through the Handler makes the listener run on the module's Looper thread,
        // whatever thread the HTTP callback used.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // For failures, a message that contains the login-timeout string, even inside a
                // longer server text, is replaced by exactly that string before it is delivered.
                if (fres == 1) {
                    MainApp.mLogger.error(fresmsg);

                    if (fresmsg.contains(mContext.getResources().getString(
                            R.string.msg_login_timeout))) {
                        mListener.onModulelEventMessage(arg, fres, mContext
                                .getResources().getString(
                                        R.string.msg_login_timeout));
                        return;
                    }
                }

                // Otherwise the status and message pass through unchanged; success messages are
                // never rewritten.
                mListener.onModulelEventMessage(arg, fres, fresmsg);
            }
        });
    }

    /*
     * 异常回调
     */
    private void onMessage(final Context context, final String msg,
                           final Throwable e) {

        // Uses the same null-listener guard, but the listener itself is never called on this path.
        if (mListener == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // HandleExceptionMsg receives the context, message and throwable on the Handler's
                // thread.
                HandleExceptionMsg.onMessage(context, msg, e);

            }
        });
    }

}
