package com.wz.jltools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 全局提示框 (账户封禁/冻结): shows the text with a single button; the dialog cannot be dismissed
 * any other way. The button calls OnOutClick.onOut.
 */
public class GlobalDialog extends AlertDialog {
    private OnOutClick onOutClick;

    public interface OnOutClick {
        void onOut();
    }

    public GlobalDialog(Context context, String content) {
        super(context);
        setTitle("提示");
        setMessage(content);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (onOutClick != null) {
                    onOutClick.onOut();
                }
            }
        });
    }

    public void setOnOutClick(OnOutClick onOutClick) {
        this.onOutClick = onOutClick;
    }
}
