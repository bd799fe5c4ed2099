/*
 * Opens each screen that the job tests leave unopened, once, and asserts one visible trait of
 * each. survey seeds shared preferences and builds a fresh CreditSurveyActivity in browse mode,
 * destroying the one held in workbench; tab then switches forms by clicking their radio buttons.
 * The history and annual-inspection detail dialogs are reached from the acquisition page, which is
 * opened through the menu. attach puts fragments that no screen hosts into a plain Activity. Many
 * checks wait for loaded values, because forms fill in after their data arrives.
 */
package com.torronia.mobile.credit.manager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.activity.CreditSurveyActivity;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens the job tests leave unopened, each inflated once through its own code: the survey
 * forms of the other customer types, the detail dialogs of the acquisition history rows, and the
 * screens nothing in the app opens (the fragments attached to a plain host here).
 */
public class ScreensInflateTest extends AppTestBase {

    /**
     * The controller of the activity survey opened last, kept so the next call can pause, stop and
     * destroy it before building another.
     */
    private ActivityController<CreditSurveyActivity> workbench;

    /** Opens the survey workbench on a survey with this template, as its starters do (closing the last one). */
    private CreditSurveyActivity survey(String surveyNo, String application, String template, String approval) {
        // The four preferences are written before the activity is built. CHANGEID is reset to
        // empty so no change number from earlier work stays set.
        MainApp.getInstance().setSharedPreferences("SURVEYNO", surveyNo);
        MainApp.getInstance().setSharedPreferences("SEARIALNO", application);
        MainApp.getInstance().setSharedPreferences("survey_type", template);
        MainApp.getInstance().setSharedPreferences("CHANGEID", "");
        // PARAM is always BROWSE; APPROVAL is added only when approval is non-null.
        Intent intent = new Intent(app, CreditSurveyActivity.class).putExtra("PARAM", "BROWSE");
        if (approval != null) {
            intent.putExtra("APPROVAL", approval);
        }
        if (workbench != null) {
            workbench.pause().stop().destroy();
        }
        // setup runs the activity through create, start and resume, so its views exist on return.
        workbench = Robolectric.buildActivity(CreditSurveyActivity.class, intent).setup();
        return workbench.get();
    }

    private static void tab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs what the click queued so the chosen form is in place before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Shows the fragment in a plain host and returns its view. */
    private static View attach(Fragment fragment) {
        // A bare Activity; the fragment goes into the system content frame.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView returns its view on the next
        // line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * The survey forms only a high-end (4), special (5) or farmer (6) customer gets: the working
     * situation and the conclusion's high-end and special tables, the farmer's business project;
     * and the credit query's upload tips, which nothing in the app shows.
     */
    @Test
    public void opensTheSurveyFormsOfEachCustomerType() {
        // Template 4 with an APPROVAL extra. The first wait, on the base-info field, shows that
        // the survey's data has arrived.
        CreditSurveyActivity high = survey("DC202404250001", "SQ202404200002", "4", "BROWSE");
        tab(high, R.id.rb_survey_base_info);
        waitFor(() -> "2".equals(text(high, R.id.et_living_population)));
        tab(high, R.id.rb_working_situation);
        assertTrue(high.findViewById(R.id.sp_working_profession) instanceof Spinner);
        tab(high, R.id.rb_survey_credit_conclusion);
        // The credit line appears with two decimals once the conclusion has loaded.
        waitFor(() -> "350000.00".equals(text(high, R.id.tv_credit_line)));
        assertTrue(high.findViewById(R.id.tv_president).isShown());

        // Reopens the same survey and application under template 5, which replaces the high-end
        // activity.
        CreditSurveyActivity special = survey("DC202404250001", "SQ202404200002", "5", "BROWSE");
        tab(special, R.id.rb_survey_credit_conclusion);
        waitFor(() -> "350000.00".equals(text(special, R.id.tv_credit_line)));
        assertTrue(special.findViewById(R.id.tv_special_buy_total_money).isShown());
        tab(special, R.id.rb_survey_credit_query);
        ((CreditQueryFragment) special.getFragmentManager().findFragmentById(R.id.flayout_content))
                .showCreditUploadtipsDialog();
        // Confirm must dismiss the tips dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_credit_upload_tips_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A different survey and application, with no APPROVAL extra; the farmer's form is two
        // tabs deep.
        CreditSurveyActivity farmer = survey("DC202405150002", "SQ202405120004", "6", null);
        tab(farmer, R.id.rb_survey_field_investigation);
        tab(farmer, R.id.rb_business_project_visit);
        assertTrue(farmer.findViewById(R.id.et_fieldwork_plant_specific) instanceof EditText);
    }

    /** The detail dialogs of a credit-history row and of an annual-inspection row. */
    @Test
    public void showsTheDetailsOfHistoryAndAnnualInspectionRows() {
        MainActivityExpandable main = login("admin", "123456");
        ExpandableListView menu = main.findViewById(R.id.explv_main_nav);
        ExpandableListAdapter entries = menu.getExpandableListAdapter();
        // Scans every group and child for the entry whose node is DCJ, expands its group and
        // clicks it by flat position with a null view.
        for (int g = 0; g < entries.getGroupCount(); g++) {
            for (int c = 0; c < entries.getChildrenCount(g); c++) {
                if ("DCJ".equals(((MenuDataDictionary) entries.getChild(g, c)).getNode())) {
                    menu.expandGroup(g);
                    menu.performItemClick(null, menu.getFlatListPosition(
                            ExpandableListView.getPackedPositionForChild(g, c)), entries.getChildId(g, c));
                }
            }
        }
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The list lives in the fragment of the pager's current page, reached through the pager
        // adapter's getItem.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        ListView list = page.findViewById(R.id.lv_acquisit);
        // Waits for the two acquisition rows, then half a second for the refresh header to close.
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter with no recycled view, so every position
            // can be read. Only 陈静's row is selected.
            View row = list.getAdapter().getView(i, null, list);
            if ("陈静".equals(((TextView) row.findViewById(R.id.tv_acquisit_customer_name)).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }

        page.findViewById(R.id.btn_acquisit_more).performClick();
        // The more popup offers both detail views; the dialog is polled until it holds its list.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_credit_detail).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_credit_details) != null);
        ListView credits = ShadowDialog.getLatestDialog().findViewById(R.id.lv_credit_details);
        // Clicks the detail icon in the first row's freshly built view, which opens the history
        // dialog.
        credits.getAdapter().getView(0, null, credits).findViewById(R.id.iv_survery_detail_info).performClick();
        Dialog credit = ShadowDialog.getLatestDialog();
        assertEquals("陈静", ((TextView) credit.findViewById(R.id.tv_historyinfo_name_applicant)).getText().toString());
        // The history dialog is closed before the annual detail is opened through the same popup.
        credit.findViewById(R.id.btn_historyinfo_cancel).performClick();

        page.findViewById(R.id.btn_acquisit_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_detection_detail).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_annual_details) != null);
        ListView years = ShadowDialog.getLatestDialog().findViewById(R.id.lv_annual_details);
        // Same route as the history detail: the first annual row's icon opens its own dialog.
        years.getAdapter().getView(0, null, years).findViewById(R.id.iv_detail_info).performClick();
        Dialog year = ShadowDialog.getLatestDialog();
        assertEquals("陈静", ((TextView) year.findViewById(R.id.tv_annual_customer_name)).getText().toString());
        year.findViewById(R.id.btn_annual_detail_cancel).performClick();
    }

    /**
     * The inspection screens nothing in the app opens: the analysis conclusion, the inspection
     * conclusion (its amounts add up to the total) and the farmer's business status.
     */
    @Test
    public void opensTheScreensTheAppNeverOpens() {
        // Both preferences are set before any fragment is created: template 1 and a seeded survey
        // number.
        MainApp.getInstance().setSharedPreferences("survey_type", "1");
        MainApp.getInstance().setSharedPreferences("SURVEYNO", "DC202404250001");
        // The Activity passed to the fragment constructors; attach builds a separate host for each
        // fragment.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(attach(new ConclusAnalysisFragment(context)).findViewById(R.id.et_conclus_analysis)
                instanceof EditText);

        View conclusion = attach(new ConclusInspectionFragment(context));
        ((EditText) conclusion.findViewById(R.id.et_conclus_mortgagecreditamount)).setText("100");
        ((EditText) conclusion.findViewById(R.id.et_conclus_creditamountguaranteed)).setText("50");
        assertEquals("150.00", ((TextView) conclusion.findViewById(R.id.tv_conclus_totalcredit)).getText().toString());

        assertTrue(attach(new FieldSurveyFarmerBusinessStatusFragment(context)).findViewById(R.id.sp_spouse_partake)
                instanceof Spinner);
    }
}
