/*
 * Wraps the ac_complaints layout, a NestedScrollView root holding a CountEditText, an ImageSelView
 * from the selectimagelayout library and two text views. bind resolves the four children in order
 * and throws naming the first one absent, so a returned binding has every field set. Both inflate
 * overloads funnel into bind after creating the view tree.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.wz.selectimagelayout.ImageSelView;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CountEditText;

public final class AcComplaintsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as the project's CountEditText; bind's cast requires that class or a subclass under
     * R.id.cet_announcement_content.
     */
    @NonNull
    public final CountEditText cetAnnouncementContent;

    /**
     * From the com.wz.selectimagelayout library; the field name follows the image_sel_view_o id.
     */
    @NonNull
    public final ImageSelView imageSelViewO;

    @NonNull
    public final TextView tvComplaints;

    @NonNull
    public final TextView tvPhotoNumber;

    private AcComplaintsBinding(@NonNull NestedScrollView rootView,
            @NonNull CountEditText cetAnnouncementContent, @NonNull ImageSelView imageSelViewO,
            @NonNull TextView tvComplaints, @NonNull TextView tvPhotoNumber) {
        this.rootView = rootView;
        this.cetAnnouncementContent = cetAnnouncementContent;
        this.imageSelViewO = imageSelViewO;
        this.tvComplaints = tvComplaints;
        this.tvPhotoNumber = tvPhotoNumber;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AcComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then attaches it only when
     * attachToParent is true; parent must be non-null in that case.
     */
    @NonNull
    public static AcComplaintsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_complaints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcComplaintsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cet_announcement_content;
            CountEditText cetAnnouncementContent = (CountEditText) rootView.findViewById(id);
            if (cetAnnouncementContent == null) {
                break missingId;
            }

            id = R.id.image_sel_view_o;
            ImageSelView imageSelViewO = (ImageSelView) rootView.findViewById(id);
            if (imageSelViewO == null) {
                break missingId;
            }

            id = R.id.tv_complaints;
            TextView tvComplaints = (TextView) rootView.findViewById(id);
            if (tvComplaints == null) {
                break missingId;
            }

            id = R.id.tv_photo_number;
            TextView tvPhotoNumber = (TextView) rootView.findViewById(id);
            if (tvPhotoNumber == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after all four lookups succeed; a
            // different root type fails here with ClassCastException.
            return new AcComplaintsBinding((NestedScrollView) rootView, cetAnnouncementContent,
                    imageSelViewO, tvComplaints, tvPhotoNumber);
        }
        // Example: if tv_photo_number is missing, the first three lookups pass, id remains
        // R.id.tv_photo_number, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
