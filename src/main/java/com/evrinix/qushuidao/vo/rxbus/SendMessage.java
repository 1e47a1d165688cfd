package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * RxBus event: asks MainActivity to send a frame over the WebSocket.
 */
public class SendMessage implements Serializable {
    /** JSON text of a SendMessageVo frame. */
    private String message;

    public SendMessage() {
    }

    public SendMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
