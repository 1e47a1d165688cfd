/*
 * Renders a one-to-one chat list in a RecyclerView, drawing each ChatMessage as an outgoing row or
 * an incoming row depending on its is_send flag. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder switches the
 * content views by the msg_type string and loads avatars and picture thumbnails with Glide. Each
 * clickable view is tagged with the message serialized to JSON, and the holders' click and
 * long-click handlers parse that tag back into a ChatMessage and hand it to the two listener
 * interfaces the host sets. Link taps inside message text reach the same click listener through a
 * callback the constructor registers with TextViewUtils.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import com.evrinix.qushuidao.utils.TextViewUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.weight.ClickableSpanTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 单聊信息适配器
 */
public class NewChatSingleMessageAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds; their ordinal() values are the integer view types, so TYPE_FRIEND_MSG is 0 and
     * TYPE_ME_MSG is 1. Both getItemViewType and onCreateViewHolder go through ordinal(), so the
     * two stay consistent even if the constants are reordered.
     */
    public enum ITEM_TYPE {
        TYPE_FRIEND_MSG,
        TYPE_ME_MSG
    }

    /**
     * The caller's list is kept by reference, so changes the caller makes to it show up here after
     * a notify call; getItemCount treats null as empty, and getmItems replaces null with a new
     * list.
     */
    private List<ChatMessage> mDates;
    private BaseActivity mBaseActivity;
    /**
     * One shared buffer for screen coordinates: every long press in either holder kind overwrites
     * it and passes this same array to the long-click listener, so a listener that needs the
     * values later must copy them.
     */
    private int[] outLocation = new int[2];
    /**
     * Upper bounds used only by the picture sizing in onBindViewHolder; a picture wider than
     * maxWidth is shrunk, and only after that shrink is its height checked against maxHeight.
     */
    private int maxWidth;//发图片的最大宽度
    private int maxHeight;//发图片的最大高度

    public NewChatSingleMessageAdapter(BaseActivity baseActivity, List<ChatMessage> data) {
        this.mBaseActivity = baseActivity;
        this.mDates = data;
        // Screen width minus 147dp in pixels; for example, on a 1080 px wide screen where
        // dip2px(147) gives 441, maxWidth is 639.
        maxWidth = ScreenUtils.getScreenWidth(baseActivity) - ScreenUtils.dip2px(baseActivity, 147);
        // A third of the screen height left after subtracting 107dp; for example, (1920 - 321) / 3
        // = 533 px.
        maxHeight = (ScreenUtils.getScreenHeight(baseActivity) - ScreenUtils.dip2px(baseActivity, 107)) / 3;//总共分三份
        // The callback reads onClickItemListener at click time rather than at construction, so a
        // listener set later with setOnClickItemListener still receives the tapped URL; with no
        // listener set the tap is dropped.
        TextViewUtils.setOnClickListener(new TextViewUtils.OnClickListener() {
            @Override
            public void onClick(String url) {
                if (onClickItemListener != null) {
                    onClickItemListener.onUrlClick(url);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // viewType is the int returned by getItemViewType, so only the is_send flag decides
        // between the send and the accept layout.
        if (viewType == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_send_chat_single_message, viewGroup, false);
            return new SendSingleViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_accept_chat_single_message, viewGroup, false);
            return new AcceptSingleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // Holders are recycled, so each branch below sets every view it controls explicitly
        // instead of relying on what an earlier message left behind.
        final ChatMessage chatMessage = mDates.get(i);
        if (getItemViewType(i) == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            final SendSingleViewHolder holder = (SendSingleViewHolder) viewHolder;
            // The whole message is stored as a JSON string under R.id.holder_id; the click
            // handlers rebuild a ChatMessage from this tag, so they see the message as it was at
            // bind time, not the current list entry.
            holder.ll_send_voice.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.iv_chat_send_image.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.rl_red_bg.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.tv_chat_send_message.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.iv_chat_send_image.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.ll_send_voice.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            // The read label comes from is_read; the accept branch has no such label.
            holder.tv_chat_single_send_read.setText(chatMessage.getIs_read() ? "已读" : "未读");
            // msg_time is a boxed number unwrapped with longValue(), then formatted by
            // DateUtils.getTimestampString.
            holder.tv_chat_single_send_time.setText(DateUtils.getTimestampString(chatMessage.getMsg_time().longValue()));
            // A blank own-avatar URL takes the else branch and shows the default image without
            // starting a request.
            if (StringUtils.isNotBlank(chatMessage.getUu_head())) {
                // Memory and disk caches are both switched off, so every bind fetches the avatar
                // again from its source.
                Glide.with(mBaseActivity)
                        .asBitmap()
                        .load(chatMessage.getUu_head())
                        .apply(
                                RequestOptions.circleCropTransform()
                                        .placeholder(R.mipmap.mine_img_def)
                                        .error(R.mipmap.mine_img_def)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .centerCrop()
                        )
                        .into(new BitmapImageViewTarget(holder.iv_chat_send_head){
                            // Wraps the loaded bitmap in a circular RoundedBitmapDrawable and sets
                            // it on the captured viewHolder's head view instead of the plain
                            // bitmap.
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((SendSingleViewHolder) viewHolder).iv_chat_send_head.setImageDrawable(circularBitmapDrawable);//动态设置
                            }
                        });
            } else {
                // Clearing cancels any Glide request still pending on this recycled view, so an
                // older avatar cannot arrive later and replace the default image.
                Glide.with(mBaseActivity).clear(holder.iv_chat_send_head);
                holder.iv_chat_send_head.setImageResource(R.mipmap.mine_img_def);
            }

            // Reset to the normal content row first; only type "5" hides it again, so a holder
            // last used for a notice shows content for the next message.
            holder.rl_send_single_content.setVisibility(View.VISIBLE);
            holder.tv_send_single_notice.setVisibility(View.GONE);

            // Type "1" shows only the text bubble; types "2", "3" and "4" each show one of the
            // other three content views, and each branch hides the rest.
            if (chatMessage.getMsg_type().equals("1")) {
                holder.tv_chat_send_message.setVisibility(View.VISIBLE);
                holder.iv_chat_send_image.setVisibility(View.GONE);
                holder.ll_send_voice.setVisibility(View.GONE);
                holder.rl_red_bg.setVisibility(View.GONE);

                holder.tv_chat_send_message.setText(TextViewUtils.identifyUrl(null));
                // The text is built by TextViewUtils.identifyUrl, the same helper whose click
                // callback was registered in the constructor.
                holder.tv_chat_send_message.setText(TextViewUtils.identifyUrl(chatMessage.getMessage()));

                // mutate() gives this view its own drawable state, so the color filter tints only
                // this bubble and not other views whose backgrounds share the same constant state.
                Drawable drawable = holder.tv_chat_send_message.getBackground().mutate();
                drawable.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
                holder.tv_chat_send_message.setBackground(drawable);
            } else if (chatMessage.getMsg_type().equals("2")) {
                holder.tv_chat_send_message.setVisibility(View.GONE);
                holder.iv_chat_send_image.setVisibility(View.VISIBLE);
                holder.ll_send_voice.setVisibility(View.GONE);
                holder.rl_red_bg.setVisibility(View.GONE);
                //获取图片和语音、红包信息对象
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // When extras do not parse to an object, the picture view stays visible with the
                // layout size and content left from its last use.
                if (imageOrAudioOrRedInfoVo != null) {
                    int contentWidth = imageOrAudioOrRedInfoVo.getWidth();
                    int contentHeight = imageOrAudioOrRedInfoVo.getHeight();
                    //超过最大宽高时按比例缩小
                    if (contentWidth > maxWidth) {
                        // The extra 0.5 makes the divisor larger than the plain ratio, so the
                        // result ends below maxWidth. Example: width 1200, height 900, maxWidth
                        // 600 gives divisor 2.5 and a size of 480 x 360.
                        float widthDivisor = contentWidth / (float) maxWidth + 0.5f;
                        contentWidth = (int) (contentWidth / widthDivisor);
                        contentHeight = (int) (contentHeight / widthDivisor);
                        // Continuing the example with maxHeight 300: divisor 360 / 300 + 0.5 =
                        // 1.7, so the size becomes 282 x 211, keeping the aspect ratio within the
                        // integer truncation.
                        if (contentHeight > maxHeight) {
                            float heightDivisor = contentHeight / (float) maxHeight + 0.5f;
                            contentWidth = (int) (contentWidth / heightDivisor);
                            contentHeight = (int) (contentHeight / heightDivisor);
                        }
                    }
                    //动态设置控件大小
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.iv_chat_send_image.getLayoutParams(); //取控件当前的布局参数
                    // The computed size is written to the view's LinearLayout params, so the
                    // bubble takes the scaled size before the thumbnail loads.
                    linearParams.width = contentWidth;
                    linearParams.height = contentHeight;
                    holder.iv_chat_send_image.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    // override() asks Glide for a bitmap at the same scaled size set on the view;
                    // as with the avatar, caching is off, so the thumbnail is fetched on every
                    // bind.
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(imageOrAudioOrRedInfoVo.getThumbnailPath())
                            .apply(
                                    RequestOptions.circleCropTransform()
                                            .placeholder(R.drawable.shape_999_choose_rect_raius_5dp)
                                            .error(R.drawable.shape_999_choose_rect_raius_5dp)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .override(contentWidth, contentHeight)
                                            .skipMemoryCache(true)
                                            .fitCenter()
                            )
                            .into(new BitmapImageViewTarget(holder.iv_chat_send_image) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                    // Rounds the thumbnail's corners by the chat_5dp dimension
                                    // plus 2 px; the result is set as the view's background, not
                                    // its image.
                                    circularBitmapDrawable.setCornerRadius((int) (mBaseActivity.getResources().getDimension(R.dimen.chat_5dp) + 2));
                                    ((SendSingleViewHolder) viewHolder).iv_chat_send_image.setBackground(circularBitmapDrawable);//动态设置
                                }
                            });
                }
            } else if (chatMessage.getMsg_type().equals("3")) {
                holder.tv_chat_send_message.setVisibility(View.GONE);
                holder.iv_chat_send_image.setVisibility(View.GONE);
                holder.ll_send_voice.setVisibility(View.VISIBLE);
                holder.rl_red_bg.setVisibility(View.GONE);
                //获取图片和语音、红包信息对象
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                //设置语音时长
                int dotIndex = imageOrAudioOrRedInfoVo.getAudioTime().indexOf(".");
                // The duration string is cut at its first dot: "12.5" gives "12″", while "7" has
                // no dot and is shown as "7″".
                if (dotIndex != -1) {
                    holder.tv_send_voice.setText(imageOrAudioOrRedInfoVo.getAudioTime().substring(0, dotIndex) + "″");
                } else {
                    holder.tv_send_voice.setText(imageOrAudioOrRedInfoVo.getAudioTime() + "″");
                }

                // Tints the voice bubble with the same mutated, color-filtered background as the
                // sent text bubble.
                Drawable drawable = holder.ll_send_voice.getBackground().mutate();
                drawable.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
                holder.ll_send_voice.setBackground(drawable);
                //判断是否播放声音
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_send_anim.getBackground();
                // Playback state comes from isPlayVoice, and both branches set the animation and
                // the static icon, so a recycled holder never keeps the previous row's animation
                // running.
                if (chatMessage.getIsPlayVoice()) {
                    animationDrawable.start();
                    holder.iv_send_de.setVisibility(View.GONE);
                } else {
                    animationDrawable.stop();
                    holder.iv_send_de.setVisibility(View.VISIBLE);
                }
            } else if (chatMessage.getMsg_type().equals("4")) {
                holder.tv_chat_send_message.setVisibility(View.GONE);
                holder.iv_chat_send_image.setVisibility(View.GONE);
                holder.ll_send_voice.setVisibility(View.GONE);
                holder.rl_red_bg.setVisibility(View.VISIBLE);
                //获取图片和语音、红包信息对象
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                //设置红包详情
                holder.tv_money_content.setText(StringUtils.isBlank(imageOrAudioOrRedInfoVo.getRedDetails()) ? "恭喜发财，大吉大利" : imageOrAudioOrRedInfoVo.getRedDetails());
                //红包状态为"1"时不透明，否则半透明
                if (imageOrAudioOrRedInfoVo.getRedStatus().equals("1")) {
                    holder.rl_red_bg.setAlpha(1.0f);
                } else {
                    holder.rl_red_bg.setAlpha(0.5f);
                }
            } else if (chatMessage.getMsg_type().equals("5")) {
                // Type "5" replaces the whole content row with a single notice line showing the
                // message text; any other unlisted type leaves the content row visible.
                holder.rl_send_single_content.setVisibility(View.GONE);
                holder.tv_send_single_notice.setVisibility(View.VISIBLE);
                holder.tv_send_single_notice.setText(chatMessage.getMessage());
            }

            // Success 0 shows the progress bar, 2 shows the failure icon and 1 hides both; any
            // other value leaves both indicators as the recycled holder last had them.
            switch (chatMessage.getSuccess()) {
                //发送中
                case 0:
                    holder.pb_send_chat_single.setVisibility(View.VISIBLE);
                    holder.iv_send_chat_single.setVisibility(View.GONE);

                    break;
                //发送成功
                case 1:
                    holder.pb_send_chat_single.setVisibility(View.GONE);
                    holder.iv_send_chat_single.setVisibility(View.GONE);
                    break;
                //发送失败
                case 2:
                    holder.pb_send_chat_single.setVisibility(View.GONE);
                    holder.iv_send_chat_single.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // The incoming row has no read label and no send-status indicators; its avatar is also
            // tagged because it is the only head view with a click listener.
            final AcceptSingleViewHolder holder = (AcceptSingleViewHolder) viewHolder;
            holder.iv_accept_image.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.ll_accept_voice.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.rl_accept_red_bg.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.iv_chat_accept_head.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.tv_chat_accept_message.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.iv_accept_image.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.ll_accept_voice.setTag(R.id.holder_id, Json.obj2Str(chatMessage));
            holder.tv_chat_single_accept_time.setText(DateUtils.getTimestampString(chatMessage.getMsg_time().longValue()));
            // Same avatar handling as the sent branch, but using friend_head and the friend head
            // view.
            if (StringUtils.isNotBlank(chatMessage.getFriend_head())) {
                Glide.with(mBaseActivity)
                        .asBitmap()
                        .load(chatMessage.getFriend_head())
                        .apply(
                                RequestOptions.circleCropTransform()
                                        .placeholder(R.mipmap.mine_img_def)
                                        .error(R.mipmap.mine_img_def)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .centerCrop()
                        )
                        .into(new BitmapImageViewTarget(holder.iv_chat_accept_head){
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ((AcceptSingleViewHolder) viewHolder).iv_chat_accept_head.setImageDrawable(circularBitmapDrawable);//动态设置
                            }
                        });
            } else {
                Glide.with(mBaseActivity).clear(holder.iv_chat_accept_head);
                holder.iv_chat_accept_head.setImageResource(R.mipmap.mine_img_def);
            }

            holder.rl_accept_single_content.setVisibility(View.VISIBLE);
            holder.tv_accept_single_notice.setVisibility(View.GONE);

            // Incoming text is built the same way as outgoing text but keeps the layout's own
            // background without a tint.
            if (chatMessage.getMsg_type().equals("1")) {
                holder.tv_chat_accept_message.setVisibility(View.VISIBLE);
                holder.iv_accept_image.setVisibility(View.GONE);
                holder.ll_accept_voice.setVisibility(View.GONE);
                holder.rl_accept_red_bg.setVisibility(View.GONE);


                holder.tv_chat_accept_message.setText(TextViewUtils.identifyUrl(null));
                holder.tv_chat_accept_message.setText(TextViewUtils.identifyUrl(chatMessage.getMessage()));
            } else if (chatMessage.getMsg_type().equals("2")) {
                holder.tv_chat_accept_message.setVisibility(View.GONE);
                holder.iv_accept_image.setVisibility(View.VISIBLE);
                holder.ll_accept_voice.setVisibility(View.GONE);
                holder.rl_accept_red_bg.setVisibility(View.GONE);
                //获取图片和语音、红包信息对象
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // Same sizing rules and worked numbers as the outgoing picture branch.
                if (imageOrAudioOrRedInfoVo != null) {
                    int contentWidth = imageOrAudioOrRedInfoVo.getWidth();
                    int contentHeight = imageOrAudioOrRedInfoVo.getHeight();
                    if (contentWidth > maxWidth) {
                        float widthDivisor = contentWidth / (float) maxWidth + 0.5f;
                        contentWidth = (int) (contentWidth / widthDivisor);
                        contentHeight = (int) (contentHeight / widthDivisor);
                        if (contentHeight > maxHeight) {
                            float heightDivisor = contentHeight / (float) maxHeight + 0.5f;
                            contentWidth = (int) (contentWidth / heightDivisor);
                            contentHeight = (int) (contentHeight / heightDivisor);
                        }
                    }
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.iv_accept_image.getLayoutParams(); //取控件当前的布局参数
                    linearParams.width = contentWidth;
                    linearParams.height = contentHeight;
                    holder.iv_accept_image.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(imageOrAudioOrRedInfoVo.getThumbnailPath())
                            .apply(
                                    RequestOptions.circleCropTransform()
                                            .placeholder(R.drawable.shape_999_choose_rect_raius_5dp)
                                            .error(R.drawable.shape_999_choose_rect_raius_5dp)
                                            .override(contentWidth, contentHeight)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .fitCenter()
                            )
                            .into(new BitmapImageViewTarget(holder.iv_accept_image) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius((int) (mBaseActivity.getResources().getDimension(R.dimen.chat_5dp) + 2));
                                    ((AcceptSingleViewHolder) viewHolder).iv_accept_image.setBackground(circularBitmapDrawable);//动态设置
                                }
                            });
                }
            } else if (chatMessage.getMsg_type().equals("3")) {
                // Incoming voice follows the outgoing duration and animation rules but leaves the
                // bubble background untinted.
                holder.tv_chat_accept_message.setVisibility(View.GONE);
                holder.iv_accept_image.setVisibility(View.GONE);
                holder.ll_accept_voice.setVisibility(View.VISIBLE);
                holder.rl_accept_red_bg.setVisibility(View.GONE);
                //获取图片和语音、红包信息对象
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                int dotIndex = imageOrAudioOrRedInfoVo.getAudioTime().indexOf(".");
                //设置语音时长
                if (dotIndex != -1) {
                    holder.tv_accept_voice.setText(imageOrAudioOrRedInfoVo.getAudioTime().substring(0, dotIndex) + "″");
                } else {
                    holder.tv_accept_voice.setText(imageOrAudioOrRedInfoVo.getAudioTime() + "″");
                }
                //判断是否播放声音
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_accept_anim.getBackground();
                if (chatMessage.getIsPlayVoice()) {
                    animationDrawable.start();
                    holder.iv_accept_de.setVisibility(View.GONE);
                } else {
                    animationDrawable.stop();
                    holder.iv_accept_de.setVisibility(View.VISIBLE);
                }
            } else if (chatMessage.getMsg_type().equals("4")) {
                holder.tv_chat_accept_message.setVisibility(View.GONE);
                holder.iv_accept_image.setVisibility(View.GONE);
                holder.ll_accept_voice.setVisibility(View.GONE);
                holder.rl_accept_red_bg.setVisibility(View.VISIBLE);
                //获取图片和语音、红包信息对象
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                //设置红包详情
                holder.tv_accept_money_content.setText(StringUtils.isBlank(imageOrAudioOrRedInfoVo.getRedDetails()) ? "恭喜发财，大吉大利" : imageOrAudioOrRedInfoVo.getRedDetails());
                //红包状态为"1"时不透明，否则半透明
                if (imageOrAudioOrRedInfoVo.getRedStatus().equals("1")) {
                    holder.rl_accept_red_bg.setAlpha(1.0f);
                } else {
                    holder.rl_accept_red_bg.setAlpha(0.5f);
                }
            } else if (chatMessage.getMsg_type().equals("5")) {
                // Notices in incoming rows behave like the outgoing ones: the content row is
                // hidden and the message text fills the notice view.
                holder.rl_accept_single_content.setVisibility(View.GONE);
                holder.tv_accept_single_notice.setVisibility(View.VISIBLE);
                holder.tv_accept_single_notice.setText(chatMessage.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be attached before any data
        // exists.
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // True is_send maps to view type 1 (own message) and false to 0 (friend's message).
        if (mDates.get(position).getIs_send()) {
            return ITEM_TYPE.TYPE_ME_MSG.ordinal();
        } else {
            return ITEM_TYPE.TYPE_FRIEND_MSG.ordinal();
        }
    }

    /**
     * Reads straight from the live list, with no copy and no bounds check beyond the list's own.
     */
    public ChatMessage getItem(int position) {
        return mDates.get(position);
    }

    /**
     * Lazily creates an empty list when none exists and returns the adapter's own list, so items a
     * caller adds here appear after a notify call.
     */
    public List<ChatMessage> getmItems() {
        if (mDates == null){
            this.mDates = new ArrayList<>();
        }
        return mDates;
    }

    /**
     * Holder for outgoing rows: caches the send layout's views once and acts as their click and
     * long-click listener.
     */
    class SendSingleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        /**
         * Content views; only one of text, picture, voice or red packet is visible at a time after
         * binding.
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
        //bottom
        ProgressBar pb_send_chat_single;
        ImageView iv_send_chat_single;
        TextView tv_chat_single_send_time;
        TextView tv_chat_single_send_read;
        //notice
        TextView tv_send_single_notice;
        //left、right content
        RelativeLayout rl_send_single_content;

        public SendSingleViewHolder(View itemView) {
            super(itemView);
            this.iv_chat_send_head = (ImageView) itemView.findViewById(R.id.iv_chat_send_head);
            this.tv_chat_send_message = (ClickableSpanTextView) itemView.findViewById(R.id.tv_chat_send_message);
            this.iv_chat_send_image = (ImageView) itemView.findViewById(R.id.iv_chat_send_image);
            this.tv_send_voice = (TextView) itemView.findViewById(R.id.tv_send_voice);
            this.rl_red_bg = (RelativeLayout) itemView.findViewById(R.id.rl_red_bg);
            this.tv_money_content = (TextView) itemView.findViewById(R.id.tv_money_content);
            this.ll_send_voice = (LinearLayout) itemView.findViewById(R.id.ll_send_voice);
            this.iv_send_de = (ImageView) itemView.findViewById(R.id.iv_send_de);
            this.iv_send_anim = (ImageView) itemView.findViewById(R.id.iv_send_anim);
            //bottom
            this.pb_send_chat_single = (ProgressBar) itemView.findViewById(R.id.pb_send_chat_single);
            this.iv_send_chat_single = (ImageView) itemView.findViewById(R.id.iv_send_chat_single);
            this.tv_chat_single_send_time = (TextView) itemView.findViewById(R.id.tv_chat_single_send_time);
            this.tv_chat_single_send_read = (TextView) itemView.findViewById(R.id.tv_chat_single_send_read);
            //notice
            this.tv_send_single_notice = (TextView) itemView.findViewById(R.id.tv_send_single_notice);
            //left、right content
            this.rl_send_single_content = (RelativeLayout) itemView.findViewById(R.id.rl_send_single_content);

            //添加点击事件
            ll_send_voice.setOnClickListener(this);
            // Voice, picture and red-packet views get single taps; the text bubble gets only long
            // presses, and the own avatar gets no listener.
            iv_chat_send_image.setOnClickListener(this);
            rl_red_bg.setOnClickListener(this);

            // The text, picture and voice views also report long presses.
            tv_chat_send_message.setOnLongClickListener(this);
            iv_chat_send_image.setOnLongClickListener(this);
            ll_send_voice.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When preventFastClick returns false the tap is ignored before the tag is parsed.
            if (!FastClickUtils.preventFastClick()) return;
            //获取对应的数据
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            // All three tappable views send the same four message fields; the receiver tells them
            // apart by msg_type.
            switch (v.getId()) {
                case R.id.ll_send_voice:
                case R.id.iv_chat_send_image:
                case R.id.rl_red_bg:
                    if (onClickItemListener != null) {
                        onClickItemListener.onItemClick(message.getMsg_type(), message.getMessage(), message.getMessage_id(), message.getExtras());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press on the text bubble sets TextViewUtils' long-click flag before the
            // listener is called.
            if (v.getId() == R.id.tv_chat_send_message) {
                TextViewUtils.setIsLongClick(true);
            }
            //获取坐标
            v.getLocationOnScreen(outLocation);
            // The message is rebuilt from the view's tag, while the position comes from
            // getAdapterPosition at the moment of the press.
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            if (onLongItemClickListener != null) {
                onLongItemClickListener.onLongItemClick(getAdapterPosition(), message, v, outLocation);
            }
            // Returning true consumes the long press, so no ordinary click is delivered for the
            // same touch.
            return true;
        }
    }

    /**
     * Holder for incoming rows; same pattern as the send holder, plus a clickable friend avatar
     * and without read or send-status views.
     */
    class AcceptSingleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        ImageView iv_chat_accept_head;
        ClickableSpanTextView tv_chat_accept_message;
        ImageView iv_accept_image;
        TextView tv_accept_voice;
        RelativeLayout rl_accept_red_bg;
        TextView tv_accept_money_content;
        LinearLayout ll_accept_voice;
        ImageView iv_accept_anim;
        ImageView iv_accept_de;
        //bottom
        TextView tv_chat_single_accept_time;
        //left、right content
        RelativeLayout rl_accept_single_content;
        //notice
        TextView tv_accept_single_notice;

        public AcceptSingleViewHolder(View itemView) {
            super(itemView);
            this.iv_chat_accept_head = (ImageView) itemView.findViewById(R.id.iv_chat_accept_head);
            this.tv_chat_accept_message = (ClickableSpanTextView) itemView.findViewById(R.id.tv_chat_accept_message);
            this.iv_accept_image = (ImageView) itemView.findViewById(R.id.iv_accept_image);
            this.tv_accept_voice = (TextView) itemView.findViewById(R.id.tv_accept_voice);
            this.rl_accept_red_bg = (RelativeLayout) itemView.findViewById(R.id.rl_accept_red_bg);
            this.tv_accept_money_content = (TextView) itemView.findViewById(R.id.tv_accept_money_content);
            this.ll_accept_voice = (LinearLayout) itemView.findViewById(R.id.ll_accept_voice);
            this.iv_accept_anim = (ImageView) itemView.findViewById(R.id.iv_accept_anim);
            this.iv_accept_de = (ImageView) itemView.findViewById(R.id.iv_accept_de);
            //bottom
            this.tv_chat_single_accept_time = (TextView) itemView.findViewById(R.id.tv_chat_single_accept_time);
            //left、right content
            this.rl_accept_single_content = (RelativeLayout) itemView.findViewById(R.id.rl_accept_single_content);
            //notice
            this.tv_accept_single_notice = (TextView) itemView.findViewById(R.id.tv_accept_single_notice);

            //添加点击事件
            iv_accept_image.setOnClickListener(this);
            ll_accept_voice.setOnClickListener(this);
            rl_accept_red_bg.setOnClickListener(this);
            // Unlike the send holder, the friend's avatar is tappable.
            iv_chat_accept_head.setOnClickListener(this);

            // Long presses are reported for the same three content kinds as in the send holder.
            tv_chat_accept_message.setOnLongClickListener(this);
            iv_accept_image.setOnLongClickListener(this);
            ll_accept_voice.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The same fast-click gate as the send holder applies before any parsing.
            if (!FastClickUtils.preventFastClick()) return;
            //获取对应的数据
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            switch (v.getId()) {
                case R.id.iv_accept_image:
                case R.id.ll_accept_voice:
                case R.id.rl_accept_red_bg:
                    if (onClickItemListener != null) {
                        onClickItemListener.onItemClick(message.getMsg_type(), message.getMessage(), message.getMessage_id(), message.getExtras());
                    }
                    break;
                // A tap on the friend's avatar reports only friend_id from the tagged message.
                case R.id.iv_chat_accept_head:
                    if (onClickItemListener != null) {
                        onClickItemListener.onItemHeadClick(message.getFriend_id());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Marks long presses on incoming text the same way as the send holder, then fills the
            // shared coordinate buffer.
            if (v.getId() == R.id.tv_chat_accept_message) {
                TextViewUtils.setIsLongClick(true);
            }
            v.getLocationOnScreen(outLocation);
            ChatMessage message = Json.str2Obj((String) v.getTag(R.id.holder_id), ChatMessage.class);
            if (onLongItemClickListener != null) {
                onLongItemClickListener.onLongItemClick(getAdapterPosition(), message, v, outLocation);
            }
            // Consumes the long press so it does not also trigger a click.
            return true;
        }
    }

    /**
     * Host-side callbacks for taps: content taps, friend-avatar taps and link taps inside message
     * text.
     */
    public interface OnClickItemListener {
        /**
         * Receives msg_type, message text, message_id and the raw extras JSON of the tapped
         * message, all taken from its bind-time tag.
         */
        void onItemClick(String msgType, String msgContent, String msgId, String extras);

        /**
         * Called only from incoming rows, with the friend_id of the tapped message.
         */
        void onItemHeadClick(String friendId);

        /**
         * Called through the TextViewUtils callback registered in the constructor, with the URL
         * that was tapped.
         */
        void onUrlClick(String url);
    }

    /**
     * Read at event time by every holder and by the URL callback; while null, taps are ignored.
     */
    public OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Host-side callback for long presses on text, picture or voice content.
     */
    public interface OnLongItemClickListener {
        /**
         * outLocation is the adapter's shared array holding the pressed view's screen x and y;
         * childView is the pressed view itself.
         */
        void onLongItemClick(int position, ChatMessage message, View childView, int[] outLocation);
    }

    public OnLongItemClickListener onLongItemClickListener;

    /**
     * Can be set or replaced at any time, because the holders look the field up on each long
     * press.
     */
    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

}
