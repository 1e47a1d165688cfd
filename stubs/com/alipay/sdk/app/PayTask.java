// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK): pay an order with Alipay. The stand-in
// Alipay never takes money: every payment is answered as cancelled by the user (resultStatus
// "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays (the real SDK blocks, so callers run it off the main thread).
     *
     * @param orderInfo the signed order string from the app's server (not checked here)
     * @return the map with resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
