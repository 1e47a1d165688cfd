/*
 * Holds six values, a String amount, int operation_type, source and expense codes, a long
 * created_at and a String desc, and prints all of them in toString.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class TransactionDetailsVo implements Serializable {
    /**
     * amount is text, so no arithmetic happens here; a caller has to parse it before adding or
     * comparing values numerically.
     */
    private String amount;
    private int operation_type;
    private long created_at;
    private int source;
    private int expense;
    private String desc;

    @Override
    public String toString() {
        // Quotes the String fields and also created_at, so a created_at of 42 prints as
        // created_at='42', while the int fields print bare, e.g. source=3; a null String prints as
        // 'null'.
        return "TransactionDetailsVo{" +
                "amount='" + amount + '\'' +
                ", operation_type=" + operation_type +
                ", created_at='" + created_at + '\'' +
                ", source=" + source +
                ", expense=" + expense +
                ", desc='" + desc + '\'' +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
