/*
 * Shows a modal password-entry dialog that reports the finished entry through OnPayClick and then
 * closes. onCreate inflates the layout, stops touches outside the dialog from closing it, and
 * wires the views. When the PayPwdEditText signals that input is complete, the listener set via
 * setOnPayClick receives the text, focus is cleared and the dialog dismisses. The close icon takes
 * the same exit path but skips the listener.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

public class PayDialog extends Dialog {

    private BaseActivity context;

    private PayPwdEditText et_pay_password;


    public PayDialog(BaseActivity context) {
        super(context, R.style.MyDialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Optional. It is checked for null only when the entry finishes, so it can be set before or
     * after show().
     */
    public OnPayClick onPayClick;

    public void setOnPayClick(OnPayClick onPayClick) {
        this.onPayClick = onPayClick;
    }

    public interface OnPayClick{
        void onPay(String pwd);
    }

    private void initView() {
        et_pay_password = findViewById(R.id.et_pay_password);
        et_pay_password.initStyle(R.color.chat_00000000, 6, 10,
                R.color.chat_00000000, R.color.chat_333333, 18,
                R.drawable.shape_ececec_rounded_rectangle_radius_5dp,
                R.drawable.shape_ececec_rounded_rectangle_radius_5dp);
        et_pay_password.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The listener runs before the dialog is dismissed, so it still receives the text
                // if it does nothing with the dialog itself.
                if (onPayClick!=null){
                    onPayClick.onPay(str);
                }
                et_pay_password.setFocus(false);
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_pay_password.setFocus(false);
                dismiss();
            }
        });

        // Focus is requested 200 ms after initView runs rather than at once, while the dialog is
        // still being created. The Handler is bound to the looper of the thread that ran onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_pay_password.setFocus(true);
            }
        }, 200);
    }
}
