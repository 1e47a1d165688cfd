/*
 * Keeps one shared chat WebSocket connection. initSocketClient builds the URL from the stored
 * user's uid and socket id, creates an anonymous JWebSocketClient and connects it on a background
 * thread. Each incoming message is parsed and then does one of three things: it closes the
 * connection and posts an AccountVo, it posts the async message count, or it is handed to
 * AccepteMessageUtils on the UI thread. Open and close results are posted as RxBusWebVo. After an
 * open, a ping repeats every 3 s; after an unexpected close or error, a heartbeat check retries 2
 * s later. closeConnect sets isClose to stop those retries, and checkWebsocket clears it again.
 */
package com.evrinix.qushuidao.websocket;

import android.os.Handler;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.AccountVo;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.BuildConfig;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.utils.AccepteMessageUtils;
import com.evrinix.qushuidao.utils.ActivityUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.RxBusWebVo;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.WebSocketAcceptMessageVo;
import com.evrinix.qushuidao.vo.WebSocketMessageVo;
import com.evrinix.qushuidao.vo.rxbus.SendMessageStatus;

import java.net.URI;

import org.apache.commons.lang3.StringUtils;
import org.java_websocket.handshake.ServerHandshake;

/**
 * @描述： 发送和接收 长链接的 消息
 */
public class WebSocketUtils {
    public JWebSocketClient client;
    /**
     * Static and replaced on every getInstance call, so UI-thread dispatch and the top-activity
     * lookup always use the latest caller's activity.
     */
    private static BaseActivity context;
    public static WebSocketUtils mInstance;
    /**
     * new Handler() binds to the looper of the thread that builds the instance, so the first
     * getInstance call must come from a thread that has a Looper.
     */
    private Handler mHandler = new Handler();
    private Handler mPingHandler = new Handler();
    /**
     * Delay in ms before the heartbeat check that follows a close or error.
     */
    private static final long HEART_BEAT_RATE = 2000;
    /**
     * Interval in ms between pings while the connection is open.
     */
    private static final long PING_BEAT_RATE = 3000;
    private AccepteMessageUtils accepteMessageUtils;
    private RxUserInfoVo rxUserInfoVo;
    /**
     * Set by closeConnect so that the onClose it triggers does not schedule a reconnect. Reset
     * only by checkWebsocket.
     */
    private boolean isClose = false;


    /**
     * Replaces the stored context even when the instance already exists.
     */
    public static WebSocketUtils getInstance(BaseActivity context) {
        WebSocketUtils.context = context;
        if (mInstance == null) {
            synchronized (WebSocketUtils.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketUtils();
                }
            }
        }
        return mInstance;
    }


    /**
     * 初始化websocket连接
     */
    public void initSocketClient() {

        // Created once, so it stays bound to the context that was current at the first init.
        if (accepteMessageUtils == null) {
            accepteMessageUtils = AccepteMessageUtils.getInstance(context);
        }

        // Read fresh on each init, so a new login's uid and socket id are used.
        rxUserInfoVo = ChatApplication.getUserInfo();

        try {

            // Builds WEB_HOST + uid + "&token=" + socket id, using empty strings for blank values.
            // For example, uid "42" and socket id "abc" give WEB_HOST + "42&token=abc". Any
            // exception here, such as a null user, lands in the outer catch, and client is left as
            // it was.
            URI mUri = URI.create(BuildConfig.WEB_HOST + (StringUtils.isNotBlank(rxUserInfoVo.getUid()) ? rxUserInfoVo.getUid() : "") + "&token=" + (StringUtils.isNotBlank(rxUserInfoVo.getSocket_id()) ? rxUserInfoVo.getSocket_id() : ""));
            client  = new JWebSocketClient(mUri) {
                @Override
                public void onMessage(String message) {

                    // Messages that do not parse to a WebSocketMessageVo are dropped.
                    WebSocketMessageVo webSocketMessageVo = Json.str2Obj(message, WebSocketMessageVo.class);
                    if(webSocketMessageVo == null){
                        return;
                    }
                    WebSocketAcceptMessageVo webSocketAcceptMessageVo = Json.str2Obj(webSocketMessageVo.getContent().getMsg_body(), WebSocketAcceptMessageVo.class);

                    // closeConnect runs first so the close it causes does not start the heartbeat
                    // retry.
                    if (webSocketMessageVo.getMsg_code() == CustomIntentAction.IM_LOGIN_MPOP) {// 下线通知

                        WebSocketUtils.this.closeConnect();
                        RxBus.get().post(new AccountVo(webSocketMessageVo.getMsg_code() != 90000 ? 404:403, true, "当前网络波动,请重新登录"));

                    } else if (webSocketMessageVo.getMsg_code() == 2006) {//Token过期
                        WebSocketUtils.this.closeConnect();
                        // Here msg_code is 2006, and 2006 != 90000, so this branch always posts
                        // code 404.
                        RxBus.get().post(new AccountVo(webSocketMessageVo.getMsg_code() != 90000 ? 404:403, true, "登录过期,请重新登录!"));
                    } else if (webSocketMessageVo.getMsg_code() == CustomIntentAction.IM_LOGIN_SUCCESS) {//离线消息
                        RxBus.get().post(webSocketAcceptMessageVo.getAsync_message_count());
                    } else {

                        // Socket callbacks run on the client's own thread, so message handling is
                        // moved to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AccepteMessageUtils.accepteMessage(ActivityUtils.getTopActivity(context), webSocketMessageVo, webSocketAcceptMessageVo, true, true);
                            }
                        });
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    websocketSuccess(true);
                    // Clears any pending ping and schedules the first one after PING_BEAT_RATE.
                    startPing();
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                    websocketSuccess(false);
                    // Only closes not caused by closeConnect schedule a retry.
                    if(!isClose){
                        startHeard();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    websocketSuccess(false);
                    if(!isClose){
                        // onError and onClose may both fire for one failure; startHeard clears the
                        // pending runnable, so at most one retry is queued.
                        startHeard();
                    }
                }
            };
            connect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送页面发送的消息
     *
     * @param msg
     */
    public void sendMsg(String msg) {

        // When the socket is not open, the message is parsed back into a SendMessageVo and marked
        // as failed in storage instead of being sent.
        if (client != null && client.isOpen()) {
            try {
                client.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (StringUtils.isNotBlank(msg)) {
                SendMessageVo sendMessageVo = Json.str2Obj(msg, SendMessageVo.class);
                if(sendMessageVo.getData() != null){
                    ChatApplication.instance.getManager();
                    // The conversation type comes from the action: any action containing "single"
                    // gives "single", and everything else gives "group". After the update
                    // succeeds, SendMessageStatus(2, msg_id) is posted.
                    MessageDaoUtils.upDateChatMessages(sendMessageVo.getData().getMsg_id(), sendMessageVo.getAction().indexOf("single") == -1 ? "group" : "single", false, new MessageDaoUtils.OnUpdateMessageStatusListener() {
                        @Override
                        public void onSuccess() {
                            RxBus.get().post(new SendMessageStatus(2, sendMessageVo.getData().getMsg_id()));
                        }
                    });
                }
            }
        }
    }


    private void connect() {

        // connectBlocking and closeBlocking block the calling thread, so they run on a new thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (client.isOpen()) {
                        client.closeBlocking();
                    }
                    client.connectBlocking();
                    // Set only after the connect call returns. In Java-WebSocket this is the
                    // lost-connection check interval in seconds.
                    client.setConnectionLostTimeout(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public void closeConnect() {
        // Must be set before close() so the resulting onClose skips the retry.
        isClose = true;
        closeHandler();
        try {
            if (null != client && !client.isClosed()) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if close throws, so the next checkWebsocket or heartbeat builds a fresh
            // client.
            client = null;
        }
    }

    //检查socket是否已断开
    public void checkWebsocket(){
        // Re-enables automatic retries. It then handles three cases: a missing client triggers a
        // full init, a closed one triggers a reconnect, and an open one re-posts success.
        isClose = false;
        if(client != null){
            if(client.isClosed() && !client.isOpen()){
                reconnectWs();
            }else{
                websocketSuccess(true);
            }
        }else{
            initSocketClient();
        }
    }

    /**
     * Runs once per startHeard and does not reschedule itself. Retries continue because each
     * failed attempt fires onClose or onError again, which queues another run 2 s later.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(client != null){
                    if(client.isClosed()){
                        reconnectWs();
                    }
                }else{
                    client = null;
                    initSocketClient();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself only while the socket is open, so the loop stops on close and
            // restarts on the next onOpen.
            if(client != null && !client.isClosed() && client.isOpen()){
                client.sendPing();
                mPingHandler.postDelayed(pingRunnable, PING_BEAT_RATE);
            }
        }
    };

    private void startHeard() {
        if(mHandler != null){
            if(heartBeatRunnable != null){
                mHandler.removeCallbacks(heartBeatRunnable);
            }
            // Clears every pending message on mHandler, so only the heartbeat posted below stays
            // queued.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    private void startPing(){
        if(mPingHandler != null){
            if(pingRunnable != null){
                mPingHandler.removeCallbacks(pingRunnable);
            }
            mPingHandler.removeCallbacksAndMessages(null);
            mPingHandler.postDelayed(pingRunnable, PING_BEAT_RATE);
        }
    }

    /**
     * Cancels both the retry loop and the ping loop.
     */
    private void closeHandler(){
        if(mHandler != null){
            if(heartBeatRunnable != null){
                mHandler.removeCallbacks(heartBeatRunnable);
            }
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mPingHandler != null){
            if(pingRunnable != null){
                mPingHandler.removeCallbacks(pingRunnable);
            }
            mPingHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // reconnectBlocking reuses the URI from initSocketClient, so the token in it is not
        // refreshed.
        new Thread() {
            @Override
            public void run() {
                try {
                    //重连
                    client.reconnectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Posts a new RxBusWebVo on every call, including repeated identical states.
     */
    private static void websocketSuccess(boolean isSuccess) {
        RxBusWebVo rxBusWebVo = new RxBusWebVo();
        rxBusWebVo.setIs_websocket_success(isSuccess);
        RxBus.get().post(rxBusWebVo);
    }
}
