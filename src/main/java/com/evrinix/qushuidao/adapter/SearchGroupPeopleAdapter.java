/*
 * Shows a list of ContactBean rows, each with the contact's nickname and a circle-cropped avatar
 * loaded through Glide. A row tap is passed to an optional OnItemClickListener with the row
 * position and the contact's id.
 */
package com.evrinix.qushuidao.adapter;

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

public class SearchGroupPeopleAdapter extends JlBaseRcAdpater<ContactBean> {

    private BaseActivity mBaseActivity;
    /**
     * Optional. While it is null, row taps do nothing after the fast-click check.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchGroupPeopleAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_contact_group_people, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        TextView tv_contact_name = (TextView) holder.get(R.id.tv_contact_name);
        ImageView iv_head = (ImageView) holder.get(R.id.iv_head);
        // The click listener below captures this bean, so a tap reports the id of the item bound
        // here.
        ContactBean contactBean = getItem(position);
        tv_contact_name.setText(contactBean.getNickname());
        // Glide is tied to the activity's lifecycle. The default avatar shows while the image
        // loads and also if the load fails.
        Glide.with(mBaseActivity).load(contactBean.getHead())
                .apply(
                       RequestOptions
                        .circleCropTransform()
                        .error(R.mipmap.mine_img_def)
                        .placeholder(R.mipmap.mine_img_def))
                .into(iv_head);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastClickUtils.preventFastClick returns false, the tap is dropped before
                // the listener is consulted.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the row's position at tap time, which can differ
                    // from the bind-time position once items move.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), contactBean.getId());
                }
            }
        });
    }

    /**
     * Callback for row taps. It receives the current position and the contact's id.
     */
    public interface OnItemClickListener {
        /**
         * 点击跳转
         *
         */
        void onItemClick(int position, String id);
    }
}
