/*
 * Binds the inflated ac_setting_group_info layout to typed fields so callers reach its views
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each child view by resource id, throws on the first one missing, and
 * otherwise passes every found view to the private constructor. The object then holds only final
 * references set once, so it reflects the tree as it was at bind time and does not follow views
 * added or replaced later.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

/**
 * Holds one final reference per view of the layout; the fields are public so calling code reads
 * them directly, and all are non-null once construction succeeds because bind rejects any missing
 * view before the constructor runs.
 */
public final class AcSettingGroupInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as smartRefreshView, since
   * bind passes the root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivGroupCode;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final ImageView ivUpdateGroupName;

  @NonNull
  public final LinearLayout llClearGroupMessage;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llGroupChatComplaints;

  @NonNull
  public final LinearLayout llGroupChatPreventionFraud;

  @NonNull
  public final LinearLayout llGroupChatSetting;

  @NonNull
  public final LinearLayout llLookGroupChatContent;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRegularlyCleanedScreenshots;

  @NonNull
  public final LinearLayout llUnclaimedRed;

  @NonNull
  public final View preventionFraudLine;

  @NonNull
  public final RelativeLayout rlGroupQrCode;

  @NonNull
  public final RecyclerView rvGroupPeoples;

  @NonNull
  public final SwitchButton sbMessageNo;

  @NonNull
  public final SwitchButton sbMessageTop;

  @NonNull
  public final SwitchButton sbScreenshots;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same NestedScrollView instance.
   */
  @NonNull
  public final NestedScrollView smartRefreshView;

  @NonNull
  public final TextView tvGroupCode;

  @NonNull
  public final TextView tvGroupMyName;

  @NonNull
  public final TextView tvGroupPeopleNumber;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationDetails;

  @NonNull
  public final TextView tvOutGroup;

  @NonNull
  public final TextView tvRegularlyCleaned;

  @NonNull
  public final TextView tvRegularlyCredit;

  @NonNull
  public final TextView tvUpdateGroupName;

  @NonNull
  public final View viewLineCredit;

  @NonNull
  public final View viewLineNotice;

  @NonNull
  public final View viewRegularlyCleanedScreenshots;

  @NonNull
  public final View viewUnclaimedRedLine;

  /**
   * Private so instances come only from bind, which guarantees every argument was found; it stores
   * the references in parameter order, so adding a view means changing the field list, this
   * signature and the call in bind together.
   */
  private AcSettingGroupInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivGroupCode,
      @NonNull ImageView ivGroupHead, @NonNull ImageView ivUpdateGroupName,
      @NonNull LinearLayout llClearGroupMessage, @NonNull LinearLayout llCredit,
      @NonNull LinearLayout llGroupChatComplaints, @NonNull LinearLayout llGroupChatPreventionFraud,
      @NonNull LinearLayout llGroupChatSetting, @NonNull LinearLayout llLookGroupChatContent,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llRegularlyCleanedScreenshots,
      @NonNull LinearLayout llUnclaimedRed, @NonNull View preventionFraudLine,
      @NonNull RelativeLayout rlGroupQrCode, @NonNull RecyclerView rvGroupPeoples,
      @NonNull SwitchButton sbMessageNo, @NonNull SwitchButton sbMessageTop,
      @NonNull SwitchButton sbScreenshots, @NonNull NestedScrollView smartRefreshView,
      @NonNull TextView tvGroupCode, @NonNull TextView tvGroupMyName,
      @NonNull TextView tvGroupPeopleNumber, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationDetails, @NonNull TextView tvOutGroup,
      @NonNull TextView tvRegularlyCleaned, @NonNull TextView tvRegularlyCredit,
      @NonNull TextView tvUpdateGroupName, @NonNull View viewLineCredit,
      @NonNull View viewLineNotice, @NonNull View viewRegularlyCleanedScreenshots,
      @NonNull View viewUnclaimedRedLine) {
    this.rootView = rootView;
    this.ivGroupCode = ivGroupCode;
    this.ivGroupHead = ivGroupHead;
    this.ivUpdateGroupName = ivUpdateGroupName;
    this.llClearGroupMessage = llClearGroupMessage;
    this.llCredit = llCredit;
    this.llGroupChatComplaints = llGroupChatComplaints;
    this.llGroupChatPreventionFraud = llGroupChatPreventionFraud;
    this.llGroupChatSetting = llGroupChatSetting;
    this.llLookGroupChatContent = llLookGroupChatContent;
    this.llNotification = llNotification;
    this.llRegularlyCleanedScreenshots = llRegularlyCleanedScreenshots;
    this.llUnclaimedRed = llUnclaimedRed;
    this.preventionFraudLine = preventionFraudLine;
    this.rlGroupQrCode = rlGroupQrCode;
    this.rvGroupPeoples = rvGroupPeoples;
    this.sbMessageNo = sbMessageNo;
    this.sbMessageTop = sbMessageTop;
    this.sbScreenshots = sbScreenshots;
    this.smartRefreshView = smartRefreshView;
    this.tvGroupCode = tvGroupCode;
    this.tvGroupMyName = tvGroupMyName;
    this.tvGroupPeopleNumber = tvGroupPeopleNumber;
    this.tvNotification = tvNotification;
    this.tvNotificationDetails = tvNotificationDetails;
    this.tvOutGroup = tvOutGroup;
    this.tvRegularlyCleaned = tvRegularlyCleaned;
    this.tvRegularlyCredit = tvRegularlyCredit;
    this.tvUpdateGroupName = tvUpdateGroupName;
    this.viewLineCredit = viewLineCredit;
    this.viewLineNotice = viewLineNotice;
    this.viewRegularlyCleanedScreenshots = viewRegularlyCleanedScreenshots;
    this.viewUnclaimedRedLine = viewUnclaimedRedLine;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root gets no layout params from a
   * container and is added nowhere; the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static AcSettingGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so it can build the root's layout params, while
   * attaching is done by hand afterwards; when attachToParent is true the parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static AcSettingGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.ac_setting_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one built by inflate here; the root
   * must itself be a NestedScrollView, and each found view must match its declared class, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static AcSettingGroupInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so one call reports a single
      // missing view even if several are absent. For example, if iv_group_code is found but
      // iv_group_head is not, the break at the second check leaves id equal to R.id.iv_group_head
      // and the exception names that view.
      id = R.id.iv_group_code;
      ImageView ivGroupCode = (ImageView) rootView.findViewById(id);
      if (ivGroupCode == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      ImageView ivGroupHead = (ImageView) rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_update_group_name;
      ImageView ivUpdateGroupName = (ImageView) rootView.findViewById(id);
      if (ivUpdateGroupName == null) {
        break missingId;
      }

      id = R.id.ll_clear_group_message;
      LinearLayout llClearGroupMessage = (LinearLayout) rootView.findViewById(id);
      if (llClearGroupMessage == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = (LinearLayout) rootView.findViewById(id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_group_chat_complaints;
      LinearLayout llGroupChatComplaints = (LinearLayout) rootView.findViewById(id);
      if (llGroupChatComplaints == null) {
        break missingId;
      }

      id = R.id.ll_group_chat_prevention_fraud;
      LinearLayout llGroupChatPreventionFraud = (LinearLayout) rootView.findViewById(id);
      if (llGroupChatPreventionFraud == null) {
        break missingId;
      }

      id = R.id.ll_group_chat_setting;
      LinearLayout llGroupChatSetting = (LinearLayout) rootView.findViewById(id);
      if (llGroupChatSetting == null) {
        break missingId;
      }

      id = R.id.ll_look_group_chat_content;
      LinearLayout llLookGroupChatContent = (LinearLayout) rootView.findViewById(id);
      if (llLookGroupChatContent == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = (LinearLayout) rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_regularly_cleaned_screenshots;
      LinearLayout llRegularlyCleanedScreenshots = (LinearLayout) rootView.findViewById(id);
      if (llRegularlyCleanedScreenshots == null) {
        break missingId;
      }

      id = R.id.ll_unclaimed_red;
      LinearLayout llUnclaimedRed = (LinearLayout) rootView.findViewById(id);
      if (llUnclaimedRed == null) {
        break missingId;
      }

      id = R.id.prevention_fraud_line;
      // Plain View fields need no cast, so only an absent id, not a mismatched widget type, can
      // fail at this step.
      View preventionFraudLine = rootView.findViewById(id);
      if (preventionFraudLine == null) {
        break missingId;
      }

      id = R.id.rl_group_qr_code;
      RelativeLayout rlGroupQrCode = (RelativeLayout) rootView.findViewById(id);
      if (rlGroupQrCode == null) {
        break missingId;
      }

      id = R.id.rv_group_peoples;
      RecyclerView rvGroupPeoples = (RecyclerView) rootView.findViewById(id);
      if (rvGroupPeoples == null) {
        break missingId;
      }

      id = R.id.sb_message_no;
      // The cast targets the com.kyleduo SwitchButton class, so the layout must declare that
      // widget at this id.
      SwitchButton sbMessageNo = (SwitchButton) rootView.findViewById(id);
      if (sbMessageNo == null) {
        break missingId;
      }

      id = R.id.sb_message_top;
      SwitchButton sbMessageTop = (SwitchButton) rootView.findViewById(id);
      if (sbMessageTop == null) {
        break missingId;
      }

      id = R.id.sb_screenshots;
      SwitchButton sbScreenshots = (SwitchButton) rootView.findViewById(id);
      if (sbScreenshots == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root cannot be missing; a root of another
      // type fails with ClassCastException rather than the missing-view exception.
      NestedScrollView smartRefreshView = (NestedScrollView) rootView;

      id = R.id.tv_group_code;
      TextView tvGroupCode = (TextView) rootView.findViewById(id);
      if (tvGroupCode == null) {
        break missingId;
      }

      id = R.id.tv_group_my_name;
      TextView tvGroupMyName = (TextView) rootView.findViewById(id);
      if (tvGroupMyName == null) {
        break missingId;
      }

      id = R.id.tv_group_people_number;
      TextView tvGroupPeopleNumber = (TextView) rootView.findViewById(id);
      if (tvGroupPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = (TextView) rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_details;
      TextView tvNotificationDetails = (TextView) rootView.findViewById(id);
      if (tvNotificationDetails == null) {
        break missingId;
      }

      id = R.id.tv_out_group;
      TextView tvOutGroup = (TextView) rootView.findViewById(id);
      if (tvOutGroup == null) {
        break missingId;
      }

      id = R.id.tv_regularly_cleaned;
      TextView tvRegularlyCleaned = (TextView) rootView.findViewById(id);
      if (tvRegularlyCleaned == null) {
        break missingId;
      }

      id = R.id.tv_regularly_credit;
      TextView tvRegularlyCredit = (TextView) rootView.findViewById(id);
      if (tvRegularlyCredit == null) {
        break missingId;
      }

      id = R.id.tv_update_group_name;
      TextView tvUpdateGroupName = (TextView) rootView.findViewById(id);
      if (tvUpdateGroupName == null) {
        break missingId;
      }

      id = R.id.view_line_credit;
      View viewLineCredit = rootView.findViewById(id);
      if (viewLineCredit == null) {
        break missingId;
      }

      id = R.id.view_line_notice;
      View viewLineNotice = rootView.findViewById(id);
      if (viewLineNotice == null) {
        break missingId;
      }

      id = R.id.view_regularly_cleaned_screenshots;
      View viewRegularlyCleanedScreenshots = rootView.findViewById(id);
      if (viewRegularlyCleanedScreenshots == null) {
        break missingId;
      }

      id = R.id.view_unclaimed_red_line;
      View viewUnclaimedRedLine = rootView.findViewById(id);
      if (viewUnclaimedRedLine == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the root is cast again for the rootView field,
      // giving the same object already held as smartRefreshView.
      return new AcSettingGroupInfoBinding((NestedScrollView) rootView, ivGroupCode, ivGroupHead,
          ivUpdateGroupName, llClearGroupMessage, llCredit, llGroupChatComplaints,
          llGroupChatPreventionFraud, llGroupChatSetting, llLookGroupChatContent, llNotification,
          llRegularlyCleanedScreenshots, llUnclaimedRed, preventionFraudLine, rlGroupQrCode,
          rvGroupPeoples, sbMessageNo, sbMessageTop, sbScreenshots, smartRefreshView, tvGroupCode,
          tvGroupMyName, tvGroupPeopleNumber, tvNotification, tvNotificationDetails, tvOutGroup,
          tvRegularlyCleaned, tvRegularlyCredit, tvUpdateGroupName, viewLineCredit, viewLineNotice,
          viewRegularlyCleanedScreenshots, viewUnclaimedRedLine);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message shows which view the layout lacks, and an id unknown
    // to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the layout mismatch at bind time with a named id, rather than later as
    // a null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
