/*
 * Renders a list of BlackListVo entries as rows with a circular avatar, a nickname, a themed
 * remove button and a divider line below. onCreateViewHolder inflates the row layout.
 * onBindViewHolder styles the button, loads or clears the avatar, sets the name and hides the
 * divider on the last row. Tapping the button, the only click handled here, forwards the item's
 * int id and the row's current adapter position to the listener stored by setOnItemClickListener.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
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
import com.evrinix.qushuidao.vo.BlackListVo;

import org.apache.commons.lang3.StringUtils;

public class BlackListAdapter extends JlBaseRcAdpater<BlackListVo> {
    //主题色
    private int[] colors = {Color.parseColor(ThemeColor.chat_538ef4)
            , Color.parseColor(ThemeColor.chat_3d76f6)};
    private BaseActivity mBaseActivity;

    public BlackListAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_black_list, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int position) {
        final View view_black_list_line = holder.get(R.id.view_black_list_line);
        TextView tv_move_black = (TextView) holder.get(R.id.tv_move_black);
        TextView tv_friend_name = (TextView) holder.get(R.id.tv_friend_name);
        ImageView iv_my_friend_head = (ImageView) holder.get(R.id.iv_my_friend_head);
        //主题色
        ChangeColorUtils.setColors((GradientDrawable) tv_move_black.getBackground(), colors);
        final BlackListVo blackListVo = getItem(position);
        // A blank or null head URL skips loading altogether; a valid one is circle-cropped with no
        // placeholder or error image.
        if (StringUtils.isNotBlank(blackListVo.getHead())){
           Glide.with(mBaseActivity).load(blackListVo.getHead())
                    .apply(RequestOptions.circleCropTransform())
                    .into(iv_my_friend_head);
        }else {
            // The recycled view may still hold or be loading a previous item's avatar, so the
            // Glide request is cleared and the drawable set to null, leaving the avatar empty.
            Glide.with(mBaseActivity).clear(iv_my_friend_head);
            iv_my_friend_head.setImageDrawable(null);
        }
        tv_friend_name.setText(blackListVo.getNickname());
        // The divider is hidden only for the final row; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if (position==getItemCount()-1){
            view_black_list_line.setVisibility(View.GONE);
        }else {
            view_black_list_line.setVisibility(View.VISIBLE);
        }
        tv_move_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Argument order here is id first, then position, the reverse of the other
                    // adapters in this package; the position is read at click time.
                    onItemClickListener.onItemClick(blackListVo.getId(),holder.getAdapterPosition());
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        /**
         * id is an int here, not a String as in the group adapters.
         */
        void onItemClick(int id,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
