/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields by view ID and clears them again
 * on unbind.
 */
package com.evrinix.qushuidao.ac.chat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class SearchChatDateDetailActivity_ViewBinding implements Unbinder {
  private SearchChatDateDetailActivity target;

  @UiThread
  public SearchChatDateDetailActivity_ViewBinding(SearchChatDateDetailActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, so the bound
    // views must already be in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatDateDetailActivity_ViewBinding(SearchChatDateDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view has another type, naming the
    // quoted field in the error.
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchChatDateDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_chat_list = null;
    target.smart_refresh_view = null;
  }
}
