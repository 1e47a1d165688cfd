/*
 * Gives typed access to the ac_updata_user_account layout, a LinearLayout holding an EditText, a
 * close ImageView and a save TextView. inflate builds the tree and forwards its root to bind. bind
 * resolves the three children by id and only then calls the private constructor, so any instance
 * it returns has all fields set.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcUpdataUserAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSaveData;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private AcUpdataUserAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull ImageView ivClose, @NonNull TextView tvSaveData) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivClose = ivClose;
    this.tvSaveData = tvSaveData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUpdataUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but is not told to attach. addView is called
   * here when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static AcUpdataUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_updata_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUpdataUserAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id on the view that was not found.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      // Lookups are scoped to rootView and its descendants, so an id such as iv_close matches only
      // a view inside this tree.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_save_data;
      TextView tvSaveData = rootView.findViewById(id);
      if (tvSaveData == null) {
        break missingId;
      }

      return new AcUpdataUserAccountBinding((LinearLayout) rootView, etAccount, ivClose,
          tvSaveData);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
