/*
 * Shows and edits the business-circumstance section of a credit survey. onCreateView inflates the
 * layout, init binds the views, reads the survey type and fills the two spinners from
 * data-dictionary lists, and initData then loads the saved survey by the serial number held in
 * shared preferences and copies its business section into the fields. isCheckData validates the
 * form by posting a code to mHandler, so a toast names the first missing field. getSaveData reads
 * the fields back into a business-circumstance object wrapped in the basic-info subclass that
 * matches the survey type. Picking a current industry fills the industry coefficient from that
 * dictionary entry.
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
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessCircumstance;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoFarmerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoPrivateSimplifiedClass;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 调查经营情况Fragment
 * 
 */

public class CreditSurveyBusinessCircumstanceFragment extends Fragment
		implements AdapterView.OnItemSelectedListener {

	private final String TAG = "CreditSurveyBusinessCircumstanceFragment";

	// fragment view
	private View mvContent;
	// context
	private Context mContext;

	// 基本信息对象
	private TSurveyBasicInfo mTSurveyBasicInfo;
	// 业务情况对象
	private BasicInfoBusinessCircumstance mCreditSurveyBusinessCircSaveData;

	// 当前行业类型
	private Spinner mspCurrentIndustryType;
	// 行业系数
	private EditText metIndustryCoefficient;
	// 主营项目
	private EditText metMainProject;
	// 经营方向
	private Spinner mspBusinessOrientation;
	// 经营年限
	private EditText metOperatingPeriod;
	// 总资产
	private EditText metTotalAssets;
	// 总负债
	private EditText metGrossLiabilities;
	// 资产负债率
	private EditText metAssetLiabilityRatio;
	// 年销售额
	private EditText metAnnualSales;
	// 年净利润
	private EditText metAnnualNetProfit;
	// 申请金额
	private EditText metApplicationAmount;
	// 申请用途
	private EditText metApplication;

	/**
	 * Dictionary entries for the two spinners, kept so that saved descriptions can be turned back
	 * into spinner positions in initBusinessOrientation; they stay null until initSpinner runs.
	 */
	private List<DataDictionary> mCurrentIndustryTypeList;
	private List<DataDictionary> mBusinessOrientationList;

	/**
	 * Survey serial number read from the SURVEYNO preference in initData; it is the key used to
	 * query the saved basic info.
	 */
	private String mstrSerialNo;
	/**
	 * Survey type from the survey_type preference. The values "1", "3", "6" and "7" pick a
	 * basic-info subclass in initData and getSaveData; any other value leaves the business section
	 * unwrapped.
	 */
	private String mstrCustomerType;

	/**
	 * Holds the basic info loaded in initData and, once getSaveData has run, the object it last
	 * returned.
	 */
	private CreditSurveyBasicInfo mBasicInfoSaveData;

	private TDataDictionary mTDataDictionary;

	/**
	 * Message codes posted by isCheckData; handleMessage maps each one to a single toast text.
	 */
	private final int MSG_CURRENT_INDUSTRY_TYPE_ERROR_CODE = 1;
	private final int MSG_INDUSTRY_COEFFICIENT_IS_NULL = 2;
	private final int MSG_MAIN_PROJECT_IS_NULL = 3;
	private final int MSG_BUSINESS_ORIENTATION_ERROR_CODE = 4;
	private final int MSG_OPERATING_PERIOD_IS_NULL = 5;
	private final int MSG_ANNUAL_SALES_IS_NULL = 8;
	private final int MSG_ANNUAL_NET_PROFIT_IS_NULL = 9;
	private final int MSG_APPLICATION_AMOUNT_IS_NULL = 16;
	private final int MSG_APPLICATION_IS_NULL = 17;

	/**
	 * Shows the validation toasts. isCheckData only posts a code here, so the toast appears when
	 * the handler's looper delivers the message, after the check has returned.
	 */
	Handler mHandler = new Handler() {
		@Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CURRENT_INDUSTRY_TYPE_ERROR_CODE:
    				Toast.makeText(
                            mContext,
                            getString(R.string.msg_current_industry_type_error_code),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_INDUSTRY_COEFFICIENT_IS_NULL:
					Toast.makeText(
                            mContext,
                            getString(R.string.msg_industry_coefficient_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MAIN_PROJECT_IS_NULL:
					Toast.makeText(
                            mContext,
                            getString(R.string.msg_main_project_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BUSINESS_ORIENTATION_ERROR_CODE:
					Toast.makeText(
                            mContext,
                            getString(R.string.msg_business_orientation_error_code),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_OPERATING_PERIOD_IS_NULL:
					Toast.makeText(
                            mContext,
                            getString(R.string.msg_operating_period_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ANNUAL_SALES_IS_NULL:
					Toast.makeText(
                            mContext,
                            getString(R.string.msg_annual_sales_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ANNUAL_NET_PROFIT_IS_NULL:
					Toast.makeText(
                            mContext,
                            getString(R.string.msg_annual_net_profit_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_APPLICATION_AMOUNT_IS_NULL:
					Toast.makeText(mContext,
                            getString(R.string.msg_application_amount_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_APPLICATION_IS_NULL:
					Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_application_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

	/**
	 * Stores the context used for toasts and spinner setup; onCreateView falls back to the
	 * activity only when this is null.
	 */
	public CreditSurveyBusinessCircumstanceFragment(Context context) {
		mContext = context;
	}

	/**
	 * Used when the system re-creates the fragment; mContext is then taken from the activity.
	 */
	public CreditSurveyBusinessCircumstanceFragment() {
	}

	/**
	 * The steps run in a fixed order. init must bind the views, read the survey type and fill the
	 * spinner lists before initData runs, because initData branches on mstrCustomerType and
	 * initBusinessOrientation looks up positions in those lists.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(
				R.layout.fragment_credit_survey_business_circumstance,
				container, false);
		init();
		initData();
		return mvContent;
	}

	/**
	 * Binds every view from the inflated layout, so it must run after mvContent is set. The
	 * industry-coefficient box is bound from the et_business_current_account id. Only the
	 * current-industry spinner gets this fragment as its selection listener; the
	 * business-orientation spinner has none.
	 */
	private void init() {
		mspCurrentIndustryType = (Spinner) mvContent
				.findViewById(R.id.sp_business_current_industry_type);
		metIndustryCoefficient = (EditText) mvContent
				.findViewById(R.id.et_business_current_account);
		metMainProject = (EditText) mvContent
				.findViewById(R.id.et_business_main_project);
		mspBusinessOrientation = (Spinner) mvContent
				.findViewById(R.id.sp_business_basic_business_orientation);
		metOperatingPeriod = (EditText) mvContent
				.findViewById(R.id.et_business_operating_period);
		metTotalAssets = (EditText) mvContent
				.findViewById(R.id.et_business_total_assets);
		metGrossLiabilities = (EditText) mvContent
				.findViewById(R.id.et_business_gross_liabilities);
		metAssetLiabilityRatio = (EditText) mvContent
				.findViewById(R.id.et_business_asset_liability_ratio);
		metAnnualSales = (EditText) mvContent
				.findViewById(R.id.et_business_basic_annual_sales);
		metAnnualNetProfit = (EditText) mvContent
				.findViewById(R.id.et_business_annual_net_profit);
		metApplicationAmount = (EditText) mvContent
				.findViewById(R.id.et_business_application_amount);
		metApplication = (EditText) mvContent
				.findViewById(R.id.et_business_application);

		mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");

		if (mstrCustomerType.equals("1")) {
		} else if (mstrCustomerType.equals("3")) {
		}
		mspCurrentIndustryType.setOnItemSelectedListener(this);
		initSpinner();
	}

	/**
	 * Loads both lists from the data dictionary by key and hands each one to XmlSpinnerUtils to
	 * fill its spinner. A null list leaves that spinner unfilled; the later position lookups use
	 * these same lists.
	 */
	private void initSpinner() {
		mTDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mCurrentIndustryTypeList = mTDataDictionary
				.query(new Object[] { "currentindustry" });
		mBusinessOrientationList = mTDataDictionary
				.query(new Object[] { "businessorientation" });

		if (mCurrentIndustryTypeList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mCurrentIndustryTypeList, mspCurrentIndustryType);
		}
		if (mBusinessOrientationList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mBusinessOrientationList, mspBusinessOrientation);
		}
	}

	/**
	 * Fetches the saved basic info for this serial number and survey type, then casts it to the
	 * subclass that type implies: "1" to the business class, "3" to the private simplified class,
	 * and "6" or "7" to the farmer class. When nothing is saved, or the record has no business
	 * section, the fields keep what the layout and the industry listener put there.
	 * mCreditSurveyBusinessCircSaveData then stays null, so getSaveData builds a new object.
	 */
	private void initData() {
		mTSurveyBasicInfo = MainApp.mDBMgr.gettSurveyBasicInfo();
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
				"SURVEYNO");
		mBasicInfoSaveData = mTSurveyBasicInfo.query(mstrCustomerType, new Object[] { mstrSerialNo });

		if (mBasicInfoSaveData != null) {
			if (mstrCustomerType.equals("1")) {
				BasicInfoBusinessClass lBasicInfoBusinessClass = (BasicInfoBusinessClass) mBasicInfoSaveData;
				mCreditSurveyBusinessCircSaveData = lBasicInfoBusinessClass
						.getBusinessCircumstance();
				if (mCreditSurveyBusinessCircSaveData == null) {
					return;
				}
				initBusinessOrientation(mCreditSurveyBusinessCircSaveData);
			}
			if (mstrCustomerType.equals("3")) {
				BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = (BasicInfoPrivateSimplifiedClass) mBasicInfoSaveData;
				mCreditSurveyBusinessCircSaveData = lBasicInfoPrivateSimplifiedClass
						.getBusinessCircumstance();
				if (mCreditSurveyBusinessCircSaveData == null) {
					return;
				}
				initBusinessOrientation(mCreditSurveyBusinessCircSaveData);
			}
			// Both farmer survey types share one subclass. Here a missing business section skips
			// the fill instead of returning, which has the same effect because this is the last
			// branch.
			if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
				BasicInfoFarmerClass lBasicInfoFarmerClass = (BasicInfoFarmerClass) mBasicInfoSaveData;
				mCreditSurveyBusinessCircSaveData = lBasicInfoFarmerClass
						.getBusinessCircumstance();
				if (mCreditSurveyBusinessCircSaveData != null) {
					initBusinessOrientation(mCreditSurveyBusinessCircSaveData);
				}
			}
		}
	}

	/**
	 * Copies a saved business section into the form. Spinner positions come from matching the
	 * saved description against the descriptions of the dictionary list: with descriptions [A, B,
	 * C] and a saved "B", the spinner is set to position 1. A blank saved description leaves the
	 * spinner where it is.
	 */
	private void initBusinessOrientation(
			BasicInfoBusinessCircumstance basicInfoBusinessCircumstance) {
		String lstrCurrentIndustryType = basicInfoBusinessCircumstance
				.getCurrentIndustryType();
		if (Datautils.wrap(lstrCurrentIndustryType).isEmpty() == false) {
			mspCurrentIndustryType.setSelection(XmlSpinnerUtils.descriptions(
					mCurrentIndustryTypeList).indexOf(lstrCurrentIndustryType));
		}
		metIndustryCoefficient.setText(basicInfoBusinessCircumstance
				.getIndustryCoefficient());
		metMainProject.setText(basicInfoBusinessCircumstance.getMainProject());
		String mstrBusinessOrientation = basicInfoBusinessCircumstance
				.getBusinessOrientation();
		if (Datautils.wrap(mstrBusinessOrientation).isEmpty() == false) {
			mspBusinessOrientation.setSelection(XmlSpinnerUtils.descriptions(
					mBusinessOrientationList).indexOf(mstrBusinessOrientation));
		}

		metOperatingPeriod.setText(Datautils.wrap(basicInfoBusinessCircumstance
				.getOperatingPeriod()));
		// Unlike the other fields, total assets is converted with String.valueOf before it is
		// wrapped.
		metTotalAssets.setText(Datautils.wrap(String
				.valueOf(basicInfoBusinessCircumstance.getTotalAssets())));
		metGrossLiabilities.setText(Datautils
				.wrap(basicInfoBusinessCircumstance.getGrossLiabilities()));
		metAssetLiabilityRatio.setText(Datautils
				.wrap(basicInfoBusinessCircumstance.getAssetLiabilityRatio()));
		metAnnualSales.setText(Datautils.wrap(basicInfoBusinessCircumstance
				.getAnnualSales()));
		metAnnualNetProfit.setText(Datautils
				.wrap(basicInfoBusinessCircumstance.getAnnualNetProfit()));
		metApplicationAmount.setText(Datautils
				.wrap(basicInfoBusinessCircumstance.getApplicationAmount()));
		metApplication.setText(Datautils.wrap(basicInfoBusinessCircumstance
				.getApplication()));
	}

	/**
	 * 获取保存的数据对象
	 * 
	 * @return 保存的数据对象
	 */
	public CreditSurveyBasicInfo getSaveData() {

		// With nothing loaded, a fresh business section is created; otherwise the loaded object is
		// reused, so the form values overwrite that instance in place. For a survey type outside
		// the four handled below, the new CreditSurveyBasicInfo is returned without the section
		// attached.
		if (mCreditSurveyBusinessCircSaveData == null) {
			mBasicInfoSaveData = new CreditSurveyBasicInfo();
			mCreditSurveyBusinessCircSaveData = new BasicInfoBusinessCircumstance();
		}
		// Each spinner's selected item is read without a null check, so both spinners need a
		// selection at this point; isCheckData rejects a null selection. The description is stored
		// as the item's string form, and the code is looked up from that description under the
		// same dictionary key used in initSpinner.
		mCreditSurveyBusinessCircSaveData
		.setCurrentIndustryType(mspCurrentIndustryType
				.getSelectedItem().toString());
		mCreditSurveyBusinessCircSaveData
		.setCurrentIndustryTypeCode(XmlSpinnerUtils
				.getCodeByDes(
						"currentindustry",
						mspCurrentIndustryType
						.getSelectedItem()
						.toString()));
		mCreditSurveyBusinessCircSaveData
		.setIndustryCoefficient(metIndustryCoefficient.getText()
				.toString());
		mCreditSurveyBusinessCircSaveData
		.setMainProject(metMainProject.getText().toString());
		mCreditSurveyBusinessCircSaveData
		.setBusinessOrientation(mspBusinessOrientation
				.getSelectedItem().toString());
		mCreditSurveyBusinessCircSaveData
		.setBusinessOrientationCode(XmlSpinnerUtils
				.getCodeByDes(
						"businessorientation",
						mspBusinessOrientation
						.getSelectedItem()
						.toString()));

		// The operating-period text is written to two fields of the section.
		mCreditSurveyBusinessCircSaveData.setOperatingPeriod(metOperatingPeriod.getText().toString());
		mCreditSurveyBusinessCircSaveData.setPeroidYears(metOperatingPeriod.getText().toString());
		// Total assets, gross liabilities and the asset-liability ratio are saved as typed, even
		// though isCheckData does not require them.
		mCreditSurveyBusinessCircSaveData.setTotalAssets(metTotalAssets.getText().toString());
		mCreditSurveyBusinessCircSaveData.setGrossLiabilities(metGrossLiabilities.getText().toString());
		mCreditSurveyBusinessCircSaveData.setAssetLiabilityRatio(metAssetLiabilityRatio.getText().toString());
		mCreditSurveyBusinessCircSaveData.setAnnualSales(metAnnualSales.getText().toString());
		mCreditSurveyBusinessCircSaveData.setAnnualNetProfit(metAnnualNetProfit.getText().toString());
		mCreditSurveyBusinessCircSaveData.setApplicationAmount(metApplicationAmount.getText().toString());
		mCreditSurveyBusinessCircSaveData.setApplication(metApplication.getText().toString());

		// Wraps the section in a new subclass instance matching the survey type. The returned
		// object therefore carries only this business section, not the other data of the record
		// loaded in initData.
		if (mstrCustomerType.equals("1")) {
			BasicInfoBusinessClass lBasicInfoBusinessClass = new BasicInfoBusinessClass();
			lBasicInfoBusinessClass
			.setBusinessCircumstance(mCreditSurveyBusinessCircSaveData);
			mBasicInfoSaveData = lBasicInfoBusinessClass;
		}
		if (mstrCustomerType.equals("3")) {
			BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = new BasicInfoPrivateSimplifiedClass();
			lBasicInfoPrivateSimplifiedClass
			.setBusinessCircumstance(mCreditSurveyBusinessCircSaveData);
			mBasicInfoSaveData = lBasicInfoPrivateSimplifiedClass;
		}
		if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
			BasicInfoFarmerClass lBasicInfoFarmerClass = new BasicInfoFarmerClass();
			lBasicInfoFarmerClass
			.setBusinessCircumstance(mCreditSurveyBusinessCircSaveData);
			mBasicInfoSaveData = lBasicInfoFarmerClass;
		}
		return mBasicInfoSaveData;
	}

	/**
	 * Checks the required fields in screen order and stops at the first one that fails, so each
	 * call posts at most one toast. A spinner counts as unset when it has no selected item or the
	 * selected DataDictionary has an empty code. Total assets, gross liabilities and the ratio are
	 * not checked. Returns true only when every checked field passes.
	 */
	public Boolean isCheckData() {
		Boolean isCheck = true;

		if (mspCurrentIndustryType.getSelectedItem() == null
				|| ((DataDictionary) mspCurrentIndustryType.getSelectedItem())
				.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CURRENT_INDUSTRY_TYPE_ERROR_CODE);
			isCheck = false;
		} else if (metIndustryCoefficient.getText() == null
				|| metIndustryCoefficient.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_INDUSTRY_COEFFICIENT_IS_NULL);
			isCheck = false;
		} else if (metMainProject.getText() == null
				|| metMainProject.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MAIN_PROJECT_IS_NULL);
			isCheck = false;
		} else if (mspBusinessOrientation.getSelectedItem() == null
				|| ((DataDictionary) mspBusinessOrientation.getSelectedItem())
				.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_BUSINESS_ORIENTATION_ERROR_CODE);
			isCheck = false;
		} else if (metOperatingPeriod.getText() == null
				|| metOperatingPeriod.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_OPERATING_PERIOD_IS_NULL);
			isCheck = false;
		} else if (metAnnualSales.getText() == null
				|| metAnnualSales.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_ANNUAL_SALES_IS_NULL);
			isCheck = false;
		} else if (metAnnualNetProfit.getText() == null
				|| metAnnualNetProfit.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_ANNUAL_NET_PROFIT_IS_NULL);
			isCheck = false;
		} else if (metApplicationAmount.getText() == null
				|| metApplicationAmount.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_APPLICATION_AMOUNT_IS_NULL);
			isCheck = false;
		} else if (metApplication.getText() == null
				|| metApplication.getText().toString().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_APPLICATION_IS_NULL);
			isCheck = false;
		}
		return isCheck;
	}

	/**
	 * Only the current-industry spinner uses this listener, so the parent is not inspected. Each
	 * selection replaces the coefficient text with the entry's param1 value, overwriting anything
	 * typed by hand.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		DataDictionary lCurrentIndustry = (DataDictionary) mspCurrentIndustryType
				.getSelectedItem();
		if (lCurrentIndustry != null) {
			metIndustryCoefficient.setText(Datautils.wrap( lCurrentIndustry.getParam1()));
		}
	}

	/**
	 * With no selection, the coefficient keeps its current text.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
