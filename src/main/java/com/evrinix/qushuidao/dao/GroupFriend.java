/*
 * Plain data holder for one GROUP_FRIEND row, read and written by GroupFriendDao through the
 * all-arguments constructor and the getters; every field is an object type, so any of them may be
 * null, matching the nullable columns.
 */
package com.evrinix.qushuidao.dao;

/**
 * One member (friend_id) of group group_id, as stored for the owner uu_id.
 */
public class GroupFriend {

    /**
     * Null until the first insert, after which GroupFriendDao sets it to the SQLite row id.
     */
    private Long id;
    /**
     * group_id, uu_id and friend_id together are unique in the table; a null in any of them
     * escapes that check in SQLite, so such rows can repeat.
     */
    private String group_id;
    private String uu_id;
    private String friend_id;
    private String friend_name;
    private String friend_head;
    private String group_nick;
    /**
     * Member role: 0 member, 1 admin, 2 owner.
     */
    private Integer type;
    /**
     * End of the member's mute in milliseconds, 0 when not muted.
     */
    private Long is_banned;

    /**
     * Parameter order matches the column order that GroupFriendDao.readEntity reads, offset+0 to
     * offset+8.
     */
    public GroupFriend(Long id, String group_id, String uu_id, String friend_id, String friend_name, String friend_head, String group_nick, Integer type, Long is_banned) {
        this.id = id;
        this.group_id = group_id;
        this.uu_id = uu_id;
        this.friend_id = friend_id;
        this.friend_name = friend_name;
        this.friend_head = friend_head;
        this.group_nick = group_nick;
        this.type = type;
        this.is_banned = is_banned;
    }

    /**
     * Leaves all fields null, so the entity counts as not stored.
     */
    public GroupFriend() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUu_id() {
        return this.uu_id;
    }

    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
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

    public String getGroup_nick() {
        return this.group_nick;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getIs_banned() {
        return this.is_banned;
    }

    public void setIs_banned(Long is_banned) {
        this.is_banned = is_banned;
    }

}
