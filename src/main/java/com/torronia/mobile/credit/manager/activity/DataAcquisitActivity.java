/*
 * Hosts the data-collection survey screen: a column of radio buttons swaps fragments into one
 * content area, and each tab also asks its matching controller to load data for the survey ID read
 * from the "ACQUISITNO" preference. initData obtains each controller as a shared instance, or
 * creates it when none is returned. initData must run after initial, because it immediately fires
 * the credit-info tab click, which needs the bound views. A single save button appears only on
 * four editable tabs, and not in browse mode. It dispatches on mintIndex, the last editable tab
 * opened, validating that fragment's data before committing it through the controller. Back must
 * be pressed twice within two seconds to leave.
 */
package com.torronia.mobile.credit.manager.activity;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.image.loader.AsyncImageLoader;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.AcquisitBasicInfoController;
import com.torronia.mobile.credit.manager.controller.ApplyFamilyController;
import com.torronia.mobile.credit.manager.controller.CashStreamAnalysisController;
import com.torronia.mobile.credit.manager.controller.CreditApproveController;
import com.torronia.mobile.credit.manager.controller.CreditInfoController;
import com.torronia.mobile.credit.manager.controller.FieldInspectionController;
import com.torronia.mobile.credit.manager.controller.InspectionConclusionController;
import com.torronia.mobile.credit.manager.controller.LoanDerivationRateController;
import com.torronia.mobile.credit.manager.controller.LoanDetailsController;
import com.torronia.mobile.credit.manager.controller.LoanGuaranteeInfoController;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.view.AcquisitBasicInfoFragment;
import com.torronia.mobile.credit.manager.view.CashSteamAnalysisFragment;
import com.torronia.mobile.credit.manager.view.CreditApproveOpinionFragment;
import com.torronia.mobile.credit.manager.view.CreditInfoFragment;
import com.torronia.mobile.credit.manager.view.FamilyInfoFragment;
import com.torronia.mobile.credit.manager.view.FieldInspectionFragment;
import com.torronia.mobile.credit.manager.view.GuaranteeInfoFragment;
import com.torronia.mobile.credit.manager.view.InspectConclusFragment;
import com.torronia.mobile.credit.manager.view.LoanDerivationRateFragment;
import com.torronia.mobile.credit.manager.view.LoanDetailsFragment;
import com.torronia.mobile.credit.manager.view.ViewDataFragment;

import java.io.File;

/** 数据采集调查主界面
 */
public class DataAcquisitActivity extends ActivityBase implements
		OnClickListener, LogicUtils<Void> {
	private final String TAG = DataAcquisitActivity.class.getSimpleName();
	// 双击退出设置变量
	private static final int MSG_EXIT_APPLY_CODE = 1;
	/**
	 * Size of the ring buffer mlExitHits, and so the number of back presses needed to exit.
	 */
	private static final int INT_EXIT_CLICK_NUM_CODE = 2;
	private Context mContext;
	private ImageView mivLogo;
	private TextView mtvSubAcquisitTitle;
	private TextView mtvQuartAnspectTitle;
	private RadioButton mrbCreditInfo;
	private RadioButton mrbCashFlowCheck;
	private RadioButton mrbLoanDerivationRate;
	private RadioButton mrbLoanDetails;
	private RadioButton mrbWarrantyInformation;
	private RadioButton mrbInspectionTable;
	private RadioButton mrbMarketFamilyInfo;
	private RadioButton mrbBaseSituation;
	private RadioButton mrbInspectionConclusion;
	private RadioButton mrbMarketImageData;
	private RadioButton mrbMarketApprovalOpinion;
	
	private CreditInfoFragment mCreditInfoFragment;
	private CreditInfoController mCreditInfoController;
	
	// 内容区
	private InspectConclusFragment mfrmInspectConclus;// 检查结果
	private FieldInspectionFragment mfrmFieldInspection;// 实地点查核明细表
	private CashSteamAnalysisFragment mfrmCashSteamAnalysis; // 资金流向分析
	private LoanDetailsFragment mfrmLoanDetails; // 借款用户信息
	private FamilyInfoFragment mfrmFamilyInfo; // 家庭信息
	private ViewDataFragment mfrmViewData; // 查看影像资料
	private GuaranteeInfoFragment mfrmGuaranteeInfo; // 贷款担保信息
	private LoanDerivationRateFragment mfrmLoanDerivationRate; // 贷款偏离度分析
	private AcquisitBasicInfoFragment mfrmAcquisitBasicInfo; // 调查基本信息
	private CreditApproveOpinionFragment mfrmGrantingList;  // 审查审批意见
	
	/**
	 * Intent extra key whose value is NEW, EDIT or BROWSE. Only NEW changes the subtitle, and only
	 * BROWSE hides the save button on editable tabs.
	 */
	public static final String STR_ACTION_PARAM = "PARAM";
	// 新建数据采集调查
	public static final String STR_ACTION_NEW_VALUE = "NEW";
	// 修改数据采集调查
	public static final String STR_ACTION_EDIT_VALUE = "EDIT";
	// 查看数据采集调查
	public static final String STR_ACTION_BROWSE_VALUE = "BROWSE";

	private FragmentManager mFragmentManager;
	private String mstrFragmentTitle;
	private String mstrTag;

	public static final int INT_CUSTOMER_SIGIN = 0;
	public static final int INT_CREDIT_MANAGER_SIGIN = 1;

	/**
	 * Cycles 0, 1, 0 and selects the slot in mlExitHits that records the uptime of the current
	 * back press.
	 */
	private int mintExitHitIndex;
	private long[] mlExitHits;
	
	// 数据采集主表对应的中间表GUID
	private String mstrQuartAnspectId;
	// 家庭信息控制器
	private ApplyFamilyController mApplyFamilyController;
	// 审批意见控制器
	private CreditApproveController mCreditApproveController;
	// 现场调查Controller
	private FieldInspectionController mFieldInspectionController;
	// 检查结果Controller
	private InspectionConclusionController mInspectionConclusionController;
	// 借款用户信息Controller
	private LoanDetailsController mLoanDetailsController;
	// 贷款偏离度分析Controller
	private LoanDerivationRateController mLoanDerivationRateController;
	// 调查基本信息Controller
	private AcquisitBasicInfoController mAcquisitBasicInfoController;
	// 资金流向分析Controller
	private CashStreamAnalysisController mCashStreamAnalysisController;
	
	/**
	 * Read from the same "ACQUISITNO" preference as mstrQuartAnspectId; this is the ID passed to
	 * every controller load.
	 */
	private String mstrAcquisitId;
	//保存按钮
	private Button mbtnNextStep;

	/**
	 * Values stored in mintIndex that tell the save listener which fragment to validate and which
	 * controller to commit through.
	 */
	private final int INT_SURVEY_SPOT_INFO = 0;// 现场调查信息
	private final int INT_INSPECT_CONCLUS_INFO = 1;// 检查结果信息
	private final int INT_BASE_INFO = 2;// 基本信息
	private final int INT_CASH_STREAM_ANALYSIS = 3;// 资金流向分析信息
	// 标记上一次点击标签（用于点击保存按钮）
	private int mintIndex;
	
	/**
	 * Used as both the key and the value of the preference written when the image tab opens.
	 */
	private String STR_ACTION_DONE = "DONE";
	private LoanGuaranteeInfoController mLoanGuarInfo;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_data_acquisit);
		MainApp.getInstance().addActivity(this);
		mContext = DataAcquisitActivity.this;
		
		// May be null when no extra is passed. initData checks for null before calling equals, and
		// the other uses call STR_ACTION_BROWSE_VALUE.equals(mstrTag), which simply returns false
		// on null.
		mstrTag = getIntent().getStringExtra(STR_ACTION_PARAM);
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue(
				"ACQUISITNO");
		// The order matters: initial binds views and listeners, then initData clicks the credit
		// tab, which needs those views and mCreditInfoController. initImage needs mivLogo.
		initial();
		initData();
		initImage();
	}

	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// 销毁家庭信息控制器
		if (mApplyFamilyController != null) {
			mApplyFamilyController.destory();
		}
		// 销毁审批意见控制器
		if (mCreditApproveController != null) {
			mCreditApproveController.destory();
		}
		// 销毁资金流向分析控制器
		if(mCashStreamAnalysisController != null){
			mCashStreamAnalysisController.destory();
		}
		// Mirrors the addActivity call in onCreate, after the controllers are destroyed.
		MainApp.getInstance().removeActivity(this);
		super.onDestroy();
	}

	public void initial() {
		mivLogo = (ImageView) findViewById(R.id.iv_survey_main_logo);
		mtvSubAcquisitTitle = (TextView) findViewById(R.id.tv_sub_acquisit_title);
		mrbCreditInfo = (RadioButton) findViewById(R.id.rb_credit_info);
		mrbCashFlowCheck = (RadioButton) findViewById(R.id.rb_cash_flow_check);
		mrbLoanDerivationRate = (RadioButton) findViewById(R.id.rb_loan_derivation_rate);
		mrbLoanDetails = (RadioButton) findViewById(R.id.rb_loan_details);
		mrbWarrantyInformation = (RadioButton) findViewById(R.id.rb_warranty_information);
		mrbInspectionTable = (RadioButton) findViewById(R.id.rb_inspection_table);
		mrbMarketFamilyInfo = (RadioButton) findViewById(R.id.rb_market_family_info);
		mrbBaseSituation = (RadioButton) findViewById(R.id.rb_base_situation);
		mrbInspectionConclusion = (RadioButton) findViewById(R.id.rb_inspection_conclusion);
		mrbMarketImageData = (RadioButton) findViewById(R.id.rb_market_image_data);
		mrbMarketApprovalOpinion = (RadioButton) findViewById(R.id.rb_market_approval_opinion);
		mtvQuartAnspectTitle = (TextView) findViewById(R.id.tv_quartanspect_sub_title);
		mbtnNextStep = (Button) findViewById(R.id.btn_survey_nextstep);
		// openFragment uses this platform fragment manager for every tab switch.
		mFragmentManager = getFragmentManager();
		
		// 设置事件监听器
		mrbCreditInfo.setOnClickListener(this);
		mrbCashFlowCheck.setOnClickListener(this);
		mrbLoanDerivationRate.setOnClickListener(this);
		mrbLoanDetails.setOnClickListener(this);
		mrbWarrantyInformation.setOnClickListener(this);
		mrbInspectionTable.setOnClickListener(this);
		mrbMarketFamilyInfo.setOnClickListener(this);
		mrbBaseSituation.setOnClickListener(this);
		mrbInspectionConclusion.setOnClickListener(this);
		mrbMarketImageData.setOnClickListener(this);
		mrbMarketApprovalOpinion.setOnClickListener(this);
		// 信贷信息查询
		mrbCreditInfo.setChecked(true);
		// The save button has its own listener rather than this activity's onClick, so pressing it
		// neither hides it nor changes the current tab.
		mbtnNextStep.setOnClickListener(mNextStepOnListener);
	}

	public void initData() 
	{
		// Only a NEW survey gets the unfinished subtitle; EDIT, BROWSE and a missing extra leave
		// the layout's text.
		if (mstrTag != null && mstrTag.equals(STR_ACTION_NEW_VALUE)) 
		{
			mtvSubAcquisitTitle.setText(getResources().getString(
					R.string.str_acquisit_unfinished));
		}
		MainApp.getInstance().setSharedPreferences("credit_type", "survey");
		// 模块标题：家庭信息
		mstrFragmentTitle = mContext.getResources().getString(
				R.string.str_market_family_info);
		// One slot per back press, holding uptimeMillis values compared in onBackPressed.
		mlExitHits = new long[INT_EXIT_CLICK_NUM_CODE];
		// Before any editable tab opens, mintIndex points at the inspection-conclusion case, which
		// commits nothing while mfrmInspectConclus is still null.
		mintIndex = INT_INSPECT_CONCLUS_INFO;
		// 获得调查主表的guid
		mstrAcquisitId = MainApp.getInstance().getSharePreferencesValue(
				"ACQUISITNO");
		// 初始化所有Controller
		mApplyFamilyController = ApplyFamilyController.getInstance();
		if (mApplyFamilyController == null) {
			mApplyFamilyController = new ApplyFamilyController(mContext);
		}
		mCreditApproveController = CreditApproveController.getInstance();
		if (mCreditApproveController == null) {
			mCreditApproveController = new CreditApproveController(mContext);
		}
		mFieldInspectionController = FieldInspectionController.getInstance();
		if (mFieldInspectionController == null) {
			mFieldInspectionController = new FieldInspectionController(mContext);
		}
		mInspectionConclusionController = InspectionConclusionController
				.getInstance();
		if (mInspectionConclusionController == null) {
			mInspectionConclusionController = new InspectionConclusionController(
					mContext);
		}
		mLoanDetailsController = LoanDetailsController.getInstance();
		if (mLoanDetailsController == null) {
			mLoanDetailsController = new LoanDetailsController(mContext);
		}
		mLoanDerivationRateController = LoanDerivationRateController
				.getInstance();
		if (mLoanDerivationRateController == null) {
			mLoanDerivationRateController = new LoanDerivationRateController(
					mContext);
		}
		mCreditInfoController = CreditInfoController.getInstance();
		if (mCreditInfoController == null){
			mCreditInfoController = new CreditInfoController(mContext);
		}
		// 首次进入默认调用信贷信息
		mrbCreditInfo.callOnClick();
		mLoanGuarInfo = LoanGuaranteeInfoController.getInstance();
		if (mLoanGuarInfo == null){
			mLoanGuarInfo = new LoanGuaranteeInfoController(mContext);
		}
		// 数据采集调查基本信息
		mAcquisitBasicInfoController = AcquisitBasicInfoController.getInstance();
		if (mAcquisitBasicInfoController == null){
			mAcquisitBasicInfoController = new AcquisitBasicInfoController(mContext);
		}
		// 资金流向分析
		mCashStreamAnalysisController = CashStreamAnalysisController.getInstance(mContext);
		if(mCashStreamAnalysisController == null){
			mCashStreamAnalysisController = new CashStreamAnalysisController(mContext);
		}
	}

	private void openFragment(String strTitle, Fragment fragment) {
		// When the fragment is already attached, the title and transaction are skipped, so
		// clicking the current tab again does not redo them.
		if (!fragment.isAdded()) {

			mtvQuartAnspectTitle.setText(strTitle);
			// The "module_title" preference receives mstrFragmentTitle, which initData sets to the
			// family-info title, not the strTitle passed in.
			MainApp.getInstance().setSharedPreferences("module_title",
					mstrFragmentTitle);
			FragmentTransaction transaction = mFragmentManager
					.beginTransaction();
			// replace removes whatever fragment is in flayout_content, so one tab's fragment is
			// attached at a time. Each fragment object stays in its field and is reused on the
			// next visit.
			transaction.replace(R.id.flayout_content, fragment);
			transaction.commit();
		}
	}

	public void onClick(View v) {
		// Every tab starts with the button hidden and labelled "save"; only the editable cases
		// show it again.
		mbtnNextStep.setVisibility(View.GONE);
		mbtnNextStep.setText(getResources().getString(R.string.save));
		switch (v.getId()) {
		// 切换菜单---信贷信息
		case R.id.rb_credit_info:
			// Each tab's fragment is created lazily on first selection and then reused.
			if(mCreditInfoFragment==null)
				mCreditInfoFragment = new CreditInfoFragment(mContext);
			openFragment(getResources().getString(R.string.str_credit_information), mCreditInfoFragment);
			mCreditInfoController.getCreditInfo(mstrAcquisitId);
			// 隐藏保存按钮
			mbtnNextStep.setVisibility(View.GONE);
			break;
		// 切换菜单---资金流向分析
		case R.id.rb_cash_flow_check:
			if (mfrmCashSteamAnalysis == null) {
				mfrmCashSteamAnalysis = new CashSteamAnalysisFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_cash_flow),
					mfrmCashSteamAnalysis);
			// Records this as the tab the save button will commit.
			mintIndex = INT_CASH_STREAM_ANALYSIS;
			mCashStreamAnalysisController
					.getCashStreamAnalysis(mstrAcquisitId);
			// Browse mode uses INVISIBLE here, so the button keeps its space, while the other
			// editable tabs use GONE.
			mbtnNextStep.setVisibility(STR_ACTION_BROWSE_VALUE.equals(mstrTag)
					? View.INVISIBLE: View.VISIBLE);
			break;
		// 切换菜单---贷款偏离度分析
		case R.id.rb_loan_derivation_rate:
			if (mfrmLoanDerivationRate == null) {
				mfrmLoanDerivationRate = new LoanDerivationRateFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_loan_derivation_rate),
					mfrmLoanDerivationRate);
			mLoanDerivationRateController
					.getLoanDerivationRate(mstrAcquisitId);
			mbtnNextStep.setVisibility(View.GONE);
			break;
		// 切换菜单---借款用户信息
		case R.id.rb_loan_details:
			if (mfrmLoanDetails == null) {
				mfrmLoanDetails = new LoanDetailsFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_loan_details),
					mfrmLoanDetails);
			mLoanDetailsController.getLoanDetails(mstrAcquisitId);
			mbtnNextStep.setVisibility(View.GONE);
			break;
		// 切换菜单---担保信息
		case R.id.rb_warranty_information:
			if (mfrmGuaranteeInfo == null) {
				mfrmGuaranteeInfo = new GuaranteeInfoFragment(mContext);
			}
			openFragment(
					getResources()
							.getString(R.string.str_warranty_information),
					mfrmGuaranteeInfo);
			mLoanGuarInfo.getLoanGuateeInfoList(mstrAcquisitId);
			mbtnNextStep.setVisibility(View.GONE);
			break;
		// 切换菜单---家庭信息
		case R.id.rb_market_family_info:
			if (mfrmFamilyInfo == null) {
				mfrmFamilyInfo = new FamilyInfoFragment(mContext, true);
			}
			// The survey ID is written under "SEARIALNO" before the family fragment opens.
			MainApp.getInstance().setSharedPreferences("SEARIALNO",
					mstrAcquisitId);
			openFragment(
					getResources().getString(R.string.str_market_family_info),
					mfrmFamilyInfo);
			mApplyFamilyController.getFamilyList(mstrAcquisitId);
			mbtnNextStep.setVisibility(View.GONE);
			break;
		// 切换菜单---基本情况
		case R.id.rb_base_situation:
			mbtnNextStep.setVisibility(View.VISIBLE);
			if (mfrmAcquisitBasicInfo == null) {
				mfrmAcquisitBasicInfo = new AcquisitBasicInfoFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_base_situation),
					mfrmAcquisitBasicInfo);
			mintIndex = INT_BASE_INFO;
			mAcquisitBasicInfoController.getEssentialInformation(mstrAcquisitId);
			// Overrides the VISIBLE set at the start of this case, so browse mode still ends with
			// the button gone.
			mbtnNextStep.setVisibility(STR_ACTION_BROWSE_VALUE.equals(mstrTag) ? View.GONE
					: View.VISIBLE);
			break;
		// 切换菜单---现场调查
		case R.id.rb_inspection_table:
			if (mfrmFieldInspection == null) {
				mfrmFieldInspection = new FieldInspectionFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_inspection_table),
					mfrmFieldInspection);
			mintIndex = INT_SURVEY_SPOT_INFO;
			mFieldInspectionController.getSurveySpot(mstrAcquisitId);
			mbtnNextStep.setVisibility(STR_ACTION_BROWSE_VALUE.equals(mstrTag) ? View.GONE
					: View.VISIBLE);
			break;
		// 切换菜单---检查结果
		case R.id.rb_inspection_conclusion:
			if (mfrmInspectConclus == null) {
				mfrmInspectConclus = new InspectConclusFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_inspection_conclusion),
					mfrmInspectConclus);
			mintIndex = INT_INSPECT_CONCLUS_INFO;
			mInspectionConclusionController
					.getInspectionConclusion(mstrAcquisitId);
			mbtnNextStep.setVisibility(STR_ACTION_BROWSE_VALUE.equals(mstrTag) ? View.GONE
					: View.VISIBLE);
			break;
		// 切换菜单---市场影像资料
		case R.id.rb_market_image_data:
			if (mfrmViewData == null) {
				mfrmViewData = new ViewDataFragment(mContext);
			}
			// The image tab starts no controller load; it only writes the DONE preference and
			// opens the fragment.
			MainApp.getInstance().setSharedPreferences(STR_ACTION_DONE,
					STR_ACTION_DONE);
			openFragment(
					getResources().getString(R.string.str_market_image_data),
					mfrmViewData);
			mbtnNextStep.setVisibility(View.GONE);
			break;
		// 切换菜单---市场审批意见
		case R.id.rb_market_approval_opinion:
			if (mfrmGrantingList == null) {
				mfrmGrantingList = new CreditApproveOpinionFragment(mContext);
			}
			openFragment(
					getResources().getString(R.string.str_examine_approve),
					mfrmGrantingList);
			mCreditApproveController.getCreditApporveOpion(mstrAcquisitId, true);
			mbtnNextStep.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * The logo background is replaced only when main_logo.png in the skin cache decodes to a
	 * bitmap; otherwise the layout's default stays.
	 */
	void initImage() {
		String imagePath = MainApp.CACHE_SKIN_PATH + File.separator
				+ "main_logo.png";
		AsyncImageLoader imageLoader = new AsyncImageLoader(mContext);
		if (imagePath != null) {
			Bitmap bitmap = imageLoader.getBitmapFromFile(imagePath);
			if (bitmap != null) {
				mivLogo.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
		}
	}

	/** 双击退出
	 */
	public void onBackPressed() {
		// Trace: the first press stores its time in slot 0, queues the toast and moves the index
		// to 1. A second press 1500 ms later finishes the activity, because 1500 is under 2000. A
		// second press 2500 ms later does not; the index wraps to 0, so the next press shows the
		// toast again.
		mlExitHits[mintExitHitIndex] = SystemClock.uptimeMillis();
		if (mintExitHitIndex == 0) {
			mHandler.sendEmptyMessage(MSG_EXIT_APPLY_CODE);
		}
		if (mintExitHitIndex == 1 && (SystemClock.uptimeMillis() - mlExitHits[0] < 2000)) {
			finish();
		}
		mintExitHitIndex = (mintExitHitIndex < INT_EXIT_CLICK_NUM_CODE - 1 ? mintExitHitIndex + 1 : 0);
	}

	/**
	 * Created when the activity object is constructed, so it is bound to that thread's looper; the
	 * toast is shown from there.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_EXIT_APPLY_CODE:
				Toast.makeText(
						mContext,
						getResources().getString(R.string.msg_exit_acquisit),
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};
	
	private OnClickListener mNextStepOnListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Acts on the last editable tab opened. A case commits only when its fragment exists
			// and its isCheckData passes, handing the fragment's getSaveData result to the
			// matching controller.
			switch (mintIndex) {
			// 现场调查保存
			case INT_SURVEY_SPOT_INFO:
				if (mfrmFieldInspection != null && mfrmFieldInspection.isCheckData()) {
					mFieldInspectionController.commitSurveySpot(mfrmFieldInspection.getSaveData());
				}
				break;
			// 检查结果保存
			case INT_INSPECT_CONCLUS_INFO:
				if (mfrmInspectConclus != null && mfrmInspectConclus.isCheckData()) {
					mInspectionConclusionController
							.commitInspectionConclusion(mfrmInspectConclus.getSaveData());
				}
				break;
				// 基本信息保存
			case INT_BASE_INFO:
				if (mfrmAcquisitBasicInfo != null && mfrmAcquisitBasicInfo.isCheckData()) {
					mAcquisitBasicInfoController.commitEssentialInformation(mfrmAcquisitBasicInfo.getSaveData());
				}
				break;
			// 资金流向分析保存
			case INT_CASH_STREAM_ANALYSIS:
				if(mfrmCashSteamAnalysis != null && mfrmCashSteamAnalysis.isCheckData()){
					mCashStreamAnalysisController.commitCashStreamAnalysis(mfrmCashSteamAnalysis.getSaveData());
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The activity satisfies LogicUtils but holds no form of its own, so it reports false here and
	 * null from getSaveData.
	 */
	@Override
	public boolean isCheckData() {
		return false;
	};

	@Override
	public Void getSaveData() {
		return null;
	};

}
