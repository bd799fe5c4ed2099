/*
 * Hosts the four sections of an acquisition's basic information as child fragments swapped inside
 * one container: base details, business state, letter of credit and electronic banking. Two sets
 * of radio buttons, text and icon, select a section. onClick creates the section fragment on first
 * use, checks both matching buttons and calls openFragment, which hides the current child and adds
 * or shows the new one. isCheckData verifies that every section was created and validates the
 * attached ones. getSaveData then loads or creates the parent record for the current serial number
 * and attaches each section's data to it.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.AcquisitBasicInfoController;
import com.torronia.mobile.credit.manager.domain.AcquisitBasicInfo;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class AcquisitBasicInfoFragment extends Fragment implements View.OnClickListener,AcquisitBasicInfoController.UpdateviewListener,LogicUtils<AcquisitBasicInfo>
{
    private View mvContent;
    private Context mContext;
    private String mstrQuartAnspectId;


    private RadioButton mrbBaseSituation;//基本情况
    private RadioButton mrbBusinessCircumstance;// 经营状态

    private RadioButton mrbAcquisitLetterCredit;//信用卡

    private RadioButton mrbAcquisitElectronicBanking;//电子银行

    private RadioButton mrbBaseSituationIcon;//基本情况
    private RadioButton mrbBusinessCircumstanceIcon;// 经营状态

    private RadioButton mrbAcquisitLetterCreditIcon;//信用卡

    private RadioButton mrbAcquisitElectronicBankingIcon;//电子银行

    /**
     * Shared controller. initData registers this fragment as its listener, and update is the
     * listener callback.
     */
    private AcquisitBasicInfoController mEssentialInfoControl;
    private AcquisitBasicInfoBaseFragment messentialInfofr;//基本情况view
    private AcquisitBasicInfoOperationstateFragment mOperationstate;//经营状态
    private AcquisitBasicInfoLetterofcreditFragment mLetterofcredit;//信用卡
    private AcquisitBasicInfoEbankFragment mEssentialEbankfr;
    /**
     * Child currently shown. It is null until the first openFragment, which then takes the replace
     * path.
     */
    private Fragment mCurrentFragment;
    /**
     * Child fragment manager, set in initial. openFragment depends on it.
     */
    private FragmentManager mFragmentManager;
    public AcquisitBasicInfoFragment()
    {
    }

    public AcquisitBasicInfoFragment(Context context)
    {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (mContext == null)
        {
            mContext = getActivity();
        }
        mvContent =inflater.inflate(R.layout.fragment_acquisit_basic_info,container,false);
        // initial must come first, because initData uses the buttons and the child fragment
        // manager that initial sets.
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initData()
    {
        mstrQuartAnspectId= MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
        // Reuses the controller singleton when there is one, and otherwise creates a controller
        // with this context.
        mEssentialInfoControl = AcquisitBasicInfoController.getInstance();
        if (mEssentialInfoControl == null)
        {
            mEssentialInfoControl = new AcquisitBasicInfoController(mContext);
        }
        mEssentialInfoControl.setmListener(this);
        // A new base page is made on every view creation, and it is the section opened first.
        messentialInfofr=new AcquisitBasicInfoBaseFragment(mContext);
        mrbBaseSituation.setChecked(true);
        mrbBaseSituationIcon.setChecked(true);
        openFragment(mCurrentFragment,messentialInfofr);
    }

    @Override
    public void onResume()
    {
        // Only re-checks the two base buttons; it does not change which child is shown.
        restRB();
        super.onResume();
    }

    private void openFragment(Fragment from,Fragment to)
    {
        // The transaction is begun before the destroyed check. If the manager is destroyed,
        // nothing is committed and mCurrentFragment stays unchanged.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!mFragmentManager.isDestroyed())
        {
            // When the current page is visible, switching hides it, keeping its state, and adds or
            // shows the target. Example: with base shown and business clicked for the first time,
            // base is hidden and business added; clicking base later hides business and shows
            // base.
            if (from != null && from.isVisible())
            {
                // Opening the page already shown does nothing.
                if (from != to)
                {
                    mCurrentFragment = to;
                    if (!to.isAdded())
                    {
                        transaction
                                .hide(from)
                                .add(R.id.flayout_basic_info_incontent,
                                        to)
                                .commit();
                    } else
                    {
                        transaction.hide(from)
                                .show(to)
                                .commit();
                    }
                }
            } else
            {
                // Taken when the current page is null or not visible, as on the first call from
                // initData: it is removed and the container content is replaced with the target.
                // The replace also removes pages added to the container earlier, so they are no
                // longer attached.
                if(from !=null){
                    transaction
                            .remove(from);
                }
                transaction.replace(R.id.flayout_basic_info_incontent,
                        to)
                        .commit();
                mCurrentFragment = to;
            }
        }
    }
    public void restRB()
    {
        // Null checks allow a call before initial has found the buttons.
        if (mrbBaseSituation!=null)
        mrbBaseSituation.setChecked(true);
        if (mrbBaseSituationIcon!=null)
        mrbBaseSituationIcon.setChecked(true);
    }

    @Override
    public void dimiss()
    {

    }

    @Override
    public void update(int type)
    {
        // type is not read. The base page reloads its row, then the simulated click runs onClick,
        // which checks the base buttons and brings the base page forward.
        if(messentialInfofr!=null)
        {
            messentialInfofr.initData();
            mrbBaseSituation.callOnClick();
        }

    }

    @Override
    public void onClick(View v)
    {
        int lId = v.getId();
        // Each section answers to both its text button and its icon button, and both are checked
        // so the two rows stay in step. The ids are distinct, so at most one of the four blocks
        // below runs per click.
        if (lId == R.id.rb_base_situation||
                lId== R.id.rb_icon_base_situation)
        {
            // Pages are created on first click and kept in their fields, so switching back reuses
            // the same instance with its entered text.
            if(messentialInfofr==null)
            {
                messentialInfofr = new AcquisitBasicInfoBaseFragment(mContext);
            }
            mrbBaseSituation.setChecked(true);
            mrbBaseSituationIcon.setChecked(true);
            openFragment(mCurrentFragment, messentialInfofr);
        }

        if (lId == R.id.rb_business_circumstance||
                lId== R.id.rb_icon_business_circumstance)
        {
            if(mOperationstate==null)
            {
                mOperationstate = new AcquisitBasicInfoOperationstateFragment(mContext);
            }
            mrbBusinessCircumstance.setChecked(true);
            mrbBusinessCircumstanceIcon.setChecked(true);
            openFragment(mCurrentFragment, mOperationstate);
        }

        if (lId == R.id.rb_acquisit_letter_credit||
                lId== R.id.rb_icon_acquisit_letter_credit)
        {
            if(mLetterofcredit==null)
            {
                mLetterofcredit = new AcquisitBasicInfoLetterofcreditFragment(mContext);
            }
            mrbAcquisitLetterCredit.setChecked(true);
            mrbAcquisitLetterCreditIcon.setChecked(true);
            openFragment(mCurrentFragment, mLetterofcredit);
        }
        if (lId == R.id.rb_acquisit_electronic_banking||
                lId== R.id.rb_icon_acquisit_electronic_banking)
        {
            if(mEssentialEbankfr==null)
            {
                mEssentialEbankfr = new AcquisitBasicInfoEbankFragment(mContext);
            }
            mrbAcquisitElectronicBanking.setChecked(true);
            mrbAcquisitElectronicBankingIcon.setChecked(true);
            openFragment(mCurrentFragment, mEssentialEbankfr);
        }
    }

    @Override
    public void initial()
    {
        // A child manager makes the section fragments live inside this fragment's lifecycle.
        mFragmentManager = getChildFragmentManager();
        mrbBaseSituation = (RadioButton) mvContent.findViewById(R.id.rb_base_situation);
        mrbBusinessCircumstance = (RadioButton) mvContent.findViewById(R.id.rb_business_circumstance);

        mrbAcquisitLetterCredit = (RadioButton) mvContent.findViewById(R.id.rb_acquisit_letter_credit);
        mrbAcquisitElectronicBanking = (RadioButton) mvContent.findViewById(R.id.rb_acquisit_electronic_banking);

        mrbBaseSituationIcon = (RadioButton) mvContent.findViewById(R.id.rb_icon_base_situation);
        mrbBusinessCircumstanceIcon  = (RadioButton) mvContent.findViewById(R.id.rb_icon_business_circumstance);
        mrbAcquisitLetterCreditIcon = (RadioButton) mvContent.findViewById(R.id.rb_icon_acquisit_letter_credit);
        mrbAcquisitElectronicBankingIcon = (RadioButton) mvContent.findViewById(R.id.rb_icon_acquisit_electronic_banking);

        // All eight buttons share this onClick, which tells them apart by id.
        mrbBaseSituation.setOnClickListener(this);
        mrbBusinessCircumstance.setOnClickListener(this);

        mrbAcquisitLetterCredit.setOnClickListener(this);
        mrbAcquisitElectronicBanking.setOnClickListener(this);


        mrbBaseSituationIcon.setOnClickListener(this);
        mrbBusinessCircumstanceIcon .setOnClickListener(this);

        mrbAcquisitLetterCreditIcon.setOnClickListener(this);
        mrbAcquisitElectronicBankingIcon.setOnClickListener(this);
    }

    @Override
    public AcquisitBasicInfo getSaveData()
    {
        // Reloads the parent record on every call. A stored row replaces whatever
        // mAcquisitBasicInfo held; otherwise the earlier object, or a new one keyed by the serial,
        // is used.
        List<AcquisitBasicInfo> listAcquist= MainApp.mDBMgr.gettAcquisitBasicInfo().query(new Object[]{mstrQuartAnspectId});
        if(listAcquist!=null&&listAcquist.size()>0){
            mAcquisitBasicInfo=listAcquist.get(0);
        }

        if(mAcquisitBasicInfo==null){
            mAcquisitBasicInfo=new AcquisitBasicInfo();
            mAcquisitBasicInfo.setSerialNo(mstrQuartAnspectId);
        }
        // Calls getSaveData on all four pages, so each must have been created; isCheckData reports
        // the first that was not.
        mAcquisitBasicInfo.setInfoOperationstate(mOperationstate.getSaveData());
        mAcquisitBasicInfo.setAcquisitBasicInfoChild(messentialInfofr.getSaveData());
        mAcquisitBasicInfo.setInfoLetterofcredit(mLetterofcredit.getSaveData());
        mAcquisitBasicInfo.setInfoEbank(mEssentialEbankfr.getSaveData());
        return mAcquisitBasicInfo;
    }

    /**
     * First reports a page that was never created, checking base, business state, letter of
     * credit and e-banking in that order. Then it runs each page's own check only while that page
     * is attached, so a page detached by a replace is skipped.
     */
    @Override
    public boolean isCheckData()
    {
        // Stays true, because each failing branch returns false directly.
        boolean falg = true;
        if (messentialInfofr == null)
        {
            mHandler.sendEmptyMessage(MSG_BASE_INFO_IS_NULL);
            return false;
        }
        if (mOperationstate == null)
        {
            mHandler.sendEmptyMessage(MSG_BUSINESS_STATUS_IS_NULL);
            return false;
        }
        if (mLetterofcredit == null)
        {
            mHandler.sendEmptyMessage(MSG_LETTER_CREDIT_IS_NULL);
            return false;
        }
        if (mEssentialEbankfr == null)
        {
            mHandler.sendEmptyMessage(MSG_E_BANK_IS_NULL);
            return false;
        }

        // A failing child check has already posted its own toast through its own handler before
        // returning false here.
        if (messentialInfofr.isAdded() && !messentialInfofr.isCheckData())
        {
            return false;
        }
        if (mOperationstate.isAdded() && !mOperationstate.isCheckData())
        {
            return false;
        }
        if (mLetterofcredit.isAdded() && !mLetterofcredit.isCheckData())
        {
            return false;
        }
        // The e-banking page's isCheckData is not called. Reaching here means all four pages exist
        // and the checks of the attached ones passed.
        return falg;
    }
    private AcquisitBasicInfo mAcquisitBasicInfo;
    /**
     * Codes for the handler below. They share values with the base page's codes, but each fragment
     * has its own handler, so the two sets do not mix.
     */
    private final int MSG_BASE_INFO_IS_NULL = 1;
    private final int MSG_BUSINESS_STATUS_IS_NULL = 2;
    private final int MSG_LETTER_CREDIT_IS_NULL = 3;
    private final int MSG_E_BANK_IS_NULL = 4;
    /**
     * Posts to the looper of the thread that constructs the fragment, so each toast appears after
     * isCheckData has returned false.
     */
    Handler  mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BASE_INFO_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_base_info_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BUSINESS_STATUS_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_business_status_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_LETTER_CREDIT_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_letter_credit_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_E_BANK_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_e_bank_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
            }


        }
    };

}
