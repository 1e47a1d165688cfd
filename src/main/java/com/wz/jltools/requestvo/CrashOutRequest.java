/*
 * Holds a withdrawal request: amount, target account, account holder and payment password, all
 * filled in through setters. Every field is a String, so the amount goes out as JSON text such as
 * "100.00" rather than a number. Fields left unset are left out of the body.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of api/withdraw.
 */
public class CrashOutRequest implements Serializable {
    private String money;
    /** Withdrawal account. */
    private String account;
    /** Account holder name. */
    private String name;
    private String payment_code;

    public CrashOutRequest() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

}
