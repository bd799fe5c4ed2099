/*
 * Shows and collects the application section of a credit survey's basic info: household income and
 * expenditure, requested amount, application text, a special customer type choice and, depending
 * on that choice, either a grade or farm machinery loan fields. onCreateView inflates the layout,
 * then init binds the views and fills the three spinners from data dictionary categories, and
 * initData restores any saved record for the current survey type and serial number. The host reads
 * the form back through isCheckData, which reports the first empty field as a toast via mHandler,
 * and getSaveData, which wraps the inputs for storage. onItemSelected switches between the grade
 * and farm machinery panels and records the choice in specificCustomersType, which isCheckData
 * reads.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.BasicInfoApplication;
import com.torronia.mobile.credit.manager.domain.BasicInfoSpecificCustomerClass;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * <pre>
 *  调查基本信息——申请信息
 * </pre>
 */
public class CreditSurveyApplicationFragment extends Fragment implements
		AdapterView.OnItemSelectedListener{
	private final String TAG = CreditSurveyApplicationFragment.class
			.getSimpleName();
	/** 调查类型 */
	private String mstrCustomerType;
	/** 上下文 */
	private Context mContext;
	/** 内容布局 */
	private View mvContent;
	/** 申请信息 */
	private LinearLayout mliearApplication;
	/** 等级 */
	private LinearLayout mlayoutGrade;
	/** 家庭年收入（元） */
	private EditText metApplicationHouseholdAnnualIncome;
	/** 家庭年支出（元） */
	private EditText metApplicationHouseholdAnnualExpenditure;
	/** 申请金额（元） */
	private EditText metApplicationApplicationAmount;
	/** 申请 */
	private EditText metApplication;
	/** 特殊客户类型 */
	private Spinner mspApplicationUnitClass;
	/** 农机项目 */
	private LinearLayout mliearApplicationFarmer;
	/** 等级 */
	private Spinner mspGrade;
	/** 是否为农机商贷 */
	private Spinner mspAgriculturalMachineryCommercial;
	/** 购置农机名称 */
	private EditText metPurchaseAgriculturalName;
	/** 农机总贷款（元） */
	private EditText metAgriculturalMachineryTotalLoan;
	/** 特殊客户类型 */
	private List<DataDictionary> mApplicationUnitClassList;
	/** 等级 */
	private List<DataDictionary> mGradeList;
	/** 是否为农机商贷 */
	private List<DataDictionary> mAgriculturalMachineryCommercialList;
	/** 特殊客户类型（0：农机项目，1：小企业项目） */
	private int specificCustomersType = 0;
	/** 调查 */
	private TSurveyBasicInfo mTSurveyBasicInfo;
	/** 序列号 */
	private String mstrSerialNo;
	/** 调查保存数据 */
	private CreditSurveyBasicInfo mCreditSurveyBasicInfoSaveData;
	/** 申请信息保存数据 */
	private BasicInfoApplication mBasicInfoApplicationSaveData;

	/**
	 * 
	 * @param nContext
	 *            上下文
	 */
	public CreditSurveyApplicationFragment(Context nContext) {
		// Stores the caller's context; if the no-argument constructor was used instead, for
		// example when the system re-creates the fragment, mContext stays null until onCreateView
		// falls back to the activity.
		this.mContext = nContext;
	}

	/**
	 * 系统重建时使用
	 */
	public CreditSurveyApplicationFragment() {
	}

	/**
	 * init must run before initData, because initData selects spinner items from the lists that
	 * init queries and writes into the views that init looks up.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The context is used for spinner adapters and for toasts, so it must be set before init
		// runs.
		if (mContext == null) {
			mContext = getActivity();
		}
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mvContent = inflater.inflate(R.layout.fragment_credit_survey_application, container,
				false);
		init();
		initData();
		return mvContent;
	}

	/**
	 * 初始化
	 */
	private void init() {
		//取得当前调查
		mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");
		//申请信息对象
		mliearApplication = (LinearLayout) mvContent.findViewById(R.id.liear_application);
		//特殊客户类型的下拉列表
		mspApplicationUnitClass = (Spinner) mvContent
				.findViewById(R.id.sp_application_unit_class);
		//特殊客户类型（小企业）
		mlayoutGrade = (LinearLayout) mvContent.findViewById(R.id.layout_basic_application_grade);
		//特殊客户类型（小企业）的下拉列表
		mspGrade = (Spinner) mvContent.findViewById(R.id.sp_application_grade);
		//家庭年收入（元）
		metApplicationHouseholdAnnualIncome = (EditText) mvContent
				.findViewById(R.id.et_application_household_annual_income);
		//家庭年支出（元）
		metApplicationHouseholdAnnualExpenditure = (EditText) mvContent
				.findViewById(R.id.et_application_household_annual_expenditure);
		//申请金额（元）
		metApplicationApplicationAmount = (EditText) mvContent
				.findViewById(R.id.et_application_application_amount);
		//申请
		metApplication = (EditText) mvContent.findViewById(R.id.et_application);
		//农机项目是否为农机商贷的下拉列表
		mspAgriculturalMachineryCommercial = (Spinner) mvContent
				.findViewById(R.id.sp_application_agricultural_machinery_project);
		//农机项目对象
		mliearApplicationFarmer = (LinearLayout) mvContent
				.findViewById(R.id.layout_application_farmer);
		//购置农机名称
		metPurchaseAgriculturalName = (EditText) mvContent
				.findViewById(R.id.et_application_purchase_agricultural_name);
		//农机总贷款（元）
		metAgriculturalMachineryTotalLoan = (EditText) mvContent
				.findViewById(R.id.et_application_agricultural_machinery_total_loan);
		//当前调查类型为5时
		if (mstrCustomerType.equals("5")) {
			// Dictionary queries run only for survey type 5, so for any other type the three lists
			// stay null and the spinners get no items. One dictionary helper serves all three
			// categories: "sepecialloan" for the special customer type, "grade" and "isornot".
			// Each spinner is filled only when its query result is non-null.
			TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
			//初始化特殊客户类型的下拉列表list
			mApplicationUnitClassList = tDataDictionary
					.query("sepecialloan");
			//数据字典表有数据时
			if (mApplicationUnitClassList != null) {
				//初始化特殊客户类型的下拉列表
				XmlSpinnerUtils.setItems(mContext, mvContent,
						mApplicationUnitClassList, mspApplicationUnitClass);
			}
			// 初始化等级的下拉列表list
			mGradeList = tDataDictionary.query("grade");
			//数据字典表有数据时
			if (mGradeList != null) {
				// 初始化等级的下拉列表
				XmlSpinnerUtils.setItems(mContext, mvContent, mGradeList,
						mspGrade);
			}
			// 初始化农机项目是否为农机商贷的下拉列表list
			mAgriculturalMachineryCommercialList = tDataDictionary.query("isornot");
			//数据字典表有数据时
			if (mAgriculturalMachineryCommercialList != null) {
				// 初始化农机项目是否为农机商贷的下拉列表
				XmlSpinnerUtils.setItems(mContext, mvContent, mAgriculturalMachineryCommercialList,
						mspAgriculturalMachineryCommercial);
			}
		}
		//设置点击特殊类型下拉列表被选中时的监听对象
		mspApplicationUnitClass.setOnItemSelectedListener(this);
		//当前调查类型为1、2、3、4时
		if (mstrCustomerType.equals("1") || mstrCustomerType.equals("3") || mstrCustomerType.equals("2")
				||mstrCustomerType.equals("4")) {
			//隐藏申请信息对象
			mliearApplication.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化数据(获取各种code描述，解析保存数据)
	 */
	private void initData() {
		//取得调查
		mTSurveyBasicInfo = MainApp.mDBMgr.gettSurveyBasicInfo();
		//取得调查序列号
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		//取得保存数据
		mCreditSurveyBasicInfoSaveData = mTSurveyBasicInfo.query(mstrCustomerType,mstrSerialNo);
		//取得基本数据成功时
		if(mCreditSurveyBasicInfoSaveData != null){
			// The saved record is read as a BasicInfoSpecificCustomerClass, the same type
			// getSaveData stores for survey type 5, and its application part becomes the object
			// later edits are written into.
			BasicInfoSpecificCustomerClass lBasicInfoSpecificCustomerClass = (BasicInfoSpecificCustomerClass)mCreditSurveyBasicInfoSaveData;
			//取得申请信息对象
			mBasicInfoApplicationSaveData = lBasicInfoSpecificCustomerClass.getApplication();
			//申请信息对象不为空时
			if(mBasicInfoApplicationSaveData != null){
				//取得特殊客户类型
				String lstrSpecificClientType = mBasicInfoApplicationSaveData.getSpecificClientType();
				// Null, empty and the literal text "null" are all treated as no stored choice.
				// Otherwise the stored description is located in the description list built from
				// the same dictionary entries the spinner shows, so a description at position 2
				// selects spinner item 2.
				if(lstrSpecificClientType != null && !lstrSpecificClientType.isEmpty() && !lstrSpecificClientType.equals("null")){
					//设置特殊客户类型的索引
					mspApplicationUnitClass.setSelection(XmlSpinnerUtils.descriptions(mApplicationUnitClassList).indexOf(lstrSpecificClientType));
				}
				//显示家庭年收入（元）
				metApplicationHouseholdAnnualIncome.setText(Datautils.wrap(mBasicInfoApplicationSaveData.getHouseholdAnnualIncome()));
				//显示家庭年支出（元）
				metApplicationHouseholdAnnualExpenditure.setText(Datautils.wrap(mBasicInfoApplicationSaveData.getHouseholdAnnualExpenditure()));
				//显示申请金额（元）
				metApplicationApplicationAmount.setText(Datautils.wrap(mBasicInfoApplicationSaveData.getApplicationAmount()));
				//显示申请
				metApplication.setText(Datautils.wrap(mBasicInfoApplicationSaveData.getApplication()));
				//等级
				if(mBasicInfoApplicationSaveData.getSpecificClientTypeCode().equals("2")){
					// The grade is restored only when the saved type code is "2". A blank wrapped
					// value leaves the spinner on its default item.
					String lstrGrade = mBasicInfoApplicationSaveData.getGrade();
					//设置等级的索引
					if(!Datautils.wrap(lstrGrade).isEmpty()){
						mspGrade.setSelection(XmlSpinnerUtils.descriptions(mGradeList).indexOf(lstrGrade));
					}
				}	
				//是农机项目时
				if(mBasicInfoApplicationSaveData.getSpecificClientTypeCode().equals("1")){
					//隐藏等级
					mlayoutGrade.setVisibility(View.GONE);
					//显示农机项目
					mliearApplicationFarmer.setVisibility(View.VISIBLE);
					//取得是否为农机商贷
					String lstrAgriculturalMachinery = mBasicInfoApplicationSaveData.getAgriculturalMachineryProject();
					//设置农机商贷的索引
					if(!Datautils.wrap(lstrAgriculturalMachinery).isEmpty()){
						// For code "1" the grade row is hidden and the farm panel is shown before
						// its fields are filled. The stored yes/no description is matched against
						// the "isornot" descriptions in the same way as the customer type.
						mspAgriculturalMachineryCommercial.setSelection(XmlSpinnerUtils.descriptions(mAgriculturalMachineryCommercialList).indexOf(lstrAgriculturalMachinery));
					}
					//显示购置农机
					metPurchaseAgriculturalName.setText(Datautils.wrap(mBasicInfoApplicationSaveData.getPurchaseAgriculturalName()));
					//显示农机总贷款（元）
					metAgriculturalMachineryTotalLoan.setText(Datautils.wrap(mBasicInfoApplicationSaveData.getAgriculturalMachineryTotalLoan()));
				}
			}
		}
	}

	/**
	 * <pre>
	 *  保存调查基本信息——申请信息
	 * </pre>
	 * 
	 * @return 调查基本信息_申请信息
	 */
	public CreditSurveyBasicInfo getSaveData() {
		// When no saved record was loaded, both objects are created new. The second check covers a
		// loaded record that has no application part.
		if(mCreditSurveyBasicInfoSaveData == null){
			mCreditSurveyBasicInfoSaveData = new CreditSurveyBasicInfo();
			mBasicInfoApplicationSaveData = new BasicInfoApplication();
		}
		if(mBasicInfoApplicationSaveData == null){
			mBasicInfoApplicationSaveData = new BasicInfoApplication();
		}
		//当前调查类型为5时
		if(mstrCustomerType.equals("5")){
			//家庭年收入（元）
			mBasicInfoApplicationSaveData.setHouseholdAnnualIncome(metApplicationHouseholdAnnualIncome
					.getText().toString());
			//家庭年支出（元）
			mBasicInfoApplicationSaveData.setHouseholdAnnualExpenditure(metApplicationHouseholdAnnualExpenditure
					.getText().toString());
			//申请金额（元）
			mBasicInfoApplicationSaveData.setApplicationAmount(metApplicationApplicationAmount
					.getText().toString());
			//申请
			mBasicInfoApplicationSaveData.setApplication(metApplication.getText()
					.toString());
			// The selected item's text is stored as the description, and its code is looked up by
			// that description in the "sepecialloan" category. The branches below compare this
			// code with "2" for grade and "1" for farm machinery, so only the matching group of
			// fields is written.
			mBasicInfoApplicationSaveData.setSpecificClientType(mspApplicationUnitClass.getSelectedItem().toString());
			mBasicInfoApplicationSaveData.setSpecificClientTypeCode(XmlSpinnerUtils.getCodeByDes("sepecialloan",
					mspApplicationUnitClass.getSelectedItem().toString()));
			
			//特殊客户类型（小企业）
			if(mBasicInfoApplicationSaveData.getSpecificClientTypeCode().equals("2")){
				// Grade text and grade code are written only for the small enterprise code "2";
				// otherwise any earlier grade value on the object stays as it was.
				mBasicInfoApplicationSaveData.setGrade(mspGrade.getSelectedItem().toString());
				mBasicInfoApplicationSaveData.setGradeCode(XmlSpinnerUtils.getCodeByDes("grade",
						mspGrade.getSelectedItem().toString()));
			}
			//农机项目
			if(mBasicInfoApplicationSaveData.getSpecificClientTypeCode().equals("1")){
				//是否为农机商贷
				mBasicInfoApplicationSaveData.setAgriculturalMachineryProject(mspAgriculturalMachineryCommercial.getSelectedItem().toString());
				// The yes/no code is looked up by description in the "isornot" category, just as
				// the customer type code is.
				mBasicInfoApplicationSaveData.setAgriculturalMachineryProjectCode(XmlSpinnerUtils.getCodeByDes("isornot",
						mspAgriculturalMachineryCommercial.getSelectedItem().toString()));
				//购置农机名称
				mBasicInfoApplicationSaveData.setPurchaseAgriculturalName(metPurchaseAgriculturalName.getText().toString());
				//农机总贷款（元）
				mBasicInfoApplicationSaveData.setAgriculturalMachineryTotalLoan(metAgriculturalMachineryTotalLoan.getText().toString());
			}
			// Each call for survey type 5 replaces mCreditSurveyBasicInfoSaveData with a new
			// wrapper that holds the same application object. For other survey types nothing is
			// copied, and the loaded record, or an empty CreditSurveyBasicInfo, is returned
			// unchanged.
			BasicInfoSpecificCustomerClass basicInfoSpecificCustomerClass = new BasicInfoSpecificCustomerClass();
			basicInfoSpecificCustomerClass.setApplication(mBasicInfoApplicationSaveData);		
			mCreditSurveyBasicInfoSaveData = basicInfoSpecificCustomerClass;
		}
		return mCreditSurveyBasicInfoSaveData;
	}
	
	/**
	 * <pre>
	 * 检查数据
	 * </pre>
	 * 
	 * @return 处理结果
	 */
	public Boolean isCheckData() {
		// Fields are checked in a fixed order and the method returns at the first failure, posting
		// exactly one message, so only one toast appears. For example, with income and amount both
		// empty, only message 1 is sent.
		Boolean isCheck = true;
		//家庭年收入（元）
		if (metApplicationHouseholdAnnualIncome.getText().toString() == null
				|| metApplicationHouseholdAnnualIncome.getText().toString()
						.equals("")) {
			isCheck = false;
			mHandler.sendEmptyMessage(MSG_APPLICATION_HOUSE_HOLD_ANNUAL_INCOME_IS_NULL);
			return isCheck;
		}
		//家庭年支出（元）
		if (metApplicationHouseholdAnnualExpenditure.getText().toString() == null
				|| metApplicationHouseholdAnnualExpenditure.getText()
						.toString().equals("")) {
			isCheck = false;
			mHandler.sendEmptyMessage(MSG_APPLICATION_HOUSE_HOLD_ANNUAL_EXPENDITURE_IS_NULL);
			return isCheck;
		}
		//申请金额（元）
		if (metApplicationApplicationAmount.getText().toString() == null
				|| metApplicationApplicationAmount.getText().toString()
						.equals("")) {
			isCheck = false;
			mHandler.sendEmptyMessage(MSG_APPLICATION_APPLICATION_AMOUNT_IS_NULL);
			return isCheck;
		}
		//申请
		if (metApplication.getText().toString() == null
				|| metApplication.getText().toString().equals("")) {
			isCheck = false;
			mHandler.sendEmptyMessage(MSG_APPLICATION_IS_NULL);
			return isCheck;
		}
		// The selected spinner item is read as a DataDictionary entry. A spinner with no items
		// gives null, and an entry with an empty code also fails with message 5.
		DataDictionary dataDictionary = (DataDictionary) mspApplicationUnitClass
				.getSelectedItem();
		//特殊客户类型的下拉列表
		if (dataDictionary == null
				|| dataDictionary.getCode().isEmpty()) {
			isCheck = false;
			mHandler.sendEmptyMessage(MSG_APPLICATION_UNIT_CLASS_IS_NULL_ERROR_CODE);
			return isCheck;
		}
		//农机项目
		if (specificCustomersType == 0) {
			//农机总贷款（元）
			if (metAgriculturalMachineryTotalLoan.getText().toString() == null
					|| metAgriculturalMachineryTotalLoan.getText().toString().equals("")) {
				// Reached only while specificCustomersType is 0. It starts at 0 and onItemSelected
				// sets it back to 0 for position 0, so the total loan is required for the farm
				// machinery choice but not for position 1.
				isCheck = false;
				mHandler.sendEmptyMessage(MSG_APPLICATION_AGRICULTURAL_MACHINERY_TOTAL_LOAN_IS_NULL);
				return isCheck;
			}
		}
		// True means every required field for the current panel has text; no message is posted.
		return isCheck;
	}
	
	/**
	 * <pre>
	 * 下拉列表的监听事件
	 * </pre>
	 * @param v	控件
	 */
	@Override
	public void onItemSelected(AdapterView<?> v, View view, int position, long id) {
		//显示哪个对象
		switch (position) {
		//农机项目
		case 0:
			// The switch uses the spinner position, not the dictionary code. Position 0 shows the
			// farm machinery panel and hides the grade row.
			mlayoutGrade.setVisibility(View.GONE);
			specificCustomersType = 0;
			mliearApplicationFarmer.setVisibility(View.VISIBLE);
			break;
		//小企业项目
		case 1:
			// Position 1 hides the farm panel and shows the grade row, so the total loan check in
			// isCheckData is skipped.
			mliearApplicationFarmer.setVisibility(View.GONE);
			specificCustomersType = 1;
			mlayoutGrade.setVisibility(View.VISIBLE);
			break;
		// Any later position leaves both panels and specificCustomersType as they were.
		default:
			break;
		}
	}

	/**
	 * When the selection is cleared, both panels and specificCustomersType stay as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	/**
	 * <pre>
	 * 常量定义(信息管理)
	 * </pre>
	 */
	private final int MSG_APPLICATION_HOUSE_HOLD_ANNUAL_INCOME_IS_NULL = 1;
	/**
	 * Each constant equals a literal case label in mHandler.handleMessage, so changing a value
	 * also needs the matching case changed, or that check's toast is no longer shown.
	 */
	private final int MSG_APPLICATION_HOUSE_HOLD_ANNUAL_EXPENDITURE_IS_NULL = 2;
	private final int MSG_APPLICATION_APPLICATION_AMOUNT_IS_NULL = 3;
	private final int MSG_APPLICATION_IS_NULL = 4;
	private final int MSG_APPLICATION_UNIT_CLASS_IS_NULL_ERROR_CODE = 5;
	private final int MSG_APPLICATION_AGRICULTURAL_MACHINERY_TOTAL_LOAN_IS_NULL = 6;
	/**
	 * 消息变量(信息管理)
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each case shows a short toast with the string for the failed check. Toasts use
			// mContext, which is set only once onCreateView has run. Unknown codes show nothing.
			switch (msg.what) {
			case 1:
				Toast.makeText(
						mContext,
						getString(R.string.msg_application_house_hold_annual_income_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(
						mContext,
						getString(R.string.msg_application_house_hold_annual_expenditure_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(mContext,
						getString(R.string.msg_application_application_amount_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(
						mContext,
						getString(R.string.msg_basic_applypopurse_error),
						Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(
						mContext,
						getString(R.string.msg_application_unit_class_error_code),
						Toast.LENGTH_SHORT).show();
				break;
			case 6:
				Toast.makeText(
						mContext,
						getString(R.string.msg_application_agricultural_machinery_total_loan_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

}
