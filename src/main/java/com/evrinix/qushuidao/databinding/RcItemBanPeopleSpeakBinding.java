/*
 * Gives typed access to the five views of the rc_item_ban_people_speak layout under a LinearLayout
 * root. Both inflate overloads inflate that layout and pass its root to bind. bind looks up the
 * children by id in a fixed order and either returns a binding with every field set or throws for
 * the first id it cannot find. The public fields are final, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemBanPeopleSpeakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPeopleBanSpeakHead;

  @NonNull
  public final TextView tvMessageCancel;

  @NonNull
  public final TextView tvPeopleBanSpeakName;

  @NonNull
  public final TextView tvPeopleBanSpeakTime;

  @NonNull
  public final View viewMessageLine;

  /**
   * Private, so instances come only from bind, after each lookup has been checked for null.
   */
  private RcItemBanPeopleSpeakBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPeopleBanSpeakHead, @NonNull TextView tvMessageCancel,
      @NonNull TextView tvPeopleBanSpeakName, @NonNull TextView tvPeopleBanSpeakTime,
      @NonNull View viewMessageLine) {
    this.rootView = rootView;
    this.ivPeopleBanSpeakHead = ivPeopleBanSpeakHead;
    this.tvMessageCancel = tvMessageCancel;
    this.tvPeopleBanSpeakName = tvPeopleBanSpeakName;
    this.tvPeopleBanSpeakTime = tvPeopleBanSpeakTime;
    this.viewMessageLine = viewMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemBanPeopleSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root take layout params from parent. The
   * root is then added only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RcItemBanPeopleSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_ban_people_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemBanPeopleSpeakBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, so the throw below runs only when a lookup
    // failed, with id holding the first missing id. For example, if the head image exists but
    // tv_message_cancel does not, the message names tv_message_cancel.
    missingId: {
      id = R.id.iv_people_ban_speak_head;
      ImageView ivPeopleBanSpeakHead = rootView.findViewById(id);
      if (ivPeopleBanSpeakHead == null) {
        break missingId;
      }

      id = R.id.tv_message_cancel;
      TextView tvMessageCancel = rootView.findViewById(id);
      if (tvMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_people_ban_speak_name;
      TextView tvPeopleBanSpeakName = rootView.findViewById(id);
      if (tvPeopleBanSpeakName == null) {
        break missingId;
      }

      id = R.id.tv_people_ban_speak_time;
      TextView tvPeopleBanSpeakTime = rootView.findViewById(id);
      if (tvPeopleBanSpeakTime == null) {
        break missingId;
      }

      id = R.id.view_message_line;
      View viewMessageLine = rootView.findViewById(id);
      if (viewMessageLine == null) {
        break missingId;
      }

      return new RcItemBanPeopleSpeakBinding((LinearLayout) rootView, ivPeopleBanSpeakHead,
          tvMessageCancel, tvPeopleBanSpeakName, tvPeopleBanSpeakTime, viewMessageLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
