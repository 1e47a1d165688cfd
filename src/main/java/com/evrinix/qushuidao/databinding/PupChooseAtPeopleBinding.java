/*
 * Binds the pup_choose_at_people layout, whose LinearLayout root holds a search EditText, a close
 * ImageView, two rows for the all-people choice and a RecyclerView. inflate creates the view tree
 * and passes it to bind. bind looks up all five children by id in a fixed order and passes them
 * with the root to the private constructor. The first child that is not found stops the search,
 * and bind throws a NullPointerException naming its id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrinix.qushuidao.R;

/**
 * 选择@消息人相关实例
 */
public final class PupChooseAtPeopleBinding implements ViewBinding {
    /**
     * The root given to bind; getRoot returns this object so the caller can place the whole panel,
     * for example as the content of a popup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearchMessage;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llAtAllPeople;

    @NonNull
    public final RelativeLayout rlAtAllFriend;

    @NonNull
    public final RecyclerView rlRecycleView;

    /**
     * Private, so instances are created only by bind after all five lookups have succeeded.
     */
    private PupChooseAtPeopleBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearchMessage, @NonNull ImageView ivClose,
            @NonNull LinearLayout llAtAllPeople, @NonNull RelativeLayout rlAtAllFriend,
            @NonNull RecyclerView rlRecycleView) {
        this.rootView = rootView;
        this.etSearchMessage = etSearchMessage;
        this.ivClose = ivClose;
        this.llAtAllPeople = llAtAllPeople;
        this.rlAtAllFriend = rlAtAllFriend;
        this.rlRecycleView = rlRecycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PupChooseAtPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PupChooseAtPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done by addView when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.pup_choose_at_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants in order: et_search_message, iv_close,
     * ll_at_all_people, rl_at_all_friend, rl_recycle_view. rootView must be a LinearLayout, or the
     * cast in the return throws ClassCastException.
     */
    @NonNull
    public static PupChooseAtPeopleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, reported below.
        int id;
        missingId: {
            id = R.id.et_search_message;
            EditText etSearchMessage = rootView.findViewById(R.id.et_search_message);
            if (etSearchMessage == null) {
                break missingId;
            }

            // Example: with et_search_message present and iv_close absent, the block is left here
            // with id equal to R.id.iv_close, and the three later views are never searched.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_at_all_people;
            LinearLayout llAtAllPeople = rootView.findViewById(R.id.ll_at_all_people);
            if (llAtAllPeople == null) {
                break missingId;
            }

            id = R.id.rl_at_all_friend;
            RelativeLayout rlAtAllFriend = rootView.findViewById(R.id.rl_at_all_friend);
            if (rlAtAllFriend == null) {
                break missingId;
            }

            // findViewById infers RecyclerView from this variable, so a view with this id of
            // another class throws ClassCastException rather than reaching the missing-view path.
            id = R.id.rl_recycle_view;
            RecyclerView rlRecycleView = rootView.findViewById(R.id.rl_recycle_view);
            if (rlRecycleView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null.
            return new PupChooseAtPeopleBinding((LinearLayout) rootView, etSearchMessage, ivClose,
                    llAtAllPeople, rlAtAllFriend, rlRecycleView);
        }
        // getResourceName gives the id's full name in package:type/entry form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
