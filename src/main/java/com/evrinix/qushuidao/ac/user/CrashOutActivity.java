/*
 * Withdraws money from the wallet balance passed in by the caller. Amounts are BigDecimal values
 * parsed by toMoney, where blank or unparsable text counts as 0. A valid amount leads to the
 * account dialog, which is prefilled from the last withdrawal and writes its values back into
 * account and name. Next PayDialog collects the password, and withdraw posts the entered amount,
 * the account, the name and the password. Both dialogs are kept in fields so that opening a new
 * one, or destroying the screen, cancels the old one first.
 */
package com.evrinix.qushuidao.ac.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.CrashOutRequest;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.databinding.DialogCrashOutBinding;
import com.evrinix.qushuidao.dialog.PayDialog;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.view.MoneyEditText;
import com.evrinix.qushuidao.vo.config.AllConfigVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * 提现. The balance comes from the wallet screen. The amount is checked against the balance and
 * the configured limits, the payout account (prefilled from the last withdrawal) is asked for in
 * dialog_crash_out, and the payment password is taken with PayDialog before withdraw is sent.
 * Views and clicks are bound by the checked-in CrashOutActivity_ViewBinding.
 */
public class CrashOutActivity extends BaseActivity {

    /**
     * Amount field; setMoney fills it from the 全部提现 button.
     */
    MoneyEditText et_money;
    /**
     * Shows the available balance, rounded down to two decimals.
     */
    TextView tv_money;
    /**
     * 全部提现: puts the whole balance into the amount.
     */
    TextView btn_pay;
    /**
     * Shows the configured per-withdrawal range, and only when both limits are set.
     */
    TextView tv_tip;
    /**
     * Shown while the amount is above the balance.
     */
    TextView tv_enough;

    private static final String MONEY = "money";

    /**
     * Parsed once in onCreate; every amount check compares against it.
     */
    private BigDecimal balance;

    /**
     * Cached config holding withdraw_min_money and withdraw_max_money; may be null, in which case
     * no limits are checked.
     */
    private AllConfigVo allConfigVo;

    /**
     * Payout account and holder name, prefilled from getUserLastWithdrawInfo.
     */
    private String account = "";
    /**
     * Both fields start as "" so the dialog opens blank when no earlier withdrawal info arrives.
     */
    private String name = "";

    /**
     * Only one account dialog exists at a time; showAccountDialog and onDestroy cancel the old
     * one.
     */
    private Dialog accountDialog;

    /**
     * Kept so its click listener can be cleared before a new one is made or the screen closes.
     */
    private PayDialog payDialog;

    /**
     * @param money the balance shown on the wallet screen
     */
    public static void startthis(Context context, String money) {
        Intent intent = new Intent(context, CrashOutActivity.class);
        intent.putExtra(MONEY, money);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_crash_out);

        // A missing or unparsable extra gives a balance of 0, so every positive amount is then
        // reported as too large.
        balance = toMoney(getIntent().getStringExtra(MONEY));
        // ROUND_DOWN never shows more than is there: a balance of 12.345 is shown as 12.34.
        tv_money.setText(String.format("可提现余额 ¥%s", balance.setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
        tv_enough.setVisibility(View.GONE);

        allConfigVo = ACacheHelper.getAllConfig(this);
        if (allConfigVo != null && StringUtils.isNotBlank(allConfigVo.getWithdraw_min_money())
                && StringUtils.isNotBlank(allConfigVo.getWithdraw_max_money())) {
            tv_tip.setText(String.format("单笔提现金额 %s-%s 元", allConfigVo.getWithdraw_min_money(), allConfigVo.getWithdraw_max_money()));
        }

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit: with a balance of 50, typing 50.01 shows tv_enough and
                // deleting back to 50 hides it.
                tv_enough.setVisibility(toMoney(s.toString()).compareTo(balance) > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Starts in the background and doesn't block input; if the reply comes before the dialog
        // opens, the fields are prefilled.
        getLastWithdrawInfo();
    }

    /**
     * Text that is not a plain decimal counts as 0.
     */
    private BigDecimal toMoney(String text) {
        if (StringUtils.isBlank(text)) {
            return BigDecimal.ZERO;
        }
        try {
            // Spaces around the number are trimmed before parsing.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 上次提现信息: {account, name}, used to prefill the account dialog.
     */
    private void getLastWithdrawInfo() {
        // If the call fails or the result is blank, account and name keep their empty defaults.
        JlHttpUtils.getInterface(WebApiPublicService.class).getUserLastWithdrawInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    // Overridden with an empty body; only the result callback does any work for
                    // this call.
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess() && StringUtils.isNotBlank(respBase.getResult())) {
                            // The result is a JSON string; only its "account" and "name" keys are
                            // read.
                            JSONObject info = JSON.parseObject(respBase.getResult());
                            if (info != null) {
                                // A missing key becomes "" rather than null, so setText in the
                                // dialog gets a non-null string.
                                account = StringUtils.defaultString(info.getString("account"));
                                name = StringUtils.defaultString(info.getString("name"));
                            }
                        }
                    }
                });
    }

    public void onClick(View view) {
        // One fast-click guard covers both buttons.
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_pay:
                // Fills in the same rounded-down figure shown in tv_money, so the amount never
                // exceeds the balance.
                et_money.setMoney(balance.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
                break;
            case R.id.confirmBtn:
                String money = et_money.getText().toString();
                if (checkMoney(money)) {
                    // The raw text, not the parsed decimal, is carried on to withdraw.
                    showAccountDialog(money);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order and the first failure ends them: empty, not above zero,
     * above the balance, below the minimum, above the maximum. With a balance of 100 and limits
     * 10-5000, "5" fails the minimum and "150" fails the balance check before any limit is looked
     * at.
     */
    private boolean checkMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            showMsg("请输入金额");
            return false;
        }
        BigDecimal amount = toMoney(money);
        // Unparsable text has already become 0 in toMoney, so it is reported here as a zero
        // amount.
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            showMsg(getString(R.string.money_not_zero));
            return false;
        }
        if (amount.compareTo(balance) > 0) {
            tv_enough.setVisibility(View.VISIBLE);
            showMsg("可提现余额不足");
            return false;
        }
        if (allConfigVo != null) {
            if (StringUtils.isNotBlank(allConfigVo.getWithdraw_min_money())
                    && amount.compareTo(toMoney(allConfigVo.getWithdraw_min_money())) < 0) {
                showMsg("提现金额不能低于" + allConfigVo.getWithdraw_min_money() + "元");
                return false;
            }
            if (StringUtils.isNotBlank(allConfigVo.getWithdraw_max_money())
                    && amount.compareTo(toMoney(allConfigVo.getWithdraw_max_money())) > 0) {
                // In the same way, a maximum that doesn't parse becomes 0, and every positive
                // amount is then refused.
                showMsg("提现金额不能高于" + allConfigVo.getWithdraw_max_money() + "元");
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the payout account and the holder's name, then for the payment password.
     */
    private void showAccountDialog(final String money) {
        // A dialog from an earlier tap is closed before the new one is built, so only one can
        // submit.
        if (accountDialog != null) {
            accountDialog.cancel();
            accountDialog = null;
        }
        DialogCrashOutBinding dialogBinding = DialogCrashOutBinding.inflate(getLayoutInflater());
        accountDialog = new Dialog(this, R.style.MyDialog);
        accountDialog.setContentView(dialogBinding.getRoot());
        // Only the back button or a valid submit closes the dialog; taps outside are ignored.
        accountDialog.setCanceledOnTouchOutside(false);
        dialogBinding.tvPrivacySettings.setText("提现账户");
        // Prefilled from the last withdrawal, or with the values confirmed earlier in this screen.
        dialogBinding.etAccount.setText(account);
        dialogBinding.etName.setText(name);
        dialogBinding.back.setOnClickListener(v -> accountDialog.dismiss());
        dialogBinding.tvSubmit.setOnClickListener(v -> {
            // Both inputs are trimmed, and the trimmed values are what is stored and sent.
            String accountStr = dialogBinding.etAccount.getText().toString().trim();
            String nameStr = dialogBinding.etName.getText().toString().trim();
            if (StringUtils.isBlank(accountStr)) {
                showMsg("请输入提现账号");
                return;
            }
            if (StringUtils.isBlank(nameStr)) {
                showMsg("请输入真实姓名");
                return;
            }
            // Saved in the fields so withdraw reads them and the next dialog opens with them.
            account = accountStr;
            name = nameStr;
            // Closed before the password dialog opens, so the two are never shown together.
            accountDialog.dismiss();
            toPay(money);
        });
        accountDialog.show();
    }

    /**
     * 输入支付密码
     */
    private void toPay(final String money) {
        if (payDialog != null) {
            // The old listener is cleared before cancelling, so a leftover dialog can't start a
            // second withdrawal.
            payDialog.setOnPayClick(null);
            payDialog.cancel();
            payDialog = null;
        }
        payDialog = new PayDialog(getActivity());
        // The password from PayDialog goes straight into the request together with the amount
        // chosen earlier.
        payDialog.setOnPayClick(password -> withdraw(money, password));
        payDialog.show();
    }

    /**
     * 提现. Success closes the screen; the wallet screen reads the balance again on resume.
     */
    private void withdraw(String money, String password) {
        CrashOutRequest request = new CrashOutRequest();
        // The amount is the text as typed, for example "50.5", not a value rescaled by this code.
        request.setMoney(money);
        request.setAccount(account);
        request.setName(name);
        request.setPayment_code(password);
        JlHttpUtils.getInterface(WebApiPublicService.class).withdraw(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // On success the screen closes; on failure it stays open with the server's
                        // message so the user can retry.
                        if (respBase.isSuccess()) {
                            showMsg("提现申请已提交");
                            finish();
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then the base class decides whether the bar is shown.
        xqtitle_center_textview.setText("提现");
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed so none stays attached to the window of a finished activity.
        if (accountDialog != null) {
            accountDialog.cancel();
            accountDialog = null;
        }
        if (payDialog != null) {
            // The pay listener is cleared first so a password entered while the screen closes is
            // not sent.
            payDialog.setOnPayClick(null);
            payDialog.cancel();
            payDialog = null;
        }
    }
}
