/*
 * Builds a loading dialog in code: a spinner and a text line on a rounded, translucent black panel
 * in a window with no title. The layout is built in onCreate, which runs when the dialog is first
 * created or shown. The cancel listener set in the constructor uses whatever Disposable
 * setSubscription stored last, so the caller should store it before the user can cancel.
 */
package com.wz.jltools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

/**
 * 网络请求加载框. When it is cancelled (back key, if the caller allows it) the request it was
 * given through setSubscription is disposed.
 */
public class DataProgressDialog extends Dialog {
    private Disposable subscription;

    public DataProgressDialog(Context context) {
        super(context);
        // The window feature has to be requested before any content is set, so it is done here
        // rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A null or already disposed subscription is skipped, so cancelling before a
                // request is set does nothing.
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        root.addView(textView, textParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Clears the window's default background so only the rounded panel shows, not a
            // rectangle behind its corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 当前请求: disposed if the dialog is cancelled.
     */
    public void setSubscription(Disposable subscription) {
        this.subscription = subscription;
    }

    /**
     * Converts dp to pixels for this screen and truncates, e.g. 20 dp at density 1.5 gives 30 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
