/*
 * Connects a field-survey screen to FiledSurveyModule. The constructor builds the module,
 * registers itself as the module's listener and stores itself in a static field, so getInstance
 * returns the most recently constructed controller until destory clears it. getFieldSurvey and
 * commitFieldSurvey only forward to the module, and the outcome arrives later in
 * onModulelEventMessage. There, code 1 is a commit result, code 2 is a fetch result, and a second
 * argument of 0 means success.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;

/**
 * 
 * @Description: for field_Survey(实地调查)
 * @FileName FieldSurveyController.java
 * @Package com.torronia.mobile.credit.manager.controller
 * @ClassName FieldSurveyController
 * 
 */
public class FieldSurveyController implements Module.ModuleEventListener {

    private static final String TAG = "FieldSurveyController";
    /**
     * Shared across the process: each new controller overwrites it, and it is null before the
     * first construction and after destory.
     */
    private static FieldSurveyController mController;
    private UpdateviewListener mListener;
    private Context mContext;
    private FiledSurveyModule mFiledSurveyModule;

    public interface UpdateviewListener {
        public void update(int funcid);
        public void dimiss();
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
     * @Description: get FieldSurveyController object
     * @return
     */
    public static FieldSurveyController getInstance() {
        return mController;
    }

    /**
     * constructor method
     * 
     * @param context
     */
    public FieldSurveyController(Context context) {
        this.mContext = context;
        mController = this;
        mFiledSurveyModule = new FiledSurveyModule(mContext);
        // Without this registration the module's results would never reach onModulelEventMessage.
        mFiledSurveyModule.setListener(this);
    }

    /**
     * @param serialNo
     * @param type
     */
    public void getFieldSurvey(String serialNo, String type) {
        this.mFiledSurveyModule.getFieldSurvey(serialNo, type);
    }

    /**
     * @param fs
     */
    public void commitFieldSurvey(FieldSurvey fs) {
        this.mFiledSurveyModule.commitFieldSurvey(fs);
    }

    @Override
    public void onModulelEventMessage(int what, int what2,
            Object fromobject, Object... object) {

        switch (what) {

            // commit result
            case 1:

                if (what2 == 0) {
                    Toast.makeText(mContext,
                            mContext.getResources()
                                    .getString(R.string.msg_save_success) , Toast.LENGTH_SHORT).show();

                } else {
                    // On failure fromobject carries the error text, so it must be non-null here.
                    Toast.makeText(mContext, fromobject.toString(),
                            Toast.LENGTH_SHORT).show();

                }

                break;

            // get result
            case 2:
                if (what2 == 0) {

                    // A successful fetch only tells the view to refresh with id 2, and it needs a
                    // listener set through setmListener beforehand.
                    mListener.update(2);

                } else {
                    Toast.makeText(mContext, fromobject.toString(),
                            Toast.LENGTH_SHORT).show();

                }
                break;

        }

    }
    /**
     * @Description: 销毁以后要进行置空
     */
    public void destory() {
        // Only the static reference is cleared; the module, context and listener held by this
        // instance stay as they are.
        mController = null;
    }
}
