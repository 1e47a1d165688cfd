/*
 * Shows the user's own profile QR code together with an avatar, a name and a formatted number
 * line, and can save the code area to the photo album. The name, avatar URL and tm arrive as
 * intent extras from startthis. The QR content instead comes from a fresh getUserInfo call, so the
 * code is drawn only after that request succeeds. onClick is guarded against fast repeated clicks;
 * its save branch stores a bitmap snapshot of codeLayout.
 */
package com.evrinix.qushuidao.ac.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.QRCodeUtils;
import com.evrinix.qushuidao.utils.QrUtils;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class MyQrCodeActivity extends BaseActivity {
    private String name, head, tm;
    private HttpManager mHttpManager;


    /**
     * onCreate reads these extras back under the same keys, and a missing extra arrives there as
     * null.
     */
    public static void startthis(Context context, String name, String head, String tm) {
        Intent intent = new Intent(context, MyQrCodeActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("head", head);
        intent.putExtra("tm", tm);

        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_qrcode);
        name = getIntent().getStringExtra("name");
        head = getIntent().getStringExtra("head");
        tm = getIntent().getStringExtra("tm");

        mHttpManager = new HttpManager(this);

        // isNotBlank rejects null, empty and whitespace-only URLs, in which case iv_my_head keeps
        // its layout image.
        if (StringUtils.isNotBlank(head)) {
            Glide.with(getActivity()).load(head).apply(RequestOptions.circleCropTransform()).into(iv_my_head);
        }
        // The QR image depends only on this response, not on the intent extras.
        mHttpManager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo data) {
                try {
                    String codeContent = QrUtils.generateProfileCode(data);
                    // Null or empty content skips drawing, leaving qr_code blank.
                    if (!TextUtils.isEmpty(codeContent)){
                        // Rendered at 300 by 300 pixels; Glide then loads the finished bitmap into
                        // qr_code.
                        Bitmap codeBitmap = QRCodeUtils.createQRCodeBitmap(codeContent, 300, 300);
                        Glide.with(getActivity()).load(codeBitmap).into(qr_code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request is shown as a message, and the QR image stays empty.
                showMsg(msg);
            }
        });

        tv_my_name.setText(name);
        // label_appNum is a format string filled with the app name and then tm.
        tv_my_tm.setText(String.format(getString(R.string.label_appNum), getString(R.string.app_name), tm));
    }

    @OnClick({R.id.ll_my_code_save, R.id.ll_my_code_share})
    public void onClick(View view) {
        if (FastClickUtils.preventFastClick()) {

        } else {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_my_code_save:
                // Snapshots codeLayout as it is currently drawn, so the saved image matches the
                // screen, including whether the QR code has loaded yet.
                Bitmap bitmap = ImageUtils.view2Bitmap(codeLayout);
                if (bitmap != null) {
                    // save2Album returns null on failure, which selects the "save failed" message.
                    // A null snapshot shows no message at all.
                    if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                        showMsg(getString(R.string.save_success));
                    } else {
                        showMsg("保存失败");
                    }
                }
                break;
            case R.id.ll_my_code_share:
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_my_code);
        return super.showTitleBar();
    }

    @BindView(R.id.iv_my_head)
    ImageView iv_my_head;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_my_tm)
    TextView tv_my_tm;
    @BindView(R.id.qr_code)
    ImageView qr_code;
    @BindView(R.id.codeLayout)
    FrameLayout codeLayout;
}
