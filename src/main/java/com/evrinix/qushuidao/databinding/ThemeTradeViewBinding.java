/*
 * Binds the single image view of a trade-icon layout that is inflated straight into a given
 * parent. inflate attaches the content to the parent and binds against that parent, so getRoot
 * returns it. bind throws a NullPointerException naming iv_trade if that view is absent.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.evrinix.qushuidao.R;

import java.util.Objects;

public final class ThemeTradeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTrade;

  private ThemeTradeViewBinding(@NonNull View rootView, @NonNull ImageView ivTrade) {
    this.rootView = rootView;
    this.ivTrade = ivTrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeTradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with the message "parent" before anything is inflated, because the content
    // has to be attached to a real container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.theme_trade_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ThemeTradeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivTrade = rootView.findViewById(R.id.iv_trade);
      if (ivTrade == null) {
        // id is assigned only on this failure path. This is the only path that reaches the lookup
        // after the block, so id is always set there.
        id = R.id.iv_trade;
        break missingId;
      }

      return new ThemeTradeViewBinding(rootView, ivTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
