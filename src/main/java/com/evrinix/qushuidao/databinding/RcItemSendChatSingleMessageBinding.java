/*
 * Holds typed references to the seventeen named child views of a chat-row layout whose root is a
 * LinearLayout. The inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind looks up each child by id, stops at the first one that is absent, and only builds an
 * instance through the private constructor once every lookup has returned non-null. Callers then
 * read the public final fields directly. These references are set once, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.ClickableSpanTextView;

public final class RcItemSendChatSingleMessageBinding implements ViewBinding {
  /**
   * Private root reference, exposed through getRoot. It is the same object bind received, narrowed
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatSendHead;

  @NonNull
  public final ImageView ivChatSendImage;

  @NonNull
  public final ImageView ivSendAnim;

  @NonNull
  public final ImageView ivSendChatSingle;

  @NonNull
  public final ImageView ivSendDe;

  @NonNull
  public final LinearLayout llChatSingleContent;

  @NonNull
  public final LinearLayout llSendVoice;

  @NonNull
  public final ProgressBar pbSendChatSingle;

  @NonNull
  public final RelativeLayout rlRedBg;

  @NonNull
  public final RelativeLayout rlSendAnim;

  @NonNull
  public final RelativeLayout rlSendSingleContent;

  /**
   * Declared as the project's ClickableSpanTextView rather than a plain TextView. The view under
   * this id must therefore be of that class, or the assignment in bind fails its cast.
   */
  @NonNull
  public final ClickableSpanTextView tvChatSendMessage;

  @NonNull
  public final TextView tvChatSingleSendRead;

  @NonNull
  public final TextView tvChatSingleSendTime;

  @NonNull
  public final TextView tvMoneyContent;

  @NonNull
  public final TextView tvSendSingleNotice;

  @NonNull
  public final TextView tvSendVoice;

  /**
   * Private, so an instance is created only by bind after all lookups have succeeded. It stores
   * its arguments without checking them again.
   */
  private RcItemSendChatSingleMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatSendHead, @NonNull ImageView ivChatSendImage,
      @NonNull ImageView ivSendAnim, @NonNull ImageView ivSendChatSingle,
      @NonNull ImageView ivSendDe, @NonNull LinearLayout llChatSingleContent,
      @NonNull LinearLayout llSendVoice, @NonNull ProgressBar pbSendChatSingle,
      @NonNull RelativeLayout rlRedBg, @NonNull RelativeLayout rlSendAnim,
      @NonNull RelativeLayout rlSendSingleContent, @NonNull ClickableSpanTextView tvChatSendMessage,
      @NonNull TextView tvChatSingleSendRead, @NonNull TextView tvChatSingleSendTime,
      @NonNull TextView tvMoneyContent, @NonNull TextView tvSendSingleNotice,
      @NonNull TextView tvSendVoice) {
    this.rootView = rootView;
    this.ivChatSendHead = ivChatSendHead;
    this.ivChatSendImage = ivChatSendImage;
    this.ivSendAnim = ivSendAnim;
    this.ivSendChatSingle = ivSendChatSingle;
    this.ivSendDe = ivSendDe;
    this.llChatSingleContent = llChatSingleContent;
    this.llSendVoice = llSendVoice;
    this.pbSendChatSingle = pbSendChatSingle;
    this.rlRedBg = rlRedBg;
    this.rlSendAnim = rlSendAnim;
    this.rlSendSingleContent = rlSendSingleContent;
    this.tvChatSendMessage = tvChatSendMessage;
    this.tvChatSingleSendRead = tvChatSingleSendRead;
    this.tvChatSingleSendTime = tvChatSingleSendTime;
    this.tvMoneyContent = tvMoneyContent;
    this.tvSendSingleNotice = tvSendSingleNotice;
    this.tvSendVoice = tvSendVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static RcItemSendChatSingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSendChatSingleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the returned view is the
    // layout root rather than the parent. A non-null parent is still used to build the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.rc_item_send_chat_single_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSendChatSingleMessageBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so when a break leaves the labeled block,
    // id names exactly the view that was not found.
    int id;
    // Each break jumps past the return to the error path below, and the lookups run in the order
    // written. For example, if ll_send_voice is absent, the first six lookups succeed, id is left
    // at R.id.ll_send_voice, and the exception message carries that resource name.
    missingId: {
      id = R.id.iv_chat_send_head;
      // findViewById searches rootView and all its descendants, so a child need not sit directly
      // under the root.
      ImageView ivChatSendHead = rootView.findViewById(id);
      if (ivChatSendHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_image;
      ImageView ivChatSendImage = rootView.findViewById(id);
      if (ivChatSendImage == null) {
        break missingId;
      }

      id = R.id.iv_send_anim;
      ImageView ivSendAnim = rootView.findViewById(id);
      if (ivSendAnim == null) {
        break missingId;
      }

      id = R.id.iv_send_chat_single;
      ImageView ivSendChatSingle = rootView.findViewById(id);
      if (ivSendChatSingle == null) {
        break missingId;
      }

      id = R.id.iv_send_de;
      ImageView ivSendDe = rootView.findViewById(id);
      if (ivSendDe == null) {
        break missingId;
      }

      id = R.id.ll_chat_single_content;
      LinearLayout llChatSingleContent = rootView.findViewById(id);
      if (llChatSingleContent == null) {
        break missingId;
      }

      id = R.id.ll_send_voice;
      LinearLayout llSendVoice = rootView.findViewById(id);
      if (llSendVoice == null) {
        break missingId;
      }

      id = R.id.pb_send_chat_single;
      ProgressBar pbSendChatSingle = rootView.findViewById(id);
      if (pbSendChatSingle == null) {
        break missingId;
      }

      id = R.id.rl_red_bg;
      RelativeLayout rlRedBg = rootView.findViewById(id);
      if (rlRedBg == null) {
        break missingId;
      }

      id = R.id.rl_send_anim;
      RelativeLayout rlSendAnim = rootView.findViewById(id);
      if (rlSendAnim == null) {
        break missingId;
      }

      id = R.id.rl_send_single_content;
      RelativeLayout rlSendSingleContent = rootView.findViewById(id);
      if (rlSendSingleContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_message;
      ClickableSpanTextView tvChatSendMessage = rootView.findViewById(id);
      if (tvChatSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_single_send_read;
      TextView tvChatSingleSendRead = rootView.findViewById(id);
      if (tvChatSingleSendRead == null) {
        break missingId;
      }

      id = R.id.tv_chat_single_send_time;
      TextView tvChatSingleSendTime = rootView.findViewById(id);
      if (tvChatSingleSendTime == null) {
        break missingId;
      }

      id = R.id.tv_money_content;
      TextView tvMoneyContent = rootView.findViewById(id);
      if (tvMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_send_single_notice;
      TextView tvSendSingleNotice = rootView.findViewById(id);
      if (tvSendSingleNotice == null) {
        break missingId;
      }

      id = R.id.tv_send_voice;
      TextView tvSendVoice = rootView.findViewById(id);
      if (tvSendVoice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded. The cast to LinearLayout happens
      // here, so a root of another type fails with ClassCastException instead of the missing-view
      // message.
      return new RcItemSendChatSingleMessageBinding((LinearLayout) rootView, ivChatSendHead,
          ivChatSendImage, ivSendAnim, ivSendChatSingle, ivSendDe, llChatSingleContent,
          llSendVoice, pbSendChatSingle, rlRedBg, rlSendAnim, rlSendSingleContent,
          tvChatSendMessage, tvChatSingleSendRead, tvChatSingleSendTime, tvMoneyContent,
          tvSendSingleNotice, tvSendVoice);
    }
    // The label and this local variable share the name missingId. Java keeps labels and variables
    // in separate namespaces, so this compiles. getResourceName turns the numeric id into its
    // readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers of bind or inflate are not forced to catch
    // anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
