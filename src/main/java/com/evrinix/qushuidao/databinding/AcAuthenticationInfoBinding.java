/*
 * Holds typed references to the views of the ac_authentication_info layout: two EditText inputs, a
 * LinearLayout container and a TextView, all under a LinearLayout root. Callers either inflate the
 * layout, which then runs bind, or pass a tree that is already inflated straight to bind. bind
 * looks up each view by id, and the private constructor only receives views that were found, so
 * every public field is non-null once an instance exists.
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

public final class AcAuthenticationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvIdCard;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final LinearLayout uploadIdCard;

  @NonNull
  public final TextView validityTime;

  private AcAuthenticationInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText tvIdCard,
      @NonNull EditText tvName, @NonNull LinearLayout uploadIdCard,
      @NonNull TextView validityTime) {
    this.rootView = rootView;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.uploadIdCard = uploadIdCard;
    this.validityTime = validityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without adding the view. Adding happens below only when asked, and if attachToParent
    // is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.ac_authentication_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAuthenticationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_id_card;
      EditText tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.uploadIdCard;
      LinearLayout uploadIdCard = rootView.findViewById(id);
      if (uploadIdCard == null) {
        break missingId;
      }

      id = R.id.validityTime;
      TextView validityTime = rootView.findViewById(id);
      if (validityTime == null) {
        break missingId;
      }

      return new AcAuthenticationInfoBinding((LinearLayout) rootView, tvIdCard, tvName,
          uploadIdCard, validityTime);
    }
    // Gives the full name, such as "com.evrinix.qushuidao:id/tv_name", so the message says exactly
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
