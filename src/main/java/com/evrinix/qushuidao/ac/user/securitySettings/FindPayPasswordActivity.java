/*
 * First step of recovering the payment password: the user enters an ID card number, and the server
 * checks it before the flow moves on. A successful check opens FindPayPasswordNextActivity for a
 * result under PwdPaymentActivity.REQUEST_CODE. When that screen reports
 * PwdPaymentActivity.RESULT_CODE, this screen also closes, so the whole recovery flow unwinds
 * together. The idCard field carries the entered number from the click into the asynchronous
 * response handler.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.IdCardRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindPayPasswordActivity extends BaseActivity {
    @BindView(R.id.et_id_card)
    EditText et_id_card;

    private String idCard;

    /**
     * A plain startActivity with no extras, so this screen returns no result to its caller.
     */
    public static void startthis(Context context) {
        Intent intent = new Intent(context, FindPayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_find_pay_password);
    }

    @OnClick({R.id.tv_authentication})
    public void onClick(View view) {
        // When FastClickUtils rejects a click, the click is dropped before any input is read.
        if (!FastClickUtils.preventFastClick())
            return;
        if (view.getId() == R.id.tv_authentication) {
            idCard = et_id_card.getText().toString();
            // Empty text stops here with a prompt. Text made only of spaces passes isEmpty and is
            // sent to the server as it is.
            if (TextUtils.isEmpty(idCard)) {
                showMsg(getString(R.string.please_input_idcard));
                return;
            }
            IdCardRequest idCardRequest = new IdCardRequest(idCard);
            // The request runs on the IO scheduler and its result arrives on the main thread, so
            // the handler can start activities and show toasts directly.
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .checkIdCard(idCardRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(this) {
                        @Override
                        public void onNetReqResult(RespBase o) {
                            // On failure the server's message is shown and the user stays on this
                            // screen to correct the number.
                            if (o.isSuccess()) {
                                FindPayPasswordNextActivity.startthis(FindPayPasswordActivity.this.getActivity(), idCard);
                            } else {
                                ToastUtils.show(FindPayPasswordActivity.this.getActivity(), o.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 141 is the request code used by
        // FindPayPasswordNextActivity.startthis, and 142 is set by that screen after the password
        // changes. Any other result, such as a back press giving RESULT_CANCELED, leaves this
        // screen open.
        if (requestCode == PwdPaymentActivity.REQUEST_CODE
                && resultCode == PwdPaymentActivity.RESULT_CODE) {
            finish();
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_find_pay_pwd);
        return super.showTitleBar();
    }
}
