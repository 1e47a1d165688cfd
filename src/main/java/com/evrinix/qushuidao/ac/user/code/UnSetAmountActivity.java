/*
 * Shows a payment screen whose confirm button opens TopUpActivity; it reads no input and returns
 * no result.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.user.TopUpActivity;

public class UnSetAmountActivity extends BaseActivity {

    public static void startthis(Context from) {
        Intent intent = new Intent(from, UnSetAmountActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_pay);// 标题名称
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as SetAmountActivity, so the confirm id bound by this screen's
        // ViewBinding comes from that layout.
        setContentView(R.layout.ac_set_amount);
    }

    public void onClick(View view) {
        // When preventFastClick returns false, the click is ignored.
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.confirm:
                TopUpActivity.startthis(this);
                break;
        }
    }

}
