package com.evrinix.qushuidao.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.databinding.ThemeTradeViewBinding;

/**
 * description:交易类型图标
 * <p>
 * The icon of a bill row: a round badge in the theme gradient with the icon of the kind of
 * transaction on it. The kinds are those of the bill filter: 1 红包, 2 充值, 3 提现,
 * 4 二维码收付款.
 */
public class TradeView extends RelativeLayout {

    private static final int TYPE_RED = 1;
    private static final int TYPE_TOP_UP = 2;
    private static final int TYPE_WITHDRAW = 3;
    private static final int TYPE_QR_CODE = 4;

    private ThemeTradeViewBinding binding;

    public TradeView(Context context) {
        this(context, null);
    }

    public TradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout directly under this view.
        binding = ThemeTradeViewBinding.inflate(LayoutInflater.from(context), this);
        GradientDrawable badge = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)});
        badge.setShape(GradientDrawable.OVAL);
        binding.ivTrade.setBackground(badge);
    }

    /**
     * Shows the icon of a transaction source; an unknown source shows the wallet icon.
     */
    public void setTradeType(int source) {
        switch (source) {
            case TYPE_RED:
                binding.ivTrade.setImageResource(R.mipmap.trade_icon_red);
                break;
            case TYPE_TOP_UP:
                binding.ivTrade.setImageResource(R.mipmap.trade_icon_top_up);
                break;
            case TYPE_WITHDRAW:
                binding.ivTrade.setImageResource(R.mipmap.trade_icon_withdraw);
                break;
            case TYPE_QR_CODE:
                binding.ivTrade.setImageResource(R.mipmap.trade_icon_code);
                break;
            default:
                binding.ivTrade.setImageResource(R.mipmap.pay_icon_wallet);
                break;
        }
    }
}
