/*
 * Binds the ac_search_chat_image layout, whose root is a RelativeLayout. Besides a RecyclerView,
 * it exposes the ll_no_data child as a nested IncludeNoDataBinding rather than a raw view. Callers
 * therefore reach that include's children through a second binding object.
 */
package com.evrinix.qushuidao.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.evrinix.qushuidao.R;

public final class AcSearchChatImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final IncludeNoDataBinding llNoData;

  public final RecyclerView rvSearchChatImage;

  private AcSearchChatImageBinding(RelativeLayout rootView,
      IncludeNoDataBinding llNoData, RecyclerView rvSearchChatImage) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvSearchChatImage = rvSearchChatImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AcSearchChatImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcSearchChatImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_search_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSearchChatImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // The nested binding is built right after the ll_no_data lookup succeeds and before
      // rv_search_chat_image is checked, so anything thrown by IncludeNoDataBinding.bind surfaces
      // first.
      IncludeNoDataBinding binding_llNoData = IncludeNoDataBinding.bind(llNoData);

      id = R.id.rv_search_chat_image;
      RecyclerView rvSearchChatImage = (RecyclerView) rootView.findViewById(id);
      if (rvSearchChatImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new AcSearchChatImageBinding((RelativeLayout) rootView, binding_llNoData,
          rvSearchChatImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
