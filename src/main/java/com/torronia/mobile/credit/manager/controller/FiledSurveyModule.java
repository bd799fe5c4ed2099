/*
 * Fetches a field-survey (home visit) record for one business ID from the server. It rebuilds the
 * record as one of six survey domain types, chosen by a type code, and replaces the local
 * TFieldSurvey rows for that ID. It can also send an edited survey back to the server as flat form
 * parameters. Both requests run inside a ProgressDialogHelper callback, call HttpClientHelper on
 * MainApp.URL, and turn the JSON reply's "success" and "msg" fields into a result code (0 success,
 * 1 failure) and a message. Each shared section has a reader that fills a domain object from the
 * reply and a getAttr overload that writes the same keys back, so a survey loaded here commits
 * under matching parameter names. Results reach the listener through mHandler, so it runs on the
 * thread whose Looper that handler bound to.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.BusinessFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FarmerfiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurvey;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessArea;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessProject;
import com.torronia.mobile.credit.manager.domain.FieldSurveyBusinessStatus;
import com.torronia.mobile.credit.manager.domain.FieldSurveyHomeVisit;
import com.torronia.mobile.credit.manager.domain.FieldSurveyInterestsVerfication;
import com.torronia.mobile.credit.manager.domain.HighCustomeFieldSurvey;
import com.torronia.mobile.credit.manager.domain.PrivateSimplifiedFieldSurvey;
import com.torronia.mobile.credit.manager.domain.SpecificCustomerFieldSurvey;
import com.torronia.mobile.credit.manager.domain.WorkingFieldSurvey;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;
import com.torronia.mobile.credit.manager.utils.XmlSpinnerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实地调查（家访情况）
 */
public class FiledSurveyModule extends Module {
	/**
	 * Log tag for the LogUtils.LOGD calls that print raw server replies.
	 */
	private static final String TAG = "FiledSurveyModule";
	/**
	 * Event code passed to the listener when a commit request finishes; with
	 * INT_GET_FIELD_SURVEY_RESLUT it lets one listener tell the two requests apart.
	 */
	public static final int INT_COMMIT_FIELD_SURVEY_RESULT = 0x01;
	/**
	 * Event code passed to the listener when a fetch request finishes, whether parsing succeeded
	 * or not.
	 */
	public static final int INT_GET_FIELD_SURVEY_RESLUT = 0x02;

	/**
	 * Used for the progress dialog, for string resources in result messages, and as the context
	 * handed to HandleExceptionMsg on transport errors.
	 */
	private Context mContext;
	/**
	 * May be null; both onMessage overloads then post nothing and the result is dropped.
	 */
	private Module.ModuleEventListener mListener;
	/**
	 * Created when the module is constructed, so the no-argument Android Handler binds to that
	 * thread's Looper and needs one to exist there; every listener call is posted through it.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Stores the context only; no request starts until getFieldSurvey or commitFieldSurvey is
	 * called.
	 */
	public FiledSurveyModule(Context context) {
		mContext = context;
	}

	/**
	 * Replaces any earlier listener; a reply that arrives later goes to whichever listener is set
	 * when onMessage runs.
	 */
	public void setListener(Module.ModuleEventListener listener) {
		this.mListener = listener;
	}

	/**
	 * 取得实地调查结果
	 * 
	 * @param serialNo
	 * @param type
	 */
	public void getFieldSurvey(final String serialNo, final String type) {

		// Loads the survey for serialNo and stores it locally. The type code selects the class:
		// "1" business, "2" working, "3" private simplified, "4" high customer, "5" specific
		// customer, "6" or "7" farmer. type must be non-null, because every branch calls
		// type.equals on it. On success the local rows for serialNo are deleted, and one new
		// survey is inserted if the code is one of these. Any other code deletes but inserts
		// nothing, and the listener still receives 0.
		new ProgressDialogHelper(this.mContext).showProgressDialog("",
				mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {
					// ProgressDialogHelper runs this callback for the dialog; the request, the
					// parsing and the database work all happen inside it.
					public void action() {

						// The only request parameter is the business ID under DCB_ZB_ID, the same
						// key that comes back inside paraMap.
						Map<String, Object> attr = new LinkedHashMap<String, Object>();

						// 业务ID
						attr.put("DCB_ZB_ID", serialNo);

						// The URL and parameters are logged before the call, so a failing reply
						// can be matched to its input.
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Sx_sxdcb_zbAction/toAddSddcJsp2");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							// HttpClientHelper receives REQUEST_TIMEOUT, the app's shared
							// preferences and a listener that handles both a reply and a transport
							// error.
							HttpClientHelper
									.httpGet(
											MainApp.URL
													+ "/Sx_sxdcb_zbAction/toAddSddcJsp2",
											attr,
											new HttpClientHelper.HttpRequestListener() {
												public void onSuccess(Object obj) {
													// Starts as failure; only a reply whose "success"
													// field reads the string "true" sets it to 0.
													int res = 1;
													String resmsg = "";
													MainApp.mLogger
															.debug("result"
																	+ obj);
													// A null reply is reported as failure with the
													// msg_requst_fail text, and the database is not
													// touched.
													if (obj == null) {
														resmsg = mContext
																.getResources()
																.getString(
																		R.string.msg_requst_fail);
														// Uses the fetch event code with res still 1.
														onMessage(
																INT_GET_FIELD_SURVEY_RESLUT,
																res, resmsg);
													} else {
														JSONObject jsonObject = null;
														try {
															// From here on, any JSONException, including one for
															// a key missing from paraMap, goes to the catch
															// below and is reported with the raw reply as the
															// message.
															jsonObject = new JSONObject(
																	obj.toString());
															LogUtils.LOGD(TAG,
																	"result = "
																			+ obj);
															// The field is compared as text, so a value such as
															// "TRUE" or "1" leaves res at 1 and skips the
															// database work.
															if (jsonObject
																	.getString(
																			"success")
																	.equals("true")) {
																// Only this assignment enables the delete and insert
																// below; a failure reply still reads "msg" next.
																res = 0;
															}
															// "msg" is read even on failure, so the listener
															// sees the server's own text; a reply without "msg"
															// falls to the JSONException path.
															resmsg = jsonObject
																	.getString("msg");
															// 取得信息并写本次数据到本地
															if (res == 0) {

																// 先删除数据
																MainApp.mDBMgr
																		.gettFieldSurvey()
																		.delete("TFieldSurvey",
																				"serialNo",
																				serialNo);

																// The delete above runs before data and paraMap are
																// read. A reply with success "true" but a broken
																// data part therefore leaves no local row for
																// serialNo and is reported as failure with the raw
																// reply.
																JSONObject data = jsonObject
																		.getJSONObject("data");
																// 存储类
																JSONObject paraMap = data
																		.getJSONObject("paraMap");
																if (paraMap != null) {

																	// The home-visit part is common to every type branch
																	// below; it is built once and attached to whichever
																	// survey gets inserted.
																	FieldSurveyHomeVisit lFieldSurveyHomeVisit = new FieldSurveyHomeVisit();

																	// 未家访原因描述
																	lFieldSurveyHomeVisit
																			.setNoHomeVisitsReasonDes(paraMap
																					.getString("SD_JFQK_WJFYYMS"));
																	// 家访评价
																	lFieldSurveyHomeVisit
																			.setHomeVisitsEvaluationCode(paraMap
																					.getString("SD_JFQK_JFPJ"));
																	// Each *Code field keeps the raw code from the
																	// reply. Its paired display field is filled by
																	// XmlSpinnerUtils.getDesByCode with a list key, here
																	// "valuation". The code must be set first, because
																	// the lookup reads it back through the getter.
																	lFieldSurveyHomeVisit
																			.setHomeVisitsEvaluation(XmlSpinnerUtils
																					.getDesByCode(
																							"valuation",
																							lFieldSurveyHomeVisit
																									.getHomeVisitsEvaluationCode()));
																	// 社会评价
																	lFieldSurveyHomeVisit
																			.setSocialAppraisalCode(paraMap
																					.getString("SD_JFQK_SHPJ"));
																	// Social appraisal is looked up in the same
																	// "valuation" list as the home-visit evaluation.
																	lFieldSurveyHomeVisit
																			.setSocialAppraisal(XmlSpinnerUtils
																					.getDesByCode(
																							"valuation",
																							lFieldSurveyHomeVisit
																									.getSocialAppraisalCode()));

																	// 供养人口
																	lFieldSurveyHomeVisit
																			.setSupportingPopulationCode(paraMap
																					.getString("SD_JFQK_GYRK"));
																	// Supporting population is looked up in the
																	// "peoplenum" list.
																	lFieldSurveyHomeVisit
																			.setSupportingPopulation(XmlSpinnerUtils
																					.getDesByCode(
																							"peoplenum",
																							lFieldSurveyHomeVisit
																									.getSupportingPopulationCode()));

																	// 家访情况描述
																	lFieldSurveyHomeVisit
																			.setHomeVisitsDescription(paraMap
																					.getString("SD_JFQK_JFMS"));

																	/***** 企业和个体工商户 *******/

																	if (type.equals("1")) {

																		// Type 1 carries all four shared sections: home
																		// visit, business area, business status and
																		// interests verification. ID, VERSION and DCB_ZB_ID
																		// are kept so that commitFieldSurvey can send them
																		// back under the same keys.
																		BusinessFieldSurvey lBusinessFieldSurvey = new BusinessFieldSurvey();
																		FieldSurveyBusinessArea lFieldSurveyBusinessArea = new FieldSurveyBusinessArea();
																		FieldSurveyBusinessStatus lFieldSurveyBusinessStatus = new FieldSurveyBusinessStatus();
																		FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication = new FieldSurveyInterestsVerfication();

																		// 任务ID.
																		lBusinessFieldSurvey
																				.setTid(paraMap
																						.getString("ID"));
																		// 版本号
																		lBusinessFieldSurvey
																				.setVersion(paraMap
																						.getString("VERSION"));
																		// 业务ID
																		lBusinessFieldSurvey
																				.setSerialNo(paraMap
																						.getString("DCB_ZB_ID"));
																		// 社会保障,SD_JFQK_SHBZ
																		lBusinessFieldSurvey
																				.setSocialInsuranceCode(paraMap
																						.getString("SD_JFQK_SHBZ"));
																		// Social insurance uses the "insuranceState" list,
																		// as do the other insurance-like codes in this
																		// method.
																		lBusinessFieldSurvey
																				.setSocialInsurance(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lBusinessFieldSurvey
																										.getSocialInsuranceCode()));
																		// 诚信履约,SD_JFQK_CXLY
																		lBusinessFieldSurvey
																				.setIntegrityComplianceCode(paraMap
																						.getString("SD_JFQK_CXLY"));
																		// Integrity compliance uses the
																		// "integritycompliance" list.
																		lBusinessFieldSurvey
																				.setIntegrityCompliance(XmlSpinnerUtils
																						.getDesByCode(
																								"integritycompliance",
																								lBusinessFieldSurvey
																										.getIntegrityComplianceCode()));
																		// 经营处所-住房类型,SD_JYCS_FWLX
																		lFieldSurveyBusinessArea
																				.setHousingTypeCode(paraMap
																						.getString("SD_JYCS_FWLX"));
																		// Housing type uses the "housetype" list; the
																		// premises text and status description below are
																		// plain strings with no lookup.
																		lFieldSurveyBusinessArea
																				.setHousingType(XmlSpinnerUtils
																						.getDesByCode(
																								"housetype",
																								lFieldSurveyBusinessArea
																										.getHousingTypeCode()));
																		// 经营处所,SD_JYCS
																		lFieldSurveyBusinessArea
																				.setBusinessPremises(paraMap
																						.getString("SD_JYCS"));
																		// 经营处所-状况描述,SD_JYCS_ZKMS
																		lFieldSurveyBusinessArea
																				.setStatusDescription(paraMap
																						.getString("SD_JYCS_ZKMS"));

																		// SD_JYDDC_实地调查-经营调查
																		lFieldSurveyBusinessStatus = getFieldSurveyBusinessStatus(
																				paraMap,
																				lFieldSurveyBusinessStatus);

																		// 权益验证
																		lFieldSurveyInterestsVerfication = getFieldSurveyInterestsVerfication(
																				paraMap,
																				lFieldSurveyInterestsVerfication);

																		// All sections are attached before the insert, so
																		// the survey is stored as one complete object in a
																		// single call.
																		lBusinessFieldSurvey
																				.setFieldSurveyHomeVisit(lFieldSurveyHomeVisit);
																		lBusinessFieldSurvey
																				.setFieldSurveyBusinessArea(lFieldSurveyBusinessArea);
																		lBusinessFieldSurvey
																				.setFieldSurveyBusinessStatus(lFieldSurveyBusinessStatus);
																		lBusinessFieldSurvey
																				.setFieldSurveyInterestsVerfication(lFieldSurveyInterestsVerfication);

																		// Uses the same gettFieldSurvey manager whose delete
																		// cleared serialNo above, so the new record takes
																		// the place of the deleted rows.
																		MainApp.mDBMgr
																				.gettFieldSurvey()
																				.insert(lBusinessFieldSurvey);

																	}

																	/***** 机关企事业单位 *******/
																	if (type.equals("2")) {

																		// Type 2 has no business area or business status,
																		// only the home visit and interests verification.
																		WorkingFieldSurvey lWorkingFieldSurvey = new WorkingFieldSurvey();

																		FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication = new FieldSurveyInterestsVerfication();

																		// 任务ID.
																		lWorkingFieldSurvey
																				.setTid(paraMap
																						.getString("ID"));
																		// 版本号
																		lWorkingFieldSurvey
																				.setVersion(paraMap
																						.getString("VERSION"));

																		// 业务ID
																		lWorkingFieldSurvey
																				.setSerialNo(paraMap
																						.getString("DCB_ZB_ID"));

																		// 社会保障,SD_JFQK_SHBZ
																		lWorkingFieldSurvey
																				.setSocialInsuranceCode(paraMap
																						.getString("SD_JFQK_SHBZ"));
																		lWorkingFieldSurvey
																				.setSocialInsurance(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lWorkingFieldSurvey
																										.getSocialInsuranceCode()));
																		// 住房基金,SD_JFQK_ZFGJJ
																		lWorkingFieldSurvey
																				.setHouseFundCode(paraMap
																						.getString("SD_JFQK_ZFGJJ"));
																		// The housing fund code is looked up in the same
																		// "insuranceState" list as social insurance.
																		lWorkingFieldSurvey
																				.setHouseFund(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lWorkingFieldSurvey
																										.getHouseFundCode()));
																		// 负面消息,SD_JFQK_FMXX
																		lWorkingFieldSurvey
																				.setNegativeInfoCode(paraMap
																						.getString("SD_JFQK_FMXX"));
																		// Negative information uses the "negative" list.
																		lWorkingFieldSurvey
																				.setNegativeInfo(XmlSpinnerUtils
																						.getDesByCode(
																								"negative",
																								lWorkingFieldSurvey
																										.getNegativeInfoCode()));

																		// 权益验证
																		lFieldSurveyInterestsVerfication = getFieldSurveyInterestsVerfication(
																				paraMap,
																				lFieldSurveyInterestsVerfication);

																		lWorkingFieldSurvey
																				.setFieldSurveyHomeVisit(lFieldSurveyHomeVisit);
																		lWorkingFieldSurvey
																				.setFieldSurveyInterestsVerfication(lFieldSurveyInterestsVerfication);
																		// Inserted only after the interests verification
																		// parse succeeded; a JSONException there means no
																		// insert, although the delete already happened.
																		MainApp.mDBMgr
																				.gettFieldSurvey()
																				.insert(lWorkingFieldSurvey);
																	}

																	/***** 私营业主（个人）业务 *******/
																	if (type.equals("3")) {
																		// Type 3 has business status and interests
																		// verification but no business area. Instead of
																		// social insurance it reads two rural cooperative
																		// codes.
																		PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = new PrivateSimplifiedFieldSurvey();

																		FieldSurveyBusinessStatus lFieldSurveyBusinessStatus = new FieldSurveyBusinessStatus();
																		FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication = new FieldSurveyInterestsVerfication();

																		// 任务ID.
																		lPrivateSimplifiedFieldSurvey
																				.setTid(paraMap
																						.getString("ID"));
																		// 版本号
																		lPrivateSimplifiedFieldSurvey
																				.setVersion(paraMap
																						.getString("VERSION"));

																		// 业务ID
																		lPrivateSimplifiedFieldSurvey
																				.setSerialNo(paraMap
																						.getString("DCB_ZB_ID"));

																		// 新型农合 SD_JFQK_XXNH
																		lPrivateSimplifiedFieldSurvey
																				.setNewTypeAgricultureCode(paraMap
																						.getString("SD_JFQK_XXNH"));

																		// Both rural cooperative codes are looked up in
																		// "insuranceState".
																		lPrivateSimplifiedFieldSurvey
																				.setNewTypeAgriculture(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lPrivateSimplifiedFieldSurvey
																										.getNewTypeAgricultureCode()));
																		// 农合医疗(新农合),SD_JFQK_NHYL
																		lPrivateSimplifiedFieldSurvey
																				.setRuralCooperativeMedicalCode(paraMap
																						.getString("SD_JFQK_NHYL"));
																		lPrivateSimplifiedFieldSurvey
																				.setRuralCooperativeMedical(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lPrivateSimplifiedFieldSurvey
																										.getRuralCooperativeMedicalCode()));

																		// SD_JYDDC_实地调查-经营调查
																		lFieldSurveyBusinessStatus = getFieldSurveyBusinessStatus(
																				paraMap,
																				lFieldSurveyBusinessStatus);

																		// 权益验证
																		lFieldSurveyInterestsVerfication = getFieldSurveyInterestsVerfication(
																				paraMap,
																				lFieldSurveyInterestsVerfication);

																		lPrivateSimplifiedFieldSurvey
																				.setFieldSurveyHomeVisit(lFieldSurveyHomeVisit);

																		lPrivateSimplifiedFieldSurvey
																				.setFieldSurveyBusinessStatus(lFieldSurveyBusinessStatus);
																		lPrivateSimplifiedFieldSurvey
																				.setFieldSurveyInterestsVerfication(lFieldSurveyInterestsVerfication);
																		// The inserted object holds the three sections
																		// attached just above.
																		MainApp.mDBMgr
																				.gettFieldSurvey()
																				.insert(lPrivateSimplifiedFieldSurvey);
																	}

																	/***** 个人新生白领/高端信用卡客户/高端白领-直接贷款 *******/
																	if (type.equals("4")) {

																		// Type 4 reads the same three coded fields as type 2
																		// (social insurance, housing fund, negative info)
																		// but attaches only the home visit, with no
																		// interests verification.
																		HighCustomeFieldSurvey lHighCustomeFieldSurvey = new HighCustomeFieldSurvey();

																		// 任务ID.
																		lHighCustomeFieldSurvey
																				.setTid(paraMap
																						.getString("ID"));
																		// 版本号
																		lHighCustomeFieldSurvey
																				.setVersion(paraMap
																						.getString("VERSION"));

																		// 业务ID
																		lHighCustomeFieldSurvey
																				.setSerialNo(paraMap
																						.getString("DCB_ZB_ID"));
																		// 社会保障,SD_JFQK_SHBZ
																		lHighCustomeFieldSurvey
																				.setSocialInsuranceCode(paraMap
																						.getString("SD_JFQK_SHBZ"));
																		lHighCustomeFieldSurvey
																				.setSocialInsurance(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lHighCustomeFieldSurvey
																										.getSocialInsuranceCode()));

																		// 住房基金,SD_JFQK_ZFGJJ
																		lHighCustomeFieldSurvey
																				.setHouseFundCode(paraMap
																						.getString("SD_JFQK_ZFGJJ"));
																		lHighCustomeFieldSurvey
																				.setHouseFund(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lHighCustomeFieldSurvey
																										.getHouseFundCode()));
																		// 负面消息,SD_JFQK_FMXX
																		lHighCustomeFieldSurvey
																				.setNegativeInfoCode(paraMap
																						.getString("SD_JFQK_FMXX"));
																		lHighCustomeFieldSurvey
																				.setNegativeInfo(XmlSpinnerUtils
																						.getDesByCode(
																								"negative",
																								lHighCustomeFieldSurvey
																										.getNegativeInfoCode()));
																		lHighCustomeFieldSurvey
																				.setFieldSurveyHomeVisit(lFieldSurveyHomeVisit);
																		MainApp.mDBMgr
																				.gettFieldSurvey()
																				.insert(lHighCustomeFieldSurvey);

																	}

																	/***** 特定商户（自然人）业务 *******/
																	if (type.equals("5")) {

																		// Type 5 builds the same fields as type 4 on its own
																		// class, so commitFieldSurvey can still tell the two
																		// apart with instanceof.
																		SpecificCustomerFieldSurvey lSpecificCustomerFieldSurvey = new SpecificCustomerFieldSurvey();

																		// 任务ID.
																		lSpecificCustomerFieldSurvey
																				.setTid(paraMap
																						.getString("ID"));
																		// 版本号
																		lSpecificCustomerFieldSurvey
																				.setVersion(paraMap
																						.getString("VERSION"));

																		// 业务ID
																		lSpecificCustomerFieldSurvey
																				.setSerialNo(paraMap
																						.getString("DCB_ZB_ID"));
																		// 社会保障,SD_JFQK_SHBZ
																		lSpecificCustomerFieldSurvey
																				.setSocialInsuranceCode(paraMap
																						.getString("SD_JFQK_SHBZ"));
																		lSpecificCustomerFieldSurvey
																				.setSocialInsurance(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lSpecificCustomerFieldSurvey
																										.getSocialInsuranceCode()));

																		// 住房基金,SD_JFQK_ZFGJJ
																		lSpecificCustomerFieldSurvey
																				.setHouseFundCode(paraMap
																						.getString("SD_JFQK_ZFGJJ"));
																		lSpecificCustomerFieldSurvey
																				.setHouseFund(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lSpecificCustomerFieldSurvey
																										.getHouseFundCode()));
																		// 负面消息,SD_JFQK_FMXX
																		lSpecificCustomerFieldSurvey
																				.setNegativeInfoCode(paraMap
																						.getString("SD_JFQK_FMXX"));
																		lSpecificCustomerFieldSurvey
																				.setNegativeInfo(XmlSpinnerUtils
																						.getDesByCode(
																								"negative",
																								lSpecificCustomerFieldSurvey
																										.getNegativeInfoCode()));
																		lSpecificCustomerFieldSurvey
																				.setFieldSurveyHomeVisit(lFieldSurveyHomeVisit);
																		MainApp.mDBMgr
																				.gettFieldSurvey()
																				.insert(lSpecificCustomerFieldSurvey);

																	}

																	/***** 私营业主案件/新型农合案件 *******/
																	if (type.equals("7")
																			|| type.equals("6")) {

																		// Codes "6" and "7" share one class. The code is not
																		// set on the object here, so both later commit as a
																		// FarmerfiedFieldSurvey.
																		FarmerfiedFieldSurvey lFarmerfiedFieldSurvey = new FarmerfiedFieldSurvey();
																		FieldSurveyBusinessProject lFieldSurveyBusinessProject = new FieldSurveyBusinessProject();

																		// 任务ID
																		lFarmerfiedFieldSurvey
																				.setTid(paraMap
																						.getString("ID"));
																		// 版本号
																		lFarmerfiedFieldSurvey
																				.setVersion(paraMap
																						.getString("VERSION"));

																		// 业务ID
																		lFarmerfiedFieldSurvey
																				.setSerialNo(paraMap
																						.getString("DCB_ZB_ID"));

																		// 新型农合,SD_JFQK_XXNH
																		lFarmerfiedFieldSurvey
																				.setNewTypeAgricultureCode(paraMap
																						.getString("SD_JFQK_XXNH"));
																		// The new-type agriculture code is looked up in
																		// "insuranceState".
																		lFarmerfiedFieldSurvey
																				.setNewTypeAgriculture(XmlSpinnerUtils
																						.getDesByCode(
																								"insuranceState",
																								lFarmerfiedFieldSurvey
																										.getNewTypeAgricultureCode()));

																		// 劳动力人口,SD_JFQK_LDLRK
																		lFarmerfiedFieldSurvey
																				.setLabourNumCode(Datautils
																						.wrap(paraMap
																								.getString("SD_JFQK_LDLRK")));
																		// Only in this branch is a code passed through
																		// Datautils.wrap before storing, and the "labournum"
																		// lookup uses that wrapped value.
																		lFarmerfiedFieldSurvey
																				.setLabourNum(XmlSpinnerUtils
																						.getDesByCode(
																								"labournum",
																								lFarmerfiedFieldSurvey
																										.getLabourNumCode()));

																		// The business project reader formats the land and
																		// amount fields as it reads them; see
																		// getFieldSurveyBusinessProject.
																		lFieldSurveyBusinessProject = getFieldSurveyBusinessProject(
																				paraMap,
																				lFieldSurveyBusinessProject);

																		lFarmerfiedFieldSurvey
																				.setFieldSurveyHomeVisit(lFieldSurveyHomeVisit);
																		lFarmerfiedFieldSurvey
																				.setBusinessProject(lFieldSurveyBusinessProject);

																		// Reached only when every getString above succeeded;
																		// otherwise the catch reports failure and nothing is
																		// inserted for this ID.
																		MainApp.mDBMgr
																				.gettFieldSurvey()
																				.insert(lFarmerfiedFieldSurvey);
																	}

																}
															}
														} catch (JSONException e) {
															// Reports failure with the whole reply as the
															// message, then returns so the normal result below
															// is not sent as well. Database work done before the
															// exception stays done.
															onMessage(
																	INT_GET_FIELD_SURVEY_RESLUT,
																	1, obj
																			.toString());
															e.printStackTrace();
															return;
														}
														// Reached for both res 0 and 1 once parsing
														// finished; the listener decides what to show from
														// res.
														onMessage(
																INT_GET_FIELD_SURVEY_RESLUT,
																res, resmsg);
													}
												}

												@Override
												public void onError(int type,
														String errorMsg,
														Throwable e) {
													// Transport errors do not reach the listener's event
													// callback; they go to HandleExceptionMsg through
													// mHandler, and only when a listener is set.
													onMessage(mContext,
															errorMsg, e);
												}
											}, MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							// An exception thrown by httpGet itself is only logged. No listener
							// event is posted, so the caller gets no result for this request.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e
									.getMessage());
						}
					}
				});
	}

	/**
	 * 提交实地调查的结果
	 * 
	 * @param fieldSurvey
	 */
	public void commitFieldSurvey(final FieldSurvey fieldSurvey) {

		// Sends an edited survey to doUpdateSddc by POST. ID, VERSION, DCB_ZB_ID and five
		// home-visit keys are always sent; each instanceof block then adds the keys of its class,
		// matching what getFieldSurvey read. fieldSurvey and its home-visit part must be non-null,
		// since both are dereferenced before any check.
		new ProgressDialogHelper(this.mContext).showProgressDialog("",
				this.mContext.getResources().getString(R.string.msg_loading),
				new ProgressDialogHelper.ProgressCallBack() {

					@Override
					public void action() {

						// A LinkedHashMap iterates in the order of the puts below, which is the
						// order the log line shows. Putting an existing key again replaces its
						// value but keeps its first position.
						Map<String, Object> attr = new LinkedHashMap<String, Object>();

						// ID
						attr.put("ID", fieldSurvey.getTid());
						// VERSION
						attr.put("VERSION", fieldSurvey.getVersion());
						// DCB_ZB_ID
						attr.put("DCB_ZB_ID", fieldSurvey.getSerialNo());

						// Home-visit values are sent as codes through the *Code getters, not as
						// display text, under the same keys getFieldSurvey reads.
						FieldSurveyHomeVisit lFieldSurveyHomeVisit = fieldSurvey
								.getFieldSurveyHomeVisit();

						// SD_JFQK_WJFYYMS
						attr.put("SD_JFQK_WJFYYMS", lFieldSurveyHomeVisit
								.getNoHomeVisitsReasonDes());

						// SD_JFQK_JFPJ
						attr.put("SD_JFQK_JFPJ", lFieldSurveyHomeVisit
								.getHomeVisitsEvaluationCode());

						// SD_JFQK_SHPJ
						attr.put("SD_JFQK_SHPJ", lFieldSurveyHomeVisit
								.getSocialAppraisalCode());

						// SD_JFQK_GYRK
						attr.put("SD_JFQK_GYRK", lFieldSurveyHomeVisit
								.getSupportingPopulationCode());

						// SD_JFQK_JFMS
						attr.put("SD_JFQK_JFMS", lFieldSurveyHomeVisit
								.getHomeVisitsDescription());

						/*****************************
						 * 个体工商户/企业
						 *****************************/
						if (fieldSurvey instanceof BusinessFieldSurvey) {
							// Business surveys send the social insurance and integrity compliance
							// codes, then three sections through getAttr.
							BusinessFieldSurvey lBusinessFieldSurvey = (BusinessFieldSurvey) fieldSurvey;
							FieldSurveyBusinessArea lFieldSurveyBusinessArea = lBusinessFieldSurvey
									.getFieldSurveyBusinessArea();
							FieldSurveyBusinessStatus lFieldSurveyBusinessStatus = lBusinessFieldSurvey
									.getFieldSurveyBusinessStatus();
							FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication = lBusinessFieldSurvey
									.getFieldSurveyInterestsVerfication();
							// 社会保障
							attr.put("SD_JFQK_SHBZ",
									lBusinessFieldSurvey
											.getSocialInsuranceCode());
							// 诚信履约
							attr.put("SD_JFQK_CXLY",
									lBusinessFieldSurvey
											.getIntegrityComplianceCode());

							// The overload is chosen by the static type of the second argument, so
							// each call adds the keys of that section type and returns the same
							// map it was given.
							attr = getAttr(attr, lFieldSurveyBusinessArea);
							attr = getAttr(attr, lFieldSurveyBusinessStatus);
							attr = getAttr(attr, lFieldSurveyInterestsVerfication);
						}

						/*****************************
						 * 机关企事业单位 *
						 *****************************/
						if (fieldSurvey instanceof WorkingFieldSurvey) {
							// Working surveys send three codes plus the interests verification
							// section, with no business sections.
							WorkingFieldSurvey lWorkingFieldSurvey = (WorkingFieldSurvey) fieldSurvey;
							FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication = lWorkingFieldSurvey
									.getFieldSurveyInterestsVerfication();
							// 社会保障
							attr.put("SD_JFQK_SHBZ",
									lWorkingFieldSurvey.getSocialInsuranceCode());
							// 住房基金
							attr.put("SD_JFQK_ZFGJJ",
									lWorkingFieldSurvey.getHouseFundCode());
							// 负面消息
							attr.put("SD_JFQK_FMXX",
									lWorkingFieldSurvey.getNegativeInfoCode());

							attr = getAttr(attr,
									lFieldSurveyInterestsVerfication);

						}

						/*****************************
						 * 私营业主（个人）业务 *
						 *****************************/
						if (fieldSurvey instanceof PrivateSimplifiedFieldSurvey) {
							// Private simplified surveys send the two rural cooperative codes,
							// business status and interests verification.
							PrivateSimplifiedFieldSurvey lPrivateSimplifiedFieldSurvey = (PrivateSimplifiedFieldSurvey) fieldSurvey;
							FieldSurveyBusinessStatus lFieldSurveyBusinessStatus = lPrivateSimplifiedFieldSurvey
									.getFieldSurveyBusinessStatus();
							FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication = lPrivateSimplifiedFieldSurvey
									.getFieldSurveyInterestsVerfication();

							// 新型农合 SD_JFQK_XXNH
							attr.put("SD_JFQK_XXNH",
									lPrivateSimplifiedFieldSurvey
											.getNewTypeAgricultureCode());
							// 农合医疗(新农合)
							attr.put("SD_JFQK_NHYL",
									lPrivateSimplifiedFieldSurvey
											.getRuralCooperativeMedicalCode());
							attr = getAttr(attr, lFieldSurveyBusinessStatus);
							attr = getAttr(attr,
									lFieldSurveyInterestsVerfication);

						}

						/*****************************
						 * 个人新生白领/高端信用卡客户/高端白领-直接贷款 *
						 *****************************/
						if (fieldSurvey instanceof HighCustomeFieldSurvey) {
							// High customer surveys send three codes plus empty strings for CXLY,
							// XXNH and NHYL, so those keys appear in the request with no value. No
							// section keys are added.
							HighCustomeFieldSurvey lHighCustomeFieldSurvey = (HighCustomeFieldSurvey) fieldSurvey;

							attr.put("SD_JFQK_SHBZ",
									lHighCustomeFieldSurvey
											.getSocialInsuranceCode());
							attr.put("SD_JFQK_ZFGJJ",
									lHighCustomeFieldSurvey.getHouseFundCode());
							attr.put("SD_JFQK_FMXX",
									lHighCustomeFieldSurvey.getNegativeInfoCode());
							// 以下三个字段不需要
							attr.put("SD_JFQK_CXLY", "");
							// 新型农合 SD_JFQK_XXNH
							attr.put("SD_JFQK_XXNH", "");
							// 农合医疗(新农合)
							attr.put("SD_JFQK_NHYL", "");

						}

						/*****************************
						 * 特定商户（自然人）业务 *
						 *****************************/
						if (fieldSurvey instanceof SpecificCustomerFieldSurvey) {
							// Specific customer surveys send only the three codes, without the
							// empty-string keys added for high customer surveys.
							SpecificCustomerFieldSurvey lSpecificCustomerFieldSurvey = (SpecificCustomerFieldSurvey) fieldSurvey;

							attr.put("SD_JFQK_SHBZ",
									lSpecificCustomerFieldSurvey
											.getSocialInsuranceCode());
							attr.put("SD_JFQK_ZFGJJ",
									lSpecificCustomerFieldSurvey
											.getHouseFundCode());
							attr.put("SD_JFQK_FMXX",
									lSpecificCustomerFieldSurvey
											.getNegativeInfoCode());

						}

						/*****************************
						 * 私营业主案件/新型农合案件 *
						 *****************************/
						if (fieldSurvey instanceof FarmerfiedFieldSurvey) {
							// Farmer surveys send the new-type agriculture and labour codes plus
							// the business project keys. Of all the sections, only this one passes
							// its text fields through without Datautils.wrap.
							FarmerfiedFieldSurvey lFarmerfiedFieldSurvey = (FarmerfiedFieldSurvey) fieldSurvey;
							FieldSurveyBusinessProject lFieldSurveyBusinessProject = lFarmerfiedFieldSurvey
									.getBusinessProject();

							// 新型农合,SD_JFQK_XXNH
							attr.put("SD_JFQK_XXNH",
									lFarmerfiedFieldSurvey
											.getNewTypeAgricultureCode());
							// 劳动力人口,SD_JFQK_LDLRK
							attr.put("SD_JFQK_LDLRK",
									lFarmerfiedFieldSurvey.getLabourNumCode());
							attr = getAttr(attr, lFieldSurveyBusinessProject);
						}

						// The logged map reflects every put made above for the matching type.
						MainApp.mLogger.debug("URL:" + MainApp.URL
								+ "/Sx_sxdcb_zbAction/doUpdateSddc");
						MainApp.mLogger.debug("params:" + attr.toString());
						try {
							HttpClientHelper
									.httpPost(
											MainApp.URL
													+ "/Sx_sxdcb_zbAction/doUpdateSddc",
											attr,
											new HttpClientHelper.HttpRequestListener() {
												public void onSuccess(Object obj) {
													// Reply handling matches the fetch path: res stays 1
													// unless "success" reads "true", and the message
													// comes from "msg". A commit never changes the local
													// database.
													int res = 1;
													String resmsg = "";
													MainApp.mLogger
															.debug("result"
																	+ obj);
													if (obj == null) {
														resmsg = mContext
																.getResources()
																.getString(
																		R.string.msg_requst_fail);
														onMessage(
																INT_COMMIT_FIELD_SURVEY_RESULT,
																res, resmsg);
													} else {
														JSONObject jsonObject = null;
														try {
															jsonObject = new JSONObject(
																	obj.toString());
															LogUtils.LOGD(TAG,
																	"result = "
																			+ obj);
															if (jsonObject
																	.getString(
																			"success")
																	.equals(
																			"true")) {
																res = 0;
															}
															resmsg = jsonObject
																	.getString("msg");
														} catch (JSONException e) {
															// A reply that is not valid JSON, or lacks "success"
															// or "msg", is reported with the commit event code
															// and the raw reply.
															onMessage(
																	INT_COMMIT_FIELD_SURVEY_RESULT,
																	1, obj
																			.toString());
															e.printStackTrace();
															return;
														}
														onMessage(
																INT_COMMIT_FIELD_SURVEY_RESULT,
																res, resmsg);
													}
												}

												@Override
												public void onError(int type,
														String errorMsg,
														Throwable e) {
													// Transport errors go to HandleExceptionMsg exactly
													// as on the fetch path.
													onMessage(mContext,
															errorMsg, e);
												}
											}, MainApp.REQUEST_TIMEOUT,
									MainApp.getInstance().getSharedPreferences());
						} catch (Exception e) {
							// An exception thrown by httpPost itself is only logged, and the
							// listener receives no commit event.
							MainApp.mLogger.error(e.getMessage());
							LogUtils.LOGD("torronia.mobile.credit.manager", e
									.getMessage());
						}
					}
				});

	}

	/**
	 * 经营调查 有以下公共属性
	 * 
	 * @param attr
	 * @param lFieldSurveyBusinessStatus
	 * @return
	 */
	private Map<String, Object> getAttr(Map<String, Object> attr,
			FieldSurveyBusinessStatus lFieldSurveyBusinessStatus) {
		// 未实地调查原因描述
		attr.put("SD_JYDDC_WSDDCYYMS", Datautils
				.wrap(lFieldSurveyBusinessStatus.getNonFieldSurveyReasons()));
		// 经营评价
		attr.put("SD_JYDDC_JYPJ", Datautils
				.wrap(lFieldSurveyBusinessStatus.getBusinessValuationCode()));

		// 整体概括
		attr.put("SD_JYDDC_ZTGK", Datautils
				.wrap(lFieldSurveyBusinessStatus.getOverallSurvey()));
		// 经营管理
		attr.put("SD_JYDDC_JYGL", Datautils
				.wrap(lFieldSurveyBusinessStatus.getOperatingManagement()));
		// 后勤保障
		attr.put("SD_JYDDC_HQBZ", Datautils
				.wrap(lFieldSurveyBusinessStatus.getLogisticSupport()));

		// 配偶是否参与经营
		attr.put("SD_JYDDC_POSFCYJY", Datautils
				.wrap(lFieldSurveyBusinessStatus
						.getWhetherSpouseInOperationCode()));
		// 细节关注点
		attr.put("SD_JYDDC_XJGZD", Datautils
				.wrap(lFieldSurveyBusinessStatus.getDetailAttention()));

		// 财产保险
		attr.put("SD_JYDDC_CCBX", Datautils
				.wrap(lFieldSurveyBusinessStatus.getPropertyInsuranceCode()));
		// 经营地位
		attr
				.put(
						"SD_JYDDC_JYDW",
						Datautils
								.wrap(lFieldSurveyBusinessStatus
										.getManagementPositionCode()));
		// 收益稳定性
		attr
				.put(
						"SD_JYDDC_YLWDX",
						Datautils
								.wrap(lFieldSurveyBusinessStatus
										.getEarningsStabilityCode()));

		// 经营描述
		attr.put("SD_JYDDC_JYMS", Datautils
				.wrap(lFieldSurveyBusinessStatus.getBusinessDescription()));

		// Adds the eleven business-status keys under the SD_JYDDC_ prefix, each through
		// Datautils.wrap. Coded fields are sent as codes; the display texts set by
		// getFieldSurveyBusinessStatus are not sent. attr is changed in place and returned.
		return attr;
	}

	/**
	 * 权益验证 有以下公共属性
	 * 
	 * @param attr
	 * @param lFieldSurveyInterestsVerfication
	 * @return
	 */
	private Map<String, Object> getAttr(Map<String, Object> attr,
			FieldSurveyInterestsVerfication lFieldSurveyInterestsVerfication) {
		// 初始资产
		attr.put("SD_QYYZ_CSZC", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getInitialAssets()));
		// 期间本人积累
		attr.put("SD_QYYZ_QJBRJL", Datautils
				.wrap(lFieldSurveyInterestsVerfication
						.getDuringMyAccumulation()));

		// 直系家属积累
		attr.put("SD_QYYZ_JSJL", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getFamilyAccumulation()));
		// 父辈资产
		attr.put("SD_QYYZ_FBZC", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getFatherAssets()));

		// 目前权益
		attr.put("SD_QYYZ_MQQY", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getCurrentInterests()));
		// 自己积累占比
		attr.put("SD_QYYZ_ZJJLZB", Datautils
				.wrap(lFieldSurveyInterestsVerfication
						.getOwnAccumulationAccounted()));

		// 印证
		attr.put("SD_QYYZ_YZ", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getProving()));

		// 印证
		attr.put("SD_QYYZ_YZ", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getProving()));

		// 资金用途分析
		attr.put("SD_DKYTFX", Datautils
				.wrap(lFieldSurveyInterestsVerfication
						.getFundingGapAnalysis()));

		// 还款来源分析
		attr.put("SD_HKLYFX", Datautils
				.wrap(lFieldSurveyInterestsVerfication.getRepaymentSource()));
		// Adds the nine interests-verification keys: the SD_QYYZ_ entries plus SD_DKYTFX and
		// SD_HKLYFX, each through Datautils.wrap. getFieldSurveyInterestsVerfication reads these
		// same nine keys.
		return attr;
	}

	/**
	 * 任务信息-经营内容
	 * 
	 * @param attr
	 * @param lFieldSurveyBusinessProject
	 * @return
	 */
	private Map<String, Object> getAttr(Map<String, Object> attr,
			FieldSurveyBusinessProject lFieldSurveyBusinessProject) {

		// 种植项目
		// 种植项目名称
		attr.put("JYXM_ZZ_JTXM", lFieldSurveyBusinessProject.getPlantProject());
		// 自有土地
		attr.put("JYXM_ZZ_XMGK_ZYTD", lFieldSurveyBusinessProject
				.getPlantProjectOwnSoil());
		// 流转承包土地
		attr.put("JYXM_ZZ_XMGK_LZCBTD", lFieldSurveyBusinessProject
				.getPlantProjectJobSoil());
		// 种植备注
		attr.put("JYXM_ZZ_BZ", lFieldSurveyBusinessProject.getPlantProjectNote());
		// 养殖项目
		// 养殖项目名称
		attr.put("JYXM_YZ_JTXM", lFieldSurveyBusinessProject.getFarmProject());
		// 项目概况
		attr.put("JYXM_YZ_XMGK", lFieldSurveyBusinessProject
				.getFarmProjectSituation());
		// 养殖备注
		attr.put("JYXM_YZ_BZ", lFieldSurveyBusinessProject.getFarmProjectNote());

		// 加工项目

		// 加工项目名称
		attr.put("JYXM_JG_JTXM", lFieldSurveyBusinessProject
				.getIndustryProject());
		// 项目概况
		attr.put("JYXM_JG_XMGK", lFieldSurveyBusinessProject
				.getIndustryProjectSituation());
		// 加工备注
		attr.put("JYXM_JG_BZ", lFieldSurveyBusinessProject
				.getIndustryProjectNote());

		// 个体工商户
		// 商品存货
		attr.put("JYXM_GTGS_XMGK_SPCH", Datautils.fomat(
				lFieldSurveyBusinessProject.getGoodsStockAmount(), "0.00"));
		// 应收账款
		attr.put("JYXM_GTGS_XMGK_YSZKJ", Datautils.fomat(
				lFieldSurveyBusinessProject.getAccountsReceivable(), "0.00"));
		// 个体备注
		attr.put("JYXM_GTGS_BZ", lFieldSurveyBusinessProject
				.getIndividualProjectNote());

		// 其他项目
		// 项目名称
		attr.put("JYXM_QT_JTXM", lFieldSurveyBusinessProject.getOtherProject());
		// 项目概况
		attr.put("JYXM_QT_XMGK", lFieldSurveyBusinessProject
				.getOtherProjectSituation());
		// 其他备注
		attr.put("JYXM_QT_BZ", lFieldSurveyBusinessProject.getOtherProjectNote());

		// Adds the sixteen JYXM_ project keys. Text values go in as the getters return them, while
		// goods stock and receivables are formatted with the "0.00" pattern through
		// Datautils.fomat. Land areas go in as stored, which for a survey loaded from the server
		// is text already formatted with "0.00".
		return attr;
	}

	/**
	 * 经营处所数据
	 * 
	 * @param attr
	 * @param lFieldSurveyBusinessArea
	 * @return
	 */
	private Map<String, Object> getAttr(Map<String, Object> attr,
			FieldSurveyBusinessArea lFieldSurveyBusinessArea) {
		// 经营处所-住房类型
		attr.put("SD_JYCS_FWLX", Datautils.wrap(lFieldSurveyBusinessArea
				.getHousingTypeCode()));
		// 经营处所
		attr.put("SD_JYCS", Datautils.wrap(lFieldSurveyBusinessArea
				.getBusinessPremises()));
		// 经营处所-状况描述
		attr.put("SD_JYCS_ZKMS", Datautils.wrap(lFieldSurveyBusinessArea
				.getStatusDescription()));

		// Adds the three business-area keys SD_JYCS_FWLX, SD_JYCS and SD_JYCS_ZKMS, each wrapped;
		// only business surveys use them.
		return attr;
	}

	/**
	 * 实地调查-经营调查
	 * 
	 * @param data
	 * @param fSurveyBusinessStatus
	 * @return
	 * @throws JSONException
	 */
	private FieldSurveyBusinessStatus getFieldSurveyBusinessStatus(
			JSONObject data,
			FieldSurveyBusinessStatus fSurveyBusinessStatus)
			throws JSONException {

		// 未实地调查原因描述
		fSurveyBusinessStatus.setNonFieldSurveyReasons(data
				.getString("SD_JYDDC_WSDDCYYMS"));
		// 经营评价
		fSurveyBusinessStatus.setBusinessValuationCode(data
				.getString("SD_JYDDC_JYPJ"));
		// Fills the business-status object from the flat paraMap. Each getString throws
		// JSONException for a missing key, which aborts the caller's whole parse. The coded fields
		// are looked up in "valuation", "pousepartake", "insuranceState", "mangerposition" and
		// "integritycompliance", each after its code is set.
		fSurveyBusinessStatus.setBusinessValuation(XmlSpinnerUtils
				.getDesByCode("valuation", fSurveyBusinessStatus
						.getBusinessValuationCode()));

		// 整体概括
		fSurveyBusinessStatus
				.setOverallSurvey(data.getString("SD_JYDDC_ZTGK"));
		// 经营管理
		fSurveyBusinessStatus.setOperatingManagement(data
				.getString("SD_JYDDC_JYGL"));
		// 后勤保障
		fSurveyBusinessStatus
				.setLogisticSupport(data.getString("SD_JYDDC_HQBZ"));

		// 配偶是否参与经营
		fSurveyBusinessStatus.setWhetherSpouseInOperationCode(data
				.getString("SD_JYDDC_POSFCYJY"));
		fSurveyBusinessStatus.setWhetherSpouseInOperation(XmlSpinnerUtils
				.getDesByCode("pousepartake", fSurveyBusinessStatus
						.getWhetherSpouseInOperationCode()));
		// 细节关注点
		fSurveyBusinessStatus.setDetailAttention(data
				.getString("SD_JYDDC_XJGZD"));

		// 财产保险
		fSurveyBusinessStatus.setPropertyInsuranceCode(data
				.getString("SD_JYDDC_CCBX"));
		fSurveyBusinessStatus.setPropertyInsurance(XmlSpinnerUtils
				.getDesByCode("insuranceState", fSurveyBusinessStatus
						.getPropertyInsuranceCode()));

		// 经营地位
		fSurveyBusinessStatus.setManagementPositionCode(data
				.getString("SD_JYDDC_JYDW"));
		fSurveyBusinessStatus.setManagementPosition(XmlSpinnerUtils
				.getDesByCode("mangerposition", fSurveyBusinessStatus
						.getManagementPositionCode()));

		// 收益稳定性
		fSurveyBusinessStatus.setEarningsStabilityCode(data
				.getString("SD_JYDDC_YLWDX"));
		fSurveyBusinessStatus.setEarningsStability(XmlSpinnerUtils
				.getDesByCode("integritycompliance",
						fSurveyBusinessStatus.getEarningsStabilityCode()));

		// 经营描述
		fSurveyBusinessStatus.setBusinessDescription(data
				.getString("SD_JYDDC_JYMS"));

		// Returns the argument itself, so the caller's reassignment keeps the same instance.
		return fSurveyBusinessStatus;
	}

	/**
	 * 权益验证
	 * 
	 * @param data
	 * @param fSurveyInterestsVerfication
	 * @return
	 * @throws JSONException
	 */
	private FieldSurveyInterestsVerfication getFieldSurveyInterestsVerfication(
			JSONObject data,
			FieldSurveyInterestsVerfication fSurveyInterestsVerfication)
			throws JSONException {

		// 初始资产
		fSurveyInterestsVerfication
				.setInitialAssets(data.getString("SD_QYYZ_CSZC"));
		// 期间本人积累
		fSurveyInterestsVerfication
				.setDuringMyAccumulation(data.getString("SD_QYYZ_QJBRJL"));
		// 直系家属积累
		fSurveyInterestsVerfication.setFamilyAccumulation(data
				.getString("SD_QYYZ_JSJL"));
		// 父辈资产
		fSurveyInterestsVerfication.setFatherAssets(data
				.getString("SD_QYYZ_FBZC"));
		// 目前权益
		fSurveyInterestsVerfication.setCurrentInterests(data
				.getString("SD_QYYZ_MQQY"));
		// 自己积累占比
		fSurveyInterestsVerfication
				.setOwnAccumulationAccounted(data.getString("SD_QYYZ_ZJJLZB"));
		// 印证
		fSurveyInterestsVerfication.setProving(data.getString("SD_QYYZ_YZ"));
		// 资金用途分析
		fSurveyInterestsVerfication.setFundingGapAnalysis(data
				.getString("SD_DKYTFX"));
		// 还款来源分析
		fSurveyInterestsVerfication.setRepaymentSource(data
				.getString("SD_HKLYFX"));

		// Fills nine plain string fields with no code lookups, so the order of the setters does
		// not matter; returns the instance passed in.
		return fSurveyInterestsVerfication;
	}

	/**
	 * 任务信息-经营内容
	 * 
	 * @param data
	 * @param businessProject
	 * @return
	 * @throws JSONException
	 */
	private FieldSurveyBusinessProject getFieldSurveyBusinessProject(
			JSONObject data,
			FieldSurveyBusinessProject businessProject)
			throws JSONException {
		// 种植项目名称
		businessProject.setPlantProject(data.getString("JYXM_ZZ_JTXM"));
		// 自有土地
		businessProject.setPlantProjectOwnSoil(Datautils.fomat(data
				.getString("JYXM_ZZ_XMGK_ZYTD"), "0.00"));
		// 流转承包土地
		businessProject.setPlantProjectJobSoil(Datautils.fomat(data
				.getString("JYXM_ZZ_XMGK_LZCBTD"), "0.00"));
		// 种植备注
		businessProject.setPlantProjectNote(data.getString("JYXM_ZZ_BZ"));

		// 养殖项目名称
		businessProject.setFarmProject(data.getString("JYXM_YZ_JTXM"));
		// 项目概况
		businessProject.setFarmProjectSituation(data.getString("JYXM_YZ_XMGK"));
		// 养殖备注
		businessProject.setFarmProjectNote(data.getString("JYXM_YZ_BZ"));

		// 加工项目名称
		businessProject.setIndustryProject(data.getString("JYXM_JG_JTXM"));
		// 项目概况
		businessProject
				.setIndustryProjectSituation(data.getString("JYXM_JG_XMGK"));
		// 加工备注
		businessProject.setIndustryProjectNote(data.getString("JYXM_JG_BZ"));

		// 商品存货
		businessProject.setGoodsStockAmount(Datautils.fomat(data
				.getString("JYXM_GTGS_XMGK_SPCH"), "0.00"));
		// 应收账款
		businessProject.setAccountsReceivable(Datautils.fomat(data
				.getString("JYXM_GTGS_XMGK_YSZKJ"), "0.00"));
		// 个体备注
		businessProject.setIndividualProjectNote(data.getString("JYXM_GTGS_BZ"));

		// 其他项目
		// 项目名称
		businessProject.setOtherProject(data.getString("JYXM_QT_JTXM"));
		// 项目概况
		businessProject.setOtherProjectSituation(data.getString("JYXM_QT_XMGK"));
		// 其他备注
		businessProject.setOtherProjectNote(data.getString("JYXM_QT_BZ"));

		// Reads the sixteen project keys. Only the two land areas and the two amounts go through
		// Datautils.fomat with "0.00"; the rest are stored as plain text. Returns the instance
		// passed in.
		return businessProject;
	}

	/**
	 * Delivers a finished request to the listener on mHandler's thread, with fres 0 for success or
	 * 1 for failure. If a failure message contains the msg_login_timeout text anywhere, the
	 * listener receives exactly that text instead. For example, a reply msg of "Error: " plus the
	 * timeout text plus " retry" arrives as the timeout text alone.
	 */
	private void onMessage(final int type, final int fres, final String fresmsg) {
		// With no listener set nothing is posted, and the result is lost rather than queued.
		if (mListener != null) {
			mHandler.post(new Runnable() {
				public void run() {
					if (fres == 1) {
						// Failures are logged with their original message before any rewrite.
						com.torronia.mobile.credit.manager.app.MainApp.mLogger
								.error(fresmsg);
						String errMsgStr = mContext.getResources().getString(
								R.string.msg_login_timeout);
						// This is a substring match, so the resource text must appear verbatim in
						// the server's msg or in the raw reply.
						if (fresmsg.contains(errMsgStr)) {
							mListener.onModulelEventMessage(type, fres, mContext
									.getResources().getString(
											R.string.msg_login_timeout));
							// Returns so the listener is called only once, not again with the raw
							// message.
							return;
						}
					}
					// Successes, and failures without the timeout text, pass through unchanged
					// with the event code given.
					mListener.onModulelEventMessage(type, fres, fresmsg);
				}
			});
		}
	}

	/**
	 * Handles transport errors from both requests by posting HandleExceptionMsg.onMessage with the
	 * given context, message and throwable. It is gated on a listener being set, even though the
	 * listener itself is not called here.
	 */
	private void onMessage(final Context context, final String msg,
			final Throwable e) {
		if (mListener != null) {
			mHandler.post(new Runnable() {
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
		}
	}

}
