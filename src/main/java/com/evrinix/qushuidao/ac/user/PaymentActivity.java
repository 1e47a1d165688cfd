/*
 * A wallet screen that shows the current balance and opens TopUpActivity, CrashOutActivity,
 * RedDetailsActivity, QrCodeCollectActivity, SecuritySettingsActivity and, from the title bar,
 * TransactionActivity. Both the balance refresh and the collect-money entry go through
 * getUserInfo, which reuses the one HttpManager created in onCreate. The balance is fetched again
 * on every onResume, so it is refreshed whenever the user comes back from another screen.
 */
package com.evrinix.qushuidao.ac.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.user.code.QrCodeCollectActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.SecuritySettingsActivity;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;

public class PaymentActivity extends BaseActivity {
    private HttpManager manager;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, PaymentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_payment);
        // Must exist before onResume, which calls getUserInfo right after creation.
        manager = new HttpManager(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first creation, so the balance stays
        // current.
        getUserInfo(false);
    }

    /**
     * openCollectCode selects what a successful fetch does: true opens QrCodeCollectActivity,
     * false writes the money into amount. Errors show msg either way.
     */
    private void getUserInfo(boolean openCollectCode) {
        manager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo obj) {
                // The collect screen opens only after the user info request succeeds; the returned
                // data is not used on this path.
                if (openCollectCode) {
                    QrCodeCollectActivity.startthis(PaymentActivity.this);
                } else {
                    // Writes the money value from the response as is, with no formatting.
                    amount.setText(obj.getMoney());
                }
            }

            @Override
            public void onError(String msg) {
                showMsg(msg);
            }
        });
    }

    @OnClick({R.id.topUp, R.id.crash, R.id.tv_bank_card, R.id.tv_deal, R.id.tv_red_paper,
            R.id.tv_collect_money, R.id.tv_safety_setting})
    public void onClick(View view) {
        // Continues only when preventFastClick returns true.
        if (FastClickUtils.preventFastClick()) {

        } else {
            return;
        }
        switch (view.getId()) {
            case R.id.topUp:
                TopUpActivity.startthis(this);
                break;
            case R.id.crash:
                // Passes the balance text currently shown, so before the first successful fetch it
                // is whatever amount holds at that moment.
                CrashOutActivity.startthis(this,amount.getText().toString());
                break;
            case R.id.tv_bank_card:
                break;
            case R.id.tv_deal:
                break;
            case R.id.tv_red_paper:
                RedDetailsActivity.startthis(this);
                break;
            case R.id.tv_collect_money:
                // Fetches user info first instead of opening the screen directly, so a failed
                // request shows its message and the user stays here.
                getUserInfo(true);
                break;
            case R.id.tv_safety_setting:
                SecuritySettingsActivity.startthis(this);
                break;
            default:
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("我的钱包");
        // Reuses the title bar's confirm button as a transparent "Bill" button that opens
        // TransactionActivity.
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setBackgroundColor(Color.TRANSPARENT);
        tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.chat_333333));
        tv_confirm.setText("账单");
        tv_confirm.setOnClickListener(v -> TransactionActivity.startthis(getActivity()));
        return super.showTitleBar();
    }

    @BindView(R.id.tv_amount)
    TextView amount;
}
