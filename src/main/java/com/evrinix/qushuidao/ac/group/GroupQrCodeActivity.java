/*
 * Shows a group's avatar, name and number, plus a QR code built from the group id and the current
 * user's uid, and lets the user save the code area as a picture. startthis puts four strings into
 * the Intent under the same keys that onCreate reads back. onCreate then loads the avatar, fills
 * the labels and, when a group id is present, draws the QR code. onClick handles the save button
 * by rendering codeLayout to a bitmap.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.utils.QRCodeUtils;
import com.evrinix.qushuidao.utils.QrUtils;

import java.lang.ref.SoftReference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class GroupQrCodeActivity extends BaseActivity {

    ImageView iv_group_head;
    ImageView iv_qr_code;
    TextView tv_group_name;
    TextView tv_group_id;
    FrameLayout codeLayout;

    private String group_id; //群聊的id
    private String group_head; //群头像
    private String group_name; //群名称
    private String group_code; //群号

    /**
     * Any argument may be null: onCreate skips the avatar when the head is blank and skips the QR
     * code when the id is empty.
     */
    public static void startthis(Context context, String group_id, String group_head, String group_name, String group_code) {
        Intent intent = new Intent(context, GroupQrCodeActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("group_head", group_head);
        intent.putExtra("group_name", group_name);
        intent.putExtra("group_code", group_code);
        context.startActivity(intent);
    }

    private SoftReference<Bitmap> softBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_qr_code);
        group_id = getIntent().getStringExtra("group_id");
        group_head = getIntent().getStringExtra("group_head");
        group_name = getIntent().getStringExtra("group_name");
        group_code = getIntent().getStringExtra("group_code");
        // Without a head URL the image view keeps whatever the layout gives it.
        if(StringUtils.isNotBlank(group_head)){
            Glide.with(getActivity()).load(group_head).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(iv_group_head);
        }
        tv_group_name.setText(group_name);
        // A null group_code shows as "群号：null", since string concatenation turns null into that
        // text.
        tv_group_id.setText("群号："+group_code);
        // An empty or null id leaves iv_qr_code without a code.
        if(!TextUtils.isEmpty(group_id)){
            setQrCode(group_id);
        }
    }

    /**
     * Encodes the payload from QrUtils into a 300 by 300 bitmap and loads it through Glide. A
     * JSONException while building the payload is printed and leaves the image empty.
     */
    private void setQrCode(String groupChatId) {
        RxUserInfoVo vo = ChatApplication.getUserInfo();
        try {
            String json = QrUtils.generateGroupCode(groupChatId, vo.getUid());
            Bitmap bit = QRCodeUtils.createQRCodeBitmap(json, 300, 300);
            // The bitmap is held only by a SoftReference, so get() is checked before it is handed
            // to Glide.
            softBitmap = new SoftReference<>(bit);
            if (softBitmap.get() != null)
                Glide.with(getActivity()).load(softBitmap.get()).into(iv_qr_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void onClick(View view) {
        // Work goes on only when preventFastClick returns true; otherwise the click is dropped.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_group_code_save:
                // Saves the whole codeLayout as rendered, not just the QR bitmap, as a PNG in the
                // album. The success toast appears only when the picture was saved.
                Bitmap bitmap = ImageUtils.view2Bitmap(codeLayout);
                // A null render shows no message at all.
                if(bitmap!=null){
                    if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                        showMsg(getString(R.string.save_success));
                    } else {
                        showMsg("保存失败");
                    }
                }
                break;
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text before the base class decides whether the bar is shown.
        xqtitle_center_textview.setText(R.string.title_group_code);
        return super.showTitleBar();
    }
}
