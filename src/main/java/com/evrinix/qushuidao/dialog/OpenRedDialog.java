/*
 * Shows a red-envelope opening card with the sender's avatar and name, a greeting or claim
 * restriction, an open button and a details label. The constructor stores the current user id, the
 * conversation kind and the envelope info, and initView decides what is visible. Envelopes of type
 * "3" are exclusive: only the user whose id equals the exclusive uid sees the open button, and
 * everyone else is told who may claim it. Tapping open notifies OnClickListener and then
 * dismisses. Each dismiss drops the info reference.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import org.apache.commons.lang3.StringUtils;

public class OpenRedDialog extends Dialog {

    private Context context;

    /**
     * Compared with the envelope's exclusive uid to decide whether this user may open a type "3"
     * envelope.
     */
    private String uu_id;

    private String conversation_type;

    private ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo;

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The info object, conversation_type and the values compared below must be non-null, because equals is
     * called on each of them.
     */
    public OpenRedDialog(@NonNull Context context, String uu_id, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String conversation_type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.uu_id = uu_id;
        this.conversation_type = conversation_type;
        this.imageOrAudioOrRedInfoVo = imageOrAudioOrRedInfoVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_red);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        ImageView iv_red_head = findViewById(R.id.iv_red_head);
        TextView tv_red_name = findViewById(R.id.tv_red_name);

        TextView tv_red_content = findViewById(R.id.tv_red_content);
        ImageView iv_open_red = findViewById(R.id.iv_open_red);
        TextView tv_details = findViewById(R.id.tv_details);

        // setResource is overridden so the loaded bitmap is shown through a RoundedBitmapDrawable
        // with a 10-pixel corner radius instead of being set directly.
        Glide.with(context)
                .asBitmap()
                .load(imageOrAudioOrRedInfoVo.getHead())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.mine_img_def)
                        .error(R.mipmap.mine_img_def)
                        .centerCrop()
                )
                .into(new BitmapImageViewTarget(iv_red_head) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        iv_red_head.setImageDrawable(circularBitmapDrawable);
                    }
                });


        // The sender's nickname is followed by "发的红包" (sent a red envelope).
        tv_red_name.setText(imageOrAudioOrRedInfoVo.getNickname() + "发的红包");
        // For type "3" the details label is always hidden. The open button stays visible only when
        // the exclusive uid equals uu_id.
        if (imageOrAudioOrRedInfoVo.getType().equals("3")) {
            tv_details.setVisibility(View.GONE);
            if (imageOrAudioOrRedInfoVo.getExclusive_uid().equals(uu_id)) {
                // A blank greeting falls back to the default blessing text.
                tv_red_content.setText(!StringUtils.isBlank(imageOrAudioOrRedInfoVo.getRedDetails()) ? imageOrAudioOrRedInfoVo.getRedDetails() : "恭喜发财，大吉大利");
            } else {
                iv_open_red.setVisibility(View.GONE);
                // Non-recipients lose the open button and see "仅…可领取", meaning only the named user
                // can claim it.
                tv_red_content.setText("仅" + imageOrAudioOrRedInfoVo.getExclusive_name() + "可领取");
            }
        } else {
            // The details label is hidden in single chats or when redStatus is "1". For example, a
            // group envelope with status "0" keeps it visible.
            if (conversation_type.equals("single") || imageOrAudioOrRedInfoVo.getRedStatus().equals("1")) {
                tv_details.setVisibility(View.GONE);
            }
            tv_red_content.setText(!StringUtils.isBlank(imageOrAudioOrRedInfoVo.getRedDetails()) ? imageOrAudioOrRedInfoVo.getRedDetails() : "恭喜发财，大吉大利");
        }
        iv_open_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                // The dialog closes only after the listener has run, so the listener still sees
                // the dialog as showing.
                dismiss();
            }
        });

        findViewById(R.id.iv_close_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // This runs on every dismiss, whether from the open button, the close icon or the back
        // key.
        if (imageOrAudioOrRedInfoVo != null) {
            imageOrAudioOrRedInfoVo = null;
        }
    }

    /**
     * Fired only by the open button; the close icon dismisses without calling it.
     */
    public interface OnClickListener {

        void onClick();
    }

}
