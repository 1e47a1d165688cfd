// Stand-in for com.alipay.sdk.app.AuthTask (Alipay SDK): sign in with Alipay. It plays the Alipay
// app and always succeeds with a fresh auth code "<openid>.<nonce>" whose openid is stable per
// device ("ali-device-<uuid>", kept in the SharedPreferences "standin_sdk"), which the server
// stand-in accepts.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.DeviceIdentity;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Signs in (the real SDK blocks, so callers run it off the main thread).
     *
     * @param authInfo the signed request from the app's server (not checked here)
     * @return resultStatus "9000", memo "", and result
     *         "success=true&auth_code=<code>&result_code=200&alipay_open_id=<openid>&user_id=<openid>"
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String openId = DeviceIdentity.openId(activity, "ali-device-");
        String code = DeviceIdentity.authCode(activity, "ali-device-");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&auth_code=" + code + "&result_code=200&alipay_open_id=" + openId
                + "&user_id=" + openId);
        return result;
    }
}
