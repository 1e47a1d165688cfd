/*
 * Shows a chat's image history in a swipeable pager, with an "n/total" title, and lets the user
 * save an image to the album. onCreate reads the four extras written by startthis, adds the page
 * listener, shows a spinner and calls initView. The MessageDaoUtils callback in initView builds
 * the adapter, jumps to the starting position and hides the spinner. photoAllNumber is shared
 * between that callback and the page listener. onDestroy detaches the adapter and drops the pager
 * and adapter references.
 */
package com.evrinix.qushuidao.ac.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.PicturesAdapter;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.view.PhotoViewPager;

public class ShowPicturesActivity extends BaseActivity {

    /**
     * Assigned by ShowPicturesActivity_ViewBinding; it must already be bound when onCreate adds
     * the page listener, or that call throws.
     */
    PhotoViewPager viewpager_pictures;

    private String from_id, uu_id, conversation_type, imagePath;

    private PicturesAdapter picturesAdapter;

    /**
     * Total shown in the title; it stays 1 until the history list arrives, so a page change before
     * then would read "n/1".
     */
    private int photoAllNumber = 1;

    /**
     * Extras are keyed "from_id", "uu_id", "conversation_type" and "imagePath"; onCreate reads
     * them back by these exact keys, so renaming a key on one side breaks the lookup.
     */
    public static void startthis(Context context, String from_user_id, String uu_id, String conversation_type, String imagePath) {
        Intent intent = new Intent(context, ShowPicturesActivity.class);
        intent.putExtra("from_id", from_user_id);
        intent.putExtra("uu_id", uu_id);
        intent.putExtra("conversation_type", conversation_type);
        intent.putExtra("imagePath", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_show_pictures);

        from_id = getIntent().getStringExtra("from_id");
        uu_id = getIntent().getStringExtra("uu_id");
        conversation_type = getIntent().getStringExtra("conversation_type");
        imagePath = getIntent().getStringExtra("imagePath");

        viewpager_pictures.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so with five images, selecting index 2 shows "3/5".
                xqtitle_center_textview.setText((i + 1) + "/" + photoAllNumber);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The spinner stays up until the history callback hides it at the end of initView's
        // lambda.
        showProgressBar(null);


        initView();

    }

    private void initView() {
        ChatApplication.instance.getManager();
        // The callback receives the image list and the index to open at; photoAllNumber is updated
        // first so that later page changes show the right total.
        MessageDaoUtils.getSearchHistoryImage(from_id, uu_id, conversation_type, imagePath, (list, position) -> {
            photoAllNumber = list.size();
            picturesAdapter = new PicturesAdapter(list, getActivity());
            viewpager_pictures.setAdapter(picturesAdapter);
            viewpager_pictures.setCurrentItem(position);

            // Sets the title directly rather than waiting for the page listener, e.g. position 0
            // of a 4-image list reads "1/4".
            xqtitle_center_textview.setText((position + 1) + "/" + list.size());

            // This lambda's imagePath is the image being saved, which shadows the field holding
            // the starting image.
            picturesAdapter.setOnSaveImageListener(imagePath -> {

                showProgressBar(null);

                // The download is saved to the album as PNG. The spinner is hidden and a toast
                // shown from onResourceReady or onLoadFailed.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(imagePath)
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.picture_img_failure)
                                .error(R.mipmap.picture_img_failure)
                                .fitCenter()
                        )
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                                // save2Album returns null when writing fails, so any non-null
                                // result counts as saved.
                                boolean saved = ImageUtils.save2Album(loadedImage, Bitmap.CompressFormat.PNG) != null;
                                hiddenProgressBar();
                                ToastUtils.show(getActivity(), saved ? "保存成功" : "保存失败");
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                hiddenProgressBar();
                                ToastUtils.show(getActivity(), "保存失败");
                            }
                        });

            });


            hiddenProgressBar();

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The guard turns a repeat call, or a pager that was never bound, into a no-op.
        if (viewpager_pictures != null) {
            viewpager_pictures.setAdapter(null);
            viewpager_pictures.addOnPageChangeListener(null);
            viewpager_pictures = null;
            picturesAdapter = null;
        }

    }


    @Override
    protected boolean showTitleBar() {
        // Forces a white title-bar background before the base class decides what to return.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));

        return super.showTitleBar();
    }

}
