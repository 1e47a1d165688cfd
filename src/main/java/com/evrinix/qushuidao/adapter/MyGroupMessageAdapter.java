/*
 * Shows a user's groups in a recycler list, where any item whose type is -1 is drawn as a footer
 * showing a count and every other item is drawn as a group row. getItemViewType picks the layout
 * from the item's type field. onCreateViewHolder inflates the layout for that view type, and
 * onBindViewHolder fills it in. A click on a row goes to the optional listener with the group id.
 * The footer count assumes the data holds exactly one footer item.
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
import com.wz.jltools.tools.DateUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.MyGroupVo;

import org.apache.commons.lang3.StringUtils;

public class MyGroupMessageAdapter extends JlBaseRcAdpater<MyGroupVo> {

    private BaseActivity mBaseActivity;
    /**
     * The two theme colors for the role badge's background, parsed once per adapter and shared by
     * every row.
     */
    private int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

    public MyGroupMessageAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    public enum ITEM_TYPE {
        TYPE_CONTENT,//内容的布局
        TYPE_NUMBER//尾部的群聊数量的布局
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }

    /**
     * Starts as null, and row clicks do nothing until a listener is set.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is an ITEM_TYPE ordinal from getItemViewType, and any value other than
        // TYPE_CONTENT gets the footer layout.
        if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_group_message, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_group_message_num, parent, false);
        }
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            TextView tv_message_title = holder.get(R.id.tv_message_title);
            ImageView iv_my_group_message_head = holder.get(R.id.iv_my_group_message_head);
            TextView tv_group_manager = holder.get(R.id.tv_group_manager);
            TextView tv_message_time = holder.get(R.id.tv_message_time);

            // The badge background must be a GradientDrawable, or the cast throws.
            ChangeColorUtils.setColors((GradientDrawable) tv_group_manager.getBackground(), colors);

            final MyGroupVo myGroupVo = getItem(position);
            // created_at is treated as seconds, and the 1000L keeps the product in long
            // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow.
            tv_message_time.setText(DateUtils.getTimestampString(myGroupVo.getCreated_at()*1000L));
            // A blank name falls back to a label with the member count, so 5 members shows
            // "群聊(5)".
            tv_message_title.setText(StringUtils.isBlank(myGroupVo.getName()) ? "群聊" + "(" + myGroupVo.getMember_count() + ")" : myGroupVo.getName());
            if (StringUtils.isNotBlank(myGroupVo.getAvatar())) {
                Glide.with(mBaseActivity)
                        .load(myGroupVo.getAvatar())
                        .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.talking_icon_group).error(R.mipmap.talking_icon_group))
                        .into(iv_my_group_message_head);
            } else {
                // Clearing cancels any pending avatar load on this recycled view, so an earlier
                // request cannot later replace the default icon.
                Glide.with(mBaseActivity).clear(iv_my_group_message_head);
                iv_my_group_message_head.setImageResource(R.mipmap.talking_icon_group);
            }
            // The badge is made visible again on every bind because holders are reused. Type 1 and
            // type 2 set its text, and every other type hides it.
            tv_group_manager.setVisibility(View.VISIBLE);
            if (myGroupVo.getType() == 1) {
                tv_group_manager.setText("管理员");
            } else if (myGroupVo.getType() == 2) {
                tv_group_manager.setText("群主");
            } else {
                tv_group_manager.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at click time rather than taken from the bind, so
                        // it reflects any moves made since the row was bound.
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), myGroupVo.getId());
                    }
                }
            });
        } else {
            TextView textView = holder.get(R.id.tv_my_group_number);
            // With 6 items, one of them the footer, this shows "5个群聊".
            textView.setText(getItemCount() - 1 + "个群聊");
        }
    }

    @Override
    public int getItemViewType(int position) {
        MyGroupVo item = getItem(position);
        // -1 marks the footer. For content rows the same field holds the role code that
        // onBindViewHolder checks.
        if (item.getType() == -1) {
            return ITEM_TYPE.TYPE_NUMBER.ordinal();
        }
        return ITEM_TYPE.TYPE_CONTENT.ordinal();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with items when the list is reordered.
        return position;
    }
}
