/*
 * Shows a month calendar for one conversation's chat history; tapping a day opens a detail screen
 * for that day. The field cal holds the month on display. The previous and next buttons move it by
 * one month, refresh the heading through init and pass it to the CalendarView. The day-selection
 * listener builds the day's start and end timestamps and passes them, with the date string and
 * conversation ids, to SearchChatDateDetailActivity.
 */
package com.evrinix.qushuidao.ac.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wz.common.BaseActivity;
import com.wz.jltools.tools.DateUtils;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.Day;
import com.evrinix.qushuidao.weight.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 聊天记录日历格式
 */
public class SearchChatDateActivity extends BaseActivity {
    @BindView(R.id.cv_date)
    CalendarView calendar;
    @BindView(R.id.tv_month)
    TextView tv_month;
    /**
     * Rebuilt on each init call and used only to format the month heading.
     */
    private SimpleDateFormat formatter;
    private Date curDate;
    /**
     * The month on display; created in initView and changed in place by the month buttons.
     */
    private Calendar cal;
    /**
     * The tapped day as year-month-day text, passed on as the detail screen's date label.
     */
    private String strDate;
    private String from_id;
    private String uu_id;
    private String conversation_type;

    public static void startthis(Context mContext, String from_id, String uu_id, String type) {
        Intent intent = new Intent(mContext, SearchChatDateActivity.class);
        intent.putExtra("from_id", from_id);
        intent.putExtra("uu_id", uu_id);
        intent.putExtra("conversation_type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_chat_date);
        from_id = getIntent().getStringExtra("from_id");
        uu_id = getIntent().getStringExtra("uu_id");
        conversation_type = getIntent().getStringExtra("conversation_type");
        // initView must run first because init reads cal, which initView creates.
        initView();
        init();
    }

    private void initView() {
        cal = Calendar.getInstance();
        calendar.setOnDrawDays(new CalendarView.OnDrawDays() {
            @Override
            public boolean drawDay(Day day, Canvas canvas, Context context, Paint eventP) {
                return false;
            }

            @Override
            public void drawDayAbove(Day day, Canvas canvas, Context context, Paint eventP) {

            }

        });
        calendar.setOnSelectChangeListener((view, date) -> {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.MONTH counts from 0, hence the +1: March gives 2, written as 3. Numbers are
            // not zero-padded, so day 5 is written "5", not "05".
            strDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            // The day's range runs from 00:00:01 to 23:59:59 of the selected date, in the format
            // given to date2TimeStamp below.
            String endTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + "23:59:59";
            String startTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + "00:00:01";
            long endT = DateUtils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm:ss");
            long startT = DateUtils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm:ss");
            // The end time is passed before the start time, matching the order of the parameters
            // in startthis.
            SearchChatDateDetailActivity.startthis(getActivity(), strDate, from_id, uu_id, conversation_type, endT, startT);
        });
    }

    @OnClick({R.id.iv_pre, R.id.iv_next})
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_pre:
                // 设置月份
                cal.add(Calendar.MONTH, -1);
                // The heading is refreshed from cal before the calendar view is given the changed
                // month.
                init();
                calendar.setCalendar(cal);
                break;
            case R.id.iv_next:
                cal.add(Calendar.MONTH, 1);
                init();
                calendar.setCalendar(cal);
                break;
        }
    }

    private void init() {
        // Renders the heading as four-digit year then two-digit month with the Chinese year and
        // month characters, such as 03 for March.
        formatter = new SimpleDateFormat("yyyy年MM月");
        curDate = cal.getTime();
        String str = formatter.format(curDate);
        tv_month.setText(str);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("查看聊天记录");
        return super.showTitleBar();
    }
}
