/*
 * Lists the mortgage analysis records for the current survey and opens a detail dialog for one
 * record. onCreateView inflates the layout, then initial finds the list view and initData connects
 * to the shared controller, reads the survey and change ids from shared preferences and asks the
 * controller to load guarantee and mortgage data. The controller reports back through update,
 * which reloads rows from the local mortgage table and passes them to the adapter. The adapter is
 * given this fragment as well as the context.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.MortAnalyzeAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.GuarAndMortController;
import com.torronia.mobile.credit.manager.dbm.helper.TMortgageAnalyze;
import com.torronia.mobile.credit.manager.domain.MortgageAnalyze;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class MortgageAnalyzeFragment extends Fragment implements LogicUtils<MortgageAnalyze>,GuarAndMortController.UpdateviewListener{
	//抵押分析列表
	private ListView mlvMortgageAnalyze;
	//抵押物信息数据库操作类
	private TMortgageAnalyze mtMortgageAnalyze;
	//抵押物信息数据集合
	private List<MortgageAnalyze> mlistMortgageData;
	private MortAnalyzeAdapter mAdapterMortgage;
	private View mviewRoot;
	private Context mContext;
	//抵押物详细信息弹窗
	private Dialog mdgMortgageDetail;
	private String mstrSerialNo;
	private String mstrSurveyChangeNo;
	private GuarAndMortController mGuarMortController;
	
	public MortgageAnalyzeFragment(){
	}
	
	/**
	 * The context given here is kept; if none was given, onCreateView falls back to the host
	 * activity.
	 */
	public MortgageAnalyzeFragment(Context context){
		mContext=context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(mContext==null){
			mContext=getActivity();
		}
		// With a null parent, layout params from the container are not applied to the root view.
		mviewRoot=inflater.inflate(R.layout.fragment_mort_analyze, null);
		// initial must run first, because initData sets the adapter on the list view found there.
		initial();
		initData();
		return mviewRoot;
	}

	@Override
	public void initial() {
		mlvMortgageAnalyze=(ListView) mviewRoot.findViewById(R.id.lv_mort_analyze);
	}

	@Override
	public void initData() {
		if(mGuarMortController==null){
			mGuarMortController=new GuarAndMortController(mContext);
		}
		mGuarMortController=GuarAndMortController.getInstance();
		// Registers this fragment so the controller can call update on it.
		mGuarMortController.setmListener(this);
		mtMortgageAnalyze= MainApp.mDBMgr.gettMortgageAnalyze();
		mstrSerialNo=MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		mstrSurveyChangeNo=MainApp.getInstance().getSharePreferencesValue("CHANGEID");
		// The serial number read above is also the key used later when the table is queried in
		// update.
		mGuarMortController.getGuarAndMort(mstrSerialNo, mstrSurveyChangeNo);
		mAdapterMortgage=new MortAnalyzeAdapter(mContext, this);
		mlvMortgageAnalyze.setAdapter(mAdapterMortgage);
	}

	@Override
	public MortgageAnalyze getSaveData() {
		return null;
	}

	@Override
	public boolean isCheckData() {
		return false;
	}
	/**
	 * Each call builds a new dialog with the given record's values, replacing the one held in the
	 * field.
	 */
	public void showDetailDialog(MortgageAnalyze mortAnalyze){
		initDetailDialog(mortAnalyze);
		mdgMortgageDetail.show();
		// Touching outside does not close the dialog; only the cancel button does.
		mdgMortgageDetail.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lparams=mdgMortgageDetail.getWindow().getAttributes();
		mdgMortgageDetail.getWindow().setAttributes(lparams);
	}
	private void initDetailDialog(MortgageAnalyze mortAnalyze){
		mdgMortgageDetail=new Dialog(mContext,R.style.style_config_dialog);
		View ldgView=LayoutInflater.from(mContext).inflate(R.layout.dialog_mort_details, null);
		mdgMortgageDetail.setContentView(ldgView);
		TextView ltvDetailOwer=(TextView) ldgView.findViewById(R.id.tv_detail_mort_ower);
		TextView ltvDetailID=(TextView) ldgView.findViewById(R.id.tv_deatil_mort_identity);
		TextView ltvDetailRelation=(TextView) ldgView.findViewById(R.id.tv_detail_mort_relation);
		TextView ltvDetailPhone=(TextView) ldgView.findViewById(R.id.tv_detail_mort_phone);
		TextView ltvDetailName=(TextView) ldgView.findViewById(R.id.tv_detail_mort_name);
		TextView ltvDetailPrice=(TextView) ldgView.findViewById(R.id.tv_detail_mort_price);
		TextView ltvDetailState=(TextView) ldgView.findViewById(R.id.tv_detail_mort_state);
		TextView ltvDetailNote=(TextView) ldgView.findViewById(R.id.tv_detail_mort_note);
		Button lbtnDetailCancel=(Button) ldgView.findViewById(R.id.btn_detail_mort_cancel);
		lbtnDetailCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses only while the dialog is showing.
				if(mdgMortgageDetail.isShowing()){
					mdgMortgageDetail.dismiss();
				}
			}
		});
		// Every field goes through Datautils.wrap before it is displayed.
		ltvDetailOwer.setText(Datautils.wrap(mortAnalyze.getOwer()));
		ltvDetailID.setText(Datautils.wrap(mortAnalyze.getIdentity()));
		ltvDetailRelation.setText(Datautils.wrap(mortAnalyze.getRelation()));
		ltvDetailPhone.setText(Datautils.wrap(mortAnalyze.getPhone()));
		ltvDetailName.setText(Datautils.wrap(mortAnalyze.getName()));
		ltvDetailPrice.setText(Datautils.wrap(mortAnalyze.getPrice()));
		ltvDetailState.setText(Datautils.wrap(mortAnalyze.getState()));
		ltvDetailNote.setText(Datautils.wrap(mortAnalyze.getNote()));
	}

	@Override
	public void update(int operate) {
		// Only operate value 1 reloads the list; any other value is ignored. The query filters by
		// serial number alone, and the change number is not used here.
		if(operate==1){
			mlistMortgageData=mtMortgageAnalyze.query(new Object[]{mstrSerialNo});
			mAdapterMortgage.update(mlistMortgageData,mlvMortgageAnalyze);
		}
	}
}
