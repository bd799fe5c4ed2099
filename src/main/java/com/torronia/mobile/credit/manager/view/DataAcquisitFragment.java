/*
 * Lists data-acquisition records page by page, lets the user select one and opens detail dialogs
 * or follow-up screens for it. Requests go through the shared DataAcquisitionController, and its
 * answers come back through update(type), which reads the matching table from MainApp.mDBMgr and
 * then fills a list, shows a dialog or starts an activity. Row clicks store the selected positions
 * in mintIndex, mintCreditIndex and mintHistoryIndex, and the button listeners check these before
 * acting. The page number and search filters are shared by the pull-to-refresh listeners, the
 * search dialog and onResume, and the selected record's numbers reach the next screens through
 * shared preferences.
 */
package com.torronia.mobile.credit.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.AnnualInspectionHistorysAdapter;
import com.torronia.mobile.credit.manager.adapter.CreditProgressQueryAdapter;
import com.torronia.mobile.credit.manager.adapter.DataAcquisitAdapter;
import com.torronia.mobile.credit.manager.adapter.DataAcquistProgressAdapter;
import com.torronia.mobile.credit.manager.adapter.HistoryCreditDetailAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.DataAcquisitionController;
import com.torronia.mobile.credit.manager.domain.AnnualInspectionHistory;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.DataAcquisition;
import com.torronia.mobile.credit.manager.domain.HistoryCreditDetail;
import com.torronia.mobile.credit.manager.utils.LogicUtils;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.widget.pulltorefresh.OnRefreshListener;
import com.torronia.mobile.credit.widget.pulltorefresh.PtrLayout;

import java.util.List;

/**
 * 已完成的资料收集，待核保的资料收集
 */
public class DataAcquisitFragment extends Fragment implements LogicUtils<DataAcquisition>, View.OnClickListener,
        DataAcquisitionController.UpdateviewListener, AdapterView.OnItemClickListener {
    private final String TAG = "DataAcquisitFragment";
    private ListView mlvAcquisit;
    /**
     * Rows of the main list, replaced by each update(1) and null before the first one. Handlers
     * test mintIndex < 0 before calling size(), so the null list is not touched while no row has
     * been clicked.
     */
    private List<DataAcquisition> mlistAcquisitions;
    private List<HistoryCreditDetail> mlistCreditDetails;
    private DataAcquisitAdapter mAcquisitAdapter;
    /**
     * Selected positions in the main list, the credit-detail list and the annual-inspection list,
     * with -1 meaning no selection. Each comes from its adapter's setColor in onItemClick. Each is
     * reset to -1 when its list is reloaded: mintIndex in initData and after update(1), the other
     * two in update cases 3 and 4.
     */
    private int mintIndex, mintCreditIndex, mintHistoryIndex;
    /** Keys of the rows whose credit progress and acquisition progress were last requested */
    private String mstrCreditProgressKey, mstrAcquisitProgressKey;
    private Button mbtnCreditDetail, mbtnAcquisitSchedule, mbtnDetectionDetail, mbtnDataAcquisitDetails;
    private Button mbtnCancle, mbtnConfirm;
    private Button mbtnAcquisit;
    private Button mbtnCreditProgressQuery;
    private Button mbtnCreditSurvey;
    private Button mbtnCreditApply;
    private View mvContent, mvAcquisitDetail, mvHisDetail, mvHistoryCreditDetail, mvProgressQuery, mvProgressAcquisit,
            mvAnnualInspect, mvAnnualDetail;
    private Dialog mDialogAcquisitDetail, mDialogHisDetail, mDialogHistoryCreditDetail, mDialogScheduleQuery,
            mDialogScheduleAcquisit, mDialogAnnualInspect;
    private PopupWindow mpwMore;
    private TextView mtvAcquisitTitle;
    private EditText metUserNumber;
    private EditText metUserName;
    /**
     * Chooses the variant. With 3, the main button starts collection for rows in state "2"; with
     * 4, the list is titled as finished and rows open read-only. The no-argument constructor
     * leaves it 0, which takes neither branch in onClick and sends "1" as the query flag.
     */
    private int mintDataAcquisitTag;
    // 查询对话框
    private Dialog mSearchDialog;
    // 空白提示框.
    private final static int MSG_DATA_ACQUISIT_NO_SELECTED = 1;
    /**
     * Codes posted to mHandler. Each one shows a single short toast with the matching string
     * resource, and codes outside 1 to 6 are ignored.
     */
    private final static int MSG_DATA_ACQUISIT_NO_CREDITDETAIL = 2;
    private final static int MSG_ACQUISIT_CREDITDET_NO_SELECTED = 3;
    private final static int MSG_ACQUISIT_ANNUAL_NO_SELECTED = 4;
    private final static int MSG_ACQUISIT_NOT_THE_MASTER = 5;
    private final static int MSG_MAIN_CHECK_COLLECTION = 6;

    /**
     * Set only by the two constructors that take it. Inflation, dialogs, toasts and activity
     * starts all use it, and the full-screen dialog sizing casts it to Activity, so it must be an
     * Activity context before onCreateView runs.
     */
    private Context mContext;
    private AnnualInspectionHistorysAdapter historysAdapter;
    private ListView mlvCreditDetails;
    /**
     * Search filters passed as the user name and number of each list request. initSearch sets them
     * to null, and the search dialog sets them from its fields.
     */
    private String mstrUserName;
    private String mstrUserNumber;
    /**
     * Taken from DataAcquisitionController.getInstance(), or built here when that returns null.
     * Every list, progress and detail request goes through it.
     */
    private DataAcquisitionController mAcquisitionController;
    // 翻页
    private PtrLayout mptLayout;
    // 查询页数.
    private int mintPage = 1;
    /**
     * Query flag passed with every list request, recomputed by isCreditperate just before each
     * one.
     */
    private String mstrCreditperate;
    /**
     * Annual-inspection rows from update(4). mAnnualInspectListener reads the selected one by
     * mintHistoryIndex.
     */
    private List<AnnualInspectionHistory> mlistAnnualInspectionHistorys;
    /**
     * Leaves mContext null and mintDataAcquisitTag 0. The constructors below supply the context
     * the rest of the class needs.
     */
    public DataAcquisitFragment() {

    }

    /**
     * Drops both search filters and returns mintPage, the 1-based page number, to 1 without
     * loading anything. The next request, for example from onResume when misOnResume is set, uses
     * the cleared values.
     */
    public void initSearch(){
        mstrUserNumber = null;
        mstrUserName = null;
        mintPage = 1;
    }


    /**
     * Tag 3 or 4 picks the variant described at mintDataAcquisitTag.
     */
    public DataAcquisitFragment(Context context, int tag) {
        super();
        this.mContext = context;
        this.mintDataAcquisitTag = tag;
    }

    public DataAcquisitFragment(Context context) {
        super();
        this.mContext = context;

    }

    /**
     * 将onResume标志置为TRUE 默认为FALSE
     */
    private boolean misOnResume = false;

    /**
     * Callers set the flag to ask for one list load on the next onResume. onResume clears it after
     * issuing the request.
     */
    public boolean isMisOnResume() {
        return misOnResume;
    }

    public void setMisOnResume(boolean misOnResume) {
        this.misOnResume = misOnResume;
    }

    /**
     * Each case builds its toast from mContext, so every message depends on the context supplied
     * by the constructor. The handler uses the default constructor, so messages run on the looper
     * of the thread that creates the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DATA_ACQUISIT_NO_SELECTED:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_data_acquisit_no_selected), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_DATA_ACQUISIT_NO_CREDITDETAIL:
                    Toast.makeText(mContext, R.string.msg_acquisit_no_creditdetail, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ACQUISIT_CREDITDET_NO_SELECTED:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_acquisit_creditdet_no_selected), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ACQUISIT_ANNUAL_NO_SELECTED:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_acquisit_annual_no_selected), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ACQUISIT_NOT_THE_MASTER:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_acquisit_not_the_master), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_MAIN_CHECK_COLLECTION:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_main_check_collection), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initial() runs before initData() because initData writes the title into
        // mtvAcquisitTitle, which initial() looks up.
        mvContent = inflater.inflate(R.layout.fragment_data_acquisit, container, false);
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initial() {
        // Looks up the views and connects the buttons and main list to this fragment. It then
        // installs the two pull listeners, which move mintPage one step and request that page.
        mtvAcquisitTitle = (TextView) mvContent.findViewById(R.id.tv_acquisit_title);
        mlvAcquisit = (ListView) mvContent.findViewById(R.id.lv_acquisit);
        mptLayout = (PtrLayout) mvContent.findViewById(R.id.ptrl_layout);
        mbtnAcquisit = (Button) mvContent.findViewById(R.id.btn_acquisit);
        mbtnSearch = (Button) mvContent.findViewById(R.id.btn_acquisit_search);
        mbtnAcquisit.setOnClickListener(this);
        mbtnAcquisitMore = (Button) mvContent.findViewById(R.id.btn_acquisit_more);
        mbtnAcquisitMore.setOnClickListener(this);
        mbtnSearch.setOnClickListener(this);
        // The adapter receives this fragment as its LogicUtils callback. Row clicks come back
        // through onItemClick, registered just below.
        mAcquisitAdapter = new DataAcquisitAdapter(mContext, this);
        mlvAcquisit.setAdapter(mAcquisitAdapter);
        mlvAcquisit.setOnItemClickListener(this);
        // 下拉刷新，上拉加载更多.
        mptLayout.setHeaderView(View.inflate(getActivity(), R.layout.xlistview_header, null));
        mptLayout.setFooterView(View.inflate(getActivity(), R.layout.xlistview_footer, null));
        mptLayout.setOnPullDownRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down at page 1 only shows the first-page toast and closes the refresh
                // header after 500 ms. From page 3, for example, mintPage becomes 2 and page "2"
                // is requested with the current filters. The list callback update(1) closes the
                // header once the result is stored.
                if (mintPage == 1) {
                    Toast.makeText(getActivity(), R.string.msg_page_first, Toast.LENGTH_SHORT).show();
                    mptLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mptLayout.onRefreshComplete();
                        }
                    }, 500);
                } else {
                    mintPage = mintPage - 1;
                    isCreditperate();
                    mAcquisitionController.getDataAcquisition(mstrUserName, mstrUserNumber, "" + mintPage, mstrCreditperate);
                }
            }
        });
        mptLayout.setOnPullUpRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The last page is the integer stored under "FinishedDataAcquisitionPageTotal".
                // With a total of 5, a pull on page 5 only toasts and closes the footer after 500
                // ms, while a pull on page 4 moves to page 5 and requests it.
                if (mintPage == MainApp.getInstance().getSharePreferencesInteger("FinishedDataAcquisitionPageTotal")) {
                    Toast.makeText(getActivity(), R.string.msg_page_end, Toast.LENGTH_SHORT).show();
                    mptLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mptLayout.onRefreshComplete();
                        }
                    }, 500);
                } else {
                    mintPage = mintPage + 1;
                    // 刷新数据.
                    // 根据查询的条件查询所有的数据。
                    isCreditperate();
                    mAcquisitionController.getDataAcquisition(mstrUserName, mstrUserNumber, "" + mintPage, mstrCreditperate);
                }
            }
        });
        mptLayout.setMode(7);
        mptLayout.setDuration(100);
    }

    @Override
    public void initData() {
        // Only the finished variant, tag 4, replaces the layout's title. Other tags keep the title
        // from the layout.
        if (mintDataAcquisitTag == 4) {
            mtvAcquisitTitle.setText(getResources().getString(R.string.str_acquisit_finished));
        }
        // No row is selected after setup, so the action buttons show the no-selection toast until
        // a row is clicked.
        mintIndex = -1;
        mAcquisitionController = DataAcquisitionController.getInstance();
        if (mAcquisitionController == null) {
            mAcquisitionController = new DataAcquisitionController(mContext);
        }
        // Registers this fragment as the controller's listener, so the controller's callbacks
        // reach update(type).
        mAcquisitionController.setmListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is recomputed on every resume, but the list is loaded only when misOnResume was
        // set. The flag is cleared right after, so a later resume does not repeat the request.
        isCreditperate();
        if (misOnResume) {
            // 加载页面
            mAcquisitionController.getDataAcquisition(mstrUserName, mstrUserNumber, "" + mintPage, mstrCreditperate);
            setMisOnResume(false);
        }
    }

    /**
     * Tag 4 sends "3". Every other tag, including 0 and 3, sends "1".
     */
    private void isCreditperate() {
        mstrCreditperate = mintDataAcquisitTag == 4 ? "3" : "1";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_acquisit_search:
                showSearchDailog();
                break;
            case R.id.btn_acquisit: // 待核保资料采集
                // Both main actions need a selected row. mintIndex is tested first, so size() is
                // reached only after a row has been clicked and mlistAcquisitions exists.
                if (mintIndex < 0 || mlistAcquisitions.size() == 0) {
                    mHandler.sendEmptyMessage(MSG_DATA_ACQUISIT_NO_SELECTED);
                    return;
                }
                // The intent is started only in the tag 4 branch. Tag 3 hands the row to the
                // controller instead, and any other tag does nothing after the check.
                Intent intent = new Intent(mContext, DataAcquisitActivity.class);
                if (mintDataAcquisitTag == 3) {
                    // For tag 3, the row's data state, passed through Datautils.wrap, must equal
                    // "2". Otherwise the check-collection toast appears and nothing is requested.
                    if (Datautils.wrap(mlistAcquisitions.get(mintIndex).getDataState()).equals("2")) {
                        mAcquisitionController.toCollect(mlistAcquisitions.get(mintIndex));
                    } else {
                        mHandler.sendEmptyMessage(MSG_MAIN_CHECK_COLLECTION);
                    }
                } else if (mintDataAcquisitTag == 4) {
                    // 资料收集 已完成.
                    intent.putExtra("PARAM", "BROWSE");
                    // The next screen reads the row's serial number from ACQUISITNO and its apply
                    // id from SEARIALNO. update(5) and the annual-inspection detail button write
                    // the same keys, so the last writer's values are the ones read.
                    MainApp.getInstance().setSharedPreferences("ACQUISITNO", mlistAcquisitions.get(mintIndex).getSerialNo());
                    MainApp.getInstance().setSharedPreferences("SEARIALNO", mlistAcquisitions.get(mintIndex).getApplyId());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.btn_acquisit_more:
                // The popup is inflated from mContext, so it is skipped when no context was
                // supplied.
                if (mContext != null) {
                    showPoppupWindow(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The LogicUtils methods here carry no data: getSaveData returns null, isCheckData returns
     * false and dimiss does nothing.
     */
    @Override
    public DataAcquisition getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void dimiss() {

    }

    /**
     * type: 1--资料收集列表 2--信贷进度 3--历史信贷明细 4--历次年检信息 5--采集 6--进件进度
     */
    @Override
    public void update(int type) {
        // Types 2 and 6 read the key kept when the progress was requested, and types 3 to 5 read
        // mlistAcquisitions at mintIndex. That selection must still be valid when the callback
        // arrives.
        switch (type) {
            // Type 1 sets the main button label for tags 3 and 4, reloads the whole list from the
            // finished-acquisition table and hands it to the adapter. The query takes no page or
            // filter argument, so the rows shown are whatever that table holds when the callback
            // runs.
            case 1:
                if (mintDataAcquisitTag == 3) {
                    mbtnAcquisit.setText(R.string.str_acquisit_collection);
                } else if (mintDataAcquisitTag == 4) {
                    mbtnAcquisit.setText(R.string.str_acquisit_look_collection);
                }
                mlistAcquisitions = MainApp.mDBMgr.gettFinishedDataAcquisition().query();
                mAcquisitAdapter.update(mlistAcquisitions, mlvAcquisit);
                // After 500 ms the pull header or footer is closed and the selection cleared, so
                // from then on a position chosen in the old list is not applied to the new rows.
                mptLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mptLayout.onRefreshComplete();
                        mintIndex = -1;
                    }
                }, 500);
                break;
            case 2:
                // Type 2 reads the credit progress stored under the apply course that the
                // credit-progress button saved, then builds and opens a new progress dialog from
                // that list.
                mCreditProgressesList = MainApp.mDBMgr.gettCreditProgress().query(mstrCreditProgressKey);
                showScheduleQuery();
                break;
            case 3:
                // Type 3 clears the credit-detail selection before the list changes, loads details
                // for the selected acquisition row's client number and shows the dialog. A null or
                // empty result gives the no-credit-detail toast instead.
                mintCreditIndex = -1;
                mlistCreditDetails = MainApp.mDBMgr.gettHistoryCreditDetail().query(mlistAcquisitions.get(mintIndex).getClientNo());
                if (mlistCreditDetails != null && mlistCreditDetails.size() > 0) {
                    showHistoryCreditDetailDialog(mlistCreditDetails);
                } else {
                    mHandler.sendEmptyMessage(MSG_DATA_ACQUISIT_NO_CREDITDETAIL);
                }
                break;
            case 6:
                // Type 6 reads progress rows from the same credit-progress table as type 2, keyed
                // by the serial number that the popup's schedule button saved, and shows them in
                // the acquisition-progress dialog.
                mAcquisitProgressesList = MainApp.mDBMgr.gettCreditProgress().query(mstrAcquisitProgressKey);
                showScheduleAcquisit();
                break;
            case 4:
                // Type 4 clears the history selection and loads annual-inspection rows for the
                // selected client. A null list shows no dialog, but an empty list still opens it.
                mintHistoryIndex = -1;
                mlistAnnualInspectionHistorys = MainApp.mDBMgr.gettAnnualInspectionHistory().query(mlistAcquisitions.get(mintIndex).getClientNo());
                showDialogAnnualInspect(mlistAnnualInspectionHistorys);
                break;
            case 5:
                // Type 5 opens the acquisition screen in NEW mode for the selected row, passing
                // its serial number and apply id through the same preference keys used for
                // browsing.
                Intent intent = new Intent(mContext, DataAcquisitActivity.class);
                intent.putExtra("PARAM", "NEW");
                MainApp.getInstance().setSharedPreferences("ACQUISITNO", mlistAcquisitions.get(mintIndex).getSerialNo());
                MainApp.getInstance().setSharedPreferences("SEARIALNO", mlistAcquisitions.get(mintIndex).getApplyId());
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    private Button mbtnSearch;
    private Button mbtnAcquisitMore;
    /**
     * Progress rows from update(2) and update(6). The dialog builders read them when they create
     * their adapters.
     */
    private List<CreditProgress> mCreditProgressesList;
    private List<CreditProgress> mAcquisitProgressesList;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves three lists, told apart by the parent's id. Each adapter's setColor
        // receives the tapped position, and its return value becomes the stored selection.
        switch (parent.getId()) {
            case R.id.lv_annual_details: // 历次年检明细
                mintHistoryIndex = historysAdapter.setColor(position);
                break;
            case R.id.lv_credit_details: // 历史信贷明细
                mintCreditIndex = mCreditDetailAdapter.setColor(position);
                break;
            case R.id.lv_acquisit: // 资料收集列表
                mintIndex = mAcquisitAdapter.setColor(position);
                break;

            default:
                break;
        }
    }

    /**
     * 显示PopWindow
     */
    private void showPoppupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.listview_acquisit_title, null);
        // A new popup with fresh buttons is built on each press of the more button. The three
        // buttons share mPoppupWindowlistener, which checks the selection before acting.
        mbtnAcquisitSchedule = (Button) contentView.findViewById(R.id.btn_acquisit_schedule);
        mbtnCreditDetail = (Button) contentView.findViewById(R.id.btn_credit_detail);
        mbtnDetectionDetail = (Button) contentView.findViewById(R.id.btn_detection_detail);
        mbtnCreditDetail.setOnClickListener(mPoppupWindowlistener);
        mbtnDetectionDetail.setOnClickListener(mPoppupWindowlistener);
        mbtnAcquisitSchedule.setOnClickListener(mPoppupWindowlistener);
        // The last constructor argument makes the popup focusable. Width and height are then
        // replaced with 220 by 101 converted through ScaleUtils.toDip. The background drawable
        // together with outside-touchable lets a tap outside the popup close it.
        mpwMore = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        mpwMore.setWidth(ScaleUtils.toDip(220));
        mpwMore.setHeight(ScaleUtils.toDip(101));
        mpwMore.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_drop_down_view));
        mpwMore.setOutsideTouchable(true);
        mpwMore.setTouchable(true);
        // Anchored below the more button, shifted 20 pixels right and 10 down.
        mpwMore.showAsDropDown(view, 20, 10);
    }

    private OnClickListener mPoppupWindowlistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The check comes before the dismiss, so with no row selected the popup stays open
            // behind the toast.
            if (mintIndex < 0 || mlistAcquisitions.size() == 0) {
                mHandler.sendEmptyMessage(MSG_DATA_ACQUISIT_NO_SELECTED);
                return;
            }
            if (mpwMore.isShowing()) {
                mpwMore.dismiss();
            }
            switch (v.getId()) {
                case R.id.btn_acquisit_schedule: // 进件进度
                    // The serial number is kept so that update(6) can look up the progress rows
                    // stored for it.
                    mstrAcquisitProgressKey = mlistAcquisitions.get(mintIndex).getSerialNo();
                    mAcquisitionController.getAcquisitProgress(mstrAcquisitProgressKey);
                    break;
                case R.id.btn_credit_detail: // 历史信贷明细
                    // The credit-detail and annual-inspection requests both use the row's client
                    // number. update(3) and update(4) read their tables by the same number, taken
                    // again from mlistAcquisitions at mintIndex, so the selection must not change
                    // in between.
                    mAcquisitionController.getHistoryCreditDetail(mlistAcquisitions.get(mintIndex).getClientNo());
                    break;
                case R.id.btn_detection_detail: // 历次年检信息
                    mAcquisitionController.getAnnualInspectHistory(mlistAcquisitions.get(mintIndex).getClientNo());
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Cancel handler for the view built by initAcquisitionDetail(DataAcquisition). It dismisses
     * the dialog only while it is showing.
     */
    private OnClickListener mAcquisitionDetailListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_acquisit_detail_cancel: // 取消
                    if (mDialogAcquisitDetail.isShowing()) {
                        mDialogAcquisitDetail.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private OnClickListener mHistoryCreditDetailListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_credit_details_cancle:// 取消
                    if (mDialogHistoryCreditDetail.isShowing()) {
                        mDialogHistoryCreditDetail.dismiss();
                    }
                    break;
                case R.id.btn_credit_investigation:// 信贷调查
                    // The three actions on the credit-detail dialog each need a selected detail
                    // row. mintCreditIndex is -1 right after update(3), so a fresh dialog toasts
                    // until a row is clicked.
                    if (mintCreditIndex < 0 || mlistCreditDetails.size() == 0) {
                        mHandler.sendEmptyMessage(MSG_ACQUISIT_CREDITDET_NO_SELECTED);
                        return;
                    }
                    // SURVEYNO receives the credit detail's tid, SEARIALNO its apply id, survey_type
                    // its survey template and CHANGEID no change number. Both screens open
                    // read-only, with PARAM set to "BROWSE".
                    MainApp.getInstance().setSharedPreferences("SURVEYNO", mlistCreditDetails.get(mintCreditIndex).getTid());
                    MainApp.getInstance().setSharedPreferences("SEARIALNO", mlistCreditDetails.get(mintCreditIndex).getApplyId());
                    MainApp.getInstance().setSharedPreferences("survey_type", mlistCreditDetails.get(mintCreditIndex).getCreditInvestigationType());
                    MainApp.getInstance().setSharedPreferences("CHANGEID", "");
                    // The survey screen receives APPROVAL as "BROWSE" as well as PARAM. The apply
                    // screen below receives PARAM alone.
                    Intent bIntent = new Intent();
                    bIntent.setClass(mContext, CreditSurveyActivity.class);
                    bIntent.putExtra("PARAM", "BROWSE");
                    bIntent.putExtra("APPROVAL", "BROWSE");
                    mContext.startActivity(bIntent);
                    break;
                case R.id.btn_credit_application:// 信贷申请
                    if (mintCreditIndex < 0 || mlistCreditDetails.size() == 0) {
                        mHandler.sendEmptyMessage(MSG_ACQUISIT_CREDITDET_NO_SELECTED);
                        return;
                    }
                    // Only SEARIALNO is written here, so any SURVEYNO or survey_type left by an
                    // earlier survey browse stays in the preferences.
                    MainApp.getInstance().setSharedPreferences("SEARIALNO", mlistCreditDetails.get(mintCreditIndex).getApplyId());
                    Intent eIntent = new Intent();
                    eIntent.setClass(mContext, CreditApplyActivity.class);
                    // 审核类型为查看
                    eIntent.putExtra("PARAM", "BROWSE");
                    mContext.startActivity(eIntent);
                    break;
                case R.id.btn_credit_progress_query:// 信贷进度查询
                    if (mintCreditIndex < 0 || mlistCreditDetails.size() == 0) {
                        mHandler.sendEmptyMessage(MSG_ACQUISIT_CREDITDET_NO_SELECTED);
                        return;
                    }
                    // The progress request uses the apply course. Update type 2 later looks up the
                    // same key, kept in mstrCreditProgressKey.
                    HistoryCreditDetail message = mlistCreditDetails.get(mintCreditIndex);
                    mstrCreditProgressKey = message.getApplyCourse();
                    mAcquisitionController.getCreditProgress(mstrCreditProgressKey);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * mbtnCreditDetailsCancle is assigned by both initHistoryCreditDetail and initHisDetail, so it
     * refers to the button in whichever view was built last.
     */
    private Button mbtnCreditDetailsCancle;
    private Button mbtnAnnualInspectCancel;
    /**
     * Created once and reused by every credit-detail dialog. Its update() is given the new rows
     * each time.
     */
    private HistoryCreditDetailAdapter mCreditDetailAdapter;

    private Button mbtnAcquisitCancel;
    private Button mbtnProgressCancel;
    /**
     * Closes the single-record credit-detail dialog built by showHisDetailDialog.
     */
    private OnClickListener mHisDetailListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_historyinfo_cancel:
                    if (mDialogHisDetail.isShowing()) {
                        mDialogHisDetail.dismiss();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    private OnClickListener mAnnualInspectListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_annual_inspection_details: // 资料收集明细
                    if (mintHistoryIndex < 0 || mlistAcquisitions.size() == 0) {
                        mHandler.sendEmptyMessage(MSG_ACQUISIT_ANNUAL_NO_SELECTED);
                        return;
                    }
                    // Opens the acquisition screen read-only for the selected annual-inspection
                    // row. That row's serial number and apply id overwrite ACQUISITNO and
                    // SEARIALNO.
                    Intent intent = new Intent(mContext, DataAcquisitActivity.class);
                    intent.putExtra("PARAM", "BROWSE");
                    MainApp.getInstance().setSharedPreferences("ACQUISITNO", mlistAnnualInspectionHistorys.get(mintHistoryIndex).getSerialNo());
                    MainApp.getInstance().setSharedPreferences("SEARIALNO", mlistAnnualInspectionHistorys.get(mintHistoryIndex).getApplyId());
                    mContext.startActivity(intent);
                    break;

                case R.id.btn_inspection_details_cancle: // 取消
                    if (mDialogAnnualInspect.isShowing()) {
                        mDialogAnnualInspect.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Bound to the cancel button of the annual detail view. It dismisses mDialogAcquisitDetail,
     * which both showAnnualInspectionDialog and showDetailDialog assign.
     */
    private OnClickListener mAcquisitDetailListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_annual_detail_cancel: // 取消
                    if (mDialogAcquisitDetail.isShowing()) {
                        mDialogAcquisitDetail.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The credit-progress and acquisition-progress dialogs inflate the same layout and share the
     * cancel id. Each dialog therefore gets its own listener, which dismisses the matching field.
     */
    private OnClickListener mScheduleQueryListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_progress_cancel: // 取消
                    if (mDialogScheduleQuery.isShowing()) {
                        mDialogScheduleQuery.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private OnClickListener mScheduleAcquisitListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_progress_cancel: // 取消
                    if (mDialogScheduleAcquisit.isShowing()) {
                        mDialogScheduleAcquisit.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates a new detail view on each call and fills it from the record. Plain fields go
     * through setText and amounts through setTextMoney. Every id must exist in
     * dialog_acquisit_detail, since both helpers cast the found view to TextView.
     */
    private void initAcquisitionDetail(DataAcquisition mdata) {
        mvAcquisitDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_acquisit_detail, null);
        Button lbtnCancle = (Button) mvAcquisitDetail.findViewById(R.id.btn_acquisit_detail_cancel);
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_year_num), mdata.getYearRime()); // 年度期次
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_customer_num), mdata.getClientNo()); // 客户号
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_customer_name), mdata.getClientName()); // 客户姓名
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_organization_num), mdata.getOrganisationNo()); // 机构编号
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_organization_name), mdata.getOrganisationName()); // 机构名称
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_data_state), mdata.getDataStateName()); // 资料收集状态
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_test_type), mdata.getTestTypeName()); // 检查类别
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_now_type), mdata.getSiteTypeName()); // 现场类型
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_customer_type), mdata.getClientTypeName()); // 客户类型
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_address), mdata.getAddress()); // 客户地址
        setTextMoney(mvAcquisitDetail.findViewById(R.id.tv_acquisit_credit_line), mdata.getCreditLine()); // 信贷额度
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_credit_state), mdata.getCreditStatusName()); // 信贷状态
        setTextMoney(mvAcquisitDetail.findViewById(R.id.tv_acquisit_quasi_credit_amount), mdata.getQuasiCreditAmount()); // 拟授信金额
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_mainacqui_employee_no),
                mdata.getMajorAcquistionArtificialNo()); // 主采集人员工号
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_mainacqui_employee_name),
                mdata.getMajorAcquistionArtificialName()); // 主采集人员工名字
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_mainacqui_finish_date),
                mdata.getFinishDate()); // 主采集人员完成日期
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_co_produ_personnel),
                mdata.getAssistAcquistionArtificialNo());// 协同人员工号
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_co_produ_name),
                mdata.getAssistAcquistionArtificialName());// 协同人员名字
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_deputy_leader_no),
                mdata.getDeputyHeadNo()); // 分组副组长工号
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_deputy_leader_name),
                mdata.getDeputyHeadName()); // 分组副组长名字
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_leader_worker_no),
                mdata.getHeadNo()); // 分组组长工号
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_leader_worker_name),
                mdata.getHeadName()); // 分组组长名字
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_allocation_date),
                mdata.getAllocationDate()); // 分配日期
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_date),
                mdata.getCollectDate()); // 收集日期
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_finished_date),
                mdata.getFinishDate()); // 完成日期
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_class_result1),
                mdata.getClassificationResuilts1()); // 分类结果1
        setText(mvAcquisitDetail.findViewById(R.id.tv_acquisit_class_result2),
                mdata.getClassificationResuilts2Name()); // 分类结果2
        lbtnCancle.setOnClickListener(mAcquisitionDetailListener);
    }

    /**
     * 初始化历史信贷明细
     */
    public void initHistoryCreditDetail(List<HistoryCreditDetail> messages) {
        // Builds a fresh credit-detail view each time but keeps one adapter. A list click goes to
        // onItemClick, which sets mintCreditIndex through that adapter, and all four buttons share
        // mHistoryCreditDetailListener.
        mvHistoryCreditDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_history_inspection_detail,
                null);
        mbtnCreditDetailsCancle = (Button) mvHistoryCreditDetail.findViewById(R.id.btn_credit_details_cancle);
        mbtnCreditSurvey = (Button) mvHistoryCreditDetail.findViewById(R.id.btn_credit_investigation);
        mbtnCreditSurvey.setOnClickListener(mHistoryCreditDetailListener);
        mbtnCreditApply = (Button) mvHistoryCreditDetail.findViewById(R.id.btn_credit_application);
        mbtnCreditApply.setOnClickListener(mHistoryCreditDetailListener);
        mbtnCreditProgressQuery = (Button) mvHistoryCreditDetail.findViewById(R.id.btn_credit_progress_query);
        mbtnCreditProgressQuery.setOnClickListener(mHistoryCreditDetailListener);
        mlvCreditDetails = (ListView) mvHistoryCreditDetail.findViewById(R.id.lv_credit_details);
        if (mCreditDetailAdapter == null) {
            mCreditDetailAdapter = new HistoryCreditDetailAdapter(mContext, this);
        }
        mlvCreditDetails.setAdapter(mCreditDetailAdapter);
        mlvCreditDetails.setOnItemClickListener(this);
        mbtnCreditDetailsCancle.setOnClickListener(mHistoryCreditDetailListener);
        mCreditDetailAdapter.update(messages);
    }

    /**
     * 历史信贷明细 布局
     */
    public void initHisDetail(HistoryCreditDetail message) {
        // Fills the single-record credit-detail view. The amount fields, including mortgage,
        // guarantee and credit, go through setTextMoney.
        mvHisDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_hiscredit_detail, null);
        mbtnCreditDetailsCancle = (Button) mvHisDetail.findViewById(R.id.btn_historyinfo_cancel);
        mbtnCreditDetailsCancle.setOnClickListener(mHisDetailListener);
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_type), message.getTypeName()); // 种类
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_credit_investigation),
                message.getCreditInvestigationName()); // 信贷调查
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_state), message.getStateName()); // 状态
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_app_institution),
                message.getApplicationInstitution()); // 申请机构
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_applica_time),
                message.getApplicationTime()); // 申请时间
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_credit_institutions),
                message.getCreditInstitutions()); // 信贷机构
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_id_card), message.getApplicantIDCard()); // 申请人身份证
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_name_applicant),
                message.getApplicantName()); // 申请人姓名
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_main_staff_number),
                message.getMainStaffNumber()); // 主导员工号
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_name_lord), message.getLordName()); // 主导员工名
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_investigation_employee),
                message.getInvestigationEmployeeLNumber()); // 调查员工号
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_investigation_name),
                message.getInvestigationName()); // 调查员工名
        setTextMoney(mvHisDetail.findViewById(R.id.tv_historyinfo_original_credit),
                message.getOriginalCredit()); // 原授信额度
        setTextMoney(mvHisDetail.findViewById(R.id.tv_historyinfo_credit_applicat),
                message.getCreditApplication()); // 申请信贷额度
        setTextMoney(mvHisDetail.findViewById(R.id.tv_historyinfo_credit_line),
                message.getCreditLine()); // 信贷额度
        setTextMoney(mvHisDetail.findViewById(R.id.tv_historyinfo_mortgage), message.getMortgage()); // 抵押物
        setTextMoney(mvHisDetail.findViewById(R.id.tv_historyinfo_guarantee), message.getWarrant()); // 担保
        setTextMoney(mvHisDetail.findViewById(R.id.tv_historyinfo_credit), message.getTrustworthiness()); // 信用
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_survey_date), message.getSurveyDate()); // 调查日期
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_check_time_limit),
                message.getMainCheckTimeLimit()); // 主检时限
        setText(mvHisDetail.findViewById(R.id.tv_historyinfo_investigation_time_limit),
                message.getInvestigationTimeLimit()); // 调查时限
    }

    public void showHistoryCreditDetailDialog(List<HistoryCreditDetail> message) {
        // A null list shows nothing. The dialog object is created on first use and then reused,
        // with its content replaced by the newly built view.
        if (message != null) {
            // 初始化历史信贷明细对话框
            initHistoryCreditDetail(message);
            if (mDialogHistoryCreditDetail == null) {
                mDialogHistoryCreditDetail = new Dialog(mContext, R.style.style_config_dialog);
            }
            mDialogHistoryCreditDetail.setContentView(mvHistoryCreditDetail);
            mDialogHistoryCreditDetail.show();
            mDialogHistoryCreditDetail.setCanceledOnTouchOutside(false);
            // 根据屏幕设置对话框的大小
            WindowManager.LayoutParams lparams = mDialogHistoryCreditDetail.getWindow().getAttributes();
            WindowManager windowManager = ((Activity) mContext).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            lparams.width = display.getWidth();
            lparams.height = display.getHeight();
            mDialogHistoryCreditDetail.getWindow().setAttributes(lparams);
        }
    }

    public void initDialogAnnualInspect(List<AnnualInspectionHistory> messages) {
        // As with the credit-detail view, the annual view is rebuilt on each call while
        // historysAdapter is created once and reused. Its update receives the list view as well as
        // the rows.
        mvAnnualInspect = LayoutInflater.from(mContext).inflate(R.layout.dialog_history_credit_detail, null);
        mbtnAnnualInspectCancel = (Button) mvAnnualInspect.findViewById(R.id.btn_inspection_details_cancle);
        mbtnDataAcquisitDetails = (Button) mvAnnualInspect.findViewById(R.id.btn_annual_inspection_details);
        ListView listView = (ListView) mvAnnualInspect.findViewById(R.id.lv_annual_details);
        if (historysAdapter == null) {
            historysAdapter = new AnnualInspectionHistorysAdapter(mContext, this);
        }
        listView.setAdapter(historysAdapter);
        mbtnDataAcquisitDetails.setOnClickListener(mAnnualInspectListener);
        mbtnAnnualInspectCancel.setOnClickListener(mAnnualInspectListener);
        listView.setOnItemClickListener(this);
        historysAdapter.update(messages, listView);
    }

    public void showDialogAnnualInspect(List<AnnualInspectionHistory> messages) {
        // Uses the same dialog reuse and full-screen sizing as showHistoryCreditDetailDialog. A
        // null list skips the dialog.
        if (messages != null) {
            // 初始化历次年检信息对话框
            initDialogAnnualInspect(messages);
            if (mDialogAnnualInspect == null) {
                mDialogAnnualInspect = new Dialog(mContext, R.style.style_config_dialog);
            }
            mDialogAnnualInspect.setContentView(mvAnnualInspect);
            mDialogAnnualInspect.show();
            mDialogAnnualInspect.setCanceledOnTouchOutside(false);
            // 根据屏幕设置对话框的大小
            WindowManager.LayoutParams lparams = mDialogAnnualInspect.getWindow().getAttributes();
            WindowManager windowManager = ((Activity) mContext).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            lparams.width = display.getWidth();
            lparams.height = display.getHeight();
            mDialogAnnualInspect.getWindow().setAttributes(lparams);
        }
    }

    public void showHisDetailDialog(HistoryCreditDetail message) {
        // Shows the single-record credit detail in a dialog that is created once and reused. Its
        // window attributes are read and written back unchanged.
        if (message != null) {
            // 初始化历史信贷明细对话框
            initHisDetail(message);
            if (mDialogHisDetail == null) {
                mDialogHisDetail = new Dialog(mContext, R.style.style_config_dialog);
            }
            mDialogHisDetail.setContentView(mvHisDetail);
            mDialogHisDetail.show();
            mDialogHisDetail.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lparams = mDialogHisDetail.getWindow().getAttributes();
            mDialogHisDetail.getWindow().setAttributes(lparams);
        }
    }

    public void initAcquisitionDetail(AnnualInspectionHistory data) {
        // Overload for annual-inspection rows. It fills the same fields as the DataAcquisition
        // version, adds the distribution and collection states, loan balance and interest owed,
        // and wires the cancel button to mAcquisitDetailListener.
        mvAnnualDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_annual_detail,
                null);
        Button lbtnCancle = (Button) mvAnnualDetail.findViewById(R.id.btn_annual_detail_cancel);
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_year_num), data.getYearRime()); // 年度期次
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_customer_num), data.getClientNo()); // 客户号
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_customer_name), data.getClientName()); // 客户姓名
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_organization_num), data.getOrganisationNo()); // 机构编号
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_organization_name), data.getOrganisationName()); // 机构名称
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_data_state), data.getDataStateName()); // 资料收集状态
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_test_type), data.getTestTypeName()); // 检查类别
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_now_type), data.getSiteTypeName()); // 现场类型
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_customer_type), data.getClientTypeName()); // 客户类型
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_address), data.getAddress()); // 客户地址
        setTextMoney(mvAnnualDetail.findViewById(R.id.tv_annual_credit_line), data.getCreditLine()); // 信贷额度
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_credit_state), data.getCreditStatusName()); // 信贷状态
        setTextMoney(mvAnnualDetail.findViewById(R.id.tv_annual_quasi_credit_amount), data.getQuasiCreditAmount()); // 拟授信金额
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_mainacqui_employee_no),
                data.getMajorAcquistionArtificialNo()); // 主采集人员工号
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_mainacqui_employee_name),
                data.getMajorAcquistionArtificialName()); // 主采集人员工名字
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_mainacqui_finish_date),
                data.getFinishDate()); // 主采集人员完成日期
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_co_produ_personnel),
                data.getAssistAcquistionArtificialNo());// 协同人员工号
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_co_produ_name),
                data.getAssistAcquistionArtificialName());// 协同人员名字
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_deputy_leader_no),
                data.getDeputyHeadNo()); // 分组副组长工号
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_deputy_leader_name),
                data.getDeputyHeadName()); // 分组副组长名字
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_leader_worker_no),
                data.getHeadNo()); // 分组组长工号
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_leader_worker_name),
                data.getHeadName()); // 分组组长名字
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_allocation_date),
                data.getAllocationDate()); // 分配日期
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_date),
                data.getCollectDate()); // 收集日期
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_finished_date),
                data.getFinishDate()); // 完成日期
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_class_result1),
                data.getClassificationResuilts1()); // 分类结果1
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_class_result2),
                data.getClassificationResuilts2Name()); // 分类结果2
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_allocatdata_state),
                data.getDataDistributionName()); // 资料分配状态
        setText(mvAnnualDetail.findViewById(R.id.tv_annual_collect_state),
                data.getDataAcquisitName()); // 资料收集状态
        setTextMoney(mvAnnualDetail.findViewById(R.id.tv_annual_loan_balance),
                data.getBalanceLoan()); // 贷款余额
        setTextMoney(mvAnnualDetail.findViewById(R.id.tv_annual_amount_interest),
                data.getDebitInterestAmount()); // 欠息金额
        lbtnCancle.setOnClickListener(mAcquisitDetailListener);
    }

    public void showAnnualInspectionDialog(AnnualInspectionHistory data) {
        // Unlike the credit dialogs, a new Dialog is created on each call and stored in
        // mDialogAcquisitDetail. This replaces the reference that both detail cancel listeners
        // dismiss.
        if (data != null) {
            initAcquisitionDetail(data);
            mDialogAcquisitDetail = new Dialog(mContext, R.style.style_config_dialog);
            mDialogAcquisitDetail.setContentView(mvAnnualDetail);
            mDialogAcquisitDetail.show();
            mDialogAcquisitDetail.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lparams = mDialogAcquisitDetail.getWindow().getAttributes();
            mDialogAcquisitDetail.getWindow().setAttributes(lparams);
        }
    }

    public void showDetailDialog(DataAcquisition data) {
        // Same pattern for a DataAcquisition record, using the view from the other
        // initAcquisitionDetail overload. A null record shows nothing.
        if (data != null) {
            initAcquisitionDetail(data);
            mDialogAcquisitDetail = new Dialog(mContext, R.style.style_config_dialog);
            mDialogAcquisitDetail.setContentView(mvAcquisitDetail);
            mDialogAcquisitDetail.show();
            mDialogAcquisitDetail.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lparams = mDialogAcquisitDetail.getWindow().getAttributes();
            mDialogAcquisitDetail.getWindow().setAttributes(lparams);
        }
    }

    /**
     * Casts the view to TextView and passes the value through Datautils.wrap before display.
     */
    private void setText(View view, String str) {
        ((TextView) view).setText(Datautils.wrap(str));
    }

    /**
     * Amount fields are passed through Datautils.fomat with the "0.00" pattern before display.
     */
    private void setTextMoney(View view, String str) {
        ((TextView) view).setText(Datautils.fomat(str,"0.00"));
    }

    /**
     * 初始化信贷进度查询 对话框
     */
    private void initDialogScheduleQuery() {
        // The adapter is built from mCreditProgressesList at the moment of the call, so update(2)
        // must assign the list before showScheduleQuery runs.
        mvProgressQuery = LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_schedule_query, null);
        mbtnProgressCancel = (Button) mvProgressQuery.findViewById(R.id.btn_progress_cancel);
        ListView mlvScheduleQuery = (ListView) mvProgressQuery.findViewById(R.id.lv_schedule_query);
        CreditProgressQueryAdapter mAdapter = new CreditProgressQueryAdapter(mContext, mCreditProgressesList);
        mlvScheduleQuery.setAdapter(mAdapter);
        mbtnProgressCancel.setOnClickListener(mScheduleQueryListener);
    }

    /**
     * 初始化资料采集进度 对话框
     */
    private void initDialogScheduleAcquisit() {
        // Uses the same layout as the credit-progress dialog, filled from mAcquisitProgressesList
        // through DataAcquistProgressAdapter.
        mvProgressAcquisit = LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_schedule_query, null);
        mbtnAcquisitCancel = (Button) mvProgressAcquisit.findViewById(R.id.btn_progress_cancel);
        ListView mlvSchedule = (ListView) mvProgressAcquisit.findViewById(R.id.lv_schedule_query);
        DataAcquistProgressAdapter mAdapter = new DataAcquistProgressAdapter(mContext, mAcquisitProgressesList);
        mlvSchedule.setAdapter(mAdapter);
        mbtnAcquisitCancel.setOnClickListener(mScheduleAcquisitListener);
    }

    private void showScheduleQuery() {
        // 加载信贷进度对话框显示
        initDialogScheduleQuery();
        // A new dialog is created on every call. The field points at the latest one, which is the
        // one mScheduleQueryListener dismisses.
        mDialogScheduleQuery = new Dialog(mContext, R.style.style_config_dialog);
        mDialogScheduleQuery.setContentView(mvProgressQuery);
        mDialogScheduleQuery.show();
        // 点击对话框外的地方,对话框不消失
        mDialogScheduleQuery.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lparams = mDialogScheduleQuery.getWindow().getAttributes();
        mDialogScheduleQuery.getWindow().setAttributes(lparams);
    }

    private void showScheduleAcquisit() {
        // 加载进件进度对话框显示
        initDialogScheduleAcquisit();
        // As in showScheduleQuery, each call creates a new dialog, and mScheduleAcquisitListener
        // dismisses the one held in the field.
        mDialogScheduleAcquisit = new Dialog(mContext, R.style.style_config_dialog);
        mDialogScheduleAcquisit.setContentView(mvProgressAcquisit);
        mDialogScheduleAcquisit.show();
        // 点击对话框外的地方,对话框不消失
        mDialogScheduleAcquisit.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lparams = mDialogScheduleAcquisit.getWindow().getAttributes();
        mDialogScheduleAcquisit.getWindow().setAttributes(lparams);
    }


    private OnClickListener mSearchListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancle:
                    // Cancel closes the dialog and leaves the filters and page unchanged.
                    mSearchDialog.dismiss();
                    break;
                case R.id.btn_confirm:
                    // 重新查询新的数据.
                    mstrUserNumber = metUserNumber.getText().toString();
                    mstrUserName = metUserName.getText().toString();
                    isCreditperate();
                    // 重新刷新数据.
                    mAcquisitionController.getDataAcquisition(mstrUserName, mstrUserNumber, "" + (mintPage = 1), mstrCreditperate);
                    mSearchDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Prefills both fields with the current filters through Datautils.wrap, so reopening the
     * search shows the last search.
     */
    public View initSearchDailog() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_search, null);
        metUserNumber = (EditText) contentView
                .findViewById(R.id.et_user_number);
        metUserName = (EditText) contentView
                .findViewById(R.id.et_user_name);
        mbtnCancle = (Button) contentView.findViewById(R.id.btn_cancle);
        mbtnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        mbtnCancle.setOnClickListener(mSearchListener);
        mbtnConfirm.setOnClickListener(mSearchListener);
        metUserNumber.setText(Datautils.wrap(mstrUserNumber));
        metUserName.setText(Datautils.wrap(mstrUserName));
        return contentView;
    }

    private void showSearchDailog() {
        // A new dialog and content view are created on each search press. mSearchDialog holds the
        // latest one for mSearchListener to dismiss.
        mSearchDialog = new Dialog(mContext,
                R.style.style_config_dialog);
        mSearchDialog.setContentView(initSearchDailog());
        mSearchDialog.show();
        // 点击对话框外的地方,对话框不消失
        mSearchDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lparams = mSearchDialog.getWindow()
                .getAttributes();
        mSearchDialog.getWindow().setAttributes(lparams);
    }
}
