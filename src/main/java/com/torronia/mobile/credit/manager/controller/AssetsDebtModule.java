/*
 * Fetches a survey record's assets and liabilities from the server while a progress dialog is
 * shown. On success it replaces the rows stored locally for that serial number in four tables
 * (fixed assets, debts, receivables, stock) with the parsed arrays. It then reports the outcome to
 * the listener through the handler. Result code 0 means success and 1 means failure, and transport
 * errors go to HandleExceptionMsg instead.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.os.Handler;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.ProgressDialogHelper;
import com.dorvivia.ws.helper.HttpClientHelper;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.dbm.helper.TDebtDetail;
import com.torronia.mobile.credit.manager.dbm.helper.TPermanentAssets;
import com.torronia.mobile.credit.manager.dbm.helper.TReceivableAccount;
import com.torronia.mobile.credit.manager.dbm.helper.TStockDetail;
import com.torronia.mobile.credit.manager.domain.DebtDetail;
import com.torronia.mobile.credit.manager.domain.PermanentAssets;
import com.torronia.mobile.credit.manager.domain.ReceivableAccount;
import com.torronia.mobile.credit.manager.domain.StockDetail;
import com.torronia.mobile.credit.manager.utils.HandleExceptionMsg;
import com.torronia.mobile.credit.manager.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetsDebtModule extends Module {
	
	/**
	 * Event type passed to the listener for every result reported by onMessage(int, int, String).
	 */
	public static final int INT_GET_ASSETS_DEBT_RESLUT = 0x01;
	private static final String TAG = "AssetsDebtModule";
	
	private Context mContext;
	private ModuleEventListener mListener;
	/**
	 * Created on the thread that constructs the module, so the runnables posted below run on that
	 * thread's looper.
	 */
	private Handler mHandler = new Handler();
	
	public AssetsDebtModule(Context context){
		mContext = context;
	}
	
	public void setListener(ModuleEventListener listener) {
		mListener = listener;
	}
	
	/**
	 * Sends IDU "I" and DCB_ZB_ID = serialNo from inside the progress dialog's action, and the
	 * result arrives asynchronously through the listener below.
	 */
	public void getAssetsAndDebt(final String serialNo){
		new ProgressDialogHelper(mContext).showProgressDialog("",mContext.getResources().getString(R.string.msg_loading), new ProgressDialogHelper.ProgressCallBack() {
			@Override
			public void action() {
				// LinkedHashMap keeps insertion order, so the logged parameters list IDU before
				// DCB_ZB_ID.
				Map<String, Object> attr = new LinkedHashMap<String, Object>();
				attr.put("IDU", "I");
				attr.put("DCB_ZB_ID", serialNo);
				MainApp.mLogger.debug("URL:" + MainApp.URL+"/Sx_sxdcb_zbAction/getAssetsLiabilities");
				MainApp.mLogger.debug("params:" + attr.toString());
				
				try {
					HttpClientHelper.httpGet(MainApp.URL+"/Sx_sxdcb_zbAction/getAssetsLiabilities",
							attr, new HttpClientHelper.HttpRequestListener() {
						@Override
						public void onSuccess(Object obj) {
							MainApp.mLogger.debug("result="+obj);
							// A null response is reported as a failure with the generic
							// request-failure text.
							if(null == obj){
								String resmsg = mContext.getResources().getString(R.string.msg_requst_fail);
								onMessage(INT_GET_ASSETS_DEBT_RESLUT, 1, resmsg);
								return;
							}
							try {
								// Starts as failure (1) and becomes 0 only when "success" is
								// exactly the string "true". Any other value, such as "false",
								// keeps 1, but "msg" is still read and passed on.
								int res=1;
								String resmsg;
								JSONObject jsonObject = new JSONObject(obj.toString());
								LogUtils.LOGD(TAG, "result = "+obj);
								if(jsonObject.getString("success").equals("true")){
									res = 0;
								}
								
								// "msg" is read even on success, so a reply without it throws and
								// is reported through the catch below.
								resmsg = jsonObject.getString("msg");
								
								if(res == 0){
									TPermanentAssets tPermanentAssets = MainApp.mDBMgr.gettPermanentAssets();
									TDebtDetail tDebtDetail = MainApp.mDBMgr.gettDebtDetail();
									TReceivableAccount tReceivableAccount = MainApp.mDBMgr.gettReceivableAccount();
									TStockDetail tStockDetail = MainApp.mDBMgr.gettStockDetail();
									
									// Old rows for this serial number are deleted from all four
									// tables before any array is parsed, so the local copy is
									// replaced rather than merged. If a later key is missing, the
									// catch reports failure and any table whose insert has not run
									// stays empty for this serial number.
									tPermanentAssets.delete("", "serialNo", serialNo);
									tDebtDetail.delete("", "serialNo", serialNo);
									tReceivableAccount.delete("", "serialNo", serialNo);
									tStockDetail.delete("", "serialNo", serialNo);
									
									JSONObject data = jsonObject.getJSONObject("data");
									
									// getJSONArray throws when a key is absent or not an array, so
									// all four keys must be present for the tables to be refilled.
									JSONArray permanentArray = data.getJSONArray("gdzcMap");
									JSONArray debtArray = data.getJSONArray("fzmxMap");
									JSONArray receivableArray = data.getJSONArray("yszkMap");
									JSONArray stockArray = data.getJSONArray("chmxMap");
									
									JSONObject object = null;
									if(null != permanentArray){
										List<PermanentAssets> listPermanentAssets = new ArrayList<PermanentAssets>();
										for(int index = 0; index < permanentArray.length(); ++index){
											// Each element is cast to JSONObject and every field
											// is read with getString, so one missing key aborts
											// the whole parse.
											object = (JSONObject)permanentArray.opt(index);
											PermanentAssets permanent = new PermanentAssets();
											permanent.setTid(object.getString("ID"));
											permanent.setSerialNo(object.getString("DCB_ZB_ID"));
											permanent.setType(object.getString("DC_GDZC_LX"));
											permanent.setName(object.getString("DC_GDZC_MC"));
											// Price and value go through Datautils.fomat with the
											// "0.00" pattern, while type, state and note are
											// stored as received.
											permanent.setPrice(Datautils.fomat(object.getString("DC_GDZC_DJ"),"0.00"));
											permanent.setValue(Datautils.fomat(object.getString("DC_GDZC_XZ"),"0.00"));
											permanent.setState(object.getString("DC_GDZC_ZT"));
											permanent.setNote(object.getString("DC_GDZC_BZ"));
											listPermanentAssets.add(permanent);
										}
										// One batch insert per table, made even when the array is
										// empty.
										tPermanentAssets.insert(listPermanentAssets);
									}
									if(null != debtArray){
										List<DebtDetail> listDebtDetail = new ArrayList<DebtDetail>();
										for(int index = 0; index < debtArray.length(); ++index){
											object = (JSONObject)debtArray.opt(index);
											DebtDetail debt = new DebtDetail();
											debt.setTid(object.getString("ID"));
											debt.setSerialNo(object.getString("DCB_ZB_ID"));
											debt.setName(object.getString("DC_FZ_MC"));
											debt.setMoney(Datautils.fomat(object.getString("DC_FZ_JE"), "0.00"));
											debt.setPhone(object.getString("DC_FZ_TEL"));
											debt.setNote(object.getString("DC_FZ_BZ"));
											listDebtDetail.add(debt);
										}
										tDebtDetail.insert(listDebtDetail);
									}
									if(null != receivableArray){
										List<ReceivableAccount> listReceivableAccount = new ArrayList<ReceivableAccount>();
										for(int index = 0; index < receivableArray.length(); ++index){
											object = (JSONObject)receivableArray.opt(index);
											ReceivableAccount receivable = new ReceivableAccount();
											receivable.setTid(object.getString("ID"));
											receivable.setSerialNo(object.getString("DCB_ZB_ID"));
											receivable.setName(object.getString("DC_ZK_MC"));
											receivable.setAgeAccount(object.getString("DC_ZK_ZL"));
											receivable.setRateConvert(object.getString("DC_ZK_DR"));
											receivable.setValue(Datautils.fomat(object.getString("DC_ZK_XZ"), "0.00"));
											receivable.setNote(object.getString("DC_ZK_BZ"));
											listReceivableAccount.add(receivable);
										}
										tReceivableAccount.insert(listReceivableAccount);
									}
									if(null != stockArray){
										List<StockDetail> listStockDetail = new ArrayList<StockDetail>();
										for(int index = 0; index < stockArray.length(); ++index){
											object = (JSONObject)stockArray.opt(index);
											StockDetail stock = new StockDetail();
											stock.setTid(object.getString("ID"));
											stock.setSerialNo(object.getString("DCB_ZB_ID"));
											stock.setName(object.getString("DC_CK_MC"));
											stock.setPrice(Datautils.fomat(object.getString("DC_CK_DJ"), "0.00"));
											// Quantity is stored unformatted, unlike price and
											// value.
											stock.setNumber(object.getString("DC_CK_SL"));
											stock.setValue(Datautils.fomat(object.getString("DC_CK_XZ"), "0.00"));
											stock.setNote(object.getString("DC_CK_BZ"));
											listStockDetail.add(stock);
										}
										tStockDetail.insert(listStockDetail);
									}
								}
								// Reached for both outcomes. On a server-side failure the tables
								// are untouched and the server's msg is forwarded.
								onMessage(INT_GET_ASSETS_DEBT_RESLUT, res, resmsg);
							} catch (JSONException e) {
								// On a parse failure the raw response text becomes the message.
								onMessage(INT_GET_ASSETS_DEBT_RESLUT, 1, obj.toString());
								e.printStackTrace();
							}
						}
						@Override
						public void onError(int type, String errorMsg,
								Throwable e) {
							// Transport errors go to HandleExceptionMsg, and the listener gets no
							// INT_GET_ASSETS_DEBT_RESLUT event.
							onMessage(mContext, errorMsg, e);
						}
					}, MainApp.REQUEST_TIMEOUT,MainApp.getInstance().getSharedPreferences());
				} catch (Exception e) {
					// Exceptions raised while issuing the request are only logged, and the
					// listener is not notified.
					MainApp.mLogger.error(e.getMessage());
					LogUtils.LOGD("torronia.mobile.credit.manager", e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Does nothing when no listener is set. For a failure whose text contains the login-timeout
	 * string, only that string is forwarded, so "request failed: <timeout text>" is delivered as
	 * just the timeout text.
	 */
	private void onMessage(final int type,final int fres,final String fresmsg) {
		if (mListener != null)
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(fres==1){
						MainApp.mLogger.error(fresmsg);
						if(fresmsg.contains(mContext.getResources().getString(R.string.msg_login_timeout))){
							mListener.onModulelEventMessage(type, fres,mContext.getResources().getString(R.string.msg_login_timeout));
						}else{
							mListener.onModulelEventMessage(type, fres,fresmsg);
						}
					} else {
						mListener.onModulelEventMessage(type, fres,fresmsg);
					}
					
				}
			});
	}

	/**
	 * Posts only when a listener is set, although the runnable itself calls HandleExceptionMsg
	 * rather than the listener.
	 */
	private void onMessage(final Context context,final String msg,final Throwable e) {
		if (mListener != null)
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					HandleExceptionMsg.onMessage(context, msg, e);
				}
			});
	}
	
}
