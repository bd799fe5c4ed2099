/*
 * Checks the configuration screen. Its fields show the current settings, and saving writes them as
 * properties to MainApp.CONFIG_FILE and then ends the process. A fresh MainApp.onCreate reads the
 * file back into the static settings.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.app.MainApp;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

public class MConfigActivityTest extends AppTestBase {

    @Test
    public void showsTheSettingsSavesEditedOnesAndTheNextStartReadsThem() throws Exception {
        MConfigActivity config = Robolectric.buildActivity(MConfigActivity.class).setup().get();
        // The screen shows the settings in force, including the log retention days and the log
        // directory.
        assertEquals("http://127.0.0.1:8080/credit", text(config, R.id.et_weburl));
        assertEquals("http://127.0.0.1:8080/credit/download", text(config, R.id.et_webservices_download));
        assertEquals("127.0.0.1", text(config, R.id.et_local_ip_address));
        assertEquals("7", text(config, R.id.et_logs_save_days));
        assertEquals(MainApp.CACHE_LOGS_PATH, text(config, R.id.tv_log_path));

        type(config, R.id.et_weburl, "http://127.0.0.1:9090/credit");
        type(config, R.id.et_webservices_download, "http://127.0.0.1:9090/credit/download");
        type(config, R.id.et_logs_save_days, "3");
        click(config, R.id.btn_save);
        waitForToast(string(R.string.msg_save_success));
        assertTrue(config.isFinishing());
        Properties saved = new Properties();
        // The file is read directly to confirm the save reached disk, not just memory.
        try (InputStream in = new FileInputStream(MainApp.CONFIG_FILE)) {
            saved.load(in);
        }
        assertEquals("http://127.0.0.1:9090/credit", saved.getProperty("url"));
        // The kill is posted after the save, so idling 500 ms lets it run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the app ends itself
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ((MainApp) app).onCreate(); // the next start
        assertEquals("http://127.0.0.1:9090/credit", MainApp.URL);
        assertEquals("http://127.0.0.1:9090/credit/download", MainApp.DOWNLOAD);
        assertEquals(3, MainApp.LOGS_EXPIRE);
    }

    private static String text(MConfigActivity activity, int id) {
        // Reads a field's current text by ID from the configuration screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
