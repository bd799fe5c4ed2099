/*
 * Feeds a ListView with family member entries and routes taps on each row's detail icon back to
 * the owning FamilyInfoFragment. update swaps in a new list and notifies the ListView, which then
 * calls getCount and getView against that list. getCount reads the list size directly, so update
 * has to have supplied a list before the ListView asks for a count. getView binds eight text
 * fields through a Holder cached in the view tag and attaches a new FamilyInfoOnClickListener that
 * carries the row's entry.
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
import com.torronia.mobile.credit.manager.domain.FamilyInfo;
import com.torronia.mobile.credit.manager.view.FamilyInfoFragment;

import java.util.List;

/**
 * @description:家庭成员信息的ListView配置器
 */
public class FamilyInfoAdapter extends BaseAdapter {

	private List<FamilyInfo> mListFamilyInfo;
	private Context mContext;

	/**
	 * May be null; the click listener checks for that and then ignores the tap.
	 */
	private FamilyInfoFragment mFamilyInfoFragment;

	public FamilyInfoAdapter(
			Context activityContext,FamilyInfoFragment lFamilyInfoFragment) {
		// 取得activity context对象
		mContext = activityContext;
		mFamilyInfoFragment = lFamilyInfoFragment;
	}

	// 更新list数据内容，通知listview数据改变了
	public void update(List<FamilyInfo> list) {
		mListFamilyInfo = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return mListFamilyInfo.size();
	}

	public Object getItem(int position) {
		return mListFamilyInfo.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		/* 初始化holder */
		Holder lHolder;

		// Views are inflated and looked up only for a fresh row; a recycled row already carries
		// its Holder in the tag, so the lookups are skipped.
		if (convertView == null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_family_info_item, null);
			lHolder.lTvName = (TextView) convertView
					.findViewById(R.id.tv_family_info_name);
			lHolder.lTvRelation = (TextView) convertView
					.findViewById(R.id.tv_family_info_relation);
			lHolder.lTvIdNum = (TextView) convertView
					.findViewById(R.id.tv_family_info_idnum);
			lHolder.lTvHealth = (TextView) convertView
					.findViewById(R.id.tv_family_info_health);
			lHolder.lTvSex = (TextView) convertView
					.findViewById(R.id.tv_family_info_sex);
			lHolder.lTvDegree = (TextView) convertView
					.findViewById(R.id.tv_family_info_degree);
			lHolder.lTvPhone = (TextView) convertView
					.findViewById(R.id.tv_family_info_phone);
			lHolder.lTvIncom = (TextView) convertView
					.findViewById(R.id.tv_family_info_income);
			
			lHolder.livShowDetail = (ImageView) convertView.findViewById(R.id.iv_show_detail);
			convertView.setTag(lHolder);

		} else {
			lHolder = (Holder) convertView.getTag();
		}
		FamilyInfo lFamilyInfo = mListFamilyInfo.get(position);
		lHolder.lTvName.setText(Datautils.wrap(lFamilyInfo.getName()));
		lHolder.lTvIdNum.setText(Datautils.wrap(lFamilyInfo.getIdNum()));
		lHolder.lTvSex.setText(lFamilyInfo.getSex());
		lHolder.lTvHealth.setText(Datautils.wrap(lFamilyInfo.getHealth()));
		lHolder.lTvDegree.setText(Datautils.wrap(lFamilyInfo.getDegree()));
		lHolder.lTvPhone.setText(Datautils.wrap(lFamilyInfo.getPhone()));
		lHolder.lTvIncom.setText(Datautils.wrap(lFamilyInfo.getIncome()));
		lHolder.lTvRelation.setText(Datautils.wrap(lFamilyInfo.getRole()));
		
		// A new listener is set on every bind because row views are recycled: replacing it makes a
		// tap open the entry now shown at this position, not one the view displayed earlier.
		lHolder.livShowDetail.setOnClickListener(new FamilyInfoOnClickListener(lFamilyInfo));
		
		return convertView;
	}

	class Holder {
		public  TextView lTvName;
		public  TextView lTvIdNum;
		public  TextView lTvSex;   //性别 
		public  TextView lTvRelation;   //关系
		public  TextView lTvHealth;
		public  TextView lTvDegree;
		public  TextView lTvPhone;
		public  TextView lTvIncom;
		public  ImageView livShowDetail;
	}
	
	/**
	 * Captures one FamilyInfo at bind time and, on click, hands it to the fragment's
	 * showDetailDialog; it reaches mFamilyInfoFragment through the enclosing adapter instance.
	 */
	class FamilyInfoOnClickListener implements View.OnClickListener{

		private FamilyInfo data;
		
		public FamilyInfoOnClickListener(FamilyInfo data){
			this.data = data;
		}
		
		@Override
		public void onClick(View v) {
			if (mFamilyInfoFragment!=null) {
				mFamilyInfoFragment.showDetailDialog(data);
			}
		}
	}
}
