/*
 * Exposes the ac_privacy_settings layout as typed fields: seven toggle switches and two text views
 * under a NestedScrollView root. The inflate overloads create the layout and hand the root to
 * bind. bind resolves each view by ID in a fixed order and stops with an exception at the first
 * one absent; otherwise it builds the immutable holder. Code using it reads the fields and shows
 * getRoot, so no view lookups happen after binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public final class AcPrivacySettingsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot returns the scrolling container itself rather than plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchButton addGroupValidate;

  @NonNull
  public final SwitchButton btnAddGroup;

  @NonNull
  public final SwitchButton btnAddUser;

  @NonNull
  public final SwitchButton btnCard;

  @NonNull
  public final SwitchButton btnCode;

  @NonNull
  public final SwitchButton btnNum;

  @NonNull
  public final SwitchButton btnPhone;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvName;

  /**
   * Private, leaving bind as the only way in; that guarantees each switch and text view stored
   * here was found.
   */
  private AcPrivacySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchButton addGroupValidate, @NonNull SwitchButton btnAddGroup,
      @NonNull SwitchButton btnAddUser, @NonNull SwitchButton btnCard,
      @NonNull SwitchButton btnCode, @NonNull SwitchButton btnNum, @NonNull SwitchButton btnPhone,
      @NonNull TextView tvBlackList, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addGroupValidate = addGroupValidate;
    this.btnAddGroup = btnAddGroup;
    this.btnAddUser = btnAddUser;
    this.btnCard = btnCard;
    this.btnCode = btnCode;
    this.btnNum = btnNum;
    this.btnPhone = btnPhone;
    this.tvBlackList = tvBlackList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPrivacySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No parent is given, so the root is created detached and without container LayoutParams.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static AcPrivacySettingsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, so bind
    // searches the right hierarchy whether or not the caller asked for attachment.
    View root = layoutInflater.inflate(R.layout.ac_privacy_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null here; addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPrivacySettingsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error code,
    // with id set to the failed lookup.
    missingId: {
      id = R.id.add_group_validate;
      // A view under this ID of a type other than SwitchButton is not treated as missing; the
      // assignment throws ClassCastException.
      SwitchButton addGroupValidate = rootView.findViewById(id);
      if (addGroupValidate == null) {
        break missingId;
      }

      id = R.id.btn_add_group;
      SwitchButton btnAddGroup = rootView.findViewById(id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.btn_add_user;
      SwitchButton btnAddUser = rootView.findViewById(id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.btn_card;
      SwitchButton btnCard = rootView.findViewById(id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_code;
      SwitchButton btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_num;
      SwitchButton btnNum = rootView.findViewById(id);
      if (btnNum == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      SwitchButton btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = rootView.findViewById(id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView, or ClassCastException is thrown after all nine
      // lookups succeed.
      return new AcPrivacySettingsBinding((NestedScrollView) rootView, addGroupValidate,
          btnAddGroup, btnAddUser, btnCard, btnCode, btnNum, btnPhone, tvBlackList, tvName);
    }
    // getResourceName yields package:type/entry, e.g. com.evrinix.qushuidao:id/btn_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_name is absent, all eight switch and text lookups before it succeed
    // and the exception names tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
