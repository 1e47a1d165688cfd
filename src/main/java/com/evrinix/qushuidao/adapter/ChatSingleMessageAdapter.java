/*
 * Shows the messages of a one-to-one chat in a recycler list, one row per ChatMessage.
 * getItemViewType sends items with getIs_send() true to the send layout and all others to the
 * accept layout, and onCreateViewHolder inflates the matching layout. onBindViewHolder then picks
 * the visible block by msg_type ("1" to "5") and loads avatars and thumbnails with Glide. On each
 * bind it attaches click and long-click handlers, which forward taps to OnClickItemListener and
 * OnLongItemClickListener when these are set. The size limits for images are computed once in the
 * constructor, and the outLocation array is shared by every long-click handler.
 */
package com.evrinix.qushuidao.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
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

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter over ChatMessage rows; items come from the JlBaseRcAdpater base through
 * getItem(position), and both listeners may stay null, in which case taps are simply not reported.
 */
public class ChatSingleMessageAdapter extends JlBaseRcAdpater<ChatMessage> {
    /**
     * Only the ordinal of each constant is used as the view-type int, so getItemViewType and
     * onCreateViewHolder stay in step even if the constants are reordered.
     */
    public enum ITEM_TYPE {
        TYPE_FRIEND_MSG, // 收到的
        TYPE_ME_MSG // 发出去的
    }

    /**
     * The activity passed to the constructor; it is the Glide request context and the source of
     * resources for the rounded drawables.
     */
    private BaseActivity mBaseActivity;
    /**
     * One [x, y] buffer for every long press, filled by getLocationOnScreen and handed to the
     * listener as the same instance each time, so a listener that needs the position later must
     * copy the two values before the next long press overwrites them.
     */
    private int[] outLocation = new int[2];

    /**
     * Public fields that the setters below also assign; each handler checks for null before
     * calling them, so leaving them unset is allowed.
     */
    public OnClickItemListener onClickItemListener;
    public OnLongItemClickListener onLongItemClickListener;
    /**
     * Width and height limits in pixels for image thumbnails, fixed at construction and used only
     * by the msg_type "2" scaling in onBindViewHolder.
     */
    private int maxWidth;//最大宽度
    private int maxHeight;//最大高度

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    /**
     * Works out the thumbnail limits from the screen size and routes link taps found by
     * TextViewUtils to onClickItemListener.onUrlClick; the check runs at tap time, so a listener
     * set after construction still receives URLs.
     */
    public ChatSingleMessageAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
        // Screen width minus 147 dp in pixels; for example a 1080 px wide screen at density 3
        // gives 1080 - 441 = 639.
        maxWidth = ScreenUtils.getScreenWidth(mBaseActivity) - ScreenUtils.dip2px(mBaseActivity, 100 + 47);
        // A third of the screen height left after subtracting 107 dp; for example (1920 - 321) / 3
        // = 533 on a 1920 px tall screen at density 3.
        maxHeight = (ScreenUtils.getScreenHeight(mBaseActivity) - ScreenUtils.dip2px(mBaseActivity, 83 + 24)) / 3;
        TextViewUtils.setOnClickListener(new TextViewUtils.OnClickListener() {
            @Override
            public void onClick(String url) {
                if (onClickItemListener != null) {
                    onClickItemListener.onUrlClick(url);
                }
            }
        });
    }


    /**
     * Any viewType other than the TYPE_ME_MSG ordinal gets the accept layout, so an unexpected
     * type still yields a holder rather than failing.
     */
    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        //发送和接收的消息使用不同的item
        if (viewType == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_send_chat_single_message, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_accept_chat_single_message, parent, false);
        }
        return new JlRcViewHodler(view);
    }


    /**
     * Views are recycled, so each branch sets the visibility of every block it manages on every
     * bind; state left out of a branch keeps whatever the previous item set.
     */
    @Override
    public void onBindViewHolder(final JlRcViewHodler holder, int position) {
        final ChatMessage item = getItem(position);
        // The sent branch also shows read state and a progress indicator; the received branch
        // shows neither, but it makes the avatar clickable.
        if (getItemViewType(position) == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
            final ImageView iv_chat_send_head = (ImageView) holder.get(R.id.iv_chat_send_head);
            final ClickableSpanTextView tv_chat_send_message = (ClickableSpanTextView) holder.get(R.id.tv_chat_send_message);
            final ImageView iv_chat_send_image = (ImageView) holder.get(R.id.iv_chat_send_image);
            final TextView tvSendVoice = (TextView) holder.get(R.id.tv_send_voice);
            final RelativeLayout rlRedBg = (RelativeLayout) holder.get(R.id.rl_red_bg);
            final TextView tvMoneyContent = (TextView) holder.get(R.id.tv_money_content);
            final LinearLayout ll_send_voice = (LinearLayout) holder.get(R.id.ll_send_voice);
            final ImageView ivSendDe = (ImageView) holder.get(R.id.iv_send_de);
            final ImageView ivSendAnim = (ImageView) holder.get(R.id.iv_send_anim);
            final ProgressBar pbSendChatSingle = (ProgressBar) holder.get(R.id.pb_send_chat_single);
            final ImageView ivSendChatSingle = (ImageView) holder.get(R.id.iv_send_chat_single);
            final TextView tvChatSingleSendTime = (TextView) holder.get(R.id.tv_chat_single_send_time);
            final TextView tvChatSingleSendRead = (TextView) holder.get(R.id.tv_chat_single_send_read);
            final TextView tvSendSingleNotice = (TextView) holder.get(R.id.tv_send_single_notice);
            final RelativeLayout rlSendSingleContent = (RelativeLayout) holder.get(R.id.rl_send_single_content);
            // Handlers are re-attached on each bind and read holder.getAdapterPosition() when the
            // tap happens, so they report the item at the row's current position, not the one
            // captured at bind time.
            ll_send_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When FastClickUtils.preventFastClick() returns false the tap is dropped
                    // before anything is reported.
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    // A negative adapter position means the row is no longer bound to an item, and
                    // the tap is then ignored; otherwise type, text, id and extras of the current
                    // item are passed along.
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(), getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(), getItem(holder.getAdapterPosition()).getExtras());
                    }

                }
            });
            iv_chat_send_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(), getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(), getItem(holder.getAdapterPosition()).getExtras());
                    }

                }
            });
            rlRedBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(), getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(), getItem(holder.getAdapterPosition()).getExtras());
                    }

                }
            });

            // Long-pressing text first sets TextViewUtils' long-click flag, then fills outLocation
            // with the view's screen position and hands the item, view and location to the
            // listener.
            tv_chat_send_message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TextViewUtils.setIsLongClick(true);
                    tv_chat_send_message.getLocationOnScreen(outLocation);
                    if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
                        onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
                    }
                    // Returning true consumes the long press, so the view's normal click does not
                    // follow it.
                    return true;
                }
            });
            iv_chat_send_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    iv_chat_send_image.getLocationOnScreen(outLocation);
                    if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
                        onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
                    }
                    return true;
                }
            });
            ll_send_voice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ll_send_voice.getLocationOnScreen(outLocation);
                    if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
                        onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
                    }
                    return true;
                }
            });
            // Shows the read state and a formatted timestamp; only sent messages show the read
            // state.
            tvChatSingleSendRead.setText(item.getIs_read() ? "已读" : "未读");
            tvChatSingleSendTime.setText(DateUtils.getTimestampString(item.getMsg_time()));

            //头像
            if (StringUtils.isNotBlank(item.getUu_head())) {

                // Loads the own avatar with both caches off, so it is fetched again on every bind;
                // setResource wraps the bitmap in a circular RoundedBitmapDrawable before it is
                // shown.
                Glide.with(mBaseActivity)
                        .asBitmap()
                        .load(item.getUu_head())
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.mine_img_def)
                                .error(R.mipmap.mine_img_def)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop()).into(new BitmapImageViewTarget(iv_chat_send_head) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_chat_send_head.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                // Clearing cancels any Glide request still pending for this recycled view, so an
                // older avatar cannot arrive after the default image is set.
                Glide.with(mBaseActivity).clear(iv_chat_send_head);
                iv_chat_send_head.setImageResource(R.mipmap.mine_img_def);
            }
            // Resets the content/notice switch that type "5" flips, since the holder may have last
            // shown a notice.
            rlSendSingleContent.setVisibility(View.VISIBLE);
            tvSendSingleNotice.setVisibility(View.GONE);
            // msg_type "1" shows the text bubble, "2" the image, "3" the voice row, "4" the red
            // block and "5" a notice line in place of all content; any other value leaves the
            // inner blocks as they were.
            if (item.getMsg_type().equals("1")) {
                tv_chat_send_message.setVisibility(View.VISIBLE);
                iv_chat_send_image.setVisibility(View.GONE);
                ll_send_voice.setVisibility(View.GONE);
                rlRedBg.setVisibility(View.GONE);
                tv_chat_send_message.setText(TextViewUtils.identifyUrl(null));
                tv_chat_send_message.setText(TextViewUtils.identifyUrl(item.getMessage()));
                // mutate() gives this view its own copy of the background, so the SRC_ATOP tint
                // does not spread to other views sharing the same drawable resource.
                Drawable drawable = tv_chat_send_message.getBackground().mutate();//获取drawable
                drawable.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
                tv_chat_send_message.setBackground(drawable);
            } else if (item.getMsg_type().equals("2")) {
                tv_chat_send_message.setVisibility(View.GONE);
                iv_chat_send_image.setVisibility(View.VISIBLE);
                ll_send_voice.setVisibility(View.GONE);
                rlRedBg.setVisibility(View.GONE);

                // Image size and thumbnail path come from the JSON in extras; if parsing yields
                // null the image view stays visible but keeps its previous size and content.
                ImageOrAudioOrRedInfoVo chatExtra = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
                if (chatExtra != null) {
                    int presentWidth = chatExtra.getWidth();
                    int presentHeight = chatExtra.getHeight();
                    // The height limit is only checked after the width was scaled down; an image
                    // already narrower than maxWidth keeps its own size whatever its height.
                    if (presentWidth > maxWidth) {
                        // The extra 0.5 makes the divisor larger than the exact fit, so the result
                        // ends below maxWidth; for example with maxWidth 639 a 2000 x 1500 image
                        // gives ratio 3.63 and becomes 550 x 413.
                        float ratio = (float) presentWidth / maxWidth + 0.5f;
                        presentWidth = (int) ((float) presentWidth / ratio);
                        presentHeight = (int) ((float) presentHeight / ratio);
                        // Second pass for shapes still too tall: with maxWidth 639 and maxHeight
                        // 533, 700 x 2000 first becomes 438 x 1253, then ratio2 = 2.85 gives 153 x
                        // 439.
                        if (presentHeight > maxHeight) {
                            float ratio2 = (float) presentHeight / maxHeight + 0.5f;
                            presentWidth = (int) ((float) presentWidth / ratio2);
                            presentHeight = (int) ((float) presentHeight / ratio2);
                        }
                    }

                    // The cast requires the image view's parent in the send layout to be a
                    // LinearLayout; the computed size is applied before loading, so the row takes
                    // its final size at once.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_chat_send_image.getLayoutParams();
                    layoutParams.width = presentWidth;
                    layoutParams.height = presentHeight;
                    iv_chat_send_image.setLayoutParams(layoutParams);

                    // Decodes the thumbnail at exactly the computed size with caching off;
                    // setResource puts the rounded bitmap into the view's background rather than
                    // its image.
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(chatExtra.getThumbnailPath())
                            .apply(RequestOptions.circleCropTransform()
                                    .placeholder(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .error(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .override(presentWidth, presentHeight)
                                    .skipMemoryCache(true)
                                    .fitCenter()).into(new BitmapImageViewTarget(iv_chat_send_image) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory
                                    .create(mBaseActivity.getResources(), resource);
                            // Corner radius is the chat_5dp dimension truncated to whole pixels
                            // plus 2.
                            circularBitmapDrawable.setCornerRadius((int) mBaseActivity.getResources()
                                    .getDimension(R.dimen.chat_5dp) + 2);

                            iv_chat_send_image.setBackground(circularBitmapDrawable);
                        }
                    });
                }
            } else if (item.getMsg_type().equals("3")) {
                tv_chat_send_message.setVisibility(View.GONE);
                iv_chat_send_image.setVisibility(View.GONE);
                ll_send_voice.setVisibility(View.VISIBLE);
                rlRedBg.setVisibility(View.GONE);
                ImageOrAudioOrRedInfoVo chatExtra = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // Shows the audio duration cut at its first dot followed by a seconds mark, e.g.
                // "12.5" becomes 12″ and "8" becomes 8″.
                int i = chatExtra.getAudioTime().indexOf(".");
                if (i != -1) {
                    tvSendVoice.setText(chatExtra.getAudioTime().substring(0, i) + "″");
                } else {
                    tvSendVoice.setText(chatExtra.getAudioTime() + "″");
                }
                // Same mutate-and-tint step as the text bubble, applied to the voice row
                // background.
                Drawable drawable1 = ll_send_voice.getBackground().mutate();//获取drawable
                drawable1.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
                ll_send_voice.setBackground(drawable1);

                // Requires the animation view's background to be an AnimationDrawable; the item's
                // getIsPlayVoice flag decides on each bind whether it runs or the still icon
                // ivSendDe shows instead.
                final AnimationDrawable background = (AnimationDrawable) ivSendAnim.getBackground();
                if (item.getIsPlayVoice()) {
                    background.start();// 播放
                    ivSendDe.setVisibility(View.GONE);
                } else {
                    background.stop(); // 立即停止
                    ivSendDe.setVisibility(View.VISIBLE);
                }
            } else if (item.getMsg_type().equals("4")) {
                tv_chat_send_message.setVisibility(View.GONE);
                iv_chat_send_image.setVisibility(View.GONE);
                ll_send_voice.setVisibility(View.GONE);
                rlRedBg.setVisibility(View.VISIBLE);
                ImageOrAudioOrRedInfoVo chatExtra = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // Uses the red details from extras, or the fixed caption when they are blank.
                tvMoneyContent.setText(StringUtils.isBlank(chatExtra.getRedDetails()) ? "恭喜发财，大吉大利" : chatExtra.getRedDetails());
                // Only red status "1" shows the block fully opaque; every other status draws it at
                // half alpha.
                if (chatExtra.getRedStatus().equals("1")) {
                    rlRedBg.setAlpha(1);
                } else {
                    rlRedBg.setAlpha(0.5f);
                }
            } else if (item.getMsg_type().equals("5")) {
                // A notice hides the whole content container and shows only the message text; the
                // inner blocks keep their earlier visibility, which the next bind of another type
                // resets.
                rlSendSingleContent.setVisibility(View.GONE);
                tvSendSingleNotice.setVisibility(View.VISIBLE);
                tvSendSingleNotice.setText(item.getMessage());
            }
            // Success 0 shows the progress bar, 2 shows the ivSendChatSingle icon, 1 hides both;
            // other values leave both as they were on the recycled row.
            int success = item.getSuccess();
            switch (success) {
                case 0:
                    pbSendChatSingle.setVisibility(View.VISIBLE);
                    ivSendChatSingle.setVisibility(View.GONE);
                    break;
                case 2:
                    pbSendChatSingle.setVisibility(View.GONE);
                    ivSendChatSingle.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    pbSendChatSingle.setVisibility(View.GONE);
                    ivSendChatSingle.setVisibility(View.GONE);
                    break;
            }
        } else {
            // The received branch mirrors the sent one with accept views; it adds a tappable
            // avatar and leaves out read state, send progress and the text tint.
            final ImageView iv_chat_accept_head = (ImageView) holder.get(R.id.iv_chat_accept_head);
            final ClickableSpanTextView tv_chat_accept_message = (ClickableSpanTextView) holder.get(R.id.tv_chat_accept_message);
            final ImageView iv_accept_image = (ImageView) holder.get(R.id.iv_accept_image);
            final TextView tvAcceptVoice = (TextView) holder.get(R.id.tv_accept_voice);
            final RelativeLayout rlAcceptRedBg = (RelativeLayout) holder.get(R.id.rl_accept_red_bg);
            final TextView tvAcceptMoneyContent = (TextView) holder.get(R.id.tv_accept_money_content);
            final LinearLayout ll_accept_voice = (LinearLayout) holder.get(R.id.ll_accept_voice);
            final ImageView ivAcceptAnim = (ImageView) holder.get(R.id.iv_accept_anim);
            final ImageView ivAcceptDe = (ImageView) holder.get(R.id.iv_accept_de);
            final TextView tvChatSingleAcceptTime = (TextView) holder.get(R.id.tv_chat_single_accept_time);
            final RelativeLayout rlAcceptSingleContent = (RelativeLayout) holder.get(R.id.rl_accept_single_content);
            final TextView tvAcceptSingleNotice = (TextView) holder.get(R.id.tv_accept_single_notice);


            // Same click rules as the sent side: a fast click is dropped, a negative position is
            // ignored, and the current item's fields are reported.
            iv_accept_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(), getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(), getItem(holder.getAdapterPosition()).getExtras());
                    }
                }
            });

            ll_accept_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(), getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(), getItem(holder.getAdapterPosition()).getExtras());
                    }
                }
            });
            rlAcceptRedBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(), getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(), getItem(holder.getAdapterPosition()).getExtras());
                    }
                }
            });
            // Avatar taps go to onItemHeadClick with the friend id of the item now at this
            // position.
            iv_chat_accept_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.preventFastClick()) {
                        return;
                    }
                    if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
                        onClickItemListener.onItemHeadClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getFriend_id());
                    }
                }
            });

            // Same long-press path as sent text: set TextViewUtils' long-click flag, fill the
            // shared outLocation, report, consume.
            tv_chat_accept_message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TextViewUtils.setIsLongClick(true);
                    tv_chat_accept_message.getLocationOnScreen(outLocation);
                    if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
                        onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
                    }
                    return true;
                }
            });

            iv_accept_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    iv_accept_image.getLocationOnScreen(outLocation);
                    if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
                        onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
                    }
                    return true;
                }
            });
            ll_accept_voice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ll_accept_voice.getLocationOnScreen(outLocation);
                    if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
                        onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
                    }
                    return true;
                }
            });
            // Only the timestamp is shown here; received rows have no read marker.
            tvChatSingleAcceptTime.setText(DateUtils.getTimestampString(item.getMsg_time()));
            //头像
            if (StringUtils.isNotBlank(item.getFriend_head())) {
                // Friend avatar, loaded uncached and made circular in setResource, as for the own
                // avatar.
                Glide.with(mBaseActivity)
                        .asBitmap()
                        .load(item.getFriend_head())
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.mine_img_def)
                                .error(R.mipmap.mine_img_def)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .centerCrop()).into(new BitmapImageViewTarget(iv_chat_accept_head) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_chat_accept_head.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                // Cancels a pending request on the recycled view before falling back to the
                // default image.
                Glide.with(mBaseActivity).clear(iv_chat_accept_head);
                iv_chat_accept_head.setImageResource(R.mipmap.mine_img_def);
            }
            // Undo a notice that this holder may have shown for an earlier item.
            rlAcceptSingleContent.setVisibility(View.VISIBLE);
            tvAcceptSingleNotice.setVisibility(View.GONE);
            // Received text is not tinted, so its bubble keeps the layout's own background.
            if (item.getMsg_type().equals("1")) {
                tv_chat_accept_message.setVisibility(View.VISIBLE);
                iv_accept_image.setVisibility(View.GONE);
                ll_accept_voice.setVisibility(View.GONE);
                rlAcceptRedBg.setVisibility(View.GONE);
                tv_chat_accept_message.setText(TextViewUtils.identifyUrl(null));
                tv_chat_accept_message.setText(TextViewUtils.identifyUrl(item.getMessage()));
            } else if (item.getMsg_type().equals("2")) {
                tv_chat_accept_message.setVisibility(View.GONE);
                iv_accept_image.setVisibility(View.VISIBLE);
                ll_accept_voice.setVisibility(View.GONE);
                rlAcceptRedBg.setVisibility(View.GONE);

                // A null parse result skips sizing and loading, leaving the image view as the
                // recycled row had it.
                ImageOrAudioOrRedInfoVo chatExtra = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
                if (chatExtra != null) {
                    int presentWidth = chatExtra.getWidth();
                    int presentHeight = chatExtra.getHeight();
                    // Same two-pass scaling as the sent side: height is only limited once width
                    // was over maxWidth, and the added 0.5 keeps the result below each limit.
                    if (presentWidth > maxWidth) {
                        float ratio = (float) presentWidth / maxWidth+0.5f;
                        presentWidth = (int) ((float) presentWidth / ratio);
                        presentHeight = (int) ((float) presentHeight / ratio);
                        if (presentHeight > maxHeight) {
                            float ratio2 = (float) presentHeight / maxHeight+0.5f;
                            presentWidth = (int) ((float) presentWidth / ratio2);
                            presentHeight = (int) ((float) presentHeight / ratio2);
                        }
                    }

                    // Needs a LinearLayout parent in the accept layout; the size is set before
                    // Glide loads at that exact size.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_accept_image.getLayoutParams();
                    layoutParams.width = presentWidth;
                    layoutParams.height = presentHeight;
                    iv_accept_image.setLayoutParams(layoutParams);
                    // The rounded bitmap is placed in the background with a radius of chat_5dp
                    // plus 2 pixels, as on the sent side.
                    Glide.with(mBaseActivity)
                            .asBitmap()
                            .load(chatExtra.getThumbnailPath())
                            .apply(RequestOptions.circleCropTransform()
                                    .placeholder(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .error(R.drawable.shape_999_choose_rect_raius_5dp)
                                    .override(presentWidth, presentHeight)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .fitCenter()).into(new BitmapImageViewTarget(iv_accept_image) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory
                                    .create(mBaseActivity.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius((int) mBaseActivity.getResources()
                                    .getDimension(R.dimen.chat_5dp) + 2);

                            iv_accept_image.setBackground(circularBitmapDrawable);
                        }
                    });
                }
            } else if (item.getMsg_type().equals("3")) {
                tv_chat_accept_message.setVisibility(View.GONE);
                iv_accept_image.setVisibility(View.GONE);
                ll_accept_voice.setVisibility(View.VISIBLE);
                rlAcceptRedBg.setVisibility(View.GONE);
                ImageOrAudioOrRedInfoVo chatExtra = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // Duration text is the part before the first dot plus a seconds mark, e.g. "3.0"
                // shows as 3″.
                int i = chatExtra.getAudioTime().indexOf(".");
                if (i != -1) {
                    tvAcceptVoice.setText(chatExtra.getAudioTime().substring(0, i) + "″");
                } else {
                    tvAcceptVoice.setText(chatExtra.getAudioTime() + "″");
                }

                // Starts or stops the frame animation from getIsPlayVoice on every bind and
                // toggles the still icon ivAcceptDe the other way.
                final AnimationDrawable background = (AnimationDrawable) ivAcceptAnim.getBackground();
                if (item.getIsPlayVoice()) {
                    background.start();// 播放
                    ivAcceptDe.setVisibility(View.GONE);
                } else {
                    background.stop(); // 立即停止
                    ivAcceptDe.setVisibility(View.VISIBLE);
                }
            } else if (item.getMsg_type().equals("4")) {
                tv_chat_accept_message.setVisibility(View.GONE);
                iv_accept_image.setVisibility(View.GONE);
                ll_accept_voice.setVisibility(View.GONE);
                rlAcceptRedBg.setVisibility(View.VISIBLE);
                ImageOrAudioOrRedInfoVo chatExtra = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
                // Blank red details fall back to the fixed caption; red status "1" is opaque and
                // any other value halves the alpha.
                tvAcceptMoneyContent.setText(StringUtils.isBlank(chatExtra.getRedDetails()) ? "恭喜发财，大吉大利" : chatExtra.getRedDetails());

                if (chatExtra.getRedStatus().equals("1")) {
                    rlAcceptRedBg.setAlpha(1);
                } else {
                    rlAcceptRedBg.setAlpha(0.5f);
                }
            } else if (item.getMsg_type().equals("5")) {
                // The notice replaces the content container and shows the message text alone.
                rlAcceptSingleContent.setVisibility(View.GONE);
                tvAcceptSingleNotice.setVisibility(View.VISIBLE);
                tvAcceptSingleNotice.setText(item.getMessage());
            }

        }
    }

    /**
     * Maps the send flag to a view type: true gives the TYPE_ME_MSG ordinal, false the
     * TYPE_FRIEND_MSG ordinal, which onCreateViewHolder and onBindViewHolder then test.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getIs_send()) {
            return ITEM_TYPE.TYPE_ME_MSG.ordinal();
        } else {
            return ITEM_TYPE.TYPE_FRIEND_MSG.ordinal();
        }
    }


    /**
     * Receives the position, the item, the pressed view and the shared outLocation buffer with its
     * on-screen x and y.
     */
    public interface OnLongItemClickListener {
        void onLongItemClick(int position, ChatMessage item, View view, int[] outLocation);

    }

    /**
     * Tap callbacks: onItemClick for image, voice and red blocks, onItemHeadClick for a received
     * avatar, and onUrlClick for links forwarded from TextViewUtils.
     */
    public interface OnClickItemListener {
        void onItemClick(int position, String msg_type, String msg, String message_id, String extras);

        void onItemHeadClick(int position, String friendId);

        void onUrlClick(String url);

    }
}
