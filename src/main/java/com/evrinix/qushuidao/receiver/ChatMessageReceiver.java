/*
 * Receives broadcast intents that carry a WebSocketMessageVo and a WebSocketAcceptMessageVo as
 * serializable extras, records the current top activity, and routes each message by its code.
 * Account-error codes and the login-success count go out on RxBus, and all other codes go to the
 * AccepteMessageUtils object obtained at construction. onDestroy forwards teardown to that same
 * object.
 */
package com.evrinix.qushuidao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.AccountVo;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.utils.AccepteMessageUtils;
import com.evrinix.qushuidao.utils.ActivityUtils;
import com.evrinix.qushuidao.vo.WebSocketAcceptMessageVo;
import com.evrinix.qushuidao.vo.WebSocketMessageVo;

/**
 * @description 接收服务器消息
 */

public class ChatMessageReceiver extends BroadcastReceiver {

    private AccepteMessageUtils accepteMessageUtils;
    /**
     * Static, so the top-activity string from the latest broadcast is shared by every receiver
     * instance; it is overwritten on each onReceive before any routing happens.
     */
    public static String activityinfo;

    public ChatMessageReceiver(BaseActivity mActivity) {
        // Resolved once here, so every broadcast this receiver handles goes to the same utility
        // object.
        this.accepteMessageUtils = AccepteMessageUtils.getInstance(mActivity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activityinfo = ActivityUtils.getTopActivity(context);
        // Both extras are read before the null check, but only a missing WebSocketMessageVo ends
        // handling; a missing WebSocketAcceptMessageVo does not stop the branches below.
        WebSocketMessageVo messageVo = (WebSocketMessageVo) intent.getSerializableExtra("WebSocketMessageVo");
        WebSocketAcceptMessageVo args = (WebSocketAcceptMessageVo) intent.getSerializableExtra("WebSocketAcceptMessageVo");
        if (messageVo == null)
            return;
        // IM_LOGIN_MPOP and code 2006 post an AccountVo on RxBus so subscribers can force a new
        // login; IM_LOGIN_SUCCESS posts only the offline message count; every other code is handed
        // to the message handler.
        if (messageVo.getMsg_code() == CustomIntentAction.IM_LOGIN_MPOP || messageVo.getMsg_code() == 2006) {//账号异常，需要重新登录
            // The first argument is 403 when the code is 90000 and 404 otherwise, so code 2006
            // yields 404.
            AccountVo accountVo = new AccountVo(messageVo.getMsg_code() == 90000 ? 403 : 404, true, "网络波动导致账号异常,请重新登录");
            RxBus.get().post(accountVo);
        } else if (messageVo.getMsg_code() == CustomIntentAction.IM_LOGIN_SUCCESS) {//离线消息通知
            RxBus.get().post(args.getAsync_message_count());
        } else {
            // Passes along the top activity recorded above and both payloads; the two true flags
            // are the same for every broadcast.
            accepteMessageUtils.accepteMessage(activityinfo,messageVo, args, true, true);
        }
    }

    public void onDestroy() {
        accepteMessageUtils.onDestroy();
    }

}
