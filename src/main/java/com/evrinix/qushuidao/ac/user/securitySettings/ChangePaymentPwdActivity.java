/*
 * First step of changing the payment password. The user enters the current password and
 * verifyPaymentCode sends it to the server. On success, that password and the ID-card number from
 * the launching Intent go to ChangePaymentPwdNextActivity, and this screen finishes. onClick
 * checks the input before any request is sent. onActivityResult also closes this screen when the
 * next step reports ChangePaymentPwdNextActivity's REQUEST_CODE and RESULT_CODE pair.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.PwdRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class ChangePaymentPwdActivity extends BaseActivity {
    /**
     * ChangePaymentPwdActivity_ViewBinding assigns this field and tv_payment_details.
     */
    PayPwdEditText et_pay_password;
    TextView tv_payment_details;
    /**
     * ID-card number from the launching Intent. It is only passed on to the next step.
     */
    private String idCard;

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("修改支付密码");
        return super.showTitleBar();
    }

    public static void startthis(Context context, String idCard) {
        Intent intent = new Intent(context, ChangePaymentPwdActivity.class);
        intent.putExtra("idCard", idCard);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when both codes match. Any other result leaves it open.
        if (ChangePaymentPwdNextActivity.REQUEST_CODE == requestCode && ChangePaymentPwdNextActivity.RESULT_CODE == resultCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_payment_password_next);
        idCard = getIntent().getStringExtra("idCard");

        // Uses the same input styling as ChangePaymentPwdNextActivity.
        et_pay_password.initStyle(R.color.chat_00000000, 6, 8, R.color.chat_00000000, R.color.chat_333333,
                15, R.drawable.shape_fff_rect_raius_5dp, R.drawable.shape_fff_rect_raius_5dp);

        tv_payment_details.setText("请输入支付密码，以验证身份");
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next_authentication://修改支付密码
                // Checks run in order. A null, empty or whitespace-only value
                // (StringUtils.isBlank) shows "请输入密码". A shorter value such as "1234" fails
                // pwd.length() < 6 and shows "请输入6位数密码". Six or more characters go on to the
                // server.
                String pwd = et_pay_password.getPwdText();
                if (StringUtils.isBlank(pwd)) {
                    ToastUtils.show(getActivity(), "请输入密码");
                    return;
                }

                if (pwd.length() < 6) {
                    ToastUtils.show(getActivity(), "请输入6位数密码");
                    return;
                }
                // Nothing is sent to the server until both checks pass.
                verifyPaymentCode(pwd);
                break;
            default:
                break;
        }
    }

    /**
     * 支付密码验证
     *
     * @param pwd 密码
     */
    private void verifyPaymentCode(String pwd) {
        //请求参数
        PwdRequest request = new PwdRequest(pwd);

        //调用接口
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .verifyPaymentCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    // Because of observeOn, this callback runs on the main thread. On success, pwd
                    // goes to the next screen as the old password, together with idCard, and this
                    // activity finishes. On failure, the server message is shown and the screen
                    // stays open for another try.
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            ChangePaymentPwdNextActivity.startthis(getActivity(), pwd, idCard);
                            finish();
                        } else {
                            ToastUtils.show(xqBaseActivity, resp.getMessage());
                        }
                    }
                });

    }
}
