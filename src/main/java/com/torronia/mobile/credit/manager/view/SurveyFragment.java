/*
 * Lists credit surveys page by page and offers actions on the one the user selects. Requests go
 * through CreditSurveyController and CreditModelController, which call back update(type) or
 * updateModel(). The fragment then reads the stored rows from MainApp.mDBMgr and refreshes the
 * list or opens a dialog. The current page, the search filters and the selected row (mintIndex, -1
 * when none) sit in fields shared by all handlers. Pull-down loads the previous page, pull-up
 * loads the next, and a search restarts at page 1. Browse actions save the selected survey's keys
 * in shared preferences before starting another activity.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.CreditProgressQueryAdapter;
import com.torronia.mobile.credit.manager.adapter.ModifiedCreditModelAdapter;
import com.torronia.mobile.credit.manager.adapter.SurveyDataAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditModelController;
import com.torronia.mobile.credit.manager.controller.CreditSurveyController;
import com.torronia.mobile.credit.manager.domain.CreditModel;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.SurveyData;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.widget.pulltorefresh.OnRefreshListener;
import com.torronia.mobile.credit.widget.pulltorefresh.PtrLayout;

import java.util.List;

/**
 * 授信调查
 */
public class SurveyFragment extends Fragment implements OnClickListener,
		CreditSurveyController.UpdateviewListener, OnItemClickListener,
		CreditModelController.UpdateCreditModel {
	private final String TAG = "SurveyFragment";
	private Context mContext;
	private View mvContent;
	private EditText metUserNumber, metUserName;
	private Button mbtnBrowseSurvey, mbtnMore, mbtnSuverySearch, mbtnCancle, mbtnConfirm;
	private Button mbtnScheduleQuery, mbtnBrowseApply, mbtnChangeModel, mbtnProgressCancel,
			mbtnModifyCreditModelClose, mbtnModifyCreditModelConfirm;
	private ListView mlvSurvey;
	private ListView mlvCreditMoudle;
	private PtrLayout mptLayout;
	/**
	 * Current 1-based page. It is sent as a string with every list request, lowered by pull-down
	 * and raised by pull-up.
	 */
	private int mintPage = 1;
	/**
	 * List filters: null after initSearch, otherwise the text typed in the search dialog (an empty
	 * string for an empty box).
	 */
	private String mstrUserNumber, mstrUserName;
	private PopupWindow popupWindow;
	/**
	 * Each of these dialogs is rebuilt every time it is shown and stored here, so the button
	 * handlers dismiss the one currently open.
	 */
	private Dialog mDialogScheduleQuery, mModifiedCreditModel;
	private View mvProgressQuery, mvCreditModel;
	private CreditSurveyController mCreditSurveyController;
	private CreditModelController mCreditModelController;
	/**
	 * Rows of the page last loaded. Assigned only in update(1), from the database, once a list
	 * request has returned.
	 */
	private List<SurveyData> mListSurvey;
	/**
	 * Credit template choices from the data dictionary, loaded in initData and indexed by
	 * mintModelIndex on confirm.
	 */
	private List<DataDictionary> mListCreditModels;
	private List<CreditProgress> mCreditProgressesList;

	private Dialog mDialogSurveyDetail;
	private View mvSurveyDetail;
	/**
	 * Selected positions: mintModelIndex in the template dialog, mintIndex in the survey list.
	 * Both are -1 when nothing is chosen, and every action checks for >= 0 before use.
	 */
	private int mintModelIndex, mintIndex;
	/** Survey whose progress was last requested */
	private SurveyData mProgressSurvey;
	SurveyDataAdapter mSurveyAdapter;
	private ModifiedCreditModelAdapter mModelAdapter;

	/**
	 * When true, the next onResume reloads the current page once and then clears the flag. It is
	 * set through setMisOnResume.
	 */
	private boolean misOnResume = false;

	public SurveyFragment() {
		super();
	}

	/**
	 * mContext is set by this constructor. With the no-argument constructor it is taken from the
	 * host activity when the view is created.
	 */
	public SurveyFragment(Context context) {
		super();
		this.mContext = context;

	}

	/**
	 * Clears the search terms, so the next list request is sent without name or number filters,
	 * and goes back to page 1, the page the menu loads.
	 */
	public void initSearch() {
		this.mstrUserNumber = null;
		this.mstrUserName = null;
		this.mintPage = 1;
	}

	public boolean isMisOnResume() {
		return misOnResume;
	}

	public void setMisOnResume(boolean misOnResume) {
		this.misOnResume = misOnResume;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mvContent = inflater.inflate(R.layout.fragment_survey, container, false);
		// The Context constructor may already have set mContext; otherwise the host activity is
		// used. This must happen before initial(), which builds adapters and inflates views with
		// mContext.
		if (mContext == null) {
			mContext = getActivity();
		}
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The reload keeps the current page and filters, and clearing the flag stops later resumes
		// from fetching again.
		if (misOnResume) {
			mCreditSurveyController.getSurveyList(mstrUserName, mstrUserNumber, mintPage + "");
			setMisOnResume(false);
		}
	}

	private void initial() {
		mbtnBrowseSurvey = (Button) mvContent.findViewById(R.id.btn_browse_credit_survey);
		mbtnMore = (Button) mvContent.findViewById(R.id.btn_survey_more);
		mlvSurvey = (ListView) mvContent.findViewById(R.id.lv_survey);
		SurveyDataAdapter lSurveyDataAdapter = new SurveyDataAdapter(mContext);
		mptLayout = (PtrLayout) mvContent.findViewById(R.id.ptrl_layout);
		mbtnSuverySearch = (Button) mvContent.findViewById(R.id.btn_suvery_search);
		lSurveyDataAdapter.update(this.mListSurvey);
		mlvSurvey.setAdapter(lSurveyDataAdapter);
		mlvSurvey.setOnItemClickListener(this);
		mbtnSuverySearch.setOnClickListener(this);
		mlvSurvey.setSelector(R.drawable.selector_bg_listview_item);
		mbtnBrowseSurvey.setOnClickListener(this);
		mbtnMore.setOnClickListener(this);
		mlvSurvey = (ListView) mvContent.findViewById(R.id.lv_survey);
		// This adapter, kept in mSurveyAdapter, is the one left bound to the list. Item clicks
		// call its setColor, and update(1) gives it new rows.
		mSurveyAdapter = new SurveyDataAdapter(mContext, this);
		mlvSurvey.setAdapter(mSurveyAdapter);
		mlvSurvey.setOnItemClickListener(this);

		// The header and footer views are what the pull-down and pull-up gestures reveal.
		mptLayout.setHeaderView(View.inflate(getActivity(), R.layout.xlistview_header, null));
		mptLayout.setFooterView(View.inflate(getActivity(), R.layout.xlistview_footer, null));
		mptLayout.setOnPullDownRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Page 1 has no previous page, so a hint is shown and the refresh animation ends
				// after 500 ms without any request.
				if (mintPage == 1) {
					Toast.makeText(SurveyFragment.this.getActivity(),
							R.string.msg_page_first, Toast.LENGTH_SHORT).show();
					mptLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							mptLayout.onRefreshComplete();
						}
					}, 500);
				} else {
					// Otherwise step back one page and request it. The refresh animation is ended
					// in update(1) once the rows arrive.
					mintPage--;
					mCreditSurveyController.getSurveyList(mstrUserName, mstrUserNumber,
							mintPage + "");
				}
			}
		});
		mptLayout.setOnPullUpRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// The last page number is read from the shared preference SurveyPageTotal.
				// Example: with a total of 3, pulling up on page 2 requests page 3, and pulling up
				// on page 3 only shows the end message.
				if (mintPage == MainApp.getInstance().getSharePreferencesInteger("SurveyPageTotal")) {
					Toast.makeText(SurveyFragment.this.getActivity(), R.string.msg_page_end,
							Toast.LENGTH_SHORT).show();
					mptLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							mptLayout.onRefreshComplete();
						}
					}, 500);

				} else {
					mintPage++;
					mCreditSurveyController.getSurveyList(mstrUserName, mstrUserNumber,
							mintPage + "");
				}
			}
		});
		mptLayout.setMode(7);
		mptLayout.setDuration(100);
	}

	private void initData() {
		// No row is selected until the user taps one.
		this.mintIndex = -1;
		// Each controller comes from getInstance, or is built on mContext when that returns null.
		// This fragment is then registered as the callback for both controllers.
		mCreditSurveyController = CreditSurveyController.getInstance();
		if (mCreditSurveyController == null) {
			mCreditSurveyController = new CreditSurveyController(mContext);
		}
		mCreditModelController = CreditModelController.getInstance();
		if (mCreditModelController == null) {
			mCreditModelController = new CreditModelController(mContext);
		}
		mCreditSurveyController.setmListener(this);
		mCreditModelController.setmCreditModelListener(this);
		// Template choices are read once per view creation, from the dictionary entries under the
		// key creditmodoule.
		mListCreditModels = MainApp.mDBMgr.gettDataDictionary().query(new Object[] {
				"creditmodoule" });
		// Only the first entry is checked. If its code is "0" it is dropped, so the template
		// dialog never offers it.
		if ((mListCreditModels != null) && (mListCreditModels.size() > 0)) {
			DataDictionary n1 = mListCreditModels.get(0);
			if ((n1.getCode().equals("0"))) {
				mListCreditModels.remove(0);
			}
		}

	}

	/**
	 * Inflates a fresh view on each call, so the list shows whatever mCreditProgressesList holds
	 * at that moment.
	 */
	private void initDialogScheduleQuery() {
		mvProgressQuery = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_credit_schedule_query, null);
		mbtnProgressCancel = (Button) mvProgressQuery.findViewById(R.id.btn_progress_cancel);
		ListView mlvScheduleQuery = (ListView) mvProgressQuery
				.findViewById(R.id.lv_schedule_query);
		CreditProgressQueryAdapter mAdapter = new CreditProgressQueryAdapter(mContext,
				mCreditProgressesList);
		mlvScheduleQuery.setAdapter(mAdapter);
		mbtnProgressCancel.setOnClickListener(this);
	}

	/**
	 * Called from update(2) once the progress rows are loaded. A new Dialog is made each time and
	 * stored in mDialogScheduleQuery, which btn_progress_cancel dismisses.
	 */
	private void showScheduleQuery() {
		initDialogScheduleQuery();
		mDialogScheduleQuery = new Dialog(mContext, R.style.style_config_dialog);
		mDialogScheduleQuery.setContentView(mvProgressQuery);
		mDialogScheduleQuery.show();
		// Touches outside the dialog don't close it, so the user closes it with its cancel button.
		mDialogScheduleQuery.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mDialogScheduleQuery.getWindow()
				.getAttributes();
		mDialogScheduleQuery.getWindow().setAttributes(lparams);
	}

	/**
	 * Handles the fragment's own buttons and the cancel and confirm buttons of its dialogs. Each
	 * dismiss case relies on that dialog having been created, since the button exists only inside
	 * the dialog's view.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_survey_more:
			if (mContext != null) {
				showPoppupWindow(v);
			}
			break;
		case R.id.btn_browse_credit_survey:
			// Browsing needs a selected survey (mintIndex >= 0) on a loaded page; otherwise a
			// toast is posted through mHandler.
			if ((mintIndex >= 0) && (mListSurvey.size() != 0) || (mintIndex >= 0)
					&& (mListSurvey.size() != 0)) {
				// The selected survey's ids, template and (no) change number are saved in shared
				// preferences before the browse screen is started.
				MainApp.getInstance().setSharedPreferences("SURVEYNO", mListSurvey.get(mintIndex).getSurveyId());
				MainApp.getInstance().setSharedPreferences("SEARIALNO", mListSurvey.get(mintIndex).getSerialNo());
				MainApp.getInstance().setSharedPreferences("survey_type", mListSurvey.get(mintIndex).getCreditInvestigationTypeCode());
				MainApp.getInstance().setSharedPreferences("CHANGEID", "");
				Intent intent = new Intent();
				intent.setClass(mContext, CreditSurveyActivity.class);
				intent.putExtra("PARAM", "BROWSE");
				mContext.startActivity(intent);
			} else {
				mHandler.sendEmptyMessage(MSG_SURVERY_NO_SELECTED);
			}
			break;
		case R.id.btn_survey_detail_cancel:
			if (mDialogSurveyDetail.isShowing()) {
				mDialogSurveyDetail.dismiss();
			}
			break;
		case R.id.btn_progress_cancel:
			if (mDialogScheduleQuery.isShowing()) {
				mDialogScheduleQuery.dismiss();
			}
			break;
		case R.id.btn_credit_model_cancel:
			if (mModifiedCreditModel.isShowing()) {
				mModifiedCreditModel.dismiss();
			}
			break;
		case R.id.btn_credit_model_confirm:
			// Needs a template row tapped since the picker opened (modifiedCreditModelShow resets
			// mintModelIndex to -1) and a non-empty template list. The model joins the selected
			// survey's keys with the chosen template's code, and the controller later calls
			// updateModel.
			if ((mintModelIndex >= 0) && (mListCreditModels.size() != 0)) {
				CreditModel model = new CreditModel();
				model.setTid(mListSurvey.get(mintIndex).getTid());
				model.setSurveyId(mListSurvey.get(mintIndex).getSurveyId());
				model.setProcessId(mListSurvey.get(mintIndex).getProcessId());
				model.setVersion(mListSurvey.get(mintIndex).getVersion());
				model.setSerialNo(mListSurvey.get(mintIndex).getSerialNo());
				model.setCreditInvestigationTemplateCode(mListCreditModels.get(mintModelIndex)
						.getCode());
				mCreditModelController.commitCreditModel(model, 4);
			} else {
				mHandler.sendEmptyMessage(MSG_CREDIT_MODEL_IS_NULL);
			}
			break;
		case R.id.btn_suvery_search:
			showSearchDailog();
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the detail view from one survey. Text fields go through Datautils.wrap and amounts
	 * through String.valueOf. Mortgage and guarantee are shown with toString, so they must not be
	 * null.
	 */
	private void initSurveyDetail(SurveyData surveyData) {
		mvSurveyDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_survey_detail, null);
		Button lbtnCancle = (Button) mvSurveyDetail.findViewById(R.id.btn_survey_detail_cancel);
		lbtnCancle.setOnClickListener(this);

		TextView tvSurveyId = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_id);
		TextView tvApplicant = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_applicant);
		TextView tvLoanType = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_loan_type);

		TextView tvCreditInvestigationType = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_credit_investigation_type);
		TextView tvAcceptanceState = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_acceptance_state);
		TextView tvInvestigationTime = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_Investigation_time);
		TextView tvApplicationInstitution = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_application_institution);

		TextView tvCreditInstitution = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_credit_institution);
		TextView tvApplicantIdentificationCard = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_applicant_identification_card);
		TextView tvApplicationTime = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_application_time);

		TextView tvMainSearchName = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_main_search_name);

		TextView tvOriginalCreditPerformance = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_original_credit_performance);

		TextView tvOriginalCredit = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_original_credit);

		TextView tvApplicationCredit = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_application_credit);

		TextView tvCreditLine = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_credit_line);
		TextView tvMortgage = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_mortgage);

		TextView tvGuarantee = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_guarantee);

		TextView tvCredit = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_credit);

		TextView tvSurveyDate = (TextView) mvSurveyDetail.findViewById(R.id.tv_survey_detail_survey_date);

		TextView tvInvestigationName = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_Investigation_name);
		TextView tMainCheckTime = (TextView) mvSurveyDetail
				.findViewById(R.id.tv_survey_detail_main_check_time);

		tvSurveyId.setText(Datautils.wrap(surveyData.getSurveyId()));
		tvApplicant.setText(Datautils.wrap(surveyData.getApplicantName()));
		tvLoanType.setText(Datautils.wrap(surveyData.getLoanType()));
		tvCreditInvestigationType.setText(Datautils.wrap(surveyData.getCreditInvestigationType()));
		tvAcceptanceState.setText(Datautils.wrap(surveyData.getAcceptanceState()));
		tvInvestigationTime.setText(Datautils.wrap(surveyData.getInvestigationTime()));
		tvApplicationInstitution.setText(Datautils.wrap(surveyData.getApplicationInstitution()));
		tvApplicationTime.setText(Datautils.wrap(surveyData.getApplicationTime()));
		tvCreditInstitution.setText(Datautils.wrap(surveyData.getCreditInstitution()));
		tvApplicantIdentificationCard.setText(Datautils.wrap(surveyData
				.getApplicantIdentificationCard()));
		tvMainSearchName.setText(Datautils.wrap(surveyData.getMainSearchName()));
		tvOriginalCreditPerformance.setText(String.valueOf(surveyData.getOriginalCreditPerformance()));
		tvOriginalCredit.setText(String.valueOf(surveyData.getOriginalCredit()));
		tvApplicationCredit.setText(String.valueOf(surveyData.getApplicationCredit()));

		tvCreditLine.setText(String.valueOf(surveyData.getCreditLine()));
		tvMortgage.setText(surveyData.getMortgage().toString());
		tvGuarantee.setText(surveyData.getGuarantee().toString());
		tvCredit.setText(Datautils.wrap(surveyData.getCredit()));
		tvSurveyDate.setText(Datautils.wrap(surveyData.getSurveyDate()));
		tvInvestigationName.setText(Datautils.wrap(surveyData.getInvestigationName()));
		tMainCheckTime.setText(Datautils.wrap(surveyData.getMainCheckTime()));
	}

	/**
	 * Does nothing for a null survey. Each call builds a new view and Dialog, and
	 * btn_survey_detail_cancel dismisses the one last stored in mDialogSurveyDetail.
	 */
	public void showDetailDialog(SurveyData surveyData) {
		if(surveyData==null) {
			return;
		}
		initSurveyDetail(surveyData);
		mDialogSurveyDetail = new Dialog(mContext, R.style.style_config_dialog);
		mDialogSurveyDetail.setContentView(mvSurveyDetail);
		mDialogSurveyDetail.show();
		mDialogSurveyDetail.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mDialogSurveyDetail.getWindow()
				.getAttributes();
		mDialogSurveyDetail.getWindow().setAttributes(lparams);
	}

	/**
	 * Opens the template picker and sets mintModelIndex back to -1, so a confirm without a fresh
	 * tap is rejected.
	 */
	private void modifiedCreditModelShow() {
		mintModelIndex = -1;
		mvCreditModel = LayoutInflater.from(mContext).inflate(R.layout.dialog_modified_credit_model,
				null);
		mlvCreditMoudle = (ListView) mvCreditModel.findViewById(R.id.lv_survey_modified);
		mlvCreditMoudle.setSelector(R.color.transparent);
		mModelAdapter = new ModifiedCreditModelAdapter(mContext);
		mlvCreditMoudle.setAdapter(mModelAdapter);
		mModelAdapter.update(mListCreditModels);

		// Highlights the tapped row and resets the other rows on screen. Child views are counted
		// from the first visible row: with first visible position 3 and a tap on position 5, child
		// 2 is the tapped row.
		mlvCreditMoudle.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView lView = (TextView) view.findViewById(R.id.tv_credit_model);
				lView.setBackgroundResource(R.drawable.bg_choice_current_model);
				ListView listView = (ListView) parent;
				int visiblePostion = listView.getFirstVisiblePosition();
				for (int i = 0; i < mlvCreditMoudle.getChildCount(); i++) {
					if (i == position - visiblePostion) {
						TextView lTextView = (TextView) view.findViewById(R.id.tv_credit_model);
						lTextView.setBackgroundResource(R.drawable.bg_choice_current_model);
					} else {
						TextView lTextView = (TextView) mlvCreditMoudle.getChildAt(i).findViewById(
								R.id.tv_credit_model);
						lTextView.setBackgroundResource(R.drawable.bg_not_choice_model);
					}
				}
				// The adapter position is kept, not the child index, because confirm uses it to
				// index mListCreditModels.
				mintModelIndex = position;
			}
		});
		mModifiedCreditModel = new Dialog(mContext, R.style.style_config_dialog);
		mbtnModifyCreditModelClose = (Button) mvCreditModel
				.findViewById(R.id.btn_credit_model_cancel);
		mbtnModifyCreditModelConfirm = (Button) mvCreditModel
				.findViewById(R.id.btn_credit_model_confirm);
		mbtnModifyCreditModelClose.setOnClickListener(this);
		mbtnModifyCreditModelConfirm.setOnClickListener(this);
		mModifiedCreditModel.setContentView(mvCreditModel);
		mModifiedCreditModel.show();
		mModifiedCreditModel.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mModifiedCreditModel.getWindow()
				.getAttributes();
		mModifiedCreditModel.getWindow().setAttributes(lparams);
	}

	// 创建popupWindow
	private void showPoppupWindow(View view) {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.listview_survey_title,
				null);
		mbtnBrowseApply = (Button) contentView.findViewById(R.id.btn_survey_browse_apply);
		mbtnChangeModel = (Button) contentView.findViewById(R.id.btn_suvery_change_model);
		mbtnScheduleQuery = (Button) contentView.findViewById(R.id.btn_survey_credit_schedule);
		mbtnBrowseApply.setOnClickListener(mPoppupWindowListener);
		mbtnChangeModel.setOnClickListener(mPoppupWindowListener);
		mbtnScheduleQuery.setOnClickListener(mPoppupWindowListener);
		// Created focusable; width and height are then set from dip values converted by
		// ScaleUtils.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setWidth(ScaleUtils.toDip(163));
		popupWindow.setHeight(ScaleUtils.toDip(141));
		popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_drop_down_view));
		// With the background drawable set, outside touches reach the popup, so tapping elsewhere
		// dismisses it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.showAsDropDown(view, 20, 5);
	}

	/**
	 * Message codes for mHandler; each one only shows a toast.
	 */
	private static final int MSG_SURVERY_NO_SELECTED = 1;
	/**
	 * Turns the two message codes into short toasts and ignores any other code. mContext is read
	 * when the message is handled, so it must be set by then.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SURVERY_NO_SELECTED:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_survey_no_selected_apply), Toast.LENGTH_SHORT)
						.show();
				break;
			case MSG_CREDIT_MODEL_IS_NULL:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_credit_model_is_null), Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}
	};
	private static final int MSG_CREDIT_MODEL_IS_NULL = 2;
	/**
	 * Actions from the More popup. Like onClick, each one first requires a selected survey.
	 */
	private OnClickListener mPoppupWindowListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.btn_survey_browse_apply:
				if ((mintIndex >= 0) && (mListSurvey.size() != 0)) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					// Only the serial number is saved before the apply screen starts. The survey
					// browse in onClick also saves the survey id, the type and an empty change id.
					MainApp.getInstance().setSharedPreferences("SEARIALNO", mListSurvey.get(mintIndex).getSerialNo());
					intent = new Intent();
					intent.setClass(mContext, CreditApplyActivity.class);
					intent.putExtra("PARAM", "BROWSE");
					mContext.startActivity(intent);
				} else {
					mHandler.sendEmptyMessage(MSG_SURVERY_NO_SELECTED);
				}
				break;
			case R.id.btn_suvery_change_model:
				if ((mintIndex >= 0) && (mListSurvey.size() != 0)) {
					modifiedCreditModelShow();
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
				} else {
					mHandler.sendEmptyMessage(MSG_SURVERY_NO_SELECTED);
				}
				break;
			case R.id.btn_survey_credit_schedule:
				if ((mintIndex >= 0) && (mListSurvey.size() != 0)) {
					// The survey is kept in mProgressSurvey because update(2) arrives later and
					// needs its process id. By then update(1) may have reset mintIndex.
					mProgressSurvey = mListSurvey.get(mintIndex);
					mCreditSurveyController.getCreditProgress(mProgressSurvey.getProcessId());
				} else {
					mHandler.sendEmptyMessage(MSG_SURVERY_NO_SELECTED);
				}
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		// The value returned by the adapter's setColor becomes mintIndex, which every action
		// reads.
		mintIndex = mSurveyAdapter.setColor(position);
	}

	@Override
	public void update(int type) {
		if (type == 1) {
			// The rows are read back from the local database; they are not passed in with the
			// callback.
			this.mListSurvey = MainApp.mDBMgr.gettSurveyData().query();
			mSurveyAdapter.update(this.mListSurvey);
			// After 500 ms the pull animation ends and the selection is cleared, because positions
			// from the old page don't match the new rows.
			mptLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					mptLayout.onRefreshComplete();
					mintIndex = -1;
				}
			}, 500);
		}
		// Type 2 comes after getCreditProgress. The database query uses the process id of the
		// survey kept in mProgressSurvey when the request was sent.
		// mCreditProgressesList must be set before showScheduleQuery, because the dialog's adapter
		// is built from it.
		if (type == 2) {
			mCreditProgressesList = MainApp.mDBMgr.gettCreditProgress().query(
					new Object[] { mProgressSurvey.getProcessId() });
			showScheduleQuery();
		}
	}

	@Override
	public void updateModel() {
		if (mModifiedCreditModel.isShowing()) {
			mModifiedCreditModel.dismiss();
		}
		mCreditSurveyController.getSurveyList(mstrUserName, mstrUserNumber, mintPage + "");
	}

	/**
	 * Builds the search view prefilled with the current filters. Its buttons report to
	 * mSearchListener.
	 */
	public View initSearchDailog() {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_search, null);
		metUserNumber = (EditText) contentView.findViewById(R.id.et_user_number);
		metUserName = (EditText) contentView.findViewById(R.id.et_user_name);
		mbtnCancle = (Button) contentView.findViewById(R.id.btn_cancle);
		mbtnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
		mbtnCancle.setOnClickListener(mSearchListener);
		mbtnConfirm.setOnClickListener(mSearchListener);
		metUserNumber.setText(Datautils.wrap(mstrUserNumber));
		metUserName.setText(Datautils.wrap(mstrUserName));
		return contentView;
	}

	private Dialog mSearchDialog;
	private OnClickListener mSearchListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_cancle:
				// Cancel keeps the previous filters and page.
				mSearchDialog.dismiss();
				break;
			case R.id.btn_confirm:
				// The typed values replace the filters even when empty. The page is reset inside
				// the call: String.valueOf(mintPage=1) sets mintPage to 1 and sends "1".
				mstrUserNumber = metUserNumber.getText().toString();
				mstrUserName = metUserName.getText().toString();
				mCreditSurveyController.getSurveyList(mstrUserName, mstrUserNumber, String.valueOf(mintPage=1));
				mSearchDialog.dismiss();
				break;
			}

		}
	};

	/**
	 * Each call makes a new Dialog stored in mSearchDialog, the one that mSearchListener
	 * dismisses.
	 */
	public void showSearchDailog() {
		mSearchDialog = new Dialog(mContext, R.style.style_config_dialog);
		mSearchDialog.setContentView(initSearchDailog());
		mSearchDialog.show();
		mSearchDialog.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mSearchDialog.getWindow().getAttributes();
		mSearchDialog.getWindow().setAttributes(lparams);
	}
}
