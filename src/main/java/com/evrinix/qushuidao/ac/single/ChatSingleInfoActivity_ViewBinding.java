/*
 * Connects the single-chat info screen's widgets to fields on its activity and sends clicks on
 * five views to the activity's one onClick method. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. Clickable views are
 * also kept in private fields, because unbind later needs them to detach the listeners. unbind
 * clears everything and may run only once.
 */
package com.evrinix.qushuidao.ac.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public class ChatSingleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, and the null also marks the
   * bindings as cleared.
   */
  private ChatSingleInfoActivity target;

  /**
   * These references exist only so unbind can remove listeners. tv_regularly_cleaned is both a
   * field and a click target; the other four are click targets only.
   */
  private View tvRegularlyCleanedView;
  private View llSingleChatComplaintsView;
  private View llClearSingleMessageView;
  private View tvSearchChatContentView;
  private View ivAddGroupView;

  public ChatSingleInfoActivity_ViewBinding(ChatSingleInfoActivity target) {
    // Uses the activity's whole window as the search root, so any id anywhere in its layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSingleInfoActivity_ViewBinding(final ChatSingleInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type, so the layout and the activity must agree.
    target.iv_friend_head = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'iv_friend_head'", ImageView.class);
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.switch_button_message_disturb = Utils.findRequiredViewAsType(source, R.id.switch_button_message_disturb, "field 'switch_button_message_disturb'", SwitchButton.class);
    target.switch_button_message_top = Utils.findRequiredViewAsType(source, R.id.switch_button_message_top, "field 'switch_button_message_top'", SwitchButton.class);
    // The view is found once as a plain View, then cast for the field, and the same instance takes
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_regularly_cleaned, "field 'tv_regularly_cleaned' and method 'onClick'");
    target.tv_regularly_cleaned = Utils.castView(view, R.id.tv_regularly_cleaned, "field 'tv_regularly_cleaned'", TextView.class);
    tvRegularlyCleanedView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once. onClick gets the tapped view and must tell the
    // sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_single_chat_complaints, "method 'onClick'");
    llSingleChatComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_single_message, "method 'onClick'");
    llClearSingleMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_chat_content, "method 'onClick'");
    tvSearchChatContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_group, "method 'onClick'");
    ivAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSingleInfoActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from touching the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_friend_head = null;
    target.tv_friend_name = null;
    target.switch_button_message_disturb = null;
    target.switch_button_message_top = null;
    target.tv_regularly_cleaned = null;

    // Clearing each listener drops the anonymous handler that holds the activity, so these views
    // stop keeping it reachable.
    tvRegularlyCleanedView.setOnClickListener(null);
    tvRegularlyCleanedView = null;
    llSingleChatComplaintsView.setOnClickListener(null);
    llSingleChatComplaintsView = null;
    llClearSingleMessageView.setOnClickListener(null);
    llClearSingleMessageView = null;
    tvSearchChatContentView.setOnClickListener(null);
    tvSearchChatContentView = null;
    ivAddGroupView.setOnClickListener(null);
    ivAddGroupView = null;
  }
}
