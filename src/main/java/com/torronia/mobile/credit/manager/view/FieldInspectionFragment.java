/*
 * Hosts the five sections of a field inspection (non-financial, financial, credit rating,
 * guarantee analysis, risk assessment) as child fragments inside one container, switched by two
 * matching rows of radio buttons. onCreateView inflates the layout, then initial binds the buttons
 * and initData loads the record serial number, registers with the controller and shows the first
 * section. Only the first section is built up front; the others are created the first time their
 * button is clicked. Before saving, isCheckData must confirm that all five sections exist and pass
 * their own checks, because getSaveData reads from every one of them.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.FieldInspectionController;
import com.torronia.mobile.credit.manager.domain.FieldInspection;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;

import java.util.List;

/**
 * 实地调查
 */
public class FieldInspectionFragment extends Fragment implements LogicUtils<FieldInspection>, View.OnClickListener, FieldInspectionController.UpdateviewListener {

    /**
     * Root view inflated in onCreateView; initial looks up every child view from it, so it must be
     * set before initial runs.
     */
    private View mvContent;

    private View mvSpotTimeLine;

    /**
     * Icon row of section buttons; each one is paired with a label button below and both share
     * this fragment as their click listener.
     */
    private RadioButton mrbIconNonFinancial;
    private RadioButton mrbIconFinancial;
    private RadioButton mrbIconAssess;
    private RadioButton mrbIconGuarantee;
    private RadioButton mrbIconControl;

    private RadioButton mrbNonFinancials;
    private RadioButton mrbFinancial;
    private RadioButton mrbAssess;
    private RadioButton mrbGuarantee;
    private RadioButton mrbControl;

    private FragmentManager mFragmentManager;

    private NonFinancialFragment mNonFinancialFragment;

    /**
     * The section currently in the container. openFragment reads it to decide whether to hide,
     * add, show or replace, and then updates it.
     */
    private Fragment mCurrentFragment;

    private FinancialFragment mFinancialFragment;

    private CreditRatingFragment mCreditRatingFragment;

    private GuaranteeAnalysisFragment mGuaranteeAnalysisFragment;

    private RiskAssessFragment mRiskAssessFragment;

    private FieldInspectionController mController;

    /**
     * Serial number read from shared preferences in initData; used as the query key and as the
     * serial number of a new record.
     */
    private String mstrQuartAnspectId;
    private Context mContext;
    public FieldInspectionFragment(){
    }
    /**
     * mContext is used for toasts and is passed to every child fragment constructor. The no-arg
     * constructor leaves it null.
     */
    public FieldInspectionFragment(Context context){
        mContext = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mvContent = inflater.inflate(R.layout.fragment_survey_spot,container,false);
        // initial has to run before initData, because initData checks radio buttons that initial
        // looks up.
        initial();
        initData();
        return mvContent;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initial() {
        mFragmentManager = getChildFragmentManager();
        mrbIconNonFinancial = (RadioButton) mvContent.findViewById(R.id.rb_icon_non_financial);
        mrbIconFinancial = (RadioButton) mvContent.findViewById(R.id.rb_icon_financial);
        mrbIconAssess = (RadioButton) mvContent.findViewById(R.id.rb_icon_assess);
        mrbIconGuarantee = (RadioButton) mvContent.findViewById(R.id.rb_icon_guarantee);
        mrbIconControl = (RadioButton) mvContent.findViewById(R.id.rb_icon_control);

        mrbIconNonFinancial.setOnClickListener(this);
        mrbIconFinancial.setOnClickListener(this);
        mrbIconAssess.setOnClickListener(this);
        mrbIconGuarantee.setOnClickListener(this);
        mrbIconControl.setOnClickListener(this);

        mrbNonFinancials = (RadioButton) mvContent.findViewById(R.id.rb_non_financial);
        mrbFinancial = (RadioButton) mvContent.findViewById(R.id.rb_financial);
        mrbAssess = (RadioButton) mvContent.findViewById(R.id.rb_assess);
        mrbGuarantee = (RadioButton) mvContent.findViewById(R.id.rb_guarantee);
        mrbControl = (RadioButton) mvContent.findViewById(R.id.rb_control);

        mrbNonFinancials.setOnClickListener(this);
        mrbFinancial.setOnClickListener(this);
        mrbAssess.setOnClickListener(this);
        mrbGuarantee.setOnClickListener(this);
        mrbControl.setOnClickListener(this);

        mvSpotTimeLine = mvContent.findViewById(R.id.v_field_spot_time_line);
        // The timeline view spans the full width, with its height taken from ScaleUtils.toDip(3).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.toDip(3));
        mvSpotTimeLine.setLayoutParams(layoutParams);
    }

    /**
     * 接口实现，控制数据
     */
    @Override
    public void initData() {
        // The key "ACQUISITNO" has to be saved in shared preferences before this fragment is
        // shown.
        mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
        // Reuses the controller instance if there is one, otherwise builds a new one. Either way
        // this fragment becomes its listener, so update() gets its callbacks.
        mController = FieldInspectionController.getInstance();
        if(mController == null){
            mController = new FieldInspectionController(mContext);
        }
        mController.setmListener(this);
        mNonFinancialFragment = new NonFinancialFragment(mContext);
        mrbIconNonFinancial.setChecked(true);
        mrbNonFinancials.setChecked(true);
        // mCurrentFragment is still null here, so openFragment takes the replace branch and puts
        // the first section into the container.
        openFragment(mCurrentFragment,mNonFinancialFragment);
    }

    FieldInspection mFieldInspection;
    @Override
    public FieldInspection getSaveData() {
        // Loads a stored record with the same serial number, if there is one, so that saving
        // updates it rather than starting fresh.
        List<FieldInspection> mSurveySpots = MainApp.mDBMgr.gettSurveySpot().query(new Object[]{mstrQuartAnspectId});
        if(mSurveySpots != null && mSurveySpots.size() > 0)
            mFieldInspection = mSurveySpots.get(0);
        if(mFieldInspection == null){
            mFieldInspection = new FieldInspection();
            mFieldInspection.setSerialNo(mstrQuartAnspectId);
        }
        /**
         * 实地调查 - 个人生活及非金融分析
         */
        mFieldInspection.setBorrower(mNonFinancialFragment.getSaveData());
        /**
         * 实地调查 - 借款人财务分析
         */
        mFieldInspection.setFinancialAnalysis(mFinancialFragment.getSaveData());
        /**
         * 实地调查 - 借款人信用评级
         */
        mFieldInspection.setCreditRating(mCreditRatingFragment.getSaveData());
        /**
         * 实地调查 - 保证人分析
         */
        mFieldInspection.setAnalysis(mGuaranteeAnalysisFragment.getSaveData());
        /**
         * 实地调查 - 风险评估和控制
         */
        mFieldInspection.setControl(mRiskAssessFragment.getSaveData());
        return mFieldInspection;
    }

    @Override
    public boolean isCheckData() {
        // The checks run in a fixed order and stop at the first failure, so at most one toast is
        // shown per call. For example, if the user has only opened the first section,
        // mFinancialFragment is null, so message 2 is sent and the method returns false.
        boolean b = true;
        if(mNonFinancialFragment == null){
            mHandler.sendEmptyMessage(MSG_NON_FINANCIALS_IS_NULL);
            b = false;
        }else if(mFinancialFragment == null){
            mHandler.sendEmptyMessage(MSG_FINANCIAL_IS_NULL);
            b = false;
        }else if(mCreditRatingFragment == null){
            mHandler.sendEmptyMessage(MSG_ASSESS_IS_NULL);
            b = false;
        }else if(mGuaranteeAnalysisFragment == null){
            mHandler.sendEmptyMessage(MSG_GUARANTEE_IS_NULL);
            b = false;
        }else if(mRiskAssessFragment == null){
            mHandler.sendEmptyMessage(MSG_CONTROL_IS_NULL);
            b = false;
        }else if(mNonFinancialFragment.isAdded() && !mNonFinancialFragment.isCheckData()){
            b = false;
        }else if(mFinancialFragment.isAdded() && !mFinancialFragment.isCheckData()){
            b = false;
        }else if(mCreditRatingFragment.isAdded() && !mCreditRatingFragment.isCheckData()){
            b = false;
        }else if(mGuaranteeAnalysisFragment.isAdded() && !mGuaranteeAnalysisFragment.isCheckData()){
            b = false;
        }else if(mRiskAssessFragment.isAdded() && !mRiskAssessFragment.isCheckData()){
            b = false;
        }
        return b;
    }

    private final int MSG_NON_FINANCIALS_IS_NULL = 1,MSG_FINANCIAL_IS_NULL = 2,MSG_ASSESS_IS_NULL = 3,
            MSG_GUARANTEE_IS_NULL = 4,MSG_CONTROL_IS_NULL = 5;
    /**
     * Missing-section messages are posted rather than shown directly, so isCheckData returns
     * before the toast appears.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_NON_FINANCIALS_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_spot_non_financial_analysis_borrower), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_FINANCIAL_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_spot_borrower_financial_analysis), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ASSESS_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_spot_credit_rating), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_GUARANTEE_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_spot_guarantee_analysis), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_CONTROL_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_spot_risk_assess_control), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each of the five branches checks both the icon and the label button of its section, so
        // the two rows show the same choice. It creates the section on first use and then opens
        // it.
        if(v.getId() == R.id.rb_icon_non_financial || v.getId() == R.id.rb_non_financial){
            mrbIconNonFinancial.setChecked(true);
            mrbNonFinancials.setChecked(true);
            if(mNonFinancialFragment == null){
                mNonFinancialFragment = new NonFinancialFragment(mContext);
            }
            openFragment(mCurrentFragment,mNonFinancialFragment);
        }else if(v.getId() == R.id.rb_icon_financial || v.getId() == R.id.rb_financial){
            mrbIconFinancial.setChecked(true);
            mrbFinancial.setChecked(true);
            if(mFinancialFragment == null){
                mFinancialFragment = new FinancialFragment(mContext);
            }
            openFragment(mCurrentFragment,mFinancialFragment);
        }else if(v.getId() == R.id.rb_icon_assess || v.getId() == R.id.rb_assess){
            mrbIconAssess.setChecked(true);
            mrbAssess.setChecked(true);
            if(mCreditRatingFragment == null){
                mCreditRatingFragment = new CreditRatingFragment(mContext);
            }
            openFragment(mCurrentFragment,mCreditRatingFragment);
        }else if(v.getId() == R.id.rb_icon_guarantee || v.getId() == R.id.rb_guarantee){
            mrbIconGuarantee.setChecked(true);
            mrbGuarantee.setChecked(true);
            if(mGuaranteeAnalysisFragment == null){
                mGuaranteeAnalysisFragment = new GuaranteeAnalysisFragment(mContext);
            }
            openFragment(mCurrentFragment,mGuaranteeAnalysisFragment);
        }else if(v.getId() == R.id.rb_icon_control || v.getId() == R.id.rb_control){
            mrbIconControl.setChecked(true);
            mrbControl.setChecked(true);
            if(mRiskAssessFragment == null){
                mRiskAssessFragment = new RiskAssessFragment(mContext);
            }
            openFragment(mCurrentFragment,mRiskAssessFragment);
        }
    }

    /**
     * fragment1 is the current section and fragment2 is the one to show. Sections that are already
     * added are hidden and shown instead of rebuilt, so their entered data stays in place.
     */
    private void openFragment(Fragment fragment1, Fragment fragment2) {
        Log.e("openFragment",""+mContext);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Returns early if the child fragment manager has already been destroyed, leaving the
        // transaction uncommitted.
        if(mFragmentManager.isDestroyed())
            return;
        // Example: the non-financial section is visible and financial is clicked for the first
        // time. Financial is not yet added, so non-financial is hidden and financial is added.
        // Clicking non-financial again hides financial and shows the existing non-financial
        // section. Clicking the section that is already visible does nothing.
        if (fragment1 != null && fragment1.isVisible()) {
            if (fragment1 != fragment2) {
                mCurrentFragment = fragment2;
                if (!fragment2.isAdded()) {
                    transaction.hide(fragment1).add(R.id.flayout_survey_spot_incontent, fragment2).commit();
                } else {
                    transaction.hide(fragment1).show(fragment2).commit();
                }
            }
        } else {
            // Runs when there is no current section or it is not visible. Any old section is
            // removed, the container's content is replaced with fragment2, and fragment2 becomes
            // current.
            if(transaction != null){
                if (fragment1 != null )
                    transaction.remove(fragment1);
                Log.e("openFragment replace before",""+mContext);
                transaction.replace(R.id.flayout_survey_spot_incontent, fragment2).commit();
            }
            mCurrentFragment = fragment2;
        }
    }

    @Override
    public void update(int viewid) {
        switch (viewid){
            case 1:
                mNonFinancialFragment.initData();
                mrbIconNonFinancial.callOnClick();
                break;
        }
    }
}
