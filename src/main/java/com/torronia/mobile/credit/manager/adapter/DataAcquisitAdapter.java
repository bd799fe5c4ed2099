/*
 * Backs a ListView of data acquisition records for a DataAcquisitFragment. update stores the
 * caller's list, sizes the ListView and refreshes it. getView fills a recycled row, through a
 * tag-held holder, with year, client, date, type, credit line and state. setColor and each
 * record's open-menu flag together keep at most one row highlighted through this method. The
 * detail icon on each row opens the fragment's detail dialog for that record.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.domain.DataAcquisition;
import com.torronia.mobile.credit.manager.utils.ListViewUtil;
import com.torronia.mobile.credit.manager.view.DataAcquisitFragment;

import java.util.List;

public class DataAcquisitAdapter extends BaseAdapter {
    private Context mContext;
    private DataAcquisitFragment mAcquisitFragment;
    private List<DataAcquisition> mlistItems;
    /**
     * Remembers which record setColor marked last; -1 means nothing has been selected yet.
     */
    private int mtintOpenMenu = -1;

    public DataAcquisitAdapter(Context context,
            Fragment fragment) {
        mContext = context;
        // The fragment must be a DataAcquisitFragment, or the constructor throws
        // ClassCastException.
        mAcquisitFragment = (DataAcquisitFragment) fragment;
     
    }

    public void update(List<DataAcquisition> listItems, ListView listView) {
        // The list is stored by reference, so open-menu flags set by setColor live on the caller's
        // record objects.
        this.mlistItems = listItems;
        ListViewUtil.setListViewHeight(listView);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
    	// A null list, as before update is first called, reports zero rows.
    	if(this.mlistItems ==null){
    		return 0;
    	}
        return this.mlistItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mlistItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder lHolder = null;
        if (view == null) {
        	 // The holder is built and stored in the tag only for a new inflation; a reused row
        	 // view returns the same holder from its tag.
        	 lHolder = new Holder();
        	 view = LayoutInflater.from(mContext).inflate(R.layout.listview_data_acquisit, null);
        	 lHolder.ltvYearNum=(TextView) view.findViewById(R.id.tv_acquisit_year_num);
        	 lHolder.ltvCustomerNum=(TextView) view.findViewById(R.id.tv_acquisit_customer_num);
        	 lHolder.ltvCustomerName=(TextView) view.findViewById(R.id.tv_acquisit_customer_name);
        	 lHolder.ltvAcquisitDate=(TextView) view.findViewById(R.id.tv_acquisit_date);
        	 lHolder.ltvCustomerType=(TextView) view.findViewById(R.id.tv_acquisit_customer_type);
        	 lHolder.ltvCreditLine=(TextView) view.findViewById(R.id.tv_acquisit_credit_line);
        	 lHolder.ltvDataState=(TextView) view.findViewById(R.id.tv_acquisit_data_state);
        	 lHolder.mivDetailInfo=(ImageView) view.findViewById(R.id.iv_detail_info);
        	 view.setTag(lHolder);
        } else {
            lHolder = (Holder) view.getTag();
        }
        DataAcquisition acquisition=this.mlistItems.get(position);
        lHolder.ltvYearNum.setText(Datautils.wrap(acquisition.getYearRime()));
        lHolder.ltvCustomerNum.setText(Datautils.wrap(acquisition.getClientNo()));
        lHolder.ltvCustomerName.setText(Datautils.wrap(acquisition.getClientName()));
        lHolder.ltvAcquisitDate.setText(Datautils.wrap(acquisition.getCollectDate()));
        lHolder.ltvCustomerType.setText(Datautils.wrap(acquisition.getClientTypeName()));
        // The numeric credit line becomes a string by concatenation and is then formatted by
        // Datautils.fomat with the "0.00" pattern.
        lHolder.ltvCreditLine.setText(Datautils.fomat(acquisition.getCreditLine()+"", "0.00"));
        lHolder.ltvDataState.setText(Datautils.wrap(acquisition.getDataStateName()));
        if(this.mlistItems.get(position).isOpenMenu()){//如果是打开，就显示选中背景色
         	view.setBackgroundResource(R.color.color_image_data_line_choosen);
         } else{
         	// Recycled rows must be reset here, or a row that once showed the selected record
         	// would stay highlighted for another record.
         	view.setBackgroundResource(R.color.transparent);
         }
        
        // The listener is rebuilt on every bind so it holds the record this row shows now.
        lHolder.mivDetailInfo.setOnClickListener(new DetailOnClickListener(acquisition));
        return view;
    }
    
    /**
     * Holds the child views of one row so they are looked up once, when the row is inflated.
     */
    class Holder {
    	private TextView ltvYearNum;
    	private TextView ltvCustomerNum;
    	private TextView ltvCustomerName;
    	private TextView ltvAcquisitDate;
    	private TextView ltvCustomerType;
    	private TextView ltvCreditLine;
    	private TextView ltvDataState;
    	private ImageView mivDetailInfo;
    }
    /**
	 * 选中指定行，并取消上一次选中的行
	 * @param position
	 */
	public int setColor(int position) {
		// Example: row 1 was marked, then update supplied an empty list; 1 < 0 fails, so no stale
		// record is accessed, although the get on the next line would then throw for any position.
		if(mtintOpenMenu>-1&&mtintOpenMenu < this.mlistItems.size()){//如果为大于-1的，说明已经操作过一次，如果大于或者等于了当前的总行数，则说明该行的数据已被删除
			this.mlistItems.get(mtintOpenMenu).setOpenMenu(false);
		}
		
     	// The given position is used without a range check and must be below the current list
     	// size.
     	this.mlistItems.get(position).setOpenMenu(true);
         
		this.mtintOpenMenu = position;
     	
			// notifyDataSetChanged rebinds the visible rows, repainting the old and the new
			// selection.
			notifyDataSetChanged();
		
		return position;

	}
	
	/**
	 * 详细信息
	 * 
	 */
	class DetailOnClickListener implements View.OnClickListener {
		/**
		 * The record bound to this row when the listener was created.
		 */
		private DataAcquisition data;

		public DetailOnClickListener(DataAcquisition data) {

		
			this.data = data;
		
		}

		@Override
		public void onClick(View arg0) {
			// The tap is ignored if the adapter was built with a null fragment.
			if (mAcquisitFragment != null) {
				mAcquisitFragment.showDetailDialog(this.data);
			}

		}
	}

}
