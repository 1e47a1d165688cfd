/*
 * Offers a choice between deleting messages for everyone and deleting them only for the current
 * user, with an avatar shown at the top. The constructor captures admin status, the conversation
 * kind and the avatar URL. onCreate builds the view: it picks the label and placeholder images by
 * whether content_type is "single", and shows the delete-for-everyone option only to admins. Each
 * delete option ignores rapid repeat taps, reports true or false through OnCleanMessageListener
 * and then dismisses. The close icon dismisses without notifying anyone.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;

public class CleanMessageDialog extends Dialog {

    private Context context;

    /**
     * When true, the delete-for-everyone option and its divider are shown; when false, both are
     * removed.
     */
    private boolean is_admin;

    public OnCleanMessageListener onCleanMessageListener;

    private TextView tv_clean_all_message;
    private TextView tv_clean_me_message;

    private View view_clean_line;

    private String head;
    private ImageView iv_head;

    /**
     * Holds "single" for a one-to-one conversation, and any other value is treated as a group. It
     * must be non-null, because equals is called on it.
     */
    private String content_type;


    public void setOnCleanMessageListener(OnCleanMessageListener onCleanMessageListener) {
        this.onCleanMessageListener = onCleanMessageListener;
    }

    public CleanMessageDialog(@NonNull Context context, boolean is_admin, String content_type, String head) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.is_admin = is_admin;
        this.content_type = content_type;
        this.head = head;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clean_message);
        // Only outside taps are disabled here; setCancelable is left at its default, so the back
        // key still closes the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        tv_clean_all_message = findViewById(R.id.tv_clean_all_message);
        tv_clean_me_message = findViewById(R.id.tv_clean_me_message);
        view_clean_line = findViewById(R.id.view_clean_line);
        iv_head = findViewById(R.id.iv_head);

        // For "single" the label reads "同时为双方删除" (delete for both sides); otherwise it reads
        // "为所有人删除" (delete for everyone).
        tv_clean_all_message.setText(content_type.equals("single") ? "同时为双方删除" : "为所有人删除");

        // The avatar is cropped to a circle. Both the placeholder and the error image are
        // mine_img_def for a single chat and talking_icon_group otherwise.
        Glide.with(context)
                .load(head)
                .apply(RequestOptions.circleCropTransform()
                .placeholder(content_type.equals("single") ?
                        R.mipmap.mine_img_def : R.mipmap.talking_icon_group)
                .error(content_type.equals("single") ?
                        R.mipmap.mine_img_def : R.mipmap.talking_icon_group))
                .into(iv_head);

        if (is_admin) {
            tv_clean_all_message.setVisibility(View.VISIBLE);
            view_clean_line.setVisibility(View.VISIBLE);
        } else {
            tv_clean_all_message.setVisibility(View.GONE);
            view_clean_line.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        tv_clean_all_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored whenever preventFastClick returns false, so a quick double tap
                // cannot report the deletion twice.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (onCleanMessageListener != null) {
                    // true means delete for everyone; the delete-for-me option below passes false.
                    onCleanMessageListener.onClean(true);
                }
                dismiss();
            }
        });

        tv_clean_me_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (onCleanMessageListener != null) {
                    onCleanMessageListener.onClean(false);
                }
                dismiss();
            }
        });


    }


    /**
     * Called at most once per shown dialog, because each option dismisses right after calling it.
     */
    public interface OnCleanMessageListener {

        void onClean(boolean isAll);
    }


}
