/*
 * Manages the image and video material of one case. initData reads the material categories from
 * the imagedata data dictionary entry, and makeOptions turns each one into a radio button;
 * choosing a button sets mstrTag and asks ViewDataController for that category's records. Picking
 * from the gallery, taking a photo or recording a video starts an activity whose result becomes an
 * ImagePhoto sent to the controller for upload, and the delete button removes the selected row by
 * its id. The controller answers through update, which re-reads the rows for the serial number and
 * current tag from TImagePhoto and refreshes the adapter. mstrTag and mintCurrentPosition are the
 * state that the click handlers and the result handler read or reset.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivia.data.utils.Datautils;
import com.dorvivia.utils.BitmapHelper;
import com.torronia.mobile.credit.manager.activity.DataAcquisitActivity;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.adapter.ImageDataAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.controller.ViewDataController;
import com.torronia.mobile.credit.manager.dbm.helper.TImagePhoto;
import com.torronia.mobile.credit.manager.domain.DataDictionary;
import com.torronia.mobile.credit.manager.domain.ImagePhoto;
import com.torronia.mobile.credit.manager.utils.ScaleUtils;
import com.torronia.mobile.credit.widget.ImgDialogFragment;

import java.util.List;

/**
 * 影像资料Fragment
 */
public class ViewDataFragment extends Fragment implements View.OnClickListener,ViewDataController.UpdateviewListener{

    //点击图片浏览的动作
    public static final String STR_ACTION_BROWSE_NEW = "NEW";
    private final String TAG = "ViewDataFragment";

    //返回数据描述
    //拍照
    private static final int INT_TAG_TAKEPHOTO = 0x0;
    //图片上传
    private static final int INT_TAG_PHOTO_UPLOAD = 0x1;
    //视频上传
    private static final int INT_TAG_VIDEO_UPLOAD = 0x2;
    //拍照裁剪
    private static final int INT_TAG_PHOTO_CUT = 0x3;
    //摄像
    private static final int INT_TAG_RECORD_VIEDO = 0x4;

    //m影像资料Navs
    List<DataDictionary> lImageDataNavs;

    //影像资料展示列表
    private ListView mlvImageData;
    //影像资料导航双按钮
    private RadioGroup mrgOptions;

    //数据适配器
    private ImageDataAdapter mImageDataAdapter;

    //控制层类
    private ViewDataController mViewDataController;
    //列表行高
    private static final int INT_HEIGHT_LIST_ITEM = 35;
    //上传按钮
    private Button mbtnUpload;
    //拍照按钮
    private Button mbtnTakePhoto;
    //删除按钮
    private Button mbtnDelPicture;
    //影像资料上标题
    private TextView mtvTitleImage;
    //影像资料导航TAG
    private String mstrTag;
    //理赔申请件编号
    private String mstrSerialNo;

    //按钮动作处理标示符
    private String mstrOperateTag;

    //主Activity
    private Context mContext;
    //影像资料数据表操作类
    private TImagePhoto mTImagePhoto;
    //影像资料数据集合
    private List<ImagePhoto> mListImagePhotos;
    //当前列表项ITEM值
    private int mintCurrentPosition = -1;

    //主内容View
    private View mvContent;

    //消息描述
    //点击图片上传提交，但多ImageDataSelect为null
    private static final int MSG_IMAGE_DATA_SELECT_IS_NULL = 0x1;
    /**
     * This is a preference key that onDestroy clears to an empty string.
     */
    public String STR_ACTION_DONE = "DONE";
    //消息处理器
    Handler mHandler = new Handler() {
        // Shows a toast when delete is pressed with no row selected; other message codes are
        // ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IMAGE_DATA_SELECT_IS_NULL:
                    Toast.makeText(mContext,
                            getString(R.string.msg_image_data_selected_is_null),
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * The context this constructor takes feeds the adapter, the radio buttons, the
     * toasts and the controller, and it decides whether the delete button shows.
     */
    public ViewDataFragment(Context context) {
        super();
        mContext = context;
    }

    /**
     * With this constructor, the context is filled in from the host activity in onCreateView.
     */
    public ViewDataFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mvContent = inflater.inflate(R.layout.fragment_image_data, container,
                false);
        // A context passed to the constructor is kept; only when none was given does the activity
        // become the context.
        if (mContext == null) {
            mContext = getActivity();
        }
        // init must come before initData: makeOptions adds buttons to the radio group found in
        // init and requests data that update later hands to the adapter created there.
        init();
        initData();
        return mvContent;
    }

    private void init() {

        // 资料导航双按钮
        mrgOptions = (RadioGroup) mvContent
                .findViewById(R.id.rg_image_title_option);

        // 影像资料列表
        mlvImageData = (ListView) mvContent.findViewById(R.id.lv_image_data);

        // 上传
        mbtnUpload = (Button) mvContent.findViewById(R.id.btn_image_upload);

        mbtnTakePhoto = (Button) mvContent.findViewById(R.id.btn_image_takephoto);

        // 删除
        mbtnDelPicture = (Button) mvContent.findViewById(R.id.btn_image_delete);

        mtvTitleImage = (TextView) mvContent
                .findViewById(R.id.tv_image_small_title);
        // The adapter gets a reference to this fragment. The list passed here is whatever
        // mListImagePhotos holds at this point, and update replaces it later.
        mImageDataAdapter = new ImageDataAdapter(mContext);
        mImageDataAdapter.setmFragment(this);
        mImageDataAdapter.update(mListImagePhotos);
        mlvImageData.setAdapter(mImageDataAdapter);
        // Row taps only mark the selection used by delete; they load nothing.
        mlvImageData.setOnItemClickListener(new ImageDateItemClickListener());
        mlvImageData.setSelector(R.drawable.selector_bg_listview_item);

        mbtnUpload.setOnClickListener(this);
        mbtnTakePhoto.setOnClickListener(this);
        mbtnDelPicture.setOnClickListener(this);

        // PARAM comes from the intent that started the host activity, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        mstrOperateTag = intent.getStringExtra("PARAM");
        // 如果是进行新的理赔申请，则不显示按钮
        mbtnDelPicture.setVisibility(mContext instanceof DataAcquisitActivity
                ? View.GONE
                : View.VISIBLE);
        // 如果是浏览则不显示任何按钮
        if (Datautils.wrap(mstrOperateTag).equals("BROWSE")) {
            // This runs after the delete button's visibility has been chosen, so browse mode
            // overrides GONE with INVISIBLE. For example, in DataAcquisitActivity with PARAM set
            // to BROWSE, the delete button ends up INVISIBLE and still takes its space in the
            // layout.
            mbtnUpload.setVisibility(View.INVISIBLE);
            mbtnTakePhoto.setVisibility(View.INVISIBLE);
            mbtnDelPicture.setVisibility(View.INVISIBLE);
        }

    }

    private void initData() {
        // The shared controller is used when getInstance returns one; a new controller is built
        // from mContext only when it returns null.
        mViewDataController = ViewDataController.getInstance();
        if (mViewDataController == null) {
            mViewDataController = new ViewDataController(mContext);
        }
        // 理赔件编号
        mstrSerialNo = MainApp.getInstance().getSharePreferencesValue(
                "SEARIALNO");
        // 影像资料数据表操作类
        mTImagePhoto = MainApp.mDBMgr.gettImagePhoto();

        // Registering as listener before any request lets the first reply to the
        // getImageDataByType call in makeOptions reach update.
        mViewDataController.setmListener(this);
        // 获取影像导航数据
        lImageDataNavs = MainApp.mDBMgr.gettDataDictionary().query(
                new Object[]{"imagedata"});

        // The first dictionary entry's code becomes the default category; with no entries, the tag
        // falls back to "0".
        if (lImageDataNavs != null && lImageDataNavs.size() > 0) {
            mstrTag = lImageDataNavs.get(0).getCode();
        } else {
            mstrTag = "0";
        }
        // 初始化双选按钮
        makeOptions();
    }

    /**
     * 动态构建影像资料导航选项
     */
    private void makeOptions() {
        // 35 plus 0.5, that is 35.5, is passed to ScaleUtils.toDip, and its result becomes the
        // height in each button's layout params.
        int intHeight = ScaleUtils.toDip(INT_HEIGHT_LIST_ITEM + 0.5f);
        // The default code must parse as an integer, or parseInt throws NumberFormatException. The
        // button tags below are derived from this one number, not from each entry's own code.
        int i = Integer.parseInt(mstrTag);
        for (int intCount = 0; intCount < lImageDataNavs.size(); intCount++) {
            // 影像数据
            DataDictionary mDataDictionary = lImageDataNavs.get(intCount);
            // 动态生成单选按钮
            RadioButton mRadioButton = new RadioButton(mContext);
            // 添加文字显示
            mRadioButton.setText(mDataDictionary.getDescription());
            // 设置字体特效
            mRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mRadioButton.setSingleLine();
            ColorStateList colorList = mvContent.getResources()
                    .getColorStateList(R.drawable.selector_market_color);
            // 设置默认颜色
            mRadioButton.setTextColor(colorList);
            // 设置显示效果
            mRadioButton.setLayoutParams(new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, intHeight));
            // 设置左侧按钮图片
            mRadioButton.setButtonDrawable(null);

            // 隐藏按钮
            mRadioButton.setButtonDrawable(R.color.transparent);
            mRadioButton.setGravity(Gravity.CENTER);
            mRadioButton.setBackground(mvContent.getResources().getDrawable(
                    R.drawable.selector_rb_market_nav_list_item));
            // TAG纯粹为导航功能
            if (intCount == 0) {
                // With a first code of 5, the buttons get tags 5, 4, 6, 7 and so on. The second
                // button takes i minus 1 and then increments i, and each later button takes i and
                // then increments it.
                mRadioButton.setTag(String.valueOf(i));
                mRadioButton.getTag();
            } else if (intCount == 1) {
                mRadioButton.setTag(String.valueOf(i - 1));
                i++;
            } else {
                mRadioButton.setTag(String.valueOf(i));
                i++;
            }

            // The click handler reads the category from the button's tag set just above.
            mRadioButton.setOnClickListener(new RadioButtonClickListener());
            mrgOptions.addView(mRadioButton);

            // 默认选择单选按钮
            if (intCount == 0) {
                // 通常默认点击列表项首控件，请求网络动作
                mRadioButton.setChecked(true);
                // setChecked does not fire the click listener, so the first category's data is
                // requested here explicitly with the default tag chosen in initData.
                mViewDataController.getImageDataByType(mstrSerialNo, mstrTag);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the preference under STR_ACTION_DONE to an empty string whenever the fragment is
        // destroyed.
        MainApp.getInstance().setSharedPreferences(STR_ACTION_DONE, "");
    }

    /**
     * 上传
     */
    public void upload() {
        // Opens the gallery for images; the chosen item comes back in onActivityResult under
        // INT_TAG_PHOTO_UPLOAD.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        ViewDataFragment.this.startActivityForResult(intent, INT_TAG_PHOTO_UPLOAD);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // No output location is given to the camera, so the result is used only if the returned
        // intent carries a URI; otherwise nothing is uploaded.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, INT_TAG_TAKEPHOTO);
    }

    public void uploadVideo() {
        // Picks an existing video; the result is handled under INT_TAG_VIDEO_UPLOAD.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        ViewDataFragment.this.startActivityForResult(intent, INT_TAG_VIDEO_UPLOAD);
    }

    public void recoredVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // An EXTRA_VIDEO_QUALITY of 1 asks the camera app for high quality, while 0 would mean
        // low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, INT_TAG_RECORD_VIEDO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each accepted result becomes an ImagePhoto built from three values: the case serial
        // number, the category current when the result arrives and a file path resolved from the
        // returned URI. It then goes to the controller together with the SQ_SLRQ preference value.
        switch (requestCode) {
            case INT_TAG_TAKEPHOTO:
                // Only this branch checks resultCode; the other branches proceed whenever data is
                // not null.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    ImagePhoto mImagePhoto = new ImagePhoto();
                    mImagePhoto.setSerialNo(mstrSerialNo);
                    mImagePhoto.setParam(mstrTag);
                    mImagePhoto.setPath(mTImagePhoto.getRealPathFromURI(mContext,
                            data.getData()));
                    /**
                     * 拍照
                     */
                    mViewDataController.uploadViewData(mImagePhoto, MainApp
                            .getInstance()
                            .getSharePreferencesValue("SQ_SLRQ"));
                }
                break;
            case INT_TAG_VIDEO_UPLOAD:
                if (data != null) {
                    // 视频图库
                    String strVideoPath = mTImagePhoto.getRealPathFromURI(mContext,
                            data.getData());
                    // 验证上传图片是否合法
                    try {
                        // A video is accepted only when a thumbnail can be built from its path. A
                        // null thumbnail skips the upload, and any exception is printed and the
                        // upload dropped.
                        Bitmap mVideoThumbnail = BitmapHelper.getVideoThumbnail(strVideoPath);
                        if (null != mVideoThumbnail) {
                            ImagePhoto newImagePhoto = new ImagePhoto();
                            newImagePhoto.setSerialNo(mstrSerialNo);
                            newImagePhoto.setPath(mTImagePhoto.getRealPathFromURI(mContext,
                                    data.getData()));
                            newImagePhoto.setParam(mstrTag);
                            // 影像路径
                            newImagePhoto.setPath(mTImagePhoto.getRealPathFromURI(
                                    mContext, data.getData()));
                            mViewDataController.uploadViewData(newImagePhoto,
                                    MainApp.getInstance().getSharePreferencesValue(
                                            "SQ_SLRQ"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case INT_TAG_RECORD_VIEDO:
                if (data != null) {
                    // 录像
                    String strVedioPath = mTImagePhoto.getRealPathFromURI(mContext,
                            data.getData());
                    // 验证上传图片是否合法
                    try {
                        // This is the same check as in the gallery video branch: no thumbnail, or
                        // an exception, means nothing is uploaded.
                        Bitmap mbmVedio = BitmapHelper.getVideoThumbnail(strVedioPath);
                        if (null != mbmVedio) {
                            ImagePhoto newImagePhoto = new ImagePhoto();
                            newImagePhoto.setSerialNo(mstrSerialNo);
                            newImagePhoto.setPath(mTImagePhoto.getRealPathFromURI(mContext,
                                    data.getData()));
                            // 图片类型
                            newImagePhoto.setParam(mstrTag);
                            // 影像路径
                            newImagePhoto.setPath(mTImagePhoto.getRealPathFromURI(
                                    mContext, data.getData()));
                            mViewDataController.uploadViewData(newImagePhoto,
                                    MainApp.getInstance().getSharePreferencesValue(
                                            "SQ_SLRQ"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case INT_TAG_PHOTO_UPLOAD:
                if (data != null) {
                    ImagePhoto mImagePhoto = new ImagePhoto();
                    mImagePhoto.setSerialNo(mstrSerialNo);
                    mImagePhoto.setParam(mstrTag);
                    mImagePhoto.setPath(mTImagePhoto.getRealPathFromURI(mContext,
                            data.getData()));
                    /**
                     * 上传
                     */
                    mViewDataController.uploadViewData(mImagePhoto, MainApp
                            .getInstance()
                            .getSharePreferencesValue("SQ_SLRQ"));
                }
                break;
            case INT_TAG_PHOTO_CUT:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // 获取相机返回的数据，并转换为Bitmap图片格式
                    if (extras != null) {
                        // 建立Bitmap
                        Bitmap mbmPortrait = (Bitmap) extras.get("data");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_image_upload:
                upload();
                break;
            case R.id.btn_image_takephoto:
                takePhoto();
                break;
            case R.id.btn_image_delete:
                // 删除
                if (mintCurrentPosition >= 0 && mListImagePhotos.size() != 0) {
                    ImagePhoto mImagePhoto = mListImagePhotos
                            .get(mintCurrentPosition);
                    // 图片跟删除按钮,点此按钮删除当前所在位置图片
                    if (mImagePhoto != null) {
                        // Deletion goes through the controller by the record's tid; the list
                        // itself is only refreshed through update.
                        mViewDataController.deleteImagePhoto(mImagePhoto.getTid());
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_IMAGE_DATA_SELECT_IS_NULL);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void update() {
        // ViewDataController calls this as its listener. Rows are re-read for the serial number
        // and the current tag, so a category switched before the reply arrives decides what is
        // shown.
        mListImagePhotos = mTImagePhoto.query(mstrSerialNo, mstrTag);
        // Row indexes may shift after a reload, so the selection is dropped.
        mintCurrentPosition = -1;
        // A null query result leaves the adapter showing the previous rows.
        if (mListImagePhotos != null) {
            mImageDataAdapter.update(mListImagePhotos);
        }
    }

    /**
     * 展示ImgDialogFragment
     */
    public void previewImageDialog(int intPosition) {
        // 图片浏览
        ImgDialogFragment miDialogFragment = new ImgDialogFragment(
                mListImagePhotos, intPosition);
        // The dialog receives the whole list and starts at intPosition, so the position must be a
        // valid index into mListImagePhotos.
        miDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * 影像资料ListView
     * <p>
     * 备注：点击控制勾选动作
     */
    private class ImageDateItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mintCurrentPosition = position;
            // 获取当前ListView
            ListView mListView = (ListView) parent;
            // ListView children cover only the visible rows, so the tapped row's child index is
            // position minus the first visible position. With row 12 tapped and row 10 first
            // visible, child 2 gets the highlight and every other visible child turns transparent.
            int intFirstVisiblePostion = mListView.getFirstVisiblePosition();
            for (int i = 0; i < mlvImageData.getChildCount(); i++) {
                if (i == position - intFirstVisiblePostion) {
                    mlvImageData.getChildAt(i).setBackgroundResource(
                            R.color.color_image_data_line_choosen);
                } else {
                    mlvImageData.getChildAt(i).setBackgroundResource(
                            R.color.transparent);
                }
                // 记着当前比选中点
                mintCurrentPosition = position;
            }
        }
    }

    /**
     * 单选按钮动作
     */
    private final class RadioButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Switching category clears the selection and requests the new category's rows, and
            // the title text follows the button's label.
            RadioButton mRadioButton = (RadioButton) v;
            // 获取选择的按钮
            mtvTitleImage.setText(mRadioButton.getText().toString());
            // 获取影像资料代码
            mstrTag = (String) v.getTag();
            mintCurrentPosition = -1;
            mViewDataController.getImageDataByType(mstrSerialNo, mstrTag);
        }
    }

}
