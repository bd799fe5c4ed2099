/*
 * Edits and checks the inspection's analysis conclusion. Building the view binds the text field
 * and signature area, then fills the field from the stored conclusion with id 1. isCheckData
 * rejects empty text by posting a message to mHandler, which shows a short toast. getSaveData
 * returns nothing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.InspectionConclusion;
import com.torronia.mobile.credit.manager.utils.LogicUtils;

/**
 * 分析结论Fragment
 *
 */
public class ConclusAnalysisFragment extends Fragment implements LogicUtils<Void>, View.OnClickListener {
    private View mvContent;
    private EditText metConclusAnalysis;
    private LinearLayout mlinearExamineSignature;
    private ImageView mivExamineSignature;
    
    /**
     * Message code posted when the conclusion text is empty.
     */
    private final int MSG_CONCLUS_ANALYSIS_IS_NULL = 0X001;
    private Context mContext;
    /**
     * Keeps the given context so the toast can use it instead of the host activity.
     */
    public ConclusAnalysisFragment(Context context) {
        super();
        mContext = context;
    }
    public ConclusAnalysisFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated against the container without attaching, since the framework adds the view.
        mvContent = inflater.inflate(R.layout.fragment_analysis_conclus, container, false);
        initial();
        initData();
        return mvContent;
    }

    @Override
    public void initial() {
        metConclusAnalysis = (EditText) mvContent.findViewById(R.id.et_conclus_analysis);
        mlinearExamineSignature = (LinearLayout) mvContent.findViewById(R.id.linear_examine_signature);
        mivExamineSignature = (ImageView) mvContent.findViewById(R.id.iv_examine_signature);
        mlinearExamineSignature.setOnClickListener(this);
    }
	@Override
	public void initData() {
	    // Always reads the record with key 1.
	    InspectionConclusion mConclusion = MainApp.mDBMgr.gettInspectionConclusion().query(1L);
		// With no stored record the field keeps whatever the layout gives it.
		if(mConclusion != null) {
			metConclusAnalysis.setText(Datautils.wrap(mConclusion.getAnalysisConclusion()));
		}
	}

    @Override
    public Void getSaveData() {
        return null;
    }
    /**
     * The handler only translates the empty-text message into a toast; other codes are ignored.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_CONCLUS_ANALYSIS_IS_NULL:
                // Uses the constructor's context when present, otherwise the current activity.
                Toast.makeText(mContext != null ? mContext : getActivity(), getString(R.string.msg_conclus_conclusanalysis_is_no), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
            }
            super.handleMessage(msg);
        };
    };
    @Override
    public boolean isCheckData() {
        // Empty means no text, or text that Datautils.wrap turns into the empty string.
        if (metConclusAnalysis.getText() == null
                || Datautils.wrap(metConclusAnalysis.getText().toString()).equals("")) {
            // The warning is shown when the handler processes this message, not inside this call.
            mHandler.sendEmptyMessage(MSG_CONCLUS_ANALYSIS_IS_NULL);
            return false;
        }
        return true;
    }
    @Override
    public void onClick(View v) {
    }
}
