/*
 * Runs the "find login password" screen, where the user enters a phone number, an SMS code and a
 * new password. A non-empty phone extra from startthis fills in the phone field and locks it. The
 * send-code button checks the phone and requests a code on an io thread. On success, a 60-second
 * TimeCount greys out and relabels the button each second, then restores it. Submit checks all
 * three fields in turn and posts them to forgetPassword, closing the screen when the server
 * reports success. timeCount is shared by sendSmsCode, which creates it, and onDestroy, which
 * cancels it.
 */
package com.evrinix.qushuidao.ac.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdatePhoneNumRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.PasswordUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity extends BaseActivity {
    /**
     * Stays null until a code request succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    private TimeCount timeCount;
    /**
     * These view fields are assigned by ForgotPasswordActivity_ViewBinding and reset to null by
     * its unbind.
     */
    ImageView iv_look_or_close_eyes;
    EditText et_login_password;
    Button bt_send_code;
    TextView tv_submit;
    EditText et_phone;
    EditText et_code;

    /**
     * Taken from the "phone" extra; it may be null when the caller passed none.
     */
    private String phone;

    /**
     * Passing null or "" as phone leaves the phone field editable; any other value is shown and
     * locked.
     */
    public static void startthis(Context act, String phone) {
        Intent intent = new Intent(act, ForgotPasswordActivity.class);
        intent.putExtra("phone", phone);
        act.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forgot_password);
        phone = getIntent().getStringExtra("phone");
        // isEmpty is true for both null and "", so only a real number disables editing.
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setEnabled(false);
            et_phone.setText(phone);
        }

        // Two theme colours form the submit button's gradient; the cast assumes its background is
        // a GradientDrawable.
        int[] intArray = {Color.parseColor(ThemeColor.chat_538ef4),
                Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_submit.getBackground(), intArray);
        // The send-code button gets a theme-coloured stroke and text; onFinish repeats these same
        // steps to undo the grey countdown style.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.shape_538ef4_rounded_rectangle_radius_code);
        ChangeColorUtils.setStrokeColor(this, gradientDrawable, Color.parseColor(ThemeColor.chat_3d76f6), bt_send_code);
        bt_send_code.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
    }

    public void onClick(View v) {
        // When preventFastClick returns false, the click is dropped before any branch runs.
        if (!FastClickUtils.preventFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_look_or_close_eyes:
                //显示和隐藏密码
                if ("invisible".equals(iv_look_or_close_eyes.getTag().toString())) {
                    iv_look_or_close_eyes.setTag("visible");
                    //显示密码
                    et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_look_or_close_eyes.setImageResource(R.mipmap.eye);
                    //保持光标位置
                    CharSequence text = et_login_password.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                } else {
                    iv_look_or_close_eyes.setTag("invisible");
                    //隐藏密码
                    et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_look_or_close_eyes.setImageResource(R.mipmap.eye_close);
                    //保持光标位置
                    CharSequence text = et_login_password.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                break;
            //发送验证码
            case R.id.bt_send_code: {
                // The phone must be non-blank and pass isMobileSimple before any request is sent.
                String phoneStr = et_phone.getText().toString();
                if (StringUtils.isBlank(phoneStr)) {
                    ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
                    return;
                }
                boolean isPhone = RegexUtils.isMobileSimple(phoneStr);
                if (!isPhone) {
                    ToastUtils.show(getActivity(), "请输入正确的手机号");
                    return;
                }
                // The button is not disabled here; the countdown starts only after the server
                // accepts the request.
                sendSmsCode(phoneStr);
                break;
            }
            case R.id.tv_submit: {
                String phoneStr = et_phone.getText().toString();
                String codeStr = et_code.getText().toString();
                String password = et_login_password.getText().toString();
                // Checks run in a fixed order: phone, code, password, then format. Only the first
                // failure is shown, so a blank code with a blank password reports only the code.
                if (StringUtils.isBlank(phoneStr)) {
                    showMsg(getString(R.string.please_input_phone));
                    return;
                }
                if (StringUtils.isBlank(codeStr)) {
                    showMsg(getString(R.string.please_input_code));
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    showMsg("请输入密码");
                    return;
                }
                // Rejects passwords that fail PasswordUtils; the message describes the expected
                // 6-20 character form.
                boolean checkPassword = PasswordUtils.checkPasswordFormal(password);
                if (!checkPassword) {
                    showMsg("输入的密码由6-20位英文字母、数字或符号组成");
                    return;
                }
                forgetPwd(phoneStr, codeStr, password);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPwd(String phone, String code, String password) {
        // The reset request reuses UpdatePhoneNumRequest as its body, carrying mobile, code and
        // new password.
        UpdatePhoneNumRequest requestBody = new UpdatePhoneNumRequest();
        requestBody.setMobile(phone);
        requestBody.setCode(code);
        requestBody.setPassword(password);
        // The call runs on the io scheduler, and the result is observed on the main thread so the
        // callback can show messages and finish the activity.
        JlHttpUtils.<WebApiPublicService>getInterface(WebApiPublicService.class)
                .forgetPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // On success the server message is shown and the screen closes. On failure
                        // the screen stays open, so the user can correct input and retry.
                        if (respBase.isSuccess()) {
                            ForgotPasswordActivity.this.showMsg(respBase.getMessage());
                            ForgotPasswordActivity.this.finish();
                        } else {
                            ForgotPasswordActivity.this.showMsg(respBase.getMessage());
                        }
                    }
                });
    }


    private void sendSmsCode(final String normalPhone) {
        JlHttpUtils.<WebApiPublicService>getInterface(WebApiPublicService.class)
                .sendSmsCode(normalPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // This counts 60000 ms with 1000 ms ticks. Each tick shows whole
                            // seconds by integer division, e.g. 45300 ms gives "45S 重新发送".
                            timeCount = new TimeCount(60000, 1000);
                            timeCount.start();
                        } else {
                            ForgotPasswordActivity.this.showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * An inner, non-static class, so it can read bt_send_code and call the activity's getResources
     * and getActivity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // bt_send_code becomes null after unbind, and a tick can still arrive afterwards.
            if (bt_send_code != null) {
                // Making the button unclickable on each tick blocks new code requests while the
                // countdown runs.
                bt_send_code.setClickable(false);
                bt_send_code.setBackgroundResource(R.drawable.shape_999999_rounded_rectangle_code);
                bt_send_code.setTextColor(getResources().getColor(R.color.chat_999999));
                String timeStr = String.format(Locale.getDefault(), "%dS 重新发送", (millisUntilFinished / 1000));
                bt_send_code.setText(timeStr);
            }
        }

        @Override
        public void onFinish() {
            // Restores the label, stroke, text colour and clickability set in onCreate.
            if (bt_send_code != null) {
                bt_send_code.setText(R.string.get_sms);
                GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_538ef4_rounded_rectangle_radius_code);
                ChangeColorUtils.setStrokeColor(getActivity(), gradientDrawable, Color.parseColor(ThemeColor.chat_3d76f6), bt_send_code);
                bt_send_code.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
                bt_send_code.setClickable(true);
            }
        }
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set before the base class decides whether the bar is shown.
        xqtitle_center_textview.setText("找回登录密码");
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks and onFinish from reaching views after the activity is gone.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
