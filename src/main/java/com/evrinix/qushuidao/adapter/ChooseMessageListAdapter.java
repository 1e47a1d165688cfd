/*
 * Displays conversations from ContactBean entries as a nickname and circular avatar, and reports a
 * tapped row's position to a listener. The fallback avatar depends on conversation type: the
 * personal default for "single" and the group icon for any other type. Rapid repeat taps are
 * filtered through FastClickUtils before the listener registered by setOnItemClickListener is
 * called.
 */
package com.evrinix.qushuidao.adapter;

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
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.utils.popup.ContactBean;

public class ChooseMessageListAdapter extends JlBaseRcAdpater<ContactBean> {
    private BaseActivity mBaseActivity;


    public ChooseMessageListAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_contact_message, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JlRcViewHodler holder, int position) {
        TextView tv_contact_name = (TextView) holder.get(R.id.tv_contact_name);
        final ImageView iv_head = (ImageView) holder.get(R.id.iv_head);

        // Each bean's conversation type must be non-null, since equals is called on it directly
        // during binding.
        final ContactBean contactBean = getItem(position);
        tv_contact_name.setText(contactBean.getNickname());
        //加载头像
        if (contactBean.getConversation_type().equals("single")){
            // A single conversation uses the personal default image as placeholder and error
            // fallback; the load itself is the same circle-cropped head URL in both branches.
            Glide.with(mBaseActivity)
                    .load(contactBean.getHead())
                    .apply(RequestOptions.circleCropTransform()
                            .error(R.mipmap.mine_img_def)
                            .placeholder(R.mipmap.mine_img_def))
                    .into(iv_head);
        }else {
            // Any type other than "single", group or otherwise, falls back to the group icon.
            Glide.with(mBaseActivity)
                    .load(contactBean.getHead())
                    .apply(RequestOptions.circleCropTransform()
                            .error(R.mipmap.talking_icon_group)
                            .placeholder(R.mipmap.talking_icon_group))
                    .into(iv_head);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防暴击
                if (!FastClickUtils.preventFastClick()) {
                    // Taps arriving too soon after the previous one are dropped here, so the
                    // listener sees one callback per burst.
                    return;
                }
                if (onItemClickListener != null) {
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
