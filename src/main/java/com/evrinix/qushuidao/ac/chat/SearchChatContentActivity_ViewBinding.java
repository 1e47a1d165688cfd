/*
 * Binds SearchChatContentActivity's views to its fields and routes clicks on the member, image and
 * date entries to the activity's onClick. Each view that gets a listener is also kept in its own
 * field so that unbind can detach the listener later. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind nulls the activity's
 * fields, removes the three listeners and may run only once; a second call throws
 * IllegalStateException. Clicks pass through ButterKnife's debouncing listener before the
 * activity's own fast-click check.
 */
package com.evrinix.qushuidao.ac.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class SearchChatContentActivity_ViewBinding implements Unbinder {
  private SearchChatContentActivity target;

  /**
   * Holds the member-search view so unbind can clear its listener.
   */
  private View view2131231505;

  /**
   * Holds the image-search view so unbind can clear its listener.
   */
  private View view2131231506;

  /**
   * Holds the date-search view so unbind can clear its listener.
   */
  private View view2131231503;

  @UiThread
  public SearchChatContentActivity_ViewBinding(SearchChatContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatContentActivity_ViewBinding(final SearchChatContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_no_search_data = Utils.findRequiredViewAsType(source, R.id.tv_no_search_data, "field 'tv_no_search_data'", TextView.class);
    target.ll_search_menu = Utils.findRequiredViewAsType(source, R.id.ll_search_menu, "field 'll_search_menu'", LinearLayout.class);
    target.tv_search_details = Utils.findRequiredViewAsType(source, R.id.tv_search_details, "field 'tv_search_details'", TextView.class);
    target.rv_text_list = Utils.findRequiredViewAsType(source, R.id.rv_text_list, "field 'rv_text_list'", RecyclerView.class);
    // Bound as a plain View, so no type check is done on this divider.
    target.view_group_line = Utils.findRequiredView(source, R.id.view_group_line, "field 'view_group_line'");
    // This view is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_search_group_people, "field 'tv_search_group_people' and method 'onClick'");
    target.tv_search_group_people = Utils.castView(view, R.id.tv_search_group_people, "field 'tv_search_group_people'", TextView.class);
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and date entries have no field in the activity; they are looked up only to attach
    // click handlers.
    view = Utils.findRequiredView(source, R.id.tv_search_image, "method 'onClick'");
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_date, "method 'onClick'");
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_search_data = null;
    target.ll_search_menu = null;
    target.tv_search_details = null;
    target.rv_text_list = null;
    target.view_group_line = null;
    target.tv_search_group_people = null;

    // Removing the listeners stops these views from calling onClick on the activity after its
    // fields have been cleared.
    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
  }
}
