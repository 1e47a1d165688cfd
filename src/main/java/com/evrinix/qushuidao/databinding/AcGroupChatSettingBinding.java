/*
 * Binds the ac_group_chat_setting layout, a NestedScrollView root holding four LinearLayouts,
 * three SwitchButton toggles from the kyleduo switchbutton library and two TextViews, to public
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the nine ids in the written order and breaks out at the first one that finds no view, throwing
 * with its resource name. Otherwise it builds the binding, and callers read each view through its
 * field and the root through getRoot.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public final class AcGroupChatSettingBinding implements ViewBinding {
    
    /**
     * Root returned by getRoot. bind casts to NestedScrollView, so the layout's top-level element
     * must be one.
     */
    private final NestedScrollView rootView;

    /**
     * These four are typed LinearLayout, so their ids must name LinearLayouts. A different widget
     * class under the same id fails with ClassCastException in bind, not with the missing-view
     * error.
     */
    public final LinearLayout llBanPeopleSpeak;

    public final LinearLayout llChooseRedNumber;

    public final LinearLayout llGroupAdministrator;

    public final LinearLayout llGroupTransfer;

    /**
     * SwitchButton fields come from com.kyleduo.switchbutton. bind stores them as found and does
     * not read or set their checked state.
     */
    public final SwitchButton sbAddGroupValidation;

    public final SwitchButton sbGroupRedMoneyRead;

    public final SwitchButton sbPeopleProtect;

    /**
     * Like every field here, the two TextViews are non-null once constructed, because the
     * constructor is reached only after all nine lookups succeed.
     */
    public final TextView tvRedDecs;

    public final TextView tvRedNumber;

    
    private AcGroupChatSettingBinding(NestedScrollView rootView, LinearLayout llBanPeopleSpeak,
            LinearLayout llChooseRedNumber, LinearLayout llGroupAdministrator, LinearLayout llGroupTransfer,
            SwitchButton sbAddGroupValidation, SwitchButton sbGroupRedMoneyRead, SwitchButton sbPeopleProtect,
            TextView tvRedDecs, TextView tvRedNumber) {
        this.rootView = rootView;
        this.llBanPeopleSpeak = llBanPeopleSpeak;
        this.llChooseRedNumber = llChooseRedNumber;
        this.llGroupAdministrator = llGroupAdministrator;
        this.llGroupTransfer = llGroupTransfer;
        this.sbAddGroupValidation = sbAddGroupValidation;
        this.sbGroupRedMoneyRead = sbGroupRedMoneyRead;
        this.sbPeopleProtect = sbPeopleProtect;
        this.tvRedDecs = tvRedDecs;
        this.tvRedNumber = tvRedNumber;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root. The addView below
        // attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_group_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcGroupChatSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in the order written and stop at the first null. For example, a layout
        // missing both sb_people_protect and tv_red_number reports only sb_people_protect, because
        // the break skips the later checks.
        missingId: {
            id = R.id.ll_ban_people_speak;
            LinearLayout llBanPeopleSpeak = rootView.findViewById(id);
            if (llBanPeopleSpeak == null) {
                break missingId;
            }

            id = R.id.ll_choose_red_number;
            LinearLayout llChooseRedNumber = rootView.findViewById(id);
            if (llChooseRedNumber == null) {
                break missingId;
            }

            id = R.id.ll_group_administrator;
            LinearLayout llGroupAdministrator = rootView.findViewById(id);
            if (llGroupAdministrator == null) {
                break missingId;
            }

            id = R.id.ll_group_transfer;
            LinearLayout llGroupTransfer = rootView.findViewById(id);
            if (llGroupTransfer == null) {
                break missingId;
            }

            id = R.id.sb_add_group_validation;
            SwitchButton sbAddGroupValidation = rootView.findViewById(id);
            if (sbAddGroupValidation == null) {
                break missingId;
            }

            id = R.id.sb_group_red_money_read;
            SwitchButton sbGroupRedMoneyRead = rootView.findViewById(id);
            if (sbGroupRedMoneyRead == null) {
                break missingId;
            }

            id = R.id.sb_people_protect;
            SwitchButton sbPeopleProtect = rootView.findViewById(id);
            if (sbPeopleProtect == null) {
                break missingId;
            }

            id = R.id.tv_red_decs;
            TextView tvRedDecs = rootView.findViewById(id);
            if (tvRedDecs == null) {
                break missingId;
            }

            id = R.id.tv_red_number;
            TextView tvRedNumber = rootView.findViewById(id);
            if (tvRedNumber == null) {
                break missingId;
            }

            // The NestedScrollView cast runs only after all nine views are found, so a root of the
            // wrong type throws ClassCastException at this point.
            return new AcGroupChatSettingBinding((NestedScrollView) rootView, llBanPeopleSpeak, llChooseRedNumber,
                    llGroupAdministrator, llGroupTransfer, sbAddGroupValidation, sbGroupRedMoneyRead,
                    sbPeopleProtect, tvRedDecs, tvRedNumber);
        }
        // Resolves the failing int id to its package:type/entry name, so the NullPointerException
        // message names the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
