/*
 * Holds one year's sent red packets: the total amount as text, a count, and a list wrapper whose
 * data holds one DataDTO per packet. Items are reached through getList().getData(), and either
 * level is null until it is set.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Red packets I sent in a year (chat/red/getRedStatistics, type 2).
 */
public class RedListItemVo implements Serializable {
    /** Total amount sent. */
    private String total;
    /**
     * Count kept as an int beside total; nothing here checks it against the size of the list.
     */
    private int red_num;
    private ListDTO list;

    public RedListItemVo() {
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getRed_num() {
        return red_num;
    }

    public void setRed_num(int red_num) {
        this.red_num = red_num;
    }

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {
        /**
         * Null until set and possibly empty; callers check both before iterating.
         */
        private List<DataDTO> data;

        public ListDTO() {
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One sent packet: created_at is a long timestamp whose unit this class does not fix,
         * money is text, and type is an int code.
         */
        public static class DataDTO implements Serializable {
            private long created_at;
            private String money;
            private String target_name;
            private int type;

            public DataDTO() {
            }

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTarget_name() {
                return target_name;
            }

            public void setTarget_name(String target_name) {
                this.target_name = target_name;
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
