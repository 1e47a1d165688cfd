/*
 * Binds the ac_friend_verification layout, a LinearLayout root holding an EditText, a
 * CountEditText and a TextView, to public final fields. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind resolves the three ids in order and throws with the
 * resource name of the first absent one. If all three are found, it constructs the binding.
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
import com.evrinix.qushuidao.weight.CountEditText;

public final class AcFriendVerificationBinding implements ViewBinding {
    
    /**
     * Root returned by getRoot; bind casts it to LinearLayout once all three views are found.
     */
    private final LinearLayout rootView;

    public final EditText etNote;

    /**
     * Declared as the app's CountEditText, so the view under et_verification_content must be that
     * class or a subclass.
     */
    public final CountEditText etVerificationContent;

    public final TextView tvSendFriendSubmit;

    
    private AcFriendVerificationBinding(LinearLayout rootView, EditText etNote,
            CountEditText etVerificationContent, TextView tvSendFriendSubmit) {
        this.rootView = rootView;
        this.etNote = etNote;
        this.etVerificationContent = etVerificationContent;
        this.tvSendFriendSubmit = tvSendFriendSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcFriendVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcFriendVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which is what bind
        // expects. The addView below performs any attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_friend_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcFriendVerificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.et_note;
            EditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.et_verification_content;
            // findViewById's generic result is cast on assignment. If this id names a plain
            // EditText, the line throws ClassCastException instead of reaching the missing-view
            // path.
            CountEditText etVerificationContent = rootView.findViewById(id);
            if (etVerificationContent == null) {
                break missingId;
            }

            id = R.id.tv_send_friend_submit;
            TextView tvSendFriendSubmit = rootView.findViewById(id);
            if (tvSendFriendSubmit == null) {
                break missingId;
            }

            // Reached only when none of the three lookups returned null. The LinearLayout cast
            // still fails for any other root type.
            return new AcFriendVerificationBinding((LinearLayout) rootView, etNote, etVerificationContent,
                    tvSendFriendSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
