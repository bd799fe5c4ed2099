/*
 * Lists the debt details of the current survey. initData registers the fragment as the update
 * listener on the shared AssetsDebtController instance, then asks that controller to load assets
 * and debts for the survey number. When the controller calls update with 1, the rows are read
 * again from the local debt-detail table and passed to the adapter, which refreshes the ListView.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.DebtDetailAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.AssetsDebtController;
import com.torronia.mobile.credit.manager.dbm.helper.TDebtDetail;
import com.torronia.mobile.credit.manager.domain.DebtDetail;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

/**
 * 
 * <p>
 * 描述：资产负债分析负债明细Fragment
 * </p>
 */
public class DebtDetailFragment extends Fragment implements LogicUtils<DebtDetail>,AssetsDebtController.UpdateviewListener{

	private View mviewRoot;// 根View
	private ListView mlvDebt;// 负债明细列表
	private List<DebtDetail> mlistDebt; // 负债明细数据
	/**
	 * Survey number from the "SURVEYNO" preference, used both for the controller request and for
	 * the table query in update.
	 */
	private String mstrSerialNo; //流水号
	private TDebtDetail mtDebtDetail; // 负债明细数据库连接
	private DebtDetailAdapter mDebtAdapter; // 负债明细列表适配器
	private AssetsDebtController mAssetsDebtController;//资产负债控制统一类
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	    
		mviewRoot = inflater.inflate(R.layout.fragment_debt_detail, null);
		
		initial();
		initData();
		return mviewRoot;
	}
	
	
	/**
	 * 
	 * <p>
	 * 描述：初始化对象
	 * </p>
	 */
	@Override
	public void initial() {
		mlvDebt = (ListView) mviewRoot.findViewById(R.id.lv_debt_detail);
	}

	@Override
	public void initData() {
		if(mAssetsDebtController == null){
			mAssetsDebtController = new AssetsDebtController(getActivity());
		}
		// The shared instance returned by getInstance is the one kept and given this fragment as
		// its listener.
		mAssetsDebtController = AssetsDebtController.getInstance();
		mAssetsDebtController.setmListener(this);
		mstrSerialNo =  MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		// update depends on mtDebtDetail and mDebtAdapter, which are assigned after this request,
		// so the controller's callback must arrive after initData finishes.
		mAssetsDebtController.getAssetsAndDebt(mstrSerialNo);
		mtDebtDetail = MainApp.mDBMgr.gettDebtDetail();
		mDebtAdapter = new DebtDetailAdapter(getActivity());
		mlvDebt.setAdapter(mDebtAdapter);
	}

	/* (非 Javadoc)
	 * <p>标题: getSaveData</p>
	 * @see com.torronia.mobile.credit.manager.utils.LogicUtils#getSaveData()
	 */
	@Override
	public DebtDetail getSaveData() {
		return null;
	}

	/* (非 Javadoc)
	 * <p>标题: isCheckData</p>
	 * @see com.torronia.mobile.credit.manager.utils.LogicUtils#isCheckData()
	 */
	@Override
	public boolean isCheckData() {
		return false;
	}


	/* (非 Javadoc)
	 * <p>标题: update</p>
	 * @param operate
	 * @see com.torronia.mobile.credit.manager.controller.AssetsDebtController.UpdateviewListener#update(int)
	 */
	@Override
	public void update(int operate) {
		// Only operation code 1 triggers a reload, and any other value leaves the list unchanged.
		if(operate == 1){
		  mlistDebt = mtDebtDetail.query(new Object[]{mstrSerialNo});
		  mDebtAdapter.update(mlistDebt, mlvDebt);
		}
	}

}
