/*
 * Binds MyQrCodeActivity's five display views and forwards clicks on the save and share rows to
 * the activity's onClick. unbind nulls those fields, removes both listeners, and can run only
 * once.
 */
package com.evrinix.qushuidao.ac.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  /**
   * Kept so unbind can remove the listeners, since the activity has no fields for these rows.
   */
  private View llMyCodeSaveView;

  private View llMyCodeShareView;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // Uses the decor view as the root, so every bound id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    target.iv_my_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'iv_my_head'", ImageView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.tv_my_tm = Utils.findRequiredViewAsType(source, R.id.tv_my_tm, "field 'tv_my_tm'", TextView.class);
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", ImageView.class);
    // codeLayout must be found here because the save action takes its snapshot.
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_code_save, "method 'onClick'");
    llMyCodeSaveView = view;
    // Both rows use the same kind of listener; the activity's switch on the view id tells them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_code_share, "method 'onClick'");
    llMyCodeShareView = view;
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
    MyQrCodeActivity target = this.target;
    // Throws on a repeated unbind instead of dereferencing the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_my_head = null;
    target.tv_my_name = null;
    target.tv_my_tm = null;
    target.qr_code = null;
    target.codeLayout = null;

    llMyCodeSaveView.setOnClickListener(null);
    llMyCodeSaveView = null;
    llMyCodeShareView.setOnClickListener(null);
    llMyCodeShareView = null;
  }
}
