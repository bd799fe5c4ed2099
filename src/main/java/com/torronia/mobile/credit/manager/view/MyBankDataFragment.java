/*
 * Shows one stored bank-data record for the current application and reads the cooperation choice
 * back from the screen. onCreateView inflates the layout. init binds every widget and fills the
 * cooperation spinner from the partnership dictionary. initData then gets the controller, the
 * serial number from shared preferences and the table helper, registers the fragment as the
 * controller's listener and runs update. update loads the first record for that serial number into
 * mSaveMyBankData and copies its fields into the text views, turning null or the literal string
 * "null" into empty text. isCheckData tests that a cooperation option with a non-empty code is
 * selected, and getSaveData returns mSaveMyBankData with the spinner's description and code
 * written into it.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.MyBankDataController;
import com.torronia.mobile.credit.manager.dbm.helper.TMyBankData;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.MyBankData;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * @title： 我行数据
 * @category: com.torronia.mobile.credit.manager.view
 */
public class MyBankDataFragment extends Fragment implements
        MyBankDataController.UpdateviewListener {

    /**
     * 是否和我行合作:为空
     * */
    private static final int MSG_COOPERATION_WITH_MYBANK_IS_NULL = 1;
    
    /**
     * Tag string for this fragment; kept as an instance field rather than a static constant.
     */
    private final String TAG = "MyBankDataFragment";
    /**
     * Context used for toasts, resources and the controller; set either by the one-argument
     * constructor or from the activity in onCreateView.
     */
    private Context mContext;
    /**
     * Root of the inflated layout; every view lookup in init and initSpinner searches under it, so
     * it must be assigned before either runs.
     */
    private View mvContent;

    private TextView mtvAppliOriCreAmount; // 申请人原授信额度
    private TextView mtvSpouseLiOriCreAmount; // 配偶及其他共同借款人原授信额度
    private TextView mtvUseCreditAmount; // 已用授信额度
    private TextView mtvLoanRecord; // 贷款记录
    private TextView mtvAppliBadRecord; // 不良记录
    private TextView mtvSpouseBadRecord; // 配偶及其他共同借款人不良记录
    private TextView mtvAppliNonPerRecIntable; // 非良品贷款余额

    private TextView mtvSpouseNonPerRecIntable; // 配偶及其他共同借款人非良品贷款余额
    private TextView mtvAppliGuaranteeBad; // 为他人贷款担保形成不良资产的情况
    private TextView mtvSpouseGuaranteeBad; // 配偶及其他共同借款人为他人贷款担保形成不良资产的情况
    private TextView mtvAppliDepositTimeMoney; // 本人及配偶的定期存款金额
    private TextView mtvSpouseDepositTimeMoney; // 配偶及其他共同借款人定期存款金额
    private TextView mtvAppliAverageDailyBalance; // 本人及配偶的日均存款余额
    private TextView mtvSpouseAverageDailyBalance; // 配偶及其他共同借款人的日均存款余额
    private TextView mtvMobileBank; // 移动银行
    private TextView mtvOnlineBank; // 网上银行
    
    private TextView mtvPosMachine; // POS机
    private TextView mtvMonWaterChar; // 月度水费
    private TextView mtvMonEleBil; // 月度电费
    private TextView mtvPreSeaPickUpInsp; // 上季度储户自行上门检查
    private TextView mtvFiveLevelCla; // 五级分类情况
    private TextView mtvExteGua; // 外部担保
    private TextView mtvLastDate; // 最后送信日期
    private TextView mtvSysAuditCon; // 系统审核结论
    private TextView mtvDayOne; // 一
    
    private TextView mtvDayTwo; // 二
    private TextView mtvDayThree; // 三
    private TextView mtvDayFour; // 四
    private TextView mtvDayFive; // 五
    private TextView mtvDaySix; // 六
    private TextView mtvLastTimePrinLiq; // 上笔贷款本金清算情况
    private TextView mtvLastTimeCreApp; // 上次信贷申请情况
    private TextView mtvAppliCourtPro; // 涉案记录
    private TextView mtvSpouseCourtPro; // 配偶及其他是共同借款人的涉案记录
    private TextView mtvLocalPerIncome; // 本地人均收入

    private TextView mtvCreditRiskEarWarn; // 信贷风险预警
    private TextView mtvMBDataAuditCon; // 我行数据审核结论
    private TextView mtvAppliBlackList; // 黑名单
    private TextView mtvSpouseBlackList; // 配偶及其他是共同借款人的黑名单
    private TextView mtvLastCreditNotSu; // 上一笔信贷申请不成功的原因
    private Spinner mspCoWithMB; // 是否和我行合作
    private TextView mtvMBBadReasons; // 做我行不良的原因
    private TextView mtvAppliNonPerRecOuttable; // 非良品贷款余额（表外）
    private TextView mtvSpouseNonPerRecOuttable; // 配偶及其他共同借款人非良品贷款余额（表外）
    /**
     * Handler that turns queued message codes into user feedback on the thread it is bound to, so
     * isCheckData can report a failure without showing UI itself; codes other than
     * MSG_COOPERATION_WITH_MYBANK_IS_NULL are ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_COOPERATION_WITH_MYBANK_IS_NULL:
                    // Reads the message text through mContext, so the toast depends on
                    // onCreateView having filled in mContext before validation runs.
                    Toast.makeText(
                            mContext,
                            mContext.getResources().getString(
                                    R.string.msg_bank_cooperation_with_mybank_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        ;
    };
    
    /**
     * Created or fetched in initData; the fragment registers itself as this controller's listener
     * so the controller can call update later.
     */
    private MyBankDataController mController; // 控制类
    
    /**
     * Dictionary entries of type "partnership" that fill the cooperation spinner; update also uses
     * this list to turn a stored description into a spinner position.
     */
    private List<DataDictionary> mListCooperationDictionary; // 是否和我行合作
    /**
     * Looked up with the same layout id as mspCoWithMB, so both fields point at the same spinner:
     * initSpinner fills it through this field while the rest of the class reads it through
     * mspCoWithMB.
     */
    private Spinner mspCoWithMybank; // 是否和我行合作Spinner
    /**
     * Table helper from the app's database manager; update queries it by serial number on every
     * call.
     */
    private TMyBankData mTMyBankData;

    /**
     * Last operation string passed to update; it stays null until the controller first calls
     * update with a value, and initData passes it back unchanged.
     */
    private String mstrOperateTag;
    /**
     * Serial number read from shared preferences in initData; it is the key for every record query
     * in update.
     */
    private String mstrSerialNo;
    /**
     * The record shown on screen and returned to callers; update replaces it with the first
     * queried row, and getSaveData creates an empty one only if none was loaded.
     */
    private MyBankData mSaveMyBankData;

    /**
     * Keeps the caller's context so onCreateView does not need to fall back to the activity.
     */
    public MyBankDataFragment(Context context) {
        this.mContext = context;
    }

    /**
     * Used when the system re-creates the fragment. mContext is then taken from the activity in
     * onCreateView.
     */
    public MyBankDataFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container (false), since the fragment framework adds
        // the returned view itself.
        mvContent = inflater.inflate(R.layout.fragment_my_bank_data, container,
                false);
        // With the no-argument constructor mContext is still null here, so the activity is used;
        // this has to happen before init and initData, which both use mContext.
        if (mContext == null) {
            mContext = getActivity();
        }
        // init must run before initData: update writes into the views bound by init and selects
        // from the spinner items that initSpinner loads at the end of init.
        init();
        initData();
        return mvContent;
    }

    private void init() {
        // Binds each field to its widget in the inflated layout; a missing id would leave the
        // field null and make the matching setText in update throw.
        mtvAppliOriCreAmount = (TextView) mvContent
                .findViewById(R.id.tv_original_credit_amount_one);
        mtvSpouseLiOriCreAmount = (TextView) mvContent
                .findViewById(R.id.tv_original_spouse_credit_amount_one);
        mtvUseCreditAmount = (TextView) mvContent
                .findViewById(R.id.tv_use_credit_amount_one);
        mtvLoanRecord = (TextView) mvContent.findViewById(R.id.tv_loan_record);
        mtvAppliBadRecord = (TextView) mvContent
                .findViewById(R.id.tv_bad_record);
        mtvSpouseBadRecord = (TextView) mvContent
                .findViewById(R.id.tv_spouse_bad_record);
        mtvAppliNonPerRecIntable = (TextView) mvContent
                .findViewById(R.id.tv_non_performing_record_intable);

        mtvSpouseNonPerRecIntable = (TextView) mvContent
                .findViewById(R.id.tv_spouse_non_performing_record_intable);
        mtvAppliGuaranteeBad = (TextView) mvContent
                .findViewById(R.id.tv_guarantee_bad);
        // Ids with the et_ prefix are bound through the same TextView cast as the others; the cast
        // succeeds for any TextView subclass.
        mtvSpouseGuaranteeBad = (TextView) mvContent
                .findViewById(R.id.et_spouse_guarantee_bad);
        mtvAppliDepositTimeMoney = (TextView) mvContent
                .findViewById(R.id.tv_deposit_time_money_one);
        mtvSpouseDepositTimeMoney = (TextView) mvContent
                .findViewById(R.id.tv_spouse_deposit_time_money_one);
        mtvAppliAverageDailyBalance = (TextView) mvContent
                .findViewById(R.id.tv_average_daily_balance);

        mtvSpouseAverageDailyBalance = (TextView) mvContent
                .findViewById(R.id.tv_spouse_average_daily_balance);
        mtvMobileBank = (TextView) mvContent.findViewById(R.id.tv_mobile_bank);
        mtvOnlineBank = (TextView) mvContent.findViewById(R.id.tv_online_bank);
        mtvPosMachine = (TextView) mvContent.findViewById(R.id.tv_pos_machine);
        mtvMonWaterChar = (TextView) mvContent
                .findViewById(R.id.et_monthly_water_charges);
        mtvMonEleBil = (TextView) mvContent.findViewById(R.id.et_monthly_electric_bil);
        mtvPreSeaPickUpInsp = (TextView) mvContent
                .findViewById(R.id.tv_previous_season_pick_up_inspection);
        mtvFiveLevelCla = (TextView) mvContent
                .findViewById(R.id.tv_five_level_classification);
        mtvExteGua = (TextView) mvContent
                .findViewById(R.id.tv_external_guarantee_one);

        mtvLastDate = (TextView) mvContent.findViewById(R.id.tv_Last_letter_date);
        mtvSysAuditCon = (TextView) mvContent.findViewById(R.id.tv_system_audit_conclusion);
        mtvDayOne = (TextView) mvContent.findViewById(R.id.tv_one);
        mtvDayTwo = (TextView) mvContent.findViewById(R.id.tv_two);
        mtvDayThree = (TextView) mvContent.findViewById(R.id.tv_three);
        mtvDayFour = (TextView) mvContent.findViewById(R.id.tv_four);
        mtvDayFive = (TextView) mvContent.findViewById(R.id.tv_five);
        mtvDaySix = (TextView) mvContent.findViewById(R.id.tv_six);
        mtvLastTimePrinLiq = (TextView) mvContent
                .findViewById(R.id.tv_last_time_the_loan_principal_liquidation);
        mtvLastTimeCreApp = (TextView) mvContent
                .findViewById(R.id.tv_Last_time_credit_application);
        mtvAppliCourtPro = (TextView) mvContent
                .findViewById(R.id.tv_court_proceedings);
        mtvSpouseCourtPro = (TextView) mvContent
                .findViewById(R.id.tv_spouse_court_proceedings);
        mtvLocalPerIncome = (TextView) mvContent
                .findViewById(R.id.tv_local_per_capita_income);

        mtvCreditRiskEarWarn = (TextView) mvContent
                .findViewById(R.id.tv_Credit_risk_early_warning);
        mtvMBDataAuditCon = (TextView) mvContent
                .findViewById(R.id.tv_my_bank_data_audit_conclusion);
        mtvAppliBlackList = (TextView) mvContent
                .findViewById(R.id.tv_black_list);
        mtvSpouseBlackList = (TextView) mvContent
                .findViewById(R.id.et_spouse_black_list);
        mtvLastCreditNotSu = (TextView) mvContent
                .findViewById(R.id.tv_last_credit_not_successful);
        // This lookup and the one in initSpinner use the same id, so the spinner read in
        // isCheckData and getSaveData is the one initSpinner fills.
        mspCoWithMB = (Spinner) mvContent
                .findViewById(R.id.sp_cooperation_with_mybank);

        mtvMBBadReasons = (TextView) mvContent
                .findViewById(R.id.tv_my_bank_bad_reasons);
        // TextView解决与ScrollView的touch冲突问题[很重要]
        View[] views = {mtvMBBadReasons};
        // The array form lets the utility take several views at once; only the bad-reasons view is
        // passed here.
        ViewUtils.disallowInterceptTouchEvent(views);
        
        // The table-external balance fields are bound after the touch handling so the array above
        // holds only the bad-reasons view.
        mtvAppliNonPerRecOuttable = (TextView) mvContent
                .findViewById(R.id.tv_out_performing_record_intable);
        mtvSpouseNonPerRecOuttable = (TextView) mvContent
                .findViewById(R.id.tv_spouse_out_performing_record_intable);

        // Loads the spinner items now, while mListCooperationDictionary is still needed for the
        // first update that initData triggers.
        initSpinner();
    }

    private void initData() {
        // Reuses a shared controller if one exists and builds a new one with this fragment's
        // context only when getInstance returns null.
        mController = MyBankDataController.getInstance();
        if (mController == null) {
            mController = new MyBankDataController(mContext);
        }
        // The serial number comes from shared preferences under the key "SEARIALNO" as written, so
        // update shows whichever application was stored there last.
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SEARIALNO");
        mTMyBankData = MainApp.mDBMgr.gettMyBankData();

        // Registering before the first update means later refreshes from the controller arrive
        // through the same update method used here.
        mController.setmListener(this);
        // On first creation mstrOperateTag is still null, so this call only reloads and displays
        // the stored record; if the view is rebuilt, the last value passed to update is reused.
        update(mstrOperateTag);
    }

    /**
     * 返回保存信息
     */
    public MyBankData getSaveData() {
        // Creates an empty record when update found none, so the caller always receives a non-null
        // object carrying at least the cooperation fields.
        if (mSaveMyBankData == null) {
            mSaveMyBankData = new MyBankData();
        }
        // Takes the selected item's toString as the description; only the two cooperation fields
        // are written here, so any other values are whatever update loaded, not the current
        // text-view contents.
        String lCoWithMBDes = mspCoWithMB.getSelectedItem().toString();
        mSaveMyBankData.setCoWithMB(lCoWithMBDes);
        // Maps the description back to its code in the same "partnership" dictionary that
        // initSpinner used; for example, selecting the item whose description is D stores D as
        // CoWithMB and D's code as CoWithMBCode.
        mSaveMyBankData.setCoWithMBCode(XmlSpinnerUtils.getCodeByDes("partnership", lCoWithMBDes));
        return mSaveMyBankData;
    }

    /**
     * 校验数据
     */
    public Boolean isCheckData() {
        // 是否和我行合作
        if (mspCoWithMB.getSelectedItem() == null
                || ((DataDictionary) mspCoWithMB.getSelectedItem()).getCode()
                .isEmpty()) {
            // Covers both no selection and an item whose code is empty; the toast is only queued
            // here and appears when the handler processes the message, after this method has
            // already returned false.
            mHandler.sendEmptyMessage(MSG_COOPERATION_WITH_MYBANK_IS_NULL);
            return false;
        } else {
            // A selected item with a non-empty code passes; no other field on this screen is
            // validated.
            return true;
        }

    }

    /**
     * Public, but init already calls it once; calling it again re-queries the dictionary and
     * resets the spinner's items.
     */
    public void initSpinner() {
        mspCoWithMybank = (Spinner) mvContent
                .findViewById(R.id.sp_cooperation_with_mybank);
        // Entries of dictionary type "partnership"; the same type string is used by getSaveData to
        // look up codes, which keeps descriptions and codes consistent.
        mListCooperationDictionary = MainApp.mDBMgr.gettDataDictionary()
                .query("partnership");
        // When the query returns null, setItems is skipped and the spinner keeps whatever items it
        // already had.
        if (mListCooperationDictionary != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListCooperationDictionary, mspCoWithMybank);
        }
    }


    /**
     * Callback from the controller as well as the first step after initData: it reloads the record
     * from the database instead of reusing mSaveMyBankData, so any row stored since the last call
     * is what appears.
     */
    @Override
    public void update(String operate) {
        mstrOperateTag = operate;
        // Queried again on every call with the current serial number; an empty or null result
        // leaves both the views and mSaveMyBankData as they were.
        List<MyBankData> listMyBankData = mTMyBankData.query(mstrSerialNo);
    
        if (listMyBankData != null && listMyBankData.size() > 0) {
            // Only the first row is shown; any further rows for the same serial number are
            // ignored.
            mSaveMyBankData = listMyBankData.get(0);
            if (mSaveMyBankData != null) {
    
                // 申请人原授信额度
                String lAppliOriCreAmount = mSaveMyBankData.getAppliOriCreAmount();
                // Every text field follows this pattern: a null getter result or the
                // four-character string "null" both show as empty text, so "null" is never
                // displayed; for example, "null" becomes "" while "0" is shown as "0".
                if (lAppliOriCreAmount != null && !lAppliOriCreAmount.equals("null")) {
                    mtvAppliOriCreAmount.setText(lAppliOriCreAmount);
                } else {
                    mtvAppliOriCreAmount.setText("");
                }
                // 配偶及其他共同借款人原授信额度
                String lSpouseLiOriCreAmount = mSaveMyBankData.getSpouseLiOriCreAmount();
                if (lSpouseLiOriCreAmount != null && !lSpouseLiOriCreAmount.equals("null")) {
                    mtvSpouseLiOriCreAmount.setText(lSpouseLiOriCreAmount);
                } else {
                    mtvSpouseLiOriCreAmount.setText("");
                }
                // 已用授信额度
                String lUseCreditAmount = mSaveMyBankData.getUseCreditAmount();
                if (lUseCreditAmount != null && !lUseCreditAmount.equals("null")) {
                    mtvUseCreditAmount.setText(lUseCreditAmount);
                } else {
                    mtvUseCreditAmount.setText("");
                }
                // 贷款记录
                String lLoanRecord = mSaveMyBankData.getLoanRecord();
                if (lLoanRecord != null && !lLoanRecord.equals("null")) {
                    mtvLoanRecord.setText(lLoanRecord);
                } else {
                    mtvLoanRecord.setText("");
                }
                // 不良记录
                String lAppliBadRecord = mSaveMyBankData.getAppliBadRecord();
                if (lAppliBadRecord != null && !lAppliBadRecord.equals("null")) {
                    mtvAppliBadRecord.setText(lAppliBadRecord);
                } else {
                    mtvAppliBadRecord.setText("");
                }
                // 配偶及其他共同借款人不良记录
                String lSpouseBadRecord = mSaveMyBankData.getSpouseBadRecord();
                if (lSpouseBadRecord != null && !lSpouseBadRecord.equals("null")) {
                    mtvSpouseBadRecord.setText(lSpouseBadRecord);
                } else {
                    mtvSpouseBadRecord.setText("");
                }
                // 非良品贷款余额
                String lAppliNonPerRecIntable = mSaveMyBankData
                        .getAppliNonPerRecIntable();
                // Same null and "null" rule, split across two lines only because the getter name
                // is long.
                if (lAppliNonPerRecIntable != null
                        && !lAppliNonPerRecIntable.equals("null")) {
                    mtvAppliNonPerRecIntable.setText(lAppliNonPerRecIntable);
                } else {
                    mtvAppliNonPerRecIntable.setText("");
                }
                // 配偶及其他共同借款人非良品贷款余额
                String lSpouseNonPerRecIntable = mSaveMyBankData
                        .getSpouseNonPerRecIntable();
                if (lSpouseNonPerRecIntable != null
                        && !lSpouseNonPerRecIntable.equals("null")) {
                    mtvSpouseNonPerRecIntable.setText(lSpouseNonPerRecIntable);
                } else {
                    mtvSpouseNonPerRecIntable.setText("");
                }
                
                // 申请人非良品贷款余额（表外）
                String lAppliNonPerRecOuttable = mSaveMyBankData
                        .getAppliOutPerRecOuttable();
                // The table-external balances come from the OutPerRecOuttable getters and go into
                // the Outtable views bound in init after the touch handling.
                if (lAppliNonPerRecOuttable != null
                        && !lAppliNonPerRecOuttable.equals("null")) {
                    mtvAppliNonPerRecOuttable.setText(lAppliNonPerRecOuttable);
                } else {
                    mtvAppliNonPerRecOuttable.setText("");
                }
                // 配偶非良品贷款余额（表外）
                String lSpouseNonPerRecOuttable = mSaveMyBankData
                        .getSpouseOutPerRecOuttable();
                // The spouse's table-external balance keeps the same empty-text rule as the
                // applicant's above it.
                if (lSpouseNonPerRecOuttable != null
                        && !lSpouseNonPerRecOuttable.equals("null")) {
                    mtvSpouseNonPerRecOuttable.setText(lSpouseNonPerRecOuttable);
                } else {
                    mtvSpouseNonPerRecOuttable.setText("");
                }
                
                // 为他人贷款担保形成不良资产的情况
                String lAppliGuaranteeBad = mSaveMyBankData.getAppliGuaranteeBad();
                if (lAppliGuaranteeBad != null && !lAppliGuaranteeBad.equals("null")) {
                    mtvAppliGuaranteeBad.setText(lAppliGuaranteeBad);
                } else {
                    mtvAppliGuaranteeBad.setText("");
                }
                // 配偶及其他共同借款人为他人贷款担保形成不良资产的情况
                String lSpouseGuaranteeBad = mSaveMyBankData.getSpouseGuaranteeBad();
                if (lSpouseGuaranteeBad != null && !lSpouseGuaranteeBad.equals("null")) {
                    mtvSpouseGuaranteeBad.setText(lSpouseGuaranteeBad);
                } else {
                    mtvSpouseGuaranteeBad.setText("");
                }
                // 本人及配偶的定期存款金额
                String lAppliDepositTimeMoney = mSaveMyBankData.getAppliDepositTimeMoney();
                if (lAppliDepositTimeMoney != null && !lAppliDepositTimeMoney.equals("null")) {
                    mtvAppliDepositTimeMoney.setText(lAppliDepositTimeMoney);
                } else {
                    mtvAppliDepositTimeMoney.setText("");
                }
                // 配偶及其他共同借款人定期存款金额
                String lSpouseDepositTimeMoney = mSaveMyBankData.getSpouseDepositTimeMoney();
                if (lSpouseDepositTimeMoney != null && !lSpouseDepositTimeMoney.equals("null")) {
                    mtvSpouseDepositTimeMoney.setText(lSpouseDepositTimeMoney);
                } else {
                    mtvSpouseDepositTimeMoney.setText("");
                }
                // 本人及配偶的日均存款余额
                String lAppliAverageDailyBalance = mSaveMyBankData
                        .getAppliAverageDailyBalance();
                if (lAppliAverageDailyBalance != null
                        && !lAppliAverageDailyBalance.equals("null")) {
                    mtvAppliAverageDailyBalance.setText(lAppliAverageDailyBalance);
                } else {
                    mtvAppliAverageDailyBalance.setText("");
                }
                // 配偶及其他共同借款人的日均存款余额
                String lSpouseAverageDailyBalance = mSaveMyBankData
                        .getSpouseAverageDailyBalance();
                if (lSpouseAverageDailyBalance != null
                        && !lSpouseAverageDailyBalance.equals("null")) {
                    // The setText call is wrapped across lines; the rule is unchanged, so a null
                    // or "null" balance shows as empty text.
                    mtvSpouseAverageDailyBalance
                            .setText(lSpouseAverageDailyBalance);
                } else {
                    mtvSpouseAverageDailyBalance.setText("");
                }
                // 移动银行
                String lMobileBank = mSaveMyBankData.getMobileBank();
                if (lMobileBank != null && !lMobileBank.equals("null")) {
                    mtvMobileBank.setText(lMobileBank);
                } else {
                    mtvMobileBank.setText("");
                }
                // 网上银行
                String lOnlineBank = mSaveMyBankData.getOnlineBank();
                if (lOnlineBank != null && !lOnlineBank.equals("null")) {
                    mtvOnlineBank.setText(lOnlineBank);
                } else {
                    mtvOnlineBank.setText("");
                }
                // POS机
                String lPosMachine = mSaveMyBankData.getPosMachine();
                if (lPosMachine != null && !lPosMachine.equals("null")) {
                    mtvPosMachine.setText(lPosMachine);
                } else {
                    mtvPosMachine.setText("");
                }
                // 月度水费
                String lMonWaterChar = mSaveMyBankData.getMonWaterChar();
                if (lMonWaterChar != null && !lMonWaterChar.equals("null")) {
                    mtvMonWaterChar.setText(lMonWaterChar);
                } else {
                    mtvMonWaterChar.setText("");
                }
                // 月度电费
                String lMonEleBil = mSaveMyBankData.getMonEleBil();
                if (lMonEleBil != null && !lMonEleBil.equals("null")) {
                    mtvMonEleBil.setText(lMonEleBil);
                } else {
                    mtvMonEleBil.setText("");
                }
                // 上季度储户自行上门检查
                String lPreSeaPickUpInsp = mSaveMyBankData.getPreSeaPickUpInsp();
                if (lPreSeaPickUpInsp != null && !lPreSeaPickUpInsp.equals("null")) {
                    mtvPreSeaPickUpInsp.setText(lPreSeaPickUpInsp);
                } else {
                    mtvPreSeaPickUpInsp.setText("");
                }
                // 五级分类情况
                String lFiveLevelCla = mSaveMyBankData.getFiveLevelCla();
                if (lFiveLevelCla != null && !lFiveLevelCla.equals("null")) {
                    mtvFiveLevelCla.setText(lFiveLevelCla);
                } else {
                    mtvFiveLevelCla.setText("");
                }
                // 外部担保
                String lExteGua = mSaveMyBankData.getExteGua();
                if (lExteGua != null && !lExteGua.equals("null")) {
                    mtvExteGua.setText(lExteGua);
                } else {
                    mtvExteGua.setText("");
                }
                // 最后送信日期
                String lLastDate = mSaveMyBankData.getLastDate();
                // The date is shown exactly as stored; no parsing or formatting is applied here.
                if (lLastDate != null && !lLastDate.equals("null")) {
                    mtvLastDate.setText(lLastDate);
                } else {
                    mtvLastDate.setText("");
                }
                // 系统审核结论
                String lSysAuditCon = mSaveMyBankData.getSysAuditCon();
                if (lSysAuditCon != null && !lSysAuditCon.equals("null")) {
                    mtvSysAuditCon.setText(lSysAuditCon);
                } else {
                    mtvSysAuditCon.setText("");
                }
                // 一
                String lDayOne = mSaveMyBankData.getDayOne();
                // The six numbered fields from getDayOne to getDaySix are copied one to one into
                // mtvDayOne through mtvDaySix under the same empty-text rule.
                if (lDayOne != null && !lDayOne.equals("null")) {
                    mtvDayOne.setText(lDayOne);
                } else {
                    mtvDayOne.setText("");
                }
                // 二
                String lDayTwo = mSaveMyBankData.getDayTwo();
                if (lDayTwo != null && !lDayTwo.equals("null")) {
                    mtvDayTwo.setText(lDayTwo);
                } else {
                    mtvDayTwo.setText("");
                }
                // 三
                String lDayThree = mSaveMyBankData.getDayThree();
                if (lDayThree != null && !lDayThree.equals("null")) {
                    mtvDayThree.setText(lDayThree);
                } else {
                    mtvDayThree.setText("");
                }
                // 四
                String lDayFour = mSaveMyBankData.getDayFour();
                if (lDayFour != null && !lDayFour.equals("null")) {
                    mtvDayFour.setText(lDayFour);
                } else {
                    mtvDayFour.setText("");
                }
                // 五
                String lDayFive = mSaveMyBankData.getDayFive();
                if (lDayFive != null && !lDayFive.equals("null")) {
                    mtvDayFive.setText(lDayFive);
                } else {
                    mtvDayFive.setText("");
                }
                // 六
                String lDaySix = mSaveMyBankData.getDaySix();
                if (lDaySix != null && !lDaySix.equals("null")) {
                    mtvDaySix.setText(lDaySix);
                } else {
                    mtvDaySix.setText("");
                }
                // 上笔贷款本金清算情况
                String lLastTimePrinLiq = mSaveMyBankData.getLastTimePrinLiq();
                if (lLastTimePrinLiq != null && !lLastTimePrinLiq.equals("null")) {
                    mtvLastTimePrinLiq.setText(lLastTimePrinLiq);
                } else {
                    mtvLastTimePrinLiq.setText("");
                }
                // 上次信贷申请情况
                String lLastTimeCreApp = mSaveMyBankData.getLastTimeCreApp();
                if (lLastTimeCreApp != null && !lLastTimeCreApp.equals("null")) {
                    mtvLastTimeCreApp.setText(lLastTimeCreApp);
                } else {
                    mtvLastTimeCreApp.setText("");
                }
                // 涉案记录
                String lAppliCourtPro = mSaveMyBankData.getAppliCourtPro();
                if (lAppliCourtPro != null && !lAppliCourtPro.equals("null")) {
                    mtvAppliCourtPro.setText(lAppliCourtPro);
                } else {
                    mtvAppliCourtPro.setText("");
                }
                // 配偶及其他共同借款人的涉案记录
                String lSpouseCourtPro = mSaveMyBankData.getSpouseCourtPro();
                if (lSpouseCourtPro != null && !lSpouseCourtPro.equals("null")) {
                    mtvSpouseCourtPro.setText(lSpouseCourtPro);
                } else {
                    mtvSpouseCourtPro.setText("");
                }
                // 本地人均收入
                String lLocalPerIncome = mSaveMyBankData.getLocalPerIncome();
                if (lLocalPerIncome != null && !lLocalPerIncome.equals("null")) {
                    mtvLocalPerIncome.setText(lLocalPerIncome);
                } else {
                    mtvLocalPerIncome.setText("");
                }
                // 信贷风险预警
                String lCreditRiskEarWarn = mSaveMyBankData.getCreditRiskEarWarn();
                if (lCreditRiskEarWarn != null
                        && !lCreditRiskEarWarn.equals("null")) {
                    mtvCreditRiskEarWarn.setText(lCreditRiskEarWarn);
                } else {
                    mtvCreditRiskEarWarn.setText("");
                }
                // 我行数据审核结论
                String lMBDataAuditCon = mSaveMyBankData.getmBDataAuditCon();
                // The getter here starts with a lowercase m (getmBDataAuditCon), unlike the other
                // getters.
                if (lMBDataAuditCon != null && !lMBDataAuditCon.equals("null")) {
                    mtvMBDataAuditCon.setText(lMBDataAuditCon);
                } else {
                    mtvMBDataAuditCon.setText("");
                }
                // 黑名单
                String lAppliBlackList = mSaveMyBankData.getAppliBlackList();
                if (lAppliBlackList != null && !lAppliBlackList.equals("null")) {
                    mtvAppliBlackList.setText(lAppliBlackList);
                } else {
                    mtvAppliBlackList.setText("");
                }
                // 配偶及其他是共同借款人的黑名单
                String lSpouseBlackList = mSaveMyBankData.getSpouseBlackList();
                if (lSpouseBlackList != null && !lSpouseBlackList.equals("null")) {
                    mtvSpouseBlackList.setText(lSpouseBlackList);
                } else {
                    mtvSpouseBlackList.setText("");
                }
                // 上一笔信贷申请不成功的原因
                String lLastCreditNotSu = mSaveMyBankData.getLastCreditNotSu();
                if (lLastCreditNotSu != null && !lLastCreditNotSu.equals("null")) {
                    mtvLastCreditNotSu.setText(lLastCreditNotSu);
                } else {
                    mtvLastCreditNotSu.setText("");
                }
                // 是否和我行合作
                String lCoWithMB = mSaveMyBankData.getCoWithMB();
                // Unlike the text fields, an empty string is also skipped, and when the value is
                // missing the spinner keeps its current selection instead of being cleared.
                if (lCoWithMB != null && !lCoWithMB.isEmpty()
                        && !lCoWithMB.equals("null")) {
                    // The position is the index of the stored description in the description list
                    // built from mListCooperationDictionary; it lines up with the spinner only
                    // because initSpinner filled the spinner from that same list.
                    mspCoWithMB.setSelection(XmlSpinnerUtils
                            .descriptions(mListCooperationDictionary).indexOf(
                                    mSaveMyBankData.getCoWithMB()));
                }
                // 做我行不良的原因
                String lMBBadReasons = mSaveMyBankData.getmBBadReasons();
                // The bad-reasons view, which also has the touch handling from init, gets the same
                // null and "null" rule as the other text fields.
                if (lMBBadReasons != null && !lMBBadReasons.equals("null")) {
                    mtvMBBadReasons.setText(lMBBadReasons);
                } else {
                    mtvMBBadReasons.setText("");
                }
            }
        }
    }
}
