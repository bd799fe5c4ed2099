/*
 * Binds LoanDerivationRate records to list rows showing month, customer ID card number, name, loan
 * balance, 180-day average deposit and derived rate. One chosen row is highlighted. update
 * replaces the list and redraws. getView fills each row and tints it when the record's open-menu
 * flag is true. setColor moves that flag between records and tracks the chosen index in
 * mtintOpenMenu.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.LoanDerivationRate;
import com.torronia.mobile.credit.manager.view.LoanDerivationRateFragment;

import java.util.List;

public class LoanDerivationRateAdapter extends BaseAdapter{
	private Context mContext;
	private List<LoanDerivationRate> mlistItems;
	/**
	 * Index of the record flagged by the last setColor call. It is -1 until the first call,
	 * meaning there is no earlier flag to clear.
	 */
	private int mtintOpenMenu=-1;
	private LoanDerivationRateFragment mLoanDerivationRateFragment;
	
	/**
	 * The fragment is cast here, so a Fragment of another type fails at construction rather than
	 * later.
	 */
	public LoanDerivationRateAdapter(Context context,Fragment mLoanDerivationRateFragment) {
		this.mContext = context;
		this.mLoanDerivationRateFragment = ((LoanDerivationRateFragment)mLoanDerivationRateFragment);
	}
	public void update(List<LoanDerivationRate> listItems,ListView lsv){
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
		// Inflation and view lookups happen only for a new row. Recycled rows recover the cached
		// Holder from their tag.
		if (convertView==null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_loan_derivation_rate, null);
			lHolder.ltvMonth = (TextView) convertView.findViewById(R.id.tv_loan_derivation_month);
			lHolder.ltvCustomerIDCardNumber = (TextView) convertView.findViewById(R.id.tv_loan_derivation_customeridcardnumber);
			lHolder.ltvCustomerName = (TextView) convertView.findViewById(R.id.tv_loan_derivation_customername);
			lHolder.ltvLoanBalance = (TextView) convertView.findViewById(R.id.tv_loan_derivation_loanbalance);
			lHolder.ltvThe180DayAverageDeposit = (TextView) convertView.findViewById(R.id.tv_loan_derivation_the180dayaveragedeposit);
			lHolder.ltvDerivedRate = (TextView) convertView.findViewById(R.id.tv_loan_derivation_derivedrate);
			convertView.setTag(lHolder);
		}else{
			lHolder = (Holder) convertView.getTag();
		}
		
		LoanDerivationRate lloanDerivationRate = mlistItems.get(position);
		lHolder.ltvMonth.setText(Datautils.wrap(lloanDerivationRate.getMonth()));
		lHolder.ltvCustomerIDCardNumber.setText(Datautils.wrap(lloanDerivationRate.getCustomerIDCardNumber()));
		lHolder.ltvCustomerName.setText(Datautils.wrap(lloanDerivationRate.getCustomerName()));
		// Concatenating with "" turns the getter's value into text before Datautils.fomat applies
		// the "0.00" pattern.
		lHolder.ltvLoanBalance.setText(Datautils.fomat(""+lloanDerivationRate.getLoanBalance(), "0.00"));
		lHolder.ltvThe180DayAverageDeposit.setText(Datautils.fomat(""+lloanDerivationRate.getThe180DayAverageDeposit(), "0.00"));
		lHolder.ltvDerivedRate.setText(Datautils.wrap(lloanDerivationRate.getDerivedRate()));
		// Both branches set the background because a recycled row may keep the highlight of the
		// record it showed before.
		if (mlistItems.get(position).isOpenMenu() == true) {
			convertView.setBackgroundResource(R.color.color_image_data_line_choosen);
		}else{
			convertView.setBackgroundResource(R.color.transparent);
		}
		return convertView;
	}
	
	/**
	 * For example, the first setColor(3) finds -1, clears nothing, flags record 3 and stores 3. A
	 * later setColor(0) clears record 3, flags record 0 and stores 0. The range check skips
	 * clearing if the stored index lies beyond the current list. The list must be set, position
	 * must be valid, and position is returned unchanged.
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
		private TextView ltvMonth;
		private TextView ltvCustomerIDCardNumber;
		private TextView ltvCustomerName;
		private TextView ltvLoanBalance;
		private TextView ltvThe180DayAverageDeposit;					
		private TextView ltvDerivedRate;
	}
	
}
