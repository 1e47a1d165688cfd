/*
 * Wraps the ac_choose_group_setting_time layout. Unlike the other children, llChooseTimeRoom is
 * not looked up: bind treats the root LinearLayout itself as that container, so llChooseTimeRoom
 * and getRoot() return the same object. The remaining three children are found by id in order, and
 * the first one missing ends binding with an exception naming it.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcChooseGroupSettingTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView, so changes made through it, such as visibility or padding, apply
     * to the whole layout.
     */
    @NonNull
    public final LinearLayout llChooseTimeRoom;

    @NonNull
    public final LinearLayout llZdyTime;

    @NonNull
    public final RecyclerView rvChooseTime;

    @NonNull
    public final TextView tvChooseTime;

    private AcChooseGroupSettingTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llChooseTimeRoom, @NonNull LinearLayout llZdyTime,
            @NonNull RecyclerView rvChooseTime, @NonNull TextView tvChooseTime) {
        this.rootView = rootView;
        this.llChooseTimeRoom = llChooseTimeRoom;
        this.llZdyTime = llZdyTime;
        this.rvChooseTime = rvChooseTime;
        this.tvChooseTime = tvChooseTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcChooseGroupSettingTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcChooseGroupSettingTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_choose_group_setting_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcChooseGroupSettingTimeBinding bind(@NonNull View rootView) {
        int id;
        // The root cast inside this block runs before id is first assigned, so a root that is not
        // a LinearLayout fails with ClassCastException before any lookup and never reaches the
        // missing-id path.
        missingId: {
            // The root view itself is the llChooseTimeRoom container.
            LinearLayout llChooseTimeRoom = (LinearLayout) rootView;

            // First real lookup; from here on id tracks the view being searched for.
            id = R.id.ll_zdy_time;
            LinearLayout llZdyTime = (LinearLayout) rootView.findViewById(id);
            if (llZdyTime == null) {
                break missingId;
            }

            id = R.id.rv_choose_time;
            RecyclerView rvChooseTime = (RecyclerView) rootView.findViewById(id);
            if (rvChooseTime == null) {
                break missingId;
            }

            id = R.id.tv_choose_time;
            TextView tvChooseTime = (TextView) rootView.findViewById(id);
            if (tvChooseTime == null) {
                break missingId;
            }

            return new AcChooseGroupSettingTimeBinding((LinearLayout) rootView, llChooseTimeRoom,
                    llZdyTime, rvChooseTime, tvChooseTime);
        }
        // For example, with tv_choose_time missing, the ll_zdy_time and rv_choose_time lookups
        // pass, id is left as R.id.tv_choose_time, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
