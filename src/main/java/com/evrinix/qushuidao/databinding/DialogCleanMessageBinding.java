/*
 * Holds the views of the dialog_clean_message layout, a LinearLayout root with two images, three
 * text views and a divider View. inflate builds the layout, optionally adds it to a parent, and
 * passes it to bind. bind looks up the six ids in field order, builds the binding only if all are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class DialogCleanMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCleanAllMessage;

  @NonNull
  public final TextView tvCleanMeMessage;

  @NonNull
  public final TextView tvContent;

  /**
   * Declared as View, so the view with this id may be of any class.
   */
  @NonNull
  public final View viewCleanLine;

  /**
   * Called only from bind once all six views are found; the fields are final, so they keep the
   * views of that root.
   */
  private DialogCleanMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull TextView tvCleanAllMessage,
      @NonNull TextView tvCleanMeMessage, @NonNull TextView tvContent,
      @NonNull View viewCleanLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvCleanAllMessage = tvCleanAllMessage;
    this.tvCleanMeMessage = tvCleanMeMessage;
    this.tvContent = tvContent;
    this.viewCleanLine = viewCleanLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view; attachment happens only through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_clean_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanMessageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    // Checks ivClose, ivHead, tvCleanAllMessage, tvCleanMeMessage, tvContent and viewCleanLine in
    // that order; if several are missing, only the earliest is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_clean_all_message;
      TextView tvCleanAllMessage = rootView.findViewById(id);
      if (tvCleanAllMessage == null) {
        break missingId;
      }

      id = R.id.tv_clean_me_message;
      TextView tvCleanMeMessage = rootView.findViewById(id);
      if (tvCleanMeMessage == null) {
        break missingId;
      }

      // tv_content also appears in DialogNoticeBinding; the search is scoped to this root, so each
      // binding finds its own view.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_clean_line;
      View viewCleanLine = rootView.findViewById(id);
      if (viewCleanLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a wrong root type
      // shows up as ClassCastException rather than a missing-view error.
      return new DialogCleanMessageBinding((LinearLayout) rootView, ivClose, ivHead,
          tvCleanAllMessage, tvCleanMeMessage, tvContent, viewCleanLine);
    }
    // Maps the integer id left by the failed step to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
