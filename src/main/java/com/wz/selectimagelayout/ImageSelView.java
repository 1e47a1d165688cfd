/*
 * Lays out a grid of selected images inside a FlowLayout, three per row, followed by an add button
 * that opens a multi-image picker. selectDatas holds every entry, including one add-button entry
 * whose sort value is Integer.MAX_VALUE so that sorting keeps it last. Real images get increasing
 * sort values from currentId. updateImageLayout rebuilds every cell from that list whenever it
 * changes, wiring the delete, preview and picker clicks. Picker results arrive through RxBus while
 * the view is attached, matched by a per-request UUID, and setActivity must be called before
 * clicks can open the picker or the viewer.
 */
package com.wz.selectimagelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wz.jltools.tools.image.ImageFileOpTools;
import com.wz.jltools.util.LogUtils;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.SdCardTools;
import com.wz.jltools.widgets.FlowLayout;
import com.wz.pictureviewer.ImageLoactionBean;
import com.wz.pictureviewer.PictureViewerNewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.RxSelImageResultBean;

import org.apache.commons.lang3.StringUtils;

/**
 * 动态上传图片
 * 支持照相 相册
 */
public class ImageSelView extends FrameLayout {
    /**
     * Caps the number of cells drawn, counting the add button. The max_number XML attribute can
     * override it.
     */
    private int maxNumber = 9;// 默认最多9张
    private FlowLayout    linear_add_pic;
    private LayoutInflater layoutInflater;
    private Activity       activity;
    /**
     * Holds the selected images plus the single add-button entry, so real images number size() -
     * 1.
     */
    private ArrayList<ImageSelBean> selectDatas = new ArrayList<>();
    public static final int    ROW_NUMBER         = 3;// 一行放几张图片
    public static final int    ADD_BUTTON_SORT    = Integer.MAX_VALUE;// 拍照按钮的排序值(永远排在最后面)
    public static final int    REQUEST_INTRODUCT_IMAGE = 111;// 添加图片请求
    private Observable<RxSelImageResultBean> register;
    private boolean tintedAddButton = false;
    /**
     * A new value is made each time the picker opens; results carrying any other UUID are ignored.
     */
    private String currentRxquestUuid = UUID.randomUUID().toString();//当前请求的rx的唯一身份

    /**
     * Incremented for each added image, so sorting by this value keeps the order in which images
     * were added.
     */
    private int     currentId          = 0;// 下一张图片的排序值
    /**
     * Gates only the delete buttons; the preview and add clicks ignore it.
     */
    public boolean isClick = true;//默认可点击

    public OnSelectedImageListener onSelectedImageListener;

    public void setOnSelectedImageListener(OnSelectedImageListener onSelectedImageListener) {
        this.onSelectedImageListener = onSelectedImageListener;
    }



    public interface OnSelectedImageListener{
        /**
         * 选中图片数量
         * @param number
         */
        void onSelectedNumber(int number);
    }

    public ImageSelView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public ImageSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public ImageSelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {// 获取xml中sel_image添加的属性
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelView, defStyle, 0);
            maxNumber = a.getInt(R.styleable.ImageSelView_max_number, maxNumber);
            a.recycle();
        }
        linear_add_pic = new FlowLayout(context);
        layoutInflater = LayoutInflater.from(context);
        addView(linear_add_pic);

        // tintedAddButton is still false at this point, so the stored url is the untinted drawable
        // id as a string. updateImageLayout loads the add button's drawable from the current flag
        // instead of from this url.
        selectDatas.add(new ImageSelBean(  ADD_BUTTON_SORT,""+(tintedAddButton?R.drawable.add_pic_t:R.drawable.add_pic)));// 添加拍照按钮
        // Posting waits for a layout pass, so getMeasuredWidth in updateImageLayout returns the
        // real width instead of zero.
        post(new Runnable() {// 等待界面加载完成后创建图片视图
            @Override
            public void run() {
                updateImageLayout();
            }
        });
    }

    /**
     * 更新图片视图
     */
    private void updateImageLayout() {
        /** 《 按照排序值从小到大排序 》 **/
        Collections.sort(selectDatas, new Comparator<ImageSelBean>() {// 比较器
            @Override
            public int compare(ImageSelBean infoA, ImageSelBean infoB) {
                // Sorts ascending by sort value, which places the add-button entry, with
                // Integer.MAX_VALUE, last.
                return infoA.getSort() > infoB.getSort() ? 1 : -1;
            }
        });
        linear_add_pic.removeAllViews();// 移除所有视图
        int    count  = selectDatas.size();// 需要显示的图片数量(含拍照按钮)
        // Example: a 900 px wide FlowLayout gives square 300 px cells.
        int    itemW  = linear_add_pic.getMeasuredWidth() / ROW_NUMBER;// 每个单元格宽度
        int    itemH  = itemW;// 每个单元格高度=宽度
        View   view;// 编辑图片的单元格
        ImageView deleteView;
        // With maxNumber 9 and 8 images there are 9 entries, and all are drawn, including the
        // button. With 9 images there are 10 entries, so the button at index 9 is not drawn and no
        // more can be added.
        for (int i = 0; i < count && i < maxNumber; i++) {// 添加已选的图片和最后要显示的拍照按钮,最多只添加maxNumber个图片视图
            final ImageSelBean imageBean  = selectDatas.get(i);// 选中的图片信息
            view = layoutInflater.inflate(R.layout.sel_image_item_add_dynamic_pic, linear_add_pic, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = itemH;
            layoutParams.width = itemW;
            view.setLayoutParams(layoutParams);// 设置当前单元格视图布局参数为宽、高

            final ImageView photoView = (ImageView) view.findViewById(R.id.image_dynamic_photo);// 找到图片视图
            deleteView = (ImageView)view.findViewById(R.id.dynamic_delte_image);// 找到删除按钮视图
            // 判断当前排序值是否是“拍照按钮”排序值
            if (imageBean.getSort() != ADD_BUTTON_SORT) {// 需要显示删除按钮
                deleteView.setVisibility(View.VISIBLE);// 显示删除按钮
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isClick) {//可点击
                            // Removing the entry and rebuilding every cell also reports the new
                            // count to the listener.
                            selectDatas.remove(imageBean);// 删除选中的字符图片信息
                            updateImageLayout();// 更新图片布局
                        }
                    }
                });
            } else {// 不显示删除按钮
                deleteView.setVisibility( View.GONE);// 隐藏删除按钮
            }

            //////////////////////////////////////图片显示
            if (StringUtils.isNotBlank(imageBean.getUrl())) {
                if(imageBean.getSort() == ADD_BUTTON_SORT){
                    Glide.with(activity).load(tintedAddButton?R.drawable.add_pic_t:R.drawable.add_pic).into(photoView);
                }else{
                    //CircleCrop圆 RoundedCorners圆角
                    RoundedCorners roundedCorners= new RoundedCorners(10);

                    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners);
                    Glide.with(activity).asBitmap().load(imageBean.getUrl()).apply(options).into(photoView);
                }
            } else {
                // Downloads the remote image, saves it as a uniquely named JPEG in the upload temp
                // directory, and switches the entry to that local path. The posted redraw then
                // rebuilds the cell through the local-file branch, with cropping and rounded
                // corners.
                Glide.with(activity).asBitmap().load(imageBean.getHttpUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Skips work if an earlier callback has already given this entry a local
                        // path.
                        if (StringUtils.isBlank(imageBean.getUrl()) && bitmap != null) {
                            File file = new File(SdCardTools.getUploadImageTempDir(getContext()), UUID.randomUUID().toString() + ".jpg");
                            ImageFileOpTools.saveBitmap(bitmap, file, false);
                            imageBean.setUrl(file.getAbsolutePath());
                            imageBean.setHttpUrl(null);
                            photoView.setImageBitmap(bitmap);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    updateImageLayout();
                                }
                            });
                        }
                    }
                });
            }
            linear_add_pic.addView(view);
            if (imageBean.getSort() == ADD_BUTTON_SORT) {// 最后是拍照按钮
                view.setOnClickListener( new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity == null) {
                            LogUtils.warn("请先对ImageSelView调用setActivity()");
                            return;
                        }
                        MultiImageSelector selector = MultiImageSelector.create().showCamera(true);
                        // Open slots, since size() counts the button: with maxNumber 9 and 3
                        // images, 9 - 4 + 1 = 6.
                        int count = maxNumber - selectDatas.size() + 1;
                        selector.count(count);
                        selector.multi();
                        // A fresh UUID ties the coming result to this request, so selResult drops
                        // any result from an earlier or foreign picker.
                        currentRxquestUuid = UUID.randomUUID().toString();
                        selector.start(activity, REQUEST_INTRODUCT_IMAGE, currentRxquestUuid);
                    }
                });
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity == null) {
                            LogUtils.warn("请先对ImageSelView调用setActivity()");
                            return;
                        }
                        ArrayList<String> paths = new ArrayList<>(0);
                        int selectPosition = 0;
                        // Sorting again makes index j follow the same order as the cells, so
                        // selectPosition matches the tapped image.
                        Collections.sort(selectDatas, new Comparator<ImageSelBean>() {// 比较器
                            @Override
                            public int compare(ImageSelBean infoA, ImageSelBean infoB) {
                                return infoA.getSort() > infoB.getSort() ? 1 : -1;
                            }
                        });
                        // Stops before the last entry, the add button, and prefers the local path
                        // over httpUrl.
                        for (int j = 0; j < selectDatas.size() - 1; j++) {
                            ImageSelBean isb = selectDatas.get(j);
                            if (StringUtils.isNotBlank(isb.getUrl()))
                                paths.add(isb.getUrl());
                            else
                                paths.add(isb.getHttpUrl());
                            if (isb == imageBean) {
                                selectPosition = j;
                            }
                        }
                        //图片预览
                        ArrayList<ImageLoactionBean> locationData = new ArrayList<>(paths.size());
                        for (String s: paths) {
                            locationData.add(new ImageLoactionBean(s));
                        }
                        // Child i of the FlowLayout lines up with path i because both follow the
                        // sorted list. The screen bounds of each cell's first child travel with
                        // its path so the viewer can start from where the image sits.
                        ViewParent parent = view.getParent();
                        if(parent instanceof FlowLayout){
                            for (int i = 0; i < paths.size() && i < ((FlowLayout) parent).getChildCount(); i++) {
                                ViewGroup cell = (ViewGroup) ((FlowLayout) parent).getChildAt(i);
                                View cellPhoto = cell.getChildAt(0);

                                int[] l = new int[2];
                                cellPhoto.getLocationOnScreen(l);
                                locationData.get(i).setX(l[0]);
                                locationData.get(i).setY(l[1]);
                                locationData.get(i).setW(cellPhoto.getWidth());
                                locationData.get(i).setH(cellPhoto.getHeight());
                            }
                        }
                        PictureViewerNewActivity.start(activity,locationData,selectPosition);
                    }
                });
            }
        }
        // Subtracts one so the count excludes the add-button entry.
        if(onSelectedImageListener != null){
            onSelectedImageListener.onSelectedNumber(selectDatas.size()-1);
        }
    }


    /**
     * Without an activity, Glide loading and both click handlers cannot work, so this must be
     * called before the first redraw.
     */
    public void setActivity(  Activity activity) {
        this.activity = activity;
    }
    public void setActivity(  Activity activity, OnSelectedImageListener onSelectedImageListener) {
        this.activity = activity;
        this.onSelectedImageListener = onSelectedImageListener;
    }

    public void setActivity(Activity activity, boolean tintedAddButton) {
        this.activity = activity;
        this.tintedAddButton = tintedAddButton;
    }

    /**
     * 获取已选中的图片信息
     *
     * @return
     */
    public ArrayList<ImageSelBean> getSelectImages() {
        // Returns the internal list itself, including the add-button entry, not a copy.
        return selectDatas;
    }
    /**
     * Blank input is ignored. A URL starting with "http" is stored as httpUrl and downloaded on
     * the next redraw, while anything else is treated as a local path. Nothing is redrawn here, so
     * callers follow up with updateUi.
     */
    public void addImageSelBean(String url){

        if(StringUtils.isBlank(url)){
            return;
        }

        if(StringUtils.startsWith(url,"http") || StringUtils.startsWith(url,"https")){
            ImageSelBean imageBean = new ImageSelBean();
            imageBean.setHttpUrl(url);
            imageBean.setSort(currentId++);
            selectDatas.add(imageBean);
        }else {
            selectDatas.add(new ImageSelBean( currentId++, url ));
        }
    }

    /**
     * Posts the redraw so it runs after pending layout and uses a measured width.
     */
    public void updateUi(){
        this.post(new Runnable() {
            @Override
            public void run() {
                updateImageLayout();
            }
        });
    }

    /**
     * 设置删除按钮是否可点击
     * @param isClick false 不可点击
     */
    public void setIsClick(boolean isClick){
        this.isClick = isClick;
    }

    /**
     * Appends every path from a matching successful result with new sort values, which keeps them
     * ahead of the add button, then redraws.
     */
    private Consumer<RxSelImageResultBean> selResult = new Consumer<RxSelImageResultBean>() {
        @Override
        public void accept(RxSelImageResultBean rxBean) throws Exception {
            if (rxBean == null) {
                return;
            }

            if(!StringUtils.equals(currentRxquestUuid,rxBean.getRxRequestUUID())){
                return;
            }

            if (rxBean.isSucess()) {

                //处理通知事件
                List<String> list = rxBean.getResultList();
                for (String url:list) {
                    selectDatas.add(new ImageSelBean(  currentId++, url));
                }
                updateImageLayout();
            }

        }
    };

    /**
     * The subscription lives only while the view is attached; results are delivered on the main
     * thread because selResult touches views.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //订阅
        register = RxBus.get().register(RxSelImageResultBean.class);
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(selResult);
    }

    /**
     * Unregisters the same observable registered on attach, so a detached view stops receiving
     * picker results.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //退订
        RxBus.get().unregister(RxSelImageResultBean.class, register);
    }
}
