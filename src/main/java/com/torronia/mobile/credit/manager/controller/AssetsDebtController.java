/*
 * Forwards asset-and-debt queries to an AssetsDebtModule and turns that module's results into
 * listener updates or toasts. The constructor records itself in a static field, so getInstance
 * returns the most recently built controller, or null before any is built.
 */
package com.torronia.mobile.credit.manager.controller;

import android.content.Context;
import android.widget.Toast;

public class AssetsDebtController implements Module.ModuleEventListener{
	private UpdateviewListener mListener;
	private Context mContext;
	private AssetsDebtModule mAssetsDebtModule;

	private static AssetsDebtController mController;
	private static final String TAG = "AssetsDebtController";

	public void setmListener(UpdateviewListener mListener) {
		this.mListener = mListener;
	}

	public static AssetsDebtController getInstance() {
		return mController;
	}

	public AssetsDebtController(Context context) {
		mContext = context;
		mController = this;
		mAssetsDebtModule = new AssetsDebtModule(mContext);
		mAssetsDebtModule.setListener(this);
	}

	/**
	 * 查询资产负债列表
	 */
	public void getAssetsAndDebt(String serialNo){
		mAssetsDebtModule.getAssetsAndDebt(serialNo);
	}

	public interface UpdateviewListener {
		void update(int success);
	}

	@Override
	public void onModulelEventMessage(int msgWhat, int fres, Object fresobj,
			Object... params) {
		switch (msgWhat) {

		// Type 1 success calls update(1), so setmListener must be called before the result
		// arrives. A failure shows the message text in a short toast.
		case 1:
			if (fres == 0) {
				mListener.update(1);
			} else {
				Toast.makeText(mContext, fresobj.toString(), Toast.LENGTH_SHORT)
						.show();
			}

			break;
		}

	}
}
