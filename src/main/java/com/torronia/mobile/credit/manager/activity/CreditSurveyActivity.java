/*
 * Runs a credit survey screen in which a column of radio buttons acts as a menu, and each one
 * swaps its own fragment into one content container. Each menu click also asks a matching
 * controller to load data for the survey serial number read from shared preferences. onCreate
 * reads the intent extras and preferences first, then init wires the views and sets which entries
 * are visible for the mode, initData gets the controllers and opens the family fragment, and
 * initImage loads a logo. The shared field mintIndex records the section on screen, so the save
 * button commits that section through its controller. The signature buttons open a drawing dialog
 * whose bitmap is Base64-encoded and uploaded, the controller reports back through update and
 * dimiss, and back must be pressed twice within two seconds to leave.
 */
package com.torronia.mobile.credit.manager.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.image.loader.AsyncImageLoader;
import com.dorvivia.secure.comm.Base64Util;
import com.dorvivia.utils.BitmapHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.ApplyFamilyController;
import com.torronia.mobile.credit.manager.controller.CashStreamAnalysisController;
import com.torronia.mobile.credit.manager.controller.CreditApplyController;
import com.torronia.mobile.credit.manager.controller.CreditApproveController;
import com.torronia.mobile.credit.manager.controller.CreditConclusionController;
import com.torronia.mobile.credit.manager.controller.CreditQueryController;
import com.torronia.mobile.credit.manager.controller.CreditSurveyBasicInfoController;
import com.torronia.mobile.credit.manager.controller.FieldSurveyController;
import com.torronia.mobile.credit.manager.controller.MyBankDataController;
import com.torronia.mobile.credit.manager.controller.SurveyYouSayILoanController;
import com.torronia.mobile.credit.manager.controller.SurveyYouSayILoanController.UpdateviewListener;
import com.torronia.mobile.credit.manager.domain.CreditQuery;
import com.torronia.mobile.credit.manager.domain.YouSayILoan;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.manager.view.AssetsAndDebtFragment;
import com.torronia.mobile.credit.manager.view.CashSteamAnalysisFragment;
import com.torronia.mobile.credit.manager.view.CreditApproveOpinionFragment;
import com.torronia.mobile.credit.manager.view.CreditConclusionFragment;
import com.torronia.mobile.credit.manager.view.CreditQueryFragment;
import com.torronia.mobile.credit.manager.view.CreditSurveyBasicInfoFragment;
import com.torronia.mobile.credit.manager.view.FamilyInfoFragment;
import com.torronia.mobile.credit.manager.view.FieldInvestigationFragment;
import com.torronia.mobile.credit.manager.view.GuaranteeMortgageFragment;
import com.torronia.mobile.credit.manager.view.MyBankDataFragment;
import com.torronia.mobile.credit.manager.view.PaintView;
import com.torronia.mobile.credit.manager.view.ViewDataFragment;
import com.torronia.mobile.credit.manager.view.YouSayILoanFragment;

import java.io.File;
import java.util.Map;

public class CreditSurveyActivity extends ActivityBase implements OnClickListener, UpdateviewListener {

    private final String TAG = CreditSurveyActivity.class.getSimpleName();
    // fragment
    private final int INT_FRAGMENT_FAMILY_INFO = 0;
    /**
     * Section codes kept in mintIndex; the values 7 and 11 are skipped, and only some codes have a
     * save branch in mNextStepOnListener.
     */
    private final int INT_FRAGMENT_BASIC_INFO = 1;
    private final int INT_FRAGMENT_BANK_DATA = 2;
    private final int INT_FRAGMENT_CREDIT_QUERY = 3;
    private final int INT_FRAGMENT_YOU_SAY_I_LOAN = 4;
    private final int INT_FRAGMENT_FIELD_SURVEY = 5;
    private final int INT_FRAGMENT_VIEW_DATA = 6;
    private final int INT_FRAGMENT_CREDIT_GRANTING_LIST = 8;
    private final int INT_FRAGMENT_MORT_GUAR = 9;
    private final int INT_FRAGMENT_CREDIT_CONCLUSION = 10;
    private final int INT_FRAGMENT_ASSETS_DEBT = 12;
    private final int INT_FRAGMENT_CASH_FLOW = 13;

    /**
     * Slot in mlExitHits that the next back press writes to; onBackPressed flips it between 0 and
     * 1.
     */
    private int mintExitHitIndex;
    /**
     * Code of the section on screen. initData sets it to 1, and every menu branch of onClick sets
     * it again. The next-step listener reads it to choose what to commit.
     */
    private int mintIndex;

    /**
     * Containers for the two signature buttons; onClick hides them, and initSignLayout shows those
     * whose signature is not stored yet.
     */
    private LinearLayout mlayoutCustomerSignature;
    private LinearLayout mlayoutManagerSignature;
    private Button btnSignature;

    private RadioButton mrbGuaranteeCollateral;
    private RadioButton mrbApprovalOpinion;
    private RadioButton mrbAssetsLiabilities;
    private Context mContext;
    private Button mbtnNextStep;
    private Button mbtnManagerSignature;
    private FamilyInfoFragment mfrmFamilyInfo;
    private AssetsAndDebtFragment mfrmAssetsDebt;
    private CreditQueryFragment mfrmCreditQuery;
    private GuaranteeMortgageFragment mfrmGuaranteeMortgage;
    private RadioButton mrbSurveyYouSayILoan;
    private RadioButton mrbFieldSurvey;
    private RadioButton mrbSurveyCashFlow;
    private CashSteamAnalysisFragment mCashSteamAnalysis;
    private MyBankDataFragment mfrmBankData;
    private CreditSurveyBasicInfoFragment mfrmBasicInfo;
    private YouSayILoanFragment mfrmYouSayILoan;
    private FieldInvestigationFragment mfrmFieldSurvey;
    private CreditApproveOpinionFragment mfrmGrantingList;
    private CreditConclusionFragment mfrmCreditConclusion;
    private ViewDataFragment mfrmViewData;

    private RadioButton mrbSurveyFamilyInfo;
    private RadioButton mrbSurveyBasicInfo;
    private RadioButton mrbSurveyBankInternalData;
    private RadioButton mrbSurveyCreditQuery;
    private RadioButton mrbSurveyViewData;
    private RadioButton mrbSurveyCreditConclusion;

    /**
     * Used by openFragment for every replace into the content container; it is set in init, so
     * init must run before any fragment is opened.
     */
    private FragmentManager mFragmentManager;
    /**
     * Both tags hold copies of mstrTag made in initData; mstrBasicTag is passed to the bank data
     * load.
     */
    private String mstrFamilyTag; // 家庭数据
    private String mstrBasicTag; // 基本信息

    /**
     * Read from the extra keyed by STR_ACTION_APPROVAL, but compared against
     * STR_ACTION_BROWSE_VALUE in init.
     */
    private String mstrTagApproval; // 审批

    /**
     * Extra key for the screen mode; of the three mode values, only the browse value is tested in
     * this class.
     */
    public final static String STR_ACTION_PARAM = "PARAM";
    public final static String STR_ACTION_NEW_VALUE = "NEW";
    public final static String STR_ACTION_EDIT_VALUE = "EDIT";
    public final static String STR_ACTION_BROWSE_VALUE = "BROWSE";
    public final static String STR_ACTION_APPROVAL = "APPROVAL"; // 审批

    private CreditApplyController mCreditApplyController;
    private ApplyFamilyController mApplyFamilyController;
    private CreditSurveyBasicInfoController mCreditSurveyBasicInfoController;
    private MyBankDataController mBankDataController;
    private SurveyYouSayILoanController mYouSayILoanController;
    private CreditQueryController mCreditQueryController;
    private FieldSurveyController mFieldSurveyController;
    private CreditConclusionController mCreditConclusionController;
    private CreditApproveController mCreditApproveController;
    private CashStreamAnalysisController mCashStreamAnalysisController;

    /**
     * Signature dialog parts; showSignDialog builds all of them again on every call, so they
     * always refer to the latest dialog.
     */
    private PaintView mPaintView;
    private FrameLayout mFrameLayout;
    private Button mBtnOK;
    private Button mBtnCancel;
    private Bitmap mSignBitmap;
    private Dialog mdgSign;

    /**
     * Number of back presses that are remembered, which is also the length of mlExitHits.
     */
    private static final int INT_EXIT_CLICK_NUM_CODE = 2;// 点击次数
    /**
     * Handler message codes; the exit code is sent on the first back press, to show a toast
     * telling the user to press again.
     */
    private static final int MSG_EXIT_APPLY_CODE = 1;
    private static final int MSG_CREDIT_RESULT_IS_NULL = 2;
    /**
     * Uptime in milliseconds of the last two back presses, indexed by mintExitHitIndex.
     */
    private long[] mlExitHits;
    /**
     * Set just before the dialog opens and passed to uploadSigin, so the upload is stored as the
     * customer's or the credit manager's signature.
     */
    private int mintSignType; // 签字类型
    public static final int INT_CUSTOMER_SIGIN = 0; // 签字类型：客户
    public static final int INT_CREDIT_MANAGER_SIGIN = 1; // 签字类型：客户经理

    /**
     * Read from preferences under "survey_type". It hides a menu entry when it is "4" or "5", and
     * it is passed to the basic info and field survey loads.
     */
    private String mstrSuveyType; // 调查类型
    /**
     * Read from preferences under "CHANGEID"; when it is non-empty, init reduces the menu, and it
     * is also passed to the conclusion load.
     */
    private String mstrSurveyChangeNo; // 变更后流水号
    /**
     * Survey key passed to nearly every controller load and commit, and used to look up stored
     * signatures.
     */
    private String mstrSerialNo;
    /**
     * Title written to preferences under "module_title" by openFragment. Callers set it before
     * they open a fragment.
     */
    private String mstrFragmentTitle; // 标题
    private TextView mtvSurveySubTitle;
    private ImageView mivLogo;
    private String mstrTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must come before setContentView, or the framework throws; the full-screen
        // flags are set in the same step.
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_credit_survey);
        // Registers the activity with the app object; onDestroy removes it again.
        MainApp.getInstance().addActivity(this);
        mContext = this;

        // Extras and preferences are read first because init decides visibility from mstrTag,
        // mstrTagApproval, mstrSuveyType and mstrSurveyChangeNo.
        mstrTag = getIntent().getStringExtra(STR_ACTION_PARAM);
        mstrTagApproval = getIntent().getStringExtra(STR_ACTION_APPROVAL);
        mstrSuveyType = MainApp.getInstance().getSharePreferencesValue("survey_type");
        mstrSurveyChangeNo = MainApp.getInstance().getSharePreferencesValue("CHANGEID");
        // Order matters: init finds the views and the FragmentManager, which openFragment in
        // initData uses, and initImage needs mivLogo from init.
        init();
        initData();
        initImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭接口
        if (mApplyFamilyController != null) {
            mApplyFamilyController.destory();
        }
        if (mCreditApproveController != null) {
            mCreditApproveController.destory();
        }
        if (mCashStreamAnalysisController != null) {
            mCashStreamAnalysisController.destory();
        }
        // Removed before super.onDestroy, matching the addActivity call in onCreate.
        MainApp.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Made when the activity is constructed on the main thread, so it uses that thread's looper
     * and can show toasts directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_EXIT_APPLY_CODE:
                    Toast.makeText(mContext, getResources().getString(R.string.msg_exit_survey),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_CREDIT_RESULT_IS_NULL:
                    Toast.makeText(mContext,
                            getResources().getString(R.string.str_credit_result_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Finds the views, makes this activity the click listener for every menu entry and for both
     * signature buttons, then applies the visibility rules in order. Later rules override earlier
     * ones, so the change-number block at the end wins over the approval block.
     */
    private void init() {
        mivLogo = (ImageView) findViewById(R.id.iv_survey_main_logo);
        mrbSurveyFamilyInfo = (RadioButton) findViewById(R.id.rb_survey_family_info);
        mrbSurveyBasicInfo = (RadioButton) findViewById(R.id.rb_survey_base_info);
        mrbSurveyBankInternalData = (RadioButton) findViewById(R.id.rb_survey_internal_data);
        mrbSurveyCreditQuery = (RadioButton) findViewById(R.id.rb_survey_credit_query);
        mrbSurveyYouSayILoan = (RadioButton) findViewById(R.id.rb_survey_you_say_i_loan);
        mrbFieldSurvey = (RadioButton) findViewById(R.id.rb_survey_field_investigation);
        mrbSurveyViewData = (RadioButton) findViewById(R.id.rb_survey_image_data);
        mrbSurveyCreditConclusion = (RadioButton) findViewById(R.id.rb_survey_credit_conclusion);

        mrbGuaranteeCollateral = (RadioButton) findViewById(R.id.rb_guarantee_collateral);
        mrbApprovalOpinion = (RadioButton) findViewById(R.id.rb_approval_opinion);
        mrbAssetsLiabilities = (RadioButton) findViewById(R.id.rb_assets_liabilities);
        mrbSurveyCashFlow = (RadioButton) findViewById(R.id.rb_survey_cash_flow);

        mtvSurveySubTitle = (TextView) findViewById(R.id.tv_survey_sub_title);
        mbtnNextStep = (Button) findViewById(R.id.btn_survey_nextstep);
        btnSignature = (Button) findViewById(R.id.btn_customer_signature);
        mbtnManagerSignature = (Button) findViewById(R.id.btn_credit_manager_signature);

        mlayoutCustomerSignature = (LinearLayout) findViewById(R.id.layout_btn_customer_signature);
        mlayoutManagerSignature = (LinearLayout) findViewById(R.id.layout_btn_credit_manager_signature);
        // 获取FragmentManager
        mFragmentManager = getFragmentManager();

        // 设置监听事件
        btnSignature.setOnClickListener(this);
        mrbGuaranteeCollateral.setOnClickListener(this);
        mbtnManagerSignature.setOnClickListener(this);
        mrbSurveyBasicInfo.setOnClickListener(this);
        mrbSurveyFamilyInfo.setOnClickListener(this);
        mrbSurveyBankInternalData.setOnClickListener(this);
        mrbSurveyCreditQuery.setOnClickListener(this);
        mrbSurveyYouSayILoan.setOnClickListener(this);
        mrbFieldSurvey.setOnClickListener(this);
        mrbSurveyCashFlow.setOnClickListener(this);
        mrbSurveyViewData.setOnClickListener(this);
        mrbSurveyCreditConclusion.setOnClickListener(this);
        mrbApprovalOpinion.setOnClickListener(this);
        mrbAssetsLiabilities.setOnClickListener(this);

        // 子项第一项选中，其他项取消慢选
        mrbSurveyFamilyInfo.setVisibility(View.VISIBLE);
        mrbSurveyBankInternalData.setVisibility(View.GONE);
        mrbSurveyCreditQuery.setVisibility(View.GONE);
        mrbSurveyFamilyInfo.setChecked(true);

        // The save button starts invisible because the family section that opens first has no save
        // branch.
        mbtnNextStep.setOnClickListener(mNextStepOnListener);
        mbtnNextStep.setVisibility(View.INVISIBLE);

        // 调查类型为4或5时隐藏你说我贷
        if (mstrSuveyType != null) {
            if (mstrSuveyType.equals("5") || mstrSuveyType.equals("4")) {
                mrbSurveyYouSayILoan.setVisibility(View.GONE);
            }
        }
        // 点击事件中也做了处理
        if (mstrTag != null) {
            if (mstrTag.equals(STR_ACTION_BROWSE_VALUE)) {
                mbtnNextStep.setVisibility(View.GONE);
                mlayoutCustomerSignature.setVisibility(View.GONE);
                mlayoutManagerSignature.setVisibility(View.GONE);
            }
        }
        // Only approval mode with the browse value shows the four review entries (assets, approval
        // opinion, guarantee and conclusion); every other case hides them.
        if (mstrTagApproval != null && mstrTagApproval.equals(STR_ACTION_BROWSE_VALUE)) {
            mbtnNextStep.setVisibility(View.GONE);
            mlayoutCustomerSignature.setVisibility(View.GONE);
            mlayoutManagerSignature.setVisibility(View.GONE);

            mrbAssetsLiabilities.setVisibility(View.VISIBLE);
            mrbApprovalOpinion.setVisibility(View.VISIBLE);
            mrbGuaranteeCollateral.setVisibility(View.VISIBLE);
            mrbSurveyCreditConclusion.setVisibility(View.VISIBLE);
        } else {
            mrbAssetsLiabilities.setVisibility(View.GONE);
            mrbApprovalOpinion.setVisibility(View.GONE);
            mrbGuaranteeCollateral.setVisibility(View.GONE);
            mrbSurveyCreditConclusion.setVisibility(View.GONE);
        }

        // A non-empty change number leaves only family, guarantee, conclusion, approval opinion
        // and image data visible. This overrides the approval block above.
        if (!Datautils.wrap(mstrSurveyChangeNo).isEmpty()) {
            mrbGuaranteeCollateral.setVisibility(View.VISIBLE);
            mrbSurveyCreditConclusion.setVisibility(View.VISIBLE);
            mrbApprovalOpinion.setVisibility(View.VISIBLE);
            mrbSurveyViewData.setVisibility(View.VISIBLE);

            mrbAssetsLiabilities.setVisibility(View.GONE);
            mrbSurveyCashFlow.setVisibility(View.GONE);
            mrbFieldSurvey.setVisibility(View.GONE);
            mrbSurveyYouSayILoan.setVisibility(View.GONE);
            mrbSurveyCreditQuery.setVisibility(View.GONE);
            mrbSurveyBankInternalData.setVisibility(View.GONE);
            mrbSurveyBasicInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the module as "survey" in preferences and allocates the back-press buffer. It then
     * gets each controller from getInstance and builds a new one with this context when that
     * returns null. Last, it opens the family section and starts its load.
     */
    private void initData() {
        MainApp.getInstance().setSharedPreferences("credit_type", "survey");
        mstrFragmentTitle = mContext.getResources().getString(R.string.str_market_family_info);
        mlExitHits = new long[INT_EXIT_CLICK_NUM_CODE];
        mintIndex = 1;
        mCreditApplyController = CreditApplyController.getInstance();
        if (null == mCreditApplyController) {
            mCreditApplyController = new CreditApplyController(mContext);
        }
        mApplyFamilyController = ApplyFamilyController.getInstance();
        if (mApplyFamilyController == null) {
            mApplyFamilyController = new ApplyFamilyController(mContext);
        }
        mCreditSurveyBasicInfoController = CreditSurveyBasicInfoController.getInstance();
        if (mCreditSurveyBasicInfoController == null) {
            mCreditSurveyBasicInfoController = new CreditSurveyBasicInfoController(mContext);
        }
        mBankDataController = MyBankDataController.getInstance();
        if (null == mBankDataController) {
            mBankDataController = new MyBankDataController(mContext);
        }
        mYouSayILoanController = SurveyYouSayILoanController.getInstance();
        if (mYouSayILoanController == null) {
            mYouSayILoanController = new SurveyYouSayILoanController(mContext);
        }
        // Makes this activity the listener, so the YouSayILoan controller can call update and
        // dimiss here after uploads.
        mYouSayILoanController.setmListener(this);

        mFieldSurveyController = FieldSurveyController.getInstance();
        if (mFieldSurveyController == null) {
            mFieldSurveyController = new FieldSurveyController(mContext);
        }

        mCreditConclusionController = CreditConclusionController.getInstance();
        if (mCreditConclusionController == null) {
            mCreditConclusionController = new CreditConclusionController(mContext);
        }

        // Unlike the others, this controller is fetched by passing the context and has no null
        // fallback.
        mCashStreamAnalysisController = CashStreamAnalysisController.getInstance(mContext);
        mCreditApproveController = CreditApproveController.getInstance();
        if (mCreditApproveController == null) {
            mCreditApproveController = new CreditApproveController(mContext);
        }

        // Read after the controllers exist and before the first load, which needs it.
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
        // 选中第一项
        mstrFamilyTag = mstrTag;
        mstrBasicTag = mstrTag;
        // The family fragment is opened before its data is requested, so the load has a fragment
        // in place. This path uses str_family_info_title as the subtitle, while the menu click
        // uses str_market_family_info.
        mfrmFamilyInfo = new FamilyInfoFragment(mContext);
        openFragment(getResources().getString(R.string.str_family_info_title), mfrmFamilyInfo);
        // 获取家庭数据
        mApplyFamilyController.getFamilyList(mstrSerialNo);
    }

    /**
     * Does nothing when the fragment is already attached, so clicking the current entry again
     * leaves the subtitle and preferences unchanged. The preference stores mstrFragmentTitle, not
     * the title parameter, so callers must update that field first. replace removes whatever
     * fragment the container held before.
     */
    private void openFragment(String title, Fragment fragment) {
        if (!fragment.isAdded()) {
            mtvSurveySubTitle.setText(title);
            MainApp.getInstance().setSharedPreferences("module_title", mstrFragmentTitle);
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.flayout_content, fragment);
            transaction.commit();
        }
    }

    /**
     * Before each branch runs, the save button is reset to visible with the "save" label and both
     * signature containers are hidden. Each branch then hides the button again where its section
     * has nothing to save, or where browse mode applies.
     */
    @Override
    public void onClick(View v) {
        mbtnNextStep.setVisibility(View.VISIBLE);
        mbtnNextStep.setText(getResources().getString(R.string.save));
        // default invisible
        mlayoutCustomerSignature.setVisibility(View.GONE);
        mlayoutManagerSignature.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.rb_survey_family_info:
                if (mfrmFamilyInfo == null) {
                    mfrmFamilyInfo = new FamilyInfoFragment(mContext);
                }
                // The family section has no case in mNextStepOnListener, so the button is hidden.
                mbtnNextStep.setVisibility(View.GONE);
                mintIndex = INT_FRAGMENT_FAMILY_INFO;
                mstrFragmentTitle = getResources().getString(R.string.str_market_family_info);
                openFragment(getResources().getString(R.string.str_market_family_info),
                        mfrmFamilyInfo);
                // The load runs on every click, even when openFragment skipped the fragment
                // because it was already shown, so the data is always fetched again.
                mApplyFamilyController.getFamilyList(mstrSerialNo);
                break;
            case R.id.rb_survey_base_info:
                if (mfrmBasicInfo == null) {
                    mfrmBasicInfo = new CreditSurveyBasicInfoFragment(mContext);
                }
                // 如果是查看状态则隐藏按钮
                if (mstrTag != null) {
                    if (mstrTag.equals(STR_ACTION_BROWSE_VALUE)) {
                        mbtnNextStep.setVisibility(View.GONE);
                    }
                }
                mintIndex = INT_FRAGMENT_BASIC_INFO;
                mstrFragmentTitle = getResources().getString(R.string.str_market_basic_info);
                openFragment(getResources().getString(R.string.str_market_basic_info),
                        mfrmBasicInfo);
                // Basic info is loaded with both the serial number and the survey type.
                mCreditSurveyBasicInfoController.getCreditSurveyBasicInfo(mstrSerialNo,
                        mstrSuveyType);
                break;
            case R.id.rb_survey_internal_data:
                if (mfrmBankData == null) {
                    mfrmBankData = new MyBankDataFragment(mContext);
                }
                mintIndex = INT_FRAGMENT_BANK_DATA;
                mstrFragmentTitle = getResources().getString(R.string.str_market_internal_data);
                openFragment(getResources().getString(R.string.str_market_internal_data),
                        mfrmBankData);
                // Bank data is loaded with mstrBasicTag, which is the mode copied from the intent.
                mBankDataController.getMyBankData(mstrSerialNo, mstrBasicTag);
                break;

            // No load is started for this section; its save path uses mCreditQueryController with
            // mstrSerialNo.
            case R.id.rb_survey_credit_query:
                if (mfrmCreditQuery == null) {
                    mfrmCreditQuery = new CreditQueryFragment(mContext);
                }
                mintIndex = INT_FRAGMENT_CREDIT_QUERY;
                mstrFragmentTitle = getResources().getString(R.string.str_market_credit_query);
                openFragment(getResources().getString(R.string.str_market_credit_query),
                        mfrmCreditQuery);
                break;

            case R.id.rb_survey_you_say_i_loan:
                if (mfrmYouSayILoan == null) {
                    mfrmYouSayILoan = new YouSayILoanFragment(mContext);
                }
                // 如果是查看状态则隐藏按钮
                if (mstrTag != null) {
                    if (mstrTag.equals(STR_ACTION_BROWSE_VALUE)) {
                        mbtnNextStep.setVisibility(View.GONE);
                    }
                }
                mintIndex = INT_FRAGMENT_YOU_SAY_I_LOAN;
                mstrFragmentTitle = getResources().getString(R.string.str_survey_you_say_i_loan);
                openFragment(getResources().getString(R.string.str_survey_you_say_i_loan),
                        mfrmYouSayILoan);
                mYouSayILoanController.getYouSayILoan(mstrSerialNo);
                break;

            case R.id.rb_survey_field_investigation:
                if (mfrmFieldSurvey == null) {
                    mfrmFieldSurvey = new FieldInvestigationFragment(mContext);
                }
                // 如果是查看状态则隐藏按钮
                if (mstrTag != null) {
                    if (mstrTag.equals(STR_ACTION_BROWSE_VALUE)) {
                        mbtnNextStep.setVisibility(View.GONE);
                    }
                }
                mintIndex = INT_FRAGMENT_FIELD_SURVEY;
                mstrFragmentTitle = getResources().getString(
                        R.string.str_survey_field_investigation);
                openFragment(getResources().getString(R.string.str_survey_field_investigation),
                        mfrmFieldSurvey);
                // The fragment's radio buttons are reset before the field survey data is fetched
                // again.
                mfrmFieldSurvey.restRB();
                mFieldSurveyController.getFieldSurvey(mstrSerialNo, mstrSuveyType);
                break;

            case R.id.rb_survey_cash_flow: // 现金流
                if (mCashSteamAnalysis == null) {
                    mCashSteamAnalysis = new CashSteamAnalysisFragment(mContext);
                }
                // 如果是查看状态则隐藏按钮
                if (mstrTag != null) {
                    if (mstrTag.equals(STR_ACTION_BROWSE_VALUE)) {
                        mbtnNextStep.setVisibility(View.GONE);
                    }
                }
                mintIndex = INT_FRAGMENT_CASH_FLOW;
                mstrFragmentTitle = getResources().getString(R.string.str_cash_flow);
                openFragment(getResources().getString(R.string.str_cash_flow), mCashSteamAnalysis);
                mCashStreamAnalysisController.getCashStreamAnalysis(mstrSerialNo);
                break;

            // Built with the no-argument constructor. No load is started, and the save button is
            // hidden.
            case R.id.rb_assets_liabilities: // 资产负债
                if (mfrmAssetsDebt == null) {
                    mfrmAssetsDebt = new AssetsAndDebtFragment();
                }
                mbtnNextStep.setVisibility(View.GONE);
                mintIndex = INT_FRAGMENT_ASSETS_DEBT;
                mstrFragmentTitle = getResources().getString(R.string.str_assets_debt);
                openFragment(mstrFragmentTitle, mfrmAssetsDebt);
                break;

            case R.id.rb_guarantee_collateral:
                if (mfrmGuaranteeMortgage == null) {
                    mfrmGuaranteeMortgage = new GuaranteeMortgageFragment(mContext);
                }
                mbtnNextStep.setVisibility(View.GONE);
                mintIndex = INT_FRAGMENT_MORT_GUAR;
                mstrFragmentTitle = getResources().getString(R.string.str_guar_mort);
                openFragment(mstrFragmentTitle, mfrmGuaranteeMortgage);
                break;
            case R.id.rb_survey_credit_conclusion:
                if (mfrmCreditConclusion == null) {
                    mfrmCreditConclusion = new CreditConclusionFragment(mContext);
                }
                mbtnNextStep.setVisibility(View.GONE);
                mintIndex = INT_FRAGMENT_CREDIT_CONCLUSION;
                mstrFragmentTitle = getResources().getString(R.string.str_credit_result);
                openFragment(mstrFragmentTitle, mfrmCreditConclusion);
                // The conclusion load also gets the change number, so results follow the changed
                // survey when there is one.
                mCreditConclusionController.getCreditConclusion(mstrSerialNo, mstrSurveyChangeNo);
                break;

            case R.id.rb_approval_opinion:
                if (mfrmGrantingList == null) {
                    mfrmGrantingList = new CreditApproveOpinionFragment(mContext);
                }
                mbtnNextStep.setVisibility(View.GONE);
                mintIndex = INT_FRAGMENT_CREDIT_GRANTING_LIST;
                mstrFragmentTitle = getResources().getString(R.string.str_examine_approve);
                openFragment(getResources().getString(R.string.str_examine_approve),
                        mfrmGrantingList);
                // Approval opinions are requested with the flag set to false.
                mCreditApproveController.getCreditApporveOpion(mstrSerialNo, false);
                break;

            case R.id.rb_survey_image_data:
                if (mfrmViewData == null) {
                    mfrmViewData = new ViewDataFragment(mContext);
                }
                mbtnNextStep.setVisibility(View.GONE);
                mintIndex = INT_FRAGMENT_VIEW_DATA;
                mstrFragmentTitle = getResources().getString(R.string.str_market_image_data);
                openFragment(getResources().getString(R.string.str_market_image_data),
                        mfrmViewData);
                break;

            // initSignLayout runs first to show again the containers that onClick just hid. The
            // sign type is set before the dialog opens, because the upload reads it.
            case R.id.btn_customer_signature:
                initSignLayout();
                mintSignType = INT_CUSTOMER_SIGIN;
                showSignDialog();
                break;

            case R.id.btn_credit_manager_signature:
                initSignLayout();
                mintSignType = INT_CREDIT_MANAGER_SIGIN;
                showSignDialog();
                break;

            case R.id.btn_impower_cancel:
                mdgSign.cancel();
                break;

            default:
                break;
        }
    }

    /**
     * Loads main_logo.png from the skin cache folder as the logo background; when no bitmap is
     * read, the layout's own image stays.
     */
    @SuppressWarnings("deprecation")
    void initImage() {
        String pathStr = MainApp.CACHE_SKIN_PATH + File.separator + "main_logo.png";
        AsyncImageLoader loader = new AsyncImageLoader(mContext);
        if (pathStr != null) {
            Bitmap bm = loader.getBitmapFromFile(pathStr);
            if (bm != null) {
                mivLogo.setBackgroundDrawable(new BitmapDrawable(bm));
            }
        }

    }

    // 显示签字对话框
    private void showSignDialog() {
        // Each call inflates a new dialog and creates a new PaintView sized to the screen
        // dimensions held in ScaleUtils. Both dialog buttons go to mSignDgListener, and touching
        // outside cannot close the dialog, so the user must confirm or cancel.
        View mView = getLayoutInflater().inflate(R.layout.dialog_impower_sign, null);
        mFrameLayout = (FrameLayout) mView.findViewById(R.id.frame_sign);
        int Width = ScaleUtils.SCREEN_WIDTH;
        int Height = ScaleUtils.SCREEN_HEIGHT;
        mPaintView = new PaintView(mContext, Width, Height);
        mFrameLayout.addView(mPaintView);
        mPaintView.requestFocus();
        mBtnOK = (Button) mView.findViewById(R.id.btn_impower_confirm);
        mBtnCancel = (Button) mView.findViewById(R.id.btn_impower_cancel);
        mBtnOK.setOnClickListener(mSignDgListener);
        mBtnCancel.setOnClickListener(mSignDgListener);
        mdgSign = new Dialog(mContext, R.style.style_config_dialog);
        mdgSign.setContentView(mView);
        mdgSign.show();
        mdgSign.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lparams = mdgSign.getWindow().getAttributes();
        mdgSign.getWindow().setAttributes(lparams);
    }

    /**
     * In any mode but browse, both signature containers are shown, then each one is hidden when
     * the newest YouSayILoan row for this serial already has that signature. For example, a stored
     * customer signature and an empty manager one leave only the manager button. In browse mode
     * the containers keep their current state.
     */
    private void initSignLayout() {
        if (!STR_ACTION_BROWSE_VALUE.equals(mstrTag)) {
            // 读取表记录，
            YouSayILoan m = MainApp.mDBMgr.gettYouSayILoan().getFirstRowOrderIdDesc(mstrSerialNo);
            mlayoutCustomerSignature.setVisibility(View.VISIBLE);
            mlayoutManagerSignature.setVisibility(View.VISIBLE);
            if (m != null) {
                if (!Datautils.wrap(m.getCustomerSignature()).isEmpty()) {
                    mlayoutCustomerSignature.setVisibility(View.GONE);
                }

                if (!Datautils.wrap(m.getCreditManagerSignature()).isEmpty()) {
                    mlayoutManagerSignature.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Every click first refreshes the signature containers. On confirm, an empty drawn path only
     * shows a hint and the dialog stays open. Otherwise the drawn bitmap is turned into bytes,
     * encoded as Base64 and uploaded with the survey id, the date stored under "SQ_SLRQ" and
     * mintSignType. The dialog is not closed here after an upload.
     */
    private OnClickListener mSignDgListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            initSignLayout();
            switch (v.getId()) {
                case R.id.btn_impower_confirm:
                    if (mPaintView.getPath().isEmpty()) {
                        Toast.makeText(mContext, mContext.getString(R.string.msg_hint_signature),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 保存
                        mSignBitmap = mPaintView.getPaintBitmap();
                        if (mSignBitmap != null) {
                            String lApplyDate = MainApp.getInstance().getSharePreferencesValue(
                                    "SQ_SLRQ");
                            YouSayILoan youSayILoan = new YouSayILoan();
                            youSayILoan.setSurveyId(mstrSerialNo);
                            youSayILoan.setBase64(Base64Util.encode(BitmapHelper
                                    .convertBitmap2Bytes(mSignBitmap)));
                            mYouSayILoanController
                                    .uploadSigin(youSayILoan, lApplyDate, mintSignType);
                        }
                    }
                    break;
                case R.id.btn_impower_cancel:
                    if (mdgSign.isShowing()) {
                        mdgSign.cancel();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Callback from the YouSayILoan controller that closes the signature dialog if it is showing.
     */
    @Override
    public void dimiss() {
        if (mdgSign.isShowing()) {
            mdgSign.cancel();
        }
    }

    /**
     * Callback from the YouSayILoan controller. Operate 2 refreshes the signature containers and
     * the YouSayILoan fragment, operate 3 refreshes only the fragment, and any other value is
     * ignored.
     */
    @Override
    public void update(int operate) {
        switch (operate) {
            case 2:
                initSignLayout();
                if (mfrmYouSayILoan != null) {
                    mfrmYouSayILoan.update();
                }
                break;
            case 3:
                if (mfrmYouSayILoan != null) {
                    mfrmYouSayILoan.update();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Saves the section named by mintIndex. Each branch first validates with isCheckData, then
     * commits getSaveData through its controller. Sections without a branch do nothing, which
     * matches the branches in onClick that hide the button.
     */
    private OnClickListener mNextStepOnListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (mintIndex) {
                case INT_FRAGMENT_BASIC_INFO: // basic info
                    if (null != mfrmBasicInfo && mfrmBasicInfo.isCheckData()) {
                        mCreditSurveyBasicInfoController.commitCreditSurveyBasicInfo(mfrmBasicInfo
                                .getSaveData());
                    }
                    break;

                case INT_FRAGMENT_BANK_DATA: // my bank data
                    if (null != mfrmBankData && mfrmBankData.isCheckData()) {
                        mBankDataController.commitBankData(mfrmBankData.getSaveData());
                    }
                    break;

                case INT_FRAGMENT_CREDIT_QUERY: // credit query
                    if (null != mfrmCreditQuery && mfrmCreditQuery.isCheckData()) {
                        Map<String, CreditQuery> mapData = mfrmCreditQuery.getSaveData();
                        // A null map from the fragment skips the commit, even after validation
                        // passed.
                        if (mapData != null) {
                            mCreditQueryController.commitCredit(mapData, mstrSerialNo);
                        }
                    }
                    break;

                case INT_FRAGMENT_YOU_SAY_I_LOAN: // You Say I Loan
                    if (null != mfrmYouSayILoan && mfrmYouSayILoan.isCheckData()) {
                        mYouSayILoanController.commitYouSayILoan(mfrmYouSayILoan.getSavaData());
                    }
                    break;

                case INT_FRAGMENT_FIELD_SURVEY: // Field Investigation
                    if (null != mfrmFieldSurvey && mfrmFieldSurvey.isCheckData()) {
                        mFieldSurveyController.commitFieldSurvey(mfrmFieldSurvey.getSaveData());
                    }
                    break;

                case INT_FRAGMENT_CASH_FLOW: // 现金流分析
                    // The cash flow branch skips isCheckData; it only requires the fragment and
                    // the controller to exist.
                    if (null != mCashSteamAnalysis && null != mCashStreamAnalysisController) {
                        mCashStreamAnalysisController.commitCashStreamAnalysis(mCashSteamAnalysis
                                .getSaveData());
                    }
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public void onBackPressed() {
        // Double-press exit. The first press stores its time in slot 0, shows the toast and moves
        // to slot 1. The second press stores its time and finishes if less than 2000 ms passed
        // since the first, then the index returns to 0. For example, presses at 1000 and 2500 ms
        // give 1500 and leave the screen. Presses at 1000 and 3500 ms do not, and the next press
        // starts over with a toast.
        mlExitHits[mintExitHitIndex] = SystemClock.uptimeMillis();
        if (mintExitHitIndex == 0) {
            mHandler.sendEmptyMessage(MSG_EXIT_APPLY_CODE);
        }
        // 判断用户是否双击退出该页面
        if (mintExitHitIndex == 1 && SystemClock.uptimeMillis() - mlExitHits[0] < 2000) {
            finish();
        }
        mintExitHitIndex = mintExitHitIndex < 1 ? mintExitHitIndex += 1 : 0;
    }
}
