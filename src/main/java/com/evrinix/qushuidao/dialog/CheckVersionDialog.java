/*
 * Shows a modal message dialog with a confirm button and an optional back button, and reports
 * which one was pressed to OnCheckVersionListener. The constructor fixes the text and the hide
 * flag, and onCreate applies them through initView. The listener is read at click time, so it may
 * be set any time before a tap. Each button notifies the listener first and then dismisses;
 * outside taps and the back key do not close the dialog.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public class CheckVersionDialog extends Dialog {


    private String content;

    private TextView tv_content;
    public OnCheckVersionListener onCheckVersionListener;

    /**
     * When true, the back button and its divider are removed, which leaves tv_ok as the only way
     * to close the dialog. The two-argument constructor leaves it false.
     */
    private boolean hide;

    public void setOnCheckVersionListener(OnCheckVersionListener onCheckVersionListener) {
        this.onCheckVersionListener = onCheckVersionListener;
    }

    public CheckVersionDialog(@NonNull Context context, String content) {
        super(context, R.style.MyDialog);
        this.content = content;
    }


    public CheckVersionDialog(@NonNull Context context, String content, boolean hide) {
        super(context, R.style.MyDialog);
        this.content = content;
        this.hide = hide;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout dialog_out_login must provide tv_content, tv_ok, line and tv_back, because
        // initView uses each of them without a null check.
        setContentView(R.layout.dialog_out_login);
        setCanceledOnTouchOutside(false);
        // Because the back key is also disabled, setting hide to true means only tv_ok can close
        // the dialog.
        setCancelable(false);
        initView();
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCheckVersionListener != null) {
                    onCheckVersionListener.onCheck();
                }
                dismiss();
            }
        });

        findViewById(R.id.line).setVisibility(hide ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_back).setVisibility(hide ? View.GONE : View.VISIBLE);


        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckVersionListener != null) {
                    onCheckVersionListener.onDismiss();
                }
                dismiss();
            }
        });
    }


    /**
     * onCheck is called from tv_ok and onDismiss from tv_back, in each case before the dialog is
     * dismissed.
     */
    public interface OnCheckVersionListener {

        void onCheck();
        void onDismiss();
    }


}
