/*
 * Binds a group chat's messages into a RecyclerView, with one layout for messages the user sent
 * and another for messages received. getItemViewType picks the layout from each message's send
 * flag, and onBindViewHolder fills it according to msg_type: text, image, voice, red packet, or a
 * centred notice line. Each clickable view is tagged with its message serialized to JSON. The
 * holders' click handlers parse that tag back and pass it to the two listener interfaces, so
 * callbacks get the message as it was at bind time. The is_lookRed flag, set from outside, decides
 * whether red-packet amounts are shown.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wz.common.BaseActivity;
import com.wz.jltools.tools.DateUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ScreenUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.TextViewUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.weight.ClickableSpanTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * description: 双方排版不一样 ,群聊
 */
public class NewChatGroupMessageAdapter extends RecyclerView.Adapter {

    /**
     * The ordinals are the view-type numbers: TYPE_FRIEND_MSG is 0 and TYPE_ME_MSG is 1. Both
     * onCreateViewHolder and getItemViewType use ordinal(), so reordering the constants changes
     * both sides together.
     */
    public enum ITEM_TYPE {
        TYPE_FRIEND_MSG,     // 接收到的信息
        TYPE_ME_MSG;        // 自己发给好友的消息
    }

    /**
     * Used as the Glide request context and as the source of Resources for the rounded bitmaps and
     * dimensions.
     */
    private BaseActivity mBaseActivity;
    /**
     * Holds the caller's list object itself, so changes the caller makes to it appear after the
     * usual adapter notify call.
     */
    private List<ChatMessage> mDates;
    /**
     * Only the value 1 makes red-packet amounts visible, on both the sent and received layouts;
     * any other value hides them at the next bind.
     */
    private int is_lookRed;

    /**
     * Takes effect only for rows bound after the call, so already visible rows need a rebind to
     * pick up the new value.
     */
    public void setIs_lookRed(int is_lookRed) {
        this.is_lookRed = is_lookRed;
    }

    /**
     * The screen-based image limits are computed once here and are not recomputed later, for
     * example after a rotation.
     */
    public NewChatGroupMessageAdapter(BaseActivity baseActivity, List<ChatMessage> messages) {
        this.mBaseActivity = baseActivity;
        this.mDates = messages;
        // maxWidth is the screen width minus 147dp converted to pixels, and it caps the width of
        // image bubbles in onBindViewHolder.
        maxWidth = ScreenUtils.getScreenWidth(mBaseActivity) - ScreenUtils.dip2px(mBaseActivity, 107 + 40);
        // maxHeight is one third of the screen height left after removing 107dp. It is applied
        // only after an image has already been shrunk for width.
        maxHeight = (ScreenUtils.getScreenHeight(mBaseActivity) - ScreenUtils.dip2px(mBaseActivity, 107)) / 3;

        // Registers a URL click callback on TextViewUtils. The callback reads onClickItemListener
        // when the click happens, so a listener set after construction still receives onUrlClick.
        TextViewUtils.setOnClickListener(new TextViewUtils.OnClickListener() {
            @Override
            public void onClick(String url) {
                if (onClickItemListener != null) {
                    onClickItemListener.onUrlClick(url);
                }
            }
        });
    }


    //群主or管理员的颜色
    private int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

    /**
     * 创建ViewHoder
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any viewType other than the TYPE_ME_MSG ordinal falls through to the received-message
        // layout, so this method never returns null.
        RecyclerView.ViewHolder holder = null;
        // The view type compared here comes from getItemViewType, which returns the ordinal of one
        // of the two enum constants.
        if (viewType == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            // 获取右边布局
            View sendView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_send_chat_group_message, viewGroup, false);
            holder = new SendGroupViewHolder(sendView);
        } else {
            // 获取左边布局
            View receiveView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_accept_chat_group_message, viewGroup, false);
            holder = new AcceptGroupViewHolder(receiveView);
        }

        return holder;
    }

    /**
     * 绑定VierHolder
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The view type is looked up again for this position below, and the cast that follows
        // depends on it matching the holder built in onCreateViewHolder.
        ChatMessage message = mDates.get(position);

        // 逻辑代码判断
        if (getItemViewType(position) == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            // Each clickable or long-clickable view gets a JSON snapshot of the message under
            // R.id.holder_id. The handlers rebuild the message from that tag instead of looking it
            // up by position.
            final SendGroupViewHolder holder = (SendGroupViewHolder) viewHolder;
            holder.ll_send_voice.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.iv_chat_send_image.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.rl_red_bg.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.tv_chat_send_message.setTag(R.id.holder_id, Json.obj2Str(message));

            // Paints the role badge with the two-colour array. The badge is then made visible
            // before the role check, because a recycled holder may have hidden it.
            ChangeColorUtils.setColors((GradientDrawable) holder.tv_send_group_manager.getBackground(), colors);
            holder.tv_send_group_manager.setVisibility(View.VISIBLE);
            // A type of 1 shows the admin label and 2 shows the group-owner label. A null type or
            // any other value hides the badge.
            if (message.getType() != null) {
                if (message.getType() == 1) {
                    holder.tv_send_group_manager.setText("管理员");
                } else if (message.getType() == 2) {
                    holder.tv_send_group_manager.setText("群主");
                } else {
                    holder.tv_send_group_manager.setVisibility(View.GONE);
                }
            } else {
                holder.tv_send_group_manager.setVisibility(View.GONE);
            }
            // The sent side shows the uu_name and uu_head fields, while the received side uses
            // friend_name and friend_head.
            holder.tv_send_group_name.setText(message.getUu_name());
            holder.tv_chat_single_send_time.setText(DateUtils.getTimestampString(message.getMsg_time()));

            // A blank avatar URL takes the else branch. There, any pending Glide request for the
            // view is cleared and the default image is set, so a recycled row cannot later show an
            // earlier sender's avatar.
            if (StringUtils.isNotBlank(message.getUu_head())) {
                Glide.with(mBaseActivity)
                        .asBitmap()
                        .load(message.getUu_head())
                        .apply(RequestOptions
                                .circleCropTransform()
                                .placeholder(R.mipmap.mine_img_def)
                                .error(R.mipmap.mine_img_def)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop())
                        .into(new BitmapImageViewTarget(holder.iv_chat_send_head) {
                            // Wraps the loaded bitmap in a circular RoundedBitmapDrawable before
                            // setting it, and always skips disk caching for avatars.
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((SendGroupViewHolder) viewHolder).iv_chat_send_head.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                // Clearing comes before setImageResource so that an in-flight load for a previous
                // row cannot overwrite the default picture afterwards.
                Glide.with(mBaseActivity).clear(holder.iv_chat_send_head);
                holder.iv_chat_send_head.setImageResource(R.mipmap.mine_img_def);
            }

            // The content area is made visible and the notice line hidden before the type branches
            // run. Only types 5 and 6, and unknown types, change this again.
            holder.rl_send_group_content.setVisibility(View.VISIBLE);
            holder.tv_send_group_notice.setVisibility(View.GONE);
            // 显示ChatMessage，找到对应的View并显示
            if (message.getMsg_type().equals("1")) {   // 文本
                holder.tv_chat_send_message.setVisibility(View.VISIBLE);
                holder.iv_chat_send_image.setVisibility(View.GONE);
                holder.ll_send_voice.setVisibility(View.GONE);
                holder.rl_red_bg.setVisibility(View.GONE);

                holder.tv_chat_send_message.setText(TextViewUtils.identifyUrl(null));
                holder.tv_chat_send_message.setText(TextViewUtils.identifyUrl(message.getMessage()));
                // mutate() gives this view its own copy of the background. Without it, the colour
                // filter could also tint other views that share the same drawable state.
                Drawable sendMessageBg = holder.tv_chat_send_message.getBackground().mutate();
                sendMessageBg.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
                holder.tv_chat_send_message.setBackground(sendMessageBg);

            } else if (message.getMsg_type().equals("2")) {  // 图片
                holder.tv_chat_send_message.setVisibility(View.GONE);
                holder.iv_chat_send_image.setVisibility(View.VISIBLE);
                holder.ll_send_voice.setVisibility(View.GONE);
                holder.rl_red_bg.setVisibility(View.GONE);

                // Image width, height and thumbnail path come from the extras JSON. If it parses
                // to null, the image view stays visible with whatever size and picture the
                // recycled holder last had.
                ImageOrAudioOrRedInfoVo imageInfoVo = Json.str2Obj(message.getExtras(), ImageOrAudioOrRedInfoVo.class);
                if (imageInfoVo != null) {
                    int width = imageInfoVo.getWidth();
                    int height = imageInfoVo.getHeight();


                    // Images no wider than maxWidth keep their reported size, even if they are
                    // taller than maxHeight.
                    if (width > maxWidth) {
                        // The divisor is the overshoot ratio plus 0.5, so the result ends up
                        // narrower than maxWidth. For example, with maxWidth 600, a 1200x900 image
                        // has scale 2.0 and divisor 2.5, giving 480x360.
                        float scale = (float) width / (float) maxWidth;
                        float widthDivisor = scale + 0.5f;

                        width = (int) (width / widthDivisor);
                        height = (int) (height / widthDivisor);

                        // A second pass works the same way for height. Continuing the example with
                        // maxHeight 300, 360/300 is 1.2, the divisor is 1.7, and the size becomes
                        // 282x211 after int truncation.
                        if (height > maxHeight) {
                            float heightScale = (float) height / (float) maxHeight;
                            float heightDivisor = heightScale + 0.5f;

                            width = (int) (width / heightDivisor);
                            height = (int) (height / heightDivisor);
                        }
                    }


                    // The cast requires the sent layout's image view to sit inside a LinearLayout;
                    // the received layout uses RelativeLayout params instead.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_chat_send_image.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    holder.iv_chat_send_image.setLayoutParams(layoutParams);

                    // The thumbnail is requested at the computed bubble size through
                    // override(width, height). The result is set as the view's background, with
                    // corner radius chat_5dp plus 2 pixels.
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(imageInfoVo.getThumbnailPath())
                            .apply(RequestOptions
                                    .circleCropTransform()
                                    .placeholder(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .error(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .override(width, height)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .fitCenter())
                            .into(new BitmapImageViewTarget(holder.iv_chat_send_image) {
                                // Sets the background, not the image drawable, so the rounded
                                // corner radius applies to the bitmap filling the bubble.
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(((int) mBaseActivity.getResources().getDimension(R.dimen.chat_5dp)) + 2);
                                    ((SendGroupViewHolder) viewHolder).iv_chat_send_image.setBackground(circularBitmapDrawable);
                                }
                            });
                }

            } else if (message.getMsg_type().equals("3")) { // 音频
                holder.tv_chat_send_message.setVisibility(View.GONE);
                holder.iv_chat_send_image.setVisibility(View.GONE);
                holder.ll_send_voice.setVisibility(View.VISIBLE);
                holder.rl_red_bg.setVisibility(View.GONE);
                // Voice extras are read for the audio length string, which is shown cut at the
                // first dot.
                ImageOrAudioOrRedInfoVo audioInfoVo = Json.str2Obj(message.getExtras(), ImageOrAudioOrRedInfoVo.class);

                // For example, "12.5" displays as 12″ and "8" displays as 8″. The fraction is
                // dropped, not rounded.
                int index = audioInfoVo.getAudioTime().indexOf(".");
                if (index != -1) {
                    holder.tv_send_voice.setText(audioInfoVo.getAudioTime().substring(0, index) + "″");
                } else {
                    holder.tv_send_voice.setText(audioInfoVo.getAudioTime() + "″");
                }

                // The voice bubble's background is mutated and tinted in the same way as the text
                // bubble, so the shared drawable state stays untouched.
                Drawable sendVoiceBg = holder.ll_send_voice.getBackground().mutate();
                sendVoiceBg.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
                holder.ll_send_voice.setBackground(sendVoiceBg);

                //开始播放音频
                AnimationDrawable myAnimationDrawable = (AnimationDrawable) holder.iv_send_anim.getBackground();
                // The message's play flag drives the animation on every bind. A recycled holder
                // therefore stops animating when its new message is not playing, and the static
                // icon returns.
                if (message.getIsPlayVoice() == true) {
                    myAnimationDrawable.start();
                    holder.iv_send_de.setVisibility(View.GONE);
                } else {
                    myAnimationDrawable.stop();
                    holder.iv_send_de.setVisibility(View.VISIBLE);
                }
            } else if (message.getMsg_type().equals("4")) { // 红包
                holder.tv_chat_send_message.setVisibility(View.GONE);
                holder.iv_chat_send_image.setVisibility(View.GONE);
                holder.ll_send_voice.setVisibility(View.GONE);
                holder.rl_red_bg.setVisibility(View.VISIBLE);
                // Visibility of the amount follows is_lookRed, but the amount text is still filled
                // in below, either way.
                if (is_lookRed == 1) {
                    holder.tv_send_red_money.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_send_red_money.setVisibility(View.GONE);
                }

                // The same value object type carries red-packet fields: money, details text, type,
                // recipient name and status.
                ImageOrAudioOrRedInfoVo redInfoVo = Json.str2Obj(message.getExtras(), ImageOrAudioOrRedInfoVo.class);
                holder.tv_send_red_money.setText("￥" + redInfoVo.getMoney());
                // Blank details fall back to a fixed default greeting.
                holder.tv_money_content.setText(StringUtils.isBlank(redInfoVo.getRedDetails()) ? "恭喜发财，大吉大利" : redInfoVo.getRedDetails());
                // A red-packet type of "3" adds a line naming the exclusive recipient; every other
                // type hides that line.
                if (redInfoVo.getType().equals("3")) {
                    holder.tv_zs_red_details.setText("给" + redInfoVo.getExclusive_name() + "的专属红包");
                    holder.tv_zs_red_details.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_zs_red_details.setVisibility(View.GONE);
                }
                // A status of "1" shows the packet at full opacity; any other status dims it to
                // half.
                if (redInfoVo.getRedStatus().equals("1")) {
                    holder.rl_red_bg.setAlpha(1);
                } else {
                    holder.rl_red_bg.setAlpha(0.5f);
                }
            } else if (message.getMsg_type().equals("5") || message.getMsg_type().equals("6")) {
                // Notice messages hide the whole bubble area and show the message text as a
                // standalone line.
                holder.rl_send_group_content.setVisibility(View.GONE);
                holder.tv_send_group_notice.setVisibility(View.VISIBLE);
                holder.tv_send_group_notice.setText(message.getMessage());
            } else {
                // An unrecognized msg_type leaves the row with only the header fields (name, time,
                // avatar) and no content or notice.
                holder.rl_send_group_content.setVisibility(View.GONE);
                holder.tv_send_group_notice.setVisibility(View.GONE);
            }

            //0：发送中；1：成功；2：失败
            switch (message.getSuccess()) {
                // The delivery state is 0 for sending (spinner shown), 1 for delivered (both
                // hidden) and 2 for failed (error icon shown).
                case 0:
                    holder.pb_send_chat_single.setVisibility(View.VISIBLE);
                    holder.iv_send_chat_single.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.pb_send_chat_single.setVisibility(View.GONE);
                    holder.iv_send_chat_single.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.pb_send_chat_single.setVisibility(View.GONE);
                    holder.iv_send_chat_single.setVisibility(View.VISIBLE);
                    break;
            }


        } else {
            // On the received side the avatar is tagged as well, because it has its own click and
            // long-press handling.
            final AcceptGroupViewHolder holder = (AcceptGroupViewHolder) viewHolder;
            // These tags are what the AcceptGroupViewHolder handlers parse to rebuild the message.
            holder.iv_accept_image.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.ll_accept_voice.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.rl_accept_red_bg.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.iv_chat_accept_head.setTag(R.id.holder_id, Json.obj2Str(message));
            holder.tv_chat_accept_message.setTag(R.id.holder_id, Json.obj2Str(message));

            // Applies the same role-badge rules as the sent side: 1 for admin, 2 for owner,
            // anything else or null hides the badge.
            ChangeColorUtils.setColors((GradientDrawable) holder.tv_accept_group_manager.getBackground(), colors);
            holder.tv_accept_group_manager.setVisibility(View.VISIBLE);
            if (message.getType() != null) {
                if (message.getType() == 1) {
                    holder.tv_accept_group_manager.setText("管理员");
                } else if (message.getType() == 2) {
                    holder.tv_accept_group_manager.setText("群主");
                } else {
                    holder.tv_accept_group_manager.setVisibility(View.GONE);
                }
            } else {
                holder.tv_accept_group_manager.setVisibility(View.GONE);
            }
            // Received messages show the friend's name and avatar instead of the uu_ fields used
            // on the sent side.
            holder.tv_accept_group_name.setText(message.getFriend_name());
            holder.tv_chat_single_accept_time.setText(DateUtils.getTimestampString(message.getMsg_time()));

            // Uses the same avatar path as the sent side: a circular load when there is a URL,
            // otherwise a cleared request and the default image.
            if (StringUtils.isNotBlank(message.getFriend_head())) {
                Glide.with(mBaseActivity)
                        .asBitmap()
                        .load(message.getFriend_head())
                        .apply(RequestOptions
                                .circleCropTransform()
                                .placeholder(R.mipmap.mine_img_def)
                                .error(R.mipmap.mine_img_def)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop())
                        .into(new BitmapImageViewTarget(holder.iv_chat_accept_head) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((AcceptGroupViewHolder) viewHolder).iv_chat_accept_head.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                Glide.with(mBaseActivity).clear(holder.iv_chat_accept_head);
                holder.iv_chat_accept_head.setImageResource(R.mipmap.mine_img_def);
            }

            // The visibility of the content area and the notice line is reset here, before
            // branching on type.
            holder.rl_accept_group_content.setVisibility(View.VISIBLE);
            holder.tv_accept_group_notice.setVisibility(View.GONE);
            // 显示ChatMessage，找到对应的View并显示
            if (message.getMsg_type().equals("1")) {   // 文本
                holder.tv_chat_accept_message.setVisibility(View.VISIBLE);
                holder.iv_accept_image.setVisibility(View.GONE);
                holder.ll_accept_voice.setVisibility(View.GONE);
                holder.rl_accept_red_bg.setVisibility(View.GONE);

                // Received text drops everything up to and including the last '>'. For example,
                // "abc>hello" displays as "hello", while text without '>' is shown unchanged.
                int index = message.getMessage().lastIndexOf(">");
                holder.tv_chat_accept_message.setText(TextViewUtils.identifyUrl(null));
                // substring(index + 1, length) is empty when '>' is the last character, so the
                // bubble then shows no text.
                if (index != -1) {
                    holder.tv_chat_accept_message.setText(TextViewUtils.identifyUrl(message.getMessage().substring(index + 1, message.getMessage().length())));
                } else {
                    holder.tv_chat_accept_message.setText(TextViewUtils.identifyUrl(message.getMessage()));
                }
            } else if (message.getMsg_type().equals("2")) {  // 图片
                holder.tv_chat_accept_message.setVisibility(View.GONE);
                holder.iv_accept_image.setVisibility(View.VISIBLE);
                holder.ll_accept_voice.setVisibility(View.GONE);
                holder.rl_accept_red_bg.setVisibility(View.GONE);
                // Image sizing matches the sent side: shrink for width only when wider than
                // maxWidth, then for height if still taller than maxHeight.
                ImageOrAudioOrRedInfoVo imageInfoVo = Json.str2Obj(message.getExtras(), ImageOrAudioOrRedInfoVo.class);
                if (imageInfoVo != null) {
                    int width = imageInfoVo.getWidth();
                    int height = imageInfoVo.getHeight();

                    // The same example applies: 1200x900 with maxWidth 600 becomes 480x360 with a
                    // divisor of 2.5.
                    if (width > maxWidth) {

                        float scale = (float) width / (float) maxWidth;
                        float widthDivisor = scale + 0.5f;

                        width = (int) (width / widthDivisor);
                        height = (int) (height / widthDivisor);

                        if (height > maxHeight) {
                            float heightScale = (float) height / (float) maxHeight;
                            float heightDivisor = heightScale + 0.5f;

                            width = (int) (width / heightDivisor);
                            height = (int) (height / heightDivisor);
                        }
                    }

                    // The cast requires the received image view's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv_accept_image.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    holder.iv_accept_image.setLayoutParams(layoutParams);

                    // The bitmap is placed as a rounded background, at the computed size and
                    // without disk caching, as on the sent side.
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(imageInfoVo.getThumbnailPath())
                            .apply(RequestOptions
                                    .circleCropTransform()
                                    .placeholder(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .error(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .override(width, height)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .fitCenter())
                            .into(new BitmapImageViewTarget(holder.iv_accept_image) {
                                // Uses the corner radius chat_5dp plus 2 pixels, the same as for
                                // sent images.
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(((int) mBaseActivity.getResources().getDimension(R.dimen.chat_5dp)) + 2);
                                    ((AcceptGroupViewHolder) viewHolder).iv_accept_image.setBackground(circularBitmapDrawable);

                                }
                            });
                }

            } else if (message.getMsg_type().equals("3")) {// 音频
                holder.tv_chat_accept_message.setVisibility(View.GONE);
                holder.iv_accept_image.setVisibility(View.GONE);
                holder.ll_accept_voice.setVisibility(View.VISIBLE);
                holder.rl_accept_red_bg.setVisibility(View.GONE);
                // Unlike the sent side, the received voice bubble's background is left untinted.
                ImageOrAudioOrRedInfoVo audioInfoVo = Json.str2Obj(message.getExtras(), ImageOrAudioOrRedInfoVo.class);

                // The audio length is cut at the first dot in the same way, so "3.9" shows as 3″.
                int index = audioInfoVo.getAudioTime().indexOf(".");
                if (index != -1) {
                    holder.tv_accept_voice.setText(audioInfoVo.getAudioTime().substring(0, index) + "″");
                } else {
                    holder.tv_accept_voice.setText(audioInfoVo.getAudioTime() + "″");
                }

                //开始播放音频
                AnimationDrawable myAnimationDrawable = (AnimationDrawable) holder.iv_accept_anim.getBackground();
                // The play flag starts or stops the wave animation and toggles the static icon, so
                // recycled rows match their new message.
                if (message.getIsPlayVoice() == true) {
                    myAnimationDrawable.start();
                    holder.iv_accept_de.setVisibility(View.GONE);
                } else {
                    myAnimationDrawable.stop();
                    holder.iv_accept_de.setVisibility(View.VISIBLE);
                }

            } else if (message.getMsg_type().equals("4")) {// 红包
                holder.tv_chat_accept_message.setVisibility(View.GONE);
                holder.iv_accept_image.setVisibility(View.GONE);
                holder.ll_accept_voice.setVisibility(View.GONE);
                holder.rl_accept_red_bg.setVisibility(View.VISIBLE);
                // Red-packet extras are parsed before the amount visibility is set; the order does
                // not matter here because both steps are independent.
                ImageOrAudioOrRedInfoVo redInfoVo = Json.str2Obj(message.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // Follows the same is_lookRed rule as the sent side: only 1 shows the amount.
                if (is_lookRed == 1) {
                    holder.tv_accept_red_money.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_accept_red_money.setVisibility(View.GONE);
                }
                holder.tv_accept_red_money.setText("￥" + redInfoVo.getMoney());
                holder.tv_accept_money_content.setText(StringUtils.isBlank(redInfoVo.getRedDetails()) ? "恭喜发财，大吉大利" : redInfoVo.getRedDetails());
                // Type "3" shows the exclusive-recipient line, using the same rule as the sent
                // layout.
                if (redInfoVo.getType().equals("3")) {
                    holder.tv_zs_accept_red_details.setVisibility(View.VISIBLE);
                    holder.tv_zs_accept_red_details.setText("给" + redInfoVo.getExclusive_name() + "的专属红包");
                } else {
                    holder.tv_zs_accept_red_details.setVisibility(View.GONE);
                }
                // Status "1" is full opacity; any other value renders the packet at half opacity.
                if (redInfoVo.getRedStatus().equals("1")) {
                    holder.rl_accept_red_bg.setAlpha(1);
                } else {
                    holder.rl_accept_red_bg.setAlpha(0.5f);
                }
            } else if (message.getMsg_type().equals("5") || message.getMsg_type().equals("6")) {
                // Notice types 5 and 6 replace the bubble with a single text line.
                holder.rl_accept_group_content.setVisibility(View.GONE);
                holder.tv_accept_group_notice.setVisibility(View.VISIBLE);
                holder.tv_accept_group_notice.setText(message.getMessage());
            } else {
                holder.rl_accept_group_content.setVisibility(View.GONE);
                holder.tv_accept_group_notice.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maximum image bubble width in pixels, set once in the constructor.
     */
    private int maxWidth;

    /**
     * Maximum image bubble height in pixels, applied only on the second scaling pass.
     */
    private int maxHeight;

    /**
     * Throws the list's IndexOutOfBoundsException for positions outside the list.
     */
    public ChatMessage getItem(int position) {
        return mDates.get(position);
    }

    // 获取当前数据集合
    public List<ChatMessage> getmItems() {
        // A null list is replaced with an empty ArrayList and kept, so callers can add to the
        // returned list and the adapter will see it.
        if (mDates == null) {
            this.mDates = new ArrayList<>();
        }
        return this.mDates;
    }

    /**
     * 条目数量
     *
     * @return 条目数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before getmItems or the constructor
        // supplies a list.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * 获取ItemViewType Item条目类型
     *
     * @param position 位置
     * @return 布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // The message's send flag alone decides the side: sent messages use the right-hand layout,
        // all others the left-hand one.
        if (mDates.get(position).getIs_send()) {   // 是否是 发送出去的
            return ITEM_TYPE.TYPE_ME_MSG.ordinal();
        } else {
            return ITEM_TYPE.TYPE_FRIEND_MSG.ordinal();
        }
    }

    /**
     * 自己发送的消息
     * 在右边
     */
    class SendGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Views of the right-hand, sent-message layout, looked up once in the constructor and
         * rebound for every message the holder shows.
         */
        ImageView iv_chat_send_head;
        ClickableSpanTextView tv_chat_send_message;
        ImageView iv_chat_send_image;
        TextView tv_send_voice;
        RelativeLayout rl_red_bg;
        TextView tv_money_content;
        LinearLayout ll_send_voice;
        ImageView iv_send_de;
        ImageView iv_send_anim;
        ProgressBar pb_send_chat_single;
        ImageView iv_send_chat_single;
        TextView tv_chat_single_send_time;

        TextView tv_send_group_name;
        TextView tv_send_group_manager;
        RelativeLayout rl_send_group_content;
        TextView tv_send_group_notice;
        TextView tv_send_red_money;
        TextView tv_zs_red_details;


        /**
         * 自己发送的消息
         *
         * @param item 条目界面
         */
        public SendGroupViewHolder(View item) {
            // Every id must exist in rc_item_send_chat_group_message. A missing one leaves its
            // field null and fails at bind time.
            super(item);
            iv_chat_send_head = item.findViewById(R.id.iv_chat_send_head);
            tv_chat_send_message = item.findViewById(R.id.tv_chat_send_message);
            iv_chat_send_image = item.findViewById(R.id.iv_chat_send_image);
            tv_send_voice = item.findViewById(R.id.tv_send_voice);
            rl_red_bg = item.findViewById(R.id.rl_red_bg);
            tv_money_content = item.findViewById(R.id.tv_money_content);
            ll_send_voice = item.findViewById(R.id.ll_send_voice);
            iv_send_de = item.findViewById(R.id.iv_send_de);
            iv_send_anim = item.findViewById(R.id.iv_send_anim);
            pb_send_chat_single = item.findViewById(R.id.pb_send_chat_single);
            iv_send_chat_single = item.findViewById(R.id.iv_send_chat_single);
            tv_chat_single_send_time = item.findViewById(R.id.tv_chat_single_send_time);

            tv_send_group_name = item.findViewById(R.id.tv_send_group_name);
            tv_send_group_manager = item.findViewById(R.id.tv_send_group_manager);
            rl_send_group_content = item.findViewById(R.id.rl_send_group_content);
            tv_send_group_notice = item.findViewById(R.id.tv_send_group_notice);
            tv_send_red_money = item.findViewById(R.id.tv_send_red_money);
            tv_zs_red_details = item.findViewById(R.id.tv_zs_red_details);


            // Voice, image and red-packet views forward taps. The text bubble and avatar have no
            // click listener on this side.
            ll_send_voice.setOnClickListener(this);
            iv_chat_send_image.setOnClickListener(this);
            rl_red_bg.setOnClickListener(this);

            // Text, image and voice take long presses. The red packet gets no long-press listener.
            tv_chat_send_message.setOnLongClickListener(this);
            iv_chat_send_image.setOnLongClickListener(this);
            ll_send_voice.setOnLongClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // Taps rejected by FastClickUtils are dropped before the tag is parsed.
            if (!FastClickUtils.preventFastClick())
                return;
            // Rebuilds the message from the JSON tag set in onBindViewHolder, so this works for
            // any view tagged there.
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            if (onClickItemListener != null) {
                onClickItemListener.onItemClick(message.getMsg_type(), message.getMessage(), message.getMessage_id(), message.getExtras());
            }

        }

        @Override
        public boolean onLongClick(View v) {
            // Only a long press on the text bubble sets the TextViewUtils long-click flag.
            int i = v.getId();
            if (i == R.id.tv_chat_send_message) {
                TextViewUtils.setIsLongClick(true);
            }
            // Writes screen coordinates into the shared outLocation array. Every holder reuses
            // that same array, so a listener that keeps it sees the next long press overwrite it.
            v.getLocationOnScreen(outLocation);
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            if (onLongItemClickListener != null) {
                onLongItemClickListener.onLongItemClick(getAdapterPosition(), message, v, outLocation);
            }
            // Returning true consumes the long press, so Android does not also deliver a click for
            // the same gesture.
            return true;

        }
    }

    /**
     * 别人发送的消息
     * 在左侧
     */
    class AcceptGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Views of the left-hand, received-message layout, bound from the friend fields of each
         * message.
         */
        ImageView iv_chat_accept_head;
        ClickableSpanTextView tv_chat_accept_message;
        ImageView iv_accept_image;
        TextView tv_accept_voice;
        RelativeLayout rl_accept_red_bg;
        TextView tv_accept_money_content;
        LinearLayout ll_accept_voice;
        ImageView iv_accept_anim;
        ImageView iv_accept_de;
        TextView tv_chat_single_accept_time;

        TextView tv_accept_group_name;
        TextView tv_accept_group_manager;
        TextView tv_accept_group_notice;
        RelativeLayout rl_accept_group_content;
        TextView tv_accept_red_money;
        TextView tv_zs_accept_red_details;

        /**
         * 别人发送的消息
         *
         * @param item 条目界面
         */
        public AcceptGroupViewHolder(View item) {
            // Every id must exist in rc_item_accept_chat_group_message for the bind code to work.
            super(item);
            iv_chat_accept_head = item.findViewById(R.id.iv_chat_accept_head);
            tv_chat_accept_message = item.findViewById(R.id.tv_chat_accept_message);
            iv_accept_image = item.findViewById(R.id.iv_accept_image);
            tv_accept_voice = item.findViewById(R.id.tv_accept_voice);
            rl_accept_red_bg = item.findViewById(R.id.rl_accept_red_bg);
            tv_accept_money_content = item.findViewById(R.id.tv_accept_money_content);
            ll_accept_voice = item.findViewById(R.id.ll_accept_voice);
            iv_accept_anim = item.findViewById(R.id.iv_accept_anim);
            iv_accept_de = item.findViewById(R.id.iv_accept_de);
            tv_chat_single_accept_time = item.findViewById(R.id.tv_chat_single_accept_time);
            tv_accept_group_name = item.findViewById(R.id.tv_accept_group_name);
            tv_accept_group_manager = item.findViewById(R.id.tv_accept_group_manager);
            tv_accept_group_notice = item.findViewById(R.id.tv_accept_group_notice);
            rl_accept_group_content = item.findViewById(R.id.rl_accept_group_content);
            tv_accept_red_money = item.findViewById(R.id.tv_accept_red_money);
            tv_zs_accept_red_details = item.findViewById(R.id.tv_zs_accept_red_details);


            // Image, voice, red packet and avatar take taps; received text takes only long
            // presses.
            iv_accept_image.setOnClickListener(this);
            ll_accept_voice.setOnClickListener(this);
            rl_accept_red_bg.setOnClickListener(this);
            iv_chat_accept_head.setOnClickListener(this);

            // 监听事件
            tv_chat_accept_message.setOnLongClickListener(this);
            iv_accept_image.setOnLongClickListener(this);
            iv_chat_accept_head.setOnLongClickListener(this);
            ll_accept_voice.setOnLongClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // Quick repeat taps rejected by FastClickUtils are ignored.
            if (!FastClickUtils.preventFastClick())
                return;
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);

            // Avatar taps go to onItemHeadClick. Image, voice and red-packet taps go to
            // onItemClick with the message fields.
            int i = v.getId();
            if (i == R.id.iv_chat_accept_head) {
                if (onClickItemListener != null) {
                    // A null role type is passed as 0, so the listener always receives an int.
                    onClickItemListener.onItemHeadClick(message.getType() == null ? 0 : message.getType(), message.getFriend_id());
                }
            } else if (i == R.id.iv_accept_image || i == R.id.ll_accept_voice || i == R.id.rl_accept_red_bg) {
                if (onClickItemListener != null) {
                    onClickItemListener.onItemClick(message.getMsg_type(), message.getMessage(), message.getMessage_id(), message.getExtras());
                }
            }

        }

        @Override
        public boolean onLongClick(View v) {
            // The tag is parsed before the id check, even for the avatar, whose callback only
            // needs the position.
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            int i = v.getId();
            // Bubble long presses report position, message, view and screen location. An avatar
            // long press reports only the position through onLongItemHeadClick.
            if (i == R.id.tv_chat_accept_message) {
                TextViewUtils.setIsLongClick(true);
                v.getLocationOnScreen(outLocation);
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(getAdapterPosition(), message, v, outLocation);
                }
            } else if (i == R.id.iv_accept_image || i == R.id.ll_accept_voice) {
                v.getLocationOnScreen(outLocation);
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(getAdapterPosition(), message, v, outLocation);
                }
            } else if (i == R.id.iv_chat_accept_head) {
                // Avatar long presses skip getLocationOnScreen and go to a separate callback.
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemHeadClick(getAdapterPosition());
                }
            }
            // Always consumes the long press, including for views that match none of the branches.
            return true;

        }
    }


    /**
     * A single two-element scratch array of x and y screen coordinates, shared by all holders and
     * overwritten on each long press.
     */
    private int[] outLocation = new int[2];

    /**
     * Tap callbacks from both layouts, plus URL taps forwarded through the TextViewUtils listener
     * registered in the constructor.
     */
    public interface OnClickItemListener {
        void onItemHeadClick(int type, String friendID);

        void onItemClick(String msgType, String message, String messageId, String extras);

        void onUrlClick(String url);
    }

    /**
     * Long-press callbacks. The location array passed to them is the shared outLocation instance.
     */
    public interface OnLongItemClickListener {
        //长按气泡
        void onLongItemClick(int position, ChatMessage msg, View v, int[] location);

        //长按头像
        void onLongItemHeadClick(int position);
    }


    /**
     * Read at event time by the holders and the URL callback; a null value means events are
     * dropped.
     */
    public OnClickItemListener onClickItemListener;

    /**
     * Can be set or replaced at any time, because every handler reads the field when the event
     * fires.
     */
    public void setOnClickItemListener(OnClickItemListener onItemClickListener) {
        this.onClickItemListener = onItemClickListener;
    }

    /**
     * When null, long presses are still consumed but nothing is reported.
     */
    public OnLongItemClickListener onLongItemClickListener;

    /**
     * Replaces any earlier long-press listener; passing null disables the callbacks.
     */
    public void setOnLongItemClickListener(OnLongItemClickListener onItemClickListener) {
        this.onLongItemClickListener = onItemClickListener;
    }
}
