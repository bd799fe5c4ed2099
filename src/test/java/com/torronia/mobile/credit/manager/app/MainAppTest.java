/*
 * Checks what MainApp's start leaves behind by calling onCreate again after closing the store.
 * That second start must copy the skin assets, set the URLs, timeout and paths, delete old logs,
 * write today's log and load the data dictionary. Two further tests check that the start created
 * the tables the screens use and installed UnCeHandler. On an uncaught exception UnCeHandler
 * schedules LoginActivity through AlarmManager and kills the process.
 */
package com.torronia.mobile.credit.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.activity.LoginActivity;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.utils.UnCeHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

public class MainAppTest extends AppTestBase {

    @Test
    public void startCopiesAssetsReadsConfigPrunesLogsAndLoadsTheDictionary() throws Exception {
        // The logs directory must exist from the first start; the logo is deleted and an old-dated
        // log created so the second start's copy and pruning can be seen.
        File cache = app.getExternalCacheDir();
        File oldLog = new File(cache, "logs/2000-01-01-log.txt");
        assertTrue(new File(cache, "logs").isDirectory());
        new File(cache, "skin/logo.png").delete();
        assertTrue(oldLog.createNewFile());

        // The store is closed first so the second onCreate opens it again, as a fresh process
        // would.
        MainApp.mDBMgr.closeDB(); // the process ends
        ((MainApp) app).onCreate(); // and the app starts again

        assertTrue(new File(cache, "skin/logo.png").isFile());
        assertEquals("http://127.0.0.1:8080/credit", MainApp.URL);
        assertEquals("http://127.0.0.1:8080/credit/download", MainApp.DOWNLOAD);
        assertEquals(10000, MainApp.REQUEST_TIMEOUT);
        assertEquals(7, MainApp.LOGS_EXPIRE);
        assertEquals(new File(cache, "logs").getPath(), MainApp.CACHE_LOGS_PATH);
        assertEquals(new File(cache, "dict/datadict.xml").getPath(), MainApp.DATA_DICT_PATH);
        assertFalse(oldLog.exists());
        // Today's log name uses the same yyyy-MM-dd pattern as the log files.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(new File(cache, "logs/" + today + "-log.txt").length() > 0);
        List<DataDictionary> models = MainApp.mDBMgr.gettDataDictionary().query("creditmodoule");
        // Eight entries of type creditmodoule are expected, and the second one's description is
        // checked in the order the query returns.
        assertEquals(8, models.size());
        assertEquals("城镇居民", models.get(1).getDescription());
    }

    /** Issue 4: the tables the screens store what they load in. */
    @Test
    public void startCreatesTheTablesTheScreensUse() {
        List<String> tables = new ArrayList<>();
        // The file is opened read-only on its own connection and closed in the finally block, so
        // the app's handle is neither used nor closed.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("credit_manager.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select name from sqlite_master where type = 'table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        } finally {
            db.close();
        }
        // containsAll allows further tables, and the names found become the failure message.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("TDataDictionary", "TMenuDataDictionary",
                "TOrgan", "TMarketDatas", "TSurveyData", "TDataAcquisition", "THandleTask", "THandleTaskDetail",
                "TCreditProgress", "THistoryCreditDetail", "TAnnualInspectionHistory", "TFamilyInfo",
                "TIntentCheck", "TBasicInfo", "TMyBankData", "TImagePhoto", "TCreditImpower", "TCreditQuery",
                "TCreditSystemLoginUser", "TGenerateImpower", "TFirstCheckResult", "TCreditSurveyModel",
                "TSurveyBasicInfo", "TYouSayILoan", "TFieldSurvey", "TCreditApproveOpinion", "TCreditInfo",
                "TCashStreamAnalysis", "TCreditConclusionInfo", "TInspectionConclusion", "TLoanDetails",
                "TLoanDerivationRate", "TLoanGuaranteeInfo")));
    }

    @Test
    public void crashHandlerInstalledAtStartRestartsTheLoginScreen() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UnCeHandler);

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        // join waits until the thread has died, so the handler has already run when the checks
        // start.
        crashing.join();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(LoginActivity.class.getName(), shadowOf(alarms.getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
