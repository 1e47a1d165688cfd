/*
 * Lists red packet transactions, one row per DataDTO, with the target name, creation time, amount
 * in yuan and a random, normal or exclusive label. The label is decided by the item's own type
 * code. Holders are never recycled and each position is its own view type, so each row view is
 * bound to one item only. The current user's info is fetched once, at construction, from
 * ChatApplication.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.RedListItemVo;
import com.evrinix.qushuidao.vo.type.Type_Red;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class RedDetailsAdapter extends JlBaseRcAdpater<RedListItemVo.ListDTO.DataDTO> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public RedDetailsAdapter(BaseActivity activity) {
        this.mBaseActivity = activity;
        // This is captured only when the adapter is built and is never reassigned, so a later
        // change of user is not reflected here.
        rxUserInfoVo = ChatApplication.getUserInfo();
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_red_transaction_details, parent, false);
        return new JlRcViewHodler(itemView);
    }

    private RxUserInfoVo rxUserInfoVo;
    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        holder.setIsRecyclable(false);
        RedListItemVo.ListDTO.DataDTO item = getItem(position);
        TextView tv_money = holder.get(R.id.tv_money);
        TextView tv_type = holder.get(R.id.tv_type);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView tv_name = holder.get(R.id.tv_name);

        // A null target name leaves the name view with its inflated text instead of setting null.
        if (item.getTarget_name()!=null){
            tv_name.setText(item.getTarget_name());
        }

        tv_time.setText(TimeUtils.stringToDate(item.getCreated_at(),"yyyy-MM-dd HH:mm"));
        // The unit is appended to the raw value; for example, money 10 shows as 10元.
        tv_money.setText(item.getMoney()+"元");
        int type = item.getType();
        // Each check compares against a Type_Red constant's value. Any other code leaves tv_type
        // with whatever text it already had.
        if (Type_Red.RANDOM.value()==type){
            tv_type.setText("随机");
        }else if (Type_Red.NORMAL.value()==type){
            tv_type.setText("普通");
        }else if (Type_Red.EXCLUSIVE.value()==type){
            tv_type.setText("专属");
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never hands a
        // holder from one position to another.
        return position;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
