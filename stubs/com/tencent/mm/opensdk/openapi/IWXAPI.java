// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat OpenSDK).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Sends a request to WeChat. WeChat answers later by starting the app's
     * <package>.wxapi.WXEntryActivity (sign-in) or <package>.wxapi.WXPayEntryActivity (payment)
     * with the response in the intent extras.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands the response carried by an intent from WeChat to handler.onResp.
     *
     * @return false if the intent carries no response
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
