/*
 * Shows a list of photos full screen in a pager, with the current page number and the total count.
 * The constructor copies the list and start index into fields, onCreateView hands the list to the
 * adapter and opens at that index, and the page listener keeps mintPosition on the page being
 * shown. onSaveInstanceState stores the list and position, and onCreate reads them back when the
 * fragment is recreated, so the same page returns.
 */
package com.torronia.mobile.credit.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.ImgPagerAdapter;
import com.torronia.mobile.credit.manager.adapter.ImgVIewPager;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;

import java.util.ArrayList;
import java.util.List;

public class ImgDialogFragment extends DialogFragment {
	private ImgPagerAdapter adapter;
	private View mvPreview;

	private ImgVIewPager mivPreview;
	private TextView mtvCount;
	private TextView mtvPage;
	private List<ImagePhoto> mipListDatas;

	private int mintPosition;

	/**
	 * Starts with no photos on page 0; when the fragment is recreated, onCreate then restores the
	 * saved list and page.
	 */
	public ImgDialogFragment() {
		this(new ArrayList<ImagePhoto>(), 0);
	}

	public ImgDialogFragment(List<ImagePhoto> mListDatas, int item) {
		if (this.mipListDatas == null) {
			this.mipListDatas = new ArrayList<ImagePhoto>();
		} else {
			mListDatas.clear();
		}
		// The caller's entries are copied into this fragment's own list.
		this.mipListDatas.addAll(mListDatas);
		this.mintPosition = item;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a rotation the photos and the page shown come back from the saved state.
		if (savedInstanceState != null) {
			mipListDatas = (List<ImagePhoto>) savedInstanceState.getSerializable("photos");
			mintPosition = savedInstanceState.getInt("position");
		}
		// The style is set here because it has to be in place before the dialog is created.
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		mvPreview = inflater.inflate(R.layout.dialog_photo_pager_show, null);
		mivPreview = (ImgVIewPager) mvPreview
				.findViewById(R.id.ivp_photo_show);
		mtvPage = (TextView) mvPreview.findViewById(R.id.tv_page);
		mtvCount = (TextView) mvPreview.findViewById(R.id.tv_count);

		adapter = new ImgPagerAdapter(getActivity());
		mivPreview.setAdapter(adapter);
		// Pages are shown counting from 1, so index 0 displays "1".
		mtvPage.setText((mintPosition + 1) + "");
		adapter.update(mipListDatas);
		mtvCount.setText(mipListDatas.size() + "");
		mivPreview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mintPosition = position;
				int lintPosition = position + 1;
				mtvPage.setText(String.valueOf(lintPosition));
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		mivPreview.setCurrentItem(mintPosition);
		return mvPreview;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Wrapped in an ArrayList so a Serializable list is stored whatever list type was passed
		// in.
		outState.putSerializable("photos", new ArrayList<ImagePhoto>(mipListDatas));
		outState.putInt("position", mintPosition);
	}

}
