/*
 * Shows an agreement dialog that cannot be cancelled, with body text from the constructor and a
 * footer line that links to two in-app pages. onCreate turns off both outside-touch and back-key
 * cancellation. The dialog therefore closes only through tv_ok, which calls onExit, or tv_back,
 * which calls onEnter, each followed by dismiss. The footer string is split into two MyClickSpan
 * regions that open HtmlActivity with values read from the cached AllConfigVo.
 */
package com.evrinix.qushuidao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.config.AllConfigVo;

public class ProtocolDialog extends Dialog {
    private Context context;
    private String content;
    public ProtocolDialog(Context context,String content) {
        super(context, R.style.MyDialog);
        this.content=content;
    }

    private TextView tv_content;
    private TextView tv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    public OnOutClick onOutClick;

    public void setOnOutClick(OnOutClick onOutClick) {
        this.onOutClick = onOutClick;
    }

    public interface OnOutClick{
        void onEnter();
        void onExit();
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_back = findViewById(R.id.tv_back);
        // ScrollingMovementMethod lets long body text scroll inside the TextView itself.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Both gradient stops use the same theme colour, which gives tv_back a solid fill. The
        // cast on the next line requires the background of tv_back to be a GradientDrawable.
        int[] colors = new int[] { Color.parseColor(ThemeColor.chat_3d76f6),Color.parseColor(ThemeColor.chat_3d76f6)};//分别为开始颜色，结束颜色
        ChangeColorUtils.setColors((GradientDrawable) tv_back.getBackground(), colors);
        // A null or empty content leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }

        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            if (onOutClick!=null){
                onOutClick.onExit();
            }
            dismiss();
        });

        //用户服务协议和隐私政策
        TextView tv_look = findViewById(R.id.tv_look);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String aggree = getContext().getString(R.string.protocol);
        SpannableString spannableString = new SpannableString(aggree);
        // The link ranges depend on the last occurrence of character code 21644 in the protocol
        // string. Span 0 covers the six characters before it, and span 1 covers everything after
        // it. For example, with that character at index 20 of a 30-char string, span 0 is [14,20)
        // and span 1 is [21,30). The string must contain the character at index 6 or later for
        // these ranges to be valid.
        int i = aggree.lastIndexOf(21644);
        spannableString.setSpan(new MyClickSpan(0), i - 6, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new MyClickSpan(1), i + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_look.setText(spannableStringBuilder.append(spannableString));
        // LinkMovementMethod routes taps to the ClickableSpans. Without it the spans are only
        // drawn and do not respond.
        tv_look.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_back).setOnClickListener(view -> {
            if (onOutClick!=null){
                onOutClick.onEnter();
            }
            dismiss();
        });
    }

    /**
     * The config is read from the cache once, when each span is built, so later cache changes are
     * not seen. If the config is null, a click does nothing.
     */
    private class MyClickSpan extends ClickableSpan {
        private int pos = 0;
        private AllConfigVo configVo;

        public MyClickSpan(int pos) {
            configVo = ACacheHelper.getAllConfig(getContext());
            this.pos = pos;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(getContext(), R.color.chat_3d76f6)); // 需要注意，每次调用这个方法，都是使用一个画笔对象来设置文字的属性
            ds.setUnderlineText(true);// 画文本的下划线
        }

        @Override
        public void onClick(View widget) {
            // Span 0 passes the user-agreement value to HtmlActivity, and every other position
            // passes the privacy-policy value.
            if (pos == 0) {
                if (configVo != null) {
                    HtmlActivity.startthis(getContext(), "《用户服务协议》", configVo.getUser_agreement());
                }
            } else {
                if (configVo != null) {
                    HtmlActivity.startthis(getContext(), "《隐私政策》", configVo.getPrivacy_policy());
                }
            }
        }
    }
}
