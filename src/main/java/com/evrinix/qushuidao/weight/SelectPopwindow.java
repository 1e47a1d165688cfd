/*
 * A full-screen wheel picker for a list of strings, starting on the entry equal to select. While
 * the wheel turns, the change listener keeps select equal to the centred text. setTextviewSize
 * then draws that text at maxTextSize and every other row at minTextSize. The sure button passes
 * select to onItemListener and closes the popup; any other clicked view only closes it. The host
 * activity is dimmed to 0.7 while the popup is shown and restored in dismiss.
 */
package com.evrinix.qushuidao.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.CalendarTextAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.weight.wheelview.OnWheelChangedListener;
import com.evrinix.qushuidao.weight.wheelview.OnWheelScrollListener;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectPopwindow extends PopupWindow implements View.OnClickListener {

    private WheelView wheelView;
    private TextView btnSure;
    private TextView btnCancel;
    /**
     * This is the popup's own list, so later additions to the caller's list do not reach the
     * wheel.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Both values go to TextView.setTextSize, so they are in scaled pixels: 24 for the centred row
     * and 14 for the rest.
     */
    private int maxTextSize = 24;
    private int minTextSize = 14;
    private CalendarTextAdapter adapter;
    private Context context;
    private Window mWindow;
    private String select;

    public SelectPopwindow(Context context, List<String> data, String select){
        super(context);
        this.context=context;
        // A null list throws here, since addAll needs a collection.
        this.data.addAll(data);
        this.select = select;
        View view = View.inflate(context, R.layout.pup_choose_sex, null);
        wheelView = view.findViewById(R.id.wv_sex);
        btnSure = view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = view.findViewById(R.id.btn_myinfo_cancel);
        btnSure.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        btnCancel.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimUp);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setBackGroundLevel(0.7f);

        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        adapter = new CalendarTextAdapter(context, this.data, 0, maxTextSize, minTextSize);

        wheelView.setVisibleItems(5);//设置显示行数
        wheelView.setViewAdapter(adapter);
        // indexOf picks the first equal entry; for example, with the list [a, b, a] and select
        // "a", the wheel starts on index 0, and with no match the index is -1.
        wheelView.setCurrentItem(this.data.indexOf(this.select));
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // select follows every step of the wheel, so the sure button reports whatever row
                // is centred at the moment it is tapped.
                String currentText = (String)adapter.getItemText(wheel.getCurrentItem());
                SelectPopwindow.this.select = currentText;
                setTextviewSize(currentText, adapter);
            }
        });

        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String)adapter.getItemText(wheel.getCurrentItem());

                // The sizes are applied again once the wheel settles; select is not changed here,
                // because the change listener already set it.
                setTextviewSize(currentText, adapter);
            }
        });
    }

    //设置屏幕透明度
    public void setBackGroundLevel(float level) {
        // The context must be an Activity, or this cast throws a ClassCastException.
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


    public interface OnItemListener {
        void onClick(String item);
    }

    private OnItemListener onItemListener;
    public void setItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    @Override
    public void onClick(View view) {
        // The click target is matched by identity with the sure button; every other view counts as
        // cancel.
        if(view == btnSure){
            if(onItemListener != null){
                onItemListener.onClick(select);
            }
        }else{
            dismiss();
        }
        // The popup closes after either button, and the sure button reports its value before
        // closing.
        dismiss();
    }


    /**
     * 设置文字大小
     * @param curriteItemText
     * @param adapter
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Only the row views the adapter has currently created are resized, not one view per data
        // entry.
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            // Rows are matched by their text, so with the list [a, b, a] and "a" centred, both
            // rows that show "a" are drawn at 24.
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }
}
