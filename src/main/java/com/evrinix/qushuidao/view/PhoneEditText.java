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

    /**
     * This constructor skips the length cap and formatting; only the attribute-taking constructors
     * set them.
     */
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
        // 15 characters counts separators as well as digits.
        InputFilter[] filters = {new InputFilter.LengthFilter(15)};
        setFilters(filters);

        // The watcher constructor that takes a country code exists from API 21, so older devices
        // use the hand-written grouping below.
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
                    // Text of 4 characters or fewer is left as typed.
                    if (PhoneEditText.this.getText().toString().length() > 4) {
                        int strindex = getText().toString().lastIndexOf("-");//有-的位置
                        String isbm = PhoneEditText.this.getText().toString().trim().replace("-", "");
                        // Digits but no dash yet, and more than 4 digits: group them for the first
                        // time.
                        if (strindex == -1 && isbm.length() > 4) {
                            phoneStyle();
                        } else if (strindex != -1) {
                            // More than 4 characters after the last dash means a new group is due.
                            if (PhoneEditText.this.getText().toString().length() - strindex - 1 > 4) {
                                phoneStyle();
                            } else {
                                //判断分割符号是否正确
                                String isbm1 = getText().toString().trim();
                                String[] split = isbm1.split("-");
                                boolean blis = false;
                                //分段数与数字长度不符时重新格式化
                                if (isbm.length() % 4 == 0) {
                                    if (isbm.length() / 4 != split.length) {
                                        blis = true;
                                    }
                                } else {
                                    if (isbm.length() / 4 + 1 != split.length) {
                                        blis = true;
                                    }
                                }
                                // Only the first group may be short; every later group must hold 4
                                // digits.
                                for (int n = 0; n < split.length; n++) {
                                    if (n != 0) {
                                        if (split[n].length() < 4) {
                                            blis = true;
                                        }
                                    }
                                }
                                if (blis) {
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
     * Strips dashes and regroups from the right, so the first group takes the remainder:
     * "1234567890" becomes "12-3456-7890" and "12345678" becomes "1234-5678".
     */
    private void phoneStyle() {
        String strinf = getText().toString().trim().replace("-", "");
        StringBuilder s = new StringBuilder();

        int intdhf = strinf.length() / 4;//-个数
        int inttStar = 0;
        int intoff = strinf.length() % 4;
        for (int j = 0; j < intdhf; j++) {
            if(intoff != 0){
                s.append(strinf.substring(inttStar, intoff)).append("-");
            }
            inttStar = intoff;
            intoff = intoff + 4;
        }
        s.append(strinf.substring(inttStar));
        // setText runs onTextChanged again; text already in this shape passes every check, so it
        // is not reformatted again.
        setText(s.toString());
        // Keeps the cursor at the end after the dashes move.
        setSelection(getText().length());
    }

}
