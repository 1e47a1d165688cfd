/*
 * Binds five TextViews inside a LinearLayout-rooted layout so callers can set their contents
 * through fields. inflate builds the tree and calls bind. bind resolves each TextView by id in
 * turn and throws at the first one that is missing, naming its resource.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lookDetail;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  /**
   * Private, so only bind creates instances, and only after all five lookups have returned
   * non-null.
   */
  private RcItemSystemBinding(@NonNull LinearLayout rootView, @NonNull TextView lookDetail,
      @NonNull TextView tvDes, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.lookDetail = lookDetail;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only shapes the root's layout params,
    // and addView performs the attachment when attachToParent is true, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.rc_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSystemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss. For example, with tv_money absent, look_detail and
    // tv_des resolve, id holds R.id.tv_money at the break, and that name goes into the exception.
    missingId: {
      id = R.id.look_detail;
      TextView lookDetail = rootView.findViewById(id);
      if (lookDetail == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      // The root's cast to LinearLayout is the last step, so a wrong root type surfaces only after
      // all five children have been found.
      return new RcItemSystemBinding((LinearLayout) rootView, lookDetail, tvDes, tvMoney, tvName,
          tvSub);
    }
    // Reached only by a break. It turns the id that failed into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
