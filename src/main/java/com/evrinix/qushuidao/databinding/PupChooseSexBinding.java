/*
 * Binds the pup_choose_sex layout, whose LinearLayout root holds cancel and confirm TextViews, an
 * inner LinearLayout and one WheelView. inflate creates the view tree and passes its root to bind.
 * bind looks up four children by id, takes a fifth view to be the root itself, and passes all of
 * them to the private constructor. The first missing child makes bind throw a NullPointerException
 * naming its id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

/**
 * 选择性别弹窗布局
 * pup_choose_sex
 */
public final class PupChooseSexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnMyinfoCancel;

    @NonNull
    public final TextView btnMyinfoSure;

    /**
     * Refers to the same object as rootView, exposed publicly; bind assigns the root here without
     * an id lookup.
     */
    @NonNull
    public final LinearLayout lyMyinfoChangeaddress;

    @NonNull
    public final LinearLayout lyMyinfoChangeaddressChild;

    @NonNull
    public final WheelView wvSex;

    private PupChooseSexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyinfoCancel,
            @NonNull TextView btnMyinfoSure, @NonNull LinearLayout lyMyinfoChangeaddress,
            @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull WheelView wvSex) {
        this.rootView = rootView;
        this.btnMyinfoCancel = btnMyinfoCancel;
        this.btnMyinfoSure = btnMyinfoSure;
        this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
        this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
        this.wvSex = wvSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PupChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PupChooseSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; addView runs only when attachToParent is true and
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.pup_choose_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in order: btn_myinfo_cancel, btn_myinfo_sure, ly_myinfo_changeaddress_child,
     * wv_sex. rootView must be a LinearLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static PupChooseSexBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, reported below.
        int id;
        missingId: {
            id = R.id.btn_myinfo_cancel;
            TextView btnMyinfoCancel = rootView.findViewById(R.id.btn_myinfo_cancel);
            if (btnMyinfoCancel == null) {
                break missingId;
            }

            id = R.id.btn_myinfo_sure;
            TextView btnMyinfoSure = rootView.findViewById(R.id.btn_myinfo_sure);
            if (btnMyinfoSure == null) {
                break missingId;
            }

            // Cannot fail because it is the root itself, so id is not updated for this step.
            LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

            id = R.id.ly_myinfo_changeaddress_child;
            LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(R.id.ly_myinfo_changeaddress_child);
            if (lyMyinfoChangeaddressChild == null) {
                break missingId;
            }

            // Example: with the first three views found and wv_sex absent, the block is left here
            // with id equal to R.id.wv_sex.
            id = R.id.wv_sex;
            WheelView wvSex = rootView.findViewById(R.id.wv_sex);
            if (wvSex == null) {
                break missingId;
            }

            return new PupChooseSexBinding((LinearLayout) rootView, btnMyinfoCancel, btnMyinfoSure,
                    lyMyinfoChangeaddress, lyMyinfoChangeaddressChild, wvSex);
        }
        // Reports the first id in search order that was not found, as a full resource name rather
        // than an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
