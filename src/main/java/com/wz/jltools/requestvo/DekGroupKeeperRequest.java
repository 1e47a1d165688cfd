/*
 * Holds parameters for group member operations: a group id, one member id and an optional silence
 * duration. It also has uid, uids, medal, status, fids and ban fields that only setters fill. Each
 * constructor fills only a leading subset of gid, member_id and keep_silence_time, and every field
 * left out stays null. All values are strings, and the fields are declared in scattered places
 * among the accessors.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class DekGroupKeeperRequest implements Serializable {
    private String gid;
    private String member_id;
    /**
     * The silence duration is set only by the three-argument constructor or its setter.
     */
    private String keep_silence_time;

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * uid and uids are separate fields, and setting one does not touch the other.
     */
    private String uid;
    private String uids;
    private String medal;
    private String status;
    private String fids;
    /**
     * Ban flag and ban time are set independently, and neither is checked against the other.
     */
    private String is_banned;
    private String banned_time;
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFids() {
        return fids;
    }

    public void setFids(String fids) {
        this.fids = fids;
    }
    public String getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public String getBanned_time() {
        return banned_time;
    }

    public void setBanned_time(String banned_time) {
        this.banned_time = banned_time;
    }
    /**
     * Sets only gid, for operations that target a whole group.
     */
    public DekGroupKeeperRequest(String gid) {
        this.gid = gid;
    }
    /**
     * Leaves every field null, so only setters fill this request.
     */
    public DekGroupKeeperRequest() {
    }
    /**
     * Leaves keep_silence_time null.
     */
    public DekGroupKeeperRequest(String gid, String member_id) {
        this.gid = gid;
        this.member_id = member_id;
    }
    public DekGroupKeeperRequest(String gid, String member_id, String keep_silence_time) {
        this.gid = gid;
        this.member_id = member_id;
        this.keep_silence_time = keep_silence_time;
    }
    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getKeep_silence_time() {
        return keep_silence_time;
    }

    public void setKeep_silence_time(String keep_silence_time) {
        this.keep_silence_time = keep_silence_time;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
