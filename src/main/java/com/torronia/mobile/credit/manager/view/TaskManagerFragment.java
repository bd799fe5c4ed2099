/*
 * Shows the list of pending task details and walks the user through handling one: pick a task type
 * in the "my task" dialog, pick a detail row, then open the screen or dialog that fits the handle
 * type. The handle type is saved under "LX" in shared preferences when a task type is chosen, and
 * read back when a detail is handled. Three controllers are fetched or created in initData and
 * given this fragment as listener. They answer through the three update overloads, which reload
 * rows from MainApp.mDBMgr and open, refresh or close the dialogs. The fields mstrSurveyNo,
 * mstrHandleType, mstrHandleID, mintIndex and mstrSiginPath are set on the handle click and read
 * later by the dialogs, so a detail must be handled before any dialog button is used.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.dorvivia.secure.comm.Base64Util;
import com.dorvivia.utils.BitmapHelper;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.CreditApproveOpionAdapter;
import com.torronia.mobile.credit.manager.adapter.HandleDetailAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditApproveController;
import com.torronia.mobile.credit.manager.controller.CreditModelController;
import com.torronia.mobile.credit.manager.controller.TaskManagerController;
import com.torronia.mobile.credit.manager.dbm.helper.TCreditApproveOpinion;
import com.torronia.mobile.credit.manager.dbm.helper.TCreditModelBaseInfo;
import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;
import com.torronia.mobile.credit.manager.domain.CreditGrantingApproval;
import com.torronia.mobile.credit.manager.domain.CreditModel;
import com.torronia.mobile.credit.manager.domain.CreditModelBaseInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.HandleTask;
import com.torronia.mobile.credit.manager.domain.HandleTaskDetail;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;
import com.torronia.mobile.credit.widget.BadgeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Controller results arrive through update(int), update() and update(int, Object). Each result
 * either reloads data from the local database or opens, refreshes or closes one of four dialogs:
 * my task, sign, credit model and credit approval.
 */
public class TaskManagerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, TaskManagerController.UpdateviewListener, CreditModelController.UpdateviewListener, CreditApproveController.UpdateviewListener {
	private TaskManagerController mSurveyTaskManagerController;
	private HandleDetailAdapter mHandleDetialAdapter;
	private boolean misMenu;
	private Context mContext;
	private View mvContent;
	private Button mbtnQuery, mbtnHandle, mbtnMyTask, mbtnMyTaskClose;
	private ListView mlvHandleDetail;
	private LinearLayout mlayoutTask, mlinearMenu;
	private BadgeView mbvTaskCount;
	/**
	 * Total of the non-processed counts across all handle tasks, shown on the badge over the menu.
	 * It is rebuilt by showTaskCount(false) and lowered by one after each approval is committed.
	 */
	private int mintTaskCount = 0;
	// List<HandleTask>
	private List<HandleTask> mlistHandkeTask;
	// List<HandleTaskDetail>
	private List<HandleTaskDetail> mListHandleDetialTask;
	// Dialog
	private Dialog mdgMyTask, mdgSign, mdgCreditApprove;
	// View
	private View mvMyTask, mvCreditApprove, mvCreditModel;
	/**
	 * Validation paths post one of these codes to mHandler, and the handler turns it into a toast.
	 */
	private static final int MSG_HANDLE_TASK_DETAIL_SELECTED_IS_NULL = 0x0001,// 待办事宜详情表不能空
			MSG_HANDLE_CREDIT_TEMPLATE_SELECTED_IS_NULL = 0x0002,// 征信模板不能空
			MSG_APPROVE_OPINION_IS_NULL = 0x0003,// "please_examine_approve"审批意见不能空
			MSG_APPROVE_CONCLUSION_IS_NULL = 0x0004,// 结论不能空
			MSG_APPROVER_SIGN_IS_NULL = 0x0005;// 签批不能空
	// Handler
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Codes other than the five listed fall through the switch, so no toast is shown for
			// them.
			switch (msg.what) {

			case MSG_HANDLE_TASK_DETAIL_SELECTED_IS_NULL:
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.msg_handel_task_detial_selected_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_HANDLE_CREDIT_TEMPLATE_SELECTED_IS_NULL:
				Toast.makeText(
						mContext,
						mContext.getResources()
								.getString(
										R.string.str_credit_investigation_select_credit_investigation_template),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_APPROVE_OPINION_IS_NULL:
				Toast.makeText(
						mContext,
						mContext.getString(R.string.msg_please_examine_approve),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_APPROVE_CONCLUSION_IS_NULL:
				Toast.makeText(
						mContext,
						mContext.getString(R.string.msg_please_selectspresult),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_APPROVER_SIGN_IS_NULL:
				Toast.makeText(mContext,
						mContext.getString(R.string.msg_please_examine),
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/**
	 * Flags for update(int). dimiss reuses the same numbers: 0 closes the my-task dialog, 2 the
	 * approval dialog, 3 and 4 the credit model dialog, and 5 the sign dialog.
	 */
	public static final int INT_UPDATE_HANDLE_TASK = 0;
	public static final int INT_UPDATE_HANDLE_TAKS_DETAIL = 1;
	public static final int INT_UPDATE_CREDIT_APPROVE = 2;
	public static final int INT_UPDATE_CREDIT_SURVEY_MODEL = 3;
	public static final int INT_UPDATE_CREDIT_SURVEY_START = 4;
	public static final int INT_UPDATE_SIGIN = 5;
	/**
	 * Position of the selected row in the detail list, or -1 when no row is selected. It is reset
	 * after every detail reload, because old positions may no longer match the new rows.
	 */
	private int mintIndex;
	/**
	 * Bitmap from the last confirmed signature. It is encoded and uploaded right after it is
	 * captured.
	 */
	private Bitmap mSignBitmap;

	public TaskManagerFragment() {

	}

	/**
	 * This constructor sets mContext, which every dialog, toast, inflater and new controller
	 * here uses. When the fragment is re-created without it, onCreateView uses the activity.
	 */
	public TaskManagerFragment(Context pContext) {
		mContext = pContext;
	}

	/**
	 * When true, the next INT_UPDATE_HANDLE_TASK callback also opens the my-task dialog. When
	 * false, that callback only recounts the badge.
	 */
	public void initTask(boolean pisMenu) {
		misMenu = pisMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Used when the fragment was built through the no-argument constructor.
		if (mContext == null) {
			mContext = getActivity();
		}
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		mvContent = inflater.inflate(R.layout.fragment_task_manager, container,
				false);
		// initial must run first, because initData sets the adapter on the list view that initial
		// looks up.
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initial() {
		mbtnQuery = (Button) mvContent.findViewById(R.id.btn_my_task_query);
		mbtnHandle = (Button) mvContent.findViewById(R.id.btn_my_task_deal);
		mbtnMyTask = (Button) mvContent.findViewById(R.id.btn_my_task);

		mlvHandleDetail = (ListView) mvContent.findViewById(R.id.lv_do_detail);
		mlinearMenu = (LinearLayout) mvContent.findViewById(R.id.linear_menu);
		// The selector gives pressed feedback on rows. The lasting highlight for the chosen row is
		// painted separately in onItemClick.
		mlvHandleDetail.setSelector(R.drawable.selector_bg_listview_item);
		mbtnHandle.setOnClickListener(this);
		mbtnMyTask.setOnClickListener(this);
		mlvHandleDetail.setOnItemClickListener(this);
	}

	/**
	 * Sets up shared helpers and registers the listener. The ImageLoader with an LRU bitmap cache
	 * is later used to show the uploaded signature. The two DB helpers read model base info and
	 * approval opinions keyed by survey number.
	 */
	public void initData() {
		mintIndex = -1;
		mlistBadge = new ArrayList<BadgeView>();
		mImageLoader = new ImageLoader(MainApp.mRequestQueue,
				new BitmapLruCache());
		mTCreditModelBaseInfo = MainApp.mDBMgr.gettCreditModelBaseInfo();
		mTCreditGrantingInfo = MainApp.mDBMgr.gettCreditApproveOpinion();
		// getInstance can return null, for example before any instance exists. In that case a
		// controller is built on this fragment's context.
		mSurveyTaskManagerController = TaskManagerController.getInstance();
		if (mSurveyTaskManagerController == null) {
			mSurveyTaskManagerController = new TaskManagerController(mContext);
		}
		// Registers this fragment to receive the controller's callbacks. onActivityResult
		// registers it again after a browse screen returns.
		mSurveyTaskManagerController.setmListener(this);
		mCreditModelController = CreditModelController.getInstance();
		if (mCreditModelController == null) {
			mCreditModelController = new CreditModelController(mContext);
		}
		mCreditModelController.setmListener(this);

		mCreditApproveController = CreditApproveController.getInstance();
		if (mCreditApproveController == null) {
			mCreditApproveController = new CreditApproveController(mContext);
		}
		mCreditApproveController.setmListener(this);

		// The adapter stays empty until INT_UPDATE_HANDLE_TAKS_DETAIL loads detail rows from the
		// database.
		mHandleDetialAdapter = new HandleDetailAdapter(mContext);
		mlvHandleDetail.setAdapter(mHandleDetialAdapter);
	}

	// 签字
	private Button mBtnOK, mBtnCancel;
	private FrameLayout mFrameLayout;
	private PaintView mPaintView;
	/**
	 * Theme of the detail being handled. It is shown as the credit model dialog's title.
	 */
	private String mstrHandelTitle;
	/**
	 * Serial number of the detail being handled. It is the key for model base info, approval
	 * opinions, the signature upload, the commit and the browse screens.
	 */
	private String mstrSurveyNo;
	/**
	 * Tid of the handled detail. It is sent as the tid of the approval.
	 */
	private String mstrHandleID;
	private CreditGrantingApproval mCreditGrantingApproval;
	private EditText metBadReasonSummary;
	/**
	 * Handle type read from "LX" when the handle button is pressed. It decides which screen or
	 * dialog opens, and which flag the commit sends.
	 */
	private String mstrHandleType;
	private Dialog mdgCreditModel;
	private TCreditModelBaseInfo mTCreditModelBaseInfo;
	private TCreditApproveOpinion mTCreditGrantingInfo;
	private CreditApproveController mCreditApproveController;
	private CreditModelController mCreditModelController;
	private CreditModelBaseInfo mCreditModelBaseInfo;
	private TextView mtvName, mtvIdNum, mtvAge, mtvPhone, mtvJob,
			mtvResidentialAddress, mtvBusinessAddress, mtvOperatingItems,
			mtvOperatingPeriod, mtvApplicationAmount, mtvApplication,
			mtvCreditModelTitle;
	// spinner
	private Spinner mspSex, mspDegree, mspHealth, mspCreditModelTemplate;
	private List<DataDictionary> mSexList, mDegreeList, mHealthList,
			mListCreditModelTemplate;
	private ListView mlvApproveOpion;
	private CreditApproveOpionAdapter mCreditApproveOpionAdapter;
	// 签名
	private ImageView mivExamineSignature;
	private Spinner mspSelectspresult;
	/**
	 * Path of the uploaded signature, as returned through update(3, path). It is cleared each time
	 * the approval dialog opens, so every approval needs a fresh signature.
	 */
	private String mstrSiginPath;
	private ImageLoader mImageLoader;
	private Button mbtnCreditInformation, mbtnCreditConfirm,
			mbtnCreditApproveCancle, mbtnCreditApproveSign, mbtnBrowseApply,
			mbtnStartSurvey, mbtnCreditModelCancle;
	private List<DataDictionary> mConclusionList;
	private List<BadgeView> mlistBadge;

	/**
	 * Handles the sign dialog. Confirm turns the drawn bitmap into bytes, Base64-encodes them and
	 * uploads them with the survey number and the current time in milliseconds. The dialog stays
	 * open until update(3, path) closes it.
	 */
	private View.OnClickListener signDgListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_impower_confirm:
				// When the paint view's path is empty, a hint toast is shown and nothing is
				// uploaded.
				if (mPaintView.getPath().isEmpty()) {
					Toast.makeText(mContext,
							mContext.getString(R.string.msg_hint_signature),
							Toast.LENGTH_SHORT).show();
				} else {
					mSignBitmap = mPaintView.getPaintBitmap();
					if (mSignBitmap != null) {
						// The current time in milliseconds, as a string, is passed along with the
						// encoded image.
						mCreditApproveController.updateSignature(mstrSurveyNo,
								String.valueOf(new Date().getTime()),
								Base64Util.encode(BitmapHelper
										.convertBitmap2Bytes(mSignBitmap)));
					}
				}
				break;
			case R.id.btn_impower_cancel:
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
	 * Handles the approval dialog: sign, browse, confirm and cancel.
	 */
	private View.OnClickListener mdgCreditApproveOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_credit_approval_sign:
				// Skips opening the sign dialog while one is already showing, so two dialogs are
				// not stacked.
				if (mdgSign == null || !mdgSign.isShowing()) {
					showSignDialog();
				}
				break;
			case R.id.btn_credit_survey_approve_browse:
				// 查看
				Intent bIntent = new Intent();
				// The browse screens read ACQUISITNO and SEARIALNO from preferences. SEARIALNO
				// comes from the row at mintIndex, which was selected before this dialog opened.
				MainApp.getInstance().setSharedPreferences("ACQUISITNO",
						mstrSurveyNo);
				MainApp.getInstance().setSharedPreferences(
						"SEARIALNO",
						mListHandleDetialTask.get(mintIndex).getProgressId());
				// SX_TH_KHJL and the three acquisition types browse through the data acquisition
				// screen. Other types also store SURVEYNO and open the survey screen. Both are opened
				// for a result, so onActivityResult re-registers this fragment when they return.
				if (mstrHandleType.equals("JJNJ_SJCJ_ZZSP")
						|| mstrHandleType.equals("JJNJ_SJCJ_FZZSP")
						|| mstrHandleType.equals("SX_TH_KHJL")
						|| mstrHandleType.equals("JJNJ_SJCJ_XJRSP")) {
					bIntent.setClass(mContext, DataAcquisitActivity.class);
					bIntent.putExtra("PARAM", "BROWSE");
					startActivityForResult(bIntent, 0);
				} else {
					MainApp.getInstance().setSharedPreferences("SURVEYNO",
							mstrSurveyNo);
					bIntent.setClass(mContext, CreditSurveyActivity.class);
					bIntent.putExtra("PARAM", "BROWSE");
					bIntent.putExtra("APPROVAL", "BROWSE");
					startActivityForResult(bIntent, 0);
				}
				break;
			case R.id.btn_credit_survey_approve_confirm:
				// The flag passed is true only for the three JJNJ types, matching the isAcqApprove
				// value that opened this dialog.
				if (isCheckApproveData()) {
					if (mstrHandleType.equals("JJNJ_SJCJ_ZZSP")
							|| mstrHandleType.equals("JJNJ_SJCJ_FZZSP")
							|| mstrHandleType.equals("JJNJ_SJCJ_XJRSP")) {

						mCreditApproveController.commitCreditApproval(
								getApproveData(), mstrHandleType, true);
					} else {
						mCreditApproveController.commitCreditApproval(
								getApproveData(), mstrHandleType, false);
					}
				}
				break;
			case R.id.btn_credit_approval_cancle:
				// Dismissing keeps the typed text in the old view. The next opening inflates a new
				// view anyway.
				if (mdgCreditApprove.isShowing()) {
					mdgCreditApprove.dismiss();
				}

				break;
			default:
				break;
			}
		}
	};

	/**
	 * @Title:showSignDialog
	 * @Description:签字
	 * @return: void
	 */
	private void showSignDialog() {
		// Builds a new sign dialog each time, with a PaintView sized to the screen from ScaleUtils
		// inside the frame layout.
		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_impower_sign, null);
		mFrameLayout = (FrameLayout) mView.findViewById(R.id.frame_sign);
		mPaintView = new PaintView(mContext, ScaleUtils.SCREEN_WIDTH,
				ScaleUtils.SCREEN_HEIGHT);
		mFrameLayout.addView(mPaintView);
		mPaintView.requestFocus();

		mBtnOK = (Button) mView.findViewById(R.id.btn_impower_confirm);
		mBtnCancel = (Button) mView.findViewById(R.id.btn_impower_cancel);
		mBtnOK.setOnClickListener(signDgListener);
		mBtnCancel.setOnClickListener(signDgListener);

		mdgSign = new Dialog(mContext, R.style.style_config_dialog);
		mdgSign.setContentView(mView);
		mdgSign.show();
		// Touching outside does not close the dialog, so a tap outside cannot discard a half-drawn
		// signature.
		mdgSign.setCanceledOnTouchOutside(false);

		// The window attributes are read and written back without change.
		WindowManager.LayoutParams lparams = mdgSign.getWindow().getAttributes();
		mdgSign.getWindow().setAttributes(lparams);
	}

	/**
	 * @Title:showMyTaskDialog
	 * @Description: 我的任务dialog
	 * @return: void
	 */
	public void showMyTaskDialog() {
		// Rebuilds the my-task dialog from the handle tasks stored in the database. Each task
		// becomes one row, numbered from 1. The row's operation icon is tagged with the task's
		// operation code.
		mlistHandkeTask = MainApp.mDBMgr.gettHandleTask().query();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mvMyTask = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_my_task, null);
		mlayoutTask = (LinearLayout) mvMyTask.findViewById(R.id.layout_cotent);
		for (int i = 0; i < mlistHandkeTask.size(); i++) {
			View lvItemView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_handle_task_main_item, null);
			TextView ltvTaskNum = (TextView) lvItemView
					.findViewById(R.id.tv_my_task_num);
			TextView ltvToType = (TextView) lvItemView
					.findViewById(R.id.tv_my_task_to_type);
			TextView ltvOverdueSum = (TextView) lvItemView
					.findViewById(R.id.tv_my_task_overdue_sum);
			TextView ltvNonProcessedTotalNumber = (TextView) lvItemView
					.findViewById(R.id.tv_my_task_non_processed_total_number);
			ImageView livOperation = (ImageView) lvItemView
					.findViewById(R.id.iv_my_task_operation);

			// Row numbers are shown from 1. For example, the third task (i = 2) shows "3".
			ltvTaskNum.setText(String.valueOf(i + 1));
			ltvToType.setText(Datautils.wrap(mlistHandkeTask.get(i)
					.getHandleTitle()));
			ltvOverdueSum.setText(Datautils.wrap(mlistHandkeTask.get(i)
					.getOverdueSum()));
			ltvNonProcessedTotalNumber.setText(Datautils.wrap(mlistHandkeTask
					.get(i).getNonProcessedTotalNum()));
			// The tag carries the operation code to getSurveyDetailHandleTask when the icon is
			// clicked.
			livOperation.setTag(Datautils.wrap(mlistHandkeTask.get(i)
					.getToTypeOperationCode()));
			livOperation.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getSurveyDetailHandleTask(v);
				}
			});

			mlayoutTask.addView(lvItemView, params);
		}
		mdgMyTask = new Dialog(mContext, R.style.style_config_dialog);
		mbtnMyTaskClose = (Button) mvMyTask
				.findViewById(R.id.btn_my_task_cancel);
		// The close button goes through the fragment's onClick (btn_my_task_cancel), which calls
		// dimiss(0).
		mbtnMyTaskClose.setOnClickListener(this);
		mdgMyTask.setContentView(mvMyTask);
		mdgMyTask.show();
		mdgMyTask.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams lparams = mdgMyTask.getWindow().getAttributes();
		// Moves the dialog 40 pixels along x from its default window position.
		lparams.x = 40;

		mdgMyTask.getWindow().setAttributes(lparams);
	}

	/**
	 * Saves the clicked task's operation code as "LX" before asking the controller for that type's
	 * details. The detail list refreshes when INT_UPDATE_HANDLE_TAKS_DETAIL arrives, and a later
	 * handle click reads "LX" back as the handle type.
	 */
	public void getSurveyDetailHandleTask(View v) {
		SharedPreferences.Editor leEditor = MainApp.getInstance().getSharedPreferences().edit();
		leEditor.putString("LX", String.valueOf(v.getTag()));
		// commit writes synchronously, so "LX" is stored before the request starts.
		leEditor.commit();
		mSurveyTaskManagerController.getSurveyDetailHandleTask(String.valueOf(v.getTag()));
	}

	/**
	 * With true, the existing badge is redrawn from the current mintTaskCount, and nothing happens
	 * if no badge exists yet. With false, the count is rebuilt from the database and a new badge
	 * replaces the old one.
	 */
	private void showTaskCount(boolean isAprrove) {
		if (isAprrove) {
			if (mbvTaskCount != null) {
				setTaskCount();
			}
		} else {
			mintTaskCount = 0;
			mlistHandkeTask = MainApp.mDBMgr.gettHandleTask().query();
			if (mlistHandkeTask != null) {
				if (mbvTaskCount != null) {
					// The old badge is hidden before a new one is attached to mlinearMenu, so two
					// badges never show at once.
					mbvTaskCount.hide();
				}
				mbvTaskCount = null;
				mbvTaskCount = new BadgeView(mContext, mlinearMenu);
				for (int i = 0; i < mlistHandkeTask.size(); i++) {
					// Empty or null counts count as "0". For example, tasks with counts "3", ""
					// and "2" give 3 + 0 + 2 = 5. Integer.parseInt throws NumberFormatException on
					// text that is not a number.
					String s = Datautils.wrap(
							mlistHandkeTask.get(i).getNonProcessedTotalNum())
							.isEmpty() ? "0" : mlistHandkeTask.get(i)
							.getNonProcessedTotalNum();

					mintTaskCount += Integer.parseInt(s);
				}
				setTaskCount();
			}
		}
	}

	/**
	 * @Title:setTaskCount
	 * @Description:显示待办任务数量
	 * @return: void
	 */
	private void setTaskCount() {
		// A count of zero or below hides the badge. For example, committing the last pending
		// approval takes the count from 1 to 0, and the next redraw hides it.
		if (mintTaskCount > 0) {
			mbvTaskCount.setText(String.valueOf(mintTaskCount));
			mbvTaskCount.setTextSize(13);
			mbvTaskCount.setBadgePosition(2);
			mbvTaskCount.setBackgroundResource(R.drawable.icon_number_bg);
			mbvTaskCount.setBadgeMargin(0, 0);
			mbvTaskCount.show();
		} else {
			mbvTaskCount.hide();

		}
	}

	/**
	 * @Title:showCreditApprovalDialog
	 * @Description: 征信风控审批
	 * @return: void
	 */
	public void showCreditApprovalDialog(Boolean isAcqApprove) {
		// Builds a new approval dialog. mstrSiginPath is cleared here, so confirm needs a new
		// signature each time. When isAcqApprove is true, only the browse button's label changes.
		mstrSiginPath = null;
		mvCreditApprove = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_credit_approval, null);
		mbtnCreditInformation = (Button) mvCreditApprove
				.findViewById(R.id.btn_credit_survey_approve_browse);
		mbtnCreditConfirm = (Button) mvCreditApprove
				.findViewById(R.id.btn_credit_survey_approve_confirm);
		mbtnCreditApproveCancle = (Button) mvCreditApprove
				.findViewById(R.id.btn_credit_approval_cancle);
		mbtnCreditApproveSign = (Button) mvCreditApprove
				.findViewById(R.id.btn_credit_approval_sign);
		mspSelectspresult = (Spinner) mvCreditApprove
				.findViewById(R.id.sp_selectspresult);
		metBadReasonSummary = (EditText) mvCreditApprove
				.findViewById(R.id.et_bad_reason_summary);
		mivExamineSignature = (ImageView) mvCreditApprove
				.findViewById(R.id.iv_examine_signature);
		mlvApproveOpion = (ListView) mvCreditApprove
				.findViewById(R.id.lv_listview);
		if (isAcqApprove) {
			mbtnCreditInformation
					.setText(getString(R.string.str_credit_acqusit_sthing));
		}

		// The opinion list starts empty and is filled when update(1, …) arrives.
		initApproveData();
		mbtnCreditInformation.setOnClickListener(mdgCreditApproveOnClick);
		mbtnCreditConfirm.setOnClickListener(mdgCreditApproveOnClick);
		mbtnCreditApproveCancle.setOnClickListener(mdgCreditApproveOnClick);
		mbtnCreditApproveSign.setOnClickListener(mdgCreditApproveOnClick);

		mdgCreditApprove = new Dialog(mContext, R.style.style_config_dialog);
		mdgCreditApprove.setContentView(mvCreditApprove);
		mdgCreditApprove.show();
		mdgCreditApprove.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams lparams = mdgCreditApprove.getWindow().getAttributes();

		// 动态设置宽度
		WindowManager windowManager = ((Activity) mContext).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		lparams.width = display.getWidth(); // 设置宽度
		lparams.height = display.getHeight(); // 设置高度
		mdgCreditApprove.getWindow().setAttributes(lparams);

	}

	/**
	 * @Title:showCreditModelDialog
	 * @Description: 征信风控模型 Dialog
	 * @return: void
	 */
	public void showCreditModelDialog() {
		// Builds the credit model dialog for mstrSurveyNo. The sex, degree and health spinners are
		// disabled, so only the template spinner can be changed.
		mvCreditModel = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_credit_survey_model_baseinfo, null);
		mtvCreditModelTitle = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_model_base);
		// 取消与查看申请资料
		mbtnCreditModelCancle = (Button) mvCreditModel
				.findViewById(R.id.btn_credit_investigation_cancel);
		mbtnBrowseApply = (Button) mvCreditModel
				.findViewById(R.id.btn_credit_apply_massege);
		mbtnStartSurvey = (Button) mvCreditModel
				.findViewById(R.id.btn_credit_investigation_start_survey);
		// 征信模板
		mspCreditModelTemplate = (Spinner) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_credit_investigation_template);
		// 申请办理人基础信息
		mtvName = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_applicant_name);
		mtvIdNum = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_id_num);
		mtvAge = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_age);
		mspSex = (Spinner) mvCreditModel
				.findViewById(R.id.sp_credit_investigation_sex);
		mspDegree = (Spinner) mvCreditModel
				.findViewById(R.id.sp_credit_investigation_degree);
		mspHealth = (Spinner) mvCreditModel
				.findViewById(R.id.sp_credit_investigation_health);
		mtvPhone = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_phone);
		mtvJob = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_job);
		mtvResidentialAddress = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_residential_address);
		mtvBusinessAddress = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_business_address);
		mtvOperatingItems = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_operating_items);
		mtvOperatingPeriod = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_operating_period);
		mtvApplicationAmount = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_application_amount);
		mtvApplication = (TextView) mvCreditModel
				.findViewById(R.id.tv_credit_investigation_application);
		mbtnCreditModelCancle.setOnClickListener(onCreditModelDialogListener);
		mbtnBrowseApply.setOnClickListener(onCreditModelDialogListener);
		mbtnStartSurvey.setOnClickListener(onCreditModelDialogListener);
		// 设置不可用
		mspHealth.setEnabled(false);
		mspDegree.setEnabled(false);
		mspSex.setEnabled(false);
		// Must run after the views above are found, because it fills them.
		initCreditModelData();
		mdgCreditModel = new Dialog(mContext, R.style.style_config_dialog);
		mdgCreditModel.setContentView(mvCreditModel);
		mdgCreditModel.show();
		mdgCreditModel.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams lparams = mdgCreditModel.getWindow().getAttributes();

		mdgCreditModel.getWindow().setAttributes(lparams);
	}

	/**
	 * @Title:initCreditModelData
	 * @Description: 初始化征信模型基础信息
	 * @return: void
	 */
	private void initCreditModelData() {
		// 性别
		mSexList = MainApp.mDBMgr.gettDataDictionary().query(
				new Object[] { "sex" });
		// Each spinner is filled from the data dictionary rows of one category: "sex",
		// "education", "health" or "creditmodoule".
		XmlSpinnerUtils.setItems(mContext, mvContent, (List) mSexList, mspSex);
		// 学历
		mDegreeList = MainApp.mDBMgr.gettDataDictionary().query(
				new Object[] { "education" });
		XmlSpinnerUtils.setItems(mContext, mvContent, (List) mDegreeList,
				mspDegree);
		// 健康
		mHealthList = MainApp.mDBMgr.gettDataDictionary().query(
				new Object[] { "health" });
		XmlSpinnerUtils.setItems(mContext, mvContent, (List) mHealthList,
				mspHealth);
		// 征信模板
		mListCreditModelTemplate = MainApp.mDBMgr.gettDataDictionary().query(
				new Object[] { "creditmodoule" });
		XmlSpinnerUtils.setItems(mContext, mvContent,
				(List) mListCreditModelTemplate, mspCreditModelTemplate);

		// Only the first base info row for the survey number is shown. With no row, the fields
		// keep their layout defaults.
		List<CreditModelBaseInfo> lCreditModelBaseInfos = mTCreditModelBaseInfo
				.query(new Object[] { mstrSurveyNo });
		if (lCreditModelBaseInfos != null && lCreditModelBaseInfos.size() > 0) {
			mCreditModelBaseInfo = lCreditModelBaseInfos.get(0);
			if (mCreditModelBaseInfo != null) {
				// 征信调查模板
				mtvCreditModelTitle.setText(Datautils.wrap(mstrHandelTitle));
				// 该申请办理人基础信息
				// 姓名
				mtvName.setText(Datautils.wrap(
						mCreditModelBaseInfo.getName()));
				// 身份证号码
				mtvIdNum.setText(Datautils.wrap(
						mCreditModelBaseInfo.getIdNum()));
				// 年龄
				mtvAge.setText(String.valueOf(mCreditModelBaseInfo.getAge()));
				// 电话
				mtvPhone.setText(Datautils.wrap(
						mCreditModelBaseInfo.getPhone()));
				// 职业
				mtvJob.setText(Datautils.wrap(mCreditModelBaseInfo.getJob()));
				// 居住地址
				mtvResidentialAddress.setText(Datautils
						.wrap(mCreditModelBaseInfo
								.getResidentialAddress()));
				// 经营地址
				mtvBusinessAddress.setText(Datautils.wrap(
						mCreditModelBaseInfo.getBusinessAddress()));
				// 经营项目
				mtvOperatingItems.setText(Datautils.wrap(
						mCreditModelBaseInfo.getOperatingItems()));
				// 经营年限
				mtvOperatingPeriod.setText(Datautils.wrap(
						mCreditModelBaseInfo.getOperatingPeriod()));
				// 申请金额
				mtvApplicationAmount.setText(Datautils.fomat(Double
						.valueOf(mCreditModelBaseInfo.getApplicationAmount()),
						"#.00"));
				// 用途
				mtvApplication.setText(Datautils.wrap(
						mCreditModelBaseInfo.getApplication()));
				String lstrSex = mCreditModelBaseInfo.getSex();
				if (!Datautils.wrap(lstrSex).isEmpty()) {
					// Stored values are matched against dictionary descriptions, not codes. For
					// example, a stored degree equal to the third description selects index 2.
					mspSex.setSelection(XmlSpinnerUtils.descriptions(mSexList)
							.indexOf(lstrSex));
				}
				String lstDegree = mCreditModelBaseInfo.getDegree();
				if (!Datautils.wrap(lstDegree).isEmpty()) {
					mspDegree.setSelection(XmlSpinnerUtils.descriptions(
							mDegreeList).indexOf(lstDegree));
				}
				String lstrHealth = mCreditModelBaseInfo.getHealth();
				if (!Datautils.wrap(lstrHealth).isEmpty()) {
					mspHealth.setSelection(XmlSpinnerUtils.descriptions(
							mHealthList).indexOf(lstrHealth));
				}
				String lstrCreditInvestigationTemplate = mCreditModelBaseInfo
						.getCreditInvestigationTemplate();
				if (!Datautils.wrap(lstrCreditInvestigationTemplate).isEmpty()) {
					mspCreditModelTemplate.setSelection(XmlSpinnerUtils
							.descriptions(mListCreditModelTemplate)
							.indexOf(lstrCreditInvestigationTemplate));
				}
			}
		}
	}

	/**
	 * @Title:initApproveData
	 * @Description: 初始化审批意见
	 * @return: void
	 */
	private void initApproveData() {
		// Builds the adapter on getActivity() rather than mContext. If the conclusion dictionary
		// is null the spinner stays empty, and confirm then reports a missing conclusion because
		// no item is selected.
		mCreditApproveOpionAdapter = new CreditApproveOpionAdapter(getActivity());
		mlvApproveOpion.setAdapter(mCreditApproveOpionAdapter);
		mlvApproveOpion.setItemsCanFocus(true);
		mConclusionList = MainApp.mDBMgr.gettDataDictionary().query(
				new Object[] { "conclusion" });
		if (mConclusionList != null) {
			XmlSpinnerUtils.setItems(mContext, mvCreditApprove,
					(List) mConclusionList, mspSelectspresult);
		}
	}

	/**
	 * Request and result codes are ignored. The only job here is to register this fragment again
	 * with the approval controller after a browse screen returns.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mCreditApproveController != null) {
			mCreditApproveController.setmListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_my_task:
			// Sets misMenu so that the INT_UPDATE_HANDLE_TASK callback for this request opens the
			// my-task dialog.
			initTask(true);
			mSurveyTaskManagerController.getSurveyMainHandleTask();
			break;
		case R.id.btn_my_task_cancel:
			dimiss(0);
			break;
		case R.id.btn_my_task_deal:
			// mintIndex becomes 0 or more only through onItemClick, which needs rows from
			// mListHandleDetialTask. So the size check runs only once the list has been loaded.
			if (mintIndex < 0 || mListHandleDetialTask.size() == 0) {
				mHandler.sendEmptyMessage(MSG_HANDLE_TASK_DETAIL_SELECTED_IS_NULL);
			} else {
				HandleTaskDetail taskDetail = mListHandleDetialTask
						.get(mintIndex);
				mstrHandleID = taskDetail.getTid();
				// SEARIALNO and CHANGEID are stored before the completed check, so they are
				// updated even for a finished task.
				MainApp.getInstance().setSharedPreferences(
						"SEARIALNO",
						taskDetail.getProgressId());
				MainApp.getInstance().setSharedPreferences("CHANGEID",
						taskDetail.getChangeid());
				// A mark code of "1" means the task is already completed, so only a toast is
				// shown.
				if (Datautils.wrap(taskDetail.getMarkCode()).equals("1")) {
					Toast.makeText(mContext, R.string.msg_task_been_completed,
							Toast.LENGTH_SHORT).show();
				} else {
					mstrHandelTitle = taskDetail.getDoTheme();
					mstrSurveyNo = taskDetail.getSerialyNo();
					// Reads the type saved by getSurveyDetailHandleTask when the user picked a
					// task in the my-task dialog.
					mstrHandleType = MainApp.getInstance().getSharePreferencesValue("LX");
					if (mstrHandleType.equals("SX_TH_KHJL")) {

						// Opened with startActivity, not for a result, so onActivityResult does
						// not run when this screen returns.
						MainApp.getInstance().setSharedPreferences("SQR_KHH", taskDetail.getAction());
						Intent eIntent = new Intent();
						eIntent.setClass(mContext, CreditApplyActivity.class);
						eIntent.putExtra("PARAM", "EDIT");
						mContext.startActivity(eIntent);
					} else if (mstrHandleType.equals("SX_ZCR_DC")) {
						// The credit model dialog is then opened by
						// update(INT_UPDATE_CREDIT_APPROVE).
						mSurveyTaskManagerController
								.getCreditSurveyModelBaseInfo(mstrSurveyNo);
					} else if (mstrHandleType.equals("JJNJ_SJCJ_ZZSP")
							|| mstrHandleType.equals("JJNJ_SJCJ_FZZSP")
							|| mstrHandleType.equals("JJNJ_SJCJ_XJRSP")) {
						// Opens the approval dialog with the acquisition label, then asks for the
						// opinions with the same true flag.
						if (mdgCreditApprove == null
								|| !mdgCreditApprove.isShowing()) {
							showCreditApprovalDialog(true);
						}
						if (mCreditApproveController != null) {
							mCreditApproveController.getCreditApporveOpion(
									mstrSurveyNo, true);
						}
					} else {
						// 征信调查模板 信审业务: the opinions load once the approval dialog opens
						// with the survey model (INT_UPDATE_CREDIT_SURVEY_MODEL).
						mSurveyTaskManagerController
								.getCreditApproveSurveyModel(mstrSurveyNo);
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * @Title:isCheckApproveData
	 * @Description: 检查提交审批数据
	 * @return: boolean
	 */
	private boolean isCheckApproveData() {
		// Checks fields in a fixed order: opinion text, then signature path, then conclusion. Only
		// the first missing item is reported. For example, with empty text and no signature, only
		// the opinion toast appears.
		boolean isCheck = true;
		if (Datautils.wrap(metBadReasonSummary.getText()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_APPROVE_OPINION_IS_NULL);
			isCheck = false;
		} else if (Datautils.wrap(mstrSiginPath).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_APPROVER_SIGN_IS_NULL);
			isCheck = false;
		} else {
			Object approveConclsion = mspSelectspresult.getSelectedItem();
			if (approveConclsion == null
					|| ((DataDictionary) approveConclsion).getCode().isEmpty()) {
				mHandler.sendEmptyMessage(MSG_APPROVE_CONCLUSION_IS_NULL);
				isCheck = false;
			}
		}
		return isCheck;
	}

	/**
	 * @Title:getApproveData
	 * @Description: 获取审批数据
	 * @return: CreditGrantingApproval
	 */
	private CreditGrantingApproval getApproveData() {
		// One CreditGrantingApproval instance is reused, and every field is overwritten on each
		// call. The cast of the conclusion relies on isCheckApproveData having already found a
		// selected item.
		if (mCreditGrantingApproval == null) {
			mCreditGrantingApproval = new CreditGrantingApproval();
		}
		mCreditGrantingApproval.setTid(mstrHandleID);
		Object conclusion = mspSelectspresult.getSelectedItem();
		mCreditGrantingApproval.setSerialNo(mstrSurveyNo);
		mCreditGrantingApproval
				.setApproveConclusionCode(((DataDictionary) conclusion)
						.getCode());
		mCreditGrantingApproval.setApprovalOpinion(metBadReasonSummary
				.getText().toString());
		mCreditGrantingApproval.setApprovalSignature(mstrSiginPath);
		return mCreditGrantingApproval;
	}

	/**
	 * @Title:onCreditModelDialogListener
	 * @Description: 征信风控模型Dialog onClickListener
	 */
	private View.OnClickListener onCreditModelDialogListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_credit_apply_massege:
				// Nothing happens when no base info row exists for the survey number. Otherwise
				// its serial number is stored as SEARIALNO for the apply screen.
				List<CreditModelBaseInfo> creditModelBase = MainApp.mDBMgr
						.gettCreditModelBaseInfo().query(
								new Object[] { mstrSurveyNo });
				if (creditModelBase != null && creditModelBase.size() > 0) {
					MainApp.getInstance().setSharedPreferences("SEARIALNO",
							creditModelBase.get(0).getSerialNo());
					Intent intent = new Intent();
					// 查询申请信息
					intent.setClass(mContext, CreditApplyActivity.class);
					intent.putExtra("PARAM", "BROWSE");
					mContext.startActivity(intent);
				}
				break;
			case R.id.btn_credit_investigation_start_survey:
				// 开始调查
				Object modelTemplate = mspCreditModelTemplate.getSelectedItem();
				// A template code of "0", like no selection at all, counts as no template chosen.
				if (modelTemplate == null
						|| ((DataDictionary) modelTemplate).getCode().equals(
								"0")) {
					mHandler.sendEmptyMessage(MSG_HANDLE_CREDIT_TEMPLATE_SELECTED_IS_NULL);
				} else {
					List<CreditModelBaseInfo> cModelBaseInfos = MainApp.mDBMgr
							.gettCreditModelBaseInfo().query(
									new Object[] { mstrSurveyNo });
					if (cModelBaseInfos != null && cModelBaseInfos.size() > 0) {
						CreditModel model = new CreditModel();
						model.setSurveyId(mstrSurveyNo);
						// The model's tid is the survey id.
						model.setTid(model.getSurveyId());
						model.setProcessId(cModelBaseInfos.get(0)
								.getProcessId());
						model.setVersion(cModelBaseInfos.get(0).getVersion());
						model.setSerialNo(cModelBaseInfos.get(0).getSerialNo());
						model.setCreditInvestigationTemplateCode(((DataDictionary) modelTemplate)
								.getCode());
						// update(INT_UPDATE_CREDIT_SURVEY_MODEL) opens the approval dialog and
						// requests its opinions. update() closes this model dialog.
						mCreditModelController.commitCreditModel(model,
								INT_UPDATE_CREDIT_SURVEY_MODEL);
					}
				}
				break;
			case R.id.btn_credit_investigation_cancel:
				dimiss(INT_UPDATE_CREDIT_SURVEY_MODEL);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 获取ListView中第一个可见item的position
		ListView listView = (ListView) parent;
		// A child index counts from the first visible row. For example, with row 10 first visible,
		// tapping position 12 highlights child 2 and clears the others.
		int visiblePostion = listView.getFirstVisiblePosition();
		for (int i = 0; i < mlvHandleDetail.getChildCount(); i++) {

			if (i == position - visiblePostion) {
				mlvHandleDetail.getChildAt(i).setBackgroundResource(
						R.color.color_image_data_line_choosen);
			} else {
				mlvHandleDetail.getChildAt(i).setBackgroundResource(
						R.color.transparent);
			}
		}
		// Stores the adapter position rather than the child index, for later use with
		// mListHandleDetialTask.get.
		mintIndex = position;
	}

	/**
	 * Each flag closes one dialog only if it exists and is showing. Flags 3 and 4 both close the
	 * model dialog, and any other flag does nothing.
	 */
	private void dimiss(int flag) {
		switch (flag) {
		case 0:
			if ((mdgMyTask != null) && mdgMyTask.isShowing()) {
				mdgMyTask.dismiss();
			}
			break;
		case 2:
			if ((mdgCreditApprove != null) && mdgCreditApprove.isShowing()) {
				mdgCreditApprove.dismiss();
			}
			break;
		case 3:
			if ((mdgCreditModel != null) && mdgCreditModel.isShowing()) {
				mdgCreditModel.dismiss();
			}
			break;
		case 4:
			if ((mdgCreditModel != null) && mdgCreditModel.isShowing()) {
				mdgCreditModel.dismiss();
			}
			break;
		case 5:
			if ((mdgSign != null) && mdgSign.isShowing()) {
				mdgSign.dismiss();
			}
			break;
		}
	}

	@Override
	public void update(int flag) {
		switch (flag) {
		// The badge is always recounted. The my-task dialog opens only when it was requested
		// through the menu button and is not already showing.
		case INT_UPDATE_HANDLE_TASK:
			showTaskCount(false);
			if (misMenu) {
				if (mdgMyTask == null || !mdgMyTask.isShowing()) {
					showMyTaskDialog();
				}
			}

			break;

		case INT_UPDATE_HANDLE_TAKS_DETAIL:
			// After the my-task dialog closes, the details are reloaded from the database and the
			// selection is cleared. The badge is redrawn from the current count without a recount.
			dimiss(0);
			mListHandleDetialTask = MainApp.mDBMgr.gettHandleTaskDetail().query();
			mHandleDetialAdapter.update(mListHandleDetialTask);
			mintIndex = -1;
			showTaskCount(true);
			break;
		// Opens the credit model dialog unless it is already showing.
		case INT_UPDATE_CREDIT_APPROVE:
			if (mdgCreditModel == null || !mdgCreditModel.isShowing()) {
				showCreditModelDialog();
			}
			break;
		case INT_UPDATE_CREDIT_SURVEY_MODEL:
			// Opens the approval dialog without the acquisition label, then requests opinions with
			// false.
			if (mdgCreditApprove == null || !mdgCreditApprove.isShowing()) {
				showCreditApprovalDialog(false);
			}
			if (mCreditApproveController != null) {
				mCreditApproveController.getCreditApporveOpion(mstrSurveyNo,
						false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void update() {
		// Closes the credit model dialog through flag 4.
		dimiss(4);
	}

	@Override
	public void update(int operate, Object fresobj) {
		switch (operate) {
		// Reloads the approval opinions for the current survey number from the database into the
		// dialog's list.
		case 1:
			List<CreditApproveOpinion> lcCreditGrantingInfos = mTCreditGrantingInfo
					.query(new Object[] { mstrSurveyNo });
			if (mCreditApproveOpionAdapter != null) {
				mCreditApproveOpionAdapter.update(lcCreditGrantingInfos);
			}
			break;
		case 2:
			// 提交征信审批成功
			dimiss(2);
			mintTaskCount--;
			mSurveyTaskManagerController
					.getSurveyDetailHandleTask(mstrHandleType);

			break;
		case 3:
			// Closes the sign dialog. The returned path is stored and its image is loaded from
			// MainApp.DOWNLOAD plus the path, with the default signature image shown while loading
			// and on error. A null result leaves mstrSiginPath unchanged.
			dimiss(5);
			if (fresobj != null) {
				mstrSiginPath = fresobj.toString();
				ImageLoader.ImageListener spouseListener = ImageLoader.getImageListener(
						mivExamineSignature, R.drawable.img_sign_default,
						R.drawable.img_sign_default);
				mImageLoader.get(MainApp.DOWNLOAD
						+ Datautils.wrap(mstrSiginPath), spouseListener);
			}
			break;
		}
	}

}
