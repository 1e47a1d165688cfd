/*
 * Collects eleven required views of the frm_main_me layout, all under a LinearLayout root, into
 * final public fields. Either inflate builds the tree and always ends in bind, or a caller that
 * already holds the inflated root calls bind directly. Beyond the looked-up references, the object
 * holds no state.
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
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class FrmMainMeBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErweima;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final LinearLayout llMainMeTitleimage;

  @NonNull
  public final LinearLayout llUserHead;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvMoreSetting;

  @NonNull
  public final TextView tvMyFeedback;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceCenter;

  /**
   * Private, so only bind creates instances, and it calls this only after all eleven lookups
   * succeeded.
   */
  private FrmMainMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErweima,
      @NonNull ImageView ivMyHead, @NonNull ImageView ivScanning,
      @NonNull LinearLayout llMainMeTitleimage, @NonNull LinearLayout llUserHead,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvMoreSetting,
      @NonNull TextView tvMyFeedback, @NonNull TextView tvMyWallet, @NonNull TextView tvName,
      @NonNull TextView tvServiceCenter) {
    this.rootView = rootView;
    this.ivErweima = ivErweima;
    this.ivMyHead = ivMyHead;
    this.ivScanning = ivScanning;
    this.llMainMeTitleimage = llMainMeTitleimage;
    this.llUserHead = llUserHead;
    this.tvAccountNumber = tvAccountNumber;
    this.tvMoreSetting = tvMoreSetting;
    this.tvMyFeedback = tvMyFeedback;
    this.tvMyWallet = tvMyWallet;
    this.tvName = tvName;
    this.tvServiceCenter = tvServiceCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, while
    // bind needs the inflated root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.frm_main_me, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException after the
    // layout was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmMainMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Ids are checked in field order, iv_erweima first and tv_service_center last, and the first
    // absent one ends the search. A view found under an id but of another class throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.iv_erweima;
      ImageView ivErweima = rootView.findViewById(id);
      if (ivErweima == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = rootView.findViewById(id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.iv_scanning;
      ImageView ivScanning = rootView.findViewById(id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.ll_main_me_titleimage;
      LinearLayout llMainMeTitleimage = rootView.findViewById(id);
      if (llMainMeTitleimage == null) {
        break missingId;
      }

      id = R.id.ll_user_head;
      LinearLayout llUserHead = rootView.findViewById(id);
      if (llUserHead == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_more_setting;
      TextView tvMoreSetting = rootView.findViewById(id);
      if (tvMoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback;
      TextView tvMyFeedback = rootView.findViewById(id);
      if (tvMyFeedback == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = rootView.findViewById(id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service_center;
      TextView tvServiceCenter = rootView.findViewById(id);
      if (tvServiceCenter == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups, so a root of another type fails here
      // with ClassCastException.
      return new FrmMainMeBinding((LinearLayout) rootView, ivErweima, ivMyHead, ivScanning,
          llMainMeTitleimage, llUserHead, tvAccountNumber, tvMoreSetting, tvMyFeedback, tvMyWallet,
          tvName, tvServiceCenter);
    }
    // An absent tv_name, for example, yields "Missing required view with ID:
    // com.evrinix.qushuidao:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
