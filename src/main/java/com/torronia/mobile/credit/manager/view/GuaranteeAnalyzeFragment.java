/*
 * Lists the guarantors for the current survey and shows one guarantor's details in a dialog.
 * initData() gets the shared GuarAndMortController, registers this fragment as its listener and
 * asks it to fetch data for the survey and change numbers kept in preferences. The list is filled
 * only when the controller calls update(1); update then reads rows from the local guarantee table
 * by survey number and hands them to the adapter. The adapter also receives this fragment.
 * showDetailDialog() builds a fresh dialog for the guarantor it is given.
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
import com.torronia.mobile.credit.manager.adapter.GuarAnalyzeAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.GuarAndMortController;
import com.torronia.mobile.credit.manager.dbm.helper.TGuaranteeAnalyze;
import com.torronia.mobile.credit.manager.domain.GuaranteeAnalyze;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

import java.util.List;

public class GuaranteeAnalyzeFragment extends Fragment implements LogicUtils<GuaranteeAnalyze>, GuarAndMortController.UpdateviewListener {

    private Context mContext;
    private View mviewRoot;
    private GuarAndMortController mGuarMortController;
    private ListView mlvGuaranteeAnalyze;
    private TGuaranteeAnalyze mtGuaranteeAnalyze;
    private List<GuaranteeAnalyze> mlistGuaranteeData;
    private GuarAnalyzeAdapter mGuaranteeAdapter;
    private Dialog mdgGuaranteeDetail;
    /**
     * Both values come from preferences in initData(). The fetch uses both, but the local query in
     * update() uses only mstrSerialNo.
     */
    private String mstrSerialNo, mstrSurveyChangeNo;

    /**
     * Used by the framework when it recreates the fragment. mContext is then taken from the
     * activity in onCreateView.
     */
    public GuaranteeAnalyzeFragment() {
    }

    /**
     * mContext is needed by the controller, the adapter and the detail dialog.
     */
    public GuaranteeAnalyzeFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed before initData(), because the controller, adapter and dialog all take mContext.
        if (mContext == null) {
            mContext = getActivity();
        }
        // A null root means the layout's root parameters are not resolved against the container.
        mviewRoot = inflater.inflate(R.layout.fragment_guar_analyze, null);
        initial();
        initData();
        return mviewRoot;
    }

    @Override
    public void initial() {
        mlvGuaranteeAnalyze = (ListView) mviewRoot.findViewById(R.id.lv_guar_analyze);
    }

    @Override
    public void initData() {
        // The constructor runs only while the field is null. The field is then replaced by
        // getInstance(), so registration and fetching act on the shared instance.
        if (mGuarMortController == null) {
            mGuarMortController = new GuarAndMortController(mContext);
        }
        mGuarMortController = GuarAndMortController.getInstance();
        // Registers this fragment so the controller can call update() when its data is ready.
        mGuarMortController.setmListener(this);
        mtGuaranteeAnalyze = MainApp.mDBMgr.gettGuaranteeAnalyze();
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
        mstrSurveyChangeNo = MainApp.getInstance().getSharePreferencesValue("CHANGEID");
        // Starts the fetch. The list stays empty until update(1) arrives.
        mGuarMortController.getGuarAndMort(mstrSerialNo, mstrSurveyChangeNo);
        mGuaranteeAdapter = new GuarAnalyzeAdapter(mContext, this);
        mlvGuaranteeAnalyze.setAdapter(mGuaranteeAdapter);
    }

    @Override
    public GuaranteeAnalyze getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * Each call builds a new dialog from the given row before showing it. Touches outside the
     * dialog do not cancel it, so the cancel button is the way to close it.
     */
    public void showDetailDialog(GuaranteeAnalyze guarAnalyze) {
        initDetailDialog(guarAnalyze);
        mdgGuaranteeDetail.show();
        //要设置触摸dialog外面的控件没反应
        mdgGuaranteeDetail.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lparams = mdgGuaranteeDetail.getWindow().getAttributes();
        mdgGuaranteeDetail.getWindow().setAttributes(lparams);
    }

    /**
     * Every field is passed through Datautils.wrap before display, for each of the nine values.
     */
    private void initDetailDialog(GuaranteeAnalyze guarAnalyze) {
        mdgGuaranteeDetail = new Dialog(mContext, R.style.style_config_dialog);
        View ldgView = LayoutInflater.from(mContext).inflate(R.layout.dialog_guar_details, null);
        mdgGuaranteeDetail.setContentView(ldgView);
        TextView ltvDetailName = (TextView)ldgView.findViewById(R.id.tv_detail_guar_name);
        TextView ltvDetailID = (TextView)ldgView.findViewById(R.id.tv_deatil_guar_identity);
        TextView ltvDetailRelation = (TextView)ldgView.findViewById(R.id.tv_detail_guar_relation);
        TextView ltvDetailPhone = (TextView)ldgView.findViewById(R.id.tv_detail_guar_phone);
        TextView ltvDetailPosition = (TextView)ldgView.findViewById(R.id.tv_detail_guar_position);
        TextView ltvDetailNetAssets = (TextView)ldgView.findViewById(R.id.tv_detail_guar_netAssets);
        TextView ltvDetailIncome = (TextView)ldgView.findViewById(R.id.tv_detail_guar_income);
        TextView ltvDetailCredit = (TextView)ldgView.findViewById(R.id.tv_detail_guar_creditAmount);
        TextView ltvDetailNote = (TextView)ldgView.findViewById(R.id.tv_detail_guar_note);
        Button lbtnDetailCancel = (Button)ldgView.findViewById(R.id.btn_detail_guar_cancel);
        lbtnDetailCancel.setOnClickListener(mDetailListener);
        ltvDetailName.setText(Datautils.wrap(guarAnalyze.getName()));
        ltvDetailID.setText(Datautils.wrap(guarAnalyze.getIdentity()));
        ltvDetailRelation.setText(Datautils.wrap(guarAnalyze.getRelation()));
        ltvDetailPhone.setText(Datautils.wrap(guarAnalyze.getPhone()));
        ltvDetailPosition.setText(Datautils.wrap(guarAnalyze.getPosition()));
        ltvDetailNetAssets.setText(Datautils.wrap(guarAnalyze.getNetAssets()));
        ltvDetailIncome.setText(Datautils.wrap(guarAnalyze.getIncome()));
        ltvDetailCredit.setText(Datautils.wrap(guarAnalyze.getCreditAmount()));
        ltvDetailNote.setText(Datautils.wrap(guarAnalyze.getNote()));
    }

    /**
     * Shared by every dialog built here. It dismisses whichever dialog mdgGuaranteeDetail
     * currently refers to, and only if that dialog is showing.
     */
    private View.OnClickListener mDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mdgGuaranteeDetail.isShowing()) {
                mdgGuaranteeDetail.dismiss();
            }
        }
    };

    /**
     * Only operate 1 triggers a reload; any other value is ignored. The rows are read by survey
     * number alone, then passed with the list view to the adapter.
     */
    @Override
    public void update(int operate) {
        if (operate == 1) {
            mlistGuaranteeData = mtGuaranteeAnalyze.query(new Object[]{mstrSerialNo});
            mGuaranteeAdapter.update(mlistGuaranteeData, mlvGuaranteeAnalyze);
        }
    }
}
