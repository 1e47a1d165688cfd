/*
 * Binds the ac_friend_note_phone_setting layout, a LinearLayout root with two EditText fields, to
 * public final fields. The inflate overloads inflate the layout and delegate to bind. bind
 * requires both et_add_note and et_add_phone_number to be present before it constructs the
 * binding.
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

import com.evrinix.qushuidao.R;

public final class AcFriendNotePhoneSettingBinding implements ViewBinding {
    
    private final LinearLayout rootView;

    public final EditText etAddNote;

    public final EditText etAddPhoneNumber;

    
    /**
     * Only bind calls this, and only after both lookups have succeeded, so neither EditText field
     * is ever null.
     */
    private AcFriendNotePhoneSettingBinding(LinearLayout rootView, EditText etAddNote, EditText etAddPhoneNumber) {
        this.rootView = rootView;
        this.etAddNote = etAddNote;
        this.etAddPhoneNumber = etAddPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcFriendNotePhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcFriendNotePhoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // Inflates unattached so that root is the layout's top view, then applies attachToParent
        // by hand. A true flag with a null parent cannot be attached.
        View root = inflater.inflate(R.layout.ac_friend_note_phone_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcFriendNotePhoneSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // et_add_note is checked first, so if both ids are missing the message names
            // et_add_note.
            id = R.id.et_add_note;
            EditText etAddNote = rootView.findViewById(id);
            if (etAddNote == null) {
                break missingId;
            }

            id = R.id.et_add_phone_number;
            EditText etAddPhoneNumber = rootView.findViewById(id);
            if (etAddPhoneNumber == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException.
            return new AcFriendNotePhoneSettingBinding((LinearLayout) rootView, etAddNote, etAddPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
