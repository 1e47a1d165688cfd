/*
 * Lists received red packets, one row per DataDTO, with the sender's nickname, receive time,
 * amount in yuan and a type label. Each row view stays tied to one item. Holders are marked
 * non-recyclable and every position reports its own view type, so no view is rebound with another
 * item's data.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.RedListVo;
import com.evrinix.qushuidao.vo.type.Type_Red;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class ReceiveRedDetailsAdapter extends JlBaseRcAdpater<RedListVo.ListDTO.DataDTO> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public ReceiveRedDetailsAdapter(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_red_transaction_details, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        // Together with getItemViewType returning the position, this keeps each holder on a single
        // item. That is why the views skipped in the no-user-info branch need no reset.
        holder.setIsRecyclable(false);
        RedListVo.ListDTO.DataDTO item = getItem(position);
        TextView tv_money = holder.get(R.id.tv_money);
        TextView tv_type = holder.get(R.id.tv_type);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView tv_name = holder.get(R.id.tv_name);
        if (item.getUserInfo()!=null){
            tv_name.setText(item.getUserInfo().getNickname());
            // The receive time is formatted through TimeUtils.stringToDate with a year-month-day
            // hour:minute pattern.
            tv_time.setText(TimeUtils.stringToDate(item.getReceive_at(),"yyyy-MM-dd HH:mm"));
            tv_money.setText(item.getMoney()+"元");
            // The type code comes from the nested user info, not from the item itself. A code
            // matching none of the three Type_Red constants leaves the label text as inflated, but
            // the label is still made visible.
            int type = item.getUserInfo().getType();
            if (Type_Red.RANDOM.value()==type){
                tv_type.setText("随机");
            }else if (Type_Red.NORMAL.value()==type){
                tv_type.setText("普通");
            }else if (Type_Red.EXCLUSIVE.value()==type){
                tv_type.setText("专属");
            }
            tv_type.setVisibility(View.VISIBLE);
        }else {
            // Without user info nothing is filled in, and the type label is hidden. It uses
            // INVISIBLE rather than GONE, so the label keeps its space.
            tv_type.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
