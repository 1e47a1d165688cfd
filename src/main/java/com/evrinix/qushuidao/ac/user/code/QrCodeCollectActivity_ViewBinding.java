/*
 * Connects QrCodeCollectActivity's fields to views found by id and sends clicks on the set-amount,
 * record and save-image views to its onClick. Each clicked view is kept in a private field so that
 * unbind can remove its listener. The record and save-image views get no target field. unbind
 * clears the target reference first, so a second call throws; it then nulls every bound field and
 * detaches the three listeners.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class QrCodeCollectActivity_ViewBinding implements Unbinder {
  private QrCodeCollectActivity target;

  private View setMoneyView;

  private View recordView;

  private View saveImgView;

  public QrCodeCollectActivity_ViewBinding(QrCodeCollectActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeCollectActivity_ViewBinding(final QrCodeCollectActivity target, View source) {
    this.target = target;

    View view;
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_money, "field 'set_money' and method 'onClick'");
    target.set_money = Utils.castView(view, R.id.set_money, "field 'set_money'", TextView.class);
    setMoneyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the activity's own
    // FastClickUtils check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // codeLayout is bound as a plain View; the activity only renders it to a bitmap when saving.
    target.codeLayout = Utils.findRequiredView(source, R.id.codeLayout, "field 'codeLayout'");
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.ll_collect_top = Utils.findRequiredViewAsType(source, R.id.ll_collect_top, "field 'll_collect_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_img, "method 'onClick'");
    saveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.set_money = null;
    target.label = null;
    target.codeLayout = null;
    target.tip = null;
    target.ll_collect_top = null;

    // The listeners are removed so these views no longer call into the detached activity.
    setMoneyView.setOnClickListener(null);
    setMoneyView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
  }
}
