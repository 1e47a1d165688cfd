/*
 * Wraps the ac_confirm_authentication layout in an object that holds its root FrameLayout and
 * seven required child views as final fields. A caller either calls an inflate overload, which
 * builds the view tree and passes it to bind, or calls bind directly on a tree it already has.
 * bind looks up each child by id in a fixed order and reaches the private constructor only when
 * all seven are found, so every public field is non-null once an instance exists. A missing child
 * stops the lookups and raises a NullPointerException naming that id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcConfirmAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final TextView tvAgain;

  /**
   * Typed EditText here, while AcConfirmAuthenticationEditBinding types the view with this same id
   * as TextView, so code that uses both bindings must not assume one class for it.
   */
  @NonNull
  public final EditText tvIdCard;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvOverAuthentication;

  @NonNull
  public final TextView tvSub;

  private AcConfirmAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout failLayout,
      @NonNull TextView tvAgain, @NonNull EditText tvIdCard, @NonNull EditText tvName,
      @NonNull TextView tvOverAuthentication, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.failLayout = failLayout;
    this.tvAgain = tvAgain;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvOverAuthentication = tvOverAuthentication;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfirmAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConfirmAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root rather than
    // parent; a non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ac_confirm_authentication, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConfirmAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the first
    // view not found; e.g. if tv_name is absent, id is R.id.tv_name and the four lookups before it
    // succeeded.
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.failLayout;
      LinearLayout failLayout = rootView.findViewById(id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      EditText tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_over_authentication;
      TextView tvOverAuthentication = rootView.findViewById(id);
      if (tvOverAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout; the lookups above search
      // rootView itself and all of its descendants.
      return new AcConfirmAuthenticationBinding((FrameLayout) rootView, editLayout, failLayout,
          tvAgain, tvIdCard, tvName, tvOverAuthentication, tvSub);
    }
    // getResourceName turns the int id into its readable resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
