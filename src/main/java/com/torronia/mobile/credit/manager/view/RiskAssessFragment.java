/*
 * Edits the risk assessment of the current acquisition in two text fields: the risks that exist
 * and the measures against them. initData loads the stored records keyed by the ACQUISITNO
 * preference and fills the fields from the first one. getSaveData copies the field text back into
 * that record, or into a new one when none was stored. isCheckData tests the two fields in order
 * and, through mHandler, shows a toast for the first empty one.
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
import android.widget.EditText;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.RiskAssessmentControl;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class RiskAssessFragment extends Fragment implements LogicUtils<RiskAssessmentControl>{
	private View mvContent;

	private EditText metRiskExists;

	private EditText metMeasuresTopreventRisks;

	private String mstrQuartAnspectId;

	private List<RiskAssessmentControl> listRiskAssesment;

	/**
	 * This is the record shown by initData and returned by getSaveData. It stays null until a
	 * stored record is found or getSaveData creates one.
	 */
	private RiskAssessmentControl mControl;
	
	private static final int MSG_METRISKEXISTS_NULL = 1;
	
	private static final int MSG_METMEASURESTOPREVENTRISKS_IS_NULL = 2;
	private Context mContext;
	
	
	/**
	 * With this constructor, mContext is taken from the activity when the view is created. The
	 * toasts in mHandler use that context or the one passed to the other constructor.
	 */
	public RiskAssessFragment(){}
	
	public RiskAssessFragment(Context context){
		mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mvContent = inflater.inflate(
				R.layout.fragment_risk_assess, container, false);
		// A context given to the constructor takes priority; otherwise the host activity is used
		// for the toasts.
		if (mContext == null) {
			mContext = getActivity();
		}
		initial();
		initData();
		return mvContent;
	}

	@Override
	public void initial() {
		metRiskExists = (EditText) mvContent
				.findViewById(R.id.et_spot_risk_exists);
		metMeasuresTopreventRisks = (EditText) mvContent
				.findViewById(R.id.et_spot_measures_toprevent_risks);
	}

	@Override
	public void initData() {
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		listRiskAssesment = MainApp.mDBMgr.gettRiskAssessmentControl().query(new Object[]{ mstrQuartAnspectId });
		// Only the first matching record is used. An empty or null result leaves both fields as
		// the layout defines them.
		if(listRiskAssesment != null &&listRiskAssesment.size() > 0){
			mControl = listRiskAssesment.get(0);
		}
		if(mControl != null){
			metRiskExists.setText(Datautils.wrap(mControl.getRiskExists()));
			metMeasuresTopreventRisks.setText(Datautils.wrap(mControl.getMeasuresToPreventRisks()));
		}
	}

	@Override
	public RiskAssessmentControl getSaveData() {
		if(mControl == null){
			mControl = new RiskAssessmentControl();
		}
		// The same object is updated on each call, so repeated calls return one instance holding
		// the latest text.
		mControl.setRiskExists(metRiskExists.getText().toString());
		mControl.setMeasuresToPreventRisks(metMeasuresTopreventRisks.getText().toString());
		return mControl;
	}

	@Override
	public boolean isCheckData() {
		boolean isCheckData = true;
		// The checks are chained with else-if, so at most one toast is shown per call. With both
		// fields empty, only the risk-exists message appears.
		if (Datautils.wrap(metRiskExists.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_METRISKEXISTS_NULL);
			isCheckData  = false;
		}else if(Datautils.wrap(metMeasuresTopreventRisks.getText().toString()).isEmpty()){
			mHandler.sendEmptyMessage(MSG_METMEASURESTOPREVENTRISKS_IS_NULL);
			isCheckData  = false;
		}

		return isCheckData;
	}

	/**
	 * Built with the no-argument constructor, the handler binds to the looper of the thread that
	 * creates the fragment. The toasts are therefore queued and shown after isCheckData has
	 * already returned its result.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_METRISKEXISTS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_risk_exists),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_METMEASURESTOPREVENTRISKS_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_spot_measures_toprevent_risks),
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

}
