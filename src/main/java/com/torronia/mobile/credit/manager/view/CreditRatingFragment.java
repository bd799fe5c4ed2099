/*
 * Edits a seven-item credit rating plus a free-text overall evaluation for the current
 * acquisition. On view creation, initial finds the seven spinners and fills each from the data
 * dictionary under its own key. initData then loads the stored CreditRating for the acquisition
 * number held in preferences and selects each spinner by matching the stored name against the
 * dictionary descriptions. isCheckData rejects the first spinner whose selected entry is missing
 * or has an empty code, posting a code to mHandler for a toast. getSaveData writes the selected
 * entries' codes and the evaluation text back into the same CreditRating object.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.domain.CreditRating;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * @Fragment 征信评级表
 */
public class CreditRatingFragment extends Fragment implements
		LogicUtils<CreditRating> {
	private Context mContext;

	// 内容view
	private View mvContent;

	/**
	 * Rating loaded by initData, or created by getSaveData when none was stored. getSaveData
	 * updates it in place and returns it.
	 */
	private CreditRating mRating;
	/**
	 * Acquisition number read from preferences under "ACQUISITNO" and used as the key of the
	 * rating query.
	 */
	private String mstrQuartAnspectId;
	// spinner的值
	private Spinner mspAssetLiabilityRatio;
	/**
	 * Spinners are listed in the order that isCheckData checks them and that the message codes
	 * below number them.
	 */
	private Spinner mspFamilyPerCapita;
	private Spinner mspFixedAMGPastThreeYears;
	private Spinner mspWithdrawalCirculation;
	private Spinner mspStrongWillingnessRepay;
	private Spinner mspGuaranteeConditionGood;
	private Spinner mspCurrentAssessment;

	// 综合评估
	private TextView mtvEvaluation;

	// spinner list 的值
	private List<DataDictionary> mListAssetLiabilityRatio;
	/**
	 * Dictionary rows behind each spinner. They are kept so initData can turn a stored name into a
	 * position in the matching spinner.
	 */
	private List<DataDictionary> mListFamilyPerCapita;
	private List<DataDictionary> mListFixedAMGPastThreeYears;
	private List<DataDictionary> mListWithdrawalCirculation;
	private List<DataDictionary> mListStrongWillingnessRepay;
	private List<DataDictionary> mListGuaranteeConditionGood;
	private List<DataDictionary> mListCurrentAssessment;

	// 静态常量
	private static final int MSG_MSPASSETLIABILITYRATIO_IS_NULL = 1;
	private static final int MSG_MSPFAMILYPERCAPITA_IS_NULL = 2;
	private static final int MSG_MSPFIXEDAMGPASTTHREEYEARS_IS_NULL = 3;
	private static final int MSG_MSPWITHDRAWALCIRCULATION_IS_NULL = 4;
	private static final int MSG_MSPSTRONGWILLINGNESSREPAY_IS_NULL = 5;
	private static final int MSG_MSPGUARANTEECONDITIONGOOD_IS_NULL = 6;
	private static final int MSG_MSPCURRENTASSESSMENT_IS_NULL = 7;


	public CreditRatingFragment() {
		super();
	}

	public CreditRatingFragment(Context context) {
		super();
		this.mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(R.layout.fragment_credit_rating,
				container, false);
		// initial fills the spinners before initData selects items in them. Swapping these two
		// calls would leave initData nothing to select from.
		initial();
		initData();
		return mvContent;
	}

	/**
	 * 初始化
	 */
	@Override
	public void initial() {
		// 控件赋值
		mspAssetLiabilityRatio = (Spinner) mvContent
				.findViewById(R.id.sp_spot_asset_liability_ratio);
		mspFamilyPerCapita = (Spinner) mvContent
				.findViewById(R.id.sp_spot_familyper_capita);
		mspFixedAMGPastThreeYears = (Spinner) mvContent
				.findViewById(R.id.sp_spot_fixedamgpast_threeyears);
		mspWithdrawalCirculation = (Spinner) mvContent
				.findViewById(R.id.sp_spot_withdrawal_circulat);
		mspStrongWillingnessRepay = (Spinner) mvContent
				.findViewById(R.id.sp_spot_strong_willingness_repay);
		mspGuaranteeConditionGood = (Spinner) mvContent
				.findViewById(R.id.sp_spot_guarantee_condition_good);
		mspCurrentAssessment = (Spinner) mvContent
				.findViewById(R.id.sp_spot_current_assess);
		// 综合评估
		mtvEvaluation = (TextView) mvContent
				.findViewById(R.id.tv_spot_evaluation);
		// Runs only after all seven spinners are found, because initSpinner passes each of them to
		// XmlSpinnerUtils.setItems.
		initSpinner();
	}

	/**
	 * 初始化下拉框数据
	 */
	public void initSpinner() {
		// All seven lists come from the same dictionary table, each queried by one key; for
		// example, "assetLiabilityRatio" feeds the asset-liability spinner.
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mListAssetLiabilityRatio = tDataDictionary
				.query(new Object[] { "assetLiabilityRatio" });
		mListFamilyPerCapita = tDataDictionary
				.query(new Object[] { "familyPerCapita" });
		mListFixedAMGPastThreeYears = tDataDictionary
				.query(new Object[] { "fixedAMGPastThreeYears" });
		mListWithdrawalCirculation = tDataDictionary
				.query(new Object[] { "withdrawalCirculation" });
		mListStrongWillingnessRepay = tDataDictionary
				.query(new Object[] { "strongWillingnessRepay" });
		mListGuaranteeConditionGood = tDataDictionary
				.query(new Object[] { "guaranteeConditionGood" });
		mListCurrentAssessment = tDataDictionary
				.query(new Object[] { "currentAssessment" });

		// 资产负债比
		if (mListAssetLiabilityRatio != null) {
			// A null query result skips setItems, so that spinner keeps whatever the layout gave
			// it.
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListAssetLiabilityRatio, mspAssetLiabilityRatio);
		}
		// 人均收入未十足额度3
		if (mListFamilyPerCapita != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListFamilyPerCapita, mspFamilyPerCapita);
		}
		// 过去3年新增引用4
		if (mListFixedAMGPastThreeYears != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListFixedAMGPastThreeYears, mspFixedAMGPastThreeYears);
		}
		// 提现流通5
		if (mListWithdrawalCirculation != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListWithdrawalCirculation, mspWithdrawalCirculation);
		}
		// 还款意愿6
		if (mListStrongWillingnessRepay != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListStrongWillingnessRepay, mspStrongWillingnessRepay);
		}
		// 担保人7
		if (mListGuaranteeConditionGood != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListGuaranteeConditionGood, mspGuaranteeConditionGood);
		}
		// 现在金融机构的评估8
		if (mListCurrentAssessment != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListCurrentAssessment, mspCurrentAssessment);
		}
	}

	/**
	 * 数据赋值
	 */
	@Override
	public void initData() {
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue(
				"ACQUISITNO");
		// Only the first row of the query result is used. With no rows, mRating stays as it was
		// and no spinner is preset.
		List<CreditRating> listCreditRating = MainApp.mDBMgr.gettCreditRating()
				.query(new Object[] { mstrQuartAnspectId });
		if (listCreditRating != null && listCreditRating.size() > 0) {
			mRating = listCreditRating.get(0);
		}
		if (mRating != null) {
			// 赋值资产负债比
			String lstrtAssetLiabilityRatio = mRating.getAssetLiabilityRatName();
			// The stored name, not the code, is matched. An empty or missing name leaves the
			// selection untouched.
			if (!Datautils.wrap(lstrtAssetLiabilityRatio).isEmpty()) {
				// The position is the index of the stored name among the descriptions of the same
				// dictionary list; for example, with descriptions "a", "b", "c" and stored name
				// "b", item 1 is selected. The true argument animates the change.
				mspAssetLiabilityRatio
						.setSelection(XmlSpinnerUtils.descriptions(
								mListAssetLiabilityRatio).indexOf(
								lstrtAssetLiabilityRatio), true);
			}

			
			// 人均收入未十足额度3
			String lstrtFamilyPerCapita = mRating.getFamilyPerCapName();
			// Same name-to-position lookup for the family-per-capita spinner, against
			// mListFamilyPerCapita.
			if (!Datautils.wrap(lstrtFamilyPerCapita)
					.isEmpty()) {
				mspFamilyPerCapita.setSelection(XmlSpinnerUtils
						.descriptions(mListFamilyPerCapita).indexOf(
								lstrtFamilyPerCapita), true);
			}
			
			// 过去3年新增引用4
			String lstrtFixedAMGPastThreeYears = mRating.getFixedAMGPastThreeYeName();
			// Looked up in mListFixedAMGPastThreeYears, which must be the list the spinner was
			// filled from for the index to match.
			if (!Datautils.wrap(lstrtFixedAMGPastThreeYears)
					.isEmpty()) {
				mspFixedAMGPastThreeYears.setSelection(XmlSpinnerUtils
						.descriptions(mListFixedAMGPastThreeYears).indexOf(
								lstrtFixedAMGPastThreeYears), true);
			}
			
			// 提现流通5
			String lstrtWithdrawalCirculation = mRating.getWithdrawalCirName();
			// Same lookup for the withdrawal-circulation spinner using the stored name from
			// getWithdrawalCirName.
			if (!Datautils.wrap(lstrtWithdrawalCirculation)
					.isEmpty()) {
				mspWithdrawalCirculation.setSelection(XmlSpinnerUtils
						.descriptions(mListWithdrawalCirculation).indexOf(
								lstrtWithdrawalCirculation), true);
			}
			
			// 还款意愿6
			String lstrtStrongWillingnessRepay =  mRating.getStrongWillingnessRepName();
			// Same lookup for the repayment-willingness spinner; an empty name skips it.
			if (!Datautils.wrap(lstrtStrongWillingnessRepay)
					.isEmpty()) {
				mspStrongWillingnessRepay.setSelection(XmlSpinnerUtils
						.descriptions(mListStrongWillingnessRepay).indexOf(
								lstrtStrongWillingnessRepay), true);
			}
			
			// 担保人7
			String lstrtGuaranteeConditionGood = mRating.getGuaranteeCondGoodName();
			// Same lookup for the guarantee-condition spinner against its own dictionary list.
			if (!Datautils.wrap(lstrtGuaranteeConditionGood)
					.isEmpty()) {
				mspGuaranteeConditionGood.setSelection(XmlSpinnerUtils
						.descriptions(mListGuaranteeConditionGood).indexOf(
								lstrtGuaranteeConditionGood), true);
			}
			
			// 现在金融机构的评估8
			String lstrtCurrentAssessment = mRating.getCurrentAssName();
			// Last of the seven lookups, for the current-assessment spinner.
			if (!Datautils.wrap(lstrtCurrentAssessment)
					.isEmpty()) {
				mspCurrentAssessment.setSelection(XmlSpinnerUtils
						.descriptions(mListCurrentAssessment).indexOf(
								lstrtCurrentAssessment), true);
			}

			// The evaluation text is shown as it comes back from Datautils.wrap, with no
			// dictionary lookup.
			mtvEvaluation.setText(Datautils.wrap(mRating.getEvaluation()));
		}

	}

	/**
	 * 获取保存的数据
	 * 
	 * @return
	 */
	@Override
	public CreditRating getSaveData() {
		// Reusing the loaded object keeps every field that initData read, so only the seven codes
		// and the evaluation are replaced. Each cast below assumes the spinner holds
		// DataDictionary items, the type of the lists given to setItems. Codes are written here,
		// while initData matched on names.
		if (mRating == null) {
			mRating = new CreditRating();
		}
		// 资产负债比
		mRating.setAssetLiabilityRatio(((DataDictionary) mspAssetLiabilityRatio
				.getSelectedItem()).getCode());
		// 人均收入未十足额度3
		mRating.setFamilyPerCapita(((DataDictionary) mspFamilyPerCapita
				.getSelectedItem()).getCode());
		// 过去3年新增引用4
		mRating.setFixedAMGPastThreeYears(((DataDictionary) mspFixedAMGPastThreeYears
				.getSelectedItem()).getCode());
		// 提现流通5
		mRating.setWithdrawalCirculation(((DataDictionary) mspWithdrawalCirculation
				.getSelectedItem()).getCode());
		// 还款意愿6
		mRating.setStrongWillingnessRepay(((DataDictionary) mspStrongWillingnessRepay
				.getSelectedItem()).getCode());
		// 担保人7
		mRating.setGuaranteeConditionGood(((DataDictionary) mspGuaranteeConditionGood
				.getSelectedItem()).getCode());
		// 现在金融机构的评估8
		mRating.setCurrentAssessment(((DataDictionary) mspCurrentAssessment
				.getSelectedItem()).getCode());
		// 综合评估
		mRating.setEvaluation(mtvEvaluation.getText().toString());
		// Returns the object held in mRating itself, so later changes to the result also change
		// the fragment's copy.
		return mRating;
	}

	/**
	 * 验证页面数据是否合法
	 * 
	 * @return
	 */
	@Override
	public boolean isCheckData() {
		// Checks run in spinner order and stop at the first failure, so one call shows at most one
		// toast.
		boolean isCheckData = true;

		// An entry counts as missing when nothing is selected or when the selected dictionary
		// row's code is empty.
		if (mspAssetLiabilityRatio.getSelectedItem() == null
				|| ((DataDictionary) mspAssetLiabilityRatio.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPASSETLIABILITYRATIO_IS_NULL);
			return false;
		}
		// Family-per-capita is checked only after the asset-liability spinner has passed.
		if (mspFamilyPerCapita.getSelectedItem() == null
				|| ((DataDictionary) mspFamilyPerCapita.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPFAMILYPERCAPITA_IS_NULL);
			return false;
		}
		// Third check; failing it posts code 3.
		if (mspFixedAMGPastThreeYears.getSelectedItem() == null
				|| ((DataDictionary) mspFixedAMGPastThreeYears.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPFIXEDAMGPASTTHREEYEARS_IS_NULL);
			return false;
		}
		// Fourth check, for the withdrawal-circulation spinner.
		if (mspWithdrawalCirculation.getSelectedItem() == null
				|| ((DataDictionary) mspWithdrawalCirculation.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPWITHDRAWALCIRCULATION_IS_NULL);
			return false;
		}
		// Fifth check, for the repayment-willingness spinner.
		if (mspStrongWillingnessRepay.getSelectedItem() == null
				|| ((DataDictionary) mspStrongWillingnessRepay.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPSTRONGWILLINGNESSREPAY_IS_NULL);
			return false;
		}
		// Sixth check, for the guarantee-condition spinner.
		if (mspGuaranteeConditionGood.getSelectedItem() == null
				|| ((DataDictionary) mspGuaranteeConditionGood.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPGUARANTEECONDITIONGOOD_IS_NULL);
			return false;
		}
		// Last check. Passing it means all seven spinners hold an entry with a non-empty code.
		if (mspCurrentAssessment.getSelectedItem() == null
				|| ((DataDictionary) mspCurrentAssessment.getSelectedItem())
						.getCode().isEmpty()) {
			mHandler.sendEmptyMessage(MSG_MSPCURRENTASSESSMENT_IS_NULL);
			return false;
		}
		return isCheckData;
	}
	
	/**
	 * Toasts are shown here rather than in isCheckData. The handler is bound to the looper of the
	 * thread that creates the fragment, and duration 0 is Toast.LENGTH_SHORT.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_MSPASSETLIABILITYRATIO_IS_NULL:// 资产负债比
				Toast.makeText(mContext,
						getString(R.string.msg_spot_asset_liability_ratio), 0)
						.show();
				break;
			case MSG_MSPFAMILYPERCAPITA_IS_NULL:// 人均收入未十足额度3
				Toast.makeText(mContext,
						getString(R.string.msg_spot_familyper_capita), 0)
						.show();
				break;
			case MSG_MSPFIXEDAMGPASTTHREEYEARS_IS_NULL:// 过去3年新增引用4
				Toast.makeText(
						mContext,
						getString(R.string.msg_spot_fixedamgpast_threeyears),
						0).show();
				break;
			case MSG_MSPWITHDRAWALCIRCULATION_IS_NULL:// 提现流通5
				Toast.makeText(mContext,
						getString(R.string.msg_spot_withdrawal_circulat), 0)
						.show();
				break;
			case MSG_MSPSTRONGWILLINGNESSREPAY_IS_NULL:// 还款意愿6
				Toast.makeText(
						mContext,
						getString(R.string.msg_spot_strong_willingness_repay),
						0).show();
				break;
			case MSG_MSPGUARANTEECONDITIONGOOD_IS_NULL:// 担保人7
				Toast.makeText(
						mContext,
						getString(R.string.msg_spot_guarantee_condition_good),
						0).show();
				break;
			case MSG_MSPCURRENTASSESSMENT_IS_NULL:// 现在金融机构的评估8
				Toast.makeText(mContext,
						getString(R.string.msg_spot_current_assess), 0).show();
				break;
			default:
				break;
			}
			// The message is passed on to the base Handler after the toast is shown.
			super.handleMessage(msg);
		}
	};
}
