/*
 * Displays a collection QR code for the current user, optionally carrying a fixed amount. onCreate
 * fetches the user info through HttpManager; when it arrives, setQrCode draws the code with no
 * amount. The set-amount button either opens SetAmountActivity for a result or, when its label
 * reads the clear text, redraws the code without an amount. onActivityResult passes the returned
 * amount into setQrCode. money and softBitmap keep the current amount and code bitmap between
 * these calls.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.wz.common.BaseActivity;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.QRCodeUtils;
import com.evrinix.qushuidao.utils.QrUtils;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;

// 收款码
public class QrCodeCollectActivity extends BaseActivity {
    // 标题：二维码收款

    private UserInfoVo userInfoVo;
    /**
     * Held through a SoftReference, so the bitmap may be reclaimed under memory pressure; save_img
     * checks both the reference and its content before saving.
     */
    private SoftReference<Bitmap> softBitmap;
    /**
     * The amount currently encoded in the code, passed to SetAmountActivity as its starting value;
     * an empty string means no amount.
     */
    private String money;

    public static void startthis(Context from) {
        Intent intent = new Intent(from, QrCodeCollectActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.qr_code_collect_money);// 标题名称
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_code_collect_money);
        label.setText(String.format(getString(R.string.label_collect_money), getString(R.string.app_name)));

        HttpManager httpManager = new HttpManager(this);
        httpManager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo result) {
                userInfoVo = result;
                // userInfoVo is assigned before setQrCode because the code content is built from
                // it.
                setQrCode("");
            }

            @Override
            public void onError(String result) {
                showMsg(result);
            }
        });

        int[] temp = {Color.parseColor(ThemeColor.chat_3d76f6), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) ll_collect_top.getBackground(), temp);
    }

    private void setQrCode(String amount) {
        try {
            money = amount;
            // The content comes from the user info plus the amount and is drawn as a 300 by 300
            // bitmap. If building it throws JSONException, the catch below leaves the image and
            // labels unchanged.
            Bitmap qrBitmap = QRCodeUtils.createQRCodeBitmap(QrUtils.generateCollectCode(userInfoVo, amount), 300, 300);
            softBitmap = new SoftReference<>(qrBitmap);
            if (softBitmap.get() != null) {
                iv_qr_code.setImageBitmap(softBitmap.get());
            }

            // A non-empty amount switches the button to its clear label and shows the amount with
            // two decimals: "5" displays as ￥5.00 and "12.5" as ￥12.50.
            if (!TextUtils.isEmpty(amount)) {
                set_money.setText(R.string.clear_money);
                BigDecimal bigDecimal = new BigDecimal(amount);
                DecimalFormat df = new DecimalFormat("0.00");
                tip.setText("￥" + df.format(bigDecimal));
            } else {
                set_money.setText(R.string.set_amount);
                tip.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.record:
                CollectRecordActivity.startthis(this);
                break;
            case R.id.set_money:
                // The button's current label decides its action, so its text serves as the record
                // of whether an amount is set.
                if (getString(R.string.clear_money).equals(set_money.getText().toString())) {
                    setQrCode("");
                } else {
                    SetAmountActivity.startthis(this, money);
                }
                break;
            case R.id.save_img:
                if (softBitmap == null || softBitmap.get() == null) return;
                // The saved image is rendered from codeLayout rather than from the QR bitmap
                // itself.
                Bitmap save = ImageUtils.view2Bitmap(codeLayout);
                if (ImageUtils.save2Album(save, Bitmap.CompressFormat.PNG) != null) {
                    showMsg(getString(R.string.save_success));
                } else {
                    showMsg("保存失败");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match SetAmountActivity's constants; a
        // back press gives no such result and leaves the code as it was.
        if (requestCode == SetAmountActivity.REQUEST_CODE &&
                resultCode == SetAmountActivity.RESULT_CODE) {
            String amount = data.getStringExtra(SetAmountActivity.MONEY);
            setQrCode(amount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (softBitmap != null) {
            softBitmap.clear();
            softBitmap = null;
        }
    }

    View codeLayout;
    TextView tip, set_money, label;
    ImageView iv_qr_code;
    LinearLayout ll_collect_top;

}
