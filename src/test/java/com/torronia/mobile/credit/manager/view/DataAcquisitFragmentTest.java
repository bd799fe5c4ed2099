/*
 * Drives the pending (DCJ) and finished (YCJ) acquisition lists from the main menu after a login.
 * It checks what each action leaves behind: a toast, a dialog holding a given view, or a started
 * activity whose PARAM extra and saved preferences are read back. openList taps the menu entry and
 * waits for an exact row count. row finds a row by the text of one of its views and fails the test
 * when none matches. more reaches the buttons of the popup behind the list's more button.
 */
package com.torronia.mobile.credit.manager.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The data-acquisition lists: pending (menu DCJ) and finished (menu YCJ). */
public class DataAcquisitFragmentTest extends AppTestBase {

    /** Taps the sub-menu entry with this node on the main screen's menu. */
    private static void openMenu(MainActivityExpandable main, String node) {
        ExpandableListView menu = main.findViewById(R.id.explv_main_nav);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        // Only child entries are searched, so a group node never matches and ends in an
        // AssertionError; the group is expanded first because a child of a collapsed group has no
        // flat position.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (node.equals(((MenuDataDictionary) adapter.getChild(g, c)).getNode())) {
                    menu.expandGroup(g);
                    int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // No row view is passed, only the flat position and the adapter's child id, so
                    // the click does not depend on the row being laid out.
                    menu.performItemClick(null, flat, adapter.getChildId(g, c));
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + node);
    }

    /** Opens a list by its menu entry and waits for its rows. */
    private ListView openList(MainActivityExpandable main, String node, int rows) {
        openMenu(main, node);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The fragment at the pager's current item is taken right after the menu click, so it must
        // already have its view here.
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.lv_acquisit);
        // The wait is for the exact number of rows, not just any rows, and settle then lets the
        // refresh end before the test taps.
        waitFor(() -> list.getAdapter().getCount() == rows);
        settle();
        return list;
    }

    /** Lets the half second pass after which a list ends its refresh (and drops its selection). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int row(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built afresh by the adapter rather than read from the screen, so
            // rows off screen are found too; the first row whose text matches gives its index.
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void tap(ListView list, int position) {
        // The position doubles as the id, and the row view is again built by the adapter.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static View parentOf(ListView list) {
        // Two levels above the list is the page that holds the list's buttons, so this depends on
        // the layout's nesting.
        return (View) list.getParent().getParent();
    }

    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda keep the dialog it saw; requiring the view id stops
        // an earlier dialog that is still showing from satisfying the wait.
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(id) != null);
        return dialog[0];
    }

    /** Opens the row's "more" popup and taps one of its entries. */
    private void more(ListView list, int button) {
        parentOf(list).findViewById(R.id.btn_acquisit_more).performClick();
        // The popup is the latest one the application shadow recorded, the one the more button
        // just opened.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    /** The task names of a progress list, below its title row. */
    private static String taskNames(ListView steps) {
        List<String> names = new ArrayList<>();
        // Row 0 is the title, so a list of three rows gives the task names of rows 1 and 2.
        for (int i = 1; i < steps.getAdapter().getCount(); i++) {
            names.add(((TextView) steps.getAdapter().getView(i, null, steps).findViewById(R.id.tv_progress_task_name))
                    .getText().toString());
        }
        return names.toString();
    }

    /** The pending list, searched by name and paged to its ends. */
    @Test
    public void listsSearchesAndPagesPendingAcquisitions() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "DCJ", 2);
        View page = parentOf(list);
        assertEquals(string(R.string.str_acquisit_collection),
                ((Button) page.findViewById(R.id.btn_acquisit)).getText().toString());
        // row throws when no row shows this name, so the call itself is the check.
        row(list, R.id.tv_acquisit_customer_name, "陈静");

        page.findViewById(R.id.btn_acquisit_search).performClick();
        Dialog search = dialogWith(R.id.btn_confirm);
        ((TextView) search.findViewById(R.id.et_user_name)).setText("王强");
        search.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        row(list, R.id.tv_acquisit_customer_name, "王强");

        // settle lets the previous refresh end before each pull; a pull of -600 brings the
        // last-page toast and one of +600 the first-page toast.
        settle();
        pull(list, -600);
        waitForToast(string(R.string.msg_page_end));
        settle();
        pull(list, 600);
        waitForToast(string(R.string.msg_page_first));
    }

    /** A row whose data are not ready is refused; a ready one is started and opened. */
    @Test
    public void startsCollectingAPendingAcquisition() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "DCJ", 2);
        View collect = parentOf(list).findViewById(R.id.btn_acquisit);
        // With nothing selected the button only shows a toast.
        collect.performClick();
        waitForToast(string(R.string.msg_data_acquisit_no_selected));
        // The row of 王强 is refused with the check toast, while the row of 陈静 starts
        // DataAcquisitActivity in NEW mode.
        tap(list, row(list, R.id.tv_acquisit_customer_name, "王强"));
        collect.performClick();
        waitForToast(string(R.string.msg_main_check_collection));

        tap(list, row(list, R.id.tv_acquisit_customer_name, "陈静"));
        collect.performClick();
        // started hands back the launched intent, and the acquisition and application numbers are
        // read back from the saved preferences.
        Intent intent = started(main, DataAcquisitActivity.class);
        assertEquals("NEW", intent.getStringExtra("PARAM"));
        assertEquals("NJ202405010001", pref("ACQUISITNO"));
        assertEquals("SQ202404200002", pref("SEARIALNO"));
    }

    /** A finished acquisition opens read-only. */
    @Test
    public void viewsAFinishedAcquisition() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "YCJ", 2);
        View page = parentOf(list);
        // The finished list reuses the pending list's view ids but shows another title and button
        // text.
        assertEquals(string(R.string.str_acquisit_finished),
                ((TextView) page.findViewById(R.id.tv_acquisit_title)).getText().toString());
        assertEquals(string(R.string.str_acquisit_look_collection),
                ((Button) page.findViewById(R.id.btn_acquisit)).getText().toString());
        tap(list, row(list, R.id.tv_acquisit_customer_name, "吴刚"));
        page.findViewById(R.id.btn_acquisit).performClick();
        Intent intent = started(main, DataAcquisitActivity.class);
        assertEquals("BROWSE", intent.getStringExtra("PARAM"));
        assertEquals("NJ202405020003", pref("ACQUISITNO"));
    }

    /** The progress of an acquisition. */
    @Test
    public void showsAcquisitionProgress() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "YCJ", 2);
        tap(list, row(list, R.id.tv_acquisit_customer_name, "吴刚"));
        // The schedule entry of the popup opens a dialog whose progress list has two task rows
        // below its title.
        more(list, R.id.btn_acquisit_schedule);
        ListView steps = dialogWith(R.id.lv_schedule_query).findViewById(R.id.lv_schedule_query);
        assertEquals("[数据采集, 年检组长审批]", taskNames(steps));
    }

    /** The customer's credit history, and from it the survey, the application and its progress. */
    @Test
    public void showsCreditHistoryAndOpensItsSurveyApplicationAndProgress() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "DCJ", 2);
        tap(list, row(list, R.id.tv_acquisit_customer_name, "王强"));
        more(list, R.id.btn_credit_detail);
        // A customer with no credit records gets a toast instead of the dialog.
        waitForToast(string(R.string.msg_acquisit_no_creditdetail));

        tap(list, row(list, R.id.tv_acquisit_customer_name, "陈静"));
        more(list, R.id.btn_credit_detail);
        Dialog dialog = dialogWith(R.id.lv_credit_details);
        ListView credits = dialog.findViewById(R.id.lv_credit_details);
        assertEquals(1, credits.getAdapter().getCount());
        dialog.findViewById(R.id.btn_credit_investigation).performClick();
        // The survey button needs a record selected first; afterwards the same dialog stays in use
        // for the survey, application and progress buttons.
        waitForToast(string(R.string.msg_acquisit_creditdet_no_selected));
        tap(credits, 0);
        dialog.findViewById(R.id.btn_credit_investigation).performClick();
        Intent survey = started(main, CreditSurveyActivity.class);
        assertEquals("BROWSE", survey.getStringExtra("PARAM"));
        assertEquals("DC202404250001", pref("SURVEYNO"));
        // The survey's number and type come back from the saved preferences.
        assertEquals("1", pref("survey_type"));
        dialog.findViewById(R.id.btn_credit_application).performClick();
        assertEquals("BROWSE", started(main, CreditApplyActivity.class).getStringExtra("PARAM"));
        assertEquals("SQ202404200002", pref("SEARIALNO"));
        dialog.findViewById(R.id.btn_credit_progress_query).performClick();
        ListView steps = dialogWith(R.id.lv_schedule_query).findViewById(R.id.lv_schedule_query);
        // The application's progress has four task rows below the title.
        assertEquals("[客户经理受理, 主调查人调查, 授信审查, 授信审批]", taskNames(steps));
    }

    /** The annual-inspection history and one year's acquisition. */
    @Test
    public void showsAnnualInspectionsAndOpensAYear() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "DCJ", 2);
        tap(list, row(list, R.id.tv_acquisit_customer_name, "陈静"));
        more(list, R.id.btn_detection_detail);
        Dialog dialog = dialogWith(R.id.lv_annual_details);
        ListView years = dialog.findViewById(R.id.lv_annual_details);
        // One year of inspections is listed; choosing it opens that year's acquisition in
        // DataAcquisitActivity in BROWSE mode.
        assertEquals(1, years.getAdapter().getCount());
        tap(years, 0);
        dialog.findViewById(R.id.btn_annual_inspection_details).performClick();
        assertEquals("BROWSE", started(main, DataAcquisitActivity.class).getStringExtra("PARAM"));
        assertEquals("NJ202305010001", pref("ACQUISITNO"));
    }

    /** A row's detail dialog. */
    @Test
    public void showsARowsDetail() {
        MainActivityExpandable main = login("admin", "123456");
        ListView list = openList(main, "DCJ", 2);
        // The detail icon sits on the row view built by the adapter, and its click opens a dialog
        // that repeats the row's name and address.
        View row = list.getAdapter().getView(row(list, R.id.tv_acquisit_customer_name, "陈静"), null, list);
        row.findViewById(R.id.iv_detail_info).performClick();
        Dialog dialog = dialogWith(R.id.btn_acquisit_detail_cancel);
        assertEquals("陈静", ((TextView) dialog.findViewById(R.id.tv_acquisit_customer_name)).getText().toString());
        assertEquals("城东区步行街66号", ((TextView) dialog.findViewById(R.id.tv_acquisit_address)).getText().toString());
    }
}
