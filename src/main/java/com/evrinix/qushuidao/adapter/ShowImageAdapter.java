/*
 * Displays the image messages of a chat as square cells. For each ChatMessage, the extras string
 * is parsed into an ImageOrAudioOrRedInfoVo and its thumbnail path is loaded as a bitmap through
 * Glide, then shown with rounded corners. A progress bar covers the cell until the load succeeds
 * or fails. Once the cell has been laid out, its height is set to its width. Taps on the image go
 * to an optional OnItemClickListener with the row's current position.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;

public class ShowImageAdapter extends JlBaseRcAdpater<ChatMessage> {

    private BaseActivity mBaseActivity;
    /**
     * Optional. While it is null, image taps do nothing beyond the fast-click check.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShowImageAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_show_image, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        ImageView iv_image = (ImageView) holder.get(R.id.iv_image);
        ProgressBar pb_title = (ProgressBar) holder.get(R.id.pb_title);
        // Shown on every bind because a recycled holder may still have it hidden from an earlier
        // load. The Glide target below hides it again.
        pb_title.setVisibility(View.VISIBLE);


        FrameLayout fl_room = (FrameLayout) holder.get(R.id.fl_room);
        // The width is only known after layout, so the resize is posted to run afterwards. A cell
        // 320 px wide becomes 320 px tall, which makes it square.
        fl_room.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = fl_room.getLayoutParams();
                layoutParams.height = fl_room.getWidth();
                fl_room.setLayoutParams(layoutParams);
            }
        });

        // Extras is expected to hold the image info as JSON, and only its thumbnail path is used
        // here.
        ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(getItem(position).getExtras(), ImageOrAudioOrRedInfoVo.class);

        // Loading as a Bitmap lets the custom target wrap it in a RoundedBitmapDrawable instead of
        // having Glide set it directly. The failure image serves both as placeholder and as error
        // image.
        Glide.with(mBaseActivity)
                .asBitmap()
                .load(imageOrAudioOrRedInfoVo.getThumbnailPath())
                .apply(RequestOptions
                        .circleCropTransform()
                        .placeholder(R.mipmap.picture_img_failure)
                        .error(R.mipmap.picture_img_failure)
                        .centerCrop())
                .into(new BitmapImageViewTarget(iv_image) {
                    // Overrides the default display to draw the bitmap with a 5px corner radius.
                    // The progress bar is hidden when a bitmap arrives or the load fails.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                        //设置圆角弧度
                        circularBitmapDrawable.setCornerRadius(5f);
                        iv_image.setImageDrawable(circularBitmapDrawable);
                        pb_title.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The base implementation puts the error drawable into the view, and the
                        // progress bar is then hidden.
                        super.onLoadFailed(errorDrawable);
                        pb_title.setVisibility(View.GONE);
                    }
                });

        // The listener sits on the image view, not on the whole row.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callback for image taps. It is given the adapter position at tap time.
     */
    public interface OnItemClickListener {
        /**
         * 点击跳转
         */
        void onItemClick(int position);
    }
}
