/*
 * Shows and collects the business-premises section of a field survey: a house type chosen from a
 * dictionary-backed spinner, plus two free-text fields. onCreateView inflates the layout. init
 * then binds the views and fills the spinner from the "housetype" dictionary, and initData loads
 * the stored survey for the current "survey_type" and "SURVEYNO" preferences. When the type is
 * "1", initData copies the stored business-area values into the views. The host then calls
 * isCheckData to validate and getSaveData to read the views back, and both need the view to have
 * been created first.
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
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessArea;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 现场调查的营业场所状况
 */
public class FieldSurveyBusinessAreaFragment extends Fragment{
	
	private static final int MSG_HOME_SURVEY_HOUSETYPE_IS_ERROR = 1;
	private final String TAG = "FieldSurveyBusinessAreaFragment";
	private View mvContent;
	private Context mContext;
	private Spinner mspHouseType;
	private EditText metBusinessPremises;
	private EditText metStatusDescription;
	
	/**
	 * Rows of the "housetype" dictionary; the spinner items and the description lookup in initData
	 * both come from this list, so their positions line up.
	 */
	private List<DataDictionary> mHouseTypeList;
	/**
	 * Business-area record filled in initData and written back in getSaveData.
	 */
	private FieldSurveyBusinessArea mFieldSurveyBusinessArea;
	
	private TFieldSurvey mTFieldSurvey;
	/**
	 * Survey loaded in initData; getSaveData either reuses it or replaces it.
	 */
	private FieldSurvey mFieldSurveySaveData;
	private String mstrCustomerType;
	private String mstrSerialNo;
	
	/**
	 * The context given here is kept; with the no-argument constructor it stays null until
	 * onCreateView falls back to the activity.
	 */
	public FieldSurveyBusinessAreaFragment(Context context){
		mContext=context;
	}
	
	public FieldSurveyBusinessAreaFragment(){
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    	if (mContext == null) {
    		mContext = getActivity();
    	}
    	mvContent=inflater.inflate(R.layout.fragment_field_survey_business_premises, container,false);
    	// init must run first, because initData selects a spinner position inside mHouseTypeList,
    	// which initSpinner fills.
    	init();
    	initData();
    	return mvContent;
    }
    
    private void init(){
    	//录入界面的view
    	mspHouseType=(Spinner)mvContent.findViewById(R.id.sp_house_type);
    	metBusinessPremises=(EditText)mvContent.findViewById(R.id.et_business_premises);
    	metStatusDescription=(EditText)mvContent.findViewById(R.id.et_status_description);
    	
    	mstrCustomerType=MainApp.getInstance().getSharePreferencesValue("survey_type");
    	ViewUtils.disallowInterceptTouchEvent(metStatusDescription);
    	initSpinner();
    }
    
    private void initData(){
    	mTFieldSurvey = MainApp.mDBMgr.gettFieldSurvey();
    	mstrCustomerType=MainApp.getInstance().getSharePreferencesValue("survey_type");
    	mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		// Returns null when nothing is stored for this type and serial number, and then the views
		// keep their inflated defaults.
		mFieldSurveySaveData = mTFieldSurvey.query(mstrCustomerType, new Object[]{mstrSerialNo});

    	if (mFieldSurveySaveData!=null && mstrCustomerType.equals("1")) {//个体户
    		// For type "1" the loaded survey is read as a BusinessFieldSurvey to reach its
    		// business-area record.
    		BusinessFieldSurvey lBusinessFieldSurvey=(BusinessFieldSurvey)mFieldSurveySaveData;
			mFieldSurveyBusinessArea = lBusinessFieldSurvey.getFieldSurveyBusinessArea();
	    	//住宅类别
			String lstrHouseType = mFieldSurveyBusinessArea.getHousingType();
			// A literal "null" string is treated the same as a missing or empty value.
			if(lstrHouseType!=null && !lstrHouseType.isEmpty() && !lstrHouseType.equals("null")){
				// The position is found by matching the stored description against the list's
				// descriptions in spinner order; for example, a description held by the third
				// entry selects position 2.
				mspHouseType.setSelection(XmlSpinnerUtils.descriptions(mHouseTypeList).indexOf(lstrHouseType));
			}
			//营业场所
			String lstrBusinessPremises = mFieldSurveyBusinessArea.getBusinessPremises();
        	// Unlike the house type, an empty string is copied through here.
        	if (lstrBusinessPremises!=null && !lstrBusinessPremises.equals("null")) {
        		metBusinessPremises.setText(lstrBusinessPremises);
    		}else{
    			metBusinessPremises.setText("");
    		}
        	//其他
        	String lstrStatusDescription = mFieldSurveyBusinessArea.getStatusDescription();
        	if (lstrStatusDescription!=null && !lstrStatusDescription.equals("null")) {
        		metStatusDescription.setText(lstrStatusDescription);
    		}else{
    			metStatusDescription.setText("");
    		}
		}
    }
    
    private void initSpinner()
    {
    	// 住宅类别
    	TDataDictionary tDataDictionary=MainApp.mDBMgr.gettDataDictionary();
    	// If the query returns null, the spinner gets no items, so isCheckData later finds no
    	// selection and fails.
    	mHouseTypeList = tDataDictionary.query(new Object[]{"housetype"});
    	if(mHouseTypeList!=null)
    	{
    		XmlSpinnerUtils.setItems(mContext, mvContent, mHouseTypeList,mspHouseType);
    	}
    }
	
    /**
	 * 非空判断
	 */
	public boolean isCheckData(){
		Boolean isCheck = true;
		//住宅类别
		Object houseType = mspHouseType.getSelectedItem();
		// An item with an empty code is rejected just like having no selection.
		if(houseType==null || ((DataDictionary)houseType).getCode().isEmpty()){
			isCheck = false;
			// The toast goes through mHandler, so it shows from the message queue after this
			// method has already returned false.
			mHandler.sendEmptyMessage(MSG_HOME_SURVEY_HOUSETYPE_IS_ERROR);
		}
		return isCheck;
	}
	
	/**
	 * 保存界面数据
	 */
	public FieldSurvey getSaveData(){
		// With no stored survey, getSaveData starts from a blank survey and a blank business-area
		// record.
		if(mFieldSurveySaveData==null){
			mFieldSurveySaveData= new FieldSurvey();
			mFieldSurveyBusinessArea = new FieldSurveyBusinessArea();
		}
		
		// For any other customer type, the loaded or blank survey is returned without reading the
		// views.
		if (mstrCustomerType.equals("1")) {//个体户
			BusinessFieldSurvey lBusinessFieldSurvey=new BusinessFieldSurvey();
			
			//住宅类别
			String housingType = mspHouseType.getSelectedItem().toString();
			mFieldSurveyBusinessArea.setHousingType(housingType);
			mFieldSurveyBusinessArea.setHousingTypeCode(XmlSpinnerUtils.getCodeByDes("housetype", housingType));
			
			//营业场所
			mFieldSurveyBusinessArea.setBusinessPremises(metBusinessPremises.getText().toString());
			//其他
			mFieldSurveyBusinessArea.setStatusDescription(metStatusDescription.getText().toString());
			lBusinessFieldSurvey.setFieldSurveyBusinessArea(mFieldSurveyBusinessArea);
			// The new BusinessFieldSurvey replaces the stored one; only the business-area record
			// is set on it here.
			mFieldSurveySaveData=lBusinessFieldSurvey;
		}
		return mFieldSurveySaveData;
	}
	
	
	/**
	 * Posts the house-type error toast for isCheckData, using mContext.
	 */
	Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_HOME_SURVEY_HOUSETYPE_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_house_type), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		};
	};
}
