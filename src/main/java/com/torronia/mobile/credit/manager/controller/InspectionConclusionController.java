/*
 * Bridges InspectionConclusionModule to a screen. It creates the module, registers itself as the
 * module's listener and forwards requests to it. Result codes then become
 * UpdateviewListener.update calls on success, or short toasts of the message on failure.
 * Constructing it also records the instance that getInstance returns.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.InspectionConclusion;

	public class InspectionConclusionController implements Module.ModuleEventListener{
		
		private static final String TAG = "InspectionConclusionController";
		private InspectionConclusionModule mConclusionModule;
		private Context mContext;
		/**
		 * Holds the most recently constructed controller; getInstance returns null until one is
		 * created.
		 */
		private static InspectionConclusionController mController;
		private UpdateviewListener mListener ;
		
		/**
		 * Must be set before a successful result arrives, because onModulelEventMessage calls
		 * update on it directly.
		 */
		public void setmListener(UpdateviewListener mListener) {
			this.mListener = mListener;
		}
	
		public static InspectionConclusionController getInstance(){
			  return mController;
		}
	  
		public interface UpdateviewListener{
		    void update(int msgType,String msg);
		}
		
		public InspectionConclusionController(Context context){
			mContext = context;
			mController = this;
			mConclusionModule = new InspectionConclusionModule(mContext);
			mConclusionModule.setListener(this);
		}
		
		
		public void getInspectionConclusion(String serialNo){
			mConclusionModule.getInspectionConclusion(serialNo);
		}
		
		public void commitInspectionConclusion(InspectionConclusion control){
			mConclusionModule.commitInspectionConclusion(control);
		}

		public void updateSignature(String date, String base64, String serialNo) {
			mConclusionModule.updateSignature(date, base64, serialNo);
		}
		
		@Override
		public void onModulelEventMessage(int msg, int res, Object fresobj,
				Object... params) {
			// msg is the module's result type (1 load, 2 commit, 3 signature upload), and res is 0
			// for success or 1 for failure; on failure fresobj holds the message to toast.
			switch (msg) {
			case InspectionConclusionModule.INT_GET_INSPECTIONCONCLUSION_CONTROL_RESULT:
				if (res == 0) {
					if(mContext != null){
							mListener.update(InspectionConclusionModule.INT_GET_INSPECTIONCONCLUSION_CONTROL_RESULT, null);
					}
				}else{
			        Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
				}
				break;
			case InspectionConclusionModule.INT_COMMIT_INSPECTIONCONCLUSION_CONTROL_RESULT:
				if(res == 0){
					if(mContext != null){
						if(fresobj == null){
							Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_save_success), Toast.LENGTH_SHORT).show();
						}else{
							mListener.update(InspectionConclusionModule.INT_COMMIT_INSPECTIONCONCLUSION_CONTROL_RESULT, fresobj.toString());
						}
					}
					
			    }else{
			    	// 提交失败
			        Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
			    }
				break;
			case InspectionConclusionModule.INT_UPLOAD_SIGIN_RESULT:
				if(res == 0){
					if(mContext != null){
						// The module passes the response's data value as the first extra
						// parameter; wrap is applied to it before it reaches the screen.
						mListener.update(InspectionConclusionModule.INT_UPLOAD_SIGIN_RESULT, params != null ? Datautils.wrap(params[0]) : null);
					}
					
			    }else{
			    	 Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();	
			    		
			    }
			}		
		
		}
		
	}
