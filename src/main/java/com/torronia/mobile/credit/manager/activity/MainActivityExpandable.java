/*
 * Main screen of the credit manager: a full-screen activity that builds a two-level navigation
 * menu from the menu dictionary table and, on menu clicks, switches a non-swipeable ViewPager to
 * the matching fragment page and asks the matching controller for the first page of data. The
 * pager page index, the fragment index in FragmentExpandableAdapter and the static
 * INT_CREDIT_OPERATE all share the INT_ constants, so onResume can find the fragment last opened.
 * A background thread hides the logo after one second through mHandler. Back must be pressed twice
 * within two seconds to finish.
 */
package com.torronia.mobile.credit.manager.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.image.loader.AsyncImageLoader;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.FragmentExpandableAdapter;
import com.torronia.mobile.credit.manager.adapter.MenuExpandableListAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditApplyController;
import com.torronia.mobile.credit.manager.controller.CreditSurveyController;
import com.torronia.mobile.credit.manager.controller.DataAcquisitionController;
import com.torronia.mobile.credit.manager.controller.DataDictionaryController;
import com.torronia.mobile.credit.manager.controller.TaskManagerController;
import com.torronia.mobile.credit.manager.dbm.helper.TMenuDataDictionary;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;
import com.torronia.mobile.credit.manager.utils.AnimationUtil;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.manager.view.CustomerViewPager;
import com.torronia.mobile.credit.manager.view.DataAcquisitFragment;
import com.torronia.mobile.credit.manager.view.MarketFragment;
import com.torronia.mobile.credit.manager.view.SurveyFragment;
import com.torronia.mobile.credit.manager.view.TaskManagerFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles exit clicks, menu group clicks and menu child clicks for the views set up in initial().
 */
public class MainActivityExpandable extends ActivityBase implements OnClickListener, OnGroupClickListener,
		OnChildClickListener {

	/**
	 * Values 1 to 5 are used both as ViewPager page numbers and as fragment indexes in mAdapter;
	 * page 0 is the platform page.
	 */
	public static final int	  INT_REQUEST_CODE			   = 0;
	public static final int	  INT_ACCEPT_MARKET			   = 1;
	public static final int	  INT_CUSTOMER_SURVEY		   = 2;
	public static final int	  INT_DATA_ACQUISIT_DOING	   = 3;
	public static final int	  INT_DATA_ACQUISIT_DONE	   = 4;
	public static final int	  INT_TAB_PLATEFORM			   = 0;
	public static final int	  INT_TASK_MANAGE			   = 5;

	/**
	 * Node codes compared with MenuDataDictionary.getNode() to decide which page a menu item
	 * opens.
	 */
	public static final String	STR_ACCEPT_MARKET				= "KHYX";
	public static final String	STR_CUSTOMER_SURVEY				= "KHDC";
	public static final String	STR_DATA_ACQUISIT_DOING			= "DCJ";
	public static final String	STR_DATA_ACQUISIT_DONE			= "YCJ";
	public static final String	STR_PLATEFORM					= "GZT";
	public static final String	STR_TASK_MANAGE					= "DBRW";

	/** 两次返回退出时点击次数 */
	private static final int INT_EXIT_CLICK_NUM_CODE = 2;
	/**
	 * Handled by mHandler to show the press-back-again toast.
	 */
	private static final int MSG_EXIT_APP_CODE       = 0x01;
	/** 隐藏Logo的消息 */
	private static final int INT_HIDE_LOGO_VIEW	     = 0x02;

	/** 主菜单列表 */
	private List<MenuDataDictionary> mlistMainMenu;
	/** 子菜单列表 */
	private ArrayList<List<MenuDataDictionary>> mlistSubMenu;

	/** TMenuDataDictionary */
	private TMenuDataDictionary mtMenuDataDictionary;

	/** Controller */
	private CreditApplyController mCreditApplyController;
	private CreditSurveyController mCreditSurveyController;
	private DataAcquisitionController mDataAcquisitionController;
	private TaskManagerController mSurveyTaskManagerController;
	private DataDictionaryController mDataDictionaryController;

	/** 当前正在被点击的组索引 */
	private int mintGroupPosition = -1;
	/** 当前正在被点击的子索引 */
	private int mintChildPosition = -1;

	/**
	 * Static, so it outlives this instance; initData resets it to 0 and onChildClick sets it to
	 * the page last opened.
	 */
	private static int INT_CREDIT_OPERATE = 0;

	/** MenuExpandableListAdapter */
	private MenuExpandableListAdapter  mMenuListAdapter;
	/** FragmentExpandableAdapter */
	private FragmentExpandableAdapter mAdapter;

	/** ExpandableListView */
	private ExpandableListView mexplvMenu;

	private CustomerViewPager mvPager;
	private ImageView mivLogo;
	private ImageButton mibExit;
	private TextView mtvExit;
	private RelativeLayout mlayoutContent;

	/** 当前操作Fragment */
	private Fragment mfrmCurrent;

	/** 状态 */
	private int[] mArrayState;

	private Context mContext;
	private boolean mShowCreditModel;

	/** 两次返回退出时点击状态 */
	private long[] mExitHits;
	private int mExitHitIndex;
	private Dialog mdgExitWarning;

	/**
	 * Created during construction on the main thread, so both messages are handled on the UI
	 * thread even when sent from mThread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_EXIT_APP_CODE:
				Toast.makeText(mContext,getResources().getString(R.string.msg_exit_app),Toast.LENGTH_SHORT).show();
				break;
			case INT_HIDE_LOGO_VIEW:
				// Passes a start of 0 and an end of minus 46 dip, converted by ScaleUtils, to
				// slide the whole content layout.
				AnimationUtil.setUpAnimation(mlayoutContent, 0.0F, -ScaleUtils.toDip(46));
				break;
			}
		}
	};

	/**
	 * Waits one second after onCreate starts it, then posts the hide-logo message instead of
	 * touching views from this thread.
	 */
	Thread mThread = new Thread() {
		@Override
		public void run() {
			try {
				sleep(1000);
				mHandler.sendEmptyMessage(INT_HIDE_LOGO_VIEW);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	public int getMintGroupPosition() {
		return mintGroupPosition;
	}

	public int getMintChildPosition() {
		return mintChildPosition;
	}

	/**
	 * Sized to the main menu count in initMenu; stays null if the menu query returned null.
	 */
	public int[] getStateArrary() {
		return mArrayState;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, which Android otherwise rejects at
		// runtime.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		MainApp.getInstance().addActivity(this);
		setContentView(R.layout.activity_main_expandable);
		mContext = this;
		// initial() must run first: it finds the views and creates mAdapter that initImage,
		// initMenu and onResume use.
		initial();
		initImage();
		initMenu();
		initData();
		mThread.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only pages 1 to 4 get the resume flag; for 0 (platform) or 5 (task manager) the switch
		// matches no case.
		mfrmCurrent = mAdapter.getItem(INT_CREDIT_OPERATE);
		if (mfrmCurrent != null) {
			switch (INT_CREDIT_OPERATE) {
			case INT_ACCEPT_MARKET:
				((MarketFragment) mfrmCurrent).setMisOnResume(true);
				break;
			case INT_CUSTOMER_SURVEY:
				((SurveyFragment) mfrmCurrent).setMisOnResume(true);
				break;
			case INT_DATA_ACQUISIT_DOING:
				((DataAcquisitFragment) mfrmCurrent).setMisOnResume(true);
				break;
			case INT_DATA_ACQUISIT_DONE:
				((DataAcquisitFragment) mfrmCurrent).setMisOnResume(true);
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		MainApp.getInstance().removeActivity(this);
	}

	private void initial() {

		mlayoutContent   = (RelativeLayout) findViewById(R.id.layout_all);
		mivLogo			 = (ImageView) findViewById(R.id.iv_main_logo);
		mibExit			 = (ImageButton) findViewById(R.id.ib_exit);
		mtvExit			 = (TextView) findViewById(R.id.tv_exit);
		mexplvMenu		 = (ExpandableListView) findViewById(R.id.explv_main_nav);
		mvPager			 = (CustomerViewPager) findViewById(R.id.viewpager);
		// Disables swiping, so pages change only through the menu click handlers.
		mvPager.setNoScroll(true);
		mAdapter  		 = new FragmentExpandableAdapter(mContext,getSupportFragmentManager());
		mvPager.setAdapter(mAdapter);
		mibExit.setOnClickListener(this);
		mtvExit.setOnClickListener(this);
		// Removes the default expand arrow; onGroupClick swaps the group icon instead.
		mexplvMenu.setGroupIndicator(null);
		mexplvMenu.setOnChildClickListener(this);
		mexplvMenu.setOnGroupClickListener(this);
	}

	private void initData() {

		INT_CREDIT_OPERATE = 0;
		mCreditApplyController    	  = new CreditApplyController(mContext);
		mCreditSurveyController   	  = new CreditSurveyController(mContext);
		mDataAcquisitionController    = new DataAcquisitionController(mContext);
		// Reuses an existing controller instance when getInstance returns one, otherwise builds a
		// new one with this context.
		mDataDictionaryController     = DataDictionaryController.getInstance();
		if(mDataDictionaryController == null){
			mDataDictionaryController = new DataDictionaryController(mContext);
		}
		mSurveyTaskManagerController  = TaskManagerController.getInstance();
		if(mSurveyTaskManagerController == null){
			mSurveyTaskManagerController= new TaskManagerController(mContext);
		}

		mDataDictionaryController.onResume();
		// Two slots: one per press of the double-press exit in onBackPressed.
		mExitHits = new long[INT_EXIT_CLICK_NUM_CODE];

	}

	void initImage(){
		// Logo is read from the skin cache directory; when no bitmap comes back the layout's own
		// background stays.
		String strLogoPath = MainApp.CACHE_SKIN_PATH + File.separator + "main_logo.png";
		AsyncImageLoader tAsyncImageLoader = new AsyncImageLoader(mContext);
		if(strLogoPath != null){
			Bitmap tBitmap = tAsyncImageLoader.getBitmapFromFile(strLogoPath);
			if(tBitmap != null){
				mivLogo.setBackgroundDrawable(new BitmapDrawable(tBitmap));
			}
		}
	}


	/**
	  *  初始化 MenuExpandableListAdapter 和存放主菜单的数组
	  *
	 */
	private void initMenu() {

		mtMenuDataDictionary   = MainApp.mDBMgr.gettMenuDataDictionary();
		// Sub-menus are queried per main item, so mlistSubMenu index i holds the children of group
		// i, which the click handlers rely on when indexing by groupPosition.
		mlistMainMenu  = mtMenuDataDictionary.query("1", "mainMenu");
		MenuDataDictionary lastMenu = new MenuDataDictionary("", "TC", "退出", "", "1", "", 5, "0");

		if(mlistMainMenu != null){
			mArrayState  	   = new int[mlistMainMenu.size()];
			mlistSubMenu 	   = new ArrayList<List<MenuDataDictionary>>();
			for(int i = 0; i < mlistMainMenu.size(); i++){
				List<MenuDataDictionary> listSubMenu = mtMenuDataDictionary.querySubMenu(2,mlistMainMenu.get(i).getNode());
				mlistSubMenu.add(i, listSubMenu);
			}
			// Adapter is set only when the query returned a list; with null the menu stays empty.
			mMenuListAdapter   = new MenuExpandableListAdapter(mContext, mlistMainMenu,mlistSubMenu, false);
			mexplvMenu.setAdapter(mMenuListAdapter);
			mMenuListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Registered for both the exit button and the exit text, so either one closes this activity.
	 */
	@Override
	public void onClick(View view) {
		finish();
	}


	/**
	 * Returns false so the ExpandableListView still expands or collapses the group after this
	 * handler runs.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

		if (mlistMainMenu.size() >= 0) {
			String node 			   = mlistMainMenu.get(groupPosition).getNode();
			List<MenuDataDictionary> subMenu = mlistSubMenu.get(groupPosition);
			// Only a group without children can jump straight to a page; currently only the
			// platform node does, to page 0.
			if(subMenu == null || subMenu.size() == 0 ){
				if (node.equals(STR_PLATEFORM)) {
					mvPager.setCurrentItem(0);
				}
			}
			//更改首页图标颜色
			ImageView ivIcon = (ImageView)view.findViewById(R.id.iv_group_icon);
			// Loads "icon/<node in lower case>_checked.png" from assets; Locale.UK keeps the
			// lower-casing independent of the device language. If opening fails the trace is
			// printed and the icon is left as is.
			InputStream in = null;
			try {
				in = mContext.getAssets().open("icon/"+node.toLowerCase(Locale.UK)+"_checked.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(in != null){
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				ivIcon.setImageBitmap(bitmap);
			}
		}
		return false;
	}

	/**
	 * Press at 10000 ms: stored in slot 0, toast shown, index becomes 1. Press at 11500 ms: 1500 <
	 * 2000, finish. Had it come at 12500 ms (2500), nothing happens and the index wraps to 0, so
	 * the next press shows the toast again.
	 */
	@Override
	public void onBackPressed() {
		mExitHits[mExitHitIndex] = SystemClock.uptimeMillis();
		if(mExitHitIndex == 0){
			mHandler.sendEmptyMessage(MSG_EXIT_APP_CODE);
		}

		if(mExitHitIndex == 1){
			if((SystemClock.uptimeMillis() - mExitHits[0]) < 2000){
				finish();
			}
		}

		// Alternates the index between 0 and 1.
		mExitHitIndex = (mExitHitIndex < 1) ? ++mExitHitIndex : 0;
	}

	/**
	 * Each matching node moves the pager, records INT_CREDIT_OPERATE, resets the fragment's search
	 * state, and asks the controller for page "1"; the controller reports back to the fragment
	 * registered as its listener.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		if (mlistSubMenu.size() < 0) {
			return false;
		}

		String node = mlistSubMenu.get(groupPosition).get(childPosition).getNode();

		// The apply controller gets no listener here, unlike the survey and data-acquisition
		// branches.
		if (node.equals(STR_ACCEPT_MARKET)) {
			mvPager.setCurrentItem(1);
			INT_CREDIT_OPERATE = INT_ACCEPT_MARKET;
			Fragment tCurrent  = mAdapter.getItem(INT_ACCEPT_MARKET);
			if(tCurrent != null){
				((MarketFragment)tCurrent).initSearch();
			}
			mCreditApplyController.getApplyList(null,null,String.valueOf(1));
		}

		if (node.equals(STR_CUSTOMER_SURVEY)) {
			mvPager.setCurrentItem(2);
			INT_CREDIT_OPERATE = INT_CUSTOMER_SURVEY;
			// The fragment at this index must implement CreditSurveyController.UpdateviewListener
			// or the cast throws.
			mCreditSurveyController.setmListener((CreditSurveyController.UpdateviewListener)mAdapter.getItem(INT_CUSTOMER_SURVEY));
			Fragment tCurrent = mAdapter.getItem(INT_CUSTOMER_SURVEY);
			if(tCurrent != null){
				((SurveyFragment)tCurrent).initSearch();
			}
			mCreditSurveyController.getSurveyList(null,null,String.valueOf(1));
		}

		if (node.equals(STR_DATA_ACQUISIT_DOING)) {
			mvPager.setCurrentItem(3);
			INT_CREDIT_OPERATE = INT_DATA_ACQUISIT_DOING;
			mDataAcquisitionController.setmListener((DataAcquisitionController.UpdateviewListener) mAdapter.getItem(INT_DATA_ACQUISIT_DOING));
			Fragment tCurrent = mAdapter.getItem(INT_DATA_ACQUISIT_DOING);
			if (tCurrent != null) {
				((DataAcquisitFragment) tCurrent).initSearch();
			}
			// Both data-acquisition pages share one controller: the last argument is "1" here and
			// "3" for the done page, and the listener is re-pointed at whichever fragment was
			// opened last.
			mDataAcquisitionController.getDataAcquisition(null, null, String.valueOf(1),
					"1");
		}

		if (node.equals(STR_DATA_ACQUISIT_DONE)) {
			mvPager.setCurrentItem(4);
			INT_CREDIT_OPERATE = INT_DATA_ACQUISIT_DONE;
			mDataAcquisitionController.setmListener((DataAcquisitionController.UpdateviewListener) mAdapter.getItem(INT_DATA_ACQUISIT_DONE));
			Fragment tCurrent = mAdapter.getItem(INT_DATA_ACQUISIT_DONE);
			if (tCurrent != null) {
				((DataAcquisitFragment) tCurrent).initSearch();
			}
			mDataAcquisitionController.getDataAcquisition(null, null, String.valueOf(1),
					"3");
		}

		if (node.equals(STR_TASK_MANAGE)) {
			mvPager.setCurrentItem(5);
			Fragment tCurrent = mAdapter.getItem(INT_TASK_MANAGE);
			if(tCurrent != null){
				((TaskManagerFragment)tCurrent).initTask(false);
			}
			mSurveyTaskManagerController.getSurveyMainHandleTask();
			// Unlike the other branches, the page index is recorded after the data request.
			INT_CREDIT_OPERATE = INT_TASK_MANAGE;
		}

		// 更改被点击子项背景图
		if(mMenuListAdapter != null){
			// Stores the clicked position and redraws the menu so the adapter can mark the
			// selected child, reading it back through getMintGroupPosition and
			// getMintChildPosition.
			mintGroupPosition = groupPosition;
			mintChildPosition = childPosition;
			mMenuListAdapter.notifyDataSetChanged();
		}
		// True marks the child click as consumed.
		return true;
	}

	public boolean ismShowCreditModel() {
		return mShowCreditModel;
	}

	public void setmShowCreditModel(boolean mShowCreditModel) {
		this.mShowCreditModel = mShowCreditModel;
	}

}
