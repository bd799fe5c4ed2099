/*
 * Drives the data-acquisition workbench through Robolectric. Each test logs in, puts the
 * acquisition and application numbers into shared preferences, starts the activity with a PARAM
 * extra, then moves between tabs and waits for pages, lists and dialogs to fill in. The helpers
 * cover the repeated moves: tab() clicks a tab and drains the main looper, list() and dialogWith()
 * poll until a view shows the expected content, fill() walks a view tree and answers blanks, and
 * started() takes the next launched intent. The saving tests save, switch to another tab and back,
 * then assert, so the values come from storage rather than from what was typed.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.app.MainApp;

import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The data-acquisition workbench, opened as the acquisition lists open it. */
public class DataAcquisitActivityTest extends AppTestBase {

    /**
     * Most tests open PENDING in NEW mode. FINISHED is only opened in BROWSE mode, for the
     * approval opinions. APPLY is stored as the application number on every open.
     */
    private static final String PENDING = "NJ202405010001";
    private static final String FINISHED = "NJ202305010001";
    private static final String APPLY = "SQ202404200002";

    /** Opens the workbench for an acquisition as the lists do: PARAM NEW (pending) or BROWSE (finished). */
    private DataAcquisitActivity open(String param, String acquisition) {
        // Logs in first, so every test has a session; the report test later reads that session
        // back from the Cookie preference.
        login("admin", "123456");
        // The workbench gets the acquisition and application numbers from these preference keys,
        // spelled as they stand; only PARAM travels as an intent extra.
        MainApp.getInstance().setSharedPreferences("ACQUISITNO", acquisition);
        MainApp.getInstance().setSharedPreferences("SEARIALNO", APPLY);
        Intent intent = new Intent(app, DataAcquisitActivity.class).putExtra("PARAM", param);
        // setup() runs create, start and resume, so the first page has begun loading when this
        // returns; the waits in each test cover the rest of the load.
        return Robolectric.buildActivity(DataAcquisitActivity.class, intent).setup().get();
    }

    /** Taps a tab and lets its page come in. */
    private static void tab(DataAcquisitActivity a, int id) {
        click(a, id);
        // Idling runs the work posted by the tab switch, so the new page's views exist before the
        // test looks them up; data that arrives later still needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Works from any root, whether the activity window or a dialog's decor view, and reads the
        // text shown at call time.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static ListView list(DataAcquisitActivity a, int id, int rows) {
        // A one-element array lets the polling lambda hand back the view it found, because a
        // captured local must be effectively final.
        ListView[] list = new ListView[1];
        // Matching an exact row count is how callers know a reload has finished; after an add, for
        // example, the count going from 2 to 3 is the signal.
        waitFor(() -> (list[0] = a.findViewById(id)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getCount() == rows);
        return list[0];
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter with no recycled view, so it reflects the data at
        // call time even when the ListView has not laid that row out.
        return list.getAdapter().getView(position, null, list);
    }

    /** Gives each unanswered choice its first entry and each empty field a value, as a user filling a page does. */
    private static void fill(View view, String value) {
        // Hidden views are skipped, so each call fills only the sub-page on screen and leaves gone
        // sections untouched.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // Position 0 counts as unanswered and gets entry 1. A choice already past 0 is kept,
            // and a spinner with a single entry is left alone.
            if (spinner.getSelectedItemPosition() <= 0 && spinner.getCount() > 1) {
                spinner.setSelection(1);
            }
        } else if (view instanceof EditText && view.isEnabled()
                && ((EditText) view).getText().length() == 0) {
            ((EditText) view).setText(value);
        } else if (view instanceof ViewGroup) {
            // Only containers are walked into. Disabled EditTexts and ones that already hold text
            // keep their loaded or computed values.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), value);
            }
        }
    }

    private static Dialog dialogWith(int id) {
        Dialog[] dialog = new Dialog[1];
        // Requires the latest dialog to be showing and to contain the given view, so an older
        // dialog still tracked by ShadowDialog is not taken for the expected one.
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(id) != null);
        return dialog[0];
    }

    private Intent started(DataAcquisitActivity a, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so consecutive calls return
        // launches in the order they happened.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The credit information, and the applicant's and spouse's reports with the session. */
    @Test
    public void showsCreditInformationAndOpensTheReports() {
        DataAcquisitActivity a = open("NEW", PENDING);
        // Both report buttons become visible only once the credit information has loaded.
        waitFor(() -> a.findViewById(R.id.btn_credit_liable).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.btn_credit_spouse).getVisibility() == View.VISIBLE);
        click(a, R.id.btn_credit_spouse);
        // Spouse first, then applicant; each launch is taken from the queue as soon as it happens.
        assertEquals("2922", started(a, CreditReportActivity.class).getStringExtra("creditID"));
        click(a, R.id.btn_credit_liable);
        Intent intent = started(a, CreditReportActivity.class);
        assertEquals("2921", intent.getStringExtra("creditID"));
        assertTrue(intent.getBooleanExtra("isDataAcquisit", false));

        // Builds the report screen from the captured intent. It must load the report URL for that
        // credit ID and carry the login session as a JSESSIONID cookie.
        CreditReportActivity report = Robolectric.buildActivity(CreditReportActivity.class, intent).setup().get();
        String url = MainApp.URL + "/jjnj_zx_cxAction/toAddZxviewJsp?ZXID=2921";
        assertEquals(url, shadowOf((WebView) report.findViewById(R.id.wv_credit_report)).getLastLoadedUrl());
        String session = app.getSharedPreferences("share", 0).getString("Cookie", "");
        // The non-empty check stops a blank session from passing on a bare "JSESSIONID=" match.
        assertTrue(!session.isEmpty() && CookieManager.getInstance().getCookie(url).contains("JSESSIONID=" + session));
    }

    /** The cash flow is saved, and a reload shows what was stored. */
    @Test
    public void savesTheCashFlow() {
        DataAcquisitActivity a = open("NEW", PENDING);
        tab(a, R.id.rb_cash_flow_check);
        // The cash-flow page loads after the tab switch, so the test waits for its first field
        // before typing.
        waitFor(() -> a.findViewById(R.id.et_previous_cash_stream_january) != null);
        type(a.getWindow().getDecorView(), R.id.et_previous_cash_stream_january, "12000");
        type(a.getWindow().getDecorView(), R.id.et_previous_cash_stream_february, "8000");
        type(a.getWindow().getDecorView(), R.id.et_cash_flow_analysis, "旺季回款集中");
        // The next-step button saves the page currently shown.
        click(a, R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));

        // Leaving the tab and returning makes the page load again from what was stored.
        tab(a, R.id.rb_credit_info);
        tab(a, R.id.rb_cash_flow_check);
        // The total is computed rather than typed: 12000 + 8000 = 20000, shown with two decimals
        // as "20000.00".
        waitFor(() -> a.findViewById(R.id.et_previous_cash_stream_total) != null
                && "20000.00".equals(text(a.getWindow().getDecorView(), R.id.et_previous_cash_stream_total)));
        assertEquals("旺季回款集中", text(a.getWindow().getDecorView(), R.id.et_cash_flow_analysis));
    }

    /** The loan derivation rates. */
    @Test
    public void listsLoanDerivationRates() {
        DataAcquisitActivity a = open("NEW", PENDING);
        tab(a, R.id.rb_loan_derivation_rate);
        // Three rate rows are expected; row 1 is the second month.
        ListView rates = list(a, R.id.lv_rate, 3);
        assertEquals("2024-03-31", text(row(rates, 1), R.id.tv_loan_derivation_month));
        assertEquals("17.08", text(row(rates, 1), R.id.tv_loan_derivation_derivedrate));
    }

    /** The loan details and one loan's detail dialog. */
    @Test
    public void listsLoanDetails() {
        DataAcquisitActivity a = open("NEW", PENDING);
        tab(a, R.id.rb_loan_details);
        ListView loans = list(a, R.id.lv_loan, 2);
        // The detail icon on the second loan row opens the loan dialog, which is recognised by its
        // cancel button.
        row(loans, 1).findViewById(R.id.iv_detail_info).performClick();
        Dialog dialog = dialogWith(R.id.btn_loan_cancel);
        assertEquals("6210110001000102", text(dialog.getWindow().getDecorView(), R.id.tv_loan_loanaccount));
        assertEquals("2023-06-01", text(dialog.getWindow().getDecorView(), R.id.tv_loan_loandate));
        assertEquals("2025-06-01", text(dialog.getWindow().getDecorView(), R.id.tv_loan_maturitydate));
    }

    /** The loans the customer guarantees and one's detail dialog. */
    @Test
    public void listsGuaranteedLoans() {
        DataAcquisitActivity a = open("NEW", PENDING);
        tab(a, R.id.rb_warranty_information);
        // The customer guarantees exactly one loan, and its detail uses the same dialog layout as
        // the loan details.
        ListView loans = list(a, R.id.list_warranty_info_list, 1);
        View row = row(loans, 0);
        assertEquals("吴刚", text(row, R.id.tv_customer_name));
        assertEquals("2023-04-20", text(row, R.id.tv_loan_data));
        assertEquals("2025-04-20", text(row, R.id.tv_due_data));
        row.findViewById(R.id.iv_detail_info).performClick();
        Dialog dialog = dialogWith(R.id.btn_loan_cancel);
        assertEquals("6210110001000203", text(dialog.getWindow().getDecorView(), R.id.tv_loan_organizationcode));
    }

    /** A family member is added, edited and deleted, as in the application. */
    @Test
    public void editsFamilyMembers() {
        DataAcquisitActivity a = open("NEW", PENDING);
        tab(a, R.id.rb_market_family_info);
        ListView members = list(a, R.id.list_family_info_item, 2);
        // The success toast is the commit message formatted with the family-info page title.
        String saved = string(R.string.msg_commit_success, string(R.string.str_market_family_info));

        click(a, R.id.btn_family_info_new);
        Dialog dialog = dialogWith(R.id.btn_new_faminfo_save);
        View form = dialog.getWindow().getDecorView();
        type(form, R.id.et_new_faminfo_name, "王小明");
        type(form, R.id.et_new_faminfo_idnum, "320104200503051718");
        type(form, R.id.et_new_faminfo_unit, "城东中学");
        type(form, R.id.et_new_faminfo_phone, "13912340013");
        // With an empty value, fill() changes no text fields, so it only gives the unanswered
        // choices their first real entry.
        fill(form, "");
        ((Spinner) form.findViewById(R.id.sp_new_faminfo_role)).setSelection(3);
        form.findViewById(R.id.btn_new_faminfo_save).performClick();
        waitForToast(saved);
        // The same ListView is reused, and the count reaching 3 shows the new member came back
        // from the reload.
        list(a, R.id.list_family_info_item, 3);
        assertEquals("王小明", text(row(members, 2), R.id.tv_family_info_name));

        // Selecting row 2 first is what makes the edit and delete buttons act on the new member.
        members.performItemClick(row(members, 2), 2, 2);
        click(a, R.id.btn_family_info_edit);
        Dialog edit = dialogWith(R.id.btn_new_faminfo_save);
        type(edit.getWindow().getDecorView(), R.id.et_new_faminfo_phone, "13912340099");
        edit.findViewById(R.id.btn_new_faminfo_save).performClick();
        // An edit leaves the count unchanged, so the test waits on the row's phone text instead.
        waitFor(() -> "13912340099".equals(text(row(members, 2), R.id.tv_family_info_phone)));

        members.performItemClick(row(members, 2), 2, 2);
        click(a, R.id.btn_family_info_delete);
        // The count dropping back to 2 is the only sign that the delete went through.
        list(a, R.id.list_family_info_item, 2);
    }

    /** The basic situation with its four sub-pages is saved; a reload shows what was stored. */
    @Test
    public void savesTheBasicSituation() {
        // The window decor covers every sub-tab's views, so one root serves for typing and reading
        // on all of them.
        DataAcquisitActivity a = open("NEW", PENDING);
        View page = a.getWindow().getDecorView();
        tab(a, R.id.rb_base_situation);
        // Waits until the loaded customer name appears, which shows the record has arrived.
        waitFor(() -> a.findViewById(R.id.et_lettercredit_customer_name) != null
                && "陈静".equals(text(page, R.id.et_lettercredit_customer_name)));
        // A save with the business fields still empty is refused with the business-status toast.
        click(a, R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_business_status_is_null));

        // Values are typed on each of the four sub-tabs, and one save from the base tab stores
        // them all.
        tab(a, R.id.rb_business_circumstance);
        type(page, R.id.et_lettercredit_business_project, "服装零售");
        type(page, R.id.et_lettercredit_business_address, "城东区步行街66号");
        tab(a, R.id.rb_acquisit_letter_credit);
        type(page, R.id.et_lettercredit_other_bankloan, "50000");
        ((Spinner) a.findViewById(R.id.sp_lettercredit_badloans_info)).setSelection(1);
        ((Spinner) a.findViewById(R.id.sp_lettercredit_banksettlement_account)).setSelection(2);
        tab(a, R.id.rb_acquisit_electronic_banking);
        type(page, R.id.et_lettercredit_phone_bank, "已开通");
        tab(a, R.id.rb_base_situation);
        type(page, R.id.et_lettercredit_phone, "13912340011");
        click(a, R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));

        // Switching away and back reloads every sub-page from storage before the assertions.
        tab(a, R.id.rb_credit_info);
        tab(a, R.id.rb_base_situation);
        waitFor(() -> a.findViewById(R.id.et_lettercredit_phone) != null
                && "13912340011".equals(text(page, R.id.et_lettercredit_phone)));
        tab(a, R.id.rb_business_circumstance);
        assertEquals("服装零售", text(page, R.id.et_lettercredit_business_project));
        tab(a, R.id.rb_acquisit_letter_credit);
        assertEquals("50000", text(page, R.id.et_lettercredit_other_bankloan));
        // Position 2 was selected before saving, so finding it after the reload proves the choice
        // was stored.
        assertEquals(2, ((Spinner) a.findViewById(R.id.sp_lettercredit_banksettlement_account)).getSelectedItemPosition());
        tab(a, R.id.rb_acquisit_electronic_banking);
        assertEquals("已开通", text(page, R.id.et_lettercredit_phone_bank));
    }

    /** The field inspection, filled on its five sub-pages, is saved; a reload shows what was stored. */
    @Test
    public void savesTheFieldInspection() {
        DataAcquisitActivity a = open("NEW", PENDING);
        // Uses the content frame as the root, so fill() walks only the page area below the tabs.
        View page = a.findViewById(R.id.flayout_content);
        tab(a, R.id.rb_inspection_table);
        // Each sub-tab is shown in turn before filling, because fill() skips hidden views.
        for (int sub : new int[] {R.id.rb_non_financial, R.id.rb_financial, R.id.rb_assess, R.id.rb_guarantee,
                R.id.rb_control}) {
            tab(a, sub);
            fill(page, "情况正常");
        }
        click(a, R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));

        tab(a, R.id.rb_credit_info);
        tab(a, R.id.rb_inspection_table);
        waitFor(() -> a.findViewById(R.id.et_explain_change) != null
                && "情况正常".equals(text(page, R.id.et_explain_change)));
        // fill() chose entry 1 for unanswered spinners, so position 1 after the reload shows the
        // answer was stored.
        assertEquals(1, ((Spinner) a.findViewById(R.id.sp_spot_whether_borrow_others)).getSelectedItemPosition());
        tab(a, R.id.rb_control);
        assertEquals("情况正常", text(page, R.id.et_spot_risk_exists));
    }

    /** The inspection conclusion, signed, is saved and finishes the acquisition. */
    @Test
    public void signsSavesAndFinishesTheInspectionConclusion() {
        DataAcquisitActivity a = open("NEW", PENDING);
        View page = a.findViewById(R.id.flayout_content);
        tab(a, R.id.rb_inspection_conclusion);
        // The credit totals are loaded, read-only values; the wait ends when the total shows.
        waitFor(() -> a.findViewById(R.id.tv_conclus_totalcredit) != null
                && "400000".equals(text(page, R.id.tv_conclus_totalcredit)));
        assertEquals("300000", text(page, R.id.tv_conclus_originalmortgagecreditamo));
        type(page, R.id.et_conclus_analysis, "经营正常，维持授信。");
        type(page, R.id.et_spot_analysis_description_evaluat, "按期还款");
        click(a, R.id.btn_survey_nextstep);
        // A save without the customer's signature is refused.
        waitForToast(string(R.string.msg_loan_customer_sigin_is_null));

        click(a, R.id.iv_conclus_sign);
        Dialog sign = dialogWith(R.id.frame_sign);
        // The drawing surface is the first child of the frame_sign container.
        View pad = ((ViewGroup) sign.findViewById(R.id.frame_sign)).getChildAt(0);
        // A down-move-up stroke shares one down time t, with event times 20 ms apart, so the pad
        // records a drawn line.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 60, 0));
        sign.findViewById(R.id.btn_impower_confirm).performClick();
        waitFor(() -> !sign.isShowing());

        // With the signature in place, the next step completes the acquisition, and confirming the
        // dialog finishes the activity.
        click(a, R.id.btn_survey_nextstep);
        Dialog end = dialogWith(R.id.btn_acquisit_msg_confirm);
        assertEquals("数据采集已完成，已提交李四审批", text(end.getWindow().getDecorView(), R.id.tv_acquisit_msg));
        end.findViewById(R.id.btn_acquisit_msg_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    /** The image material by type; a picked image is uploaded and listed; nothing can be deleted here. */
    @Test
    public void uploadsImageMaterial() throws Exception {
        DataAcquisitActivity a = open("NEW", PENDING);
        tab(a, R.id.rb_market_image_data);
        // The list starts empty. It offers six image-type options, and the delete button is gone
        // in this mode.
        list(a, R.id.lv_image_data, 0);
        assertEquals(6, ((ViewGroup) a.findViewById(R.id.rg_image_title_option)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.btn_image_delete).getVisibility());

        // An image in the device's gallery.
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt.png");
        media.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Puts a 40x30 PNG into the MediaStore, so the picker result can carry a real content URI.
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (OutputStream out = a.getContentResolver().openOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        awaitAppWork();
        click(a, R.id.btn_image_upload);
        // Upload starts an ACTION_PICK for a result; receiveResult hands the picked URI back as a
        // gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ListView images = list(a, R.id.lv_image_data, 1);
        // After the upload, the single row's storage path begins with /upload/.
        assertTrue(text(row(images, 0), R.id.tv_image_storage_path).startsWith("/upload/"));
    }

    /** The approval opinions of a finished acquisition. */
    @Test
    public void listsApprovalOpinions() {
        // A finished acquisition opens in BROWSE mode, where the approval-opinion tab lists its
        // approver.
        DataAcquisitActivity a = open("BROWSE", FINISHED);
        tab(a, R.id.rb_market_approval_opinion);
        ListView opinions = list(a, R.id.lv_listview, 1);
        assertEquals("李四", text(row(opinions, 0), R.id.tv_name));
    }
}
