/*
 * Binds the ac_red_packet_details layout: a head image, a RecyclerView and three text views under
 * a LinearLayout root. The inflate overloads create the layout and call bind. bind resolves each
 * view by ID in a fixed order, throws naming the first one absent, or returns an immutable holder
 * of all five. Callers then work with those fields and getRoot instead of searching the hierarchy
 * themselves.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcRedPacketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedPeopleHead;

  @NonNull
  public final RecyclerView rvRedPeople;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendRedContent;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private so only bind, after five successful lookups, can construct the holder.
   */
  private AcRedPacketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedPeopleHead, @NonNull RecyclerView rvRedPeople,
      @NonNull TextView tvSendName, @NonNull TextView tvSendRedContent,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivRedPeopleHead = ivRedPeopleHead;
    this.rvRedPeople = rvRedPeople;
    this.tvSendName = tvSendName;
    this.tvSendRedContent = tvSendRedContent;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent creates the layout detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attachment is
    // handled just below.
    View root = inflater.inflate(R.layout.ac_red_packet_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRedPacketDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return with id holding the ID that was not found.
    missingId: {
      id = R.id.iv_red_people_head;
      ImageView ivRedPeopleHead = rootView.findViewById(id);
      if (ivRedPeopleHead == null) {
        break missingId;
      }

      id = R.id.rv_red_people;
      // If the view with this ID is not a RecyclerView, the assignment throws ClassCastException
      // instead of counting the view as missing.
      RecyclerView rvRedPeople = rootView.findViewById(id);
      if (rvRedPeople == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_red_content;
      TextView tvSendRedContent = rootView.findViewById(id);
      if (tvSendRedContent == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      // The tv_total_money ID is also used by the red packet layout. Because the search covers
      // only this root's hierarchy, only the view inside this layout is found.
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AcRedPacketDetailsBinding((LinearLayout) rootView, ivRedPeopleHead, rvRedPeople,
          tvSendName, tvSendRedContent, tvTotalMoney);
    }
    // The message carries the full resource name, e.g. com.evrinix.qushuidao:id/tv_total_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
