/*
 * Lists guarantor entries for GuaranteeAnalyzeFragment and sends taps on a row's detail image back
 * to that fragment. update stores the new list, runs ListViewUtil.setListViewHeight on the passed
 * ListView, then notifies observers so the ListView re-reads getCount and getView. getView caches
 * six text views and an image view in a Holder on the row's tag, fills them via Datautils.wrap,
 * and binds a MyImgClickListener holding that row's entry.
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
import com.torronia.mobile.credit.manager.domain.GuaranteeAnalyze;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;
import com.torronia.mobile.credit.manager.view.GuaranteeAnalyzeFragment;

import java.util.List;

/**
 * @description:担保分析界面担保人信息ListView配置器
 */
public class GuarAnalyzeAdapter extends BaseAdapter {

	/**
	 * Overwritten on each getView, so it holds only the last bound entry; the listener therefore
	 * receives the entry as a constructor argument instead of reading this field at click time.
	 */
	private GuaranteeAnalyze mGuarateeAnalyze;
	private List<GuaranteeAnalyze> mlistGuaranteeData;
	private Context mContext;
	/**
	 * Fragment that opens the detail dialog; a null value makes detail taps do nothing.
	 */
	private GuaranteeAnalyzeFragment mfrmGuarantee;

	public GuarAnalyzeAdapter(Context activityContext,
			GuaranteeAnalyzeFragment lfrmGuarantee) {
		// 取得activity context对象
		mContext = activityContext;
		mfrmGuarantee = lfrmGuarantee;
	}

	// 更新list数据内容，通知listview数据改变了
	public void update(List<GuaranteeAnalyze> list,ListView lv_guar_analyze) {
		this.mlistGuaranteeData = list;
		ListViewUtil.setListViewHeight(lv_guar_analyze);
		this.notifyDataSetChanged();
	}

	public int getCount() {
		// A null list before the first update counts as zero rows.
		return mlistGuaranteeData == null ? 0 : mlistGuaranteeData.size();
	}

	public Object getItem(int position) {
		return mlistGuaranteeData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		/* 初始化holder */
		Holder lHolder;

		// Only a fresh row is inflated and searched for its views; a recycled row brings its
		// Holder along in the tag.
		if (convertView == null) {
			lHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_guar_analyze_item, null);
			lHolder.ltvName = (TextView) convertView
					.findViewById(R.id.tv_guar_name);
			lHolder.ltvIdentity = (TextView) convertView
					.findViewById(R.id.tv_guar_identity);
			lHolder.ltvRelation = (TextView) convertView
					.findViewById(R.id.tv_guar_relation);
			lHolder.ltvPhone = (TextView) convertView
					.findViewById(R.id.tv_guar_phone);
			lHolder.ltvPosition = (TextView) convertView
					.findViewById(R.id.tv_guar_position);
			lHolder.ltvNetAssets = (TextView) convertView
					.findViewById(R.id.tv_guar_net_assets);
			lHolder.livDetails = (ImageView) convertView
					.findViewById(R.id.iv_show_guar_detail);
			convertView.setTag(lHolder);

		} else {
			lHolder = (Holder) convertView.getTag();
		}
		mGuarateeAnalyze = mlistGuaranteeData.get(position);
		lHolder.ltvName.setText(Datautils.wrap(mGuarateeAnalyze.getName()));
		lHolder.ltvIdentity
				.setText(Datautils.wrap(mGuarateeAnalyze.getIdentity()));
		lHolder.ltvRelation
				.setText(Datautils.wrap(mGuarateeAnalyze.getRelation()));
		lHolder.ltvPhone.setText(Datautils.wrap(mGuarateeAnalyze.getPhone()));
		lHolder.ltvPosition.setText(Datautils.wrap(mGuarateeAnalyze
				.getPosition()));
		lHolder.ltvNetAssets.setText(Datautils.wrap(mGuarateeAnalyze
				.getNetAssets()));
		// Set on every bind since recycled rows would otherwise keep the listener, and thus the
		// entry, of the row they last showed.
		lHolder.livDetails.setOnClickListener(new MyImgClickListener(mGuarateeAnalyze));

		return convertView;
	}

	class Holder {
		private TextView ltvName;
		private TextView ltvIdentity;
		private TextView ltvRelation;
		private TextView ltvPhone;
		private TextView ltvPosition;
		private TextView ltvNetAssets;
		private ImageView livDetails;

	}
	
	/**
	 * Holds the entry captured at bind time, so a later tap opens the dialog for the row that was
	 * visible, whatever mGuarateeAnalyze points to by then.
	 */
	class MyImgClickListener implements View.OnClickListener {
		private GuaranteeAnalyze guarAnalyze;
		public MyImgClickListener(GuaranteeAnalyze guarAnalyze){
			this.guarAnalyze = guarAnalyze;
		}
		@Override
		public void onClick(View v) {
			if (mfrmGuarantee != null) {
				mfrmGuarantee.showDetailDialog(guarAnalyze);
			}
		}
	}
	
}
