/*
 * Fetches a credit conclusion record from the server for a DCB_ZB_ID and SXBG_ID pair, replaces
 * the locally stored copy, and reports the outcome to a registered listener. getCreditConclusion
 * shows a progress dialog whose action callback issues an HTTP GET. The success callback parses
 * the JSON reply, deletes the stored rows whose serialNo equals DCB_ZB_ID, maps the "data" object
 * onto a CreditConclusionInfo and inserts it. Both onMessage overloads post through mHandler and
 * do nothing while no listener is set, so setListener must be called before getCreditConclusion
 * for any result to be seen.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditConclusionInfo;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditConclusionModule extends Module {
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs the module; every listener callback is posted through it and runs on that thread.
	 */
	private Handler mHandler = new Handler();
	private ModuleEventListener mListener;
	private static final String TAG = CreditConclusionModule.class.getSimpleName();
	
	/** 获取授信结论 */
	public static final int INT_GET_CREDIT_CONCLUSION = 4;
	
	/**
	 * Used for the progress dialog, for the string resources in result messages, and as the
	 * context for exception display.
	 */
	private Context mContext;
	
	public CreditConclusionModule(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Both onMessage overloads check this field, so while it is null every result, including
	 * errors, is dropped without notice.
	 */
	public void setListener(ModuleEventListener mListener) {
		this.mListener = mListener;
	}
	
	/**
	 * 获取授信结论信息
	 * @param DCB_ZB_ID 基本信息id
	 * @param SXBG_ID 授信变更ID
	 */
	public void getCreditConclusion(final String DCB_ZB_ID ,final String SXBG_ID) {		
		// The request is not sent directly: it is built and sent inside the action callback handed
		// to the progress dialog.
		new ProgressDialogHelper(mContext)
				.showProgressDialog(
						"",
						mContext.getResources().getString(
								R.string.msg_loading),
						new ProgressDialogHelper.ProgressCallBack() {

							@Override
							public void action() {
								// LinkedHashMap keeps insertion order, so the parameters iterate,
								// and appear in the debug log, as IDU, DCB_ZB_ID, SXBG_ID.
								Map<String, Object> attr = new LinkedHashMap<String, Object>();
								attr.put("IDU", "I");
								attr.put("DCB_ZB_ID", DCB_ZB_ID);
								attr.put("SXBG_ID", SXBG_ID);			
								
								MainApp.mLogger.debug("URL:" + MainApp.URL+ "/Sx_sxdcb_zbAction/getCreditConclusionInfo");
								MainApp.mLogger.debug("params:" + attr.toString());

								// An exception thrown while starting the request is only logged
								// here; no onMessage call follows, so the listener gets no
								// callback for that case.
								try {
									HttpClientHelper.httpGet(MainApp.URL+ "/Sx_sxdcb_zbAction/getCreditConclusionInfo",attr,
											new HttpClientHelper.HttpRequestListener() {

												@Override
												public void onSuccess(Object result) {
													MainApp.mLogger.debug("result=" + result);
													int res;
													String resmsg;
													
													// A null response is reported as failure code 1 with
													// the request-failed resource message, and nothing
													// is parsed or stored.
													if (result == null) {
														resmsg = mContext.getResources().getString(
																R.string.msg_requst_fail);
														onMessage(INT_GET_CREDIT_CONCLUSION, 1, resmsg);
														return;
													}
													else {
														try {
														// Any JSONException from here on, such as a non-JSON
														// body or a missing "success", "msg" or "data" key,
														// goes to the catch below, which reports code 1 with
														// the raw response text.
														JSONObject jo = new JSONObject(result.toString());
														LogUtils.LOGD(TAG, "result = "+result);
														
														// The "success" value is compared as the string
														// "true"; any other value yields res 1, and the
														// server's "msg" becomes the listener message.
														if (jo.getString("success")
																.equals("true")) {
															res = 0;
														} else {
															res = 1;
														}
														resmsg = jo.getString("msg");
														// The local table is only changed when the server
														// reports success; on res 1 the existing stored
														// record is left as it was.
														if(res == 0)
														{
															// The delete runs before "data" is read, so if
															// getJSONObject then throws, the catch reports
															// failure after the old rows are already deleted and
															// nothing new is inserted.
															MainApp.mDBMgr.gettCreditResult().delete("serialNo", DCB_ZB_ID);
														
															JSONObject job = jo.getJSONObject("data");
															
															if (job != null) {
																// The serial number is taken from the DCB_ZB_ID
																// inside "data", not from the method parameter used
																// for the delete above.
																CreditConclusionInfo mInfo = new CreditConclusionInfo();
																mInfo.setSerialNo(job.optString("DCB_ZB_ID"));
																
																//村情况
																mInfo.setVillageTotalAssets(Datautils.fomat(job.optString("BS_ZZC"),"0.00"));
																// In this block and the next three, numeric values
																// go through Datautils.fomat with the "0.00" pattern
																// unconditionally; optString returns an empty string
																// for a missing key, so fomat also receives empty
																// input.
																mInfo.setVillageNetAssets(Datautils.fomat(job.optString("DC_JE_JZC"),"0.00"));
																mInfo.setVillageDebt(Datautils.fomat(job.optString("BS_ZFZ"),"0.00"));
																mInfo.setVillageCreditCoefficient(Datautils.fomat(job.optString("DC_JE_CV"),"0.00"));
																mInfo.setVillageCreditMoney(Datautils.fomat(job.optString("SXMX_BJ_SXED"),"0.00"));
																
																//参照标准情况
																mInfo.setStandardTotalAssets(Datautils.fomat(job.optString("BS_BZ_ZZC"),"0.00"));
																mInfo.setStandardDebt(Datautils.fomat(job.optString("BS_BZ_ZFZ"),"0.00"));
																mInfo.setStandardOtherLend(Datautils.fomat(job.optString("BWBLDK_BZ_OTHER"),"0.00"));
																mInfo.setStandardIndustryCoefficient(Datautils.fomat(job.optString("BS_BZ_HYXS"),"0.00"));
																mInfo.setStandardCreditCoefficient(Datautils.fomat(job.optString("DC_BZ_JE_CV"),"0.00"));
																mInfo.setStandardMainCoefficientWork(Datautils.fomat(job.optString("SXMX_JS_HXZBL"),"0.00"));
																mInfo.setStandardMainCoefficient(Datautils.fomat(job.optString("SXMX_JS_HXZBL_DEMO"),"0.00"));
																mInfo.setStandardCreditLine(Datautils.fomat(job.optString("DC_BZ_JE_SX"),"0.00"));
																
																//转化情况
																mInfo.setTransTotalAssets(Datautils.fomat(job.optString("BS_ZH_ZZC"),"0.00"));
																mInfo.setTransDebt(Datautils.fomat(job.optString("BS_ZH_ZFZ"),"0.00"));
																mInfo.setTransIndustryCoefficient(Datautils.fomat(job.optString("BS_ZH_HYXS"),"0.00"));
																mInfo.setTransCreditCoefficient(Datautils.fomat(job.optString("DC_ZH_JE_CV"),"0.00"));
																mInfo.setTransCreditLine(Datautils.fomat(job.optString("DC_ZH_JE_SX"),"0.00"));
																
																
																//村级授信情况
																mInfo.setCreditLine(Datautils.fomat(job.optString("DC_JE_SX"),"0.00"));
																mInfo.setMortAndGuarAmount(Datautils.fomat(job.optString("DC_JE_DY_DB"),"0.00"));
																mInfo.setGuaranteeAmount(Datautils.fomat(job.optString("DC_JE_DB"),"0.00"));
																mInfo.setCreditAmount(Datautils.fomat(job.optString("DC_JE_XY"),"0.00"));
																// Deadline, advice, dates and the inspector fields
																// are stored exactly as returned, without
																// formatting.
																mInfo.setDeadline(job.optString("DC_QX"));
																mInfo.setAdvice(job.optString("SQ_SLYJ"));
																mInfo.setDateFrom(job.optString("START_TIME"));
																mInfo.setDateTo(job.optString("FINISH_TIME"));
																mInfo.setCheckMainId(job.optString("DC_ZC_ID"));
																mInfo.setCheckMain(job.optString("DC_ZC_XM"));
																mInfo.setCheckAid(job.optString("XCR_XM"));
																mInfo.setCheckDate(job.optString("DC_DCRQ"));
																
																mInfo.setOwnerRights(Datautils.fomat(job.optString("CW_SYZQYHJ_BQ"),"0.00"));
																//购房资金
																String lstrBuyTotalmoney = job.optString("NJZJK");
																// Unlike the earlier amounts, this and the following
																// money fields are formatted only when non-empty, so
																// a missing key stays an empty string instead of
																// being passed to fomat.
																if(!lstrBuyTotalmoney.isEmpty()){
																	lstrBuyTotalmoney = Datautils.fomat(lstrBuyTotalmoney,"0.00");
																}
																mInfo.setBuyTotalmoney(lstrBuyTotalmoney);
																//最高比例金额
																String lstrTopScaleMoney = job.optString("ZGBLJE");
																if(!lstrTopScaleMoney.isEmpty()){
																	lstrTopScaleMoney = Datautils.fomat(lstrTopScaleMoney,"0.00");
																}
																mInfo.setTopScaleMoney(lstrTopScaleMoney);
																//最高限额金额
																String lstrTopMoneyLine = job.optString("ZGXE");
																if(!lstrTopMoneyLine.isEmpty()){
																	lstrTopMoneyLine = Datautils.fomat(lstrTopMoneyLine,"0.00");
																}
																mInfo.setTopMoneyLine(lstrTopMoneyLine);
																//授信额度金额
																String lstrBuyCreditMoney = job.optString("SXED1");
																if(!lstrBuyCreditMoney.isEmpty()){
																	lstrBuyCreditMoney = Datautils.fomat(lstrBuyCreditMoney,"0.00");
																}
																mInfo.setBuyCreditMoney(lstrBuyCreditMoney);
																//特高级
																mInfo.setSpecialSenior(job.optString("2_1"));
																//特中级
																mInfo.setSpecialMiddle(job.optString("2_2"));
																//一般职员三年
																mInfo.setClerkThreeYears(job.optString("2_3"));
																//一般职员两年
																mInfo.setClerkTwoYears(job.optString("2_4"));
																//一般职员一年
																mInfo.setClerkOneYears(job.optString("2_5"));
																//一般职员一年以下
																mInfo.setClerkBelowOne(job.optString("2_6"));
																//一般职员金额 
																String lstrClerkCreditMoney = job.optString("SXED2");
																if(!lstrClerkCreditMoney.isEmpty()){
																	lstrClerkCreditMoney = Datautils.fomat(lstrClerkCreditMoney,"0.00");
																}
																mInfo.setClerkCreditMoney(lstrClerkCreditMoney);
																//基准情况-银行行长
																mInfo.setBankPresident(job.optString("1_11"));
																//基准情况-银行副行长
																mInfo.setVicePresident(job.optString("1_12"));
																//基准情况-支行副行长
																mInfo.setSecondPresident(job.optString("1_13"));
																//基准情况 -信用社主管
																mInfo.setDepartmentManager(job.optString("1_14"));
																//基准情况  -农发行超市经理
																mInfo.setOtherPersonnel(job.optString("1_15"));
																//基准情况 -老师--初中高级教师
																mInfo.setHighSchoolSuperTeacher(job.optString("2_21"));
																//基准情况 -老师--小学高级教师
																mInfo.setPrimarySchoolSuperTeacher(job.optString("2_22"));
																//基准情况  -老师--初中中级教师
																mInfo.setHighSchoolSeniorTeacher(job.optString("2_23"));
																//基准情况 -老师--小学中级教师
																mInfo.setPrimarySchoolSeniorTeacher(job.optString("2_24"));
																//基准情况 -老师--代课教师
																mInfo.setOtherTeacher(job.optString("2_25"));
																//基准情况 -企事业--正科长或高级检察副检察
																mInfo.setPublicPositionFirst(job.optString("3_31"));
																//基准情况 -企事业--副科长或检察员
																mInfo.setPublicPositionSecond(job.optString("3_32"));
																//基准情况 -企事业--副科长或检察员
																mInfo.setPublicPositionThird(job.optString("3_33"));
																//基准情况 -企事业--副科员以下
																mInfo.setPublicPositionAboveOne(job.optString("3_34"));
																//基准情况 -高职--村正职
																mInfo.setHighPositionFirst(job.optString("4_41"));
																//基准情况 -高职--村副职
																mInfo.setHighPositionSecond(job.optString("4_42"));
																//基准情况 -高职--村委会
																mInfo.setHighPositionThird(job.optString("4_43"));
																//基准情况 -高收入个人--合伙人
																mInfo.setHighIncomePartner(job.optString("5_51"));
																
																//信贷询问情况<金融>--年金额
																String lstrFinanceIncome = job.optString("NJSR1");
																if(!lstrFinanceIncome.isEmpty()){
																	lstrFinanceIncome = Datautils.fomat(lstrFinanceIncome,"0.00");
																}
																mInfo.setFinanceYearIncome(lstrFinanceIncome);
																//信贷询问情况<老师>--年金额
																String lstrTeacherIncome = job.optString("NJSR2");
																if(!lstrTeacherIncome.isEmpty()){
																	lstrTeacherIncome = Datautils.fomat(lstrTeacherIncome,"0.00");
																}
																mInfo.setTeacherYearIncome(lstrTeacherIncome);
																//信贷询问情况<企事业>--年金额
																String lstrPublicIncome = job.optString("NJSR3");
																if(!lstrPublicIncome.isEmpty()){
																	lstrPublicIncome = Datautils.fomat(lstrPublicIncome,"0.00");
																}
																mInfo.setPublicYearIncome(lstrPublicIncome);
																//信贷询问情况<高职>--年金额
																String lstrHighPositionIncome = job.optString("NJSR4");
																if(!lstrHighPositionIncome.isEmpty()){
																	lstrHighPositionIncome = Datautils.fomat(lstrHighPositionIncome,"0.00");
																}
																mInfo.setHighPositionYearIncome(lstrHighPositionIncome);
																//信贷询问情况<高收入>--年金额
																String lstrHighIncomeIncome = job.optString("NJSR5");
																if(!lstrHighIncomeIncome.isEmpty()){
																	lstrHighIncomeIncome = Datautils.fomat(lstrHighIncomeIncome,"0.00");
																}
																mInfo.setHighIncomeYearIncome(lstrHighIncomeIncome);
																//信贷询问情况<金融>--授信额度
																String lstrFinanceCreditMoney = job.optString("SXED1");
																// "SXED1" is read again here after also setting
																// BuyCreditMoney, so FinanceCreditMoney and
																// BuyCreditMoney always hold the same value;
																// likewise "SXED2" feeds both ClerkCreditMoney and
																// TeacherCreditMoney.
																if(!lstrFinanceCreditMoney.isEmpty()){
																	lstrFinanceCreditMoney = Datautils.fomat(lstrFinanceCreditMoney,"0.00");
																}
																mInfo.setFinanceCreditMoney(lstrFinanceCreditMoney);
																//信贷询问情况<老师>--授信额度
																String lstrTeacherCreditMoney = job.optString("SXED2");
																if(!lstrTeacherCreditMoney.isEmpty()){
																	lstrTeacherCreditMoney = Datautils.fomat(lstrTeacherCreditMoney,"0.00");
																}
																mInfo.setTeacherCreditMoney(lstrTeacherCreditMoney);
																//信贷询问情况<企事业>--授信额度
																String lstrPublicCreditMoney = job.optString("SXED3");
																if(!lstrPublicCreditMoney.isEmpty()){
																	lstrPublicCreditMoney = Datautils.fomat(lstrPublicCreditMoney,"0.00");
																}
																mInfo.setPublicCreditMoney(lstrPublicCreditMoney);
																//信贷询问情况<高职>--授信额度
																String lstrHighPositionCreditMoney = job.optString("SXED4");
																if(!lstrHighPositionCreditMoney.isEmpty()){
																	lstrHighPositionCreditMoney = Datautils.fomat(lstrHighPositionCreditMoney,"0.00");
																}
																mInfo.setHighPositionCreditMoney(lstrHighPositionCreditMoney);
																//信贷询问情况<高收入>--授信额度
																String lstrHighIncomeCreditMoney = job.optString("SXED5");
																if(!lstrHighIncomeCreditMoney.isEmpty()){
																	lstrHighIncomeCreditMoney = Datautils.fomat(lstrHighIncomeCreditMoney,"0.00");
																}
																mInfo.setHighIncomeCreditMoney(lstrHighIncomeCreditMoney);
																// The insert is reached only when success is "true"
																// and "data" parsed, and it follows the delete, so
																// one row per serialNo is kept when the returned
																// DCB_ZB_ID equals the parameter.
																MainApp.mDBMgr.gettCreditResult().insert(mInfo);
																}
															}
														}
													catch (JSONException e) {
														// The raw response text becomes the message, so the
														// listener sees the unparsed body rather than a
														// resource string.
														onMessage(INT_GET_CREDIT_CONCLUSION, 1, result.toString());
														e.printStackTrace();
														return;
													}
														// Reached after success and after a server-reported
														// failure; for res 0 the stored record is already
														// written before the listener is told.
														onMessage(INT_GET_CREDIT_CONCLUSION, res, resmsg);
												}
											}

												@Override
												public void onError(int type,
														String errorMsg,
														Throwable e) {
													// Transport errors do not reach the listener's
													// onModulelEventMessage; they go to the Context
													// overload, which hands them to HandleExceptionMsg.
													onMessage(mContext, errorMsg,e);
												}
											}, MainApp.REQUEST_TIMEOUT, MainApp
													.getInstance()
													.getSharedPreferences());
								} catch (Exception e) {
									MainApp.mLogger.error(e.getMessage());
									LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
								}
							}
						});
	}

	/**
	 * Posts the result to the listener. On a failure whose text contains the login-timeout
	 * resource string, the listener receives only that string. For example, a server msg that
	 * embeds the timeout text among other words is replaced by the timeout text alone. Successes
	 * and other failures pass the message through unchanged.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		if (this.mListener != null) {
			this.mHandler.post(new Runnable() {
				public void run() {
					if (fres == 1) {
						MainApp.mLogger.error(fresmsg);
						if (fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout)) )
						{
							mListener.onModulelEventMessage(type, fres, mContext.getResources().getString(R.string.msg_login_timeout) );
							return;
						}
					}
					mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}
	}
	
	/**
	 * Even though the listener is not called here, the null check still applies, so exceptions are
	 * shown only while a listener is set.
	 */
	private void onMessage(final Context context, final String msg,final Throwable e) {
		if (this.mListener != null) {
			this.mHandler.post(new Runnable() {
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
		}
	}
}
