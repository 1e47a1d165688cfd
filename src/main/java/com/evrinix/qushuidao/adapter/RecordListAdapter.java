/*
 * Binds RecordVo entries into rows with a circle-cropped avatar, the nickname, the creation time
 * in month-day hour:minute form, and the amount prefixed with a plus sign.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.LineView;
import com.evrinix.qushuidao.vo.RecordVo;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class RecordListAdapter extends JlBaseRcAdpater<RecordVo> {

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_collect_record, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler holder, int position) {
        RecordVo item = getItem(position);
        LineView lineView = holder.get(R.id.lineView);
        ImageView icon = holder.get(R.id.icon);
        // The default avatar is shown while the head image loads and again if the load fails.
        Glide.with(icon.getContext()).load(item.getHead())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.mine_img_def)
                        .error(R.mipmap.mine_img_def)).into(icon);
        TextView tv_name = holder.get(R.id.tv_name);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView tv_money = holder.get(R.id.tv_money);
        tv_name.setText(item.getNickname());
        // The creation time is formatted through TimeUtils.stringToDate with a pattern that shows
        // month and day labels plus hour:minute.
        tv_time.setText(TimeUtils.stringToDate(item.getCreated_at(),"MM月dd日 HH:mm"));
        // The money value is shown unchanged after a plus sign; for example, 5.20 becomes +5.20.
        tv_money.setText("+"+item.getMoney());
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
