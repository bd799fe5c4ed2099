/*
 * Connects a history-credit-detail screen to HistoryCreditDetailModule. The constructor creates
 * the module, registers itself as its listener and becomes the static instance returned by
 * getInstance. getHistoryCreditDetail forwards the customer number. onModulelEventMessage handles
 * result code 3 by refreshing the view on success or showing the failure text as a toast.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * @Description: for history_credit_detail(往来信用明细)
 * @FileName HistoryCreditDetailController.java
 * @Package com.torronia.mobile.credit.manager.controller
 * @ClassName HistoryCreditDetailController
 * 
 */
public class HistoryCreditDetailController implements Module.ModuleEventListener {

	private static final String TAG = "HistoryCreditDetailController";
	/**
	 * Replaced by each new construction, and nothing in this class clears it.
	 */
	private static HistoryCreditDetailController mController;
	private UpdateviewListener mListener;
	private Context mContext;
	private HistoryCreditDetailModule creditDetailModule;

	public interface UpdateviewListener {
		public void update(int funcid);
	}

	/**
	 * set listener
	 * 
	 * @param mListener
	 */
	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * @Description: get HistoryCreditDetailController object
	 * @return
	 */
	public static HistoryCreditDetailController getInstance() {
		return mController;
	}

	/**
	 * constructor method
	 * 
	 * @param context
	 */
	public HistoryCreditDetailController(Context context) {
		super();
		this.mContext = context;
		mController = this;
		creditDetailModule = new HistoryCreditDetailModule(mContext);
		creditDetailModule.setListener(this);
	}

	public void getHistoryCreditDetail(String customerNumber) {
		this.creditDetailModule.getHistoryCreditDetail(customerNumber);
	}

	@Override
	public void onModulelEventMessage(int what, int what2,
			Object fromobject, Object... object) {
		// Only code 3 is handled; any other code the module sends is ignored.
		switch (what) {
		// history credit detail result
		case 3:
			if (what2 == 0) {
				// The refresh is skipped when the controller was built with a null context;
				// otherwise it requires a listener set through setmListener.
				if (mContext != null)
					mListener.update(3);
			} else {
				Toast.makeText(mContext, fromobject.toString(),
						Toast.LENGTH_SHORT).show();

			}
			break;
		}
	}
}
