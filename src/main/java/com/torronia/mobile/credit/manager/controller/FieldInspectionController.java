/*
 * Relays field inspection requests to FieldInspectionModule and turns its results into toasts and
 * view updates. The constructor builds the module, registers itself as listener, and stores itself
 * in the static field that getInstance returns, which is null until a controller is built and then
 * the latest one. Set mListener before a success arrives, since update is called on it directly.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.FieldInspection;

public class FieldInspectionController implements Module.ModuleEventListener {
	private static final String TAG = "FieldInspectionController";
	
	private Context mContext;
	private FieldInspectionModule mModule;
	private UpdateviewListener mListener;
	private static FieldInspectionController mController; 

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * 获取调查作业列表
	 * @param surveyNum
	 */
	public void getSurveySpot(String surveyNum){
		mModule.getSurveySpot(surveyNum);
	}

	/**
	 * 提交调查作业
	 * @param fieldInspection
	 */
	public void commitSurveySpot(FieldInspection fieldInspection){
		mModule.commitSurveySpot(fieldInspection);
	}
	
	public static FieldInspectionController getInstance(){
		return mController;
	}
	
	public FieldInspectionController(Context context) {
		this.mContext = context;
		mController = this;
		mModule = new FieldInspectionModule(context);
		mModule.setListener(this);
	}
	
	@Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {

		// Success on code 1 calls update(1); success on code 2 shows the saved toast, then
		// update(2); any failure toasts fresobj's text; other codes are ignored.
		switch (msg) {
		case 1:
			if (res == 0) {
				mListener.update(1);
			} else{
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			if (res == 0) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.msg_save_success), Toast.LENGTH_SHORT)
						.show();
				mListener.update(2);
			} else{
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	public interface UpdateviewListener{
		void update(int type);
	}
	
}
