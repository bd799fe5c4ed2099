/*
 * Opens two handles to local storage when constructed, a raw SQLiteDatabase taken from
 * DataBaseOpenHelper and an xUtils DbManager built from that helper's DaoConfig, and hands out one
 * wrapper object per table, bound to one of the two. Each getter creates its wrapper on the first
 * call, stores it in a field and returns that same object afterwards, so one manager shares a
 * single wrapper per cache field among all its callers. The handle a wrapper receives is fixed in
 * its getter. The two DropTable overloads empty a table through either handle, and closeDB closes
 * both.
 */
package com.torronia.mobile.credit.manager.dbm.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 描述：数据库管理类
 */
public class DatabaseManager {

    /**
     * xUtils handle created in the constructor; shared by every getter that passes dbx, by
     * DropTable(Class) and by closeDB.
     */
    private DbManager dbx;//XUtils3数据库

    /**
     * Raw handle opened for writing in the constructor; shared by every getter that passes db and
     * by DropTable(String).
     */
    private SQLiteDatabase db;//SQLite 数据库
    /**
     * Kept as a field after the constructor has used it to open db; nothing else in this class
     * reads it.
     */
    private DataBaseOpenHelper helper;

    /**
     * SQL prefix that ends in a space so a table name can follow directly; IF NOT EXISTS turns a
     * repeated create of an existing table into a no-op in SQLite.
     */
    public static final String CREATETABLE = "CREATE TABLE IF NOT EXISTS ";

    /**********************************************基本信息*******************************************************/
    //客户基本信息表
    public static final String TBASCINFO = "TBasicInfo";

    //信贷员基本信息表
    public static final String TSALER = "TSaler";

    //机构基本信息表
    public static final String TORGAN = "TOrgan";

    //银讯我要贷贷款表
    public static final String TYOUSAYILOAN = "TYouSayILoan";

    //信贷数据字典表
    public static final String TDATADICT = "TDataDictionary";

    //我的银行模块    网点信息表
    public static final String TMYBANKDATA = "TMyBankData";

    /*******************************************任务处理****************************************************/
    //批复管理信息
    public static final String TCREDITCONCLUSIONINFO = "TCreditConclusionInfo";

    //贷款办理 待完成
    public static final String THANDLETASK = "THandleTask";

    //贷款办理 已完成
    public static final String TFINISHEDDATAACQUISITION = "TDataAcquisition";

    //贷款办理 未完成
    public static final String TUNFINISHEDDATAACQUISITION = "TUnFinishedDataAcquisition";

    /**********************************************影像管理*******************************************************/
    //照片信息表
    public static final String TIMAGEPHOTO = "TImagePhoto";

    /*********************************************风险管理********************************************************/
    public static final String TQIARTERYEARLYCHECKDETAIL = "TQiarterYearlyCheckDetail";

    /*********************************************信贷查询/统计***********************************************/
    //信贷查询
    public static final String TCREDITQUERY = "TCreditQuery";

    //信贷统计
    public static final String TCREDITRATING = "TCreditRating";

    /**********************************************系统管理*******************************************************/
    //电子权限委托书
    public static final String TGENERATEIMPOWER = "TGenerateImpower";

    //授权委托书
    public static final String TCREDITIMPOWER = "TCreditImpower";

    //信贷登录用户表
    public static final String TCREDITSYSTEMLOGINUSER = "TCreditSystemLoginUser";

    //最终审核结果
    public static final String TFIRSTCHECKRESULT = "TFirstCheckResult";

    /**************************************补录***********************************************************/
    //基本信息
    public static final String TESSENTIALINFORMATION = "TEssentialInformation";

    //借款人财务分析
    public static final String TBORROWERFINANCIALANALYSIS = "TBorrowerFinancialAnalysis";

    //现金流分析
    public static final String TCASHFLOWANALYSIS = "TCashFlowAnalysis";

    //非财务数据分析（借款人）
    public static final String TNONFINANCIALANALYSISBORROWER = "TNonFinancialAnalysis";

    //现场踏勘
    public static final String TINSPECTIONCONCLUSION = "TInspectionConclusion";

    //担保分析（保证/抵押)
    public static final String TGUARANTEEANALYSIS = "TGuaranteeAnalysis";

    //贷款情况
    public static final String TLOANDETAILS = "TLoanDetails";

    //贷款衍生比率
    public static final String TLOANDERIVATIONRATE = "TLoanDerivationRate";

    //贷款担保情况
    public static final String TLOANGUARANTEEINFO = "TLoanGuaranteeInfo";

    //风险管控措施
    public static final String TRISKASSESSMENTCONTROL = "TRiskAssessmentControl";

    //历史信用记录明细
    public static final String THISTORYCREDITDETAIL = "THistoryCreditDetail";

    /**************************************** 上款表 *******************************************************/
    //现场调查
    public static final String TFIELDSURVEY = "TFieldSurvey";

    //成员信息
    public static final String TFAMILYINFO = "TFamilyInfo";
    public static final String TINTENTCHECK = "TIntentCheck";

    //授信申请
    public static final String TCREDITAPPLY = "TCreditApply";

    //授信审批
    public static final String TCREDITAPPROVAL = "TCreditApproval";

    public static final String TCREDITSURVEYMODEL = "TCreditSurveyModel";

    //已通过
    public static final String TCREDITPROGRESS = "TCreditProgress";

    //上传数据
    public static final String TSURVEYBASICINFO = "TSurveyBasicInfo";

    //保存数据
    public static final String TSURVEYDATA = "TSurveyData";

    //运营用数据
    public static final String TMARKETDATAS = "TMarketDatas";

    //供应链任务处理
    public static final String THANDLETASKDETAIL = "THandleTaskDetail";

    /**
     * Wrapper caches: each starts null and is filled by its getter on first use; the field type
     * decides the wrapper class, and the getter decides which handle it receives.
     */
    private TMenuDataDictionary tMenuDataDictionary;
    private TMarketDatas tMarketDatas;//用于记录历史查看的搜索条件的表
    private TFieldSurvey tFieldSurvey;

    private TIntentCheck tIntentCheck;

    /**
     * This field shares its name with the type TFamilyInfo; in gettFamilyInfo the bare name in an
     * expression resolves to this field, while after new it resolves to the class, so renaming
     * either one changes what each use refers to.
     */
    private TFamilyInfo TFamilyInfo;

    private TBasicInfo tBascInfo;//基本信息

    private TSaler tSaler;//信贷员

    private TOrgan tOrgan;//机构

    private TDataDictionary tDataDictionary;//信贷数据字典表

    private TMyBankData tMyBankData;//网点信息表

    private TCreditQuery tCreditQuery;//信贷查询

    private TGenerateImpower tGenerateImpower;//电子权限委托书

    private TCreditImpower tCreditImpower;//权限委托书

    private TCreditSystemLoginUser tCreditSystemLoginUser;//登录

    private TFirstCheckResult tFirstCheckResult;//初审信息

    private TImagePhoto tImagePhoto;//照片

    private TCreditProgress tCreditProgress;//申请件表

    private TSurveyData tSurveyData;//拍照表

    private TSurveyBasicInfo tSurveyBasicInfo;//拍照表

    private TYouSayILoan tYouSayILoan;//银讯我要贷贷款表

    private THandleTask tHandleTask;//任务处理待处理

    private THandleTaskDetail tHandleTaskDetail;//任务处理详情

    private TCreditModelBaseInfo tCreditModelBaseInfo; //补录中的插入基本信息步骤

    private TAcquisitBasicInfoChild tAcquisitBasicInfoChild;

    private TCashStreamAnalysis tCashStreamAnalysis;//现金流分析

    /**
     * Declared ahead of its field, which Java allows for instance members; it builds the wrapper
     * over dbx once and then returns the cached one.
     */
    public TPermanentAssets gettPermanentAssets() {
        if (tPermanentAssets == null) {
            tPermanentAssets = new TPermanentAssets(dbx);
        }
        return tPermanentAssets;
    }

    /**
     * Cache for gettPermanentAssets above.
     */
    private TPermanentAssets tPermanentAssets;//固定资产

    private TReceivableAccount tReceivableAccount;//应收账款

    private TStockDetail tStockDetail;//股票及现金明细

    private THistoryCreditDetail tHistoryCreditDetail;

    private TAnnualInspectionHistory tAnnualInspectionHistory;

    private TInfoEbank tInfoEbank;//往来银行

    private TInfoLetterofcredit tInfoLetterofcredit;//信用证

    private TInfoOperationstate tInfoOperationstate;//经营情况

    /**
     * Same lazy pattern over dbx; a second call returns the cached object without building
     * another.
     */
    public TAnnualInspectionHistory gettAnnualInspectionHistory() {
        if (tAnnualInspectionHistory == null) {
            tAnnualInspectionHistory = new TAnnualInspectionHistory(dbx);
        }
        return tAnnualInspectionHistory;
    }

    //存入的数据库 已完成---收件申请
    private TDataAcquisition tFinishedDataAcquisition;

    //补录-基本信息存入的数据库
    private TAcquisitBasicInfo tEssentialInformation;

    //调查  供应链 现场踏勘 信息
    private TFieldInspection tSurveySpot;

    //补录-借款人财务分析存入数据库
    private TFinancialAnalysis tBorrowerFinancialAnalysis;
    //补录-非财务分析存入数据库
    private TNonFinancialAnalysis tNonFinancialAnalysisBorrower;
    //补录-现场踏勘存入数据库
    private TInspectionConclusion tInspectionConclusion;
    //补录-担保分析存入数据库
    private TGuaranteeAnalysis tGuaranteeAnalysis;
    //补录-贷款情况存入数据库
    private TLoanDetails tLoanDetails;
    //补录-贷款衍生比率存入数据库
    private TLoanDerivationRate tLoanDerivationRate;
    //补录-现有贷款存入数据库
    private TCreditInfo tCreditInfo;
    //补录-贷款担保情况信息
    private TLoanGuaranteeInfo tLoanGuaranteeInfo;
    //补录-风险管控措施存入数据库
    private TRiskAssessmentControl tRiskAssessmentControl;
    //补录-债权债务明细表信息
    private TDebtDetail tDebtDetail;
    //补录-放款审批表信息
    private TCreditApproveOpinion tCreditGrantingInfo;
    //补录-授信结构
    private TCreditConclusionInfo tCreditResult;
    //补录-担保分析（抵押）
    private TMortgageAnalyze tMortgageAnalyze;
    //信贷统计
    private TCreditRating tCreditRating;

    /**
     * Opens db first, then switches on xUtils debug mode and builds dbx; nothing here catches, so
     * an exception from opening db leaves the constructor before dbx exists.
     */
    public DatabaseManager(Context context) {
        helper = new DataBaseOpenHelper(context);
        db = helper.getWritableDatabase();
        // Static xUtils switch, not scoped to this manager: it stays on for every later xUtils
        // call in the process.
        x.Ext.setDebug(true);
        // The configuration comes from DataBaseOpenHelper's static getDaoConfig, not from the
        // helper instance created above.
        dbx = x.getDb(DataBaseOpenHelper.getDaoConfig(context));
    }

    /**
     * Null check, build over dbx, cache, return; the getters below follow the same steps and
     * differ only in class, field and handle.
     */
    public TMenuDataDictionary gettMenuDataDictionary() {
        if (tMenuDataDictionary == null) {
            tMenuDataDictionary = new TMenuDataDictionary(dbx);
        }
        return tMenuDataDictionary;
    }

    /**
     * Getters from here through gettCreditModelBaseInfo build their wrappers over the raw db
     * rather than dbx.
     */
    public TFieldSurvey gettFieldSurvey() {
        if (tFieldSurvey == null) {
            tFieldSurvey = new TFieldSurvey(db);
        }
        return tFieldSurvey;
    }

    /**
     * Both the null check and the assignment name the field; only new TFamilyInfo(db) names the
     * class.
     */
    public TFamilyInfo gettFamilyInfo() {
        if (TFamilyInfo == null) {
            TFamilyInfo = new TFamilyInfo(db);
        }
        return TFamilyInfo;
    }

    public TIntentCheck gettIntentCheck() {
        if (tIntentCheck == null) {
            tIntentCheck = new TIntentCheck(db);
        }
        return tIntentCheck;
    }

    public TBasicInfo gettBasicInfo() {
        if (tBascInfo == null) {
            tBascInfo = new TBasicInfo(db);
        }
        return tBascInfo;
    }

    public TSaler gettSaler() {
        if (tSaler == null) {
            tSaler = new TSaler(db);
        }
        return tSaler;
    }

    public TOrgan gettOrgan() {
        if (tOrgan == null) {
            tOrgan = new TOrgan(db);
        }
        return tOrgan;
    }

    public TDataDictionary gettDataDictionary() {
        if (tDataDictionary == null) {
            tDataDictionary = new TDataDictionary(db);
        }
        return tDataDictionary;
    }

    public TMyBankData gettMyBankData() {
        if (tMyBankData == null) {
            tMyBankData = new TMyBankData(db);
        }
        return tMyBankData;
    }


    public TImagePhoto gettImagePhoto() {
        if (tImagePhoto == null) {
            tImagePhoto = new TImagePhoto(db);
        }
        return tImagePhoto;
    }

    public TCreditQuery gettCreditQuery() {
        if (tCreditQuery == null) {
            tCreditQuery = new TCreditQuery(db);
        }
        return tCreditQuery;
    }

    public TGenerateImpower gettGenerateImpower() {
        if (tGenerateImpower == null) {
            tGenerateImpower = new TGenerateImpower(db);
        }
        return tGenerateImpower;
    }

    public TCreditImpower gettCreditImpower() {
        if (tCreditImpower == null) {
            tCreditImpower = new TCreditImpower(db);
        }
        return tCreditImpower;
    }

    public TCreditSystemLoginUser gettCreditSystemLoginUser() {
        if (tCreditSystemLoginUser == null) {
            tCreditSystemLoginUser = new TCreditSystemLoginUser(db);
        }
        return tCreditSystemLoginUser;
    }

    public TFirstCheckResult gettFirstCheckResult() {
        if (tFirstCheckResult == null) {
            tFirstCheckResult = new TFirstCheckResult(db);
        }
        return tFirstCheckResult;
    }

    /**
     * Named getTMarketDatas with a capital T, unlike the gett prefix of the other getters, so
     * callers must use this spelling.
     */
    public TMarketDatas getTMarketDatas() {
        if (tMarketDatas == null) {
            tMarketDatas = new TMarketDatas(db);
        }
        return tMarketDatas;
    }


    public TCreditProgress gettCreditProgress() {
        if (tCreditProgress == null) {
            tCreditProgress = new TCreditProgress(db);
        }
        return tCreditProgress;
    }

    public TSurveyData gettSurveyData() {
        if (tSurveyData == null) {
            tSurveyData = new TSurveyData(db);
        }
        return tSurveyData;
    }

    public TSurveyBasicInfo gettSurveyBasicInfo() {
        if (tSurveyBasicInfo == null) {
            tSurveyBasicInfo = new TSurveyBasicInfo(db);
        }
        return tSurveyBasicInfo;
    }

    public TYouSayILoan gettYouSayILoan() {
        if (tYouSayILoan == null) {
            tYouSayILoan = new TYouSayILoan(db);
        }
        return tYouSayILoan;
    }

    public THandleTask gettHandleTask() {
        if (tHandleTask == null) {
            tHandleTask = new THandleTask(db);
        }
        return tHandleTask;
    }

    public THandleTaskDetail gettHandleTaskDetail() {
        if (tHandleTaskDetail == null) {
            tHandleTaskDetail = new THandleTaskDetail(db);
        }
        return tHandleTaskDetail;
    }

    public TCreditModelBaseInfo gettCreditModelBaseInfo() {
        if (tCreditModelBaseInfo == null) {
            tCreditModelBaseInfo = new TCreditModelBaseInfo(db);
        }
        return tCreditModelBaseInfo;
    }


    /**
     * From here through gettInfoOperationstate every wrapper is built over dbx.
     */
    public TCreditConclusionInfo gettCreditConclusionInfo() {
        if (tCreditConclusionInfo == null) {
            tCreditConclusionInfo = new TCreditConclusionInfo(dbx);
        }
        return tCreditConclusionInfo;
    }

    public TGuaranteeAnalyze gettGuaranteeAnalyze() {
        if (tGuaranteeAnalyze == null) {
            tGuaranteeAnalyze = new TGuaranteeAnalyze(dbx);
        }
        return tGuaranteeAnalyze;
    }

    /**
     * Declared after their getters; tCreditConclusionInfo is a cache separate from tCreditResult
     * even though both hold TCreditConclusionInfo.
     */
    private TCreditConclusionInfo tCreditConclusionInfo;//信贷情况统计
    private TGuaranteeAnalyze tGuaranteeAnalyze;

    /**
     * Caches in tCreditGrantingInfo, whose name differs from both the getter and the
     * TCreditApproveOpinion class.
     */
    public TCreditApproveOpinion gettCreditApproveOpinion() {
        if (tCreditGrantingInfo == null) {
            tCreditGrantingInfo = new TCreditApproveOpinion(dbx);
        }
        return tCreditGrantingInfo;
    }

    public TMortgageAnalyze gettMortgageAnalyze() {
        if (tMortgageAnalyze == null) {
            tMortgageAnalyze = new TMortgageAnalyze(dbx);
        }
        return tMortgageAnalyze;
    }

    /**
     * Builds a second TCreditConclusionInfo over the same dbx and caches it in tCreditResult, so
     * this getter and gettCreditConclusionInfo return two distinct objects of the same class.
     */
    public TCreditConclusionInfo gettCreditResult() {
        if (tCreditResult == null) {
            tCreditResult = new TCreditConclusionInfo(dbx);
        }
        return tCreditResult;
    }

    public TDebtDetail gettDebtDetail() {
        if (tDebtDetail == null) {
            tDebtDetail = new TDebtDetail(dbx);
        }
        return tDebtDetail;
    }

    public TReceivableAccount gettReceivableAccount() {
        if (tReceivableAccount == null) {
            tReceivableAccount = new TReceivableAccount(dbx);
        }
        return tReceivableAccount;
    }

    public TStockDetail gettStockDetail() {
        if (tStockDetail == null) {
            tStockDetail = new TStockDetail(dbx);
        }
        return tStockDetail;
    }

    public TFinancialAnalysis gettBorrowerFinancialAnalysis() {
        if (tBorrowerFinancialAnalysis == null) {
            tBorrowerFinancialAnalysis = new TFinancialAnalysis(dbx);
        }
        return tBorrowerFinancialAnalysis;
    }

    public THistoryCreditDetail gettHistoryCreditDetail() {
        if (tHistoryCreditDetail == null) {
            tHistoryCreditDetail = new THistoryCreditDetail(dbx);
        }
        return tHistoryCreditDetail;
    }

    public TInspectionConclusion gettInspectionConclusion() {
        if (tInspectionConclusion == null) {
            tInspectionConclusion = new TInspectionConclusion(dbx);
        }
        return tInspectionConclusion;
    }

    public TGuaranteeAnalysis gettGuaranteeAnalysis() {
        if (tGuaranteeAnalysis == null) {
            tGuaranteeAnalysis = new TGuaranteeAnalysis(dbx);
        }
        return tGuaranteeAnalysis;
    }

    /**
     * The TFINISHEDDATAACQUISITION constant holds the same text as this wrapper's class name,
     * TDataAcquisition.
     */
    public TDataAcquisition gettFinishedDataAcquisition() {
        if (tFinishedDataAcquisition == null) {
            tFinishedDataAcquisition = new TDataAcquisition(dbx);
        }
        return tFinishedDataAcquisition;
    }

    public TAcquisitBasicInfo gettAcquisitBasicInfo() {
        if (tEssentialInformation == null) {
            tEssentialInformation = new TAcquisitBasicInfo(dbx);
        }
        return tEssentialInformation;
    }

    public TCreditRating gettCreditRating() {
        if (tCreditRating == null) {
            tCreditRating = new TCreditRating(dbx);
        }
        return tCreditRating;
    }

    public TLoanDerivationRate gettLoanDerivationRate() {
        if (tLoanDerivationRate == null) {
            tLoanDerivationRate = new TLoanDerivationRate(dbx);
        }
        return tLoanDerivationRate;
    }

    public TLoanDetails gettLoanDetails() {
        if (tLoanDetails == null) {
            tLoanDetails = new TLoanDetails(dbx);
        }
        return tLoanDetails;
    }

    public TNonFinancialAnalysis gettNonFinancialAnalysisBorrower() {
        if (tNonFinancialAnalysisBorrower == null) {
            tNonFinancialAnalysisBorrower = new TNonFinancialAnalysis(dbx);
        }
        return tNonFinancialAnalysisBorrower;
    }

    public TRiskAssessmentControl gettRiskAssessmentControl() {
        if (tRiskAssessmentControl == null) {
            tRiskAssessmentControl = new TRiskAssessmentControl(dbx);
        }
        return tRiskAssessmentControl;
    }


    public TLoanGuaranteeInfo gettLoanGuaranteeInfo() {
        if (tLoanGuaranteeInfo == null) {
            tLoanGuaranteeInfo = new TLoanGuaranteeInfo(dbx);
        }
        return tLoanGuaranteeInfo;
    }


    /**
     * Returns a TFieldInspection cached in tSurveySpot; neither name matches the getter's.
     */
    public TFieldInspection gettSurveySpot() {
        if (tSurveySpot == null) {
            tSurveySpot = new TFieldInspection(dbx);
        }
        return tSurveySpot;
    }

    public TCreditInfo gettCreditInfo() {
        if (tCreditInfo == null) {
            tCreditInfo = new TCreditInfo(dbx);
        }
        return tCreditInfo;
    }

    public TCashStreamAnalysis gettCashStreamAnalysis() {
        if (tCashStreamAnalysis == null) {
            tCashStreamAnalysis = new TCashStreamAnalysis(dbx);
        }
        return tCashStreamAnalysis;
    }

    public TAcquisitBasicInfoChild gettAcquisitBasicInfoChild() {
        if (tAcquisitBasicInfoChild == null) {
            tAcquisitBasicInfoChild = new TAcquisitBasicInfoChild(dbx);
        }
        return tAcquisitBasicInfoChild;
    }


    public TInfoEbank gettInfoEbank() {
        if (tInfoEbank == null) {
            tInfoEbank = new TInfoEbank(dbx);
        }
        return tInfoEbank;
    }

    public TInfoLetterofcredit gettInfoLetterofcredit() {
        if (tInfoLetterofcredit == null) {
            tInfoLetterofcredit = new TInfoLetterofcredit(dbx);
        }
        return tInfoLetterofcredit;
    }

    public TInfoOperationstate gettInfoOperationstate() {
        if (tInfoOperationstate == null) {
            tInfoOperationstate = new TInfoOperationstate(dbx);
        }
        return tInfoOperationstate;
    }

    //清空表中所有数据（表本身保留）
    public void DropTable(String taleName) {
        // A null where clause makes SQLiteDatabase.delete remove every row; the returned row count
        // is dropped, and since nothing is caught, an error such as an unknown table name reaches
        // the caller.
        db.delete(taleName, null, null);
    }

    /**
     * Closes db, then dbx, each only when non-null; the fields are never reassigned and wrappers
     * already handed out keep the closed handles, so a new DatabaseManager is needed to use the
     * database again.
     */
    public void closeDB() {
        if (db != null) {
            db.close();
        }
        if (dbx != null) {
            try {
                dbx.close();
            } catch (IOException e) {
                // A failed close of dbx is only printed; closeDB still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * dbx.delete(clazz) removes all rows of the table mapped to the class; a DbException is
     * printed and swallowed, so the caller cannot tell that it failed.
     */
    public void DropTable(Class<?> clazz) {
        try {
            dbx.delete(clazz);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
