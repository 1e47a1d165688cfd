package com.evrinix.qushuidao.vo;

import com.evrinix.qushuidao.dao.ChatMessage;
import java.io.Serializable;
import java.util.List;

/**
 * RxBus event: the chat history of a conversation was cleared.
 */
public class ClearingChatVo implements Serializable {
    private boolean clearing;
    /** Cutoff time in milliseconds; messages older than it were removed. 0 when everything was removed. */
    private long clearTime;
    private String from_id;
    private String uu_id;
    private String conversation_type;
    /** Messages that were removed, may be null. */
    private List<ChatMessage> mDates;

    public ClearingChatVo() {
    }

    public boolean isClearing() {
        return clearing;
    }

    public void setClearing(boolean clearing) {
        this.clearing = clearing;
    }

    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getUu_id() {
        return uu_id;
    }

    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }

    public List<ChatMessage> getmDates() {
        return mDates;
    }

    public void setmDates(List<ChatMessage> mDates) {
        this.mDates = mDates;
    }

}
