/*
 * Shows and collects the project section of a field survey for customer types "6" and "7",
 * covering planting, breeding, processing, business and other projects as plain text fields.
 * onCreateView inflates the layout, and init reads "survey_type" and binds all sixteen EditTexts.
 * initData then loads the stored survey by type and "SURVEYNO" and copies each
 * FieldSurveyBusinessProject value into its field. getSaveData reverses that mapping field by
 * field and wraps the record in a FarmerfiedFieldSurvey, while isCheckData always passes. Both
 * public methods rely on onCreateView having run.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FarmerfiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessProject;
import com.torronia.mobile.credit.manager.utils.ViewUtils;

/**
 * 个体业户的项目情况
 */
public class FieldSurveyBusinessProjectFragment extends Fragment{
	
	private final String TAG = "FieldSurveyFarmerBusinessStatusFragment";
	private View mvContent;
	private Context mContext;
	
	private EditText metPlantSpecific;
	private EditText metOwnLoad;
	private EditText metContractLand;
	private EditText metPlantRemarks;
	private EditText metBreedSpecific;
	private EditText metBreedSurvey;
	private EditText metBreedRemarks;
	private EditText metProcessSpecific;
	private EditText metProcessSurvey;
	private EditText metProcessRemarks;
	private EditText metBusInventory;
	private EditText metBusCredit;
	private EditText metBusRemarks;
	private EditText metOtherSpecific;// 其他-具体劳动量
	private EditText metOtherSurvey;/* 其他-调查情况*/
	private EditText metOtherRemarks;// 其他-备注
	
	/**
	 * Project record shared between initData, which fills the views from it, and getSaveData,
	 * which writes the views back into it.
	 */
	private FieldSurveyBusinessProject mFieldSurveyBusinessProject;
	private TFieldSurvey mTFieldSurvey;
	private FieldSurvey mFieldSurveySaveData;
	/**
	 * Read once in init, so initData and getSaveData both use the value that was current when the
	 * view was created.
	 */
	private String mstrCustomerType;
	private String mstrSerialNo;
	public FieldSurveyBusinessProjectFragment(Context context){
		mContext=context;
	}
	
	public FieldSurveyBusinessProjectFragment(){
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    	// init must come before initData, which needs mstrCustomerType and the EditTexts that init
    	// sets.
    	mvContent=inflater.inflate(R.layout.fragment_field_survey_business_project, container,false);
    	init();
    	initData();
    	return mvContent;
    }
    
    private void init(){
    	//录入界面的view
    	
		mstrCustomerType=MainApp.getInstance().getSharePreferencesValue("survey_type");
    	/* 植养业项目信息 */
		metBreedRemarks = (EditText) mvContent.findViewById(R.id.et_fieldwork_breed_remarks);
		metBreedSpecific = (EditText) mvContent.findViewById(R.id.et_fieldwork_breed_specific);
		metBreedSurvey = (EditText) mvContent.findViewById(R.id.et_fieldwork_breed_sur);
		metContractLand = (EditText) mvContent.findViewById(R.id.et_fieldwork_contract_load);
		/* 生产经营情况 */
		metBusCredit = (EditText) mvContent.findViewById(R.id.et_fieldwork_bus_credit);
		metBusInventory = (EditText) mvContent.findViewById(R.id.et_fieldwork_bus_inventory);
		metBusRemarks = (EditText) mvContent.findViewById(R.id.et_fieldwork_bus_remarks);
		/* 其他项目情况 */
		metOtherRemarks = (EditText) mvContent.findViewById(R.id.et_fieldwork_other_remarks);
		metOtherSpecific = (EditText) mvContent.findViewById(R.id.et_fieldwork_other_specific);
		metOtherSurvey = (EditText) mvContent.findViewById(R.id.et_fieldwork_other_sur);
		// The planting own-land field is bound here too; initData fills it from
		// getPlantProjectOwnSoil and getSaveData writes it back with setPlantProjectOwnSoil.
		metOwnLoad = (EditText) mvContent.findViewById(R.id.et_fieldwork_ownload);
		/* 种植业项目信息 */
		metPlantRemarks = (EditText) mvContent.findViewById(R.id.et_fieldwork_plant_remarks);
		metPlantSpecific = (EditText) mvContent.findViewById(R.id.et_fieldwork_plant_specific);
		/* 现场调查的加工业项目信息 */
		metProcessRemarks = (EditText) mvContent.findViewById(R.id.et_fieldwork_process_remarks);
		metProcessSpecific = (EditText) mvContent.findViewById(R.id.et_fieldwork_process_specific);
		metProcessSurvey = (EditText) mvContent.findViewById(R.id.et_fieldwork_process_sur);
		
		ViewUtils.disallowInterceptTouchEvent(metOtherSurvey,metBreedSurvey,metPlantRemarks,metProcessSurvey,
				metBusRemarks,metBreedRemarks);
    }
    
    private void initData(){
    	mTFieldSurvey = MainApp.mDBMgr.gettFieldSurvey();
    	mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		// Returns null when nothing is stored for this type and serial number, and then every
		// field keeps its inflated default.
		mFieldSurveySaveData = mTFieldSurvey.query(mstrCustomerType, new Object[]{mstrSerialNo});

    	// Only types "6" and "7" are read as FarmerfiedFieldSurvey here; for other types initData
    	// loads data but fills no field.
    	if (mFieldSurveySaveData!=null && (mstrCustomerType.equals("7")
    			|| mstrCustomerType.equals("6"))) {
    		FarmerfiedFieldSurvey lBusinessFieldSurvey=(FarmerfiedFieldSurvey)mFieldSurveySaveData;
    		// Every one of the sixteen values below passes through Datautils.wrap before setText,
    		// and each getter has a matching setter in getSaveData.
    		mFieldSurveyBusinessProject = lBusinessFieldSurvey.getBusinessProject();
    		/* 种植业项目信息 */
    		//具体项目
    		metPlantSpecific.setText(Datautils.wrap(mFieldSurveyBusinessProject.getPlantProject()));
    		//所占地亩-自有土地
    		metOwnLoad.setText(Datautils.wrap(mFieldSurveyBusinessProject.getPlantProjectOwnSoil()));
    		//所占地亩-承包土地
    		metContractLand.setText(Datautils.wrap(mFieldSurveyBusinessProject.getPlantProjectJobSoil()));
    		//  备注-种植业项目信息
    		metPlantRemarks.setText(Datautils.wrap(mFieldSurveyBusinessProject.getPlantProjectNote()));
    		/* 植养业项目信息 */
    		//具体项目
    		metBreedSpecific.setText(Datautils.wrap(mFieldSurveyBusinessProject.getFarmProject()));
    		//调查情况-养殖业项目信息
    		metBreedSurvey.setText(Datautils.wrap(mFieldSurveyBusinessProject.getFarmProjectSituation()));
    		//备注-养殖业项目信息
    		metBreedRemarks.setText(Datautils.wrap(mFieldSurveyBusinessProject.getFarmProjectNote()));
    		
    		/* 现场调查的加工业项目信息 */
    		metProcessSpecific.setText(Datautils.wrap(mFieldSurveyBusinessProject.getIndustryProject()));
    		//调查情况
    		metProcessSurvey.setText(Datautils.wrap(mFieldSurveyBusinessProject.getIndustryProjectSituation()));
    		//备注
    		metProcessRemarks.setText(Datautils.wrap(mFieldSurveyBusinessProject.getIndustryProjectNote()));
    		
    		/* 生产经营情况 */
    		//营业（生产）场地 -存货
    		metBusInventory.setText(Datautils.wrap(mFieldSurveyBusinessProject.getGoodsStockAmount()));
    		//营业（生产）场地 -应收账款
    		metBusCredit.setText(Datautils.wrap(mFieldSurveyBusinessProject.getAccountsReceivable()));
    		
    		//备注
    		metBusRemarks.setText(Datautils.wrap(mFieldSurveyBusinessProject.getIndividualProjectNote()));
    		
    		/* 其他项目情况 */
    		//其他-具体劳动量
    		metOtherSpecific.setText(Datautils.wrap(mFieldSurveyBusinessProject.getOtherProject()));
    		//调查情况
    		metOtherSurvey.setText(Datautils.wrap(mFieldSurveyBusinessProject.getOtherProjectSituation()));
    		//备注
    		metOtherRemarks.setText(Datautils.wrap(mFieldSurveyBusinessProject.getOtherProjectNote()));
		}
    	
    	
    }
    
	/**
	 * 非空判断，本页无必填项
	 */
	public Boolean isCheckData(){
		// This page has no required field, so validation always succeeds and shows no message.
		Boolean isCheck = true;
		return isCheck;
	}
	
	/**
	 * 保存界面数据
	 */
	public FieldSurvey getSaveData(){
		// With no stored survey, getSaveData starts from a blank survey and a blank project
		// record.
		if(mFieldSurveySaveData==null){
			mFieldSurveySaveData= new FieldSurvey();
			mFieldSurveyBusinessProject = new FieldSurveyBusinessProject();
		}
		
		// For any type other than "6" or "7", the loaded or blank survey is returned without
		// reading the views.
		if (mstrCustomerType.equals("7")
    			|| mstrCustomerType.equals("6") ) {
			// New wrapper for the result; none of the loaded survey's other parts are copied into
			// it.
			FarmerfiedFieldSurvey lFarmerfiedFieldSurvey=new FarmerfiedFieldSurvey();
			
			/* 种植业项目信息 */
    		//具体项目
			mFieldSurveyBusinessProject.setPlantProject(metPlantSpecific.getText().toString());
    		//所占地亩-自有土地
			mFieldSurveyBusinessProject.setPlantProjectOwnSoil(metOwnLoad.getText().toString());
    		//所占地亩-承包土地
			mFieldSurveyBusinessProject.setPlantProjectJobSoil(metContractLand.getText().toString());
    		//  备注-种植业项目信息
			mFieldSurveyBusinessProject.setPlantProjectNote(metPlantRemarks.getText().toString());
    		/* 植养业项目信息 */
    		//具体项目
			mFieldSurveyBusinessProject.setFarmProject(metBreedSpecific.getText().toString());
    		//调查情况-养殖业项目信息
			mFieldSurveyBusinessProject.setFarmProjectSituation(metBreedSurvey.getText().toString());
    		//备注-养殖业项目信息
			mFieldSurveyBusinessProject.setFarmProjectNote(metBreedRemarks.getText().toString());
    		
    		/* 现场调查的加工业项目信息 */
			mFieldSurveyBusinessProject.setIndustryProject(metProcessSpecific.getText().toString());
    		//备注
			mFieldSurveyBusinessProject.setIndustryProjectNote(metProcessRemarks.getText().toString());
    		//调查情况
			mFieldSurveyBusinessProject.setIndustryProjectSituation(metProcessSurvey.getText().toString());
    		
    		/* 生产经营情况 */
    		//营业（生产）场地 -存货
			mFieldSurveyBusinessProject.setGoodsStockAmount(metBusInventory.getText().toString());
    		//营业（生产）场地 -应收账款
			mFieldSurveyBusinessProject.setAccountsReceivable(metBusCredit.getText().toString());
    		
    		//备注
			mFieldSurveyBusinessProject.setIndividualProjectNote(metBusRemarks.getText().toString());
    		
    		/* 其他项目情况 */
    		//其他-具体劳动量
			mFieldSurveyBusinessProject.setOtherProject(metOtherSpecific.getText().toString());
    		//调查情况
			mFieldSurveyBusinessProject.setOtherProjectSituation(metOtherSurvey.getText().toString());
    		//备注
			mFieldSurveyBusinessProject.setOtherProjectNote(metOtherRemarks.getText().toString());
			
			// The same project record is reused, so calling getSaveData again overwrites its
			// values with the current field text. The wrapper also replaces mFieldSurveySaveData,
			// so a later call starts from it rather than from a null survey.
			lFarmerfiedFieldSurvey.setBusinessProject(mFieldSurveyBusinessProject);
			mFieldSurveySaveData=lFarmerfiedFieldSurvey;
		}
		return mFieldSurveySaveData;
	}
}
