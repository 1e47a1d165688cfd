// Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (WeChat OpenSDK): pay an order with WeChat.
// The stand-in WeChat never takes money: every payment is answered as cancelled by the user
// (errCode -2, see StandInWXApi).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    /** Command type of payment. */
    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    /** Caller's data, returned unchanged in the response. */
    public String extData;

    @Override
    public int getType() {
        return TYPE;
    }
}
