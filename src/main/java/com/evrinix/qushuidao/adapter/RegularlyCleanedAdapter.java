/*
 * Shows TimeConfigVo titles as tappable rows and reports the tapped adapter position to an
 * optional listener. The listener receives only the position, so looking up the chosen
 * TimeConfigVo is left to the receiver.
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
import com.evrinix.qushuidao.vo.TimeConfigVo;

public class RegularlyCleanedAdapter extends JlBaseRcAdpater<TimeConfigVo> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public RegularlyCleanedAdapter(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // RegularlyCreditAdapter inflates the same row layout, so changes to its tv_time view
        // affect both lists.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_regularly_cleaned, parent, false);
        return new JlRcViewHodler(itemView);
    }
    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        TextView tv_time=holder.get(R.id.tv_time);
        TimeConfigVo item = getItem(position);
        tv_time.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when preventFastClick returns false, and it is ignored entirely
                // while no listener is set.
                if (!FastClickUtils.preventFastClick())return;
                if (onItemClickListener!=null){
                    // getAdapterPosition is read at click time, so the reported index matches the
                    // row's current place even after the list has shifted since binding.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }


}
