/*
 * Lists the permanent asset rows for the survey number stored in shared preferences under
 * "SURVEYNO". initData registers this fragment as the listener on the shared AssetsDebtController
 * and asks it to load assets and debts for that number. When the controller calls update with 1,
 * the rows are re-read from the permanent-assets table and handed to the adapter.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.PermanentAssetsAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.AssetsDebtController;
import com.torronia.mobile.credit.manager.dbm.helper.TPermanentAssets;
import com.torronia.mobile.credit.manager.domain.PermanentAssets;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class PermanentAssetsFragment extends Fragment implements
		LogicUtils<PermanentAssets>, AssetsDebtController.UpdateviewListener {
	private ListView mlvPermanent;
	private View mviewRoot;
	private PermanentAssetsAdapter mPermanentAdapter;
	private TPermanentAssets mtPermanentAssets;
	private AssetsDebtController mAssetsDebtController;
	private String mstrSerialNo;
	private List<PermanentAssets> mlistPermanentData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mviewRoot = inflater.inflate(R.layout.fragment_permanent_assets, null);
		initial();
		initData();
		return mviewRoot;
	}

	@Override
	public void initial() {
		mlvPermanent = (ListView) mviewRoot
				.findViewById(R.id.lv_permanent_assets);
	}

	@Override
	public void initData() {
		if (mAssetsDebtController == null) {
			mAssetsDebtController = new AssetsDebtController(getActivity());
		}
		mAssetsDebtController = AssetsDebtController.getInstance();
		// The listener is set before getAssetsAndDebt, so an update callback triggered by that
		// load reaches this fragment.
		mAssetsDebtController.setmListener(this);
		mtPermanentAssets = MainApp.mDBMgr.gettPermanentAssets();
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
				"SURVEYNO");
		mAssetsDebtController.getAssetsAndDebt(mstrSerialNo);
		mPermanentAdapter = new PermanentAssetsAdapter(getActivity());
		mlvPermanent.setAdapter(mPermanentAdapter);
	}

	@Override
	public PermanentAssets getSaveData() {
		return null;
	}

	@Override
	public boolean isCheckData() {
		return false;
	}

	@Override
	public void update(int operate) {
		// Only operate value 1 is handled, and other values are ignored. The query uses
		// mstrSerialNo and the adapter built in initData, so initData must have run first.
		switch (operate) {
		// permanent assets were updated
		case 1:
			mlistPermanentData = mtPermanentAssets.query(new Object[]{mstrSerialNo});
			mPermanentAdapter.update(mlistPermanentData, mlvPermanent);
			break;

		default:
			break;
		}
	}

}
