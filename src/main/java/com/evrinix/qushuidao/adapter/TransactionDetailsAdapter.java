/*
 * Binds a list of TransactionDetailsVo records to RecyclerView rows built from
 * rc_item_transaction_details. Each row shows a trade-type icon through TradeView, a signed and
 * coloured amount chosen by operation_type, the description and a formatted creation time. The
 * divider line is hidden on the last row only.
 */
package com.evrinix.qushuidao.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.TradeView;
import com.evrinix.qushuidao.vo.TransactionDetailsVo;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class TransactionDetailsAdapter extends JlBaseRcAdpater<TransactionDetailsVo> {
    private BaseActivity mBaseActivity;

    public TransactionDetailsAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_transaction_details, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        // Holders are marked non-recyclable, and getItemViewType gives every position its own
        // type, so a holder is not rebound to another position.
        hodler.setIsRecyclable(false);
        View view_transaction_details_line = hodler.get(R.id.view_transaction_details_line);
        TransactionDetailsVo vo = getItem(position);
        TradeView tradeView = hodler.get(R.id.tradeView);
        TextView tv_money = hodler.get(R.id.tv_money);
        TextView tv_time = hodler.get(R.id.tv_time);
        TextView tv_title = hodler.get(R.id.tv_title);

        // The source value is handed to TradeView, which picks the icon shown for this record.
        tradeView.setTradeType(vo.getSource());
        // operation_type 1 gives "+" and the chat_FF5D44 colour, and any other value gives "-" and
        // chat_333333; for example, type 1 with amount 5 shows "+5".
        tv_money.setText((vo.getOperation_type() == 1 ? "+" : "-") + vo.getAmount());
        tv_money.setTextColor(ContextCompat.getColor(tv_money.getContext(), vo.getOperation_type() == 1 ? R.color.chat_FF5D44 : R.color.chat_333333));
        tv_title.setText(vo.getDesc());
        tv_time.setText(TimeUtils.stringToDate(Long.valueOf(vo.getCreated_at()), "MM月dd日 HH:mm"));

        // With 3 items, position 2 hides the divider and positions 0 and 1 show it; the else
        // branch sets visibility explicitly either way.
        if (position == getItemCount() - 1) {
            view_transaction_details_line.setVisibility(View.GONE);
        } else {
            view_transaction_details_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(String lablesVo, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
