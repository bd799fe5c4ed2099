/*
 * Lists apply records one page at a time and lets the user select a row, start a new apply from an
 * ID-number dialog, and filter the list by user number and name. Every request goes through the
 * shared CreditApplyController. Results come back through the listener methods update, dimiss and
 * resetPage, which read records from MainApp.mDBMgr and then refresh the adapter or open the
 * progress dialog. Several callbacks share the state in mintPage, mstrUserName, mstrUserNumber,
 * mintIndex and mListApply. onCreateView must run first, because it sets up the views, the adapter
 * and the controller that every later step uses.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.CreditProgressQueryAdapter;
import com.torronia.mobile.credit.manager.adapter.MarketInfoAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditApplyController;
import com.torronia.mobile.credit.manager.controller.CreditApplyController.UpdateviewListener;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.MarketData;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.widget.pulltorefresh.OnRefreshListener;
import com.torronia.mobile.credit.widget.pulltorefresh.PtrLayout;

import java.util.List;

/**
 * Shows a paged list of apply records and acts on the row chosen in mintIndex. Edit, browse and
 * progress query all come from a popup menu and apply only to that row. Dialogs, toasts and
 * adapters are built from mContext, which the one-argument constructor sets, or onCreateView
 * sets from the host activity when it is still null.
 */
public class MarketFragment extends Fragment implements OnClickListener, UpdateviewListener,OnItemClickListener{


	/**
	 * Rows are shown through mMarketAdapter, and a tap on a row goes to onItemClick, which sets
	 * mintIndex.
	 */
	private ListView mlvApply;
	private View mvContent;
	private Context mContext;
	private Button mbtnAddMarketing;
	private Button mbtnMarketingSearch;
	/**
	 * Confirm button of the ID-number dialog; it is rebuilt each time showIdInputDialog runs.
	 */
	private Button mbtnNextStep;
	/**
	 * Confirm and cancel buttons of the search dialog, both handled by mSearchListener.
	 */
	private Button mbtnConfirm;
	private Button mbtnEditApply;
	private Button mbtnBrowsehApply;
	private Button mbtnScheduleQuery;
	private Button mbtnProgressCancel;
	private Button mbtnCloseIdInputCancel;
	private Button mbtnCancle;
	private Button mbtnMarketMore;

	/**
	 * A new popup is built on every press of the more button; this field holds the most recent
	 * one.
	 */
	private PopupWindow mPopupWindow;

	/**
	 * Input fields are re-inflated each time their dialog opens, so they start empty or are filled
	 * again from the stored filters.
	 */
	private EditText metIdnumber;
	private EditText metUserNumber;
	private EditText metUserName;

	/**
	 * Each content view is inflated again just before its dialog is shown, so no old view is
	 * reused.
	 */
	private View mvMarketDetail;
	private View mvProgressQuery;

	private Dialog mDialogMarketDetail;
	private Dialog mdgInputIdnum;
	private Dialog mDialogScheduleQuery;
	private Dialog mSearchDialog;
	
	private CreditApplyController mApplyController;
	
	/**
	 * Stays null until the first update(2); after that it is replaced by a full query of the local
	 * market table each time.
	 */
	private List<MarketData> mListApply;
	
	/*** 授信进度列表**/
	private List<CreditProgress> mCreditProgressesList;
	
	/**
	 * A value of -1 means no row is selected; initData and update(2) reset it to -1, and
	 * onItemClick sets it.
	 */
	private int mintIndex;
	
	/*** Row whose progress was last requested **/
	private MarketData mProgressData;
	
	/**
	 * Codes sent as empty messages to mHandler; each code selects one toast text.
	 */
	private static final int MSG_APPLICANT_IDNUMBER_IS_NULL = 0;
	private static final int MSG_IDNUMBER_LEN_ERROR = 1;
	private static final int MSG_MARKETING_NO_SELECTED = 2;
	private static final int MSG_TEMP_SAVE_DISABLE_BROWSE = 3;
	private static final int MSG_COMMITED_DISABLE_EDIT = 4;
	
	MarketInfoAdapter mMarketAdapter;
	
	private final String TAG = "MarketFragment";

	/**构造方法**/
	public MarketFragment() {
	}

	/** 得到上下文环境的构造方法 **/
	public MarketFragment(Context context) {
		// The no-argument constructor leaves mContext null until onCreateView sets it from the
		// host activity.
		this.mContext = context;
	}

	private PtrLayout mptLayout;
	/**
	 * Set from outside through setMisOnResume; when true, the next onResume reloads the current
	 * page once and then clears the flag.
	 */
	private boolean misOnResume = false;
	/**
	 * Filter values taken from the search dialog and passed to every getApplyList call; initSearch
	 * sets them back to null.
	 */
	private String mstrUserNumber;
	private String mstrUserName;
	/**
	 * One-based current page; the pull listeners move it by one, and resetPage and a search
	 * confirm set it back to 1.
	 */
	private int mintPage = 1;
	
	public boolean isMisOnResume() {
		return misOnResume;
	}

	public void setMisOnResume(boolean misOnResume) {
		this.misOnResume = misOnResume;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the view and the host attaches it.
		mvContent = inflater.inflate(R.layout.fragment_market, container,false);
		if(mContext == null){
			mContext = getActivity();
		}
		// initial() runs before initData(), so the adapter and pull layout that update() uses
		// exist before the controller is given this fragment as listener.
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (misOnResume) {
			
			// The page goes out as a string, so page 3 is sent as "3".
			mApplyController.getApplyList(mstrUserName, mstrUserNumber,mintPage+"");
			setMisOnResume(false);
		}
	}

	private void initial() {

		/**初始化控件**/
		
		mbtnAddMarketing = (Button) mvContent.findViewById(R.id.btn_marketing_add_apply);
		mbtnMarketMore = (Button) mvContent.findViewById(R.id.btn_market_more);
		mptLayout = (PtrLayout) mvContent.findViewById(R.id.ptrl_layout);
		mbtnMarketingSearch = (Button) mvContent.findViewById(R.id.btn_marketing_search);
				

		/** ***设置监听事件***** **/
		mbtnAddMarketing.setOnClickListener(this);
		mbtnMarketingSearch.setOnClickListener(this);
		mbtnMarketMore.setOnClickListener(this);
		mlvApply = (ListView) mvContent.findViewById(R.id.lv_market);
		mlvApply.setSelector(R.drawable.selector_bg_listview_item);
		mlvApply.setOnItemClickListener(this);

		// The adapter is built from mContext, which must already be set at this point.
		mMarketAdapter = new MarketInfoAdapter(mContext,this);
		mlvApply.setAdapter(mMarketAdapter);

		mptLayout.setHeaderView(View.inflate(getActivity(), R.layout.xlistview_header, null));
		mptLayout.setFooterView(View.inflate(getActivity(), R.layout.xlistview_footer, null));

		// Pulling down loads the previous page.
		mptLayout.setOnPullDownRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Page 1 has no earlier page, so the code shows a short toast and ends the refresh
				// indicator after 500 ms instead of sending a request.
				if(mintPage == 1){
					Toast.makeText(getActivity(), R.string.msg_page_first, 0).show();
					mptLayout.postDelayed(new Runnable() {
						public void run() {
	
							mptLayout.onRefreshComplete();
						}
	
					}, 500);
				}else{
					// The page is decremented before the request is sent, so page 3 requests "2";
					// the indicator is ended later by update(2).
					mintPage--;
					mApplyController.getApplyList(mstrUserName, mstrUserNumber,mintPage+"");
				}
			}

		});
		// Pulling up loads the next page, up to the total page count stored in shared preferences
		// under "ApplyPageTotal".
		mptLayout.setOnPullUpRefreshListener(new OnRefreshListener() {
			public void onRefresh() {
				// With a total of 5, page 4 requests "5", and a pull on page 5 shows the
				// end-of-list toast.
				if(mintPage == MainApp.getInstance().getSharePreferencesInteger("ApplyPageTotal")){
					Toast.makeText(getActivity(), R.string.msg_page_end, 0).show();
					mptLayout.postDelayed(new Runnable() {
						public void run() {
	
							mptLayout.onRefreshComplete();
						}
	
					}, 500);
				}else{
					mintPage++;
					mApplyController.getApplyList(mstrUserName, mstrUserNumber,mintPage+"");
				}
			}
		});
		mptLayout.setMode(7);
		mptLayout.setDuration(100);

	}
	
	/** 初始化数据 **/
	private void initData() {
		// No row is selected until the user taps one.
		mintIndex = -1;
		// The shared controller instance is reused when one exists; otherwise a new one is built
		// from mContext.
		mApplyController = CreditApplyController.getInstance();
		if(mApplyController==null){
			mApplyController = new CreditApplyController(mContext);
		}
		// Registers this fragment so that the controller's update, dimiss and resetPage callbacks
		// reach it.
		mApplyController.setmListener(this);
	}
	
	/**  初始化进度查询对话框**/
	private void initDialogScheduleQuery(){
		// The view is built again each time, so the adapter binds whatever mCreditProgressesList
		// holds at that moment, which update(3) has just set.
		mvProgressQuery = LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_schedule_query, null);
		mbtnProgressCancel = (Button) mvProgressQuery.findViewById(R.id.btn_progress_cancel);
		ListView mlvScheduleQuery = (ListView) mvProgressQuery.findViewById(R.id.lv_schedule_query);
		
		CreditProgressQueryAdapter mAdapter;
		mAdapter = new CreditProgressQueryAdapter(mContext, mCreditProgressesList);
		mlvScheduleQuery.setAdapter(mAdapter);
		
		mbtnProgressCancel.setOnClickListener(this);
		
	}
	
	/**查看进度**/
	private void showScheduleQuery(){
		// This call must come before setContentView because it assigns mvProgressQuery.
		initDialogScheduleQuery();
		mDialogScheduleQuery = new Dialog(mContext, R.style.style_config_dialog);
		mDialogScheduleQuery.setContentView(mvProgressQuery);
		mDialogScheduleQuery.show();
		// Touching outside the dialog does not close it, so the progress cancel button, handled in
		// onClick, closes it.
		mDialogScheduleQuery.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mDialogScheduleQuery.getWindow().getAttributes();
		mDialogScheduleQuery.getWindow().setAttributes(lparams);
	}

	@Override
	public void onClick(View v) {
		// Handles the fragment's own buttons and also the cancel buttons of the progress and
		// detail dialogs, which register this fragment as their listener.
		switch(v.getId()){
		case R.id.btn_progress_cancel:
			// Closing is skipped if the dialog was never built or is already hidden.
			if(mDialogScheduleQuery!=null&&mDialogScheduleQuery.isShowing()){
				mDialogScheduleQuery.cancel();
			}
			break;
		case R.id.btn_new_detail_cancel:
			if(mDialogMarketDetail!=null&&mDialogMarketDetail.isShowing()){
				mDialogMarketDetail.cancel();
			}
			break;
		case R.id.btn_marketing_search:

			showSearchDailog();
			break;
		case R.id.btn_marketing_add_apply:
			if(mContext!=null)
				showIdInputDialog();
			break;
		case R.id.btn_market_more:

			showPoppupWindow(mbtnMarketMore);
			break;
		default:
			break;
		}
	}
	
	/**设置弹出菜单栏**/
	
	private void showPoppupWindow(View view){

		// The menu view is inflated again on each press, and its three buttons are bound to
		// mPoppupWindowListener.
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.listview_market_title, null);

		mbtnEditApply = (Button) contentView.findViewById(R.id.btn_marketing_edit_apply);
		mbtnBrowsehApply = (Button) contentView.findViewById(R.id.btn_marking_browse_apply);
		mbtnScheduleQuery = (Button) contentView.findViewById(R.id.btn_marketing_credit_schedule);

		mbtnEditApply.setOnClickListener(mPoppupWindowListener);
		mbtnBrowsehApply.setOnClickListener(mPoppupWindowListener);
		mbtnScheduleQuery.setOnClickListener(mPoppupWindowListener);

		// The last argument makes the popup focusable. The fixed size set next replaces the
		// WRAP_CONTENT values.
		mPopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setWidth(ScaleUtils.toDip(163));
		mPopupWindow.setHeight(ScaleUtils.toDip(141));
		// Together with setOutsideTouchable, the background lets a touch outside the popup close
		// it; on older Android versions a popup without a background does not close this way.
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_drop_down_view));

		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setTouchable(true);
		// The popup drops below the more button, offset 20 px to the right and 5 px down.
		mPopupWindow.showAsDropDown(view, 20,5);
	}

	/**弹出框编辑，查看，进度查询监听事件**/
	private OnClickListener mPoppupWindowListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.btn_marketing_edit_apply:
				// Edit is allowed only when the accept state code is "1". The serial number, the
				// customer id card and the apply date are stored in shared preferences before the
				// activity starts, and the intent carries only the mode "EDIT".
				if(mintIndex>=0&&mListApply.size()!=0){
					// The state code is compared as a string. A row with code "1" opens the
					// editor, and any other code, such as "2", shows the edit-disabled toast.
					if(mListApply.get(mintIndex).getAcceptStateCode().equals("1")){
						/****编辑状态退回 去编辑**/
						MainApp.getInstance().setSharedPreferences("SEARIALNO", mListApply.get(mintIndex).getSerialNo());
						/**为提额申请准备客户号**/
						MainApp.getInstance().setSharedPreferences("SQR_KHH", mListApply.get(mintIndex).getCustomerIdcard());
						MainApp.getInstance().setSharedPreferences("SQ_SLRQ", mListApply.get(mintIndex).getAcceptanceDate());
						Intent eIntent = new Intent();
						eIntent.setClass(mContext, CreditApplyActivity.class);
						eIntent.putExtra("PARAM", "EDIT");
						mContext.startActivity(eIntent);
					}else{
						mHandler.sendEmptyMessage(MSG_COMMITED_DISABLE_EDIT);
					}
				}else{
					
					mHandler.sendEmptyMessage(MSG_MARKETING_NO_SELECTED);
				}
				break;
			case R.id.btn_marking_browse_apply:
				// Browse is the reverse of edit: code "1" is refused, and any other code opens the
				// same activity in "BROWSE" mode. Only the serial number and the acceptance date
				// are stored, not the customer id card.
				if(mintIndex>=0&&mListApply.size()!=0){
					if(mListApply.get(mintIndex).getAcceptStateCode().equals("1")){
						mHandler.sendEmptyMessage(MSG_TEMP_SAVE_DISABLE_BROWSE);
					}else{
						/*** 去查看页面**/
						MainApp.getInstance().setSharedPreferences("SEARIALNO", mListApply.get(mintIndex).getSerialNo());
						MainApp.getInstance().setSharedPreferences("SQ_SLRQ", mListApply.get(mintIndex).getAcceptanceDate());
						Intent bIntent = new Intent();
						bIntent.setClass(mContext, CreditApplyActivity.class);
						bIntent.putExtra("PARAM", "BROWSE");
						mContext.startActivity(bIntent);
					}
				}else{
					mHandler.sendEmptyMessage(MSG_MARKETING_NO_SELECTED);
				}
				break;
			case R.id.btn_marketing_credit_schedule:
				// The result arrives later through update(3), which reads the row kept in
				// mProgressData, so a later change of selection does not affect it.
				if(mintIndex>=0&&mListApply.size()!=0){
					
						/****显示查询进度**/
						mProgressData = mListApply.get(mintIndex);
						// Only the request is sent here; the dialog opens when the controller
						// calls update(3).
						mApplyController.getCreditProgress(mProgressData.getProcessId());
				}else{
					mHandler.sendEmptyMessage(MSG_MARKETING_NO_SELECTED);
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	/**弹出输入身份证号对话框**/
	private void showIdInputDialog() {
		// A new dialog and new views are built on each call, so text typed earlier is not kept.
		View lView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_idnumber, null);
		metIdnumber = (EditText) lView.findViewById(R.id.et_input_idnum);
		mbtnNextStep = (Button) lView.findViewById(R.id.btn_idnum_confirm);
		mbtnCloseIdInputCancel = (Button) lView.findViewById(R.id.btn_idnum_close);
		Log.d(TAG, "CANCLE:"+mbtnCloseIdInputCancel);
		mbtnCloseIdInputCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelDiag();
			}
		});
		// The dialog uses the same style as the other dialogs, and touching outside it does not
		// close it.
		mdgInputIdnum = new Dialog(mContext, R.style.style_config_dialog);
		mdgInputIdnum.setContentView(lView);
		mdgInputIdnum.show();
		mdgInputIdnum.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mdgInputIdnum.getWindow().getAttributes();
		mdgInputIdnum.getWindow().setAttributes(lparams);
		
		mbtnNextStep.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Three cases are checked in order: empty input gives the null toast, any length
				// other than 18 gives the length toast (17 characters, for example), and only
				// length is checked, so any 18 characters are submitted.
				if(metIdnumber.getText()==null || metIdnumber.getText().toString().isEmpty()){
					mHandler.sendEmptyMessage(MSG_APPLICANT_IDNUMBER_IS_NULL);
				}else if(metIdnumber.getText().toString().length()!=18){
					mHandler.sendEmptyMessage(MSG_IDNUMBER_LEN_ERROR);
				}else{
					// The dialog stays open after this call; the controller can close it through
					// dimiss().
					mApplyController.commitCreditApply(metIdnumber.getText().toString());
				}
			}
		});
	}
	/**取消按钮事件**/
	private void cancelDiag() {
		// Cancelling is skipped when the dialog is absent or already hidden.
		if(mdgInputIdnum!=null&&mdgInputIdnum.isShowing()){
			mdgInputIdnum.cancel();
		}
		
	}
	
	/** 市场提额详情  **/
	public void showDetailDialog(MarketData marketData) {
		// A null record opens nothing.
		if(marketData!=null){
			// This call must precede setContentView because it assigns mvMarketDetail.
			initDialogDetail(marketData);
			mDialogMarketDetail = new Dialog(mContext, R.style.style_config_dialog);
			mDialogMarketDetail.setContentView(mvMarketDetail);
			mDialogMarketDetail.show();
			mDialogMarketDetail.setCanceledOnTouchOutside(false);
			android.view.WindowManager.LayoutParams lparams = mDialogMarketDetail.getWindow().getAttributes();
			mDialogMarketDetail.getWindow().setAttributes(lparams);
		}
	}
	
	/**绑定id**/
	private void initDialogDetail(MarketData marketData){
		
		mvMarketDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_market_detail, null);
		Button btnCancel = (Button) mvMarketDetail.findViewById(R.id.btn_new_detail_cancel);
		// The cancel button is handled in onClick under btn_new_detail_cancel.
		btnCancel.setOnClickListener(this);
		
		TextView tvSerialNo = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_serialno);
		TextView tvCustomerName = (TextView) mvMarketDetail.findViewById(R.id.tv_deatil_customer_name);
		TextView tvAcceptName = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_accept_name);
		TextView tvUseType = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_use_type);
		TextView tvMarketApplyResource = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_marketapply_resource);
		TextView tvCreditDate = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_credit_date);
		TextView tvSalerName = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_saler_name);
		TextView tvAcceptState = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_acceptstate);
		TextView tvExpectCreditTime = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_expectcredit_time);
		TextView tvManagerName = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_manager_name);
		TextView tvLoanType = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_loan_type);
		TextView tvAcceptanceDate = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_acceptance_date);
		TextView tvFormerCredit = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_former_credit);
		TextView tvFirstcheckConclusion = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_firstcheck_conclusion);
		TextView tvCustomerIdCard = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_customer_idcard);
		TextView tvAcceptOrganName = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_acceptorgan_name);
		TextView tvCreditCenterName = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_creditcenter_name);
		TextView tvCompleteDate = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_complete_date);
		TextView tvApplyCredit = (TextView) mvMarketDetail.findViewById(R.id.tv_detail_apply_credit);
		
		tvSerialNo.setText(Datautils.wrap(marketData.getSerialNo()));
		tvCustomerName.setText(Datautils.wrap(marketData.getCustomerNames()));
		tvAcceptName.setText(Datautils.wrap(marketData.getAcceptName()));
		tvUseType.setText(Datautils.wrap(marketData.getUseType()));
		tvMarketApplyResource.setText(Datautils.wrap(marketData.getMarketApplyResource()));
		tvCreditDate.setText(Datautils.wrap(marketData.getCreditDate()));
		tvSalerName.setText(Datautils.wrap(marketData.getSalerName()));
		tvAcceptState.setText(Datautils.wrap(marketData.getAcceptState()));
		tvExpectCreditTime.setText(Datautils.wrap(marketData.getExpectCreditTime()));
		tvManagerName.setText(Datautils.wrap(marketData.getCreditManagerName()));
		tvLoanType.setText(Datautils.wrap(marketData.getLoanType()));
		tvAcceptanceDate.setText(Datautils.wrap(marketData.getAcceptanceDate()));
		// These two fields are converted with String.valueOf rather than Datautils.wrap.
		tvFormerCredit.setText(String.valueOf(marketData.getFormerCredit()));
		tvFirstcheckConclusion.setText(Datautils.wrap(marketData.getFirstCheckConclusion()));
		tvCustomerIdCard.setText(Datautils.wrap(marketData.getCustomerIdcard()));
		tvAcceptOrganName.setText(Datautils.wrap(marketData.getAcceptOrganName()));
		tvCreditCenterName.setText(Datautils.wrap(marketData.getCreditCenterName()));
		tvCompleteDate.setText(Datautils.wrap(marketData.getcompleteDate()));
		tvApplyCredit.setText(String.valueOf(marketData.getApplyCredit()));
	}

	/**
	 * Handler created with no Looper argument, so it is bound to the Looper of the thread that
	 * constructs the fragment; each message just shows one short toast built from mContext.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case MSG_APPLICANT_IDNUMBER_IS_NULL:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_idnumber_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_IDNUMBER_LEN_ERROR:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_idnumber_len_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_MARKETING_NO_SELECTED:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_marketing_no_selected_apply), Toast.LENGTH_SHORT).show();
				break;
			case MSG_TEMP_SAVE_DISABLE_BROWSE:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_marketing_temp_save_disable_browse), Toast.LENGTH_SHORT).show();
				break;
			case MSG_COMMITED_DISABLE_EDIT:
				Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_marketing_commited_disable_edit), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
		
	};
	
	/**关闭身份证号输入对话框**/
	@Override
	public void dimiss() {
		if(mdgInputIdnum.isShowing()){
			mdgInputIdnum.cancel();
		}
	}
	
	/**列表项点击*/
	@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		// The value returned by the adapter's setColor becomes the selection that the popup menu
		// acts on.
		mintIndex = mMarketAdapter.setColor(position);
		}

		@Override
		public void update(int type) {

			// Type 2 means the list data in the local table has changed; the whole table is read
			// again and passed to the adapter.
			if(type == 2){

				mListApply = MainApp.mDBMgr.getTMarketDatas().query();
				
				mMarketAdapter.update(mListApply);
				
				// After 500 ms the selection is cleared, because an old index would point at a
				// different record in the new list, and the pull indicator is ended.
				mptLayout.postDelayed(new Runnable() {
					public void run() {
						mintIndex = -1;
						mptLayout.onRefreshComplete();
					}
				}, 500);
			
			}
			// Type 3 means progress records were stored. They are looked up by the process id of
			// the row that was selected when the query was sent.
			if(type == 3){
				mCreditProgressesList = MainApp.mDBMgr.gettCreditProgress().query(mProgressData.getProcessId());
				
				// The progress dialog is built from the list read just above.
				showScheduleQuery();
				
			}
		}
		@Override
		public void resetPage() {
			// Lets the controller send the pager back to the first page.
			mintPage = 1;
		}
	
	/**  列表模糊查询  ***/	
	
	public void initSearch(){
		// Clears the filters, so the next getApplyList call, from a pull or from onResume, is
		// unfiltered.
		mstrUserNumber = null;
		mstrUserName = null;
	}

	public View initSearchDailog() {
			View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_search, null);
			metUserNumber = (EditText) contentView.findViewById(R.id.et_user_number);
			metUserName = (EditText) contentView.findViewById(R.id.et_user_name);
			mbtnCancle = (Button) contentView.findViewById(R.id.btn_cancle);
			mbtnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
			
			mbtnCancle.setOnClickListener(mSearchListener);
			mbtnConfirm.setOnClickListener(mSearchListener);
			// The fields are filled with the current filters, so the dialog shows the last search.
			metUserNumber.setText(Datautils.wrap(mstrUserNumber));
			metUserName.setText(Datautils.wrap(mstrUserName));
			return contentView;
	}

	private OnClickListener mSearchListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_cancle:
			mSearchDialog.dismiss();
			break;
		case R.id.btn_confirm:
			// Empty fields give empty strings here, not the nulls that initSearch sets.
			mstrUserNumber =metUserNumber.getText().toString();
			mstrUserName =metUserName.getText().toString();
			// The assignment inside the expression resets the page to 1 and sends "1" in the same
			// step.
			mApplyController.getApplyList(mstrUserName, mstrUserNumber,(mintPage=1)+"");
			mSearchDialog.dismiss();
			break;
		}
			
		}
	};
	public void showSearchDailog() {

		// A new dialog is built on each call, and mSearchListener closes the latest one through
		// this field.
		mSearchDialog = new Dialog(mContext, R.style.style_config_dialog);
		mSearchDialog.setContentView(initSearchDailog());
		mSearchDialog.show();
		mSearchDialog.setCanceledOnTouchOutside(false);
		android.view.WindowManager.LayoutParams lparams = mSearchDialog.getWindow().getAttributes();
		mSearchDialog.getWindow().setAttributes(lparams);
		
	}
}
