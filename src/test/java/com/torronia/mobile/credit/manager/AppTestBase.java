/*
 * Runs the real application under Robolectric on a landscape tablet configuration, against a
 * backend.Server started for each test. Before each test it clears the singleton controllers left
 * by earlier tests, points MainApp's URL fields at the server and registers MainService's binder,
 * so the app's bindService calls reach it. After each test it waits for the app's background work
 * to finish, releases the heartbeat, destroys the service and stops the server. The helpers let
 * subclasses drive screens through views and touch events; waitFor polls by idling the main
 * looper, testing a condition and sleeping 25 ms, up to 400 times.
 */
package com.torronia.mobile.credit.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.activity.LoginActivity;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.LoginController;
import com.torronia.mobile.credit.manager.service.MainService;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/**
 * Runs the app as the host would, against a fresh back-end stand-in on a free port: the real
 * MainApp (started by Robolectric), its configuration pointed at the stand-in, and MainService
 * bound as the host binds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class AppTestBase {

    /**
     * Subclasses read stored rows from it with server.record to check what the app saved.
     */
    protected Server server;
    protected Application app;
    /**
     * Kept so that stopBackEnd can destroy the same service instance it created.
     */
    private ServiceController<MainService> mainService;

    @Before
    public void startBackEnd() throws Exception {
        // Runs before anything can build a controller in this test.
        forgetControllers();
        server = Server.start(0);
        // The chained assignment points the main URL and its copy at the same server.
        MainApp.URL = MainApp.COPY_URL = server.getUrl();
        MainApp.DOWNLOAD = MainApp.COPY_DOWNLOAD = server.getDownloadUrl();
        app = RuntimeEnvironment.getApplication();
        mainService = Robolectric.buildService(MainService.class).create();
        MainService service = mainService.get();
        // Maps MainService's component to this instance's binder, so a bindService from the app is
        // answered by it without a real service start.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MainService.class), service.onBind(new Intent()));
    }

    /**
     * Each test is a fresh process: the host keeps static fields between tests, so the singleton
     * controllers a previous test built (with its screens) are dropped.
     */
    private static void forgetControllers() throws Exception {
        // Depends on the tests running from the module directory with compiled classes under
        // target/classes.
        File dir = new File("target/classes/com/torronia/mobile/credit/manager/controller");
        for (String name : dir.list()) {
            // Class files with "$" belong to nested or anonymous classes and are skipped.
            if (name.endsWith(".class") && !name.contains("$")) {
                Class<?> type = Class.forName("com.torronia.mobile.credit.manager.controller."
                        + name.substring(0, name.length() - ".class".length()));
                for (Field field : type.getDeclaredFields()) {
                    // Only a static, non-final field whose type is the class itself counts, i.e. a
                    // field that holds the class's own instance.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() == type) {
                        field.setAccessible(true);
                        // Null leaves the field as it would be in a freshly loaded class.
                        field.set(null, null);
                    }
                }
            }
        }
    }

    @After
    public void stopBackEnd() {
        // The test's process ends here: the app's work in flight (module calls, the main screen's
        // logo thread) finishes and delivers its results, so none of it reaches the next test;
        // the heartbeat and the VPN loop stop with it.
        for (int i = 0; i < 400 && appWorkRunning(); i++) {
            // Posted results only run when the main looper idles, and threads waiting on them
            // cannot finish without it.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Delivers anything posted by threads that ended during the last sleep.
        ShadowLooper.idleMainLooper();
        // Only a test that built a LoginController has a heartbeat to release.
        if (LoginController.getInstance() != null) {
            LoginController.getInstance().releaseHeart();
        }
        mainService.destroy();
        server.stop();
    }

    private static boolean appWorkRunning() {
        // Scans the stacks of all live threads. startsWith also matches nested and anonymous
        // classes of those two, so any thread running their code counts as app work.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.dorvivia.utils.ProgressDialogHelper")
                        || frame.getClassName().startsWith(MainActivityExpandable.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is tested after each idle, so results delivered on the main thread are
        // seen in the same round.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws, so a condition that never holds ends the test instead of hanging it.
        fail("timed out");
    }

    /** Waits until the app's work in flight (module calls, the logo thread) has delivered its results. */
    protected static void awaitAppWork() {
        waitFor(() -> !appWorkRunning());
    }

    /** Waits until a toast with this text is shown. */
    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** A value the app keeps in its preferences, "" when absent. */
    protected String pref(String key) {
        // Reads the app's "share" preferences, mode 0 being private.
        return app.getSharedPreferences("share", 0).getString(key, "");
    }

    /** Waits until this screen starts another one, checks which, and returns its intent. */
    protected static Intent started(Activity from, Class<?> screen) {
        // The array lets the lambda hand out the intent. getNextStartedActivity removes each
        // intent it returns, so the first screen started is the one checked, and a different one
        // fails the assertion.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Pulls a list's pull-to-refresh layout down (dy > 0) or up (dy < 0). */
    protected static void pull(ListView list, int dy) {
        // Touches go to the list's parent so the pull-to-refresh layout can intercept them. With
        // dy = 400 the finger goes 300 → 340 → 700, 10 ms apart; dy/10 is integer division.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the click listener synchronously on the calling thread.
        view.performClick();
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected MainActivityExpandable login(String user, String password) {
        // setup() takes the login screen through create, start and resume before its fields are
        // filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, user);
        type(login, R.id.et_user_password, password);
        click(login, R.id.btn_login);
        Intent[] started = new Intent[1];
        // Unlike started, a screen other than the main one is consumed and skipped, and polling
        // goes on.
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
                && MainActivityExpandable.class.getName().equals(started[0].getComponent().getClassName()));
        // Builds the main screen from the exact intent, so the extras set by the login screen
        // reach it.
        return Robolectric.buildActivity(MainActivityExpandable.class, started[0]).setup().get();
    }
}
