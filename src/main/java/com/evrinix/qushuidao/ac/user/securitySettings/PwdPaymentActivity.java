/*
 * Asks for a payment password of at least six characters and returns it to the starting activity
 * as the PASSWORD extra with RESULT_CODE 142. It is opened through startthis with REQUEST_CODE
 * 141. FindPayPasswordNextActivity uses it to get the new password before submitting the change.
 * It uses the same layout as PaymentPasswordActivity and replaces the details text with its own
 * prompt.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

public class PwdPaymentActivity extends BaseActivity {
    public static final String PASSWORD = "PASSWORD";
    public static final int REQUEST_CODE = 141;
    public static final int RESULT_CODE = 142;
    @BindView(R.id.et_pay_password)
    PayPwdEditText et_pay_password;
    @BindView(R.id.tv_payment_details)
    TextView tv_payment_details;

    /**
     * The caller must be a BaseActivity because the result returns to that activity's
     * onActivityResult under REQUEST_CODE.
     */
    public static void startthis(BaseActivity activity) {
        Intent intent = new Intent(activity, PwdPaymentActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_payment_password_next);
        et_pay_password.initStyle(R.color.chat_00000000, 6, 8,
                R.color.chat_00000000, R.color.chat_333333, 15,
                R.drawable.shape_fff_rect_raius_5dp, R.drawable.shape_fff_rect_raius_5dp);
        tv_payment_details.setText("请输入支付密码");
    }

    @OnClick({R.id.tv_next_authentication})
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;
        if (view.getId() == R.id.tv_next_authentication) {
            String password = et_pay_password.getPwdText();
            // Blank input, and input shorter than six characters, keep the user on this screen
            // with a toast. Only input that passes both checks reaches jump.
            if (StringUtils.isBlank(password)) {
                ToastUtils.show(getActivity(), "请输入密码");
                return;
            }
            if (password.length() < 6) {
                ToastUtils.show(getActivity(), "请输入6位数密码");
                return;
            }
            jump(password);
        }
    }

    private void jump(String password) {
        // Because getIntent is reused as the result, extras from the starting intent travel back
        // together with the password.
        Intent intent = getIntent();
        intent.putExtra(PASSWORD, password);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("支付密码");
        return super.showTitleBar();
    }
}
