/*
 * Lists complaint categories by their category name, with a divider under every row except the
 * last. onBindViewHolder sets the title and divider visibility for each row. A row tap is passed
 * through FastClickUtils throttling and then gives the current adapter position to the listener
 * registered by setOnItemClickListener.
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
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.ComplaintsVo;

/**
 * 投诉
 */
public class ComplaintsAdapter extends JlBaseRcAdpater<ComplaintsVo> {
    private BaseActivity mBaseActivity;

    public ComplaintsAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_complaints, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int i) {
        TextView tv_complaints_title = (TextView) holder.get(R.id.tv_complaints_title);
        View view_complaints_line = holder.get(R.id.view_complaints_line);
        // Only the category name is shown; the listener gets back a position, not the
        // ComplaintsVo, and must look the item up.
        final ComplaintsVo complaintsVo = getItem(i);
        tv_complaints_title.setText(complaintsVo.getCate_name());
        //最后一条不显示线
        if (i == getItemCount() - 1) {
            // Hidden only when i is the final index; with 3 categories, index 2 has no divider and
            // indexes 0 and 1 do.
            view_complaints_line.setVisibility(View.GONE);
        } else {
            view_complaints_line.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防暴击
                if (!FastClickUtils.preventFastClick()) {
                    // Taps FastClickUtils judges too rapid end here, so a quick double tap opens
                    // one complaint flow instead of two.
                    return;
                }
                if (onItemClickListener != null) {
                    // Read when the tap happens, so the reported position matches the list as it
                    // is then.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
