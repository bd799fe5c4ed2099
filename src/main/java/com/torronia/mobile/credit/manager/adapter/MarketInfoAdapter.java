/*
 * Feeds a ListView with MarketData items, binding each item's fields into an inflated row and
 * keeping at most one row highlighted. Callers pass the list through update, which also forgets
 * the remembered selection. setColor marks a row by flipping the click flag on the items
 * themselves, and getView reads that flag to pick the row background. The detail icon on each row
 * hands its item to the hosting MarketFragment, so the icon does something only when the
 * two-argument constructor was used.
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
import com.torronia.mobile.credit.manager.domain.MarketData;
import com.torronia.mobile.credit.manager.view.MarketFragment;

import java.util.List;

public class MarketInfoAdapter extends BaseAdapter {
	private List<MarketData> mMarketDatas;
    private Context mContext;
    private Fragment mMarketFragment;
    /**
     * Index of the row whose click flag setColor set last; -1 means none, and setColor then skips
     * clearing an old row.
     */
    private int mintPosition = -1;
    
	/**
	 * Leaves the fragment null, so DetailOnClickListener ignores clicks on the detail icon.
	 */
	public MarketInfoAdapter(Context context) {
		this.mContext = context;
	}
	
	public MarketInfoAdapter(Context context, Fragment fragment) {
		this.mContext = context;
		this.mMarketFragment=fragment;
	}
    
    public void update(List<MarketData> marketDatas)
    {
    	// The list is held by reference, so setColor's flag changes land on the caller's own
    	// items.
    	this.mMarketDatas = marketDatas;
    	// The old index may not fit the new list, so it is dropped before setColor can use it.
    	this.mintPosition = -1;
    	notifyDataSetChanged();
    }
    
	@Override
	public int getCount() {
		// A null list shows as empty, but getItem, getView and setColor all assume a list is set.
		return mMarketDatas != null ? mMarketDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mMarketDatas.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The row position doubles as its id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		// Rows are recycled: a new view is inflated and its children looked up once, then kept in
		// a Holder tag that a reused view hands back.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_market_data_item, null);
			mHolder = new Holder();
			mHolder.tvSerialNo = (TextView) convertView.findViewById(R.id.tv_market_apply_id);
			mHolder.tvcustomerIdcard = (TextView) convertView.findViewById(R.id.tv_market_customer_idcard);
			mHolder.tvCustomerNames = (TextView) convertView.findViewById(R.id.tv_market_customer_name);
			mHolder.tvCreditDate = (TextView) convertView.findViewById(R.id.tv_market_credit_date);
			mHolder.tvAcceptanceDate = (TextView) convertView.findViewById(R.id.tv_market_acceptance_date);
			mHolder.tvAcceptState = (TextView) convertView.findViewById(R.id.tv_market_accept_state);
			mHolder.tvFormerCredit = (TextView) convertView.findViewById(R.id.tv_market_former_credit);
			mHolder.tvApplyCredit = (TextView) convertView.findViewById(R.id.tv_market_apply_credit);
			mHolder.tvFirstCheckConclusion = (TextView) convertView.findViewById(R.id.tv_market_firstcheck_conclusion);
			mHolder.ivDetail = (ImageView) convertView.findViewById(R.id.ib_detail_info);
			convertView.setTag(mHolder);
		}else{
			mHolder = (Holder) convertView.getTag();
		}
		// Both branches set a background because a recycled view may still carry the highlight of
		// the row it showed before.
		if(mMarketDatas.get(position).isClick()){
			convertView.setBackgroundResource(R.color.color_image_data_line_choosen);
		}else{
			convertView.setBackgroundResource(R.color.transparent);
		}
		// A new listener is made on every bind so a recycled icon opens the item it now shows, not
		// an earlier one.
		mHolder.ivDetail.setOnClickListener(new DetailOnClickListener(mMarketDatas.get(position)));
		mHolder.tvSerialNo.setText(Datautils.wrap(mMarketDatas.get(position).getSerialNo()));
		mHolder.tvcustomerIdcard.setText(Datautils.wrap(mMarketDatas.get(position).getCustomerIdcard()));
		mHolder.tvCustomerNames.setText(Datautils.wrap(mMarketDatas.get(position).getCustomerNames()));
		mHolder.tvCreditDate.setText(Datautils.wrap(mMarketDatas.get(position).getCreditDate()));
		mHolder.tvAcceptanceDate.setText(Datautils.wrap(mMarketDatas.get(position).getAcceptanceDate()));
		mHolder.tvAcceptState.setText(Datautils.wrap(mMarketDatas.get(position).getAcceptState()));
		// Both credit amounts go through String.valueOf rather than Datautils.wrap.
		mHolder.tvFormerCredit.setText(String.valueOf(mMarketDatas.get(position).getFormerCredit()));
		mHolder.tvApplyCredit.setText(String.valueOf(mMarketDatas.get(position).getApplyCredit()));
		mHolder.tvFirstCheckConclusion.setText(Datautils.wrap(mMarketDatas.get(position).getFirstCheckConclusion()));
		return convertView;
	}
	
	class Holder
	{
		TextView tvSerialNo;
		TextView tvcustomerIdcard;
		TextView tvCustomerNames;
		TextView tvCreditDate;
		TextView tvAcceptanceDate;
		TextView tvAcceptState;
		TextView tvFormerCredit;
		TextView tvApplyCredit;
		TextView tvFirstCheckConclusion;
		ImageView ivDetail;
	}
	
	class DetailOnClickListener implements View.OnClickListener{
		private MarketData data;
		public DetailOnClickListener(MarketData data) {
			this.data=data;
		}

		@Override
		public void onClick(View v) {
            // The fragment is kept as a plain Fragment, so this cast assumes a MarketFragment was
            // passed in.
            if(mMarketFragment != null)
            {
                ((MarketFragment)mMarketFragment).showDetailDialog(data);
            }
		}
	}
	
	/**
	 * Clears the flag on the previously chosen row before setting the new one, so only one row is
	 * highlighted. Needs a list to be set and position in range. update resets mintPosition, as the
	 * new list has no row chosen.
	 */
	public int setColor(int position)
	{
		// With row 2 chosen, setColor(5) clears row 2's flag, sets row 5's and stores 5 in
		// mintPosition.
		if(mintPosition > -1) {
            this.mMarketDatas.get(mintPosition).setClick(false);
        }
		this.mMarketDatas.get(position).setClick(true);
		this.mintPosition = position;
		// Redraws so getView repaints both the old and the new row's background.
		this.notifyDataSetChanged();
		return position;
	}
}
