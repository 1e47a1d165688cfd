/*
 * Binds the group chat activity's views, found from a root view, into its fields and wires up
 * click handling. The constructor looks up each required view by resource id and casts it to the
 * field's type. For each clickable view it keeps a private reference and attaches a debouncing
 * listener that forwards to target.onClick. unbind reverses all of this by clearing the target's
 * fields, detaching every listener and dropping the references. It must follow construction
 * exactly once, and a second call throws.
 */
package com.evrinix.qushuidao.ac.group;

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
import com.evrinix.qushuidao.view.MarqueeTextView;
import com.evrinix.qushuidao.weight.PageNumberPointView;

public class ChatGroupMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; null marks the bindings as already cleared and is what
   * the guard in unbind checks.
   */
  private ChatGroupMessageActivity target;

  /**
   * The twelve View fields below exist only so unbind can remove the click listeners; several of
   * them belong to views that have no field on the activity.
   */
  private View etChatMessageView;

  private View ivChatMoreView;

  private View tvChatSendView;

  private View llGroupNoticeView;

  private View tvNowMessageView;

  private View ivChatVoiceView;

  private View ivChatEmoView;

  private View llTalkingPhoneView;

  private View llTalkingCameraView;

  private View ivDeletedEmojiView;

  private View llRedPacketView;

  private View llExclusiveRedView;

  /**
   * Searches from the activity window's decor view, so the activity's layout must already be set
   * when this runs or the required lookups fail.
   */
  public ChatGroupMessageActivity_ViewBinding(ChatGroupMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each quoted description is the text ButterKnife uses in its error when a required id is
   * missing or the view has the wrong type, so a layout change surfaces here at bind time.
   */
  public ChatGroupMessageActivity_ViewBinding(final ChatGroupMessageActivity target, View source) {
    this.target = target;

    View view;
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once, cast for the field,
    // remembered for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.et_chat_message, "field 'et_chat_message' and method 'onClick'");
    target.et_chat_message = Utils.castView(view, R.id.et_chat_message, "field 'et_chat_message'", EditText.class);
    etChatMessageView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onClick, so the activity must tell the
        // views apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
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
    // These views are bound to fields only and get no listener, so no reference is kept for
    // unbind.
    target.ll_more_content = Utils.findRequiredViewAsType(source, R.id.ll_more_content, "field 'll_more_content'", LinearLayout.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.rl_no_voice = Utils.findRequiredViewAsType(source, R.id.rl_no_voice, "field 'rl_no_voice'", RelativeLayout.class);
    target.tv_voice_status = Utils.findRequiredViewAsType(source, R.id.tv_voice_status, "field 'tv_voice_status'", TextView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.rl_emoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rl_emoji'", RelativeLayout.class);
    target.viewpager_emoji = Utils.findRequiredViewAsType(source, R.id.viewpager_emoji, "field 'viewpager_emoji'", ViewPager.class);
    target.page_number_point = Utils.findRequiredViewAsType(source, R.id.page_number_point, "field 'page_number_point'", PageNumberPointView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.tv_group_notice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tv_group_notice'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_notice, "field 'll_group_notice' and method 'onClick'");
    target.ll_group_notice = Utils.castView(view, R.id.ll_group_notice, "field 'll_group_notice'", LinearLayout.class);
    llGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_message, "field 'tv_now_message' and method 'onClick'");
    target.tv_now_message = Utils.castView(view, R.id.tv_now_message, "field 'tv_now_message'", TextView.class);
    tvNowMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only bindings: the view is not stored on the activity, and the local reference exists
    // only so unbind can detach the listener.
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
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onClick'");
    llRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exclusive_red, "method 'onClick'");
    llExclusiveRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupMessageActivity target = this.target;
    // this.target is cleared before anything else, so a repeated unbind hits this check instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity must not use these fields until it binds again.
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
    target.tv_group_notice = null;
    target.ll_group_notice = null;
    target.tv_now_message = null;

    // The listeners capture target, so they are removed before the references are dropped; this
    // way the views no longer reach the activity.
    etChatMessageView.setOnClickListener(null);
    etChatMessageView = null;
    ivChatMoreView.setOnClickListener(null);
    ivChatMoreView = null;
    tvChatSendView.setOnClickListener(null);
    tvChatSendView = null;
    llGroupNoticeView.setOnClickListener(null);
    llGroupNoticeView = null;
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
    llExclusiveRedView.setOnClickListener(null);
    llExclusiveRedView = null;
  }
}
