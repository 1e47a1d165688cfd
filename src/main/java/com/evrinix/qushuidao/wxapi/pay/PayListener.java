package com.evrinix.qushuidao.wxapi.pay;

import android.view.View;

import com.evrinix.qushuidao.vo.PayListVo;

import java.util.List;

/**
 * Callbacks from the pay dialogs. Every caller null-checks the listener, so an unset listener just
 * drops the event.
 */
public interface PayListener {
    /**
     * 支付方式列表
     *
     * @param listData
     * @param position
     */
    void onPayList(List<PayListVo> listData, int position);

    /**
     * 返回
     *
     * @param view
     */
    void onBack(View view);

    /**
     * 选择支付方式
     *
     * @param data
     * @param position
     */
    void onSelectPayWay(PayListVo data, int position);

    /**
     * 支付
     */
    void toPay(String payType);

    /**
     * Fired by the back control of PayNowFragment.
     */
    void onDismiss();
}
