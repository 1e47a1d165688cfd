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
import com.evrinix.qushuidao.weight.wheelview.OnWheelChangedListener;
import com.evrinix.qushuidao.weight.wheelview.OnWheelScrollListener;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

import java.util.ArrayList;

/**
 * 自定义禁言时长
 * <p>
 * Full-screen popup with day (0 to 30), hour (0 to 23) and minute (0 to 59) wheels, all starting
 * at 0. Confirm reports the three labels and the three parts in seconds, so the caller adds them up
 * for the mute length; either button closes it. The context must be an Activity, whose window is
 * dimmed while the popup shows.
 */
public class ChooseTimePopwindow extends PopupWindow implements View.OnClickListener {

    private static final int MAX_DAYS = 30;

    private Context context;
    private WheelView wvDay;
    private WheelView wvHour;
    private WheelView wvMin;
    private TextView btnSure;
    private TextView btnCancel;

    private ArrayList<String> arry_days = new ArrayList<>();
    private ArrayList<String> arry_hours = new ArrayList<>();
    private ArrayList<String> arry_mins = new ArrayList<>();
    private CalendarTextAdapter mDayAdapter;
    private CalendarTextAdapter mHourAdapter;
    private CalendarTextAdapter mMinAdapter;

    private int maxTextSize = 24;
    private int minTextSize = 14;

    private OnTimeListener onTimeListener;
    private Window mWindow;

    public ChooseTimePopwindow(Context context) {
        super(context);
        this.context = context;
        setContentView(createView());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimUp);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setBackGroundLevel(0.7f);

        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        for (int i = 0; i <= MAX_DAYS; i++) {
            arry_days.add(i + "天");
        }
        for (int i = 0; i < 24; i++) {
            arry_hours.add(i + "小时");
        }
        for (int i = 0; i < 60; i++) {
            arry_mins.add(i + "分钟");
        }
        mDayAdapter = setUpWheel(wvDay, arry_days);
        mHourAdapter = setUpWheel(wvHour, arry_hours);
        mMinAdapter = setUpWheel(wvMin, arry_mins);
    }

    private CalendarTextAdapter setUpWheel(WheelView wheelView, ArrayList<String> items) {
        final CalendarTextAdapter adapter = new CalendarTextAdapter(context, items, 0, maxTextSize, minTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(0);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setTextviewSize(adapter.getItemText(wheel.getCurrentItem()).toString(), adapter);
            }
        });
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
     * Buttons on top, the three wheels below, at the bottom of the screen. A tap above the panel
     * closes the popup.
     */
    private View createView() {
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
        wvDay = new WheelView(context);
        wvHour = new WheelView(context);
        wvMin = new WheelView(context);
        wheels.addView(wvDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvHour, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvMin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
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

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    @Override
    public void onClick(View view) {
        if (view == btnSure && onTimeListener != null) {
            int days = wvDay.getCurrentItem();
            int hours = wvHour.getCurrentItem();
            int mins = wvMin.getCurrentItem();
            onTimeListener.onTime(arry_days.get(days), arry_hours.get(hours), arry_mins.get(mins),
                    days * 24 * 60 * 60, hours * 60 * 60, mins * 60);
        }
        dismiss();
    }

    public interface OnTimeListener {
        /**
         * @param day  label of the day wheel, for example "1天"
         * @param hour label of the hour wheel, for example "2小时"
         * @param min  label of the minute wheel, for example "30分钟"
         * @param d    the days in seconds
         * @param h    the hours in seconds
         * @param m    the minutes in seconds
         */
        void onTime(String day, String hour, String min, int d, int h, int m);
    }

    private void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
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
