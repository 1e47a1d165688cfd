/*
 * Collects a payment password of at least six characters and returns it to the caller as the
 * PAY_PASSWORD extra with RESULT_CODE 1312. Callers open it through startthis, which uses
 * REQUEST_CODE 1311, and read the password in their onActivityResult. It shares its layout with
 * PwdPaymentActivity. It differs in its result key and codes, and it tints the confirm button with
 * a two-colour gradient.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.view.PayPwdEditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

public class PaymentPasswordActivity extends BaseActivity {
    public static final String PAY_PASSWORD = "PAY_PASSWORD";
    public static final int REQUEST_CODE = 1311;
    public static final int RESULT_CODE = 1312;
    @BindView(R.id.et_pay_password)
    PayPwdEditText et_pay_password;
    @BindView(R.id.tv_next_authentication)
    TextView tv_next_authentication;

    public static void startthis(BaseActivity activity) {
        Intent intent = new Intent(activity, PaymentPasswordActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_payment_password_next);
        et_pay_password.initStyle(R.color.chat_00000000, 6, 8,
                R.color.chat_00000000, R.color.chat_333333, 15,
                R.drawable.shape_fff_rect_raius_5dp, R.drawable.shape_fff_rect_raius_5dp);
        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4),
                Color.parseColor(ThemeColor.chat_3d76f6)};
        // The cast requires the button's background to be a GradientDrawable, and the two parsed
        // theme colours become its gradient.
        ChangeColorUtils.setColors((GradientDrawable) tv_next_authentication.getBackground(), colors);

    }

    @OnClick({R.id.tv_next_authentication})
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;
        if (view.getId() == R.id.tv_next_authentication) {
            String password = et_pay_password.getPwdText();
            // isBlank rejects empty input and input made only of spaces before the length check
            // runs.
            if (StringUtils.isBlank(password)) {
                ToastUtils.show(getActivity(), "请输入密码");
                return;
            }
            // Input shorter than six characters is rejected: "12345", length 5, stops here. Longer
            // input is returned unchanged.
            if (password.length() < 6) {
                ToastUtils.show(getActivity(), "请输入6位数密码");
                return;
            }
            jump(password);
        }
    }

    private void jump(String password) {
        // The result reuses the starting intent, so any extras it arrived with are returned
        // together with the password.
        Intent intent = getIntent();
        intent.putExtra(PAY_PASSWORD, password);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("支付密码");
        return super.showTitleBar();
    }
}
