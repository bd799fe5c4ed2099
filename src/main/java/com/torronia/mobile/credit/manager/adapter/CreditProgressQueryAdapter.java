/*
 * Lists credit progress steps under one header row. The constructor places a synthetic record of
 * type 1 at index 0, ahead of the caller's records. getItemViewType returns each record's type, so
 * the ListView keeps header and step rows in separate recycling pools. getView inflates the title
 * layout for type 1 without a holder, and for other types binds task, person, phone and time
 * fields. The last row shows an in-progress string in its date cell instead of the end time.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.CreditProgress;

import java.util.ArrayList;
import java.util.List;

public class CreditProgressQueryAdapter extends BaseAdapter {

	private Context mContext = null;
	private LayoutInflater mInflater;
	/**
	 * The list is owned by the adapter and filled only in the constructor: the header is always at
	 * index 0, and the count is the caller's size plus one.
	 */
	private List<CreditProgress> mListDatas = new ArrayList<CreditProgress>();

	public CreditProgressQueryAdapter(Context context,
			List<CreditProgress> mlistData) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		CreditProgress lCreditProgress = new CreditProgress();
		lCreditProgress.setType(1);
		mListDatas.add(lCreditProgress);
		// The caller's records are copied in once, so later changes to the caller's list are not
		// seen; a null list throws NullPointerException here.
		mListDatas.addAll(mlistData);
	}

	@Override
	public int getCount() {
		return mListDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mListDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// ListView requires types from 0 to getViewTypeCount() - 1, so each data record must carry
		// type 0 or 1; a data record with type 1 is drawn as a header.
		return mListDatas.get(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			// Header rows get no holder and no tag, because they bind no data.
			if (getItemViewType(position) == 1) {
				convertView = mInflater.inflate(
						R.layout.listview_schedule_query_title_item, null);
			} else {
				convertView = mInflater.inflate(
						R.layout.listview_schedule_query_item, null);
				holder = new Holder();
				holder.tvData = (TextView) convertView
						.findViewById(R.id.tv_progress_data);
				holder.tvTaskName = (TextView) convertView
						.findViewById(R.id.tv_progress_task_name);
				holder.tvEmployeeNum = (TextView) convertView
						.findViewById(R.id.tv_employee_Num);
				holder.tvRoleName = (TextView) convertView
						.findViewById(R.id.tv_progress_role_name);
				holder.tvPhoneNum = (TextView) convertView
						.findViewById(R.id.tv_progress_phone_num);
				holder.tvStartTime = (TextView) convertView
						.findViewById(R.id.tv_progress_start_time);
				holder.tvEndTime = (TextView) convertView
						.findViewById(R.id.tv_progress_end_time);
				holder.ivSign = (ImageView) convertView
						.findViewById(R.id.iv_progress_sign);
				convertView.setTag(holder);
			}
		} else {
			// Recycled views come only from rows of the same type, so a data row always gets back
			// a Holder; for a header the tag is null but it is never used.
			holder = (Holder) convertView.getTag();
		}
		// Headers skip binding entirely.
		if (getItemViewType(position) != 1) {
			holder.tvData.setText(Datautils.wrap(mListDatas.get(position)
					.getEndTime()));
			holder.tvTaskName.setText(Datautils.wrap(mListDatas.get(position)
					.getTaskName()));
			holder.tvRoleName.setText(Datautils.wrap(mListDatas.get(position)
					.getName()));
	       holder.tvEmployeeNum.setText("("+Datautils.wrap(mListDatas.get(position)
	                .getEmployeeNum())+")");
			holder.tvPhoneNum.setText(Datautils.wrap(mListDatas.get(position)
					.getPhoneNumber()));
			holder.tvStartTime.setText(Datautils.wrap(mListDatas.get(position)
					.getStartTime()));
			holder.tvEndTime.setText(Datautils.wrap(mListDatas.get(position)
					.getEndTime()));
			// With the header and three steps the size is 4, so position 3 is the last step, and
			// its date cell shows the in-progress string instead of its end time; with no steps
			// only the header remains and this branch is never reached.
			if (mListDatas.size() - 1 == position) {
				holder.tvData.setText(R.string.str_progress_on);
			}
		}
		// An empty click listener makes every row clickable, so a tap is taken by the row itself
		// and does nothing.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		return convertView;
	}

	class Holder {
		TextView tvData;
		TextView tvTaskName;
		TextView tvEmployeeNum;
		TextView tvRoleName;
		TextView tvPhoneNum;
		TextView tvStartTime;
		TextView tvEndTime;
		ImageView ivSign;
	}

}
