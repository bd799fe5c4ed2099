/*
 * Shows the credit query results for the current acquisition and opens the credit report for the
 * applicant or the spouse. initData reads the acquisition serial number from preferences and
 * registers the fragment as the listener of CreditInfoController. When update is called with type
 * 1, it reads the matching CreditInfo rows from the local database and sorts them by relation into
 * mLiable and mSpouse. It shows a report button for each row whose query sign is "1". onClick then
 * starts CreditReportActivity with the chosen row's credit ID.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.CreditReportActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditInfoController;
import com.torronia.mobile.credit.manager.domain.CreditInfo;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

/**
 * 
 * @Fragment 征信信息
 * 
 */
public class CreditInfoFragment extends Fragment implements
		LogicUtils<CreditInfo>, CreditInfoController.UpdateviewListener,
		android.view.View.OnClickListener {

	private Context mContext;
	private View mvContent;

	private Button mbtnSpouse;
	private Button mbtnLiable;
	private TextView mtvMsg;
	/**
	 * Set by update from the rows whose relation is "paraMap" (mLiable) or "paraMap_po" (mSpouse),
	 * and read by onClick.
	 */
	private CreditInfo mSpouse, mLiable;
	private String mstrSerialNo;
	private CreditInfoController mController;

	public CreditInfoFragment() {
		super();
	}

	public CreditInfoFragment(Context context) {
		super();
		this.mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(R.layout.fragment_credit_info, container,
				false);
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void initial() {

		// 初始化控件
		mbtnSpouse = (Button) mvContent.findViewById(R.id.btn_credit_spouse);
		mbtnLiable = (Button) mvContent.findViewById(R.id.btn_credit_liable);
		mtvMsg = (TextView) mvContent.findViewById(R.id.tv_msg);

		// 注册控件监听事件
		mbtnSpouse.setOnClickListener(this);
		mbtnLiable.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Serial number used as the only query argument in update.
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
				"ACQUISITNO");
		mController = CreditInfoController.getInstance();
		if (mController == null) {
			mController = new CreditInfoController(mContext);
		}
		// Registers this fragment with the controller so the controller's calls reach update.
		mController.setmListener(this);
	}

	@Override
	public CreditInfo getSaveData() {
		return null;
	}

	@Override
	public boolean isCheckData() {
		return false;
	}

	@Override
	public void update(int type, String msg) {
		switch (type) {
		case 1:
			List<CreditInfo> listCreditInfo = MainApp.mDBMgr.gettCreditInfo()
					.query(new Object[] { mstrSerialNo });
			if (listCreditInfo != null) {
				// The message is shown first and hidden again as soon as any row has query sign
				// "1".
				mtvMsg.setText(msg);
				for (int i = 0; i < listCreditInfo.size(); i++) {
					CreditInfo info = listCreditInfo.get(i);
					if (Datautils.wrap(info.getRelation()).equals("paraMap")) {
						// 查询状态为1时显示报告按钮
						if (Datautils.wrap(info.getQuerySign()).equals("1")) {
							mbtnLiable.setVisibility(View.VISIBLE);
							mtvMsg.setVisibility(View.GONE);
						}
						// The row is kept even when its query sign is not "1". If several rows
						// share a relation, the last one in the list wins.
						mLiable = info;
					} else if (Datautils.wrap(info.getRelation()).equals(
							"paraMap_po")) {
						if (Datautils.wrap(info.getQuerySign()).equals("1")) {
							mbtnSpouse.setVisibility(View.VISIBLE);
							mtvMsg.setVisibility(View.GONE);
						}
						mSpouse = info;
					}
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_credit_spouse:
			// Uses the row that update saved for the clicked button.
			startCreditReportActivity(mSpouse.getCreditID());
			break;
		case R.id.btn_credit_liable:
			startCreditReportActivity(mLiable.getCreditID());
			break;
		}
	}

	private void startCreditReportActivity(String creditID) {
		Intent reportIntent = new Intent();
		reportIntent.setClass(mContext, CreditReportActivity.class);
		reportIntent.putExtra("creditID", creditID);
		// The report activity receives the credit ID under "creditID" and the flag
		// "isDataAcquisit" set to true.
		reportIntent.putExtra("isDataAcquisit", true);
		startActivity(reportIntent);
	}
}
