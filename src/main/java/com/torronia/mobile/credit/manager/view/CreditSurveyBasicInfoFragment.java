/*
 * Hosts the basic-information step of a field credit survey: a row of paired tab buttons (a text
 * button and an icon button per section) switches between up to five child fragments inside one
 * container. The "survey_type" preference picks which sections are shown, which ones validation
 * requires and which subclass of CreditSurveyBasicInfo the merged result uses. Child fragments are
 * created lazily on first click, then cached and hidden or shown through openFragment, so any data
 * entered in them survives tab switches. Callers run isCheckData before getSaveData. getSaveData
 * overlays each opened section's data onto the record already stored for the survey number.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditSurveyBasicInfoController;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoFarmerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoHighCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoPrivateSimplifiedClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoSpecificCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;

/**
 * 实地调查第二节 基本情况
 */
public class CreditSurveyBasicInfoFragment extends Fragment implements
		View.OnClickListener,CreditSurveyBasicInfoController.UpdateviewListener {

	private final String TAG = "CreditSurveyBasicInfo";
	/**
	 * Used as Message.what values for mHandler; each code maps to one toast naming a required
	 * section the user never opened.
	 */
	private final int MSG_BUSINESS_STATUS_IS_NULL = 1; //工商业经营情况为空
	private final int MSG_WORKING_SITUATION_IS_NULL = 2;//务工情况为空
	private final int MSG_RELATIONS_ANSLYSIS_IS_NULL = 3;//关联分析为空
	private final int MSG_APPLICATION_IS_NULL = 4;//申请情况为空
	
	
	/**
	 * Comes from the constructor, or from getActivity() in onCreateView when the no-argument
	 * constructor was used; the child fragments and the toasts all receive it.
	 */
	private Context mContext;

	private View mvContent;

	/**
	 * The text tab buttons. Each has a matching icon button below, and both are always checked
	 * together.
	 */
	private RadioButton rbLivingConditions;
	private RadioButton rbBusinessCircumstance;
	private RadioButton rbWorkingSituation;
	private RadioButton rbRelationsAnalysis;
	private RadioButton rbApplicationCondition;

	/**
	 * Icon tab buttons; onClick treats each one exactly like its text partner.
	 */
	private RadioButton rbLivingConditionsIcon;
	private RadioButton rbBusinessCircumstanceIcon;
	private RadioButton rbWorkingSituationIcon;
	private RadioButton rbRelationsAnalysisIcon;
	private RadioButton rbApplicationConditionIcon;

	/**
	 * A 3-dip strip whose side margins init sets from how many tabs remain visible.
	 */
	private View mvSurveyTimeLine;

	/**
	 * Child sections, created on first use and then reused; a null one means its tab was never
	 * opened in this view. isCheckData and getSaveData depend on that.
	 */
	private CreditSurveyLivingConditionsFragment mfrmLivingConditions;
	private CreditSurveyBusinessCircumstanceFragment mfrmBusinessCircumstance;
	private CreditSurveyWorkingSituationFragment mfrmWorkingSituation;
	private CreditSurveyRelationsAnalysisFragment mfrmRelationsAnalysis;
	private CreditSurveyApplicationFragment mfrmApplicationCondition;

	private FragmentManager mFragmentManager;
	/**
	 * The child fragment last passed to openFragment; it is null until initData opens the first
	 * section.
	 */
	private Fragment mCurrentFragment;

	private CreditSurveyBasicInfoController mController;
	/**
	 * Both values are read from MainApp shared preferences and compared as string codes such as
	 * "1" through "7".
	 */
	private String mstrCustomerType,// 客户类型
			mstrSurveyNo;//调查号

	/**
	 * Keeps the given context so child fragments can be built with it before the fragment is
	 * attached.
	 */
	public CreditSurveyBasicInfoFragment(Context context) {
		this.mContext = context;
	}

	/**
	 * Leaves mContext null; onCreateView then falls back to the host activity.
	 */
	public CreditSurveyBasicInfoFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Fills mContext here because the no-argument constructor never set it.
		if (mContext == null)
			mContext = getActivity();
		mvContent = inflater.inflate(
				R.layout.fragment_credit_survery_basic_info, container, false);
		// Must be set before any isCheckData or getSaveData call, because both branch on it.
		mstrCustomerType = MainApp.getInstance().getSharePreferencesValue(
				"survey_type");
		// init has to run first: initData checks radio buttons and uses mFragmentManager, and init
		// assigns both.
		init();
		initData();
		return mvContent;
	}

	@Override
	public void onResume() {
		// Only re-checks the first tab's buttons; whichever child fragment is currently shown
		// stays as it is.
		restRB();
		super.onResume();
	}

	// 初始化控件
	private void init() {
		// Child fragments go into this fragment's own child manager, so they are nested inside it
		// rather than added to the activity.
		mFragmentManager = getChildFragmentManager();
		rbLivingConditions = (RadioButton) mvContent
				.findViewById(R.id.rb_living_conditions);// 居住情况
		rbBusinessCircumstance = (RadioButton) mvContent
				.findViewById(R.id.rb_business_circumstance);// 工商业经营情况
		rbWorkingSituation = (RadioButton) mvContent
				.findViewById(R.id.rb_working_situation);// 务工情况
		rbRelationsAnalysis = (RadioButton) mvContent
				.findViewById(R.id.rb_relations_analysis);// 关联分析
		rbApplicationCondition = (RadioButton) mvContent
				.findViewById(R.id.rb_application_condition);// 报表及申请情况

		rbLivingConditionsIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_living_condition);// 居住情况
		rbBusinessCircumstanceIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_business_premises);// 工商业经营情况
		rbWorkingSituationIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_working_situation);// 务工情况
		rbRelationsAnalysisIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_relations_analysis);// 关联分析
		rbApplicationConditionIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_survey_application);// 报表及申请情况

		mvSurveyTimeLine = mvContent
				.findViewById(R.id.v_field_survey_time_line);

		rbLivingConditions.setOnClickListener(this);
		rbBusinessCircumstance.setOnClickListener(this);
		rbWorkingSituation.setOnClickListener(this);
		rbRelationsAnalysis.setOnClickListener(this);
		rbApplicationCondition.setOnClickListener(this);

		rbLivingConditionsIcon.setOnClickListener(this);
		rbBusinessCircumstanceIcon.setOnClickListener(this);
		rbWorkingSituationIcon.setOnClickListener(this);
		rbRelationsAnalysisIcon.setOnClickListener(this);
		rbApplicationConditionIcon.setOnClickListener(this);

		// Tabs that do not apply to the customer type are set to GONE. If the code matches none of
		// the cases below, all five tabs stay visible and the strip has no margins.
		String lstrType = MainApp.getInstance().getSharePreferencesValue(
				"survey_type");

		// -1 is MATCH_PARENT; the margins below narrow the strip so that it spans only the visible
		// tabs.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ScaleUtils.toDip(3));

		// Hides two tabs and leaves three (living, business, relations), so the margins are 105
		// dip on each side.
		if (lstrType.equals("1")) {// 工商业
			layoutParams.leftMargin = ScaleUtils.toDip(105);
			layoutParams.rightMargin = ScaleUtils.toDip(105);

			rbWorkingSituation.setVisibility(View.GONE);
			rbWorkingSituationIcon.setVisibility(View.GONE);
			rbApplicationCondition.setVisibility(View.GONE);
			rbApplicationConditionIcon.setVisibility(View.GONE);
		}
		// Only living and business remain, two tabs, so the wider 160 dip margins pull the strip
		// in further.
		if (lstrType.equals("3")) {// 私营单位客户简化版
			layoutParams.leftMargin = ScaleUtils.toDip(160);
			layoutParams.rightMargin = ScaleUtils.toDip(160);

			rbWorkingSituation.setVisibility(View.GONE);
			rbWorkingSituationIcon.setVisibility(View.GONE);
			rbRelationsAnalysis.setVisibility(View.GONE);
			rbRelationsAnalysisIcon.setVisibility(View.GONE);
			rbApplicationCondition.setVisibility(View.GONE);
			rbApplicationConditionIcon.setVisibility(View.GONE);
		}
		// Leaves living, working and relations visible, three tabs, which again gives 105 dip
		// margins.
		if (lstrType.equals("2")|| lstrType.equals("4")) {// 务工 高端大客户
			layoutParams.leftMargin = ScaleUtils.toDip(105);
			layoutParams.rightMargin = ScaleUtils.toDip(105);

			rbBusinessCircumstance.setVisibility(View.GONE);
			rbBusinessCircumstanceIcon.setVisibility(View.GONE);
			rbApplicationCondition.setVisibility(View.GONE);
			rbApplicationConditionIcon.setVisibility(View.GONE);
		}
		// Leaves living and application visible, two tabs, which gives 160 dip margins.
		if (lstrType.equals("5")) {// 专项客户
			layoutParams.leftMargin = ScaleUtils.toDip(160);
			layoutParams.rightMargin = ScaleUtils.toDip(160);

			rbBusinessCircumstance.setVisibility(View.GONE);
			rbBusinessCircumstanceIcon.setVisibility(View.GONE);
			rbWorkingSituation.setVisibility(View.GONE);
			rbWorkingSituationIcon.setVisibility(View.GONE);
			rbRelationsAnalysis.setVisibility(View.GONE);
			rbRelationsAnalysisIcon.setVisibility(View.GONE);

		}
		
		
		// Leaves living and business visible, the same layout as code "3".
		if (lstrType.equals("7")|| lstrType.equals("6")) {// 农户
			layoutParams.leftMargin = ScaleUtils.toDip(160);
			layoutParams.rightMargin = ScaleUtils.toDip(160);

			rbWorkingSituation.setVisibility(View.GONE);
			rbWorkingSituationIcon.setVisibility(View.GONE);
			rbRelationsAnalysis.setVisibility(View.GONE);
			 rbRelationsAnalysisIcon.setVisibility(View.GONE);
			rbApplicationCondition.setVisibility(View.GONE);
			rbApplicationConditionIcon.setVisibility(View.GONE);
		}
		
		// Applied after every branch so the margins match the final set of visible tabs.
		mvSurveyTimeLine.setLayoutParams(layoutParams);

	}

	void initData() {
		mstrSurveyNo = MainApp.getInstance().getSharePreferencesValue(
				"SURVEYNO");
		// Reuses the controller's shared instance when there is one, and otherwise builds one.
		// Either way, this fragment is then registered as its listener.
		mController = CreditSurveyBasicInfoController
				.getInstance();
		if (mController == null) {
			mController = new CreditSurveyBasicInfoController(mContext);
		}
		// Registering makes update() run on controller refreshes, which reloads the
		// living-conditions section.
		mController.setmListener(this);
		// 默认显示居住情况的Fragment
		mfrmLivingConditions = new CreditSurveyLivingConditionsFragment(mContext);
		rbLivingConditions.setChecked(true);
		rbLivingConditionsIcon.setChecked(true);
		// On the first view creation mCurrentFragment is null, so openFragment takes its replace
		// branch. On a later view creation the old current fragment is removed and replaced by the
		// new one.
		openFragment(mCurrentFragment, mfrmLivingConditions);
	}

	/**
	 * 外面调用的重置rb
	 */
	public void restRB() {
		// The null checks let a caller invoke this before onCreateView has bound the buttons.
		if (rbLivingConditions != null)
			rbLivingConditions.setChecked(true);
		if (rbLivingConditionsIcon != null)
			rbLivingConditionsIcon.setChecked(true);
	}

	/**
	 * Switches the container from fromFragment to toFragment and records toFragment in
	 * mCurrentFragment. The transaction is committed only while the child manager is not
	 * destroyed.
	 */
	private void openFragment(Fragment fromFragment, Fragment toFragment) {
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		if (!mFragmentManager.isDestroyed()) {
			// The hide/show path is taken only when the current child is actually visible. This
			// keeps every opened child attached, so its input state survives.
			if (fromFragment != null && fromFragment.isVisible()) {
				// Clicking the tab that is already shown does nothing at all, not even a commit.
				if (fromFragment != toFragment) {
					mCurrentFragment = toFragment;
					// An already added fragment must be shown, not added a second time to the
					// container.
					if (!toFragment.isAdded()) { // 先判断是否被add过
						transaction
								.hide(fromFragment)
								.add(R.id.flayout_survery_basic_info_incontent, toFragment)
								.commit(); // 隐藏当前的fragment，add下一个到Activity中
					} else {
						transaction.hide(fromFragment).show(toFragment)
								.commit(); // 隐藏当前的fragment，显示下一个
					}
				}
			} else {
				// When nothing visible is current (first open, or the view was recreated), any old
				// child is removed and the container content is replaced outright.
				if (fromFragment != null)
					transaction.remove(fromFragment);
				transaction.replace(R.id.flayout_survery_basic_info_incontent, toFragment).commit();
				mCurrentFragment = toFragment;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Both buttons of a pair resolve to the same branch. For example, clicking the relations
		// icon builds the relations fragment once, checks both relations buttons and switches to
		// it.
		int lId = v.getId();
		if (lId == R.id.rb_living_conditions
				|| lId == R.id.rb_icon_living_condition) {
			// Sections are built lazily, so a tab the user never clicks leaves its field null.
			if (mfrmLivingConditions == null)
				mfrmLivingConditions = new CreditSurveyLivingConditionsFragment(mContext);
			rbLivingConditions.setChecked(true);
			rbLivingConditionsIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmLivingConditions);
		}
		if (lId == R.id.rb_business_circumstance
				|| lId == R.id.rb_icon_business_premises) {
			if (mfrmBusinessCircumstance == null)
				mfrmBusinessCircumstance = new CreditSurveyBusinessCircumstanceFragment(mContext);
			rbBusinessCircumstance.setChecked(true);
			rbBusinessCircumstanceIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmBusinessCircumstance);
		}
		if (lId == R.id.rb_working_situation
				|| lId == R.id.rb_icon_working_situation) {
			if (mfrmWorkingSituation == null)
				mfrmWorkingSituation = new CreditSurveyWorkingSituationFragment(mContext);
			rbWorkingSituation.setChecked(true);
			rbWorkingSituationIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmWorkingSituation);
		}
		if (lId == R.id.rb_relations_analysis
				|| lId == R.id.rb_icon_relations_analysis) {
			if (mfrmRelationsAnalysis == null)
				mfrmRelationsAnalysis = new CreditSurveyRelationsAnalysisFragment(mContext);
			rbRelationsAnalysis.setChecked(true);
			rbRelationsAnalysisIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmRelationsAnalysis);
		}
		if (lId == R.id.rb_application_condition
				|| lId == R.id.rb_icon_survey_application) {
			if (mfrmApplicationCondition == null)
				mfrmApplicationCondition = new CreditSurveyApplicationFragment(mContext);
			rbApplicationCondition.setChecked(true);
			rbApplicationConditionIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmApplicationCondition);
		}
	}

	/**
	 * 对各子Fragment组件的校验
	 * 
	 * @return true 意味着校验通过
	 */
	public boolean isCheckData() {
		// The living-conditions section is validated first. mfrmLivingConditions is always set by
		// initData, so it is never null here.
		boolean isCheck = true;
		if(!mfrmLivingConditions.isCheckData()){//最基本的判断
			isCheck  = false;
		}else{
			// These customer types require the business section. A null section means the user
			// never opened that tab, so a toast is posted and validation stops.
			if (mstrCustomerType.equals("1") || mstrCustomerType.equals("3")|| mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {// 工商业 私营简化版 农户
				if(!mfrmLivingConditions.isCheckData())
					return false;//1.基本情况判断
				
				if (mfrmBusinessCircumstance == null) {// 2.工商业情况判断
					this.mHandler.sendEmptyMessage(MSG_BUSINESS_STATUS_IS_NULL);
					return false;
				}else{
					// Only added sections are validated. The isAdded check is not applied to the
					// working section further down.
					if (mfrmBusinessCircumstance.isAdded()){
						boolean isCheckData =mfrmBusinessCircumstance.isCheckData();
						if(!isCheckData){
							return false;
						}
					}
				}
				
				// Only code "1" also requires the relations section; codes "3", "6" and "7" hide
				// that tab.
				if(mstrCustomerType.equals("1")){
					if (mfrmRelationsAnalysis == null) {
						this.mHandler.sendEmptyMessage(MSG_RELATIONS_ANSLYSIS_IS_NULL);
						return false;
					}
					else{//关联分析
						if (mfrmRelationsAnalysis.isAdded()){
							boolean isCheckData =mfrmRelationsAnalysis.isCheckData();
							if(!isCheckData){
								return false;
							}
						}
					}
				}
			}

			// Codes "2" and "4" require both the working and relations sections, mirroring the
			// tabs init leaves visible for them.
			if (mstrCustomerType.equals("2") || mstrCustomerType.equals("4")) {// 务工 高端大客户
				if (mfrmWorkingSituation == null){
					this. mHandler.sendEmptyMessage(MSG_WORKING_SITUATION_IS_NULL);
					return false;
				}else{
					if (!mfrmWorkingSituation.isCheckData()) {
						return false;
					}
				}
				
				if (mfrmRelationsAnalysis == null) {
					this.mHandler.sendEmptyMessage(MSG_RELATIONS_ANSLYSIS_IS_NULL);
					return false;
				}else{//关联分析
					if (mfrmRelationsAnalysis.isAdded()){
						boolean isCheckData =mfrmRelationsAnalysis.isCheckData();
						if(!isCheckData){
							return false;
						}
					}
				}
			}
			
			// Unlike the other branches, this one records failure in isCheck and does not return
			// at once. It still ends at the final return with the same false result.
			if (mstrCustomerType.equals("5")) {// 专项客户
				//申请情况的判断
				if (mfrmApplicationCondition == null){
					this.mHandler.sendEmptyMessage(MSG_APPLICATION_IS_NULL);
					isCheck = false;
				}else{
					if (mfrmApplicationCondition.isAdded()){
						boolean isCheckData =mfrmApplicationCondition.isCheckData();
						if(!isCheckData){
							isCheck = false;
						}
					}
				}
				
			}
		}
		// Any customer code not handled above passes on the living-conditions check alone.
		return isCheck;
	}

	/**
	 * 获取包括各子组件在内的调查基本情况的数据
	 */
	public CreditSurveyBasicInfo getSaveData() {
		// The stored record for this customer type and survey number is the base. Only the
		// sections that were opened overwrite its fields, so unopened tabs keep their saved
		// values.
		CreditSurveyBasicInfo lBasicInfo = MainApp.mDBMgr.gettSurveyBasicInfo().query(mstrCustomerType, new Object[] { mstrSurveyNo });
		// Stays null and is returned as null when the customer code matches none of the branches
		// below.
		CreditSurveyBasicInfo lresultBasicInfo = null;
		if (mstrCustomerType.equals("1")) {// 工商业
			BasicInfoBusinessClass lBasicInfoBusinessClass = (BasicInfoBusinessClass) lBasicInfo;
			lresultBasicInfo = lBasicInfoBusinessClass;
			// Each child's getSaveData returns an object of the same subclass. Only the fields
			// that belong to that child's section are copied onto the stored record.
			if (mfrmLivingConditions != null) {
				 lBasicInfoBusinessClass = (BasicInfoBusinessClass) mfrmLivingConditions.getSaveData();
				((BasicInfoBusinessClass) lresultBasicInfo).setBasicInfoLivingConditions(lBasicInfoBusinessClass.getBasicInfoLivingConditions());
				((BasicInfoBusinessClass) lresultBasicInfo).setWhetherBankEmployees(lBasicInfoBusinessClass.getWhetherBankEmployees());
				((BasicInfoBusinessClass) lresultBasicInfo).setWhetherBankEmployeesCode(lBasicInfoBusinessClass.getWhetherBankEmployeesCode());
			}
			if (mfrmBusinessCircumstance != null) {
				lBasicInfoBusinessClass = (BasicInfoBusinessClass) mfrmBusinessCircumstance.getSaveData();
				((BasicInfoBusinessClass) lresultBasicInfo).setBusinessCircumstance(lBasicInfoBusinessClass.getBusinessCircumstance());
			}

			if (mfrmRelationsAnalysis != null) {
				lBasicInfoBusinessClass = (BasicInfoBusinessClass) mfrmRelationsAnalysis.getSaveData();
				((BasicInfoBusinessClass) lresultBasicInfo).setRelationsAnalysis(lBasicInfoBusinessClass.getRelationsAnalysis());
			}
		} else if (mstrCustomerType.equals("2")) {// 务工
			BasicInfoWorkingClass lBasicInfoWorkingClass = (BasicInfoWorkingClass) lBasicInfo;
			lresultBasicInfo = lBasicInfoWorkingClass;
			if (mfrmLivingConditions != null) {
				lBasicInfoWorkingClass = (BasicInfoWorkingClass) mfrmLivingConditions.getSaveData();
				((BasicInfoWorkingClass) lresultBasicInfo).setBasicInfoLivingConditions(lBasicInfoWorkingClass.getBasicInfoLivingConditions());
				((BasicInfoWorkingClass) lresultBasicInfo).setWhetherBankEmployees(lBasicInfoWorkingClass.getWhetherBankEmployees());
				((BasicInfoWorkingClass) lresultBasicInfo).setWhetherBankEmployeesCode(lBasicInfoWorkingClass.getWhetherBankEmployeesCode());
			}

			if (mfrmWorkingSituation != null) {
				lBasicInfoWorkingClass = (BasicInfoWorkingClass) mfrmWorkingSituation.getSaveData();
				((BasicInfoWorkingClass) lresultBasicInfo).setWorkingSituation(lBasicInfoWorkingClass.getWorkingSituation());
			}
			if (mfrmRelationsAnalysis != null) {
				lBasicInfoWorkingClass = (BasicInfoWorkingClass) mfrmRelationsAnalysis.getSaveData();
				((BasicInfoWorkingClass) lresultBasicInfo).setRelationsAnalysis(lBasicInfoWorkingClass.getRelationsAnalysis());
			}

		} else if (mstrCustomerType.equals("3")) {//私营单位客户简化版
			BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = (BasicInfoPrivateSimplifiedClass) lBasicInfo;
			lresultBasicInfo = lBasicInfoPrivateSimplifiedClass;
			if (mfrmLivingConditions != null) {
				 lBasicInfoPrivateSimplifiedClass = (BasicInfoPrivateSimplifiedClass) mfrmLivingConditions.getSaveData();
				((BasicInfoPrivateSimplifiedClass) lresultBasicInfo).setBasicInfoLivingConditions(lBasicInfoPrivateSimplifiedClass.getBasicInfoLivingConditions());
				((BasicInfoPrivateSimplifiedClass) lresultBasicInfo).setWhetherBankEmployees(lBasicInfoPrivateSimplifiedClass.getWhetherBankEmployees());
				((BasicInfoPrivateSimplifiedClass) lresultBasicInfo).setWhetherBankEmployeesCode(lBasicInfoPrivateSimplifiedClass.getWhetherBankEmployeesCode());
			}
			if (mfrmBusinessCircumstance != null) {
				lBasicInfoPrivateSimplifiedClass = (BasicInfoPrivateSimplifiedClass) mfrmBusinessCircumstance.getSaveData();
				((BasicInfoPrivateSimplifiedClass) lresultBasicInfo).setBusinessCircumstance(lBasicInfoPrivateSimplifiedClass.getBusinessCircumstance());
			}

		} else if (mstrCustomerType.equals("4")) {//高端大客户
			BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = (BasicInfoHighCustomerClass) lBasicInfo;
			lresultBasicInfo = lBasicInfoHighCustomerClass;
			if (mfrmLivingConditions != null) {
				lBasicInfoHighCustomerClass = (BasicInfoHighCustomerClass) mfrmLivingConditions.getSaveData();
				((BasicInfoHighCustomerClass) lresultBasicInfo).setBasicInfoLivingConditions(lBasicInfoHighCustomerClass.getBasicInfoLivingConditions());
				((BasicInfoHighCustomerClass) lresultBasicInfo).setWhetherBankEmployees(lBasicInfoHighCustomerClass.getWhetherBankEmployees());
				((BasicInfoHighCustomerClass) lresultBasicInfo).setWhetherBankEmployeesCode(lBasicInfoHighCustomerClass.getWhetherBankEmployeesCode());
			}

			if (mfrmWorkingSituation != null) {
				lBasicInfoHighCustomerClass = (BasicInfoHighCustomerClass) mfrmWorkingSituation.getSaveData();
				((BasicInfoHighCustomerClass) lresultBasicInfo).setWorkingSituation(lBasicInfoHighCustomerClass.getWorkingSituation());
			}
			if (mfrmRelationsAnalysis != null) {
				lBasicInfoHighCustomerClass = (BasicInfoHighCustomerClass) mfrmRelationsAnalysis.getSaveData();
				((BasicInfoHighCustomerClass) lresultBasicInfo).setRelationsAnalysis(lBasicInfoHighCustomerClass.getRelationsAnalysis());
			}

		} else if (mstrCustomerType.equals("5")) {// 专项客户
			BasicInfoSpecificCustomerClass lBasicInfoSpecificCustomerClass = (BasicInfoSpecificCustomerClass) lBasicInfo;
			lresultBasicInfo = lBasicInfoSpecificCustomerClass;
			if (mfrmLivingConditions != null) {
				// For code "5", only the living conditions are copied; the bank-employee fields of
				// the stored record are left unchanged.
				BasicInfoSpecificCustomerClass lBasicInfoSpecificCustomerLivingClass = (BasicInfoSpecificCustomerClass) mfrmLivingConditions.getSaveData();
				((BasicInfoSpecificCustomerClass) lresultBasicInfo).setBasicInfoLivingConditions(lBasicInfoSpecificCustomerLivingClass.getBasicInfoLivingConditions());
			}
			
			if (mfrmApplicationCondition != null) {
				BasicInfoSpecificCustomerClass lSpecificCustomerClass = (BasicInfoSpecificCustomerClass) mfrmApplicationCondition.getSaveData();
				((BasicInfoSpecificCustomerClass) lresultBasicInfo).setApplication(lSpecificCustomerClass.getApplication());
			}

		}else if(mstrCustomerType.equals("7")|| mstrCustomerType.equals("6")){//农户
			BasicInfoFarmerClass lBasicInfoFarmerClass =(BasicInfoFarmerClass)lBasicInfo;
			lresultBasicInfo =lBasicInfoFarmerClass;
			if(mfrmLivingConditions!=null){
				lBasicInfoFarmerClass = (BasicInfoFarmerClass) mfrmLivingConditions.getSaveData();
				((BasicInfoFarmerClass) lresultBasicInfo).setBasicInfoLivingConditions(lBasicInfoFarmerClass.getBasicInfoLivingConditions());
				((BasicInfoFarmerClass) lresultBasicInfo).setWhetherBankEmployees(lBasicInfoFarmerClass.getWhetherBankEmployees());
				((BasicInfoFarmerClass) lresultBasicInfo).setWhetherBankEmployeesCode(lBasicInfoFarmerClass.getWhetherBankEmployeesCode());
			}
			if (mfrmBusinessCircumstance != null) {
				lBasicInfoFarmerClass = (BasicInfoFarmerClass) mfrmBusinessCircumstance.getSaveData();
				((BasicInfoFarmerClass) lresultBasicInfo).setBusinessCircumstance(lBasicInfoFarmerClass.getBusinessCircumstance());
			}
		}
		// This is the same object the database query returned, now holding the merged edits.
		return lresultBasicInfo;
	}
	/**
	 * isCheckData posts codes here rather than showing the toast directly. The Handler binds to
	 * the looper of the thread that creates this fragment, so toasts appear on that thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes without a case are ignored.
			switch (msg.what) {
			case MSG_APPLICATION_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_application_is_null) ,
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_RELATIONS_ANSLYSIS_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_relations_anslysis_is_nul) ,
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_WORKING_SITUATION_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_working_situation_is_null) ,
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_BUSINESS_STATUS_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_business_status_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void update(int reFlush) {
		// The controller's refresh flag is not used; any update simply reloads the
		// living-conditions section if it exists.
		if(mfrmLivingConditions!=null){
			mfrmLivingConditions.initData();
		}
		
	}

	/**
	 * Required by the controller listener interface; no action is taken here.
	 */
	@Override
	public void dimiss() {
		
	}
}
