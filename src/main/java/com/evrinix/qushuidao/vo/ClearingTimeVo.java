/*
 * Bean whose identity is the conversation key alone: equals and hashCode look only at from_id,
 * uu_id and conversation_type, while starTime, time and title are payload and play no part. A new
 * setting for the same conversation therefore compares equal to the old one even when its interval
 * differs, so list lookups and hash-based collections find the existing setting by conversation.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Auto-clear setting of one conversation, kept in ACache. Two settings are equal when they belong to
 * the same conversation (from_id, uu_id, conversation_type).
 */
public class ClearingTimeVo implements Serializable {
    private String from_id;
    private String uu_id;
    private String conversation_type;
    /** When the last clearing pass ran, in milliseconds. */
    private long starTime;
    /** How long messages are kept, in milliseconds. */
    private long time;
    /** Label of the chosen interval. */
    private String title;

    public ClearingTimeVo() {
    }

    public ClearingTimeVo(String from_id, String uu_id, String conversation_type, long starTime, long time, String title) {
        this.from_id = from_id;
        this.uu_id = uu_id;
        this.conversation_type = conversation_type;
        this.starTime = starTime;
        this.time = time;
        this.title = title;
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

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Compares only the three key fields, null-safely through equal, so two settings with a
     * different time or title are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClearingTimeVo)) return false;
        ClearingTimeVo that = (ClearingTimeVo) o;
        return equal(from_id, that.from_id) && equal(uu_id, that.uu_id) && equal(conversation_type, that.conversation_type);
    }

    /**
     * Built from the same three fields as equals, so equal objects always get equal hashes; a null
     * field counts as 0, and with all three null the result is 0.
     */
    @Override
    public int hashCode() {
        int result = from_id != null ? from_id.hashCode() : 0;
        result = 31 * result + (uu_id != null ? uu_id.hashCode() : 0);
        result = 31 * result + (conversation_type != null ? conversation_type.hashCode() : 0);
        return result;
    }

    /**
     * True when both are null or both hold equal text; null never equals a non-null string.
     */
    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

}
