/*
 * Second step of changing the payment password. The user sets a new payment password, which is
 * sent to editPaymentCode together with the old one received from ChangePaymentPwdActivity. The
 * screen is started for result with REQUEST_CODE. After any server reply, it shows the reply's
 * message, returns RESULT_CODE with its own launching Intent as data, and finishes.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.ChangePaymentPasswordRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class ChangePaymentPwdNextActivity extends BaseActivity {
    /**
     * ChangePaymentPwdActivity.onActivityResult reads both constants and finishes only on this
     * exact pair.
     */
    public static final int REQUEST_CODE = 151;
    public static final int RESULT_CODE = 152;
    private String idCard;
    /**
     * The current password checked in the first step. It is passed as the second argument of
     * ChangePaymentPasswordRequest, after the new password.
     */
    private String oldPayPassword;
    TextView tv_payment_details;
    PayPwdEditText et_pay_password;

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_change_payment_pwd);
        return super.showTitleBar();
    }

    /**
     * Takes an Activity because it calls startActivityForResult. The extra keys here must match
     * the ones onCreate reads.
     */
    public static void startthis(Activity context,String oldPassword, String idCard) {
        Intent intent = new Intent(context, ChangePaymentPwdNextActivity.class);
        intent.putExtra("oldPayPassword", oldPassword);
        intent.putExtra("idCard", idCard);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_payment_password_next);
        idCard = getIntent().getStringExtra("idCard");
        oldPayPassword = getIntent().getStringExtra("oldPayPassword");

        et_pay_password.initStyle(R.color.chat_00000000, 6, 8, R.color.chat_00000000, R.color.chat_333333,
                15, R.drawable.shape_fff_rect_raius_5dp, R.drawable.shape_fff_rect_raius_5dp);
        // Uses the same input layout as the first step; only this prompt text tells the two apart.
        tv_payment_details.setText(R.string.please_set_new_pay_pwd);
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next_authentication://修改支付密码
                // Same checks as the first step. A blank value shows "请输入密码", and a value shorter
                // than 6 characters, such as "12345", shows "请输入6位数密码".
                String pwd = et_pay_password.getPwdText();
                if (StringUtils.isBlank(pwd)) {
                    ToastUtils.show(getActivity(), "请输入密码");
                    return;
                }

                if (pwd.length() < 6) {
                    ToastUtils.show(getActivity(), "请输入6位数密码");
                    return;
                }
                changePaymentCode(pwd);
                break;
            default:
                break;
        }
    }


    private void changePaymentCode(String pwd) {
        //请求参数
        ChangePaymentPasswordRequest request = new ChangePaymentPasswordRequest(pwd, oldPayPassword);

        //调用接口
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .editPaymentCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    // Every reply is handled the same way, whether or not resp.isSuccess(): the
                    // server message is shown, RESULT_CODE is returned with the launching Intent
                    // as data, and the screen finishes.
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        ToastUtils.show(getActivity(), resp.getMessage());
                        Intent intent = getIntent();
                        setResult(RESULT_CODE, intent);
                        finish();
                    }
                });

    }
}
