/*
 * Shows each PinyinVo as a single text label in a RecyclerView row, draws a circular background
 * behind entries flagged as chosen, and reports row taps to an optional listener. The adapter only
 * reads the choose flag. Whatever owns the list must change the flags and refresh the adapter for
 * the highlight to move.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.PinyinVo;

public class PinYingAdapter extends JlBaseRcAdpater<PinyinVo> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public PinYingAdapter(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_pinyin, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        TextView tv_pinying = holder.get(R.id.tv_pinying);
        PinyinVo item = getItem(position);
        tv_pinying.setText(item.getName());
        // Both branches set the background because holders are reused. Resource 0 clears a circle
        // left behind by an earlier chosen item that was bound to the same view.
        if (item.isChoose()) {
            tv_pinying.setBackgroundResource(R.drawable.shape_ccc_circle);
        } else {
            tv_pinying.setBackgroundResource(0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped whenever FastClickUtils.preventFastClick returns false.
                if (!FastClickUtils.preventFastClick())return;
                if (onItemClickListener!=null){
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows the row after inserts or moves.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
