/*
 * Binds the rc_item_main_message row to typed fields: three ImageViews, a RelativeLayout, five
 * TextViews and a divider View found by id, plus llReplyRoom, which is the root itself. inflate
 * creates the tree and calls bind, which runs ten id lookups in field order and builds the binding
 * only when all of them succeed. The first failing lookup ends the block and is reported by name
 * in a NullPointerException.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemMainMessageBinding implements ViewBinding {
  /**
   * Same object as llReplyRoom, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivReplyHead;

  @NonNull
  public final ImageView ivReplyNoHead;

  /**
   * Not looked up by id: bind assigns the root view, so this field can never be the missing view,
   * and changes to it affect the whole row.
   */
  @NonNull
  public final LinearLayout llReplyRoom;

  /**
   * Found by id, unlike llReplyRoom; the view with rl_main_message_head must be a RelativeLayout
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlMainMessageHead;

  @NonNull
  public final TextView tvReplyIsRead;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvReplyMessageNumber;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Declared as View, so any view type with view_reply_line passes the lookup.
   */
  @NonNull
  public final View viewReplyLine;

  private RcItemMainMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDisturb,
      @NonNull ImageView ivReplyHead, @NonNull ImageView ivReplyNoHead,
      @NonNull LinearLayout llReplyRoom, @NonNull RelativeLayout rlMainMessageHead,
      @NonNull TextView tvReplyIsRead, @NonNull TextView tvReplyMessage,
      @NonNull TextView tvReplyMessageNumber, @NonNull TextView tvReplyName,
      @NonNull TextView tvReplyTime, @NonNull View viewReplyLine) {
    this.rootView = rootView;
    this.ivDisturb = ivDisturb;
    this.ivReplyHead = ivReplyHead;
    this.ivReplyNoHead = ivReplyNoHead;
    this.llReplyRoom = llReplyRoom;
    this.rlMainMessageHead = rlMainMessageHead;
    this.tvReplyIsRead = tvReplyIsRead;
    this.tvReplyMessage = tvReplyMessage;
    this.tvReplyMessageNumber = tvReplyMessageNumber;
    this.tvReplyName = tvReplyName;
    this.tvReplyTime = tvReplyTime;
    this.viewReplyLine = viewReplyLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row; attachToParent true then adds it by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_main_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMainMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First of ten lookups; e.g. if iv_disturb exists but iv_reply_head does not, id holds
      // iv_reply_head's id when the block is left and the message names it.
      id = R.id.iv_disturb;
      ImageView ivDisturb = rootView.findViewById(id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.iv_reply_head;
      ImageView ivReplyHead = rootView.findViewById(id);
      if (ivReplyHead == null) {
        break missingId;
      }

      id = R.id.iv_reply_no_head;
      ImageView ivReplyNoHead = rootView.findViewById(id);
      if (ivReplyNoHead == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before the remaining ids are checked.
      LinearLayout llReplyRoom = (LinearLayout) rootView;

      id = R.id.rl_main_message_head;
      RelativeLayout rlMainMessageHead = rootView.findViewById(id);
      if (rlMainMessageHead == null) {
        break missingId;
      }

      id = R.id.tv_reply_is_read;
      TextView tvReplyIsRead = rootView.findViewById(id);
      if (tvReplyIsRead == null) {
        break missingId;
      }

      id = R.id.tv_reply_message;
      TextView tvReplyMessage = rootView.findViewById(id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tv_reply_message_number;
      TextView tvReplyMessageNumber = rootView.findViewById(id);
      if (tvReplyMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = rootView.findViewById(id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.view_reply_line;
      View viewReplyLine = rootView.findViewById(id);
      if (viewReplyLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llReplyRoom.
      return new RcItemMainMessageBinding((LinearLayout) rootView, ivDisturb, ivReplyHead,
          ivReplyNoHead, llReplyRoom, rlMainMessageHead, tvReplyIsRead, tvReplyMessage,
          tvReplyMessageNumber, tvReplyName, tvReplyTime, viewReplyLine);
    }
    // getResourceName expands the failing id to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
