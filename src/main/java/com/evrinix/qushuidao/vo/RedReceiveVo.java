/*
 * Holds one draw of a red packet: whether it was the best, the amount as text, the time it was
 * taken, and a nested user_info with the drawer's avatar and nickname. Every value stays as set,
 * and nothing is computed.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One draw of a red packet.
 */
public class RedReceiveVo implements Serializable {
    /** "1" for the luckiest draw. */
    private String is_best;
    /**
     * Amount kept as a string for display or later parsing.
     */
    private String money;
    /** Seconds. */
    private long receive_at;
    /**
     * Null until set; readers check it before reading head or nickname.
     */
    private UserInfoDTO user_info;

    public RedReceiveVo() {
    }

    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getReceive_at() {
        return receive_at;
    }

    public void setReceive_at(long receive_at) {
        this.receive_at = receive_at;
    }

    public UserInfoDTO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoDTO user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoDTO implements Serializable {
        private String head;
        private String nickname;

        public UserInfoDTO() {
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
