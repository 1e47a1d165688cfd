/*
 * Renders system notices in three layouts chosen from each notice's msg_code. getItemViewType asks
 * SystemNoticeUtils.getNoticeType for the type, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then sends the notice to the binder for that type, which parses
 * msg_body as JSON and fills the row according to msg_code. Detail lines are built as HTML through
 * getString and rendered with Html.fromHtml, and most amounts are formatted to two decimals.
 * Navigation is left to subclasses through the abstract to* callbacks, which the binders attach to
 * row and button clicks.
 */
package com.evrinix.qushuidao.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.jltools.adapter.JlBaseRcAdpater;
import com.wz.jltools.adapter.JlRcViewHodler;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.SystemNoticeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import me.nereo.multi_image_selector.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 系统消息
 */
public abstract class SystemMessageAdapter extends JlBaseRcAdpater<SystemNotice> {

    private BaseActivity mBaseActivity;
    /**
     * Used for the withdrawal and transfer amounts. A money value of "12.5" shows as ￥12.50, and
     * "3" shows as ￥3.00.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Resolved once in the constructor from chat_333333 and written into the font tags that
     * getString builds.
     */
    private int color;

    public SystemMessageAdapter(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
        color = ContextCompat.getColor(baseActivity, R.color.chat_333333);
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // TYPE_NORMAL and TYPE_TXT have their own layouts. Every other type, including TYPE_OTHER,
        // uses rc_item_system.
        if (viewType == SystemNoticeUtils.TYPE_NORMAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_system_add_friend, parent, false);
        } else if (viewType == SystemNoticeUtils.TYPE_TXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_system_txt, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_system, parent, false);
        }
        return new JlRcViewHodler(view);
    }

    /**
     * 标准
     */
    private void onBindSyStemNormal(JlRcViewHodler holder, SystemNotice systemNotice) throws JSONException {
        ConstraintLayout layout = (ConstraintLayout) holder.get(R.id.layout);
        TextView tv_title = (TextView) holder.get(R.id.tv_title);
        TextView tv_time = (TextView) holder.get(R.id.tv_time);
        View lineView = holder.get(R.id.lineView);
        ImageView iv_icon = (ImageView) holder.get(R.id.iv_icon);
        TextView tv_name = (TextView) holder.get(R.id.tv_name);
        TextView tv_sub = (TextView) holder.get(R.id.tv_sub);
        TextView look_detail = (TextView) holder.get(R.id.look_detail);

        // msg_body must be a JSON object, otherwise this constructor throws JSONException.
        // onBindViewHolder catches it, and the row keeps whatever its views held before.
        JSONObject msgObject = new JSONObject(systemNotice.getMsg_body());

        int msg_code = systemNotice.getMsg_code();
        // Set first as a fallback. A friend request that carries created_at overwrites it below.
        tv_time.setText(systemNotice.getCreated_atStr());

        // A tap anywhere on a friend request row goes to toAddUser.
        if (CustomIntentAction.FRIEND_APPLY == msg_code) {
            tv_title.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            // friendInfo is itself a JSON string inside msg_body, so it is read with getString and
            // parsed a second time. Each field is applied only if it is present.
            if (msgObject.has("friendInfo")) {
                JSONObject mFriendObject = new JSONObject(msgObject.getString("friendInfo"));
                if (mFriendObject.has("head"))
                    Glide.with(iv_icon.getContext()).load(mFriendObject.getString("head"))
                            .apply(options)
                            .into(iv_icon);

                if (mFriendObject.has("nickname"))
                    tv_name.setText(mFriendObject.getString("nickname"));
            }
            if (msgObject.has("created_at")) {
                // created_at is read as a long and formatted with the given pattern through
                // TimeUtils.stringToDate.
                tv_time.setText(me.nereo.multi_image_selector.utils.TimeUtils.stringToDate(Long.valueOf(msgObject.getLong("created_at")), "yyyy-MM-dd HH:mm:ss"));
            }
            // Friend requests hide the divider and the detail button, which join requests show.
            lineView.setVisibility(View.GONE);
            look_detail.setVisibility(View.GONE);
            layout.setOnClickListener(v -> toAddUser(systemNotice));
        } else if (CustomIntentAction.GROUP_WAIT_USER_CONFIRM == msg_code) {
            tv_title.setText("申请加入群");
            // A group join request. The row tap is wired only when group_info is present,
            // while look_detail is always wired.
            if (msgObject.has("group_info")) {
                JSONObject groupInfoObject = new JSONObject(msgObject.getString("group_info"));
                if (groupInfoObject.has("name"))
                    tv_sub.setText(String.format("申请加入群“%s”", groupInfoObject.getString("name")));

                if (groupInfoObject.has("avatar"))
                    Glide.with(iv_icon.getContext()).load(groupInfoObject.getString("avatar"))
                            .apply(options)
                            .into(iv_icon);

                layout.setOnClickListener(v -> toDealAddGroup(systemNotice));
            }
            // adminInfo is also a nested JSON string. Its nickname is combined with a fixed
            // invitation suffix into tv_name.
            if (msgObject.has("adminInfo")) {
                JSONObject adminInfoObject = new JSONObject(msgObject.getString("adminInfo"));
                if (adminInfoObject.has("nickname"))
                    tv_name.setText(adminInfoObject.getString("nickname") + "想邀请您加入群聊");
            }
            lineView.setVisibility(View.VISIBLE);
            look_detail.setVisibility(View.VISIBLE);
            look_detail.setOnClickListener(v -> toDealAddGroup(systemNotice));
        } else {
            tv_title.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            // For any other code, the raw msg_body text is shown as the name.
            tv_name.setText(systemNotice.getMsg_body());
        }
    }

    /**
     * txt
     */
    private void onBindSyStemTxt(JlRcViewHodler holder, SystemNotice systemNotice) throws JSONException {
        TextView tv_name = (TextView) holder.get(R.id.tv_name);
        TextView tv_time = (TextView) holder.get(R.id.tv_time);
        TextView tv_content = (TextView) holder.get(R.id.tv_content);

        // This is parsed up front for every code, so even the fallback branch needs msg_body to be
        // valid JSON.
        JSONObject msgObject = new JSONObject(systemNotice.getMsg_body());
        int msg_code = systemNotice.getMsg_code();

        if (CustomIntentAction.GROUP_USER_UPDATE == msg_code) {
            tv_name.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            // group_info is read without a has check. If it is absent, getString throws
            // JSONException and tv_content and tv_time are left unset for this bind.
            JSONObject group_infoObject = new JSONObject(msgObject.getString("group_info"));
            if (group_infoObject.has("name"))
                tv_content.setText(group_infoObject.getString("name"));
            tv_time.setText(systemNotice.getCreated_atStr());
        } else if (CustomIntentAction.SYSTEM_NOTICE == msg_code) {
            // System announcements take their title, content and time from the body rather than
            // from the notice's own fields.
            if (msgObject.has("title"))
                tv_name.setText(msgObject.getString("title"));

            if (msgObject.has("content"))
                tv_content.setText(msgObject.getString("content"));

            if (msgObject.has("time"))
                tv_time.setText(msgObject.getString("time"));
        } else if (-1 == msg_code) {
            // For code -1, the time comes from the install value cached by ACacheHelper. When that
            // value is null or empty, the current time is formatted instead.
            String install = ACacheHelper.getInstall(mBaseActivity);
            if (!TextUtils.isEmpty(install))
                tv_time.setText(install);
            else
                tv_time.setText(TimeUtils.stringToDate2(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (msgObject.has("content"))
                tv_content.setText(msgObject.getString("content"));

            tv_name.setText("系统通知");
        } else if (CustomIntentAction.USER_NOTICE == msg_code) {//账号已被封禁
            tv_name.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            tv_content.setText("该账号已被封禁");
            tv_time.setText(systemNotice.getCreated_atStr());
        } else {
            tv_name.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            // Fallback that shows the raw msg_body as the content.
            tv_content.setText(systemNotice.getMsg_body());
        }
    }

    /**
     * Shared by every avatar load in onBindSyStemNormal. As a field initializer it runs during
     * construction, so it is ready before any bind.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.mine_img_def)
            .error(R.mipmap.mine_img_def);

    /**
     * other
     */
    private void onBindSyStemOther(JlRcViewHodler holder, SystemNotice systemNotice) throws JSONException {
        TextView tv_type = (TextView) holder.get(R.id.tv_name);
        TextView tv_money = (TextView) holder.get(R.id.tv_money);
        TextView tv_sub = (TextView) holder.get(R.id.tv_sub);
        TextView tv_des = (TextView) holder.get(R.id.tv_des);
        TextView look_detail = (TextView) holder.get(R.id.look_detail);

        // Collects the label and value lines. Each getString call receives the current length, so
        // only the first line is written without a leading break.
        StringBuffer sB = new StringBuffer();

        JSONObject msgObject = new JSONObject(systemNotice.getMsg_body());

        int msg_code = systemNotice.getMsg_code();

        // The title comes from SystemNoticeUtils for every code, and the tv_name view serves as
        // the type label here.
        tv_type.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));

        if (CustomIntentAction.RED_REFUND_NOTICE == msg_code) {
            tv_sub.setText("退款金额");
            // The refund amount is shown exactly as sent, without the two-decimal formatting used
            // by the withdrawal and transfer branches.
            if (msgObject.has("refund_money"))
                tv_money.setText(String.format("￥%s", msgObject.getString("refund_money")));

            // Each optional field adds one line, in this order. With only time and desc present,
            // the HTML is the time line followed by a desc line that starts with <br/>.
            if (msgObject.has("time"))
                sB.append(getString(sB.length(), "退款时间", msgObject.getString("time")));

            if (msgObject.has("desc"))
                sB.append(getString(sB.length(), "备注信息", msgObject.getString("desc")));

            if (msgObject.has("refund_type"))
                sB.append(getString(sB.length(), "退款方式", msgObject.getString("refund_type")));

            if (msgObject.has("content"))
                sB.append(getString(sB.length(), "内容", msgObject.getString("content")));

            tv_des.setText(Html.fromHtml(sB.toString()));
        } else if (CustomIntentAction.WITHDRAW_APPLY == systemNotice.getMsg_code()) {
            tv_sub.setText("提现金额");

            if (msgObject.has("time"))
                sB.append(getString(sB.length(), "提现时间", msgObject.getString("time")));

            if (msgObject.has("type"))
                sB.append(getString(sB.length(), "提现方式", msgObject.getString("type")));

            if (msgObject.has("money")) {
                // The money string must be a plain decimal number, otherwise the BigDecimal
                // constructor throws NumberFormatException rather than JSONException.
                BigDecimal money = new BigDecimal(msgObject.getString("money"));
                tv_money.setText(String.format("￥%s", decimalFormat.format(money)));
            }

            tv_des.setText(Html.fromHtml(sB.toString()));
        } else if (CustomIntentAction.WITHDRAW_REFUND == msg_code) {//提现驳回
            tv_sub.setText("提现金额");

            if (msgObject.has("created_time"))
                sB.append(getString(sB.length(), "提现时间", msgObject.getString("created_time")));

            if (msgObject.has("success_time"))
                sB.append(getString(sB.length(), "驳回时间", msgObject.getString("success_time")));

            if (msgObject.has("type"))
                sB.append(getString(sB.length(), "提现方式", msgObject.getString("type")));

            if (msgObject.has("reason")) {
                String reason = msgObject.getString("reason");
                // An empty reason is skipped, so no blank rejection line appears.
                if (!TextUtils.isEmpty(reason))
                    sB.append(getString(sB.length(), "驳回原因", reason));
            }

            if (msgObject.has("money")) {
                BigDecimal money = new BigDecimal(msgObject.getString("money"));
                tv_money.setText(String.format("￥%s", decimalFormat.format(money)));
            }

            tv_des.setText(Html.fromHtml(sB.toString()));
        } else if (CustomIntentAction.WITHDRAW_SUCCESS == systemNotice.getMsg_code()) {
            tv_sub.setText("提现金额");

            if (msgObject.has("money")) {
                BigDecimal money = new BigDecimal(msgObject.getString("money"));
                tv_money.setText(String.format("￥%s", decimalFormat.format(money)));
            }

            if (msgObject.has("created_time"))
                sB.append(getString(sB.length(), "提现时间", msgObject.getString("created_time")));

            if (msgObject.has("success_time"))
                sB.append(getString(sB.length(), "到账时间", msgObject.getString("success_time")));

            if (msgObject.has("type"))
                sB.append(getString(sB.length(), "提现方式", msgObject.getString("type")));

            tv_des.setText(Html.fromHtml(sB.toString()));
        } else if (CustomIntentAction.TRANSFER_ACCOUNTS == systemNotice.getMsg_code()) {
            tv_sub.setText("转账金额");

            if (msgObject.has("order_num"))
                sB.append(getString(sB.length(), "订单编号", msgObject.getString("order_num")));

            if (msgObject.has("created_at"))
                sB.append(getString(sB.length(), "发起时间", me.nereo.multi_image_selector.utils.TimeUtils.stringToDate(Long.valueOf(msgObject.getLong("created_at")), "yyyy-MM-dd HH:mm:ss")));

            if (msgObject.has("pay_type")) {
                // Only pay_type 4 adds a payment-method line, which has a fixed value. Any other
                // value adds nothing.
                if (msgObject.getInt("pay_type") == 4)
                    sB.append(getString(sB.length(), "支付方式", "余额"));
            }

            if (msgObject.has("money")) {
                BigDecimal money = new BigDecimal(msgObject.getString("money"));
                tv_money.setText(String.format("￥%s", decimalFormat.format(money)));
            }

            tv_des.setText(Html.fromHtml(sB.toString()));
        } else {
            tv_type.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            // For codes not listed above, the raw body is shown without HTML processing.
            tv_des.setText(systemNotice.getMsg_body());
        }

        // Every code, including the fallback, wires the detail button to toDealDetail.
        look_detail.setOnClickListener(v -> toDealDetail(systemNotice));
    }


    /**
     * Builds one HTML detail line. With length 0 it yields the key, a colon and the value wrapped
     * in a font tag using color; otherwise the same text gets a <br/> prefix. Lines appended one
     * after another in the buffer therefore render one per row after Html.fromHtml.
     */
    private String getString(int length, String key, String value) {
        if (length == 0)
            return String.format("%s: <font color=\"%s\">%s</font>", key, color, value);
        else
            return String.format("<br/>%s: <font color=\"%s\">%s</font>", key, color, value);
    }

    @Override
    public void onBindViewHolder(JlRcViewHodler hodler, int position) {
        SystemNotice systemNotice = getItem(position);
        // Types other than TYPE_NORMAL, TYPE_TXT and TYPE_OTHER get no binding at all.
        int noticeType = getItemViewType(position);

        // Each binder runs inside its own try block, so a malformed body stops filling only this
        // row. The exception is printed and the rest of the list still binds.
        if (noticeType == SystemNoticeUtils.TYPE_OTHER) {
            try {
                onBindSyStemOther(hodler, systemNotice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (noticeType == SystemNoticeUtils.TYPE_NORMAL) {
            try {
                onBindSyStemNormal(hodler, systemNotice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (noticeType == SystemNoticeUtils.TYPE_TXT) {
            try {
                onBindSyStemTxt(hodler, systemNotice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is derived from msg_code alone, so notices with the same code always share
        // a layout.
        SystemNotice systemNotice = getItem(position);
        return SystemNoticeUtils.getNoticeType(systemNotice.getMsg_code());
    }

    /**
     * 明细
     */
    public abstract void toRecord(SystemNotice systemNotice);

    /**
     * 添加好友
     */
    public abstract void toAddUser(SystemNotice systemNotice);

    /**
     * 处理加群
     */
    public abstract void toDealAddGroup(SystemNotice systemNotice);

    /**
     * 处理详情
     */
    public abstract void toDealDetail(SystemNotice systemNotice);
}
