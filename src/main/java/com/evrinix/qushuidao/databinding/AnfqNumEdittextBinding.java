/*
 * Holds the views of the anfq_num_edittext layout: a LinearLayout root exposed a second time as
 * llAnfgRoom, plus an EditText and a TextView found by id. The inflate overloads inflate the
 * layout, optionally attach it, and defer to bind, which looks up the two children, casts the
 * root, and throws naming the first id it cannot find.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AnfqNumEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * The same view as rootView; bind assigns both from the root, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final LinearLayout llAnfgRoom;

  @NonNull
  public final TextView tvNum;

  private AnfqNumEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llAnfgRoom, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llAnfgRoom = llAnfgRoom;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnfqNumEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnfqNumEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams without attaching it; the addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.anfq_num_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnfqNumEdittextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    // Only etContent and tvNum are searched for, so only etContent or tvNum can ever be reported
    // as missing.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after etContent has been found.
      LinearLayout llAnfgRoom = (LinearLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new AnfqNumEdittextBinding((LinearLayout) rootView, etContent, llAnfgRoom, tvNum);
    }
    // Gives the resource name of the id set by the failed step, such as one ending in id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
