/*
 * Shows UnclaimedRedVo red-packet records as chat-style bubbles. A record whose sender id equals
 * the uid given to the constructor uses rc_item_send_red, and any other record uses
 * rc_item_accept_red. getItemViewType picks the side, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in the sender name, circular avatar, role badge, description,
 * time, amount, exclusive-recipient line and a status-based opacity. A click copies the record
 * into an ImageOrAudioOrRedInfoVo and passes it, with the adapter position, to the listener set
 * through setOnItemClickListener.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.UnclaimedRedVo;
import com.evrinix.qushuidao.vo.type.Type_Red;

import org.apache.commons.lang3.StringUtils;

public class UnclaimedRedAdapter extends JlBaseRcAdpater<UnclaimedRedVo> {
    /**
     * Only each constant's ordinal is used, as the RecyclerView view type: TYPE_FRIEND_MSG is 0
     * and TYPE_ME_MSG is 1.
     */
    public enum ITEM_TYPE {
        TYPE_FRIEND_MSG,    //别人的消息
        TYPE_ME_MSG,        //自己的消息
        ;
    }

    private BaseActivity mBaseActivity;
    /**
     * The current user's id, compared with each record's user_info id in getItemViewType; if it is
     * null, that equals call throws, the exception is caught, and every row falls back to the
     * other-user layout.
     */
    private String uid;
    /**
     * Two gradient colours for the role badge background, parsed once when the adapter is built
     * and shared by both layouts.
     */
    private int colors[] = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

    public UnclaimedRedAdapter(BaseActivity baseActivity, String uid) {
        this.mBaseActivity = baseActivity;
        this.uid = uid;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType; 1 selects the send layout, and
        // anything else selects the accept layout.
        View view = viewType == ITEM_TYPE.TYPE_ME_MSG.ordinal() //自己消息布局
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_send_red, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_accept_red, parent, false); //别人消息布局
        return new JlRcViewHodler(view);
    }


    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        UnclaimedRedVo vo = getItem(position);
        //消息发送者为自己
        if (getItemViewType(position) == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            ImageView iv_chat_send_head = hodler.get(R.id.iv_chat_send_head);
            TextView tv_send_group_name = hodler.get(R.id.tv_send_group_name);
            TextView tv_send_group_manager = hodler.get(R.id.tv_send_group_manager);
            TextView tv_money_content = hodler.get(R.id.tv_money_content);
            TextView tv_send_red_money = hodler.get(R.id.tv_send_red_money);
            TextView tv_zs_red_details = hodler.get(R.id.tv_zs_red_details);
            RelativeLayout rl_red_bg = hodler.get(R.id.rl_red_bg);

            // The group nickname is shown when it is not blank (not null, empty or whitespace
            // only); otherwise the plain nickname is used.
            tv_send_group_name.setText(StringUtils.isNotBlank(vo.getUser_info().getGroup_nick()) ? vo.getUser_info().getGroup_nick() : vo.getUser_info().getNickname());

            // Glide loads the avatar as a bitmap, with mine_img_def as both the placeholder and
            // the error image; setResource wraps the result in a circular RoundedBitmapDrawable
            // before setting it on the view.
            Glide.with(mBaseActivity).asBitmap().load(vo.getUser_info().getHead())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.mipmap.mine_img_def)
                            .error(R.mipmap.mine_img_def)
                            .centerCrop())
                    .into(new BitmapImageViewTarget(iv_chat_send_head) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv_chat_send_head.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            // The badge background is cast to GradientDrawable, so the layout must give
            // tv_send_group_manager a shape/gradient background, or the cast throws.
            ChangeColorUtils.setColors((GradientDrawable) tv_send_group_manager.getBackground(), colors);
            // The badge is made visible first and hidden again only when the user type is neither
            // 1 (administrator label) nor 2 (group owner label).
            tv_send_group_manager.setVisibility(View.VISIBLE);
            if (vo.getUser_info().getType() == 1) {
                tv_send_group_manager.setText("管理员");
            } else if (vo.getUser_info().getType() == 2) {
                tv_send_group_manager.setText("群主");
            } else {
                tv_send_group_manager.setVisibility(View.GONE);
            }
            tv_money_content.setText(vo.getDesc());
            ((TextView) hodler.get(R.id.tv_send_time)).setText(DateUtils.timeStamp2Date(vo.getCreated_at() + "", "yyyy-MM-dd HH:mm:ss"));
            tv_send_red_money.setText("￥" + vo.getMoney());
            // Here exclusive_info is dereferenced without a null check, unlike in the click
            // handler.
            if (vo.getType() == Type_Red.EXCLUSIVE.value()) {
                // Exclusive packets show a "for <nickname>" exclusive-packet line; all other types
                // hide it.
                tv_zs_red_details.setText("给" + vo.getExclusive_info().getNickname() + "的专属红包");
                tv_zs_red_details.setVisibility(View.VISIBLE);
            } else {
                tv_zs_red_details.setVisibility(View.GONE);
            }
            // Status 1 draws the bubble fully opaque, and any other status dims it to half
            // opacity.
            if (vo.getStatus() == 1) {
                rl_red_bg.setAlpha(1f);
            } else {
                rl_red_bg.setAlpha(0.5f);
            }
        } else {
            ImageView iv_chat_accept_head = hodler.get(R.id.iv_chat_accept_head);
            TextView tv_accept_group_name = hodler.get(R.id.tv_accept_group_name);
            TextView tv_accept_group_manager = hodler.get(R.id.tv_accept_group_manager);
            TextView tv_accept_money_content = hodler.get(R.id.tv_accept_money_content);
            TextView tv_zs_accept_red_details = hodler.get(R.id.tv_zs_accept_red_details);
            TextView tv_accept_red_money = hodler.get(R.id.tv_accept_red_money);
            RelativeLayout rl_accept_red_bg = hodler.get(R.id.rl_accept_red_bg);
            tv_accept_group_name.setText(StringUtils.isNotBlank(vo.getUser_info().getGroup_nick()) ? vo.getUser_info().getGroup_nick() : vo.getUser_info().getNickname());
            // The accept branch mirrors the send branch, except that a NullPointerException thrown
            // while building the avatar request is printed instead of propagated.
            try {
                Glide.with(mBaseActivity).asBitmap().load(vo.getUser_info().getHead())
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.mine_img_def)
                                .error(R.mipmap.mine_img_def)
                                .centerCrop())
                        .into(new BitmapImageViewTarget(iv_chat_accept_head) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                iv_chat_accept_head.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The same cast requirement applies here: tv_accept_group_manager needs a
            // GradientDrawable background.
            ChangeColorUtils.setColors((GradientDrawable) tv_accept_group_manager.getBackground(), colors);
            tv_accept_group_manager.setVisibility(View.VISIBLE);
            if (vo.getUser_info().getType() == 1) {
                tv_accept_group_manager.setText("管理员");
            } else if (vo.getUser_info().getType() == 2) {
                tv_accept_group_manager.setText("群主");
            } else {
                tv_accept_group_manager.setVisibility(View.GONE);
            }
            tv_accept_money_content.setText(vo.getDesc());
            ((TextView) hodler.get(R.id.tv_accept_time)).setText(DateUtils.timeStamp2Date(vo.getCreated_at() + "", "yyyy-MM-dd HH:mm:ss"));
            tv_accept_red_money.setText("￥" + vo.getMoney());
            if (vo.getType() == Type_Red.EXCLUSIVE.value()) {
                tv_zs_accept_red_details.setText("给" + vo.getExclusive_info().getNickname() + "的专属红包");
                tv_zs_accept_red_details.setVisibility(View.VISIBLE);
            } else {
                tv_zs_accept_red_details.setVisibility(View.GONE);
            }
            // This uses the same opacity rule as the send branch: status 1 is opaque, and any
            // other status is 50%.
            if (vo.getStatus() == 1) {
                rl_accept_red_bg.setAlpha(1f);
            } else {
                rl_accept_red_bg.setAlpha(0.5f);
            }
        }

        // A new listener is attached on every bind. It captures this bind's vo but reports
        // hodler.getAdapterPosition() at the moment of the click.
        hodler.itemView.setOnClickListener(view -> {
            // Clicks that FastClickUtils.preventFastClick rejects are dropped before the payload
            // is built.
            if (!FastClickUtils.preventFastClick()) return;
            ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = new ImageOrAudioOrRedInfoVo();
            imageOrAudioOrRedInfoVo.setMoney(vo.getMoney());
            imageOrAudioOrRedInfoVo.setRedDetails(vo.getDesc());
            // Status and type are passed on as strings made by concatenation; for example, status
            // 1 becomes "1".
            imageOrAudioOrRedInfoVo.setRedStatus(vo.getStatus() + "");
            imageOrAudioOrRedInfoVo.setType(vo.getType() + "");
            imageOrAudioOrRedInfoVo.setRed_id(vo.getId());
            imageOrAudioOrRedInfoVo.setExclusive_uid(vo.getExclusive_uid());
            // A missing exclusive_info gives an empty exclusive name here, so non-exclusive
            // packets still carry a value.
            imageOrAudioOrRedInfoVo.setExclusive_name(vo.getExclusive_info() != null ? vo.getExclusive_info().getNickname() : "");
            // The name uses the same rule as the bubble: the group nickname when it is not blank,
            // otherwise the nickname.
            imageOrAudioOrRedInfoVo.setNickname(StringUtils.isNotBlank(vo.getUser_info().getGroup_nick()) ? vo.getUser_info().getGroup_nick() : vo.getUser_info().getNickname());
            imageOrAudioOrRedInfoVo.setHead(vo.getUser_info().getHead());
            // The listener is optional; without one, a click only builds the payload object.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(hodler.getAdapterPosition(), imageOrAudioOrRedInfoVo);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ImageOrAudioOrRedInfoVo vo);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        //区分消息接收方和发送方
        try {
            // Any exception, such as a null uid or a missing user_info, is printed, and the row
            // falls back to TYPE_FRIEND_MSG.
            if (uid.equals(getItem(position).getUser_info().getId())) {//发送方
                return ITEM_TYPE.TYPE_ME_MSG.ordinal();
            } else {//接收方
                return ITEM_TYPE.TYPE_FRIEND_MSG.ordinal();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ITEM_TYPE.TYPE_FRIEND_MSG.ordinal();
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the stable id.
        return position;
    }
}
