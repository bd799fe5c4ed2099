/*
 * Holds a loan-survey form: four free-text fields, two phone fields, a position field, a time
 * label set through a date picker, and two signature images. onCreateView inflates the layout,
 * then init binds the views and initData builds the date format, table helper, controller and
 * image loader, so update, getSavaData and isCheckData only work once the view exists. update
 * fills the form from the stored record for the survey number kept in shared preferences, and
 * getSavaData copies the form back into that same record. isCheckData checks the required fields
 * and reports the first empty one as a toast through mHandler.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.SurveyYouSayILoanController;
import com.torronia.mobile.credit.manager.dbm.helper.TYouSayILoan;
import com.torronia.mobile.credit.manager.domain.YouSayILoan;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;
import com.torronia.mobile.credit.manager.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YouSayILoanFragment extends Fragment implements View.OnClickListener {

	/**
	 * Message codes that mHandler turns into toasts; each code maps to one string resource in
	 * handleMessage.
	 */
	private static final int MSG_LOAN_CUSTOMERPHONE_IS_NULL = 1;
	/**
	 * Record last returned by update or created by getSavaData; reusing it means fields the form
	 * does not edit, such as the signatures, keep their loaded values when the record is read
	 * back.
	 */
	private YouSayILoan mSaveYouSayILoan;
	private SurveyYouSayILoanController mController;
	private TYouSayILoan mTYouSayILoan;
	private View mvContent;
	private EditText metResumeIncomeCapital;
	private EditText metOperatingProfitFund;
	private EditText metLoanApplication;
	private EditText metOtherInstructions;

	private ImageView mivCustomerSignature;
	private ImageView mivCreditManagerSignature;
	/**
	 * Either passed to the constructor or filled in by onAttach; used for toasts, the date picker
	 * and the controller fallback.
	 */
	private Context mContext;
	private EditText metCustomerPhone;
	private EditText metCreditManagerPhone;
	private TextView mtvYouSayILoanTime;
	private ImageButton imbtnYouSayILoanCalendar;
	private static final int MSG_LOAN_CREDITMANAGERPHONE_IS_NULL = 2;
	private static final int MSG_LOAN_POSITION_IS_NULL = 3;
	private static final int MSG_LOAN_YOUSAYILOANTIME_IS_NULL = 4;
	private static final int MSG_LOAN_YOUSAYILOAN_CUSTOMER_SIGIN_IS_NULL = 5;
	private static final int MSG_LOAN_YOUSAYILOAN_MANAGER_SIGIN_IS_NULL = 6;

	private EditText metPosition;
	private ImageLoader mImageLoader;
	SimpleDateFormat mSimpleDateFormat;

	public YouSayILoanFragment(Context context) {
		this.mContext = context;
	}

	public YouSayILoanFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A context passed to the constructor is kept and the activity is only a fallback, so a
		// fragment made through the no-argument constructor still gets one.
		if (mContext == null) {
			mContext = activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mvContent = inflater.inflate(R.layout.fragment_you_say_i_loan,
				container, false);
		// init must come before the fragment is used, because update, getSavaData and isCheckData
		// read the views it binds, and update also needs the date format set up by initData.
		init();
		initData();
		return mvContent;
	}

	private void init() {

		mivCustomerSignature = (ImageView) mvContent
				.findViewById(R.id.iv_customer_signature);
		mivCreditManagerSignature = (ImageView) mvContent
				.findViewById(R.id.iv_credit_manager_signature);
		metResumeIncomeCapital = (EditText) mvContent
				.findViewById(R.id.et_resume_income_capital);
		metOperatingProfitFund = (EditText) mvContent
				.findViewById(R.id.et_operating_profit_fund);
		metLoanApplication = (EditText) mvContent
				.findViewById(R.id.et_loan_application);
		metOtherInstructions = (EditText) mvContent
				.findViewById(R.id.et_other_instructions);
		metCustomerPhone = (EditText) mvContent
				.findViewById(R.id.et_customer_phone);
		metCreditManagerPhone = (EditText) mvContent
				.findViewById(R.id.et_credit_manager_phone);
		metPosition = (EditText) mvContent.findViewById(R.id.et_position);
		mtvYouSayILoanTime = (TextView) mvContent
				.findViewById(R.id.tv_you_say_i_loan_time);
		imbtnYouSayILoanCalendar = (ImageButton) mvContent
				.findViewById(R.id.ib_you_say_i_loan_calendar);
		imbtnYouSayILoanCalendar.setOnClickListener(this);
		// Only the four free-text fields are passed on; the phone, position and time views are
		// left out.
		EditText[] editTexts = { metResumeIncomeCapital,
				metOperatingProfitFund, metLoanApplication,
				metOtherInstructions, };
		ViewUtils.disallowInterceptTouchEvent(editTexts);
	}

	private void initData() {
		// The same pattern is used by getDatePickerDialog and by update's default, so the time
		// label always holds text in one format.
		mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mTYouSayILoan = MainApp.mDBMgr.gettYouSayILoan();
		mController = SurveyYouSayILoanController.getInstance();
		// Uses the shared controller when getInstance returns one, otherwise builds a new one from
		// mContext.
		if (mController == null) {
			mController = new SurveyYouSayILoanController(mContext);
		}

		// A new loader with its own bitmap cache is made each time the view is created.
		mImageLoader = new ImageLoader(MainApp.mRequestQueue,
				new BitmapLruCache());
	}

	/**
	 * Creates an empty record only when update found none; text is copied as typed, so an empty
	 * field is stored as "".
	 */
	public YouSayILoan getSavaData() {
		if (mSaveYouSayILoan == null) {
			mSaveYouSayILoan = new YouSayILoan();
		}
		mSaveYouSayILoan.setResumeIncomeCapital(metResumeIncomeCapital
				.getText().toString());
		mSaveYouSayILoan.setOperatingProfitFund(metOperatingProfitFund
				.getText().toString());
		mSaveYouSayILoan.setLoanApplication(metLoanApplication.getText()
				.toString());
		mSaveYouSayILoan.setOtherInstructions(metOtherInstructions.getText()
				.toString());
		mSaveYouSayILoan.setCustomerPhone(metCustomerPhone.getText()
				.toString());
		mSaveYouSayILoan.setCreditManagerPhone(metCreditManagerPhone.getText()
				.toString());
		mSaveYouSayILoan.setPosition(metPosition.getText().toString());
		// The time is taken from the label text rather than a Date, so it stays in the yyyy-MM-dd
		// HH:mm:ss text form.
		mSaveYouSayILoan.setTime(mtvYouSayILoanTime.getText().toString());

		return mSaveYouSayILoan;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_you_say_i_loan_calendar:
			getDatePickerDialog(mtvYouSayILoanTime).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Opens on today's date; the clock time is captured when the dialog is built, not when a date
	 * is picked.
	 */
	public DatePickerDialog getDatePickerDialog(final TextView view) {
		Calendar calendar = Calendar.getInstance();
		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH);
		final int day = calendar.get(Calendar.DAY_OF_MONTH);
		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		final int minutes = calendar.get(Calendar.MINUTE);
		final int second = calendar.get(Calendar.SECOND);

		DatePickerDialog mDatePickerDialog = new DatePickerDialog(mContext,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker dp, int years, int mon,
							int d) {

						// keep the current time of day, take the picked date
						Calendar c = Calendar.getInstance();
						// Calendar and DatePicker both count months from 0, so mon goes in
						// unchanged; if the dialog was built at 14:05:09, the label shows the
						// picked day at 14:05:09.
						c.set(years, mon, d, hour, minutes, second);
						view.setText(mSimpleDateFormat.format(c.getTime()));
					}
				}, year, month, day);
		return mDatePickerDialog;
	}

	/**
	 * Checks in a fixed order (customer phone, credit manager phone, position, time) and stops at
	 * the first empty one, so only one toast appears per call even when several are empty. A field
	 * holding only spaces passes, because it is compared with "" as it stands.
	 */
	public Boolean isCheckData() {
		Boolean isCheck = true;

		if (metCustomerPhone.getText() == null
				|| metCustomerPhone.getText().toString().equals("")) {
			// The toast is posted to the handler, so it appears after this method has already
			// returned false.
			mHandler.sendEmptyMessage(MSG_LOAN_CUSTOMERPHONE_IS_NULL);
			isCheck = false;
		} else if (metCreditManagerPhone.getText() == null
				|| metCreditManagerPhone.getText().toString().equals("")) {
			mHandler.sendEmptyMessage(MSG_LOAN_CREDITMANAGERPHONE_IS_NULL);
			isCheck = false;
		} else if (metPosition.getText() == null
				|| metPosition.getText().toString().equals("")) {
			mHandler.sendEmptyMessage(MSG_LOAN_POSITION_IS_NULL);
			isCheck = false;
		}else if (mtvYouSayILoanTime.getText()==null||mtvYouSayILoanTime.getText().toString().equals("")) {
			mHandler.sendEmptyMessage(MSG_LOAN_YOUSAYILOANTIME_IS_NULL);
			isCheck = false;
		}
		return isCheck;
	}

	/**
	 * getString inside handleMessage needs the fragment to still be attached when the message is
	 * processed.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LOAN_CUSTOMERPHONE_IS_NULL:
				Toast.makeText(
						mContext,
						getString(R.string.msg_loan_customerphone_error),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_LOAN_CREDITMANAGERPHONE_IS_NULL:
				Toast.makeText(
						mContext,
						getString(R.string.msg_loan_creditmanagerphone_error),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_LOAN_POSITION_IS_NULL:
				Toast.makeText(mContext,
						getString(R.string.msg_loan_position_error),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_LOAN_YOUSAYILOANTIME_IS_NULL:
				Toast.makeText(mContext,
						getString(R.string.msg_loan_yousayiloantime_error),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_LOAN_YOUSAYILOAN_CUSTOMER_SIGIN_IS_NULL:
				Toast.makeText(mContext,
						getString(R.string.msg_loan_customer_sigin_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_LOAN_YOUSAYILOAN_MANAGER_SIGIN_IS_NULL:
				Toast.makeText(
						mContext,
						getString(R.string.msg_loan_credit_manager_sigin_is_null),
						Toast.LENGTH_SHORT).show();
				break;

			}
		}
	};

	/**
	 * Loads the record for the survey number stored under "SURVEYNO"; when none comes back the
	 * form is left unchanged and mSaveYouSayILoan becomes null, so the next getSavaData starts a
	 * fresh record.
	 */
	public void update() {

		mSaveYouSayILoan = mTYouSayILoan.getFirstRowOrderIdDesc(MainApp
				.getInstance().getSharePreferencesValue("SURVEYNO"));
		if (mSaveYouSayILoan != null) {
			metResumeIncomeCapital.setText(Datautils.wrap(mSaveYouSayILoan
					.getResumeIncomeCapital()));
			metOperatingProfitFund.setText(Datautils.wrap(mSaveYouSayILoan
					.getOperatingProfitFund()));
			metLoanApplication.setText(Datautils.wrap(mSaveYouSayILoan
					.getLoanApplication()));
			metOtherInstructions.setText(Datautils.wrap(mSaveYouSayILoan
					.getOtherInstructions()));
			metCustomerPhone.setText(Datautils.wrap(mSaveYouSayILoan
					.getCustomerPhone()));
			metCreditManagerPhone.setText(Datautils.wrap(mSaveYouSayILoan
					.getCreditManagerPhone()));
			metPosition.setText(Datautils.wrap(mSaveYouSayILoan.getPosition()));
			mtvYouSayILoanTime.setText(Datautils.wrap(mSaveYouSayILoan.getTime()));
			// A stored record without a time shows the current moment instead, so the time check
			// in isCheckData passes after a load.
			if(Datautils.wrap(mSaveYouSayILoan.getTime()).isEmpty()){
				mtvYouSayILoanTime.setText(mSimpleDateFormat.format(new Date()));
			}
			// Each signature path is appended to MainApp.DOWNLOAD to form the request URL; the
			// default sign image shows while loading and on error.
			if (mSaveYouSayILoan.getCustomerSignature() != null) {
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(
						mivCustomerSignature, R.drawable.img_sign_default,
						R.drawable.img_sign_default);
				mImageLoader.get(MainApp.DOWNLOAD
						+ Datautils.wrap(mSaveYouSayILoan
								.getCustomerSignature()), listener);
			}
			if (mSaveYouSayILoan.getCreditManagerSignature() != null) {
				ImageLoader.ImageListener spouseListener = ImageLoader.getImageListener(
						mivCreditManagerSignature, R.drawable.img_sign_default,
						R.drawable.img_sign_default);
				mImageLoader.get(MainApp.DOWNLOAD
						+ Datautils.wrap(mSaveYouSayILoan
								.getCreditManagerSignature()), spouseListener);
			}

		}
	}

}
