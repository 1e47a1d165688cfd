package com.evrinix.qushuidao.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps digits out of a field, as in the real-name field: a typed or pasted "张3三" arrives as
 * "张三".
 */
public class NumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // null keeps the input as it is, with its spans.
        return changed ? sb.toString() : null;
    }
}
