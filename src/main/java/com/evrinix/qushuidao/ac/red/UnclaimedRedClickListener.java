/*
 * Click listener that captures the filter views of UnclaimedRedActivity (four sort and comparison
 * TextViews, an equal TextView and an amount EditText) and passes them on each click.
 */
package com.evrinix.qushuidao.ac.red;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class UnclaimedRedClickListener implements View.OnClickListener {
  public final TextView farToNearView;
  public final TextView nearToFarView;
  public final TextView lessThanView;
  public final TextView greaterView;
  public final TextView equalView;
  public final EditText amountEdit;
  public final UnclaimedRedActivity activity;

  public UnclaimedRedClickListener(UnclaimedRedActivity activity, TextView farToNearView, TextView nearToFarView, TextView lessThanView, TextView greaterView, TextView equalView, EditText amountEdit) {
    this.activity = activity;
    this.farToNearView = farToNearView;
    this.nearToFarView = nearToFarView;
    this.lessThanView = lessThanView;
    this.greaterView = greaterView;
    this.equalView = equalView;
    this.amountEdit = amountEdit;
  }

  @Override
  public final void onClick(View view) {
    // Passes the clicked view as the last argument so onFilterConfirm can tell which control
    // fired.
    activity.onFilterConfirm(farToNearView, nearToFarView, lessThanView, greaterView, equalView, amountEdit, view);
  }
}
