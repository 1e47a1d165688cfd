/*
 * Shows login options as a row of icons, with each LoginTypeVo supplying a drawable resource id. A
 * tap hands the whole LoginTypeVo to the listener; there is no fast-click guard here, so repeated
 * taps each reach it.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.LoginTypeVo;

public class LoginTypeAdapter extends JlBaseRcAdpater<LoginTypeVo> {
    private BaseActivity mBaseActivity;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public LoginTypeAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_login, parent, false);
        return new JlRcViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        ImageView icon = hodler.get(R.id.iv_icon);
        LoginTypeVo loginTypeVo = getItem(position);
        // getIcon must return a valid drawable resource id, because setImageResource uses it
        // directly.
        icon.setImageResource(loginTypeVo.getIcon());
        hodler.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The item captured at bind is passed, not its position.
                onItemClickListener.onItemClick(loginTypeVo);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(LoginTypeVo loginTypeVo);
    }
}
