/*
 * Builds each page on demand from the current photo list. instantiateItem creates and attaches an
 * ImageView and returns it as the page key, and destroyItem detaches that same view.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;

import java.io.File;
import java.util.List;

/**
 * One page per photo, each a full-size ImageView loaded by Glide: from the photo's local path when
 * that file exists, otherwise from MainApp.DOWNLOAD followed by its remote path, as in the image
 * list.
 */
public class ImgPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<ImagePhoto> mListDatas;

	public ImgPagerAdapter(Context context) {
		this.mContext = context;
	}

	public void update(List<ImagePhoto> list) {
		// Keeps the caller's list itself, not a copy.
		this.mListDatas = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before the first update there is no list, so the pager shows no pages.
		return mListDatas != null ? mListDatas.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the view itself, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImagePhoto photo = mListDatas.get(position);
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		File file = new File(Datautils.wrap(photo.getPath()));
		// isFile is false both for a missing path and for a directory, and either case falls back
		// to the remote image.
		if (file.isFile()) {
			Glide.with(mContext).load(file).into(imageView);
		} else {
			Glide.with(mContext).load(MainApp.DOWNLOAD + Datautils.wrap(photo.getRemotePath()))
					.into(imageView);
		}
		// The page must be in the container before it is returned, or the pager shows nothing for
		// that position.
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
