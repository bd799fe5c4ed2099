/*
 * Fetches and submits a loan's field inspection survey over HTTP, keeps a local database copy of
 * what it fetches, and reports each outcome to a registered listener. getSurveySpot posts a serial
 * number and, when the reply reports success, clears that serial number's rows in six local
 * tables. It then rebuilds one row per table from the reply's flat "data" object, pairing coded
 * answers with display text from XmlSpinnerUtils. commitSurveySpot flattens a FieldInspection and
 * its five sub-objects into one parameter map and posts it. Both reduce a reply to a type, a code
 * (0 success, 1 failure) and a message, delivered through mHandler; with no listener set, nothing
 * is delivered.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditRating;
import com.torronia.mobile.credit.manager.domain.FieldInspection;
import com.torronia.mobile.credit.manager.domain.FinancialAnalysis;
import com.torronia.mobile.credit.manager.domain.GuaranteeAnalysis;
import com.torronia.mobile.credit.manager.domain.NonFinancialAnalysis;
import com.torronia.mobile.credit.manager.domain.RiskAssessmentControl;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 现场调查表
 */
public class FieldInspectionModule extends Module{
	/**
	 * Tag for the LogUtils debug line that prints the raw fetch response.
	 */
	private static final String TAG = "FieldInspectionModule";
	
	/** 获取现场调查表*/
	public static final int INT_GET_SURVEYSPOT_CONTROL_RESULT = 1;
	
	/** 提交现场调查表*/
	public static final int INT_COMMIT_SURVEYSPOT_CONTROL_RESULT = 2;
	
	/**
	 * Used for string resources, for the progress dialog and as the context handed to
	 * HandleExceptionMsg; it is held for the module's whole lifetime.
	 */
	private Context  mContext;
	/**
	 * The no-argument Handler binds to the Looper of the thread running the constructor. Every
	 * listener callback is posted through it, so callbacks run on that thread whichever thread the
	 * HTTP callbacks arrive on.
	 */
	private Handler  mHandler 			   = new Handler();
	/**
	 * Receives result events; while it is null, both onMessage overloads post nothing.
	 */
	private ModuleEventListener  mListener;

	/**
	 * Must run on a thread that has a Looper, because the mHandler field initializer needs one at
	 * construction.
	 */
	public FieldInspectionModule(Context context) {
		this.mContext = context;
	}
	
	/**
	 * May be set or replaced at any time; the null check happens when a result is reported, not
	 * when a request starts.
	 */
	public void setListener(ModuleEventListener listener) {
		this.mListener = listener;
	}
	
	/**
	 * 获取现场调查表
	 * @return void 
	 * @param serialNo
	 */
	public void getSurveySpot(final String serialNo) {
		// The request is built and sent inside the callback that ProgressDialogHelper runs while
		// it shows the loading message; the dialog itself is managed by that helper.
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
		        // LinkedHashMap keeps insertion order, so the logged parameter list matches the
		        // order of the puts.
		        Map<String, Object> params = new LinkedHashMap<String, Object>();
		        // The same serialNo is the key of the server request and of every local delete and
		        // insert below.
		        params.put("JJNJ_ZB_ID", serialNo);
				MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Xcjyb/getMobileXcjyb");
				MainApp.mLogger.debug("params:" + params.toString());
				try{
					// Posts with the app-wide timeout and shared preferences; the helper answers
					// through onSuccess with the response body or through onError for transport
					// failures.
					HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Xcjyb/getMobileXcjyb", params, new HttpClientHelper.HttpRequestListener() {
						// result is either null or a body expected to be JSON text; both cases are
						// handled below.
						public void onSuccess(Object result) {
							MainApp.mLogger.debug("result" + result);
							//获取resmsg,res
				            String    resmsg      = "";
				            // This -1 never reaches the listener: the null branch and the JSON
				            // error branch return early, and otherwise the success check always
				            // sets res to 0 or 1.
				            int       res         = -1;
				            
				            //请求返回值为空
				            if(result == null){ 
				                // A null body counts as failure (code 1), with the generic
				                // request-failed text as the message.
				                resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
				                onMessage(INT_GET_SURVEYSPOT_CONTROL_RESULT, 1, resmsg);
				                return;
				            }
				            //请求返回值非空
				            try{
				                // Malformed text throws here, before any local rows are deleted,
				                // so a bad body leaves the stored survey untouched.
				                JSONObject jsonObject = new JSONObject(result.toString());
				                LogUtils.LOGD(TAG, "result = " + result);
				                //获取resmsg,res
				                res = jsonObject.optString("success").equals("true")? 0 : 1;
				                // optString yields "" when "msg" is absent, so the listener never
				                // receives a null message on this path.
				                resmsg = jsonObject.optString("msg");
				                
				                //res=0:获取成功
				                if(res == 0){ 
				                	// One entity per local table; each is filled from the same
				                	// flat JSON object and tied to serialNo.
				                	FieldInspection surveySpot; 
				                	NonFinancialAnalysis nonFinancialAnalysis; 
				        			  /**借款人/共同还款人基本情况*/
				                	FinancialAnalysis financialAnalysis; //借款人/共同还款人财务分析
				                	CreditRating  creditRating; //信用等级评定测算表
				                	GuaranteeAnalysis guaranteeAnalysis; //保证/抵押/质押分析
				                	RiskAssessmentControl riskAssessmentControl; //风险评估及控制措施
				                	//将原本地现场调查表删除
				                    MainApp.mDBMgr.gettSurveySpot().delete(null,"serialNo",serialNo);
				                    MainApp.mDBMgr.gettNonFinancialAnalysisBorrower().delete(null,"serialNo",serialNo);
			        				MainApp.mDBMgr.gettBorrowerFinancialAnalysis().delete(null, "serialNo", serialNo);
			        				MainApp.mDBMgr.gettCreditRating().delete(null, "serialNo", serialNo);
			        				MainApp.mDBMgr.gettGuaranteeAnalysis().delete(null, "serialNo", serialNo);
			        				MainApp.mDBMgr.gettRiskAssessmentControl().delete(null, "serialNo", serialNo);
				                	//将返回json的data数据存至本地数据库
			        				org.json.JSONObject jsonSurveySpot = jsonObject.optJSONObject("data");
				                    if(jsonSurveySpot!=null){
				                		//1:JJNJ_ZB
				                		surveySpot =new FieldInspection();
				                		// serialNo comes from the request, not the response, so
				                		// every inserted row links back to the caller's key.
				                		surveySpot.setSerialNo(serialNo);
				                		// The server's ID becomes tid, which commitSurveySpot
				                		// later tests to choose insert or update. VERSION is kept
				                		// so it can be sent back on commit. A missing ID stores
				                		// "".
				                		surveySpot.setTid(jsonSurveySpot.optString("ID"));
				                		surveySpot.setVersion(jsonSurveySpot.optString("VERSION"));
				                		MainApp.mDBMgr.gettSurveySpot().insert(surveySpot);
				                		
				                		//2:借款人/共同还款人基本情况,非财务分析BORROWER
				                		nonFinancialAnalysis =new NonFinancialAnalysis();
				                		nonFinancialAnalysis.setSerialNo(serialNo);
				                		nonFinancialAnalysis.setWhetherBorrowOthers(jsonSurveySpot.optString("JKRSFMM"));
				                		// Each coded answer is stored raw, then its display text
				                		// is looked up by spinner name and code. A field missing
				                		// from the JSON stores "" as its code, and that "" is what
				                		// gets looked up.
				                		nonFinancialAnalysis.setWhetherBorrOthName(XmlSpinnerUtils.getDesByCode("whetherBorrowOthers",nonFinancialAnalysis.getWhetherBorrowOthers()));
				                		nonFinancialAnalysis.setChangeLoanUsage(jsonSurveySpot.optString("DKYTSFGB"));
				                		nonFinancialAnalysis.setChangeLoanUsName(XmlSpinnerUtils.getDesByCode("changeLoanUsage",nonFinancialAnalysis.getChangeLoanUsage()));
				                		nonFinancialAnalysis.setOperatingActivities(jsonSurveySpot.optString("SCJYHDSFFSXZBH"));
				                		nonFinancialAnalysis.setOperatingActName(XmlSpinnerUtils.getDesByCode("operatingActivities", nonFinancialAnalysis.getOperatingActivities()));
				                		nonFinancialAnalysis.setSalesPaymentCollection(jsonSurveySpot.optString("XSJHKHLSFZC"));
				                		nonFinancialAnalysis.setSalesPaymentCollName(XmlSpinnerUtils.getDesByCode("salesPaymentCollection", nonFinancialAnalysis.getSalesPaymentCollection()));
				                		nonFinancialAnalysis.setHeavyLosses(jsonSurveySpot.optString("JKRDWTZYWZSZDSS"));
				                		nonFinancialAnalysis.setHeavyLosName(XmlSpinnerUtils.getDesByCode("heavyLosses", nonFinancialAnalysis.getHeavyLosses()));
				                		nonFinancialAnalysis.setFamilyMisfortune(jsonSurveySpot.optString("JKRJTYWZDBG"));
				                		nonFinancialAnalysis.setFamilyMisfortName(XmlSpinnerUtils.getDesByCode("familyMisfortune", nonFinancialAnalysis.getFamilyMisfortune()));
				                		nonFinancialAnalysis.setBorrowedUsury(jsonSurveySpot.optString("JKRSFJRGLD"));
				                		nonFinancialAnalysis.setBorrowedUsName(XmlSpinnerUtils.getDesByCode("borrowedUsury", nonFinancialAnalysis.getBorrowedUsury()));
				                		nonFinancialAnalysis.setLoanShark(jsonSurveySpot.optString("JKRSFFFGLD"));
				                		nonFinancialAnalysis.setLoanSharkName(XmlSpinnerUtils.getDesByCode("loanShark", nonFinancialAnalysis.getLoanShark()));
				                		nonFinancialAnalysis.setOftenLoseContact(jsonSurveySpot.optString("JKRSFJCSQLX"));
				                		nonFinancialAnalysis.setOftenLoseContName(XmlSpinnerUtils.getDesByCode("oftenLoseContact", nonFinancialAnalysis.getOftenLoseContact()));
				                		nonFinancialAnalysis.setUnableResumeNormalOperation(jsonSurveySpot.optString("ZSZRZH"));
				                		nonFinancialAnalysis.setUnableResumeNormalOperName(XmlSpinnerUtils.getDesByCode("unableResumeNormalOperation", nonFinancialAnalysis.getUnableResumeNormalOperation()));
				                		nonFinancialAnalysis.setAdverseReflection(jsonSurveySpot.optString("JKRXY"));
				                		nonFinancialAnalysis.setAdverseRefleName(XmlSpinnerUtils.getDesByCode("adverseReflection", nonFinancialAnalysis.getAdverseReflection()));
				                		// Free-text explanation, so it is stored as sent with no
				                		// description lookup.
				                		nonFinancialAnalysis.setExplainChange(jsonSurveySpot.optString("JKRDQGS"));
				                		// Inserted only after every field is set, so the row is
				                		// written once and complete.
				                		MainApp.mDBMgr.gettNonFinancialAnalysisBorrower().insert(nonFinancialAnalysis);
				                		
				                		//3:借款人/共同还款人财务分析BORROWERFINANCIALANALYSIS
				                		financialAnalysis=new FinancialAnalysis();
				                    	financialAnalysis.setSerialNo(serialNo);
				                		// Same code-then-description pattern as the previous
				                		// table; each spinner name passed to getDesByCode matches
				                		// the field it describes.
				                		financialAnalysis.setNetAssetsOPrePeriod(jsonSurveySpot.optString("JZCJSQ"));
				                		financialAnalysis.setNetAssetsOPrePerName(XmlSpinnerUtils.getDesByCode("netAssetsOPrePeriod", financialAnalysis.getNetAssetsOPrePeriod()));
				                		financialAnalysis.setDepositOverPreviousPer(jsonSurveySpot.optString("CKJSQ"));
				                		financialAnalysis.setDepositOverPrePerName(XmlSpinnerUtils.getDesByCode("depositOverPreviousPer", financialAnalysis.getDepositOverPreviousPer()));
				                		financialAnalysis.setReceivablesOPreviousPeriod(jsonSurveySpot.optString("YSKJSQ"));
				                		financialAnalysis.setReceivablesOPrePerName(XmlSpinnerUtils.getDesByCode("receivablesOPreviousPeriod", financialAnalysis.getReceivablesOPreviousPeriod()));
				                		financialAnalysis.setComparedPPeriodInventory(jsonSurveySpot.optString("CHJSQ"));
				                		financialAnalysis.setComparedPPeriodInvName(XmlSpinnerUtils.getDesByCode("comparedPPeriodInventory", financialAnalysis.getComparedPPeriodInventory()));
				                		financialAnalysis.setFixedAssetsOverPPeriod(jsonSurveySpot.optString("GDZCJSQ"));
				                		financialAnalysis.setFixedAssetsOverPPerName(XmlSpinnerUtils.getDesByCode("fixedAssetsOverPPeriod", financialAnalysis.getFixedAssetsOverPPeriod()));
				                		financialAnalysis.setComparedPPDebt(jsonSurveySpot.optString("FZJSQ"));
				                		financialAnalysis.setComparedPPDebtName(XmlSpinnerUtils.getDesByCode("comparedPPDebt", financialAnalysis.getComparedPPDebt()));
				                		financialAnalysis.setSalesIncomeLevelsComparedLastYear(jsonSurveySpot.optString("SXHSRSPJQN"));
				                		financialAnalysis.setSalesIncomeLevelsComparedLastYearName(XmlSpinnerUtils.getDesByCode("salesIncomeLevelsComparedLastYear", financialAnalysis.getSalesIncomeLevelsComparedLastYear()));
				                		financialAnalysis.setCxpeCostsHouseholdELYear(jsonSurveySpot.optString("JYCBHJTKZJQN"));
				                		financialAnalysis.setCxpeCostsHouseholdELYearName(XmlSpinnerUtils.getDesByCode("cxpeCostsHouseholdELYear", financialAnalysis.getCxpeCostsHouseholdELYear()));
				                		financialAnalysis.setAccountCapitalFlow(jsonSurveySpot.optString("ZHZJLL"));
				                		financialAnalysis.setAccountCapitalFlowName(XmlSpinnerUtils.getDesByCode("accountCapitalFlow", financialAnalysis.getAccountCapitalFlow()));
				                		// Free-text assessment, stored without a lookup.
				                		financialAnalysis.setAnalysisDescriptionEvaluation(jsonSurveySpot.optString("CWZKBHGS"));
				                		MainApp.mDBMgr.gettBorrowerFinancialAnalysis().insert(financialAnalysis);
				                		
				                		//4:信用等级评定测算表CREDITRATING
				                		creditRating = new CreditRating();
				                		creditRating.setSerialNo(serialNo);
				                		creditRating.setAssetLiabilityRatio(jsonSurveySpot.optString("ZCFZLQK"));
				                		creditRating.setAssetLiabilityRatName(XmlSpinnerUtils.getDesByCode("assetLiabilityRatio", creditRating.getAssetLiabilityRatio()));
				                		creditRating.setFamilyPerCapita(jsonSurveySpot.optString("JTRJSRQK"));
				                		creditRating.setFamilyPerCapName(XmlSpinnerUtils.getDesByCode("familyPerCapita", creditRating.getFamilyPerCapita()));
				                		creditRating.setFixedAMGPastThreeYears(jsonSurveySpot.optString("JSNGDZCQK"));
				                		creditRating.setFixedAMGPastThreeYeName(XmlSpinnerUtils.getDesByCode("fixedAMGPastThreeYears", creditRating.getFixedAMGPastThreeYears()));
				                		creditRating.setWithdrawalCirculation(jsonSurveySpot.optString("HKHLQK"));
				                		creditRating.setWithdrawalCirName(XmlSpinnerUtils.getDesByCode("withdrawalCirculation", creditRating.getWithdrawalCirculation()));
				                		creditRating.setStrongWillingnessRepay(jsonSurveySpot.optString("JKRNLQK"));
				                		creditRating.setStrongWillingnessRepName(XmlSpinnerUtils.getDesByCode("strongWillingnessRepay", creditRating.getStrongWillingnessRepay()));
				                		creditRating.setGuaranteeConditionGood(jsonSurveySpot.optString("CZNLQK"));
				                		creditRating.setGuaranteeCondGoodName(XmlSpinnerUtils.getDesByCode("guaranteeConditionGood", creditRating.getGuaranteeConditionGood()));
				                		creditRating.setCurrentAssessment(jsonSurveySpot.optString("BQPDJG"));
				                		creditRating.setCurrentAssName(XmlSpinnerUtils.getDesByCode("currentAssessment", creditRating.getCurrentAssessment()));
				                		// The previous-period result gets no description lookup,
				                		// unlike the current assessment above.
				                		creditRating.setEvaluation(jsonSurveySpot.optString("SQPDJG"));
				                		MainApp.mDBMgr.gettCreditRating().insert(creditRating);
				                		
				                		//5:保证/抵押/质押分析GUARANTEEANALYSIS
				                		guaranteeAnalysis = new GuaranteeAnalysis();
				                		guaranteeAnalysis.setSerialNo(serialNo);
				                		guaranteeAnalysis.setGuaranteedCompensationWill(jsonSurveySpot.optString("DBRDCYY"));
				                		guaranteeAnalysis.setGuaranteedCompWillName(XmlSpinnerUtils.getDesByCode("guaranteedCompensationWill", guaranteeAnalysis.getGuaranteedCompensationWill()));
				                		guaranteeAnalysis.setGuaranteeConditionEvaluat(jsonSurveySpot.optString("DBZKZTPJ"));
				                		guaranteeAnalysis.setGuaranteeConditionEvalName(XmlSpinnerUtils.getDesByCode("guaranteeConditionEvaluat", guaranteeAnalysis.getGuaranteeConditionEvaluat()));
				                		guaranteeAnalysis.setIntegrityCollateral(jsonSurveySpot.optString("DYWQK"));
				                		guaranteeAnalysis.setIntegrityCollName(XmlSpinnerUtils.getDesByCode("integrityCollateral", guaranteeAnalysis.getIntegrityCollateral()));
				                		guaranteeAnalysis.setGuarantorCompensationAbility(jsonSurveySpot.optString("DBRDCNL"));
				                		guaranteeAnalysis.setGuarantorCompAbilityName(XmlSpinnerUtils.getDesByCode("guarantorCompensationAbility", guaranteeAnalysis.getGuarantorCompensationAbility()));
				                		guaranteeAnalysis.setDamageDescription(jsonSurveySpot.optString("DYWSHQK"));
				                		guaranteeAnalysis.setCollateralValue(jsonSurveySpot.optString("DYWSFZZ"));
				                		guaranteeAnalysis.setColValueName(XmlSpinnerUtils.getDesByCode("collateralValue", guaranteeAnalysis.getCollateralValue()));
				                		// Free text, stored as sent.
				                		guaranteeAnalysis.setImpairmentNote(jsonSurveySpot.optString("JZQKSM"));
				                		guaranteeAnalysis.setRealizationAbility(jsonSurveySpot.optString("BXNLQK"));
				                		guaranteeAnalysis.setRealAbilityName(XmlSpinnerUtils.getDesByCode("realizationAbility", guaranteeAnalysis.getRealizationAbility()));
				                		guaranteeAnalysis.setOtherInstructions(jsonSurveySpot.optString("QTSXSM"));
				                		guaranteeAnalysis.setSurveyRespondents(jsonSurveySpot.optString("ZMDCSFR"));
				                		MainApp.mDBMgr.gettGuaranteeAnalysis().insert(guaranteeAnalysis);
				                		
				                		//6:风险评估及控制措施RISKASSESSMENTCONTROL
				                		riskAssessmentControl = new RiskAssessmentControl();
				                		riskAssessmentControl.setSerialNo(serialNo);
				                		riskAssessmentControl.setMeasuresToPreventRisks(jsonSurveySpot.optString("FFFXCS"));
				                		riskAssessmentControl.setRiskExists(jsonSurveySpot.optString("CZFXQK"));
				                		// Last of the six inserts; nothing in this block returns
				                		// early, so when "data" is present all six tables receive
				                		// a row.
				                		MainApp.mDBMgr.gettRiskAssessmentControl().insert(riskAssessmentControl);
				                	}
				                }
				            }catch(JSONException e){
				                // Only the parse on the first line of the try can throw
				                // JSONException, since the opt* getters do not. The raw body
				                // becomes the failure message, and the type-and-code onMessage
				                // then checks it for the login-timeout text.
				                onMessage(INT_GET_SURVEYSPOT_CONTROL_RESULT, 1, result.toString());
				                e.printStackTrace();
				                return;
				            }
				            // Reached on both server success and server-reported failure; for a
				            // failure, the server's msg is passed on and checked for the
				            // login-timeout text.
				            onMessage(INT_GET_SURVEYSPOT_CONTROL_RESULT, res, resmsg);
						}
						
						// Transport-level failures bypass the code and message path and go to
						// HandleExceptionMsg through the handler.
						public void onError(int error, final String msg, final Throwable excption) {
							onMessage(mContext, msg, excption);
						}
					}, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				}catch(Exception e){
			        // Exceptions thrown while starting the request are written to both loggers;
			        // this path does not call onMessage.
			        MainApp.mLogger.error(e.getMessage());
			        LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
		        }
			}
		});
	}
	
	/**
	 * 提交现场调查表
	 * @param surveySpot
	 * @return void 
	 */
	public void commitSurveySpot(final FieldInspection surveySpot) {
		// Same dialog pattern as the fetch: the map is built and posted inside the helper's
		// callback.
		new ProgressDialogHelper(mContext).showProgressDialog("", mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
		        Map<String, Object> params = new LinkedHashMap<String, Object>();
				// IDU tells the server to insert (I) or update (U). A survey whose tid was fetched
				// as ID "abc" sends U; one with an empty tid, including one fetched without an ID,
				// sends I.
				if(Datautils.wrap(surveySpot.getTid()).isEmpty()){
			        params.put("IDU","I");     //新增
		        }else{
			        params.put("IDU","U");     //更新
		        }
		        // ID is sent in both cases, including the insert case.
		        params.put("ID", surveySpot.getTid());    //主键ID
		        // The foreign key comes from the ACQUISITNO shared preference, not from the survey
		        // object, so that preference must hold the right value before committing.
		        // getSurveySpot sends its serialNo under this same key.
		        params.put("JJNJ_ZB_ID",MainApp.getInstance().getSharePreferencesValue("ACQUISITNO"));	//外键
		        // Sends back the VERSION value that getSurveySpot stored.
		        params.put("VERSION", surveySpot.getVersion());	//vesion

		        // The five sub-objects are dereferenced without checks, so each must be non-null.
		        // A null one would throw here, before the try that wraps the HTTP call.
		        NonFinancialAnalysis borrowerDetail = surveySpot.getBorrower();
		        /**借款人/共同还款人基本情况*/
		        params.put("JKRSFMM",borrowerDetail.getWhetherBorrowOthers());					//	借款人是否帮他人担保、贷款等
		        params.put("DKYTSFGB",borrowerDetail.getChangeLoanUsage());						//	贷款用途是否改变		
		        params.put("SCJYHDSFFSXZBH",borrowerDetail.getOperatingActivities());				//	生产经营活动是否发生逆转		
		        params.put("XSJHKHLSFZC",borrowerDetail.getSalesPaymentCollection());			//	销售及回款水平是否正常		
		        params.put("JKRDWTZYWZSZDSS",borrowerDetail.getHeavyLosses());				//	借款人、个人合伙人、实际控制人是否出现数额较大或较频繁的资金周转、资金外借、非正常滞纳、拖欠他人货款、工资、欠息等现象,租金和工资				
		        params.put("JKRJTYWZDBG",borrowerDetail.getFamilyMisfortune());					//	借款人或个人合伙人、实际控制人家庭是否发生影响经营的重大变故，家庭是否发生影响经营或个人信用的重大变故		
		        params.put("JKRSFJRGLD",borrowerDetail.getBorrowedUsury());						//	借款人是否卷入高利贷		
		        params.put("JKRSFFFGLD",borrowerDetail.getLoanShark());							//	借款人是否分发高利贷	
		        params.put("JKRSFJCSQLX",borrowerDetail.getOftenLoseContact());				//	借款人是否经常失去联系		
		        params.put("ZSZRZH",borrowerDetail.getUnableResumeNormalOperation());					//	在所在社区中是否出现不能恢复正常经营的可能性	
		        params.put("JKRXY",borrowerDetail.getAdverseReflection());						//	借款人信用状况是否出现不良反映		
		        params.put("JKRDQGS",borrowerDetail.getExplainChange());						//	当前情况说明	

		        // Financial analysis fields, sent under the same keys the fetch reads them from.
		        FinancialAnalysis financialAnalysis = surveySpot.getFinancialAnalysis();
		        /**借款人/共同还款人财务分析*/
		        params.put("JZCJSQ",financialAnalysis.getNetAssetsOPrePeriod());	//	净资产较上期的变化		
		        params.put("CKJSQ",financialAnalysis.getDepositOverPreviousPer());						//	存款较上期的变化	
		        params.put("YSKJSQ",financialAnalysis.getReceivablesOPreviousPeriod());					//	应收款较上期的变化	
		        params.put("CHJSQ",financialAnalysis.getComparedPPeriodInventory());			//	存货（或销售收入）较上期的变化		
		        params.put("GDZCJSQ",financialAnalysis.getFixedAssetsOverPPeriod());					//	固定资产较上期的变化		
		        params.put("FZJSQ",financialAnalysis.getComparedPPDebt());						//	负债较上期的变化			
		        params.put("SXHSRSPJQN",financialAnalysis.getSalesIncomeLevelsComparedLastYear());				//	销售或收入水平较上年	
		        params.put("JYCBHJTKZJQN",financialAnalysis.getCxpeCostsHouseholdELYear());			//	经营成本和家庭开支较上年预计		
		        params.put("ZHZJLL",financialAnalysis.getAccountCapitalFlow());					        //	账户资金流水		
		        params.put("CWZKBHGS",financialAnalysis.getAnalysisDescriptionEvaluation());				//	财务状况变化规律分析与评估	

		        // Both the current and the previous rating results are sent, matching the two
		        // values stored on fetch.
		        CreditRating creditRating = surveySpot.getCreditRating();
		        /**信用等级评定测算表 */
		        params.put("ZCFZLQK",creditRating.getAssetLiabilityRatio());	//	资产负债率情况		
		        params.put("JTRJSRQK",creditRating.getFamilyPerCapita());				//	近三年家庭人均收入情况		
		        params.put("JSNGDZCQK",creditRating.getFixedAMGPastThreeYears());				//	近三年固定资产情况			
		        params.put("HKHLQK",creditRating.getWithdrawalCirculation());					//	还款货流情况			
		        params.put("JKRNLQK",creditRating.getStrongWillingnessRepay());				//	借款人自愿还款能力情况					
		        params.put("CZNLQK",creditRating.getGuaranteeConditionGood());				//	抵押或质押物或保证人担保条件或情况好			
		        params.put("BQPDJG",creditRating.getCurrentAssessment());				//	本期评定结果
		        params.put("SQPDJG",creditRating.getEvaluation());					//	上期评定结果
		        
		        // The free-text guarantee fields are sent alongside the coded ones, all as stored
		        // on the entity.
		        GuaranteeAnalysis guaranteeAnalysis =surveySpot.getAnalysis();
		        /**保证、抵押及质押分析 */
		        params.put("DBRDCYY",guaranteeAnalysis.getGuaranteedCompensationWill());				//	担保人代偿意愿	
		        params.put("DBZKZTPJ",guaranteeAnalysis.getGuaranteeConditionEvaluat());			//	担保综况状态评价	
		        params.put("DYWQK",guaranteeAnalysis.getIntegrityCollateral());						//	抵押物完好情况	
		        params.put("DBRDCNL",guaranteeAnalysis.getGuarantorCompensationAbility());			//	担保人代偿能力		
		        params.put("DYWSHQK",guaranteeAnalysis.getDamageDescription());						//	抵押物破损情况		
		        params.put("DYWSFZZ",guaranteeAnalysis.getCollateralValue());						//	抵押物是否升值			
		        params.put("JZQKSM",guaranteeAnalysis.getImpairmentNote());						//	减值情况说明	
		        params.put("BXNLQK",guaranteeAnalysis.getRealizationAbility());						//	变现能力情况	
		        params.put("QTSXSM",guaranteeAnalysis.getOtherInstructions());						//	其他事项说明	
		        params.put("ZMDCSFR",guaranteeAnalysis.getSurveyRespondents());					//	在面对面调查中，受访人表达情况			
		        
		        // Only the two free-text risk fields make up this section.
		        RiskAssessmentControl riskAssessmentControl = surveySpot.getControl();
		        /** 风险评估及控制措施*/
		        params.put("FFFXCS",riskAssessmentControl.getMeasuresToPreventRisks());			//	拟定防范风险措施					
		        params.put("CZFXQK",riskAssessmentControl.getRiskExists());					        //	可预见的风险及分析							

				// The full parameter map, including every survey answer, is written to the debug
				// log before posting.
				MainApp.mLogger.debug("URL:" + MainApp.URL + "/Jjnj_Xcjyb/doSave");
				MainApp.mLogger.debug("params:" + params.toString());
				try{
					// The reply is parsed like the fetch reply, but nothing is written to the
					// local database on commit.
					HttpClientHelper.httpPost(MainApp.URL + "/Jjnj_Xcjyb/doSave", params, new HttpClientHelper.HttpRequestListener() {
						public void onSuccess(Object result) {
							MainApp.mLogger.debug("result" + result);
							//获取resmsg,res
				            String    resmsg      = "";
				            int       res         = -1;
				            
				            //请求返回值为空
				            if(result == null){ 
				                // A null body is reported as a commit failure with the generic
				                // request-failed text.
				                resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
				                onMessage(INT_COMMIT_SURVEYSPOT_CONTROL_RESULT, 1, resmsg);
				                return;
				            }
				            //请求返回值非空
				            try{
				                JSONObject jsonObject = new JSONObject(result.toString());
				                //获取resmsg,res
				                res = jsonObject.optString("success").equals("true")? 0 : 1;
				                resmsg = jsonObject.optString("msg");
				            }catch(JSONException e){
				                // Unparseable replies are reported with the raw body as the
				                // message.
				                onMessage(INT_COMMIT_SURVEYSPOT_CONTROL_RESULT, 1, result.toString());
				                e.printStackTrace();
				                return;
				            }
				            // Passes the server's code and msg to the listener; a failure message
				            // is still checked for the login-timeout text.
				            onMessage(INT_COMMIT_SURVEYSPOT_CONTROL_RESULT, res, resmsg);
						}
						// Transport failures are routed to HandleExceptionMsg rather than reported
						// as code 1.
						public void onError(int error, final String msg, final Throwable excption) {
							onMessage(mContext, msg, excption);
						}
					}, MainApp.REQUEST_TIMEOUT, MainApp.getInstance().getSharedPreferences());
				}catch(Exception e){
			        // Start-up exceptions are logged to both loggers; this path does not call
			        // onMessage.
			        MainApp.mLogger.error(e.getMessage());
			        LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
		        }
			}
		});
	}	
	
	/**
	 * Posts one result to the listener on mHandler's thread. Only code 1 is logged and inspected.
	 * For example, with fres 1 and a message that contains the login-timeout resource text amid
	 * other words, the listener receives only that resource text. Code 0 passes the message
	 * unchanged.
	 */
	private void onMessage(final int type,final int fres,final String fresmsg) {
		if(mListener != null){
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// A code of 1 is logged as an error before any rewriting; code 0 is never
					// logged here.
					if(fres == 1){
				        MainApp.mLogger.error(fresmsg);
				        // A substring match, so the timeout text may sit anywhere in the server or
				        // raw message.
				        if(fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))){
					        mListener.onModulelEventMessage(type, fres, mContext.getResources().getString(R.string.msg_login_timeout));
					        return;
				        }
			        }
			        mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}
	}
		
	/**
	 * Handles transport errors: when a listener is registered, hands the message and throwable to
	 * HandleExceptionMsg on mHandler's thread, using the module's context; the listener itself is
	 * not called.
	 */
	private void onMessage(final Context context, final String msg, final Throwable e) { 
        if(mListener != null){
	        mHandler.post(new Runnable() {
		        @Override
		        public void run() {
			        HandleExceptionMsg.onMessage(context, msg, e);
		        }
	        });
        }
    }	
}
