/*
 * Backs the home page ViewPager with six fragment pages, creating each one on first request and
 * keeping it in a field so later requests for that position return the same instance.
 * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for the
 * position, and instantiateItem here passes through to that logic. Positions 3 and 4 both use
 * DataAcquisitFragment, told apart only by the int given to their constructor.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.torronia.mobile.credit.manager.view.DataAcquisitFragment;
import com.torronia.mobile.credit.manager.view.MarketFragment;
import com.torronia.mobile.credit.manager.view.PlateformFragment;
import com.torronia.mobile.credit.manager.view.SurveyFragment;
import com.torronia.mobile.credit.manager.view.TaskManagerFragment;

/**
 * <pre>
 * FragmentExpandableAdapter:
 * adapter for home page  fragment
 * </pre>
 */
public class FragmentExpandableAdapter extends FragmentPagerAdapter {

    // fragment number
    public static final int INT_TAB_COUNT = 6;

    // fragments for home page
    private PlateformFragment mPlateformFragment;
    /**
     * Separate fields let the two DataAcquisitFragment pages exist side by side; the constructor
     * argument, 3 or 4, equals the pager position each one serves.
     */
    private DataAcquisitFragment mAcquisitFragmentDoing;
    private DataAcquisitFragment mAcquisitFragmentDone;
    private TaskManagerFragment mTaskManagerFragment;
    private MarketFragment mMarketFragment;
    private SurveyFragment mCreditSurveyFragment;

    // pointer context
    private Context mContext;

    public FragmentExpandableAdapter(Context lContext, FragmentManager lFragmentManager) {
        super(lFragmentManager);
        mContext = lContext;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment lFragment;
        // The case number is the pager position, so reordering the cases reorders the pages; each
        // case creates its fragment lazily and then reuses it.
        switch (position) {
            // home page
            case 0:
                if (mPlateformFragment == null) {
                    mPlateformFragment = new PlateformFragment(mContext);
                }
                lFragment = mPlateformFragment;
                break;
            case 1:
            	if(mMarketFragment == null){
            		mMarketFragment = new MarketFragment(mContext);
            	}
            	lFragment = mMarketFragment;
                break;
            case 2:
            	if(mCreditSurveyFragment == null){
            		mCreditSurveyFragment = new SurveyFragment(mContext);
            	}
            	lFragment = mCreditSurveyFragment;
                break;
            case 3:
                // todo doing data collection
                if (mAcquisitFragmentDoing == null) {
                    mAcquisitFragmentDoing = new DataAcquisitFragment(mContext, 3);
                }
                lFragment = mAcquisitFragmentDoing;
                break;
            case 4:
                // todo done data collection
                if (mAcquisitFragmentDone == null) {
                    mAcquisitFragmentDone = new DataAcquisitFragment(mContext, 4);
                }
                lFragment = mAcquisitFragmentDone;
                break;
            case 5:
                // todo task manager
                if (mTaskManagerFragment == null) {
                    mTaskManagerFragment = new TaskManagerFragment(mContext);
                }
                lFragment = mTaskManagerFragment;
                break;
            // getCount reports INT_TAB_COUNT (6), so the pager only asks for positions 0 to 5; any
            // other position gets an empty Fragment rather than null.
            default:
                lFragment = new Fragment();
                break;
        }

        return lFragment;
    }

    @Override
    public int getCount() {
        // Changing this count needs a matching case in getItem, since positions without a case
        // fall to the default empty Fragment.
        return INT_TAB_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup lViewGroup, int position) {
        if(mMarketFragment != null ){
        	mMarketFragment.isAdded();
        }
        return super.instantiateItem(lViewGroup, position);
    }

}
