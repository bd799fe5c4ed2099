/*
 * Runs the login screen: it lays out a full-screen form, loads optional skin images from the cache
 * folder, prefills the last login id, starts LogService, binds MainService and asks
 * LoginController to check the app version. The login button checks the name, the password and the
 * network in that order, then hands a User with channel "M" to the controller. All user feedback
 * goes through mHandler, whose codes come both from this class and from the controller through
 * update(int); it shows toasts, advances the download ring and, on a finished download, checks the
 * APK signature before opening the installer. Four quick taps on a hidden image open
 * MConfigActivity. onDestroy unbinds, releases the controller and kills the process.
 */
package com.torronia.mobile.credit.manager.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.image.loader.AsyncImageLoader;
import com.dorvivia.secure.comm.Securecomm;
import com.dorvivia.utils.Connectivityutils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.LoginController;
import com.torronia.mobile.credit.manager.controller.LoginModule;
import com.torronia.mobile.credit.manager.domain.User;
import com.torronia.mobile.credit.manager.service.LogService;
import com.torronia.mobile.credit.manager.service.MainService;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.widget.RegisterDialog;
import com.torronia.mobile.credit.widget.RoundProgressBar;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

public class LoginActivity extends ActivityBase implements LoginModule.UpdateviewListener,
		LoginController.UpdateDownListener {

	private static final String TAG = "LoginActivity";
    // 下载进度计数
    private int mintProgressBar =0;
    // 下载结果及进度更新
    public static final int MSG_FAIL = 17;
	/**
	 * These three codes are public so the controller can post them through update(int); they share
	 * mHandler's code space with the private codes 0 to 8, so every value must stay distinct.
	 */
	public static final int MSG_SUCCESS = 16;
	public static final int MSG_UPDATE = 9;
	// 用户名为空
	private static final int MSG_USER_NAME_IS_NULL = 0;
	// 用户密码为空
	private static final int MSG_USER_PASSWORD_IS_NULL = 1;
	// 机器出错
	private static final int MSG_MACHINE_ERROR_CODE = 2;
	// 注册码出错
	private static final int MSG_REGCODE_ERROR_CODE = 3;
	// 注册成功
	private static final int MSG_REGISTER_SUCCESS_CODE = 4;
	// 网络异常
	public static final int MSG_NETWORK_EXCEPTION_CODE = 5;
	// 尚未注册
	private static final int MSG_NOT_REGISTER_CODE = 6;
	// 管理配置
	private static final int MSG_MANAGE_CONFIG_CODE = 7;
	// 配置文件读取异常
	private static final int MSG_READ_CONFIG_FAIL = 8;

	// 初始启动配置点击次数
	private static final int INT_MANAGE_CONFIG_NUM_CODE = 4;

	private EditText mETUserName, mETUserPassword;

	private EditText metMachineCode, metRegCode;

	/**
	 * Device MAC address with its colons removed, filled by initData and used as the machine code
	 * for registration checks.
	 */
	private String mMacCode;

	private String mUserName;

	private Context mContext;

	private Button mBtnLogin, mBtnCancel;

	private User mUser;

	private LinearLayout mLoginLayout;

	private RelativeLayout mLoginMainLayout;

	private LoginController mLoginController;
	private Dialog mDialog;

	private ImageView mivLogo;

	private TextView mtvAppVersion;

	private ImageView mivStartManageConfig;

	/**
	 * Uptime of each of the last taps on the config image, one slot per tap of the four-tap
	 * gesture; mMangerconfigHitIndex cycles through 0..3.
	 */
	private long[] mMangerconfigHits;
	private int mMangerconfigHitIndex;
	private RoundProgressBar mProgressBar;
	/**
	 * Set once the bind in onCreate connects and cleared on disconnect, so it is null until
	 * onServiceConnected runs.
	 */
	private MainService mService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_login);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// initial() must run first because initImage and initData write into the views it looks
		// up.
		initial();
		// 加载背景和Logo图片
		initImage();
		initData();
		MainApp.getInstance().addActivity(this);
		Intent service =  new Intent();  
		service.setClass(mContext, LogService.class);  
		startService(service); 
		
		// 数据初始化检测
		if(MainApp.URL==null||MainApp.URL.isEmpty()){
			// 发送读取配置文件失败
			mHandler.sendEmptyMessage(MSG_READ_CONFIG_FAIL);
		}
		 // The binding stays for the activity's life and is released in onDestroy; MainService's
		 // work starts only in onServiceConnected.
		 Intent intent = new Intent(this,MainService.class);
		 bindService(intent, connection, BIND_AUTO_CREATE);
	}  
	ServiceConnection connection = new ServiceConnection() {
		
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
			
		}
		
		public void onServiceConnected(ComponentName name, IBinder service) {
			 // The cast assumes MainService returns its own ServiceBinder from onBind; any other
			 // binder type throws ClassCastException here.
			 mService = ((MainService.ServiceBinder)service).getService();
			 mService.excute();
		}
	};


	/**
	 * Concatenates the colon-separated parts, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"; a
	 * string with no colon comes back unchanged.
	 */
	String getMachineCode() {
		String mac = "";
		String[] macArray = Connectivityutils.getLocalMacAddressFromIp()
				.split(":");
		for (String macItem : macArray) {
			mac += macItem;
		}
		return mac;
	}

	/**
	 * 加载初始化用到的图片图片
	 */
	void initImage() {
		// Both images are optional: when a file is missing the loader's bitmap is null and the
		// layout keeps its XML background.
		String logPath = MainApp.CACHE_SKIN_PATH + File.separator + "logo.png";
		String bgroundPath = MainApp.CACHE_SKIN_PATH + File.separator
				+ "bground.png";
		AsyncImageLoader mAsyImageLoader = new AsyncImageLoader(mContext);
		if (bgroundPath != null) {
			Bitmap mbground = mAsyImageLoader.getBitmapFromFile(bgroundPath);
			if (mbground != null) {
				mLoginMainLayout
						.setBackgroundDrawable(new BitmapDrawable(mbground));
			}
		}
		if (logPath != null) {
			Bitmap mLogo = mAsyImageLoader.getBitmapFromFile(logPath);
			if (mLogo != null) {
				mivLogo.setBackgroundDrawable(new BitmapDrawable(mLogo));
			}
		}

	}

	/**
	 * 初始化界面
	 */

	private void initial() {
		mETUserName = (EditText) findViewById(R.id.et_user_name);
		mETUserPassword = (EditText) findViewById(R.id.et_user_password);
		mBtnLogin = (Button) findViewById(R.id.btn_login);
		mBtnCancel = (Button) findViewById(R.id.btn_exit);
		mivLogo = (ImageView) findViewById(R.id.iv_logo);
		mLoginMainLayout = (RelativeLayout) findViewById(R.id.layout_login);
		mLoginLayout = (LinearLayout) findViewById(R.id.layout_login_form);
		mtvAppVersion = (TextView) findViewById(R.id.tv_version_number);

		mBtnLogin.setOnClickListener(mClickListener);
		mBtnCancel.setOnClickListener(mClickListener);
		mivStartManageConfig = (ImageView) findViewById(R.id.iv_manage_config);
		mivStartManageConfig.setOnClickListener(mStartConfigListener);
		// 单独处理2560*1600::2
		if (ScaleUtils.SCREEN_WIDTH == 2560
				&& ScaleUtils.SCREEN_HEIGHT == 1600 && ScaleUtils.DENSITY == 2) {
			// Applies only to an exact 2560x1600 screen at density 2; the new params carry no
			// RelativeLayout rules, so the XML placement of the form is replaced by these margins.
			RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			mParams.topMargin = ScaleUtils.toDip(460);
			mParams.leftMargin = ScaleUtils.toDip(800);
			mLoginLayout.setLayoutParams(mParams);
		}
	}

	private void initData() {
		mContext = this;
		mMacCode = getMachineCode();
		// The controller is a shared instance; this activity is registered as its listener only
		// when a new one is created here, so a reused instance keeps the listeners it already had.
		mLoginController = LoginController.getInstance();
		if (mLoginController == null) {
			mLoginController = new LoginController(mContext);
			mLoginController.setmListener(this);
			mLoginController.setUpdateDownListener(this);
		}
		// The last login id comes from shared preferences; a missing value becomes an empty field
		// instead of null.
		String uName = MainApp.getInstance().getSharePreferencesValue(
				"loginId");
		mETUserName.setText(uName == null ? "" : uName);
		// 显示APP版本
		mtvAppVersion.setText("V_" + MainApp.getAppVersion(mContext));
		mMangerconfigHits = new long[INT_MANAGE_CONFIG_NUM_CODE];
		// 调用版本检查接口
		mLoginController.onUpdateApp(MainApp.getAppVersion(mContext));
	}

	/**
	 * 重新进入登录界面时清空Cookie
	 */
	protected void onResume() {
		// 当前cookice
		MainApp.getInstance().setSharedPreferences(
				"Cookie", "");
		super.onResume();
	}

	/**
	 * Cleanup has to happen before the kill at the end, because nothing after killProcess runs.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// 关闭VPN服务
        unbindService(connection);
		// Releases the controller's heartbeat before the process ends.
		mLoginController.releaseHeart();
		MainApp.getInstance().finishActivity();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	/**
	 * 定制注册Dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only the register_dialog id builds a dialog, a RegisterDialog seeded with the machine
		// code and MainApp.REG_CODE; any other id returns null.
		Dialog dlg = null;
		switch (id) {
		case R.layout.register_dialog:
			RegisterDialog regDlg = new RegisterDialog(mContext, mMacCode,
					MainApp.REG_CODE);
			dlg = regDlg;

			break;

		default:
			break;
		}
		return dlg;
	}

	/**
	 * The expected code is Securecomm.getSafeCode(Securecomm.getMD5Str(mMacCode)); only an exact
	 * match stores it under "reg_code", posts success and returns true. With an empty machine code
	 * both error messages are posted and false is returned, because the second test also checks
	 * mMacCode.
	 */
	public boolean isCheckRegister(String regCode) {
		if (mMacCode == null || mMacCode.equals("")) {
			// 此次没有机器码数据，需要管理员ADMIN，需要管理员
			mHandler.sendEmptyMessage(MSG_MACHINE_ERROR_CODE);
		}
		if (regCode == null || mMacCode.equals("")) {
			// 注册码或机器码为空
			mHandler.sendEmptyMessage(MSG_REGCODE_ERROR_CODE);
		} else {
			String md = Securecomm.getMD5Str(mMacCode);
			String sRegCode = Securecomm.getSafeCode(md);
			if (regCode.equals(sRegCode)) {
				SharedPreferences preference = MainApp.getInstance()
						.getSharedPreferences();
				// commit() writes synchronously, so the code is saved before the success toast is
				// queued.
				preference.edit().putString("reg_code", sRegCode)
						.commit();
				mHandler.sendEmptyMessage(MSG_REGISTER_SUCCESS_CODE);
				return true;
			} else {
				mHandler.sendEmptyMessage(MSG_REGCODE_ERROR_CODE);
			}
		}
		return false;

	}

	/**
	 * Each failed check posts one message and breaks out of the switch, so the controller is
	 * called only when both fields are filled and the network is up.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_login:
				mUser = new User();
				boolean isInput = true;

				if (mETUserName.getText() == null
						|| mETUserName.getText().toString().isEmpty()) {
					isInput = false;
					mHandler.sendEmptyMessage(MSG_USER_NAME_IS_NULL);
					break;
				} else {
					mUserName = mETUserName.getText().toString();
					mUser.setUserid(mUserName);
				}
				if (mETUserPassword.getText() == null
						|| mETUserPassword.getText().toString().isEmpty()) {
					isInput = false;
					mHandler.sendEmptyMessage(MSG_USER_PASSWORD_IS_NULL);
					break;
				} else {
					mUser.setPassword(mETUserPassword.getText().toString());
				}

				if (!Connectivityutils.isNetworkConnected(mContext)) {
					mHandler.sendEmptyMessage(MSG_NETWORK_EXCEPTION_CODE);
					break;
				}
				if (isInput) {
                    mUser.setChannel("M");// 区分移动端
                    
					// 启动客户端登录操作
					mLoginController.onResume(mUser);
				}
				break;
			case R.id.btn_exit:
				finish();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Every toast, progress step and install start goes through this handler; it is created while
	 * the activity is built, so messages are handled on the main thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_USER_NAME_IS_NULL:
				Toast.makeText(mContext, getResources().getString(R.string.msg_user_name_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_USER_PASSWORD_IS_NULL:

				Toast.makeText(mContext, getResources().getString(R.string.msg_user_password_is_null),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_MACHINE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_machine_error),
						Toast.LENGTH_SHORT).show();
				break;

			case MSG_REGCODE_ERROR_CODE:
				Toast.makeText(mContext, getString(R.string.msg_register_fail),
						Toast.LENGTH_SHORT).show();
				break;

			case MSG_REGISTER_SUCCESS_CODE:
				Toast.makeText(mContext,
						getString(R.string.msg_register_success),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_NETWORK_EXCEPTION_CODE:
				// mDialog exists only after the user accepted an update, so a network failure
				// during download also closes the progress dialog.
				if (mDialog != null) {
					mDialog.dismiss();
				}
				Toast.makeText(
						mContext,
						getResources().getString(R.string.msg_network_exception),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_NOT_REGISTER_CODE:
				Toast.makeText(mContext, getResources().getString(R.string.msg_no_register),
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_MANAGE_CONFIG_CODE:

				Toast.makeText(mContext,
						getResources().getString(R.string.msg_to_manage_config),
						Toast.LENGTH_SHORT).show();
				break;

			case MSG_READ_CONFIG_FAIL:
				Toast.makeText(mContext, R.string.msg_read_config_faile,
						Toast.LENGTH_SHORT).show();
				break;
			case MSG_UPDATE: 
				// 更新自定义圆角进度条
				mProgressBar.setProgress(mintProgressBar++);

				break;
			case MSG_SUCCESS:
				if (mDialog != null) {
					mDialog.dismiss();
				}
				// The finished download is looked for at the root of external storage, named after
				// the app_name string plus ".apk".
				String url = Environment.getExternalStorageDirectory()
						+ File.separator
						+ getResources().getString(R.string.app_name) + ".apk";
				// A package that fails the signature check is not installed; the user sees only
				// the download-failed toast.
				if (!isSignedAsThisApp(url)) {
					Toast.makeText(mContext, R.string.msg_download_false,
							Toast.LENGTH_SHORT).show();
					break;
				}
				// 提示更新成功
				Toast.makeText(mContext, R.string.msg_download_true,
						Toast.LENGTH_SHORT).show();
				// 安装下载的APK
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// NEW_TASK lets the package installer open in its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(new File(url)),
						"application/vnd.android.package-archive");
				startActivity(intent);

				break;
			case MSG_FAIL:

				if (mDialog != null) {
					mDialog.dismiss();
				}
				Toast.makeText(mContext, R.string.msg_download_false,
						Toast.LENGTH_SHORT).show();
				// 提示更新失败

				break;
			default:
				break;
			}
		};
	};

	/**
	 * Rejects an unreadable archive, one without signatures, or one whose package name differs
	 * from this app, then requires its signature array to equal the installed one element by
	 * element; if the installed package cannot be found, the result is false.
	 */
	private boolean isSignedAsThisApp(String apkPath) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The Dialog field mShowing is set to false before dismiss, so on a wrong code the dialog
	 * stays open for another try; it is set back to true before cancel, which then really closes
	 * it. The field is looked up on the direct superclass only; if it is not declared there the
	 * outer catch swallows the error and the click does nothing.
	 */
	DialogInterface.OnClickListener regialogListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// 确定
					try {
						field.setAccessible(true);
						field.set(dialog, false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					dialog.dismiss();
					if (metMachineCode == null) {
						mHandler.sendEmptyMessage(MSG_MACHINE_ERROR_CODE);
					}
					if (metRegCode.getText() == null) {
						// 注册码获取异常
						mHandler.sendEmptyMessage(MSG_REGCODE_ERROR_CODE);
					} else {
						String machineCode = metMachineCode.getText()
								.toString();
						// Same derivation as isCheckRegister, but from the machine code shown in
						// the dialog's field.
						String md = Securecomm.getMD5Str(machineCode);
						String sRegCode = Securecomm.getSafeCode(md);
						if (metRegCode.getText().toString().equals(sRegCode)) {
							field.setAccessible(true);
							field.set(dialog, true);
							dialog.cancel();
							SharedPreferences preference = MainApp
									.getInstance().getSharedPreferences();
							preference.edit()
									.putString("reg_code", sRegCode)
									.commit();
							mHandler.sendEmptyMessage(MSG_REGISTER_SUCCESS_CODE);
						} else {
							// 注册失败，注册码错误
							mHandler.sendEmptyMessage(MSG_REGCODE_ERROR_CODE);
						}
					}
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					// 取消
					try {
						field.setAccessible(true);
						field.set(dialog, true);
						dialog.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 设置自动滚动高度,已被废弃
	 * 
	 * @param root
	 * @param scrollToView
	 */

	private void controlKeyboardLayout(final View root,
			final View scrollToView) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						// 获取root在窗体的可视区域
						root.getWindowVisibleDisplayFrame(rect);
						// 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
						int rootInvisibleHeight = root.getRootView()
								.getHeight() - rect.bottom;
						// 若不可视区域高度大于100，则键盘显示
						if (rootInvisibleHeight > 100) {
							int[] location = new int[2];
							// 获取scrollToView在窗体的坐标
							scrollToView.getLocationInWindow(location);
							// 计算root滚动高度，使scrollToView在可见区域的底部
							int srollHeight = (location[1] + scrollToView
									.getHeight()) - rect.bottom;
							root.scrollTo(0, srollHeight);
						} else {
							// 键盘隐藏
							root.scrollTo(0, 0);
						}
					}
				});
	}

	/**
	 * Taps fill slots 0 to 3. The third tap (index 2) shows a hint, and the fourth (index 3) opens
	 * the config screen only if it comes within 2000 ms of the first; the index then wraps to 0,
	 * so a slow sequence starts over. For example, taps at 0, 400, 900 and 1500 ms open it, but a
	 * fourth tap at 2100 ms does not.
	 */
	View.OnClickListener mStartConfigListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 4次点击实现进入
			mMangerconfigHits[mMangerconfigHitIndex] = SystemClock
					.uptimeMillis();
			if (mMangerconfigHitIndex == INT_MANAGE_CONFIG_NUM_CODE - 2) {
				mHandler.sendEmptyMessage(MSG_MANAGE_CONFIG_CODE);
			}
			if (mMangerconfigHitIndex == INT_MANAGE_CONFIG_NUM_CODE - 1
					&& SystemClock.uptimeMillis() - mMangerconfigHits[0] < 2000) {
				Intent lintent = new Intent();
				lintent.setClass(mContext, MConfigActivity.class);
				mContext.startActivity(lintent);
			}
			mMangerconfigHitIndex = (mMangerconfigHitIndex >= INT_MANAGE_CONFIG_NUM_CODE - 1) ? 0
					: mMangerconfigHitIndex + 1;
		}
	};

	/**
	 * Offers an update in a prompt the user can close only with its buttons, showing the current
	 * version. Cancel just closes the prompt; OK opens the progress dialog, starts the download
	 * with the controller's operate value and then closes the prompt.
	 */
	@Override
	public void update(final String operate) {
		final Dialog ldialog = new Dialog(this, R.style.style_transparent_dialog);
		View view = View.inflate(this, R.layout.dialog_is_update, null);
		TextView ltvMsg = (TextView) view.findViewById(R.id.tv_msg);
		ldialog.setCancelable(false);
		ldialog.setCanceledOnTouchOutside(false);
		
		// 取消和确定按钮
		LinearLayout linearCancleBtnLayout = (LinearLayout) view.findViewById(R.id.linear_cancle_btn_layout);
		LinearLayout linearOkBtnLayout = (LinearLayout) view.findViewById(R.id.linear_ok_btn_layout);
		linearCancleBtnLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ldialog.dismiss();
			}
		});
		linearOkBtnLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mDialog and mProgressBar must exist before downApp starts, because the progress,
				// success and failure messages use them.
				mDialog = new Dialog(LoginActivity.this, R.style.style_transparent_dialog);
				View lView = View.inflate(LoginActivity.this, R.layout.dialog_update_app, null);
				mProgressBar = (RoundProgressBar) lView.findViewById(R.id.rpBLoading);
				mDialog.setContentView(lView);
				mDialog.setCancelable(false);
				mDialog.show();
				mDialog.setCanceledOnTouchOutside(false);
				// 下载新版本
				mLoginController.downApp(LoginActivity.this, operate);
		        ldialog.dismiss();
			}
		});
		ldialog.setContentView(view);
		ltvMsg.setText(getResources().getString(R.string.msg_if_update,MainApp.getAppVersion(mContext))) ;
		
		ldialog.show();
	}

	/**
	 * The argument is used as the message code, not as a percentage, so only values that match a
	 * handler case, such as 9, 16 or 17, have any effect; posting it moves the work onto the
	 * handler's thread.
	 */
	@Override
	public void update(int lintProgress) {
		// 更新进度条
		mHandler.sendEmptyMessage(lintProgress);
	}

}
