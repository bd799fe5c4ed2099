/*
 * Shows and edits the business-status section of a field survey, made of free-text EditTexts and
 * Spinners filled from the data dictionary. onCreateView inflates the layout and then runs three
 * steps in order: init binds the widgets and reads the survey type, initSpinner loads the
 * dictionary lists into the Spinners, and initData loads the saved survey for the current serial
 * number and copies its FieldSurveyBusinessStatus into the widgets. Before saving, the host can
 * call isCheckData, which checks the five Spinners and posts a Handler message so that a toast
 * names the first one left unset. getSaveData copies the widgets back into the status object and
 * wraps it in a survey object chosen by survey type "1" or "3".
 */
package com.torronia.mobile.credit.manager.view;

import android.annotation.SuppressLint;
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
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * Silences the lint warning about the anonymous Handler in mHandler, which keeps a reference to
 * this fragment for as long as its messages are queued.
 */
@SuppressLint("HandlerLeak")
public class FieldSurveyBusinessStatusFragment extends Fragment {
	private final String TAG = "BusinessStatusFragment";  
	/**
	 * Each free-text field maps to one String property of FieldSurveyBusinessStatus, filled in
	 * initBusinessStatus and read back in getSaveData.
	 */
	private EditText metDetailAttentiondegree;
	private EditText metMangerDescription;
	private EditText metHomevisityDescription;
	private EditText metWholeCondition;
    private EditText metRnuningManage;
    private EditText metLogisticSupport;	
	//控件
	private Spinner mspManageEvaluate;
	private Spinner mspPousePartake;
	private Spinner mspPropertyInsurance;
	private Spinner mspMangerPosition;
	private Spinner mspProfittability;
	private View mvContent;
	//数据字典集合
	private List<DataDictionary> mManageEvaluateList;
	private List<DataDictionary> mPousePartakeList;
	private List<DataDictionary> mPropertyInsuranceList;
	private List<DataDictionary> mMangerPositionList;
	private List<DataDictionary> mManageProfittabilityList;	
	/**
	 * The survey loaded in initData, or null when none was found; getSaveData replaces it with a
	 * new wrapper on each call.
	 */
	private FieldSurvey mFieldSurveySaveData;	
	/**
	 * Stays null until initData finds a saved survey of type "1" or "3", or until getSaveData
	 * creates an empty one.
	 */
	private FieldSurveyBusinessStatus mFieldSurveyBusinessStatus;
	//DBM
	private TFieldSurvey mTFieldSurvey;
	//Context
	private Context mContext;
	//实地调查编号
	private String mstrSerialNo;
	//实地问卷调查类型
	private String mstrCustomerType;
	//错误信息
	private static final int MSG_HOME_SURVEY_MANAGEEVALUATE_IS_ERROR = 2;
	/**
	 * The what-codes, together with the one above, only need to be distinct so that mHandler's
	 * switch can choose the matching toast.
	 */
	private static final int MSG_HOME_SURVEY_POUSEPARTAKE_IS_ERROR = 6;
	private static final int MSG_HOME_SURVEY_PROPERTYINSURANCE_IS_ERROR = 8;
	private static final int MSG_HOME_SURVEY_MANGERPOSITION_IS_ERROR = 9;
	private static final int MSG_HOME_SURVEY_PROFITTABILITY_IS_ERROR = 16;
	
	/**
	 * Stores the caller's Context; when it is null, onCreateView falls back to the hosting
	 * activity.
	 */
	public FieldSurveyBusinessStatusFragment(Context context) {
		this.mContext = context;		
	}
	/**
	 * The framework uses the public no-argument constructor when it recreates a fragment, so
	 * mContext starts null on that path.
	 */
	public FieldSurveyBusinessStatusFragment() {
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	// Covers the no-argument constructor, so the toasts and Spinner adapters always get a
    	// Context once the view exists.
    	if (mContext == null) {
    		mContext = getActivity();
    	}
    	// attachToRoot is false because the framework adds the returned view to the container
    	// itself.
    	mvContent = inflater.inflate(R.layout.fragment_field_survey_business_status, container, false);
    	// The order matters: init needs mvContent, initSpinner needs the bound Spinners, and
    	// initData selects items by index in the lists that initSpinner loads.
    	init();
        initSpinner();
        initData();
        return mvContent;
    }    
    /**
     * Binds every widget from mvContent, so it must run after inflation; it also reads the survey
     * type that initData and getSaveData compare with "1" and "3".
     */
    private void init() {
    	metHomevisityDescription = (EditText) mvContent.findViewById(R.id.et_reason_homevisity_description);
    	mspManageEvaluate = (Spinner) mvContent.findViewById(R.id.sp_manage_evaluate);    	
    	metWholeCondition = (EditText) mvContent.findViewById(R.id.et_whole_condition);
    	metRnuningManage = (EditText) mvContent.findViewById(R.id.et_rnuning_manage);
    	metLogisticSupport = (EditText) mvContent.findViewById(R.id.et_logistic_support);
    	mspPousePartake = (Spinner) mvContent.findViewById(R.id.sp_spouse_partake);
    	metDetailAttentiondegree = (EditText) mvContent.findViewById(R.id.et_detail_attentiondegree);
    	mspPropertyInsurance = (Spinner) mvContent.findViewById(R.id.sp_property_insurance);
    	mspMangerPosition = (Spinner) mvContent.findViewById(R.id.sp_manger_position);
    	mspProfittability = (Spinner) mvContent.findViewById(R.id.sp_profit_stability);
    	metMangerDescription = (EditText) mvContent.findViewById(R.id.et_manger_description);
    	View[] views = { 
    			metMangerDescription
    			};
    	ViewUtils.disallowInterceptTouchEvent(views);  
    	//获取实地调查类型
    	mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");
    }
    /**
     * Reads the survey serial number from the shared preference "SURVEYNO" and queries the survey
     * table by type and serial number. When nothing is found, the widgets keep their empty or
     * default state.
     */
    private void initData() {
    	mTFieldSurvey = MainApp.mDBMgr.gettFieldSurvey();
    	mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
    	mFieldSurveySaveData = mTFieldSurvey.query(mstrCustomerType, new Object[]{mstrSerialNo});
		if (mFieldSurveySaveData != null) {
    	// The casts depend on the query returning the subclass that matches the type:
    	// BusinessFieldSurvey for "1" and PrivateSimplifiedFieldSurvey for "3".
    	if (mstrCustomerType.equals("1")) {
    		BusinessFieldSurvey lBusinessFieldSurvey = (BusinessFieldSurvey) mFieldSurveySaveData;
    		mFieldSurveyBusinessStatus = lBusinessFieldSurvey.getFieldSurveyBusinessStatus();
		}  
    	if (mstrCustomerType.equals("3")) {
    		PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = (PrivateSimplifiedFieldSurvey) mFieldSurveySaveData;
    		mFieldSurveyBusinessStatus = lPrivateSimplifiedFieldSurvey.getFieldSurveyBusinessStatus();
		}
    	initBusinessStatus();
		}
    }
    /**
     * Copies the stored values into the widgets. A text field is cleared when its value is null or
     * the literal string "null". A Spinner is moved only when its value is non-empty and not
     * "null", so otherwise it keeps its default position.
     */
    private void initBusinessStatus() {
    	// 初始化数据
    	String lstrHomevisityDescription = mFieldSurveyBusinessStatus.getNonFieldSurveyReasons();
		// A stored literal "null" is handled the same as a missing value, so the word never shows
		// in the field.
		if (lstrHomevisityDescription == null || lstrHomevisityDescription.equals("null")) {
			metHomevisityDescription.setText("");
		} else {
			metHomevisityDescription.setText(lstrHomevisityDescription);
		}
		//往筛选项赋值
		String lstrManageEvaluate = mFieldSurveyBusinessStatus.getBusinessValuation();
	    if (lstrManageEvaluate != null && (!lstrManageEvaluate.isEmpty()) && (!lstrManageEvaluate.equals("null"))) {
	    	// The stored text is looked up among the dictionary descriptions. For example, if the
	    	// saved valuation equals the third description, indexOf returns 2 and the Spinner
	    	// selects position 2.
	    	mspManageEvaluate.setSelection(XmlSpinnerUtils.descriptions(mManageEvaluateList).indexOf(lstrManageEvaluate));
		}
		String lstrWholeCondition = mFieldSurveyBusinessStatus.getOverallSurvey();
		if (lstrWholeCondition == null || lstrWholeCondition.equals("null")) {
			metWholeCondition.setText("");
		} else {
			metWholeCondition.setText(lstrWholeCondition);
		}
		String lstrRnuningManage = mFieldSurveyBusinessStatus.getOperatingManagement();
		if (lstrRnuningManage == null || lstrRnuningManage.equals("null")) {
			metRnuningManage.setText("");
		} else {
			metRnuningManage.setText(lstrRnuningManage);
		}
		String lstrLogisticSupport = mFieldSurveyBusinessStatus.getLogisticSupport();
		if (lstrLogisticSupport == null || lstrLogisticSupport.equals("null")) {
			metLogisticSupport.setText("");
		} else {
			metLogisticSupport.setText(lstrLogisticSupport);
		}
		String lstrPousePartake = mFieldSurveyBusinessStatus.getWhetherSpouseInOperation();
		if (lstrPousePartake !=null && !lstrPousePartake.isEmpty() && (!lstrPousePartake.equals("null"))) {
			mspPousePartake.setSelection(XmlSpinnerUtils.descriptions(mPousePartakeList).indexOf(lstrPousePartake));
		}
		String lstrDetailAttentiondegree = mFieldSurveyBusinessStatus.getDetailAttention();
		if (lstrDetailAttentiondegree == null || lstrDetailAttentiondegree.equals("null")) {
			metDetailAttentiondegree.setText("");
		} else {
			metDetailAttentiondegree.setText(lstrDetailAttentiondegree);
		}
		String lstrPropertyInsurance = mFieldSurveyBusinessStatus.getPropertyInsurance();
		if (lstrPropertyInsurance != null && (!lstrPropertyInsurance.isEmpty()) && (!lstrPropertyInsurance.equals("null"))) {
			mspPropertyInsurance.setSelection(XmlSpinnerUtils.descriptions(mPropertyInsuranceList).indexOf(lstrPropertyInsurance));
		}
		String lstrMangerPosition = mFieldSurveyBusinessStatus.getManagementPosition();
		if (lstrMangerPosition !=null && (!lstrMangerPosition.isEmpty()) && (!lstrMangerPosition.equals("null"))) {
			mspMangerPosition.setSelection(XmlSpinnerUtils.descriptions(mMangerPositionList).indexOf(lstrMangerPosition));
		}
		String lstrProfittability = mFieldSurveyBusinessStatus.getEarningsStability();
		if (lstrProfittability !=null && (!lstrProfittability.isEmpty()) && (!lstrProfittability.equals("null"))) {
			mspProfittability.setSelection(XmlSpinnerUtils.descriptions(mManageProfittabilityList).indexOf(lstrProfittability));
		}
		String lstrMangerDescription = mFieldSurveyBusinessStatus.getBusinessDescription();
		if (lstrMangerDescription == null || lstrMangerDescription.equals("null")) {
			metMangerDescription.setText("");
		} else {
			metMangerDescription.setText(lstrMangerDescription);
		}
    }    
    /**
     * Silences lint's API-level warnings for the calls made in this method.
     */
    @SuppressLint("NewApi")
	private void initSpinner() {
    	// The dictionary keys used here must match the keys passed to getCodeByDes in getSaveData.
    	// For example, the profitability Spinner uses "integritycompliance" in both places.
    	TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
    	mManageEvaluateList = tDataDictionary.query(new Object[]{"valuation"});
    	mPousePartakeList = tDataDictionary.query(new Object[]{"pousepartake"});
    	mPropertyInsuranceList = tDataDictionary.query(new Object[]{"insuranceState"});
    	mMangerPositionList = tDataDictionary.query(new Object[]{"mangerposition"});
    	mManageProfittabilityList = tDataDictionary.query(new Object[]{"integritycompliance"});
        // A null list leaves that Spinner with no adapter, so getSelectedItem returns null and
        // isCheckData reports it.
        if (mManageEvaluateList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mManageEvaluateList, mspManageEvaluate);
		}
        if (mPousePartakeList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mPousePartakeList, mspPousePartake);
		}
        if (mPropertyInsuranceList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mPropertyInsuranceList, mspPropertyInsurance);
		}
        if (mMangerPositionList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mMangerPositionList, mspMangerPosition);
		}
        if (mManageProfittabilityList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mManageProfittabilityList, mspProfittability);
		}
    }
	/**
	 * 保存前校验
	 * @return
	 */
    public Boolean isCheckData() {
    	// isCheck never changes, so the result is true only when all five Spinners pass. The
    	// checks run in screen order and stop at the first failure, so at most one toast is queued
    	// per call. Each selected item is cast to DataDictionary, and an entry whose code is empty
    	// counts as not chosen.
    	Boolean isCheck = true;
    	Object manageEvaluate = mspManageEvaluate.getSelectedItem();
    	if (manageEvaluate == null || ((DataDictionary)manageEvaluate).getCode().isEmpty()) {
    		// The toast shows when mHandler handles the message, after this method has already
    		// returned false.
    		mHandler.sendEmptyMessage(MSG_HOME_SURVEY_MANAGEEVALUATE_IS_ERROR);
    		return false;
		}
    	Object pousePartake = mspPousePartake.getSelectedItem();
    	if (pousePartake == null || ((DataDictionary)pousePartake).getCode().isEmpty()) {
    		mHandler.sendEmptyMessage(MSG_HOME_SURVEY_POUSEPARTAKE_IS_ERROR);
    		return false;
		}
    	Object propertyInsurance =mspPropertyInsurance.getSelectedItem();
    	if (propertyInsurance == null || ((DataDictionary)propertyInsurance).getCode().isEmpty()) {
    		mHandler.sendEmptyMessage(MSG_HOME_SURVEY_PROPERTYINSURANCE_IS_ERROR);
    		return false;
		}
    	Object mangerPosition = mspMangerPosition.getSelectedItem();
    	if (mangerPosition == null || ((DataDictionary)mangerPosition).getCode().isEmpty()) {
    		mHandler.sendEmptyMessage(MSG_HOME_SURVEY_MANGERPOSITION_IS_ERROR);
    		return false;
		}
    	Object profittability = mspProfittability.getSelectedItem();
    	if (profittability == null || ((DataDictionary)profittability).getCode().isEmpty()) {
    		mHandler.sendEmptyMessage(MSG_HOME_SURVEY_PROFITTABILITY_IS_ERROR);
    		return false;
		}
    	return isCheck;
    }
    
    /**
     * 获取Fragment对应数据
     * @return
     */
    public FieldSurvey getSaveData() {
    	// With no loaded survey, fresh objects are created, so the values saved come only from the
    	// current widgets.
    	if (mFieldSurveySaveData == null) {
    		mFieldSurveySaveData = new FieldSurvey();
    		mFieldSurveyBusinessStatus = new FieldSurveyBusinessStatus();
		}   
    	mFieldSurveyBusinessStatus.setNonFieldSurveyReasons(metHomevisityDescription.getText().toString());
    	// The selected item's toString is stored as the description that initBusinessStatus later
    	// matches against the dictionary descriptions; the code is looked up from that same text
    	// with the dictionary key used in initSpinner.
    	String businessValuation = mspManageEvaluate.getSelectedItem().toString();
    	mFieldSurveyBusinessStatus.setBusinessValuation(businessValuation);
    	mFieldSurveyBusinessStatus.setBusinessValuationCode(XmlSpinnerUtils.getCodeByDes("valuation", businessValuation));
    	mFieldSurveyBusinessStatus.setOverallSurvey(metWholeCondition.getText().toString());
    	mFieldSurveyBusinessStatus.setOperatingManagement(metRnuningManage.getText().toString());
    	mFieldSurveyBusinessStatus.setLogisticSupport(metLogisticSupport.getText().toString());
    	String whetherSpouseInOperation = mspPousePartake.getSelectedItem().toString();
    	mFieldSurveyBusinessStatus.setWhetherSpouseInOperation(whetherSpouseInOperation);
    	mFieldSurveyBusinessStatus.setWhetherSpouseInOperationCode(XmlSpinnerUtils.getCodeByDes("pousepartake", whetherSpouseInOperation));
    	mFieldSurveyBusinessStatus.setDetailAttention(metDetailAttentiondegree.getText().toString());
    	String propertyInsurance = mspPropertyInsurance.getSelectedItem().toString();
    	mFieldSurveyBusinessStatus.setPropertyInsurance(propertyInsurance);
    	mFieldSurveyBusinessStatus.setPropertyInsuranceCode(XmlSpinnerUtils.getCodeByDes("insuranceState", propertyInsurance));
    	String managementPosition = mspMangerPosition.getSelectedItem().toString();
    	mFieldSurveyBusinessStatus.setManagementPosition(managementPosition);
    	mFieldSurveyBusinessStatus.setManagementPositionCode(XmlSpinnerUtils.getCodeByDes("mangerposition", managementPosition));
    	String earningsStability = mspProfittability.getSelectedItem().toString();
    	mFieldSurveyBusinessStatus.setEarningsStability(earningsStability);
    	mFieldSurveyBusinessStatus.setEarningsStabilityCode(XmlSpinnerUtils.getCodeByDes("integritycompliance", earningsStability));
    	mFieldSurveyBusinessStatus.setBusinessDescription(metMangerDescription.getText().toString());
    	// A new wrapper is built on every call and carries only this business-status section. If
    	// the type is neither "1" nor "3", the FieldSurvey from above is returned instead.
    	if (mstrCustomerType.equals("1")) {
			BusinessFieldSurvey lBusinessFieldSurvey = new BusinessFieldSurvey();
			lBusinessFieldSurvey.setFieldSurveyBusinessStatus(mFieldSurveyBusinessStatus);
			mFieldSurveySaveData = lBusinessFieldSurvey;
		}    	
    	if (mstrCustomerType.equals("3")) {
			PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = new PrivateSimplifiedFieldSurvey();
			lPrivateSimplifiedFieldSurvey.setFieldSurveyBusinessStatus(mFieldSurveyBusinessStatus);
			mFieldSurveySaveData = lPrivateSimplifiedFieldSurvey;
		}
    	return mFieldSurveySaveData;
    }
    /**
     * Turns each error what-code into a short toast from a string resource and ignores other
     * codes. It calls the fragment's getString, so the fragment must still be attached when the
     * message is handled.
     */
    Handler mHandler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		switch(msg.what) {
    		case MSG_HOME_SURVEY_MANAGEEVALUATE_IS_ERROR:
    			Toast.makeText(mContext, getString(R.string.msg_manage_evaluate), Toast.LENGTH_SHORT).show();
    			break;
    		case MSG_HOME_SURVEY_POUSEPARTAKE_IS_ERROR:
    			Toast.makeText(mContext, getString(R.string.msg_pouse_partake), Toast.LENGTH_SHORT).show();
    			break;
    		case MSG_HOME_SURVEY_PROPERTYINSURANCE_IS_ERROR:
    			Toast.makeText(mContext, getString(R.string.msg_property_insurance), Toast.LENGTH_SHORT).show();
    			break;
    		case MSG_HOME_SURVEY_MANGERPOSITION_IS_ERROR:
    			Toast.makeText(mContext, getString(R.string.msg_manger_position), Toast.LENGTH_SHORT).show();
    			break;
    		case MSG_HOME_SURVEY_PROFITTABILITY_IS_ERROR:
    			Toast.makeText(mContext, getString(R.string.msg_profitt_ability), Toast.LENGTH_SHORT).show();
    			break;
    		}
    	}
    };
   
}
