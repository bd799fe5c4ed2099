/*
 * Exercises the local store directly through the DatabaseManager that MainApp holds. Each test
 * stores rows through a table's handle, reads them back by the keys the screens use, and checks
 * that delete or DropTable removes them. Menu rows are sorted by their sort field and split by
 * level and parent node, and the raw-handle tables delete by table, column and value. The
 * xUtils-backed lists keep duplicates and their version. The survey tables rebuild a nested form
 * of the type asked for, or answer null for an unknown serial.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.BasicInfo;
import com.torronia.mobile.credit.manager.domain.BasicInfoLivingConditions;
import com.torronia.mobile.credit.manager.domain.BasicInfoRelationsAnalysis;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingClass;
import com.torronia.mobile.credit.manager.domain.BasicInfoWorkingSituation;
import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;
import com.torronia.mobile.credit.manager.domain.CreditProgress;
import com.torronia.mobile.credit.manager.domain.DataAcquisition;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.DebtDetail;
import com.torronia.mobile.credit.manager.domain.FamilyInfo;
import com.torronia.mobile.credit.manager.domain.FieldSurveyHomeVisit;
import com.torronia.mobile.credit.manager.domain.FieldSurveyInterestsVerfication;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;
import com.torronia.mobile.credit.manager.domain.WorkingFieldSurvey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local store's data paths as the modules call them, on the DatabaseManager the app's start
 * opened (MainApp.mDBMgr) with the tables that start created.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Read when the test instance is built, so it is whatever MainApp.mDBMgr holds once
     * Robolectric has created the application; nothing here opens or closes it.
     */
    private final DatabaseManager db = MainApp.mDBMgr;

    /** A menu row as LoginModule builds it from the login answer. */
    private static MenuDataDictionary menu(String node, String level, String pNode, int sort) {
        // Name is set to the node and type to the parent node; level "1" rows are the main menus,
        // "2" the sub menus, and sort orders them within a level.
        MenuDataDictionary menu = new MenuDataDictionary();
        menu.setMenuType("mainMenu");
        menu.setNode(node);
        menu.setName(node);
        menu.setLevel(level);
        menu.setSort(sort);
        menu.setpNode(pNode);
        menu.setType(pNode);
        return menu;
    }

    /**
     * Keeps the order the query returned, so comparing lists also checks the sorting.
     */
    private static List<String> nodes(List<MenuDataDictionary> menus) {
        List<String> nodes = new ArrayList<>();
        for (MenuDataDictionary menu : menus) {
            nodes.add(menu.getNode());
        }
        return nodes;
    }

    @Test
    public void menusOfTheLoginAreListedInSortOrderAndDroppedOnTheXUtilsHandle() {
        TMenuDataDictionary menus = db.gettMenuDataDictionary();
        // Rows go in out of order: the main menus have sort 3, 1, 2 and come back as KHYX, KHDC,
        // DCJ. KHYX's subs have sort 2 and 1 and come back CX then SQ, and DCJ_1 is left out
        // because its parent is DCJ.
        menus.insert(Arrays.asList(menu("DCJ", "1", "", 3), menu("KHYX", "1", "", 1), menu("KHDC", "1", "", 2),
                menu("KHYX_SQ", "2", "KHYX", 2), menu("KHYX_CX", "2", "KHYX", 1), menu("DCJ_1", "2", "DCJ", 1)));

        // As MainActivityExpandable reads them: the main menus, then each one's sub menus.
        assertEquals(Arrays.asList("KHYX", "KHDC", "DCJ"), nodes(menus.query("1", "mainMenu")));
        assertEquals(Arrays.asList("KHYX_CX", "KHYX_SQ"), nodes(menus.querySubMenu(2, "KHYX")));

        // The next login empties the table before it stores the new menus.
        db.DropTable(MenuDataDictionary.class);
        // After the drop the query answers an empty list rather than failing.
        assertEquals(0, menus.query("1", "mainMenu").size());
    }

    @Test
    public void rawHandleTablesStoreQueryAndDeleteTheirRows() {
        // Family members of an application (ApplyFamilyModule, FamilyInfoFragment).
        TFamilyInfo family = db.gettFamilyInfo();
        // Both names are two characters long, so both members get the same ID number ending in 2,
        // and both rows are still stored under SQ001.
        for (String name : new String[] {"张三", "李四"}) {
            FamilyInfo member = new FamilyInfo();
            member.setSerialno("SQ001");
            member.setName(name);
            member.setRolecode("1");
            member.setIdNum("11010119800101" + name.length());
            member.setAge(40);
            family.insert(member);
        }
        // Rows come back in insertion order, so index 1 is the second member, and the int age
        // survives the round trip.
        List<FamilyInfo> members = family.query(new Object[] {"SQ001"});
        assertEquals(2, members.size());
        assertEquals("李四", members.get(1).getName());
        assertEquals(40, members.get(1).getAge());
        // The raw handle's delete takes the table name, the column and the value to match.
        family.delete("TFamilyInfo", "serialNo", "SQ001");
        assertEquals(0, family.query(new Object[] {"SQ001"}).size());

        // The data dictionary the start loaded, by type and by code; DropTable empties it.
        TDataDictionary dictionary = db.gettDataDictionary();
        List<String> codes = new ArrayList<>();
        for (DataDictionary entry : dictionary.query("clienttype")) {
            codes.add(entry.getCode());
        }
        // Six codes of type clienttype, compared in the order the query returns them.
        assertEquals(Arrays.asList("", "1", "2", "3", "4", "5"), codes);
        assertEquals("工薪人员", dictionary.getDataDictionaryByCode("clienttype", "2").getDescription());
        // Dropping by table name empties the dictionary, and the no-argument query then returns
        // nothing.
        db.DropTable("TDataDictionary");
        assertEquals(0, dictionary.query().size());

        // Photos of an application (ViewDataModule): stored, listed by serial and tag, removed.
        TImagePhoto photos = db.gettImagePhoto();
        ImagePhoto photo = new ImagePhoto();
        photo.setSerialNo("SQ001");
        photo.setParam("idcard");
        photo.setName("front.jpg");
        photo.setRemotePath("/ftp/SQ001/front.jpg");
        photos.insert(photo);
        // A photo is found by serial and tag together; with one row stored, the first row by
        // descending id is that same photo.
        assertEquals("/ftp/SQ001/front.jpg", photos.query("SQ001", "idcard").get(0).getRemotePath());
        assertEquals("front.jpg", photos.getFirstRowOrderIdDesc().getName());
        // delete takes the same serial and tag pair.
        photos.delete("SQ001", "idcard");
        assertEquals(0, photos.query("SQ001", "idcard").size());

        // The progress nodes of a process (CreditApplyModule), replaced on each load.
        TCreditProgress progress = db.gettCreditProgress();
        CreditProgress node = new CreditProgress();
        node.setProcessId("P1");
        node.setName("admin");
        node.setTaskName("调查");
        node.setStartTime("2024-05-10 09:00");
        progress.insert(node);
        assertEquals("调查", progress.query("P1").get(0).getTaskName());
        // As with TFamilyInfo, the row is removed by table, column and value, here on column
        // processid.
        progress.delete("TCreditProgress", "processid", "P1");
        assertEquals(0, progress.query("P1").size());
    }

    @Test
    public void xUtilsListsKeepEveryRowAndItsVersion() {
        // Debts of a survey (AssetsDebtModule), read by DebtDetailFragment by serial.
        TDebtDetail debts = db.gettDebtDetail();
        List<DebtDetail> list = new ArrayList<>();
        // Two debts share serial DC1 and one has DC2, so the query by DC1 finds 2 rows and the one
        // by DC2 finds the single remaining row.
        for (String serial : new String[] {"DC1", "DC1", "DC2"}) {
            DebtDetail debt = new DebtDetail();
            debt.setSerialNo(serial);
            debt.setName("农商行");
            debt.setMoney("50000");
            list.add(debt);
        }
        debts.insert(list);
        assertEquals(2, debts.query(new Object[] {"DC1"}).size());
        assertEquals("50000", debts.query(new Object[] {"DC2"}).get(0).getMoney());

        // Approval opinions carry the server's ID; two with the same ID are both kept.
        TCreditApproveOpinion opinions = db.gettCreditApproveOpinion();
        List<CreditApproveOpinion> answered = new ArrayList<>();
        for (String opinion : new String[] {"同意", "复核同意"}) {
            CreditApproveOpinion row = new CreditApproveOpinion();
            // Both rows get ID 7 and both are stored, so that ID is not a unique key in this
            // table; they come back in insertion order.
            row.setId(7);
            row.setSerialNo("DC1");
            row.setOpinion(opinion);
            answered.add(row);
        }
        opinions.insert(answered);
        List<CreditApproveOpinion> stored = opinions.query(new Object[] {"DC1"});
        assertEquals(2, stored.size());
        assertEquals("复核同意", stored.get(1).getOpinion());
        // The table-name argument is null on this xUtils handle, and the rows are removed by
        // column and value all the same.
        opinions.delete(null, "serialNo", "DC1");
        assertEquals(0, opinions.query(new Object[] {"DC1"}).size());

        // Data acquisitions (DataAcquisitionModule) keep their version for the later save.
        DataAcquisition acquisition = new DataAcquisition();
        acquisition.setSerialNo("CJ1");
        acquisition.setVersion("3");
        acquisition.setClientName("王五");
        // The list insert takes a single row here; its version string must come back as stored.
        db.gettFinishedDataAcquisition().insert(Arrays.asList(acquisition));
        DataAcquisition read = db.gettFinishedDataAcquisition().query().get(0);
        assertEquals("3", read.getVersion());
        assertEquals("王五", read.getClientName());
    }

    @Test
    public void applicationAndSurveyFormsOfOneCustomerTypeComeBackAsStored() {
        // The application's basic info keeps the codes of its four choices.
        BasicInfo basic = new BasicInfo();
        basic.setSerialNo("SQ001");
        basic.setMarketingTypeCode("2");
        basic.setClientTypeCode("3");
        basic.setLoanTypeCode("1");
        basic.setBankEmployeesCode("0");
        // One row is stored and read back by serial, and its four codes are compared as one list.
        db.gettBasicInfo().insert(basic);
        BasicInfo readBasic = db.gettBasicInfo().query(new Object[] {"SQ001"}).get(0);
        assertEquals(Arrays.asList("2", "3", "1", "0"), Arrays.asList(readBasic.getMarketingTypeCode(),
                readBasic.getClientTypeCode(), readBasic.getLoanTypeCode(), readBasic.getBankEmployeesCode()));

        // A wage earner's (type 2) survey basic info, as CreditSurveyBasicInfoModule stores it.
        BasicInfoWorkingClass working = new BasicInfoWorkingClass();
        working.setSurveyId("DC1");
        working.setVersion("2");
        working.setWhetherBankEmployeesCode("0");
        BasicInfoLivingConditions living = new BasicInfoLivingConditions();
        living.setResidentialAddress("东大街1号");
        working.setBasicInfoLivingConditions(living);
        BasicInfoWorkingSituation situation = new BasicInfoWorkingSituation();
        situation.setUnitClassCode("1");
        situation.setApplicationAmount("80000");
        working.setWorkingSituation(situation);
        BasicInfoRelationsAnalysis relations = new BasicInfoRelationsAnalysis();
        relations.setWeightedStateCode("2");
        working.setRelationsAnalysis(relations);
        db.gettSurveyBasicInfo().insert(working);
        // The "2" type argument makes the query build a BasicInfoWorkingClass, which is why the
        // cast holds.
        BasicInfoWorkingClass readWorking = (BasicInfoWorkingClass) db.gettSurveyBasicInfo().query("2", "DC1");
        assertEquals("2", readWorking.getVersion());
        assertEquals("0", readWorking.getWhetherBankEmployeesCode());
        assertEquals("东大街1号", readWorking.getBasicInfoLivingConditions().getResidentialAddress());
        assertEquals("1", readWorking.getWorkingSituation().getUnitClassCode());
        assertEquals("80000", readWorking.getWorkingSituation().getApplicationAmount());
        assertEquals("2", readWorking.getRelationsAnalysis().getWeightedStateCode());

        // The same customer's field survey (FiledSurveyModule, FieldInvestigationFragment).
        WorkingFieldSurvey field = new WorkingFieldSurvey();
        field.setSerialNo("DC1");
        FieldSurveyHomeVisit visit = new FieldSurveyHomeVisit();
        visit.setHomeVisitsEvaluationCode("1");
        field.setFieldSurveyHomeVisit(visit);
        field.setHouseFundCode("1");
        field.setNegativeInfoCode("0");
        FieldSurveyInterestsVerfication interests = new FieldSurveyInterestsVerfication();
        interests.setCurrentInterests("120000");
        field.setFieldSurveyInterestsVerfication(interests);
        db.gettFieldSurvey().insert(field);
        // The field survey is read with the same type "2" and the serial wrapped in an Object
        // array, and casts to WorkingFieldSurvey.
        WorkingFieldSurvey readField = (WorkingFieldSurvey) db.gettFieldSurvey().query("2", new Object[] {"DC1"});
        assertEquals("1", readField.getFieldSurveyHomeVisit().getHomeVisitsEvaluationCode());
        assertEquals("1", readField.getHouseFundCode());
        assertEquals("0", readField.getNegativeInfoCode());
        assertEquals("120000", readField.getFieldSurveyInterestsVerfication().getCurrentInterests());
        // A serial with no stored form gives null from both survey tables, not an empty form.
        assertNull(db.gettFieldSurvey().query("2", new Object[] {"DC2"}));
        assertNull(db.gettSurveyBasicInfo().query("2", "DC2"));
    }
}
