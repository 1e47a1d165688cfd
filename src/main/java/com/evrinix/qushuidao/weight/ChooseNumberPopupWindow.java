package com.evrinix.qushuidao.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.CalendarTextAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.databinding.PupChooseNumberBinding;
import com.evrinix.qushuidao.weight.wheelview.OnWheelChangedListener;
import com.evrinix.qushuidao.weight.wheelview.OnWheelScrollListener;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包领取个数限制
 * <p>
 * Full-screen popup (pup_choose_number) with two wheels: how many red packets a member may take
 * ("不限制" or 1 to 20) and in which period (the labels of the server's limit config). Confirm
 * reports the number, the period label and the period value at the same index; either button
 * closes it. The context must be an Activity, whose window is dimmed while the popup shows.
 */
public class ChooseNumberPopupWindow extends PopupWindow implements View.OnClickListener {

    private static final String NO_LIMIT = "不限制";

    private static final int MAX_NUMBER = 20;

    private Context context;
    private PupChooseNumberBinding binding;
    private ArrayList<String> numbers = new ArrayList<>();
    private ArrayList<String> times = new ArrayList<>();
    private ArrayList<String> timeValues = new ArrayList<>();
    private CalendarTextAdapter numberAdapter;
    private CalendarTextAdapter timeAdapter;
    private int maxTextSize = 24;
    private int minTextSize = 14;
    private Window mWindow;
    private OnNumberListener onNumberListener;

    /**
     * @param times      period labels, for example "5分钟"
     * @param timeValues the value sent to the server for the label at the same index
     */
    public ChooseNumberPopupWindow(Context context, List<String> times, List<String> timeValues) {
        super(context);
        this.context = context;
        // Copied, so the caller's lists are never changed here.
        this.times.addAll(times);
        this.timeValues.addAll(timeValues);
        binding = PupChooseNumberBinding.inflate(LayoutInflater.from(context));
        binding.btnMyinfoSure.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        binding.btnMyinfoCancel.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimUp);
        setBackgroundDrawable(new ColorDrawable(0));
        setBackGroundLevel(0.7f);

        binding.btnMyinfoSure.setOnClickListener(this);
        binding.btnMyinfoCancel.setOnClickListener(this);

        numbers.add(NO_LIMIT);
        for (int i = 1; i <= MAX_NUMBER; i++) {
            numbers.add(String.valueOf(i));
        }
        numberAdapter = setUpWheel(binding.wvSex, numbers);
        timeAdapter = setUpWheel(binding.wvTime, this.times);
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
