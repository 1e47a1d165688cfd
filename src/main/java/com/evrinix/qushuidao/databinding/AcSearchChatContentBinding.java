/*
 * Holds typed references to the views of the ac_search_chat_content layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order and fails with a NullPointerException naming
 * the first id it cannot find. The resulting object never changes: every field is final and is set
 * once by the private constructor, which only bind calls.
 */
package com.evrinix.qushuidao.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcSearchChatContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout llSearchMenu;

  public final RecyclerView rvTextList;

  public final TextView tvNoSearchData;

  public final TextView tvSearchDate;

  public final TextView tvSearchDetails;

  public final TextView tvSearchGroupPeople;

  public final TextView tvSearchImage;

  public final View viewGroupLine;

  private AcSearchChatContentBinding(LinearLayout rootView,
      LinearLayout llSearchMenu, RecyclerView rvTextList,
      TextView tvNoSearchData, TextView tvSearchDate,
      TextView tvSearchDetails, TextView tvSearchGroupPeople,
      TextView tvSearchImage, View viewGroupLine) {
    this.rootView = rootView;
    this.llSearchMenu = llSearchMenu;
    this.rvTextList = rvTextList;
    this.tvNoSearchData = tvNoSearchData;
    this.tvSearchDate = tvSearchDate;
    this.tvSearchDetails = tvSearchDetails;
    this.tvSearchGroupPeople = tvSearchGroupPeople;
    this.tvSearchImage = tvSearchImage;
    this.viewGroupLine = viewGroupLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static AcSearchChatContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcSearchChatContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while the false flag
    // stops the inflater from attaching it. Attachment happens below only on request, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ac_search_chat_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSearchChatContentBinding bind(View rootView) {
    // id is assigned just before each lookup, so after a break it still holds the id that failed
    // and the error names that view.
    int id;
    missingId: {
      id = R.id.ll_search_menu;
      LinearLayout llSearchMenu = (LinearLayout) rootView.findViewById(id);
      if (llSearchMenu == null) {
        break missingId;
      }

      id = R.id.rv_text_list;
      RecyclerView rvTextList = (RecyclerView) rootView.findViewById(id);
      if (rvTextList == null) {
        break missingId;
      }

      id = R.id.tv_no_search_data;
      TextView tvNoSearchData = (TextView) rootView.findViewById(id);
      if (tvNoSearchData == null) {
        break missingId;
      }

      id = R.id.tv_search_date;
      TextView tvSearchDate = (TextView) rootView.findViewById(id);
      if (tvSearchDate == null) {
        break missingId;
      }

      id = R.id.tv_search_details;
      TextView tvSearchDetails = (TextView) rootView.findViewById(id);
      if (tvSearchDetails == null) {
        break missingId;
      }

      id = R.id.tv_search_group_people;
      TextView tvSearchGroupPeople = (TextView) rootView.findViewById(id);
      if (tvSearchGroupPeople == null) {
        break missingId;
      }

      id = R.id.tv_search_image;
      TextView tvSearchImage = (TextView) rootView.findViewById(id);
      if (tvSearchImage == null) {
        break missingId;
      }

      id = R.id.view_group_line;
      View viewGroupLine = rootView.findViewById(id);
      if (viewGroupLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AcSearchChatContentBinding((LinearLayout) rootView, llSearchMenu, rvTextList,
          tvNoSearchData, tvSearchDate, tvSearchDetails, tvSearchGroupPeople, tvSearchImage,
          viewGroupLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
