/*
 * Binds the four views of the ac_account_setting layout, two LinearLayouts and two TextViews, each
 * held in a public final field under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind. bind resolves every id in turn and either builds the binding or throws a
 * NullPointerException naming the first id not found. Instances exist only through bind, so every
 * field is non-null and fixed for the binding's lifetime.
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

public final class AcAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvSettingPassword;

  /**
   * Looked up last; if it is the only view missing, the other three lookups still run before bind
   * fails.
   */
  @NonNull
  public final LinearLayout unregister;

  private AcAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoginPwd,
      @NonNull TextView tvChangePhone, @NonNull TextView tvSettingPassword,
      @NonNull LinearLayout unregister) {
    this.rootView = rootView;
    this.llLoginPwd = llLoginPwd;
    this.tvChangePhone = tvChangePhone;
    this.tvSettingPassword = tvSettingPassword;
    this.unregister = unregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching, leaving that to the addView
    // below, which runs only when asked.
    View root = inflater.inflate(R.layout.ac_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAccountSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first id not found decides the error: with ll_login_pwd absent the block exits at once
      // and no further lookup happens.
      id = R.id.ll_login_pwd;
      LinearLayout llLoginPwd = rootView.findViewById(id);
      if (llLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_setting_password;
      TextView tvSettingPassword = rootView.findViewById(id);
      if (tvSettingPassword == null) {
        break missingId;
      }

      id = R.id.unregister;
      LinearLayout unregister = rootView.findViewById(id);
      if (unregister == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException instead of
      // the missing-view error.
      return new AcAccountSettingBinding((LinearLayout) rootView, llLoginPwd, tvChangePhone,
          tvSettingPassword, unregister);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
