/*
 * Binds SearchChatDateActivity's calendar and month label fields and routes clicks on the previous
 * and next month buttons to the activity's onClick. The two buttons are kept in their own fields
 * only so unbind can detach their listeners. The one-argument constructor looks views up in the
 * window's decor view, so it must run after the content view is set. unbind clears the fields and
 * listeners and throws IllegalStateException if called a second time.
 */
package com.evrinix.qushuidao.ac.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CalendarView;

public class SearchChatDateActivity_ViewBinding implements Unbinder {
  private SearchChatDateActivity target;

  /**
   * Holds the previous-month button so unbind can clear its listener.
   */
  private View view2131230988;

  /**
   * Holds the next-month button so unbind can clear its listener.
   */
  private View view2131230983;

  @UiThread
  public SearchChatDateActivity_ViewBinding(SearchChatDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatDateActivity_ViewBinding(final SearchChatDateActivity target, View source) {
    this.target = target;

    View view;
    // The field named calendar is bound to the view with id cv_date and must be a CalendarView.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.cv_date, "field 'calendar'", CalendarView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    // The month buttons are not stored in activity fields; they are looked up only to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onClick'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131230983 = view;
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
    SearchChatDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.tv_month = null;

    // Detaching the listeners keeps the buttons from calling onClick on the activity after unbind.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
  }
}
