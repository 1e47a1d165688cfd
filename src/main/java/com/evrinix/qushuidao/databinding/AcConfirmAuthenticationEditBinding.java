/*
 * Binds the ac_confirm_authentication_edit layout: a LinearLayout root plus three required
 * TextViews, found by id and stored as final fields. Both inflate overloads end in bind, and bind
 * builds an instance only after every lookup succeeds, throwing a NullPointerException with the
 * first missing id otherwise.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcConfirmAuthenticationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverAuthentication;

  private AcConfirmAuthenticationEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvOverAuthentication) {
    this.rootView = rootView;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvOverAuthentication = tvOverAuthentication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfirmAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConfirmAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // to parent on the next line, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_confirm_authentication_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConfirmAuthenticationEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so the error path below can report exactly the lookup
    // that failed, e.g. R.id.tv_name when tv_id_card exists but tv_name does not.
    missingId: {
      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_over_authentication;
      TextView tvOverAuthentication = rootView.findViewById(id);
      if (tvOverAuthentication == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AcConfirmAuthenticationEditBinding((LinearLayout) rootView, tvIdCard, tvName,
          tvOverAuthentication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
