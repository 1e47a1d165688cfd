/*
 * Plain data holder for one CHAT_MESSAGE row. ChatMessageDao builds it through the all-arguments
 * constructor when reading a row, and reads it back through the getters when binding insert and
 * update statements. Nullable columns map to object types (Long, Integer, String) and NOT NULL
 * columns map to primitives, so only the former can hold a missing value. success, is_read,
 * is_send and isPlayVoice always carry a value, which is 0 or false by default.
 */
package com.evrinix.qushuidao.dao;

/**
 * One stored chat message (single, group or local notice line) of the owner uu_id. from_* is the
 * conversation (friend or group), friend_* the sender, uu_* the owner. A message is identified by
 * message_id, conversation_type and uu_id together, which a unique index enforces; id is only the
 * row key.
 */
public class ChatMessage {

    /**
     * Row key, null until the entity is first inserted; ChatMessageDao then copies the SQLite row
     * id into it, and a non-null value is what marks the entity as already stored for later
     * updates and deletes by key.
     */
    private Long id;
    /**
     * Part of the unique triple with conversation_type and uu_id; SQLite treats NULLs as distinct
     * in a unique index, so a message saved with any of the three null never matches an existing
     * row and is added again.
     */
    private String message_id;
    private String from_id;
    private String from_name;
    private String from_head;
    private String friend_id;
    private String friend_name;
    private String friend_head;
    private String uu_id;
    private String uu_name;
    private String uu_head;
    /**
     * "1" text, "2" image, "3" voice, "4" red packet, "5"/"6" notice lines, "7" group notice.
     */
    private String msg_type;
    private String message;
    private String conversation_type;
    private String extras;
    /**
     * Milliseconds since the epoch.
     */
    private Long msg_time;
    /**
     * Group role of the sender: 0 member, 1 admin, 2 owner.
     */
    private Integer type;
    /**
     * 0 sending, 1 sent, 2 failed.
     */
    private int success;
    /**
     * Stored as 1 or 0; reading treats any non-zero column value as true.
     */
    private boolean is_read;
    private boolean is_send;
    /**
     * Whether a received voice message has been played.
     */
    private boolean isPlayVoice;

    /**
     * Parameter order follows the table's column order, because ChatMessageDao.readEntity passes
     * cursor columns offset+0 through offset+20 positionally. Many neighbouring parameters share
     * the type String, so reordering them here without changing that call would still compile but
     * put values into the wrong fields.
     */
    public ChatMessage(Long id, String message_id, String from_id, String from_name, String from_head, String friend_id, String friend_name, String friend_head, String uu_id, String uu_name, String uu_head, String msg_type, String message, String conversation_type, String extras, Long msg_time, Integer type, int success, boolean is_read, boolean is_send, boolean isPlayVoice) {
        this.id = id;
        this.message_id = message_id;
        this.from_id = from_id;
        this.from_name = from_name;
        this.from_head = from_head;
        this.friend_id = friend_id;
        this.friend_name = friend_name;
        this.friend_head = friend_head;
        this.uu_id = uu_id;
        this.uu_name = uu_name;
        this.uu_head = uu_head;
        this.msg_type = msg_type;
        this.message = message;
        this.conversation_type = conversation_type;
        this.extras = extras;
        this.msg_time = msg_time;
        this.type = type;
        this.success = success;
        this.is_read = is_read;
        this.is_send = is_send;
        this.isPlayVoice = isPlayVoice;
    }

    /**
     * Leaves every reference field null, id included, so the entity counts as unsaved; the
     * primitive fields start at 0 and false.
     */
    public ChatMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage_id() {
        return this.message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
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

    public String getFriend_id() {
        return this.friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_name() {
        return this.friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getFriend_head() {
        return this.friend_head;
    }

    public void setFriend_head(String friend_head) {
        this.friend_head = friend_head;
    }

    public String getUu_id() {
        return this.uu_id;
    }

    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
    }

    public String getUu_name() {
        return this.uu_name;
    }

    public void setUu_name(String uu_name) {
        this.uu_name = uu_name;
    }

    public String getUu_head() {
        return this.uu_head;
    }

    public void setUu_head(String uu_head) {
        this.uu_head = uu_head;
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

    public String getConversation_type() {
        return this.conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getExtras() {
        return this.extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public Long getMsg_time() {
        return this.msg_time;
    }

    public void setMsg_time(Long msg_time) {
        this.msg_time = msg_time;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getSuccess() {
        return this.success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Getter names follow the field names exactly; ChatMessageDao calls these names when binding,
     * so renaming a field means renaming its accessor there too.
     */
    public boolean getIs_read() {
        return this.is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean getIs_send() {
        return this.is_send;
    }

    public void setIs_send(boolean is_send) {
        this.is_send = is_send;
    }

    public boolean getIsPlayVoice() {
        return this.isPlayVoice;
    }

    public void setIsPlayVoice(boolean isPlayVoice) {
        this.isPlayVoice = isPlayVoice;
    }

}
