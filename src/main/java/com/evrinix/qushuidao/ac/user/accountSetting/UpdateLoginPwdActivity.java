/*
 * Lets a user who already has a login password change it. The user enters the old password and a
 * new one, onClick checks them, and updatePassword sends both in a PwdRequest to the editPassowrd
 * endpoint, finishing on success. A forgot-password link fetches the profile through HttpManager
 * and opens ForgotPasswordActivity with the user's mobile. Unlike the first-time setting screen,
 * it asks for the new password once, has one eye icon for the new-password field, and returns no
 * result to its caller.
 */
package com.evrinix.qushuidao.ac.user.accountSetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.PwdRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.login.ForgotPasswordActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.PasswordUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改登录密码
 */
public class UpdateLoginPwdActivity extends BaseActivity {

    /**
     * Plain startActivity: the caller gets no onActivityResult from this screen.
     */
    public static void startthis(Context context) {
        Intent intent = new Intent(context, UpdateLoginPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_update_login_password);
        // httpManager is made here because the forgot-password click needs it. As in the setting
        // screen, tv_submit must already be bound and have a GradientDrawable background.
        httpManager = new HttpManager(this);
        int[] colors = new int[]{
                Color.parseColor(ThemeColor.chat_538ef4),
                Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable drawable = (GradientDrawable) tv_submit.getBackground();
        ChangeColorUtils.setColors(drawable, colors);
    }

    HttpManager httpManager;
    ImageView iv_look_or_close_eyes;
    EditText et_login_old_password;
    EditText et_login_password;
    TextView tv_submit;

    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_forget_password:
                // The mobile is fetched anew on each click, so ForgotPasswordActivity opens only
                // after that request succeeds; on failure only the message is shown.
                httpManager.getUserInfo(new CallBack<UserInfoVo>() {
                    @Override
                    public void onResult(UserInfoVo userInfoVo) {
                        ForgotPasswordActivity.startthis(getActivity(),userInfoVo.getMobile());
                    }

                    @Override
                    public void onError(String msg) {
                        showMsg(msg);
                    }
                });
                break;
            case R.id.iv_look_or_close_eyes:

                // Performs the same switch as the setting screen's eye method, but inline and only
                // for the new-password field. Nothing here changes the old-password field's
                // masking, and the icon needs a non-null tag.
                if (iv_look_or_close_eyes.getTag().toString().equals("invisible")) {
                    iv_look_or_close_eyes.setTag("visible");
                    et_login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_look_or_close_eyes.setImageResource( R.mipmap.eye);
                    // Moves the cursor to the end of the text after the masking changes.
                    CharSequence text = et_login_password.getText();
                    if (text instanceof Spannable) {
                        Spannable spText = (Spannable) text;
                        Selection.setSelection(spText, text.length());
                    }
                } else {
                    iv_look_or_close_eyes.setTag("invisible");
                    et_login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_look_or_close_eyes.setImageResource( R.mipmap.eye_close);
                    CharSequence text = et_login_password.getText();
                    if (text instanceof Spannable) {
                        Spannable spText = (Spannable) text;
                        Selection.setSelection(spText, text.length());
                    }
                }
                break;
            case R.id.tv_submit:
                // Checks run in order: old password present, new password present, new password
                // well-formed. The old password is checked only for being blank, never for format,
                // and the first failure toasts and returns.
                String old_password = et_login_old_password.getText().toString();
                if(StringUtils.isBlank(old_password)){
                    ToastUtils.show(getActivity(), "请输入原密码");
                    return;
                }
                String password = et_login_password.getText().toString();
                if (StringUtils.isBlank(password)) {
                    ToastUtils.show(getActivity(), "请输入密码");
                    return;
                }
                if (!PasswordUtils.checkPasswordFormal(password)) {
                    ToastUtils.show(getActivity(), getString(R.string.pwd_input_tip));
                    return;
                }
                updatePassword(old_password,password);
                break;
        }
    }

    private void updatePassword(String old_password,String password) {
        // Unlike settingPassword, the request is built empty and both the old and the new password
        // are set on it. It runs on io, and its result is handled on the main thread.
        PwdRequest pwdRequest = new PwdRequest();
        pwdRequest.setOld_password(old_password);
        pwdRequest.setPassword(password);
        JlHttpUtils
                .getInterface(WebApiPublicService.class)
                .editPassowrd(pwdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // Success finishes without calling setResult, so no extra goes back.
                        // Failure shows the server's message and leaves the entered text in place
                        // for another try.
                        if (respBase.isSuccess()) {
                            ToastUtils.show(UpdateLoginPwdActivity.this.getActivity(), "修改密码成功");
                            UpdateLoginPwdActivity.this.finish();
                        } else {
                            ToastUtils.show(UpdateLoginPwdActivity.this.xqBaseActivity, respBase.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        // The title here comes from a string resource, where the other two screens set literal
        // text.
        xqtitle_center_textview.setText(R.string.title_update_login_password);
        return super.showTitleBar();
    }
}
