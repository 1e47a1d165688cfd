/*
 * Lets the user edit an account string and hands the result back to the screen that opened it.
 * startthis opens this activity for a result, and onCreate fills the field from the "account"
 * extra. onClick either clears the field or returns the non-blank text with RESULT_OK and
 * finishes. UpDataUserAccountActivity_ViewBinding fills the view fields and sends both clicks to
 * onClick.
 */
package com.evrinix.qushuidao.ac.user;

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

public class UpDataUserAccountActivity extends BaseActivity {

    /**
     * These fields are package-visible so that UpDataUserAccountActivity_ViewBinding can assign
     * them directly.
     */
    EditText et_account;
    TextView tv_save_data;
    private String account;

    /**
     * Opens the account editor for a result under request code
     * UserInfoActivity.USER_INFO_TMNUMBER_CODE. The edited value comes back in the "account" extra.
     */
    public static void startthis(BaseActivity baseActivity, String account) {
        Intent intent = new Intent(baseActivity, UpDataUserAccountActivity.class);
        intent.putExtra("account", account);
        baseActivity.startActivityForResult(intent, UserInfoActivity.USER_INFO_TMNUMBER_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_updata_user_account);

        // The two theme colors become the gradient on the save button. The cast needs the button's
        // background to be a GradientDrawable, and tv_save_data must already be bound here, or
        // this line throws.
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_save_data.getBackground(), colors);
        account = getIntent().getStringExtra("account");
        // A null or whitespace-only extra, such as "  ", shows as an empty field rather than as
        // blanks.
        et_account.setText(StringUtils.isBlank(account) ? "" : account);
        // Puts the cursor after the pre-filled text so typing continues at the end.
        et_account.setSelection(et_account.getText().length());

    }

    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("修改账号");
        return super.showTitleBar();
    }

    public void onClick(View v) {
        // Drops the click when preventFastClick reports it came too soon after the last one.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                et_account.setText("");
                break;
            case R.id.tv_save_data:
                String str = et_account.getText().toString();
                // A whitespace-only entry is rejected, but a valid entry is returned untrimmed, so
                // " abc " comes back with its spaces.
                if (StringUtils.isBlank(str)) {
                    ToastUtils.show(getActivity(), "请输入新的账号");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("account", str);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
