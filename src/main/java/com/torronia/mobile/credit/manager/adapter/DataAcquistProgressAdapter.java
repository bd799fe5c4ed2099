/*
 * Lists data acquisition progress steps under a single header row. The constructor places a type-1
 * placeholder record first and appends the caller's records after it. getItemViewType uses each
 * record's type to keep header and step rows in separate recycling pools. getView inflates the
 * header layout without a holder for type 1, and for other types binds role, task, person,
 * employee number, phone and times. The final row shows an in-progress string in its date cell.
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

/***
 * 采集进度
 */
public class DataAcquistProgressAdapter extends BaseAdapter {

	private Context mContext = null;
	private LayoutInflater mInflater;
	/**
	 * The adapter owns this list; after construction index 0 is always the header, and getCount is
	 * one more than the number of records passed in.
	 */
	private List<CreditProgress> mListDatas = new ArrayList<CreditProgress>();

	public DataAcquistProgressAdapter(Context context,
			List<CreditProgress> mlistData) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		CreditProgress lCreditProgress = new CreditProgress();
		lCreditProgress.setType(1);
		mListDatas.add(lCreditProgress);
		// The records are copied once at construction, so later edits to the caller's list are not
		// shown; passing null throws here.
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
		// The value must be 0 or 1 to stay inside the two view types declared below; any record
		// with type 1 is drawn with the header layout.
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
			// The header layout binds no data, so no holder or tag is created for it.
			if (getItemViewType(position) == 1) {
				convertView = mInflater.inflate(
						R.layout.listview_schedule_acquist_title_item, null);
			} else {
				convertView = mInflater.inflate(
						R.layout.listview_schedule_acquist_item, null);
				holder = new Holder();
				holder.tvProgressRole = (TextView) convertView
						.findViewById(R.id.tv_progress_role);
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
			// A view is offered back only to rows of the same type, so data rows always find a
			// Holder in the tag.
			holder = (Holder) convertView.getTag();
		}
		// Header rows skip all binding.
		if (getItemViewType(position) != 1) {
			holder.tvProgressRole.setText(Datautils.wrap(mListDatas.get(
					position).getRoleName()));
			holder.tvData.setText(Datautils.wrap(mListDatas.get(position)
					.getEndTime()));
			holder.tvTaskName.setText(Datautils.wrap(mListDatas.get(position)
					.getTaskName()));
			holder.tvRoleName.setText(Datautils.wrap(mListDatas.get(position)
					.getName()));
	       // The employee number is shown wrapped in parentheses.
	       holder.tvEmployeeNum.setText("("+Datautils.wrap(mListDatas.get(position)
	                .getEmployeeNum())+")");
			holder.tvPhoneNum.setText(Datautils.wrap(mListDatas.get(position)
					.getPhoneNumber()));
			holder.tvStartTime.setText(Datautils.wrap(mListDatas.get(position)
					.getStartTime()));
			holder.tvEndTime.setText(Datautils.wrap(mListDatas.get(position)
					.getEndTime()));
			// Example: a header plus two steps gives size 3, so position 2 is the last step and
			// its date cell reads the in-progress string instead of the end time set just above.
			if (mListDatas.size() - 1 == position) {
				holder.tvData.setText(R.string.str_progress_on);
			}
		}
		
		// The empty listener makes each row clickable, so taps stop at the row and trigger
		// nothing.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		return convertView;
	}

	class Holder {
		TextView tvProgressRole;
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
