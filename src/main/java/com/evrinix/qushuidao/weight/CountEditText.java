/*
 * Builds its two children in code: an EditText that fills the space above and a small
 * right-aligned counter below it, refreshed after every edit. The limit read from the attributes
 * is used both as an input filter on the field and as the number after the slash in the counter.
 * Because of this, the text can never grow past what the counter shows as the maximum.
 */
package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带字数统计的输入框
 * <p>
 * A multi-line input with a "12/200" counter under it at the right. The limit and the hint come
 * from the standard android:maxLength and android:hint attributes of the layout element; without
 * maxLength the limit is 200.
 */
public class CountEditText extends LinearLayout {

    private static final int DEFAULT_MAX_LENGTH = 200;

    private final EditText editText;
    private final TextView countView;
    private int maxLength = DEFAULT_MAX_LENGTH;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        CharSequence hint = null;
        if (attrs != null) {
            // Indexes 0 and 1 follow the order of this array, and the TypedArray is recycled right
            // after it is read.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.hint, android.R.attr.maxLength});
            hint = array.getText(0);
            maxLength = array.getInt(1, DEFAULT_MAX_LENGTH);
            array.recycle();
        }

        // 12dp converted to pixels, for example 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setTextSize(14);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#999999"));
        editText.setPadding(padding, padding, padding, 0);
        editText.setHint(hint);
        // The filter also applies to setText, so content longer than maxLength is cut there too.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // A height of 0 with weight 1 lets the field take whatever height the counter leaves.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        countView = new TextView(context);
        countView.setTextSize(12);
        countView.setTextColor(Color.parseColor("#999999"));
        countView.setGravity(Gravity.END);
        countView.setPadding(padding, 0, padding, padding);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Shows the count before any typing, for example "0/200".
        updateCount();
    }

    private void updateCount() {
        countView.setText(editText.getText().length() + "/" + maxLength);
    }

    /**
     * Fills the field, cut to the limit, with the cursor at the end.
     */
    public void setContent(String content) {
        editText.setText(content);
        // Uses the length after filtering, because the length of the given content can lie past
        // the end of the cut text and would make setSelection throw.
        editText.setSelection(editText.getText().length());
    }

    /**
     * The text as typed, untrimmed.
     */
    public String getContent() {
        return editText.getText().toString();
    }
}
