/*
 * Drives the inspection conclusion form: a written analysis, an initial-classification spinner,
 * four credit-status radio buttons, read-only original amounts, three editable amounts whose sum
 * is shown as the total, and a drawn signature. onCreateView inflates the layout, initial binds
 * the views and listeners, and initData loads the spinner, reads the inspection number and
 * registers this fragment as the controller's listener. The controller then calls update: type 1
 * fills the form from the stored record, type 2 shows the closing dialog and type 3 records the
 * uploaded signature and loads its image. A host calls isCheckData, which posts a message code to
 * mHandler for a toast on the first failure, and only then getSaveData to build the record.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.dorvivia.secure.comm.Base64Util;
import com.dorvivia.utils.BitmapHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.InspectionConclusionController;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TInspectionConclusion;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.InspectionConclusion;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.Date;
import java.util.List;

/**
 * Implements LogicUtils so a host can validate and collect the form, OnClickListener for the
 * signature image, and the controller's listener so upload and load results come back through
 * update.
 */
public class InspectConclusFragment extends Fragment implements LogicUtils<InspectionConclusion>, View.OnClickListener,InspectionConclusionController.UpdateviewListener{
	/**
	 * Message codes for missing fields; isCheckData posts one of them and mHandler maps each to
	 * its toast text, so every code must stay distinct.
	 */
	private static final int MSG_CONCLUS_INITIALCLASSIFICATION_IS_NULL = 1;
	private static final int MSG_CONCLUS_CREDITSTATUS_IS_NULL = 2;
	private static final int MSG_CONCLUS_REASONFORCLASSIFICATION_IS_NULL = 3;
	private static final int MSG_CONCLUS_ORIGINALMORTGAGECREDITAMO_IS_NULL = 4;
	private static final int MSG_CONCLUS_ORIGINALGUARANTEECREDITAMOUNT_IS_NULL = 5;
	private static final int MSG_CONCLUS_CREDITAMOUNT_IS_NULL = 6;
	private static final int MSG_CONCLUS_ORIGINALCREDITTOTALAMOUNT_IS_NULL = 7;
	private static final int MSG_CONCLUS_MORTGAGECREDITAMOUNT_IS_NULL = 8;
	private static final int MSG_CONCLUS_CREDITAMOUNTGUARANTEED_IS_NULL = 9;
	private static final int MSG_CONCLUS_CREDITAMOUNTPROPOSED_IS_NULL = 16;
	private static final int MSG_CONCLUS_TOTALCREDIT_IS_NULL = 17;
	private static final int MSG_CONCLUS_ANALYSIS_IS_NULL = 18;
	private static final int MSG_CONCLUS_SIGN_IS_NULL = 19;
	
	/**匹配校验错误*/
	public static final int MSG_CONCLUS_MAINTAIN_ERROR = 20;
	/**
	 * Codes for a credit status that does not match the totals, posted by isCheckData after all
	 * fields are present.
	 */
	public static final int MSG_CONCLUS_REDUCTIONS_ERROR = 21;
	public static final int MSG_CONCLUS_INCREASE_ERROR = 22;
	public static final int MSG_CONCLUS_CANCEL_ERROR = 23;
	
	/**
	 * Set either by the one-argument constructor or, when that was not used, from getActivity in
	 * onCreateView.
	 */
	private Context mContext;
	private TInspectionConclusion mtInspectionConclusion;
	/**
	 * Record being edited: null until update type 1 loads one or getSaveData creates one;
	 * mRadioListener copies original amounts from it.
	 */
	private InspectionConclusion mConclusion;
	private ImageLoader mImageLoader;
	/**
	 * Filled by initSpinner; update type 1 looks up the saved class by its description's index in
	 * this list, so initData must run before any load.
	 */
	private List<DataDictionary> mListInitialClassification;
	/**
	 * Either the shared controller instance or a new one; this fragment is set as its listener in
	 * initData.
	 */
	private InspectionConclusionController mConclusionController;
	
	private EditText metConclusAnalysis;// 结果分析
	private Spinner mspInitialClassification;// 初步分类
	private RadioButton mrbMaintain;
	private RadioButton mrbReductions;
	private RadioButton mrbIncrease;
	private RadioButton mrbCancel;
	private EditText metReasonForClassification;// 分类原因
	private TextView mtvOriginalMortgageCreditAmo;// 原有抵押信用金额
	private TextView mtvOriginalGuaranteeCreditAmount;// 原有担保信用金额
	private TextView mtvOriginalCreditTotalAmount;// 原有信用总额
	private TextView mtvCreditAmount;// 授信本金
	private EditText metMortgageCreditAmount;// 抵押信用金额
	private EditText metCreditAmountGuaranteed;// 担保信用金额
	private EditText metCreditAmountProposed;
	private TextView mtvTotalCredit;// 信用总额
	private TextView metInspectionMan;// 调查人
	private TextView metCoInspector;
	private TextView metPendragon;
	private TextView metGroupLeader;
	private ImageView mivConclusSign;//结论签名
	private LinearLayout mlinearConclusSign;
	
	/**
	 * Intent extra "PARAM"; the value "BROWSE" hides the signature area and makes update show the
	 * stored amounts instead of simulating a status click.
	 */
	private String mstrOperateTag;
	
	/**
	 * Read from the shared preference "ACQUISITNO"; used as the query key for the stored record,
	 * the serial number of a new record and the key of a signature upload.
	 */
	private String mstrQuartAnspectId;//实地调查号码
	/**
	 * Set only by update type 3; isCheckData rejects the form while it is empty and getSaveData
	 * stores it as the sign number.
	 */
	private String mstrConclusSign;//签字档案号
	//签名屏
	private Dialog mdgSign;
	/**
	 * Created anew by each showSignDialog call; the confirm button reads its path and bitmap.
	 */
	private PaintView mPaintView;
	private Bitmap mSignBitmap;
	private FrameLayout mFrameLayout;
	private Button mBtnOK;
	private Button mBtnCancel;
	//提交结束对话框
	private Dialog mdgAcquisitMsg;
	private TextView mtvAcquisitMsg;
	private Button mbtnMsgConfirm;
	
	/**
	 * Root view inflated in onCreateView; initial looks up every widget in it, so it must exist
	 * first.
	 */
	private View mvContent;
	
    /**
     * Created at field initialisation, so it uses the looper of the thread that constructs the
     * fragment; isCheckData only posts, so the toast appears after it has returned.
     */
    Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CONCLUS_ANALYSIS_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_conclusanalysis),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_INITIALCLASSIFICATION_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_initialclassification),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_CREDITSTATUS_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_creditstatus),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_REASONFORCLASSIFICATION_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_reasonforclassification),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_ORIGINALMORTGAGECREDITAMO_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_originalmortgagecreditamo),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_ORIGINALGUARANTEECREDITAMOUNT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_originalguaranteecreditamount),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_CREDITAMOUNT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_creditamount),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_ORIGINALCREDITTOTALAMOUNT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_originalcredittotalamount),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_MORTGAGECREDITAMOUNT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_mortgagecreditamount),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_CREDITAMOUNTGUARANTEED_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_creditamountguaranteed),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_CREDITAMOUNTPROPOSED_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_creditamountproposed),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_TOTALCREDIT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_conclus_totalcredit),
						Toast.LENGTH_SHORT).show();
				break;
			// Reuses the loan customer's missing-signature text.
			case MSG_CONCLUS_SIGN_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_loan_customer_sigin_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			/** 校验错误*/
			case MSG_CONCLUS_MAINTAIN_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_conclus_maintain_error),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_CONCLUS_REDUCTIONS_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_conclus_reductions_error),
						Toast.LENGTH_SHORT).show();
				break;

			case MSG_CONCLUS_INCREASE_ERROR:
				Toast.makeText(mContext, getString(R.string.msg_conclus_increase_error),
						Toast.LENGTH_SHORT).show();
				break;	

			default:
				break;
			}

			// Runs after every case, including codes with no case of their own, which fall to
			// default and show nothing.
			super.handleMessage(msg);
		}
		
	};
	
	/**
	 * Used when Android recreates the fragment; mContext is then null and onCreateView takes it
	 * from getActivity.
	 */
	public InspectConclusFragment(){
		
	} 
	
    public InspectConclusFragment(Context pContext){
		this.mContext = pContext;
	} 
    
    
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A context passed to the constructor wins; otherwise the hosting activity is used.
		if(mContext==null)
			mContext = getActivity();
		mvContent = inflater.inflate(R.layout.fragment_inspect_conclusion, container, false);
		// initial must come first: initData and the listeners rely on the widgets it binds.
		initial();
		initData();
		return mvContent;
	}
	
    /*金额输入框焦点事件监听类*/
    View.OnFocusChangeListener mAmountOnFoocuslistenr = new View.OnFocusChangeListener() {
    	
    	// The total is recomputed when an amount field loses focus, not on each keystroke.
    	@Override
		public void onFocusChange(View edit, boolean focus) {
			if(!focus){
				mtvTotalCredit.setText(String.valueOf(getToalAmount()));
			}
		}
	};
    /**
     * Sums the three editable amounts, and a blank field counts as 0. For example, "1000", "" and
     * "500.5" give 1500.5. Text that does not parse, such as a lone ".", counts as 0 too.
     */
    public double getToalAmount( ){
    	double lAMount=0;
    	if(!Datautils.wrap(metMortgageCreditAmount.getText()).isEmpty())
    		lAMount += parseAmount(metMortgageCreditAmount.getText().toString());
    	if(!Datautils.wrap(metCreditAmountGuaranteed.getText()).isEmpty())
    		lAMount += parseAmount(metCreditAmountGuaranteed.getText().toString());
    	if(!Datautils.wrap(metCreditAmountProposed.getText()).isEmpty())
    		lAMount += parseAmount(metCreditAmountProposed.getText().toString());
    	return lAMount;
	}

	/**
	 * Double.parseDouble also accepts forms such as "1e3" (1000) and ignores surrounding spaces;
	 * anything else it rejects falls back to 0.
	 */
	private double parseAmount(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

    /** 
     * Get the layout component of the current view
     */
    @Override
    public void initial(){
        // Binds every widget from mvContent; a missing id in the layout would leave a null field
        // and fail at the first use.
        metConclusAnalysis = (EditText) mvContent.findViewById(R.id.et_conclus_analysis);
    	mspInitialClassification =  (Spinner) mvContent.findViewById(R.id.sp_conclus_initialclassification);
        mrbMaintain = (RadioButton) mvContent.findViewById(R.id.rb_conclus_maintain);
        mrbReductions = (RadioButton) mvContent.findViewById(R.id.rb_conclus_reductions);
        mrbIncrease = (RadioButton) mvContent.findViewById(R.id.rb_conclus_increase);
        mrbCancel = (RadioButton) mvContent.findViewById(R.id.rb_conclus_cancel);
        // All four status buttons share one listener, which switches the amount fields on or off
        // and fills them.
        mrbMaintain.setOnClickListener(mRadioListener);
        mrbReductions.setOnClickListener(mRadioListener);
        mrbIncrease.setOnClickListener(mRadioListener);
        mrbCancel.setOnClickListener(mRadioListener);
    	
	    metReasonForClassification = (EditText) mvContent.findViewById(R.id.et_spot_analysis_description_evaluat);
	    mtvOriginalMortgageCreditAmo = (TextView) mvContent.findViewById(R.id.tv_conclus_originalmortgagecreditamo);
	    mtvOriginalGuaranteeCreditAmount = (TextView) mvContent.findViewById(R.id.tv_conclus_originalguaranteecreditamount);
	    mtvOriginalCreditTotalAmount = (TextView) mvContent.findViewById(R.id.tv_conclus_originalcredittotalamount);
	    mtvCreditAmount = (TextView) mvContent.findViewById(R.id.tv_conclus_creditamount);
	    metMortgageCreditAmount = (EditText) mvContent.findViewById(R.id.et_conclus_mortgagecreditamount);
	    metCreditAmountGuaranteed = (EditText) mvContent.findViewById(R.id.et_conclus_creditamountguaranteed);
	    metCreditAmountProposed = (EditText) mvContent.findViewById(R.id.et_conclus_creditamountproposed);
	    mtvTotalCredit = (TextView) mvContent.findViewById(R.id.tv_conclus_totalcredit);
	    metInspectionMan = (TextView) mvContent.findViewById(R.id.tv_conclus_inspectionman);
	    metCoInspector = (TextView) mvContent.findViewById(R.id.tv_conclus_coinspector);
	    metPendragon = (TextView) mvContent.findViewById(R.id.tv_conclus_pendragon);
	    metGroupLeader = (TextView) mvContent.findViewById(R.id.tv_survey_respondents);
	    mivConclusSign = (ImageView) mvContent.findViewById(R.id.iv_conclus_sign);
	    mlinearConclusSign = (LinearLayout) mvContent.findViewById(R.id.linear_conclus_sign);
		mivConclusSign.setOnClickListener(this);
		
        // getActivity is attached during onCreateView, so the intent can be read here.
        mstrOperateTag = getActivity().getIntent().getStringExtra("PARAM");
        // In browse mode the signature area is hidden, so no new signature can be started.
        if(Datautils.wrap(mstrOperateTag).equals("BROWSE"))
        	mlinearConclusSign.setVisibility(LinearLayout.GONE);
        
        // One focus listener on all three editable amounts keeps the total in step with any of
        // them.
        metMortgageCreditAmount.setOnFocusChangeListener(mAmountOnFoocuslistenr);
        metCreditAmountGuaranteed.setOnFocusChangeListener(mAmountOnFoocuslistenr);
        metCreditAmountProposed.setOnFocusChangeListener(mAmountOnFoocuslistenr);
	}
    
    /**
     * Queries the dictionary for "initialClassification"; a null result leaves the spinner empty,
     * so its selected item is null, which isCheckData reports as a missing classification.
     */
    private void initSpinner(){
    	TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
    	mListInitialClassification = tDataDictionary.query(new Object[]{"initialClassification"});
    	if(mListInitialClassification!=null)
    	XmlSpinnerUtils.setItems(mContext,  mvContent, mListInitialClassification, mspInitialClassification);	 
    }
    
	@Override
	public void initData(){
		initSpinner();
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		mtInspectionConclusion = MainApp.mDBMgr.gettInspectionConclusion();
	    // Uses a BitmapLruCache in memory and the app's shared request queue; only update type 3
	    // loads through it.
	    mImageLoader = new ImageLoader(MainApp.mRequestQueue, new BitmapLruCache());
	    // getInstance may return null, in which case a controller is built here; either way this
	    // fragment becomes its listener.
	    mConclusionController = InspectionConclusionController.getInstance();
	    if(mConclusionController==null)
	    	mConclusionController = new InspectionConclusionController(mContext);
	    mConclusionController.setmListener(this);
	}
    
	@Override
    public InspectionConclusion getSaveData() {
		if(mConclusion==null){
			mConclusion = new InspectionConclusion();
			mConclusion.setSerialNo(mstrQuartAnspectId);			
		}
		// Stored as "1" to "4", or "0" when no status is checked.
		mConclusion.setCreditStatus(String.valueOf(getCreditStatus()));
		mConclusion.setInitialClassification(((DataDictionary)mspInitialClassification.getSelectedItem()).getCode());//初步担保等级编码
		mConclusion.setReasonForClassification(metReasonForClassification.getText().toString());// 分类原因
		mConclusion.setOriginalMortgageCreditAmo(mtvOriginalMortgageCreditAmo.getText().toString());// 原有抵押信用金额
		mConclusion.setOriginalGuaranteeCreditAmount(mtvOriginalGuaranteeCreditAmount.getText().toString());// 原有担保信用金额
		mConclusion.setOriginalCreditTotalAmount(mtvOriginalCreditTotalAmount.getText().toString());// 原有信用总额
		mConclusion.setCreditAmount(mtvCreditAmount.getText().toString());// 授信本金
		mConclusion.setMortgageCreditAmount(metMortgageCreditAmount.getText().toString());// 抵押信用金额
		mConclusion.setCreditAmountGuaranteed(metCreditAmountGuaranteed.getText().toString());// 担保信用金额
		mConclusion.setCreditAmountProposed(metCreditAmountProposed.getText().toString());
		// Recomputed from the three fields rather than read from mtvTotalCredit, which a status
		// click may have set from the original total.
		mConclusion.setTotalCredit(String.valueOf(getToalAmount()));// 信用总额
		mConclusion.setInspectionMan(metInspectionMan.getText().toString());// 调查人
		mConclusion.setCoInspector(metCoInspector.getText().toString());
		mConclusion.setPendragon(metPendragon.getText().toString());
		mConclusion.setGroupLeader(metGroupLeader.getText().toString());
		mConclusion.setAnalysisConclusion(metConclusAnalysis.getText().toString());// 结论分析
		mConclusion.setSignNo(mstrConclusSign);//签名
		return mConclusion;
	}

	@Override
	public boolean isCheckData() {
		// Checks run in a fixed order and stop at the first failure, so the user sees one toast
		// per attempt.
		if (Datautils.wrap(metConclusAnalysis.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_ANALYSIS_IS_NULL);
			return false;
		} else if (mspInitialClassification.getSelectedItem()==null
				|| ((DataDictionary)mspInitialClassification.getSelectedItem()).getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_INITIALCLASSIFICATION_IS_NULL);
			return false;
		} else if (Datautils.wrap(metReasonForClassification.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_REASONFORCLASSIFICATION_IS_NULL);
			return  false;
		} else if (Datautils.wrap(mtvOriginalMortgageCreditAmo.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_ORIGINALMORTGAGECREDITAMO_IS_NULL);
			return  false;
		} else if (Datautils.wrap(mtvOriginalGuaranteeCreditAmount.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_ORIGINALGUARANTEECREDITAMOUNT_IS_NULL);
			return  false;
		} else if (Datautils.wrap(mtvOriginalCreditTotalAmount.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_ORIGINALCREDITTOTALAMOUNT_IS_NULL);
			return  false;
		} else if (Datautils.wrap(mtvCreditAmount.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITAMOUNT_IS_NULL);
			return  false;
		} else if (Datautils.wrap(metMortgageCreditAmount.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_MORTGAGECREDITAMOUNT_IS_NULL);
			return  false;
		} else if (Datautils.wrap(metCreditAmountGuaranteed.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITAMOUNTGUARANTEED_IS_NULL);
			return  false;
		} else if (Datautils.wrap(metCreditAmountProposed.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITAMOUNTPROPOSED_IS_NULL);
			return  false;
		} else if (Datautils.wrap(mtvTotalCredit.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_TOTALCREDIT_IS_NULL);
			return  false;
		} else if (getCreditStatus()==0) {
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITSTATUS_IS_NULL);
			return  false;
		}
		//处理校验
		//原贷款总额与授信金额一致
		double originalCreditTotalAmount = Double.parseDouble(Datautils.fomat(mtvOriginalCreditTotalAmount.getText().toString(), "0.00"));
		double totalCredit = Double.parseDouble(Datautils.fomat(String.valueOf(getToalAmount()), "0.00"));
		if(mrbMaintain.isChecked() && originalCreditTotalAmount!= totalCredit){
			mHandler.sendEmptyMessage(MSG_CONCLUS_MAINTAIN_ERROR);
			return false;
		}
		if(mrbReductions.isChecked() && originalCreditTotalAmount<= totalCredit){
			mHandler.sendEmptyMessage(MSG_CONCLUS_REDUCTIONS_ERROR);
			return false;
		}
		if(mrbIncrease.isChecked() && originalCreditTotalAmount>= totalCredit){
			mHandler.sendEmptyMessage(MSG_CONCLUS_INCREASE_ERROR);
			return false;
		}
		
		// The signature is checked last, so a signed form still needs every field and a consistent
		// status.
		if(Datautils.wrap(mstrConclusSign).isEmpty()){
			mHandler.sendEmptyMessage(MSG_CONCLUS_SIGN_IS_NULL);
			return  false;
		}
		return true;
	}

	@Override
	public void update(int type,String path) {
		switch (type) {
		case 1:// 加载数据
			// Queries by inspection number and uses the first record; no record leaves the form as
			// it is.
			List<InspectionConclusion> inConclusions = MainApp.mDBMgr.gettInspectionConclusion().query(new Object[]{mstrQuartAnspectId});
			if(inConclusions==null || inConclusions.size()==0)
				return;
			mConclusion = inConclusions.get(0);
			if(mConclusion==null)
				return;
	        // An empty stored status is treated as "1", so the maintain button is checked.
	        String creditStatus = Datautils.wrap(mConclusion.getCreditStatus());
	        if(creditStatus.length()==0) creditStatus = "1";
			switchCreditStatus(creditStatus);
			String lstrtInitialClassification=mConclusion.getInitialClassName();
			// Matches by class name against the dictionary descriptions, not by code, so the list
			// from initSpinner must be loaded.
			if(!Datautils.wrap(lstrtInitialClassification).isEmpty())
				mspInitialClassification.setSelection(XmlSpinnerUtils.descriptions(mListInitialClassification).indexOf(lstrtInitialClassification),true);
			metConclusAnalysis.setText(Datautils.wrap(mConclusion.getAnalysisConclusion()));// 结论分析
			metReasonForClassification.setText(Datautils.wrap(mConclusion.getReasonForClassification()));// 分类原因
			mtvOriginalMortgageCreditAmo.setText(Datautils.wrap(mConclusion.getOriginalMortgageCreditAmo()));// 原有抵押信用金额
			mtvOriginalGuaranteeCreditAmount.setText(Datautils.wrap(mConclusion.getOriginalGuaranteeCreditAmount()));// 原有担保信用金额
			mtvOriginalCreditTotalAmount.setText(Datautils.wrap(mConclusion.getOriginalCreditTotalAmount()));// 原有信用总额
			mtvCreditAmount.setText(Datautils.wrap(mConclusion.getCreditAmount()));// 授信本金
			// In browse mode the stored amounts are shown as they are. Otherwise callCreditStatus
			// runs the status listener: maintain copies the original amounts, cancel writes zeros,
			// and status 2 or 3 only enables the fields and refreshes the total.
			if(Datautils.wrap(mstrOperateTag).equals("BROWSE")){
				metMortgageCreditAmount.setText(Datautils.wrap(mConclusion.getMortgageCreditAmount()));// 抵押信用金额
				metCreditAmountGuaranteed.setText(Datautils.wrap(mConclusion.getCreditAmountGuaranteed()));// 担保信用金额
				metCreditAmountProposed.setText(Datautils.wrap(mConclusion.getCreditAmountProposed()));
				mtvTotalCredit.setText(String.valueOf(getToalAmount()));// 信用总额
			}else{
				callCreditStatus(creditStatus);
			}
			metInspectionMan.setText(Datautils.wrap(mConclusion.getInspectionMan()));// 调查人
			metCoInspector.setText(Datautils.wrap(mConclusion.getCoInspector()));
			metPendragon.setText(Datautils.wrap(mConclusion.getPendragon()));
			metGroupLeader.setText(Datautils.wrap(mConclusion.getGroupLeader()));
			break;
		case 2:// 提交结果
			// Type 2 shows path as the closing message; confirming it finishes the activity.
			showEndDialog(path);	
			break;
		case 3:// 签名上传完成
			// Type 3 receives the uploaded signature number, closes the sign dialog if still shown
			// and loads the image from MainApp.DOWNLOAD plus that number.
			mstrConclusSign = path;
			if(mdgSign != null && mdgSign.isShowing())
				mdgSign.dismiss();
			// The default drawable stays while loading and on error.
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(mivConclusSign,
			R.drawable.img_sign_default, R.drawable.img_sign_default);
			// Fixes the image to 200 by 130 dp before the load so the signature fits its area.
			LinearLayout.LayoutParams param = new  LinearLayout.LayoutParams(ScaleUtils.toDip(200), ScaleUtils.toDip(130));
	        mivConclusSign.setLayoutParams(param);
			mImageLoader.get(MainApp.DOWNLOAD + Datautils.wrap(mstrConclusSign), listener);	
			break;
		default:
			break;
		}
	}
	
	/**
	* @Title: showSignDialog
	* @Description: 签字屏幕
	 */
	private void showSignDialog() {

		// Builds a fresh dialog each time with a PaintView sized to the screen inside the frame.
		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_impower_sign, null);  
				mFrameLayout = (FrameLayout) mView.findViewById(R.id.frame_sign);
		mPaintView = new PaintView(mContext, ScaleUtils.SCREEN_WIDTH,
				ScaleUtils.SCREEN_HEIGHT);
		mFrameLayout.addView(mPaintView);
		mPaintView.requestFocus();
		mBtnOK = (Button) mView.findViewById(R.id.btn_impower_confirm);
		mBtnCancel = (Button) mView.findViewById(R.id.btn_impower_cancel);
		mBtnOK.setOnClickListener(mSignDgListener);
		mBtnCancel.setOnClickListener(mSignDgListener);
		// Outside touches do not close it; the window attributes are read and written back
		// unchanged.
		mdgSign = new Dialog(mContext, R.style.style_config_dialog);
		mdgSign.setContentView(mView);
		mdgSign.show();
		mdgSign.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lparams = mdgSign.getWindow().getAttributes();
		mdgSign.getWindow().setAttributes(lparams);
	}
	
	/* 结束对话框*/
	private void showEndDialog(String msg) {
		// Closing dialog holding the controller's message; touching outside does not dismiss it.
		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_acquisit_end, null);
		mtvAcquisitMsg = (TextView) mView.findViewById(R.id.tv_acquisit_msg);
		mtvAcquisitMsg.setText(msg);
		mbtnMsgConfirm = (Button) mView.findViewById(R.id.btn_acquisit_msg_confirm);
		mbtnMsgConfirm.setOnClickListener(mShowEndListener);
		
		mdgAcquisitMsg = new Dialog(mContext, R.style.style_config_dialog);
		mdgAcquisitMsg.setContentView(mView);
		mdgAcquisitMsg.show();
		mdgAcquisitMsg.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lparams = mdgAcquisitMsg
				.getWindow().getAttributes();
		mdgAcquisitMsg.getWindow().setAttributes(lparams);
	}

	/**
	 * Dismisses the closing dialog and finishes the hosting activity, ending the form.
	 */
	private View.OnClickListener mShowEndListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mdgAcquisitMsg!=null)
					mdgAcquisitMsg.dismiss();
				getActivity().finish();			
			}

		};
	/**
	 * Confirm uploads the drawing; cancel closes the dialog. After a confirm the dialog stays open
	 * until update type 3 closes it.
	 */
	private View.OnClickListener mSignDgListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_impower_confirm:
				// An empty drawing path shows a hint and keeps the dialog open.
				if (mPaintView.getPath().isEmpty()) {
					Toast.makeText(mContext,mContext.getString(R.string.msg_hint_signature),
					Toast.LENGTH_SHORT).show();
					return;
				}
				mSignBitmap = mPaintView.getPaintBitmap();
				// 上传图片
				if (mSignBitmap != null){
					// The name is the current time in milliseconds, such as "1700000000000"; the
					// bitmap bytes go as Base64 text together with the inspection number. A null
					// bitmap sends nothing.
					mConclusionController.updateSignature(
							new StringBuilder(String.valueOf(new Date().getTime()))
									.toString(),
							Base64Util.encode(BitmapHelper
									.convertBitmap2Bytes(mSignBitmap)),
							mstrQuartAnspectId);
				}
				break;
			case R.id.btn_impower_cancel:
				// Only closes the dialog; mstrConclusSign keeps any earlier signature.
				if (mdgSign.isShowing()) {
					mdgSign.cancel();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Only the signature image registers this listener, so any click here opens the sign dialog.
	 */
	@Override
	public void onClick(View v) {
		showSignDialog();
	}
	
	/**
	 * Runs for real clicks and for callCreditStatus; the total is refreshed first from whatever
	 * the fields hold.
	 */
	private View.OnClickListener mRadioListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mtvTotalCredit.setText(String.valueOf(getToalAmount()));//信用总额
			
			// True for every button except cancel, so the other three enable the amount fields and
			// cancel disables them with the plain background.
			boolean isCancel = v.getId() != R.id.rb_conclus_cancel;			
			metMortgageCreditAmount.setClickable(isCancel);
			metMortgageCreditAmount.setEnabled(isCancel);
			metCreditAmountGuaranteed.setClickable(isCancel);
			metCreditAmountGuaranteed.setEnabled(isCancel);
			metCreditAmountProposed.setClickable(isCancel);
			metCreditAmountProposed.setEnabled(isCancel);
			int background = isCancel?R.drawable.selector_edit_text_default:R.drawable.edit_text_input_normal;
			metMortgageCreditAmount.setBackgroundResource(background);
			metCreditAmountGuaranteed.setBackgroundResource(background);
			metCreditAmountProposed.setBackgroundResource(background);

			switch (v.getId()) {
			// Copies from mConclusion, which is set by update type 1 or getSaveData, and does
			// nothing while it is null.
			case R.id.rb_conclus_maintain://维持
				if(mConclusion==null)
					break;

				metCreditAmountProposed.setText(Datautils.wrap(mConclusion.getCreditAmount()));
				metCreditAmountGuaranteed.setText(Datautils.wrap(mConclusion.getOriginalGuaranteeCreditAmount()));
				metMortgageCreditAmount.setText(Datautils.wrap(mConclusion.getOriginalMortgageCreditAmo()));
				mtvTotalCredit.setText(Datautils.wrap(mConclusion.getOriginalCreditTotalAmount()));
				break;
			case R.id.rb_conclus_cancel://注销
				metCreditAmountProposed.setText("0.00");
				metCreditAmountGuaranteed.setText("0.00");
				metMortgageCreditAmount.setText("0.00");
				mtvTotalCredit.setText("0.00");
				
				break;
			default:
				break;
			}
		}
	};
	
	/**回填客户授信状态*/
	private void switchCreditStatus(String strCreditStatus) {
		// Maps 1 to maintain, 2 to reductions, 3 to increase and 4 to cancel; any other number
		// checks nothing, and text that is not a number makes parseInt throw.
		int creditStatus = Integer.parseInt(strCreditStatus);
		switch (creditStatus) {
		case 1:
			mrbMaintain.setChecked(true);
			break;
		case 2:
			mrbReductions.setChecked(true);
			break;
		case 3:
			mrbIncrease.setChecked(true);
			break;
		case 4:
			mrbCancel.setChecked(true);
			break;
		}
	}
	
	/**模拟单击状态按钮*/
	private void callCreditStatus(String strCreditStatus) {
		// Uses the same 1 to 4 mapping but performs a click, so mRadioListener fills and enables
		// the amount fields.
		int creditStatus = Integer.parseInt(strCreditStatus);
		switch (creditStatus) {
		case 1:
			mrbMaintain.callOnClick();
			break;
		case 2:
			mrbReductions.callOnClick();
			break;
		case 3:
			mrbIncrease.callOnClick();
			break;
		case 4:
			mrbCancel.callOnClick();
			break;
		}
	}

	/**
	 * Inverse of switchCreditStatus: 0 when none is checked, and a later button wins if several
	 * were checked.
	 */
	private int getCreditStatus() {
		int creditStatus = 0;
		if (mrbMaintain.isChecked())
			creditStatus = 1;
		if (mrbReductions.isChecked())
			creditStatus = 2;
		if (mrbIncrease.isChecked())
			creditStatus = 3;
		if (mrbCancel.isChecked())
			creditStatus = 4;
		return creditStatus;
	}
	
}
