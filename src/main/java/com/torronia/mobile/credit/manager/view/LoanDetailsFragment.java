/*
 * Lists loan records from the local database and opens a modal dialog with the full details of one
 * record. onCreateView settles the context, binds a LoanDetailsAdapter to the list and registers
 * this fragment on the LoanDetailsController, using the shared instance when one exists. update
 * with type 1 reloads every record into the adapter. showDetailDialog fills a fresh dialog from
 * the record it is given.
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
import com.torronia.mobile.credit.manager.adapter.LoanDetailsAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.LoanDetailsController;
import com.torronia.mobile.credit.manager.domain.LoanDetails;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

/**
 * 贷款详情查询
 */
public class LoanDetailsFragment extends Fragment implements LogicUtils<LoanDetails>,
LoanDetailsController.UpdateviewListener {
    
    private LoanDetailsAdapter mDetailsAdapter;
    private LoanDetailsController mDetailsController;
    /**
     * Rows from the latest type-1 update, kept after they are handed to the adapter.
     */
    private List<LoanDetails> mlistLoanDetails;
    private Context mContext;
    
    private View mvContent;
    private ListView mlvLoan;
    
    private Dialog mDialogLoanDetails;
    /** 贷款详情 布局 */
    private View mvLoanDetails;
    
    
    /**
     * Leaves mContext unset; onCreateView then takes the activity as the context.
     */
    public LoanDetailsFragment() {
    }
    
    public LoanDetailsFragment(Context context){
        mContext = context;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mvContent = inflater.inflate(R.layout.fragment_loan_details, container, false);
        // Done before initial and initData, because the adapter, the controller and later the
        // dialogs are all built with this context.
        if (mContext == null) {
            mContext = getActivity();
        }
        // initial has to run first, because initData attaches the adapter to the list view it
        // finds.
        initial();
        initData();
        return mvContent;
    }
    
    @Override
    public void initial() {
        mlvLoan=(ListView) mvContent.findViewById(R.id.lv_loan);
    }
    
    @Override
    public void initData() {
        mDetailsAdapter = new LoanDetailsAdapter(mContext,this);
        mlvLoan.setAdapter(mDetailsAdapter);
        
        mDetailsController = LoanDetailsController.getInstance();
        if(mDetailsController == null){
            mDetailsController = new LoanDetailsController(mContext);
        }
        mDetailsController.setmListener(this);
    }
    
    @Override
    public LoanDetails getSaveData() {
        return null;
    }
    
    @Override
    public boolean isCheckData() {
        return false;
    }
    
    private void setText(View view, String value) {
        ((TextView) view).setText(Datautils.wrap((value)));
    }

    /**
     * Used for amount, balance and interest, which go through Datautils.fomat with the "0.00"
     * pattern; all other fields go through Datautils.wrap.
     */
    private void setMoneyText(View view, String value) {
        ((TextView) view).setText(Datautils.fomat(value + "", "0.00"));
    }
    
    public void showDetailDialog(LoanDetails acquisition){
        if(acquisition!=null){
            // initLoanDetail must run first, because it sets mvLoanDetails, which the dialog then
            // takes as its content.
            initLoanDetail(acquisition);
            // Each call creates a new dialog, and the field holds only the newest one, which is
            // the dialog the cancel button closes.
            mDialogLoanDetails = new Dialog(mContext,R.style.style_config_dialog);
            mDialogLoanDetails.setContentView(mvLoanDetails);
            mDialogLoanDetails.show();
            // Taps outside the dialog don't dismiss it.
            mDialogLoanDetails.setCanceledOnTouchOutside(false);
        
            WindowManager.LayoutParams lparams = mDialogLoanDetails.getWindow().getAttributes();
            mDialogLoanDetails.getWindow().setAttributes(lparams);
        }
    }
    
    /**
     * 初始化贷款详情
     */
    private void initLoanDetail(LoanDetails acquisition) {
        // No parent is given because the view becomes the content of the dialog created
        // afterwards.
        mvLoanDetails = LayoutInflater.from(mContext).inflate(R.layout.dialog_loan_details, null);
        Button lbtnCancle = (Button) mvLoanDetails.findViewById(R.id.btn_loan_cancel);
        setText(mvLoanDetails.findViewById(R.id.tv_loan_organizationcode), acquisition.getOrganizationCode());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_organizationname), acquisition.getOrganizationName());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_loanaccount), acquisition.getLoanAccount());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_customeridcardno), acquisition.getCustomerIDCardNo());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_customername), acquisition.getCustomerName());
        setMoneyText(mvLoanDetails.findViewById(R.id.tv_loan_loanamount), acquisition.getLoanAmount());
        setMoneyText(mvLoanDetails.findViewById(R.id.tv_loan_loanbalance), acquisition.getLoanBalance());
        setMoneyText(mvLoanDetails.findViewById(R.id.tv_loan_interestamount), acquisition.getInterestAmount());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_loandate), acquisition.getLoanDate());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_maturitydate), acquisition.getMaturityDate());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_cleardate), acquisition.getClearDate());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_servicetype), acquisition.getServiceType());
        setText(mvLoanDetails.findViewById(R.id.tv_loan_guaranteeway), acquisition.getGuaranteeWay());
        
        lbtnCancle.setOnClickListener(mClickListener);
    }
    
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Closes the dialog built by the most recent showDetailDialog call.
            mDialogLoanDetails.dismiss();
        }
    };

    @Override
    public void update(int dateType) {
        switch (dateType) {
            case 1:
                // Type 1 reloads all loan records without a filter and passes the list view to the
                // adapter as well; other types are ignored.
                mlistLoanDetails = MainApp.mDBMgr.gettLoanDetails().query();
                mDetailsAdapter.update(mlistLoanDetails, mlvLoan);
                break;

            default:
                break;
        }
    }

}
