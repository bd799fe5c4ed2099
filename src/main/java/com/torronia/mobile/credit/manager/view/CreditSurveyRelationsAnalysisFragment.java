/*
 * Shows and collects the relations-analysis part of a credit survey: upstream supply dependence
 * text, a downstream loan-return choice and an information-weighting choice. The customer type and
 * survey number are read from shared preferences, and the type decides which rows are hidden,
 * which saved fields are loaded and which record subclass is built on save. onCreateView must run
 * first, because it sets up the views, fills the spinners from the local data dictionary and then
 * selects saved values. The host later calls isCheckData and getSaveData; failed checks post a
 * message to mHandler, which shows a toast.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoHighCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoRelationsAnalysis;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 
 * <p>
 * 描述：征信调查-->征信调查关系信息分析
 * </p>
 */
public class CreditSurveyRelationsAnalysisFragment extends Fragment {

	private final String TAG = "CreditSurveyRelationsAnalysisFragment";
	/**
	 * Root view inflated in onCreateView; every view lookup in init goes through it.
	 */
	private View mvContent = null;
	private TSurveyBasicInfo mTSurveyBasicInfo;
	private Context mContext;
	/**
	 * Survey serial number read from the "SURVEYNO" preference; it is the key for loading the
	 * saved basic info.
	 */
	private String mstrSerialNo;
	/**
	 * Survey type string from the "survey_type" preference; "1", "2" and "4" pick the business,
	 * working and high-customer record classes in initData and getSaveData.
	 */
	private String mstrCustomerType;

	private LinearLayout mlinearRelationUpstreamDependenceSurvey; // 上游供货依赖性调查
	private LinearLayout mlinearRelationInfoWeightedState; // 信息加权
	private EditText metRelationUpstreamDependenceSurvey; // 上游供货依赖性调查
	private Spinner mspRelationDownstreamLoanReturn; // 下游还款
	private Spinner mspRelationInfoWeightedState; // 信息加权状态

	/**
	 * Relations analysis pulled from the loaded record, or created empty in getSaveData; it is
	 * updated in place from the views on save.
	 */
	private BasicInfoRelationsAnalysis mRelationsAnalysisSaveData; // 征信调查关系分析数据
	/**
	 * Basic info loaded for the current serial number, replaced by a new record of the matching
	 * subclass once getSaveData runs for types 1, 2 or 4.
	 */
	private CreditSurveyBasicInfo mBasicInfoSaveData; // 征信调查基本信息数据

	/**
	 * Dictionary entries for the downstream-return spinner, loaded under the "integritycompliance"
	 * type; null leaves the spinner unfilled.
	 */
	private List<DataDictionary> mRelationDownstreamLoanReturnList; // 下游还款
	private List<DataDictionary> mRelationInfoWeightedStateList; // 信息加权状态

	/**
	 * Values of Message.what that mHandler maps to toasts; each one matches a single required
	 * field.
	 */
	private final int MSG_HOME_SURVEY_RELATION_INFO_WEIGHTED_STATE_ERROR_CODE = 3; // 征信调查-->家庭调查-->信息加权
	private final int MSG_RELATION_DOWN_STREAM_LOAN_RETURN_ERROR_CODE = 2; // 征信调查-->家庭调查-->下游还款

	/**
	 * 
	 * <p>
	 * 描述：构造函数
	 * </p>
	 * @param context
	 */
	public CreditSurveyRelationsAnalysisFragment(Context context) {
		mContext = context;
	}

	/**
	 * No-argument constructor used when the system re-creates the fragment; mContext then comes
	 * from getActivity in onCreateView.
	 */
	public CreditSurveyRelationsAnalysisFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The activity is the fallback context, so toasts and spinner setup still have a context
		// when the no-argument constructor was used.
		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(
				R.layout.fragment_credit_suvery_relations_analysis, container,
				false);
		// init must come before initData: initData selects spinner items and sets text on the
		// views that init finds, and it needs the dictionary lists and customer type that init
		// loads.
		init();
		initData();
		return mvContent;
	}

	/**
	 * 
	 * <p>
	 * 描述：初始化
	 * </p>
	 */
	private void init() {
		mlinearRelationUpstreamDependenceSurvey = (LinearLayout) mvContent
				.findViewById(R.id.linear_relation_upstream_dependence_survey);
		mlinearRelationInfoWeightedState = (LinearLayout) mvContent
				.findViewById(R.id.linear_relation_info_weighted_state);
		metRelationUpstreamDependenceSurvey = (EditText) mvContent
				.findViewById(R.id.et_relation_upstream_dependence_survey);
		mspRelationDownstreamLoanReturn = (Spinner) mvContent
				.findViewById(R.id.sp_relation_downstream_loan_return);
		mspRelationInfoWeightedState = (Spinner) mvContent
				.findViewById(R.id.sp_relation_info_weighted_state);

		mstrCustomerType = MainApp.getInstance().getSharePreferencesValue(
				"survey_type");
		mstrCustomerType.equals("1");

		// Types "3" and "5" hide both the upstream-dependence row and the weighting row. Types "2"
		// and "4" hide only the upstream row, so only type "1" shows every row.
		if (mstrCustomerType.equals("3")
				|| mstrCustomerType.equals("5")) {
			mlinearRelationUpstreamDependenceSurvey.setVisibility(View.GONE);
			mlinearRelationInfoWeightedState.setVisibility(View.GONE);
		}

		if (mstrCustomerType.equals("2")
				|| mstrCustomerType.equals("4")) {
			mlinearRelationUpstreamDependenceSurvey.setVisibility(View.GONE);
		}

		initSpinner();
	}

	/**
	 * 
	 * <p>
	 * 描述：初始化Spinner内容
	 * </p>
	 */
	private void initSpinner() {
		// Dictionary type keys must match the ones getSaveData passes to getCodeByDes, or saved
		// codes will not map back to these descriptions.
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mRelationDownstreamLoanReturnList = tDataDictionary
				.query(new Object[]{"integritycompliance"});
		mRelationInfoWeightedStateList = tDataDictionary.query(new Object[]{"infoweightedstate"});
		if (mRelationDownstreamLoanReturnList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mRelationDownstreamLoanReturnList,
					mspRelationDownstreamLoanReturn);
		}
		if (mRelationInfoWeightedStateList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mRelationInfoWeightedStateList, mspRelationInfoWeightedState);
		}
	}

	/**
	 * 
	 * <p>
	 * 描述：填充数据
	 * </p>
	 */
	private void initData() {
		mTSurveyBasicInfo = MainApp.mDBMgr.gettSurveyBasicInfo();
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		// The query receives the customer type, and its result is cast below to the subclass
		// matching that type; a null result leaves every view at its default.
		mBasicInfoSaveData = mTSurveyBasicInfo.query(mstrCustomerType,
				new Object[]{mstrSerialNo});
		if (mBasicInfoSaveData != null) {
			if (mstrCustomerType.equals("1")) {
				BasicInfoBusinessClass lBasicInfoBusinessClass = (BasicInfoBusinessClass) mBasicInfoSaveData;
				mRelationsAnalysisSaveData = lBasicInfoBusinessClass
						.getRelationsAnalysis();
				// Returning here skips the remaining branches as well, but only one type branch
				// can match, so nothing else is lost.
				if (mRelationsAnalysisSaveData == null) {
					return;
				}

				String lstrWeightedState = mRelationsAnalysisSaveData
						.getWeightedState();// 加权信息

				// The saved description is looked up in the list of descriptions built from the
				// dictionary. Its position there becomes the spinner selection, so a saved "A"
				// that is third in the list selects index 2.
				if (!Datautils.wrap(lstrWeightedState).isEmpty()) {
					mspRelationInfoWeightedState.setSelection(XmlSpinnerUtils.descriptions(
							mRelationInfoWeightedStateList).indexOf(lstrWeightedState));
				}
				
				
				String lstrDownstreamLoanReturn = mRelationsAnalysisSaveData
						.getDownstreamLoanReturn(); // 下游还款
				if (!Datautils.wrap(lstrDownstreamLoanReturn).isEmpty()) {
					mspRelationDownstreamLoanReturn.setSelection((XmlSpinnerUtils.descriptions(
							mRelationDownstreamLoanReturnList)).indexOf(lstrDownstreamLoanReturn));
				}
                String lstrUpStreamDependenceSurvey = mRelationsAnalysisSaveData.getUpstreamDependenceSurvey();
				// Only type "1" restores the upstream text and the downstream choice, because
				// types "2" and "4" hide or omit those fields.
				metRelationUpstreamDependenceSurvey.setText(Datautils.wrap(lstrUpStreamDependenceSurvey));
				
				
			}
			
			if (mstrCustomerType.equals("2")) {

				BasicInfoWorkingClass lBasicInfoWorkingClass = (BasicInfoWorkingClass) mBasicInfoSaveData;
				mRelationsAnalysisSaveData = lBasicInfoWorkingClass
						.getRelationsAnalysis();
				if (mRelationsAnalysisSaveData == null) {
					return;
				}

				String lstrWeightedState = mRelationsAnalysisSaveData
						.getWeightedState();// 加权信息

				if (!Datautils.wrap(lstrWeightedState).isEmpty()) {
					mspRelationInfoWeightedState.setSelection(XmlSpinnerUtils.descriptions(
							mRelationInfoWeightedStateList).indexOf(lstrWeightedState));
				}
			}
			if (mstrCustomerType.equals("4")) {
				BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = (BasicInfoHighCustomerClass) mBasicInfoSaveData;
				mRelationsAnalysisSaveData = lBasicInfoHighCustomerClass
						.getRelationsAnalysis();
				if (mRelationsAnalysisSaveData == null) {
					return;
				}

				String lstrWeightedState = mRelationsAnalysisSaveData
						.getWeightedState();// 加权信息

				// This branch tests for null, empty and the literal text "null" itself before
				// selecting a weighting state.
				if (null != lstrWeightedState && !lstrWeightedState.isEmpty()
						&& !lstrWeightedState.equals("null") ) {
					mspRelationInfoWeightedState.setSelection(XmlSpinnerUtils.descriptions(
							mRelationInfoWeightedStateList).indexOf(lstrWeightedState));
				}
			}
		}
	}

	/**
	 * 
	 * <p>
	 * 描述：获取保存数据
	 * </p>
	 * @return
	 */
	public CreditSurveyBasicInfo getSaveData() {
		// With no saved record or relations analysis, fresh objects are created so the fields below have a target.
		if (mBasicInfoSaveData == null) {
			mBasicInfoSaveData = new CreditSurveyBasicInfo();
		}
		if (mRelationsAnalysisSaveData == null) {
			mRelationsAnalysisSaveData = new BasicInfoRelationsAnalysis();
		}
		// 信息加权
		String lstrRelationInfoWeightedState = mspRelationInfoWeightedState
				.getSelectedItem().toString();
		mRelationsAnalysisSaveData.setWeightedState(lstrRelationInfoWeightedState);
		mRelationsAnalysisSaveData.setWeightedStateCode(XmlSpinnerUtils.getCodeByDes("infoweightedstate", lstrRelationInfoWeightedState));
		// Only type "1" writes the upstream text and the downstream choice, matching the rows that
		// init leaves visible for it.
		if (mstrCustomerType.equals("1")) {
			String lstrRelationUpstreamDependenceSurvey = metRelationUpstreamDependenceSurvey
					.getText().toString();
			mRelationsAnalysisSaveData.setUpstreamDependenceSurvey(lstrRelationUpstreamDependenceSurvey);
			// 下游还款
			String lstrRelationDownstreamLoanReturn = mspRelationDownstreamLoanReturn
					.getSelectedItem().toString();
			mRelationsAnalysisSaveData.setDownstreamLoanReturn(lstrRelationDownstreamLoanReturn);
			mRelationsAnalysisSaveData.setDownstreamLoanReturnCode(XmlSpinnerUtils.getCodeByDes("integritycompliance", lstrRelationDownstreamLoanReturn));
			// A new subclass record holding only the relations analysis replaces the loaded one.
			// Later calls therefore return that object, not the record that initData loaded.
			BasicInfoBusinessClass lBasicInfoBusinessClass = new BasicInfoBusinessClass();
			lBasicInfoBusinessClass.setRelationsAnalysis(mRelationsAnalysisSaveData);
			mBasicInfoSaveData = lBasicInfoBusinessClass;
		}
		
		if (mstrCustomerType.equals("2")) {
			BasicInfoWorkingClass lBasicInfoWorkingClass = new BasicInfoWorkingClass();
			lBasicInfoWorkingClass.setRelationsAnalysis(mRelationsAnalysisSaveData);
			mBasicInfoSaveData = lBasicInfoWorkingClass;
		}
		if (mstrCustomerType.equals("4")) {
			BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = new BasicInfoHighCustomerClass();
			lBasicInfoHighCustomerClass.setRelationsAnalysis(mRelationsAnalysisSaveData);
			mBasicInfoSaveData = lBasicInfoHighCustomerClass;
		}
		// For types other than "1", "2" and "4", the returned record is the loaded or empty one,
		// and this method does not attach the updated relations analysis to it.
		return mBasicInfoSaveData;
	}

	/**
	 * 
	 * <p>
	 * 描述：检查必填项
	 * </p>
	 * @return
	 */
	public boolean isCheckData() {
		boolean lblIsCheck = true;
		if (mstrCustomerType.equals("1")) {
			// The selected item is cast to DataDictionary, and an entry with an empty code counts
			// as no choice. A null item means the spinner has nothing selected, for example when
			// its list was not loaded.
			Object lObject = mspRelationDownstreamLoanReturn.getSelectedItem();
			if (lObject == null || ((DataDictionary) lObject).getCode().isEmpty()) {
				lblIsCheck = false;
				mHandler.sendEmptyMessage(MSG_RELATION_DOWN_STREAM_LOAN_RETURN_ERROR_CODE);
				// Returning on the first failure means only one toast appears, and the downstream
				// check takes priority over the weighting check.
				return lblIsCheck;
			}
		}

		// The weighting check runs for every customer type, including those whose weighting row
		// init hides.
		Object lObject = mspRelationInfoWeightedState.getSelectedItem();
		if (lObject == null || ((DataDictionary) lObject).getCode().isEmpty()) {
			lblIsCheck = false;
			mHandler.sendEmptyMessage(MSG_HOME_SURVEY_RELATION_INFO_WEIGHTED_STATE_ERROR_CODE);
			return lblIsCheck;
		}
		return lblIsCheck;
	}

	/**
	 * Toasts are shown through this Handler instead of directly, so the messages run on the looper
	 * of the thread that created the fragment. getString inside it needs the fragment to be
	 * attached to an activity.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case MSG_RELATION_DOWN_STREAM_LOAN_RETURN_ERROR_CODE:
				Toast.makeText(
						mContext,
						getString(R.string.msg_relation_down_stream_loan_return_error_code),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_HOME_SURVEY_RELATION_INFO_WEIGHTED_STATE_ERROR_CODE:
				Toast.makeText(
						mContext,
						getString(R.string.msg_home_survey_relation_info_weighted_state_error_code),
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

}
