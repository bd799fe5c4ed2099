/*
 * Shows a credit report page full-screen in a WebView. onCreate picks one of two server paths from
 * the "isDataAcquisit" intent flag and appends the "creditID" extra as the ZXID query parameter.
 * It then copies the stored cookie into the WebView's cookie store and loads the page. The
 * activity registers itself with MainApp on create and removes itself on destroy.
 */
package com.torronia.mobile.credit.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.app.MainApp;

public class CreditReportActivity extends ActivityBase {

	private final String TAG = CreditReportActivity.class.getSimpleName();
	
	private Context mContext;
	
	private WebView mwvCreditReport;
	private WebSettings mSettings;
	
	private String mstrInterface;   // 接口名称
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = CreditReportActivity.this;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_credit_report);
		MainApp.getInstance().addActivity(this);
		mwvCreditReport = (WebView)findViewById(R.id.wv_credit_report);
		// getStringExtra gives null when no "creditID" extra is present, and string concatenation
		// then puts the text "null" after "ZXID=".
		String strCreditReportId = getIntent().getStringExtra("creditID");
		boolean isDataAcquisit = getIntent().getBooleanExtra("isDataAcquisit", false);
		if(isDataAcquisit){
			mstrInterface = "/jjnj_zx_cxAction/toAddZxviewJsp";
		}else{
			mstrInterface = "/Sx_sxsqb_zbAction/toAddZxviewJsp2";
		}
		
		// Example: with isDataAcquisit true and an id of "A1", the URL is MainApp.URL +
		// "/jjnj_zx_cxAction/toAddZxviewJsp?ZXID=A1".
		String strCreditURL = MainApp.URL+mstrInterface+"?"+"ZXID"+"="+strCreditReportId;
		CookieSyncManager.createInstance(mContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// The cookie is built from the value stored under the "Cookie" preference for MainApp.URL,
		// and attached to the report URL so the page request carries it.
		cookieManager.setCookie(strCreditURL, HttpClientHelper.getCookie(
				MainApp.URL,
				MainApp.getInstance().getSharePreferencesValue("Cookie")));

		// The sync runs before loadUrl so the first request for the report already sees the
		// cookie.
		CookieSyncManager.getInstance().sync();
		mwvCreditReport.loadUrl(strCreditURL);
		mSettings = mwvCreditReport.getSettings();
		mSettings.setJavaScriptEnabled(true);			// 设置webView可执行js
		mSettings.setPluginState(PluginState.ON);
		mSettings.setLoadWithOverviewMode(true);
		mSettings.setAppCacheEnabled(true);   	// 开启Application Cache
		// LOAD_NO_CACHE sends every load to the network, so the report is fetched fresh even
		// though the application cache is enabled.
		mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   
		mSettings.setUseWideViewPort(true);	 	// 使用宽视口
		mSettings.setSupportZoom(true);

		mSettings.supportMultipleWindows();

		WebViewClient webViewClient = new WebViewClient() {
			// Loading the URL here and returning true keeps followed links inside this WebView.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				mwvCreditReport.loadUrl(url);
				return true;			// 在当前WebView中加载
			}

		};
		mwvCreditReport.setWebViewClient(webViewClient);
		
	}

	protected void onResume() {
		
		super.onResume();

	}
	
	@Override
	protected void onDestroy() {
		// Removal happens before super.onDestroy and mirrors the addActivity call in onCreate.
		MainApp.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
