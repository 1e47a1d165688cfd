package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.view.View;

import com.evrinix.qushuidao.weight.wheelview.WheelView;

import java.util.ArrayList;

/**
 * 自定义禁言时长
 * <p>
 * Full-screen popup with day (0 to 30), hour (0 to 23) and minute (0 to 59) wheels, all starting
 * at 0. Confirm reports the three labels and the three parts in seconds, so the caller adds them up
 * for the mute length; either button closes it (see WheelPopupWindow).
 */
public class ChooseTimePopwindow extends WheelPopupWindow {

    private static final int MAX_DAYS = 30;

    private WheelView wvDay;
    private WheelView wvHour;
    private WheelView wvMin;

    private ArrayList<String> arry_days = new ArrayList<>();
    private ArrayList<String> arry_hours = new ArrayList<>();
    private ArrayList<String> arry_mins = new ArrayList<>();

    private OnTimeListener onTimeListener;

    public ChooseTimePopwindow(Context context) {
        super(context);
        wvDay = new WheelView(context);
        wvHour = new WheelView(context);
        wvMin = new WheelView(context);
        setUp(createView(wvDay, wvHour, wvMin), btnSure, btnCancel);

        for (int i = 0; i <= MAX_DAYS; i++) {
            arry_days.add(i + "天");
        }
        for (int i = 0; i < 24; i++) {
            arry_hours.add(i + "小时");
        }
        for (int i = 0; i < 60; i++) {
            arry_mins.add(i + "分钟");
        }
        setUpWheel(wvDay, arry_days, 0);
        setUpWheel(wvHour, arry_hours, 0);
        setUpWheel(wvMin, arry_mins, 0);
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
}
