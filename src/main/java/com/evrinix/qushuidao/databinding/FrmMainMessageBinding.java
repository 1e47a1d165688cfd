/*
 * Binds the frm_main_message layout, holding sixteen required references under a LinearLayout
 * root. They are plain widgets, a SwipeRecyclerView, a SmartRefreshLayout, and two included
 * layouts that are wrapped in their own binding classes. The three-argument inflate creates the
 * tree and passes its root to bind, which resolves each id under that root and constructs the
 * object only when every one is present. Every field is required, so a layout change that drops
 * any of these views makes every bind of this layout fail.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.evrinix.qushuidao.R;

public final class FrmMainMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Bound with IncludeTopSeachBinding, although the address book screen binds the same id with
   * IncludeTopEtSearchBinding. The binding type follows the layout each root was inflated from,
   * not the id.
   */
  @NonNull
  public final IncludeTopSeachBinding llMainMessageSearch;

  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final LinearLayout llReplyRoom;

  @NonNull
  public final ProgressBar pbTitle;

  @NonNull
  public final RelativeLayout rlMainMessageHead;

  @NonNull
  public final RelativeLayout rlMainMessageTop;

  /**
   * SwipeRecyclerView from the com.yanzhenjie library. The view at rlv_recycle_view must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView rlvRecycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvMainMessageTitle;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Typed as plain View, so any widget class at view_reply_line is accepted.
   */
  @NonNull
  public final View viewReplyLine;

  /**
   * Private; bind is the only caller and passes arguments in field order.
   */
  private FrmMainMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDisturb, @NonNull ImageView ivLogo,
      @NonNull IncludeTopSeachBinding llMainMessageSearch, @NonNull IncludeNoDataBinding llNoDate,
      @NonNull LinearLayout llReplyRoom, @NonNull ProgressBar pbTitle,
      @NonNull RelativeLayout rlMainMessageHead, @NonNull RelativeLayout rlMainMessageTop,
      @NonNull SwipeRecyclerView rlvRecycleView, @NonNull SmartRefreshLayout smartRefreshView,
      @NonNull TextView tvMainMessageTitle, @NonNull TextView tvReplyMessage,
      @NonNull TextView tvReplyName, @NonNull TextView tvReplyTime, @NonNull View viewReplyLine) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDisturb = ivDisturb;
    this.ivLogo = ivLogo;
    this.llMainMessageSearch = llMainMessageSearch;
    this.llNoDate = llNoDate;
    this.llReplyRoom = llReplyRoom;
    this.pbTitle = pbTitle;
    this.rlMainMessageHead = rlMainMessageHead;
    this.rlMainMessageTop = rlMainMessageTop;
    this.rlvRecycleView = rlvRecycleView;
    this.smartRefreshView = smartRefreshView;
    this.tvMainMessageTitle = tvMainMessageTitle;
    this.tvReplyMessage = tvReplyMessage;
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
  public static FrmMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than parent. The
    // parent still supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.frm_main_message, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmMainMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookup order fixes which id is reported: iv_add is tried first, so a layout missing both
    // iv_add and pb_title reports iv_add. Each findViewById searches rootView and its descendants.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = rootView.findViewById(id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_main_message_search;
      View llMainMessageSearch = rootView.findViewById(id);
      if (llMainMessageSearch == null) {
        break missingId;
      }
      // Only the included root is resolved here; IncludeTopSeachBinding.bind handles what lies
      // inside it, before ll_no_date is checked.
      IncludeTopSeachBinding binding_llMainMessageSearch = IncludeTopSeachBinding.bind(llMainMessageSearch);

      id = R.id.ll_no_date;
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      // ll_no_date uses the same id and IncludeNoDataBinding as the address book screen, but
      // lookups are scoped to this rootView, so the two screens do not clash.
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      id = R.id.ll_reply_room;
      LinearLayout llReplyRoom = rootView.findViewById(id);
      if (llReplyRoom == null) {
        break missingId;
      }

      id = R.id.pb_title;
      ProgressBar pbTitle = rootView.findViewById(id);
      if (pbTitle == null) {
        break missingId;
      }

      id = R.id.rl_main_message_head;
      RelativeLayout rlMainMessageHead = rootView.findViewById(id);
      if (rlMainMessageHead == null) {
        break missingId;
      }

      id = R.id.rl_main_message_top;
      RelativeLayout rlMainMessageTop = rootView.findViewById(id);
      if (rlMainMessageTop == null) {
        break missingId;
      }

      id = R.id.rlv_recycle_view;
      SwipeRecyclerView rlvRecycleView = rootView.findViewById(id);
      if (rlvRecycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_main_message_title;
      TextView tvMainMessageTitle = rootView.findViewById(id);
      if (tvMainMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_message;
      TextView tvReplyMessage = rootView.findViewById(id);
      if (tvReplyMessage == null) {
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

      // The root cast happens only after all sixteen lookups, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FrmMainMessageBinding((LinearLayout) rootView, ivAdd, ivDisturb, ivLogo,
          binding_llMainMessageSearch, binding_llNoDate, llReplyRoom, pbTitle, rlMainMessageHead,
          rlMainMessageTop, rlvRecycleView, smartRefreshView, tvMainMessageTitle, tvReplyMessage,
          tvReplyName, tvReplyTime, viewReplyLine);
    }
    // An absent pb_title, for example, yields "Missing required view with ID:
    // com.evrinix.qushuidao:id/pb_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
