/*
 * Binds ShowImageActivity's image view and progress bar fields to the views with matching ids, and
 * releases them again. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.evrinix.qushuidao.ac.capture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if it is not a PhotoView.
    target.iv_show_image = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'iv_show_image'", PhotoView.class);
    target.pb_title = Utils.findRequiredViewAsType(source, R.id.pb_title, "field 'pb_title'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_show_image = null;
    target.pb_title = null;
  }
}
