/*
 * Gives typed access to the views of the frm_find_pay_pwd_first layout: a plain View, three
 * LinearLayouts, an EditText and a TextView beneath a LinearLayout root. inflate builds the tree
 * and delegates to bind. bind looks up each id once, in order, and either returns a holder whose
 * fields are all non-null or throws naming the first id not found. getRoot hands back the top view
 * for a caller to place on screen.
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

public final class FrmFindPayPwdFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * centerView is typed as View, so the lookup succeeds whatever class the view with this id has.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final LinearLayout findPwd;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvDone;

  private FrmFindPayPwdFirstBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull LinearLayout findPwd, @NonNull LinearLayout leftLayout, @NonNull EditText phone,
      @NonNull LinearLayout rightLayout, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.findPwd = findPwd;
    this.leftLayout = leftLayout;
    this.phone = phone;
    this.rightLayout = rightLayout;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmFindPayPwdFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmFindPayPwdFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at inflate time. The root joins parent only through the
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frm_find_pay_pwd_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmFindPayPwdFirstBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Six lookups run before construction. For example, if centerView, findPwd and leftLayout are
    // found but phone is not, id stays R.id.phone and the exception names that entry.
    missingId: {
      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.findPwd;
      LinearLayout findPwd = rootView.findViewById(id);
      if (findPwd == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // Returned only after all six views were found.
      return new FrmFindPayPwdFirstBinding((LinearLayout) rootView, centerView, findPwd, leftLayout,
          phone, rightLayout, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
