package com.evrinix.qushuidao.ac.complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wz.selectimagelayout.ImageSelView;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CountEditText;

/**
 * Binds the image selector, submit button, content editor and photo counter of ComplaintsActivity,
 * searching the window's decor view unless another root is given. Clicks on tv_complaints go to
 * target.onClick through a DebouncingOnClickListener, which ignores clicks that follow one another
 * too quickly. unbind nulls every bound field, removes that click listener, and throws
 * IllegalStateException if called a second time.
 */
public class ComplaintsActivity_ViewBinding implements Unbinder {
  private ComplaintsActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener after the target fields are
   * nulled.
   */
  private View view2131231374;

  @UiThread
  public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
    this.target = target;

    View view;
    target.image_sel_view_o = Utils.findRequiredViewAsType(source, R.id.image_sel_view_o, "field 'image_sel_view_o'", ImageSelView.class);
    // The same view both fills the tv_complaints field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_complaints, "field 'tv_complaints' and method 'onClick'");
    target.tv_complaints = Utils.castView(view, R.id.tv_complaints, "field 'tv_complaints'", TextView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cet_announcement_content = Utils.findRequiredViewAsType(source, R.id.cet_announcement_content, "field 'cet_announcement_content'", CountEditText.class);
    target.tv_photo_number = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tv_photo_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_sel_view_o = null;
    target.tv_complaints = null;
    target.cet_announcement_content = null;
    target.tv_photo_number = null;

    // Uses the stored view rather than target.tv_complaints, which was nulled just above.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
  }
}
