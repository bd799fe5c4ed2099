/*
 * Backs a two-level menu: groups come from mlistMenu and each group's children from the list at
 * the same index in mlistSubMenu. The icon flag picks a compact style (12sp text, no icon, state
 * arrow shown) or an icon style, in which each group loads a picture from the assets under "icon/"
 * named after the group's node. When the context is a MainActivityExpandable, the chosen child and
 * the group expand states are read from it on every bind, so changes there show only once rows are
 * rebound. setChildTittle rewrites the count shown in brackets in a child's name.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.MainActivityExpandable;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuExpandableListAdapter extends BaseExpandableListAdapter {
	private Context mContext;
	private List<MenuDataDictionary> mlistMenu;
	private ArrayList<List<MenuDataDictionary>> mlistSubMenu;
	/**
	 * True selects the compact style; no asset is then opened for group icons.
	 */
	private boolean mIcon;

	public MenuExpandableListAdapter(Context context,
			List<MenuDataDictionary> listMenu,
			ArrayList<List<MenuDataDictionary>> listSubMenu, boolean icon) {
		this.mContext = context;
		this.mlistMenu = listMenu;
		this.mlistSubMenu = listSubMenu;
		this.mIcon = icon;
	}

	/**
	 * 修改二级菜单数据
	 * 
	 * @param groupPosition
	 * @param childPosition
	 * @param num
	 */
	public String setChildTittle(int groupPosition, int childPosition,String num) {
		// The name must contain "(" and a ")" after it, or this throws. The number between them is
		// replaced: "Tasks(10)" with "9" gives "Tasks(9)".
		MenuDataDictionary lmenu = mlistSubMenu.get(groupPosition).get(
				childPosition);
		// 按左括号分割，将括号内的编号替换为新编号
		String[] strArray = lmenu.getName().split("\\(");
		// Only the text between the first "(" and the next "(" is kept, so "A(1) new" with "5"
		// gives "A(5) new", while "A(1)(2)" gives "A(5)".
		StringBuilder sb = new StringBuilder(strArray[1]);
		String name = strArray[0] + "(" + sb.replace(0, sb.indexOf(")"), num).toString();
		// The name is set on the shared item, so the change persists in the caller's sub-menu
		// list.
		lmenu.setName(name);
		notifyDataSetChanged();
		return name;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A null sub-list yields null here and 0 from getChildrenCount, so a group may hold no
		// children.
		return mlistSubMenu.get(groupPosition) == null ? null : mlistSubMenu
				.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions, which hasStableIds reports as stable.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Hodler lHodler;

		if (convertView == null) {
			lHodler = new Hodler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.layout_menu_child, null);
			lHodler.ivIcon = (ImageView) convertView
					.findViewById(R.id.iv_child_icon);
			lHodler.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_child_title);
			// Style is applied only when a view is inflated, which holds because mIcon is set only
			// in the constructor.
			if (mIcon) {
				lHodler.tvTitle.setTextSize(12);
				lHodler.ivIcon.setVisibility(View.GONE);
			}
			convertView.setTag(lHodler);
		} else {
			lHodler = (Hodler) convertView.getTag();
		}

		if (mlistMenu == null || mlistMenu.size() <= 0 || mlistSubMenu == null
				|| mlistSubMenu.size() <= 0) {
			// With no data the view comes back with whatever title it showed before.
			return convertView;
		}
		MenuDataDictionary menu = mlistSubMenu.get(groupPosition).get(
				childPosition);

		if (menu != null) {
			lHodler.tvTitle.setText(Datautils.wrap(menu.getName()));
		}
		if (mContext != null && mContext instanceof MainActivityExpandable) {
			// The child at the activity's chosen group and child positions is drawn white on the
			// checked background; every other child gets grey text, a light grey row and the plain
			// title background.
			if (((MainActivityExpandable) mContext).getMintGroupPosition() == groupPosition
					&& ((MainActivityExpandable) mContext)
							.getMintChildPosition() == childPosition) {
				lHodler.tvTitle.setTextColor(Color.rgb(255, 255, 255));
				lHodler.tvTitle
						.setBackgroundResource(R.drawable.bg_nav_title_checked);
			} else {
				lHodler.tvTitle.setTextColor(Color.rgb(102, 102, 102));
				convertView.setBackgroundColor(Color.rgb(242, 242, 240));
				lHodler.tvTitle.setBackgroundResource(R.drawable.bg_nav_title);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mlistSubMenu.get(groupPosition) == null ? 0 : mlistSubMenu.get(
				groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mlistMenu.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mlistMenu == null ? 0 : mlistMenu.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Hodler lHodler;
		if (convertView == null) {
			lHodler = new Hodler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.layout_menu_group, null);
			lHodler.layoutAll = (LinearLayout) convertView
					.findViewById(R.id.layout_all);
			lHodler.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_group_title);
			lHodler.ivIcon = (ImageView) convertView
					.findViewById(R.id.iv_group_icon);
			lHodler.ivIconRight = (ImageView) convertView
					.findViewById(R.id.iv_icon_right);
			lHodler.ivState = (ImageView) convertView
					.findViewById(R.id.iv_group_state);
			if (mIcon) {
				lHodler.tvTitle.setTextSize(12);
				lHodler.ivIcon.setVisibility(View.GONE);
				lHodler.ivState.setVisibility(View.VISIBLE);
			}
			convertView.setTag(lHodler);
		} else {
			lHodler = (Hodler) convertView.getTag();
		}

		InputStream in = null;
		// With an empty group list the recycled view keeps its old title and icon.
		if (mlistMenu != null && mlistMenu.size() > 0) {
			lHodler.tvTitle.setText(Datautils.wrap(mlistMenu.get(groupPosition)
					.getName()));
			try {
				if (mContext != null) {
					// The path is "icon/" plus the lower-cased node plus ".png", so node "Home"
					// opens "icon/home.png"; a fixed locale keeps the lower-casing the same
					// whatever the device language.
					if (!mIcon) {
						in = mContext.getAssets().open(
								"icon/"
										+ mlistMenu.get(groupPosition).getNode()
												.toLowerCase(Locale.UK) + ".png");
					}
					if (mContext instanceof MainActivityExpandable) {
						// An odd state entry shows the down arrow. Otherwise this group's own
						// entry is even, so the loop always finds an even entry and sets the up
						// arrow; with states {1, 2}, group 0 points down and group 1 up.
						if (((MainActivityExpandable) mContext)
								.getStateArrary()[groupPosition] % 2 == 1) {
							lHodler.ivState
									.setBackgroundResource(R.drawable.icon_menu_group_down);
						} else {
							for (int state : ((MainActivityExpandable) mContext)
									.getStateArrary()) {
								if (state == 0 || state % 2 == 0) {
									lHodler.ivState
											.setBackgroundResource(R.drawable.icon_menu_group_up);
								}
							}
						}
					}
					// The stream is opened only in icon style, so in compact style no bitmap is
					// decoded.
					if (in != null) {
						Bitmap bitmap = BitmapFactory.decodeStream(in);
						lHodler.ivIcon.setImageBitmap(bitmap);
					}
				}
			} catch (Exception e) {
				// A missing or unreadable asset is printed and the row keeps its title; the
				// finally block closes the stream whether or not decoding worked.
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class Hodler {
		LinearLayout layoutAll;
		// 图标
		ImageView ivIcon;
		// 标题
		TextView tvTitle;
		// 右边图标
		ImageView ivIconRight;
		// 收缩状态
		ImageView ivState;
	}
}
