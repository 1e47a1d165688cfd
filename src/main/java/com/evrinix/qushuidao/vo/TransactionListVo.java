/*
 * Holds one month's bill: the total spent and the total received as strings, and a list wrapper
 * whose data holds TransactionDetailsVo entries. Entries are reached through getList().getData(),
 * and each level is null until set.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Monthly bill (api/userAccount/statistical).
 */
public class TransactionListVo implements Serializable {
    /**
     * The totals are kept as text; this class does not add up the entries to check them.
     */
    private String expend_money;
    private String income_money;
    private ListDTO list;

    public TransactionListVo() {
    }

    public String getExpend_money() {
        return expend_money;
    }

    public void setExpend_money(String expend_money) {
        this.expend_money = expend_money;
    }

    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {
        /**
         * Null until set and possibly empty.
         */
        private List<TransactionDetailsVo> data;

        public ListDTO() {
        }

        public List<TransactionDetailsVo> getData() {
            return data;
        }

        public void setData(List<TransactionDetailsVo> data) {
            this.data = data;
        }

    }
}
