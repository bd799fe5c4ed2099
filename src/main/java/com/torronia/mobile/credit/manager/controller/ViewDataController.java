/*
 * Drives the image-material screens through ViewDataModule, covering uploads, loads by survey
 * number and query type, and deletes, with module results returned to onModulelEventMessage. After
 * a successful upload it commits the newest local ImagePhoto row. After codes 2 and 3 it reloads
 * the images with the survey number and parameter from the latest upload or load, and code 4 tells
 * the UpdateviewListener to refresh. The constructor publishes itself through a static field that
 * getInstance reads.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;

public class ViewDataController  implements Module.ModuleEventListener{
	
	private static final String TAG = "ViewDataController";
	
	private Context mContext;
	private static ViewDataController mController;
	/**是否第一次*/
	private static boolean misFirst = true;
	private ViewDataModule mViewDataModule;
	/**查询图片参数*/
	private String mstrParam;
	/**调查编号*/
	private String mstrSerialNo;
	
	/**
	 * 上传业务查看资料的回调接口
	 */
	public interface UpdateviewListener{
		/**
		 * 数据更新
		 */
		 void update();
	}
	
	private UpdateviewListener mListener;

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}
	
	public static ViewDataController getInstance()
	{
		// Every call resets misFirst to true before returning the last-constructed controller,
		// which is null if none has been built.
		misFirst = true;
		return mController;
	}
	
	public ViewDataController(Context context)
	{
		 mContext = context;
		 mController = this;
		 // The module reports back to this controller, so results reach onModulelEventMessage.
		 mViewDataModule = new ViewDataModule(mContext);
		 mViewDataModule.setListener(this);
	}
	
	 /**
     * 上传提交审查资料请求
     * @param imagePhoto 影像资料
     * @param applyOperateDate 操作日期
     */
	 public void uploadViewData(final ImagePhoto imagePhoto,final String applyOperateDate){
		 // Uploads and loads set these two fields; the reloads after codes 2 and 3 use the last ones.
		 mstrSerialNo = imagePhoto.getSerialNo();
		 mstrParam = imagePhoto.getParam();
	     mViewDataModule.uploadViewData(imagePhoto,applyOperateDate);
	 }
	 
	 
	 /**
	     * 根据调查编号和查询类型获取资料内容
	     * @param surveyId 调查编号
	     * @param param 查询类型
	     */
		public void getImageDataByType(final String surveyId,final String param) {
			 mstrSerialNo = surveyId;
			 mstrParam = param;
	    	 mViewDataModule.getViewData(surveyId,param);
	     }
		
		/**
	     * 删除影像资料
	     * @param imageid 影像资料编号
	     */
		public void deleteImagePhoto(final String imageid) {
	    	 // Leaves mstrSerialNo and mstrParam unchanged, so a reload that follows uses the
	    	 // values from the last upload or load.
	    	 mViewDataModule.deleteImagePhoto(imageid);
	     }
		
		/**
		 * A failure for codes 1 to 4 shows fresobj as a short toast; unknown codes are ignored.
		 */
		@Override
		public void onModulelEventMessage(int msg, int res, Object fresobj,Object ... params) {
			switch (msg) {
	        case 1:
	            if(res == 0){
	            	//提示已经上传成功
	            	Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_upload_image), 0).show();
	            	//上传成功后，获取最后确认影像资料数据，调用接口
	               ImagePhoto lImagePhoto = MainApp.mDBMgr.gettImagePhoto().getFirstRowOrderIdDesc();
	               if(lImagePhoto != null){
	            	  mViewDataModule.commitImagePhoto(lImagePhoto);
	               }
	            	
	            }else{
	            	Toast.makeText(mContext, fresobj.toString(), 0).show();
	            }
	            break;
	        case 2:
	            if(res == 0){
	            	//重新获取影像资料
	            	mViewDataModule.getViewData(mstrSerialNo,mstrParam);
	            	
	            }else{
	            	Toast.makeText(mContext, fresobj.toString(), 0).show();
	            }
	            break;
	        case 3:
	            if(res == 0){
	            	//重新获取影像资料
	            	mViewDataModule.getViewData(mstrSerialNo,mstrParam);
	            	
	            }else{
	            	Toast.makeText(mContext, fresobj.toString(), 0).show();
	            }
	            break;
	        case 4:
	            if(res == 0){
	            	
	            	 // Called without a null check, so setmListener must be called before code 4
	            	 // succeeds.
	            	 mListener.update();
	            	
	            }else{
	            	Toast.makeText(mContext, fresobj.toString(), 0).show();
	            }
	            break;
	        default:
	            break;
			}
			
		}
		
}
