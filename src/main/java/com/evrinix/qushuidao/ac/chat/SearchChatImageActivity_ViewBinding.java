/*
 * Binds SearchChatImageActivity's grid, empty-state layout, icon and text fields by view ID, and
 * nulls them all on unbind.
 */
package com.evrinix.qushuidao.ac.chat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class SearchChatImageActivity_ViewBinding implements Unbinder {
  private SearchChatImageActivity target;

  @UiThread
  public SearchChatImageActivity_ViewBinding(SearchChatImageActivity target) {
    // Defaults the source to the window's decor view, so lookups only find views already added to
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatImageActivity_ViewBinding(SearchChatImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent from source or the view has a different
    // type; the quoted field name goes into that error message.
    target.rv_search_chat_image = Utils.findRequiredViewAsType(source, R.id.rv_search_chat_image, "field 'rv_search_chat_image'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchChatImageActivity target = this.target;
    // Only the first unbind succeeds: target is cleared here, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search_chat_image = null;
    target.ll_no_data = null;
    target.iv_no_image = null;
    target.tv_no_data = null;
  }
}
