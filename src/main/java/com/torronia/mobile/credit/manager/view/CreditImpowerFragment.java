/*
 * Shows the newest credit authorisation record: the applicant and spouse signature images, their
 * ID numbers and the authorisation date. It also checks that the required signatures are there.
 * update loads the record from the local database into mSaveCrditImpower and fills the views,
 * fetching the signature images through a Volley ImageLoader. isCheckCreditImpower and getSaveData
 * both work on that same record, so update has to run before them. update in turn needs
 * onCreateView to have run, because it writes into the views found in init and uses the loader
 * built in initData. Failed checks post a message code to mHandler, which shows the matching
 * toast.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditImpowerController;
import com.torronia.mobile.credit.manager.domain.CreditImpower;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @Fragment 征信授权
 */
public class CreditImpowerFragment extends Fragment {

	/**
	 * Validation toasts and the controller use mContext, which the context constructor stores, or
	 * onCreateView takes from the activity when the fragment was recreated without one.
	 */
	private final String TAG = "CreditImpowerFragment";
	private Context mContext;

	// 内容view
	private View mvContent;
	private CreditImpowerController mController;

	// 数据
	private String mstrParamTag;
	/**
	 * Record loaded by update. isCheckCreditImpower reads its signature paths, and getSaveData
	 * stamps a date on it and returns it. It stays null until update has run.
	 */
	private CreditImpower mSaveCrditImpower;

	// 组件
	private ImageView mivSign;
	private ImageView mivSpouseSign;
	private TextView mtvCreditIdnum;
	private TextView mtvCreditDate;

	// 常量
	private static final int MSG_IMPOWER_SIGN_IS_NULL = 1;
	private static final int MSG_IMPOWER_SPOUSE_SIGIN_IS_NULL = 2;

	private ImageLoader mImageLoader;

	public CreditImpowerFragment() {
	}

	public CreditImpowerFragment(Context context) {
		this.mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mvContent = inflater.inflate(R.layout.fragment_credit_imprower,
				container, false);
		// A fragment made with the no-argument constructor has no context yet, so it falls back to
		// the host activity.
		if (mContext == null) {
			mContext = getActivity();
		}
		mstrParamTag = getActivity().getIntent().getStringExtra("PARAM");
		// init must run before initData and before any update call, because update writes into the
		// views that init looks up.
		init();
		initData();
		return mvContent;
	}

	/**
	 * 初始化
	 */
	private void init() {

		mivSign = (ImageView) mvContent.findViewById(R.id.iv_sign);
		mivSpouseSign = (ImageView) mvContent.findViewById(R.id.iv_spouse_sign);
		mtvCreditIdnum = (TextView) mvContent
				.findViewById(R.id.tv_credit_idnum);
		mtvCreditDate = (TextView) mvContent.findViewById(R.id.tv_credit_date);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// When no shared instance is returned, a new controller is built on mContext instead.
		mController = CreditImpowerController.getInstance();
		if (mController == null) {
			mController = new CreditImpowerController(mContext);
		}
		// The loader uses the application's shared request queue, and the signature requests in
		// update go through it.
		mImageLoader = new ImageLoader(MainApp.mRequestQueue, new BitmapLruCache());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public CreditImpower getSaveData() {
		// Replaces the record's date with the current device date as year-month-day with
		// zero-padded month and day. The returned date is therefore the save day, not the date
		// that update displayed.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 取系统时间
		Calendar c = Calendar.getInstance();
		mSaveCrditImpower.setImpowerDate(sDateFormat.format(c.getTime()));
		return mSaveCrditImpower;
	}

	/** 判断数据的合法性 */
	public boolean isCheckCreditImpower() {
		boolean isCheck = true;
		// 征信授权书保存的数据
		if (mSaveCrditImpower == null
				|| Datautils.wrap(mSaveCrditImpower.getApplicantSiginPath())
						.isEmpty()) {
			// Only one problem is reported per call. The first failed check posts its code and
			// returns at once, so the spouse check never runs while the applicant signature is
			// missing.
			mHandler.sendEmptyMessage(MSG_IMPOWER_SIGN_IS_NULL);
			return false;
		}
		// 已婚
		String lstrmsterial = MainApp.getInstance().getSharePreferencesValue(
				"msterial");
		// A spouse signature is required only when the stored preference equals the string "10".
		if (lstrmsterial.equals("10")) {
			if (Datautils.wrap(mSaveCrditImpower.getSpouseSiginPath()).isEmpty()) {
				mHandler.sendEmptyMessage(MSG_IMPOWER_SPOUSE_SIGIN_IS_NULL);
				return false;
			}
		}
		return isCheck;
	}

	/**
	 * 页面赋值
	 * 
	 * @param type
	 */
	public void update(int type) {
		// The type argument is not read. Each call reloads the row returned by
		// getFirstRowOrderIdDesc and replaces the record held before.
		mSaveCrditImpower = MainApp.mDBMgr.gettCreditImpower()
				.getFirstRowOrderIdDesc();
		if (mSaveCrditImpower != null) {
			mtvCreditDate
					.setText(Datautils.wrap(mSaveCrditImpower.getImpowerDate()));
			// 申请人身份号+’，‘+配偶身份证
			mtvCreditIdnum.setText(Datautils.wrap(mSaveCrditImpower
					.getIdcard()));
			String lstrSpouseId = mSaveCrditImpower.getSpouseIdcard();
			// With a non-empty spouse ID, the text set just above is replaced by both IDs joined
			// with a comma; for example, "A" and "B" give "A,B".
			if (!Datautils.wrap(lstrSpouseId).isEmpty()) {
				mtvCreditIdnum.setText(mSaveCrditImpower.getIdcard() + ","
						+ lstrSpouseId);
			}

			if (mSaveCrditImpower.getApplicantSiginPath() != null) {
				// The same default drawable shows while the image loads and if the download fails.
				// The request URL is MainApp.DOWNLOAD followed by the stored path.
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(mivSign,
						R.drawable.img_sign_default,
						R.drawable.img_sign_default);
				mImageLoader.get(MainApp.DOWNLOAD
						+ Datautils.wrap(mSaveCrditImpower
								.getApplicantSiginPath()), listener);
				System.out.println(mSaveCrditImpower + "----->" + listener
						+ "---->" + mivSign);
			}
			if (mSaveCrditImpower.getSpouseSiginPath() != null) {
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(
						mivSpouseSign, R.drawable.img_sign_default,
						R.drawable.img_sign_default);
				mImageLoader.get(MainApp.DOWNLOAD
						+ Datautils.wrap(mSaveCrditImpower
								.getSpouseSiginPath()), listener);
			}
		}
	}

	/**
	 * Validation toasts are shown here rather than in the check method. The handler is bound to
	 * the looper of the thread that creates the fragment, and duration 0 is Toast.LENGTH_SHORT.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_IMPOWER_SIGN_IS_NULL:// 征信授权书图片是必填
				Toast.makeText(mContext,
						getString(R.string.msg_hint_signature), 0).show();
				break;
			case MSG_IMPOWER_SPOUSE_SIGIN_IS_NULL:// 配偶是必填
				Toast.makeText(
						mContext,
						getString(R.string.msg_hint_spouse_signature_is_null),
						0).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
