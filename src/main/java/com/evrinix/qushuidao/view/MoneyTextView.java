/*
 * Text view that shows an amount as a yuan sign followed by the value with exactly two decimals,
 * e.g. setMoney("5") gives "￥5.00" and "3.456" gives "￥3.46".
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyTextView extends AppCompatTextView {

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoney(String money) {
        // Non-numeric input makes the BigDecimal constructor throw NumberFormatException before
        // setText runs, so the old text stays.
        BigDecimal b = new BigDecimal(money);
        setText("￥"+decimalFormat.format(b));
    }
}
