/*
 * Collects an amount for the collection code and returns it to the caller through an activity
 * result. startthis launches the screen with REQUEST_CODE and the current amount. On confirm, the
 * entered text must be non-empty, above zero and at most 20000. It is then returned under MONEY
 * with RESULT_CODE and the screen finishes.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;

import java.math.BigDecimal;

public class SetAmountActivity extends BaseActivity {

    public static final String MONEY = "MONEY";
    /**
     * The caller checks for RESULT_CODE rather than RESULT_OK, so a back press never counts as a
     * chosen amount.
     */
    public static final int RESULT_CODE = 14212;
    public static final int REQUEST_CODE = 14221;

    public static void startthis(BaseActivity from, String money) {
        Intent intent = new Intent(from, SetAmountActivity.class);
        intent.putExtra(MONEY, money);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    private String money;

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_set_amount);// 标题名称
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_set_amount);

        money = getIntent().getStringExtra(MONEY);
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.confirm:
                String money = et_money.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showMsg(getString(R.string.please_input_money));
                    return;
                }
                // BigDecimal compares the value exactly: 0.00 is rejected as not above zero,
                // 20000.01 is rejected as over the limit, and 20000 passes.
                BigDecimal bigDecimal = new BigDecimal(money);
                if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    showMsg(getString(R.string.money_not_zero));
                    return;
                }

                if (bigDecimal.compareTo(new BigDecimal("20000")) > 0) {
                    showMsg(getString(R.string.over_max_money));
                    return;
                }

                // The launching intent is reused as the result, so the new MONEY extra overwrites
                // the one passed in.
                Intent intent = getIntent();
                intent.putExtra(MONEY, money);
                setResult(RESULT_CODE, intent);
                finish();
                break;
        }
    }

    MoneyEditText et_money;

}
