/*
 * Carries one ChatMessage as an event; the message is held by reference, not copied.
 */
package com.evrinix.qushuidao.vo.rxbus;

import com.evrinix.qushuidao.dao.ChatMessage;

/**
 * RxBus event: a new group notice was stored.
 */
public class NoticeMessage {
    private ChatMessage chatMessage;

    public NoticeMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

}
