/*
 * Supplies ViewPager pages for a list of image URLs, each with a zoomable PhotoView, a progress
 * bar and a save button. instantiateItem inflates a page, starts a Glide bitmap load into a custom
 * target, adds the page to the container and returns the page view as its key. isViewFromObject
 * matches pages by identity, and destroyItem removes the view. Because getItemPosition always
 * returns POSITION_NONE, notifyDataSetChanged rebuilds every page. The save button passes its
 * page's URL to the optional listener.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PicturesAdapter extends PagerAdapter {

    //图片地址集合
    private ArrayList<String> imageUrls;
    /**
     * Used both to inflate pages and as the Glide request context.
     */
    private BaseActivity activity;

    public interface OnSaveImageListener {
        void onSave(String url);
    }

    public OnSaveImageListener onSaveImageListener;

    public void setOnSaveImageListener(OnSaveImageListener onSaveImageListener) {
        this.onSaveImageListener = onSaveImageListener;
    }

    public PicturesAdapter(ArrayList<String> imageUrls, BaseActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = imageUrls.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.vp_item_image, null);
        ProgressBar pb_title = view.findViewById(R.id.pb_title);
        PhotoView pv_image = view.findViewById(R.id.pv_image);
        ImageView iv_save_image = view.findViewById(R.id.iv_save_image);
        iv_save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false, the save click is dropped.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (onSaveImageListener != null) {
                    onSaveImageListener.onSave(url);
                }
            }
        });
        // The load goes into a SimpleTarget rather than straight into the view, so the callbacks
        // can set the image themselves and hide the progress bar.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.picture_img_failure)
                        .error(R.mipmap.picture_img_failure)
                        .fitCenter())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The placeholder is shown while loading, and the progress bar stays
                        // visible until a result or failure arrives.
                        pv_image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The progress bar is hidden once a bitmap arrives or the load fails.
                        pv_image.setImageBitmap(resource);
                        pb_title.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        pv_image.setImageDrawable(errorDrawable);
                        pb_title.setVisibility(View.GONE);
                    }
                });
        // The view must be added before it is returned, because the returned object is the same
        // view that isViewFromObject and destroyItem work on.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes the pager destroy and rebuild pages after a data
        // change instead of keeping stale views.
        return POSITION_NONE;
    }
}
