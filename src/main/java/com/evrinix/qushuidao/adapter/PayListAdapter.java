/*
 * Runs a single-choice list of payment methods with one checkbox per row. pos holds the selected
 * index. It starts as the constructor value and is replaced on each click. The subclass's toggle
 * receives the chosen item and index. Then every row is rebound, so only the row at pos stays
 * checked.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.ThemeCheckBoxView;
import com.evrinix.qushuidao.vo.PayListVo;

public abstract class PayListAdapter extends JlBaseRcAdpater<PayListVo> {
    /**
     * A value that matches no index leaves every row unchecked.
     */
    private int pos;

    public PayListAdapter(int pos) {
        this.pos = pos;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_pay_list, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        ImageView icon = hodler.get(R.id.icon);
        PayListVo vo = getItem(position);
        icon.setImageResource(vo.getIcon());
        TextView tv = hodler.get(R.id.tv);
        View root = hodler.get(R.id.root);
        ThemeCheckBoxView checkbox = hodler.get(R.id.checkbox);
        tv.setText(vo.getWay());
        checkbox.setChecked(pos == position);
        // A touch-down anywhere on the row is forwarded as a checkbox click, and the event is
        // consumed.
        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkbox.performClick();
                return true;
            }
            return false;
        });
        checkbox.setOnClickListener(v -> {
            // position is captured at bind time. notifyDataSetChanged rebinds every row, so each
            // captured value is refreshed.
            pos = position;
            toggle(getItem(position), pos);
            notifyDataSetChanged();
        });
    }

    public abstract void toggle(PayListVo vo, int pos);
}
