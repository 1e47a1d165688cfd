/*
 * Lists who received a red packet, one row per RedReceiveVo, with a circular avatar, nickname,
 * amount in yuan and receive time. A badge appears for entries whose is_best flag is anything
 * other than "0". Avatars load through Glide bound to the activity passed to the constructor, so
 * the loads follow that activity's lifecycle.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.wz.jltools.tools.DateUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.vo.RedReceiveVo;

public class RedPeopleAdapter extends JlBaseRcAdpater<RedReceiveVo> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;


    public RedPeopleAdapter(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_red_people, parent, false);
        return new JlRcViewHodler(itemView);
    }
    /**
     * Parsed from ThemeColor hex strings once, when the adapter is created.
     */
    private int[] colors={Color.parseColor(ThemeColor.chat_538ef4),Color.parseColor(ThemeColor.chat_3d76f6)};
    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        ImageView iv_head = holder.get(R.id.iv_head);
        TextView tv_name = holder.get(R.id.tv_name);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView tv_money = holder.get(R.id.tv_money);
        TextView tv_best = holder.get(R.id.tv_best);

        RedReceiveVo item = getItem(position);
        String is_best = item.getIs_best();
        // is_best must be non-null, because equals is called on it. Any value other than "0", such
        // as "1", shows the badge. The visibility is set in both branches so a reused holder never
        // keeps a stale badge.
        if (is_best.equals("0")){
            tv_best.setVisibility(View.GONE);
        }else {
            tv_best.setVisibility(View.VISIBLE);
        }
        // user_info must be non-null here and for the avatar load below.
        tv_name.setText(item.getUser_info().getNickname());
        tv_money.setText(item.getMoney()+"元");
        // receive_at is scaled by 1000 before formatting; for example, 90 becomes 90000. The long
        // literal makes the product a long, so large values are not cut to int range.
        tv_time.setText(DateUtils.getTimestampString(item.getReceive_at()*1000L));
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.talking_icon_group)
                .error(R.mipmap.talking_icon_group);
        Glide.with(mBaseActivity).load(item.getUser_info().getHead()).apply(requestOptions).into(iv_head);
    }

    public interface OnItemClickListener{
        void onItemClick(int position,String data);
    }
}
