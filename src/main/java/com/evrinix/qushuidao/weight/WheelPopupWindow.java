package com.evrinix.qushuidao.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.CalendarTextAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.weight.wheelview.OnWheelScrollListener;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

import java.util.ArrayList;

/**
 * Base of the wheel popups (ChangeDatePopwindow, ChooseTimePopwindow, ChooseNumberPopupWindow):
 * full screen, it dims the host activity (the context must be an Activity) until it is dismissed;
 * each wheel draws its current item large. Both buttons close it; the subclass's onClick reports
 * the choice first.
 */
public abstract class WheelPopupWindow extends PopupWindow implements View.OnClickListener {

    protected Context context;
    protected TextView btnSure;
    protected TextView btnCancel;

    private int maxTextSize = 24;
    private int minTextSize = 14;
    private Window mWindow;

    protected WheelPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /** Shows the content full screen, dims the activity and wires the two buttons to onClick. */
    protected void setUp(View content, View sure, View cancel) {
        setContentView(content);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimUp);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setBackGroundLevel(0.7f);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Buttons on top (btnCancel, btnSure), the wheels side by side below, at the bottom of the
     * screen. A tap above the panel closes the popup.
     */
    protected View createView(WheelView... wheelViews) {
        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(this);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = createButton("取消");
        btnSure = createButton("确定");
        btnSure.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (WheelView wheelView : wheelViews) {
            wheels.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView createButton(String text) {
        TextView button = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        return button;
    }

    /** Five rows of the items, at the current one; the text sizes follow the wheel as it turns and settles. */
    protected CalendarTextAdapter setUpWheel(WheelView wheelView, ArrayList<String> items, int current) {
        final CalendarTextAdapter adapter = new CalendarTextAdapter(context, items, current, maxTextSize, minTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(current);
        wheelView.addChangingListener((wheel, oldValue, newValue) ->
                setTextviewSize(adapter.getItemText(wheel.getCurrentItem()).toString(), adapter));
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextviewSize(adapter.getItemText(wheel.getCurrentItem()).toString(), adapter);
            }
        });
        return adapter;
    }

    /**
     * Sets alpha on the whole activity window: 0.7 dims everything behind the popup, 1 restores it.
     */
    private void setBackGroundLevel(float level) {
        mWindow = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = level;
        mWindow.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroundLevel(1.0f);
    }

    /**
     * Every item view showing the given text gets maxTextSize, all others minTextSize.
     */
    private void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (curriteItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }
}
