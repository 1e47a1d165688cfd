/*
 * Gives typed access to the ac_red_packet layout: two text-entry fields and two text views under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up the four
 * views by ID in order and throws naming the first one absent, or stores them in a holder through
 * the private constructor. getRoot returns the root for display.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etMoneyContent;

  @NonNull
  public final TextView tvSendRedPacket;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Called only from bind with four views already checked for null.
   */
  private AcRedPacketBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etMoneyContent, @NonNull TextView tvSendRedPacket,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etMoneyContent = etMoneyContent;
    this.tvSendRedPacket = tvSendRedPacket;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRedPacketBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the root stays detached and receives no LayoutParams from a container.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static AcRedPacketBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root; attachment, if requested,
    // happens just below.
    View root = layoutInflater.inflate(R.layout.ac_red_packet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRedPacketBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // On a break, id names the view just searched for; for example, if only tv_send_red_packet is
    // missing, et_money and et_money_content pass first.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_money_content;
      EditText etMoneyContent = rootView.findViewById(id);
      if (etMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_send_red_packet;
      TextView tvSendRedPacket = rootView.findViewById(id);
      if (tvSendRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AcRedPacketBinding((LinearLayout) rootView, etMoney, etMoneyContent,
          tvSendRedPacket, tvTotalMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
