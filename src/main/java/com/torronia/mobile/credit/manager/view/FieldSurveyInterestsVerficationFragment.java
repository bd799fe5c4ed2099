/*
 * Shows and edits the interests-verification section of a field survey. When the view is created,
 * it inflates the layout and binds nine text fields. It then reads the survey type and serial
 * number from shared preferences, loads the stored survey and fills the fields, showing "0.00" for
 * empty amounts. Whenever one of the four amount fields loses focus, their sum goes into the
 * current-interests field and the share not from the father's assets goes into the own-proportion
 * field as a percentage. isCheckData posts a toast for the first empty required amount, and
 * getSaveData copies every field into a survey object of the subclass matching the survey type.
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
import com.torronia.mobile.credit.manager.dbm.helper.TFieldSurvey;
import com.torronia.mobile.credit.manager.domain.BusinessFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurveyInterestsVerfication;
import com.torronia.mobile.credit.manager.domain.PrivateSimplifiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.WorkingFieldSurvey;
import com.torronia.mobile.credit.manager.utils.ViewUtils;

/**
 * The fragment is its own focus listener, so leaving any of the four amount fields triggers
 * CalcProportion.
 */
public class FieldSurveyInterestsVerficationFragment extends Fragment implements View.OnFocusChangeListener {
    private final String TAG = "InterestsVerficationFragment";
    /**
     * Used for toasts; set by the one-argument constructor, or taken from the hosting activity in
     * onCreateView when still null.
     */
    private Context mContext;
    private View mvContent;
    private EditText metInitialAssets, metSelfAccumulation, metHomeTotal, metFatherAsset, metPresentRight,
            metSelfProportion,metVerification,metLoanUse,metReturnSource;
    /**
     * The code branches on the type values "1", "2" and "3", which select the business, working
     * and private simplified survey subclasses.
     */
    private String mstrCustomerType, mstrSerialNo;
    private FieldSurveyInterestsVerfication mFieldSurveyInterestsVerfication;
    /**
     * The survey loaded in initData; it stays null when none is stored, and getSaveData then
     * builds fresh objects.
     */
    private FieldSurvey mFieldSurveySaveData;
    private TFieldSurvey mTFieldSurvey;

    /**
     * Message codes, one per required amount field, that isCheckData posts to mHandler and
     * handleMessage turns into toasts.
     */
    private static final int MSG_HOME_SURVEY_INITIAL_ASSETS_IS_NULL = 1;
    private static final int MSG_HOME_SURVEY_SELF_ACCUMULATION_IS_NULL = 2;
    private static final int MSG_HOME_SURVEY_HOMETOTAL_IS_NULL = 3;
    private static final int MSG_HOME_SURVEY_FATHER_ASSET_IS_NULL = 4;

    public FieldSurveyInterestsVerficationFragment() {
    }

    public FieldSurveyInterestsVerficationFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the no-argument constructor no context was given, so the hosting activity supplies
        // it here.
        if (mContext == null) {
            mContext = getActivity();
        }
        mvContent = inflater.inflate(R.layout.fragment_field_survey_interests_verification,container,false);
        // init must run before initData, because initData reads mstrCustomerType set in init and
        // writes into the fields init binds.
        init();
        initData();
        return mvContent;
    }



    private void init(){
        metInitialAssets = (EditText) mvContent.findViewById(R.id.et_initial_assets);
        metSelfAccumulation = (EditText) mvContent.findViewById(R.id.et_self_accumulation);
        metHomeTotal = (EditText) mvContent.findViewById(R.id.et_home_total);
        metFatherAsset = (EditText) mvContent.findViewById(R.id.et_father_asset);
        metPresentRight = (EditText) mvContent.findViewById(R.id.et_present_right);
        metSelfProportion = (EditText) mvContent.findViewById(R.id.et_self_proportion);
        metVerification = (EditText) mvContent.findViewById(R.id.et_verification);
        metLoanUse = (EditText) mvContent.findViewById(R.id.et_loan_use);
        metReturnSource = (EditText) mvContent.findViewById(R.id.et_return_source);

        View[] mViews = {metReturnSource,metLoanUse,metVerification};
        ViewUtils.disallowInterceptTouchEvent(mViews);

        // Only the four input amounts get the listener; current interests and own proportion are
        // derived from them by CalcProportion.
        metInitialAssets.setOnFocusChangeListener(this);
        metSelfAccumulation.setOnFocusChangeListener(this);
        metHomeTotal.setOnFocusChangeListener(this);
        metFatherAsset.setOnFocusChangeListener(this);

        mstrCustomerType = MainApp.getInstance().getSharePreferencesValue("survey_type");
    }

    private void initData(){
        mTFieldSurvey = MainApp.mDBMgr.gettFieldSurvey();
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
        // The stored survey is looked up by survey type with the serial number as the query
        // argument.
        mFieldSurveySaveData = mTFieldSurvey.query(mstrCustomerType,new Object[]{mstrSerialNo});
        if(mFieldSurveySaveData!=null){
            // Each type keeps this section inside a different survey subclass, so the loaded
            // object is cast to the subclass matching the type before the section is read.
            if (mstrCustomerType.equals("1")){
                BusinessFieldSurvey lBusinessFieldSurvey = (BusinessFieldSurvey) mFieldSurveySaveData;
                mFieldSurveyInterestsVerfication = lBusinessFieldSurvey.getFieldSurveyInterestsVerfication();
            }
            if (mstrCustomerType.equals("2")) {
                WorkingFieldSurvey lWorkingFieldSurvey = (WorkingFieldSurvey) mFieldSurveySaveData;
                mFieldSurveyInterestsVerfication = lWorkingFieldSurvey.getFieldSurveyInterestsVerfication();
            }
            if (mstrCustomerType.equals("3")) {
                PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = (PrivateSimplifiedFieldSurvey) mFieldSurveySaveData;
                mFieldSurveyInterestsVerfication = lPrivateSimplifiedFieldSurvey.getFieldSurveyInterestsVerfication();
            }
            // Runs only when a stored survey exists; otherwise the fields keep whatever the layout
            // gives them.
            initVerfication();
        }
    }

    private void initVerfication(){
        // Empty amounts are shown as "0.00" so they parse later, while the three free-text fields
        // at the end are shown as stored, possibly empty.
        String lstrInitialAssets = Datautils.wrap(mFieldSurveyInterestsVerfication.getInitialAssets());
        metInitialAssets.setText(lstrInitialAssets.isEmpty()?"0.00":lstrInitialAssets);
        String lstrSelfAccumulation = Datautils.wrap(mFieldSurveyInterestsVerfication.getDuringMyAccumulation());
        metSelfAccumulation.setText(lstrSelfAccumulation.isEmpty()?"0.00":lstrSelfAccumulation);
        String lstrHomeTotal = Datautils.wrap(mFieldSurveyInterestsVerfication.getFamilyAccumulation());
        metHomeTotal.setText(lstrHomeTotal.isEmpty()?"0.00":lstrHomeTotal);
        String lstrFatherAsset= Datautils.wrap(mFieldSurveyInterestsVerfication.getFatherAssets());
        metFatherAsset.setText(lstrFatherAsset.isEmpty()?"0.00":lstrFatherAsset);
        String lstrPresentRight= Datautils.wrap(mFieldSurveyInterestsVerfication.getCurrentInterests());
        metPresentRight.setText(lstrPresentRight.isEmpty()?"0.00":lstrPresentRight);
        String lstrSelfProportion= Datautils.wrap(mFieldSurveyInterestsVerfication.getOwnAccumulationAccounted());
        metSelfProportion.setText(lstrSelfProportion.isEmpty()?"0.00":lstrSelfProportion);
        metVerification.setText(Datautils.wrap(mFieldSurveyInterestsVerfication.getProving()));
        metLoanUse.setText(Datautils.wrap(mFieldSurveyInterestsVerfication.getFundingGapAnalysis()));
        metReturnSource.setText(Datautils.wrap(mFieldSurveyInterestsVerfication.getRepaymentSource()));
    }

    public Boolean isCheckData() {
        Boolean isCheck = true;
        // The checks are chained with else-if, so they stop at the first empty field and at most
        // one message is posted per call, in the order initial assets, self accumulation, home
        // total, father asset.
        if (metInitialAssets.getText() == null || metInitialAssets.getText().toString().equals("")) {
            mHandler.sendEmptyMessage(MSG_HOME_SURVEY_INITIAL_ASSETS_IS_NULL);
            isCheck = false;
        } else if (metSelfAccumulation.getText() == null || metSelfAccumulation.getText().toString().equals("")) {
            mHandler.sendEmptyMessage(MSG_HOME_SURVEY_SELF_ACCUMULATION_IS_NULL);
            isCheck = false;
        } else if (metHomeTotal.getText() == null || metHomeTotal.getText().toString().equals("")) {
            mHandler.sendEmptyMessage(MSG_HOME_SURVEY_HOMETOTAL_IS_NULL);
            isCheck = false;
        } else if (metFatherAsset.getText() == null || metFatherAsset.getText().toString().equals("")) {

            mHandler.sendEmptyMessage(MSG_HOME_SURVEY_FATHER_ASSET_IS_NULL);
            isCheck = false;
        }

        return isCheck;
    }

    public FieldSurvey getSaveData() {
        // With nothing loaded, a plain survey and a new section are created; the plain survey is
        // replaced below when the type is "1", "2" or "3".
        if (mFieldSurveySaveData == null) {
            mFieldSurveySaveData = new FieldSurvey();
            mFieldSurveyInterestsVerfication = new FieldSurveyInterestsVerfication();
        }
        mFieldSurveyInterestsVerfication.setInitialAssets(metInitialAssets.getText().toString());
        mFieldSurveyInterestsVerfication.setDuringMyAccumulation(metSelfAccumulation.getText().toString());
        mFieldSurveyInterestsVerfication.setFamilyAccumulation(metHomeTotal.getText().toString());
        mFieldSurveyInterestsVerfication.setFatherAssets(metFatherAsset.getText().toString());
        mFieldSurveyInterestsVerfication.setCurrentInterests(metPresentRight.getText().toString());
        mFieldSurveyInterestsVerfication.setOwnAccumulationAccounted(metSelfProportion.getText().toString());
        mFieldSurveyInterestsVerfication.setProving(metVerification.getText().toString());
        mFieldSurveyInterestsVerfication.setFundingGapAnalysis(metLoanUse.getText().toString());
        mFieldSurveyInterestsVerfication.setRepaymentSource(metReturnSource.getText().toString());

        // A new subclass object holding only this section is built each time, so other sections of
        // the loaded survey are not part of the returned object.
        if (mstrCustomerType.equals("1")) {
            BusinessFieldSurvey lBusinessFieldSurvey = new BusinessFieldSurvey();
            lBusinessFieldSurvey.setFieldSurveyInterestsVerfication(mFieldSurveyInterestsVerfication);
            mFieldSurveySaveData = lBusinessFieldSurvey;
        }
        if (mstrCustomerType.equals("2")) {
            WorkingFieldSurvey lWorkingFieldSurvey = new WorkingFieldSurvey();
            lWorkingFieldSurvey.setFieldSurveyInterestsVerfication(mFieldSurveyInterestsVerfication);
            mFieldSurveySaveData = lWorkingFieldSurvey;
        }
        if (mstrCustomerType.equals("3")) {
            PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = new PrivateSimplifiedFieldSurvey();
            lPrivateSimplifiedFieldSurvey.setFieldSurveyInterestsVerfication(mFieldSurveyInterestsVerfication);
            mFieldSurveySaveData = lPrivateSimplifiedFieldSurvey;
        }
        return mFieldSurveySaveData;
    }

    /**
     * Turns each validation code into a short toast with the matching string resource; codes not
     * listed are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_HOME_SURVEY_INITIAL_ASSETS_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_initial_assets), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_HOME_SURVEY_SELF_ACCUMULATION_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_self_accumulation), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_HOME_SURVEY_HOMETOTAL_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_home_total), Toast.LENGTH_SHORT).show();
                    break;

                case MSG_HOME_SURVEY_FATHER_ASSET_IS_NULL:
                    Toast.makeText(mContext, getString(R.string.msg_father_asset), Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    @Override
    public void onFocusChange(View view, boolean b) {
        // b is false when the field loses focus, which is the only time the derived values are
        // recalculated.
        if (!b) {
            try {
                CalcProportion();
            } catch (NumberFormatException e) {
                // Incomplete numbers are left as typed until they can be parsed.
            }
        }
    }

    /**
     * Parses the four amounts, treating empty text as 0, then writes their sum to the
     * current-interests field and the non-father share to the own-proportion field. Non-numeric
     * text throws NumberFormatException during parsing, before either field is written, and
     * onFocusChange swallows it.
     */
    void CalcProportion() {
        String lstrInitialAssets = Datautils.wrap(metInitialAssets.getText().toString());
        lstrInitialAssets = lstrInitialAssets.isEmpty()?"0.00":lstrInitialAssets;
        double ldInitialAssets  = Double.parseDouble(lstrInitialAssets);
        String lstrSelfAccumulation = Datautils.wrap(metSelfAccumulation.getText().toString());
        lstrSelfAccumulation = lstrSelfAccumulation.isEmpty()?"0.00":lstrSelfAccumulation;
        double ldSelfAccumulation  = Double.parseDouble(lstrSelfAccumulation);
        String lstrHomeTotal = Datautils.wrap(metHomeTotal.getText().toString());
        lstrHomeTotal = lstrHomeTotal.isEmpty()?"0.00":lstrHomeTotal;
        double ldHomeTotal  = Double.parseDouble(lstrHomeTotal);
        String strFatherAsset = Datautils.wrap(metFatherAsset.getText().toString());
        strFatherAsset = strFatherAsset.isEmpty()?"0.00":strFatherAsset;
        double ldFatherAsset  = Double.parseDouble(strFatherAsset);

        // Example: initial 100, self 200, home 300 and father 400 give a sum of 1000.
        double ldDoubleSum = ldInitialAssets + ldSelfAccumulation + ldHomeTotal + ldFatherAsset;

        // String.valueOf on a double gives text such as "1000.0", not the two-decimal form used
        // for the proportion.
        metPresentRight.setText(String.valueOf(ldInitialAssets + ldSelfAccumulation + ldHomeTotal + ldFatherAsset));

        // Share of the total not coming from the father's assets, as a percentage
        if(ldDoubleSum!=0.00){
            // Example: sum 1000 and father 400 give (1000 - 400) / 1000 * 100 = 60, formatted with
            // the pattern "0.00".
            metSelfProportion.setText(Datautils.fomat(Double.valueOf((ldDoubleSum-ldFatherAsset)/ldDoubleSum*100), "0.00"));
        }else{
            // A zero sum would make the division give NaN, so the proportion is cleared instead.
            metSelfProportion.setText("");
        }

    }
}
