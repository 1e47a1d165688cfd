package com.evrinix.qushuidao.utils;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;

/**
 * 聊天文字中的链接
 * <p>
 * Turns the web addresses in a chat message into clickable spans. A tap on one goes to the single
 * listener registered with setOnClickListener (the chat adapter that is showing). A long press on
 * a message also ends with the finger lifting over the link, so the adapters raise the long-click
 * flag first and the span then swallows that one tap.
 */
public class TextViewUtils {

    private static OnClickListener onClickListener;

    private static boolean isLongClick = false;

    public interface OnClickListener {
        void onClick(String url);
    }

    /**
     * Replaces the listener; there is only one at a time.
     */
    public static void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Marks that the current touch turned into a long press, so the link under the finger is not
     * opened when it lifts.
     */
    public static void setIsLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    /**
     * The text with every web address in it made clickable; null gives an empty text.
     */
    public static CharSequence identifyUrl(String text) {
        if (text == null)
            return "";
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (isLongClick) {
                        isLongClick = false;
                        return;
                    }
                    if (onClickListener != null)
                        onClickListener.onClick(url);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
