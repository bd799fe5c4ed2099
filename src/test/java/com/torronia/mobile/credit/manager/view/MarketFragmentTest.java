/*
 * Drives the credit-application list screen end to end under Robolectric, acting through the same
 * widgets a user touches. Each test first calls openMarket, which logs in, opens the list from the
 * navigation menu and waits for an exact row count. Rows are then addressed by position in
 * newest-first order, so selections, popup actions and dialogs all point at the seed rows by
 * index. The main looper is advanced by hand with idle, and several steps wait half a second so
 * the list's refresh header has closed before the next gesture. backEnd adds or reads records over
 * HTTP, outside the UI.
 */
package com.torronia.mobile.credit.manager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.MarketData;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The credit-application list (menu KHYX); seed rows, newest first: 孙丽 (submitted), 张伟 and 周强 (returned), 陈静 (submitted). */
public class MarketFragmentTest extends AppTestBase {

    /**
     * Set by openMarket and read by every helper that clicks or reads the screen, so openMarket
     * must run first in each test.
     */
    private MainActivityExpandable main;
    /**
     * The application ListView found after the menu click; its parent view is what pull sends
     * touches to.
     */
    private ListView list;

    @Test
    public void listsPagesAndSearchesTheApplications() throws Exception {
        // 13 more applications make 17: a full first page of 16 and one row on the second.
        for (int i = 0; i < 13; i++) {
            // Each GET opens one application for a new customer. idNumber adds the check character
            // to each 17-digit base, so the first, 32010219900101100, becomes 320102199001011005.
            backEnd("/Sx_sxsqb_zbAction/doGetSxsqb?SQR_KHH=" + idNumber("32010219900101" + (100 + i)));
        }
        openMarket(16);
        View ptr = (View) list.getParent();

        // On the first page a pull down only tells so; while it shows, another pull does nothing.
        pull(ptr, 400);
        waitForToast(string(R.string.msg_page_first));
        // Counts the toasts shown so far; an unchanged count after the second pull and half a
        // second shows that pull displayed nothing.
        int toasts = ShadowToast.shownToastCount();
        pull(ptr, 400);
        idle(500);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Scrolled to its end, a pull up loads the next page; on the last page it only tells so.
        list.setSelection(15);
        idle(0);
        pull(ptr, -400);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // With rows newest first, the lone second-page row is the oldest seed application, 陈静's.
        assertEquals("SQ202404200002", row(0).getSerialNo());
        // Waits out the header's half-second close so the next pull is taken as a fresh gesture.
        idle(500);
        pull(ptr, -400);
        waitForToast(string(R.string.msg_page_end));
        idle(500);
        // Back on the second page's top, a pull down goes back a page.
        pull(ptr, 400);
        // Going back shows the full first page of 16 again.
        waitFor(() -> list.getAdapter().getCount() == 16);

        // Selects position 15, which no longer exists once the search below shrinks the list to
        // one row.
        select(15);
        // An ID-number prefix with an empty name; only 周强's number starts with 320111.
        search("320111", "");
        waitFor(() -> list.getAdapter().getCount() == 1 && row(0).getCustomerNames().equals("周强"));
        // A row chosen on the longer list before does not stand in the way of choosing on this one.
        select(0);
        // isClick reports the row's selected state, which must be set on the single remaining row.
        assertTrue(row(0).isClick());
        // The ID field is cleared and only the name is searched; the one match is 陈静's
        // application.
        search("", "陈静");
        waitFor(() -> list.getAdapter().getCount() == 1 && row(0).getSerialNo().equals("SQ202404200002"));
    }

    @Test
    public void startsANewApplicationFromAnIdNumber() throws Exception {
        openMarket(4);
        click(main, R.id.btn_marketing_add_apply);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_idnum_confirm).performClick();
        // An empty field is rejected before any length check.
        waitForToast(string(R.string.msg_idnumber_is_null));
        ((EditText) dialog.findViewById(R.id.et_input_idnum)).setText("32010219870612262");
        dialog.findViewById(R.id.btn_idnum_confirm).performClick();
        // 17 characters fail the length check, and no activity is started.
        waitForToast(string(R.string.msg_idnumber_len_error));
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.et_input_idnum)).setText("320102198706122624");
        // 18 characters pass; started waits for the launch and checks that it targets
        // CreditApplyActivity.
        dialog.findViewById(R.id.btn_idnum_confirm).performClick();
        Intent intent = started();
        assertEquals("NEW", intent.getStringExtra("PARAM"));
        assertFalse(dialog.isShowing());
        // The wizard works on the application the server opened for this ID number.
        String serial = MainApp.getInstance().getSharePreferencesValue("SEARIALNO");
        // SQR_KHH keeps the ID number exactly as it was typed.
        assertEquals("320102198706122624", MainApp.getInstance().getSharePreferencesValue("SQR_KHH"));
        // Looks the record up by card ID. The JSON must carry the serial stored in preferences as
        // its ID, together with the applicant's name.
        String stored = backEnd("/Sx_sxsqb_zbAction/doGetSxsqKhjlValue2M?SQ_CARD_ID=320102198706122624");
        assertTrue(stored, stored.contains("\"ID\":\"" + serial + "\"") && stored.contains("刘芳"));
    }

    @Test
    public void editsOnlyAReturnedApplication() {
        openMarket(4);
        // Edit with no row selected only shows a warning.
        popup(R.id.btn_marketing_edit_apply);
        waitForToast(string(R.string.msg_marketing_no_selected_apply));
        // Row 0 is 孙丽's submitted application, which refuses editing.
        select(0);
        popup(R.id.btn_marketing_edit_apply);
        waitForToast(string(R.string.msg_marketing_commited_disable_edit));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Row 2 is 周强's returned application. Editing it stores its serial and its customer's ID
        // number in shared preferences before the wizard opens.
        select(2);
        popup(R.id.btn_marketing_edit_apply);
        assertEquals("EDIT", started().getStringExtra("PARAM"));
        assertEquals("SQ202405080003", MainApp.getInstance().getSharePreferencesValue("SEARIALNO"));
        assertEquals("320111199002182531", MainApp.getInstance().getSharePreferencesValue("SQR_KHH"));
    }

    @Test
    public void browsesASubmittedApplication() {
        openMarket(4);
        // Row 1 is 张伟's returned application; browsing it shows the temp-save warning and starts
        // nothing.
        select(1);
        popup(R.id.btn_marking_browse_apply);
        waitForToast(string(R.string.msg_marketing_temp_save_disable_browse));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Row 3 is 陈静's submitted application, which opens read-only.
        select(3);
        popup(R.id.btn_marking_browse_apply);
        assertEquals("BROWSE", started().getStringExtra("PARAM"));
        assertEquals("SQ202404200002", MainApp.getInstance().getSharePreferencesValue("SEARIALNO"));
    }

    @Test
    public void showsTheProgressOfAnApplication() {
        openMarket(4);
        select(3);
        popup(R.id.btn_marketing_credit_schedule);
        // The progress list appears only after its data loads, so the dialog is polled until it
        // holds that list.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_schedule_query) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView steps = dialog.findViewById(R.id.lv_schedule_query);
        // A title row, then the four steps of the process.
        assertEquals(5, steps.getAdapter().getCount());
        // Index 4 is the last of the four steps, because index 0 is the title row.
        assertEquals("授信审批", ((CreditProgress) steps.getAdapter().getItem(4)).getTaskName());
        dialog.findViewById(R.id.btn_progress_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsTheDetailOfARow() {
        openMarket(4);
        // The detail button sits inside row view 1, 张伟's, and is clicked directly without
        // selecting the row.
        list.getChildAt(1).findViewById(R.id.ib_detail_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("SQ202405100001", text(dialog, R.id.tv_detail_serialno));
        assertEquals("张伟", text(dialog, R.id.tv_deatil_customer_name));
        assertEquals("320102198503154319", text(dialog, R.id.tv_detail_customer_idcard));
        dialog.findViewById(R.id.btn_new_detail_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Logs in and opens the list from the menu, as the user does, and waits for its rows. */
    private void openMarket(int rows) {
        main = login("admin", "123456");
        ExpandableListView menu = main.findViewById(R.id.explv_main_nav);
        // The list's menu entry is child 0 of group 1.
        menu.expandGroup(1);
        // Runs the queued layout so the expanded child has a view.
        idle(0);
        // Turns group 1, child 0 into a flat position. Subtracting the first visible position then
        // gives its index among the menu's current child views.
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        menu.performItemClick(menu.getChildAt(flat - menu.getFirstVisiblePosition()), flat, 0);
        list = main.findViewById(R.id.lv_market);
        // Waits for an exact count, so a caller passing the wrong page size times out.
        waitFor(() -> list.getAdapter().getCount() == rows);
        // The list closes its pull-to-refresh header half a second after a load.
        idle(500);
    }

    private MarketData row(int position) {
        return (MarketData) list.getAdapter().getItem(position);
    }

    private void select(int position) {
        // The id passed is the position itself.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private void popup(int button) {
        // The more button opens a popup window, and the wanted button is looked up in the latest
        // popup's content view.
        click(main, R.id.btn_market_more);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        // Runs the work the click posted before the caller checks toasts or started activities.
        idle(0);
    }

    private void search(String idNumber, String name) {
        click(main, R.id.btn_marketing_search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_number)).setText(idNumber);
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText(name);
        // Both fields are always written first, so an empty string clears a criterion left from an
        // earlier search.
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    private Intent started() {
        // A one-element array lets the lambda keep the intent it polls. getNextStartedActivity
        // consumes each start, so the intent is held once seen.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CreditApplyActivity.class.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** A GET on the back-end stand-in (no session: it serves the first user, admin). */
    private String backEnd(String path) throws Exception {
        // try-with-resources closes the stream; the whole body is read and decoded as UTF-8.
        try (InputStream in = new URL(server.getUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs what falls due; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's pull over the list: down (dy > 0) from near its top, up (dy < 0) from near its bottom. */
    private static void pull(View layout, float dy) {
        // All four events share the down time t and are spaced 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Starts 20 px inside the edge the finger moves away from. With dy 400 the finger goes
        // down at 20, moves to 120 and 420, and lifts at 420. With dy -400 on height h it goes
        // h-20, h-120, h-420.
        float y = dy > 0 ? 20 : layout.getHeight() - 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** An 18-character ID number: these 17 digits and their check character. */
    private static String idNumber(String digits) {
        // Each of the first 17 digits is multiplied by the weight at its position.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (digits.charAt(i) - '0') * weights[i];
        }
        // The remainder, 0 to 10, indexes the check table. For 32010219900101100 the weighted sum
        // is 139, 139 % 11 is 7, and character 7 is 5. A string shorter than 17 characters throws
        // in the loop.
        return digits + "10X98765432".charAt(sum % 11);
    }
}
