/*
 * Holds a red packet's summary and the list of its draws. red_info carries the packet's text,
 * totals, status and type, and nests a user_info record with head and nickname. receive_list holds
 * RedReceiveVo entries. All three nested levels are static Serializable classes, so each can be
 * created alone and the whole tree can go through Java serialization. Amounts and counts are
 * Strings, so callers must parse them before comparing or adding.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet with its draws (chat/red/getReceiveInfo).
 */
public class RedDetailsVo implements Serializable {
    private RedInfoDTO red_info;
    private List<RedReceiveVo> receive_list;

    public RedDetailsVo() {
    }

    public RedInfoDTO getRed_info() {
        return red_info;
    }

    public void setRed_info(RedInfoDTO red_info) {
        this.red_info = red_info;
    }

    public List<RedReceiveVo> getReceive_list() {
        return receive_list;
    }

    public void setReceive_list(List<RedReceiveVo> receive_list) {
        this.receive_list = receive_list;
    }

    public static class RedInfoDTO implements Serializable {
        private String desc;
        /**
         * This is text, so compare amounts with new BigDecimal(money).compareTo(...) rather than
         * String order. In String order, "10.00" sorts before "9.00".
         */
        private String money;
        /**
         * The count is text. Integer.parseInt(number) throws NumberFormatException on null or
         * non-digit text.
         */
        private String number;
        private String refund_money;
        /** "1" open, "2" all taken, "3" expired. */
        private String status;
        private String type;
        private UserInfoDTO user_info;

        public RedInfoDTO() {
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        /**
         * Compare with "2".equals(status). A fresh instance returns null, which is none of the
         * three states.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
}
