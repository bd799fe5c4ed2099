/*
 * Shows and edits an inspection conclusion: a classification spinner, four credit-status radio
 * buttons, original and new credit amounts, and the names of the people involved. onCreateView
 * inflates the layout, fills in mContext, binds the views and spinner in initial(), then loads the
 * record with key 1 into them in initData(). Text watchers on the three editable amounts recompute
 * the displayed total credit as the user types. isCheckData() validates the fields in a fixed
 * order and reports the first problem through mHandler as a toast. getSaveData() copies the widget
 * values back into the loaded record, or into a new one.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.InspectionConclusion;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * 调查结论表
 */
public class ConclusInspectionFragment extends Fragment implements LogicUtils<InspectionConclusion> {
	/**
	 * Root view of the inflated layout; every findViewById goes through it, so it must be set
	 * before initial() runs.
	 */
	private View mvContent;
	private Spinner mspInitialClassification;
	private RadioButton mrbMaintain;
	private RadioButton mrbReductions;
	private RadioButton mrbIncrease;
	private RadioButton mrbCancel;
	private EditText metReasonForClassification;
	private TextView mtvOriginalMortgageCreditAmo;
	private TextView mtvOriginalGuaranteeCreditAmount;
	private TextView mtvOriginalCreditTotalAmount;
	private TextView mtvCreditAmount;
	private EditText metMortgageCreditAmount;
	private EditText metCreditAmountGuaranteed;
	private EditText metCreditAmountProposed;
	private TextView mtvTotalCredit;
	private TextView metInspectionMan;
	private TextView metCoInspector;
	private TextView metPendragon;
	private TextView metGroupLeader;
	/**
	 * Entries that fill the spinner; initData maps a stored code to a spinner position through
	 * this same list. Stays null if the dictionary query returns null.
	 */
	private List<DataDictionary> mListInitialClassification;

	/**
	 * Record loaded in initData, or null if none exists; getSaveData writes into this same object,
	 * so its fields that are not on screen are kept.
	 */
	private InspectionConclusion mConclusion;
	
	/**
	 * Message codes for mHandler; each one only has to differ from the others in its switch.
	 */
	private final static int MSG_CONCLUS_INITIALCLASSIFICATION_IS_NULL = 1;
	private final static int MSG_CONCLUS_CREDITSTATUS_IS_NULL = 2;
	private final static int MSG_CONCLUS_REASONFORCLASSIFICATION_IS_NULL = 3;
	private final static int MSG_CONCLUS_ORIGINALMORTGAGECREDITAMO_IS_NULL = 4;
	private final static int MSG_CONCLUS_ORIGINALGUARANTEECREDITAMOUNT_IS_NULL = 5;
	private final static int MSG_CONCLUS_CREDITAMOUNT_IS_NULL = 6;
	private final static int MSG_CONCLUS_ORIGINALCREDITTOTALAMOUNT_IS_NULL = 7;
	private final static int MSG_CONCLUS_MORTGAGECREDITAMOUNT_IS_NULL = 8;
	private final static int MSG_CONCLUS_CREDITAMOUNTGUARANTEED_IS_NULL = 9;
	private final static int MSG_CONCLUS_CREDITAMOUNTPROPOSED_IS_NULL = 16;
	private final static int MSG_CONCLUS_TOTALCREDIT_IS_NULL = 17;
	
	private Context mContext;
	public ConclusInspectionFragment(Context context) {
		this.mContext = context;
	}
	public ConclusInspectionFragment() {
		
	}

	/**
	 * Validation posts message codes here instead of showing toasts directly; the toast appears
	 * after the current call returns. mContext comes from the one-argument constructor, or from
	 * the host activity when the fragment is re-created.
	 */
	Handler mHandler  = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_CONCLUS_INITIALCLASSIFICATION_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_initialclassification), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_CREDITSTATUS_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_creditstatus), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_REASONFORCLASSIFICATION_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_reasonforclassification), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_ORIGINALMORTGAGECREDITAMO_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_originalmortgagecreditamo), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_ORIGINALGUARANTEECREDITAMOUNT_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_originalguaranteecreditamount), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_CREDITAMOUNT_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_creditamount), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_ORIGINALCREDITTOTALAMOUNT_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_originalcredittotalamount), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_MORTGAGECREDITAMOUNT_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_mortgagecreditamount), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_CREDITAMOUNTGUARANTEED_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_creditamountguaranteed), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_CREDITAMOUNTPROPOSED_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_creditamountproposed), Toast.LENGTH_SHORT).show();
					break;
				case MSG_CONCLUS_TOTALCREDIT_IS_NULL:
					Toast.makeText(mContext, getString(R.string.msg_conclus_totalcredit), Toast.LENGTH_SHORT).show();
					break;
			}
			// Codes not listed in the switch show no toast and go straight to the default
			// handling.
			super.handleMessage(msg);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the view is returned to the framework, which attaches it
		// itself.
		mvContent = inflater.inflate(R.layout.fragment_inspect_conclusion, container, false);
		// When the fragment is re-created through the no-argument constructor, mContext is null,
		// so the host activity is used instead.
		if (mContext == null) {
			mContext = getActivity();
		}
		// initial() must run before initData(), because initData writes into the views and the
		// spinner list that initial() sets up.
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void initial() {
		mspInitialClassification = (Spinner) mvContent.findViewById(R.id.sp_conclus_initialclassification);
		mrbMaintain 		= (RadioButton) mvContent.findViewById(R.id.rb_conclus_maintain);
		mrbReductions 		= (RadioButton) mvContent.findViewById(R.id.rb_conclus_reductions);
		mrbIncrease 		= (RadioButton) mvContent.findViewById(R.id.rb_conclus_increase);
		mrbCancel 			= (RadioButton) mvContent.findViewById(R.id.rb_conclus_cancel);
		metReasonForClassification = (EditText) mvContent.findViewById(R.id.et_spot_analysis_description_evaluat);
		mtvOriginalMortgageCreditAmo = (TextView) mvContent.findViewById(R.id.tv_conclus_originalmortgagecreditamo);
		mtvOriginalGuaranteeCreditAmount = (TextView) mvContent.findViewById(R.id.tv_conclus_originalguaranteecreditamount);
		mtvOriginalCreditTotalAmount = (TextView) mvContent.findViewById(R.id.tv_conclus_originalcredittotalamount);
		mtvCreditAmount		= (TextView) mvContent.findViewById(R.id.tv_conclus_creditamount);
		metMortgageCreditAmount = (EditText) mvContent.findViewById(R.id.et_conclus_mortgagecreditamount);
		metCreditAmountGuaranteed = (EditText) mvContent.findViewById(R.id.et_conclus_creditamountguaranteed);
		metCreditAmountProposed = (EditText) mvContent.findViewById(R.id.et_conclus_creditamountproposed);
		mtvTotalCredit 		= (TextView) mvContent.findViewById(R.id.tv_conclus_totalcredit);
		metInspectionMan 	= (TextView) mvContent.findViewById(R.id.tv_conclus_inspectionman);
		metCoInspector 		= (TextView) mvContent.findViewById(R.id.tv_conclus_coinspector);
		metPendragon 		= (TextView) mvContent.findViewById(R.id.tv_conclus_pendragon);
		metGroupLeader 		= (TextView) mvContent.findViewById(R.id.tv_survey_respondents);
		
		// Fills the spinner before initData selects the stored code in it.
		initSpinner();
		
        //抵押授信额度
        metMortgageCreditAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The total is only recomputed when this field is not empty, so clearing a field
				// leaves the old total on screen. For example, with 100, 50 and 0 the total shows
				// 150.00, and it still shows 150.00 after the first field is cleared.
				if(metMortgageCreditAmount.getText() != null && !"".equals(metMortgageCreditAmount.getText().toString())){
					// The sum is turned into a string and formatted with the "0.00" pattern before
					// it is shown.
					mtvTotalCredit.setText(Datautils.fomat(setTotalCredit()+"", "0.00"));
				}
			}
		});
        
        //保证授信额度
        metCreditAmountGuaranteed.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Same rule as the mortgage field: an empty field does not update the total.
				if(metCreditAmountGuaranteed.getText() != null && !"".equals(metCreditAmountGuaranteed.getText().toString())){
					mtvTotalCredit.setText(Datautils.fomat(setTotalCredit()+"", "0.00"));
				}
			}
		});
        
        //本次建议授信额度
        metCreditAmountProposed.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Same rule as the other two amount fields.
				if(metCreditAmountProposed.getText() != null && !"".equals(metCreditAmountProposed.getText().toString())){
					mtvTotalCredit.setText(Datautils.fomat(setTotalCredit()+"", "0.00"));
				}
			}
		});

	}
	
	//授信总额
	public double setTotalCredit(){
		// Returns the sum of the three editable amounts without writing any view. Any field that
		// fails to parse, including an empty one, counts as 0, so "12.5", "abc" and "" give 12.5.
		double MortgageCreditAmount = 0.00; //抵押授信额度
		double CreditAmountGuaranteed = 0.00; //保证授信额度
		double CreditAmountProposed = 0.00; //本次建议授信额度
		try{
			MortgageCreditAmount = Double.parseDouble(metMortgageCreditAmount.getText().toString());
		}catch(Exception ex){}
		try{
			CreditAmountGuaranteed = Double.parseDouble(metCreditAmountGuaranteed.getText().toString());
		}catch(Exception ex){}
		try{
			CreditAmountProposed = Double.parseDouble(metCreditAmountProposed.getText().toString());
		}catch(Exception ex){}
		// Callers format this value and display it in mtvTotalCredit.
		return MortgageCreditAmount + CreditAmountGuaranteed + CreditAmountProposed;
	}
	
	/**
	 * 检索初始分类
	 */
	private void initSpinner() {
		
		// The dictionary table comes from the app-wide database manager.
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		
		// Fetches the entries stored under the "initialClassification" key.
		mListInitialClassification = tDataDictionary.query(new Object[] { "initialClassification" });
		
		// With no list the spinner is left unpopulated.
		if(mListInitialClassification != null){
			XmlSpinnerUtils.setItems(mContext, mvContent, mListInitialClassification, mspInitialClassification);
		}
	}

	@Override
	public void initData() {
		// Always loads the record with key 1L; if it is null, every view keeps its layout default.
		mConclusion = MainApp.mDBMgr.gettInspectionConclusion().query(1L);
		if ( mConclusion != null ) {
			// A missing status is treated as 1 by switchCreditStatus, so one radio button is
			// always checked after loading.
			switchCreditStatus(Datautils.wrap(mConclusion.getCreditStatus()));
			String lstrtInitialClassification = mConclusion.getInitialClassification();
			// The literal text "null" is treated as a missing value, the same as null or an empty
			// string.
			if(lstrtInitialClassification != null 
					&& !lstrtInitialClassification.isEmpty() 
					&& !lstrtInitialClassification.equals("null")){
				// The position is the index of the stored code among the codes of the same list
				// that filled the spinner, so the two lists share an order.
				mspInitialClassification.setSelection(XmlSpinnerUtils.codes(mListInitialClassification).indexOf(lstrtInitialClassification), true);
				
			}
			// The string concatenation turns a null reason into the text "null" before wrap
			// receives it.
			metReasonForClassification.setText(Datautils.wrap(mConclusion.getReasonForClassification()+""));
			// Stored amounts are shown with two decimals, so "1000" is displayed as "1000.00".
			mtvOriginalMortgageCreditAmo.setText(Datautils.fomat(mConclusion.getOriginalMortgageCreditAmo()+"", "0.00"));
			mtvOriginalGuaranteeCreditAmount.setText(Datautils.fomat(mConclusion.getOriginalGuaranteeCreditAmount()+"", "0.00"));
			mtvOriginalCreditTotalAmount.setText(Datautils.fomat(mConclusion.getOriginalCreditTotalAmount()+"", "0.00"));
			mtvCreditAmount.setText(Datautils.fomat(mConclusion.getCreditAmount()+"", "0.00"));
			// Setting these three fields fires their text watchers and recomputes the total. The
			// stored total written on the last amount line then replaces that computed value, so
			// it must stay after them.
			metMortgageCreditAmount.setText(Datautils.fomat(mConclusion.getMortgageCreditAmount()+"", "0.00"));
			metCreditAmountGuaranteed.setText(Datautils.fomat(mConclusion.getCreditAmountGuaranteed()+"", "0.00"));
			metCreditAmountProposed.setText(Datautils.fomat(mConclusion.getCreditAmountProposed()+"", "0.00"));
			mtvTotalCredit.setText(Datautils.fomat(mConclusion.getTotalCredit()+"", "0.00"));
			metInspectionMan.setText(Datautils.wrap(mConclusion.getInspectionMan()));
			metCoInspector.setText(Datautils.wrap(mConclusion.getCoInspector()));
			metPendragon.setText(Datautils.wrap(mConclusion.getPendragon()));
			metGroupLeader.setText(Datautils.wrap(mConclusion.getGroupLeader()));
		}
	}

	@Override
	public InspectionConclusion getSaveData() {
		if(mConclusion == null){
			mConclusion = new InspectionConclusion();
		}
		
		// Stored as text: "1" to "4", or "0" when no button is checked.
		mConclusion.setCreditStatus(getCreditStatus()+"");
		// Needs a selected DataDictionary item in the spinner; isCheckData checks for this first.
		mConclusion.setInitialClassification(((DataDictionary)mspInitialClassification.getSelectedItem()).getCode());
		mConclusion.setReasonForClassification(metReasonForClassification.getText().toString());
		// Amounts are saved exactly as displayed, including the "0.00" formatting.
		mConclusion.setOriginalMortgageCreditAmo(mtvOriginalMortgageCreditAmo.getText().toString());
		mConclusion.setOriginalGuaranteeCreditAmount(mtvOriginalGuaranteeCreditAmount.getText().toString());
		mConclusion.setOriginalCreditTotalAmount(mtvOriginalCreditTotalAmount.getText().toString());
		mConclusion.setCreditAmount(mtvCreditAmount.getText().toString());
		mConclusion.setMortgageCreditAmount(metMortgageCreditAmount.getText().toString());
		mConclusion.setCreditAmountGuaranteed(metCreditAmountGuaranteed.getText().toString());
		mConclusion.setCreditAmountProposed(metCreditAmountProposed.getText().toString());
		mConclusion.setTotalCredit(mtvTotalCredit.getText().toString());
		mConclusion.setInspectionMan(metInspectionMan.getText().toString());
		mConclusion.setCoInspector(metCoInspector.getText().toString());
		mConclusion.setPendragon(metPendragon.getText().toString());
		mConclusion.setGroupLeader(metGroupLeader.getText().toString());
		
		// Returns the same instance that mConclusion holds, so later calls update the same object.
		return mConclusion;
	}

	@Override
	public boolean isCheckData() {
		
		// The else-if chain stops at the first failure, so each call posts at most one toast. The
		// credit status is checked last.
		boolean lboFlag = true;
		
		// An item whose code is empty counts as no selection.
		if(mspInitialClassification.getSelectedItem() == null 
				|| ((DataDictionary)mspInitialClassification.getSelectedItem()).getCode().isEmpty()){
			mHandler.sendEmptyMessage(MSG_CONCLUS_INITIALCLASSIFICATION_IS_NULL);
			lboFlag = false;
		}else if(metReasonForClassification.getText() == null 
				|| Datautils.wrap(metReasonForClassification.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_REASONFORCLASSIFICATION_IS_NULL);
			lboFlag = false;
		}else if(mtvOriginalMortgageCreditAmo.getText() == null 
				|| Datautils.wrap(mtvOriginalMortgageCreditAmo.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_ORIGINALMORTGAGECREDITAMO_IS_NULL);
			lboFlag = false;
		}else if(mtvOriginalGuaranteeCreditAmount.getText() == null 
				|| Datautils.wrap(mtvOriginalGuaranteeCreditAmount.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_ORIGINALGUARANTEECREDITAMOUNT_IS_NULL);
			lboFlag = false;
		}else if(mtvOriginalCreditTotalAmount.getText() == null 
				|| Datautils.wrap(mtvOriginalCreditTotalAmount.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_ORIGINALCREDITTOTALAMOUNT_IS_NULL);
			lboFlag = false;
		}else if(mtvCreditAmount.getText() == null 
				|| Datautils.wrap(mtvCreditAmount.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITAMOUNT_IS_NULL);
			lboFlag = false;
		}else if(metMortgageCreditAmount.getText() == null 
				|| Datautils.wrap(metMortgageCreditAmount.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_MORTGAGECREDITAMOUNT_IS_NULL);
			lboFlag = false;
		}else if(metCreditAmountGuaranteed.getText() == null 
				|| Datautils.wrap(metCreditAmountGuaranteed.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITAMOUNTGUARANTEED_IS_NULL);
			lboFlag = false;
		}else if(metCreditAmountProposed.getText() == null 
				|| Datautils.wrap(metCreditAmountProposed.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITAMOUNTPROPOSED_IS_NULL);
			lboFlag = false;
		}else if(mtvTotalCredit.getText() == null 
				|| Datautils.wrap(mtvTotalCredit.getText().toString()).equals("")){
			mHandler.sendEmptyMessage(MSG_CONCLUS_TOTALCREDIT_IS_NULL);
			lboFlag = false;
		}else if(getCreditStatus() == 0){
			mHandler.sendEmptyMessage(MSG_CONCLUS_CREDITSTATUS_IS_NULL);
			lboFlag = false;
		}
		
		return lboFlag;
	}

	/**
	 * 切换信用状态
	 */
	private void switchCreditStatus(String lstrCreditStatus) {
		
		// A missing status defaults to 1, the maintain button.
		if(lstrCreditStatus == null 
				|| lstrCreditStatus.isEmpty() 
				|| lstrCreditStatus.equals("null")){
			lstrCreditStatus = "1";
		}
		
		int lintStatus = Integer.parseInt(lstrCreditStatus);
		
		// Values outside 1 to 4 check no button.
		switch (lintStatus) {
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

	/**
	 * 获取信用状态
	 */
	private int getCreditStatus() {
		// Maps the buttons to 1 to 4 in this order, and the first checked button wins; 0 means
		// none is checked.
		int lintStatus = 0;
		if (mrbMaintain.isChecked()) {
			lintStatus = 1;
		} else if (mrbReductions.isChecked()) {
			lintStatus = 2;
		} else if (mrbIncrease.isChecked()) {
			lintStatus = 3;
		} else if (mrbCancel.isChecked()) {
			lintStatus = 4;
		}
		return lintStatus;
	}
}
