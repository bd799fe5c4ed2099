/*
 * Shows and edits the operating-state record (business project and business address) for the
 * acquisition number stored under the ACQUISITNO preference. onCreateView inflates the layout,
 * binds the two text fields and loads the first stored record into them. isCheckData requires both
 * fields to be non-empty and reports the first empty one as a toast through mHandler. getSaveData
 * writes the fields back into the loaded record, or into a new one keyed by the acquisition
 * number.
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
import com.torronia.mobile.credit.manager.dbm.helper.TInfoOperationstate;
import com.torronia.mobile.credit.manager.domain.InfoOperationstate;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class AcquisitBasicInfoOperationstateFragment extends Fragment implements LogicUtils<InfoOperationstate>{

	/**
	 * Taken from the constructor, or from getActivity in onCreateView when the no-argument
	 * constructor was used.
	 */
	private Context mContext;
	@SuppressWarnings("unused")
	private final String TAG = "AcquisitBasicInfoOperationstateFragment";
	private View mvContent;
	private TInfoOperationstate mtInfoOperationstate;
	/**
	 * Loaded record reused by getSaveData; null when none is stored for the acquisition number.
	 */
	private InfoOperationstate mInfoOperationstate;
	private String mstrQuartAnspectId;
	/**
	 * Message codes posted by isCheckData: 1 for an empty project, 2 for an empty address.
	 */
	private final int MSG_PEOPLE_NUM_IS_NULL = 1;
	private final int MSG_HOUSE_TYPE_ERROR_CODE = 2;
	
	private EditText metBusinessProject;// 经营项目
	private EditText metBusinessaddress; // 经营地址
	
	public AcquisitBasicInfoOperationstateFragment()
	{
	}

	public AcquisitBasicInfoOperationstateFragment(Context context)
	{
		mContext = context;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Fallback for the no-argument constructor, which the system uses when re-creating the
		// fragment.
		if (mContext == null)
			mContext = getActivity();
		mvContent = inflater.inflate(R.layout.fragment_essentialinfo_operationstate, container, false);
		// initial must run before initData, because initData writes into the fields that initial
		// binds.
		initial();
		initData();
		return mvContent;
	}
	
	@Override
	public void initial() {
		
		metBusinessProject = (EditText)mvContent.findViewById(R.id.et_lettercredit_business_project);
		metBusinessaddress = (EditText)mvContent.findViewById(R.id.et_lettercredit_business_address);
	}

	@Override
	public void initData() {
		
		mstrQuartAnspectId = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		mtInfoOperationstate = MainApp.mDBMgr.gettInfoOperationstate();
		List<InfoOperationstate> mInfoOperationstates = mtInfoOperationstate.query(mstrQuartAnspectId);
	
		// Only the first matching record is used; with none, the fields keep their layout
		// defaults.
		if(mInfoOperationstates != null && mInfoOperationstates.size() > 0)
			mInfoOperationstate = mInfoOperationstates.get(0);

		if(mInfoOperationstate != null){
			metBusinessProject.setText(Datautils.wrap(mInfoOperationstate.getBusinessProject()));
			metBusinessaddress.setText(Datautils.wrap(mInfoOperationstate.getBusinessAddress()));
		}
		
	}

	@Override
	public InfoOperationstate getSaveData() {
		// Relies on initData having set mstrQuartAnspectId, which becomes the new record's serial
		// number.
		if(mInfoOperationstate == null)
		{
			mInfoOperationstate = new InfoOperationstate();
			mInfoOperationstate.setSerialNo(mstrQuartAnspectId);
		}
		
		mInfoOperationstate.setBusinessProject(metBusinessProject.getText().toString());
		mInfoOperationstate.setBusinessAddress(metBusinessaddress.getText().toString());
		return mInfoOperationstate;
	}
	
	@Override
	public boolean isCheckData() {
		
		Boolean isCheck = true;
		
		// The project is checked before the address, so with both empty only the project message
		// is shown.
		if(Datautils.wrap(metBusinessProject.getText()).isEmpty())
		{
			// The toast is posted through the handler, so it appears after this method returns.
			mHandler.sendEmptyMessage(MSG_PEOPLE_NUM_IS_NULL);
			isCheck = false;
		}
		else if(Datautils.wrap(metBusinessaddress.getText()).isEmpty())
		{
			mHandler.sendEmptyMessage(MSG_HOUSE_TYPE_ERROR_CODE);
			isCheck = false;
		}
		
		return isCheck;
	}
	
	/**
	 * Handler created with the fragment. getString needs the fragment to be attached when the
	 * message is handled.
	 */
	Handler mHandler= new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PEOPLE_NUM_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_business_preject_is_null), Toast.LENGTH_SHORT).show();
				break;	
			case MSG_HOUSE_TYPE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_business_address_is_null), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
