/*
 * Shows and collects the living-conditions part of a credit survey: household size, housing type,
 * whether the customer is a bank employee, residential address and a status description. When the
 * view is created, it reads the survey type and serial number from shared preferences. It then
 * fills the two spinners from data-dictionary tables and loads the stored basic-info record to
 * pre-fill the fields. Callers run isCheckData, which reports the first failure as a toast through
 * a Handler, and then getSaveData, which builds a new object of the subclass for the survey type
 * from the current widget values. The survey type string drives each branch: which house-type
 * dictionary is used, which subclass is cast or created, and whether the bank-employee row is
 * shown.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.BasicInfoBusinessClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoFarmerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoHighCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoLivingConditions;
import com.torronia.mobile.credit.manager.domain.BasicInfoPrivateSimplifiedClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoSpecificCustomerClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.CreditSurveyBasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 信用调查(生活状况)
 */
public class CreditSurveyLivingConditionsFragment extends Fragment {
    // 上下文
    private Context mContext;
    // 信用调查生活状况视图
    private View mvContent;
    // 人口EditText控件
    private EditText metPeopleNum;
    // 住房类型Spinner控件
    private Spinner mspHouseType;
    // 是否我行员工RelayLayout控件
    private RelativeLayout mLayoutBankEmployee;
    // 是否我行员工Spinner控件
    private Spinner mspBankEmployee;
    // 住宅地址EditText控件
    private EditText metResidentialAddress;
    // 现状描述EditText控件
    private EditText metStatusDescription;
    // 基础信息表控制类
    private TSurveyBasicInfo mTBusinessBasicInfo;
    // 生活情况实体类
    private BasicInfoLivingConditions mBasicInfoLivingConditions;
    /**
     * Rebuilt on every getSaveData call and attached to the object returned there, so saving never
     * touches the loaded mBasicInfoLivingConditions.
     */
    private BasicInfoLivingConditions mBasicInfoLivingConditionsSaveData;
    // 基础信息实体类
    private CreditSurveyBasicInfo mBasicInfo;
    /**
     * Holds the object last returned by getSaveData; for a survey type that no branch there
     * matches, it stays whatever was held before, a bare CreditSurveyBasicInfo on the first call.
     */
    private CreditSurveyBasicInfo mBasicInfoSaveData;
    // 序列号
    private String mstrSerialNo;
    // 客户类型
    private String mstrCustomerType;
    // 是否我行员工和住宅类型数据列表
    private List<DataDictionary> mBankEmployeeList, mHouseTypeList;
    // TAG
    private final String TAG = "CreditSurveyLivingConditionsFragment";
    // 成员数为空
    private final int MSG_PEOPLE_NUM_IS_NULL = 0x01;
    // 住房类型出错
    private final int MSG_HOUSE_TYPE_ERROR_CODE = 0x02;
    // 是否我行员工出错
    private final int MSG_BANK_EMPLOYEE_ERROR_CODE = 0x03;

    /**
     * Lets the creator supply the context up front; onCreateView falls back to the hosting
     * activity only when this was not set.
     */
    public CreditSurveyLivingConditionsFragment(Context context) {
        mContext = context;
    }

    /**
     * No-argument form, used when the framework recreates the fragment; mContext then stays null
     * until onCreateView fills it.
     */
    public CreditSurveyLivingConditionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is filled in here because the spinner adapters and the toasts need it, and
        // it is null after the no-argument constructor.
        if (mContext == null) {
            mContext = getActivity();
        }
        // 设置生活状况视图的根视图
        mvContent = inflater.inflate(R.layout.fragment_credit_survey_living_conditions, container, false);
        // 初始化对象
        init();
        // initData must follow init: it reads mstrCustomerType and matches stored descriptions
        // against the dictionary lists that init loads into the spinners.
        initData();
        return mvContent;
    }

    /**
     * 初始化对象
     */
    private void init() {
        // 根据ID索引成员数EditText控件
        metPeopleNum = (EditText) mvContent.findViewById(R.id.et_living_population);
        // 根据ID索引住房类型Spinner控件
        mspHouseType = (Spinner) mvContent.findViewById(R.id.sp_living_house_type);

        // 根据ID索引是否我行员工RelayLayout控件
        mLayoutBankEmployee = (RelativeLayout) mvContent.findViewById(R.id.layout_living_bank_employee);

        // 根据ID索引是否我行员工Spinner控件
        mspBankEmployee = (Spinner) mvContent.findViewById(R.id.sp_living_bank_employee);

        // 根据ID索引住宅地址EditText控件
        metResidentialAddress = (EditText) mvContent.findViewById(R.id.et_living_residential_address);

        // 根据ID索引现状描述EditText控件
        metStatusDescription = (EditText) mvContent.findViewById(R.id.et_living_status_description);
        // 客户类型
        mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");
        // 客户类型为5时
        if (mstrCustomerType.equals("5")) {
            // 布局隐藏、控件不可见
            mLayoutBankEmployee.setVisibility(View.GONE);
            // Type 5 has no bank-employee question; isCheckData also skips that check, and
            // getSaveData sets no employee fields for it.
            mspBankEmployee.setVisibility(View.GONE);
        }
        // Runs after mstrCustomerType is read because the house-type dictionary depends on it.
        initSpinner();
    }

    /***
     * 初始化Spinner数据
     */
    private void initSpinner() {
        // Both lists are kept in fields so that initData can later map a stored description back
        // to a spinner position in the same order.
        TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
        mBankEmployeeList = tDataDictionary.query(new Object[] { "isornot" });
        // 根据客户类型选择住房类型字典
        if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
            // Types 6 and 7 share the farmer house-type dictionary, and getSaveData maps their
            // selection back through the same dictionary name.
            mHouseTypeList = tDataDictionary.query(new Object[] { "farmerhousetype" });
            // A null query result leaves the spinner without items, so isCheckData then sees a
            // null selected item and reports the house type as missing.
            if (mHouseTypeList != null) {
                XmlSpinnerUtils.setItems(mContext, mvContent, mHouseTypeList, mspHouseType);
            }
        } else if (mstrCustomerType.equals("1")) {
            // Type 1 uses its own house-type dictionary, which getSaveData also uses for the code.
            mHouseTypeList = tDataDictionary.query(new Object[] { "surveyhousetype" });
            if (mHouseTypeList != null) {
                XmlSpinnerUtils.setItems(mContext, mvContent, mHouseTypeList, mspHouseType);
            }
        } else {
            // Every other type, including 2 to 5, uses the dictionary that getSaveData takes as
            // its default code lookup.
            mHouseTypeList = tDataDictionary.query(new Object[] { "otherhousetype" });
            if (mHouseTypeList != null) {
                XmlSpinnerUtils.setItems(mContext, mvContent, mHouseTypeList, mspHouseType);
            }
        }
        // The bank-employee list is loaded for every type, even type 5, whose row is hidden.
        if (mBankEmployeeList != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mBankEmployeeList, mspBankEmployee);
        }
    }

    /**
     * Pre-fills the view from the survey record stored under the current serial number; when there
     * is no record or no living-conditions part, the widgets stay as init left them.
     */
    public void initData() {
        // 获取基础信息表相关控制类
        mTBusinessBasicInfo = MainApp.mDBMgr.gettSurveyBasicInfo();

        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
        // The query is given the customer type, and the branches below cast the result to the
        // subclass for that type, for example "2" to BasicInfoWorkingClass, so they rely on the
        // query returning that subclass.
        mBasicInfo = mTBusinessBasicInfo.query(mstrCustomerType, new Object[] { mstrSerialNo });
        if (mBasicInfo != null) {
            if (mBasicInfo.getBasicInfoLivingConditions() != null) {
                // 回显到生活状况View中
                mBasicInfoLivingConditions = mBasicInfo.getBasicInfoLivingConditions();
                // Fields common to every type are filled first; the type branches below only
                // restore the bank-employee selection.
                initLivingConditions(mBasicInfoLivingConditions);
                if (mstrCustomerType.equals("1")) {
                    BasicInfoBusinessClass lBasicInfoBusinessClass = ((BasicInfoBusinessClass) mBasicInfo);
                    mBasicInfoLivingConditions = lBasicInfoBusinessClass.getBasicInfoLivingConditions();
                    // 是否我行员工的描述信息
                    String lstrBankEmployee = lBasicInfoBusinessClass.getWhetherBankEmployees();
                    // updateItem是否我行员工数据字典名称描述
                    if (!Datautils.wrap(lstrBankEmployee).isEmpty()) {
                        // The stored value is a description, not a code, so its position in the
                        // description list, which follows the spinner order set by initSpinner,
                        // becomes the selection.
                        mspBankEmployee.setSelection(XmlSpinnerUtils.descriptions(mBankEmployeeList).indexOf(
                                lstrBankEmployee));
                    }
                }
                if (mstrCustomerType.equals("2")) {
                    BasicInfoWorkingClass lBasicInfoWorkingClass = ((BasicInfoWorkingClass) mBasicInfo);
                    mBasicInfoLivingConditions = lBasicInfoWorkingClass.getBasicInfoLivingConditions();
                    // 是否我行员工的描述信息
                    String lstrBankEmployee = lBasicInfoWorkingClass.getWhetherBankEmployees();
                    // updateItem是否我行员工数据字典名称描述
                    if (!Datautils.wrap(lstrBankEmployee).isEmpty()) {
                        mspBankEmployee.setSelection(XmlSpinnerUtils.descriptions(mBankEmployeeList).indexOf(
                                lstrBankEmployee));
                    }
                }
                if (mstrCustomerType.equals("3")) {
                    // Types 3 and 4 test the stored text directly rather than through
                    // Datautils.wrap, treating null, empty and the literal string "null" as no
                    // stored answer.
                    BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = ((BasicInfoPrivateSimplifiedClass) mBasicInfo);
                    mBasicInfoLivingConditions = lBasicInfoPrivateSimplifiedClass.getBasicInfoLivingConditions();
                    // 是否我行员工的描述信息
                    String lstrBankEmployee = lBasicInfoPrivateSimplifiedClass.getWhetherBankEmployees();
                    // updateItem是否我行员工数据字典名称描述
                    if (lstrBankEmployee != null && !lstrBankEmployee.isEmpty() && !lstrBankEmployee.equals("null")) {
                        mspBankEmployee.setSelection(XmlSpinnerUtils.descriptions(mBankEmployeeList).indexOf(
                                lstrBankEmployee));
                    }
                }
                // Types 6 and 7 only restore the employee answer here; their living-conditions
                // fields were already shown by the common call above.
                if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
                    BasicInfoFarmerClass lBasicInfoFarmerClass = ((BasicInfoFarmerClass) mBasicInfo);
                    // 是否我行员工的描述信息
                    String lstrBankEmployee = lBasicInfoFarmerClass.getWhetherBankEmployees();
                    // updateItem是否我行员工数据字典名称描述
                    if (!Datautils.wrap(lstrBankEmployee).isEmpty()) {
                        mspBankEmployee.setSelection(XmlSpinnerUtils.descriptions(mBankEmployeeList).indexOf(
                                lstrBankEmployee));
                    }
                }
                if (mstrCustomerType.equals("4")) {
                    BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = ((BasicInfoHighCustomerClass) mBasicInfo);
                    mBasicInfoLivingConditions = lBasicInfoHighCustomerClass.getBasicInfoLivingConditions();
                    // 是否我行员工的描述信息
                    String lstrBankEmployee = lBasicInfoHighCustomerClass.getWhetherBankEmployees();
                    // updateItem是否我行员工数据字典名称描述
                    if (lstrBankEmployee != null && !lstrBankEmployee.isEmpty() && !lstrBankEmployee.equals("null")) {
                        mspBankEmployee.setSelection(XmlSpinnerUtils.descriptions(mBankEmployeeList).indexOf(
                                lstrBankEmployee));
                    }
                }
            }
        }
    }

    /**
     * 初始化生活状况中的数据
     */
    private void initLivingConditions(BasicInfoLivingConditions basicInfoLivingConditions) {
        // 成员数
        String lIntPeopleNum = basicInfoLivingConditions.getPopulation();
        // Population is kept as a string in the model, so it is shown as-is without parsing.
        metPeopleNum.setText(lIntPeopleNum);

        // 住房类型的描述信息
        String lstrHouseType = basicInfoLivingConditions.getHouseType();
        // updateItem住房类型数据字典名称描述
        if (!Datautils.wrap(lstrHouseType).isEmpty()) {
            // This index is valid only because mHouseTypeList is the same list initSpinner put
            // into this spinner, so positions line up one to one.
            mspHouseType.setSelection(XmlSpinnerUtils.descriptions(mHouseTypeList).indexOf(lstrHouseType));
        }

        // 住宅地址
        metResidentialAddress.setText(Datautils.wrap(basicInfoLivingConditions.getResidentialAddress()));

        // 现状描述
        metStatusDescription.setText(Datautils.wrap(basicInfoLivingConditions.getStatusDescription()));
    }

    /**
     * 保存数据
     */
    public CreditSurveyBasicInfo getSaveData() {
        // The first call creates the holders; for known survey types the branches below replace
        // mBasicInfoSaveData, so the result reflects only the current widget values.
        if (mBasicInfoSaveData == null) {
            mBasicInfoSaveData = new CreditSurveyBasicInfo();
            mBasicInfoLivingConditionsSaveData = new BasicInfoLivingConditions();
        }
        // A new living-conditions object is made on each call, so an object returned by an earlier
        // call is not changed by later edits.
        mBasicInfoLivingConditionsSaveData = new BasicInfoLivingConditions();
        // 成员数(家庭数)
        mBasicInfoLivingConditionsSaveData.setPopulation(metPeopleNum.getText().toString());
        // 住房类型
        mBasicInfoLivingConditionsSaveData.setHouseType(mspHouseType.getSelectedItem().toString());
        // The default code comes from the shared house-type dictionary; types 1, 6 and 7 overwrite
        // it below with the dictionary that filled their spinner. For example, type 2 keeps this
        // lookup as its final code.
        mBasicInfoLivingConditionsSaveData.setHouseTypeCode(XmlSpinnerUtils.getCodeByDes("otherhousetype", mspHouseType
                .getSelectedItem().toString()));
        // 住宅地址
        mBasicInfoLivingConditionsSaveData.setResidentialAddress(metResidentialAddress.getText().toString());
        // 现状描述
        mBasicInfoLivingConditionsSaveData.setStatusDescription(metStatusDescription.getText().toString());
        // 根据客户类型设置值 -----1.企业 2.工薪
        if (mstrCustomerType.equals("1")) {
            BasicInfoBusinessClass lBasicInfoBusinessClass = new BasicInfoBusinessClass();
            // Type 1 maps the house type through its own dictionary, matching the one initSpinner
            // loaded for it.
            mBasicInfoLivingConditionsSaveData.setHouseTypeCode(XmlSpinnerUtils.getCodeByDes("surveyhousetype",
                    mspHouseType.getSelectedItem().toString()));
            // 是否我行员工
            lBasicInfoBusinessClass.setWhetherBankEmployees(mspBankEmployee.getSelectedItem().toString());
            // Both the employee text and its code are saved; the code is found by looking up the
            // selected text in the same dictionary the spinner was filled from.
            lBasicInfoBusinessClass.setWhetherBankEmployeesCode(XmlSpinnerUtils.getCodeByDes("isornot", mspBankEmployee
                    .getSelectedItem().toString()));
            // 住房类型
            mBasicInfoLivingConditionsSaveData.setHouseTypeCode(XmlSpinnerUtils.getCodeByDes("surveyhousetype",
                    mspHouseType.getSelectedItem().toString()));
            // 生活情况
            lBasicInfoBusinessClass.setBasicInfoLivingConditions(mBasicInfoLivingConditionsSaveData);
            mBasicInfoSaveData = lBasicInfoBusinessClass;
        }
        if (mstrCustomerType.equals("2")) {
            BasicInfoWorkingClass lBasicInfoWorkingClass = new BasicInfoWorkingClass();
            // 是否我行员工
            lBasicInfoWorkingClass.setWhetherBankEmployees(mspBankEmployee.getSelectedItem().toString());
            lBasicInfoWorkingClass.setWhetherBankEmployeesCode(XmlSpinnerUtils.getCodeByDes("isornot", mspBankEmployee
                    .getSelectedItem().toString()));
            // 生活情况
            lBasicInfoWorkingClass.setBasicInfoLivingConditions(mBasicInfoLivingConditionsSaveData);
            mBasicInfoSaveData = lBasicInfoWorkingClass;
        }
        if (mstrCustomerType.equals("3")) {
            BasicInfoPrivateSimplifiedClass lBasicInfoPrivateSimplifiedClass = new BasicInfoPrivateSimplifiedClass();
            // 是否我行员工
            lBasicInfoPrivateSimplifiedClass.setWhetherBankEmployees(mspBankEmployee.getSelectedItem().toString());
            lBasicInfoPrivateSimplifiedClass.setWhetherBankEmployeesCode(XmlSpinnerUtils.getCodeByDes("isornot",
                    mspBankEmployee.getSelectedItem().toString()));
            // 生活情况
            lBasicInfoPrivateSimplifiedClass.setBasicInfoLivingConditions(mBasicInfoLivingConditionsSaveData);
            mBasicInfoSaveData = lBasicInfoPrivateSimplifiedClass;
        }
        if (mstrCustomerType.equals("4")) {
            BasicInfoHighCustomerClass lBasicInfoHighCustomerClass = new BasicInfoHighCustomerClass();
            // 是否我行员工
            lBasicInfoHighCustomerClass.setWhetherBankEmployees(mspBankEmployee.getSelectedItem().toString());
            lBasicInfoHighCustomerClass.setWhetherBankEmployeesCode(XmlSpinnerUtils.getCodeByDes("isornot",
                    mspBankEmployee.getSelectedItem().toString()));
            // 生活情况
            lBasicInfoHighCustomerClass.setBasicInfoLivingConditions(mBasicInfoLivingConditionsSaveData);
            mBasicInfoSaveData = lBasicInfoHighCustomerClass;
        }
        // Type 5 gets only living conditions, since its employee question is hidden and never
        // validated.
        if (mstrCustomerType.equals("5")) {
            BasicInfoSpecificCustomerClass lBasicInfoSpecificCustomerClass = new BasicInfoSpecificCustomerClass();
            // 生活情况
            lBasicInfoSpecificCustomerClass.setBasicInfoLivingConditions(mBasicInfoLivingConditionsSaveData);
            mBasicInfoSaveData = lBasicInfoSpecificCustomerClass;
        }
        // Types 6 and 7 share one subclass, and both map the house type through the farmer
        // dictionary.
        if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
            BasicInfoFarmerClass lBasicInfoFarmerClass = new BasicInfoFarmerClass();
            // 是否我行员工
            lBasicInfoFarmerClass.setWhetherBankEmployees(mspBankEmployee.getSelectedItem().toString());
            lBasicInfoFarmerClass.setWhetherBankEmployeesCode(XmlSpinnerUtils.getCodeByDes("isornot", mspBankEmployee
                    .getSelectedItem().toString()));
            // 住房类型
            mBasicInfoLivingConditionsSaveData.setHouseTypeCode(XmlSpinnerUtils.getCodeByDes("farmerhousetype",
                    mspHouseType.getSelectedItem().toString()));
            // 生活情况
            lBasicInfoFarmerClass.setBasicInfoLivingConditions(mBasicInfoLivingConditionsSaveData);
            mBasicInfoSaveData = lBasicInfoFarmerClass;
        }
        // Callers should have passed isCheckData first: each getSelectedItem above is
        // dereferenced, and an empty spinner returns null.
        return mBasicInfoSaveData;
    }

    /**
     * 校验汇总生活状况字段
     */
    public Boolean isCheckData() {
        // Checks run in order and stop at the first failure, so each call queues at most one
        // toast; for example, an empty population together with no house type reports only the
        // population.
        Boolean isCheck = true;
        // 成员数
        if (metPeopleNum.getText() == null || metPeopleNum.getText().toString().isEmpty()) {
            // The message is posted rather than shown directly, so the toast appears when the
            // handler's looper processes it, after this method has returned false.
            mHandler.sendEmptyMessage(MSG_PEOPLE_NUM_IS_NULL);
            isCheck = false;
            return isCheck;
        }
        // 住房类型
        if (mspHouseType.getSelectedItem() == null || ((DataDictionary) mspHouseType.getSelectedItem()).getCode().isEmpty()) {
            // The selected item is cast to DataDictionary, so the spinner must hold dictionary
            // entries; an entry whose code is empty counts as no choice.
            mHandler.sendEmptyMessage(MSG_HOUSE_TYPE_ERROR_CODE);
            isCheck = false;
            return isCheck;
        }
        // 客户类型不为5时
        if (!mstrCustomerType.equals("5")) {
            // 是否我行员工
            if (mspBankEmployee.getSelectedItem() == null
                    || ((DataDictionary) mspBankEmployee.getSelectedItem()).getCode().isEmpty()) {
                // Reached only when the type is not 5, matching the row hidden in init.
                mHandler.sendEmptyMessage(MSG_BANK_EMPLOYEE_ERROR_CODE);
                isCheck = false;
                return isCheck;
            }
        }
        return isCheck;
    }

    /**
     * 异常信息处理
     */
    Handler mHandler = new Handler() {
        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that created the fragment; getString needs the fragment to still be attached when
        // they arrive.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // 请输入成员数
            case MSG_PEOPLE_NUM_IS_NULL:
                Toast.makeText(mContext, getString(R.string.msg_Living_people_num_is_null), Toast.LENGTH_SHORT).show();
                break;
            // 请选择住房类型
            case MSG_HOUSE_TYPE_ERROR_CODE:
                Toast.makeText(mContext, getString(R.string.msg_house_type_error_code), Toast.LENGTH_SHORT).show();
                break;
            // 请选择是否我行员工
            case MSG_BANK_EMPLOYEE_ERROR_CODE:
                Toast.makeText(mContext, getString(R.string.msg_bank_employee_error_code), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
            }
            // Codes this switch does not know fall to the default case and then to the base
            // handler.
            super.handleMessage(msg);
        }
    };
}
