/*
 * Carries one boolean flag that is false until set; the accessor pair makes bean introspection
 * report it as is_websocket_success.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class RxBusWebVo implements Serializable {
    private boolean is_websocket_success;

    public boolean isIs_websocket_success() {
        return is_websocket_success;
    }

    public void setIs_websocket_success(boolean is_websocket_success) {
        this.is_websocket_success = is_websocket_success;
    }
}
