/*
 * Every row goes through bind, for both the closed spinner and its drop-down list, so both show
 * the same text at the same size.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.Organ;

import java.util.List;

/**
 * Spinner adapter for dictionary entries (DataDictionary, shown by description) and organs
 * (Organ, shown by name). The spinner's selected item is the entry itself.
 */
public class SpinnerItemAdapter extends ArrayAdapter<Object> {

	private int mintTextSize;

	/**
	 * Starts empty: XmlSpinnerUtils adds every entry of items with add(Object) afterwards, so items
	 * is not copied here, and parent is not needed. textSize is in sp.
	 */
	public SpinnerItemAdapter(Context context, List<?> items, View parent, int textSize) {
		// With only a resource id, ArrayAdapter needs that layout's root to be a TextView, which
		// the casts below rely on; the drop-down list uses the same layout.
		super(context, R.layout.customer_spinner_tiem);
		this.mintTextSize = textSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bind((TextView) super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return bind((TextView) super.getDropDownView(position, convertView, parent), position);
	}

	private TextView bind(TextView textView, int position) {
		// Items of any other type keep ArrayAdapter's default toString text; DataDictionary's
		// toString also returns its description.
		Object item = getItem(position);
		if (item instanceof DataDictionary) {
			textView.setText(((DataDictionary) item).getDescription());
		} else if (item instanceof Organ) {
			textView.setText(((Organ) item).getOrganName());
		}
		// setTextSize(float) takes sp, which matches mintTextSize.
		textView.setTextSize(mintTextSize);
		return textView;
	}
}
