/*
 * Binds the ac_friend_details layout, a LinearLayout root with one ImageView and eight TextViews,
 * to public final fields. The inflate overloads produce a root view and pass it to bind. bind
 * resolves nine ids in a fixed order and stops at the first id that finds no view, reporting that
 * id by its resource name. If every view is found, bind builds the binding through the private
 * constructor, and callers read the views from its fields and the layout root from getRoot.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcFriendDetailsBinding implements ViewBinding {
    
    /**
     * Layout root. bind casts the view it is given to LinearLayout, so the layout's top-level
     * element must be one.
     */
    private final LinearLayout rootView;

    /**
     * None of the nine view fields is null on a constructed instance, because bind throws before
     * the constructor whenever a lookup returns null.
     */
    public final ImageView ivHeader;

    public final TextView tvFriendCodeId;

    public final TextView tvFriendName;

    public final TextView tvFriendSignature;

    public final TextView tvNote;

    public final TextView tvPhone;

    public final TextView tvSendMessage;

    public final TextView tvType;

    public final TextView tvUpdateNote;

    
    private AcFriendDetailsBinding(LinearLayout rootView, ImageView ivHeader, TextView tvFriendCodeId,
            TextView tvFriendName, TextView tvFriendSignature, TextView tvNote, TextView tvPhone,
            TextView tvSendMessage, TextView tvType, TextView tvUpdateNote) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvFriendCodeId = tvFriendCodeId;
        this.tvFriendName = tvFriendName;
        this.tvFriendSignature = tvFriendSignature;
        this.tvNote = tvNote;
        this.tvPhone = tvPhone;
        this.tvSendMessage = tvSendMessage;
        this.tvType = tvType;
        this.tvUpdateNote = tvUpdateNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcFriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the inflated root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcFriendDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects.
        // attachToParent then adds it manually, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ac_friend_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcFriendDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in the order written here, so when several views are absent the message
        // names the earliest one. For example, if both tv_note and tv_phone are missing, the error
        // names tv_note.
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_friend_code_id;
            TextView tvFriendCodeId = rootView.findViewById(id);
            if (tvFriendCodeId == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = rootView.findViewById(id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tv_friend_signature;
            TextView tvFriendSignature = rootView.findViewById(id);
            if (tvFriendSignature == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_send_message;
            TextView tvSendMessage = rootView.findViewById(id);
            if (tvSendMessage == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_update_note;
            TextView tvUpdateNote = rootView.findViewById(id);
            if (tvUpdateNote == null) {
                break missingId;
            }

            return new AcFriendDetailsBinding((LinearLayout) rootView, ivHeader, tvFriendCodeId, tvFriendName,
                    tvFriendSignature, tvNote, tvPhone, tvSendMessage, tvType, tvUpdateNote);
        }
        // Converts the int id into its package:type/entry resource name, so the message shows the
        // id as written in the layout, for example ending in id/tv_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
