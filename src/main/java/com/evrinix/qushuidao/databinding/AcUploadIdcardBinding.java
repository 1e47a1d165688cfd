/*
 * Binds the ac_upload_idcard layout, a LinearLayout root holding TextViews, ImageViews and two
 * ConstraintLayout Group views, to public typed fields. inflate inflates the layout and hands its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves nine
 * children by id one after another and builds the instance only when every one is present. The
 * first absent id ends the search and is reported by name in a NullPointerException.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcUploadIdcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconImg;

  /**
   * A constraint Group, which applies its visibility to the views it references; the binding only
   * holds the reference.
   */
  @NonNull
  public final Group iconLayout;

  @NonNull
  public final ImageView nationalImg;

  @NonNull
  public final Group nationalLayout;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvUploadIcon;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * Only bind constructs this, after all nine lookups have returned non-null.
   */
  private AcUploadIdcardBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull ImageView icon, @NonNull ImageView iconImg, @NonNull Group iconLayout,
      @NonNull ImageView nationalImg, @NonNull Group nationalLayout, @NonNull TextView tvIcon,
      @NonNull TextView tvUploadIcon, @NonNull ImageView uploadIcon) {
    this.rootView = rootView;
    this.done = done;
    this.icon = icon;
    this.iconImg = iconImg;
    this.iconLayout = iconLayout;
    this.nationalImg = nationalImg;
    this.nationalLayout = nationalLayout;
    this.tvIcon = tvIcon;
    this.tvUploadIcon = tvUploadIcon;
    this.uploadIcon = uploadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No container: the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static AcUploadIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater. When attachToParent is true the root is then
   * added to parent, so parent must be non-null.
   */
  @NonNull
  public static AcUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_upload_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUploadIdcardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always names the lookup in progress, so a break carries the missing view's id to the
    // error path. For example, if nationalImg is absent, then done, icon, iconImg and iconLayout
    // were found and id is R.id.nationalImg.
    missingId: {
      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      // findViewById does not check the type, so a view with this id that is not a Group fails at
      // this assignment with ClassCastException.
      Group iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.nationalImg;
      ImageView nationalImg = rootView.findViewById(id);
      if (nationalImg == null) {
        break missingId;
      }

      id = R.id.nationalLayout;
      Group nationalLayout = rootView.findViewById(id);
      if (nationalLayout == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_uploadIcon;
      TextView tvUploadIcon = rootView.findViewById(id);
      if (tvUploadIcon == null) {
        break missingId;
      }

      id = R.id.uploadIcon;
      ImageView uploadIcon = rootView.findViewById(id);
      if (uploadIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AcUploadIdcardBinding((LinearLayout) rootView, done, icon, iconImg, iconLayout,
          nationalImg, nationalLayout, tvIcon, tvUploadIcon, uploadIcon);
    }
    // Turns the numeric id into its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
