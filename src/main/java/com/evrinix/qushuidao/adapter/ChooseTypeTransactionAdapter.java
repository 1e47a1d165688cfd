/*
 * Shows the transaction-type choices from ChooseTypeVo items as text chips in their own row
 * layout, with chosen and unchosen chip styling taken from each item's isChoose flag. A row tap
 * sends the current adapter position and item name to the listener set by setOnItemClickListener.
 * Selection is not toggled inside the adapter, so the caller flips the flags and refreshes the
 * list.
 */
package com.evrinix.qushuidao.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.ChooseTypeVo;

public class ChooseTypeTransactionAdapter extends JlBaseRcAdpater<ChooseTypeVo> {
    private BaseActivity mBaseActivity;

    public ChooseTypeTransactionAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_choose_type_transaction, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int i) {
        TextView tv_choose_type = (TextView) holder.get(R.id.tv_choose_type);
        final ChooseTypeVo chooseTypeVo = getItem(i);
        tv_choose_type.setText(chooseTypeVo.getName());
        // The chosen style uses the red text colour and the red-outlined rounded background.
        if (chooseTypeVo.isChoose()) {//已选中
            tv_choose_type.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_FF416C));
            tv_choose_type.setBackgroundResource(R.drawable.shape_ff416c_choose_rect_raius_5dp);
        } else {//未选中
            // The unchosen style uses grey text and the grey outline; both branches reset both
            // attributes because rows are recycled.
            tv_choose_type.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_999999));
            tv_choose_type.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Position is read at click time, so it stays correct after earlier rows are
                    // inserted or removed without a full rebind.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), chooseTypeVo.getName());
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
