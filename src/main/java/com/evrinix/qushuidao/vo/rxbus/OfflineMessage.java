/*
 * Serializable marker with no fields; only its type carries meaning.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * 注释：离线消息
 */
public class OfflineMessage implements Serializable {
    public OfflineMessage() {
    }
}
