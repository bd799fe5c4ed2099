/*
 * Shows and edits one letter-of-credit record for the acquisition number stored under the
 * ACQUISITNO preference. onCreateView inflates the layout. initial then binds ten text fields and
 * two spinners, and fills the spinners from dictionary categories. initData loads the first stored
 * record for that number into the views. isCheckData reports the first failing field as a toast
 * through mHandler, and getSaveData copies the views back into the loaded record object, or into a
 * new one carrying the acquisition number.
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
import com.torronia.mobile.credit.manager.dbm.helper.TInfoLetterofcredit;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.InfoLetterofcredit;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

public class AcquisitBasicInfoLetterofcreditFragment extends Fragment implements LogicUtils<InfoLetterofcredit>{

	/**
	 * Taken from the constructor, or from getActivity in onCreateView when the no-argument
	 * constructor was used; used for toasts and spinner setup.
	 */
	private Context mContext;
	private final String TAG = "AcquisitBasicInfoLetterofcreditFragment";
	private View mvContent;
	private TInfoLetterofcredit mtInfoLetterofcredit;
	/**
	 * Record loaded in initData and reused by getSaveData, so saving writes into the loaded
	 * object; null when no record exists for the acquisition number.
	 */
	private InfoLetterofcredit mInfoLetterofcredit;
	/**
	 * Acquisition number read in initData; it becomes the serial number of a record created in
	 * getSaveData, so initData must run before getSaveData.
	 */
	private String mstrQuartAnspectId;
	/**
	 * Dictionary entries for the settlement-account spinner; their codes, in list order, give the
	 * spinner position used to restore a stored value.
	 */
	private List<DataDictionary> mBankEmployeeList;
	private List<DataDictionary> mCreidInfo;
	/**
	 * Message codes posted to mHandler by isCheckData; each selects one toast text.
	 */
	private final int MSG_PEOPLE_NUM_IS_NULL = 1;
	private final int MSG_HOUSE_TYPE_ERROR_CODE = 2;
	private final int MSG_BANK_EMPLOYEE_ERROR_CODE = 3;
	
	private EditText mCreditAmount;// 信用额度总额
	private EditText mLetterOfCredit;// 信用证总额
	private EditText mGuaranteeWhich;// 保函种类
	private EditText mMortgageGuarantee;// 抵押保证
	private EditText mCredit;// 信用
	private EditText mClassificationResults;// 分类结果
	private EditText mOtherBankLoan;// 他行贷款
	private Spinner mCreditSituation;// 信贷情况
	private EditText mAverageDeposit;//前180日结算账户日均存款
	private Spinner mBankSettlementAccount;// 开户行结算户使用情况
	private EditText mAmountInteres;// 利息金额
	private EditText mReasonInterest;// 拖欠利息原因
	
	/**
	 * The system re-creates fragments through the no-argument constructor, so this context is not
	 * kept across re-creation.
	 */
	public AcquisitBasicInfoLetterofcreditFragment(Context context)
	{
		mContext = context;
	}

	public AcquisitBasicInfoLetterofcreditFragment()
	{
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Fallback for the no-argument constructor.
		if (mContext == null) {
			mContext = getActivity();
		}
		// Views are looked up on mvContent, so initial must follow this inflate. initData must
		// follow initial because it writes into the bound views and reads the spinner lists.
		mvContent = inflater.inflate(R.layout.fragment_essentialinfo_letterofcredit, container, false);
		initial();
		initData();
		return mvContent;
	}
	
	
	
	private void initSpinner()
	{
		// Both lists are looked up by dictionary category. A null result leaves that spinner
		// unfilled, so it has no selected item for isCheckData or getSaveData.
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mBankEmployeeList = tDataDictionary.query("accountusage");
		mCreidInfo = tDataDictionary.query("creditsituation");

		if(mCreidInfo != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mCreidInfo, mCreditSituation);
        }
        if(mBankEmployeeList != null) {
            XmlSpinnerUtils.setItems(mContext, mvContent, mBankEmployeeList, mBankSettlementAccount);
        }
	}
	
	@Override
	public void initial() {
		mCreditAmount = (EditText)mvContent.findViewById(R.id.et_lettercredit_creditamount);// 信用额度总额
		mLetterOfCredit = (EditText)mvContent.findViewById(R.id.et_lettercredit_amountcredit);// 信用证总额
		mGuaranteeWhich = (EditText)mvContent.findViewById(R.id.et_lettercredit_guaranteewhich);// 保函种类
		mMortgageGuarantee = (EditText)mvContent.findViewById(R.id.et_lettercredit_mortgageguarantee);// 抵押保证
		mCredit = (EditText)mvContent.findViewById(R.id.et_lettercredit_credit);// 信用
		mClassificationResults = (EditText)mvContent.findViewById(R.id.et_lettercredit_classificationresults);// 分类结果
		mOtherBankLoan = (EditText)mvContent.findViewById(R.id.et_lettercredit_other_bankloan);// 他行贷款
		mCreditSituation = (Spinner)mvContent.findViewById(R.id.sp_lettercredit_badloans_info);// 信贷情况
		mAverageDeposit = (EditText)mvContent.findViewById(R.id.et_lettercredit_average_deposit);// 前180日结算账户日均存款
		mBankSettlementAccount = (Spinner)mvContent.findViewById(R.id.sp_lettercredit_banksettlement_account);// 开户行结算户使用情况
		mAmountInteres = (EditText)mvContent.findViewById(R.id.et_lettercredit_amount_interest);// 利息金额
		mReasonInterest = (EditText)mvContent.findViewById(R.id.et_lettercredit_interest_reason);// 拖欠利息原因
		// Runs after the spinner fields are found, since setItems fills them.
		initSpinner();
	}

	@Override
	public void initData() {
		
		// The acquisition number is read from app preferences under the same key as in the
		// operation-state fragment.
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		mtInfoLetterofcredit = MainApp.mDBMgr.gettInfoLetterofcredit();
		List<InfoLetterofcredit> mInfoLetterofcredits = mtInfoLetterofcredit.query(mstrQuartAnspectId);
	
		// Only the first matching record is used. With no match, mInfoLetterofcredit keeps its
		// previous value and the views keep their layout defaults.
		if(mInfoLetterofcredits != null && mInfoLetterofcredits.size() > 0)
			mInfoLetterofcredit = mInfoLetterofcredits.get(0);

		if(mInfoLetterofcredit != null){
			mCreditAmount.setText(Datautils.wrap(mInfoLetterofcredit.getCreditAmountTotal()));
			mLetterOfCredit.setText(Datautils.wrap(mInfoLetterofcredit.getLetterCreditTotal()));
			mGuaranteeWhich.setText(Datautils.wrap(mInfoLetterofcredit.getGuarantee()));
			mMortgageGuarantee.setText(Datautils.wrap(mInfoLetterofcredit.getCollateralSecurity()));
			mCredit.setText(Datautils.wrap(mInfoLetterofcredit.getCredit()));
			mClassificationResults.setText(Datautils.wrap(mInfoLetterofcredit.getClassificationResults()));
			mOtherBankLoan.setText(Datautils.wrap(mInfoLetterofcredit.getHisBankLoan()));
			mAverageDeposit.setText(Datautils.wrap(mInfoLetterofcredit.getThe180DAverageDeposit()));
			mAmountInteres.setText(Datautils.wrap(mInfoLetterofcredit.getInterestAmount()));
			mReasonInterest.setText(Datautils.wrap(mInfoLetterofcredit.getInterestReason()));
			// Spinner positions are restored by finding the stored code in the dictionary code
			// list; for example, with codes [A, B, C] and stored code B, position 1 is selected.
			String CreditLeted = mInfoLetterofcredit.getCreditSituation();
			if(!Datautils.wrap(CreditLeted).isEmpty() && Datautils.wrap(CreditLeted) != null)
				mCreditSituation.setSelection(XmlSpinnerUtils.codes(mCreidInfo).indexOf(CreditLeted));
			String BankStates = mInfoLetterofcredit.getSettlementAccountUsage();
			if(!Datautils.wrap(BankStates).isEmpty() && Datautils.wrap(BankStates) != null)
				mBankSettlementAccount.setSelection(XmlSpinnerUtils.codes(mBankEmployeeList).indexOf(BankStates));
		}
	}

	@Override
	public InfoLetterofcredit getSaveData() {
		
		if(mInfoLetterofcredit == null)
		{
			mInfoLetterofcredit = new InfoLetterofcredit();
			mInfoLetterofcredit.setSerialNo(mstrQuartAnspectId);
		}
		mInfoLetterofcredit.setCreditAmountTotal(mCreditAmount.getText().toString());
		mInfoLetterofcredit.setLetterCreditTotal(mLetterOfCredit.getText().toString());
		mInfoLetterofcredit.setGuarantee(mGuaranteeWhich.getText().toString());
		mInfoLetterofcredit.setCollateralSecurity(mMortgageGuarantee.getText().toString());
		mInfoLetterofcredit.setCredit(mCredit.getText().toString());
		mInfoLetterofcredit.setClassificationResults(mClassificationResults.getText().toString());
		mInfoLetterofcredit.setHisBankLoan(mOtherBankLoan.getText().toString());
		mInfoLetterofcredit.setThe180DAverageDeposit(mAverageDeposit.getText().toString());
		mInfoLetterofcredit.setInterestAmount(mAmountInteres.getText().toString());
		mInfoLetterofcredit.setInterestReason(mReasonInterest.getText().toString());
		mInfoLetterofcredit.setInterestReason(mReasonInterest.getText().toString());
		// The casts assume both spinners hold DataDictionary items and have a selection.
		// isCheckData rejects a null credit-situation selection, so calling it first keeps this
		// cast from failing on null.
		mInfoLetterofcredit.setCreditSituation(((DataDictionary) mCreditSituation.getSelectedItem()).getCode());
		mInfoLetterofcredit.setSettlementAccountUsage(((DataDictionary) mBankSettlementAccount.getSelectedItem()).getCode());
		return mInfoLetterofcredit;
	}
	
	@Override
	public boolean isCheckData() {
		// Checks stop at the first failure, so at most one toast is posted per call and later
		// fields are not examined.
		Boolean isCheck = true;
		
		if(Datautils.wrap(mOtherBankLoan.getText()).isEmpty())
		{
			// The toast is posted through the handler, so it appears after this method has
			// returned.
			mHandler.sendEmptyMessage(MSG_PEOPLE_NUM_IS_NULL);
			isCheck = false;
		}
		else if(mCreditSituation.getSelectedItem() == null || ((DataDictionary)mCreditSituation.getSelectedItem()).getCode().isEmpty())
		{
			mHandler.sendEmptyMessage(MSG_HOUSE_TYPE_ERROR_CODE);
			isCheck = false;
		}
		else if(!mBankSettlementAccount.equals("5") && (mBankSettlementAccount.getSelectedItem() == null || 
			((DataDictionary)mBankSettlementAccount.getSelectedItem()).getCode().isEmpty()))
		{
			mHandler.sendEmptyMessage(MSG_BANK_EMPLOYEE_ERROR_CODE);
			isCheck = false;
		}
		
		return isCheck;
	}

	/**
	 * Handler created with the fragment. It turns each validation code into a short toast, and
	 * getString needs the fragment to still be attached when the message is handled.
	 */
	Handler mHandler= new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PEOPLE_NUM_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_other_bank_is_null), Toast.LENGTH_SHORT).show();
				break;	
			case MSG_HOUSE_TYPE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_credit_situation_error_code), Toast.LENGTH_SHORT).show();
				break;
			case MSG_BANK_EMPLOYEE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_bank_useg_error_code), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
