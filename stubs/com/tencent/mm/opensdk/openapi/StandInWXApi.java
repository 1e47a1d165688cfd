// Part of the WeChat OpenSDK stand-in: plays the WeChat app. Sign-in always succeeds with a fresh
// auth code "<openid>.<nonce>" whose openid is stable per device ("wx-device-<uuid>", kept in the
// SharedPreferences "standin_sdk"), which the server stand-in accepts. Payment is always answered as
// cancelled by the user.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import standin.DeviceIdentity;

final class StandInWXApi implements IWXAPI {

    private static final String COMMAND_TYPE = "_wxapi_command_type";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    StandInWXApi(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        // Always true in this stub, while the OpenSDK's registerApp fails when WeChat is not
        // installed.
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true here, while the OpenSDK looks for the WeChat app on the device.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        final BaseResp resp;
        final String entry;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = DeviceIdentity.authCode(context, "wx-device-");
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.prepayId = ((PayReq) req).prepayId;
            pay.extData = ((PayReq) req).extData;
            resp = pay;
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        main.post(new Runnable() {
            @Override
            public void run() {
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only sign-in and payment responses are recognised here, and handler.onReq is never
        // called, while the OpenSDK handles more command types and passes requests from WeChat to
        // onReq.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(COMMAND_TYPE) || handler == null) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(COMMAND_TYPE)) {
            case SendAuth.TYPE:
                resp = new SendAuth.Resp();
                break;
            case PayReq.TYPE:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
