/*
 * Binds the include_send_chat_group_message layout to nineteen typed fields under a LinearLayout
 * root: one EditText, five ImageViews, five LinearLayouts, four RelativeLayouts, two TextViews, a
 * ViewPager and a PageNumberPointView. inflate builds the tree and hands its root to bind, which
 * resolves each view by id in field order. The first id not found ends bind with a
 * NullPointerException naming it, so a partly filled binding is never returned. The object holds
 * only these references and the root, and adds no behaviour of its own.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import com.evrinix.qushuidao.weight.PageNumberPointView;

/**
 * Group Message
 */
public final class IncludeSendChatGroupMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatMessage;

  @NonNull
  public final ImageView ivChatEmo;

  @NonNull
  public final ImageView ivChatMore;

  @NonNull
  public final ImageView ivChatVoice;

  @NonNull
  public final ImageView ivDeletedEmoji;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Declared as RelativeLayout, unlike the five LinearLayout fields, so code using it gets
   * RelativeLayout's API.
   */
  @NonNull
  public final RelativeLayout llEmoji;

  @NonNull
  public final LinearLayout llExclusiveRed;

  @NonNull
  public final LinearLayout llMoreContent;

  @NonNull
  public final LinearLayout llRedPacket;

  @NonNull
  public final LinearLayout llTalkingCamera;

  @NonNull
  public final LinearLayout llTalkingPhone;

  /**
   * A custom view from the project's weight package; bind only requires that an element with id
   * page_number_point exists and is of this type.
   */
  @NonNull
  public final PageNumberPointView pageNumberPoint;

  @NonNull
  public final RelativeLayout rlEmoji;

  @NonNull
  public final RelativeLayout rlNoVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvChatSend;

  @NonNull
  public final TextView tvVoiceStatus;

  /**
   * A support-library ViewPager, found under viewpager_emoji and required like every other field.
   */
  @NonNull
  public final ViewPager viewpagerEmoji;

  /**
   * Parameters follow the order in which bind resolves the views. Adding a view means changing the
   * field list, this signature, the lookup sequence and the constructor call at the end of bind
   * together.
   */
  private IncludeSendChatGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChatMessage, @NonNull ImageView ivChatEmo, @NonNull ImageView ivChatMore,
      @NonNull ImageView ivChatVoice, @NonNull ImageView ivDeletedEmoji, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout llEmoji, @NonNull LinearLayout llExclusiveRed,
      @NonNull LinearLayout llMoreContent, @NonNull LinearLayout llRedPacket,
      @NonNull LinearLayout llTalkingCamera, @NonNull LinearLayout llTalkingPhone,
      @NonNull PageNumberPointView pageNumberPoint, @NonNull RelativeLayout rlEmoji,
      @NonNull RelativeLayout rlNoVoice, @NonNull RelativeLayout rlVoice,
      @NonNull TextView tvChatSend, @NonNull TextView tvVoiceStatus,
      @NonNull ViewPager viewpagerEmoji) {
    this.rootView = rootView;
    this.etChatMessage = etChatMessage;
    this.ivChatEmo = ivChatEmo;
    this.ivChatMore = ivChatMore;
    this.ivChatVoice = ivChatVoice;
    this.ivDeletedEmoji = ivDeletedEmoji;
    this.ivVoice = ivVoice;
    this.llEmoji = llEmoji;
    this.llExclusiveRed = llExclusiveRed;
    this.llMoreContent = llMoreContent;
    this.llRedPacket = llRedPacket;
    this.llTalkingCamera = llTalkingCamera;
    this.llTalkingPhone = llTalkingPhone;
    this.pageNumberPoint = pageNumberPoint;
    this.rlEmoji = rlEmoji;
    this.rlNoVoice = rlNoVoice;
    this.rlVoice = rlVoice;
    this.tvChatSend = tvChatSend;
    this.tvVoiceStatus = tvVoiceStatus;
    this.viewpagerEmoji = viewpagerEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSendChatGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSendChatGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_send_chat_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSendChatGroupMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if rl_voice is missing, fifteen lookups succeed, the sixteenth breaks out with
    // id set to rl_voice, and tv_chat_send, tv_voice_status and viewpager_emoji are never
    // searched.
    missingId: {
      id = R.id.et_chat_message;
      EditText etChatMessage = rootView.findViewById(id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.iv_chat_emo;
      ImageView ivChatEmo = rootView.findViewById(id);
      if (ivChatEmo == null) {
        break missingId;
      }

      id = R.id.iv_chat_more;
      ImageView ivChatMore = rootView.findViewById(id);
      if (ivChatMore == null) {
        break missingId;
      }

      id = R.id.iv_chat_voice;
      ImageView ivChatVoice = rootView.findViewById(id);
      if (ivChatVoice == null) {
        break missingId;
      }

      id = R.id.iv_deleted_emoji;
      ImageView ivDeletedEmoji = rootView.findViewById(id);
      if (ivDeletedEmoji == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // Assigning findViewById's generic result to a RelativeLayout variable casts it. So if the
      // element with this id is of a different type, bind fails with ClassCastException instead of
      // taking the missing-view path.
      id = R.id.ll_emoji;
      RelativeLayout llEmoji = rootView.findViewById(id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.ll_exclusive_red;
      LinearLayout llExclusiveRed = rootView.findViewById(id);
      if (llExclusiveRed == null) {
        break missingId;
      }

      id = R.id.ll_more_content;
      LinearLayout llMoreContent = rootView.findViewById(id);
      if (llMoreContent == null) {
        break missingId;
      }

      id = R.id.ll_red_packet;
      LinearLayout llRedPacket = rootView.findViewById(id);
      if (llRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_talking_camera;
      LinearLayout llTalkingCamera = rootView.findViewById(id);
      if (llTalkingCamera == null) {
        break missingId;
      }

      id = R.id.ll_talking_phone;
      LinearLayout llTalkingPhone = rootView.findViewById(id);
      if (llTalkingPhone == null) {
        break missingId;
      }

      // Found the same way as the platform views; a null here also takes the missing-view path.
      id = R.id.page_number_point;
      PageNumberPointView pageNumberPoint = rootView.findViewById(id);
      if (pageNumberPoint == null) {
        break missingId;
      }

      id = R.id.rl_emoji;
      RelativeLayout rlEmoji = rootView.findViewById(id);
      if (rlEmoji == null) {
        break missingId;
      }

      id = R.id.rl_no_voice;
      RelativeLayout rlNoVoice = rootView.findViewById(id);
      if (rlNoVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_chat_send;
      TextView tvChatSend = rootView.findViewById(id);
      if (tvChatSend == null) {
        break missingId;
      }

      id = R.id.tv_voice_status;
      TextView tvVoiceStatus = rootView.findViewById(id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      id = R.id.viewpager_emoji;
      ViewPager viewpagerEmoji = rootView.findViewById(id);
      if (viewpagerEmoji == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other type throws
      // ClassCastException after all nineteen children were found.
      return new IncludeSendChatGroupMessageBinding((LinearLayout) rootView, etChatMessage,
          ivChatEmo, ivChatMore, ivChatVoice, ivDeletedEmoji, ivVoice, llEmoji, llExclusiveRed,
          llMoreContent, llRedPacket, llTalkingCamera, llTalkingPhone, pageNumberPoint, rlEmoji,
          rlNoVoice, rlVoice, tvChatSend, tvVoiceStatus, viewpagerEmoji);
    }
    // Only a break reaches here; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
