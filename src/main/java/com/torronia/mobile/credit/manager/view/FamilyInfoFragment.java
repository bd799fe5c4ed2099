/*
 * Shows and edits the family members stored under the current application or survey serial number.
 * onCreateView wires the list buttons, reads that serial number from shared preferences according
 * to the host activity, and loads the members from the family table into the list adapter. New and
 * Edit open a freshly inflated form dialog whose spinners are filled from the data dictionary.
 * Save validates the form, copies it into a FamilyInfo and hands it to ApplyFamilyController. The
 * fragment registers itself as the controller's listener, and its update callback re-queries the
 * table, refreshes the list and closes the form. Every user-facing warning goes through mHandler
 * as a toast.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.FamilyInfoAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.ApplyFamilyController;
import com.torronia.mobile.credit.manager.dbm.helper.TDataDictionary;
import com.torronia.mobile.credit.manager.dbm.helper.TFamilyInfo;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.FamilyInfo;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Implements UpdateviewListener so the controller can call update after a record is added, edited
 * or deleted.
 */
public class FamilyInfoFragment extends Fragment implements View.OnClickListener, ApplyFamilyController.UpdateviewListener {

	private final String TAG = "FamilyInfoFragment";

	private Context mContext;
	private View mvContent;

	private FamilyInfoAdapter mFamilyInfoAdapter;
	/**
	 * Family table helper; initData sets it, and isCheckApplicantData uses it for its applicant
	 * lookup.
	 */
	private TFamilyInfo mTFamilyInfo;

	/**
	 * Rows for mstrSerialNo as last queried; mintIndex indexes into it, and update replaces it
	 * after each change.
	 */
	private List<FamilyInfo> mListFamilyInfo;

	/**
	 * Record the next save or delete acts on: null for a new member (getSaveData then creates
	 * one), or the list element itself when editing or deleting, so an edit changes that element
	 * in place.
	 */
	private FamilyInfo mSaveFamilyInfo;

	/** mstrOperateTag：操作Tag */
	private String mstrOperateTag;

	/**
	 * Key for every family query; it stays null when the host activity is none of the three types
	 * checked in initData.
	 */
	private String mstrSerialNo;

	/** 操作：０：新建；１：修改 */
	private int mintOperate;
	/** mintIndex：Listview当前选中项Index */
	private int mintIndex;

	private final int INT_NEW = 0;
	private final int INT_EDIT = 1;
	private final int INT_DEL = 2;

	/********************** 控件 Start **********************/
	private ListView mlvFamilyInfo;
	private Button mbtnFamilyInfoNew;
	private Button mbtnFamilyInfoEdit;
	private Button mbtnFamilyInfoDelete;
	
	private ApplyFamilyController mApplyFamilyController;

	/********************** 新建/修改 控件 Start **********************/
	private Dialog mDialogNewFamilyInfo;
	private View mDialogview;

	private TextView mtvDialogTitle;

	private Button mbtnCancel;
	private Button mbtnSave;

	private EditText metNewName;
	private EditText metNewIdNum;
	private TextView mtvNewAge;
	private TextView mtvNewSex;
	private Spinner mspNewSex;
	private Spinner mspNewHealth;
	private Spinner mspNewDegree;
	private Spinner mspNewHouseholder;
	private Spinner mspNewNation;
	private Spinner mspNewMaritalStatus;
	private Spinner mspNewPosition;

	private EditText metNewUnit;

	private Spinner mspNewRole;

	private EditText metNewPhone;
	/********************** 新建/修改 控件 End **********************/

	/********************** 新建/修改 数据源 Start **********************/
	private List<DataDictionary> mNewSexList;
	private List<DataDictionary> mNewHealthList;
	private List<DataDictionary> mNewDegreeList;
	private List<DataDictionary> mNewHouseholderList;
	private List<DataDictionary> mNewNationList;
	private List<DataDictionary> mNewMaritalStatusList;
	private List<DataDictionary> mNewPositionList;
	private List<DataDictionary> mNewRoleList;
	/********************** 新建/修改 数据源 End **********************/

	/********************** 提示 Start **********************/
	private static final int MSG_FAMILY_NAME_IS_NULL = 1;
	private static final int MSG_FAMILY_IDNUM_IS_NULL = 2;
	private static final int MSG_FAMILY_IDNUM_ERREO_LENGTH = 3;
	private static final int MSG_FAMILY_UNIT_IS_NULL = 4;
	private static final int MSG_FAMILY_PHONE_IS_NULL = 5;
	private static final int MSG_FAMILY_PHONE_ERROR_CODE = 6;
	private static final int MSG_FAMILY_SEX_ERROR_CODE = 7;
	private static final int MSG_FAMILY_HEALTH_ERROR_CODE = 8;
	private static final int MSG_FAMILY_DEGREE_ERROR_CODE = 9;
	private static final int MSG_FAMILY_HOUSEHOLDER_ERROR_CODE = 16;
	private static final int MSG_FAMILY_NATION_ERROR_CODE = 17;
	private static final int MSG_FAMILY_MARITAL_ERROR_CODE = 18;
	private static final int MSG_FAMILY_POSITION_ERROR_CODE = 19;
	private static final int MSG_FAMILY_ROLE_ERROR_CODE = 20;
	private static final int MSG_FAMILY_APPLICANT_EXITS = 21;
	private static final int MSG_FAMILY_SELECT_IS_NULL = 22;
	private static final int MSG_FAMILY_APPLICANT_NOT_DEL = 23;
	private static final int MSG_FAMILY_APPLICANT_IS_NULL = 24;
	private static final int MSG_FAMILY_APPLICANT_SPOUSE_IS_NULL = 25;

	/**
	 * Each warning is posted as an empty message and shown as a short toast when this handler
	 * runs, so validation code only sends a code; unknown codes are ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_FAMILY_NAME_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_family_name_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_IDNUM_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_idnumber_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_IDNUM_ERREO_LENGTH:
				Toast.makeText(mContext, getString(R.string.msg_idnumber_len_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_UNIT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_family_unit_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_PHONE_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_family_phone_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_PHONE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_phone_len_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_SEX_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_connect_service_exception), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_HEALTH_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_health_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_DEGREE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_degree_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_HOUSEHOLDER_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_householder_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_NATION_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_nation_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_MARITAL_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_marital_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_POSITION_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_position_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_ROLE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_family_role_is_error), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_APPLICANT_EXITS:
				Toast.makeText(mContext, getString(R.string.msg_family_aplicant_exits), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_SELECT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_family_select_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_APPLICANT_NOT_DEL:
				Toast.makeText(mContext, getString(R.string.msg_family_applicant_not_del), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_APPLICANT_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_family_applicant_is_null), Toast.LENGTH_SHORT).show();
				break;
			case MSG_FAMILY_APPLICANT_SPOUSE_IS_NULL:
				Toast.makeText(mContext, getString(R.string.msg_family_applicant_spouse_is_null), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/********************** 提示 End **********************/

	public FamilyInfoFragment(Context context, Boolean states) {
		this.mContext = context;
		mApplyFamilyController = ApplyFamilyController.getInstance();
		if(mApplyFamilyController == null){
			mApplyFamilyController = new ApplyFamilyController(mContext);
		}
	}

	public FamilyInfoFragment(Context context) {
		this.mContext = context;
	}

	public FamilyInfoFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When the fragment is created through a constructor that takes no context, the host
		// activity is used instead.
		if (mContext == null) {
			mContext = getActivity();
		}
		mvContent = inflater.inflate(R.layout.fragment_family_information, container, false);

		// init must run before initData, because initData sets the adapter on the list view that
		// init looks up.
		init();

		initData();

		return mvContent;
	}

	private void init() {
		mbtnFamilyInfoNew = (Button) mvContent.findViewById(R.id.btn_family_info_new);
		mbtnFamilyInfoDelete = (Button) mvContent.findViewById(R.id.btn_family_info_delete);
		mbtnFamilyInfoEdit = (Button) mvContent.findViewById(R.id.btn_family_info_edit);
		mlvFamilyInfo = (ListView) mvContent.findViewById(R.id.list_family_info_item);

		mbtnFamilyInfoNew.setOnClickListener(this);
		mbtnFamilyInfoDelete.setOnClickListener(this);
		mbtnFamilyInfoEdit.setOnClickListener(this);

		mlvFamilyInfo.setSelector(R.drawable.selector_bg_listview_item);

		/********************** 获取操作参数 Start **********************/
		mstrOperateTag = getActivity().getIntent().getStringExtra("PARAM");

		// In browse mode, or when hosted by the survey screen, all three buttons are hidden;
		// INVISIBLE keeps their layout space, and with no buttons the list can only be tapped for
		// selection.
		if ((mstrOperateTag != null && mstrOperateTag.equals("BROWSE")) || getActivity() instanceof CreditSurveyActivity) {
			mbtnFamilyInfoNew.setVisibility(View.INVISIBLE);
			mbtnFamilyInfoEdit.setVisibility(View.INVISIBLE);
			mbtnFamilyInfoDelete.setVisibility(View.INVISIBLE);
		}
		/********************** 获取操作参数 End **********************/

	}

	private void initData() {

		// Registers this fragment as the controller's listener, so changes made through the
		// controller come back to update.
		mApplyFamilyController = ApplyFamilyController.getInstance();
		if(mApplyFamilyController == null){
			mApplyFamilyController = new ApplyFamilyController(mContext);
		}
		mApplyFamilyController.setmListener(this);
		
		// The serial number comes from a different preference key for each host activity; with no
		// matching activity the query below runs with null.
		if (getActivity() instanceof CreditApplyActivity) {
			mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SEARIALNO");
		}
		if (getActivity() instanceof CreditSurveyActivity) {
			mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("SURVEYNO");
		}
		if (getActivity() instanceof DataAcquisitActivity) {
			mstrSerialNo = MainApp.getInstance().getSharePreferencesValue("ACQUISITNO");
		}
		mTFamilyInfo = MainApp.mDBMgr.gettFamilyInfo();
		mListFamilyInfo = mTFamilyInfo.query(new Object[]{mstrSerialNo});

		mFamilyInfoAdapter = new FamilyInfoAdapter(mContext, this);
		mFamilyInfoAdapter.update(mListFamilyInfo);
		mlvFamilyInfo.setAdapter(mFamilyInfoAdapter);

		// mintIndex of -1 means nothing is selected; the Edit and Delete branches in onClick check
		// for it.
		mlvFamilyInfo.setOnItemClickListener(new FamilyInfoOnItemClickListener());

		mintIndex = -1;

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A failed check leaves the dialog open with a toast shown. A successful save does not
		// close it here; update closes it.
		case R.id.btn_new_faminfo_save:
			/********************** 点击保存 **********************/
			if (isCheckData()) {
				// mintOperate is still 0, which equals INT_NEW, until a button sets it, so the
				// first save with no earlier choice adds a record.
				if (mintOperate == INT_NEW) {
					mApplyFamilyController.addFamilyInfo(getSaveData());
				} else {
					mApplyFamilyController.editFamilyInfo(getSaveData());
				}
			}

			break;
		case R.id.btn_new_faminfo_cancel:
			mDialogNewFamilyInfo.cancel();
			break;
		case R.id.btn_family_info_new:
			/********************** 点击新建 **********************/
			mintOperate = INT_NEW;
			mSaveFamilyInfo = null;
			showDialog();
			break;
		case R.id.btn_family_info_edit:
			/********************** 点击编辑 **********************/
			if (mintIndex >= 0 && mListFamilyInfo.size() != 0) {
				mintOperate = INT_EDIT;
				mSaveFamilyInfo = mListFamilyInfo.get(mintIndex);
				showDialog();
			} else {
				mHandler.sendEmptyMessage(MSG_FAMILY_SELECT_IS_NULL);
			}
			break;

		case R.id.btn_family_info_delete:

			/********************** 点击删除 **********************/
			if (mintIndex >= 0 && mListFamilyInfo.size() != 0) {
				mSaveFamilyInfo = mListFamilyInfo.get(mintIndex);
				// The record with role code X300, the role isCheckApplicantData looks up as the
				// applicant, cannot be deleted; any other selected record goes to the controller,
				// whose result comes back through update.
				if (mSaveFamilyInfo != null && mSaveFamilyInfo.getRolecode().equals("X300")) {
					mHandler.sendEmptyMessage(MSG_FAMILY_APPLICANT_NOT_DEL);
				} else {
					mApplyFamilyController.deleteFamilyInfo(mSaveFamilyInfo);
				}
			} else {
				mHandler.sendEmptyMessage(MSG_FAMILY_SELECT_IS_NULL);
			}
			break;

		default:
			break;
		}
	}

	/*********************************************************************************
	 * 获取保存数据
	 **********************************************************************************/
	private FamilyInfo getSaveData() {

		if (mSaveFamilyInfo == null) {
			mSaveFamilyInfo = new FamilyInfo();
		}
		mSaveFamilyInfo.setSerialno(mstrSerialNo);
		mSaveFamilyInfo.setName(metNewName.getText().toString());
		mSaveFamilyInfo.setIdNum(metNewIdNum.getText().toString());
		// Each spinner item is cast to DataDictionary and its code stored; isCheckData has already
		// rejected null or empty codes for these four spinners.
		mSaveFamilyInfo.setHealthcode(((DataDictionary) mspNewHealth.getSelectedItem()).getCode());
		mSaveFamilyInfo.setDegreecode(((DataDictionary) mspNewDegree.getSelectedItem()).getCode());
		mSaveFamilyInfo.setUnit(metNewUnit.getText().toString());
		mSaveFamilyInfo.setMaritalcode(((DataDictionary) mspNewMaritalStatus.getSelectedItem()).getCode());
		mSaveFamilyInfo.setRolecode(((DataDictionary) mspNewRole.getSelectedItem()).getCode());
		mSaveFamilyInfo.setPhone(metNewPhone.getText().toString());

		// 根据身份证号自动生成年龄 性别
		Calendar Cal = Calendar.getInstance();
		int year = Cal.get(Calendar.YEAR);
		// For an 18-character ID, age is the current year minus the digits at indices 6 to 9, and
		// the digit at index 16 gives sex: odd such as 7 gives 男, even such as 4 gives 女. A
		// non-digit at those places throws NumberFormatException, while index 17 is never parsed.
		if (mSaveFamilyInfo.getIdNum().length() == 18) {
			mSaveFamilyInfo.setAge(year - Integer.parseInt(mSaveFamilyInfo.getIdNum().substring(6, 10)));
			mSaveFamilyInfo.setSex(Integer.parseInt(mSaveFamilyInfo.getIdNum().substring(16, 17)) % 2 == 1 ? "男" : "女");
		} else {
			// For other lengths the two digits at indices 6 and 7 are prefixed with 19, so 85
			// becomes 1985, and everything from index 14 on is parsed for the sex digit;
			// isCheckData accepts only 18 characters, so a save from the dialog takes the branch
			// above.
			mSaveFamilyInfo.setAge(year - Integer.parseInt("19" + mSaveFamilyInfo.getIdNum().substring(6, 8)));
			mSaveFamilyInfo.setSex(Integer.parseInt(mSaveFamilyInfo.getIdNum().substring(14)) % 2 == 1 ? "男" : "女");
		}
		return mSaveFamilyInfo;
	}

	/*********************************************************************************
	 * 判断数据逻辑
	 **********************************************************************************/
	private Boolean isCheckData() {

		Boolean isCheck = true;

		if (Datautils.wrap(metNewName.getText()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_FAMILY_NAME_IS_NULL);
			isCheck = false;
		} else if (Datautils.wrap(metNewIdNum.getText()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_FAMILY_IDNUM_IS_NULL);
			isCheck = false;
		} else if (metNewIdNum.getText().toString().length() != 18) {
			mHandler.sendEmptyMessage(MSG_FAMILY_IDNUM_ERREO_LENGTH);
			isCheck = false;
		} else if (Datautils.wrap(metNewUnit.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_FAMILY_UNIT_IS_NULL);
			isCheck = false;
		} else if (Datautils.wrap(metNewPhone.getText().toString()).isEmpty()) {
			mHandler.sendEmptyMessage(MSG_FAMILY_PHONE_IS_NULL);
			isCheck = false;
		} else {
			if (metNewPhone.getText().toString().length() != 11) {
				mHandler.sendEmptyMessage(MSG_FAMILY_PHONE_ERROR_CODE);
				isCheck = false;
			}
			Object healthDes = mspNewHealth.getSelectedItem();
			if (healthDes == null || ((DataDictionary) healthDes).getCode().isEmpty()) {
				mHandler.sendEmptyMessage(MSG_FAMILY_HEALTH_ERROR_CODE);
				isCheck = false;
			} else {
				Object eduDes = mspNewDegree.getSelectedItem();
				if (eduDes == null || ((DataDictionary) eduDes).getCode().isEmpty()) {
					mHandler.sendEmptyMessage(MSG_FAMILY_DEGREE_ERROR_CODE);
					isCheck = false;
				} else {
					Object maritalStatusDes = mspNewMaritalStatus.getSelectedItem();
					if (maritalStatusDes == null || ((DataDictionary) maritalStatusDes).getCode().isEmpty()) {
						mHandler.sendEmptyMessage(MSG_FAMILY_MARITAL_ERROR_CODE);
						isCheck = false;
					} else {
						Object roleDes = mspNewRole.getSelectedItem();
						if (roleDes == null || ((DataDictionary) roleDes).getCode().isEmpty()) {
							mHandler.sendEmptyMessage(MSG_FAMILY_ROLE_ERROR_CODE);
							isCheck = false;
						}
					}
				}
			}
		}
		return isCheck;
	}
	
	/**
	 * Returns true only when an applicant record exists for this serial number, the SQR_KHH
	 * preference and role X300, it has a name, and either its marital code is not 10 or the loaded
	 * list holds a member with role code 0301. Each failing case posts its own toast and returns
	 * false. The spouse search reads mListFamilyInfo as last queried, not the table.
	 */
	public boolean isCheckApplicantData(){
		boolean result = false;
		System.out.println("card_id:" + MainApp.getInstance().getSharePreferencesValue("SQR_KHH"));
		// The role code is checked again below on the returned record, and a mismatch gets the
		// same message as a missing record.
		FamilyInfo lFamilyInfo = mTFamilyInfo.query(mstrSerialNo, MainApp.getInstance().getSharePreferencesValue("SQR_KHH"), "X300");
		if(lFamilyInfo == null){
			mHandler.sendEmptyMessage(MSG_FAMILY_APPLICANT_IS_NULL);
		}else{
			if(!Datautils.wrap(lFamilyInfo.getRolecode()).equals("X300")){
				mHandler.sendEmptyMessage(MSG_FAMILY_APPLICANT_IS_NULL);
			}else{
				if(Datautils.wrap(lFamilyInfo.getName()).isEmpty()){
					mHandler.sendEmptyMessage(MSG_FAMILY_NAME_IS_NULL);
				}else{
					String lstrMaritalCode = lFamilyInfo.getMaritalcode();
					if(Datautils.wrap(lstrMaritalCode).equals("10")){
						// 已婚时须录入配偶
						for(FamilyInfo familyInfo : mListFamilyInfo){
							if(familyInfo.getRolecode().equals("0301")){
								return true;
							}
						}
						mHandler.sendEmptyMessage(MSG_FAMILY_APPLICANT_SPOUSE_IS_NULL);
					}else{
						result = true;
					}
				}
			}
		}
		return result;
	}

	/*********************************************************************************
	 * 初始化 新建/修改 对话框
	 **********************************************************************************/
	public void initDialog() {
		// The form is inflated anew for each opening, so no values are left over from an earlier
		// dialog.
		mDialogview = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_family_info, null);

		mtvDialogTitle = (TextView) mDialogview.findViewById(R.id.tv_new_family_title);
		mbtnCancel = (Button) mDialogview.findViewById(R.id.btn_new_faminfo_cancel);
		mbtnSave = (Button) mDialogview.findViewById(R.id.btn_new_faminfo_save);

		metNewName = (EditText) mDialogview.findViewById(R.id.et_new_faminfo_name);
		metNewIdNum = (EditText) mDialogview.findViewById(R.id.et_new_faminfo_idnum);
		mspNewSex = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_sex);
		mspNewHealth = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_health);
		mspNewDegree = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_degree);
		mspNewHouseholder = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_householder);
		mspNewNation = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_nation);
		mspNewMaritalStatus = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_domicile);
		mspNewPosition = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_position);

		metNewUnit = (EditText) mDialogview.findViewById(R.id.et_new_faminfo_unit);

		mspNewRole = (Spinner) mDialogview.findViewById(R.id.sp_new_faminfo_role);

		metNewPhone = (EditText) mDialogview.findViewById(R.id.et_new_faminfo_phone);

		mtvNewSex = (TextView) mDialogview.findViewById(R.id.tv_new_faminfo_sex);

		mtvNewAge = (TextView) mDialogview.findViewById(R.id.tv_new_faminfo_age);

		if (mintOperate == INT_NEW) {
			mtvDialogTitle.setText(mContext.getResources().getString(R.string.str_new_family_info));
		}
		// In edit mode the ID field is locked, so the age and sex taken from it cannot be changed
		// by editing.
		if (mintOperate == INT_EDIT) {
			mtvDialogTitle.setText(mContext.getResources().getString(R.string.str_edit_family_info));
			metNewIdNum.setEnabled(false);
		}

		mbtnCancel.setOnClickListener(this);
		mbtnSave.setOnClickListener(this);

		// When the ID field loses focus, an empty or wrong-length ID only posts a toast; an
		// 18-character ID fills in the age and sex labels. On gaining focus idnumber stays null,
		// so setSexAndAge leaves the labels alone.
		metNewIdNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean onFocuse) {
				String idnumber = null;
				if (!onFocuse) {
					if (metNewIdNum.getText() == null) {
						mHandler.sendEmptyMessage(MSG_FAMILY_IDNUM_IS_NULL);
						return;
					}
					if (metNewIdNum.getText().toString().length() != 18) {
						mHandler.sendEmptyMessage(MSG_FAMILY_IDNUM_ERREO_LENGTH);
						return;
					} else {
						idnumber = metNewIdNum.getText().toString();
					}
				}

				setSexAndAge(idnumber);

			}
		});

	}

	/********************************************************************************
	 * 根据身份证号码自动生成性别 年龄
	 * @param idnumber
	 * @return
	 */
	private String setSexAndAge(String idnumber) {

		if (idnumber != null && idnumber.length() == 18) {
			Calendar Cal = Calendar.getInstance();
			int year = Cal.get(Calendar.YEAR);
			int shun = 0;
			shun = year - Integer.parseInt(idnumber.substring(6, 10));
			mtvNewAge.setText(String.valueOf(shun));
			mtvNewSex.setText(Integer.parseInt(idnumber.substring(16, 17)) % 2 == 1 ? "男" : "女");
		}

		return idnumber;
	}

	/*********************************************************************************
	 * 显示 新建/编辑 对话框
	 **********************************************************************************/
	private void showDialog() {
		// Checks the selection again here because this method does not rely on its caller having
		// checked it.
		if (mintOperate == INT_EDIT && (mintIndex < 0 || mListFamilyInfo.size() <= 0)) {
			mHandler.sendEmptyMessage(MSG_FAMILY_SELECT_IS_NULL);
		} else {
			// initDialog must run before initDialogData, because the data step fills the spinners
			// and fields that initDialog looks up.
			initDialog();
			initDialogData();

			// A new Dialog is built for each opening and replaces the reference to the previous
			// one, which is the one update and Cancel act on.
			mDialogNewFamilyInfo = new Dialog(mContext, R.style.style_config_dialog);

			mDialogNewFamilyInfo.setContentView(mDialogview);

			mDialogNewFamilyInfo.show();
			mDialogNewFamilyInfo.setCanceledOnTouchOutside(false);

			WindowManager.LayoutParams lparams = mDialogNewFamilyInfo.getWindow().getAttributes();

			mDialogNewFamilyInfo.getWindow().setAttributes(lparams);
		}
	}

	/**
	 * Loads eight dictionary categories by key and fills the matching spinners; a category query
	 * that returns null leaves its spinner unfilled.
	 */
	public void initDialogData() {

		TDataDictionary tDataDictionary = MainApp.mDBMgr.gettDataDictionary();

		mNewSexList = tDataDictionary.query(new Object[]{"sex"});
		mNewHealthList = tDataDictionary.query(new Object[]{"health"});
		mNewDegreeList = tDataDictionary.query(new Object[]{"education"});
		mNewHouseholderList = tDataDictionary.query(new Object[]{"isornot"});
		mNewNationList = tDataDictionary.query(new Object[]{"nation"});
		mNewMaritalStatusList = tDataDictionary.query(new Object[]{"maritalstatus"});
		mNewPositionList = tDataDictionary.query(new Object[]{"post"});
		mNewRoleList = tDataDictionary.query(new Object[]{"role"});

		if (mNewSexList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewSexList, mspNewSex);
		}
		if (mNewHealthList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewHealthList, mspNewHealth);
		}
		if (mNewDegreeList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewDegreeList, mspNewDegree);
		}
		if (mNewHouseholderList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewHouseholderList, mspNewHouseholder);
		}
		if (mNewNationList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewNationList, mspNewNation);
		}
		if (mNewMaritalStatusList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewMaritalStatusList, mspNewMaritalStatus);
		}
		if (mNewPositionList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewPositionList, mspNewPosition);
		}
		if (mNewRoleList != null) {
			XmlSpinnerUtils.setItems(mContext, mvContent, mNewRoleList, mspNewRole);
		}

		// In edit mode the selected record fills the form.
		if (mintOperate == INT_EDIT) {

			FamilyInfo familyObj = mListFamilyInfo.get(mintIndex);
			metNewName.setText(Datautils.wrap(familyObj.getName()));
			// The stored ID fills the age and sex labels here, and the next line then replaces the
			// sex label with the stored sex value, while the age stays computed from the ID.
			metNewIdNum.setText(setSexAndAge(Datautils.wrap(familyObj.getIdNum())));
			mtvNewSex.setText(Datautils.wrap(familyObj.getSex()));

			metNewUnit.setText(Datautils.wrap(familyObj.getUnit()));

			metNewPhone.setText(Datautils.wrap(familyObj.getPhone()));

			// Selections are restored by finding the stored description in the list of
			// descriptions; a description not found gives indexOf -1. The sex, householder, nation
			// and position spinners are not restored.
			if (mNewHealthList != null) {
				mspNewHealth.setSelection(XmlSpinnerUtils.descriptions(mNewHealthList).indexOf(familyObj.getHealth()));
			}
			if (mNewDegreeList != null) {
				mspNewDegree.setSelection(XmlSpinnerUtils.descriptions(mNewDegreeList).indexOf(familyObj.getDegree()));
			}
			if (mNewMaritalStatusList != null) {
				mspNewMaritalStatus.setSelection(XmlSpinnerUtils.descriptions(mNewMaritalStatusList).indexOf(familyObj.getMarital()));
			}
			if (mNewRoleList != null) {
				mspNewRole.setSelection(XmlSpinnerUtils.descriptions(mNewRoleList).indexOf(familyObj.getRole()));

			}

		}

	}

	/*********************************************************************************
	 * 显示详情对话框
	 **********************************************************************************/

	private Dialog mDialogDetail;
	private View mvFamilyInfoDetail;

	/**
	 * Shows a read-only view of one member; a null record does nothing. The Dialog is created once
	 * and kept, but its content view is inflated again on each call.
	 */
	public void showDetailDialog(FamilyInfo data) {
		if (data != null) {
			initDetail(data);

			if (mDialogDetail == null) {
				mDialogDetail = new Dialog(mContext, R.style.style_config_dialog);
			}
			mDialogDetail.setContentView(mvFamilyInfoDetail);

			mDialogDetail.show();
			mDialogDetail.setCanceledOnTouchOutside(false);

			WindowManager.LayoutParams lparams = mDialogDetail.getWindow().getAttributes();

			mDialogDetail.getWindow().setAttributes(lparams);
		}
	}

	/**
	 * 初始化 家庭成员详细信息
	 * */
	private void initDetail(FamilyInfo data) {
		// Each call inflates a new layout, and the setText helpers read from mvFamilyInfoDetail,
		// so that field must be set before they are called.
		mvFamilyInfoDetail = LayoutInflater.from(mContext).inflate(R.layout.dialog_family_details, null);

		Button lbtnCancle = (Button) mvFamilyInfoDetail.findViewById(R.id.btn_family_cancel);

		setText(R.id.tv_name, data.getName());

		setText(R.id.tv_relation, data.getRole());
		setText(R.id.tv_idnum, data.getIdNum());
		setText(R.id.tv_sex, data.getSex());
		setText(R.id.tv_health, data.getHealth());
		setText(R.id.tv_degree, data.getDegree());
		setText(R.id.tv_phone, data.getPhone());
		// Income is passed to Datautils.fomat with the pattern 0.00 rather than shown as stored.
		setMoneyText(R.id.tv_income, data.getIncome());
		setText(R.id.tv_nation, data.getNation());
		setText(R.id.tv_position, data.getPosition());
		setText(R.id.tv_householder, data.getHouseholder());
		setText(R.id.tv_domicile, data.getDomicile());
		setText(R.id.tv_family_unit, data.getUnit());
		setText(R.id.tv_marital, data.getMarital());
		setText(R.id.tv_age, data.getAge() + "");

		lbtnCancle.setOnClickListener(mClickListener);

	}

	/**
	 * Closes the detail dialog; it only works once showDetailDialog has created mDialogDetail.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mDialogDetail.dismiss();
		};
	};

	private void setText(int id, String str) {
		TextView view = ((TextView) mvFamilyInfoDetail.findViewById(id));
		view.setText(Datautils.wrap(str));
	}
	
	private void setMoneyText(int id, String str) {
		TextView view = ((TextView) mvFamilyInfoDetail.findViewById(id));
		view.setText(Datautils.fomat(str, "0.00"));
	}

	/*********************************************************************************
	 * 自定义事件 FamilyInfoOnItemClickListener
	 **********************************************************************************/
	public class FamilyInfoOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Log.d("message", "id=" + id);

			ListView listView = (ListView) parent;
			int visiblePostion = listView.getFirstVisiblePosition();
			// getChildAt counts only the rows now on screen, so the tapped child is position minus
			// the first visible position: with the first visible row at 5, tapping position 7
			// highlights child 2 and clears the rest.
			for (int i = 0; i < mlvFamilyInfo.getChildCount(); i++) {
				if (i == position - visiblePostion) {
					mlvFamilyInfo.getChildAt(i).setBackgroundResource(R.color.color_image_data_line_choosen);
				} else {
					mlvFamilyInfo.getChildAt(i).setBackgroundResource(R.color.transparent);
				}
			}
			// Stored as the adapter position and later used as an index into mListFamilyInfo.
			mintIndex = position;

		}

	}

	@Override
	public void update(String operate) {
		mListFamilyInfo = MainApp.mDBMgr.gettFamilyInfo().query(new Object[]{mstrSerialNo});
		if (mListFamilyInfo != null) {
			if (mDialogNewFamilyInfo != null && mDialogNewFamilyInfo.isShowing()) {
				mDialogNewFamilyInfo.dismiss();
			}
			mFamilyInfoAdapter.update(mListFamilyInfo);
			mintIndex = -1;
		}
	}

}
