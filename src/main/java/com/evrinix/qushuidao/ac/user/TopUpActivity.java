/*
 * Lets the user pick or type an amount to top up, then hands it to WXPayEntryActivity. onCreate
 * builds a grid of preset amounts and requests the recharge config. When the config arrives, the
 * presets fill the grid, the first one fills the amount field and the pay-type string is kept in
 * payWay. Tapping a preset marks it and copies its value into the field. The pay button, wired by
 * the view binding, checks the amount and starts payment with the field text and payWay.
 */
package com.evrinix.qushuidao.ac.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.TopUpAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.GridSpaceItemDecoration;
import com.evrinix.qushuidao.utils.MoneyUtils;
import com.evrinix.qushuidao.view.MoneyEditText;
import com.evrinix.qushuidao.vo.RechargeListVO;
import com.evrinix.qushuidao.wxapi.WXPayEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:充值
 */
public class TopUpActivity extends BaseActivity {

    @BindView(R.id.btn_pay)
    TextView btn_pay;

    @BindView(R.id.et_money)
    MoneyEditText et_money;
    /**
     * Last parsed recharge config; only a successful response in initData sets it.
     */
    private RechargeListVO result;

    @BindView(R.id.topUpRV)
    RecyclerView topUpRV;
    private TopUpAdapter adapter;
    /**
     * Pay-type string from the config; it is null until a non-empty config has arrived.
     */
    private String payWay;


    public static void startthis(Context context) {
        Intent intent = new Intent(context, TopUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_top_up);
        adapter = new TopUpAdapter(this);
        // An out-of-range position is logged and ignored instead of
        // crashing the screen.
        adapter.setOnItemClickListener(position -> {
            try {
                adapter.setSelect(position);
                et_money.setText(adapter.getItem(position).getValue());
                // Puts the cursor after the copied amount.
                et_money.setSelection(et_money.getText().length());
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        });
        // An item spacing of 10 dp, converted to pixels for this screen's density.
        int span = ConvertUtils.dp2px(10);
        topUpRV.addItemDecoration(new GridSpaceItemDecoration(span, 3));
        topUpRV.setAdapter(adapter);
        int[] colors={Color.parseColor(ThemeColor.chat_538ef4),Color.parseColor(ThemeColor.chat_3d76f6)};
        // The cast needs btn_pay's background to be a GradientDrawable, and its colors are
        // replaced with the two theme colors in this order.
        GradientDrawable background = (GradientDrawable) btn_pay.getBackground();
        ChangeColorUtils.setColors(background,colors);
        initData();
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text before the base class decides, through its return value, whether the
        // title bar shows.
        xqtitle_center_textview.setText(R.string.title_top_up);
        return super.showTitleBar();
    }

    private void initData() {
        // The request runs on an io thread and the callback on the main thread, where the adapter
        // and the amount field may be touched.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getRechargeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(TopUpActivity.this) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            result = Json.str2Obj(respBase.getResult(), RechargeListVO.class);
                            if (result==null){
                                return;
                            }
                            // An empty preset list leaves the grid, the amount and payWay as they
                            // were.
                            if (result.getRecharge_money().isEmpty()){
                                return;
                            }
                            // The list is replaced rather than appended to, so a repeated load
                            // doesn't duplicate presets.
                            adapter.getmItems().clear();
                            adapter.getmItems().addAll(result.getRecharge_money());
                            adapter.notifyDataSetChanged();
                            // Index 0 exists here because the list was checked to be non-empty.
                            et_money.setText(adapter.getItem(0).getValue());
                            et_money.setSelection(et_money.getText().length());
                            payWay = result.getRecharge_pay_type_list();
                        }else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    public void onClick(View view) {
        // preventFastClick returns false for a click that comes too soon after the last one, and
        // such clicks are dropped.
        if (!FastClickUtils.preventFastClick())
            return;
        if (view.getId() == R.id.btn_pay) {
            String charge = et_money.getText().toString();
            // A blank or zero amount is refused with a prompt to pick or enter an amount.
            if (TextUtils.isEmpty(charge)|| MoneyUtils.isZero(charge)){
                showMsg("请选择或输入充值金额");
                return;
            }
            WXPayEntryActivity.startthis(this, et_money.getText().toString(),payWay);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs when both the request code and the result code match WXPayEntryActivity's;
        // otherwise nothing happens.
        if (requestCode==WXPayEntryActivity.REQUEST_CODE&& resultCode==WXPayEntryActivity.RESULT_CODE){
            logd("pay success");
        }
    }
}
