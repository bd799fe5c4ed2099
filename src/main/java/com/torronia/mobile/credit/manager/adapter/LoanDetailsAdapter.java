/*
 * Binds LoanDetails records to list rows showing organization, loan account, customer, loan and
 * maturity dates, loan amount and guarantee way. One chosen row is highlighted, and any row can
 * open a detail dialog. update replaces the list and redraws. getView fills each row, tints it
 * when the record's open-menu flag is set, and attaches a listener that hands the record to
 * LoanDetailsFragment.showDetailDialog. setColor moves the open-menu flag from the index held in
 * mtintOpenMenu to the new one.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.LoanDetails;
import com.torronia.mobile.credit.manager.view.LoanDetailsFragment;

import java.util.List;

public class LoanDetailsAdapter extends BaseAdapter{
	private Context mContext;
	private List<LoanDetails> mlistItems;
	private LoanDetailsFragment mAcquisitFragment;
	/**
	 * Index of the record flagged by the last setColor call. It is -1 until the first call.
	 */
	private int mtintOpenMenu=-1;
	
	/**
	 * The cast makes a fragment of another type fail here. A null fragment passes the cast and
	 * leaves detail taps ignored.
	 */
	public LoanDetailsAdapter(Context context,Fragment mAcquisitFragment) {
		this.mContext = context;
		this.mAcquisitFragment = ((LoanDetailsFragment)mAcquisitFragment);
	}
	public void update(List<LoanDetails> listItems,ListView lsv){
		// The list is kept by reference. A null list makes getCount report 0 rows.
		this.mlistItems = listItems;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mlistItems == null ? 0 : mlistItems.size();
	}
	@Override
	public Object getItem(int position) {
		return mlistItems.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder lHolder;
		// New rows are inflated and their child views cached in a Holder tag. Recycled rows read
		// the Holder back.
		if (convertView==null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_loan_details, null);
			lHolder.ltvOrganizationname = (TextView) convertView.findViewById(R.id.tv_loan_organizationname);
			lHolder.ltvLoanaccount = (TextView) convertView.findViewById(R.id.tv_loan_loanaccount);
			lHolder.ltvCustomerName = (TextView) convertView.findViewById(R.id.tv_loan_customername);
			lHolder.ltvLoanDate = (TextView) convertView.findViewById(R.id.tv_loan_loandate);
			lHolder.ltvMaturityDate = (TextView) convertView.findViewById(R.id.tv_loan_maturitydate);
			lHolder.ltvLoanAmount = (TextView) convertView.findViewById(R.id.tv_loan_loanamount);
			lHolder.ltvGuaranteeWay = (TextView) convertView.findViewById(R.id.tv_loan_guaranteeway);
			lHolder.mivDetailInfo = (ImageView)convertView.findViewById(R.id.iv_detail_info);
			convertView.setTag(lHolder);
		}else{
			lHolder = (Holder) convertView.getTag();
		}
		
		LoanDetails lloanDetails = mlistItems.get(position);
		lHolder.ltvOrganizationname.setText(Datautils.wrap(lloanDetails.getOrganizationName()));
		lHolder.ltvLoanaccount.setText(Datautils.wrap(lloanDetails.getLoanAccount()));
		lHolder.ltvCustomerName.setText(Datautils.wrap(lloanDetails.getCustomerName()));
		lHolder.ltvLoanDate.setText(Datautils.wrap(lloanDetails.getLoanDate()));
		lHolder.ltvMaturityDate.setText(Datautils.wrap(lloanDetails.getMaturityDate()));
		// The amount is turned into text by concatenation so that Datautils.fomat can apply the
		// "0.00" pattern.
		lHolder.ltvLoanAmount.setText(Datautils.fomat(""+lloanDetails.getLoanAmount(), "0.00"));
		lHolder.ltvGuaranteeWay.setText(Datautils.wrap(lloanDetails.getGuaranteeWay()));
		// Both branches run because a recycled row may still show the previous record's highlight.
		if (mlistItems.get(position).isOpenMenu() == true) {
			convertView.setBackgroundResource(R.color.color_image_data_line_choosen);
		}else{
			convertView.setBackgroundResource(R.color.transparent);
		}
		// A new listener per bind captures the record now at this position, so a recycled row
		// never opens the record it showed earlier.
		lHolder.mivDetailInfo.setOnClickListener(new DetailOnClickListener(lloanDetails));
		return convertView;
	}
	
	class DetailOnClickListener implements View.OnClickListener{
		private LoanDetails data;
		
		public DetailOnClickListener(LoanDetails data) {
			this.data = data;
		}

		@Override
		public void onClick(View view) {
			if(mAcquisitFragment != null){
				mAcquisitFragment.showDetailDialog(data);
			}
		}
	}
	
	/**
	 * For example, if row 1 is flagged, setColor(4) clears record 1, flags record 4, stores 4 and
	 * redraws. On the first call the stored -1 means nothing is cleared. The range check skips
	 * clearing when the stored index exceeds the current list's size. The list must be set and
	 * position valid, and position is returned.
	 */
	public int setColor(int position){
		if(mtintOpenMenu > -1 && mtintOpenMenu < mlistItems.size()){
			mlistItems.get(mtintOpenMenu).setOpenMenu(false);
		}
		mlistItems.get(position).setOpenMenu(true);
		mtintOpenMenu = position;
		notifyDataSetChanged();
		return position;
	}
	
	class Holder{
		private TextView ltvOrganizationname;
		private TextView ltvLoanaccount;
		private TextView ltvCustomerName;
		private TextView ltvLoanDate;
		private TextView ltvMaturityDate;
		private TextView ltvLoanAmount;
		private TextView ltvGuaranteeWay;
		private ImageView mivDetailInfo;
	}
	
}
