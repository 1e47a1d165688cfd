/*
 * Binds the ac_friend_clone layout, a NestedScrollView root holding two EditText fields and one
 * TextView, to typed fields. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id and calls the private constructor only after every
 * lookup succeeds. getRoot returns the same root the views were found under.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcFriendCloneBinding implements ViewBinding {
    
    /**
     * Root the three views were found under; it is private and reached through getRoot, whose
     * NestedScrollView return type matches the cast in bind.
     */
    private final NestedScrollView rootView;

    /**
     * Each public view field is non-null, because bind reaches the constructor only after every
     * lookup has returned a view.
     */
    public final EditText etLoginPassword;

    public final EditText etPhone;

    public final TextView tvLoginAuthorization;

    
    private AcFriendCloneBinding(NestedScrollView rootView, EditText etLoginPassword, EditText etPhone,
            TextView tvLoginAuthorization) {
        this.rootView = rootView;
        this.etLoginPassword = etLoginPassword;
        this.etPhone = etPhone;
        this.tvLoginAuthorization = tvLoginAuthorization;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcFriendCloneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcFriendCloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // rather than the parent, while a non-null parent still supplies layout parameters.
        // Attaching is then done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_friend_clone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcFriendCloneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.et_login_password;
            EditText etLoginPassword = rootView.findViewById(id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.tv_login_authorization;
            TextView tvLoginAuthorization = rootView.findViewById(id);
            if (tvLoginAuthorization == null) {
                break missingId;
            }

            // The cast requires rootView to be a NestedScrollView; any other root type throws
            // ClassCastException even when all three ids are found.
            return new AcFriendCloneBinding((NestedScrollView) rootView, etLoginPassword, etPhone,
                    tvLoginAuthorization);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
