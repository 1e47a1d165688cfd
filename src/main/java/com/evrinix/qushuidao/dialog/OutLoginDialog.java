/*
 * Shows a non-cancelable message dialog with fixed text. Its confirm button calls OnOutClick and
 * then dismisses, and its optional back button only dismisses. The constructor fixes the text and
 * the hide flag, and onCreate applies them; outside taps and the back key do not close the dialog.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public class OutLoginDialog extends Dialog {


    private String content;

    private TextView tv_content;
    public OnOutClick onOutClick;

    /**
     * When true, the back button and its divider are removed, so tv_ok is the only way out. It
     * defaults to false with the two-argument constructor.
     */
    private boolean hide;

    public void setOnOutClick(OnOutClick onOutClick) {
        this.onOutClick = onOutClick;
    }

    public OutLoginDialog(@NonNull Context context, String content) {
        super(context, R.style.MyDialog);
        this.content = content;
    }


    public OutLoginDialog(@NonNull Context context, String content, boolean hide) {
        super(context, R.style.MyDialog);
        this.content = content;
        this.hide = hide;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses dialog_out_login, the same layout as CheckVersionDialog, so it needs tv_content,
        // tv_ok, line and tv_back.
        setContentView(R.layout.dialog_out_login);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        // The listener is read at click time, so it can be set after the dialog is shown.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOutClick != null) {
                    onOutClick.onOut();
                }
                dismiss();
            }
        });

        findViewById(R.id.line).setVisibility(hide ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_back).setVisibility(hide ? View.GONE : View.VISIBLE);


        // Unlike tv_ok, the back button notifies no listener.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface OnOutClick {

        void onOut();
    }


}
