/*
 * Phone number field that inserts dashes while the user types. The three-argument constructor caps
 * input at 15 characters and, from Lollipop on, hands formatting to the platform's
 * PhoneNumberFormattingTextWatcher for China. On older versions its own watcher checks the dash
 * layout on every change and calls phoneStyle to regroup the digits whenever that layout is off.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.evrinix.qushuidao.R;

/**
 * description:手机号输入框（格式化） 4-4-4
 */
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context) {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCursorVisible(true);//光标显示
        setBackgroundColor(Color.TRANSPARENT);
        // The 15-character cap counts dashes and spaces too, not only digits.
        InputFilter[] filters = {new InputFilter.LengthFilter(15)};
        setFilters(filters);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //格式化
            addTextChangedListener(new PhoneNumberFormattingTextWatcher("CN"));
        } else {
            //格式化
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Texts of four characters or fewer are left alone; from five on, a missing
                    // dash with more than four digits, or more than four characters after the last
                    // dash, forces a regroup.
                    if (PhoneEditText.this.getText().toString().length() > 4) {
                        int lastDashIndex = getText().toString().lastIndexOf("-");
                        String digits = PhoneEditText.this.getText().toString().trim().replace("-", "");
                        if (lastDashIndex == -1 && digits.length() > 4) {
                            phoneStyle();
                        } else if (lastDashIndex != -1) {
                            if (PhoneEditText.this.getText().toString().length() - lastDashIndex - 1 > 4) {
                                phoneStyle();
                            } else {
                                //判断分割符号是否正确
                                String text = getText().toString().trim();
                                // Otherwise the segments are checked: the digits need ceil(length
                                // / 4) of them, e.g. 11 digits need 3 and 8 digits need 2, and
                                // every segment after the first must hold four digits.
                                String[] split = text.split("-");
                                boolean needsRegroup = false;
                                //分段数与数字长度不符时重新格式化
                                if (digits.length() % 4 == 0) {
                                    if (digits.length() / 4 != split.length) {
                                        needsRegroup = true;
                                    }
                                } else {
                                    if (digits.length() / 4 + 1 != split.length) {
                                        needsRegroup = true;
                                    }
                                }
                                for (int n = 0; n < split.length; n++) {
                                    if (n != 0) {
                                        if (split[n].length() < 4) {
                                            needsRegroup = true;
                                        }
                                    }
                                }
                                // phoneStyle's setText calls this watcher again, but its output
                                // passes every check above, so the nested call makes no further
                                // change.
                                if (needsRegroup) {
                                    phoneStyle();
                                }
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Puts the leftover digits (length mod 4) in a short first group and the rest in groups of
     * four: "12345678901" becomes "123-4567-8901", and 8 digits become "1234-5678".
     */
    private void phoneStyle() {
        String digits = getText().toString().trim().replace("-", "");
        StringBuilder s = new StringBuilder();

        int groupCount = digits.length() / 4;
        int groupStart = 0;
        int groupEnd = digits.length() % 4;
        for (int j = 0; j < groupCount; j++) {
            if(groupEnd != 0){
                s.append(digits.substring(groupStart, groupEnd)).append("-");
            }
            groupStart = groupEnd;
            groupEnd = groupEnd + 4;
        }
        s.append(digits.substring(groupStart));
        // Replaces the whole text, so the caret is moved to the end afterwards.
        setText(s.toString());
        setSelection(getText().length());
    }

}
