/*
 * Second step of payment password recovery: it verifies the account's phone by SMS code, collects
 * a new password, and submits it with the ID card number passed in by the first step. On creation
 * it fetches the user's info and shows the mobile number. The send-code button requests an SMS and
 * starts a 60 second countdown that locks the button. Confirming with a non-blank code opens
 * PwdPaymentActivity for a result, and the password it returns is sent together with the stored
 * code and ID card. On success it returns RESULT_CODE to the caller and closes.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.ChangePaymentPasswordRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.dialog.PayDialog;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class FindPayPasswordNextActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.bt_send_code)
    Button bt_send_code;

    private String phoneNumber;
    private String idCard;
    /**
     * code is read when the confirm button is pressed and used later in findPayPwd, after the
     * password screen returns. It is not read again at that point, so it holds the value entered
     * before the user left this screen.
     */
    private String code;
    private HttpManager httpManager;
    private PayDialog payDialog;
    /**
     * Each successful SMS send replaces timeCount with a new timer, and onDestroy cancels the
     * current one.
     */
    private TimeCount timeCount;

    public static void startthis(BaseActivity activity, String idCard) {
        Intent intent = new Intent(activity, FindPayPasswordNextActivity.class);
        intent.putExtra("idCard", idCard);
        // The screen is started for a result with PwdPaymentActivity.REQUEST_CODE (141).
        // FindPayPasswordActivity checks for this code to close itself once this screen reports
        // success.
        activity.startActivityForResult(intent, PwdPaymentActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_find_pay_password_next);
        // The value is null if the caller supplied no "idCard" extra, and it is passed as it is
        // into the change-password request.
        idCard = getIntent().getStringExtra("idCard");
        httpManager = new HttpManager(this);
        httpManager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo vo) {
                et_phone.setText(vo.getMobile());
            }

            @Override
            public void onError(String result) {

            }
        });
    }

    @OnClick({R.id.tv_authentication, R.id.bt_send_code})
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;
        // The phone number is validated for both buttons before the branch. Confirming a code
        // therefore also requires a number that passes RegexUtils' simple mobile-format check.
        phoneNumber = et_phone.getText().toString();
        if (StringUtils.isBlank(phoneNumber)) {
            ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
            return;
        }
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            ToastUtils.show(getActivity(), "请输入正确的手机号");
            return;
        }
        int id = view.getId();
        if (id == R.id.bt_send_code) {
            sendSmsCode();
        } else if (id == R.id.tv_authentication) {
            code = et_code.getText().toString();
            if (StringUtils.isBlank(code)) {
                ToastUtils.show(getActivity(), getString(R.string.please_input_code));
                return;
            }
            // This uses PwdPaymentActivity.REQUEST_CODE, the same code this screen was started
            // with. The two requests are told apart by the activity that receives each result.
            PwdPaymentActivity.startthis(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the password screen with RESULT_CODE 142 carries the PASSWORD extra.
        // If the user cancels that screen, the result code differs and nothing is submitted.
        if (requestCode == PwdPaymentActivity.REQUEST_CODE
                && resultCode == PwdPaymentActivity.RESULT_CODE) {
            String pwd = data.getStringExtra(PwdPaymentActivity.PASSWORD);
            findPayPwd(pwd);
        }
    }

    private void findPayPwd(String password) {
        // The new password is combined with the code saved at confirmation and the ID card taken
        // from the intent.
        ChangePaymentPasswordRequest request = new ChangePaymentPasswordRequest(password, code, idCard);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .editPaymentCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            FindPayPasswordNextActivity.this.showMsg(respBase.getMessage());
                            // The result reuses the intent that started this screen, so the
                            // "idCard" extra goes back with it; FindPayPasswordActivity checks
                            // only the codes.
                            Intent intent = FindPayPasswordNextActivity.this.getIntent();
                            FindPayPasswordNextActivity.this.setResult(PwdPaymentActivity.RESULT_CODE, intent);
                            FindPayPasswordNextActivity.this.finish();
                        } else {
                            FindPayPasswordNextActivity.this.showMsg(respBase.getMessage());
                        }
                    }
                });

    }

    private void sendSmsCode() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .sendSmsCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase o) {
                        if (o.isSuccess()) {
                            // The timer runs 60000 ms in total and ticks every 1000 ms, and the
                            // button stays unclickable until onFinish.
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        } else {
                            ToastUtils.show(FindPayPasswordNextActivity.this.xqBaseActivity, o.getMessage());
                        }
                    }
                });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中，剩余时长
            // The binding's unbind sets bt_send_code to null, so any tick after that skips the UI
            // update.
            if (null != bt_send_code) {
                bt_send_code.setClickable(false);//防止重复点击
                bt_send_code.setBackgroundResource(R.drawable.shape_999_rounded_code_bg);
                bt_send_code.setTextColor(getResources().getColor(R.color.chat_999999));
                // Seconds come from integer division, so 45800 ms left shows as 45 before the
                // resend label.
                bt_send_code.setText(String.format(Locale.getDefault(), "%dS 重新发送", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (null != bt_send_code) {
                bt_send_code.setText(R.string.get_sms);
                bt_send_code.setTextColor(getResources().getColor(R.color.chat_FF4B2B));
                bt_send_code.setBackgroundResource(R.drawable.shape_gradient_rounded_code_bg);
                // The button is restored to its active style and made clickable, so another code
                // can be requested.
                bt_send_code.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching a destroyed activity. timeCount is null if no code
        // was ever sent successfully.
        if (null != timeCount) {
            timeCount.cancel();
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_find_pwd);
        return super.showTitleBar();
    }
}
