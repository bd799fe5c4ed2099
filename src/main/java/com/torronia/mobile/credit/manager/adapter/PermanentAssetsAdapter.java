/*
 * Lists PermanentAssets items in a ListView, with six text fields per row. update stores the list,
 * calls ListViewUtil.setListViewHeight on the given ListView, then announces the change; a null
 * list shows as empty.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.PermanentAssets;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;

import java.util.List;

public class PermanentAssetsAdapter extends BaseAdapter {
	private List<PermanentAssets> mlistPermanentData;
	/**
	 * Holds only the item bound most recently; getView overwrites it on every call.
	 */
	private PermanentAssets mPermanentAssets;

	private Context mContext;

	public PermanentAssetsAdapter(Context context) {
		this.mContext = context;
	}

	public void update(List<PermanentAssets> listData, ListView control) {
		// Held by reference; the height helper runs on the ListView before notifyDataSetChanged
		// redraws the rows.
		this.mlistPermanentData = listData;
		ListViewUtil.setListViewHeight(control);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mlistPermanentData == null ? 0 : mlistPermanentData.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes update has set a list; getView relies on this too.
		return mlistPermanentData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {

		Holder lHolder;
		// The first use of a row inflates it and caches its six text views in a Holder; recycled
		// rows take the Holder from the tag.
		if (convertView == null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_permanent_assets_item, null);
			lHolder.ltvType = (TextView) convertView
					.findViewById(R.id.tv_permanent_type);
			lHolder.ltvName = (TextView) convertView
					.findViewById(R.id.tv_permanent_name);
			lHolder.ltvPrice = (TextView) convertView
					.findViewById(R.id.tv_permanent_price);
			lHolder.ltvValue = (TextView) convertView
					.findViewById(R.id.tv_permanent_value);
			lHolder.ltvState = (TextView) convertView
					.findViewById(R.id.tv_permanent_state);
			lHolder.ltvNote = (TextView) convertView
					.findViewById(R.id.tv_permanent_note);
			convertView.setTag(lHolder);
		} else {
			lHolder = (Holder) convertView.getTag();
		}

		// Every field of a recycled row is set again, so no text from its earlier item remains.
		mPermanentAssets = mlistPermanentData.get(position);
		lHolder.ltvType.setText(Datautils.wrap(mPermanentAssets.getType()));
		lHolder.ltvName.setText(Datautils.wrap(mPermanentAssets.getName()));
		lHolder.ltvPrice.setText(Datautils.wrap(mPermanentAssets.getPrice()));
		lHolder.ltvValue.setText(Datautils.wrap(mPermanentAssets.getValue()));
		lHolder.ltvState.setText(Datautils.wrap(mPermanentAssets.getState()));
		lHolder.ltvNote.setText(Datautils.wrap(mPermanentAssets.getNote()));
		return convertView;
	}

	class Holder {
		private TextView ltvType;
		private TextView ltvName;
		private TextView ltvPrice;
		private TextView ltvValue;
		private TextView ltvState;
		private TextView ltvNote;
	}
}
