/*
 * Shows and partly edits the saved first-check result for one application: it inflates the form,
 * binds its fields, and fills the spinners from dictionary tables. It then registers itself with
 * CreditFirstCheckController as the listener, and the controller drives it through update and
 * isExists. update(2) loads the saved record and copies its texts and choices into the views.
 * getSaveData and isCheckData work from that same cached record. onCreateView must run before any
 * callback, and update(2) must run before getSaveData, because the credit-institution spinner only
 * gets its items there.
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
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditFirstCheckController;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TFirstCheckResult;
import com.torronia.mobile.credit.manager.dbm.helper.TOrgan;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.FirstCheckResult;
import com.torronia.mobile.credit.manager.domain.Organ;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * Fragment for the first-check result tab; implementing UpdateviewListener lets the controller
 * call update and isExists on it once initData has registered it.
 */
public class FirstCheckResultFragment extends Fragment implements CreditFirstCheckController.UpdateviewListener {
    /**
     * Comes from the controller singleton when one exists, otherwise a new instance; initData sets
     * this fragment as its listener.
     */
    private CreditFirstCheckController mController;
    // 初审结果
    private EditText metApplyBankDataOpinion;// 申请人银行流水查验意见
    private EditText metSpouseBankDataOpinion;// 配偶征询银行流水查验意见
    private EditText metApplicantCreditOverduStatement;// 申请人征询出现逾期说明
    private EditText metSpouseCreditOverduStatement;// 配偶征信出现逾期说明
    private EditText metCheckFailStatement;// 拒绝理由/解释说明

    private Spinner mspCreditInstitution;// 征信办理机构
    private Spinner mspAppliBankdataConclusion;// 申请人银行流水查验意见结论
    private Spinner mspSpouseBankdataConclusion;// 配偶银行流水查验意见结论
    private Spinner mspApplicantCreditConclusion;// 申请人征信查验意见结论
    private Spinner mspSpouseCreditConclusion;// 配偶征信查验意见结论
    private Spinner mspFirstCheckConclusion;// 初审结论

    /**
     * The manual analysis text is editable and is copied into the record by getSaveData, but its
     * container is only made visible when the saved check result code is "0".
     */
    private EditText metManualIn;// 手动输入入账流水分析说明
    private RelativeLayout mlayoutManualIn;// 手动输入入账流水分析说明
    private View mvContent;
    /**
     * Shared record: it stays null until update(2) finds a saved row or getSaveData creates an
     * empty one. isCheckData reads its check result code, so the manual-text rule depends on which
     * of these ran first.
     */
    private FirstCheckResult mSaveFirstCheckResult;
    /**
     * Industry row, made visible only when the controller reports isExists(0).
     */
    private LinearLayout mllCreditIndustry;
    private Spinner mspIndustryConclusion;// 征信所属行业
    /**
     * Organs of the "credit_deparment" category, loaded in update(2). The same list supplies both
     * the spinner items and the index lookup, so positions line up.
     */
    private List<Organ> mListCreditInstitutionOrgan;
    private TDataDictionary mTDataDictionary;
    /**
     * Each conclusion list below is a separate query of the same "conclusion" category. Each
     * spinner therefore gets its own list object, while the contents come from the same query.
     */
    private List<DataDictionary> mListAppliBankdataConclusionDictionary;// 申请人银行流水查验意见结论字典库
    private List<DataDictionary> mListSpouseBankDataOpinionDictionary;// 配偶银行流水查验意见结论字典库
    private List<DataDictionary> mListApplicantCreditConclusionDictionary;// 申请人征信查验意见结论字典库
    private List<DataDictionary> mListSpouseCreditConclusionDictionary;// 配偶征信查验意见结论字典库
    private List<DataDictionary> mListFirstCheckConclusionDictionary;// 初审结论字典库
    private List<DataDictionary> mListIndustryConclusionDictionary;// 征信所属行业字典库
    private TFirstCheckResult mTFirstCheckResult;
    private TOrgan mTOrgan;
    private Context mContext;
    /**
     * Message codes that mHandler turns into toasts; isCheckData posts one of them when validation
     * fails.
     */
    private final static int MSG_CREDIT_INSTITUTION_IS_NULL = 1;
    final static int MSG_MANUAL_IN_IS_NULL = 2;

    /**
     * Stores the given context for inflation and toasts. A fragment rebuilt by the system uses the
     * no-argument constructor instead, so onCreateView falls back to the activity in that case.
     */
    public FirstCheckResultFragment(Context context) {
        mContext = context;
    }

    /**
     * Needed so Android can re-create the fragment after a configuration change or process
     * restart; mContext is then null until onCreateView.
     */
    public FirstCheckResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Covers the no-argument constructor path; without it, inflation and later toasts would
        // have no context.
        if (mContext == null) {
            mContext = getActivity();
        }
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        mvContent = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_first_check_results, container, false);
        // Order matters: init binds the views and fills the spinners first. initData then
        // registers the listener, so that update callbacks find every field ready.
        init();
        initData();
        return mvContent;
    }

    /**
     * 初始化元素
     */
    private void init() {

        // 初审结果
        metApplyBankDataOpinion = (EditText) mvContent
                .findViewById(R.id.et_apply_bank_data_opinion);
        metSpouseBankDataOpinion = (EditText) mvContent
                .findViewById(R.id.et_spouse_bank_data_opinion);
        metApplicantCreditOverduStatement = (EditText) mvContent
                .findViewById(R.id.et_applicant_credit_overdu_statement);
        metSpouseCreditOverduStatement = (EditText) mvContent
                .findViewById(R.id.et_spouse_credit_overdu_statement);
        metCheckFailStatement = (EditText) mvContent
                .findViewById(R.id.et_check_fail_statement);
        mllCreditIndustry=(LinearLayout) mvContent
                .findViewById(R.id.ll_credit_industry);

        mspCreditInstitution = (Spinner) mvContent
                .findViewById(R.id.sp_credit_institution);
        mspAppliBankdataConclusion = (Spinner) mvContent
                .findViewById(R.id.sp_applicant_bank_data_check_conclusion);
        mspSpouseBankdataConclusion = (Spinner) mvContent
                .findViewById(R.id.sp_spouse_bank_data_check_conclusion);
        mspApplicantCreditConclusion = (Spinner) mvContent
                .findViewById(R.id.sp_applicant_credit_conclusion);
        mspSpouseCreditConclusion = (Spinner) mvContent
                .findViewById(R.id.sp_spouse_credit_conclusion);
        mspFirstCheckConclusion = (Spinner) mvContent
                .findViewById(R.id.sp_check_fail);

        mspIndustryConclusion = (Spinner) mvContent.findViewById(R.id.sp_credit_industry);
        metManualIn = (EditText)mvContent.findViewById(R.id.et_manual_statement);
        mlayoutManualIn = (RelativeLayout)mvContent.findViewById(R.id.layout_manual);
        // 初始化焦点、消除事件冲突
        metApplyBankDataOpinion.setFocusable(false);
        metSpouseBankDataOpinion.setFocusable(false);
        metApplicantCreditOverduStatement.setFocusable(false);
        metSpouseCreditOverduStatement.setFocusable(false);
        metCheckFailStatement.setFocusable(false);
        EditText[] editTexts = new EditText[] { metApplyBankDataOpinion,
                metApplicantCreditOverduStatement, metSpouseBankDataOpinion,
                metSpouseCreditOverduStatement, metCheckFailStatement };

        ViewUtils.disallowInterceptTouchEvent(editTexts);

        // 初始化下拉列表数据
        initSpinner();
    }
    /**
     * Gets the organ DAO that update(2) later queries, then attaches this fragment to the
     * controller.
     */
    private void initData(){
        mTOrgan = MainApp.mDBMgr
                .gettOrgan();
        // 页面跳转控制
        mController = CreditFirstCheckController.getInstance();
        // getInstance can return null when no controller exists yet; a fresh one is then built
        // with this fragment's context.
        if (mController == null) {
            mController = new CreditFirstCheckController(mContext);
        }
        // From here on, the controller's update and isExists calls reach this fragment, and
        // update(2) is what fills the form.
        mController.setmListener(this);
    }

    /**
     * 初始化下拉列表的数据
     */

    private void initSpinner() {
        // 获取字典库Dao
        mTDataDictionary = MainApp.mDBMgr.gettDataDictionary();
        // 申请人银行流水查验意见结论字典库
        mListAppliBankdataConclusionDictionary = mTDataDictionary
                .query(new Object[]{"conclusion"});
        // 配偶银行流水查验意见结论字典库
        mListSpouseBankDataOpinionDictionary = mTDataDictionary
                .query(new Object[]{"conclusion"});
        // 申请人征信查验意见结论字典库
        mListApplicantCreditConclusionDictionary = mTDataDictionary
                .query(new Object[]{"conclusion"});
        // 配偶征信查验意见结论字典库
        mListSpouseCreditConclusionDictionary = mTDataDictionary
                .query(new Object[]{"conclusion"});
        // 初审结论字典库
        mListFirstCheckConclusionDictionary = mTDataDictionary
                .query(new Object[]{"conclusion"});
        //征信所属行业字典库
        mListIndustryConclusionDictionary = mTDataDictionary
                .query(new Object[]{"industry_category"});
        // 将数据填充到下拉列表中去
        if (mListAppliBankdataConclusionDictionary != null) {
            // Each list is null-checked on its own; a null query result leaves that spinner
            // without items, while the other spinners still fill.
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListAppliBankdataConclusionDictionary,
                    mspAppliBankdataConclusion);
        }
        if (mListSpouseBankDataOpinionDictionary != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListSpouseBankDataOpinionDictionary,
                    mspSpouseBankdataConclusion);
        }
        if (mListApplicantCreditConclusionDictionary != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListApplicantCreditConclusionDictionary,
                    mspApplicantCreditConclusion);
        }
        if (mListSpouseCreditConclusionDictionary != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListSpouseCreditConclusionDictionary,
                    mspSpouseCreditConclusion);
        }
        if (mListFirstCheckConclusionDictionary != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListFirstCheckConclusionDictionary,
                    mspFirstCheckConclusion);
        }
        if(mListIndustryConclusionDictionary!=null){
            XmlSpinnerUtils.setItems(mContext, mvContent,
                    mListIndustryConclusionDictionary,
                    mspIndustryConclusion);
        }
        // The five conclusion spinners are disabled and given the normal background so they only
        // show saved values. The institution and industry spinners stay enabled, which matches
        // getSaveData reading back only those two.
        mspAppliBankdataConclusion.setEnabled(false);
        mspAppliBankdataConclusion
                .setBackgroundResource(R.drawable.spinner_selection_list_normal);
        mspSpouseBankdataConclusion.setEnabled(false);
        mspSpouseBankdataConclusion
                .setBackgroundResource(R.drawable.spinner_selection_list_normal);
        mspApplicantCreditConclusion.setEnabled(false);
        mspApplicantCreditConclusion
                .setBackgroundResource(R.drawable.spinner_selection_list_normal);
        mspFirstCheckConclusion.setEnabled(false);
        mspFirstCheckConclusion
                .setBackgroundResource(R.drawable.spinner_selection_list_normal);
        mspSpouseCreditConclusion.setEnabled(false);
        mspSpouseCreditConclusion
                .setBackgroundResource(R.drawable.spinner_selection_list_normal);

    }



    /**
     * 获取每个tab页对应的布局的element值
     */
    public FirstCheckResult getSaveData() {

        // Created lazily when update(2) found no saved row, so the method always returns a
        // non-null record.
        if (mSaveFirstCheckResult == null)
            mSaveFirstCheckResult = new FirstCheckResult();
        // The institution name comes from the selected item's toString, and the code from the same
        // item cast to Organ. The item must therefore be an Organ, as supplied by setOrganItems in
        // update(2).
        String organName = mspCreditInstitution
                .getSelectedItem().toString();
        mSaveFirstCheckResult.setCreditInstitution(organName);// 征信办理机构值
        mSaveFirstCheckResult.setCreditInstitutionCode(((Organ) mspCreditInstitution.getSelectedItem()).getOrganCode());// 征信办理机构代码
        // Manual text is stored as typed, with no trimming, so whitespace-only input counts as
        // filled.
        mSaveFirstCheckResult.setCheckManualStatment(metManualIn.getText().toString());// 手动入账流水分析说明
        // Only the industry code is written back, not its description; update(2) restores the
        // spinner from the description field.
        mSaveFirstCheckResult.setIndustryCategoryCode(((DataDictionary)mspIndustryConclusion.getSelectedItem()).getCode());//所属行业
        return mSaveFirstCheckResult;
    }

    /**
     * 验证数据有效性
     */
    public Boolean isCheckData() {

        // The rules are tried in order with else-if, so at most one failure message is posted per
        // call, and the institution check takes priority.
        Boolean isCheck = true;
        Object creditInstitutionDes = mspCreditInstitution
                .getSelectedItem();
        // Fails when nothing is selected or the selected Organ has an empty code. Example: a
        // placeholder organ with code "" → MSG_CREDIT_INSTITUTION_IS_NULL, returns false.
        if (creditInstitutionDes == null
                ||((Organ)creditInstitutionDes).getOrganCode().isEmpty()) {
            // The toast is shown through mHandler rather than directly; the handler handles it
            // later on the looper of the thread that created the fragment.
            mHandler.sendEmptyMessage(MSG_CREDIT_INSTITUTION_IS_NULL);
            isCheck = false;
        }else if(mSaveFirstCheckResult!=null&&"0".equals(mSaveFirstCheckResult.getCheckResultCode())&&(metManualIn.getText()==null||metManualIn.getText().toString().equals(""))){
            mHandler.sendEmptyMessage(MSG_MANUAL_IN_IS_NULL);
            isCheck = false;
        }
        return isCheck;
    }

    @Override
    public void update(int type) {
        // Type 1 closes the host activity; type 2 reloads the saved record into the form. Any
        // other type is ignored.
        switch (type) {
            case 1:
                getActivity().finish();
                break;
            case 2:
                // 查询保存的数据并显示在页面元素上
                mListCreditInstitutionOrgan = mTOrgan.query((new Object[]{"credit_deparment"}));
                mTFirstCheckResult = MainApp.mDBMgr
                        .gettFirstCheckResult();

                // The record is looked up by the serial number saved in shared preferences under
                // "SEARIALNO"; when several rows match, only the first is used.
                List<FirstCheckResult> listFirstCheckResults = mTFirstCheckResult.query(new Object[]{
                        MainApp.getInstance().getSharePreferencesValue(
                                "SEARIALNO")
                });
                if (listFirstCheckResults != null
                        && listFirstCheckResults.size() > 0) {
                    mSaveFirstCheckResult = listFirstCheckResults.get(0);
                    if (mSaveFirstCheckResult != null) {
                        // 初审结果查验
                        String lstrApplyBankDataOpinion = mSaveFirstCheckResult
                                .getApplyBankDataOpinion();
                        metApplyBankDataOpinion
                                .setText(Datautils.wrap(lstrApplyBankDataOpinion));
                        String lstrSpouseBankOpinion = mSaveFirstCheckResult
                                .getSpouseBankDataOpinion();
                        metSpouseBankDataOpinion
                                .setText(Datautils.wrap(lstrSpouseBankOpinion));
                        String lstrApplicantCreditOverduStatement = mSaveFirstCheckResult
                                .getApplicantCreditOverduStatement();
                        metApplicantCreditOverduStatement
                                .setText(Datautils.wrap(lstrApplicantCreditOverduStatement));
                        String lstrSpouseCreditOverduStatement = mSaveFirstCheckResult
                                .getSpouseCreditOverduStatement();
                        metSpouseCreditOverduStatement
                                .setText(Datautils.wrap(lstrSpouseCreditOverduStatement));
                        String lstrCheckFailStatement = mSaveFirstCheckResult
                                .getCheckFailStatement();
                        metCheckFailStatement
                                .setText(Datautils.wrap(lstrCheckFailStatement));
                        // Unlike the read-only fields above, the manual text is set without
                        // Datautils.wrap, so the stored value appears unchanged in the editable
                        // field.
                        metManualIn.setText(mSaveFirstCheckResult.getCheckManualStatment());
                        // 征信办理机构下拉列表
                        XmlSpinnerUtils.setOrganItems(mContext, mvContent,
                                mListCreditInstitutionOrgan,
                                mspCreditInstitution);

                        // 征信办理机构
                        String lstrCreditInstitution = mSaveFirstCheckResult
                                .getCreditInstitution();
                        // Each saved description is restored under the same guard: non-null,
                        // non-empty, and not the literal text "null". Its position is the index of
                        // that description in the list that filled the spinner. Example:
                        // descriptions ["A","B","C"] and saved "B" → setSelection(1).
                        if (lstrCreditInstitution != null
                                && !lstrCreditInstitution.isEmpty()
                                && !lstrCreditInstitution.equals("null")) {
                            mspCreditInstitution
                                    .setSelection(XmlSpinnerUtils.desOrgans(mListCreditInstitutionOrgan).indexOf(
                                            lstrCreditInstitution));
                        }
                        // 申请人银行流水查验意见结论
                        String lstrAppliBankdataConclusion = mSaveFirstCheckResult
                                .getApplicantBankDataCheckConclusion();
                        if (lstrAppliBankdataConclusion != null
                                && !lstrAppliBankdataConclusion.isEmpty()
                                && !lstrAppliBankdataConclusion.equals("null")) {
                            // The applicant bank-data conclusion is matched by description against
                            // its own dictionary list, which also filled this spinner, so the
                            // index and the items stay in step.
                            mspAppliBankdataConclusion
                                    .setSelection(XmlSpinnerUtils.descriptions(mListAppliBankdataConclusionDictionary).indexOf(
                                            lstrAppliBankdataConclusion));
                        }
                        // 配偶银行流水查验意见结论
                        String lstrSpouseBankdataConclusion = mSaveFirstCheckResult
                                .getSpouseBankDataCheckConclusion();
                        if (lstrSpouseBankdataConclusion != null
                                && !lstrSpouseBankdataConclusion.isEmpty()
                                && !lstrSpouseBankdataConclusion.equals("null")) {
                            mspSpouseBankdataConclusion
                                    .setSelection(XmlSpinnerUtils.descriptions(mListSpouseBankDataOpinionDictionary).indexOf(
                                            lstrSpouseBankdataConclusion));
                        }
                        // 申请人征信查验意见结论
                        String lstrApplicantCreditConclusion = mSaveFirstCheckResult
                                .getApplicantCreditConclusion();
                        if (lstrApplicantCreditConclusion != null
                                && !lstrApplicantCreditConclusion.isEmpty()
                                && !lstrApplicantCreditConclusion.equals("null")) {
                            mspApplicantCreditConclusion
                                    .setSelection(XmlSpinnerUtils.descriptions(mListApplicantCreditConclusionDictionary).indexOf(
                                            lstrApplicantCreditConclusion));
                        }
                        // 配偶征信查验意见结论
                        String lstrSpouseCreditConclusion = mSaveFirstCheckResult
                                .getSpouseCreditConclusion();
                        if (lstrSpouseCreditConclusion != null
                                && !lstrSpouseCreditConclusion.isEmpty()
                                && !lstrSpouseCreditConclusion.equals("null")) {
                            mspSpouseCreditConclusion
                                    .setSelection(XmlSpinnerUtils.descriptions(mListSpouseCreditConclusionDictionary).indexOf(
                                            lstrSpouseCreditConclusion));
                        }
                        // 初审结论
                        String lstrFirstCheckConclusion = mSaveFirstCheckResult
                                .getCheckResult();
                        if (lstrFirstCheckConclusion != null
                                && !lstrFirstCheckConclusion.isEmpty()
                                && !lstrFirstCheckConclusion.equals("null")) {
                            // The first-check conclusion spinner shows the saved description; its
                            // code, read separately from the record, is what isCheckData and the
                            // visibility check below use.
                            mspFirstCheckConclusion
                                    .setSelection(XmlSpinnerUtils.descriptions(mListFirstCheckConclusionDictionary).indexOf(
                                            lstrFirstCheckConclusion));
                        }
                        //征信所属行业
                        String lstrIndustryConclusion = mSaveFirstCheckResult
                                .getIndustryCategory();
                        if (lstrIndustryConclusion != null
                                && !lstrIndustryConclusion.isEmpty()
                                && !lstrIndustryConclusion.equals("null")) {
                            // The industry spinner is restored by description; getSaveData later
                            // writes the code of whatever item is selected.
                            mspIndustryConclusion
                                    .setSelection(XmlSpinnerUtils.descriptions(mListIndustryConclusionDictionary).indexOf(
                                            lstrIndustryConclusion));
                        }
                        // A code of "0" shows the manual analysis section. Any other code leaves
                        // the visibility set by the layout, and update never hides the section
                        // again.
                        String checkResultCode =  mSaveFirstCheckResult.getCheckResultCode();
                        if("0".equals(checkResultCode)){
                            mlayoutManualIn.setVisibility(View.VISIBLE);
                        }

                    }
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void isExists(int isExists) {
        // 0 shows the industry row; any other value leaves its current visibility unchanged.
        if(isExists==0){
            mllCreditIndustry.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps the two validation message codes to short toasts built from string resources; any other
     * code is ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CREDIT_INSTITUTION_IS_NULL:
                    // Uses mContext for both the resources and the toast, so it relies on
                    // onCreateView having set the context by the time a message arrives.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_credit_institution_is_null), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MANUAL_IN_IS_NULL:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_manual_in_statement_is_null), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
}
