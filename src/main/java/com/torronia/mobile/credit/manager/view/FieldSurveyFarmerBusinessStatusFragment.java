/*
 * Shows and edits the business-status part of a field survey: onCreateView binds the text fields
 * and five dropdowns, fills the dropdowns from data-dictionary categories, then loads the saved
 * survey for the current serial number and customer type and copies its business status into the
 * views. The host is expected to call isCheckData first, so that each dropdown holds an entry with
 * a non-empty code, and then getSaveData, which copies the views back into a status object. That
 * status object is wrapped in the survey subtype that matches the customer type. Validation
 * failures are reported as toasts through a handler keyed by message codes.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TFieldSurvey;
import com.torronia.mobile.credit.manager.domain.BusinessFieldSurvey;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessStatus;
import com.torronia.mobile.credit.manager.domain.PrivateSimplifiedFieldSurvey;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 农户经营情况调查
 */
public class FieldSurveyFarmerBusinessStatusFragment extends Fragment {
	private final String TAG = "FieldSurveyFarmerBusinessStatusFragment";
	/**
	 * Free-text fields; on load, a stored null or the literal string "null" is shown as an empty
	 * field.
	 */
	private EditText metHomevisityDescription, metWholeCondition,
			metRnuningManage, metLogisticSupport, metDetailAttentiondegree,
			metMangerDescription;
	/**
	 * Dropdowns whose items are DataDictionary entries; isCheckData treats an entry with an empty
	 * code as no choice.
	 */
	private Spinner mspManageEvaluate, mspPousePartake, mspPropertyInsurance,
			mspMangerPosition, mspProfittability;

	private View mvContent;
	private Context mContext;
	/**
	 * Dictionary lists backing the dropdowns; initBusinessStatus finds a selection's position in
	 * these lists, so they must be loaded before saved data is applied.
	 */
	private List<DataDictionary> mManageEvaluateList, mPousePartakeList,
			mPropertyInsuranceList, mMangerPositionList,
			mManageProfittabilityList;
	/**
	 * Business status shared by loading and saving: taken from the saved survey in initData, or
	 * created in getSaveData when no survey was saved.
	 */
	private FieldSurveyBusinessStatus mFieldSurveyBusinessStatus;
	/**
	 * Both come from shared preferences; the customer type "1" or "3" decides which survey subtype
	 * is read and built.
	 */
	private String mstrSerialNo, mstrCustomerType;
	/**
	 * Saved survey for the current serial number, or null when none exists; getSaveData replaces
	 * it for types "1" and "3".
	 */
	private FieldSurvey mFieldSurveySaveData;
	private TFieldSurvey mTFieldSurvey;

	/**
	 * Message codes for the handler; only their distinctness matters, each picks one toast text.
	 */
	private static final int MSG_HOME_SURVEY_MANAGEEVALUATE_IS_ERROR = 2;
	private static final int MSG_HOME_SURVEY_POUSEPARTAKE_IS_ERROR = 6;
	private static final int MSG_HOME_SURVEY_PROPERTYINSURANCE_IS_ERROR = 8;
	private static final int MSG_HOME_SURVEY_MANGERPOSITION_IS_ERROR = 9;
	private static final int MSG_HOME_SURVEY_PROFITTABILITY_IS_ERROR = 16;

	/**
	 * Created without a looper argument, so it posts to the thread that builds the fragment;
	 * validation sends empty messages and the toast appears when the message is handled.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_HOME_SURVEY_MANAGEEVALUATE_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_manage_evaluate),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_HOME_SURVEY_POUSEPARTAKE_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_pouse_partake),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_HOME_SURVEY_PROPERTYINSURANCE_IS_ERROR:
				Toast.makeText(mContext,
						getString(R.string.msg_property_insurance),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_HOME_SURVEY_MANGERPOSITION_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_manger_position),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_HOME_SURVEY_PROFITTABILITY_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_profitt_ability),
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * Stores the context directly; when this constructor is not used, onCreateView falls back to
	 * the host activity.
	 */
	public FieldSurveyFarmerBusinessStatusFragment(Context pContext) {
		mContext = pContext;
	}

	/**
	 * Used when the system re-creates the fragment; mContext stays null until onCreateView fills
	 * it.
	 */
	public FieldSurveyFarmerBusinessStatusFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer,
			Bundle savedInstanceState) {
		if (mContext == null) {
			mContext = getActivity();
		}
		// Inflated without attaching to the container; the container attaches the returned view
		// itself.
		mvContent = pInflater.inflate(
				R.layout.fragment_field_survey_business_status, pContainer,
				false);
		// Order matters: views are bound first, then dropdowns get their items, then saved values
		// are applied, since selections are looked up in the item lists.
		init();
		initSpinner();
		initData();
		return mvContent;
	}

	private void init() {
		metHomevisityDescription = (EditText) mvContent
				.findViewById(R.id.et_reason_homevisity_description);
		mspManageEvaluate = (Spinner) mvContent
				.findViewById(R.id.sp_manage_evaluate);
		metWholeCondition = (EditText) mvContent
				.findViewById(R.id.et_whole_condition);
		metRnuningManage = (EditText) mvContent
				.findViewById(R.id.et_rnuning_manage);
		metLogisticSupport = (EditText) mvContent
				.findViewById(R.id.et_logistic_support);
		mspPousePartake = (Spinner) mvContent
				.findViewById(R.id.sp_spouse_partake);
		metDetailAttentiondegree = (EditText) mvContent
				.findViewById(R.id.et_detail_attentiondegree);
		mspPropertyInsurance = (Spinner) mvContent
				.findViewById(R.id.sp_property_insurance);
		mspMangerPosition = (Spinner) mvContent
				.findViewById(R.id.sp_manger_position);
		mspProfittability = (Spinner) mvContent
				.findViewById(R.id.sp_profit_stability);
		metMangerDescription = (EditText) mvContent
				.findViewById(R.id.et_manger_description);
		// Read here so that initData and getSaveData use the same customer type.
		mstrCustomerType = MainApp.getInstance()
				.getSharePreferencesValue("survey_type");
	}

	private void initData() {
		mTFieldSurvey = MainApp.mDBMgr.gettFieldSurvey();
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
				"SURVEYNO");
		// Looks up the saved survey by customer type and serial number; the result's runtime
		// subtype is expected to match the type checked below.
		mFieldSurveySaveData = mTFieldSurvey.query(
				mstrCustomerType, new Object[] { mstrSerialNo });
		if (mFieldSurveySaveData != null) {
			// For types other than "1" or "3" no status is taken, and the views keep their
			// defaults.
			if (mstrCustomerType.equals("1")) {
				BusinessFieldSurvey lBusinessFieldSurvey = (BusinessFieldSurvey) mFieldSurveySaveData;
				mFieldSurveyBusinessStatus = lBusinessFieldSurvey
						.getFieldSurveyBusinessStatus();
			}
			if (mstrCustomerType.equals("3")) {
				PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = (PrivateSimplifiedFieldSurvey) mFieldSurveySaveData;
				mFieldSurveyBusinessStatus = lPrivateSimplifiedFieldSurvey
						.getFieldSurveyBusinessStatus();
			}
			if (mFieldSurveyBusinessStatus != null) {
				initBusinessStatus();
			}
		}
	}

	/**
	 * Copies each stored value into its view; text fields show stored text, and dropdowns are
	 * moved to the stored description's position among the list's descriptions.
	 */
	private void initBusinessStatus() {
		String lstrHomevisityDescription = mFieldSurveyBusinessStatus
				.getNonFieldSurveyReasons();
		if (null == lstrHomevisityDescription
				|| lstrHomevisityDescription.equals("null")) {
			metHomevisityDescription.setText("");
		} else {
			metHomevisityDescription.setText(lstrHomevisityDescription);
		}
		String lstrManageEvaluate = mFieldSurveyBusinessStatus
				.getBusinessValuation();
		// Dropdowns are touched only for a real value; null, empty or "null" leave the default
		// selection.
		if (null != lstrManageEvaluate && !lstrManageEvaluate.isEmpty()
				&& !lstrManageEvaluate.equals("null")) {
			// Example: if the dictionary descriptions are [A, B, C] and the stored valuation is B,
			// indexOf gives 1 and the second entry is selected.
			mspManageEvaluate.setSelection(XmlSpinnerUtils.descriptions(
					mManageEvaluateList).indexOf(lstrManageEvaluate));
		}
		String lstrWholeCondition = mFieldSurveyBusinessStatus
				.getOverallSurvey();
		if (null == lstrWholeCondition || lstrWholeCondition.equals("null")) {
			metWholeCondition.setText("");
		} else {
			metWholeCondition.setText(lstrWholeCondition);
		}
		String lstrRnuningManage = mFieldSurveyBusinessStatus
				.getOperatingManagement();
		if (null == lstrRnuningManage || lstrRnuningManage.equals("null")) {
			metRnuningManage.setText("");
		} else {
			metRnuningManage.setText(lstrRnuningManage);
		}
		String lstrLogisticSupport = mFieldSurveyBusinessStatus
				.getLogisticSupport();
		if (null == lstrLogisticSupport || lstrLogisticSupport.equals("null")) {
			metLogisticSupport.setText("");
		} else {
			metLogisticSupport.setText(lstrLogisticSupport);
		}
		String lstrPousePartake = mFieldSurveyBusinessStatus
				.getWhetherSpouseInOperation();
		if (null != lstrPousePartake && !lstrPousePartake.isEmpty()
				&& !lstrPousePartake.equals("null")) {
			mspPousePartake.setSelection(XmlSpinnerUtils.descriptions(
					mPousePartakeList).indexOf(lstrPousePartake));
		}
		String lstrDetailAttentiondegree = mFieldSurveyBusinessStatus
				.getDetailAttention();
		if (null == lstrDetailAttentiondegree
				|| lstrDetailAttentiondegree.equals("null")) {
			metDetailAttentiondegree.setText("");
		} else {
			metDetailAttentiondegree.setText(lstrDetailAttentiondegree);
		}
		String lstrPropertyInsurance = mFieldSurveyBusinessStatus
				.getPropertyInsurance();
		if (null != lstrPropertyInsurance && !lstrPropertyInsurance.isEmpty()
				&& !lstrPropertyInsurance.equals("null")) {
			mspPropertyInsurance.setSelection(XmlSpinnerUtils.descriptions(
					mPropertyInsuranceList).indexOf(lstrPropertyInsurance));
		}
		String lstrMangerPosition = mFieldSurveyBusinessStatus
				.getManagementPosition();
		if (null != lstrMangerPosition && !lstrMangerPosition.isEmpty()
				&& !lstrMangerPosition.equals("null")) {
			mspMangerPosition.setSelection(XmlSpinnerUtils.descriptions(
					mMangerPositionList).indexOf(lstrMangerPosition));
		}
		String lstrProfittability = mFieldSurveyBusinessStatus
				.getEarningsStability();
		if (null != lstrProfittability && !lstrProfittability.isEmpty()
				&& !lstrProfittability.equals("null")) {
			mspProfittability.setSelection(XmlSpinnerUtils.descriptions(
					mManageProfittabilityList).indexOf(lstrProfittability));
		}
		String lstrMangerDescription = mFieldSurveyBusinessStatus
				.getBusinessDescription();
		if (null == lstrMangerDescription
				|| lstrMangerDescription.equals("null")) {
			metMangerDescription.setText("");
		} else {
			metMangerDescription.setText(lstrMangerDescription);
		}

	}

	/**
	 * Each dropdown reads one dictionary category; a null result leaves that dropdown without
	 * items.
	 */
	private void initSpinner() {
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mManageEvaluateList = tDataDictionary
				.query(new Object[] { "valuation" });
		mPousePartakeList = tDataDictionary
				.query(new Object[] { "pousepartake" });
		mPropertyInsuranceList = tDataDictionary
				.query(new Object[] { "insuranceState" });
		mMangerPositionList = tDataDictionary
				.query(new Object[] { "mangerposition" });
		// The earnings-stability dropdown reads the "integritycompliance" category; getSaveData
		// looks its code up under the same key, so the two must change together.
		mManageProfittabilityList = tDataDictionary
				.query(new Object[] { "integritycompliance" });
		if (null != mManageEvaluateList) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mManageEvaluateList,
					mspManageEvaluate);
		}
		if (null != mPousePartakeList) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mPousePartakeList,
					mspPousePartake);
		}
		if (null != mPropertyInsuranceList) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mPropertyInsuranceList, mspPropertyInsurance);
		}
		if (null != mMangerPositionList) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mMangerPositionList,
					mspMangerPosition);
		}
		if (null != mManageProfittabilityList) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mManageProfittabilityList, mspProfittability);
		}

	}

	// Only the first missing selection is reported.
	public Boolean isCheckData() {
		// Checks in fixed order (valuation, spouse, insurance, position, earnings stability) and
		// stops at the first failure. Example: with valuation chosen but spouse empty, only the
		// spouse toast is queued and false is returned.
		Boolean isCheck = true;
		Object manageEvaluate = mspManageEvaluate.getSelectedItem();
		// Items are cast to DataDictionary, so each dropdown must be filled by setItems with
		// dictionary entries; a null selection or an empty code both count as missing.
		if (manageEvaluate != null
				&& !((DataDictionary) manageEvaluate).getCode().isEmpty()) {
			Object pousePartake = mspPousePartake.getSelectedItem();
			if (pousePartake != null
					&& !((DataDictionary) pousePartake).getCode().isEmpty()) {
				Object propertyInsurance = mspPropertyInsurance.getSelectedItem();
				if (propertyInsurance != null
						&& !((DataDictionary) propertyInsurance).getCode().isEmpty()) {
					Object mangerPosition = mspMangerPosition.getSelectedItem();
					if (mangerPosition != null
							&& !((DataDictionary) mangerPosition).getCode().isEmpty()) {
						Object profittability = mspProfittability.getSelectedItem();
						if (profittability == null
								|| ((DataDictionary) profittability).getCode().isEmpty()) {
							mHandler.sendEmptyMessage(MSG_HOME_SURVEY_PROFITTABILITY_IS_ERROR);
							isCheck = false;
						}
					} else {
						mHandler.sendEmptyMessage(MSG_HOME_SURVEY_MANGERPOSITION_IS_ERROR);
						isCheck = false;
					}
				} else {
					mHandler.sendEmptyMessage(MSG_HOME_SURVEY_PROPERTYINSURANCE_IS_ERROR);
					isCheck = false;
				}
			} else {
				mHandler.sendEmptyMessage(MSG_HOME_SURVEY_POUSEPARTAKE_IS_ERROR);
				isCheck = false;
			}
		} else {
			mHandler.sendEmptyMessage(MSG_HOME_SURVEY_MANAGEEVALUATE_IS_ERROR);
			isCheck = false;
		}
		return isCheck;
	}

	/**
	 * Fills the business status from the current view contents and returns a survey object holding
	 * it.
	 */
	public FieldSurvey getSaveData() {
		// No saved survey means a fresh status object; otherwise the loaded status is overwritten
		// field by field.
		if (mFieldSurveySaveData == null) {
			mFieldSurveySaveData = new FieldSurvey();
			mFieldSurveyBusinessStatus = new FieldSurveyBusinessStatus();
		}
		mFieldSurveyBusinessStatus.setNonFieldSurveyReasons(metHomevisityDescription
				.getText().toString());
		// Uses the selected item's toString as the stored description; a dropdown with no
		// selection would make this call fail, so isCheckData should pass first.
		String businessValuation = mspManageEvaluate.getSelectedItem()
				.toString();
		mFieldSurveyBusinessStatus.setBusinessValuation(businessValuation);
		// The matching code is looked up by category key and description, the same keys
		// initSpinner used to fill the dropdowns.
		mFieldSurveyBusinessStatus.setBusinessValuationCode(XmlSpinnerUtils
				.getCodeByDes("valuation", businessValuation));
		mFieldSurveyBusinessStatus.setOverallSurvey(metWholeCondition.getText()
				.toString());
		mFieldSurveyBusinessStatus.setOperatingManagement(metRnuningManage
				.getText().toString());
		mFieldSurveyBusinessStatus.setLogisticSupport(metLogisticSupport
				.getText().toString());
		String whetherSpouseInOperation = mspPousePartake.getSelectedItem()
				.toString();
		mFieldSurveyBusinessStatus
				.setWhetherSpouseInOperation(whetherSpouseInOperation);
		mFieldSurveyBusinessStatus.setWhetherSpouseInOperationCode(XmlSpinnerUtils.getCodeByDes("pousepartake",whetherSpouseInOperation));
		mFieldSurveyBusinessStatus.setDetailAttention(metDetailAttentiondegree
				.getText().toString());
		String propertyInsurance = mspPropertyInsurance.getSelectedItem()
				.toString();
		mFieldSurveyBusinessStatus.setPropertyInsurance(propertyInsurance);
		mFieldSurveyBusinessStatus.setPropertyInsuranceCode(XmlSpinnerUtils.getCodeByDes("insuranceState",propertyInsurance));
		String managementPosition = mspMangerPosition.getSelectedItem()
				.toString();
		mFieldSurveyBusinessStatus.setManagementPosition(managementPosition);
		mFieldSurveyBusinessStatus.setManagementPositionCode(XmlSpinnerUtils.getCodeByDes("mangerposition",managementPosition));
		String earningsStability = mspProfittability.getSelectedItem()
				.toString();
		mFieldSurveyBusinessStatus.setEarningsStability(earningsStability);
		mFieldSurveyBusinessStatus.setEarningsStabilityCode(XmlSpinnerUtils.getCodeByDes("integritycompliance",earningsStability));
		mFieldSurveyBusinessStatus.setBusinessDescription(metMangerDescription
				.getText().toString());
		// A new subtype object is built on each call and only its business status is set here; for
		// other customer types, the loaded survey or a new FieldSurvey is returned instead.
		if (mstrCustomerType.equals("1")) {
			BusinessFieldSurvey lBusinessFieldSurvey = new BusinessFieldSurvey();
			lBusinessFieldSurvey
					.setFieldSurveyBusinessStatus(mFieldSurveyBusinessStatus);
			mFieldSurveySaveData = lBusinessFieldSurvey;
		}
		if (mstrCustomerType.equals("3")) {
			PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = new PrivateSimplifiedFieldSurvey();
			lPrivateSimplifiedFieldSurvey
					.setFieldSurveyBusinessStatus(mFieldSurveyBusinessStatus);
			mFieldSurveySaveData = lPrivateSimplifiedFieldSurvey;
		}
		return mFieldSurveySaveData;
	}
}
