/*
 * Shows and collects the electronic-banking details of one acquisition record: mobile banking,
 * online bank, provincial WeChat and WeChat pay. On view creation it finds the four text fields,
 * then fills them from the first row the e-banking table returns for the serial number stored
 * under the "ACQUISITNO" preference. getSaveData copies the typed text into that row, or into a
 * new one keyed by the serial number.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TInfoEbank;
import com.torronia.mobile.credit.manager.domain.InfoEbank;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class AcquisitBasicInfoEbankFragment extends Fragment implements LogicUtils<InfoEbank>
{
    private View mvContent;
    private EditText mPhoneBank;
    private EditText mNetBank;
    private EditText mProvincialWx;
    private EditText mWxPay;

    /**
     * Set only by the context constructor. No method in this class reads it.
     */
    private Context mContext;

    private final String TAG = "AcquisitBasicInfoEbankFragment";

    /**
     * Serial number read in initData. getSaveData uses it as the key when it has to create a new
     * row.
     */
    private String mstrQuartAnspectId;

    private TInfoEbank mTinfoEbank;
    /**
     * Row being edited. It is null until initData finds a stored row, and getSaveData reuses it
     * once set.
     */
    private InfoEbank mInfoEbank;

    public AcquisitBasicInfoEbankFragment()
    {
    }

    public AcquisitBasicInfoEbankFragment(Context context)
    {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mvContent = inflater.inflate(R.layout.fragment_essentialinfo_ebank,container,false);
        // initial must come first, since initData writes into the fields that initial finds.
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initial()
    {
        mPhoneBank= (EditText) mvContent.findViewById(R.id.et_lettercredit_phone_bank);
        mNetBank= (EditText) mvContent.findViewById(R.id.et_lettercredit_internet_bank);
        mProvincialWx= (EditText) mvContent.findViewById(R.id.et_lettercredit_provincial_wx);
        mWxPay= (EditText) mvContent.findViewById(R.id.et_lettercredit_wxpay);

    }

    @Override
    public void initData()
    {
        mstrQuartAnspectId= MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
        mTinfoEbank=MainApp.mDBMgr.gettInfoEbank();
        // Only the first matching row is used. When none is found, the earlier row and the field
        // text stay as they were.
        List<InfoEbank>    mInfoEbanks=   mTinfoEbank.query(new Object[]{mstrQuartAnspectId});
        if(mInfoEbanks!=null&&mInfoEbanks.size()>0){
            mInfoEbank=mInfoEbanks.get(0);
        }
        if(mInfoEbank!=null){
            mPhoneBank.setText(Datautils.wrap(mInfoEbank.getMobileBanking()));
            mNetBank.setText(Datautils.wrap(mInfoEbank.getOnlineBank()));
            mProvincialWx.setText(Datautils.wrap(mInfoEbank.getWeChatProvincialLevel()));
            mWxPay.setText(Datautils.wrap(mInfoEbank.getWeChatPay()));
        }


    }

    /**
     * Returns the row as loaded from the database, or a new one holding only the serial number,
     * with the four fields as typed.
     */
    @Override
    public InfoEbank getSaveData()
    {
        if(mInfoEbank==null){
            mInfoEbank=new InfoEbank();
            mInfoEbank.setSerialNo(mstrQuartAnspectId);
        }
        mInfoEbank.setMobileBanking(mPhoneBank.getText().toString());
        mInfoEbank.setOnlineBank(mNetBank.getText().toString());
        mInfoEbank.setWeChatProvincialLevel(mProvincialWx.getText().toString());
        mInfoEbank.setWeChatPay(mWxPay.getText().toString());
        return mInfoEbank;
    }

    @Override
    public boolean isCheckData()
    {

        // Returns false whatever the fields hold. The parent's isCheckData only checks that this
        // page exists and does not call this method.
        return false;
    }
}
