package com.evrinix.qushuidao.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 金额输入过滤器
 * <p>
 * Keeps an amount field a valid amount while typing: digits and at most one decimal point, no
 * more than two decimals, no leading zeros ("05" stays "0"), a point typed first becomes "0.", and
 * the value never goes above the ceiling.
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Ceiling of the no-argument form: no practical limit, the server checks the amount.
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    private static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";

    private final BigDecimal maxValue;

    public CashierInputFilter() {
        this(MAX_VALUE);
    }

    /**
     * @param maxValue the largest amount that can be typed, for example 20000
     */
    public CashierInputFilter(int maxValue) {
        this.maxValue = new BigDecimal(maxValue);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        // Deletions always pass.
        if (sourceText.isEmpty())
            return null;
        StringBuilder inserted = new StringBuilder();
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.')
                inserted.append(c);
        }
        String destText = dest.toString();
        String result = destText.substring(0, dstart) + inserted + destText.substring(dend);

        if (result.isEmpty())
            return "";
        // A point typed into an empty field becomes "0.".
        if (result.equals(POINTER))
            return "0.";
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex != result.lastIndexOf(POINTER))
            return "";
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH)
            return "";
        if (pointIndex == 0)
            return "";
        // "0" may only be followed by the point.
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.')
            return "";
        if (new BigDecimal(result.endsWith(POINTER) ? result + "0" : result).compareTo(maxValue) > 0)
            return "";
        return inserted.length() == sourceText.length() ? null : inserted.toString();
    }
}
