/*
 * Maps five constants to int codes from value(). The codes jump from 4 to 8, so TRANSFER is
 * ordinal 4 but value 8, and ordinal() cannot stand in for value().
 */
package com.evrinix.qushuidao.vo.type;

public enum Type_Water {
    TOPUP(1),GET_RED(2),RED_REFUND(3),CRASH_OUT_REFUND(4),TRANSFER(8);

    private int value;

    Type_Water(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
