/*
 * Shows the details of one red packet. It reads the packet id, list position, status and message
 * id from the launching intent, and fetches the packet's receive info from the web API on an io
 * thread. On success it parses the result into RedDetailsVo and fills in the sender header, the
 * money summary and the list of receivers. When the screen finishes, it passes the intent values
 * back unchanged as the result, so the caller can locate the item it opened. Both startthis
 * overloads launch with request code 20002.
 */
package com.evrinix.qushuidao.ac.red;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.RedPeopleAdapter;
import com.evrinix.qushuidao.vo.RedDetailsVo;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPacketDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_red_people_head)
    ImageView iv_red_people_head;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_send_red_content)
    TextView tv_send_red_content;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.rv_red_people)
    RecyclerView rv_red_people;
    private RedPeopleAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until a successful response parses; onDestroy clears it again.
     */
    private RedDetailsVo redDetailsVo;
    private String red_id;
    /**
     * Defaults to 0 when the screen is started through the msg_id overload.
     */
    private int position;
    /**
     * Status and msg_id are never used for display; they are only echoed back in finish.
     */
    private String status;
    private String msg_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_red_packet_details);
        // A missing red_id extra gives null, which is passed straight to the request.
        red_id = getIntent().getStringExtra("red_id");
        position = getIntent().getIntExtra("position", 0);
        status = getIntent().getStringExtra("status");
        msg_id = getIntent().getStringExtra("msg_id");
        getRedDetails(red_id);
    }

    /**
     * 红包详情
     */
    private void getRedDetails(String redId) {
        JlHttpUtils
                .getInterface(WebApiPublicService.class)
                .getReceiveInfo(redId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // A response that arrives when isActive returns false is dropped, so views
                        // are not touched after the screen has gone.
                        if (!RedPacketDetailsActivity.this.isActive()) return;
                        if (respBase.isSuccess()) {
                            // If parsing yields null, nothing is shown and no message is raised.
                            redDetailsVo = Json.str2Obj(respBase.getResult(), RedDetailsVo.class);
                            if (redDetailsVo != null) {
                                initView();
                            }
                        } else {
                            // On failure, the server's message is shown and the views keep their
                            // layout defaults.
                            RedPacketDetailsActivity.this.showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * The adapter and layout manager are created only here, after data arrives; until then
     * mAdapter is null and the list has no adapter.
     */
    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_red_people.setLayoutManager(layoutManager);
        mAdapter = new RedPeopleAdapter(getActivity());
        rv_red_people.setAdapter(mAdapter);
        //头像
        Glide.with(getActivity())
                .load(redDetailsVo.getRed_info().getUser_info().getHead())
                .apply(RequestOptions.circleCropTransform())
                .into(iv_red_people_head);
        //信息
        tv_send_name.setText(redDetailsVo.getRed_info().getUser_info().getNickname() + "发出的红包");
        tv_send_red_content.setText(redDetailsVo.getRed_info().getDesc());
        //钱
        switch (redDetailsVo.getRed_info().getType()) {
            case "1":
            case "2":
                switch (redDetailsVo.getRed_info().getStatus()) {
                    case "1":
                        //领取中
                        tv_total_money.setText(redDetailsVo.getRed_info().getNumber() + "个红包共红包金额" + redDetailsVo.getRed_info().getMoney() + "元,等待对方领取");
                        break;
                    case "2":
                        //已领取完
                        tv_total_money.setText(redDetailsVo.getRed_info().getNumber() + "个红包共" + redDetailsVo.getRed_info().getMoney() + "元");
                        break;
                    case "3":
                        //已过期
                        tv_total_money.setText("红包金额" + redDetailsVo.getRed_info().getMoney() + "元,已过期。退款" + redDetailsVo.getRed_info().getRefund_money() + "元");
                        break;
                }
                break;
            case "3":
                switch (redDetailsVo.getRed_info().getStatus()) {
                    case "1":
                        //领取中
                        tv_total_money.setText("红包金额" + redDetailsVo.getRed_info().getMoney() + "元,等待对方领取");
                        break;
                    case "2":
                        //已领取完
                        tv_total_money.setText(redDetailsVo.getRed_info().getNumber() + "个红包共" + redDetailsVo.getRed_info().getMoney() + "元");
                        break;
                    case "3":
                        //已过期
                        tv_total_money.setText("红包金额" + redDetailsVo.getRed_info().getMoney() + "元,已过期。退款" + redDetailsVo.getRed_info().getRefund_money() + "元");
                        break;
                }
                break;
        }

        // The adapter's items are replaced, not appended; a null receive list leaves the list
        // empty.
        if (redDetailsVo.getReceive_list() != null) {
            mAdapter.getmItems().clear();
            mAdapter.getmItems().addAll(redDetailsVo.getReceive_list());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        // Every call to finish, including the default back handling, returns RESULT_OK with the
        // original position, msg_id and status, so the caller can update the matching entry.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("msg_id", msg_id);
        intent.putExtra("status", status);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks are needed because initView never runs if the request fails or the screen
        // closes first.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_red_people != null) {
            // Detaching the adapter lets the list release its views before the references are
            // dropped.
            rv_red_people.setAdapter(null);
            layoutManager = null;
        }
        redDetailsVo = null;
    }

    /**
     * Launch keyed by message id; the result then carries position 0.
     */
    public static void startthis(BaseActivity context, String red_id, String msg_id,String status) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        intent.putExtra("red_id", red_id);
        intent.putExtra("msg_id", msg_id);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, 20002);
    }
    /**
     * Launch keyed by list position; the result then carries a null msg_id.
     */
    public static void startthis(BaseActivity context, String red_id, int position,String status) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        intent.putExtra("red_id", red_id);
        intent.putExtra("position", position);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, 20002);
    }

    @Override
    protected boolean showTitleBar() {
        // Colours the inherited title bar container before the base class decides whether the
        // title bar is shown.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.chat_FF5D44));
        return super.showTitleBar();
    }
}
