/*
 * Binds the announcement editor field from a root view; unbind sets it back to null, and a second
 * unbind throws.
 */
package com.evrinix.qushuidao.ac.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CountEditText;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
  private GroupAnnouncementActivity target;

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
    this.target = target;

    target.cet_announcement_content = Utils.findRequiredViewAsType(source, R.id.cet_announcement_content, "field 'cet_announcement_content'", CountEditText.class);
  }

  @Override
  public void unbind() {
    GroupAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_announcement_content = null;
  }
}
