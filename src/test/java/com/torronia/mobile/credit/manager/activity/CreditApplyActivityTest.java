/*
 * Drives CreditApplyActivity, the application wizard, through its pages: family, internet check,
 * basic information, internal data, images, authorisation, credit query and result. Each test logs
 * in and opens the wizard, either for a seeded application by setting the preferences the list
 * screen sets (open) or through the new-application dialog (openNew). It then presses the
 * next-step button and waits for the page title, for toasts, and for the rows the server stores.
 * The server answers in the background, so every check polls through waitFor. Dialogs are found by
 * a view they contain, and spinners are set by their display text.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The application wizard on the seed applications: 张伟 (married, wife and child, returned to the
 * officer), 周强 (single, returned) and 陈静 (married, submitted).
 */
public class CreditApplyActivityTest extends AppTestBase {

    /**
     * Serial numbers of seeded applications, used as keys for server.record("apply", …) and as the
     * SEARIALNO preference.
     */
    private static final String ZHANG = "SQ202405100001";
    private static final String ZHOU = "SQ202405080003";
    private static final String CHEN = "SQ202404200002";

    /**
     * JUnit makes a new instance per test, so main starts null; open reuses it so that one test
     * logs in only once.
     */
    private MainActivityExpandable main;
    private CreditApplyActivity wizard;

    /** The next step needs the applicant, and the spouse when married; members are added. */
    @Test
    public void addsTheApplicantAndTheSpouseTheNextStepNeeds() {
        // idNumber appends the check digit.
        String applicant = idNumber("32010219900307123");
        openNew(applicant);
        assertEquals(0, family().getCount());
        // With no members, next step is refused.
        next();
        waitForToast(string(R.string.msg_family_applicant_is_null));

        // A married applicant alone is still refused, because the spouse is missing.
        addMember("赵磊", applicant, "已婚", "申请人");
        waitForToast(string(R.string.msg_commit_success, string(R.string.str_market_family_info)));
        waitFor(() -> family().getCount() == 1);
        next();
        waitForToast(string(R.string.msg_family_applicant_spouse_is_null));

        addMember("钱芳", idNumber("32010219920815242"), "已婚", "配偶");
        waitFor(() -> family().getCount() == 2);
        next();
        // With both members present, the wizard moves on to the internet check.
        waitForTitle(R.string.str_market_intenet_check);
    }

    /**
     * A member's detail, edit and delete (not the applicant's), also after a survey screen
     * built the shared family controller.
     */
    @Test
    public void showsEditsAndDeletesMembersAfterASurveyScreen() {
        main = login("admin", "123456");
        // These are the preferences a survey screen reads when it is opened.
        MainApp.getInstance().setSharedPreferences("SURVEYNO", "DC202404250001");
        MainApp.getInstance().setSharedPreferences("SEARIALNO", CHEN);
        MainApp.getInstance().setSharedPreferences("survey_type", "1");
        MainApp.getInstance().setSharedPreferences("CHANGEID", "");
        // setup() then destroy() builds the survey screen fully and tears it down. Any controller
        // it created stays alive for the wizard, because forgetControllers only runs before a
        // test.
        Robolectric.buildActivity(CreditSurveyActivity.class,
                new Intent(app, CreditSurveyActivity.class).putExtra("PARAM", "BROWSE")).setup().destroy();
        open("EDIT", ZHANG);

        // getView builds a fresh row view, so the click reaches the listener the adapter sets on
        // its detail icon.
        familyRow(2).findViewById(R.id.iv_show_detail).performClick();
        Dialog detail = dialogWith(R.id.btn_family_cancel);
        assertEquals("张子涵", text(detail, R.id.tv_name));
        assertEquals("子女", text(detail, R.id.tv_relation));
        detail.findViewById(R.id.btn_family_cancel).performClick();

        // Row 0 is the applicant, whose deletion is refused.
        selectMember(0);
        click(wizard, R.id.btn_family_info_delete);
        waitForToast(string(R.string.msg_family_applicant_not_del));

        selectMember(2);
        click(wizard, R.id.btn_family_info_edit);
        Dialog edit = dialogWith(R.id.btn_new_faminfo_save);
        assertEquals("张子涵", text(edit, R.id.et_new_faminfo_name));
        edit.findViewById(R.id.btn_new_faminfo_save).performClick();
        // The member has no phone stored, so saving the edit is refused until one is filled.
        waitForToast(string(R.string.msg_family_phone_is_null));
        ((EditText) edit.findViewById(R.id.et_new_faminfo_phone)).setText("13912340003");
        edit.findViewById(R.id.btn_new_faminfo_save).performClick();
        waitFor(() -> !edit.isShowing());
        assertEquals("13912340003", server.record("family", "2003").get("RY_TEL"));

        selectMember(2);
        click(wizard, R.id.btn_family_info_delete);
        waitForToast(string(R.string.msg_delete_success, string(R.string.str_market_family_info)));
        // Deletion takes the list from three members to two.
        waitFor(() -> family().getCount() == 2);
        assertNull(server.record("family", "2003"));
    }

    /**
     * A failed internet check warns, also when the spouse's check passes; only confirming the
     * warning saves status "0" and goes on.
     */
    @Test
    public void warnsWhenTheInternetCheckFails() {
        // The bank's loan books know this ID number as 陈静, and the spouse's as 王强.
        openNew("32010419781120382X");
        // The applicant's name entered here differs from the one the check expects, which the
        // conclusion at 505 reports.
        addMember("陈晶", "32010419781120382X", "已婚", "申请人");
        waitFor(() -> family().getCount() == 1);
        addMember("王强", "320104197603051710", "已婚", "配偶");
        waitFor(() -> family().getCount() == 2);
        next();
        waitForTitle(R.string.str_market_intenet_check);
        waitFor(() -> text(wizard, R.id.tv_detail_conclution).equals("公民身份号码与姓名不一致"));
        // openNew created this application on the server, so its serial is only known from the
        // preference the wizard wrote.
        String serial = MainApp.getInstance().getSharePreferencesValue("SEARIALNO");

        next();
        // Cancelling closes the warning and leaves the wizard on the check page.
        dialogWith(R.id.btn_warning_cancle).findViewById(R.id.btn_warning_cancle).performClick();
        assertNull(dialogWith(R.id.btn_warning_cancle));
        assertEquals(string(R.string.str_market_intenet_check), text(wizard, R.id.tv_market_sub_title));
        // Waits for the request's progress dialog to go away before proving that nothing was
        // saved.
        waitFor(() -> !busy());
        assertNull(server.record("apply", serial).get("SQ_LWHCSTATUS"));

        next();
        // Confirming the warning is the only path on to basic information.
        dialogWith(R.id.btn_warning_confirm).findViewById(R.id.btn_warning_confirm).performClick();
        waitForTitle(R.string.str_market_basic_info);
        waitFor(() -> "0".equals(server.record("apply", serial).get("SQ_LWHCSTATUS")));
    }

    /** After the internet check, the basic information with its dictionary and organisation spinners and date. */
    @Test
    public void savesTheBasicInformation() {
        open("EDIT", ZHOU);
        next();
        waitForTitle(R.string.str_market_intenet_check);
        // A matching conclusion lets next step go on without a warning and saves "1".
        waitFor(() -> text(wizard, R.id.tv_detail_conclution).equals("公民身份号码与姓名一致"));
        next();
        waitForTitle(R.string.str_market_basic_info);
        waitFor(() -> "1".equals(server.record("apply", ZHOU).get("SQ_LWHCSTATUS")));
        waitFor(() -> text(wizard, R.id.et_basic_operating_items).equals("餐饮"));
        assertEquals("主动营销", selected(R.id.sp_handle_marketing_classification));
        assertEquals("否", selected(R.id.sp_basic_whether_bank_employees));

        // A zero amount and a comma-grouped amount are rejected with different messages.
        type(wizard, R.id.et_basic_App_money, "0");
        next();
        waitForToast(string(R.string.msg_basic_applymoney_is_zero));
        type(wizard, R.id.et_basic_App_money, "12,000");
        next();
        waitForToast(string(R.string.msg_basic_applymoney_error));

        // choose picks by display text and throws if the item is absent.
        choose(R.id.sp_handle_network, "城东支行东湖分理处");
        choose(R.id.sp_handle_client_type, "个体经营户");
        type(wizard, R.id.et_basic_App_money, "120000");
        click(wizard, R.id.ivbtn_calendar);
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 5 is June, as 550 checks.
        calendar.updateDate(2024, 5, 20);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog button posted to the main looper, including the date field
        // update.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-06-20", text(wizard, R.id.tv_basic_expected_infotime));
        next();
        waitForToast(string(R.string.msg_commit_success, string(R.string.str_market_basic_info)));
        waitForTitle(R.string.str_market_internal_data);
        Map<String, Object> stored = server.record("apply", ZHOU);
        // The stored values are codes and formatted numbers, not the texts shown: 120000 is stored
        // as "120000.00".
        assertEquals("1101", stored.get("SQ_BLWDJGM"));
        assertEquals("2024-06-20", stored.get("SQ_YJYXSJ"));
        assertEquals("120000.00", stored.get("SQ_SQSXJE"));
        assertEquals("0", stored.get("SQ_ISBHZG"));
    }

    /** The bank's internal data review needs the cooperation and is saved. */
    @Test
    public void savesTheBankDataReview() {
        open("EDIT", ZHANG);
        walk(R.string.str_market_intenet_check, R.string.str_market_basic_info, R.string.str_market_internal_data);
        // The cooperation spinner must be chosen before this page saves.
        next();
        waitForToast(string(R.string.msg_bank_cooperation_with_mybank_is_null));
        choose(R.id.sp_cooperation_with_mybank, "一至三年");
        next();
        waitForToast(string(R.string.msg_commit_success, string(R.string.str_market_internal_data)));
        waitForTitle(R.string.str_market_image_data);
        assertEquals("3", server.record("bankdata", ZHANG).get("YWHHZGX"));
    }

    /** Image tabs from the dictionary; upload from the gallery and the camera, list, preview, delete. */
    @Test
    public void uploadsListsPreviewsAndDeletesImages() throws Exception {
        open("EDIT", ZHANG);
        walkToImages();
        RadioGroup tabs = wizard.findViewById(R.id.rg_image_title_option);
        // The six image tabs come from the dictionary the server returns.
        assertEquals(6, tabs.getChildCount());
        assertEquals("申请资料", ((TextView) tabs.getChildAt(0)).getText().toString());
        ListView images = wizard.findViewById(R.id.lv_image_data);
        // Lets the first tab's initial listing finish, so the counts below come from the upload
        // only.
        awaitAppWork();

        click(wizard, R.id.btn_image_upload);
        // Answers the gallery picker the upload button started.
        deliver(Intent.ACTION_PICK, "shop");
        waitForToast(string(R.string.msg_upload_image));
        waitFor(() -> images.getAdapter().getCount() == 1);
        // Switching tabs reloads the list for that tab, which holds no images yet.
        tabs.getChildAt(1).performClick();
        waitFor(() -> images.getAdapter().getCount() == 0);
        awaitAppWork();
        click(wizard, R.id.btn_image_takephoto);
        // Answers the camera the photo button started.
        deliver(MediaStore.ACTION_IMAGE_CAPTURE, "licence");
        waitFor(() -> images.getAdapter().getCount() == 1);

        tabs.getChildAt(0).performClick();
        // Returning to the first tab reloads its list; the param check ensures the row shown is
        // the uploaded item.
        waitFor(() -> images.getAdapter().getCount() == 1
                && ((ImagePhoto) images.getAdapter().getItem(0)).getParam().equals("2"));
        // The preview opens a dialog with the photo view, which is dismissed straight away.
        images.getAdapter().getView(0, null, images).findViewById(R.id.iv_image_preview).performClick();
        waitForDialog(R.id.ivp_photo_show).dismiss();

        // Deleting with no row selected is refused; performItemClick selects row 0 first.
        click(wizard, R.id.btn_image_delete);
        waitForToast(string(R.string.msg_image_data_selected_is_null));
        images.performItemClick(null, 0, 0);
        click(wizard, R.id.btn_image_delete);
        waitFor(() -> images.getAdapter().getCount() == 0);
    }

    /** The applicant's and the spouse's signatures on the pad, uploaded and saved. */
    @Test
    public void signsAndSavesTheAuthorisation() {
        open("EDIT", ZHANG);
        walkToImages();
        walk(R.string.str_market_impower);
        next();
        waitForToast(string(R.string.msg_hint_signature));

        click(wizard, R.id.btn_signature);
        Dialog pad = dialogWith(R.id.btn_impower_confirm);
        // Confirming an empty pad is refused and leaves the pad open.
        pad.findViewById(R.id.btn_impower_confirm).performClick();
        waitForToast(string(R.string.msg_hint_signature));
        assertTrue(pad.isShowing());
        pad.dismiss();
        sign(R.id.btn_signature);
        next();
        waitForToast(string(R.string.msg_hint_spouse_signature_is_null));
        // Once the applicant has signed, the applicant's button hides and the spouse's shows.
        assertEquals(View.GONE, wizard.findViewById(R.id.layout_btn_signature).getVisibility());
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.layout_btn_spouse_signature).getVisibility());
        sign(R.id.btn_spouse_signature);

        next();
        waitForToast(string(R.string.msg_commit_success, string(R.string.str_market_impower)));
        waitForTitle(R.string.str_market_credit_query);
        // Going back to the authorisation tab shows the saved date and no signature buttons.
        click(wizard, R.id.rb_marketing_impower);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> text(wizard, R.id.tv_credit_date).equals(today));
        assertEquals(View.GONE, wizard.findViewById(R.id.layout_btn_signature).getVisibility());
        assertEquals(View.GONE, wizard.findViewById(R.id.layout_btn_spouse_signature).getVisibility());
    }

    /** Generate and confirm the authorisation, log in to the credit system, open the report, save. */
    @Test
    public void queriesTheCreditBureauAndOpensTheReport() {
        open("EDIT", ZHANG);
        walkToQuery();
        View applicant = wizard.findViewById(R.id.layout_credit_query);
        // Confirming the applicant's authorisation opens a hint dialog and then a generate dialog,
        // and both must be confirmed before the report button shows.
        applicant.findViewById(R.id.btn_credit_impower_confirm).performClick();
        waitForDialog(R.id.btn_credit_hint_confirm).findViewById(R.id.btn_credit_hint_confirm).performClick();
        waitForDialog(R.id.btn_generate_imprower_confirm).findViewById(R.id.btn_generate_imprower_confirm).performClick();
        waitFor(() -> applicant.findViewById(R.id.btn_query_credit_report).getVisibility() == View.VISIBLE);

        applicant.findViewById(R.id.btn_query_credit_report).performClick();
        Dialog login = dialogWith(R.id.btn_dialog_query_credit_report);
        // The login dialog is filled from the officer's stored credit-system account; the changed
        // password is saved back, as 663 checks.
        waitFor(() -> text(login, R.id.et_credit_no).equals("cd_wangming"));
        assertEquals("Zx2024wm", text(login, R.id.et_credit_password));
        ((EditText) login.findViewById(R.id.et_credit_password)).setText("Zx2025wm");
        login.findViewById(R.id.btn_dialog_query_credit_report).performClick();
        Intent report = started();
        assertEquals(CreditReportActivity.class.getName(), report.getComponent().getClassName());
        String creditId = report.getStringExtra("creditID");
        // The generated authorisation document is stored on the credit record.
        assertFalse(server.record("zx", creditId).get("ZX_SQS").toString().isEmpty());
        assertEquals("Zx2025wm", server.record("zxuser", "2121").get("ZXPASSWORD"));

        next();
        // The query forms cannot be saved without an overdue reason.
        waitForToast(string(R.string.msg_query_overdue_reason_is_null));
        fillQuery("通过");
        next();
        waitForToast(string(R.string.msg_commit_success, string(R.string.str_market_credit_query)));
        waitForTitle(R.string.str_market_result);
        assertEquals("无逾期", server.record("zx", creditId).get("ZX_YQYYCS"));
        assertEquals("1", server.record("zx", creditId).get("ZX_SJSHJL"));
    }

    /**
     * A failed first check needs the manual statement, which is submitted with the application;
     * also after another wizard built the shared credit-query controller.
     */
    @Test
    public void submitsTheApplicationWithTheManualStatement() {
        // Browsing another application first builds the shared credit-query controller, and finish
        // closes that wizard before the edit one opens.
        open("BROWSE", CHEN).finish();
        open("EDIT", ZHANG);
        walkToQuery();
        // A failed conclusion on both forms makes the result page show the manual statement and
        // turns next step into the submit button.
        fillQuery("不通过");
        next();
        waitForTitle(R.string.str_market_result);
        View statement = wizard.findViewById(R.id.layout_manual);
        waitFor(() -> statement.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.str_commit_apply), text(wizard, R.id.btn_nextstep));
        next();
        waitForToast(string(R.string.msg_manual_in_statement_is_null));

        choose(R.id.sp_credit_institution, "小微企业授信中心");
        choose(R.id.sp_credit_industry, "批发和零售业");
        type(wizard, R.id.et_manual_statement, "经营流水以现金为主，已核对进货单据");
        next();
        waitForToast(string(R.string.msg_apply_commit_success));
        assertTrue(wizard.isFinishing());
        Map<String, Object> stored = server.record("apply", ZHANG);
        // Submission stores codes for the chosen institution and industry, "0" for the failed
        // first check, and the statement text.
        assertEquals("2", stored.get("SQ_SLZT"));
        assertEquals("1002", stored.get("SQ_SXZX_JGM"));
        assertEquals("03", stored.get("HYLX"));
        assertEquals("0", stored.get("SQ_CSJL"));
        assertEquals("经营流水以现金为主，已核对进货单据", stored.get("SQ_RGZR_SM"));
    }

    /** Cancelling the application, on the list's controller, closes the wizard. */
    @Test
    public void cancelsTheApplication() {
        open("EDIT", ZHOU);
        click(wizard, R.id.btn_cancel_apply);
        waitForToast(string(R.string.msg_cancel_apply_success));
        assertTrue(wizard.isFinishing());
        // Cancelling marks the application with status "4".
        assertEquals("4", server.record("apply", ZHOU).get("SQ_SLZT"));
    }

    /** The first back press only tells how to leave; the second leaves. */
    @Test
    public void leavesAfterTwoBackPresses() {
        open("EDIT", ZHOU);
        wizard.onBackPressed();
        waitForToast(string(R.string.msg_exit_apply));
        // After the first back press the wizard stays open.
        assertFalse(wizard.isFinishing());
        wizard.onBackPressed();
        assertTrue(wizard.isFinishing());
    }

    /** BROWSE: every tab opens with its data; nothing can be saved. */
    @Test
    public void browsingShowsEveryTabWithoutSaving() {
        open("BROWSE", CHEN);
        ViewGroup tabs = (ViewGroup) wizard.findViewById(R.id.rb_marketing_family_info).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // In BROWSE every tab is enabled, so pages can be opened in any order.
            assertTrue(tabs.getChildAt(i).isEnabled());
        }
        assertEquals(View.GONE, wizard.findViewById(R.id.btn_nextstep).getVisibility());
        assertEquals(View.GONE, wizard.findViewById(R.id.btn_cancel_apply).getVisibility());
        assertEquals(View.INVISIBLE, wizard.findViewById(R.id.btn_family_info_new).getVisibility());

        click(wizard, R.id.rb_marketing_internal_data);
        waitFor(() -> text(wizard, R.id.tv_original_credit_amount_one).equals("400000.00"));
        click(wizard, R.id.rb_marketing_image_data);
        // The image page's views may not exist until the tab is shown, so the wait is on the view
        // itself.
        waitFor(() -> wizard.findViewById(R.id.btn_image_upload) != null);
        assertEquals(View.INVISIBLE, wizard.findViewById(R.id.btn_image_upload).getVisibility());
        assertEquals(View.INVISIBLE, wizard.findViewById(R.id.btn_image_delete).getVisibility());
        click(wizard, R.id.rb_marketing_impower);
        waitFor(() -> text(wizard, R.id.tv_credit_date).equals("2024-04-21"));
        assertEquals(View.GONE, wizard.findViewById(R.id.layout_btn_signature).getVisibility());
        click(wizard, R.id.rb_marketing_result);
        // The result page's spinner may not exist yet, so it is checked for null before its
        // selection is read.
        waitFor(() -> wizard.findViewById(R.id.sp_credit_institution) != null
                && "授信审批中心".equals(selected(R.id.sp_credit_institution)));
        assertEquals(View.GONE, wizard.findViewById(R.id.btn_nextstep).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and opens the wizard as the application list does, with the preferences it sets. */
    private CreditApplyActivity open(String mode, String serial) {
        // Logs in only on the first open of a test.
        if (main == null) {
            main = login("admin", "123456");
        }
        Map<String, Object> row = server.record("apply", serial);
        MainApp.getInstance().setSharedPreferences("SEARIALNO", serial);
        if (mode.equals("EDIT")) {
            // Only EDIT sets the applicant's customer number; BROWSE leaves any earlier value in
            // place.
            MainApp.getInstance().setSharedPreferences("SQR_KHH", (String) row.get("SQ_CARD_ID"));
        }
        MainApp.getInstance().setSharedPreferences("SQ_SLRQ", (String) row.get("SQ_SLRQ"));
        wizard = Robolectric.buildActivity(CreditApplyActivity.class,
                new Intent(app, CreditApplyActivity.class).putExtra("PARAM", mode)).setup().get();
        // A loaded family list marks the wizard as ready, so open only suits applications with at
        // least one member.
        waitFor(() -> family().getCount() > 0);
        return wizard;
    }

    /** Logs in and starts a new application from the list's ID-number dialog. */
    private void openNew(String idNumber) {
        // Always logs in again and replaces main.
        main = login("admin", "123456");
        click(main, R.id.btn_marketing_add_apply);
        Dialog dialog = dialogWith(R.id.et_input_idnum);
        ((EditText) dialog.findViewById(R.id.et_input_idnum)).setText(idNumber);
        dialog.findViewById(R.id.btn_idnum_confirm).performClick();
        Intent[] intent = new Intent[1];
        // The wizard is built from the intent the list screen started, so it gets that screen's
        // extras.
        waitFor(() -> (intent[0] = shadowOf(main).getNextStartedActivity()) != null);
        wizard = Robolectric.buildActivity(CreditApplyActivity.class, intent[0]).setup().get();
    }

    private ListView family() {
        return wizard.findViewById(R.id.list_family_info_item);
    }

    private View familyRow(int position) {
        // Each call builds a new row view (null convertView), not the one on screen.
        return family().getAdapter().getView(position, null, family());
    }

    private void selectMember(int position) {
        // Passes the position as the id as well; no row view is passed.
        family().performItemClick(null, position, position);
    }

    /** Fills the new-member dialog and saves it. */
    private void addMember(String name, String idNumber, String marital, String role) {
        // Does not wait for the save; callers wait on the family count.
        click(wizard, R.id.btn_family_info_new);
        Dialog dialog = dialogWith(R.id.btn_new_faminfo_save);
        ((EditText) dialog.findViewById(R.id.et_new_faminfo_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_new_faminfo_idnum)).setText(idNumber);
        ((EditText) dialog.findViewById(R.id.et_new_faminfo_unit)).setText("个体经营");
        ((EditText) dialog.findViewById(R.id.et_new_faminfo_phone)).setText("13912345678");
        choose(dialog.findViewById(R.id.sp_new_faminfo_health), "良好");
        choose(dialog.findViewById(R.id.sp_new_faminfo_degree), "高中");
        choose(dialog.findViewById(R.id.sp_new_faminfo_domicile), marital);
        choose(dialog.findViewById(R.id.sp_new_faminfo_role), role);
        dialog.findViewById(R.id.btn_new_faminfo_save).performClick();
    }

    private void next() {
        click(wizard, R.id.btn_nextstep);
    }

    private void waitForTitle(int title) {
        // Compares the page subtitle with the resource text on every poll.
        waitFor(() -> text(wizard, R.id.tv_market_sub_title).equals(string(title)));
    }

    /** Takes the next steps, each to the page of the given title, and waits for the page's data. */
    private void walk(int... titles) {
        for (int title : titles) {
            next();
            waitForTitle(title);
            // Each page loads its data in the background; waiting for a field it fills keeps the
            // next press from acting on a half-loaded page. The image and result pages only wait
            // for their title.
            if (title == R.string.str_market_intenet_check) {
                waitFor(() -> !text(wizard, R.id.tv_detail_conclution).isEmpty());
            } else if (title == R.string.str_market_basic_info) {
                waitFor(() -> !text(wizard, R.id.et_basic_operating_items).isEmpty());
            } else if (title == R.string.str_market_internal_data) {
                waitFor(() -> !text(wizard, R.id.tv_loan_record).isEmpty());
            } else if (title == R.string.str_market_impower) {
                waitFor(() -> !text(wizard, R.id.tv_credit_idnum).isEmpty());
            } else if (title == R.string.str_market_credit_query) {
                waitFor(() -> !text(wizard, R.id.et_commercial_our_balance).isEmpty());
            }
        }
    }

    private void walkToImages() {
        walk(R.string.str_market_intenet_check, R.string.str_market_basic_info, R.string.str_market_internal_data);
        // The internal data page refuses to save without a cooperation choice.
        choose(R.id.sp_cooperation_with_mybank, "首次合作");
        walk(R.string.str_market_image_data);
    }

    private void walkToQuery() {
        walkToImages();
        walk(R.string.str_market_impower);
        // Both signatures are needed before the query page opens, so walkToQuery suits married
        // applicants only.
        sign(R.id.btn_signature);
        sign(R.id.btn_spouse_signature);
        walk(R.string.str_market_credit_query);
    }

    /** Signs on the pad of this signature button and waits until the upload closes it. */
    private void sign(int button) {
        click(wizard, button);
        Dialog dialog = dialogWith(R.id.btn_impower_confirm);
        // The drawing view is the first child of frame_sign.
        View pad = ((ViewGroup) dialog.findViewById(R.id.frame_sign)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Down, move and up at different points draw a stroke, so the pad is not empty when
        // confirmed.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 140, 40, 0));
        dialog.findViewById(R.id.btn_impower_confirm).performClick();
        // The upload toast comes before the pad closes.
        waitForToast(string(R.string.msg_upload_image));
        waitFor(() -> !dialog.isShowing());
    }

    /** Fills both credit forms with this audit conclusion. */
    private void fillQuery(String conclusion) {
        // Fills the applicant's and the spouse's forms alike.
        for (int form : new int[] {R.id.layout_credit_query, R.id.layout_spouse_credit_query}) {
            View view = wizard.findViewById(form);
            ((EditText) view.findViewById(R.id.et_overdue_reason)).setText("无逾期");
            choose(view.findViewById(R.id.et_credit_appraise), "良好");
            choose(view.findViewById(R.id.sp_audit_conclusion), conclusion);
        }
    }

    /**
     * Answers the picker or camera the page started, as the host does: with the media store's
     * address of a real image file.
     */
    private void deliver(String action, String name) throws Exception {
        // getNextStartedActivity removes the request; the action check tells the gallery from the
        // camera.
        Intent request = shadowOf(wizard).getNextStartedActivity();
        assertEquals(action, request.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting into the media store gives a content Uri the wizard can open like a picked
        // image.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // Writes a real 64×48 PNG, so the image decodes when the wizard reads it.
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the image Uri to the wizard's result handler for the same
        // request.
        shadowOf(wizard).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private Intent started() {
        Intent[] intent = new Intent[1];
        // Unlike the base class's started, this does not check which screen was started.
        waitFor(() -> (intent[0] = shadowOf(wizard).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static Dialog waitForDialog(int id) {
        // Looks up the dialog again after the wait and returns the newest showing one.
        waitFor(() -> dialogWith(id) != null);
        return dialogWith(id);
    }

    /** Whether a request is still running with its progress dialog. */
    private static boolean busy() {
        // A progress dialog that is showing means a request is still running.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The newest showing dialog that holds this view, or null. */
    private static Dialog dialogWith(int id) {
        // Shown dialogs stay listed after they close, so isShowing filters them, and the loop runs
        // backwards to reach the newest first.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private String selected(int spinner) {
        // Yields "null" when nothing is selected.
        return String.valueOf(((Spinner) wizard.findViewById(spinner)).getSelectedItem());
    }

    private void choose(int spinner, String item) {
        choose((Spinner) wizard.findViewById(spinner), item);
    }

    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared through their toString, the same text the spinner shows.
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static String text(Activity activity, int id) {
        // EditText is a TextView, so the same cast reads edit fields.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** An ID number with the check digit the internet check expects. */
    private static String idNumber(String digits) {
        // Each of the 17 digits is weighted and the sum taken mod 11 picks the check character;
        // the input must be exactly 17 digits.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (digits.charAt(i) - '0') * weights[i];
        }
        // For "32010219900307123" the weighted sum is 201, which leaves 3 mod 11 and so appends
        // '9'; a remainder of 2 gives 'X'.
        return digits + "10X98765432".charAt(sum % 11);
    }
}
