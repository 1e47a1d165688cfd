/*
 * Binds the item_head layout, whose root is a CoordinatorLayout holding an ImageView with id head.
 * inflate creates the view tree and passes it to bind. bind looks up head and stores the root
 * twice: as the private rootView and as the public primary field. A missing head view makes bind
 * throw a NullPointerException that names the id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.evrinix.qushuidao.R;

public final class ItemHeadBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView head;

    /**
     * Refers to the same object as rootView, the root CoordinatorLayout, made public; it is not a
     * separate child view.
     */
    @NonNull
    public final CoordinatorLayout primary;

    private ItemHeadBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView head,
            @NonNull CoordinatorLayout primary) {
        this.rootView = rootView;
        this.head = head;
        this.primary = primary;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root get LayoutParams for that
        // parent; addView follows only when attachToParent is true and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.head;
            ImageView head = rootView.findViewById(R.id.head);
            if (head == null) {
                break missingId;
            }

            // No lookup is made because primary is the root itself, so it cannot be missing and id
            // still holds R.id.head for the error path.
            CoordinatorLayout primary = (CoordinatorLayout) rootView;

            return new ItemHeadBinding((CoordinatorLayout) rootView, head, primary);
        }
        // Reached only when head is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
