/*
 * Coordinates the task-list screens with TaskManagerModule. The public methods forward requests to
 * the module, and its result codes come back through onModulelEventMessage, which either tells the
 * registered UpdateviewListener to refresh or shows the error in a short toast. The constructor
 * stores itself in a static field, so getInstance returns the most recently built controller, or
 * null before any has been built. Both report requests save their survey number, which the code-2
 * handler later uses to look up cached base info.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditModel;
import com.torronia.mobile.credit.manager.domain.CreditModelBaseInfo;

import java.util.List;

public class TaskManagerController  implements Module.ModuleEventListener{
	
	private static final String TAG = "TaskManagerController";
	
	private Context mContext;
	/**
	 * Overwritten by each constructor call, so it holds whichever instance was built last.
	 */
	private static TaskManagerController mController;
	private  TaskManagerModule mModule;
	/**
	 * Set by both report requests; if a second request starts before the first reply arrives, code
	 * 2 looks up the second number.
	 */
	private String mstrSurveyNo;
	/**
	 * Filled in case 2, reusing the shared CreditModelController instance when one exists and
	 * creating one otherwise.
	 */
	private CreditModelController mCreditModelController;
	private UpdateviewListener mListener;
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public static TaskManagerController getInstance()
	{
		return mController;
	}
	
	public TaskManagerController(Context context)
	{
		 mContext = context;
		 mController = this;
		 // The module reports back to this controller, so its results arrive in
		 // onModulelEventMessage.
		 mModule = new TaskManagerModule(mContext);
		 mModule.setListener(this);
	}
	
	/**
	  * 获取首页任务清单
	  */
	 public void getSurveyMainHandleTask() {
	     mModule.getSurveyMainHandleTask();
	 }
	 
	 /**
	  * 获取所有待调查任务清单
	  * @param orderBy 操作类型
	  */
	 public void getSurveyDetailHandleTask(String orderBy) {
	     mModule.getSurveyDetailHandleAllTask(orderBy);
	 }
	 
	 /**
	  * 获取信贷调查报告基础信息
	  * @param serialNo 调查编号
	  */
	 public void getCreditSurveyModelBaseInfo(String serialNo) {
		 mstrSurveyNo = serialNo;
	     mModule.getCreditSurveyModelBaseInfo(serialNo);
	 }
	 
	 /**
	  * 获取所有待审查的报告
	  * @param serialNo
	  */
	 public void getCreditApproveSurveyModel(String serialNo)
	 {
		 mstrSurveyNo = serialNo;
		 mModule.getCreditSurveyModel(serialNo);
	 }
	 
	 /**
	  * res 0 means success, and any other value shows fresobj's text as a toast with duration 0,
	  * which is Toast.LENGTH_SHORT. Success branches call mListener without a null check, so
	  * setmListener must run first.
	  */
	 @Override
	public void onModulelEventMessage(int msg, int res, Object fresobj,
			Object... params) {
		 switch (msg) {
	        case 0:
	           if(res == 0)
	           {
	        	   //通知首页页面更新
	        	   mListener.update(0);
	           }
	           else {
					Toast.makeText(mContext, fresobj.toString(), 0).show();
				}
	            break;
	        case 1:
	        	if(res == 0)
		          {
		        	   //通知页面更新
		        	   mListener.update(1);
		          }
		          else {
						Toast.makeText(mContext, fresobj.toString(), 0).show();
				  }
			  break;
	        case 2:
	        	if(res == 0)
		          {
		        	// Reads the base info already cached for mstrSurveyNo; if there is no row,
		        	// nothing is shown or updated.
		        	List<CreditModelBaseInfo> lCreditModelBaseInfos = MainApp.mDBMgr.gettCreditModelBaseInfo().query(new Object[] { mstrSurveyNo });
		    		if(lCreditModelBaseInfos !=null && lCreditModelBaseInfos.size() > 0){
		    			CreditModelBaseInfo bCreditModelBaseInfo = lCreditModelBaseInfos.get(0);
		    			//然后去获取报告
		    			if(Datautils.wrap(bCreditModelBaseInfo.getCreditInvestigationTemplateCode()).equals("0"))
		    			{
		    				// With template code "0" the page is updated directly; any other code
		    				// first requests the report through CreditModelController.
		    				mListener.update(2);
		    			}
		    			else
		    			{
		    				 mCreditModelController = CreditModelController.getInstance();
		    				 if(mCreditModelController == null)
								{
		    				 mCreditModelController = new CreditModelController(mContext);
								}
		    				 // Copies the identifying fields of the base info into a new
		    				 // CreditModel and commits it with type 3; this controller sends no
		    				 // update on that path.
		    				 CreditModel lCreditModel = new CreditModel();
		    				 lCreditModel.setTid(bCreditModelBaseInfo.getTid());
		     	        	lCreditModel.setVersion(bCreditModelBaseInfo.getVersion());
		     	        	lCreditModel.setSerialNo(bCreditModelBaseInfo.getSerialNo());
		     	        	lCreditModel.setProcessId(bCreditModelBaseInfo.getProcessId());
		     	        	lCreditModel.setSurveyId(bCreditModelBaseInfo.getSurveyId());
		    				 lCreditModel.setCreditInvestigationTemplateCode(bCreditModelBaseInfo.getCreditInvestigationTemplateCode());
		    				 mCreditModelController.commitCreditModel(lCreditModel, 3);
		    			}
		    		}
		          }
		          else {
						Toast.makeText(mContext, fresobj.toString(), 0).show();
				  }
	        	break;
	        case 3:
	        	if(res == 0)
		          {
		        	   //通知页面更新
		        	   mListener.update(3);
		          }
		          else {
						Toast.makeText(mContext, fresobj.toString(), 0).show();
				  }
	        	break;
	        default:
	            break;}
	}
	 
	 /**
		 * 数据更新
		 */
		public interface UpdateviewListener{
			/**
			 * 数据更新
			 */
			 void update(int type);
		}

	
}
