/*
 * Connects CreditInfoModule to a view. The constructor creates the module, registers itself as its
 * listener and stores itself in a static field that getInstance returns, so the most recently
 * constructed instance is the one returned. On INT_GET_CREDITINFO_RESULT with code 0 it passes the
 * wrapped result to UpdateviewListener; on failure it shows the message as a short toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;

public class CreditInfoController implements Module.ModuleEventListener{

    private static final String TAG = "CreditInfoController";
    private Context mContext;
    private CreditInfoModule mInfoModule;
    private static CreditInfoController mController;
    private UpdateviewListener mListener;
    
    public interface UpdateviewListener
    {
        void update(int pType,String pResult);

    }
    
    public void setmListener(UpdateviewListener mListener)
    {
        this.mListener = mListener;
    }
    
    public static CreditInfoController getInstance() 
    {
        return mController;
    }
    
    public CreditInfoController(Context pContext) {
        mContext = pContext;
        mController = this;
        mInfoModule = new CreditInfoModule(mContext);
        mInfoModule.setListener(this);        
    }
    
    public void getCreditInfo(String pstrSerialNo) {
        mInfoModule.getCreditInfo(pstrSerialNo); 
    }
    
    @Override
    public void onModulelEventMessage(int pintMsg, int pintRes, Object pObjres, Object... pobjs) {
        switch (pintMsg) {
        case CreditInfoModule.INT_GET_CREDITINFO_RESULT:
            if (pintRes == 0) {
                // setmListener must have been called before a successful reply arrives, since
                // mListener is used without a check.
                mListener.update(CreditInfoModule.INT_GET_CREDITINFO_RESULT,Datautils.wrap(pObjres));              
            } else {
                Toast.makeText(mContext, pObjres.toString(), Toast.LENGTH_SHORT).show();
            }
            break;
        }   
    }
}
