/*
 * Shows a user's real-name verification details: startthis puts a name and an ID-card number into
 * the Intent, onCreate reads them back into the two text views, and a click on the uploadIdCard
 * view opens UploadIdCardActivity.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;

/**
 * 已经认证信息
 */
public class AuthenticationInfoActivity extends BaseActivity {
    private String name;
    private String idCard;
    TextView tv_name;
    TextView tv_id_card;

    /**
     * The extras use the keys "name" and "idCard". onCreate reads the same keys, so both sides
     * must change together.
     */
    public static void startthis(Context context, String name, String idCard) {
        Intent intent = new Intent(context, AuthenticationInfoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_authentication_info);

        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");

        // AuthenticationInfoActivity_ViewBinding assigns tv_name and tv_id_card, so that binding
        // must have run by this point. getStringExtra returns null for a missing key.
        tv_name.setText(name);
        tv_id_card.setText(idCard);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_real_verification);
        return super.showTitleBar();
    }


    public void onClick(View view) {
        // A click is ignored whenever FastClickUtils.preventFastClick returns false.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.uploadIdCard://更换身份证
                UploadIdCardActivity.startthis(this);
                break;
            default:
                break;
        }
    }
}
