/*
 * Startup for the whole app: it fills static fields that other classes read through MainApp, and
 * it offers helpers for resources, preferences, version info and forced exit. onCreate first
 * stores the instance, then sets up xUtils and a Volley queue. It then reads a cached license file
 * into REG_CODE, copies the bundled "sys" assets into the external cache dir and loads
 * config.properties into the URL, path and timeout fields. After that it creates the local
 * database tables and parses the XML data dictionary. The static fields stay null or 0 until
 * onCreate has run, so code that reads them relies on the Application having started first.
 */
package com.torronia.mobile.credit.manager.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvivia.utils.Connectivityutils;
import com.dorvivia.utils.Fileutils;
import com.dorvivia.utils.Logutils;
import com.torronia.mobile.credit.manager.dbm.helper.DatabaseManager;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.manager.utils.UnCeHandler;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;
import com.utils.Propertiesutils;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xutils.x;

public class MainApp extends Application {
	public static final int PAGE_COUNT = 16;

	private static final String TAG = "MainApp";
	/** 配置文件名称 */
	public static final String PROPERTIES_FILE_NAME = "config.properties";
	/** 服务器地址 除去IP地址 */
	public static String URL;
	/**
	 * Set equal to URL when the config is read, so it keeps the value as it was loaded.
	 */
	public static String COPY_URL;

	public static String DOWNLOAD;

	/**
	 * Set equal to DOWNLOAD when the config is read.
	 */
	public static String COPY_DOWNLOAD;
	public static String BANKNAME;
	public static String IP_ADDRESS;
	/**
	 * Holds every line of the license file joined with no separator; it is reset to "" before each
	 * read, so a missing file leaves it empty rather than keeping an older value.
	 */
	public static String REG_CODE;
	/**
	 * Worked out once, when the class is loaded, from the external storage root.
	 */
	public static String BASE_PATH = android.os.Environment
			.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Falls back to 10 * 1000 when "request_timeout" is missing or not an integer, because
	 * Integer.parseInt(null) throws as well.
	 */
	public static long REQUEST_TIMEOUT;
	public static String CONFIG_FILE;
	public static long HEART_TIMEOUT;
	/** 缓存皮肤路径 */
	public static String CACHE_SKIN_PATH;
	public static String CACHE_LOGS_PATH;
	/** 字典数据路径 */
	public static String DATA_DICT_PATH;
	public static String MEDIA_RES_PATH;
	public static String MEDIA_PHOTO_PATH;
	/** 日志文件过期时间 */
	public static int LOGS_EXPIRE;
	public static int MEDIA_EXPIRE;

	/**
	 * Created once in onCreate and shared by the whole app.
	 */
	public static RequestQueue mRequestQueue;
	/**
	 * Assigned in createDBTable before any table is created; finishActivity closes it.
	 */
	public static DatabaseManager mDBMgr;
	public static final Logger mLogger = LoggerFactory.getLogger(LogConfigurator.class);

	public static final String LOGO_IMAGE = "logo.png";
	public static final String LOGO_MAIN_IMAGE = "main_logo.png";
	public static final String BGROUND_IMAGE = "bground.png";
	public static final String MAIN_BGROUND_IMAGE = "main_bground.png";

	private SharedPreferences mSharedPreferences;
	private final String SHARE_STROAGE = "share";
	/**
	 * Assigned at the start of onCreate, so getInstance and string() return null or fail before
	 * that.
	 */
	private static MainApp app;

	public static MainApp getInstance() {
		return app;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		app = (MainApp) this;
		x.Ext.init(this);
		mRequestQueue = Volley.newRequestQueue(this.getApplicationContext());
		initFileConfig();
		createDBTable();
		restLcoalDB();
	}

	/*
	 * 载入配置文件
	 */
	void initFileConfig(){
		// 获取SD卡路径
		readFileByLines(BASE_PATH + File.separator
				+ "Android/data/com.torronia.keygen/cache/license.data");

		// copyAssetsToSDcard writes the asset tree "sys" into the external cache dir, so an asset
		// at sys/config/config.properties ends up at this path.
		CONFIG_FILE = getExternalCacheDir().getAbsolutePath()
				+ File.separator + "config" + File.separator
				+ PROPERTIES_FILE_NAME;
		try {
			// If anything in this block throws, every field assignment after that point is skipped
			// and those fields stay null or 0; the exception is only printed.
			copyAssetsToSDcard(this.getApplicationContext(), "sys", app
					.getExternalCacheDir().getAbsolutePath());
			// 获取配置文件参数
			Properties pro = Propertiesutils.getProperties(CONFIG_FILE);
			URL = pro.getProperty("url");
			COPY_URL = URL;
			DOWNLOAD = pro.getProperty("download");
			COPY_DOWNLOAD = DOWNLOAD;
			IP_ADDRESS = pro.getProperty("ip");
			// Each numeric property has its own try, so one bad value only resets that one field
			// to its default.
			try {
				LOGS_EXPIRE = Integer
						.parseInt(pro.getProperty("logs_expire"));
			} catch (Exception e) {
				LOGS_EXPIRE = 1;
				e.printStackTrace();
			}
			try {
				REQUEST_TIMEOUT = Integer.parseInt(pro
						.getProperty("request_timeout"));
			} catch (Exception e) {
				REQUEST_TIMEOUT = 10 * 1000;
				e.printStackTrace();
			}
			if (pro.getProperty("skin") != null) {
				// The property value is appended straight after the cache dir with no separator
				// added, so a value such as "/skin" gives "<cache>/skin".
				CACHE_SKIN_PATH = getExternalCacheDir().getAbsolutePath()
						+ pro.getProperty("skin");
			}
			if (pro.getProperty("logs") != null) {
				// Concatenating the File uses its path string, which matches getAbsolutePath for
				// the cache dir.
				CACHE_LOGS_PATH = getExternalCacheDir() + pro.getProperty("logs");

				// Old log files are removed first, using the date pattern, the current time and
				// LOGS_EXPIRE; the directory is then made again in case it was emptied or never
				// existed.
				Fileutils
						.deleteSDcardExpiredFile(
								CACHE_LOGS_PATH,
								new SimpleDateFormat("yyyy-MM-dd"),
								5,
								System.currentTimeMillis(),
								LOGS_EXPIRE);
				Fileutils.createDir(CACHE_LOGS_PATH);
			}
			if (pro.getProperty("data_dict") != null) {
				DATA_DICT_PATH = getExternalCacheDir()
						+ pro.getProperty("data_dict");
			}
			if (pro.getProperty("media") != null) {
				// Media files go under the external storage root, not the app cache, so they are
				// not bound to the app's cache dir.
				MEDIA_RES_PATH = Environment
						.getExternalStorageDirectory().getPath()
						+ pro.getProperty("media");
				// Photos are kept in a "photo" subfolder of the media path.
				MEDIA_PHOTO_PATH = MEDIA_RES_PATH + File.separator + "photo";
			}
			// Writes to one log file per day, named "<logs>/yyyy-MM-dd-log.txt", and passes a size
			// of 10 * 1024 * 1024 bytes.
			Logutils.initLogs(CACHE_LOGS_PATH + "/"
					+ new SimpleDateFormat("yyyy-MM-dd").format(new Date())
					+ "-log.txt", 10 * 1024 * 1024);
			Log.d("MainApp", "bank=" + BANKNAME + ":" + "namespace="
							+ URL + ":" + "download=" + DOWNLOAD
							+ ":" + "ip=" + IP_ADDRESS
							+ ":" + "logs=" + CACHE_LOGS_PATH);
			mLogger.debug("bank=" + BANKNAME + ":" + "namespace="
							+ URL + ":" + "download=" + DOWNLOAD
							+ ":" + "ip=" + IP_ADDRESS+ ":" + "logs="
							+ CACHE_LOGS_PATH+":"+"timeout="+REQUEST_TIMEOUT+":"+"dict="+DATA_DICT_PATH+":"+"expire:"+LOGS_EXPIRE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/*
	 * 创建本地数据表
	 */
	private void createDBTable() {

		// Logs the screen height, width and density held in ScaleUtils, with an empty tag.
		Log.d("", ScaleUtils.SCREEN_HEIGHT + "*" + ScaleUtils.SCREEN_WIDTH
				+ ":" + ScaleUtils.DENSITY);

		// 全局异常监控
		UnCeHandler catchExcep = new UnCeHandler(this);
		// The handler is installed here, after initFileConfig has run, so crashes thrown earlier
		// in onCreate do not reach it.
		Thread.setDefaultUncaughtExceptionHandler(catchExcep);

		// 创建数据库管理类
		mDBMgr = new DatabaseManager(this);

		mDBMgr.gettDataDictionary().create(); // 创建数据字典对应表
		mDBMgr.gettMenuDataDictionary().create(); // 创建菜单数据字典对应表
		mDBMgr.gettImagePhoto().create(); // 创建照片数据对应表
		mDBMgr.gettFamilyInfo().create(); // 创建业务资料中家庭资料对应表
		mDBMgr.gettOrgan().create(); // 创建组织机构资料对应表
		mDBMgr.gettSaler().create(); // 创建业务员信息对应表
		mDBMgr.gettBasicInfo().create();// 创建基本资料信息 对应表
		mDBMgr.gettMyBankData().create(); // 创建自己保存业务员所在的银行对应的银行字典数据

		mDBMgr.gettCreditImpower().create(); // 创建授信查询中授信的本地对应表
		mDBMgr.gettCreditQuery().create(); // 创建授信查询对应的本地数据表
		mDBMgr.gettGenerateImpower().create();// 创建生成授信 对应的本地数据表
		mDBMgr.gettCreditSystemLoginUser().create();// 创建征信系统登录用户信息
		mDBMgr.gettFirstCheckResult().create(); // 创建初审查询结果列表
		mDBMgr.getTMarketDatas().create(); // 创建市调信息列表
		mDBMgr.gettCreditProgress().create();// 创建授信进度信息列表
		mDBMgr.gettSurveyData().create(); // 创建市调数据对应 本地数据表
		mDBMgr.gettSurveyBasicInfo().create(); // 创建市调信息对应的本地数据表
		mDBMgr.gettYouSayILoan().create(); // 创建都是调信息中你说我贷界面中表
		mDBMgr.gettFieldSurvey().create(); // 创建现场调查对应的本地数据表
		mDBMgr.gettHandleTask().create();//t_handleTask创建征信领取的留抵押回的表
		mDBMgr.gettHandleTaskDetail().create();//创建征信领取的留抵押回明细表	
		mDBMgr.gettCreditModelBaseInfo().create();// 创建征信基本信息对应的表
		mDBMgr.gettIntentCheck().create();// 创建征信意向性审核对应的本地数据表
		mDBMgr.gettCreditApproveOpinion().create();// 创建征查意见表
		mDBMgr.gettGuaranteeAnalyze().create();// 创建保分析表
		mDBMgr.gettMortgageAnalyze().create();// 创建抵押分析表
		mDBMgr.gettCreditResult().create();// 创建征信结果表
		mDBMgr.gettPermanentAssets().create();// 创建固定资产表
		mDBMgr.gettDebtDetail().create();// 创建负债明细表
		mDBMgr.gettReceivableAccount().create();// 创建应收和应付账款表
		mDBMgr.gettStockDetail().create();// 创建库存详情表
		mDBMgr.gettBorrowerFinancialAnalysis().create();// 创建表保证人（贷款人财务分析表）
		mDBMgr.gettHistoryCreditDetail().create();// 创建历史信贷明细表
		mDBMgr.gettInspectionConclusion().create();//检查治里信息表
		mDBMgr.gettGuaranteeAnalysis().create();//检查保证人结果数据
		mDBMgr.gettFinishedDataAcquisition().create();//拣采数据
		mDBMgr.gettAcquisitBasicInfo().create();//创建拣采数据详情表
		mDBMgr.gettCreditRating().create();// 创建信用评级表
		mDBMgr.gettLoanDerivationRate().create();// 创建借款衍生比例表
		mDBMgr.gettLoanDetails().create();// 创建借款详情表
		mDBMgr.gettNonFinancialAnalysisBorrower().create();// 创建非财务分析贷款人表
		mDBMgr.gettRiskAssessmentControl().create();// 创建风控措施评估表
		mDBMgr.gettLoanGuaranteeInfo().create();// 创建借款保证人
		mDBMgr.gettAnnualInspectionHistory().create();// 创建历史检查
		mDBMgr.gettSurveySpot().create();// 创建现场调查
		mDBMgr.gettCreditInfo().create();// 创建授信信息
		mDBMgr.gettCashStreamAnalysis().create();//创建现金流量分析表
		mDBMgr.gettAcquisitBasicInfoChild().create();//创建详细地址详细地址
		mDBMgr.gettInfoEbank().create();
		mDBMgr.gettInfoOperationstate().create();
		mDBMgr.gettInfoLetterofcredit().create();
	}
	/*
	 * 更新本地数据字典
	 */
	private void restLcoalDB() {
		
		// Fills the local data dictionary from XML once the tables exist.
		XmlSpinnerUtils.paraseXmlDataDictionary();
		Calendar ca = Calendar.getInstance();
		if (ca.get(Calendar.DAY_OF_MONTH) > 9) {
			String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
		} else {
			String day = "0" + ca.get(Calendar.DAY_OF_MONTH);
		}
		if ((ca.get(Calendar.MONTH) + 1) > 9) {
			String.valueOf((ca.get(Calendar.MONTH) + 1));
		} else {
			String month = "0" + (ca.get(Calendar.MONTH) + 1);
		}
	}
	/*
	 * 获取字符串
	 */
	public static String string(int resid) {
		// Uses the stored instance, so calling it before onCreate throws a NullPointerException.
		return MainApp
						.getInstance()
						.getResources().getString(resid);
	}

	/*
	 * 获取ResouceId
	 * 
	 * @param strName 资源名
	 * 
	 * @param strKind 资源类型
	 */
	public int getResId(String strName, String strKind) {
		// Resources.getIdentifier returns 0 when no resource of that name and type exists in this
		// package.
		return MainApp.getInstance()
						.getResources()
						.getIdentifier(strName, strKind,getPackageName());
	}

	/*
	 * 获取版本名称
	 */
	public String getVersionName() {
		// Returns "" when the package info cannot be found.
		String versionName = "";
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return versionName;
	}

	/*
	 * 存储文件
	 */
	public SharedPreferences getSharedPreferences() {
		// Opened lazily on first use and cached, so every later call returns the same private
		// "share" store.
		if (mSharedPreferences == null) {
			mSharedPreferences = getSharedPreferences(SHARE_STROAGE, MODE_PRIVATE);
		}
		return mSharedPreferences;
	}

	/*
	 * 保存 字符串键值对
	 */
	public void setSharedPreferences(String parsms, String params1) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putString(parsms, params1);
		// commit writes synchronously, so the value is on disk before the method returns.
		editor.commit();
	}

	/*
	 * 保存整数键值对
	 */
	public void setSharedPreferences(String parsms, int params1) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putInt(parsms, params1);
		editor.commit();
	}

	/*
	 * 获取保存键值对中的字符串
	 */
	public String getSharePreferencesValue(String parsms) {
		// After getSharedPreferences() the field is never null, so this returns the stored string
		// or "" for a missing key.
		return getSharedPreferences() == null ? null : mSharedPreferences.getString(
				parsms, "");

	}

	/**
	 * 获取保存键值对中的整数
	 */
	public int getSharePreferencesInteger(String parsms) {
		// Returns 0 when the key has never been stored.
		return (getSharedPreferences() != null) ? mSharedPreferences.getInt(parsms, 0) : 0;

	}

	/** 获取Ip地址 */
	public String getInternetAddress() {
		// Delegates to Connectivityutils for the device's own IP address.
		return Connectivityutils.getLocalIpAddress();
	}

	/**
	 * 以行为单位读取文件，常用于读面向行的格式化文件
	 * 
	 * @param fileName
	 *            文件名
	 */
	public void readFileByLines(String fileName) {
		File file = new File(fileName);
		BufferedReader reader = null;
		// Each line read is appended to REG_CODE with its line terminator dropped. A missing file
		// throws FileNotFoundException, which is an IOException and is caught here.
		REG_CODE = "";
		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			int line = 1;
			// 一次读入一行，直到读入null为文件结束
			while ((tempString = reader.readLine()) != null) {
				REG_CODE += tempString;
				line++;
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	/**
	 * Holds strong references; an activity stays listed until removeActivity is called with an
	 * equal instance.
	 */
	private ArrayList<Activity> list = new ArrayList<Activity>();

	/**
	 * 清除活动
	 * 
	 * @param mActivity
	 */
	public void removeActivity(Activity mActivity) {
		list.remove(mActivity);
	}

	/**
	 * 添加活动
	 * 
	 * @param mActivity
	 */
	public void addActivity(Activity mActivity) {
		list.add(mActivity);
	}

	/**
	 * 强制退出
	 */
	public void finishActivity() {
		// Finishes every tracked activity, clears the stored "Cookie", closes the database and
		// then kills the process. The synchronous commit means the cleared cookie is saved before
		// the kill.
		for (Activity aty : list) {
			if (aty != null) {
				aty.finish();
			}
		}
		// 清除SessionId
		setSharedPreferences("Cookie", "");

		// Throws a NullPointerException if createDBTable has not run.
		mDBMgr.closeDB();

		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 资源文件 复制到sdcard
	 */
	public void copyAssetsToSDcard(Context mContext, String oldPath,
			String newPath) {
		try {
			// AssetManager.list returns an empty array for a plain file, so the length decides
			// between recursing into a directory and copying a single file.
			String fileNames[] = mContext.getAssets().list(oldPath);// 获取assets目录下的所有文件及目录名
			if (fileNames.length > 0) {// 如果是目录
				File file = new File(newPath);
				file.mkdirs();// 如果文件夹不存在，则递归
				for (String fileName : fileNames) {
					// Recurses with matching child paths, so the asset tree is mirrored under
					// newPath; for example, "sys/config/config.properties" maps to
					// "<newPath>/config/config.properties".
					copyAssetsToSDcard(mContext, oldPath + File.separator
							+ fileName, newPath + File.separator + fileName);
				}
			} else {// 如果是文件
				// Only an existing config.properties is kept as it is, so changes made on the
				// device survive restarts; every other asset is overwritten on each start.
				if (newPath.contains("config.properties")
						&& new File(newPath).exists()) {
				} else {
					InputStream is = mContext.getAssets().open(oldPath);
					// Creates the parent folders first so that the FileOutputStream can open
					// nested targets.
					new File(newPath).getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(new File(
							newPath));
					// Copies in 1024-byte chunks until read returns -1.
					byte[] buffer = new byte[1024];
					int byteCount = 0;
					while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
																	// buffer字节
						fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
					}
					fos.flush();// 刷新缓冲区
					is.close();
					fos.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getAppVersion(Context mContext) {
		// Returns versionCode as a string (for example 12 becomes "12"), or "1.0" when the package
		// cannot be found; getVersionName returns versionName instead.
		String code = "1.0";
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			code = info.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

}
