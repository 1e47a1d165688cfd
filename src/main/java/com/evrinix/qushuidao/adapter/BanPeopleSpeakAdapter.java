/*
 * Binds a list of GroupAdminVo entries into rows that show a member's display name, circular
 * avatar and the time their speaking ban lasts until, plus a themed cancel button.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills it from
 * getItem(position). It also wires two click paths, the cancel button and the whole row, to the
 * one listener stored by setOnItemClickListener. Both paths pass the row's current adapter
 * position and the item's id, and each click is dropped while no listener is set.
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
import com.wz.jltools.tools.DateUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.GroupAdminVo;

import org.apache.commons.lang3.StringUtils;

public class BanPeopleSpeakAdapter extends JlBaseRcAdpater<GroupAdminVo> {
    //主题色
    private int[] colors = {Color.parseColor(ThemeColor.chat_538ef4)
            , Color.parseColor(ThemeColor.chat_3d76f6)};
    private BaseActivity mBaseActivity;

    public BanPeopleSpeakAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_ban_people_speak, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int position) {
        TextView tv_people_ban_speak_name = (TextView) holder.get(R.id.tv_people_ban_speak_name);
        ImageView iv_people_ban_speak_head = (ImageView) holder.get(R.id.iv_people_ban_speak_head);
        TextView tv_people_ban_speak_time = (TextView) holder.get(R.id.tv_people_ban_speak_time);
        TextView tv_message_cancel = (TextView) holder.get(R.id.tv_message_cancel);
        final GroupAdminVo groupAdminVo = getItem(position);
        // The group nickname wins only when it has non-whitespace text; a null, empty or all-blank
        // value such as " " falls back to the plain nickname.
        tv_people_ban_speak_name.setText(StringUtils.isNotBlank(groupAdminVo.getGroup_nick()) ? groupAdminVo.getGroup_nick()
                : groupAdminVo.getNickname());
        // Avatars load only for a non-blank head URL, with the default image as both placeholder
        // and error image while the circle-cropped load runs or if it fails.
        if (StringUtils.isNotBlank(groupAdminVo.getHead())){
            Glide.with(mBaseActivity).load(groupAdminVo.getHead())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.mipmap.mine_img_def)
                            .error(R.mipmap.mine_img_def)).into(iv_people_ban_speak_head);
        } else {
            // Rows are recycled, so any pending Glide load for the view's previous item is
            // cancelled first; otherwise it could finish later and paint another member's avatar
            // over the default.
            Glide.with(mBaseActivity).clear(iv_people_ban_speak_head);
            iv_people_ban_speak_head.setImageResource(R.mipmap.mine_img_def);
        }
        // The ban time is turned into a string by concatenation, converted by
        // DateUtils.timeStamp2Date with a null format argument, and prefixed with the "banned
        // until" label.
        tv_people_ban_speak_time.setText("禁言至"+ DateUtils.timeStamp2Date(groupAdminVo.getBanned_time()+"",null));
        //主题色
        ChangeColorUtils.setColors((GradientDrawable) tv_message_cancel.getBackground(), colors);
        // Listener lookups happen at click time, so a listener set after binding still receives
        // clicks from rows already on screen.
        tv_message_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // The position is read from the holder when the click happens rather than
                    // captured at bind time, so it reflects insertions or removals made since the
                    // bind; during a removal it can be RecyclerView.NO_POSITION (-1).
                    onItemClickListener.onCancelClick(holder.getAdapterPosition(),groupAdminVo.getId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.getAdapterPosition(),groupAdminVo.getId());
                }
            }
        });
    }

    /**
     * Single shared callback for every row; null means all clicks are ignored.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Both methods receive the adapter position first and the item's string id second.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,String id);
        void onCancelClick(int position,String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
