package com.wz.jltools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框 with one confirm button, built in steps:
 * {@code new TipDialog(context).builder(cancelable, canceledOnTouchOutside, listener).setMessage(msg).show(title)}.
 */
public class TipDialog {
    private final Context context;
    private AlertDialog dialog;
    private String message;
    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure();
    }

    public TipDialog(Context context) {
        this.context = context;
    }

    /**
     * @param cancelable             whether the back key closes the dialog
     * @param canceledOnTouchOutside whether a touch outside closes it
     * @param onSureListener         called after the confirm button closed the dialog
     */
    public TipDialog builder(boolean cancelable, boolean canceledOnTouchOutside, OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (TipDialog.this.onSureListener != null) {
                            TipDialog.this.onSureListener.onSure();
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public TipDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * @param title 标题; null shows "提示"
     */
    public void show(String title) {
        dialog.setTitle(title != null ? title : "提示");
        dialog.setMessage(message);
        dialog.show();
    }
}
