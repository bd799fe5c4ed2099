/*
 * Connects a screen to ApplyFamilyModule for adding, editing, listing and deleting family-info
 * records, and registers itself as that module's listener. After an add, edit or delete, the
 * result callback shows a toast and, on success, reloads the family list for a serial number read
 * from the preference key that matches the screen's activity type. A successful list load is then
 * forwarded to UpdateviewListener.update. The most recently constructed instance is kept in a
 * static field, which getInstance returns until destory clears it.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.FamilyInfo;

public class ApplyFamilyController implements Module.ModuleEventListener {
    private static final String TAG = "ApplyFamilyController";

    /**
     * Holds the last constructed controller; getInstance returns null before any construction and
     * after destory.
     */
    private static ApplyFamilyController mController;
    private static boolean misFirst = true;
    private ApplyFamilyModule mApplyFamilyModule;
    private String mstrOperateTag;
    private Context mContext;
    private UpdateviewListener mListener;

    public void setmListener(UpdateviewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Each call resets misFirst to true before returning the shared instance.
     */
    public static ApplyFamilyController getInstance() {
        misFirst = true;
        return mController;
    }

    /**
     * Replaces any previously registered instance and wires itself as the module's listener, so
     * every module result arrives in onModulelEventMessage.
     */
    public ApplyFamilyController(Context context) {
        mContext = context;
        mController = this;
        mApplyFamilyModule = new ApplyFamilyModule(mContext);
        mApplyFamilyModule.setListener(this);
    }


    public void addFamilyInfo(FamilyInfo familyInfo) {
        mApplyFamilyModule.addFamilyInfo(familyInfo);
    }

    public void editFamilyInfo(FamilyInfo familyInfo) {
        mApplyFamilyModule.editFamilyInfo(familyInfo);
    }

    public void getFamilyList(String applyId) {
        mApplyFamilyModule.getFamilyList(applyId);
    }

    public void deleteFamilyInfo(FamilyInfo familyInfo) {
        mApplyFamilyModule.deleteFamilyInfo(familyInfo);
    }

    /**
     * Clears only the static reference; this object's module and its listener link stay in place.
     */
    public void destory() {
        mController = null;
    }

    @Override
    public void onModulelEventMessage(int msg, int res, Object fresobj, Object... params) {
        // Stays "" when mContext is none of the three activities checked, and the list reload then
        // uses "".
        String lstrSerialNo = "";
        if (mContext instanceof CreditApplyActivity) {
            lstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SEARIALNO");
        }
        if (mContext instanceof CreditSurveyActivity) {
            lstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
        }
        if (mContext instanceof DataAcquisitActivity) {
            lstrSerialNo = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
        }
        // Formatted into the localized success messages.
        String title = MainApp.getInstance().getSharePreferencesValue("module_title");
        // 1: add, 2: edit, 3: delete, 4: list loaded
        switch (msg) {
            case 1:
                // Success reloads the list, which produces a later callback with msg 4; failure
                // shows the module's message text.
                if (res == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_commit_success, title), Toast.LENGTH_SHORT).show();
                    getFamilyList(lstrSerialNo);
                } else {
                    Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (res == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_commit_success, title), Toast.LENGTH_SHORT).show();
                    getFamilyList(lstrSerialNo);
                } else {
                    Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (res == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_delete_success, title), Toast.LENGTH_SHORT).show();
                    getFamilyList(lstrSerialNo);
                } else {
                    Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                // setmListener must be called before a successful list result arrives, because
                // update is called on mListener directly.
                if (res == 0) {
                    mListener.update(mstrOperateTag);
                } else {
                    Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called with the stored operate tag once the family list has loaded successfully.
     */
    public interface UpdateviewListener {
        void update(String operateTag);
    }
}
