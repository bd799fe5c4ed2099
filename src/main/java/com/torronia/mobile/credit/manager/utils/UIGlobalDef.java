/*
 * Gathers the constants the rest of the code shares: key strings, written either as upper-case
 * column-style names such as SQ_XM or DC_JE_SX or as lower-case or camel-case words such as page,
 * rows or originalFilename; path strings, most of them starting with a slash; short code values
 * such as "1" or "2_21"; data-dictionary names; colour ints; length limits; and view ids. No
 * member holds state or runs logic. Every field is public static final, and the two nested classes
 * hold fields of the same kind. Many constants with unrelated names hold identical text, so
 * wherever they serve as keys they address one and the same entry. String values compare as text,
 * so case, leading zeros and trailing digits all count.
 */
package com.torronia.mobile.credit.manager.utils;

/**
 * Every field is a compile-time constant of type String or int, so the compiler copies its value
 * into each class that reads it. After changing a value, rebuild every class that uses it, or that
 * class keeps the old text. Because the values are constants they can label switch cases, and two
 * constants with the same text cannot both label cases of one switch.
 */
public class UIGlobalDef {
	/**
	 * These login keys are lower-case or camel-case, unlike most keys below. Lookups by string are
	 * case sensitive, so loginId and LOGINID are two different keys.
	 */
	public static final String STR_PASSWORD = "pwd";

	public static final String STR_USERID = "loginId";

	/**
	 * STR_DATE_FROM holds START_TIME, the same text as STR_TASK_HANDLE_START_TIME and
	 * STR_CREDITPROGRESS_STARTTIME. STR_DATE_TO holds FINISH_TIME, the same text as
	 * STR_CREDITPROGRESS_ENDTIME. An entry written under one of these names is read back under any
	 * of its twins.
	 */
	public static final String STR_DATE_FROM = "START_TIME";

	public static final String STR_DATE_TO = "FINISH_TIME";

	/**
	 * STR_ROWS holds rows, the same text as STR_RSP_ROWS. In one map, a value put under STR_ROWS
	 * and a value put under STR_RSP_ROWS occupy the same slot, and the later put replaces the
	 * earlier.
	 */
	public static final String STR_PAGE = "page";

	public static final String STR_ROWS = "rows";

	public static final String STR_RSP_TOTAL = "total";

	/**
	 * STR_RSP_NUM holds the word success rather than anything numeric. Use the constant itself
	 * whenever the text of that key is needed.
	 */
	public static final String STR_RSP_NUM = "success";

	public static final String STR_RSP_MSG = "msg";

	public static final String STR_RSP_ROWS = "rows";

	/**
	 * STR_TASK_HANDLE_ID holds TASK_ID, while STR_FIRST_TASK_ID further down holds TASKID without
	 * the underscore, so the two never match each other.
	 */
	public static final String STR_TASK_HANDLE_ID = "TASK_ID";

	public static final String STR_TASK_HANDLE_PROGRESS_ID = "PRO_ID";

	public static final String STR_TASK_HANDLE_DUE_TIME = "DUE_TIME";

	public static final String STR_TASK_HANDLE_REMAINING_TIME = "SYSJ";

	public static final String STR_TASK_HANDLE_START_TIME = "START_TIME";

	public static final String STR_TASK_HANDLE_TITLE = "TITLE";

	/**
	 * TASKTYPE is also held by STR_AQCUSTISI_TASKTYPE and STR_CREDITPROGRESS_TASKTYPE. Changing
	 * only this constant leaves the other two on the old text.
	 */
	public static final String STR_TASK_HANDLE_TYPE = "TASKTYPE";

	public static final String STR_TASK_HANDLE_URL = "URL_HANDLE";

	public static final String STR_TASK_HANDLE_FINISH_FLAG = "FINISH_FLAG";

	public static final String STR_TASK_HANDLE_CARD_ID = "CARD_ID";

	/**
	 * STR_HANDLE_TYPE holds LX, which is also the start of LXMC here. startsWith("LX") therefore
	 * matches both keys, while equals matches only one.
	 */
	public static final String STR_HANDLE_TITLE = "LXMC";  // 处理项名称

	public static final String STR_HANDLE_OVERDUE_SUM = "YQBS"; // 逾期笔数

	public static final String STR_HANDLE_NON_PROCESSED_TOTAL_NUM = "WCLBS"; // 未完成笔数

	public static final String STR_HANDLE_DETAIL_ID = "DBXXID"; // 预警id

	public static final String STR_HANDLE_TYPE = "LX";

	/**
	 * Unlike the upper-case keys around them, these two hold one-character code values, "1" and
	 * "2". A string test against "1" matches neither the int 1 nor "01".
	 */
	public static final String STR_TASK_HANDLE_FINISH_FLAG_VALUES = "1";

	public static final String STR_TASK_HANDLE_OVERDUE_FLAG_VALUES = "2";

	/**
	 * data is also held by STR_CREDIT_IMPOWER_SIGIN_FILE_PATH, so the two names address the same
	 * entry. json is held only by STR_RSP_JSON.
	 */
	public static final String STR_RSP_DATA = "data";

	public static final String STR_RSP_JSON = "json";

	/**
	 * DC_JE_XY is shared with STR_INSPECTION_TRUSTWORTHINESS and STR_SURVEY_CREDIT, so three names
	 * point at one key text.
	 */
	public static final String STR_CREDIT_AMOUNT = "DC_JE_XY"; // 授信额度

	/**
	 * Each NJSR and SXED key ends in a digit from 1 to 5, and each digit pairs an income key with
	 * a credit key whose constant names share a subject: NJSR2 with SXED2 under TEACHER, NJSR3
	 * with SXED3 under PUBLIC. For n = 4, "SXED" + n gives SXED4, the text of
	 * STR_HIGH_POSITION_MONEY. STR_BUY_CREDIT_MONEY and STR_CLERK_CREDIT_MONEY reuse SXED1 and
	 * SXED2.
	 */
	public static final String STR_FINANCE_YEAR_INCOME = "NJSR1"; // 金融业年收入

	public static final String STR_FINANCE_MONEY = "SXED1"; // 金融类授信额度

	public static final String STR_TEACHER_YEAR_INCOME = "NJSR2"; // 教师年收入

	public static final String STR_TEACHER_MONEY = "SXED2"; // 教师授信额度

	public static final String STR_HIGH_POSITION_YEAR_INCOME = "NJSR4"; // 获得中组部、人事部中央五部委联合表彰的乡镇卫生院农村医生年收

	public static final String STR_HIGH_INCOMR_YEAR_INCOME = "NJSR5"; // 高收入人才高收入中介合伙人

	public static final String STR_PUBLIC_YEAR_INCOME = "NJSR3"; // 公务员年收入

	public static final String STR_HIGH_POSITION_MONEY = "SXED4"; // 获得中组部、人事部中央五部委联合表彰的乡镇卫生院农村医生授信额度

	public static final String STR_HIGH_INCOME_MONEY = "SXED5"; // 高收入人才高收入中介合伙人授信额度

	public static final String STR_PUBLIC_MONEY = "SXED3"; // 公务员授信额度

	/**
	 * The standard keys carry a BZ segment, and the TRANS and ZH keys carry ZH in the same place.
	 * Replacing "_BZ_" with "_ZH_" turns DC_BZ_JE_CV into DC_ZH_JE_CV and DC_BZ_CORE_CV into
	 * DC_ZH_CORE_CV. It also turns BWBLDK_BZ_OTHER into BWBLDK_ZH_OTHER, the text of
	 * STR_MYBANKDATA_OTHERBANKOUTPERRECOUTTABLE_ZH. Several of these keys exist again under
	 * STR_BASICINFO_ names ending _BZ or _ZH.
	 */
	public static final String STR_STANDARD_CREDIT_COEFFICIENT = "DC_BZ_JE_CV"; // 标准情况-授信系数

	public static final String STR_STANDARD_TOTAL_ASSETS = "BS_BZ_ZZC"; // 标准情况-总资产

	public static final String STR_STANDARD_INDUSTRY_COEFFICIENT = "BS_BZ_HYXS"; // 标准情况-行业系数

	public static final String STR_STANDARD_DEBT = "BS_BZ_ZFZ"; // 标准情况-资产负债率

	public static final String STR_BZ_CORE_COEFFICIENT = "DC_BZ_CORE_CV"; // 标准情况-核心企业系数

	public static final String STR_BZ_RISK_COEFFICIENT = "DC_BZ_RISK_CV"; // 标准情况-风险补偿金系数

	/**
	 * DC_BZ_JE_SX is also STR_STANDARD_CREDITLINE, and DC_BZ_JE_CV above is also
	 * STR_CREDIT_BZ_COEFFICIENT.
	 */
	public static final String STR_BZ_SURVEY_CREDIT_LINE = "DC_BZ_JE_SX"; // 标准情况-应授信额度

	public static final String STR_STANDARD_OTHER_LEND = "BWBLDK_BZ_OTHER"; // 标准情况-他行在贷金额

	/**
	 * DC_ZH_JE_CV is also STR_CREDIT_ZH_COEFFICIENT, and DC_ZH_JE_SX at the end of this run is
	 * also STR_TRANS_CREDITLINE.
	 */
	public static final String STR_TRANS_CREDIT_COEFFICIENT = "DC_ZH_JE_CV"; // 综合情况-授信系数

	public static final String STR_TRANS_TOTAL_ASSETS = "BS_ZH_ZZC"; // 综合情况-总资产

	public static final String STR_TRANS_INDUSTRY_COEFFICIENT = "BS_ZH_HYXS"; // 综合情况-行业系数

	public static final String STR_TRANS_DEBT = "BS_ZH_ZFZ"; // 综合情况-资产负债率

	public static final String STR_ZH_CORE_COEFFICIENT = "DC_ZH_CORE_CV"; // 综合情况-核心企业系数

	public static final String STR_ZH_RISK_COEFFICIENT = "DC_ZH_RISK_CV"; // 综合情况-风险补偿金系数

	public static final String STR_ZH_SURVEY_CREDIT_LINE = "DC_ZH_JE_SX"; // 综合情况-应授信额度

	/**
	 * SQB_ZB_ID is also held by STR_INTENTCHECK_TID, STR_CANCEL_APPLY_ID,
	 * STR_CREDITQUERY_SERIAL_NO, STR_CREIDT_IMPOWER_APPLY_ID, STR_FAMILY_APPLY_ID,
	 * STR_FIRST_APPLY_ID and STR_GENERATE_CREDIT_IMPOWER_SERIAL_NO. Changing this one constant
	 * leaves all of those on the old text.
	 */
	public static final String STR_BASIINFO_APPLY_ID = "SQB_ZB_ID";

	/**
	 * The organ name key SQ_BLWDJGMC is the code key SQ_BLWDJGM plus a trailing C, so
	 * startsWith("SQ_BLWDJGM") matches both and only equals tells them apart. The same one-letter
	 * tail separates JGM from JGMC in STR_USER_ORGAN and STR_USER_ORGAN_NAME.
	 */
	public static final String STR_BASIC_ORGAN_NAME = "SQ_BLWDJGMC";

	public static final String STR_BASIC_ORGAN_CODE = "SQ_BLWDJGM";

	/**
	 * These SQ_ keys repeat in the application-list block. SQ_SLXM is STR_APPLY_LIST_ACCEPT_NAME,
	 * SQ_SLJGMC is STR_APPLY_LIST_ACCEPT_ORGAN_NAME, and SQ_YXYGH and SQ_YXXM are
	 * STR_APPLY_LIST_SALER_NUM and STR_APPLY_LIST_SALER_NAME.
	 */
	public static final String STR_BASIC_ACCEPTANCE_SALER_NAME = "SQ_SLXM"; // 受理人员姓名

	public static final String STR_BASIC_ACCEPTANCE_ORGAN_NAME = "SQ_SLJGMC"; // 受理机构名称

	public static final String STR_BASIC_SALER_CODE = "SQ_YXYGH"; // 营销员工号

	public static final String STR_BASIC_SALER_NAME = "SQ_YXXM"; // 营销员姓名

	public static final String STR_BASIC_ADDRESS = "SQ_CZDZ"; // 常住地址

	public static final String STR_BASIC_BUSINESS_ADDRESS = "SQ_JYDZ"; // 经营地址

	/**
	 * SQ_YT, SQ_YJYXSJ and SQ_SQSXJE in this run also appear as STR_APPLY_LIST_USE_TYPE,
	 * STR_APPLY_LIST_EXPECT_CREDIT_TIME and STR_APPLY_LIST_APPLY_CREDIT.
	 */
	public static final String STR_BASIC_APPLICATION = "SQ_YT"; // 贷款用途

	public static final String STR_BASIC_PEOPLE_NUM = "SQ_RKZS"; // 人口总数

	public static final String STR_BASIC_OPERATING_ITEMS = "SQ_JYXM"; // 经营项目

	public static final String STR_BASIC_OPERATING_PERIOD = "SQ_JYNX"; // 经营年限

	public static final String STR_BASIC_ESTIMATED_TIME = "SQ_YJYXSJ"; // 预计用信时间

	public static final String STR_BASIC_GUARANTEE = "SQ_DBR"; // 担保人

	public static final String STR_BASIC_MORTGAGE = "SQ_DYW"; // 抵押物

	public static final String STR_BASIC_CUSTOMER_TYPE = "SQ_KHLXBH"; // 客户类型

	/**
	 * SQ_SLYJ is also STR_ADVICE.
	 */
	public static final String STR_BASIC_SURVEY_OPINION = "SQ_SLYJ"; // 受理意见

	public static final String STR_BASIC_LOAN_TYPE = "SQ_CDTDKLX"; // 产品类型

	public static final String STR_BASIC_MARKETING_TYPE = "SQ_YXFLBH"; // 营销分类

	public static final String STR_BASIC_SELF_EMPLOYEE = "SQ_ISBHZG"; // 是否本行在岗

	public static final String STR_BASIC_CREDIT_AMOUNT = "SQ_SQSXJE"; // 申请授信金额

	public static final String STR_APPUPDATEURL = "APP_URL";

	/**
	 * STR_VERSIONCODE holds UP_VC, not VERSION. The separate STR_VERSION holds VERSION, which
	 * STR_BASICINFO_VERSON and STR_CREDITQUERY_VERSION share.
	 */
	public static final String STR_VERSIONCODE = "UP_VC";

	/**
	 * The menu keys are lower-case or camel-case, as in pNode. STR_MENU_TYPE_MAIN_MENU and
	 * STR_MENU_TYPE_VIEW_DATA share the STR_MENU_TYPE name prefix and hold the camel-case values
	 * mainMenu and viewData. equals is case sensitive, so mainmenu would not match.
	 */
	public static final String STR_MENU_NAME = "name";

	public static final String STR_MENU_NODE = "node";

	public static final String STR_MENU_PNODE = "pNode";

	public static final String STR_MENU_SORT = "sort";

	public static final String STR_MENU_LEVEL = "level";

	public static final String STR_MENU_TYPE = "type";

	/**
	 * JGM, JGMC and XM are short keys reused under other names. JGM is also STR_ORGAN_CODE and
	 * STR_CREDITINFO_ORGANIZATIONCODE, and JGMC is also STR_ORGAN_NAME and
	 * STR_CREDITINFO_ORGANIZATIONNAME. XM is also STR_CREDITPROGRESS_EMPLOYEE_NAME,
	 * STR_INSPECTION_NJJJ_NAME and STR_CREDITINQUIRYSYSTEM_EMPLOYEE_NAME.
	 */
	public static final String STR_USER_ORGAN = "JGM";

	public static final String STR_ROLE_JSDJBH = "JSDJBH";

	public static final String STR_USER_ORGAN_NAME = "JGMC";

	public static final String STR_USER_NAME = "XM";

	/**
	 * STR_CHANNEL and STR_CHANNEL_VALUE read as a key and a one-letter value. The upper-case M
	 * does not equal m.
	 */
	public static final String STR_CHANNEL = "loginFlag";

	public static final String STR_CHANNEL_VALUE = "M";

	public static final String STR_VERSION = "VERSION";

	public static final String STR_MENU_TYPE_MAIN_MENU = "mainMenu";

	public static final String STR_MENU_TYPE_VIEW_DATA = "viewData";

	public static final String STR_ORGAN_PARAM = "department";

	public static final String STR_ORGAN_CREDIT_PARAM = "credit_deparment";

	/**
	 * Path strings mostly carry the STR_PATH_ prefix, but STR_COMMIT_SURVEY_CASHSFLOW,
	 * STR_COMMIT_CREDIT_APPROVAL and STR_GET_APPROVAL_OPINION hold paths too, so a search for
	 * STR_PATH_ alone misses them. Most paths start with a slash followed by an action segment and
	 * a method segment, as in /login/doLogin2.
	 */
	public static final String STR_PATH_USER_LOGIN = "/login/doLogin2";

	public static final String STR_PATH_GET_APPLYLIST = "/Sx_sxsqb_zbAction/doGetSxsqKhjlValue2M";

	public static final String STR_PATH_GET_SURVEYLIST = "/Sx_sxdcb_zbAction/doGetValue2";

	public static final String STR_ORGAN_CODE = "JGM";

	public static final String STR_ORGAN_NAME = "JGMC";

	public static final String STR_PATH_UPDATE = "/UpdateAction/getAPPInfo";

	public static final String STR_PATH_GET_ORGAN = "/Sx_sxsqb_zbAction/toAddBaseyxrJsp2";

	public static final String STR_PATH_GET_ORGAN_WORKER = "/Sx_sxsqb_zbAction/doGetJgYg";

	/**
	 * The three /task paths share one action segment. STR_PATH_GET_MAIN_TASK ends in Sum2, while
	 * the two list paths end in List and List2.
	 */
	public static final String STR_PATH_GET_MAIN_TASK = "/task/doGetTodoSum2";

	/**
	 * STR_PATH_GET_DETAIL_HANDLE_TASK and STR_PATH_GET_DETAIL_HANDLE_ALL_TASK differ only by the
	 * trailing 2 of doGetTodoList2. They are distinct strings, so swapping the constants changes
	 * which path string is used.
	 */
	public static final String STR_PATH_GET_DETAIL_HANDLE_TASK = "/task/doGetTodoList";

	public static final String STR_PATH_GET_DETAIL_HANDLE_ALL_TASK = "/task/doGetTodoList2";

	public static final String STR_PATH_GET_CREDIT_RESULT = "/Sx_sxdcb_zbAction/getCreditConclusionInfo";

	/**
	 * STR_PATH_COMMIT_CREDIT_MODEL and STR_PATH_START_SURVEY hold the same path,
	 * /Sx_sxdcb_zbAction/doUpdateZBDCType. Editing one leaves the other unchanged, so change both
	 * if that path changes.
	 */
	public static final String STR_PATH_COMMIT_CREDIT_MODEL = "/Sx_sxdcb_zbAction/doUpdateZBDCType"; // 新建授信调查

	public static final String STR_PATH_CREDIT_APPLY = "/Sx_sxsqb_zbAction/doGetSxsqb"; // 授信申请

	public static final String STR_PATH_HEART_BEAT = "/Sx_sxdcb_zbAction/heartBeat"; // 心跳

	public static final String STR_PATH_CREDIT_APPROVE = ""; // 授信审批

	public static final String STR_PATH_START_SURVEY = "/Sx_sxdcb_zbAction/doUpdateZBDCType"; // 启动调查

	public static final String STR_PATH_CANCEL_APPLY = "/Sx_sxsqb_zbAction/doCancelSxsqb"; // 撤销申请

	public static final String STR_PATH_CREDIT_QUERY = "/Sx_sxsqb_zbAction/toAddZxJsp2"; // 征信查询授权

	public static final String STR_PATH_CREDIT_IMPOWER = "/Sx_sxsqb_zbAction/toAddZxsqsJsp2"; // 生成授权书

	public static final String STR_PATH_GENERATE_CREDIT_IMPOWER="/Sx_sxsqb_zbAction/generateSQS"; // 保存授权书

	public static final String STR_PATH_CREDIT_QUERY_COMMIT = "/Sx_sxsqb_zbAction/doUpdateZx2"; // 提交征信查询记录

	public static final String STR_PATH_CREDIT_IMPROVE_CONFIRM = "/Sx_sxsqb_zbAction/updateSQS"; // 征信授权完善回填

	/**
	 * STR_PATH_CREDIT_REPORT_QUERY ends in toAddZxviewJsp2 under /Sx_sxsqb_zbAction.
	 * STR_PATH_ACQUISIT_CREDIT_REPORT_QUERY and STR_PATH_GET_CREDIT_REPORT both hold
	 * /jjnj_zx_cxAction/toAddZxviewJsp, with no 2 and a lower-case action segment.
	 */
	public static final String STR_PATH_CREDIT_REPORT_QUERY = "/Sx_sxsqb_zbAction/toAddZxviewJsp2"; // 征信查询结果

	public static final String STR_PATH_GET_CREDITINFO = "/Jjnj_Zx/getJjnj_Zx"; // 征信查询结果(数据采集)

	public static final String STR_PATH_ACQUISIT_CREDIT_REPORT_QUERY = "/jjnj_zx_cxAction/toAddZxviewJsp"; // 数据采集/征信查询

	public static final String STR_PATH_GET_ACQUISIT_PRO = "/Jjnj_Sjcj/doGetSjcjProcess"; //获取一般农机数据采集进度

	public static final String STR_PATH_GET_CREDIT_PRO = "/Sx_sxsqb_zbAction/doGetSxsqbProcess"; // 授信流程进度

	public static final String STR_PATH_NETWORK_CHECK_INFO = "/Sx_sxsqb_zbAction/toAddLwhcJsp2"; // 网络核查信息

	public static final String STR_PATH_UPDATE_NETWORK_CHECK_STATUS = "/Sx_sxsqb_zbAction/doUpdateLwhc"; // 更新核查状态

	public static final String STR_PATH_COMMIT_FIRST_CHECK_RESULT = "/Sx_sxsqb_zbAction/doSubmitSxsqb"; //提交初审结论

	public static final String STR_PATH_GET_FIRST_CHECK_RESULT = "/Sx_sxsqb_zbAction/toAddCsjlJsp2";  //获取初审结论

	public static final String STR_PATH_COMMIT_BASIC_INFO = "/Sx_sxsqb_zbAction/doUpdateBase"; // 提交基本信息

	public static final String STR_PATH_GET_BASIC_INFO = "/Sx_sxsqb_zbAction/toAddBaseJsp2"; // 获取基本信息

	public static final String STR_PATH_COMMIT_SURVEY_BASEINFO = "/Sx_sxdcb_zbAction/doUpdateJyxx2";  // 提交经营信息

	public static final String STR_PATH_COMMIT_SURVEY_YOU_SAY_I_LOAN = "/Sx_sxdcb_zbAction/doUpdateSxmt"; // 提交我说我贷

	/**
	 * STR_COMMIT_SURVEY_CASHSFLOW holds a path despite lacking the STR_PATH_ prefix, and its read
	 * counterpart is STR_PATH_GET_SURVEY_CASHSFLOW. The separate pair
	 * STR_PATH_COMMIT_CASH_STREAM_ANALYSIS and STR_PATH_GET_CASH_STREAM_ANALYSIS points at
	 * /Jjnj_Xjl instead.
	 */
	public static final String STR_COMMIT_SURVEY_CASHSFLOW = "/Sx_sxdcb_zbAction/doUpdateXjlfx"; // 提交  现金流分析

	public static final String STR_PATH_GET_SURVEY_BASEINFO = "/Sx_sxdcb_zbAction/toAddJyxxJsp2";  // 获取经营信息

	public static final String STR_PATH_COMMIT_BANKDATA = "/Sx_sxsqb_zbAction/doUpdateWjsh"; // 提交网金审核

	public static final String STR_PATH_GET_BANKDATA = "/Sx_sxsqb_zbAction/toAddWhsjJsp2"; // 获取网金审核数据

	/**
	 * STR_COMMIT_CREDIT_APPROVAL is another path without the STR_PATH_ prefix, under
	 * /Sx_sxdcb_zbAction like the survey paths around it.
	 */
	public static final String STR_COMMIT_CREDIT_APPROVAL="/Sx_sxdcb_zbAction/commitCreditApproval"; // 提交授信审批

	public static final String STR_PATH_GET_ACQUSIT_STATE="/Jjnj_SjcjDo/judgingIsExistSx"; // 获取数据采集开启权限

	public static final String STR_PATH_GET_ASSETS_DEBT="/Sx_sxdcb_zbAction/getAssetsLiabilities"; // 获取资产负债表

	/**
	 * The four family-member paths share /Sx_sxsqb_ryxxAction and differ only in the method
	 * segment: doGetValue2, doInsert, doDelete and doUpdate. The data-collection set under
	 * /Jjnj_Ryxx uses doGetMobileValue, doInsert, doDelete and doUpdate.
	 * STR_PATH_CREDIT_FAMILY_INFO reads from /Sx_sxdcb_ryxxAction, where dcb replaces sqb.
	 */
	public static final String STR_PATH_QUERY_FAMILY_INFO = "/Sx_sxsqb_ryxxAction/doGetValue2"; // 查询家庭成员信息

	public static final String STR_PATH_INSERT_FAMILY_INFO = "/Sx_sxsqb_ryxxAction/doInsert"; // 添加家庭成员信息

	public static final String STR_PATH_DELETE_FAMILY_INFO = "/Sx_sxsqb_ryxxAction/doDelete"; // 删除家庭成员信息

	public static final String STR_PATH_EDIT_FAMILY_INFO = "/Sx_sxsqb_ryxxAction/doUpdate"; // 修改家庭成员信息

	public static final String STR_PATH_CREDIT_FAMILY_INFO = "/Sx_sxdcb_ryxxAction/doGetMobileValue"; // 查询家庭成员信息(授信调查)

	/**
	 * /Jjnj_Base has a read path ending getMobileBase and a write path ending doUpdate.
	 */
	public static final String STR_PATH_GET_SURVEY_BASICINFO = "/Jjnj_Base/getMobileBase"; //获取经营信息(一般农机数据采集)

	public static final String STR_PATH_COMMIT_SURVEY_BASICINFO = "/Jjnj_Base/doUpdate"; //提交经营信息(一般农机数据采集)

	/**
	 * The image paths split across two action segments. Saving, listing and deleting sit under
	 * /Sx_fileAction, and the two uploads sit under /commonAction, one ending doUploadFile2Ftp and
	 * one ending doUploadBase64Ftp2.
	 */
	public static final String STR_PATH_COMMIT_IMAGE_DATA = "/Sx_fileAction/doSaveUpload"; //提交影像资料

	public static final String STR_PATH_GET_IMAGE_DATA = "/Sx_fileAction/doGetValue2"; //获取影像资料

	public static final String STR_PATH_COMMIT_FIELD_SURVEY = "/Sx_sxdcb_zbAction/doUpdateSddc"; // 提交实地调查

	public static final String STR_PATH_GET_FIELD_SURVEY = "/Sx_sxdcb_zbAction/toAddSddcJsp2";  // 获取实地调查

	public static final String STR_PATH_GET_CREDIT_MODEL = "/Sx_sxdcb_zbAction/toMainDCTypeJsp2"; // 获取授信调查类型

	/**
	 * Paths under a /Jjnj_ prefix sit beside /Sx_ paths on the same subject. Field inspection here
	 * uses /Jjnj_Xcjyb, with doSave for the commit and getMobileXcjyb for the read.
	 */
	public static final String STR_PATH_COMMIT_FIELD_INSPECTION = "/Jjnj_Xcjyb/doSave"; // 提交外勤稽核报告(数据采集)

	public static final String STR_PATH_GET_FIELD_INSPECTION = "/Jjnj_Xcjyb/getMobileXcjyb"; // 获取外勤稽核报告(数据采集)

	public static final String STR_PATH_GET_ACQUSIT_FAMILY_INFO = "/Jjnj_Ryxx/doGetMobileValue"; // 查询家庭成员信息(数据采集)

	public static final String STR_PATH_EDIT_ACQUSIT_EDIT_FAMILY = "/Jjnj_Ryxx/doUpdate"; // 编辑家庭成员信息(数据采集)

	public static final String STR_PATH_DEL_ACQUSIT_DELETEF_INFO = "/Jjnj_Ryxx/doDelete"; // 删除家庭成员信息(数据采集)

	public static final String STR_PATH_COMMIT_ACQUSIT_ADD_FAMILY = "/Jjnj_Ryxx/doInsert"; // 添加家庭成员信息(数据采集)

	/**
	 * Both detail paths live under /Jjnj_Sjcj and differ only in the tail after doGetDetail_: jjnj
	 * for the customer detail and sx for the credit history.
	 */
	public static final String STR_PATH_GET_ACQUSIT_DETAIL = "/Jjnj_Sjcj/doGetDetail_jjnj"; // 获取客户信息(数据采集)

	public static final String STR_PATH_GET_CREDIT_HISTORY_RECORD = "/Jjnj_Sjcj/doGetDetail_sx"; // 获取历史授信记录

	public static final String STR_PATH_COMMIT_ACQUIST_APPROVE = "/Jjnj_Sp/doJjnjSp"; // 提交数据采集审批及审批意见

	public static final String STR_PATH_GET_ACQUIST_APPROVE_OPNION = "/Jjnj_Sp/doGetMobileList"; // 获取审批意见信息

	public static final String STR_PATH_DEL_IMAGE_DATA = "/Sx_fileAction/doDelete"; // 影像资料删除

	public static final String STR_PATH_UPLOAD_IMAGE_DATA = "/commonAction/doUploadFile2Ftp"; // 影像资料上传

	public static final String STR_PATH_UPLOAD_SIGIN_FILE = "/commonAction/doUploadBase64Ftp2"; // 影像资料上传(Base64)

	/**
	 * The credit-user paths under /Sx_zx_userAction read through toAddJsp22 and write through
	 * doInsert or doUpdate.
	 */
	public static final String STR_PATH_GET_CREDIT_USER = "/Sx_zx_userAction/toAddJsp22"; // 获取征信用户信息

	public static final String STR_PATH_CREDIT_USER_NEW_INSERT = "/Sx_zx_userAction/doInsert"; //新建征信用户信息

	public static final String STR_PATH_CREDIT_USER_UPDATE = "/Sx_zx_userAction/doUpdate";  //编辑征信用户信息

	public static final String STR_PATH_GET_GUARANTEE_ANALYSIS = "Sx_sxjyb_zbAction/getGuaranteeAnalysis";// 获取担保分析

	public static final String STR_PATH_GET_NONFINANCIAL_ANALYSIS = "Sx_sxjyb_zbAction/getNonFinancialAnalysisOfTheborrower";// 获取主借款人非财务分析

	public static final String STR_PATH_GET_FINANCIAL_ANALYSIS = "Sx_sxjyb_zbAction/getFinancialAnalysisOfTheborrower";// 获取主借款人财务分析

	public static final String STR_PATH_GET_CREDITRATING = "Sx_sxjyb_zbAction/getCreditRating";// 获取信用等级

	public static final String STR_PATH_GET_GUAR_MORT="/Sx_sxdcb_zbAction/getGuaranteedMortgage";// 获取担保抵押

	/**
	 * This read path ends toAddSxmtJsp2, and the matching commit path
	 * STR_PATH_COMMIT_SURVEY_YOU_SAY_I_LOAN ends doUpdateSxmt; both share the Sxmt stem.
	 */
	public static final String STR_PATH_GET_SURVEY_YOU_SAY_I_LOAN="/Sx_sxdcb_zbAction/toAddSxmtJsp2";// 获取我说我贷

	public static final String STR_PATH_GET_SURVEY_CASHSFLOW="/Sx_sxdcb_zbAction/toAddXjlfxMJsp";// 获取现金流分析

	public static final String STR_PATH_COMMIT_NONFINANCIAL_ANALYSIS = "Sx_sxjyb_zbAction/commitNonFinancialAnalysisOfTheborrower"; // 提交主借款人非财务分析

	public static final String STR_PATH_COMMIT_FINANCIAL_ANALYSIS = "Sx_sxjyb_zbAction/commitFinancialAnalysisOfTheborrower"; // 提交主借款人财务分析

	public static final String STR_PATH_COMMIT_GUARANTEE_ANALYSIS = "Sx_sxjyb_zbAction/commitGuaranteeAnalysis"; // 提交担保是否有效分析

	public static final String STR_PATH_COMMIT_CREDITRATING = "Sx_sxjyb_zbAction/commitCreditRating"; // 提交信用等级评定分析

	/**
	 * The three /Jjnj_Whsj paths all start their method segment with doGetMobile.
	 */
	public static final String STR_PATH_GET_LOAN_DERIVATIONRATE = "/Jjnj_Whsj/doGetMobileDkps";  // 获取贷款衍生率

	public static final String STR_PATH_GET_HISTROY_LOAN_DETAIL = "/Jjnj_Whsj/doGetMobileDkmx";  // 获取贷款明细

	public static final String STR_PATH_GET_GUARANTEE_DETAIL = "/Jjnj_Whsj/doGetMobileDbdkxx";//获取担保贷款信息

	public static final String STR_PATH_COMMIT_INSPECTION_CONCLUSION="/Jjnj_Jyjl/doUpdate";//提交稽核结论(数据采集)

	public static final String STR_PATH_GET_INSPECTION_CONCLUSION="/Jjnj_Jyjl/getMobileJyjl";//获取稽核结论(数据采集)

	/**
	 * These status values collide across names. STR_DATA_TO_BE_COLLECTION and
	 * STR_DATA_ACQUISIT_NOT_FINISHED both hold "1", and STR_DATA_IS_ALLOCATION and
	 * STR_DATA_ACQUISIT_STATE_MAIN both hold "2". "1".equals(state) is true for either meaning, so
	 * the value alone cannot tell them apart.
	 */
	public static final String STR_DATA_TO_BE_COLLECTION="1"; // 待采集

	public static final String STR_DATA_ACQUISIT_NOT_FINISHED="1"; //未完成

	public static final String STR_DATA_IS_ALLOCATION="2"; // 已分配

	public static final String STR_DATA_ACQUISIT_FINISHED="3"; // 已完成

	public static final String STR_DATA_ACQUISIT_STATE_MAIN="2"; // 主管级别

	/**
	 * surveytaskflag is a lower-case dictionary name, like most in the STR_DATA_DICT_ block
	 * further down. That block also holds camel-case names and one upper-case name,
	 * SQ_MARKETINGTYPE.
	 */
	public static final String STR_DATA_DICT_SURVEY_HANDLE_TAKS_FLAG="surveytaskflag"; // 授信调查任务标识

	/**
	 * SXMX_JS_HXZBL_DEMO begins with the whole of SXMX_JS_HXZBL, so startsWith on the shorter key
	 * matches both; use equals.
	 */
	public static final String STR_STANDARD_MAIN_COEFFICIENT_WORK= "SXMX_JS_HXZBL"; //主借款人核心指标

	public static final String STR_STANDARD_MAIN_COEFFICIENT_OTHER= "SXMX_JS_HXZBL_DEMO"; //其他人核心指标

	public static final String STR_VILLAGE_CREDIT_LINE="SXMX_BJ_SXED"; //村级授信额度

	/**
	 * The debt keys share the DC_FZ_ prefix and end in MC, JE, BZ or TEL. The fixed-asset, stock
	 * and receivable groups below follow the same prefix-plus-suffix form with DC_GDZC_, DC_CK_
	 * and DC_ZK_, and MC and BZ recur as last segments across groups. DC_CK_BZ and DC_ZK_BZ, for
	 * example, differ only in the middle segment.
	 */
	public static final String  STR_DEBT_NAME="DC_FZ_MC";//　负债名字

	public static final String STR_DEBT_MONEY="DC_FZ_JE";// 负债金额

	public static final String STR_DEBT_NOTE="DC_FZ_BZ";// 负债备注

	public static final String STR_DEBT_PHONE="DC_FZ_TEL";// 负债电话

	/**
	 * DC_GDZC_DJ here and DC_CK_DJ below both end in DJ, and DC_GDZC_XZ, DC_CK_XZ and DC_ZK_XZ all
	 * end in XZ. A suffix alone cannot tell which group a key belongs to.
	 */
	public static final String STR_PERMANENT_NAME="DC_GDZC_MC";// 固定资产名字

	public static final String STR_PERMANENT_TYPE="DC_GDZC_LX";// 固定资产类型

	public static final String STR_PERMANENT_PRICE="DC_GDZC_DJ";//固定资产价格

	public static final String STR_PERMANENT_VALUE="DC_GDZC_XZ";//固定资产现状

	public static final String STR_PERMANENT_STATE="DC_GDZC_ZT";//固定资产抵押权状态

	public static final String STR_PERMANENT_NOTE="DC_GDZC_BZ";//固定资产备注

	public static final String STR_STOCK_NAME="DC_CK_MC";//存货名字

	public static final String STR_STOCK_NOTE="DC_CK_BZ";//存货备注

	public static final String STR_STOCK_NUMBER="DC_CK_SL";//存货数量

	public static final String STR_STOCK_PRICE="DC_CK_DJ";//存货价格

	public static final String STR_STOCK_VALUE="DC_CK_XZ";//存货现值

	/**
	 * The five receivable keys use the DC_ZK_ prefix with MC, BZ, ZL, XZ and DR tails.
	 */
	public static final String STR_RECEIVABZLE_NAME="DC_ZK_MC";//应收账款名字

	public static final String STR_RECEIVABZLE_NOTE="DC_ZK_BZ";//应收账款备注

	public static final String STR_RECEIVABZLE_AGE="DC_ZK_ZL";//应收账款账龄

	public static final String STR_RECEIVABZLE_VALUE="DC_ZK_XZ";//应收账款现值

	public static final String STR_RECEIVABZLE_RATE="DC_ZK_DR";//应收账款折算率

	/**
	 * The mortgage group mixes prefixes: DC_DYW_ for name, state and owner; the RY_CARD_ID and
	 * RY_TEL keys shared with the family-member block; DC_JKR_GX for the relation; and DC_DY_BZ
	 * for the note. STR_MORT_NAME, STR_MORT_STATE, STR_MORT_OWER and STR_MORT_NOTE have twins in
	 * STR_NAME_COLLATERA, STR_COLLATERAL_STATUS, STR_COLLATERAL_OWNER and STR_MORTGAGE_NOTES.
	 */
	public static final String STR_MORT_NAME="DC_DYW_MC";

	public static final String STR_MORT_STATE="DC_DYW_ZT";

	public static final String STR_MORT_OWER="DC_DYW_SYR";

	public static final String STR_MORT_IDENTITY="RY_CARD_ID";

	public static final String STR_MORT_RELATION="DC_JKR_GX";

	public static final String STR_MORT_PHONE="RY_TEL";

	public static final String STR_MORT_NOTE="DC_DY_BZ";

	/**
	 * DC_JE_DY_DB is also STR_JE_MORTGAGE_GUARANTEE. It begins with DC_JE_DY, the text of
	 * STR_SURVEY_MORTGAGE and STR_INSPECTION_MORTGAGE, so a prefix test on DC_JE_DY matches both
	 * keys.
	 */
	public static final String STR_MORT_AND_GUAR_AMOUNT="DC_JE_DY_DB"; // 抵押担保

	public static final String STR_MORT_PRICE="DC_PGJ";

	/**
	 * DC_JE_JZC is held under three names: STR_NET_ASSETS, STR_GUAR_NETASSETS and
	 * STR_VILLAGE_NETASSETS. DC_WHSX is held under two, STR_GUAR_CREDIT_AMOUNT and STR_I_CREDIT,
	 * and STR_MORT_PRICE and STR_EVALUATION_PRICE both hold DC_PGJ.
	 */
	public static final String STR_NET_ASSETS="DC_JE_JZC";

	public static final String STR_GUAR_CREDIT_AMOUNT="DC_WHSX";

	public static final String STR_GUAR_NETASSETS="DC_JE_JZC";

	public static final String STR_I_CREDIT="DC_WHSX";

	public static final String STR_GUAR_IDENTITY="RY_CARD_ID";

	/**
	 * The Map-suffixed values are camel-case container keys: dbMap, fzmxMap, gdzcMap, chmxMap,
	 * yszkMap and dyMap. Their constant names pair them with the guarantee, debt, fixed-asset,
	 * stock, receivable and mortgage key groups above.
	 */
	public static final String STR_GUAR_MAP="dbMap";

	public static final String STR_DEBT_MAP="fzmxMap";

	public static final String STR_PERMANENT_MAP="gdzcMap";

	public static final String STR_STOCK_MAP="chmxMap";

	public static final String STR_RECEIVABLE_MAP="yszkMap";

	public static final String STR_MORT_MAP="dyMap";

	/**
	 * Project keys follow the form JYXM_ kind _ part. The kinds YZ, GTGS, ZZ, JG and QT recur with
	 * the parts BZ, XMGK and JTXM, so JYXM_JG_BZ, JYXM_JG_XMGK and JYXM_JG_JTXM form one set. Not
	 * every kind has every part; GTGS and ZZ have longer keys under XMGK_ instead.
	 */
	public static final String STR_FIELD_FARM_PROJECT_NOTE="JYXM_YZ_BZ";

	public static final String STR_FIELD_INDIVIDUAL_PROJECT_NOTE="JYXM_GTGS_BZ";//个体工商项目备注

	public static final String STR_FIELD_PLANT_PROJECT_NOTE="JYXM_ZZ_BZ";//种植项目备注

	public static final String STR_FIELD_INDUSTRY_PROJECT_NOTE="JYXM_JG_BZ";//加工项目备注

	public static final String STR_FIELD_OTHER_PROJECT_NOTE="JYXM_QT_BZ";//其他项目备注

	public static final String STR_FIELD_FARM_PROJECT_SITUATION="JYXM_YZ_XMGK";//务农项目情况

	public static final String STR_FIELD_INDUSTRY_PROJECT_SITUATION="JYXM_JG_XMGK";//加工项目概况

	public static final String STR_FIELD_OTHER_PROJECT_SITUATION="JYXM_QT_XMGK";//其他项目概况

	public static final String STR_EVALUATION_PRICE="DC_PGJ";

	/**
	 * DC_ZC_XM is also STR_SURVEY_MAIN_SEARCH_NAME and STR_INSPECTION_LORDNAME, and DC_DCRQ is
	 * also STR_INSPECTION_SURVEYDATE and STR_SURVEY_SURVEY_DATE. STR_CHECK_AID holds XCR_XM, which
	 * is not the DC_XC_XM held by STR_SURVEY_INVESTIGATION_NAME.
	 */
	public static final String STR_CHECK_MAIN="DC_ZC_XM"; // 主查人

	public static final String STR_CHECK_MAIN_ID= "DC_ZC_ID";//主查id

	public static final String STR_CHECK_AID="XCR_XM"; // 协查人

	public static final String STR_CHECK_DATE="DC_DCRQ";//调查日期

	/**
	 * The field-survey keys group by the segment after SD_: JYCS, JYDDC, JFQK and QYYZ. SD_DKYTFX
	 * and SD_HKLYFX appear further down as one-off keys. A _CODE ending belongs to the constant
	 * name only, not to the key text.
	 */
	public static final String STR_FIELD_SURVEY_HOUSING_TYPE_CODE="SD_JYCS_FWLX";//经营场所：房屋类型

	public static final String STR_FIELD_SURVEY_STATUS_DESCRIPTION="SD_JYCS_ZKMS";//经营场所：状况描述

	/**
	 * SD_JYCS is the whole prefix of SD_JYCS_FWLX and SD_JYCS_ZKMS, so startsWith("SD_JYCS")
	 * matches all three; compare with equals to pick out this key.
	 */
	public static final String STR_FIELD_SURVEY_BUSINESSPREMISES="SD_JYCS";

	public static final String STR_FIELD_SURVEY_BUSINESS_DESCRIPTION="SD_JYDDC_JYMS";//经营点调查：经营描述

	public static final String STR_FIELD_SURVEY_EARNINGSSTABILITY_CODE="SD_JYDDC_YLWDX";//经营点调查：盈利稳定性

	public static final String STR_FIELD_SURVEY_LOGISTIC_SUPPORT="SD_JYDDC_HQBZ";//经营点调查：后勤保障

	public static final String STR_FIELD_SURVEY_PROPERTY_INSURANCE_CODE="SD_JYDDC_CCBX";//经营点调查：财产保险

	public static final String STR_FIELD_SURVEY_OPERATING_MANAGEMENT="SD_JYDDC_JYGL";//经营点调查：经营管理

	public static final String STR_FIELD_SURVEY_MANAGEMENTPOSITION_CODE="SD_JYDDC_JYDW";//经营点调查：经营定位

	public static final String STR_FIELD_SURVEY_WHETHER_SPOUSEINOPERATION_CODE="SD_JYDDC_POSFCYJY";//经营点调查：配偶是否参与经营

	public static final String STR_FIELD_SURVEY_NOHOMEVISITS_REASON="SD_JFQK_WJFYYMS";//入户情况：未进户原因描述

	public static final String STR_FIELD_SURVEY_HOUSE_FUND="SD_JFQK_ZFGJJ";//入户情况：住房公积金

	public static final String STR_FIELD_SURVEY_NEW_TYPE_AGRICULTURE="SD_JFQK_XXNH";//入户情况：新型农合

	public static final String STR_FIELD_SURVEY_RURAL_COOPERATIVE_MEDICAL="SD_JFQK_NHYL";//入户情况：农合养老

	public static final String STR_FIELD_SURVEY_SOCIALINSURANCE_CODE="SD_JFQK_SHBZ";//入户情况：社会保障

	public static final String STR_FIELD_SURVEY_SOCIALAPPRAISAL_CODE="SD_JFQK_SHPJ";//入户情况：社会评价

	public static final String STR_FIELD_SURVEY_LABOUR_NUM="SD_JFQK_LDLRK";//入户情况：劳动力人口

	public static final String STR_FIELD_SURVEY_SUPPORTINGPOPULATION_CODE="SD_JFQK_GYRK";//入户情况：供养人口

	public static final String STR_FIELD_SURVEY_INTEGRITYCOMPLIANCE_CODE="SD_JFQK_CXLY";//入户情况：诚信履约

	public static final String STR_FIELD_SURVEY_NEGATIVE_INFO="SD_JFQK_FMXX";//入户情况：负面信息

	public static final String STR_FIELD_SURVEY_HOMEVISITS_DESCRIPTION="SD_JFQK_JFMS";//入户情况：入户描述

	public static final String STR_FIELD_SURVEY_HOMEVISITS_EVALUATION_CODE="SD_JFQK_JFPJ";//入户情况：入户评价

	public static final String STR_FIELD_SURVEY_OVERALL_SURVEY="SD_JYDDC_ZTGK";//调查：总体概括

	public static final String STR_FIELD_SURVEY_FAMILY_ACCUMULATION="SD_QYYZ_JSJL";//富余资源：家庭积累

	public static final String STR_FIELD_SURVEY_NONFIELDSURVEY_REASONS="SD_JYDDC_WSDDCYYMS";//经营点调查：未实地调查原因描述

	public static final String STR_FIELD_SURVEY_DURING_MYACCUMULATION="SD_QYYZ_QJBRJL";//富余资源：其间本人积累

	public static final String STR_FIELD_SURVEY_CURRENT_INTERESTS="SD_QYYZ_MQQY";//富余资源：目前权益

	public static final String STR_FIELD_SURVEY_OWNACCUMULATION_ACCOUNTED="SD_QYYZ_ZJJLZB";//富余资源：自家积累占比

	public static final String STR_FIELD_SURVEY_DETAILATTENTION="SD_JYDDC_XJGZD";//调查：细节关注点

	/**
	 * These three SD_QYYZ_ keys share the QYYZ group with SD_QYYZ_JSJL, SD_QYYZ_MQQY and
	 * SD_QYYZ_ZJJLZB above. Each is a separate full key.
	 */
	public static final String STR_FIELD_SURVEY_PROVING="SD_QYYZ_YZ";//富余资源：验证
	public static final String STR_FIELD_SURVEY_FATHER_ASSETS="SD_QYYZ_FBZC";//父辈资产
	public static final String STR_FIELD_SURVEY_INITIAL_ASSETS="SD_QYYZ_CSZC";//初始资产

	public static final String STR_FIELD_FARM_PROJECT="JYXM_YZ_JTXM";//务农项目

	public static final String STR_FIELD_INDUSTRY_PROJECT="JYXM_JG_JTXM";//加工项目

	public static final String STR_FIELD_OTHER_PROJECT="JYXM_QT_JTXM";//其他项目

	/**
	 * JYXM_GTGS_XMGK_YSZKJ and JYXM_GTGS_XMGK_SPCH extend the project-key form with an extra XMGK_
	 * part.
	 */
	public static final String STR_FIELD_ACCOUNT_RECEIVABLE="JYXM_GTGS_XMGK_YSZKJ";//应收账款净

	public static final String STR_FIELD_GOODS_STOCK_AMOUNT="JYXM_GTGS_XMGK_SPCH";//商品存货数量

	public static final String STR_FIELD_PLANT_PROJECT="JYXM_ZZ_JTXM";//种植项目

	/**
	 * JYXM_ZZ_XMGK_LZCBTD and JYXM_ZZ_XMGK_ZYTD both start with JYXM_ZZ_XMGK, so a prefix test on
	 * that text matches both.
	 */
	public static final String STR_FIELD_PLANT_PROJECT_JOBSOIL="JYXM_ZZ_XMGK_LZCBTD";//种植项目承包土地

	public static final String STR_FIELD_PLANT_PROJECT_OWNSOIL="JYXM_ZZ_XMGK_ZYTD";//种植项目自有土地


	// 数据采集已完成的状态
	public static final String STR_INSPECTION_FINISHEDCOLLECTION_ID="ID";

	/**
	 * YSXJE is shared by STR_INSPECTION_FINISHEDCREDITLINE,
	 * STR_INSPECTION_ORIGINALCREDITTOTALAMOUNT and STR_MYBANKDATA_APPLIORICREAMOUNT. It is also
	 * the tail of DC_YSXJE, held by STR_INSPECTION_ORIGINALCREDIT.
	 */
	public static final String STR_INSPECTION_FINISHEDCREDITLINE="YSXJE";

	public static final String STR_INSPECTION_FINISHEDADDRESS="JJNJ_ADDRESS";

	public static final String STR_INSPECTION_FINISHDATE="JJNJ_JSRQ";

	/**
	 * The staff keys use JJNJ_ role _XM for a name and JJNJ_ role _YGH for a number, with the
	 * roles CJ, ZZ, FZZ and XJ. JJNJ_CJ_XM here is also STR_INSPECTION_INSPECTIONMAN.
	 */
	public static final String STR_INSPECTION_MAJORACQUISTIONARTIFINAME="JJNJ_CJ_XM"; // 客户经理姓名

	public static final String STR_INSPECTION_MAJORACQUISTIONARTIFICIALNO="JJNJ_CJ_YGH";//客户经理工号

	/**
	 * Several staff keys are doubled. STR_INSPECTION_GROUPLEADER and STR_INSPECTION_HEADNAME both
	 * hold JJNJ_ZZ_XM, and STR_INSPECTION_DEPUTYHEADNAME and STR_INSPECTION_PENDRAGON both hold
	 * JJNJ_FZZ_XM. STR_INSPECTION_COINSPECTOR and STR_INSPECTION_ASSISTACQUISTIONARTIFICIALNAME
	 * both hold JJNJ_XJ_XM.
	 */
	public static final String STR_INSPECTION_GROUPLEADER="JJNJ_ZZ_XM"; // 数据采集小组长姓名

	public static final String STR_INSPECTION_HEADNAME="JJNJ_ZZ_XM";  // 数据采集小组长

	public static final String STR_INSPECTION_HEADNO="JJNJ_ZZ_YGH";  // 数据采集小组长工号

	public static final String STR_INSPECTION_DEPUTYHEADNAME="JJNJ_FZZ_XM";// 数据采集小组副组长姓名

	public static final String STR_INSPECTION_PENDRAGON="JJNJ_FZZ_XM"; //数据采集小组副组长

	public static final String STR_INSPECTION_MAJORACQUISTIONFINISHTIME="JJNJ_CJ_BJSJ";//数据采集完成时间

	public static final String STR_INSPECTION_COLLECTDATE="JJNJ_CJRQ"; // 数据采集日期

	public static final String STR_INSPECTION_ORGANISATIONNAME="JJNJ_JGMC"; // 数据采集机构名称

	public static final String STR_INSPECTION_ORGANISATIONNO="JJNJ_JGM"; // 数据采集机构编号

	public static final String STR_INSPECTION_ALLOCATIONDATE="JJNJ_FPSJ"; // 数据采集分配时间

	public static final String STR_INSPECTION_CREDITSTATUS="JJNJ_SXZT"; // 数据采集授信状态

	public static final String STR_INSPECTION_COINSPECTOR="JJNJ_XJ_XM";  // 协查员名称

	/**
	 * JJNJ_FZZ_YGH is the same text as STR_INSPECTION_DEPUTYHEADNO.
	 */
	public static final String STR_INSPECTION_ASSISTACQUISTIONARTIFICIALNO="JJNJ_FZZ_YGH";

	public static final String STR_INSPECTION_ASSISTACQUISTIONARTIFICIALNAME="JJNJ_XJ_XM";  //协查员姓名

	/**
	 * A key with a _MC tail pairs with the same text without it, as in JJNJ_KHTYPE and
	 * JJNJ_KHTYPE_MC or JJNJ_SJZT and JJNJ_SJZT_MC. In the constant names the partner is marked
	 * with _NM or NAME.
	 */
	public static final String STR_INSPECTION_CLASSIFICATIONRESUILTS1="JJNJ_FLJG";  // 数据采集分类结果

	public static final String STR_INSPECTION_CLIENTNO="JJNJ_KHH";  // 数据采集客户号

	public static final String STR_INSPECTION_CLIENTTYPE="JJNJ_KHTYPE";  // 数据采集客户类型编号

	public static final String STR_INSPECTION_CLIENTNAME="JJNJ_KHMC"; // 数据采集客户名称

	public static final String STR_INSPECTION_CLIENTTYPE_NM="JJNJ_KHTYPE_MC";  // 数据采集客户类型名称

	public static final String STR_INSPECTION_SITETYPE="JJNJ_XCTYPE";// 数据采集现场类型

	public static final String STR_INSPECTION_SITETYPE_NM="JJNJ_XCTYPE_MC";  // 数据采集现场名称

	public static final String STR_INSPECTION_YEARRIME="JJNJ_COUNT";  //数据采集执行年数

	public static final String STR_INSPECTION_DATASTATE="JJNJ_SJZT"; // 数据采集状态

	public static final String STR_INSPECTION_DATASTATE_NM="JJNJ_SJZT_MC"; //数据采集状态名称

	/**
	 * JJNJ_SJZT, JJNJ_SJCJZT and JJNJ_SJFPZT are three distinct keys even though their comments
	 * read alike, and each has its own _MC partner.
	 */
	public static final String STR_INSPECTION_ACQUISIT_STATE="JJNJ_SJCJZT";   // 数据采集状态

	public static final String STR_INSPECTION_ACQUISIT_STATENAME="JJNJ_SJCJZT_MC";   // 数据采集状态

	public static final String STR_INSPECTION_DISTRI_STATE="JJNJ_SJFPZT";   // 数据采集状态

	public static final String STR_INSPECTION_DISTRI_STATENAME="JJNJ_SJFPZT_MC";   // 数据采集状态

	public static final String STR_INSPECTION_CREDITSTATUS_NM="JJNJ_SXZT_MC"; //数据采集授信状态名称

	/**
	 * JJNJ_DKYE ends in DKYE, the text held by STR_INSPECTION_COLLATERALSECURITY,
	 * STR_INSPECTION_CREDIT and STR_INSPECTION_LETTERCREDITTOTAL. DKYE_DB, held by
	 * STR_INSPECTION_JB_GUARANTEE, starts with it.
	 */
	public static final String STR_INSPECTION_BALANCELOAN="JJNJ_DKYE"; //数据采集贷款余额

	public static final String STR_INSPECTION_COLLATERALSECURITY="DKYE"; //数据采集抵用额

	/**
	 * FLJG is the tail of JJNJ_FLJG, held by STR_INSPECTION_CLASSIFICATIONRESUILTS1, so
	 * endsWith("FLJG") matches both keys.
	 */
	public static final String STR_INSPECTION_CLASSIFICATIONRESULTS="FLJG";   // 分类结果（分配模块）

	/**
	 * JJNJ_SXZT is also STR_INSPECTION_CREDITSTATUS, and DC_ZC_BJSJ below is also
	 * STR_SURVEY_MAIN_CHECK_TIME.
	 */
	public static final String STR_INSPECTION_JL_CREDITSTATUS="JJNJ_SXZT";   // 授信状态

	public static final String STR_INSPECTION_MAINCHECKTIMELIMIT="DC_ZC_BJSJ";//主查完结时间

	public static final String STR_INSPECTION_DEBITINTERESTAMOUNT="JJNJ_BXQXJE";  //数据采集逾期超期信息-本息欠息金额

	/**
	 * WJFL is also STR_INSPECTION_INITIALCLASSIFICATION. Its _MC partner, WJFL_MC, is
	 * STR_INSPECTION_CLASSIFICATIONRESUILTS2_NM.
	 */
	public static final String STR_INSPECTION_CLASSIFICATIONRESUILTS2="WJFL";  // 逾期超期信息 分类状态回显

	public static final String STR_INSPECTION_JB_GUARANTEE ="DKYE_DB";   // 担保贷款

	/**
	 * DC_JE_XY, DC_JE_DB and DC_JE_DY also live under STR_SURVEY_CREDIT, STR_SURVEY_GUARANTEE and
	 * STR_SURVEY_MORTGAGE. DC_JE_DB appears once more as STR_GUARANTEE_AMOUNT.
	 */
	public static final String STR_INSPECTION_TRUSTWORTHINESS="DC_JE_XY"; // 信用额度

	public static final String STR_INSPECTION_WARRANT="DC_JE_DB";   // 担保额度

	public static final String STR_INSPECTION_MORTGAGE="DC_JE_DY";   // 抵押额度

	public static final String STR_INSPECTION_CREDIT = "DKYE"; // 数据采集贷款余额

	public static final String STR_INSPECTION_IMPAIRMENTNOTE="JZQKSM"; // 借贷意向访谈记录-减值情况说明

	public static final String STR_INSPECTION_OTHERINSTRUCTIONS="QTSXSM";   // 借贷意向访谈记录-其他授信说明

	public static final String STR_INSPECTION_MEASURESTOPREVENTRISKS="FFFXCS"; //借贷意向访谈记录-防范风险措施

	/**
	 * timelimit is a lower-case dictionary name like those in the STR_DATA_DICT_ block.
	 */
	public static final String STR_DATA_DICT_TIME_LIMIT="timelimit";

	public static final String STR_TOP_SCALE_MONEY="ZGBLJE";

	public static final String STR_TOP_MONEY_LINE="ZGXE";

	/**
	 * DC_JE_CV is also STR_VILLAGE_CREDIT_COEFFICIENT. Inserting BZ_ or ZH_ after DC_ gives the
	 * forms DC_BZ_JE_CV and DC_ZH_JE_CV held near the top of the class.
	 */
	public static final String STR_CREDIT_COEFFICIENT="DC_JE_CV";

	/**
	 * BS_ZZC and BS_ZFZ are also STR_BASICINFO_TOTAL_ASSETS and STR_BASICINFO_GROSS_LIABILITIES.
	 * The same BZ_ or ZH_ insertion after BS_ gives keys such as BS_BZ_ZZC and BS_ZH_ZFZ.
	 */
	public static final String STR_VILLAGE_TOTAL_ASSETS="BS_ZZC";

	public static final String STR_VILLAGE_DEBT="BS_ZFZ";

	public static final String STR_VILLAGE_NETASSETS="DC_JE_JZC";

	public static final String STR_VILLAGE_CREDIT_COEFFICIENT="DC_JE_CV";

	public static final String STR_JE_MORTGAGE_GUARANTEE="DC_JE_DY_DB";

	/**
	 * DC_ZYYW_ZW is also STR_GUAR_POSITION.
	 */
	public static final String STR_MAIN_BUSINESS_POSITION="DC_ZYYW_ZW";

	/**
	 * DK_DKZH is also STR_INSPECTION_LOANACCOUNT and STR_INSPECTION_DB_LOANACCOUNT.
	 */
	public static final String STR_LOAN_ACCOUNT="DK_DKZH";

	/**
	 * STR_IDU holds the key text IDU, and the three constants that follow each hold one upper-case
	 * letter, I, D or U, all distinct. A lower-case letter equals none of them.
	 */
	public static final String STR_IDU="IDU";

	public static final String STR_IDU_I="I";

	public static final String STR_IDU_D="D";

	public static final String STR_IDU_U="U";

	/**
	 * The first of the four task-permission values, SX_TH_KHJL, is also
	 * STR_HANDLE_TYPE_BACK_APPLY. The other three start JJNJ_SJCJ_. JJNJ_SJCJ_ZZSP and
	 * JJNJ_SJCJ_FZZSP both end with ZZSP, so endsWith("ZZSP") matches both; use equals.
	 */
	public static final String STR_AQCUSTISI_TASKTYPE="TASKTYPE";  //  当前任务权限

	public static final String STR_AQUISIT_TASK_KHJL="SX_TH_KHJL"; // 客户经理权限

	public static final String STR_AQUISIT_TASK_ZZSP="JJNJ_SJCJ_ZZSP"; // 组长权限

	public static final String STR_AQUISIT_TASK_FZZSP="JJNJ_SJCJ_FZZSP"; // 副组长权限

	public static final String STR_AQUISIT_TASK_XJRSP="JJNJ_SJCJ_XJRSP"; // 协稽人权限

	/**
	 * SPYJ and QMID repeat as STR_INSPECTION_NJJJ_YJ, STR_INSPECTION_NJJJ_QMID and
	 * STR_INSPECTION_SIGN_ID.
	 */
	public static final String STR_AQCUSTISI_SPYJ="SPYJ"; // 审批意见

	public static final String STR_AQCUSTISI_QMID="QMID"; //  签名id

	/**
	 * STATUS is the start of STATUS_MC, held by STR_INSPECTION_NJJJ_STATUS, so a prefix test
	 * matches both.
	 */
	public static final String STR_AQCUSTISI_STATUS="STATUS";//状态

	/**
	 * DC_ID is held only by this constant and is distinct from DC_SQID and DCB_ZB_ID.
	 */
	public static final String STR_INSPECITON_EXAMINE_ID="DC_ID";// 数据采集审查项ID

	public  static final String STR_MODULE_TITLE="module_title";// 模块标题

	/**
	 * The change-model keys reuse texts found elsewhere. DC_DCTYPE is also
	 * STR_INSPECTION_CREDITINVESTIGATIONTYPE, STR_SURVEY_CREDIT_INVESTIGATION_TYPE_CODE and
	 * STR_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE_CODE. DC_SQID is also
	 * STR_SURVEY_APPLY_ID and STR_INSPECION_APPLY_ID, and PROID is held under six names in all.
	 */
	public  static final String STR_CHANGECREDITMODEL_CREDIT_INVESTIGATION_TEMPLATE_CODE="DC_DCTYPE"; // 变更信调模板字段

	public  static final String STR_CHANGECREDITMODEL_SERIAL_NO="DC_SQID"; // 变更信调模板申请编号

	public  static final String STR_CHANGECREDITMODEL_PROCESS_ID="PROID"; // 变更信调模板流程编号

	/**
	 * DCB_ZB_ID is held under ten names in this class, among them STR_CREDIT_RESULT_ID,
	 * STR_APPROVE_SURVEY_NO, STR_BASICINFO_SURVEY_ID and STR_INSPECTION_SERIALNO. Changing one
	 * leaves the rest on the old text.
	 */
	public  static final String STR_CHANGECREDITMODEL_SURVEY_ID="DCB_ZB_ID"; // 变更信调模板调查编号

	/**
	 * The STR_RSP_ map keys are camel-case with a Map or Map_po tail. paraMap_po begins with
	 * paraMap, so a prefix test on paraMap matches both.
	 */
	public static final String STR_RSP_MAP="paraMap";

	public static final String STR_RSP_ORGAN_MAP="jgmMap";

	public static final String STR_RSP_PO_MAP="paraMap_po";

	public static final String STR_RSP_ORGAN_CREDIT_MAP="sxjgmMap";

	/**
	 * These three handle-type values are upper-case, and SX_TH_KHJL is also STR_AQUISIT_TASK_KHJL.
	 */
	public static final String STR_HANDLE_TYPE_MAIN_SURVEY="SX_ZCR_DC"; //主查人调查类型

	public static final String STR_HANDLE_TYPE_APPROVE="SX_XCR_SP"; //协查人调查类型

	public static final String STR_HANDLE_TYPE_BACK_APPLY="SX_TH_KHJL"; //退回客户经理调查类型

	/**
	 * credit_type, survey_type, deadline and market are lower-case keys. deadline is distinct from
	 * the upper-case DC_QX held by STR_DEADLINE.
	 */
	public static final String STR_CREDIT_TYPE="credit_type";

	public static final String STR_SURVEY_CUSTOMER_TYPE="survey_type";

	public static final String STR_CREDIT_DEADLINE="deadline";

	public static final String STR_CREDIT_MARKET_TYPE="market";

	/**
	 * ZXID differs only in case from zxID, held by STR_GENERATE_CREDIT_IMPOWER_CREDITID, so the
	 * two are separate keys.
	 */
	public static final String STR_CREDIT_QUERY_REPOERT_ID="ZXID"; //征信查询返回值

	public static final String STR_CREDIT_RESULT_ID="DCB_ZB_ID"; //授信结论回显重要字段

	/**
	 * These keys use the SXJL_, MT_ and KH_ prefixes plus REMARK1 to REMARK4. "REMARK" + n for n
	 * from 1 to 4 gives exactly those four texts, while n = 5 gives a key that no constant here
	 * holds. SXJL_TEL and SXJL_QMID both begin with SXJL, the text of STR_ROLE_SXJL.
	 */
	public static final String STR_YOUSATILOAN_CREDIT_MANAGER_PHONE="SXJL_TEL"; //授信经理联系电话

	public static final String STR_YOUSATILOAN_CREDIT_MANAGER_SIGNATURE="SXJL_QMID"; //授信经理签名ID

	public static final String STR_YOUSATILOAN_TIME="MT_SJ"; //用信即将的时间

	public static final String STR_YOUSATILOAN_POSITION="MT_ADDR"; //用信地点

	public static final String STR_YOUSATILOAN_SURVEY_ID="DCB_ZB_ID"; //我说我贷的调查编号

	public static final String STR_YOUSATILOAN_RESUME_INCOME_CAPITAL="REMARK1"; // 恢复期收益用于资金

	public static final String STR_YOUSATILOAN_OPERATING_PROFIT_FUND="REMARK2"; //  经营盈利资金去向

	public static final String STR_YOUSATILOAN_LOAN_APPLICATION="REMARK3";  //  贷款投向

	public static final String STR_YOUSATILOAN_OTHER_INSTRUCTIONS="REMARK4";  //  其他说明

	public static final String STR_YOUSATILOAN_CUSTOMER_SIGNATURE="KH_QMID"; // 客户签名ID

	public static final String STR_YOUSATILOAN_CUSTOMER_PHONE="KH_TEL"; // 客户电话号码

	/**
	 * The keys in this run all have twins. JSMC is also STR_ROLE_NAME, STR_INSPECTION_NJJJ_JS and
	 * STR_INSPECTION_NJJJ_SPRNAME, and JSBH is also STR_ROLE_CODE. TEL is also STR_SALER_TEL and
	 * STR_INSPECTION_CONTACTNUMBER, and TASKNAME is also STR_INSPECTION_NJJJ_RWMC.
	 */
	public static final String STR_CREDITPROGRESS_TASKTYPE="TASKTYPE"; //权签字段

	public static final String STR_CREDITPROGRESS_ROLENAME="JSMC";//角色的名称

	public static final String STR_CREDITPROGRESS_ROLENUMBER="JSBH";//角色编号

	public static final String STR_CREDITPROGRESS_EMPLOYEE_NAME = "XM";//员工名称

	/**
	 * YGH is also held by STR_SALER_CODE, STR_CREDITINFO_EMPLOYEENUM, STR_FIRST_WORKER_NO and
	 * STR_CREDITINQUIRYSYSTEM_EMPLOYEE_NUMBER.
	 */
	public static final String STR_CREDITPROGRESS_EMPLOYEENUM  = "YGH";//员工用户名

	public static final String STR_CREDITPROGRESS_TASKNAME ="TASKNAME";//任务名称

	public static final String STR_CREDITPROGRESS_PHONENUMBER="TEL";//手机号码

	public static final String STR_CREDITPROGRESS_STARTTIME="START_TIME";//查询客户信息的起始日期

	public static final String STR_CREDITPROGRESS_ENDTIME="FINISH_TIME";//查询用户信息的结束日期

	public static final String STR_INSPECTION_NJJJ_JS="JSMC";// 数据采集进度角色

	public static final String STR_INSPECTION_NJJJ_ID="SHCJID"; // 稽核报告ID

	public static final String STR_INSPECTION_NJJJ_NAME="XM";// 稽核详情姓名

	public static final String STR_INSPECTION_NJJJ_RWMC="TASKNAME";//稽核详情任务名称

	public static final String STR_INSPECTION_NJJJ_QMID="QMID";//稽核详情签名id

	public static final String STR_INSPECTION_NJJJ_SPRNAME="JSMC";//审批人姓名

	public static final String STR_INSPECTION_NJJJ_YJ="SPYJ";//审批意见

	/**
	 * BJSJ is the tail of DC_ZC_BJSJ, DC_XC_BJSJ and JJNJ_CJ_BJSJ, so endsWith("BJSJ") matches all
	 * four texts.
	 */
	public static final String STR_INSPECTION_NJJJ_BJTIME="BJSJ";//编辑稽核信息添加审核意见填写的事件

	public static final String STR_INSPECTION_NJJJ_STATUS="STATUS_MC"; //审批状态

	/**
	 * The overdue keys come in code and _MC pairs, such as DK_JYLX with DK_JYLX_MC or DYWSFZZ with
	 * DYWSFZZ_MC. DYWSHQK has no _MC partner in this class.
	 */
	public static final String STR_INSPECTION_TESTTYPE="DK_JYLX"; // 逾期超期信息-检验类型

	public static final String STR_INSPECTION_TESTTYPE_NM="DK_JYLX_MC"; // 逾期超期信息-检验类型名称

	public static final String STR_INSPECTION_DAMAGEDESCRIPTION="DYWSHQK"; //逾期超期信息-抵押物受损情况

	public static final String STR_INSPECTION_COLLATERALVALUE="DYWSFZZ"; //逾期超期信息-抵押物是否增值

	public static final String STR_INSPECTION_COLLATERALVALUE_NM="DYWSFZZ_MC"; //逾期超期信息-抵押物是否增值名字

	public static final String STR_INSPECTION_OFTENLOSECONTACT="JKRSFJCSQLX"; //逾期超期信息-借款人是否经常失去联系

	public static final String STR_INSPECTION_OFTENLOSECONTACT_NM="JKRSFJCSQLX_MC"; //逾期超期信息-借款人是否经常失去联系名字

	public static final String STR_INSPECTION_HEAVYLOSSES="JKRDWTZYWZSZDSS"; //逾期超期信息-借款人单位投资有无重大损失

	public static final String STR_INSPECTION_HEAVYLOSSES_NM="JKRDWTZYWZSZDSS_MC"; //逾期超期信息-借款人单位投资有无重大损失名字

	public static final String STR_INSPECTION_FAMILYMISFORTUNE="JKRJTYWZDBG"; //逾期超期信息-借款人家庭有无重大变故

	public static final String STR_INSPECTION_FAMILYMISFORTUNE_NM="JKRJTYWZDBG_MC"; //逾期超期信息-借款人家庭有无重大变故名字

	/**
	 * The guarantor keys start with DBR: DBRCARDID, DBRDCYY and DBRXM here, and DBRDCNL further
	 * down. DBRDCYY and DBRDCNL each have a _MC partner in the inspection block.
	 */
	public static final String STR_INSPECTION_WARRANTYCERTIFICATENO="DBRCARDID"; //逾期超期信息-担保人证件号码

	public static final String STR_INSPECTION_GUARANTEEDCOMPENSATIONWILL="DBRDCYY";

	public static final String STR_INSPECTION_GUARANTORNAME="DBRXM";

	/**
	 * DK_KH_CARDID, CERT_ID and DC_SQCARD_ID are three different identity keys, alongside
	 * RY_CARD_ID and ZX_CARD_ID elsewhere. None of the five is a prefix of another.
	 */
	public static final String STR_INSPECTION_CUSTOMERIDCARDNO="DK_KH_CARDID"; //数据采集审查项-客户身份证号

	public static final String STR_INSPECTION_CUSTOMERIDCARDNUMBER="CERT_ID"; // 微粒贷-客户身份证号码

	public static final String STR_INSPECTION_TOTALCREDIT="XSXJE"; // 疑似低效客户-总授信

	public static final String STR_INSPECTION_APPLICANTNAME="DC_SQXM"; //数据采集审查项-申请人名字

	public static final String STR_INSPECTION_APPLICANTIDCARD="DC_SQCARD_ID"; // 数据采集审查项-申请人的证件号

	/**
	 * The DK_ loan keys here repeat in the inspection block under STR_INSPECTION_DB_ names:
	 * DK_KHHM, DK_DKJE, DK_JKRQ, DK_DQRQ, DK_DKZH and DK_DKYE.
	 */
	public static final String STR_INSPECTION_CUSTOMERNAME="DK_KHHM"; //数据采集审查项--客户姓名

	public static final String STR_INSPECTION_ORGANIZATIONCODE="DK_JGM";

	public static final String STR_INSPECTION_ORGANIZATIONNAME="DK_JGMC";

	/**
	 * KHH is also STR_CREDITINFO_CUSTOMERNUM and STR_CUSTOMER_NUMBER. It is also the tail of
	 * SQR_KHH in STR_APPLICANT_ID_NUMBER and of JJNJ_KHH in STR_INSPECTION_CLIENTNO, so
	 * endsWith("KHH") matches all three texts.
	 */
	public static final String STR_INSPECTION_CUSTOMERNUMBER="KHH";

	public static final String STR_INSPECTION_LOANAMOUNT="DK_DKJE";

	public static final String STR_INSPECTION_LOANDATE="DK_JKRQ";

	public static final String STR_INSPECTION_MATURITYDATE="DK_DQRQ";

	public static final String STR_INSPECTION_INTERESTAMOUNT="DK_QXJE"; // OE-逾期超期借据迁徙信息-欠息金额

	public static final String STR_INSPECTION_GUARANTEEWAY="DK_DBFS";

	public static final String STR_INSPECTION_LOANACCOUNT="DK_DKZH";

	public static final String STR_INSPECTION_LOANBALANCE="DK_DKYE";

	public static final String STR_INSPECTION_SERVICETYPE="DK_YWLX";

	public static final String STR_INSPECTION_BUSINESSPROJECT="JYXM";

	public static final String STR_INSPECTION_CLASSIFICATIONRESUILTS2_NM="WJFL_MC";

	public static final String STR_INSPECTION_INITIALCLASSIFICATION="WJFL";

	public static final String STR_INSPECTION_REASONFORCLASSIFICATION="WJFLLY"; //五级分类查询项-分类理由

	public static final String STR_INSPECTION_INTERESTREASON="ZKMS"; // 五级分类查询项-状况描述

	/**
	 * RKZS is the tail of BS_RKZS and SQ_RKZS, held by STR_BASICINFO_POPULATION and
	 * STR_BASIC_PEOPLE_NUM.
	 */
	public static final String STR_INSPECTION_POPULATIONNUMBER="RKZS"; // 微粒贷-人口总数

	/**
	 * DC_DCTYPE_MC here is the same text as STR_SURVEY_CREDIT_INVESTIGATION_TYPE_NAME. Likewise
	 * DC_STATUS and DC_STATUS_MC match the STR_SURVEY_ACCEPTANCE_STATE_ pair, and DC_SQTYPE and
	 * DC_SQTYPE_MC match the STR_SURVEY_LOANTYPE_ pair.
	 */
	public static final String STR_INSPECTION_CREDITINVESTIGATIONTYPE_NM="DC_DCTYPE_MC"; // 非纯微粒贷信用名字

	public static final String STR_INSPECTION_CREDITINVESTIGATIONTYPE="DC_DCTYPE"; // 非纯微粒贷信用调查模板编号

	public static final String STR_INSPECTION_STATE="DC_STATUS"; //   非纯微粒贷-调查状态编号

	public static final String STR_INSPECTION_STATE_NM="DC_STATUS_MC"; // 非纯微粒贷-调查状态名字

	public static final String STR_INSPECTION_TYPE="DC_SQTYPE"; // 非纯微粒贷-贷款品种编号

	public static final String STR_INSPECTION_TYPE_NM="DC_SQTYPE_MC"; // 非纯微粒贷-贷款品种名字

	/**
	 * The credit amount keys join a stem and a tail: YSXJE for the original total and XSXJE for
	 * the proposed total, each with _XY, _DB or _DY, as in YSXJE_DB or XSXJE_DY. Each total is a
	 * prefix of its three split keys, so startsWith does not separate them.
	 */
	public static final String STR_INSPECTION_ORIGINALCREDITTOTALAMOUNT="YSXJE"; // 非纯微粒贷-原授信总额

	public static final String STR_INSPECTION_QUASICREDITAMOUNT="XSXJE"; // 非纯微粒贷-拟授信总额

	public static final String STR_INSPECTION_ORIGINALCREDIT="DC_YSXJE"; // 非纯微粒贷-授信额度

	public static final String STR_INSPECTION_LETTERCREDITTOTAL="DKYE"; // 授信统计信息-村内授信总额

	public static final String STR_INSPECTION_CREDITAMOUNTGUARANTEED="XSXJE_DB"; // 非纯微粒贷-拟授信额度-担保

	public static final String STR_INSPECTION_CREDITAMOUNTPROPOSED="XSXJE_XY"; // 非纯微粒贷-拟授信额度-信用

	public static final String STR_INSPECTION_CREDITAMOUNT="YSXJE_XY"; // 非纯微粒贷-原授信额度-信用

	public static final String STR_INSPECTION_MORTGAGECREDITAMOUNT="XSXJE_DY"; // 非纯微粒贷-拟授信额度-抵押

	public static final String STR_INSPECTION_ORIGINALGUARANTEECREDITAMOUNT="YSXJE_DB"; // 非纯微粒贷-原授信额度-担保

	public static final String STR_INSPECTION_ORIGINALMORTGAGECREDITAMO="YSXJE_DY"; // 非纯微粒贷-原授信额度-抵押

	public static final String STR_INSPECTION_CREDITAMOUNTTOTAL="SXZJE"; // 微粒贷-授信总额

	public static final String STR_INSPECTION_CREDITSITUATION="ZXQK"; // 微粒贷-征信情况

	/**
	 * The borrower-condition keys each have an _MC partner listed further down, as JKRXY has
	 * JKRXY_MC. JKRSFJRGLD and JKRSFFFGLD differ only in the two letters after JKRSF.
	 */
	public static final String STR_INSPECTION_ADVERSEREFLECTION="JKRXY"; // 微粒贷-本行征信情况-借款人信用

	public static final String STR_INSPECTION_BORROWEDUSURY="JKRSFJRGLD";    // 微粒贷-本行征信情况-借款人是否进入高利贷

	public static final String STR_INSPECTION_WHETHERBORROWOTHERS="JKRSFMM"; // 微粒贷-本行征信情况-借款人是否盲目

	public static final String STR_INSPECTION_UNABLERESUMENORMALOPERATION="ZSZRZH"; // 微粒贷-本行征信情况-自身丧失再还款

	/**
	 * ETLDT is held only by STR_INSPECTION_MONTH.
	 */
	public static final String STR_INSPECTION_MONTH="ETLDT"; // 月份

	public static final String STR_INSPECTION_RISKEXISTS="CZFXQK"; // 微粒贷-借款人经营状况相关事项-风险存在情况

	public static final String STR_INSPECTION_SETTLEMENTACCOUNTUSAGE="ZHSYQK"; // 微粒贷-借款人经营状况相关事项-存在情况

	/**
	 * WSYH and SJYH are also STR_MYBANKDATA_ONLINEBANK and STR_MYBANKDATA_MOBILEBANK.
	 */
	public static final String STR_INSPECTION_ONLINEBANK="WSYH"; // 微粒贷-借款人使用结算账户 -网上银行

	public static final String STR_INSPECTION_MOBILEBANKING="SJYH"; // 微粒贷-借款人使用结算账户 -手机银行

	public static final String STR_INSPECTION_WECHATPAY="CFT"; // 微粒贷-借款人使用结算账户 -微信支付

	public static final String STR_INSPECTION_WECHATPROVINCIALLEVEL="SBWX"; //微粒贷-借款人使用结算账户 -省联社微信

	/**
	 * BXQXJE is the tail of JJNJ_BXQXJE, held by STR_INSPECTION_DEBITINTERESTAMOUNT; the two are
	 * separate keys.
	 */
	public static final String STR_INSPECTION_JB_INTERESTAMOUNT="BXQXJE"; // 特殊事项-本息欠息总额

	public static final String STR_INSPECTION_JB_CUSTOMERNAME="KHMC"; // 特殊事项-客户姓名

	public static final String STR_INSPECTION_LOANSHARK="JKRSFFFGLD"; // 案例分析-借款人是否非法高利贷

	public static final String STR_INSPECTION_LOANSHARK_NM="JKRSFFFGLD_MC"; // 案例分析-借款人是否非法高利贷-名字

	public static final String STR_INSPECTION_ADVERSEREFLECTION_NM="JKRXY_MC"; // 案例分析-借款人信用名字

	public static final String STR_INSPECTION_BORROWEDUSURY_NM="JKRSFJRGLD_MC"; // 案例分析-借款人是否有进入高利贷

	public static final String STR_INSPECTION_UNABLERESUMENORMALOPERATION_NM="ZSZRZH_MC"; // 案例分析-借款人自身是否失去再还款名字

	public static final String STR_INSPECTION_WHETHERBORROWOTHERS_NM="JKRSFMM_MC"; // 案例分析-借款人是否盲目信用贷款

	/**
	 * The monthly keys use DCSX_YCXJ_ and DCSX_SJXJ_ followed by a month tag that is not a uniform
	 * three letters: JUNE, JULY and SEPT sit beside JAN, FEB and MAR. A key built from a
	 * three-letter abbreviation gives DCSX_YCXJ_JUN, which no constant here holds, so go through
	 * these constants.
	 */
	public static final String STR_INSPECTION_FORECASTJANUARY="DCSX_YCXJ_JAN";
	public static final String STR_INSPECTION_FORECASTFEBRUARY="DCSX_YCXJ_FEB";
	public static final String STR_INSPECTION_FORECASTMARCH="DCSX_YCXJ_MAR";
	public static final String STR_INSPECTION_FORECASTAPRIL="DCSX_YCXJ_APR";
	public static final String STR_INSPECTION_FORECASTMAY="DCSX_YCXJ_MAY";
	public static final String STR_INSPECTION_FORECASTJUNE="DCSX_YCXJ_JUNE";
	public static final String STR_INSPECTION_FORECASTJULY="DCSX_YCXJ_JULY";
	public static final String STR_INSPECTION_FORECASTAUGUST="DCSX_YCXJ_AUG";
	public static final String STR_INSPECTION_FORECASTSEPTEMBER="DCSX_YCXJ_SEPT";
	public static final String STR_INSPECTION_FORECASTOCTOBER="DCSX_YCXJ_OCT";
	public static final String STR_INSPECTION_FORECASTNOVEMBER="DCSX_YCXJ_NOV";
	public static final String STR_INSPECTION_FORECASTDECEMBER="DCSX_YCXJ_DEC";
	/**
	 * The previous-year run declares AUGUST before JANUARY. Declaration order has no effect on any
	 * value, and PREVIOUSAPRILS is the constant that holds the APR key.
	 */
	public static final String STR_INSPECTION_PREVIOUSAUGUST="DCSX_SJXJ_AUG";
	public static final String STR_INSPECTION_PREVIOUSJANUARY="DCSX_SJXJ_JAN";
	public static final String STR_INSPECTION_PREVIOUSFEBRUARY="DCSX_SJXJ_FEB";
	public static final String STR_INSPECTION_PREVIOUSMARCH="DCSX_SJXJ_MAR";
	public static final String STR_INSPECTION_PREVIOUSAPRILS="DCSX_SJXJ_APR";
	public static final String STR_INSPECTION_PREVIOUSMAY="DCSX_SJXJ_MAY";
	public static final String STR_INSPECTION_PREVIOUSJUNE="DCSX_SJXJ_JUNE";
	public static final String STR_INSPECTION_PREVIOUSJULY="DCSX_SJXJ_JULY";
	public static final String STR_INSPECTION_PREVIOUSSEPTEMBER="DCSX_SJXJ_SEPT";
	public static final String STR_INSPECTION_PREVIOUSOCTOBER="DCSX_SJXJ_OCT";
	public static final String STR_INSPECTION_PREVIOUSNOVEMBER="DCSX_SJXJ_NOV";
	public static final String STR_INSPECTION_PREVIOUSDECEMBER="DCSX_SJXJ_DEC";
	/**
	 * These three keys are named as months. The cash-stream block further down holds XJL_ZJHL,
	 * XJL_ZJXQ and XJL_DKSQYD under constant names on the same three subjects.
	 */
	public static final String STR_INSPECTION_FUNDBACKFRONTMONTH="DCSX_ZJHL_YF";
	public static final String STR_INSPECTION_FUNDDEMANDMONTH="DCSX_ZJXQ_YF";
	public static final String STR_INSPECTION_LOANAPPLYMONTH="DCSX_SQ_YD";
	public static final String STR_INSPECTION_ANALYSISCONCLUSION="JJNJ_JYSM";  // 数据采集贷款分析结论

	public static final String STR_INSPECTION_ANALYSISDESCRIPTIONEVALUATION="CWZKBHGS";  // 财务状况变化概述
	public static final String STR_INSPECTION_DERIVEDRATE = "PSL";
	public static final String STR_INSPECTION_PS_LOANBALANCE = "LOAN_BAL";
	public static final String STR_INSPECTION_PS_CUSTOMERNAME = "AGT_NAME";
	/**
	 * STR_INSPECTION_THE180DAYAVERAGEDEPOSIT and STR_INSPECTION_THE180DAVERAGEDEPOSIT differ by
	 * two letters in their names yet hold unrelated texts, AVERAGE_BAL and RJCK.
	 */
	public static final String STR_INSPECTION_THE180DAYAVERAGEDEPOSIT = "AVERAGE_BAL";
	public static final String STR_INSPECTION_THE180DAVERAGEDEPOSIT = "RJCK";  // 微粒贷-借款人开户行近180天日均存款余额
	public static final String STR_INSPECTION_SURVEYDATE="DC_DCRQ";    // 非纯微粒贷

	/**
	 * Dictionary names in this run are lower-case words run together, with industry_category and
	 * SQ_MARKETINGTYPE as the exceptions.
	 */
	public static final String STR_DATA_DICT_CREDIT_MODEL = "creditmodoule";
	public static final String STR_DATA_DICT_SURVEY_HOUSE_TYPE = "surveyhousetype";
	public static final String STR_DATA_DICT_OTHER_SURVEY_HOUSE_TYPE = "otherhousetype";
	public static final String STR_DATA_DICT_COMPANY_ECONOMIC_SITUATIONCODE = "jobeconomic";
	public static final String STR_DATA_DICT_EVALUATION = "valuation";
	public static final String STR_DATA_DICT_POSITIONAL_TITLES = "positional";
	public static final String STR_DATA_DICT_JOB_TYPE = "jobtype";
	public static final String STR_DATA_DICT_OPERATE_STATUS = "operatestatus";
	public static final String STR_DATA_DICT_ROLE = "role";
	public static final String STR_DATA_DICT_SEX = "sex";
	public static final String STR_DATA_DICT_MARITAL_STATUS = "maritalstatus";
	public static final String STR_DATA_DICT_HEALTH = "health";
	public static final String STR_DATA_DICT_EDU = "education";
	public static final String STR_DATA_DICT_POUSE_PARTAKE = "pousepartake";
	public static final String STR_DATA_DICT_INVESTIGATION_PEOPLE = "investigationpeople";
	public static final String STR_DATA_DICT_YES_OR_NO = "isornot";
	public static final String STR_DATA_DICT_WORKING_PROFESSION = "working";
	public static final String STR_DATA_DICT_WORKING_TEACHERPOST = "teacher";
	public static final String STR_DATA_DICT_WORKING_ADVANCEPOST = "advancepost";
	public static final String STR_DATA_DICT_WORKING_PUBLICWORKERPOST = "publicworker";
	public static final String STR_DATA_DICT_WORKING_HIGHINCOMEPOST = "highincome";
	public static final String STR_DATA_DICT_WORKING_FINANCEPOST = "finance";
	public static final String STR_DATA_DICT_CLIENT_TYPE = "clienttype";
	public static final String STR_DATA_DICT_HOUSE_TYPE = "housetype";
	public static final String STR_DATA_DICT_CONCLUSION = "conclusion";
	public static final String STR_DATA_DICT_ORGAN = "organ";
	/**
	 * SQ_MARKETINGTYPE is upper-case and a different string from marketingtype, held by
	 * STR_DATA_DICT_MARKETING_TYPE.
	 */
	public static final String STR_DATA_DICT_MARKETING_TYPE1 = "SQ_MARKETINGTYPE";

	public static final String STR_DATA_DICT_NEGATIVE = "negative";
	public static final String STR_DATA_DICT_INDUSTRY_CATEGORY = "industry_category"; //行业类型

	public static final String STR_DATA_DICT_CURRENT_INDUSTRY_TYPE_CODE="currentindustry";
	public static final String STR_DATA_DICT_NATION = "nation"; //民族

	/**
	 * The SPOT_ dictionary names are camel-case and line up by constant name with the
	 * STR_INSPECTION_ keys on the same subject, as STR_DATA_DICT_SPOT_LOANSHARK does with
	 * STR_INSPECTION_LOANSHARK. The dictionary name and the key text still differ: loanShark
	 * against JKRSFFFGLD.
	 */
	public static final String STR_DATA_DICT_SPOT_ADVERSEREFLECTION="adverseReflection";
	public static final String STR_DATA_DICT_SPOT_WHETHERBORROWOTHERS="whetherBorrowOthers";
	public static final String STR_DATA_DICT_SPOT_LOANSHARK="loanShark";
	public static final String STR_DATA_DICT_SPOT_BORROWEDUSURY="borrowedUsury";
	public static final String STR_DATA_DICT_SPOT_ASSETLIABILITYRATIO="assetLiabilityRatio";
	public static final String STR_DATA_DICT_SPOT_COLLATERALVALUE="collateralValue";
	public static final String STR_DATA_DICT_SPOT_INTEGRITYCOLLATERAL="integrityCollateral";
	public static final String STR_DATA_DICT_SPOT_CXPECOSTSHOUSEHOLDELYEAR="cxpeCostsHouseholdELYear";
	public static final String STR_DATA_DICT_SPOT_SALESINCOMELEVELSCOMPAREDLASTYEAR="salesIncomeLevelsComparedLastYear";
	public static final String STR_DATA_DICT_SPOT_FAMILYPERCAPITA="familyPerCapita";
	public static final String STR_DATA_DICT_SPOT_FAMILYMISFORTUNE="familyMisfortune";
	public static final String STR_DATA_DICT_SPOT_HEAVYLOSSES="heavyLosses";
	public static final String STR_DATA_DICT_SPOT_FIXEDAMGPASTTHREEYEARS="fixedAMGPastThreeYears";
	public static final String STR_DATA_DICT_SPOT_OFTENLOSECONTACT="oftenLoseContact";
	public static final String STR_DATA_DICT_SPOT_GUARANTEECONDITIONGOOD="guaranteeConditionGood";
	public static final String STR_DATA_DICT_SPOT_GUARANTEEDCOMPENSATIONWILL="guaranteedCompensationWill";
	public static final String STR_DATA_DICT_SPOT_GUARANTORCOMPENSATIONABILITY="guarantorCompensationAbility";
	public static final String STR_DATA_DICT_SPOT_REALIZATIONABILITY="realizationAbility";
	public static final String STR_DATA_DICT_SPOT_GUARANTEECONDITIONEVALUAT="guaranteeConditionEvaluat";
	public static final String STR_DATA_DICT_SPOT_UNABLERESUMENORMALOPERATION="unableResumeNormalOperation";
	public static final String STR_DATA_DICT_SPOT_WITHDRAWALCIRCULATION="withdrawalCirculation";
	public static final String STR_DATA_DICT_SPOT_STRONGWILLINGNESSREPAY="strongWillingnessRepay";
	public static final String STR_DATA_DICT_SPOT_OPERATINGACTIVITIES="operatingActivities";
	public static final String STR_DATA_DICT_SPOT_RECEIVABLESOPREVIOUSPERIOD="receivablesOPreviousPeriod";

	public static final String STR_DATA_DICT_SPOT_NETASSETSOPREPERIOD="netAssetsOPrePeriod";
	public static final String STR_DATA_DICT_SPOT_FIXEDASSETSOVERPPERIOD="fixedAssetsOverPPeriod";
	public static final String STR_DATA_DICT_SPOT_COMPAREDPPDEBT="comparedPPDebt";
	public static final String STR_DATA_DICT_SPOT_ACCOUNTCAPITALFLOW="accountCapitalFlow";
	public static final String STR_DATA_DICT_SPOT_COMPAREDPPERIODINVENTORY="comparedPPeriodInventory";
	public static final String STR_DATA_DICT_SPOT_SALESPAYMENTCOLLECTION="salesPaymentCollection";
	public static final String STR_DATA_DICT_SPOT_CHANGELOANUSAGE="changeLoanUsage";
	public static final String STR_DATA_DICT_SPOT_DEPOSITOVERPREVIOUSPER="depositOverPreviousPer";
	public static final String STR_DATA_DICT_SPOT_CURRENTASSESSMENT="currentAssessment";
	public static final String STR_DATA_DICT_SPOT_CREDITSTATUS="creditStatus";
	public static final String STR_DATA_DICT_SPOT_EVALUATION="evaluation";
	public static final String STR_DATA_DICT_SPOT_INITIALCLASSIFICATION="initialClassification";
	public static final String STR_MARITAL_SATE = "msterial";

	public static final String STR_DATA_ACQUISIT_NO = "ACQUISITNO";

	/**
	 * The intent-check keys mix lower-case names (resultdesc, resultcode, pic1, dateString) with
	 * upper-case ones (SQ_LWHCSTATUS, SQB_ZB_ID, SEARIALNO).
	 */
	public static final String STR_INTENTCHECK_RESULT_DES = "resultdesc";
	public static final String STR_INTENTCHECK_RESULT_CODE = "resultcode";
	public static final String STR_INTENTCHECK_PICTURE_PATH = "pic1";
	public static final String STR_INTENTCHECK_CHECK_STATUS_CODE = "SQ_LWHCSTATUS";
	public static final String STR_INTENTCHECK_TID = "SQB_ZB_ID";
	public static final String STR_INTENTCHECK_SERIAL_NO = "SEARIALNO";
	/**
	 * dateString is held under four names: this one, STR_VIEW_DATA_APPLY_DATE,
	 * STR_CREDIT_IMPOWER_APPLY_DATE and STR_GENERATE_CREDIT_IMPOWER_APLLY_OPERATE_DATE.
	 */
	public static final String STR_INTENTCHECK_APLLY_OPERATE_DATE = "dateString";
	public static final String STR_IS_DATA_ACQUISIT = "isDataAcquisit";

	public static final String STR_VIEW_DATA_APPLY_DATE = "dateString";
	public static final String STR_VIEW_DATA_IMG = "img";
	/**
	 * searialno is lower-case, so it is a different key from SEARIALNO. SEARIALNO is held by
	 * STR_VIEW_DATA_COMMIT_SEARIAL_NO, STR_INTENTCHECK_SERIAL_NO, STR_APPLY_LIST_SERIAL_NUMBER and
	 * STR_APPLY_SEARIALNO, and a map keyed by both texts holds two entries.
	 */
	public static final String STR_VIEW_DATA_SEARIAL_NO = "searialno";
	public static final String STR_VIEW_DATA_TARGET_PATH = "targetpath";
	public static final String STR_VIEW_DATA_ORIGINALFILE_NAME = "originalFilename";
	/**
	 * FILETYPE, FILENAME, FILEPATH and OP_DATE are upper-case, while targetpath and
	 * originalFilename above are not. OP_DATETIME, held by STR_CREDITINQUIRYSYSTEM_OPERATE_TIME,
	 * begins with OP_DATE.
	 */
	public static final String STR_VIEW_DATA_COMMIT_SEARIAL_NO = "SEARIALNO";
	public static final String STR_VIEW_DATA_FILETYPE = "FILETYPE";
	public static final String STR_VIEW_DATA_FILENAME = "FILENAME";
	public static final String STR_VIEW_DATA_FILEPATH = "FILEPATH";
	public static final String STR_VIEW_DATA_OP_DATE = "OP_DATE";

	public static final String STR_DATA_DICT_IMAGE_DATA = "imagedata"; // 影像资料

	/*借款人与配偶关系是否存在*/
	public static final String STR_RELATIONSHIP_EXISTS = "isExists";

	/**
	 * DC_JKR_GX is also STR_MORT_RELATION and STR_GUAR_RELATION.
	 */
	public static final String STR_RELATIONSHIP_WITH_BORROWER = "DC_JKR_GX";  // 与借款人关系

	/**
	 * These role codes are strings. "0301" keeps its leading zero only as text:
	 * Integer.parseInt("0301") gives 301, and its string form no longer equals the constant. "10"
	 * and "X300" likewise compare only as text.
	 */
	public static final String STR_ROLE_APPLICANT_CODE = "X300";

	public static final String STR_ROLE_MARRIED_CODE = "10"; //已婚

	public static final String STR_ROLE_SPOUSE_CODE = "0301"; // 配偶

	public static final String STR_NAME_COLLATERA = "DC_DYW_MC";

	/**
	 * NJZJK is the tail of BS_NJZJK, held by STR_BASICINFO_AGRICULTURAL_MACHINERY_TOTALLOAN.
	 */
	public static final String STR_BUY_TOTAL_MONEY = "NJZJK";

	public static final String STR_DATA_DICT_LOAN_TYPE = "loantype";

	public static final String STR_SURVEY_CREDIT_INSTITUTION = "DC_SXJGMC";

	/**
	 * The cash-stream month keys end in the month number without padding. "XJL_BND_" + 3 gives
	 * XJL_BND_3, the text of STR_CASH_STREAM_FORECAST_MARCH, while XJL_BND_03 matches nothing. The
	 * totals end in XJ instead of a number, and XJL_BND_1 is a prefix of XJL_BND_10, XJL_BND_11
	 * and XJL_BND_12, so use equals.
	 */
	public static final String STR_CASH_STREAM_FORECAST_TOTAL="XJL_BND_XJ";

	public static final String STR_CASH_STREAM_FORECAST_JANUARY="XJL_BND_1";

	public static final String STR_CASH_STREAM_FORECAST_FEBRUARY="XJL_BND_2";

	public static final String STR_CASH_STREAM_FORECAST_MARCH="XJL_BND_3";

	public static final String STR_CASH_STREAM_FORECAST_APRIL="XJL_BND_4";

	public static final String STR_CASH_STREAM_FORECAST_MAY="XJL_BND_5";

	public static final String STR_CASH_STREAM_FORECAST_JUNE="XJL_BND_6";

	public static final String STR_CASH_STREAM_FORECAST_JULY="XJL_BND_7";

	public static final String STR_CASH_STREAM_FORECAST_AUGUST="XJL_BND_8";

	public static final String STR_CASH_STREAM_FORECAST_SEPTEMBER="XJL_BND_9";

	public static final String STR_CASH_STREAM_FORECAST_OCTOBER="XJL_BND_10";

	public static final String STR_CASH_STREAM_FORECAST_NOVEMBER="XJL_BND_11";

	public static final String STR_CASH_STREAM_FORECAST_DECEMBER="XJL_BND_12";

	/**
	 * The previous-year keys swap BND for SND and otherwise follow the forecast pattern, so
	 * STR_CASH_STREAM_PREVIOUS_DECEMBER holds XJL_SND_12.
	 */
	public static final String STR_CASH_STREAM_PREVIOUS_TOTAL="XJL_SND_XJ";

	public static final String STR_CASH_STREAM_PREVIOUS_JANUARY="XJL_SND_1";

	public static final String STR_CASH_STREAM_PREVIOUS_FEBRUARY="XJL_SND_2";

	public static final String STR_CASH_STREAM_PREVIOUS_MARCH="XJL_SND_3";

	public static final String STR_CASH_STREAM_PREVIOUS_APRIL="XJL_SND_4";

	public static final String STR_CASH_STREAM_PREVIOUS_MAY="XJL_SND_5";

	public static final String STR_CASH_STREAM_PREVIOUS_JUNE="XJL_SND_6";

	public static final String STR_CASH_STREAM_PREVIOUS_JULY="XJL_SND_7";

	public static final String STR_CASH_STREAM_PREVIOUS_AUGUST="XJL_SND_8";

	public static final String STR_CASH_STREAM_PREVIOUS_SEPTEMBER="XJL_SND_9";

	public static final String STR_CASH_STREAM_PREVIOUS_OCTOBER="XJL_SND_10";

	public static final String STR_CASH_STREAM_PREVIOUS_NOVEMBER="XJL_SND_11";

	public static final String STR_CASH_STREAM_PREVIOUS_DECEMBER="XJL_SND_12";

	public static final String STR_CASH_STREAM_FUND_BACKFRONT="XJL_ZJHL";

	public static final String STR_CASH_STREAM_FUND_DEMAND="XJL_ZJXQ";

	public static final String STR_CASH_STREAM_LOAN_APPLY="XJL_DKSQYD";

	public static final String STR_CASH_STREAM_ANALYSIS="XJL_XJLFX";

	/* 现金流字段*/
	public static final String STR_CASH_STREAM_SURVEY_NO="JJNJ_ZB_ID";

	/**
	 * This serial key is plain ID, which eight more names share, among them STR_SURVEY_ID,
	 * STR_TID, STR_APPLY_ID, STR_CREDITINFO_CREDITID and STR_APPLY_LIST_SEARIALNO. JJNJ_ZB_ID,
	 * held by STR_CASH_STREAM_SURVEY_NO above, is also STR_ACQUSIT_ID and
	 * STR_ANNUALINSPECTION_MAIN_TABLE_ID.
	 */
	public static final String STR_CASH_STREAM_SERIAL_NO="ID";

	/**
	 * creditID and survey are lower-case or camel-case keys. creditID differs from ID and from
	 * zxID in both letters and case.
	 */
	public static final String STR_CREDIT_ID="creditID";

	public static final String STR_CREDIT_SURVEY_TYPE="survey";

	/**
	 * These map keys end in Map: zxpoMap, zxMap, zbMap, baseMap and ryxxMap. zxpoMap and zxMap
	 * share the zx start, but neither is a prefix of the other.
	 */
	public static final String STR_CREDIT_SPOUSE_MAP="zxpoMap";

	public static final String STR_CREDIT_APPLICANT_MAP="zxMap";

	public static final String STR_RSP_CREDIT_MODEL_ZB_MAP="zbMap";   //征信申请 zb表字段

	public static final String STR_RSP_CREDIT_MODEL_APPLICANT_BASE_MAP="baseMap";

	public static final String STR_RSP_CREDIT_MODEL_APPLICANT_MAP="ryxxMap"; //信调 家庭成员信息

	public static final String STR_SURVEY_SURVEY_DATE="DC_DCRQ";  // 调查日期

	public static final String STR_SURVEY_APPLY_ID="DC_SQID";    // 申请编号

	public static final String STR_SURVEY_PROCESS_ID="PROID"; // 流程编号

	/**
	 * DC_YSXJE is also STR_INSPECTION_ORIGINALCREDIT, and DC_YSXJE_JX, held by
	 * STR_SURVEY_ORIGINAL_CREDIT_PERFORMANCE, starts with it.
	 */
	public static final String STR_SURVEY_ORIGINALCREDIT="DC_YSXJE";   // 原授信额度

	public static final String STR_SURVEY_MORTGAGE="DC_JE_DY";   // 抵押

	public static final String STR_SURVEY_CREDIT="DC_JE_XY";   // 信用

	public static final String STR_SURVEY_GUARANTEE="DC_JE_DB";   // 担保

	/**
	 * DC_JE_SX is held three times: here, as STR_INSPECTION_SX_CREDITLINE and as STR_CREDIT_MONEY.
	 * DC_BZ_JE_SX and DC_ZH_JE_SX are separate keys.
	 */
	public static final String STR_SURVEY_CREDIT_LINE="DC_JE_SX";   // 授信额度

	/**
	 * Each RY_ person key here has a STR_FAMILY_ twin below: RY_AGE, RY_CARD_ID, RY_JKZK, RY_TEL,
	 * RY_XM, RY_JOB and RY_XL.
	 */
	public static final String STR_CREDITINVESTIGATION_AGE="RY_AGE";

	public static final String STR_CREDITINVESTIGATION_ID_NUM="RY_CARD_ID";

	public static final String STR_CREDITINVESTIGATION_HEALTH_CODE="RY_JKZK";

	public static final String STR_CREDITINVESTIGATION_PHONE="RY_TEL";

	public static final String STR_CREDITINVESTIGATION_NAME="RY_XM";

	public static final String STR_CREDITINVESTIGATION_JOB="RY_JOB";

	public static final String STR_CREDITINVESTIGATION_DEGREE_CODE="RY_XL";

	public static final String STR_BASICINFO_STATION_CODE="BS_GW";

	public static final String STR_INSPECTION_SX_CREDITLINE="DC_JE_SX";

	/**
	 * The survey staff keys use DC_ZC_ for the main checker and DC_XC_ for the assistant, each
	 * with XM, YGH and BJSJ tails. Each of the six texts is held again under an STR_INSPECTION_
	 * name.
	 */
	public static final String STR_SURVEY_INVESTIGATION_NAME="DC_XC_XM";  // 协查人

	public static final String STR_SURVEY_MASTERCHECK_NUMBER="DC_ZC_YGH";//主查工号

	public static final String STR_SURVEY_MAIN_SEARCH_NAME="DC_ZC_XM"; //主查人

	public static final String STR_SURVEY_INVESTIGATION_EMPLOYEE_NUMBER="DC_XC_YGH"; // 协查人工号

	public static final String STR_BASICINFO_USE_CREDIT_TIME="BS_YJYXSJ";

	/**
	 * DC_SQSXJE, DC_SQJGMC, DC_FPSJ, DC_SQCARD_ID and DC_SQXM also appear under STR_INSPECTION_
	 * names, so the survey and inspection constants address the same keys.
	 */
	public static final String STR_SURVEY_APPLICATION_CREDIT="DC_SQSXJE";

	public static final String STR_SURVEY_LOANTYPE_NAME="DC_SQTYPE_MC";

	public static final String STR_SURVEY_LOANTYPE_CODE="DC_SQTYPE";

	public static final String STR_SURVEY_CREDIT_INVESTIGATION_TYPE_NAME = "DC_DCTYPE_MC";

	public static final String STR_SURVEY_APPLICATION_INSTITUTION = "DC_SQJGMC";

	public static final String STR_SURVEY_INVESTIGATION_TIME = "DC_XC_BJSJ";

	public static final String STR_SURVEY_MAIN_CHECK_TIME = "DC_ZC_BJSJ";

	public static final String STR_SURVEY_APPLICANT_IDENTIFICATION_CARD = "DC_SQCARD_ID";

	public static final String STR_SURVEY_CREDIT_INVESTIGATION_TYPE_CODE = "DC_DCTYPE";

	public static final String STR_SURVEY_APPLICATION_TIME = "DC_FPSJ";

	public static final String STR_SURVEY_APPLICANT_NAME = "DC_SQXM";

	/**
	 * The credit-query type values are "1" for applicant, "2" for spouse and, in
	 * STR_CREDIT_QUERY_GUARANTEE_TYPE further down, "3" for guarantee. They are strings, so an int
	 * must be turned into text before comparison.
	 */
	public static final String STR_CREDIT_QUERY_APPLICANT_TYPE = "1";  

	public static final String STR_CREDIT_QUERY_SPOUSE_TYPE = "2";  

	public static final String STR_SURVEY_ACCEPTANCE_STATE_CODE = "DC_STATUS";

	public static final String STR_SURVEY_ACCEPTANCE_STATE_NAME = "DC_STATUS_MC";

	/**
	 * STR_SPECIAL_MACHINE_LOAN_TYPE and STR_SPECIAL_WORKER_LOAN_TYPE reuse "1" and "2", the same
	 * texts as many other code constants, so the value alone does not show which set it came from.
	 */
	public static final String STR_SPECIAL_MACHINE_LOAN_TYPE = "1"; // 农机贷

	public static final String STR_SPECIAL_WORKER_LOAN_TYPE = "2"; // 加工贷

	/**
	 * The position codes take the form group, underscore, item. The groups are "1_11" to "1_15";
	 * "2_21" to "2_25" plus "2_1" to "2_6"; "3_31" to "3_34"; "4_41" to "4_43"; and "5_51". "2_2"
	 * is itself a code, yet startsWith("2_2") also matches "2_21" to "2_25", so compare with
	 * equals. The group digit matches the trailing digit of the NJSR and SXED keys that share a
	 * subject, as "4_41" does with NJSR4 under HIGH_POSITION.
	 */
	public static final String STR_VICE_PRESIDENT = "1_12";  // 副行长

	public static final String STR_SECOND_PRESIDENT = "1_13"; // 二级部门主任

	public static final String STR_DEPARTMENT_MANAGER = "1_14"; // 部门经理

	public static final String STR_OTHER_PERSONNEL = "1_15"; // 其他（1类人员）

	public static final String STR_HIGH_SCHOOL_SUPER_TEACHER = "2_21"; // 高中高级教师

	public static final String STR_PRIMARY_SCHOOL_SUPER_TEACHER = "2_22"; // 初中高级教师

	public static final String STR_HIGH_SCHOOL_SENIOR_TEACHER = "2_23"; // 高中中级教师

	public static final String STR_PRIMARY_SCHOOL_SENIOR_TEACHER = "2_24";// 初中中级教师
	
	public static final String STR_OTHER_TEACHER = "2_25"; // 其他（2类人员）

	public static final String STR_SPECIAL_SENIOR = "2_1"; // 高中及以上其他

	public static final String STR_SPECIAL_MIDDLE = "2_2"; // 初中

	public static final String STR_HIGH_POSITION_FIRST = "4_41"; // 县级

	public static final String STR_HIGH_POSITION_SECOND = "4_42"; // 乡镇

	public static final String STR_HIGH_POSITION_THIRD = "4_43"; // 村级

	public static final String STR_HIGH_INCOME_PARTNER = "5_51"; // 高收入人才高收入中介合伙人

	/**
	 * STR_PUBLIC_POSITION_ABOVE_ONE is "3_34", numbered after the three PUBLIC_POSITION codes
	 * "3_31" to "3_33" declared below it.
	 */
	public static final String STR_PUBLIC_POSITION_ABOVE_ONE = "3_34"; // 正科级及以上

	public static final String STR_PUBLIC_POSITION_FIRST = "3_31";

	public static final String STR_PUBLIC_POSITION_SECOND = "3_32";

	public static final String STR_PUBLIC_POSITION_THIRD = "3_33"; 

	/**
	 * These deposit-age codes run against their durations: "2_3" is three years, "2_4" two, "2_5"
	 * one and "2_6" under one. Sorting them ascending puts the longest duration first, so a larger
	 * code does not mean a longer deposit.
	 */
	public static final String STR_CLERK_ONE_YEAR = "2_5"; // 银行存款一年以上

	public static final String STR_CLERK_TWO_YEARS = "2_4"; // 银行存款两年以上

	public static final String STR_CLERK_THREE_YEARS = "2_3"; //  银行存款三年以上

	public static final String STR_CLERK_BELOW_ONE = "2_6"; // 银行存款不足一年

	/**
	 * These type values are single digits from "3" to "7". "3" also equals
	 * STR_CREDIT_QUERY_GUARANTEE_TYPE, so the value alone does not show which set it came from.
	 */
	public static final String STR_HIGH_TYPE="4"; // 高新

	public static final String STR_FARMER_SEPECIAL_TYPE="7"; // 总行的特殊

	public static final String STR_FARMER_STANDARD_TYPE="6"; // 中间业务的标准类

	public static final String STR_PRIVATE_TYPE="3";
	public static final String STR_SPECIAL_TYPE="5"; // 中间业务的特殊类
	/**
	 * DC_BZ_JE_SX is also STR_BZ_SURVEY_CREDIT_LINE. CW_SYZQYHJ_BQ is held only by
	 * STR_PRIVATE_OWNER_RIGHT.
	 */
	public static final String STR_STANDARD_CREDITLINE="DC_BZ_JE_SX";
	public static final String STR_PRIVATE_OWNER_RIGHT="CW_SYZQYHJ_BQ"; // 所有者权益合计（本期）

	/**
	 * SQ_CSJL is also STR_APPLY_LIST_FIRST_CHECK_CONCLUSION, and its _MC partner SQ_CSJL_MC is
	 * STR_APPLY_LIST_FIRST_CHECK_CONCLUSION_NAME.
	 */
	public static final String STR_FIRST_CHECK_RESULT = "SQ_CSJL";  // 初审结论

	/**
	 * The failing first-check code is the string "0". "0".equals(x) returns false for a null x
	 * without throwing, and an int 0 must be turned into text first.
	 */
	public static final String STR_FIRST_CHECK_CONCLUSION_FAIL_CODE = "0"; // 初审结论不通过的数据字典结论为退回

	public static final String STR_FIRST_CHECK_FAIL_STATEMENT = "SQ_CSWTFYY";  // 初审未通过原因

	public static final String STR_FIRST_MANUAL_STATEMENT = "SQ_RGZR_SM";

	public static final String STR_COLLATERAL_OWNER="DC_DYW_SYR";

	public static final String STR_INSPECTION_EVALUATION="SQPDJG"; //评定结果

	/**
	 * The approval keys use DC_SP_ for opinion, category, status and conclusion, and DC_SPR_ for
	 * signature, person and role. DC_SP_ is not a prefix of the DC_SPR_ keys, because the letter
	 * after DC_SP differs.
	 */
	public static final String STR_APPROVAL_OPINION="DC_SP_YJ"; //审批意见

	public static final String STR_APPROVAL_SIGNATURE="DC_SPR_QM"; //审批签名

	public static final String STR_APPROVAL_PERSON="DC_SPR_XM";

	public static final String STR_APPROVAL_ROLE="DC_SPR_JS";

	public static final String STR_APPROVAL_CATEGORY="DC_SP_LB";

	public static final  String STR_APPROVAL_STATUS="DC_SP_ZT";  //审批状态

	/**
	 * DC_BJ_SJ has an underscore inside, unlike the BJSJ tails of DC_ZC_BJSJ and DC_XC_BJSJ, so
	 * endsWith("BJSJ") does not match it.
	 */
	public static final  String STR_APPROVAL_FINISH="DC_BJ_SJ";  // 结束日期

	public static final  String STR_ACQUSIT_ID="JJNJ_ZB_ID";

	public static final  String STR_SURVEY_ID="ID";

	public static final  String STR_RESULTS_APPROVAL="DC_SP_JL"; //审批结论

	public static final  String STR_APPROVE_SURVEY_NO="DCB_ZB_ID"; //审批编号

	/**
	 * SERIALNO differs by one letter from the SEARIALNO held by other constants, so the two never
	 * match. SURVEYNO sits beside it as a separate upper-case key.
	 */
	public static final  String STR_CREDIT_SURVEY_APPLY_NO="SERIALNO"; // 申请编号

	public static final  String STR_CREDIT_SURVEY_NO="SURVEYNO"; // 调查编号

	public static final  String STR_CREDIT_SURVEY_CHANGEID="CHANGEID"; // 是否变更标识

	/**
	 * SXBG_ID is also held by STR_CREDIT_GUAR_MORT_CHANGE_ID and STR_CREDIT_RESULT_CHANGE_ID.
	 * CHANGEID, without the SXBG_ part, is a separate key.
	 */
	public static final  String STR_APPROVE_CHANGE_SURVEY_NO="SXBG_ID"; //审批变更编号

	public static final  String STR_GUAR_MORT_SURVEY_ID="DCB_ZB_ID";

	public static final  String STR_ASSETS_DEBT_SURVEY_ID="DCB_ZB_ID";

	public static final  String STR_CREDIT_GUAR_MORT_CHANGE_ID="SXBG_ID";

	public static final  String STR_CREDIT_RESULT_CHANGE_ID="SXBG_ID";

	/**
	 * The three page-total keys are capitalised words ending in PageTotal, and none is a prefix of
	 * another.
	 */
	public static final String STR_FINISHEDDATAACQUISITIONPAGETOTAL="FinishedDataAcquisitionPageTotal";

	public static final String STR_APPLYPAGETOTAL="ApplyPageTotal";

	public static final String STR_SURVEYPAGETOTAL="SurveyPageTotal";

	public static final String STR_IMEI="IMEM";

	/**
	 * KHJL is the tail of SX_TH_KHJL, so endsWith("KHJL") matches both. SXJL is the start of
	 * SXJL_TEL and SXJL_QMID, so startsWith("SXJL") matches all three.
	 */
	public static final String STR_ROLE_KHJL="KHJL"; //申请

	public static final String STR_ROLE_SXJL="SXJL"; //定调查

	public static final String STR_ROLE_CODE="JSBH";

	public static final String STR_ROLE_NAME="JSMC";

	public static final String STR_REG_CODE="reg_code"; // 补全资料  编辑基本信息采集页面标识

	public static final String STR_TID="ID";

	/**
	 * STR_PRESIDENT is "1_11", the first of the "1_1x" position codes; the others, "1_12" to
	 * "1_15", are declared above.
	 */
	public static final String STR_PRESIDENT="1_11"; //行长

	/**
	 * STR_SALER_NAME holds YXXM, while STR_BASIC_SALER_NAME and STR_APPLY_LIST_SALER_NAME hold
	 * SQ_YXXM. The shorter text is the tail of the longer.
	 */
	public static final String STR_SALER_CODE="YGH"; // 营销人员工号

	public static final String STR_SALER_NAME="YXXM"; // 营销人员员工姓名

	public static final String STR_SALER_TEL="TEL"; // 营销人员电话号码

	public static final String STR_CREDITQUERY_SERIAL_NO="SQB_ZB_ID";

	public static final String STR_CREDITQUERY_CREDITID = "ID";

	/**
	 * JYCBHJTKZJQN pairs with JYCBHJTKZJQN_MC in STR_INSPECTION_CXPECOSTSHOUSEHOLDELYEAR_NM, and
	 * by constant name with the dictionary name cxpeCostsHouseholdELYear.
	 */
	public static final String STR_INSPECTION_CXPECOSTSHOUSEHOLDELYEAR="JYCBHJTKZJQN";  // 家庭的年支出情况

	// 颜色
	public static final int COLOR_BLACK = -13285023;
	/**
	 * The colours are stored as signed 32-bit ints, and each of the seven values is negative.
	 * Integer.toHexString shows the unsigned form, so code that prints or parses them as hex must
	 * allow for the sign bit.
	 */
	public static final int COLOR_BLUE = -12607234;
	public static final int COLOR_GRAY1 = -3355444;
	public static final int COLOR_GRAY2 = -4605511;
	public static final int COLOR_GREEN = -16743870;
	public static final int COLOR_ORIANGE = -160768;
	public static final int COLOR_YELLOW = -21501;

	// 结论类型
	public static final int INT_CONCLUS_CANCEL = 4;
	/**
	 * The conclusion codes are the ints 1 to 4, with CANCEL = 4 declared just above. They are
	 * declared in the order 4, 3, 1, 2, but each is distinct, so all four can label cases of one
	 * switch.
	 */
	public static final int INT_CONCLUS_INCREASE = 3;
	public static final int INT_CONCLUS_MAINTAIN = 1;
	public static final int INT_CONCLUS_REDUCTIONS = 2;

	/**
	 * These are length limits for text checks: 18 characters for an identity string and 11 for a
	 * phone string. String.length counts UTF-16 units, so a 17-character input fails an equality
	 * test against INT_IDNUMBER_LEN.
	 */
	public static final int INT_IDNUMBER_LEN = 18; // 身份证号长度
	public static final int INT_PHONE_NUMBER_LEN = 11; // 手机号长度

	public static final String STR_ADVICE = "SQ_SLYJ";
	public static final String STR_ANNUALINSPECTION_MAIN_TABLE_ID = "JJNJ_ZB_ID";
	/**
	 * DC_NSR is also STR_GUAR_INCOME.
	 */
	public static final String STR_ANNUAL_INCOME = "DC_NSR";
	public static final String STR_APPLICANT_ID_NUMBER = "SQR_KHH";
	public static final String STR_APPLY_ID = "ID";

	// 申请列表
	public static final String STR_APPLY_LIST_ACCEPTANCE_DATE = "SQ_SLRQ";
	/**
	 * The application-list keys start with SQ_, except PROID, ID, SEARIALNO and the value "1" of
	 * STR_APPLY_TEMP_SAVE. STR_APPLY_LIST_SEARIALNO holds ID and STR_APPLY_LIST_SERIAL_NUMBER
	 * holds SEARIALNO, so choose by value, not by name.
	 */
	public static final String STR_APPLY_LIST_ACCEPTORGAN_CODE = "SQ_SLJGM";
	public static final String STR_APPLY_LIST_ACCEPT_NAME = "SQ_SLXM";
	public static final String STR_APPLY_LIST_ACCEPT_NUM = "SQ_SLYGH";
	public static final String STR_APPLY_LIST_ACCEPT_ORGAN_NAME = "SQ_SLJGMC";
	public static final String STR_APPLY_LIST_ACCEPT_STATE = "SQ_SLZT";
	public static final String STR_APPLY_LIST_ACCEPT_STATE_NAME = "SQ_SLZT_MC";
	public static final String STR_APPLY_LIST_APPLY_CREDIT = "SQ_SQSXJE";
	public static final String STR_APPLY_LIST_COMPLETE_DATE = "SQ_SLWCRQ";
	public static final String STR_APPLY_LIST_CREDIT_CENTER_NAME = "SQ_SXZX_JGMC";
	public static final String STR_APPLY_LIST_CREDIT_DATE = "SQ_YXRQ";
	public static final String STR_APPLY_LIST_CREDIT_MANAGER_NAME = "SQ_SXJL_XM";
	public static final String STR_APPLY_LIST_CREDIT_MANAGER_NUM = "SQ_SXJL_YGH";
	public static final String STR_APPLY_LIST_CUSTOMER_IDCARD = "SQ_CARD_ID";
	public static final String STR_APPLY_LIST_CUSTOMER_NAMES = "SQ_XM";
	public static final String STR_APPLY_LIST_EXPECT_CREDIT_TIME = "SQ_YJYXSJ";
	public static final String STR_APPLY_LIST_FIRST_CHECK_CONCLUSION = "SQ_CSJL";
	public static final String STR_APPLY_LIST_FIRST_CHECK_CONCLUSION_NAME = "SQ_CSJL_MC";
	public static final String STR_APPLY_LIST_FORMER_CREDIT = "SQ_YSXJE";
	/**
	 * SQ_SQTYPE_MC is held here and by STR_APPLY_LOANTYPE_NAME, and SQ_SLRQ by both
	 * STR_APPLY_LIST_ACCEPTANCE_DATE and STR_APPLY_OPERATE_DATE.
	 */
	public static final String STR_APPLY_LIST_LOAN_NAME = "SQ_SQTYPE_MC";
	public static final String STR_APPLY_LIST_LOAN_TYPE = "SQ_SQTYPE";
	public static final String STR_APPLY_LIST_MARKET_APPLY_NAME = "SQ_SQSOURCE_MC";
	public static final String STR_APPLY_LIST_MARKET_APPLY_RESOURCE = "SQ_SQSOURCE";
	public static final String STR_APPLY_LIST_PROCESS_ID = "PROID";
	public static final String STR_APPLY_LIST_SALER_NAME = "SQ_YXXM";
	public static final String STR_APPLY_LIST_SALER_NUM = "SQ_YXYGH";
	public static final String STR_APPLY_LIST_SEARIALNO = "ID";
	public static final String STR_APPLY_LIST_SERIAL_NUMBER = "SEARIALNO";
	public static final String STR_APPLY_LIST_USE_TYPE = "SQ_YT";
	public static final String STR_APPLY_LOANTYPE_NAME = "SQ_SQTYPE_MC";
	public static final String STR_APPLY_OPERATE_DATE = "SQ_SLRQ";
	public static final String STR_APPLY_PROGRESS_PROCESS_ID = "PROID";
	public static final String STR_APPLY_SEARIALNO = "SEARIALNO";
	public static final String STR_APPLY_TEMP_SAVE = "1";

	// 经营信息（数据采集）
	public static final String STR_BASICINFO_AGRICULTURAL_MACHINERY_TOTALLOAN = "BS_NJZJK";
	/**
	 * The basic-info keys start with BS_, except DBTYPE, ID, VERSION and DCB_ZB_ID. The _BZ and
	 * _ZH forms of total assets, industry coefficient and liability ratio repeat the STANDARD and
	 * TRANS keys near the top of the class.
	 */
	public static final String STR_BASICINFO_ANNUAL_INCOME = "BS_JTNSR";
	public static final String STR_BASICINFO_ANNUAL_NET_PROFIT = "BS_NJLR";
	public static final String STR_BASICINFO_ANNUAL_SALES = "BS_NXS";
	public static final String STR_BASICINFO_APPLICATION = "BS_YT";
	public static final String STR_BASICINFO_APPLICATION_AMOUNT = "BS_SQJE";
	public static final String STR_BASICINFO_ASSET_LIABILITY_RATIO = "BS_ZFZL";
	public static final String STR_BASICINFO_ASSET_LIABILITY_RATIO_BZ = "BS_BZ_ZFZ";
	public static final String STR_BASICINFO_ASSET_LIABILITY_RATIO_ZH = "BS_ZH_ZFZ";
	public static final String STR_BASICINFO_BUSINESS_ORIENTATION_CODE = "BS_JYTX";
	public static final String STR_BASICINFO_CURRENTINDUSTRY_TYPE_CODE = "BS_HYBH";
	public static final String STR_BASICINFO_DOWNSTREAM_LOAN_RETURN_CODE = "BS_XY_HKHL";
	public static final String STR_BASICINFO_GROSS_LIABILITIES = "BS_ZFZ";
	public static final String STR_BASICINFO_GUARANTY = "DBTYPE";
	public static final String STR_BASICINFO_HOUSEHOLD_ANNUAL_EXPENDITURE = "BS_JTNZC";
	public static final String STR_BASICINFO_HOUSEHOLD_ANNUAL_NET_INCOME = "BS_JTNJSR";
	public static final String STR_BASICINFO_HOUSE_TYPE = "BS_FWTYPE";
	public static final String STR_BASICINFO_INDUSTRY_COEFFICIENT = "BS_HYXS";
	public static final String STR_BASICINFO_INDUSTRY_COEFFICIENT_BZ = "BS_BZ_HYXS";
	public static final String STR_BASICINFO_INDUSTRY_COEFFICIENT_ZH = "BS_ZH_HYXS";
	public static final String STR_BASICINFO_MAIN_PROJECT = "BS_JYXM";
	public static final String STR_BASICINFO_PEROID_YEARS = "BS_JYNX";
	public static final String STR_BASICINFO_POPULATION = "BS_RKZS";
	public static final String STR_BASICINFO_POSITIONAL_TITLES = "BS_ZC";
	public static final String STR_BASICINFO_PURCHASE_AGRICULTURAL_NAME = "BS_NJMC";
	public static final String STR_BASICINFO_RESIDENTIAL_ADDRESS = "BS_CZDZ";
	public static final String STR_BASICINFO_STATUS_DESCRIPTION = "BS_ZKMS";
	public static final String STR_BASICINFO_SURVEY_GRADE = "BS_CBTD";
	public static final String STR_BASICINFO_SURVEY_ID = "DCB_ZB_ID";
	public static final String STR_BASICINFO_TID = "ID";
	public static final String STR_BASICINFO_TOTAL_ASSETS = "BS_ZZC";
	public static final String STR_BASICINFO_TOTAL_ASSETS_BZ = "BS_BZ_ZZC";
	public static final String STR_BASICINFO_TOTAL_ASSETS_ZH = "BS_ZH_ZZC";
	public static final String STR_BASICINFO_UNIT_CLASS_CODE = "BS_DWLB";
	public static final String STR_BASICINFO_UNIT_ECONOMIC_SITUATION_CODE = "BS_DWJJQK";
	public static final String STR_BASICINFO_UPSTREAM_DEPENDENCE_SURVEY = "BS_SY_YLDFX";
	public static final String STR_BASICINFO_VERSON = "VERSION";
	public static final String STR_BASICINFO_VOCATIONAL_OUTLOOK_CODE = "BS_ZYQJ";
	public static final String STR_BASICINFO_WEIGHTED_STATE_CODE = "BS_DY_DYWJQZT";
	/**
	 * BS_ISBHZG shares its ISBHZG tail with SQ_ISBHZG, held by STR_BASIC_SELF_EMPLOYEE; they are
	 * separate keys.
	 */
	public static final String STR_BASICINFO_YES_OR_NO = "BS_ISBHZG";

	/**
	 * STR_BUSINESS_TYPE is "1" and STR_WORK_TYPE further down is "2".
	 */
	public static final String STR_BUSINESS_TYPE = "1";
	public static final String STR_BUY_CREDIT_MONEY = "SXED1";
	public static final String STR_CANCEL_APPLY_ID = "SQB_ZB_ID";
	public static final String STR_CLERK_CREDIT_MONEY = "SXED2";
	public static final String STR_COLLATERAL_STATUS = "DC_DYW_ZT";

	// 征信信息（数据采集）
	public static final String STR_CREDITINFO_ALREADY_QUERY = "1";
	/**
	 * These keys reuse ZX_SQSQM, ZX_SQSRQ and ZX_SQS from the credit-query and authorisation
	 * blocks below. ZX_SQS is a prefix of both ZX_SQSQM and ZX_SQSRQ, so only equals separates
	 * them. STR_CREDITINFO_ALREADY_QUERY just above is the value "1", not a key.
	 */
	public static final String STR_CREDITINFO_AUTHORIZATIONSIGNATURE = "ZX_SQSQM";
	public static final String STR_CREDITINFO_AUTHORIZEDSIGNATURE = "ZX_SQSRQ";
	public static final String STR_CREDITINFO_CREDITAUTHORIZATION = "ZX_SQS";
	public static final String STR_CREDITINFO_CREDITID = "ID";
	/**
	 * ZX_DATA and CXRQ are date keys by constant name. ZX_ISCHA is also
	 * STR_CREDITQUERY_CHECK_CODE.
	 */
	public static final String STR_CREDITINFO_CREDITTIME = "ZX_DATA";
	public static final String STR_CREDITINFO_CUSTOMERNAME = "KHXM";
	public static final String STR_CREDITINFO_CUSTOMERNUM = "KHH";
	public static final String STR_CREDITINFO_EMPLOYEENAME = "YGXM";
	public static final String STR_CREDITINFO_EMPLOYEENUM = "YGH";
	public static final String STR_CREDITINFO_ORGANIZATIONCODE = "JGM";
	public static final String STR_CREDITINFO_ORGANIZATIONNAME = "JGMC";
	public static final String STR_CREDITINFO_QUERYDATE = "CXRQ";
	public static final String STR_CREDITINFO_QUERYROLE = "CXJS";
	public static final String STR_CREDITINFO_QUERYSIGN = "ZX_ISCHA";

	// 征信系统用户
	public static final String STR_CREDITINQUIRYSYSTEM_CREDIT_PASSWROD = "ZXPASSWORD";
	public static final String STR_CREDITINQUIRYSYSTEM_CREDIT_USER = "ZXUSERNAME";
	public static final String STR_CREDITINQUIRYSYSTEM_EMPLOYEE_NAME = "XM";
	public static final String STR_CREDITINQUIRYSYSTEM_EMPLOYEE_NUMBER = "YGH";
	public static final String STR_CREDITINQUIRYSYSTEM_OPERATE_TIME = "OP_DATETIME";

	/**
	 * Several of these texts repeat earlier keys: BS_YT, BS_SQJE, BS_JYXM and BS_JYNX are also
	 * STR_BASICINFO_ names. BS_CZDZ is held by two names in this block and by
	 * STR_BASICINFO_RESIDENTIAL_ADDRESS.
	 */
	public static final String STR_CREDITINVESTIGATION_APPLICATION = "BS_YT";
	public static final String STR_CREDITINVESTIGATION_APPLICATION_AMOUNT = "BS_SQJE";
	public static final String STR_CREDITINVESTIGATION_BUSINESS_ADDRESS = "BS_CZDZ";
	public static final String STR_CREDITINVESTIGATION_CREDIT_INVESTIGATION_TEMPLATE_CODE = "DC_DCTYPE";
	public static final String STR_CREDITINVESTIGATION_OPERATING_ITEMS = "BS_JYXM";
	public static final String STR_CREDITINVESTIGATION_OPERATING_PERIOD = "BS_JYNX";
	public static final String STR_CREDITINVESTIGATION_RESIDENTIAL_ADDRESS = "BS_CZDZ";
	public static final String STR_CREDITINVESTIGATION_SEX_CODE = "RY_SEX";
	public static final String STR_CREDITINVESTIGATION_SURVEY_ID = "DCB_ZB_ID";

	// 征信查询
	public static final String STR_CREDITQUERY_ADVERSE_BALANCE = "ZX_FZC_JYX_BLYE";
	/**
	 * The credit-query keys start with ZX_. The overdue counts and amounts use YQJJ1 to YQJJ3 with
	 * _CS and _JE tails, so "ZX_FZX_FJYX_YQJJ" + n + "_JE" gives the amount keys for n from 1 to
	 * 3. The five-level keys are numbered differently: the first is ZX_FZC_JYX_WJFL with no digit,
	 * then WJFL2 and WJFL3. A loop that appends 1 to 3 misses the first key, and that key is also
	 * a prefix of the other two.
	 */
	public static final String STR_CREDITQUERY_AUDIT_CONCLUSION_CODE = "ZX_SJSHJL";
	public static final String STR_CREDITQUERY_CARD_ID = "ZX_CARD_ID";
	public static final String STR_CREDITQUERY_CHECK_CODE = "ZX_ISCHA";
	public static final String STR_CREDITQUERY_COMMERCIAL_ELSE_BALANCE = "ZX_ZC_JYX_THYE";
	/**
	 * ZX_ZC_JYX_THYE and ZX_ZC_JYX_WHYE differ in TH against WH, and the FJYX forms add an F, so
	 * the four balances are four distinct keys.
	 */
	public static final String STR_CREDITQUERY_COMMERCIAL_OUR_BALANCE = "ZX_ZC_JYX_WHYE";
	public static final String STR_CREDITQUERY_CREDIT_APPRAISE_CODE = "ZX_GRXYJLPJ";
	public static final String STR_CREDITQUERY_FIRST_AMOUNT = "ZX_FZX_FJYX_YQJJ1_JE";
	public static final String STR_CREDITQUERY_FIRST_TIMES = "ZX_FZX_FJYX_YQJJ1_CS";
	public static final String STR_CREDITQUERY_FIVE_LEVE_ONE = "ZX_FZC_JYX_WJFL";
	public static final String STR_CREDITQUERY_FIVE_LEVE_THREE = "ZX_FZC_JYX_WJFL3";
	public static final String STR_CREDITQUERY_FIVE_LEVE_TWO = "ZX_FZC_JYX_WJFL2";
	public static final String STR_CREDITQUERY_IMPOWER_PATH = "ZX_SQS";
	public static final String STR_CREDITQUERY_IMPOWER_SIGIN = "ZX_SQSQM";
	public static final String STR_CREDITQUERY_OVERDUE_REASON = "ZX_YQYYCS";
	public static final String STR_CREDITQUERY_SECOND_AMOUNT = "ZX_FZX_FJYX_YQJJ2_JE";
	public static final String STR_CREDITQUERY_SECOND_TIMES = "ZX_FZX_FJYX_YQJJ2_CS";
	public static final String STR_CREDITQUERY_THIRD_AMOUNT = "ZX_FZX_FJYX_YQJJ3_JE";
	public static final String STR_CREDITQUERY_THIRD_TIMES = "ZX_FZX_FJYX_YQJJ3_CS";
	public static final String STR_CREDITQUERY_UNCOMMERCIAL_ELSE_BALANCE = "ZX_ZC_FJYX_THYE";
	public static final String STR_CREDITQUERY_UNCOMMERCIAL_OUR_BALANCE = "ZX_ZC_FJYX_WHYE";
	public static final String STR_CREDITQUERY_VERSION = "VERSION";

	public static final String STR_CREDIT_BZ_COEFFICIENT = "DC_BZ_JE_CV";

	// 征信授权书
	public static final String STR_CREDIT_IMPOWER_APPLICANT_SIGIN_FILE = "ZX_SQSQM_SQR";
	/**
	 * The authorisation keys mix ZX_ keys with the lower-case base64, data and dateString; data is
	 * also STR_RSP_DATA. The signature-file keys grow from ZX_SQSQM: the spouse form adds _PO and
	 * the applicant form adds _SQR.
	 */
	public static final String STR_CREDIT_IMPOWER_APPLY_DATE = "dateString";
	public static final String STR_CREDIT_IMPOWER_DATE = "ZX_SQSRQ";
	public static final String STR_CREDIT_IMPOWER_IDCARD = "ZX_CARD_ID";
	public static final String STR_CREDIT_IMPOWER_SIGIN_BASECODE = "base64";
	public static final String STR_CREDIT_IMPOWER_SIGIN_FILE = "ZX_SQSQM";
	public static final String STR_CREDIT_IMPOWER_SIGIN_FILE_PATH = "data";
	public static final String STR_CREDIT_IMPOWER_SPOUSE_SIGIN_FILE = "ZX_SQSQM_PO";

	public static final String STR_CREDIT_MONEY = "DC_JE_SX";
	/**
	 * STR_CREDIT_QUERY_GUARANTEE_TYPE is "3", following "1" and "2" for applicant and spouse. HTML
	 * is an upper-case key held only here.
	 */
	public static final String STR_CREDIT_QUERY_GUARANTEE_TYPE = "3";
	public static final String STR_CREDIT_QUERY_REPOERT_DATA_HTML = "HTML";
	public static final String STR_CREDIT_ZH_COEFFICIENT = "DC_ZH_JE_CV";
	public static final String STR_CREIDT_IMPOWER_APPLY_ID = "SQB_ZB_ID";
	public static final String STR_CUSTOMER_NUMBER = "KHH";

	// 数据字典
	public static final String STR_DATA_DICT_BANKSTATES = "accountusage";
	/**
	 * These dictionary names are lower-case except insuranceState, and every name is matched
	 * exactly as written.
	 */
	public static final String STR_DATA_DICT_BUSINESS_ORIENTATION_CODE = "businessorientation";
	public static final String STR_DATA_DICT_CREDIT = "creditsituation";
	public static final String STR_DATA_DICT_GRADE = "grade";
	public static final String STR_DATA_DICT_INFO_WEIGHTED_STATE = "infoweightedstate";
	public static final String STR_DATA_DICT_INSURANCE = "insuranceState";
	public static final String STR_DATA_DICT_INTEGRITY_COMPLIANCE = "integritycompliance";
	public static final String STR_DATA_DICT_LABOUR_NUM = "labournum";
	public static final String STR_DATA_DICT_MANGER_POSITION = "mangerposition";
	public static final String STR_DATA_DICT_MARKETING_TYPE = "marketingtype";
	public static final String STR_DATA_DICT_PARTNERSHIP = "partnership";
	public static final String STR_DATA_DICT_PEOPLE_NUM = "peoplenum";
	public static final String STR_DATA_DICT_PERSONAL_CREDIT_RECORD = "personalcreditrecord";
	public static final String STR_DATA_DICT_POSITION = "post";
	public static final String STR_DATA_DICT_SALER = "saler";
	public static final String STR_DATA_DICT_SPECIAL_CUSTOMER_TYPE = "sepecialloan";
	public static final String STR_DATA_DICT_STATION = "station";
	public static final String STR_DATA_DICT_SURVEY_FARMER_HOUSE_TYPE = "farmerhousetype";
	public static final String STR_DATA_DICT_VOCATIONAL_OUTLOOK = "vocationaloutlook";

	/**
	 * DC_QX is upper-case. STR_CREDIT_DEADLINE holds the lower-case deadline, which is a different
	 * key.
	 */
	public static final String STR_DEADLINE = "DC_QX";
	/**
	 * Read as a java.text.DecimalFormat pattern, 0.00 always prints two decimals and at least one
	 * integer digit, with no grouping: 1234.5 gives 1234.50 and 0.5 gives 0.50. Rounding follows
	 * that class's default, HALF_EVEN.
	 */
	public static final String STR_DECIMAL_FORMAT_AMOUNT = "0.00"; // 金额显示格式

	// 家庭成员
	public static final String STR_FAMILY_APPLY_ID = "SQB_ZB_ID";
	/**
	 * The family-member keys are the RY_ set plus SQB_ZB_ID and JS. RY_HYZK appears only here, and
	 * RY_SEX also as STR_CREDITINVESTIGATION_SEX_CODE.
	 */
	public static final String STR_FAMILY_HEALTH_STATUS = "RY_JKZK";
	public static final String STR_FAMILY_MEMBER_AGE = "RY_AGE";
	public static final String STR_FAMILY_MEMBER_EDU = "RY_XL";
	public static final String STR_FAMILY_MEMBER_IDNUMBER = "RY_CARD_ID";
	public static final String STR_FAMILY_MEMBER_JOB = "RY_JOB";
	public static final String STR_FAMILY_MEMBER_JS = "JS";
	public static final String STR_FAMILY_MEMBER_MARITAL_STATUS = "RY_HYZK";
	public static final String STR_FAMILY_MEMBER_NAME = "RY_XM";
	public static final String STR_FAMILY_MEMBER_SEX = "RY_SEX";
	public static final String STR_FAMILY_MEMBER_TEL = "RY_TEL";

	public static final String STR_FIELD_SURVEY_BUSINESSVALUATION_CODE = "SD_JYDDC_JYPJ";
	public static final String STR_FIELD_SURVEY_FUNDING_GAPANALYSIS = "SD_DKYTFX";
	public static final String STR_FIELD_SURVEY_ID = "DCB_ZB_ID";
	public static final String STR_FIELD_SURVEY_REPAYMENT_SOURCE = "SD_HKLYFX";

	// 初审
	public static final String STR_FIRST_APPLICANT_BANKDATA_CHECK_CONCLUSION = "SQR_WHSJSHJL";
	/**
	 * The first-check keys come in applicant and spouse forms, SQR_ against PO_, with matching
	 * tails, as in SQR_WHSJSHJL and PO_WHSJSHJL. Both WHSJSHJL forms end with the text of
	 * STR_MYBANKDATA_MBDATAAUDITCON, and both BLYYCS forms end with the text of
	 * STR_MYBANKDATA_MBBADREASONS.
	 */
	public static final String STR_FIRST_APPLICANT_CREDIT_CONCLUSION = "SQR_ZX_SJSHJL";
	public static final String STR_FIRST_APPLICANT_CREDIT_OVERDU_STATEMENT = "SQR_ZX_YQYYCS";
	public static final String STR_FIRST_APPLY_BANKDATA_OPINION = "SQR_BLYYCS";
	public static final String STR_FIRST_APPLY_ID = "SQB_ZB_ID";
	/**
	 * STR_FIRST_CREDIT_INSTITUTION and STR_FIRST_CREDIT_INSTITUTION_CODE both hold SQ_SXZX_JGM.
	 * SQ_SXZX_JGMC, held by STR_APPLY_LIST_CREDIT_CENTER_NAME, extends it by one letter.
	 */
	public static final String STR_FIRST_CREDIT_INSTITUTION = "SQ_SXZX_JGM";
	public static final String STR_FIRST_CREDIT_INSTITUTION_CODE = "SQ_SXZX_JGM";
	public static final String STR_FIRST_PROGRESS_ID = "PROID";
	public static final String STR_FIRST_SPOUSE_BANKDATA_CHECK_CONCLUSION = "PO_WHSJSHJL";
	public static final String STR_FIRST_SPOUSE_BANKDATA_OPINION = "PO_BLYYCS";
	public static final String STR_FIRST_SPOUSE_CREDIT_CONCLUSION = "PO_ZX_SJSHJL";
	public static final String STR_FIRST_SPOUSE_CREDIT_OVERDU_STATEMENT = "PO_ZX_YQYYCS";
	public static final String STR_FIRST_TASK_ID = "TASKID";
	public static final String STR_FIRST_WORKER_NO = "YGH";

	// 生成征信授权书
	public static final String STR_GENERATE_CREDIT_IMPOWER_APLLY_OPERATE_DATE = "dateString";
	/**
	 * zxID, idcard, qm, type and imageURL are lower-case or camel-case keys, while the serial key
	 * SQB_ZB_ID is upper-case. type is also the text of STR_MENU_TYPE.
	 */
	public static final String STR_GENERATE_CREDIT_IMPOWER_CREDITID = "zxID";
	public static final String STR_GENERATE_CREDIT_IMPOWER_IDCARD = "idcard";
	public static final String STR_GENERATE_CREDIT_IMPOWER_SERIAL_NO = "SQB_ZB_ID";
	public static final String STR_GENERATE_CREDIT_IMPOWER_SIGN_PATH = "qm";
	public static final String STR_GENERATE_CREDIT_IMPOWER_TYPE = "type";
	public static final String STR_GENERATE_CREDIT_IMPOWER_URL = "imageURL";

	/**
	 * This is another path without the STR_PATH_ prefix, under /Sx_sxdcb_zbAction.
	 */
	public static final String STR_GET_APPROVAL_OPINION = "/Sx_sxdcb_zbAction/getApprovalOpinion";

	// 担保
	public static final String STR_GUARANTEE_AMOUNT = "DC_JE_DB";
	/**
	 * The guarantee keys are doubled: STR_GUARANTEE_NAME and STR_GUAR_NAME both hold DC_DB_MC, and
	 * STR_GUARANTEE_NOTES and STR_GUAR_NOTE both hold DC_DB_BZ. The phone, position and relation
	 * keys reuse RY_TEL, DC_ZYYW_ZW and DC_JKR_GX from other blocks.
	 */
	public static final String STR_GUARANTEE_NAME = "DC_DB_MC";
	public static final String STR_GUARANTEE_NOTES = "DC_DB_BZ";
	public static final String STR_GUAR_INCOME = "DC_NSR";
	public static final String STR_GUAR_NAME = "DC_DB_MC";
	public static final String STR_GUAR_NOTE = "DC_DB_BZ";
	public static final String STR_GUAR_PHONE = "RY_TEL";
	public static final String STR_GUAR_POSITION = "DC_ZYYW_ZW";
	public static final String STR_GUAR_RELATION = "DC_JKR_GX";

	/**
	 * HYLX is held only here; the dictionary name on industry type is industry_category.
	 */
	public static final String STR_INDUSTRY_CATEGORY = "HYLX";
	public static final String STR_INSPECION_APPLY_COURSE = "PROID";
	public static final String STR_INSPECION_APPLY_ID = "DC_SQID";

	// 稽核（数据采集）
	public static final String STR_INSPECTION_ACCOUNTCAPITALFLOW = "ZHZJLL";
	/**
	 * Many keys in this block come in code and _MC pairs, and the code key often lines up by
	 * constant name with an STR_DATA_DICT_SPOT_ dictionary name, as
	 * STR_INSPECTION_ACCOUNTCAPITALFLOW does with STR_DATA_DICT_SPOT_ACCOUNTCAPITALFLOW. A pair
	 * differs only by the _MC tail, so startsWith on the code key matches both.
	 */
	public static final String STR_INSPECTION_ACCOUNTCAPITALFLOW_NM = "ZHZJLL_MC";
	public static final String STR_INSPECTION_APPLICATIONINSTITUTION = "DC_SQJGMC";
	public static final String STR_INSPECTION_APPLICATIONTIME = "DC_FPSJ";
	/**
	 * SQ_ID is a separate key from DC_SQID and SQB_ZB_ID; none of the three equals another.
	 */
	public static final String STR_INSPECTION_APPLY_ID = "SQ_ID";
	public static final String STR_INSPECTION_ASSETLIABILITYRATIO = "ZCFZLQK";
	public static final String STR_INSPECTION_ASSETLIABILITYRATIO_NM = "ZCFZLQK_MC";
	public static final String STR_INSPECTION_BUSINESSADDRESS = "JYDZ";
	public static final String STR_INSPECTION_CHANGELOANUSAGE = "DKYTSFGB";
	public static final String STR_INSPECTION_CHANGELOANUSAGE_NM = "DKYTSFGB_MC";
	/**
	 * DK_JQRQ is held only here, while the other DK_ loan keys in this block repeat earlier names.
	 */
	public static final String STR_INSPECTION_CLEARDATE = "DK_JQRQ";
	public static final String STR_INSPECTION_COMPAREDPPDEBT = "FZJSQ";
	public static final String STR_INSPECTION_COMPAREDPPDEBT_NM = "FZJSQ_MC";
	public static final String STR_INSPECTION_COMPAREDPPERIODINVENTORY = "CHJSQ";
	public static final String STR_INSPECTION_COMPAREDPPERIODINVENTORY_NM = "CHJSQ_MC";
	public static final String STR_INSPECTION_CONTACTNUMBER = "TEL";
	public static final String STR_INSPECTION_CREDITAPPLICATION = "DC_SQSXJE";
	public static final String STR_INSPECTION_CREDITINSTITUTIONS = "DC_SXJGMC";
	public static final String STR_INSPECTION_CURRENTASSESSMENT = "BQPDJG";
	public static final String STR_INSPECTION_CURRENTASSESSMENT_NM = "BQPDJG_MC";
	public static final String STR_INSPECTION_CXPECOSTSHOUSEHOLDELYEAR_NM = "JYCBHJTKZJQN_MC";
	public static final String STR_INSPECTION_DB_CUSTOMERNAME = "DK_KHHM";
	public static final String STR_INSPECTION_DB_LOANACCOUNT = "DK_DKZH";
	public static final String STR_INSPECTION_DB_LOANAMOUNT = "DK_DKJE";
	public static final String STR_INSPECTION_DB_LOANBALANCE = "DK_DKYE";
	public static final String STR_INSPECTION_DB_LOANDATE = "DK_JKRQ";
	public static final String STR_INSPECTION_DB_MATURITYDATE = "DK_DQRQ";
	public static final String STR_INSPECTION_DEPOSITOVERPREVIOUSPER = "CKJSQ";
	public static final String STR_INSPECTION_DEPOSITOVERPREVIOUSPER_NM = "CKJSQ_MC";
	public static final String STR_INSPECTION_DEPUTYHEADNO = "JJNJ_FZZ_YGH";
	public static final String STR_INSPECTION_EXPLAINCHANGE = "JKRDQGS";
	public static final String STR_INSPECTION_FAMILYPERCAPITA = "JTRJSRQK";
	public static final String STR_INSPECTION_FAMILYPERCAPITA_NM = "JTRJSRQK_MC";
	public static final String STR_INSPECTION_FIXEDAMGPASTTHREEYEARS = "JSNGDZCQK";
	public static final String STR_INSPECTION_FIXEDAMGPASTTHREEYEARS_NM = "JSNGDZCQK_MC";
	public static final String STR_INSPECTION_FIXEDASSETSOVERPPERIOD = "GDZCJSQ";
	public static final String STR_INSPECTION_FIXEDASSETSOVERPPERIOD_NM = "GDZCJSQ_MC";
	public static final String STR_INSPECTION_GUARANTEECONDITIONEVALUAT = "DBZKZTPJ";
	public static final String STR_INSPECTION_GUARANTEECONDITIONEVALUAT_NM = "DBZKZTPJ_MC";
	public static final String STR_INSPECTION_GUARANTEECONDITIONGOOD = "CZNLQK";
	public static final String STR_INSPECTION_GUARANTEECONDITIONGOOD_NM = "CZNLQK_MC";
	public static final String STR_INSPECTION_GUARANTEEDCOMPENSATIONWILL_NM = "DBRDCYY_MC";
	public static final String STR_INSPECTION_GUARANTORCOMPENSATIONABILITY = "DBRDCNL";
	public static final String STR_INSPECTION_GUARANTORCOMPENSATIONABILITY_NM = "DBRDCNL_MC";
	/**
	 * CZDZ is the tail of SQ_CZDZ and BS_CZDZ, and JYDZ is the tail of SQ_JYDZ, so endsWith tests
	 * on the short keys also match the longer ones.
	 */
	public static final String STR_INSPECTION_HISBANKLOAN = "THDKYE";
	public static final String STR_INSPECTION_HOMEADDRESS = "CZDZ";
	public static final String STR_INSPECTION_INSPECTIONMAN = "JJNJ_CJ_XM";
	public static final String STR_INSPECTION_INTEGRITYCOLLATERAL = "DYWQK";
	public static final String STR_INSPECTION_INTEGRITYCOLLATERAL_NM = "DYWQK_MC";
	public static final String STR_INSPECTION_INVESTIGATIONEMPLOYEELNUMBER = "DC_XC_YGH";
	public static final String STR_INSPECTION_INVESTIGATIONNAME = "DC_XC_XM";
	public static final String STR_INSPECTION_INVESTIGATIONTIMELIMIT = "DC_XC_BJSJ";
	public static final String STR_INSPECTION_LORDNAME = "DC_ZC_XM";
	public static final String STR_INSPECTION_MAINSTAFFNUMBER = "DC_ZC_YGH";
	public static final String STR_INSPECTION_NETASSETSOPREPERIOD = "JZCJSQ";
	public static final String STR_INSPECTION_NETASSETSOPREPERIOD_NM = "JZCJSQ_MC";
	public static final String STR_INSPECTION_OPERATINGACTIVITIES = "SCJYHDSFFSXZBH";
	public static final String STR_INSPECTION_OPERATINGACTIVITIES_NM = "SCJYHDSFFSXZBH_MC";
	public static final String STR_INSPECTION_REALIZATIONABILITY = "BXNLQK";
	public static final String STR_INSPECTION_REALIZATIONABILITY_NM = "BXNLQK_MC";
	public static final String STR_INSPECTION_RECEIVABLESOPREVIOUSPERIOD = "YSKJSQ";
	public static final String STR_INSPECTION_RECEIVABLESOPREVIOUSPERIOD_NM = "YSKJSQ_MC";
	public static final String STR_INSPECTION_SALESINCOMELEVELSCOMPAREDLASTYEAR = "SXHSRSPJQN";
	public static final String STR_INSPECTION_SALESINCOMELEVELSCOMPAREDLASTYEAR_NM = "SXHSRSPJQN_MC";
	public static final String STR_INSPECTION_SALESPAYMENTCOLLECTION = "XSJHKHLSFZC";
	public static final String STR_INSPECTION_SALESPAYMENTCOLLECTION_NM = "XSJHKHLSFZC_MC";
	public static final String STR_INSPECTION_SERIALNO = "DCB_ZB_ID";
	public static final String STR_INSPECTION_SIGN_ID = "QMID";
	public static final String STR_INSPECTION_STRONGWILLINGNESSREPAY = "JKRNLQK";
	public static final String STR_INSPECTION_STRONGWILLINGNESSREPAY_NM = "JKRNLQK_MC";
	/**
	 * ZMDCSFR has no _MC partner, unlike most keys in this block.
	 */
	public static final String STR_INSPECTION_SURVEYRESPONDENTS = "ZMDCSFR";
	public static final String STR_INSPECTION_WITHDRAWALCIRCULATION = "HKHLQK";
	public static final String STR_INSPECTION_WITHDRAWALCIRCULATION_NM = "HKHLQK_MC";

	/**
	 * DC_DY_BZ is also STR_MORT_NOTE.
	 */
	public static final String STR_MORTGAGE_NOTES = "DC_DY_BZ";

	// 我行数据
	public static final String STR_MYBANKDATA_APPLIAVERAGEDAILYBALANCE = "CKRJYE";
	/**
	 * The bank-data keys come in applicant and spouse forms, the spouse key adding _PO, as CKRJYE
	 * and CKRJYE_PO do. The applicant key is a prefix of its spouse form, so startsWith cannot
	 * split them.
	 */
	public static final String STR_MYBANKDATA_APPLIBADRECORD = "BLCS";
	public static final String STR_MYBANKDATA_APPLIBLACKLIST = "HMD";
	public static final String STR_MYBANKDATA_APPLICOURTPRO = "FYSS";
	public static final String STR_MYBANKDATA_APPLIDEPOSITTIMEMONEY = "CKSJYE";
	public static final String STR_MYBANKDATA_APPLIGUARANTEEBAD = "DBBL";
	public static final String STR_MYBANKDATA_APPLINONPERRECINTABLE = "BNBLDK";
	public static final String STR_MYBANKDATA_APPLIORICREAMOUNT = "YSXJE";
	public static final String STR_MYBANKDATA_APPLIOUTPERRECOUTTABLE = "BWBLDK";
	public static final String STR_MYBANKDATA_COWITHMB = "YWHHZGX";
	public static final String STR_MYBANKDATA_CREDITRISKEARWARN = "XDFXYJ";
	/**
	 * The six JYXYQMX keys carry the digits 1 to 6 in step with their names ONE to SIX, so
	 * "JYXYQMX" + n gives them for n from 1 to 6.
	 */
	public static final String STR_MYBANKDATA_DAYFIVE = "JYXYQMX5";
	public static final String STR_MYBANKDATA_DAYFOUR = "JYXYQMX4";
	public static final String STR_MYBANKDATA_DAYONE = "JYXYQMX1";
	public static final String STR_MYBANKDATA_DAYSIX = "JYXYQMX6";
	public static final String STR_MYBANKDATA_DAYTHREE = "JYXYQMX3";
	public static final String STR_MYBANKDATA_DAYTWO = "JYXYQMX2";
	public static final String STR_MYBANKDATA_EXTEGUA = "DWDB";
	public static final String STR_MYBANKDATA_FIVELEVELCLA = "SQWJFL";
	public static final String STR_MYBANKDATA_LASTCREDITNOTSU = "SCSXWCGYY";
	public static final String STR_MYBANKDATA_LASTDATE = "MBYXRQ";
	public static final String STR_MYBANKDATA_LASTTIMECREAPP = "SCSXSQSJ";
	public static final String STR_MYBANKDATA_LASTTIMEPRINLIQ = "MBDKBXJQRQ";
	public static final String STR_MYBANKDATA_LOANRECORD = "DKCS";
	public static final String STR_MYBANKDATA_LOCALPERINCOME = "DDRJSR";
	public static final String STR_MYBANKDATA_MBBADREASONS = "BLYYCS";
	public static final String STR_MYBANKDATA_MBDATAAUDITCON = "WHSJSHJL";
	/**
	 * SJYH and WSYH are also STR_INSPECTION_MOBILEBANKING and STR_INSPECTION_ONLINEBANK, and YSXJE
	 * above is shared with two STR_INSPECTION_ names.
	 */
	public static final String STR_MYBANKDATA_MOBILEBANK = "SJYH";
	public static final String STR_MYBANKDATA_MONELEBIL = "YJDF";
	public static final String STR_MYBANKDATA_MONWATERCHAR = "YJSF";
	public static final String STR_MYBANKDATA_ONLINEBANK = "WSYH";
	/**
	 * BWBLDK_BZ_OTHER is also held by STR_STANDARD_OTHER_LEND, and its ZH form differs only in
	 * that segment.
	 */
	public static final String STR_MYBANKDATA_OTHERBANKOUTPERRECOUTTABLE_BZ = "BWBLDK_BZ_OTHER";
	public static final String STR_MYBANKDATA_OTHERBANKOUTPERRECOUTTABLE_ZH = "BWBLDK_ZH_OTHER";
	public static final String STR_MYBANKDATA_POSMACHINE = "POS";
	public static final String STR_MYBANKDATA_PRESEAPICKUPINSP = "SQNJJJ";
	public static final String STR_MYBANKDATA_SPOUSEAVERAGEDAILYBALANCE = "CKRJYE_PO";
	public static final String STR_MYBANKDATA_SPOUSEBADRECORD = "BLCS_PO";
	public static final String STR_MYBANKDATA_SPOUSEBLACKLIST = "HMD_PO";
	public static final String STR_MYBANKDATA_SPOUSECOURTPRO = "FYSS_PO";
	public static final String STR_MYBANKDATA_SPOUSEDEPOSITTIMEMONEY = "CKSJYE_PO";
	public static final String STR_MYBANKDATA_SPOUSEGUARANTEEBAD = "DBBL_PO";
	public static final String STR_MYBANKDATA_SPOUSELIORICREAMOUNT = "YSXJE_PO";
	public static final String STR_MYBANKDATA_SPOUSENONPERRECINTABLE = "BNBLDK_PO";
	public static final String STR_MYBANKDATA_SPOUSEOUTPERRECOUTTABLE = "BWBLDK_PO";
	public static final String STR_MYBANKDATA_SYSAUDITCON = "XTSHJL";
	public static final String STR_MYBANKDATA_USECREDITAMOUNT = "YSYE";

	/**
	 * The data-collection cash-stream paths live under /Jjnj_Xjl, ending saveXjlValue and
	 * getXjlValue. STR_PATH_COMMIT_CREDIT_IMPOWER writes through doUpdateZxsqs, beside the
	 * toAddZxsqsJsp2 read path of STR_PATH_CREDIT_IMPOWER.
	 */
	public static final String STR_PATH_COMMIT_CASH_STREAM_ANALYSIS = "/Jjnj_Xjl/saveXjlValue"; // 提交现金流分析(数据采集)
	public static final String STR_PATH_COMMIT_CREDIT_IMPOWER = "/Sx_sxsqb_zbAction/doUpdateZxsqs"; // 提交征信授权书
	public static final String STR_PATH_GET_CASH_STREAM_ANALYSIS = "/Jjnj_Xjl/getXjlValue"; // 获取现金流分析(数据采集)
	public static final String STR_PATH_GET_CHECKCUSTMANAGER = "/Sx_sxsqb_zbAction/checkCustManager";
	/**
	 * STR_PATH_GET_CREDIT_REPORT holds the same path as STR_PATH_ACQUISIT_CREDIT_REPORT_QUERY.
	 */
	public static final String STR_PATH_GET_CREDIT_REPORT = "/jjnj_zx_cxAction/toAddZxviewJsp";
	/**
	 * The doing and done data-collection list paths sit under different action segments,
	 * /Sx_sxjyb_zbAction and /Jjnj_Sjcj.
	 */
	public static final String STR_PATH_GET_DOING_DATA_ACQUSIT_LIST = "/Sx_sxjyb_zbAction/doingGetAcquisitionTableList";
	public static final String STR_PATH_GET_DONE_DATA_ACQUSIT_LIST = "/Jjnj_Sjcj/doGetList";

	/**
	 * The two deadline spinner values are "1" and "2", again texts shared with many other code
	 * constants.
	 */
	public static final String STR_SPINNER_DEADLINE_LONG = "1";
	public static final String STR_SPINNER_DEADLINE_SET = "2";

	/**
	 * DC_YSXJE_JX extends DC_YSXJE by _JX. DC_ZH_JE_SX is also STR_ZH_SURVEY_CREDIT_LINE.
	 */
	public static final String STR_SURVEY_ORIGINAL_CREDIT_PERFORMANCE = "DC_YSXJE_JX";
	public static final String STR_TRANS_CREDITLINE = "DC_ZH_JE_SX";
	public static final String STR_WORK_TYPE = "2";

	/**
	 * BANK is an inner class rather than a static nested one, but each field is a compile-time
	 * constant, so code reads it as UIGlobalDef.BANK.NAME with no instance of either class. Each
	 * value is lower-case text ending in yyh, while the constant names are upper-case.
	 */
	public class BANK{

		public static final String CHSNCYYYH="chsncsyyh";

		public static final String DTNCSYYH="dtncsyyh";

		public static final String FNNCSYYH="fnncsyyh";

		public static final String HHNCSYYH="hhncsyyh";

		public static final String HZNCSYYH="hzncsyyh";

		public static final String SHYNCSYYH="shyncsyyh";

		public static final String SYNCSYYH="syncsyyh";
	}

	/**
	 * Like BANK, this inner class holds only constant fields, so they can label switch cases.
	 * BASE_ID is 0x1000, 4096 in decimal, so the spinner ids run from 4097 to 4103 and the
	 * edit-text ids from 4104 to 4110.
	 */
	public  class VIEW_ID{

		public static final int BASE_ID=0x1000;

		/**
		 * Each id is BASE_ID plus a distinct offset from 1 to 14, so no two collide. A new id
		 * needs BASE_ID + 15 or higher to stay distinct.
		 */
		public static final int TIME_SPINNER_MONEY = BASE_ID + 1;

		public static final int TIME_SPINNER_TUESDAY = BASE_ID + 2;

		public static final int TIME_SPINNER_WEDNESDAY = BASE_ID + 3;

		public static final int TIME_SPINNER_THURSDAY = BASE_ID + 4;

		public static final int TIME_SPINNER_FRIDAY = BASE_ID + 5;

		public static final int TIME_SPINNER_SATURDAY = BASE_ID + 6;

		public static final int TIME_SPINNER_SUNDAY = BASE_ID + 7;

		/**
		 * TIME_ET_TIME_ON_MONEY is BASE_ID + 8 = 4104, seven above TIME_SPINNER_MONEY at 4097.
		 * Each ET id stays seven above the spinner with the same day name, up to SUNDAY at 4103
		 * and 4110.
		 */
		public static final int TIME_ET_TIME_ON_MONEY = BASE_ID + 8;

		public static final int TIME_ET_TIME_ON_TUESDAY = BASE_ID + 9;

		public static final int TIME_ET_TIME_ON_WEDNESDAY = BASE_ID + 10;

		public static final int TIME_ET_TIME_ON_THURSDAY = BASE_ID + 11;

		public static final int TIME_ET_TIME_ON_FRIDAY = BASE_ID + 12;

		public static final int TIME_ET_TIME_ON_SATURDAY = BASE_ID + 13;

		/**
		 * TIME_ET_TIME_ON_SUNDAY, at 4110, is the highest id in this class.
		 */
		public static final int TIME_ET_TIME_ON_SUNDAY = BASE_ID + 14;
	}
}
