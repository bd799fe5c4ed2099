/*
 * Binds a list of HistoryCreditDetail records to list rows and lets the caller mark one row as
 * chosen. update swaps in the list and triggers a redraw. getView then fills each row from its
 * record and tints the row when the record's click flag is set. setColor moves that flag from the
 * previously chosen index to a new one, so the records together with mintPosition hold the
 * selection. Tapping a row's detail icon hands that row's record to the fragment given at
 * construction.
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
import com.torronia.mobile.credit.manager.domain.HistoryCreditDetail;
import com.torronia.mobile.credit.manager.view.DataAcquisitFragment;

import java.util.List;

public class HistoryCreditDetailAdapter extends BaseAdapter {

	private Context mContext;
	private List<HistoryCreditDetail> mCreditDetails;
	/**
	 * Index of the record whose click flag setColor last set. It is -1 until the first call, so
	 * that call has nothing to clear.
	 */
	private int mintPosition = -1;
	private Fragment mFragment;
	
	/**
	 * With this constructor mFragment stays null, so detail-icon taps do nothing.
	 */
	public HistoryCreditDetailAdapter(Context context){
    	this.mContext = context;
    }
	
	public HistoryCreditDetailAdapter(Context context,Fragment fragment){
    	this.mContext = context;
    	this.mFragment = fragment;
    }
    
    /**
     * The list is kept by reference. Until a non-null list arrives, getCount reports 0 rows.
     */
    public void update(List<HistoryCreditDetail> data){
    	mCreditDetails = data;
    	notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return mCreditDetails != null ? mCreditDetails.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mCreditDetails.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		// A null convertView means no recycled row is available. The layout is then inflated and
		// its children are cached in a Holder stored as the tag, and reused rows read the Holder
		// back instead of looking the children up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.
					listview_survey_data_history, null);
			mHolder = new Holder();
			mHolder.tvSuveryId = (TextView) convertView.findViewById(R.id.tv_suvery_id);
			mHolder.tvApplicantIdcard = (TextView) convertView.findViewById(R.id.tv_survey_applicant_idcard);
			mHolder.tvSurveyApplicant = (TextView) convertView.findViewById(R.id.tv_survey_applicant);
			mHolder.tvSurveyDate = (TextView) convertView.findViewById(R.id.tv_survey_date);
			mHolder.tvSurveyCreditInvestigationType = (TextView) convertView.findViewById(R.id.tv_survey_credit_investigation_type);
			mHolder.tvMarketFormerCredit = (TextView) convertView.findViewById(R.id.tv_survery_former_credit);
			mHolder.tvSurveyApplicationAmount = (TextView) convertView.findViewById(R.id.tv_survey_apply_credit);
			mHolder.tvState = (TextView) convertView.findViewById(R.id.tv_survey_state);
			mHolder.ivDetail = (ImageView) convertView.findViewById(R.id.iv_survery_detail_info);
			convertView.setTag(mHolder);
		}else{
			mHolder = (Holder) convertView.getTag();
		}
		
		// Both branches set the background because a recycled row may still carry the highlight of
		// the record it showed before.
		if(mCreditDetails.get(position).isClick()){
			convertView.setBackgroundResource(R.color.color_image_data_line_choosen);
		}else{
			convertView.setBackgroundResource(R.color.transparent);
		}
		// A fresh listener on every bind makes a recycled row's icon open the record now at this
		// position, not the one it showed earlier.
		mHolder.ivDetail.setOnClickListener(new DetailOnClickListener(mCreditDetails.get(position)));
		mHolder.tvSuveryId.setText(Datautils.wrap(mCreditDetails.get(position).getTid()));
		mHolder.tvApplicantIdcard.setText(Datautils.wrap(mCreditDetails.get(position).getApplicantIDCard()));
		mHolder.tvSurveyApplicant.setText(Datautils.wrap(mCreditDetails.get(position).getApplicantName()));
		mHolder.tvSurveyDate.setText(Datautils.wrap(mCreditDetails.get(position).getSurveyDate()));
		mHolder.tvSurveyCreditInvestigationType.setText(Datautils.wrap(mCreditDetails.get(position).getCreditInvestigationName()));
		mHolder.tvMarketFormerCredit.setText(Datautils.fomat(mCreditDetails.get(position).getOriginalCredit(), "0.00"));
		mHolder.tvSurveyApplicationAmount.setText(Datautils.fomat(mCreditDetails.get(position).getCreditLine(), "0.00"));
		mHolder.tvState.setText(Datautils.wrap(mCreditDetails.get(position).getStateName()));

		return convertView;
	}
	
	/**
	 * 详情的点击事件
	 */
	class DetailOnClickListener implements View.OnClickListener{
		private HistoryCreditDetail data;

		public DetailOnClickListener(HistoryCreditDetail data) {
			this.data = data;
		}

		@Override
		public void onClick(View view) {
			// The cast requires the fragment from the two-argument constructor to be a
			// DataAcquisitFragment.
			if(HistoryCreditDetailAdapter.this.mFragment != null){
				((DataAcquisitFragment)HistoryCreditDetailAdapter.this.mFragment).showHisDetailDialog(data);
			}
		}
	}
	/**
	 * For example, with row 2 chosen, setColor(5) clears record 2's flag, sets record 5's flag,
	 * stores 5 and redraws, so only row 5 is tinted. The range check skips clearing when the
	 * stored index is past the end of a shorter list passed to update. The list must be set and
	 * position must be valid. The same position is returned.
	 */
	public int setColor(int position){
		if(mintPosition > -1 && mintPosition < mCreditDetails.size()){
			mCreditDetails.get(mintPosition).setClick(false);
		}
		mCreditDetails.get(position).setClick(true);
		mintPosition = position;
		notifyDataSetChanged();
		return position;
	}
	
	class Holder{
		TextView tvSuveryId;
		TextView tvApplicantIdcard;//申请人身份证号
		TextView tvSurveyApplicant;//调查申请人
		TextView tvSurveyDate;//调查日期
		TextView tvSurveyCreditInvestigationType;//调查类型
		TextView tvMarketFormerCredit;//原授信额度
		TextView tvSurveyApplicationAmount;//申请额度
		TextView tvState;//状态
		ImageView ivDetail;
	}

}
