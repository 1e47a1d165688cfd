/*
 * Gives typed access to the ac_code_collect_money layout: a LinearLayout root with a QR-code
 * ImageView, a LineView, two LinearLayout containers, a plain View and five text views. inflate
 * creates the view tree and bind resolves all ten children by id in the order the fields are
 * declared, aborting at the first one absent. Because bind returns only after every lookup
 * succeeds, every public field of a returned instance refers to a view in the same tree.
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

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.LineView;

public final class AcCodeCollectMoneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView label;

    /**
     * LineView comes from the project's view package; bind's cast requires that class or a
     * subclass under R.id.lineView.
     */
    @NonNull
    public final LineView lineView;

    @NonNull
    public final LinearLayout llCollectTop;

    @NonNull
    public final TextView record;

    @NonNull
    public final TextView saveImg;

    @NonNull
    public final TextView setMoney;

    /**
     * Typed as plain View, so bind applies no cast and any view class under R.id.spaceView is
     * accepted.
     */
    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView tip;

    /**
     * Argument order must match the return statement in bind; swapping two arguments of the same
     * type, such as record and saveImg, still compiles but stores each view under the other's
     * field.
     */
    private AcCodeCollectMoneyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout codeLayout, @NonNull ImageView ivQrCode, @NonNull TextView label,
            @NonNull LineView lineView, @NonNull LinearLayout llCollectTop, @NonNull TextView record,
            @NonNull TextView saveImg, @NonNull TextView setMoney, @NonNull View spaceView,
            @NonNull TextView tip) {
        this.rootView = rootView;
        this.codeLayout = codeLayout;
        this.ivQrCode = ivQrCode;
        this.label = label;
        this.lineView = lineView;
        this.llCollectTop = llCollectTop;
        this.record = record;
        this.saveImg = saveImg;
        this.setMoney = setMoney;
        this.spaceView = spaceView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcCodeCollectMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches to parent only when attachToParent is true; parent must be
     * non-null in that case because addView is called on it directly.
     */
    @NonNull
    public static AcCodeCollectMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_code_collect_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcCodeCollectMoneyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids here mix camelCase (codeLayout, lineView, spaceView) and snake_case names; each
            // R.id constant must be the one declared on that view in the layout, or the lookup
            // returns null and binding fails.
            id = R.id.codeLayout;
            LinearLayout codeLayout = (LinearLayout) rootView.findViewById(id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = (ImageView) rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.lineView;
            LineView lineView = (LineView) rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.ll_collect_top;
            LinearLayout llCollectTop = (LinearLayout) rootView.findViewById(id);
            if (llCollectTop == null) {
                break missingId;
            }

            id = R.id.record;
            TextView record = (TextView) rootView.findViewById(id);
            if (record == null) {
                break missingId;
            }

            id = R.id.save_img;
            TextView saveImg = (TextView) rootView.findViewById(id);
            if (saveImg == null) {
                break missingId;
            }

            id = R.id.set_money;
            TextView setMoney = (TextView) rootView.findViewById(id);
            if (setMoney == null) {
                break missingId;
            }

            id = R.id.spaceView;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            return new AcCodeCollectMoneyBinding((LinearLayout) rootView, codeLayout, ivQrCode,
                    label, lineView, llCollectTop, record, saveImg, setMoney, spaceView, tip);
        }
        // Example: if tip is absent, the nine earlier lookups pass, id stays R.id.tip, and the
        // exception message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
