/*
 * Holds typed references to the ac_perfect_information layout: a nickname field, a head image, and
 * two selectable rows, each with a check view and a tick image. Inflating produces a LinearLayout
 * root that bind searches by ID in a fixed order; the first absent view aborts with an exception
 * naming its resource. When all nine are found, the private constructor stores them in final
 * fields. Callers then read those fields directly and use getRoot to place the layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.ThemeCheckBoxView;

public final class AcPerfectInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivCheckManTick;

  @NonNull
  public final ImageView ivCheckWomanTick;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ThemeCheckBoxView ivMan;

  @NonNull
  public final ThemeCheckBoxView ivWoman;

  @NonNull
  public final RelativeLayout rlMan;

  @NonNull
  public final RelativeLayout rlWoman;

  @NonNull
  public final TextView tvOver;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private AcPerfectInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickname, @NonNull ImageView ivCheckManTick,
      @NonNull ImageView ivCheckWomanTick, @NonNull ImageView ivHead,
      @NonNull ThemeCheckBoxView ivMan, @NonNull ThemeCheckBoxView ivWoman,
      @NonNull RelativeLayout rlMan, @NonNull RelativeLayout rlWoman, @NonNull TextView tvOver) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivCheckManTick = ivCheckManTick;
    this.ivCheckWomanTick = ivCheckWomanTick;
    this.ivHead = ivHead;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.rlMan = rlMan;
    this.rlWoman = rlWoman;
    this.tvOver = tvOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPerfectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent. The root gets no LayoutParams from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPerfectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.ac_perfect_information, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPerfectInformationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_check_man_tick;
      ImageView ivCheckManTick = rootView.findViewById(id);
      if (ivCheckManTick == null) {
        break missingId;
      }

      id = R.id.iv_check_woman_tick;
      ImageView ivCheckWomanTick = rootView.findViewById(id);
      if (ivCheckWomanTick == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_man;
      // The variable's type fixes what is accepted: a view with this ID that is not a
      // ThemeCheckBoxView causes ClassCastException rather than a missing-view error.
      ThemeCheckBoxView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ThemeCheckBoxView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.rl_man;
      RelativeLayout rlMan = rootView.findViewById(id);
      if (rlMan == null) {
        break missingId;
      }

      id = R.id.rl_woman;
      RelativeLayout rlWoman = rootView.findViewById(id);
      if (rlWoman == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException here.
      return new AcPerfectInformationBinding((LinearLayout) rootView, etNickname, ivCheckManTick,
          ivCheckWomanTick, ivHead, ivMan, ivWoman, rlMan, rlWoman, tvOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only iv_head is missing, the three lookups before it succeed, id ends as
    // R.id.iv_head, and that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
