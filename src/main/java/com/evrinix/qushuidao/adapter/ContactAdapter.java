/*
 * Shows contacts in a RecyclerView, one row per ContactBean with its nickname and a circle-cropped
 * avatar loaded by Glide. The caller supplies the activity that Glide loads against and sets an
 * OnItemClickListener, which receives the tapped contact's id.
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

public class ContactAdapter extends JlBaseRcAdpater<ContactBean> {
    /**
     * Activity passed to Glide.with, so avatar loads follow its lifecycle.
     */
    private BaseActivity mBaseActivity;

    public void setOnItemClickListener(ContactAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ContactAdapter.OnItemClickListener onItemClickListener;

    public ContactAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_contact, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        TextView tvName = hodler.get(R.id.tv_contact_name);
        ImageView iv_head = hodler.get(R.id.iv_head);
        ContactBean contactBean = getItem(position);
        tvName.setText(contactBean.getNickname());
        // The default avatar image is used both while loading and when the load fails, including
        // for a null or bad URL.
        Glide.with(mBaseActivity).load(contactBean.getHead()).apply(RequestOptions.circleCropTransform().error(R.mipmap.mine_img_def).placeholder(R.mipmap.mine_img_def)).into(iv_head);
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click rejected by the fast-click check is dropped before the listener sees it.
                if (!FastClickUtils.preventFastClick()) return;
                if (onItemClickListener != null) {
                    // Sends the id of the contact captured at bind time, not the position, so the
                    // listener gets an identity rather than a row index.
                    onItemClickListener.onItemClick(contactBean.getId());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
