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
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择生日
 * <p>
 * Full-screen popup with year, month and day wheels ("1990年", "05月", "20日") starting at today.
 * Confirm reports the choice as plain numbers, year "1990", month "05", day "20"; either button
 * closes it. The day wheel follows the length of the chosen month. Like the other wheel popups it
 * dims the host activity (the context must be an Activity) until it is dismissed.
 */
public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener {

    private static final int MIN_YEAR = 1900;

    private Context context;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private TextView btnSure;
    private TextView btnCancel;

    private ArrayList<String> arry_years = new ArrayList<>();
    private ArrayList<String> arry_months = new ArrayList<>();
    private ArrayList<String> arry_days = new ArrayList<>();
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDayAdapter;

    private int maxTextSize = 24;
    private int minTextSize = 14;

    private int currentYear;

    /**
     * The selection, as numbers.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    private OnBirthListener onBirthListener;
    private Window mWindow;

    public ChangeDatePopwindow(Context context) {
        super(context);
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        selectYear = currentYear;
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);

        setContentView(createView());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimUp);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setBackGroundLevel(0.7f);

        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        initYears();
        mYearAdapter = new CalendarTextAdapter(context, arry_years, selectYear - MIN_YEAR, maxTextSize, minTextSize);
        wvYear.setVisibleItems(5);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(selectYear - MIN_YEAR);

        initMonths();
        mMonthAdapter = new CalendarTextAdapter(context, arry_months, selectMonth - 1, maxTextSize, minTextSize);
        wvMonth.setVisibleItems(5);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(selectMonth - 1);

        initDays();
        mDayAdapter = new CalendarTextAdapter(context, arry_days, selectDay - 1, maxTextSize, minTextSize);
        wvDay.setVisibleItems(5);
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(selectDay - 1);

        wvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectYear = MIN_YEAR + wheel.getCurrentItem();
                setTextviewSize(mYearAdapter.getItemText(wheel.getCurrentItem()).toString(), mYearAdapter);
                updateDays();
            }
        });
        wvYear.addScrollingListener(new SizeOnScrollListener());
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectMonth = wheel.getCurrentItem() + 1;
                setTextviewSize(mMonthAdapter.getItemText(wheel.getCurrentItem()).toString(), mMonthAdapter);
                updateDays();
            }
        });
        wvMonth.addScrollingListener(new SizeOnScrollListener());
        wvDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectDay = wheel.getCurrentItem() + 1;
                setTextviewSize(mDayAdapter.getItemText(wheel.getCurrentItem()).toString(), mDayAdapter);
            }
        });
        wvDay.addScrollingListener(new SizeOnScrollListener());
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
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(panel, panelParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = createButton("取消");
        btnSure = createButton("确定");
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnSure.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        buttons.addView(btnSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wvYear = new WheelView(context);
        wvMonth = new WheelView(context);
        wvDay = new WheelView(context);
        wheels.addView(wvYear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvMonth, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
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

    private void initYears() {
        for (int year = MIN_YEAR; year <= currentYear; year++) {
            arry_years.add(year + "年");
        }
    }

    private void initMonths() {
        for (int month = 1; month <= 12; month++) {
            arry_months.add(String.format(Locale.CHINA, "%02d月", month));
        }
    }

    private void initDays() {
        arry_days.clear();
        int days = getDaysOfMonth(selectYear, selectMonth);
        for (int day = 1; day <= days; day++) {
            arry_days.add(String.format(Locale.CHINA, "%02d日", day));
        }
    }

    /**
     * Rebuilds the day wheel when the year or month changes; a day past the new month's end
     * becomes its last day.
     */
    private void updateDays() {
        int days = getDaysOfMonth(selectYear, selectMonth);
        if (days == arry_days.size())
            return;
        if (selectDay > days)
            selectDay = days;
        initDays();
        mDayAdapter = new CalendarTextAdapter(context, arry_days, selectDay - 1, maxTextSize, minTextSize);
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(selectDay - 1);
    }

    private int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sets alpha on the whole activity window: 0.7 dims everything behind the popup, 1 restores it.
     */
    private void setBackGroundLevel(float level) {
        mWindow = ((Activity) context).getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.alpha = level;
        mWindow.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroundLevel(1f);
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View view) {
        if (view == btnSure && onBirthListener != null) {
            onBirthListener.onClick(String.valueOf(selectYear),
                    String.format(Locale.CHINA, "%02d", selectMonth),
                    String.format(Locale.CHINA, "%02d", selectDay));
        }
        dismiss();
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    /**
     * Re-applies the large and small text sizes once a wheel settles.
     */
    private class SizeOnScrollListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            CalendarTextAdapter adapter = wheel == wvYear ? mYearAdapter : wheel == wvMonth ? mMonthAdapter : mDayAdapter;
            setTextviewSize(adapter.getItemText(wheel.getCurrentItem()).toString(), adapter);
        }
    }

    /**
     * Every item view showing the given text gets maxTextSize, all others minTextSize.
     */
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
