/*
 * Drives credit model submission. commitCreditModel records a type and forwards the model to
 * CreditModelModule, and onModulelEventMessage reacts to the module's results. A successful
 * message 0 with type 3 opens CreditSurveyActivity with PARAM "NEW" and calls the view listener.
 * Type 4 instead shows a success toast and calls the model listener, and any other type does
 * nothing. A successful message 1 calls the update listener with 1, and every failure shows its
 * message as a toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.CreditModel;

public class CreditModelController implements Module.ModuleEventListener{

    private static final String TAG = "CreditModelController";
    private Context mContext;
    private CreditModelModule mModule;
    private static CreditModelController mController;
    private UpdateviewListener mListener;
    private UpdateCreditModel  mCreditModelListener;
    private UpdateCreditModelListener  mUpdateCreditModelListener;
    /**
     * Set by each commitCreditModel call and read when message 0 arrives, so a later commit
     * replaces the type used for any reply still pending.
     */
    private int mintType;
    
    public interface UpdateviewListener
    {
        void update();

    }
    
    public interface UpdateCreditModel
    {
        void updateModel();
    }
    
    public interface UpdateCreditModelListener
    {
        void updateCreditModel(int pintResult);  
    }
    
    public void setmCreditModelListener(UpdateCreditModel pCreditModelListener )
    {
        mCreditModelListener = pCreditModelListener;
    }
    
    
    public void setmListener(UpdateviewListener mListener)
    {
        this.mListener = mListener;
    }
    
    public void setmUpdateCreditModelListener(UpdateCreditModelListener pCreditModelListener )
    {
        mUpdateCreditModelListener = pCreditModelListener;  
    }
    
    
    public static CreditModelController getInstance() 
    {
        return mController;
    }
    
    public CreditModelController(Context pContext) {
        mContext = pContext;
        // The static instance is overwritten by each construction, so getInstance returns the
        // newest controller.
        mController = this;
        mModule = new CreditModelModule(mContext);
        mModule.setListener(this);        
    }
    
    public void commitCreditModel(CreditModel pCreditModel, int pintType) {
    	mintType = pintType;
    	mModule.commitCreditModel(pCreditModel); 
    }
    
    @Override
    public void onModulelEventMessage(int pintMsg, int pintRes, Object pObjres, Object... pobjs) {
        switch (pintMsg) {
        case 0:
            if (pintRes == 0) {
            	// Each branch needs its listener set beforehand: mListener for type 3 and
            	// mCreditModelListener for type 4, since neither is checked for null.
            	if (mintType == 3){
	                Intent intent = new Intent();               
	                intent.setClass(mContext, CreditSurveyActivity.class);
	                intent.putExtra("PARAM", "NEW");
	                mContext.startActivity(intent);
	                mListener.update();   	
            	}
            	if (mintType == 4){
	                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_credit_model_commit_success), Toast.LENGTH_SHORT).show();
	                mCreditModelListener.updateModel();
               }                  
            } else {
                Toast.makeText(mContext, pObjres.toString(), Toast.LENGTH_SHORT).show();
            }
            break;
            
        case 1:
            if (pintRes == 0) {
                // The commit type is not consulted here; success always reports the fixed value 1
                // to mUpdateCreditModelListener.
                mUpdateCreditModelListener.updateCreditModel(1);
            } else {
                Toast.makeText(mContext, pObjres.toString(), Toast.LENGTH_SHORT).show();
            }
            break;
        }   
    }

 
}
