/*
 * Binds the rc_item_send_chat_group_message layout, a LinearLayout root holding 21 required child
 * views of varied types, to typed final fields: images, nested linear and relative layouts, a
 * progress bar, a ClickableSpanTextView and several text views. Both inflate overloads inflate the
 * layout and pass its root to bind, which may also be called on a tree inflated elsewhere. bind
 * resolves the children one by one in a fixed order and constructs the binding only if all of them
 * exist, so callers can use every field without null checks. A missing child aborts with a
 * NullPointerException naming the first ID not found.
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

public final class RcItemSendChatGroupMessageBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot; every child below was looked up
   * inside it.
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
  public final RelativeLayout rlSendGroupContent;

  @NonNull
  public final RelativeLayout rlSuccess;

  /**
   * Typed as ClickableSpanTextView, so the cast in bind fails with ClassCastException if the
   * layout puts a plain TextView under this ID.
   */
  @NonNull
  public final ClickableSpanTextView tvChatSendMessage;

  @NonNull
  public final TextView tvChatSingleSendTime;

  @NonNull
  public final TextView tvMoneyContent;

  @NonNull
  public final TextView tvSendGroupManager;

  @NonNull
  public final TextView tvSendGroupName;

  @NonNull
  public final TextView tvSendGroupNotice;

  @NonNull
  public final TextView tvSendRedMoney;

  @NonNull
  public final TextView tvSendVoice;

  @NonNull
  public final TextView tvZsRedDetails;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameters follow the field order.
   */
  private RcItemSendChatGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatSendHead, @NonNull ImageView ivChatSendImage,
      @NonNull ImageView ivSendAnim, @NonNull ImageView ivSendChatSingle,
      @NonNull ImageView ivSendDe, @NonNull LinearLayout llChatSingleContent,
      @NonNull LinearLayout llSendVoice, @NonNull ProgressBar pbSendChatSingle,
      @NonNull RelativeLayout rlRedBg, @NonNull RelativeLayout rlSendAnim,
      @NonNull RelativeLayout rlSendGroupContent, @NonNull RelativeLayout rlSuccess,
      @NonNull ClickableSpanTextView tvChatSendMessage, @NonNull TextView tvChatSingleSendTime,
      @NonNull TextView tvMoneyContent, @NonNull TextView tvSendGroupManager,
      @NonNull TextView tvSendGroupName, @NonNull TextView tvSendGroupNotice,
      @NonNull TextView tvSendRedMoney, @NonNull TextView tvSendVoice,
      @NonNull TextView tvZsRedDetails) {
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
    this.rlSendGroupContent = rlSendGroupContent;
    this.rlSuccess = rlSuccess;
    this.tvChatSendMessage = tvChatSendMessage;
    this.tvChatSingleSendTime = tvChatSingleSendTime;
    this.tvMoneyContent = tvMoneyContent;
    this.tvSendGroupManager = tvSendGroupManager;
    this.tvSendGroupName = tvSendGroupName;
    this.tvSendGroupNotice = tvSendGroupNotice;
    this.tvSendRedMoney = tvSendRedMoney;
    this.tvSendVoice = tvSendVoice;
    this.tvZsRedDetails = tvZsRedDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSendChatGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSendChatGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would then return the parent instead of
    // the layout's root; with attachToParent true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_item_send_chat_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSendChatGroupMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before every lookup, so on a break it holds the ID whose lookup
    // failed. For example, if ll_send_voice is absent, the five image lookups and
    // ll_chat_single_content succeed, id becomes ll_send_voice, the null check breaks out, and the
    // message names that resource; later IDs are never examined.
    missingId: {
      id = R.id.iv_chat_send_head;
      ImageView ivChatSendHead = (ImageView) rootView.findViewById(id);
      if (ivChatSendHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_image;
      ImageView ivChatSendImage = (ImageView) rootView.findViewById(id);
      if (ivChatSendImage == null) {
        break missingId;
      }

      id = R.id.iv_send_anim;
      ImageView ivSendAnim = (ImageView) rootView.findViewById(id);
      if (ivSendAnim == null) {
        break missingId;
      }

      id = R.id.iv_send_chat_single;
      ImageView ivSendChatSingle = (ImageView) rootView.findViewById(id);
      if (ivSendChatSingle == null) {
        break missingId;
      }

      id = R.id.iv_send_de;
      ImageView ivSendDe = (ImageView) rootView.findViewById(id);
      if (ivSendDe == null) {
        break missingId;
      }

      id = R.id.ll_chat_single_content;
      // findViewById searches the root and all its descendants, so nested containers like this one
      // are found without first looking up their parents.
      LinearLayout llChatSingleContent = (LinearLayout) rootView.findViewById(id);
      if (llChatSingleContent == null) {
        break missingId;
      }

      id = R.id.ll_send_voice;
      LinearLayout llSendVoice = (LinearLayout) rootView.findViewById(id);
      if (llSendVoice == null) {
        break missingId;
      }

      id = R.id.pb_send_chat_single;
      // The progress bar is required like every other child; a layout without it makes bind throw.
      ProgressBar pbSendChatSingle = (ProgressBar) rootView.findViewById(id);
      if (pbSendChatSingle == null) {
        break missingId;
      }

      id = R.id.rl_red_bg;
      RelativeLayout rlRedBg = (RelativeLayout) rootView.findViewById(id);
      if (rlRedBg == null) {
        break missingId;
      }

      id = R.id.rl_send_anim;
      RelativeLayout rlSendAnim = (RelativeLayout) rootView.findViewById(id);
      if (rlSendAnim == null) {
        break missingId;
      }

      id = R.id.rl_send_group_content;
      RelativeLayout rlSendGroupContent = (RelativeLayout) rootView.findViewById(id);
      if (rlSendGroupContent == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = (RelativeLayout) rootView.findViewById(id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_message;
      // The cast checks the runtime type here: a view with this ID but of another class raises
      // ClassCastException, not the NullPointerException used for absent views.
      ClickableSpanTextView tvChatSendMessage = (ClickableSpanTextView) rootView.findViewById(id);
      if (tvChatSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_single_send_time;
      TextView tvChatSingleSendTime = (TextView) rootView.findViewById(id);
      if (tvChatSingleSendTime == null) {
        break missingId;
      }

      id = R.id.tv_money_content;
      TextView tvMoneyContent = (TextView) rootView.findViewById(id);
      if (tvMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_send_group_manager;
      TextView tvSendGroupManager = (TextView) rootView.findViewById(id);
      if (tvSendGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_send_group_name;
      TextView tvSendGroupName = (TextView) rootView.findViewById(id);
      if (tvSendGroupName == null) {
        break missingId;
      }

      id = R.id.tv_send_group_notice;
      TextView tvSendGroupNotice = (TextView) rootView.findViewById(id);
      if (tvSendGroupNotice == null) {
        break missingId;
      }

      id = R.id.tv_send_red_money;
      TextView tvSendRedMoney = (TextView) rootView.findViewById(id);
      if (tvSendRedMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_voice;
      TextView tvSendVoice = (TextView) rootView.findViewById(id);
      if (tvSendVoice == null) {
        break missingId;
      }

      id = R.id.tv_zs_red_details;
      TextView tvZsRedDetails = (TextView) rootView.findViewById(id);
      if (tvZsRedDetails == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views; the root cast assumes the
      // layout's top view is a LinearLayout.
      return new RcItemSendChatGroupMessageBinding((LinearLayout) rootView, ivChatSendHead,
          ivChatSendImage, ivSendAnim, ivSendChatSingle, ivSendDe, llChatSingleContent, llSendVoice,
          pbSendChatSingle, rlRedBg, rlSendAnim, rlSendGroupContent, rlSuccess, tvChatSendMessage,
          tvChatSingleSendTime, tvMoneyContent, tvSendGroupManager, tvSendGroupName,
          tvSendGroupNotice, tvSendRedMoney, tvSendVoice, tvZsRedDetails);
    }
    // Runs only after a break from the block above; getResourceName converts the stored numeric ID
    // into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
