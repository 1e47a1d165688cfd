/*
 * Binds the ac_setting_friend_info layout: a SwitchButton from the com.kyleduo switchbutton
 * library and three TextViews under a LinearLayout root. inflate builds the tree and passes the
 * root to bind, which checks switch_button_add_blacklist, tv_complaints, tv_deleted_friend and
 * tv_note in that order. The first id not found ends the checks with a NullPointerException
 * carrying its resource name. When all four are found, the private constructor stores them in
 * final fields.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public final class AcSettingFriendInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchButton switchButtonAddBlacklist;

  public final TextView tvComplaints;

  public final TextView tvDeletedFriend;

  public final TextView tvNote;

  private AcSettingFriendInfoBinding(LinearLayout rootView,
      SwitchButton switchButtonAddBlacklist, TextView tvComplaints,
      TextView tvDeletedFriend, TextView tvNote) {
    this.rootView = rootView;
    this.switchButtonAddBlacklist = switchButtonAddBlacklist;
    this.tvComplaints = tvComplaints;
    this.tvDeletedFriend = tvDeletedFriend;
    this.tvNote = tvNote;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcSettingFriendInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcSettingFriendInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the root joins parent only through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_setting_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSettingFriendInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.switch_button_add_blacklist;
      // The SwitchButton type is checked only by this cast, which throws ClassCastException for a
      // view of another class.
      SwitchButton switchButtonAddBlacklist = (SwitchButton) rootView.findViewById(id);
      if (switchButtonAddBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_complaints;
      TextView tvComplaints = (TextView) rootView.findViewById(id);
      if (tvComplaints == null) {
        break missingId;
      }

      id = R.id.tv_deleted_friend;
      TextView tvDeletedFriend = (TextView) rootView.findViewById(id);
      if (tvDeletedFriend == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Only this return leaves the labeled block normally; every break falls through to the throw
      // below.
      return new AcSettingFriendInfoBinding((LinearLayout) rootView, switchButtonAddBlacklist,
          tvComplaints, tvDeletedFriend, tvNote);
    }
    // The message is the fixed prefix plus the resolved name, so a missing tv_note yields the
    // prefix followed by the full resource name of tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
