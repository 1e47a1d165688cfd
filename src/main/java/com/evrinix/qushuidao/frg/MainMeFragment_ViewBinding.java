/*
 * Connects the "me" fragment's layout to the fragment. It fills four view fields and attaches
 * debounced click listeners to seven views, all of which call MainMeFragment.onClick, where the
 * view id chooses the action. Every lookup is required, so a missing id or a wrong view type
 * throws while binding. unbind may run only once; it nulls the fragment's fields and then removes
 * every listener it attached.
 */
package com.evrinix.qushuidao.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

/**
 * Keeps each clicked view so that unbind can detach its listener, which would otherwise keep a
 * reference to the fragment.
 */
public class MainMeFragment_ViewBinding implements Unbinder {
    private MainMeFragment target;
    private View ivMyHeadClickView;
    private View tvMyWalletClickView;
    private View tvMyFeedbackClickView;
    private View tvServiceCenterClickView;
    private View tvMoreSettingClickView;
    private View ivScanningClickView;
    private View ivErweimaClickView;

    public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
        this.target = target;

        target.ll_main_me_titleimage = Utils.findRequiredViewAsType(source, R.id.ll_main_me_titleimage, "field 'll_main_me_titleimage'", LinearLayout.class);
        // The avatar is found once and used both as the iv_my_head field and as a click target, so
        // tapping the avatar reaches onClick with this exact view.
        View iv_my_head = Utils.findRequiredView(source, R.id.iv_my_head, "field 'iv_my_head' and method 'onClick'");
        target.iv_my_head = Utils.castView(iv_my_head, R.id.iv_my_head, "field 'iv_my_head'", ImageView.class);
        ivMyHeadClickView = iv_my_head;
        iv_my_head.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // Text-only fields are cast straight to TextView and get no listener.
        target.tv_account_number = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tv_account_number'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The wallet entry, like the other entries below it, is bound only for clicks and has no
        // matching field on the fragment.
        View tv_my_wallet = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onClick'");
        tvMyWalletClickView = tv_my_wallet;
        tv_my_wallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View tv_my_feedback = Utils.findRequiredView(source, R.id.tv_my_feedback, "method 'onClick'");
        tvMyFeedbackClickView = tv_my_feedback;
        tv_my_feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View tv_service_center = Utils.findRequiredView(source, R.id.tv_service_center, "method 'onClick'");
        tvServiceCenterClickView = tv_service_center;
        tv_service_center.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View tv_more_setting = Utils.findRequiredView(source, R.id.tv_more_setting, "method 'onClick'");
        tvMoreSettingClickView = tv_more_setting;
        tv_more_setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View iv_scanning = Utils.findRequiredView(source, R.id.iv_scanning, "method 'onClick'");
        ivScanningClickView = iv_scanning;
        iv_scanning.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View iv_erweima = Utils.findRequiredView(source, R.id.iv_erweima, "method 'onClick'");
        ivErweimaClickView = iv_erweima;
        // Unlike the others, the QR-code icon's action in the fragment first checks the cached
        // user info, so a tap without a user has no visible effect.
        iv_erweima.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        MainMeFragment target = this.target;
        // Because target is cleared right after this check, a second call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_main_me_titleimage = null;
        target.iv_my_head = null;
        target.tv_account_number = null;
        target.tv_name = null;

        // Listeners are removed only after the fields are nulled. This uses the binding's own view
        // references, so it does not depend on the fragment's fields, which were just cleared.
        ivMyHeadClickView.setOnClickListener(null);
        ivMyHeadClickView = null;
        tvMyWalletClickView.setOnClickListener(null);
        tvMyWalletClickView = null;
        tvMyFeedbackClickView.setOnClickListener(null);
        tvMyFeedbackClickView = null;
        tvServiceCenterClickView.setOnClickListener(null);
        tvServiceCenterClickView = null;
        tvMoreSettingClickView.setOnClickListener(null);
        tvMoreSettingClickView = null;
        ivScanningClickView.setOnClickListener(null);
        ivScanningClickView = null;
        ivErweimaClickView.setOnClickListener(null);
        ivErweimaClickView = null;
    }
}
