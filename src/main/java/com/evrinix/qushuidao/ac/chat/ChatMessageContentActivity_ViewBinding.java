/*
 * Binds ChatMessageContentActivity's chat RecyclerView and SmartRefreshLayout fields to the views
 * with matching ids, and releases them again. The one-argument constructor looks the views up in
 * the window's decor view, so it must run after the activity has set its content view.
 */
package com.evrinix.qushuidao.ac.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class ChatMessageContentActivity_ViewBinding implements Unbinder {
  private ChatMessageContentActivity target;

  @UiThread
  public ChatMessageContentActivity_ViewBinding(ChatMessageContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMessageContentActivity_ViewBinding(ChatMessageContentActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view has another type.
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.rv_chat_list = null;
    target.smart_refresh_view = null;
  }
}
