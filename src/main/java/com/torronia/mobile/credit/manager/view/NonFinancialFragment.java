/*
 * Builds a form of eleven dropdowns and one free-text field. Each dropdown is filled from a
 * data-dictionary table keyed by a category name, and saved answers are preselected for the record
 * whose key is read from shared preferences under "ACQUISITNO". onCreateView runs initial (view
 * lookup, then initSpinner) before initData, because initData picks positions inside the lists
 * that initSpinner loaded. isCheckData checks the fields in a fixed order and, for the first empty
 * one, posts a message whose handler shows the matching toast. getSaveData writes the selected
 * dictionary codes and the text into the loaded record, or into a new one, and returns it.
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
import com.torronia.mobile.credit.manager.domain.NonFinancialAnalysis;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.List;

/**
 * onCreateView calls initial and then initData. isCheckData and getSaveData read the live widgets,
 * so they only work after onCreateView has run.
 */
public class NonFinancialFragment extends Fragment implements LogicUtils<NonFinancialAnalysis> {
	
	/**
	 * Each spinner pairs with the list field of the same stem. Its items come from that list, and
	 * isCheckData and getSaveData cast its selected item to DataDictionary.
	 */
	private Spinner mspWhetherBorrowOthers;
	private Spinner mspChangeLoanUsage;
	private Spinner mspOperatingActivities;
	private Spinner mspSalesPayCollect;
	private Spinner mspHeavyLosses;
	private Spinner mspFamilyMisFortune;
	private Spinner mspBorrowedUsury;
	private Spinner mspLoanShark;
	private Spinner mspOftenLoseContact;
	private Spinner mspUnableResOperat;
	private Spinner mspOftenAdverseReflect;
	private EditText metExplainChange;
	
	/**
	 * Dictionary rows for one category each. A list is null when its query returns null, and
	 * initSpinner then leaves the matching spinner without items.
	 */
	private List<DataDictionary> mListWhetherBorrowOthers;
	private List<DataDictionary> mListChangeLoanUsage;
	private List<DataDictionary> mListOperatingActivities;
	private List<DataDictionary> mListSalesPayCollect;
	private List<DataDictionary> mListHeavyLosses;
	private List<DataDictionary> mListFamilyMisFortune;
	private List<DataDictionary> mListBorrowedUsury;
	private List<DataDictionary> mListLoanShark;
	private List<DataDictionary> mListOftenLoseContact;
	private List<DataDictionary> mListUnableResOperat;
	private List<DataDictionary> mListOftenAdverseReflect;
	
	/**
	 * The record is loaded in initData as the first row of the query, or created in getSaveData
	 * when none was found. The same instance is changed and returned on every save.
	 */
	private NonFinancialAnalysis mFinancialAnalysis;
	/**
	 * Key read from shared preferences under "ACQUISITNO". It is the only argument of the
	 * non-financial analysis query in initData.
	 */
	private String mstrQuartAnspectId;
	
	/**
	 * Values for the Message.what field sent to mHandler, each mapped to one validation toast. The
	 * handler matches only these constants, so a new check needs a constant here and a case there.
	 */
	private static final int MSG_MSPWHETHERBORROWOTHERS_IS_NULL = 1;
	private static final int MSG_MSPCHANGELOANUSAGE_IS_NULL = 2;
	private static final int MSG_MSPOPERATINGACTIVITIES_IS_NULL = 3;
	private static final int MSG_MSPSALESPAYCOLLECT_IS_NULL = 4;
	
	private static final int MSG_MSPHEAVYLOSSES_IS_NULL = 5;
	private static final int MSG_MSPFAMILYMISFORTUNE_IS_NULL = 6;
	private static final int MSG_MSPBORROWEDUSURY_IS_NULL = 7;
	private static final int MSG_MSPLOANSHARK_IS_NULL = 8;
	private static final int MSG_MSPOFTENLOSECONTACT_IS_NULL = 9;
	private static final int MSG_MSPUNABLERESOPERAT_IS_NULL = 16;
	private static final int MSG_MSPOFTENADVERSEREFLECT_IS_NULL = 17;
	private static final int MSG_METEXPLAINCHANGE_IS_NULL = 18;
	
	
	private Context mContext;
	/**
	 * Inflated root view. initial looks up every widget in it, and initSpinner passes it to
	 * XmlSpinnerUtils.setItems.
	 */
	private View mvContent;
	
	
	
	/**
	 * Android recreates fragments through a public no-argument constructor. With this one,
	 * mContext stays null until onCreateView fills it from getActivity.
	 */
	public NonFinancialFragment() {
		super();
	}
	/**
	 * mContext is handed to XmlSpinnerUtils and used for the validation toasts. This constructor
	 * assigns it; otherwise onCreateView falls back to the host activity.
	 */
	public NonFinancialFragment(Context context) {
		super();
		this.mContext = context;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With attachToRoot false, the container only supplies layout parameters. The fragment
		// manager adds the returned view itself.
		mvContent = inflater
				.inflate(R.layout.fragment_no_financial, container,false);
		// mContext has to be set before initial, because initSpinner passes it to XmlSpinnerUtils.
		if (mContext == null) {
			mContext = getActivity();
		}
		// initial must run before initData. initData calls setSelection on spinners and indexes
		// into lists that exist only after initSpinner.
		initial();
		initData();
		return mvContent;
	}
	
	@Override
	public void initial() {
		// All widget lookups finish before initSpinner runs, since it fills these spinner
		// references.
		mspWhetherBorrowOthers = (Spinner) mvContent
				.findViewById(R.id.sp_spot_whether_borrow_others);
		mspChangeLoanUsage = (Spinner) mvContent
				.findViewById(R.id.sp_spot_change_loan_usage);
		mspOperatingActivities = (Spinner) mvContent
				.findViewById(R.id.sp_spot_operating_activities);
		mspSalesPayCollect = (Spinner) mvContent
				.findViewById(R.id.sp_spot_sales_pay_collect);
		mspHeavyLosses = (Spinner) mvContent
				.findViewById(R.id.sp_spot_heavy_losses);
		mspFamilyMisFortune = (Spinner) mvContent
				.findViewById(R.id.sp_spot_family_mis_fortune);
		mspBorrowedUsury = (Spinner) mvContent
				.findViewById(R.id.sp_spot_borrowed_usury);
		mspLoanShark = (Spinner) mvContent
				.findViewById(R.id.sp_spot_loan_shark);
		mspOftenLoseContact = (Spinner) mvContent
				.findViewById(R.id.sp_spot_lose_contact);
		mspUnableResOperat = (Spinner) mvContent
				.findViewById(R.id.sp_spot_unable_res_operat);
		mspOftenAdverseReflect = (Spinner) mvContent
				.findViewById(R.id.sp_spot_often_adverse_reflect);
		metExplainChange = (EditText) mvContent 
				.findViewById(R.id.et_explain_change);
		initSpinner();
	}
	
	public void initSpinner(){
		// Each query takes a one-element array holding the category name. The returned rows become
		// that spinner's items in the order returned.
		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();
		mListWhetherBorrowOthers = tDataDictionary.query(new Object[]{"whetherBorrowOthers"});
		mListChangeLoanUsage = tDataDictionary.query(new Object[]{"changeLoanUsage"});
		mListOperatingActivities = tDataDictionary.query(new Object[]{"operatingActivities"});
		mListSalesPayCollect = tDataDictionary.query(new Object[]{"salesPaymentCollection"});
		mListHeavyLosses = tDataDictionary.query(new Object[]{"heavyLosses"});
		mListFamilyMisFortune = tDataDictionary.query(new Object[]{"familyMisfortune"});
		mListBorrowedUsury = tDataDictionary.query(new Object[]{"borrowedUsury"});
		mListLoanShark = tDataDictionary.query(new Object[]{"loanShark"});
		mListOftenLoseContact = tDataDictionary.query(new Object[]{"oftenLoseContact"});
		mListUnableResOperat = tDataDictionary.query(new Object[]{"unableResumeNormalOperation"});
		mListOftenAdverseReflect = tDataDictionary.query(new Object[]{"adverseReflection"});
		
		// A null list skips setItems, so the spinner gets no items here. Its getSelectedItem then
		// returns null, and isCheckData reports that field as missing.
		if ( null != mListWhetherBorrowOthers) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListWhetherBorrowOthers, mspWhetherBorrowOthers);
		}
		if ( null != mListChangeLoanUsage) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListChangeLoanUsage, mspChangeLoanUsage);
		}
		if ( null != mListOperatingActivities) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListOperatingActivities, mspOperatingActivities);
		}
		if ( null != mListSalesPayCollect) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListSalesPayCollect, mspSalesPayCollect);
		}
		if ( null != mListHeavyLosses) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListHeavyLosses, mspHeavyLosses);
		}
		if ( null != mListFamilyMisFortune) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListFamilyMisFortune, mspFamilyMisFortune);
		}
		if ( null != mListBorrowedUsury) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListBorrowedUsury, mspBorrowedUsury);
		}
		if ( null != mListLoanShark) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListLoanShark, mspLoanShark);
		}
		if ( null != mListOftenLoseContact) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListOftenLoseContact, mspOftenLoseContact);
		}
		if ( null != mListUnableResOperat) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListUnableResOperat, mspUnableResOperat);
		}
		if ( null != mListOftenAdverseReflect) {
			XmlSpinnerUtils.setItems( mContext, mvContent,
					mListOftenAdverseReflect, mspOftenAdverseReflect);
		}
	}
	@Override
	public void initData() {
		// Only the first row of the result is used. With no rows, mFinancialAnalysis keeps its
		// current value (null on a fresh fragment) and nothing is prefilled.
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		List<NonFinancialAnalysis> listFinancials = MainApp.mDBMgr.gettNonFinancialAnalysisBorrower().query(new Object[]{mstrQuartAnspectId});
		if(listFinancials != null && listFinancials.size() > 0){
			mFinancialAnalysis = listFinancials.get(0);
		}
		if(mFinancialAnalysis != null){
			// The record stores display names, not codes. Each name is looked up in the
			// descriptions of the matching list, and its index becomes the spinner position. For
			// example, with descriptions [A, B, C] and a saved name B, the spinner selects
			// position 1. A name that wrap reports as empty leaves the spinner at its default
			// position.
			String lstrtWhetherBorrowOthers = mFinancialAnalysis.getWhetherBorrOthName();
			if(!Datautils.wrap(lstrtWhetherBorrowOthers).isEmpty()){
				mspWhetherBorrowOthers.setSelection(XmlSpinnerUtils.descriptions(mListWhetherBorrowOthers).indexOf(lstrtWhetherBorrowOthers),true);
			}
			String lstrtChangeLoanUsage = mFinancialAnalysis.getChangeLoanUsName();
			if(!Datautils.wrap(lstrtChangeLoanUsage).isEmpty()){
				mspChangeLoanUsage.setSelection(XmlSpinnerUtils.descriptions(mListChangeLoanUsage).indexOf(lstrtChangeLoanUsage),true);
			}
			String lstrtOperatingActivities = mFinancialAnalysis.getOperatingActName();
			if(!Datautils.wrap(lstrtOperatingActivities).isEmpty()){
				mspOperatingActivities.setSelection(XmlSpinnerUtils.descriptions(mListOperatingActivities).indexOf(lstrtOperatingActivities),true);
			}
			String lstrtSalesPayCollect = mFinancialAnalysis.getSalesPaymentCollName();
			if(!Datautils.wrap(lstrtSalesPayCollect).isEmpty()){
				mspSalesPayCollect.setSelection(XmlSpinnerUtils.descriptions(mListSalesPayCollect).indexOf(lstrtSalesPayCollect),true);
			}
			String lstrtHeavyLosses = mFinancialAnalysis.getHeavyLosName();
			if(!Datautils.wrap(lstrtHeavyLosses).isEmpty()){
				mspHeavyLosses.setSelection(XmlSpinnerUtils.descriptions(mListHeavyLosses).indexOf(lstrtHeavyLosses),true);
			}
			String lstrtFamilyMisFortune = mFinancialAnalysis.getFamilyMisfortName();
			if(!Datautils.wrap(lstrtFamilyMisFortune).isEmpty()){
				mspFamilyMisFortune.setSelection(XmlSpinnerUtils.descriptions(mListFamilyMisFortune).indexOf(lstrtFamilyMisFortune),true);
			}
			String lstrtBorrowedUsury = mFinancialAnalysis.getBorrowedUsName();
			if(!Datautils.wrap(lstrtBorrowedUsury).isEmpty()){
				mspBorrowedUsury.setSelection(XmlSpinnerUtils.descriptions(mListBorrowedUsury).indexOf(lstrtBorrowedUsury),true);
			}
			String lstrtLoanShark = mFinancialAnalysis.getLoanSharkName();
			if(!Datautils.wrap(lstrtLoanShark).isEmpty()){
				mspLoanShark.setSelection(XmlSpinnerUtils.descriptions(mListLoanShark).indexOf(lstrtLoanShark),true);
			}
			String lstrtOftenLoseContact = mFinancialAnalysis.getOftenLoseContName();
			if(!Datautils.wrap(lstrtOftenLoseContact).isEmpty()){
				mspOftenLoseContact.setSelection(XmlSpinnerUtils.descriptions(mListOftenLoseContact).indexOf(lstrtOftenLoseContact),true);
			}
			String lstrtUnableResOperat = mFinancialAnalysis.getUnableResumeNormalOperName();
			if(!Datautils.wrap(lstrtUnableResOperat).isEmpty()){
				mspUnableResOperat.setSelection(XmlSpinnerUtils.descriptions(mListUnableResOperat).indexOf(lstrtUnableResOperat),true);
			}
			String lstrtOftenAdverseReflect = mFinancialAnalysis.getAdverseRefleName();
			if(!Datautils.wrap(lstrtOftenAdverseReflect).isEmpty()){
				mspOftenAdverseReflect.setSelection(XmlSpinnerUtils.descriptions(mListOftenAdverseReflect).indexOf(lstrtOftenAdverseReflect),true);
			}
			// The explanation text is set whenever a record exists, even when it is empty.
			metExplainChange.setText(Datautils.wrap(mFinancialAnalysis.getExplainChange()));
		}
	}
	/**
	 * Validation failures are delivered here so each toast is shown from handleMessage.
	 * isCheckData sends at most one message per call, for the first failing field. A what value
	 * outside these constants reaches default and shows nothing.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_MSPWHETHERBORROWOTHERS_IS_NULL:
				// getString needs the fragment to still be attached to an activity when the
				// message is handled.
				Toast.makeText(mContext, getString(R.string.msg_spot_whether_borrow_others), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPCHANGELOANUSAGE_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_change_loan_usage), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPOPERATINGACTIVITIES_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_operating_activities), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPSALESPAYCOLLECT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_sales_pay_collect), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPHEAVYLOSSES_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_heavy_losses), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPFAMILYMISFORTUNE_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_family_mis_fortune), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPBORROWEDUSURY_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_borrowed_usury), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPLOANSHARK_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_loan_shark), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPOFTENLOSECONTACT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_often_lose_contact), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPUNABLERESOPERAT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_unable_res_operat), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MSPOFTENADVERSEREFLECT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_often_adverse_reflect), Toast.LENGTH_SHORT).show();
				break;
			case MSG_METEXPLAINCHANGE_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_explain_change), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	@Override
	public NonFinancialAnalysis getSaveData() {
		// With no saved record, a new one is created. Otherwise the loaded record is updated in
		// place, so fields this method does not set keep their loaded values.
		if(mFinancialAnalysis == null){
			mFinancialAnalysis = new NonFinancialAnalysis();
		}
		// Each cast assumes the selected item is a non-null DataDictionary. Calling isCheckData
		// first and getting true ensures every spinner has a selection with a non-empty code. The
		// setters receive codes, while initData prefills from the record's name getters.
		mFinancialAnalysis.setWhetherBorrowOthers(((DataDictionary)mspWhetherBorrowOthers.getSelectedItem()).getCode());
		mFinancialAnalysis.setChangeLoanUsage(((DataDictionary)mspChangeLoanUsage.getSelectedItem()).getCode());
		mFinancialAnalysis.setOperatingActivities(((DataDictionary)mspOperatingActivities.getSelectedItem()).getCode());
		mFinancialAnalysis.setSalesPaymentCollection(((DataDictionary)mspSalesPayCollect.getSelectedItem()).getCode());
		mFinancialAnalysis.setHeavyLosses(((DataDictionary)mspHeavyLosses.getSelectedItem()).getCode());
		mFinancialAnalysis.setFamilyMisfortune(((DataDictionary)mspFamilyMisFortune.getSelectedItem()).getCode());
		mFinancialAnalysis.setBorrowedUsury(((DataDictionary)mspBorrowedUsury.getSelectedItem()).getCode());
		mFinancialAnalysis.setLoanShark((((DataDictionary)mspLoanShark.getSelectedItem()).getCode()));
		mFinancialAnalysis.setOftenLoseContact(((DataDictionary)mspOftenLoseContact.getSelectedItem()).getCode());
		mFinancialAnalysis.setUnableResumeNormalOperation(((DataDictionary)mspUnableResOperat.getSelectedItem()).getCode());
		mFinancialAnalysis.setAdverseReflection(((DataDictionary)mspOftenAdverseReflect.getSelectedItem()).getCode());
		// The text is stored as typed, without passing through Datautils.wrap.
		mFinancialAnalysis.setExplainChange(metExplainChange.getText().toString());
		return mFinancialAnalysis;
	}
	@Override
	public boolean isCheckData() {
		// The checks form an else-if chain, so only the first failing field is reported. For
		// example, if both the loan-usage spinner and the text field are empty, only
		// MSG_MSPCHANGELOANUSAGE_IS_NULL is sent and false is returned.
		boolean isCheckData = true;
		// A spinner fails when nothing is selected or when the selected row's code is the empty
		// string.
		if(mspWhetherBorrowOthers.getSelectedItem() == null || ((DataDictionary) mspWhetherBorrowOthers.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPWHETHERBORROWOTHERS_IS_NULL);
		}else if(mspChangeLoanUsage.getSelectedItem() == null || ((DataDictionary) mspChangeLoanUsage.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPCHANGELOANUSAGE_IS_NULL);
		}else if(mspOperatingActivities.getSelectedItem() == null || ((DataDictionary) mspOperatingActivities.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPOPERATINGACTIVITIES_IS_NULL);
		}else if(mspSalesPayCollect.getSelectedItem() == null || ((DataDictionary) mspSalesPayCollect.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPSALESPAYCOLLECT_IS_NULL);
		}else if(mspHeavyLosses.getSelectedItem() == null || ((DataDictionary) mspHeavyLosses.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPHEAVYLOSSES_IS_NULL);
		}else if(mspFamilyMisFortune.getSelectedItem() == null || ((DataDictionary) mspFamilyMisFortune.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPFAMILYMISFORTUNE_IS_NULL);
		}else if(mspBorrowedUsury.getSelectedItem() == null || ((DataDictionary) mspBorrowedUsury.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPBORROWEDUSURY_IS_NULL);
		}else if(mspLoanShark.getSelectedItem() == null || ((DataDictionary) mspLoanShark.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPLOANSHARK_IS_NULL);
		}else if(mspOftenLoseContact.getSelectedItem() == null || ((DataDictionary) mspOftenLoseContact.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPOFTENLOSECONTACT_IS_NULL);
		}else if(mspUnableResOperat.getSelectedItem() == null || ((DataDictionary) mspUnableResOperat.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPUNABLERESOPERAT_IS_NULL);
		}else if(mspOftenAdverseReflect.getSelectedItem() == null || ((DataDictionary) mspOftenAdverseReflect.getSelectedItem()).getCode().isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_MSPOFTENADVERSEREFLECT_IS_NULL);
		}else if(Datautils.wrap(metExplainChange.getText().toString()).isEmpty()){
			isCheckData = false;
			mHandler.sendEmptyMessage(MSG_METEXPLAINCHANGE_IS_NULL);
		}
		return isCheckData;
	}
}
