/*
 * Shows the stored credit conclusion for the current survey: the credit line and its split into
 * mortgage/guarantee, guarantee and credit amounts, the deadline, advice and checker fields, plus
 * one or more detail sections that depend on the survey type. onCreateView inflates the layout,
 * then initial() binds views and hides or relabels sections by the survey type read from shared
 * preferences, and fills the deadline spinner. initData() then registers the fragment as the
 * controller's listener and reads the survey serial number. When update receives operate code 4,
 * it loads the first credit result row for that serial number and writes it into the views,
 * branching again on the same survey type.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditConclusionController;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.domain.CreditConclusionInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * Acts both as a LogicUtils page (initial, initData, getSaveData, isCheckData) and as the listener
 * that CreditConclusionController calls back through update.
 */
public class CreditConclusionFragment extends Fragment implements LogicUtils<CreditConclusionInfo>, CreditConclusionController.UpdateviewListener {

    /**
     * Value cells of the "standard" calculation column, used by survey types 1 to 3; several of
     * them are hidden or relabelled per type in initial().
     */
    private TextView mtvStandardTotalAssets;
    private View mviewAboveStandardDebt;
    private TextView mtvStandardDebt;
    private TextView mtvStandardOtherLend;
    private TextView mtvStandardIndustryCoefficient;
    private TextView mtvStandardCreditCoefficient;
    private TextView mtvStandardMainCoefficient;
    private TextView mtvStandardRiskCoefficient;
    private TextView mtvStandardCreditLine;
    /**
     * Value cells of the "trans" calculation column, the counterpart of the standard column; for
     * types 1 to 3 some of these cells show fixed strings rather than record values.
     */
    private TextView mtvTransTotalAssets;
    private View mviewAboveTransDebt;
    private TextView mtvTransDebt;
    private TextView mtvTransOtherLend;
    private TextView mtvTransIndustryCoefficient;
    private TextView mtvTransCreditCoefficient;
    private TextView mtvTransMainCoefficient;
    private TextView mtvTransRiskCoefficient;
    private TextView mtvTransCreditLine;
    /**
     * Amount and result fields shared by every survey type, filled in update whatever the type.
     */
    private TextView mtvCreditLine;
    private TextView mtvMortAndGuarAmount;
    private TextView mtvGuaranteeAmount;
    private TextView mtvCreditAmount;
    /**
     * Deadline choice; its items come from the "deadline" data dictionary entries, and its
     * selection is set from the stored deadline code.
     */
    private Spinner mspDeadline;
    /**
     * Date range controls, hidden in initial() and shown again in update only when the stored
     * deadline code is "2".
     */
    private TextView mtvDeadlineFrom;
    private TextView mtvDeadlineTo;
    private EditText mtvAdvice;
    private TextView mtvCheckMain;
    private TextView mtvCheckAid;
    private TextView mtvCheckDate;
    /**
     * Header and column title texts, which initial() rewrites or hides so the same layout can
     * serve each survey type.
     */
    private TextView mtvCreditTitle;
    private TextView mtvFirstTitle;
    private TextView mtvSecondTitle;
    private View mviewAboveLinearTitleThree;
    private TextView mtvThirdTitle;
    private View mviewAboveLinearTitleFour;
    private TextView mtvForthTitle;
    private TextView mtvTitleOtherLend;
    private TextView mtvTitleTotalAssets;
    private View mviewAboveTitleDebt;
    private TextView mtvTitleDebt;
    private TextView mtvTitleCreditCoefficient;
    private View mviewAboveTitleIndustryCoefficient;
    private TextView mtvTitleIndustryCoefficient;
    private View mviewAboveTitleMainCoefficient;
    private TextView mtvTitleMainCoefficient;
    private View mviewAboveTitleRiskCoefficient;
    private TextView mtvTitleRiskCoefficient;
    /**
     * Cells of the village section, which only types 6 and 7 leave visible and fill.
     */
    private TextView mtvVillageTotalAssets;
    private TextView mtvVillageDebt;
    private TextView mtvVillageNetAssets;
    private TextView mtvVillageCreditCoefficient;
    private TextView mtvVillageCreditLine;
    /**
     * Whole sections, each paired with the divider view above it, so that hiding a section also
     * hides its separator.
     */
    private View mviewAboveLinearCityStandard;
    private LinearLayout mlinearCityStandard;
    private View mviewAboveLinearVillageStandard;
    private LinearLayout mlinearVillageStandard;
    private View mviewAboveLinearTrans;
    private LinearLayout mlinearTrans;
    private ImageButton mibtnDeadlineFrom;
    private ImageButton mibtnDeadlineTo;
    private TextView mtvTo;
    private LinearLayout mlinearHighCustomer;
    private LinearLayout mlinearSpecialCustomer;
    private LinearLayout mlinearOtherCustomer;
    /**
     * Bound only when the survey type is "4"; for every other type these fields stay null, so they
     * may only be touched under the same type check.
     */
    private TextView mtvPresident;
    private TextView mtvVicePresident;
    private TextView mtvSecondPresident;
    private TextView mtvDepartmentManager;
    private TextView mtvOtherPersonnel;
    private TextView mtvYearIncome;
    private TextView mtvOurCreditline;
    private TextView mtvHighSchoolSuperTeacher;
    private TextView mtvPrimarySchoolSuperTeacher;
    private TextView mtvHighSchoolSeniorTeacher;
    private TextView mtvPrimarySchoolSeniorTeacher;
    private TextView mtvOtherTeacher;
    private TextView mtvTeacherIncome;
    private TextView mtvTeacherCreditline;
    private TextView mtvPublicPositionFirst;
    private TextView mtvPublicPositionSecond;
    private TextView mtvPublicPositionThird;
    private TextView mtvPublicPositionOneYear;
    private TextView mtvPublicIncome;
    private TextView mtvPublicCreditline;
    private TextView mtvHighPositionFirst;
    private TextView mtvHighPositionSecond;
    private TextView mtvHighPositionThird;
    private TextView mtvHighPositionIncome;
    private TextView mtvHighPositionCreditline;
    private TextView mtvHighIncomePartner;
    private TextView mtvHighIncomeYear;
    private TextView mtvHighIncomeCreditline;
    /**
     * Bound only when the survey type is "5"; for every other type they stay null and update
     * reaches them only under the same check.
     */
    private TextView mtvBuyTotalmoney;
    private TextView mtvTopScaleMoney;
    private TextView mtvTopMoneyLine;
    private TextView mtvBuyCreditline;
    private TextView mtvSpecialSenior;
    private TextView mtvSpecialMiddle;
    private TextView mtvClerkThreeYears;
    private TextView mtvClerkTwoYears;
    private TextView mtvClerkOneYears;
    private TextView mtvClerkBelowOne;
    private TextView mtvClerkCreditline;

    /**
     * Either the controller's shared instance or a new one made in initData; this fragment
     * registers itself on it as the update listener.
     */
    private CreditConclusionController mCreditConclusionController;
    /**
     * Last row loaded in update for the current serial number; overwritten on each operate-4
     * callback.
     */
    private CreditConclusionInfo mCreditResult;
    private TDataDictionary mTDataDictionary;
    /**
     * Deadline dictionary entries loaded by initSpinner; update uses their codes to turn a stored
     * deadline code into a spinner position, and skips that step when this is null.
     */
    private List<DataDictionary> mListDictionary;

    private View mviewRoot;
    /**
     * Survey type code from shared preferences, read once in initial() and reused by update, so
     * both methods lay out and fill the views for the same type.
     */
    private String mstrSuveyType;
    /**
     * Supplies resources for the string lookups; set by the one-argument constructor or taken from
     * the activity in onCreateView.
     */
    private Context mContext;

    /**
     * Survey serial number from shared preferences, used by update as the key of the credit result
     * query.
     */
    private String mstrSerialNo;

    /**
     * Keeps the given context so resource strings can be read before or without relying on
     * getActivity().
     */
    public CreditConclusionFragment(Context context) {
        this.mContext = context;
    }

    /**
     * Used when the system re-creates the fragment; the context is then taken from the activity.
     */
    public CreditConclusionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With the no-argument constructor the context is still null here, so the hosting activity
        // is used; initial() calls getResources on it for types 2, 3, 6 and 7.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied; the view is returned to the framework, which attaches it.
        mviewRoot = inflater.inflate(R.layout.fragment_credit_result, null);

        // initial() must run after inflation because every lookup goes through mviewRoot, and
        // before initData(), so that the views are bound before the fragment registers as the
        // listener whose callback writes into them.
        initial();
        initData();

        return mviewRoot;
    }

    @Override
    public void initial() {
        // Views present for every survey type; the type-specific ones further down are only looked
        // up inside their type's branch.
        mtvStandardTotalAssets = (TextView) mviewRoot.findViewById(R.id.tv_standard_total_assets);
        mviewAboveStandardDebt = (View) mviewRoot.findViewById(R.id.view_above_standard_debt);
        mtvStandardDebt = (TextView) mviewRoot.findViewById(R.id.tv_standard_debt);
        mtvStandardOtherLend = (TextView) mviewRoot.findViewById(R.id.tv_standard_other_lend);
        mtvStandardIndustryCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_standard_industry_num);
        mtvStandardCreditCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_standard_credit_num);
        mtvStandardMainCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_standard_main_num);
        mtvStandardRiskCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_standard_risk_num);
        mtvStandardCreditLine = (TextView) mviewRoot.findViewById(R.id.tv_standard_credit_line);
        mtvTransTotalAssets = (TextView) mviewRoot.findViewById(R.id.tv_trans_total_assets);
        mviewAboveTransDebt = (View) mviewRoot.findViewById(R.id.view_above_trans_debt);
        mtvTransDebt = (TextView) mviewRoot.findViewById(R.id.tv_trans_debt);
        mtvTransOtherLend = (TextView) mviewRoot.findViewById(R.id.tv_trans_other_lend);
        mtvTransIndustryCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_trans_industry_num);
        mtvTransCreditCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_trans_credit_num);
        mtvTransMainCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_trans_main_num);
        mtvTransRiskCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_trans_risk_num);
        mtvTransCreditLine = (TextView) mviewRoot.findViewById(R.id.tv_trans_credit_line);
        mtvCreditLine  = (TextView) mviewRoot.findViewById(R.id.tv_credit_line);
        mtvMortAndGuarAmount = (TextView) mviewRoot.findViewById(R.id.tv_mortgage_guarantee);
        mtvGuaranteeAmount = (TextView) mviewRoot.findViewById(R.id.tv_guarantee);
        mtvCreditAmount = (TextView) mviewRoot.findViewById(R.id.tv_credit);
        mspDeadline = (Spinner) mviewRoot.findViewById(R.id.sp_credit_deadline);
        mtvDeadlineFrom = (TextView) mviewRoot.findViewById(R.id.tv_deadline_from);
        mtvDeadlineTo = (TextView) mviewRoot.findViewById(R.id.tv_deadline_to);
        mtvAdvice = (EditText) mviewRoot.findViewById(R.id.et_advice);
        mtvCheckMain = (TextView) mviewRoot.findViewById(R.id.tv_check_main);
        mtvCheckAid = (TextView) mviewRoot.findViewById(R.id.tv_check_aid);
        mtvCheckDate = (TextView) mviewRoot.findViewById(R.id.tv_check_date);
        mtvCreditTitle = (TextView) mviewRoot.findViewById(R.id.tv_credit_title);
        mtvFirstTitle = (TextView) mviewRoot.findViewById(R.id.tv_fist_title);
        mtvSecondTitle = (TextView) mviewRoot.findViewById(R.id.tv_second_title);
        mviewAboveLinearTitleThree = (View) mviewRoot.findViewById(R.id.view_above_linear_title_three);
        mtvThirdTitle = (TextView) mviewRoot.findViewById(R.id.tv_third_title);
        mviewAboveLinearTitleFour = (View) mviewRoot.findViewById(R.id.view_above_linear_title_four);
        mtvForthTitle = (TextView) mviewRoot.findViewById(R.id.tv_forth_title);
        mtvTitleOtherLend = (TextView) mviewRoot.findViewById(R.id.tv_title_other_lend);
        mtvTitleTotalAssets = (TextView) mviewRoot.findViewById(R.id.tv_title_total_assets);
        mviewAboveTitleDebt = (View) mviewRoot.findViewById(R.id.view_above_title_credit_debt);
        mtvTitleDebt = (TextView) mviewRoot.findViewById(R.id.tv_title_credit_debt);
        mtvTitleCreditCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_title_credit_num);
        mviewAboveTitleIndustryCoefficient = (View) mviewRoot.findViewById(R.id.view_above_title_industry_num);
        mtvTitleIndustryCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_title_industry_num);
        mviewAboveTitleMainCoefficient = (View) mviewRoot.findViewById(R.id.view_above_title_main_num);
        mtvTitleMainCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_title_main_num);
        mviewAboveTitleRiskCoefficient = (View) mviewRoot.findViewById(R.id.tv_above_title_risk_num);
        mtvTitleRiskCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_title_risk_num);
        mtvVillageTotalAssets = (TextView) mviewRoot.findViewById(R.id.tv_village_standard_total_assets);
        mtvVillageDebt = (TextView) mviewRoot.findViewById(R.id.tv_village_standard_debt);
        mtvVillageNetAssets = (TextView) mviewRoot.findViewById(R.id.tv_village_standard_net_assets);
        mtvVillageCreditCoefficient = (TextView) mviewRoot.findViewById(R.id.tv_village_standard_credit_num);
        mtvVillageCreditLine = (TextView) mviewRoot.findViewById(R.id.tv_village_standard_credit_money);
        mviewAboveLinearCityStandard = (View) mviewRoot.findViewById(R.id.view_above_linear_city_standard);
        mlinearCityStandard = (LinearLayout) mviewRoot.findViewById(R.id.linear_city_standard);
        mviewAboveLinearVillageStandard = (View) mviewRoot.findViewById(R.id.view_above_linear_village_standard);
        mlinearVillageStandard = (LinearLayout) mviewRoot.findViewById(R.id.linear_village_standard);
        mviewAboveLinearTrans = (View) mviewRoot.findViewById(R.id.view_above_linear_trans);
        mlinearTrans = (LinearLayout) mviewRoot.findViewById(R.id.linear_trans);
        mibtnDeadlineFrom = (ImageButton) mviewRoot.findViewById(R.id.ibtn_deadline_from);
        mibtnDeadlineTo = (ImageButton) mviewRoot.findViewById(R.id.ibtn_deadline_to);
        mtvTo = (TextView) mviewRoot.findViewById(R.id.tv_to);
        mlinearHighCustomer = (LinearLayout) mviewRoot.findViewById(R.id.linear_high_customer);
        mlinearSpecialCustomer = (LinearLayout) mviewRoot.findViewById(R.id.linear_special_customer);
        mlinearOtherCustomer = (LinearLayout) mviewRoot.findViewById(R.id.linear_other_customer);

        // The date range is hidden until a record with deadline code "2" arrives in update; doing
        // it here keeps it hidden when no record is ever loaded.
        mtvDeadlineFrom.setVisibility(View.GONE);
        mtvDeadlineTo.setVisibility(View.GONE);
        mibtnDeadlineFrom.setVisibility(View.GONE);
        mibtnDeadlineTo.setVisibility(View.GONE);
        mtvTo.setVisibility(View.GONE);

        // The branches below are separate if statements, but since a string equals at most one of
        // "1" to "7", at most one of them runs; any other value leaves the layout exactly as
        // inflated.
        mstrSuveyType = MainApp.getInstance().getSharePreferencesValue("survey_type");

        // Type "1", marked as city: keeps the city standard, trans and other-customer sections and
        // hides the village section and the high and special customer sections.
        if(mstrSuveyType.equals("1")) {//city
            mviewAboveLinearVillageStandard.setVisibility(View.GONE);
            mlinearVillageStandard.setVisibility(View.GONE);
            mlinearHighCustomer.setVisibility(View.GONE);
            mlinearSpecialCustomer.setVisibility(View.GONE);
        }

        // Type "2", marked as worker: rewrites the header and first two titles, drops the third
        // and fourth titles with their dividers, and hides the same sections as type "1".
        if(mstrSuveyType.equals("2")) {//worker
            mtvCreditTitle.setText(mContext.getResources().getString(R.string.str_worker_title));
            mtvFirstTitle.setText(mContext.getResources().getString(R.string.str_worker_title_one));
            mtvSecondTitle.setText(mContext.getResources().getString(R.string.str_worker_title_two));
            mviewAboveLinearTitleThree.setVisibility(View.GONE);
            mviewAboveLinearTitleFour.setVisibility(View.GONE);
            mtvThirdTitle.setVisibility(View.GONE);
            mtvForthTitle.setVisibility(View.GONE);
            mviewAboveLinearVillageStandard.setVisibility(View.GONE);
            mlinearVillageStandard.setVisibility(View.GONE);
            mlinearHighCustomer.setVisibility(View.GONE);
            mlinearSpecialCustomer.setVisibility(View.GONE);
        }

        // Type "3", marked as private: relabels all four titles and shows owner rights under the
        // total-assets title, and hides the debt title and both debt cells, so update sets no debt
        // values for this type.
        if(mstrSuveyType.equals("3")) {//private

            mtvFirstTitle.setText(mContext.getResources().getString(R.string.str_private_title_one));
            mtvSecondTitle.setText(mContext.getResources().getString(R.string.str_private_title_two));
            mtvThirdTitle.setText(mContext.getResources().getString(R.string.str_private_title_three));
            mtvForthTitle.setText(mContext.getResources().getString(R.string.str_private_title_four));
            mtvTitleTotalAssets.setText(mContext.getResources().getString(R.string.str_private_owner_power));
            mviewAboveTitleDebt.setVisibility(View.GONE);
            mtvTitleDebt.setVisibility(View.GONE);
            mviewAboveStandardDebt.setVisibility(View.GONE);
            mtvStandardDebt.setVisibility(View.GONE);
            mviewAboveTransDebt.setVisibility(View.GONE);
            mtvTransDebt.setVisibility(View.GONE);
            mviewAboveLinearVillageStandard.setVisibility(View.GONE);
            mlinearVillageStandard.setVisibility(View.GONE);
            mlinearHighCustomer.setVisibility(View.GONE);
            mlinearSpecialCustomer.setVisibility(View.GONE);
        }

        // Type "4", marked as high: hides the special and other customer sections and binds the
        // high-customer value views; these lookups exist only here, so the fields stay null for
        // other types.
        if(mstrSuveyType.equals("4")) {//high
            mlinearSpecialCustomer.setVisibility(View.GONE);
            mlinearOtherCustomer.setVisibility(View.GONE);
            mtvPresident = (TextView) mviewRoot.findViewById(R.id.tv_president);
            mtvVicePresident = (TextView) mviewRoot.findViewById(R.id.tv_vice_president);
            mtvSecondPresident = (TextView) mviewRoot.findViewById(R.id.tv_second_president);
            mtvDepartmentManager = (TextView) mviewRoot.findViewById(R.id.tv_department_manager);
            mtvOtherPersonnel = (TextView) mviewRoot.findViewById(R.id.tv_other_personnel);
            mtvYearIncome = (TextView) mviewRoot.findViewById(R.id.tv_high_income);
            mtvOurCreditline = (TextView) mviewRoot.findViewById(R.id.tv_high_credit_line);
            mtvHighSchoolSuperTeacher = (TextView) mviewRoot.findViewById(R.id.tv_high_school_super_teacher);
            mtvPrimarySchoolSuperTeacher = (TextView) mviewRoot.findViewById(R.id.tv_primary_school_super_teacher);
            mtvHighSchoolSeniorTeacher = (TextView) mviewRoot.findViewById(R.id.tv_high_school_senior_teacher);
            mtvPrimarySchoolSeniorTeacher = (TextView) mviewRoot.findViewById(R.id.tv_primary_school_senior_teacher);
            mtvOtherTeacher = (TextView) mviewRoot.findViewById(R.id.tv_high_or_primary_school_teacher);
            mtvTeacherIncome = (TextView) mviewRoot.findViewById(R.id.tv_teacher_income);
            mtvTeacherCreditline = (TextView) mviewRoot.findViewById(R.id.tv_teacher_credit_line);
            mtvPublicPositionFirst = (TextView) mviewRoot.findViewById(R.id.tv_public_office_position_one);
            mtvPublicPositionSecond = (TextView) mviewRoot.findViewById(R.id.tv_public_office_position_two);
            mtvPublicPositionThird = (TextView) mviewRoot.findViewById(R.id.tv_public_office_position_three);
            mtvPublicPositionOneYear = (TextView) mviewRoot.findViewById(R.id.tv_public_office_above_one_year);
            mtvPublicIncome = (TextView) mviewRoot.findViewById(R.id.tv_public_office_income);
            mtvPublicCreditline = (TextView) mviewRoot.findViewById(R.id.tv_public_office_credit_line);
            mtvHighPositionFirst = (TextView) mviewRoot.findViewById(R.id.tv_high_position_one);
            mtvHighPositionSecond = (TextView) mviewRoot.findViewById(R.id.tv_high_position_two);
            mtvHighPositionThird = (TextView) mviewRoot.findViewById(R.id.tv_high_position_three);
            mtvHighPositionIncome = (TextView) mviewRoot.findViewById(R.id.tv_high_position_income);
            mtvHighPositionCreditline = (TextView) mviewRoot.findViewById(R.id.tv_high_position_credit_line);
            mtvHighIncomePartner = (TextView) mviewRoot.findViewById(R.id.tv_high_income_partner);
            mtvHighIncomeYear = (TextView) mviewRoot.findViewById(R.id.tv_high_income_income);
            mtvHighIncomeCreditline = (TextView) mviewRoot.findViewById(R.id.tv_high_income_credit_line);
        }

        // Type "5", marked as special: hides the high and other customer sections and binds the
        // special-customer value views, which update fills only for this type.
        if(mstrSuveyType.equals("5")) {//special
            mlinearHighCustomer.setVisibility(View.GONE);
            mlinearOtherCustomer.setVisibility(View.GONE);

            mtvBuyTotalmoney = (TextView) mviewRoot.findViewById(R.id.tv_special_buy_total_money);
            mtvTopScaleMoney = (TextView) mviewRoot.findViewById(R.id.tv_special_top_money);
            mtvTopMoneyLine = (TextView) mviewRoot.findViewById(R.id.tv_special_top_line);
            mtvBuyCreditline = (TextView) mviewRoot.findViewById(R.id.tv_special_credit_line_buy);
            mtvSpecialSenior = (TextView) mviewRoot.findViewById(R.id.tv_special_senior);
            mtvSpecialMiddle = (TextView) mviewRoot.findViewById(R.id.tv_special_middle);
            mtvClerkThreeYears = (TextView) mviewRoot.findViewById(R.id.tv_special_clerk_three_years);
            mtvClerkTwoYears = (TextView) mviewRoot.findViewById(R.id.tv_special_clerk_two_years);
            mtvClerkOneYears = (TextView) mviewRoot.findViewById(R.id.tv_special_clerk_one_year);
            mtvClerkBelowOne = (TextView) mviewRoot.findViewById(R.id.tv_special_clerk_below_one_year);
            mtvClerkCreditline = (TextView) mviewRoot.findViewById(R.id.tv_special_credit_line);
        }

        // Type "6", marked as village standard: reuses the debt and other-lend titles as total
        // debt and net assets, hides the industry, main and risk coefficient titles, and hides the
        // city standard, trans, high and special sections so only the village figures remain.
        if(mstrSuveyType.equals("6")) {//village_standard
            mtvCreditTitle.setText(mContext.getResources().getString(R.string.str_farmer_title));
            mtvFirstTitle.setText(mContext.getResources().getString(R.string.str_village_standard_title_one));
            mtvSecondTitle.setText(mContext.getResources().getString(R.string.str_village_standard_title_two));
            mtvTitleDebt.setText(mContext.getResources().getString(R.string.str_total_debt));
            mtvTitleOtherLend.setText(mContext.getResources().getString(R.string.str_net_assets));
            mviewAboveLinearTitleThree.setVisibility(View.GONE);
            mviewAboveLinearTitleFour.setVisibility(View.GONE);
            mtvThirdTitle.setVisibility(View.GONE);
            mtvForthTitle.setVisibility(View.GONE);
            mviewAboveTitleIndustryCoefficient.setVisibility(View.GONE);
            mtvTitleIndustryCoefficient.setVisibility(View.GONE);
            mviewAboveTitleMainCoefficient.setVisibility(View.GONE);
            mtvTitleMainCoefficient.setVisibility(View.GONE);
            mviewAboveTitleRiskCoefficient.setVisibility(View.GONE);
            mtvTitleRiskCoefficient.setVisibility(View.GONE);
            mviewAboveLinearCityStandard.setVisibility(View.GONE);
            mlinearCityStandard.setVisibility(View.GONE);
            mviewAboveLinearTrans.setVisibility(View.GONE);
            mlinearTrans.setVisibility(View.GONE);
            mlinearHighCustomer.setVisibility(View.GONE);
            mlinearSpecialCustomer.setVisibility(View.GONE);
        }

        // Type "7", marked as village simple: identical to type "6" except for the two title
        // strings.
        if(mstrSuveyType.equals("7")) {//village_simple
            mtvCreditTitle.setText(mContext.getResources().getString(R.string.str_farmer_title));
            mtvFirstTitle.setText(mContext.getResources().getString(R.string.str_village_simple_title_one));
            mtvSecondTitle.setText(mContext.getResources().getString(R.string.str_village_simple_title_two));
            mtvTitleDebt.setText(mContext.getResources().getString(R.string.str_total_debt));
            mtvTitleOtherLend.setText(mContext.getResources().getString(R.string.str_net_assets));
            mviewAboveLinearTitleThree.setVisibility(View.GONE);
            mviewAboveLinearTitleFour.setVisibility(View.GONE);
            mtvThirdTitle.setVisibility(View.GONE);
            mtvForthTitle.setVisibility(View.GONE);
            mviewAboveTitleIndustryCoefficient.setVisibility(View.GONE);
            mtvTitleIndustryCoefficient.setVisibility(View.GONE);
            mviewAboveTitleMainCoefficient.setVisibility(View.GONE);
            mtvTitleMainCoefficient.setVisibility(View.GONE);
            mviewAboveTitleRiskCoefficient.setVisibility(View.GONE);
            mtvTitleRiskCoefficient.setVisibility(View.GONE);
            mviewAboveLinearCityStandard.setVisibility(View.GONE);
            mlinearCityStandard.setVisibility(View.GONE);
            mviewAboveLinearTrans.setVisibility(View.GONE);
            mlinearTrans.setVisibility(View.GONE);
            mlinearHighCustomer.setVisibility(View.GONE);
            mlinearSpecialCustomer.setVisibility(View.GONE);
        }

        // The helper takes an array of views; only the advice field is passed here.
        View[] aviewEts = {mtvAdvice};
        ViewUtils.disallowInterceptTouchEvent(aviewEts);

        // Runs last because it needs mspDeadline bound and mContext set.
        initSpinner();

    }

    /**
     * Loads the "deadline" entries from the data dictionary table and, if the query returns a
     * list, hands them to XmlSpinnerUtils to populate the spinner; the list is kept in
     * mListDictionary for update's code-to-position mapping.
     */
    private void initSpinner() {
        mTDataDictionary = MainApp.mDBMgr.gettDataDictionary();
        mListDictionary = mTDataDictionary.query(new Object[]{"deadline"});
        if (mListDictionary != null) {
            XmlSpinnerUtils.setItems(mContext, mviewRoot, mListDictionary, mspDeadline);
        }

    }

    @Override
    public void initData() {
        // Reuses the controller's shared instance when there is one and only builds a new
        // controller from mContext otherwise; in both cases setmListener ties its callbacks to
        // this fragment's update.
        mCreditConclusionController = CreditConclusionController.getInstance();
        if (mCreditConclusionController == null) {
            mCreditConclusionController = new CreditConclusionController(mContext);
        }
        mCreditConclusionController.setmListener(this);
        // The serial number is read once here; a later change of the "SURVEYNO" preference is not
        // seen until initData runs again.
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
    }

    /**
     * Supplies no record to save; callers get null.
     */
    @Override
    public CreditConclusionInfo getSaveData() {
        return null;
    }

    /**
     * Always reports false to callers that check this page's data.
     */
    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * Only operate code 4 is handled; it reloads the stored conclusion and refreshes the views,
     * and every other code is ignored. The method can run repeatedly, so each branch sets
     * visibility both ways instead of assuming the state left by initial().
     */
    @Override
    public void update(int operate) {
        switch (operate) {
            case 4:
                // Queries the credit result table by serial number and uses only the first row; an
                // empty or null result leaves every view as it was.
                List<CreditConclusionInfo> llistConclusion = MainApp.mDBMgr.gettCreditResult().query(new Object[]{mstrSerialNo});
                if (llistConclusion != null && llistConclusion.size() > 0) {
                    mCreditResult = llistConclusion.get(0);
                    if(mCreditResult != null) {

                        //额度和额度模式
                        mtvCreditLine.setText(Datautils.wrap(mCreditResult.getCreditLine()));
                        mtvMortAndGuarAmount.setText(Datautils.wrap(mCreditResult.getMortAndGuarAmount()));
                        mtvGuaranteeAmount.setText(Datautils.wrap(mCreditResult.getGuaranteeAmount()));
                        mtvCreditAmount.setText(Datautils.wrap(mCreditResult.getCreditAmount()));
                        String lstrDeadline = mCreditResult.getDeadline();
                        // Moves the spinner only when the dictionary loaded and the code is
                        // present, non-empty and not the literal text "null". The position is the
                        // code's index in the dictionary code list: with codes ["1", "2"] and
                        // stored "2", indexOf gives 1 and the second item is selected.
                        if ((mListDictionary != null) && (lstrDeadline != null) && (!lstrDeadline.isEmpty()) && (!lstrDeadline.equals("null"))) {
                            mspDeadline.setSelection(XmlSpinnerUtils.codes(mListDictionary).indexOf(lstrDeadline));
                        }
                        mtvDeadlineFrom.setText(Datautils.wrap(mCreditResult.getDateFrom()));
                        mtvDeadlineTo.setText(Datautils.wrap(mCreditResult.getDateTo()));
                        // The literal is on the left so a null deadline simply takes the else
                        // branch; code "2" is the only one that shows the from/to dates and their
                        // buttons.
                        if("2".equals(mCreditResult.getDeadline())) {
                            mtvDeadlineFrom.setVisibility(View.VISIBLE);
                            mtvDeadlineTo.setVisibility(View.VISIBLE);
                            mibtnDeadlineFrom.setVisibility(View.VISIBLE);
                            mibtnDeadlineTo.setVisibility(View.VISIBLE);
                            mtvTo.setVisibility(View.VISIBLE);
                        } else {
                            // Hides the range again, for the case where an earlier callback showed
                            // it and the record now holds another code.
                            mtvDeadlineFrom.setVisibility(View.GONE);
                            mtvDeadlineTo.setVisibility(View.GONE);
                            mibtnDeadlineFrom.setVisibility(View.GONE);
                            mibtnDeadlineTo.setVisibility(View.GONE);
                            mtvTo.setVisibility(View.GONE);
                        }
                        mtvAdvice.setText(Datautils.wrap(mCreditResult.getAdvice()));
                        mtvCheckMain.setText(Datautils.wrap(mCreditResult.getCheckMain()));
                        mtvCheckAid.setText(Datautils.wrap(mCreditResult.getCheckAid()));
                        mtvCheckDate.setText(Datautils.wrap(mCreditResult.getCheckDate()));

                        // Types 1 to 3 share the standard and trans columns; the nested checks
                        // below pick the values that differ between them.
                        if(mstrSuveyType.equals("1") || mstrSuveyType.equals("2") || mstrSuveyType.equals("3")) {//city,worker,private
                            // For type 3 both total-assets cells show owner rights, and the
                            // industry and credit coefficient titles are swapped together with
                            // their values, so each value still sits under its matching title;
                            // debt is not set because initial() hid it.
                            if(mstrSuveyType.equals("3")) {
                                mtvStandardTotalAssets.setText(Datautils.wrap(mCreditResult.getOwnerRights()));
                                mtvTransTotalAssets.setText(Datautils.wrap(mCreditResult.getOwnerRights()));
                                mtvTitleIndustryCoefficient.setText(mContext.getResources().getString(R.string.str_credit_num));
                                mtvTitleCreditCoefficient.setText(mContext.getResources().getString(R.string.str_industry_num));
                                mtvStandardIndustryCoefficient.setText(Datautils.wrap(mCreditResult.getStandardCreditCoefficient()));
                                mtvStandardCreditCoefficient.setText(Datautils.wrap(mCreditResult.getStandardIndustryCoefficient()));
                                mtvTransIndustryCoefficient.setText(Datautils.wrap(mCreditResult.getTransCreditCoefficient()));
                                mtvTransCreditCoefficient.setText(Datautils.wrap(mCreditResult.getTransIndustryCoefficient()));
                            } else {
                                mtvStandardTotalAssets.setText(Datautils.wrap(mCreditResult.getStandardTotalAssets()));
                                mtvTransTotalAssets.setText(Datautils.wrap(mCreditResult.getTransTotalAssets()));
                                mtvStandardDebt.setText(Datautils.wrap(mCreditResult.getStandardDebt()));
                                mtvTransDebt.setText(Datautils.wrap(mCreditResult.getTransDebt()));
                                mtvStandardIndustryCoefficient.setText(Datautils.wrap(mCreditResult.getStandardIndustryCoefficient()));
                                mtvStandardCreditCoefficient.setText(Datautils.wrap(mCreditResult.getStandardCreditCoefficient()));
                                mtvTransIndustryCoefficient.setText(Datautils.wrap(mCreditResult.getTransIndustryCoefficient()));
                                mtvTransCreditCoefficient.setText(Datautils.wrap(mCreditResult.getTransCreditCoefficient()));
                            }

                            // The risk coefficient is a fixed resource string, not a record value:
                            // the business text for type "1" and the other text for types "2" and
                            // "3".
                            if(mstrSuveyType.equals("1"))//city
                            {
                                mtvStandardRiskCoefficient.setText(mContext.getResources().getString(R.string.str_risk_coefficient_business));
                                mtvTransRiskCoefficient.setText(mContext.getResources().getString(R.string.str_risk_coefficient_business));
                            } else {
                                mtvStandardRiskCoefficient.setText(mContext.getResources().getString(R.string.str_risk_coefficient_other));
                                mtvTransRiskCoefficient.setText(mContext.getResources().getString(R.string.str_risk_coefficient_other));
                            }


                            // Workers read the work variant of the main coefficient for both
                            // columns; types 1 and 3 show the standard main coefficient and a
                            // fixed string in the trans column.
                            if (mstrSuveyType.equals("2")) {//worker
                                mtvStandardMainCoefficient.setText(Datautils.wrap(mCreditResult.getStandardMainCoefficientWork()));
                                mtvTransMainCoefficient.setText(Datautils.wrap(mCreditResult.getStandardMainCoefficientWork()));
                             } else {
                                mtvStandardMainCoefficient.setText(Datautils.wrap(mCreditResult.getStandardMainCoefficient()));
                                mtvTransMainCoefficient.setText(mContext.getResources().getString(R.string.str_trans_main_coefficient));
                            }

                            // Other lending has a record value only in the standard column; the
                            // trans cell always shows a fixed string, while both credit lines come
                            // from the record.
                            mtvStandardOtherLend.setText(Datautils.wrap(mCreditResult.getStandardOtherLend()));
                            mtvTransOtherLend.setText(mContext.getResources().getString(R.string.str_trans_other_lend));
                            mtvStandardCreditLine.setText(Datautils.wrap(mCreditResult.getStandardCreditLine()));
                            mtvTransCreditLine.setText(Datautils.wrap(mCreditResult.getTransCreditLine()));
                        }

                        // Guarded by the same type check as the lookups in initial(), because
                        // these views are bound only for type "4".
                        if (mstrSuveyType.equals("4")) {//high
                            mtvPresident.setText(Datautils.wrap(mCreditResult.getBankPresident()));
                            mtvVicePresident.setText(Datautils.wrap(mCreditResult.getVicePresident()));
                            mtvSecondPresident.setText(Datautils.wrap(mCreditResult.getSecondPresident()));
                            mtvDepartmentManager.setText(Datautils.wrap(mCreditResult.getDepartmentManager()));
                            mtvOtherPersonnel.setText(Datautils.wrap(mCreditResult.getOtherPersonnel()));
                            mtvYearIncome.setText(Datautils.wrap(mCreditResult.getFinanceYearIncome()));
                            mtvOurCreditline.setText(Datautils.wrap(mCreditResult.getFinanceCreditMoney()));
                            mtvHighSchoolSuperTeacher.setText(Datautils.wrap(mCreditResult.getHighSchoolSuperTeacher()));
                            mtvPrimarySchoolSuperTeacher.setText(Datautils.wrap(mCreditResult.getPrimarySchoolSuperTeacher()));
                            mtvHighSchoolSeniorTeacher.setText(Datautils.wrap(mCreditResult.getHighSchoolSeniorTeacher()));
                            mtvPrimarySchoolSeniorTeacher.setText(Datautils.wrap(mCreditResult.getPrimarySchoolSeniorTeacher()));
                            mtvOtherTeacher.setText(Datautils.wrap(mCreditResult.getOtherTeacher()));
                            mtvTeacherIncome.setText(Datautils.wrap(mCreditResult.getTeacherYearIncome()));
                            mtvTeacherCreditline.setText(Datautils.wrap(mCreditResult.getTeacherCreditMoney()));
                            mtvPublicPositionFirst.setText(Datautils.wrap(mCreditResult.getPublicPositionFirst()));
                            mtvPublicPositionSecond.setText(Datautils.wrap(mCreditResult.getPublicPositionSecond()));
                            mtvPublicPositionThird.setText(Datautils.wrap(mCreditResult.getPublicPositionThird()));
                            mtvPublicPositionOneYear.setText(Datautils.wrap(mCreditResult.getPublicPositionAboveOne()));
                            mtvPublicIncome.setText(Datautils.wrap(mCreditResult.getPublicYearIncome()));
                            mtvPublicCreditline.setText(Datautils.wrap(mCreditResult.getPublicCreditMoney()));
                            mtvHighPositionFirst.setText(Datautils.wrap(mCreditResult.getHighPositionFirst()));
                            mtvHighPositionSecond.setText(Datautils.wrap(mCreditResult.getHighPositionSecond()));
                            mtvHighPositionThird.setText(Datautils.wrap(mCreditResult.getHighPositionThird()));
                            mtvHighPositionIncome.setText(Datautils.wrap(mCreditResult.getHighPositionYearIncome()));
                            mtvHighPositionCreditline.setText(Datautils.wrap(mCreditResult.getHighPositionCreditMoney()));
                            mtvHighIncomePartner.setText(Datautils.wrap(mCreditResult.getHighIncomePartner()));
                            mtvHighIncomeYear.setText(Datautils.wrap(mCreditResult.getHighIncomeYearIncome()));
                            mtvHighIncomeCreditline.setText(Datautils.wrap(mCreditResult.getHighIncomeCreditMoney()));
                        }

                        // Guarded like the type "4" block: these views exist only when initial()
                        // ran with type "5".
                        if (mstrSuveyType.equals("5")) {//special
                            mtvBuyTotalmoney.setText(Datautils.wrap(mCreditResult.getBuyTotalmoney()));
                            mtvTopScaleMoney.setText(Datautils.wrap(mCreditResult.getTopScaleMoney()));
                            mtvTopMoneyLine.setText(Datautils.wrap(mCreditResult.getTopMoneyLine()));
                            mtvBuyCreditline.setText(Datautils.wrap(mCreditResult.getBuyCreditMoney()));
                            mtvSpecialSenior.setText(Datautils.wrap(mCreditResult.getSpecialSenior()));
                            mtvSpecialMiddle.setText(Datautils.wrap(mCreditResult.getSpecialMiddle()));
                            mtvClerkThreeYears.setText(Datautils.wrap(mCreditResult.getClerkThreeYears()));
                            mtvClerkTwoYears.setText(Datautils.wrap(mCreditResult.getClerkTwoYears()));
                            mtvClerkOneYears.setText(Datautils.wrap(mCreditResult.getClerkOneYears()));
                            mtvClerkBelowOne.setText(Datautils.wrap(mCreditResult.getClerkBelowOne()));
                            mtvClerkCreditline.setText(Datautils.wrap(mCreditResult.getClerkCreditMoney()));
                        }


                        // Both village types fill the same five cells; net assets is read from the
                        // record, not derived here from total assets and debt.
                        if (mstrSuveyType.equals("7") || mstrSuveyType.equals("6")) {//village_simple,village_standard
                            mtvVillageTotalAssets.setText(Datautils.wrap(mCreditResult.getVillageTotalAssets()));
                            mtvVillageDebt.setText(Datautils.wrap(mCreditResult.getVillageDebt()));
                            mtvVillageNetAssets.setText(Datautils.wrap(mCreditResult.getVillageNetAssets()));
                            mtvVillageCreditCoefficient.setText(Datautils.wrap(mCreditResult.getVillageCreditCoefficient()));
                            mtvVillageCreditLine.setText(Datautils.wrap(mCreditResult.getVillageCreditMoney()));
                        }

                    }
                }
                break;
            // Other operate codes reach here and change nothing.
            default:
                break;
        }
    }
}
