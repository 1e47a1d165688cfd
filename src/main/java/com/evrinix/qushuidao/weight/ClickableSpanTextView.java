package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evrinix.qushuidao.utils.TextViewUtils;

/**
 * Chat bubble text whose ClickableSpans (the links from TextViewUtils) react to taps without
 * LinkMovementMethod. LinkMovementMethod would take over every touch on the bubble, so the
 * bubble's own click and long-press menu would stop working; here the touch goes to the normal
 * TextView handling and, when the finger lifts over a span, the span is clicked as well.
 */
public class ClickableSpanTextView extends AppCompatTextView {

    public ClickableSpanTextView(Context context) {
        super(context);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch: a long press of an earlier touch no longer counts.
            TextViewUtils.setIsLongClick(false);
        }
        boolean handled = super.onTouchEvent(event);
        ClickableSpan span = getSpanAt(event);
        if (span != null && action == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        return handled || span != null;
    }

    /**
     * The clickable span under the touch point, or null.
     */
    private ClickableSpan getSpanAt(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null)
            return null;
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Outside the text of that line there is no span, even where the offset would clamp to it.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line))
            return null;
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
