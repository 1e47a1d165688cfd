/*
 * Pays a collection code passed in through the intent, together with the payee's avatar URL and
 * nickname. A positive preset amount is shown as fixed text. Otherwise the user types an amount,
 * which must be above zero and at most 20000 and is then stored in the request. toPay opens a
 * PayDialog, and the password entered there becomes payment_code before gathering posts the
 * request. A success reply closes the screen. onActivityResult feeds a password from
 * PwdPaymentActivity into the same submit path.
 */
package com.evrinix.qushuidao.ac.user.receivables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.CollectInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.user.securitySettings.PwdPaymentActivity;
import com.evrinix.qushuidao.dialog.PayDialog;
import com.evrinix.qushuidao.view.MoneyEditText;
import com.evrinix.qushuidao.view.MoneyTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * 未设置金额界面
 */

public class ReceivablesActivity extends BaseActivity {

    /**
     * These view fields are filled by ReceivablesActivity_ViewBinding.
     */
    MoneyTextView tv_money;

    MoneyEditText et_money;

    ImageView icon;

    TextView tv_name;

    LinearLayout editLayout;

    View tv_confirm;

    /**
     * False unless the passed money parses to a value above zero, and onClick uses it to choose
     * between the fixed and typed paths.
     */
    private boolean hasPresetAmount;

    /**
     * One request object is shared by every step: onClick may set money, toPay resets
     * payment_code, and the password callbacks fill it before gathering sends it.
     */
    private CollectInfoRequest collectInfoRequest;

    private static final String CODE_INFO = "CODE_INFO";
    private static final String HEAD = "HEAD";
    private static final String NICKNAME="NICKNAME";

    private String head;

    private String nickName;

    private PayDialog payDialog;


    /**
     * The request is read back with getSerializableExtra. head and nickName may be null, which
     * leaves the layout's avatar and name unchanged.
     */
    public static void startthis(Context context, CollectInfoRequest amountCodeRequest, String head,String nickName) {
        Intent intent = new Intent(context, ReceivablesActivity.class);
        intent.putExtra(CODE_INFO, amountCodeRequest);
        intent.putExtra(HEAD, head);
        intent.putExtra(NICKNAME,nickName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_unset_amount);

        collectInfoRequest = (CollectInfoRequest) getIntent().getSerializableExtra(CODE_INFO);
        head = getIntent().getStringExtra(HEAD);
        nickName=getIntent().getStringExtra(NICKNAME);

        // Without a request there is nothing to pay, so the screen closes. The return keeps the
        // lines below from dereferencing null.
        if (collectInfoRequest == null) {
            finish();
            return;
        }

        // No preset amount means the user types one. A preset of zero or less also shows the edit
        // field, e.g. "0" gives hasPresetAmount false.
        if (TextUtils.isEmpty(collectInfoRequest.getMoney())) {
            editLayout.setVisibility(View.VISIBLE);
            tv_money.setVisibility(View.GONE);
        } else {
            // A money string that is not a decimal number makes this constructor throw.
            BigDecimal exact = new BigDecimal(collectInfoRequest.getMoney());
            hasPresetAmount = exact.compareTo(BigDecimal.ZERO) > 0;
            editLayout.setVisibility(hasPresetAmount ? View.GONE : View.VISIBLE);
            tv_money.setVisibility(hasPresetAmount ? View.VISIBLE : View.GONE);
            // The amount is set even when the view is hidden for a zero or negative preset.
            tv_money.setMoney(collectInfoRequest.getMoney());

        }

        // Circle-cropped avatar, with the default image used both while loading and on error.
        if (!TextUtils.isEmpty(head)) {
            Glide.with(getActivity())
                    .load(head)
                    .apply(RequestOptions
                            .circleCropTransform()
                            .placeholder(R.mipmap.mine_img_def)
                            .error(R.mipmap.mine_img_def)
                    )
                    .into(icon);
        }
        if (!TextUtils.isEmpty(nickName)){
            tv_name.setText(nickName);
        }

    }

    /**
     * 付款
     */
    private void gathering() {
        // Runs on an IO thread and reports on the main thread. Success shows pay_success and
        // finishes, and failure toasts the server message and leaves the screen open.
        JlHttpUtils.getInterface(WebApiPublicService.class).gathering(collectInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            showMsg(getString(R.string.pay_success));
                            finish();
                        } else {
                            ToastUtils.show(xqBaseActivity, result.getMessage());
                        }
                    }
                });
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;

        int id = view.getId();
        // With a preset amount, it goes straight to payment with the money already in the request.
        if (id == R.id.confirm) {
            //确认
            if (hasPresetAmount) {
                toPay();
            } else {
                String money = et_money.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showMsg("请输入金额");
                    return;
                }
                // Bounds, traced: "0.00" equals zero and is rejected, "20000" passes because it is
                // not above the max, and "20000.01" is rejected as over the limit.
                BigDecimal amount = new BigDecimal(money);
                if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                    showMsg(getString(R.string.money_not_zero));
                    return;
                }
                BigDecimal max = new BigDecimal("20000");
                if (amount.compareTo(max) > 0) {
                    showMsg(getString(R.string.over_max_money));
                    return;
                }
                // The typed text is stored as entered, so "5.50" is sent as "5.50".
                collectInfoRequest.setMoney(money);
                toPay();
            }
        }

    }

    /**
     * 确认支付
     */
    private void toPay() {
        // Clears any password from an earlier attempt, so only a password from this dialog is
        // sent.
        collectInfoRequest.setPayment_code("");
        // Any earlier dialog is detached and cancelled, so only one dialog is live and an old
        // callback cannot submit.
        if (payDialog != null) {
            payDialog.setOnPayClick(null);
            payDialog.cancel();
            payDialog = null;
        }
        payDialog = new PayDialog(getActivity());

        // Entering a password submits the request at once.
        payDialog.setOnPayClick(password -> {
            collectInfoRequest.setPayment_code(password);
            gathering();
        });

        payDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match before the returned password is
        // used.
        if (requestCode == PwdPaymentActivity.REQUEST_CODE && resultCode == PwdPaymentActivity.RESULT_CODE) {
            String password = data.getStringExtra(PwdPaymentActivity.PASSWORD);
            collectInfoRequest.setPayment_code(password);
            gathering();
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then defers to the base class for whether the bar is shown.
        xqtitle_center_textview.setText("付款");
        return super.showTitleBar();
    }
}
