/*
 * Connects a guarantee-and-mortgage screen to GuarAndMortModule. The constructor builds the
 * module, registers itself as its listener and stores itself as the static instance.
 * getGuarAndMort forwards the request. onModulelEventMessage turns a successful fetch into update
 * with the module's result code, or shows the failure text as a toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class GuarAndMortController implements Module.ModuleEventListener {

    private static final String TAG = "GuarAndMortController";
    private static GuarAndMortController mController;
    private UpdateviewListener mListener;
    private Context mContext;
    private GuarAndMortModule mGuarMortModule;

    public interface UpdateviewListener {
        public void update(int funcid);
    }

    /**
     * set listener
     * 
     * @param mListener
     */
    public void setmListener(UpdateviewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * @Description: get GuarAndMortController object
     * @return
     */
    public static GuarAndMortController getInstance() {
        return mController;
    }

    /**
     * constructor method
     * 
     * @param context
     */
    public GuarAndMortController(Context context) {
        super();
        this.mContext = context;
        // Each construction replaces the instance that getInstance returns.
        mController = this;
        mGuarMortModule = new GuarAndMortModule(mContext);
        mGuarMortModule.setListener(this);
    }
    
    public void getGuarAndMort(String serialNo,String changeId){
    	mGuarMortModule.getGuarAndMort(serialNo, changeId);
    }

    @Override
    public void onModulelEventMessage(int what, int what2,
            Object fromobject, Object... object) {

        switch (what) {
        case GuarAndMortModule.INT_GET_GUAR_MORT_RESLUT:
            if (what2 == 0) {
                // Requires a listener set through setmListener; other result codes are ignored by
                // this switch.
                mListener.update(GuarAndMortModule.INT_GET_GUAR_MORT_RESLUT);
            } else {
                Toast.makeText(mContext, fromobject.toString(),
                        Toast.LENGTH_SHORT).show();

            }
            break;
        }

    }
}
