/*
 * Shows and collects the basic section of a credit application: the fragment inflates its layout,
 * fills its spinners from dictionary tables, loads any stored record for a serial number kept in
 * shared preferences, and hands a filled BasicInfo back to callers. onCreateView runs init (view
 * lookup and spinner setup) before initData (controller, serial number, table, first update), and
 * update depends on both having run. Callers read the form through getSaveData, which first runs
 * isCheckData; each failed check posts a message code to mHandler, which shows the matching toast.
 * The controller can call update through the UpdateviewListener interface to reload the form from
 * the database.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.CreditBaiscInfoController;
import com.torronia.mobile.credit.manager.dbm.helper.TBasicInfo;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.domain.BasicInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.Organ;
import com.torronia.mobile.credit.manager.utils.ViewUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Listens for clicks so the calendar button can open a date picker, and implements
 * UpdateviewListener so the controller can call update to refresh the form.
 */
public class ApplyBasicInfoFragment extends Fragment implements View.OnClickListener,CreditBaiscInfoController.UpdateviewListener{
    /**
     * Message codes that isCheckData posts and mHandler.handleMessage matches to pick the toast
     * text; any code without a case reaches default and shows nothing.
     */
    private static final int MSG_BASIC_ORGANNAME_IS_NULL=1;
    private static final int MSG_BASIC_MARKETINGTYE_IS_NULL=3;
    private static final int MSG_BASIC_CLIENTYPE_IS_NULL=4;
    private static final int MSG_BASIC_LOANTYPE_IS_NULL=5;
    private static final int MSG_BASIC_PEOPLENUM_IS_NULL=6;
    private static final int MSG_BASIC_WHETHEREMPLOYEES_IS_NULL=7;
    private static final int MSG_BASIC_HOMEADDRESS_IS_NULL=8;
    private static final int MSG_BASIC_OPERATINGITEMS_IS_NULL=9;
    private static final int MSG_BASIC_MARITAL_OPERATINGPERIOD_IS_NULL=16;
    private static final int MSG_BASIC_APPLYPOPURSE_IS_NULL=17;
    private static final int MSG_BASIC_SALER_IS_NULL=18;
    private static final int MSG_BASIC_OPERATINGADDRESS_IS_NULL=18;
    private static final int MSG_BASIC_EXPECTEDTIME_IS_NULL=19;
    private static final int MSG_BASIC_APPLYMONEY_IS_NULL=20;
    private static final int MSG_BASIC_APPLYMONEY_IS_ZERO=24;
    private final String TAG="ApplyBasicInfoFragment";
    private View mvContent;// 视图
    private Context mContext;
    /**
     * The organ spinner holds Organ items and the other dictionary spinners hold DataDictionary
     * items; isCheckData and getSaveData cast the selections to those types.
     */
    private Spinner mspOrganName;
    private Spinner mspSaler;
    private Spinner mspMarketingType;
    private Spinner mspClientType;
    private Spinner mspLoanType;
    private Spinner mspWhetherBankEmployees;
    private EditText metAcceptNetwork;
    private EditText metAcceptPerson;
    //个人资料
    private EditText metPeopleNum;
    private EditText metPermanentAddress;
    private EditText metOperatingItems;
    private EditText metOperatingPeriod;
    private EditText metApplyPopurse;
    private EditText metOperatingAddress;
    /**
     * Filled by the date picker callback and by update, then read back as plain text by
     * isCheckData and getSaveData.
     */
    private TextView mtvExpectedTime;
    private EditText metApplyMoney;
    private EditText metMortgage;
    private EditText metBasicGuarantee;
    private EditText metCreditAdvice;
    //控制器
    private CreditBaiscInfoController mController;
    // 初始化更新数据需要使用到的对象
    private TBasicInfo mTBasicInfo;
    //这里的流水号是搜索条件
    private String mstrSerialNo;

    /**
     * Dictionary rows loaded by initSpinner; update maps stored description text back to spinner
     * positions through these same lists, so they must be loaded before update runs.
     */
    private List<Organ> mListOrganDictionary;
    private List<DataDictionary> mListBankEmployeeDictionary;
    private List<DataDictionary> mListSaleTypeDictionary;
    private List<DataDictionary> mListClientTypeDictionary;
    private List<DataDictionary> mListLoanTypeDictionary;
    private List<DataDictionary> mListSalerDictionary;
    private ImageButton imbtnSeeCalendar;
    //保存对象
    private BasicInfo mSaveBaseInfo;
    /**
     * Keeps the given context; when the fragment is built with the no-arg constructor,
     * onCreateView falls back to the host activity instead.
     */
    public ApplyBasicInfoFragment(Context context){
        mContext=context;
    }
    public ApplyBasicInfoFragment(){
    }
    /**
     * Inflates the layout, then runs init before initData, because update (reached from initData)
     * writes into the views that init looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mContext==null){
            mContext=getActivity();
        }
        mvContent = inflater.inflate(R.layout.fragment_apply_basic_info, container, false);
        init();
        initData();
        return mvContent;
    }

    /**
     * Looks up every input view in mvContent, so it must run after inflation; each view that
     * isCheckData, getSaveData or update reads later is found here.
     */
    private void init(){
        mspOrganName = (Spinner)mvContent.findViewById(R.id.sp_handle_network);
        mspSaler= (Spinner)mvContent.findViewById(R.id.sp_handle_marketing_people);
        metAcceptNetwork = (EditText) mvContent.findViewById(R.id.et_handle_accept_network);
        metAcceptPerson = (EditText)mvContent.findViewById(R.id.et_handle_accept_person);
        mspMarketingType= (Spinner)mvContent.findViewById(R.id.sp_handle_marketing_classification);
        mspClientType =(Spinner)mvContent.findViewById(R.id.sp_handle_client_type);
        mspLoanType =(Spinner)mvContent.findViewById(R.id.sp_handle_loan_type);
        metPeopleNum=(EditText)mvContent.findViewById(R.id.et_basic_people_num);
        mspWhetherBankEmployees =(Spinner)mvContent.findViewById(R.id.sp_basic_whether_bank_employees);
        metPermanentAddress=(EditText)mvContent.findViewById(R.id.et_permanent_address);
        metOperatingItems=(EditText)mvContent.findViewById(R.id.et_basic_operating_items);
        metOperatingPeriod=(EditText)mvContent.findViewById(R.id.et_basic_operating_period);
        metApplyPopurse=(EditText)mvContent.findViewById(R.id.et_basic_business_use);
        metOperatingAddress=(EditText)mvContent.findViewById(R.id.et_basic_operating_address);
        mtvExpectedTime=(TextView)mvContent.findViewById(R.id.tv_basic_expected_infotime);
        metApplyMoney=(EditText)mvContent.findViewById(R.id.et_basic_App_money);
        metMortgage=(EditText)mvContent.findViewById(R.id.et_basic_mortgage);
        metBasicGuarantee=(EditText)mvContent.findViewById(R.id.et_basic_guarantee);
        metCreditAdvice=(EditText)mvContent.findViewById(R.id.et_credit_advice);
        //禁止ScrollView对EditText的滑动事件进行拦截
        View[] views={metCreditAdvice};
        ViewUtils.disallowInterceptTouchEvent(views);
        imbtnSeeCalendar=(ImageButton)mvContent.findViewById(R.id.ivbtn_calendar);
        // The fragment itself handles this button's click, in onClick.
        imbtnSeeCalendar.setOnClickListener(this);
        initSpinner();
    }

    /**
     * Queries each dictionary category by its key and binds the result to its spinner; a null
     * result leaves that spinner without items, so its selection stays null and isCheckData
     * reports it as missing.
     */
    public void initSpinner(){
        TDataDictionary tDataDictionary= MainApp.mDBMgr.gettDataDictionary();
        mListOrganDictionary=MainApp.mDBMgr.gettOrgan().query(new Object[]{"department"});
        mListSaleTypeDictionary=tDataDictionary.query(new Object[]{"marketingtype"});
        mListClientTypeDictionary=tDataDictionary.query(new Object[]{"clienttype"});
        mListLoanTypeDictionary=tDataDictionary.query(new Object[]{"loantype"});
        mListBankEmployeeDictionary=tDataDictionary.query(new Object[]{"isornot"});
        if(mListOrganDictionary!=null){
            XmlSpinnerUtils.setOrganItems(mContext,mvContent,mListOrganDictionary,mspOrganName);
        }
       if(mListSalerDictionary!=null){
            XmlSpinnerUtils.setItems(mContext,mvContent,mListSalerDictionary,mspSaler);
        }
        if(mListSaleTypeDictionary!=null){
            XmlSpinnerUtils.setItems(mContext,mvContent,mListSaleTypeDictionary,mspMarketingType);
        }
        if(mListClientTypeDictionary!=null){
            XmlSpinnerUtils.setItems(mContext,mvContent,mListClientTypeDictionary,mspClientType);
        }
        if(mListLoanTypeDictionary!=null){
            XmlSpinnerUtils.setItems(mContext, mvContent, mListLoanTypeDictionary, mspLoanType);
        }
        if(mListBankEmployeeDictionary!=null){
           XmlSpinnerUtils.setItems(mContext, mvContent, mListBankEmployeeDictionary, mspWhetherBankEmployees);
        }
        mspOrganName.setBackgroundResource(R.drawable.selector_spinner_default);
        //经办人不可选
        mspSaler.setEnabled(false);
        mspSaler.setBackgroundResource(R.drawable.edit_text_input_normal);
    }
    /**
     * Sets the controller, serial number and table before calling update, which queries
     * mTBasicInfo with mstrSerialNo; update needs both fields set first.
     */
    private void initData(){
        //获取控制器实例
        mController=CreditBaiscInfoController.getInstance();
        if(mController==null){
            //如果为空就new个自己的
            mController=new CreditBaiscInfoController(mContext);
        }
        // Read once here, so changing the stored value later does not change which record this
        // fragment loads until initData runs again.
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SEARIALNO");
        mTBasicInfo = MainApp.mDBMgr.gettBasicInfo();
        // Registers this fragment so the controller can later call update to refresh the form.
        mController.setmListener(this);
        update();
    }

    /**
     * Returns null when isCheckData fails, so callers must check for null. Otherwise it copies
     * every field into mSaveBaseInfo and returns that same object. When update loaded a stored
     * row, that row is reused and overwritten in place. The spinner checks in isCheckData
     * guarantee non-null selections by the time the casts below run.
     */
    public BasicInfo getSaveData(){
        if(!isCheckData()){
            return null;
        }
        if(mSaveBaseInfo==null){
            mSaveBaseInfo=new BasicInfo();
        }
        // The display name comes from the item's toString and the code from the cast Organ, so the
        // organ spinner must hold Organ items.
        String organName=mspOrganName.getSelectedItem().toString();
        mSaveBaseInfo.setOrganName(organName);
        mSaveBaseInfo.setOrganNameCode(((Organ)mspOrganName.getSelectedItem()).getOrganCode());
        mSaveBaseInfo.setAcceptNetwork(metAcceptNetwork.getText().toString());
        mSaveBaseInfo.setAcceptPerson(metAcceptPerson.getText().toString());
        // The saler name and code come from shared preferences, not from the saler spinner, which
        // initSpinner disables.
        mSaveBaseInfo.setSalerCode(MainApp.getInstance().getSharePreferencesValue("loginId"));
        mSaveBaseInfo.setSaler(MainApp.getInstance().getSharePreferencesValue("XM"));
        // Each dictionary spinner supplies a description from toString and a code from the cast
        // DataDictionary, following the same pattern as the organ spinner above.
        String lstrMarketType=mspMarketingType.getSelectedItem().toString();
        mSaveBaseInfo.setMarketingType(lstrMarketType);
        mSaveBaseInfo.setMarketingTypeCode(((DataDictionary)mspMarketingType.getSelectedItem()).getCode());
        String lstrClientType = mspClientType.getSelectedItem().toString();
        mSaveBaseInfo.setClientType(lstrClientType);
        mSaveBaseInfo.setClientTypeCode(((DataDictionary)mspClientType.getSelectedItem()).getCode());
        String lstrLoanType = mspLoanType.getSelectedItem().toString();
        mSaveBaseInfo.setLoanType(lstrLoanType);
        mSaveBaseInfo.setLoanTypeCode(((DataDictionary)mspLoanType.getSelectedItem()).getCode());
        String lstrBankEmployee = mspWhetherBankEmployees.getSelectedItem().toString();
        mSaveBaseInfo.setBankEmployees(lstrBankEmployee);
        mSaveBaseInfo.setBankEmployeesCode(((DataDictionary)mspWhetherBankEmployees.getSelectedItem()).getCode());
        mSaveBaseInfo.setPeopleNum(Integer.parseInt(metPeopleNum.getText().toString()));
        mSaveBaseInfo.setResidentAddress(metPermanentAddress.getText().toString());
        mSaveBaseInfo.setOperatingItems(metOperatingItems.getText().toString());
        mSaveBaseInfo.setOperatingPeriod(metOperatingPeriod.getText().toString());
        // Text fields are stored as entered. Mortgage, guarantee and credit advice are never
        // checked by isCheckData and may be empty.
        mSaveBaseInfo.setApplyPopurse(metApplyPopurse.getText().toString()); mSaveBaseInfo.setOperatingAddress(metOperatingAddress.getText().toString());
        mSaveBaseInfo.setExpectedTime(mtvExpectedTime.getText().toString());
        mSaveBaseInfo.setApplyMoney(metApplyMoney.getText().toString());
        mSaveBaseInfo.setMortgage(metMortgage.getText().toString());
        mSaveBaseInfo.setGuaantee(metBasicGuarantee.getText().toString());
        mSaveBaseInfo.setCreditAdvice(metCreditAdvice.getText().toString());
        return mSaveBaseInfo;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Only the calendar button registers this listener; it opens a date picker that writes into
     * mtvExpectedTime.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivbtn_calendar:
                getDatePickerDialog(mtvExpectedTime).show();
                break;
        }
    }
    /**
     * Builds a picker that starts at today's date. On confirm, the chosen date is formatted and
     * written into tView, replacing its text. The dialog is returned unshown; onClick calls show.
     */
    DatePickerDialog getDatePickerDialog(final TextView tView){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Needs mContext to be set; onCreateView guarantees this even when the fragment was built
        // without a context.
        DatePickerDialog lDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Formats as year-month-day with zero padding; for example, month index 2 and day
                // 5 produce "-03-05" in the output.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                // Calendar and DatePicker both number months from 0, so the month passes through
                // unchanged. Hour and minute keep the current time, but the format drops them.
                c.set(year, month, day);
                String dateStr = sdf.format(c.getTime());
                tView.setText(dateStr);
            }
        }, year, month, day);
        return lDatePickerDialog;
    }
    /**
     * Checks fields in screen order and stops at the first failure, so one attempt posts one
     * message and shows one toast. It returns true only if every check passes. A spinner check
     * fails on no selection or on a selected item whose code is empty.
     */
    public Boolean isCheckData(){
        Boolean blnflag=true;
        //检查组织名称不能为空
        if(mspOrganName.getSelectedItem()==null||(((Organ) mspOrganName.getSelectedItem()).getOrganCode().isEmpty())){
            mHandler.sendEmptyMessage(MSG_BASIC_ORGANNAME_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        // The accept-person text is filled from preferences by update; this check posts the saler
        // message code.
        if(metAcceptPerson.getText()==null||Datautils.wrap(metAcceptPerson.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_SALER_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(mspMarketingType.getSelectedItem()==null||(((DataDictionary) mspMarketingType.getSelectedItem()).getCode().isEmpty())){
            mHandler.sendEmptyMessage(MSG_BASIC_MARKETINGTYE_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(mspClientType.getSelectedItem()==null||(((DataDictionary) mspClientType.getSelectedItem()).getCode().isEmpty())){
            mHandler.sendEmptyMessage(MSG_BASIC_CLIENTYPE_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(mspLoanType.getSelectedItem()==null||(((DataDictionary) mspLoanType.getSelectedItem()).getCode().isEmpty())){
            mHandler.sendEmptyMessage(MSG_BASIC_LOANTYPE_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(mspWhetherBankEmployees.getSelectedItem()==null||(((DataDictionary) mspWhetherBankEmployees.getSelectedItem()).getCode().isEmpty())){
            mHandler.sendEmptyMessage(MSG_BASIC_WHETHEREMPLOYEES_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        // Uses equals("") instead of isEmpty; both test for an empty string, so this check behaves
        // like the others.
        if(metPeopleNum.getText()==null||Datautils.wrap(metPeopleNum.getText().toString()).equals("")){
            mHandler.sendEmptyMessage(MSG_BASIC_PEOPLENUM_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(metPermanentAddress.getText()==null||Datautils.wrap(metPermanentAddress.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_HOMEADDRESS_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(metOperatingItems.getText()==null||Datautils.wrap(metOperatingItems.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_OPERATINGITEMS_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(metOperatingPeriod.getText()==null||Datautils.wrap(metOperatingPeriod.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_MARITAL_OPERATINGPERIOD_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(metApplyPopurse.getText()==null||Datautils.wrap(metApplyPopurse.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_APPLYPOPURSE_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(metOperatingAddress.getText()==null||Datautils.wrap(metOperatingAddress.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_OPERATINGADDRESS_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(mtvExpectedTime.getText()==null||Datautils.wrap(mtvExpectedTime.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_EXPECTEDTIME_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(metApplyMoney.getText()==null||Datautils.wrap(metApplyMoney.getText().toString()).isEmpty()){
            mHandler.sendEmptyMessage(MSG_BASIC_APPLYMONEY_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        // The amount is checked in three steps: empty text, text that does not parse, and a value
        // not above zero. For example, "abc" fails parsing and posts the empty-money code, "0"
        // parses to 0.0 and posts the zero code, and "1500.5" passes.
        double applyMoney;
        try{
            // Parses the same wrapped text that was tested for emptiness just above.
            applyMoney=Double.parseDouble( Datautils.wrap(metApplyMoney.getText().toString()));
        }catch(NumberFormatException e){
            mHandler.sendEmptyMessage(MSG_BASIC_APPLYMONEY_IS_NULL);
            blnflag=false;
            return blnflag;
        }
        if(applyMoney<=0d){
            mHandler.sendEmptyMessage(MSG_BASIC_APPLYMONEY_IS_ZERO);
            blnflag=false;
            return blnflag;
        }
        return blnflag;
    }
    /**
     *
     * 消息发送处理器
     *
     */
    Handler mHandler=new Handler(){
        // Runs from the message queue of the thread that created the fragment, so the toast
        // appears after isCheckData has returned rather than inside it; each handled code maps to
        // one string resource.
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_BASIC_ORGANNAME_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_organname_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_SALER_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_saler_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_MARKETINGTYE_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_marketingtype_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_CLIENTYPE_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_clienttype_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_LOANTYPE_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_loantype_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_WHETHEREMPLOYEES_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_whetheremployees_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_PEOPLENUM_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_peoplenum_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_HOMEADDRESS_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_permanentaddress_is_null),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_OPERATINGITEMS_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_operatingitem_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_MARITAL_OPERATINGPERIOD_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_operatingperiod_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_APPLYPOPURSE_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_applypopurse_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_EXPECTEDTIME_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_expectedtime_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_APPLYMONEY_IS_NULL:
                    Toast.makeText(mContext,getString(R.string.msg_basic_applymoney_error),Toast.LENGTH_SHORT).show();
                    break;
                case MSG_BASIC_APPLYMONEY_IS_ZERO:
                    Toast.makeText(mContext,getString(R.string.msg_basic_applymoney_is_zero),Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * Reloads the form from the first BasicInfo stored under mstrSerialNo; with no rows, every
     * field keeps its current value. It also adopts that row as mSaveBaseInfo, so a later
     * getSaveData overwrites the loaded object instead of creating a new one.
     */
    @Override
    public void update() {
        List<BasicInfo> listMyBankData = mTBasicInfo.query(new Object[]{mstrSerialNo});
        if (listMyBankData != null&&listMyBankData.size()>0) {
            mSaveBaseInfo=listMyBankData.get(0);
            if (mSaveBaseInfo!=null) {
                // Accept network and accept person always come from shared preferences, never from
                // the stored row.
                metAcceptNetwork.setText(MainApp.getInstance().getSharePreferencesValue("JGMC"));
                metAcceptPerson.setText(MainApp.getInstance().getSharePreferencesValue("XM"));
                String lstrtOrganName=mSaveBaseInfo.getOrganName();
                // Spinner positions are found by matching the stored description text against the
                // dictionary descriptions; null, empty or the literal text "null" leaves the
                // current selection unchanged.
                if(lstrtOrganName!=null&&!lstrtOrganName.isEmpty()&&!lstrtOrganName.equals("null")){
                    // Only the organ spinner is set with the animate flag; the other spinners use
                    // the one-argument call.
                    mspOrganName.setSelection(XmlSpinnerUtils.desOrgans(mListOrganDictionary).indexOf(lstrtOrganName),true);
                }
                String    lstrMarketType =mSaveBaseInfo.getMarketingType();
                if(lstrMarketType!=null&&!lstrMarketType.isEmpty()&&!lstrMarketType.equals("null")){
                    mspMarketingType.setSelection(XmlSpinnerUtils.descriptions(mListSaleTypeDictionary).indexOf(mSaveBaseInfo.getMarketingType()));
                }
                String lstrClientType=mSaveBaseInfo.getClientType();
                if(lstrClientType!=null&&!lstrClientType.isEmpty()&&!lstrClientType.equals("null")){
                    mspClientType.setSelection(XmlSpinnerUtils.descriptions(mListClientTypeDictionary).indexOf(mSaveBaseInfo.getClientType()));
                }
                String lstrLoanType=mSaveBaseInfo.getLoanType();
                if(lstrLoanType!=null&&!lstrLoanType.isEmpty()&&!lstrLoanType.equals("null")){
                    mspLoanType.setSelection(XmlSpinnerUtils.descriptions(mListLoanTypeDictionary).indexOf(mSaveBaseInfo.getLoanType()));
                }
                String lstrIsEmployee=mSaveBaseInfo.getBankEmployees();
                if(lstrIsEmployee!=null&&!lstrIsEmployee.isEmpty()&&!lstrIsEmployee.equals("null")){
                    mspWhetherBankEmployees.setSelection(XmlSpinnerUtils.descriptions(mListBankEmployeeDictionary).indexOf(mSaveBaseInfo.getBankEmployees()));
                }
                metPeopleNum.setText(String.valueOf(mSaveBaseInfo.getPeopleNum()));
                metPermanentAddress.setText(Datautils.wrap(mSaveBaseInfo.getResidentAddress()));
                metOperatingItems.setText(Datautils.wrap(mSaveBaseInfo.getOperatingItems()));
                metOperatingPeriod.setText(Datautils.wrap(mSaveBaseInfo.getOperatingPeriod()));
                metApplyPopurse.setText(Datautils.wrap(mSaveBaseInfo.getApplyPopurse()));
                metOperatingAddress.setText(Datautils.wrap(mSaveBaseInfo.getOperatingAddress()));
                mtvExpectedTime.setText(Datautils.wrap(mSaveBaseInfo.getExpectedTime()));
                metApplyMoney.setText(Datautils.wrap(mSaveBaseInfo.getApplyMoney()));
                metMortgage.setText(Datautils.wrap(mSaveBaseInfo.getMortgage()));
                metBasicGuarantee.setText(Datautils.wrap(mSaveBaseInfo.getGuaantee()));
                metCreditAdvice.setText(Datautils.wrap(mSaveBaseInfo.getCreditAdvice()));
            }
        }
    }

}
