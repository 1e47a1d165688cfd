/*
 * Changes the phone number bound to the account in two steps. First an SMS code is sent to the new
 * number through HttpManager; only on success does a 60-second TimeCount lock the send button.
 * Then the number and code are posted to editMobile, and a successful reply returns the new number
 * to the caller and closes the screen. The binding and the timer are shared between the click
 * handlers, the timer callbacks and onDestroy; onDestroy cancels the timer and clears the binding,
 * and the timer checks the binding for null before touching views.
 */
package com.evrinix.qushuidao.ac.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdateMobileRequest;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.databinding.AcChangePhoneBinding;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 更换手机号: an SMS code is sent to the new number, then the number is changed with editMobile.
 * The new number goes back to the caller under "phone" with RESULT_OK.
 */
public class ChangePhoneActivity extends BaseActivity {

    /**
     * Request code both callers (UserInfoActivity, AccountSettingActivity) match in
     * onActivityResult.
     */
    public static final int CHANGE_PHONE_CODE = 102;

    /**
     * Set to null in onDestroy; TimeCount checks for that before touching views.
     */
    private AcChangePhoneBinding binding;

    private HttpManager httpManager;

    /**
     * Started after the server accepts an SMS request; cancelled in onDestroy.
     */
    private TimeCount timeCount;

    /**
     * @param phone the number bound now, shown on the screen
     */
    public static void startthis(Activity activity, String phone) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        intent.putExtra("phone", phone);
        // Started for a result so the caller can match CHANGE_PHONE_CODE and read the "phone"
        // extra on RESULT_OK.
        activity.startActivityForResult(intent, CHANGE_PHONE_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_phone);
        binding = AcChangePhoneBinding.bind(contentView);
        httpManager = new HttpManager(this);

        String oldPhone = getIntent().getStringExtra("phone");
        // A missing number shows only the label with nothing after it.
        binding.tvOldPhone.setText(String.format("当前手机号：%s", StringUtils.isNotBlank(oldPhone) ? oldPhone : ""));

        // The two theme strings may have been replaced from the server, so they are read at
        // runtime rather than taken from resources.
        int[] intArray = {Color.parseColor(ThemeColor.chat_538ef4),
                Color.parseColor(ThemeColor.chat_3d76f6)};
        // Assumes the submit button's background is a GradientDrawable; the colours are applied to
        // that drawable directly.
        ChangeColorUtils.setColors((GradientDrawable) binding.tvPhoneSubmit.getBackground(), intArray);
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.shape_538ef4_rounded_rectangle_radius_code);
        // The send button's outline and text use the theme colours; TimeCount.onFinish applies the
        // same styling again.
        ChangeColorUtils.setStrokeColor(this, gradientDrawable, Color.parseColor(ThemeColor.chat_3d76f6), binding.btSendCode);
        binding.btSendCode.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));

        binding.btSendCode.setOnClickListener(v -> {
            if (!FastClickUtils.preventFastClick()) return;
            String phone = binding.etPhone.getText().toString();
            // checkPhone has already shown the reason, so the click just stops here.
            if (!checkPhone(phone)) return;
            sendSmsCode(phone);
        });
        binding.tvPhoneSubmit.setOnClickListener(v -> {
            if (!FastClickUtils.preventFastClick()) return;
            String phone = binding.etPhone.getText().toString();
            String code = binding.etCode.getText().toString();
            // The phone is checked before the code, so a bad number is reported first even when
            // the code is also empty.
            if (!checkPhone(phone)) return;
            if (StringUtils.isBlank(code)) {
                showMsg(getString(R.string.please_input_code));
                return;
            }
            // The number typed now is sent, which may differ from the one the SMS went to if the
            // field was edited after sending.
            editMobile(phone, code);
        });
    }

    /**
     * Returns true only for a non-blank number that passes RegexUtils.isMobileSimple, and shows
     * one message for the first check that fails.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isBlank(phone)) {
            showMsg(getString(R.string.please_input_phone));
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showMsg("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * On an error the server's message is shown and no countdown starts, so the user can tap again
     * at once.
     */
    private void sendSmsCode(String phone) {
        httpManager.sendSmsCode(phone, new CallBack<String>() {
            @Override
            public void onResult(String result) {
                // 60 000 ms with a tick every 1 000 ms gives about sixty updates of the button
                // text before onFinish.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
            }

            @Override
            public void onError(String msg) {
                showMsg(msg);
            }
        });
    }

    /**
     * 修改手机号
     */
    private void editMobile(final String phone, String code) {
        UpdateMobileRequest request = new UpdateMobileRequest();
        request.setMobile(phone);
        request.setCode(code);
        // HttpSubscriber is given currentActivity; the result handler below runs on the main
        // thread through observeOn.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .editMobile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // Uses the server's message when there is one, otherwise the fixed
                            // "修改成功".
                            showMsg(TextUtils.isEmpty(respBase.getMessage()) ? "修改成功" : respBase.getMessage());
                            Intent intent = new Intent();
                            // The number returned is the one the user typed, not one read back
                            // from the server.
                            intent.putExtra("phone", phone);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // On failure the screen stays open so the user can correct the code or
                            // number.
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * Counts the 60 s before another code may be asked for.
     */
    class TimeCount extends CountDownTimer {

        /**
         * Both values are in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The timer may still fire after onDestroy has cleared the binding, so every view
            // update is skipped when the binding is null.
            if (binding != null) {
                binding.btSendCode.setClickable(false);
                binding.btSendCode.setBackgroundResource(R.drawable.shape_999999_rounded_rectangle_code);
                binding.btSendCode.setTextColor(getResources().getColor(R.color.chat_999999));
                // Integer division drops the fraction, so 42 500 ms left shows as "42S 重新发送".
                binding.btSendCode.setText(String.format(Locale.getDefault(), "%dS 重新发送", (millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (binding != null) {
                // Restores the button's text, themed outline and colour from onCreate, and makes
                // it clickable again.
                binding.btSendCode.setText(R.string.get_sms);
                GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_538ef4_rounded_rectangle_radius_code);
                ChangeColorUtils.setStrokeColor(getActivity(), gradientDrawable, Color.parseColor(ThemeColor.chat_3d76f6), binding.btSendCode);
                binding.btSendCode.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
                binding.btSendCode.setClickable(true);
            }
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then the base class decides whether the bar is shown.
        xqtitle_center_textview.setText("更换手机号");
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            // Stops further ticks; the null check on the binding covers any that are already
            // queued.
            timeCount.cancel();
        }
        binding = null;
    }
}
