/*
 * Binds MyGroupMessageActivity's search box, list, refresh layout and empty-state views from a
 * root view into the activity's fields. None of them gets a listener here; the activity sets its
 * own. unbind sets each of these fields back to null and may be called only once, so code that
 * runs after it must check them for null.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class MyGroupMessageActivity_ViewBinding implements Unbinder {
  private MyGroupMessageActivity target;

  public MyGroupMessageActivity_ViewBinding(MyGroupMessageActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupMessageActivity_ViewBinding(MyGroupMessageActivity target, View source) {
    this.target = target;

    target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
    target.rv_group_message_list = Utils.findRequiredViewAsType(source, R.id.rv_group_message_list, "field 'rv_group_message_list'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyGroupMessageActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_message = null;
    target.rv_group_message_list = null;
    target.smart_refresh_view = null;
    target.ll_no_date = null;
    target.tv_no_data = null;
    target.iv_no_image = null;
  }
}
