/*
 * Shows AutoGetTimeVo titles as tappable rows and forwards the tapped position to an optional
 * listener. The row layout is the same one used by RegularlyCleanedAdapter, so both screens
 * present their time options identically.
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
import com.evrinix.qushuidao.vo.AutoGetTimeVo;

public class RegularlyCreditAdapter extends JlBaseRcAdpater<AutoGetTimeVo> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public RegularlyCreditAdapter(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout is shared with RegularlyCleanedAdapter. Renaming or removing tv_time breaks
        // both adapters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_regularly_cleaned, parent, false);
        return new JlRcViewHodler(itemView);
    }
    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        TextView tv_time=holder.get(R.id.tv_time);
        AutoGetTimeVo item = getItem(position);
        tv_time.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is discarded when FastClickUtils.preventFastClick returns false.
                if (!FastClickUtils.preventFastClick())return;
                if (onItemClickListener!=null){
                    // The holder's current adapter position is looked up during the click, not
                    // fixed at bind time, so the receiver gets the row's present index.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }


}
