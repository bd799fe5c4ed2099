/*
 * Supplies rows for a ListView of debt entries. update stores the new list, runs
 * ListViewUtil.setListViewHeight on the given ListView and then notifies observers, after which
 * the ListView pulls the count and row views from the stored list. getView reuses recycled rows
 * through a Holder kept in the view tag and fills name, amount, phone and note, each passed
 * through Datautils.wrap.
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
import com.torronia.mobile.credit.manager.domain.DebtDetail;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;

import java.util.List;

/**
 * @description:债务分析界面债务ListView配置器
 */
public class DebtDetailAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call, so it only ever holds the entry of the row bound most
	 * recently; no other method here reads it.
	 */
	private DebtDetail mDebtDetail;
	private List<DebtDetail> mlistDebtData;
	private Context mContext;

	public DebtDetailAdapter(Context activityContext) {
		// 取得activity context对象
		mContext = activityContext;
	}

	// 更新list数据内容，通知listview数据改变了
	public void update(List<DebtDetail> list, ListView lv_debt_detail) {
		mlistDebtData = list;
		ListViewUtil.setListViewHeight(lv_debt_detail);
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list, as before the first update, yields zero rows, so the ListView draws nothing
		// instead of failing.
		return mlistDebtData == null ? 0 : mlistDebtData.size();
	}

	public Object getItem(int position) {
		return mlistDebtData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		/* 初始化holder */
		Holder lHolder;

		// Inflating only when no recycled view is offered keeps the findViewById lookups to once
		// per row view; later binds read the cached Holder back from the tag.
		if (convertView == null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_debt_detail_item, null);
			lHolder.ltvName = (TextView) convertView
					.findViewById(R.id.tv_debt_name);
			lHolder.ltvmoney = (TextView) convertView
					.findViewById(R.id.tv_debt_money);
			lHolder.ltvPhone = (TextView) convertView
					.findViewById(R.id.tv_debt_phone);
			lHolder.ltvNote = (TextView) convertView
					.findViewById(R.id.tv_debt_note);
			convertView.setTag(lHolder);

		} else {
			lHolder = (Holder) convertView.getTag();
		}
		mDebtDetail = mlistDebtData.get(position);
		lHolder.ltvName.setText(Datautils.wrap(mDebtDetail.getName()));
		lHolder.ltvmoney.setText(Datautils.wrap(mDebtDetail.getMoney()));
		lHolder.ltvPhone.setText(Datautils.wrap(mDebtDetail.getPhone()));
		lHolder.ltvNote.setText(Datautils.wrap(mDebtDetail.getNote()));
		return convertView;
	}

	class Holder {
		private TextView ltvName;
		private TextView ltvmoney;
		private TextView ltvPhone;
		private TextView ltvNote;

	}
}
