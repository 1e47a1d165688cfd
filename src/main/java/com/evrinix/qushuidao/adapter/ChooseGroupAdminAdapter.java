/*
 * Shows a list of ContactBean entries with a circular avatar and nickname, and in multi-select
 * mode a check area with a themed tick for members already chosen. onBindViewHolder only mirrors
 * each bean's isChoose flag at bind time. It does not toggle anything itself: a row tap, throttled
 * by FastClickUtils, forwards just the adapter position to the listener. That listener must change
 * the bean's state and notify the adapter before the tick redraws.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;

public class ChooseGroupAdminAdapter extends JlBaseRcAdpater<ContactBean> {
    private BaseActivity mBaseActivity;

    //是否多选 true多可以多选
    private boolean is_more_choose;

    public ChooseGroupAdminAdapter(BaseActivity mBaseActivity,boolean is_more_choose) {
        this.mBaseActivity = mBaseActivity;
        // Fixed at construction; there is no setter, so switching between single and multiple
        // choice needs a new adapter.
        this.is_more_choose = is_more_choose;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_contact_group, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int position) {
        TextView tv_contact_name = (TextView) holder.get(R.id.tv_contact_name);
        final ImageView iv_head = (ImageView) holder.get(R.id.iv_head);
        ImageView iv_check = (ImageView) holder.get(R.id.iv_check);
        final ImageView iv_check_tick = (ImageView) holder.get(R.id.iv_check_tick);
        RelativeLayout rl_check = (RelativeLayout) holder.get(R.id.rl_check);

        final ContactBean contactBean = getItem(position);
        tv_contact_name.setText(contactBean.getNickname());
        // The whole check area shows only in multi-choose mode; in single mode even a chosen
        // bean's tick views sit inside a hidden container.
        if (is_more_choose){
            rl_check.setVisibility(View.VISIBLE);
        }else {
            rl_check.setVisibility(View.GONE);
        }
        // Every row loads its avatar through Glide with the default image as placeholder and error
        // fallback, so an empty or failing head URL still shows the default picture.
        Glide.with(mBaseActivity)
                .load(contactBean.getHead())
                .apply(RequestOptions.circleCropTransform()
                        .error(R.mipmap.mine_img_def)
                        .placeholder(R.mipmap.mine_img_def))
                .into(iv_head);
        //已选中成员
        if (contactBean.isChoose()) {
            // The circle and tick are both shown only for chosen members; the checkbox circle
            // shape is fetched from resources, given the theme colour and applied to iv_check
            // through ChangeColorUtils.setColor.
            iv_check.setVisibility(View.VISIBLE);
            iv_check_tick.setVisibility(View.VISIBLE);
            ChangeColorUtils.setColor((GradientDrawable)ContextCompat.getDrawable(mBaseActivity,R.drawable.shape_538ef4_checkbox_circle),
                    Color.parseColor(ThemeColor.chat_3d76f6),iv_check);
        }else {
            // Both are hidden explicitly because a recycled row may still be showing the tick from
            // a previously chosen member.
            iv_check.setVisibility(View.GONE);
            iv_check_tick.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防暴击
                if (!FastClickUtils.preventFastClick()) {
                    // A tap that FastClickUtils reports as too soon after the previous one ends
                    // here, so a burst of taps yields one callback.
                    return;
                }
                if (onItemClickListener != null) {
                    // Only the position is passed; the listener looks the ContactBean up itself,
                    // and the position is read at click time.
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
