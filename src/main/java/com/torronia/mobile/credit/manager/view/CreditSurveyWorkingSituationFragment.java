/*
 * Shows and edits the work-situation page of a credit survey, in one of two layouts chosen by the
 * "survey_type" preference: "2" shows the ordinary work form and hides the high-customer layout,
 * and "4" does the reverse. onCreateView inflates the view, init binds the widgets for the active
 * layout and fills the spinners from the data dictionary, and initData then restores the stored
 * survey record into them. Callers use isCheckData to validate the form, which reports the first
 * failing field as a toast through mHandler, and getSaveData to collect the widgets into a
 * CreditSurveyBasicInfo subclass. The spinner listener fills the industry coefficient from the
 * chosen unit class. For type "4" it also reloads the title list to match the chosen profession.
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
import com.torronia.mobile.credit.manager.domain.BasicInfoHighCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingSituation;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * [工作情况]
 */
public class CreditSurveyWorkingSituationFragment extends Fragment implements AdapterView.OnItemSelectedListener{

    private  final String TAG = "CreditSurveyWorkingSituationFragment";

    /** 所在单位性质异常 */
    private final int MSG_SURVEY_BASIC_UNIT_CLASS_ERROR_CODE = 1;
    /** 行业系数有误 */    
    private final int MSG_SURVEY_BASIC_INDUSTRY_COEFFICIENT_IS_NULL = 2;
    /** 单位/行业经济状况有误 */   
    private final int MSG_SURVEY_BASIC_UNIT_ECONOMIC_SITUATION_ERROR_CODE = 3;
    /** 职业前景有误 */    
    private final int MSG_SURVEY_BASIC_VOCATIONAL_OUTLOOK_ERROR_CODE = 4;
    /** 岗位列表有误 */   
    private final int MSG_SURVEY_BASIC_STATIONLIST_ERROR_CODE = 5;
    /** 职务有误 */    
    private final int MSG_SURVEY_BASIC_POSITIONAL_TITLES_ERROR_CODE = 6;
    /** 工作年限有误 */    
    private final int MSG_SURVEY_BASIC_WORKING_YEARS_IS_NULL = 7;
    /**申请金额有误 */    
    private final int MSG_SURVEY_BASIC_APPLICATION_AMOUNT_IS_NULL = 17;
    /**申请用途有误 */    
    private final int MSG_SURVEY_BASIC_APPLICATION_IS_NULL = 18;

    /** 从事职业有误 */    
    private final int MSG_SURVEY_WORKING_PROFESSION_ERROR_CODE = 19;
    /** 家庭收入有误 */    
    private final int MSG_HOUSEHOLDINCOME_IS_NULL = 20;
    /** 家庭年消费支出有误 */   
    private final int MSG_HOUSE_HOLD_SPENDING_IS_NULL = 21;

    /**资产负债率有误 */    
    private final int MSG_ASSET_LIABILITY_RATIO_IS_ERROR = 22;
    /**BasicInfoWorkingSituation实体类 */
    private BasicInfoWorkingSituation mBasicInfoWorkingSituation;
    /**BasicInfoWorkingSituation实体类数据保存 */
    private BasicInfoWorkingSituation mBasicInfoWorkingSituationSavaData;
    /** 显示内容 */
    private View mvContent;
    /** 调查基本信息表对象 */
    private TSurveyBasicInfo mTBusinessBasicInfo;
    /**数据字典 */
    private TDataDictionary mTDataDictionary;
    /**审查基本信息实体类 */
    private CreditSurveyBasicInfo mBusinessBasicInfo;
    /**CreditSurveyBasicInfo实体类数据保存 */
    private CreditSurveyBasicInfo mBusinessBasicInfoSaveData;
    /**上下文对象 */
    private Context mContext;
    /**显示普通审查 */
    private LinearLayout mLayoutWork;
    /**显示高端客户 */
    private LinearLayout mLayoutHeightWork;
    /**调查序列号 */
    private String mstrSerialNo;
    /**客户类型 */
    private String mstrCustomerType;
    /**单位性质*/
    private List<DataDictionary> mUnitClassList;
    /**单位/行业经济状况 */
    private   List<DataDictionary> mUnitEconomicSituationList;
    /**职业前景*/
    private   List<DataDictionary> mVocationalOutlookList;
    /**岗位列表*/
    private   List<DataDictionary> mStationList;
    /**职务 */
    private   List<DataDictionary> mPositionalTitlesList;
    /**从事职业 */
    private   List<DataDictionary> mworkingProfessionList;
    /**职务 */
    private String mstrPositionalTitle;
    /**所在单位性质 */
    private Spinner mspUnitClass;
    /**行业系数 */
    private EditText metIndustryCoefficient;
    /**单位/行业经济状况 */
    private Spinner mspUnitEconomicSituation;
    /**职业前景 */
    private Spinner mspVocationalOutlook;
    /**岗位 */
    private Spinner mspStation;
    /**职务 */
    private Spinner mspPositionalTitles;
    /**工作年限 */
    private EditText metWorkingYears;
    /**年收入 */
    private EditText metAnnualNetIncome;
    /**总负债 */
    private EditText metGrossLiabilities;
    /**资产负债比 */
    private EditText metAssetLiabilityRatio;
    /**申请金额 */
    private EditText metApplicationAmount;
    /**申请用途 */
    private EditText metApplication;
    /** 从事职业*/
    private Spinner mspworkingProfession;
    /**家庭收入 */
    private EditText metHouseholdIncome;
    /**家庭年消费支出 */
    private EditText metHouseholdSpending;


    /**
     * Keeps the given context for toasts and spinner adapters. onCreateView falls back to the host
     * activity only when this is null.
     */
    public CreditSurveyWorkingSituationFragment(Context context){
        mContext = context;
    }

    /**
     * Leaves mContext null, so onCreateView fills it from getActivity().
     */
    public CreditSurveyWorkingSituationFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself. Attaching it here as well would add it twice.
        mvContent = inflater.inflate(R.layout.fragment_credit_suvery_working_situation, container, false);
        // Both constructors can leave mContext null. Every later step (setItems, Toast) needs a
        // context, so this must run before init.
        if (mContext == null) {
            mContext = getActivity();
        }
        // init must come before initData, because initData picks spinner items by their index in
        // the dictionary lists that init loads.
        init();
        initData();
        return  mvContent;
    }

    private void init(){
        // Read once here. This one string decides which layout is visible and which widget fields
        // are bound, and every other method branches on the same value.
        mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");
        mLayoutWork= (LinearLayout) mvContent.findViewById(R.id.layout_work_situation);
        mLayoutHeightWork = (LinearLayout) mvContent.findViewById(R.id.layout_high_customers);
        // Type "2" binds only the ordinary-form widgets. Fields used only by the high-customer
        // layout, such as mspworkingProfession and metHouseholdIncome, stay null for this type.
        if(mstrCustomerType.equals("2")){
            // 显示普通客户审查
            mLayoutHeightWork.setVisibility(View.GONE);
            // 所在单位性质
            mspUnitClass = (Spinner) mvContent.findViewById(R.id.sp_working_unit_class);
            // 行业系数
            metIndustryCoefficient = (EditText) mvContent.findViewById(R.id.et_working_current_account);
            // 单位/行业经济状况
            mspUnitEconomicSituation = (Spinner) mvContent.findViewById(R.id.sp_working_unit_economic_situation);
            // 职业前景
            mspVocationalOutlook = (Spinner) mvContent.findViewById(R.id.sp_working_vocational_outlook);
            // 岗位
            mspStation = (Spinner) mvContent.findViewById(R.id.sp_working_info_station);
            // 职务
            mspPositionalTitles = (Spinner) mvContent.findViewById(R.id.sp_working_positional_titles);
            // 工作年限
            metWorkingYears = (EditText) mvContent.findViewById(R.id.et_working_working_years);
            // 年收入
            metAnnualNetIncome = (EditText) mvContent.findViewById(R.id.et_working_annual_net_income);
            // 总负债
            metGrossLiabilities = (EditText) mvContent.findViewById(R.id.et_working_gross_liabilities);
            // 资产负债比
            metAssetLiabilityRatio = (EditText) mvContent.findViewById(R.id.et_working_asset_liability_ratio);
            // 申请金额
            metApplicationAmount = (EditText) mvContent.findViewById(R.id.et_working_application_amount);
            // 申请用途
            metApplication = (EditText) mvContent.findViewById(R.id.et_working_application);
            // Only the unit-class spinner gets a listener here. Choosing a unit class copies that
            // entry's param1 into the industry coefficient field (see onItemSelected).
            mspUnitClass.setOnItemSelectedListener(this);

        }
        // Both layouts reuse the fields mspPositionalTitles, metWorkingYears, metApplicationAmount
        // and metApplication, bound to different view ids. This lets the shared parts of
        // getSaveData and isCheckData work for either type.
        if(mstrCustomerType.equals("4"))
        {
            // 高端客户审查
            mLayoutWork.setVisibility(View.GONE);
            //从事职业
            mspworkingProfession = (Spinner) mvContent.findViewById(R.id.sp_working_profession);
            //职务
            mspPositionalTitles = (Spinner) mvContent.findViewById(R.id.sp_high_prositional_title);
            //工作年限
            metWorkingYears = (EditText) mvContent.findViewById(R.id.et_working_years);
            //家庭年收入
            metHouseholdIncome = (EditText) mvContent.findViewById(R.id.et_working_household_income);
            //申请用途
            metApplication = (EditText) mvContent.findViewById(R.id.et_working_apply_use);
            //家庭年消费支出
            metHouseholdSpending = (EditText) mvContent.findViewById(R.id.et_working_family_year_spending);
            //申请金额
            metApplicationAmount = (EditText) mvContent.findViewById(R.id.et_working_applications_amount);
            // The profession listener reloads the title spinner to match the chosen profession.
            // The title listener records the user's choice in mstrPositionalTitle, so that choice
            // survives later reloads.
            mspworkingProfession.setOnItemSelectedListener(this);
            mspPositionalTitles.setOnItemSelectedListener(this);

        }
        // Runs after the widgets are bound, because setItems needs the target spinner to exist.
        initSpinner();
    }

    /**
     * 初始化下拉数据
     */
    private void initSpinner(){
        // 初始化数据字典对象
        mTDataDictionary = MainApp.mDBMgr.gettDataDictionary();
        // 初始化职务
        mPositionalTitlesList = mTDataDictionary.query("positional");
        // The "positional" list is loaded for both types. For type "4" it is only a starting list,
        // replaced whenever a profession selection reloads titles by that profession's param1.
        if((mstrCustomerType.equals("2") || mstrCustomerType.equals("4"))&& mPositionalTitlesList != null ){
            // When a query returns null, setItems is skipped and that spinner keeps no items from
            // this method.
            XmlSpinnerUtils.setItems(mContext, mvContent,mPositionalTitlesList, mspPositionalTitles);
        }
        // The dictionary keys used here ("jobtype", "jobeconomic", "vocationaloutlook", "station")
        // are the same keys getSaveData passes to getCodeByDes when turning a chosen description
        // back into a code.
        if(mstrCustomerType.equals("2")){
            // 初始化单位性质
            mUnitClassList = mTDataDictionary.query("jobtype");
            if(mUnitClassList != null ){
                XmlSpinnerUtils.setItems(mContext, mvContent,mUnitClassList, mspUnitClass);
            }
            // 初始化单位/行业经济状况
            mUnitEconomicSituationList= mTDataDictionary.query("jobeconomic");
            if(mUnitEconomicSituationList != null ){
                XmlSpinnerUtils.setItems(mContext, mvContent,mUnitEconomicSituationList, mspUnitEconomicSituation);
            }
            // 初始化职业前景
            mVocationalOutlookList= mTDataDictionary.query("vocationaloutlook");
            if( mVocationalOutlookList != null ){
                XmlSpinnerUtils.setItems(mContext, mvContent,mVocationalOutlookList, mspVocationalOutlook);
            }
            // 初始化岗位
            mStationList = mTDataDictionary.query("station");
            if(mStationList != null ){
                XmlSpinnerUtils.setItems(mContext, mvContent,mStationList, mspStation);
            }

        }
        if(mstrCustomerType.equals("4"))
        {
            // Each entry of the "working" list carries in param1 the dictionary key for its
            // titles. onItemSelected and getSaveData both rely on that key.
            mworkingProfessionList = mTDataDictionary.query("working");
            if(mworkingProfessionList != null ){
                XmlSpinnerUtils.setItems(mContext, mvContent,mworkingProfessionList, mspworkingProfession);
            }
        }
    }

    /**
     *初始化数据
     */
    private void initData(){
        // Restores the saved survey into the widgets that init bound. It runs once per view
        // creation.
        mTBusinessBasicInfo = MainApp.mDBMgr.gettSurveyBasicInfo();
        // 获取序列号
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
        // The record is looked up by customer type and the serial number stored under "SURVEYNO".
        // A null result leaves every widget at its initial state.
        mBusinessBasicInfo = mTBusinessBasicInfo.query(mstrCustomerType, mstrSerialNo);
        if(mBusinessBasicInfo != null){
            if(mstrCustomerType.equals("2"))
            {
                // The cast assumes the query returns a BasicInfoWorkingClass for type "2". Any
                // other class throws ClassCastException here.
                BasicInfoWorkingClass lBasicInfoWorkingClass = (BasicInfoWorkingClass) mBusinessBasicInfo;
                mBasicInfoWorkingSituation = lBasicInfoWorkingClass.getWorkingSituation();
                // With no stored situation the form stays empty, and mBasicInfoWorkingSituation
                // stays null. onItemSelected checks for that null before reading a stored title.
                if(mBasicInfoWorkingSituation == null){
                    return;
                }
                String lstrUnitClass = mBasicInfoWorkingSituation.getUnitClass();
                // A stored value whose wrap result is empty skips the selection, and the spinner
                // keeps its current item.
                if(!Datautils.wrap(lstrUnitClass).isEmpty()){
                    // The position is the index of the stored description in the list's
                    // descriptions. For example, with descriptions [A, B, C] and stored "B" the
                    // spinner selects 1. A description missing from the list gives indexOf -1,
                    // which is passed on unchanged.
                    mspUnitClass.setSelection(XmlSpinnerUtils.descriptions(mUnitClassList).indexOf(lstrUnitClass));
                }
                // The stored coefficient is written here. A later unit-class selection event
                // replaces it with that entry's param1.
                metIndustryCoefficient.setText(Datautils.wrap(mBasicInfoWorkingSituation.getIndustryCoefficient()));
                String lstrUnitEconomicSituation = mBasicInfoWorkingSituation.getUnitEconomicSituation();
                if(!Datautils.wrap(lstrUnitEconomicSituation).isEmpty()){
                    mspUnitEconomicSituation.setSelection(XmlSpinnerUtils.descriptions(mUnitEconomicSituationList).indexOf(lstrUnitEconomicSituation));
                }
                String lstrVocationalOutlook = mBasicInfoWorkingSituation.getVocationalOutlook();
                if(!Datautils.wrap(lstrVocationalOutlook).isEmpty()){
                    mspVocationalOutlook.setSelection(XmlSpinnerUtils.descriptions(mVocationalOutlookList).indexOf(lstrVocationalOutlook));
                }
                String lstrStation = mBasicInfoWorkingSituation.getStation();
                if(!Datautils.wrap(lstrStation).isEmpty()){
                    mspStation.setSelection(XmlSpinnerUtils.descriptions(mStationList).indexOf(lstrStation));
                }
                String lstrPositionalTitles = mBasicInfoWorkingSituation.getPositionalTitles();
                if(!Datautils.wrap(lstrPositionalTitles).isEmpty()){
                    mspPositionalTitles.setSelection(XmlSpinnerUtils.descriptions(mPositionalTitlesList).indexOf(lstrPositionalTitles));
                }
                // Text fields take the stored strings through Datautils.wrap with no parsing or
                // formatting.
                metWorkingYears.setText(Datautils.wrap(mBasicInfoWorkingSituation.getWorkingYears()));
                metAnnualNetIncome.setText(Datautils.wrap(mBasicInfoWorkingSituation.getAnnualNetIncome()));
                metGrossLiabilities.setText(Datautils.wrap(mBasicInfoWorkingSituation.getGrossLiabilities()));
                metAssetLiabilityRatio.setText(Datautils.wrap(mBasicInfoWorkingSituation.getAssetLiabilityRatio()));
                metApplicationAmount.setText(Datautils.wrap(mBasicInfoWorkingSituation.getApplicationAmount()));
                metApplication.setText(Datautils.wrap(mBasicInfoWorkingSituation.getApplication()));
            }
            if(mstrCustomerType.equals("4"))
            {
                // The cast assumes the query returns a BasicInfoHighCustomerClass for type "4".
                BasicInfoHighCustomerClass lBasicInfoWorkingClass = (BasicInfoHighCustomerClass) mBusinessBasicInfo;
                mBasicInfoWorkingSituation = lBasicInfoWorkingClass.getWorkingSituation();
                if(mBasicInfoWorkingSituation == null){
                    return;
                }
                // The positional title is not restored in this branch. It is restored in
                // onItemSelected after the profession selection reloads the title list, because
                // the list of valid titles depends on the profession.
                String lstrWorkingProfession = mBasicInfoWorkingSituation.getWorkingProfession();
                if(!Datautils.wrap(lstrWorkingProfession).isEmpty()){
                    mspworkingProfession.setSelection(XmlSpinnerUtils.descriptions(mworkingProfessionList).indexOf(lstrWorkingProfession));
                }
                metWorkingYears.setText(Datautils.wrap(mBasicInfoWorkingSituation.getWorkingYears()));
                metHouseholdIncome.setText(Datautils.wrap(mBasicInfoWorkingSituation.getHouseholdIncome()));
                metHouseholdSpending.setText(Datautils.wrap(mBasicInfoWorkingSituation.getHouseholdSpending()));
                metApplicationAmount.setText(Datautils.wrap(mBasicInfoWorkingSituation.getApplicationAmount()));
                metApplication.setText(Datautils.wrap(mBasicInfoWorkingSituation.getApplication()));
            }

        }
    }

    /**
     * 获取保存数据
     *
     * @return the save data
     */
    public CreditSurveyBasicInfo getSaveData(){
        // The two save objects are created only on the first call. Later calls overwrite fields on
        // the same BasicInfoWorkingSituation, so a field left unset in one call keeps its earlier
        // value.
        if(mBusinessBasicInfoSaveData == null){
            // This bare instance is replaced by a type-specific wrapper below for type "2" or "4".
            // It is returned as-is only when the type matches neither.
            mBusinessBasicInfoSaveData = new CreditSurveyBasicInfo();
            mBasicInfoWorkingSituationSavaData = new BasicInfoWorkingSituation();
        }
        //工作年限
        mBasicInfoWorkingSituationSavaData.setWorkingYears(metWorkingYears.getText().toString());
        //申请金额
        mBasicInfoWorkingSituationSavaData.setApplicationAmount(metApplicationAmount.getText().toString());
        //申请用途
        mBasicInfoWorkingSituationSavaData.setApplication(metApplication.getText().toString());
        // 普通审查数据保存
        if(mstrCustomerType.equals("2")) {
            // 所在单位性质
            String unitClass = mspUnitClass.getSelectedItem().toString();
            // Saves the selected item's string form as the description. The matching code is found
            // by getCodeByDes under the same dictionary key that filled the spinner.
            mBasicInfoWorkingSituationSavaData.setUnitClass(unitClass);
            mBasicInfoWorkingSituationSavaData.setUnitClassCode(XmlSpinnerUtils.getCodeByDes("jobtype", unitClass));
            // 职务
            String positionalTitles = mspPositionalTitles.getSelectedItem().toString();
            mBasicInfoWorkingSituationSavaData.setPositionalTitles(positionalTitles);
            // For type "2" the title code comes from the "positional" dictionary, the list
            // initSpinner loaded for this type.
            mBasicInfoWorkingSituationSavaData.setPositionalTitlesCode(XmlSpinnerUtils.getCodeByDes("positional",positionalTitles));
            // 行业系数
            mBasicInfoWorkingSituationSavaData.setIndustryCoefficient(metIndustryCoefficient.getText().toString());
            // 单位/行业经济状况
            String unitEconomicSituation = mspUnitEconomicSituation.getSelectedItem().toString();
            mBasicInfoWorkingSituationSavaData.setUnitEconomicSituation(unitEconomicSituation);
            mBasicInfoWorkingSituationSavaData.setUnitEconomicSituationCode(XmlSpinnerUtils.getCodeByDes("jobeconomic",unitEconomicSituation));
            // 职业前景
            String vocationalOutlook = mspVocationalOutlook.getSelectedItem().toString();
            mBasicInfoWorkingSituationSavaData.setVocationalOutlook(vocationalOutlook);
            mBasicInfoWorkingSituationSavaData.setVocationalOutlookCode(XmlSpinnerUtils.getCodeByDes("vocationaloutlook",vocationalOutlook));
            // 岗位
            String station = mspStation.getSelectedItem().toString();
            mBasicInfoWorkingSituationSavaData.setStation(station);
            mBasicInfoWorkingSituationSavaData.setStationCode(XmlSpinnerUtils.getCodeByDes("station",station));
            // 年收入
            mBasicInfoWorkingSituationSavaData.setAnnualNetIncome(metAnnualNetIncome.getText().toString());
            // 总负债
            mBasicInfoWorkingSituationSavaData.setGrossLiabilities(metGrossLiabilities.getText().toString());
            // 资产负债比
            mBasicInfoWorkingSituationSavaData.setAssetLiabilityRatio(metAssetLiabilityRatio.getText().toString());

            // A new wrapper is built on every call around the same reused situation object, and it
            // replaces mBusinessBasicInfoSaveData. The caller therefore gets the subclass that
            // matches the customer type.
            BasicInfoWorkingClass lBasicInfoWorkingClass = new BasicInfoWorkingClass();
            lBasicInfoWorkingClass.setWorkingSituation(mBasicInfoWorkingSituationSavaData) ;
            mBusinessBasicInfoSaveData =  lBasicInfoWorkingClass;
        }
        // 高端客户资料
        if(mstrCustomerType.equals("4"))
        {
            // The profession item is used as a DataDictionary directly, so its description and
            // code are taken as they are, without a getCodeByDes lookup.
            DataDictionary dtWorkingProfession=(DataDictionary)mspworkingProfession.getSelectedItem();
            // When no profession is selected, the profession and title fields are not written in
            // this call and keep any values from an earlier call.
            if(dtWorkingProfession != null)
            {
                // 从事职业
                mBasicInfoWorkingSituationSavaData.setWorkingProfession(dtWorkingProfession.getDescription());
                mBasicInfoWorkingSituationSavaData.setWorkingProfessionCode(dtWorkingProfession.getCode());
                // 职务
                String positionalTitles = mspPositionalTitles.getSelectedItem().toString();
                mBasicInfoWorkingSituationSavaData.setPositionalTitles(positionalTitles);
                // The title code is looked up under the profession's param1, the same key
                // onItemSelected used to fill the title spinner for that profession.
                mBasicInfoWorkingSituationSavaData.setPositionalTitlesCode(XmlSpinnerUtils.getCodeByDes(dtWorkingProfession.getParam1(),positionalTitles));
            }

            // 家庭年收入
            mBasicInfoWorkingSituationSavaData.setHouseholdIncome(metHouseholdIncome.getText().toString());
            // 家庭年消费支出
            mBasicInfoWorkingSituationSavaData.setHouseholdSpending(metHouseholdSpending.getText().toString());
            // Household income and spending are saved even when no profession is selected. Only
            // the profession and title depend on the selection above.
            BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = new BasicInfoHighCustomerClass();
            lBasicInfoHighCustomerClass.setWorkingSituation(mBasicInfoWorkingSituationSavaData) ;
            mBusinessBasicInfoSaveData = lBasicInfoHighCustomerClass;
        }
        // Returns the wrapper built in this call, which shares its situation object with every
        // earlier result.
        return  mBusinessBasicInfoSaveData;
    }

    /**
     * 是否通过检测
     *
     * @return the boolean
     */
    public Boolean isCheckData(){
        // Checks fields in a fixed order and stops at the first failure. It posts exactly one
        // message code and returns false, so the user sees one toast per attempt. The order is:
        // the type-specific fields, then working years, amount and purpose for both types.
        Boolean isCheck = true;
        if(mstrCustomerType.equals("2"))
        {
            // A spinner fails when nothing is selected or the selected entry's code is empty. An
            // entry with an empty code therefore counts as no choice.
            if(mspUnitClass.getSelectedItem() == null || ((DataDictionary)mspUnitClass.getSelectedItem()).getCode().isEmpty()){
                mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_UNIT_CLASS_ERROR_CODE);
                isCheck = false;
                return  isCheck;
            }
            // A text field fails only when its text is null or exactly "". Whitespace-only input
            // passes.
            if(metIndustryCoefficient.getText() == null || metIndustryCoefficient.getText().toString().equals("")){
                mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_INDUSTRY_COEFFICIENT_IS_NULL);
                isCheck = false;
                return  isCheck;
            }
            if(mspUnitEconomicSituation.getSelectedItem() == null || ((DataDictionary)mspUnitEconomicSituation.getSelectedItem()).getCode().isEmpty()){
                mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_UNIT_ECONOMIC_SITUATION_ERROR_CODE);
                isCheck = false;
                return  isCheck;
            }
            if(mspVocationalOutlook.getSelectedItem() == null || ((DataDictionary)mspVocationalOutlook.getSelectedItem()).getCode().isEmpty()){
                mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_VOCATIONAL_OUTLOOK_ERROR_CODE);
                isCheck = false;
                return  isCheck;
            }
            if(mspStation.getSelectedItem() == null || ((DataDictionary)mspStation.getSelectedItem()).getCode().isEmpty()){
                mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_STATIONLIST_ERROR_CODE);
                isCheck = false;
                return  isCheck;
            }
        }
        // For type "4" the title spinner is checked. For type "2" these checks do not cover the
        // title.
        if(mstrCustomerType.equals("4"))
        {
            // 从事职业
            if(mspworkingProfession.getSelectedItem() == null || ((DataDictionary)mspworkingProfession.getSelectedItem()).getCode().isEmpty()){
                mHandler.sendEmptyMessage(MSG_SURVEY_WORKING_PROFESSION_ERROR_CODE);
                isCheck = false;
                return  isCheck;
            }
            //职务
            if(mspPositionalTitles.getSelectedItem() == null || ((DataDictionary)mspPositionalTitles.getSelectedItem()).getCode().isEmpty()){
                mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_POSITIONAL_TITLES_ERROR_CODE);
                isCheck = false;
                return  isCheck;
            }
            //家庭收入
            if(metHouseholdIncome.getText() == null || metHouseholdIncome.getText().toString().equals("")){
                mHandler.sendEmptyMessage(MSG_HOUSEHOLDINCOME_IS_NULL);
                isCheck = false;
                return  isCheck;
            }
            //家庭年消费支出
            if(metHouseholdSpending.getText() == null || metHouseholdSpending.getText().toString().equals("")){
                mHandler.sendEmptyMessage(MSG_HOUSE_HOLD_SPENDING_IS_NULL);
                isCheck = false;
                return  isCheck;
            }

        }
        //  工作年限
        if(metWorkingYears.getText() == null || metWorkingYears.getText().toString().equals("")){
            // sendEmptyMessage only queues the code. The toast appears after isCheckData has
            // returned, when the handler's looper processes the message.
            mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_WORKING_YEARS_IS_NULL);
            isCheck = false;
            return  isCheck;

        }
        //  申请金额
        if(metApplicationAmount.getText() == null || metApplicationAmount.getText().toString().equals("")){
            mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_APPLICATION_AMOUNT_IS_NULL);
            isCheck = false;
            return  isCheck;
        }
        //申请用途
        if(metApplication.getText() == null || metApplication.getText().toString().equals("")){
            mHandler.sendEmptyMessage(MSG_SURVEY_BASIC_APPLICATION_IS_NULL);
            isCheck = false;
            return  isCheck;
        }
        // Reached only when every check for the active type has passed.
        return isCheck;

    }

    /** the handler */
    Handler mHandler = new Handler() {
        // Created at field initialisation with the no-argument constructor, so it uses the looper
        // of the thread that constructs the fragment. Each validation code maps to one string
        // resource shown as a short toast.
        @Override
        public void handleMessage(Message msg) {
            // Codes with no matching case show nothing and fall through to the superclass call.
            switch (msg.what) {
                case MSG_SURVEY_BASIC_UNIT_CLASS_ERROR_CODE:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_unit_class_error_code),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_INDUSTRY_COEFFICIENT_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_industry_coefficient_is_null),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_UNIT_ECONOMIC_SITUATION_ERROR_CODE:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_unit_economic_situation_error_code),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_VOCATIONAL_OUTLOOK_ERROR_CODE:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_vocational_outlook_error_code),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_STATIONLIST_ERROR_CODE:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_stationlist_error_code),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_POSITIONAL_TITLES_ERROR_CODE:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_positional_titles_error_code),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_WORKING_YEARS_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_working_years_is_null),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_APPLICATION_AMOUNT_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_application_amount_is_null),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_SURVEY_BASIC_APPLICATION_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_basic_application_is_null),Toast.LENGTH_SHORT)
                            .show();
                    break;

                case MSG_SURVEY_WORKING_PROFESSION_ERROR_CODE:
                    Toast.makeText(mContext,
                            getString(R.string.msg_survey_working_profession_error_code),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_HOUSEHOLDINCOME_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_householdincome_is_null),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_HOUSE_HOLD_SPENDING_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_house_hold_spending_is_null),Toast.LENGTH_SHORT)
                            .show();
                    break;
                case MSG_ASSET_LIABILITY_RATIO_IS_ERROR:
                    Toast.makeText(mContext,
                            getString(R.string.msg_asset_liability_ratio_is_error),Toast.LENGTH_SHORT)
                            .show();
                    break;

            }
            // Runs for every message after any toast has been queued for display.
            super.handleMessage(msg);
        }
    };


    /**
     * One listener serves up to three spinners and tells them apart by view id. Which spinners it
     * covers depends on the registrations made in init for the active type.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId())
        {
            // Choosing a unit class writes that entry's param1 into the industry coefficient
            // field. This replaces typed text or a value restored by initData each time a
            // selection event arrives.
            case R.id.sp_working_unit_class:
                DataDictionary dtUnitClass =(DataDictionary)mspUnitClass.getSelectedItem();
                if (dtUnitClass != null)
                {
                    metIndustryCoefficient.setText(Datautils.wrap(dtUnitClass.getParam1()));
                }
                break;
            // Registered only for type "4". Each profession selection reloads the title spinner
            // with that profession's titles and tries to keep the current title.
            case R.id.sp_working_profession:
                DataDictionary dtWorkingProfession = (DataDictionary)mspworkingProfession.getSelectedItem();
                if (dtWorkingProfession != null)
                {
                    // The profession's param1 is the dictionary key for its title list. For
                    // example, a profession whose param1 is key K fills the title spinner with
                    // query(K).
                    mPositionalTitlesList = mTDataDictionary.query(dtWorkingProfession.getParam1());
                    if(mPositionalTitlesList != null){
                        // Replacing the spinner items resets its selection, so a title is chosen
                        // again below.
                        XmlSpinnerUtils.setItems(mContext, mvContent, mPositionalTitlesList, mspPositionalTitles);
                        // 获取职务
                        mPositionalTitlesList = mTDataDictionary.query(dtWorkingProfession.getParam1());
                        // 如果职务有记录
                        if(mstrPositionalTitle != null && !mstrPositionalTitle.isEmpty()) {
                            // mstrPositionalTitle holds the title last shown or picked, so a
                            // profession change keeps that title when the new list contains it.
                            // Otherwise indexOf gives -1.
                            mspPositionalTitles.setSelection(XmlSpinnerUtils.descriptions(mPositionalTitlesList).indexOf(mstrPositionalTitle));
                        } else {
                            // 如果职务没有记录
                            String lstrPositionalTitle = mBasicInfoWorkingSituation != null ? mBasicInfoWorkingSituation.getPositionalTitles() : null;
                            // When no title has been recorded yet, the fallback is the stored
                            // title loaded by initData, or the wrap of null when no situation was
                            // stored.
                            mspPositionalTitles.setSelection(XmlSpinnerUtils.descriptions(mPositionalTitlesList).indexOf(Datautils.wrap(lstrPositionalTitle)));
                        }
                    }
                    // 记录当前选中的职务
                    DataDictionary dtSelectedTitle = (DataDictionary)mspPositionalTitles.getSelectedItem();
                    // Records whichever title is now shown, so the next profession change can try
                    // to keep it.
                    if (dtSelectedTitle != null)
                    {
                        mstrPositionalTitle = dtSelectedTitle.getDescription();
                    }
                }
                break;

            // Registered only for type "4". A title picked by the user is recorded so later
            // profession reloads prefer it.
            case R.id.sp_high_prositional_title:
                DataDictionary dtPositionalTitles = (DataDictionary)mspPositionalTitles.getSelectedItem();
                if (dtPositionalTitles != null)
                {
                    // 职务
                    mstrPositionalTitle = dtPositionalTitles.getDescription();
                }
        break;

        }
    }




    /**
     * Clearing a selection needs no action: dependent fields keep their current values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
