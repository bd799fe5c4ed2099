/*
 * Lists survey records in a ListView, marks one chosen row with a highlight colour, and opens a
 * detail dialog from each row's icon. update replaces the list, and setColor moves the single
 * selection by toggling each SurveyData's click flag. getView paints every row from that flag, so
 * the highlight lives in the data rather than in the recycled views. The detail icon reaches the
 * host only when the adapter was built with the two-argument constructor, and that fragment is
 * cast to SurveyFragment on click.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.SurveyData;
import com.torronia.mobile.credit.manager.view.SurveyFragment;

import java.util.List;

public class SurveyDataAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Left null by the one-argument constructor, in which case detail clicks do nothing.
	 */
	private Fragment mSurveyFragment;
	private List<SurveyData> mSurveyDatas;
	/**
	 * Index of the currently highlighted item, -1 before any setColor call; update does not reset
	 * it, so after a list swap it points into the new list.
	 */
	private int mintPosition=-1;

	public SurveyDataAdapter(Context context) {
		this.mContext = context;
	}

	public SurveyDataAdapter(Context context, Fragment mSurveyFragment) {
		this.mContext = context;
		this.mSurveyFragment = mSurveyFragment;
	}

	public void update(List<SurveyData> data) {
		this.mSurveyDatas = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mSurveyDatas != null ? mSurveyDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mSurveyDatas.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_survey_data_item, null);
			mHolder = new Holder();
			mHolder.tvSuveryId = (TextView) convertView.findViewById(R.id.tv_suvery_id);
			mHolder.tvApplicantIdcard = (TextView) convertView.findViewById(R.id.tv_survey_applicant_idcard);
			mHolder.tvSurveyApplicant = (TextView) convertView.findViewById(R.id.tv_survey_applicant);
			mHolder.tvSurveyDate = (TextView) convertView.findViewById(R.id.tv_survey_date);
			mHolder.tvSurveyCreditInvestigationType = (TextView) convertView.findViewById(R.id.tv_survey_credit_investigation_type);
			mHolder.tvMarketFormerCredit = (TextView) convertView.findViewById(R.id.tv_survery_former_credit);
			mHolder.tvSurveyApplicationAmount = (TextView) convertView.findViewById(R.id.tv_survey_apply_credit);
			mHolder.tvAcceptState = (TextView) convertView.findViewById(R.id.tv_survey_acceptance_state);
			mHolder.ivDetail = (ImageView) convertView.findViewById(R.id.iv_survery_detail_info);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}

		// Both branches set the background because a recycled row may still carry the previous
		// item's highlight.
		if (mSurveyDatas.get(position).isClick()) {
			convertView.setBackgroundResource(R.color.color_image_data_line_choosen);
		}else{
			convertView.setBackgroundResource(R.color.transparent);
		}
		
		// A fresh listener on each bind ties the icon to the item now shown, since the same view
		// may have displayed another item before.
		mHolder.ivDetail.setOnClickListener(new DetailOnClickListener(mSurveyDatas.get(position)));
		
		mHolder.tvSuveryId.setText(Datautils.wrap(mSurveyDatas.get(position).getTid()));
		mHolder.tvApplicantIdcard.setText(Datautils.wrap(mSurveyDatas.get(position).getApplicantIdentificationCard()));
		mHolder.tvSurveyApplicant.setText(Datautils.wrap(mSurveyDatas.get(position).getApplicantName()));
		mHolder.tvSurveyDate.setText(Datautils.wrap(mSurveyDatas.get(position).getSurveyDate()));
		mHolder.tvSurveyCreditInvestigationType.setText(Datautils.wrap(mSurveyDatas.get(position).getCreditInvestigationType()));
		mHolder.tvMarketFormerCredit.setText(String.valueOf(mSurveyDatas.get(position).getOriginalCredit()));
		mHolder.tvSurveyApplicationAmount.setText(String.valueOf(mSurveyDatas.get(position).getCreditLine()));
		mHolder.tvAcceptState.setText(Datautils.wrap(mSurveyDatas.get(position).getAcceptanceState()));
		
		return convertView;
	}

	public int setColor(int position) {
		// The bounds check skips the clearing step when no row has been chosen yet or the list has
		// shrunk. Example: choosing 2 then 5 clears item 2's flag, sets item 5's flag and stores
		// 5, and the redraw then highlights only row 5.
		if (mintPosition>-1 && mintPosition < mSurveyDatas.size()) {
			mSurveyDatas.get(mintPosition).setClick(false);
		}
		mSurveyDatas.get(position).setClick(true);
		mintPosition = position;
		notifyDataSetChanged();
		// Returns the position it was given; that position must lie within the current list or the
		// get call above throws.
		return position;
	}
	
	class Holder {
		TextView tvSuveryId;
		TextView tvApplicantIdcard;
		TextView tvSurveyApplicant;
		TextView tvSurveyDate;
		TextView tvSurveyCreditInvestigationType;
		TextView tvMarketFormerCredit;
		TextView tvSurveyApplicationAmount;
		TextView tvAcceptState;
		ImageView ivDetail;
	}
	
	class DetailOnClickListener implements View.OnClickListener {
		
		private SurveyData data;
		
		public DetailOnClickListener(SurveyData data) {
			this.data = data;
		}

		@Override
		public void onClick(View v) {
			if (mSurveyFragment!=null) {
				((SurveyFragment)mSurveyFragment).showDetailDialog(data);
			}
		}
	}

}
