/*
 * Renders chat messages found by a search, one row per ChatMessage. Each row has a circular avatar
 * and a name taken from whichever side sent the message, a content preview chosen by message type,
 * the message time, and a divider hidden under the last row. Taps are throttled through
 * FastClickUtils and passed to an optional listener as the holder's current adapter position.
 * Avatar loads are bound to the activity given to the constructor.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.wz.jltools.tools.DateUtils;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.dao.ChatMessage;

public class SearchChatTextAdapter extends JlBaseRcAdpater<ChatMessage> {
    public OnItemClickListener onItemClickListener;
    private BaseActivity mBaseActivity;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public SearchChatTextAdapter(BaseActivity activity) {
        mBaseActivity = activity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_search_chat_text, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        final ImageView iv_head=holder.get(R.id.iv_head);
        TextView tv_name=holder.get(R.id.tv_name);
        TextView tv_content=holder.get(R.id.tv_content);
        TextView tv_time=holder.get(R.id.tv_time);
        View view_line=holder.get(R.id.view_line);
        ChatMessage item = getItem(position);
        // The default avatar is both the placeholder and the error image.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def).centerCrop();
        String head="";
        // is_send decides whose details appear: true picks the uu_ head and name, false the
        // friend_ ones. The same test chooses the name further down.
        boolean isSend=item.getIs_send();
        if (isSend){
            head=item.getUu_head();
        }else {
            head=item.getFriend_head();
        }

        // The image is loaded as a bitmap so the custom target can wrap it in a
        // RoundedBitmapDrawable set to circular before display, instead of letting the target show
        // the raw bitmap.
        Glide.with(mBaseActivity).asBitmap().load(head).apply(options).into(new BitmapImageViewTarget(iv_head) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                iv_head.setImageDrawable(circularBitmapDrawable);
            }
        });
        // msg_type is compared as a string and must be non-null. Codes 1 and 5 show the message
        // text, while 2, 3 and 4 show fixed bracketed labels for an image, a voice message and a
        // red packet. Any other code sets no text.
        if (item.getMsg_type().equals("1")){
            tv_content.setText(item.getMessage());
        }else if (item.getMsg_type().equals("2")){
            tv_content.setText("[图片]");
        }else if (item.getMsg_type().equals("3")){
            tv_content.setText("[语音]");
        }else if (item.getMsg_type().equals("4")){
            tv_content.setText("[红包]");
        }else if (item.getMsg_type().equals("5")){
            tv_content.setText(item.getMessage());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when preventFastClick returns false.
                if (!FastClickUtils.preventFastClick())return;
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        String name=item.getIs_send()?item.getUu_name():item.getFriend_name();
        tv_name.setText(name);
        // msg_time is passed to DateUtils.getTimestampString without any scaling.
        tv_time.setText(DateUtils.getTimestampString(item.getMsg_time()));

        // Only the final row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it. Both branches are needed because holders are reused between positions.
        if (position==(getItemCount()-1)){
            view_line.setVisibility(View.GONE);
        }else{
            view_line.setVisibility(View.VISIBLE);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
