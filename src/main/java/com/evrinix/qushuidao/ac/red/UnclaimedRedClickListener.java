package com.evrinix.qushuidao.ac.red;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Click listener that hands five text views, an edit text and the clicked view to the activity.
 */
public final class UnclaimedRedClickListener implements View.OnClickListener {
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final TextView fourthTextView;
  public final TextView fifthTextView;
  public final EditText editText;
  public final UnclaimedRedActivity activity;

  public UnclaimedRedClickListener(UnclaimedRedActivity activity, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, EditText editText) {
    this.activity = activity;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.editText = editText;
  }

  @Override
  public final void onClick(View view) {
    // Arguments keep the constructor's order, with the clicked view last; the views are the ones
    // captured at construction.
    activity.onFilterConfirm(firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, editText, view);
  }
}
