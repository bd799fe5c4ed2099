/*
 * Shows the intent-survey result of the current applicant, and of the spouse when married, as text
 * conclusions and head photos. onCreateView looks up the views and registers this fragment as
 * listener on the intent-check controller, and nothing is filled until update is called. update
 * reads the record for the serial number in shared preferences from the local database, fills the
 * texts and loads the pictures over the network with Volley.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dorvivia.data.utils.Datautils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.IntnetCheckController;
import com.torronia.mobile.credit.manager.domain.IntentCheck;
import com.torronia.mobile.credit.manager.utils.BitmapLruCache;

import java.util.List;

/**
 * 意向调查信息fragment
 */
public class IntentInfoFragment extends Fragment implements IntnetCheckController.UpdateviewListener {
    private final String TAG = "IntentInfoFragment";
    private IntnetCheckController mCheckController;
    /**
     * First record found by the last update; null until one is found, and returned by getSaveData.
     */
    private IntentCheck mSaveIntentCheck;

    private Context mContext;
    private View mvContent;
    private ImageView mivHeadImage, mivSpouseHeadImage;
    private TextView mtvDetailInfo, mtvSpouseDetailInfo;
    private LinearLayout mlayoutSpouseContent;

    /**
     * 图片加载
     */
    private ImageLoader mImageLoader;

    public IntentInfoFragment(Context context) {
        mContext = context;
    }

    public IntentInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mvContent = inflater.inflate(R.layout.fragment_intent_info, container, false);
        init();
        initData();
        return mvContent;
    }

    private void init() {
        mlayoutSpouseContent = (LinearLayout) mvContent.findViewById(R.id.layout_spouse_internet_check_content);
        mivHeadImage = (ImageView) mvContent.findViewById(R.id.iv_head_image);
        mtvDetailInfo = (TextView) mvContent.findViewById(R.id.tv_detail_conclution);
        mivSpouseHeadImage = (ImageView) mvContent.findViewById(R.id.iv_spouse_head_image);
        mtvSpouseDetailInfo = (TextView) mvContent.findViewById(R.id.tv_spouse_detail_conclution);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mCheckController = IntnetCheckController.getInstance();
        if (mCheckController == null) {
            // When no shared controller exists, one is made here, with the activity as context if
            // none was passed to the constructor.
            mCheckController = new IntnetCheckController(mContext != null ? mContext : getActivity());
        }
        mCheckController.setmListener(this);
    }

    public IntentCheck getSaveData() {
        return mSaveIntentCheck;
    }

    @Override
    public void update() {
        // 是否已婚
        if (MainApp.getInstance().getSharePreferencesValue("msterial").equals("10")) {
            mlayoutSpouseContent.setVisibility(View.VISIBLE);
        } else {
            mlayoutSpouseContent.setVisibility(View.GONE);
        }

        List<IntentCheck> lIntentChecks = MainApp.mDBMgr.gettIntentCheck().query(
                new Object[]{MainApp.getInstance().getSharePreferencesValue("SEARIALNO")});
        // Only the first matching record is used; with no rows the views keep what they showed
        // before.
        if (null != lIntentChecks && lIntentChecks.size() > 0) {
            mSaveIntentCheck = lIntentChecks.get(0);
            if (null != mSaveIntentCheck) {
                mtvDetailInfo.setText(Datautils.wrap(mSaveIntentCheck.getResultDes()));
                mtvSpouseDetailInfo.setText(Datautils.wrap(mSaveIntentCheck.getReslutSpouseDes()));

                // A new loader with a new cache is built on each update, so bitmaps are not reused
                // across updates.
                mImageLoader = new ImageLoader(MainApp.mRequestQueue, new BitmapLruCache());
                // 图片显示
                ImageLoader.ImageListener listener = ImageLoader.getImageListener(mivHeadImage, R.drawable.icon_error_pic,
                        R.drawable.icon_error_pic);
                mImageLoader.get(Datautils.wrap(mSaveIntentCheck.getPicturePath()), listener);

                // The spouse photo is requested only when its path is present, while the applicant
                // photo is requested on every update.
                if (null != mSaveIntentCheck.getPictureSpousePath()) {
                    ImageLoader.ImageListener lspListener = ImageLoader.getImageListener(mivSpouseHeadImage, R.drawable.icon_error_pic,
                            R.drawable.icon_error_pic);
                    mImageLoader.get(Datautils.wrap(mSaveIntentCheck.getPictureSpousePath()), lspListener);
                }
            }
        }
    }
}
