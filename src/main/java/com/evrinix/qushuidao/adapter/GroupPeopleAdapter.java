/*
 * Shows group members in a list where each GroupFriendVo is either a real member or, depending on
 * its manage field, an add or remove action tile. getItemViewType picks the type from manage,
 * onCreateViewHolder inflates either the member layout or the shared action layout, and
 * onBindViewHolder fills whichever one it gets. Every tap goes to one listener with position, id
 * and manage, and the listener tells members from action tiles by manage.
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
import com.evrinix.qushuidao.vo.GroupFriendVo;

import org.apache.commons.lang3.StringUtils;

public class GroupPeopleAdapter extends JlBaseRcAdpater<GroupFriendVo> {
    /**
     * The ordinals of these values are the view type codes returned by getItemViewType.
     */
    public enum ITEM_TYPE {
        TYPE_CONTENT,
        TYPE_JIA,
        TYPE_JIAN,
        TYPE_BHY,
        TYPE_TQ
    }

    private BaseActivity mBaseActivity;
    /**
     * The badge gradient colors are parsed once per adapter and reused for every member row.
     */
    private int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

    public GroupPeopleAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Every type other than content gets the same action layout; binding decides its icon and
        // label.
        if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_people, parent, false);
        } else if (viewType == ITEM_TYPE.TYPE_JIA.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_people_jj, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_people_jj, parent, false);
        }
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        int viewType = getItemViewType(position);
        GroupFriendVo groupPeopleVo = getItem(position);
        if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            ImageView iv_group_people_head = holder.get(R.id.iv_group_people_head);
            TextView tv_group_people_name = holder.get(R.id.tv_group_people_name);
            TextView tv_group_manager = holder.get(R.id.tv_group_manager);
            ImageView iv_meble = holder.get(R.id.iv_meble);
            // A medal flag of 0 hides the medal icon, and any other value shows it.
            if (groupPeopleVo.getIs_has_medal() == 0) {
                iv_meble.setVisibility(View.GONE);
            } else {
                iv_meble.setVisibility(View.VISIBLE);
            }
            // For a blank URL, clearing the Glide request and the drawable stops a recycled row
            // from showing another member's avatar; no default image is set in that case.
            if (StringUtils.isNotBlank(groupPeopleVo.getHead())) {
                Glide.with(mBaseActivity).load(groupPeopleVo.getHead()).apply(RequestOptions.circleCropTransform()).into(iv_group_people_head);
            } else {
                Glide.with(mBaseActivity).clear(iv_group_people_head);
                iv_group_people_head.setImageDrawable(null);
            }
            //变色
            GradientDrawable drawable = (GradientDrawable) tv_group_manager.getBackground();
            ChangeColorUtils.setColors(drawable, colors);

            // The group nickname wins when it is not blank; otherwise the account nickname is
            // shown.
            tv_group_people_name.setText(StringUtils.isNotBlank(groupPeopleVo.getGroup_nick()) ? groupPeopleVo.getGroup_nick() : groupPeopleVo.getNickname());
            // Visible is set first, so a recycled row whose badge was hidden for a plain member
            // shows it again; type 1 shows admin, type 2 shows owner, and any other type hides the
            // badge.
            tv_group_manager.setVisibility(View.VISIBLE);
            if (groupPeopleVo.getType() == 1) {
                tv_group_manager.setText("管理员");
            } else if (groupPeopleVo.getType() == 2) {
                tv_group_manager.setText("群主");
            } else {
                tv_group_manager.setVisibility(View.GONE);
            }
        } else if (viewType == ITEM_TYPE.TYPE_JIA.ordinal()) {
            ImageView iv_group_people_jj = holder.get(R.id.iv_group_people_jj);
            TextView tv_group_people_set = holder.get(R.id.tv_group_people_set);
            // Add tile: plus icon with its label.
            iv_group_people_jj.setImageResource(R.mipmap.group_talking_btn_add);
            tv_group_people_set.setVisibility(View.VISIBLE);
            tv_group_people_set.setText("新增");
        } else {
            // Remove tile, reached for every manage value other than 0 and 1.
            ImageView iv_group_people_jj = holder.get(R.id.iv_group_people_jj);
            TextView tv_group_people_set = holder.get(R.id.tv_group_people_set);
            iv_group_people_jj.setImageResource(R.mipmap.talking_btn_sub);
            tv_group_people_set.setVisibility(View.VISIBLE);
            tv_group_people_set.setText("删除");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                if (onItemClickListener != null) {
                    // manage is passed along so the listener can tell a member tap (0) from the
                    // add tile (1) or the remove tile (anything else).
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), groupPeopleVo.getId(), groupPeopleVo.getManage());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // manage 0 is a member, 1 is the add tile, and every other value is the remove tile; for
        // example, manage 2 gives TYPE_JIAN's ordinal, 2.
        if (getItem(position).getManage() == 0) {
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        } else if (getItem(position).getManage() == 1) {
            return ITEM_TYPE.TYPE_JIA.ordinal();
        }
        return ITEM_TYPE.TYPE_JIAN.ordinal();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids are not stable across insertions or removals.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String id, int manage);
    }
}
