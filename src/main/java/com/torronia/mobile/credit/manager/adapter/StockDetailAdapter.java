/*
 * Shows stock holdings in a ListView, one row per item with name, price, quantity, value and note.
 * update swaps in a new list, calls ListViewUtil to size the given ListView, and only then
 * notifies observers so the rows redraw. getView inflates a row only when the ListView has none to
 * recycle, and caches its five TextViews in a Holder stored as the view's tag.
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
import com.torronia.mobile.credit.manager.domain.StockDetail;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;

import java.util.List;

public class StockDetailAdapter extends BaseAdapter {

	private Context mContext;
	private List<StockDetail> mlistStockData;
	/**
	 * Overwritten by each getView call with the item being bound; it carries no state between
	 * calls.
	 */
	private StockDetail mStockDetail;

	public StockDetailAdapter(Context context) {
		this.mContext = context;
	}

	public void update(List<StockDetail> buildingSurvey, ListView lv) {
		this.mlistStockData = buildingSurvey;
		ListViewUtil.setListViewHeight(lv);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so nothing is drawn until update has been called with data.
		return mlistStockData == null ? 0 : mlistStockData.size();
	}

	@Override
	public Object getItem(int position) {
		return mlistStockData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder lHolder = null;
		if (convertView == null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_stock_detail_item, null);
			lHolder.ltvName = (TextView) convertView.findViewById(R.id.tv_stock_name);
			lHolder.ltvPrice = (TextView) convertView.findViewById(R.id.tv_stock_price);
			lHolder.ltvNum = (TextView) convertView.findViewById(R.id.tv_stock_number);
			lHolder.ltvValue = (TextView) convertView.findViewById(R.id.tv_stock_value);
			lHolder.ltvNote = (TextView) convertView.findViewById(R.id.tv_stock_note);
			convertView.setTag(lHolder);
		} else {
			// A recycled row already carries its Holder from setTag, so only the text below is
			// rebound.
			lHolder = (Holder) convertView.getTag();
		}
		mStockDetail = mlistStockData.get(position);
		lHolder.ltvName.setText(Datautils.wrap(mStockDetail.getName()));
		lHolder.ltvPrice.setText(Datautils.wrap(mStockDetail.getPrice()));
		lHolder.ltvNum.setText(Datautils.wrap(mStockDetail.getNumber()));
		lHolder.ltvValue.setText(Datautils.wrap(mStockDetail.getValue()));
		lHolder.ltvNote.setText(Datautils.wrap(mStockDetail.getNote()));
		return convertView;
	}

	class Holder {
		private TextView ltvName;
		private TextView ltvPrice;
		private TextView ltvNum;
		private TextView ltvValue;
		private TextView ltvNote;
	}

}
