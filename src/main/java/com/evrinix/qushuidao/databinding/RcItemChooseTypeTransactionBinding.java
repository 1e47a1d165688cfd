/*
 * Gives typed access to the TextView tv_choose_type in the rc_item_choose_type_transaction layout
 * under a LinearLayout root. The id tv_choose_type is shared with the rc_item_choose_type layout;
 * only the inflated layout differs. All paths go through bind, which throws a NullPointerException
 * naming the id when the view is absent.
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

public final class RcItemChooseTypeTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseType;

  /**
   * Only bind calls this, after the lookup has succeeded.
   */
  private RcItemChooseTypeTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseType) {
    this.rootView = rootView;
    this.tvChooseType = tvChooseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static RcItemChooseTypeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemChooseTypeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_choose_type_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemChooseTypeTransactionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The single lookup means any thrown message names tv_choose_type.
    missingId: {
      id = R.id.tv_choose_type;
      TextView tvChooseType = rootView.findViewById(id);
      if (tvChooseType == null) {
        break missingId;
      }

      return new RcItemChooseTypeTransactionBinding((LinearLayout) rootView, tvChooseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
