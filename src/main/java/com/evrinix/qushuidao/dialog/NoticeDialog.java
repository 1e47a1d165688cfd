/*
 * Builds a rounded white card entirely in code: a title, the notice text in a scroll area, a
 * 1-pixel divider and a button that dismisses the dialog. onCreate installs this view and lets a
 * touch outside the card cancel the dialog. Once layout has run, a listener caps the scroll area
 * at 60% of the screen height, so long text scrolls instead of pushing the button off screen.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;

/**
 * 群公告
 * <p>
 * Shows the group announcement in full, under the title "群公告", with a "我知道了" button that
 * closes it. Long announcements scroll.
 */
public class NoticeDialog extends Dialog {

    /**
     * Set only in the constructor and read once by createView; changing it after onCreate would
     * not update the shown text.
     */
    private String notice;

    public NoticeDialog(@NonNull Context context, String notice) {
        // The window look comes from the R.style.MyDialog theme.
        super(context, R.style.MyDialog);
        this.notice = notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        setCanceledOnTouchOutside(true);
    }

    /**
     * Converts dp to pixels for the current screen, and the int cast truncates the result. For
     * example, at density 1.5, dp(10) is 15 and dp(4) is 6.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View createView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);
        // The card is at least 280dp wide, even for a short notice.
        root.setMinimumWidth(dp(280));

        TextView title = new TextView(context);
        title.setText("群公告");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(20), dp(20), dp(20), dp(12));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        TextView content = new TextView(context);
        content.setText(notice);
        content.setTextSize(15);
        content.setTextColor(Color.parseColor("#333333"));
        // Adds 4dp of extra space to each line, with a multiplier of 1.
        content.setLineSpacing(dp(4), 1f);
        content.setPadding(dp(20), 0, dp(20), dp(20));
        scrollView.addView(content);
        // Kept in a variable so the layout listener can change its height later.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(scrollView, scrollParams);
        // Very long announcements stop at 60% of the screen height and scroll.
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        // This runs after every layout pass. Once the height is set to maxHeight, the height no
        // longer exceeds the cap, so the params are not set again and layout does not loop.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (scrollView.getHeight() > maxHeight) {
                scrollParams.height = maxHeight;
                scrollView.setLayoutParams(scrollParams);
            }
        });

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#ECECEC"));
        // The divider is 1 pixel high, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView ok = new TextView(context);
        ok.setText("我知道了");
        ok.setTextSize(16);
        ok.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, dp(14), 0, dp(14));
        // Tapping the button dismisses the dialog, which is the only way out besides a cancel.
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
