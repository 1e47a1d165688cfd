/*
 * Shows recharge amounts as selectable options. Each row displays its RechargeMoneyDTO key. The
 * row at select_position is drawn in the theme blue with a matching border, while the other rows
 * use grey. A touch on a row only reports its position to the listener. setSelect is what moves
 * the highlight, and it rebinds every row.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.RechargeMoneyDTO;

/**
 * 充值
 */
public class TopUpAdapter extends JlBaseRcAdpater<RechargeMoneyDTO> {

    private BaseActivity mBaseActivity;
    /**
     * As an int field it starts at 0, so the first row is highlighted until setSelect is called.
     */
    private int select_position;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TopUpAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_top_up, parent, false);
        return new JlRcViewHodler(view);
    }

    public void setSelect(int position) {
        this.select_position = position;
        // Rebinding every row lets both the old and the new selected rows refresh their colours.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        View root = hodler.get(R.id.root);
        TextView price = (TextView) hodler.get(R.id.price);
        price.setText(getItem(position).getKey());

        // The listener fires on ACTION_DOWN and consumes that event by returning true, so the row
        // reacts as soon as the finger touches down rather than on release.
        hodler.itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(hodler.getAdapterPosition());
                }
                return true;
            }
            return false;
        });

        // The colours are set in both branches because a recycled holder may still carry the
        // selected or unselected look from an earlier position.
        if (position == select_position) {
            price.setTextColor(Color.parseColor(ThemeColor.chat_3d76f6));

            // A drawable is fetched on each bind and passed, along with the colour and the root
            // view, to ChangeColorUtils.setStrokeColor.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mBaseActivity, R.drawable.shape_top_up_normal);
            ChangeColorUtils.setStrokeColor(mBaseActivity, gradientDrawable, Color.parseColor(ThemeColor.chat_3d76f6), root);
        } else {
            price.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_999999));

            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mBaseActivity, R.drawable.shape_top_up_normal);
            ChangeColorUtils.setStrokeColor(mBaseActivity, gradientDrawable, mBaseActivity.getResources().getColor(R.color.chat_999999), root);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击跳转
         */
        void onItemClick(int position);
    }
}
