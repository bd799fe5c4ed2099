/*
 * Shows a list of DataDictionary entries as one-line rows, each holding the entry's description.
 * update swaps in the new list by reference and redraws, and a null list shows as empty.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.DataDictionary;

import java.util.List;

public class ModifiedCreditModelAdapter extends BaseAdapter {
	private List<DataDictionary> mCreditModelData;
	private Context mContext;

	public ModifiedCreditModelAdapter(
			Context context) {
		this.mContext = context;

	}

	public void update(List<DataDictionary> listCredit) {
		this.mCreditModelData = listCredit;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCreditModelData != null ? mCreditModelData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Assumes update has set a list; getView relies on this too.
		return mCreditModelData.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder lHolder;
		Log.e("count", "size:" + mCreditModelData.size());
		// A new row is inflated and its text view stored in the tag; a recycled row reuses that
		// holder instead of looking the view up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_modified_credit_model_item, null);
			lHolder = new Holder();
			lHolder.tvCreditModel = (TextView) convertView
					.findViewById(R.id.tv_credit_model);
			convertView.setTag(lHolder);
		} else {
			lHolder = (Holder) convertView.getTag();
		}
		// The description is set as it stands, without the Datautils.wrap that the other adapters
		// apply.
		lHolder.tvCreditModel.setText(mCreditModelData.get(position)
				.getDescription());
		return convertView;
	}

	class Holder {
		TextView tvCreditModel;
	}
}
