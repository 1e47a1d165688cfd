/*
 * Holds typed references to the views of the ac_user_info layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout without letting the inflater attach
 * it, optionally add the result to a parent, then pass the root to bind. bind resolves each child
 * by id and builds the instance through the private constructor, and it is also the entry point
 * when the layout was inflated elsewhere. All fields are final, so a binding keeps the views found
 * at bind time, and a different root needs a new instance.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as nsvUserInfoRoom, because bind fills both from
   * the view it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView ivHeaderMore;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llChooseBirthday;

  @NonNull
  public final LinearLayout llChooseSex;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final NestedScrollView nsvUserInfoRoom;

  @NonNull
  public final RelativeLayout rlChooseHead;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvIsBindWx;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final TextView tvUserTmNum;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a view that was
   * actually found.
   */
  private AcUserInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView appName,
      @NonNull ImageView ivHeaderMore, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivUserHeader, @NonNull LinearLayout llChooseBirthday,
      @NonNull LinearLayout llChooseSex, @NonNull NestedScrollView nsvUserInfoRoom,
      @NonNull RelativeLayout rlChooseHead, @NonNull RelativeLayout rlQrCode,
      @NonNull TextView tvBirthday, @NonNull TextView tvIsBindWx, @NonNull TextView tvSign,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull TextView tvUserSex,
      @NonNull TextView tvUserTmNum) {
    this.rootView = rootView;
    this.appName = appName;
    this.ivHeaderMore = ivHeaderMore;
    this.ivQrCode = ivQrCode;
    this.ivUserHeader = ivUserHeader;
    this.llChooseBirthday = llChooseBirthday;
    this.llChooseSex = llChooseSex;
    this.nsvUserInfoRoom = nsvUserInfoRoom;
    this.rlChooseHead = rlChooseHead;
    this.rlQrCode = rlQrCode;
    this.tvBirthday = tvBirthday;
    this.tvIsBindWx = tvIsBindWx;
    this.tvSign = tvSign;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserSex = tvUserSex;
    this.tvUserTmNum = tvUserTmNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while the false flag keeps
    // it from attaching; attaching is left to addView below.
    View root = inflater.inflate(R.layout.ac_user_info, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found; lookups run in field order, and a layout missing several views reports only the
    // first. findViewById takes its cast from the variable type, so a view of the wrong class
    // throws ClassCastException instead.
    missingId: {
      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.iv_header_more;
      ImageView ivHeaderMore = rootView.findViewById(id);
      if (ivHeaderMore == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = rootView.findViewById(id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_choose_birthday;
      LinearLayout llChooseBirthday = rootView.findViewById(id);
      if (llChooseBirthday == null) {
        break missingId;
      }

      id = R.id.ll_choose_sex;
      LinearLayout llChooseSex = rootView.findViewById(id);
      if (llChooseSex == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException here, after the six lookups above have already run.
      NestedScrollView nsvUserInfoRoom = (NestedScrollView) rootView;

      id = R.id.rl_choose_head;
      RelativeLayout rlChooseHead = rootView.findViewById(id);
      if (rlChooseHead == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_is_bind_wx;
      TextView tvIsBindWx = rootView.findViewById(id);
      if (tvIsBindWx == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      TextView tvUserSex = rootView.findViewById(id);
      if (tvUserSex == null) {
        break missingId;
      }

      id = R.id.tv_user_tm_num;
      TextView tvUserTmNum = rootView.findViewById(id);
      if (tvUserTmNum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned a view.
      return new AcUserInfoBinding((NestedScrollView) rootView, appName, ivHeaderMore, ivQrCode,
          ivUserHeader, llChooseBirthday, llChooseSex, nsvUserInfoRoom, rlChooseHead, rlQrCode,
          tvBirthday, tvIsBindWx, tvSign, tvUserName, tvUserPhone, tvUserSex, tvUserTmNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; an unfound
    // tv_sign, for example, gives a name ending in id/tv_sign. The message therefore names the
    // view, and the call throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a caller that wants to
    // recover has to catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
