/*
 * Lists MortgageAnalyze items in a ListView, showing six text fields per row plus a detail icon.
 * update stores the list, calls ListViewUtil.setListViewHeight on the given ListView, then
 * announces the change. Each icon's click passes its row's item to the MortgageAnalyzeFragment
 * given at construction, and does nothing when that fragment is null.
 */
package com.torronia.mobile.credit.manager.adapter;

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
import com.torronia.mobile.credit.manager.domain.MortgageAnalyze;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;
import com.torronia.mobile.credit.manager.view.MortgageAnalyzeFragment;

import java.util.List;

public class MortAnalyzeAdapter extends BaseAdapter {
    private List<MortgageAnalyze> mlistMortgageData;
    /**
     * Holds only the item bound most recently; getView overwrites it on every call, so it keeps no
     * state between calls.
     */
    private MortgageAnalyze mMortgageAnalyze;
    private Context mContext;
    private MortgageAnalyzeFragment mfrmMortgage;

    public MortAnalyzeAdapter(Context context,MortgageAnalyzeFragment lfrmMortgage) {
		this.mContext = context;
        this.mfrmMortgage = lfrmMortgage;
	}

    public void update(List<MortgageAnalyze> listData,ListView control) {
		// Held by reference; the height helper then runs on the ListView before
		// notifyDataSetChanged redraws the rows.
		this.mlistMortgageData = listData;
        ListViewUtil.setListViewHeight(control);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty, though getItem and getView assume a list is set.
		return mlistMortgageData==null ? 0 : mlistMortgageData.size();
	}

	@Override
	public Object getItem(int position) {
		return mlistMortgageData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		Holder lHolder;
		// The first use of a row inflates it and caches its seven child views in a Holder;
		// recycled rows take the Holder from the tag.
		if (convertView==null) {
			lHolder=new Holder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.listview_mort_analyze_item,null);
			lHolder.ltvOwer=(TextView) convertView.findViewById(R.id.tv_mort_ower);
			lHolder.ltvIdentity=(TextView) convertView.findViewById(R.id.tv_mort_identity);
			lHolder.ltvRelation=(TextView) convertView.findViewById(R.id.tv_mort_relation);
			lHolder.ltvPhone=(TextView) convertView.findViewById(R.id.tv_mort_phone);
			lHolder.ltvName=(TextView) convertView.findViewById(R.id.tv_mort_name);
			lHolder.ltvPrice=(TextView) convertView.findViewById(R.id.tv_mort_price);
            lHolder.livDetails = (ImageView) convertView.findViewById(R.id.iv_show_mort_detail);
			convertView.setTag(lHolder);
		}else {
			lHolder=(Holder) convertView.getTag();
		}
		// The row's item is fetched once and then read for every field below.
		mMortgageAnalyze=mlistMortgageData.get(position);
		lHolder.ltvOwer.setText(Datautils.wrap(mMortgageAnalyze.getOwer()));
		lHolder.ltvIdentity.setText(Datautils.wrap(mMortgageAnalyze.getIdentity()));
		lHolder.ltvRelation.setText(Datautils.wrap(mMortgageAnalyze.getRelation()));
		lHolder.ltvPhone.setText(Datautils.wrap(mMortgageAnalyze.getPhone()));
		lHolder.ltvName.setText(Datautils.wrap(mMortgageAnalyze.getName()));
		lHolder.ltvPrice.setText(Datautils.wrap(mMortgageAnalyze.getPrice()));
        // The listener captures this item itself rather than the shared field, so a later bind
        // cannot change which item a click opens.
        lHolder.livDetails.setOnClickListener(new MyImgClickListener(mMortgageAnalyze));
		return convertView;
	}

	class Holder {
		private TextView ltvOwer;
		private TextView ltvIdentity;
		private TextView ltvRelation;
		private TextView ltvPhone;
		private TextView ltvName;
		private TextView ltvPrice;
        private ImageView livDetails;
	}

    class MyImgClickListener implements View.OnClickListener{
        private MortgageAnalyze mortAnalyze;

        public MyImgClickListener(MortgageAnalyze mort){
            this.mortAnalyze = mort;
        }

        @Override
        public void onClick(View v) {
            if(mfrmMortgage != null)
            {
                 mfrmMortgage.showDetailDialog(mortAnalyze);
            }
        }
    }
}
