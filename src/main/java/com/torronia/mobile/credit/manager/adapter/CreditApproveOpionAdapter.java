/*
 * Shows approval opinion rows: state, category, role, name, finish time, an opinion text widget
 * and a signature image fetched over the network. update swaps the list and refreshes the view.
 * getView binds each record into a recycled row whose holder also keeps the image request in
 * progress, so the request can be cancelled when the row is reused. One ImageLoader with an LRU
 * bitmap cache, built on the app-wide request queue, serves every row of this adapter.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.CreditApproveOpinion;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;
import com.torronia.mobile.credit.widget.PopupWindowText;

import java.util.List;

public class CreditApproveOpionAdapter extends BaseAdapter {

	private Context mContext = null;
	private List<CreditApproveOpinion> mListCreditAppoveOpion = null;
	private ImageLoader mImageLoader;

	public CreditApproveOpionAdapter(Context context) {
		this.mContext = context;
		// Each adapter instance builds its own ImageLoader and cache, so bitmaps are not shared
		// between instances; MainApp.mRequestQueue must already be set when the adapter is
		// created.
		this.mImageLoader = new ImageLoader(MainApp.mRequestQueue,
				new BitmapLruCache());
	}

	public void update(List<CreditApproveOpinion> listDatas) {
		mListCreditAppoveOpion=listDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, as before the first update, counts as empty.
		return mListCreditAppoveOpion == null?0:mListCreditAppoveOpion.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.listview_credit_granting, null);
			holder = new Holder();
			holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
			holder.tvRole = (TextView) convertView.findViewById(R.id.tv_role);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvFinishTime = (TextView) convertView.findViewById(R.id.tv_finishTime);
			holder.ivSignature = (ImageView) convertView.findViewById(R.id.iv_suggestion);
			holder.pwtSuggestion = (PopupWindowText) convertView.findViewById(R.id.pwt_signature);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// getItem does no bounds check, so this relies on the ListView asking only for positions
		// below getCount.
		CreditApproveOpinion lCreditApproveOpinion=(CreditApproveOpinion) getItem(position);
		holder.tvState.setText(Datautils.wrap(lCreditApproveOpinion.getState()));
		holder.tvCategory.setText(Datautils.wrap(lCreditApproveOpinion.getCategory()));
		holder.tvRole.setText(Datautils.wrap(lCreditApproveOpinion.getRole()));
		holder.tvName.setText(Datautils.wrap(lCreditApproveOpinion.getName()));
		holder.tvFinishTime.setText(Datautils.wrap(lCreditApproveOpinion.getFinishTime()));
		// The opinion text is shown in the normal body font color at size 12.
		holder.pwtSuggestion.bindTextView(
				mContext.getResources().getColor(R.color.body_font_color_normal), 12f,
				Datautils.wrap(lCreditApproveOpinion.getOpinion()));
		try {
			// The same default signature drawable is used as the placeholder while loading and as
			// the image on error.
			ImageLoader.ImageListener siginListener = ImageLoader.getImageListener(
					holder.ivSignature, R.drawable.img_sign_default, R.drawable.img_sign_default);
			// A reused row may still be waiting for the previous record's signature; cancelling
			// that request stops a late response from painting the wrong signature into this row.
			if (holder.signatureContainer != null) {
				holder.signatureContainer.cancelRequest();
			}
			// The signature URL is MainApp.DOWNLOAD followed by the record's signature value, and
			// the returned container is kept so the next bind of this row can cancel it.
			holder.signatureContainer = mImageLoader.get(MainApp.DOWNLOAD + Datautils.wrap(lCreditApproveOpinion.getSignature()), siginListener);
		} catch (Exception e) {
			// Any exception while starting the request is caught, so the row is still returned
			// with its text fields bound.
			e.fillInStackTrace();
		}
		return convertView;
	}

	class Holder {

		TextView tvState = null;
		TextView tvCategory = null;
		TextView tvRole = null;
		TextView tvName = null;
		TextView tvFinishTime = null;
		ImageView ivSignature = null;
		PopupWindowText pwtSuggestion = null;
		/**
		 * Tracks the latest image request for this row view; it stays null until the first bind.
		 */
		ImageLoader.ImageContainer signatureContainer = null;

	}

}
