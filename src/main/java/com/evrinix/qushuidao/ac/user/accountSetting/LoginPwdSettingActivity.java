/*
 * Lets a user without a login password set one. The user types the password twice, onClick checks
 * both entries and that they match, and settingPassword sends a PwdRequest to the setPassowrd
 * endpoint. The screen is started through startthis with request code 100. On success it sets
 * RESULT_OK with a "content" extra and finishes, and AccountSettingActivity matches that in
 * onActivityResult. Each entry field has its own eye icon whose tag string records whether the
 * text is shown, and eye switches that tag, the masking and the icon together.
 */
package com.evrinix.qushuidao.ac.user.accountSetting;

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
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.PwdRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.PasswordUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录密码设置
 */
public class LoginPwdSettingActivity extends BaseActivity {

    public static void startthis(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginPwdSettingActivity.class);
        // Request code 100 is the value AccountSettingActivity.onActivityResult checks for, so the
        // two must change together.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login_pwd_setting);

        // Paints the submit button's gradient with the two theme colours. tv_submit must already
        // be bound and its background must be a GradientDrawable, or the cast fails. So binding
        // has to happen by the time setContentView returns.
        int[] colors = new int[]{
                Color.parseColor(ThemeColor.chat_538ef4),
                Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable drawable = (GradientDrawable) tv_submit.getBackground();
        ChangeColorUtils.setColors(drawable, colors);

    }

    ImageView iv_look_or_close_eyes;
    EditText et_login_password;
    ImageView iv_look_or_close_eyes_again;
    EditText et_login_password_again;
    TextView tv_submit;

    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_look_or_close_eyes:
                eye(iv_look_or_close_eyes,et_login_password);
                break;
            case R.id.iv_look_or_close_eyes_again:
                eye(iv_look_or_close_eyes_again,et_login_password_again);
                break;
            case R.id.tv_submit:
                // Checks run in this order: first entry present, first entry well-formed, second
                // present, second well-formed, then the two equal. The first failing check shows
                // its toast and nothing is sent. Blank means empty or whitespace only. For
                // example, two well-formed entries that differ reach the last check and show the
                // mismatch toast.
                String password = et_login_password.getText().toString();
                if (StringUtils.isBlank(password)) {
                    ToastUtils.show(getActivity(), "请输入密码");
                    return;
                }
                if (!PasswordUtils.checkPasswordFormal(password)) {
                    ToastUtils.show(getActivity(), getString(R.string.pwd_input_tip));
                    return;
                }
                String password_again = et_login_password_again.getText().toString();
                if (StringUtils.isBlank(password_again)) {
                    ToastUtils.show(getActivity(), "请再次输入密码");
                    return;
                }
                if (!PasswordUtils.checkPasswordFormal(password_again)) {
                    ToastUtils.show(getActivity(), getString(R.string.pwd_input_tip));
                    return;
                }

                if (!password.equals(password_again)) {
                    ToastUtils.show(getActivity(), "两次输入密码不一致");
                    return;
                }
                settingPassword(password);
                break;
        }
    }

    /**
     * Switches on the tag's string. "invisible" changes to plain text with the open-eye icon, and
     * any other tag changes back to masked text with the closed-eye icon. The icon needs a
     * non-null tag before its first click, since getTag().toString() is called on it.
     */
    private void eye(ImageView view_, EditText et){
        if (view_.getTag().toString().equals("invisible")) {
            view_.setTag("visible");
            et. setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            view_.setImageResource( R.mipmap.eye);
            // Puts the cursor after the last character once the masking changes, so typing carries
            // on at the end.
            CharSequence text = et.getText();
            if (text instanceof Spannable) {
                Spannable spText = (Spannable) text;
                Selection.setSelection(spText, text.length());
            }
        } else {
            view_.setTag("invisible");
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            view_.setImageResource( R.mipmap.eye_close);
            CharSequence text = et.getText();
            if (text instanceof Spannable) {
                Spannable spText = (Spannable) text;
                Selection.setSelection(spText, text.length());
            }
        }
    }

    private void settingPassword(String password) {

        // The PwdRequest carries only the new password. The call runs on the io scheduler, and its
        // result is handled on the main thread, where toasts and finish can run.
        PwdRequest pwdRequest = new PwdRequest(password);
        JlHttpUtils
                .getInterface(WebApiPublicService.class)
                .setPassowrd(pwdRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // Only success sets the result and finishes, and the "content" text must
                        // match exactly the string AccountSettingActivity compares against. A
                        // failure shows the server's message and leaves the screen open to try
                        // again.
                        if (respBase.isSuccess()) {
                            ToastUtils.show(LoginPwdSettingActivity.this.getActivity(), "设置密码成功");
                            Intent intent = new Intent();
                            intent.putExtra("content", "密码设置成功");
                            LoginPwdSettingActivity.this.setResult(RESULT_OK, intent);
                            LoginPwdSettingActivity.this.finish();
                        } else {
                            ToastUtils.show(LoginPwdSettingActivity.this.xqBaseActivity, respBase.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the literal title text before the base class decides whether the title bar shows.
        xqtitle_center_textview.setText("设置登录密码");
        return super.showTitleBar();
    }
}
