/*
 * Binds the pup_choose_number layout, whose LinearLayout root holds cancel and confirm TextViews,
 * an inner LinearLayout and two WheelViews. inflate creates the view tree and passes its root to
 * bind. bind looks up five children by id in a fixed order, takes the sixth view to be the root
 * itself, and passes all of them to the private constructor. The first child that is not found
 * stops the search, and bind throws a NullPointerException naming its id.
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
 * 选择数字弹窗布局
 * pup_choose_number
 */
public final class PupChooseNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnMyinfoCancel;

    @NonNull
    public final TextView btnMyinfoSure;

    /**
     * The same object as rootView, made public; bind takes it from the root instead of looking it
     * up by id.
     */
    @NonNull
    public final LinearLayout lyMyinfoChangeaddress;

    @NonNull
    public final LinearLayout lyMyinfoChangeaddressChild;

    @NonNull
    public final WheelView wvSex;

    @NonNull
    public final WheelView wvTime;

    /**
     * Private, so instances come only from bind after every required lookup has succeeded.
     */
    private PupChooseNumberBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
            @NonNull LinearLayout lyMyinfoChangeaddress,
            @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull WheelView wvSex,
            @NonNull WheelView wvTime) {
        this.rootView = rootView;
        this.btnMyinfoCancel = btnMyinfoCancel;
        this.btnMyinfoSure = btnMyinfoSure;
        this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
        this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
        this.wvSex = wvSex;
        this.wvTime = wvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PupChooseNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PupChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams for that parent;
        // addView follows only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.pup_choose_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants in this order: btn_myinfo_cancel, btn_myinfo_sure,
     * ly_myinfo_changeaddress_child, wv_sex, wv_time. rootView must be a LinearLayout, or the
     * casts throw ClassCastException.
     */
    @NonNull
    public static PupChooseNumberBinding bind(@NonNull View rootView) {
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

            // No lookup is made because this view is the root itself; id is left unchanged, since
            // this step cannot fail.
            LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

            // Example: if both buttons are present and this inner layout is missing, the block is
            // left here with id equal to R.id.ly_myinfo_changeaddress_child, and neither WheelView
            // is searched.
            id = R.id.ly_myinfo_changeaddress_child;
            LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(R.id.ly_myinfo_changeaddress_child);
            if (lyMyinfoChangeaddressChild == null) {
                break missingId;
            }

            id = R.id.wv_sex;
            WheelView wvSex = rootView.findViewById(R.id.wv_sex);
            if (wvSex == null) {
                break missingId;
            }

            // Both WheelViews are required; a layout with only wv_sex would fail here, reporting
            // wv_time.
            id = R.id.wv_time;
            WheelView wvTime = rootView.findViewById(R.id.wv_time);
            if (wvTime == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root is passed twice, as
            // rootView and as lyMyinfoChangeaddress.
            return new PupChooseNumberBinding((LinearLayout) rootView, btnMyinfoCancel,
                    btnMyinfoSure, lyMyinfoChangeaddress, lyMyinfoChangeaddressChild,
                    wvSex, wvTime);
        }
        // getResourceName turns the id into its full name in package:type/entry form, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
