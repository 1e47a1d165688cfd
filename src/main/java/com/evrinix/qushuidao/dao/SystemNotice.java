/*
 * Holds one system notice: its id, body text, creation time, notice type with the related id, a
 * count and a handled flag, all reached through plain getters and setters. Notices order by
 * created_at through compareTo, so sorting a list puts the oldest first. getCreated_atStr gives
 * that time as formatted text. The class is Serializable, and its seven-argument constructor takes
 * fields in the order SystemNoticeDao reads them.
 */
package com.evrinix.qushuidao.dao;

import java.io.Serializable;

import me.nereo.multi_image_selector.utils.TimeUtils;

/**
 * 系统消息。
 *
 */
public class SystemNotice implements Comparable<SystemNotice>, Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized notices readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 536871008;

    /**
     * Serves as the primary key when stored by SystemNoticeDao.
     */
    private String msg_id;

    private String msg_body;
    /**
     * The only field compareTo looks at.
     */
    private long created_at;
    private int msg_code;// 通知类型
    private String id;  // 对应msg_code的类型ID

    private int count;  // 消息数量
    private int deal;    // 是否处理

    public int getDeal() {
        return deal;
    }

    public void setDeal(int deal) {
        this.deal = deal;
    }

    @Override
    public String toString() {
        return "SystemNotice{" +
                "msg_id='" + msg_id + '\'' +
                ", msg_body='" + msg_body + '\'' +
                ", created_at=" + created_at +
                ", msg_code=" + msg_code +
                ", id='" + id + '\'' +
                ", count=" + count +
                ", deal=" + deal +
                '}';
    }

    public SystemNotice() {
    }


    /**
     * Leaves deal at its default 0.
     */
    public SystemNotice(String msg_id, String msg_body, long created_at, int msg_code, String id, int count) {
        this.msg_id = msg_id;
        this.msg_body = msg_body;
        this.created_at = created_at;
        this.msg_code = msg_code;
        this.id = id;
        this.count = count;
    }

    /**
     * Argument order matches the column order SystemNoticeDao reads in readEntity.
     */
    public SystemNotice(String msg_id, String msg_body, long created_at, int msg_code, String id, int count, int deal) {
        this.msg_id = msg_id;
        this.msg_body = msg_body;
        this.created_at = created_at;
        this.msg_code = msg_code;
        this.id = id;
        this.count = count;
        this.deal = deal;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_body() {
        return msg_body;
    }

    public void setMsg_body(String msg_body) {
        this.msg_body = msg_body;
    }

    /**
     * Returns the primitive field boxed, so the result is never null.
     */
    public Long getCreated_at() {
        return created_at;
    }

    public String getCreated_atStr() {
        // Passes the raw created_at with the pattern yyyy-MM-dd HH:mm:ss to TimeUtils.stringToDate
        // and returns its text.
        return TimeUtils.stringToDate(created_at, "yyyy-MM-dd HH:mm:ss");
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(int msg_code) {
        this.msg_code = msg_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns 1 when this notice was created later, -1 when it was created earlier, and 0 when
     * both were created at the same time. A null other fails instanceof and also gives 0.
     */
    @Override
    public int compareTo(SystemNotice other) {
        if (other instanceof SystemNotice) {
            if (this.created_at > other.created_at) {
                return 1;
            } else if (this.created_at < other.created_at) {
                return -1;
            }
        }
        return 0;
    }
}
