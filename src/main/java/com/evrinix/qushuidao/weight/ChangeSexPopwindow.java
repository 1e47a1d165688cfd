/*
 * Full-screen popup with a two-entry wheel for choosing sex. Building it dims the host activity's
 * window to 0.7 alpha, and dismiss restores 1.0, so the context must be an Activity. The wheel's
 * change listener keeps selectSex in step with the current entry and enlarges its label. The
 * confirm button hands selectSex to the OnSexListener, and any button click closes the popup.
 */
package com.evrinix.qushuidao.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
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

public class ChangeSexPopwindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private WheelView wv_sex;
    private TextView btnSure;
    private TextView btnCancel;
    private ArrayList<String> arry_sex = new ArrayList<String>();
    private CalendarTextAdapter mSexAdapter;
    private String currentSex = "男";
    /**
     * Label sizes passed to the adapter and reused by setTextviewSize: the current entry gets 24,
     * all others 14.
     */
    private int maxTextSize = 24;
    private int minTextSize = 14;

    private String selectSex = "男";
    private OnSexListener onSexListener;
    private Window mWindow;
    private String day,month;

    public ChangeSexPopwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.pup_choose_sex, null);
        wv_sex = view.findViewById(R.id.wv_sex);
        btnSure = view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = view.findViewById(R.id.btn_myinfo_cancel);
        btnSure.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        btnCancel.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimUp);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置背景透明度
        setBackGroundLevel(0.7f);

        //设置点击监听
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        //性别
        iniSex();
        // The adapter is built from arry_sex, so iniSex must already have filled it. Item 0 ("男")
        // is then made current, matching the default of selectSex.
        mSexAdapter = new CalendarTextAdapter(context, arry_sex, 0, maxTextSize, minTextSize);
        wv_sex.setVisibleItems(5);
        wv_sex.setViewAdapter(mSexAdapter);
        wv_sex.setCurrentItem(0);
        // Updates selectSex on every change of the current item, so the confirm button reports the
        // entry the wheel last reported.
        wv_sex.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mSexAdapter.getItemText(wheel
                        .getCurrentItem());
                selectSex=currentText;
                setTextviewSize(currentText, mSexAdapter);
                currentSex = currentText.substring(0, currentText.length() - 1).toString();

            }
        });
        wv_sex.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mSexAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewSize(currentText, mSexAdapter);
            }
        });

    }

    public void setBackGroundLevel(float level) {
        // The cast throws ClassCastException for a non-Activity context, and because the
        // constructor calls this, that happens at construction. The alpha applies to the whole
        // activity window behind the popup.
        mWindow = ((Activity) context).getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.alpha = level;
        mWindow.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the dimming applied at construction by restoring full opacity.
        setBackGroundLevel(1f);
    }

    /**
     * 设置性别资源
     */
    public void iniSex() {
        arry_sex.add("男");
        arry_sex.add("女");
    }

    public void setSexListener(OnSexListener onSexListener) {
        this.onSexListener = onSexListener;
    }

    @Override
    public void onClick(View view) {
        // Confirm reports selectSex before closing. Any other click, such as cancel, only closes.
        if (view == btnSure) {
            if (onSexListener != null) {
                onSexListener.onClick(selectSex);
            }
        } else {
            dismiss();
        }
        dismiss();
    }

    public interface OnSexListener {
        void onClick(String select_sex);
    }

    /**
     * Walks the text views the adapter has created and compares each one's text with the given
     * item text. An equal label gets maxTextSize and the rest get minTextSize, so matching is by
     * text and not by position.
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }


}
