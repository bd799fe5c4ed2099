/*
 * Lists loan rate records from the local database. onCreateView inflates the layout and finds the
 * list in initial. initData then attaches a LoanDerivationRateAdapter and registers this fragment
 * with the LoanDerivationRateController. Rows appear only when update is called with type 1.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.LoanDerivationRateAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.LoanDerivationRateController;
import com.torronia.mobile.credit.manager.domain.LoanDerivationRate;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

public class LoanDerivationRateFragment extends Fragment implements LogicUtils<LoanDerivationRate>,
        LoanDerivationRateController.UpdateviewListener {

    private LoanDerivationRateAdapter mDetailsAdapter;
    private LoanDerivationRateController mDetailsController;
    private Context mContext;
    
    private View mvContent;
    private ListView mlvLoan;

    public LoanDerivationRateFragment() {
    }
    public LoanDerivationRateFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mvContent = inflater.inflate(R.layout.fragment_loan_derivation_rate, container, false);
        // initial must come first, because initData sets the adapter on the list view it finds.
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initial() {
        mlvLoan = (ListView) mvContent.findViewById(R.id.lv_rate);
    }

    @Override
    public void initData() {
        mDetailsAdapter = new LoanDerivationRateAdapter(mContext, this);
        mlvLoan.setAdapter(mDetailsAdapter);

        mDetailsController = LoanDerivationRateController.getInstance();
        // A new controller is made only when no shared instance exists.
        if (mDetailsController == null) {
            mDetailsController = new LoanDerivationRateController(mContext);
        }
        mDetailsController.setmListener(this);
    }

    /**
     * Returns null, and isCheckData returns false, since this screen only displays rows.
     */
    @Override
    public LoanDerivationRate getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void update(int dateType) {
        switch (dateType) {
            case 1:
                // Type 1 reloads every row of the rate table with no filter and passes the list
                // view along to the adapter; other types do nothing.
                mDetailsAdapter.update(MainApp.mDBMgr.gettLoanDerivationRate().query(), mlvLoan);
                break;

            default:
                break;
        }
    }

}
