/*
 * Binds the ac_security_settings layout, whose root is a NestedScrollView. bind finds divideView,
 * findPwd, layout, realInfo and updatePwd by id and fails with a NullPointerException naming the
 * first absent one. The nsvUserInfoRoom field is not looked up: bind stores the root itself there,
 * so getRoot and nsvUserInfoRoom return the same object.
 */
package com.evrinix.qushuidao.databinding;

import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;

public final class AcSecuritySettingsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final View divideView;

  public final LinearLayout findPwd;

  public final LinearLayout layout;

  /**
   * Same object as rootView, exposed as a separate public field.
   */
  public final NestedScrollView nsvUserInfoRoom;

  public final LinearLayout realInfo;

  public final LinearLayout updatePwd;

  private AcSecuritySettingsBinding(NestedScrollView rootView,
      View divideView, LinearLayout findPwd, LinearLayout layout,
      NestedScrollView nsvUserInfoRoom, LinearLayout realInfo,
      LinearLayout updatePwd) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.findPwd = findPwd;
    this.layout = layout;
    this.nsvUserInfoRoom = nsvUserInfoRoom;
    this.realInfo = realInfo;
    this.updatePwd = updatePwd;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static AcSecuritySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcSecuritySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSecuritySettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divideView;
      // Kept as a plain View because no subtype is needed for it here.
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.findPwd;
      LinearLayout findPwd = (LinearLayout) rootView.findViewById(id);
      if (findPwd == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root view itself is the nsv_user_info_room scroll view.
      NestedScrollView nsvUserInfoRoom = (NestedScrollView) rootView;

      // The root-view step above cannot break, because it does no lookup and no null check. A root
      // of another type throws ClassCastException from that cast instead of the missing-id error.
      id = R.id.realInfo;
      LinearLayout realInfo = (LinearLayout) rootView.findViewById(id);
      if (realInfo == null) {
        break missingId;
      }

      id = R.id.updatePwd;
      LinearLayout updatePwd = (LinearLayout) rootView.findViewById(id);
      if (updatePwd == null) {
        break missingId;
      }

      // The first and fifth arguments refer to the same scroll view.
      return new AcSecuritySettingsBinding((NestedScrollView) rootView, divideView, findPwd, layout,
          nsvUserInfoRoom, realInfo, updatePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
