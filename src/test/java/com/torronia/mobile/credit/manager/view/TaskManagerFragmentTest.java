package com.torronia.mobile.credit.manager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.HandleTaskDetail;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;
import com.torronia.mobile.credit.widget.BadgeView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the task page (menu node DBRW): lisi is the approver, admin has a returned application and a survey. */
public class TaskManagerFragmentTest extends AppTestBase {

    /** The menu node shows the badge, "my task" lists the task types, a type lists its tasks. */
    @Test
    public void showsTheBadgeTheTaskTypesAndTheTasksOfOneType() {
        TaskManagerFragment tasks = openTasks(login("lisi", "888888"));
        // The badge is polled rather than asserted, since it need not be set by the time openTasks
        // returns.
        waitFor(() -> "2".equals(badge(tasks)));
        // The types dialog hasn't been opened yet, so no showing dialog holds layout_cotent.
        assertNull(shown(R.id.layout_cotent));

        click(tasks, R.id.btn_my_task);
        waitFor(() -> shown(R.id.layout_cotent) != null);
        Dialog types = shown(R.id.layout_cotent);
        LinearLayout rows = (LinearLayout) types.findViewById(R.id.layout_cotent);
        // There is one row per task type, and typeRow finds a row by the type name shown in it.
        assertEquals(6, rows.getChildCount());
        View approvals = typeRow(rows, "授信审批");
        assertEquals("1", text(approvals, R.id.tv_my_task_non_processed_total_number));

        approvals.findViewById(R.id.iv_my_task_operation).performClick();
        // The ListView is fetched once, and the lambda keeps reading its adapter until the row
        // arrives.
        ListView list = list(tasks);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertFalse(types.isShowing());
        assertEquals("陈静授信审批", ((HandleTaskDetail) list.getAdapter().getItem(0)).getDoTheme());
    }

    /** Nothing selected is refused; a returned application opens the wizard for editing. */
    @Test
    public void reopensAReturnedApplicationForEditing() {
        MainActivityExpandable main = login("admin", "123456");
        TaskManagerFragment tasks = openTasks(main);
        listType(tasks, "退回客户经理");
        click(tasks, R.id.btn_my_task_deal);
        // With no row selected, the deal button only shows a toast and starts nothing.
        waitForToast(string(R.string.msg_handel_task_detial_selected_is_null));

        select(tasks, 0);
        click(tasks, R.id.btn_my_task_deal);
        // getNextStartedActivity hands back the intent that the deal click started and removes it
        // from the queue.
        Intent wizard = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditApplyActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals("EDIT", wizard.getStringExtra("PARAM"));
        // The application number and the applicant's ID reach the wizard through pref, not through
        // the intent's extras.
        assertEquals("SQ202405080003", pref("SEARIALNO"));
        assertEquals("320111199002182531", pref("SQR_KHH"));
    }

    /** A survey to start asks for its template, shows the applicant, and opens the survey workbench. */
    @Test
    public void startsASurveyWithTheChosenTemplate() {
        MainActivityExpandable main = login("admin", "123456");
        TaskManagerFragment tasks = openTasks(main);
        // deal waits for the start-survey button, which appears only once the template dialog is
        // showing.
        Dialog model = deal(tasks, "主调查人调查", R.id.btn_credit_investigation_start_survey);
        // text takes a View, so the dialog's decor view stands in for the dialog.
        assertEquals("孙丽", text(model.getWindow().getDecorView(), R.id.tv_credit_investigation_applicant_name));
        assertEquals("320106198804232048", text(model.getWindow().getDecorView(), R.id.tv_credit_investigation_id_num));
        // The spinner holds DataDictionary items, so the selection is compared by its description.
        assertEquals("女", ((DataDictionary) ((Spinner) model.findViewById(R.id.sp_credit_investigation_sex))
                .getSelectedItem()).getDescription());
        // Browsing opens the application wizard read-only and leaves the template dialog open, so
        // the same dialog is used again below.
        model.findViewById(R.id.btn_credit_apply_massege).performClick();
        Intent application = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditApplyActivity.class.getName(), application.getComponent().getClassName());
        assertEquals("BROWSE", application.getStringExtra("PARAM"));
        assertEquals("SQ202405120004", pref("SEARIALNO"));

        // Starting before a template is chosen is refused with a toast.
        model.findViewById(R.id.btn_credit_investigation_start_survey).performClick();
        waitForToast(string(R.string.str_credit_investigation_select_credit_investigation_template));

        choose((Spinner) model.findViewById(R.id.tv_credit_investigation_credit_investigation_template), "私营业主");
        model.findViewById(R.id.btn_credit_investigation_start_survey).performClick();
        // A one-element array lets the lambda keep the intent it polled, because a captured local
        // must be effectively final; each poll removes an intent from the queue.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CreditSurveyActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("NEW", started[0].getStringExtra("PARAM"));
        assertFalse(model.isShowing());
        assertEquals("DC202405150002", pref("SURVEYNO"));
        assertEquals("3", pref("survey_type"));
    }

    /**
     * An approval opens with its opinions; opinion, signature and result are each required;
     * the signed approval is submitted, and the list and the badge follow.
     */
    @Test
    public void signsAndSubmitsAnApproval() throws Exception {
        TaskManagerFragment tasks = openTasks(login("lisi", "888888"));
        // This opens the first approval in the approver's list.
        Dialog approval = deal(tasks, "授信审批", R.id.btn_credit_survey_approve_confirm);
        ListView opinions = (ListView) approval.findViewById(R.id.lv_listview);
        // The earlier opinions load asynchronously into lv_listview, hence the wait for one row.
        waitFor(() -> opinions.getAdapter().getCount() == 1);
        assertEquals("陈七", ((CreditApproveOpinion) opinions.getAdapter().getItem(0)).getName());

        // The same confirm button is clicked four times; each click that lacks something is
        // refused first for the opinion, then the signature, then the result, which is the order
        // of the toasts below.
        View confirm = approval.findViewById(R.id.btn_credit_survey_approve_confirm);
        confirm.performClick();
        waitForToast(string(R.string.msg_please_examine_approve));
        ((EditText) approval.findViewById(R.id.et_bad_reason_summary)).setText("经营正常，同意授信");
        confirm.performClick();
        waitForToast(string(R.string.msg_please_examine));
        sign(approval);
        confirm.performClick();
        waitForToast(string(R.string.msg_please_selectspresult));
        choose((Spinner) approval.findViewById(R.id.sp_selectspresult), "通过");
        confirm.performClick();

        // After a successful submit the dialog closes and the list reloads empty.
        waitFor(() -> !approval.isShowing() && list(tasks).getAdapter().getCount() == 0);
        // The badge drops from 2 to 1, since the approval task has been finished.
        assertEquals("1", badge(tasks));
        String stored = get("/Sx_sxdcb_zbAction/getApprovalOpinion?DCB_ZB_ID=DC202404250001");
        // The whole reply serves as the assertion message, so a failure shows what was stored.
        assertTrue(stored, stored.contains("经营正常，同意授信") && stored.contains("李四"));

        // The next approval of the session is refused until it has its own signature.
        ShadowToast.reset();
        // Toasts were reset just above, so the refusal awaited below can only come from this
        // dialog.
        Dialog next = deal(tasks, "年检组长审批", R.id.btn_credit_survey_approve_confirm);
        ((EditText) next.findViewById(R.id.et_bad_reason_summary)).setText("采集属实");
        choose((Spinner) next.findViewById(R.id.sp_selectspresult), "通过");
        next.findViewById(R.id.btn_credit_survey_approve_confirm).performClick();
        // The signature drawn for the first approval isn't carried over, so this approval is
        // refused until it is signed again.
        waitForToast(string(R.string.msg_please_examine));
        sign(next);
        next.findViewById(R.id.btn_credit_survey_approve_confirm).performClick();
        waitFor(() -> !next.isShowing());
        // The stored opinion must hold a path under /sign/, but not the folder used for the first
        // approval's survey, which proves a new upload.
        stored = get("/Jjnj_Sp/doGetMobileList?SHCJID=NJ202405020003");
        assertTrue(stored, stored.contains("采集属实") && stored.contains("/sign/")
                && !stored.contains("/sign/DC202404250001/"));
    }

    /**
     * The material behind an acquisition approval opens in the acquisition workbench, and after
     * returning the approval goes on; a survey approval opens the survey workbench in approval view.
     */
    @Test
    public void browsesTheMaterialBehindAnApproval() throws Exception {
        MainActivityExpandable main = login("lisi", "888888");
        TaskManagerFragment tasks = openTasks(main);
        Dialog approval = deal(tasks, "年检组长审批", R.id.btn_credit_survey_approve_browse);
        // For an acquisition approval the browse button carries the acquisition label instead of
        // the survey one.
        assertEquals(string(R.string.str_credit_acqusit_sthing), text(approval.getWindow().getDecorView(),
                R.id.btn_credit_survey_approve_browse));

        approval.findViewById(R.id.btn_credit_survey_approve_browse).performClick();
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(DataAcquisitActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("BROWSE", browse.getStringExtra("PARAM"));
        assertEquals("NJ202405020003", pref("ACQUISITNO"));
        // The started activity is built by hand from its intent, because the shadow only records
        // the start.
        DataAcquisitActivity acquisition = Robolectric.buildActivity(DataAcquisitActivity.class, browse).setup().get();
        click(acquisition, R.id.rb_market_approval_opinion);
        // The list view exists only after the opinion tab has been opened.
        waitFor(() -> acquisition.findViewById(R.id.lv_listview) != null);
        acquisition.finish();
        // Handing a cancelled result back to the main activity plays the user's return; the
        // approval must still work afterwards.
        shadowOf(main).receiveResult(browse, Activity.RESULT_CANCELED, null);

        ((EditText) approval.findViewById(R.id.et_bad_reason_summary)).setText("采集属实");
        sign(approval);
        choose((Spinner) approval.findViewById(R.id.sp_selectspresult), "通过");
        approval.findViewById(R.id.btn_credit_survey_approve_confirm).performClick();
        waitFor(() -> !approval.isShowing() && list(tasks).getAdapter().getCount() == 0);

        // A second approval, this time of a survey, is opened and browsed in the same session.
        deal(tasks, "授信审批", R.id.btn_credit_survey_approve_browse).findViewById(R.id.btn_credit_survey_approve_browse).performClick();
        Intent survey = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditSurveyActivity.class.getName(), survey.getComponent().getClassName());
        // The survey workbench is marked for approval browsing by the APPROVAL extra, not by
        // PARAM.
        assertEquals("BROWSE", survey.getStringExtra("APPROVAL"));
        assertEquals("DC202404250001", pref("SURVEYNO"));
        CreditSurveyActivity workbench = Robolectric.buildActivity(CreditSurveyActivity.class, survey).setup().get();
        assertEquals(View.VISIBLE, workbench.findViewById(R.id.rb_approval_opinion).getVisibility());
    }

    /** Opens the task page from its menu node, as the user does. */
    private static TaskManagerFragment openTasks(MainActivityExpandable main) {
        // Every group and child is searched for the DBRW node, and the loop doesn't stop at the
        // first match.
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.explv_main_nav);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if ("DBRW".equals(((MenuDataDictionary) adapter.getChild(g, c)).getNode())) {
                    // The group is expanded first, because getFlatListPosition gives no position
                    // for a child of a collapsed group.
                    menu.expandGroup(g);
                    menu.performItemClick(null,
                            menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
                }
            }
        }
        // Pending app work is let finish, so that the pager shows the task page before it is read.
        awaitAppWork();
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
        return (TaskManagerFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
    }

    /** Opens "my task" and the task list of one type. */
    private static void listType(TaskManagerFragment tasks, String type) {
        click(tasks, R.id.btn_my_task);
        waitFor(() -> shown(R.id.layout_cotent) != null);
        Dialog types = shown(R.id.layout_cotent);
        typeRow((LinearLayout) types.findViewById(R.id.layout_cotent), type)
                .findViewById(R.id.iv_my_task_operation).performClick();
        waitFor(() -> !types.isShowing() && list(tasks).getAdapter().getCount() > 0);
        awaitAppWork();
    }

    /** Lists the tasks of one type, deals with the first, and returns the dialog that opens with this view. */
    private static Dialog deal(TaskManagerFragment tasks, String type, int view) {
        listType(tasks, type);
        select(tasks, 0);
        click(tasks, R.id.btn_my_task_deal);
        waitFor(() -> shown(view) != null);
        return shown(view);
    }

    private static void select(TaskManagerFragment tasks, int row) {
        ListView list = list(tasks);
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** Draws on the signature pad (an empty pad is refused) and waits until the signature is shown. */
    private void sign(Dialog approval) {
        approval.findViewById(R.id.btn_credit_approval_sign).performClick();
        Dialog pad = shown(R.id.frame_sign);
        // Confirming an empty pad is refused with msg_hint_signature and leaves the pad open.
        pad.findViewById(R.id.btn_impower_confirm).performClick();
        waitForToast(string(R.string.msg_hint_signature));
        // The drawing view is taken to be the first child of frame_sign.
        View paint = ((FrameLayout) pad.findViewById(R.id.frame_sign)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down, move and up event sharing one timestamp make one stroke inside the view, from
        // (20,20) through (80,60) to (140,30).
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 60, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 140, 30, 0));
        pad.findViewById(R.id.btn_impower_confirm).performClick();
        waitFor(() -> !pad.isShowing());
        // The image loader hands over the loaded signature after a short delay.
        ImageView shown = (ImageView) approval.findViewById(R.id.iv_examine_signature);
        // Each poll moves the main looper on by 100 ms, so a delayed hand-over gets to run; the
        // loop ends once the image is a BitmapDrawable.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.getDrawable() instanceof BitmapDrawable;
        });
    }

    private static void choose(Spinner spinner, String description) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (description.equals(((DataDictionary) spinner.getItemAtPosition(i)).getDescription())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no choice " + description);
    }

    private static ListView list(TaskManagerFragment tasks) {
        return (ListView) tasks.getView().findViewById(R.id.lv_do_detail);
    }

    private static void click(TaskManagerFragment tasks, int id) {
        tasks.getView().findViewById(id).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What a load endpoint of the back-end stand-in answers. */
    private String get(String path) throws Exception {
        // The base class's server URL is joined with the path, and the whole body is read as
        // UTF-8.
        try (InputStream in = new URL(server.getUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The visible count on the badge of "my task", or null. */
    private static String badge(TaskManagerFragment tasks) {
        // The BadgeView sits beside linear_menu in the same parent, so the parent's children are
        // scanned.
        ViewGroup box = (ViewGroup) tasks.getView().findViewById(R.id.linear_menu).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            // Only a visible badge counts, so a hidden badge reads as null.
            if (box.getChildAt(i) instanceof BadgeView && box.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((BadgeView) box.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** The showing dialog that holds a view with this id, or null. */
    private static Dialog shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The list is walked newest first, so the latest dialog holding the id wins; isShowing
        // skips dismissed dialogs that the list still holds.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static View typeRow(LinearLayout rows, String type) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (type.equals(text(rows.getChildAt(i), R.id.tv_my_task_to_type))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no task type " + type);
    }
}
