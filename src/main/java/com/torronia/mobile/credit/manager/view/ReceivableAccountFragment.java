/*
 * Shows the receivable accounts of the current survey as a list. onCreateView inflates the layout
 * and finds the list view. initData registers the fragment as listener on the shared
 * AssetsDebtController and asks it to load assets and debt for the serial number stored under the
 * SURVEYNO preference. When the controller reports operate 1 through update, the rows are read
 * back from the TReceivableAccount table and handed to the adapter.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.ReceivableAccountAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.AssetsDebtController;
import com.torronia.mobile.credit.manager.dbm.helper.TReceivableAccount;
import com.torronia.mobile.credit.manager.domain.ReceivableAccount;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class ReceivableAccountFragment extends Fragment implements LogicUtils<ReceivableAccount>,AssetsDebtController.UpdateviewListener{
	private View mviewRoot;

	private ListView mlvReceivable;

	private List<ReceivableAccount> mlistReceivabletData;

	private ReceivableAccountAdapter mReceivableAdapter;

	private String mstrSerialNo;

	private AssetsDebtController mAssetsDebtController;

	private TReceivableAccount mtReceivableAccount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mviewRoot = inflater.inflate(R.layout.fragment_receivable_account,
		        null);
		// initial must run before initData, because initData attaches the adapter to the list view
		// found here.
		initial();
		initData();
		return mviewRoot;
	}

	@Override
	public void initial() {
		mlvReceivable = (ListView) mviewRoot.findViewById(R.id.lv_receivable_account);
	}

	@Override
	public void initData() {
		if(mAssetsDebtController == null){
			mAssetsDebtController = new AssetsDebtController(getActivity());
		}
		// The field ends up holding the shared instance from getInstance, so the listener set next
		// is registered on that shared controller.
		mAssetsDebtController = AssetsDebtController.getInstance();
		mAssetsDebtController.setmListener(this);
		
		mtReceivableAccount = MainApp.mDBMgr.gettReceivableAccount();
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		mAssetsDebtController.getAssetsAndDebt(mstrSerialNo);
		mReceivableAdapter = new ReceivableAccountAdapter(getActivity());
		mlvReceivable.setAdapter(mReceivableAdapter);
	}

	@Override
	public ReceivableAccount getSaveData() {
		return null;
	}

	@Override
	public boolean isCheckData() {
		return false;
	}

	@Override
	public void update(int operate) {
		// Only operate 1 triggers a reload, and any other code is ignored. The query keys on
		// mstrSerialNo and fills the adapter, so it relies on initData having run first.
		if(operate == 1){
			//应收账款存库后查询
			mlistReceivabletData = mtReceivableAccount.query(new Object[]{mstrSerialNo});
			mReceivableAdapter.update(mlistReceivabletData, mlvReceivable);
		}
	}

}
