/*
 * Connects the one-to-one chat screen's views to its activity: the message list, input box, voice
 * and emoji panels, emoji pager with page dots, and refresh layout. Clicks on ten views, four of
 * which are also fields, go to the activity's single onClick. The one-argument constructor
 * searches the window's decor view. Each clickable view is kept privately so unbind can detach its
 * listener. unbind nulls the activity's fields and the kept views, and throws if it is called a
 * second time.
 */
package com.evrinix.qushuidao.ac.single;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.PageNumberPointView;

public class ChatSingleMessageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, and a null value signals that the bindings
     * are gone.
     */
    private ChatSingleMessageActivity target;

    /**
     * Clickable views kept only for unbind. The input box, more, send and now-message views are
     * also activity fields; the remaining six exist only as click sources.
     */
    private View etChatMessageView;
    private View ivChatMoreView;
    private View tvChatSendView;
    private View tvNowMessageView;
    private View ivChatVoiceView;
    private View ivChatEmoView;
    private View llTalkingPhoneView;
    private View llTalkingCameraView;
    private View ivDeletedEmojiView;
    private View llRedPacketView;

    public ChatSingleMessageActivity_ViewBinding(ChatSingleMessageActivity target) {
        // Searches the activity's entire window, so the ids may sit anywhere in its layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChatSingleMessageActivity_ViewBinding(final ChatSingleMessageActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is missing or the view is not a
        // RecyclerView; binding therefore fails at creation and not on first use.
        target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
        // The input box takes a click handler as well as a field, so taps on the text area also
        // reach onClick, where the id tells them apart.
        view = Utils.findRequiredView(source, R.id.et_chat_message, "field 'et_chat_message' and method 'onClick'");
        target.et_chat_message = Utils.castView(view, R.id.et_chat_message, "field 'et_chat_message'", EditText.class);
        etChatMessageView = view;
        // The debouncing listener ignores a click that comes before the last one is handled, so
        // rapid repeat taps on any of the ten views yield one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the input box: look up as View, cast for the field, keep the reference,
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_chat_more, "field 'iv_chat_more' and method 'onClick'");
        target.iv_chat_more = Utils.castView(view, R.id.iv_chat_more, "field 'iv_chat_more'", ImageView.class);
        ivChatMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_send, "field 'tv_chat_send' and method 'onClick'");
        target.tv_chat_send = Utils.castView(view, R.id.tv_chat_send, "field 'tv_chat_send'", TextView.class);
        tvChatSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The panel containers and their inner widgets are bound for field access only; they get
        // no click handler here.
        target.ll_more_content = Utils.findRequiredViewAsType(source, R.id.ll_more_content, "field 'll_more_content'", LinearLayout.class);
        target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
        target.rl_no_voice = Utils.findRequiredViewAsType(source, R.id.rl_no_voice, "field 'rl_no_voice'", RelativeLayout.class);
        target.tv_voice_status = Utils.findRequiredViewAsType(source, R.id.tv_voice_status, "field 'tv_voice_status'", TextView.class);
        target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        target.rl_emoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rl_emoji'", RelativeLayout.class);
        target.viewpager_emoji = Utils.findRequiredViewAsType(source, R.id.viewpager_emoji, "field 'viewpager_emoji'", ViewPager.class);
        // Custom page-dot view; the cast requires the layout to use this exact class at this id.
        target.page_number_point = Utils.findRequiredViewAsType(source, R.id.page_number_point, "field 'page_number_point'", PageNumberPointView.class);
        // The refresh layout wrapping the message list; bound as a field only, with no listener
        // set in this class.
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        // The last view that is both a field and a click target; after it come views that only
        // forward clicks.
        view = Utils.findRequiredView(source, R.id.tv_now_message, "field 'tv_now_message' and method 'onClick'");
        target.tv_now_message = Utils.castView(view, R.id.tv_now_message, "field 'tv_now_message'", TextView.class);
        tvNowMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, the views are not stored on the activity. Taps on voice, emoji, phone,
        // camera, emoji delete and red packet all funnel into the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_chat_voice, "method 'onClick'");
        ivChatVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat_emo, "method 'onClick'");
        ivChatEmoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_talking_phone, "method 'onClick'");
        llTalkingPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_talking_camera, "method 'onClick'");
        llTalkingCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_deleted_emoji, "method 'onClick'");
        ivDeletedEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The red-packet entry is the last click binding, and unbind releases it last.
        view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onClick'");
        llRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatSingleMessageActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor so the activity no longer holds the
        // views.
        target.rv_chat_list = null;
        target.et_chat_message = null;
        target.iv_chat_more = null;
        target.tv_chat_send = null;
        target.ll_more_content = null;
        target.rl_voice = null;
        target.rl_no_voice = null;
        target.tv_voice_status = null;
        target.iv_voice = null;
        target.rl_emoji = null;
        target.viewpager_emoji = null;
        target.page_number_point = null;
        target.smart_refresh_view = null;
        target.tv_now_message = null;

        // Detaching each listener drops the anonymous handler, which holds the activity, before
        // the reference itself is cleared.
        etChatMessageView.setOnClickListener(null);
        etChatMessageView = null;
        ivChatMoreView.setOnClickListener(null);
        ivChatMoreView = null;
        tvChatSendView.setOnClickListener(null);
        tvChatSendView = null;
        tvNowMessageView.setOnClickListener(null);
        tvNowMessageView = null;
        ivChatVoiceView.setOnClickListener(null);
        ivChatVoiceView = null;
        ivChatEmoView.setOnClickListener(null);
        ivChatEmoView = null;
        llTalkingPhoneView.setOnClickListener(null);
        llTalkingPhoneView = null;
        llTalkingCameraView.setOnClickListener(null);
        llTalkingCameraView = null;
        ivDeletedEmojiView.setOnClickListener(null);
        ivDeletedEmojiView = null;
        llRedPacketView.setOnClickListener(null);
        llRedPacketView = null;
    }
}
