/*
 * Edits either the user's nickname or the signature on one screen, chosen by the IS_SIGN flag from
 * the starting intent. onCreate pre-fills the field and, in signature mode, changes the title, the
 * hint and the input limits. showTitleBar picks the header text from the same flag. onClick
 * returns the text under a mode-specific extra key and result code, so the caller can tell the two
 * apart under the single request code USER_INFO_NICKNAME_CODE.
 */
package com.evrinix.qushuidao.ac.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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

public class UpDataUserNickNameActivity extends BaseActivity {
    /**
     * Result code for signature mode; it differs from RESULT_OK so the caller can tell a returned
     * signature from a returned nickname.
     */
    public static final int RESULT_SIGN = 0x7b;

    /**
     * Package-visible so UpDataUserNickNameActivity_ViewBinding can assign these views.
     */
    EditText et_nickname;
    TextView tv_save_data;
    TextView tv_title;

    private boolean isSign;
    private String nickname;

    private static final String SIGN = "IS_SIGN";

    /**
     * str is the current value for whichever mode sign selects, and it fills the input field.
     */
    public static void startthis(BaseActivity baseActivity, String str, boolean sign) {
        Intent intent = new Intent(baseActivity, UpDataUserNickNameActivity.class);
        intent.putExtra("nickname", str);
        intent.putExtra(SIGN, sign);
        // The same screen edits either the nickname or the signature, chosen by the IS_SIGN flag.
        baseActivity.startActivityForResult(intent, UserInfoActivity.USER_INFO_NICKNAME_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_updata_use_nickname);
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_save_data.getBackground(), colors);

        nickname = getIntent().getStringExtra("nickname");
        // The flag defaults to the field's current value, false, when the extra is missing.
        isSign = getIntent().getBooleanExtra(SIGN, isSign);
        if (isSign) {
            tv_title.setText("我的签名");
            et_nickname.setHint("请输入新签名");

            // Signature mode caps input at 30 characters and allows up to 3 wrapped lines.
            // Nickname mode keeps the layout's own settings.
            et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            et_nickname.setSingleLine(false);
            et_nickname.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            et_nickname.setMaxLines(3);
            et_nickname.setHorizontallyScrolling(false);
        }

        // Unlike the account screen, there is no blank check here, so the raw extra is shown as
        // is.
        et_nickname.setText(nickname);
        et_nickname.setSelection(et_nickname.getText().length());
    }

    protected boolean showTitleBar() {
        // Reads the flag from the intent itself instead of relying on onCreate having set isSign
        // first.
        isSign = getIntent().getBooleanExtra(SIGN, isSign);
        xqtitle_center_textview.setText(isSign ? "修改签名" : "修改昵称");
        return super.showTitleBar();
    }

    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                et_nickname.setText("");
                break;
            case R.id.tv_save_data:
                String str = et_nickname.getText().toString();
                // A blank signature is allowed, so saving an empty field returns an empty
                // signature. A nickname must contain non-whitespace text.
                if (StringUtils.isBlank(str) && !isSign) {
                    ToastUtils.show(getActivity(), "请输入昵称");
                    return;
                }
                Intent intent = new Intent();
                // For example, signature mode with "hi" returns RESULT_SIGN and extra "sign"="hi".
                // Nickname mode returns RESULT_OK with extra "nickname".
                if (isSign) {
                    intent.putExtra("sign", str);
                    setResult(RESULT_SIGN, intent);
                } else {
                    intent.putExtra("nickname", str);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }


}
