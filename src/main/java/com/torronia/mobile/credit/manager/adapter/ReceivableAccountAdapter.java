/*
 * Feeds a ListView with receivable-account rows, each showing name, age, rate, value and note in a
 * five-TextView layout. The caller builds the adapter with a Context, then passes each new list
 * and its ListView to update. update stores the list, asks ListViewUtil to size the ListView, and
 * then notifies observers so that getView rebinds the visible rows. getView keeps a Holder in each
 * inflated row's tag, so the findViewById lookups run once per row and recycled rows only get new
 * text.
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
import com.torronia.mobile.credit.manager.domain.ReceivableAccount;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;

import java.util.List;

public class ReceivableAccountAdapter extends BaseAdapter {

	private Context mContext;
	private List<ReceivableAccount> mlistReceiveData;
	/**
	 * Scratch slot overwritten on every getView call; it holds only the row most recently bound,
	 * not a selection.
	 */
	private ReceivableAccount mReceivableAccount;

	public ReceivableAccountAdapter(Context context) {
		this.mContext = context;
	}

	public void update(List<ReceivableAccount> buildingSurvey, ListView lv) {
		this.mlistReceiveData = buildingSurvey;
		ListViewUtil.setListViewHeight(lv);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Reports zero rows until update supplies a list, so the ListView requests no positions
		// before then; getItem and getView rely on this.
		return mlistReceiveData == null ? 0 : mlistReceiveData.size();
	}

	@Override
	public Object getItem(int position) {
		return mlistReceiveData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever update replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder lHolder = null;
		if (convertView == null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_receivable_account_item, null);
			lHolder.ltvName = (TextView) convertView.findViewById(R.id.tv_receivable_name);
			lHolder.ltvAge = (TextView) convertView.findViewById(R.id.tv_receivable_age);
			lHolder.ltvRate = (TextView) convertView.findViewById(R.id.tv_receivable_rate);
			lHolder.ltvValue = (TextView) convertView.findViewById(R.id.tv_receivable_value);
			lHolder.ltvNote = (TextView) convertView.findViewById(R.id.tv_receivable_note);
			convertView.setTag(lHolder);
		} else {
			lHolder = (Holder) convertView.getTag();
		}
		mReceivableAccount = mlistReceiveData.get(position);
		lHolder.ltvName.setText(Datautils.wrap(mReceivableAccount.getName()));
		lHolder.ltvAge.setText(Datautils.wrap(mReceivableAccount.getAgeAccount()));
		lHolder.ltvRate.setText(Datautils.wrap(mReceivableAccount.getRateConvert()));
		lHolder.ltvValue.setText(Datautils.wrap(mReceivableAccount.getValue()));
		lHolder.ltvNote.setText(Datautils.wrap(mReceivableAccount.getNote()));
		return convertView;
	}

	class Holder {
		private TextView ltvName;
		private TextView ltvAge;
		private TextView ltvRate;
		private TextView ltvValue;
		private TextView ltvNote;
	}

}
