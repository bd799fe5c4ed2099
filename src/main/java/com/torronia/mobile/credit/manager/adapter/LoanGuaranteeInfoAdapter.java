/*
 * Binds LoanGuaranteeInfo records to list rows showing loan account, customer name, loan amount
 * and balance, loan and maturity dates, and the guarantor's certificate number and name. update
 * replaces the list and redraws. getView fills each row through getItem, and each row's detail
 * icon passes its record to GuaranteeInfoFragment.showDetailDialog. No row selection state is
 * kept.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.LoanGuaranteeInfo;
import com.torronia.mobile.credit.manager.view.GuaranteeInfoFragment;

import java.util.List;

public class LoanGuaranteeInfoAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * The list is held by reference and replaced wholesale by update. While it is null, getCount
	 * reports 0 rows.
	 */
	private List<LoanGuaranteeInfo> mListCreditAppoveOpion;
	private GuaranteeInfoFragment mAcquisitFragment;
	
	/**
	 * The cast makes a fragment of another type fail at construction. A null fragment is accepted,
	 * and detail taps are then ignored.
	 */
	public LoanGuaranteeInfoAdapter(Context context,Fragment mAcquisitFragment){
		this.mContext = context;
		this.mAcquisitFragment = ((GuaranteeInfoFragment)mAcquisitFragment);
	}
	
	public void update(List<LoanGuaranteeInfo> list){
		this.mListCreditAppoveOpion = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mListCreditAppoveOpion == null ? 0 : mListCreditAppoveOpion.size();
	}

	@Override
	public Object getItem(int position) {
		return mListCreditAppoveOpion.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		Holder holder ;
		// Only a new row is inflated and has its child views looked up. The Holder is kept as the
		// tag so recycled rows reuse those lookups.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_loanguarantee_info,null);
			holder = new Holder();
			holder.tvLoanAccount = (TextView)convertView.findViewById(
					R.id.tv_loan_account);
			holder.tvCustomerName = (TextView)convertView.findViewById(
					R.id.tv_customer_name);
			holder.tvLoanMoney = (TextView)convertView.findViewById(
					R.id.tv_loan_money);
			holder.tvLoanBalance = (TextView)convertView.findViewById(
					R.id.tv_loan_balance);
			holder.tvLoanDate = (TextView)convertView.findViewById(
					R.id.tv_loan_data);
			holder.tvDueDate = (TextView)convertView.findViewById(
					R.id.tv_due_data);
			holder.tvSponsorCardId = (TextView)convertView.findViewById(
					R.id.tv_sponsor_card_id);
			holder.tvSponsorName = (TextView)convertView.findViewById(
					R.id.tv_sponsor_name);
			holder.mivDetailInfo = (ImageView)convertView.findViewById(R.id.iv_detail_info);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		// getItem returns Object, so the cast is needed. It reads the list directly, so it relies
		// on update having supplied the list that getCount measured.
		LoanGuaranteeInfo creditAppoveOpion = 
				(LoanGuaranteeInfo)getItem(position);
		holder.tvLoanAccount.setText(Datautils.wrap(creditAppoveOpion.getLoanAccount()));
		holder.tvCustomerName.setText(Datautils.wrap(creditAppoveOpion.getCustomerName()));
		// Every field here, amounts included, goes through Datautils.wrap. No "0.00" pattern is
		// applied to the amount and balance.
		holder.tvLoanMoney.setText(Datautils.wrap(creditAppoveOpion.getLoanAmount()));
		holder.tvLoanBalance.setText(Datautils.wrap(creditAppoveOpion.getLoanBalance()));
		holder.tvLoanDate.setText(Datautils.wrap(creditAppoveOpion.getLoanDate()));
		holder.tvDueDate.setText(Datautils.wrap(creditAppoveOpion.getMaturityDate()));
		holder.tvSponsorCardId.setText(Datautils.wrap(creditAppoveOpion.getWarrantyCertificateNo()));
		holder.tvSponsorName.setText(Datautils.wrap(creditAppoveOpion.getGuarantorName()));
		// A new listener per bind binds the icon to the record now at this position, even when the
		// row view is recycled.
		holder.mivDetailInfo.setOnClickListener(new DetailOnClickListener(creditAppoveOpion));
		return convertView;
	}
	
	class Holder{
		TextView tvLoanAccount = null; //贷款账号
		TextView tvCustomerName = null; //申请客户名称
		TextView tvLoanMoney = null; //贷款金额
		TextView tvLoanBalance = null;//贷款余额
		TextView tvLoanDate = null;//贷款日期
		TextView tvDueDate = null;//到期日期
		TextView tvSponsorCardId = null;//担保人身份证
		TextView tvSponsorName = null;//担保人姓名
		private ImageView mivDetailInfo = null;//详情
	}
	
	class DetailOnClickListener implements View.OnClickListener{
		private LoanGuaranteeInfo data;
		
		public DetailOnClickListener(LoanGuaranteeInfo data) {
			this.data = data;
		}

		@Override
		public void onClick(View view) {
			// With a null fragment the tap does nothing.
			if(mAcquisitFragment != null){
				mAcquisitFragment.showDetailDialog(data);
			}
		}
	}
}
