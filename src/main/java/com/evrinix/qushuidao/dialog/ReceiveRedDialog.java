/*
 * Shows a read-only red-packet result: the sender's avatar and name, a status line and a details
 * link, with the open button hidden. Every displayed value comes from the ImageOrAudioOrRedInfoVo
 * passed to the constructor, which initView reads during onCreate. Tapping tv_details calls the
 * optional OnClickListener and then closes the dialog, while the close icon only closes it.
 * dismiss releases the info object afterwards.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;

public class ReceiveRedDialog extends Dialog {
    private Context context;
    private ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo;

    public ReceiveRedDialog(Context context, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.imageOrAudioOrRedInfoVo = imageOrAudioOrRedInfoVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_red);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    private void initView() {
        ImageView iv_red_head = findViewById(R.id.iv_red_head);
        TextView tv_red_name = findViewById(R.id.tv_red_name);
        TextView tv_red_content = findViewById(R.id.tv_red_content);
        ImageView iv_open_red = findViewById(R.id.iv_open_red);
        TextView tv_details = findViewById(R.id.tv_details);

        // Glide loads the avatar as a Bitmap and uses the default image both as placeholder and on
        // error. The custom target overrides setResource, so the result is drawn as a
        // RoundedBitmapDrawable with a corner radius of 10 pixels.
        Glide.with(context).asBitmap().load(imageOrAudioOrRedInfoVo.getHead()).apply(new RequestOptions()
                .circleCropTransform()
                .placeholder(R.mipmap.mine_img_def)
                .error(R.mipmap.mine_img_def)
                .centerCrop()).into(new BitmapImageViewTarget(iv_red_head) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(10);//设置圆角大小
                iv_red_head.setImageDrawable(circularBitmapDrawable);
            }
        });

        tv_red_name.setText(imageOrAudioOrRedInfoVo.getNickname() + "发的红包");
        // Status "2" and "1" each select their own message, and any other value falls through to
        // the third. tv_details gets its alternate label only for "2"; "1" and all other values
        // share the details label.
        tv_red_content.setText(imageOrAudioOrRedInfoVo.getRedStatus().equals("2") ? "红包已被领取" :
                (imageOrAudioOrRedInfoVo.getRedStatus().equals("1") ? "你已领取红包" : "红包已被退回"));
        tv_details.setText(imageOrAudioOrRedInfoVo.getRedStatus().equals("2") ? "看看大家手气" : "查看详情");

        // INVISIBLE rather than GONE, so the button keeps its space in the layout but cannot be
        // seen or tapped.
        iv_open_red.setVisibility(View.INVISIBLE);
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the info object is still held.
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                dismiss();
            }
        });

        findViewById(R.id.iv_close_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The parent dismissal runs first, and then the info reference is dropped. Views that are
        // already filled keep their text and images.
        super.dismiss();
        if (imageOrAudioOrRedInfoVo != null) {
            imageOrAudioOrRedInfoVo = null;
        }
    }
}
