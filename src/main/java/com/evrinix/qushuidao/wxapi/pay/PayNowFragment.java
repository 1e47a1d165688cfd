/*
 * Shows the chosen payment method and the amount, and turns taps into PayListener calls.
 * newInstance stores a string of allowed pay types and the amount. onAttach turns that string into
 * PayListVo entries, and initView preselects the first one. The host can later replace the shown
 * method with setPayWay and record its index with setPosition, and onClick passes that index back
 * when the list is opened. Taps on the pay row, the pay button and the back control reach onClick
 * through the binding class.
 */
package com.evrinix.qushuidao.wxapi.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz.common.BaseFragment;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyTextView;
import com.evrinix.qushuidao.vo.PayListVo;
import com.evrinix.qushuidao.vo.type.Type_Pay;

import java.util.ArrayList;
import java.util.List;

public class PayNowFragment extends BaseFragment {

    ImageView wayIcon;
    TextView wayName;
    MoneyTextView amount;
    private List<PayListVo> data = new ArrayList<>();
    private String payList;
    private String money;
    private PayListener payListener;
    private PayListVo payListVo;
    private int position;

    public static PayNowFragment newInstance(String payWay, String money) {
        PayNowFragment fragment = new PayNowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAY_WAY", payWay);
        bundle.putString("PAY_AMOUNT", money);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.dialog_pay_now;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        initView();
    }

    /**
     * This runs before the view exists, so data and money are ready when initView fills the views.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        payList = getArguments().getString("PAY_WAY");
        if (!TextUtils.isEmpty(payList)) {
            data.clear();
            // A type is added when its value appears anywhere in the string, so entries always
            // come in the order ZFB, WX, CARD. A string holding the WX and ZFB values in either
            // order gives ZFB then WX. An empty or missing string adds nothing.
            if (payList.contains(Type_Pay.ZFB.value()))
                data.add(new PayListVo(getString(R.string.pay_way_ali), R.mipmap.pay_icon_zhifubao, Type_Pay.ZFB.value()));
            if (payList.contains(Type_Pay.WX.value()))
                data.add(new PayListVo(getString(R.string.pay_way_wx), R.mipmap.pay_icon_weixin, Type_Pay.WX.value()));
            if (payList.contains(Type_Pay.CARD.value()))
                data.add(new PayListVo(getString(R.string.pay_way_card), R.mipmap.pay_icon_wallet, Type_Pay.CARD.value()));
        }

        money = getArguments().getString("PAY_AMOUNT");
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void initView() {
        // With no allowed types nothing is preselected, so payListVo stays null and btn_pay taps
        // do nothing.
        if (!data.isEmpty()) {
            payListVo = data.get(0);
            wayIcon.setImageResource(data.get(0).getIcon());
            wayName.setText(data.get(0).getWay());
        }
        if (!TextUtils.isEmpty(money)) {
            amount.setMoney(money);
        }
    }

    /**
     * A null argument clears the selection, so btn_pay taps do nothing, but the old icon and name
     * stay on screen.
     */
    public void setPayWay(PayListVo data) {
        this.payListVo = data;
        if (data != null) {
            wayIcon.setImageResource(data.getIcon());
            wayName.setText(data.getWay());
        }
        if (!TextUtils.isEmpty(money)) {
            amount.setMoney(money);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())//防止重复点击
            return;
        switch (view.getId()) {
            case R.id.ll_pay:
                if (payListener != null) {
                    payListener.onPayList(data, position);
                }
                break;
            case R.id.btn_pay:
                if (payListener != null && payListVo != null) {
                    payListener.toPay(payListVo.getType());
                }
                break;
            case R.id.back:
                if (payListener != null)
                    payListener.onDismiss();
                break;
        }
    }


}
