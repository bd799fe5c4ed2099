/*
 * Drives the credit-survey list screen. openList logs in, finds the menu entry whose node is KHDC,
 * clicks it, waits for the two seeded rows and lets the refresh settle. Rows are found by
 * applicant name, not position, by building each row's view through the adapter, and are selected
 * with performItemClick. Actions go through the screen's buttons or its more popup, and dialogs
 * are awaited with dialogWith. Results are read from started activities and from shared
 * preferences.
 */
package com.torronia.mobile.credit.manager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.activity.CreditApplyActivity;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The credit-survey list (menu KHDC). */
public class SurveyFragmentTest extends AppTestBase {

    /**
     * Set by openList; click and more act on it, so openList must come first.
     */
    private MainActivityExpandable main;

    /** Logs in, opens the survey list from the menu and waits for its two rows. */
    private ListView openList() {
        main = login("admin", "123456");
        ExpandableListView menu = main.findViewById(R.id.explv_main_nav);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        // Scans every group and child, so the entry is found wherever it sits in the menu.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if ("KHDC".equals(((MenuDataDictionary) adapter.getChild(g, c)).getNode())) {
                    menu.expandGroup(g);
                    int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // The click uses a null view and the child id the adapter reports.
                    menu.performItemClick(null, flat, adapter.getChildId(g, c));
                }
            }
        }
        ListView list = main.findViewById(R.id.lv_survey);
        // Both seeded surveys fit on one page.
        waitFor(() -> list.getAdapter().getCount() == 2);
        settle();
        return list;
    }

    /** Lets the half second pass after which a reloaded list ends its refresh and clears the selection. */
    private static void settle() {
        // Idles a full second, more than the half second the list needs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View rowView(ListView list, int position) {
        // A null convertView makes the adapter build a new view, so rows off screen can be read
        // too.
        return list.getAdapter().getView(position, null, list);
    }

    /** The position of the row of this applicant. */
    private static int row(ListView list, String applicant) {
        // A linear scan by applicant text; an absent name throws an AssertionError that names it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (applicant.equals(((TextView) rowView(list, i).findViewById(R.id.tv_survey_applicant)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + applicant);
    }

    private static void select(ListView list, String applicant) {
        int position = row(list, applicant);
        // The id passed is the position.
        list.performItemClick(rowView(list, position), position, position);
    }

    private void click(int id) {
        // Clicks on the main screen.
        main.findViewById(id).performClick();
    }

    /** Opens the "more" popup and taps one of its entries. */
    private void more(int button) {
        click(R.id.btn_survey_more);
        // The entry is looked up in the latest popup window's content view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    private static Dialog dialogWith(int id) {
        Dialog[] dialog = new Dialog[1];
        // A one-element array keeps the dialog the lambda found. The wait needs it showing and
        // holding the view, so a dialog left over from earlier is not taken.
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(id) != null);
        return dialog[0];
    }

    /** The list, paged to its ends and searched by name. */
    @Test
    public void listsPagesAndSearchesTheSurveys() {
        ListView list = openList();
        // 陈静's survey shows the type 城镇居民.
        assertEquals("城镇居民", ((TextView) rowView(list, row(list, "陈静"))
                .findViewById(R.id.tv_survey_credit_investigation_type)).getText().toString());
        // Two rows fill only one page, so a pull either way reaches an end.
        pull(list, 600);
        waitForToast(string(R.string.msg_page_first));
        // Lets the first toast's refresh finish before the opposite pull.
        settle();
        pull(list, -600);
        waitForToast(string(R.string.msg_page_end));

        // a row selected before a search that finds fewer rows
        select(list, "陈静");
        // The search button opens the search dialog.
        click(R.id.btn_suvery_search);
        Dialog search = dialogWith(R.id.btn_confirm);
        ((TextView) search.findViewById(R.id.et_user_name)).setText("孙丽");
        search.findViewById(R.id.btn_confirm).performClick();
        // The name search leaves one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        settle();
        // settle clears the selection made before the search, so 孙丽's row is selected again before
        // browsing.
        select(list, "孙丽");
        click(R.id.btn_browse_credit_survey);
        started(main, CreditSurveyActivity.class);
        assertEquals("DC202405150002", pref("SURVEYNO"));
    }

    /** Browsing needs a selected row; the selected survey opens read-only. */
    @Test
    public void browsesTheSelectedSurvey() {
        ListView list = openList();
        // Browsing with nothing selected only warns.
        click(R.id.btn_browse_credit_survey);
        waitForToast(string(R.string.msg_survey_no_selected_apply));

        // a change number left by an earlier task is not this survey's
        app.getSharedPreferences("share", 0).edit().putString("CHANGEID", "BG202405010001").commit();
        select(list, "陈静");
        click(R.id.btn_browse_credit_survey);
        // Browsing launches CreditSurveyActivity read-only, with PARAM BROWSE.
        assertEquals("BROWSE", started(main, CreditSurveyActivity.class).getStringExtra("PARAM"));
        assertEquals("DC202404250001", pref("SURVEYNO"));
        assertEquals("SQ202404200002", pref("SEARIALNO"));
        // 陈静's survey is stored with template 1.
        assertEquals("1", pref("survey_type"));
        // Browsing clears the stale change number.
        assertEquals("", pref("CHANGEID"));
    }

    /** The application behind the selected survey opens read-only. */
    @Test
    public void browsesTheSurveysApplication() {
        ListView list = openList();
        select(list, "孙丽");
        more(R.id.btn_survey_browse_apply);
        assertEquals("BROWSE", started(main, CreditApplyActivity.class).getStringExtra("PARAM"));
        // The application's serial, not the survey's number, goes to SEARIALNO.
        assertEquals("SQ202405120004", pref("SEARIALNO"));
    }

    /** A template must be chosen; the chosen one is stored and the list shows it. */
    @Test
    public void changesTheSurveyTemplate() {
        ListView list = openList();
        select(list, "孙丽");
        more(R.id.btn_suvery_change_model);
        Dialog dialog = dialogWith(R.id.lv_survey_modified);
        // Confirm before any template is chosen only warns.
        dialog.findViewById(R.id.btn_credit_model_confirm).performClick();
        waitForToast(string(R.string.msg_credit_model_is_null));

        ListView models = dialog.findViewById(R.id.lv_survey_modified);
        // Picks index 2, which is stored as 3 and shown as 私营业主.
        models.performItemClick(models.getAdapter().getView(2, null, models), 2, 2);
        dialog.findViewById(R.id.btn_credit_model_confirm).performClick();
        waitForToast(string(R.string.msg_credit_model_commit_success));
        assertFalse(dialog.isShowing());
        // The list reloads after the change, so the new type is polled for.
        waitFor(() -> "私营业主".equals(((TextView) rowView(list, row(list, "孙丽"))
                .findViewById(R.id.tv_survey_credit_investigation_type)).getText().toString()));
        assertEquals("DC202405150002", pref("SURVEYNO"));
        assertEquals("SQ202405120004", pref("SEARIALNO"));
        assertEquals("3", pref("survey_type"));
    }

    /** The progress of the selected survey's application. */
    @Test
    public void showsTheSurveysProgress() {
        ListView list = openList();
        select(list, "陈静");
        more(R.id.btn_survey_credit_schedule);
        Dialog dialog = dialogWith(R.id.lv_schedule_query);
        ListView steps = dialog.findViewById(R.id.lv_schedule_query);
        // a title row, then the four steps of the application
        assertEquals(5, steps.getAdapter().getCount());
        // Index 4 is the last step, after the title row.
        assertEquals("授信审批", ((CreditProgress) steps.getAdapter().getItem(4)).getTaskName());
        dialog.findViewById(R.id.btn_progress_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A row's detail icon opens its details. */
    @Test
    public void showsARowsDetail() {
        ListView list = openList();
        // Clicks the detail icon in a freshly built view of 陈静's row.
        rowView(list, row(list, "陈静")).findViewById(R.id.iv_survery_detail_info).performClick();
        Dialog dialog = dialogWith(R.id.tv_survey_detail_id);
        assertEquals("DC202404250001", ((TextView) dialog.findViewById(R.id.tv_survey_detail_id)).getText().toString());
        assertEquals("王明", ((TextView) dialog.findViewById(R.id.tv_survey_detail_main_search_name)).getText().toString());
        dialog.findViewById(R.id.btn_survey_detail_cancel).performClick();
        // Cancel closes the detail dialog.
        assertFalse(dialog.isShowing());
    }
}
