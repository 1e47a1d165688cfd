/*
 * Pairs an int msg_code with a WebSocketContentVo; toString embeds the content's own toString, or
 * prints content=null when it is unset, e.g. WebSocketMessageVo{msg_code=0, content=null} for a
 * fresh instance.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class WebSocketMessageVo implements Serializable {
    private int msg_code;
    private WebSocketContentVo content;

    @Override
    public String toString() {
        return "WebSocketMessageVo{" +
                "msg_code=" + msg_code +
                ", content=" + content +
                '}';
    }

    public int getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(int msg_code) {
        this.msg_code = msg_code;
    }

    public WebSocketContentVo getContent() {
        return content;
    }

    public void setContent(WebSocketContentVo content) {
        this.content = content;
    }
}
