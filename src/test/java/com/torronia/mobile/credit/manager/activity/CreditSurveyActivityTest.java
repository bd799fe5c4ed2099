/*
 * Drives the credit-survey workbench through Robolectric on surveys seeded in the server of the
 * test base. Each test puts the survey, application and template into the app preferences, opens
 * the activity with a mode in its intent, switches pages by clicking, and fills fields. It then
 * checks what the screen shows, or what the server stored as read through server.record or a
 * direct load. Pages fill in asynchronously, so each check of loaded data waits for that data
 * first. After a recreate the screen field must be read again from the controller, because the
 * earlier activity is gone.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.app.MainApp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The survey workbench (CreditSurveyActivity) on the seeded surveys of 陈静 (template 1) and 孙丽. */
public class CreditSurveyActivityTest extends AppTestBase {

    /**
     * The controller is kept so tests can recreate or tear down the activity; screen always holds
     * its current instance.
     */
    private ActivityController<CreditSurveyActivity> workbench;
    private CreditSurveyActivity screen;

    /** Opens the workbench on 陈静's survey (template 1). */
    private CreditSurveyActivity open(String param, String approval) {
        // Survey DC202404250001 of application SQ202404200002, with template 1, is the default
        // case for most tests.
        return open("DC202404250001", "SQ202404200002", "1", param, approval);
    }

    /**
     * Opens the workbench as its starters do: the survey, its application and its template in
     * the preferences, the mode in the intent.
     */
    private CreditSurveyActivity open(String survey, String application, String template, String param,
            String approval) {
        // The activity reads these preference keys when it starts, so they are set before it is
        // built.
        MainApp.getInstance().setSharedPreferences("SURVEYNO", survey);
        MainApp.getInstance().setSharedPreferences("SEARIALNO", application);
        MainApp.getInstance().setSharedPreferences("survey_type", template);
        // CHANGEID is cleared each time so a value from an earlier test cannot change what is
        // opened.
        MainApp.getInstance().setSharedPreferences("CHANGEID", "");
        Intent intent = new Intent(app, CreditSurveyActivity.class).putExtra("PARAM", param);
        // APPROVAL is added only when given; the approval-view tests pass "BROWSE".
        if (approval != null) {
            intent.putExtra("APPROVAL", approval);
        }
        // setup() runs the activity through create, start, resume and visible before the test
        // touches it.
        workbench = Robolectric.buildActivity(CreditSurveyActivity.class, intent).setup();
        screen = workbench.get();
        return screen;
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Idling the main looper runs the work the click posted, such as a page switch, before the
        // next step.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly without key events, but a TextView's text watchers still fire; the
     * cash-flow total depends on this.
     */
    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Selects the spinner entry with this text. */
    private void choose(int id, String text) {
        Spinner spinner = (Spinner) view(id);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Matches on each item's toString and selects the first match. A missing entry fails
            // the test at once instead of leaving the old selection.
            if (text.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private String stored(String entity, String id, String key) {
        // String.valueOf turns a missing key into "null", so that case fails the comparison
        // instead of throwing.
        return String.valueOf(server.record(entity, id).get(key));
    }

    private String chosen(int id) {
        return String.valueOf(((Spinner) view(id)).getSelectedItem());
    }

    /** The stand-in's answer to a load request, as the app would get it. */
    private JSONObject load(String path) throws Exception {
        // Fetches the server's JSON as the app's own load request would get it, so tests can check
        // what was saved.
        HttpURLConnection http = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The text of a view in row `position` of the list shown under this id. */
    private String cell(int list, int position, int id) {
        ListView view = (ListView) view(list);
        // Builds a fresh row view from the adapter, so the check works even for rows that are not
        // laid out on screen.
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    /** Waits for the list shown under this id to hold this many rows. */
    private void rows(int list, int count) {
        // The list may not exist, or may have no adapter, until its page is inflated, so both are
        // checked before counting.
        waitFor(() -> view(list) != null && ((ListView) view(list)).getAdapter() != null
                && ((ListView) view(list)).getAdapter().getCount() == count);
    }

    /** Signs in the signature dialog with a short stroke, or not at all, and confirms. */
    private void sign(boolean draw) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup frame = dialog.findViewById(R.id.frame_sign);
        // The drawing pad is taken as the last child of the frame.
        View pad = frame.getChildAt(frame.getChildCount() - 1);
        if (draw) {
            long t = SystemClock.uptimeMillis();
            // The stroke goes from (20,20) to (60,40) to (90,30) over 20 ms: down, move, up,
            // enough to mark the pad as signed.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 30, 0));
        }
        // Confirm is pressed whether or not anything was drawn, so the refusal of an empty pad can
        // be tested.
        dialog.findViewById(R.id.btn_impower_confirm).performClick();
    }

    /** Opens 孙丽's survey (no template chosen on the server) with this template on its basic information. */
    private void openBasicInformation(String template) {
        // Survey DC202405150002 of application SQ202405120004; the template comes only from the
        // preferences set here.
        open("DC202405150002", "SQ202405120004", template, "NEW", null);
        click(R.id.rb_survey_base_info);
    }

    /** Closes the workbench and opens the same survey again on its basic information. */
    private void reopenBasicInformation(String template) {
        // A full teardown before reopening forces the new activity to load the saved values from
        // the server again.
        workbench.pause().stop().destroy();
        openBasicInformation(template);
    }

    /**
     * The applicant's family, read only. Once the workbench is closed, a later screen lists
     * its own family again (the survey's family controller is released).
     */
    @Test
    public void showsTheFamilyReadOnly() {
        open("BROWSE", null);
        ListView list = (ListView) view(R.id.list_family_info_item);
        // The survey's applicant has two family rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, view(R.id.btn_survey_nextstep).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.btn_family_info_new).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.btn_family_info_edit).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.btn_family_info_delete).getVisibility());
        // The workbench is destroyed before another screen lists a family, which must then show
        // its own single row, not these two.
        workbench.pause().stop().destroy();

        MainApp.getInstance().setSharedPreferences("ACQUISITNO", "NJ202405020003");
        DataAcquisitActivity acquisition = Robolectric.buildActivity(DataAcquisitActivity.class,
                new Intent(app, DataAcquisitActivity.class).putExtra("PARAM", "BROWSE")).setup().get();
        acquisition.findViewById(R.id.rb_market_family_info).performClick();
        ShadowLooper.idleMainLooper();
        ListView family = acquisition.findViewById(R.id.list_family_info_item);
        // One row here, against two above, shows that the acquisition screen loaded its own
        // family.
        waitFor(() -> family.getAdapter() != null && family.getAdapter().getCount() == 1);
    }

    /**
     * The basic information of a template-1 survey shows living conditions, business and
     * relations; saving needs the business page and stores what was changed.
     */
    @Test
    public void savesTheBasicInformation() {
        open("NEW", null);
        click(R.id.rb_survey_base_info);
        waitFor(() -> "2".equals(text(R.id.et_living_population)));
        assertEquals(View.VISIBLE, view(R.id.rb_business_circumstance).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rb_relations_analysis).getVisibility());
        assertEquals(View.GONE, view(R.id.rb_working_situation).getVisibility());
        assertEquals(View.GONE, view(R.id.rb_application_condition).getVisibility());
        // Saving before the business page has been visited is refused with this message.
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_business_status_is_null));

        type(R.id.et_living_population, "3");
        click(R.id.rb_business_circumstance);
        assertEquals("服装零售", text(R.id.et_business_main_project));
        // The industry is chosen by its label and saved as the code checked below ("04").
        choose(R.id.sp_business_current_industry_type, "住宿和餐饮业");
        type(R.id.et_business_operating_period, "11");
        click(R.id.rb_relations_analysis);
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));
        assertEquals("3", stored("jyxx", "2201", "BS_RKZS"));
        assertEquals("04", stored("jyxx", "2201", "BS_HYBH"));
        assertEquals("11", stored("jyxx", "2201", "BS_JYNX"));
        // The main project was never edited, yet it is saved with the value loaded from the
        // server.
        assertEquals("服装零售", stored("jyxx", "2201", "BS_JYXM"));
    }

    /** A rotation re-creates the workbench and its basic-information pages, which then work again. */
    @Test
    public void survivesARotationOnTheBasicInformation() {
        open("NEW", null);
        click(R.id.rb_survey_base_info);
        waitFor(() -> "2".equals(text(R.id.et_living_population)));
        click(R.id.rb_business_circumstance);
        // After recreate the pages must load and work again; screen is re-read because the old
        // activity is gone.
        workbench.recreate();
        screen = workbench.get();
        click(R.id.rb_survey_base_info);
        waitFor(() -> "2".equals(text(R.id.et_living_population)));
        click(R.id.rb_business_circumstance);
        assertEquals("服装零售", text(R.id.et_business_main_project));
    }

    /**
     * Template 2 (wage earners): living conditions, working situation and relations; the
     * title and the weighted state saved come back when the survey is opened again.
     */
    @Test
    public void savesTheBasicInformationOfAWageEarner() throws Exception {
        openBasicInformation("2");
        waitFor(() -> "1".equals(text(R.id.et_living_population)));
        assertEquals(View.GONE, view(R.id.rb_business_circumstance).getVisibility());
        choose(R.id.sp_living_house_type, "租房");
        choose(R.id.sp_living_bank_employee, "否");
        click(R.id.rb_working_situation);
        choose(R.id.sp_working_unit_class, "事业单位");
        type(R.id.et_working_current_account, "1.1");
        choose(R.id.sp_working_unit_economic_situation, "好");
        choose(R.id.sp_working_vocational_outlook, "好");
        choose(R.id.sp_working_info_station, "技术岗");
        choose(R.id.sp_working_positional_titles, "中级职称");
        type(R.id.et_working_working_years, "6");
        // The application amount comes from the loaded data and is shown with two decimals.
        assertEquals("150000.00", text(R.id.et_working_application_amount));
        click(R.id.rb_relations_analysis);
        choose(R.id.sp_relation_info_weighted_state, "一般");
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));
        // The labels are saved as codes: 事业单位 as "02", 中级职称 as "2", and 一般 as "2".
        JSONObject saved = load("/Sx_sxdcb_zbAction/toAddJyxxJsp2?DCB_ZB_ID=DC202405150002")
                .getJSONObject("data").getJSONObject("paraMap");
        assertEquals("02", saved.getString("BS_DWLB"));
        assertEquals("2", saved.getString("BS_ZC"));
        assertEquals("2", saved.getString("BS_DY_DYWJQZT"));

        // Reopening must restore each spinner from the saved codes, not only show the stored text.
        reopenBasicInformation("2");
        waitFor(() -> "租房".equals(chosen(R.id.sp_living_house_type)));
        click(R.id.rb_working_situation);
        assertEquals("中级职称", chosen(R.id.sp_working_positional_titles));
        click(R.id.rb_relations_analysis);
        assertEquals("一般", chosen(R.id.sp_relation_info_weighted_state));
    }

    /** Template 6 (farmers): the farm house types and the business come back once saved. */
    @Test
    public void savesTheBasicInformationOfAFarmer() {
        openBasicInformation("6");
        waitFor(() -> "1".equals(text(R.id.et_living_population)));
        // Template 6 has no relations page.
        assertEquals(View.GONE, view(R.id.rb_relations_analysis).getVisibility());
        choose(R.id.sp_living_house_type, "砖瓦房");
        choose(R.id.sp_living_bank_employee, "否");
        click(R.id.rb_business_circumstance);
        assertEquals("美容美发", text(R.id.et_business_main_project));
        choose(R.id.sp_business_current_industry_type, "其他行业");
        type(R.id.et_business_current_account, "0.7");
        choose(R.id.sp_business_basic_business_orientation, "扩大经营");
        type(R.id.et_business_basic_annual_sales, "600000");
        type(R.id.et_business_annual_net_profit, "120000");
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));

        reopenBasicInformation("6");
        waitFor(() -> "砖瓦房".equals(chosen(R.id.sp_living_house_type)));
        assertEquals("否", chosen(R.id.sp_living_bank_employee));
        click(R.id.rb_business_circumstance);
        assertEquals("其他行业", chosen(R.id.sp_business_current_industry_type));
        assertEquals("扩大经营", chosen(R.id.sp_business_basic_business_orientation));
    }

    /**
     * Template 5 (special customers): no interview tab; living conditions and the
     * application, whose customer type and grade come back once saved.
     */
    @Test
    public void savesTheBasicInformationOfASpecialCustomer() {
        openBasicInformation("5");
        // Template 5 hides the interview tab as soon as the workbench opens, before any data has
        // loaded.
        assertEquals(View.GONE, view(R.id.rb_survey_you_say_i_loan).getVisibility());
        waitFor(() -> "1".equals(text(R.id.et_living_population)));
        choose(R.id.sp_living_house_type, "自有住房");
        click(R.id.rb_application_condition);
        choose(R.id.sp_application_unit_class, "小企业");
        // Choosing a unit class posts work that shows the grade row, so the looper is idled before
        // checking it.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view(R.id.layout_basic_application_grade).getVisibility());
        choose(R.id.sp_application_grade, "B级");
        type(R.id.et_application_household_annual_income, "180000");
        type(R.id.et_application_household_annual_expenditure, "60000");
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));

        reopenBasicInformation("5");
        waitFor(() -> "自有住房".equals(chosen(R.id.sp_living_house_type)));
        click(R.id.rb_application_condition);
        assertEquals("小企业", chosen(R.id.sp_application_unit_class));
        assertEquals("B级", chosen(R.id.sp_application_grade));
    }
    /**
     * The interview of 孙丽's survey, signed by the customer (an empty pad is refused), dated
     * with the calendar and saved.
     */
    @Test
    public void savesTheInterviewWithSignatures() throws Exception {
        open("DC202405150002", "SQ202405120004", "1", "NEW", null);
        click(R.id.rb_survey_you_say_i_loan);
        // Waiting for the credit manager's phone means the interview page has finished loading.
        waitFor(() -> "13800000001".equals(text(R.id.et_credit_manager_phone)));
        assertEquals("城东区望湖路5号", text(R.id.et_position));
        assertEquals(View.VISIBLE, view(R.id.layout_btn_customer_signature).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout_btn_credit_manager_signature).getVisibility());

        click(R.id.btn_customer_signature);
        sign(false);
        // An empty pad is refused with a hint and the dialog stays open, so the next sign() uses
        // the same dialog.
        waitForToast(string(R.string.msg_hint_signature));
        sign(true);
        // An accepted signature closes the dialog; the test waits for that before opening the next
        // one.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(R.id.btn_credit_manager_signature);
        sign(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(R.id.ib_you_say_i_loan_calendar);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May, shown as -05- in the text.
        date.updateDate(2024, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(text(R.id.tv_you_say_i_loan_time).startsWith("2024-05-20"));
        type(R.id.et_customer_phone, "13912349999");
        type(R.id.et_loan_application, "购置美发设备");
        click(R.id.btn_survey_nextstep);
        // The commit message is built from the interview tab's title.
        waitForToast(string(R.string.msg_commit_success, string(R.string.str_survey_you_say_i_loan)));
        JSONObject saved = load("/Sx_sxdcb_zbAction/toAddSxmtJsp2?DCB_ZB_ID=DC202405150002")
                .getJSONObject("data").getJSONObject("paraMap");
        assertEquals("购置美发设备", saved.getString("REMARK3"));
        assertEquals("13912349999", saved.getString("KH_TEL"));
        assertTrue(saved.getString("MT_SJ").startsWith("2024-05-20"));
        // Both signatures are saved as paths under /sign/ followed by the survey number.
        assertTrue(saved.getString("KH_QMID").startsWith("/sign/DC202405150002/"));
        assertTrue(saved.getString("SXJL_QMID").startsWith("/sign/DC202405150002/"));
    }

    /**
     * The field investigation of a template-1 survey: home visit, business premises,
     * business status and interests verification, saved together.
     */
    @Test
    public void savesTheFieldInvestigation() {
        open("NEW", null);
        click(R.id.rb_survey_field_investigation);
        // The home-visit description shows the field-investigation page has loaded.
        waitFor(() -> "家中整洁，家庭和睦。".equals(text(R.id.et_fieldInvisity_homevisity_description)));
        click(R.id.rb_business_premises);
        assertEquals("步行街66号门面", text(R.id.et_business_premises));
        // The premises text is changed so the save can be checked for the new value.
        type(R.id.et_business_premises, "步行街68号门面");
        click(R.id.rb_business_location_visit);
        assertEquals("门店经营正常", text(R.id.et_whole_condition));
        choose(R.id.sp_manage_evaluate, "较好");
        choose(R.id.sp_manger_position, "主要经营者");
        choose(R.id.sp_profit_stability, "良好");
        click(R.id.rb_interests_verification);
        type(R.id.et_loan_use, "用于秋冬季进货。");
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));
        assertEquals("步行街68号门面", stored("sddc", "2203", "SD_JYCS"));
        // The choices are saved as codes: 较好 as "2", 主要经营者 as "1", and 良好 as "1".
        assertEquals("2", stored("sddc", "2203", "SD_JYDDC_JYPJ"));
        assertEquals("1", stored("sddc", "2203", "SD_JYDDC_JYDW"));
        assertEquals("1", stored("sddc", "2203", "SD_JYDDC_POSFCYJY"));
        assertEquals("用于秋冬季进货。", stored("sddc", "2203", "SD_DKYTFX"));
        // This field was never touched in the test, so the save keeps the value loaded for it.
        assertEquals("1", stored("sddc", "2203", "SD_JFQK_CXLY"));
    }

    /** The cash-flow analysis, loaded, changed and saved; the year's total follows the months. */
    @Test
    public void savesTheCashFlowAnalysis() {
        open("NEW", null);
        click(R.id.rb_survey_cash_flow);
        // The year's total is 41000.00 when loaded, and one of the fund-demand months is already
        // ticked.
        waitFor(() -> "41000.00".equals(text(R.id.et_forecast_cash_flow_total)));
        assertTrue(((CheckBox) view(R.id.cbox_fund_demand_month_september)).isChecked());
        // April adds 16000 to the 41000 before, giving 57000.00, so April was 0 or empty until
        // now.
        type(R.id.et_forecast_cash_flow_april, "16000");
        assertEquals("57000.00", text(R.id.et_forecast_cash_flow_total));
        click(R.id.cbox_loan_apply_month_june);
        click(R.id.btn_survey_nextstep);
        waitForToast(string(R.string.msg_save_success));
        assertEquals("16000", stored("xjl", "2204", "XJL_BND_4"));
        assertEquals("57000.00", stored("xjl", "2204", "XJL_BND_XJ"));
        // Loan months are saved as a comma-separated list of month numbers: 5 was already ticked
        // and June, 6, was added.
        assertEquals("5,6", stored("xjl", "2204", "XJL_DKSQYD"));
    }

    /** Image material: a picture picked from the gallery is uploaded under the application and listed. */
    @Test
    public void uploadsImageMaterial() throws Exception {
        open("NEW", null);
        click(R.id.rb_survey_image_data);
        ListView list = (ListView) view(R.id.lv_image_data);
        waitFor(() -> list.getAdapter() != null);
        // Waiting for the app's work to finish makes sure the empty count is read after the load,
        // not before it.
        awaitAppWork();
        assertEquals(0, list.getAdapter().getCount());

        File picture = new File(app.getCacheDir(), "shop.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        Uri uri = Uri.parse("content://gallery/pictures/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][] {{picture.getPath()}});
        // The gallery URI resolves to a cursor whose DATA column gives the picture's file path,
        // which the app then uploads.
        shadowOf(screen.getContentResolver()).setCursor(uri, row);

        click(R.id.btn_image_upload);
        // The upload button starts an ACTION_PICK for a result; the test feeds the picked URI back
        // itself.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The server counts one file of type 2 under the application, not under the survey.
        assertEquals(1, load("/Sx_fileAction/doGetValue2?SEARIALNO=SQ202404200002&FILETYPE=2").getInt("total"));

        // Of two pictures the last is deleted; a second delete then finds nothing selected.
        click(R.id.btn_image_upload);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the second picture. Selecting it makes the delete act on that row only.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(R.id.btn_image_delete);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // After a delete nothing is selected, so a second delete only shows this hint.
        click(R.id.btn_image_delete);
        waitForToast(string(R.string.msg_image_data_selected_is_null));

        // The preview of the picture left keeps it over a rotation.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_image_preview).performClick();
        ShadowLooper.idleMainLooper();
        // The preview fragment must survive the recreate and still show the count of pictures.
        workbench.recreate();
        screen = workbench.get();
        View preview = screen.getFragmentManager().findFragmentByTag("").getView();
        assertEquals("1", ((TextView) preview.findViewById(R.id.tv_count)).getText().toString());
    }

    /** Assets and liabilities in the approval view: fixed assets, debts, receivables, stock. */
    @Test
    public void showsAssetsAndLiabilities() {
        open("BROWSE", "BROWSE");
        // In the approval view the next-step button is hidden, so nothing can be saved.
        assertEquals(View.GONE, view(R.id.btn_survey_nextstep).getVisibility());
        click(R.id.rb_assets_liabilities);
        // Each list loads after its tab is clicked, so the rows are awaited before a cell is read.
        rows(R.id.lv_permanent_assets, 2);
        assertEquals("滨河小区5栋302住房", cell(R.id.lv_permanent_assets, 0, R.id.tv_permanent_name));
        click(R.id.rb_debt_detail);
        rows(R.id.lv_debt_detail, 1);
        assertEquals("本行经营贷款", cell(R.id.lv_debt_detail, 0, R.id.tv_debt_name));
        click(R.id.rb_receivable_account);
        rows(R.id.lv_receivable_account, 1);
        assertEquals("服装批发商货款", cell(R.id.lv_receivable_account, 0, R.id.tv_receivable_name));
        click(R.id.rb_stock_detail);
        rows(R.id.lv_stock_detail, 1);
        assertEquals("春夏季服装", cell(R.id.lv_stock_detail, 0, R.id.tv_stock_name));
    }

    /** The guarantee and mortgage analysis in the approval view, each row with its details. */
    @Test
    public void showsGuaranteesAndMortgages() {
        open("BROWSE", "BROWSE");
        click(R.id.rb_guarantee_collateral);
        rows(R.id.lv_guar_analyze, 1);
        ListView guarantees = (ListView) view(R.id.lv_guar_analyze);
        // The detail icon on a row opens a dialog with that row's details; cancel closes it before
        // the next tab.
        guarantees.getAdapter().getView(0, null, guarantees).findViewById(R.id.iv_show_guar_detail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("吴刚", ((TextView) detail.findViewById(R.id.tv_detail_guar_name)).getText().toString());
        assertEquals("800000.00", ((TextView) detail.findViewById(R.id.tv_detail_guar_netAssets)).getText().toString());
        detail.findViewById(R.id.btn_detail_guar_cancel).performClick();

        click(R.id.rb_mort_analyze);
        rows(R.id.lv_mort_analyze, 1);
        ListView mortgages = (ListView) view(R.id.lv_mort_analyze);
        mortgages.getAdapter().getView(0, null, mortgages).findViewById(R.id.iv_show_mort_detail).performClick();
        detail = ShadowDialog.getLatestDialog();
        assertEquals("滨河小区5栋302住房", ((TextView) detail.findViewById(R.id.tv_detail_mort_name)).getText().toString());
        assertEquals("产权清晰", ((TextView) detail.findViewById(R.id.tv_detail_mort_note)).getText().toString());
        detail.findViewById(R.id.btn_detail_mort_cancel).performClick();
    }

    /** The credit conclusion and the approval opinions in the approval view. */
    @Test
    public void showsTheConclusionAndTheOpinions() {
        open("BROWSE", "BROWSE");
        click(R.id.rb_survey_credit_conclusion);
        // The credit line is the last value awaited, so the other conclusion fields are already
        // filled in.
        waitFor(() -> "350000.00".equals(text(R.id.tv_credit_line)));
        assertEquals("360000.00", text(R.id.tv_standard_credit_line));
        assertEquals("0.50", text(R.id.tv_standard_main_num));
        assertEquals("王明", text(R.id.tv_check_main));
        assertEquals("经营正常，同意受理", text(R.id.et_advice));

        click(R.id.rb_approval_opinion);
        rows(R.id.lv_listview, 1);
        ListView opinions = (ListView) view(R.id.lv_listview);
        // getChildAt reads a row that is actually laid out, so its signature view can be clicked.
        View row = opinions.getChildAt(0);
        assertEquals("陈七", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("通过", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // Clicking the signature shows the full opinion text in a popup window.
        row.findViewById(R.id.pwt_signature).performClick();
        assertEquals("经营稳定，抵押充足，同意上报审批。", ((TextView) shadowOf(app).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_pop_window)).getText().toString());
    }
}
