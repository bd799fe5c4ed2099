/*
 * Signs in, opens the credit-report screen for one application id and checks its web view: the
 * address it loaded is built from the server URL and that id, JavaScript is on, and the session
 * cookie is set for that address. It then fetches the same address with that cookie to read the
 * report it returns, and follows a link to check that the view's client keeps navigation inside
 * the view.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.app.MainApp;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CreditReportActivityTest extends AppTestBase {

    /** An application's credit report in the web view, asked for with the session cookie. */
    @Test
    public void showsTheReportWithTheSessionCookie() throws Exception {
        login("admin", "123456");
        // The "creditID" extra becomes the ZXID query value of the loaded address, so 2111 here
        // must match the expected URL below.
        CreditReportActivity screen = Robolectric.buildActivity(CreditReportActivity.class,
                new Intent(app, CreditReportActivity.class).putExtra("creditID", "2111")).setup().get();
        WebView web = screen.findViewById(R.id.wv_credit_report);
        String url = server.getUrl() + "/Sx_sxsqb_zbAction/toAddZxviewJsp2?ZXID=2111";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        String cookie = CookieManager.getInstance().getCookie(url);
        // The cookie must equal JSESSIONID= followed by the stored "Cookie" preference, so that
        // preference has to be set before the screen loads the page.
        assertEquals("JSESSIONID=" + MainApp.getInstance().getSharePreferencesValue("Cookie"), cookie);

        // What the page's address answers with that cookie: 陈静's report.
        URLConnection request = new URL(url).openConnection();
        // A plain connection does not read the web view's cookie store, so the cookie is sent by
        // hand to fetch the page as the view would.
        request.setRequestProperty("Cookie", cookie);
        try (InputStream in = request.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("姓名：陈静"));
        }

        // A link on the page opens in the same web view.
        String link = server.getUrl() + "/Sx_sxsqb_zbAction/toAddZxviewJsp2?ZXID=2112";
        // A true return means the client took over the navigation and loaded the link in the same
        // view, which makes it the last loaded URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
