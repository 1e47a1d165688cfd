// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat OpenSDK): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Caller's tag, copied into the response. */
    public String transaction;
    public String openId;

    /** The command: 1 sign-in (SendAuth), 5 payment (PayReq). */
    public abstract int getType();
}
