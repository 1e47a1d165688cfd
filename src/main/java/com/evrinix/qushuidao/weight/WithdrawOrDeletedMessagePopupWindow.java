/*
 * Builds and immediately shows a long-press action menu beside a chat message bubble. The
 * constructor picks one of four layouts from the message type ("1" or anything else), the sender
 * flag, the revocation flag and the status. It places the layout's up and down arrow images under
 * the bubble, sizes the window to match, and shows it above or below the bubble depending on free
 * space. It then wires the layout's buttons to OnItemClickListener, whose callbacks run before
 * each dismiss. setBackGroundLevel separately dims the host activity's window.
 */
package com.evrinix.qushuidao.weight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.ScreenUtils;
import com.evrinix.qushuidao.R;

public class WithdrawOrDeletedMessagePopupWindow extends PopupWindow {
    /**
     * Set only by setBackGroundLevel; holds the host activity's window whose alpha is changed.
     */
    private Window mWindow;
    /**
     * Usable screen height in pixels (full screen height minus the bottom input bar); maxY is
     * compared against it to decide whether the menu fits below the bubble.
     */
    private int newScreenHeight;
    private BaseActivity context;
    /**
     * Read at click time, not at construction, so a listener set after the constructor has already
     * shown the popup still receives clicks; null means buttons only dismiss.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Callbacks fired by the menu buttons; each click calls one of these (if a listener is set)
     * and then dismisses the popup.
     */
    public interface OnItemClickListener {
        void onCopyClick();// 复制事件

        /**
         * Receives the msgType string given to the constructor, so the handler can tell text ("1")
         * from other types.
         */
        void onForwardClick(String msgType);//转发

        void onDeleteClick();//删除

        void onWithdrawClick();//撤回
    }

    /**
     * viewY and viewHeight are the bubble's top and height in screen pixels, and viewWidth its
     * width, used to centre the arrow. offset is the left x offset for others' messages. msgType
     * must be non-null because equals is called on it. The popup is shown before the constructor
     * returns.
     */
    public WithdrawOrDeletedMessagePopupWindow(BaseActivity context, View anchor, final int viewWidth, int viewHeight, int offset, int viewY, final String msgType, final boolean isSelf, boolean revocation, int status) {
        super(context);
        this.context = context;
        View contentView = null;
        // Example: bubble top at 500 px with height 120 px gives msgY = 620.
        int msgY = viewHeight + viewY;//气泡下沿的位置
        int listHeight = ScreenUtils.dip2px(context, 98);//弹窗包括其他的view整个高
        // Lowest pixel the menu would reach if placed below the bubble; at density 3, listHeight
        // is about 294 px, so msgY 620 gives maxY ≈ 914.
        int maxY = msgY + listHeight;
        int bottomHeight = (int) context.getResources().getDimension(R.dimen.chat_60dp);//底部消息栏的高
        //新的屏幕高度
        newScreenHeight = ScreenUtils.getScreenHeight(context) - bottomHeight;

        // Layout choice: type "1" uses pup_message_withdraw (280dp) or pup_message_accept_withdraw
        // (210dp); other types use pup_message_image_withdraws (210dp) or
        // pup_message_image_withdraw (140dp). The larger layout is chosen when isSelf is true, or,
        // when revocation is false, also when status is 1 or 2.
        if (revocation) {
            if (msgType.equals("1")) {
                if (isSelf) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_withdraw, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    // For self messages the popup is right-aligned, so the arrow sits 280dp minus
                    // half the bubble width, shifted 14.5dp left. Example at density 3 with
                    // viewWidth 300: 840 − 150 − ~44 ≈ 646 px. Both arrows get the same margin so
                    // either can be shown.
                    layoutParams.leftMargin = (isSelf ? ScreenUtils.dip2px(context, 280) - viewWidth / 2 : viewWidth / 2) - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = (isSelf ? ScreenUtils.dip2px(context, 280) - viewWidth / 2 : viewWidth / 2) - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                } else {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_accept_withdraw, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    // Inside the not-self branch isSelf is false, so the margin is always
                    // viewWidth / 2 − 14.5dp, measured from the popup's left edge.
                    layoutParams.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                }
            } else {
                if (isSelf) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_image_withdraws, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    // Inside the self branch isSelf is true, so the margin always uses the 210dp
                    // popup width minus half the bubble width.
                    layoutParams.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                } else {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_image_withdraw, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    layoutParams.leftMargin = isSelf ? ScreenUtils.dip2px(context, 140) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = isSelf ? ScreenUtils.dip2px(context, 140) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Without revocation, status 1 or 2 also selects the larger menu for others' messages.
            if (msgType.equals("1")) {
                if (isSelf || status == 1 || status == 2) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_withdraw, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    // Here isSelf can be false when status is 1 or 2; the arrow then uses
                    // viewWidth / 2 − 14.5dp inside the 280dp popup.
                    layoutParams.leftMargin = (isSelf ? ScreenUtils.dip2px(context, 280) - viewWidth / 2 : viewWidth / 2) - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = (isSelf ? ScreenUtils.dip2px(context, 280) - viewWidth / 2 : viewWidth / 2) - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                } else {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_accept_withdraw, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    layoutParams.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                }
            } else {
                if (isSelf || status == 1 || status == 2) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_image_withdraws, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    // When isSelf is false with status 1 or 2, the arrow margin is viewWidth / 2 −
                    // 14.5dp within the 210dp popup.
                    layoutParams.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = isSelf ? ScreenUtils.dip2px(context, 210) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                } else {
                    contentView = LayoutInflater.from(context).inflate(R.layout.pup_message_image_withdraw, null);
                    ImageView iv_up = (ImageView) contentView.findViewById(R.id.iv_up);
                    ImageView iv_down = (ImageView) contentView.findViewById(R.id.iv_down);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_up.getLayoutParams();
                    layoutParams.leftMargin = isSelf ? ScreenUtils.dip2px(context, 140) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_up.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) iv_down.getLayoutParams();
                    layoutParamss.leftMargin = isSelf ? ScreenUtils.dip2px(context, 140) - viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f) : viewWidth / 2 - ScreenUtils.dip2px(context, 14.5f);
                    iv_down.setLayoutParams(layoutParamss);
                    //气泡下方空间足够时显示上箭头
                    if (maxY < newScreenHeight) {
                        iv_up.setVisibility(View.VISIBLE);
                        iv_down.setVisibility(View.GONE);
                    } else {
                        iv_down.setVisibility(View.VISIBLE);
                        iv_up.setVisibility(View.GONE);
                    }
                }
            }
        }
        // contentView is non-null here because every branch above inflates a layout.
        setContentView(contentView);
        // Widths follow the same conditions as the layout choice above, so the popup width equals
        // the width assumed in each arrow-margin formula (280, 210 or 140dp).
        if (msgType.equals("1")) {
            if (revocation) {
                if (isSelf) {
                    setWidth(ScreenUtils.dip2px(context, 280));
                } else {
                    setWidth(ScreenUtils.dip2px(context, 210));
                }
            } else {
                if (isSelf || status == 1 || status == 2) {
                    setWidth(ScreenUtils.dip2px(context, 280));
                } else {
                    setWidth(ScreenUtils.dip2px(context, 210));
                }
            }
        } else {
            if (revocation) {
                if (isSelf) {
                    setWidth(ScreenUtils.dip2px(context, 210));
                } else {
                    setWidth(ScreenUtils.dip2px(context, 140));
                }
            } else {
                if (isSelf || status == 1 || status == 2) {
                    setWidth(ScreenUtils.dip2px(context, 210));
                } else {
                    setWidth(ScreenUtils.dip2px(context, 140));
                }
            }
        }
        // Height wraps the layout; the focusable setting lets the popup take input, and the
        // transparent drawable leaves only the layout's own visuals.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Self messages anchor to the top-right with a fixed chat_64dp inset from the right edge;
        // others anchor top-left using the caller's offset, so x is measured from opposite screen
        // edges.
        int gravity = isSelf ? Gravity.TOP | Gravity.RIGHT : Gravity.TOP | Gravity.LEFT;
        int xOffset = isSelf ? (int) context.getResources().getDimension(R.dimen.chat_64dp) : offset;
        // Below: the top of the menu is placed at the bubble's bottom edge. Above: it is placed
        // 89dp above the bubble's top, e.g. viewY 1600 at density 3 gives 1600 − 267 = 1333.
        if (maxY < newScreenHeight) {
            showAtLocation(anchor, gravity, xOffset, msgY);
        } else {
            //气泡下方没有足够的空间，显示在气泡上方
            showAtLocation(anchor, gravity, xOffset, viewY - ScreenUtils.dip2px(context, 89));
        }

        //转发
        contentView.findViewById(R.id.tv_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onForwardClick(msgType);
                }
                dismiss();
            }
        });
        //删除
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick();
                }
                dismiss();
            }
        });
        // 复制事件
        if (msgType.equals("1")) {
            contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCopyClick();
                    }
                    dismiss();
                }
            });
        }

        //撤回
        if (isSelf || (!revocation && (status == 1 || status == 2))) {
            contentView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onWithdrawClick();
                    }
                    dismiss();
                }
            });
        }
    }


    /***
     * 根据传入的0~1的透明度值设置背景透明度级别
     */
    public void setBackGroundLevel(float level) {
        // Changes alpha for the whole host activity window, not just the popup; 0 is fully
        // transparent and 1 opaque. Nothing in this class restores it, so callers must set it back
        // after dismiss.
        mWindow = context.getWindow();
        //获得当前窗口的属性
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = level;
        mWindow.setAttributes(lp);
    }

    /**
     * May be called after construction; the popup is already showing, and the handlers read the
     * field only when a button is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
