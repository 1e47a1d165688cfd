/*
 * Collects an account and a login password for friend cloning and checks both before going
 * further. onCreate tints the authorization button with the two theme colours. onClick, behind the
 * fast-click guard, tests the two inputs in order and shows a toast for the first one that is
 * blank.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 好友克隆界面
 *
 */
public class FriendCloneActivity extends BaseActivity {

    EditText et_phone;
    EditText et_login_password;
    TextView tv_login_authorization;


    /**
     * Starts the screen with a plain startActivity, so no result comes back to the caller.
     */
    public static void startthis(Context from) {
        Intent in = new Intent(from, FriendCloneActivity.class);
        from.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_friend_clone);

        // The button's background must be a GradientDrawable or the cast throws, and the button
        // must already be bound here.
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable tempDrawable =
                (GradientDrawable) tv_login_authorization.getBackground();
        ChangeColorUtils.setColors(tempDrawable, colors);
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_authorization:
                // StringUtils.isBlank treats empty and whitespace-only text alike, so an input of
                // "   " counts as missing.
                String phone = et_phone.getText().toString();
                String password = et_login_password.getText().toString();
                // The account is checked first, so when both fields are blank only the account
                // prompt appears.
                if (StringUtils.isBlank(phone)) {
                    ToastUtils.show(getActivity(), "请输入被克隆账号");
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    ToastUtils.show(getActivity(), "请输入登录密码");
                    return;
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the screen title before the base class decides whether the bar is shown.
        xqtitle_center_textview.setText("好友克隆");
        return super.showTitleBar();
    }
}
