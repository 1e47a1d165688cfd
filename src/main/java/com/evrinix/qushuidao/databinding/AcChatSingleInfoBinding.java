/*
 * Holds direct references to the views of the ac_chat_single_info layout, whose root is a
 * LinearLayout, so callers reach the two ImageViews, two row containers, two SwitchButton toggles
 * and three text views without repeated lookups. Both inflate overloads end in bind, which finds
 * every child by resource id once and passes them to the private constructor. bind either returns
 * a binding whose fields all refer to views in the same tree or throws, so no field of a returned
 * instance is null.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public final class AcChatSingleInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddGroup;

    @NonNull
    public final ImageView ivFriendHead;

    @NonNull
    public final LinearLayout llClearSingleMessage;

    @NonNull
    public final LinearLayout llSingleChatComplaints;

    @NonNull
    public final SwitchButton switchButtonMessageDisturb;

    @NonNull
    public final SwitchButton switchButtonMessageTop;

    @NonNull
    public final TextView tvFriendName;

    @NonNull
    public final TextView tvRegularlyCleaned;

    @NonNull
    public final TextView tvSearchChatContent;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found; the constructor stores them without further checks.
     */
    private AcChatSingleInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddGroup,
            @NonNull ImageView ivFriendHead, @NonNull LinearLayout llClearSingleMessage,
            @NonNull LinearLayout llSingleChatComplaints,
            @NonNull SwitchButton switchButtonMessageDisturb,
            @NonNull SwitchButton switchButtonMessageTop, @NonNull TextView tvFriendName,
            @NonNull TextView tvRegularlyCleaned, @NonNull TextView tvSearchChatContent) {
        this.rootView = rootView;
        this.ivAddGroup = ivAddGroup;
        this.ivFriendHead = ivFriendHead;
        this.llClearSingleMessage = llClearSingleMessage;
        this.llSingleChatComplaints = llSingleChatComplaints;
        this.switchButtonMessageDisturb = switchButtonMessageDisturb;
        this.switchButtonMessageTop = switchButtonMessageTop;
        this.tvFriendName = tvFriendName;
        this.tvRegularlyCleaned = tvRegularlyCleaned;
        this.tvSearchChatContent = tvSearchChatContent;
    }

    /**
     * Returns the LinearLayout handed to bind, narrowed from the View type declared by
     * ViewBinding, so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached view: a null parent means the root's layout_ attributes are not resolved
     * against any parent, and nothing is attached.
     */
    @NonNull
    public static AcChatSingleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params and the returned
     * view is the layout's own root; addView then attaches it when asked. parent must be non-null
     * when attachToParent is true, since addView is called on it directly. Binding runs after
     * attaching, so a missing child still throws even though the root is already in parent.
     */
    @NonNull
    public static AcChatSingleInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_chat_single_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcChatSingleInfoBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the most recent lookup, so when a break leaves the
        // block it names the view that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null; only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.iv_add_group;
            // The cast requires the layout to declare an ImageView or a subclass under this id;
            // any other type fails here with ClassCastException instead of reaching the missing-id
            // path.
            ImageView ivAddGroup = (ImageView) rootView.findViewById(id);
            if (ivAddGroup == null) {
                break missingId;
            }

            id = R.id.iv_friend_head;
            ImageView ivFriendHead = (ImageView) rootView.findViewById(id);
            if (ivFriendHead == null) {
                break missingId;
            }

            id = R.id.ll_clear_single_message;
            LinearLayout llClearSingleMessage = (LinearLayout) rootView.findViewById(id);
            if (llClearSingleMessage == null) {
                break missingId;
            }

            id = R.id.ll_single_chat_complaints;
            LinearLayout llSingleChatComplaints = (LinearLayout) rootView.findViewById(id);
            if (llSingleChatComplaints == null) {
                break missingId;
            }

            id = R.id.switch_button_message_disturb;
            SwitchButton switchButtonMessageDisturb = (SwitchButton) rootView.findViewById(id);
            if (switchButtonMessageDisturb == null) {
                break missingId;
            }

            id = R.id.switch_button_message_top;
            SwitchButton switchButtonMessageTop = (SwitchButton) rootView.findViewById(id);
            if (switchButtonMessageTop == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = (TextView) rootView.findViewById(id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tv_regularly_cleaned;
            TextView tvRegularlyCleaned = (TextView) rootView.findViewById(id);
            if (tvRegularlyCleaned == null) {
                break missingId;
            }

            id = R.id.tv_search_chat_content;
            TextView tvSearchChatContent = (TextView) rootView.findViewById(id);
            if (tvSearchChatContent == null) {
                break missingId;
            }

            return new AcChatSingleInfoBinding((LinearLayout) rootView, ivAddGroup, ivFriendHead,
                    llClearSingleMessage, llSingleChatComplaints, switchButtonMessageDisturb,
                    switchButtonMessageTop, tvFriendName, tvRegularlyCleaned, tvSearchChatContent);
        }
        // Example: if switch_button_message_top is absent, the first five lookups pass, id is left
        // as R.id.switch_button_message_top, getResourceName turns it into a package:type/entry
        // name, and the exception message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
