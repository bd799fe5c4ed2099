/*
 * Shows ImagePhoto records as list rows with serial number, type, remote path and update time.
 * Each row's preview is loaded with Glide from MainApp.DOWNLOAD joined to the record's remote
 * path. update swaps the list and redraws. Tapping a preview passes its row position to the
 * ViewDataFragment set through setmFragment, and taps do nothing until that setter is called.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;
import com.torronia.mobile.credit.manager.view.ViewDataFragment;

import java.util.List;

public class ImageDataAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<ImagePhoto> mListDatas;
	private ViewDataFragment mFragment;

	public void setmFragment(ViewDataFragment mFragment) {
		this.mFragment = mFragment;
	}

	public ImageDataAdapter(Context context){
		this.mContext = context;
	}
	
	/**
	 * The list is kept by reference. A null list makes getCount report 0 rows.
	 */
	public void update(List<ImagePhoto> list){
		this.mListDatas = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListDatas != null ? mListDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mListDatas.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		Holder holder;
		
		// A layout is inflated only when no recycled row is offered. Its child views are cached in
		// a Holder tag, so reused rows skip the lookups.
		if(view == null){
			view = LayoutInflater.from(mContext).inflate(R.layout.listview_image_data_item, null);
			holder = new Holder();
			holder.tvFileSerialNumber = (TextView)view.findViewById(R.id.tv_file_serial_number);
			holder.tvImageType = (TextView)view.findViewById(R.id.tv_image_type);
			holder.tvImageStoragePath = (TextView)view.findViewById(R.id.tv_image_storage_path);
			holder.tvUploadTime = (TextView)view.findViewById(R.id.tv_upload_time);
			holder.ivImage = (ImageView)view.findViewById(R.id.iv_image_preview);
			view.setTag(holder);
		}else{
			holder = (Holder)view.getTag();
		}
		
		// String.valueOf turns a null object returned by a getter into the text "null" instead of
		// throwing.
		holder.tvFileSerialNumber.setText(String.valueOf(mListDatas.get(position).getSerialNo()));
		holder.tvImageType.setText(String.valueOf(mListDatas.get(position).getType()));
		holder.tvImageStoragePath.setText(String.valueOf(mListDatas.get(position).getRemotePath()));
		holder.tvUploadTime.setText(String.valueOf(mListDatas.get(position).getUpdateTime()));
		// The listener captures the position rather than the record, and a new one is bound each
		// time so a recycled row reports its current position.
		holder.ivImage.setOnClickListener(new ImageOnClickListener(position));
		
		// Glide cancels any load still pending for this ImageView, so a recycled row does not end
		// up with the previous row's picture.
		Glide.with(mContext).load(MainApp.DOWNLOAD+ Datautils.wrap(
				mListDatas.get(position).getRemotePath())).into(holder.ivImage);
		return view;
	}
	
	class Holder{
		TextView tvFileSerialNumber;//照片序号
		TextView tvImageType;//图片类型
		TextView tvImageStoragePath;//图片存储路径
		TextView tvUploadTime;//上传时间
		ImageView ivImage;//预览图片
		int position;
	}
	
	private class ImageOnClickListener implements View.OnClickListener{
		int position;
		public ImageOnClickListener(int position){
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if(mFragment != null){
				mFragment.previewImageDialog(position);
			}
		}
	}
}
