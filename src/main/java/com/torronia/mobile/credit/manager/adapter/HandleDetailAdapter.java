/*
 * Renders pending-task rows with a one-based sequence number, task id, theme, start and finish
 * times, a mark and a remaining-time text. update swaps the list and notifies the ListView.
 * getView reuses rows via a Holder in the tag, sets the transparent background, then picks the
 * mark colour and the remaining-time format from the entry's mark code. Remaining time is treated
 * as a count of seconds and split into days, hours and minutes, using unit strings from resources.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.HandleTaskDetail;

import java.util.List;

/**
 *<pre>
 * HandleDetailAdapter: 待办任务ListView配置器
 *</pre>
 */
public class HandleDetailAdapter extends BaseAdapter {

    // 上下文
    private Context mContext;
    /**
     * Null until the first update; getCount treats that as zero rows, while getItem and getView
     * assume a list is present.
     */
    private List<HandleTaskDetail> mlistDetail;

    public HandleDetailAdapter(Context lContext) {
        mContext = lContext;
    }

    /**
     * 更新list数据内容，通知listview数据改变了
     *
     * @param dataList 数据源
     */
    public void update(List<HandleTaskDetail> dataList) {
        mlistDetail = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlistDetail != null ? mlistDetail.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlistDetail.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The row id is just the position, so ids are not stable across list updates.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 初始化holder

        Holder lHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.listview_handle_task_detail_item, null);
            lHolder = new Holder();

            lHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_do_detail_num);
            lHolder.tvId = (TextView) convertView.findViewById(R.id.tv_do_detail_id);
            lHolder.tvDoTheme = (TextView) convertView.findViewById(R.id.tv_do_the_theme);
            lHolder.tvStartTime = (TextView) convertView
                    .findViewById(R.id.tv_do_detail_start_time);
            lHolder.tvFinishTime = (TextView) convertView
                    .findViewById(R.id.tv_do_detail_finish_time);
            lHolder.tvRemainingTime = (TextView) convertView
                    .findViewById(R.id.tv_do_detail_remaining_time);
            lHolder.tvMark = (TextView) convertView.findViewById(R.id.tv_do_detail_mark);
            convertView.setTag(lHolder);

        } else {
            lHolder = (Holder) convertView.getTag();
            
        }

        Drawable originBg = convertView.getBackground();

        if (!originBg.equals(R.color.transparent)) {
            convertView.setBackgroundResource(R.color.transparent);
        }

        // Positions start at 0, so the first row shows "1".
        lHolder.tvNum.setText(String.valueOf(position + 1));
        lHolder.tvId.setText(Datautils.wrap(mlistDetail.get(position).getTid()));
        lHolder.tvDoTheme.setText(Datautils.wrap(mlistDetail.get(position).getDoTheme()));
        lHolder.tvStartTime
                .setText(Datautils.wrap(mlistDetail.get(position).getStartTime()));
        lHolder.tvFinishTime.setText(Datautils.wrap(mlistDetail
                .get(position).getFinishTime()));
        lHolder.tvMark.setText(Datautils.wrap(mlistDetail.get(position).getMark()));
        int intRemainTime = 0;
        String lMarkCode = "";
        // Visibility is reset to VISIBLE on each bind because the "1" branch may have hidden this
        // view for a negative remaining time on a recycled row.
        lHolder.tvRemainingTime.setVisibility(View.VISIBLE);
        if (lHolder.tvMark.getText() != null) {
            lMarkCode = mlistDetail.get(position).getMarkCode();
            // Mark code "2" paints the mark red and blanks the remaining time; "1" uses grey with
            // a time text that always includes an hour part; any other code uses the normal body
            // colour.
            if (lMarkCode.equals("2")) {
                ColorStateList colorStateList = mContext.getResources()
                        .getColorStateList(R.color.red);
                lHolder.tvMark.setTextColor(colorStateList);
                lHolder.tvRemainingTime.setText("");

            } else if (lMarkCode.equals("1")) {
                String strRemainTime = "";
                // The text from Datautils.fomat, given "0" as its second argument, must parse as
                // an int, or parseInt throws NumberFormatException.
                intRemainTime = Integer.parseInt(Datautils.fomat(mlistDetail.get(position).getRemainingTime(),"0"));
                // Seconds are split by 86400 per day, 3600 per hour and 60 per minute, with
                // leftover seconds dropped; for example 90061 gives 1 day, 1 hour, 1 minute.
                int intDay = intRemainTime / (24 * 60 * 60);
                int intHour = (intRemainTime % (24 * 60 * 60)) / (60 * 60);
                int intMin = (intRemainTime % (24 * 60 * 60) % (60 * 60)) / 60;
                if (intDay > 0) {
                    strRemainTime += intDay + mContext.getResources().getString(R.string.str_unit_day);
                }
                if (intHour > 0) {
                    strRemainTime += intHour + mContext.getResources().getString(R.string.str_unit_hour);
                }else{
                    strRemainTime +="0"+ mContext.getResources().getString(R.string.str_unit_hour);
                }
                if (intMin > 0) {
                    strRemainTime += intMin + mContext.getResources().getString(R.string.str_unit_minutes);
                }
                if (strRemainTime.isEmpty()) {
                    strRemainTime += mContext.getResources().getString(R.string.str_less_one_minute);
                }
                // A negative remaining time hides the text entirely; integer division then leaves
                // no positive parts, so only the "0" hour text would have been built.
                if (intRemainTime < 0) {
                    lHolder.tvRemainingTime.setVisibility(View.GONE);
                }
                ColorStateList colorStateList = mContext.getResources()
                        .getColorStateList(R.color.gray);
                lHolder.tvMark.setTextColor(colorStateList);
                lHolder.tvRemainingTime.setText(strRemainTime);
            } else {
                String strRemainTime = "";
                intRemainTime = Integer.parseInt(Datautils.fomat(mlistDetail.get(position).getRemainingTime(),"0"));
                int intDay = intRemainTime / (24 * 60 * 60);
                int intHour = (intRemainTime % (24 * 60 * 60)) / (60 * 60);
                int intMin = (intRemainTime % (24 * 60 * 60) % (60 * 60)) / 60;
                if (intDay > 0) {
                    strRemainTime += intDay + mContext.getResources().getString(R.string.str_unit_day);
                }
                if (intHour > 0) {
                    strRemainTime += intHour + mContext.getResources().getString(R.string.str_unit_hour);
                } else {
                    if (intMin > 0) {
                        strRemainTime += "0"+mContext.getResources().getString(R.string.str_unit_hour);
                    }
                    
                }
                if (intMin > 0) {
                    strRemainTime += intMin + mContext.getResources().getString(R.string.str_unit_minutes);
                }
                // Reached when days, hours and minutes are all zero or negative; 45 seconds, for
                // example, shows the less-than-one-minute text.
                if (strRemainTime.isEmpty()) {
                    strRemainTime += mContext.getResources().getString(R.string.str_less_one_minute);
                }
                lHolder.tvRemainingTime.setText(strRemainTime);
                ColorStateList colorStateList = mContext.getResources()
                        .getColorStateList(R.color.body_font_color_normal);
                lHolder.tvMark.setTextColor(colorStateList);
            }
        }

        return convertView;
    }

    class Holder {
        TextView tvNum;
        TextView tvId;
        TextView tvDoTheme;
        TextView tvStartTime;
        TextView tvFinishTime;
        TextView tvRemainingTime;
        TextView tvMark;
    }
}
