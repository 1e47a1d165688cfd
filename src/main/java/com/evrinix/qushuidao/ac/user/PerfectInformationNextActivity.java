/*
 * Completes the user's profile with a phone number and SMS code, then signs the user in and opens
 * the main screen. startthis passes the login result and login type as extras; onCreate reads
 * them, shows the avatar and nickname, and applies theme colours to both buttons. onClick checks
 * the input and either requests a code through sendSmsCode, whose success starts a 60-second
 * TimeCount that locks the send button, or on finish stops the countdown and sends one of two
 * requests. mobileLogin is used when there is no access token or no login result; setUserInfo is
 * used when a token exists. Both store the returned user in ChatApplication before MainActivity
 * opens.
 */
package com.evrinix.qushuidao.ac.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.PerfectInfoRequest;
import com.wz.jltools.requestvo.UserInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.wxapi.LoginResponseVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 完善下一页信息
 */
public class PerfectInformationNextActivity extends BaseActivity {
    /**
     * Intent extra keys shared by startthis and onCreate; if only one side changes, onCreate reads
     * null and 0.
     */
    private static final String WX_INFO = "WX_INFO";
    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    /**
     * These view fields are package-private so PerfectInformationNextActivity_ViewBinding can
     * assign them. They are set back to null by unbind, which is why TimeCount checks bt_send_code
     * before using it.
     */
    TextView tv_over;
    Button bt_send_code;
    ImageView iv_icon;
    TextView tv_name;

    EditText et_phone;
    EditText et_code;

    /**
     * Null when the screen opens without a login result; onClick then falls back to the user
     * cached in ChatApplication.
     */
    private LoginResponseVo loginResponseVo;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private int loginType;
    /**
     * Both values are read again from the input fields on each click; sendSmsCode reads
     * phoneNumber from this field, not from the view.
     */
    String phoneNumber;
    String codeNumber;

    /**
     * Starts this screen with the login result and login type as extras. vo may be null, which
     * selects the cached-user path in onClick.
     */
    public static void startthis(Context mContext, LoginResponseVo vo, int loginType) {
        Intent intent = new Intent(mContext, PerfectInformationNextActivity.class);
        intent.putExtra(WX_INFO, vo);
        intent.putExtra(LOGIN_TYPE, loginType);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wechat_perfect_information);
        // A missing extra yields null here, and the branch below then skips the avatar and
        // nickname.
        loginResponseVo = (LoginResponseVo) getIntent().getSerializableExtra(WX_INFO);
        loginType = getIntent().getIntExtra(LOGIN_TYPE, 0);
        if (loginResponseVo != null) {
            // 微信登录下
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.mine_img_def)
                    .error(R.mipmap.mine_img_def);
            // Glide loads the avatar cropped to a circle and shows the default image while loading
            // and when the load fails.
            Glide.with(getActivity())
                    .load(loginResponseVo.getHead())
                    .apply(options)
                    .into(iv_icon);
            tv_name.setText(loginResponseVo.getNickname());
        }

        // The cast requires tv_over's background to be a GradientDrawable; the two theme colours
        // become its gradient.
        GradientDrawable loginDrawable = (GradientDrawable) tv_over.getBackground();
        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors(loginDrawable, colors);

        // TimeCount.onFinish reapplies the same drawable, stroke and text colour, so the send
        // button looks the same before sending and after the countdown.
        GradientDrawable sendDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.shape_538ef4_rounded_rectangle_radius_code);
        ChangeColorUtils.setStrokeColor(this, sendDrawable, Color.parseColor(ThemeColor.chat_3d76f6), bt_send_code);
        bt_send_code.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
    }

    /**
     * Requests an SMS code for phoneNumber on an IO thread and handles the reply on the main
     * thread. Only a successful reply starts the countdown; a failed one shows the server's
     * message.
     */
    private void sendSmsCode() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .sendSmsCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respVo) {
                        if (respVo.isSuccess()) {
                            // 60 * 1000 ms with 1000 ms ticks means the label counts down once a
                            // second; for example, a tick with l = 45000 shows "45S 重新发送".
                            timeCount = new TimeCount(60 * 1000, 1000);
                            timeCount.start();
                        } else {
                            ToastUtils.show(xqBaseActivity, respVo.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds the latest countdown so onDestroy and the finish click can cancel it; stays null until
     * the first successful SMS request.
     */
    private TimeCount timeCount;

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from changing the button after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shared click handler for both bound buttons. A false result from FastClickUtils means the
     * click came too soon after the last one, and it is dropped.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_send_code:  //发送短信
                phoneNumber = et_phone.getText().toString();
                if (StringUtils.isBlank(phoneNumber)) {
                    ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
                    return;
                }
                // isMobileSimple only checks the number's format against a simple mobile pattern.
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    ToastUtils.show(getActivity(), "请输入正确的手机号");
                    return;
                }
                sendSmsCode();
                break;
            case R.id.tv_over:    //完成
                phoneNumber = et_phone.getText().toString();
                codeNumber = et_code.getText().toString();
                if (StringUtils.isBlank(phoneNumber)) {
                    ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
                    return;
                }
                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    ToastUtils.show(getActivity(), "请输入正确的手机号");
                    return;
                }
                if (StringUtils.isBlank(codeNumber)) {
                    ToastUtils.show(getActivity(), getString(R.string.please_input_code));
                    return;
                }
                // Cancelling and then calling onFinish directly restores the send button at once,
                // so a new code can be requested straight away.
                if (timeCount != null) {
                    timeCount.cancel();
                    timeCount.onFinish();
                }
                // There are three paths. A login result without an access token calls mobileLogin
                // with the external account ids. A login result with a token calls setUserInfo. No
                // login result calls mobileLogin with the cached user's profile.
                if (loginResponseVo != null) {
                    if (StringUtils.isBlank(loginResponseVo.getAccess_token())) {
                        PerfectInfoRequest infoVo = new PerfectInfoRequest();
                        infoVo.setMobile(phoneNumber);
                        infoVo.setCode(codeNumber);
                        infoVo.setGender(loginResponseVo.getGender());
                        infoVo.setHead(loginResponseVo.getHead());
                        infoVo.setNickname(loginResponseVo.getNickname());
                        infoVo.setAli_user_id(loginResponseVo.getAli_user_id());
                        infoVo.setWechat_openid(loginResponseVo.getWechat_openid());
                        infoVo.setWechat_unionid(loginResponseVo.getWechat_unionid());
                        mobileLogin(infoVo);
                    } else {
                        // With a token, only the nickname, gender, head and token are sent; the
                        // phone number and code checked above are not part of this request.
                        UserInfoRequest infoVo = new UserInfoRequest();
                        infoVo.setNickname(loginResponseVo.getNickname());
                        // Concatenating with "" turns the gender value into the text
                        // UserInfoRequest takes.
                        infoVo.setGender(loginResponseVo.getGender() + "");
                        infoVo.setHead(loginResponseVo.getHead());
                        infoVo.setToken(loginResponseVo.getAccess_token() + "");
                        setUserInfo(infoVo);
                    }

                } else {
                    // If no user is cached either, the click ends after the checks and no request
                    // is sent.
                    RxUserInfoVo userInfoVo = ChatApplication.getUserInfo();
                    if (userInfoVo != null) {
                        PerfectInfoRequest infoVo = new PerfectInfoRequest();
                        infoVo.setMobile(phoneNumber);
                        infoVo.setCode(codeNumber);
                        infoVo.setGender(userInfoVo.getGender());
                        infoVo.setHead(userInfoVo.getHead());
                        infoVo.setNickname(userInfoVo.getNickname());
                        mobileLogin(infoVo);
                    }
                }

                break;
        }
    }

    /**
     * Countdown that disables the send button and shows the seconds left. onFinish restores the
     * theme look and makes the button clickable again; onClick also calls it directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (bt_send_code != null) {
                // This is set on every tick, so the grey, disabled state lasts for the whole
                // countdown.
                bt_send_code.setClickable(false);
                bt_send_code.setBackgroundResource(R.drawable.shape_999999_rounded_rectangle_code);
                bt_send_code.setTextColor(getResources().getColor(R.color.chat_999999));
                bt_send_code.setText(String.format(Locale.getDefault(), "%dS 重新发送", l / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (bt_send_code != null) {
                bt_send_code.setText(R.string.get_sms);
                bt_send_code.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
                GradientDrawable sendDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_538ef4_rounded_rectangle_radius_code);
                ChangeColorUtils.setStrokeColor(getActivity(), sendDrawable, Color.parseColor(ThemeColor.chat_3d76f6), bt_send_code);
                bt_send_code.setClickable(true);
            }
        }
    }

    /**
     * Sends the phone, code and profile fields. On success it parses the result into RxUserInfoVo
     * and stores it as the current user. MainActivity opens only when the stored user has both a
     * nickname and a head; otherwise the user stays on this screen.
     */
    private void mobileLogin(PerfectInfoRequest infoVo) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .mobileLogin(infoVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respVo) {
                        if (respVo.isSuccess()) {
                            RxUserInfoVo userInfoVo = Json.str2Obj(respVo.getResult(), RxUserInfoVo.class);
                            ChatApplication.saveUserInfo(userInfoVo);
                            if (StringUtils.isNotBlank(userInfoVo.getNickname())&&StringUtils.isNotBlank(userInfoVo.getHead())) {
                                MainActivity.startthis(getActivity());
                            }
                        } else {
                            showMsg(respVo.getMessage());
                        }
                    }
                });
    }

    /**
     * Updates the profile with the token. On success it stores the returned user, opens
     * MainActivity and replaces the default transition with the progress-dialog animations.
     */
    private void setUserInfo(UserInfoRequest infoVo) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setUserInfo(infoVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respVo) {
                        if (respVo.isSuccess()) {
                            RxUserInfoVo userVo = Json.str2Obj(respVo.getResult(), RxUserInfoVo.class);
                            ChatApplication.saveUserInfo(userVo);
                            MainActivity.startthis(getActivity());
                            // overridePendingTransition affects the transition started just before
                            // it, so it has to follow the startActivity done in
                            // MainActivity.startthis.
                            PerfectInformationNextActivity.this.overridePendingTransition(R.anim.progress_dialog_show,
                                    R.anim.progress_dialog_dismiss);
                        } else {
                            showMsg(respVo.getMessage());
                        }
                    }
                });
    }
}
