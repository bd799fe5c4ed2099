/*
 * Loads and submits one application's "my bank" data record over HTTP POST, showing a loading
 * dialog while each request runs. getMybankdata posts a serial number. On a successful JSON reply
 * it replaces the locally stored MyBankData rows for that serial number with a record built from
 * data.paraMap. commitMyBankData flattens a MyBankData into a parameter map and posts it, without
 * touching the local database. Both paths report through the two private onMessage overloads,
 * which post to a Handler and use result code 0 for success and 1 for failure. Spouse fields are
 * read and sent only when the shared preference "msterial" equals "10".
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.MyBankData;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A listener tells the two operations apart by the type code passed with each message:
 * INT_COMMIT_MYBANK_DATA_RESULT for submission and INT_GET_MYBANK_DATA_RESLUT for loading.
 */
public class MyBankDataModule extends Module {
    /**
     * Tag for the LogUtils debug lines that echo each raw server reply.
     */
    private final static String TAG = "MyBankDataModule";

    // 我行数据提交
    public static final int INT_COMMIT_MYBANK_DATA_RESULT = 0x01;

    // 我行数据查询
    public static final int INT_GET_MYBANK_DATA_RESLUT = 0x02;

    /**
     * Built with the no-argument Handler constructor when the module is constructed, so it is
     * bound to that thread's Looper. Every listener callback is posted there, so construct the
     * module on the thread that should receive results.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null until setListener is called; while it is null, both onMessage overloads drop
     * every result.
     */
    private ModuleEventListener mListener;
    /**
     * Used for the progress dialog, for resource strings in messages, and for the exception
     * handler on the error path.
     */
    private Context mContext;

    /**
     * Construction only stores the context; nothing is requested until getMybankdata or
     * commitMyBankData is called.
     */
    public MyBankDataModule(Context context) {
        mContext = context;
    }

    /**
     * Listener Setter - 设置监听器
     *
     * @param listener
     */
    public void setListener(ModuleEventListener listener) {
        // Set this before starting a request. Replies arriving while the listener is null are
        // discarded rather than queued.
        mListener = listener;
    }

    /**
     * 我行数据相关信息查询
     */
    public void getMybankdata(final String serialNo,
            final String operate) {

        // The request is built and sent inside the callback handed to ProgressDialogHelper, with
        // the loading string as the dialog message and an empty title.
        new ProgressDialogHelper(mContext).showProgressDialog("", mContext
                .getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {

                    // The only request parameter is the serial number under key SQB_ZB_ID. The
                    // same serial number is later used to delete and re-key the local rows.
                    @Override
                    public void action() {

                        // 传递参数初始化
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();
                        // 流水号
                        attr.put("SQB_ZB_ID", serialNo);

                        // Logs the full endpoint, built by appending the action path to
                        // MainApp.URL, before the call.
                        MainApp.mLogger.debug("URL:" + MainApp.URL
                                + "/Sx_sxsqb_zbAction/toAddWhsjJsp2");
                        // Logging the map prints its keys in insertion order, because it is a
                        // LinkedHashMap.
                        MainApp.mLogger.debug("params:" + attr.toString());
                        // The outer try catches only exceptions thrown while starting the POST.
                        // Results and transport errors arrive later through the listener below.
                        try {
                            // Passes the request timeout and the app's shared preferences along
                            // with the URL, parameters and listener.
                            HttpClientHelper
                                    .httpPost(
                                            MainApp.URL
                                                    + "/Sx_sxsqb_zbAction/toAddWhsjJsp2",
                                            attr,
                                            new HttpClientHelper.HttpRequestListener() {

                                                // Receives the response body as an Object. Every
                                                // branch below ends in exactly one onMessage call
                                                // tagged INT_GET_MYBANK_DATA_RESLUT.
                                                public void onSuccess(
                                                        Object obj) {
                                                    // The raw reply is logged before any check, so a
                                                    // null reply is also logged.
                                                    MainApp.mLogger.debug("result"
                                                            + obj);
                                                    // A null body counts as a connection failure and is
                                                    // reported with code 1 and the request-failed
                                                    // resource string, without parsing.
                                                    if (obj == null) {
                                                        // 请求连接失败
                                                        onMessage(
                                                                INT_GET_MYBANK_DATA_RESLUT,
                                                                1,
                                                                mContext.getResources()
                                                                        .getString(
                                                                                R.string.msg_requst_fail));
                                                    } else {
                                                        // 请求成功，解析json
                                                        try {

                                                            // A body that is not a JSON object throws here and
                                                            // jumps to the catch. There, the raw body text
                                                            // becomes the failure message.
                                                            JSONObject jsonObject = new JSONObject(
                                                                    obj.toString());
                                                            // The reply is logged a second time through LogUtils
                                                            // under this module's tag.
                                                            LogUtils.LOGD(
                                                                    TAG,
                                                                    "result = "
                                                                            + obj);
                                                            // 返回结果
                                                            String res = jsonObject
                                                                    .getString("success");
                                                            // 返回结果描述
                                                            String resmsg = jsonObject
                                                                    .getString("msg");

                                                            // Starts at failure (1) and flips to success (0)
                                                            // only for an exact, case-sensitive "true". For
                                                            // example, "True", "false" or "1" all leave retCode
                                                            // at 1.
                                                            int retCode = 1;
                                                            // res cannot be null here, because getString either
                                                            // returns a string or throws.
                                                            if (res.equals("true")) {
                                                                retCode = 0;
                                                            }

                                                            // Local storage changes only on success. A failed
                                                            // reply leaves the stored rows untouched and just
                                                            // forwards msg with code 1.
                                                            if (retCode == 0) {
                                                                // 首先删除本地原有我行数据信息
                                                                MainApp.mDBMgr
                                                                        .gettMyBankData()
                                                                        .delete("TMyBankData",
                                                                                "serialNo",
                                                                                serialNo);

                                                                // 插入我行数据信息至数据库中
                                                                JSONObject jsonMap = jsonObject
                                                                        .getJSONObject("data");
                                                                // The record fields sit two levels deep, for example
                                                                // {"success":"true","msg":"ok","data":{"paraMap":{"ID":"7","VERSION":"1",...}}}.
                                                                JSONObject data = jsonMap
                                                                        .getJSONObject("paraMap");

                                                                if (jsonMap != null
                                                                        && data != null) {
                                                                    // Every getString call below needs its key in
                                                                    // paraMap. One missing key throws, aborting the
                                                                    // whole record after the delete and reporting
                                                                    // failure.
                                                                    MyBankData lMyBankData = new MyBankData();
                                                                    // ID and VERSION are copied as strings;
                                                                    // commitMyBankData later sends them back as ID and
                                                                    // VERSION.
                                                                    lMyBankData.setTid(data
                                                                            .getString("ID"));
                                                                    lMyBankData.setVersion(data
                                                                            .getString("VERSION"));
                                                                    // The serial number comes from the method argument,
                                                                    // not the reply, so the inserted row matches the key
                                                                    // used in the delete above.
                                                                    lMyBankData.setSerialNo(serialNo);
                                                                    // Amounts go through Datautils.fomat with pattern
                                                                    // "0.00", counts with "0"; the same split is used
                                                                    // for the spouse fields below.
                                                                    lMyBankData.setAppliOriCreAmount(Datautils.fomat(
                                                                            data.getString("YSXJE"),
                                                                            "0.00"));
                                                                    lMyBankData
                                                                            .setUseCreditAmount(Datautils
                                                                                    .fomat(data.getString("YSYE"),
                                                                                            "0.00"));
                                                                    // DKCS and BLCS are count fields and use the "0"
                                                                    // pattern.
                                                                    lMyBankData
                                                                            .setLoanRecord(Datautils
                                                                                    .fomat(data.getString("DKCS"), "0"));
                                                                    lMyBankData
                                                                            .setAppliBadRecord(Datautils
                                                                                    .fomat(data.getString("BLCS"), "0"));
                                                                    // The amount fields BNBLDK, BWBLDK, DBBL, CKSJYE and
                                                                    // CKRJYE use the "0.00" pattern.
                                                                    lMyBankData
                                                                            .setAppliNonPerRecIntable(Datautils
                                                                                    .fomat(data.getString("BNBLDK"),
                                                                                            "0.00"));
                                                                    lMyBankData
                                                                            .setAppliOutPerRecOuttable(Datautils
                                                                                    .fomat(data.getString("BWBLDK"),
                                                                                            "0.00"));
                                                                    lMyBankData
                                                                            .setAppliGuaranteeBad(Datautils
                                                                                    .fomat(data.getString("DBBL"),
                                                                                            "0.00"));
                                                                    lMyBankData
                                                                            .setAppliDepositTimeMoney(Datautils
                                                                                    .fomat(data
                                                                                                    .getString("CKSJYE"),
                                                                                            "0.00"));
                                                                    lMyBankData
                                                                            .setAppliAverageDailyBalance(Datautils
                                                                                    .fomat(data
                                                                                                    .getString("CKRJYE"),
                                                                                            "0.00"));
                                                                    // The fields from here to YWHHZGX are stored as the
                                                                    // raw strings from the reply, with no formatting.
                                                                    lMyBankData.setMobileBank(data.getString("SJYH"));
                                                                    lMyBankData.setOnlineBank(data.getString("WSYH"));
                                                                    lMyBankData.setPosMachine(data.getString("POS"));
                                                                    lMyBankData
                                                                            .setMonWaterChar(
                                                                                    data.getString("YJSF"));
                                                                    lMyBankData
                                                                            .setMonEleBil(
                                                                                    data.getString("YJDF"));
                                                                    lMyBankData
                                                                            .setPreSeaPickUpInsp(
                                                                                    data.getString("SQNJJJ"));
                                                                    lMyBankData
                                                                            .setFiveLevelCla(
                                                                                    data.getString("SQWJFL"));
                                                                    lMyBankData
                                                                            .setExteGua(
                                                                                    data.getString("DWDB"));
                                                                    lMyBankData
                                                                            .setLastDate(
                                                                                    data.getString("MBYXRQ"));
                                                                    // The code must be set before the next statement,
                                                                    // which reads it back from the record to look up its
                                                                    // description.
                                                                    lMyBankData
                                                                            .setSysAuditConCode(
                                                                                    data.getString("XTSHJL"));
                                                                    // Resolves the display text for the audit code from
                                                                    // the "conclusion" list, passing the code through
                                                                    // Datautils.wrap.
                                                                    lMyBankData
                                                                            .setSysAuditCon(
                                                                                    XmlSpinnerUtils
                                                                                            .getDesByCode("conclusion",
                                                                                                    Datautils.wrap(lMyBankData
                                                                                                            .getSysAuditConCode())));
                                                                    // The six JYXYQMX1 to JYXYQMX6 values map in order
                                                                    // to dayOne to daySix, each formatted with "0".
                                                                    lMyBankData
                                                                            .setDayOne(
                                                                                    Datautils.fomat(data.getString("JYXYQMX1"),
                                                                                            "0"));
                                                                    lMyBankData
                                                                            .setDayTwo(
                                                                                    Datautils.fomat(data.getString("JYXYQMX2"),
                                                                                            "0"));
                                                                    lMyBankData
                                                                            .setDayThree(
                                                                                    Datautils.fomat(data.getString("JYXYQMX3"),
                                                                                            "0"));
                                                                    lMyBankData
                                                                            .setDayFour(
                                                                                    Datautils.fomat(data.getString("JYXYQMX4"),
                                                                                            "0"));
                                                                    lMyBankData
                                                                            .setDayFive(
                                                                                    Datautils.fomat(data.getString("JYXYQMX5"),
                                                                                            "0"));
                                                                    lMyBankData
                                                                            .setDaySix(
                                                                                    Datautils.fomat(data.getString("JYXYQMX6"),
                                                                                            "0"));
                                                                    // MBDKBXJQRQ and SCSXSQSJ are copied as plain
                                                                    // strings, with no date parsing.
                                                                    lMyBankData
                                                                            .setLastTimePrinLiq(
                                                                                    data.getString("MBDKBXJQRQ"));
                                                                    lMyBankData
                                                                            .setLastTimeCreApp(
                                                                                    data.getString("SCSXSQSJ"));
                                                                    lMyBankData
                                                                            .setAppliCourtPro(
                                                                                    data.getString("FYSS"));
                                                                    lMyBankData
                                                                            .setLocalPerIncome(
                                                                                    data.getString("DDRJSR"));
                                                                    lMyBankData
                                                                            .setCreditRiskEarWarn(
                                                                                    data.getString("XDFXYJ"));
                                                                    // As with the system audit code, this code is stored
                                                                    // first so the next statement can derive its
                                                                    // description from the record.
                                                                    lMyBankData
                                                                            .setmBDataAuditConCode(
                                                                                    data.getString("WHSJSHJL"));
                                                                    // Uses the same "conclusion" list as the system
                                                                    // audit description, keyed by the WHSJSHJL code.
                                                                    lMyBankData
                                                                            .setmBDataAuditCon(
                                                                                    XmlSpinnerUtils
                                                                                            .getDesByCode("conclusion",
                                                                                                    Datautils.wrap(lMyBankData
                                                                                                            .getmBDataAuditConCode())));
                                                                    lMyBankData
                                                                            .setAppliBlackList(
                                                                                    data.getString("HMD"));
                                                                    lMyBankData
                                                                            .setLastCreditNotSu(
                                                                                    data.getString("SCSXWCGYY"));
                                                                    // The cooperation code is stored before its
                                                                    // description is looked up from the record.
                                                                    lMyBankData
                                                                            .setCoWithMBCode(
                                                                                    data.getString("YWHHZGX"));
                                                                    // Looks this description up in the "partnership"
                                                                    // list instead of "conclusion".
                                                                    lMyBankData
                                                                            .setCoWithMB(
                                                                                    XmlSpinnerUtils
                                                                                            .getDesByCode("partnership",
                                                                                                    Datautils.wrap(lMyBankData
                                                                                                            .getCoWithMBCode())));
                                                                    // BLYYCS is the last applicant field; spouse fields
                                                                    // follow only under the marital-status condition.
                                                                    lMyBankData
                                                                            .setmBBadReasons(
                                                                                    data.getString("BLYYCS"));

                                                                    // 申请人婚姻状况为10：有配偶
                                                                    if (MainApp
                                                                            .getInstance()
                                                                            .getSharePreferencesValue(
                                                                                    "msterial")
                                                                            .equals("10")) {
                                                                        // 我行配偶信息
                                                                        // 配偶我行不良贷款Out-Bal
                                                                        lMyBankData
                                                                                .setSpouseOutPerRecOuttable(Datautils
                                                                                        .fomat(data.getString("BWBLDK_PO"),
                                                                                                "0.00"));
                                                                        // 配偶我行原始信用额度
                                                                        lMyBankData
                                                                                .setSpouseLiOriCreAmount(Datautils
                                                                                        .fomat(data.getString("YSXJE_PO"),
                                                                                                "0.00"));
                                                                        // Spouse counts use the "0" pattern and spouse
                                                                        // amounts use "0.00", matching the applicant fields.
                                                                        lMyBankData
                                                                                .setSpouseBadRecord(Datautils
                                                                                        .fomat(data.getString("BLCS_PO"), "0"));
                                                                        lMyBankData
                                                                                .setSpouseNonPerRecIntable(Datautils
                                                                                        .fomat(data.getString("BNBLDK_PO"),
                                                                                                "0.00"));
                                                                        lMyBankData
                                                                                .setSpouseGuaranteeBad(Datautils
                                                                                        .fomat(data.getString("DBBL_PO"),
                                                                                                "0.00"));

                                                                        // 配偶我行定期存款
                                                                        lMyBankData
                                                                                .setSpouseDepositTimeMoney(Datautils
                                                                                        .fomat(data
                                                                                                        .getString("CKSJYE_PO"),
                                                                                                "0.00"));
                                                                        // 配偶我行存款日均余额
                                                                        lMyBankData
                                                                                .setSpouseAverageDailyBalance(Datautils
                                                                                        .fomat(data
                                                                                                        .getString("CKRJYE_PO"),
                                                                                                "0.00"));
                                                                        // 配偶我行法院诉讼
                                                                        lMyBankData
                                                                                .setSpouseCourtPro(data
                                                                                        .getString("FYSS_PO"));
                                                                        // 配偶我行黑名单
                                                                        lMyBankData
                                                                                .setSpouseBlackList(data
                                                                                        .getString("HMD_PO"));
                                                                    }

                                                                    // Inserts one record only after every field,
                                                                    // including the optional spouse block, has been set.
                                                                    // Any missing key before this point skips the
                                                                    // insert.
                                                                    MainApp.mDBMgr
                                                                            .gettMyBankData()
                                                                            .insert(lMyBankData);
                                                                }
                                                            }

                                                            // 调用回调方法
                                                            onMessage(
                                                                    INT_GET_MYBANK_DATA_RESLUT,
                                                                    retCode,
                                                                    resmsg);

                                                        } catch (JSONException ex) {
                                                            // 设置返回值为失败
                                                            onMessage(
                                                                    INT_GET_MYBANK_DATA_RESLUT,
                                                                    1,
                                                                    obj.toString());
                                                            // The stack trace is printed after the failure has
                                                            // already been queued to the listener.
                                                            ex.printStackTrace();
                                                        }

                                                    }
                                                }

                                                // Transport errors go to the exception overload of
                                                // onMessage. That overload calls HandleExceptionMsg,
                                                // not the listener, so this class sends no
                                                // INT_GET_MYBANK_DATA_RESLUT message for them.
                                                @SuppressWarnings("unchecked")
                                                public void onError(
                                                        int resid,
                                                        String errorMsg,
                                                        Throwable easyssthException) {
                                                    // 错误信息处理回调
                                                    onMessage(mContext,
                                                            errorMsg,
                                                            easyssthException);
                                                }
                                            },
                                            MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
                        } catch (Exception ex) {
                            // Exceptions thrown while starting the request are only logged twice.
                            // No message is posted, so the listener hears nothing for this call.
                            MainApp.mLogger.error(ex.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager",
                                    ex.getMessage());
                        }
                    }
                });

    }

    /**
     * 我行数据提交
     */
    public void commitMyBankData(final MyBankData pMyBankData) {
        // Uses the same progress-dialog pattern as getMybankdata, with the request built inside
        // the callback.
        new ProgressDialogHelper(mContext).showProgressDialog("", mContext
                .getResources().getString(R.string.msg_loading),
                new ProgressDialogHelper.ProgressCallBack() {

                    // Builds the parameter map from the record in a fixed insertion order. Every
                    // non-spouse key is always present, even when its getter returns null.
                    @SuppressWarnings("unchecked")
                    @Override
                    public void action() {

                        // 传递参数初始化
                        Map<String, Object> attr = new LinkedHashMap<String, Object>();
                        // 标识符
                        attr.put("IDU", "I");

                        // 我行数据Tid
                        attr.put("ID", pMyBankData.getTid() == null ? 0
                                : pMyBankData.getTid());
                        // 版本号
                        attr.put("VERSION", pMyBankData.getVersion());
                        // 申请原始信用额度
                        attr.put("YSXJE", pMyBankData.getAppliOriCreAmount());
                        // 使用余额
                        attr.put("YSYE", pMyBankData.getUseCreditAmount());
                        // 贷款次数
                        attr.put("DKCS", pMyBankData.getLoanRecord());
                        // 我行不良贷款记录
                        attr.put("BLCS", pMyBankData.getAppliBadRecord());
                        // 不良类贷款Inbal
                        attr.put("BNBLDK",
                                pMyBankData.getAppliNonPerRecIntable());
                        // 不良类贷款Out-Bal
                        attr.put("BWBLDK",
                                pMyBankData.getAppliOutPerRecOuttable());
                        // 对外担保形成的逾期和垫款
                        attr.put("DBBL", pMyBankData.getAppliGuaranteeBad());
                        // 我行定期存款
                        attr.put("CKSJYE",
                                pMyBankData.getAppliDepositTimeMoney());
                        // 我行存款日均余额
                        attr.put("CKRJYE",
                                pMyBankData.getAppliAverageDailyBalance());
                        // 手机银行
                        attr.put("SJYH", pMyBankData.getMobileBank());

                        // 网上银行
                        attr.put("WSYH", pMyBankData.getOnlineBank());

                        // POS刷卡
                        attr.put("POS", pMyBankData.getPosMachine());

                        // 水费
                        attr.put("YJSF", pMyBankData.getMonWaterChar());

                        // 电费
                        attr.put("YJDF", pMyBankData.getMonEleBil());

                        // The getter value is sent unchanged under SQNJJJ.
                        attr.put("SQNJJJ", pMyBankData.getPreSeaPickUpInsp());

                        // 五级分类
                        attr.put("SQWJFL", pMyBankData.getFiveLevelCla());

                        // 对外担保，为空时传"0"
                        attr.put("DWDB",
                                Datautils.wrap(pMyBankData.getExteGua())
                                        .isEmpty() ? "0" : pMyBankData
                                        .getExteGua());

                        // The MBYXRQ value is sent as stored.
                        attr.put("MBYXRQ", pMyBankData.getLastDate());

                        // 系统审核结论
                        attr.put("XTSHJL", pMyBankData.getSysAuditConCode());
                        // The six day fields go out under JYXYQMX1 to JYXYQMX6, mirroring how they
                        // were read in getMybankdata.
                        attr.put("JYXYQMX1", pMyBankData.getDayOne());
                        attr.put("JYXYQMX2", pMyBankData.getDayTwo());
                        attr.put("JYXYQMX3", pMyBankData.getDayThree());
                        attr.put("JYXYQMX4", pMyBankData.getDayFour());
                        attr.put("JYXYQMX5", pMyBankData.getDayFive());
                        attr.put("JYXYQMX6", pMyBankData.getDaySix());
                        // MBDKBXJQRQ carries lastTimePrinLiq, matching the key it was loaded from.
                        attr.put("MBDKBXJQRQ",
                                pMyBankData.getLastTimePrinLiq());

                        // 上次授信申请时间
                        attr.put("SCSXSQSJ", pMyBankData.getLastTimeCreApp());
                        // 法院诉讼
                        attr.put("FYSS", pMyBankData.getAppliCourtPro());
                        // 当地人均收入
                        attr.put("DDRJSR", pMyBankData.getLocalPerIncome());
                        // 信贷风险预警
                        attr.put("XDFXYJ", pMyBankData.getCreditRiskEarWarn());
                        // 我行数据审核结论
                        attr.put("WHSJSHJL",
                                pMyBankData.getmBDataAuditConCode());
                        // 黑名单
                        attr.put("HMD", pMyBankData.getAppliBlackList());
                        // 上次授信未成功原因
                        attr.put("SCSXWCGYY",
                                pMyBankData.getLastCreditNotSu());
                        // 与我行合作关系
                        attr.put("YWHHZGX", pMyBankData.getCoWithMBCode());
                        // 不良原因
                        attr.put("BLYYCS", pMyBankData.getmBBadReasons());

                        // 申请人婚姻状况为10：有配偶
                        if (MainApp.getInstance()
                                .getSharePreferencesValue("msterial")
                                .equals("10")) {
                            // 我行定期存款(配偶)
                            attr.put("CKSJYE_PO",
                                    pMyBankData.getSpouseDepositTimeMoney());
                            // 我行存款日均余额（配偶）
                            attr.put("CKRJYE_PO",
                                    pMyBankData.getSpouseAverageDailyBalance());
                            // 我行原始信用额度（配偶）
                            attr.put("YSXJE_PO",
                                    pMyBankData.getSpouseLiOriCreAmount());
                            // 不良次数（配偶）
                            attr.put("BLCS_PO",
                                    pMyBankData.getSpouseBadRecord());
                            // 不良类贷款Inbal（配偶）
                            attr.put("BNBLDK_PO",
                                    pMyBankData.getSpouseNonPerRecIntable());
                            // 不良类贷款Out-Bal（配偶）
                            attr.put("BWBLDK_PO",
                                    pMyBankData.getSpouseOutPerRecOuttable());
                            // 对外担保形成的逾期和垫款（配偶）
                            attr.put("DBBL_PO",
                                    pMyBankData.getSpouseGuaranteeBad());
                            // 法院诉讼（配偶）
                            attr.put("FYSS_PO",
                                    pMyBankData.getSpouseCourtPro());
                            // 黑名单（配偶）
                            attr.put("HMD_PO",
                                    pMyBankData.getSpouseBlackList());
                        }

                        // Logs the submission endpoint, which differs from the load endpoint only
                        // in its action path.
                        MainApp.mLogger.debug("URL:" + MainApp.URL
                                + "/Sx_sxsqb_zbAction/doUpdateWjsh");
                        // The logged parameters include every field value of the record being
                        // submitted.
                        MainApp.mLogger.debug("params:" + attr.toString());
                        try {
                            // 异步请求连接
                            HttpClientHelper
                                    .httpPost(
                                            MainApp.URL
                                                    + "/Sx_sxsqb_zbAction/doUpdateWjsh",
                                            attr,
                                            new HttpClientHelper.HttpRequestListener() {
                                                // Success handling mirrors getMybankdata but skips
                                                // the database step, so the stored row is not
                                                // refreshed after a submission.
                                                public void onSuccess(
                                                        Object obj) {
                                                    // The raw reply is logged before the null check, as
                                                    // on the load path.
                                                    MainApp.mLogger.debug("result"
                                                            + obj);
                                                    // A null body is reported as a request failure with
                                                    // code 1, tagged INT_COMMIT_MYBANK_DATA_RESULT.
                                                    if (obj == null) {
                                                        // 请求连接失败
                                                        onMessage(
                                                                INT_COMMIT_MYBANK_DATA_RESULT,
                                                                1,
                                                                mContext.getResources()
                                                                        .getString(
                                                                                R.string.msg_requst_fail));
                                                    } else {
                                                        // 请求成功，解析json

                                                        try {
                                                            // A non-JSON body throws here and is reported as
                                                            // failure with the raw body text.
                                                            JSONObject jsonObject = new JSONObject(
                                                                    obj.toString());
                                                            LogUtils.LOGD(
                                                                    TAG,
                                                                    "result = "
                                                                            + obj);
                                                            // 返回结果
                                                            String res = jsonObject
                                                                    .getString("success");
                                                            // 返回结果描述
                                                            String resmsg = jsonObject
                                                                    .getString("msg");

                                                            // Only an exact "true" in "success" gives 0; any
                                                            // other value gives 1, and the server msg is
                                                            // forwarded either way.
                                                            int retCode = 1;
                                                            if (res.equals("true")) {
                                                                retCode = 0;
                                                            }

                                                            // Exactly one message per reply reaches the listener
                                                            // from this branch.
                                                            onMessage(
                                                                    INT_COMMIT_MYBANK_DATA_RESULT,
                                                                    retCode,
                                                                    resmsg);

                                                        } catch (JSONException ex) {
                                                            // 设置返回值为失败
                                                            onMessage(
                                                                    INT_COMMIT_MYBANK_DATA_RESULT,
                                                                    1,
                                                                    obj.toString());
                                                            // The stack trace is printed after the failure
                                                            // message has been posted.
                                                            ex.printStackTrace();
                                                        }

                                                    }
                                                }

                                                // Transport errors bypass the listener's typed
                                                // callback and go to HandleExceptionMsg through the
                                                // exception overload.
                                                @Override
                                                public void onError(
                                                        int resid,
                                                        String errorMsg,
                                                        Throwable easyssthException) {
                                                    // Passes the module's context, so the error handler
                                                    // uses the same context as the dialog.
                                                    onMessage(mContext,
                                                            errorMsg,
                                                            easyssthException);
                                                }
                                            },
                                            MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());

                        } catch (Exception ex) {
                            // Start-up exceptions for the submission are only logged, and the
                            // listener receives nothing.
                            MainApp.mLogger.error(ex.getMessage());
                            LogUtils.LOGD("torronia.mobile.credit.manager",
                                    ex.getMessage());
                        }
                    }
                });

    }

    /**
     * 在主线程中把请求结果回调给监听器；登录超时的失败消息统一替换为登录超时提示.
     *
     * @param type
     * @param res
     * @param resmsg
     */
    private void onMessage(final int type, final int res, final String resmsg) {
        // Nothing is posted without a listener, so results that arrive before setListener are
        // lost.
        if (mListener != null) {
            // Posting keeps the listener call on the Handler's thread, whatever thread delivered
            // the HTTP result.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only failures are logged and checked for login timeout; code 0 messages pass
                    // through unchanged.
                    if (res == 1) {
                        MainApp.mLogger.error(resmsg);
                        // Matches on substring, so any server message that contains the
                        // login-timeout resource text is treated as a timeout.
                        if (resmsg.contains(mContext.getResources().getString(
                                R.string.msg_login_timeout))) {
                            // Replaces the server's message with the bare login-timeout string,
                            // keeping the same type and code 1.
                            mListener.onModulelEventMessage(type, res,
                                    mContext.getResources().getString(
                                            R.string.msg_login_timeout));
                            // Returns so the listener is not called a second time with the
                            // original message.
                            return;
                        }
                    }
                    // Every other case forwards the type, code and message unchanged.
                    mListener.onModulelEventMessage(type, res, resmsg);
                }
            });
        }
    }

    /**
     * 错误信息处理的回调方法，在主线程中交由HandleExceptionMsg处理.
     *
     * @param context
     * @param msg
     * @param e
     */
    private void onMessage(final Context context, final String msg,
            final Throwable e) {
        // Posts only when a listener is set, even though the listener itself is not called here.
        // Without a listener, transport errors are not shown at all.
        if (mListener != null) {
            // Runs the handler on the Handler's thread, which is the one that constructed this
            // module.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The context, message and throwable go to HandleExceptionMsg as received,
                    // with no result code or request type attached.
                    HandleExceptionMsg.onMessage(context, msg, e);
                }
            });
        }
    }

}
