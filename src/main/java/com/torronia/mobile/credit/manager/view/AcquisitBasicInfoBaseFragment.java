/*
 * Shows and collects the basic customer details of one acquisition record: customer number, name,
 * number of people, phone and home address. onCreateView first finds the five text fields. It then
 * loads the first row that the basic-info child table returns for the serial number kept under the
 * "ACQUISITNO" preference, and fills the fields from it. getSaveData writes the typed text back
 * into that same row object, or into a new one keyed by the serial number. isCheckData requires
 * the last three fields to be filled and reports the first empty one through a toast posted on a
 * handler.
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
import com.torronia.mobile.credit.manager.dbm.helper.TAcquisitBasicInfoChild;
import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfoChild;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

/**
 * Implements LogicUtils so the parent page can drive the same initial, initData, getSaveData and
 * isCheckData calls on each of its child pages.
 */
public class AcquisitBasicInfoBaseFragment extends Fragment implements LogicUtils<AcquisitBasicInfoChild>
{
    private View mvContent;
    private EditText mCusterNumber;
    private EditText mCusterName;
    private EditText mPeopleCount;
    private EditText mCusterPhone;
    private EditText mHomeAdress;

    private Context mContext;
    private final String TAG = "Essentialinfobaseinfofragment";

    /**
     * Serial number of the current acquisition, read in initData. getSaveData uses it as the key
     * of a new row, so initData must run first.
     */
    private String mstrQuartAnspectId;
    private TAcquisitBasicInfoChild mTEssentialInfoChild;
    /**
     * Row being edited. It stays null until initData finds one, and once set, every later
     * getSaveData call reuses it.
     */
    private AcquisitBasicInfoChild mEssentialInfoChild;

    public AcquisitBasicInfoBaseFragment()
    {
    }

    /**
     * Lets the parent pass its context. Without it, onCreateView falls back to the hosting
     * activity.
     */
    public AcquisitBasicInfoBaseFragment(Context context)
    {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Needed when the no-argument constructor was used, for example when the framework
        // recreates the fragment, because the handler's toasts use mContext.
        if (mContext == null) {
            mContext = getActivity();
        }
        mvContent = inflater.inflate(R.layout.fragment_essentialinfo_baseinfo,container,false);
        // initial must run before initData because initData writes into the text fields that
        // initial finds.
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initData()
    {
        mstrQuartAnspectId= MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
        mTEssentialInfoChild = MainApp.mDBMgr.gettAcquisitBasicInfoChild();
        // Queries by serial number alone. If several rows match, only the first is used.
        List<AcquisitBasicInfoChild>    mEssentialInfos=   mTEssentialInfoChild.query(new Object[]{mstrQuartAnspectId});
        // On an empty or null result, any earlier row is kept and the fields keep their current
        // text.
        if(mEssentialInfos!=null&&mEssentialInfos.size()>0){
            mEssentialInfoChild=mEssentialInfos.get(0);
        }
        if(mEssentialInfoChild!=null){
            mCusterNumber.setText(Datautils.wrap(mEssentialInfoChild.getCustomerNumber()));
            mCusterName.setText(Datautils.wrap(mEssentialInfoChild.getCustomerName()));
            mPeopleCount.setText(Datautils.wrap(mEssentialInfoChild.getPopulationNumber()));
            mCusterPhone.setText(Datautils.wrap(mEssentialInfoChild.getContactNumber()));
            mHomeAdress.setText(Datautils.wrap(mEssentialInfoChild.getHomeAddress()));
        }

    }

    @Override
    public AcquisitBasicInfoChild getSaveData()
    {
        // Handles the first save for a serial with no stored row by creating one keyed by the
        // serial number read in initData.
        if(mEssentialInfoChild==null){
            mEssentialInfoChild=new AcquisitBasicInfoChild();
            mEssentialInfoChild.setSerialNo(mstrQuartAnspectId);
        }
        // Text is copied as typed, so an empty field saves an empty string. No check happens here;
        // validation lives in isCheckData.
        mEssentialInfoChild.setCustomerNumber(mCusterNumber.getText().toString());
        mEssentialInfoChild.setCustomerName(mCusterName.getText().toString());
        mEssentialInfoChild.setPopulationNumber(mPeopleCount.getText().toString());
        mEssentialInfoChild.setContactNumber(mCusterPhone.getText().toString());
        mEssentialInfoChild.setHomeAddress(mHomeAdress.getText().toString());
        return mEssentialInfoChild;
    }

    @Override
    public void initial()
    {
        mCusterNumber = (EditText)mvContent.findViewById(R.id.et_lettercredit_customer_number);
        mCusterName = (EditText)mvContent.findViewById(R.id.et_lettercredit_customer_name);
        mPeopleCount = (EditText)mvContent.findViewById(R.id.et_lettercredit_people_number);
        mCusterPhone = (EditText)mvContent.findViewById(R.id.et_lettercredit_phone);
        mHomeAdress = (EditText)mvContent.findViewById(R.id.et_lettercredit_home_address);

    }

    @Override
    public boolean isCheckData()
    {
        // Stays true, because each failing check returns false directly.
        Boolean isCheck=true;
        // Checks run in the order people count, phone, home address, and only the first empty one
        // is reported. Customer number and name are not checked.
        if (Datautils.wrap(mPeopleCount.getText()).isEmpty())
        {
            mHandler.sendEmptyMessage(MSG_PEOPLE_NUM_IS_NULL);
            return false;
        }
        if (Datautils.wrap(mCusterPhone.getText()).isEmpty())
        {
            mHandler.sendEmptyMessage(MSG_HOUSE_TYPE_ERROR_CODE);
            return false;
        }
        if (Datautils.wrap(mHomeAdress.getText()).isEmpty())
        {
            mHandler.sendEmptyMessage(MSG_BANK_EMPLOYEE_ERROR_CODE);
            return false;
        }
        return isCheck;
    }

    /**
     * Message codes for the handler. Code 2 shows the phone-number message and code 3 the
     * home-address message.
     */
    private final int MSG_PEOPLE_NUM_IS_NULL = 1;
    private final int MSG_HOUSE_TYPE_ERROR_CODE = 2;
    private final int MSG_BANK_EMPLOYEE_ERROR_CODE = 3;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The toast therefore appears after isCheckData has already returned
     * false.
     */
    Handler
            mHandler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_PEOPLE_NUM_IS_NULL:
                            // getString needs the fragment attached to an activity, so the guard
                            // drops the message if the fragment was detached in the meantime.
                            if (isAdded()) {
                                Toast.makeText(mContext,
                                        getString(R.string.msg_Living_people_num_is_null),
                                        Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case MSG_HOUSE_TYPE_ERROR_CODE:
                            if (isAdded()) {
                                Toast.makeText(mContext,
                                        getString(R.string.msg_phone_number_is_null),
                                        Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case MSG_BANK_EMPLOYEE_ERROR_CODE:
                            if (isAdded()) {
                                Toast.makeText(mContext,
                                        getString(R.string.msg_home_address_is_null),
                                        Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                    super.handleMessage(msg);
                }


            };
}
