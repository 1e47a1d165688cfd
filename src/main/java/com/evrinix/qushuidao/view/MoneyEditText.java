/*
 * Edit text for money amounts. The constructor reads an optional limit attribute, styles the field
 * for decimal number input and installs a CashierInputFilter built from that limit; setMoney
 * writes a value already formatted to two decimals.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.CashierInputFilter;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Description : 自定义金额输入框，其中包含金额输入过滤器
 */
public class MoneyEditText extends AppCompatEditText {

    private int limit = 20000; //默认上限
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//显示格式

    public MoneyEditText(Context context){
        this(context,null);
    }

    public MoneyEditText(Context context, AttributeSet attrs){
        this(context,attrs, R.attr.editTextStyle);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        TypedArray array = getContext().obtainStyledAttributes(attrs,R.styleable.MoneyEditText);
        // Without the limit attribute, 20000 stays.
        limit = array.getInt(R.styleable.MoneyEditText_limit, limit);
        array.recycle();

        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        //设置输入格式为小数格式
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setHintTextColor(ContextCompat.getColor(getContext(),R.color.chat_ffcccccc));
        setTextColor(Color.parseColor(ThemeColor.default_333333));
        // A limit of 0 from XML selects the filter's no-argument constructor; any other value,
        // including the default 20000, is passed on as the limit.
        if(limit == 0){
            setFilters(new InputFilter[]{new CashierInputFilter()});
        }else {
            setFilters(new InputFilter[]{new CashierInputFilter(limit)});
        }
        setCursorVisible(true);//光标显示
    }

    public void setMoney(String money) {
        // Throws NumberFormatException for text that is not a plain number; DecimalFormat rounds
        // half-even, so "12.5" shows as "12.50" and "12.345" as "12.34".
        BigDecimal b = new BigDecimal(money);
        // setText still runs through the installed filters; the caret then goes after the last
        // character so further typing appends.
        setText(decimalFormat.format(b));
        setSelection(getText().length());
    }
}
