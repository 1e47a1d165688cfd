/*
 * Plain mutable bean for one conversation-list entry, with a full constructor and an empty one.
 * The eleven boxed and String fields can be null. The four flags are primitive booleans, so they
 * can never be null and are false after the empty constructor.
 */
package com.evrinix.qushuidao.dao;

/**
 * One row of the conversation list of the owner uu_id: the conversation from_id (friend or group)
 * with its last message preview, unread count msg_num, pin time top_time (0 when not pinned) and
 * the do-not-disturb, pinned, read and sent-by-me flags.
 */
public class MessageList {

    /**
     * Row key; it is null until a value is assigned.
     */
    private Long id;
    private String from_id;
    private String from_name;
    private String from_head;
    private String uu_id;
    private String msg_type;
    private String message;
    /**
     * As a boxed Integer, null is a separate state from an unread count of 0; unboxing null throws
     * NullPointerException.
     */
    private Integer msg_num;
    private String conversation_type;
    /**
     * Boxed, so a null value is possible besides the 0 used for unpinned rows.
     */
    private Long top_time;
    private Long msg_time;
    /**
     * A primitive boolean, so an unset flag reads as false, not null.
     */
    private boolean is_disturb;
    private boolean is_top;
    private boolean is_read;
    private boolean is_send;

    /**
     * Arguments are positional. from_id through message are six Strings and the last four are
     * booleans, so a swapped pair still compiles and puts values in the wrong fields.
     */
    public MessageList(Long id, String from_id, String from_name, String from_head, String uu_id, String msg_type, String message, Integer msg_num, String conversation_type, Long top_time, Long msg_time, boolean is_disturb, boolean is_top, boolean is_read, boolean is_send) {
        this.id = id;
        this.from_id = from_id;
        this.from_name = from_name;
        this.from_head = from_head;
        this.uu_id = uu_id;
        this.msg_type = msg_type;
        this.message = message;
        this.msg_num = msg_num;
        this.conversation_type = conversation_type;
        this.top_time = top_time;
        this.msg_time = msg_time;
        this.is_disturb = is_disturb;
        this.is_top = is_top;
        this.is_read = is_read;
        this.is_send = is_send;
    }

    /**
     * Leaves the boxed fields null and the four flags false.
     */
    public MessageList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFrom_id() {
        return this.from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getFrom_name() {
        return this.from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getFrom_head() {
        return this.from_head;
    }

    public void setFrom_head(String from_head) {
        this.from_head = from_head;
    }

    public String getUu_id() {
        return this.uu_id;
    }

    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getMsg_num() {
        return this.msg_num;
    }

    public void setMsg_num(Integer msg_num) {
        this.msg_num = msg_num;
    }

    public String getConversation_type() {
        return this.conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }

    public Long getTop_time() {
        return this.top_time;
    }

    public void setTop_time(Long top_time) {
        this.top_time = top_time;
    }

    public Long getMsg_time() {
        return this.msg_time;
    }

    public void setMsg_time(Long msg_time) {
        this.msg_time = msg_time;
    }

    /**
     * Boolean getters use the get prefix rather than is, so the accessor name follows the field
     * name directly.
     */
    public boolean getIs_disturb() {
        return this.is_disturb;
    }

    public void setIs_disturb(boolean is_disturb) {
        this.is_disturb = is_disturb;
    }

    public boolean getIs_top() {
        return this.is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean getIs_read() {
        return this.is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean getIs_send() {
        return this.is_send;
    }

    /**
     * Overwrites the sent flag and keeps no other state in step with it.
     */
    public void setIs_send(boolean is_send) {
        this.is_send = is_send;
    }

}
