package com.evrinix.qushuidao.wxapi.pay;

import java.util.Map;

/**
 * Result of an Alipay payment (PayTask.payV2): "resultStatus" ("9000" when paid) and "result" from the
 * returned map.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
