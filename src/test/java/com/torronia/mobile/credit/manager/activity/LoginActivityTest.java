/*
 * Runs LoginActivity under Robolectric and checks what the login screen does with the back-end,
 * mostly through the AppTestBase helpers login, click, type, waitFor and waitForToast. A good
 * login leaves the branch code and name in the "share" preferences and fills the main menu in the
 * local database. An empty field or a wrong password keeps the user on the screen. The other tests
 * follow what the screen starts or offers: the VPN through the bound service, the log service, the
 * heartbeat, the update check and APK download, exit, rotation, the hidden configuration entry and
 * the registration dialog.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvivia.utils.Connectivityutils;
import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;
import com.torronia.mobile.credit.manager.service.LogService;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.widget.RoundProgressBar;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import topsec.sslvpn.svsdklib.SVSDKLib;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void logsInAndOpensTheMainScreen() {
        // The seed's admin user is expected to belong to organisation 1100. The preference keys
        // JGM and JGMC must then hold that code and its name.
        login("admin", "123456");
        SharedPreferences prefs = app.getSharedPreferences("share", 0);
        assertEquals("1100", prefs.getString("JGM", ""));
        assertEquals("城东支行", prefs.getString("JGMC", ""));
        List<String> menu = new ArrayList<>();
        // Node codes are collected in the order the query returns them, so the assertion checks
        // the order as well as the content.
        for (MenuDataDictionary node : MainApp.mDBMgr.gettMenuDataDictionary().query("1", "mainMenu")) {
            menu.add(node.getNode());
        }
        assertEquals(Arrays.asList("GZT", "KHGL", "SJCJ", "RWGL"), menu);
    }

    /** What the login screen and the server refuse. */
    @Test
    public void refusesAnEmptyNameOrPasswordAndShowsTheServersMessageForAWrongPassword() {
        // The steps depend on their order. With both fields empty only the name check fires. Once
        // a name is typed, the password check fires. Only when both are filled does the request
        // reach the server and return its message.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        waitForToast(string(R.string.msg_user_name_is_null));
        type(login, R.id.et_user_name, "admin");
        click(login, R.id.btn_login);
        waitForToast(string(R.string.msg_user_password_is_null));
        type(login, R.id.et_user_password, "654321");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        // No started activity means none of the three refusals left the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
    public void theLoginFormTakesItsPlaceOnA2560By1600ScreenOfDensityTwo() {
        // ScaleUtils keeps the screen size and density in static fields, and init() recomputes
        // them for this test's display. The old values are saved here and restored in finally, so
        // later tests see the defaults. Per the test name, w1280dp at xhdpi (density 2) is
        // 2560×1600 pixels, and the form's left margin must equal ScaleUtils.toDip(800) there.
        int width = ScaleUtils.SCREEN_WIDTH, height = ScaleUtils.SCREEN_HEIGHT;
        float density = ScaleUtils.DENSITY;
        ScaleUtils.init();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) login.findViewById(R.id.layout_login_form).getLayoutParams();
            assertEquals(ScaleUtils.toDip(800), params.leftMargin);
        } finally {
            ScaleUtils.SCREEN_WIDTH = width;
            ScaleUtils.SCREEN_HEIGHT = height;
            ScaleUtils.DENSITY = density;
        }
    }

    @Test
    public void loginScreenBindsMainServiceWhoseLoopBringsTheVpnUp() {
        // The VPN is stopped first, so the poll below passes only if the service the login screen
        // binds starts it again and its status reads "6".
        SVSDKLib.getInstance().stopVPN();
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> "6".equals(SVSDKLib.getInstance().getVPNStatus()));
    }

    @Test
    public void loginScreenStartsTheLogServiceWhichPrunesExpiredLogs() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The intent LoginActivity started is replayed into a LogService built by Robolectric.
        // create() and startCommand(0, 1) then run the service's start path with that intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LogService.class.getName(), started.getComponent().getClassName());
        // A log named for a long-past date must be deleted by the command. A file for today, in
        // the same yyyy-MM-dd-log.txt naming, must exist afterwards.
        File expired = new File(MainApp.CACHE_LOGS_PATH, "2000-01-01-log.txt");
        assertTrue(expired.createNewFile());
        Robolectric.buildService(LogService.class, started).create().startCommand(0, 1);
        assertFalse(expired.exists());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(new File(MainApp.CACHE_LOGS_PATH, today + "-log.txt").exists());
    }

    @Test
    public void loginStartsTheHeartbeatThatTheServerSees() {
        // The shadow TelephonyManager reports this device id. The heartbeat must carry it into the
        // server's staff record as IMEM. The value is polled because it arrives only after the
        // heartbeat runs.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        login("admin", "123456");
        waitFor(() -> "860000000000001".equals(server.record("staff", "admin").get("IMEM")));
        assertFalse(String.valueOf(server.record("staff", "admin").get("LAST_HEARTBEAT")).isEmpty());
    }

    @Test
    public void startFindsNoUpdateWhenTheServerHasNoNewerVersion() {
        // With the seed's version nothing is newer, so the checking dialog must close on its own.
        // It also stays the latest dialog, which shows that no update question opened after it,
        // and no toast appeared.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog checking = ShadowDialog.getLatestDialog();
        waitFor(() -> !checking.isShowing());
        assertSame(checking, ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadsTheUpdateWithItsProgressRingAndRefusesAnApkNotSignedAsThisApp() throws Exception {
        // 20 × 1024 = 20480 bytes of 'x' cannot carry this app's signature. publishApp raises the
        // version to 2 and stores these bytes under the version record's APK_PATH, so the app
        // offers the update, downloads the bytes and must then refuse them.
        byte[] apk = new byte[20 * 1024];
        Arrays.fill(apk, (byte) 'x');
        server.publishApp(2, "2.0", apk);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The poll ends when the latest dialog has a tv_msg view, that is, when the update
        // question has replaced the checking dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.msg_if_update, "1"), ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());

        // Confirming closes the question and opens the download dialog, which holds the
        // RoundProgressBar read below.
        ask.findViewById(R.id.linear_ok_btn_layout).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        RoundProgressBar ring = download.findViewById(R.id.rpBLoading);
        assertFalse(ask.isShowing());
        waitForToast(string(R.string.msg_download_false));

        assertFalse(download.isShowing());
        // The ring's private mintProgress field is read by reflection. A value above 0 proves
        // progress was reported before the dialog closed.
        Field progress = RoundProgressBar.class.getDeclaredField("mintProgress");
        progress.setAccessible(true);
        assertTrue(progress.getInt(ring) > 0);
        // The saved file sits at the root of external storage, named after the app. It must match
        // the published bytes exactly, so the refusal comes after a full download, and no install
        // activity is started.
        File saved = new File(Environment.getExternalStorageDirectory(), string(R.string.app_name) + ".apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void exitClosesTheLoginScreenAndEndsTheApp() {
        // The exit button only marks the activity as finishing. Driving pause, stop and destroy by
        // hand is what makes it unbind its one service connection. ShadowProcess records the kill
        // of this process id.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        click(controller.get(), R.id.btn_exit);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void turningTheLoginScreenKeepsTheAppAndWhatWasTyped() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        type(controller.get(), R.id.et_user_name, "admin");
        // The copy keeps the current configuration and changes only the orientation.
        // controller.get() afterwards returns the instance now current, and it must still show the
        // typed name without the process being killed.
        Configuration portrait = new Configuration(controller.get().getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("admin", ((EditText) controller.get().findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void fourTapsOnTheConfigIconOpenTheConfiguration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Three taps only show the hint toast and start nothing. The fourth tap opens
        // MConfigActivity.
        for (int i = 0; i < 3; i++) {
            click(login, R.id.iv_manage_config);
        }
        waitForToast(string(R.string.msg_to_manage_config));
        assertNull(shadowOf(login).getNextStartedActivity());
        click(login, R.id.iv_manage_config);
        assertEquals(MConfigActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A licence check; no valid code is made here. */
    @Test
    public void registrationDialogShowsTheMachineCodeAndRefusesAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.showDialog(R.layout.register_dialog); // as the host opens it; nothing in the app does
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The machine code is the local MAC address with its colons removed. For example,
        // aa:bb:cc:dd:ee:ff gives aabbccddeeff.
        assertEquals(Connectivityutils.getLocalMacAddressFromIp().replace(":", ""),
                ((EditText) dialog.findViewById(R.id.et_machine_code)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_register_code)).setText("0000-0000");
        dialog.findViewById(R.id.btn_register).performClick();
        // A refused code keeps the dialog open and stores nothing non-empty under reg_code.
        waitForToast(string(R.string.msg_register_fail));
        assertTrue(dialog.isShowing());
        assertEquals("", app.getSharedPreferences("share", 0).getString("reg_code", ""));
    }
}
