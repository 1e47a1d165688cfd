package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One day cell of the month grid of CalendarView, handed to CalendarView.OnDrawDays so a screen
 * can draw extra marks on it. type tells whether the day belongs to the month on display or to
 * the previous or next month shown at the edges of the grid.
 */
public class Day implements Serializable {

    public static final int TYPE_LAST_MONTH = 0;
    public static final int TYPE_THIS_MONTH = 1;
    public static final int TYPE_NEXT_MONTH = 2;

    private Date date;
    private int type;
    private boolean today;
    private boolean selected;

    public Day() {
    }

    public Day(Date date, int type) {
        this.date = date;
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
