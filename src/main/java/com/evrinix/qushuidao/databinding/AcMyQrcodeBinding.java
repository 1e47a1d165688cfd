/*
 * Binds the ac_my_qrcode layout to its code container, head image, QR image, name and tm text,
 * plus save and share rows. inflate builds the tree and passes the root to bind. bind walks seven
 * ids in a fixed order and either constructs the binding or throws, naming the first id not found
 * under the root.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout, so the view under codeLayout must be a FrameLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout codeLayout;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final LinearLayout llMyCodeSave;

  @NonNull
  public final LinearLayout llMyCodeShare;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyTm;

  private AcMyQrcodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout codeLayout,
      @NonNull ImageView ivMyHead, @NonNull LinearLayout llMyCodeSave,
      @NonNull LinearLayout llMyCodeShare, @NonNull ImageView qrCode, @NonNull TextView tvMyName,
      @NonNull TextView tvMyTm) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.ivMyHead = ivMyHead;
    this.llMyCodeSave = llMyCodeSave;
    this.llMyCodeShare = llMyCodeShare;
    this.qrCode = qrCode;
    this.tvMyName = tvMyName;
    this.tvMyTm = tvMyTm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached even when parent is given; the
    // branch below attaches it and would throw on a null parent.
    View root = inflater.inflate(R.layout.ac_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A labeled block lets any failed lookup skip straight to the error code with id naming that
    // view; e.g. a missing qr_code breaks on the fifth check, after codeLayout, iv_my_head and
    // both row layouts were found.
    missingId: {
      // This resource id is camel-case while the others are snake_case; the lookup uses it exactly
      // as written.
      id = R.id.codeLayout;
      FrameLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = rootView.findViewById(id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.ll_my_code_save;
      LinearLayout llMyCodeSave = rootView.findViewById(id);
      if (llMyCodeSave == null) {
        break missingId;
      }

      id = R.id.ll_my_code_share;
      LinearLayout llMyCodeShare = rootView.findViewById(id);
      if (llMyCodeShare == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_tm;
      TextView tvMyTm = rootView.findViewById(id);
      if (tvMyTm == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; casting the root assumes the layout's top
      // element is a LinearLayout.
      return new AcMyQrcodeBinding((LinearLayout) rootView, codeLayout, ivMyHead, llMyCodeSave,
          llMyCodeShare, qrCode, tvMyName, tvMyTm);
    }
    // The message carries the resource name of the id held when the block exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
