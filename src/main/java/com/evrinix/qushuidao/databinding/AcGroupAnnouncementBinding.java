/*
 * Binds the ac_group_announcement layout, a LinearLayout root with a single CountEditText, to a
 * public field. The inflate overloads inflate the layout and call bind. bind checks the one id
 * cet_announcement_content and throws with its resource name when no view is found.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CountEditText;

public final class AcGroupAnnouncementBinding implements ViewBinding {
    
    private final LinearLayout rootView;

    /**
     * Never null on a built instance. Its declared type requires the view found under this id to
     * be a CountEditText, or the assignment in bind throws ClassCastException.
     */
    public final CountEditText cetAnnouncementContent;

    
    private AcGroupAnnouncementBinding(LinearLayout rootView, CountEditText cetAnnouncementContent) {
        this.rootView = rootView;
        this.cetAnnouncementContent = cetAnnouncementContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // Inflates unattached so bind receives the layout root. When attachToParent is true the
        // root is added here, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ac_group_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcGroupAnnouncementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With one lookup, the break can only report cet_announcement_content.
        missingId: {
            id = R.id.cet_announcement_content;
            CountEditText cetAnnouncementContent = rootView.findViewById(id);
            if (cetAnnouncementContent == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new AcGroupAnnouncementBinding((LinearLayout) rootView, cetAnnouncementContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
