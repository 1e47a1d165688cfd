/*
 * Binds the ac_friend_is_details layout, a LinearLayout root with two ImageViews and ten
 * TextViews, to public final fields. Several of its ids are the same as in AcFriendDetailsBinding,
 * such as iv_header, tv_friend_code_id and tv_note. It adds iv_meble, tv_delete_message,
 * tv_friend_form and tv_setting_usermedal, and it has no tv_update_note. Either inflate overload
 * yields the root and calls bind, which resolves all twelve ids in sequence and throws at the
 * first absent one. Only a complete match reaches the private constructor.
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

public final class AcFriendIsDetailsBinding implements ViewBinding {
    
    /**
     * Layout root returned by getRoot. Its LinearLayout type comes from the cast in bind, so a
     * layout with another top-level element cannot be bound.
     */
    private final LinearLayout rootView;

    /**
     * None of the twelve view fields is null once constructed, because bind returns only after all
     * twelve lookups have found a view.
     */
    public final ImageView ivHeader;

    public final ImageView ivMeble;

    public final TextView tvDeleteMessage;

    public final TextView tvFriendCodeId;

    public final TextView tvFriendForm;

    public final TextView tvFriendName;

    public final TextView tvFriendSignature;

    public final TextView tvNote;

    public final TextView tvPhone;

    public final TextView tvSendMessage;

    public final TextView tvSettingUsermedal;

    public final TextView tvType;

    
    /**
     * Stores the references exactly as given and does no lookups or checks. The checking happens
     * in bind, which is the only caller.
     */
    private AcFriendIsDetailsBinding(LinearLayout rootView, ImageView ivHeader, ImageView ivMeble,
            TextView tvDeleteMessage, TextView tvFriendCodeId, TextView tvFriendForm, TextView tvFriendName,
            TextView tvFriendSignature, TextView tvNote, TextView tvPhone, TextView tvSendMessage,
            TextView tvSettingUsermedal, TextView tvType) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivMeble = ivMeble;
        this.tvDeleteMessage = tvDeleteMessage;
        this.tvFriendCodeId = tvFriendCodeId;
        this.tvFriendForm = tvFriendForm;
        this.tvFriendName = tvFriendName;
        this.tvFriendSignature = tvFriendSignature;
        this.tvNote = tvNote;
        this.tvPhone = tvPhone;
        this.tvSendMessage = tvSendMessage;
        this.tvSettingUsermedal = tvSettingUsermedal;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcFriendIsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root receives no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcFriendIsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root, which
        // bind needs. A supplied parent still provides layout parameters.
        View root = inflater.inflate(R.layout.ac_friend_is_details, parent, false);
        // Attaching is done here instead of by the inflater. A true flag therefore requires a
        // non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcFriendIsDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before calling findViewById, so a break leaves id naming the view
        // that failed. The twelve lookups run only until the first null; for example, a missing
        // tv_friend_form is reported even if tv_type is missing too.
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_meble;
            ImageView ivMeble = rootView.findViewById(id);
            if (ivMeble == null) {
                break missingId;
            }

            id = R.id.tv_delete_message;
            TextView tvDeleteMessage = rootView.findViewById(id);
            if (tvDeleteMessage == null) {
                break missingId;
            }

            id = R.id.tv_friend_code_id;
            TextView tvFriendCodeId = rootView.findViewById(id);
            if (tvFriendCodeId == null) {
                break missingId;
            }

            id = R.id.tv_friend_form;
            TextView tvFriendForm = rootView.findViewById(id);
            if (tvFriendForm == null) {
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

            id = R.id.tv_setting_usermedal;
            TextView tvSettingUsermedal = rootView.findViewById(id);
            if (tvSettingUsermedal == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after every lookup has succeeded. A root of
            // another type therefore throws ClassCastException rather than the missing-view error.
            return new AcFriendIsDetailsBinding((LinearLayout) rootView, ivHeader, ivMeble, tvDeleteMessage,
                    tvFriendCodeId, tvFriendForm, tvFriendName, tvFriendSignature, tvNote, tvPhone, tvSendMessage,
                    tvSettingUsermedal, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, in line with its @NonNull return. The message is
        // the fixed prefix followed by the resource name resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
