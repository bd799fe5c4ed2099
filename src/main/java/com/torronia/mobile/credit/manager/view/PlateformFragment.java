/*
 * A stateless fragment that only inflates fragment_plateform and sets up no listeners.
 */
package com.torronia.mobile.credit.manager.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torronia.mobile.credit.manager.activity.R;

/**
 * Page 0 of the main pager, the platform ("GZT") page shown first after login.
 */
public class PlateformFragment extends Fragment {

	/**
	 * The framework uses the empty constructor when it recreates the fragment. The Context
	 * constructor ignores its argument, so both produce the same page.
	 */
	public PlateformFragment() {
	}

	/** Same constructor as the other main pages; this page needs no context of its own. */
	public PlateformFragment(Context context) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plateform, container, false);
	}
}
