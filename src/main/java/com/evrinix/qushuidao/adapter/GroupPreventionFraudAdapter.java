/*
 * Lists group members in the admin-list row layout, showing nickname, avatar, a role badge and a
 * divider between rows. The badge is hidden for ordinary members (type 0). The cancel button's
 * visibility is not touched, so it stays as the layout defines it, and a tap on it reports the
 * row's current position and the member id.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.GroupFriendVo;

import org.apache.commons.lang3.StringUtils;

public class GroupPreventionFraudAdapter extends JlBaseRcAdpater<GroupFriendVo> {
    private BaseActivity mBaseActivity;

    public void setOnItemClickListener(GroupPreventionFraudAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GroupPreventionFraudAdapter.OnItemClickListener onItemClickListener;

    public GroupPreventionFraudAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_admin, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {

        TextView title = holder.get(R.id.tv_message_title);
        ImageView head = holder.get(R.id.iv_my_group_message_head);
        View view_message_line = holder.get(R.id.view_message_line);
        TextView tv_message_cancel = holder.get(R.id.tv_message_cancel);

        TextView tv_group_owner = holder.get(R.id.tv_group_owner);
        //变色
        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        // Recolors the badge's shape background with the two theme colors; the cast requires
        // tv_group_owner to have a GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable) tv_group_owner.getBackground();
        ChangeColorUtils.setColors(drawable, colors);
        GroupFriendVo groupFriendVo = getItem(position);

        // Type 0 hides the badge, and both branches set visibility so recycled rows are reset.
        if (groupFriendVo.getType() == 0) {
            tv_group_owner.setVisibility(View.GONE);
        } else {
            tv_group_owner.setVisibility(View.VISIBLE);
        }
        // The text is set even when the badge is hidden; type 1 shows admin and any other nonzero
        // type shows owner.
        tv_group_owner.setText(groupFriendVo.getType() == 1 ? "管理员" : "群主");
        title.setText(groupFriendVo.getNickname());
        // For a blank head, the Glide request is cleared before the default image is set, so a
        // late load cannot replace it on a recycled row.
        if (StringUtils.isNotBlank(groupFriendVo.getHead())) {
            Glide.with(mBaseActivity).load(groupFriendVo.getHead()).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(head);
        } else {
            Glide.with(mBaseActivity).clear(head);
            head.setImageResource(R.mipmap.mine_img_def);
        }
        // The divider is hidden only under the last row at bind time.
        if (position == getItemCount() - 1) view_message_line.setVisibility(View.GONE);
        else view_message_line.setVisibility(View.VISIBLE);
        tv_message_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time and can be -1 while the row is
                    // being removed.
                    onItemClickListener.onCancelClick(holder.getAdapterPosition(), groupFriendVo.getId());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onCancelClick(int position, String id);
    }
}
