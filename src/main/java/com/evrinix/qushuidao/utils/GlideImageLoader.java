package com.evrinix.qushuidao.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Loads the photo picker's pictures with Glide: local files, scaled to the size the picker asks
 * for, with defaultDrawable while loading and on error. Local pictures change under the same path
 * (edited, replaced), so they are not kept in Glide's disk cache.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable,
                             int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    /**
     * Glide trims its memory cache by itself when memory runs low; the picker needs nothing more.
     */
    @Override
    public void clearMemoryCache() {
    }
}
