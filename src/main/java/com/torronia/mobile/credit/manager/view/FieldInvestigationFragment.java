/*
 * Hosts the field-investigation step of a credit survey: it reads the customer type and survey
 * serial number from shared preferences, shows only the navigation tabs that type uses, and swaps
 * tab child fragments in and out of one container. Two rows of radio buttons, one with text and
 * one with icons, drive the same tabs; each click checks both matching buttons and then calls
 * openFragment. Tab fragments are created lazily, so a null field means the user never opened that
 * tab. isCheckData validates the opened tabs and posts a toast through mHandler for any required
 * tab that was never opened. getSaveData then merges each opened tab's values into one FieldSurvey
 * subclass chosen by customer type.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Activity;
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
import com.torronia.mobile.credit.manager.controller.FieldSurveyController;
import com.torronia.mobile.credit.manager.domain.BusinessFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FarmerfiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.HighCustomeFieldSurvey;
import com.torronia.mobile.credit.manager.domain.PrivateSimplifiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.SpecificCustomerFieldSurvey;
import com.torronia.mobile.credit.manager.domain.WorkingFieldSurvey;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;

/**
 * 实地调查对应的Fragment
 */
public class FieldInvestigationFragment extends Fragment implements
		View.OnClickListener, FieldSurveyController.UpdateviewListener {
	
	private final String TAG = "FieldInvestigationFragment";
	
	/**
	 * Comes from the Context constructor, or from the host activity in onAttach when the
	 * no-argument constructor was used; the toasts and every child fragment are built with it.
	 */
	private Context mContext;

	private View mvContent;

	/**
	 * The "survey_type" preference value. init, isCheckData and getSaveData all compare it with
	 * equals, so it must be non-null before onCreateView calls init, or a NullPointerException is
	 * thrown.
	 */
	private String mstrCustomerType;
	/**
	 * The "SURVEYNO" preference value; it is the key for the database lookup in getSaveData and
	 * the serial number stamped on a newly created survey.
	 */
	private String mstrSerialNo;

	/**
	 * The shared FieldSurveyController when getInstance returns one, otherwise a new one; this
	 * fragment registers as its listener so update can reload the home-visit tab.
	 */
	private FieldSurveyController mController;

	/**
	 * 横向布局的导航按钮
	 */
	private RadioButton rbHomeVisit, rbBusinessPremises,
			rbBusinessStatusSurvey, rbInterestsVerification,
			mrbBusinessProjectSurvey;

	/**
	 * 竖向布局的导航按钮
	 */
	private RadioButton rbHomeVisitIcon, rbBusinessPremisesIcon,
			rbBusinessStatusSurveyIcon, rbInterestsVerificationIcon,
			mrbBusinessProjectSurveyIcon;

	/**
	 * 横向布局
	 */
	private LinearLayout mlayoutNavTopIcon;

	/**
	 * 竖向布局
	 */
	private LinearLayout mlayoutNavTopDes;

	/**
	 * 底部线条布局
	 */
	private View mvSurveyTimeLine;

	/**
	 * The fragment openFragment last put into the container. It is null until initData first opens
	 * the home-visit tab, which sends that first call down the replace branch.
	 */
	private Fragment mCurrentFragment;
	/**
	 * The child fragment manager, so tab fragments live inside this fragment's own container and
	 * not in the activity's.
	 */
	private FragmentManager mFragmentManager;

	/**
	 * Created in initData, so unlike the other tabs it is non-null once the view exists;
	 * isCheckData calls it without a null check.
	 */
	private FieldSurveyInvestigationHomeFragment mfrmHomeVisit;
	/**
	 * This field and the three below stay null until their tab is first clicked in onClick.
	 * isCheckData and getSaveData read null as "tab never opened".
	 */
	private FieldSurveyBusinessAreaFragment mfrmBusinessArea;
	private FieldSurveyBusinessStatusFragment mfrmBusinessStauts;
	private FieldSurveyInterestsVerficationFragment mfrmVerfication;
	private FieldSurveyBusinessProjectFragment mfrmBusinessProject;
	/**
	 * 经营场所状况未填写
	 */
	private final int MSG_BUSINESS_AREA_IS_NULL=1;
	/**
	 * 经营地点状况未填写
	 */
	private final int MSG_BUSINESS_STATUS_IS_NULL=2;
	/**
	 * 利益关系未填写
	 */
	private final int MSG_BUSINESS_VERFICATION_IS_NULL=3;
	
	/**
	 * 农户企业项目未填写
	 */
	private final int MSG_BUSINESS_PROJECT_IS_NULL=4;
	

	/**
	 * 提示消息
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what selects one of the four MSG_ constants; each shows a short toast naming the
			// section still to fill in, and any other value is ignored.
			switch (msg.what) {
			case MSG_BUSINESS_AREA_IS_NULL:
				// A duration of 0 is the value of Toast.LENGTH_SHORT.
				Toast.makeText(mContext, getString(R.string.msg_fill_in_business_premises), 0).show();
				break;
			case MSG_BUSINESS_STATUS_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_fill_in_business_location), 0).show();
				break;
			case MSG_BUSINESS_VERFICATION_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_fill_in_interests_verfication), 0).show();
				break;
			case MSG_BUSINESS_PROJECT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_fill_in_business_project), 0).show();
				break;
			default:
				break;
			}
			
		}
	};

	/**
	 * Keeps the given context so child fragments can be built before the fragment is attached.
	 */
	public FieldInvestigationFragment(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * The platform needs a public no-argument constructor to recreate a fragment; in that case
	 * mContext is filled in later by onAttach.
	 */
	public FieldInvestigationFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only fills the context when no constructor argument set it, so a context passed in
		// explicitly wins over the host activity.
		if (mContext == null)
			mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mvContent = inflater.inflate(R.layout.fragment_field_investigation,
				container, false);
		// The customer type has to be read before init, because init picks the visible tabs and
		// the underline margins from it.
		mstrCustomerType = MainApp.getInstance().getSharePreferencesValue(
				"survey_type");
		// init binds the views and sets the manager, and initData then checks buttons and opens
		// the first fragment, so the two calls must stay in this order.
		init();
		initData();
		return mvContent;
	}

	@Override
	public void onResume() {
		// Changes only the checked state of the two home-visit buttons, putting the tab bar back
		// on its first tab each time the fragment resumes.
		restRB();// 恢复选中家访选项卡
		super.onResume();
	}

	/**
	 * 初始话控件
	 */
	private void init() {
		mFragmentManager = getChildFragmentManager();
		
		//横向点击按钮
		rbHomeVisit = (RadioButton) mvContent.findViewById(R.id.rb_home_visit);
		rbBusinessPremises = (RadioButton) mvContent
				.findViewById(R.id.rb_business_premises);
		rbBusinessStatusSurvey = (RadioButton) mvContent
				.findViewById(R.id.rb_business_location_visit);
		rbInterestsVerification = (RadioButton) mvContent
				.findViewById(R.id.rb_interests_verification);
		mrbBusinessProjectSurvey = (RadioButton) mvContent.findViewById(R.id.rb_business_project_visit);
		
		//竖向点击按钮
		rbHomeVisitIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_home_visit);
		rbBusinessPremisesIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_business_premises);
		rbBusinessStatusSurveyIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_location_visit);
		rbInterestsVerificationIcon = (RadioButton) mvContent
				.findViewById(R.id.rb_icon_interests_verification);
		mrbBusinessProjectSurveyIcon = (RadioButton) mvContent.findViewById(R.id.rb_icon_project_visit);
		
		//获取横竖向布局
		mlayoutNavTopIcon = (LinearLayout) mvContent
				.findViewById(R.id.layout_nav_top_icon);
		mlayoutNavTopDes = (LinearLayout) mvContent
				.findViewById(R.id.layout_nav_top_des);
		
		//底部线条布局
		mvSurveyTimeLine = (View) mvContent
				.findViewById(R.id.v_field_survey_time_line);

		// The text row and the icon row share this one listener; onClick tells them apart by view
		// id.
		rbHomeVisit.setOnClickListener(this);
		rbBusinessPremises.setOnClickListener(this);
		rbBusinessStatusSurvey.setOnClickListener(this);
		rbInterestsVerification.setOnClickListener(this);
		mrbBusinessProjectSurvey.setOnClickListener(this);
		
		rbHomeVisitIcon.setOnClickListener(this);
		rbBusinessPremisesIcon.setOnClickListener(this);
		rbBusinessStatusSurveyIcon.setOnClickListener(this);
		rbInterestsVerificationIcon.setOnClickListener(this);
		mrbBusinessProjectSurveyIcon.setOnClickListener(this);

		// The underline under the tab bar is 3 dip high and spans the width. The horizontal
		// margins set below narrow it to suit how many tabs are shown: 80 dip each side for type
		// "1", 105 for "3", and 160 for "2", "6" and "7".
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScaleUtils.toDip(3));
		
		
		//工商企业
		if (mstrCustomerType.equals("1")) {
			layoutParams.leftMargin = ScaleUtils.toDip(80);
			layoutParams.rightMargin = ScaleUtils.toDip(80);
		}
		
		/**
		 * 个体工商
		 */
		if (mstrCustomerType.equals("3")) {
			
			
			// Type "3" drops only the business-premises tab, so it keeps home visit, business
			// status and interests verification.
			rbBusinessPremises.setVisibility(View.GONE);
			rbBusinessPremisesIcon.setVisibility(View.GONE);

			layoutParams.leftMargin = ScaleUtils.toDip(105);
			layoutParams.rightMargin = ScaleUtils.toDip(105);
		}

		if (mstrCustomerType.equals("2")) {
			
			
			// Type "2" hides business premises and business status, which leaves home visit and
			// interests verification.
			rbBusinessPremises.setVisibility(View.GONE);
			rbBusinessPremisesIcon.setVisibility(View.GONE);
			rbBusinessStatusSurvey.setVisibility(View.GONE);
			rbBusinessStatusSurveyIcon.setVisibility(View.GONE);
			
			layoutParams.leftMargin = ScaleUtils.toDip(160);
			layoutParams.rightMargin = ScaleUtils.toDip(160);
		}
		
		
		/**
		 * 高端客户,特定客户
		 */
		if (mstrCustomerType.equals("4") || mstrCustomerType.equals("5")) {
			
			// Types "4" and "5" hide both navigation rows and the underline, so home visit is the
			// only section the user can reach. The button hiding below only matters if those rows
			// are shown again.
			mlayoutNavTopIcon.setVisibility(View.GONE);
			mlayoutNavTopDes.setVisibility(View.GONE);
			
			mvSurveyTimeLine.setVisibility(View.GONE);
			
			rbBusinessPremises.setVisibility(View.GONE);
			rbBusinessPremisesIcon.setVisibility(View.GONE);
			rbBusinessStatusSurvey.setVisibility(View.GONE);
			rbBusinessStatusSurveyIcon.setVisibility(View.GONE);
		}

		/**
		 * 农户企业,农户
		 */
		if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
			// Types "6" and "7" make the business-project buttons visible and hide every other tab
			// except home visit.
			mrbBusinessProjectSurvey.setVisibility(View.VISIBLE);
			mrbBusinessProjectSurveyIcon.setVisibility(View.VISIBLE);
			
			rbBusinessPremises.setVisibility(View.GONE);
			rbBusinessPremisesIcon.setVisibility(View.GONE);
			rbBusinessStatusSurvey.setVisibility(View.GONE);
			rbBusinessStatusSurveyIcon.setVisibility(View.GONE);
			rbInterestsVerification.setVisibility(View.GONE);
			rbInterestsVerificationIcon.setVisibility(View.GONE);
			
			layoutParams.leftMargin = ScaleUtils.toDip(160);
			layoutParams.rightMargin = ScaleUtils.toDip(160);
		}
		
		
		
		// Applied after all the type checks, so any type not matched above keeps a 3 dip underline
		// with no margins.
		mvSurveyTimeLine.setLayoutParams(layoutParams);
	}

	public void restRB() {
		// The null checks mean that a call before init has bound the views does nothing, instead
		// of throwing.
		if (rbHomeVisit != null)
			rbHomeVisit.setChecked(true);
		if (rbHomeVisitIcon != null)
			rbHomeVisitIcon.setChecked(true);
	}

	void initData() {
		// The serial number is loaded here instead of in onCreateView, but it is still set before
		// getSaveData can use it.
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
				"SURVEYNO");
		mController = FieldSurveyController.getInstance();
		if (mController == null)
			mController = new FieldSurveyController(mContext);
		// Registering makes the controller call update and dimiss on this fragment.
		mController.setmListener(this);

		mfrmHomeVisit = new FieldSurveyInvestigationHomeFragment(mContext);
		
		rbHomeVisit.setChecked(true);
		rbHomeVisitIcon.setChecked(true);

		// mCurrentFragment is still null on the first call, so openFragment replaces the
		// container's contents with the home-visit tab.
		openFragment(mCurrentFragment, mfrmHomeVisit);
	}

	/** 保存要先验证输入框数据 */
	public boolean isCheckData() {
		
		// Only the types "6" and "7" branch changes this flag. Every other failure returns at
		// once, so the first failing check decides which single toast appears.
		boolean isCheck = true;
		//检查基本信息
		if(!mfrmHomeVisit.isCheckData()){
			// The home-visit tab is always validated first, whatever the customer type.
			return false;
		}
		
		//工商企业
		if(mstrCustomerType.equals("1")){
			// A tab never opened counts as unfilled. For type "1", business premises is checked
			// before business status, so with neither opened only the premises toast appears.
			if(mfrmBusinessArea==null){
				mHandler.sendEmptyMessage(MSG_BUSINESS_AREA_IS_NULL);
				return false;
			}
			// A fragment that exists but is not added, for example after a container replace
			// removed it, is not validated and passes this check.
			if(mfrmBusinessArea.isAdded() && !mfrmBusinessArea.isCheckData()){
				return false;
			}
			if(mfrmBusinessStauts==null){
				mHandler.sendEmptyMessage(MSG_BUSINESS_STATUS_IS_NULL);
				return false;
			}
			if(mfrmBusinessStauts.isAdded() && !mfrmBusinessStauts.isCheckData()){
				return false;
			}
		}
		
		//个体工商
		if(mstrCustomerType.equals("3")){
			if(mfrmBusinessStauts==null){
				mHandler.sendEmptyMessage(MSG_BUSINESS_STATUS_IS_NULL);
				return false;
			}
			if(mfrmBusinessStauts.isAdded() && !mfrmBusinessStauts.isCheckData()){
				return false;
			}
		}
		
		//高端客户和特定客户和农户企业,农户不需要验证 利益关系
		if(!mstrCustomerType.equals("4") && !mstrCustomerType.equals("5") && !mstrCustomerType.equals("7") && !mstrCustomerType.equals("6")){
			// Interests verification is required for every type except "4", "5", "6" and "7", so
			// types "1", "2" and "3", and any unrecognised value, must have that tab opened.
			if(mfrmVerfication==null){
				mHandler.sendEmptyMessage(MSG_BUSINESS_VERFICATION_IS_NULL);
				return false;
			}
			if(mfrmVerfication.isAdded() && !mfrmVerfication.isCheckData()){
				return false;
			}
		}
			
		//农户企业,农户
		if(mstrCustomerType.equals("7") || mstrCustomerType.equals("6")){
			if(mfrmBusinessProject==null){
				mHandler.sendEmptyMessage(MSG_BUSINESS_PROJECT_IS_NULL);
				// Sets the flag instead of returning; because this is the last check, the result
				// is the same as an early return.
				isCheck =  false;
			}else{
				if(mfrmBusinessProject.isAdded() && !mfrmBusinessProject.isCheckData()){
					isCheck =  false;
				}
			}
		}
		
		return isCheck;
	}

	/**
	 * 获取要保存的数据
	 */
	public FieldSurvey getSaveData() {
		FieldSurvey entity = null;
		// Loads any survey already stored for this type and serial number. Each branch below casts
		// it to the subclass for its type, which assumes the query hands back the matching
		// subclass.
		FieldSurvey lFieldSurvey = MainApp.mDBMgr.gettFieldSurvey().query(mstrCustomerType,
				new Object[] { mstrSerialNo });

		// Each branch creates a fresh subclass only when nothing is stored. It then overwrites
		// just the sections whose tab fragment exists, so sections for tabs never opened keep
		// their stored values, or stay unset on a new survey.
		if (mstrCustomerType.equals("1")) {
			if (lFieldSurvey == null) {
				lFieldSurvey = new BusinessFieldSurvey();
				lFieldSurvey.setSerialNo(mstrSerialNo);
			}
			BusinessFieldSurvey lBusinessFieldSurvey = (BusinessFieldSurvey) lFieldSurvey;
			entity = lBusinessFieldSurvey;

			// Each tab fragment's getSaveData returns a survey object of the same subclass; only
			// that tab's fields are copied across from it. For example, with type "3", opening
			// home visit and business status but not verification copies the insurance and
			// home-visit fields and the business status, and leaves verification as loaded.
			if (mfrmHomeVisit != null) {
				BusinessFieldSurvey lTempFieldSurvey = (BusinessFieldSurvey) mfrmHomeVisit
						.getSaveData();
				lBusinessFieldSurvey.setSocialInsurance(lTempFieldSurvey
						.getSocialInsurance());
				lBusinessFieldSurvey.setSocialInsuranceCode(lTempFieldSurvey
						.getSocialInsuranceCode());
				lBusinessFieldSurvey.setIntegrityCompliance(lTempFieldSurvey
						.getIntegrityCompliance());
				lBusinessFieldSurvey.setIntegrityComplianceCode(lTempFieldSurvey
						.getIntegrityComplianceCode());
				lBusinessFieldSurvey.setFieldSurveyHomeVisit(lTempFieldSurvey
						.getFieldSurveyHomeVisit());
			}
			
			// Only type "1" reads business premises, matching the only type whose tab bar leaves
			// that tab showing.
			if (mfrmBusinessArea != null) {
				BusinessFieldSurvey lTempFieldSurvey = (BusinessFieldSurvey) mfrmBusinessArea
						.getSaveData();
				lBusinessFieldSurvey
						.setFieldSurveyBusinessArea(lTempFieldSurvey
								.getFieldSurveyBusinessArea());

			}
			
			if (mfrmBusinessStauts != null) {
				BusinessFieldSurvey lTempFieldSurvey = (BusinessFieldSurvey) mfrmBusinessStauts
						.getSaveData();
				lBusinessFieldSurvey
						.setFieldSurveyBusinessStatus(lTempFieldSurvey
								.getFieldSurveyBusinessStatus());

			}

			if (mfrmVerfication != null) {
				BusinessFieldSurvey lTempFieldSurvey = (BusinessFieldSurvey) mfrmVerfication
						.getSaveData();
				lBusinessFieldSurvey
						.setFieldSurveyInterestsVerfication(lTempFieldSurvey
								.getFieldSurveyInterestsVerfication());

			}
			
		} else if (mstrCustomerType.equals("2")) {
			if (lFieldSurvey == null) {
				lFieldSurvey = new WorkingFieldSurvey();
				lFieldSurvey.setSerialNo(mstrSerialNo);
			}
			WorkingFieldSurvey lWorkingFieldSurvey = (WorkingFieldSurvey) lFieldSurvey;
			entity = lWorkingFieldSurvey;
			if (mfrmHomeVisit != null) {
				WorkingFieldSurvey lTempFieldSurvey = (WorkingFieldSurvey) mfrmHomeVisit
						.getSaveData();
				lWorkingFieldSurvey.setSocialInsurance(lTempFieldSurvey
						.getSocialInsurance());
				lWorkingFieldSurvey
						.setSocialInsuranceCode(lTempFieldSurvey
								.getSocialInsuranceCode());
				lWorkingFieldSurvey
						.setHouseFund(lTempFieldSurvey.getHouseFund());
				lWorkingFieldSurvey.setHouseFundCode(lTempFieldSurvey
						.getHouseFundCode());
				lWorkingFieldSurvey
						.setNegativeInfo(lTempFieldSurvey.getNegativeInfo());
				lWorkingFieldSurvey.setNegativeInfoCode(lTempFieldSurvey
						.getNegativeInfoCode());
				lWorkingFieldSurvey
						.setFieldSurveyHomeVisit(lTempFieldSurvey
								.getFieldSurveyHomeVisit());
			}
			if (mfrmVerfication != null) {
				WorkingFieldSurvey lTempFieldSurvey = (WorkingFieldSurvey) mfrmVerfication
						.getSaveData();
				lWorkingFieldSurvey
						.setFieldSurveyInterestsVerfication(lTempFieldSurvey
								.getFieldSurveyInterestsVerfication());
			}
		} else if (mstrCustomerType.equals("3")) {
			if (lFieldSurvey == null) {
				lFieldSurvey = new PrivateSimplifiedFieldSurvey();
				lFieldSurvey.setSerialNo(mstrSerialNo);
			}
			PrivateSimplifiedFieldSurvey lSimplifiedFieldSurvey = (PrivateSimplifiedFieldSurvey) lFieldSurvey;
			entity = lSimplifiedFieldSurvey;
			if (mfrmHomeVisit != null) {
				PrivateSimplifiedFieldSurvey lTempFieldSurvey = (PrivateSimplifiedFieldSurvey) mfrmHomeVisit
						.getSaveData();
				lSimplifiedFieldSurvey
						.setNewTypeAgriculture(lTempFieldSurvey
								.getNewTypeAgriculture());
				lSimplifiedFieldSurvey
						.setNewTypeAgricultureCode(lTempFieldSurvey
								.getNewTypeAgricultureCode());
				lSimplifiedFieldSurvey
						.setRuralCooperativeMedical(lTempFieldSurvey
								.getRuralCooperativeMedical());
				lSimplifiedFieldSurvey
						.setRuralCooperativeMedicalCode(lTempFieldSurvey
								.getRuralCooperativeMedicalCode());
				lSimplifiedFieldSurvey
						.setFieldSurveyHomeVisit(lTempFieldSurvey
								.getFieldSurveyHomeVisit());
			}
			if (mfrmBusinessStauts != null) {
				PrivateSimplifiedFieldSurvey lTempFieldSurvey = (PrivateSimplifiedFieldSurvey) mfrmBusinessStauts
						.getSaveData();
				lSimplifiedFieldSurvey
						.setFieldSurveyBusinessStatus(lTempFieldSurvey
								.getFieldSurveyBusinessStatus());

			}
			if (mfrmVerfication != null) {
				PrivateSimplifiedFieldSurvey lTempFieldSurvey = (PrivateSimplifiedFieldSurvey) mfrmVerfication
						.getSaveData();
				lSimplifiedFieldSurvey
						.setFieldSurveyInterestsVerfication(lTempFieldSurvey
								.getFieldSurveyInterestsVerfication());

			}
		} else if (mstrCustomerType.equals("4")) {
			// Types "4" and "5" copy only home-visit data, because their tab bars are hidden and
			// no other tab can be opened.
			if (lFieldSurvey == null) {
				lFieldSurvey = new HighCustomeFieldSurvey();
				lFieldSurvey.setSerialNo(mstrSerialNo);
			}
			HighCustomeFieldSurvey lHighCustomeFieldSurvey = (HighCustomeFieldSurvey) lFieldSurvey;
			entity = lHighCustomeFieldSurvey;
			if (mfrmHomeVisit != null) {
				HighCustomeFieldSurvey lTempFieldSurvey = (HighCustomeFieldSurvey) mfrmHomeVisit
						.getSaveData();
				lHighCustomeFieldSurvey.setSocialInsurance(lTempFieldSurvey
						.getSocialInsurance());
				lHighCustomeFieldSurvey
						.setSocialInsuranceCode(lTempFieldSurvey
								.getSocialInsuranceCode());
				lHighCustomeFieldSurvey
						.setHouseFund(lTempFieldSurvey.getHouseFund());
				lHighCustomeFieldSurvey.setHouseFundCode(lTempFieldSurvey
						.getHouseFundCode());
				lHighCustomeFieldSurvey.setNegativeInfo(lTempFieldSurvey
						.getNegativeInfo());
				lHighCustomeFieldSurvey.setNegativeInfoCode(lTempFieldSurvey
						.getNegativeInfoCode());
				lHighCustomeFieldSurvey
						.setFieldSurveyHomeVisit(lTempFieldSurvey
								.getFieldSurveyHomeVisit());
			}
		} else if (mstrCustomerType.equals("5")) {
			if (lFieldSurvey == null) {
				lFieldSurvey = new SpecificCustomerFieldSurvey();
				lFieldSurvey.setSerialNo(mstrSerialNo);
			}
			SpecificCustomerFieldSurvey lSpecificCustomerFieldSurvey = (SpecificCustomerFieldSurvey) lFieldSurvey;
			entity = lSpecificCustomerFieldSurvey;
			if (mfrmHomeVisit != null) {
				SpecificCustomerFieldSurvey lTempFieldSurvey = (SpecificCustomerFieldSurvey) mfrmHomeVisit
						.getSaveData();
				lSpecificCustomerFieldSurvey
						.setSocialInsurance(lTempFieldSurvey
								.getSocialInsurance());
				lSpecificCustomerFieldSurvey
						.setSocialInsuranceCode(lTempFieldSurvey
								.getSocialInsuranceCode());
				lSpecificCustomerFieldSurvey.setHouseFund(lTempFieldSurvey
						.getHouseFund());
				lSpecificCustomerFieldSurvey
						.setHouseFundCode(lTempFieldSurvey.getHouseFundCode());
				lSpecificCustomerFieldSurvey
						.setNegativeInfo(lTempFieldSurvey.getNegativeInfo());
				lSpecificCustomerFieldSurvey
						.setNegativeInfoCode(lTempFieldSurvey
								.getNegativeInfoCode());
				lSpecificCustomerFieldSurvey
						.setFieldSurveyHomeVisit(lTempFieldSurvey
								.getFieldSurveyHomeVisit());
			}
		/**农户企业,农户*/
		}else if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")){
			// Types "6" and "7" share the FarmerfiedFieldSurvey subclass and add the
			// business-project section.
			if (lFieldSurvey == null) {
				lFieldSurvey = new FarmerfiedFieldSurvey();
				lFieldSurvey.setSerialNo(mstrSerialNo);
			}
			FarmerfiedFieldSurvey lFarmerfiedFieldSurvey = (FarmerfiedFieldSurvey) lFieldSurvey;
			entity = lFarmerfiedFieldSurvey;
			if (mfrmHomeVisit != null) {
				FarmerfiedFieldSurvey lTempFieldSurvey = (FarmerfiedFieldSurvey) mfrmHomeVisit
						.getSaveData();
				lFarmerfiedFieldSurvey
						.setNewTypeAgriculture(lTempFieldSurvey
								.getNewTypeAgriculture());
				lFarmerfiedFieldSurvey
						.setNewTypeAgricultureCode(lTempFieldSurvey
								.getNewTypeAgricultureCode());
				lFarmerfiedFieldSurvey
						.setLabourNum(lTempFieldSurvey
								.getLabourNum());
				lFarmerfiedFieldSurvey
						.setLabourNumCode(lTempFieldSurvey
								.getLabourNumCode());
				lFarmerfiedFieldSurvey
						.setFieldSurveyHomeVisit(lTempFieldSurvey
								.getFieldSurveyHomeVisit());
			}
			if (mfrmBusinessProject != null) {
				FarmerfiedFieldSurvey lTempFieldSurvey = (FarmerfiedFieldSurvey) mfrmBusinessProject
						.getSaveData();
				lFarmerfiedFieldSurvey
						.setBusinessProject(lTempFieldSurvey
								.getBusinessProject());

			}
		}

		// This is null when the customer type matches none of the branches, because no entity is
		// ever assigned.
		return entity;
	}

	/**
	 * 如果实例不相同，就替换fragment
	 */
	private void openFragment(Fragment fromFragment, Fragment toFragment) {
		// The transaction is begun before the destroyed check, so when the manager is destroyed it
		// is dropped without a commit and the container is left as it was.
		FragmentTransaction lCurrentTransaction = mFragmentManager
				.beginTransaction();
		if (mFragmentManager.isDestroyed()) {
			return;
		}
		// With no current fragment, or one not currently visible, the container is simply
		// replaced. That removes every fragment in it, so cached tabs become unadded and are added
		// again on their next visit.
		if (fromFragment == null || !fromFragment.isVisible()) {
			if (fromFragment != null) {
				lCurrentTransaction.remove(fromFragment);
			}
			lCurrentTransaction.replace(
					R.id.flayout_field_investigation_incontent, toFragment)
					.commit();
			// Recorded in both branches so the next openFragment call hides or replaces the right
			// fragment.
			mCurrentFragment = toFragment;
		} else if (fromFragment != toFragment) {
			// 隐藏当前的fragment，显示或添加目标fragment
			mCurrentFragment = toFragment;
			// A tab opened for the first time is added next to the hidden ones. One already added
			// is just shown again, which keeps its view and entered data alive across tab
			// switches.
			if (!toFragment.isAdded()) {
				lCurrentTransaction
						.hide(fromFragment)
						.add(R.id.flayout_field_investigation_incontent,
								toFragment).commit();
			} else {
				lCurrentTransaction.hide(fromFragment).show(toFragment)
						.commit();
			}
		}

	}

	@Override
	public void onClick(View view) {
		// These are separate if blocks, but each id belongs to one button, so only one block runs
		// per click.
		int lId = view.getId();
		if (lId == R.id.rb_home_visit || lId == R.id.rb_icon_home_visit) {
			// The tab fragment is created on the first click and reused afterwards; both the text
			// button and the icon button for the tab are checked so the two rows agree.
			if (mfrmHomeVisit == null)
				mfrmHomeVisit = new FieldSurveyInvestigationHomeFragment(
						mContext);
			rbHomeVisit.setChecked(true);
			rbHomeVisitIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmHomeVisit);
		}
		if (lId == R.id.rb_business_premises
				|| lId == R.id.rb_icon_business_premises) {
			if (mfrmBusinessArea == null)
				mfrmBusinessArea = new FieldSurveyBusinessAreaFragment(mContext);
			rbBusinessPremises.setChecked(true);
			rbBusinessPremisesIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmBusinessArea);
		}

		if (lId == R.id.rb_business_location_visit
				|| lId == R.id.rb_icon_location_visit) {
			if (mfrmBusinessStauts == null)
				mfrmBusinessStauts = new FieldSurveyBusinessStatusFragment(
						mContext);
			rbBusinessStatusSurvey.setChecked(true);
			rbBusinessStatusSurveyIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmBusinessStauts);
		}

		if (lId == R.id.rb_interests_verification
				|| lId == R.id.rb_icon_interests_verification) {
			if (mfrmVerfication == null)
				mfrmVerfication = new FieldSurveyInterestsVerficationFragment(
						mContext);
			rbInterestsVerification.setChecked(true);
			rbInterestsVerificationIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmVerfication);
		}
		
		// The business-project tab can only be clicked for types "6" and "7", the only types that
		// make its buttons visible.
		if (lId == R.id.rb_business_project_visit
				|| lId == R.id.rb_icon_project_visit) {
			if (mfrmBusinessProject == null)
				mfrmBusinessProject = new FieldSurveyBusinessProjectFragment(mContext);
			mrbBusinessProjectSurvey.setChecked(true);
			mrbBusinessProjectSurveyIcon.setChecked(true);
			openFragment(mCurrentFragment, mfrmBusinessProject);
		}
		
	}

	@Override
	public void update(int type) {
		// The type argument is ignored; every controller update reloads the home-visit tab's data
		// once that tab exists.
		if (mfrmHomeVisit != null)
			mfrmHomeVisit.initData();
	}

	/**
	 * Empty implementation of the listener callback; nothing happens here when the controller
	 * calls it.
	 */
	@Override
	public void dimiss() {
	}
}
