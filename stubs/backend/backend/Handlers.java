/*
 * A small stand-in for the bank's credit back-end, written for running and testing the app here.
 * This file: one handler per path the app calls, mapping the app's key names onto the records of
 * the Store. Every reply carries "success" and "msg"; what a save stores, the matching load
 * returns; the task list, progress rows and the derived figures follow from the stored records.
 */
package backend;

import backend.Server.Req;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.Store.str;

final class Handlers {

    interface H {
        Object on(Req r) throws Exception;
    }

    // Keys of the records as the app reads and sends them.
    private static final String[] APPLY_ROW = keys("ID SQ_SQSOURCE SQ_SQSOURCE_MC SQ_SQTYPE SQ_SQTYPE_MC SQ_CARD_ID SQ_XM"
            + " SQ_YXRQ SQ_SLRQ SQ_SLJGM SQ_SLJGMC SQ_YXYGH SQ_YXXM SQ_SLYGH SQ_SLXM SQ_SLZT SQ_SLZT_MC SQ_YT SQ_YJYXSJ"
            + " SQ_CSJL SQ_CSJL_MC SQ_SXZX_JGMC SQ_SXJL_YGH SQ_SXJL_XM SQ_SLWCRQ SEARIALNO PROID SQ_YSXJE SQ_SQSXJE");
    private static final String[] APPLY_BASE = keys("SEARIALNO ID VERSION SQ_BLWDJGM SQ_BLWDJGMC SQ_YXYGH SQ_YXXM SQ_SLJGMC"
            + " SQ_SLXM SQ_YXFLBH SQ_KHLXBH SQ_CDTDKLX SQ_RKZS SQ_ISBHZG SQ_CZDZ SQ_JYXM SQ_JYNX SQ_JYDZ SQ_YJYXSJ SQ_YT"
            + " SQ_SQSXJE SQ_DYW SQ_DBR SQ_SLYJ");
    private static final String[] STEP = keys("YGH XM JSMC JSBH START_TIME FINISH_TIME TEL TASKTYPE TASKNAME");
    private static final String[] FAMILY = keys("ID VERSION RY_XM RY_CARD_ID RY_AGE RY_SEX RY_JKZK RY_XL RY_HYZK RY_TEL RY_JOB JS");
    private static final String[] BANK = keys("ID VERSION YSXJE YSYE DKCS BLCS BNBLDK BWBLDK DBBL CKSJYE CKRJYE SJYH WSYH POS"
            + " YJSF YJDF SQNJJJ SQWJFL DWDB MBYXRQ XTSHJL JYXYQMX1 JYXYQMX2 JYXYQMX3 JYXYQMX4 JYXYQMX5 JYXYQMX6 MBDKBXJQRQ"
            + " SCSXSQSJ FYSS DDRJSR XDFXYJ WHSJSHJL HMD SCSXWCGYY YWHHZGX BLYYCS CKSJYE_PO CKRJYE_PO YSXJE_PO BLCS_PO"
            + " BNBLDK_PO BWBLDK_PO DBBL_PO FYSS_PO HMD_PO");
    private static final String[] ZX = keys("SEARIALNO ID VERSION ZX_CARD_ID ZX_SQSQM ZX_ISCHA ZX_ZC_JYX_WHYE ZX_ZC_JYX_THYE"
            + " ZX_ZC_FJYX_WHYE ZX_ZC_FJYX_THYE ZX_FZC_JYX_WJFL ZX_FZC_JYX_BLYE ZX_GRXYJLPJ ZX_FZX_FJYX_YQJJ1_CS"
            + " ZX_FZX_FJYX_YQJJ2_CS ZX_FZX_FJYX_YQJJ3_CS ZX_FZX_FJYX_YQJJ1_JE ZX_FZX_FJYX_YQJJ2_JE ZX_FZX_FJYX_YQJJ3_JE"
            + " ZX_SJSHJL ZX_YQYYCS ZX_SQS");
    private static final String[] ZX_USER = keys("ID VERSION YGH XM ZXUSERNAME ZXPASSWORD OP_DATETIME");
    private static final String[] FIRST_CHECK = keys("ID PROID SQ_SXZX_JGM SQR_WHSJSHJL PO_WHSJSHJL SQR_BLYYCS PO_BLYYCS"
            + " SQR_ZX_SJSHJL PO_ZX_SJSHJL SQR_ZX_YQYYCS PO_ZX_YQYYCS SQ_CSJL SQ_CSWTFYY HYLX");
    private static final String[] TODO = keys("ID CARD_ID TASK_ID PRO_ID TITLE START_TIME DUE_TIME SYSJ URL_HANDLE FINISH_FLAG");
    private static final String[] SURVEY_ROW = keys("ID VERSION DC_SQID PROID DC_SQTYPE DC_SQTYPE_MC DC_DCTYPE DC_DCTYPE_MC"
            + " DC_STATUS DC_STATUS_MC DC_SQJGMC DC_FPSJ DC_DCRQ DC_SXJGMC DC_SQCARD_ID DC_SQXM DC_ZC_XM DC_JE_XY DC_XC_XM"
            + " DC_ZC_YGH DC_ZC_BJSJ DC_XC_BJSJ DC_XC_YGH DC_JE_DY DC_JE_DB DC_YSXJE_JX DC_YSXJE DC_SQSXJE DC_JE_SX");
    private static final String[] SURVEY_HISTORY = keys("DC_SQID ID PROID DC_SQTYPE DC_SQTYPE_MC DC_DCTYPE DC_DCTYPE_MC"
            + " DC_STATUS DC_STATUS_MC DC_SQJGMC DC_FPSJ DC_SXJGMC DC_SQCARD_ID DC_SQXM DC_ZC_YGH DC_ZC_XM DC_XC_YGH DC_XC_XM"
            + " DC_YSXJE DC_SQSXJE DC_JE_SX DC_JE_DY DC_JE_DB DC_JE_XY DC_DCRQ DC_ZC_BJSJ DC_XC_BJSJ");
    private static final String[] JYXX = keys("ID VERSION DCB_ZB_ID BS_RKZS BS_FWTYPE BS_CZDZ BS_ZKMS BS_ISBHZG BS_HYBH BS_HYXS"
            + " BS_JYXM BS_JYTX BS_JYNX BS_ZZC BS_ZFZ BS_ZFZL BS_NXS BS_NJLR BS_SQJE BS_YT BS_SY_YLDFX BS_XY_HKHL"
            + " BS_DY_DYWJQZT BS_DWLB BS_DWJJQK BS_ZYQJ BS_GW BS_ZC BS_JTNJSR BS_JTNSR BS_JTNZC BS_CBTD BS_NJZJK BS_NJMC");
    private static final String[] SXMT = keys("ID VERSION REMARK1 REMARK2 REMARK3 REMARK4 KH_QMID SXJL_QMID MT_ADDR MT_SJ KH_TEL SXJL_TEL");
    private static final String[] SDDC = keys("ID VERSION DCB_ZB_ID SD_JFQK_WJFYYMS SD_JFQK_JFPJ SD_JFQK_SHPJ SD_JFQK_GYRK"
            + " SD_JFQK_JFMS SD_JFQK_SHBZ SD_JFQK_CXLY SD_JYCS_FWLX SD_JYCS SD_JYCS_ZKMS SD_JFQK_ZFGJJ SD_JFQK_FMXX"
            + " SD_JFQK_XXNH SD_JFQK_NHYL SD_JFQK_LDLRK SD_JYDDC_WSDDCYYMS SD_JYDDC_JYPJ SD_JYDDC_ZTGK SD_JYDDC_JYGL"
            + " SD_JYDDC_HQBZ SD_JYDDC_POSFCYJY SD_JYDDC_XJGZD SD_JYDDC_CCBX SD_JYDDC_JYDW SD_JYDDC_YLWDX SD_JYDDC_JYMS"
            + " SD_QYYZ_CSZC SD_QYYZ_QJBRJL SD_QYYZ_JSJL SD_QYYZ_FBZC SD_QYYZ_MQQY SD_QYYZ_ZJJLZB SD_QYYZ_YZ SD_DKYTFX"
            + " SD_HKLYFX JYXM_ZZ_JTXM JYXM_ZZ_XMGK_ZYTD JYXM_ZZ_XMGK_LZCBTD JYXM_ZZ_BZ JYXM_YZ_JTXM JYXM_YZ_XMGK JYXM_YZ_BZ"
            + " JYXM_JG_JTXM JYXM_JG_XMGK JYXM_JG_BZ JYXM_GTGS_XMGK_SPCH JYXM_GTGS_XMGK_YSZKJ JYXM_GTGS_BZ JYXM_QT_JTXM"
            + " JYXM_QT_XMGK JYXM_QT_BZ");
    private static final String[] XJL = keys("ID VERSION XJL_DKSQYD XJL_ZJXQ XJL_ZJHL XJL_SND_1 XJL_SND_2 XJL_SND_3 XJL_SND_4"
            + " XJL_SND_5 XJL_SND_6 XJL_SND_7 XJL_SND_8 XJL_SND_9 XJL_SND_10 XJL_SND_11 XJL_SND_12 XJL_SND_XJ XJL_BND_1"
            + " XJL_BND_2 XJL_BND_3 XJL_BND_4 XJL_BND_5 XJL_BND_6 XJL_BND_7 XJL_BND_8 XJL_BND_9 XJL_BND_10 XJL_BND_11"
            + " XJL_BND_12 XJL_BND_XJ XJL_XJLFX");
    private static final String[] GDZC = keys("ID DCB_ZB_ID DC_GDZC_LX DC_GDZC_MC DC_GDZC_DJ DC_GDZC_XZ DC_GDZC_ZT DC_GDZC_BZ");
    private static final String[] FZMX = keys("ID DCB_ZB_ID DC_FZ_MC DC_FZ_JE DC_FZ_TEL DC_FZ_BZ");
    private static final String[] YSZK = keys("ID DCB_ZB_ID DC_ZK_MC DC_ZK_ZL DC_ZK_DR DC_ZK_XZ DC_ZK_BZ");
    private static final String[] CHMX = keys("ID DCB_ZB_ID DC_CK_MC DC_CK_DJ DC_CK_SL DC_CK_XZ DC_CK_BZ");
    private static final String[] DBMX = keys("ID DCB_ZB_ID DC_DB_MC RY_CARD_ID DC_JKR_GX RY_TEL DC_ZYYW_ZW DC_JE_JZC DC_NSR DC_WHSX DC_DB_BZ");
    private static final String[] DYMX = keys("ID DCB_ZB_ID DC_DYW_SYR RY_CARD_ID DC_JKR_GX RY_TEL DC_DYW_MC DC_PGJ DC_DYW_ZT DC_DY_BZ");
    private static final String[] OPINION = keys("ID DC_SP_ZT DC_SP_LB DC_SPR_XM DC_BJ_SJ DC_SPR_JS DC_SPR_QM DC_SP_YJ");
    private static final String[] JJNJ_SP = keys("ID STATUS_MC TASKNAME XM BJSJ JSMC QMID SPYJ");
    private static final String[] ACQ_ROW = keys("ID VERSION JJNJ_SJCJZT JJNJ_SJCJZT_MC SQ_ID JJNJ_SJFPZT JJNJ_SJFPZT_MC JJNJ_COUNT"
            + " JJNJ_KHH JJNJ_KHMC JJNJ_JGM JJNJ_JGMC JJNJ_SJZT JJNJ_SJZT_MC DK_JYLX DK_JYLX_MC JJNJ_XCTYPE JJNJ_XCTYPE_MC"
            + " JJNJ_KHTYPE JJNJ_KHTYPE_MC JJNJ_ADDRESS YSXJE JJNJ_SXZT JJNJ_SXZT_MC XSXJE JJNJ_CJ_YGH JJNJ_CJ_XM JJNJ_CJ_BJSJ"
            + " JJNJ_FZZ_YGH JJNJ_XJ_XM JJNJ_FZZ_XM JJNJ_ZZ_YGH JJNJ_ZZ_XM JJNJ_FPSJ JJNJ_CJRQ JJNJ_JSRQ JJNJ_FLJG WJFL WJFL_MC"
            + " JJNJ_DKYE JJNJ_BXQXJE DC_ID");
    private static final String[] ACQ_BASE = keys("JJNJ_ZB_ID ID VERSION KHH KHMC RKZS TEL CZDZ JYXM JYDZ SXZJE DKYE DKYE_DB FLJG"
            + " ZXQK THDKYE RJCK ZHSYQK BXQXJE ZKMS SJYH WSYH SBWX CFT");
    private static final String[] XCJYB = keys("ID VERSION JKRSFMM DKYTSFGB SCJYHDSFFSXZBH XSJHKHLSFZC JKRDWTZYWZSZDSS JKRJTYWZDBG"
            + " JKRSFJRGLD JKRSFFFGLD JKRSFJCSQLX ZSZRZH JKRXY JKRDQGS JZCJSQ CKJSQ YSKJSQ CHJSQ GDZCJSQ FZJSQ SXHSRSPJQN"
            + " JYCBHJTKZJQN ZHZJLL CWZKBHGS ZCFZLQK JTRJSRQK JSNGDZCQK HKHLQK JKRNLQK CZNLQK BQPDJG SQPDJG DBRDCYY DBZKZTPJ"
            + " DYWQK DBRDCNL DYWSHQK DYWSFZZ JZQKSM BXNLQK QTSXSM ZMDCSFR FFFXCS CZFXQK");
    private static final String[] JYJL = keys("ID VERSION JJNJ_JYSM WJFL WJFLLY YSXJE_DY YSXJE_DB YSXJE_XY YSXJE JJNJ_SXZT"
            + " XSXJE_DY XSXJE_DB XSXJE_XY XSXJE JJNJ_CJ_XM JJNJ_XJ_XM JJNJ_FZZ_XM JJNJ_ZZ_XM QMID");
    private static final String[] LOAN = keys("DK_JGM DK_JGMC DK_DKZH DK_KH_CARDID DK_KHHM DK_DKJE DK_DKYE DK_QXJE DK_JKRQ DK_DQRQ DK_JQRQ DK_YWLX DK_DBFS");
    private static final String[] GUAR_LOAN = keys("DK_DKZH DK_KHHM DK_DKJE DK_DKYE DK_JKRQ DK_DQRQ DBRCARDID DBRXM");
    private static final String[] DKPS = keys("ETLDT CERT_ID AGT_NAME LOAN_BAL AVERAGE_BAL PSL");
    private static final String[] JJNJ_ZX = keys("ID KHH KHXM YGH YGXM JGM JGMC CXRQ ZX_DATA ZX_SQSRQ ZX_SQSQM ZX_SQS ZX_ISCHA CXJS");
    private static final String[] FILE = keys("ID VERSION SEARIALNO FILETYPE FILEPATH FILENAME OP_DATE");
    private static final String[] CONCLUSION_AMOUNTS = keys("BS_ZZC BS_ZFZ DC_JE_JZC DC_JE_SX DC_JE_DY_DB DC_JE_DY DC_JE_DB DC_JE_XY");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private final Store s;
    private final Map<String, H> routes = new HashMap<>();

    Handlers(Store store) {
        s = store;
        for (Map<String, Object> t : s.all("todo")) {
            if (str(t.get("DUE_TIME")).isEmpty()) {
                // Seeded tasks give their deadline in days from the server's start.
                long day = 24L * 3600 * 1000;
                long due = new Date().getTime() + Math.round(Double.parseDouble(str(t.get("DUE_DAYS"))) * day);
                t.put("START_TIME", time(new Date(Math.min(due, new Date().getTime()) - day)));
                t.put("DUE_TIME", time(new Date(due)));
            }
        }
        // 4A system
        on("/UpdateAction/getAPPInfo", this::appInfo);
        on("/login/doLogin2", this::login);
        on("/Sx_sxdcb_zbAction/heartBeat", this::heartBeat);
        // 4B organisations
        on("/Sx_sxsqb_zbAction/toAddBaseyxrJsp2", this::organs);
        // 4C tasks
        on("/task/doGetTodoSum2", this::todoSum);
        on("/task/doGetTodoList2", this::todoList);
        on("/Sx_sxdcb_zbAction/toMainDCTypeJsp2", this::surveyModel);
        on("/Sx_sxdcb_zbAction/doUpdateZBDCType", this::surveyTemplate);
        // 4D applications
        on("/Sx_sxsqb_zbAction/doGetSxsqb", this::newApply);
        on("/Sx_sxsqb_zbAction/doCancelSxsqb", this::cancelApply);
        on("/Sx_sxsqb_zbAction/doGetSxsqKhjlValue2M", this::applyList);
        on("/Sx_sxsqb_zbAction/doGetSxsqbProcess", r -> ok("", "data", steps(r.s("PROID"))));
        on("/Sx_sxsqb_zbAction/toAddBaseJsp2", this::applyBase);
        on("/Sx_sxsqb_zbAction/doUpdateBase", this::saveApplyBase);
        family("/Sx_sxsqb_ryxxAction/", "doGetValue2", "SQB", "SQB_ZB_ID");
        family("/Sx_sxdcb_ryxxAction/", "doGetMobileValue", "DCB", "DCB_ZB_ID");
        family("/Jjnj_Ryxx/", "doGetMobileValue", "JJNJ", "JJNJ_ZB_ID");
        on("/Sx_sxsqb_zbAction/toAddLwhcJsp2", this::identityCheck);
        on("/Sx_sxsqb_zbAction/doUpdateLwhc", this::saveIdentityCheck);
        on("/Sx_sxsqb_zbAction/toAddWhsjJsp2", this::bankData);
        on("/Sx_sxsqb_zbAction/doUpdateWjsh", this::saveBankData);
        on("/Sx_sxsqb_zbAction/toAddZxsqsJsp2", this::impower);
        on("/Sx_sxsqb_zbAction/doUpdateZxsqs", this::saveImpower);
        on("/Sx_sxsqb_zbAction/toAddZxJsp2", this::creditQuery);
        on("/Sx_sxsqb_zbAction/doUpdateZx2", this::saveCreditQuery);
        on("/Sx_sxsqb_zbAction/generateSQS", this::generateSqs);
        on("/Sx_sxsqb_zbAction/updateSQS", this::confirmSqs);
        on("/Sx_zx_userAction/toAddJsp22", this::zxUser);
        on("/Sx_zx_userAction/doInsert", this::saveZxUser);
        on("/Sx_zx_userAction/doUpdate", this::saveZxUser);
        on("/Sx_sxsqb_zbAction/toAddCsjlJsp2", this::firstCheck);
        on("/Sx_sxsqb_zbAction/checkCustManager", this::checkCustManager);
        on("/Sx_sxsqb_zbAction/doSubmitSxsqb", this::submitApply);
        on("/Sx_sxsqb_zbAction/toAddZxviewJsp2", r -> report(s.get("zx", r.s("ZXID")), "ZX_CARD_ID"));
        // 4E surveys
        on("/Sx_sxdcb_zbAction/doGetValue2", this::surveyList);
        on("/Sx_sxdcb_zbAction/toAddJyxxJsp2", r -> surveyPart(r, "jyxx", JYXX, true));
        on("/Sx_sxdcb_zbAction/doUpdateJyxx2", this::saveSurveyBasic);
        on("/Sx_sxdcb_zbAction/toAddSxmtJsp2", r -> surveyPart(r, "sxmt", SXMT, true));
        on("/Sx_sxdcb_zbAction/doUpdateSxmt", r -> saveSurveyPart(r, "sxmt", SXMT));
        on("/Sx_sxdcb_zbAction/toAddSddcJsp2", r -> surveyPart(r, "sddc", SDDC, true));
        on("/Sx_sxdcb_zbAction/doUpdateSddc", r -> saveSurveyPart(r, "sddc", SDDC));
        on("/Sx_sxdcb_zbAction/toAddXjlfxMJsp", r -> surveyPart(r, "xjl", XJL, false));
        on("/Sx_sxdcb_zbAction/doUpdateXjlfx", this::saveCashFlow);
        on("/Sx_sxdcb_zbAction/getAssetsLiabilities", r -> ok("", "data", m("gdzcMap", list("gdzc", GDZC, r),
                "fzmxMap", list("fzmx", FZMX, r), "yszkMap", list("yszk", YSZK, r), "chmxMap", list("chmx", CHMX, r))));
        on("/Sx_sxdcb_zbAction/getGuaranteedMortgage", r -> ok("", "data", m("dbMap", list("dbmx", DBMX, r),
                "dyMap", list("dymx", DYMX, r))));
        on("/Sx_sxdcb_zbAction/getCreditConclusionInfo", this::creditConclusion);
        on("/Sx_sxdcb_zbAction/getApprovalOpinion", this::opinions);
        on("/Sx_sxdcb_zbAction/commitCreditApproval", this::commitOpinion);
        // 4F data acquisition
        on("/Jjnj_Sjcj/doGetList", this::acquisitionList);
        on("/Jjnj_SjcjDo/judgingIsExistSx", this::startCollecting);
        on("/Jjnj_Sjcj/doGetSjcjProcess", r -> ok("", "data", steps(r.s("JJNJ_ZB_ID"))));
        on("/Jjnj_Sjcj/doGetDetail_sx", this::creditHistory);
        on("/Jjnj_Sjcj/doGetDetail_jjnj", this::inspectionHistory);
        on("/Jjnj_Base/getMobileBase", this::acquisitionBase);
        on("/Jjnj_Base/doUpdate", r -> saveAcquisitionPart(r, "jjnj_base", ACQ_BASE));
        on("/Jjnj_Xcjyb/getMobileXcjyb", r -> acquisitionPart(r, "xcjyb", XCJYB, m()));
        on("/Jjnj_Xcjyb/doSave", r -> saveAcquisitionPart(r, "xcjyb", XCJYB));
        on("/Jjnj_Jyjl/getMobileJyjl", this::inspectionConclusion);
        on("/Jjnj_Jyjl/doUpdate", this::saveInspectionConclusion);
        on("/Jjnj_Xjl/getXjlValue", r -> acquisitionPart(r, "xjl", XJL, m()));
        on("/Jjnj_Xjl/saveXjlValue", this::saveCashFlow);
        on("/Jjnj_Whsj/doGetMobileDkmx", r -> rows(customerRows(r, "loan", "DK_KH_CARDID", LOAN), r));
        on("/Jjnj_Whsj/doGetMobileDbdkxx", r -> rows(customerRows(r, "loan", "DBRCARDID", GUAR_LOAN), r));
        on("/Jjnj_Whsj/doGetMobileDkps", this::derivationRate);
        on("/Jjnj_Zx/getJjnj_Zx", this::acquisitionCreditInfo);
        on("/Jjnj_Sp/doGetMobileList", this::acquisitionOpinions);
        on("/Jjnj_Sp/doJjnjSp", this::commitAcquisitionOpinion);
        on("/jjnj_zx_cxAction/toAddZxviewJsp", r -> report(s.get("jjnj_zx", r.s("ZXID")), "KHH"));
        // 4G files
        on("/commonAction/doUploadBase64Ftp2", this::uploadBase64);
        on("/commonAction/doUploadFile2Ftp", this::uploadFile);
        on("/Sx_fileAction/doSaveUpload", this::saveFile);
        on("/Sx_fileAction/doGetValue2", r -> rows(sorted(s.find("file", "SEARIALNO", r.s("SEARIALNO"),
                "FILETYPE", r.s("FILETYPE")), false), FILE, r));
        on("/Sx_fileAction/doDelete", this::deleteFile);
    }

    private void on(String path, H h) {
        routes.put(path, h);
    }

    Object handle(Req r) {
        H h = routes.get(r.path);
        if (h == null) {
            return fail("没有这个服务: " + r.path);
        }
        // A request without a cookie is served (as the first user when it needs one); a cookie of
        // no live session (e.g. from before a restart) gets the app's login-timeout text, with the
        // empty "data" and "rows" that the organisation, new-application and family loads read
        // even on failure.
        if (r.sessionId != null && r.user == null && !r.path.equals("/login/doLogin2")
                && !r.path.equals("/UpdateAction/getAPPInfo")) {
            return r.path.contains("Zxview") ? "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                    + "<p>登录超时，请重新登录。</p></body></html>"
                    : fail("登录超时，请重新登录", "data", m(), "rows", new ArrayList<>());
        }
        try {
            return h.on(r);
        } catch (Exception e) {
            return fail("服务处理失败: " + e);
        }
    }

    // ---------------------------------------------------------------- replies and records

    static Map<String, Object> fail(String msg, Object... kv) {
        Map<String, Object> m = m("success", false, "msg", msg);
        m.putAll(m(kv));
        return m;
    }

    static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> m = m("success", true, "msg", msg);
        m.putAll(m(kv));
        return m;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String[] keys(String names) {
        return names.split(" ");
    }

    /** The record's values for the keys, as text; a *_MC key takes the server's label when it has one. */
    private Map<String, Object> row(Map<String, Object> rec, String[] keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            String base = k.endsWith("_MC") ? k.substring(0, k.length() - 3) : null;
            out.put(k, base != null && s.hasLabels(base) ? s.label(base, rec == null ? "" : rec.get(base))
                    : rec == null ? "" : str(rec.get(k)));
        }
        return out;
    }

    private List<Map<String, Object>> rows(List<Map<String, Object>> recs, String[] keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : recs) {
            out.add(row(rec, keys));
        }
        return out;
    }

    /** A page of the records ("page", "rows" of the request) with the total count. */
    private Map<String, Object> rows(List<Map<String, Object>> recs, String[] keys, Req r) {
        return rows(rows(recs, keys), r);
    }

    private Map<String, Object> rows(List<Map<String, Object>> out, Req r) {
        int size = Math.max(1, num(r.s("rows"), 16));
        int from = Math.min(out.size(), (Math.max(1, num(r.s("page"), 1)) - 1) * size);
        return ok("", "total", out.size(), "rows", out.subList(from, Math.min(out.size(), from + size)));
    }

    private List<Map<String, Object>> list(String entity, String[] keys, Req r) {
        return rows(s.find(entity, "DCB_ZB_ID", r.s("DCB_ZB_ID")), keys);
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> recs, boolean newestFirst) {
        recs.sort((a, b) -> {
            String x = str(a.get("ID"));
            String y = str(b.get("ID"));
            int c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            return newestFirst ? -c : c;
        });
        return recs;
    }

    /** Copies the keys the request carries (all but ID and VERSION) into a map of text values. */
    private static Map<String, Object> take(Req r, String[] keys) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : keys) {
            if (r.p.containsKey(k) && !k.equals("ID") && !k.equals("VERSION")) {
                v.put(k, r.s(k));
            }
        }
        return v;
    }

    private static int num(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(str(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String now() {
        return time(new Date());
    }

    private static boolean contains(Object field, String wanted) {
        return wanted.isEmpty() || str(field).contains(wanted);
    }

    /** The session user, or the first staff member with a password when the request has no session. */
    private Map<String, Object> me(Req r) {
        if (r.user != null) {
            return r.user;
        }
        for (Map<String, Object> st : s.all("staff")) {
            if (!str(st.get("PWD")).isEmpty()) {
                return st;
            }
        }
        return m();
    }

    private String uid(Req r) {
        return str(me(r).get("ID"));
    }

    private String staffName(Object ygh) {
        Map<String, Object> st = s.get("staff", str(ygh));
        return st == null ? "" : str(st.get("XM"));
    }

    private String organName(Object jgm) {
        Map<String, Object> o = s.get("organ", str(jgm));
        return o == null ? "" : str(o.get("JGMC"));
    }

    /** A new ID of the form PPyyyyMMddNNNN that the entity doesn't hold yet. */
    private String serial(String entity, String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int n = 1; ; n++) {
            String id = prefix + day + String.format("%04d", n);
            if (s.get(entity, id) == null) {
                return id;
            }
        }
    }

    // ---------------------------------------------------------------- 4A system

    private Object appInfo(Req r) {
        int installed = num(r.s("UP_VC"), -1);
        if (installed < 0) {
            return fail("缺少客户端版本号");
        }
        Map<String, Object> v = s.get("appversion", "android");
        String url = "";
        if (v != null && num(str(v.get("VERSION_CODE")), 0) > installed) {
            if (!s.files.containsKey(str(v.get("APK_PATH")))) {
                return fail("新版本安装包不存在");
            }
            url = r.base + "/download" + str(v.get("APK_PATH"));
        }
        return ok(url.isEmpty() ? "已是最新版本" : "发现新版本 " + str(v.get("VERSION_NAME")), "data", m("APP_URL", url));
    }

    @SuppressWarnings("unchecked")
    private Object login(Req r) {
        Map<String, Object> st = s.get("staff", r.s("loginId"));
        if (st == null || str(st.get("PWD")).isEmpty() || !str(st.get("PWD")).equals(r.s("pwd"))) {
            return fail("用户名或密码错误");
        }
        r.login(str(st.get("ID")));
        List<Object> allowed = st.get("MENU") instanceof List ? (List<Object>) st.get("MENU") : new ArrayList<>();
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Map<String, Object> node : s.all("menu")) {
            if (allowed.contains(str(node.get("ID")))) {
                menu.add(m("node", str(node.get("ID")), "name", node.get("name"), "level", str(node.get("level")),
                        "sort", node.get("sort"), "pNode", str(node.get("pNode"))));
            }
        }
        menu.sort((a, b) -> a.get("level").equals(b.get("level"))
                ? num(str(a.get("sort")), 0) - num(str(b.get("sort")), 0) : str(a.get("level")).compareTo(str(b.get("level"))));
        return ok("登录成功", "data", List.of(m("JGM", str(st.get("JGM")), "JGMC", organName(st.get("JGM")),
                "XM", str(st.get("XM")), "JSBH", str(st.get("JSBH")))), "rows", menu);
    }

    private Object heartBeat(Req r) {
        if (r.user == null) {
            return fail("登录超时，请重新登录");
        }
        r.user.put("LAST_HEARTBEAT", now());
        r.user.put("IMEM", r.s("IMEM"));
        return ok("");
    }

    private Object organs(Req r) {
        String root = r.s("JGM");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.all("organ")) {
            // The organisation itself and every organisation below it.
            for (Map<String, Object> up = o; up != null; up = s.get("organ", str(up.get("PJGM")))) {
                if (root.isEmpty() || str(up.get("ID")).equals(root)) {
                    out.add(m("JGM", str(o.get("ID")), "JGMC", str(o.get("JGMC"))));
                    break;
                }
            }
        }
        return out.isEmpty() ? fail("机构不存在: " + root, "data", m("jgmMap", out)) : ok("", "data", m("jgmMap", out));
    }

    // ---------------------------------------------------------------- 4C tasks

    private Map<String, Object> todoRow(Map<String, Object> t) {
        Map<String, Object> out = row(t, TODO);
        Map<String, Object> type = s.get("todotype", str(t.get("LX")));
        String chg = str(t.get("CHANGEID"));
        out.put("URL_HANDLE", (type == null ? "" : str(type.get("URL"))) + "?id=" + str(t.get("SERIAL"))
                + (chg.isEmpty() ? "" : "&changeid=" + chg));
        try {
            Date due = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(t.get("DUE_TIME")));
            out.put("SYSJ", String.valueOf((due.getTime() - new Date().getTime()) / 1000));
        } catch (ParseException e) {
            out.put("SYSJ", "");
        }
        return out;
    }

    private List<Map<String, Object>> openTodos(Req r, String lx) {
        return s.find("todo", "LX", lx, "YGH", uid(r), "FINISH_FLAG", "0");
    }

    private Object todoSum(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> type : s.all("todotype")) {
            int late = 0;
            List<Map<String, Object>> open = openTodos(r, str(type.get("ID")));
            for (Map<String, Object> t : open) {
                late += str(todoRow(t).get("SYSJ")).startsWith("-") ? 1 : 0;
            }
            out.add(m("LXMC", str(type.get("NAME")), "YQBS", String.valueOf(late), "WCLBS", String.valueOf(open.size()),
                    "LX", str(type.get("ID"))));
        }
        return ok("", "rows", out);
    }

    private Object todoList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : sorted(s.find("todo", "LX", r.s("LX"), "YGH", uid(r)), false)) {
            if (r.s("FINISH_FLAG").isEmpty() || r.s("FINISH_FLAG").equals(str(t.get("FINISH_FLAG")))) {
                out.add(todoRow(t));
            }
        }
        return rows(out, r);
    }

    private Map<String, Object> addTodo(String lx, Object ygh, String proId, Object card, String serial, String title, int days) {
        long due = new Date().getTime() + days * 24L * 3600 * 1000;
        Map<String, Object> t = s.insert("todo", m("LX", lx, "YGH", str(ygh), "PRO_ID", proId, "CARD_ID", str(card),
                "SERIAL", serial, "CHANGEID", "", "TITLE", title, "START_TIME", now(), "DUE_TIME", time(new Date(due)),
                "FINISH_FLAG", "0"));
        t.put("TASK_ID", t.get("ID"));
        return t;
    }

    /** Closes the open tasks of a process (of one type, or all when lx is null). */
    private void closeTodos(String proId, String lx) {
        for (Map<String, Object> t : s.find("todo", "PRO_ID", proId, "FINISH_FLAG", "0")) {
            if (lx == null || lx.equals(str(t.get("LX")))) {
                t.put("FINISH_FLAG", "1");
            }
        }
    }

    /** The process rows of an application or acquisition. */
    private List<Map<String, Object>> steps(String proId) {
        return rows(sorted(s.find("process", "PROID", proId), false), STEP);
    }

    /** Finishes the open steps of a process and, with a name, opens the next one for the staff member. */
    private void step(String proId, Map<String, Object> who, String type, String name) {
        for (Map<String, Object> p : s.find("process", "PROID", proId, "FINISH_TIME", "")) {
            p.put("FINISH_TIME", now());
        }
        if (name != null) {
            s.insert("process", m("PROID", proId, "YGH", str(who.get("ID")), "XM", str(who.get("XM")),
                    "JSMC", str(who.get("JSMC")), "JSBH", str(who.get("JSBH")), "TEL", str(who.get("TEL")),
                    "TASKTYPE", type, "TASKNAME", name, "START_TIME", now(), "FINISH_TIME", ""));
        }
    }

    private Object surveyModel(Req r) {
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        if (sv == null) {
            return fail("调查记录不存在");
        }
        String appId = str(sv.get("DC_SQID"));
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> a = applicant(appId);
        if (a != null) {
            Map<String, Object> ry = row(a, keys("RY_XM RY_CARD_ID RY_AGE RY_SEX RY_XL RY_JKZK RY_TEL RY_JOB"));
            ry.put("RY_AGE", num(str(a.get("RY_AGE")), 0));
            data.put("ryxxMap", ry);
        }
        Map<String, Object> app = s.get("apply", appId);
        if (app != null) {
            Map<String, Object> bs = s.first("jyxx", "OWNER", str(sv.get("ID")));
            data.put("baseMap", m("BS_CZDZ", pick(bs, "BS_CZDZ", app, "SQ_CZDZ"), "BS_JYXM", pick(bs, "BS_JYXM", app, "SQ_JYXM"),
                    "BS_JYNX", pick(bs, "BS_JYNX", app, "SQ_JYNX"),
                    "BS_SQJE", dec(pick(bs, "BS_SQJE", app, "SQ_SQSXJE")).doubleValue(), "BS_YT", pick(bs, "BS_YT", app, "SQ_YT")));
        }
        data.put("zbMap", row(sv, keys("ID VERSION PROID DC_SQID DC_DCTYPE")));
        return ok("", "data", data);
    }

    private static String pick(Map<String, Object> first, String k1, Map<String, Object> second, String k2) {
        String v = first == null ? "" : str(first.get(k1));
        return v.isEmpty() ? str(second.get(k2)) : v;
    }

    private Object surveyTemplate(Req r) {
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        if (sv == null) {
            return fail("调查记录不存在");
        }
        if (s.label("DC_DCTYPE", r.s("DC_DCTYPE")).isEmpty()) {
            return fail("调查模板不正确: " + r.s("DC_DCTYPE"));
        }
        Store.update(sv, m("DC_DCTYPE", r.s("DC_DCTYPE"), "DC_STATUS", "2",
                "DC_DCRQ", str(sv.get("DC_DCRQ")).isEmpty() ? today() : sv.get("DC_DCRQ")));
        return ok("调查模板已设置为" + s.label("DC_DCTYPE", r.s("DC_DCTYPE")));
    }

    // ---------------------------------------------------------------- 4D applications

    /** The application an application, survey or acquisition id belongs to. */
    private String appOf(String id) {
        if (s.get("apply", id) != null) {
            return id;
        }
        Map<String, Object> sv = s.get("survey", id);
        if (sv != null) {
            return str(sv.get("DC_SQID"));
        }
        Map<String, Object> acq = s.get("acquisition", id);
        return acq != null ? str(acq.get("SQ_ID")) : id;
    }

    private Map<String, Object> applicant(String appId) {
        return s.first("family", "CTX", "SQB", "OWNER", appId, "JS", "X300");
    }

    private Map<String, Object> spouse(String appId) {
        return s.first("family", "CTX", "SQB", "OWNER", appId, "JS", "0301");
    }

    private String applicantCard(String appId) {
        Map<String, Object> a = applicant(appId);
        Map<String, Object> app = s.get("apply", appId);
        return a != null ? str(a.get("RY_CARD_ID")) : app == null ? "" : str(app.get("SQ_CARD_ID"));
    }

    private Object newApply(Req r) {
        String card = r.s("SQR_KHH").toUpperCase();
        Map<String, Object> empty = m("ID", "", "SEARIALNO", "", "SQ_SLRQ", "");
        if (!idCardValid(card)) {
            return fail("身份证号码不正确: " + card, "data", empty);
        }
        Map<String, Object> me = me(r);
        Map<String, Object> app = s.first("apply", "SQ_CARD_ID", card, "SQ_SLYGH", str(me.get("ID")), "SQ_SLZT", "1");
        if (app == null) {
            String id = serial("apply", "SQ");
            Map<String, Object> known = s.first("family", "RY_CARD_ID", card);
            boolean renewal = !s.find("survey", "DC_SQCARD_ID", card).isEmpty() || !s.find("loan", "DK_KH_CARDID", card).isEmpty();
            app = s.put("apply", m("ID", id, "SEARIALNO", id, "PROID", id, "VERSION", "1", "SQ_SLRQ", today(),
                    "SQ_YXRQ", today(), "SQ_CARD_ID", card, "SQ_XM", known == null ? "" : str(known.get("RY_XM")),
                    "SQ_SQSOURCE", "2", "SQ_SQTYPE", renewal ? "2" : "1",
                    "SQ_SLJGM", str(me.get("JGM")), "SQ_SLJGMC", organName(me.get("JGM")),
                    "SQ_BLWDJGM", str(me.get("JGM")), "SQ_BLWDJGMC", organName(me.get("JGM")),
                    "SQ_YXYGH", str(me.get("ID")), "SQ_YXXM", str(me.get("XM")),
                    "SQ_SLYGH", str(me.get("ID")), "SQ_SLXM", str(me.get("XM")), "SQ_SLZT", "1"));
            step(id, me, "SX_KHJL_SL", "客户经理受理");
        }
        return ok("授信申请已受理", "data", m("ID", str(app.get("ID")), "SEARIALNO", str(app.get("SEARIALNO")),
                "SQ_SLRQ", str(app.get("SQ_SLRQ"))));
    }

    private Object cancelApply(Req r) {
        Map<String, Object> app = s.get("apply", r.s("SQB_ZB_ID"));
        if (app == null) {
            return fail("授信申请不存在");
        }
        if (!str(app.get("SQ_SLZT")).equals("1")) {
            return fail("申请" + s.label("SQ_SLZT", app.get("SQ_SLZT")) + "，不能撤销");
        }
        Store.update(app, m("SQ_SLZT", "4", "SQ_SLWCRQ", today()));
        step(str(app.get("ID")), me(r), null, null);
        closeTodos(str(app.get("ID")), null);
        return ok("授信申请已撤销");
    }

    private Object applyList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> app : sorted(s.all("apply"), true)) {
            if ((uid(r).equals(str(app.get("SQ_SLYGH"))) || uid(r).equals(str(app.get("SQ_YXYGH"))))
                    && contains(app.get("SQ_CARD_ID"), r.s("SQ_CARD_ID")) && contains(app.get("SQ_XM"), r.s("SQ_XM"))) {
                out.add(app);
            }
        }
        return rows(out, APPLY_ROW, r);
    }

    private Object applyBase(Req r) {
        Map<String, Object> app = s.get("apply", appOf(r.s("SQB_ZB_ID")));
        return app == null ? fail("授信申请不存在") : ok("", "data", m("paraMap", row(app, APPLY_BASE)));
    }

    private Object saveApplyBase(Req r) {
        Map<String, Object> app = s.get("apply", r.s("ID"));
        if (app == null) {
            return fail("授信申请不存在");
        }
        if (!str(app.get("SQ_SLZT")).equals("1")) {
            return fail("申请已提交，不能修改");
        }
        Map<String, Object> v = take(r, APPLY_BASE);
        v.remove("SEARIALNO");
        Store.update(app, v);
        return ok("基本信息已保存");
    }

    // family members: per application (SQB), acquisition (JJNJ); a survey (DCB) shows its application's
    private void family(String prefix, String list, String ctx, String keyName) {
        on(prefix + list, r -> {
            String owner = r.s(keyName);
            if (ctx.equals("DCB")) {
                return rows(familyOf("SQB", appOf(owner)), FAMILY, r);
            }
            return rows(familyOf(ctx, owner), FAMILY, r);
        });
        if (ctx.equals("DCB")) {
            return;
        }
        on(prefix + "doInsert", r -> saveFamily(r, ctx, r.s(keyName), null));
        on(prefix + "doUpdate", r -> {
            Map<String, Object> f = s.get("family", r.s("ID"));
            return f == null ? fail("家庭成员不存在") : saveFamily(r, ctx, str(f.get("OWNER")), f);
        });
        on(prefix + "doDelete", r -> {
            Map<String, Object> f = s.get("family", r.s("ID"));
            if (f == null) {
                return fail("家庭成员不存在");
            }
            if (str(f.get("JS")).equals("X300")) {
                return fail("申请人不能删除");
            }
            s.remove("family", r.s("ID"));
            return ok("家庭成员已删除");
        });
    }

    private List<Map<String, Object>> familyOf(String ctx, String owner) {
        return sorted(s.find("family", "CTX", ctx, "OWNER", owner), false);
    }

    private Object saveFamily(Req r, String ctx, String owner, Map<String, Object> rec) {
        if (ctx.equals("SQB") ? s.get("apply", owner) == null : s.get("acquisition", owner) == null) {
            return fail("业务记录不存在: " + owner);
        }
        Map<String, Object> v = take(r, FAMILY);
        if (str(v.get("RY_XM")).isEmpty() || !idCardValid(str(v.get("RY_CARD_ID")).toUpperCase())) {
            return fail("请填写姓名和正确的身份证号码");
        }
        for (Map<String, Object> other : familyOf(ctx, owner)) {
            if (other == rec) {
                continue;
            }
            if (str(other.get("RY_CARD_ID")).equalsIgnoreCase(str(v.get("RY_CARD_ID")))) {
                return fail("该身份证号码已登记");
            }
            if (str(v.get("JS")).equals(str(other.get("JS"))) && (str(v.get("JS")).equals("X300") || str(v.get("JS")).equals("0301"))) {
                return fail("家庭成员中已有" + (str(v.get("JS")).equals("X300") ? "申请人" : "配偶"));
            }
        }
        if (rec == null) {
            v.put("CTX", ctx);
            v.put("OWNER", owner);
            s.insert("family", v);
        } else {
            Store.update(rec, v);
        }
        if (ctx.equals("SQB") && str(v.get("JS")).equals("X300")) {
            s.get("apply", owner).put("SQ_XM", v.get("RY_XM"));
        }
        return ok("家庭成员已保存");
    }

    static boolean idCardValid(String card) {
        if (!card.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    /**
     * The internet identity check: the ID number's check digit and a registered name, which must
     * be the name the bank's loan books hold for that number, if they hold one.
     */
    private Map<String, Object> identity(Req r, String card, String name) {
        Map<String, Object> loan = s.first("loan", "DK_KH_CARDID", card);
        boolean sameName = loan == null || str(loan.get("DK_KHHM")).equals(name);
        boolean ok = idCardValid(card) && !name.isEmpty() && sameName;
        String photo = "/lwhc/" + card + ".png";
        if (ok && !s.files.containsKey(photo)) {
            s.files.put(photo, Images.idPhoto(card));
        }
        return m("resultcode", ok ? "00" : "01",
                "resultdesc", ok ? "公民身份号码与姓名一致" : name.isEmpty() ? "未登记姓名，无法核查"
                        : sameName ? "公民身份号码校验不通过" : "公民身份号码与姓名不一致",
                "pic1", ok ? r.base + "/download" + photo : "");
    }

    private Object identityCheck(Req r) {
        String appId = appOf(r.s("SQB_ZB_ID"));
        Map<String, Object> app = s.get("apply", appId);
        if (app == null) {
            return fail("授信申请不存在");
        }
        Map<String, Object> a = applicant(appId);
        Map<String, Object> data = m("paraMap", identity(r, applicantCard(appId), str(a == null ? app.get("SQ_XM") : a.get("RY_XM"))));
        Map<String, Object> po = spouse(appId);
        if (po != null) {
            data.put("paraMap_po", identity(r, str(po.get("RY_CARD_ID")), str(po.get("RY_XM"))));
        }
        return ok("", "data", data);
    }

    private Object saveIdentityCheck(Req r) {
        Map<String, Object> app = s.get("apply", r.s("ID"));
        if (app == null) {
            return fail("授信申请不存在");
        }
        Store.update(app, m("SQ_LWHCSTATUS", r.s("SQ_LWHCSTATUS")));
        return ok("联网核查结果已保存");
    }

    private Object bankData(Req r) {
        String appId = appOf(r.s("SQB_ZB_ID"));
        if (s.get("apply", appId) == null) {
            return fail("授信申请不存在");
        }
        // Loans in the bank's books give the figures until the officer saves the review.
        Map<String, Object> v = m("ID", appId, "VERSION", "0");
        for (String[] who : new String[][] {{applicantCard(appId), ""},
                {spouse(appId) == null ? "" : str(spouse(appId).get("RY_CARD_ID")), "_PO"}}) {
            if (who[0].isEmpty()) {
                continue;
            }
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal balance = BigDecimal.ZERO;
            BigDecimal guaranteed = BigDecimal.ZERO;
            List<Map<String, Object>> loans = s.find("loan", "DK_KH_CARDID", who[0]);
            for (Map<String, Object> l : loans) {
                amount = amount.add(dec(l.get("DK_DKJE")));
                balance = balance.add(dec(l.get("DK_DKYE")));
            }
            for (Map<String, Object> l : s.find("loan", "DBRCARDID", who[0])) {
                guaranteed = guaranteed.add(dec(l.get("DK_DKYE")));
            }
            v.put("YSXJE" + who[1], money(amount));
            if (who[1].isEmpty()) {
                v.put("YSYE", money(balance));
                v.put("DKCS", String.valueOf(loans.size()));
                v.put("DWDB", money(guaranteed));
            }
        }
        Map<String, Object> saved = s.get("bankdata", appId);
        if (saved != null) {
            v.putAll(saved);
        }
        return ok("", "data", m("paraMap", row(v, BANK)));
    }

    private Object saveBankData(Req r) {
        Map<String, Object> app = s.get("apply", appOf(r.s("ID")));
        if (app == null) {
            return fail("授信申请不存在");
        }
        String appId = str(app.get("ID"));
        Map<String, Object> rec = s.get("bankdata", appId);
        if (rec == null) {
            rec = s.put("bankdata", m("ID", appId, "VERSION", "0"));
        }
        Store.update(rec, take(r, BANK));
        app.put("SQ_YSXJE", str(rec.get("YSXJE")));
        return ok("行内数据审核已保存");
    }

    private Object impower(Req r) {
        String appId = appOf(r.s("SQB_ZB_ID"));
        if (s.get("apply", appId) == null) {
            return fail("授信申请不存在");
        }
        Map<String, Object> rec = s.first("impower", "OWNER", appId);
        Map<String, Object> data = m("paraMap", m("ID", rec == null ? "" : str(rec.get("ID")),
                "VERSION", rec == null ? "" : str(rec.get("VERSION")), "ZX_SQSQM", rec == null ? "" : str(rec.get("ZX_SQSQM")),
                "ZX_CARD_ID", applicantCard(appId), "ZX_SQSRQ", rec == null ? "" : str(rec.get("ZX_SQSRQ"))));
        Map<String, Object> po = spouse(appId);
        if (po != null) {
            data.put("paraMap_po", m("ZX_SQSQM", rec == null ? "" : str(rec.get("ZX_SQSQM_PO")), "ZX_CARD_ID", str(po.get("RY_CARD_ID"))));
        }
        return ok("", "data", data);
    }

    private Object saveImpower(Req r) {
        String appId = appOf(r.s("SQB_ZB_ID"));
        if (s.get("apply", appId) == null) {
            return fail("授信申请不存在");
        }
        if (!s.files.containsKey(r.s("ZX_SQSQM_SQR"))) {
            return fail("请先由申请人签署授权书");
        }
        if (spouse(appId) != null && !s.files.containsKey(r.s("ZX_SQSQM_PO"))) {
            return fail("请先由配偶签署授权书");
        }
        Map<String, Object> v = m("ZX_SQSQM", r.s("ZX_SQSQM_SQR"), "ZX_SQSQM_PO", r.s("ZX_SQSQM_PO"),
                "ZX_SQSRQ", r.s("ZX_SQSRQ").isEmpty() ? today() : r.s("ZX_SQSRQ"));
        Map<String, Object> rec = s.first("impower", "OWNER", appId);
        if (rec == null) {
            v.put("OWNER", appId);
            s.insert("impower", v);
        } else {
            Store.update(rec, v);
        }
        return ok("征信授权已保存");
    }

    /** The credit-report record of the applicant ("1") or spouse ("2"), made when first asked for. */
    private Map<String, Object> zxRecord(String appId, String type, String card) {
        Map<String, Object> rec = s.first("zx", "OWNER", appId, "TYPE", type);
        if (rec == null) {
            rec = s.insert("zx", m("OWNER", appId, "TYPE", type));
        }
        rec.put("ZX_CARD_ID", card);
        return rec;
    }

    private Map<String, Object> zxView(String appId, Map<String, Object> rec, String signKey) {
        Map<String, Object> out = row(rec, ZX);
        Map<String, Object> imp = s.first("impower", "OWNER", appId);
        out.put("SEARIALNO", appId);
        out.put("ZX_SQSQM", imp == null ? "" : str(imp.get(signKey)));
        return out;
    }

    private Object creditQuery(Req r) {
        String appId = appOf(r.s("SQB_ZB_ID"));
        if (s.get("apply", appId) == null) {
            return fail("授信申请不存在");
        }
        Map<String, Object> data = m("paraMap", zxView(appId, zxRecord(appId, "1", applicantCard(appId)), "ZX_SQSQM"));
        Map<String, Object> po = spouse(appId);
        if (po != null) {
            data.put("paraMap_po", zxView(appId, zxRecord(appId, "2", str(po.get("RY_CARD_ID"))), "ZX_SQSQM_PO"));
        }
        return ok("", "data", data);
    }

    private Object saveCreditQuery(Req r) {
        int saved = 0;
        for (String[] part : new String[][] {{"zxMap", "1"}, {"zxpoMap", "2"}}) {
            Map<String, String> v = asMap(r.p.get(part[0]));
            if (v == null) {
                continue;
            }
            Map<String, Object> rec = s.get("zx", v.getOrDefault("ID", ""));
            if (rec == null) {
                rec = s.first("zx", "OWNER", appOf(r.s("SQB_ZB_ID")), "TYPE", part[1]);
            }
            if (rec == null) {
                return fail("征信记录不存在");
            }
            Map<String, Object> values = new LinkedHashMap<>();
            for (String k : ZX) {
                if (v.containsKey(k) && !Arrays.asList("SEARIALNO", "ID", "VERSION", "ZX_SQSQM", "ZX_SQS").contains(k)) {
                    values.put(k, v.get(k));
                }
            }
            Store.update(rec, values);
            saved++;
        }
        return saved == 0 ? fail("没有要保存的征信信息") : ok("征信查询信息已保存");
    }

    /** A map value: a JSON object, or the "{K=V, K=V}" text of a Java map as Android's org.json sends it. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> asMap(Object v) {
        Map<String, String> out = new LinkedHashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), str(e.getValue()).equals("null") ? "" : str(e.getValue()));
            }
            return out;
        }
        String t = str(v).trim();
        if (!t.startsWith("{") || !t.endsWith("}")) {
            return null;
        }
        if (t.startsWith("{\"")) {
            return asMap(Store.GSON.fromJson(t, Map.class));
        }
        t = t.substring(1, t.length() - 1);
        for (String pair : t.isEmpty() ? new String[0] : Pattern.compile(", (?=[A-Za-z0-9_]+=)").split(t)) {
            int i = pair.indexOf('=');
            String val = pair.substring(i + 1);
            out.put(pair.substring(0, i).trim(), val.equals("null") ? "" : val);
        }
        return out;
    }

    private Object generateSqs(Req r) {
        String appId = appOf(r.s("SQB_ZB_ID"));
        byte[] sign = s.files.get(r.s("qm"));
        if (s.get("apply", appId) == null) {
            return fail("授信申请不存在");
        }
        if (sign == null) {
            return fail("请先签署征信查询授权书");
        }
        byte[] page = Images.authorisation(sign);
        if (page == null) {
            return fail("签名图片无法识别");
        }
        String path = "/sqs/" + appId + "_" + r.s("type") + "_" + s.nextId() + ".png";
        s.files.put(path, page);
        return ok("授权书已生成", "data", path);
    }

    private Object confirmSqs(Req r) {
        Map<String, Object> rec = s.get("zx", r.s("zxID"));
        if (rec == null) {
            return fail("征信记录不存在");
        }
        if (!s.files.containsKey(r.s("imageURL"))) {
            return fail("授权书不存在");
        }
        Store.update(rec, m("ZX_SQS", r.s("imageURL")));
        return ok("授权书已确认");
    }

    private Object zxUser(Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> rec = s.first("zxuser", "OWNER", str(me.get("ID")));
        Map<String, Object> v = m("YGH", str(me.get("ID")), "XM", str(me.get("XM")));
        if (rec != null) {
            v.putAll(rec);
        }
        return ok("", "data", m("paraMap", row(v, ZX_USER)));
    }

    private Object saveZxUser(Req r) {
        String ygh = r.s("YGH").isEmpty() ? uid(r) : r.s("YGH");
        if (s.get("staff", ygh) == null) {
            return fail("员工不存在: " + ygh);
        }
        if (r.s("ZXUSERNAME").isEmpty() || r.s("ZXPASSWORD").isEmpty()) {
            return fail("请填写征信系统用户名和密码");
        }
        Map<String, Object> v = m("YGH", ygh, "XM", staffName(ygh), "ZXUSERNAME", r.s("ZXUSERNAME"),
                "ZXPASSWORD", r.s("ZXPASSWORD"), "OP_DATETIME", r.s("OP_DATETIME").isEmpty() ? now() : r.s("OP_DATETIME"));
        Map<String, Object> rec = s.first("zxuser", "OWNER", ygh);
        if (rec == null) {
            v.put("OWNER", ygh);
            s.insert("zxuser", v);
        } else {
            Store.update(rec, v);
        }
        return ok("征信系统用户已保存");
    }

    private List<Map<String, Object>> creditCentres() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.find("organ", "SXZX", "1")) {
            out.add(m("JGM", str(o.get("ID")), "JGMC", str(o.get("JGMC"))));
        }
        return out;
    }

    /** The first-check figures, from the bank-data review and the credit-report records. */
    private Map<String, Object> firstCheckOf(Map<String, Object> app) {
        String appId = str(app.get("ID"));
        boolean married = spouse(appId) != null;
        Map<String, Object> bank = s.get("bankdata", appId);
        Map<String, Object> zx = s.first("zx", "OWNER", appId, "TYPE", "1");
        Map<String, Object> zxPo = married ? s.first("zx", "OWNER", appId, "TYPE", "2") : null;
        Map<String, Object> v = new LinkedHashMap<>(app);
        v.put("SQR_WHSJSHJL", bank == null ? "" : str(bank.get("WHSJSHJL")));
        v.put("PO_WHSJSHJL", bank == null || !married ? "" : str(bank.get("WHSJSHJL")));
        v.put("SQR_BLYYCS", bank == null ? "" : str(bank.get("BLYYCS")));
        v.put("PO_BLYYCS", bank == null || !married ? "" : str(bank.get("BLYYCS")));
        v.put("SQR_ZX_SJSHJL", zx == null ? "" : str(zx.get("ZX_SJSHJL")));
        v.put("PO_ZX_SJSHJL", zxPo == null ? "" : str(zxPo.get("ZX_SJSHJL")));
        v.put("SQR_ZX_YQYYCS", zx == null ? "" : str(zx.get("ZX_YQYYCS")));
        v.put("PO_ZX_YQYYCS", zxPo == null ? "" : str(zxPo.get("ZX_YQYYCS")));
        // Passed ("1") when every check made passed; failed ("0") when any failed.
        String result = "";
        java.util.Set<String> reasons = new java.util.LinkedHashSet<>();
        for (String k : keys("SQR_WHSJSHJL PO_WHSJSHJL SQR_ZX_SJSHJL PO_ZX_SJSHJL")) {
            String c = str(v.get(k));
            if (c.equals("0")) {
                result = "0";
                String reason = str(v.get(k.replace("WHSJSHJL", "BLYYCS").replace("ZX_SJSHJL", "ZX_YQYYCS")));
                if (!reason.isEmpty()) {
                    reasons.add(reason);
                }
            } else if (!c.isEmpty() && result.isEmpty()) {
                result = "1";
            }
        }
        v.put("SQ_CSJL", result);
        v.put("SQ_CSWTFYY", String.join("；", reasons));
        return v;
    }

    private Object firstCheck(Req r) {
        Map<String, Object> app = s.get("apply", appOf(r.s("SQB_ZB_ID")));
        if (app == null) {
            return fail("授信申请不存在");
        }
        return ok("", "data", m("paraMap", row(firstCheckOf(app), FIRST_CHECK), "sxjgmMap", creditCentres()));
    }

    private Object checkCustManager(Req r) {
        Map<String, Object> st = s.get("staff", r.s("YGH"));
        return ok("", "data", m("isExists", st != null && !str(st.get("HYLX")).isEmpty() ? "1" : "0"));
    }

    private Object submitApply(Req r) {
        Map<String, Object> app = s.get("apply", r.s("ID"));
        if (app == null) {
            return fail("授信申请不存在");
        }
        String appId = str(app.get("ID"));
        if (!str(app.get("SQ_SLZT")).equals("1")) {
            return fail("申请" + s.label("SQ_SLZT", app.get("SQ_SLZT")) + "，不能再提交");
        }
        Map<String, Object> centre = s.get("organ", r.s("SQ_SXZX_JGM"));
        if (centre == null || !str(centre.get("SXZX")).equals("1")) {
            return fail("请选择授信中心");
        }
        Map<String, Object> a = applicant(appId);
        if (a == null) {
            return fail("请先登记申请人");
        }
        Map<String, Object> me = me(r);
        String hylx = r.s("HYLX").isEmpty() ? str(me.get("HYLX")) : r.s("HYLX");
        Map<String, Object> check = firstCheckOf(app);
        Store.update(app, m("SQ_SLZT", "2", "SQ_SXZX_JGM", str(centre.get("ID")), "SQ_SXZX_JGMC", str(centre.get("JGMC")),
                "HYLX", hylx, "SQ_RGZR_SM", r.s("SQ_RGZR_SM"), "SQ_SLWCRQ", today(), "SQ_CSJL", check.get("SQ_CSJL"),
                "SQ_SXJL_YGH", str(me.get("ID")), "SQ_SXJL_XM", str(me.get("XM"))));
        closeTodos(appId, "SX_TH_KHJL");
        // The survey of the application, opened anew when a returned application comes back.
        Map<String, Object> sv = s.first("survey", "DC_SQID", appId);
        Map<String, Object> bank = s.get("bankdata", appId);
        Map<String, Object> v = m("DC_SQID", appId, "PROID", appId, "DC_SQTYPE", str(app.get("SQ_SQTYPE")),
                "DC_STATUS", "1", "DC_SQJGMC", str(app.get("SQ_SLJGMC")), "DC_FPSJ", now(),
                "DC_SXJGMC", str(centre.get("JGMC")), "DC_SQCARD_ID", str(a.get("RY_CARD_ID")), "DC_SQXM", str(a.get("RY_XM")),
                "DC_ZC_YGH", str(me.get("ID")), "DC_ZC_XM", str(me.get("XM")),
                "DC_YSXJE", bank == null ? str(app.get("SQ_YSXJE")) : str(bank.get("YSXJE")), "DC_SQSXJE", str(app.get("SQ_SQSXJE")));
        if (sv == null) {
            v.put("ID", serial("survey", "DC"));
            v.putAll(m("VERSION", "1", "DC_DCTYPE", "", "DC_JE_DY", 0, "DC_JE_DB", 0, "DC_JE_XY", "0", "DC_JE_SX", "0"));
            sv = s.put("survey", v);
        } else {
            Store.update(sv, v);
        }
        step(appId, me, "SX_ZCR_DC", "主调查人调查");
        addTodo("SX_ZCR_DC", me.get("ID"), appId, a.get("RY_CARD_ID"), str(sv.get("ID")), a.get("RY_XM") + "授信调查", 7);
        return ok("授信申请已提交");
    }

    /** The credit report page of a credit-report record's customer. */
    private Object report(Map<String, Object> rec, String cardKey) {
        String card = rec == null ? "" : str(rec.get(cardKey));
        Map<String, Object> page = s.get("creditreport", card);
        if (page != null) {
            return str(page.get("HTML"));
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>个人信用报告</title></head><body>"
                + "<h3>个人信用报告</h3><p>" + (rec == null ? "征信记录不存在。" : "证件号码 " + card.replace("<", "&lt;")
                + " 在征信系统中没有信用记录。") + "</p></body></html>";
    }

    // ---------------------------------------------------------------- 4E surveys

    private Object surveyList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sv : sorted(s.all("survey"), true)) {
            if ((uid(r).equals(str(sv.get("DC_ZC_YGH"))) || uid(r).equals(str(sv.get("DC_XC_YGH"))))
                    && contains(sv.get("DC_SQXM"), r.s("DC_SQXM")) && contains(sv.get("DC_SQCARD_ID"), r.s("DC_SQCARD_ID"))) {
                Map<String, Object> row = row(sv, SURVEY_ROW);
                row.put("DC_JE_DY", dec(sv.get("DC_JE_DY")).doubleValue());
                row.put("DC_JE_DB", dec(sv.get("DC_JE_DB")).doubleValue());
                out.add(row);
            }
        }
        return rows(out, r);
    }

    /** A survey's part (basic info, interview, field survey, cash flow); until saved, what the application says. */
    private Object surveyPart(Req r, String entity, String[] keys, boolean inParaMap) {
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        if (sv == null) {
            return fail("调查记录不存在");
        }
        Map<String, Object> app = s.get("apply", str(sv.get("DC_SQID")));
        Map<String, Object> a = applicant(str(sv.get("DC_SQID")));
        Map<String, Object> v = m("DCB_ZB_ID", str(sv.get("ID")));
        if (app != null && entity.equals("jyxx")) {
            v.putAll(m("BS_RKZS", app.get("SQ_RKZS"), "BS_CZDZ", app.get("SQ_CZDZ"), "BS_JYXM", app.get("SQ_JYXM"),
                    "BS_JYNX", app.get("SQ_JYNX"), "BS_SQJE", app.get("SQ_SQSXJE"), "BS_YT", app.get("SQ_YT"),
                    "BS_ISBHZG", app.get("SQ_ISBHZG")));
        }
        if (entity.equals("sxmt")) {
            v.putAll(m("KH_TEL", a == null ? "" : a.get("RY_TEL"), "SXJL_TEL", me(r).get("TEL"),
                    "MT_ADDR", app == null ? "" : app.get("SQ_JYDZ")));
        }
        Map<String, Object> rec = s.first(entity, "OWNER", str(sv.get("ID")));
        if (rec != null) {
            v.putAll(rec);
        }
        return inParaMap ? ok("", "data", m("paraMap", row(v, keys))) : ok("", "data", row(v, keys));
    }

    private Object saveSurveyPart(Req r, String entity, String[] keys) {
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        if (sv == null) {
            return fail("调查记录不存在");
        }
        savePart(entity, str(sv.get("ID")), take(r, keys));
        return ok("保存成功");
    }

    private Map<String, Object> savePart(String entity, String owner, Map<String, Object> v) {
        Map<String, Object> rec = s.first(entity, "OWNER", owner);
        if (rec == null) {
            v.put("OWNER", owner);
            return s.insert(entity, v);
        }
        return Store.update(rec, v);
    }

    private Object saveSurveyBasic(Req r) {
        Object reply = saveSurveyPart(r, "jyxx", JYXX);
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        if (sv != null && !r.s("BS_SQJE").isEmpty()) {
            sv.put("DC_SQSXJE", r.s("BS_SQJE"));
        }
        return reply;
    }

    /** Cash flow of a survey or an acquisition; the year totals are summed from the months. */
    private Object saveCashFlow(Req r) {
        String owner = r.s("DCB_ZB_ID").isEmpty() ? r.s("JJNJ_ZB_ID") : r.s("DCB_ZB_ID");
        if (s.get("survey", owner) == null && s.get("acquisition", owner) == null) {
            return fail("业务记录不存在: " + owner);
        }
        Map<String, Object> v = take(r, XJL);
        for (String year : new String[] {"SND", "BND"}) {
            BigDecimal sum = BigDecimal.ZERO;
            boolean any = false;
            for (int i = 1; i <= 12; i++) {
                String x = str(v.get("XJL_" + year + "_" + i));
                any |= !x.isEmpty();
                sum = sum.add(dec(x));
            }
            if (any) {
                v.put("XJL_" + year + "_XJ", money(sum));
            }
        }
        savePart("xjl", owner, v);
        return ok("现金流量分析已保存");
    }

    private Object creditConclusion(Req r) {
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        if (sv == null) {
            return fail("调查记录不存在");
        }
        Map<String, Object> app = s.get("apply", str(sv.get("DC_SQID")));
        Map<String, Object> bs = s.first("jyxx", "OWNER", str(sv.get("ID")));
        Map<String, Object> v = m("DCB_ZB_ID", str(sv.get("ID")), "BS_ZZC", bs == null ? "" : bs.get("BS_ZZC"),
                "BS_ZFZ", bs == null ? "" : bs.get("BS_ZFZ"), "DC_JE_SX", sv.get("DC_JE_SX"), "DC_JE_DY", sv.get("DC_JE_DY"),
                "DC_JE_DB", sv.get("DC_JE_DB"), "DC_JE_XY", sv.get("DC_JE_XY"), "SQ_SLYJ", app == null ? "" : app.get("SQ_SLYJ"),
                "DC_ZC_ID", str(sv.get("DC_ZC_YGH")), "DC_ZC_XM", str(sv.get("DC_ZC_XM")), "XCR_XM", str(sv.get("DC_XC_XM")),
                "DC_DCRQ", str(sv.get("DC_DCRQ")));
        v.put("DC_JE_JZC", dec(v.get("BS_ZZC")).subtract(dec(v.get("BS_ZFZ"))));
        v.put("DC_JE_DY_DB", dec(v.get("DC_JE_DY")).add(dec(v.get("DC_JE_DB"))));
        List<Map<String, Object>> st = s.find("process", "PROID", str(sv.get("PROID")), "TASKTYPE", "SX_ZCR_DC");
        if (!st.isEmpty()) {
            v.put("START_TIME", st.get(0).get("START_TIME"));
            v.put("FINISH_TIME", st.get(st.size() - 1).get("FINISH_TIME"));
        }
        Map<String, Object> seeded = s.first("conclusion", "DCB_ZB_ID", str(sv.get("ID")));
        if (seeded != null) {
            v.putAll(seeded);
        }
        for (String k : CONCLUSION_AMOUNTS) {
            v.put(k, money(dec(v.get(k))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : v.entrySet()) {
            if (!e.getKey().equals("ID")) {
                out.put(e.getKey(), str(e.getValue()));
            }
        }
        return ok("", "data", out);
    }

    private Object opinions(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : sorted(s.find("opinion", "DCB_ZB_ID", r.s("DCB_ZB_ID")), false)) {
            if (r.s("SXBG_ID").isEmpty() || r.s("SXBG_ID").equals(str(o.get("SXBG_ID")))) {
                Map<String, Object> row = row(o, OPINION);
                row.put("ID", num(str(o.get("ID")), 0));
                out.add(row);
            }
        }
        return ok("", "data", out);
    }

    /** The open task a decision answers, or null. */
    private Map<String, Object> openTask(Req r) {
        Map<String, Object> t = s.get("todo", r.s("DBXXID"));
        return t == null || !str(t.get("FINISH_FLAG")).equals("0") ? null : t;
    }

    private Object commitOpinion(Req r) {
        Map<String, Object> sv = s.get("survey", r.s("DCB_ZB_ID"));
        Map<String, Object> t = openTask(r);
        if (sv == null) {
            return fail("调查记录不存在");
        }
        if (t == null) {
            return fail("该任务已处理或不存在");
        }
        if (s.label("DC_SP_JL", r.s("DC_SP_JL")).isEmpty() || !s.files.containsKey(r.s("DC_SPR_QM"))) {
            return fail("请选择审批结论并签名");
        }
        Map<String, Object> me = me(r);
        Map<String, Object> type = s.get("todotype", str(t.get("LX")));
        s.insert("opinion", m("DCB_ZB_ID", str(sv.get("ID")), "SXBG_ID", r.s("SXBG_ID"), "DC_SP_JL", r.s("DC_SP_JL"),
                "DC_SP_ZT", s.label("DC_SP_JL", r.s("DC_SP_JL")), "DC_SP_LB", type == null ? "" : str(type.get("NAME")),
                "DC_SPR_XM", str(me.get("XM")), "DC_SPR_JS", str(me.get("JSMC")), "DC_BJ_SJ", now(),
                "DC_SPR_QM", r.s("DC_SPR_QM"), "DC_SP_YJ", r.s("DC_SP_YJ")));
        t.put("FINISH_FLAG", "1");
        step(str(sv.get("PROID")), me, null, null);
        Store.update(sv, m("DC_STATUS", "3"));
        return ok("审批意见已提交");
    }

    // ---------------------------------------------------------------- 4F data acquisition

    private Object acquisitionList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> acq : sorted(s.all("acquisition"), true)) {
            if (uid(r).equals(str(acq.get("JJNJ_CJ_YGH"))) && r.s("JJNJ_SJFPZT").equals(str(acq.get("JJNJ_SJFPZT")))
                    && r.s("JJNJ_SJCJZT").equals(str(acq.get("JJNJ_SJCJZT")))
                    && contains(acq.get("JJNJ_KHMC"), r.s("JJNJ_KHMC")) && contains(acq.get("JJNJ_KHH"), r.s("JJNJ_KHH"))) {
                out.add(acquisitionView(acq));
            }
        }
        return rows(out, ACQ_ROW, r);
    }

    /** An acquisition with the loan figures of its customer and the names of its staff. */
    private Map<String, Object> acquisitionView(Map<String, Object> acq) {
        Map<String, Object> v = new LinkedHashMap<>(acq);
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal overdue = BigDecimal.ZERO;
        for (Map<String, Object> l : s.find("loan", "DK_KH_CARDID", str(acq.get("JJNJ_KHH")))) {
            balance = balance.add(dec(l.get("DK_DKYE")));
            overdue = overdue.add(dec(l.get("DK_QXJE")));
        }
        v.put("JJNJ_DKYE", money(balance));
        v.put("JJNJ_BXQXJE", money(overdue));
        v.put("JJNJ_COUNT", String.valueOf(s.find("acquisition", "JJNJ_KHH", str(acq.get("JJNJ_KHH")), "JJNJ_SJCJZT", "3").size()));
        for (String k : keys("JJNJ_CJ JJNJ_FZZ JJNJ_ZZ")) {
            v.put(k + "_XM", staffName(acq.get(k + "_YGH")));
        }
        v.put("JJNJ_XJ_XM", staffName(acq.get("JJNJ_XJ_YGH")));
        v.put("JJNJ_JGMC", organName(acq.get("JJNJ_JGM")));
        return v;
    }

    private Object startCollecting(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        if (!str(acq.get("JJNJ_SJZT")).equals("2")) {
            return fail("数据尚未准备好，不能采集");
        }
        if (!str(acq.get("JJNJ_SJCJZT")).equals("1")) {
            return fail("该客户已" + s.label("JJNJ_SJCJZT", acq.get("JJNJ_SJCJZT")));
        }
        if (s.get("apply", str(acq.get("SQ_ID"))) == null && s.find("survey", "DC_SQCARD_ID", str(acq.get("JJNJ_KHH"))).isEmpty()) {
            return fail("该客户没有授信记录");
        }
        if (str(acq.get("JJNJ_CJRQ")).isEmpty()) {
            Store.update(acq, m("JJNJ_CJRQ", today()));
            step(str(acq.get("ID")), me(r), "JJNJ_SJCJ", "数据采集");
        }
        return ok("");
    }

    private Object creditHistory(Req r) {
        List<Map<String, Object>> out = sorted(s.find("survey", "DC_SQCARD_ID", r.s("KHH")), true);
        return rows(out, SURVEY_HISTORY, r);
    }

    private Object inspectionHistory(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> acq : sorted(s.find("acquisition", "JJNJ_KHH", r.s("JJNJ_KHH"), "JJNJ_SJCJZT", "3"), true)) {
            out.add(acquisitionView(acq));
        }
        return rows(out, ACQ_ROW, r);
    }

    private Object acquisitionPart(Req r, String entity, String[] keys, Map<String, Object> defaults) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        Map<String, Object> v = new LinkedHashMap<>(defaults);
        Map<String, Object> rec = s.first(entity, "OWNER", str(acq.get("ID")));
        if (rec != null) {
            v.putAll(rec);
        }
        return ok("", "data", row(v, keys));
    }

    private Object saveAcquisitionPart(Req r, String entity, String[] keys) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        savePart(entity, str(acq.get("ID")), take(r, keys));
        return ok("保存成功");
    }

    private Object acquisitionBase(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        Map<String, Object> view = acquisitionView(acq);
        BigDecimal guaranteed = BigDecimal.ZERO;
        for (Map<String, Object> l : s.find("loan", "DBRCARDID", str(acq.get("JJNJ_KHH")))) {
            guaranteed = guaranteed.add(dec(l.get("DK_DKYE")));
        }
        return acquisitionPart(r, "jjnj_base", ACQ_BASE, m("JJNJ_ZB_ID", str(acq.get("ID")), "KHH", acq.get("JJNJ_KHH"),
                "KHMC", acq.get("JJNJ_KHMC"), "CZDZ", acq.get("JJNJ_ADDRESS"), "SXZJE", acq.get("YSXJE"),
                "DKYE", view.get("JJNJ_DKYE"), "DKYE_DB", money(guaranteed), "BXQXJE", view.get("JJNJ_BXQXJE"),
                "FLJG", acq.get("JJNJ_FLJG"), "RKZS", String.valueOf(familyOf("JJNJ", str(acq.get("ID"))).size())));
    }

    private Object inspectionConclusion(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        Map<String, Object> view = acquisitionView(acq);
        // The credit held so far, by kind: the new amounts of the customer's last finished conclusion,
        // else all of it as credit without security.
        Map<String, Object> last = null;
        for (Map<String, Object> done : sorted(s.find("acquisition", "JJNJ_KHH", str(acq.get("JJNJ_KHH")), "JJNJ_SJCJZT", "3"), true)) {
            if (last == null && !str(done.get("ID")).equals(str(acq.get("ID")))) {
                last = s.first("jyjl", "OWNER", str(done.get("ID")));
            }
        }
        return acquisitionPart(r, "jyjl", JYJL, m("YSXJE", acq.get("YSXJE"), "JJNJ_SXZT", acq.get("JJNJ_SXZT"),
                "YSXJE_DY", last == null ? "0" : last.get("XSXJE_DY"), "YSXJE_DB", last == null ? "0" : last.get("XSXJE_DB"),
                "YSXJE_XY", last == null ? str(acq.get("YSXJE")) : last.get("XSXJE_XY"),
                "WJFL", acq.get("WJFL"), "JJNJ_CJ_XM", view.get("JJNJ_CJ_XM"), "JJNJ_XJ_XM", view.get("JJNJ_XJ_XM"),
                "JJNJ_FZZ_XM", view.get("JJNJ_FZZ_XM"), "JJNJ_ZZ_XM", view.get("JJNJ_ZZ_XM")));
    }

    /** Saving the conclusion finishes the collection and passes it to the group leader for approval. */
    private Object saveInspectionConclusion(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        if (!s.files.containsKey(r.s("QMID"))) {
            return fail("请先签名");
        }
        String id = str(acq.get("ID"));
        savePart("jyjl", id, take(r, JYJL));
        Store.update(acq, m("JJNJ_SJCJZT", "3", "JJNJ_CJ_BJSJ", now(), "JJNJ_JSRQ", today(), "XSXJE", r.s("XSXJE"),
                "JJNJ_SXZT", r.s("JJNJ_SXZT"), "WJFL", r.s("WJFL")));
        Map<String, Object> leader = s.get("staff", str(acq.get("JJNJ_ZZ_YGH")));
        if (leader != null && s.find("todo", "PRO_ID", id, "LX", "JJNJ_SJCJ_ZZSP", "FINISH_FLAG", "0").isEmpty()) {
            step(id, leader, "JJNJ_SJCJ_ZZSP", "组长审批");
            addTodo("JJNJ_SJCJ_ZZSP", leader.get("ID"), id, acq.get("JJNJ_KHH"), id, acq.get("JJNJ_KHMC") + "年检采集审批", 5);
        }
        return ok("数据采集已完成，已提交" + (leader == null ? "" : leader.get("XM")) + "审批");
    }

    private Object derivationRate(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : acq == null ? new ArrayList<Map<String, Object>>()
                : s.find("dkps", "CERT_ID", str(acq.get("JJNJ_KHH")))) {
            Map<String, Object> row = row(d, DKPS);
            BigDecimal loan = dec(d.get("LOAN_BAL"));
            // Derivation rate: average deposits brought by the loan, per 100 of loan balance.
            row.put("PSL", loan.signum() == 0 ? "" : money(dec(d.get("AVERAGE_BAL")).multiply(BigDecimal.valueOf(100))
                    .divide(loan, 2, java.math.RoundingMode.HALF_UP)));
            out.add(row);
        }
        return acq == null ? fail("采集任务不存在", "rows", out) : rows(out, r);
    }

    private List<Map<String, Object>> customerRows(Req r, String entity, String cardField, String[] keys) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        return acq == null ? new ArrayList<>() : rows(s.find(entity, cardField, str(acq.get("JJNJ_KHH"))), keys);
    }

    private Object acquisitionCreditInfo(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("JJNJ_ZB_ID"));
        if (acq == null) {
            return fail("采集任务不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> own = s.first("jjnj_zx", "JJNJ_ZB_ID", str(acq.get("ID")), "TYPE", "1");
        Map<String, Object> po = s.first("jjnj_zx", "JJNJ_ZB_ID", str(acq.get("ID")), "TYPE", "2");
        if (own != null) {
            data.put("paraMap", row(own, JJNJ_ZX));
        }
        if (po != null) {
            data.put("paraMap_po", row(po, JJNJ_ZX));
        }
        return ok("", "data", data);
    }

    private Object acquisitionOpinions(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : sorted(s.find("jjnj_sp", "SHCJID", r.s("SHCJID")), false)) {
            Map<String, Object> row = row(o, JJNJ_SP);
            row.put("ID", num(str(o.get("ID")), 0));
            out.add(row);
        }
        return ok("", "data", out);
    }

    private Object commitAcquisitionOpinion(Req r) {
        Map<String, Object> acq = s.get("acquisition", r.s("SHCJID"));
        Map<String, Object> t = openTask(r);
        if (acq == null) {
            return fail("采集任务不存在");
        }
        if (t == null) {
            return fail("该任务已处理或不存在");
        }
        if (s.label("STATUS", r.s("STATUS")).isEmpty() || !s.files.containsKey(r.s("QMID"))) {
            return fail("请选择审批结论并签名");
        }
        Map<String, Object> me = me(r);
        Map<String, Object> type = s.get("todotype", r.s("TASKTYPE"));
        s.insert("jjnj_sp", m("SHCJID", str(acq.get("ID")), "STATUS", r.s("STATUS"), "STATUS_MC", s.label("STATUS", r.s("STATUS")),
                "TASKNAME", type == null ? r.s("TASKTYPE") : str(type.get("NAME")), "XM", str(me.get("XM")),
                "JSMC", str(me.get("JSMC")), "BJSJ", now(), "QMID", r.s("QMID"), "SPYJ", r.s("SPYJ")));
        t.put("FINISH_FLAG", "1");
        step(str(acq.get("ID")), me, null, null);
        return ok("审批意见已提交");
    }

    // ---------------------------------------------------------------- 4G files

    private Object uploadBase64(Req r) {
        byte[] b;
        try {
            b = java.util.Base64.getMimeDecoder().decode(r.s("base64"));
        } catch (IllegalArgumentException e) {
            b = new byte[0];
        }
        if (b.length == 0) {
            return fail("签名图片为空");
        }
        String owner = r.s("SQB_ZB_ID").isEmpty() ? r.s("DCB_ZB_ID") : r.s("SQB_ZB_ID");
        String path = "/sign/" + (owner.isEmpty() ? "none" : owner.replaceAll("[^A-Za-z0-9_-]", "_")) + "/" + s.nextId() + ".png";
        s.files.put(path, b);
        return ok("签名已上传", "data", path);
    }

    private Object uploadFile(Req r) {
        if (r.file == null || r.file.length == 0) {
            return fail("没有收到文件");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String owner = r.s("searialno").isEmpty() ? "none" : r.s("searialno").replaceAll("[^A-Za-z0-9_-]", "_");
        String path = "/upload/" + owner + "/" + s.nextId() + ext;
        s.files.put(path, r.file);
        return ok("文件已上传", "data", m("targetpath", path, "originalFilename", name));
    }

    private Object saveFile(Req r) {
        if (!s.files.containsKey(r.s("FILEPATH"))) {
            return fail("文件不存在: " + r.s("FILEPATH"));
        }
        if (r.s("SEARIALNO").isEmpty() || r.s("FILETYPE").isEmpty()) {
            return fail("缺少业务编号或影像类别");
        }
        s.insert("file", m("SEARIALNO", r.s("SEARIALNO"), "FILETYPE", r.s("FILETYPE"), "FILEPATH", r.s("FILEPATH"),
                "FILENAME", r.s("FILENAME"), "OP_DATE", now()));
        return ok("影像资料已保存");
    }

    private Object deleteFile(Req r) {
        Map<String, Object> f = s.remove("file", r.s("ID"));
        if (f == null) {
            return fail("影像资料不存在");
        }
        if (s.find("file", "FILEPATH", str(f.get("FILEPATH"))).isEmpty()) {
            s.files.remove(str(f.get("FILEPATH")));
        }
        return ok("影像资料已删除");
    }
}
