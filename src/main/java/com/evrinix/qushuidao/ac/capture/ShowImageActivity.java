/*
 * Shows a local image file in a zoomable view and, when the title-bar confirm button is tapped,
 * compresses the file and returns the compressed path to the caller. startthis passes the path and
 * display size as extras and starts this screen for a result with request code 1001. onCreate
 * decodes the file with Glide at that size and records the decoded size, plus a 35% thumbnail
 * size, in one shared info object. The confirm handler set up in showTitleBar sends that object
 * back with the path. If confirm is tapped before the bitmap arrives, the object still holds only
 * what its constructor set.
 */
package com.evrinix.qushuidao.ac.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.LubanUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看图片
 */
public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.iv_show_image)
    PhotoView iv_show_image;
    @BindView(R.id.pb_title)
    ProgressBar pb_title;
    /**
     * Path of the image file on the device; it is both loaded for display and handed to
     * compression.
     */
    private String picturePath;
    private int width, height;
    /**
     * Shared between the Glide callback, which fills in the sizes, and the confirm handler, which
     * returns it.
     */
    ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo;

    /**
     * The caller gets the outcome in onActivityResult with request code 1001, reading the "path"
     * and "imageOrAudioOrRedInfoVo" extras.
     */
    public static void startthis(BaseActivity ac, String picturePath, int width, int height) {
        Intent intent = new Intent(ac, ShowImageActivity.class);
        intent.putExtra("picturePath", picturePath);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        ac.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_show_image);
        // Created before the load starts so the bitmap callback and the confirm handler write and
        // read the same instance.
        imageOrAudioOrRedInfoVo=new ImageOrAudioOrRedInfoVo();

        picturePath = getIntent().getStringExtra("picturePath");
        // Both sizes fall back to 0 when the caller put no extra.
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);

        Glide.with(getActivity()).asBitmap()
                .load("file://" + picturePath)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.picture_img_failure)
                        .error(R.mipmap.picture_img_failure)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(width, height))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        imageOrAudioOrRedInfoVo.setWidth(bitmap.getWidth());
                        imageOrAudioOrRedInfoVo.setHeight(bitmap.getHeight());
                        // The thumbnail size is 35% of each side, truncated by the int cast:
                        // 1000x800 gives 350x280, and a width of 999 gives 349 (from 349.65).
                        imageOrAudioOrRedInfoVo.setThumbnailWidth((int) ((double)bitmap.getWidth()*0.35));
                        imageOrAudioOrRedInfoVo.setThumbnailHeight((int) ((double)bitmap.getHeight() *0.35));
                        iv_show_image.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("查看图片");
        tv_confirm.setVisibility(View.VISIBLE);
        setColor(new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)});
        tv_confirm.setOnClickListener((v) -> {
            // Returns early when the fast-click check reports false, so a quick second tap does
            // not start a second compression.
            if (!FastClickUtils.preventFastClick()) return;
            showProgressBar(null);
            // Compresses the original file at picturePath, not the scaled bitmap shown on screen.
            LubanUtils.compressionImage(getActivity(), picturePath, new LubanUtils.OnCompressionImageListener() {
                @Override
                public void onSuccess(String path) {
                    hiddenProgressBar();
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    intent.putExtra("imageOrAudioOrRedInfoVo", imageOrAudioOrRedInfoVo);
                    // RESULT_OK is set only on success; the failure path finishes without setting
                    // a result, so the caller receives RESULT_CANCELED.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFail() {
                    hiddenProgressBar();
                    ToastUtils.show(getActivity(), "发送失败");
                    finish();
                }
            });
        });
        return super.showTitleBar();
    }


}
