/*
 * Finds the record list, empty view and refresh layout by id and stores them in
 * CollectRecordActivity's package-visible fields. unbind nulls the same fields. It can run only
 * once, because it clears its target reference first and throws on a repeat call.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public class CollectRecordActivity_ViewBinding implements Unbinder {
  private CollectRecordActivity target;

  public CollectRecordActivity_ViewBinding(CollectRecordActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectRecordActivity_ViewBinding(CollectRecordActivity target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.emptyView = null;
    target.smart_refresh_view = null;
  }
}
