/*
 * Shows and edits two credit-check sections, one for the applicant and one for the spouse, built
 * from the same layout ids inside two containers, and drives the authorisation and report-query
 * steps through a CreditQueryController. The fragment registers itself as the controller's
 * listener: clicks start controller calls, and results come back through update(type), which loads
 * records, opens dialogs or switches buttons. The shared field mstrType ("1" for the applicant,
 * "2" for the spouse) records which section the latest action came from, and it is read again when
 * a result arrives. Records are read from local tables by the serial number kept in shared
 * preferences, and getSaveData copies the edited widgets back into them.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.CreditReportActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditQueryController;
import com.torronia.mobile.credit.manager.dbm.helper.TCreditQuery;
import com.torronia.mobile.credit.manager.dbm.helper.TCreditSystemLoginUser;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.domain.CreditQuery;
import com.torronia.mobile.credit.manager.domain.CreditSystemLoginUser;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.GenerateImpower;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The public isCheckData and getSaveData let a host validate and then collect the edits. Call
 * isCheckData first, since getSaveData reads the credit-appraise spinners' selections without
 * checking them.
 */
public class CreditQueryFragment extends Fragment implements CreditQueryController.UpdateviewListener {

	private final String TAG = "CreditQueryFragment";
	private View mvContent;
	private Context mContext;
	/**
	 * The dialog content views and their buttons are re-inflated each time the matching
	 * show...Dialog method runs, so these fields point at the most recently built dialog.
	 */
	private View mvapplyContent, mvSpouseContent, mvCreditSetPassword, mvGenerateImpowerConfirm, mvGenerateImpower,mvCreditUploadtips;
	private Button mbtnQueryCredit, mbtnSpouseQueryCredit, mbtnCreditImpowerConfirm,
			mbtnSpouseCreditImpowerConfirm, mbtnCreditSetPasswordQuery, mbtnCreditSetPasswordCancle, mbtnConfirm,
			mbtnCancle,mbtnGenerateImpowerHintConfirm,mbtnCreditUploadTipsConfirm;
	/**
	 * The worker and credit-account views belong to the password dialog. They stay null until
	 * showCreditSetPasswordDialog runs, and update case 4 writes into them.
	 */
	private TextView mtvApplicantTitle,mtvSpouseTitle,mtvWorkerNo,mtvWorkerName;
	private EditText metCreditNo,metCreditPassword;
	private ImageView mivCreditImpower;
	
	/** 征信 申请人 */
	/** 商业银行借款余额 本行贷款余额 */
	private EditText metCommercialOurBalance;
	/** 商业银行借款余额 他行贷款余额 */
	private EditText metCommercialElseBalance;
	/** 非商业银行借款余额 本行贷款余额 */
	private EditText metUncommercialOurBalance;
	/** 非商业银行借款余额 他行贷款余额 */
	private EditText metUncommercialElseBalance;
	/** 贷款五级形态 正常级 */
	private EditText metCommercialFiveLevel1;
	/** 贷款五级形态 关注级 */
	private EditText metCommercialFiveLevel2;
	/** 贷款五级形态 次级以下 */
	private EditText metCommercialFiveLevel3;
	/** 对外负债金额 */
	private EditText metAdverseBalance;
	/** 近两年历史逾期记录 累计逾期次数 */
	private EditText metFirstTimes;
	/** 近两年历史逾期记录 连续逾期次数 */
	private EditText metSecondTimes;
	/** 近两年历史逾期记录 最多逾期次数 */
	private EditText metThirdTimes;
	/** 近两年历史逾期记录 累计逾期金额 */
	private EditText metFirstAmount;
	/** 近两年历史逾期记录 连续逾期金额 */
	private EditText metSecondAmount;
	/** 近两年历史逾期记录 最多逾期金额 */
	private EditText metThirdAmount;
	/** 现有未结清逾期情况 历史逾期原因 */
	private EditText metOverdueReason;
	/** 征信评价 */
	private Spinner mspCreditAppraise;
	/** 审核结论 */
	private Spinner mspAuditConclusion;

	
	/** 征信 配偶 */
	/** 商业银行借款余额 本行贷款余额 */
	private EditText metSpouseCommercialOurBalance;
	/** 商业银行借款余额 他行贷款余额 */
	private EditText metSpouseCommercialElseBalance;
	/** 非商业银行借款余额 本行贷款余额 */
	private EditText metSpouseUncommercialOurBalance;
	/** 非商业银行借款余额 他行贷款余额 */
	private EditText metSpouseUncommercialElseBalance;
	/** 贷款五级形态 正常级 */
	private EditText metSpouseCommercialFiveLevel1;
	/** 贷款五级形态 关注级 */
	private EditText metSpouseCommercialFiveLevel2;
	/** 贷款五级形态 次级以下 */
	private EditText metSpouseCommercialFiveLevel3;
	/** 对外负债金额 */
	private EditText metSpouseAdverseBalance;
	/** 近两年历史逾期记录 累计逾期次数 */
	private EditText metSpouseFirstTimes;
	/** 近两年历史逾期记录 连续逾期次数 */
	private EditText metSpouseSecondTimes;
	/** 近两年历史逾期记录 最多逾期次数 */
	private EditText metSpouseThirdTimes;
	/** 近两年历史逾期记录 累计逾期金额 */
	private EditText metSpouseFirstAmount;
	/** 近两年历史逾期记录 连续逾期金额 */
	private EditText metSpouseSecondAmount;
	/** 近两年历史逾期记录 最多逾期金额 */
	private EditText metSpouseThirdAmount;
	/** 现有未结清逾期情况 历史逾期原因 */
	private EditText metSpouseOverdueReason;
	/** 征信评价 */
	private Spinner mspSpouseCreditAppraise;
	/** 审核结论 */
	private Spinner mspSpouseAuditConclusion;
	
	/**TCreditQuery查询对象*/
	private TCreditQuery mTCreditQuery;
	
	/**数据字典查询对象*/
	private TDataDictionary mTDataDictionary;
	
	/**征信系统用户查询对象*/
	private TCreditSystemLoginUser mTCreditSystemLoginUser;

	/** 选择结论数据集 */
	private List<DataDictionary> mListAuditConclusion;
	/** 征信评价数据集 */
	private List<DataDictionary> mListCreditAppraise;
	
	/**
	 * Applicant record loaded by initCreditInfo for mstrSerialNo with type "1". While it is null,
	 * the applicant's authorisation, save and report paths do nothing or return early.
	 */
	private CreditQuery mSaveApllicantCreditQuery;
	
	/**
	 * Spouse record loaded with type "2". When it is null, the spouse section is hidden and the
	 * spouse checks and save are skipped.
	 */
	private CreditQuery mSaveSpouseCreditQuery;
	
	/**
	 * First GenerateImpower row found in update case 1. The authorisation dialog's confirm button
	 * sends this object.
	 */
	private GenerateImpower mSaveGenerateImpower;
	
	/**
	 * mstrType is set by the section click handlers. The serial number and apply date are read
	 * once in initData from the preference keys "SEARIALNO" and "SQ_SLRQ".
	 */
	private String mstrType,mstrSerialNo,mstrApplyOperateDate;
	
	/**controller*/
	private CreditQueryController mController;
	
	/**
	 * First row of the credit-system user table, loaded in update case 4. The password dialog
	 * copies its identity fields, and commits nothing while it is null.
	 */
	private CreditSystemLoginUser mLoginUser;
	
	/**
	 * Volley loader with a BitmapLruCache, created in initData and used only to fetch the
	 * authorisation image in update case 1.
	 */
	private ImageLoader mImageLoader;
	
	/**
	 * Each dialog is created anew by its show method. These fields stay null until that method has
	 * run.
	 */
	private Dialog mdgGenerateImpowerConfirm,mdgGenerateImpowerHint,mdgSetPassword,mdCreditUploadtips;
	
	/**
	 * Message codes for mHandler. Each one maps to a single toast.
	 */
	private static final int MSG_QUERY_AUDIT_CONCLUSION_ERROR_CODE = 1;
	
	private static final int MSG_QUERY_OVERDUE_REASON_IS_NULL  = 2;
	
	private static final int MSG_QUERY_CREDIT_APPRAISE_IS_ERROR = 3;
	
	private static final int MSG_QUERY_SPOUSE_CREDIT_APPRAISE_IS_ERROR = 4;
	
	private static final int MSG_CREDIT_IMPOWER_SIGN_IS_NULL = 5;
	
	/**
	 * Leaves mContext null, so onCreateView falls back to the hosting activity.
	 */
	public CreditQueryFragment() {
	}

	/**
	 * The given context is used instead of the activity for inflating dialogs, toasts and
	 * resources.
	 */
	public CreditQueryFragment(Context context) {
		this.mContext = context;
	}

	/**
	 * The context is resolved first because init reads string resources through mContext. init
	 * wires the views and fills the spinners before initData creates the controller. The click
	 * handlers reach mController only when clicked, after both have run.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(R.layout.fragment_credit_query, container,
				false);
		init();
		initData();
		return mvContent;
	}

	/**
	 * Both sections use identical view ids, so the field lookups below go through their own
	 * section's container. Otherwise the applicant and spouse fields would resolve to the same
	 * widgets.
	 */
	private void init() {
		//申请人征信查询
		mvapplyContent=mvContent.findViewById(R.id.layout_credit_query);
		mtvApplicantTitle=(TextView)mvapplyContent.findViewById(R.id.tv_credit_title);
		mbtnQueryCredit=(Button)mvContent.findViewById(R.id.btn_query_credit_report);
		mbtnCreditImpowerConfirm=(Button)mvapplyContent.findViewById(R.id.btn_credit_impower_confirm);
		metCommercialOurBalance=(EditText)mvapplyContent.findViewById(R.id.et_commercial_our_balance);
		metCommercialElseBalance=(EditText)mvapplyContent.findViewById(R.id.et_commercial_else_balance);
		metUncommercialOurBalance=(EditText)mvapplyContent.findViewById(R.id.et_uncommercial_our_balance);
		metUncommercialElseBalance=(EditText)mvapplyContent.findViewById(R.id.et_uncommercial_else_balance);
		metCommercialFiveLevel1=(EditText)mvapplyContent.findViewById(R.id.et_commercial_five_level1);
		metCommercialFiveLevel2=(EditText)mvapplyContent.findViewById(R.id.et_commercial_five_level2);
		metCommercialFiveLevel3=(EditText)mvapplyContent.findViewById(R.id.et_commercial_five_level3);
		mspCreditAppraise=(Spinner)mvapplyContent.findViewById(R.id.et_credit_appraise);
		metAdverseBalance=(EditText)mvapplyContent.findViewById(R.id.et_adverse_balance);
		metFirstTimes=(EditText)mvapplyContent.findViewById(R.id.et_first_times);
		metSecondTimes=(EditText)mvapplyContent.findViewById(R.id.et_second_times);
		metThirdTimes=(EditText)mvapplyContent.findViewById(R.id.et_third_times);
		metFirstAmount=(EditText)mvapplyContent.findViewById(R.id.et_first_amount);
		metSecondAmount=(EditText)mvapplyContent.findViewById(R.id.et_second_amount);
		metThirdAmount=(EditText)mvapplyContent.findViewById(R.id.et_third_amount);
		mspAuditConclusion=(Spinner)mvapplyContent.findViewById(R.id.sp_audit_conclusion);
		metOverdueReason=(EditText)mvapplyContent.findViewById(R.id.et_overdue_reason);
		
		mbtnCreditImpowerConfirm.setOnClickListener(mAppliantOnclick);
		mbtnQueryCredit.setOnClickListener(mAppliantOnclick);
		
		//配偶征信查询
		mvSpouseContent=mvContent.findViewById(R.id.layout_spouse_credit_query);
		mtvSpouseTitle=(TextView)mvSpouseContent.findViewById(R.id.tv_credit_title);
		mbtnSpouseQueryCredit=(Button)mvSpouseContent.findViewById(R.id.btn_query_credit_report);
		mbtnSpouseCreditImpowerConfirm=(Button)mvSpouseContent.findViewById(R.id.btn_credit_impower_confirm);
		metSpouseCommercialOurBalance=(EditText)mvSpouseContent.findViewById(R.id.et_commercial_our_balance);
		metSpouseCommercialElseBalance=(EditText)mvSpouseContent.findViewById(R.id.et_commercial_else_balance);
		metSpouseUncommercialOurBalance=(EditText)mvSpouseContent.findViewById(R.id.et_uncommercial_our_balance);
		metSpouseUncommercialElseBalance=(EditText)mvSpouseContent.findViewById(R.id.et_uncommercial_else_balance);
		metSpouseCommercialFiveLevel1=(EditText)mvSpouseContent.findViewById(R.id.et_commercial_five_level1);
		metSpouseCommercialFiveLevel2=(EditText)mvSpouseContent.findViewById(R.id.et_commercial_five_level2);
		metSpouseCommercialFiveLevel3=(EditText)mvSpouseContent.findViewById(R.id.et_commercial_five_level3);
		mspSpouseCreditAppraise=(Spinner)mvSpouseContent.findViewById(R.id.et_credit_appraise);
		metSpouseAdverseBalance=(EditText)mvSpouseContent.findViewById(R.id.et_adverse_balance);
		metSpouseFirstTimes=(EditText)mvSpouseContent.findViewById(R.id.et_first_times);
		metSpouseSecondTimes=(EditText)mvSpouseContent.findViewById(R.id.et_second_times);
		metSpouseThirdTimes=(EditText)mvSpouseContent.findViewById(R.id.et_third_times);
		metSpouseFirstAmount=(EditText)mvSpouseContent.findViewById(R.id.et_first_amount);
		metSpouseSecondAmount=(EditText)mvSpouseContent.findViewById(R.id.et_second_amount);
		metSpouseThirdAmount=(EditText)mvSpouseContent.findViewById(R.id.et_third_amount);
		mspSpouseAuditConclusion=(Spinner)mvSpouseContent.findViewById(R.id.sp_audit_conclusion);
		metSpouseOverdueReason=(EditText)mvSpouseContent.findViewById(R.id.et_overdue_reason);
		View []vEditTexts=new View[]{metSpouseOverdueReason};
		ViewUtils.disallowInterceptTouchEvent(vEditTexts);
		
		mbtnSpouseQueryCredit.setOnClickListener(mSpouseOnClick);
		mbtnSpouseCreditImpowerConfirm.setOnClickListener(mSpouseOnClick);
		// Titles are read through mContext. This is why onCreateView must set the context before
		// calling init.
		mtvApplicantTitle.setText(mContext.getResources().getString(R.string.str_credit_applicatn));
		mtvSpouseTitle.setText(mContext.getResources().getString(R.string.str_credit_apouse));
		// Spinners are filled last, once every spinner field has been assigned.
		initSpinner();
	}
	
	/**
	 * Applicant section handler. Each successful branch sets mstrType to "1" before calling the
	 * controller, so results arriving later in update are applied to the applicant record.
	 */
	private View.OnClickListener mAppliantOnclick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_query_credit_report:
				mstrType="1";
				// The dialog is built before the user request. Update case 4 writes into this
				// dialog's views and uses mTCreditSystemLoginUser, and both are set by
				// showCreditSetPasswordDialog.
				showCreditSetPasswordDialog();
				mController.getCreditSystemUser();
				break;
			case R.id.btn_credit_impower_confirm:
				// Authorisation needs a loaded applicant record whose wrapped sign path is
				// non-empty. Otherwise a toast is posted and mstrType is left unchanged.
				if(mSaveApllicantCreditQuery!=null&&!Datautils.wrap(mSaveApllicantCreditQuery.getCreditImpowerSign()).isEmpty()){
					mstrType="1";
					mController.generateImpwoer(getGenerate(mSaveApllicantCreditQuery));
				}else{
					mHandler.sendEmptyMessage(MSG_CREDIT_IMPOWER_SIGN_IS_NULL);
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Spouse counterpart of mAppliantOnclick. It sets mstrType to "2" and checks the spouse
	 * record's sign path.
	 */
	private View.OnClickListener mSpouseOnClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_query_credit_report:
				mstrType="2";
				showCreditSetPasswordDialog();
				mController.getCreditSystemUser();
				break;
			case R.id.btn_credit_impower_confirm:
				if(mSaveSpouseCreditQuery!=null&&!Datautils.wrap(mSaveSpouseCreditQuery.getCreditImpowerSign()).isEmpty()){
					mstrType="2";
					mController.generateImpwoer(getGenerate(mSaveSpouseCreditQuery));
				}else{
					mHandler.sendEmptyMessage(MSG_CREDIT_IMPOWER_SIGN_IS_NULL);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Each list is queried from the data dictionary table by category key. The same list backs
	 * both the applicant and spouse spinners, so positions match between them. A null list leaves
	 * both spinners unfilled.
	 */
	@SuppressWarnings("unchecked")
	private void initSpinner() {
		mTDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mListAuditConclusion = mTDataDictionary.query(new Object[]{"conclusion"});
		if (mListAuditConclusion != null) {

			XmlSpinnerUtils.setItems(mContext, mvContent, mListAuditConclusion,
					mspAuditConclusion);
			XmlSpinnerUtils.setItems(mContext, mvContent, mListAuditConclusion,
					mspSpouseAuditConclusion);
		}

		mListCreditAppraise = mTDataDictionary
				.query(new Object[]{"personalcreditrecord"});
		if (mListCreditAppraise != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mListCreditAppraise,
					mspCreditAppraise);
			XmlSpinnerUtils.setItems(mContext, mvContent, mListCreditAppraise,
					mspSpouseCreditAppraise);
		}
	}

	/**
	 * getInstance may return null, in which case a controller is created with mContext.
	 * setmListener(this) registers this fragment so that controller results arrive in update.
	 */
	public void initData() {
		mTCreditQuery=MainApp.mDBMgr.gettCreditQuery();
		mController=CreditQueryController.getInstance();
		if(mController==null){
			mController=new CreditQueryController(mContext);
		}
		mController.setmListener(this);
		mImageLoader=new ImageLoader(MainApp.mRequestQueue,new BitmapLruCache());
		// Read once per view creation. Later changes to these preferences are not seen until
		// onCreateView runs again.
		mstrSerialNo=MainApp.getInstance().getSharePreferencesValue("SEARIALNO");
		mstrApplyOperateDate=MainApp.getInstance().getSharePreferencesValue("SQ_SLRQ");
		
	}
	
	/**
	 * Checks run in order and stop at the first failure, which posts one toast and returns false.
	 * Example: a filled reason with an applicant appraise code of "" posts message 3 and returns
	 * false, and the spouse is never checked. Only the applicant's overdue reason is required.
	 */
	public Boolean isCheckData(){
		Boolean isCheck=true;
		if(Datautils.wrap(metOverdueReason.getText()).isEmpty()){
			mHandler.sendEmptyMessage(MSG_QUERY_OVERDUE_REASON_IS_NULL);
			isCheck=false;
			return isCheck;
		}else{
			Object lCreditAppraise=mspCreditAppraise.getSelectedItem();
			// A null selection or an entry with an empty code both count as no choice.
			if(lCreditAppraise==null||((DataDictionary)lCreditAppraise).getCode().isEmpty()){
				mHandler.sendEmptyMessage(MSG_QUERY_CREDIT_APPRAISE_IS_ERROR);
				isCheck=false;
				return isCheck;
			}else{
				Object lSpouseCreditAppraise=mspSpouseCreditAppraise.getSelectedItem();
				// The spouse appraise is required only when a spouse record was loaded.
				if(mSaveSpouseCreditQuery!=null&&(lSpouseCreditAppraise==null||((DataDictionary)lSpouseCreditAppraise).getCode().isEmpty())){
					mHandler.sendEmptyMessage(MSG_QUERY_SPOUSE_CREDIT_APPRAISE_IS_ERROR);
					isCheck=false;
					return isCheck;
				}
			}
		}
		return isCheck;
	}
	
	/**
	 * Returns null when no applicant record is loaded. Otherwise it writes widget text into the
	 * loaded record objects in place and returns them under "zxMap" and then "zxpoMap".
	 * LinkedHashMap keeps the applicant entry first.
	 */
	public  Map<String, CreditQuery> getSaveData(){
		Map<String, CreditQuery> data = new LinkedHashMap<String, CreditQuery>();
		if(mSaveApllicantCreditQuery==null){
			return null;
		}
		mSaveApllicantCreditQuery.setCommercialOurBalance(metCommercialOurBalance.getText().toString());
		mSaveApllicantCreditQuery.setCommercialElseBalance(metCommercialElseBalance.getText().toString());
		mSaveApllicantCreditQuery.setUncommercialOurBalance(metUncommercialOurBalance.getText().toString());
		mSaveApllicantCreditQuery.setUncommercialElseBalance(metUncommercialElseBalance.getText().toString());
		mSaveApllicantCreditQuery.setFiveLevel1(metCommercialFiveLevel1.getText().toString());
		mSaveApllicantCreditQuery.setFiveLevel2(metCommercialFiveLevel2.getText().toString());
		mSaveApllicantCreditQuery.setFiveLevel3(metCommercialFiveLevel3.getText().toString());
		// Each spinner is read twice: toString gives the display text, and the cast to
		// DataDictionary gives its code. The selection must therefore be a DataDictionary;
		// isCheckData verifies this only for the credit-appraise spinners.
		mSaveApllicantCreditQuery.setCreditAppraise(mspCreditAppraise.getSelectedItem().toString());
		mSaveApllicantCreditQuery.setCreditAppraiseCode(((DataDictionary)mspCreditAppraise.getSelectedItem()).getCode().toString());
		mSaveApllicantCreditQuery.setAdverseBalance(metAdverseBalance.getText().toString());
		mSaveApllicantCreditQuery.setFirstTimes(metFirstTimes.getText().toString());
		mSaveApllicantCreditQuery.setSecondTimes(metSecondTimes.getText().toString());
		mSaveApllicantCreditQuery.setThirdTimes(metThirdTimes.getText().toString());
		mSaveApllicantCreditQuery.setFirstAmount(metFirstAmount.getText().toString());
		mSaveApllicantCreditQuery.setSecondAmount(metSecondAmount.getText().toString());
		mSaveApllicantCreditQuery.setThirdAmount(metThirdAmount.getText().toString());
		mSaveApllicantCreditQuery.setAuditConclusion(mspAuditConclusion.getSelectedItem().toString());
		mSaveApllicantCreditQuery.setAuditConclusionCode(((DataDictionary)mspAuditConclusion.getSelectedItem()).getCode().toString());
		mSaveApllicantCreditQuery.setOverdueReason(metOverdueReason.getText().toString());
		data.put("zxMap", mSaveApllicantCreditQuery);
		// Spouse values are copied only when a spouse record exists, so a hidden spouse section
		// adds no entry.
		if(mSaveSpouseCreditQuery!=null){
			mSaveSpouseCreditQuery.setCommercialOurBalance(metSpouseCommercialOurBalance.getText().toString());
			mSaveSpouseCreditQuery.setCommercialElseBalance(metSpouseCommercialElseBalance.getText().toString());
			mSaveSpouseCreditQuery.setUncommercialOurBalance(metSpouseUncommercialOurBalance.getText().toString());
			mSaveSpouseCreditQuery.setUncommercialElseBalance(metSpouseUncommercialElseBalance.getText().toString());
			mSaveSpouseCreditQuery.setFiveLevel1(metSpouseCommercialFiveLevel1.getText().toString());
			mSaveSpouseCreditQuery.setFiveLevel2(metSpouseCommercialFiveLevel2.getText().toString());
			mSaveSpouseCreditQuery.setFiveLevel3(metSpouseCommercialFiveLevel3.getText().toString());
			mSaveSpouseCreditQuery.setCreditAppraise(mspSpouseCreditAppraise.getSelectedItem().toString());
			mSaveSpouseCreditQuery.setCreditAppraiseCode(((DataDictionary)mspSpouseCreditAppraise.getSelectedItem()).getCode().toString());
			mSaveSpouseCreditQuery.setAdverseBalance(metSpouseAdverseBalance.getText().toString());
			mSaveSpouseCreditQuery.setFirstTimes(metSpouseFirstTimes.getText().toString());
			mSaveSpouseCreditQuery.setSecondTimes(metSpouseSecondTimes.getText().toString());
			mSaveSpouseCreditQuery.setThirdTimes(metSpouseThirdTimes.getText().toString());
			mSaveSpouseCreditQuery.setFirstAmount(metSpouseFirstAmount.getText().toString());
			mSaveSpouseCreditQuery.setSecondAmount(metSpouseSecondAmount.getText().toString());
			mSaveSpouseCreditQuery.setThirdAmount(metSpouseThirdAmount.getText().toString());
			mSaveSpouseCreditQuery.setAuditConclusion(mspSpouseAuditConclusion.getSelectedItem().toString());
			mSaveSpouseCreditQuery.setAuditConclusionCode(((DataDictionary)mspSpouseAuditConclusion.getSelectedItem()).getCode().toString());
			mSaveSpouseCreditQuery.setOverdueReason(metSpouseOverdueReason.getText().toString());
			data.put("zxpoMap", mSaveSpouseCreditQuery);
		}
		return data;
	}
	
	/**
	 * Buttons of the authorisation confirmation dialog built in showGenerateImpowerConfirmDialog.
	 */
	private View.OnClickListener mGenerateImpowerClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.btn_generate_imprower_cancle:
				if(mdgGenerateImpowerConfirm.isShowing()){
					mdgGenerateImpowerConfirm.cancel();
				}
				break;
			case R.id.btn_generate_imprower_confirm:
				// Both branches send the same mSaveGenerateImpower. The test only requires that
				// the section named by mstrType has a record. With mstrType null, nothing is sent
				// and the dialog stays open.
				if(mstrType!=null){
					if(mstrType.equals("1")&&mSaveApllicantCreditQuery!=null){
						mController.cofirmImpower(mSaveGenerateImpower);
					}
					else if(mstrType.equals("2")&&mSaveSpouseCreditQuery!=null){
						mController.cofirmImpower(mSaveGenerateImpower);
					}
				}
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Buttons of the credit-system password dialog.
	 */
	private View.OnClickListener mCreditUserSetClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.btn_dialog_query_credit_report:
				// Builds a fresh user object that copies the identity fields from mLoginUser and
				// takes the account and password from the dialog inputs. The operate time is the
				// current time formatted to the second.
				CreditSystemLoginUser user=new CreditSystemLoginUser();
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Calendar calendar=Calendar.getInstance();
				// If update case 4 found no user row or has not run yet, the click sends nothing
				// and the dialog stays open.
				if(mLoginUser!=null){
					user.setVersion(mLoginUser.getVersion());
					user.setTid(mLoginUser.getTid());
					user.setCreditId(mLoginUser.getCreditId());
					user.setEmployeeNumber(mLoginUser.getEmployeeNumber());
					user.setEmployeeName(mLoginUser.getEmployeeName());
					user.setCreditUser(metCreditNo.getText().toString());
					user.setCreditPassword(metCreditPassword.getText().toString());
					user.setOperateTime(sdf.format(calendar.getTime()));
					// The mode is "I" when the stored user has an empty credit account and "U"
					// otherwise. For example, a stored row with a blank account sends "I" even if
					// the dialog's account field was filled.
					if(Datautils.wrap(mLoginUser.getCreditUser()).isEmpty()){
						mController.commitCreditUser(user, "I");
					}else{
						mController.commitCreditUser(user, "U");
					}
				}
				break;
			case R.id.btn_dialog_query_credit_report_cancel:
				if(mdgSetPassword.isShowing()){
					mdgSetPassword.cancel();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Both records are loaded from the local table by serial number. The applicant record drives
	 * everything else: when it is null, no widget is filled and the spouse section keeps its
	 * current visibility even if a spouse record exists.
	 */
	private void initCreditInfo(String pSerialNo){
		mSaveApllicantCreditQuery=mTCreditQuery.getCreditQuey(pSerialNo, "1");
		mSaveSpouseCreditQuery=mTCreditQuery.getCreditQuey(pSerialNo, "2");
		if(mSaveApllicantCreditQuery!=null){
			String lImpowerPath=mSaveApllicantCreditQuery.getCreditImpowerPath();
			// Passing null for the spouse path makes the spouse section visible, and the check
			// below hides it again when there is no spouse record. Reversing this order would
			// leave an empty spouse section on screen.
			initController(lImpowerPath, null);
			metCommercialOurBalance.setText(Datautils.wrap(mSaveApllicantCreditQuery.getCommercialOurBalance()));
			metCommercialElseBalance.setText(Datautils.wrap(mSaveApllicantCreditQuery.getCommercialElseBalance()));
			metUncommercialOurBalance.setText(Datautils.wrap(mSaveApllicantCreditQuery.getUncommercialOurBalance()));
			metUncommercialElseBalance.setText(Datautils.wrap(mSaveApllicantCreditQuery.getUncommercialElseBalance()));
			metCommercialFiveLevel1.setText(Datautils.wrap(mSaveApllicantCreditQuery.getFiveLevel1()));
			metCommercialFiveLevel2.setText(Datautils.wrap(mSaveApllicantCreditQuery.getFiveLevel2()));
			metCommercialFiveLevel3.setText(Datautils.wrap(mSaveApllicantCreditQuery.getFiveLevel3()));
			metAdverseBalance.setText(Datautils.wrap(mSaveApllicantCreditQuery.getAdverseBalance()));
			metFirstTimes.setText(Datautils.wrap(mSaveApllicantCreditQuery.getFirstTimes()));
			metSecondTimes.setText(Datautils.wrap(mSaveApllicantCreditQuery.getSecondTimes()));
			metThirdTimes.setText(Datautils.wrap(mSaveApllicantCreditQuery.getThirdTimes()));
			metFirstAmount.setText(Datautils.wrap(mSaveApllicantCreditQuery.getFirstAmount()));
			metSecondAmount.setText(Datautils.wrap(mSaveApllicantCreditQuery.getSecondAmount()));
			metThirdAmount.setText(Datautils.wrap(mSaveApllicantCreditQuery.getThirdAmount()));
			String lAuditConclusion=mSaveApllicantCreditQuery.getAuditConclusion();
			// The stored conclusion may be null, the literal text "null" or empty. In all three
			// cases the spinner keeps its default. A match is found by description text, not code,
			// so text absent from the list gives index -1.
			if(lAuditConclusion!=null&&!lAuditConclusion.equals("null")&&!lAuditConclusion.isEmpty()){
				mspAuditConclusion.setSelection(XmlSpinnerUtils.descriptions(mListAuditConclusion).indexOf(lAuditConclusion));
			}
			metOverdueReason.setText(Datautils.wrap(mSaveApllicantCreditQuery.getOverdueReason()));
			if(mSaveSpouseCreditQuery==null){
				mvSpouseContent.setVisibility(View.GONE);
			}else{
				// Called again with both paths so the spouse buttons follow the spouse record. The
				// applicant buttons are set the same way as before.
				initController(lImpowerPath, mSaveSpouseCreditQuery.getCreditImpowerPath());
				metSpouseCommercialOurBalance.setText(Datautils.wrap(mSaveSpouseCreditQuery.getCommercialOurBalance()));
				metSpouseCommercialElseBalance.setText(Datautils.wrap(mSaveSpouseCreditQuery.getCommercialElseBalance()));
				metSpouseUncommercialOurBalance.setText(Datautils.wrap(mSaveSpouseCreditQuery.getUncommercialOurBalance()));
				metSpouseUncommercialElseBalance.setText(Datautils.wrap(mSaveSpouseCreditQuery.getUncommercialElseBalance()));
				metSpouseCommercialFiveLevel1.setText(Datautils.wrap(mSaveSpouseCreditQuery.getFiveLevel1()));
				metSpouseCommercialFiveLevel2.setText(Datautils.wrap(mSaveSpouseCreditQuery.getFiveLevel2()));
				metSpouseCommercialFiveLevel3.setText(Datautils.wrap(mSaveSpouseCreditQuery.getFiveLevel3()));
				metSpouseAdverseBalance.setText(Datautils.wrap(mSaveSpouseCreditQuery.getAdverseBalance()));
				metSpouseFirstTimes.setText(Datautils.wrap(mSaveSpouseCreditQuery.getFirstTimes()));
				metSpouseSecondTimes.setText(Datautils.wrap(mSaveSpouseCreditQuery.getSecondTimes()));
				metSpouseThirdTimes.setText(Datautils.wrap(mSaveSpouseCreditQuery.getThirdTimes()));
				metSpouseFirstAmount.setText(Datautils.wrap(mSaveSpouseCreditQuery.getFirstAmount()));
				metSpouseSecondAmount.setText(Datautils.wrap(mSaveSpouseCreditQuery.getSecondAmount()));
				metSpouseThirdAmount.setText(Datautils.wrap(mSaveSpouseCreditQuery.getThirdAmount()));
				String lSpouseAuditConclusion=mSaveSpouseCreditQuery.getAuditConclusion();
				if(lSpouseAuditConclusion!=null&&!lSpouseAuditConclusion.equals("null")&&!lSpouseAuditConclusion.isEmpty()){
					mspSpouseAuditConclusion.setSelection(XmlSpinnerUtils.descriptions(mListAuditConclusion).indexOf(lSpouseAuditConclusion));
				}
				metSpouseOverdueReason.setText(Datautils.wrap(mSaveSpouseCreditQuery.getOverdueReason()));
			}
		}
	};
	
	/**
	 * An empty authorisation path shows only the confirm button. A non-empty path shows only the
	 * report-query button. An empty spouse path also makes the spouse section visible, while a
	 * non-empty one leaves the section's visibility as it was.
	 */
	private void initController(String pImpowerUrl,String pSpouseImpowerUrl){
		if(Datautils.wrap(pImpowerUrl).isEmpty()){
			mbtnCreditImpowerConfirm.setVisibility(View.VISIBLE);
			mbtnQueryCredit.setVisibility(View.GONE);
		}else{
			mbtnCreditImpowerConfirm.setVisibility(View.GONE);
			mbtnQueryCredit.setVisibility(View.VISIBLE);
		}
		if(Datautils.wrap(pSpouseImpowerUrl).isEmpty()){
			mvSpouseContent.setVisibility(View.VISIBLE);
			mbtnSpouseCreditImpowerConfirm.setVisibility(View.VISIBLE);
			mbtnSpouseQueryCredit.setVisibility(View.GONE);
		}else{
			mbtnSpouseCreditImpowerConfirm.setVisibility(View.GONE);
			mbtnSpouseQueryCredit.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Update case 1 calls this before loading the image, so mivCreditImpower points at this
	 * dialog's ImageView when the image request is made.
	 */
	public void showGenerateImpowerConfirmDialog(){
		mvGenerateImpowerConfirm=LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_imprower_confirm, null);
		mbtnCancle=(Button)mvGenerateImpowerConfirm.findViewById(R.id.btn_generate_imprower_cancle);
		mbtnConfirm=(Button)mvGenerateImpowerConfirm.findViewById(R.id.btn_generate_imprower_confirm);
		mivCreditImpower=(ImageView)mvGenerateImpowerConfirm.findViewById(R.id.iv_credit_Impower);
		mbtnCancle.setOnClickListener(mGenerateImpowerClick);
		mbtnConfirm.setOnClickListener(mGenerateImpowerClick);
		mdgGenerateImpowerConfirm=new Dialog(mContext,R.style.style_config_dialog);
		mdgGenerateImpowerConfirm.setContentView(mvGenerateImpowerConfirm);
		mdgGenerateImpowerConfirm.show();
		// Touches outside do not dismiss the dialog; only its buttons close it.
		mdgGenerateImpowerConfirm.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams=mdgGenerateImpowerConfirm.getWindow().getAttributes();
		mdgGenerateImpowerConfirm.getWindow().setAttributes(lparams);
	}
	
	/**
	 * Also fetches the credit-system user table object that update case 4 queries. Case 4
	 * therefore depends on this dialog having been shown first.
	 */
	public void showCreditSetPasswordDialog(){
		mvCreditSetPassword=LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_set_password, null);
		mbtnCreditSetPasswordCancle=(Button)mvCreditSetPassword.findViewById(R.id.btn_dialog_query_credit_report_cancel);
		mbtnCreditSetPasswordQuery=(Button)mvCreditSetPassword.findViewById(R.id.btn_dialog_query_credit_report);
		mtvWorkerNo=(TextView)mvCreditSetPassword.findViewById(R.id.tv_worker_no);
		mtvWorkerName=(TextView)mvCreditSetPassword.findViewById(R.id.tv_worker_name);
		metCreditNo=(EditText)mvCreditSetPassword.findViewById(R.id.et_credit_no);
		metCreditPassword=(EditText)mvCreditSetPassword.findViewById(R.id.et_credit_password);
		mbtnCreditSetPasswordCancle.setOnClickListener(mCreditUserSetClick);
		mbtnCreditSetPasswordQuery.setOnClickListener(mCreditUserSetClick);
		mdgSetPassword=new Dialog(mContext,R.style.style_config_dialog);
		mdgSetPassword.setContentView(mvCreditSetPassword);
		mdgSetPassword.show();
		mdgSetPassword.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams=mdgSetPassword.getWindow().getAttributes();
		mdgSetPassword.getWindow().setAttributes(lparams);
		mTCreditSystemLoginUser=MainApp.mDBMgr.gettCreditSystemLoginUser();
	}
	
	/**
	 * Hint dialog closed only by its own button, since outside touches are disabled.
	 */
	public void showGenerateImpowerConfirmHintDialog(){
		mvGenerateImpower=LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_hint, null);
		mbtnGenerateImpowerHintConfirm=(Button)mvGenerateImpower.findViewById(R.id.btn_credit_hint_confirm);
		mbtnGenerateImpowerHintConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mdgGenerateImpowerHint.cancel();
			}
		});
		mdgGenerateImpowerHint=new Dialog(mContext, R.style.style_config_dialog);
		mdgGenerateImpowerHint.setContentView(mvGenerateImpower);
		mdgGenerateImpowerHint.show();
		mdgGenerateImpowerHint.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams=mdgGenerateImpowerHint.getWindow().getAttributes();
		mdgGenerateImpowerHint.getWindow().setAttributes(lparams);
	}
	
	/**
	 * Single-button tips dialog. The button cancels it, and outside touches do not.
	 */
	public void showCreditUploadtipsDialog(){
		mvCreditUploadtips=LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_upload_tips, null);
		mbtnCreditUploadTipsConfirm=(Button)mvCreditUploadtips.findViewById(R.id.btn_credit_upload_tips_confirm);
		mbtnCreditUploadTipsConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mdCreditUploadtips.cancel();
			}
		});
		mdCreditUploadtips=new Dialog(mContext,R.style.style_config_dialog);
		mdCreditUploadtips.setContentView(mvCreditUploadtips);
		mdCreditUploadtips.show();
		mdCreditUploadtips.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams=mdCreditUploadtips.getWindow().getAttributes();
		mdCreditUploadtips.getWindow().setAttributes(lparams);
	}

	/**
	 * Copies the serial number, credit id, card id and sign path from the given record, and adds
	 * the current mstrType and the apply date from preferences. The click handlers set mstrType
	 * just before calling this, so the type matches the record passed.
	 */
	private GenerateImpower getGenerate(CreditQuery pCreditQuery){
		GenerateImpower genImpwoer=new GenerateImpower();
		genImpwoer.setSerialNo(pCreditQuery.getSerialno());
		genImpwoer.setCreditId(pCreditQuery.getCreditId());
		genImpwoer.setIdCard(pCreditQuery.getCardId());
		genImpwoer.setSignPath(pCreditQuery.getCreditImpowerSign());
		genImpwoer.setCreditType(mstrType);
		genImpwoer.setOperateDate(mstrApplyOperateDate);
		return genImpwoer;
	}
	
	/**
	 * Turns the message codes into short toasts on the handler's thread. Both appraise codes show
	 * the same text.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_QUERY_AUDIT_CONCLUSION_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_query_audit_conclusion_error_code), Toast.LENGTH_SHORT).show();
				break;
			case MSG_QUERY_OVERDUE_REASON_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_query_overdue_reason_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_QUERY_CREDIT_APPRAISE_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_query_credit_appraise_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_QUERY_SPOUSE_CREDIT_APPRAISE_IS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_query_credit_appraise_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_CREDIT_IMPOWER_SIGN_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_credit_impower_sign_is_null), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Controller callback. The type selects which step finished, and several cases depend on
	 * mstrType and on dialogs built earlier.
	 */
	@Override
	public void update(int type) {
		
		switch (type) {
		//征信授权信息成功
		case 1:
			// Rows are looked up by the serial number from preferences. Only the first row is
			// used, and an empty result opens no dialog.
			List<GenerateImpower> listGenImppwer=MainApp.mDBMgr.gettGenerateImpower().query(new Object[]{mstrSerialNo});
			if(listGenImppwer!=null&&listGenImppwer.size()!=0){
				// The dialog is opened before the image request so the listener targets the
				// current ImageView. The hint dialog is stacked on top only when an image path is
				// present.
				showGenerateImpowerConfirmDialog();
				mSaveGenerateImpower=listGenImppwer.get(0);
				if(!Datautils.wrap(mSaveGenerateImpower.getImpowerUrl()).isEmpty()){
					// The same default drawable serves as both the loading placeholder and the
					// error image.
					ImageLoader.ImageListener listener=ImageLoader.getImageListener(mivCreditImpower, R.drawable.img_sign_default, R.drawable.img_sign_default);
					// The image URL is MainApp.DOWNLOAD followed by the stored path.
					mImageLoader.get(MainApp.DOWNLOAD+Datautils.wrap(mSaveGenerateImpower.getImpowerUrl()),listener);
					showGenerateImpowerConfirmHintDialog();
					
				}
			}
			break;
		//加载征信信息
		case 2:
			initCreditInfo(mstrSerialNo);
			break;
		//征信授权确认成功
		case 3:
			// Assumes the confirmation dialog was built by an earlier case 1.
			if(mdgGenerateImpowerConfirm.isShowing()){
				mdgGenerateImpowerConfirm.cancel();
			}
			// Switches the buttons of the section named by mstrType to report query, the same
			// state initController gives for a non-empty path.
			if(mstrType.equals("1")&&mSaveApllicantCreditQuery!=null){
				mbtnCreditImpowerConfirm.setVisibility(View.GONE);
				mbtnQueryCredit.setVisibility(View.VISIBLE);
			}
			if(mstrType.equals("2")&&mSaveSpouseCreditQuery!=null){
				mbtnSpouseCreditImpowerConfirm.setVisibility(View.GONE);
				mbtnSpouseQueryCredit.setVisibility(View.VISIBLE);
			}
			break;
		//获取征信系统用户
		case 4:
			// Only the first user row fills the dialog. An empty table leaves the inputs blank and
			// mLoginUser unchanged.
			List<CreditSystemLoginUser> listSysuser=mTCreditSystemLoginUser.query();
			if(listSysuser!=null&&listSysuser.size()>0){
				mLoginUser=listSysuser.get(0);
				mtvWorkerNo.setText(Datautils.wrap(mLoginUser.getEmployeeNumber()));
				mtvWorkerName.setText(Datautils.wrap(mLoginUser.getEmployeeName()));
				metCreditNo.setText(Datautils.wrap(mLoginUser.getCreditUser()));
				metCreditPassword.setText(Datautils.wrap(mLoginUser.getCreditPassword()));
			}
			break;
		//征信系统登陆
		case 5:
			// The password dialog is closed before the report activity starts.
			if(mdgSetPassword.isShowing()){
				mdgSetPassword.cancel();
			}
			Intent reportIntent=new Intent();
			reportIntent.setClass(mContext, CreditReportActivity.class);
			// The "creditID" extra comes from the record of the current section. If neither test
			// matches, the activity starts without the extra.
			if(mstrType.equals("1")&&mSaveApllicantCreditQuery!=null){
				reportIntent.putExtra("creditID", mSaveApllicantCreditQuery.getCreditId());
			}
			if(mstrType.equals("2")&&mSaveSpouseCreditQuery!=null){
				reportIntent.putExtra("creditID", mSaveSpouseCreditQuery.getCreditId());
			}
			startActivity(reportIntent);
			break;
		default:
			break;
		}
	}

}
