package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.vo.Day;

import java.util.Calendar;
import java.util.Date;

/**
 * 月历
 * <p>
 * One month as six weeks starting on Sunday, under a row of weekday names; the cells before and
 * after the month show the neighbouring months' days in grey. Today is marked with a
 * theme-coloured circle and the day tapped last with a ring. Tapping a day reports its date (at
 * midnight, local time) to the OnSelectChangeListener. The month shown is today's until
 * setCalendar changes it.
 * <p>
 * OnDrawDays lets a screen draw into the cells: for each day, drawDay is called first and may
 * return true to replace the default drawing, then drawDayAbove draws over it. For both the canvas
 * is translated and clipped to the day's cell, so (0, 0) is the cell's top-left corner and
 * canvas.getClipBounds() gives its size.
 */
public class CalendarView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int ROWS = 6;

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int WEEK_COLOR = Color.parseColor("#999999");
    private static final int OTHER_MONTH_COLOR = Color.parseColor("#CCCCCC");

    public interface OnDrawDays {
        /**
         * @return true when the day has been drawn and the default drawing must be skipped
         */
        boolean drawDay(Day day, Canvas canvas, Context context, Paint eventP);

        void drawDayAbove(Day day, Canvas canvas, Context context, Paint eventP);
    }

    public interface OnSelectChangeListener {
        void selectChange(CalendarView calendarView, Date date);
    }

    private OnDrawDays onDrawDays;
    private OnSelectChangeListener onSelectChangeListener;

    /**
     * First day of the month shown.
     */
    private final Calendar month = Calendar.getInstance();

    /**
     * The day tapped last, null before any tap.
     */
    private Calendar selected;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float weekHeight;
    private final float cellHeight;

    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        weekHeight = 40 * density;
        cellHeight = 48 * density;
        textPaint.setTextSize(15 * scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(13 * scaledDensity);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setColor(WEEK_COLOR);
        toFirstDay(month);
    }

    public void setOnDrawDays(OnDrawDays onDrawDays) {
        this.onDrawDays = onDrawDays;
        invalidate();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Shows the month the calendar falls in. The calendar is copied, not kept.
     */
    public void setCalendar(Calendar calendar) {
        month.setTimeInMillis(calendar.getTimeInMillis());
        toFirstDay(month);
        invalidate();
    }

    private static void toFirstDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekHeight + ROWS * cellHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    /**
     * Column of the first day of the month, 0 for Sunday.
     */
    private int firstColumn() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * The date in cell index of the grid (0 is the top-left cell); cells before the first and
     * after the last day of the month hold the neighbouring months' days.
     */
    private Calendar dateAt(int index) {
        Calendar date = (Calendar) month.clone();
        date.add(Calendar.DAY_OF_MONTH, index - firstColumn());
        return date;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = cellWidth();
        float left = getPaddingLeft();
        float top = getPaddingTop();

        Paint.FontMetrics weekMetrics = weekPaint.getFontMetrics();
        float weekBaseline = top + weekHeight / 2f - (weekMetrics.ascent + weekMetrics.descent) / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], left + cellWidth * i + cellWidth / 2f, weekBaseline, weekPaint);
        }

        Calendar today = Calendar.getInstance();
        int themeColor = Color.parseColor(ThemeColor.chat_3d76f6);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(cellWidth, cellHeight) / 2f - 4 * density;

        for (int index = 0; index < ROWS * 7; index++) {
            Calendar date = dateAt(index);
            int type;
            if (date.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                type = Day.TYPE_THIS_MONTH;
            } else if (date.before(month)) {
                type = Day.TYPE_LAST_MONTH;
            } else {
                type = Day.TYPE_NEXT_MONTH;
            }
            Day day = new Day(date.getTime(), type);
            day.setToday(sameDay(date, today));
            day.setSelected(selected != null && sameDay(date, selected));

            float cellLeft = left + (index % 7) * cellWidth;
            float cellTop = top + weekHeight + (index / 7) * cellHeight;
            canvas.save();
            canvas.translate(cellLeft, cellTop);
            canvas.clipRect(0, 0, cellWidth, cellHeight);
            boolean drawn = onDrawDays != null && onDrawDays.drawDay(day, canvas, getContext(), eventPaint);
            if (!drawn) {
                if (day.isToday()) {
                    circlePaint.setStyle(Paint.Style.FILL);
                    circlePaint.setColor(themeColor);
                    canvas.drawCircle(cellWidth / 2f, cellHeight / 2f, radius, circlePaint);
                    textPaint.setColor(Color.WHITE);
                } else {
                    if (day.isSelected()) {
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setStrokeWidth(density);
                        circlePaint.setColor(themeColor);
                        canvas.drawCircle(cellWidth / 2f, cellHeight / 2f, radius, circlePaint);
                    }
                    textPaint.setColor(type == Day.TYPE_THIS_MONTH ? TEXT_COLOR : OTHER_MONTH_COLOR);
                }
                float baseline = cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), cellWidth / 2f, baseline, textPaint);
            }
            if (onDrawDays != null)
                onDrawDays.drawDayAbove(day, canvas, getContext(), eventPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int index = cellAt(event.getX(), event.getY());
                // Only a tap that starts and ends in the same cell selects its day.
                if (index >= 0 && index == cellAt(downX, downY)) {
                    performClick();
                    selected = dateAt(index);
                    invalidate();
                    if (onSelectChangeListener != null)
                        onSelectChangeListener.selectChange(this, selected.getTime());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Grid cell under the point, or -1 outside the grid.
     */
    private int cellAt(float x, float y) {
        float cellWidth = cellWidth();
        float gridTop = getPaddingTop() + weekHeight;
        if (cellWidth <= 0 || y < gridTop || x < getPaddingLeft())
            return -1;
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - gridTop) / cellHeight);
        if (column > 6 || row >= ROWS)
            return -1;
        return row * 7 + column;
    }

}
