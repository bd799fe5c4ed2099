/*
 * Runs a credit application as eight screens shown one at a time in a single content frame. Each
 * screen is a fragment paired with a controller that loads and commits its data, keyed by the
 * serial number and operate date read from shared preferences. Tapping a radio button opens that
 * screen directly and requests its data. The Next button reads mintIndex, validates and commits
 * the current fragment, then opens the following screen and enables its radio button, in the order
 * family, intent, basic info, bank data, view data, impower, credit query, check result.
 * Signatures are drawn in a dialog and uploaded through the impower controller, which calls back
 * into update and dimiss.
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
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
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
import com.torronia.mobile.credit.manager.controller.CreditApplyController;
import com.torronia.mobile.credit.manager.controller.CreditBaiscInfoController;
import com.torronia.mobile.credit.manager.controller.CreditFirstCheckController;
import com.torronia.mobile.credit.manager.controller.CreditImpowerController;
import com.torronia.mobile.credit.manager.controller.CreditQueryController;
import com.torronia.mobile.credit.manager.controller.IntnetCheckController;
import com.torronia.mobile.credit.manager.controller.MyBankDataController;
import com.torronia.mobile.credit.manager.domain.BasicInfo;
import com.torronia.mobile.credit.manager.domain.CreditImpower;
import com.torronia.mobile.credit.manager.domain.CreditQuery;
import com.torronia.mobile.credit.manager.domain.FirstCheckResult;
import com.torronia.mobile.credit.manager.domain.IntentCheck;
import com.torronia.mobile.credit.manager.domain.MyBankData;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.manager.view.ApplyBasicInfoFragment;
import com.torronia.mobile.credit.manager.view.CreditImpowerFragment;
import com.torronia.mobile.credit.manager.view.CreditQueryFragment;
import com.torronia.mobile.credit.manager.view.FamilyInfoFragment;
import com.torronia.mobile.credit.manager.view.FirstCheckResultFragment;
import com.torronia.mobile.credit.manager.view.IntentInfoFragment;
import com.torronia.mobile.credit.manager.view.MyBankDataFragment;
import com.torronia.mobile.credit.manager.view.PaintView;
import com.torronia.mobile.credit.manager.view.ViewDataFragment;

import java.io.File;
import java.util.Map;

/**
 * Implements UpdateviewListener so the impower controller, registered in initData, can report
 * results through update and close the signature dialog through dimiss.
 */
public class CreditApplyActivity extends ActivityBase implements OnClickListener,
		CreditImpowerController.UpdateviewListener {

	private final String TAG = "CreditApplyActivity";

	public static final String ACTION_PARAM = "PARAM";
	public static final String ACTION_NEW_VALUE = "NEW";
	public static final String ACTION_EDIT_VALUE = "EDIT";
	public static final String ACTION_BROWSE_VALUE = "BROWSE";
	/**
	 * Passed as mintSignType to uploadSigin, so the controller can tell the applicant's signature
	 * from the spouse's.
	 */
	public static final int INT_APPLICANT_SIGIN = 0;
	public static final int INT_SPOUSE_SIGIN = 1;

	// Fragment
	private final int INT_FRAGMENT_FAMILY_INFO = 0;
	/**
	 * These indexes are only the values that mintIndex holds. They are not the step order: Next
	 * goes from bank data (3) to view data (7) and then to impower (4).
	 */
	private final int INT_FRAGMENT_INTENT_INFO = 1;
	private final int INT_FRAGMENT_BASIC_INFO = 2;
	private final int INT_FRAGMENT_BANK_DATA = 3;
	private final int INT_FRAGMENT_CREDIT_IMPOWER = 4;
	private final int INT_FRAGMENT_CREDIT_QUERY = 5;
	private final int INT_FRAGMENT_CHECK_RESULT = 6;
	private final int INT_FRAGMENT_VIEW_DATA = 7;

	private Context mContext;

	// 控件
	private ImageView mivLogo;
	private RadioButton mrbMarketingFamilyInfo;
	private RadioButton mrbMarketingIntenetCheck;
	private RadioButton mrbApplyBasicInfo;
	private RadioButton mrbMarketingBankInternalData;
	private RadioButton mrbMarketingImprove;
	private RadioButton mrbMarketingCreditQuery;
	private RadioButton mrbMarketingFirstCheckResult;
	private RadioButton mrbMarketingViewData;

	private TextView mtvMarketingSubTitle;
	private Button mbtnNextStep;
	private Button mbtnCancel;
	private Button mbtnSaveCurrentMarketing;
	private Button mbtnSignature;
	private Button mbtnSpouseSignature;

	// Fragment
	private FragmentManager mFragmentManager;

	private MyBankDataFragment mfrmBankData;
	private ApplyBasicInfoFragment mfrmBasicInfo;
	private FamilyInfoFragment mfrmFamilyInfo;
	private CreditImpowerFragment mfrmCreditImpower;
	private CreditQueryFragment mfrmCreditQuery;
	private IntentInfoFragment mfrmIntentInfo;

	private FirstCheckResultFragment mfrmFirstCheckResult;


	private ViewDataFragment mfrmViewData;

	// 控制器
	private MyBankDataController mBankDataController;
	private CreditApplyController mCreditApplyController;
	private ApplyFamilyController mApplyFamilyController;
	private CreditBaiscInfoController mCreditBaiscInfoController;
	private CreditImpowerController mCreditImpowerController;
	private CreditQueryController mCreditQueryController;
	private CreditFirstCheckController mFirstCheckController;
	private IntnetCheckController mIntnetCheckController;

	// 签名按钮布局
	private LinearLayout mlayoutSignature;
	private LinearLayout mlayoutSpouseSignature;

	// 当前位置
	private int mintIndex;
	/**
	 * Mode from the intent; init and initSignLayout compare it with ACTION_BROWSE_VALUE to hide
	 * the editing controls.
	 */
	private String mstrTag;
	private String mstrFragmentTitle;
	private String mstrSerialNo;
	private String mstrOperateDate;
	/**
	 * Mode passed to the basic-info and bank-data loads. When it is NEW, it becomes an empty
	 * string once the intent or basic-info step advances, so later loads are no longer sent NEW.
	 */
	private String mstrBasicTag;
	/**
	 * Which signature the open dialog uploads. It is set just before showSignDialog and read on
	 * confirm.
	 */
	private int mintSignType;

	private Dialog mdgSign;
	private Button mBtnOK;
	private Button mBtnCancel;
	private PaintView mPaintView;
	private FrameLayout mFrameLayout;
	private Bitmap mSignBitmap;

	private Dialog mdgWarning;
	private View mvWarning;
	private Button mbtnWarningCancel;
	private Button mbtnWarningConfirm;
	
	// 退出操作
	private long[] mExitHits;
	/**
	 * Slot in mExitHits for the next back press, always 0 or 1.
	 */
	private int mExitHitIndex;
	private static final int MSG_EXIT_APPLY_CODE = 1;
	private static final int INT_EXIT_CLICK_NUM_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView, or Android throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_new_marketing);
		// Registered with the app here and removed in onDestroy.
		MainApp.getInstance().addActivity(this);
		mContext = this;
		// The mode is read before init because init hides controls in browse mode.
		mstrTag = getIntent().getStringExtra(ACTION_PARAM);
		// init must run first: initData calls openFragment, which needs mtvMarketingSubTitle and
		// mFragmentManager from init.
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
		// Only the family controller is built per screen (see initData), so only it is released
		// here. The shared controllers are not touched.
		if (mApplyFamilyController != null)
			mApplyFamilyController.destory();

		MainApp.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 初始化控件
	 */
	private void init() {

		mivLogo = (ImageView) findViewById(R.id.iv_main_marketing_logo);
		mrbMarketingFamilyInfo = (RadioButton) findViewById(R.id.rb_marketing_family_info);
		mrbMarketingIntenetCheck = (RadioButton) findViewById(R.id.rb_marketing_intent_check);
		mrbApplyBasicInfo = (RadioButton) findViewById(R.id.rb_marketing_base_info);
		mrbMarketingBankInternalData = (RadioButton) findViewById(R.id.rb_marketing_internal_data);
		mrbMarketingImprove = (RadioButton) findViewById(R.id.rb_marketing_impower);
		mrbMarketingCreditQuery = (RadioButton) findViewById(R.id.rb_marketing_credit_query);
		mrbMarketingFirstCheckResult = (RadioButton) findViewById(R.id.rb_marketing_result);
		mrbMarketingViewData = (RadioButton) findViewById(R.id.rb_marketing_image_data);

		mtvMarketingSubTitle = (TextView) findViewById(R.id.tv_market_sub_title);

		mbtnNextStep = (Button) findViewById(R.id.btn_nextstep);
		mbtnCancel = (Button) findViewById(R.id.btn_cancel_apply);
		mbtnSaveCurrentMarketing = (Button) findViewById(R.id.btn_save_current_marketing);
		mbtnSignature = (Button) findViewById(R.id.btn_signature);
		mbtnSpouseSignature = (Button) findViewById(R.id.btn_spouse_signature);

		mlayoutSignature = (LinearLayout) findViewById(R.id.layout_btn_signature);
		mlayoutSpouseSignature = (LinearLayout) findViewById(R.id.layout_btn_spouse_signature);

		mFragmentManager = getFragmentManager();

		mbtnSignature.setOnClickListener(this);
		mbtnSpouseSignature.setOnClickListener(this);

		mrbApplyBasicInfo.setOnClickListener(this);
		mrbMarketingFamilyInfo.setOnClickListener(this);
		mrbMarketingIntenetCheck.setOnClickListener(this);
		mrbMarketingBankInternalData.setOnClickListener(this);
		mrbMarketingCreditQuery.setOnClickListener(this);
		mrbMarketingFirstCheckResult.setOnClickListener(this);
		mrbMarketingImprove.setOnClickListener(this);
		mrbMarketingViewData.setOnClickListener(this);

		mbtnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Uses mstrSerialNo, which initData sets before any click can reach this listener.
				mCreditApplyController.cancelCreditApply(mstrSerialNo,
						mContext);
			}
		});

		mbtnNextStep.setOnClickListener(mNextStepOnListener);

		mbtnSaveCurrentMarketing.setVisibility(View.GONE);

		MainApp.getInstance().setSharedPreferences(ACTION_PARAM, mstrTag);

		// Browse mode removes every editing control and enables the tabs, so any screen can be
		// opened directly without stepping through Next.
		if (mstrTag != null && mstrTag.equals(ACTION_BROWSE_VALUE)) {
			mbtnNextStep.setVisibility(View.GONE);
			mbtnCancel.setVisibility(View.GONE);
			mlayoutSignature.setVisibility(View.GONE);
			mlayoutSpouseSignature.setVisibility(View.GONE);
			
			mrbMarketingIntenetCheck.setEnabled(true);
			mrbApplyBasicInfo.setEnabled(true);
			mrbMarketingBankInternalData.setEnabled(true);
			mrbMarketingViewData.setEnabled(true);
			mrbMarketingImprove.setEnabled(true);
			mrbMarketingCreditQuery.setEnabled(true);
			mrbMarketingFirstCheckResult.setEnabled(true);
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// Starts on family info, which matches the fragment opened at the end of initData.
		mintIndex = INT_FRAGMENT_FAMILY_INFO;

		MainApp.getInstance().setSharedPreferences("credit_type", "market");
		mstrFragmentTitle = mContext.getResources().getString(
				R.string.str_market_family_info);

		// Each controller is taken from getInstance when one exists; a new one is built only when
		// that returns null. The family and credit-query controllers are always built for this
		// screen: their endpoints and the step after the query depend on the screen that built them.
		mCreditApplyController = CreditApplyController.getInstance();
		if (mCreditApplyController == null)
			mCreditApplyController = new CreditApplyController(mContext);

		mApplyFamilyController = new ApplyFamilyController(mContext);

		mCreditBaiscInfoController = CreditBaiscInfoController.getInstance();
		if (mCreditBaiscInfoController == null)
			mCreditBaiscInfoController = new CreditBaiscInfoController(mContext);

		mBankDataController = MyBankDataController.getInstance();
		if (mBankDataController == null)
			mBankDataController = new MyBankDataController(mContext);

		mCreditImpowerController = CreditImpowerController.getInstance();
		if (mCreditImpowerController == null)
			mCreditImpowerController = new CreditImpowerController(mContext);
		mCreditImpowerController.setmListener(this);

		mFirstCheckController = CreditFirstCheckController.getInstance();
		if (mFirstCheckController == null)
			mFirstCheckController = new CreditFirstCheckController(mContext);

		mIntnetCheckController = IntnetCheckController.getInstance();
		if (mIntnetCheckController == null)
			mIntnetCheckController = new IntnetCheckController(mContext);

		mCreditQueryController = new CreditQueryController(mContext);

		// The serial number and date identify the application for every load and commit in this
		// class.
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
				"SEARIALNO");
		mstrOperateDate = MainApp.getInstance().getSharePreferencesValue(
				"SQ_SLRQ");
		mstrBasicTag = mstrTag;

		// Opens the first screen and requests its list; nothing else is requested until the user
		// acts.
		mfrmFamilyInfo = new FamilyInfoFragment(mContext);
		openFragment(getResources().getString(R.string.str_market_family_info),
				mfrmFamilyInfo);
		mApplyFamilyController.getFamilyList(mstrSerialNo);
		
		// Holds two back-press times, used by onBackPressed.
		mExitHits = new long[2];
	}

	/**
	 * 打开Fragment
	 * 
	 * @param title
	 *            标题
	 * @param fragment
	 *            Fragment
	 */
	private void openFragment(String title, Fragment fragment) {

		// The visible subtitle is the title argument, but the module_title preference gets
		// mstrFragmentTitle. The Next path sets that field to the screen being left before
		// calling, while the tab path sets it to the screen being opened.
		mtvMarketingSubTitle.setText(title);

		MainApp.getInstance().setSharedPreferences("module_title",
				mstrFragmentTitle);
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		// Replace swaps out whatever fragment is in the frame. Fragments stay in fields, so going
		// back to a tab reuses the same instance.
		transaction.replace(R.id.flayout_content, fragment);
		transaction.commit();
	}

	/**
	 * 按钮事件
	 */
	public void onClick(View v) {
		// Every tab or signature click first resets Next to its normal label and hides both
		// signature rows. The result tab and the signature buttons then change these again.
		mbtnNextStep.setText(getResources().getString(R.string.str_next));

		mlayoutSignature.setVisibility(View.GONE);
		mlayoutSpouseSignature.setVisibility(View.GONE);

		switch (v.getId()) {
		// Each tab case follows the same pattern: create the fragment lazily, set mintIndex and
		// the title, open the fragment, then ask its controller for data.
		case R.id.rb_marketing_family_info:
			if (mfrmFamilyInfo == null)
				mfrmFamilyInfo = new FamilyInfoFragment(mContext);
			
			mintIndex = INT_FRAGMENT_FAMILY_INFO;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_family_info);
			openFragment(mstrFragmentTitle, mfrmFamilyInfo);

			mApplyFamilyController.getFamilyList(mstrSerialNo);
			break;
		case R.id.rb_marketing_intent_check:
			if (mfrmIntentInfo == null)
				mfrmIntentInfo = new IntentInfoFragment(mContext);
			
			mintIndex = INT_FRAGMENT_INTENT_INFO;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_intenet_check);
			openFragment(mstrFragmentTitle, mfrmIntentInfo);
			IntnetCheckController.getInstance().getIntnetCheck(mstrSerialNo,
					mstrOperateDate);
			break;
		case R.id.rb_marketing_base_info:
			if (mfrmBasicInfo == null)
				mfrmBasicInfo = new ApplyBasicInfoFragment(mContext);
			
			mintIndex = INT_FRAGMENT_BASIC_INFO;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_basic_info);
			openFragment(mstrFragmentTitle, mfrmBasicInfo);
			mCreditBaiscInfoController.getBasicInfo(mstrSerialNo, mstrBasicTag);
			break;
		case R.id.rb_marketing_internal_data:
			if (mfrmBankData == null)
				mfrmBankData = new MyBankDataFragment(mContext);
			
			mintIndex = INT_FRAGMENT_BANK_DATA;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_internal_data);
			openFragment(mstrFragmentTitle, mfrmBankData);
			mBankDataController.getMyBankData(mstrSerialNo,mstrBasicTag);
			break;
		case R.id.rb_marketing_image_data:
			if (mfrmViewData == null)
				mfrmViewData = new ViewDataFragment(mContext);

			mintIndex = INT_FRAGMENT_VIEW_DATA;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_image_data);
			openFragment(mstrFragmentTitle, mfrmViewData);

			break;
		case R.id.rb_marketing_impower:
			if (mfrmCreditImpower == null)
				mfrmCreditImpower = new CreditImpowerFragment(mContext);
			
			mintIndex = INT_FRAGMENT_CREDIT_IMPOWER;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_impower);
			openFragment(mstrFragmentTitle, mfrmCreditImpower);

			mCreditImpowerController.creditImpower(mstrSerialNo);

			break;
		case R.id.rb_marketing_credit_query:
			if (mfrmCreditQuery == null)
				mfrmCreditQuery = new CreditQueryFragment(mContext);
			
			mintIndex = INT_FRAGMENT_CREDIT_QUERY;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_credit_query);
			openFragment(mstrFragmentTitle, mfrmCreditQuery);

			mCreditQueryController.getCreditQuery(mstrSerialNo);
			break;
		// Only the result tab relabels Next as the commit action. It also requests the
		// customer-manager check with the stored loginId.
		case R.id.rb_marketing_result:
			mbtnNextStep
					.setText(getResources().getString(R.string.str_commit_apply));
			if (mfrmFirstCheckResult == null)
				mfrmFirstCheckResult = new FirstCheckResultFragment(mContext);
			
			mintIndex = INT_FRAGMENT_CHECK_RESULT;
			mstrFragmentTitle = getResources().getString(
					R.string.str_market_result);
			openFragment(mstrFragmentTitle, mfrmFirstCheckResult);

			mFirstCheckController.getFirstChecResult(mstrSerialNo);
			mFirstCheckController.checkCustManager(MainApp.getInstance()
					.getSharePreferencesValue("loginId"));
			break;
		// initSignLayout runs first so the signature rows reflect what is already stored. The type
		// is set before the dialog opens because the confirm handler reads it.
		case R.id.btn_signature:
			initSignLayout();
			mintSignType = INT_APPLICANT_SIGIN;
			showSignDialog();
			break;
		case R.id.btn_spouse_signature:
			initSignLayout();
			mintSignType = INT_SPOUSE_SIGIN;
			showSignDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * 下一步点击Listener
	 */
	private OnClickListener mNextStepOnListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			mlayoutSignature.setVisibility(View.GONE);
			mlayoutSpouseSignature.setVisibility(View.GONE);

			// In each case the screen changes only after validation passes. On failure mintIndex
			// stays put, so the same step runs again on the next tap.
			switch (mintIndex) {
			case INT_FRAGMENT_FAMILY_INFO:

				// Family info commits nothing here; it only validates before moving to the intent
				// screen.
				if (mfrmFamilyInfo.isCheckApplicantData()) {

					if (mfrmIntentInfo == null)
						mfrmIntentInfo = new IntentInfoFragment(mContext);

					mstrFragmentTitle = getResources().getString(
							R.string.str_market_family_info);
					mintIndex = INT_FRAGMENT_INTENT_INFO;
					openFragment(getResources().getString(
							R.string.str_market_intenet_check), mfrmIntentInfo);
					mrbMarketingIntenetCheck.setEnabled(true);
					mrbMarketingIntenetCheck.setChecked(true);
					
					IntnetCheckController.getInstance().getIntnetCheck(
							mstrSerialNo, mstrOperateDate);
				}
				break;
			case INT_FRAGMENT_INTENT_INFO:
				
				if (mfrmIntentInfo != null) {

					IntentCheck lIntentCheck = mfrmIntentInfo.getSaveData();
					// A null result leaves the screen unchanged.
					if(lIntentCheck != null){
						// A "0" status stops here to show the warning; it is committed only when
						// that dialog is confirmed, which then advances exactly like the else branch.
						if(lIntentCheck.getCheckStatusCode().equals(String.valueOf(0))){
							showIntentCheckWarnDg();
						}else{
							mIntnetCheckController.commitIntnetCheckStatus(lIntentCheck);
							if (mfrmBasicInfo == null)
								mfrmBasicInfo = new ApplyBasicInfoFragment(mContext);

							mintIndex = INT_FRAGMENT_BASIC_INFO;
							mstrFragmentTitle = getResources().getString(
									R.string.str_market_intenet_check);
							openFragment(getResources().getString(
									R.string.str_market_basic_info),
									mfrmBasicInfo);
							mrbApplyBasicInfo.setEnabled(true);
							mrbApplyBasicInfo.setChecked(true);

							mCreditBaiscInfoController.getBasicInfo(
									mstrSerialNo, mstrBasicTag);
							// Clears NEW after the first basic-info load, so later basic-info and
							// bank-data loads get an empty tag.
							if(mstrBasicTag!=null&&mstrBasicTag.equals(CreditApplyActivity.ACTION_NEW_VALUE)){
								 mstrBasicTag = "";
							}
						}
					}
				}
				break;
			case INT_FRAGMENT_BASIC_INFO:
				if (mfrmBasicInfo != null && mfrmBasicInfo.isCheckData()) {

					BasicInfo basicInfo = mfrmBasicInfo.getSaveData();
					// A null result skips the commit but still advances to bank data.
					if (basicInfo != null) {
						mCreditBaiscInfoController.commitBasicInfo(basicInfo);
					}

					if (mfrmBankData == null)
						mfrmBankData = new MyBankDataFragment(mContext);
					
					mintIndex = INT_FRAGMENT_BANK_DATA;
					mstrFragmentTitle = getResources().getString(
							R.string.str_market_basic_info);
					openFragment(getResources().getString(
							R.string.str_market_internal_data), mfrmBankData);
					mrbMarketingBankInternalData.setEnabled(true);
					mrbMarketingBankInternalData.setChecked(true);
					
					if(mstrBasicTag!=null&&mstrBasicTag.equals(CreditApplyActivity.ACTION_NEW_VALUE)){
						 mstrBasicTag = "";
					}
				}
				break;
			case INT_FRAGMENT_BANK_DATA:

				// Same pattern as basic info: validation gates the move, and a null result only
				// skips the commit.
				if (mfrmBankData != null && mfrmBankData.isCheckData()) {

					MyBankData myBankData = mfrmBankData.getSaveData();
					if (myBankData != null) {

						mBankDataController.commitBankData(myBankData);
					}

					if (mfrmViewData == null)
						mfrmViewData = new ViewDataFragment(mContext);

					mintIndex = INT_FRAGMENT_VIEW_DATA;
					mstrFragmentTitle = getResources().getString(
							R.string.str_market_internal_data);
					openFragment(getResources().getString(
							R.string.str_market_image_data), mfrmViewData);
					mrbMarketingViewData.setEnabled(true);
					mrbMarketingViewData.setChecked(true);
				}
				break;
			case INT_FRAGMENT_VIEW_DATA:
				// View data has no validation or commit; Next always moves on to impower and
				// requests its data.
				if (mfrmCreditImpower == null)
					mfrmCreditImpower = new CreditImpowerFragment(mContext);

				mintIndex = INT_FRAGMENT_CREDIT_IMPOWER;
				mstrFragmentTitle = getResources().getString(
						R.string.str_market_image_data);
				openFragment(getResources().getString(R.string.str_market_impower), mfrmCreditImpower);
				mrbMarketingImprove.setEnabled(true);
				mrbMarketingImprove.setChecked(true);

				mCreditImpowerController.creditImpower(mstrSerialNo);
				break;
			case INT_FRAGMENT_CREDIT_IMPOWER:
				// Re-shows the signature rows hidden at the top of the listener, so they stay
				// available when impower validation fails.
				initSignLayout();
				if (mfrmCreditImpower != null
						&& mfrmCreditImpower.isCheckCreditImpower()) {
					// Unlike the credit-query tab, this path requests no query data. update(2) is
					// the only other place here that calls getCreditQuery.
					mCreditImpowerController.commitCreditImpower(mfrmCreditImpower.getSaveData());
					
					if (mfrmCreditQuery == null)
						mfrmCreditQuery = new CreditQueryFragment(mContext);
					
					mintIndex = INT_FRAGMENT_CREDIT_QUERY;
					mstrFragmentTitle = getResources().getString(R.string.str_market_impower);
					openFragment(getResources().getString(R.string.str_market_credit_query),mfrmCreditQuery);
					mrbMarketingCreditQuery.setEnabled(true);
					mrbMarketingCreditQuery.setChecked(true);
				}
				break;
			case INT_FRAGMENT_CREDIT_QUERY:

				// Failed validation or null data stops here. A null fragment skips both checks and
				// still advances to the result screen.
				if (mfrmCreditQuery != null) {

					if (!mfrmCreditQuery.isCheckData()) {
						break;
					}

					Map<String, CreditQuery> creditQuery = mfrmCreditQuery.getSaveData();
					if(creditQuery == null)
						break;
					
					mCreditQueryController.commitCredit(creditQuery,mstrSerialNo);
				}

				mbtnNextStep.setText(getResources().getString(
						R.string.str_commit_apply));
				// No result data is requested here; update(6) and the result tab are what load it.
				if (mfrmFirstCheckResult == null)
					mfrmFirstCheckResult = new FirstCheckResultFragment(
							mContext);
				mintIndex = INT_FRAGMENT_CHECK_RESULT;
				mstrFragmentTitle = getResources().getString(
						R.string.str_market_credit_query);
				openFragment(getResources()
						.getString(R.string.str_market_result),
						mfrmFirstCheckResult);
				mrbMarketingFirstCheckResult.setEnabled(true);
				mrbMarketingFirstCheckResult.setChecked(true);
				break;
			case INT_FRAGMENT_CHECK_RESULT:
				// The last step commits and changes no screen, so mintIndex stays on the result
				// screen.
				if (mfrmFirstCheckResult != null
						&& mfrmFirstCheckResult.isCheckData()) {
					FirstCheckResult firstCheckData = mfrmFirstCheckResult
							.getSaveData();
					if (firstCheckData != null) {
						mstrFragmentTitle = getResources().getString(R.string.str_check_result);
						mFirstCheckController.commitFirstCheckResult(firstCheckData, mContext);
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 绘制图片
	 */
	void initImage() {
		// The logo path is main_logo.png under the app's skin cache directory.
		String cacheLogo = new StringBuilder(String.valueOf(MainApp.CACHE_SKIN_PATH))
				.append(File.separator).append("main_logo.png").toString();

		AsyncImageLoader loader = new AsyncImageLoader(mContext);
		if (cacheLogo != null) {

			Bitmap logoBitmap = loader.getBitmapFromFile(cacheLogo);
			// If the file cannot be read, the bitmap is null and the layout's own background
			// stays.
			if (logoBitmap != null) {
				mivLogo.setBackgroundDrawable(new BitmapDrawable(logoBitmap));
			}
		}
	}

	/**
	 * 显示签名对话框
	 */
	private void showSignDialog() {

		// A new view and PaintView are built on every open, so each dialog starts with an empty
		// drawing sized to the screen dimensions from ScaleUtils.
		View mView = getLayoutInflater().inflate(R.layout.dialog_impower_sign,
				null);
		mFrameLayout = (FrameLayout) mView.findViewById(R.id.frame_sign);
		mPaintView = new PaintView(mContext, ScaleUtils.SCREEN_WIDTH,
				ScaleUtils.SCREEN_HEIGHT);
		mFrameLayout.addView(mPaintView);
		mPaintView.requestFocus();

		mBtnOK = (Button) mView.findViewById(R.id.btn_impower_confirm);

		mBtnCancel = (Button) mView.findViewById(R.id.btn_impower_cancel);

		mBtnOK.setOnClickListener(signDgListener);

		mBtnCancel.setOnClickListener(signDgListener);

		mdgSign = new Dialog(mContext, R.style.style_config_dialog);
		mdgSign.setContentView(mView);
		mdgSign.show();

		// Touching outside the dialog does not close it, so the drawing is not lost by a stray
		// touch.
		mdgSign.setCanceledOnTouchOutside(false);
		LayoutParams lparams = mdgSign.getWindow().getAttributes();

		mdgSign.getWindow().setAttributes(lparams);
	}

	/**
	 * 签名button事件
	 */
	private OnClickListener signDgListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Refreshes the signature rows on either button, so a signature stored by an earlier
			// upload hides its row.
			initSignLayout();

			switch (v.getId()) {
			case R.id.btn_impower_confirm:
				// An empty path shows a hint and leaves the dialog open.
				if (mPaintView.getPath().isEmpty()) {
					Toast.makeText(mContext,
							mContext.getString(R.string.msg_hint_signature),
							Toast.LENGTH_SHORT).show();
				} else {
					mSignBitmap = mPaintView.getPaintBitmap();
					if (mSignBitmap != null) {
						String lApplyDate = MainApp.getInstance()
								.getSharePreferencesValue("SQ_SLRQ");

						CreditImpower creditImpower = new CreditImpower();
						creditImpower.setSerialNo(mstrSerialNo);
						// The bitmap is converted to bytes and Base64-encoded, then uploaded with
						// the application date and sign type. The dialog is not closed here; the
						// controller closes it through dimiss.
						creditImpower.setBase64(Base64Util.encode(BitmapHelper.convertBitmap2Bytes(mSignBitmap)));
						mCreditImpowerController.uploadSigin(creditImpower, lApplyDate, mintSignType);
					}
				}
				break;

			case R.id.btn_impower_cancel:
				if (mdgSign.isShowing())
					mdgSign.cancel();

				break;
			default:
				break;
			}
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.torronia.mobile.credit.manager.controller.CreditImpowerController.
	 * UpdateviewListener#update(int)
	 */
	@Override
	public void update(int operate) {
		// Operate codes from the impower controller: 1 and 3 are forwarded to the impower
		// fragment, and 3 also refreshes the signature rows. 2 reloads credit query, and 6 reloads
		// the first-check result and manager check. Any other code is ignored.
		switch (operate) {
		case 1:
			if (mfrmCreditImpower != null) {
				mfrmCreditImpower.update(operate);
			}
			break;
		case 6:
			mFirstCheckController.getFirstChecResult(mstrSerialNo);
			mFirstCheckController.checkCustManager(MainApp.getInstance()
					.getSharePreferencesValue("loginId"));
			break;

		case 2:
			mCreditQueryController.getCreditQuery(mstrSerialNo);
			break;
		case 3:
			initSignLayout();
			if (mfrmCreditImpower != null) {
				mfrmCreditImpower.update(operate);
			}
			break;
		}
	}

	/**
	 * 签名初始化布局
	 */
	private void initSignLayout() {
		// The marital code is read from the msterial preference.
		String lstrMaritalCode = MainApp.getInstance().getSharePreferencesValue("msterial");
		if (!mstrTag.equals(ACTION_BROWSE_VALUE)) {
			// Uses the newest impower row by order id. A non-empty applicant or spouse path hides
			// that row, so a stored signature is not asked for again.
			CreditImpower creditImpower = MainApp.mDBMgr.gettCreditImpower()
					.getFirstRowOrderIdDesc();

			mlayoutSignature.setVisibility(View.VISIBLE);
			// 已婚时显示配偶签名
			if (lstrMaritalCode.equals("10")) {
				mlayoutSpouseSignature.setVisibility(View.VISIBLE);
			}

			if (creditImpower != null) {
				if (!Datautils.wrap(creditImpower.getApplicantSiginPath())
						.isEmpty()) {
					mlayoutSignature.setVisibility(View.GONE);
				}

				if (!Datautils.wrap(creditImpower.getSpouseSiginPath())
						.isEmpty()) {
					mlayoutSpouseSignature.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * 显示意向审查警告对话框
	 */
	private void showIntentCheckWarnDg(){
		// A new warning dialog is built on each call.
		mvWarning = LayoutInflater.from(mContext).inflate(R.layout.dialog_intent_check_error, null);
		
		mbtnWarningCancel = (Button) mvWarning.findViewById(R.id.btn_warning_cancle);
		mbtnWarningConfirm = (Button) mvWarning.findViewById(R.id.btn_warning_confirm);
		
		mbtnWarningCancel.setOnClickListener(intentCheckWarnDgListener);
		mbtnWarningConfirm.setOnClickListener(intentCheckWarnDgListener);
		
		mdgWarning = new Dialog(mContext,R.style.style_config_dialog);
		mdgWarning.setContentView(mvWarning);
		mdgWarning.show();

		mdgWarning.setCanceledOnTouchOutside(false);
		LayoutParams lparams = mdgWarning.getWindow().getAttributes();

		mdgWarning.getWindow().setAttributes(lparams);
	}
	
	/**
	 * 意向审查警告对话框按钮事件
	 */
	private OnClickListener intentCheckWarnDgListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_warning_cancle:
				// Cancel only closes the dialog. mintIndex stays on intent info, so the next Next
				// tap shows the warning again.
				if (mdgWarning.isShowing())
					mdgWarning.cancel();
				
				break;
			case R.id.btn_warning_confirm:
				if (mdgWarning.isShowing())
					mdgWarning.cancel();
				// Re-reads the intent data from the fragment and commits it, then advances exactly
				// as the non-zero branch of Next does.
				mIntnetCheckController.commitIntnetCheckStatus(mfrmIntentInfo.getSaveData());
			
				if (mfrmBasicInfo == null)
					mfrmBasicInfo = new ApplyBasicInfoFragment(mContext);

				mintIndex = INT_FRAGMENT_BASIC_INFO;
				mstrFragmentTitle = getResources().getString(
						R.string.str_market_intenet_check);
				openFragment(getResources().getString(
						R.string.str_market_basic_info),
						mfrmBasicInfo);
				mrbApplyBasicInfo.setEnabled(true);
				mrbApplyBasicInfo.setChecked(true);

				mCreditBaiscInfoController.getBasicInfo(
						mstrSerialNo, mstrBasicTag);
				if(mstrBasicTag!=null&&mstrBasicTag.equals(CreditApplyActivity.ACTION_NEW_VALUE)){
					 mstrBasicTag = "";
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Closes the activity when called; nothing in this class calls it.
	 */
	public void onFinish() {
		finish();
	}
	
	/* (non-Javadoc)
	 * @see com.torronia.mobile.credit.manager.controller.CreditImpowerController.UpdateviewListener#dimiss()
	 */
	@Override
	public void dimiss() {
		// Called by the impower controller to close the signature dialog after an upload.
		if (mdgSign.isShowing())
			mdgSign.cancel();
	}
	
	/**
	 * 处理返回键操作
	 */
	@Override
	public void onBackPressed() {
		
		// The first press stores its time, posts the hint and moves the index to 1. If the second
		// press is within 2000 ms, the activity finishes. For example, presses at 1000 and 2500
		// are 1500 ms apart, so it finishes; presses at 1000 and 3500 are not, and the index wraps
		// to 0, so the third press starts over with a new hint.
		mExitHits[mExitHitIndex] = SystemClock.uptimeMillis();
		if (mExitHitIndex == 0)
			mHandler.sendEmptyMessage(MSG_EXIT_APPLY_CODE);
		
		if (mExitHitIndex == 1) {
			if (SystemClock.uptimeMillis() - mExitHits[0] < 2000) {
				finish();
			} 
		}
		
		mExitHitIndex = mExitHitIndex < 1 ? mExitHitIndex + 1 : 0;
	}
	
	/**
	 * 消息处理
	 */
	Handler mHandler = new Handler() {
		// Shows the exit hint for MSG_EXIT_APPLY_CODE and ignores other messages.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_EXIT_APPLY_CODE:
			    Toast.makeText(mContext, getResources().getString(R.string.msg_exit_apply), Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
}
