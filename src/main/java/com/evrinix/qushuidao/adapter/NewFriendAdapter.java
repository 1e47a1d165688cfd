/*
 * Shows friend requests with one row layout, filling the name, description and avatar from each
 * item's friend info and styling a status label from the status code. Code 0 shows a colored
 * button, and codes 1 to 4 show grey text with no background. Two click paths, both gated by
 * FastClickUtils.preventFastClick, report the request id and the position at click time. The
 * status label calls onAgreeItemClick only while the status is 0, and a tap on the whole row calls
 * onItemClick. The separator line is hidden on the last row only.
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
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.NewFriedVo;

public class NewFriendAdapter extends JlBaseRcAdpater<NewFriedVo> {

    private BaseActivity mBaseActivity;

    public interface OnItemClickListener {
        void onItemClick(String id, int position);

        void onAgreeItemClick(String id, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public NewFriendAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_new_friend, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        TextView tv_new_friend_name = holder.get(R.id.tv_new_friend_name);
        View view_new_friend_line = holder.get(R.id.view_new_friend_line);
        TextView tv_new_friend_details = holder.get(R.id.tv_new_friend_details);
        TextView tv_new_friend_status = holder.get(R.id.tv_new_friend_status);
        ImageView iv_my_friend_head = holder.get(R.id.iv_my_friend_head);
        final NewFriedVo newFriedVo = getItem(position);
        // getFriendInfo must not be null here, or binding throws.
        tv_new_friend_name.setText(newFriedVo.getFriendInfo().getNickname());
        tv_new_friend_details.setText(newFriedVo.getApply_desc());
        // The avatar is loaded again on every bind, with mine_img_def as both placeholder and
        // error image.
        Glide.with(mBaseActivity)
                .load(newFriedVo.getFriendInfo().getHead())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def))
                .into(iv_my_friend_head);

        int status = newFriedVo.getStatus();
        // There is no default case, so a status outside 0 to 4 keeps whatever text and style the
        // recycled view last had.
        switch (status) {
            case 0:
                tv_new_friend_status.setText("同意");
                tv_new_friend_status.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
                // The background resource is set again first because codes 1 to 4 clear it to
                // nothing on reused views. The cast below also needs that drawable to be a
                // GradientDrawable.
                tv_new_friend_status.setBackgroundResource(R.drawable.shape_538ef4_3d76f6_gradient_submit);
                int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
                ChangeColorUtils.setColors((GradientDrawable) tv_new_friend_status.getBackground(), colors);
                break;
            case 1:
                tv_new_friend_status.setText("已通过");
                tv_new_friend_status.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_cccccc));
                // Resource id 0 removes the background.
                tv_new_friend_status.setBackgroundResource(0);
                break;
            case 2:
                tv_new_friend_status.setText("已拒绝");
                tv_new_friend_status.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_cccccc));
                tv_new_friend_status.setBackgroundResource(0);
                break;
            case 3:
                tv_new_friend_status.setText("已失效");
                tv_new_friend_status.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_cccccc));
                tv_new_friend_status.setBackgroundResource(0);
                break;
            case 4:
                tv_new_friend_status.setText("好友关系已删除");
                tv_new_friend_status.setTextColor(mBaseActivity.getResources().getColor(R.color.chat_cccccc));
                tv_new_friend_status.setBackgroundResource(0);
                break;
        }
        tv_new_friend_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false, the click is dropped.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                // The status is read again at click time from the same object, so agree fires only
                // for a request that is still pending (0).
                if (newFriedVo.getStatus() == 0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAgreeItemClick(newFriedVo.getId(), holder.getAdapterPosition());
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(newFriedVo.getId(), holder.getAdapterPosition());
                }
            }
        });
        //最后一个布局不显示线
        if (position == getItemCount() - 1) {
            view_new_friend_line.setVisibility(View.GONE);
        } else {
            // The line is set back to visible because a reused holder may have been the last row
            // before.
            view_new_friend_line.setVisibility(View.VISIBLE);
        }
    }
}
