/*
 * Shows the account settings screen. On creation it fetches the user's profile through
 * HttpManager, then labels the login-password row as set or unset and shows the mobile number.
 * Clicks reach onClick through the view binding, which opens the update or first-time password
 * screen, the phone-change screen, or a two-step confirmation that cancels the account. The
 * fetched userInfoVo is shared by the fetch callback, onClick and onActivityResult. It stays null
 * until the fetch succeeds, and results from the password and phone screens patch both the labels
 * and that object, so the next click picks the right screen.
 */
package com.evrinix.qushuidao.ac.user.accountSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.common.vo.RxBusVo;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.user.ChangePhoneActivity;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseActivity {

    /**
     * Starts this screen with plain startActivity, so the caller gets no result back from it.
     */
    public static void startthis(Context context) {
        Intent intent = new Intent(context, AccountSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_account_setting);
        // httpManager must exist before initView, which uses it at once to fetch the profile.
        httpManager = new HttpManager(this);
        initView();
    }

    TextView tv_setting_password;
    TextView tv_change_phone;
    LinearLayout unregister;

    private HttpManager httpManager;

    private void initView() {
        httpManager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo userInfoVo) {
                // Cached so that onClick and onActivityResult can later read and update the
                // password flag and the mobile.
                AccountSettingActivity.this.userInfoVo = userInfoVo;
                if (userInfoVo.isPassword()) {
                    tv_setting_password.setText("已设置");
                } else {
                    tv_setting_password.setText("未设置");
                }
                // A blank mobile leaves the layout's text in tv_change_phone, and that text is
                // what the phone-change click passes on.
                if (StringUtils.isNotBlank(userInfoVo.getMobile())) {
                    tv_change_phone.setText(userInfoVo.getMobile());
                }
            }

            // On failure the error message is shown: the labels keep the layout's text and
            // userInfoVo stays null.
            @Override
            public void onError(String msg) {
                showMsg(msg);
            }
        });
    }

    /**
     * Null until getUserInfo succeeds; onClick treats null the same as no password being set.
     */
    private UserInfoVo userInfoVo;

    public void onClick(View v) {
        // Click handling goes on only when preventFastClick returns true.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_login_pwd:
                // A known user with a password goes to UpdateLoginPwdActivity. A user without one
                // goes to LoginPwdSettingActivity, which is started for a result with request code
                // 100. So does an unknown user, whose fetch failed or has not returned yet.
                if (userInfoVo != null) {
                    if (userInfoVo.isPassword()) {
                        UpdateLoginPwdActivity.startthis(getActivity());
                    } else {
                        LoginPwdSettingActivity.startthis(getActivity());
                    }
                } else {
                    LoginPwdSettingActivity.startthis(getActivity());
                }
                break;
            case R.id.tv_change_phone:
                // Passes the label's current text rather than userInfoVo's mobile, so a number set
                // by onActivityResult is used even while the object is null.
                ChangePhoneActivity.startthis(getActivity(), tv_change_phone
                        .getText().toString());
                break;
            case R.id.unregister:
                // Cancelling the account needs two confirmations: confirming this dialog opens a
                // second one, and only confirming that second dialog calls accountCancellation.
                OutLoginDialog dialog = new OutLoginDialog(this,
                        "此操作会删除所有数据，永久注销账号,是否继续?", false);
                dialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                    @Override
                    public void onOut() {
                        OutLoginDialog outLoginDialog = new OutLoginDialog(AccountSettingActivity.this, "确定删除并注销账号?", false);
                        outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                            @Override
                            public void onOut() {
                                httpManager.accountCancellation(new CallBack<String>() {
                                    @Override
                                    public void onResult(String s) {
                                        showMsg("操作成功");
                                        // On success an RxBusVo with is_out_login set is posted on
                                        // the RxBus; this screen itself neither finishes nor
                                        // navigates here.
                                        RxBusVo rxBusVo=new RxBusVo();
                                        rxBusVo.setIs_out_login(true);
                                        RxBus.get().post(rxBusVo);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        showMsg(msg);
                                    }
                                });
                            }
                        });
                        outLoginDialog.show();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 is the request code LoginPwdSettingActivity.startthis uses. Only its content
            // string 密码设置成功 flips the label and the cached flag, so the next ll_login_pwd click
            // opens the update screen.
            if (requestCode == 100) {
                String msg = data.getStringExtra("content");
                if (msg.equals("密码设置成功")) {
                    tv_setting_password.setText("已设置");
                    if (userInfoVo != null) {
                        userInfoVo.setPassword(true);
                    }
                }
            }
            // The phone screen returns the new number in the "phone" extra; the label and the
            // cached object are both updated so they stay in step.
            if (requestCode == ChangePhoneActivity.CHANGE_PHONE_CODE) {
                String phone = data.getStringExtra("phone");
                tv_change_phone.setText(phone);
                if (userInfoVo != null) {
                    userInfoVo.setMobile(phone);
                }
            }
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves it to the base class whether the title bar shows.
        xqtitle_center_textview.setText("账户设置");
        return super.showTitleBar();
    }
}
