/*
 * Holds one year's received red packets: the amount received as text, a best_num count, and a
 * nested list. Each DataDTO in that list carries an amount, a receive time and a user block with a
 * nickname and a type code. Items are reached through getList().getData(), and each level is null
 * until set.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets I received in a year (chat/red/getRedStatistics, type 1).
 */
public class RedListVo implements Serializable {
    /** Total amount received. */
    private String total;
    /**
     * Count kept as an int next to the text total; it is not derived from the list.
     */
    private int best_num;
    private ListDTO list;

    public RedListVo() {
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getBest_num() {
        return best_num;
    }

    public void setBest_num(int best_num) {
        this.best_num = best_num;
    }

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {
        /**
         * An int, unlike the outer String total that holds the amount; the two are separate fields
         * and neither is computed from the other.
         */
        private int total;
        private List<DataDTO> data;

        public ListDTO() {
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO implements Serializable {
            private String money;
            /**
             * Long timestamp; this class does not fix its unit.
             */
            private long receive_at;
            /**
             * Named userInfo in camel case, unlike user_info in RedReceiveVo, so the two types do
             * not share a sender field name.
             */
            private UserInfoDTO userInfo;

            public DataDTO() {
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

            public UserInfoDTO getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoDTO userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Holds the sender's nickname plus an int type code; both stay at their defaults, null
             * and 0, until set.
             */
            public static class UserInfoDTO implements Serializable {
                private String nickname;
                /** Red packet type. */
                private int type;

                public UserInfoDTO() {
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

            }
        }
    }
}
