/*
 * Lists contacts for picking group-chat members, drawing each ContactBean's nickname, avatar and a
 * check mark that reflects its isChoose flag. Taps are reported as the adapter position. This
 * adapter never changes isChoose itself: the check mark only changes when the row is bound again
 * after the flag has been changed elsewhere.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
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
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;

public class CreateGroupChatAdapter extends JlBaseRcAdpater<ContactBean> {
    private BaseActivity mBaseActivity;

    public void setOnItemClickListener(CreateGroupChatAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CreateGroupChatAdapter.OnItemClickListener onItemClickListener;

    public CreateGroupChatAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_contact_group, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        TextView tvName = holder.get(R.id.tv_contact_name);
        ImageView iv_head = holder.get(R.id.iv_head);
        ImageView iv_check = holder.get(R.id.iv_check);
        ImageView iv_check_tick = holder.get(R.id.iv_check_tick);
        ContactBean contactBean = getItem(position);
        tvName.setText(contactBean.getNickname());
        Glide.with(mBaseActivity).load(contactBean.getHead()).apply(RequestOptions.circleCropTransform().error(R.mipmap.mine_img_def).placeholder(R.mipmap.mine_img_def)).into(iv_head);
        // Both branches set visibility, so a recycled row that showed a chosen contact does not
        // keep its check mark.
        if (contactBean.isChoose()) {
            iv_check.setVisibility(View.VISIBLE);
            iv_check_tick.setVisibility(View.VISIBLE);
            // Takes the circle shape drawable from resources and hands it, with the theme color,
            // to ChangeColorUtils to tint iv_check.
            GradientDrawable white = (GradientDrawable) ContextCompat.getDrawable(mBaseActivity, R.drawable.shape_538ef4_checkbox_circle);
            ChangeColorUtils.setColor(white, Color.parseColor(ThemeColor.chat_3d76f6), iv_check);
        } else {
            iv_check.setVisibility(View.GONE);
            iv_check_tick.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                if (onItemClickListener != null) {
                    // Position is read at click time through getAdapterPosition, so it reflects
                    // moves made since binding; it can be RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
