package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.wz.jltools.tools.DateUtils;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.MessageList;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

/**
 * 消息列表的适配器
 */
public class MainMessageAdapter extends JlBaseRcAdpater<MessageList> {

    private BaseActivity mBaseActivity;
    /**
     * Two gradient colours painted onto the head background of system and service rows.
     */
    int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

    public MainMessageAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_main_message, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(final JlRcViewHodler hodler, int position) {
        ImageView iv_reply_head = hodler.get(R.id.iv_reply_head);
        ImageView iv_reply_no_head = hodler.get(R.id.iv_reply_no_head);
        TextView tv_reply_message_number = hodler.get(R.id.tv_reply_message_number);
        TextView tv_reply_name = hodler.get(R.id.tv_reply_name);
        TextView tv_reply_message = hodler.get(R.id.tv_reply_message);
        TextView tv_reply_time = hodler.get(R.id.tv_reply_time);
        View view_reply_line = hodler.get(R.id.view_reply_line);
        LinearLayout ll_reply_room = hodler.get(R.id.ll_reply_room);
        ImageView iv_disturb = hodler.get(R.id.iv_disturb);
        TextView tv_reply_is_read = hodler.get(R.id.tv_reply_is_read);
        RelativeLayout rl_main_message_head = hodler.get(R.id.rl_main_message_head);
        MessageList item = getItem(position);
        tv_reply_name.setText(item.getFrom_name());
        //消息个数头像下方红点
        int from_num = item.getMsg_num();
        // With no unread messages, hide both the count badge and the do-not-disturb icon. Every
        // branch sets both views because rows are reused.
        if (from_num == 0) { //未读条数等于0隐藏数字
            iv_disturb.setVisibility(View.GONE);
            tv_reply_message_number.setVisibility(View.GONE);
        } else {
            // A muted conversation with unread messages shows the do-not-disturb icon instead of a
            // number.
            if (item.getIs_disturb()){
                tv_reply_message_number.setVisibility(View.GONE);
                iv_disturb.setVisibility(View.VISIBLE);
            }else {
                tv_reply_message_number.setVisibility(View.VISIBLE);
                iv_disturb.setVisibility(View.GONE);
                // Counts above 99 are capped. For example, 150 shows "99+" and 99 shows "99".
                if (item.getMsg_num() > 99) {
                    tv_reply_message_number.setText("99+");
                } else {
                    tv_reply_message_number.setText(item.getMsg_num() + "");
                }
            }
        }
        //时间
        tv_reply_time.setText(DateUtils.getTimestampString(item.getMsg_time()));
        //已读 未读
        if (item.getConversation_type().equals("single")) {
            // The read or unread label appears only on single chats where is_send is true. Group,
            // system and service rows always hide it.
            if (item.getIs_send()) {
                tv_reply_is_read.setVisibility(View.VISIBLE);
                tv_reply_is_read.setText(item.getIs_read() ? "已读" : "未读");
            } else {
                tv_reply_is_read.setVisibility(View.GONE);
            }
        } else {
            tv_reply_is_read.setVisibility(View.GONE);
        }

        //是不是系统消息
        if (item.getConversation_type().equals("system")) {
            // The system and service rows show a fixed icon over the gradient. The cast requires
            // the head background to be a GradientDrawable.
            iv_reply_no_head.setVisibility(View.VISIBLE);
            iv_reply_head.setVisibility(View.GONE);
            iv_reply_no_head.setImageResource(R.mipmap.chat_icon_notify);
            ChangeColorUtils.setColors((GradientDrawable) rl_main_message_head.getBackground(), colors);
        } else if (item.getConversation_type().equals("service")) {
            //是不是客服消息消息
            iv_reply_no_head.setVisibility(View.VISIBLE);
            iv_reply_head.setVisibility(View.GONE);
            iv_reply_no_head.setImageResource(R.mipmap.chat_icon_service);
            ChangeColorUtils.setColors((GradientDrawable) rl_main_message_head.getBackground(), colors);
        } else {
            //有头像
            iv_reply_no_head.setVisibility(View.GONE);
            iv_reply_head.setVisibility(View.VISIBLE);
            // Removes the gradient background so only the avatar shows.
            rl_main_message_head.setBackgroundResource(0);
            // A null or empty message becomes "" before it is parsed as HTML.
            String msg = "";
            if (!TextUtils.isEmpty(item.getMessage())) {
                msg = item.getMessage();
            }
            tv_reply_message.setText(Html.fromHtml(msg));
            //头像
            if (!TextUtils.isEmpty(item.getFrom_head())) {
                // Group chats fall back to the group icon. All other chats fall back to the
                // default profile image.
                if (item.getConversation_type().equals("group")) {
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(item.getFrom_head())
                            .apply(RequestOptions.circleCropTransform()
                                    .placeholder(R.mipmap.talking_icon_group)
                                    .error(R.mipmap.talking_icon_group)
                                    .centerCrop())
                            .into(new BitmapImageViewTarget(iv_reply_head) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // The bitmap is wrapped again in a circular drawable, so the
                                    // ImageView shows a round image.
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                    drawable.setCircular(true);
                                    iv_reply_head.setImageDrawable(drawable);
                                }
                            });
                } else {
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(item.getFrom_head())
                            .apply(RequestOptions.circleCropTransform()
                                    .placeholder(R.mipmap.mine_img_def)
                                    .error(R.mipmap.mine_img_def)
                                    .centerCrop())
                            .into(new BitmapImageViewTarget(iv_reply_head) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                    drawable.setCircular(true);
                                    iv_reply_head.setImageDrawable(drawable);
                                }
                            });
                }
            } else {
                // With no avatar URL, no request is made and the fallback image is set directly.
                Glide.with(mBaseActivity).clear(iv_reply_head);
                if (item.getConversation_type().equals("group")) {
                    iv_reply_head.setImageResource(R.mipmap.talking_icon_group);
                } else {
                    iv_reply_head.setImageResource(R.mipmap.mine_img_def);
                }
            }
        }
        //置顶状态
        View itemView = hodler.itemView;
        // This relies on the item layout order. Child 2 of the SwipeMenuLayout is the menu view,
        // its first child holds the pin button, and that button's first child is its label.
        if (itemView != null && itemView instanceof SwipeMenuLayout) {
            SwipeMenuView menuView = (SwipeMenuView) ((SwipeMenuLayout) itemView).getChildAt(2);
            LinearLayout linearLayout = (LinearLayout) menuView.getChildAt(0);
            // System conversations cannot be pinned, so their swipe menu button is hidden.
            if (item.getConversation_type().equals("system")) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                TextView textView = (TextView) linearLayout.getChildAt(0);
                textView.setText(item.getIs_top() ? "取消置顶" : "置顶");
            }
        }

        //置顶状态是否选中
        if (item.getIs_top()) {
            // Pinned rows get a grey background and unpinned rows get a white one.
            ll_reply_room.setBackgroundResource(R.color.chat_f7f7f7);
        } else {
            ll_reply_room.setBackgroundResource(R.color.white);
        }
        //系统消息灰色
        if (item.getConversation_type().equals("system")) {
            // This must run after the pin branch, so system rows are grey whether or not they are
            // pinned.
            ll_reply_room.setBackgroundResource(R.color.chat_f7f7f7);
        }
        //最后一个布局不显示线
        if (position == getItemCount() - 1) {
            // The last row hides its divider line.
            view_reply_line.setVisibility(View.GONE);
        } else {
            view_reply_line.setVisibility(View.VISIBLE);
        }
    }
}
