/*
 * Lists time options from ChooseTimeVo items as rows of text with a themed tick shown only on the
 * chosen option. A row tap sends the item's seconds string and the row's current adapter position
 * to the listener registered through setOnItemClickListener. The tick follows each item's isChoose
 * flag, so the caller updates those flags and notifies the adapter to move it.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.vo.ChooseTimeVo;

public class ChooseGroupTimeAdapter extends JlBaseRcAdpater<ChooseTimeVo> {
    private BaseActivity mBaseActivity;

    public ChooseGroupTimeAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_choose_group_time, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int position) {
        final TextView tv_time = (TextView) holder.get(R.id.tv_time);
        // The tick's colour filter is set on every bind, before the visibility check, so recycled
        // rows always carry the theme colour.
        ImageView iv_time_one = (ImageView) holder.get(R.id.iv_time_one);
        //图片颜色
        iv_time_one.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6));

        final ChooseTimeVo chooseTimeVo = getItem(position);
        tv_time.setText(chooseTimeVo.getTime());
        //判断是否已选中
        if (chooseTimeVo.isChoose()){
            // Visibility is set in both branches so a recycled row never keeps a tick that
            // belonged to another option.
            iv_time_one.setVisibility(View.VISIBLE);
        }else {
            iv_time_one.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // The callback gets the seconds value as a String, exactly as held by the
                    // item, not the displayed time text.
                    onItemClickListener.onItemClick(chooseTimeVo.getSeconds(),holder.getAdapterPosition());
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        /**
         * seconds comes first and position second.
         */
        void onItemClick(String seconds,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
