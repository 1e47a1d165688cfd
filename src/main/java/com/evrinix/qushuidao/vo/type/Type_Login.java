/*
 * Maps each constant to an int code that value() returns. Declaration order differs from code
 * order, so WX is ordinal 2 but value 1.
 */
package com.evrinix.qushuidao.vo.type;

public enum Type_Login {
    PHONE(4),ZFB(2),WX(1);

    private int value;

    Type_Login(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
