/*
 * Shows and saves one borrower's financial-analysis form: nine dictionary-backed spinners plus a
 * free-text evaluation. onCreateView inflates the layout, then initial finds the widgets and fills
 * each spinner from its dictionary list. After that, initData loads the stored FinancialAnalysis
 * for the id kept in shared preferences and selects each spinner by its saved display name.
 * isCheckData validates the fields in a fixed order and posts a message to mHandler, which shows a
 * toast. getSaveData copies the selected codes and the text back into the same record.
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
import com.torronia.mobile.credit.manager.domain.FinancialAnalysis;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * Implements the LogicUtils contract: initial and initData build the form, isCheckData gates
 * saving, and getSaveData produces the record. All of them assume the view from onCreateView
 * already exists.
 */
public class FinancialFragment extends Fragment implements LogicUtils<FinancialAnalysis>{

	/**
	 * Root of the inflated layout. Every findViewById in initial goes through it, so initial only
	 * works after inflation.
	 */
	private View mvContent;
	
    /**
     * Holds the record loaded in initData, or a new one created in getSaveData. Saving writes into
     * this same object, so fields this form does not touch keep their loaded values.
     */
    private FinancialAnalysis mAnalysis;
	
	/**
	 * Each spinner pairs with the list field of the same suffix; the adapter items are treated as
	 * DataDictionary when read back.
	 */
	private Spinner mspAssetsOprePeriod,
					mspDepositOverPer,
					mspOpreviousPeriod,
					mspComparedPperiodInventory,
					mspFixedSssetsOverPperiod,
					mspComparedPpdebt,
					mspSalesincomelevelsComparedLastyear,
					mspCxpecostsHouseholdelYear,
					mspAccountCapitalFlow;
	
	private EditText metAnalysisDescriptionEvaluat;
	
	/**
	 * Key read from shared preferences under "ACQUISITNO" and used to query this borrower's stored
	 * analysis.
	 */
	private String mstrQuartAnspectId;
	
	/**
	 * Kept as fields so initData can turn a stored name back into a spinner position using the
	 * same list that filled the adapter.
	 */
	private List<DataDictionary> mListAssetsOprePeriod,mListDepositOverPer,mListOpreviousPeriod,mListComparedPperiodInventory,
								 mListFixedSssetsOverPperiod,mListComparedPpdebt,mListSalesincomelevelsComparedLastyear,mListCxpecostsHouseholdelYear,mListAccountCapitalFlow;
	 
	private Context mContext;
	
	/**
	 * Message codes 1 to 9 and 16. mHandler's switch matches on these values, so they must stay
	 * distinct.
	 */
	private static final int MSG_MSPASSETSOPREPERIOD_IS_NULL = 1;
    private static final int MSG_MSPDEPOSITOVERPER_IS_NULL = 2;
    private static final int MSG_MSPOPREVIOUSPERIOD_IS_NULL = 3;
    private static final int MSG_MSPCOMPAREDPPERIODINVENTORY_IS_NULL = 4;
    private static final int MSG_MSPFIXEDSSSETSOVERPPERIOD_IS_NULL = 5;
    private static final int MSG_MSPCOMPAREDPPDEBT_IS_NULL = 6;
    private static final int MSG_MSPSALESINCOMELEVELSCOMPAREDLASTYEAR_IS_NULL = 7;
    private static final int MSG_MSPCXPECOSTSHOUSEHOLDELYEAR_IS_NULL = 8;
    private static final int MSG_MSPACCOUNTCAPITALFLOW_IS_NULL = 9;
    private static final int MSG_MSPANALYSISDESCRIPTIONEVALUAT_IS_NULL = 16;
	
	/**
	 * With this constructor mContext stays null until onCreateView takes the activity.
	 */
	public FinancialFragment(){}
	
	/**
	 * mContext is set here, or from the hosting activity in onCreateView when the no-arg
	 * constructor left it null; it is passed to setItems and to every Toast below.
	 */
	public FinancialFragment(Context context){
		this.mContext = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated with attachToRoot false: container only supplies layout parameters, and the
		// fragment returns the view itself.
		mvContent = inflater.inflate(R.layout.fragment_financial, container,
				false);
		if(mContext == null){
			mContext = getActivity();
		}
		// initial must run before initData, because initData calls setSelection on the spinners
		// and reads the lists that initial fills.
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void initial() {
		//净资产
		mspAssetsOprePeriod = (Spinner) mvContent.findViewById(R.id.sp_spot_net_assets_opre_period);
		//存款/上期
		mspDepositOverPer = (Spinner) mvContent.findViewById(R.id.sp_spot_deposit_over_per);
		//应收/上期
		mspOpreviousPeriod = (Spinner) mvContent.findViewById(R.id.sp_spot_oprevious_period);
		//存货/上期
		mspComparedPperiodInventory = (Spinner) mvContent.findViewById(R.id.sp_spot_compared_pperiod_inventory);
		//固定资产/上期
		mspFixedSssetsOverPperiod = (Spinner) mvContent.findViewById(R.id.sp_spot_fixed_assets_over_pperiod);
		//与上期相比/负债
		mspComparedPpdebt = (Spinner) mvContent.findViewById(R.id.sp_spot_compared_ppdebt);
		//销售收入水平与上年相比
		mspSalesincomelevelsComparedLastyear = (Spinner) mvContent.findViewById(R.id.sp_spot_salesincomelevels_compared_lastyear);
		//支出费用/上年
		mspCxpecostsHouseholdelYear = (Spinner) mvContent.findViewById(R.id.sp_spot_cxpecosts_householdel_year);
		//账户流动资金
		mspAccountCapitalFlow = (Spinner) mvContent.findViewById(R.id.sp_spot_account_capital_flow);
		//分析描述及评价
		metAnalysisDescriptionEvaluat = (EditText) mvContent.findViewById(R.id.et_spot_analysis_description_evaluat);
		// Runs last so every spinner reference is already resolved when setItems receives it.
		initSpinner();
	}
	
	public void initSpinner(){
		// One dictionary query per field, each under its own dictionary key.
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		//净资产
		mListAssetsOprePeriod = tDataDictionary.query("netAssetsOPrePeriod");
		//存款/上期
		mListDepositOverPer = tDataDictionary.query("depositOverPreviousPer");
		//应收/上期
		mListOpreviousPeriod = tDataDictionary.query("receivablesOPreviousPeriod");
		//存货/上期
		mListComparedPperiodInventory = tDataDictionary.query("comparedPPeriodInventory");
		//固定资产/上期
		mListFixedSssetsOverPperiod = tDataDictionary.query("fixedAssetsOverPPeriod");
		//与上期相/比负债
		mListComparedPpdebt = tDataDictionary.query("comparedPPDebt");
		//销售收入水平与上年相比
		mListSalesincomelevelsComparedLastyear = tDataDictionary.query("salesIncomeLevelsComparedLastYear");
		//支出费用/上年
		mListCxpecostsHouseholdelYear = tDataDictionary.query("cxpeCostsHouseholdELYear");
		//账户流动资金
		mListAccountCapitalFlow = tDataDictionary.query("accountCapitalFlow");
		
		// A null list skips setItems, so that spinner has no items and getSelectedItem returns
		// null. isCheckData then reports that field as missing.
		if(mListAssetsOprePeriod != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListAssetsOprePeriod, mspAssetsOprePeriod);
		}
		if(mListDepositOverPer != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListDepositOverPer, mspDepositOverPer);
		}
		if(mListOpreviousPeriod != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListOpreviousPeriod, mspOpreviousPeriod);
		}
		if(mListComparedPperiodInventory != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListComparedPperiodInventory, mspComparedPperiodInventory);
		}
		if(mListFixedSssetsOverPperiod != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListFixedSssetsOverPperiod, mspFixedSssetsOverPperiod);
		}
		if(mListComparedPpdebt != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListComparedPpdebt, mspComparedPpdebt);
		}
		if(mListSalesincomelevelsComparedLastyear != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListSalesincomelevelsComparedLastyear, mspSalesincomelevelsComparedLastyear);
		}
		if(mListCxpecostsHouseholdelYear != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListCxpecostsHouseholdelYear, mspCxpecostsHouseholdelYear);
		}
		if(mListAccountCapitalFlow != null){
			XmlSpinnerUtils.setItems(mContext, mvContent,
					mListAccountCapitalFlow, mspAccountCapitalFlow);
		}
		
	}
	
	@Override
	public void initData() {
		// Every later query in this method depends on this id.
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		// Only the first returned record is used.
		List<FinancialAnalysis> listAnalysis = MainApp.mDBMgr.gettBorrowerFinancialAnalysis().query(mstrQuartAnspectId);
		// A null or empty result leaves mAnalysis as it was: null on first load, or the earlier
		// record if the view is rebuilt.
		if(listAnalysis != null && listAnalysis.size() > 0){
			mAnalysis = listAnalysis.get(0);
		}
		if(mAnalysis != null){
			// Records store display names here, but getSaveData stores codes. The spinner is
			// selected by the stored name's index in XmlSpinnerUtils.descriptions of the same
			// list. For example, a name that is the third description selects position 2.
			String lstrtAssetsOprePeriod = mAnalysis.getNetAssetsOPrePerName();
			// Datautils.wrap is applied before isEmpty, so a name that wrap turns empty leaves the
			// spinner at its default position.
			if(!Datautils.wrap(lstrtAssetsOprePeriod).isEmpty()){
				mspAssetsOprePeriod.setSelection(XmlSpinnerUtils.descriptions(mListAssetsOprePeriod).indexOf(lstrtAssetsOprePeriod),true);
			}
			String lstrtDepositOverPer = mAnalysis.getDepositOverPrePerName();
			if(!Datautils.wrap(lstrtDepositOverPer).isEmpty()){
				mspDepositOverPer.setSelection(XmlSpinnerUtils.descriptions(mListDepositOverPer).indexOf(lstrtDepositOverPer),true);
			}
			String lstrtOpreviousPeriod = mAnalysis.getReceivablesOPrePerName();
			if(!Datautils.wrap(lstrtOpreviousPeriod).isEmpty()){
				mspOpreviousPeriod.setSelection(XmlSpinnerUtils.descriptions(mListOpreviousPeriod).indexOf(lstrtOpreviousPeriod),true);
			}
			String lstrtComparedPperiodInventory = mAnalysis.getComparedPPeriodInvName();
			if(!Datautils.wrap(lstrtComparedPperiodInventory).isEmpty()){
				mspComparedPperiodInventory.setSelection(XmlSpinnerUtils.descriptions(mListComparedPperiodInventory).indexOf(lstrtComparedPperiodInventory),true);
			}
			String lstrtFixedSssetsOverPperiod = mAnalysis.getFixedAssetsOverPPerName();
			if(!Datautils.wrap(lstrtFixedSssetsOverPperiod).isEmpty()){
				mspFixedSssetsOverPperiod.setSelection(XmlSpinnerUtils.descriptions(mListFixedSssetsOverPperiod).indexOf(lstrtFixedSssetsOverPperiod),true);
			}
			String lstrtComparedPpdebt = mAnalysis.getComparedPPDebtName();
			if(!Datautils.wrap(lstrtComparedPpdebt).isEmpty()){
				mspComparedPpdebt.setSelection(XmlSpinnerUtils.descriptions(mListComparedPpdebt).indexOf(lstrtComparedPpdebt),true);
			}
			String lstrtSalesincomelevelsComparedLastyear = mAnalysis.getSalesIncomeLevelsComparedLastYearName();
			if(!Datautils.wrap(lstrtSalesincomelevelsComparedLastyear).isEmpty()){
				mspSalesincomelevelsComparedLastyear.setSelection(XmlSpinnerUtils.descriptions(mListSalesincomelevelsComparedLastyear).indexOf(lstrtSalesincomelevelsComparedLastyear),true);
			}
			String lstrtCxpecostsHouseholdelYear = mAnalysis.getCxpeCostsHouseholdELYearName();
			if(!Datautils.wrap(lstrtCxpecostsHouseholdelYear).isEmpty()){
				mspCxpecostsHouseholdelYear.setSelection(XmlSpinnerUtils.descriptions(mListCxpecostsHouseholdelYear).indexOf(lstrtCxpecostsHouseholdelYear),true);
			}
			String lstrtAccountCapitalFlow = mAnalysis.getAccountCapitalFlowName();
			if(!Datautils.wrap(lstrtAccountCapitalFlow).isEmpty()){
				mspAccountCapitalFlow.setSelection(XmlSpinnerUtils.descriptions(mListAccountCapitalFlow).indexOf(lstrtAccountCapitalFlow),true);
			}
			
			// The text is wrapped before setText, the same way isCheckData reads it back.
			metAnalysisDescriptionEvaluat.setText(Datautils.wrap(mAnalysis.getAnalysisDescriptionEvaluation()));
		}
		
	}
	
	@Override
	public FinancialAnalysis getSaveData() {
		// A new record is created only when initData found nothing. Otherwise the loaded record is
		// overwritten in place.
		if(mAnalysis == null){
			mAnalysis = new FinancialAnalysis();
		}
		//净资产
		mAnalysis.setNetAssetsOPrePeriod(((DataDictionary) mspAssetsOprePeriod.getSelectedItem()).getCode());
		//存款/上期
		mAnalysis.setDepositOverPreviousPer(((DataDictionary) mspDepositOverPer.getSelectedItem()).getCode());
		//应收/上期
		mAnalysis.setReceivablesOPreviousPeriod(((DataDictionary) mspOpreviousPeriod.getSelectedItem()).getCode());
		//存货/上期
		mAnalysis.setComparedPPeriodInventory(((DataDictionary) mspComparedPperiodInventory.getSelectedItem()).getCode());
		//固定资产/上期
		mAnalysis.setFixedAssetsOverPPeriod(((DataDictionary) mspFixedSssetsOverPperiod.getSelectedItem()).getCode());
		//与上期/相比负债
		mAnalysis.setComparedPPDebt(((DataDictionary) mspComparedPpdebt.getSelectedItem()).getCode());
		//销售收入水平与上年相比
		mAnalysis.setSalesIncomeLevelsComparedLastYear(((DataDictionary) mspSalesincomelevelsComparedLastyear.getSelectedItem()).getCode());
		//支出费用/上年
		mAnalysis.setCxpeCostsHouseholdELYear(((DataDictionary) mspCxpecostsHouseholdelYear.getSelectedItem()).getCode());
		//账户流动资金
		mAnalysis.setAccountCapitalFlow(((DataDictionary) mspAccountCapitalFlow.getSelectedItem()).getCode());
		//分析描述及评价
		mAnalysis.setAnalysisDescriptionEvaluation(metAnalysisDescriptionEvaluat.getText().toString());
		// Returns the fragment's own instance, so later changes by the caller are visible to the
		// next getSaveData call.
		return mAnalysis;
	}

	@Override
	public boolean isCheckData() {
		// Fields are checked top to bottom in nested ifs. The first one with no selection or an
		// empty code posts its message and returns false, so each call produces at most one toast.
		// For example, if the deposit spinner's code is empty, message 2 is sent and nothing after
		// it is checked.
		if(mspAssetsOprePeriod.getSelectedItem() != null && !(((DataDictionary) mspAssetsOprePeriod.getSelectedItem()).getCode().isEmpty())){
			if(mspDepositOverPer.getSelectedItem() != null && !(((DataDictionary) mspDepositOverPer.getSelectedItem()).getCode().isEmpty())){
				if(mspOpreviousPeriod.getSelectedItem() != null && !(((DataDictionary) mspOpreviousPeriod.getSelectedItem()).getCode().isEmpty())){
					if(mspComparedPperiodInventory.getSelectedItem() != null && !(((DataDictionary) mspComparedPperiodInventory.getSelectedItem()).getCode().isEmpty())){
						if(mspFixedSssetsOverPperiod.getSelectedItem() != null && !(((DataDictionary) mspFixedSssetsOverPperiod.getSelectedItem()).getCode().isEmpty())){
							if(mspComparedPpdebt.getSelectedItem() != null && !(((DataDictionary) mspComparedPpdebt.getSelectedItem()).getCode().isEmpty())){
								if(mspSalesincomelevelsComparedLastyear.getSelectedItem() != null && !(((DataDictionary) mspSalesincomelevelsComparedLastyear.getSelectedItem()).getCode().isEmpty())){
									if(mspCxpecostsHouseholdelYear.getSelectedItem() != null && !(((DataDictionary) mspCxpecostsHouseholdelYear.getSelectedItem()).getCode().isEmpty())){
										if(mspAccountCapitalFlow.getSelectedItem() != null && !(((DataDictionary) mspAccountCapitalFlow.getSelectedItem()).getCode().isEmpty())){
											// The description is checked only once all nine
											// spinners pass. Text that Datautils.wrap turns empty
											// counts as missing.
											if(Datautils.wrap(metAnalysisDescriptionEvaluat.getText().toString()).isEmpty()){
												// The toast is posted through the handler, so it
												// appears when the looper processes the message,
												// after this method has already returned false.
												mHandler.sendEmptyMessage(MSG_MSPANALYSISDESCRIPTIONEVALUAT_IS_NULL);
												return false;
											}
										}else{
											mHandler.sendEmptyMessage(MSG_MSPACCOUNTCAPITALFLOW_IS_NULL);
											return false;
										}
									}else{
										mHandler.sendEmptyMessage(MSG_MSPCXPECOSTSHOUSEHOLDELYEAR_IS_NULL);
										return false;
									}
								}else{
									mHandler.sendEmptyMessage(MSG_MSPSALESINCOMELEVELSCOMPAREDLASTYEAR_IS_NULL);
									return false;
								}
							}else{
								mHandler.sendEmptyMessage(MSG_MSPCOMPAREDPPDEBT_IS_NULL);
								return false;
							}
						}else{
							mHandler.sendEmptyMessage(MSG_MSPFIXEDSSSETSOVERPPERIOD_IS_NULL);
							return false;
						}
					}else{
						mHandler.sendEmptyMessage(MSG_MSPCOMPAREDPPERIODINVENTORY_IS_NULL);
						return false;
					}
				}else{
					mHandler.sendEmptyMessage(MSG_MSPOPREVIOUSPERIOD_IS_NULL);
					return false;
				}
			}else{
				mHandler.sendEmptyMessage(MSG_MSPDEPOSITOVERPER_IS_NULL);
				return false;
			}
		}else{
			mHandler.sendEmptyMessage(MSG_MSPASSETSOPREPERIOD_IS_NULL);
			return false;
		}
		// Reached only when all nine spinners and the description pass.
		return true;
	}
	
	/**
	 * A field initializer, so it is created when the fragment is constructed. The no-argument
	 * Handler constructor binds it to that thread's Looper.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each validation code maps to its own string resource. Codes 10 to 15 are unused.
			switch (msg.what) {
			case MSG_MSPASSETSOPREPERIOD_IS_NULL:
				// Fragment.getString needs the fragment attached to an activity when the message
				// is handled. mContext must also be non-null by then.
				Toast.makeText(mContext,getString(R.string.msg_spot_net_assets_opre_period),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPDEPOSITOVERPER_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_deposit_over_per),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPOPREVIOUSPERIOD_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_oprevious_period),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPCOMPAREDPPERIODINVENTORY_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_compared_pperiod_inventory),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPFIXEDSSSETSOVERPPERIOD_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_fixed_assets_over_pperiod),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPCOMPAREDPPDEBT_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_compared_ppdebt),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPSALESINCOMELEVELSCOMPAREDLASTYEAR_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_salesincomelevels_compared_lastyear),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPCXPECOSTSHOUSEHOLDELYEAR_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_cxpecosts_householdel_year),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPACCOUNTCAPITALFLOW_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_account_capital_flow),Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPANALYSISDESCRIPTIONEVALUAT_IS_NULL:
				Toast.makeText(mContext,getString(R.string.msg_spot_analysis_description_evaluat),Toast.LENGTH_SHORT).show();
				break;
			// Unknown codes show nothing.
			default:
				break;
			}
			// Handler.handleMessage does nothing by default; it is called here after any toast is
			// shown.
			super.handleMessage(msg);
		}
	};

}
