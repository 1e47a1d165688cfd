package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.databinding.PupChooseNumberBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包领取个数限制
 * <p>
 * Full-screen popup (pup_choose_number) with two wheels: how many red packets a member may take
 * ("不限制" or 1 to 20) and in which period (the labels of the server's limit config). Confirm
 * reports the number, the period label and the period value at the same index; either button
 * closes it (see WheelPopupWindow).
 */
public class ChooseNumberPopupWindow extends WheelPopupWindow {

    private static final String NO_LIMIT = "不限制";

    private static final int MAX_NUMBER = 20;

    private PupChooseNumberBinding binding;
    private ArrayList<String> numbers = new ArrayList<>();
    private ArrayList<String> times = new ArrayList<>();
    private ArrayList<String> timeValues = new ArrayList<>();
    private OnNumberListener onNumberListener;

    /**
     * @param times      period labels, for example "5分钟"
     * @param timeValues the value sent to the server for the label at the same index
     */
    public ChooseNumberPopupWindow(Context context, List<String> times, List<String> timeValues) {
        super(context);
        // Copied, so the caller's lists are never changed here.
        this.times.addAll(times);
        this.timeValues.addAll(timeValues);
        binding = PupChooseNumberBinding.inflate(LayoutInflater.from(context));
        binding.btnMyinfoSure.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        binding.btnMyinfoCancel.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        setUp(binding.getRoot(), binding.btnMyinfoSure, binding.btnMyinfoCancel);

        numbers.add(NO_LIMIT);
        for (int i = 1; i <= MAX_NUMBER; i++) {
            numbers.add(String.valueOf(i));
        }
        setUpWheel(binding.wvSex, numbers, 0);
        setUpWheel(binding.wvTime, this.times, 0);
    }

    public void setNumberListener(OnNumberListener onNumberListener) {
        this.onNumberListener = onNumberListener;
    }

    @Override
    public void onClick(View view) {
        // With no periods from the server there is nothing to choose, so confirm only closes.
        if (view == binding.btnMyinfoSure && onNumberListener != null && !times.isEmpty()) {
            int timeIndex = binding.wvTime.getCurrentItem();
            onNumberListener.onNumber(numbers.get(binding.wvSex.getCurrentItem()),
                    times.get(timeIndex), timeValues.get(timeIndex));
        }
        dismiss();
    }

    public interface OnNumberListener {
        /**
         * @param number    "不限制" or the count, for example "3"
         * @param time      the period label, for example "5分钟"
         * @param timeValue the period value the server expects
         */
        void onNumber(String number, String time, String timeValue);
    }
}
