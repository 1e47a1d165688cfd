/*
 * Keeps the chosen date as three numbers that the wheel listeners update and the confirm click
 * reads. Each wheel's row index comes straight from those numbers: year minus 1900, month minus 1
 * and day minus 1. When the year or month moves, the day list is rebuilt from that month's real
 * length, the day is clamped if needed, and the day wheel is reloaded. The constructor builds the
 * view, fills and positions the wheels, and only then adds its listeners.
 */
package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.view.View;

import com.evrinix.qushuidao.adapter.CalendarTextAdapter;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择生日
 * <p>
 * Full-screen popup with year, month and day wheels ("1990年", "05月", "20日") starting at today.
 * Confirm reports the choice as plain numbers, year "1990", month "05", day "20"; either button
 * closes it (see WheelPopupWindow). The day wheel follows the length of the chosen month.
 */
public class ChangeDatePopwindow extends WheelPopupWindow {

    /**
     * Year of the first row, so a year's row is the year minus 1900; for example, 2024 sits at row
     * 124.
     */
    private static final int MIN_YEAR = 1900;

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;

    private ArrayList<String> arry_years = new ArrayList<>();
    private ArrayList<String> arry_months = new ArrayList<>();
    private ArrayList<String> arry_days = new ArrayList<>();
    private CalendarTextAdapter mDayAdapter;

    private int currentYear;

    /**
     * The selection, as numbers.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    private OnBirthListener onBirthListener;

    public ChangeDatePopwindow(Context context) {
        super(context);
        // Calendar counts months from 0, so May comes back as 4 and is stored as 5.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        selectYear = currentYear;
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);

        wvYear = new WheelView(context);
        wvMonth = new WheelView(context);
        wvDay = new WheelView(context);
        // createView is evaluated first and creates btnSure and btnCancel, so both are already set
        // when they are read as the next arguments.
        setUp(createView(wvYear, wvMonth, wvDay), btnSure, btnCancel);

        initYears();
        setUpWheel(wvYear, arry_years, selectYear - MIN_YEAR);
        initMonths();
        setUpWheel(wvMonth, arry_months, selectMonth - 1);
        initDays();
        mDayAdapter = setUpWheel(wvDay, arry_days, selectDay - 1);

        // These listeners are added after the wheels are positioned, so the initial setCurrentItem
        // calls never reach them; a year change matters for February in leap years.
        wvYear.addChangingListener((wheel, oldValue, newValue) -> {
            selectYear = MIN_YEAR + wheel.getCurrentItem();
            updateDays();
        });
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> {
            selectMonth = wheel.getCurrentItem() + 1;
            updateDays();
        });
        wvDay.addChangingListener((wheel, oldValue, newValue) -> selectDay = wheel.getCurrentItem() + 1);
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
        // A list of the same length already holds the right day numbers, so moving between two
        // 31-day months stops here.
        int days = getDaysOfMonth(selectYear, selectMonth);
        if (days == arry_days.size())
            return;
        // Example: 31 March, then February 2023 with 28 days; selectDay becomes 28, the list is
        // refilled with 28 entries and the wheel goes to row 27.
        if (selectDay > days)
            selectDay = days;
        initDays();
        // The adapter reads the list it was given, refilled by initDays.
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(selectDay - 1);
    }

    private int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Without clear(), today's day of the month would stay set, so on the 31st, setting
        // February would roll over into March and return 31.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // getActualMaximum counts leap years, so February 2024 gives 29 and February 2023 gives
        // 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View view) {
        // Cancel and a tap on the dimmed area also land here and only dismiss; the month and day
        // go out zero-padded, the year unpadded.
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
}
