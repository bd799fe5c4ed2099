/*
 * Shows the guarantee records of the current acquisition in a list and opens one record in a modal
 * detail dialog on request. onCreateView inflates the layout, binds the list to a
 * LoanGuaranteeInfoAdapter that receives this fragment, and registers the fragment as listener on
 * the LoanGuaranteeInfoController. The list stays empty until update is called with type 1. That
 * call queries the guarantee table by the serial number read in initData and hands the rows to the
 * adapter.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.LoanGuaranteeInfoAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.LoanGuaranteeInfoController;
import com.torronia.mobile.credit.manager.dbm.helper.TLoanGuaranteeInfo;
import com.torronia.mobile.credit.manager.domain.LoanGuaranteeInfo;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

/**
 * 担保信息fragment
 */
public class GuaranteeInfoFragment extends Fragment implements LogicUtils<LoanGuaranteeInfo>,LoanGuaranteeInfoController.UpdateviewListener {
    private final String TAG = "GuaranteeInfoFragment";
    
    private ListView mlvListview;
    private LoanGuaranteeInfoAdapter mLoanInfoAdapter;
    private LoanGuaranteeInfoController mLoanGuraraController;
    private TLoanGuaranteeInfo mTLoanGuaranteeInfo;
    private List<LoanGuaranteeInfo> mListLoanGuaranteeInfo;
    
    private Context mContext;
    private View mvContent;
    
    private Dialog mDialogLoanDetails;
    /** 担保详情 布局 */
    private View mvLoanDetails;

    /**
     * Acquisition serial number, read in initData from shared preferences under "ACQUISITNO"; it
     * is the only argument of the query in update.
     */
    private String mstrSerialNo;
    
    public GuaranteeInfoFragment(Context context){
        mContext=context;
    }

    /**
     * Used by the framework when it re-creates the fragment; the host activity then serves as the
     * context.
     */
    public GuaranteeInfoFragment(){
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The context has to be set before initial, because the adapter is built with it; a
        // fragment made with the no-argument constructor takes its activity here.
        if(mContext==null){
            mContext=getActivity();
        }
        mvContent = inflater.inflate(R.layout.fragment_warranty_information, container, false);
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initial() {
        mlvListview=(ListView) findViewBy(R.id.list_warranty_info_list);
        mLoanInfoAdapter=new LoanGuaranteeInfoAdapter(mContext,this);
        mlvListview.setAdapter(mLoanInfoAdapter);
    }

    private View findViewBy(int id) {
        return mvContent.findViewById(id);
    }

    @Override
    public void initData() { 
        // update relies on this value and on the table helper below, so it works only after this
        // method has run.
        mstrSerialNo=MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
        mTLoanGuaranteeInfo=MainApp.mDBMgr.gettLoanGuaranteeInfo();
        // The shared controller instance is used when one exists, otherwise one is made with this
        // fragment's context; registering this fragment lets the controller reach it through
        // UpdateviewListener.
        mLoanGuraraController=LoanGuaranteeInfoController.getInstance();
        if(mLoanGuraraController==null){
            mLoanGuraraController = new LoanGuaranteeInfoController(mContext);
        }
        mLoanGuraraController.setmListener(this);
    }
    
    public void showDetailDialog(LoanGuaranteeInfo acquisition) {
        if (acquisition != null) {
            initLoanDetail(acquisition);
            // Each call inflates a new detail layout and creates a new dialog; the field keeps
            // only the newest one, and that is the dialog the cancel button dismisses.
            mDialogLoanDetails = new Dialog(mContext, R.style.style_config_dialog);
            mDialogLoanDetails.setContentView(mvLoanDetails);
            mDialogLoanDetails.show();
            mDialogLoanDetails.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lparams = mDialogLoanDetails.getWindow().getAttributes();
            mDialogLoanDetails.getWindow().setAttributes(lparams);
        }
    }

    /**
     * 初始化担保详情
     */
    private void initLoanDetail(LoanGuaranteeInfo acquisition) {
        // Inflated without a parent because it becomes the dialog's content view.
        mvLoanDetails = LayoutInflater.from(mContext).inflate(R.layout.dialog_warray_details, null);
        Button lbtnCancle = (Button) mvLoanDetails.findViewById(R.id.btn_loan_cancel);
        // The pairing of getters and view ids below decides what each row shows; only the loan
        // amount goes through Datautils.fomat with the "0.00" pattern, every other value goes
        // through Datautils.wrap.
        setText(mvLoanDetails.findViewById(R.id.tv_loan_organizationcode), acquisition.getLoanAccount());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_organizationname), acquisition.getCustomerName());
        setMoneyText(mvLoanDetails.findViewById(R.id.tv_loan_loanaccount), acquisition.getLoanAmount());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_customeridcardno), acquisition.getLoanBalance());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_customername), acquisition.getLoanDate());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_loanamount), acquisition.getMaturityDate());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_loanbalance), acquisition.getWarrantyCertificateNo());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_interestamount), acquisition.getGuarantorName());
        
        lbtnCancle.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mDialogLoanDetails.dismiss();
        }
    };

    /**
     * Returns null, and isCheckData returns false; this fragment only displays data and supplies
     * nothing to save or validate.
     */
    @Override
    public LoanGuaranteeInfo getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }
    
    private void setText(View view, String value) {
        ((TextView) view).setText(Datautils.wrap((value)));
    }

    private void setMoneyText(View view, String value) {
        ((TextView) view).setText(Datautils.fomat(value + "", "0.00"));
    }

    @Override
    public void update(int dateType) {
        switch (dateType) {
            case 1:
                // Only type 1 reloads, fetching rows that match mstrSerialNo; the adapter check
                // covers a call that arrives before initial has run.
                mListLoanGuaranteeInfo=mTLoanGuaranteeInfo.query(new Object[]{mstrSerialNo});
                if(mLoanInfoAdapter!=null){
                    mLoanInfoAdapter.update(mListLoanGuaranteeInfo);
                }
                break;

            default:
                break;
        }
        
    }

    /**
     * Left empty: this fragment takes no action on dimiss.
     */
    @Override
    public void dimiss() {
        
    }
}
