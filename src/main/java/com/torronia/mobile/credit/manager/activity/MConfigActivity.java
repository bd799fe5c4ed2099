/*
 * Lets an administrator view and edit the download, ip, url and logs_expire entries of the file at
 * MainApp.CONFIG_FILE. The skin, log and media paths are shown read-only from MainApp. On Save,
 * wirteProperties rewrites the file and records any exception in mSaveError, which onClick checks
 * right away to choose between an error toast and closing.
 */
package com.torronia.mobile.credit.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.PropertiesConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MConfigActivity extends ActivityBase implements View.OnClickListener {

	private EditText metDownloadAddress, metLocalAddress, metURLAddress,metLogsExpireDays;

	private Context mContext;

	private Button mbtnSave, mbtnCancel;

	private TextView mtvSkinPath,mtvLogsPath,mtvMediaPath;

	/**
	 * Reset at the start of each save and read immediately afterwards by onClick, so it only
	 * describes the latest attempt.
	 */
	private Exception mSaveError;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_manage_config);
		MainApp.getInstance().addActivity(this);
		initial();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainApp.getInstance().removeActivity(this);
	}

	private void initial() {
		metDownloadAddress = (EditText) findViewById(R.id.et_webservices_download);
		metLocalAddress = (EditText) findViewById(R.id.et_local_ip_address);
		metURLAddress = (EditText) findViewById(R.id.et_weburl);
		metLogsExpireDays = (EditText) findViewById(R.id.et_logs_save_days);
		mtvSkinPath = (TextView) findViewById(R.id.tv_skin_path);
		mtvLogsPath = (TextView) findViewById(R.id.tv_log_path);
		mtvMediaPath = (TextView) findViewById(R.id.tv_meida_path);
		mbtnSave = (Button) findViewById(R.id.btn_save);
		mbtnCancel = (Button) findViewById(R.id.btn_cancel);
		mbtnSave.setOnClickListener(this);
		mbtnCancel.setOnClickListener(this);
	}

	private void initData() {
		mContext = this;
		// Fields whose keys are missing from the file show whatever PropertiesConfig holds by
		// default.
		PropertiesConfig  pConfig =readProperties();
		metDownloadAddress.setText(pConfig.getDownload());
		metLocalAddress.setText(pConfig.getIp());
		metURLAddress.setText(pConfig.getUrl());
		metLogsExpireDays.setText(String.valueOf(pConfig.getLogsexpiredays()));
		mtvSkinPath.setText(pConfig.getSkinpath());
		mtvLogsPath.setText(pConfig.getLogspath());
		mtvMediaPath.setText(pConfig.getMediapath());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:

			wirteProperties();
			if (mSaveError != null) {
				Toast.makeText(mContext, String.valueOf(mSaveError),
						Toast.LENGTH_LONG).show();
				break;
			}
			Toast.makeText(mContext, getResources().getString(R.string.msg_save_success),
					Toast.LENGTH_SHORT).show();
			
			// After 500 ms, MainApp.finishActivity() runs on the main thread, after this activity
			// has already been finished.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					
					MainApp.getInstance().finishActivity();
				}
				}, 500);

			finish();

			break;
		case R.id.btn_cancel:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Any failure, such as a missing file, is printed and a partly filled config is returned.
	 * Exceptions are not thrown to the caller.
	 */
	public PropertiesConfig readProperties() {
		PropertiesConfig  config = new PropertiesConfig();
		Properties properties = new Properties();
		try {
			InputStream in = new FileInputStream(MainApp.CONFIG_FILE);
			properties.load(in);
			config.setDownload(properties.getProperty("download"));
			config.setIp(properties.getProperty("ip"));
			config.setUrl(properties.getProperty("url"));
			// Integer.decode also reads hex and leading-zero octal, e.g. "010" gives 8. A missing
			// or non-numeric value throws here, so the three path setters below are skipped.
			config.setLogsexpiredays(Integer.decode(properties.getProperty("logs_expire")));
			config.setSkinpath(MainApp.CACHE_SKIN_PATH);
			config.setLogspath(MainApp.CACHE_LOGS_PATH);
			config.setMediapath(MainApp.MEDIA_RES_PATH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	/**
	 * Loads the current file first, so keys other than these four keep their values when the file
	 * is rewritten.
	 */
	public void wirteProperties() {
		mSaveError = null;
		Properties properties = new Properties();
		try {
			InputStream in = new FileInputStream(MainApp.CONFIG_FILE);
			properties.load(in);
			// String.valueOf on the Editable stores the typed text, including an empty string for
			// a cleared field.
			properties.setProperty("download", String.valueOf(metDownloadAddress.getText()));
			properties.setProperty("ip", String.valueOf(metLocalAddress.getText()));
			properties.setProperty("url", String.valueOf(metURLAddress.getText()));
			properties.setProperty("logs_expire", String.valueOf(metLogsExpireDays.getText()));
			OutputStream fos = new FileOutputStream(MainApp.CONFIG_FILE);
			properties.store(fos, null);

		} catch (Exception e) {
			e.printStackTrace();
			mSaveError = e;
		}
	}

}
