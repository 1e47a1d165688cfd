/*
 * Finds the views of SettingGroupInfoActivity by id, stores them in its fields, and routes clicks
 * on sixteen of them to the activity's single onClick(View) method. That method receives only the
 * clicked View to tell the sources apart. Each clickable view is also kept in a private field
 * here, so unbind can detach its listener later. unbind nulls the activity fields first, then
 * removes every listener it set, and throws if called a second time.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public class SettingGroupInfoActivity_ViewBinding implements Unbinder {
  private SettingGroupInfoActivity target;

  /**
   * These sixteen views are held only so unbind can call setOnClickListener(null) on each; nothing
   * else in this class reads them.
   */
  private View tvRegularlyCreditView;
  private View tvUpdateGroupNameView;
  private View tvGroupPeopleNumberView;
  private View ivGroupHeadView;
  private View tvNotificationView;
  private View tvGroupMyNameView;
  private View tvOutGroupView;
  private View ivUpdateGroupNameView;
  private View llGroupChatSettingView;
  private View tvRegularlyCleanedView;
  private View llUnclaimedRedView;
  private View llGroupChatPreventionFraudView;
  private View rlGroupQrCodeView;
  private View llLookGroupChatContentView;
  private View llGroupChatComplaintsView;
  private View llClearGroupMessageView;

  public SettingGroupInfoActivity_ViewBinding(SettingGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source with the expected type, or the lookup throws with the quoted
   * description, so a layout change that drops any of these ids breaks construction.
   */
  public SettingGroupInfoActivity_ViewBinding(SettingGroupInfoActivity target, View source) {
    this.target = target;

    // The three SwitchButtons are bound as fields only; no listener is attached here, so any
    // toggle handling has to be set up by the activity.
    target.sb_message_no = Utils.findRequiredViewAsType(source, R.id.sb_message_no, "field 'sb_message_no'", SwitchButton.class);
    target.sb_message_top = Utils.findRequiredViewAsType(source, R.id.sb_message_top, "field 'sb_message_top'", SwitchButton.class);
    target.sb_screenshots = Utils.findRequiredViewAsType(source, R.id.sb_screenshots, "field 'sb_screenshots'", SwitchButton.class);
    // The local view is reused for every clickable lookup: it is found untyped, cast into the
    // activity field, saved for unbind, and then given a listener.
    View view;
    // The description names both the field and onClick, so an error message shows which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.tv_regularly_credit, "field 'tv_regularly_credit' and method 'onClick'");
    target.tv_regularly_credit = Utils.castView(view, R.id.tv_regularly_credit, "field 'tv_regularly_credit'", TextView.class);
    tvRegularlyCreditView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
    // double tap reaches onClick once; p0 is the clicked view, passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_group_peoples is only a field; its list content and any taps on its rows are left to the
    // activity.
    target.rv_group_peoples = Utils.findRequiredViewAsType(source, R.id.rv_group_peoples, "field 'rv_group_peoples'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_group_name, "field 'tv_update_group_name' and method 'onClick'");
    target.tv_update_group_name = Utils.castView(view, R.id.tv_update_group_name, "field 'tv_update_group_name'", TextView.class);
    tvUpdateGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_people_number, "field 'tv_group_people_number' and method 'onClick'");
    target.tv_group_people_number = Utils.castView(view, R.id.tv_group_people_number, "field 'tv_group_people_number'", TextView.class);
    tvGroupPeopleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group head image is clickable too; because every listener ends in the same
    // target.onClick, a new clickable id also has to be handled inside that method.
    view = Utils.findRequiredView(source, R.id.iv_group_head, "field 'iv_group_head' and method 'onClick'");
    target.iv_group_head = Utils.castView(view, R.id.iv_group_head, "field 'iv_group_head'", ImageView.class);
    ivGroupHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "field 'tv_notification' and method 'onClick'");
    target.tv_notification = Utils.castView(view, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    tvNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_my_name, "field 'tv_group_my_name' and method 'onClick'");
    target.tv_group_my_name = Utils.castView(view, R.id.tv_group_my_name, "field 'tv_group_my_name'", TextView.class);
    tvGroupMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_group_code and tv_notification_details are display-only: bound as typed fields, with no
    // listener.
    target.tv_group_code = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'tv_group_code'", TextView.class);
    target.tv_notification_details = Utils.findRequiredViewAsType(source, R.id.tv_notification_details, "field 'tv_notification_details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out_group, "field 'tv_out_group' and method 'onClick'");
    target.tv_out_group = Utils.castView(view, R.id.tv_out_group, "field 'tv_out_group'", TextView.class);
    tvOutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_update_group_name and tv_update_group_name each get their own listener, and both end in
    // the same onClick call.
    view = Utils.findRequiredView(source, R.id.iv_update_group_name, "field 'iv_update_group_name' and method 'onClick'");
    target.iv_update_group_name = Utils.castView(view, R.id.iv_update_group_name, "field 'iv_update_group_name'", ImageView.class);
    ivUpdateGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_chat_setting, "field 'll_group_chat_setting' and method 'onClick'");
    target.ll_group_chat_setting = Utils.castView(view, R.id.ll_group_chat_setting, "field 'll_group_chat_setting'", LinearLayout.class);
    llGroupChatSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Row containers and divider views are bound without listeners; the divider fields use
    // findRequiredView without a type, so they stay plain View.
    target.ll_regularly_cleaned_screenshots = Utils.findRequiredViewAsType(source, R.id.ll_regularly_cleaned_screenshots, "field 'll_regularly_cleaned_screenshots'", LinearLayout.class);
    target.view_line_notice = Utils.findRequiredView(source, R.id.view_line_notice, "field 'view_line_notice'");
    target.ll_notification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'll_notification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_regularly_cleaned, "field 'tv_regularly_cleaned' and method 'onClick'");
    target.tv_regularly_cleaned = Utils.castView(view, R.id.tv_regularly_cleaned, "field 'tv_regularly_cleaned'", TextView.class);
    tvRegularlyCleanedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lines below are again listener-free View fields, checked only for existence under
    // source.
    target.view_regularly_cleaned_screenshots = Utils.findRequiredView(source, R.id.view_regularly_cleaned_screenshots, "field 'view_regularly_cleaned_screenshots'");
    target.view_unclaimed_red_line = Utils.findRequiredView(source, R.id.view_unclaimed_red_line, "field 'view_unclaimed_red_line'");
    view = Utils.findRequiredView(source, R.id.ll_unclaimed_red, "field 'll_unclaimed_red' and method 'onClick'");
    target.ll_unclaimed_red = Utils.castView(view, R.id.ll_unclaimed_red, "field 'll_unclaimed_red'", LinearLayout.class);
    llUnclaimedRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // prevention_fraud_line is a plain View field, while the row after it is both a field and a
    // click source.
    target.prevention_fraud_line = Utils.findRequiredView(source, R.id.prevention_fraud_line, "field 'prevention_fraud_line'");
    view = Utils.findRequiredView(source, R.id.ll_group_chat_prevention_fraud, "field 'll_group_chat_prevention_fraud' and method 'onClick'");
    target.ll_group_chat_prevention_fraud = Utils.castView(view, R.id.ll_group_chat_prevention_fraud, "field 'll_group_chat_prevention_fraud'", LinearLayout.class);
    llGroupChatPreventionFraudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line_credit and ll_credit are bound without listeners; the clickable credit text was
    // wired earlier.
    target.view_line_credit = Utils.findRequiredView(source, R.id.view_line_credit, "field 'view_line_credit'");
    target.ll_credit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'll_credit'", LinearLayout.class);
    // The four remaining clickables have no activity field: the description names only onClick,
    // and the view is kept solely in this class's field.
    view = Utils.findRequiredView(source, R.id.rl_group_qr_code, "method 'onClick'");
    rlGroupQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_group_chat_content, "method 'onClick'");
    llLookGroupChatContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_chat_complaints, "method 'onClick'");
    llGroupChatComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding, so all sixteen listeners exist only once the constructor has
    // finished without throwing.
    view = Utils.findRequiredView(source, R.id.ll_clear_group_message, "method 'onClick'");
    llClearGroupMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The order serves the check: target is read into a local, the stored reference is cleared, and
   * the local is then used to null the activity fields.
   */
  @Override
  public void unbind() {
    SettingGroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are nulled; the four click-only views have no
    // activity field to clear.
    target.sb_message_no = null;
    target.sb_message_top = null;
    target.sb_screenshots = null;
    target.tv_regularly_credit = null;
    target.rv_group_peoples = null;
    target.tv_update_group_name = null;
    target.tv_group_people_number = null;
    target.iv_group_head = null;
    target.tv_notification = null;
    target.tv_group_my_name = null;
    target.tv_group_code = null;
    target.tv_notification_details = null;
    target.tv_out_group = null;
    target.iv_update_group_name = null;
    target.ll_group_chat_setting = null;
    target.ll_regularly_cleaned_screenshots = null;
    target.view_line_notice = null;
    target.ll_notification = null;
    target.tv_regularly_cleaned = null;
    target.view_regularly_cleaned_screenshots = null;
    target.view_unclaimed_red_line = null;
    target.ll_unclaimed_red = null;
    target.prevention_fraud_line = null;
    target.ll_group_chat_prevention_fraud = null;
    target.view_line_credit = null;
    target.ll_credit = null;

    // Listeners are removed through the saved views rather than by looking them up again, so this
    // still works after the activity fields above are null.
    tvRegularlyCreditView.setOnClickListener(null);
    tvRegularlyCreditView = null;
    tvUpdateGroupNameView.setOnClickListener(null);
    tvUpdateGroupNameView = null;
    tvGroupPeopleNumberView.setOnClickListener(null);
    tvGroupPeopleNumberView = null;
    ivGroupHeadView.setOnClickListener(null);
    ivGroupHeadView = null;
    tvNotificationView.setOnClickListener(null);
    tvNotificationView = null;
    tvGroupMyNameView.setOnClickListener(null);
    tvGroupMyNameView = null;
    tvOutGroupView.setOnClickListener(null);
    tvOutGroupView = null;
    ivUpdateGroupNameView.setOnClickListener(null);
    ivUpdateGroupNameView = null;
    llGroupChatSettingView.setOnClickListener(null);
    llGroupChatSettingView = null;
    tvRegularlyCleanedView.setOnClickListener(null);
    tvRegularlyCleanedView = null;
    llUnclaimedRedView.setOnClickListener(null);
    llUnclaimedRedView = null;
    llGroupChatPreventionFraudView.setOnClickListener(null);
    llGroupChatPreventionFraudView = null;
    rlGroupQrCodeView.setOnClickListener(null);
    rlGroupQrCodeView = null;
    llLookGroupChatContentView.setOnClickListener(null);
    llLookGroupChatContentView = null;
    llGroupChatComplaintsView.setOnClickListener(null);
    llGroupChatComplaintsView = null;
    // After this last removal the binding holds no views, and a further unbind throws at the null
    // check.
    llClearGroupMessageView.setOnClickListener(null);
    llClearGroupMessageView = null;
  }
}
