/*
 * Connects a screen to AcquisitBasicInfoModule for loading and saving a survey's basic
 * information. The constructor creates the module and registers this controller as its listener.
 * Load and save calls are forwarded to the module, which later reports back through
 * onModulelEventMessage. A successful load is passed on to the UpdateviewListener, and failures or
 * a completed save are shown as short Toasts. The most recently built instance is kept in a static
 * field for getInstance.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfo;

/**
 * 基本信息登记
 * 
 */
public class AcquisitBasicInfoController implements Module.ModuleEventListener {
    private static final String TAG = AcquisitBasicInfoController.class.getSimpleName();
    private Context mContext;
    
    private AcquisitBasicInfoModule mEssentialInformationModule;
    /**
     * Written only by the constructor, so getInstance returns the last controller built, or null
     * if none has been built yet.
     */
    private static AcquisitBasicInfoController mController;
    private UpdateviewListener mListener;

    /**
     * Must be set before a successful load result arrives, because update is called on this
     * listener without a null check.
     */
    public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public static AcquisitBasicInfoController getInstance() {
        return mController;
    }

    public AcquisitBasicInfoController(Context context) {
        mContext = context;
        mController = this;
        mEssentialInformationModule = new AcquisitBasicInfoModule(mContext);
        
        // Registering here routes every module result, on the module's handler thread, into
        // onModulelEventMessage below.
        mEssentialInformationModule.setListener(this);
    }
    
    /**获取基本信息
     * @param serialNo   调查表编号
     */
    public void getEssentialInformation(String serialNo) {
    	mEssentialInformationModule.getEssentialInformation(serialNo);
    }
    
    /**提交基本信息*/
    public void commitEssentialInformation(AcquisitBasicInfo control) {
    	mEssentialInformationModule.commitEssentialInformation(control);
    }
    
    @Override
    public void onModulelEventMessage(int msg, int res, Object fresobj, Object... params) {
        switch (msg) {
        case AcquisitBasicInfoModule.INT_GET_ESSENTIALINFORM_CONTROL_RESULT:
            // A res of 0 means the module found success equal to "true" and has already rewritten
            // the local tables, so the view can re-read them when update(1) is called.
            if (res == 0) {
            	//获取成功，更新界面
            	mListener.update(1);
            } else {
                Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
            }
            break;
        case AcquisitBasicInfoModule.INT_COMMIT_ESSENTIALINFORM_CONTROL_RESULT:
            if (res == 0) {
                // A successful save only shows the saved message; the UpdateviewListener is not
                // called for commits.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_save_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }
    /**刷新界面*/
    public interface UpdateviewListener{
    	void update(int i);
    	
    	void dimiss();
    }
}
