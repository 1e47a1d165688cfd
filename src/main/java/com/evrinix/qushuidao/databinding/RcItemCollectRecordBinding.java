/*
 * Gives typed access to five views of the rc_item_collect_record layout, whose root is a
 * support-library ConstraintLayout: an ImageView, a LineView from the app's view package and three
 * TextViews. bind looks them up in the order icon, lineView, tv_money, tv_name, tv_time. It builds
 * the binding only if all are found and otherwise throws for the first missing id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.LineView;

public final class RcItemCollectRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as LineView, so the view with id lineView must be that class; the assignment in bind
   * casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public final LineView lineView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private RcItemCollectRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LineView lineView, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icon = icon;
    this.lineView = lineView;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemCollectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemCollectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but attached only by the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_collect_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemCollectRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Example: with icon present and lineView absent, the block breaks at the second check and the
    // message names lineView.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lineView;
      LineView lineView = rootView.findViewById(id);
      if (lineView == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be the support-library ConstraintLayout class imported here; a root of
      // another class throws ClassCastException.
      return new RcItemCollectRecordBinding((ConstraintLayout) rootView, icon, lineView, tvMoney,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
