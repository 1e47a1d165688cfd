package com.evrinix.qushuidao.ac.complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

/**
 * Binds the RecyclerView with id rv_fraud_complaints into ChatFraudComplaintsActivity, searching
 * the window's decor view unless another root is given. findRequiredViewAsType fails if that view
 * is absent or is not a RecyclerView. unbind nulls the field and clears target, so a second call
 * throws IllegalStateException.
 */
public class ChatFraudComplaintsActivity_ViewBinding implements Unbinder {
  private ChatFraudComplaintsActivity target;

  @UiThread
  public ChatFraudComplaintsActivity_ViewBinding(ChatFraudComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatFraudComplaintsActivity_ViewBinding(ChatFraudComplaintsActivity target,
      View source) {
    this.target = target;

    target.rv_fraud_complaints = Utils.findRequiredViewAsType(source, R.id.rv_fraud_complaints, "field 'rv_fraud_complaints'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFraudComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fraud_complaints = null;
  }
}
