/*
 * Shows a guarantee and collateral assessment form with six dictionary-backed spinners and four
 * free-text fields, and fills it from the stored record for the current acquisition. onCreateView
 * inflates the layout and resolves mContext. It then calls initial(), which binds the views and
 * loads the spinner choices from the data dictionary, and initData(), which reads the saved
 * GuaranteeAnalysis and preselects or fills each field. initial() must run before initData(),
 * because initData() uses both the spinners and the dictionary lists. isCheckData() checks the
 * fields in form order and posts one message for the first missing entry; mHandler turns that
 * message into a toast. getSaveData() copies the selected dictionary codes and typed text into
 * mAnalysis.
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

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.GuaranteeAnalysis;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

public class GuaranteeAnalysisFragment extends Fragment implements LogicUtils<GuaranteeAnalysis> {

    /**
     * Root of the inflated form. Every findViewById in initial() and each XmlSpinnerUtils.setItems
     * call go through it, so it must be set before initial() runs.
     */
    private View mvContent;
    private Spinner mspGuaranteeConditionEvaluat, mspGuaranteedCompensationWill, mspGuarantorCompensationAbility,
            mspIntegrityCollateral, mspCollateralValue, mspRealizationAbility;
    private EditText metDamageDescription, metImpairmentNote, metOtherInstructions, metSurveyRespondents;
    /**
     * Each list backs the spinner with the matching name. initData() uses it to turn a stored
     * display name into a spinner position. A list stays null when its dictionary query returns
     * null, and that spinner is then left unfilled.
     */
    private List<DataDictionary> mListIntegrityCollateral, mListRealizationAbility,
            mListGuaranteedCompensationWill, mListCollateralValue, mListGuarantorCompensationAbility,
            mListGuaranteeConditionEvaluat;
    /**
     * Record key read from the "ACQUISITNO" preference and passed as the only argument of the
     * analysis query.
     */
    private String mstrQuartAnspectId;
    /**
     * Holds the loaded record, or null when none exists. getSaveData() creates it on demand and
     * afterwards reuses the same object, so repeated saves update one instance.
     */
    private GuaranteeAnalysis mAnalysis;

    /**
     * Message codes for mHandler. Each code selects one toast, so the values only need to be
     * distinct from one another.
     */
    private static final int MSG_MSPGUARANTEECONDITIONEVALUAT_IS_NULL = 1;// 担保条件
    private static final int MSG_MSPGUARANTEEDCOMPENSATIONWILL_IS_NULL = 2;// 补偿意愿
    private static final int MSG_MSPGUARANTORCOMPENSATIONABILITY_IS_NULL = 3;// 补偿能力
    private static final int MSG_MSPINTEGRITYCOLLATERAL_IS_NULL = 4;// 完整性
    private static final int MSG_MSPCOLLATERALVALUE_IS_NULL = 5;// 价值
    private static final int MSG_MSPREALIZATIONABILITY_IS_NULL = 6;// 实现能力
    private static final int MSG_METDAMAGEDESCRIPTION_IS_NULL = 7;// 损害描述
    private static final int MSG_METIMPAIRMENTNOTE_IS_NULL = 8;// 变化说明
    private static final int MSG_METOTHERINSTRUCTIONS_IS_NULL = 9;// 其他说明
    private static final int MSG_METSURVEYRESPONDENTS_IS_NULL = 16;//调查对象

    /**
     * The no-arg Handler attaches to the looper of the thread that builds the fragment. Toasts
     * posted from isCheckData() therefore appear after that method returns, not inside it. A code
     * that has no case here reaches super.handleMessage without showing a toast.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_MSPGUARANTEECONDITIONEVALUAT_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_guarantee_condit_evaluat), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MSPGUARANTEEDCOMPENSATIONWILL_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_guaranteed_compensat_will), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MSPGUARANTORCOMPENSATIONABILITY_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_guarantor_compensation_ability), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MSPINTEGRITYCOLLATERAL_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_integrity_collateral), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MSPCOLLATERALVALUE_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_collateral_value), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MSPREALIZATIONABILITY_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_realization_ability), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_METDAMAGEDESCRIPTION_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_damage_descript), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_METIMPAIRMENTNOTE_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_impair_note), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_METOTHERINSTRUCTIONS_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_other_instruct), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_METSURVEYRESPONDENTS_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_spot_survey_respondents), Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * This is set by the Context constructor, or from the host activity in onCreateView when the
     * no-arg constructor left it null. The toasts, spinner setup and dictionary adapters all use it.
     */
    private Context mContext;

    /**
     * Leaves mContext null. onCreateView then falls back to the host activity.
     */
    public GuaranteeAnalysisFragment() {

    }

    public GuaranteeAnalysisFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the container only supplies layout parameters. The view is returned
        // for the framework to attach.
        mvContent = inflater.inflate(R.layout.fragment_guarantee_analysis, container, false);
        // Covers the no-arg constructor, and also a Context constructor given null.
        if (mContext == null) {
            mContext = getActivity();
        }

        // Order matters: initData() selects entries in spinners and lists that initial() creates.
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initial() {
        mspGuaranteeConditionEvaluat = (Spinner) mvContent.findViewById(R.id.sp_spot_guarantee_condit_evaluat);
        mspGuaranteedCompensationWill = (Spinner) mvContent.findViewById(R.id.sp_spot_guaranteed_compensat_will);
        mspGuarantorCompensationAbility = (Spinner) mvContent.findViewById(R.id.sp_spot_guarantor_compensation_ability);
        mspIntegrityCollateral = (Spinner) mvContent.findViewById(R.id.sp_spot_integrity_collateral);
        mspCollateralValue = (Spinner) mvContent.findViewById(R.id.sp_spot_collateral_value);
        mspRealizationAbility = (Spinner) mvContent.findViewById(R.id.sp_spot_realization_ability);
        metDamageDescription = (EditText) mvContent.findViewById(R.id.et_damage_descript);
        metImpairmentNote = (EditText) mvContent.findViewById(R.id.et_explain_change);
        metOtherInstructions = (EditText) mvContent.findViewById(R.id.et_spot_other_instruct);
        metSurveyRespondents = (EditText) mvContent.findViewById(R.id.et_survey_respondents);
        // Called last, because XmlSpinnerUtils.setItems needs both mvContent and the spinner
        // fields found above.
        initSpinner();
    }

    public void initSpinner() {
        // Each query passes a single key that picks one dictionary category for one spinner.
        TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
        // 担保条件评价
        mListGuaranteeConditionEvaluat = tDataDictionary
                .query(new Object[]{"guaranteeConditionEvaluat"});
        // 补偿意愿
        mListGuaranteedCompensationWill = tDataDictionary
                .query(new Object[]{"guaranteedCompensationWill"});
        // 保证人代偿能力
        mListGuarantorCompensationAbility = tDataDictionary
                .query(new Object[]{"guarantorCompensationAbility"});
        // 抵押物完整性
        mListIntegrityCollateral = tDataDictionary
                .query(new Object[]{"integrityCollateral"});
        // 抵押物价值
        mListCollateralValue = tDataDictionary.query(new Object[]{"collateralValue"});
        // 实现抵押物能力
        mListRealizationAbility = tDataDictionary
                .query(new Object[]{"realizationAbility"});

        // A null list skips the fill. That spinner then has no selected item, which isCheckData()
        // reports as missing.
        if (mListGuaranteeConditionEvaluat != null)
            XmlSpinnerUtils.setItems(mContext, mvContent, mListGuaranteeConditionEvaluat,
                    mspGuaranteeConditionEvaluat);
        if (mListGuaranteedCompensationWill != null)
            XmlSpinnerUtils.setItems(mContext, mvContent, mListGuaranteedCompensationWill,
                    mspGuaranteedCompensationWill);
        if (mListGuarantorCompensationAbility != null)
            XmlSpinnerUtils.setItems(mContext, mvContent, mListGuarantorCompensationAbility,
                    mspGuarantorCompensationAbility);
        if (mListIntegrityCollateral != null)
            XmlSpinnerUtils.setItems(mContext, mvContent, mListIntegrityCollateral, mspIntegrityCollateral);
        if (mListCollateralValue != null)
            XmlSpinnerUtils.setItems(mContext, mvContent, mListCollateralValue, mspCollateralValue);
        if (mListRealizationAbility != null)
            XmlSpinnerUtils.setItems(mContext, mvContent, mListRealizationAbility, mspRealizationAbility);

    }

    @Override
    public void initData() {
        // The same preference key identifies the record here. getSaveData() later returns the
        // updated mAnalysis.
        mstrQuartAnspectId = MainApp.getInstance().
                getSharePreferencesValue("ACQUISITNO");
        // Only the first row of the result is used. Any further rows for the same key are ignored.
        List<GuaranteeAnalysis> list = MainApp.mDBMgr.gettGuaranteeAnalysis().query(new Object[]{mstrQuartAnspectId});
        // A null or empty result leaves mAnalysis unchanged, so a first visit shows the form at
        // its defaults.
        if (list != null && list.size() > 0) {
            mAnalysis = list.get(0);
        }
        if (mAnalysis != null) {
            // The record stores display names, which are matched against the list's descriptions.
            // For example, with descriptions ["A","B","C"] and a stored "B", indexOf gives 1 and
            // the spinner selects position 1. getSaveData() writes codes, not names, through
            // different setters.
            String lstrtGuaranteeConditionEvaluat = mAnalysis.getGuaranteeConditionEvalName();
            // When the wrapped name is empty, the spinner keeps whatever position setItems gave
            // it.
            if (!Datautils.wrap(lstrtGuaranteeConditionEvaluat).isEmpty()) {
                mspGuaranteeConditionEvaluat.setSelection(XmlSpinnerUtils.descriptions(
                        mListGuaranteeConditionEvaluat).indexOf(lstrtGuaranteeConditionEvaluat), true);
            }
            String lstrtGuaranteedCompensationWill = mAnalysis.getGuaranteedCompWillName();
            if (!Datautils.wrap(lstrtGuaranteedCompensationWill).isEmpty()) {
                mspGuaranteedCompensationWill.setSelection(XmlSpinnerUtils.descriptions(mListGuaranteedCompensationWill).
                        indexOf(lstrtGuaranteedCompensationWill), true);
            }
            String lstrtGuarantorCompensationAbility = mAnalysis.getGuarantorCompAbilityName();
            if (!Datautils.wrap(lstrtGuarantorCompensationAbility).isEmpty()) {
                mspGuarantorCompensationAbility.setSelection(
                        XmlSpinnerUtils.descriptions(mListGuarantorCompensationAbility).indexOf(lstrtGuarantorCompensationAbility), true);
            }
            String lstrtIntegrityCollateral = mAnalysis.getIntegrityCollName();
            if (!Datautils.wrap(lstrtIntegrityCollateral).isEmpty()) {
                mspIntegrityCollateral.setSelection(
                        XmlSpinnerUtils.descriptions(mListIntegrityCollateral).indexOf(lstrtIntegrityCollateral), true);
            }
            String lstrtCollateralValue = mAnalysis.getColValueName();
            if (!Datautils.wrap(lstrtCollateralValue).isEmpty()) {
                mspCollateralValue.setSelection(
                        XmlSpinnerUtils.descriptions(mListCollateralValue).indexOf(lstrtCollateralValue), true);
            }
            String lstrtRealizationAbility = mAnalysis.getRealAbilityName();
            if (!Datautils.wrap(lstrtRealizationAbility).isEmpty()) {
                mspRealizationAbility.setSelection(
                        XmlSpinnerUtils.descriptions(mListRealizationAbility).indexOf(lstrtRealizationAbility), true);
            }
            // Text fields are filled unconditionally from the wrapped stored values.
            metDamageDescription.setText(Datautils.wrap(mAnalysis.getDamageDescription()));
            metImpairmentNote.setText(Datautils.wrap(mAnalysis.getImpairmentNote()));
            metOtherInstructions.setText(Datautils.wrap(mAnalysis.getOtherInstructions()));
            metSurveyRespondents.setText(Datautils.wrap(mAnalysis.getSurveyRespondents()));
        }
    }

    /**
     * Reusing a loaded mAnalysis keeps any of its fields that this method does not set. Every
     * spinner must have a DataDictionary item selected, because only isCheckData() guards against
     * a null selection.
     */
    @Override
    public GuaranteeAnalysis getSaveData() {
        if (mAnalysis == null) {
            mAnalysis = new GuaranteeAnalysis();
        }
        // Each spinner contributes the code of its selected entry, not its description.
        mAnalysis.setGuaranteeConditionEvaluat(((DataDictionary)mspGuaranteeConditionEvaluat.getSelectedItem()).getCode());
        mAnalysis.setGuaranteedCompensationWill(((DataDictionary)mspGuaranteedCompensationWill.getSelectedItem()).getCode());
        mAnalysis.setGuarantorCompensationAbility(((DataDictionary)mspGuarantorCompensationAbility.getSelectedItem()).getCode());
        mAnalysis.setIntegrityCollateral(((DataDictionary)mspIntegrityCollateral.getSelectedItem()).getCode());
        mAnalysis.setCollateralValue(((DataDictionary)mspCollateralValue.getSelectedItem()).getCode());
        mAnalysis.setRealizationAbility(((DataDictionary)mspRealizationAbility.getSelectedItem()).getCode());
        // Text is stored exactly as typed. It is not passed through Datautils.wrap as it is on
        // load.
        mAnalysis.setDamageDescription(metDamageDescription.getText().toString());
        mAnalysis.setImpairmentNote(metImpairmentNote.getText().toString());
        mAnalysis.setOtherInstructions(metOtherInstructions.getText().toString());
        mAnalysis.setSurveyRespondents(metSurveyRespondents.getText().toString());
        return mAnalysis;
    }

    /**
     * Stops at the first failing field, so a call shows at most one toast. The order of checks is
     * the order the user sees problems. A spinner fails when it has no selection or its selected
     * entry has an empty code, so a dictionary entry with code "" counts as unanswered.
     */
    @Override
    public boolean isCheckData() {
        // 担保条件
        if (mspGuaranteeConditionEvaluat.getSelectedItem() == null || ((DataDictionary) mspGuaranteeConditionEvaluat.getSelectedItem()).getCode().isEmpty()) {
            // The message is only queued, so false is returned before the toast is shown.
            mHandler.sendEmptyMessage(MSG_MSPGUARANTEECONDITIONEVALUAT_IS_NULL);
            return false;
        }
        // 补偿意愿
        if (mspGuaranteedCompensationWill.getSelectedItem() == null ||((DataDictionary)mspGuaranteedCompensationWill.getSelectedItem()).getCode().isEmpty()) {
            mHandler.sendEmptyMessage(MSG_MSPGUARANTEEDCOMPENSATIONWILL_IS_NULL);
            return false;
        }
        // 补偿能力
        if (mspGuarantorCompensationAbility.getSelectedItem() == null ||((DataDictionary)mspGuarantorCompensationAbility.getSelectedItem()).getCode().isEmpty()) {
            mHandler.sendEmptyMessage(MSG_MSPGUARANTORCOMPENSATIONABILITY_IS_NULL);
            return false;
        }
        // 完整性
        if (mspIntegrityCollateral.getSelectedItem() == null ||((DataDictionary)mspIntegrityCollateral.getSelectedItem()).getCode().isEmpty()) {
            mHandler.sendEmptyMessage(MSG_MSPINTEGRITYCOLLATERAL_IS_NULL);
            return false;
        }
        // 抵押物价值
        if (mspCollateralValue.getSelectedItem() == null ||((DataDictionary)mspCollateralValue.getSelectedItem()).getCode().isEmpty()) {
            mHandler.sendEmptyMessage(MSG_MSPCOLLATERALVALUE_IS_NULL);
            return false;
        }
        // 实现能力
        if (mspRealizationAbility.getSelectedItem() == null ||((DataDictionary)mspRealizationAbility.getSelectedItem()).getCode().isEmpty()) {
            mHandler.sendEmptyMessage(MSG_MSPREALIZATIONABILITY_IS_NULL);
            return false;
        }
        // 抵押物损坏描述
        if (Datautils.wrap(metDamageDescription.getText().toString()).isEmpty()) {
            mHandler.sendEmptyMessage(MSG_METDAMAGEDESCRIPTION_IS_NULL);
            return false;
        }
        // 抵押物变化说明
        if (Datautils.wrap(metImpairmentNote.getText().toString()).isEmpty()) {
            mHandler.sendEmptyMessage(MSG_METIMPAIRMENTNOTE_IS_NULL);
            return false;
        }
        // 抵押物其他说明
        if (Datautils.wrap(metOtherInstructions.getText().toString()).isEmpty()) {
            mHandler.sendEmptyMessage(MSG_METOTHERINSTRUCTIONS_IS_NULL);
            return false;
        }
        // 调查对象
        if (Datautils.wrap(metSurveyRespondents.getText().toString()).isEmpty()) {
            mHandler.sendEmptyMessage(MSG_METSURVEYRESPONDENTS_IS_NULL);
            return false;
        }
        // Reached only when all six spinners and all four text fields pass.
        return true;
    }

}
