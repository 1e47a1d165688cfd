/*
 * Binds the ac_notify_msg layout, whose root is a NestedScrollView holding shake and sound
 * switches and two row layouts. bind resolves four child ids in order and reuses the root itself
 * as a fifth field. It throws with the resource name of the first missing id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public final class AcNotifyMsgBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchButton btnShake;

  @NonNull
  public final SwitchButton btnSound;

  @NonNull
  public final LinearLayout findPwd;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one instance.
   */
  @NonNull
  public final NestedScrollView nsvUserInfoRoom;

  @NonNull
  public final LinearLayout updatePwd;

  private AcNotifyMsgBinding(@NonNull NestedScrollView rootView, @NonNull SwitchButton btnShake,
      @NonNull SwitchButton btnSound, @NonNull LinearLayout findPwd,
      @NonNull NestedScrollView nsvUserInfoRoom, @NonNull LinearLayout updatePwd) {
    this.rootView = rootView;
    this.btnShake = btnShake;
    this.btnSound = btnSound;
    this.findPwd = findPwd;
    this.nsvUserInfoRoom = nsvUserInfoRoom;
    this.updatePwd = updatePwd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNotifyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNotifyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attachment is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_notify_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNotifyMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.btn_shake;
      SwitchButton btnShake = rootView.findViewById(id);
      if (btnShake == null) {
        break missingId;
      }

      id = R.id.btn_sound;
      SwitchButton btnSound = rootView.findViewById(id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.findPwd;
      LinearLayout findPwd = rootView.findViewById(id);
      if (findPwd == null) {
        break missingId;
      }

      // Not looked up: the root view is this view, so there is no null check and no id to report,
      // and a non-NestedScrollView root throws ClassCastException here.
      NestedScrollView nsvUserInfoRoom = (NestedScrollView) rootView;

      // Checked after the root cast, so an incompatible root type surfaces before a missing
      // updatePwd would be reported.
      id = R.id.updatePwd;
      LinearLayout updatePwd = rootView.findViewById(id);
      if (updatePwd == null) {
        break missingId;
      }

      return new AcNotifyMsgBinding((NestedScrollView) rootView, btnShake, btnSound, findPwd,
          nsvUserInfoRoom, updatePwd);
    }
    // getResourceName converts the last id that failed to resolve into its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
