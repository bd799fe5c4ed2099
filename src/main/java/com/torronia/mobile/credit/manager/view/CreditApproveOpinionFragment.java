/*
 * Shows a list of credit-approval opinions. initData picks a serial number from shared
 * preferences, using the key that matches the host activity, and registers the fragment as
 * listener on the shared CreditApproveController. When the controller calls update with code 1,
 * the opinions stored for that serial number are read from the database and handed to the list
 * adapter.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.CreditApproveOpionAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditApproveController;
import com.torronia.mobile.credit.manager.dbm.helper.TCreditApproveOpinion;
import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

/**
 * 信审意见
 */
public class CreditApproveOpinionFragment  extends Fragment implements LogicUtils<CreditApproveOpinion>, CreditApproveController.UpdateviewListener{

	private final String TAG = "CreditApproveOpinionFragment";
	/** 内容布局*/
	private View mvContent;
	
	/** 适配器*/
	private CreditApproveOpionAdapter mApproveOpionAdapter;
	
	/** 控制器*/
	private CreditApproveController mGrantingController;
	
	/** 数据*/
	private List<CreditApproveOpinion> mListCreditApproveOpion;
	
	/** ListView*/
	private ListView mlvListview;
	
	/** 上下文*/
	private Context mContext;
	
	/** 操作表*/
	private TCreditApproveOpinion mTCreditApproveOpinion;
	
	/**
	 * Serial number set in initData and used as the query key in update.
	 */
	private String mstrSerialNo;
	
	public CreditApproveOpinionFragment() {
	}
	
	public CreditApproveOpinionFragment(Context context) {
		mContext = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With the no-argument constructor there is no context, so the host activity is used
		// instead.
		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(R.layout.fragment_credit_granting_list, container, false);
		// initial() must come first, because update relies on the adapter it creates.
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void initial() {
		mlvListview = (ListView) findViewBy(R.id.lv_listview);
		mApproveOpionAdapter = new CreditApproveOpionAdapter(mContext);
		mlvListview.setAdapter(mApproveOpionAdapter);
	}

	@Override
	public void initData() {
		// The serial number comes from the "SURVEYNO" preference under CreditSurveyActivity and
		// from "ACQUISITNO" under any other host.
		if (getActivity() instanceof CreditSurveyActivity) {
			mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		} else {
			mstrSerialNo =  MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		}
		mTCreditApproveOpinion = MainApp.mDBMgr.gettCreditApproveOpinion();
		// If there is no shared controller instance, a new one is built with this context.
		mGrantingController = CreditApproveController.getInstance();
		if (mGrantingController == null) {
			mGrantingController = new CreditApproveController(mContext);
		}
		// After this call the controller's refreshes reach update.
		mGrantingController.setmListener(this);
	}

	@Override
	public CreditApproveOpinion getSaveData() {
		// The fragment has nothing to save, so it returns null.
		return null;
	}

	@Override
	public boolean isCheckData() {
		// Always reports the data as not valid.
		return false;
	}
	
	private View findViewBy(int id ){
		return mvContent.findViewById(id);
	}

	@Override
	public void update(int operate, Object fresobj) {
		// Only code 1 is handled, and fresobj is ignored; any other code does nothing.
		switch (operate) {
		case 1:
			mListCreditApproveOpion = mTCreditApproveOpinion.query(new Object[]{mstrSerialNo});
			// The query result is passed on only when the adapter exists.
			if(mApproveOpionAdapter != null)
				mApproveOpionAdapter.update(mListCreditApproveOpion);
			break;
		}
	}
	
}
