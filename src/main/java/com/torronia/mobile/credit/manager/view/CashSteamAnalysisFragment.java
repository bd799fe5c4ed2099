/*
 * Shows and edits one cash-flow analysis record for the current survey or acquisition. The form
 * has three rows of twelve month checkboxes, twelve past and twelve forecast monthly amounts with
 * their totals, and a free-text analysis. onCreateView inflates the layout, initial() binds the
 * views, and initData() picks the serial number, registers with the controller and groups the
 * checkboxes into month-ordered arrays. update() loads the first stored row for that serial number
 * into the views, and getSaveData() copies the views back into the same record and recomputes both
 * totals through initTotal(). A watcher on each forecast field keeps the forecast total field
 * current while the user types.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CashStreamAnalysisController;
import com.torronia.mobile.credit.manager.dbm.helper.TCashStreamAnalysis;
import com.torronia.mobile.credit.manager.domain.CashStreamAnalysis;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers must follow this order: views must be bound by initial() and arrays built by initData()
 * before update() or getSaveData() run. Both of those read the checkbox arrays and the month
 * fields directly and have no null guards for them.
 */
public class CashSteamAnalysisFragment extends Fragment implements LogicUtils<CashStreamAnalysis>, CashStreamAnalysisController.UpdateviewListener {

	public String TAG = "CashSteamAnalysisFragment";
	private View mvContent;
	/**
	 * The twelve past-month amount fields. getSaveData() stores their raw text, and initTotal()
	 * parses them into the matching md fields.
	 */
	private EditText metPreviousCashStreamJanuary;//上月现金流入
	private EditText metPreviousCashStreamFebruary;//上月现金流入
	private EditText metPreviousCashStreamMarch;//上月现金流入
	private EditText metPreviousCashStreamApril;//上月现金流入
	private EditText metPreviousCashStreamMay;//上月现金流入
	private EditText metPreviousCashStreamJune;//上月现金流入
	private EditText metPreviousCashStreamJuly;//上月现金流入
	private EditText metPreviousCashStreamAugust;//上月现金流入
	private EditText metPreviousCashStreamSeptember;//上月现金流入
	private EditText metPreviousCashStreamOctober;//上月现金流入
	private EditText metPreviousCashStreamNovember;//上月现金流入
	private EditText metPreviousCashStreamDecember;//上月现金流入
	/**
	 * Written only by update() from the stored total. No watcher recomputes it and getSaveData()
	 * never reads it, so edits to the past months do not change what it shows until the record is
	 * reloaded.
	 */
	private EditText metPreviousCashStreamTotal;//上月现金流入

	/**
	 * The twelve forecast fields each get a TextWatcher in initData(), so any edit to one of them
	 * rewrites metForecastCashFlowTotal.
	 */
	private EditText metForecastCashFlowJanuary;
	private EditText metForecastCashFlowFebruary;
	private EditText metForecastCashFlowMarch;
	private EditText metForecastCashFlowApril;
	private EditText metForecastCashFlowMay;
	private EditText metForecastCashFlowJune;
	private EditText metForecastCashFlowJuly;
	private EditText metForecastCashFlowAugust;
	private EditText metForecastCashFlowSeptember;
	private EditText metForecastCashFlowOctober;
	private EditText metForecastCashFlowNovember;
	private EditText metForecastCashFlowDecember;
	/**
	 * Display only: the watchers and update() write it, but the saved forecast total is recomputed
	 * by initTotal(), not read from this field.
	 */
	private EditText metForecastCashFlowTotal;

	/**
	 * Free-text analysis. update() fills it from the record's forecast analysis, and getSaveData()
	 * writes it back there.
	 */
	private EditText metCashFlowAnalysis;

	/**
	 * Key of the record: update() passes it to the table query, and getSaveData() stamps it on a
	 * new record. Set in initData() from shared preferences.
	 */
	private String mstrSerialNo;
	/**
	 * Null when the no-argument constructor was used until initData() falls back to the hosting
	 * activity.
	 */
	private Context mContext;

	/**
	 * Null until update() finds a stored row or getSaveData() creates one. Once set, later saves
	 * mutate this same instance, so a loaded record keeps its serial number.
	 */
	private CashStreamAnalysis mCashStreamAnalysis ;
	/**
	 * Table helper from MainApp.mDBMgr, used by update() to query rows by serial number.
	 */
	private TCashStreamAnalysis mTCashStreamAnalysis;
	/**
	 * Shared controller for this screen, obtained by getInstance and given this fragment as its
	 * listener.
	 */
	private CashStreamAnalysisController mController;

	/**
	 * Each array holds the January to December boxes in order, so index i stands for month i+1.
	 * saveCheckBoxData and setSelectedStatus both rely on that order to encode and decode month
	 * numbers.
	 */
	private CheckBox[] mcbLoanApplyMonth;
	private CheckBox[] mcbFundDemandMonth;
	private CheckBox[] mcbFundBackfrontMonth;
	//借款申请月份
	private CheckBox mcboxLoanApplyMonthJanuary;//一月
	private CheckBox mcboxLoanApplyMonthFebruary;//二月
	private CheckBox mcboxLoanApplyMonthMarch;//三月
	private CheckBox mcboxLoanApplyMonthApril;//四月
	private CheckBox mcboxLoanApplyMonthMay;//五月
	private CheckBox mcboxLoanApplyMonthJune;//六月
	private CheckBox mcboxLoanApplyMonthJuly;//七月
	private CheckBox mcboxLoanApplyMonthAugust;//八月
	private CheckBox mcboxLoanApplyMonthSeptember;//九月
	private CheckBox mcboxLoanApplyMonthOctober;//十月
	private CheckBox mcboxLoanApplyMonthNovember;//十一月
	private CheckBox mcboxLoanApplyMonthDecember;//十二月
	private EditText metLoanApplyMonthTotal;
	//资金需求月份
	private CheckBox mcboxFundDemandMonthJanuary;//一月
	private CheckBox mcboxFundDemandMonthFebruary;//二月
	private CheckBox mcboxFundDemandMonthMarch;//三月
	private CheckBox mcboxFundDemandMonthApril;//四月
	private CheckBox mcboxFundDemandMonthMay;//五月
	private CheckBox mcboxFundDemandMonthJune;//六月
	private CheckBox mcboxFundDemandMonthJuly;//七月
	private CheckBox mcboxFundDemandMonthAugust;//八月
	private CheckBox mcboxFundDemandMonthSeptember;//九月
	private CheckBox mcboxFundDemandMonthOctober;//十月
	private CheckBox mcboxFundDemandMonthNovember;//十一月
	private CheckBox mcboxFundDemandMonthDecember;//十二月
	private EditText metFundDemandMonthTotal;

	//资金后端月份
	private CheckBox mcboxFundBackfrontMonthJanuary;//一月
	private CheckBox mcboxFundBackfrontMonthFebruary;//二月
	private CheckBox mcboxFundBackfrontMonthMarch;//三月
	private CheckBox mcboxFundBackfrontMonthApril;//四月
	private CheckBox mcboxFundBackfrontMonthMay;//五月
	private CheckBox mcboxFundBackfrontMonthJune;//六月
	private CheckBox mcboxFundBackfrontMonthJuly;//七月
	private CheckBox mcboxFundBackfrontMonthAugust;//八月
	private CheckBox mcboxFundBackfrontMonthSeptember;//九月
	private CheckBox mcboxFundBackfrontMonthOctober;//十月
	private CheckBox mcboxFundBackfrontMonthNovember;//十一月
	private CheckBox mcboxFundBackfrontMonthDecember;//十二月
	private EditText metFundBackfrontMonthTotal;

	// 现金流总合
	private double mdPreviousCashStreamJanuary;//上月现金流入
	private double mdPreviousCashStreamFebruary;//上月现金流入
	private double mdPreviousCashStreamMarch;//上月现金流入
	private double mdPreviousCashStreamApril;//上月现金流入
	private double mdPreviousCashStreamMay;//上月现金流入
	private double mdPreviousCashStreamJune;//上月现金流入
	private double mdPreviousCashStreamJuly;//上月现金流入
	private double mdPreviousCashStreamAugust;//上月现金流入
	private double mdPreviousCashStreamSeptember;//上月现金流入
	private double mdPreviousCashStreamOctober;//上月现金流入
	private double mdPreviousCashStreamNovember;//上月现金流入
	private double mdPreviousCashStreamDecember;//上月现金流入
	/**
	 * Sum of the twelve values above. initTotal() wraps it and stores it as the record's previous
	 * total.
	 */
	private double mdPreviousCashStreamTotal;//上月现金流入

	/**
	 * Same role as the past-month doubles, for the forecast fields. Their sum becomes the record's
	 * forecast total.
	 */
	private double mdForecastCashFlowJanuary;// 预测现金流
	private double mdForecastCashFlowFebruary;// 预测现金流
	private double mdForecastCashFlowMarch;// 预测现金流
	private double mdForecastCashFlowApril;// 预测现金流
	private double mdForecastCashFlowMay;// 预测现金流
	private double mdForecastCashFlowJune;// 预测现金流
	private double mdForecastCashFlowJuly;// 预测现金流
	private double mdForecastCashFlowAugust;// 预测现金流
	private double mdForecastCashFlowSeptember;// 预测现金流
	private double mdForecastCashFlowOctober;// 预测现金流
	private double mdForecastCashFlowNovember;// 预测现金流
	private double mdForecastCashFlowDecember;// 预测现金流
	private double mdForecastCashFlowTotal;// 预测现金流

	/**
	 * Keeps the given context for initData() to hand to the controller. If it is null, initData()
	 * uses the hosting activity instead.
	 */
	public CashSteamAnalysisFragment(Context context){
		mContext = context;
	}

	/**
	 * Leaves mContext null. initData() then takes getActivity(), which is only non-null once the
	 * fragment is attached.
	 */
	public CashSteamAnalysisFragment(){
	}

	
	/**
	 * Inflates the layout, binds the views, then wires data in that order. initData() builds
	 * arrays from the views that initial() found, so swapping the two calls would fill the arrays
	 * with nulls.
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		mvContent = inflater.inflate(R.layout.fragment_cash_stream_analysis, container, false);

		initial();

		initData();
		
		return mvContent;
	}

	/**
	 * Caches every view from the inflated layout. A missing id gives null here, and the failure
	 * only shows later when that field is read or written.
	 */
	@Override
	public void initial() {
		
		//借款申请月份
		mcboxLoanApplyMonthJanuary = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_january);
		mcboxLoanApplyMonthFebruary = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_february);
		mcboxLoanApplyMonthMarch = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_march);
		mcboxLoanApplyMonthApril = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_april);
		mcboxLoanApplyMonthMay = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_may);
		mcboxLoanApplyMonthJune = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_june);
		mcboxLoanApplyMonthJuly = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_july);
		mcboxLoanApplyMonthAugust = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_august);
		mcboxLoanApplyMonthSeptember = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_september);
		mcboxLoanApplyMonthOctober = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_october);
		mcboxLoanApplyMonthNovember = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_november);
		mcboxLoanApplyMonthDecember = (CheckBox) mvContent.findViewById(R.id.cbox_loan_apply_month_december);
		metLoanApplyMonthTotal = (EditText) mvContent.findViewById(R.id.et_loan_apply_month_total);
		//资金需求月份
		mcboxFundDemandMonthJanuary = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_january);
		mcboxFundDemandMonthFebruary = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_february);
		mcboxFundDemandMonthMarch = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_march);
		mcboxFundDemandMonthApril = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_april);
		mcboxFundDemandMonthMay = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_may);
		mcboxFundDemandMonthJune = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_june);
		mcboxFundDemandMonthJuly = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_july);
		mcboxFundDemandMonthAugust = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_august);
		mcboxFundDemandMonthSeptember = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_september);
		mcboxFundDemandMonthOctober = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_october);
		mcboxFundDemandMonthNovember = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_november);
		mcboxFundDemandMonthDecember = (CheckBox) mvContent.findViewById(R.id.cbox_fund_demand_month_december);
		metFundDemandMonthTotal = (EditText) mvContent.findViewById(R.id.et_fund_demand_month_total);
		//资金后端月份
		mcboxFundBackfrontMonthJanuary = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_january);
		mcboxFundBackfrontMonthFebruary = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_february);
		mcboxFundBackfrontMonthMarch = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_march);
		mcboxFundBackfrontMonthApril = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_april);
		mcboxFundBackfrontMonthMay = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_may);
		mcboxFundBackfrontMonthJune = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_june);
		mcboxFundBackfrontMonthJuly = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_july);
		mcboxFundBackfrontMonthAugust = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_august);
		mcboxFundBackfrontMonthSeptember = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_september);
		mcboxFundBackfrontMonthOctober = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_october);
		mcboxFundBackfrontMonthNovember = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_november);
		mcboxFundBackfrontMonthDecember = (CheckBox) mvContent.findViewById(R.id.cbox_fund_backfront_month_december);
		metFundBackfrontMonthTotal = (EditText) mvContent.findViewById(R.id.et_fund_backfront_month_total);

		// Past-month amount fields, in January to December order.
		metPreviousCashStreamJanuary = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_january);
		metPreviousCashStreamFebruary = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_february);
		metPreviousCashStreamMarch = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_march);
		metPreviousCashStreamApril = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_april);
		metPreviousCashStreamMay = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_may);
		metPreviousCashStreamJune = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_june);
		metPreviousCashStreamJuly = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_july);
		metPreviousCashStreamAugust = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_august);
		metPreviousCashStreamSeptember = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_september);
		metPreviousCashStreamOctober = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_october);
		metPreviousCashStreamNovember = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_november);
		metPreviousCashStreamDecember = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_december);
		metPreviousCashStreamTotal = (EditText) mvContent.findViewById(R.id.et_previous_cash_stream_total);

		// Forecast fields. These same instances are later given watchers, so they must be bound
		// before initData() runs.
		metForecastCashFlowJanuary = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_january);
		metForecastCashFlowFebruary = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_february);
		metForecastCashFlowMarch = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_march);
		metForecastCashFlowApril = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_april);
		metForecastCashFlowMay = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_may);
		metForecastCashFlowJune = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_june);
		metForecastCashFlowJuly = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_july);
		metForecastCashFlowAugust = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_august);
		metForecastCashFlowSeptember = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_september);
		metForecastCashFlowOctober = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_october);
		metForecastCashFlowNovember = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_november);
		metForecastCashFlowDecember = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_december);
		metForecastCashFlowTotal = (EditText) mvContent.findViewById(R.id.et_forecast_cash_flow_total);

		// Free-text field for the written cash-flow analysis.
		metCashFlowAnalysis = (EditText) mvContent.findViewById(R.id.et_cash_flow_analysis);

	}

	
	/**
	 * Must run after initial(): it chooses the record key, connects to the controller and table,
	 * and builds the arrays and watchers from the bound views.
	 */
	@Override
	public void initData() {

		// The preference key depends on the hosting screen. Inside a CreditSurveyActivity the
		// record is keyed by the "SURVEYNO" value, and anywhere else by "ACQUISITNO".
		if(getActivity() instanceof CreditSurveyActivity){
			mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		} else {
			mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		}

		// Covers the no-argument constructor, where no context was passed in.
		if (mContext == null) {
			mContext = getActivity();
		}
		// The controller comes from a getInstance call. Registering this fragment below replaces
		// whatever listener it held before.
		mController = CashStreamAnalysisController.getInstance(mContext);

		mTCashStreamAnalysis = MainApp.mDBMgr.gettCashStreamAnalysis();

		// Registers this fragment as the controller's UpdateviewListener, whose callback update()
		// refills the form from storage.
		mController.setmListener(this);
		
		// Month order here defines the numbers stored: index 0 is January, so a checked index 2 is
		// saved as "3".
		mcbLoanApplyMonth = new CheckBox[]{mcboxLoanApplyMonthJanuary,
						mcboxLoanApplyMonthFebruary,mcboxLoanApplyMonthMarch,
						mcboxLoanApplyMonthApril, mcboxLoanApplyMonthMay,
						mcboxLoanApplyMonthJune, mcboxLoanApplyMonthJuly,
						mcboxLoanApplyMonthAugust, mcboxLoanApplyMonthSeptember,
						mcboxLoanApplyMonthOctober, mcboxLoanApplyMonthNovember,
						mcboxLoanApplyMonthDecember};
		mcbFundDemandMonth  = new CheckBox[]{mcboxFundDemandMonthJanuary,
						mcboxFundDemandMonthFebruary,mcboxFundDemandMonthMarch,
						mcboxFundDemandMonthApril, mcboxFundDemandMonthMay,
						mcboxFundDemandMonthJune, mcboxFundDemandMonthJuly,
						mcboxFundDemandMonthAugust, mcboxFundDemandMonthSeptember,
						mcboxFundDemandMonthOctober, mcboxFundDemandMonthNovember,
						mcboxFundDemandMonthDecember};
		mcbFundBackfrontMonth  = new CheckBox[]{mcboxFundBackfrontMonthJanuary,
						mcboxFundBackfrontMonthFebruary,mcboxFundBackfrontMonthMarch,
						mcboxFundBackfrontMonthApril, mcboxFundBackfrontMonthMay,
						mcboxFundBackfrontMonthJune, mcboxFundBackfrontMonthJuly,
						mcboxFundBackfrontMonthAugust, mcboxFundBackfrontMonthSeptember,
						mcboxFundBackfrontMonthOctober, mcboxFundBackfrontMonthNovember,
						mcboxFundBackfrontMonthDecember};
		// Only the forecast fields are watched. The past-month fields have no watcher, so their
		// total field does not follow edits.
		EditText[] edit = {metForecastCashFlowJanuary, metForecastCashFlowFebruary,metForecastCashFlowMarch,
				metForecastCashFlowApril, metForecastCashFlowMay, metForecastCashFlowJune,
				metForecastCashFlowJuly, metForecastCashFlowAugust, metForecastCashFlowSeptember,
				metForecastCashFlowOctober, metForecastCashFlowNovember,metForecastCashFlowDecember};
		// Adds one watcher per forecast field. Each watcher sums all twelve forecast fields, not
		// just the one that changed.
		setForecastCashFlowTotal(edit);

	}

	/**
	 * Always reports the data as valid. No field is checked before getSaveData() is used.
	 */
	@Override
	public boolean isCheckData() {
		return true;
	}

	/**
	 * Recomputes both totals from the current field text and stores them on mCashStreamAnalysis,
	 * which must already exist. For example, January "1200", February empty and March "abc" give
	 * 1200 + 0 + 0 = 1200.
	 */
	private void initTotal() {//上月现金流

// 一月
		if(!Datautils.wrap(metPreviousCashStreamJanuary.getText()).isEmpty()) {
			// An empty field counts as 0. Any other text goes to parseAmount, which also counts
			// text that does not parse as 0.
			mdPreviousCashStreamJanuary = parseAmount(metPreviousCashStreamJanuary.getText().toString());
		} else {
			// An empty field counts as 0 toward the total.
			mdPreviousCashStreamJanuary = 0;
		}
// 二月
		if(!Datautils.wrap(metPreviousCashStreamFebruary.getText()).isEmpty()) {
			mdPreviousCashStreamFebruary = parseAmount(metPreviousCashStreamFebruary.getText().toString());
		} else {
			mdPreviousCashStreamFebruary = 0;
		}
//三月
		if(!Datautils.wrap(metPreviousCashStreamMarch.getText()).isEmpty()) {
			mdPreviousCashStreamMarch = parseAmount(metPreviousCashStreamMarch.getText().toString());
		} else {
			mdPreviousCashStreamMarch = 0;
		}
// 四月
		if(!Datautils.wrap(metPreviousCashStreamApril.getText()).isEmpty()) {
			mdPreviousCashStreamApril = parseAmount(metPreviousCashStreamApril.getText().toString());
		} else {
			mdPreviousCashStreamApril = 0;
		}
//五月
		if(!Datautils.wrap(metPreviousCashStreamMay.getText()).isEmpty()) {
			mdPreviousCashStreamMay = parseAmount(metPreviousCashStreamMay.getText().toString());
		} else {
			mdPreviousCashStreamMay = 0;
		}
// 六月
		if(!Datautils.wrap(metPreviousCashStreamJune.getText()).isEmpty()) {
			mdPreviousCashStreamJune = parseAmount(metPreviousCashStreamJune.getText().toString());
		} else {
			mdPreviousCashStreamJune = 0;
		}
//七月
		if(!Datautils.wrap(metPreviousCashStreamJuly.getText()).isEmpty()) {
			mdPreviousCashStreamJuly = parseAmount(metPreviousCashStreamJuly.getText().toString());
		} else {
			mdPreviousCashStreamJuly = 0;
		}
// 八月
		if(!Datautils.wrap(metPreviousCashStreamAugust.getText()).isEmpty()) {
			mdPreviousCashStreamAugust = parseAmount(metPreviousCashStreamAugust.getText().toString());
		} else {
			mdPreviousCashStreamAugust = 0;
		}
//九月
		if(!Datautils.wrap(metPreviousCashStreamSeptember.getText()).isEmpty()) {
			mdPreviousCashStreamSeptember = parseAmount(metPreviousCashStreamSeptember.getText().toString());
		} else {
			mdPreviousCashStreamSeptember = 0;
		}
// 十月
		if(!Datautils.wrap(metPreviousCashStreamOctober.getText()).isEmpty()) {
			mdPreviousCashStreamOctober = parseAmount(metPreviousCashStreamOctober.getText().toString());
		} else {
			mdPreviousCashStreamOctober = 0;
		}
//十一月
		if(!Datautils.wrap(metPreviousCashStreamNovember.getText()).isEmpty()) {
			mdPreviousCashStreamNovember = parseAmount(metPreviousCashStreamNovember.getText().toString());
		} else {
			mdPreviousCashStreamNovember = 0;
		}
// 十二月
		if(!Datautils.wrap(metPreviousCashStreamDecember.getText()).isEmpty()) {
			mdPreviousCashStreamDecember = parseAmount(metPreviousCashStreamDecember.getText().toString());
		} else {
			mdPreviousCashStreamDecember = 0;
		}
//上月总和
		mdPreviousCashStreamTotal = mdPreviousCashStreamJanuary + mdPreviousCashStreamFebruary + mdPreviousCashStreamMarch + mdPreviousCashStreamApril
				+ mdPreviousCashStreamMay + mdPreviousCashStreamJune + mdPreviousCashStreamJuly + mdPreviousCashStreamAugust
				+ mdPreviousCashStreamSeptember + mdPreviousCashStreamOctober + mdPreviousCashStreamNovember + mdPreviousCashStreamDecember;
// 预测
// 一月
		if(!Datautils.wrap(metForecastCashFlowJanuary.getText()).isEmpty()) {
			// The forecast months are parsed again here instead of taken from
			// metForecastCashFlowTotal. The saved total therefore matches the month fields even if
			// the shown total was last set by update().
			mdForecastCashFlowJanuary = parseAmount(metForecastCashFlowJanuary.getText().toString());
		} else {
			mdForecastCashFlowJanuary = 0;
		}
// 二月
		if(!Datautils.wrap(metForecastCashFlowFebruary.getText()).isEmpty()) {
			mdForecastCashFlowFebruary = parseAmount(metForecastCashFlowFebruary.getText().toString());
		} else {
			mdForecastCashFlowFebruary = 0;
		}
		//三月
		if(!Datautils.wrap(metForecastCashFlowMarch.getText()).isEmpty()) {
			mdForecastCashFlowMarch = parseAmount(metForecastCashFlowMarch.getText().toString());
		} else {
			mdForecastCashFlowMarch = 0;
		}
//四月
		if(!Datautils.wrap(metForecastCashFlowApril.getText()).isEmpty()) {
			mdForecastCashFlowApril = parseAmount(metForecastCashFlowApril.getText().toString());
		} else {
			mdForecastCashFlowApril = 0;
		}
//五月
		if(!Datautils.wrap(metForecastCashFlowMay.getText()).isEmpty()) {
			mdForecastCashFlowMay = parseAmount(metForecastCashFlowMay.getText().toString());
		} else {
			mdForecastCashFlowMay = 0;
		}
//六月
		if(!Datautils.wrap(metForecastCashFlowJune.getText()).isEmpty()) {
			mdForecastCashFlowJune = parseAmount(metForecastCashFlowJune.getText().toString());
		} else {
			mdForecastCashFlowJune = 0;
		}
//七月
		if(!Datautils.wrap(metForecastCashFlowJuly.getText()).isEmpty()) {
			mdForecastCashFlowJuly = parseAmount(metForecastCashFlowJuly.getText().toString());
		} else {
			mdForecastCashFlowJuly = 0;
		}
//八月
		if(!Datautils.wrap(metForecastCashFlowAugust.getText()).isEmpty()) {
			mdForecastCashFlowAugust = parseAmount(metForecastCashFlowAugust.getText().toString());
		} else {
			mdForecastCashFlowAugust = 0;
		}
//九月
		if(!Datautils.wrap(metForecastCashFlowSeptember.getText()).isEmpty()) {
			mdForecastCashFlowSeptember = parseAmount(metForecastCashFlowSeptember.getText().toString());
		} else {
			mdForecastCashFlowSeptember = 0;
		}
//十月
		if(!Datautils.wrap(metForecastCashFlowOctober.getText()).isEmpty()) {
			mdForecastCashFlowOctober = parseAmount(metForecastCashFlowOctober.getText().toString());
		} else {
			mdForecastCashFlowOctober = 0;
		}

// 十一月
		if(!Datautils.wrap(metForecastCashFlowNovember.getText()).isEmpty()) {
			mdForecastCashFlowNovember = parseAmount(metForecastCashFlowNovember.getText().toString());
		} else {
			mdForecastCashFlowNovember = 0;
		}
// 十二月
		if(!Datautils.wrap(metForecastCashFlowDecember.getText()).isEmpty()) {
			mdForecastCashFlowDecember = parseAmount(metForecastCashFlowDecember.getText().toString());
		} else {
			mdForecastCashFlowDecember = 0;
		}
//预测总和
		mdForecastCashFlowTotal = mdForecastCashFlowJanuary + mdForecastCashFlowFebruary + mdForecastCashFlowMarch + mdForecastCashFlowApril
				+ mdForecastCashFlowMay + mdForecastCashFlowJune + mdForecastCashFlowJuly + mdForecastCashFlowAugust
				+ mdForecastCashFlowSeptember + mdForecastCashFlowOctober + mdForecastCashFlowNovember + mdForecastCashFlowDecember;

			// Totals are stored through Datautils.wrap of the Double, unlike the months, which
			// keep the user's raw text. getSaveData() creates mCashStreamAnalysis before calling
			// this method, so the record is non-null here on that path.
			mCashStreamAnalysis.setPreviousTotal(Datautils.wrap(Double.valueOf(mdPreviousCashStreamTotal)));
			mCashStreamAnalysis.setForecastTotal(Datautils.wrap(Double.valueOf(mdForecastCashFlowTotal)));

	}

	// Text that does not parse counts as 0, the same as in the forecast total watcher.
	private double parseAmount(String text) {
		// Double.parseDouble ignores leading and trailing whitespace, so " 12.5 " gives 12.5,
		// while "12,5" or "abc" fall into the catch below.
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// 保存CheckBox的数据，返回String类型数据
	private String saveCheckBoxData(CheckBox[] checkBoxArray) {
		// Builds a comma-separated list of checked months, numbered from 1. With January and March
		// checked the buffer holds ",1,3", and dropping the leading comma returns "1,3".
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<checkBoxArray.length; i++){
			if(checkBoxArray[i].isChecked()){
				sb.append(","+(i+1));
			}
		}
		// No checked box yields null rather than an empty string, so a record saved with no months
		// holds null in that column.
		return sb.length() > 0 ? sb.substring(1) : null;
	}

	// 设置CheckBox的选中状态
	private void setSelectedStatus(String data, CheckBox[] checkBoxArray){
		// Reverses saveCheckBoxData: "1,3" checks index 0 and index 2. Each entry must be an
		// integer from 1 to 12. Boxes not listed keep their current state, because this method
		// only ever checks boxes.
		if (!Datautils.wrap(data).equals("")) {
			String[] checkData = data.split(",");
			for (int i = 0; i < checkData.length; i++) {
				// Subtracting 1 maps the stored month number back to the zero-based array index.
				checkBoxArray[Integer.parseInt(checkData[i])-1].setChecked(true);
			}
		}
	}

	/**
	 * Fills the form from storage for mstrSerialNo. When no row exists, the form and
	 * mCashStreamAnalysis stay as they were, and a later save creates a new record.
	 */
	@Override
	public void update() {

		// The query takes the serial number as its only argument.
		List<CashStreamAnalysis> liStreamAnalysis = mTCashStreamAnalysis.query(new Object[] { mstrSerialNo });//序号
		if (liStreamAnalysis != null && liStreamAnalysis.size() != 0) {
			// Only the first row is used, and it becomes the instance that getSaveData() later
			// updates.
			mCashStreamAnalysis = liStreamAnalysis.get(0);
			if (mCashStreamAnalysis != null) {
				// 借款申请月份
				setSelectedStatus(mCashStreamAnalysis.getLoanApplyMonth(), mcbLoanApplyMonth);
				// 资金需求月份
				setSelectedStatus(mCashStreamAnalysis.getFundDemandMonth(), mcbFundDemandMonth);
				// 资金提前归还月份
				setSelectedStatus(mCashStreamAnalysis.getFundBackfrontMonth(), mcbFundBackfrontMonth);

				// Past-month values are shown as stored text through Datautils.wrap. These fields
				// have no watchers, so setting them triggers no recomputation.
				metPreviousCashStreamJanuary.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousJanuary()));//一月
				metPreviousCashStreamFebruary.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousFebruary()));//二月
				metPreviousCashStreamMarch.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousMarch()));
				metPreviousCashStreamApril.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousApril()));
				metPreviousCashStreamMay.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousMay()));
				metPreviousCashStreamJune.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousJune()));
				metPreviousCashStreamJuly.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousJuly()));
				metPreviousCashStreamAugust.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousAugust()));
				metPreviousCashStreamSeptember.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousSeptember()));
				metPreviousCashStreamOctober.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousOctober()));
				metPreviousCashStreamNovember.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousNovember()));
				metPreviousCashStreamDecember.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousDecember()));
				// Shows the stored previous total as is. Nothing recomputes it from the months on
				// load.
				metPreviousCashStreamTotal.setText(Datautils.wrap(mCashStreamAnalysis.getPreviousTotal()));
				//预测
				metForecastCashFlowJanuary.setText(Datautils.wrap(mCashStreamAnalysis.getForecastJanuary()));
				// Each forecast setText fires that field's watcher, which rewrites
				// metForecastCashFlowTotal with a sum of the fields filled so far.
				metForecastCashFlowFebruary.setText(Datautils.wrap(mCashStreamAnalysis.getForecastFebruary()));
				metForecastCashFlowMarch.setText(Datautils.wrap(mCashStreamAnalysis.getForecastMarch()));
				metForecastCashFlowApril.setText(Datautils.wrap(mCashStreamAnalysis.getForecastApril()));
				metForecastCashFlowMay.setText(Datautils.wrap(mCashStreamAnalysis.getForecastMay()));
				metForecastCashFlowJune.setText(Datautils.wrap(mCashStreamAnalysis.getForecastJune()));
				metForecastCashFlowJuly.setText(Datautils.wrap(mCashStreamAnalysis.getForecastJuly()));
				metForecastCashFlowAugust.setText(Datautils.wrap(mCashStreamAnalysis.getForecastAugust()));
				metForecastCashFlowSeptember.setText(Datautils.wrap(mCashStreamAnalysis.getForecastSeptember()));
				metForecastCashFlowOctober.setText(Datautils.wrap(mCashStreamAnalysis.getForecastOctober()));
				metForecastCashFlowNovember.setText(Datautils.wrap(mCashStreamAnalysis.getForecastNovember()));
				metForecastCashFlowDecember.setText(Datautils.wrap(mCashStreamAnalysis.getForecastDecember()));
				// Runs after all twelve forecast setText calls, so the stored total overwrites the
				// sum the watchers computed. It stays shown until the next forecast edit.
				metForecastCashFlowTotal.setText(Datautils.wrap(mCashStreamAnalysis.getForecastTotal()));
				// The analysis text is stored in the record's forecast analysis.
				metCashFlowAnalysis.setText(Datautils.wrap(mCashStreamAnalysis.getForecastAnalysis()));

			}
		}
	}


	/**
	 * The array is captured by each watcher, so every watcher sums the same twelve fields in
	 * January to December order.
	 */
	private void setForecastCashFlowTotal(final EditText[] editTexts) {

		for (int i = 0; i < editTexts.length; i++) {
			// A separate listener is added per field. Calling this twice on the same fields would
			// add a second watcher to each.
			editTexts[i].addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// The sum restarts from zero on every change and reads all twelve fields, so
					// the result is the same whichever field fired.
					double textTotal = 0;
					List<Double> texts = new ArrayList<>();
					for (int l = 0; l < editTexts.length; l++) {
						try {
							 // A field is parsed on its own, so an empty or bad value affects only
							 // its own term. For example, "100", empty, "abc" and "50.5" sum to
							 // 150.5.
							 texts.add(Double.valueOf(Double.parseDouble(editTexts[l].getText().toString())));

						} catch (Exception e) {
							 // Any parse failure counts as 0.0, the same rule parseAmount applies
							 // when saving.
							 texts.add(Double.valueOf(0.0));
						}
						// The list is filled in the same pass, so index l always refers to the
						// value just added for field l.
						textTotal += texts.get(l).doubleValue();
					}
					// Formats the sum with the "0.00" pattern through Datautils.fomat before
					// showing it.
					metForecastCashFlowTotal.setText(Datautils.fomat(
							Double.valueOf(textTotal), "0.00"));
				}
			});
		}


	}

	/**
	 * Copies the views into the record, creating it when update() found none, and returns that
	 * same instance. The months keep the user's raw text, while both totals are recomputed.
	 */
	@Override
	public CashStreamAnalysis getSaveData() {
		// A new record gets only the serial number. A record loaded by update() keeps its own
		// fields and is overwritten below.
		if (mCashStreamAnalysis == null) {
			mCashStreamAnalysis = new CashStreamAnalysis();
			mCashStreamAnalysis.setSerialNo(mstrSerialNo);
		}
		// 借款申请月份
		mCashStreamAnalysis.setLoanApplyMonth(saveCheckBoxData(mcbLoanApplyMonth));
		// 资金需求月份
		mCashStreamAnalysis.setFundDemandMonth(saveCheckBoxData(mcbFundDemandMonth));
		// 资金提前归还月份
		mCashStreamAnalysis.setFundBackfrontMonth(saveCheckBoxData(mcbFundBackfrontMonth));
		//上个月度
		mCashStreamAnalysis.setPreviousJanuary(metPreviousCashStreamJanuary.getText().toString());
		// Month amounts are saved as raw text, including empty or unparsable input. Only the
		// totals are turned into numbers.
		mCashStreamAnalysis.setPreviousFebruary(metPreviousCashStreamFebruary.getText().toString());
		mCashStreamAnalysis.setPreviousMarch(metPreviousCashStreamMarch.getText().toString());
		mCashStreamAnalysis.setPreviousApril(metPreviousCashStreamApril.getText().toString());
		mCashStreamAnalysis.setPreviousMay(metPreviousCashStreamMay.getText().toString());
		mCashStreamAnalysis.setPreviousJune(metPreviousCashStreamJune.getText().toString());
		mCashStreamAnalysis.setPreviousJuly(metPreviousCashStreamJuly.getText().toString());
		mCashStreamAnalysis.setPreviousAugust(metPreviousCashStreamAugust.getText().toString());
		mCashStreamAnalysis.setPreviousSeptember(metPreviousCashStreamSeptember.getText().toString());
		mCashStreamAnalysis.setPreviousOctober(metPreviousCashStreamOctober.getText().toString());
		mCashStreamAnalysis.setPreviousNovember(metPreviousCashStreamNovember.getText().toString());
		mCashStreamAnalysis.setPreviousDecember(metPreviousCashStreamDecember.getText().toString());
		//预测月度
		mCashStreamAnalysis.setForecastJanuary(metForecastCashFlowJanuary.getText().toString());
		// Forecast months are saved from the fields, not from the forecast total field.
		mCashStreamAnalysis.setForecastFebruary(metForecastCashFlowFebruary.getText().toString());
		mCashStreamAnalysis.setForecastMarch(metForecastCashFlowMarch.getText().toString());
		mCashStreamAnalysis.setForecastApril(metForecastCashFlowApril.getText().toString());
		mCashStreamAnalysis.setForecastMay(metForecastCashFlowMay.getText().toString());
		mCashStreamAnalysis.setForecastJune(metForecastCashFlowJune.getText().toString());
		mCashStreamAnalysis.setForecastJuly(metForecastCashFlowJuly.getText().toString());
		mCashStreamAnalysis.setForecastAugust(metForecastCashFlowAugust.getText().toString());
		mCashStreamAnalysis.setForecastSeptember(metForecastCashFlowSeptember.getText().toString());
		mCashStreamAnalysis.setForecastOctober(metForecastCashFlowOctober.getText().toString());
		mCashStreamAnalysis.setForecastNovember(metForecastCashFlowNovember.getText().toString());
		mCashStreamAnalysis.setForecastDecember(metForecastCashFlowDecember.getText().toString());

		//现金流分析
		mCashStreamAnalysis.setForecastAnalysis(metCashFlowAnalysis.getText().toString());

		// Must run after the record exists, because initTotal() writes the previous and forecast
		// totals into mCashStreamAnalysis.
		initTotal();

		// Returns the fragment's own instance, so the caller and this fragment share one object
		// until the record is reloaded.
		return mCashStreamAnalysis;
	}

}
