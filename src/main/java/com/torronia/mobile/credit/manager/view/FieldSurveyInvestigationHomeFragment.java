/*
 * Drives the home-visit page of a field survey. It shows or hides rows according to a customer
 * type code read from shared preferences, fills the drop-down lists from the data dictionary, and
 * restores the last saved record for the current survey number. onCreateView runs init before
 * initData, and init loads the dictionary lists through initSpinner, because restoring a selection
 * looks the saved text up in those lists. Callers then use isCheckData to test required choices,
 * which queues toast messages on mHandler. They use getSaveData to turn the current entries into a
 * record whose subclass depends on the type code.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TFieldSurvey;
import com.torronia.mobile.credit.manager.domain.BusinessFieldSurvey;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.FarmerfiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurveyHomeVisit;
import com.torronia.mobile.credit.manager.domain.HighCustomeFieldSurvey;
import com.torronia.mobile.credit.manager.domain.PrivateSimplifiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.SpecificCustomerFieldSurvey;
import com.torronia.mobile.credit.manager.domain.WorkingFieldSurvey;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 实地调查：上门调查
 */
public class FieldSurveyInvestigationHomeFragment extends Fragment {
    /**
     * Context for adapters and toasts. When the no-argument constructor was used, it stays null
     * until onCreateView copies in the activity, so toasts and adapters must not be used before
     * the view exists.
     */
    private Context mContext;
    /**
     * Root of the inflated layout. Every findViewById in init and each setItems call reads from
     * it, so it must be set before init runs.
     */
    private View mvContent;
    /**
     * Spinners asked for every customer type. getSaveData reads all three on each call, and
     * isCheckData checks them first.
     */
    private Spinner mspHomeEvaluation;
    private Spinner mspSociologyValuation;
    private Spinner mspPeopleNum;

    /**
     * Labels for the two evaluation rows. For types "6" and "7" init replaces their text, and the
     * validation toasts quote whatever text they show at that moment.
     */
    private TextView mtvHomeEvaluation;
    private TextView mtvSociologyValuation;

    /**
     * Spinners for type-specific questions. Which of them apply to a given customer type is
     * decided in init and mirrored branch by branch in initData, getSaveData and isCheckData, so a
     * change to one type must be made in all four places.
     */
    private Spinner mspSocialInsurance;
    private Spinner mspIntegrityCompliance;
    private Spinner mspHouseFund;
    private Spinner mspNegativeInfo;

    /**
     * Row containers whose visibility init sets from the customer type; the spinners inside them
     * are also shown or hidden one by one.
     */
    private RelativeLayout mlayoutSocialInsurance;
    private LinearLayout mlayoutIntegrityCompliance;
    private LinearLayout mlayoutHouseFundAndNegativeInfo;
    private RelativeLayout mlayoutNewTypeAgriculture;
    private LinearLayout mlayoutRuralCooperativeMedical;
    private LinearLayout mlayoutLabourPeopleNum;

    private Spinner mspNewTypeAgriculture;
    private Spinner mspRuralCooperativeMedical;
    private Spinner mspLabourPeopleNum;

    /**
     * Free-text boxes for the no-visit reason and the visit description. isCheckData does not
     * check either one, so both may be saved empty.
     */
    private EditText metReasonHomevisity;
    private EditText metHomevisityDescription;

    /**
     * Customer type code from the "survey_type" preference. The values "1" to "7" pick both the
     * visible rows and the record subclass: "1" BusinessFieldSurvey, "2" WorkingFieldSurvey, "3"
     * PrivateSimplifiedFieldSurvey, "4" HighCustomeFieldSurvey, "5" SpecificCustomerFieldSurvey,
     * and "6" and "7" FarmerfiedFieldSurvey.
     */
    private String mstrCustomerType;

    /**
     * Dictionary entries behind each spinner, filled by initSpinner. initData looks saved
     * descriptions up in these lists to find a spinner position, so they must be loaded first.
     */
    private List<DataDictionary> mHomeEvaluationList;
    private List<DataDictionary> mSociologyValuationList;
    private List<DataDictionary> mPeopleNumList;

    private List<DataDictionary> mSocialInsuranceList;
    private List<DataDictionary> mIntegrityComplianceList;
    private List<DataDictionary> mHouseFundList;
    private List<DataDictionary> mNegativeInfoList;

    /**
     * These three lists only matter for types "3", "6" and "7", but they are loaded and bound for
     * every type.
     */
    private List<DataDictionary> mNewTypeAgricultureList; // 新型农业
    private List<DataDictionary> mRuralCooperativeMedicalList; // 农村合作医疗
    private List<DataDictionary> mLabourPeopleNumList; // 劳务人数

    private TFieldSurvey mTFieldSurvey;
    /**
     * Record returned by getSaveData. After initData it holds the loaded record, or stays null
     * when none exists. getSaveData replaces it with a new subclass instance on each call for the
     * known type codes.
     */
    private FieldSurvey mFieldSurveySaveData; // 实地调查保存数据
    /**
     * Home-visit part shared across calls. initData takes it from the loaded record, and
     * getSaveData rewrites its fields and attaches the same object to whichever record it builds.
     */
    private FieldSurveyHomeVisit mFieldSurveyHomeVisitSavaData; // 实地调查-上门调查保存数据
    /**
     * Survey number from the "SURVEYNO" preference. It is a query key in initData and is written
     * into the home-visit part by getSaveData.
     */
    private String mstrSerialNo;

    private final String TAG = "InvesstigationContentFragment";
    /**
     * Message codes sent to mHandler by isCheckData. Each code selects one toast in handleMessage,
     * so a new code needs a matching case there.
     */
    private final int MSG_HOME_SURVEY_HOMEEVALUATION_IS_ERROR = 2; // 家庭评价为空
    private final int MSG_HOME_SURVEY_SOCIOLOGYVALUATION_IS_ERROR = 3; // 社会评价为空
    private final int MSG_HOME_SURVEY_PEOPLENUM_IS_ERROR = 4; // 支持人口
    private final int MSG_HOME_SURVEY_SOCIALINSURANCE_IS_ERROR = 5; // 社会保障为空
    private final int MSG_HOME_SURVEY_INTEGRITYCOMPLIANCE_IS_ERROR = 6; // 诚信履约为空
    private final int MSG_FIELD_SURVEY_NEW_AGRICULTURE_IS_NULL = 8; // 新型农业不能为空
    private final int MSG_FIELD_SURVEY_RURAL_COOPERATIVE_MEDICAL_IS_NULL = 9; // 农村合作医疗不能为空
    private final int MSG_FIELD_SURVEY_HOUSE_FUND_IS_NULL = 16; // 住房公积金
    private final int MSG_FIELD_SURVEY_NAGATIVE_INFO_IS_NULL = 17; // 负面信息
    private final int MSG_FIELD_SURVEY_LABOUR_PEOPLE_NUM_IS_NULL = 18; // 劳务人数


    /**
     * The context given here, or the attached activity when none is given, is the one used for
     * every spinner adapter and every toast in this fragment.
     */
    public FieldSurveyInvestigationHomeFragment(Context context) {
        mContext = context;
    }

    public FieldSurveyInvestigationHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mvContent = inflater.inflate(R.layout.fragment_field_survey_home_visit, container, false);
        // Covers the no-argument constructor, which leaves the context unset.
        if (mContext == null) {
            mContext = getActivity();
        }
        // init must come before initData: it finds the views, reads the customer type and fills
        // the spinners that initData then selects from.
        init();
        initData();

        return mvContent;
    }

    /**
     * @功能描述：初始化页面
     */
    private void init() {
        // Views are looked up once and kept in fields; every later method works through these
        // references.
        mtvHomeEvaluation = (TextView) mvContent.findViewById(R.id.tv_fieldInvisity_home_evaluation); // 家庭评价
        mtvSociologyValuation = (TextView) mvContent.findViewById(R.id.tv_fieldInvisity_sociology_valuation); // 社会评价
        metReasonHomevisity = (EditText) mvContent.findViewById(R.id.et_reason_homevisity_description); // 没有原因说明
        mspHomeEvaluation = (Spinner) mvContent.findViewById(R.id.sp_fieldInvisity_home_evaluation); // 家庭评价下拉选择框
        mspSociologyValuation = (Spinner) mvContent.findViewById(R.id.sp_fieldInvisity_sociology_valuation); // 社会评价下拉选择框
        mspPeopleNum = (Spinner) mvContent.findViewById(R.id.sp_fieldInvisity_people_num); // 支持人口下拉选择框
        metHomevisityDescription = (EditText) mvContent.findViewById(R.id.et_fieldInvisity_homevisity_description); // 上门说明

        // 企业直贴
        mspSocialInsurance = (Spinner) mvContent.findViewById(R.id.sp_fieldInvisity_social_insurance); // 社会保障下拉选择框
        mspIntegrityCompliance = (Spinner) mvContent.findViewById(R.id.sp_integrity_compliance); // 诚信履约下拉选择框
        // 农户直贴
        mspNegativeInfo = (Spinner) mvContent.findViewById(R.id.sp_fieldInvisity_negative_info); // 负面信息下拉选择框
        mspHouseFund = (Spinner) mvContent.findViewById(R.id.sp_house_fund); // 公积金
        // 种养之星
        mspNewTypeAgriculture = (Spinner) mvContent.findViewById(R.id.sp_fieldInvisity_new_type_agriculture); // 新型农业下拉选择框
        mspRuralCooperativeMedical = (Spinner) mvContent.findViewById(R.id.sp_rural_cooperative_medical); // 农村合作医疗
        mspLabourPeopleNum = (Spinner) mvContent.findViewById(R.id.sp_labour_people_num); // 劳务人数
        // 企业直贴、专项客户、高端客户、农户直贴
        mlayoutSocialInsurance = (RelativeLayout) mvContent.findViewById(R.id.layout_social_insurance); // 社会保障
        // 企业直贴
        mlayoutIntegrityCompliance = (LinearLayout) mvContent.findViewById(R.id.layout_integrity_compliance); // 诚信履约
        // 种养之星
        mlayoutNewTypeAgriculture = (RelativeLayout) mvContent.findViewById(R.id.layout_new_type_agriculture); // 新型农业
        mlayoutRuralCooperativeMedical = (LinearLayout) mvContent.findViewById(R.id.layout_rural_cooperative_medical); // 农村合作医疗
        // 农户直贴、专项客户、高端客户
        mlayoutHouseFundAndNegativeInfo = (LinearLayout) mvContent //
                .findViewById(R.id.layout_house_fund_and_negative_info); //公积金和负面信息
        // 种养之星
        mlayoutLabourPeopleNum = (LinearLayout) mvContent.findViewById(R.id.layout_labour_people_num); // 劳务人数

        // Precondition: the preference must hold a value before the view is created, because every
        // branch here and in the other methods calls equals on it. A code outside "1" to "7"
        // matches no branch and leaves all rows at their layout defaults.
        mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type"); // 实地调查客户类型

        // 企业直贴
        if (mstrCustomerType.equals("1")) {
            mlayoutHouseFundAndNegativeInfo.setVisibility(View.GONE);
            mlayoutNewTypeAgriculture.setVisibility(View.GONE);
            mspNewTypeAgriculture.setVisibility(View.GONE);
            mlayoutRuralCooperativeMedical.setVisibility(View.GONE);
            mspRuralCooperativeMedical.setVisibility(View.GONE);
            mlayoutSocialInsurance.setVisibility(View.VISIBLE);
            mspSocialInsurance.setVisibility(View.VISIBLE);
            mlayoutIntegrityCompliance.setVisibility(View.VISIBLE);
            mspIntegrityCompliance.setVisibility(View.VISIBLE);
        }
        // 种养之星
        if (mstrCustomerType.equals("3")) {
            mlayoutHouseFundAndNegativeInfo.setVisibility(View.GONE);
            mlayoutNewTypeAgriculture.setVisibility(View.VISIBLE);
            mspNewTypeAgriculture.setVisibility(View.VISIBLE);
            mlayoutRuralCooperativeMedical.setVisibility(View.VISIBLE);
            mspRuralCooperativeMedical.setVisibility(View.VISIBLE);
            mlayoutSocialInsurance.setVisibility(View.GONE);
            mspSocialInsurance.setVisibility(View.GONE);
            mlayoutIntegrityCompliance.setVisibility(View.GONE);
            mspIntegrityCompliance.setVisibility(View.GONE);
        }
        // 农户直贴，专项客户、高端客户
        if (mstrCustomerType.equals("2") || mstrCustomerType.equals("4") || mstrCustomerType.equals("5")) {
            mlayoutHouseFundAndNegativeInfo.setVisibility(View.VISIBLE);
            mlayoutNewTypeAgriculture.setVisibility(View.GONE);
            mspNewTypeAgriculture.setVisibility(View.GONE);
            mlayoutRuralCooperativeMedical.setVisibility(View.GONE);
            mspRuralCooperativeMedical.setVisibility(View.GONE);
            mlayoutSocialInsurance.setVisibility(View.VISIBLE);
            mspSocialInsurance.setVisibility(View.VISIBLE);
            mlayoutIntegrityCompliance.setVisibility(View.GONE);
            mspIntegrityCompliance.setVisibility(View.GONE);
        }
        // 成长之星,土地直贴
        if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
            mlayoutHouseFundAndNegativeInfo.setVisibility(View.GONE);
            mlayoutNewTypeAgriculture.setVisibility(View.VISIBLE);
            mspNewTypeAgriculture.setVisibility(View.VISIBLE);
            mlayoutRuralCooperativeMedical.setVisibility(View.GONE);
            mspRuralCooperativeMedical.setVisibility(View.GONE);
            mlayoutSocialInsurance.setVisibility(View.GONE);
            mspSocialInsurance.setVisibility(View.GONE);
            mlayoutIntegrityCompliance.setVisibility(View.GONE);
            mspIntegrityCompliance.setVisibility(View.GONE);
            mlayoutLabourPeopleNum.setVisibility(View.VISIBLE);
            mspLabourPeopleNum.setVisibility(View.VISIBLE);
            // Both evaluation labels are relabelled for these two types. Because the validation
            // toasts quote these labels, their messages change with them. getResources works here
            // since the fragment is attached during onCreateView.
            mtvHomeEvaluation.setText(getResources().getString(R.string.str_fieldinvisity_manager_evaluation)); // 经理评价
            mtvSociologyValuation.setText(getResources().getString(R.string.str_fieldinvisity_neighbourhood_evaluation)); // 邻里评价
        }

        // Only the two free-text boxes are passed on; ViewUtils.disallowInterceptTouchEvent
        // decides what touch handling they get.
        View[] views = new View[] {
                metReasonHomevisity, //
                metHomevisityDescription //
        };
        ViewUtils.disallowInterceptTouchEvent(views);

        // Runs last in init, so the adapters are in place by the time initData calls setSelection.
        initSpinner();
    }

    /**
     * @功能描述：获取实地调查保存数据
     *
     */
    public void initData() {
        mTFieldSurvey = MainApp.mDBMgr.gettFieldSurvey();
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO"); // 尽调编号
        // 获取上次保存数据
        mFieldSurveySaveData = mTFieldSurvey.query(mstrCustomerType, new Object[] { mstrSerialNo });
        // The query gets both the customer type and the survey number. The casts below assume the
        // result's class matches the type code. Null means no earlier record, and every widget
        // then keeps its initial state.
        if (mFieldSurveySaveData != null) {
            // Kept in the field, so getSaveData updates this same object instead of creating a new
            // one.
            mFieldSurveyHomeVisitSavaData = mFieldSurveySaveData.getFieldSurveyHomeVisit();

            // 没有上门调查原因
            String lstrNoHomeVisitsReasonDes = mFieldSurveyHomeVisitSavaData.getNoHomeVisitsReasonDes();
            // A stored value may be the literal text "null". It is treated like a missing value
            // and the box is cleared; an empty string is written as is, which also leaves the box
            // empty.
            if (lstrNoHomeVisitsReasonDes != null && !lstrNoHomeVisitsReasonDes.equals("null")) {
                metReasonHomevisity.setText(lstrNoHomeVisitsReasonDes);
            } else {
                metReasonHomevisity.setText("");
            }

            // 家庭评价
            String lstrHomeEvaluation = mFieldSurveyHomeVisitSavaData.getHomeVisitsEvaluation();
            // Selection is restored by matching the stored description text, not the code: its
            // index in XmlSpinnerUtils.descriptions of the list that fed the spinner becomes the
            // spinner position. Example: with descriptions A, B, C and stored text B, indexOf
            // gives 1 and the second entry is selected. Empty, null or "null" values leave the
            // spinner where it was.
            if (lstrHomeEvaluation != null && !lstrHomeEvaluation.isEmpty() && !lstrHomeEvaluation.equals("null")) {
                mspHomeEvaluation.setSelection(XmlSpinnerUtils.descriptions(mHomeEvaluationList)
                        .indexOf(lstrHomeEvaluation));
            }

            // 社会评价
            String lstrSociologyValuation = mFieldSurveyHomeVisitSavaData.getSocialAppraisal();
            if (lstrSociologyValuation != null && !lstrSociologyValuation.isEmpty()
                    && !lstrSociologyValuation.equals("null")) {
                mspSociologyValuation.setSelection(XmlSpinnerUtils.descriptions(mSociologyValuationList).indexOf(
                        lstrSociologyValuation));
            }

            // 支持人口
            String lstrPeopleNum = mFieldSurveyHomeVisitSavaData.getSupportingPopulation();
            if (lstrPeopleNum != null && !lstrPeopleNum.isEmpty() && !lstrPeopleNum.equals("null")) {
                mspPeopleNum.setSelection(XmlSpinnerUtils.descriptions(mPeopleNumList).indexOf(lstrPeopleNum));
            }

            // 上门说明
            String lstrHomevisityDescription = mFieldSurveyHomeVisitSavaData.getHomeVisitsDescription();
            // Same "null" rule as the reason box above.
            if (lstrHomevisityDescription != null && !lstrHomevisityDescription.equals("null")) {
                metHomevisityDescription.setText(lstrHomevisityDescription);
            } else {
                metHomevisityDescription.setText("");
            }

            // 企业直贴业务
            if (mstrCustomerType.equals("1")) {
                BusinessFieldSurvey lBusinessFieldSurvey = (BusinessFieldSurvey) mFieldSurveySaveData;

                // 社会保障
                String lstrSocialInsurance = lBusinessFieldSurvey.getSocialInsurance();
                if (lstrSocialInsurance != null && !lstrSocialInsurance.isEmpty()
                        && !lstrSocialInsurance.equals("null")) {
                    // The social insurance lookup is repeated in each type block because each
                    // subclass has its own getter.
                    mspSocialInsurance.setSelection(XmlSpinnerUtils.descriptions(mSocialInsuranceList).indexOf(
                            lstrSocialInsurance));
                }
                // 诚信履约
                String lstrIntegrityCompliance = lBusinessFieldSurvey.getIntegrityCompliance();
                if (lstrIntegrityCompliance != null && !lstrIntegrityCompliance.isEmpty()
                        && !lstrIntegrityCompliance.equals("null")) {
                    mspIntegrityCompliance.setSelection(XmlSpinnerUtils.descriptions(mIntegrityComplianceList).indexOf(
                            lstrIntegrityCompliance));
                }
            }

            // 农户直贴业务
            if (mstrCustomerType.equals("2")) {
                // Types "2", "4" and "5" restore the same three spinners, each from its own
                // subclass.
                WorkingFieldSurvey lWorkingFieldSurvey = (WorkingFieldSurvey) mFieldSurveySaveData;

                // 社会保障
                String lstrSocialInsurance = lWorkingFieldSurvey.getSocialInsurance();
                if (lstrSocialInsurance != null && !lstrSocialInsurance.isEmpty()
                        && !lstrSocialInsurance.equals("null")) {
                    mspSocialInsurance.setSelection(XmlSpinnerUtils.descriptions(mSocialInsuranceList).indexOf(
                            lstrSocialInsurance));
                }
                // 住房公积金
                String lstrHouseFund = lWorkingFieldSurvey.getHouseFund();
                if (lstrHouseFund != null && !lstrHouseFund.isEmpty() && !lstrHouseFund.equals("null")) {
                    mspHouseFund.setSelection(XmlSpinnerUtils.descriptions(mHouseFundList).indexOf(lstrHouseFund));
                }
                //负面信息
                String lstrNegativeInfo = lWorkingFieldSurvey.getNegativeInfo();
                if (lstrNegativeInfo != null && !lstrNegativeInfo.isEmpty() && !lstrNegativeInfo.equals("null")) {
                    mspNegativeInfo.setSelection(XmlSpinnerUtils.descriptions(mNegativeInfoList).indexOf(
                            lstrNegativeInfo));
                }
            }

            // 种养之星业务
            if (mstrCustomerType.equals("3")) {
                // Type "3" restores new agriculture and rural medical. Both spinners hold the
                // insuranceState entries, so their own lists are used for the index lookup.
                PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = (PrivateSimplifiedFieldSurvey) mFieldSurveySaveData;

                // 新型农业
                String lstrNewTypeAgriculture = lPrivateSimplifiedFieldSurvey.getNewTypeAgriculture();
                if (lstrNewTypeAgriculture != null && !lstrNewTypeAgriculture.isEmpty()
                        && !lstrNewTypeAgriculture.equals("null")) {
                    mspNewTypeAgriculture.setSelection(XmlSpinnerUtils.descriptions(mNewTypeAgricultureList).indexOf(
                            lstrNewTypeAgriculture));
                }
                // 农村合作医疗
                String lstrRuralCooperativeMedical = lPrivateSimplifiedFieldSurvey.getRuralCooperativeMedical();
                if (lstrRuralCooperativeMedical != null && !lstrRuralCooperativeMedical.isEmpty()
                        && !lstrRuralCooperativeMedical.equals("null")) {
                    mspRuralCooperativeMedical.setSelection(XmlSpinnerUtils.descriptions(mRuralCooperativeMedicalList)
                            .indexOf(lstrRuralCooperativeMedical));
                }
            }

            // 高端客户业务
            if (mstrCustomerType.equals("4")) {
                // Type "4" restores the same fields as type "2", through HighCustomeFieldSurvey.
                HighCustomeFieldSurvey lHighCustomeFieldSurvey = (HighCustomeFieldSurvey) mFieldSurveySaveData;

                // 社会保障
                String lstrSocialInsurance = lHighCustomeFieldSurvey.getSocialInsurance();
                if (lstrSocialInsurance != null && !lstrSocialInsurance.isEmpty()
                        && !lstrSocialInsurance.equals("null")) {
                    mspSocialInsurance.setSelection(XmlSpinnerUtils.descriptions(mSocialInsuranceList).indexOf(
                            lstrSocialInsurance));
                }
                // 住房公积金
                String lstrHouseFund = lHighCustomeFieldSurvey.getHouseFund();
                if (lstrHouseFund != null && !lstrHouseFund.isEmpty() && !lstrHouseFund.equals("null")) {
                    mspHouseFund.setSelection(XmlSpinnerUtils.descriptions(mHouseFundList).indexOf(lstrHouseFund));
                }
                //负面信息
                String lstrNegativeInfo = lHighCustomeFieldSurvey.getNegativeInfo();
                if (lstrNegativeInfo != null && !lstrNegativeInfo.isEmpty() && !lstrNegativeInfo.equals("null")) {
                    mspNegativeInfo.setSelection(XmlSpinnerUtils.descriptions(mNegativeInfoList).indexOf(
                            lstrNegativeInfo));
                }
            }

            // 专项客户业务
            if (mstrCustomerType.equals("5")) {
                // Type "5" does the same through SpecificCustomerFieldSurvey.
                SpecificCustomerFieldSurvey lSpecificCustomerFieldSurvey = (SpecificCustomerFieldSurvey) mFieldSurveySaveData;

                // 社会保障
                String lstrSocialInsurance = lSpecificCustomerFieldSurvey.getSocialInsurance();
                if (lstrSocialInsurance != null && !lstrSocialInsurance.isEmpty()
                        && !lstrSocialInsurance.equals("null")) {
                    mspSocialInsurance.setSelection(XmlSpinnerUtils.descriptions(mSocialInsuranceList).indexOf(
                            lstrSocialInsurance));
                }
                // 住房公积金
                String lstrHouseFund = lSpecificCustomerFieldSurvey.getHouseFund();
                if (lstrHouseFund != null && !lstrHouseFund.isEmpty() && !lstrHouseFund.equals("null")) {
                    mspHouseFund.setSelection(XmlSpinnerUtils.descriptions(mHouseFundList).indexOf(lstrHouseFund));
                }
                //负面信息
                String lstrNegativeInfo = lSpecificCustomerFieldSurvey.getNegativeInfo();
                if (lstrNegativeInfo != null && !lstrNegativeInfo.isEmpty() && !lstrNegativeInfo.equals("null")) {
                    mspNegativeInfo.setSelection(XmlSpinnerUtils.descriptions(mNegativeInfoList).indexOf(
                            lstrNegativeInfo));
                }
            }

            // 成长之星、土地直贴客户
            if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
                // Types "6" and "7" share one subclass and restore the labour count and new
                // agriculture; rural medical is not restored for them.
                FarmerfiedFieldSurvey lFarmerfiedFieldSurvey = (FarmerfiedFieldSurvey) mFieldSurveySaveData;

                // 劳务人数
                String lLabourNum = lFarmerfiedFieldSurvey.getLabourNum();
                if (lLabourNum != null && !lLabourNum.isEmpty() && !lLabourNum.equals("null")) {
                    // Labour count is matched against the labournum entries, while new agriculture
                    // below is matched against the insuranceState entries.
                    mspLabourPeopleNum.setSelection(XmlSpinnerUtils.descriptions(mLabourPeopleNumList).indexOf(
                            lLabourNum));
                }
                // 新型农业
                String lstrNewTypeAgriculture = lFarmerfiedFieldSurvey.getNewTypeAgriculture();
                if (lstrNewTypeAgriculture != null && !lstrNewTypeAgriculture.isEmpty()
                        && !lstrNewTypeAgriculture.equals("null")) {
                    mspNewTypeAgriculture.setSelection(XmlSpinnerUtils.descriptions(mNewTypeAgricultureList).indexOf(
                            lstrNewTypeAgriculture));
                }

            }

        }
    }

    /**
     * @功能描述：初始化下拉框数据
     *
     */
    private void initSpinner() {

        // 获取Spinner数据字典数据
        TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();

        // 获取家庭评价
        mHomeEvaluationList = tDataDictionary.query(new Object[] { "valuation" });
        // 获取社会评价
        mSociologyValuationList = tDataDictionary.query(new Object[] { "valuation" });
        // 获取支持人口
        mPeopleNumList = tDataDictionary.query(new Object[] { "peoplenum" });

        // 获取社会保障数据
        mSocialInsuranceList = tDataDictionary.query(new Object[] { "insuranceState" });
        // 获取诚信履约数据
        mIntegrityComplianceList = tDataDictionary.query(new Object[] { "integritycompliance" });

        // 获取公积金数据
        mHouseFundList = tDataDictionary.query(new Object[] { "insuranceState" });
        // 获取负面信息数据
        mNegativeInfoList = tDataDictionary.query(new Object[] { "negative" });

        // 新型农业
        mNewTypeAgricultureList = tDataDictionary.query(new Object[] { "insuranceState" });

        // 农村合作医疗
        mRuralCooperativeMedicalList = tDataDictionary.query(new Object[] { "insuranceState" });

        // 劳务人数信息数据
        mLabourPeopleNumList = tDataDictionary.query(new Object[] { "labournum" });

        // 设置家庭评价下拉框
        if (mHomeEvaluationList != null) {
            // Each list is handed to XmlSpinnerUtils.setItems only when the query returned one. On
            // null the spinner gets no items from here, so getSelectedItem can yield null, which
            // is the case isCheckData tests for.
            XmlSpinnerUtils.setItems(mContext, mvContent, mHomeEvaluationList, mspHomeEvaluation);
        }
        // 设置社会评价下拉框
        if (mSociologyValuationList != null) {
            // Filled from the same "valuation" query key as the home evaluation, and getSaveData
            // resolves both codes against "valuation".
            XmlSpinnerUtils.setItems(mContext, mvContent, mSociologyValuationList, mspSociologyValuation);
        }
        // 设置支持人口下拉框
        if (mPeopleNumList != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mPeopleNumList, mspPeopleNum);
        }

        // 设置社会保障下拉框
        if (mSocialInsuranceList != null) {
            // Social insurance is filled for every type, whether or not its row is visible. Hidden
            // spinners are simply not read or checked for that type.
            XmlSpinnerUtils.setItems(mContext, mvContent, mSocialInsuranceList, mspSocialInsurance);
        }
        // 设置诚信履约下拉框
        if (mIntegrityComplianceList != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mIntegrityComplianceList, mspIntegrityCompliance);
        }
        // 设置公积金下拉框
        if (mHouseFundList != null) {
            // House fund uses the "insuranceState" key like social insurance, and getSaveData
            // looks its code up in the same category.
            XmlSpinnerUtils.setItems(mContext, mvContent, mHouseFundList, mspHouseFund);
        }
        // 设置负面信息下拉框
        if (mNegativeInfoList != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mNegativeInfoList, mspNegativeInfo);
        }

        // 设置新型农业
        if (mNewTypeAgricultureList != null) {
            // New agriculture and rural medical are also fed from "insuranceState", so four
            // spinners share that category.
            XmlSpinnerUtils.setItems(mContext, mvContent, mNewTypeAgricultureList, mspNewTypeAgriculture);
        }

        // 设置农村合作医疗
        if (mRuralCooperativeMedicalList != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mRuralCooperativeMedicalList, mspRuralCooperativeMedical);
        }

        // 设置劳务人数下拉框
        if (mLabourPeopleNumList != null) {
            // Labour count is the only spinner fed from "labournum".
            XmlSpinnerUtils.setItems(mContext, mvContent, mLabourPeopleNumList, //
                    mspLabourPeopleNum);
        }
    }

    /**
     * @功能描述：获取保存数据
     *
     */
    public FieldSurvey getSaveData() {
        // With no loaded record, a plain FieldSurvey and a fresh home-visit part are created. For
        // codes "1" to "7" the plain FieldSurvey is replaced below; for any other code it is
        // returned as created, without the home-visit part attached.
        if (mFieldSurveySaveData == null) {
            mFieldSurveySaveData = new FieldSurvey();
            mFieldSurveyHomeVisitSavaData = new FieldSurveyHomeVisit();
        }

        // Set on every call from the value read in initData.
        mFieldSurveyHomeVisitSavaData.setSerialNo(mstrSerialNo);

        // 没有上门调查原因
        mFieldSurveyHomeVisitSavaData.setNoHomeVisitsReasonDes(metReasonHomevisity.getText().toString());

        // 家庭评价
        String homeEvaluation = mspHomeEvaluation.getSelectedItem().toString();
        // getSelectedItem returns the DataDictionary entry. Its toString is stored as the
        // description, and the same text goes to getCodeByDes with the dictionary category to get
        // the code saved beside it. Because both values come from one selection, the description
        // and the code stay paired.
        mFieldSurveyHomeVisitSavaData.setHomeVisitsEvaluation(homeEvaluation);
        // 上门说明
        mFieldSurveyHomeVisitSavaData.setHomeVisitsDescription(metHomevisityDescription.getText().toString());
        // 家庭评价代码
        mFieldSurveyHomeVisitSavaData.setHomeVisitsEvaluationCode(XmlSpinnerUtils.getCodeByDes(
                "valuation", homeEvaluation));

        // 社会评价
        String socialAppraisal = mspSociologyValuation.getSelectedItem().toString();
        mFieldSurveyHomeVisitSavaData.setSocialAppraisal(socialAppraisal);
        // 社会评价代码
        mFieldSurveyHomeVisitSavaData.setSocialAppraisalCode(XmlSpinnerUtils.getCodeByDes(
                "valuation", socialAppraisal));

        // 支持人口
        String supportingPopulation = mspPeopleNum.getSelectedItem().toString();
        mFieldSurveyHomeVisitSavaData.setSupportingPopulation(supportingPopulation);
        // 支持人口代码
        mFieldSurveyHomeVisitSavaData
                .setSupportingPopulationCode(XmlSpinnerUtils.getCodeByDes(
                        "peoplenum", supportingPopulation));

        //企业直贴实地调查保存数据
        if (mstrCustomerType.equals("1")) {
            String lstrSocialInsurance = mspSocialInsurance.getSelectedItem().toString();
            BusinessFieldSurvey lBusinessFieldSurvey = new BusinessFieldSurvey();

            //社会保障数据
            lBusinessFieldSurvey.setSocialInsurance(lstrSocialInsurance);
            //社会保障代码
            lBusinessFieldSurvey.setSocialInsuranceCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrSocialInsurance));

            //诚信履约数据
            String lstrIntegrityCompliance = mspIntegrityCompliance.getSelectedItem().toString();
            // Integrity compliance is the only field resolved against the "integritycompliance"
            // category, matching its spinner's source.
            lBusinessFieldSurvey.setIntegrityCompliance(lstrIntegrityCompliance);
            //诚信履约代码
            lBusinessFieldSurvey.setIntegrityComplianceCode(XmlSpinnerUtils.getCodeByDes(
                    "integritycompliance", lstrIntegrityCompliance));

            // The shared home-visit part is attached before the new object replaces the field, so
            // the returned record always includes it.
            lBusinessFieldSurvey.setFieldSurveyHomeVisit(mFieldSurveyHomeVisitSavaData);
            mFieldSurveySaveData = lBusinessFieldSurvey;
        }

        // 农户直贴实地调查保存数据
        if (mstrCustomerType.equals("2")) {
            // Same three fields as types "4" and "5", stored on WorkingFieldSurvey.
            WorkingFieldSurvey lWorkingFieldSurvey = new WorkingFieldSurvey();

            //社会保障数据
            String lstrSocialInsurance = mspSocialInsurance.getSelectedItem().toString();
            lWorkingFieldSurvey.setSocialInsurance(lstrSocialInsurance);
            //社会保障代码
            lWorkingFieldSurvey.setSocialInsuranceCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrSocialInsurance));

            //住房公积金数据
            String lstrFundHouse = mspHouseFund.getSelectedItem().toString();
            // The house fund code is looked up in "insuranceState", the category its spinner was
            // filled from; the description text is only found in that category.
            lWorkingFieldSurvey.setHouseFund(lstrFundHouse);
            //住房公积金代码
            lWorkingFieldSurvey.setHouseFundCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrFundHouse));
            //负面信息

            String lstrNegativeInfo = mspNegativeInfo.getSelectedItem().toString();
            // Negative info codes come from the "negative" category, matching its spinner.
            lWorkingFieldSurvey.setNegativeInfo(lstrNegativeInfo);
            //负面信息代码
            lWorkingFieldSurvey.setNegativeInfoCode(XmlSpinnerUtils.getCodeByDes(
                    "negative", lstrNegativeInfo));

            lWorkingFieldSurvey.setFieldSurveyHomeVisit(mFieldSurveyHomeVisitSavaData);
            mFieldSurveySaveData = lWorkingFieldSurvey;
        }

        // 种养之星实地调查保存数据
        if (mstrCustomerType.equals("3")) {
            PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = new PrivateSimplifiedFieldSurvey();

            //新型农业数据
            String lstrNewTypeAgriculture = mspNewTypeAgriculture.getSelectedItem().toString();
            // New agriculture and rural medical both look up codes in "insuranceState", the
            // category their spinners were filled from.
            lPrivateSimplifiedFieldSurvey.setNewTypeAgriculture(lstrNewTypeAgriculture);
            //新型农业代码
            lPrivateSimplifiedFieldSurvey.setNewTypeAgricultureCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrNewTypeAgriculture));

            //农村合作医疗
            String lstrRuralCooperativeMedical = mspRuralCooperativeMedical.getSelectedItem().toString();
            lPrivateSimplifiedFieldSurvey.setRuralCooperativeMedical(lstrRuralCooperativeMedical);
            //农村合作医疗代码
            lPrivateSimplifiedFieldSurvey.setRuralCooperativeMedicalCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrRuralCooperativeMedical));

            lPrivateSimplifiedFieldSurvey.setFieldSurveyHomeVisit(mFieldSurveyHomeVisitSavaData);
            mFieldSurveySaveData = lPrivateSimplifiedFieldSurvey;
        }

        // 高端客户实地调查保存数据
        if (mstrCustomerType.equals("4")) {
            // Type "4" repeats the type "2" fields on HighCustomeFieldSurvey.
            HighCustomeFieldSurvey lHighCustomeFieldSurvey = new HighCustomeFieldSurvey();

            //社会保障数据
            String lstrSocialInsurance = mspSocialInsurance.getSelectedItem().toString();
            lHighCustomeFieldSurvey.setSocialInsurance(lstrSocialInsurance);
            //社会保障代码
            lHighCustomeFieldSurvey.setSocialInsuranceCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrSocialInsurance));

            //住房公积金数据
            String lstrFundHouse = mspHouseFund.getSelectedItem().toString();
            lHighCustomeFieldSurvey.setHouseFund(lstrFundHouse);
            //住房公积金代码
            lHighCustomeFieldSurvey.setHouseFundCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrFundHouse));
            //负面信息
            String lstrNegativeInfo = mspNegativeInfo.getSelectedItem().toString();
            lHighCustomeFieldSurvey.setNegativeInfo(lstrNegativeInfo);
            //负面信息代码
            lHighCustomeFieldSurvey.setNegativeInfoCode(XmlSpinnerUtils.getCodeByDes(
                    "negative", lstrNegativeInfo));

            lHighCustomeFieldSurvey.setFieldSurveyHomeVisit(mFieldSurveyHomeVisitSavaData);
            mFieldSurveySaveData = lHighCustomeFieldSurvey;
        }

        // 专项客户实地调查保存数据
        if (mstrCustomerType.equals("5")) {
            // Type "5" repeats the type "2" fields on SpecificCustomerFieldSurvey.
            SpecificCustomerFieldSurvey lSpecificCustomerFieldSurvey = new SpecificCustomerFieldSurvey();

            //社会保障数据
            String lstrSocialInsurance = mspSocialInsurance.getSelectedItem().toString();
            lSpecificCustomerFieldSurvey.setSocialInsurance(lstrSocialInsurance);
            //社会保障代码
            lSpecificCustomerFieldSurvey.setSocialInsuranceCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrSocialInsurance));

            //住房公积金数据
            String lstrFundHouse = mspHouseFund.getSelectedItem().toString();
            lSpecificCustomerFieldSurvey.setHouseFund(lstrFundHouse);
            //住房公积金代码
            lSpecificCustomerFieldSurvey.setHouseFundCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrFundHouse));
            //负面信息
            String lstrNegativeInfo = mspNegativeInfo.getSelectedItem().toString();
            lSpecificCustomerFieldSurvey.setNegativeInfo(lstrNegativeInfo);
            //负面信息代码
            lSpecificCustomerFieldSurvey.setNegativeInfoCode(XmlSpinnerUtils.getCodeByDes(
                    "negative", lstrNegativeInfo));

            lSpecificCustomerFieldSurvey.setFieldSurveyHomeVisit(mFieldSurveyHomeVisitSavaData);
            mFieldSurveySaveData = lSpecificCustomerFieldSurvey;
        }

        // 成长之星、土地直贴客户实地调查保存数据
        if (mstrCustomerType.equals("7") || mstrCustomerType.equals("6")) {
            // Types "6" and "7" both produce FarmerfiedFieldSurvey; no field set in this block
            // depends on which of the two codes is active.
            FarmerfiedFieldSurvey lFarmerfiedFieldSurvey = new FarmerfiedFieldSurvey();

            // 新型农业数据
            String lstrNewTypeAgriculture = mspNewTypeAgriculture.getSelectedItem().toString();
            lFarmerfiedFieldSurvey.setNewTypeAgriculture(lstrNewTypeAgriculture);
            // 新型农业代码
            lFarmerfiedFieldSurvey.setNewTypeAgricultureCode(XmlSpinnerUtils.getCodeByDes(
                    "insuranceState", lstrNewTypeAgriculture));

            // 劳务人数
            String lstrLabourPeople = mspLabourPeopleNum.getSelectedItem().toString();
            // The labour count code comes from "labournum".
            lFarmerfiedFieldSurvey.setLabourNum(lstrLabourPeople);
            //劳务人数代码
            lFarmerfiedFieldSurvey.setLabourNumCode(XmlSpinnerUtils.getCodeByDes(
                    "labournum", lstrLabourPeople));
            lFarmerfiedFieldSurvey.setFieldSurveyHomeVisit(mFieldSurveyHomeVisitSavaData);
            mFieldSurveySaveData = lFarmerfiedFieldSurvey;
        }

        // Returns the field itself. The next call reuses its home-visit part instead of creating
        // one, because the field is no longer null.
        return mFieldSurveySaveData;
    }

    /**
     * @功能描述：判断数据是否为空
     *
     */
    public Boolean isCheckData() {
        // Checks run in a fixed order. Home evaluation comes first, and if it is missing only its
        // message is sent. Otherwise social evaluation and supporting population are both checked,
        // so both messages can be queued together; then the type block stops at its first failure.
        // Example: type "2" with social evaluation and house fund unset but other choices made
        // queues messages 3 and 16 and returns false without checking negative info.
        Boolean isCheck = true;

        //家庭评价不能为空
        Object homeEvaluationDes = mspHomeEvaluation.getSelectedItem();
        // A selection counts as made only when the selected DataDictionary has a non-empty code.
        // An entry with an empty code, or no selection at all, counts as missing.
        if ((homeEvaluationDes != null) && (!((DataDictionary) homeEvaluationDes).getCode().isEmpty())) {

            //社会评价不能为空
            Object sociologyValuationDes = mspSociologyValuation.getSelectedItem();
            if ((sociologyValuationDes == null) || (((DataDictionary) sociologyValuationDes).getCode().isEmpty())) {
                // Messages go through mHandler, so the toasts appear after this method returns, on
                // the thread the handler is bound to.
                mHandler.sendEmptyMessage(MSG_HOME_SURVEY_SOCIOLOGYVALUATION_IS_ERROR);
                isCheck = false;
            }

            //支持人口不能为空
            Object peopleNumDes = mspPeopleNum.getSelectedItem();
            if ((peopleNumDes == null) || (((DataDictionary) peopleNumDes).getCode().isEmpty())) {
                mHandler.sendEmptyMessage(MSG_HOME_SURVEY_PEOPLENUM_IS_ERROR);
                isCheck = false;
            }

            // 企业直贴
            if (mstrCustomerType.equals("1")) {
                //社保不能为空
                Object socialInsuranceDes = mspSocialInsurance.getSelectedItem();
                if ((socialInsuranceDes == null) || (((DataDictionary) socialInsuranceDes).getCode().isEmpty())) {
                    mHandler.sendEmptyMessage(MSG_HOME_SURVEY_SOCIALINSURANCE_IS_ERROR);
                    isCheck = false;
                    // From here on a failure returns at once, and the type blocks are mutually
                    // exclusive, so at most one type-specific message is queued per call.
                    return isCheck;
                }

                //诚信履约不能为空
                Object integrityComplianceDes = mspIntegrityCompliance.getSelectedItem();
                if ((integrityComplianceDes == null) || (((DataDictionary) integrityComplianceDes).getCode().isEmpty())) {
                    mHandler.sendEmptyMessage(MSG_HOME_SURVEY_INTEGRITYCOMPLIANCE_IS_ERROR);
                    isCheck = false;
                    return isCheck;
                }
            }

            // 农户直贴、专项客户、高端客户
            if (mstrCustomerType.equals("2") || mstrCustomerType.equals("4") || mstrCustomerType.equals("5")) {

                //社保不能为空
                Object socialInsurance = mspSocialInsurance.getSelectedItem();
                if ((socialInsurance == null) || ((((DataDictionary) socialInsurance).getCode().isEmpty()))) {
                    mHandler.sendEmptyMessage(MSG_HOME_SURVEY_SOCIALINSURANCE_IS_ERROR);
                    isCheck = false;
                    return isCheck;
                }

                //公积金不能为空
                Object houseFund = mspHouseFund.getSelectedItem();
                if ((houseFund == null) || ((((DataDictionary) houseFund).getCode().isEmpty()))) {
                    mHandler.sendEmptyMessage(MSG_FIELD_SURVEY_HOUSE_FUND_IS_NULL);
                    isCheck = false;
                    return isCheck;
                }

                //负面信息不能为空
                Object negativeInfo = mspNegativeInfo.getSelectedItem();
                if ((negativeInfo == null || (((DataDictionary) negativeInfo).getCode().isEmpty()))) {
                    mHandler.sendEmptyMessage(MSG_FIELD_SURVEY_NAGATIVE_INFO_IS_NULL);
                    isCheck = false;
                    return isCheck;
                }
            }

            // 种养之星
            if (mstrCustomerType.equals("3")) {
                //新型农业不能为空
                Object newTypeAgriculture = mspNewTypeAgriculture.getSelectedItem();
                if ((newTypeAgriculture == null || (((DataDictionary) newTypeAgriculture).getCode().isEmpty()))) {
                    mHandler.sendEmptyMessage(MSG_FIELD_SURVEY_NEW_AGRICULTURE_IS_NULL);
                    isCheck = false;
                    return isCheck;
                }

                //农村合作医疗不能为空
                Object ruralCooperativeMedical = mspRuralCooperativeMedical.getSelectedItem();
                if ((ruralCooperativeMedical == null || (((DataDictionary) ruralCooperativeMedical).getCode().isEmpty()))) {
                    mHandler.sendEmptyMessage(MSG_FIELD_SURVEY_RURAL_COOPERATIVE_MEDICAL_IS_NULL);
                    isCheck = false;
                    return isCheck;
                }
            }

            // 成长之星、土地直贴客户
            if ((mstrCustomerType.equals("7")) || (mstrCustomerType.equals("6"))) {
                //劳务人数不能为空
                Object lLabourPeopleNum = mspLabourPeopleNum.getSelectedItem();
                // No early return is needed since this is the last check; isCheck carries the
                // result to the end.
                if ((lLabourPeopleNum == null || (((DataDictionary) lLabourPeopleNum).getCode().isEmpty()))) {
                    mHandler.sendEmptyMessage(MSG_FIELD_SURVEY_LABOUR_PEOPLE_NUM_IS_NULL);
                    isCheck = false;
                }
            }
        } else {
            //家庭评价不能为空
            mHandler.sendEmptyMessage(MSG_HOME_SURVEY_HOMEEVALUATION_IS_ERROR);
            // Reached only when home evaluation is missing; no other field is checked in that
            // case.
            isCheck = false;
        }

        // The boxed Boolean is never null here, since isCheck starts true and is only ever set to
        // false.
        return isCheck;
    }

    /**
     * Created with the constructor that takes no Looper, so it binds to the Looper of the thread
     * that constructs the fragment. handleMessage runs there and turns each message code from
     * isCheckData into a short toast; codes without a case are ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HOME_SURVEY_HOMEEVALUATION_IS_ERROR:
                    // Messages 2 and 3 pass the current label text into the format string, so for
                    // types "6" and "7" the toast names the relabelled rows set in init.
                    Toast.makeText(mContext, //
                            getString(R.string.msg_home_evaluation_is_null, mtvHomeEvaluation.getText().toString()), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_HOME_SURVEY_SOCIOLOGYVALUATION_IS_ERROR:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_evaluatsociology_valuation_is_null, mtvSociologyValuation.getText().toString()), //
                            Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_HOME_SURVEY_PEOPLENUM_IS_ERROR:
                    // getString goes through the fragment's resources, so a message must be
                    // handled while the fragment is still attached to its activity.
                    Toast.makeText(mContext, //
                            getString(R.string.msg_people_num_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_HOME_SURVEY_SOCIALINSURANCE_IS_ERROR:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_social_insurance_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_HOME_SURVEY_INTEGRITYCOMPLIANCE_IS_ERROR:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_integrity_compliance_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_FIELD_SURVEY_NEW_AGRICULTURE_IS_NULL:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_new_type_agriculture_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_FIELD_SURVEY_RURAL_COOPERATIVE_MEDICAL_IS_NULL:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_rural_cooperative_medical_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_FIELD_SURVEY_HOUSE_FUND_IS_NULL:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_house_fund_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_FIELD_SURVEY_NAGATIVE_INFO_IS_NULL:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_negative_info_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
                case MSG_FIELD_SURVEY_LABOUR_PEOPLE_NUM_IS_NULL:
                    Toast.makeText(mContext, //
                            getString(R.string.msg_labour_people_num_is_null), Toast.LENGTH_SHORT) //
                            .show();
                    break;
            }
        }

    };
}
