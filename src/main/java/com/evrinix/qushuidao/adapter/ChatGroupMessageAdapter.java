/*
 * Renders a group chat as a RecyclerView list, choosing a "sent" or "received" row layout by each
 * message's getIs_send flag. On every bind, onBindViewHolder looks up the row's views and attaches
 * click and long-click handlers that forward the row's current position and message fields to the
 * two public listener fields. It then fills the sender's role badge, name, time and avatar, and
 * shows one content block chosen by the msg_type string; sent rows also get a sending-status
 * indicator. Image size limits are computed once in the constructor from the screen size, and
 * is_lookRed decides whether red-packet amounts are shown. The outLocation array is shared by
 * every long-click callback.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.TextViewUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.weight.ClickableSpanTextView;

import org.apache.commons.lang3.StringUtils;

public class ChatGroupMessageAdapter extends JlBaseRcAdpater<ChatMessage> {
	/**
	 * Activity passed to every Glide.with call and used to read resources for the rounded bitmap
	 * drawables.
	 */
	private BaseActivity mBaseActivity;

	/**
	 * Two theme colours that ChangeColorUtils.setColors applies to the role badge's
	 * GradientDrawable on every bind, in both layouts.
	 */
	private int[] colors = new int[] { Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6) };
	/**
	 * One buffer reused by every long click: getLocationOnScreen fills it just before the listener
	 * is called. The same array instance is passed each time, so a listener that keeps it will see
	 * it overwritten by the next long click.
	 */
	private int[] outLocation = new int[2];
	/**
	 * Widest image box, in pixels: screen width minus 147dp. For example, a 1080 px wide screen at
	 * density 3 gives 1080 - 441 = 639.
	 */
	private int maxWidth;
	/**
	 * Tallest image box: a third of (screen height minus 107dp). For example, a 1920 px screen at
	 * density 3 gives (1920 - 321) / 3 = 533.
	 */
	private int maxHeight;
	/**
	 * When it equals 1, red-packet rows show the amount; any other value, including the default 0,
	 * hides it.
	 */
	private int is_lookRed;
	
	/**
	 * Both size caps are computed only here, so a change in screen size after construction is not
	 * reflected in later binds.
	 */
	public ChatGroupMessageAdapter(BaseActivity mBaseActivity) {
		this.mBaseActivity = mBaseActivity;
		maxWidth = ScreenUtils.getScreenWidth(mBaseActivity) - ScreenUtils.dip2px(mBaseActivity, 147);
		maxHeight = (ScreenUtils.getScreenHeight(mBaseActivity) - ScreenUtils.dip2px(mBaseActivity, 107)) / 3;
		
		// Registers a URL-tap callback with TextViewUtils, which builds the clickable link spans
		// in text messages.
		TextViewUtils.setOnClickListener(new TextViewUtils.OnClickListener() {

			@Override
			public void onClick(String url) {
				// The listener field is read when the URL is tapped, not at construction, so a
				// listener set after the adapter is built still receives URLs.
				if (onClickItemListener != null) {
					onClickItemListener.onUrlClick(url);
				}
			}
		});
	}

	/**
	 * The ordinals are used as view types: 0 for received rows and 1 for sent rows.
	 */
	public enum ITEM_TYPE {
		TYPE_FRIEND_MSG, // 接收的消息
		TYPE_ME_MSG // 自己发送的消息
	}

	/**
	 * Only stores the flag. Rows already on screen keep their old money visibility until they are
	 * bound again.
	 */
	public void setIs_lookRed(int is_lookRed) {
		this.is_lookRed = is_lookRed;
	}

	@Override
	public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int type) {
		View v;
		if (type == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_send_chat_group_message, parent, false);
		} else {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_accept_chat_group_message, parent, false);
		}
		return new JlRcViewHodler(v);
	}

	@Override
	public void onBindViewHolder(final JlRcViewHodler holder, int position) {
		final ChatMessage item = getItem(position);

		// 是自己发的消息
		if (getItemViewType(position) == ITEM_TYPE.TYPE_ME_MSG.ordinal()) {
			final ImageView iv_chat_send_head = holder.get(R.id.iv_chat_send_head);
			final ClickableSpanTextView tv_chat_send_message = holder.get(R.id.tv_chat_send_message);
			final ImageView iv_chat_send_image = holder.get(R.id.iv_chat_send_image);
			TextView tv_send_voice = holder.get(R.id.tv_send_voice);
			RelativeLayout rl_red_bg = holder.get(R.id.rl_red_bg);
			TextView tv_money_content = holder.get(R.id.tv_money_content);
			LinearLayout ll_send_voice = holder.get(R.id.ll_send_voice);
			ImageView iv_send_de = holder.get(R.id.iv_send_de);
			ImageView iv_send_anim = holder.get(R.id.iv_send_anim);
			ProgressBar pb_send_chat_single = holder.get(R.id.pb_send_chat_single);
			ImageView iv_send_chat_single = holder.get(R.id.iv_send_chat_single);
			TextView tv_chat_single_send_time = holder.get(R.id.tv_chat_single_send_time);
			TextView tv_send_group_name = holder.get(R.id.tv_send_group_name);
			TextView tv_send_group_manager = holder.get(R.id.tv_send_group_manager);
			RelativeLayout rl_send_group_content = holder.get(R.id.rl_send_group_content);
			TextView tv_send_group_notice = holder.get(R.id.tv_send_group_notice);
			TextView tv_send_red_money = holder.get(R.id.tv_send_red_money);
			TextView tv_zs_red_details = holder.get(R.id.tv_zs_red_details);
			
			// Each handler reads holder.getAdapterPosition() when the click happens, not the bound
			// position, so it still targets the right message after items move. A negative
			// position (no longer in the adapter) is ignored. Handlers are recreated on every bind
			// and replace the ones left on a recycled view.
			ll_send_voice.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// When FastClickUtils.preventFastClick() returns false the click is dropped
					// without reaching the listener.
					if (!FastClickUtils.preventFastClick()) {
						return;
					}
					if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
						onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(),
								getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(),
								getItem(holder.getAdapterPosition()).getExtras());
					}
				}
			});
			iv_chat_send_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!FastClickUtils.preventFastClick()) {
						return;
					}
					if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
						onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(),
								getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(),
								getItem(holder.getAdapterPosition()).getExtras());
					}
				}
			});
			rl_red_bg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!FastClickUtils.preventFastClick()) {
						return;
					}
					if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
						onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(),
								getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(),
								getItem(holder.getAdapterPosition()).getExtras());
					}
				}
			});
			
			// Only the text bubbles set the TextViewUtils long-click flag before forwarding.
			// Returning true consumes the event, so a plain click is not also delivered.
			tv_chat_send_message.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					TextViewUtils.setIsLongClick(true);
					tv_chat_send_message.getLocationOnScreen(outLocation);
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
					}
					return true;
				}
			});
			iv_chat_send_image.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					iv_chat_send_image.getLocationOnScreen(outLocation);
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
					}
					return true;
				}
			});
			ll_send_voice.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					ll_send_voice.getLocationOnScreen(outLocation);
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
					}
					return true;
				}
			});
			
			// The badge is made visible first and then hidden again unless the type is 1 or 2.
			// Resetting on each bind stops a recycled row from keeping the previous message's
			// badge; a null type hides it.
			ChangeColorUtils.setColors((GradientDrawable) tv_send_group_manager.getBackground(), colors);
			tv_send_group_manager.setVisibility(View.VISIBLE);
			if (item.getType() != null) {
				if (item.getType() == 1) {
					tv_send_group_manager.setText("管理员");
				} else if (item.getType() == 2) {
					tv_send_group_manager.setText("群主");
				} else {
					tv_send_group_manager.setVisibility(View.GONE);
				}
			} else {
				tv_send_group_manager.setVisibility(View.GONE);
			}
			// Sent rows take the name and avatar from the uu_ fields; received rows use the
			// friend_ fields.
			tv_send_group_name.setText(item.getUu_name());
			
			tv_chat_single_send_time.setText(DateUtils.getTimestampString(item.getMsg_time()));

			// The avatar is loaded as a bitmap with disk caching off. The overridden setResource
			// wraps it in a circular RoundedBitmapDrawable before showing it.
			if (StringUtils.isNotBlank(item.getUu_head())) {
				Glide.with(mBaseActivity).asBitmap().load(item.getUu_head())
						.apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)
								.diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop())
						.into(new BitmapImageViewTarget(iv_chat_send_head) {
							@Override
							protected void setResource(Bitmap resource) {
								RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
								circularBitmapDrawable.setCircular(true);
								iv_chat_send_head.setImageDrawable(circularBitmapDrawable);
							}
						});
			} else {
				// Clearing cancels any load still pending on this recycled ImageView, so a late
				// result cannot replace the default avatar.
				Glide.with(mBaseActivity).clear(iv_chat_send_head);
				iv_chat_send_head.setImageResource(R.mipmap.mine_img_def);
			}
			// Resets the content area to visible and the notice to hidden. Only types 5, 6 and
			// unknown types change this below, and without the reset a recycled row could keep the
			// previous row's layout.
			rl_send_group_content.setVisibility(View.VISIBLE);
			tv_send_group_notice.setVisibility(View.GONE);
			// 消息类型（1:文本；2:图片；3:语音；4:发的红包；5、6：通知消息）
			if (item.getMsg_type().equals("1")) {
				tv_chat_send_message.setVisibility(View.VISIBLE);
				iv_chat_send_image.setVisibility(View.GONE);
				ll_send_voice.setVisibility(View.GONE);
				rl_red_bg.setVisibility(View.GONE);
				tv_chat_send_message.setText(TextViewUtils.identifyUrl(null));
				// The bubble text is the message after URL detection, so links become clickable
				// spans.
				tv_chat_send_message.setText(TextViewUtils.identifyUrl(item.getMessage()));
				// mutate() gives this bubble its own drawable state, so the colour filter does not
				// spread to other views that share the same background resource.
				Drawable sendMessageBg = tv_chat_send_message.getBackground().mutate();
				sendMessageBg.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
				tv_chat_send_message.setBackground(sendMessageBg);
			} else if (item.getMsg_type().equals("2")) {
				tv_chat_send_message.setVisibility(View.GONE);
				iv_chat_send_image.setVisibility(View.VISIBLE);
				ll_send_voice.setVisibility(View.GONE);
				rl_red_bg.setVisibility(View.GONE);
				// The image size and thumbnail path come from the JSON in extras. If parsing
				// yields null, the view keeps its previous size and image.
				ImageOrAudioOrRedInfoVo infoVo = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
				if (infoVo != null) {
					int width = infoVo.getWidth();
					int height = infoVo.getHeight();
					// The 0.5 added to the ratio shrinks the image further than needed just to
					// fit. For example, 1200x900 with maxWidth 639 gives w = 1.878 + 0.5 = 2.378,
					// and the integer divisions give 504x378. The height cap is checked only after
					// a width reduction, so an image no wider than maxWidth keeps its full height.
					if (width > maxWidth) {
						float w = width / (float) maxWidth + 0.5f;
						width /= w;
						height /= w;
						if (height > maxHeight) {
							float h = height / (float) maxHeight + 0.5f;
							width /= h;
							height /= h;
						}
					}
					
					// The send layout's image sits in a LinearLayout, so its layout params are
					// cast to that type.
					LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_chat_send_image.getLayoutParams();
					linearParams.width = width;
					linearParams.height = height;
					iv_chat_send_image.setLayoutParams(linearParams);
					
					// The thumbnail is requested at exactly the computed box size. The result is
					// set as the view's background, as a drawable rounded to the chat_5dp
					// dimension plus 2 px, rather than as its image.
					Glide.with(mBaseActivity).asBitmap().load(infoVo.getThumbnailPath())
							.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.shape_999_choose_rect_raius_5dp).error(R.drawable.shape_999_choose_rect_raius_5dp)
									.override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
							.into(new BitmapImageViewTarget(iv_chat_send_image) {
								@Override
								protected void setResource(Bitmap resource) {
									RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
									circularBitmapDrawable.setCornerRadius((int) mBaseActivity.getResources().getDimension(R.dimen.chat_5dp)+2);
									iv_chat_send_image.setBackground(circularBitmapDrawable);
								}
							});
				}
			} else if (item.getMsg_type().equals("3")) {
				tv_chat_send_message.setVisibility(View.GONE);
				iv_chat_send_image.setVisibility(View.GONE);
				ll_send_voice.setVisibility(View.VISIBLE);
				rl_red_bg.setVisibility(View.GONE);
				ImageOrAudioOrRedInfoVo infoVo = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
				// The duration keeps only the part before the first dot and adds a seconds mark:
				// "3.7" shows 3″ and "12" shows 12″.
				int dotIndex = infoVo.getAudioTime().indexOf(".");
				if (dotIndex != -1) {
					tv_send_voice.setText(infoVo.getAudioTime().substring(0, dotIndex) + "″");
				} else {
					tv_send_voice.setText(infoVo.getAudioTime() + "″");
				}
				// Only the sent voice bubble is tinted; the received one keeps its own background.
				Drawable sendVoiceBg = ll_send_voice.getBackground().mutate();
				sendVoiceBg.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6), PorterDuff.Mode.SRC_ATOP);
				ll_send_voice.setBackground(sendVoiceBg);
				// The playing flag on the message starts or stops the frame animation. The static
				// icon iv_send_de is hidden while the animation runs, so rebinding after the flag
				// changes switches between the two.
				AnimationDrawable animationDrawable = (AnimationDrawable) iv_send_anim.getBackground();
				if (item.getIsPlayVoice()) {
					animationDrawable.start();
					iv_send_de.setVisibility(View.GONE);
				} else {
					animationDrawable.stop();
					iv_send_de.setVisibility(View.VISIBLE);
				}
			} else if (item.getMsg_type().equals("4")) {
				tv_chat_send_message.setVisibility(View.GONE);
				iv_chat_send_image.setVisibility(View.GONE);
				ll_send_voice.setVisibility(View.GONE);
				rl_red_bg.setVisibility(View.VISIBLE);
				// The amount text is set whether or not it is visible; is_lookRed only controls
				// whether it is shown.
				if (is_lookRed == 1) {
					tv_send_red_money.setVisibility(View.VISIBLE);
				} else {
					tv_send_red_money.setVisibility(View.GONE);
				}
				ImageOrAudioOrRedInfoVo infoVo = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
				tv_send_red_money.setText("￥" + infoVo.getMoney());
				// When the packet's note is blank, a default greeting is shown instead.
				tv_money_content.setText(StringUtils.isBlank(infoVo.getRedDetails()) ? "恭喜发财，大吉大利" : infoVo.getRedDetails());
				// A packet type of "3" is an exclusive packet, and its row shows the recipient's
				// name; any other type hides that line.
				if (infoVo.getType().equals("3")) {
					tv_zs_red_details.setText("给" + infoVo.getExclusive_name() + "的专属红包");
					tv_zs_red_details.setVisibility(View.VISIBLE);
				} else {
					tv_zs_red_details.setVisibility(View.GONE);
				}
				
				// A red status of "1" shows the packet at full opacity; any other status dims it
				// to half.
				if (infoVo.getRedStatus().equals("1")) {
					rl_red_bg.setAlpha(1f);
				} else {
					rl_red_bg.setAlpha(0.5f);
				}
			}  else if (item.getMsg_type().equals("5") || item.getMsg_type().equals("6")) {
				rl_send_group_content.setVisibility(View.GONE);
				tv_send_group_notice.setVisibility(View.VISIBLE);
				tv_send_group_notice.setText(item.getMessage());
			}  else {
				rl_send_group_content.setVisibility(View.GONE);
				tv_send_group_notice.setVisibility(View.GONE);
			}
			// (0:发送中；1:已发送；2:发送失败)
			switch (item.getSuccess()) {
			case 0:
				pb_send_chat_single.setVisibility(View.VISIBLE);
				iv_send_chat_single.setVisibility(View.GONE);
				break;
			case 1:
				pb_send_chat_single.setVisibility(View.GONE);
				iv_send_chat_single.setVisibility(View.GONE);
				break;
			case 2:
				pb_send_chat_single.setVisibility(View.GONE);
				iv_send_chat_single.setVisibility(View.VISIBLE);
				break;
			}

		} else {
			final ImageView chat_iv_accept_head = holder.get(R.id.iv_chat_accept_head);
			final ClickableSpanTextView tv_chat_message = holder.get(R.id.tv_chat_accept_message);
			final ImageView iv_accept_image = holder.get(R.id.iv_accept_image);
			TextView tv_accept_voice = holder.get(R.id.tv_accept_voice);
			RelativeLayout rl_accept_red_bg = holder.get(R.id.rl_accept_red_bg);
			TextView tv_accept_money_content = holder.get(R.id.tv_accept_money_content);
			LinearLayout ll_accept_voice = holder.get(R.id.ll_accept_voice);
			ImageView iv_accept_anim = holder.get(R.id.iv_accept_anim);
			ImageView iv_accept_de = holder.get(R.id.iv_accept_de);
			TextView tv_chat_single_accept_time = holder.get(R.id.tv_chat_single_accept_time);
			TextView tv_accept_group_name = holder.get(R.id.tv_accept_group_name);
			TextView tv_accept_group_manager = holder.get(R.id.tv_accept_group_manager);
			TextView tv_accept_group_notice = holder.get(R.id.tv_accept_group_notice);
			RelativeLayout rl_accept_group_content = holder.get(R.id.rl_accept_group_content);
			TextView tv_accept_red_money = holder.get(R.id.tv_accept_red_money);
			TextView tv_zs_accept_red_details = holder.get(R.id.tv_zs_accept_red_details);
			iv_accept_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!FastClickUtils.preventFastClick()) {
						return;
					}
					if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
						onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(),
								getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(),
								getItem(holder.getAdapterPosition()).getExtras());
					}
				}
			});
			ll_accept_voice.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!FastClickUtils.preventFastClick()) {
						return;
					}
					if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
						onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(),
								getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(),
								getItem(holder.getAdapterPosition()).getExtras());
					}
				}
			});
			rl_accept_red_bg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!FastClickUtils.preventFastClick()) {
						return;
					}
					if (onClickItemListener != null && holder.getAdapterPosition() >= 0) {
						onClickItemListener.onItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()).getMsg_type(),
								getItem(holder.getAdapterPosition()).getMessage(), getItem(holder.getAdapterPosition()).getMessage_id(),
								getItem(holder.getAdapterPosition()).getExtras());
					}
				}
			});
			
			// Only received rows handle avatar taps. The tap reports the friend_id of the message
			// currently at that position.
			chat_iv_accept_head.setOnClickListener(new OnClickListener() {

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
			tv_chat_message.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					TextViewUtils.setIsLongClick(true);
					tv_chat_message.getLocationOnScreen(outLocation);
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
					}
					return true;
				}
			});
			iv_accept_image.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					iv_accept_image.getLocationOnScreen(outLocation);
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
					}
					return true;
				}
			});
			// A long press on the avatar reports only the position; it fills no location and sends
			// no message.
			chat_iv_accept_head.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemHeadClick(holder.getAdapterPosition());
					}
					return true;
				}
			});
			ll_accept_voice.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					ll_accept_voice.getLocationOnScreen(outLocation);
					if (onLongItemClickListener != null && holder.getAdapterPosition() >= 0) {
						onLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()), v, outLocation);
					}
					return true;
				}
			});
			ChangeColorUtils.setColors((GradientDrawable) tv_accept_group_manager.getBackground(), colors);
			tv_accept_group_manager.setVisibility(View.VISIBLE);
			if (item.getType() != null) {
				if (item.getType() == 1) {
					tv_accept_group_manager.setText("管理员");
				} else if (item.getType() == 2) {
					tv_accept_group_manager.setText("群主");
				} else {
					tv_accept_group_manager.setVisibility(View.GONE);
				}
			} else {
				tv_accept_group_manager.setVisibility(View.GONE);
			}
			tv_accept_group_name.setText(item.getFriend_name());

			// 时间
			tv_chat_single_accept_time.setText(DateUtils.getTimestampString(item.getMsg_time()));

			if (StringUtils.isNotBlank(item.getFriend_head())) {
				Glide.with(mBaseActivity).asBitmap().load(item.getFriend_head())
						.apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)
								.diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop())
						.into(new BitmapImageViewTarget(chat_iv_accept_head) {
							@Override
							protected void setResource(Bitmap resource) {
								RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
								circularBitmapDrawable.setCircular(true);
								chat_iv_accept_head.setImageDrawable(circularBitmapDrawable);
							}
						});
			} else {
				Glide.with(mBaseActivity).clear(chat_iv_accept_head);
				chat_iv_accept_head.setImageResource(R.mipmap.mine_img_def);
			}
			rl_accept_group_content.setVisibility(View.VISIBLE);
			tv_accept_group_notice.setVisibility(View.GONE);
			// 消息类型（1:文本；2:图片；3:语音；4:收的红包；5、6：通知消息）
			if (item.getMsg_type().equals("1")) {
				tv_chat_message.setVisibility(View.VISIBLE);
				iv_accept_image.setVisibility(View.GONE);
				ll_accept_voice.setVisibility(View.GONE);
				rl_accept_red_bg.setVisibility(View.GONE);
				// The text after the last '>' is shown. For example, "a>b>hello" shows "hello",
				// and a message ending in '>' shows an empty bubble. A message with no '>' is
				// shown whole.
				int lastIndexOf = item.getMessage().lastIndexOf(">");
				tv_chat_message.setText(TextViewUtils.identifyUrl(null));
				if (lastIndexOf != -1) {
					tv_chat_message.setText(TextViewUtils.identifyUrl(item.getMessage().substring(lastIndexOf + 1, item.getMessage().length())));
				} else {
					tv_chat_message.setText(TextViewUtils.identifyUrl(item.getMessage()));
				}
			} else if (item.getMsg_type().equals("2")) {
				tv_chat_message.setVisibility(View.GONE);
				iv_accept_image.setVisibility(View.VISIBLE);
				ll_accept_voice.setVisibility(View.GONE);
				rl_accept_red_bg.setVisibility(View.GONE);
				
				// Uses the same scaling rule as the sent image, so both sides cap images at the
				// same box.
				ImageOrAudioOrRedInfoVo infoVo = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
				if (infoVo != null) {
					int width = infoVo.getWidth();
					int height = infoVo.getHeight();
					if (width > maxWidth) {
						float w = width / (float) maxWidth + 0.5f;
						width /= w;
						height /= w;
						if (height > maxHeight) {
							float h = height / (float) maxHeight + 0.5f;
							width /= h;
							height /= h;
						}
					}
					
					// The receive layout's image sits in a RelativeLayout, so its layout params
					// are cast to that type.
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_accept_image.getLayoutParams();
					layoutParams.width = width;
					layoutParams.height = height;
					iv_accept_image.setLayoutParams(layoutParams);
					
					Glide.with(mBaseActivity).asBitmap().load(infoVo.getThumbnailPath())
							.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.shape_999_choose_rect_raius_5dp).error(R.drawable.shape_999_choose_rect_raius_5dp)
									.override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
							.into(new BitmapImageViewTarget(iv_accept_image) {
								@Override
								protected void setResource(Bitmap resource) {
									RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mBaseActivity.getResources(), resource);
									circularBitmapDrawable.setCornerRadius((int) mBaseActivity.getResources().getDimension(R.dimen.chat_5dp)+2);
									iv_accept_image.setBackground(circularBitmapDrawable);
								}
							});
				}

			} else if (item.getMsg_type().equals("3")) {
				tv_chat_message.setVisibility(View.GONE);
				iv_accept_image.setVisibility(View.GONE);
				ll_accept_voice.setVisibility(View.VISIBLE);
				rl_accept_red_bg.setVisibility(View.GONE);
				ImageOrAudioOrRedInfoVo infoVo = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
				int dotIndex = infoVo.getAudioTime().indexOf(".");
				if (dotIndex != -1) {
					tv_accept_voice.setText(infoVo.getAudioTime().substring(0, dotIndex) + "″");
				} else {
					tv_accept_voice.setText(infoVo.getAudioTime() + "″");
				}
				// Same playing-state switch as the sent voice bubble, using the receive layout's
				// animation and icon views.
				AnimationDrawable animationDrawable = (AnimationDrawable) iv_accept_anim.getBackground();
				if (item.getIsPlayVoice()) {
					animationDrawable.start();
					iv_accept_de.setVisibility(View.GONE);
				} else {
					animationDrawable.stop();
					iv_accept_de.setVisibility(View.VISIBLE);
				}
			} else if (item.getMsg_type().equals("4")) {
				tv_chat_message.setVisibility(View.GONE);
				iv_accept_image.setVisibility(View.GONE);
				ll_accept_voice.setVisibility(View.GONE);
				rl_accept_red_bg.setVisibility(View.VISIBLE);
				ImageOrAudioOrRedInfoVo infoVo = Json.str2Obj(item.getExtras(), ImageOrAudioOrRedInfoVo.class);
				// Uses the same is_lookRed rule as sent packets: the amount is visible only when
				// the flag is 1.
				if (is_lookRed == 1) {
					tv_accept_red_money.setVisibility(View.VISIBLE);
				} else {
					tv_accept_red_money.setVisibility(View.GONE);
				}
				tv_accept_red_money.setText("￥" + infoVo.getMoney());
				tv_accept_money_content.setText(StringUtils.isBlank(infoVo.getRedDetails()) ? "恭喜发财，大吉大利" : infoVo.getRedDetails());
				if (infoVo.getType().equals("3")) {
					tv_zs_accept_red_details.setVisibility(View.VISIBLE);
					tv_zs_accept_red_details.setText("给" + infoVo.getExclusive_name() + "的专属红包");
				} else {
					tv_zs_accept_red_details.setVisibility(View.GONE);
				}
				
				// Uses the same rule as sent packets: any red status other than "1" is shown at
				// half opacity.
				if (infoVo.getRedStatus().equals("1")) {
					rl_accept_red_bg.setAlpha(1f);
				} else {
					rl_accept_red_bg.setAlpha(0.5f);
				}
			} else if (item.getMsg_type().equals("5") || item.getMsg_type().equals("6")) {
				rl_accept_group_content.setVisibility(View.GONE);
				tv_accept_group_notice.setVisibility(View.VISIBLE);
				tv_accept_group_notice.setText(item.getMessage());
			} else {
				rl_accept_group_content.setVisibility(View.GONE);
				tv_accept_group_notice.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// onBindViewHolder calls this again to pick its branch, so it always matches the layout
		// inflated in onCreateViewHolder: sent messages get ordinal 1 and all others get 0.
		return getItem(position).getIs_send() ? ITEM_TYPE.TYPE_ME_MSG.ordinal() : ITEM_TYPE.TYPE_FRIEND_MSG.ordinal();
	}

	/**
	 * Public and read on each click, so it can be set or replaced at any time; while it is null,
	 * clicks are ignored.
	 */
	public OnClickItemListener onClickItemListener;

	public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
		this.onClickItemListener = onClickItemListener;
	}

	/**
	 * onItemClick receives the type, text, id and extras of the message at the clicked position.
	 * onItemHeadClick fires only from received avatars, and onUrlClick comes from the
	 * TextViewUtils callback registered in the constructor.
	 */
	public interface OnClickItemListener {
		void onItemClick(int position, String msg_type, String message, String messageId, String extras);

		void onItemHeadClick(int position, String friend_id);

		void onUrlClick(String url);
	}

	/**
	 * Read on each long press. While it is null, long presses are still consumed but go nowhere.
	 */
	public OnLongItemClickListener onLongItemClickListener;

	public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
		this.onLongItemClickListener = onLongItemClickListener;
	}

	public interface OnLongItemClickListener {
		/**
		 * outLocation is the shared adapter buffer holding the pressed view's on-screen x and y;
		 * copy it if it is needed after the callback returns.
		 */
		void onLongItemClick(int position, ChatMessage item, View view, int[] outLocation);

		void onLongItemHeadClick(int position);
	}
}
