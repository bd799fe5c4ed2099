/*
 * Lists the stock details of the current survey, working the same way as the receivable account
 * list. initData registers the fragment on the shared AssetsDebtController and requests assets and
 * debt for the SURVEYNO serial number. When the controller calls update with operate 1, rows are
 * read from the TStockDetail table and passed to the adapter.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.StockDetailAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.AssetsDebtController;
import com.torronia.mobile.credit.manager.dbm.helper.TStockDetail;
import com.torronia.mobile.credit.manager.domain.StockDetail;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class StockDetailFragment extends Fragment implements LogicUtils<StockDetail> ,AssetsDebtController.UpdateviewListener{
	private StockDetailAdapter mStockAdapter;
	
	private View mviewRoot;
	
	private ListView mlvStock;
	
	private List<StockDetail> mlistStockData;
	
	private String mstrSerialNo;
	
	private AssetsDebtController mAssetsDebtController;
	
	private TStockDetail mtStockDetail;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mviewRoot = inflater.inflate(R.layout.fragment_stock_detail, null);
		// initial finds the list view that initData later gives the adapter, so this order
		// matters.
		initial();
		initData();
		return mviewRoot;
	}

	@Override
	public void initial() {
		mlvStock = (ListView) mviewRoot.findViewById(R.id.lv_stock_detail);
		
	}

	@Override
	public void initData() {
		if(mAssetsDebtController == null){
			mAssetsDebtController = new AssetsDebtController(getActivity());
		}
		// The shared instance from getInstance replaces the field, and the listener set next is
		// registered on it.
		mAssetsDebtController = AssetsDebtController.getInstance();
		mAssetsDebtController.setmListener(this);
		
		mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		mAssetsDebtController.getAssetsAndDebt(mstrSerialNo);
		mtStockDetail = MainApp.mDBMgr.gettStockDetail();
		mStockAdapter = new StockDetailAdapter(getActivity());
		mlvStock.setAdapter(mStockAdapter);
	}

	@Override
	public StockDetail getSaveData() {
		return null;
	}

	@Override
	public boolean isCheckData() {
		return false;
	}

	@Override
	public void update(int operate) {
		// Reacts only to operate 1. The query and refresh use the serial number, table helper and
		// adapter that initData sets up.
		if(operate == 1){
			//存股票详情库后查询
			mlistStockData = mtStockDetail.query(new Object[]{mstrSerialNo});
			mStockAdapter.update(mlistStockData, mlvStock);
		}
	}
	
}
