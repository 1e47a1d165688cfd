/*
 * One-tap login screen that shows the phone number from the launching intent in masked form, with
 * an agreement checkbox that must be ticked before continuing. onCreate tints the login button and
 * check mark with theme colours, then fills in the number. onClick, wired by
 * AKeyLoginActivity_ViewBinding, either toggles the checkbox or closes the screen.
 */
package com.evrinix.qushuidao.ac.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.tools.ViewTools;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

public class AKeyLoginActivity extends BaseActivity {

    RelativeLayout rl_check;
    TextView tv_phone_manufacturer;
    TextView tv_phone_number;
    ImageView iv_check;
    TextView tv_a_key_login;
    private String phoneNumber;

    public static void startthis(Context context, String phoneNumber) {
        Intent intent = new Intent(context, AKeyLoginActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_akey_login);

        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // Two theme colours go to ChangeColorUtils.setColors on the button's background, which
        // must be a GradientDrawable or the cast throws.
        int[] disabledColors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable shapeDrawable = (GradientDrawable) tv_a_key_login.getBackground();
        ChangeColorUtils.setColors(shapeDrawable, disabledColors);

        GradientDrawable checkboxDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.shape_538ef4_checkbox_circle);
        ChangeColorUtils.setColor(checkboxDrawable, Color.parseColor(ThemeColor.chat_3d76f6), iv_check);



        initView();

    }

    /**
     * Replaces the middle four digits of an eleven-digit run, e.g. "12345678901" becomes
     * "123****8901". Input without such a run comes back unchanged, and a null input throws.
     */
    public static String hidePhoneNum(String phoneNum){
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        String replacement = "$1****$2";
        return phoneNum.replaceAll(regex, replacement);
    }

    private void initView() {
        // When the extra is missing or empty, nothing is set and the layout's own text stays.
        if(!TextUtils.isEmpty(phoneNumber)){
            tv_phone_number.setText(hidePhoneNum(phoneNumber));
        }

    }

    public void onClick(View v) {
        if(!FastClickUtils.preventFastClick()){
            return;
        }
        // Read before the switch, so it reflects the checkbox state before this click's toggle.
        boolean isSelecter = iv_check.getVisibility() == View.VISIBLE ? true : false;
        switch (v.getId()) {
            case R.id.rl_check:
                // The tag records the checkbox state and must be non-null here, or toString
                // throws.
                if ("selected".equals(rl_check.getTag().toString()) ) {
                    rl_check.setTag("no_selected");
                    iv_check.setVisibility(View.GONE);
                } else {
                    rl_check.setTag("selected");
                    iv_check.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_a_key_login:
                // With the box ticked, control falls through into the tv_over_login case and the
                // screen finishes.
                if(!isSelecter){
                    showMsg("请勾选协议");
                    return;
                }
            case R.id.tv_over_login:
                finish();
                break;
        }
    }

    @Override
    protected boolean showTitleBar() {
        super.showTitleBar();
        return true;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // From API 23 on, the content is pushed down by the status bar height so that it sits
        // beneath the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentView.setPadding(0, ViewTools.getStatusBarHeight(this), 0, 0);
        }
    }

}
