/*
 * Binds the ac_chat_fraud_complaints layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree, and bind fetches the single view, throwing a NullPointerException naming
 * rv_fraud_complaints if it is absent.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;

public final class AcChatFraudComplaintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFraudComplaints;

  /**
   * The constructor is private, so instances come only from bind, which passes it a root and a
   * list that were both found.
   */
  private AcChatFraudComplaintsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFraudComplaints) {
    this.rootView = rootView;
    this.rvFraudComplaints = rvFraudComplaints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatFraudComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatFraudComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_chat_fraud_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatFraudComplaintsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_fraud_complaints;
      RecyclerView rvFraudComplaints = rootView.findViewById(id);
      if (rvFraudComplaints == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a tree whose root is another type
      // throws ClassCastException even when the list is found.
      return new AcChatFraudComplaintsBinding((LinearLayout) rootView, rvFraudComplaints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
